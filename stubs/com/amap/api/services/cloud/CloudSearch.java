// Stand-in for AMap search's CloudSearch (search of a developer's cloud table): the app only declares a field of this type.
package com.amap.api.services.cloud;

public class CloudSearch {
}
