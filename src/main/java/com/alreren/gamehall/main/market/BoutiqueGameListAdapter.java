/*
 * Binds each row of a paged game list: icon, name, size in MB, version, and an action button whose
 * label reflects the game's download or install status. Status is tested in a fixed order: running
 * download, then installed game, then finished download file, then plain download. The first match
 * wins, and the resulting label and the running task's index go to an ActionClickListener on the
 * button.
 */
package com.alreren.gamehall.main.market;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.common.PagedListAdapter;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadDao;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.download.StatusCodes;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.ActionClickListener;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class BoutiqueGameListAdapter extends PagedListAdapter {

  Activity activity;

  ListView listView;
  org.apache.commons.syncloader.ListImageCallback syncLoaderCallback;
  org.apache.commons.syncloader.SyncImageLoader syncLoader;

  GameDetailClickListener detailClickListener;

  public BoutiqueGameListAdapter(Activity activity) {
    super(activity);
    this.activity = activity;

  }

  @Override
  public void attachLoader(ListView view, org.apache.commons.syncloader.SyncImageLoader loader) {
    this.listView = view;
    this.syncLoader = loader;
    this.syncLoaderCallback = new org.apache.commons.syncloader.ListImageCallback(this.syncLoader, this, this.listView);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BoutiqueViewHolder holder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.net_game_item, null);
      holder = new BoutiqueViewHolder(BoutiqueGameListAdapter.this);
      holder.container = (RelativeLayout) convertView.findViewById(R.id.my_game_item_bg);
      holder.imageView = (ImageView) convertView.findViewById(R.id.game_icon_imageview);
      holder.actionButton = (TextView) convertView.findViewById(R.id.start_btn);
      holder.nameText = (TextView) convertView.findViewById(R.id.game_name_txt);
      holder.sizeText = (TextView) convertView.findViewById(R.id.game_owner);
      holder.versionText = (TextView) convertView.findViewById(R.id.online_num);
      holder.progressText = (TextView) convertView.findViewById(R.id.precent);
      convertView.setTag(holder);
    } else {
      holder = (BoutiqueViewHolder) convertView.getTag();
    }

    // position and the hidden progress view are reset on each bind because a recycled row may
    // still hold the previous game's values. The progress view becomes visible again only for a
    // running download.
    holder.position = position;
    holder.imageView.setBackgroundResource(R.drawable.apk_icon_background);
    holder.progressText.setVisibility(View.GONE);

    holder.actionButton.setOnTouchListener(SYYApp.touchButtonStyle);
    int width = (int) SYYApp.getInstance().getResources().getDimension(R.dimen.layX_180);
    int height = (int) SYYApp.getInstance().getResources().getDimension(R.dimen.layX_100);
    holder.actionButton.getLayoutParams().height = height;
    holder.actionButton.getLayoutParams().width = width;
    holder.actionButton.setLayoutParams(holder.actionButton.getLayoutParams());
    final GameItem item = (GameItem) items.get(position);
    // A null entry keeps only the resets above: no texts, icon request or click listener are set
    // for that row.
    if (item == null) return convertView;
    holder.container.setOnTouchListener(new BoutiqueItemTouchListener(BoutiqueGameListAdapter.this, holder,
        item));
    // Converts bytes to megabytes, rounded half-up to two places. Example: 3,000,000 bytes gives
    // 2.8610..., which rounds to 2.86.
    double size = item.fileSize / (1024 * 1024.0);
    BigDecimal big = new BigDecimal(size);
    double bsize = big.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    // Here the game_owner view shows the size, online_num shows the version, and game_name_txt
    // shows the name.
    String sizeString = activity.getString(R.string.game_size, bsize);
    holder.sizeText.setText(sizeString);
    String version = activity.getString(R.string.game_version, item.versionname);
    holder.versionText.setText(version);
    holder.progressText.setTag(item.iconUrl);
    holder.actionButton.setTag("button" + item.iconUrl);
    holder.nameText.setText(item.gameName);

    // The cache name is the URL's last path segment with its extension replaced, so a/b/icon.png
    // becomes icon.timg under AppConfig.CACHE_DIR.
    if (item.iconUrl != null && !"".equals(item.iconUrl)) {
      // 如果本地已存在相同文件，就不去加载网络图片
      String fileName =
          FilenameUtils.getBaseName(item.iconUrl) + ".timg";
      String strName = AppConfig.CACHE_DIR + fileName;
      File file = new File(strName);
      // 如果存在，并且大于1k
      if (file.exists() && file.length() > 1024) {
        Drawable drawable = BitmapDrawable.createFromPath(strName);
        holder.imageView.setBackgroundDrawable(drawable);
      } else {
        // 如果存在但不大于1k，删除文件
        if (file.exists()) file.delete();
        // 加载网络图片
        this.syncLoader.loadImage(holder, position, item.iconUrl, this.syncLoaderCallback);
      }
    }

    boolean found = false;
    int runningIndex = -1;

    // 下载状态检测，如果正在下载，显示进度和下载状态
    List runningTasks = DownloadManager.getInstance().runningTasks;
    // Tasks are matched by softId. runningIndex records the task's position in runningTasks for
    // the click listener and stays -1 when no task matches.
    for (int i = 0; i < runningTasks.size(); i++) {
      DownloadBean running = (DownloadBean) runningTasks.get(i);
      if (running.getSoftId() != null
          && running.getSoftId().equals(item.softId)) {
        found = true;
        runningIndex = i;
        holder.progressText.setVisibility(View.VISIBLE);
        holder.progressText.setText(running.progress + " %");
        String downloadState = running.getState();
        // State strings map as written: "6" and "5" give 暂停, "4" gives 继续, and "3" gives 下载失败. Any
        // other state keeps the button's existing text.
        if (StatusCodes.STATE_DOWNLOADING.equals(downloadState)) {
          holder.actionButton.setText("暂停");
        } else if (StatusCodes.STATE_PAUSED.equals(downloadState)) {
          holder.actionButton.setText("继续");
        } else if (StatusCodes.STATE_WAITING.equals(downloadState)) {
          holder.actionButton.setText("暂停");
        }else if (StatusCodes.ERROR.equals(downloadState)) {
          holder.actionButton.setText("下载失败");
        }
        break;
      }
    }

    // 检测是否已安装，已安装的判断是否需要升级
    if (!found) {
      List installedGames = DownloadRegistry.getInstance().installedGames;
      for (int i = 0; i < installedGames.size(); i++) {
        final GameItem installed = (GameItem) installedGames.get(i);
        if (installed == null || !installed.softIdentifier.equals(item.softIdentifier)) continue;
        // Installed games are matched by softIdentifier. For example, an installed versioncode of
        // 5 against a listed 5 gives 打开, while 3 against 5 gives 升级.
        if (installed.versioncode >= item.versioncode) {
          holder.actionButton.setText("打开");
          holder.actionButton.setFocusable(false);
        } else {
          holder.actionButton.setText("升级");
        }
        found = true;
        break;
      }
    }
    // 检测是否有已下载完成的安装文件
    if (!found) {
      List finishedTasks = DownloadManager.getInstance().finishedTasks;
      for (int i = 0; i < finishedTasks.size(); i++) {
        DownloadBean finished = (DownloadBean) finishedTasks.get(i);
        if (finished.getSoftId() == null
            || !finished.getSoftId().equals(item.softId))
          continue;
        // 如果安装文件存在
        if (new File(finished.getSaveDir()).exists()) {
          holder.actionButton.setText("安装");
          found = true;
          // The file's path is stored in item.saveDir, which travels with the item to
          // ActionClickListener.
          item.saveDir = finished.getSaveDir();
          break;
        } else {
          // 如果文件不存在，删除下载记录
          DownloadDao.getInstance().deleteByUrl(finished.getUrl());
          // A record whose file is gone is deleted, and the search ends with found still false, so
          // the row falls through to 下载.
          break;
        }
      }
    }
    if (!found) {
      holder.actionButton.setText("下载");
    }
    holder.actionButton.getText().toString();
    // Built fresh on each bind from this row's progress view, button, item and runningIndex.
    holder.actionButton.setOnClickListener(new ActionClickListener(holder.progressText, holder.actionButton, item,
        runningIndex, activity));

    List list = DownloadRegistry.getInstance().installedGames;
    for (int j = 0; j < list.size(); j++) {
    }
    return convertView;
  }

  /**
   * Delegates to syncLoader, so like getView it needs attachLoader to have run first.
   */
  public void restore() {
    this.syncLoader.restore();
  }

}
