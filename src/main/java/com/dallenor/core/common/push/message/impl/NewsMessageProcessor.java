/*
 * Stores an incoming news message and shows its notification. When the news body names an image,
 * it first loads that image with Universal Image Loader and notifies only once the load ends.
 */
package com.dallenor.core.common.push.message.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.msgBody.NewsMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;

public class NewsMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(final MessageProtos.Message message) {

        // msg is final so the anonymous listener below can capture it.
        final ITMessage msg = addMessage2Conversation(message);

        NewsMessageBody body = (NewsMessageBody) msg.getBody();

        // An empty or null image URL skips loading and notifies at once.
        if (!TextUtils.isEmpty(body.image)) {
            ImageLoader.getInstance().loadImage(body.image,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // A failed load is sent to the completion path with a null bitmap, so
                            // the notification still fires once whether or not the image loads.
                            onLoadingComplete(imageUri, view, null);
                        }
                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {

                            ITNotifier.instance().notifyMsg(msg);

                        }
                    });
        } else {
            ITNotifier.instance().notifyMsg(msg);
        }

    }
}
