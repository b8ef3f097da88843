// Stand-in for the video SDK's call signalling gateway (SdkConfig: config.ini [Url] videoServer:videoPort), which
// can't be had here. Netty on 127.0.0.1, the framing of ChatSdkClient's codecs: [varint32 length][TcpProtos.TcpRequest]
// [dataLen body bytes] in, the same with a TcpResponse out, turned into HttpRequest/HttpResponse by the first commit's
// gateway-side ProtocolUtil; requests run in order per connection on its ChannelEventLoopGroup. AUTH with a registered
// app id, its secret and an account's uid gets 200 (else the error text); HEART needs no reply. The /video/api/ posts:
// createRoom (a room id and the media relay's host:port), invite (the uids invited, or none and kv {uid: "7"} busy /
// {uid: "8"} offline), answer, hangUp, cancel, changeType, heart. The other party gets the PushType pushes Invite
// (the invite's kv and fromUid), Answer, HangUp, Cancel and ChangeType with a VideoProtos.RoomInfo body.
// Logins and rooms are kept in memory; a user is busy while in an open room, offline while not logged in here.
package standin.server;

import com.valnovia.chat.common.http.HttpRequest;
import com.valnovia.chat.common.http.HttpResponse;
import com.valnovia.chat.common.netty.ChannelEventLoopGroup;
import com.valnovia.chat.common.util.ProtocolUtil;
import com.valnovia.chat.common.util.PushType;
import com.valnovia.chat.common.util.ReadByteBufUtil;
import com.valnovia.push.proto.TcpProtos;
import com.valnovia.video.proto.VideoProtos;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.DefaultEventExecutorGroup;
import io.netty.util.concurrent.EventExecutorGroup;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class CallGateway {
    static final int OK = 200, NOT_AUTHORIZED = 401, FORBIDDEN = 403, NOT_FOUND = 404;
    static final String BUSY = "7", OFFLINE = "8";
    private static final AttributeKey<String> UID = AttributeKey.valueOf("standin.call.uid");

    /** A call room: who made it, who answered (members), who is invited and not answered yet. */
    static class Room {
        final String id, host, caller;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> invited = new LinkedHashSet<>();

        Room(String id, String host, String caller) {
            this.id = id;
            this.host = host;
            this.caller = caller;
            members.add(caller);
        }

        boolean has(String uid) {
            return members.contains(uid) || invited.contains(uid);
        }
    }

    private final StandInState mState;
    /** Registered apps: app id -> secret (the app logs in with its own, PushService.initVideoSdk). */
    final Map<String, String> apps = new ConcurrentHashMap<>();
    private final Map<String, Channel> mOnline = new ConcurrentHashMap<>();
    final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final AtomicLong mRoomIds = new AtomicLong(System.currentTimeMillis() % 100000 * 1000);
    private EventLoopGroup mBoss, mWorkers;
    private EventExecutorGroup mRequests;
    private Channel mServer;
    private String mRelayHost = "";

    public CallGateway(StandInState state) {
        mState = state;
        apps.put("YOUR_APP_ID", "YOUR_APP_SECRET");
    }

    /** The media relay the rooms point at. */
    void relay(String host, int port) {
        mRelayHost = host + ":" + port;
    }

    public int start(int port) throws InterruptedException {
        mBoss = new NioEventLoopGroup(1);
        mWorkers = new NioEventLoopGroup(2);
        mRequests = new DefaultEventExecutorGroup(2);
        mServer = new ServerBootstrap().group(mBoss, mWorkers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new RequestDecoder(), new ResponseEncoder());
                        ch.pipeline().addLast(new ChannelEventLoopGroup(mRequests, ch, 64), new Handler());
                        ch.closeFuture().addListener(f -> {
                            String uid = ch.attr(UID).get();
                            if (uid != null) mOnline.remove(uid, ch);
                        });
                    }
                }).bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) mServer.localAddress()).getPort();
    }

    public void stop() {
        if (mServer != null) mServer.close().awaitUninterruptibly();
        for (Channel channel : mOnline.values()) channel.close().awaitUninterruptibly();
        mOnline.clear();
        rooms.clear();
        if (mBoss != null) mBoss.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
        if (mWorkers != null) mWorkers.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
        if (mRequests != null) mRequests.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    /** Whether the uid is logged in here (the API stand-in's online check). */
    public boolean isOnline(String uid) {
        Channel channel = mOnline.get(uid);
        return channel != null && channel.isActive();
    }

    /** The open room the uid is in (made, answered or invited to), if any. */
    public synchronized Room roomOf(String uid) {
        for (Room room : rooms.values()) {
            if (room.has(uid)) return room;
        }
        return null;
    }

    /** The relay's question: may this app's uid enter the room? */
    synchronized boolean mayEnter(String appid, String secret, String roomId, String uid) {
        Room room = rooms.get(roomId == null ? "" : roomId);
        return secret != null && secret.equals(apps.get(appid)) && room != null && room.has(uid);
    }

    /** [varint32 length][TcpRequest][dataLen bytes] -> HttpRequest. */
    private static class RequestDecoder extends ByteToMessageDecoder {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
            in.markReaderIndex();
            int len = 0;
            for (int shift = 0; ; shift += 7) {
                if (!in.isReadable()) {
                    in.resetReaderIndex();
                    return;
                }
                byte b = in.readByte();
                len |= (b & 0x7F) << shift;
                if (b >= 0) break;
            }
            if (in.readableBytes() < len) {
                in.resetReaderIndex();
                return;
            }
            byte[] header = new byte[len];
            in.readBytes(header);
            TcpProtos.TcpRequest request = TcpProtos.TcpRequest.parseFrom(header);
            if (in.readableBytes() < request.getDataLen()) {
                in.resetReaderIndex();
                return;
            }
            out.add(ProtocolUtil.toHttpRequest(request, in.readBytes(request.getDataLen())));
        }
    }

    /** HttpResponse -> [varint32 length][TcpResponse][dataLen bytes]. */
    private static class ResponseEncoder extends MessageToByteEncoder<HttpResponse> {
        @Override
        protected void encode(ChannelHandlerContext ctx, HttpResponse response, ByteBuf out) {
            byte[] header = ProtocolUtil.toTcpResponse(response).toByteArray();
            int len = header.length;
            while ((len & ~0x7F) != 0) {
                out.writeByte((len & 0x7F) | 0x80);
                len >>>= 7;
            }
            out.writeByte(len);
            out.writeBytes(header);
            if (response.getData() != null) {
                out.writeBytes(response.getData());
                response.getData().release();
            }
        }
    }

    private class Handler extends SimpleChannelInboundHandler<HttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, HttpRequest request) {
            try {
                String method = request.getMethod();
                if ("HEART".equals(method)) return;
                if ("AUTH".equals(method)) {
                    auth(ctx, request);
                    return;
                }
                String uid = ctx.channel().attr(UID).get();
                if (uid == null) {
                    reply(ctx, request, NOT_AUTHORIZED, "not logged in".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                URI url = URI.create(request.getUrl() == null ? "" : request.getUrl());
                Map<String, String> query = Kv.parse(url.getRawQuery());
                String path = url.getPath() == null ? "" : url.getPath();
                VideoProtos.RoomInfo body = VideoProtos.RoomInfo.parseFrom(ReadByteBufUtil.readBytes(request.getData()));
                if (!"POST".equals(method) || !path.startsWith("/video/api/")
                        || !uid.equals(query.get("uid")) || !query.getOrDefault("appsecret", "").equals(apps.get(query.get("appid")))) {
                    reply(ctx, request, FORBIDDEN, ("no " + method + " " + path + " for " + uid).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                synchronized (CallGateway.this) {
                    post(ctx, request, path.substring("/video/api/".length()), uid, query.get("roomId"), body);
                }
            } catch (Exception e) {
                reply(ctx, request, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                if (request.getData() != null) request.getData().release();
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private void auth(ChannelHandlerContext ctx, HttpRequest request) {
        Map<String, String> h = request.getHttpHeaders();
        String appid = h.get("Appid"), uid = h.get("Uid");
        String error = null;
        if (appid == null || !apps.containsKey(appid)) {
            error = "unknown appid " + appid;
        } else if (!apps.get(appid).equals(h.get("Appsecret"))) {
            error = "wrong appsecret";
        } else if (uid == null || mState.account(uid) == null) {
            error = "unknown uid " + uid;
        }
        if (error != null) {
            reply(ctx, request, FORBIDDEN, error.getBytes(StandardCharsets.UTF_8));
            return;
        }
        ctx.channel().attr(UID).set(uid);
        mOnline.put(uid, ctx.channel());
        reply(ctx, request, OK, new byte[0]);
    }

    private void post(ChannelHandlerContext ctx, HttpRequest request, String call, String uid, String roomId,
                      VideoProtos.RoomInfo body) {
        if ("createRoom".equals(call)) {
            String id = String.valueOf(mRoomIds.incrementAndGet());
            rooms.put(id, new Room(id, mRelayHost, uid));
            reply(ctx, request, OK, VideoProtos.RoomInfo.newBuilder().setRoomId(id).setRoomHost(mRelayHost).build().toByteArray());
            return;
        }
        Room room = rooms.get("invite".equals(call) ? body.getRoomId() : String.valueOf(roomId));
        if (room == null || !room.has(uid)) {
            reply(ctx, request, NOT_FOUND, ("no room " + roomId + " for " + uid).getBytes(StandardCharsets.UTF_8));
            return;
        }
        switch (call) {
            case "invite": {
                VideoProtos.RoomInfo.Builder answer = VideoProtos.RoomInfo.newBuilder().setRoomId(room.id).setRoomHost(room.host);
                for (String to : body.getUidsList()) {
                    if (!isOnline(to)) {
                        answer.addKv(kv(to, OFFLINE));
                    } else if (to.equals(uid) || roomOf(to) != null) {
                        answer.addKv(kv(to, BUSY));
                    } else {
                        room.invited.add(to);
                        answer.addUids(to);
                        push(to, PushType.Invite, body.toBuilder().setRoomId(room.id).setRoomHost(room.host)
                                .addKv(kv("fromUid", uid)).build());
                    }
                }
                if (room.invited.isEmpty() && room.members.size() == 1) rooms.remove(room.id); // nobody to talk to
                reply(ctx, request, OK, answer.build().toByteArray());
                return;
            }
            case "answer":
                if (!room.invited.remove(uid)) {
                    reply(ctx, request, FORBIDDEN, ("not invited to " + room.id).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                room.members.add(uid);
                pushOthers(room, uid, PushType.Answer, body.toBuilder().setRoomId(room.id).setRoomHost(room.host).build());
                break;
            case "hangUp":
            case "cancel":
                rooms.remove(room.id);
                pushOthers(room, uid, "hangUp".equals(call) ? PushType.HangUp : PushType.Cancel,
                        body.toBuilder().setRoomId(room.id).build());
                break;
            case "changeType":
                pushOthers(room, uid, PushType.ChangeType, body.toBuilder().setRoomId(room.id).build());
                break;
            case "heart":
                break;
            default:
                reply(ctx, request, NOT_FOUND, ("no call " + call).getBytes(StandardCharsets.UTF_8));
                return;
        }
        reply(ctx, request, OK, new byte[0]);
    }

    private static VideoProtos.VKv kv(String key, String val) {
        return VideoProtos.VKv.newBuilder().setKey(key).setVal(val).build();
    }

    private void pushOthers(Room room, String from, int type, VideoProtos.RoomInfo info) {
        List<String> others = new ArrayList<>(room.members);
        others.addAll(room.invited);
        for (String to : others) {
            if (!to.equals(from)) push(to, type, info);
        }
    }

    private void push(String uid, int type, VideoProtos.RoomInfo info) {
        Channel channel = mOnline.get(uid);
        if (channel == null) return;
        HttpResponse push = new HttpResponse(HttpResponse.Push, ProtocolUtil.toByteBuf(channel, info.toByteArray()));
        push.setSeq(0);
        push.setCode(type);
        channel.writeAndFlush(push);
    }

    private static void reply(ChannelHandlerContext ctx, HttpRequest request, int code, byte[] body) {
        HttpResponse response = new HttpResponse(HttpResponse.HttpResp, ProtocolUtil.toByteBuf(ctx.channel(), body));
        response.setSeq(request.getSeq());
        response.setCode(code);
        ctx.writeAndFlush(response);
    }
}
