/*
 * Integer codes used by the call layer, grouped into call status, call type, call direction,
 * received and sent call results, and signalling actions. The same number can appear in several
 * groups: 2 is PHONE_TIMEOUT, PHONE_PICKUP and PHONE_AUDIO. A value therefore only has meaning
 * against the constants it is compared with, as when SingletonManager checks a status against
 * PHONE_RING, PHONE_PICKUP and PHONE_IDLE, or a phone type against PHONE_AUDIO.
 */
package com.welmelin.video;

public class PhoneStatus {
    public static final String PHONESTATUS = "phonestatus";
    //电话状态
    //空闲
    public static final int PHONE_IDLE = 0;
    //响铃
    public static final int PHONE_RING = 1;
    //挂断
    public static final int PHONE_CANCLE = 1;
    //超时
    public static final int PHONE_TIMEOUT = 2;
    //接听等待
    public static final int PHONE_PICKUP_WAITING = 20;
    //拒绝
    public static final int PHONE_REFUSE = 3;
    //拒绝Busy
    public static final int PHONE_REFUSE_BUSY = 4;

    //接听
    public static final int PHONE_PICKUP = 2;
    //通话中
    public static final int PHONE_CALL = 3;
    //接听发送第一次数据
    public static final int PHONE_CALL_BEFORE = 30;
    //音频
    public static final int PHONE_AUDIO = 2;
    //视频
    public static final int PHONE_VIDEO = 1;
    //呼叫中
    public static final int PHONE_CALLING = 0;

    /**
     * Call direction codes, a separate group from the status values 1 and 2.
     */
    public static final int CALL_IN = 1;
    public static final int CALL_OUT = 2;
//    呼叫接收状态
//    hanup_rec挂断
//    CALL_CANCLE_REMOTE(2)取消
//    CALL_REFUSE_REMOTE(4)拒绝
//    CALL_BUSY_REMOTE(8) BUSY
//    CALL_PICKUP(6)接听
//    CALL_NOANSWER_REMOTE(5)未应答

//    呼叫发送状态
//    hanup_send挂断
//    CALL_CANCLE_LOCAL(1)取消
//    CALL_REFUSE_LOCAL(3)拒绝
//    CALL_BUSY_LOCAL(7) BUSY
//    CALL_PICKUP(6)接听

    public static final int CALL_NOANSWER_REMOTE = 5;
    /**
     * Within this group the codes 1 to 8 are distinct, with local and remote variants kept apart.
     */
    public static final int CALL_CANCLE_LOCAL = 1;
    public static final int CALL_REFUSE_LOCAL = 3;
    public static final int CALL_CANCLE_REMOTE = 2;
    public static final int CALL_REFUSE_REMOTE = 4;
    public static final int CALL_BUSY_LOCAL = 7;
    public static final int CALL_BUSY_REMOTE = 8;
    //接听
    public static final int CALL_PICKUP = 6;

    //  action:
    public static final int ACTION_HANUP_REC = 0;
    /**
     * Actions run from 0 to 10 in receive and send pairs; 21 sits outside that range.
     */
    public static final int ACTION_HANUP_SEND = 1;
    public static final int ACTION_CANCLE_SEND = 2;
    public static final int ACTION_CANCLE_REC = 3;
    public static final int ACTION_HANUP_BUSY = 4;
    public static final int ACTION_REFUSE_REC = 5;
    public static final int ACTION_REFUSE_SEND = 6;
    public static final int ACTION_INVITE_REC = 7;
    public static final int ACTION_INVITE_SEND = 8;
    public static final int ACTION_PICKUP_REC = 9;
    public static final int ACTION_PICKUP_SEND = 10;

    public static final int ACTION_CANCLE_TIMEOUT_SEND = 21;


}
