package com.umeng.socialize.bean;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for the share SDK's config, one per app; posts go to the log. */
public class SocializeConfig {
	private static SocializeConfig config;
	private static Application app;

	private final List<SHARE_MEDIA> order = new ArrayList<>(Arrays.asList(SHARE_MEDIA.values()));
	private final List<SHARE_MEDIA> removed = new ArrayList<>();
	private final Map<SHARE_MEDIA, UMSsoHandler> handlers = new EnumMap<>(SHARE_MEDIA.class);
	private final Map<SHARE_MEDIA, BaseShareContent> media = new EnumMap<>(SHARE_MEDIA.class);
	private final List<SnsPostListener> listeners = new ArrayList<>();
	private UMImage image;

	/** A new Application, as each test run has, gets a new config. */
	public static synchronized SocializeConfig getSocializeConfig() {
		if (app != ActivityThread.currentApplication()) {
			app = ActivityThread.currentApplication();
			config = new SocializeConfig();
		}
		return config;
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
		order.removeAll(Arrays.asList(platforms));
		order.addAll(0, Arrays.asList(platforms));
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
		removed.addAll(Arrays.asList(platforms));
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return handlers.values().stream().filter(h -> h.getRequestCode() == requestCode).findFirst().orElse(null);
	}

	public void addHandler(UMSsoHandler handler) {
		handlers.put(handler.getPlatform(), handler);
	}

	public void setShareMedia(BaseShareContent content) {
		media.put(content.getTargetPlatform(), content);
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	public List<SHARE_MEDIA> getPlatforms() {
		List<SHARE_MEDIA> platforms = new ArrayList<>(order);
		platforms.removeAll(removed);
		return platforms;
	}

	public void share(Activity activity, SHARE_MEDIA platform) {
		listeners.forEach(SnsPostListener::onStart);
		if (handlers.containsKey(platform)) {
			handlers.get(platform).authorize(activity);
		} else {
			post(platform, false);
		}
	}

	public void post(SHARE_MEDIA platform, boolean signedIn) {
		if (signedIn) {
			BaseShareContent content = media.get(platform);
			UMImage shown = content.getShareImage() != null ? content.getShareImage() : image;
			Log.i("UMSocial", "post to " + platform + ": " + content + ", image " + shown);
		}
		listeners.forEach(listener -> listener.onComplete(platform, signedIn ? 200 : 40000, new SocializeEntity()));
	}
}
