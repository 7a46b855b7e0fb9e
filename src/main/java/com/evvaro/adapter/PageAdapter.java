/*
 * Feeds a pager with the given fragments, one page per fragment in list order.
 */
package com.evvaro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public PageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragments = list;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the titles array only when it is set and non-empty; otherwise the base class title
        // is returned.
        return titles != null && titles.length != 0 ? titles[position] : super.getPageTitle(position);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
