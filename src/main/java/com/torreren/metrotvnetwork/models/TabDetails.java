package com.torreren.metrotvnetwork.models;

import android.support.v4.app.Fragment;

/** One tab of the main screen: its title and its fragment. */
public class TabDetails {
    private String tabName;
    /**
     * Each tab keeps its own fragment instance for as long as the tab exists.
     */
    private Fragment fragment;

    public TabDetails(String tabName, Fragment fragment) {
        this.tabName = tabName;
        this.fragment = fragment;
    }

    public String getTabName() {
        return tabName;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
