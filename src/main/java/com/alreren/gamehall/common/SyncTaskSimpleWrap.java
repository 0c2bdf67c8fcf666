/*
 * Runs a BaseCallback as an AsyncTask. Before it starts, a LoadingDialog is shown if loadingMessage is
 * set. doInBackground runs off the UI thread, and any exception is logged and swallowed. On the UI
 * thread afterwards, the dialog is dismissed and cleared and onFinished is called.
 */
package com.alreren.gamehall.common;

import android.content.Context;
import android.os.AsyncTask;

import com.alreren.gamehall.util.LogUtil;

import java.util.Arrays;

public final class SyncTaskSimpleWrap extends AsyncTask<Void, Void, Void> {
	
	private Context context;
	
	private BaseCallback task;
	

	public SyncTaskSimpleWrap(Context context, BaseCallback task) {
		super();
		this.context = context;
		this.task = task;
	}

	protected Void runTask(Void unused) {
		try {
			task.doInBackground();
		} catch (Exception e) {
			LogUtil.error(Arrays.toString(e.getStackTrace()));
		}
		return null;
	}

	protected void onFinish(Void unused) {
		if(task.loadingDialog!=null){
			task.loadingDialog.dismiss();
			task.loadingDialog = null;
		}
		task.onFinished();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return runTask(null);
	}

	@Override
	protected void onPostExecute(Void result) {
		onFinish(null);
	}
	
	@Override
	protected void onPreExecute() {
		// An empty loadingMessage gives a dialog with no text, a non-empty one is shown as the message,
		// and null shows no dialog.
		if (task.loadingMessage != null && task.loadingMessage.length() == 0) {
			task.loadingDialog = new LoadingDialog(context);
			task.loadingDialog.show();
		} else if (task.loadingMessage != null && task.loadingMessage.length() > 0) {
			task.loadingDialog = new LoadingDialog(context, task.loadingMessage);
			task.loadingDialog.show();
		}
	}
}
