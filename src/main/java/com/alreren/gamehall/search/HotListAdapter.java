/*
 * Shows the fixed hot-word list from HotWords as text rows. Each row view is inflated once and
 * keeps its TextView in a HotViewHolder tag, so recycled rows only have their text replaced.
 */
package com.alreren.gamehall.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alreren.gamehall.lanuch.R;

import java.util.Map;

public class HotListAdapter extends BaseAdapter {
	private Context context;
	private String[] items;

	public HotListAdapter(Context context) {
		this.context = context;
		// The words are fixed at construction; getCount and getView both index this array.
		items = new HotWords().hotWords;
	}

	public String getMapValue(int position, Object key) {
		Map appInfo = (Map) getItem(position);
		return appInfo.get(key).toString();
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int position) {
		return items[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final HotViewHolder viewHolder;
		// New rows are inflated and tagged with a holder. Recycled rows get their holder back from
		// the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_hot_history_item, null);
			viewHolder = new HotViewHolder(this);

			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.hot_his_text);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HotViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(items[position]);

		return convertView;
	}

}
