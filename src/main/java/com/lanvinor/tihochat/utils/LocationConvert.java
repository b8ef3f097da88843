/*
 * Converts a GPS coordinate into the AMap map coordinate system, returning null when the converter
 * throws, so callers must check the result.
 */
package com.lanvinor.tihochat.utils;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;

public class LocationConvert {
    public static LatLng Gps2Gaode(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = null;
        try {
            desLatLng = converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desLatLng;
    }
}
