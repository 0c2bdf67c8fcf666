/*
 * Draws one centred title per page across equal-width cells, with a 3dp bar under the current
 * page, taking titles and count from the pager's adapter. attachPager must run before
 * setCurrentItem, which calls the pager directly. It also takes over the pager's page change
 * listener, so callers register theirs through setOnPageChangeListener. current mirrors the
 * pager's item, and each change repaints.
 */
package com.alreren.gamehall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of the pager's page titles, one equal cell each, with the current page's title highlighted
 * and underlined. A tap on a title selects its page. It is the pager's page change listener and
 * passes every callback on to the listener given to it.
 */
public class TitlePageIndicator extends View implements PagerController {

	static final int TEXT_COLOR = 0xFF888888;
	static final int SELECTED_COLOR = 0xFF33B5E5;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;
	private int current;

	public TitlePageIndicator(Context context) {
		this(context, null);
	}

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void attachPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		// Reads the pager's page so the highlight is right even if no selection event follows.
		current = pager.getCurrentItem();
		invalidate();
	}

	public void attachPagerAt(ViewPager pager, int index) {
		attachPager(pager);
		setCurrentItem(index);
	}

	public void notifyDataSetChanged() {
		invalidate();
	}

	public void setCurrentItem(int index) {
		pager.setCurrentItem(index);
		// Reads the page back from the pager rather than using index, so an out-of-range index
		// shows the page the pager actually chose.
		current = pager.getCurrentItem();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		// Tracks every selection the pager reports, swipes included, before forwarding it.
		current = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	private int getCount() {
		// Zero without a pager or adapter, so onDraw draws nothing and touches select nothing.
		return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// One line of text plus 8dp above and below, plus padding: 20px spacing at density 2 gives
		// 52 before padding.
		int height = (int) (paint.getFontSpacing() + 16 * density) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getCount();
		if (count == 0) {
			return;
		}
		PagerAdapter adapter = pager.getAdapter();
		float cell = (float) getWidth() / count;
		// A baseline that centres the text vertically; ascent is negative, so this is half the
		// height plus half the text height, less the descent.
		float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			paint.setColor(i == current ? SELECTED_COLOR : TEXT_COLOR);
			paint.setFakeBoldText(i == current);
			// The x is the centre of cell i because the paint is centre-aligned.
			canvas.drawText(title == null ? "" : title.toString(), cell * i + cell / 2, y, paint);
		}
		paint.setColor(SELECTED_COLOR);
		canvas.drawRect(cell * current, getHeight() - 3 * density, cell * (current + 1), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int count = getCount();
		if (event.getAction() == MotionEvent.ACTION_UP && count > 0) {
			// Maps the x where the finger lifts to a cell. min puts an x at the far right edge,
			// which would give count, on the last page. Width 600, 3 pages and x 450 give page 2.
			setCurrentItem(Math.min((int) (event.getX() * count / getWidth()), count - 1));
		}
		// Consumes every event so that ACTION_UP reaches this view after its ACTION_DOWN.
		return true;
	}
}
