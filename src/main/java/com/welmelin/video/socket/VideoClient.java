/*
 * Client that builds a Netty pipeline, connects through NettyVideoSocket and relays channel events
 * to registered PushListeners. doConnect creates fresh handlers and a new socket under the write
 * lock. sendMessage, disconnect, close and the state checks use the current socket under the read
 * lock. Channel events reach the inner ChannelListener from VideoChannelAdapter, which updates
 * mStatus and passes each event to the inherited listener list. connect must run off the main
 * thread because it blocks until the connection attempt ends.
 */
package com.welmelin.video.socket;

import android.os.Looper;
import android.text.TextUtils;

import com.welmelin.video.PushException;
import com.welmelin.video.callback.VideoConnecCallBack;
import com.welmelin.video.socket.impl.NettyVideoSocket;
import com.welmelin.video.socket.impl.VideoChannelAdapter;
import com.welmelin.video.socket.impl.VideoChannelInitializer;
import com.welmelin.video.tlv.DecodeHandler;
import com.welmelin.video.tlv.EncodeHandler;
import com.welmelin.video.tlv.udp.DatagramPacketDecoder;
import com.welmelin.video.tlv.udp.DatagramPacketEncoder;
import com.welmelin.video.tlv.udp.DatagramPacketHeartEncoder;

import io.netty.channel.ChannelHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class VideoClient extends AbstractVideoClient {
    // 定义一个logger来保存日志信息
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private IVidioSocket mVideoSocket;

    /**
     * Only ChannelListener changes this, setting Active on connect and Inactive on close. Because
     * it starts as Inactive, isOpen and isShutdown can return early before any connect.
     */
    private AtomicReference<Status> mStatus = new AtomicReference<>(Status.Inactive);

    /**
     * The write lock guards replacing mVideoSocket, and the read lock guards calls on the current
     * socket. Several senders can therefore run together, but none runs while a connect is
     * building a new socket.
     */
    private ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();


    @Override
    public Status getStatus() {
        return mStatus.get();
    }

    /**
     * This is the single listener given to every VideoChannelAdapter this client creates. Through
     * it, events from any connection reach the same listener list.
     */
    public ChannelListener mChannelListener = new ChannelListener();

    @Override
    public void connect(String host, int port,VideoConnecCallBack videoConnecCallBack) {
        // TextUtils.isEmpty is true for both null and an empty string, so both are rejected here.
        if (TextUtils.isEmpty(host)) {
            throw new NullPointerException("host null");
        }
        // NettyVideoSocket.connect blocks in sync until the connection succeeds or times out, so
        // calls from the main looper thread are refused.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new PushException("video client not connect in MainThread");
        }
        doConnect(host, port,videoConnecCallBack);
    }

    private void doConnect(String host, int port, VideoConnecCallBack videoConnecCallBack) {
        // The write lock stays held through the whole blocking connect. Locked calls such as
        // sendMessage wait for it, up to the connect timeout, instead of using a half-built
        // socket.
        Lock writeLock = mReadWriteLock.writeLock();
        try {
            writeLock.lock();
            // New handler instances are built on each connect because the initializer adds these
            // exact objects to the channel pipeline. The adapter comes last, so it sees messages
            // after DecodeHandler has processed them.
            List<ChannelHandler> list = new ArrayList<>();
            list.add(new DecodeHandler(100 * 1024));
            list.add(new EncodeHandler());
            list.add(new VideoChannelAdapter(mChannelListener));
            // This replaces the previous mVideoSocket reference; the earlier socket is not shut
            // down here.
            mVideoSocket = new NettyVideoSocket(new VideoChannelInitializer(list));
            mVideoSocket.connect(host, port,videoConnecCallBack);
        } finally {
            writeLock.unlock();
        }
    }

    private void doudpConnect(String host, int port) {
        Lock writeLock = mReadWriteLock.writeLock();
        try {
            writeLock.lock();
            List<ChannelHandler> list = new ArrayList<>();
            list.add(new DatagramPacketHeartEncoder());
            list.add(new DatagramPacketEncoder());
            list.add(new  DatagramPacketDecoder());
            list.add( new EncodeHandler());
            list.add(new DecodeHandler(100 * 1024));
            list.add(new VideoChannelAdapter(mChannelListener));
            mVideoSocket = new NettyVideoSocket(new VideoChannelInitializer(list));
            mVideoSocket.udpconnect("203.0.113.10",44205);
        } finally {
            writeLock.unlock();
        }
    }
    private void doudpReliableConnect(String host, int port) {
        Lock writeLock = mReadWriteLock.writeLock();
        try {
            writeLock.lock();
            List<ChannelHandler> list = new ArrayList<>();
            list.add( new EncodeHandler());
            list.add(new DecodeHandler(100 * 1024));
            list.add(new VideoChannelAdapter(mChannelListener));
            mVideoSocket = new NettyVideoSocket(new VideoChannelInitializer(list));
            mVideoSocket.udpReliableConnect("203.0.113.11",8087);
        }  catch (Exception e) {
            e.printStackTrace();
            for (PushListener pushListener : getList()) {
                pushListener.onException(e);
            }
        } finally {
            writeLock.unlock();
        }
    }

    private void shutdownSocket() {
        if (!isShutdown()) {
            shutdown();
        }
    }

    @Override
    public void disconnect() {
        // Unlike close, disconnect throws a PushException in these cases rather than returning
        // quietly.
        if (Status.Disconnecting.equals(mStatus.get())) {
            throw new PushException("video client repeat disconnect");
        }
        if (!isOpen()) {
            throw new PushException("video client not connect");
        }
        Lock readLock = mReadWriteLock.readLock();
        readLock.lock();
        try {
            // This closes only the channel and leaves the event loop group running. Use close to
            // release both.
            mVideoSocket.disconnect();
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public boolean isOpen() {
        // This returns false before any connect, when no socket exists and the status is still
        // Inactive.
        if (mVideoSocket == null && Status.Inactive.equals(mStatus.get())) {
            return false;
        }
        Lock readLock = mReadWriteLock.readLock();
        readLock.lock();
        try {
            return mVideoSocket.isOpen();
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public void close() {
        // Both early exits return silently, so repeated or premature close calls are harmless
        // no-ops.
        if (Status.Closing.equals(mStatus.get())) {
            return;
        }
        if (!isOpen()) {
            return;
        }
        Lock readLock = mReadWriteLock.readLock();
        readLock.lock();
        try {
            // NettyVideoSocket.close calls shutdown, which closes the channel and also shuts down
            // its event loop group.
            mVideoSocket.close();
        } finally {
            readLock.unlock();
        }
    }

    private boolean isShutdown() {
        // This reports shut down when nothing was ever connected; otherwise the current socket
        // answers.
        if (mVideoSocket == null && Status.Inactive == mStatus.get()) {
            return true;
        }
        Lock readLock = mReadWriteLock.readLock();
        readLock.lock();
        try {
            return mVideoSocket.isShutdown();
        } finally {
            readLock.unlock();
        }
    }

    // release socket
    private void shutdown() {
        Lock readLock = mReadWriteLock.readLock();
        readLock.lock();
        try {
            mVideoSocket.shutdown();
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public void sendMessage(Object message) {
        // When the channel is not open, the message is logged and dropped without an exception.
        if (!isOpen()) {
            logger.info("TAG","video client not connect");
            return;
        }
        Lock readLock = mReadWriteLock.readLock();
        readLock.lock();
        try {
            // write already waits for writeAndFlush to complete, and flush is empty in
            // NettyVideoSocket. Because this runs under the read lock, concurrent senders are not
            // serialized by it.
            mVideoSocket.write(message);
            mVideoSocket.flush();
        } finally {
            logger.info("TAG","sendMessage: flush");
            readLock.unlock();
        }
    }


    /**
     * Runs on the Netty event loop thread. It sets mStatus before notifying listeners, so a
     * listener that calls getStatus inside onConnected or onClosed sees the new state.
     */
    private class ChannelListener implements PushListener {

        @Override
        public void onConnected() {
            mStatus.set(Status.Active);
            logger.info("wlf","onConnected");

            for (PushListener pushListener : getList()) {
                logger.info("wlf","VideoClient onConnected: "+pushListener.toString());
                pushListener.onConnected();
            }
        }

        @Override
        public void onClosed() {
            mStatus.set(Status.Inactive);
            logger.info("wlf","onClosed");
            for (PushListener pushListener : getList()) {
                pushListener.onClosed();
            }
        }

        @Override
        public void onReceive(Object message) {
            for (PushListener pushListener : getList()) {
                pushListener.onReceive(message);
            }
        }

        @Override
        public void onException(Throwable throwable) {
            // Errors are logged and forwarded but leave mStatus unchanged; only onClosed marks the
            // client Inactive.
            logger.info("wlf","onException "+throwable.toString());
            for (PushListener pushListener : getList()) {
                pushListener.onException(throwable);
            }
        }
    }
}
