/*
 * Scrolling works by laying out again. Each layout clamps the requested position and shifts the
 * children by how far it moved. It then queues the views that have left either edge and fetches
 * new ones from the adapter, handing queued views back to it. A Scroller drives flings, and while
 * one runs, each layout posts a ScrollRunnable.
 */
package com.alreren.gamehall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontal list: lays out the adapter's views side by side from scrollX, making only those that
 * are on screen and reusing those that scroll off. GestureListener scrolls it and reports taps.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

	ListAdapter mAdapter;
	AdapterView.OnItemClickListener onItemClickListener;
	AdapterView.OnItemSelectedListener onItemSelectedListener;
	/** Scroll position asked for. */
	int scrollX;
	/** Position left of the first child; the child at i shows item firstPosition + 1 + i. */
	int firstPosition = -1;
	/** Position right of the last child. */
	private int lastPosition;
	/** Scroll position the children are laid out for. */
	private int currentX;
	/** Left edge of the first child. */
	private int offset;
	/**
	 * Largest allowed scroll. It is unknown until the last item has been laid out, hence MAX_VALUE
	 * until then.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Views removed from either edge, handed back to the adapter as convertView in the order they
	 * were removed.
	 */
	private final LinkedList<View> recycled = new LinkedList<View>();
	private final Scroller scroller;
	private final GestureDetector detector;

	public HorizontialListView(Context context) {
		this(context, null);
	}

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		detector = new GestureDetector(context, new GestureListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Resets every scroll and position field so the new adapter starts from its first item;
		// firstPosition -1 with lastPosition 0 means no children yet.
		mAdapter = adapter;
		synchronized (this) {
			scrollX = 0;
		}
		currentX = 0;
		offset = 0;
		firstPosition = -1;
		lastPosition = 0;
		maxX = Integer.MAX_VALUE;
		scroller.forceFinished(true);
		recycled.clear();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// While a fling runs, the scroller's position replaces the requested one.
		if (scroller.computeScrollOffset()) {
			scrollX = scroller.getCurrX();
		}
		if (scrollX <= 0) {
			scrollX = 0;
			scroller.forceFinished(true);
		}
		if (scrollX >= maxX) {
			scrollX = maxX;
			scroller.forceFinished(true);
		}
		// Children move left by as much as the scroll grew: offset 0, currentX 0 and scrollX 30
		// give offset -30.
		offset += currentX - scrollX;
		currentX = scrollX;
		int width = getWidth();
		for (int i = 0; i < getChildCount(); i++) {
			measureItem(getChildAt(i));
		}

		// drop the children that have left the screen
		while (getChildCount() > 0 && offset + getChildAt(0).getMeasuredWidth() <= 0) {
			// Each dropped left child moves offset to the next child's left edge, and
			// firstPosition to the dropped item's position.
			offset += getChildAt(0).getMeasuredWidth();
			recycle(0);
			firstPosition++;
		}
		int end = offset;
		for (int i = 0; i < getChildCount(); i++) {
			end += getChildAt(i).getMeasuredWidth();
		}
		// Drops children that start at or past the right edge; end stays the right edge of the
		// children that remain.
		while (getChildCount() > 0 && end - getChildAt(getChildCount() - 1).getMeasuredWidth() >= width) {
			end -= getChildAt(getChildCount() - 1).getMeasuredWidth();
			recycle(getChildCount() - 1);
			lastPosition--;
		}

		// add the ones that have come onto it
		while (end < width && lastPosition < mAdapter.getCount()) {
			// addChild returns the new child's width, so end tracks the right edge while filling,
			// until it reaches the width or the items run out.
			end += addChild(lastPosition, -1);
			lastPosition++;
		}
		if (lastPosition == mAdapter.getCount()) {
			// Once the last item is placed, maxX becomes the scroll that puts its right edge at
			// the view's right edge: scrollX 0, end 900 and width 600 give 300; a list narrower
			// than the view gives 0.
			maxX = Math.max(0, scrollX + end - width);
		}
		// Fills a gap on the left after scrolling back, inserting at index 0 and moving offset
		// left by each new width.
		while (offset > 0 && firstPosition >= 0) {
			offset -= addChild(firstPosition, 0);
			firstPosition--;
		}

		int x = offset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// Layout continues while the fling runs, or when scrollX is beyond a maxX that this pass
		// has just lowered.
		if (!scroller.isFinished() || scrollX > maxX) {
			post(new ScrollRunnable(this));
		}
	}

	private int addChild(int position, int index) {
		// poll() returns null when the queue is empty, so the adapter then builds a new view.
		View child = mAdapter.getView(position, recycled.poll(), this);
		LayoutParams params = child.getLayoutParams();
		addViewInLayout(child, index, params != null ? params : generateDefaultLayoutParams(), true);
		measureItem(child);
		return child.getMeasuredWidth();
	}

	private void measureItem(View child) {
		// AT_MOST lets each child take the width and height it wants, up to the view's own size.
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	private void recycle(int index) {
		recycled.offer(getChildAt(index));
		removeViewInLayout(getChildAt(index));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every event even when a child handles it, so drags that start on
		// children still scroll.
		boolean handled = super.dispatchTouchEvent(ev);
		return detector.onTouchEvent(ev) || handled;
	}

	boolean onDown(MotionEvent e) {
		// A new touch stops a running fling where it is.
		scroller.forceFinished(true);
		return true;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// Velocity is negated because a leftward swipe must raise scrollX; the fling is
			// bounded to 0..maxX, and requestLayout starts the layout passes that follow it.
			scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}
}
