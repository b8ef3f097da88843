/*
 * Voice message body with a length, built from a local recording or from a remote URL.
 */
package mobi.obreto.gsp.chat.msgBody;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody{
	private int length;

	public VoiceMessageBody(){ }
	public VoiceMessageBody(File file,int length){
		this.length = length;
		this.localUrl = file.getPath();
		this.fileName = file.getName();
	}

	public VoiceMessageBody(String remoteUrl, int length) {
		this.length = length;
		this.remoteUrl = remoteUrl;
		// The name is the part after the last slash; with no slash, lastIndexOf gives -1 and the
		// whole URL is used.
		this.fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/")+1);
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
