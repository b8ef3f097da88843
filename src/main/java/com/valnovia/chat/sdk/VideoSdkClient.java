/*
 * Connects a Netty client to the configured data address, sends a TLV login request and blocks
 * until the server replies or the timeout passes, then hands each later inbound message to a
 * listener. Inbound bytes go through TlvDecodeHandler, capped by maxLen, and outbound TlvData goes
 * through TlvEncodeHandler. The login reply reaches connect through loginFuture, which connect
 * creates before writing the request. Other messages and the channel closing go to the listener,
 * so messages that arrive before setListener is called are dropped. The event loop group is shut
 * down when the channel closes or connect fails.
 */
package com.valnovia.chat.sdk;

import com.valnovia.chat.common.util.ReadByteBufUtil;
import com.valnovia.chat.common.video.tlv.TlvData;
import com.valnovia.chat.common.video.tlv.TlvDecodeHandler;
import com.valnovia.chat.common.video.tlv.TlvEncodeHandler;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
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

import java.util.concurrent.TimeUnit;

import java9.util.concurrent.CompletableFuture;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class VideoSdkClient {

    private Logger logger = LoggerFactory.getLogger(getClass());
    private Channel channel;
    private int maxLen;
    private SdkConfig config;
    /**
     * Completed on the I/O thread by the read handler when a type-4 reply arrives, and connect
     * waits on it.
     */
    private CompletableFuture<TlvData<ByteBuf>> loginFuture;
    private DataListener listener;

    public VideoSdkClient(SdkConfig config, int maxLen) {
        this.config = config;
        this.maxLen = maxLen;
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    private Bootstrap createBootstrap(NioEventLoopGroup group){
        Bootstrap b = new Bootstrap();
        b.group(group).channel(NioSocketChannel.class)
                .option(ChannelOption.SO_BACKLOG, 1024)
                .option(ChannelOption.ALLOCATOR, UnpooledByteBufAllocator.DEFAULT)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        ChannelPipeline cp = ch.pipeline();
                        cp.addLast(new TlvDecodeHandler(maxLen));
                        cp.addLast(new TlvEncodeHandler());
                        cp.addLast(new ChannelInboundHandlerAdapter(){
                            @Override
                            public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                                // Field 1 carries the message type as a 4-byte int. Reading it
                                // advances that buffer's reader index, so listeners get field 1
                                // already past the type.
                                TlvData<ByteBuf> data = (TlvData<ByteBuf>) msg;
                                ByteBuf b = data.get(1);
                                int type = b.readInt();
                                // type 4 is the reply to the login request
                                if (type != 4){
                                    if (listener == null){
                                        return;
                                    }
                                    listener.onData(data);
                                    return;
                                }
                                // A type-4 reply that arrives when no login has started is
                                // ignored.
                                if (loginFuture == null){
                                    return;
                                }
                                loginFuture.complete(data);
                            }

                            @Override
                            public void channelInactive(ChannelHandlerContext ctx) throws Exception {
                                super.channelInactive(ctx);
                                if (listener == null){
                                    return;
                                }
                                listener.onClose();
                            }

                            @Override
                            public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
                                logger.error(cause.getMessage(), cause);
                            }
                        });
                    }
                });
        return b;
    }

    public void connect() throws Exception{
        // Uses one thread per available processor. The group belongs to this client and is shut
        // down on close or on failure.
        NioEventLoopGroup g = new NioEventLoopGroup(Runtime.getRuntime().availableProcessors());
        try {
            Bootstrap b = createBootstrap(g);
            ChannelFuture f = b.connect(config.getDataAddr());
            // Waits up to the configured timeout in milliseconds for the TCP connect. A timeout or
            // failure throws here and reaches the catch below.
            f.get(config.getTimeout(), TimeUnit.MILLISECONDS);
            channel = f.sync().channel();
            channel.closeFuture().addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    g.shutdownGracefully();
                }
            });
            // Created before the request is written, so a fast reply finds a future to complete
            // instead of being dropped.
            loginFuture = new CompletableFuture<>();
            TlvData<Object> tlvData = new TlvData<>();
            // Type 4 marks a login request, which matches the reply type checked in channelRead.
            tlvData.put(1, 4);
            tlvData.put(12, config.getAppid());
            tlvData.put(13, config.getAppsecret());
            tlvData.put(2, config.getUid());
            channel.writeAndFlush(tlvData);
            TlvData<ByteBuf> result = loginFuture.get(config.getTimeout(), TimeUnit.MILLISECONDS);
            // Reply field 4 holds the status as an int. Any value other than 200 throws
            // ChatException with the text read from field 6.
            if (200 != result.get(4).readInt()){
                String err = ReadByteBufUtil.readString(result.get(6));
                throw new ChatException(err);
            }
        }catch (Exception e){
            // On any failure, including a login timeout or rejection, the group is released and
            // the original exception is rethrown unchanged.
            g.shutdownGracefully();
            throw e;
        }
    }

    /**
     * Needs a prior successful connect, because channel is only set there.
     */
    public void write(TlvData tlvData){
        channel.writeAndFlush(tlvData);
    }

    public void close(){
        if (channel == null){
            return;
        }
        channel.close();
    }

    /**
     * The default methods do nothing, so a subclass overrides only the callbacks it needs. Both
     * run on the channel's event loop thread.
     */
    public static class DataListener{
        public void onData(TlvData<ByteBuf> data){

        }
        public void onClose(){

        }
    }
}
