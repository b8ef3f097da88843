/*
 * Computes the MD5 of a file's contents as a lowercase hex string, streaming the file through one
 * MessageDigest created in the constructor.
 */
package mobi.obreto.base.common.base.md;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Handler {
    /**
     * Shared across calls; digest() at the end of md5Calc resets it for the next file.
     */
    private MessageDigest digest;

    public Md5Handler() {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public String md5Calc(File file) {
        InputStream fis = null;
        byte[] buffer = new byte[1024];
        int numRead = 0;
        String result = null;
        try {
            fis = new FileInputStream(file);
            while ((numRead = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, numRead);
            }
            byte[] messageDigest = digest.digest();
            // Signum 1 keeps the value positive, but leading zero bytes drop out of the hex, so
            // the string can be shorter than 32 characters.
            BigInteger bigInt = new BigInteger(1, messageDigest);
            result = bigInt.toString(16);
        } catch (Exception e) {
            // Any failure, such as a missing file or a digest that was never created, gives null
            // and skips the padding.
            result = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // left-pad the hex string with zeros to 32 characters
        if (result != null) {
            if (result.length() != 33) {
                String lost = "";
                // The loop adds 32 minus the length in zeros, so a 30-character string gets two.
                for (int i = 1; i < 33 - result.length(); i++) {
                    lost = lost.concat("0");
                }
                result = lost.concat(result);
            }
        }
        return result;
    }

}
