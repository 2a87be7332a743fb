/*
 * Draws a list of places as markers on a map and moves the camera over them. addToMap records each
 * marker it creates in mPoiMarks, and removeFromMap removes exactly those, so markers put on the
 * map by other code are left alone. zoomToSpan reads the places rather than the markers, so it
 * works whether or not they are on the map.
 */
package com.user.quchelian.qcl.ui.activity.guanjianzisousuo;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Poi图层: one marker per PoiItem, titled with the POI's name and its address as snippet, which
 * the activity's InfoWindowAdapter shows.
 */
public class PoiOverlay {
    private List<PoiItem> mPois;
    private AMap mAMap;
    /**
     * Each call to addToMap appends to this list, so two calls put two markers per place on the
     * map, and removeFromMap takes both away.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

    public PoiOverlay(AMap amap, List<PoiItem> pois) {
        mAMap = amap;
        mPois = pois;
    }

    /**
     * 添加Marker到地图中
     */
    public void addToMap() {
        if (mPois == null) {
            return;
        }
        for (int i = 0; i < mPois.size(); i++) {
            PoiItem item = mPois.get(i);
            // Places without coordinates get no marker, and getMarkerOptions relies on this check.
            if (item.getLatLonPoint() == null) {
                continue;
            }
            Marker marker = mAMap.addMarker(getMarkerOptions(item));
            if (marker != null) {
                mPoiMarks.add(marker);
            }
        }
    }

    /**
     * 去掉PoiOverlay上所有的Marker
     */
    public void removeFromMap() {
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
        // Cleared so that a second call does not touch markers that were already removed.
        mPoiMarks.clear();
    }

    /**
     * 移动镜头到当前的视角, so that every marker is on screen. A single POI is centred at zoom 16.
     */
    public void zoomToSpan() {
        if (mPois == null || mPois.size() == 0 || mAMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        for (PoiItem item : mPois) {
            LatLonPoint p = item.getLatLonPoint();
            if (p != null) {
                points.add(new LatLng(p.getLatitude(), p.getLongitude()));
            }
        }
        if (points.size() == 0) {
            return;
        }
        if (points.size() == 1) {
            // A single point has no span to fit, so it is centred at a fixed zoom instead.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 16));
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng point : points) {
            b.include(point);
        }
        // The 5 is the padding, in pixels, around the fitted box.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 5));
    }

    private MarkerOptions getMarkerOptions(PoiItem item) {
        LatLonPoint p = item.getLatLonPoint();
        return new MarkerOptions()
                .position(new LatLng(p.getLatitude(), p.getLongitude()))
                .title(item.getTitle())
                .snippet(item.getSnippet());
    }
}
