/*
 * Listens for JPush broadcasts. Only for the custom-message action does it read the message text
 * and post an EtBean("WD_XX") event on the default EventBus; other actions get only the log line.
 */
package com.user.quchelian.qcl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras can return null; the bundle call below then throws, and the catch only logs
        // it.
        Bundle bundle = intent.getExtras();
        LogUtils.i("自定义消息异常");
        try {
            if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);

                //处理自定义消息
                dealJPushData(context,message);
                return;
            }
        }catch (Exception e){
            LogUtils.i("自定义消息异常");
        }
    }

    private void dealJPushData(Context context, String message) {
        // A custom message tells of a new message: refresh the unread count as XiaoXiActivity does.
        EventBus.getDefault().post(new EtBean("WD_XX"));
    }

}
