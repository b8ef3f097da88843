package com.dallenor.core.protocol.json.map;

/**
 * A point of a nearby-search reply (Places JSON "location").
 */
public class Location {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
