/*
 * Drives the discussion-group list the same way. A loader keyed by user id asks the conversation
 * manager for a group cursor, each non-null load goes to a PublishSubject exposed by cursorOb, and
 * a reset pushes null. onAttach creates the subject and must run before any load finishes.
 * Clicking a group opens a discussion chat for that group's id.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.fragment.ChatSessiongroupFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IChatDiscussGroupViewModel;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ChatSessionGroupViewModel extends ViewModel<ChatSessiongroupFragment> implements
        IChatDiscussGroupViewModel, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Created in onAttach; until then cursorOb returns null.
     */
    private PublishSubject<Cursor> mCursor;
    private final BaseFragment mFragment;

    public ChatSessionGroupViewModel(ChatSessiongroupFragment container, ViewLayer viewLayer) {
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
        // Uses id 0, and an existing loader with that id is reused, so switching users needs
        // restartLoader.
        mFragment.getLoaderManager().initLoader(0, bundle, this);
    }

    @Override
    public void restartLoader(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // restartLoader drops the current loader and runs onCreateLoader again with the new
        // bundle.
        getContainer().getLoaderManager().restartLoader(0, bundle, this);
    }

    @Override
    public Observable<Cursor> cursorOb() {
        return mCursor;
    }

    @Override
    public void onItemClick(DiscussGroupEntity discussGroupEntity) {
        Intent intent = new Intent(mFragment.getActivity(), ChatActivity.class);
        // A discussion chat is identified by the DISCUSS_CHAT ordinal and the group id under gid,
        // the same extras createDiscussGroup sends after it creates a group.
        intent.putExtra("chat_type", ITMessage.ChatType.DISCUSS_CHAT.ordinal());
        intent.putExtra("gid", discussGroupEntity.getId());
        mFragment.startActivity(intent);
    }

    @Override
    public void deleteConversation(int id) {
        // Ids of zero or below are ignored; otherwise the conversation is cleared before it is
        // deleted.
        if (id > 0) {
            ITConversationManager.instance().clearConversation(id);
            ITConversationManager.instance().deleteConversation(id);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // userId comes from the bundle built in initLoader or restartLoader.
        return ITConversationManager.instance().getGroupCursorLoader(args.getString("userId"));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data == null) {
            return;
        }
        mCursor.onNext(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Null tells subscribers the previous cursor is no longer valid; onLoadFinished never
        // sends null.
        mCursor.onNext(null);
    }
}
