// Stand-in for the AMap search SDK (com.amap.api.services, not served by Maven Central): a place found for an address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress;
    private final String province;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String formatAddress, String province, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
