/*
 * Contract for the photo wall screen: getTabList returns PhotoTagEntity tabs, changeFilter takes a
 * position index, and onClickMe and onClickLocation handle taps.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import com.dallenor.core.entity.PhotoTagEntity;
import com.dallenor.core.mvvm.IBindViewModel;

import java.util.List;

public interface IPhotoWallViewModel extends IBindViewModel {
    /**
     * get tab list
     */
    List<PhotoTagEntity> getTabList();

    /**
     * click me
     */
    void onClickMe();

    /**
     * click location
     */
    void onClickLocation();


    /**
     * change filter
     */
    void changeFilter(int position);
}
