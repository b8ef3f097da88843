/*
 * Interface with the single callback ontimeOut for a listener to implement.
 */
package com.welmelin.video.callback;

public interface VideoConnecCallBack {

    void ontimeOut();

}
