/*
 * Reports an operation's outcome: success, or failure with a code and message.
 */
package com.welmelin.video.callback;

public interface ITCallBack {

    void onSuccess();

    void onError(int code, String msg);
}
