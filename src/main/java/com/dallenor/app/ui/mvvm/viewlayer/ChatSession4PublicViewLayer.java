/*
 * Shows a list of conversations inside a fragment. onAttach inflates a list layout, makes it the
 * fragment's root view, sets a session adapter, subscribes to the view model's cursor stream and
 * binds item click and long click. Every cursor emitted replaces the adapter's data directly, with
 * no empty-state handling and no swipe menu. A tap passes the conversation to the view model, and
 * a long press opens a confirm dialog that deletes it by _id. onDetach unsubscribes and unbinds.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.dallenor.app.ui.mvvm.viewmodel.IChatSession4PublicViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSession4PublicViewModel;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.LayoutListViewBinding;
import mobi.obreto.gsp.ui.adapter.ChatSessionAdapter;
import mobi.obreto.gsp.ui.dialog.AlertDialog;
import mobi.obreto.gsp.ui.model.Conversation;

import rx.Subscription;
import rx.functions.Action1;

public class ChatSession4PublicViewLayer extends ViewLayer<ChatSession4PublicViewModel> {

    private BaseFragment mFragment;
    private LayoutListViewBinding mBinding;
    private IChatSession4PublicViewModel mViewModel;

    private Subscription mCursorSub;

    private IEvent mItemOnClick;

    private ChatSessionAdapter mAdapter;
    /**
     * Built on the first long press and reused afterwards.
     */
    private AlertDialog dialog;
    private IEvent mItemOnLongClick;

    @Override
    protected void onAttach(ChatSession4PublicViewModel viewModel) {
        mViewModel = viewModel;
        mFragment = viewModel.getContainer();
        mBinding = TypeFaceDataBindingUtil.inflate(mFragment.getActivity().getLayoutInflater(),
                R.layout.layout_list_view);
        mFragment.setRootView(mBinding.getRoot());
        initView();
        initDataBinding();
        initEventBinding();
    }

    private void initView() {
        mAdapter = new ChatSessionAdapter(mFragment.getActivity(), mFragment.getLifecycleObservable());
        mBinding.listView.setAdapter(mAdapter);
    }

    private void initDataBinding() {
        mCursorSub = mViewModel.cursorOb().subscribe(new Action1<Cursor>() {
            @Override
            public void call(Cursor cursor) {
                // Each emission, including a null cursor, becomes the list's data. No views change
                // when it is empty.
                mAdapter.changeCursor(cursor);
            }
        });
    }

    private void initEventBinding() {
        mItemOnClick = AbsListViewEventAdapter.onItemClick(mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position is cast to Conversation and handed to the view
                // model unchanged.
                Conversation item = (Conversation) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(item);
            }
        });


        mItemOnLongClick = AbsListViewEventAdapter.onItemLongClick(mBinding.listView, new AdapterView.OnItemLongClickListener() {

            // The single OK handler reads this field, which each long press overwrites, so the
            // most recently pressed row is the one deleted.
            private Conversation conversation;

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                conversation = (Conversation) parent.getAdapter().getItem(position);
                if (dialog == null) {
                    dialog = new AlertDialog(mFragment.getContext());
                    dialog.setTitle(R.string.delete_picture);
                    dialog.setNegativeButton(mFragment.getString(R.string.cancel), null);
                    dialog.setPositiveButton(mFragment.getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (conversation != null) {
                                mViewModel.deleteConversation(conversation._id);
                                dialog.dismiss();
                            }
                        }
                    });
                    // Tapping outside the dialog closes it, the same as Cancel.
                    dialog.setCanceledOnTouchOutside(true);
                }
                // Avoids showing the dialog a second time while it is already open.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                // Consuming the long press keeps the item click from firing as well.
                return true;
            }
        });
    }


    @Override
    protected void onDetach() {
        // Assumes onAttach ran, because these fields are set only there.
        mCursorSub.unsubscribe();
        mItemOnClick.unbind();
        mItemOnLongClick.unbind();
        mBinding.unbind();

    }
}
