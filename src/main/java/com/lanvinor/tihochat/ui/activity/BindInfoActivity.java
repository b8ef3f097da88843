package com.lanvinor.tihochat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.ui.diaglog.NormalDialog;
import com.lanvinor.tihochat.ui.diaglog.NormalDialogUtils;
import com.lanvinor.tihochat.ui.diaglog.RelationshipDialog;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityBindInfoBinding;
import mobi.obreto.gsp.databinding.ItemFamilyBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 设备信息: a bound device (of TihoChatMainActivity.bindInfoList, by "bindToken"): its name, number and my relation;
 * the menu unbinds it (IContactLogic.asyncdeleteBindFriends) after a confirmation, then the device list reloads.
 * contact (Save): the nickname, the relation picked in RelationshipDialog (none sent while not picked) and the phone
 * go to the server (IContactLogic.asyncmodifyFriends), then the device list reloads.
 * family_rv: its other binders, the members of its family circle (IDiscussGroupLogic.getBindList, again when they
 * change: "POST_BIND_USER", or the device list reloaded); a tap opens BindContactActivity.
 */
public class BindInfoActivity extends ToolBarActivity<ActivityBindInfoBinding> {
    private BindInfo info;
    private String relation;
    private String relationTag;

    public static void start(Context context, BindInfo info) {
        context.startActivity(new Intent(context, BindInfoActivity.class).putExtra("bindToken", info.bindToken));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_info;
    }

    @Override
    public void initContentView() {
        for (BindInfo bind : TihoChatMainActivity.bindInfoList) {
            if (bind.bindToken.equals(getIntent().getStringExtra("bindToken"))) {
                info = bind;
            }
        }
        if (info == null) {
            finish();
            return;
        }
        binding.nickName.setText(info.nickname);
        binding.relationship.setText(info.relationship);
        binding.nickEt.setText(info.nickname);
        binding.phoneEt.setText(info.phone);
        final RelationshipDialog relationshipDialog = new RelationshipDialog(this);
        relationshipDialog.setOnClickListener(new RelationshipDialog.RelationShipListener() {
            @Override
            public void onRelationResult(String re, String tag) {
                binding.relationship.setText(re);
                relation = re;
                relationTag = tag;
            }
        });
        binding.relationshipLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relationshipDialog.show();
            }
        });
        binding.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.familyRv.setLayoutManager(new LinearLayoutManager(this));
        loadFamily();
        familySub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("POST_BIND_USER".equals(busData.getType()) || "POST_BIND_LIST".equals(busData.getType())) {
                    loadFamily();
                }
            }
        });
    }

    private Subscription familySub;

    @Override
    protected void onDestroy() {
        if (familySub != null) {
            familySub.unsubscribe();
        }
        super.onDestroy();
    }

    private void loadFamily() {
        DaggerApplication.getAppComponent().getDiscussLogic().getBindList(
                new ProxyLogicCallBack<List<DiscussGroupProtos.DiscussGroup>>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(List<DiscussGroupProtos.DiscussGroup> data) {
                        super.onProxySuccess(data);
                        final List<DiscussGroupProtos.GroupMember> family = new ArrayList<>();
                        for (DiscussGroupProtos.DiscussGroup group : data) {
                            List<DiscussGroupProtos.GroupMember> others = new ArrayList<>();
                            boolean ofDevice = false;
                            for (DiscussGroupProtos.GroupMember member : group.getMembersList()) {
                                String uid = String.valueOf(member.getUid());
                                ofDevice |= uid.equals(info.uid);
                                if (!uid.equals(info.uid) && !uid.equals(GSPSharedPreferences.getInstance().getUid())) {
                                    others.add(member);
                                }
                            }
                            if (ofDevice) {
                                family.addAll(others);
                            }
                        }
                        binding.familyRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                            @NonNull
                            @Override
                            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                return new RecyclerView.ViewHolder(ItemFamilyBinding.inflate(LayoutInflater.from(parent.getContext()),
                                        parent, false).getRoot()) {
                                };
                            }

                            @Override
                            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                final DiscussGroupProtos.GroupMember member = family.get(position);
                                ((TextView) holder.itemView.findViewById(R.id.name)).setText(member.getName());
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BindContactActivity.start(BindInfoActivity.this, info.bindToken,
                                                String.valueOf(member.getUid()), member.getName());
                                    }
                                });
                            }

                            @Override
                            public int getItemCount() {
                                return family.size();
                            }
                        });
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_bind_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.unbind) {
            final NormalDialog[] dialog = new NormalDialog[1];
            dialog[0] = NormalDialogUtils.createNormalDialog(this, getString(R.string.unbind_device),
                    getString(R.string.unbind_device_tip, info.nickname), getString(R.string.cancel), getString(R.string.unbind_device),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog[0].dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog[0].dismiss();
                            unbind();
                        }
                    });
            dialog[0].show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        showLoadingDialog();
        DaggerApplication.getAppComponent().getContactLogic().asyncmodifyFriends(GSPSharedPreferences.getInstance().getToken(),
                info.bindToken, binding.nickEt.getText().toString().trim(), relation,
                binding.phoneEt.getText().toString().trim(), relationTag,
                new ProxyLogicCallBack<BaseResponse>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(BaseResponse data) {
                        super.onProxySuccess(data);
                        cancelLoadingDialog();
                        if (data.code != ProtoConstant.SUCCESS_CODE) {
                            ToastUtils.showShort(R.string.try_again);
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

    private void unbind() {
        showLoadingDialog();
        DaggerApplication.getAppComponent().getContactLogic().asyncdeleteBindFriends(GSPSharedPreferences.getInstance().getToken(),
                info.bindToken, new ProxyLogicCallBack<CommonDataProtos.CommonDataResultProto>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(CommonDataProtos.CommonDataResultProto data) {
                        super.onProxySuccess(data);
                        cancelLoadingDialog();
                        if (data.getCode() != ProtoConstant.SUCCESS_CODE) {
                            ToastUtils.showShort(R.string.try_again);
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
