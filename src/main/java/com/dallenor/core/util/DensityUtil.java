/*
 * Converts between dp, sp and pixels using the application context's display metrics, rounding
 * each result to the nearest int.
 */
package com.dallenor.core.util;

import android.content.Context;

import com.dallenor.app.ui.DallenorApplication;

public final class DensityUtil{
private DensityUtil(){}
/**
 * Resolved once when the class is first loaded and shared by every conversion.
 */
public static Context mContext=DallenorApplication.getInstance().getApplicationContext();
    public static int dp2px(float dpValue){
        final float scale=mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the truncating cast rounds the result: 11dp at density 1.5 gives 16.5
        // + 0.5 = 17.
        return(int)(dpValue*scale+0.5f);
    }
    public static int px2dp(float pxValue){
        final float scale=mContext.getResources().getDisplayMetrics().density;
        return(int)(pxValue/scale+0.5f);
    }
    public static int px2sp(float pxValue){
        // scaledDensity also includes the user's font size setting, so sp results follow that
        // setting.
        final float fontScale=mContext.getResources().getDisplayMetrics().scaledDensity;
        return(int)(pxValue/fontScale+0.5f);
    }
    public static int sp2px(float spValue){
        final float fontScale=mContext.getResources().getDisplayMetrics().scaledDensity;
        return(int)(spValue*fontScale+0.5f);
    }
}
