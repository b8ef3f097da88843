/*
 * Declares data loaders and uploaders for alarms, reminders, profiles, key-value data and
 * contacts. Most methods return a LiveData wrapping a Resource, so callers observe the result over
 * time. asyncLoadPhoneContact is the exception and uses a LogicCallBack.
 */
package com.dallenor.core.logic;

import androidx.lifecycle.LiveData;

import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.AlarmEntity;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.entity.KvData;
import com.lanvinor.tihochat.entity.ProfileEntity;
import com.lanvinor.tihochat.entity.RemindEntity;

import java.util.List;

import mobi.obreto.gsp.chat.proto.AppMethodProtos;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public interface IFPDataLogic {


    LiveData<Resource<List<AlarmEntity>>> asyncLoadAlarm();

    LiveData<Resource<List<RemindEntity>>> asyncLoadRemind();

    /**
     * 从服务器获取数据
     */
    LiveData<Resource<List<ProfileEntity>>> asyncLoadProfile();

    /**
     * Sends the pk value and exposes the server's CommonDataResultProto as LiveData.
     */
    LiveData<Resource<CommonDataProtos.CommonDataResultProto>> asyncUpdatePk(String pk);
    /**
     * 从服务器获取数据
     * @param type 5:天，1：小时 2分钟
     */
    <T extends KvData> LiveData<Resource<List<T>>> asyncLoadKvDataList(int type);

    LiveData<Resource<List<FPContactEntity>>> asyncLoadContactList();

    /**
     * type selects the kind of upload. The list holds AppMethodProto messages despite the
     * parameter name map.
     */
    LiveData<Resource<CommonDataProtos.CommonDataResultProto>> asyncUploadData(final int type, final List<AppMethodProtos.AppMethodProto> map);

    /**
     * Takes no arguments. The returned LiveData carries the server's result.
     */
    LiveData<Resource<CommonDataProtos.CommonDataResultProto>> asyncClearCallRecords();

    /**
     * 异步获取全部联系人列表
     *
     */
    void asyncLoadPhoneContact(LogicCallBack<List<PhoneContactEntity>> logicCallBack);


}
