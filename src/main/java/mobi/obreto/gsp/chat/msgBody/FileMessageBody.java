/*
 * Base for message bodies backed by a file. It holds the local path, remote URL, file name, a
 * downloaded flag and a callback that can be attached for the download.
 */
package mobi.obreto.gsp.chat.msgBody;

import mobi.obreto.gsp.chat.callBack.ITCallBack;

public abstract class FileMessageBody extends MessageBody{

    public boolean downloaded;
    public String fileName;
    public String localUrl;
    public String remoteUrl;

    public ITCallBack downloadCallback;




    public ITCallBack getDownloadCallback() {
        return downloadCallback;
    }

    public void setDownloadCallback(ITCallBack downloadCallback) {
        this.downloadCallback = downloadCallback;
    }
}
