/*
 * Serves a fixed fragment list to a ViewPager by index, with optional titles looked up by the same
 * index.
 */
package com.brasaro.yunhulu.cloudgourd.adapter.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments; titles may be null. Uses the visible-hint behaviour the
 * lazy-loading fragments rely on.
 */
public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public SampleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // The list is held by reference, so changing it needs notifyDataSetChanged on this
        // adapter.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for positions below getCount, so fragments is non-null here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter titles array gives null for the missing positions. For example, 3
        // fragments with 2 titles leave page 2 untitled.
        return titles == null || position >= titles.length ? null : titles[position];
    }
}
