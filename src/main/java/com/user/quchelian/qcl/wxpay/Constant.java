/*
 * Holds a separate copy of the app ID string for the wxpay package.
 */
package com.user.quchelian.qcl.wxpay;

public class Constant {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID"; //APPID
}
