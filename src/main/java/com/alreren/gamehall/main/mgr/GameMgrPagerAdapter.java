/*
 * Supplies the pages and tab titles for the game-management pager. Position 0 is the
 * running-downloads list and position 1 the finished-downloads list. FragmentPagerAdapter calls
 * getItem only when it has no existing fragment for a position, so each call creates a fresh
 * fragment through newInstance.
 */
package com.alreren.gamehall.main.mgr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class GameMgrPagerAdapter extends FragmentPagerAdapter
{
    public GameMgrPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public int getCount()
    {
        // The pager shows only positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position) {
            case 0:
                return DowningListFragment.newInstance();
            case 1:
                return DownedListFragment.newInstance();
            case 2:
                return LocalAppsFragment.newInstance();
            default:
                return DownedListFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // The titles read "Downloading" for 0 and "Downloaded" for 1. Any position without a case
        // falls back to the superclass, which returns null.
        switch (position) {
            case 0:
                return "正在下载";
            case 1:
                return "已经下载";
            case 2:
                return "添加删除";
            default:
                return super.getPageTitle(position);
        }
    }
}
