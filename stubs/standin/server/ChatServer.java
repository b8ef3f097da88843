// Stand-in for the app's chat server (ProtoConstant.CHAT_SERVER_IP:CHAT_SERVER_PORT), which can't be had here.
// Netty on 127.0.0.1, the framing of the app's chat socket: varint32 length + protobuf, MessageRequest in and
// MessageResponse out. AUTH (token issued by the HTTP stand-in) is answered with code 200, else refused and closed;
// a second login of the same account gets the older connection KICKED. Heartbeats and ACKs are taken without a
// reply. Chat messages go to the addressee's connection, or are kept until it authenticates, and the sender gets
// the DELIVERY receipt (200, 30000 no such user, 30001 not a friend). Friend requests, accepts and refusals change
// the friend lists and reach the other side with the sender's profile; a request's sender also gets its
// ADD_FRIEND_ASK (200 it reached the other account, 400 no such account or yourself). Only types the app has a
// processor for are ever sent.
package standin.server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.MessageResponseProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;

public class ChatServer {
    // ITMessage.MessageType values
    static final int HEARTBEAT = 0, DELIVERY = 2, AUTH = 3, TEXT = 4, IMAGE = 5, AUDIO = 6, KICKED = 13, CMD = 14,
            ACK = 15, FREE_SMS = 16, AUTO_FRIEND = 17, ADD_FRIEND = 18, ACCEPT_FRIEND = 19, REFUSE_FRIEND = 20,
            LIVE_ROOM_NOTIFY = 22, ASK_VIDEO = 36, REPEAT_VIDEO = 37, VIDEO_CONNECT = 40, DISCUSS = 1001,
            ADD_FRIEND_ASK = 1003;
    // ITMessage.ChatType ordinals
    static final int SINGLE_CHAT = 1, GROUP_CHAT = 2, DISCUSS_CHAT = 3;
    /** Types the app registers a processor for (PushApplication.initPush); nothing else is sent. */
    static final Set<Integer> CLIENT_PROCESSES = new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 13, 14, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 35, 36, 37, 40, 1001, 1003));
    /** Types a client sends to another user that are passed on as they are. */
    private static final Set<Integer> RELAYED = new HashSet<>(Arrays.asList(TEXT, IMAGE, AUDIO, CMD, FREE_SMS,
            ASK_VIDEO, REPEAT_VIDEO, VIDEO_CONNECT));
    private static final AttributeKey<String> UID = AttributeKey.valueOf("standin.uid");

    private final StandInState mState;
    private final Map<String, Channel> mOnline = new ConcurrentHashMap<>();
    private EventLoopGroup mBoss, mWorkers;
    private Channel mServer;

    public ChatServer(StandInState state) {
        mState = state;
    }

    public int start(int port) throws InterruptedException {
        mBoss = new NioEventLoopGroup(1);
        mWorkers = new NioEventLoopGroup(2);
        mServer = new ServerBootstrap().group(mBoss, mWorkers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(MessageRequestProtos.MessageRequest.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(), new Handler());
                    }
                }).bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) mServer.localAddress()).getPort();
    }

    public void stop() {
        if (mServer != null) mServer.close().awaitUninterruptibly();
        for (Channel channel : mOnline.values()) channel.close().awaitUninterruptibly();
        mOnline.clear();
        if (mBoss != null) mBoss.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
        if (mWorkers != null) mWorkers.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    public boolean isOnline(String uid) {
        return mOnline.containsKey(uid);
    }

    /** Recommends friends to the account (FRIEND_RECOMMENDATION, 21): the accounts that may be recommended and are not
     * its friends yet. */
    public void recommend(String uid) {
        UserProtos.UserList.Builder list = UserProtos.UserList.newBuilder().setCode(200);
        synchronized (mState) {
            StandInState.Account me = mState.account(uid);
            for (StandInState.Account a : mState.accounts.values()) {
                if (a != me && !me.friends.contains(a.uid) && a.recommend != 0) list.addUsers(a.toProto());
            }
        }
        push(uid, MessageProtos.Message.newBuilder().setMsgType(21).setChatType(SINGLE_CHAT).setTo(uid)
                .setMsgId(mState.nextId()).setTimestamp(System.currentTimeMillis()).setData(list.build().toByteString()).build());
    }

    /** Sends a message to an account's connection, or keeps it until the account authenticates. */
    public void push(String uid, MessageProtos.Message msg) {
        if (!CLIENT_PROCESSES.contains(msg.getMsgType())) return;
        Channel channel = mOnline.get(uid);
        if (channel != null && channel.isActive()) {
            channel.writeAndFlush(response(msg));
        } else {
            synchronized (mState) {
                mState.queued.computeIfAbsent(uid, k -> new ArrayList<>()).add(msg);
            }
        }
    }

    private static MessageResponseProtos.MessageResponse response(MessageProtos.Message msg) {
        return MessageResponseProtos.MessageResponse.newBuilder().setMsg(msg).build();
    }

    private class Handler extends SimpleChannelInboundHandler<MessageRequestProtos.MessageRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MessageRequestProtos.MessageRequest request) {
            MessageProtos.Message msg = request.getMsg();
            String uid = ctx.channel().attr(UID).get();
            if (msg.getMsgType() == AUTH) {
                auth(ctx, msg);
            } else if (uid == null) {
                ctx.close();
            } else if (msg.getMsgType() != HEARTBEAT && msg.getMsgType() != ACK) {
                synchronized (mState) {
                    onMessage(uid, msg);
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String uid = ctx.channel().attr(UID).get();
            if (uid != null) mOnline.remove(uid, ctx.channel());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private void auth(ChannelHandlerContext ctx, MessageProtos.Message msg) {
        String token = Kv.parse(msg.getContent()).get("token");
        StandInState.Account account = mState.byToken(token);
        if (account == null || !account.uid.equals(msg.getFrom())) {
            ctx.writeAndFlush(response(MessageProtos.Message.newBuilder().setMsgType(AUTH).setCode(10003)
                    .setTo(msg.getFrom()).setTimestamp(System.currentTimeMillis()).build()))
                    .addListener(ChannelFutureListener.CLOSE);
            return;
        }
        ctx.channel().attr(UID).set(account.uid);
        Channel older = mOnline.put(account.uid, ctx.channel());
        if (older != null && older != ctx.channel()) {
            older.writeAndFlush(response(MessageProtos.Message.newBuilder().setMsgType(KICKED).setTo(account.uid)
                    .setTimestamp(System.currentTimeMillis()).build())).addListener(ChannelFutureListener.CLOSE);
        }
        ctx.write(response(MessageProtos.Message.newBuilder().setMsgType(AUTH).setCode(200).setTo(account.uid)
                .setTimestamp(System.currentTimeMillis()).build()));
        List<MessageProtos.Message> waiting;
        synchronized (mState) {
            waiting = mState.queued.remove(account.uid);
        }
        if (waiting != null) {
            for (MessageProtos.Message m : waiting) ctx.write(response(m));
        }
        ctx.flush();
    }

    private void onMessage(String from, MessageProtos.Message msg) {
        int type = msg.getMsgType();
        long now = System.currentTimeMillis();
        MessageProtos.Message.Builder out = msg.toBuilder().setFrom(from).setTimestamp(msg.getTimestamp() > 0 ? msg.getTimestamp() : now);
        if (type == ADD_FRIEND || type == ACCEPT_FRIEND || type == REFUSE_FRIEND || type == AUTO_FRIEND) {
            int code = friendship(from, msg.getTo(), type);
            delivery(from, msg, code);
            // the answer to a request: 200 it reached the other account, 400 it can't (no such account, yourself)
            if (type == ADD_FRIEND) push(from, MessageProtos.Message.newBuilder().setMsgType(ADD_FRIEND_ASK)
                    .setChatType(SINGLE_CHAT).setFrom(msg.getTo()).setTo(from).setMsgId(mState.nextId())
                    .setCode(code == 200 ? 200 : 400).setTimestamp(now).build());
            return;
        }
        if (!RELAYED.contains(type)) return;
        if (msg.getChatType() == DISCUSS_CHAT) {
            StandInState.Group group;
            synchronized (mState) {
                group = mState.groups.get(parseLong(msg.getTo()));
                if (group == null || !group.members.containsKey(from)) {
                    group = null;
                } else {
                    group.messages.add(out.build());
                }
            }
            if (group == null) {
                delivery(from, msg, 30000);
                return;
            }
            for (String member : new ArrayList<>(group.members.keySet())) {
                if (!member.equals(from)) push(member, out.build());
            }
            delivery(from, msg, 200);
        } else if (msg.getChatType() == GROUP_CHAT) {
            StandInState.LiveRoom room;
            synchronized (mState) {
                room = mState.liveRooms.get(parseLong(msg.getTo()));
            }
            if (room == null) {
                delivery(from, msg, 30000);
                return;
            }
            for (String follower : new ArrayList<>(room.followers)) {
                if (!follower.equals(from) && isOnline(follower)) push(follower, out.build());
            }
            delivery(from, msg, 200);
        } else {
            StandInState.Account to = mState.account(msg.getTo());
            StandInState.Account sender = mState.account(from);
            if (to == null) {
                delivery(from, msg, 30000);
            } else if (!sender.friends.contains(to.uid) && type != VIDEO_CONNECT && type != ASK_VIDEO && type != REPEAT_VIDEO) {
                delivery(from, msg, 30001);
            } else {
                push(to.uid, out.build());
                delivery(from, msg, 200);
            }
        }
    }

    /** ADD / ACCEPT / REFUSE / AUTO friend from one account to another: the lists change, the other side hears it. */
    private int friendship(String from, String toUid, int type) {
        StandInState.Account me = mState.account(from);
        StandInState.Account other = mState.account(toUid);
        if (other == null || other == me) return 30000;
        synchronized (mState) {
            if (type == ADD_FRIEND) {
                if (me.friends.contains(other.uid)) return 200;
                other.requestsFrom.add(me.uid);
            } else if (type == ACCEPT_FRIEND || type == REFUSE_FRIEND) {
                if (!me.requestsFrom.remove(other.uid)) return 400;
                if (type == ACCEPT_FRIEND) befriend(me, other);
            } else {
                befriend(me, other);
            }
        }
        push(other.uid, MessageProtos.Message.newBuilder().setMsgType(type).setChatType(SINGLE_CHAT).setFrom(me.uid)
                .setTo(other.uid).setMsgId(mState.nextId()).setTimestamp(System.currentTimeMillis())
                .setContent(me.toKv()).build());
        return 200;
    }

    private static void befriend(StandInState.Account a, StandInState.Account b) {
        a.friends.add(b.uid);
        b.friends.add(a.uid);
        a.requestsFrom.remove(b.uid);
        b.requestsFrom.remove(a.uid);
    }

    private void delivery(String sender, MessageProtos.Message msg, int code) {
        push(sender, MessageProtos.Message.newBuilder().setMsgType(DELIVERY).setChatType(msg.getChatType())
                .setFrom(sender).setTo(msg.getTo()).setMsgId(msg.getMsgId()).setSubject(msg.getSubject())
                .setCode(code).setTimestamp(System.currentTimeMillis()).build());
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
