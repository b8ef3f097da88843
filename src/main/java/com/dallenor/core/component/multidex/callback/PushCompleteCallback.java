/*
 * After multidex installation, it starts the push connection manager's connect on a background
 * thread, but only while the PushService that created the callback is still alive and not
 * destroyed.
 */
package com.dallenor.core.component.multidex.callback;

import android.content.Context;

import bolts.Task;

import com.dallenor.core.common.push.component.service.PushService;
import com.dallenor.core.component.application.DaggerApplication;
import com.vallavan.support.multidex.InstallCompleteCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import mobi.obreto.base.common.logger.Logger;

public class PushCompleteCallback implements InstallCompleteCallback {
    /**
     * This is a weak reference, so a pending callback does not keep the service from being
     * collected.
     */
    private final WeakReference<PushService> ref;

    public PushCompleteCallback(PushService service) {
        ref = new WeakReference<>(service);
    }

    @Override
    public void onCompleted(Context context) {
        // A collected or destroyed service ends the callback after logging, and no connect is
        // attempted.
        if (ref.get() == null || ref.get().isDestroyed()) {
            Logger.d("InstallCompleteCallback", "Error");
            return;
        }

        Logger.d("InstallCompleteCallback", "PushCompleteCallback");
        // The connect runs through Bolts on a background executor. The returned Task is not kept,
        // so onCompleted returns without waiting for the connection.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                DaggerApplication.getPushComponent().getConnectionManager()
                        .connect();
                return null;
            }
        });

    }
}
