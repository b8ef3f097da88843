/*
 * Drives the friend-search activity. onAttach sets the layout, builds the toolbar and a list
 * adapter over the view model's result list, and then binds events. Entering a non-empty query and
 * pressing send or Enter calls searchFriend and gives the same text to the adapter as its search
 * key. Item clicks and load-next requests go to the view model, while its list and page state flow
 * back through ListAdapterChanged and PageListStateAdapter. onDetach removes each of these
 * registrations, so the layer keeps no hooks on the view model after detaching.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dallenor.app.ui.activity.SearchFriendActivity;
import com.dallenor.app.ui.adapter.SearchFriendAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.PageListStateAdapter;
import com.dallenor.app.ui.mvvm.viewmodel.ISearchFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SearchFriendViewModel;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.mvvm.event.listview.PageListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySearchFriendBinding;
import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

public class SearchFriendViewLayer extends ViewLayer<SearchFriendViewModel> {

    private SearchFriendActivity mActivity;

    private ActivitySearchFriendBinding mBind;

    private IEvent mOnItemClick;

    private IEvent mOnLoadNext;

    /**
     * Kept as a field so onDetach can remove the exact instance it registered;
     * mPageListStateAdapter is kept for the same reason.
     */
    private ListAdapterChanged mListOnChange;

    private PageListStateAdapter mPageListStateAdapter;

    private SearchFriendAdapter mAdapter;

    ISearchFriendViewModel mViewModel;

    @Override
    protected void onAttach(SearchFriendViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mBind = TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_search_friend);

        initData();
        initEventBinding();
    }

    private void initData() {
        initActionBar();
        mAdapter = new SearchFriendAdapter(mActivity, mViewModel.getList());
        mBind.listView.setAdapter(mAdapter);

        // Shows a send action on the keyboard, which onEditorAction checks for below.
        mBind.search.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }

    private void initEventBinding() {
        // Needs the adapter from initData, so initData runs before this method.
        mListOnChange = new ListAdapterChanged(mAdapter);
        mViewModel.getList().addOnListChangedCallback(mListOnChange);

        mOnItemClick = AbsListViewEventAdapter.onItemClick(mBind.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row through the adapter and hands it to the view model as a
                // UserInfoEntity.
                UserInfoEntity entity = (UserInfoEntity) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(entity);
            }
        });

        mOnLoadNext = PageListViewEventAdapter.onLoadNext(mBind.listView, new OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                mViewModel.loadNextPage();
            }
        });

        mPageListStateAdapter = new PageListStateAdapter(mBind.listView);
        mViewModel.getState().addOnPropertyChangedCallback(mPageListStateAdapter);

        mBind.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware Enter supplies a KeyEvent, while IME actions can pass a null event. The
                // event is therefore null-checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    CharSequence text = v.getText();
                    // True when the field holds text. An empty field skips the search, but the
                    // action is still consumed by returning true.
                    boolean empty = !TextUtils.isEmpty(text);
                    if (empty) {
                        mViewModel.searchFriend(text.toString());
                        // The adapter gets the same key as the query sent to the view model.
                        mAdapter.setSearchKey(text.toString());
                    }
                    return true;
                }
                // Other editor actions are left to default handling.
                return false;
            }
        });
    }

    private void initActionBar() {
        Toolbar toolbar = mBind.toolbar;
        toolbar.setTitle(R.string.title_search_friend);
        mActivity.setSupportActionBar(toolbar);

        ActionBar actionBar = mActivity.getSupportActionBar();
        // getSupportActionBar may return null, so home-as-up is set only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDetach() {
        mOnItemClick.unbind();
        mOnLoadNext.unbind();
        mViewModel.getList().removeOnListChangedCallback(mListOnChange);
        mViewModel.getState().removeOnPropertyChangedCallback(mPageListStateAdapter);
        // Clears the editor listener, so the field no longer calls into the view model.
        mBind.search.setOnEditorActionListener(null);
        mBind.unbind();
    }
}
