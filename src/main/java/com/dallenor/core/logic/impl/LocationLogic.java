package com.dallenor.core.logic.impl;

import android.content.Context;

import com.dallenor.core.access.net.ILocationNet;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.CurrentLocation;
import com.lanvinor.tihochat.entity.FenceEntity;
import com.lanvinor.tihochat.entity.Footprint;
import com.lanvinor.tihochat.entity.ResponseMsg;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;

/**
 * The bound device's locations and geofence: each call asks the server in the background and answers on the main
 * thread, the server's reply on success, the failure otherwise.
 */
public class LocationLogic extends BaseLogic implements ILocationLogic {

    @Inject
    ILocationNet mLocationNet;

    public LocationLogic(Context context) {
        super(context);
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    public void asyncPostLocation(final String uid, final String token, final LogicCallBack<CurrentLocation> logicCallBack) {
        call(new Callable<CurrentLocation>() {
            @Override
            public CurrentLocation call() throws Exception {
                return mLocationNet.asyncPostLocation(uid, token);
            }
        }, logicCallBack);
    }

    @Override
    public void asyncSetFence(final String uid, final String token, final FenceEntity fenceEntity, final LogicCallBack<ResponseMsg> logicCallBack) {
        call(new Callable<ResponseMsg>() {
            @Override
            public ResponseMsg call() throws Exception {
                return mLocationNet.asyncSetFence(uid, token, fenceEntity);
            }
        }, logicCallBack);
    }

    @Override
    public void asyncLoadFootprint(final String uid, final String token, final String extra, final LogicCallBack<Footprint> logicCallBack) {
        call(new Callable<Footprint>() {
            @Override
            public Footprint call() throws Exception {
                return mLocationNet.asyncLoadFootprint(uid, token, extra);
            }
        }, logicCallBack);
    }

    @Override
    public void asyncLoadFence(final String uid, final String token, final LogicCallBack<FenceEntity> logicCallBack) {
        call(new Callable<FenceEntity>() {
            @Override
            public FenceEntity call() throws Exception {
                return mLocationNet.asyncLoadFence(uid, token);
            }
        }, logicCallBack);
    }

    @Override
    @Deprecated
    public void asyncSetUploadTime(final String uid, final String token, final long time, final LogicCallBack<BaseResponse> logicCallBack) {
        call(new Callable<BaseResponse>() {
            @Override
            public BaseResponse call() throws Exception {
                return mLocationNet.asyncSetUploadTime(uid, token, time);
            }
        }, logicCallBack);
    }

    @Override
    public void asyncLoadCurrentLocation(final String serckey, final String uid, final String token, final LogicCallBack<CurrentLocation> logicCallBack) {
        call(new Callable<CurrentLocation>() {
            @Override
            public CurrentLocation call() throws Exception {
                return mLocationNet.asyncLoadCurrentLocation(serckey, uid, token);
            }
        }, logicCallBack);
    }

    private static <T> void call(Callable<T> request, final LogicCallBack<T> logicCallBack) {
        Task.call(request, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<T, Void>() {
            @Override
            public Void then(Task<T> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    logicCallBack.onSuccess(task.getResult());
                } else {
                    logicCallBack.onError(task.getError());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
