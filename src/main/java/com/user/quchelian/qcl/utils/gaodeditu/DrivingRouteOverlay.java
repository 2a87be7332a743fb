package com.user.quchelian.qcl.utils.gaodeditu;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.user.quchelian.qcl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: draws a DrivePath on the map as one polyline from start to end through every step,
 * with 起/终 markers at its ends and, when node icons are visible, a marker at the start of each
 * step and at each pass-by point. The Context is not used (callers may pass null).
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = Color.parseColor("#537edc");
    private static final float ROUTE_WIDTH = 18f;

    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;

    private List<Marker> stationMarkers = new ArrayList<Marker>();
    private List<Polyline> allPolyLines = new ArrayList<Polyline>();
    private Marker startMarker;
    private Marker endMarker;
    private List<LatLng> mLatLngsOfPath = new ArrayList<LatLng>();

    /**
     * 根据给定的参数，构造一个导航路线图层类对象。
     *
     * @param context      当前的activity对象 (unused)
     * @param amap         地图对象
     * @param path         导航路线规划方案
     * @param start        起点
     * @param end          终点
     * @param throughPointList 途经点, may be null
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * 设置节点marker是否显示; takes effect on the next addToMap.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 添加驾车路线添加到地图上显示。
     */
    public void addToMap() {
        if (mAMap == null || drivePath == null) {
            return;
        }
        mLatLngsOfPath.clear();
        if (startPoint != null) {
            mLatLngsOfPath.add(startPoint);
        }
        List<DriveStep> driveSteps = drivePath.getSteps();
        if (driveSteps != null) {
            for (DriveStep step : driveSteps) {
                List<LatLng> stepPoints = AMapUtil.convertArrList(step.getPolyline());
                if (nodeIconVisible && stepPoints.size() > 0) {
                    Marker node = mAMap.addMarker(new MarkerOptions()
                            .position(stepPoints.get(0))
                            .title(step.getInstruction()));
                    if (node != null) {
                        stationMarkers.add(node);
                    }
                }
                mLatLngsOfPath.addAll(stepPoints);
            }
        }
        if (endPoint != null) {
            mLatLngsOfPath.add(endPoint);
        }
        Polyline polyline = mAMap.addPolyline(new PolylineOptions()
                .addAll(mLatLngsOfPath)
                .color(ROUTE_COLOR)
                .width(ROUTE_WIDTH));
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
        addStartAndEndMarker();
        addThroughPointMarker();
    }

    private void addStartAndEndMarker() {
        if (startPoint != null) {
            startMarker = mAMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start))
                    .title("起点"));
        }
        if (endPoint != null) {
            endMarker = mAMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end))
                    .title("终点"));
        }
    }

    private void addThroughPointMarker() {
        if (throughPointList == null || !nodeIconVisible) {
            return;
        }
        for (LatLonPoint point : throughPointList) {
            if (point != null) {
                Marker marker = mAMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(point))
                        .title("途经点"));
                if (marker != null) {
                    stationMarkers.add(marker);
                }
            }
        }
    }

    /**
     * 去掉DriveLineOverlay上的线段和标记。
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        stationMarkers.clear();
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        allPolyLines.clear();
    }

    /**
     * 移动镜头到当前的视角: the bounds of start, end and every point of the route.
     */
    public void zoomToSpan() {
        if (mAMap == null) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        int count = 0;
        if (startPoint != null) {
            b.include(startPoint);
            count++;
        }
        if (endPoint != null) {
            b.include(endPoint);
            count++;
        }
        for (LatLng point : mLatLngsOfPath) {
            b.include(point);
            count++;
        }
        if (count == 0) {
            return;
        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 50));
    }
}
