/*
 * A push message receiver that adds nothing to the SDK base class it extends.
 */
package mobi.obreto.jpush.receive;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {
}
