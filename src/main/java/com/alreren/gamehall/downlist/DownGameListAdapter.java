/*
 * Binds a list of DownloadBean records to game rows, each showing name, size in MB, version, icon
 * and an action button. The button label is chosen at bind time from lists the adapter does not
 * own: DownloadManager's runningTasks and finishedTasks and DownloadRegistry's installedGames. So
 * a row shows whatever those lists hold when it is drawn. Child views are cached in a ViewHolder
 * kept as the row's tag. Clicks are handed to an ActionClickListener built on every bind, with the
 * game and its running-task index.
 */
package com.alreren.gamehall.downlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.download.StatusCodes;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.ActionClickListener;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownGameListAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows and resolve format strings, and passed on to each row's click listener.
	 */
	Activity activity;
	/**
	 * Raw list whose elements getDownloadBean casts to DownloadBean; the caller's list is kept by
	 * reference, not copied.
	 */
	private List items;

    //构造函数,将Context赋值给activity,保存起来
	public DownGameListAdapter( Activity activity,List items, boolean finished) {
	    this.activity= activity;
	    this.items = items;
	}
	
	public DownloadBean getDownloadBean(int i) {
		return (DownloadBean) items.get(i);
	}
	
	public String getMapValue(int i ,Object key) {
		Map m =(Map)getDownloadBean(i);
		return m.get(key).toString();		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDownloadBean(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and are not stable across
		// insertions or removals.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.download_list_item, null);
			holder = new ViewHolder(this);
			holder.itemBg = convertView.findViewById(R.id.my_game_item_bg);
			holder.iconView = convertView.findViewById(R.id.game_icon_imageview);
			holder.actionButton = convertView.findViewById(R.id.start_btn);
			holder.nameText = convertView.findViewById(R.id.game_name_txt);
			holder.ownerText = convertView.findViewById(R.id.game_owner);
			holder.onlineNumText = convertView.findViewById(R.id.online_num);
			holder.progressText = convertView.findViewById(R.id.precent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reset first because rows are recycled; only the running-task branch below makes the
		// progress text visible again.
		holder.progressText.setVisibility(View.GONE);
		
		holder.actionButton.setOnTouchListener(SYYApp.touchButtonStyle);

        GameItem bean=new GameItem(getDownloadBean(position));
		if (bean != null) {
			// Both views are tagged with the icon URL, the button with a "button" prefix so the
			// two tags differ.
			holder.progressText.setTag(bean.iconUrl);
			holder.actionButton.setTag("button"+bean.iconUrl);
			holder.nameText.setText(getDownloadBean(position).getGameName());
			// Bytes are converted to megabytes rounded half-up to two places, e.g. 3,000,000 /
			// 1048576 = 2.8610... shown as 2.86.
			double totalSize= getDownloadBean(position).getTotalSize();
			BigDecimal exactMb = new BigDecimal(totalSize/1048576);
			double size_mb = exactMb.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			holder.ownerText.setText(activity.getString(R.string.game_size, size_mb));
			holder.onlineNumText.setText(activity.getString(R.string.game_version, bean.versionname));
			
			//加载图标，缓存文件名取自图标地址
			if (bean.iconUrl != null && !"".equals(bean.iconUrl)) {
				// The cache file is named after the URL's base name, e.g. a URL ending "abc.png"
				// caches to CACHE_DIR + "abc.timg".
				String iconPath = AppConfig.CACHE_DIR
						+ FilenameUtils.getBaseName(bean.iconUrl)
						+ ".timg";
				holder.iconView.loadImage(bean.iconUrl, new File(iconPath));
			}
			
			// handleFlag records that a label has been chosen. The checks run in priority order
			// (running, installed, downloaded, then plain download), and each later check is
			// skipped once the flag is set.
			boolean handleFlag = false;
			//遍历正在下载队列
			int taskIndex=-1;
			List runningTasks = DownloadManager.getInstance().runningTasks;
			for (int i = 0; i < runningTasks.size(); i++) {
				// Running tasks are matched by softIdentifier, while the downloaded list below is
				// matched by softId.
				if (((DownloadBean) runningTasks.get(i)).getSoftIdentifier().equals(bean.softIdentifier)) {
					taskIndex=i;
					handleFlag = true;
					holder.progressText.setVisibility(View.VISIBLE);
					holder.progressText.setText(""+ ((DownloadBean) runningTasks.get(i)).progress + " %");
					//根据下载状态显示
					String state = ((DownloadBean) runningTasks.get(i)).getState();
					// Downloading and waiting both show 暂停 (pause), paused shows 继续 (continue),
					// and an error shows 下载失败 (download failed).
					if (StatusCodes.STATE_DOWNLOADING.equals(state)) {
						holder.actionButton.setText("暂停");
					} else if (StatusCodes.STATE_PAUSED.equals(state)) {
						holder.actionButton.setText("继续");
					} else if (StatusCodes.STATE_WAITING.equals(state)) {
						holder.actionButton.setText("暂停");
					} else if (StatusCodes.ERROR.equals(state)) {						
						holder.actionButton.setText("下载失败");
					}
					break;
				}
			}
			//遍历已安装列表
			if (!handleFlag) {
				List installedGameList = DownloadRegistry.getInstance().installedGames;
				for (int j = 0; j < installedGameList.size(); j++) {
					GameItem itemBean = (GameItem) installedGameList.get(j);	
					if (itemBean != null && itemBean.softIdentifier.equals(bean.softIdentifier)) {
						// An installed version at least as new opens the game (打开). An older one
						// offers an upgrade (升级): installed versioncode 5 against offered 6 gives
						// 升级.
						if (itemBean.versioncode >= bean.versioncode) {
							holder.actionButton.setText("打开");
							holder.actionButton.setFocusable(false);
						} else {
							holder.actionButton.setText("升级");
						}
						handleFlag = true;
						break;
					}
				}
			}
			//遍历已下载列表
			if (!handleFlag) {
				List downloadedGameList = DownloadManager.getInstance().finishedTasks;
				for (int j = 0; j < downloadedGameList.size(); j++) {
					// softId is null-checked before comparing, so finished records without one are
					// skipped.
					if (((DownloadBean)downloadedGameList.get(j)).getSoftId() != null&&((DownloadBean)downloadedGameList.get(j)).getSoftId().equals(bean.softId)) {
						holder.actionButton.setText("安装");
						handleFlag = true;						
						// The finished record's saved path is copied onto the item so the install
						// (安装) action can find the file.
						bean.saveDir=((DownloadBean)downloadedGameList.get(j)).getSaveDir();
						break;
					}
				}
			}
			if (!handleFlag) {
				// None of the lists knew this game, so the button offers a fresh download (下载).
				holder.actionButton.setText("下载");
			}
		
			holder.actionButton.setOnClickListener(new ActionClickListener(
					holder.progressText, holder.actionButton, bean, taskIndex, activity));
			
			ArrayList<GameItem> installedGameBeans = DownloadRegistry
					.getInstance().installedGames;
			for (int j = 0; j < installedGameBeans.size(); j++) {			
			}
		}
		return convertView;
	}
}
