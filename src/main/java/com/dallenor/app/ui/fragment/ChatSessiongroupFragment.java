/*
 * Hosts a session screen driven by a view model and view layer, keyed by the user id passed as the
 * "userId" argument. onCreate reads the id, onCreateView creates and binds the view model and
 * registers a receiver for the discussion icon and discussion info broadcasts, and
 * onActivityCreated starts the loader with the id. Either broadcast restarts the loader for the
 * same id, and onDestroyView unregisters the receiver before unbinding the view model.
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

import com.dallenor.app.ui.mvvm.viewlayer.ChatSessiongroupLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IChatDiscussGroupViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSessionGroupViewModel;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.fragment.BaseFragment;

public class ChatSessiongroupFragment extends BaseFragment {
	private String uid;
	private IChatDiscussGroupViewModel mViewModel;

	public ChatSessiongroupFragment() {
		super();
	}

	public static ChatSessiongroupFragment newInstance(String uid) {
		ChatSessiongroupFragment fragment = new ChatSessiongroupFragment();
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
		mViewModel = new ChatSessionGroupViewModel(this, new ChatSessiongroupLayer());
		mViewModel.bind();

		IntentFilter iFilter = new IntentFilter(BaseMessageProcessor.ACTION_GEN_DISCUSS_ICON_BROADCAST);
		iFilter.addAction(BaseMessageProcessor.ACTION_GEN_DISCUSS_INFO_BROADCAST);
		// The receiver is registered on the activity, so onDestroyView must unregister it to keep
		// it from outliving this view; each onCreateView registers it again.
		getActivity().registerReceiver(discussIconReceiver, iFilter);
		return getRootView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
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
			// Reuses the same uid, so a broadcast reloads the current user's data rather than
			// switching to another user.
			mViewModel.restartLoader(uid);
		}
	};
}
