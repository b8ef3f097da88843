/*
 * A callback that delivers a typed result on success, plus error and progress reports.
 */
package mobi.obreto.gsp.chat.callBack;

public interface ITValueCallBack<T> {
	
	void onError(int errCode, String errDescription);

    void onSuccess(T t);

	void onProgress(int position, String error);
	
}
