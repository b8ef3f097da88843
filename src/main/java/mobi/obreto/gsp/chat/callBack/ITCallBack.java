/*
 * Reports an operation's outcome: an error code with a description, or success.
 */
package mobi.obreto.gsp.chat.callBack;

public interface ITCallBack {
	
	void onError(int errCode, String errDescription);

    void onSuccess();
	
}
