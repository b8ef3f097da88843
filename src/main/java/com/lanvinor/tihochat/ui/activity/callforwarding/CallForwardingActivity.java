package com.lanvinor.tihochat.ui.activity.callforwarding;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;

import com.lanvinor.tihochat.base.BaseCommandActivity;
import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.entity.ForwardEntity;
import com.lanvinor.tihochat.ui.model.callforward.CallForwardViewModel;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityCallForwardingBinding;

public class CallForwardingActivity extends BaseCommandActivity<ActivityCallForwardingBinding> {


  private static final String OPEN = "open";
  private static final String CLOSE = "close";
  CallForwardViewModel viewModel;
  ObservableBoolean editable = new ObservableBoolean();
  ForwardEntity forwardEntity = new ForwardEntity();

  @Override
  public void initContentView() {
    binding.setEditable(editable);
    viewModel = ViewModelProviders.of(this).get(CallForwardViewModel.class);
    binding.toggleSwitch.setChecked(GSPSharedPreferences.getInstance().getCallForwardState());
    binding.phone.setText(GSPSharedPreferences.getInstance().getCallForwardNumber());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_call_ford, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    if (editable.get()) {
      menu.findItem(R.id.edit).setVisible(false);
      menu.findItem(R.id.confirm).setVisible(true);
    } else {
      menu.findItem(R.id.edit).setVisible(true);
      menu.findItem(R.id.confirm).setVisible(false);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  private void setReadOnly() {
    editable.set(false);
    invalidateOptionsMenu();
  }

  private void setEditable() {
    editable.set(true);
    invalidateOptionsMenu();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.confirm: {
        if (checkDataValid()) {
          updateCommand(2002);
        }
        return true;
      }

      case R.id.edit: {
        setEditable();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  private boolean checkDataValid() {
    if (TextUtils.isEmpty(binding.phone.getText().toString().trim())) {
      ToastUtils.showShort(R.string.phone_empty);
      return false;
    }
    return true;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    super.onClick(dialog, which);
    setReadOnly();
  }

  @Override
  protected void updateCommand(int operation) {
    forwardEntity.setState(binding.toggleSwitch.isChecked() ? OPEN : CLOSE);
    forwardEntity.setNumber(binding.phone.getText().toString());

    liveDataLoadingObserve(viewModel.uploadCallForward(forwardEntity),
        new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
          @Override
          protected void success(CommonDataProtos.CommonDataResultProto commonDataResultProto) {
            CallForwardingActivity.this.handleCommandResult(operation, commonDataResultProto);
          }
        }, true);
  }

  @Override
  protected void handleCommandResult(int operation,
      CommonDataProtos.CommonDataResultProto commonDataResultProto) {
    super.handleCommandResult(operation, commonDataResultProto);

    GSPSharedPreferences.getInstance().setCallForward(binding.toggleSwitch.isChecked(),
        binding.phone.getText().toString().trim());
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_call_forwarding;
  }
}
