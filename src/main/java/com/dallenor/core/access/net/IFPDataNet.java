package com.dallenor.core.access.net;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.List;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * Every method returns CommonDataResultProto. updatePk and uploadFPData take no token, and
 * uploadFPData sends raw ByteString items.
 */
public interface IFPDataNet {
	/**
	 * 获取指令扩展数据
	 * @param uid
	 * @param token
	 * @param commandType
	 */
	public CommonDataProtos.CommonDataResultProto getCommandData(String uid,
			String token, int commandType) throws IOException;

	/**
	 * 更新PK
	 * @param uid
	 */
	public CommonDataProtos.CommonDataResultProto updatePk(String uid)
			throws IOException;

	/**
	 * 获取通用数据列表
	 * @param uid
	 * @param token
	 * @param type
	 */
	public CommonDataProtos.CommonDataResultProto getCommonDataList(String uid,
			String token, int type) throws IOException;

	/**
	 * 上传扩展数据
	 * @param type
	 * @param list
	 */
	public CommonDataProtos.CommonDataResultProto uploadFPData(int type,
			List<ByteString> list) throws IOException;
}
