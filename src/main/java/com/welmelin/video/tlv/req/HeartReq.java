/*
 * Builds the type-3 heartbeat request; its encoder places only the type, under tag 1, in the map
 * before the parent encodes.
 */
package com.welmelin.video.tlv.req;

import com.welmelin.video.tlv.TlvData;

public class HeartReq extends TlvData {
    public String fromUid;

    public HeartReq(String fromUid) {
        this.Type = 3;
        this.fromUid = fromUid;
        encoder();
    }

    @Override
    public void encoder() {
        map.put(1, Type);
        super.encoder();
    }
}
