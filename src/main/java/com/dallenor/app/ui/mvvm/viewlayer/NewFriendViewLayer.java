/*
 * Shows a paged list of friend requests with accept and ignore buttons on each row, plus a guide
 * panel. onAttach sets the content view and applies a typeface to the guide text. initData sets
 * the toolbar and the adapter, and initEventBinding registers list, paging, page-state and guide
 * callbacks. This class is also the adapter's click listener: row buttons carry their FriendEntity
 * in the view tag, and onClick picks accept or ignore by view id. Taps on the row itself go
 * separately through onItemClick.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.NewFriendActivity;
import com.dallenor.app.ui.adapter.NewFriendAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.PageListStateAdapter;
import com.dallenor.app.ui.mvvm.viewmodel.INewFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.NewFriendViewModel;
import com.dallenor.core.component.typeface.util.TypeFaceUtil;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.mvvm.event.listview.PageListViewEventAdapter;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityNewFriendBinding;
import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

public class NewFriendViewLayer extends ViewLayer<NewFriendViewModel> implements View.OnClickListener{
    private NewFriendActivity mActivity;
    private ActivityNewFriendBinding mBinding;
    private NewFriendAdapter mAdapter;
    private ListAdapterChanged mListOnChange;
    private INewFriendViewModel mViewModel;
    private IEvent mOnItemClick;
    private IEvent mOnLoadNext;
    private PageListStateAdapter mPageListStateAdapter;

    @Override
    protected void onAttach(NewFriendViewModel context) {
        this.mViewModel = context;
        this.mActivity = context.getContainer();
        this.mBinding = TypeFaceDataBindingUtil.setContentView(this.mActivity, R.layout.activity_new_friend);
        TypeFaceUtil.typeface(mBinding.guideActivityNewFriend.guideNewFriend, "fonts/Girls Have Many Secrets.ttf");
        this.initData();
        // initData must run first, because initEventBinding registers this layer and the list
        // callback on the adapter it creates.
        this.initEventBinding();
    }

    @Override
    protected void onDetach() {
        this.mOnItemClick.unbind();
        this.mOnLoadNext.unbind();
        // Removes the same list and state callback instances that initEventBinding stored in
        // fields.
        this.mViewModel.getList().removeOnListChangedCallback(this.mListOnChange);
        this.mViewModel.getState().removeOnPropertyChangedCallback(this.mPageListStateAdapter);
        // Clearing the listener drops the adapter's reference to this layer.
        this.mAdapter.setOnClickListener(null);
        this.mBinding.unbind();
    }

    private void initData() {
        this.initActionBar();
        this.mAdapter = new NewFriendAdapter(this.mActivity, this.mViewModel.getList());
        this.mBinding.listView.setAdapter(this.mAdapter);
    }

    private void initEventBinding() {
        this.mAdapter.setOnClickListener(this);

        this.mListOnChange = new ListAdapterChanged(this.mAdapter);
        this.mViewModel.getList().addOnListChangedCallback(this.mListOnChange);

        this.mOnItemClick = AbsListViewEventAdapter.onItemClick(this.mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the list's own adapter by position, and casts it to
                // FriendEntity.
                FriendEntity item = (FriendEntity) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(item);
            }
        });

        this.mOnLoadNext = PageListViewEventAdapter.onLoadNext(this.mBinding.listView, new OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // The page number comes from the view model's getNextPage, so this layer keeps no
                // paging state.
                mViewModel.loadNewFriend(mViewModel.getNextPage());
            }
        });

        this.mPageListStateAdapter = new PageListStateAdapter(this.mBinding.listView);
        this.mViewModel.getState().addOnPropertyChangedCallback(this.mPageListStateAdapter);

        this.mViewModel.addNewFriendGuideCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // true shows the guide view; false removes it from the layout with GONE.
                boolean isFriendGuide=((AlwaysObservableBoolean)sender).get();
                if(isFriendGuide){
                    mBinding.guideNewFriend.setVisibility(View.VISIBLE);
                }else{
                 mBinding.guideNewFriend.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initActionBar() {
        Toolbar toolbar = this.mBinding.toolbar;
        toolbar.setTitle(R.string.title_new_friend);
        this.mActivity.setSupportActionBar(toolbar);

        ActionBar actionBar = this.mActivity.getSupportActionBar();
        // getSupportActionBar can return null, so up navigation is only enabled when an action bar
        // exists.
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both branches cast the view's tag to FriendEntity, so the adapter must tag these buttons
        // with their row's entity. Clicks from any other id are ignored.
        if (id == R.id.accept) {
            this.mViewModel.OnClickAccept((FriendEntity) view.getTag());
        } else if (id == com.calvemex.adlibrary.R.id.ignore) {
            this.mViewModel.OnClickIgnore((FriendEntity) view.getTag());
        }
    }
}
