/*
 * Shows the discussion-group list for a fragment. onAttach inflates the layout and feeds each
 * cursor emitted by the view model into the list adapter. It also routes item clicks back to the
 * view model as group entities. The subscription and the click event are kept so onDetach can
 * release them along with the binding.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.dallenor.app.ui.mvvm.viewmodel.IChatDiscussGroupViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSessionGroupViewModel;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.GroupListViewBinding;
import mobi.obreto.gsp.ui.adapter.GroupAdapter;
import mobi.obreto.gsp.ui.dialog.AlertDialog;

import rx.Subscription;
import rx.functions.Action1;

public class ChatSessiongroupLayer extends ViewLayer<ChatSessionGroupViewModel> {

    private GroupListViewBinding mBinding;
    private GroupAdapter mAdapter;
    private Subscription mCursorSub;
    private IEvent mItemOnClick;
    private IChatDiscussGroupViewModel mViewModel;
    private AlertDialog dialog;
    private BaseFragment mFragment;

    @Override
    protected void onAttach(ChatSessionGroupViewModel container) {
        mViewModel = container;
        mFragment = container.getContainer();
        mBinding = (GroupListViewBinding)TypeFaceDataBindingUtil.inflate(mFragment.getActivity().getLayoutInflater(), R.layout.group_list_view);
        mFragment.setRootView(mBinding.getRoot());
        initView();
        initDataBinding();
        // Order matters: the adapter must exist before the subscription can deliver a cursor, and
        // the list view before the click listener is attached.
        initEventBinding();
    }

    private void initView() {
        mAdapter = new GroupAdapter(mFragment.getActivity(), mFragment.getLifecycleObservable());
        mBinding.listView.setAdapter(mAdapter);
    }

    private void initDataBinding() {
        mCursorSub = mViewModel.cursorOb().subscribe(new Action1<Cursor>() {
            @Override
            public void call(Cursor cursor) {
                // Each emitted cursor replaces the adapter's current one, which refreshes the
                // list.
                mAdapter.changeCursor(cursor);
            }
        });
    }

    private void initEventBinding() {
        mItemOnClick = AbsListViewEventAdapter.onItemClick(mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the adapter's getItem returns a DiscussGroupEntity for the
                // clicked row.
                DiscussGroupEntity discussGroupEntity = (DiscussGroupEntity) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(discussGroupEntity);
            }
        });
    }

    @Override
    protected void onDetach() {
        // Unsubscribing first stops later cursors from reaching an adapter whose view is being
        // torn down.
        mCursorSub.unsubscribe();
        mItemOnClick.unbind();
        mBinding.unbind();
    }

}
