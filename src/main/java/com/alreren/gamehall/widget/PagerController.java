package com.alreren.gamehall.widget;

import android.support.v4.view.ViewPager;

/**
 * Page change listener that is bound to a ViewPager.
 */
public interface PagerController extends ViewPager.OnPageChangeListener {
    public void attachPager(ViewPager pager);

    public void attachPagerAt(ViewPager pager, int index);

    public void notifyDataSetChanged();

    public void setCurrentItem(int index);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
