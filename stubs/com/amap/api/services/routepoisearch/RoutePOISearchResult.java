// Stand-in for AMap search's RoutePOISearchResult: the places found along a route.
package com.amap.api.services.routepoisearch;

import java.util.List;

public class RoutePOISearchResult {
    private final List<RoutePOIItem> routePois;

    public RoutePOISearchResult(List<RoutePOIItem> routePois) {
        this.routePois = routePois;
    }

    public List<RoutePOIItem> getRoutePois() {
        return routePois;
    }
}
