// Stand-in for AMap search's WalkRouteResult: the walking route result type; the stand-in plans driving routes only, so none is ever made.
package com.amap.api.services.route;

public class WalkRouteResult {
}
