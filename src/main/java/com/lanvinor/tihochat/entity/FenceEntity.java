package com.lanvinor.tihochat.entity;

/**
 * The geofence of a bound device (server JSON); the app only loads it and sends it back.
 */
public class FenceEntity {
}
