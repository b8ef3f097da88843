/*
 * Base message: an insertion-ordered map from integer TLV keys to values, which the codecs read
 * and write.
 */
package com.welmelin.video.tlv;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.utils.ByteUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class TlvData<T> implements Serializable {
    public LinkedHashMap<Integer, Object> map = new LinkedHashMap();
    public int Type;

    /**
     * Reads key 1 as a byte array, caches the int in Type and returns it. It returns -1 when the
     * key is absent or empty, leaving Type unchanged. The cast requires a byte[] value, as the
     * decoder stores.
     */
    public int getType() {
        byte[] t = (byte[]) map.get(1);
        if (t != null && t.length > 0) {
            Type = ByteUtils.bytesArrayToInt(t);
            return Type;
        }
        return -1;
    }

    /**
     * App credentials are added only when an SDK config exists. Subclasses call this last, so
     * these keys follow their own keys.
     */
    public void encoder() {
        if (PhoneManager.getInstance().getSDKConfig() != null) {
            map.put(VideoType.VIDEO_TVL_APPSECRET, PhoneManager.getInstance().getSDKConfig().getAppsecret());
            map.put(VideoType.VIDEO_TVL_APPID, PhoneManager.getInstance().getSDKConfig().getAppid());
        }
    }
}
