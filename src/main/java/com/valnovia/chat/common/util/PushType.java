/*
 * Integer codes for push message kinds, with -1 reserved for ERROR.
 */
package com.valnovia.chat.common.util;

public interface PushType {
    int ERROR=-1;
    int Invite=1;
    int Answer=2;
    int HangUp=3;
    int Cancel=4;
    int ChangeType=5;
    int DataAck=6;
    int Busy=7;
    int Offline=8;

}
