/*
 * Runnable that opens GameDetailActivity for one game. It passes softId under the "soft_id" extra
 * and starts the page through the activity held by the given ActiveLaunchTask.
 */
package com.alreren.gamehall.lanuch;

import android.content.Intent;

class GameDetailLaunchTask implements Runnable {

	final ActiveLaunchTask launchTask;

	private final String softId;

	GameDetailLaunchTask(ActiveLaunchTask launchTask, String softId) {
		this.launchTask = launchTask;
		this.softId = softId;
	}

	@Override
	public void run() {
		Intent intent = new Intent(launchTask.activity, GameDetailActivity.class);
		intent.putExtra("soft_id", softId);
		launchTask.activity.startActivity(intent);
	}

}
