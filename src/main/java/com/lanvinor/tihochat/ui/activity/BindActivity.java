package com.lanvinor.tihochat.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.ui.diaglog.RelationshipDialog;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityBindBinding;

/**
 * 绑定设备: bind a device by its phone number and bind code, with my relation to its user and a nickname. On
 * success the device list is reloaded (TihoChatMainActivity listens for "POST_UPDATE_BINDLIST").
 */
public class BindActivity extends ToolBarActivity<ActivityBindBinding> {
    private IContactLogic contactLogic;
    private String relationTag = "0";

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initContentView() {
        contactLogic = DaggerApplication.getAppComponent().getContactLogic();
        final RelationshipDialog relationshipDialog = new RelationshipDialog(this);
        relationshipDialog.setOnClickListener(new RelationshipDialog.RelationShipListener() {
            @Override
            public void onRelationResult(String re, String tag) {
                binding.relationship.setText(re);
                relationTag = tag;
            }
        });
        binding.relationshipLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relationshipDialog.show();
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private void bind() {
        String phone = binding.phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.phone_empty);
            return;
        }
        showLoadingDialog();
        contactLogic.asyncBindFriends(GSPSharedPreferences.getInstance().getToken(),
                binding.codeEt.getText().toString().trim(), binding.nickEt.getText().toString().trim(),
                binding.relationship.getText().toString(), phone, relationTag,
                new ProxyLogicCallBack<CommonDataProtos.CommonDataResultProto>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(CommonDataProtos.CommonDataResultProto data) {
                        super.onProxySuccess(data);
                        cancelLoadingDialog();
                        if (data.getCode() != ProtoConstant.SUCCESS_CODE) {
                            ToastUtils.showShort(R.string.bind_code_wrong);
                            return;
                        }
                        ToastUtils.showShort(R.string.operation_success);
                        RxBus.post(new BusData("POST_UPDATE_BINDLIST", 1));
                        finish();
                    }

                    @Override
                    protected void onProxyError(Object error) {
                        super.onProxyError(error);
                        cancelLoadingDialog();
                        ToastUtils.showShort(R.string.try_again);
                    }
                });
    }
}
