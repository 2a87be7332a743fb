// Stand-in for AMap search's BusRouteResult: the bus route result type; the stand-in plans driving routes only, so none is ever made.
package com.amap.api.services.route;

public class BusRouteResult {
}
