/*
 * Contract for the public chat session list: initLoader takes a user id, results arrive as cursors
 * on cursorOb, and there is no restartLoader.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import android.database.Cursor;

import com.dallenor.core.mvvm.IBindViewModel;

import mobi.obreto.gsp.ui.model.Conversation;

import rx.Observable;

public interface IChatSession4PublicViewModel extends IBindViewModel {
    /**
     * init loader
     */
    void initLoader(String uid);

    /**
     * table change callback
     */
    Observable<Cursor> cursorOb();


    /**
     * delete conversation
     */
    void deleteConversation(int position);

    /**
     * item click
     */
    void onItemClick(Conversation item);
}
