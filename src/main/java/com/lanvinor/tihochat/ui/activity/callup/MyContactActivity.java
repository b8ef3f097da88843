package com.lanvinor.tihochat.ui.activity.callup;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.activity.contact.BaseContactActivity;
import com.lanvinor.tihochat.ui.model.CallUpViewModel;
import com.lanvinor.tihochat.ui.model.contact.MyContactViewModel;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class MyContactActivity extends BaseContactActivity {

  MyContactViewModel viewModel;
  CallUpViewModel callUpViewModel;

  @Override
  public void initData() {
    viewModel = ViewModelProviders.of(this).get(MyContactViewModel.class);
    callUpViewModel = ViewModelProviders.of(this).get(CallUpViewModel.class);
    viewModel.listData.observe(this, new Observer<List<FPContactEntity>>() {
      @Override
      public void onChanged(List<FPContactEntity> fpContactEntities) {
        adapter.setDatas(fpContactEntities);
      }
    });
    if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
      viewModel.loadPhoneContactFomLocal();
    } else {
      EasyPermissions.requestPermissions(this, getString(R.string.app_Contact_Permission),
          1000, Manifest.permission.READ_CONTACTS);
    }
  }

  @Override
  public void onClick(View v, FPContactEntity fpContactEntity) {
    String phoneNum = fpContactEntity.getPhoneNum();
    liveDataLoadingObserve(callUpViewModel.uploadCallNumber(phoneNum),
        new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
          @Override
          protected void success(CommonDataProtos.CommonDataResultProto commonDataResultProto) {
            ToastUtils.showShort(R.string.operation_success);
            MyContactActivity.this.finish();
          }
        }, true);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    if (requestCode == 1000) {
      viewModel.loadPhoneContactFomLocal();
    }
    super.onPermissionsGranted(requestCode, perms);
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    if (requestCode == 1000) {
      for (String perm : perms) {
        if (perm.equals(Manifest.permission.READ_CONTACTS)) {
          showAlwayDeniedDialog(getString(R.string.app_Contact_Permission));
        }
      }
    }
    super.onPermissionsGranted(requestCode, perms);
  }

  @Override
  protected void updateCommand(int operation) {

  }
}
