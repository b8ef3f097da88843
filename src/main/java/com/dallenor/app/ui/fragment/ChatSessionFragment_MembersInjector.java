/*
 * A Dagger members injector that sets the fragment's mAccountLogic field from a provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectMAccountLogic, which writes the field directly, so the field must stay non-private for
 * that assignment to compile.
 */
package com.dallenor.app.ui.fragment;

import com.dallenor.core.logic.IAccountLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSessionFragment_MembersInjector implements MembersInjector<ChatSessionFragment> {
    private final Provider<IAccountLogic> mAccountLogicProvider;

    public ChatSessionFragment_MembersInjector(Provider<IAccountLogic> mAccountLogicProvider) {
        this.mAccountLogicProvider = mAccountLogicProvider;
    }

    public static MembersInjector<ChatSessionFragment> create(Provider<IAccountLogic> mAccountLogicProvider) {
        return new ChatSessionFragment_MembersInjector(mAccountLogicProvider);
    }

    @Override
    public void injectMembers(ChatSessionFragment instance) {
        injectMAccountLogic(instance, mAccountLogicProvider.get());
    }

    public static void injectMAccountLogic(ChatSessionFragment instance, IAccountLogic mAccountLogic) {
        instance.mAccountLogic = mAccountLogic;
    }
}
