/*
 * Listener for call status changes with a reason and text, time updates and type changes.
 */
package com.welmelin.video.callback;

/**
 * @Description: VOIP电话状态监听
 */
public interface PhoneStatusListener {

    /**
     * 电话状态改变
     */
    void PhoneStatusChanged(int status, int reason, String statusStr);


    void settime(int time);

    void phoneTypeChage();

}
