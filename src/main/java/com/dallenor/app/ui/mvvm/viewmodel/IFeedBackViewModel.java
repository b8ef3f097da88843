package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Feedback form. Email and content are set separately before postFeedBack, and edit status is
 * reported through the callback.
 */
public interface IFeedBackViewModel extends IBindViewModel {
    /**
     * set email
     */
    void setEmail(String email);

    /**
     * set content
     */
    void setContent(String content);

    /**
     * post feed back
     */
    void postFeedBack();

    /**
     * on edit status
     */
    void addEditStatusCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);
}
