// Stand-in for JPush's result receiver: turns the JPush stand-in's RECEIVE_MESSAGE broadcast into onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) {
            return;
        }
        // Extra names as JPushInterface (stand-in) writes them.
        onAliasOperatorResult(context, new JPushMessage(
                intent.getIntExtra("cn.jpush.android.SEQUENCE", 0),
                intent.getStringExtra("cn.jpush.android.ALIAS"),
                intent.getIntExtra("cn.jpush.android.ERROR_CODE", 0)));
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
