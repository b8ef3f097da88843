package com.lanvinor.tihochat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dallenor.app.AppRun;
import com.valnovia.chat.common.chat.TcpRequestEncoder;
import com.valnovia.chat.common.chat.TcpResponseDecoder;
import com.valnovia.chat.common.http.HttpRequest;
import com.valnovia.chat.common.http.HttpResponse;
import com.valnovia.chat.common.util.ReadByteBufUtil;
import com.valnovia.push.proto.TcpProtos;
import com.valnovia.video.proto.VideoProtos;
import com.welmelin.video.AVPlayerLoad;
import com.welmelin.video.tlv.DecodeHandler;
import com.welmelin.video.tlv.EncodeHandler;
import com.welmelin.video.tlv.TlvData;
import com.welmelin.video.utils.ByteUtils;

import io.kvh.media.amr.AmrEncoder;
import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The other party of a call: a raw client of the call gateway (ChatSdkClient's codecs and calls) and of the media
 * relay (the SDK's TLV codecs), logged in with the app's id and secret as another user.
 */
final class CallPeer {
    static final String APP_ID = "YOUR_APP_ID", APP_SECRET = "YOUR_APP_SECRET";
    private static final int WAIT = 30;
    final String uid;
    private final NioEventLoopGroup mGroup = new NioEventLoopGroup(1);
    private final AtomicInteger mSeq = new AtomicInteger();
    private final Map<Integer, BlockingQueue<HttpResponse>> mReplies = new ConcurrentHashMap<>();
    private final BlockingQueue<HttpResponse> mPushes = new LinkedBlockingQueue<>();
    final BlockingQueue<TlvData> frames = new LinkedBlockingQueue<>();
    private final Channel mGateway;
    private Channel mMedia;
    private int mMediaSeq;

    private final AppRun mApp;

    /** @param app the app, run while the peer waits for the gateway or the relay */
    CallPeer(AppRun app, String uid) throws Exception {
        mApp = app;
        this.uid = uid;
        mGateway = new Bootstrap().group(mGroup).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                ch.pipeline().addLast(new TcpResponseDecoder(TcpProtos.TcpResponse.getDefaultInstance()), new TcpRequestEncoder(),
                        new SimpleChannelInboundHandler<HttpResponse>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, HttpResponse r) {
                                (r.getRespType() == HttpResponse.Push ? mPushes : reply(r.getSeq())).add(r);
                            }
                        });
            }
        }).connect("127.0.0.1", AppRun.servers().callPort()).sync().channel();
        HttpRequest auth = new HttpRequest();
        auth.setMethod("AUTH");
        auth.setHeader("Appid", APP_ID);
        auth.setHeader("Appsecret", APP_SECRET);
        auth.setHeader("Uid", uid);
        assertEquals(200, send(auth).getCode().intValue());
    }

    private BlockingQueue<HttpResponse> reply(int seq) {
        return mReplies.computeIfAbsent(seq, k -> new LinkedBlockingQueue<>());
    }

    private HttpResponse send(HttpRequest request) throws InterruptedException {
        request.setSeq(mSeq.incrementAndGet());
        mGateway.writeAndFlush(request);
        mApp.runUntil(() -> !reply(request.getSeq()).isEmpty(), WAIT);
        HttpResponse r = reply(request.getSeq()).poll();
        assertNotNull("no answer to " + request.getUrl(), r);
        return r;
    }

    /** POST /video/api/{call} as ChatSdkClient sends it; the answer's body as a RoomInfo (code 200 asserted). */
    VideoProtos.RoomInfo post(String call, String roomId, VideoProtos.RoomInfo body) throws Exception {
        HttpRequest request = new HttpRequest();
        request.setMethod("POST");
        request.setUrl("http://internal/video/api/" + call + "?appid=" + APP_ID + "&appsecret=" + APP_SECRET + "&uid=" + uid
                + (roomId == null ? "" : "&roomId=" + URLEncoder.encode(roomId, "UTF-8")));
        if (body != null) request.setData(Unpooled.wrappedBuffer(body.toByteArray()));
        HttpResponse r = send(request);
        byte[] data = ReadByteBufUtil.readBytes(r.getData());
        assertEquals(new String(data, StandardCharsets.UTF_8), 200, r.getCode().intValue());
        return VideoProtos.RoomInfo.parseFrom(data);
    }

    static VideoProtos.RoomInfo room(String roomId, String... kv) {
        VideoProtos.RoomInfo.Builder b = VideoProtos.RoomInfo.newBuilder().setRoomId(roomId);
        for (int i = 0; i < kv.length; i += 2) b.addKv(VideoProtos.VKv.newBuilder().setKey(kv[i]).setVal(kv[i + 1]));
        return b.build();
    }

    /** The next push of the PushType, with its RoomInfo. */
    VideoProtos.RoomInfo push(int type) throws Exception {
        mApp.runUntil(() -> !mPushes.isEmpty(), WAIT);
        HttpResponse r = mPushes.poll();
        assertNotNull("no push " + type, r);
        assertEquals(type, r.getCode().intValue());
        return VideoProtos.RoomInfo.parseFrom(ReadByteBufUtil.readBytes(r.getData()));
    }

    static String kv(VideoProtos.RoomInfo info, String key) {
        for (VideoProtos.VKv kv : info.getKvList()) {
            if (kv.getKey().equals(key)) return kv.getVal();
        }
        return null;
    }

    /** Enters the room on the relay at host:port; asserts the login's code 200. */
    void enter(String roomHost, String roomId) throws Exception {
        String[] hostPort = roomHost.split(":");
        mMedia = new Bootstrap().group(mGroup).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                ch.pipeline().addLast(new DecodeHandler(100 * 1024), new EncodeHandler(), new SimpleChannelInboundHandler<TlvData>() {
                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, TlvData frame) {
                        frames.add(frame);
                    }
                });
            }
        }).connect(hostPort[0], Integer.parseInt(hostPort[1])).sync().channel();
        TlvData login = new TlvData();
        login.map.put(1, 4);
        login.map.put(2, uid);
        login.map.put(8, 1);
        login.map.put(3, roomId);
        login.map.put(13, APP_SECRET);
        login.map.put(12, APP_ID);
        mMedia.writeAndFlush(login);
        mApp.runUntil(() -> !frames.isEmpty(), WAIT);
        TlvData answer = frames.poll();
        assertNotNull("no room login answer", answer);
        assertEquals(4, answer.getType());
        assertEquals(200, ByteUtils.bytesArrayToInt((byte[]) answer.map.get(4)));
    }

    /** Sends an audio+video frame as the SDK makes one: five AMR 4.75 frames and an encoded 192x192 picture. */
    private void sendFrame(String roomId) {
        byte[] audio = mMediaSeq == 0 ? "#!AMR\n".getBytes(StandardCharsets.US_ASCII) : new byte[0];
        for (int i = 0; i < 5; i++) {
            byte[] amr = new byte[32];
            int n = AmrEncoder.encode(0, new short[160], amr);
            audio = ByteUtils.append(audio, java.util.Arrays.copyOf(amr, n));
        }
        byte[] yuv = new byte[192 * 192 * 3 / 2];
        byte[] video = new byte[yuv.length];
        int n = AVPlayerLoad.H264encoderGetOneFrameEx(AVPlayerLoad.H264encoderOpenEx(192, 192, 100000), yuv, video);
        TlvData frame = new TlvData();
        frame.map.put(1, 2);
        frame.map.put(2, uid);
        frame.map.put(3, roomId);
        frame.map.put(5, (long) mMediaSeq++);
        frame.map.put(6, audio);
        frame.map.put(7, java.util.Arrays.copyOf(video, n));
        frame.map.put(10, System.currentTimeMillis());
        frame.map.put(13, APP_SECRET);
        frame.map.put(12, APP_ID);
        mMedia.writeAndFlush(frame);
    }

    /** Talks and films in the room: a frame every 100 ms, as the SDK sends them, until the peer closes. */
    void startMedia(String roomId) {
        mGroup.scheduleAtFixedRate(() -> sendFrame(roomId), 0, 100, TimeUnit.MILLISECONDS);
    }

    void close() {
        mGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }
}
