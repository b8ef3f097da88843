/*
 * After multidex installation, it starts the splash activity's animation if that activity still
 * exists and is not finishing.
 */
package com.dallenor.core.component.multidex.callback;

import android.content.Context;

import com.dallenor.app.ui.activity.SplashActivity;
import com.vallavan.support.multidex.InstallCompleteCallback;

import java.lang.ref.WeakReference;

import mobi.obreto.base.common.logger.Logger;

public class SplashCallback implements InstallCompleteCallback {
    /**
     * A weak reference lets the activity be collected while installation is still pending.
     */
    private final WeakReference<SplashActivity> mRef;

    public SplashCallback(SplashActivity activity) {
        mRef = new WeakReference<>(activity);
    }

    @Override
    public void onCompleted(Context context) {
        // This skips the animation for an activity that was collected or is finishing.
        if (mRef.get() == null || mRef.get().isFinishing()) {
            Logger.d("InstallCompleteCallback", "Error");
            return;
        }
        Logger.d("InstallCompleteCallback", "SplashCallback");
        mRef.get().startAnimation();
    }
}
