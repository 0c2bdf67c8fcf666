/*
 * Game detail screen. onCreate shows a loading view, reads the game id from the intent and starts
 * GameDetailLoadTask with this activity. updateDownloadButton sets the download button's label and
 * listener from the game's state in the download manager and registry, and onResume repeats this
 * once the detail is loaded. The back and expand/collapse listeners are created with this
 * activity.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.entity.GameItemDetail;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.widget.HorizontialListView;
import com.alreren.gamehall.widget.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends Activity {

	TextView topTitle, detailText, textDownUp;
	HorizontialListView imgGallery, imgRefList;
	TextView gameName, gameSize, gameGrade;
	WebImageView gameIcon;
	Button downButton;
	private Button backButton;
	ImageView expendImage;
	RelativeLayout loadingView;

	/**
	 * Raw list whose element type is not fixed here.
	 */
	ArrayList refGames;

	boolean expanded = true;

	boolean isAdvertisement = false;

	/**
	 * Set from the "soft_id" intent extra; it is null if the caller did not supply it.
	 */
	String softId;

	/**
	 * Stays null until the detail is loaded; onResume checks it before updating the button.
	 */
	GameItemDetail gameItemDetail;

	RelativeLayout expendButtonLayout;

	/**
	 * Runs GameDetailLoadTask through AsyncTaskRunner, so softId must already have been read from
	 * the intent.
	 */
	final void loadDetail() {
		AsyncTaskRunner.startTask(this, null, new GameDetailLoadTask(this));
	}

	private void initViews() {
		gameIcon = (WebImageView) this.findViewById(R.id.game_icon);
		gameName = (TextView) this.findViewById(R.id.game_name);
		gameSize = (TextView) this.findViewById(R.id.game_size);
		gameGrade = (TextView) this.findViewById(R.id.game_grade);
		downButton = (Button) this.findViewById(R.id.down);
		backButton = (Button) this.findViewById(R.id.back);
		topTitle = (TextView) this.findViewById(R.id.top_title);
		detailText = (TextView) this.findViewById(R.id.detail_text);
		expendImage = (ImageView) this.findViewById(R.id.expend_img);
		expendButtonLayout = (RelativeLayout) this
				.findViewById(R.id.expend_button_lay);
		textDownUp = (TextView) this.findViewById(R.id.text_down_up);
		imgGallery = (HorizontialListView) this.findViewById(R.id.img_gallery);
		imgRefList = (HorizontialListView) this.findViewById(R.id.img_ref_list);

		loadingView = (RelativeLayout) this.findViewById(R.id.loading);

		// The loading view starts out visible here.
		loadingView.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(new GameDetailBackClickListener(this));

		// One listener instance handles taps on both the description text and the expand button
		// area.
		final GameDetailExpandClickListener expandListener = new GameDetailExpandClickListener(
				this);
		detailText.setOnClickListener(expandListener);
		expendButtonLayout.setOnClickListener(expandListener);
	}

	private void readIntent() {
		Intent intent = this.getIntent();
		softId = intent.getStringExtra("soft_id");
		// A missing "f_adv" extra defaults to false.
		isAdvertisement = intent.getBooleanExtra("f_adv", false);
	}

	/**
	 * Chooses exactly one label by checking, in priority order, running downloads, then installed
	 * games, then finished downloads, and otherwise the plain download label. The first list with
	 * a match wins and later lists are skipped. gameItemDetail must be non-null.
	 */
	final void updateDownloadButton() {
		boolean matched = false;

		List running = DownloadManager.getInstance().runningTasks;
		for (int i = 0; i < running.size(); i++) {
			// A match is either an equal identifier or the identifier plus the suffix "alreren".
			// For example, identifier "com.a.game" matches package name "com.a.gamealreren"; the
			// reverse case does not match.
			if (((DownloadBean) running.get(i)).getSoftIdentifier().equals(
			        gameItemDetail.getPackagename())
			        || (((DownloadBean) running.get(i)).getSoftIdentifier() + "alreren")
			                .equals(gameItemDetail.getPackagename())) {
				downButton.setText(R.string.down_market_ing);
				downButton.setOnClickListener(new GameMarketDownloadClickListener(
				        this, this.getString(R.string.down_market_ing)));
				matched = true;
				break;
			}
		}

		// Checked only when no running download matched this game.
		if (!matched) {
			List installed = DownloadRegistry.getInstance().installedGames;
			for (int i = 0; i < installed.size(); i++) {
				if (((GameItem) installed.get(i)).softIdentifier
				        .equals(gameItemDetail.getPackagename())
				        || (((GameItem) installed.get(i)).softIdentifier + "alreren")
				                .equals(gameItemDetail.getPackagename())) {
					downButton.setText(R.string.down_market_installed);
					downButton.setOnClickListener(new GameMarketDownloadClickListener(
					        this, this
					                .getString(R.string.down_market_installed)));
					matched = true;
					break;
				}
			}
		}

		// A finished download counts only if the game is neither downloading nor installed.
		if (!matched) {
			List finished = DownloadManager.getInstance().finishedTasks;
			for (int i = 0; i < finished.size(); i++) {
				if (((DownloadBean) finished.get(i)).getSoftIdentifier().equals(
				        gameItemDetail.getPackagename())
				        || (((DownloadBean) finished.get(i)).getSoftIdentifier() + "alreren")
				                .equals(gameItemDetail.getPackagename())) {
					downButton.setText(R.string.down_market_ed);
					downButton.setOnClickListener(new GameMarketDownloadClickListener(
					        this, this.getString(R.string.down_market_ed)));
					matched = true;
					break;
				}
			}
		}

		// No list matched, so the button gets the plain download label.
		if (!matched) {
			downButton.setText(R.string.down_market);
			downButton.setOnClickListener(new GameMarketDownloadClickListener(
			        this, this.getString(R.string.down_market)));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_detail);

		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		initViews();
		// initViews runs first so the loading view is visible during the load, and readIntent runs
		// before loadDetail so softId is set when the task starts.
		readIntent();

		loadDetail();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// On the first resume after onCreate the asynchronous load has usually not finished, so
		// nothing happens. Later resumes refresh the label after download or install changes made
		// elsewhere.
		if (gameItemDetail != null) {
			updateDownloadButton();
		}
	}
}
