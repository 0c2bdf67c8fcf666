/*
 * Adapter for a gallery of image URL strings. Each cell inflates game_detail_gallery once and
 * keeps its WebImageView in a holder stored in the view tag. Every bind then loads the cell's URL
 * with a cache file under DETAIL_CACHE_DIR.
 */
package com.alreren.gamehall.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.WebImageView;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public class GameDetailGalleryAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public GameDetailGalleryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public String getValue(int pos, Object key) {
        return ((Map) getItem(pos)).get(key).toString();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        GalleryViewHolder holder;
        // Inflates only when no recycled view is given; a recycled view already carries its holder
        // in its tag.
        if (v == null) {
            v = LayoutInflater.from(this.context).inflate(R.layout.game_detail_gallery, null);
            holder = new GalleryViewHolder(this);
            holder.image = (WebImageView) v.findViewById(R.id.img);
            v.setTag(holder);
        } else {
            holder = (GalleryViewHolder) v.getTag();
        }
        holder.image.load((String) this.items.get(pos), new File(AppConfig.DETAIL_CACHE_DIR + FilenameUtils.getBaseName(((String) this.items.get(pos))) + AppConfig.CACHE_FILE_SUFFIX));
        return v;
    }
}
