/*
 * Hosts a session screen driven by a view model and view layer for one user id. The id arrives as
 * the "userId" argument, is read in onCreate, and goes to the view model's loader once the
 * activity exists. While the view exists, a receiver listens for the discussion icon and
 * discussion info broadcasts and restarts the loader for the same id on either one. onDestroyView
 * unregisters that receiver and unbinds the view model, both set up in onCreateView.
 */
package com.dallenor.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallenor.app.ui.mvvm.viewlayer.ChatSession4PrivateViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSession4PrivateViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSession4PrivateViewModel;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.fragment.BaseFragment;

/**
 * 会话
 */
public class ChatSession4PrivateFragment extends BaseFragment {
	private String uid;
	private IChatSession4PrivateViewModel mViewModel;

	public ChatSession4PrivateFragment() {
		super();
	}

	/**
	 * Stores the user id under "userId", the key that onCreate reads back.
	 */
	public static ChatSession4PrivateFragment newInstance(String uid) {
		ChatSession4PrivateFragment fragment = new ChatSession4PrivateFragment();
		Bundle args = new Bundle();
		args.putString("userId", uid);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			uid = getArguments().getString("userId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mViewModel = new ChatSession4PrivateViewModel(this, new ChatSession4PrivateViewLayer());
		mViewModel.bind();

		IntentFilter iFilter = new IntentFilter(BaseMessageProcessor.ACTION_GEN_DISCUSS_ICON_BROADCAST);
		iFilter.addAction(BaseMessageProcessor.ACTION_GEN_DISCUSS_INFO_BROADCAST);
		getActivity().registerReceiver(discussIconReceiver, iFilter);
		return getRootView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so mViewModel is already created and bound when the loader
		// starts.
		mViewModel.initLoader(uid);
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(discussIconReceiver);
		mViewModel.unbind();
		super.onDestroyView();
	}

	private final BroadcastReceiver discussIconReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mViewModel.restartLoader(uid);
		}
	};
}
