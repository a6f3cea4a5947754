package com.umeng.socialize.common;

/** Stand-in for the share SDK's constants. */
public class SocializeConstants {
	public static String APPKEY;
}
