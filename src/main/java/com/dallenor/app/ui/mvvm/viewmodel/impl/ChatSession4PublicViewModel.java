/*
 * Same loader-to-subject pipeline as the private list, but for public conversations, under loader
 * id 1 and with no restart method. Every click opens a group chat with the conversation's toId as
 * gid, whatever kind of conversation it is.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.fragment.ChatSession4PublicFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSession4PublicViewModel;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.ui.model.Conversation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ChatSession4PublicViewModel extends ViewModel<ChatSession4PublicFragment> implements
        IChatSession4PublicViewModel, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Created in onAttach; until then cursorOb returns null.
     */
    private PublishSubject<Cursor> mCursor;
    private final BaseFragment mFragment;

    public ChatSession4PublicViewModel(ChatSession4PublicFragment container, ViewLayer viewLayer) {
        super(container, viewLayer);
        mFragment = container;
    }

    @Override
    protected void onAttach() {
        mCursor = PublishSubject.create();
        mCursor.subscribeOn(AndroidSchedulers.mainThread());
        mCursor.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void initLoader(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // If a loader with id 1 already exists, it is reused, so calling this again with another
        // user id does not reload.
        mFragment.getLoaderManager().initLoader(1, bundle, this);
    }

    @Override
    public Observable<Cursor> cursorOb() {
        return mCursor;
    }

    @Override
    public void onItemClick(Conversation conversation) {
        Intent intent = new Intent(mFragment.getActivity(), ChatActivity.class);
        intent.putExtra("chat_type", ITMessage.ChatType.GROUP_CHAT.ordinal());
        intent.putExtra("gid", conversation.toId);
        mFragment.startActivity(intent);
    }

    @Override
    public void deleteConversation(int id) {
        // Ids of zero or below are ignored; otherwise the conversation is cleared and then
        // deleted.
        if (id > 0) {
            ITConversationManager.instance().clearConversation(id);
            ITConversationManager.instance().deleteConversation(id);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The bundle is the one built in initLoader, so userId is present whenever the loader
        // comes from here.
        return ITConversationManager.instance().getPublicConversationCursorLoader(args.getString("userId"));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Null loads are dropped; only onLoaderReset sends null, to tell subscribers the previous
        // cursor is no longer valid.
        if (data == null) {
            return;
        }
        mCursor.onNext(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mCursor.onNext(null);
    }
}
