/*
 * Hosts the main session screen and runs a phone-state permission request followed by a storage
 * one. onCreate injects the account logic, which onCreateView needs to get the current user's uid
 * before it binds the view model and connects the chat service. While the view exists, a content
 * observer on the conversation provider and a recommend-friend broadcast receiver pass changes on
 * to the view model, and onDestroyView removes both. The first onResume starts the permission
 * chain: the phone request comes first, and either a grant or a denial leads to the storage
 * request through the EasyPermissions callbacks.
 */
package com.dallenor.app.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dallenor.app.ui.mvvm.viewlayer.ChatSessionViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSessionViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSessionViewModel;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.logic.IAccountLogic;
import com.lanvinor.tihochat.utils.ExplainRequestReasonDialog;

import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.provider.ITContentProvider;

import pub.devrel.easypermissions.EasyPermissions;

public class  ChatSessionFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{
    /**
     * Set by the members injector in onCreate and null until then.
     */
    @Inject
    IAccountLogic mAccountLogic;
    private IChatSessionViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, which reads mAccountLogic.
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ChatSessionViewModel(this, new ChatSessionViewLayer());
        mViewModel.setUid(mAccountLogic.getCurrentUser().getUserInfo().getUid());
        mViewModel.bind();
        mViewModel.connectChatService();
        // The dialog is created here, so initPermissions and initStore depend on onCreateView
        // having run before onResume.
        explainRequestDialog = new ExplainRequestReasonDialog();
        // Passing true also reports changes to URIs below the conversation URI.
        getContext().getContentResolver().registerContentObserver(ITContentProvider.Conversation.CONTENT_URI, true, mObserver);

        //add for recommend friend
        IntentFilter recommendFriendFilter = new IntentFilter(BaseMessageProcessor.ACTION_RECOMMEND_FRIEND_BROADCAST);
        getActivity().registerReceiver(mBroadcastReceiver, recommendFriendFilter);
        // Called once directly so recommend-friend state is handled when the view is created, not
        // only when a broadcast arrives.
        mViewModel.handleRecommendFriend();
        return getRootView();
    }

    /**
     * Any change under the conversation URI refreshes the notify tip.
     */
    private final ContentObserver mObserver = new ContentObserver(getHandler()) {

        @Override
        public void onChange(boolean selfChange) {
            mViewModel.refreshNotifyTip();
        }

    };

    @Override
    public void onDestroyView() {
        mViewModel.unbind();
        getContext().getContentResolver().unregisterContentObserver(mObserver);

        //for recommend friend
        getActivity().unregisterReceiver(mBroadcastReceiver);

        super.onDestroyView();
    }

    //for recommend friend
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mViewModel.handleRecommendFriend();
        }
    };

    /**
     * Permissions are requested only on the first onResume of this fragment instance, not on every
     * return to the screen.
     */
    private boolean mPermissionsRequested;

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.refreshNotifyTip();
        if (!mPermissionsRequested) {
            mPermissionsRequested = true;
            initPermissions();
        }
    }

    /**
     * Single-element arrays: hasPermissions checks index 0, and the whole array is what gets
     * requested.
     */
    private static final String[] PERMISSION_PHONE = new String[]{Manifest.permission.READ_PHONE_STATE};
    private static final String[] PERMISSION_STORE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ExplainRequestReasonDialog explainRequestDialog;


    /**
     * 初始化开启Phone权限
     */
    public void initPermissions() {

        // Shows the explanation dialog unless it is already visible, then requests the permission
        // with code 1000, which the grant and deny callbacks use to recognise this request.
        if (!EasyPermissions.hasPermissions(requireActivity(), PERMISSION_PHONE[0])) {
            if (!explainRequestDialog.isVisible()) {
                explainRequestDialog.setExplain(getResources().getString(R.string.permission_phone_state_title), getResources().getString(R.string.permission_phone_state));
                explainRequestDialog.show(getParentFragmentManager(),"1");

            }
            EasyPermissions.requestPermissions(this, getString(R.string.app_Phone_Permission), 1000, PERMISSION_PHONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, (EasyPermissions.PermissionCallbacks) this);

    }

    /**
     * 初始化开启storage权限
     */
    public void initStore() {
        // Same flow as initPermissions, using request code 1001 for storage write access.
        if (!EasyPermissions.hasPermissions(requireActivity(), PERMISSION_STORE[0])) {
            if (!explainRequestDialog.isVisible()) {
                explainRequestDialog.setExplain(getResources().getString(R.string.permission_read_external_storage_title),getResources().getString(R.string.permission_read_external_storage));
                explainRequestDialog.show(getParentFragmentManager(),"1");
            }
            EasyPermissions.requestPermissions(this, getString(R.string.app_Storage_Permission), 1001, PERMISSION_STORE);
        }
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_contact_list, menu);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Example: denying phone state gives code 1000 with READ_PHONE_STATE in perms, which moves
        // on to the storage request.
        switch (requestCode) {
            case 1000:
                // phone permission denied: continue with the storage request
                for (String str : perms) {
                    if (Manifest.permission.READ_PHONE_STATE.equals(str)) {


                        initStore();

                    }

                }
                break;
            case 1001:
                for (String str : perms) {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(str)) {

                    }
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 1000:
                // A phone grant also moves on to storage, so storage is asked for after either
                // answer to the phone request.
                initStore();
                break;
            default:
                break;
        }


    }

}
