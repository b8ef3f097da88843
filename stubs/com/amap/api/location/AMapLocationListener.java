// Stand-in for the AMap location SDK (com.amap.api.location, not served by Maven Central): receives fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
