// Stand-in for the video SDK's media relay (the roomHost host:port that CallGateway's createRoom names), which can't
// be had here. Netty on 127.0.0.1 with the SDK's own TLV frame codecs (DecodeHandler/EncodeHandler: "mu", entry
// count, length, then key/length/value entries). A room login (cmd 4: uid, roomId, appid, appsecret) is answered
// {1: 4, 4: 200, 10: server time} when the gateway has that uid in that open room, else {1: 4, 4: 403, 6: why}.
// Audio (cmd 1) and audio+video (cmd 2) frames of a logged-in member go to the other members of its room, never back
// to the sender; anything else is dropped. Frames passed on are counted per sender and room (forwarded()).
package standin.server;

import com.welmelin.video.tlv.DecodeHandler;
import com.welmelin.video.tlv.EncodeHandler;
import com.welmelin.video.tlv.TlvData;
import com.welmelin.video.tlv.VideoType;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaRelay {
    private static final AttributeKey<String[]> MEMBER = AttributeKey.valueOf("standin.relay.member"); // uid, roomId

    private final CallGateway mGateway;
    private final Set<Channel> mMembers = ConcurrentHashMap.newKeySet();
    private final Map<String, AtomicInteger> mForwarded = new ConcurrentHashMap<>();
    private EventLoopGroup mBoss, mWorkers;
    private Channel mServer;

    public MediaRelay(CallGateway gateway) {
        mGateway = gateway;
    }

    public int start(int port) throws InterruptedException {
        mBoss = new NioEventLoopGroup(1);
        mWorkers = new NioEventLoopGroup(2);
        mServer = new ServerBootstrap().group(mBoss, mWorkers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new DecodeHandler(100 * 1024), new EncodeHandler(), new Handler());
                        ch.closeFuture().addListener(f -> mMembers.remove(ch));
                    }
                }).bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) mServer.localAddress()).getPort();
    }

    public void stop() {
        if (mServer != null) mServer.close().awaitUninterruptibly();
        for (Channel channel : mMembers) channel.close().awaitUninterruptibly();
        mMembers.clear();
        if (mBoss != null) mBoss.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
        if (mWorkers != null) mWorkers.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    /** Frames of the cmd type (1 audio, 2 audio+video) passed on from the uid in the room. */
    public int forwarded(String roomId, String fromUid, int type) {
        AtomicInteger n = mForwarded.get(roomId + "/" + fromUid + "/" + type);
        return n == null ? 0 : n.get();
    }

    private static String text(Object value) {
        return value == null ? null : new String((byte[]) value, StandardCharsets.UTF_8);
    }

    private class Handler extends SimpleChannelInboundHandler<TlvData> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TlvData frame) {
            int type = frame.getType();
            String[] member = ctx.channel().attr(MEMBER).get();
            if (type == VideoType.VIDEO_CMD_LOGIN_TYPE) {
                login(ctx, frame);
            } else if (member != null && (type == VideoType.VIDEO_CMD_AUDIO_DATA_TYPE || type == VideoType.VIDEO_CMD_VIDEO_DATA_TYPE)) {
                for (Channel other : mMembers) {
                    String[] to = other.attr(MEMBER).get();
                    if (other != ctx.channel() && to[1].equals(member[1]) && !to[0].equals(member[0])) {
                        other.writeAndFlush(frame);
                        mForwarded.computeIfAbsent(member[1] + "/" + member[0] + "/" + type, k -> new AtomicInteger()).incrementAndGet();
                    }
                }
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private void login(ChannelHandlerContext ctx, TlvData frame) {
        String uid = text(frame.map.get(VideoType.VIDEO_TLV_FROM_UID_TYPE));
        String roomId = text(frame.map.get(VideoType.VIDEO_TLV_ROOM_ID));
        TlvData answer = new TlvData();
        answer.map.put(VideoType.VIDEO_TLV_CMD_TYPE, VideoType.VIDEO_CMD_LOGIN_TYPE);
        if (mGateway.mayEnter(text(frame.map.get(VideoType.VIDEO_TVL_APPID)), text(frame.map.get(VideoType.VIDEO_TVL_APPSECRET)), roomId, uid)) {
            ctx.channel().attr(MEMBER).set(new String[] {uid, roomId});
            mMembers.add(ctx.channel());
            answer.map.put(VideoType.VIDEO_TLV_CODE, CallGateway.OK);
            answer.map.put(VideoType.VIDEO_TVL_TIME_TYPE, System.currentTimeMillis());
        } else {
            answer.map.put(VideoType.VIDEO_TLV_CODE, CallGateway.FORBIDDEN);
            answer.map.put(6, ("no room " + roomId + " for " + uid).getBytes(StandardCharsets.UTF_8));
        }
        ctx.writeAndFlush(answer);
    }
}
