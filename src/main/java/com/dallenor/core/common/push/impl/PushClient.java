/*
 * Lock-guarded push client that builds a Netty protobuf connection and relays its lifecycle events
 * to registered listeners. connect replaces the socket under the write lock after shutting down
 * any previous one, while disconnect, close, sendMessage and the state checks use the socket under
 * the read lock. These methods never set the status field: ChannelListener, handed to the channel
 * pipeline, updates it as connection events arrive and then forwards each event to every listener
 * returned by getList.
 */
package com.dallenor.core.common.push.impl;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.callback.PushListener;
import com.dallenor.core.common.push.exception.PushException;
import com.dallenor.core.common.push.socket.IPushSocket;
import com.dallenor.core.common.push.socket.impl.MessageChannelAdapter;
import com.dallenor.core.common.push.socket.impl.MessageChannelInitializer;
import com.dallenor.core.common.push.socket.impl.NettyPushSocket;
import com.dallenor.core.common.push.util.PushServiceUtil;

import io.netty.channel.ChannelHandler;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mobi.obreto.gsp.chat.proto.MessageResponseProtos;

/**
 * 并发对象设计
 */
public class PushClient extends AbstractPushClient {

    /**
     * 状态
     */
    private final AtomicReference<Status> mStatus = new AtomicReference<Status>(Status.Inactive);

    /**
     * The write lock is taken only while mPushSocket is replaced, and every other socket access
     * takes the read lock. Those calls can therefore run together but never see the socket in the
     * middle of a swap.
     */
    private final ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();

    /**
     * Passed into the pipeline's MessageChannelAdapter, which is how status changes and received
     * messages reach this client.
     */
    public ChannelListener mChannelListener = new ChannelListener();

    private IPushSocket mPushSocket;

    @Override
    public Status getStatus() {
        return mStatus.get();
    }

    @Override
    public void connect(String host, int port) {
        if (TextUtils.isEmpty(host)) {
            throw new NullPointerException("host null");
        }

        // A connect on the main thread is refused with a PushException, so callers must invoke it
        // from a worker thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new PushException(PushException.MAIN_THREAD);
        }
        // The old socket is shut down before a new one is built. On first use no socket exists and
        // isShutdown returns true, so no shutdown is attempted.
        shutdownSocket();
        doConnect(host, port);
    }

    private void doConnect(String host, int port) {
        final Lock lock = mReadWriteLock.writeLock();

        try {
            lock.lock();
            // Inbound data passes the varint frame decoder and is then parsed as a
            // MessageResponse. Outbound, Netty runs the handlers in reverse order, so the protobuf
            // encoder serialises first and the prepender then adds the varint length prefix.
            MessageResponseProtos.MessageResponse messageResponse = MessageResponseProtos.MessageResponse.getDefaultInstance();
            List<ChannelHandler> channelHandlerList = new ArrayList<>();
            channelHandlerList.add(new ProtobufVarint32FrameDecoder());
            channelHandlerList.add(new ProtobufDecoder(messageResponse));
            channelHandlerList.add(new ProtobufVarint32LengthFieldPrepender());
            channelHandlerList.add(new ProtobufEncoder());
            // Placed last so that it receives fully decoded MessageResponse objects.
            channelHandlerList.add(new MessageChannelAdapter(mChannelListener));
            mPushSocket = new NettyPushSocket(new MessageChannelInitializer(channelHandlerList));
            mPushSocket.connect(host, port);
        } finally {
            lock.unlock();
        }

    }

    /**
     * 开启新的连接前关闭旧的连接
     */
    private void shutdownSocket() {
        if (!isShutdown()) {
            shutdown();
        }
    }

    @Override
    public void disconnect() {

        // A disconnect while the status is Disconnecting is rejected as a repeat, and one on an
        // unopened connection as not connected. The status itself changes only when the channel
        // reports onDisconnecting.
        if (Status.Disconnecting.equals(mStatus.get())) {
            throw new PushException(PushException.REPEAT_DISCONNECT);
        }

        if (!isOpen()) {
            throw new PushException(PushException.UN_CONNECTED);
        }

        final Lock lock = mReadWriteLock.readLock();
        lock.lock();
        try {
            mPushSocket.disconnect();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isOpen() {
        // Before any connect, with no socket and the status Inactive, this returns false without
        // taking the lock.
        if (mPushSocket == null && Status.Inactive.equals(mStatus.get())) {
            return false;
        }
        final Lock lock = mReadWriteLock.readLock();
        lock.lock();
        try {
            return mPushSocket.isOpen();
        } finally {
            lock.unlock();
        }

    }

    @Override
    public void close() {
        // Uses the same guards as disconnect, with the Closing status detecting a repeated close.
        if (Status.Closing.equals(mStatus.get())) {
            throw new PushException(PushException.REPEAT_CLOSE);
        }

        if (!isOpen()) {
            throw new PushException(PushException.UN_CONNECTED);
        }
        final Lock lock = mReadWriteLock.readLock();
        lock.lock();
        try {
            mPushSocket.close();
        } finally {
            lock.unlock();
        }
    }

    private boolean isShutdown() {
        // Counts as already shut down when no socket has been created and the status is Inactive,
        // which lets the first connect skip shutdown.
        if (mPushSocket == null && Status.Inactive == mStatus.get()) {
            return true;
        }
        final Lock lock = mReadWriteLock.readLock();
        lock.lock();
        try {
            return mPushSocket.isShutdown();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes only the read lock even though it ends the socket; the write lock is reserved for
     * replacing the field.
     */
    private void shutdown() {
        final Lock lock = mReadWriteLock.readLock();
        lock.lock();
        try {
            mPushSocket.shutdown();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void sendMessage(Object object) {
        // When the connection is not open, it asks the push service to start and still throws, so
        // this message is not queued or sent.
        if (!isOpen()) {
            PushServiceUtil.startPushService();
            throw new PushException(PushException.UN_CONNECTED);
        }
        final Lock lock = mReadWriteLock.readLock();
        lock.lock();
        try {
            // Writes and then flushes so the message is sent now rather than left buffered.
            mPushSocket.write(object);
            mPushSocket.flush();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 中间件
     */
    private class ChannelListener implements PushListener {

        /**
         * Each callback records the new status first and then notifies listeners, so a listener
         * that reads getStatus sees the updated value.
         */
        @Override
        public void onConnecting() {
            mStatus.set(Status.Connecting);
            for (PushListener pushListener : getList()) {
                pushListener.onConnecting();
            }
        }

        @Override
        public void onDisconnecting() {
            mStatus.set(Status.Disconnecting);
            for (PushListener pushListener : getList()) {
                pushListener.onDisconnecting();
            }
        }

        @Override
        public void onClosing() {
            mStatus.set(Status.Closing);

            for (PushListener pushListener : getList()) {
                pushListener.onClosing();
            }
        }

        @Override
        public void onConnected() {
            mStatus.set(Status.Active);

            for (PushListener pushListener : getList()) {
                pushListener.onConnected();
            }
        }

        @Override
        public void onClosed() {
            // onClosed resets the status to Inactive, which isOpen and isShutdown treat as the
            // no-connection state when the socket is null.
            mStatus.set(Status.Inactive);
            Log.d("onClosed", "onClosed: ");
            for (PushListener pushListener : getList()) {
                pushListener.onClosed();
            }
        }

        @Override
        public void onReceive(Object msg) {
            Log.d("onReceive1", "onReceive: " + msg);
            // Received messages leave the status unchanged and go to each registered listener in
            // list order.
            for (PushListener pushListener : getList()) {
                pushListener.onReceive(msg);
            }
        }

        /**
         * Exceptions are forwarded without changing the status; only the lifecycle callbacks
         * change the connection state.
         */
        @Override
        public void onException(Throwable throwable) {

            for (PushListener pushListener : getList()) {
                pushListener.onException(throwable);
            }
        }
    }
}
