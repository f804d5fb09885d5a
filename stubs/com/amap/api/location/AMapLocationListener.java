// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: only the members the
// app calls. No network and no positioning: a location request answers with a location that carries an error code.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
