package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Paged photo comments: loadHomePage for the first page, loadNext for later ones. postComment and
 * postSuccess are separate calls, and postSuccess is given a cacheId.
 */
public interface IPhotoCommentViewModel extends IBindViewModel {
    /**
     * get list
     */
    ObservableArrayList<PhotoCommentEntity> getList();

    /**
     * get status
     */
    ObservableField<LoadingFooter.State> getState();

    /**
     * post photo comment
     */
    void postComment(String comment);

    /**
     * post success
     */
    void postSuccess(String cacheId);

    /**
     * load home page
     */
    void loadHomePage();

    /**
     * on click item
     */
    void onItemClick(PhotoCommentEntity entity);

    /**
     * load next page
     */
    void loadNext();

    /**
     * add photo comment guide call back
     */
    void addPhotoCommentGuideCallBack(Observable.OnPropertyChangedCallback onPropertyChangedCallback);
}
