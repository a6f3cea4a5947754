package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

/** Stand-in for the share SDK's service: it keeps what is shared and shows the panel. */
public class UMSocialService {
	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void setShareImage(UMImage image) {
		getConfig().setShareImage(image);
	}

	public void setShareMedia(BaseShareContent content) {
		getConfig().setShareMedia(content);
	}

	public void openShare(Activity activity, boolean forceLogin) {
		SocializeConfig config = getConfig();
		List<SHARE_MEDIA> platforms = config.getPlatforms();
		new AlertDialog.Builder(activity).setItems(platforms.stream().map(SHARE_MEDIA::name).toArray(String[]::new),
				(dialog, which) -> config.share(activity, platforms.get(which))).show();
	}
}
