/*
 * Supplies the market's three tabs: local games, boutique recommendations and the full game list,
 * each with a fixed title. Every fragment is built on demand through its factory and also appended
 * to a public list.
 */
package com.alreren.gamehall.main.market;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MarketPagerAdapter extends FragmentPagerAdapter
{
  /**
   * Grows by one on each getItem call; the pager base class calls getItem only when it has no
   * fragment for a position, so entries follow creation order, not tab order.
   */
  public ArrayList fragments = new ArrayList();

  public MarketPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount()
  {
    return 3;
  }

  @Override
  public Fragment getItem(int position)
  {
    Fragment fragment;
    switch (position) {
    case 0:
      fragment = LocalGameFragment.newInstance();
      break;
    case 1:
      fragment = BoutiqueFragment.newInstance();
      break;
    case 2:
      fragment = MarketFragmentAll.newInstance();
      break;
    // Never reached while getCount returns 3; any other index would get the local games tab.
    default:
      fragment = LocalGameFragment.newInstance();
    }
    this.fragments.add(fragment);
    return fragment;
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    CharSequence title;
    switch (position)
    {
    case 0:
      title = "我的游戏";
      break;
    case 1:
      title = "精品推荐";
      break;
    case 2:
      title = "全部游戏";
      break;
    default:
      // Any index outside 0 to 2 falls back to the superclass title.
      title = super.getPageTitle(position);
    }
    return title;
  }
}
