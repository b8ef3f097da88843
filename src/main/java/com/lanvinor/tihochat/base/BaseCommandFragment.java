/*
 * Fragment counterpart of the activity SMS helpers, with code 1002 for the start message and 1003
 * for the power-off message, both sent to the bound phone from shared preferences. It also
 * implements DialogCallBack with one lazily built progress dialog. liveDataLoadingObserve opens
 * that dialog before observing a LiveData, and the DialogObserver passed in closes it once a
 * resource arrives.
 */
package com.lanvinor.tihochat.base;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.lanvinor.tihochat.utils.MessageUtils;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.CommonUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseCommandFragment extends Fragment
        implements EasyPermissions.PermissionCallbacks, DialogCallBack {


    /**
     * Built once in showLoadingDialog and reused; cancelLoadingDialog only hides it.
     */
    private ProgressDialog progressDialog;

    private static final int PERMISSION_MESSAGE_START_CODE = 1002;
    /**
     * Private to this class; it shares the value 1003 with the activity's call code but selects
     * the power-off message here.
     */
    private static final int PERMISSION_MESSAGE_OFF_CODE = 1003;

    protected void sendOpeStartMessage() {
        sendOperationMessage(PERMISSION_MESSAGE_START_CODE);
    }

    protected void sendOpePowerMessage() {
        sendOperationMessage(PERMISSION_MESSAGE_OFF_CODE);
    }


    private void jumpToSendMsg(int requestCode) {
        String phone = GSPSharedPreferences.getInstance().getBindPhone();
        if (requestCode == PERMISSION_MESSAGE_START_CODE) {
            // getActivity() returns null once the fragment is detached, so this expects an
            // attached fragment.
            CommonUtils.sendMessage(phone, MessageUtils.getStartMessage(), getActivity());
        } else if (requestCode == PERMISSION_MESSAGE_OFF_CODE) {
            CommonUtils.sendMessage(phone, MessageUtils.getPowerOffMessage(), getActivity());
        }

        ToastUtils.showShort(R.string.jumping_msg);
    }


    private void sendMessage(int requestCode) {
        String phone = GSPSharedPreferences.getInstance().getBindPhone();
        if (requestCode == PERMISSION_MESSAGE_START_CODE) {
            SystemUtils.sendOperationSms(phone, MessageUtils.getStartMessage());
        } else if (requestCode == PERMISSION_MESSAGE_OFF_CODE) {
            SystemUtils.sendOperationSms(phone, MessageUtils.getPowerOffMessage());
        }
        ToastUtils.showShort(R.string.sending_msg);
    }


    private void sendOperationMessage(int requestCode) {
        jumpToSendMsg(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_MESSAGE_START_CODE || requestCode == PERMISSION_MESSAGE_OFF_CODE) {
            sendMessage(requestCode);
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_MESSAGE_START_CODE || requestCode == PERMISSION_MESSAGE_OFF_CODE) {
            // One jumpToSendMsg call per SEND_SMS entry; other denied permissions are ignored.
            for (String str : perms) {
                if (str.equals(Manifest.permission.SEND_SMS)) {
                    jumpToSendMsg(requestCode);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog that is built but hidden keeps its reference here, so a later showLoadingDialog
        // reuses it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFactory.Builder(getActivity())
                    .setMessage(getString(R.string.loading))
                    .build();
        }
        // Repeated calls while it is showing do nothing, so two overlapping loads share one
        // dialog, and the first result to arrive closes it for both.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void cancelLoadingDialog() {
        if (progressDialog!=null&&progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    protected  <T> void liveDataLoadingObserve(LiveData<Resource<T>> liveData, DialogObserver<T> observer){
        // Shown before observing so that a value delivered during observe finds the dialog open
        // for onComplete to close. The fragment, not its view lifecycle, is the owner, so the
        // observer stays until the fragment is destroyed.
        showLoadingDialog();
        liveData.observe(this,observer);
    }
}
