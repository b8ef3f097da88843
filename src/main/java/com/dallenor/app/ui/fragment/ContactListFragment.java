/*
 * Hosts the contact list screen. onCreateView binds the view model, loads the friend list and
 * subscribes to the bus so that each "POST_NEW_FRIEND" event reloads the new-friend count, which
 * is also reloaded on every onResume. The keyboard is hidden whenever the fragment stops, and
 * onDestroyView unbinds the view model and ends the bus subscription.
 */
package com.dallenor.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dallenor.app.ui.mvvm.viewlayer.ContactListViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IContactListViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ContactListViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.fragment.BaseFragment;

import rx.Subscription;
import rx.functions.Action1;

public class ContactListFragment extends BaseFragment {
	private InputMethodManager manager;
	private Subscription friendSub;
	private IContactListViewModel mViewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		mViewModel = new ContactListViewModel(this, new ContactListViewLayer());
		mViewModel.bind();
		mViewModel.loadFriendList();

		// Kept so onDestroyView can unsubscribe; bus events of any other type are ignored.
		friendSub = RxBus.subscribe(new Action1<BusData>() {
			@Override
			public void call(BusData busData) {
				if ("POST_NEW_FRIEND".equals(busData.getType())) {
					mViewModel.loadNewFriendCount();
				}
			}
		});
		return getRootView();
	}

	@Override
	public void onResume() {
		super.onResume();
		mViewModel.loadNewFriendCount();
	}

	@Override
	public void onStop() {
		super.onStop();
		hideKeyboard();
	}

	public void hideKeyboard() {
		// Hides the keyboard only when the input method is active and some view in the activity
		// has focus, since the window token comes from that focused view.
		if (manager.isActive() && getActivity().getCurrentFocus() != null) {
			manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onDestroyView() {
		mViewModel.unbind();
		friendSub.unsubscribe();
		super.onDestroyView();
	}
}
