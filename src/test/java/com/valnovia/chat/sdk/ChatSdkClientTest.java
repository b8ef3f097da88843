package com.valnovia.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.valnovia.push.proto.TcpProtos;
import com.valnovia.video.proto.VideoProtos;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mobi.obreto.base.common.logger.CfgIni;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Call signalling: the client logs in on a loopback gateway, creates a room and gets the gateway's pushes. */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkClientTest {

    private NioEventLoopGroup group;
    private Channel server;

    /** The gateway's side of the wire: [varint32 len][TcpRequest][dataLen body bytes] in, the same shape out. */
    private static class Gateway extends ByteToMessageDecoder {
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
                if (b >= 0) {
                    break;
                }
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
            in.skipBytes(request.getDataLen());
            out.add(request);
        }
    }

    private static void reply(ChannelHandlerContext ctx, TcpProtos.RespType type, int seq, int code, byte[] body) {
        TcpProtos.TcpResponse header = TcpProtos.TcpResponse.newBuilder().setType(type).setSeq(seq).setCode(code)
                .setDataLen(body.length).build();
        byte[] headerBytes = header.toByteArray();
        ByteBuf out = ctx.alloc().buffer();
        int len = headerBytes.length;
        while ((len & ~0x7F) != 0) {
            out.writeByte((len & 0x7F) | 0x80);
            len >>>= 7;
        }
        out.writeByte(len);
        ctx.writeAndFlush(out.writeBytes(headerBytes).writeBytes(body));
    }

    @Before
    public void startGateway() throws Exception {
        group = new NioEventLoopGroup(1);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new Gateway());
                        ch.pipeline().addLast(new SimpleChannelInboundHandler<TcpProtos.TcpRequest>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, TcpProtos.TcpRequest request) {
                                if ("AUTH".equals(request.getMethod())) {
                                    String uid = "";
                                    for (TcpProtos.Kv kv : request.getKvList()) {
                                        if ("Uid".equals(kv.getKey())) {
                                            uid = kv.getVal();
                                        }
                                    }
                                    if (uid.equals("blocked")) {
                                        reply(ctx, TcpProtos.RespType.Resp, request.getSeq(), 403, "uid blocked".getBytes(StandardCharsets.UTF_8));
                                        return;
                                    }
                                    reply(ctx, TcpProtos.RespType.Resp, request.getSeq(), 200, new byte[0]);
                                    VideoProtos.RoomInfo invite = VideoProtos.RoomInfo.newBuilder().setRoomId("room-2")
                                            .setRoomHost("127.0.0.1:7001")
                                            .addKv(VideoProtos.VKv.newBuilder().setKey("chattype").setVal("voice")).build();
                                    reply(ctx, TcpProtos.RespType.Push, 0, 1, invite.toByteArray());
                                } else if ("POST".equals(request.getMethod()) && request.getUrl().contains("/createRoom?")) {
                                    VideoProtos.RoomInfo room = VideoProtos.RoomInfo.newBuilder().setRoomId("room-1")
                                            .setRoomHost("127.0.0.1:7000").build();
                                    reply(ctx, TcpProtos.RespType.Resp, request.getSeq(), 200, room.toByteArray());
                                }
                            }
                        });
                    }
                }).bind("127.0.0.1", 0).sync().channel();
        int port = ((InetSocketAddress) server.localAddress()).getPort();
        Context context = RuntimeEnvironment.getApplication();
        File ini = new File(context.getExternalFilesDir(null), CfgIni.filename);
        Files.write(ini.toPath(), ("[Url]\nvideoServer = 127.0.0.1\nvideoPort = " + port + "\n").getBytes(StandardCharsets.UTF_8));
        CfgIni.getInstance().init(context);
        SdkConfig.getInstance().init("app-1", "secret-1");
    }

    @After
    public void stopGateway() throws Exception {
        ChatSdkClient.getInstance(SdkConfig.getInstance()).disConnect();
        server.close().sync();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).sync();
    }

    @Test
    public void logsInCreatesARoomAndReceivesAnInvite() throws Exception {
        final CountDownLatch invited = new CountDownLatch(1);
        final AtomicReference<VideoProtos.RoomInfo> invite = new AtomicReference<>();
        SdkConfig.getInstance().setUid("1001");
        ChatSdkClient client = ChatSdkClient.getInstance(SdkConfig.getInstance());
        client.setListener(new ChatSdkClient.EventListener() {
            @Override
            public void onInvite(VideoProtos.RoomInfo info) {
                invite.set(info);
                invited.countDown();
            }
        });

        client.connect();
        assertTrue(client.isConnected());
        VideoProtos.RoomInfo room = client.createRoom().get(5, TimeUnit.SECONDS);
        assertEquals("room-1", room.getRoomId());
        assertEquals("127.0.0.1:7000", room.getRoomHost());

        assertTrue(invited.await(5, TimeUnit.SECONDS));
        assertEquals("room-2", invite.get().getRoomId());
        assertEquals("voice", invite.get().getKv(0).getVal());
    }

    @Test
    public void aRefusedLoginThrowsTheGatewaysMessage() throws Exception {
        SdkConfig.getInstance().setUid("blocked");
        ChatSdkClient client = ChatSdkClient.getInstance(SdkConfig.getInstance());
        try {
            client.connect();
            fail("the gateway refused the login");
        } catch (ChatException expected) {
            assertEquals("uid blocked", expected.getMessage());
        }
    }
}
