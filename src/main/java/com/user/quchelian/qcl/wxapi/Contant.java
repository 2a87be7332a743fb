/*
 * Holds the app ID as a compile-time constant, which Java inlines into any class that reads it.
 */
package com.user.quchelian.qcl.wxapi;

public class Contant {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; //APPID
}
