package com.lanvinor.tihochat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.BaseResponse;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityBindContactBinding;

/**
 * 家庭成员: another binder of a device (a row of BindInfoActivity's family circle). The device's admin removes them
 * (IContactLogic.asyncdeleteBindContact) or hands them the admin (asyncSetBindAdmin); the server refuses anyone else.
 */
public class BindContactActivity extends ToolBarActivity<ActivityBindContactBinding> {

    public static void start(Context context, String bindToken, String uid, String name) {
        context.startActivity(new Intent(context, BindContactActivity.class).putExtra("bindToken", bindToken)
                .putExtra("uid", uid).putExtra("name", name));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_contact;
    }

    @Override
    public void initContentView() {
        final String token = GSPSharedPreferences.getInstance().getToken();
        final String bindToken = getIntent().getStringExtra("bindToken");
        final String uid = getIntent().getStringExtra("uid");
        binding.nickName.setText(getIntent().getStringExtra("name"));
        binding.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                DaggerApplication.getAppComponent().getContactLogic().asyncdeleteBindContact(token, bindToken, uid, bindToken,
                        new ProxyLogicCallBack<CommonDataProtos.CommonDataResultProto>(getLifecycleObservable()) {
                            @Override
                            protected void onProxySuccess(CommonDataProtos.CommonDataResultProto data) {
                                super.onProxySuccess(data);
                                done(data.getCode());
                            }

                            @Override
                            protected void onProxyError(Object error) {
                                super.onProxyError(error);
                                done(-1);
                            }
                        });
            }
        });
        binding.setadminBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                DaggerApplication.getAppComponent().getContactLogic().asyncSetBindAdmin(token, bindToken, uid, bindToken,
                        new ProxyLogicCallBack<BaseResponse>(getLifecycleObservable()) {
                            @Override
                            protected void onProxySuccess(BaseResponse data) {
                                super.onProxySuccess(data);
                                done(data.code);
                            }

                            @Override
                            protected void onProxyError(Object error) {
                                super.onProxyError(error);
                                done(-1);
                            }
                        });
            }
        });
    }

    private void done(int code) {
        cancelLoadingDialog();
        if (code != ProtoConstant.SUCCESS_CODE) {
            ToastUtils.showShort(code == ProtoConstant.NOPERMISSION_CODE ? R.string.only_master : R.string.try_again);
            return;
        }
        ToastUtils.showShort(R.string.operation_success);
        RxBus.post(new BusData("POST_UPDATE_BINDLIST", 1));
        finish();
    }
}
