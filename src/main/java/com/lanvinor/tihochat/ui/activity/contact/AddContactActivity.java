package com.lanvinor.tihochat.ui.activity.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.lanvinor.tihochat.base.BaseCommandActivity;
import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.model.contact.AddContactViewModel;

import java.util.List;
import java.util.regex.Pattern;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityAddContactBinding;

import pub.devrel.easypermissions.EasyPermissions;

public class AddContactActivity extends BaseCommandActivity<ActivityAddContactBinding> {

  public static final String ARG_ADD_CONTACT = "addContact";
  private FPContactEntity addEntity;
  private boolean open = true;

  AddContactViewModel viewModel;

  @Override
  public int getContentViewId() {
    return R.layout.activity_add_contact;
  }

  @Override
  public void initContentView() {
    viewModel = ViewModelProviders.of(this).get(AddContactViewModel.class);

    binding.addPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (EasyPermissions.hasPermissions(AddContactActivity.this, Manifest.permission.READ_CONTACTS)) {
          startPhoneContact();
        } else {
          EasyPermissions.requestPermissions(AddContactActivity.this, getString(R.string.app_Contact_Permission), 1000, Manifest.permission.READ_CONTACTS);
        }
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_feed_back, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.done:
        if (checkValid()) {
          updateCommand(2002);
        }
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private boolean checkValid() {
    String name = binding.content.nameEt.getText().toString();
    String phone = binding.content.phoneEt.getText().toString();
    if (TextUtils.isEmpty(name.trim()) || TextUtils.isEmpty(phone.trim())) {
      ToastUtils.showShort(R.string.toast_name_phone_empty);
      return false;
    }
    return true;
  }

  @Override
  protected void updateCommand(int operation) {
    final String name = binding.content.nameEt.getText().toString();
    final String phone = binding.content.phoneEt.getText().toString();

    liveDataLoadingObserve(viewModel.addContact(name, phone),
        new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
          @Override
          protected void success(CommonDataProtos.CommonDataResultProto commonDataResultProto) {
            AddContactActivity.this.handleCommandResult(operation, commonDataResultProto);

            addEntity = new FPContactEntity();
            addEntity.setName(name);
            addEntity.setPhoneNum(phone);
            postRxContact();

            if (operation == 2002) {
              AddContactActivity.this.finish();
            }
          }
        }, true);
  }

  private void postRxContact() {
    RxBus.post(new BusData("POST_ADD_CONTACT", addEntity));
  }

  public static void actionAddContact(Activity activity) {
    activity.startActivity(new Intent(activity, AddContactActivity.class));
  }


  @Override
  protected void jumpToSendMsg(int operation) {
    super.jumpToSendMsg(operation);
    finish();
  }

  @Override
  protected void sendMessage(int operation) {
    super.sendMessage(operation);
    finish();
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    if (open) {
      startPhoneContact();
      open = false;
    }
  }

  private void startPhoneContact() {
    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    startActivityForResult(intent, 1001);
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
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001) {
      open = true;
      if (resultCode == RESULT_OK) {
        getPhone(data.getData());
      }
    }

  }

  private void getPhone(Uri uri) {
    if (uri != null) {
      // Query such fields as id and name
      Cursor cursor = getContentResolver().query(uri, null, null, null, null);

      if (cursor == null) {
        return;
      } else if (cursor.moveToFirst()) {
        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        if ("1".equalsIgnoreCase(hasPhone)) {
          //手机号
          Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
          if (phones.moveToFirst()) {
            // Only the first number is used
            String phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String num = Pattern.compile("[^(0-9)]").matcher(phoneNum).replaceAll("").trim();
            binding.content.nameEt.setText(name);
            if (num.startsWith("+86")) {
              binding.content.phoneEt.setText(num.substring(3));
            } else if (num.startsWith("86")) {
              binding.content.phoneEt.setText(num.substring(2));
            } else {
              binding.content.phoneEt.setText(num);
            }
          }
          phones.close();
        } else {
          Toast.makeText(AddContactActivity.this, getString(R.string.empty_), Toast.LENGTH_SHORT).show();
        }
        cursor.close();
      }
    }
  }
}
