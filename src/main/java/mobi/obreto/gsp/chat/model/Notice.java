/*
 * Describes one notification to show: its kind, a notification id derived from that kind, and
 * display data such as title, content, icon and time. A Type can be obtained from a number through
 * Type.valueOf(int) and is then passed to the constructor, which fixes both the type and the id
 * for the object's lifetime. The other public fields are mutable and are filled in by the caller
 * after construction.
 */
package mobi.obreto.gsp.chat.model;

public class Notice {

	public static enum Type {
		Unknown,
		ChatSingle,
		ChatGroup,
		News,
		PhotoZan,
		PhotoComment,
		NewPhoto,
		AutoFriend,
		NewFriend,
		Sys,
        Notice,
		Web,
		PhotoWall,
        DiscussGroup;

		/**
		 * Maps 1 to 13 onto the constants in declaration order, which matches their ordinals.
		 * Zero, negative numbers and anything above 13 give Unknown instead of throwing. A newly
		 * added constant needs its own case here, because ordinal() is not consulted.
		 */
		public static Type valueOf(int ordinal) {
			switch (ordinal) {
			case 1:
				return ChatSingle;
			case 2:
				return ChatGroup;
			case 3:
				return News;
			case 4:
				return PhotoZan;
			case 5:
				return PhotoComment;
			case 6:
				return NewPhoto;
			case 7:
				return AutoFriend;
			case 8:
				return NewFriend;
			case 9:
				return Sys;
			case 10:
				return Notice;
			case 11:
				return Web;
			case 12:
				return PhotoWall;
            case 13:
                return DiscussGroup;
			default:
				return Unknown;
			}
		}

	}

	/**
	 * Several types share an id; for example ChatSingle, ChatGroup and DiscussGroup all map to
	 * NOTIFICATION_ID_CHAT (11).
	 */
	public static final int NOTIFICATION_ID_OTHER = 10;
	public static final int NOTIFICATION_ID_CHAT = 11;
	public static final int NOTIFICATION_ID_NEWS = 12;
	public static final int NOTIFICATION_ID_PHOTO_ZAN = 13;
	public static final int NOTIFICATION_ID_PHOTO_COMMENT = 14;
	public static final int NOTIFICATION_ID_NEW_PHOTO = 15;
	public static final int NOTIFICATION_ID_AUTO_FRIEND = 16;
	public static final int NOTIFICATION_ID_NEW_FRIEND = 17;
	public static final int NOTIFICATION_ID_SYS = 18;
	public static final int NOTIFICATION_ID_NOTICE = 19;
	public static final int NOTIFICATION_ID_WEB = 20;
	public static final int NOTIFICATION_ID_PHOTO_WALL = 21;

	public final int notificationId;
	private final Type type;
	public String id;
	public long time;
	public String iconPath;
	public String imageUri;
	public int remindType;
	public CharSequence content;
	public CharSequence title;
	public boolean isShow;

	/**
	 * @param type the type of the message
	 */
	public Notice(Type type) {
		this.type = type;
		// Every branch assigns notificationId because the field is final. Unknown falls into
		// default and gets NOTIFICATION_ID_OTHER (10), and a null type throws NullPointerException
		// at the switch.
		switch (type) {
		case ChatSingle:
			notificationId = NOTIFICATION_ID_CHAT;
			break;
		case ChatGroup:
			notificationId = NOTIFICATION_ID_CHAT;
			break;
		case News:
			notificationId = NOTIFICATION_ID_NEWS;
			break;
		case PhotoZan:
			notificationId = NOTIFICATION_ID_PHOTO_ZAN;
			break;
		case PhotoComment:
			notificationId = NOTIFICATION_ID_PHOTO_COMMENT;
			break;
		case NewPhoto:
			notificationId = NOTIFICATION_ID_NEW_PHOTO;
			break;
		case AutoFriend:
			notificationId = NOTIFICATION_ID_AUTO_FRIEND;
			break;
		case NewFriend:
			notificationId = NOTIFICATION_ID_NEW_FRIEND;
			break;
		case Sys:
			notificationId = NOTIFICATION_ID_SYS;
			break;
		case Notice:
			notificationId = NOTIFICATION_ID_NOTICE;
			break;
		case Web:
			notificationId = NOTIFICATION_ID_WEB;
			break;
		case PhotoWall:
			notificationId = NOTIFICATION_ID_PHOTO_WALL;
			break;
        case DiscussGroup:
            notificationId = NOTIFICATION_ID_CHAT;
            break;
		default:
			notificationId = NOTIFICATION_ID_OTHER;
			break;
		}
	}

	public Type getType() {
		return type;
	}
	
}
