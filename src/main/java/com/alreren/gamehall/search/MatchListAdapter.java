/*
 * Shows a caller-supplied list of match strings as text rows, using the same layout as the
 * hot-word list. The list is held by reference, so the caller's later changes show up on the next
 * layout, typically after notifyDataSetChanged.
 */
package com.alreren.gamehall.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alreren.gamehall.lanuch.R;

import java.util.ArrayList;
import java.util.Map;

public class MatchListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list itself is held, so getCount reads its current size each time.
	 */
	private ArrayList matches;

	public MatchListAdapter(Context context, ArrayList matches) {
		this.context = context;
		this.matches = matches;
	}

	public String getMapValue(int position, Object key) {
		Map appInfo = (Map) getItem(position);
		return appInfo.get(key).toString();
	}

	public int getCount() {
		return matches.size();
	}

	public Object getItem(int position) {
		return matches.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		MatchViewHolder viewHolder;
		// New rows are inflated and get a holder in their tag. Recycled rows reuse the cached
		// TextView.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_hot_history_item, null);
			viewHolder = new MatchViewHolder(this);

			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.hot_his_text);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MatchViewHolder) convertView.getTag();
		}
		// Every element must be a CharSequence, or this cast throws ClassCastException.
		viewHolder.textView.setText((CharSequence) matches.get(position));

		return convertView;
	}

}
