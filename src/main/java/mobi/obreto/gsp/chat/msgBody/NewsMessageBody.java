package mobi.obreto.gsp.chat.msgBody;

public class NewsMessageBody extends MessageBody {
    public int id;
    public String title;
    public String excerpt;
    public String image;
    public String url;

    public NewsMessageBody(int id) {
        this.id = id;
    }
}
