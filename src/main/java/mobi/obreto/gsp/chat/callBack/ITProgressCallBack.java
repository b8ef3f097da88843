/*
 * Adds progress reports, given as a position and msgId, to ITCallBack.
 */
package mobi.obreto.gsp.chat.callBack;

public interface ITProgressCallBack extends ITCallBack{
	
	void onProgress(int position, String msgId);
}
