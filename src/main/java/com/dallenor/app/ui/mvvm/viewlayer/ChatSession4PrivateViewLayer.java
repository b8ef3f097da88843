/*
 * Shows the conversation list inside a fragment. onAttach inflates a list layout, makes it the
 * fragment's root view, sets a session adapter with a one-item swipe menu, subscribes to the view
 * model's cursor stream and binds item click and long click. Each cursor emitted replaces the
 * adapter's cursor and, unless the guide-navigation preference is set, shows or hides the
 * empty-state views. A conversation can be deleted two ways, through swipe item 0 or through a
 * confirm dialog opened by a long press, and both pass its _id to deleteConversation. onDetach
 * unsubscribes from the stream and unbinds the events and the binding.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSession4PrivateViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSession4PrivateViewModel;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.dallenor.core.util.DensityUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.LayoutListViewBinding;
import mobi.obreto.gsp.ui.adapter.ChatSessionAdapter;
import mobi.obreto.gsp.ui.dialog.AlertDialog;
import mobi.obreto.gsp.ui.model.Conversation;

import rx.Subscription;
import rx.functions.Action1;

public class ChatSession4PrivateViewLayer extends ViewLayer<ChatSession4PrivateViewModel> {

    private BaseFragment mFragment;
    private LayoutListViewBinding mBinding;
    private IChatSession4PrivateViewModel mViewModel;

    /**
     * Kept only so that onDetach can stop the cursor updates.
     */
    private Subscription mCursorSub;

    private IEvent mItemOnClick;

    private ChatSessionAdapter mAdapter;
    /**
     * Built on the first long press and reused on every later one. It is shared with the
     * long-click listener below.
     */
    private AlertDialog dialog;
    private IEvent mItemOnLongClick;

    @Override
    protected void onAttach(ChatSession4PrivateViewModel viewModel) {
        mViewModel = viewModel;
        mFragment = viewModel.getContainer();
        mBinding = TypeFaceDataBindingUtil.inflate(mFragment.getActivity().getLayoutInflater(),
                R.layout.layout_list_view);
        mFragment.setRootView(mBinding.getRoot());
        initView();
        initDataBinding();
        initEventBinding();
    }

    private void createSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // The only menu item, so it is index 0 in the click listener. Its width is 80 dp
                // converted to pixels.
                SwipeMenuItem openItem = new SwipeMenuItem(
                        mFragment.getActivity().getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.RED));
                // set item width
                openItem.setWidth(DensityUtil.dp2px(80));
                // set item title
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);

                menu.addMenuItem(openItem);
            }
        };

        mBinding.listView.setMenuCreator(creator);
        mBinding.listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only one item is added in create, so index 0 is the only case that acts.
                switch (index) {
                    case 0:
                        // position is the row that was swiped, and the adapter's item at that row
                        // gives the conversation id to delete.
                        Conversation c = (Conversation) mBinding.listView.getAdapter().getItem(position);
                        mViewModel.deleteConversation(c._id);
                        break;
                }
                // In this swipe-menu library, returning false lets the menu close after the tap.
                return false;
            }
        });
        // The swipe menu slides open and closed with a bounce.
        mBinding.listView.setOpenInterpolator(new BounceInterpolator());
        mBinding.listView.setCloseInterpolator(new BounceInterpolator());
    }

    private void initView() {

        mAdapter = new ChatSessionAdapter(mFragment.getActivity(), mFragment.getLifecycleObservable());
        mBinding.listView.setAdapter(mAdapter);
        createSwipeMenu();

    }

    private void initDataBinding() {
        mCursorSub = mViewModel.cursorOb().subscribe(new Action1<Cursor>() {
            @Override
            public void call(Cursor cursor) {
                // Each emission replaces the list's data, including a null cursor.
                mAdapter.changeCursor(cursor);
                // When the guide-navigation preference is true, the empty-state views keep
                // whatever visibility they already had.
                if (!GSPSharedPreferences.getInstance().getGuideNavigation()) {
                    // A null cursor or one with zero rows counts as empty. For example, a count of
                    // 0 shows both empty-state views, and a count of 3 hides them.
                    if (cursor != null && cursor.getCount() > 0) {
                        mBinding.noSesseion.setVisibility(View.GONE);
                        mBinding.noSesseionTv.setVisibility(View.GONE);
                    } else {
                        mBinding.noSesseion.setVisibility(View.VISIBLE);
                        mBinding.noSesseionTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initEventBinding() {
        mItemOnClick = AbsListViewEventAdapter.onItemClick(mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation item = (Conversation) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(item);
            }
        });


        mItemOnLongClick = AbsListViewEventAdapter.onItemLongClick(mBinding.listView, new AdapterView.OnItemLongClickListener() {

            // The dialog and its OK handler are built only once, so the handler reads this field.
            // Each long press overwrites it, so OK always deletes the row pressed most recently.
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
                            // The dialog is dismissed only after a delete. Cancel is given no
                            // handler of its own here.
                            if (conversation != null) {
                                mViewModel.deleteConversation(conversation._id);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setCanceledOnTouchOutside(true);
                }
                // Prevents a second show call when a long press arrives while the dialog is
                // already open.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                // Returning true consumes the long press, so the item click handler does not also
                // fire for it.
                return true;
            }
        });
    }


    @Override
    protected void onDetach() {
        // Unsubscribing first stops new cursors from reaching the adapter and binding before they
        // are released.
        mCursorSub.unsubscribe();
        mItemOnClick.unbind();
        mItemOnLongClick.unbind();
        mBinding.unbind();
    }
}
