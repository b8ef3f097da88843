/*
 * Marks the session as kicked out when the server sends a kick-out push.
 */
package com.dallenor.core.common.push.message.impl;

import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.message.IMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;

import mobi.obreto.gsp.chat.proto.MessageProtos;

/**
 * Implements IMessageProcessor directly rather than extending BaseMessageProcessor, so it sends no
 * acknowledgement.
 */
public class KickOutMessageProcessor implements IMessageProcessor {

    private final IAuthManager mAuthManager = DaggerApplication.getPushComponent().getAuthManager();

    @Override
    public void process(MessageProtos.Message message) {
        //设置为被踢出状态
        mAuthManager.setStatus(IAuthManager.Status.KickOut);
    }
}
