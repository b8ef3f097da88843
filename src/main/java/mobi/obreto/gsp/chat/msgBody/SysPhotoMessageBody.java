package mobi.obreto.gsp.chat.msgBody;

public class SysPhotoMessageBody extends SysMessageBody {
    private String pid;
    private String url;
    private long untilTime;

    public SysPhotoMessageBody(int action) {
        super(action);
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUntilTime() {
        return untilTime;
    }

    public void setUntilTime(long untilTime) {
        this.untilTime = untilTime;
    }
}
