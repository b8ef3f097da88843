/*
 * Backs the discussion-group detail screen. It reads the group id from the launching Intent, loads
 * the group through the injected IDiscussGroupLogic, and exposes the name, nickname, notify flag,
 * a capped member preview and a quit-visibility flag as observables for data binding. Each time
 * getDiscussionDetail fills these fields, it calls DetailAndShowQuit, which checks the group
 * against the bound-group list to decide whether quitting is offered. Other actions open the
 * member, rename, nickname and invite screens with the group id, or ask the logic layer to quit,
 * clear messages or change notification. onAttach must run first, since it injects the logic and
 * creates every field.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.DiscussionGroupDetailActivity;
import com.dallenor.app.ui.activity.DiscussionGroupMemberActivity;
import com.dallenor.app.ui.activity.MultiDiscussionGroupSettingActivity;
import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IDiscussionGroupDetailViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class DiscussionGroupDetailViewModel extends ViewModel<DiscussionGroupDetailActivity> implements
        IDiscussionGroupDetailViewModel {
    /**
     * Maximum number of members put in the preview list. A group of 20 shows its first 14; a group
     * of 9 shows all 9.
     */
    private static final int COUNT = 14;
    private String mDiscussionGroupId;
    /**
     * Holds only the preview subset of members, not the full roster. It is also the source of the
     * uids sent to the invite screen.
     */
    private ObservableArrayList<DiscussGroupEntity.DiscussMember> mList;
    private ObservableBoolean notifyStatus;
    /**
     * True when the quit action should be offered; only DetailAndShowQuit sets it.
     */
    private ObservableBoolean showquit;
    private ObservableField<String> groupName;
    private ObservableField<String> groupNickName;
    private ObservableBoolean mProgressDialogStatus;
    /**
     * Filled by Dagger field injection in initLogic, so it is null before onAttach.
     */
    @Inject
    IDiscussGroupLogic mDiscussGroupLogic;

    public DiscussionGroupDetailViewModel(DiscussionGroupDetailActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    protected void onAttach() {
        // Every action method uses both the injected logic and the fields created in initData, so
        // none of them may run before onAttach.
        initLogic();
        initData();
    }

    private void initLogic() {
        DaggerApplication.getAppComponent().inject(this);
    }

    private void initData() {
        Intent intent = getContainer().getIntent();
        // Null if the launching Intent lacks this extra; the value is then forwarded unchanged to
        // every screen and logic call.
        mDiscussionGroupId = intent.getStringExtra("discussion_group_id");
        mList = new ObservableArrayList<>();
        notifyStatus = new ObservableBoolean();
        groupName = new ObservableField<>();
        groupNickName=new ObservableField<>();
        mProgressDialogStatus = new ObservableBoolean();
        showquit=new ObservableBoolean();
    }

    @Override
    public ObservableArrayList<DiscussGroupEntity.DiscussMember> list() {
        return mList;
    }

    @Override
    public ObservableBoolean notifyStatus() {
        return notifyStatus;
    }

    @Override
    public ObservableBoolean showquit() {
        return showquit;
    }

    @Override
    public ObservableField<String> groupName() {
        return groupName;
    }

    @Override
    public ObservableField<String> groupNickName() {
        return groupNickName;
    }

    @Override
    public ObservableBoolean progressDialogStatus() {
        return mProgressDialogStatus;
    }

    @Override
    public void startMoreMembersActivity() {
        Intent intent = new Intent(getContainer(), DiscussionGroupMemberActivity.class);
        intent.putExtra("discussion_group_id", mDiscussionGroupId);
        getContainer().startActivity(intent);
    }

    @Override
    public void startSetDiscussionGroupNameActivity() {
        Intent intent = new Intent(getContainer(), MultiDiscussionGroupSettingActivity.class);
        // The two setting screens start the same activity. They differ only in this extra key and
        // in the request code: 53 here, 54 for the nickname.
        intent.putExtra("modify_discussion_group_name", "modify_discussion_group_name");
        intent.putExtra("discussion_group_id", mDiscussionGroupId);
        getContainer().startActivityForResult(intent, 53);
    }

    @Override
    public void startSetDiscussionGroupNickNameActivity() {
        Intent intent = new Intent(getContainer(), MultiDiscussionGroupSettingActivity.class);
        intent.putExtra("set_discussion_group_nickname", "set_discussion_group_nickname");
        intent.putExtra("discussion_group_id", mDiscussionGroupId);
        getContainer().startActivityForResult(intent, 54);
    }

    @Override
    public void startSelectDiscussionGroupMemberActivity() {
        // Uids come from the preview list only. If the group has more than COUNT members, the
        // invite screen receives at most 14 uids.
        ArrayList<String> list = new ArrayList<>();
        for (DiscussGroupEntity.DiscussMember member : mList) {
            list.add(member.getUid());
        }
        Intent intent = new Intent(getContainer(), SelectDiscussionGroupMemberActivity.class);
        intent.putExtra("select_more_member_action", "invite_discussion_member");
        intent.putStringArrayListExtra("discussion_group_member_list", list);
        intent.putExtra("discussion_group_id", mDiscussionGroupId);
        // The invite result comes back to the container under request code 52.
        getContainer().startActivityForResult(intent, 52);
    }

    @Override
    public void quitDiscussionGroup() {
        // The spinner stays up until a callback runs. On success the screen closes; on failure a
        // toast is shown and the screen stays open.
        mProgressDialogStatus.set(true);
        mDiscussGroupLogic.quitDiscussGroup(mDiscussionGroupId, new ProxyLogicCallBack<Void>(
                getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void data) {
                mProgressDialogStatus.set(false);
                getContainer().finish();
            }

            @Override
            protected void onProxyError(Object error) {
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.quit_discussion_group_failed);
            }
        });
    }

    @Override
    public void clearDiscussionMessages() {
        // The spinner is cleared on either outcome; only a failure shows a toast.
        mProgressDialogStatus.set(true);
        mDiscussGroupLogic.clearDiscussGroupMessage(mDiscussionGroupId,
                new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(Void data) {
                        mProgressDialogStatus.set(false);
                    }

                    @Override
                    protected void onProxyError(Object error) {
                        mProgressDialogStatus.set(false);
                        ToastUtils.showShort(R.string.clear_message_failue);
                    }
                });
    }

    @Override
    public void modifyDiscussionGroupNotifyStatus(boolean status) {
        // The bound flag changes at once, before the request is sent. The plain ProxyLogicCallBack
        // passed here overrides no handlers in this class.
        notifyStatus.set(status);
        mDiscussGroupLogic.modifyNotifyStatus(mDiscussionGroupId, status, new ProxyLogicCallBack<>(
                getContainer().getLifecycleObservable()));
    }

    /**
     * Decides showquit by fetching the bound-group list. Quit is hidden (false) when any entry's
     * numeric id equals this group's id parsed as a long, and shown otherwise or on error.
     * Example: group id "42" with bound ids [7, 42] gives false. The entity id must be a decimal
     * long string for Long.parseLong.
     */
    public void DetailAndShowQuit(final DiscussGroupEntity discussGroupEntity) {

        mDiscussGroupLogic.getBindList(new SimpleLogicCallBack<List<DiscussGroupProtos.DiscussGroup>>() {
            /**
             * 成功时回调
             */
            @Override
            public void onSuccess(List<DiscussGroupProtos.DiscussGroup> result) {
                super.onSuccess(result);
                // Clears the progress flag that getDiscussionDetail raised, so the spinner covers
                // both requests on the success path.
                mProgressDialogStatus.set(false);
                for (DiscussGroupProtos.DiscussGroup discussGroup :result){
                    if (discussGroup.getId()==(Long.parseLong(discussGroupEntity.getId()))){
                        showquit.set(false);
                        // Returning on the first match skips the fallback set(true) below.
                        return;

                    }
                }
                showquit.set(true);

            }

            /**
             * 错误时回调
             */
            @Override
            public void onError(Object error) {
                super.onError(error);
                mProgressDialogStatus.set(false);
                showquit.set(true);

            }
        });

    }
    @Override
    public void getDiscussionDetail() {
        // onProxyDBSuccess and onProxySuccess run the same fill. mList is cleared first, so a
        // second delivery replaces the first instead of appending, and each delivery starts its
        // own DetailAndShowQuit request.
        mProgressDialogStatus.set(true);
        mDiscussGroupLogic.loadDiscussGroupDetail(mDiscussionGroupId, new ProxyLogicCallBack<DiscussGroupEntity>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxyDBSuccess(DiscussGroupEntity result) {
                    notifyStatus.set(result.getNotify());
                    groupName.set(result.getName());
                     groupNickName.set(result.getUserNick());
                    mList.clear();
                    // Caps the preview at COUNT: subList(0, 14) holds indices 0 to 13.
                    if (result.getMembers().size() > COUNT) {
                        mList.addAll(result.getMembers().subList(0, COUNT));
                    } else {
                        mList.addAll(result.getMembers());
                    }
                    DetailAndShowQuit(result);

            }

            @Override
            protected void onProxySuccess(DiscussGroupEntity result) {
                    notifyStatus.set(result.getNotify());
                    groupName.set(result.getName());
                    groupNickName.set(result.getUserNick());
                    mList.clear();
                    if (result.getMembers().size() > COUNT) {
                        mList.addAll(result.getMembers().subList(0, COUNT));
                    } else {
                        mList.addAll(result.getMembers());
                    }
                    DetailAndShowQuit(result);
            }

            @Override
            protected void onProxyError(Object error) {
                    // Only the error path clears the spinner here; on the success paths
                    // DetailAndShowQuit clears it.
                    mProgressDialogStatus.set(false);
                    ToastUtils.showShort(R.string.get_discussion_group_detail_failed);
            }

        });
    }
}
