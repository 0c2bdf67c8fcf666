/*
 * Holds a BitmapDrawable decoded by Web2UrlTask and, when handled, passes it to that task's
 * WebImageView2 through showDrawable; the what and tag values are not read.
 */
package com.alreren.gamehall.widget;

import android.graphics.drawable.BitmapDrawable;

import com.alreren.gamehall.common.DelayedTask;

/**
 * Shows the loaded drawable on the owner's view.
 */
class StreamDrawableTask extends DelayedTask {
	final Web2UrlTask owner;
	private final BitmapDrawable drawable;

	StreamDrawableTask(Web2UrlTask owner, int what, Object tag,
			BitmapDrawable drawable) {
		super(what, tag);
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	public void handle(int what, Object tag) {
		owner.view.showDrawable(drawable);
	}

}
