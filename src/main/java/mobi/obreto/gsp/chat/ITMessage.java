/*
 * A chat message model that holds public fields for direction, delivery state, kind, chat kind,
 * sender, receiver, id, time, body and attributes. Its nested enums turn stored integers back into
 * constants, and its static factories preset those fields for each kind of message. The two save
 * methods change a flag in memory and then write it to the message provider row whose msg_id
 * equals msgId, so msgId must be set before either is called.
 */
package mobi.obreto.gsp.chat;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.dallenor.app.ui.DallenorApplication;

import java.util.Hashtable;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.msgBody.MessageBody;
import mobi.obreto.gsp.chat.provider.ITContentProvider;
import mobi.obreto.gsp.common.utils.MessageIDUtils;

public class ITMessage {

	/**
	 * 是否是已收到
	 * */
	public boolean isAcked;

	/**
	 * 是否是已发送到接收方
	 * */
	public boolean isDelivered;

	/**
	 * 0 - 发出去的, 1 - 收到的
	 */
	public Direct direct;

	public enum Direct {
		SEND,
		RECEIVE;

		/**
		 * Overloads the built-in valueOf(String) with a lookup by integer: 0 gives SEND and 1
		 * gives RECEIVE. Any other number returns null, so callers decoding stored values must
		 * handle null.
		 */
		public static Direct valueOf(int ordinal) {
			switch (ordinal) {
			case 0:
				return SEND;
			case 1:
				return RECEIVE;

			default:
				return null;
			}
		}
	}

	/**
	 * 是否未读
	 */
	public boolean unread;

	/**
	 * id
	 */
	public int id;

	/**
	 * 消息发送的状态
	 */
	public Status status;

	public enum Status {
		SUCCESS,
		FAIL,
		INPROGRESS, // 指正在传输
		CREATE;

		/**
		 * The codes equal the constants' ordinals, which ITService relies on when it writes
		 * Status.SUCCESS.ordinal() into the status column. Reordering the constants would change
		 * what stored rows decode to. Codes outside 0 to 3 return null.
		 */
		public static Status valueOf(int ordinal) {
			switch (ordinal) {
			case 0:
				return SUCCESS;
			case 1:
				return FAIL;
			case 2:
				return INPROGRESS;
			case 3:
				return CREATE;
			default:
				return null;
			}
		}
	}

	/**
	 * 消息类别
	 */
	public MessageType type;

	/**
	 * Unlike the other enums, each constant carries an explicit wire value that can differ from
	 * its ordinal. For example, VIDEO_CONNECT is the 32nd constant (ordinal 31) but its value is
	 * 40, and the values skip 28 to 34, 38 to 39 and others.
	 */
	public enum MessageType {
		HEARTBEAT(0), SYS(1), DELIVERY(2), AUTH(3), TEXT(4), IMAGE(5), AUDIO(6), VIDEO(
				7), FILE(8), ADD_GROUP_MEMBER(9), ADD_GROUP_MEMBER_COMPLETE(10), QUIT_GROUP(
				11), QUIT_GROUP_COMPLETE(12), KICKED(13), CMD(14), ACK(15), FREE_SMS(
				16), AUTO_FRIEND(17), ADD_FRIEND(18), ACCEPT_FRIEND(19), REFUSE_FRIEND(
				20), FRIEND_RECOMMENDATION(21), LIVE_ROOM_NOTIFY(22), NEWS(23), PHOTO_NOTIFY(
				24), URI(25), UPDATATE_FRIEND(26), _FAMILY_(27), BindFamilyUpdate(
				35), ASKViDEO(36), REPEATVIDEO(37), VIDEO_CONNECT(40), DISCUSS(
				1001), ADD_FRIEND_ASK(1003), 
				/** 系统发往自己的错误消息 */
				SYSTEM_ERROR(10000001);

		private final int integer;

		private MessageType(int value) {
			this.integer = value;
		}

		public int getValue() {
			return integer;
		}

		/**
		 * Matches on the wire values from getValue, not on ordinals: 1001 gives DISCUSS, and 31
		 * gives null even though VIDEO_CONNECT's ordinal is 31. A new constant must be added to
		 * this switch as well, or decoding it returns null.
		 */
		public static MessageType valueOf(int value) {
			switch (value) {
			case 0:
				return HEARTBEAT;
			case 1:
				return SYS;
			case 2:
				return DELIVERY;
			case 3:
				return AUTH;
			case 4:
				return TEXT;
			case 5:
				return IMAGE;
			case 6:
				return AUDIO;
			case 7:
				return VIDEO;
			case 8:
				return FILE;
			case 9:
				return ADD_GROUP_MEMBER;
			case 10:
				return ADD_GROUP_MEMBER_COMPLETE;
			case 11:
				return QUIT_GROUP;
			case 12:
				return QUIT_GROUP_COMPLETE;
			case 13:
				return KICKED;
			case 14:
				return CMD;
			case 15:
				return ACK;
			case 16:
				return FREE_SMS;
			case 17:
				return AUTO_FRIEND;
			case 18:
				return ADD_FRIEND;
			case 19:
				return ACCEPT_FRIEND;
			case 20:
				return REFUSE_FRIEND;
			case 21:
				return FRIEND_RECOMMENDATION;
			case 22:
				return LIVE_ROOM_NOTIFY;
			case 23:
				return NEWS;
			case 24:
				return PHOTO_NOTIFY;
			case 25:
				return URI;
			case 26:
				return UPDATATE_FRIEND;
			case 27:
				return _FAMILY_;
			case 35:
				return BindFamilyUpdate;
			case 36:
				return ASKViDEO;
			case 37:
				return REPEATVIDEO;
			case 40:
				return VIDEO_CONNECT;
			case 1001:
				return DISCUSS;			
			case 1003:
				return ADD_FRIEND_ASK;
			case 10000001:
				return SYSTEM_ERROR;
			default:
				return null;
			}
		}
	}

	/**
	 * chat 的类别
	 */
	public ChatType chatType;

	public enum ChatType {
		EMPTY, SINGLE_CHAT, GROUP_CHAT, DISCUSS_CHAT;

		/**
		 * Unlike the other lookups it never returns null: 0 and every unknown code map to EMPTY.
		 */
		public static ChatType valueOf(int ordinal) {
			switch (ordinal) {
			case 1:
				return SINGLE_CHAT;
			case 2:
				return GROUP_CHAT;
			case 3:
				return DISCUSS_CHAT;

			default:
				return EMPTY;
			}
		}
	}

	/**
	 * 接收方
	 */
	public String to;

	/**
	 * 发送方ID
	 */
	public String from;

	/**
	 * 消息ID
	 */
	public String msgId;

	/**
	 * 消息发送或接收的时间
	 */
	public long msgTime;

	/**
	 * 消息体
	 */
	private MessageBody body;

	/**
	 * None of the factories sets this, so it stays null until a caller assigns a table.
	 */
	public Hashtable<String, Object> attributes;

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	/**
	 * Only type and chatType are set, so msgId and direct stay null and msgTime stays 0.
	 */
	public static ITMessage createHeartbeatMessage() {
		ITMessage message = new ITMessage();
		message.type = MessageType.HEARTBEAT;
		message.chatType = ChatType.SINGLE_CHAT;
		return message;
	}

	/**
	 * Starts an outgoing message in CREATE state with a fresh time-based id and the current time.
	 * The caller still has to fill in from, to and the body.
	 */
	public static ITMessage createSendMessage(MessageType type) {
		ITMessage message = new ITMessage();
		message.type = type;
		message.chatType = ChatType.SINGLE_CHAT;
		message.direct = Direct.SEND;
		message.status = Status.CREATE;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.msgTime = System.currentTimeMillis();

		return message;

	}

	/**
	 * Unlike the send factory, msgTime is left at 0 here, so the caller has to set the real time.
	 */
	public static ITMessage createReceiveMessage(MessageType type) {
		ITMessage message = new ITMessage();
		message.type = type;
		message.chatType = ChatType.SINGLE_CHAT;
		message.direct = Direct.RECEIVE;
		message.status = Status.SUCCESS;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.unread = true;
		return message;

	}

	/**
	 * Reuses the given id instead of making a new one, and sets to as an empty string. Direct,
	 * status and msgTime stay unset.
	 */
	public static ITMessage createAckMessage(String msgId, String from) {
		ITMessage message = new ITMessage();
		message.type = MessageType.ACK;
		message.chatType = ChatType.SINGLE_CHAT;
		message.from = from;
		message.to = "";
		message.msgId = msgId;
		return message;
	}

	/**
	 * Like the add, accept and recommend factories below, direct and status are left null; only
	 * type differs between these four.
	 */
	public static ITMessage createAutoContactMessage(String from, String to) {
		ITMessage message = new ITMessage();
		message.type = MessageType.AUTO_FRIEND;
		message.chatType = ChatType.SINGLE_CHAT;
		message.from = from;
		message.to = to;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.msgTime = System.currentTimeMillis();
		message.unread = true;
		return message;
	}

	public static ITMessage createAddContactMessage(String from, String to) {
		ITMessage message = new ITMessage();
		message.type = MessageType.ADD_FRIEND;
		message.chatType = ChatType.SINGLE_CHAT;
		message.from = from;
		message.to = to;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.msgTime = System.currentTimeMillis();
		message.unread = true;
		return message;
	}

	public static ITMessage createAcceptMessage(String from, String to) {
		ITMessage message = new ITMessage();
		message.type = MessageType.ACCEPT_FRIEND;
		message.chatType = ChatType.SINGLE_CHAT;
		message.from = from;
		message.to = to;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.msgTime = System.currentTimeMillis();
		message.unread = true;
		return message;
	}

	public static ITMessage createRecommendMessage(String from, String to) {
		ITMessage message = new ITMessage();
		message.type = MessageType.FRIEND_RECOMMENDATION;
		message.chatType = ChatType.SINGLE_CHAT;
		message.from = from;
		message.to = to;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.msgTime = System.currentTimeMillis();
		message.unread = true;
		return message;
	}

	/**
	 * Uses photoId as the message id. A msgTime of 0 or less falls back to the current time, so
	 * passing 0 gives the current time. This is the only factory here that leaves chatType null.
	 */
	public static ITMessage createPhotoNotifyMessage(String uid, String selfId,
			String photoId, long msgTime) {
		ITMessage message = new ITMessage();
		message.type = MessageType.PHOTO_NOTIFY;
		message.from = uid;
		message.to = selfId;
		message.msgId = photoId;
		if (msgTime > 0)
			message.msgTime = msgTime;
		else
			message.msgTime = System.currentTimeMillis();
		message.unread = true;
		message.direct = Direct.RECEIVE;
		message.status = Status.SUCCESS;
		return message;
	}

	/**
	 * Presets the message as received and successful, with a fresh id and the current time.
	 */
	public static ITMessage createSysMessage(String from, String to) {
		ITMessage message = new ITMessage();
		message.type = MessageType.SYS;
		message.chatType = ChatType.SINGLE_CHAT;
		message.from = from;
		message.to = to;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.msgTime = System.currentTimeMillis();
		message.direct = Direct.RECEIVE;
		message.status = Status.SUCCESS;
		return message;
	}

	/**
	 * 产生一个出错的消息(READ ONLY)，用于UI显示
	 */
	public static ITMessage createSysErrorMessage(String from, String to) {
		ITMessage message = new ITMessage();
		message.type = MessageType.SYSTEM_ERROR;
		message.chatType = ChatType.SINGLE_CHAT;
		message.from = from;
		message.to = to;
		message.msgId = String.valueOf(MessageIDUtils.timeBasedUUID());
		message.msgTime = System.currentTimeMillis();
		message.direct = Direct.RECEIVE;
		message.status = Status.SUCCESS;
		return message;
	}
	
	/**
	 * 是否已收听 语音
	 */
	private boolean isListened;
	public boolean isListened(){
		return isListened;
	}
	public void setListened(boolean liened){
		isListened = liened;
	}
	/**
	 * Sets the field first and then writes "1" or "0" into the data5 column of every row matching
	 * msgId. The write runs on the calling thread, and it happens even when the value has not
	 * changed.
	 */
	public void saveListened(boolean isListened) {
		this.isListened = isListened;
		ContentResolver cResolver = DallenorApplication.getInstance()
				.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("data5", isListened ? "1" : "0");
		cResolver.update(ITContentProvider.Message.CONTENT_URI, values,
				"msg_id=?", new String[] { msgId });
	}

	/**
	 * Returns early when the flag already has the requested value, so no provider write happens
	 * then.
	 */
	public void saveUnread(boolean unread) {
		if (this.unread == unread)
			return;
		this.unread = unread;
		ContentResolver cResolver = DallenorApplication.getInstance()
				.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("is_unread", unread ? "1" : "0");
		int count = cResolver.update(ITContentProvider.Message.CONTENT_URI,
				values, "msg_id=?", new String[] { msgId });
		// count is the number of rows updated; 0 means no stored row had this msgId.
		Logger.d("saveUnread : count = " + count);
	}

	@Override
	public String toString() {
		return "type = " + type + ",chatType = " + chatType + ",to = [ " + to
				+ " ],messageBody = [ " + body + " ],msgId = "
				+ msgId + ",direct = " + direct;
	}

}
