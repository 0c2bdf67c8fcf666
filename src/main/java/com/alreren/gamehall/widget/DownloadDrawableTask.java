/*
 * Holds a drawable decoded by Web2DownloadTask and, when handled, gives it to that task's view
 * through showDrawable; the what and tag values are passed to DelayedTask and not used here.
 */
package com.alreren.gamehall.widget;

import android.graphics.drawable.BitmapDrawable;

import com.alreren.gamehall.common.DelayedTask;

/**
 * Shows the downloaded drawable on the owner's view.
 */
class DownloadDrawableTask extends DelayedTask {
	final Web2DownloadTask owner;
	private final BitmapDrawable drawable;

	DownloadDrawableTask(Web2DownloadTask owner, int what, Object tag,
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
