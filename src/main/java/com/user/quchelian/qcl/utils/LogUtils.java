/*
 * Passes messages to android.util.Log at the verbose, debug, info and error levels, but only while
 * isDebug is true. Every method is static, and the constructor throws if the class is
 * instantiated.
 */
package com.user.quchelian.qcl.utils;

import android.util.Log;

public class LogUtils {

    public LogUtils() {
        /*
         * 不能被实例化
		 */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String TAG = "mLog";
    /**
     * No method here changes this flag, so logging stays on unless the initial value is edited.
     */
    private static boolean isDebug = true;// 是否需要打印日志

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);

    }

    /**
     * These overloads use a tag given by the caller instead of the shared TAG.
     */
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }
    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

}
