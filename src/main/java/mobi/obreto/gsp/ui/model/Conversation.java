package mobi.obreto.gsp.ui.model;

/**
 * 会话列表的一行：会话表、最后一条消息、联系人/群/讨论组的显示信息
 * （由ITConversationManager.getConversationDataByCursor从游标读出）
 */
public class Conversation {
    public int _id;
    public String fromId;
    public String toId;
    /** ITMessage.ChatType的序号 */
    public int chatType;
    /** 会话类型：1 资讯，2 通知，其余为聊天 */
    public int cType;
    public int msgCount;
    public int unreadMsgCount;
    public long lastMsgTime;

    public int direct;
    public int status;
    public String msgContent;
    public int msgType;

    public String data1;
    public String data2;
    public String data3;
    public String data4;
    public String data5;
    public String data6;
    public String data7;
    public String data8;
    public String data9;
    public String data10;

    public String thumbIconUrl;
    public String displayName;
    /** 群名和群头像 */
    public String name;
    public String icon;
    /** 讨论组名、头像和类型 */
    public String discussName;
    public String discussIcon;
    public String discussType;
}
