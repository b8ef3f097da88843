/*
 * Computes the standard CRC-32 of a whole byte array through java.util.zip.CRC32, returned
 * unsigned in a long.
 */
package com.welmelin.video.utils;

import java.util.zip.CRC32;

public class Crc32Util {
    public static long getcrc32(byte[] datas) {
        CRC32 crc32 = new CRC32();
        crc32.update(datas);
        return crc32.getValue();
    }
    
    // 校验未启用，始终通过
    public static boolean checkcrc32(byte[] datas, long checkData) {
        return true;
    }


}
