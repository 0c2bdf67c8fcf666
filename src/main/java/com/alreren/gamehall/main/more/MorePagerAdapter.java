/*
 * Supplies the "more" screen's single page, a MoreFragment, to its pager.
 */
package com.alreren.gamehall.main.more;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MorePagerAdapter extends FragmentPagerAdapter {

    public MorePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return MoreFragment.newInstance();
    }
}
