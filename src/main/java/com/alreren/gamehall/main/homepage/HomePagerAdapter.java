/*
 * Supplies the two home pages to a view pager, recently played at position 0 and featured at
 * position 1, along with their tab titles 最近玩的 and 精品推荐.
 */
package com.alreren.gamehall.main.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {

  /**
   * Every fragment that getItem creates is appended here, and nothing in this class removes
   * entries.
   */
  public ArrayList fragments = new ArrayList();

  public HomePagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = null;
    switch (position) {
      case 0:
        fragment = LastPlayFragment.newInstance();
        break;
      case 1:
        fragment = HomeFragment.newInstance();
        break;

      // Not reached while getCount returns 2; any other position falls back to a new recently
      // played page.
      default:
        fragment = LastPlayFragment.newInstance();
        break;
    }
    fragments.add(fragment);
    return fragment;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    CharSequence sequence = null;
    switch (position) {
      case 0:
        sequence = "最近玩的";
        break;
      case 1:
        sequence = "精品推荐";
        break;
      // Positions beyond 1 take the superclass title.
      default:
        sequence = super.getPageTitle(position);
        break;
    }
    return sequence;
  }

}
