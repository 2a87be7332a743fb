// Stand-in for AMap's AMapLocationClient (the device's positioning can't run here): the position comes from the system properties qcl.lat / qcl.lng (default 30.2741, 120.1551, Hangzhou), the address parts from the nearest place of the search stand-in's POI file; one fix per startLocation(), on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;

public class AMapLocationClient {
    private static final String LAT_PROPERTY = "qcl.lat";
    private static final String LNG_PROPERTY = "qcl.lng";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The real client keeps locating every interval until stopped, unless onceLocation is set;
     * this stub posts a single fix per call and ignores interval, onceLocation and locationMode.
     */
    public void startLocation() {
        main.post(deliver);
    }

    public void stopLocation() {
        main.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (listener != null) listener.onLocationChanged(currentFix());
    }

    private AMapLocation currentFix() {
        double lat = Double.parseDouble(System.getProperty(LAT_PROPERTY, "30.2741"));
        double lng = Double.parseDouble(System.getProperty(LNG_PROPERTY, "120.1551"));
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setErrorCode(0);
        if (option.isNeedAddress()) {
            PoiData.Place near = PoiData.nearest(lat, lng);
            fix.setCountry("中国");
            fix.setProvince(near.province);
            fix.setCity(near.city);
            fix.setDistrict(near.district);
            fix.setStreet(near.street());
            fix.setAddress(near.province + near.city + near.district + near.street());
        }
        return fix;
    }
}
