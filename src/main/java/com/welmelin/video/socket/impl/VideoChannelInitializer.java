/*
 * ChannelInitializer that fills each new channel's pipeline with the given handlers, in list
 * order, using addLast.
 */
package com.welmelin.video.socket.impl;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;

import java.util.List;

public class VideoChannelInitializer extends ChannelInitializer<Channel> {

    /**
     * This holds the caller's list itself, not a copy. The same handler instances go into every
     * channel built with this initializer.
     */
    private List<ChannelHandler> mList;

    /**
     * NettyVideoSocket.udpReliableConnect reads this to add the handlers without using
     * initChannel.
     */
    public List<ChannelHandler> getmList() {
        return mList;
    }

    public VideoChannelInitializer(List<ChannelHandler> list) {
        mList = list;
    }

    @Override
    protected void initChannel(Channel ch) throws Exception {
        for (ChannelHandler channelHandler : mList) {
            ch.pipeline().addLast(channelHandler);
        }
    }
}
