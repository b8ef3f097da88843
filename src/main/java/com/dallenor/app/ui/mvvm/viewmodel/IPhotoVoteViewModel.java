package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.PhotoVoteEntity;
import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Paged photo votes: loadHomePage for the first page and loadNext for later ones, with getState
 * carrying the LoadingFooter state. Guide display is driven by a property callback.
 */
public interface IPhotoVoteViewModel extends IBindViewModel {
    /**
     * get list
     */
    ObservableArrayList<PhotoVoteEntity> getList();

    /**
     * get status
     */
    ObservableField<LoadingFooter.State> getState();

    /**
     * load next page
     */
    void loadNext();

    /**
     * load home page
     */
    void loadHomePage();

    /**
     * on click item
     */
    void onItemClick(PhotoVoteEntity entity);

    /**
     * add photo vote guide call back
     */
    void addPhotoVoteGuideCallBack(Observable.OnPropertyChangedCallback onPropertyChangedCallback);
}
