/*
 * Full-screen image gallery fed through the static galleryImages list, which is filled before this
 * activity starts and cleared in onDestroy. The adapter's mode follows the screen orientation: it
 * is set at creation and again on each configuration change.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;

import com.alreren.gamehall.detail.GameDetailImageGalleryAdapter;

import java.util.ArrayList;

public class GameDetailGalleryActivity extends Activity {

	private Gallery gallery;
	/**
	 * Static handoff that is read only in onCreate. It must be set before this activity is created
	 * and is null again after the activity is destroyed.
	 */
	public static ArrayList galleryImages;
	private GameDetailImageGalleryAdapter adapter;

	private Button backButton;

	/**
	 * Reads the orientation from the current resources, not from newConfig. Landscape gives mode 1, while
	 * portrait and any other value give mode 0. notifyDataSetChanged then makes the gallery redraw
	 * its items in the new mode.
	 */
	private void updateOrientation(Configuration newConfig) {
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横向显示
			adapter.setMode(1);
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 纵向显示
			adapter.setMode(0);
		} else {
			adapter.setMode(0);
		}
		
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		updateOrientation(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_gallery);
		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		gallery = (Gallery) findViewById(R.id.gallery);
		// The adapter must exist before updateOrientation is called below.
		adapter = new GameDetailImageGalleryAdapter(this,galleryImages);
		gallery.setAdapter(adapter);
		
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new GalleryBackClickListener(this));
		
		updateOrientation(getResources().getConfiguration());

		gallery.setOnItemClickListener(new GalleryItemBackClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Drops the static reference so the image list is not kept after the screen closes.
		galleryImages = null;
	}

}
