package mobi.obreto.gsp.chat.msgBody;

public class SysOrderMessageBody extends SysMessageBody {
    private String msg;

    public SysOrderMessageBody(int action) {
        super(action);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
