package com.calvemex.adlibrary;

public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.calvemex.adlibrary";

    public static final String FLAVOR = "partner_prod";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String BASE_URL = "http://ads.example/";
}
