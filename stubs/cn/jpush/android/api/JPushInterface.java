// Stand-in for the JPush push service (no push server here): alias calls report back at once, error code 0.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** The alias this device is bound to (null when none). */
    private static String alias;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        report(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        report(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        report(context, sequence);
    }

    /** This stand-in never posts a notification, so there is none to clear. */
    public static void clearAllNotifications(Context context) {
    }

    /**
     * Delivers the operation result the way the service does: a broadcast to the app's own
     * receiver registered for RECEIVE_MESSAGE (a JPushMessageReceiver), which reads these extras.
     */
    private static void report(Context context, int sequence) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        intent.addCategory(context.getPackageName());
        intent.putExtra("cn.jpush.android.SEQUENCE", sequence);
        intent.putExtra("cn.jpush.android.ALIAS", alias);
        intent.putExtra("cn.jpush.android.ERROR_CODE", 0);
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
