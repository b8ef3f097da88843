package com.lanvinor.tihochat.ui.activity.callup;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lanvinor.tihochat.base.BaseCommandActivity;
import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.ui.model.CallUpViewModel;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityCallUpBinding;

public class CallUpActivity extends BaseCommandActivity<ActivityCallUpBinding> {

  private CallUpViewModel viewModel;

  @Override
  public void initContentView() {
    viewModel = ViewModelProviders.of(this).get(CallUpViewModel.class);
  }

  public void clickCall(View view) {
    if (binding.phoneEt.getText().toString().trim().isEmpty()) {
      ToastUtils.showShort(R.string.phone_empty);
      return;
    }

    updateCommand(2002);
  }

  /** The number picked from my phone's contacts (MyContactActivity) or from the device's (HisContactActivity). */
  public void clickMyContact(View view) {
    startActivity(new Intent(this, MyContactActivity.class));
  }

  public void clickHisContact(View view) {
    startActivity(new Intent(this, HisContactActivity.class));
  }

  @Override
  protected void updateCommand(int operation) {
    String phoneNum = binding.phoneEt.getText().toString();
    liveDataLoadingObserve(viewModel.uploadCallNumber(phoneNum),
        new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
          @Override
          protected void success(CommonDataProtos.CommonDataResultProto commonDataResultProto) {
            CallUpActivity.this.handleCommandResult(operation, commonDataResultProto);

            if (operation == 2002) {
              CallUpActivity.this.finish();
            }
          }
        }, true);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_call_up;
  }
}
