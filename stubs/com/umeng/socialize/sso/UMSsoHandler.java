package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

/** Stand-in for the share SDK's sign-in handler; platforms' sign-in is not rebuilt. */
public class UMSsoHandler {
	protected SHARE_MEDIA platform;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().addHandler(this);
	}

	public SHARE_MEDIA getPlatform() {
		return platform;
	}

	public int getRequestCode() {
		return 5650 + platform.ordinal();
	}

	public void authorize(Activity activity) {
		activity.startActivityForResult(new Intent("umeng.SIGN_IN").putExtra("platform", platform.name()), getRequestCode());
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		SocializeConfig.getSocializeConfig().post(platform, resultCode == Activity.RESULT_OK);
	}
}
