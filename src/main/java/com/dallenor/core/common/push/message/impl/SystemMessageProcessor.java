/*
 * Turns a system push into app state and notifications. The content is a URL-encoded query string
 * whose "action" value picks a branch: 1 saves a system message, 52 records a photo block time, 53
 * removes a photo from the wall and broadcasts it, 54 only notifies, and 55 to 110 are converted
 * and notified. Branches other than 1 and 2 first acknowledge the message id. Where an image URL
 * is given, the notification waits for the image loader and is posted whether the load succeeds or
 * fails.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;

import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.msgBody.SysPushMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class SystemMessageProcessor extends BaseMessageProcessor {

    /**
     * Photo-wall logic taken from the application's Dagger component in the constructor; only
     * action 53 uses it, to remove a photo.
     */
    IPhotoWallLogic mPhotoWallLogic;

    public SystemMessageProcessor() {
        mPhotoWallLogic = DaggerApplication.getAppComponent().getPhotoWallLogic();
    }

    @Override
    public void process(final MessageProtos.Message msg) {
        String content = msg.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Content such as "action=1&title=Hi&msg=a%20b" is split into pairs. The split limit of 2
        // keeps any further "=" inside the value, pieces without "=" are skipped, and a repeated
        // key keeps its last value. Values are URL-decoded as UTF-8, so "a%20b" becomes "a b".
        final String[] params = content.split("&");
        Hashtable<String, String> paramHash = new Hashtable<>();
        for (String param : params) {
            String[] keyValue = param.split("=", 2);
            if (keyValue != null && keyValue.length == 2) {
                try {
                    paramHash.put(keyValue[0], URLDecoder.decode(keyValue[1], "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        int action = Integer.parseInt(paramHash.get("action"));
        if (action == 1) {
            String title = paramHash.get("title");
            String icon = paramHash.get("icon");
            String message = paramHash.get("msg");
            // The message is built with an empty sender and the push's recipient; title and text
            // stay null when their keys are absent.
            final ITMessage itMessage = ITMessage.createSysMessage("", msg.getTo());
            final SysPushMessageBody sysPushMsgBody = new SysPushMessageBody(action);
            sysPushMsgBody.setMsg(message);
            sysPushMsgBody.setTitle(title);
            itMessage.addBody(sysPushMsgBody);
            // With an icon, the message is notified and saved only after the loader finishes. A
            // failed load clears the icon, and a successful one stores the absolute path of the
            // image's file in the loader's disk cache instead of the URL. Without an icon, the
            // message is saved and notified at once.
            if (!TextUtils.isEmpty(icon)) {
                ImageLoader.getInstance().loadImage(icon, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        sysPushMsgBody.setIcon(null);
                        ITNotifier.instance().notifyMsg(itMessage);
                        saveMessageToDB(itMessage);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
                        File photoFile = diskCache.get(imageUri);
                        sysPushMsgBody.setIcon(photoFile.getAbsolutePath());
                        ITNotifier.instance().notifyMsg(itMessage);
                        saveMessageToDB(itMessage);
                    }
                });
            } else {
                saveMessageToDB(itMessage);
                ITNotifier.instance().notifyMsg(itMessage);
            }
        } else if (action == 2) {
            // action 2 is ignored
        } else if (action == 52) {
            // The ack goes out before "until" is read, so it is sent even when until is zero or
            // negative and nothing else happens.
            sendAckMsg(msg.getMsgId() + "");
            long until = Long.parseLong(paramHash.get("until"));
            if (until > 0) {
                GSPSharedPreferences.getInstance().setPhotoBlockTime(until);
                ITMessage itMessage = addMessage2Conversation(msg);
                ITNotifier.instance().notifyMsg(itMessage);
            }
        } else if (action == 53 || action == 54) {
            sendAckMsg(msg.getMsgId() + "");
            final String pid = paramHash.get("pid");
            final String url = paramHash.get("url");
            // Both pid and url are needed; if either is missing, the ack is the only effect.
            if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(url)) {
                if (action == 53) {
                    // Action 53 first removes the photo. Only if that succeeds is the image
                    // loaded, the push added to its conversation and notified, and a broadcast
                    // sent that carries the pid and action 53.
                    mPhotoWallLogic.removedPhoto(pid, new SimpleLogicCallBack<Void>() {
                        @Override
                        public void onSuccess(Void value) {
                            ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    // A failed load runs the success path with a null bitmap, so
                                    // the same steps happen either way.
                                    onLoadingComplete(imageUri, view, null);
                                }
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    ITMessage itMessage = addMessage2Conversation(msg);
                                    ITNotifier.instance().notifyMsg(itMessage);

                                    Intent intent = new Intent(ACTION_SYS_NOTIFY_BROADCAST);
                                    intent.putExtra("pid", pid);
                                    intent.putExtra("action", 53);
                                    getContext().sendBroadcast(intent);
                                }
                            });
                        }
                    });
                } else {
                    // Action 54 skips the photo removal and the broadcast; it loads the image,
                    // then adds and notifies the push whatever the load result.
                    ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            onLoadingComplete(imageUri, view, null);
                        }
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            ITMessage itMessage = addMessage2Conversation(msg);
                            ITNotifier.instance().notifyMsg(itMessage);
                        }
                    });
                }
            }
        } else if (action >= 53 && action <= 110) {
            // Because 53 and 54 are taken by the branch above, this branch covers 55 through 110;
            // the conversation manager converts the push and the result is notified.
            sendAckMsg(msg.getMsgId() + "");
            ITMessage itMessage = ITConversationManager.instance().protoMessage2message(msg);
            ITNotifier.instance().notifyMsg(itMessage);
        }
    }
}
