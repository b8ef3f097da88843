/*
 * Produces MD5-based strings. One method goes through the image loader's file-name generator; the
 * others return a 32-character lowercase hex digest of a string or a byte array.
 */
package com.dallenor.core.util;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    private static final Md5FileNameGenerator mGenerator = new Md5FileNameGenerator();

    private Md5Util() {

    }

    public static String generate(String imageUri) {
        return mGenerator.generate(imageUri);
    }

    public static String generateStr(String imageUri) {
        // getBytes uses the platform default charset, so the digest depends on that charset.
        return generatebyte(imageUri.getBytes());
    }

    public static String generatebyte(byte[] bytes) {
        try {
            // Signum 1 keeps the number positive, and %032x pads leading zeros, so a digest that
            // starts with zero bytes still gives 32 characters.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
