/*
 * Lists saved search-history words, each row with a text label and a delete icon. The words are
 * read from SearchHistory once, at construction, so later changes to the stored history appear
 * only in a new adapter. Each row's icon gets a DeleteClickListener that holds this adapter and
 * the row position.
 */
package com.alreren.gamehall.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.lanuch.SearchActivity;

import java.util.Map;

public class HistoryListAdapter extends BaseAdapter {
	/**
	 * Package-visible, because DeleteClickListener reaches the activity through this field.
	 */
	SearchActivity activity;
	/**
	 * Snapshot of the stored history; DeleteClickListener indexes into it by row position.
	 */
	String[] items;

	public HistoryListAdapter(SearchActivity activity) {
		this.activity = activity;
		items = new SearchHistory().history;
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
		final HistoryViewHolder viewHolder;
		// A null convertView means a new row: inflate it once and cache its views in a holder on
		// the tag. Reused rows skip the findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.search_history_item, null);
			viewHolder = new HistoryViewHolder(this);

			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.hot_his_text);
			viewHolder.deleteButton = (ImageView) convertView
					.findViewById(R.id.item_delete);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HistoryViewHolder) convertView.getTag();
		}

		// 删除按钮参数为想要删除的列表的位置
		viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

		viewHolder.textView.setText(items[position]);

		return convertView;
	}

}
