/*
 * Sends preset operation SMS messages to the phone number bound in shared preferences, and shows a
 * reusable confirm or message dialog whose buttons become commands for updateCommand. A request
 * code picks the message: 1002 the start message, 1003 the call message built from callNumber.
 * sendOpeStartMessage and sendOpeCallMessage go straight to jumpToSendMsg. EasyPermissions
 * callbacks route a grant for either code to sendMessage, which sends through SystemUtils, and
 * route a SEND_SMS denial back to jumpToSendMsg.
 */
package com.lanvinor.tihochat.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.databinding.ViewDataBinding;

import com.dallenor.core.util.AlertDialogUtils;
import com.lanvinor.tihochat.utils.MessageUtils;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.CommonUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseCommandActivity<T extends ViewDataBinding> extends ToolBarActivity<T>
        implements EasyPermissions.PermissionCallbacks, DialogInterface.OnClickListener {


    /**
     * Built by the first showOperation or showMessage call and reused afterwards, so a later call
     * with other string ids shows the first dialog unchanged until onDestroy clears it.
     */
    protected AlertDialog commandDialog;

    public static final int PERMISSION_MESSAGE_START_CODE = 1002;
    public static final int PERMISSION_MESSAGE_CALL_CODE = 1003;

    protected abstract void updateCommand(int command);


    protected void sendOpeStartMessage() {
        sendOperationMessage(PERMISSION_MESSAGE_START_CODE);
    }


    /**
     * Set by sendOpeCallMessage and read later, possibly from a permission callback, whenever code
     * 1003 builds the call message; it holds the last number given.
     */
    private String  callNumber;

    protected void  sendOpeCallMessage(String callNumber){
        this.callNumber =callNumber;
        sendOperationMessage(PERMISSION_MESSAGE_CALL_CODE);
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_MESSAGE_START_CODE ||
                requestCode == PERMISSION_MESSAGE_CALL_CODE
        ) {
            // Calls jumpToSendMsg once for each SEND_SMS entry in perms; denials of other
            // permissions do nothing.
            for (String str : perms) {
                if (str.equals(Manifest.permission.SEND_SMS)) {
                    jumpToSendMsg(requestCode);
                }
            }
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_MESSAGE_START_CODE ||
                requestCode == PERMISSION_MESSAGE_CALL_CODE
        ) {
            sendMessage(requestCode);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    protected void showOperation(int title, int msg, int ok) {
        if (commandDialog == null) {
            commandDialog = AlertDialogUtils.showOperationAlert(this,
                    title, msg, ok, R.string.cancel, this);
        }
        showCommandDialog();
    }

    protected void showMessage(int title, int msg) {
        if (commandDialog == null) {
            commandDialog = AlertDialogUtils.showMessageDialog(
                    this, title, msg, this);
        }
        showCommandDialog();
    }

    protected void showCommandDialog() {
        if (commandDialog != null && !commandDialog.isShowing()) {
            commandDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissed before the reference is dropped so the dialog window is not left attached to a
        // destroyed activity.
        if (commandDialog != null) {
            if (commandDialog.isShowing()) {
                commandDialog.dismiss();
            }
            commandDialog = null;
        }

        super.onDestroy();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Positive maps to command 2001 and negative to 2002; any other button, such as neutral,
        // sends no command.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            updateCommand(2001);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            updateCommand(2002);
        }
    }

    protected void handleCommandResult(int commandResult, CommonDataProtos.CommonDataResultProto data) {

        // 2001 sends the start message without a toast; every other result, for example 2002, only
        // shows the success toast.
        if (commandResult == 2001) {
            sendOpeStartMessage();
            return;
        }
        ToastUtils.showShort(R.string.operation_success);
    }


    protected void jumpToSendMsg(int requestCode) {
        // The bound phone is read fresh on every call, so a change in preferences applies to the
        // next message.
        String phone = GSPSharedPreferences.getInstance().getBindPhone();
        if (requestCode == PERMISSION_MESSAGE_START_CODE) {
            CommonUtils.sendMessage(phone, MessageUtils.getStartMessage(), BaseCommandActivity.this);
        }else if (requestCode == PERMISSION_MESSAGE_CALL_CODE) {
            CommonUtils.sendMessage(phone, MessageUtils.getCallMessage(callNumber), BaseCommandActivity.this);
        }

        ToastUtils.showShort(R.string.jumping_msg);
    }

    /**
     * Reached from onPermissionsGranted; unlike jumpToSendMsg it sends through
     * SystemUtils.sendOperationSms, and it shows the sending toast even when the code matches
     * neither branch.
     */
    protected void sendMessage(int requestCode) {
        String phone = GSPSharedPreferences.getInstance().getBindPhone();
        if (requestCode == PERMISSION_MESSAGE_START_CODE)
            SystemUtils.sendOperationSms(phone, MessageUtils.getStartMessage());
        else  if (requestCode == PERMISSION_MESSAGE_CALL_CODE)
            SystemUtils.sendOperationSms(phone, MessageUtils.getCallMessage(callNumber));
        ToastUtils.showShort(R.string.sending_msg);
    }


    private void sendOperationMessage(int requestCode) {
        jumpToSendMsg(requestCode);
    }
}
