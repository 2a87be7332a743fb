// Stand-in for AMap's MapView (a native renderer that can't run here): a plain FrameLayout that shows the AMap's markers, lines and info window as child views placed by a Web-Mercator projection of the camera.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every overlay is a child view whose tag is the overlay: a {@link Marker} (click it to click the
 * marker) or a {@link Polyline}. The open info window is a child without a tag.
 */
public class MapView extends FrameLayout {
    private final AMap map;
    private final Map<Object, View> overlayViews = new HashMap<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, new AMap());
    }

    MapView(Context context, AttributeSet attrs, AMap map) {
        super(context, attrs);
        this.map = map;
        map.view = this;
        // No map tiles or base map are drawn, only this flat colour under the overlays, unlike the
        // real view's rendered map.
        setBackgroundColor(0xFFF2EFE9);
        dotPaint.setColor(0xFF3F8EFC);
        sync();
    }

    public AMap getMap() {
        return map;
    }

    // Lifecycle calls the real view needs; nothing to do here but let go of the location feed.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }

    // ---- drawing the map's state ----

    /** Rebuilds the children from the map's overlays. */
    void sync() {
        removeAllViews();
        Map<Object, View> live = new HashMap<>();
        for (Polyline line : map.polylines) {
            View v = overlayViews.containsKey(line) ? overlayViews.get(line) : new LineView(getContext(), line);
            live.put(line, v);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (Marker marker : map.markers) {
            View v = overlayViews.containsKey(marker) ? overlayViews.get(marker) : markerView(marker);
            live.put(marker, v);
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        overlayViews.clear();
        overlayViews.putAll(live);

        final Marker marker = map.infoMarker;
        infoWindow = marker == null ? null : map.infoView != null ? map.infoView : defaultInfoWindow(marker);
        if (infoWindow != null) {
            if (map.infoWindowClickListener != null) {
                infoWindow.setOnClickListener(v -> map.clickInfoWindow(marker));
            }
            addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    void cameraChanged() {
        requestLayout();
        invalidate();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
    }

    private View markerView(final Marker marker) {
        View icon;
        if (marker.getIcon() != null) {
            icon = marker.getIcon().newView(getContext());
        } else {
            icon = new View(getContext());
            GradientDrawable pin = new GradientDrawable();
            pin.setShape(GradientDrawable.OVAL);
            pin.setColor(0xFF3F8EFC);
            icon.setBackground(pin);
            int size = dp(20);
            icon.setLayoutParams(new LayoutParams(size, size));
        }
        FrameLayout holder = new FrameLayout(getContext());
        holder.addView(icon, icon.getLayoutParams() != null ? icon.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        holder.setTag(marker);
        holder.setOnClickListener(v -> map.clickMarker(marker));
        return holder;
    }

    private View defaultInfoWindow(Marker marker) {
        if (marker.getTitle() == null) return null;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(dp(8), dp(6), dp(8), dp(6));
        TextView title = new TextView(getContext());
        title.setText(marker.getTitle());
        box.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(getContext());
            snippet.setText(marker.getSnippet());
            box.addView(snippet);
        }
        return box;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) continue;
            Marker m = (Marker) child.getTag();
            if (m.getPosition() == null) continue;
            PointF p = toScreen(m.getPosition());
            int x = Math.round(p.x - m.getAnchorU() * child.getMeasuredWidth());
            int y = Math.round(p.y - m.getAnchorV() * child.getMeasuredHeight());
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        View markerView = map.infoMarker == null ? null : overlayViews.get(map.infoMarker);
        if (infoWindow != null && markerView != null) {
            int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
            int x = (markerView.getLeft() + markerView.getRight()) / 2 - w / 2;
            infoWindow.layout(x, markerView.getTop() - h, x + w, markerView.getTop());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // MyLocationStyle is ignored here and a fixed blue dot is drawn, while the real
        // my-location layer draws as the style set on the map says.
        if (map.myLocationEnabled && map.myLocation != null) {
            PointF p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            canvas.drawCircle(p.x, p.y, dp(7), dotPaint);
        }
        super.dispatchDraw(canvas);
    }

    /** A tap on the map itself (not on a marker) goes to the OnMapClickListener. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Drags and pinches never move the camera here, unlike the real map's pan and zoom
        // gestures; only a DOWN followed by an UP within the touch slop counts, as a map click.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(e.getX() - downX, e.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.clickMap(fromScreen(e.getX(), e.getY()));
        }
        return true;
    }

    // ---- projection ----

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return 90 - 360 * Math.atan(Math.exp((mercatorY - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom);
    }

    PointF toScreen(LatLng p) {
        double s = worldSize();
        return new PointF((float) ((mercatorX(p.longitude) - mercatorX(map.target.longitude)) * s + getWidth() / 2f),
                (float) ((mercatorY(p.latitude) - mercatorY(map.target.latitude)) * s + getHeight() / 2f));
    }

    LatLng fromScreen(float x, float y) {
        double s = worldSize();
        double mx = mercatorX(map.target.longitude) + (x - getWidth() / 2f) / s;
        double my = mercatorY(map.target.latitude) + (y - getHeight() / 2f) / s;
        return new LatLng(latitudeOf(my), mx * 360 - 180);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** Draws one polyline across the whole map view. */
    private final class LineView extends View {
        private final Polyline line;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineView(Context context, Polyline line) {
            super(context);
            this.line = line;
            setTag(line);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<LatLng> points = line.getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = toScreen(points.get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            canvas.drawPath(path, paint);
        }
    }
}
