/*
 * Backs a paged comment list for one photo, identified by the container's pid. loadHomePage and
 * loadNext set mPage and call loadComment, which marks the footer Loading and requests that page.
 * On success it either appends the rows or marks the end, with page 1 replacing the list. After
 * each successful page the guide flag is set to whether the list is empty. postComment sends text
 * to the server, while postSuccess inserts a locally built comment at the top and broadcasts it on
 * RxBus.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.PhotoCommentActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IPhotoCommentViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.convert.ConvertLogicUtil;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class PhotoCommentViewModel extends ViewModel<PhotoCommentActivity> implements IPhotoCommentViewModel {

    /**
     * Both logic objects are taken from the app component when the instance is built rather than
     * injected.
     */
    private final IPhotoWallLogic mPhotoWallLogic = DaggerApplication.getAppComponent().getPhotoWallLogic();
    private final IAccountLogic mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();
    private ObservableArrayList<PhotoCommentEntity> mList;
    private AlwaysObservableBoolean mPhotoCommentGuide;
    /**
     * Footer state the view binds: Loading while a request runs, Idle when more pages may follow,
     * TheEnd after an empty page or any error.
     */
    private ObservableField<LoadingFooter.State> mState;
    /**
     * 1-based number of the last requested page.
     */
    private int mPage;

    public PhotoCommentViewModel(PhotoCommentActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    protected void onAttach() {
        mList = new ObservableArrayList<>();
        mState = new ObservableField<>(LoadingFooter.State.Loading);
        mPage = 1;
        mPhotoCommentGuide = new AlwaysObservableBoolean();
    }

    /**
     * page is captured as final so the callback checks the page it asked for, not mPage, which
     * loadNext may have moved on.
     */
    private void loadComment(final int page) {
        mState.set(LoadingFooter.State.Loading);
        mPhotoWallLogic.getCommentList(page, getContainer().getPid(), new ProxyLogicCallBack<List<PhotoCommentEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<PhotoCommentEntity> data) {
                // Clearing on the response rather than before the request keeps the old rows
                // visible until page 1 arrives.
                if (page == 1) {
                    mList.clear();
                }
                // An empty page counts as the end: if pages 1 and 2 return rows and page 3 returns
                // none, the footer shows TheEnd and the list keeps pages 1 and 2.
                if (data.isEmpty()) {
                    mState.set(LoadingFooter.State.TheEnd);
                } else {
                    mState.set(LoadingFooter.State.Idle);
                    mList.addAll(data);
                }
                listChanged();
            }

            @Override
            protected void onProxyError(Object error) {
                // An error stops paging in the footer and leaves the list and guide flag
                // unchanged.
                mState.set(LoadingFooter.State.TheEnd);
            }
        });
    }

    @Override
    public void loadHomePage() {
        mPage = 1;
        loadComment(mPage);
    }

    @Override
    public void postSuccess(String commentStr) {
        mAccountLogic.getCurrentUser();
        // The new comment carries the current user's uid, this photo's pid, the text, the current
        // time and a comment-user form of the current user.
        PhotoCommentEntity entity = new PhotoCommentEntity(mAccountLogic.getCurrentUser().getUserInfo().getUid(), getContainer().getPid());
        entity.setContent(commentStr);
        entity.setTime(System.currentTimeMillis());
        entity.setUser(ConvertLogicUtil.friendEntityToCommentUser(mAccountLogic.getCurrentUser()));
        // Inserted at index 0 so the new comment shows first without a reload.
        mList.add(0, entity);
        // Subscribers on RxBus receive this comment under the type "POST_PHOTO_COMMENT".
        BusData busData = new BusData();
        busData.setType("POST_PHOTO_COMMENT");
        busData.setData(entity);
        RxBus.post(busData);
    }

    @Override
    public void loadNext() {
        // Each call requests the page after the last requested one.
        mPage++;
        loadComment(mPage);
    }

    @Override
    public void onItemClick(PhotoCommentEntity entity) {
        StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", entity.getUid());
    }

    @Override
    public void postComment(String commentStr) {
        // Sends the container's getPicUid and getPid values with the text; success only shows a
        // toast and does not touch the list, which postSuccess updates.
        mPhotoWallLogic.postComment(getContainer().getPicUid(), getContainer().getPid(), commentStr, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void data) {
                ToastUtils.showShort(R.string.comment_post_success);
            }

            @Override
            protected void onProxyError(Object error) {
                ToastUtils.showLong(R.string.post_failed);
            }
        });
    }

    @Override
    public ObservableField<LoadingFooter.State> getState() {
        return mState;
    }

    @Override
    public ObservableArrayList<PhotoCommentEntity> getList() {
        return mList;
    }

    private void listChanged() {
        // The guide flag is true exactly when no comments are loaded after a successful page.
        mPhotoCommentGuide.set(mList.isEmpty());
    }

    @Override
    public void addPhotoCommentGuideCallBack(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mPhotoCommentGuide, callback);
    }
}
