/*
 * Pager adapter whose page count is the tab total given when it is constructed.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class Tabsadapter extends FragmentPagerAdapter {

    int totalTabs;
    private Context myContext;

    public Tabsadapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public int getCount() {
        // The count stays at the value passed to the constructor and does not change afterwards.
        return totalTabs;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
