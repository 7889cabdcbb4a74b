/*
 * Backs a ViewPager with a list of fragments and an optional array of page titles. Both setters
 * call notifyDataSetChanged, so the pager reads the count and titles again. getItem and getCount
 * read mFragments directly, and getPageTitle falls back to the base adapter when the array has no
 * entry for the position.
 */
package com.obritor.code.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the given fragments, titled by index from the titles array; a position without a
 * title has none.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    protected List<? extends Fragment> mFragments = new ArrayList<Fragment>();
    protected String[] mFragmentTitles;

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        // A null list becomes an empty list, so getCount returns 0 instead of throwing.
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        notifyDataSetChanged();
    }

    public void setFragmentTitles(String[] titles) {
        mFragmentTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The bounds check lets the titles array be null or shorter than the fragment list. For
        // example, with three fragments and two titles, position 2 falls through to super, which
        // gives null.
        if (mFragmentTitles != null && position >= 0 && position < mFragmentTitles.length) {
            return mFragmentTitles[position];
        }
        return super.getPageTitle(position);
    }
}
