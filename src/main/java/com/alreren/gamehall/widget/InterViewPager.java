package com.alreren.gamehall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of the home tab that leaves touches between top and bottom (the cover flow's edges) to
 * its children, so the cover flow keeps its horizontal drags.
 */
public class InterViewPager extends ViewPager {

	public static int top, bottom;

	public InterViewPager(Context context) {
		super(context);
	}

	public InterViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getY() >= top && ev.getY() <= bottom) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
