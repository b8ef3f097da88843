package mobi.obreto.gsp.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.NewsMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysPushMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;

/**
 * 消息摘要、短信邀请、文件写入等公共方法
 */
public class CommonUtils {

    /**
     * 会话列表和通知栏显示的消息摘要
     */
    public static String getMessageDigest(ITMessage message, Context context) {
        if (message.type == null) {
            return "";
        }
        switch (message.type) {
            case TEXT:
                return message.getBody() instanceof TextMessageBody
                        ? ((TextMessageBody) message.getBody()).getMessage() : "";
            case IMAGE:
                return context.getString(R.string.digest_picture);
            case AUDIO:
                return context.getString(R.string.digest_voice);
            case VIDEO:
                return context.getString(R.string.digest_video);
            case FILE:
                return context.getString(R.string.digest_file);
            case NEWS:
                return message.getBody() instanceof NewsMessageBody
                        ? ((NewsMessageBody) message.getBody()).title : "";
            case SYS:
                return message.getBody() instanceof SysPushMessageBody
                        ? ((SysPushMessageBody) message.getBody()).getMsg() : "";
            default:
                return "";
        }
    }

    /**
     * 把数据写到文件，目录不存在时创建
     */
    public static void writeFile(byte[] data, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * 打开短信编辑，发给phone
     */
    public static void sendMessage(String phone, String message, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }

    /**
     * 短信邀请联系人，phones以";"分隔
     */
    public static void inviteContact(String phones, String content, Context context, String from) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phones));
        intent.putExtra("sms_body", content);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static String getInviteContent(String name, String url) {
        return name + " " + url;
    }
}
