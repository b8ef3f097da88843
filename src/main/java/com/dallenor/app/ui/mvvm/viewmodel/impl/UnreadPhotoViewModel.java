package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.activity.UnreadPhotoActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IUnreadPhotoViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

public class UnreadPhotoViewModel extends ViewModel<UnreadPhotoActivity> implements IUnreadPhotoViewModel{

    private final IPhotoWallLogic mPhotoWallLogic = DaggerApplication.getAppComponent().getPhotoWallLogic();

    private ObservableArrayList<UnreadPhotoMsgEntity> mList;

    private ObservableBoolean mDataObservable;

    private boolean mIsUserLoading;

    public UnreadPhotoViewModel(UnreadPhotoActivity unreadPhotoActivity,
                                ViewLayer channel) {
        super(unreadPhotoActivity, channel);
    }

    @Override
    protected void onAttach() {
        mList = new ObservableArrayList<>();
        mDataObservable = new ObservableBoolean();
        mIsUserLoading = false;
    }

    @Override
    protected void onDetach() {
        mList.clear();
        super.onDetach();
    }

    private void refreshUserData(){
        if (mIsUserLoading){
            return;
        }
        for (UnreadPhotoMsgEntity entity : mList) {
            if (entity.getUser() == null) {
                final String uid = entity.getUid();
                mIsUserLoading = true;
                mPhotoWallLogic.getUnreadMsgEntityUser(uid,
                        new ProxyLogicCallBack<UnreadPhotoMsgEntity.User>(getContainer().getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(UnreadPhotoMsgEntity.User user) {
                        for (UnreadPhotoMsgEntity e : mList) {
                            if (e.getUser() == null) {
                                if (e.getUid().equals(uid)) {
                                    e.setUser(user);
                                }
                            }
                        }
                        notifyDataSetChanged();
                        mIsUserLoading = false;
                        refreshUserData();
                    }

                    @Override
                    protected void onProxyError(Object ex) {
                        UnreadPhotoMsgEntity.User user = new UnreadPhotoMsgEntity.User();
                        user.setDisplayName(uid);
                        for (UnreadPhotoMsgEntity e : mList) {
                            if (e.getUser() == null) {
                                if (e.getUid().equals(uid)) {
                                    e.setUser(user);
                                }
                            }
                        }
                        mIsUserLoading = false;
                        refreshUserData();
                    }
                });
                break;
            }
        }
    }

    private void notifyDataSetChanged(){
        mDataObservable.set(!mDataObservable.get());
    }

    @Override
    public void loadMsg() {
        mPhotoWallLogic.getUnreadMsgList(new ProxyLogicCallBack<List<UnreadPhotoMsgEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<UnreadPhotoMsgEntity> list) {
                mList.addAll(list);
                refreshUserData();
                mPhotoWallLogic.deleteUnreadMsg(new ProxyLogicCallBack<>(getContainer().getLifecycleObservable()));
            }

            @Override
            protected void onProxyError(Object ex) {
                super.onProxyError(ex);
            }
        });
    }

    @Override
    public ObservableArrayList<UnreadPhotoMsgEntity> getList() {
        return mList;
    }

    @Override
    public ObservableBoolean getDataObservable() {
        return mDataObservable;
    }

    @Override
    public void onItemClick(UnreadPhotoMsgEntity entity) {
        StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", entity.getUid());
    }
}
