package com.lanvinor.tihochat.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The device's GPS fix moved onto AMap's GCJ-02 grid: a few hundred metres in Beijing, nothing abroad. */
public class CoordinateConvertTest {

    @Test
    public void beijingFixIsShiftedOntoGcjGridAndForeignFixIsKept() {
        double[] gcj = CoordinateConvert.wgs2GCJ(39.908692, 116.397477);
        double northMetres = (gcj[0] - 39.908692) * 111_320;
        double eastMetres = (gcj[1] - 116.397477) * 111_320 * Math.cos(Math.toRadians(39.9));
        assertTrue("north " + northMetres, northMetres > 100 && northMetres < 250);
        assertTrue("east " + eastMetres, eastMetres > 450 && eastMetres < 600);

        assertArrayEquals(new double[]{48.8584, 2.2945}, CoordinateConvert.wgs2GCJ(48.8584, 2.2945), 0.0);
    }
}
