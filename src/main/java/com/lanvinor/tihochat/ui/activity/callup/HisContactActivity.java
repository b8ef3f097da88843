package com.lanvinor.tihochat.ui.activity.callup;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.activity.contact.BaseContactActivity;
import com.lanvinor.tihochat.ui.model.CallUpViewModel;
import com.lanvinor.tihochat.ui.model.contact.ContactViewModel;

import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.install.ListUtils;

import rx.Subscription;
import rx.functions.Action1;

public class HisContactActivity extends BaseContactActivity {

  private ContactViewModel viewModel;
  private CallUpViewModel callUpViewModel;
  private Subscription contactSub;

  @Override
  public void initData() {
    viewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
    callUpViewModel = ViewModelProviders.of(this).get(CallUpViewModel.class);

    liveDataLoadingObserve(viewModel.getContactLiveData(),
        new DialogObserver<List<FPContactEntity>>(this) {
          @Override
          protected void success(List<FPContactEntity> data) {
            if (!ListUtils.isEmpty(data)) {
              adapter.setDatas(data, new IndexableAdapter.IndexCallback<FPContactEntity>() {
                @Override
                public void onFinished(List<EntityWrapper<FPContactEntity>> indexs) {
                  searchFragment.bindDatas(data);
                }
              });
            } else {
              ToastUtils.showShort(R.string.convert_failed);
            }
          }
        }, true);

    contactSub = RxBus.subscribe(new Action1<BusData>() {
      @Override
      public void call(BusData busData) {
        if ("POST_ERROR_CONVERT".equals(busData.getType())) {
          ToastUtils.showShort(R.string.convert_failed);
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    if (contactSub != null) {
      contactSub.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View v, FPContactEntity fpContactEntity) {

    String phoneNum = fpContactEntity.getPhoneNum();

    liveDataLoadingObserve(callUpViewModel.uploadCallNumber(phoneNum),
        new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
          @Override
          protected void success(CommonDataProtos.CommonDataResultProto commonDataResultProto) {
            ToastUtils.showShort(R.string.operation_success);
            HisContactActivity.this.finish();
          }
        }, true);
  }

  @Override
  protected void updateCommand(int operation) {

  }
}
