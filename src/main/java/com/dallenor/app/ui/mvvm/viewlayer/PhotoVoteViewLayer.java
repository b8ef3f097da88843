/*
 * Binds the photo vote screen to its view model. It inflates the layout, lists the view model's
 * entries through a PhotoVoteAdapter, and forwards item clicks and load-next requests to the view
 * model. List changes and page-state changes reach the list view through ListAdapterChanged and
 * PageListStateAdapter callbacks. A guide view is shown or hidden from a boolean the view model
 * reports. onAttach assigns every field that onDetach uses, so the two must run in that order.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.PhotoVoteActivity;
import com.dallenor.app.ui.adapter.PhotoVoteAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.PageListStateAdapter;
import com.dallenor.app.ui.mvvm.viewmodel.IPhotoVoteViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhotoVoteViewModel;
import com.dallenor.core.component.typeface.util.TypeFaceUtil;
import com.dallenor.core.entity.PhotoVoteEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.mvvm.event.listview.PageListViewEventAdapter;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityPhotoVoteBinding;
import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

public class PhotoVoteViewLayer extends ViewLayer<PhotoVoteViewModel> {
    private PhotoVoteActivity mActivity;
    private PhotoVoteAdapter mAdapter;
    private ActivityPhotoVoteBinding mBinding;
    private IPhotoVoteViewModel mViewModel;
    private ListAdapterChanged mListOnChange;
    private PageListStateAdapter mPageListStateAdapter;
    private IEvent mOnItemClick;
    private IEvent mOnLoadNext;

    @Override
    protected void onAttach(PhotoVoteViewModel container) {
        mViewModel = container;
        mActivity = container.getContainer();
        // Every later step reads views from this binding, so it is created first.
        mBinding = (ActivityPhotoVoteBinding) TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_photo_vote);
        TypeFaceUtil.typeface(mBinding.guideListviewPhotoVote.guidePhotoVote, "fonts/Girls Have Many Secrets.ttf");
        // initData creates the callbacks that initEventBinding registers, so the order matters.
        initData();
        initEventBinding();
    }

    private void initData() {
        initActionBar();
        mAdapter = new PhotoVoteAdapter(mActivity, mViewModel.getList());
        mBinding.listView.setAdapter(mAdapter);

        // Wraps the adapter just set on the list and is registered as the list's change callback,
        // so entries the view model adds show up in the list view.
        mListOnChange = new ListAdapterChanged(mAdapter);
        mPageListStateAdapter = new PageListStateAdapter(mBinding.listView);
    }

    private void initEventBinding() {
        mViewModel.getList().addOnListChangedCallback(mListOnChange);
        mViewModel.getState().addOnPropertyChangedCallback(mPageListStateAdapter);
        mOnItemClick = AbsListViewEventAdapter.onItemClick(mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entity is read back from the list view's adapter by the clicked position and
                // passed unchanged to the view model.
                PhotoVoteEntity item = (PhotoVoteEntity) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(item);
            }
        });

        mOnLoadNext = PageListViewEventAdapter.onLoadNext(mBinding.listView, new OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                mViewModel.loadNext();
            }
        });

        mViewModel.addPhotoVoteGuideCallBack(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The cast requires the sender to be an AlwaysObservableBoolean; any other sender
                // would throw ClassCastException.
                AlwaysObservableBoolean observableBoolean = (AlwaysObservableBoolean) sender;
                if (observableBoolean.get())
                    mBinding.guidePhotoVote.setVisibility(View.VISIBLE);
                else
                    mBinding.guidePhotoVote.setVisibility(View.GONE);
            }
        });
    }

    private void initActionBar() {
        Toolbar toolbar = mBinding.toolbar;
        toolbar.setTitle(R.string.title_vote);
        mActivity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        // getSupportActionBar may return null, so the up button is enabled only when a bar is
        // present.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDetach() {
        // Unbinds the two event handles, then unregisters the two view-model callbacks, and
        // releases the binding last.
        mOnItemClick.unbind();
        mOnLoadNext.unbind();
        mViewModel.getList().removeOnListChangedCallback(mListOnChange);
        mViewModel.getState().removeOnPropertyChangedCallback(mPageListStateAdapter);
        mBinding.unbind();
    }
}
