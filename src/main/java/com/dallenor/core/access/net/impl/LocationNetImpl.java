/*
 * Reads and writes fence and location information as JSON over HTTP. Each method formats a
 * ProtoConstant URL with bindToken and token in the query, sends a GET (or a JSON POST for setting
 * a fence), and decodes the body as UTF-8. GsonUtil then maps that text to a response entity. Most
 * methods return that entity's data field; the upload-time call returns the whole BaseResponse.
 */
package com.dallenor.core.access.net.impl;

import android.content.Context;
import android.util.Log;

import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.access.net.ILocationNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.util.GsonUtil;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.CurrentLocation;
import com.lanvinor.tihochat.entity.FenceEntity;
import com.lanvinor.tihochat.entity.FenceEntityResponse;
import com.lanvinor.tihochat.entity.Footprint;
import com.lanvinor.tihochat.entity.ResponseMsg;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.ProtoConstant;

public class LocationNetImpl extends BaseAccess implements ILocationNet {

	/**
	 * Shared HTTP client obtained from the application's Dagger component at construction.
	 */
	private final IHttpRequestClient mHttpRequestClient = DaggerApplication.getAppComponent().getHttpRequestClient();

	public LocationNetImpl(Context context) {
		super(context);
	}

	@Override
	public FenceEntity asyncLoadFence(String bindToken, String token) throws IOException {

		String url = String.format("%s?bindToken=%s&token=%s",
				ProtoConstant.FENCEURL,bindToken, token);
		// The whole body is read into memory and decoded as UTF-8 before JSON mapping.
		String response = new String(mHttpRequestClient.get(url), StandardCharsets.UTF_8);
		FenceEntityResponse fenceResponse = GsonUtil.fromJson(response, FenceEntityResponse.class);
		// Only the data field of the wrapper is returned; any status fields in FenceEntityResponse
		// are dropped here.
		return fenceResponse.data;
	}

	@Override
	public ResponseMsg asyncSetFence(String bindToken, String token, FenceEntity fence) throws IOException {
		String url = String.format("%s?bindToken=%s&token=%s", ProtoConstant.FENCEURL,
				bindToken, token);
		// The fence is serialized to JSON and posted to the same FENCEURL that asyncLoadFence
		// reads with a GET.
		String msg = GsonUtil.toJson(fence);
		// The request body uses the platform default charset from getBytes(), while the response
		// is decoded explicitly as UTF-8.
		String response = new String(mHttpRequestClient.postjson(url, msg.getBytes()), StandardCharsets.UTF_8);
		return GsonUtil.fromJson(response, ResponseMsg.class);

	}


	@Override
	public Footprint asyncLoadFootprint(String bindToken, String token, String type) throws IOException {

		// Footprint and current-location loads build the same URL shape against LocationURL and
		// differ only in the type value the caller passes.
		String url = String.format("%s?bindToken=%s&type=%s&token=%s", ProtoConstant.LocationURL,
				bindToken, type, token);

		byte[] data = mHttpRequestClient.get(url);

		String msg = new String(data, StandardCharsets.UTF_8);
		// Logs the full response body, not just the URL.
		Logger.d("wlf----", msg);
		ResponseMsg responseMsg = GsonUtil.fromJson(msg, ResponseMsg.class);
		return responseMsg.data;
	}

	@Override
	public CurrentLocation asyncLoadCurrentLocation(String bindToken, String token, String type) throws IOException {
		String url = String.format("%s?bindToken=%s&type=%s&token=%s", ProtoConstant.LocationURL,
				bindToken, type, token);
		byte[] data = mHttpRequestClient.get(url);
		// Logs only the part of the URL before '?', which keeps both tokens out of the log.
		Log.d("22222222", "asyncLoadCurrentLocation: "+url.substring(0, url.indexOf('?')));
		String msg = new String(data, StandardCharsets.UTF_8);

		ResponseMsg responseMsg = GsonUtil.fromJson(msg, ResponseMsg.class);
		return responseMsg.data;
	}

	@Override
	public CurrentLocation asyncPostLocation(String bindToken, String token) throws IOException {
		// The request is sent as a GET to PostLocationURL, and the data field of the mapped
		// ResponseMsg is returned.
		String url = String.format("%s?bindToken=%s&token=%s", ProtoConstant.PostLocationURL,
				bindToken, token);
		byte[] data = mHttpRequestClient.get(url);
		Log.d("22222222", "asyncPostLocation: "+url.substring(0, url.indexOf('?')));
		String msg = new String(data, StandardCharsets.UTF_8);
		ResponseMsg responseMsg = GsonUtil.fromJson(msg, ResponseMsg.class);
		return responseMsg.data;
	}

	@Override
	public BaseResponse asyncSetUploadTime(String bindToken, String token, long time) throws IOException {
		// Uses the same LocationURL, with time instead of type. The long is formatted with %s, so
		// 60000 becomes "time=60000".
		String url = String.format("%s?bindToken=%s&time=%s&token=%s", ProtoConstant.LocationURL,
				bindToken, time, token);

		byte[] data = mHttpRequestClient.get(url);
		String msg = new String(data, StandardCharsets.UTF_8);
		BaseResponse responseMsg = GsonUtil.fromJson(msg, BaseResponse.class);
		// The full BaseResponse is returned rather than a data field, so callers read its status
		// themselves.
		return responseMsg;
	}
}
