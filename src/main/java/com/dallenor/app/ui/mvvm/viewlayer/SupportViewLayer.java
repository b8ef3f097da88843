/*
 * Runs the support screen, where the user enters an email address and submits it. The email field
 * pushes every edit to the view model, and the complete button asks the view model to submit. When
 * the view model sets its showDialog flag to true, a confirmation dialog sized to the screen is
 * shown. Any dismissal of that dialog finishes the activity through the view model.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.mvvm.viewmodel.impl.SupportViewModel;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySupportBinding;

public class SupportViewLayer extends ViewLayer<SupportViewModel> {
    private SupportViewModel mViewModel;
    private AppCompatActivity mActivity;
    private ActivitySupportBinding mBinding;
    private IEvent mSupportEmail, mComplete;
    private ShowDialogCallback mShowDialogCallback;

    @Override
    protected void onAttach(SupportViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mBinding = TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_support);
        mActivity.setSupportActionBar(mBinding.toolbar);
        // The toolbar must be set as the support action bar first, or getSupportActionBar would
        // have no bar to enable the up arrow on.
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initDataBinding();
        initEventBinding();
    }

    private void initDataBinding() {
        mSupportEmail = EditTextEventAdapter.onTextChanged(mBinding.email, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String newText) {
                mViewModel.setSupportEmail(newText);
            }
        });
        mShowDialogCallback = new ShowDialogCallback();
        // Dialog display is driven only by the view model's showDialog flag, not by the submit
        // click itself.
        mViewModel.showDialog().addOnPropertyChangedCallback(mShowDialogCallback);
    }

    private void initEventBinding() {
        mComplete = ViewEventAdapter.onClick(mBinding.complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.submitSupportEmail();
            }
        });
    }

    @Override
    protected void onDetach() {
        mSupportEmail.unbind();
        mComplete.unbind();
        mBinding.unbind();
    }


    private class ShowDialogCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableBoolean show = (ObservableBoolean) sender;
            // Only a change to true opens the dialog; a change to false is ignored, so an open
            // dialog is not closed from here.
            if (show.get()) {
                show();
            }
        }
    }

    private void show() {
        final Dialog dg = new AlertDialog.Builder(mActivity).create();
        dg.show();
        Window window = dg.getWindow();
        // The custom layout replaces the window content after show(), so what appears is
        // dialog_support_email_done, not the builder's default content.
        window.setContentView(R.layout.dialog_support_email_done);
        //set the size
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        { // set manual height
            // The dialog takes 80% of the display width and about 63% of its height; on a
            // 1080x1920 display that is 1080-216=864 wide and 1920-710=1210 tall, the cast
            // truncating 710.4.
            window.setLayout(p.x - (int) (p.x * 0.2), p.y - (int) (p.y * 0.37));
        }
        TextView ok = (TextView) window.findViewById(R.id.i_know);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dg.dismiss();
            }
        });
        // Closing the dialog by the button or in any other way finishes the activity, so the
        // screen never stays open after the confirmation.
        dg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mViewModel.finishActivity();
            }
        });
    }
}
