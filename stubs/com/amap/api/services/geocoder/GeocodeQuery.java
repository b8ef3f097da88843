// Stand-in for the AMap search SDK (com.amap.api.services, not served by Maven Central): an address to look up,
// within a city (name or code; empty = the whole country).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
