package mobi.obreto.gsp.common.utils.base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64编码（标准字母表，不换行）
 */
public class Base64 {

    public static String encodeBase64String(byte[] data) {
        return new String(java.util.Base64.getEncoder().encode(data), StandardCharsets.US_ASCII);
    }
}
