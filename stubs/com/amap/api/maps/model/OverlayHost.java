// Stand-in internal (no AMap class): what a Marker or Polyline asks of the map that holds it.
package com.amap.api.maps.model;

public interface OverlayHost {
    void remove(Object overlay);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
}
