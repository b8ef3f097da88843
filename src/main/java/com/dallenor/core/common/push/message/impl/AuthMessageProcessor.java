/*
 * Turns the chat server's login reply into an auth status: code 200 sets success and any other
 * code sets an error.
 */
package com.dallenor.core.common.push.message.impl;

import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.message.IMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.MessageProtos;

/**
 * It implements the interface directly rather than extending BaseMessageProcessor, so no ack is
 * sent for this reply.
 */
public class AuthMessageProcessor implements IMessageProcessor {

    private final IAuthManager mAuthManager;

    public AuthMessageProcessor() {
        // The manager is looked up once, at construction, from the push component.
        mAuthManager = DaggerApplication.getPushComponent().getAuthManager();

    }

    @Override
    public void process(MessageProtos.Message onceMsg) {
        if (200 == onceMsg.getCode()) {
            Logger.d("聊天服务登录返回成功");
            mAuthManager.setStatus(IAuthManager.Status.AuthSuccess);
        } else {
            Logger.d("聊天服务登录返回失败");
            mAuthManager.setStatus(IAuthManager.Status.AuthError);
        }
    }
}
