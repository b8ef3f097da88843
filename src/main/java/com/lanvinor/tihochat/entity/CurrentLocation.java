package com.lanvinor.tihochat.entity;

import java.util.List;

/**
 * The location reply of a device: its current location(s) on the map; a footprint reply comes in the same shape.
 */
public class CurrentLocation extends Footprint {
    private List<LocationEntity> mapDataList;

    public List<LocationEntity> getMapDataList() {
        return mapDataList;
    }
}
