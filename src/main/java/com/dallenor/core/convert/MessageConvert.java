/*
 * Turns an outgoing chat ITMessage into a MessageRequest protobuf for the server. Header fields
 * are copied only when they are present. The body is then encoded by message type into a single
 * query-string style content field. Audio, image and local game images are first uploaded through
 * the app's HTTP client, and the URL the server returns is placed in that string. For images, the
 * resulting URL and dimensions are also written back to the stored message through
 * ITConversationManager. A failed audio or image upload aborts the conversion with an exception,
 * so no request is returned.
 */
package com.dallenor.core.convert;

import android.content.ContentValues;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;

import java.io.File;
import java.net.URLEncoder;
import java.util.Hashtable;

import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.CmdMessageBody;
import mobi.obreto.gsp.chat.msgBody.ImageMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.chat.proto.UploadProtos;

/**
 * 服务端消息转换
 */

public class MessageConvert {

    /**
     * 服务器消息转网络协议层消息
     */
    public static MessageRequestProtos.MessageRequest message2protoMessage(final ITMessage msg) throws Exception {
        // The HTTP client comes from the application's Dagger component; it is fetched up front
        // because three of the branches below post files with it.
        IHttpRequestClient httpRequestClient = DaggerApplication.getAppComponent().getHttpRequestClient();

        // The message is marked INPROGRESS before any upload starts; this method never sets
        // another status, so on an exception the status stays INPROGRESS unless the caller changes
        // it.
        msg.status = ITMessage.Status.INPROGRESS;
        MessageProtos.Message.Builder msgProtoBuilder = MessageProtos.Message.newBuilder();

        if (msg.type != null) {
            // The message type is sent by its own numeric value, while chatType below is sent by
            // enum ordinal, so reordering the chat type constants changes what goes on the wire.
            msgProtoBuilder.setMsgType(msg.type.getValue()); // 消息类型
        }

        if (msg.chatType != null) {
            msgProtoBuilder.setChatType(msg.chatType.ordinal());//会话类型
        }

        if (msg.from != null && !TextUtils.isEmpty(msg.from)) {
            msgProtoBuilder.setFrom(msg.from); // 发送方的ID
        }

        if (msg.msgId != null && !TextUtils.isEmpty(msg.msgId)) {
            // The id string is sent twice: once as the subject text and once parsed as the numeric
            // msgId. An id that is not a decimal long makes parseLong throw NumberFormatException,
            // and no request is built.
            msgProtoBuilder.setSubject(msg.msgId);
            msgProtoBuilder.setMsgId(Long.parseLong(msg.msgId)); // 消息编号
        }

        // A time of zero or less leaves the protobuf timestamp unset rather than sending it.
        if (msg.msgTime > 0) {
            msgProtoBuilder.setTimestamp(msg.msgTime); // 消息时间戳
        }

        if (msg.to != null && !TextUtils.isEmpty(msg.to)) {
            msgProtoBuilder.setTo(msg.to);
        }


        // Each branch produces the content string; types not listed fall to default and go out
        // with no content field.
        switch (msg.type) {
            case TEXT:
                msgProtoBuilder.setContent(((TextMessageBody) msg.getBody()).getMessage());
                break;
            // Video connect messages carry a TextMessageBody and are sent exactly like text.
            case VIDEO_CONNECT:
                msgProtoBuilder.setContent(((TextMessageBody) msg.getBody()).getMessage());
                break;
            case AUDIO:
                VoiceMessageBody voiceMessageBody = (VoiceMessageBody) msg.getBody();
                // postFile uploads the local voice file, and its response bytes are parsed as an
                // UploadResult; code 200 means success, and getMsg then holds the stored file's
                // URL.
                final UploadProtos.UploadResult uploadResult = UploadProtos.UploadResult.parseFrom(httpRequestClient.postFile(ProtoConstant.UPLOAD_AUDIOFILE_URL, voiceMessageBody.localUrl));
                if (uploadResult.getCode() == 200) {
                    // For example, length 5 with a returned URL of a/b.amr becomes
                    // length=5&url=a%2Fb.amr; the URL is encoded so that its own & and = cannot
                    // break the key=value pairs.
                    msgProtoBuilder.setContent("length=" + voiceMessageBody.getLength() + "&url=" + URLEncoder.encode(uploadResult.getMsg(), "UTF-8"));
                } else {
                    throw new Exception("上传声音文件错误 错误码= " + uploadResult.getCode());
                }
                break;
            case IMAGE:
                ImageMessageBody imageMessageBody = (ImageMessageBody) msg.getBody();
                // The original image is uploaded when sendOriginalImage is set; otherwise the
                // body's localUrl is uploaded.
                String imageLocalUrl = imageMessageBody.sendOriginalImage ? imageMessageBody.originalUrl : imageMessageBody.localUrl;
                // Only an existing regular file is uploaded; if the path is empty or not a file,
                // the branch below reuses the remoteUrl already on the body instead.
                if (!TextUtils.isEmpty(imageLocalUrl) && new File(imageLocalUrl).isFile()) {
                    final UploadProtos.UploadResult uploadResult2 = UploadProtos.UploadResult.parseFrom(httpRequestClient.postFile(ProtoConstant.UPLOAD_IMAGEFILE_URL, imageLocalUrl));
                    if (uploadResult2.getCode() == 200) {
                        // E.g. width 640, height 480 and a returned URL of p/1.jpg give
                        // width=640&height=480&url=p%2F1.jpg&type= followed by the body's type.
                        String uploadRes = "width=" + imageMessageBody.width + "&height=" + imageMessageBody.height + "&url=" + URLEncoder.encode(uploadResult2.getMsg(), "UTF-8") + "&type=" + imageMessageBody.type;
                        imageMessageBody.remoteUrl = uploadResult2.getMsg();
                        // The server URL and image metadata are persisted into the stored message
                        // under columns data3, data4, data5 and data9, keyed by msgId, so later
                        // reads of this message see the uploaded copy.
                        ContentValues values = new ContentValues();
                        values.put("data3", imageMessageBody.remoteUrl);
                        values.put("data4", imageMessageBody.width);
                        values.put("data5", imageMessageBody.height);
                        values.put("data9", imageMessageBody.type);
                        ITConversationManager.instance().updateMessage(msg.msgId, values);
                        msgProtoBuilder.setContent(uploadRes);
                    } else {
                        throw new Exception("上传图片文件错误 错误码= " + uploadResult2.getCode());
                    }
                } else {
                    // Same content format and database update as the upload path, built from the
                    // remoteUrl already on the body.
                    String uploadRes = "width=" + imageMessageBody.width + "&height=" + imageMessageBody.height + "&url=" + URLEncoder.encode(imageMessageBody.remoteUrl, "UTF-8") + "&type=" + imageMessageBody.type;
                    ContentValues values = new ContentValues();
                    values.put("data3", imageMessageBody.remoteUrl);
                    values.put("data4", imageMessageBody.width);
                    values.put("data5", imageMessageBody.height);
                    values.put("data9", imageMessageBody.type);
                    ITConversationManager.instance().updateMessage(msg.msgId, values);
                    msgProtoBuilder.setContent(uploadRes);
                }
                break;
            case CMD:
                CmdMessageBody cmdMessageBody = (CmdMessageBody) msg.getBody();
                // CMD content starts with action= and appends every param as &key=value with
                // URL-encoded values; Hashtable iteration order is unspecified, so the param order
                // in the string is not fixed.
                String cmdSb = "action=" + cmdMessageBody.getAction();
                Hashtable<String, String> params = cmdMessageBody.getParams();
                boolean isGame = TextUtils.equals(cmdMessageBody.getAction(), "game");
                String gameImage = "";
                // Only the game action has its image param rewritten; for other actions every
                // value is sent as given.
                if (isGame) {
                    gameImage = params.get("image");
                    // local game images are uploaded first; http and https ones are sent as they are
                    if (!TextUtils.isEmpty(gameImage) && ImageDownloader.Scheme.HTTP != ImageDownloader.Scheme.ofUri(gameImage)
                            && ImageDownloader.Scheme.HTTPS != ImageDownloader.Scheme.ofUri(gameImage)) {
                        final UploadProtos.UploadResult uploadResult2 = UploadProtos.UploadResult.parseFrom(httpRequestClient.postFile(ProtoConstant.UPLOAD_IMAGEFILE_URL, gameImage));
                        if (uploadResult2.getCode() == 200) {
                            gameImage = uploadResult2.getMsg();
                        } else {
                            // A failed game image upload does not abort the send; the image param
                            // is sent empty instead.
                            gameImage = "";
                        }
                    }
                }
                // For example, action game with params {image=/sdcard/g.png}, whose upload returns
                // g/1.png, yields action=game&image=g%2F1.png.
                for (String key : params.keySet()) {
                    String val = params.get(key);
                    if (key.equals("image") && TextUtils.equals(cmdMessageBody.getAction(), "game")) {
                        val = gameImage;
                    }
                    cmdSb += "&" + key + "=" + URLEncoder.encode(val, "UTF-8");
                }
                msgProtoBuilder.setContent(cmdSb);
                break;
            default:
                break;
        }

        MessageProtos.Message protoMsg = msgProtoBuilder.build();


        // The built Message is wrapped in a MessageRequest with only its msg field set, and that
        // request is what the caller receives.
        MessageRequestProtos.MessageRequest request = MessageRequestProtos.MessageRequest.newBuilder()
                .setMsg(protoMsg)
                .build();
        return request;
    }
}
