// Stand-in for AMap search's RoutePOISearch (places along a route): only its listener type, which the app implements; the app never starts such a search.
package com.amap.api.services.routepoisearch;

public class RoutePOISearch {
    public interface OnRoutePOISearchListener {
        void onRoutePoiSearched(RoutePOISearchResult result, int rCode);
    }
}
