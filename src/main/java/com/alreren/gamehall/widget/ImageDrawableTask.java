/*
 * Holds a drawable prepared by WebUrlTask and, when handled, passes it to that task's view through
 * showDrawable; the what and tag values are not read.
 */
package com.alreren.gamehall.widget;

import android.graphics.drawable.Drawable;

import com.alreren.gamehall.common.DelayedTask;

/**
 * Shows the loaded drawable on the owner's view.
 */
class ImageDrawableTask extends DelayedTask {
	final WebUrlTask owner;
	private final Drawable drawable;

	ImageDrawableTask(WebUrlTask owner, int what, Object tag,
			Drawable drawable) {
		super(what, tag);
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	public void handle(int what, Object tag) {
		owner.view.showDrawable(drawable);
	}

}
