/*
 * Turns lists of serialized CommonDataKVListProto messages into typed KvData entity lists. create
 * picks the entity class from a numeric system type and hands the list to proto2KVDataList. That
 * method parses each outer message, creates an instance of the class by reflection, stores the
 * message key as the id, and lets the entity convert each nested message.
 * InvalidProtocolBufferException thrown by an entity's convert is logged and reported as a single
 * RxBus error event after the loop, while parse failures of the messages themselves escape as
 * IOException.
 */
package com.dallenor.core.convert;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.lanvinor.tihochat.entity.AlarmEntity;
import com.lanvinor.tihochat.entity.CallRecordEntity;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.entity.FPMessageEntity;
import com.lanvinor.tihochat.entity.ForwardEntity;
import com.lanvinor.tihochat.entity.KvData;
import com.lanvinor.tihochat.entity.LocationTimeEntity;
import com.lanvinor.tihochat.entity.ProfileEntity;
import com.lanvinor.tihochat.entity.RemindEntity;
import com.lanvinor.tihochat.entity.VolEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class CommonDataConvert {

    /**
     * Returns an empty list for null or empty input. The class needs an accessible no-argument
     * constructor; if instantiation fails, the items converted so far are returned.
     */
    public static <T extends KvData> List<T> proto2KVDataList(List<ByteString> commonDataProtoList, Class<T> clazz) throws IOException {
        //保存解转化的对象
        List<T> cvtDataList = new ArrayList<>();
        if (null == commonDataProtoList || 0 == commonDataProtoList.size()) {
            return cvtDataList;
        }

        //是否转换有误
        boolean isConvertError = false;

        for (ByteString commonDataListProto : commonDataProtoList) {
            T kvData;
            try {
                kvData = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
                return cvtDataList;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return cvtDataList;
            }


            CommonDataProtos.CommonDataKVListProto commonData = CommonDataProtos.CommonDataKVListProto.parseFrom(commonDataListProto);

            //获取key，保存为id
            kvData.setId(Integer.valueOf(commonData.getKey()));

            List<ByteString> dataList = commonData.getDataList();
            // The same kvData object is added once for every nested entry whose convert returns
            // true, and not at all if none does.
            for (ByteString data : dataList) {

                CommonDataProtos.CommonDataKVListProto commData = CommonDataProtos.CommonDataKVListProto.parseFrom(data);
                try {
                    boolean convert = kvData.convert(commData);
                    if (convert) {
                        cvtDataList.add(kvData);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    isConvertError = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        }

        if (isConvertError) {
            RxBus.post(new BusData("POST_ERROR_CONVERT", null));
        }

        return cvtDataList;
    }

    @SuppressWarnings("unchecked")
    public static <T extends KvData> List<T> create(List<ByteString> contentConfigList, int sysType) throws IOException {
        switch (sysType) {

            case 2:
                return (List<T>) proto2KVDataList(contentConfigList, FPContactEntity.class);

            case 3:
                return (List<T>) proto2KVDataList(contentConfigList, FPMessageEntity.class);

            case 4:
                return (List<T>) proto2KVDataList(contentConfigList, CallRecordEntity.class);

            case 8:
                return (List<T>) proto2KVDataList(contentConfigList, ForwardEntity.class);

            case 7:
                return (List<T>) proto2KVDataList(contentConfigList, ProfileEntity.class);

            case 10:
                return (List<T>) proto2KVDataList(contentConfigList, RemindEntity.class);

            case 9:
                return (List<T>) proto2KVDataList(contentConfigList, VolEntity.class);

            case 6:
                return (List<T>) proto2KVDataList(contentConfigList, AlarmEntity.class);

            case 14:
                return (List<T>) proto2KVDataList(contentConfigList, LocationTimeEntity.class);
        }

        return new ArrayList<>();
    }
}
