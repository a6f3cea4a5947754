package com.umeng.socialize.bean;

/** Stand-in for the share SDK's platforms. */
public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, RENREN, DOUBAN, SINA, TENCENT
}
