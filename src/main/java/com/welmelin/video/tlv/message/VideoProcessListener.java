/*
 * Callback contract that takes a map from integer keys to byte arrays.
 */
package com.welmelin.video.tlv.message;

import java.util.HashMap;

public interface VideoProcessListener {
    void process(HashMap<Integer, byte[]> res);
}
