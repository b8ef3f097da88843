/*
 * Holds the placement ID strings used to request banner, interstitial and splash ads.
 */
package com.lanvinor.tihochat.utils;

public class AdConstant {
    public static final String PLACEMENTID_BANNER_ALL = "YOUR_BANNER_PLACEMENT_ID";
    public static final String PLACEMENTID_INTERSTITIAL_ALL = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String PLACEMENTID_SPLASH_ALL = "YOUR_SPLASH_PLACEMENT_ID";
}
