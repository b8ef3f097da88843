package com.dallenor.core.util;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public final class Md5Util {
    private static final Md5FileNameGenerator mGenerator = new Md5FileNameGenerator();

    private Md5Util() {

    }

    public static String generate(String imageUri) {
        return mGenerator.generate(imageUri);
    }

    public static String generateStr(String imageUri) {
        return mGenerator.generateStr(imageUri);
    }
}
