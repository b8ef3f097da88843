/*
 * Stores one chat conversation and its messages through the app's content provider, and keeps the
 * conversation's counters in memory. getMessageValues turns a message into a row with fixed
 * columns plus generic data1..data9 slots whose meaning depends on the message type.
 * getMsgByCursor reverses that mapping, so the two type switches must stay in step. saveMessage
 * and saveMessages insert rows and advance lastMsgId, lastMsgTime, msgCount and unreadMsgCount,
 * but those counters reach the conversation row only when saveConversation or updateConversation
 * runs. Each message row takes the current id as conversation_id, so the conversation should be
 * inserted, or given an id, before messages are saved; otherwise rows are tagged with -1.
 */
package mobi.obreto.gsp.chat;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.MessageEntity;
import com.dallenor.core.util.MathUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITMessage.ChatType;
import mobi.obreto.gsp.chat.ITMessage.Direct;
import mobi.obreto.gsp.chat.ITMessage.MessageType;
import mobi.obreto.gsp.chat.ITMessage.Status;
import mobi.obreto.gsp.chat.model.UriPush;
import mobi.obreto.gsp.chat.model.UriPush.Scheme;
import mobi.obreto.gsp.chat.msgBody.CmdMessageBody;
import mobi.obreto.gsp.chat.msgBody.DiscussMessageBody;
import mobi.obreto.gsp.chat.msgBody.ImageMessageBody;
import mobi.obreto.gsp.chat.msgBody.NewsMessageBody;
import mobi.obreto.gsp.chat.msgBody.PhotoMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysPhotoMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysPushMessageBody;
import mobi.obreto.gsp.chat.msgBody.SystemErrorMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.msgBody.UriMessageBody;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.chat.provider.ITContentProvider;

public class ITConversation {
	public static final int TYPE_CHAT = 0;
	public static final int TYPE_NEW =1;
	public static final int TYPE_SYS =2;
	
	/**
	 * Peer or target identifier of the conversation; insertConversation stores it in the to_id
	 * column.
	 */
	private String uid;// chatid;// conversation | group | chat room |system .etc
	/**
	 * Kept as a plain int and stored in the conversation row's type column, unlike the ChatType
	 * enum carried by each message.
	 */
	private int chatType;
	private String accountID;
	
	/**
	 * Provider row id of the conversation; -1 means not inserted yet, and saveConversation treats
	 * any value of 0 or less as needing an insert.
	 */
	private int id = -1;
	private long lastMsgTime;
	/**
	 * msgCount and unreadMsgCount are raised by the save methods but change only in memory until
	 * updateConversation writes them.
	 */
	private int msgCount = 0;
	private int lastMsgId;
	private int unreadMsgCount = 0;
	/**
	 * Held only in memory: neither insertConversation nor updateConversation writes a draft
	 * column.
	 */
	private String draftContent ="";
	private int conversationType= 0;
	/**
	 * Values for remindType, which updateConversation writes to the remind_type column.
	 */
	public static final int REMIND_NOTIFY=0;
	public static final int REMIND_IGNORE=1;
	private int remindType= REMIND_NOTIFY;
	
	@Inject
	IDiscussDao mDiscussDao;
	

	/**
	 * Injection runs first so mDiscussDao is filled. The object starts with id -1 and a null
	 * accountID, so call setAccountID before insertConversation if account_id should be stored.
	 */
	public ITConversation(String uid, int chatType, int conversationType){
		DaggerApplication.getAppComponent().inject(this);
		this.uid = uid;
		this.chatType = chatType;
		this.conversationType = conversationType;
	}
	
	/**
	 * Chooses between update and insert: a positive id means the message was stored already, and
	 * the msg_id lookup catches a message that arrives again without a local id. Only a fresh
	 * insert advances the counters, so an update leaves msgCount and unreadMsgCount as they are.
	 */
	public void saveMessage(ITMessage message){
		if(message!=null){
			if(message.id>0){
				updateMessage(message);
			}else{
				if(ismessagehere(message)){
					updateMessage(message);
				}else{
					ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
					ContentValues msgValues = getMessageValues(message);
					Uri uri = resolver.insert(ITContentProvider.Message.CONTENT_URI, msgValues);
					// The provider answers with the new row's URI, and its last path segment is
					// the generated _id, e.g. a URI ending in /57 yields 57. Writing it back into
					// message.id sends later saves of the same object down the update path.
					int messageid = Integer.parseInt(uri.getLastPathSegment());
					message.id = messageid;
					
					setLastMsgId(messageid);
					setLastMsgTime(message.msgTime);
					// The counters change in memory only; call saveConversation to write them to
					// the conversation row.
					setMsgCount(msgCount + 1);
					if (message.unread)
						setUnreadMsgCount(unreadMsgCount + 1);
					
				}
			}
		}
	}	


	/**
	 * Checks whether a message with the same msg_id is already stored.
	 * @param message
	 * @return
	 */
	public boolean ismessagehere(ITMessage message){
		// A null message counts as absent. The query asks only for _id where msg_id matches and
		// has no conversation filter, so a match in any conversation returns true.
		if(message == null){
			return false ;	
		}
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		getMessageValues(message);
		Cursor cursor = resolver.query(ITContentProvider.Message.CONTENT_URI, new String[]{"_id"}, "msg_id=?", new String[]{message.msgId}, null);
		if(cursor!=null){
		try {
			 if(cursor.getCount()>0){
				
				 return true ;} 
		}catch (Exception e) {
			Logger.e(e);
		}finally{
			if(cursor!=null)
				cursor.close();
			
		}
	} 
	return false ;}
	/**
	 * Updates the stored message with the same msg_id.
	 * @param message
	 */
	public boolean updateMessage(ITMessage message){
		// Matches by msg_id, not by the local _id, so msgId must be set. Returns true when at
		// least one row changed.
		boolean done = false;
		if (message == null)
			return done;
		int id = message.id;
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		ContentValues msgValues = getMessageValues(message);
		// The values include conversation_id, which is set to this object's id, so the row ends up
		// tied to the conversation that performed the update.
		int effectedRow = resolver.update(ITContentProvider.Message.CONTENT_URI, msgValues, "msg_id=?", new String[]{message.msgId});
		done = effectedRow>0?true:false;
		return done;
	}
	

	/**
	 * Builds the provider row for one message: common columns first, then type-specific fields in
	 * message_content or data1..data9. Returns null when msgId is empty, because msg_id is the key
	 * that ismessagehere and updateMessage match on.
	 */
	private ContentValues getMessageValues(ITMessage message){
		if(message==null||TextUtils.isEmpty(message.msgId))
			return null;
		ContentValues values = new ContentValues();
		values.put("conversation_id", id);
		values.put("msg_id", message.msgId);
		values.put("message_type", message.type.getValue());
		// direct, status and chat_type store enum ordinals, while message_type stores the type's
		// own value. getMsgByCursor decodes each with the matching valueOf, so reordering those
		// enums changes how stored rows read back.
		values.put("direct", message.direct.ordinal());
		values.put("status", message.status.ordinal());
		// from and to go in as longs, so they must be numeric strings such as "10023"; an empty
		// value leaves the column unset, and a non-numeric one makes Long.parseLong throw.
		if(!TextUtils.isEmpty(message.from))
			values.put("from_id", Long.parseLong(message.from));
		if(!TextUtils.isEmpty(message.to))
			values.put("to_id", Long.parseLong(message.to));
		values.put("msg_time", message.msgTime);
		values.put("chat_type", message.chatType.ordinal());
		// Flags are stored as the strings "1" and "0", and the reading side treats only 1 as set.
		values.put("is_unread", message.unread?"1":"0");
		switch(message.type){
			// FREE_SMS and TEXT share one layout: the text alone, in message_content.
			case FREE_SMS:
			case TEXT:
			 values.put("message_content", ((TextMessageBody)message.getBody()).getMessage());
			break;
			case AUDIO:
				VoiceMessageBody voiceBody = (VoiceMessageBody)message.getBody();
				// Audio layout: data1 length, data2 file name, data3 local path, data4 remote URL,
				// data5 listened flag. getMsgByCursor parses data1 and data5 back as integers.
				values.put("data1", voiceBody.getLength()+"");
				values.put("data2", voiceBody.fileName);
				values.put("data3", voiceBody.localUrl);
				values.put("data4", voiceBody.remoteUrl);
				values.put("data5", message.isListened()?"1":"0");
				break;
			case IMAGE:
				ImageMessageBody imageBody = (ImageMessageBody)message.getBody();
				// Image layout: data1 file name, data2 local path, data3 remote URL, data4 and
				// data5 width and height as decimal strings, data6 thumbnail, data7 original-image
				// flag, data8 original URL, data9 image type.
				values.put("data1", imageBody.fileName);
				values.put("data2", imageBody.localUrl);
				values.put("data3", imageBody.remoteUrl);
				values.put("data4", imageBody.width+"");
				values.put("data5", imageBody.height+"");
				values.put("data6", imageBody.thumbnailUrl);
				values.put("data7", imageBody.sendOriginalImage?"1":"0");
				values.put("data8", imageBody.originalUrl);
				values.put("data9", imageBody.type);
				break;
			case NEWS:
				NewsMessageBody newsMsgBody = (NewsMessageBody)message.getBody();
				// News layout follows the NewsMessageBody fields in order; data1 is read back with
				// Integer.parseInt.
				values.put("data1", newsMsgBody.id);
				values.put("data2", newsMsgBody.title);
				values.put("data3", newsMsgBody.excerpt);
				values.put("data4", newsMsgBody.image);
				values.put("data5", newsMsgBody.url);
				break;
			case DISCUSS:
				DiscussMessageBody discussMessageBody = (DiscussMessageBody)message.getBody();
				// A null discuss body leaves every data column unset.
				if(discussMessageBody!=null){
					values.put("data1", discussMessageBody.getAction());
					Hashtable<String, String> params = discussMessageBody.getParams();
					// Only the uid, name and msg params are kept; any other key in the table is
					// not stored.
					values.put("data2", params.get("uid"));
					values.put("data3", params.get("name"));
					values.put("data4", params.get("msg"));
				}
				break;
			case CMD:
				 // Command messages keep the action name in data6 and leave data1 unset. Each
				 // known action maps its params into data2..data5, and an action not listed here
				 // stores no body fields.
				 CmdMessageBody cmdMessageBody = (CmdMessageBody)message.getBody();
				 String action = cmdMessageBody.getAction();
				 if (TextUtils.equals(action, "news")) {
					 Hashtable<String, String> params = cmdMessageBody.getParams();
					 String title = params.get("title");
					 String excerpt = params.get("excerpt");
					 String image = params.get("image");
					 String url = params.get("url");
					 values.put("data2", title);
					 values.put("data3", excerpt);
					 values.put("data4", image);
					 values.put("data5", url);
					 values.put("data6", "news");
				 } else if(TextUtils.equals(action, "presonal_card")){
					 Hashtable<String, String> params = cmdMessageBody.getParams();
					 String uid = params.get("uid"); // the uid of presonal card
					 String icon = params.get("icon");
					 String nick = params.get("nick");
					 String userName = params.get("user_name");
					 values.put("data2", uid);// save the uid in data2
					 values.put("data3", icon);
					 values.put("data4", nick);
					 values.put("data5", userName);
					 values.put("data6", "presonal_card");
				 } else if(TextUtils.equals(action, "game")){
					 Hashtable<String, String> params = cmdMessageBody.getParams();
					 String title = params.get("title");
					 String excerpt = params.get("excerpt");
					 String image = params.get("image");
					 values.put("data2", title);
					 values.put("data3", excerpt);
					 values.put("data4", image);
					 values.put("data6", "game");
				 }else if(TextUtils.equals(action, "RTC")){
					 Hashtable<String, String> params = cmdMessageBody.getParams();
					 String type = params.get("type");
					 String time = params.get("time");
					 String nickname = params.get("nickname");
					 values.put("data2", type);
					 values.put("data3", time);
					 values.put("data4", nickname);
					 values.put("data6", "RTC");
				 }else if(TextUtils.equals(action, "VIDEO")){
					 Hashtable<String, String> params = cmdMessageBody.getParams();
					 String type = params.get("type");
					 String duration = params.get("duration");
					 String status = params.get("status");
					 String timestamp = params.get("timestamp");
					 values.put("data2", type);
					 values.put("data3", duration);
					 values.put("data4", status);
					 values.put("data5", timestamp);
					 values.put("data6", "VIDEO");
				 }
				 break; 
			case SYS:
				SysMessageBody sysMsgBody = (SysMessageBody) message.getBody();
				// data1 holds the numeric action. Action 52 stores an until-time and actions 53
				// and 54 a pid and a URL, and those three actions need a SysPhotoMessageBody for
				// the cast to succeed. Any other SysPushMessageBody stores title, message and
				// icon.
				values.put("data1", sysMsgBody.getAction());
				if(sysMsgBody.getAction()==52){
					SysPhotoMessageBody sysPhotoMessageBody = (SysPhotoMessageBody) sysMsgBody;
					values.put("data2", sysPhotoMessageBody.getUntilTime());
				}else if(sysMsgBody.getAction()==53 || sysMsgBody.getAction()==54){
					SysPhotoMessageBody sysPhotoMessageBody = (SysPhotoMessageBody) sysMsgBody;
					values.put("data2", sysPhotoMessageBody.getPid());
					values.put("data3", sysPhotoMessageBody.getUrl());
				}else if(sysMsgBody instanceof SysPushMessageBody){
					SysPushMessageBody sysPushMessageBody = (SysPushMessageBody) sysMsgBody;
					values.put("data2", sysPushMessageBody.getTitle());
					values.put("data3", sysPushMessageBody.getMsg());
					values.put("data4", sysPushMessageBody.getIcon());
				}
				break;
			case PHOTO_NOTIFY:
				PhotoMessageBody photoMessageBody = (PhotoMessageBody)message.getBody();
				if(photoMessageBody!=null){
					values.put("data1", photoMessageBody.getType());
					if(!TextUtils.isEmpty(photoMessageBody.getPid()))
						values.put("data2", MathUtil.RadixToTen(photoMessageBody.getPid(), 36));
					values.put("data3", photoMessageBody.getFrom());
					values.put("data4", photoMessageBody.getContent());
				}
				break;
			case URI:
				UriMessageBody uriMessageBody = (UriMessageBody)message.getBody();
				UriPush uri = uriMessageBody.getUri();
				// Only in-process URIs are stored. data1..data4 hold scheme prefix, host, path and
				// query string, and data6..data8 hold the chained next URI's scheme, host and
				// path. data9 holds the next URI's full URL for HTTP or HTTPS, or its params for
				// in-process, and nothing for other schemes.
				if(uri.getScheme()==Scheme.INPROC){
					values.put("data1", uri.getScheme().getUriPrefix());
					values.put("data2", uri.getHost().getValue());
					values.put("data3", uri.getPath().getValue());
					values.put("data4", uri.getParamsString());
					UriPush next = uri.getNext();
					if(next!=null){
						values.put("data6", next.getScheme().getUriPrefix());
						values.put("data7", next.getHost().getValue());
						values.put("data8", next.getPath().getValue());
						if(next.getScheme()==Scheme.HTTP||next.getScheme()==Scheme.HTTPS){
							values.put("data9", next.getUrl());
						}else if(next.getScheme()==Scheme.INPROC){
							values.put("data9", next.getParamsString());
						}
						
					}
				}
				break;
			case SYSTEM_ERROR:
				// The error code goes into message_content, and getMsgByCursor parses it back with
				// Integer.parseInt.
				values.put("message_content", ((SystemErrorMessageBody)message.getBody()).getCode());
				break;
		}
		return values;
	}
	

	/**
	 * Inserts when there is no positive row id yet and then always returns true; otherwise it
	 * updates and reports whether a row changed. An insert writes only the identity columns, so
	 * counters built up before the first save reach the row only on a later call.
	 */
	public boolean saveConversation(){
		if(id<=0){
			insertConversation();
			return true;
		}else{
			return updateConversation();
		}
		
	}
	
	public boolean updateConversation(){
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		ContentValues conversationValues = new ContentValues();
		// Writes the counters and the remind type only; account_id, to_id, type and
		// conversation_type are set once, at insert.
		conversationValues.put("message_counts", msgCount);
		conversationValues.put("unread_message_counts", unreadMsgCount);
		conversationValues.put("last_msg_id", lastMsgId);
		conversationValues.put("last_msg_time", lastMsgTime);
		conversationValues.put("remind_type", remindType);
		int updatedRows = resolver.update(ITContentProvider.Conversation.CONTENT_URI, conversationValues,
				"_id=?", new String[] {String.valueOf(id)});
		return updatedRows>0?true:false;
	}
	
	public void insertConversation(){
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		ContentValues conversationValues = new ContentValues();
		// accountID is still null here unless setAccountID was called first.
		conversationValues.put("account_id", accountID);
		conversationValues.put("to_id", uid);
		conversationValues.put("type", chatType);
		conversationValues.put("conversation_type", conversationType);
		Uri uri = resolver.insert(ITContentProvider.Conversation.CONTENT_URI, conversationValues);
		// The generated _id becomes this object's id, which every later message row takes as
		// conversation_id.
		String cId = uri.getLastPathSegment();
		id = Integer.parseInt(cId);
	}
	
	
	

	public void setUnreadMsgCount(int unreadMsgCount){
		this.unreadMsgCount = unreadMsgCount;
	}
	
	public int getUnreadMsgCount(){
		return this.unreadMsgCount;
	}
	
	/**
	 * Clears the unread count both in memory and in the stored row at once, whereas
	 * setUnreadMsgCount changes only the field.
	 */
	public void resetUnreadMsgCount(){
		unreadMsgCount = 0;
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		ContentValues cValues = new ContentValues();
		cValues.put("unread_message_counts", 0);
		resolver.update(ITContentProvider.Conversation.CONTENT_URI, cValues, "_id=?", new String[]{String.valueOf(id)});
	}

	public int getMsgCount(){
		return msgCount;
	}
	
	/**
	 * Pages backwards through this conversation. It selects rows with _id below startMsgId, newest
	 * first and limited by the sort clause, then puts each one at index 0 so the list runs oldest
	 * to newest. For example, with rows 97..99 present, startMsgId 100 and pagesize 3 read 99, 98,
	 * 97 and return [97, 98, 99]. A startMsgId above every stored _id gives the newest page.
	 */
	public List<ITMessage> loadMoreMsgFromDB(int startMsgId, int pagesize){
		List<ITMessage> messages = new ArrayList<ITMessage>();
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		Cursor cursor = resolver.query(ITContentProvider.Message.CONTENT_URI, null, "_id <? AND conversation_id =?", 
				new String[]{String.valueOf(startMsgId), String.valueOf(id)}, "_id DESC LIMIT "+pagesize);
		if(cursor!=null){
			int count = 0;
			try{
				// Stops after pagesize rows even if the cursor holds more.
				while (cursor.moveToNext()&&count<pagesize) {
					ITMessage msg = getMsgByCursor(cursor);
					messages.add(0, msg);
					count++;
				}
			}catch (Exception e) {
				e.printStackTrace();
				Logger.e(e);
			}finally {
				if(cursor!=null)
					cursor.close();
			}
		}
		return messages;
	}
	/**
	 * Pages the same way as the other overload, but reads the MessageData URI and wraps each
	 * message in a MessageEntity carrying sender details. The projection is discuss_members for
	 * DISCUSS_CHAT and users otherwise. The ordering and limit are appended to the selection
	 * string, so startMsgId, id and pagesize are written into it as text.
	 */
	public List<MessageEntity> loadMoreMsgFromDB(ChatType chatType,int startMsgId, int pagesize){
		List<MessageEntity> messages = new ArrayList<MessageEntity>();
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		Cursor cursor =null;
		if(chatType==ChatType.DISCUSS_CHAT){
			 cursor = resolver.query(ITContentProvider.MessageData.CONTENT_URI, new String[]{"discuss_members"},"messages._id<"+startMsgId+" AND messages.conversation_id="+id+" ORDER BY messages._id"+
						   " DESC LIMIT "+pagesize, null, null);
		}else{
			 cursor = resolver.query(ITContentProvider.MessageData.CONTENT_URI, new String[]{"users"},"messages._id<"+startMsgId+" AND messages.conversation_id= "+id+" ORDER BY messages._id"+
						   " DESC LIMIT "+pagesize, null, null);
		}

		if(cursor!=null){
			int count = 0;
			try{
				while (cursor.moveToNext()&&count<pagesize) { 
					MessageEntity msgEty=new MessageEntity();
					
					ITMessage msg = getMsgByCursor(cursor);
					
					// A user_uid of 0 means no matching user data, since SQLite cursors read a
					// NULL column as 0. In that case avatar and display name stay unset.
					if(cursor.getInt(cursor.getColumnIndex("user_uid"))!=0){
						 String displayName=cursor.getString(cursor.getColumnIndex("user_displayName"));
						 String avatar=cursor.getString(cursor.getColumnIndex("user_avatar"));
						 msgEty.setAvatar(avatar);
						 msgEty.setDisplayName(displayName);
					}
					// In discuss chats a non-empty member nickname replaces the user display name
					// set just above.
					if((chatType==ChatType.DISCUSS_CHAT||chatType==ChatType.DISCUSS_CHAT)
							&&cursor.getInt(cursor.getColumnIndex("discuss_members_uid"))!=0){
						String nickName=cursor.getString(cursor.getColumnIndex("discuss_members_nick"));
						if(!TextUtils.isEmpty(nickName)){
							msgEty.setDisplayName(nickName);
						}
					}
					msgEty.setMessage(msg);
					// Prepending undoes the descending order of the query, so the list runs oldest
					// first.
					messages.add(0, msgEty);
					count++;
				}
			}catch (Exception e) {
				e.printStackTrace();
				Logger.e(e);
			}finally {
				if(cursor!=null)
					cursor.close();
			}
		}
		return messages;
	}

	/**
	 * startMsgId is compared with messages._id, the local row id, not with msg_id. A MessageEntity
	 * is returned in every case; when no row matches or decoding throws, its message is never set.
	 */
	public static MessageEntity queryMessageByMsgId(ChatType chatType,int startMsgId){
		MessageEntity msgEty=new MessageEntity();
		ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
		Cursor cursor =null;
		if(chatType==ChatType.DISCUSS_CHAT){
			 cursor = resolver.query(ITContentProvider.MessageData.CONTENT_URI, new String[]{"discuss_members"},"messages._id="+startMsgId, null, null);
		}else{
			 cursor = resolver.query(ITContentProvider.MessageData.CONTENT_URI, new String[]{"users"},"messages._id="+startMsgId, null, null);
		}

		if(cursor!=null){
			try{
				if(cursor.moveToFirst()) { 

					ITMessage msg = getMsgByCursor(cursor);
					
					if(cursor.getInt(cursor.getColumnIndex("user_uid"))!=0){
						 String displayName=cursor.getString(cursor.getColumnIndex("user_displayName"));
						 String avatar=cursor.getString(cursor.getColumnIndex("user_avatar"));
						 msgEty.setAvatar(avatar);
						 msgEty.setDisplayName(displayName);
					}
					if((chatType==ChatType.DISCUSS_CHAT||chatType==ChatType.DISCUSS_CHAT)
							&&cursor.getInt(cursor.getColumnIndex("discuss_members_uid"))!=0){
						String nickName=cursor.getString(cursor.getColumnIndex("discuss_members_nick"));
						if(!TextUtils.isEmpty(nickName)){
							msgEty.setDisplayName(nickName);
						}
					}
					msgEty.setMessage(msg);
				}
			}catch (Exception e) {
				e.printStackTrace();
				Logger.e(e);
			}finally {
				if(cursor!=null)
					cursor.close();
			}
		}
		return msgEty;
	}
	
	/**
	 * Loads the last size messages of this conversation in ascending order by skipping total-size
	 * rows. For example, total 50 and size 20 give OFFSET 30, so rows 31 to 50 of the conversation
	 * are loaded. total should be the conversation's message count.
	 */
	public CursorLoader getMsgCursorLoader(int size, int total){
		return new CursorLoader(DallenorApplication.getInstance(), ITContentProvider.Message.CONTENT_URI, 
				null, "conversation_id =?", 
				new String[]{String.valueOf(id)}, "_id ASC LIMIT "+size+" OFFSET "+(total-size));
	}
	
	/**
	 * Rebuilds an ITMessage from the current cursor row and is the inverse of getMessageValues. A
	 * missing common column gives a default: -1 for _id and message_type, "" for msgId, and 0 for
	 * the rest. Type-specific columns are read without such checks, so the cursor must include the
	 * ones the message's type uses.
	 */
	public static ITMessage getMsgByCursor(Cursor cursor){
		ITMessage msg = new ITMessage();
		int idIndex = cursor.getColumnIndex("_id");
		int msgIdIndex = cursor.getColumnIndex("msg_id");
		int msgTypeIndex = cursor.getColumnIndex("message_type");
		int directIndex = cursor.getColumnIndex("direct");
		int statusIndex = cursor.getColumnIndex("status");
		int fromIndex = cursor.getColumnIndex("from_id");
		int toIndex = cursor.getColumnIndex("to_id");
		int msgTimeIndex = cursor.getColumnIndex("msg_time");
		int chatTypeIndex = cursor.getColumnIndex("chat_type");
		int unreadIndex = cursor.getColumnIndex("is_unread");
		
		String msgString = "";
		
		int id = idIndex>=0?cursor.getInt(idIndex):-1;
		String msgId = msgIdIndex>=0?cursor.getString(msgIdIndex):"";
		int msgType = msgTypeIndex>=0?cursor.getInt(msgTypeIndex):-1;
		int direct = directIndex>=0?cursor.getInt(directIndex):0;
		int status = statusIndex>=0?cursor.getInt(statusIndex):0;
		long from = fromIndex>=0?cursor.getLong(fromIndex):0;
		long to = toIndex>=0?cursor.getLong(toIndex):0;
		long msgTime = msgTimeIndex>=0?cursor.getLong(msgTimeIndex):0;
		int chatType = chatTypeIndex>=0?cursor.getInt(chatTypeIndex):0;
		int unRead = unreadIndex>=0?cursor.getInt(unreadIndex):0;
		msg.id = id;
		msg.msgId = msgId;
		// Each enum is decoded the way it was stored: MessageType by its value, the others by
		// ordinal.
		msg.type = MessageType.valueOf(msgType);
		msg.chatType = ChatType.valueOf(chatType);
		msg.direct = Direct.valueOf(direct);
		msg.status = Status.valueOf(status);
		// Missing from and to columns read as 0 and become the string "0".
		msg.from = String.valueOf(from);
		msg.to = String.valueOf(to);
		msg.msgTime = msgTime;
		// Only the stored value 1 counts as unread.
		msg.unread = unRead==1?true:false;
		
		switch(msg.type){
			case FREE_SMS:
			case TEXT:
				msgString = cursor.getString(cursor.getColumnIndex("message_content"));
				TextMessageBody smsBody = new TextMessageBody(msgString);
				msg.addBody(smsBody);
				break;
			case AUDIO:
				// data1 and data5 must hold integer strings, as getMessageValues writes them. A
				// NULL or non-numeric value makes Integer.parseInt throw, and in loadMoreMsgFromDB
				// that is logged and ends the page.
				int duration = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data1")));
				String local = cursor.getString(cursor.getColumnIndex("data3"));
				String remote = cursor.getString(cursor.getColumnIndex("data4"));
				int listened = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data5")));
				VoiceMessageBody voiceMegBody = new VoiceMessageBody();
				voiceMegBody.setLength(duration);
				voiceMegBody.localUrl = local;
				voiceMegBody.remoteUrl = remote;
				msg.addBody(voiceMegBody);
				msg.setListened(listened==1);
				break;
			case IMAGE:
				String remoteUrl = cursor.getString(cursor.getColumnIndex("data3"));
				String thumbnailUrl = cursor.getString(cursor.getColumnIndex("data6"));
				String localUrl = cursor.getString(cursor.getColumnIndex("data2"));
				int width = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data4")));
				int height = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data5")));
				int sendOriginalImage = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data7")));
				
				String imageTypeString = cursor.getString(cursor.getColumnIndex("data9"));
				// A missing image type falls back to 0, so rows without data9 still load.
				int type = TextUtils.isEmpty(imageTypeString)?0:Integer.parseInt(imageTypeString);
				
				
				ImageMessageBody imageBody = null;
				// A sent image is rebuilt around its local file with the remote URL attached; a
				// received image starts from the remote URL alone.
				if(msg.direct==Direct.SEND){
					imageBody = new ImageMessageBody(new File(localUrl));
					imageBody.remoteUrl = remoteUrl;
				}else{
					imageBody = new ImageMessageBody(remoteUrl);
				}
				imageBody.thumbnailUrl = thumbnailUrl;
				imageBody.width = width;
				imageBody.height = height;
				imageBody.sendOriginalImage = sendOriginalImage==1;
				imageBody.type =type;
				msg.addBody(imageBody);
				break;
			case NEWS:
				int id_news = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data1")));
				String title = cursor.getString(cursor.getColumnIndex("data2"));
				String excerpt = cursor.getString(cursor.getColumnIndex("data3"));
				String image = cursor.getString(cursor.getColumnIndex("data4"));
				String url = cursor.getString(cursor.getColumnIndex("data5"));
				NewsMessageBody newsBody = new NewsMessageBody(id_news);
				newsBody.title = title;
				newsBody.excerpt = excerpt;
				newsBody.image = image;
				newsBody.url = url;
				msg.addBody(newsBody);
				break;
			case SYSTEM_ERROR:
				String code = cursor.getString(cursor.getColumnIndex("message_content"));
				if (!TextUtils.isEmpty(code)) {
					SystemErrorMessageBody errorMsgBody = new SystemErrorMessageBody(Integer.parseInt(code));
					msg.addBody(errorMsgBody);
				}
				break;
			case SYS:
				// action starts at 1 and falls back to 1 when data1 is NULL or not a number, so
				// such SYS rows load as push messages.
				int action = 1;
				try {
					action = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data1")));
				} catch (NumberFormatException e) {
					Logger.w(e.getMessage());
					action = 1;
				}
				// Action 1 rebuilds a push body and sets only its non-empty fields. Action 2, and
				// any action not listed here, leaves the message without a body.
				if (action == 1) {
					String title_pPush = cursor.getString(cursor.getColumnIndex("data2"));
					String msg_pPush = cursor.getString(cursor.getColumnIndex("data3"));
					String icon_pPush = cursor.getString(cursor.getColumnIndex("data4"));
					SysPushMessageBody sysMsgBody = new SysPushMessageBody(action);
					if (!TextUtils.isEmpty(title_pPush))
						sysMsgBody.setTitle(title_pPush);
					if (!TextUtils.isEmpty(msg_pPush))
						sysMsgBody.setMsg(msg_pPush);
					if (!TextUtils.isEmpty(icon_pPush))
						sysMsgBody.setIcon(icon_pPush);
					msg.addBody(sysMsgBody);
				} else if (action == 2) {
					// no body is restored for this action
				} else if (action == 52) {
					// data2 must hold a number for action 52; a value of 0 or less leaves the
					// until-time unset.
					long untilTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("data2")));
					SysPhotoMessageBody sysMsgBody = new SysPhotoMessageBody(action);
					if(untilTime>0)
						sysMsgBody.setUntilTime(untilTime);
					msg.addBody(sysMsgBody);
				} else if (action == 53
						|| action == 54) {
					String pid = cursor.getString(cursor.getColumnIndex("data2"));
					String url_scheme = cursor.getString(cursor.getColumnIndex("data3"));
					SysPhotoMessageBody sysMsgBody = new SysPhotoMessageBody(action);
					if (!TextUtils.isEmpty(pid))
						sysMsgBody.setPid(pid);
					if (!TextUtils.isEmpty(url_scheme))
						sysMsgBody.setUrl(url_scheme);
					msg.addBody(sysMsgBody);
				}

				break;
			case URI:
				// An in-process URI is rebuilt as prefix + host + "/" + path + "?" + params, e.g.
				// host a, path b and params x=1 give the prefix followed by a/b?x=1. A chained
				// next target is appended as a next parameter, and UriPush.decodeUri then parses
				// the whole string.
				String scheme = cursor.getString(cursor.getColumnIndex("data1"));
				String host = cursor.getString(cursor.getColumnIndex("data2"));
				String path = cursor.getString(cursor.getColumnIndex("data3"));
				String params = cursor.getString(cursor.getColumnIndex("data4"));
				UriMessageBody uriMsgBody = new UriMessageBody();
				msg.addBody(uriMsgBody);
				StringBuilder uriBuilder = new StringBuilder(); 
				if(UriPush.Scheme.getUri(scheme)==UriPush.Scheme.INPROC &&!TextUtils.isEmpty(host)&&!TextUtils.isEmpty(path)){
					
					uriBuilder.append(UriPush.Scheme.INPROC.getUriPrefix());
					uriBuilder.append(host);
					uriBuilder.append("/");
					uriBuilder.append(path);
					uriBuilder.append("?");
					if(!TextUtils.isEmpty(params)){
						uriBuilder.append(params);
					}
					
					String nextScheme = cursor.getString(cursor.getColumnIndex("data6"));
					if(UriPush.Scheme.getUri(nextScheme)==UriPush.Scheme.INPROC){
						String nextHost = cursor.getString(cursor.getColumnIndex("data7"));
						String nextPath = cursor.getString(cursor.getColumnIndex("data8"));
						String nextParams = cursor.getString(cursor.getColumnIndex("data9"));
						
						try {
							if(!TextUtils.isEmpty(nextHost)&&!TextUtils.isEmpty(nextPath)){
								// A NULL next params value becomes "", so the rebuilt next URL
								// still ends with "?".
								if(nextParams==null){
									nextParams ="";
								}
								String nextUrl = UriPush.Scheme.INPROC.getUriPrefix()+nextHost+"/"+nextPath+"?"+nextParams;
								// Encoding the next URL keeps its own "?" and "&" from splitting
								// the outer query string.
								String encodeNextUrl = URLEncoder.encode(nextUrl, "UTF-8");
								uriBuilder.append("&next=");// next paramater is reserved for next action
								uriBuilder.append(encodeNextUrl);
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}else if(UriPush.Scheme.getUri(nextScheme)==UriPush.Scheme.HTTP ||UriPush.Scheme.getUri(nextScheme)==UriPush.Scheme.HTTPS){
						try {
							String httpUrl = cursor.getString(cursor.getColumnIndex("data9"));
							if(!TextUtils.isEmpty(httpUrl)){
								uriBuilder.append("&next=");// next paramater is reserved for next action
								uriBuilder.append(URLEncoder.encode(httpUrl, "UTF-8"));
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
					uriMsgBody.setUri(UriPush.decodeUri(uriBuilder.toString()));
				}
				else if(UriPush.Scheme.getUri(scheme)==UriPush.Scheme.HTTP || UriPush.Scheme.getUri(scheme)==UriPush.Scheme.HTTPS){
					uriMsgBody.setUri(UriPush.decodeUri(uriBuilder.toString()));
				}
				else {
					// An unknown scheme, or an in-process row missing host or path, gets an empty
					// URI rather than null.
					uriMsgBody.setUri(UriPush.getEmptyUri());
				}
				break;
			case DISCUSS:
				// data1 must hold an integer action. Empty uid, name and msg values are left out
				// of the params map.
				int action_discuss = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data1")));
				Hashtable<String, String> params_discuss = new Hashtable<String, String>();
				DiscussMessageBody discussMsgBody = new DiscussMessageBody(action_discuss, params_discuss);
				msg.addBody(discussMsgBody);
				String uid = cursor.getString(cursor.getColumnIndex("data2"));
				String name = cursor.getString(cursor.getColumnIndex("data3"));
				String msg_discuss = cursor.getString(cursor.getColumnIndex("data4"));
				
				if(!TextUtils.isEmpty(uid)){
					params_discuss.put("uid", uid);
				}
				
				if(!TextUtils.isEmpty(name)){
					params_discuss.put("name", name);
				}
				
				if(!TextUtils.isEmpty(msg_discuss)){
					params_discuss.put("msg", msg_discuss);
				}
				break;
			case PHOTO_NOTIFY:
				String typeString = cursor.getString(cursor.getColumnIndex("data1"));
				String pid = cursor.getString(cursor.getColumnIndex("data2"));
				String storeString = cursor.getString(cursor.getColumnIndex("data3"));
				String content = cursor.getString(cursor.getColumnIndex("data4"));
				
				// A missing type or store value defaults to 3 or 2. data3, written from getFrom()
				// on save, is read back as the store argument. data2 is passed to setPid as
				// stored, that is, after the RadixToTen conversion applied on save.
				int photoType = TextUtils.isEmpty(typeString)?3:Integer.parseInt(typeString);
				int store = TextUtils.isEmpty(storeString)?2:Integer.parseInt(storeString);
				PhotoMessageBody photoMsgBody = new PhotoMessageBody(photoType, store);
				photoMsgBody.setPid(pid);
				if(!TextUtils.isEmpty(content)){
					photoMsgBody.setContent(content);
				}
				msg.addBody(photoMsgBody);
				break;
				
			case CMD:
				// The action name comes from data6, where getMessageValues writes it. Each branch
				// refills the params with the same keys it stored, and an action not listed here
				// leaves the message without a body.
				String action2 = cursor.getString(cursor.getColumnIndex("data6"));
				if (TextUtils.equals(action2, "news")) {
					String title2 = cursor.getString(cursor.getColumnIndex("data2"));
					String excerpt2 = cursor.getString(cursor.getColumnIndex("data3"));
					String image2 = cursor.getString(cursor.getColumnIndex("data4"));
					String url2 = cursor.getString(cursor.getColumnIndex("data5"));
					CmdMessageBody cmdMessageBody = new CmdMessageBody("news");
					Hashtable<String, String> params2 = cmdMessageBody.getParams();
					params2.put("title", title2);
					params2.put("excerpt", excerpt2);
					params2.put("image", image2);
					params2.put("url", url2);

					msg.addBody(cmdMessageBody);
				} else if (TextUtils.equals(action2, "presonal_card")) {
					String uid2 = cursor.getString(cursor.getColumnIndex("data2"));
					String icon2 = cursor.getString(cursor.getColumnIndex("data3"));
					String nick2 = cursor.getString(cursor.getColumnIndex("data4"));
					String userName2 = cursor.getString(cursor.getColumnIndex("data5"));
					CmdMessageBody cmdMessageBody = new CmdMessageBody("presonal_card");
					Hashtable<String, String> params2 = cmdMessageBody.getParams();
					params2.put("uid", uid2);
					// For personal cards uid is always copied, while icon, nick and user name are
					// added only when non-empty.
					if (!TextUtils.isEmpty(icon2))
						params2.put("icon", icon2);
					if (!TextUtils.isEmpty(nick2))
						params2.put("nick", nick2);
					if (!TextUtils.isEmpty(userName2))
						params2.put("user_name", userName2);
					msg.addBody(cmdMessageBody);
				} else if (TextUtils.equals(action2, "game")) {
					String title2 = cursor.getString(cursor.getColumnIndex("data2"));
					String excerpt2 = cursor.getString(cursor.getColumnIndex("data3"));
					String image2 = cursor.getString(cursor.getColumnIndex("data4"));
					CmdMessageBody cmdMessageBody = new CmdMessageBody("game");
					Hashtable<String, String> params2 = cmdMessageBody.getParams();
					params2.put("title", title2);
					params2.put("excerpt", excerpt2);
					params2.put("image", image2);

					msg.addBody(cmdMessageBody);
				} else if (TextUtils.equals(action2, "RTC")) {
					String type2 = cursor.getString(cursor.getColumnIndex("data2"));
					String time2 = cursor.getString(cursor.getColumnIndex("data3"));
					String nickName2 = cursor.getString(cursor.getColumnIndex("data4"));
					CmdMessageBody cmdMessageBody = new CmdMessageBody("RTC");
					Hashtable<String, String> params2 = cmdMessageBody.getParams();
					params2.put("type", type2);
					params2.put("time", time2);
					params2.put("nickname", nickName2);
					msg.addBody(cmdMessageBody);
				}else if (TextUtils.equals(action2, "VIDEO")) {
					String type2 = cursor.getString(cursor.getColumnIndex("data2"));
					String duration2 = cursor.getString(cursor.getColumnIndex("data3"));
					String status2 = cursor.getString(cursor.getColumnIndex("data4"));
					String timestamp2 = cursor.getString(cursor.getColumnIndex("data5"));
					CmdMessageBody cmdMessageBody = new CmdMessageBody("VIDEO");
					Hashtable<String, String> params2 = cmdMessageBody.getParams();
					params2.put("type", type2);
					params2.put("duration", duration2);
					params2.put("status", status2);
					params2.put("timestamp", timestamp2);
					msg.addBody(cmdMessageBody);
				}
				break;
		}
		return msg;
	}
	
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public String getUid() {
		return uid;
	}

	/**
	 * Like the other counter setters, this does not write to the provider.
	 */
	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}
	
	
	public long getLastMsgTime() {
		return lastMsgTime;
	}

	public void setLastMsgTime(long lastMsgTime) {
		this.lastMsgTime = lastMsgTime;
	}

	

	public int getLastMsgId() {
		return lastMsgId;
	}

	public void setLastMsgId(int lastMsgId) {
		this.lastMsgId = lastMsgId;
	}

	public int getId() {
		return id;
	}

	/**
	 * A positive id makes saveConversation update that row instead of inserting a new one.
	 */
	public void setId(int id) {
		this.id = id;
	}
	
	public String getDraftContent() {
		return draftContent;
	}

	public void setDraftContent(String draftContent) {
		this.draftContent = draftContent;
	}

	/**
	 * Call this before insertConversation so the account_id column is filled.
	 */
	public void setAccountID(String accountID){
		this.accountID = accountID;
	}
	
	public String getAccountID(){
		return this.accountID;
	}

	public int getConversationType() {
		return conversationType;
	}

	public void setConversationType(int conversationType) {
		this.conversationType = conversationType;
	}

	public int getRemindType() {
		return remindType;
	}

	/**
	 * Takes REMIND_NOTIFY or REMIND_IGNORE; the next updateConversation writes it.
	 */
	public void setRemindType(int remindType) {
		this.remindType = remindType;
	}

	public int getChatType() {
		return chatType;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}



	public void removeMessage(String msgId){
	}

	
	/**
	 * Inserts all messages in one provider batch and raises the counters for each message before
	 * the batch runs. Unlike saveMessage, it checks for no existing msg_id, so saving the same
	 * message twice stores two rows.
	 */
	public void saveMessages(List<ITMessage> messages){
		if(messages!=null&&messages.size()>0){
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			ContentResolver resolver = DallenorApplication.getInstance().getContentResolver();
			for(ITMessage message:messages){
				ContentValues msgValues = getMessageValues(message);
				ContentProviderOperation operation = ContentProviderOperation.newInsert(ITContentProvider.Message.CONTENT_URI).withValues(msgValues).build();
				operations.add(operation);
				setLastMsgTime(message.msgTime);
				setMsgCount(msgCount + 1);
				if (message.unread)
					setUnreadMsgCount(unreadMsgCount + 1);
			}
			
			ContentProviderResult[] results;
			try {
				results = resolver.applyBatch("com.hongxiang.child.protect", operations);
				// Results come back in operation order, so results[i] belongs to messages.get(i).
				// Each generated _id is written back to its message, and the last one becomes
				// lastMsgId.
				for(int i =0;i<results.length;i++){
					ContentProviderResult result = results[i];
					Uri uri = result.uri;
					// As in saveMessage, the last path segment of each insert URI is the new row
					// id.
					int id = Integer.parseInt(uri.getLastPathSegment());
					messages.get(i).id = id;
					setLastMsgId(id);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		}
	}
}
