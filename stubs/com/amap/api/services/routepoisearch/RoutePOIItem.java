// Stand-in for AMap search's RoutePOIItem: a place along a route (the app only names the type).
package com.amap.api.services.routepoisearch;

public class RoutePOIItem {
}
