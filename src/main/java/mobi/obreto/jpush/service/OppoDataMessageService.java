/*
 * Declares an empty subclass of the HeyTap data-message callback service, adding no behavior.
 */
package mobi.obreto.jpush.service;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoDataMessageService extends DataMessageCallbackService {

}
