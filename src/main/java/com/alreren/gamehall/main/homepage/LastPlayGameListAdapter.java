/*
 * Turns a list of GameItem objects into icon-and-name rows using a view holder, and attaches a
 * LastPlayClickListener for the shown item to each icon. The list is held by reference, so changes
 * to it appear once notifyDataSetChanged is called.
 */
package com.alreren.gamehall.main.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreren.gamehall.lanuch.R;

import java.util.List;
import java.util.Map;

/**
 * 最近玩过的游戏Adapter，继承BaseAdapter,主要用于加载游戏列表
 */
public class LastPlayGameListAdapter extends BaseAdapter {

	private List games;
	Context context;

	public LastPlayGameListAdapter(Context context, List games) {
		this.context = context;
		this.games = games;
	}

	/**
	 * Reads one key of an entry as text. An absent key gives null, and toString then throws a
	 * NullPointerException.
	 */
	public String getMapValue(int index, Object key) {
		Map value = (Map) getItem(index);
		return value.get(key).toString();
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LastPlayViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.home_last_play_item, null);
			holder = new LastPlayViewHolder(this);

			holder.iconView = (ImageView) convertView.findViewById(R.id.game_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.game_name);

			convertView.setTag(holder);
		} else {
			holder = (LastPlayViewHolder) convertView.getTag();
		}

		// The item is read again on every call because a recycled view may have shown another row.
		GameItem srcItem = (GameItem) games.get(position);
		holder.iconView.setBackgroundDrawable(srcItem.drawable);
		holder.nameText.setText(srcItem.gameName);

		// A new listener on each bind replaces the one left by the recycled row, so a click always
		// refers to srcItem.
		holder.iconView.setOnClickListener(new LastPlayClickListener(this, srcItem));

		return convertView;
	}

}
