/*
 * Gives push-message processors their shared plumbing. The constructor pulls the discuss-group
 * DAO, the push client and the HTTP client from the app's dependency components. Incoming protobuf
 * messages are turned into ITMessages, added to the conversation manager, acknowledged and written
 * through the content provider. sendMessage is the outgoing path: it builds a protobuf Message
 * from an ITMessage and uploads any audio or image file first, then puts the returned server URL
 * into a query-string style content. It wraps the result in a MessageRequest for the push client,
 * and sendAckMsg runs that same path on a background task.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import bolts.Task;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.message.IMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.util.MathUtil;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.Callable;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITContact;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.CmdMessageBody;
import mobi.obreto.gsp.chat.msgBody.ImageMessageBody;
import mobi.obreto.gsp.chat.msgBody.PhotoMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysPushMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.chat.proto.UploadProtos.UploadResult;
import mobi.obreto.gsp.chat.provider.ITContentProvider;
import mobi.obreto.gsp.common.SysConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

/**
 * the message deliver common function folder
 */
public abstract class BaseMessageProcessor implements IMessageProcessor {

    // 通知主界面改变会话列表
    public static final String ACTION_NEW_MSG_BROADCAST = SysConstant.PACKAGE_NAME + ".newMsg";

    // ACK表示弹板消息己读,带消息ID，是一个原样返回的标识
    public static final String ACTION_READ_ACK_MSG_BROADCAST = SysConstant.PACKAGE_NAME + ".ackMsg";

    // 只接收成己送达服务器还未读---送达ACK
    public static final String ACTION_DELIVERY_ACK_MSG_BROADCAST = SysConstant.PACKAGE_NAME
            + ".deliveryMsg";
    /**
     * Sent by DeliveryMessageProcessor as an ordered broadcast with result, userId and id extras.
     */
    public static final String ACTION_SMS_STAT_BROADCAST = SysConstant.PACKAGE_NAME + ".SmsStat";

    public static final String ACTION_ESTABLISH_FRIENDSHIP_BROADCAST =
            SysConstant.PACKAGE_NAME + ".establishFriendship";
    public static final String ACTION_ADD_NEW_CONTACT_BROADCAST =
            SysConstant.PACKAGE_NAME + ".addNewContact";
    public static final String ACTION_KICK_OUT_BROADCAST = SysConstant.PACKAGE_NAME + ".kickOut";
    public static final String ACTION_LIVE_ROOM_BROADCAST = SysConstant.PACKAGE_NAME + ".liveRoom";
    public static final String ACTION_VOICE_COMPLETE_BROADCAST =
            SysConstant.PACKAGE_NAME + ".voiceComplete";
    public static final String ACTION_PHOTO_NOTIFY_BROADCAST =
            SysConstant.PACKAGE_NAME + ".photoNotify";
    public static final String ACTION_SYS_NOTIFY_BROADCAST = SysConstant.PACKAGE_NAME + ".sysNotify";
    public static final String ACTION_RECEIVE_FILE_BROADCAST =
            SysConstant.PACKAGE_NAME + ".receiveFile";
    public static final String ACTION_MODIFY_DISCUSS_NAME_BROADCAST =
            SysConstant.PACKAGE_NAME + ".modifyDiscussName";
    public static final String ACTION_QUIT_DISCUSS_BROADCAST =
            SysConstant.PACKAGE_NAME + ".quitDiscussName";
    public static final String ACTION_CLEAR_DISCUSS_BROADCAST =
            SysConstant.PACKAGE_NAME + ".clearDisscussGroupMessage";
    public static final String ACTION_GEN_DISCUSS_ICON_BROADCAST =
            SysConstant.PACKAGE_NAME + ".genDiscussIcon";
    public static final String ACTION_UPDATE_PACKAGE_BROADCAST =
            SysConstant.PACKAGE_NAME + ".updatePackage";
    public static final String ACTION_RECOMMEND_FRIEND_BROADCAST =
            SysConstant.PACKAGE_NAME + ".recommendFriend";

    public static final String ACTION_GEN_DISCUSS_INFO_BROADCAST =
            SysConstant.PACKAGE_NAME + ".genDiscussInfo";
    /**
     * These collaborators are resolved once in the constructor and never reassigned, so every
     * message handled by an instance shares them.
     */
    private final IDiscussDao mDiscussDao;
    private final AbstractPushClient mPushClient;
    private final IHttpRequestClient mHttpRequestClient;

    /**
     * The app and push components are read when the processor is created, not each time a message
     * arrives.
     */
    public BaseMessageProcessor() {
        mDiscussDao = DaggerApplication.getAppComponent().getDiscussDao();
        mPushClient = DaggerApplication.getPushComponent().getPushClient();
        mHttpRequestClient = DaggerApplication.getAppComponent().getHttpRequestClient();
    }

    /**
     * Always goes through the application singleton, so subclasses get the application context for
     * broadcasts rather than a stored reference.
     */
    protected Context getContext() {
        return (DallenorApplication.getInstance().getApplicationContext());
    }

    /**
     * 将message信息添加到消息队列中
     *
     * @param message 消息数据
     */
    protected ITMessage addMessage2Conversation(MessageProtos.Message message) {
        // Converts first, then adds that same instance, and returns it so callers such as the
        // command processor can pass it straight to the notifier.
        ITMessage imMessage = ITConversationManager.instance().
                protoMessage2message(message);
        ITConversationManager.instance().addMessage(imMessage);

        return imMessage;
    }

    /**
     * 将message信息添加到消息队列中
     */
    protected ITMessage addITMessage2Conversation(ITMessage message) {
        ITConversationManager.instance().addMessage(message);

        return message;
    }

    /**
     * 发送服务器ACK确认接收到消息
     */
    protected void sendAckMsg(final String msgId) {

        // The returned Task is not kept, so the caller neither waits for the ack nor sees whether
        // it was sent; an exception thrown by sendMessage stays inside that Task.
        Task.callInBackground(new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                // An ack is an ordinary ITMessage built from the received id and the current
                // user's uid, so it goes through the full sendMessage path.
                ITMessage message = ITMessage.createAckMessage(msgId,
                        GSPSharedPreferences.getInstance().getUid());
                sendMessage(message);
                return null;
            }
        });
    }

    /**
     * 将消息发送到服务器
     *
     * @throws Exception
     */
    protected void sendMessage(ITMessage message) throws Exception {
        // 构建protobuf数据
        message.status = ITMessage.Status.INPROGRESS;
        // Each header field is copied only when it is set (non-null, non-empty or a positive
        // time); otherwise the protobuf default is left.
        MessageProtos.Message.Builder messageBuilder = MessageProtos.Message.newBuilder();
        if (message.type != null) {
            messageBuilder.setMsgType(message.type.getValue());
        }

        if (message.chatType != null) {
            // Chat type goes over the wire as its enum ordinal, unlike the message type which uses
            // getValue, so reordering ChatType constants changes the value sent.
            messageBuilder.setChatType(message.chatType.ordinal());
        }

        if (!TextUtils.isEmpty(message.from)) {
            messageBuilder.setFrom(message.from);
        }

        // The local id is sent both as subject and as the numeric msgId; Long.parseLong throws
        // NumberFormatException for a non-numeric id, and that propagates out of sendMessage.
        if (!TextUtils.isEmpty(message.msgId)) {
            messageBuilder.setSubject(message.msgId);
            // 原样返回的id
            messageBuilder.setMsgId(Long.parseLong(message.msgId));
        }

        if (message.msgTime > 0) {
            messageBuilder.setTimestamp(message.msgTime);
        }

        if (!TextUtils.isEmpty(message.to)) {
            messageBuilder.setTo(message.to);
        }

        String msgContent = "";
        // TEXT sends the raw text, AUDIO, IMAGE and CMD send &-joined key=value pairs with
        // URL-encoded values, and any other type sends no content.
        switch (message.type) {
            case TEXT:
                msgContent = ((TextMessageBody) message.getBody()).getMessage();
                messageBuilder.setContent(msgContent);
                break;
            case AUDIO:
                VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
                // 上传音频文件
                byte[] result = mHttpRequestClient.postFile(ProtoConstant.UPLOAD_AUDIOFILE_URL,
                        voiceBody.localUrl);

                // The upload response is a serialized UploadResult; any code other than 200
                // throws, so nothing reaches the push client for a failed audio upload.
                UploadResult uploadResult = UploadResult.parseFrom(result);
                if (uploadResult.getCode() != 200) {
                    throw new RuntimeException("上传声音文件错误 错误码= " + uploadResult.getCode());
                }

                // For a clip of length 5 the content becomes length=5&url= followed by the server
                // path URL-encoded as UTF-8.
                msgContent = "length=" + voiceBody.getLength() + "&url=" + URLEncoder.encode(
                        uploadResult.getMsg(), "UTF-8");
                messageBuilder.setContent(msgContent);
                break;
            case IMAGE:
                ImageMessageBody photoMessageBody = (ImageMessageBody) message.getBody();

                String uploadFileName = "";
                // Picks the file to upload: originalUrl when sendOriginalImage is set, otherwise
                // localUrl.
                if (photoMessageBody.sendOriginalImage) {
                    uploadFileName = photoMessageBody.originalUrl;
                }
                else {
                    uploadFileName = photoMessageBody.localUrl;
                }

                // Upload happens only when the chosen path names an existing regular file;
                // otherwise the body's existing remoteUrl is sent as is.
                if (!TextUtils.isEmpty(uploadFileName) && new File(uploadFileName).isFile()) {
                    // 上传图像文件
                    result = mHttpRequestClient.postFile(ProtoConstant.UPLOAD_IMAGEFILE_URL,
                            uploadFileName);

                    uploadResult = UploadResult.parseFrom(result);
                    if (uploadResult.getCode() != 200) {
                        throw new RuntimeException("上传图片文件错误 错误码= " + uploadResult.getCode());
                    }

                    // For a 640x480 image the content reads width=640&height=480&url=<encoded
                    // server path>&type=<body type>.
                    msgContent = "width=" + photoMessageBody.width + "&height="
                            + photoMessageBody.height + "&url=" + URLEncoder.encode(
                            uploadResult.getMsg(), "UTF-8") + "&type=" + photoMessageBody.type;

                    // 更新数据库中的远程地址
                    photoMessageBody.remoteUrl = uploadResult.getMsg();
                    ContentValues values = new ContentValues();
                    // For image rows, columns data3, data4, data5 and data9 hold the remote URL,
                    // width, height and type; the stored message is found by msgId.
                    values.put("data3", photoMessageBody.remoteUrl);
                    values.put("data4", photoMessageBody.width);
                    values.put("data5", photoMessageBody.height);
                    values.put("data9", photoMessageBody.type);

                    ITConversationManager.instance().updateMessage(message.msgId, values);
                }
                else {
                    // With no upload the content has the same shape, built from the stored
                    // remoteUrl.
                    msgContent = "width=" + photoMessageBody.width + "&height="
                            + photoMessageBody.height + "&url=" + URLEncoder.encode(
                            photoMessageBody.remoteUrl, "UTF-8") + "&type="
                            + photoMessageBody.type;

                    // 更新数据库中的远程地址
                    ContentValues values = new ContentValues();
                    values.put("data3", photoMessageBody.remoteUrl);
                    values.put("data4", photoMessageBody.width);
                    values.put("data5", photoMessageBody.height);
                    values.put("data9", photoMessageBody.type);

                    // The row is rewritten in this branch too, so both branches leave the database
                    // matching the body that was sent.
                    ITConversationManager.instance().updateMessage(message.msgId, values);
                }

                messageBuilder.setContent(msgContent);
                break;
            case CMD:
                CmdMessageBody cmd = (CmdMessageBody) message.getBody();
                // CMD content starts with action=<action>, and every parameter in the body's table
                // is then appended.
                msgContent = "action=" + cmd.getAction();

                Hashtable<String, String> table = cmd.getParams();
                // Only the game action may carry a local image that has to be uploaded before
                // sending.
                boolean isUploadFile = TextUtils.equals(cmd.getAction(), "game");
                String imageUrl = "";
                if (isUploadFile) {
                    imageUrl = table.get("image");
                    // The image is uploaded only when it is non-empty and its scheme, as parsed by
                    // Universal Image Loader, is neither http nor https. A failed upload here
                    // blanks the URL instead of throwing as the audio and image cases do.
                    if (!TextUtils.isEmpty(imageUrl)
                            && ImageDownloader.Scheme.HTTP != ImageDownloader.Scheme.ofUri(
                            imageUrl)
                            && ImageDownloader.Scheme.HTTPS != ImageDownloader.Scheme.ofUri(imageUrl)) {
                        byte[] uploadFileResult = mHttpRequestClient.postFile(
                                ProtoConstant.UPLOAD_IMAGEFILE_URL, imageUrl);

                        uploadResult = UploadResult.parseFrom(uploadFileResult);
                        if (uploadResult.getCode() == 200) {
                            imageUrl = uploadResult.getMsg();
                        }
                        else {
                            imageUrl = "";
                        }
                    }
                }

                // Hashtable iteration order is unspecified, so the order of parameters after
                // action can vary. For game, the image value is swapped for the uploaded or blank
                // URL, e.g. action=game&image=<encoded server path>&name=x.
                Iterator<String> iter = table.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();

                    String value = table.get(key);
                    if (key.equals("image") && TextUtils.equals(cmd.getAction(), "game")) {
                        value = imageUrl;
                    }

                    msgContent = msgContent + "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                }

                messageBuilder.setContent(msgContent);
                break;
            default:
                break;
        }

        // The message is wrapped in a MessageRequest, which is the envelope the push client sends.
        MessageProtos.Message protoMessage = messageBuilder.build();
        MessageRequestProtos.MessageRequest msgRequest = MessageRequestProtos.MessageRequest
                .newBuilder().setMsg(protoMessage).build();

        mPushClient.sendMessage(msgRequest);
    }

    /**
     * Inserts one row through the content provider and returns its id. from_id is optional, but
     * to_id is always parsed, so message.to must be numeric. Type is stored by getValue, direct
     * and status by ordinal, and unread as the string "1" or "0".
     */
    protected int saveMessageToDB(ITMessage message) {
        ContentResolver cr = DallenorApplication.getInstance().getContentResolver();

        ContentValues values = new ContentValues();
        values.put("msg_id", message.msgId);
        values.put("message_type", message.type.getValue());
        values.put("direct", message.direct.ordinal());
        values.put("status", message.status.ordinal());
        if (!TextUtils.isEmpty(message.from)) {
            values.put("from_id", Long.parseLong(message.from));
        }

        values.put("to_id", Long.parseLong(message.to));
        values.put("msg_time", message.msgTime);
        values.put("is_unread", message.unread ? "1" : "0");

        // Only PHOTO_NOTIFY and SYS messages add type-specific data columns; other types store
        // just the common fields.
        switch (message.type) {
            case PHOTO_NOTIFY:
                PhotoMessageBody photoMsgNotity = (PhotoMessageBody) message.getBody();
                values.put("data1", photoMsgNotity.getType());

                if (!TextUtils.isEmpty(photoMsgNotity.getPid())) {
                    // The pid is passed through MathUtil.RadixToTen with radix 36 before it is
                    // stored in data2.
                    values.put("data2",
                            MathUtil.RadixToTen(photoMsgNotity.getPid(), 36));
                }

                values.put("data3", photoMsgNotity.getFrom());

                if (!TextUtils.isEmpty(photoMsgNotity.getContent())) {
                    values.put("data4", photoMsgNotity.getContent());
                }
                break;
            case SYS:
                SysMessageBody sysMsg = (SysMessageBody) message.getBody();
                int action = sysMsg.getAction();
                values.put("data1", action);
                // Action 1 is paired with a SysPushMessageBody, which the cast relies on; title,
                // text and icon go to data2 through data4 only when non-empty.
                if (action == 1) {
                    SysPushMessageBody sysPushMsg = (SysPushMessageBody) sysMsg;

                    if (!TextUtils.isEmpty(sysPushMsg.getTitle())) {
                        values.put("data2", sysPushMsg.getTitle());
                    }

                    if (!TextUtils.isEmpty(sysPushMsg.getMsg())) {
                        values.put("data3", sysPushMsg.getMsg());
                    }

                    if (!TextUtils.isEmpty(sysPushMsg.getIcon())) {
                        values.put("data4", sysPushMsg.getIcon());
                    }
                }
                break;
            default:
                break;
        }

        Uri uri = cr.insert(ITContentProvider.Message.CONTENT_URI, values);
        // The new row id is the URI's last path segment, so an insert returning .../42 yields 42.
        int msgId = Integer.parseInt(uri.getLastPathSegment());
        return msgId;
    }

    /**
     * Most fields are overwritten only when the table value is non-empty, but loc, userName, area
     * and phone are always assigned, so a missing key sets them to null. An exception is logged
     * and skips the remaining keys, while earlier assignments stay applied.
     */
    public void setContact(ITContact contact, Hashtable<String, String> profileTable) {
        try {
            if (!TextUtils.isEmpty(profileTable.get("uid"))) {
                contact.uid = profileTable.get("uid");
            }

            if (!TextUtils.isEmpty(profileTable.get("icon"))) {
                // icon, nick, sig and birthday arrive URL-encoded and are decoded as UTF-8.
                contact.originIconUrl = URLDecoder.decode(profileTable.get("icon"), "UTF-8");

                if (!TextUtils.isEmpty(contact.originIconUrl)) {
                    // Default avatar URLs are reused as the thumbnail unchanged; any other icon x
                    // gets the thumbnail x_240_320.
                    if (contact.originIconUrl.contains(ProtoConstant.BASE_DEFAULT_AVATAR_URL)
                            || contact.originIconUrl.contains(
                            ProtoConstant.BASE_DEFAULT1_AVATAR_URL)) {
                        contact.thumbIconUrl = contact.originIconUrl;
                    }
                    else {
                        contact.thumbIconUrl = contact.originIconUrl + "_240_320";
                    }
                }
            }

            if (!TextUtils.isEmpty(profileTable.get("nick"))) {
                contact.nick = URLDecoder.decode(profileTable.get("nick"), "UTF-8");
            }

            if (!TextUtils.isEmpty(profileTable.get("sig"))) {
                contact.sig = URLDecoder.decode(profileTable.get("sig"), "UTF-8");
            }

            if (!TextUtils.isEmpty(profileTable.get("sex"))) {
                contact.sex = Integer.parseInt(profileTable.get("sex"));
            }

            contact.location = profileTable.get("loc");
            if (!TextUtils.isEmpty(profileTable.get("lastLoginTime"))) {
                contact.lastLoginTime = Long.parseLong(profileTable.get("lastLoginTime"));
            }

            contact.userName = profileTable.get("userName");
            contact.area = profileTable.get("area");
            contact.phone = profileTable.get("phone");

            if (!TextUtils.isEmpty(profileTable.get("birthday"))) {
                contact.birthday = URLDecoder.decode(profileTable.get("birthday"), "UTF-8");
            }

            if (!TextUtils.isEmpty(profileTable.get("constellation"))) {
                contact.constellation = Integer.parseInt(profileTable.get("constellation"));
            }

            if (!TextUtils.isEmpty(profileTable.get("stat"))) {
                contact.accountStatus = Integer.parseInt(profileTable.get("stat"));
            }
        }
        catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Stores the message id as the sync id of the discuss group named by the message's to field;
     * ids of zero or less leave the group untouched.
     */
    protected void updateDiscussGroupSyncId(MessageProtos.Message message) {
        if (message.getMsgId() > 0) {
            mDiscussDao.updateDiscussGroupSyncId(message.getTo(), String.valueOf(message.getMsgId())
            );
        }
    }
}
