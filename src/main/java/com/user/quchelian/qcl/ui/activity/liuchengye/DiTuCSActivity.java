/*
 * Shows a map centred on the device's current position. onCreate passes the saved state to the
 * MapView, then initMap takes the AMap controller from it, sets zoom 18 and starts a one-shot
 * location request through AmapLocationService. When that request succeeds, its callback animates
 * the camera to the fix. init turns on the my-location layer with a style whose accuracy circle
 * has transparent border and fill. The lifecycle overrides pass each activity event on to the
 * MapView, which needs them to draw and release the map. The banner, spinner, POI search, marker
 * and info-window callbacks are empty or return defaults.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.amap.AmapLocationService;
import com.youth.banner.listener.OnBannerListener;

public class DiTuCSActivity extends AppCompatActivity implements OnBannerListener, AdapterView.OnItemSelectedListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {


    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Controller taken from mMapView in initMap; init and the location callback both use it, so
     * initMap must run before either of them.
     */
    private AMap aMap;

    private AmapLocationService.Builder builder;

    public LocationSource.OnLocationChangedListener mListener;

    public MyLocationStyle myLocationStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_di_tu_cs);
        ButterKnife.bind(this);
        // The MapView must get onCreate before initMap calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        initMap();
        init();
    }


    private void initMap() {
        // The null check stops a repeated initMap call from replacing the controller, while the
        // zoom below is applied on every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        }

        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        getUserLocation();
    }

    @Override
    public void OnBannerClick(int i) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void Marker() {

    }

    public void init() {
        //设置我的位置样式的一些属性
        //自定义属性在这里设置
        myLocationStyle = new MyLocationStyle();
        // The style object is registered with the map first, and its location type and colours are
        // changed on that same object afterwards.
        aMap.setMyLocationStyle(myLocationStyle);
        //是否显示
        aMap.setMyLocationEnabled(true);

        myLocationStyle.myLocationType(7);
        //去掉定位精确范围的边界和填充色
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker clicks to the map's default handling.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here and from getInfoContents leaves the info window to the map's default
        // look.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * 获取用户的位置
     */
    public void getUserLocation() {

        builder = new AmapLocationService.Builder(this);
        // Asks for a single high-accuracy fix; the listener below is the only place the result is
        // used.
        builder.setIsOnceLocation(true)
                .setLocationMode(AmapLocationService.Hight_Accuracy)
                .setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
                    @Override
                    public void onLocationCallBack(AMapLocation amapLocation) {
                        // An error code of 0 marks a successful fix; any other code leaves the
                        // camera where initMap put it.
                        if (amapLocation.getErrorCode() == 0) {
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

                            // Each coordinate is turned into a string and parsed back, which gives
                            // the same double value.
                            LatLng latLng1 = new LatLng(Double.parseDouble(amapLocation.getLatitude() + ""), Double.parseDouble(amapLocation.getLongitude() + ""));

                            // The camera ends at zoom 18 over the fix.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng1, 18));
                        }
                    }
                });

        builder.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every lifecycle override calls super first and then the matching method on mMapView.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
