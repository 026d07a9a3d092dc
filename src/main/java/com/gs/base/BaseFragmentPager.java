/*
 * Serves pager pages from a fragment list handed in by the caller, with the tab titles taken from
 * a parallel array.
 */
package com.gs.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments; the tab title of page i is titles[i].
 */
public class BaseFragmentPager extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public BaseFragmentPager(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // There is no bounds check; the pager only asks for positions below getCount().
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter title array gives null titles instead of an exception; with 3
        // fragments and 2 titles, page 2 has no title.
        if (mTitles == null || position >= mTitles.length) {
            return null;
        }
        return mTitles[position];
    }
}
