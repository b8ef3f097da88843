/*
 * Contract for a free-form complaint screen: submit takes a reason and a list of strings,
 * uploadComplaintIcon reports a list of strings through a LogicCallBack, and progress dialog state
 * is watched through a registered property callback.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.mvvm.IBindViewModel;

import java.util.ArrayList;

public interface IComplaintOtherViewModel extends IBindViewModel {
    /**
     * onActivityResult
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * submit
     */
    void submit(String reason, ArrayList<String> lists);


    /**
     * upload icons to server
     */
    void uploadComplaintIcon(ArrayList<String> iconList, LogicCallBack<ArrayList<String>> logicCallBack);


    /**
     * add progressDialogStatusChangedCallback
     */
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

}
