/*
 * Delivers a drawable loaded from disk or the network, possibly null, to the callback on the main
 * thread. It is skipped if the loader is locked when the task runs. The drawable is still in the
 * memory cache for a later request.
 */
package org.apache.commons.syncloader;

import android.graphics.drawable.Drawable;

class DrawableSetTask implements Runnable {
    final SyncImageLoader loader;

    private final ImageCallback callback;

    private final ViewHolder holder;

    private final Integer position;

    private final Drawable drawable;

    DrawableSetTask(SyncImageLoader loader, ImageCallback imageCallback, ViewHolder holder, Integer position,
                    Drawable drawable) {
        this.loader = loader;
        this.callback = imageCallback;
        this.holder = holder;
        this.position = position;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // Checked on the main thread when the task runs, so a scroll that started after posting
        // suppresses it.
        if (loader.unlocked) {
            callback.setDrawable(holder, position, drawable);
        }
    }
}
