package org.apache.commons.syncloader;

import android.widget.AbsListView;

public interface OnScrollCallback {
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                  int totalItemCount);
}
