/*
 * Serves fragments to a ViewPager from a list of TabDetails, each supplying one page's fragment
 * and its tab title. Tabs appear in the order addFragment is called. getItem and getPageTitle
 * index that list directly, so positions must stay below getCount.
 */
package com.torreren.metrotvnetwork.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torreren.metrotvnetwork.models.TabDetails;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private final List<TabDetails> tabs = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    public void addFragment(TabDetails tabDetails) {
        tabs.add(tabDetails);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }
}
