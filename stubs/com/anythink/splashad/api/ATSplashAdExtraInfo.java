// Stand-in for the AnyThink/TopOn SDK (not served): extra info of a dismissed splash ad.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
