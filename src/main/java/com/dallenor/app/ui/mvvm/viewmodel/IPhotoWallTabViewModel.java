package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.entity.PhotoWallDetailEntity;
import com.dallenor.core.mvvm.IBindViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

/**
 * One tab of the photo wall. getDataObservable is an ObservableBoolean whose changes a view can
 * observe, and getRefreshState is an Always observable boolean. loadPhotoFromLocal fills memory
 * from the local cache, while loadHomePage and loadNext page through the list.
 */
public interface IPhotoWallTabViewModel extends IBindViewModel {
    /**
     * get state
     */
    ObservableField<LoadingFooter.State> getState();

    /**
     * get list
     */
    ObservableArrayList<PhotoWallDetailEntity> getList();

    /**
     * refresh state
     */
    AlwaysObservableBoolean getRefreshState();

    /**
     * get data observable
     */
    ObservableBoolean getDataObservable();

    /**
     * click location
     */
    void onClickLocation();

    /**
     * click op
     */
    void onClickOperation(PhotoWallDetailEntity entity);

    /**
     * load home page
     */
    void loadHomePage();

    /**
     * refresh local cache to memory
     */
    void loadPhotoFromLocal();

    /**
     * load next page
     */
    void loadNext();


    /**
     * report photo
     */
    void reportPhoto(PhotoWallDetailEntity photoWallDetailEntity);

    /**
     * delete photo
     */
    void deletePhoto(PhotoWallDetailEntity photoWallDetailEntity);

    /**
     * on click pic
     */
    void onClickPic(PhotoWallDetailEntity entity);

    /**
     * on click like
     */
    void onClickLike(PhotoWallDetailEntity entity);

    /**
     * on click post like
     */
    void onClickPostLike(PhotoWallDetailEntity entity);

    /**
     * on click post comment
     */
    void onClickPostComment(PhotoWallDetailEntity entity);

    /**
     * on click avatar
     */
    void onClickAvatar(PhotoWallDetailEntity entity);

    /**
     * on click show more
     */
    void onClickShowMore(PhotoWallDetailEntity entity);

    /**
     * Handles a tap on a single comment shown within a photo entry.
     */
    void onChildClick(PhotoCommentEntity photoCommentEntity);
}
