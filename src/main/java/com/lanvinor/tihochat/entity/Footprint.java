package com.lanvinor.tihochat.entity;

import java.util.List;

/**
 * The trail of a device: its locations, oldest first.
 */
public class Footprint {
    private List<LocationEntity> textList;

    public List<LocationEntity> getTextList() {
        return textList;
    }
}
