/*
 * Declares location calls for a bound target: posting and loading the current location, loading
 * and setting a fence, and loading footprints. Every call pairs a bindToken with the session token
 * and declares IOException; despite the "async" prefix, each method returns its result directly to
 * the caller.
 */
package com.dallenor.core.access.net;

import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.CurrentLocation;
import com.lanvinor.tihochat.entity.FenceEntity;
import com.lanvinor.tihochat.entity.Footprint;
import com.lanvinor.tihochat.entity.ResponseMsg;

import java.io.IOException;

public interface ILocationNet {
	//异步返回当前用户自己的位置信息
	CurrentLocation asyncPostLocation(String bindToken, String token)throws IOException;
	//异步返回最近一次某人（可以是自己）的位置信息
	CurrentLocation asyncLoadCurrentLocation(String bindToken, String token,
			String type) throws IOException;

	//异步返回电子围栏信息
	FenceEntity asyncLoadFence(String bindToken, String token) throws IOException;
	//异步设置上传位置的时间间隔
	@Deprecated
	BaseResponse asyncSetUploadTime(String bindToken, String token, long time) throws IOException;
	//异步设置电子围栏
	ResponseMsg asyncSetFence(String bindToken, String token,
			FenceEntity fence) throws IOException;
	// 异步的载入Footprint
	Footprint asyncLoadFootprint(String bindToken, String token,
			String type) throws IOException;
}
