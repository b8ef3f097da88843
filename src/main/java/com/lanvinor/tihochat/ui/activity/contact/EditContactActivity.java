package com.lanvinor.tihochat.ui.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.lanvinor.tihochat.base.BaseCommandActivity;
import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.model.contact.EditContactViewModel;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityEditContactBinding;

/**
 * 编辑联系人: changes a contact of the device (EditContactViewModel.editContact: the device deletes it by its md5
 * and adds the new name and number), then posts "POST_ADD_CONTACT" so the contact list reloads.
 */
public class EditContactActivity extends BaseCommandActivity<ActivityEditContactBinding> {
    private EditContactViewModel viewModel;
    private FPContactEntity contact;

    public static void actionEditContact(Activity activity, FPContactEntity contact) {
        activity.startActivity(new Intent(activity, EditContactActivity.class).putExtra("name", contact.getName())
                .putExtra("phone", contact.getPhoneNum()).putExtra("md5", contact.getMd5()));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_contact;
    }

    @Override
    public void initContentView() {
        viewModel = ViewModelProviders.of(this).get(EditContactViewModel.class);
        contact = new FPContactEntity();
        contact.setMd5(getIntent().getStringExtra("md5"));
        binding.content.nameEt.setText(getIntent().getStringExtra("name"));
        binding.content.phoneEt.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            String name = binding.content.nameEt.getText().toString();
            String phone = binding.content.phoneEt.getText().toString();
            if (TextUtils.isEmpty(name.trim()) || TextUtils.isEmpty(phone.trim())) {
                ToastUtils.showShort(R.string.toast_name_phone_empty);
            } else {
                updateCommand(2002);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void updateCommand(final int operation) {
        contact.setName(binding.content.nameEt.getText().toString());
        contact.setPhoneNum(binding.content.phoneEt.getText().toString());
        liveDataLoadingObserve(viewModel.editContact(contact),
                new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        handleCommandResult(operation, data);
                        RxBus.post(new BusData("POST_ADD_CONTACT", contact));
                        finish();
                    }
                }, true);
    }
}
