package com.dallenor.core.convert;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.lanvinor.tihochat.entity.FPContactEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.obreto.gsp.chat.proto.AppMethodProtos;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;

/**
 * The device's contact list as the app shows it: the contacts the device uploaded, with the commands the device has
 * not taken yet applied over them (an edit finds its contact by md5, an add is appended, the key update is skipped).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceContactConvertTest {

    @Test
    public void uploadedContactsWithPendingCommandsApplied() throws Exception {
        List<ByteString> uploaded = Arrays.asList(
                record(7, "Mum", "13800000001", "md5-mum"),
                record(8, "Dad", "13800000002", "md5-dad"));
        List<FPContactEntity> contacts = CommonDataConvert.create(uploaded, ProtoConstant.DATA_TYPE_CONTACT);

        List<ByteString> pending = new ArrayList<>();
        pending.add(method("updatePk", "remove"));
        pending.add(method("editContact", "Father", "13900000002", "md5-dad"));
        pending.add(method("addContact", "Granny", "13800000003"));
        contacts = MethodRevertConvert.convertContact(contacts, pending);

        assertEquals(3, contacts.size());
        assertEquals("Mum", contacts.get(0).getName());
        FPContactEntity dad = contacts.get(1);
        assertEquals(8, dad.getId());
        assertEquals("Father", dad.getName());
        assertEquals("13900000002", dad.getPhoneNum());
        assertEquals("Granny", contacts.get(2).getName());
        // the deleteContact command the app sends for a contact names it by its id and md5
        assertEquals(ByteString.copyFromUtf8("md5-dad"),
                MethodConvert.delContact(Arrays.asList(dad)).get(0).getArg(0));
    }

    private static ByteString record(int id, String name, String phone, String md5) {
        CommonDataProtos.CommonDataKVListProto contact = CommonDataProtos.CommonDataKVListProto.newBuilder()
                .setKey(name)
                .addData(ByteString.copyFromUtf8(phone))
                .addData(ByteString.copyFromUtf8(md5))
                .build();
        return CommonDataProtos.CommonDataKVListProto.newBuilder()
                .setKey(String.valueOf(id))
                .addData(contact.toByteString())
                .build().toByteString();
    }

    private static ByteString method(String name, String... args) {
        AppMethodProtos.AppMethodProto.Builder method = AppMethodProtos.AppMethodProto.newBuilder()
                .setMethodId(0).setMethodName(name);
        for (String arg : args) {
            method.addArg(ByteString.copyFromUtf8(arg));
        }
        return method.build().toByteString();
    }
}
