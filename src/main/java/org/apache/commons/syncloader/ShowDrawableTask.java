/*
 * Delivers a drawable found in the memory cache to the callback on the main thread. It runs only
 * if the loader is unlocked when the handler runs it. A result skipped during scrolling is not
 * retried.
 */
package org.apache.commons.syncloader;

import android.graphics.drawable.Drawable;

class ShowDrawableTask implements Runnable {
    final SyncImageLoader loader;

    private final ImageCallback callback;

    private final ViewHolder holder;

    private final Integer position;

    private final Drawable drawable;

    ShowDrawableTask(SyncImageLoader loader, ImageCallback imageCallback, ViewHolder holder, Integer position,
                     Drawable drawable) {
        this.loader = loader;
        this.callback = imageCallback;
        this.holder = holder;
        this.position = position;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // Unlock state is read when the task runs, not when it is posted.
        if (loader.unlocked) {
            callback.setDrawable(holder, position, drawable);
        }
    }
}
