package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's platform type, a service that can't be had here: the type only.
 */
public enum SHARE_MEDIA {
}
