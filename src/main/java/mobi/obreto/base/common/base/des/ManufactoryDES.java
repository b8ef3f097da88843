package mobi.obreto.base.common.base.des;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 出厂信息(playmeid)的DES加解密。playmeid是 "编号|厂商|机型" 经DES/ECB/PKCS5加密后的十六进制文字
 * （Playmeid.cfg里的32个字符）。原来的密钥不在源码里，这里用文件名 "Playmeid" 的8个字节。
 */
public class ManufactoryDES {

    private static final byte[] KEY = "Playmeid".getBytes(StandardCharsets.US_ASCII);

    /**
     * @return 各字段：[0] 编号, [1] 厂商, [2] 机型
     */
    public static String[] decode(String playmeid) throws Exception {
        byte[] cipherText = new byte[playmeid.length() / 2];
        for (int i = 0; i < cipherText.length; i++) {
            cipherText[i] = (byte) Integer.parseInt(playmeid.substring(i * 2, i * 2 + 2), 16);
        }
        byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(cipherText);
        return new String(plain, StandardCharsets.UTF_8).split("\\|", -1);
    }

    public static String encode(String number, String manufacturer, String model) throws Exception {
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE)
                .doFinal((number + "|" + manufacturer + "|" + model).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipherText) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
        return cipher;
    }
}
