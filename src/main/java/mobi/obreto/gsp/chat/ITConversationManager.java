package mobi.obreto.gsp.chat;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.logic.IAccountLogic;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.UriPush;
import mobi.obreto.gsp.chat.msgBody.CmdMessageBody;
import mobi.obreto.gsp.chat.msgBody.DiscussMessageBody;
import mobi.obreto.gsp.chat.msgBody.ImageMessageBody;
import mobi.obreto.gsp.chat.msgBody.NewsMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysOrderMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysPhotoMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.msgBody.UriMessageBody;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.chat.provider.ITContentProvider;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.ui.model.Conversation;

public class ITConversationManager {

    private final Hashtable<Integer, ITConversation> conversations;
    private static ITConversationManager instance;

    private final Context mContext;

    private ITConversationManager() {
        mContext = DallenorApplication.getInstance();
        conversations = new Hashtable<Integer, ITConversation>();
    }

    public static ITConversationManager instance() {
        synchronized (ITConversationManager.class) {
            if (instance == null) {
                instance = new ITConversationManager();
            }
            return instance;
        }
    }

    public ITConversation getConversation(String uid) {
        if (TextUtils.isEmpty(uid)) {
            Logger.d("getConversation : uid = null");
            return null;
        }

        ITConversation ret = null;
        String accountID = GSPSharedPreferences.getInstance().getUid();
        for (ITConversation conver : conversations.values()) {
            if (TextUtils.equals(uid, conver.getUid())
                    && TextUtils.equals(accountID, conver.getAccountID())
                    && conver.getChatType() == ITMessage.ChatType.SINGLE_CHAT.ordinal()) {
                ret = conver;
                break;
            }
        }
        if (ret == null) {
            ret = queryConversationByUid(uid, ITMessage.ChatType.SINGLE_CHAT.ordinal());
            if (ret != null) {
                conversations.put(ret.getId(), ret);
            }
        }
        return ret;
    }

    public ITConversation getConversation(String uid, int chatType) {
        if (TextUtils.isEmpty(uid)) {
            Logger.d("getConversation : uid = null");
            return null;
        }

        ITConversation ret = null;
        String accountID = GSPSharedPreferences.getInstance().getUid();
        for (ITConversation conver : conversations.values()) {
            if (TextUtils.equals(uid, conver.getUid())
                    && TextUtils.equals(accountID, conver.getAccountID())
                    && conver.getChatType() == chatType) {
                ret = conver;
                break;
            }
        }
        if (ret == null) {
            ret = queryConversationByUid(uid, chatType);
            if (ret != null) {
                conversations.put(ret.getId(), ret);
            }
        }
        return ret;
    }

    public synchronized ITConversation createConversation(String uid, int chatType, int type) {
        ITConversation ret = null;
        String accountID = GSPSharedPreferences.getInstance().getUid();
        for (ITConversation conver : conversations.values()) {
            if (TextUtils.equals(uid, conver.getUid())
                    && TextUtils.equals(accountID, conver.getAccountID())
                    && chatType == conver.getChatType()) {
                ret = conver;
                break;
            }
        }
        if (ret == null) {
            ret = new ITConversation(uid, chatType, type);
            ret.setAccountID(accountID);
            if (chatType == ITMessage.ChatType.GROUP_CHAT.ordinal()) {
                ret.setRemindType(1);
            }
        }
        ret.saveConversation();

        conversations.put(ret.getId(), ret);

        return ret;
    }

    private ITConversation queryConversationByUid(String uid) {
        return queryConversationByUid(uid, ITMessage.ChatType.SINGLE_CHAT.ordinal());
    }

    private ITConversation queryConversationByUid(String uid, int cType) {
        Cursor cursor = mContext.getContentResolver().query(Uri.withAppendedPath(
                        ITContentProvider.Conversation.CONTENT_URI,
                        GSPSharedPreferences.getInstance().getUid()),
                null,
                "to_id=? AND type=?",
                new String[] {
                        uid, String.valueOf(cType)
                },
                null);
        ITConversation ret = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    ret = getConversationByCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return ret;
    }

    public boolean deleteConversation(int id) {
        if (id <= 0) {
            Logger.d("删除会话失败 id <= 0");
            return false;
        }
        ITConversation conver = null;
        for (ITConversation c : conversations.values()) {
            if (id == c.getId()) {
                conversations.remove(Integer.valueOf(c.getId()));
                conver = c;
                break;
            }
        }
        if (conver != null) {
            Logger.d("删除会话成功 id =" + id);
            return true;
        } else {
            Logger.d("没有在内存中找到会话 id = " + id);
            return false;
        }

    }

    public boolean clearConversation(int id) {
        try {
            ContentResolver resolver = mContext.getContentResolver();
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            operations.add(ContentProviderOperation.newDelete(
                            Uri.withAppendedPath(ITContentProvider.Conversation.CONTENT_URI, String.valueOf(id)))
                    .build());
            operations.add(ContentProviderOperation.newDelete(ITContentProvider.Message.CONTENT_URI)
                    .withSelection("conversation_id=?", new String[] {
                            String.valueOf(id)
                    })
                    .build());
            resolver.applyBatch("com.hongxiang.child.protect", operations);

        } catch (Exception e) {
            Logger.e(e);
        }
        return true;
    }

    public boolean clearConversationMessage(int id) {
        try {
            ContentResolver resolver = mContext.getContentResolver();
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            operations.add(ContentProviderOperation.newDelete(ITContentProvider.Message.CONTENT_URI)
                    .withSelection("conversation_id=?", new String[] {
                            String.valueOf(id)
                    })
                    .build());
            resolver.applyBatch("com.hongxiang.child.protect", operations);

        } catch (Exception e) {
            Logger.e(e);
        }
        return true;
    }

    public void addMessage(ITMessage msg) {
        String uid;
        if (msg.direct == ITMessage.Direct.RECEIVE && msg.chatType == ITMessage.ChatType.SINGLE_CHAT) {
            uid = msg.from;
        } else {
            uid = msg.to;
        }
        int type = 0;
        if (msg.type == ITMessage.MessageType.NEWS && msg.from.equals(IAccountLogic.NEWS_UID)) {
            type = 1;
        } else if ((msg.type == ITMessage.MessageType.SYS && msg.from.equals(IAccountLogic.SYS_UID))
                || (msg.type == ITMessage.MessageType.URI && msg.from
                .equals(IAccountLogic.SYS_UID))) {
            type = 2;
        }

        ITConversation converNew = getConversation(uid, msg.chatType.ordinal());
        if (converNew == null) {
            converNew = createConversation(uid, msg.chatType.ordinal(), type);
        }
        converNew.saveMessage(msg);
        converNew.updateConversation();
    }

    /**
     * 获取整个账户没有读的消息数
     */
    public int getUnreadMessagesCount() {
        int ret = 0;
        String accountID = GSPSharedPreferences.getInstance().getUid();
        if (TextUtils.isEmpty(accountID)) {
            return ret;

        }

        Cursor cursor = mContext.getContentResolver().query(ITContentProvider.Conversation.CONTENT_URI,
                new String[] {
                        "unread_message_counts"
                }, "last_msg_id > -1 AND account_id=? AND unread_message_counts > 0", new String[] {
                        accountID
                }, null);

        if (cursor != null) {
            try {
                try {
                    while (cursor.moveToNext()) {
                        ret += cursor.getInt(0);
                    }
                } catch (Exception e) {
                    Logger.e(e);
                }
            } finally {
                cursor.close();
            }
        }
        return ret;
    }

    public boolean updateMessage(String msgid, ContentValues values) {
        if (TextUtils.isEmpty(msgid) || values == null) {
            return false;
        }

        int num = mContext.getContentResolver().update(ITContentProvider.Message.CONTENT_URI,
                values, "msg_id=?", new String[] {
                        msgid
                });
        return num > 0;
    }

    public boolean updateMessage(int id, ContentValues values) {
        if (id < 0 || values == null) {
            return false;
        }

        int num = mContext.getContentResolver().update(ITContentProvider.Message.CONTENT_URI,
                values, "_id=?", new String[] {
                        String.valueOf(id)
                });
        return num > 0;
    }

    public ITConversation getConversationByCursor(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        long toID = cursor.getLong(cursor.getColumnIndex("to_id"));
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        int ci_type = cursor.getInt(cursor.getColumnIndex("conversation_type"));

        int msgCount = cursor.getInt(cursor.getColumnIndex("message_counts"));
        int unreadCount = cursor.getInt(cursor.getColumnIndex("unread_message_counts"));
        long lastMsgTime = cursor.getLong(cursor.getColumnIndex("last_msg_time"));
        int lastMsgId = cursor.getInt(cursor.getColumnIndex("last_msg_id"));
        long accountID = cursor.getLong(cursor.getColumnIndex("account_id"));
        int remindType = cursor.getInt(cursor.getColumnIndex("remind_type"));

        ITConversation ret = new ITConversation(String.valueOf(toID), type, ci_type);
        ret.setId(id);
        ret.setMsgCount(msgCount);
        ret.setUnreadMsgCount(unreadCount);
        ret.setLastMsgTime(lastMsgTime);
        ret.setLastMsgId(lastMsgId);
        ret.setAccountID(String.valueOf(accountID));
        ret.setRemindType(remindType);

        return ret;
    }

    public Conversation getConversationDataByCursor(Cursor cursor) {
        Conversation conver = new Conversation();
        conver._id = cursor.getInt(cursor.getColumnIndex("_id"));
        conver.fromId = cursor.getString(cursor.getColumnIndex("from_id"));
        conver.toId = cursor.getString(cursor.getColumnIndex("to_id"));
        conver.chatType = cursor.getInt(cursor.getColumnIndex("type"));
        conver.cType = cursor.getInt(cursor.getColumnIndex("conversation_type"));
        conver.msgCount = cursor.getInt(cursor.getColumnIndex("message_counts"));
        conver.unreadMsgCount = cursor.getInt(cursor
                .getColumnIndex("unread_message_counts"));
        conver.lastMsgTime = cursor.getLong(cursor.getColumnIndex("last_msg_time"));

        conver.direct = cursor.getInt(cursor.getColumnIndex("direct"));
        conver.status = cursor.getInt(cursor.getColumnIndex("status"));
        conver.msgContent = cursor.getString(cursor.getColumnIndex("message_content"));
        conver.msgType = cursor.getInt(cursor.getColumnIndex("message_type"));

        conver.data1 = cursor.getString(cursor.getColumnIndex("data1"));
        conver.data2 = cursor.getString(cursor.getColumnIndex("data2"));
        conver.data3 = cursor.getString(cursor.getColumnIndex("data3"));
        conver.data4 = cursor.getString(cursor.getColumnIndex("data4"));
        conver.data5 = cursor.getString(cursor.getColumnIndex("data5"));
        conver.data6 = cursor.getString(cursor.getColumnIndex("data6"));
        conver.data7 = cursor.getString(cursor.getColumnIndex("data7"));
        conver.data8 = cursor.getString(cursor.getColumnIndex("data8"));
        conver.data9 = cursor.getString(cursor.getColumnIndex("data9"));
        conver.data10 = cursor.getString(cursor.getColumnIndex("data10"));

        String icon = cursor.getString(cursor.getColumnIndex("avatar"));
        if (!TextUtils.isEmpty(icon)) {
            conver.thumbIconUrl = icon + "_240_320";
        }
        conver.displayName = cursor.getString(cursor.getColumnIndex("displayName"));
        conver.name = cursor.getString(cursor.getColumnIndex("group_name"));
        conver.icon = cursor.getString(cursor.getColumnIndex("group_icon"));

        conver.discussName = cursor.getString(cursor.getColumnIndex("discuss_name"));
        conver.discussIcon = cursor.getString(cursor.getColumnIndex("discuss_icon"));
        conver.discussType = cursor.getString(cursor.getColumnIndex("discuss_type"));
        return conver;
    }

    public DiscussGroupEntity getDiscussEntityByCursor(Cursor cursor) {
        DiscussGroupEntity mDiscussGroupEntity = new DiscussGroupEntity();
        mDiscussGroupEntity.setId(""
                + cursor.getInt(cursor.getColumnIndex("gid")));
        mDiscussGroupEntity.setName(cursor.getString(cursor.getColumnIndex("name")));
        mDiscussGroupEntity.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
        mDiscussGroupEntity
                .setMembersNumber(cursor.getInt(cursor.getColumnIndex("total")));
        mDiscussGroupEntity.setSyncId(""
                + cursor.getInt(cursor.getColumnIndex("sync_id")));
        mDiscussGroupEntity.setDiscuss_type(cursor.getInt(cursor
                .getColumnIndex("discuss_type")));
        mDiscussGroupEntity.setNotify(cursor.getInt(cursor.getColumnIndex("notify")) == 1);
        return mDiscussGroupEntity;
    }

    /**
     * 获取某账号下的所有会话
     */
    public CursorLoader getConversationCursorLoader() {
        String accountID = GSPSharedPreferences.getInstance().getUid();

        Uri uri = Uri.withAppendedPath(ITContentProvider.ConversationData.CONTENT_URI, accountID);
        return new CursorLoader(mContext,
                uri,
                null,
                "last_msg_id > -1",
                null,
                "last_msg_id DESC");
    }

    public CursorLoader getPrivateConversationCursorLoader(String accountID) {
        Uri uri = Uri.withAppendedPath(ITContentProvider.ConversationData.CONTENT_URI, accountID);
        return new CursorLoader(mContext,
                uri,
                null,
                "type != ? AND last_msg_id > -1",
                new String[] {
                        String.valueOf(ITMessage.ChatType.GROUP_CHAT.ordinal())
                },
                "last_msg_id DESC");
    }

    public CursorLoader getGroupConversationCursorLoader(String accountID) {
        Uri uri = Uri.withAppendedPath(ITContentProvider.ConversationData.CONTENT_URI, accountID);
        return new CursorLoader(mContext,
                uri,
                null,
                "type = ? AND last_msg_id > -1",
                new String[] {
                        String.valueOf(ITMessage.ChatType.DISCUSS_CHAT.ordinal())
                },
                "last_msg_id DESC");
    }

    public CursorLoader getGroupCursorLoader(String accountID) {
        Uri uri = ITContentProvider.DiscussGroup.CONTENT_URI;
        return new CursorLoader(mContext,
                uri,
                null,
                "gid IN ( SELECT gid FROM discuss_members WHERE uid = ? )",
                new String[] {
                        accountID
                },
                "discuss_type DESC,gid ASC");
    }

    public CursorLoader getPublicConversationCursorLoader(String accountID) {
        Uri uri = Uri.withAppendedPath(ITContentProvider.ConversationData.CONTENT_URI, accountID);
        return new CursorLoader(mContext,
                uri,
                null,
                "type = ? AND last_msg_id > -1",
                new String[] {
                        String.valueOf(ITMessage.ChatType.GROUP_CHAT.ordinal())
                },
                "last_msg_id DESC");
    }

    public ITMessage queryMessageById(int msgId) {
        Cursor cursor = mContext.getContentResolver().query(ITContentProvider.Message.CONTENT_URI,
                null,
                "_id=?",
                new String[] {
                        "" + msgId
                },
                null);
        ITMessage ret = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    ret = ITConversation.getMsgByCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return ret;
    }

    public ITMessage queryMessageByMsgId(String msgId) {
        Cursor cursor = mContext.getContentResolver().query(ITContentProvider.Message.CONTENT_URI,
                null,
                "msg_id=?",
                new String[] {
                        "" + msgId
                },
                null);
        ITMessage ret = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    ret = ITConversation.getMsgByCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return ret;
    }

    public void addOfflineMessages(String toID, List<MessageProtos.Message> offlineMsgList) {
        List<ITMessage> msg_list = new ArrayList<ITMessage>();
        for (MessageProtos.Message msg : offlineMsgList) {
            ITMessage itMessage = protoMessage2message(msg);
            if (TextUtils.equals(itMessage.from, GSPSharedPreferences.getInstance()
                    .getUid())) {
                itMessage.direct = ITMessage.Direct.SEND;
            }
            msg_list.add(itMessage);
        }
        if (msg_list.size() <= 0) {
            return;
        }
        // 根据消息构建或者获取一个conversation
        ITConversation converNew = getConversation(toID, ITMessage.ChatType.DISCUSS_CHAT.ordinal());
        if (converNew == null) {
            converNew = createConversation(toID, ITMessage.ChatType.DISCUSS_CHAT.ordinal(), 0);
        }
        converNew.saveMessages(msg_list);
        converNew.updateConversation();
    }

    public ITMessage protoMessage2message(MessageProtos.Message msg) {
        ITMessage itMsg = ITMessage.createReceiveMessage(ITMessage.MessageType.valueOf(msg
                .getMsgType()));
        itMsg.msgTime = msg.getTimestamp();
        if (itMsg.msgTime <= 0) {
            itMsg.msgTime = System.currentTimeMillis();
        }
        if (!TextUtils.isEmpty(msg.getFrom())) {
            itMsg.from = msg.getFrom();
        } else if (itMsg.type == ITMessage.MessageType.NEWS
                && TextUtils.isEmpty(msg.getFrom())) {
            itMsg.from = IAccountLogic.NEWS_UID;
        } else if (itMsg.type == ITMessage.MessageType.SYS
                || (itMsg.type == ITMessage.MessageType.URI && TextUtils.isEmpty(msg
                .getFrom()))) {
            itMsg.from = IAccountLogic.SYS_UID;
        }
        if (msg.getChatType() == ITMessage.ChatType.SINGLE_CHAT.ordinal()) {
            itMsg.to = GSPSharedPreferences.getInstance().getUid();
        } else if (msg.getChatType() == ITMessage.ChatType.GROUP_CHAT.ordinal()
                || msg.getChatType() == ITMessage.ChatType.DISCUSS_CHAT.ordinal()) {
            itMsg.to = msg.getTo();
        } else if (!TextUtils.isEmpty(msg.getTo())) {
            itMsg.to = msg.getTo();
        } else {
            itMsg.to = GSPSharedPreferences.getInstance().getUid();
        }

        if (msg.getChatType() == ITMessage.ChatType.GROUP_CHAT.ordinal()) {
            itMsg.chatType = ITMessage.ChatType.GROUP_CHAT;
        } else if (msg.getChatType() == ITMessage.ChatType.DISCUSS_CHAT.ordinal()) {
            itMsg.chatType = ITMessage.ChatType.DISCUSS_CHAT;
            itMsg.msgId = String.valueOf(msg.getMsgId());
        }

        if (msg.getMsgId() != 0) {
            itMsg.msgId = String.valueOf(msg.getMsgId());
        }
        String url = null;
        switch (ITMessage.MessageType.valueOf(msg.getMsgType())) {
            case FREE_SMS: { // 文本消息
                try {
                    itMsg.type = ITMessage.MessageType.TEXT;
                    String s = URLDecoder.decode(msg.getContent(), "UTF-8");
                    String[] cmds = s.split("&");
                    Hashtable<String, String> content = new Hashtable<String, String>();
                    for (String cmd : cmds) {
                        String[] cmd_value = cmd.split("=", 2);
                        if (cmd_value != null && cmd_value.length == 2) {
                            content.put(cmd_value[0], cmd_value[1]);
                        }
                    }
                    itMsg.addBody(new TextMessageBody(content.get("content")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            }
            case TEXT: { // 文本消息
                itMsg.addBody(new TextMessageBody(msg.getContent()));
                break;
            }

            case AUDIO:
                try {
                    int length = 0;
                    itMsg.setListened(false);
                    itMsg.status = ITMessage.Status.INPROGRESS;
                    String s = URLDecoder.decode(msg.getContent(), "UTF-8");
                    String[] cmds = s.split("&");
                    for (String cmd : cmds) {
                        String[] cmd_value = cmd.split("=", 2);
                        if (cmd_value[0].equals("url")) {
                            url = cmd_value[1];
                            continue;
                        }
                        if (cmd_value[0].equals("length")) {
                            length = Integer.parseInt(cmd_value[1]);
                        }
                    }
                    url = ProtoConstant.BASE_URL_4_FILE + url + "?format=amr";
                    {
                        VoiceMessageBody body = new VoiceMessageBody(url, length);
                        String name = PathUtils.voicePath + itMsg.from + "/" + body.fileName;
                        if (isInsideDir(PathUtils.voicePath, name)) {
                            body.localUrl = name;
                            itMsg.addBody(body);
                        } else {
                            Logger.d("voice path outside voice directory: " + name);
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Logger.e(e);
                }
                break;
            case IMAGE: { // 图片消息
                try {
                    itMsg.status = ITMessage.Status.INPROGRESS;
                    String[] urls = msg.getContent().split("&");
                    int width = 0, height = 0, type = 0;
                    for (String url_w_h_type : urls) {
                        String[] cmd_value = url_w_h_type.split("=");
                        if (cmd_value[0].equals("url")) {
                            url = URLDecoder.decode(cmd_value[1], "UTF-8");
                        } else if (cmd_value[0].equals("width")) {
                            width = Integer.parseInt(cmd_value[1]);
                        } else if (cmd_value[0].equals("height")) {
                            height = Integer.parseInt(cmd_value[1]);
                        } else if (cmd_value[0].equals("type")) {
                            type = Integer.parseInt(cmd_value[1]);
                        }
                    }

                    url = ProtoConstant.BASE_URL_4_FILE + url;

                    {
                        ImageMessageBody body = new ImageMessageBody(url);
                        if (type == 1) {
                            body.thumbnailUrl = url;
                        } else {
                            body.thumbnailUrl = url + "_240_320";
                        }

                        body.width = width;
                        body.height = height;
                        body.type = type;
                        itMsg.addBody(body);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Logger.e(e);
                }
                break;
            }
            case NEWS: {
                try {
                    String[] cmds = msg.getContent().split("&");
                    int id = 0;
                    String title = "", excerpt = "", image = "";
                    url = "";
                    for (String cmd : cmds) {
                        String[] cmd_value = cmd.split("=");
                        if (cmd_value[0].equals("id")) {
                            id = Integer.valueOf(cmd_value[1]);
                        } else if (cmd_value[0].equals("title")) {
                            title = URLDecoder.decode(cmd_value[1], "UTF-8");
                        } else if (cmd_value[0].equals("excerpt")) {
                            excerpt = URLDecoder.decode(cmd_value[1], "UTF-8");
                        } else if (cmd_value[0].equals("image")) {
                            image = URLDecoder.decode(cmd_value[1], "UTF-8");
                        } else if (cmd_value[0].equals("url")) {
                            url = URLDecoder.decode(cmd_value[1], "UTF-8");
                        }
                    }

                    NewsMessageBody body = new NewsMessageBody(id);
                    body.title = title;
                    body.excerpt = excerpt;
                    body.image = image;
                    body.url = url;
                    itMsg.addBody(body);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            }
            case CMD: {
                try {
                    String[] cmds = msg.getContent().split("&");
                    Hashtable<String, String> content = new Hashtable<String, String>();
                    for (String cmd : cmds) {
                        String[] cmd_value = cmd.split("=", 2);
                        if (cmd_value != null && cmd_value.length == 2) {
                            content.put(cmd_value[0], URLDecoder.decode(cmd_value[1], "UTF-8"));
                        }
                    }
                    String action = content.get("action");
                    itMsg.addBody(new CmdMessageBody(action, content));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            }
            case SYS: {
                try {
                    String[] cmds = msg.getContent().split("&");
                    Hashtable<String, String> content = new Hashtable<String, String>();
                    for (String cmd : cmds) {
                        String[] cmd_value = cmd.split("=", 2);
                        if (cmd_value != null && cmd_value.length == 2) {
                            content.put(cmd_value[0],
                                    URLDecoder.decode(cmd_value[1], "UTF-8"));
                        }
                    }
                    int action = Integer.parseInt(content.get("action"));
                    SysPhotoMessageBody spmbody = new SysPhotoMessageBody(action);
                    if (action == 52) {
                        String time = content.get("until");
                        spmbody.setUntilTime(Long.parseLong(time));
                        itMsg.addBody(spmbody);
                    } else if (action == 53
                            || action == 54) {
                        String pid = content.get("pid");
                        String u = content.get("url");
                        spmbody.setPid(pid);
                        spmbody.setUrl(u);
                        itMsg.addBody(spmbody);
                    } else if (action >= 53 && action <= 110) {
                        SysOrderMessageBody somb  = new SysOrderMessageBody(action);
                        String msg_body = content.get("msg");
                        somb.setMsg(msg_body);
                        itMsg.addBody(somb);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

                break;
            case URI: {
                UriPush uri = UriPush.decodeUri(msg.getContent());
                UriMessageBody uriBody = new UriMessageBody();
                uriBody.setUri(uri);
                itMsg.addBody(uriBody);
            }
                break;
            case DISCUSS: {
                try {
                    itMsg.from = msg.getTo();

                    String[] cmds = msg.getContent().split("&");
                    Hashtable<String, String> content = new Hashtable<String, String>();
                    for (String cmd : cmds) {
                        String[] cmd_value = cmd.split("=", 2);
                        if (cmd_value != null && cmd_value.length == 2) {
                            content.put(cmd_value[0],
                                    URLDecoder.decode(cmd_value[1], "UTF-8"));
                        }
                    }
                    int action = Integer.parseInt(content.get("action"));
                    DiscussMessageBody discussBody = new DiscussMessageBody(action, content);
                    itMsg.addBody(discussBody);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
                break;

        }

        return itMsg;
    }

    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            Logger.e(e);
            return false;
        }
    }

    public ITMessage addMessage2Conversation(MessageProtos.Message msg) {
        ITMessage itMsg = protoMessage2message(msg);
        addMessage(itMsg);
        return itMsg;
    }

    public void createOfficialMessage(String pID, String cID) {
        MessageProtos.Message msg = MessageProtos.Message.newBuilder()
                .setChatType(ITMessage.ChatType.SINGLE_CHAT.ordinal())
                .setMsgType(ITMessage.MessageType.TEXT.getValue())
                .setFrom(cID)
                .setTo(pID)
                .setContent(mContext.getString(R.string.official_register_tips))
                .build();

        ITMessage itMessage = addMessage2Conversation(msg);

        ITNotifier.instance().notifyMsg(itMessage);
    }

    /**
     * 私聊会话集合中有没有新消息
     */
    public boolean doesPrivateSessionHaveNewMessage() {
        String accountID = GSPSharedPreferences.getInstance().getUid();
        Cursor cursor = mContext.getContentResolver().query(ITContentProvider.Conversation.CONTENT_URI,
                new String[] {
                        "_id"
                },
                "account_id=? AND type!=? AND unread_message_counts>0",
                new String[] {
                        accountID, String.valueOf(2)
                },
                null);
        boolean ret = false;

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    ret = true;
                }
            } finally {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * 公聊会话集合中有没有新消息
     */
    public boolean doesPublicSessionHaveNewMessage() {
        String accountID = GSPSharedPreferences.getInstance().getUid();
        Cursor cursor = mContext.getContentResolver().query(ITContentProvider.Conversation.CONTENT_URI,
                new String[] {
                        "_id"
                },
                "account_id=? AND type==? AND unread_message_counts>0",
                new String[] {
                        accountID, String.valueOf(2)
                },
                null);
        boolean ret = false;

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    ret = true;
                }
            } finally {
                cursor.close();
            }
        }
        return ret;
    }

    public boolean hasUnreadMessage() {
        boolean ret = false;
        String accountID = GSPSharedPreferences.getInstance().getUid();
        Cursor cursor = mContext.getContentResolver().query(ITContentProvider.Conversation.CONTENT_URI,
                new String[] {
                        "_id"
                },
                "last_msg_id > -1 AND account_id=? AND unread_message_counts > 0",
                new String[] {
                        accountID
                },
                null);
        if (cursor != null) {
            try {
                return (cursor.getCount() > 0 ? true : false);
            } catch (Exception e) {
                Logger.e(e);
            } finally {
                cursor.close();
            }
        }
        return ret;
    }
}
