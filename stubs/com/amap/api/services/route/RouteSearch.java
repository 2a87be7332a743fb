// Stand-in for AMap's route planning (AMap's server can't be reached): computes a driving route from the coordinates alone, as a grid-like path (north/south, then east/west, through any waypoints) at 30 km/h, and answers on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RouteSearch {
    private static final int OK = 1000, INVALID_PARAMETER = 1901;
    private static final double SPEED = 30 / 3.6;          // metres per second
    private static final double POINT_EVERY = 200;         // metres between polyline points

    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final OnRouteSearchListener l = listener;
        FromAndTo ends = query == null ? null : query.getFromAndTo();
        final boolean valid = ends != null && ends.getFrom() != null && ends.getTo() != null;
        // The route is planned here on the calling thread before the post, whereas AMap's
        // calculateDriveRouteAsyn asks its server for a route off the calling thread.
        final DriveRouteResult result = valid ? new DriveRouteResult(
                Collections.singletonList(plan(ends.getFrom(), query.getPassedByPoints(), ends.getTo())),
                ends.getFrom(), ends.getTo()) : null;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onDriveRouteSearched(result, valid ? OK : INVALID_PARAMETER));
    }

    private static DrivePath plan(LatLonPoint from, List<LatLonPoint> via, LatLonPoint to) {
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(from);
        if (via != null) stops.addAll(via);
        stops.add(to);
        // Corners: go north/south to the next stop's latitude, then east/west to it.
        List<LatLonPoint> corners = new ArrayList<>();
        corners.add(from);
        for (int i = 1; i < stops.size(); i++) {
            LatLonPoint a = stops.get(i - 1), b = stops.get(i);
            corners.add(new LatLonPoint(b.getLatitude(), a.getLongitude()));
            corners.add(b);
        }
        List<DriveStep> steps = new ArrayList<>();
        String lastHeading = null;
        for (int i = 1; i < corners.size(); i++) {
            LatLonPoint a = corners.get(i - 1), b = corners.get(i);
            double metres = PoiData.distance(a, b);
            if (metres < 1) continue;
            String heading = heading(a, b);
            String turn = lastHeading == null || lastHeading.equals(heading) ? "" : turn(lastHeading, heading) + "，";
            steps.add(new DriveStep(turn + "向" + heading + "行驶" + length(metres),
                    (float) metres, (float) (metres / SPEED), interpolate(a, b, metres)));
            lastHeading = heading;
        }
        return new DrivePath(steps);
    }

    private static String heading(LatLonPoint a, LatLonPoint b) {
        if (a.getLongitude() == b.getLongitude()) return b.getLatitude() > a.getLatitude() ? "北" : "南";
        return b.getLongitude() > a.getLongitude() ? "东" : "西";
    }

    private static String turn(String from, String to) {
        String clockwise = "北东南西";
        return (clockwise.indexOf(from) + 1) % 4 == clockwise.indexOf(to) ? "右转" : "左转";
    }

    private static String length(double metres) {
        return metres < 1000 ? Math.round(metres) + "米" : String.format(Locale.ROOT, "%.1f公里", metres / 1000);
    }

    private static List<LatLonPoint> interpolate(LatLonPoint a, LatLonPoint b, double metres) {
        int n = Math.max(1, (int) Math.ceil(metres / POINT_EVERY));
        List<LatLonPoint> line = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n;
            line.add(new LatLonPoint(a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
                    a.getLongitude() + t * (b.getLongitude() - a.getLongitude())));
        }
        return line;
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;

        /** Avoid areas and roads are accepted and not used: there are no roads here. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            // The mode is only kept for getMode, and plan never reads it, whereas AMap's service
            // uses it to choose the driving strategy.
            this.mode = mode;
            this.passedBy = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedBy;
        }
    }
}
