/*
 * Pager adapter that supplies tab titles: position 0 and position 1 get fixed labels, and any
 * other position gets the title from ViewPagerFragmentAdapter.
 */
package com.obritor.code.main.mode;

import android.support.v4.app.FragmentManager;

import com.obritor.code.common.adapter.ViewPagerFragmentAdapter;

public class MainVPageAdapter extends ViewPagerFragmentAdapter {


    public MainVPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence charSequence;
        switch (position) {
            case 0:
                charSequence = "社区";
                break;
            case 1:
                charSequence = "关注";
                break;
            // Positions past the two fixed tabs, including unexpected ones, defer to the base
            // class.
            default:
                charSequence = super.getPageTitle(position);
        }

        return charSequence;
    }
}
