package com.umeng.socialize.bean;

/** Stand-in for the share SDK's entity, handed to listeners. */
public class SocializeEntity {
}
