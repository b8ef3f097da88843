package com.dallenor.core.logic.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.net.IFPDataNet;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.CommonDataConvert;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.convert.MethodRevertConvert;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.logic.IFPDataLogic;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.google.protobuf.ByteString;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.AlarmEntity;
import com.lanvinor.tihochat.entity.CallRecordEntity;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.entity.KvData;
import com.lanvinor.tihochat.entity.ProfileEntity;
import com.lanvinor.tihochat.entity.RemindEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import mobi.obreto.gsp.chat.proto.AppMethodProtos;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

/**
 * The data of the bound device (contacts, messages, call records, alarms, reminders, scene mode, forwarding,
 * volume) and the commands sent to it. A list is what the device last uploaded, with the commands the server has not
 * handed to the device yet applied over it; a command is uploaded for the device to take. Each call answers once on
 * the main thread through its LiveData: success, or the server's refusal (no permission, device offline) or an error.
 */
public class FPDataLogicImpl extends BaseLogic implements IFPDataLogic {

    @Inject
    IContactDao mContactDao;
    @Inject
    IFPDataNet fpDataNet;

    public FPDataLogicImpl(Context context) {
        super(context);
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    public LiveData<Resource<List<AlarmEntity>>> asyncLoadAlarm() {
        return load(new Callable<Resource<List<AlarmEntity>>>() {
            @Override
            public Resource<List<AlarmEntity>> call() throws Exception {
                return loadWithCommands(ProtoConstant.DATA_TYPE_ALARM, new Revert<AlarmEntity>() {
                    @Override
                    public List<AlarmEntity> revert(List<AlarmEntity> list, List<ByteString> commands) throws Exception {
                        return MethodRevertConvert.convertAlarm(list, commands);
                    }
                });
            }
        });
    }

    @Override
    public LiveData<Resource<List<RemindEntity>>> asyncLoadRemind() {
        return load(new Callable<Resource<List<RemindEntity>>>() {
            @Override
            public Resource<List<RemindEntity>> call() throws Exception {
                return loadWithCommands(ProtoConstant.DATA_TYPE_REMIND, new Revert<RemindEntity>() {
                    @Override
                    public List<RemindEntity> revert(List<RemindEntity> list, List<ByteString> commands) throws Exception {
                        return MethodRevertConvert.convertRemind(list, commands);
                    }
                });
            }
        });
    }

    @Override
    public LiveData<Resource<List<ProfileEntity>>> asyncLoadProfile() {
        return load(new Callable<Resource<List<ProfileEntity>>>() {
            @Override
            public Resource<List<ProfileEntity>> call() throws Exception {
                return loadWithCommands(ProtoConstant.DATA_TYPE_PROFILE, new Revert<ProfileEntity>() {
                    @Override
                    public List<ProfileEntity> revert(List<ProfileEntity> list, List<ByteString> commands) throws Exception {
                        return MethodRevertConvert.convertProfile(list, commands);
                    }
                });
            }
        });
    }

    @Override
    public LiveData<Resource<List<FPContactEntity>>> asyncLoadContactList() {
        return load(new Callable<Resource<List<FPContactEntity>>>() {
            @Override
            public Resource<List<FPContactEntity>> call() throws Exception {
                return loadWithCommands(ProtoConstant.DATA_TYPE_CONTACT, new Revert<FPContactEntity>() {
                    @Override
                    public List<FPContactEntity> revert(List<FPContactEntity> list, List<ByteString> commands) throws Exception {
                        return MethodRevertConvert.convertContact(list, commands);
                    }
                });
            }
        });
    }

    @Override
    public <T extends KvData> LiveData<Resource<List<T>>> asyncLoadKvDataList(final int type) {
        return load(new Callable<Resource<List<T>>>() {
            @Override
            public Resource<List<T>> call() throws Exception {
                CommonDataProtos.CommonDataResultProto result =
                        fpDataNet.getCommonDataList(getToken(), getBindToken(), type);
                if (ProtoConstant.SUCCESS_CODE != result.getCode()) {
                    return refused(result);
                }
                return Resource.success(CommonDataConvert.<T>create(result.getDataList(), type));
            }
        });
    }

    @Override
    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> asyncUpdatePk(final String pk) {
        return load(new Callable<Resource<CommonDataProtos.CommonDataResultProto>>() {
            @Override
            public Resource<CommonDataProtos.CommonDataResultProto> call() throws Exception {
                return answer(fpDataNet.updatePk(pk));
            }
        });
    }

    @Override
    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> asyncUploadData(
            final int type, final List<AppMethodProtos.AppMethodProto> map) {
        return load(new Callable<Resource<CommonDataProtos.CommonDataResultProto>>() {
            @Override
            public Resource<CommonDataProtos.CommonDataResultProto> call() throws Exception {
                return answer(upload(type, map));
            }
        });
    }

    @Override
    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> asyncClearCallRecords() {
        return load(new Callable<Resource<CommonDataProtos.CommonDataResultProto>>() {
            @Override
            public Resource<CommonDataProtos.CommonDataResultProto> call() throws Exception {
                CommonDataProtos.CommonDataResultProto result = fpDataNet.getCommonDataList(getToken(),
                        getBindToken(), ProtoConstant.DATA_TYPE_CALL_RECORDS);
                if (ProtoConstant.SUCCESS_CODE != result.getCode()) {
                    return refused(result);
                }
                List<CallRecordEntity> records =
                        CommonDataConvert.create(result.getDataList(), ProtoConstant.DATA_TYPE_CALL_RECORDS);
                return answer(upload(ProtoConstant.DATA_TYPE_CALL_RECORDS, MethodConvert.delCallRecords(records)));
            }
        });
    }

    @Override
    public void asyncLoadPhoneContact(final LogicCallBack<List<PhoneContactEntity>> logicCallBack) {
        Task.call(new Callable<List<PhoneContactEntity>>() {
            @Override
            public List<PhoneContactEntity> call() throws Exception {
                String area = GSPSharedPreferences.getInstance().getArea();
                if (TextUtils.isEmpty(area)) {
                    return null;
                }
                return mContactDao.loadPhoneContactList(area);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhoneContactEntity>, Void>() {
            @Override
            public Void then(Task<List<PhoneContactEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    logicCallBack.onError(task.getError());
                } else {
                    logicCallBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private interface Revert<T> {
        List<T> revert(List<T> list, List<ByteString> commands) throws Exception;
    }

    // the device's records of a type, with the commands still waiting for the device applied over them
    private <T extends KvData> Resource<List<T>> loadWithCommands(int type, Revert<T> revert) throws Exception {
        String token = getToken();
        String bindToken = getBindToken();
        CommonDataProtos.CommonDataResultProto result = fpDataNet.getCommonDataList(token, bindToken, type);
        if (ProtoConstant.SUCCESS_CODE != result.getCode()) {
            return refused(result);
        }
        List<T> list = CommonDataConvert.create(result.getDataList(), type);
        CommonDataProtos.CommonDataResultProto commands = fpDataNet.getCommandData(token, bindToken, type);
        if (ProtoConstant.SUCCESS_CODE == commands.getCode()) {
            list = revert.revert(list, commands.getDataList());
        }
        return Resource.success(list);
    }

    private CommonDataProtos.CommonDataResultProto upload(int type, List<AppMethodProtos.AppMethodProto> methods)
            throws Exception {
        List<ByteString> data = new ArrayList<>();
        for (AppMethodProtos.AppMethodProto method : methods) {
            data.add(method.toByteString());
        }
        return fpDataNet.uploadFPData(type, data);
    }

    private static Resource<CommonDataProtos.CommonDataResultProto> answer(
            CommonDataProtos.CommonDataResultProto result) {
        if (ProtoConstant.SUCCESS_CODE == result.getCode()) {
            return Resource.success(result);
        }
        return refused(result);
    }

    private static <T> Resource<T> refused(CommonDataProtos.CommonDataResultProto result) {
        if (ProtoConstant.NOPERMISSION_CODE == result.getCode()) {
            return Resource.noPermission(result.getMsg());
        }
        if (ProtoConstant.OFFLINE_CODE == result.getCode()) {
            return Resource.offline(result.getMsg());
        }
        return Resource.error(result.getMsg());
    }

    private static <T> LiveData<Resource<T>> load(Callable<Resource<T>> request) {
        final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        Task.call(request, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Resource<T>, Void>() {
            @Override
            public Void then(Task<Resource<T>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    liveData.setValue(Resource.<T>error(task.isFaulted() ? task.getError().getMessage() : null));
                } else {
                    liveData.setValue(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
        return liveData;
    }

    private static String getToken() {
        return GSPSharedPreferences.getInstance().getToken();
    }

    private static String getBindToken() {
        return GSPSharedPreferences.getInstance().getBindToken();
    }
}
