/*
 * Holds a drawable prepared by WebDownloadTask and, when handled, passes it to that task's view
 * through showDrawable; the what and tag values are not read.
 */
package com.alreren.gamehall.widget;

import android.graphics.drawable.Drawable;

import com.alreren.gamehall.common.DelayedTask;

/**
 * Shows the loaded drawable on the owner's view.
 */
class ViewDrawableTask extends DelayedTask {
	final WebDownloadTask owner;
	private final Drawable drawable;

	ViewDrawableTask(WebDownloadTask owner, int what, Object tag,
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
