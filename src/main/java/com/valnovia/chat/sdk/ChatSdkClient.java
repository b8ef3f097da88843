/*
 * Keeps one TCP connection to the chat server through Netty and uses it both for request/reply
 * calls and for server pushes. connect opens the socket, starts a repeating HEART message and
 * sends an AUTH request. The video API methods then build POST requests, and each request is
 * tagged with a fresh sequence number from seqIdGen. request parks a timed future in futureMap
 * under that number, and the inbound handler completes it when a reply (respType 1) carrying the
 * same number arrives. Push frames (respType 2) are decoded and handed to the EventListener
 * instead. connect must succeed before any request, since every send goes through the channel
 * field.
 */
package com.valnovia.chat.sdk;

import com.valnovia.chat.common.chat.TcpRequestEncoder;
import com.valnovia.chat.common.chat.TcpResponseDecoder;
import com.valnovia.chat.common.http.HttpRequest;
import com.valnovia.chat.common.http.HttpResponse;
import com.valnovia.chat.common.util.ReadByteBufUtil;
import com.valnovia.push.proto.TcpProtos;
import com.valnovia.video.proto.VideoProtos;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.Consumer;
import java9.util.function.Function;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

/**
 * 聊天sdk,提供自定义事件回调,同时支持http请求
 */
public class ChatSdkClient {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Source of sequence numbers for heartbeats, AUTH and API requests alike; incrementAndGet
     * makes the first one 1, and replies are matched back to their request by this number.
     */
    private AtomicInteger seqIdGen = new AtomicInteger();

    /**
     * Single instance handed out by getInstance; once it exists, configs passed to later calls are
     * ignored.
     */
    private static ChatSdkClient sdkClient;

    /**
     * Current connection: null until connect opens a socket, and not reset after the socket
     * closes, so isConnected checks both null and isActive.
     */
    private Channel channel;

    /**
     * Pending replies keyed by sequence number; request writes to it from caller threads and
     * channelRead drains it on the event loop, hence a concurrent map.
     */
    private Map<Integer, CompletableFuture<HttpResponse>> futureMap = new ConcurrentHashMap<>();

    private SdkConfig config;

    /**
     * May stay null; every place that fires a callback checks it first.
     */
    private EventListener listener;

    private ChatSdkClient(SdkConfig config) {
        this.config = config;
    }

    /**
     * Set this before connect to receive onConnect; the handler reads the field on each event, so
     * a later replacement takes effect for the next event.
     */
    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Synchronized so concurrent first calls still create one client; the config from the first
     * call wins.
     */
    public static synchronized ChatSdkClient getInstance(SdkConfig config) {
        if (sdkClient == null)
            sdkClient = new ChatSdkClient(config);
        return sdkClient;
    }

    /**
     * Builds a bootstrap whose pipeline turns inbound bytes into HttpResponse objects, turns
     * outbound HttpRequest objects into bytes, and routes replies and pushes; connect owns the
     * group passed in and shuts it down.
     */
    private Bootstrap createBootstrap(final NioEventLoopGroup eventLoopGroup) {
        Bootstrap b = new Bootstrap();
        b.group(eventLoopGroup).channel(NioSocketChannel.class)
                .option(ChannelOption.SO_BACKLOG, 1024)
                .option(ChannelOption.SO_REUSEADDR, true)
                .option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel socketChannel) throws Exception {
                        ChannelPipeline pipeline = socketChannel.pipeline();
                        //这里建议业务方可以自行扩展,分帧逻辑添加
                        pipeline.addLast("tcpDecoder", new TcpResponseDecoder(TcpProtos.TcpResponse.getDefaultInstance()));
                        pipeline.addLast("tcpEncoder", new TcpRequestEncoder());
                        // Tail handler, reached after decoding: it starts heartbeats, reports
                        // closes, routes replies and pushes by respType, and logs errors.
                        pipeline.addLast("process", new ChannelInboundHandlerAdapter() {
                            @Override
                            public void channelActive(ChannelHandlerContext ctx) throws Exception {
                                super.channelActive(ctx);
                                //发送心跳任务
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        final Channel channel = ctx.channel();
                                        if (!channel.isActive()) {
                                            //socket断开后不要在调度
                                            return;
                                        }
                                        try {
                                            // A heartbeat is a request with method HEART and a
                                            // fresh sequence number; no future is registered for
                                            // it, so any reply carrying that number finds nothing
                                            // in futureMap and is dropped.
                                            HttpRequest httpRequest = new HttpRequest();
                                            httpRequest.setSeq(seqIdGen.incrementAndGet());
                                            httpRequest.setMethod("HEART");
                                            channel.writeAndFlush(httpRequest);
                                            logger.info("ChatSdkClient", "run: heartTask==>");
                                        } finally {
                                            // In finally so the next beat is scheduled even if
                                            // building or writing this one throws; the period is
                                            // heartTime ms, 300000 (five minutes) by default.
                                            // channelActive starts the task once directly; after
                                            // that, only this schedule runs it.
                                            channel.eventLoop().schedule(this, config.getHeartTime(), TimeUnit.MILLISECONDS);
                                        }
                                    }
                                }.run();
                            }

                            @Override
                            public void channelInactive(ChannelHandlerContext ctx) throws Exception {
                                super.channelInactive(ctx);
                                if (listener == null) return;
                                // Runs on the event loop each time the connection drops; nothing
                                // here reconnects.
                                listener.onClose();
                            }

                            @Override
                            public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                                HttpResponse httpResponse = (HttpResponse) msg;
                                // respType 1 is a reply to one of our requests and 2 is a server
                                // push; any other value throws, and Netty passes that exception to
                                // exceptionCaught below, where it is only logged.
                                switch (httpResponse.getRespType()) {
                                    case 1:
                                        // remove rather than get, so a reply is delivered at most
                                        // once; the future is null when the request already timed
                                        // out, was a heartbeat, or had its entry replaced by
                                        // another request with the same sequence number.
                                        CompletableFuture<HttpResponse> future = futureMap.remove(httpResponse.getSeq());
                                        if (future != null)
                                            future.complete(httpResponse);
                                        break;
                                    case 2:
                                        dispatchPushMsg(httpResponse);
                                        break;
                                    default:
                                        throw new UnsupportedOperationException();
                                }
                            }

                            @Override
                            public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
                                // Errors are only logged and the channel stays open; pending
                                // futures are not failed here and end through their own timeout.
                                logger.error(cause.getMessage(), cause);
                            }
                        });
                    }
                });
        return b;
    }

    /**
     * 连接至服务器
     */
    public synchronized void connect() throws Exception {
        // A new event-loop group on every call, sized to the CPU count; it is shut down on the
        // early return below, on any exception, and otherwise when the channel closes.
        final NioEventLoopGroup eventLoopGroup = new NioEventLoopGroup(Runtime.getRuntime().availableProcessors());
        try {
            Bootstrap bootstrap = createBootstrap(eventLoopGroup);
            // Already connected: the fresh group is discarded and the existing channel is kept.
            if (channel != null && channel.isActive()) {
                eventLoopGroup.shutdownGracefully();
                return;
            }
            //这里判断服务器是否启动成功并且可以链接
            ChannelFuture channelFuture = bootstrap.connect(config.getApiAddr(), config.getPort());
            // Blocks up to timeout ms (30000 by default); a connect still pending throws
            // TimeoutException and a failed one throws ExecutionException, and the catch below
            // handles both.
            channelFuture.get(config.getTimeout(), TimeUnit.MILLISECONDS);
            //连接成功
            channel = channelFuture.channel();
            // Releases the group's threads once the connection ends, whether disConnect closed it
            // or the remote side did.
            channel.closeFuture().addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture channelFuture) throws Exception {
                    //关闭资源
                    eventLoopGroup.shutdownGracefully();
                }
            });
            // Authentication uses the normal request/reply path with credentials in the Appid,
            // Appsecret and Uid headers; getUid throws ChatException here if setUid was never
            // called.
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setSeq(seqIdGen.incrementAndGet());
            httpRequest.setMethod("AUTH");
            httpRequest.getHttpHeaders().put("Appid", config.getAppid());
            httpRequest.getHttpHeaders().put("Appsecret", config.getAppsecret());
            httpRequest.getHttpHeaders().put("Uid", config.getUid());
            //发送请求等待结果
            HttpResponse httpResponse = request(httpRequest, config.getTimeout()).get(config.getTimeout(), TimeUnit.MILLISECONDS);
            // Any code other than 200 counts as rejection, and the reply body, read as text,
            // becomes the ChatException message.
            if (200 != httpResponse.getCode()) {
                String errMsg = ReadByteBufUtil.readString(httpResponse.getData());
                throw new ChatException(errMsg);
            }
            if (listener != null) {
                listener.onConnect();
            }
        } catch (Exception e) {
            // Shuts the group down on any failure, including a rejected AUTH after the socket
            // opened, then rethrows the original exception.
            eventLoopGroup.shutdownGracefully();
            throw e;
        }
    }

    /**
     * 断开链接
     */
    public void disConnect() {
        // Closing triggers the closeFuture listener registered in connect, which shuts down that
        // connection's event-loop group; the channel field keeps its value.
        if (channel == null) return;
        channel.close();
    }

    /**
     * 返回client是否处于连接状态中
     */
    public boolean isConnected() {
        // False before the first connect; after that, it follows the socket state of the most
        // recent channel.
        if (channel == null) {
            return false;
        }
        return channel.isActive();
    }

    /**
     * 转发消息
     */
    private void dispatchPushMsg(HttpResponse httpResponse) throws Exception {
        // Without a listener the push is dropped before its body is read.
        if (listener == null) return;
        byte[] bytes = ReadByteBufUtil.readBytes(httpResponse.getData());
        // An empty body is ignored, so a push without RoomInfo bytes reaches no callback.
        if(bytes.length == 0)return;
        VideoProtos.RoomInfo roomInfo = VideoProtos.RoomInfo.parseFrom(bytes);
        // For pushes the code field selects the event: 1 invite, 2 answer, 3 hang-up, 4 cancel, 5
        // change of call type, so a push with code 3 calls onHangUp. These callbacks run on the
        // event-loop thread, so a slow listener delays later reads on this connection.
        switch (httpResponse.getCode()) {
            case 1:
                listener.onInvite(roomInfo);
                logger.info("chatsdk", "dispatchPushMsg: :收到邀请");
                break;
            case 2:
                listener.onAnswer(roomInfo);
                logger.info("chatsdk", "dispatchPushMsg: :收到应答");
                break;
            case 3:
                listener.onHangUp(roomInfo);
                logger.info("chatsdk", "dispatchPushMsg: :收到挂断");
                break;
            case 4:
                listener.onCancel(roomInfo);
                logger.info("chatsdk", "dispatchPushMsg: :收到取消");
                break;
            case 5:
                listener.onChangeType(roomInfo);
                logger.info("chatsdk", "dispatchPushMsg: :收到切换通话方式");
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * 请求,完成或超时后释放资源
     */
    public CompletableFuture<HttpResponse> request(final HttpRequest request, long timeout) throws Exception {
        // The timer starts before the write, so timeout counts from registration; the entry is
        // stored before writeAndFlush, so a reply that comes back quickly on the event loop always
        // finds it.
        final TimeoutCompletableFuture<HttpResponse> timeoutCompletableFuture = new TimeoutCompletableFuture<>(timeout);
        // A second request with the same seq replaces this entry, and the earlier future can then
        // only end by timeout.
        futureMap.put(request.getSeq(), timeoutCompletableFuture);
        // Needs a connected channel: before connect the field is null and this line throws
        // NullPointerException.
        channel.writeAndFlush(request);//发送由分帧逻辑完成
        // The cleanup removes the entry after success, failure or timeout. The future returned is
        // the same object that channelRead completes.
        return timeoutCompletableFuture.finallyTask(new Runnable() {
            @Override
            public void run() {
                futureMap.remove(request.getSeq());
            }
        });
    }

    /**
     * Asks the server over the TCP connection to create a video room for the configured user; the
     * URL travels inside the request frame rather than being fetched over HTTP, and the
     * credentials go URL-encoded in its query string.
     */
    public CompletableFuture<VideoProtos.RoomInfo> createRoom() throws Exception {
        final HttpRequest request = new HttpRequest();
        request.setSeq(seqIdGen.incrementAndGet());
        request.setMethod("POST");
        final String url = String.format("http://internal/video/api/createRoom?appid=%s&appsecret=%s&uid=%s",
                URLEncoder.encode(config.getAppid()),
                URLEncoder.encode(config.getAppsecret()),
                URLEncoder.encode(config.getUid()));
        request.setUrl(url);
        // A non-200 reply fails the returned future with a ChatException carrying the URL, and a
        // body that does not parse as RoomInfo fails it with a ChatException that has no message;
        // callers see either one wrapped in CompletionException or ExecutionException, as usual
        // for CompletableFuture.
        return request(request, config.getTimeout()).thenApply(new Function<HttpResponse, VideoProtos.RoomInfo>() {
            @Override
            public VideoProtos.RoomInfo apply(HttpResponse httpResponse) {
                if(200 != httpResponse.getCode()){
                    throw new ChatException(url);
                }
                try {
                    return VideoProtos.RoomInfo.parseFrom(ReadByteBufUtil.readBytes(httpResponse.getData()));
                } catch (Exception e) {
                    throw new ChatException();
                }
            }
        });
    }

    /**
     * Sends a RoomInfo body holding the room id, host, invited uids and key-value extras, and
     * resolves to the RoomInfo the server replies with.
     */
    public CompletableFuture<VideoProtos.RoomInfo> invite(String roomId, String roomHost, List<String> uids, List<VideoProtos.VKv> kvs) throws Exception {
        final HttpRequest request = new HttpRequest();
        request.setSeq(seqIdGen.incrementAndGet());
        request.setMethod("POST");
        final String url = String.format("http://internal/video/api/invite?appid=%s&appsecret=%s&uid=%s",
                URLEncoder.encode(config.getAppid()),
                URLEncoder.encode(config.getAppsecret()),
                URLEncoder.encode(config.getUid()));
        request.setUrl(url);
        request.setData(Unpooled.wrappedBuffer(VideoProtos.RoomInfo.newBuilder().setRoomId(roomId).addAllUids(uids).setRoomHost(roomHost).addAllKv(kvs).build().toByteArray()));
        return request(request, config.getTimeout()).thenApply(new Function<HttpResponse, VideoProtos.RoomInfo>() {
            @Override
            public VideoProtos.RoomInfo apply(HttpResponse httpResponse) {
                if(200 != httpResponse.getCode()){
                    throw new ChatException(url);
                }
                try {
                    return VideoProtos.RoomInfo.parseFrom(ReadByteBufUtil.readBytes(httpResponse.getData()));
                } catch (Exception e) {
                    throw new ChatException();
                }
            }
        });
    }

    /**
     * roomId is sent twice, in the query string and in the RoomInfo body along with kvs; only the
     * status code is checked and the reply body is discarded.
     */
    public CompletableFuture<Void> answer(String roomId, List<VideoProtos.VKv> kvs) throws Exception {
        final HttpRequest request = new HttpRequest();
        request.setSeq(seqIdGen.incrementAndGet());
        request.setMethod("POST");
        final String url = String.format("http://internal/video/api/answer?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.getAppid()),
                URLEncoder.encode(config.getAppsecret()),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        request.setUrl(url);
        request.setData(Unpooled.wrappedBuffer(VideoProtos.RoomInfo.newBuilder().setRoomId(roomId).addAllKv(kvs).build().toByteArray()));
        return request(request, config.getTimeout()).thenAccept(new Consumer<HttpResponse>() {
            @Override
            public void accept(HttpResponse httpResponse) {
                if(200 != httpResponse.getCode()){
                    throw new ChatException(url);
                }
            }
        });

    }

    /**
     * Same shape as answer: roomId goes in both the URL and the body with kvs, and code 200
     * completes the future normally.
     */
    public CompletableFuture<Void> hangUp(String roomId, List<VideoProtos.VKv> kvs) throws Exception {
        final HttpRequest request = new HttpRequest();
        request.setSeq(seqIdGen.incrementAndGet());
        request.setMethod("POST");
        final String url = String.format("http://internal/video/api/hangUp?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.getAppid()),
                URLEncoder.encode(config.getAppsecret()),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        request.setUrl(url);
        request.setData(Unpooled.wrappedBuffer(VideoProtos.RoomInfo.newBuilder().setRoomId(roomId).addAllKv(kvs).build().toByteArray()));
        return request(request, config.getTimeout()).thenAccept(new Consumer<HttpResponse>() {
            @Override
            public void accept(HttpResponse httpResponse) {
                if(200 != httpResponse.getCode()){
                    throw new ChatException(url);
                }
            }
        });
    }

    /**
     * Like hangUp but without extras; the body holds only the room id.
     */
    public CompletableFuture<Void> cancel(String roomId) throws Exception {
        final HttpRequest request = new HttpRequest();
        request.setSeq(seqIdGen.incrementAndGet());
        request.setMethod("POST");
        final String url = String.format("http://internal/video/api/cancel?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.getAppid()),
                URLEncoder.encode(config.getAppsecret()),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        request.setUrl(url);
        request.setData(Unpooled.wrappedBuffer(VideoProtos.RoomInfo.newBuilder().setRoomId(roomId).build().toByteArray()));
        return request(request, config.getTimeout()).thenAccept(new Consumer<HttpResponse>() {
            @Override
            public void accept(HttpResponse httpResponse) {
                if(200 != httpResponse.getCode()){
                    throw new ChatException(url);
                }
            }
        });
    }

    /**
     * The body holds only the room id; code 200 completes the future normally, and any other code
     * fails it with ChatException(url).
     */
    public CompletableFuture<Void> changeType(String roomId) throws Exception {
        final HttpRequest request = new HttpRequest();
        request.setSeq(seqIdGen.incrementAndGet());
        request.setMethod("POST");
        final String url = String.format("http://internal/video/api/changeType?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.getAppid()),
                URLEncoder.encode(config.getAppsecret()),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        request.setUrl(url);
        request.setData(Unpooled.wrappedBuffer(VideoProtos.RoomInfo.newBuilder().setRoomId(roomId).build().toByteArray()));
        return request(request, config.getTimeout()).thenAccept(new Consumer<HttpResponse>() {
            @Override
            public void accept(HttpResponse httpResponse) {
                if(200 != httpResponse.getCode()){
                    throw new ChatException(url);
                }
            }
        });
    }

    /**
     * Separate from the HEART frames scheduled in channelActive: this is an ordinary POST for one
     * room, sent once per call and answered through futureMap.
     */
    public CompletableFuture<Void> heart(String roomId) throws Exception {
        final HttpRequest request = new HttpRequest();
        request.setSeq(seqIdGen.incrementAndGet());
        request.setMethod("POST");
        final String url = String.format("http://internal/video/api/heart?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.getAppid()),
                URLEncoder.encode(config.getAppsecret()),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        request.setUrl(url);
        request.setData(Unpooled.wrappedBuffer(VideoProtos.RoomInfo.newBuilder().setRoomId(roomId).build().toByteArray()));
        return request(request, config.getTimeout()).thenAccept(new Consumer<HttpResponse>() {
            @Override
            public void accept(HttpResponse httpResponse) {
                if(200 != httpResponse.getCode()){
                    throw new ChatException(url);
                }
            }
        });
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the events it needs;
     * onConnect runs on the caller's thread inside connect, and all the other callbacks run on the
     * event loop.
     */
    public static class EventListener {

        /**
         * 推送消息类型,收到邀请
         */
        public void onInvite(VideoProtos.RoomInfo roomInfo) {

        }

        /**
         * 推送消息类型,收到应答
         */
        public void onAnswer(VideoProtos.RoomInfo roomInfo) {

        }

        /**
         * 推送消息类型,收到挂断
         */
        public void onHangUp(VideoProtos.RoomInfo roomInfo) {

        }

        /**
         * 推送消息类型,收到取消
         */
        public void onCancel(VideoProtos.RoomInfo roomInfo) {

        }

        /**
         * 推送消息类型,收到切换通话方式
         */
        public void onChangeType(VideoProtos.RoomInfo roomInfo) {

        }

        /**
         * 链接关闭
         */
        public void onClose() {

        }

        /**
         * 链接打开
         */
        public void onConnect() {

        }
    }
}
