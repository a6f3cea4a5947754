package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine: messages to game objects go to the log, tag Unity. */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// This is only logged here, whereas Unity would call that method on that game object.
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
