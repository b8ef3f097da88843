/*
 * Lists phone contacts with a search box and an operation button on each row. Search text goes to
 * the view model's onSearchChange, and the adapter is refreshed through a list-changed callback
 * whenever the view model updates its list. Row taps and the operation button both pass a
 * PhoneContactEntity to the view model. The button is routed through this class as the adapter's
 * click listener, which reads the entity from the view's tag.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallenor.app.ui.adapter.PhoneContactAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.viewmodel.IPhoneContactViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhoneContactViewModel;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityPhoneContactBinding;

public class PhoneContactViewLayer extends ViewLayer<PhoneContactViewModel> implements View.OnClickListener {
    private AppCompatActivity mActivity;
    private PhoneContactAdapter mAdapter;
    private IPhoneContactViewModel mViewModel;
    private ActivityPhoneContactBinding mBinding;
    private ListAdapterChanged mListOnChange;
    private IEvent mSearchOnChanged;
    private IEvent mItemOnClick;

    @Override
    protected void onAttach(PhoneContactViewModel context) {
        this.mViewModel = context;
        this.mActivity = context.getContainer();
        this.mBinding = TypeFaceDataBindingUtil.setContentView(this.mActivity, R.layout.activity_phone_contact);
        // initData creates the adapter that initEventBinding subscribes to the list and registers
        // this layer on, so it must run first.
        this.initData();
        this.initEventBinding();
    }

    @Override
    protected void onDetach() {
        this.mSearchOnChanged.unbind();
        // Removes the same list callback instance that initEventBinding stored in mListOnChange.
        this.mViewModel.getList().removeOnListChangedCallback(this.mListOnChange);
        this.mBinding.unbind();
    }

    private void initData() {
        this.initActionBar();
        this.mAdapter = new PhoneContactAdapter(this.mActivity, this.mViewModel.getList());
        this.mBinding.listView.setAdapter(this.mAdapter);
    }

    private void initEventBinding() {
        this.mSearchOnChanged = EditTextEventAdapter.onTextChanged(this.mBinding.search, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String text) {
                // Filtering is left to the view model; results reach the list through the
                // list-changed callback.
                mViewModel.onSearchChange(text);
            }
        });

        this.mListOnChange = new ListAdapterChanged(this.mAdapter);
        this.mViewModel.getList().addOnListChangedCallback(this.mListOnChange);

        this.mItemOnClick = AbsListViewEventAdapter.onItemClick(this.mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the list's own adapter by position, and casts it to
                // PhoneContactEntity.
                PhoneContactEntity item = (PhoneContactEntity) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(item);
            }
        });
        // Registers this layer so the adapter's row buttons reach onClick below.
        this.mAdapter.setOnClickListener(this);
    }

    private void initActionBar() {
        Toolbar toolbar = this.mBinding.toolbar;
        toolbar.setTitle(R.string.title_phone_contact);
        this.mActivity.setSupportActionBar(toolbar);

        ActionBar actionBar = this.mActivity.getSupportActionBar();
        if (null != actionBar) {
            // getSupportActionBar can return null, so up navigation is only set when an action bar
            // exists.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onClick(View view) {
        // Only clicks from the operation view are handled. Its tag must hold the row's
        // PhoneContactEntity, because the cast below assumes it.
        if (view.getId() == R.id.operation) {
            Object tag = view.getTag();
            PhoneContactEntity entity = (PhoneContactEntity) tag;
            this.mViewModel.onClickOperation(entity);
        }
    }
}
