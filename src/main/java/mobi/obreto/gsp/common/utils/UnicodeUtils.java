package mobi.obreto.gsp.common.utils;

/**
 * Unicode工具
 */
public class UnicodeUtils {

    /**
     * UTF-16代理对（高位、低位）转成UTF-32码点
     */
    public static int Convert2Unicode2UTF32(char high, char low) {
        return Character.toCodePoint(high, low);
    }
}
