/*
 * Backs the live room detail screen. onAttach builds the observable room, member preview, progress
 * and follow flags, and reads the room id from the "gid" extra. init shows the progress dialog and
 * loads the room detail; its success sets the room and follow flag and then loads the first member
 * page, which hides the dialog. Follow and quit requests change the follow flag only on success.
 * switchLiveRoomStatus uses that flag to open the group chat or send a follow request. The
 * remaining methods open the chat, the full member list or a contact's details.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.LiveCommunityDetailActivity;
import com.dallenor.app.ui.activity.LiveCommunityMembersActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ILiveCommunityDetailViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.ILiveCommunityLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class LiveCommunityDetailViewModel extends ViewModel<LiveCommunityDetailActivity> implements ILiveCommunityDetailViewModel
{
    /**
     * Caps how many members the detail screen shows from the first page.
     */
    private static final int COUNT = 15;
    private AlwaysObservableField<LiveRoomEntity> mGroup;
    private ObservableArrayList<FriendEntity> mList;
    private AlwaysObservableBoolean mProgressDialogStatus;
    private AlwaysObservableBoolean mFollowStatus;
    private ILiveCommunityLogic mLiveCommunityLogic;
    private String mLiveRoomId;

    public LiveCommunityDetailViewModel(LiveCommunityDetailActivity activity, ViewLayer viewLayer)
    {
        super(activity, viewLayer);
    }

    @Override
    protected void onAttach()
    {
        mGroup = new AlwaysObservableField<>();
        mProgressDialogStatus = new AlwaysObservableBoolean();
        mFollowStatus = new AlwaysObservableBoolean();
        mList = new ObservableArrayList<FriendEntity>();
        // Every other method reads these fields, so they can be used only after onAttach has run.
        mLiveCommunityLogic = DaggerApplication.getAppComponent().getLiveCommunityLogic();
        // The same room id is sent to the detail and member requests and passed on to the chat and
        // members screens as "gid".
        mLiveRoomId = getContainer().getIntent().getStringExtra("gid");
    }

    @Override
    public ObservableArrayList<FriendEntity> memberList()
    {
        return mList;
    }

    @Override
    public void addGroupChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        addObservableBinding(mGroup, callback);
    }

    @Override
    public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        addObservableBinding(mProgressDialogStatus, callback);
    }


    @Override
    public void addFollowStatusChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        addObservableBinding(mFollowStatus, callback);
    }

    @Override
    public void addMemberListChangedCallback(ObservableList.OnListChangedCallback callback)
    {
        addObservableListBinding(mList, callback);
    }

    @Override
    public void init()
    {
        // The dialog spans both chained requests and is cleared only when members load or either
        // request fails.
        mProgressDialogStatus.set(true);
        loadLiveCommunityDetail();
    }

    @Override
    public void loadLiveCommunityDetail()
    {
        mLiveCommunityLogic.loadLiveCommunityDetail(mLiveRoomId, new ProxyLogicCallBack<LiveRoomEntity>(
                getContainer().getLifecycleObservable())
        {
            @Override
            protected void onProxySuccess(LiveRoomEntity entity)
            {
                mGroup.set(entity);
                // Only a status of 1 counts as followed; any other value shows the room as not
                // followed.
                mFollowStatus.set(entity.getStatus() == 1);
                // Members are requested only after the detail succeeds, which keeps the progress
                // dialog up through both calls.
                loadMembers();
            }

            @Override
            protected void onProxyError(Object o)
            {
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    @Override
    public void loadMembers()
    {
        // Always page 1, since this screen shows only a preview.
        mLiveCommunityLogic.loadMembers(mLiveRoomId, 1, new ProxyLogicCallBack<List<FriendEntity>>(
                getContainer().getLifecycleObservable())
        {
            @Override
            protected void onProxySuccess(List<FriendEntity> members)
            {
                // Trims to COUNT, so 40 members add the first 15, while 15 or fewer are added as
                // they are. The items are appended to mList without clearing it.
                if (COUNT < members.size())
                {
                    mList.addAll(members.subList(0, COUNT));
                }
                else
                {
                    mList.addAll(members);
                }

                mProgressDialogStatus.set(false);
            }

            @Override
            protected void onProxyError(Object o)
            {
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    @Override
    public void followLiveRoom()
    {
        // No progress dialog here; the flag changes only after the server accepts, so the bound
        // view tracks the confirmed state.
        mLiveCommunityLogic.followLiveRoom(mLiveRoomId, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable())
        {
            @Override
            protected void onProxySuccess(Void v)
            {
                mFollowStatus.set(true);
            }

            @Override
            protected void onProxyError(Object o)
            {
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    @Override
    public void quitLiveRoom()
    {
        mLiveCommunityLogic.quitLiveRoom(mLiveRoomId, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable())
        {
            @Override
            protected void onProxySuccess(Void v)
            {
                mFollowStatus.set(false);
            }

            @Override
            protected void onProxyError(Object o)
            {
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    @Override
    public void startChatActivity()
    {
        final Intent intent = new Intent(getContainer(), ChatActivity.class);
        // The chat type is sent as the enum ordinal, so the receiver must read it back with the
        // same ITMessage.ChatType order.
        intent.putExtra("chat_type", ITMessage.ChatType.GROUP_CHAT.ordinal());
        intent.putExtra("gid", mLiveRoomId);
        getContainer().startActivity(intent);
    }

    @Override
    public void switchLiveRoomStatus()
    {
        // Followed opens the chat; otherwise a follow request is sent, and its success only sets
        // the flag without opening the chat.
        if (true == mFollowStatus.get())
        {
            startChatActivity();
        }
        else
        {
            followLiveRoom();
        }
    }

    @Override public void startAllMembersActivity()
    {
        final Intent intent = new Intent(getContainer(), LiveCommunityMembersActivity.class);
        intent.putExtra("gid", mLiveRoomId);
        getContainer().startActivity(intent);
    }

    @Override
    public void startContactDetailsActivity(String uid)
    {
        // TextUtils.isEmpty also covers null, so a missing uid is ignored rather than opening
        // details.
        if (TextUtils.isEmpty(uid))
        {
            return;
        }

        StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", uid);
    }
}
