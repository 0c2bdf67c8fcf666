/*
 * Fills the rows of a paged friend list. Each FriendItem in the inherited items list is bound to a
 * recycled friend_item view through a FriendViewHolder kept in the view's tag. Every bind attaches
 * a new ItemTouchListener for the pressed highlight and loads the avatar into a cache file named
 * after the icon address.
 */
package com.alreren.gamehall.main.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.common.PagedListAdapter;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.http.ApiUrls;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.WebImageView;

import java.io.File;

public class FriendListAdapter extends PagedListAdapter {
    private Context context;

    public FriendListAdapter(Context _context) {
        super(_context);
        context = _context;
    }

    @Override
    public void attachLoader(ListView listView, org.apache.commons.syncloader.SyncImageLoader loader) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored by setTag, so the findViewById calls run once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.friend_item, null);

            holder = new FriendViewHolder(this);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.friend_item_bg);
            holder.icon = (WebImageView) convertView.findViewById(R.id.user_icon);
            holder.gradeIcon = (ImageView) convertView.findViewById(R.id.grade);
            holder.nick = (TextView) convertView.findViewById(R.id.user_nick);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        FriendItem friend = (FriendItem) items.get(position);
        // Replaces the listener left on the row by its previous binding.
        holder.background.setOnTouchListener(new ItemTouchListener(this, holder));
        holder.icon.load(ApiUrls.resolveUrl(friend.getIconUrl()), new File(AppConfig.CACHE_DIR + cacheFileName(friend.getIconUrl()) + ".timg"));
        holder.nick.setText(friend.getNickName());
        return convertView;
    }

    /**
     * Turns the friend's icon address into a file-name stem by replacing '/', '\\' and the
     * platform separator with '_', so "a/b\c" becomes "a_b_c". A null address returns null, which
     * the string concatenation in getView renders as "null".
     */
    private static String cacheFileName(String iconUrl) {
        if (iconUrl == null)
            return null;
        return iconUrl.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
    }
}
