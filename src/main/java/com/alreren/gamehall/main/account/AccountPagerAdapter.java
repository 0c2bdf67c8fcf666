/*
 * Supplies the account screen's pages to a FragmentPagerAdapter and records each fragment it
 * creates in a map keyed by position, exposed through getPages. getCount reports 1, so the pager
 * only asks for position 0, an AccountFragment.
 */
package com.alreren.gamehall.main.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;

public class AccountPagerAdapter extends FragmentPagerAdapter {
    private HashMap<Integer, Fragment> pages;

    public AccountPagerAdapter(FragmentManager fm) {
        super(fm);
        pages = new HashMap<Integer, Fragment>();
    }

    public HashMap<Integer, Fragment> getPages() {
        return pages;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = AccountFragment.newInstance();
                break;
            case 1:
                fragment = FriendListFragment.newInstance();
                break;
            default:
                fragment = AccountFragment.newInstance();
                break;
        }
        // A later call for the same position replaces the earlier map entry.
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        // Positions 0 and 1 have fixed titles in code; other positions fall back to the base
        // class.
        switch (position) {
            case 0:
                title = "我的空间";
                break;
            case 1:
                title = "好友列表";
                break;
            default:
                title = super.getPageTitle(position);
        }
        return title;
    }
}
