/*
 * Backs the screen for filing a complaint with attached pictures against a user named by the
 * "userId" and "phone" intent extras. submit chains two background steps: uploadComplaintIcon
 * compresses and uploads each picked image, and only when every file has uploaded does
 * startUploadComplaint send the text with the returned upload results. Both steps deliver their
 * outcome on the UI thread, where the progress flag is cleared and either the tip dialog or a
 * retry toast appears. onAttach must run before submit, since it reads the extras and creates the
 * dialog and the progress flag.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.databinding.Observable;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.app.ui.activity.ComplaintOtherActivity;
import com.dallenor.app.ui.mvvm.viewlayer.ComplaintOtherViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IComplaintOtherViewModel;
import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.access.net.IContactNet;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.lanvinor.tihochat.entity.ResponseMsg;
import com.lanvinor.tihochat.ui.diaglog.ComplaintTipDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.UploadProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.photo.CompressPicture;

public class ComplaintOtherViewModel extends ViewModel<ComplaintOtherActivity> implements IComplaintOtherViewModel {

    @Inject
    IAccountNet accountNet;
    @Inject
    IContactNet mContactNet ;
    /**
     * Drives the progress dialog; submit sets it true, and the nested success and error callbacks
     * are where it is set false again.
     */
    private AlwaysObservableBoolean mProgressDialogStatus;
    private final BaseAppCompatActivity mActivity;
    private String mUid;
    private String mPhone;
    private ComplaintTipDialog complaintTipDialog;
    private ComplaintOtherViewLayer mViewLayer;

    public ComplaintOtherViewModel(ComplaintOtherActivity host, ComplaintOtherViewLayer complaintViewLayer) {
        super(host, complaintViewLayer);
        mActivity = host;
        mViewLayer=complaintViewLayer;
        // Injected in the constructor, so both network fields are ready before onAttach.
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onAttach() {
        mUid = mActivity.getIntent().getStringExtra("userId");
        // A missing or empty extra fails at once rather than sending a complaint with no target.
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
    public void submit(final String text,ArrayList<String> fileName) {

        // Raised before any work starts; only the nested callbacks lower it.
        mProgressDialogStatus.set(true);
        uploadComplaintIcon(fileName, new ProxyLogicCallBack<ArrayList<String>>(getContainer().getLifecycleObservable()){

            @Override
            protected void onProxySuccess(ArrayList<String> result) {

                // Reached only after every image uploaded; result holds the upload responses'
                // messages in file order.
                startUploadComplaint(text,result, new ProxyLogicCallBack<ResponseMsg>(getContainer().getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(ResponseMsg result) {
                        super.onProxySuccess(result);
                        mProgressDialogStatus.set(false);
                        // A response whose code is not 200 is treated like a failure and shows the
                        // retry toast.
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

            @Override
            protected void onProxyError(Object error) {
                ToastUtils.showShort(R.string.try_again);
                mProgressDialogStatus.set(false);
            }
        });
    }

    public void startUploadComplaint(final String msg,ArrayList<String> list, final LogicCallBack<ResponseMsg> callBack){
        final ArrayList<String> list1=list;

        // Task.call with BACKGROUND_EXECUTOR keeps the network call off the main thread; the
        // continuation then runs on UI_THREAD_EXECUTOR so the callback may touch views.
        Task.call(new Callable<ResponseMsg>() {
            @Override
            public ResponseMsg call() throws Exception {
                return mContactNet.uploadComplaint( mUid,mPhone,msg,list1);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<ResponseMsg, Void>() {
            @Override
            public Void then(Task<ResponseMsg> task) throws Exception {
                // A faulted task and a null response both end in onError(null), so the callback
                // cannot tell them apart.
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
    public void uploadComplaintIcon(final ArrayList<String> fileNames, final LogicCallBack<ArrayList<String>> callBack) {
        Task.callInBackground(new Callable<ArrayList<String>>() {
            @Override
            public ArrayList<String> call() throws Exception {
                return compressUploadImg(fileNames);
            }
        }).continueWith(new Continuation<ArrayList<String>, ArrayList<String>>() {
            @Override
            public ArrayList<String> then(Task<ArrayList<String>> task) throws Exception {
                // Runs on a background thread and uploads each compressed file in turn; only
                // responses with code 200 add their message.
                ArrayList<String> list=new ArrayList<>();
                ArrayList<String> files=task.getResult();
                for(int i=0;i<files.size();i++){
                    UploadProtos.UploadResult result = accountNet.uploadIconFile(files.get(i));
                    if(result.getCode()==200){
                        list.add(result.getMsg());
                    }
                }

                return list;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<ArrayList<String>, Object>() {
            @Override
            public Object then(Task<ArrayList<String>> task) throws Exception {
                if (!task.isFaulted()){
                    ArrayList<String> list=task.getResult();
                    // Compares against the original selection count, so a path that is not a
                    // regular file, fails to decode or fails to upload turns the whole batch into
                    // an error; for example, 3 picked and 2 uploaded passes those 2 results to
                    // onError.
                    if(list.size()==fileNames.size()){
                        callBack.onSuccess(list);
                    }else{
                        callBack.onError(list);
                    }

                }
                else {
                    // On a fault, the error's string form is passed instead of a list.
                    callBack.onError(task.getError().toString());
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mProgressDialogStatus, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded unchanged so the view layer handles picture-picker results itself.
        mViewLayer.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 压缩上传图片
     */
     public ArrayList<String> compressUploadImg(ArrayList<String> filePaths)  {
        // Skipped inputs add nothing, so the returned list can be shorter than filePaths.
        ArrayList<String> list=new ArrayList<>();
         for(int i=0;i<filePaths.size();i++) {
             String filePath=filePaths.get(i);
             File file = new File(filePath);
             boolean isFile = file.isFile();
             if (isFile) {
                 // 获取私有的Cache缓存目录
                 File parent = getContainer().getExternalCacheDir();
                 if (!parent.exists()) {
                     parent.mkdir();// 创建目录
                 }

                 // 使用系统时间来定义默认的文件名
                 Date curDate = new Date(System.currentTimeMillis());
                 String format = "yyyyMMddHHmmss";
                 SimpleDateFormat sdf = new SimpleDateFormat(format);
                 // Appending the index keeps names distinct within one batch, since several files
                 // can be processed within the same second; for example, the third file gets the
                 // timestamp followed by 2.
                 String time = sdf.format(curDate) + i;
                 // 生成保存文件名(绝对路径)
                 String savePath = parent.getPath() + "/" + time + ".JPEG";
                 Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                 if (bitmap != null) {
                     // 将图片按照三分之一宽高进行尺寸缩放
                     CompressPicture.instance().compressWithBounds(savePath,filePath,bitmap.getWidth()/3,bitmap.getHeight()/3);
                     // 记录压缩后的文件路径
                     list.add(savePath);
                 }
             }
         }
        return list;
    }
}
