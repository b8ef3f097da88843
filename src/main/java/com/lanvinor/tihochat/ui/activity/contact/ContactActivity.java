package com.lanvinor.tihochat.ui.activity.contact;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.model.contact.ContactViewModel;

import java.util.Collections;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 通讯录: the device's contact book. The menu adds a contact (AddContactActivity, which posts
 * "POST_ADD_CONTACT" when done, and the list reloads); a click on a contact offers to delete it from the device or
 * to edit it (EditContactActivity, which posts the same).
 */
public class ContactActivity extends BaseContactActivity {

    private ContactViewModel viewModel;
    private Subscription contactSub;

    @Override
    public void initData() {
        viewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        loadContacts();
        contactSub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("POST_ADD_CONTACT".equals(busData.getType())) {
                    loadContacts();
                } else if ("POST_ERROR_CONVERT".equals(busData.getType())) {
                    ToastUtils.showShort(R.string.convert_failed);
                }
            }
        });
    }

    private void loadContacts() {
        liveDataLoadingObserve(viewModel.getContactLiveData(),
                new DialogObserver<List<FPContactEntity>>(this) {
                    @Override
                    protected void success(final List<FPContactEntity> data) {
                        adapter.setDatas(data, new IndexableAdapter.IndexCallback<FPContactEntity>() {
                            @Override
                            public void onFinished(List<EntityWrapper<FPContactEntity>> indexs) {
                                searchFragment.bindDatas(data);
                            }
                        });
                    }
                }, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_contact, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_contact) {
            AddContactActivity.actionAddContact(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v, final FPContactEntity contact) {
        // a contact the device has not taken yet has no md5 to name it by (IndexAbleContactAdapter's rule)
        if (TextUtils.isEmpty(contact.getMd5())) {
            ToastUtils.showShort(R.string.contact_no_md);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(contact.getName())
                .setPositiveButton(R.string.delete_contact, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteContact(contact);
                    }
                })
                .setNeutralButton(R.string.edit_contact, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditContactActivity.actionEditContact(ContactActivity.this, contact);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void deleteContact(FPContactEntity contact) {
        liveDataLoadingObserve(viewModel.deleteContact(Collections.singletonList(contact)),
                new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        ToastUtils.showShort(R.string.operation_success);
                        loadContacts();
                    }
                }, true);
    }

    @Override
    protected void updateCommand(int operation) {

    }

    @Override
    protected void onDestroy() {
        if (contactSub != null) {
            contactSub.unsubscribe();
        }
        super.onDestroy();
    }
}
