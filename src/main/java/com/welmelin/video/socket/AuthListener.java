/*
 * Declares three no-argument callbacks for authentication events.
 */
package com.welmelin.video.socket;

public interface AuthListener {

    /**
     * 验证成功
     */
    public void onAuthSuccess();

    /**
     * 验证失败
     */
    public void onAuthError();

    /**
     * 被踢下线
     */
    public void onKickOut();

}
