/*
 * Refreshes the friend list when the user pages to it. On each page selection it looks up the
 * fragment at that index in the account adapter. If that fragment is a FriendListFragment, it
 * calls resume(). The scroll callbacks are intentionally empty.
 */
package com.alreren.gamehall.lanuch;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alreren.gamehall.main.account.FriendListFragment;

class GameAccountPageChangeListener implements ViewPager.OnPageChangeListener {

    final GameAccountActivity activity;

    GameAccountPageChangeListener(GameAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment = activity.accountAdapter.getPages().get(position);
        if (fragment != null && fragment instanceof FriendListFragment) {
            ((FriendListFragment) fragment).resume();
        }
    }
}
