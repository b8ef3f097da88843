/*
 * Handles the login reply by reading the result code from tag 4 and the time from tag 10, skipping
 * empty values. It then reports the outcome to the auth manager.
 */
package com.welmelin.video.tlv.resp;

import com.welmelin.video.SingletonManager;
import com.welmelin.video.socket.manager.IVideoAuthManager;
import com.welmelin.video.tlv.message.VideoProcessListener;
import com.welmelin.video.utils.ByteUtils;

import java.util.HashMap;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class AuthDataResp implements VideoProcessListener {

    public long time;
    private int code;
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Looked up once at construction, so every later process() call reports to that same manager
     * instance.
     */
    private IVideoAuthManager mVideoAuthManager = SingletonManager.getInstance().getVideoAuthManager();

    @Override
    public void process(HashMap<Integer, byte[]> map) {

        for (int key : map.keySet()) {
            byte[] value = map.get(key);
            if (value == null || value.length <= 0){
                continue;
            }
            switch (key) {
                case 4:
                    this.code = ByteUtils.bytesArrayToInt(value);
                    break;
                case 10:
                    this.time = ByteUtils.bytesArrayToLong(value);
                    break;
            }
        }
        logger.info("wlf", "AuthDataResp: "+code);
        // Only code 200 counts as success, and it passes this object with its time to the manager.
        // Any other code, including 0 when tag 4 never arrived, reports an error with no data.
        if (code==200){
            mVideoAuthManager.setStatus(IVideoAuthManager.Status.AuthSuccess,this);
        }else {
            mVideoAuthManager.setStatus(IVideoAuthManager.Status.AuthError,null);
        }

    }
}
