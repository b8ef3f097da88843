/*
 * Tracks the authentication state of the push session and sends the login request. Once init has
 * attached its push listener, every connect callback builds an AUTH message from stored
 * credentials and device identifiers and sends it through the shared push client. The status is
 * moved forward from outside through setStatus, which records it and notifies every registered
 * AuthListener, while a closed connection resets it to UnAuth without notifying anyone.
 */
package com.dallenor.core.common.push.manager.impl;

import android.text.TextUtils;
import android.util.Log;

import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.callback.AuthListener;
import com.dallenor.core.common.push.callback.PushListener;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;

public class AuthManager implements IAuthManager {

    /**
     * Starts at UnAuth; atomic so push callbacks and outside callers on other threads see the
     * latest value.
     */
    private final AtomicReference<Status> mStatus;
    private final List<AuthListener> mList;
    private final AbstractPushClient mPushClient;

    public AuthManager() {
        mStatus = new AtomicReference<>(Status.UnAuth);
        // Copy-on-write lets listeners be added or removed while a notification loop iterates
        // without a ConcurrentModificationException.
        mList = new CopyOnWriteArrayList<>();
        mPushClient = DaggerApplication.getPushComponent().getPushClient();
    }

    @Override
    public Status getStatus() {
        return mStatus.get();
    }

    @Override
    public void setStatus(Status status) {
        // Repeating the current status is a no-op, so listeners hear each transition once.
        if (mStatus.get().equals(status)) return;

        if (Status.AuthSuccess.equals(status)) {
            onAuthSuccess();
        } else if (Status.AuthError.equals(status)) {
            onAuthError();
        } else if (Status.KickOut.equals(status)) {
            onKickOut();
        } else {
            // UnAuth cannot be set here and throws unless it is already the current status, in
            // which case the early return above wins; only onClosed resets to UnAuth.
            throw new UnsupportedOperationException("Unsupported");
        }
    }

    @Override
    public void init() {
        // Without this call login never runs on connect and the status never returns to UnAuth on
        // close.
        mPushClient.addPushListener(new AuthManagerListener());
    }

    @Override
    public void login() {
        String uid = GSPSharedPreferences.getInstance().getUid();
        String token = GSPSharedPreferences.getInstance().getToken();
        String area = GSPSharedPreferences.getInstance().getArea();
        String location = GSPSharedPreferences.getInstance().getLocation();
        String imei = SystemUtils.getImei();
        String imsi = SystemUtils.getImsi();
        Log.d("ljt", "imei: " + imei + ",imsi:" + imsi);
        // The content is a query-style string such as
        // token=...&ver=...&plat=2&area=...&imei=...&imsi=..., with &location=... appended only
        // when a location is stored; with an empty location the string ends at imsi.
        MessageProtos.Message msg = MessageProtos.Message
                .newBuilder()
                .setMsgType(ITMessage.MessageType.AUTH.getValue())
                .setFrom(uid)
                .setContent(String.format("token=%s&ver=%s&plat=2&area=%s&imei=%s&imsi=%s", token,
                        ProtoConstant.ProtocolVersion, area, imei, imsi) +
                        (TextUtils.isEmpty(location) ? "" : "&location=" + location))
                .setTimestamp(System.currentTimeMillis())
                .build();
        MessageRequestProtos.MessageRequest request = MessageRequestProtos.MessageRequest.newBuilder()
                .setMsg(msg)
                .build();

        // Only sends the request; the result arrives later and must be reported back through
        // setStatus.
        mPushClient.sendMessage(request);
    }

    @Override
    public void logout() {

    }

    @Override
    public void addAuthListener(AuthListener listener) {
        mList.add(listener);
    }

    @Override
    public void removeAuthListener(AuthListener listener) {
        mList.remove(listener);
    }

    @Override
    public void clear() {
        mList.clear();
    }

    private void onAuthSuccess() {
        // The status is set before notifying so listeners that call getStatus see the new value.
        mStatus.set(Status.AuthSuccess);
        for (AuthListener authListener : mList) {
            authListener.onAuthSuccess();
        }
    }

    private void onAuthError() {
        mStatus.set(Status.AuthError);
        for (AuthListener authListener : mList) {
            authListener.onAuthError();
        }
    }

    private void onKickOut() {
        mStatus.set(Status.KickOut);
        for (AuthListener authListener : mList) {
            authListener.onKickOut();
        }
    }

    /**
     * Ties authentication to the connection lifecycle: login on connect, reset on close; other
     * events are ignored.
     */
    private class AuthManagerListener implements PushListener {
        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnected() {
            login();
        }

        @Override
        public void onDisconnecting() {

        }

        @Override
        public void onClosing() {

        }

        @Override
        public void onClosed() {
            // Sets the field directly instead of going through setStatus, because setStatus
            // rejects UnAuth and would also notify listeners.
            mStatus.set(Status.UnAuth);
        }

        @Override
        public void onException(Throwable t) {

        }

        @Override
        public void onReceive(Object message) {

        }
    }
}
