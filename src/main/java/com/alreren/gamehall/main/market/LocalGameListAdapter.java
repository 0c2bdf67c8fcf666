/*
 * Lists games as rows with an icon, a name, a version and an action button handled by
 * LocalDownloadClickListener. Each icon comes from the GameItem's drawable scaled to a square, or
 * from a default background when the drawable is null. The button shows the open string when a
 * game with the same softIdentifier is in DownloadRegistry's installedGames.
 */
package com.alreren.gamehall.main.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.DrawableUtil;

import java.util.List;
import java.util.Map;

public class LocalGameListAdapter extends BaseAdapter {

  Context context;
  private List items;

  public LocalGameListAdapter(Context context, List items) {
    this.context = context;
    this.items = items;
  }

  public String getMapValue(int index, Object key) {
    return ((Map) getItem(index)).get(key).toString();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LocalViewHolder holder = null;
    // Rows are inflated once and their views cached in a LocalViewHolder stored as the view's tag;
    // recycled rows reuse that holder.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.my_game_item, null);
      holder = new LocalViewHolder(LocalGameListAdapter.this);
      holder.container = (RelativeLayout) convertView.findViewById(R.id.my_game_item_bg);
      holder.icon = (ImageView) convertView.findViewById(R.id.game_icon_imageview);
      holder.actionButton = (TextView) convertView.findViewById(R.id.start_btn);
      holder.nameText = (TextView) convertView.findViewById(R.id.game_name_txt);
      holder.versionText = (TextView) convertView.findViewById(R.id.game_owner);
      holder.onlineNumText = (TextView) convertView.findViewById(R.id.online_num);
      convertView.setTag(holder);
    } else {
      holder = (LocalViewHolder) convertView.getTag();
    }
    holder.actionButton.setOnTouchListener(SYYApp.touchButtonStyle);
    final GameItem item = (GameItem) items.get(position);
    String version = context.getString(R.string.game_version, item.versionname);
    // The game_owner view shows the version text.
    holder.versionText.setText(version);

    if (item.drawable != null) {
      // Both sides use the layX_100 dimension, so every icon is scaled to the same square size.
      int size = (int) context.getResources().getDimension(R.dimen.layX_100);
      Drawable drawable = DrawableUtil.zoomDrawable(item.drawable, size, size);
      holder.icon.setBackgroundDrawable(drawable);
    }else{
      holder.icon.setBackgroundResource(R.drawable.apk_icon_background);
    }

    // A new listener is attached on every bind, so a recycled row acts on the game it now shows.
    holder.actionButton.setOnClickListener(new LocalDownloadClickListener(this, item));

    List list = DownloadRegistry.getInstance().installedGames;

    // 判断应用是否已安装
    for (int i = 0; i < list.size(); i++) {
      // Matching uses softIdentifier, not softId; the first match sets the label and ends the
      // search.
      if (item.softIdentifier.equals(((GameItem) list.get(i)).softIdentifier)) {
        holder.actionButton.setText(context.getString(R.string.dmr_open));
        break;
      }
    }

    holder.nameText.setText(item.gameName);

    return convertView;
  }

}
