package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the carrier's billing SDK: billing always answers unpaid. */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		// Nothing to set up here.
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String payCode, String cpParam, IPayCallback callback) {
		// Answers code 2 at once, whereas the real SDK first runs its purchase flow.
		callback.onResult(2, payCode, null);
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("Leave", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Stay", (dialog, which) -> callback.onCancelExit()).show();
	}
}
