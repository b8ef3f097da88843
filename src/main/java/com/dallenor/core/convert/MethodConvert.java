/*
 * Builds the remote method calls the app sends as lists of AppMethodProto. Each public method
 * takes an entity or a plain value and returns a new list with one command per affected item. A
 * command holds a method id, a method name string and ordered UTF-8 string arguments. The names
 * and argument orders here are what MethodRevertConvert reads back, for example name then phone
 * for addContact, and name, state, time, repeat count for alm, so changing either side alone
 * breaks the round trip. Numbers and flags are sent as decimal text, and id 0 is used for new
 * contacts and for commands built without an entity.
 */
package com.dallenor.core.convert;

import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.lanvinor.tihochat.entity.AlarmEntity;
import com.lanvinor.tihochat.entity.CallRecordEntity;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.entity.FPMessageEntity;
import com.lanvinor.tihochat.entity.ForwardEntity;
import com.lanvinor.tihochat.entity.ProfileEntity;
import com.lanvinor.tihochat.entity.RemindEntity;
import com.lanvinor.tihochat.entity.VolEntity;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.chat.proto.AppMethodProtos;

/**
 * Keeps no state; each call builds and returns a fresh list.
 */
public class MethodConvert {

    /**
     * Emits one deleteContact per contact, in input order, each carrying that contact's own id and
     * its md5 as the only argument. An empty input gives an empty list, and a null md5 makes
     * copyFromUtf8 throw.
     */
    public static List<AppMethodProtos.AppMethodProto> delContact(List<FPContactEntity> conlist) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        for (FPContactEntity entity : conlist) {
            AppMethodProtos.AppMethodProto methodProto =
                    AppMethodProtos.AppMethodProto.newBuilder()
                            .setMethodId(entity.getId())
                            .setMethodName("deleteContact")
                            .addArg(ByteString.copyFromUtf8(entity.getMd5()))
                            .build();
            methodProtoList.add(methodProto);
        }
        return methodProtoList;
    }


    /**
     * An edit is expressed as two commands in this order: first delete the old entry by its md5
     * under the entity's id, then add the new name and phone under id 0.
     */
    public static List<AppMethodProtos.AppMethodProto> editContact(
            FPContactEntity entity) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto deletemethodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(entity.getId())
                        .setMethodName("deleteContact")
                        .addArg(ByteString.copyFromUtf8(entity.getMd5()))
                        .build();
        methodProtoList.add(deletemethodProto);
        AppMethodProtos.AppMethodProto addmethodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(0)
                        .setMethodName("addContact")
                        .addArg(ByteString.copyFromUtf8(entity.getName()))
                        .addArg(ByteString.copyFromUtf8(entity.getPhoneNum()))
                        .build();
        methodProtoList.add(addmethodProto);
        return methodProtoList;
    }

    /**
     * The arguments are the name, then the phone number; MethodRevertConvert.convertContact reads
     * them in that same order as arg 0 and arg 1.
     */
    public static List<AppMethodProtos.AppMethodProto> addContact(
            FPContactEntity entity) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto addmethodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(0)
                        .setMethodName("addContact")
                        .addArg(ByteString.copyFromUtf8(entity.getName()))
                        .addArg(ByteString.copyFromUtf8(entity.getPhoneNum()))
                        .build();
        methodProtoList.add(addmethodProto);
        return methodProtoList;
    }

    /**
     * Sends the chosen profile's select id as the only argument, under the entity's id;
     * convertProfile reads it back as arg 0.
     */
    public static List<AppMethodProtos.AppMethodProto> updateSceneMode(ProfileEntity state) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(state.getId())
                        .setMethodName("profile")
                        .addArg(ByteString.copyFromUtf8(state.getSelectId()))
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }

    /**
     * 关机
     */
    public static List<AppMethodProtos.AppMethodProto> powerOff() {
        // A bare command: id 0, no arguments, and the returned list always holds exactly this one
        // entry.
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(0)
                        .setMethodName("poweroff")
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }

    /**
     * The number string is passed through unchanged as the single argument; no formatting or
     * validation is applied here.
     */
    public static List<AppMethodProtos.AppMethodProto> callNumber(String num) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(0)
                        .setMethodName("call")
                        .addArg(ByteString.copyFromUtf8(num))
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }

    /**
     * Like powerOff, this builds a bare command named remoteTiming with id 0 and no arguments.
     */
    public static List<AppMethodProtos.AppMethodProto> remoteTiming() {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(0)
                        .setMethodName("remoteTiming")
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }


    /**
     * A bare find command with id 0 and no arguments.
     */
    public static List<AppMethodProtos.AppMethodProto> findPhone() {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(0)
                        .setMethodName("find")
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }


    /**
     * Same shape as delContact: one deleteSms per message, carrying each message's id and md5, in
     * input order.
     */
    public static List<AppMethodProtos.AppMethodProto> delMessage(List<FPMessageEntity> messageList) {


        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();

        for (FPMessageEntity entity : messageList) {
            AppMethodProtos.AppMethodProto methodProto =
                    AppMethodProtos.AppMethodProto.newBuilder()
                            .setMethodId(entity.getId())
                            .setMethodName("deleteSms")
                            .addArg(ByteString.copyFromUtf8(entity.getMd5()))
                            .build();
            methodProtoList.add(methodProto);
        }
        return methodProtoList;
    }


    /**
     * One deleteCalllog per call record, with that record's id and md5; the method name string is
     * sent exactly as written.
     */
    public static List<AppMethodProtos.AppMethodProto> delCallRecords(List<CallRecordEntity> callList) {

        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();

        for (CallRecordEntity entity : callList) {
            AppMethodProtos.AppMethodProto methodProto =
                    AppMethodProtos.AppMethodProto.newBuilder()
                            .setMethodId(entity.getId())
                            .setMethodName("deleteCalllog")
                            .addArg(ByteString.copyFromUtf8(entity.getMd5()))
                            .build();
            methodProtoList.add(methodProto);
        }
        return methodProtoList;
    }

    /**
     * Two arguments: the forward state, then the number. An empty or null number is sent as the
     * literal text null so the argument count stays two; e.g. state s with an empty number gives
     * the args s and null.
     */
    public static List<AppMethodProtos.AppMethodProto> updateCallForward(
            ForwardEntity forward) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(forward.getId())
                        .setMethodName("forward")
                        .addArg(ByteString.copyFromUtf8(forward.getState()))
                        .addArg(ByteString.copyFromUtf8(TextUtils.isEmpty(forward.getNumber()) ? "null" : forward.getNumber()))
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }


    /**
     * Four arguments in the order name, state, time, remind text; convertRemind uses arg 0 as the
     * lookup key and reads the other three from the same positions.
     */
    public static List<AppMethodProtos.AppMethodProto> updateRemind(
            RemindEntity remind) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(remind.getId())
                        .setMethodName("remind")
                        .addArg(ByteString.copyFromUtf8(remind.getRemindName()))
                        .addArg(ByteString.copyFromUtf8(remind.getState()))
                        .addArg(ByteString.copyFromUtf8(remind.getTime()))
                        .addArg(ByteString.copyFromUtf8(remind.getRemind()))
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }


    /**
     * The current volume integer is sent as decimal text, e.g. 7 becomes the argument "7".
     */
    public static List<AppMethodProtos.AppMethodProto> updateVol(VolEntity vol) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(vol.getId())
                        .setMethodName("volume")
                        .addArg(ByteString.copyFromUtf8(String.valueOf(vol.getCurVol())))
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }


    /**
     * State 1 becomes open and any other value becomes close, and convertAlarm maps open back to 1
     * and anything else to 0. The repeat count is sent as text after the time.
     */
    public static List<AppMethodProtos.AppMethodProto> editAlarm(AlarmEntity alarm) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(alarm.getId())
                        .setMethodName("alm")
                        .addArg(ByteString.copyFromUtf8(alarm.getAlarmName()))
                        .addArg(ByteString.copyFromUtf8(alarm.getState() == 1 ? "open" : "close"))
                        .addArg(ByteString.copyFromUtf8(alarm.getTime()))
                        .addArg(ByteString.copyFromUtf8(String.valueOf(alarm.getRepeatCount())))
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }


    /**
     * The long time goes out as decimal text under the location command with id 0, e.g. 300
     * becomes "300".
     */
    public static List<AppMethodProtos.AppMethodProto> setlocationTime(long time) {
        List<AppMethodProtos.AppMethodProto> methodProtoList = new ArrayList<AppMethodProtos.AppMethodProto>();
        AppMethodProtos.AppMethodProto methodProto =
                AppMethodProtos.AppMethodProto.newBuilder()
                        .setMethodId(0)
                        .setMethodName("location")
                        .addArg(ByteString.copyFromUtf8(String.valueOf(time)))
                        .build();
        methodProtoList.add(methodProto);
        return methodProtoList;
    }


}
