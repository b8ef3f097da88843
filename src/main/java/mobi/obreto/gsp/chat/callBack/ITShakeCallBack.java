/*
 * An outcome callback whose success carries an int and an untyped value.
 */
package mobi.obreto.gsp.chat.callBack;

public interface ITShakeCallBack{

	void onError(int errCode, String description);

	void onSuccess(int i, Object value);

}
