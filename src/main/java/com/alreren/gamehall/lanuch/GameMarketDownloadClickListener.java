/*
 * Starts a market download from the game detail screen. Only a listener whose title equals the
 * down_market string acts. It builds a GameItem from the loaded detail, starts the download and
 * relabels the button. It then replaces itself with a listener titled down_market_ing, which
 * ignores later taps.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.http.MiscApi;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.DownloadUtil;

class GameMarketDownloadClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    private String title;

    public GameMarketDownloadClickListener(GameDetailActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        if (activity.getString(R.string.down_market).equals(title)) {
            GameItem item = new GameItem();
            item.softId = activity.softId;
            item.downUrl = activity.gameItemDetail.getApkfile();
            item.softIdentifier = activity.gameItemDetail.getPackagename();
            item.iconUrl = activity.gameItemDetail.getIcon();
            item.gameName = activity.gameItemDetail.getSoftname();
            item.versionname = activity.gameItemDetail.getVersionname();
            //匹配1kb=1024b
            item.fileSize = (long) (Double.parseDouble(activity.gameItemDetail.getFilesize()) * 1024 * 1024);
            DownloadUtil.startDownload(item, activity);
            activity.downButton.setText(R.string.down_market_ing);
            activity.downButton.setOnClickListener(new GameMarketDownloadClickListener(activity, activity.getString(R.string.down_market_ing)));
            if (activity.isAdvertisement) {
                //若为广告商品点击下载，则需要记录点击情况
                MiscApi.reportAdClick(item.softId, "1");
                // Clearing the flag keeps later download starts on this activity from reporting
                // the ad click again.
                activity.isAdvertisement = false;
            }
        }
    }
}
