/*
 * Decodes a push whose content is a URI and routes it by scheme, host and path. An INPROC notice
 * with host DALLENOR is added to its conversation and notified. Any other INPROC URI for that
 * host, and any HTTP or HTTPS URI, becomes a standalone message that carries the decoded URI and
 * is only notified. When an "icon" parameter is present, the notification waits for the image
 * loader, and success and failure both lead to it. Other schemes are dropped.
 */
package com.dallenor.core.common.push.message.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.model.UriPush;
import mobi.obreto.gsp.chat.msgBody.UriMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;

public class UriMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(final MessageProtos.Message msg) {
        // The sync id is updated before the content check, so it runs even for a push with empty
        // content.
        updateDiscussGroupSyncId(msg);
        if (TextUtils.isEmpty(msg.getContent())) {
            return;
        }
        final UriPush uriPush = UriPush.decodeUri(msg.getContent());
        // Branch order matters: the NOTICE path has to be tested before the general
        // INPROC/DALLENOR check, which would also match it.
        if (uriPush.getScheme() == UriPush.Scheme.INPROC && uriPush.getHost() == UriPush.Host.DALLENOR && uriPush.getPath() == UriPush.Path.NOTICE) {
            String icon = uriPush.getParams().get("icon");
            if (!TextUtils.isEmpty(icon)) {
                ImageLoader.getInstance().loadImage(icon, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ITMessage itMessage = addMessage2Conversation(msg);
                        ITNotifier.instance().notifyMsg(itMessage);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Logger.w("message icon=" + imageUri + " failed");
                        ITMessage itMessage = addMessage2Conversation(msg);
                        ITNotifier.instance().notifyMsg(itMessage);
                    }
                });
            } else {
                ITMessage itMessage = addMessage2Conversation(msg);
                ITNotifier.instance().notifyMsg(itMessage);
            }
        } else if (uriPush.getScheme() == UriPush.Scheme.INPROC && uriPush.getHost() == UriPush.Host.DALLENOR) {
            // The type comes from the push's msgType. Unlike the notice branch, this message is
            // built here, is never added to a conversation, and takes its time from the push
            // timestamp.
            final ITMessage itMessage = ITMessage.createReceiveMessage(ITMessage.MessageType.valueOf(msg.getMsgType()));
            UriMessageBody msgBody = new UriMessageBody();
            msgBody.setUri(uriPush);
            itMessage.addBody(msgBody);
            itMessage.msgTime = msg.getTimestamp();
            String icon = uriPush.getParams().get("icon");
            if (!TextUtils.isEmpty(icon)) {
                ImageLoader.getInstance().loadImage(icon, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ITNotifier.instance().notifyMsg(itMessage);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Logger.w("message icon=" + imageUri + " failed");
                        ITNotifier.instance().notifyMsg(itMessage);
                    }
                });
            } else {
                ITNotifier.instance().notifyMsg(itMessage);
            }
        } else if (uriPush.getScheme() == UriPush.Scheme.HTTP || uriPush.getScheme() == UriPush.Scheme.HTTPS) {
            // HTTP and HTTPS links get no icon handling and no msgTime, and are notified
            // immediately.
            final ITMessage itMessage = ITMessage.createReceiveMessage(ITMessage.MessageType.valueOf(msg.getMsgType()));
            UriMessageBody msgBody = new UriMessageBody();
            msgBody.setUri(uriPush);
            itMessage.addBody(msgBody);
            ITNotifier.instance().notifyMsg(itMessage);
        }
    }
}
