/*
 * Appends the given handlers, in list order, to the pipeline of each new socket channel. The same
 * instances go into every channel it initializes, so a handler that Netty does not treat as
 * @Sharable can serve only one channel.
 */
package com.dallenor.core.common.push.socket.impl;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;

import java.util.List;

public class MessageChannelInitializer extends ChannelInitializer<SocketChannel> {

    private final List<ChannelHandler> mList;

    public MessageChannelInitializer(List<ChannelHandler> list) {
        this.mList = list;
    }

    @Override
    protected void initChannel(SocketChannel socketChannel) throws Exception {
        for (ChannelHandler channelHandler : mList) {
            socketChannel.pipeline().addLast(channelHandler);
        }
    }
}
