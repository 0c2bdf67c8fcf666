/*
 * Click handler that, on any click, starts ActiveDetailActivity from the given ActiveActivity with
 * a plain intent carrying no extras.
 */
package com.alreren.gamehall.lanuch;

import android.content.Intent;
import android.view.View;

/**
 * 打开活动详情页的点击监听器
 */
class ActiveClickListener implements View.OnClickListener {

	final ActiveActivity activity;

	ActiveClickListener(ActiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActiveDetailActivity.class);
		activity.startActivity(intent);
	}

}
