/*
 * Base list adapter that keeps its rows in a public items list and leaves row views and
 * image-loader attachment to subclasses. Subclasses append rows through addItems, which posts a
 * DataSetChangeNotifier to the application's handler so the rows are added and the list refreshed
 * on that handler's thread. Count, item lookup and ids are all read straight from items, with the id being just the
 * position.
 */
package com.alreren.gamehall.common;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.apache.commons.syncloader.SyncImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class PagedListAdapter extends BaseAdapter {

	protected LayoutInflater mInflater;
	protected Context mContext;
	public List items = new ArrayList();
	Handler handler = null;
	
	public PagedListAdapter(Context context) {
		this.handler = SYYApp.getInstance().handler;
		mInflater = (LayoutInflater.from(context));
		mContext = context;
	}

	public abstract View getView(int i, View view, ViewGroup viewgroup);

	public abstract void attachLoader(ListView listView, SyncImageLoader loader);

	protected void addItems(Collection rows) {
		if (rows != null) {
			// A null collection is ignored and posts nothing, but an empty one still posts a
			// notification.
			handler.post(new DataSetChangeNotifier(this, rows));
		}
	}

	public List getItems() {
		return items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}
}
