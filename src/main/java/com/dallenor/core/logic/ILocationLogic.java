/*
 * Declares location calls: posting and loading the current location, setting and loading a fence,
 * and loading footprints. Each call is keyed by a uid and token and reports through a
 * LogicCallBack.
 */
package com.dallenor.core.logic;

import com.dallenor.core.logic.callback.LogicCallBack;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.CurrentLocation;
import com.lanvinor.tihochat.entity.FenceEntity;
import com.lanvinor.tihochat.entity.Footprint;
import com.lanvinor.tihochat.entity.ResponseMsg;

public interface ILocationLogic {

    void asyncPostLocation(String uid, String token,LogicCallBack<CurrentLocation> logicCallBack);
    void asyncSetFence(String uid,String token, FenceEntity fenceEntity,LogicCallBack<ResponseMsg> logicCallBack);
    void asyncLoadFootprint(String uid, String token, String extra,LogicCallBack<Footprint> logicCallBack);
    void asyncLoadFence(String uid,String token,LogicCallBack<FenceEntity> logicCallBack);
    /**
     * Deprecated. time is passed as a long.
     */
    @Deprecated
    void asyncSetUploadTime(String uid, String token, long time,LogicCallBack<BaseResponse> logicCallBack);
    /**
     * The only call that takes an extra serckey before the uid and token.
     */
    void asyncLoadCurrentLocation(String serckey,String uid, String token, LogicCallBack<CurrentLocation> logicCallBack);

}
