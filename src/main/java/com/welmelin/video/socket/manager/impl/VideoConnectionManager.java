/*
 * Connects the shared video client in the background and reconnects after a close that was not
 * asked for, with a counter that caps the attempts. init must run before connect: it creates the
 * counter and flags and registers one listener with both the client and the auth manager. A close
 * during an active call triggers a reconnect unless close() was called or the account was kicked
 * out. A successful auth resets the counter. Once the counter passes the cap, the attempt is
 * skipped and the client is closed instead.
 */
package com.welmelin.video.socket.manager.impl;

import bolts.Task;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.SingletonManager;
import com.welmelin.video.callback.VideoConnecCallBack;
import com.welmelin.video.socket.AbstractVideoClient;
import com.welmelin.video.socket.PushListener;
import com.welmelin.video.socket.manager.IVideoAuthManager;
import com.welmelin.video.socket.manager.IVideoConnectionManager;
import com.welmelin.video.socket.manager.VideoAuthListener;
import com.welmelin.video.tlv.resp.AuthDataResp;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class VideoConnectionManager implements IVideoConnectionManager {


    private static final int MAX_COUNT = 3;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private AbstractVideoClient mVideoClient;
    private IVideoAuthManager mAuthManager;
    private AtomicInteger mCount;
    /**
     * Set by close() so that onClosed does not reconnect; cleared at each new attempt.
     */
    private AtomicBoolean mClose;
    /**
     * Set on kick-out so that onClosed does not reconnect; cleared at each new attempt.
     */
    private AtomicBoolean mKickOut;
    private String host;
    private int port;
    /**
     * Resolved at construction, so SingletonManager must already supply a phone manager when this
     * object is created.
     */
    private PhoneManager phoneManager = SingletonManager.getInstance().getPhoneManager();

    @Override
    public void init() {
        this.mCount = new AtomicInteger();
        this.mClose = new AtomicBoolean();
        this.mKickOut = new AtomicBoolean();
        this.mVideoClient = SingletonManager.getInstance().getVideoServiceClient();
        this.mAuthManager = SingletonManager.getInstance().getVideoAuthManager();
        ConnectionManagerListener listener = new ConnectionManagerListener();
        this.mVideoClient.addPushListener(listener);
        this.mAuthManager.addAuthListener(listener);
    }

    @Override
    public void connect(String host, int port) {
        // Stored so that onClosed can reconnect to the same endpoint.
        this.host = host;
        this.port = port;
        // The counter check and the connect both run on a background task, so connect returns at
        // once.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                logger.info("wlf", "connect videoConnectManager");
                if (!isMaxCount()) {
                    // Both flags are cleared before connecting, so an earlier close() or kick-out
                    // does not block reconnects for this new session.
                    mClose.set(false);
                    mKickOut.set(false);
                    try {
                        mVideoClient.connect(host, port, new VideoConnecCallBack() {
                            @Override
                            public void ontimeOut() {
                                // On a connect timeout, and only while the phone manager reports a
                                // pickup wait, AuthUnLogin is sent, which makes the auth manager
                                // notify onAuthError.
                                if (phoneManager.isPickupWating()) {
                                    mAuthManager.setStatus(IVideoAuthManager.Status.AuthUnLogin, null);
                                }
                            }
                        });
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        // A runtime failure calls connect again, which schedules another
                        // background attempt and uses up another count.
                        connect(host, port);
                    }
                } else {
                    // Past the cap, the client is closed instead of connected.
                    mVideoClient.close();
                }
                return null;
            }
        });
    }


    @Override
    public void close() {
        // The flag is set before closing, so an onClosed callback that arrives afterwards skips
        // reconnecting.
        mClose.set(true);
        mVideoClient.close();
    }

    /**
     * Example with MAX_COUNT 3 and no auth success in between: calls that see counts 0, 1, 2 and 3
     * return false and raise the count to 4. The fifth call sees 4, resets it to 0 and returns
     * true, so the sixth call proceeds again.
     */
    private boolean isMaxCount() {
        if (MAX_COUNT < mCount.get()) {
            mCount.set(0);
            return true;
        } else {
            mCount.getAndIncrement();
            return false;
        }
    }

    private class ConnectionManagerListener implements PushListener, VideoAuthListener {

        @Override
        public void onConnected() {
            logger.info("wlf", "onConnected: ");
        }

        @Override
        public void onReceive(Object msg) {
            logger.info("wlf", "onReceive: " + msg);
        }

        @Override
        public void onClosed() {
            // Reconnects only while a call is active and the close was neither asked for nor
            // caused by a kick-out.
            if (phoneManager.isCalling() && !mClose.get() && !mKickOut.get()) {
                connect(host, port);
            }
        }

        @Override
        public void onException(Throwable ex) {
            logger.info("wlf", "onException: " + ex.toString());
        }

        @Override
        public void onAuthSuccess(AuthDataResp dataResp) {
            logger.info("wlf", "onAuthSuccess: ");
            // A successful login resets the count, so the cap only limits attempts that have no
            // auth success between them.
            mCount.set(0);
        }

        @Override
        public void onAuthError() {

        }

        @Override
        public void onKickOut() {
            mKickOut.set(true);
        }
    }
}
