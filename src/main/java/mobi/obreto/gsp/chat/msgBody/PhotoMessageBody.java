package mobi.obreto.gsp.chat.msgBody;

public class PhotoMessageBody extends MessageBody {
    private final int type;
    private final int from;
    private String pid;
    private String content;

    public PhotoMessageBody(int type, int from) {
        this.type = type;
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public int getFrom() {
        return from;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
