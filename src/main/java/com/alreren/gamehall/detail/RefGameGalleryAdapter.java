/*
 * Adapter for related games given as TuijianItem entries. Each cell loads the item's icon into a
 * WebImageView and shows its soft name, with both views held in a tag holder for recycling.
 */
package com.alreren.gamehall.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.entity.TuijianItem;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.WebImageView;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.List;

public class RefGameGalleryAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public RefGameGalleryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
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
        RefGalleryViewHolder holder;
        // Views are looked up only on first inflation; recycled views reuse the holder from their
        // tag.
        if (v == null) {
            v = LayoutInflater.from(this.context).inflate(R.layout.game_ref_gallery, null);
            holder = new RefGalleryViewHolder(this);
            holder.image = (WebImageView) v.findViewById(R.id.img);
            holder.nameView = (TextView) v.findViewById(R.id.name);
            v.setTag(holder);
        } else {
            holder = (RefGalleryViewHolder) v.getTag();
        }
        // Items must be TuijianItem, or the cast throws.
        TuijianItem item = (TuijianItem) this.items.get(pos);
        // Icons cache directly under CACHE_DIR, not the detail subfolder; e.g. an icon URL ending
        // /icons/abc.png caches as CACHE_DIR + abc.timg.
        holder.image.load(item.getIcon(), new File(AppConfig.CACHE_DIR + FilenameUtils.getBaseName(item.getIcon()) + AppConfig.CACHE_FILE_SUFFIX));
        holder.nameView.setText(item.getSoftname());
        return v;
    }
}
