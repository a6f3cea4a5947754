package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/** Stand-in feedback screen: one text field, sent nowhere. */
public class FeedbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(new EditText(this));
	}
}
