// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: only the members the
// app calls (see AMapLocationClient for where a location comes from).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
