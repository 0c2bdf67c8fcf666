/*
 * Builds each search-result row from a GameItem: size in megabytes, version, name and icon. The
 * action label is chosen by checking, in order, the running downloads, the installed games and the
 * finished downloads; the first list that holds the game decides it. The chosen label text goes to
 * DownloadClickListener, and a tap on the row background goes to SearchItemDetailListener for the
 * same item.
 */
package com.alreren.gamehall.main.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.WebImageView;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果列表Adapter，继承BaseAdapter,主要用于加载游戏列表
 */
public class SearchGameListAdapter extends BaseAdapter {

  /**
   * Expected to hold GameItem objects, since getView casts each entry.
   */
  List games;
  Context context;

  public SearchGameListAdapter(Context context, List games) {
    this.context = context;
    this.games = games;
  }

  /**
   * Reads one key of an entry as text. An absent key gives null, and toString then throws.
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

    SearchViewHolder holder = null;
    if (convertView == null) {

      convertView = LayoutInflater.from(context).inflate(R.layout.download_list_item, null);
      holder = new SearchViewHolder(this);

      holder.background = (RelativeLayout) convertView.findViewById(R.id.my_game_item_bg);
      holder.iconView = (WebImageView) convertView.findViewById(R.id.game_icon_imageview);
      holder.actionButton = (TextView) convertView.findViewById(R.id.start_btn);
      holder.nameText = (TextView) convertView.findViewById(R.id.game_name_txt);
      holder.ownerText = (TextView) convertView.findViewById(R.id.game_owner);
      holder.onlineText = (TextView) convertView.findViewById(R.id.online_num);

      convertView.setTag(holder);
    } else {
      holder = (SearchViewHolder) convertView.getTag();
    }
    // Set on every bind, recycled views included, so the pressed-state style is always attached.
    holder.actionButton.setOnTouchListener(SYYApp.touchButtonStyle);
    // Refreshed on each bind because a recycled holder still carries the previous row's position.
    holder.position = position;
    GameItem srcItem = (GameItem) games.get(position);
    if (srcItem != null) {
      
      // Bytes are converted to megabytes and rounded half-up to two places. For example, 5,300,000
      // bytes is 5.0545 MB and shows as 5.05.
      double fileSize = (double) srcItem.fileSize / 1048576;
      BigDecimal decimal = new BigDecimal(fileSize);
      fileSize = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//设置2位小数
      
      final String sizeText = context.getString(R.string.game_size, fileSize);
      holder.ownerText.setText(sizeText);

      final String versionText = context.getString(R.string.game_version,srcItem.versionname);
      holder.onlineText.setText(versionText);

      holder.nameText.setText(srcItem.gameName);
      
      /** 图标加载 */
      if (srcItem.iconUrl != null && !"".equals(srcItem.iconUrl)) {
        // The cache name is the URL's last path segment without its extension: .../img/abc.png
        // becomes CACHE_DIR + abc.timg, and a segment with no dot is kept whole.
        final String fileName = AppConfig.CACHE_DIR
            + FilenameUtils.getBaseName(srcItem.iconUrl) + ".timg";
        holder.iconView.load(srcItem.iconUrl, new File(fileName));
      }

      boolean exist = false;
      holder.actionButton.setFocusable(true);
      // A running task with the same softIdentifier wins over every other case, so a game that is
      // downloading shows the in-progress label even when it is installed.
      final List<DownloadBean> runingList = DownloadManager.getInstance().runningTasks;
      for (int i = 0; i < runingList.size(); i++) {
        if (runingList.get(i).getSoftIdentifier().equals(srcItem.softIdentifier)) {
          exist = true;
          holder.actionButton.setText(context.getString(R.string.down_market_ing));
          break;
        }
      }

      if (!exist) {
        // Installed games are matched by softId, not softIdentifier, and null entries are skipped.
        // If the installed versioncode is at least the result's, the label is installed and the
        // button becomes unfocusable; a lower code gives upgrade. Installed 3 against result 4
        // gives upgrade.
        List<GameItem> installedList = DownloadRegistry.getInstance().installedGames;
        for (int i = 0; i < installedList.size(); i++) {
          GameItem item = installedList.get(i);
          if (item == null) continue;
          if (item.softId.equals(srcItem.softId)) {
            exist = true;
            if (item.versioncode >= srcItem.versioncode) {
              holder.actionButton.setText(context.getString(R.string.down_market_installed));
              holder.actionButton.setFocusable(false);
            } else {
              holder.actionButton.setText(context.getString(R.string.down_market_upgrade));
            }
            break;
          }
        }
      }

      if (!exist) {
        // A finished download also copies its save directory onto srcItem, which the click
        // listener below receives.
        List<DownloadBean> finishedList = DownloadManager.getInstance().finishedTasks;
        for (int i = 0; i < finishedList.size(); i++) {
          if (finishedList.get(i).getSoftId().equals(srcItem.softId)) {
            exist = true;
            holder.actionButton.setText(context.getString(R.string.down_market_ed));
            srcItem.saveDir = finishedList.get(i).getSaveDir();
            break;
          }
        }
      }

      if (!exist) {
        holder.actionButton.setText(context.getString(R.string.down_market));
      }

      // Read back after all branches, so the listener gets exactly the label chosen above.
      String buttonText = holder.actionButton.getText().toString();

      holder.actionButton.setOnClickListener(new DownloadClickListener(this, buttonText, holder,srcItem));

      holder.background.setOnClickListener(new SearchItemDetailListener(this, srcItem, holder));
    }

    return convertView;
  }

}
