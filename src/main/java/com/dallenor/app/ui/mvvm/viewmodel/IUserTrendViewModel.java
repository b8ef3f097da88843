/*
 * Declares the view model for a user's feed of photo trends: loadPageFromLocal and
 * loadHomePageFromNet fill the observable list, and loadNext pages on alongside the footer state.
 * Cover, avatar, name and unread count are exposed as AlwaysObservableString and
 * AlwaysObservableInt values. Actions such as like, comment, delete, report and re-upload each
 * receive the affected UserTrendEntity.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.entity.UserTrendEntity;
import com.dallenor.core.mvvm.IBindViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableInt;
import com.dallenor.core.mvvm.observable.AlwaysObservableString;

public interface IUserTrendViewModel extends IBindViewModel {
    void addUserTrendGuideCallBack(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void onClickPostLike(UserTrendEntity photo);

    void onClickPostComment(UserTrendEntity photo);

    void onClickOperation(UserTrendEntity photo);

    void onClickUnread();

    void onClickPhotoMenu();

    void onClickCover();

    void onClickShowMore(UserTrendEntity photo);

    /**
     * Takes a PhotoCommentEntity rather than a trend, so a tap on a comment is reported apart from
     * the per-item actions above.
     */
    void onChildClick(PhotoCommentEntity comment);

    void deletePhoto(UserTrendEntity photo);

    void reportPhoto(UserTrendEntity photo);

    void loadCover();

    ObservableField<LoadingFooter.State> getState();

    boolean isAccount();

    AlwaysObservableString getCover();

    void setCover(String cover);

    /**
     * The load methods take no user argument, so setUid is the only member here that names a user.
     */
    String getUid();

    void setUid(String uid);

    void loadUserInfo();

    void loadPageFromLocal();

    void loadHomePageFromNet();

    ObservableBoolean getDataObservable();

    ObservableArrayList<UserTrendEntity> getList();

    void loadNext();

    AlwaysObservableString getAvatar();

    AlwaysObservableString getDisplayName();

    AlwaysObservableInt getUnreadCount();

    void loadUnReadMsg();

    void onClickReUpload(UserTrendEntity trend);

    void startEditImageActivity(String path);

    void onClickPic(UserTrendEntity trend);

    void onClickLike(UserTrendEntity trend);

    void reloadUserTrendsFromLocal();

    void startUploadPhotoActivity(String file);
}
