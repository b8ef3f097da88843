/*
 * Builds the screen for inviting friends from the address book and keeps it in step with its view
 * model. onAttach sets the content view, then initView creates the progress dialog and a list
 * adapter over the view model's list. initDataBinding subscribes that dialog and adapter to the
 * view model's observables, and initEventBinding sends search-box text into the adapter's filter.
 * onDetach removes the same registrations, so the callback and event fields set during attach must
 * still be non-null when it runs.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.dallenor.app.ui.adapter.InviteAddressBookFriendAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IInviteAddressBookFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.InviteAddressBookFriendViewModel;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityInviteAddressBookFriendBinding;

public class InviteAddressBookFriendViewLayer extends ViewLayer<InviteAddressBookFriendViewModel> {

    private AppCompatActivity mActivity;
    private ProgressDialog mProgressDialog;
    private ActivityInviteAddressBookFriendBinding mBind;
    private InviteAddressBookFriendAdapter mAdapter;
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;
    private ListAdapterChanged mListAdapterChanged;
    private IEvent mTitleButton;
    private IInviteAddressBookFriendViewModel mViewModel;
    private IEvent mTextChanged;

    /**
     * Needs initView to have run first, because both listeners wrap the dialog and adapter that it
     * creates. The listener objects are kept in fields so that onDetach can remove exactly these
     * instances.
     */
    private void initDataBinding() {
        this.mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(this.mProgressDialog);
        this.mViewModel.progressDialogStatus().addOnPropertyChangedCallback(this.mProgressDialogVisibilityStatus);

        this.mListAdapterChanged = new ListAdapterChanged(this.mAdapter);
        this.mViewModel.list().addOnListChangedCallback(this.mListAdapterChanged);
    }

    private void initEventBinding() {
        this.mAdapter.setOnSelectCountChangedListener(new InviteAddressBookFriendAdapter.OnSelectCountChangedListener() {
            @Override
            public void onSelectCountChanged(int size) {

            }
        });

        // Search text is filtered by the adapter's own Filter rather than passed to the view
        // model, so typing never calls back into the view model.
        this.mTextChanged = EditTextEventAdapter.onTextChanged(this.mBind.searchBar.getSearchEditText(), new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String text) {

                mAdapter.getFilter().filter(text);
            }
        });
    }

    private void initView() {
        this.mProgressDialog = ProgressDialogFactory.newInstance(
                this.mActivity,
                this.mActivity.getString(R.string.loading)
        );
        // The adapter is built on the same observable list that the view model fills. The side bar
        // is handed this adapter and the list view, so both must exist before the side bar is set
        // up.
        this.mAdapter = new InviteAddressBookFriendAdapter(this.mActivity, this.mViewModel.list());
        this.mBind.listView.setAdapter(this.mAdapter);

        this.mBind.sideBar.setFilter(true);
        this.mBind.sideBar.setDialogView(this.mBind.position);
        this.mBind.sideBar.setListView(this.mBind.listView);
        this.mBind.sideBar.setAdapter(this.mAdapter);
    }

    @Override
    protected void onAttach(InviteAddressBookFriendViewModel context) {
        this.mViewModel = context;
        this.mActivity = context.getContainer();
        // Sets the activity's content view and returns the binding. The three init methods all
        // read views from it, so it must be assigned before they run.
        this.mBind = TypeFaceDataBindingUtil.setContentView(this.mActivity, R.layout.activity_invite_address_book_friend);
        // Order matters: initView creates mProgressDialog and mAdapter, which initDataBinding and
        // initEventBinding then use.
        this.initView();
        this.initDataBinding();
        this.initEventBinding();
    }

    @Override
    protected void onDetach() {
        // Removes the same callback instances that initDataBinding added, so the view model's
        // observables stop referring to this screen's dialog and adapter.
        this.mViewModel.progressDialogStatus().removeOnPropertyChangedCallback(this.mProgressDialogVisibilityStatus);
        this.mViewModel.list().removeOnListChangedCallback(this.mListAdapterChanged);
        // the title button event is never bound
        if (this.mTitleButton != null) {
            this.mTitleButton.unbind();
        }
        this.mTextChanged.unbind();
        this.mBind.unbind();
    }
}
