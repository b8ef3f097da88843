/*
 * Declares an empty subclass of the HeyTap compatible data-message callback service.
 */
package mobi.obreto.jpush.service;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoCompatibleDataMessageService extends CompatibleDataMessageCallbackService {
}
