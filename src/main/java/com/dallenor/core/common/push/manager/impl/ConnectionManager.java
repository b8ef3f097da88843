/*
 * Opens the push connection on a background thread and reconnects automatically when it drops. A
 * counter limits retries: it is bumped on each connect and cleared on auth success, and once it
 * passes MAX_COUNT the connection is closed instead of retried. Two flags tell a deliberate close
 * or a kick-out apart from an unexpected drop so onClosed reconnects only in the last case. init
 * must run before connect, because it creates the flags, the counter and the client references and
 * registers the listener with both the push client and the auth manager.
 */
package com.dallenor.core.common.push.manager.impl;

import bolts.Task;

import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.callback.AuthListener;
import com.dallenor.core.common.push.callback.PushListener;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.manager.IConnectionManager;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.NetworkUtils;

public class ConnectionManager implements IConnectionManager {
    /**
     * With the counter starting at 0, attempts seeing 0, 1, 2 and 3 connect and increment it; the
     * fifth sees 4, which is greater than 3, so it resets to 0 and closes.
     */
    private static final int MAX_COUNT = 3;

    private IAuthManager mAuthManager;
    /**
     * number of connect attempts since the last successful auth
     */
    private AtomicInteger mCount;
    /**
     * recognize close from disconnect
     */
    private AtomicBoolean mClose;
    /**
     * Set when the server kicks this session out; blocks automatic reconnects until the next
     * connect clears it.
     */
    private AtomicBoolean mKickOut;
    private AbstractPushClient mPushClient;

    @Override
    public void init() {
        mCount = new AtomicInteger();
        mClose = new AtomicBoolean();
        mKickOut = new AtomicBoolean();
        mPushClient = DaggerApplication.getPushComponent().getPushClient();
        mAuthManager = DaggerApplication.getPushComponent().getAuthManager();

        // One object serves both roles, so connection events and auth results update the same
        // counter and flags.
        ConnectionManagerListener connectionManagerListener = new ConnectionManagerListener();
        mPushClient.addPushListener(connectionManagerListener);
        mAuthManager.addAuthListener(connectionManagerListener);
    }

    @Override
    public void connect() {
        // connect to server
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Without network the attempt is dropped without a retry and without touching the
                // counter.
                if (!NetworkUtils.isNetworkAvailable(DallenorApplication.getInstance()
                        .getApplicationContext())) {
                    Logger.d("Network not available");
                    return null;
                }

                // Checking here means every path that reconnects, including onClosed, onAuthError
                // and the catch below, counts toward the limit.
                if (isMaxCount()) {
                    mPushClient.close();
                    return null;
                }

                // Flags are cleared before connecting so a later drop of this new connection is
                // treated as unexpected and triggers a reconnect.
                mClose.set(false);
                mKickOut.set(false);
                try{
                    mPushClient.connect(ProtoConstant.CHAT_SERVER_IP,
                            ProtoConstant.CHAT_SERVER_PORT);
                }catch (RuntimeException e){
                    e.printStackTrace();
                    //try again
                    connect();
                }
                return null;
            }
        });
    }

    @Override
    public void close() {
        mPushClient.close();
    }

    /**
     * Side effect on both branches: increments when under the limit, resets to 0 when over it.
     */
    private boolean isMaxCount() {
        if (MAX_COUNT < mCount.get()) {
            mCount.set(0);
            return true;
        }
        mCount.getAndIncrement();
        return false;
    }

    private class ConnectionManagerListener implements PushListener, AuthListener {

        @Override
        public void onConnecting() {
            Logger.d("ConnectionManagerListener ： " + "onConnecting");
        }

        @Override
        public void onDisconnecting() {
            Logger.d("ConnectionManagerListener ： " + "onDisconnecting");
        }

        @Override
        public void onClosing() {
            // Marks the coming close as deliberate so onClosed does not reconnect.
            mClose.set(true);
            Logger.d("ConnectionManagerListener ： " + "onClosing");
        }

        @Override
        public void onConnected() {
            Logger.d("ConnectionManagerListener ： " + "onConnected");
        }

        @Override
        public void onClosed() {
            // reconnect unless closed on purpose or kicked out
            if (!mClose.get() && !mKickOut.get()) {
                // Each reconnect goes through connect and so through the network check and the
                // retry limit.
                connect();
            }
            Logger.d("ConnectionManagerListener ： " + "onClosed");
        }

        @Override
        public void onException(Throwable t) {
            Logger.d("ConnectionManagerListener ： " + "onException");
        }

        @Override
        public void onReceive(Object message) {
            // do nothing
        }

        @Override
        public void onAuthSuccess() {
            // connect success,reset connect count
            mCount.set(0);
            Logger.d("ConnectionManagerListener ： " + "onAuthSuccess");
        }

        @Override
        public void onAuthError() {
            // A failed auth retries the full connect, which counts against MAX_COUNT.
            connect();
            Logger.d("ConnectionManagerListener ： " + "onAuthError");
        }

        @Override
        public void onKickOut() {
            // can not auto connect
            mKickOut.set(true);
        }
    }

}
