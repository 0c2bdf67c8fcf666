package com.alreren.gamehall.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps a button's background while it is pressed. It returns false, so the button's click
 * listener still runs.
 */
public class TouchButtonStyle implements View.OnTouchListener {
	private final int pressedRes;
	private final int normalRes;

	public TouchButtonStyle(int pressedRes, int normalRes) {
		this.pressedRes = pressedRes;
		this.normalRes = normalRes;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(pressedRes);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundResource(normalRes);
		}
		return false;
	}
}
