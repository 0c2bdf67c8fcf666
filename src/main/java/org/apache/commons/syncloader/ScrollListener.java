/*
 * Pauses and resumes the loader from the list's scroll state. A touch scroll or fling locks the
 * loader, so pending load tasks wait on its monitor. Reaching idle publishes the visible rows and
 * wakes those tasks. Raw scroll events are only passed on to the optional callback.
 */
package org.apache.commons.syncloader;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.alreren.gamehall.util.LogUtil;

public class ScrollListener implements OnScrollListener {
    SyncImageLoader loader;

    ListView listView;

    OnScrollCallback scrollCallback;

    public ScrollListener(SyncImageLoader loader, ListView listView,
                          OnScrollCallback scrollCallback) {
        super();
        this.loader = loader;
        this.listView = listView;
        this.scrollCallback = scrollCallback;
    }

    public void notifyVisibleRange() {
        int firstVisiblePosition = listView.getFirstVisiblePosition();

        int lastVisiblePosition = listView.getLastVisiblePosition();
        // The last visible position can point past the adapter's items. With 12 items and a last
        // position of 13, clamping gives 11.
        if (lastVisiblePosition >= listView.getAdapter().getCount()) {
            lastVisiblePosition = listView.getAdapter().getCount() - 1;
        }
        // With an empty adapter, last becomes -1 and this call is ignored, so the previous range
        // stays.
        loader.setVisibleRange(firstVisiblePosition, lastVisiblePosition);
        // The range must be set before waking, because each woken LoadTask checks its position
        // against it at once.
        loader.unlock();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollCallback != null) {
            scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                LogUtil.debug("SCROLL_STATE_IDLE");
                notifyVisibleRange();
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                LogUtil.debug("SCROLL_STATE_FLING");
                // lock also clears unrestricted, so from now on loads are limited to the visible
                // range until restore is called.
                loader.lock();
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                loader.lock();
                break;
            default:
                break;
        }

    }
}
