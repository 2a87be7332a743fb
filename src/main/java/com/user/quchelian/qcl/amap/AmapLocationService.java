/*
 * Builds and runs an AMap location client from options held in the nested Builder. The Builder's
 * setters fill its fields and return the same Builder. startLocation tears down any client the
 * Builder still holds, makes a fresh one from those fields and starts it. Each client's listener
 * moves results onto the main thread through a shared Handler and hands them to deliver. In
 * one-shot mode, deliver tears the current client down before notifying the caller.
 */
package com.user.quchelian.qcl.amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位
 * Usage: new Builder(context).setIsOnceLocation(true).setLocationMode(Hight_Accuracy)
 * .setLatLongListener(listener), then startLocation(). Every result, failures included, reaches
 * the listener on the main thread; the caller checks getErrorCode() == 0.
 */
public class AmapLocationService {

    /**
     * 高精度定位模式 (AMap's own spelling)
     */
    public static final AMapLocationClientOption.AMapLocationMode Hight_Accuracy =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

    public static class Builder {
        private Context context;
        private boolean isOnceLocation = true;
        private AMapLocationClientOption.AMapLocationMode locationMode = Hight_Accuracy;
        private LatLongCallBackListener latLongListener;
        /**
         * The one client this Builder owns; null before the first start and after stopLocation.
         */
        private AMapLocationClient locationClient;
        /**
         * Bound to the main Looper, so posted deliveries run on the main thread whichever thread
         * built the Builder.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 是否只定位一次; a one-shot client is stopped and destroyed after its first result.
         */
        public Builder setIsOnceLocation(boolean isOnceLocation) {
            this.isOnceLocation = isOnceLocation;
            return this;
        }

        public Builder setLocationMode(AMapLocationClientOption.AMapLocationMode locationMode) {
            this.locationMode = locationMode;
            return this;
        }

        public Builder setLatLongListener(LatLongCallBackListener latLongListener) {
            this.latLongListener = latLongListener;
            return this;
        }

        /**
         * 开始定位. A client still running from an earlier call is stopped first.
         */
        public void startLocation() {
            stopLocation();
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(locationMode);
            // Read at start time, so changing isOnceLocation later does not change this client's
            // mode, though deliver reads the new value for its teardown check.
            option.setOnceLocation(isOnceLocation);
            // Callers read province/city/district/street, so the address is requested too.
            option.setNeedAddress(true);
            locationClient = new AMapLocationClient(context.getApplicationContext());
            locationClient.setLocationOption(option);
            // Captured per client so each result can be matched against whichever client is
            // current when it is delivered.
            final AMapLocationClient client = locationClient;
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(final AMapLocation aMapLocation) {
                    // Null results are dropped; the listener never sees them.
                    if (aMapLocation == null) {
                        return;
                    }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        deliver(client, aMapLocation);
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                deliver(client, aMapLocation);
                            }
                        });
                    }
                }
            });
            locationClient.startLocation();
        }

        private void deliver(AMapLocationClient client, AMapLocation aMapLocation) {
            // A late result from a replaced client must not destroy the newer one. Example: start
            // gives client A; start again destroys A and the field becomes B; a posted result from
            // A then arrives, A != B, so B keeps running while the listener still gets A's result.
            if (isOnceLocation && client == locationClient) {
                stopLocation();
            }
            if (latLongListener != null) {
                latLongListener.onLocationCallBack(aMapLocation);
            }
        }

        private void stopLocation() {
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
                // Cleared so a second call does nothing and a destroyed client is never reused.
                locationClient = null;
            }
        }

        /**
         * 定位结果回调
         */
        public interface LatLongCallBackListener {
            void onLocationCallBack(AMapLocation location);
        }
    }
}
