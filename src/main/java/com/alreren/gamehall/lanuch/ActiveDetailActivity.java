/*
 * Shows the text of the bundled asset active_detail.txt in a text view, with a back button handled
 * by ActiveDetailBackClickListener.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

public class ActiveDetailActivity extends Activity {

	TextView contentText;
	Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.active_detail);

		contentText = (TextView)this.findViewById(R.id.content_text);
		backButton = (Button)this.findViewById(R.id.back_btn);

		String content = "";
		// If opening or reading the asset throws IOException, content stays empty and the text
		// view is set to empty text. IOUtils.toString with only a stream decodes using the
		// platform default charset.
		try (InputStream in = getAssets().open("active_detail.txt")) {
			content = IOUtils.toString(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		contentText.setText(content);

		backButton.setOnClickListener(new ActiveDetailBackClickListener(this));
	}

}
