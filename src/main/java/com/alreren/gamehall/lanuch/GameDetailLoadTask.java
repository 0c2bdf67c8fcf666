/*
 * Loads and displays a game's detail page. doInBackground fetches the GameDetail for
 * activity.softId and stores its item and recommendation list on the activity. onFinished fills in
 * the header, size, download count and description, and builds the screenshot gallery and the
 * recommended-games strip. It then refreshes the download button and hides the loading view.
 * Gallery and recommendation listeners keep a reference to this task to reach the activity.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.detail.GameDetailGalleryAdapter;
import com.alreren.gamehall.detail.RefGameGalleryAdapter;
import com.alreren.gamehall.entity.GameDetail;
import com.alreren.gamehall.http.ApiUrls;
import com.alreren.gamehall.http.GameHallApi;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;

class GameDetailLoadTask extends BaseCallback {

    final GameDetailActivity activity;

    GameDetailLoadTask(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // If either field is still null, nothing is shown and the loading view stays visible.
        if (activity.gameItemDetail == null || activity.refGames == null) {
            return;
        }
        // The icon cache file is named from the URL's last segment without its extension, if it
        // has one, so ".../img/abc.png" is cached as CACHE_DIR + "abc.timg".
        activity.gameIcon.loadImage(ApiUrls.resolveUrl(activity.gameItemDetail.getIcon()),
                new File(AppConfig.CACHE_DIR + FilenameUtils.getBaseName(activity.gameItemDetail.getIcon()) + AppConfig.CACHE_FILE_SUFFIX));
        activity.gameName.setText(activity.gameItemDetail.getSoftname());
        activity.topTitle.setText(activity.gameItemDetail.getSoftname());
        activity.gameSize.setText(activity.getString(R.string.game_size, activity.gameItemDetail.getFilesize()));
        activity.gameGrade.setText(activity.getString(R.string.down_times, activity.gameItemDetail.getDownloads()));
        activity.expendButtonLayout.setVisibility(View.VISIBLE);
        activity.detailText.setText(activity.gameItemDetail.getMessage().trim());
        ArrayList imageUrls = new ArrayList();

        // Only non-null screenshot URLs are kept, in order 1 to 6, so the gallery holds zero to
        // six images.
        if (activity.gameItemDetail.getImg1() != null) {
            imageUrls.add(activity.gameItemDetail.getImg1());
        }
        if (activity.gameItemDetail.getImg2() != null) {
            imageUrls.add(activity.gameItemDetail.getImg2());
        }
        if (activity.gameItemDetail.getImg3() != null) {
            imageUrls.add(activity.gameItemDetail.getImg3());
        }
        if (activity.gameItemDetail.getImg4() != null) {
            imageUrls.add(activity.gameItemDetail.getImg4());
        }
        if (activity.gameItemDetail.getImg5() != null) {
            imageUrls.add(activity.gameItemDetail.getImg5());
        }
        if (activity.gameItemDetail.getImg6() != null) {
            imageUrls.add(activity.gameItemDetail.getImg6());
        }

        activity.imgGallery.setAdapter(new GameDetailGalleryAdapter(activity, imageUrls));
        activity.imgGallery.setOnItemClickListener(new GalleryItemClickListener(this, imageUrls));
        activity.imgRefList.setAdapter(new RefGameGalleryAdapter(activity, activity.refGames));
        activity.imgRefList.setOnItemClickListener(new RecommendItemClickListener(this));
        activity.updateDownloadButton();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void doInBackground() {
        GameDetail gameDetail = GameHallApi.loadGameDetail(activity.softId);
        activity.gameItemDetail = gameDetail.getItem();
        activity.refGames = gameDetail.getTuijian();
    }
}
