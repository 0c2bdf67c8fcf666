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

  public MarketPagerAdapter(FragmentManager paramFragmentManager) {
    super(paramFragmentManager);
  }

  @Override
  public int getCount()
  {
    return 3;
  }

  @Override
  public Fragment getItem(int paramInt)
  {
    Fragment localObject;
    switch (paramInt) {
    case 0:
      localObject = LocalGameFragment.newInstance();
      break;
    case 1:
      localObject = BoutiqueFragment.newInstance();
      break;
    case 2:
      localObject = MarketFragmentAll.newInstance();
      break;
    // Never reached while getCount returns 3; any other index would get the local games tab.
    default:
      localObject = LocalGameFragment.newInstance();
    }
    this.fragments.add(localObject);
    return localObject;
  }

  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    CharSequence str;
    switch (paramInt)
    {
    case 0:
      str = "我的游戏";
      break;
    case 1:
      str = "精品推荐";
      break;
    case 2:
      str = "全部游戏";
      break;
    default:
      // Any index outside 0 to 2 falls back to the superclass title.
      str = super.getPageTitle(paramInt);
    }
    return str;
  }
}
