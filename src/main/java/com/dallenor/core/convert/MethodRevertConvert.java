/*
 * Applies serialized AppMethodProto commands, in the form MethodConvert builds them, back onto
 * lists of local entities. Each method parses the ByteStrings in order, skips updatePk commands
 * and collects the command names it knows. It then updates the given list in place and returns
 * that same list. A malformed ByteString makes parseFrom throw an IOException, and a command with
 * too few arguments makes getArg throw; in convertContact the list may by then have already lost
 * deleted entries.
 */
package com.dallenor.core.convert;

import com.google.protobuf.ByteString;
import com.lanvinor.tihochat.entity.AlarmEntity;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.entity.ProfileEntity;
import com.lanvinor.tihochat.entity.RemindEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.obreto.gsp.chat.proto.AppMethodProtos;

public class MethodRevertConvert {

    public static List<FPContactEntity> convertContact(
            List<FPContactEntity> entityList, List<ByteString> byteList)
            throws IOException {

        List<FPContactEntity> addFPContactEntity = new ArrayList<FPContactEntity>();
        List<FPContactEntity> editFPContactEntity = new ArrayList<FPContactEntity>();




        // Deletes are applied to entityList as they are read, while adds and edits are only
        // collected, so a delete cannot remove a contact that is added in the same batch.
        for (ByteString byteString : byteList){
            AppMethodProtos.AppMethodProto methodProto = AppMethodProtos.AppMethodProto.parseFrom(byteString);
            if("updatePk".equals(methodProto.getMethodName())){
                continue;
            }
            FPContactEntity fpContactEntity = new FPContactEntity();
            if("addContact".equals(methodProto.getMethodName())){
                fpContactEntity.setName(methodProto.getArg(0).toStringUtf8());
                fpContactEntity.setPhoneNum(methodProto.getArg(1).toStringUtf8());
                addFPContactEntity.add(fpContactEntity);
            }else if("deleteContact".equals(methodProto.getMethodName())){
                fpContactEntity.setMd5(methodProto.getArg(0).toStringUtf8());
                // remove matches through FPContactEntity.equals against an entity that holds only
                // the md5, so a stored contact is removed only if that equality accepts such a
                // partial entity.
                entityList.remove(fpContactEntity);
            }else if("editContact".equals(methodProto.getMethodName())){
                fpContactEntity.setName(methodProto.getArg(0).toStringUtf8());
                fpContactEntity.setPhoneNum(methodProto.getArg(1).toStringUtf8());
                fpContactEntity.setMd5(methodProto.getArg(2).toStringUtf8());
                // Repeated edits that compare equal keep only the first one collected.
                if(!editFPContactEntity.contains(fpContactEntity)){
                    editFPContactEntity.add(fpContactEntity);
                }
            }
        }


        // Additions are appended before edits are applied, so an edit can also match a contact
        // added in this batch.
        entityList.addAll(addFPContactEntity);

        for(FPContactEntity temp : editFPContactEntity){
            // indexOf uses the same equality as remove; an edit with no matching entry is dropped.
            int index = entityList.indexOf(temp);
            if(index != -1){
                FPContactEntity target = entityList.get(index);
                target.setName(temp.getName());
                target.setPhoneNum(temp.getPhoneNum());
            }
        }

        return entityList;
    }


    /**
     * Builds a map from remind name to the first remind command for that name. It then copies
     * state, time and remind text onto existing entries with the same name. Names with no local
     * entry are ignored, and no entry is added or removed.
     */
    public static List<RemindEntity> convertRemind(
            List<RemindEntity> entityList, List<ByteString> byteList)
            throws IOException {
        Map<String,RemindEntity> remindMap = new HashMap<>();

        for (ByteString byteString : byteList){
            AppMethodProtos.AppMethodProto methodProto = AppMethodProtos.AppMethodProto.parseFrom(byteString);
            if("updatePk".equals(methodProto.getMethodName())){
                continue;
            }
            RemindEntity remind = new RemindEntity();

            if("remind".equals(methodProto.getMethodName())){


                String key = methodProto.getArg(0).toStringUtf8();
                // The first command for a name wins; later commands with the same key are skipped.
                if (!remindMap.containsKey(key)) {
                    remind.setState(methodProto.getArg(1).toStringUtf8());
                    remind.setTime(methodProto.getArg(2).toStringUtf8());
                    remind.setRemind(methodProto.getArg(3).toStringUtf8());
                    remindMap.put(key,remind);
                }

            }
        }


        for (RemindEntity remind : entityList){

            if(remindMap.containsKey(remind.getRemindName())){
                RemindEntity temp =remindMap.get(remind.getRemindName());
                remind.setRemind(temp.getRemind());
                remind.setTime(temp.getTime());
                remind.setState(temp.getState());
            }
        }

        return entityList;
    }

    /**
     * Works like convertRemind but also appends alarms the list does not yet have; a state of open
     * becomes 1 and any other text becomes 0.
     */
    public static List<AlarmEntity> convertAlarm(List<AlarmEntity> entityList,
                                                 List<ByteString> byteList) throws IOException {
        // LinkedHashMap keeps command order, so the alarms appended at the end follow the order in
        // which they arrived.
        Map<String,AlarmEntity> alarmMap = new LinkedHashMap<>();

        for (ByteString byteString : byteList){
            AppMethodProtos.AppMethodProto methodProto = AppMethodProtos.AppMethodProto.parseFrom(byteString);
            if("updatePk".equals(methodProto.getMethodName())){
                continue;
            }
            AlarmEntity alarm = new AlarmEntity();

            if("alm".equals(methodProto.getMethodName())){


                String key = methodProto.getArg(0).toStringUtf8();
                if (!alarmMap.containsKey(key)) {
                    alarm.setAlarmName(key);
                    alarm.setState(methodProto.getArg(1).toStringUtf8().equals("open") ? 1 : 0);
                    alarm.setTime(methodProto.getArg(2).toStringUtf8());
                    alarm.setRepeatCount(methodProto.getArg(3).toStringUtf8());
                    alarmMap.put(key,alarm);
                }

            }
        }


        for (AlarmEntity alarm : entityList){

            if(alarmMap.containsKey(alarm.getAlarmName())){
                // Matched alarms are removed from the map, so afterwards the map holds only
                // unmatched ones. If two local alarms share a name, only the first one gets the
                // update.
                AlarmEntity temp =alarmMap.remove(alarm.getAlarmName());
                alarm.setTime(temp.getTime());
                alarm.setState(temp.getState());
                alarm.setRepeatCount(temp.getRepeatCount());
            }
        }
        // the new alarms the device has not taken yet
        entityList.addAll(alarmMap.values());

        return entityList;
    }


    /**
     * Only the first profile command counts: its arg 0 becomes the select id of every entity in
     * the list. With no profile command, the list is returned unchanged.
     */
    public static List<ProfileEntity> convertProfile(List<ProfileEntity> entityList,
                                                     List<ByteString> byteList)  throws IOException {

        ProfileEntity profile = null;

        for (ByteString byteString : byteList){
            AppMethodProtos.AppMethodProto methodProto = AppMethodProtos.AppMethodProto.parseFrom(byteString);
            if("updatePk".equals(methodProto.getMethodName())){
                continue;
            }

            if("profile".equals(methodProto.getMethodName())){
                profile = new ProfileEntity();
                profile.setSelectId(methodProto.getArg(0).toStringUtf8());
                // break stops parsing, so ByteStrings after the first profile command are never
                // read.
                break;
            }

        }



        for (ProfileEntity entity : entityList){


            if (profile != null) {
                entity.setSelectId(profile.getSelectId());
            }

        }

        return entityList;
    }

}
