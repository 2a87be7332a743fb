/*
 * Sends JPush alias set, delete and get requests through one shared instance, tagging each with a
 * sequence number and caching the request under it so the asynchronous result can be matched back.
 * Results arrive through onAliasOperatorResult. A success drops the cached entry. A failure with
 * one of two listed error codes, while the network is connected, is posted to a handler that
 * resends it after one minute under a new number. The application context stored by init is what
 * the network check and the delayed resend use.
 */
package com.user.quchelian.qcl.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.utils.LogUtils;

import java.util.HashMap;

public class AliasOperatorHelper {
    private static AliasOperatorHelper mInstance;
    private Context context;

    public static final int ACTION_SET = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_GET = 5;

    /**
     * setAlias and deleteAlias send with the current value without advancing it, and only the
     * delayed resend increments it. So two requests sent before any retry are cached under the
     * same key, and the later one replaces the earlier.
     */
    public static int sequence = 1;

    public static final int DELAY_SEND_ACTION = 1;
    /**
     * Pending requests keyed by sequence number; an entry stays until a success result removes it.
     */
    private HashMap<Integer, TagAliasBean> aliasActionCache = new HashMap<>();
    /**
     * Built without a Looper argument, so it runs on the looper of the thread that first creates
     * the instance. The resend is skipped if no context has been stored.
     */
    private Handler delaySendHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELAY_SEND_ACTION:
                    if (msg.obj != null && msg.obj instanceof TagAliasBean) {
                        // The counter is advanced before caching, so the resent request and its
                        // result share a fresh number. For example, with the counter at 1 the
                        // resend goes out as 2.
                        sequence++;
                        TagAliasBean tagAliasBean = (TagAliasBean) msg.obj;
                        aliasActionCache.put(sequence, tagAliasBean);
                        if (null != context) {
                            handleAction(context, sequence, tagAliasBean);
                        }
                    }
                    break;
            }
        }
    };

    public static void setAlias(String Alias) {
        AliasOperatorHelper.TagAliasBean alias = new AliasOperatorHelper.TagAliasBean();
        alias.action = AliasOperatorHelper.ACTION_SET;
        alias.alias = Alias;
        AliasOperatorHelper.getInstance().handleAction(MyApp.myApplication, sequence, alias);
    }

    /**
     * Besides asking JPush to drop the alias, this clears JPush notifications and cancels every
     * notification the app is showing.
     */
    public static void deleteAlias() {
        AliasOperatorHelper.TagAliasBean alias = new AliasOperatorHelper.TagAliasBean();
        alias.action = AliasOperatorHelper.ACTION_DELETE;
        AliasOperatorHelper.getInstance().handleAction(MyApp.myApplication, sequence, alias);
        JPushInterface.clearAllNotifications(MyApp.myApplication);
        NotificationManager notificationManager = (NotificationManager) MyApp.myApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    private AliasOperatorHelper() {
    }

    public static AliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (AliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new AliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the application context rather than the given one, so the long-lived singleton holds
     * no activity. A null argument leaves the stored context unchanged.
     */
    public void init(Context context) {
        if (context != null) {
            if (null != context) {
                this.context = context.getApplicationContext();
            }
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;

        @Override
        public String toString() {
            return "TagAliasBean{" +
                    "action=" + action +
                    ", alias='" + alias + '\'' +
                    '}';
        }
    }

    public TagAliasBean get(int sequence){
        return aliasActionCache.get(sequence);
    }

    public TagAliasBean remove(int sequence){
        return aliasActionCache.remove(sequence);
    }

    public void put(int sequence, TagAliasBean aliasBean){
        aliasActionCache.put(sequence, aliasBean);
    }

    /**
     * The request is cached before JPush is called, so the result callback can find it. A null
     * bean returns before caching, and an unknown action is cached but not sent. The JPush call
     * uses the passed context.
     */
    public void handleAction( Context context, int sequence, TagAliasBean aliasBean){
        init(context);

        if(aliasBean == null){
            return;
        }
        put(sequence, aliasBean);
        switch (aliasBean.action) {
            case ACTION_SET: {
                LogUtils.i("设置别名");
                JPushInterface.setAlias(context, sequence, aliasBean.alias);
            }
            break;
            case ACTION_DELETE: {
                JPushInterface.deleteAlias(context, sequence);
                LogUtils.i("删除别名");
            }
            break;
            case ACTION_GET: {
                JPushInterface.getAlias(context, sequence);
            }
            break;
            default:
                LogUtils.i("unsupport alias action type");
                return;
        }
    }

    /**
     * Returns true only when connected, the code is one of the two listed and there is a bean to
     * resend. The resend is queued 60,000 ms later, and the original cache entry is kept.
     */
    private boolean RetryActionIfNeeded(int errorCode, TagAliasBean aliasBean) {
        if (!ExampleUtil.isConnected(context)) {
            LogUtils.i("没有网路");
            return false;
        }
        if (errorCode == 6002 || errorCode == 6014) {
            LogUtils.i("操作失败，需要重试");
            if(aliasBean != null) {
                Message message = new Message();
                message.what = DELAY_SEND_ACTION;
                message.obj = aliasBean;
                delaySendHandler.sendMessageDelayed(message, 1000 * 60);
                return true;
            }
        }
        return false;
    }

public void onAliasOperatorResult(Context context ,JPushMessage jPushMessage){
    LogUtils.i("别名结果");
    int sequence = jPushMessage.getSequence();
    LogUtils.i("onAliasOperatorResult, " + "标识:" + sequence + ",别名:" + jPushMessage.getAlias());
    init(context);
    // Results whose number was never cached, or was already removed by a success, are ignored.
    AliasOperatorHelper.TagAliasBean tagAliasBean = aliasActionCache.get(sequence);
    if(tagAliasBean == null){
        LogUtils.i("获取缓存记录失败");
        return;
    }
    if(jPushMessage.getErrorCode() == 0){
        LogUtils.i("操作别名成功" + "  标识:" + sequence);
        remove(sequence);
    }else{
        // On failure the entry stays cached whether or not a retry is queued.
        if(!RetryActionIfNeeded(jPushMessage.getErrorCode(),tagAliasBean)){
            LogUtils.i("操作别名失败");
        }else{
            LogUtils.i("重试操作别名");
        }
    }
}
}
