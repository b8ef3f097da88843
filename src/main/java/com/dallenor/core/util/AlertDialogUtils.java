/*
 * Builds Android alert dialogs from text or string resource ids. The showNormalAlert overloads all
 * end in the six-argument version. That version closes the tracked dialog if it is open, shows a
 * new OK/Cancel dialog at once and keeps it in the static field until it is dismissed.
 * showOperationAlert and showMessageDialog only create a dialog and return it, unshown and
 * untracked.
 */
package com.dallenor.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import mobi.obreto.gsp.R;

public class AlertDialogUtils{
    /**
     * The dialog shown last by showNormalAlert, shared by all callers. The dialog's dismiss
     * listener sets it back to null.
     */
    public static AlertDialog dialog;
    public static void showNormalAlert(Context context, CharSequence title,
            CharSequence message, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener, boolean cancelable) {

        // A new alert replaces an open earlier one instead of stacking on top of it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // show() creates, displays and returns the dialog, so the dismiss listener below is
        // attached after it is already on screen.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, positiveListener)
                .setNegativeButton(R.string.cancel, negativeListener)
                .setCancelable(cancelable)
                .show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The parameter named dialog hides the static field, so the field has to be
                // reached through the class name.
                AlertDialogUtils.dialog = null;
            }
        });
    }
    
    public static void showNormalAlert(Context context, CharSequence title,
            CharSequence message, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // When cancelable is not given it is true, so the back key can close the dialog.
        showNormalAlert(context, title, message, positiveListener, negativeListener, true);
    }
    
    public static void showNormalAlert(Context context, CharSequence title,
            int msgId, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // getString throws Resources.NotFoundException if msgId names no string.
        String message = context.getString(msgId);
        showNormalAlert(context, title, message, positiveListener, negativeListener);
    }
    
    public static void showNormalAlert(Context context, int titleId,
            int msgId, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        String title = context.getString(titleId);      
        String message = context.getString(msgId);
        showNormalAlert(context, title, message, positiveListener, negativeListener);
    }
    
    
    /**
     * Created but not shown, so the caller must call show(). One listener serves all three buttons
     * and tells them apart by its which argument, such as DialogInterface.BUTTON_NEUTRAL.
     */
    public static AlertDialog showOperationAlert(Context context, int msgId,
            int positiveId, int negativeId, int neutralId,
            DialogInterface.OnClickListener listener) {        
         return new AlertDialog.Builder(context)
                                .setMessage(msgId)
                                .setPositiveButton(positiveId, listener)
                                .setNegativeButton(negativeId, listener)
                                .setNeutralButton(neutralId, listener)
                                .create();
     }

   
    /**
     * Also returned unshown. Its Cancel button has no listener and only closes the dialog.
     */
    public static AlertDialog showMessageDialog(Context context,
            int msgId, int positiveId, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
        .setMessage(msgId).setPositiveButton(positiveId, listener)
                .setNegativeButton(R.string.cancel, null).create();
    }

}
