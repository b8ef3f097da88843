package com.lanvinor.tihochat.entity;

/**
 * The geofence of a bound device (server JSON, as LocationNetImpl sends and reads it): the place picked in the
 * address search (GenfenceSearchActivity's Tip), its name and point.
 */
public class FenceEntity {
    public String name;
    public double lat;
    public double lng;
}
