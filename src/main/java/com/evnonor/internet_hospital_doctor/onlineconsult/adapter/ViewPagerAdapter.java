/*
 * Pages through a fixed list of fragments in a ViewPager, taking tab titles from a separate array.
 * The page count follows the fragment list, not the title array.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] tabTitleArray;
    private final List<Fragment> fragmentList;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] tabTitleArray) {
        super(fm);
        this.tabTitleArray = tabTitleArray;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap around when there are more pages than titles: with 3 titles, page 4 takes
        // the title at index 1.
        return tabTitleArray[position % tabTitleArray.length];
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
