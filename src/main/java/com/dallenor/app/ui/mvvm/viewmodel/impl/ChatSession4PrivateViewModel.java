/*
 * Feeds the private conversation list. A loader keyed by the user id in a bundle gets a cursor
 * from the conversation manager, and each finished load is pushed through a PublishSubject that
 * the fragment subscribes to via cursorOb. onAttach must run before any load finishes, since it
 * creates the subject. Clicks go to a discussion chat, a news screen, a notice screen or a single
 * chat depending on the conversation's kind. Deleting clears and then removes a conversation in
 * the manager.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.NoticeActivity;
import com.dallenor.app.ui.fragment.ChatSession4PrivateFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSession4PrivateViewModel;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.ui.activity.NewsActivity;
import mobi.obreto.gsp.ui.model.Conversation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ChatSession4PrivateViewModel extends ViewModel<ChatSession4PrivateFragment> implements
        IChatSession4PrivateViewModel, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * A PublishSubject does not replay, so a subscriber added after a load only sees later
     * cursors.
     */
    private PublishSubject<Cursor> mCursor;
    private final BaseFragment mFragment;

    public ChatSession4PrivateViewModel(ChatSession4PrivateFragment container, ViewLayer viewLayer) {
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
        // initLoader reuses an existing loader with id 0 instead of building a new one, so a
        // different user id needs restartLoader.
        mFragment.getLoaderManager().initLoader(0, bundle, this);
    }

    @Override
    public void restartLoader(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // Restarting discards the old loader, so onCreateLoader runs again with the new bundle.
        getContainer().getLoaderManager().restartLoader(0, bundle, this);
    }

    @Override
    public Observable<Cursor> cursorOb() {
        return mCursor;
    }

    @Override
    public void onItemClick(Conversation conversation) {
        Intent intent = new Intent(mFragment.getActivity(), ChatActivity.class);
        // Checks run in order: discussion chat first, then cType 1 and 2, and anything else opens
        // as a single chat with toId as userId. For example, a discussion conversation whose cType
        // is 1 still opens the discussion chat.
        if (conversation.chatType == ITMessage.ChatType.DISCUSS_CHAT.ordinal()) {
            intent.putExtra("chat_type", conversation.chatType);
            intent.putExtra("gid", conversation.toId);
        } else if (conversation.cType == 1) {
            intent = new Intent(mFragment.getActivity(), NewsActivity.class);
        } else if (conversation.cType == 2) {
            intent = new Intent(mFragment.getActivity(), NoticeActivity.class);
        } else {
            intent.putExtra("userId", conversation.toId);
        }
        mFragment.startActivity(intent);
    }

    @Override
    public void deleteConversation(int position) {
        if (position > 0) {
            // Clear runs before delete, and both use the same value.
            ITConversationManager.instance().clearConversation(position);
            ITConversationManager.instance().deleteConversation(position);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return ITConversationManager.instance().getPrivateConversationCursorLoader(args.getString("userId"));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor is not forwarded, so subscribers only receive null from onLoaderReset.
        if (data == null) {
            return;
        }
        mCursor.onNext(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Null tells subscribers that the previous cursor is no longer valid.
        mCursor.onNext(null);
    }
}
