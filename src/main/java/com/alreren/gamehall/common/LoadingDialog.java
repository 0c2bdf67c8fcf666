/*
 * Borderless dialog with a transparent background that shows the loading layout, its text hidden
 * until a message is set. The two-argument constructor sets and shows the message at once. The
 * dialog can be cancelled, and onPreDraw always lets drawing go ahead.
 */
package com.alreren.gamehall.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import com.alreren.gamehall.lanuch.R;

public class LoadingDialog extends Dialog implements ViewTreeObserver.OnPreDrawListener {
	private TextView messageView;
	private View view;

	public LoadingDialog(Context context) {
		super(context, android.R.style.Theme_Light_Panel);
		// requestFeature has to be called before setContentView, or the window rejects it.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		view = getLayoutInflater().inflate(R.layout.loading, null);
		messageView = view.findViewById(R.id.loading_text);
		setContentView(view);
		this.setCancelable(true);
		messageView.getPaint().setFakeBoldText(true);
		messageView.setVisibility(View.GONE);
	}

	public LoadingDialog(Context context, String message) {
		this(context);
		setMessage(message);
	}

	public LoadingDialog setMessage(String message) {
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
		return this;
	}

	public void cancel() {
		super.cancel();
	}

	public void dismiss() {
		super.dismiss();
	}

	public boolean onPreDraw() {
		return true;
	}
}
