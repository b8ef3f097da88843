/*
 * Builds the unread photo message screen on top of an UnreadPhotoViewModel. onAttach inflates the
 * layout into the view model's activity, sets a toolbar with an up button, and shows the view
 * model's list through an UnreadPhotoAdapter. It then registers a list callback and a property
 * callback on the view model so the adapter redraws, and it passes item clicks to the view model.
 * onDetach removes the same callbacks and unbinds the click event and the binding, so it relies on
 * onAttach having run first.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.UnreadPhotoActivity;
import com.dallenor.app.ui.adapter.UnreadPhotoAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.viewmodel.IUnreadPhotoViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.UnreadPhotoViewModel;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityUnreadPhotoBinding;

public class UnreadPhotoViewLayer extends ViewLayer<UnreadPhotoViewModel> {
    /**
     * Holds the same object as the bound UnreadPhotoViewModel, held through its interface.
     */
    private IUnreadPhotoViewModel mViewModel;
    private ActivityUnreadPhotoBinding mBind;
    private UnreadPhotoActivity mActivity;
    // adapter
    private UnreadPhotoAdapter mAdapter;
    // event
    private IEvent mOnItemClick;
    private ListAdapterChanged mListOnChange;
    private DataChanged mDataChanged;


    @Override
    protected void onAttach(UnreadPhotoViewModel bindViewModel) {
        mViewModel = bindViewModel;
        mActivity = bindViewModel.getContainer();
        mBind = TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_unread_photo);
        // initData must run before initEventBinding, because the callbacks and the adapter
        // registered there are created in initData.
        this.initData();
        this.initEventBinding();
    }

    private void initData(){
        initActionBar();
        mAdapter = new UnreadPhotoAdapter(mActivity, mViewModel.getList());
        mBind.listView.setAdapter(mAdapter);
        mListOnChange = new ListAdapterChanged(mAdapter);
        mDataChanged = new DataChanged();
    }

    private void initActionBar() {
        Toolbar mToolBar = mBind.toolbar;
        mToolBar.setTitle(R.string.title_new_message);
        mActivity.setSupportActionBar(mToolBar);
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initEventBinding(){
        mViewModel.getList().addOnListChangedCallback(mListOnChange);
        mViewModel.getDataObservable().addOnPropertyChangedCallback(mDataChanged);
        mOnItemClick = AbsListViewEventAdapter.onItemClick(mBind.listView, new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the adapter at the clicked position, and that adapter
                // wraps getList().
                UnreadPhotoMsgEntity item = (UnreadPhotoMsgEntity)(parent.getAdapter().getItem(position));
                mViewModel.onItemClick(item);
            }
        });
    }
    @Override
    protected void onDetach() {
        // Removes exactly the callbacks added in initEventBinding, so the view model keeps no
        // reference to this layer's adapter after detach.
        mOnItemClick.unbind();
        mViewModel.getList().removeOnListChangedCallback(mListOnChange);
        mViewModel.getDataObservable().removeOnPropertyChangedCallback(mDataChanged);
        mBind.unbind();
    }

    /**
     * Any property change on the data observable redraws the whole list, whatever propertyId it
     * carries.
     */
    private class DataChanged extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
