/*
 * Backs the text-only complaint screen for a user named by the "userId" and "phone" intent extras.
 * complaint raises the progress flag and sends the text on a background thread through
 * startUploadComplaint, then on the UI thread shows either the tip dialog or a retry toast.
 * complaintOther forwards the same extras to the screen that accepts pictures. onAttach must run
 * first, since it reads the extras and creates the dialog and the progress flag.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.app.ui.activity.ComplaintActivity;
import com.dallenor.app.ui.activity.ComplaintOtherActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IComplaintViewModel;
import com.dallenor.core.access.net.IContactNet;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.lanvinor.tihochat.entity.ResponseMsg;
import com.lanvinor.tihochat.ui.diaglog.ComplaintTipDialog;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class ComplaintViewModel extends ViewModel<ComplaintActivity> implements IComplaintViewModel {

    @Inject
    IContactNet mContactNet ;
    private AlwaysObservableBoolean mProgressDialogStatus;
    private final BaseAppCompatActivity mActivity;
    private String mUid;
    private String mPhone;
    private ComplaintTipDialog complaintTipDialog;

    public ComplaintViewModel(ComplaintActivity host, ViewLayer viewLayer) {
        super(host, viewLayer);
        mActivity = host;
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onAttach() {
        mUid = mActivity.getIntent().getStringExtra("userId");
        // Missing or empty extras throw at attach time, so every later method can rely on both
        // values being non-empty.
        if (TextUtils.isEmpty(mUid)) throw new NullPointerException("ComplaintViewModel uid = null");
        mPhone = mActivity.getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(mPhone)) throw new NullPointerException("ComplaintViewModel mPhone = null");
        complaintTipDialog=new ComplaintTipDialog(mActivity);
        initData();
    }

    private void initData() {
        mProgressDialogStatus=new AlwaysObservableBoolean();
    }

    @Override
    public void complaint(String text) {

        mProgressDialogStatus.set(true);
        // The callback lowers the progress flag on every outcome, success or error.
        startUploadComplaint(text, new ProxyLogicCallBack<ResponseMsg>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(ResponseMsg result) {
                super.onProxySuccess(result);
                mProgressDialogStatus.set(false);
                // Only code 200 counts as accepted; any other code gets the same toast as a
                // network failure.
                if(result.code==200){
                    if(complaintTipDialog!=null)
                    complaintTipDialog.show();
                }else{
                    ToastUtils.showShort(R.string.try_again);
                }
            }
            @Override
            protected void onProxyError(Object error) {
                ToastUtils.showShort(R.string.try_again);
                mProgressDialogStatus.set(false);
            }
        });
    }

    public void startUploadComplaint(final String msg, final LogicCallBack<ResponseMsg> callBack){
        Task.call(new Callable<ResponseMsg>() {
            @Override
            public ResponseMsg call() throws Exception {
                // There are no attachments here, so the file list argument is null, unlike on the
                // picture screen.
                return mContactNet.uploadComplaint(mUid,mPhone,msg,null);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<ResponseMsg, Void>() {
            @Override
            public Void then(Task<ResponseMsg> task) throws Exception {
                // A faulted task and a null response both end in onError(null).
                if(!task.isFaulted()&&task.getResult()!=null){
                    callBack.onSuccess(task.getResult());
                } else{
                    callBack.onError(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void complaintOther() {

        Intent intent =new Intent(mActivity, ComplaintOtherActivity.class);
        intent.putExtra("userId",mUid);
        // Passing the same keys lets ComplaintOtherViewModel's onAttach checks succeed.
        intent.putExtra("phone",String.valueOf(mPhone));
        mActivity.startActivity(intent);
    }

    @Override
    public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mProgressDialogStatus, callback);
    }
}
