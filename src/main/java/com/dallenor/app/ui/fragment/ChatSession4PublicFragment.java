/*
 * Hosts a session screen driven by a view model and view layer for one user id, with no broadcast
 * listening. The id comes from the "userId" argument set by newInstance and read in onCreate.
 * onCreateView creates and binds the view model, onActivityCreated starts its loader with the id,
 * and onDestroyView unbinds it.
 */
package com.dallenor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallenor.app.ui.mvvm.viewlayer.ChatSession4PublicViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSession4PublicViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSession4PublicViewModel;
import com.dallenor.core.component.fragment.BaseFragment;

public class ChatSession4PublicFragment extends BaseFragment {
	private String uid;
	private IChatSession4PublicViewModel mViewModel;

	public ChatSession4PublicFragment() {
		super();
	}

	public static ChatSession4PublicFragment newInstance(String uid) {
		ChatSession4PublicFragment fragment = new ChatSession4PublicFragment();
		Bundle args = new Bundle();
		args.putString("userId", uid);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// uid stays null when the fragment was created without arguments, and that null is
			// what reaches initLoader.
			uid = getArguments().getString("userId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mViewModel = new ChatSession4PublicViewModel(this, new ChatSession4PublicViewLayer());
		mViewModel.bind();
		return getRootView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mViewModel.initLoader(uid);
	}

	@Override
	public void onDestroyView() {
		mViewModel.unbind();
		super.onDestroyView();
	}
}
