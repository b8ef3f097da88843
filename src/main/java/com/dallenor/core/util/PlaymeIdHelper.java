package com.dallenor.core.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * 出厂信息(playmeid)：先读应用目录里的Playmeid.cfg（SystemUtils.copyPlaymeIdToSdcard写的），没有时读assets里的
 */
public final class PlaymeIdHelper {

    private static final String FILE_NAME = "Playmeid.cfg";
    private static PlaymeIdHelper sInstance;

    private String mCiphertext;

    public static synchronized PlaymeIdHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PlaymeIdHelper();
        }
        return sInstance;
    }

    private PlaymeIdHelper() {
    }

    public synchronized String getPlaymeIdCiphertext() {
        if (TextUtils.isEmpty(mCiphertext)) {
            mCiphertext = readCopy();
            if (TextUtils.isEmpty(mCiphertext)) {
                mCiphertext = SystemUtils.getPlaymeIdFromAsset();
            }
        }
        return mCiphertext;
    }

    private static String readCopy() {
        File file = new File(PathUtils.rootPath + FILE_NAME);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int read = in.read(buffer);
            return read > 0 ? new String(buffer, 0, read).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }
}
