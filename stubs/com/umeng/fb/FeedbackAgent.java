package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the feedback SDK: it opens a screen that sends nothing. */
public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
