/*
 * Stores the Application statically so static getters can read saved preferences through SPUtils
 * without a Context.
 */
package com.user.quchelian.qcl.base;

import android.app.Application;

import com.user.quchelian.qcl.utils.SPUtils;

public class MyApp extends Application {

    public static MyApp myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so the getters work only after onCreate.
        myApplication = this;
    }

    /**
     * 登录后保存的token，未登录时为""
     */
    public static String getToken() {
        return (String) SPUtils.get(myApplication, "sp_token", "");
    }

    /**
     * 最近一次定位的位置（区+街道）
     */
    public static String getWeizhi() {
        return (String) SPUtils.get(myApplication, "sp_weizhi", "");
    }
}
