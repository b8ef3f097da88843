/*
 * Loads the device's phone contacts into a bindable list and sends an SMS invitation to the
 * contacts selected in it. loadAllPhoneContacts queries the contacts provider on a background
 * thread and sorts the result. It then appends the rows to mList on the UI thread and clears the
 * progress flag. sendSMS joins the selected numbers, fetches an invite URL from the contact logic
 * and passes both to CommonUtils.inviteContact. onAttach creates the list and the flag, so it must
 * run first.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.app.ui.activity.InviteAddressBookFriendActivity;
import com.dallenor.app.ui.comparator.SelectPhoneContactComparator;
import com.dallenor.app.ui.mvvm.viewmodel.IInviteAddressBookFriendViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.SelectPhoneContactEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.CommonUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class InviteAddressBookFriendViewModel extends ViewModel<InviteAddressBookFriendActivity>
        implements IInviteAddressBookFriendViewModel {
    /**
     * Rows are appended with addAll and the list is never cleared here, so each load adds its rows
     * after any already present.
     */
    private ObservableArrayList<SelectPhoneContactEntity> mList;
    private ObservableBoolean mProgressDialogStatus;

    IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();

    public InviteAddressBookFriendViewModel(InviteAddressBookFriendActivity inviteAddressBookFriendActivity, ViewLayer viewLayer) {
        super(inviteAddressBookFriendActivity, viewLayer);
    }

    @Override
    protected void onAttach() {
        mList = new ObservableArrayList<>();
        mProgressDialogStatus = new ObservableBoolean();
    }

    @Override
    public ObservableArrayList<SelectPhoneContactEntity> list() {
        return mList;
    }

    @Override
    public ObservableBoolean progressDialogStatus() {
        return mProgressDialogStatus;
    }

    @Override
    public void loadAllPhoneContacts() {
        mProgressDialogStatus.set(true);
        // The provider query runs on a bolts background thread; the next two steps switch back to
        // the UI thread.
        Task.callInBackground(new Callable<List<SelectPhoneContactEntity>>() {
            @Override
            public List<SelectPhoneContactEntity> call() throws Exception {
                List<SelectPhoneContactEntity> list = queryAllContact();
                SelectPhoneContactComparator.sort(list);
                return list;
            }
        }).continueWith(new Continuation<List<SelectPhoneContactEntity>, Void>() {
            @Override
            public Void then(Task<List<SelectPhoneContactEntity>> task) throws Exception {
                // Runs on the UI thread, so listeners on the ObservableArrayList are notified
                // there.
                mList.addAll(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                mProgressDialogStatus.set(false);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void sendSMS() {
        // Declared final because the callback below reads it. For selected numbers 123 and 456 it
        // builds "123;456;", with a trailing separator.
        final StringBuffer buffer = new StringBuffer();
        for (SelectPhoneContactEntity entity : mList) {
            if (entity.isSelect()) {
                buffer.append(entity.getPhoneNumber());
                buffer.append(";");
            }
        }
        mProgressDialogStatus.set(true);
        mContactLogic.inviteUrl(new ProxyLogicCallBack<String>(getContainer().getLifecycleObservable()) {
            @Override
            public void onProxySuccess(String inviteUrl) {
                mProgressDialogStatus.set(false);
                // The joined numbers and the invite text built from the fetched URL go to
                // CommonUtils.inviteContact together with this activity's simple name.
                CommonUtils.inviteContact(buffer.toString(), CommonUtils.getInviteContent(
                        "", inviteUrl), getContainer(), InviteAddressBookFriendActivity.class.getSimpleName());
            }

            @Override
            protected void onProxyError(Object exception) {
                // The base handler runs first, then the flag is cleared and an error toast is
                // shown.
                super.onProxyError(exception);
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.invite_error);
            }
        });
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private List<SelectPhoneContactEntity> queryAllContact() {
        List<SelectPhoneContactEntity> list = new ArrayList<>();
        ContentResolver cs = getContainer().getContentResolver();
        // Asks for the extra "phonebook_label" column. If the provider rejects the projection with
        // IllegalArgumentException, the catch block repeats the query without that column.
        String[] projection = new String[]{
                CommonDataKinds.Phone.RAW_CONTACT_ID,
                CommonDataKinds.Phone.CONTACT_ID,
                CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                "phonebook_label"
        };
        Cursor cursor;
        try {
            cursor = cs.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null,
                    null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC");
        } catch (IllegalArgumentException e) {
            Logger.w("找不到 phonebook_label");
            projection = new String[]{
                    CommonDataKinds.Phone.RAW_CONTACT_ID,
                    CommonDataKinds.Phone.CONTACT_ID,
                    CommonDataKinds.Phone.DISPLAY_NAME,
                    CommonDataKinds.Phone.NUMBER,
                    CommonDataKinds.Phone.SORT_KEY_PRIMARY
            };
            cursor = cs.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null,
                    null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC");
        }

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // 取得联系人名字
                    String name = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                    // 取得联系方式
                    String number = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER));
                    String sort = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.SORT_KEY_PRIMARY));
                    String phoneBook = "";
                    // Checks which projection succeeded by looking at its last entry. The label
                    // comes from the column when present, otherwise from the first character of
                    // the sort key, then of the name, and stays empty if both are empty.
                    if (projection[projection.length - 1].equals("phonebook_label")) {
                        phoneBook = cursor.getString(cursor.getColumnIndex("phonebook_label"));
                    } else if (!TextUtils.isEmpty(sort)) {
                        phoneBook = String.valueOf(sort.charAt(0));
                    } else if (!TextUtils.isEmpty(name)) {
                        phoneBook = String.valueOf(name.charAt(0));
                    }

                    // 数字开头的分类到 #
                    if (!TextUtils.isEmpty(phoneBook)) {
                        // matches needs the whole label to be one digit, so "7" becomes "#" but
                        // "12" stays as it is.
                        if (phoneBook.matches("[0-9]")) {
                            phoneBook = "#";
                        }
                    }
                    // Rows with no number are dropped, even though a label was already worked out
                    // for them.
                    if (TextUtils.isEmpty(number)) {
                        continue;
                    }
                    SelectPhoneContactEntity phoneContactEntity = new SelectPhoneContactEntity();
                    // First every non-digit is removed, then any leading zeros. For example
                    // "(0)20-555 0199" becomes "0205550199" and then "205550199".
                    number = number.replaceAll("\\D", "");
                    number = number.replaceFirst("^[0]*", "");
                    phoneContactEntity.setPhoneNumber(number);
                    phoneContactEntity.setDisplayName(name);
                    phoneContactEntity.setSortKey(sort);
                    phoneContactEntity.setPhoneBookLabel(phoneBook);
                    list.add(phoneContactEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(e);
            } finally {
                cursor.close();
            }
        }
        return list;
    }
}
