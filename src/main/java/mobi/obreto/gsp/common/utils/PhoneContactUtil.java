/*
 * Writes contacts into the device's contact store with batched ContentProvider operations, and
 * builds a friend entity from a protobuf user record. Each contact with both a name and a phone
 * queues three inserts: a raw contact, then a name row and a phone row that back-reference it by
 * its index in the batch. The queue is applied and cleared when it nears the batch cap or when the
 * last contact is reached.
 */
package mobi.obreto.gsp.common.utils;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITContact;
import mobi.obreto.gsp.chat.proto.UserProtos;

public class PhoneContactUtil {

    /**
     * Cap on operations per applyBatch call; the flush check keeps each batch under it.
     */
    private static final int INSERT_MAX = 500;
    /**
     * Application context, read once when the class loads; every resolver call goes through it.
     */
    private static final Context mContext = DallenorApplication.getInstance();

    /**
     * 导入通信录数据到通信录<br>
     * 仅存储名字和电话
     * @param contacts
     */
    public static void saveContact(List<ITContact> contacts) {
        ContentResolver resolver = mContext.getContentResolver();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Counts every contact, skipped ones included, so the last-contact check still fires when
        // the final entry has no name or phone.
        int i = 0;
        for (ITContact ct : contacts) {
            i++;
            if (!TextUtils.isEmpty(ct.displayName) && !TextUtils.isEmpty(ct.phone)) {
                //注意这里的参数backRefIndex相当于一个变量标识，代表一个主Operation
                int rawID = operations.size();

                //在RawContacts表中添加一条记录
                ContentProviderOperation operation = ContentProviderOperation
                        .newInsert(RawContacts.CONTENT_URI)
                        .withValue(RawContacts.ACCOUNT_NAME, null)
                        .withValue(RawContacts.ACCOUNT_TYPE, null)
                        .withValue(RawContacts.DATA_SET, null)
                        .build();
                operations.add(operation);

                //在Data表中添加姓名类型记录,每一个属性派生一个Operation
                //withValueBackReference相当于派生关系的实现
                //这些Operation属于一个ngOperation操作组
                operation = ContentProviderOperation
                        .newInsert(Data.CONTENT_URI)
                        .withValueBackReference(Data.RAW_CONTACT_ID, rawID)
                        .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(StructuredName.DISPLAY_NAME, ct.displayName)
                        .build();
                // The back-reference index is the raw-contact insert's position in the current
                // batch; it stays valid because the list is cleared after each flush.
                operations.add(operation);


                //在Data表中添加电话类型记录
                operation = ContentProviderOperation
                        .newInsert(Data.CONTENT_URI)
                        .withValueBackReference(Data.RAW_CONTACT_ID, rawID)
                        .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                        .withValue(Phone.NUMBER, ct.phone)
                        .withValue(Phone.TYPE, Phone.TYPE_MOBILE)
                        .withValue(Data.DATA3, "phone")
                        .build();
                operations.add(operation);
            }
            // Flushes when three more operations could reach the cap: with 165 contacts queued
            // there are 495 operations (498 < 500), and at 166 there are 498 (501 ≥ 500), so a
            // flush sends 498 operations. An empty list applies nothing.
            if (operations.size() + 3 >= INSERT_MAX || i == contacts.size()) {
                //达到批量上限或已是最后一个联系人时提交
                try {
                    ContentProviderResult[] results = resolver.applyBatch(ContactsContract.AUTHORITY, operations);
                    if (results != null) {
                        for (ContentProviderResult result : results) {
                            Logger.d("URI:" + result.uri, "count:" + result.count);
                        }
                    }
                } catch (RemoteException e) {
                    // A failed batch is only printed; its contacts are not written, and the loop
                    // goes on with the next ones.
                    e.printStackTrace();
                } catch (OperationApplicationException e) {
                    e.printStackTrace();
                } finally {
                    // Clearing in finally restarts back-reference indexes at zero for the next
                    // batch, even after a failure.
                    operations.clear();
                }
            }
        }
    }

    /**
     * Only the uid is taken from the record; no other field of info is copied.
     */
    public static FriendEntity convertFriendEntity(UserProtos.UserInfo info) {
        return new FriendEntity(new UserInfoEntity(info.getUid()));
    }
}
