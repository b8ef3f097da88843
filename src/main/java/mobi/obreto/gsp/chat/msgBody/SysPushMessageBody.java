package mobi.obreto.gsp.chat.msgBody;

public class SysPushMessageBody extends SysMessageBody {
    private String title;
    private String msg;
    private String icon;

    public SysPushMessageBody(int action) {
        super(action);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
