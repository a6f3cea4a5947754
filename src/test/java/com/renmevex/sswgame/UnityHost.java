/*
 * Runs the app once with no assertions and prints what a maintainer would inspect: the log,
 * streamed to standard output, then the latest toast, the share panel's items, the feedback screen
 * that was started and the exit dialog's message. The pay code and the share text and title come
 * from the system properties payCode, shareText and shareTitle.
 */
package com.renmevex.sswgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Plays the Unity engine's part: starts the app and calls it as the game's scripts would. */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void run() {
		// This is set before setup, so messages sent while the activity starts are printed too.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.purchases(System.getProperty("payCode", "30000888"));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		activity.openShare(System.getProperty("shareText", ""), System.getProperty("shareTitle", ""));
		System.out.println("dialog: " + Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
		activity.showFeedback();
		System.out.println("screen: " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
