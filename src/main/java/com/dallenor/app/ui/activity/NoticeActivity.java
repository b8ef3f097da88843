package com.dallenor.app.ui.activity;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.app.ui.adapter.NoticeAdapter;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.logic.IAccountLogic;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;

/**
 * The system notices (photo blocked / removed, URI pushes): the messages of the system conversation, like
 * NewsActivity shows the news conversation. Reached from the session list (cType 2) and notifications.
 */
public class NoticeActivity extends BaseAppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    private ListView listView;
    private NoticeAdapter mAdapter;
    private ITConversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_notice);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        listView = (ListView) findViewById(R.id.notice_lv);

        conversation = ITConversationManager.instance().getConversation(IAccountLogic.SYS_UID, ITMessage.ChatType.SINGLE_CHAT.ordinal());
        mAdapter = new NoticeAdapter(this, conversation);
        listView.setAdapter(mAdapter);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return conversation.getMsgCursorLoader(conversation.getMsgCount(), conversation.getMsgCount());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        conversation.resetUnreadMsgCount();
        mAdapter.swapCursor(cursor);
        listView.setSelection(cursor.getCount() - 1);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.swapCursor(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
