/*
 * Adapter for a detail image gallery. It binds cells like the plain gallery adapter, plus a mode
 * that picks the image layout when a cell is first created. Mode 0 fills the cell, centres the
 * image and pads it by dimension resources. Mode 1 gives a fixed width from layX_500 with full
 * height, centred. Other values keep the inflated layout. Because applyLayout runs only on
 * inflation, call setMode before cells are created.
 */
package com.alreren.gamehall.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.WebImageView;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public class GameDetailImageGalleryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts at 0, so the padded full-size layout applies unless setMode is called.
     */
    private int mode;
    private List items;

    public GameDetailImageGalleryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void applyLayout(WebImageView image) {
        if (this.mode == 0) {
            float bottom = this.context.getResources().getDimension(R.dimen.layY_45);
            float left = this.context.getResources().getDimension(R.dimen.layX_75);
            float right = this.context.getResources().getDimension(R.dimen.layX_75);
            float top = this.context.getResources().getDimension(R.dimen.layY_60);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The image is centred in its cell.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(params);
            // getDimension returns pixels as a float; the int casts truncate, e.g. 44.9 becomes
            // 44.
            image.setPadding((int) left, (int) top, (int) right, (int) bottom);
        } else if (this.mode == 1) {
            // The width is fixed at layX_500 in pixels and the height is MATCH_PARENT.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.layX_500), RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(lp);
        }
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
        ImageGalleryViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(this.context).inflate(R.layout.game_detail_image_gallery, null);
            holder = new ImageGalleryViewHolder(this);
            holder.image = (WebImageView) v.findViewById(R.id.img);
            // The layout is applied once per new cell; recycled cells keep the layout from the
            // mode in force when they were inflated.
            applyLayout(holder.image);
            v.setTag(holder);
        } else {
            holder = (ImageGalleryViewHolder) v.getTag();
        }
        // Uses the same cache naming as the plain gallery: the last path segment without its
        // extension, if it has one, plus .timg, under DETAIL_CACHE_DIR.
        holder.image.load((String) this.items.get(pos), new File(AppConfig.DETAIL_CACHE_DIR + FilenameUtils.getBaseName(((String) this.items.get(pos))) + AppConfig.CACHE_FILE_SUFFIX));
        return v;
    }
}
