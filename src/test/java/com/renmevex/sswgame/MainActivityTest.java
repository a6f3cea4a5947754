/*
 * Drives MainActivity under Robolectric against the stub SDKs and checks what it reports: messages
 * to Unity (the UnityPlayer stub writes these to the log), toasts, dialogs and the screens it
 * starts. JUnit makes a new test object for each test, so every test starts from a freshly set up
 * activity. Sharing is driven by clicking a panel item and then returning a result for the sign-in
 * activity that the stub handler started.
 */
package com.renmevex.sswgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.umeng.fb.FeedbackActivity;
import com.valderix.seventeen.CmgameApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	/**
	 * This is a substring match over every log line so far. "EasySDK.PayFailed(3)" does not match
	 * "EasySDK.PayFailed(30000888)", because in the second a 0 follows the 3, not a bracket.
	 */
	private static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
	}

	private static String panel() {
		return Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
	}

	/**
	 * The index counts within the panel as shown, so 3 is WEIXIN_CIRCLE in the four-item panel.
	 * The result goes back under the request code of the intent that was started, with no data.
	 */
	private void pickAndSignIn(int item, int resultCode) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, null);
	}

	@Test
	public void startTellsTheGameWhetherMusicPlays() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertTrue(logged("EasySDK.setMusic(true)"));
	}

	@Test
	public void purchasesReportEachResult() {
		// The billing stub always answers code 2 at once, so this call reaches the failure path.
		// Codes 1 and 3 are then fed to the callback directly. Code 3 still logs PayFailed, but
		// its toast says cancelled rather than failed.
		activity.purchases("30000888");
		assertTrue(logged("EasySDK.PayFailed(30000888)"));
		assertEquals("购买道具：[30000888] 失败！", ShadowToast.getTextOfLatestToast());
		activity.payCallback.onResult(1, "1", null);
		assertTrue(logged("EasySDK.PaySuccess(1)"));
		assertEquals("购买道具：[1] 成功！", ShadowToast.getTextOfLatestToast());
		activity.payCallback.onResult(3, "3", null);
		assertTrue(logged("EasySDK.PayFailed(3)"));
		assertEquals("购买道具：[3] 取消！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancellingExitKeepsTheGame() {
		activity.exitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// This runs the work the click queued, so the toast exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void sharingPostsTheNewWordsAndReportsTheResult() {
		activity.openShare("Come play", "New title");
		assertEquals("[QQ, QZONE, WEIXIN, WEIXIN_CIRCLE]", panel());
		pickAndSignIn(3, Activity.RESULT_OK);
		assertTrue(logged("post to WEIXIN_CIRCLE: title New title, text Come play"));
		assertTrue(logged("EasySDK.ShareCallBackSuccess()"));
		pickAndSignIn(3, Activity.RESULT_CANCELED);
		assertTrue(logged("EasySDK.ShareCallBackFailed()"));
	}

	@Test
	public void sharingKeepsOldWordsAndHonoursTheManifest() {
		activity.openShare("Come play", null);
		activity.openShare("", "");
		pickAndSignIn(3, Activity.RESULT_OK);
		// The null title left the default "Share title" in place, and the empty strings replaced
		// neither value.
		assertTrue(logged("post to WEIXIN_CIRCLE: title Share title, text Come play"));

		int sent = ShadowLog.getLogsForTag("Unity").size();
		// Request code 1 can match no handler, because stub handler codes are 5650 plus the
		// platform's ordinal (5653 for WEIXIN_CIRCLE). So the count of Unity lines must stay the
		// same.
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(sent, ShadowLog.getLogsForTag("Unity").size());

		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("UMENG_SHAREQQ", "false");
		// Both activities share one SocializeConfig, because the stub keeps one per Application.
		// Once the flag is false, the expected panel lacks both QQ and QZONE.
		Robolectric.setupActivity(MainActivity.class).openShare("", "");
		assertEquals("[WEIXIN, WEIXIN_CIRCLE]", panel());
	}

	@Test
	public void feedbackOpensItsScreen() {
		activity.showFeedback();
		assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
