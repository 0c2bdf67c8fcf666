/*
 * Applies loaded images to list rows on the main thread, and drops results for rows that have
 * scrolled out of range or been rebound. resetView puts the placeholder background back on
 * whichever attached row is tagged with the adapter item.
 */
package org.apache.commons.syncloader;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;

public class ListImageCallback implements ImageCallback {

	BaseAdapter adapter;

	ListView listView;

	SyncImageLoader loader;

	public ListImageCallback(SyncImageLoader loader, BaseAdapter adapter, ListView listView) {
		this.loader = loader;
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	public void resetView(ViewHolder holder, Integer position) {
		GameItem item = (GameItem) adapter.getItem(position);
		// Rows must carry their adapter item as their tag for this lookup. If the row for this
		// position is not attached, nothing is reset.
		View convertView = listView.findViewWithTag(item);
		if (convertView != null) {
			ImageView imageView = convertView.findViewById(R.id.game_icon_imageview);
			imageView.setBackgroundResource(R.drawable.category_37);
		}
	}

	@Override
	public void setDrawable(ViewHolder holder, Integer position, Drawable drawable) {

		if (loader.isVisible(position)) {
			// A recycled holder may now be bound to another position, so this check keeps a late
			// image off the wrong row.
			if (holder.position == position) {
				// A failed load arrives here as null and leaves the current background in place.
				if (drawable != null)
					holder.imageView.setBackgroundDrawable(drawable);
			}
		}
	}
}
