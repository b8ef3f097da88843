/*
 * Holds the authorization status in an atomic reference and passes status changes to a
 * copy-on-write list of listeners. init must run before login: it fetches the shared video client
 * and adds a push listener. That listener starts login on a new thread when the client connects
 * and resets the status to UnAuth when the connection closes. login resets the status, then sends
 * an AuthLoginReq built from the values stored by setloginInfo. Results come in through setStatus,
 * which sends each status to its matching private notifier.
 */
package com.welmelin.video.socket.manager.impl;

import android.util.Log;

import com.welmelin.video.SingletonManager;
import com.welmelin.video.socket.AbstractVideoClient;
import com.welmelin.video.socket.PushListener;
import com.welmelin.video.socket.manager.IVideoAuthManager;
import com.welmelin.video.socket.manager.VideoAuthListener;
import com.welmelin.video.tlv.req.AuthLoginReq;
import com.welmelin.video.tlv.resp.AuthDataResp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class VideoAuthManager implements IVideoAuthManager {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private AbstractVideoClient mVideoClient;

    /**
     * Starts as UnAuth; it is written from the login thread as well as from client and setStatus
     * callers.
     */
    private AtomicReference<Status> mStatus;

    /**
     * Copy-on-write, so listeners can be added or removed while a notify loop walks a snapshot.
     */
    private List<VideoAuthListener> mList;

    private String uid;
    private String roomId;

    @Override
    public Status getStatus() {
        return mStatus.get();
    }

    @Override
    public void setStatus(Status status, AuthDataResp dataResp) {
        // AuthUnLogin is checked before the duplicate test, so it always stores AuthError and
        // notifies onAuthError, even when the status is already AuthError.
        if(Status.AuthUnLogin == status){
            onAuthError();
            return;
        }
        // A repeated status is ignored: two AuthSuccess calls in a row notify listeners only once.
        if(this.mStatus.get().equals(status)){
            return;
        }
        if(Status.AuthSuccess.equals(status)){
            onAuthSuccess(dataResp);
        }else if(Status.AuthError.equals(status)){
            onAuthError();
        }else if(Status.KickOut.equals(status)){
            onKickOut();
        }else{
            // Only UnAuth arrives here, and only when the current status differs from it, since
            // every other value is handled above.
            throw new UnsupportedOperationException("Unsupported");
        }
    }

    public VideoAuthManager() {
        this.mStatus = new AtomicReference<>(Status.UnAuth);
        this.mList = new CopyOnWriteArrayList<>();
    }

    @Override
    public void init() {
        mVideoClient = SingletonManager.getInstance().getVideoServiceClient();
        mVideoClient.addPushListener(new AuthManagerListener());
    }

    @Override
    public void setloginInfo(String uid, String roomId) {
        this.roomId = roomId;
        this.uid = uid;
    }

    @Override
    public void login() {
        // The status is reset first, so the next AuthSuccess or AuthError from setStatus is not
        // dropped as a duplicate of an earlier result.
        this.mStatus.set(Status.UnAuth);
        // Uses the last values given to setloginInfo; both are null if it was never called.
        AuthLoginReq req = new AuthLoginReq(uid, roomId);
        mVideoClient.sendMessage(req);
        logger.info("wlf", "login: uid ="+ uid+"  roomId = "+ roomId);
        Log.d("wlf", "login: uid ="+ uid +"  roomId = "+ roomId);
    }


    @Override
    public void logout() {

    }

    @Override
    public void addAuthListener(VideoAuthListener listener) {
        this.mList.add(listener);
    }

    @Override
    public void removeAuthListener(VideoAuthListener listener) {
        this.mList.remove(listener);
    }

    @Override
    public void clear() {
        this.mList.clear();
    }

    private void onAuthSuccess(AuthDataResp dataResp) {
        // The status is stored before the listeners run, so a listener that calls getStatus sees
        // the new value.
        this.mStatus.set(Status.AuthSuccess);
        for (VideoAuthListener listener : mList) {
            listener.onAuthSuccess(dataResp);
        }
    }

    private void onAuthError() {
        this.mStatus.set(Status.AuthError);
        for (VideoAuthListener listener : mList) {
            listener.onAuthError();
        }
    }

    private void onKickOut()
    {
        this.mStatus.set(Status.KickOut);
        for (VideoAuthListener listener : mList) {
            listener.onKickOut();
        }
    }

    private class AuthManagerListener implements PushListener {


        @Override
        public void onConnected() {
            // Login runs on a new thread, so onConnected returns without waiting for the request
            // to be sent.
            new Thread(() ->{
                login();
            }).start();
        }

        @Override
        public void onReceive(Object msg) {

        }

        @Override
        public void onClosed() {
            // Clearing to UnAuth lets the first AuthSuccess after a reconnect pass the duplicate
            // check in setStatus.
            mStatus.set(Status.UnAuth);
        }

        @Override
        public void onException(Throwable ex) {
            logger.info("wlf", "onException: "+ ex.toString());
            // Listeners get onAuthError here, but the stored status is left as it was, unlike the
            // onAuthError helper.
            for (VideoAuthListener listener : mList) {
                listener.onAuthError();
            }
        }
    }

}
