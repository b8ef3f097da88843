/*
 * Background calls through NormalDataNet for acknowledgements, ad state, system messages, a Long
 * from startMessage and a toast message. Most methods run the net call with a bolts Task on the
 * background executor and continue on the UI thread. There, a fault or a null result goes to
 * onError(null) and anything else to onSuccess. asysGetMessage adds a third, background stage that
 * uploads acknowledgements for the messages it just delivered, and ackall is fire-and-forget with
 * no callback.
 */
package com.dallenor.core.logic.impl;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.core.access.net.impl.NormalDataNet;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.lanvinor.tihochat.entity.SystemMessage;
import com.lanvinor.tihochat.entity.ToastMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class NormalDataLogicImpl extends BaseLogic {

    @Inject
    NormalDataNet normalDataNet;

    public NormalDataLogicImpl(Context context) {
        super(context);

        // Dagger fills the @Inject field normalDataNet here; this must run before any method,
        // since each one dereferences that field.
        DaggerApplication.getAppComponent().inject(this);
    }

    public void ackall() {
        // No continuation is attached, so a failure of ackall is not reported to anyone.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                normalDataNet.ackall(token);

                return null;
            }
        });
    }

    public void asysGetAdState(final LogicCallBack<HashMap<String, Integer>> callback) {
        Task.call(new Callable<HashMap<String, Integer>>() {
            @Override
            public HashMap<String, Integer> call() throws Exception {
                return normalDataNet.asysGetAdList();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<HashMap<String, Integer>, Void>() {
            @Override
            public Void then(Task<HashMap<String, Integer>> task) throws Exception {
                // A null map counts as failure, the same as a thrown exception.
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(null);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void asysGetMessage(final ProxyLogicCallBack<List<SystemMessage>> proxyLogicCallBack) {
        Task.call(new Callable<List<SystemMessage>>() {
            @Override
            public List<SystemMessage> call() throws Exception {
                return normalDataNet.asysgetMessage();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<SystemMessage>, List<Long>>() {
            @Override
            public List<Long> then(Task<List<SystemMessage>> task) throws Exception {
                // Starts empty, so a failed fetch still hands an empty list to the upload stage.
                List<Long> maxid = new ArrayList<>();

                if (!task.isFaulted() && task.getResult() != null) {
                    // collect ids of the leading unacknowledged messages
                    for (SystemMessage entity : task.getResult()) {
                        if (!entity.ack) {
                            // For example, messages with ack flags false, false, true, false and
                            // ids 9, 8, 7, 6 give [9, 8]; the scan stops at the first acknowledged
                            // message.
                            maxid.add(entity.id);
                        } else {
                            break;
                        }
                    }
                    // ProxyLogicCallBack drops this once its lifecycle has reached OnDestroy, but
                    // the ids are still returned and uploaded.
                    proxyLogicCallBack.onSuccess(task.getResult());
                } else {
                    proxyLogicCallBack.onError(null);
                }

                return maxid;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<List<Long>, Void>() {
            @Override
            public Void then(Task<List<Long>> task) throws Exception {
                // Runs on the background executor whatever the UI stage did; if that stage threw,
                // getResult is null and null is passed to uploadAck.
                normalDataNet.uploadAck(task.getResult());

                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public void newMessage(final ProxyLogicCallBack<Long> callback) {
        Task.call(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return normalDataNet.startMessage();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Long, Void>() {
            @Override
            public Void then(Task<Long> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    // Same shape as asysGetAdState: onSuccess receives the non-null Long from
                    // startMessage.
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void asysShowMorePage(final LogicCallBack<Boolean> back) {
    }

    public void getToastMessage(final ProxyLogicCallBack<ToastMessage> callback) {
        Task.call(new Callable<ToastMessage>() {

            @Override
            public ToastMessage call() throws Exception {
                return normalDataNet.getToastMessage();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<ToastMessage, Void>() {
            @Override
            public Void then(Task<ToastMessage> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    // A null ToastMessage is reported through onError(null), never as a success.
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(null);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

}
