/*
 * One queued image request on the thread pool. It waits while the loader is locked, then loads
 * only if the loader is unrestricted or the position is within one row of the visible range.
 * Otherwise the request is dropped, and the row gets no image unless it is requested again.
 */
package org.apache.commons.syncloader;

class LoadTask implements Runnable {

    final SyncImageLoader loader;

    private final ViewHolder holder;

    private final String url;

    private final Integer position;

    private final ImageCallback callback;

    LoadTask(SyncImageLoader loader, ViewHolder holder, String url, Integer position,
             ImageCallback callback) {
        super();
        this.loader = loader;
        this.holder = holder;
        this.url = url;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The wait happens once, not in a loop, so the checks below decide whether to load after
        // any wake-up or interrupt.
        // The flag is read while holding the monitor, so an unlock can't slip in before the wait.
        synchronized (loader.lock) {
            if (!loader.unlocked) {
                try {
                    loader.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // A task that is woken while the loader is still locked fails both branches and does
        // nothing.
        if (loader.unlocked && loader.unrestricted) {
            loader.loadDrawable(holder, url, position, callback);
        } else if (loader.unlocked) {
            // Same window as isVisible: one row of margin on each side.
            if (position <= loader.lastVisible + 1 && position >= loader.firstVisible - 1) {
                loader.loadDrawable(holder, url, position, callback);
            }
        }

    }
}
