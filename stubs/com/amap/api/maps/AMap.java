// Stand-in for AMap's map controller (the native renderer can't run here): keeps markers, polylines, camera and listeners, and calls the listeners back as the real map does.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    // State read by MapView (same package), which draws it.
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    LatLng target = new LatLng(39.90923, 116.397428); // AMap's default camera: Beijing, zoom 10
    float zoom = 10;
    Marker infoMarker;       // the marker whose info window is open
    View infoView;           // the adapter's view for it (null: MapView draws title/snippet)
    Location myLocation;     // last fix fed through the LocationSource
    boolean myLocationEnabled;
    OnInfoWindowClickListener infoWindowClickListener;
    MapView view;            // the view drawing this map, set by MapView

    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private LocationSource activeSource;

    private final OverlayHost host = new OverlayHost() {
        @Override
        public void remove(Object overlay) {
            markers.remove(overlay);
            polylines.remove(overlay);
            if (overlay == infoMarker) closeInfoWindow();
            changed();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (!markers.contains(marker)) return;
            View v = null;
            if (infoWindowAdapter != null) {
                v = infoWindowAdapter.getInfoWindow(marker);
                if (v == null) v = infoWindowAdapter.getInfoContents(marker);
            }
            infoMarker = marker;
            infoView = v;
            changed();
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoMarker == marker) {
                closeInfoWindow();
                changed();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoMarker == marker;
        }
    };

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(host, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(host, options);
        polylines.add(line);
        changed();
        return line;
    }

    /** All markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Off-screen markers are returned too, unlike the real map, which returns only the markers
        // inside the visible area.
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        closeInfoWindow();
        changed();
    }

    /**
     * Zoom values from zoomTo and newLatLngZoom are taken as given, with no lower or upper limit,
     * whereas the real map keeps the camera within its own min and max zoom levels; only a fitted
     * zoom is capped at 20 here.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) fitBounds(update.bounds, update.padding);
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        if (view != null) view.cameraChanged();
    }

    /** No animation here: the camera is where it ends at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
        changed();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The map "loads" at once: the listener is called on the main looper's next turn. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        updateLocationSource();
    }

    /** With a LocationSource set, enabling activates it; its fixes move the my-location dot. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    // ---- called by MapView ----

    void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        // Default handling, as the real map: centre on the marker and open its info window.
        target = marker.getPosition();
        marker.showInfoWindow();
        if (view != null) view.cameraChanged();
    }

    void clickMap(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    void destroy() {
        if (activeSource != null) activeSource.deactivate();
        activeSource = null;
    }

    // ---- internals ----

    private void closeInfoWindow() {
        infoMarker = null;
        infoView = null;
    }

    private void changed() {
        if (view != null) view.sync();
    }

    private void updateLocationSource() {
        LocationSource wanted = myLocationEnabled ? locationSource : null;
        if (wanted == activeSource) return;
        if (activeSource != null) activeSource.deactivate();
        activeSource = wanted;
        if (wanted != null) {
            wanted.activate(location -> {
                myLocation = location;
                if (view != null) view.invalidate();
            });
        }
    }

    private void fitBounds(LatLngBounds b, int padding) {
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : 720;
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : 1280;
        double tile = 256 * (view != null ? view.getResources().getDisplayMetrics().density : 1);
        double ySouth = MapView.mercatorY(b.southwest.latitude), yNorth = MapView.mercatorY(b.northeast.latitude);
        double dx = MapView.mercatorX(b.northeast.longitude) - MapView.mercatorX(b.southwest.longitude);
        double dy = ySouth - yNorth;
        target = new LatLng(MapView.latitudeOf((ySouth + yNorth) / 2),
                (b.southwest.longitude + b.northeast.longitude) / 2);
        if (dx > 0 || dy > 0) {
            double scale = Math.min(Math.max(1, w - 2 * padding) / (dx * tile), Math.max(1, h - 2 * padding) / (dy * tile));
            zoom = (float) Math.min(20, Math.log(scale) / Math.log(2));
        }
    }
}
