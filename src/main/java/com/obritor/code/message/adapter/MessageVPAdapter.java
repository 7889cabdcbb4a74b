package com.obritor.code.message.adapter;

import android.support.v4.app.FragmentManager;

import com.obritor.code.common.adapter.ViewPagerFragmentAdapter;

/**
 * The tab pages of the message, search and management screens: fragments set with setFragments,
 * titled by setFragmentTitles (for the tab strip).
 */
public class MessageVPAdapter extends ViewPagerFragmentAdapter {

    /**
     * Adds nothing to ViewPagerFragmentAdapter; pages and titles come through its setters.
     */
    public MessageVPAdapter(FragmentManager fm) {
        super(fm);
    }
}
