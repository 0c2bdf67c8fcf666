/*
 * Supplies the cover-flow images. The count is reported as Integer.MAX_VALUE and each position
 * wraps onto the ad list with a modulo, so the gallery appears endless. Items stay null until
 * setItems is called, and until then views are inflated but no image is loaded.
 */
package com.alreren.gamehall.main.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.entity.ADGameItem;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.SyncImageView;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
	/**
	 * A raw list expected to hold ADGameItem entries, since getView casts each one.
	 */
	private ArrayList items;
	private Context context;

	public ImageAdapter(final Context context) {
		this.context = context;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public ArrayList getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// The count is fixed and huge whatever the list size, so every position has to be mapped
		// with position % size.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.coverflow_item, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (SyncImageView) convertView.findViewById(R.id.game_icon);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		if (items != null && items.size() > 0) {
			// With 3 ads, position 1073741823 shows ad 0, because 1073741823 % 3 is 0.
			ADGameItem item = (ADGameItem) items.get(position % items.size());
			if (item != null) {
				// The image is cached under AD_LIST_DIR, named by soft id plus .timg.
				holder.imageView.load(item.getImgurl(), new File(AppConfig.AD_LIST_DIR + item.getSoftid() + ".timg"));
			}
		}
		return convertView;
	}

}
