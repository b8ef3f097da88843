/*
 * Builds the type-4 login request from a user id and room id, and encodes it at construction.
 */
package com.welmelin.video.tlv.req;

import com.welmelin.video.tlv.TlvData;

public class AuthLoginReq extends TlvData {
    public int app=1;
    public String fromUid;
    public String roomid;

    public AuthLoginReq(String fromUid, String roomid) {
        this.Type = 4;
        this.fromUid = fromUid;
        this.roomid = roomid;
        encoder();
    }

    public String getFromUid() {
        return fromUid;
    }

    @Override
    public void encoder() {
        // Tags 1, 2, 8 and 3 carry type, user id, app and room; the parent encoder serializes
        // whatever is in the map.
        map.put(1, Type);
        map.put(2, fromUid);
        map.put(8, app);
        map.put(3, roomid);
        super.encoder();
    }
}
