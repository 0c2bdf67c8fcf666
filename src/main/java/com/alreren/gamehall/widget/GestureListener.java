/*
 * Turns gestures into list behaviour for HorizontialListView. Presses and flings go to the list's
 * own handlers. Horizontal scroll distance is added to the list's scrollX before a relayout is
 * requested. A confirmed single tap is matched against the bounds of the visible children and
 * reported to the click and selection listeners.
 */
package com.alreren.gamehall.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scrolls the list and dispatches taps on its children to the item listeners.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontialListView list;

	GestureListener(HorizontialListView list) {
		this.list = list;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return list.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return list.onFling(e1,e2,velocityX,velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		synchronized (list) {
			// distanceX is the movement since the previous scroll event, so scrollX holds the
			// running offset. The change is made while holding the list's lock.
			list.scrollX += (int) distanceX;
		}
		// The relayout is requested only after scrollX has changed, so the new layout uses the
		// updated offset.
		list.requestLayout();

		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		Rect viewRect = new Rect();
		int childCount = list.getChildCount();
		int x = (int) e.getX();
		int y = (int) e.getY();
		for (int i = 0; i < childCount; i++) {
			View child = list.getChildAt(i);
			int left = child.getLeft();
			int right = child.getRight();
			int top = child.getTop();
			int bottom = child.getBottom();
			viewRect.set(left, top, right, bottom);
			if (viewRect.contains(x, y)) {
				if (list.onItemClickListener != null) {
					// The adapter position is firstPosition + 1 + i. For example, with
					// firstPosition 4, a tap on the third child (i = 2) reports position 7.
					list.onItemClickListener.onItemClick(list, child, list.firstPosition + 1 + i, list.mAdapter.getItemId(list.firstPosition + 1 + i));
				}

				if (list.onItemSelectedListener != null) {
					list.onItemSelectedListener.onItemSelected(list, child, list.firstPosition + 1 + i,list.mAdapter.getItemId(list.firstPosition + 1 + i));
				}

				// Only the first child that contains the point is reported. A tap that misses
				// every child still returns true.
				break;
			}
		}
		return true;
	}

}
