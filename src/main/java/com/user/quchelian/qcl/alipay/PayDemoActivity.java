package com.user.quchelian.qcl.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 * Not an Activity despite its name: a helper made with the paying screen. payServer hands the
 * order string signed by the server to Alipay's PayTask and reports the outcome to the listener
 * on the main thread.
 * Codes passed to onPayCallBack: 9000 paid; 0 not paid (failed, cancelled, network error, still
 * being processed, or no answer). The two strings are Alipay's memo and result.
 */
public class PayDemoActivity {

    /**
     * 支付宝返回码：9000 订单支付成功
     */
    public static final int PAY_SUCCESS = 9000;
    public static final int PAY_FAIL = 0;

    private final Activity activity;
    private PayCallBackListener payCallBackListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public PayDemoActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPayCallBackListener(PayCallBackListener payCallBackListener) {
        this.payCallBackListener = payCallBackListener;
    }

    /**
     * 调起支付宝支付. PayTask blocks until Alipay answers, so it runs on its own thread.
     *
     * @param orderInfo 服务器返回的已签名订单信息
     */
    public void payServer(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = null;
                try {
                    PayTask alipay = new PayTask(activity);
                    result = alipay.payV2(orderInfo, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String resultStatus = get(result, "resultStatus");
                final String memo = get(result, "memo");
                final String resultInfo = get(result, "result");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 判断resultStatus 为9000则代表支付成功; everything else is reported as 0
                        if (payCallBackListener != null) {
                            int code = TextUtils.equals(resultStatus, "9000") ? PAY_SUCCESS : PAY_FAIL;
                            payCallBackListener.onPayCallBack(code, memo, resultInfo);
                        }
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static String get(Map<String, String> map, String key) {
        if (map == null || map.get(key) == null) {
            return "";
        }
        return map.get(key);
    }

    /**
     * 支付结果回调
     */
    public interface PayCallBackListener {
        void onPayCallBack(int code, String memo, String result);
    }
}
