/*
 * Background job that fetches one page from the list's data source and posts the resulting UI
 * changes through the list's handler. pageNumber is the next page to load: at 1 an empty result
 * shows the empty state and a non-empty one swaps the list view in. The loading flag brackets the
 * whole job, and endReached stops further scroll-triggered loads after an empty page or an error.
 */
package com.alreren.gamehall.common;

import java.util.Collection;

import com.alreren.gamehall.util.LogUtil;

class PageLoadRunnable implements Runnable {
    final PagedListView list;

    PageLoadRunnable(PagedListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        this.list.loading = true;
        try {
            Collection nextPage = this.list.onLoadListener.loadPage(this.list.pageNumber);
            // Null and empty results both count as the end of the data.
            this.list.endReached = nextPage == null || nextPage.isEmpty();
            // An empty first page shows the empty state and returns before the page counter moves.
            if (this.list.endReached && this.list.pageNumber == 1) {
                this.list.handler.post(new EmptyPageRunnable(this));
                return;
            }
            if (!this.list.endReached) {
                this.list.adapter.addItems(nextPage);
                if (this.list.pageNumber == 1) {
                    this.list.handler.post(new ShowListRunnable(this));
                }
            }
            // The counter advances after every fetch that did not throw, so the next call asks for
            // the following page.
            this.list.pageNumber++;
            if (this.list.endReached) {
                this.list.handler.post(new HideFooterRunnable(this));
            }
        } catch (Throwable e) {
            LogUtil.error("zbkc", "load audio list:", e);
            this.list.handler.post(new LoadErrorRunnable(this));
            // After an error, endReached stops the scroll listener from loading again;
            // RetryClickListener calls loadNextPage directly.
            this.list.endReached = true;
        } finally {
            // Cleared in finally so every path, including the early return and errors, ends the
            // loading state.
            this.list.loading = false;
        }
    }
}
