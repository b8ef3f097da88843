/*
 * Builds the discussion-group member screen on an AppCompatActivity: it inflates the layout,
 * installs the toolbar with an up arrow, and gives one member list adapter, backed by the view
 * model's list, to both the list view and the side bar. Changes from the view model come in
 * through two registered callbacks, one for progress-dialog status and one for list changes. Item
 * taps go out to the view model, and search-bar text goes to the adapter's filter. onDetach
 * unregisters and unbinds the objects that onAttach creates, so onAttach must run first.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallenor.app.ui.adapter.DiscussionGroupMemberListViewAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupMemberViewModel;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityDiscussionGroupMemberBinding;

public class DiscussionGroupMemberViewLayer extends ViewLayer<DiscussionGroupMemberViewModel> {

    private IDiscussionGroupMemberViewModel mViewModel;
    /**
     * The callback objects are kept as fields so that onDetach can pass the same instances to the
     * remove calls, because only the instance that was registered can be removed.
     */
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;
    private AppCompatActivity mActivity;
    private ActivityDiscussionGroupMemberBinding mBind;
    private ProgressDialog mProgressDialog;
    private DiscussionGroupMemberListViewAdapter mAdapter;
    private ListAdapterChanged mListAdapterChanged;
    private IEvent mItemCommand;
    private IEvent mTextChanged;

    @Override
    protected void onAttach(DiscussionGroupMemberViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mBind = TypeFaceDataBindingUtil.setContentView(mActivity,
                R.layout.activity_discussion_group_member);
        mActivity.setSupportActionBar(mBind.toolbar);
        // getSupportActionBar() has a bar to return here only because setSupportActionBar ran on
        // the line above with the bound toolbar.
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: initView creates mProgressDialog and mAdapter, and initDataBinding then
        // wraps them in callbacks, so running the data binding first would wrap null references.
        initView();
        initDataBinding();
        initEventBinding();
    }

    @Override
    protected void onDetach() {
        // Removing both callbacks stops view-model changes from reaching the adapter and the
        // dialog after detach. The binding is unbound last, after every listener attached to its
        // views is released.
        mViewModel.progressDialogStatus().removeOnPropertyChangedCallback(mProgressDialogVisibilityStatus);
        mViewModel.list().removeOnListChangedCallback(mListAdapterChanged);
        mItemCommand.unbind();
        mTextChanged.unbind();
        mBind.unbind();
    }

    private void initView() {
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        // The adapter is given the same list object that initDataBinding later observes for
        // changes.
        mAdapter = new DiscussionGroupMemberListViewAdapter(mActivity, mViewModel.list());
        mBind.listView.setAdapter(mAdapter);
        mBind.sideBar.setFilter(true);
        mBind.sideBar.setDialogView(mBind.position);
        // The side bar is wired to the same list view and adapter that the search filter works on,
        // and it uses the position view as its dialog view.
        mBind.sideBar.setListView(mBind.listView);
        mBind.sideBar.setAdapter(mAdapter);
    }

    private void initDataBinding() {
        mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(mProgressDialog);
        mViewModel.progressDialogStatus().addOnPropertyChangedCallback(mProgressDialogVisibilityStatus);

        mListAdapterChanged = new ListAdapterChanged(mAdapter);
        mViewModel.list().addOnListChangedCallback(mListAdapterChanged);
    }

    private void initEventBinding() {
        mItemCommand = AbsListViewEventAdapter.onItemClick(mBind.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the row position i is passed to the view model; the clicked view and the
                // row id are ignored.
                mViewModel.startContactDetailsActivity(i);
            }
        });

        mTextChanged = EditTextEventAdapter.onTextChanged(mBind.searchBar, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String s) {
                // Search text does not go through the view model: each change runs the adapter's
                // own filter with the current text.
                mAdapter.getFilter().filter(s);
            }
        });
    }
}
