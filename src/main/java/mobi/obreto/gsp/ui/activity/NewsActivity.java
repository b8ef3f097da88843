/*
 * Shows the messages of the single-chat conversation keyed by IAccountLogic.NEWS_UID as a list,
 * newest at the bottom, read through a cursor loader that fetches only the last loadCount
 * messages. initData sizes that first window and starts the loader. Each pull-to-refresh widens
 * the window by DEFAULT_COUNT and restarts the loader, until every message is loaded.
 * onLoadFinished hands each new cursor to the adapter. Tapping a row opens WebActivity with the
 * fields of that row's news body.
 */
package mobi.obreto.gsp.ui.activity;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.logic.IAccountLogic;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.NewsMessageBody;
import mobi.obreto.gsp.ui.adapter.NewsAdapter;

public class NewsActivity extends BaseAppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private SwipeRefreshLayout mSwipeLayout;
    private NewsAdapter mAdapter;
    /**
     * Page size for both the first window and each refresh step.
     */
    private static final int DEFAULT_COUNT = 20;
    /**
     * How many of the most recent messages the loader fetches; it never exceeds the conversation's
     * total once a refresh has clamped it.
     */
    private int loadCount;
    /**
     * True until the first cursor arrives, so the unread reset and scroll-to-bottom happen only
     * once.
     */
    private Boolean isFirst;
    private ITConversation conversation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        // initView must run first, because initData binds the adapter and listeners to the views
        // it finds.
        initView();
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.news_lv);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void initData() {
        conversation = ITConversationManager.instance().getConversation(IAccountLogic.NEWS_UID, ITMessage.ChatType.SINGLE_CHAT.ordinal());
        // Worked cases: 35 unread gives 35 so every unread message is visible; 5 unread of 12
        // total gives 12; 5 unread of 50 total gives 20.
        if (conversation.getUnreadMsgCount() > DEFAULT_COUNT) {
            loadCount = conversation.getUnreadMsgCount();
        } else if (conversation.getMsgCount() <= DEFAULT_COUNT){
            loadCount = conversation.getMsgCount();
        } else {
            loadCount = DEFAULT_COUNT;
        }

        // loadCount and conversation must already be set here, because onCreateLoader reads both.
        this.getLoaderManager().initLoader(0, null, this);
        mAdapter = new NewsAdapter(this, conversation);
        listView.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        listView.setOnItemClickListener(this);
        isFirst = true;

    }

    /**
     * 创建会话消息的游标加载器
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Passes the window size together with the conversation's current total message count.
        return conversation.getMsgCursorLoader(loadCount, conversation.getMsgCount());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // On the first load the unread counter is cleared and the list jumps to the last row;
        // later loads only swap the cursor.
        if (isFirst) {
            conversation.resetUnreadMsgCount();
            mAdapter.swapCursor(cursor);
            listView.setSelection(cursor.getCount() - 1);
            isFirst = false;
        } else {
            mAdapter.swapCursor(cursor);
        }

        // Stops any spinner left running by the swipe that triggered the reload.
        setRefreshing(false);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    private void setRefreshing(boolean refreshing) {
        mSwipeLayout.setRefreshing(refreshing);
    }

    @Override
    public void onRefresh() {
        // Once the window covers every message, swiping is disabled for good. Example: with 47
        // messages and loadCount 40, a refresh moves it to 60, clamped to 47; the next refresh
        // lands here.
        if (loadCount == conversation.getMsgCount()) {
            setRefreshing(false);
            mSwipeLayout.setEnabled(false);
        } else {
            loadCount += DEFAULT_COUNT;
            if (loadCount > conversation.getMsgCount()) {
                loadCount = conversation.getMsgCount();
            }
            // Restarting makes onCreateLoader run again with the enlarged loadCount.
            getLoaderManager().restartLoader(0, null, this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter's item is the cursor moved to this row. The body cast assumes every message
        // in this conversation carries a NewsMessageBody.
        Cursor cursor = (Cursor)parent.getAdapter().getItem(position);
        ITMessage msg = ITConversation.getMsgByCursor(cursor);
        NewsMessageBody body = (NewsMessageBody) msg.getBody();
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.title_news));
        intent.putExtra("url", body.url);
        // The nested bundle, stored under "extra", repeats the url and adds the image, title,
        // excerpt and a forwardType value for WebActivity.
        Bundle bundle = new Bundle();
        bundle.putString("url", body.url);
        bundle.putString("image", body.image);
        bundle.putString("title", body.title);
        bundle.putString("excerpt", body.excerpt);
        bundle.putInt("forwardType", 3);
        intent.putExtra("extra", bundle);
        startActivity(intent);
    }
}
