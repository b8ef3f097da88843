/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap inflated
 * layouts, for the AndroidX data binding runtime. A resource id is first turned by
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense internal number from 1 to 107. getDataBinder then picks
 * one of three dispatch methods by splitting those numbers into blocks of 50, and the chosen
 * method checks the root view's tag before it constructs the binding. Two lazily loaded holder
 * classes answer the reverse questions: which resource id a tag string belongs to, and which
 * property name a numeric binding id stands for. The constants, the lookup table, the switch cases
 * and the tag strings must all agree with one another.
 */
package mobi.obreto.gsp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.obreto.gsp.databinding.ActivityAddContactBindingImpl;
import mobi.obreto.gsp.databinding.ActivityAddFriendBindingImpl;
import mobi.obreto.gsp.databinding.ActivityAlarmBindingImpl;
import mobi.obreto.gsp.databinding.ActivityBindBindingImpl;
import mobi.obreto.gsp.databinding.ActivityBindContactBindingImpl;
import mobi.obreto.gsp.databinding.ActivityBindInfoBindingImpl;
import mobi.obreto.gsp.databinding.ActivityBindlistBindingImpl;
import mobi.obreto.gsp.databinding.ActivityCallForwardingBindingImpl;
import mobi.obreto.gsp.databinding.ActivityCallUpBindingImpl;
import mobi.obreto.gsp.databinding.ActivityChatsBindingImpl;
import mobi.obreto.gsp.databinding.ActivityClearMessageBindingImpl;
import mobi.obreto.gsp.databinding.ActivityComplaintBindingImpl;
import mobi.obreto.gsp.databinding.ActivityComplaintOtherBindingImpl;
import mobi.obreto.gsp.databinding.ActivityCompleteRegisterBindingImpl;
import mobi.obreto.gsp.databinding.ActivityContactBindingImpl;
import mobi.obreto.gsp.databinding.ActivityContactDetailsBindingImpl;
import mobi.obreto.gsp.databinding.ActivityDebugBindingImpl;
import mobi.obreto.gsp.databinding.ActivityDiscussionGroupDetailBindingImpl;
import mobi.obreto.gsp.databinding.ActivityDiscussionGroupMemberBindingImpl;
import mobi.obreto.gsp.databinding.ActivityEditAlarmBindingImpl;
import mobi.obreto.gsp.databinding.ActivityEditContactBindingImpl;
import mobi.obreto.gsp.databinding.ActivityEditRemindBindingImpl;
import mobi.obreto.gsp.databinding.ActivityFeedBackBindingImpl;
import mobi.obreto.gsp.databinding.ActivityForgotPassWordBindingImpl;
import mobi.obreto.gsp.databinding.ActivityFragmentContainerBindingImpl;
import mobi.obreto.gsp.databinding.ActivityGenfenceSerchBindingImpl;
import mobi.obreto.gsp.databinding.ActivityInviteAddressBookFriendBindingImpl;
import mobi.obreto.gsp.databinding.ActivityLiveCommunityDetailBindingImpl;
import mobi.obreto.gsp.databinding.ActivityLiveCommunityDetailContentBindingImpl;
import mobi.obreto.gsp.databinding.ActivityLiveCommunityMembersBindingImpl;
import mobi.obreto.gsp.databinding.ActivityLoctionUploadSetingBindingImpl;
import mobi.obreto.gsp.databinding.ActivityMainBindingImpl;
import mobi.obreto.gsp.databinding.ActivityMessageBindingImpl;
import mobi.obreto.gsp.databinding.ActivityMessageDetailBindingImpl;
import mobi.obreto.gsp.databinding.ActivityNewFriendBindingImpl;
import mobi.obreto.gsp.databinding.ActivityPhoneContactBindingImpl;
import mobi.obreto.gsp.databinding.ActivityPhotoCommentBindingImpl;
import mobi.obreto.gsp.databinding.ActivityPhotoSelectBindingImpl;
import mobi.obreto.gsp.databinding.ActivityPhotoVoteBindingImpl;
import mobi.obreto.gsp.databinding.ActivityPhotoWallBindingImpl;
import mobi.obreto.gsp.databinding.ActivityRecommendFriendBindingImpl;
import mobi.obreto.gsp.databinding.ActivityRemindBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySceneModeBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySearchFriendBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySelectDiscussionGroupMembersBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySetDiscussionGroupNameBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySetDisucssionGroupNicknameBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySetProfileBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySignInBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySignUpBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySplashAdBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySplashGuideBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySupportBindingImpl;
import mobi.obreto.gsp.databinding.ActivitySystemSettingsBindingImpl;
import mobi.obreto.gsp.databinding.ActivityUnreadPhotoBindingImpl;
import mobi.obreto.gsp.databinding.ActivityUploadPhotoBindingImpl;
import mobi.obreto.gsp.databinding.ActivityVideoBindingImpl;
import mobi.obreto.gsp.databinding.ActivityVolumeBindingImpl;
import mobi.obreto.gsp.databinding.ActivityWelcomeBindingImpl;
import mobi.obreto.gsp.databinding.AppBarMainBindingImpl;
import mobi.obreto.gsp.databinding.DialogSetupBindingImpl;
import mobi.obreto.gsp.databinding.DialogShowAgreementBindingImpl;
import mobi.obreto.gsp.databinding.FragmentChatSessionBindingImpl;
import mobi.obreto.gsp.databinding.FragmentContactListBindingImpl;
import mobi.obreto.gsp.databinding.FragmentExploreBindingImpl;
import mobi.obreto.gsp.databinding.FragmentForgotPassWordSetPassWordBindingImpl;
import mobi.obreto.gsp.databinding.FragmentForgotPassWordVerifyPhoneBindingImpl;
import mobi.obreto.gsp.databinding.FragmentHomeBindingImpl;
import mobi.obreto.gsp.databinding.FragmentHomeLocationBindingImpl;
import mobi.obreto.gsp.databinding.FragmentMoreBindingImpl;
import mobi.obreto.gsp.databinding.FragmentPhotoWallTabBindingImpl;
import mobi.obreto.gsp.databinding.FragmentProfileAndSettingsBindingImpl;
import mobi.obreto.gsp.databinding.FragmentSignUpSetUserNamePassWordBindingImpl;
import mobi.obreto.gsp.databinding.FragmentSignUpVerifyPhoneBindingImpl;
import mobi.obreto.gsp.databinding.GroupListViewBindingImpl;
import mobi.obreto.gsp.databinding.GuideActivityPhotoCommentBindingImpl;
import mobi.obreto.gsp.databinding.GuideFragmentChatSessionBindingImpl;
import mobi.obreto.gsp.databinding.GuideListviewNewFriendBindingImpl;
import mobi.obreto.gsp.databinding.GuideListviewPhotoVoteBindingImpl;
import mobi.obreto.gsp.databinding.GuideListviewUserTrendBindingImpl;
import mobi.obreto.gsp.databinding.IncludeContactDetailsBindingImpl;
import mobi.obreto.gsp.databinding.ItemBindpersonBindingImpl;
import mobi.obreto.gsp.databinding.ItemFamilyBindingImpl;
import mobi.obreto.gsp.databinding.ItemGridviewMemberBindingImpl;
import mobi.obreto.gsp.databinding.ItemListviewMemberBindingImpl;
import mobi.obreto.gsp.databinding.ItemMainGridviewBindingImpl;
import mobi.obreto.gsp.databinding.ItemMoreinfoBindingImpl;
import mobi.obreto.gsp.databinding.ItemMsgBindingImpl;
import mobi.obreto.gsp.databinding.ItemMsgHeaderBindingImpl;
import mobi.obreto.gsp.databinding.ItemSelectMemberBindingImpl;
import mobi.obreto.gsp.databinding.ItemSetupBindingImpl;
import mobi.obreto.gsp.databinding.ItemSysMessageBindingImpl;
import mobi.obreto.gsp.databinding.LayoutBaseAddEditContactBindingImpl;
import mobi.obreto.gsp.databinding.LayoutListViewBindingImpl;
import mobi.obreto.gsp.databinding.LoginActivityLayoutBindingImpl;
import mobi.obreto.gsp.databinding.NavHeaderMainBindingImpl;
import mobi.obreto.gsp.databinding.ProgressDialogBindingImpl;
import mobi.obreto.gsp.databinding.RowDiscussionMemberListBindingImpl;
import mobi.obreto.gsp.databinding.SplashActivityLayoutBindingImpl;
import mobi.obreto.gsp.databinding.TitleLayoutBindingImpl;
import mobi.obreto.gsp.databinding.VideoBottomCallingBindingImpl;
import mobi.obreto.gsp.databinding.VideoBottomCallingFromBindingImpl;
import mobi.obreto.gsp.databinding.VideoBottomCallingFromVoiceBindingImpl;
import mobi.obreto.gsp.databinding.VideoBottomCallingPickupBindingImpl;
import mobi.obreto.gsp.databinding.VideoBottomCallingVoiceBindingImpl;
import mobi.obreto.gsp.databinding.ViewChatSessionTabBindingImpl;
import mobi.obreto.gsp.databinding.ViewInfoWindowBindingImpl;

/**
 * Subclass of DataBinderMapper whose overrides form the whole public surface. It declares no
 * instance fields, so every instance behaves the same. All state lives in static tables that are
 * filled once by class initialisers and are only read afterwards. Adding or removing a layout
 * means touching four places in step: a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * the right dispatcher, and a put into InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 without gaps, in the order declared here. 0 is never assigned
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a
   * layout of this mapper". Renumbering changes which 50-wide block, and so which dispatcher, a
   * layout lands in.
   */
  private static final int LAYOUT_ACTIVITYADDCONTACT = 1;

  private static final int LAYOUT_ACTIVITYADDFRIEND = 2;

  private static final int LAYOUT_ACTIVITYALARM = 3;

  private static final int LAYOUT_ACTIVITYBIND = 4;

  private static final int LAYOUT_ACTIVITYBINDCONTACT = 5;

  private static final int LAYOUT_ACTIVITYBINDINFO = 6;

  private static final int LAYOUT_ACTIVITYBINDLIST = 7;

  private static final int LAYOUT_ACTIVITYCALLFORWARDING = 8;

  private static final int LAYOUT_ACTIVITYCALLUP = 9;

  private static final int LAYOUT_ACTIVITYCHATS = 10;

  private static final int LAYOUT_ACTIVITYCLEARMESSAGE = 11;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 12;

  private static final int LAYOUT_ACTIVITYCOMPLAINTOTHER = 13;

  private static final int LAYOUT_ACTIVITYCOMPLETEREGISTER = 14;

  private static final int LAYOUT_ACTIVITYCONTACT = 15;

  private static final int LAYOUT_ACTIVITYCONTACTDETAILS = 16;

  private static final int LAYOUT_ACTIVITYDEBUG = 17;

  private static final int LAYOUT_ACTIVITYDISCUSSIONGROUPDETAIL = 18;

  private static final int LAYOUT_ACTIVITYDISCUSSIONGROUPMEMBER = 19;

  private static final int LAYOUT_ACTIVITYEDITALARM = 20;

  private static final int LAYOUT_ACTIVITYEDITCONTACT = 21;

  private static final int LAYOUT_ACTIVITYEDITREMIND = 22;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 23;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 25;

  private static final int LAYOUT_ACTIVITYGENFENCESERCH = 26;

  private static final int LAYOUT_ACTIVITYINVITEADDRESSBOOKFRIEND = 27;

  private static final int LAYOUT_ACTIVITYLIVECOMMUNITYDETAIL = 28;

  private static final int LAYOUT_ACTIVITYLIVECOMMUNITYDETAILCONTENT = 29;

  private static final int LAYOUT_ACTIVITYLIVECOMMUNITYMEMBERS = 30;

  private static final int LAYOUT_ACTIVITYLOCTIONUPLOADSETING = 31;

  /**
   * Worked value used in later examples: activity_main is internal number 32. (32 - 1) / 50 = 0,
   * so getDataBinder sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMESSAGE = 33;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 34;

  private static final int LAYOUT_ACTIVITYNEWFRIEND = 35;

  private static final int LAYOUT_ACTIVITYPHONECONTACT = 36;

  private static final int LAYOUT_ACTIVITYPHOTOCOMMENT = 37;

  private static final int LAYOUT_ACTIVITYPHOTOSELECT = 38;

  private static final int LAYOUT_ACTIVITYPHOTOVOTE = 39;

  private static final int LAYOUT_ACTIVITYPHOTOWALL = 40;

  private static final int LAYOUT_ACTIVITYRECOMMENDFRIEND = 41;

  private static final int LAYOUT_ACTIVITYREMIND = 42;

  private static final int LAYOUT_ACTIVITYSCENEMODE = 43;

  private static final int LAYOUT_ACTIVITYSEARCHFRIEND = 44;

  private static final int LAYOUT_ACTIVITYSELECTDISCUSSIONGROUPMEMBERS = 45;

  private static final int LAYOUT_ACTIVITYSETDISCUSSIONGROUPNAME = 46;

  private static final int LAYOUT_ACTIVITYSETDISUCSSIONGROUPNICKNAME = 47;

  private static final int LAYOUT_ACTIVITYSETPROFILE = 48;

  private static final int LAYOUT_ACTIVITYSIGNIN = 49;

  /**
   * 50 is the last number of the first block, because (50 - 1) / 50 = 0 in integer division. The
   * next constant, 51, gives (51 - 1) / 50 = 1 and moves to the second dispatcher.
   */
  private static final int LAYOUT_ACTIVITYSIGNUP = 50;

  /**
   * First number of the second block, handled by internalGetViewDataBinding1. If a layout moves
   * across this boundary, its case must move to the other method as well. Otherwise the method it
   * is now routed to has no matching case and returns null.
   */
  private static final int LAYOUT_ACTIVITYSPLASHAD = 51;

  private static final int LAYOUT_ACTIVITYSPLASHGUIDE = 52;

  private static final int LAYOUT_ACTIVITYSUPPORT = 53;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTINGS = 54;

  private static final int LAYOUT_ACTIVITYUNREADPHOTO = 55;

  private static final int LAYOUT_ACTIVITYUPLOADPHOTO = 56;

  private static final int LAYOUT_ACTIVITYVIDEO = 57;

  private static final int LAYOUT_ACTIVITYVOLUME = 58;

  private static final int LAYOUT_ACTIVITYWELCOME = 59;

  private static final int LAYOUT_APPBARMAIN = 60;

  private static final int LAYOUT_DIALOGSETUP = 61;

  private static final int LAYOUT_DIALOGSHOWAGREEMENT = 62;

  private static final int LAYOUT_FRAGMENTCHATSESSION = 63;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 64;

  private static final int LAYOUT_FRAGMENTEXPLORE = 65;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDSETPASSWORD = 66;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDVERIFYPHONE = 67;

  private static final int LAYOUT_FRAGMENTHOME = 68;

  private static final int LAYOUT_FRAGMENTHOMELOCATION = 69;

  private static final int LAYOUT_FRAGMENTMORE = 70;

  private static final int LAYOUT_FRAGMENTPHOTOWALLTAB = 71;

  private static final int LAYOUT_FRAGMENTPROFILEANDSETTINGS = 72;

  private static final int LAYOUT_FRAGMENTSIGNUPSETUSERNAMEPASSWORD = 73;

  private static final int LAYOUT_FRAGMENTSIGNUPVERIFYPHONE = 74;

  private static final int LAYOUT_GROUPLISTVIEW = 75;

  private static final int LAYOUT_GUIDEACTIVITYPHOTOCOMMENT = 76;

  private static final int LAYOUT_GUIDEFRAGMENTCHATSESSION = 77;

  private static final int LAYOUT_GUIDELISTVIEWNEWFRIEND = 78;

  private static final int LAYOUT_GUIDELISTVIEWPHOTOVOTE = 79;

  private static final int LAYOUT_GUIDELISTVIEWUSERTREND = 80;

  private static final int LAYOUT_INCLUDECONTACTDETAILS = 81;

  private static final int LAYOUT_ITEMBINDPERSON = 82;

  private static final int LAYOUT_ITEMFAMILY = 83;

  private static final int LAYOUT_ITEMGRIDVIEWMEMBER = 84;

  private static final int LAYOUT_ITEMLISTVIEWMEMBER = 85;

  private static final int LAYOUT_ITEMMAINGRIDVIEW = 86;

  private static final int LAYOUT_ITEMMOREINFO = 87;

  private static final int LAYOUT_ITEMMSG = 88;

  private static final int LAYOUT_ITEMMSGHEADER = 89;

  private static final int LAYOUT_ITEMSELECTMEMBER = 90;

  private static final int LAYOUT_ITEMSETUP = 91;

  private static final int LAYOUT_ITEMSYSMESSAGE = 92;

  private static final int LAYOUT_LAYOUTBASEADDEDITCONTACT = 93;

  private static final int LAYOUT_LAYOUTLISTVIEW = 94;

  private static final int LAYOUT_LOGINACTIVITYLAYOUT = 95;

  private static final int LAYOUT_NAVHEADERMAIN = 96;

  private static final int LAYOUT_PROGRESSDIALOG = 97;

  private static final int LAYOUT_ROWDISCUSSIONMEMBERLIST = 98;

  private static final int LAYOUT_SPLASHACTIVITYLAYOUT = 99;

  /**
   * 100 is the last number of the second block: (100 - 1) / 50 = 1. One step higher, (101 - 1) /
   * 50 = 2, selects the third dispatcher.
   */
  private static final int LAYOUT_TITLELAYOUT = 100;

  /**
   * Opens the third block, which is served by internalGetViewDataBinding2. At present that block
   * holds only the seven numbers 101 to 107.
   */
  private static final int LAYOUT_VIDEOBOTTOMCALLING = 101;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGFROM = 102;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGFROMVOICE = 103;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGPICKUP = 104;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGVOICE = 105;

  private static final int LAYOUT_VIEWCHATSESSIONTAB = 106;

  /**
   * Highest number, matching the initial capacity of 107 passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * to InnerLayoutIdLookup. Numbers 108 to 150 would still route to the third dispatcher. A number
   * of 151 or more gives (151 - 1) / 50 = 3, which getDataBinder's switch has no case for, so it
   * would return null.
   */
  private static final int LAYOUT_VIEWINFOWINDOW = 107;

  /**
   * Maps each R.layout resource id (key) to its internal number (value). SparseIntArray stores
   * primitive ints in sorted parallel arrays and finds keys by binary search, so a lookup creates
   * no boxed Integer. The 107 is only initial sizing; further puts grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

  static {
    // Every put pairs one resource id with one internal number. The table relies on each layout
    // having its own resource id: if two keys were equal, the later put would overwrite the
    // earlier and one layout would become unreachable. The static block runs during class
    // initialisation, so the table is full before any method of this class can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_add_contact, LAYOUT_ACTIVITYADDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_bind, LAYOUT_ACTIVITYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_bind_contact, LAYOUT_ACTIVITYBINDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_bind_info, LAYOUT_ACTIVITYBINDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_bindlist, LAYOUT_ACTIVITYBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_call_forwarding, LAYOUT_ACTIVITYCALLFORWARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_call_up, LAYOUT_ACTIVITYCALLUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_chats, LAYOUT_ACTIVITYCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_clear_message, LAYOUT_ACTIVITYCLEARMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_complaint_other, LAYOUT_ACTIVITYCOMPLAINTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_complete_register, LAYOUT_ACTIVITYCOMPLETEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_contact_details, LAYOUT_ACTIVITYCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_discussion_group_detail, LAYOUT_ACTIVITYDISCUSSIONGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_discussion_group_member, LAYOUT_ACTIVITYDISCUSSIONGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_edit_alarm, LAYOUT_ACTIVITYEDITALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_edit_contact, LAYOUT_ACTIVITYEDITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_edit_remind, LAYOUT_ACTIVITYEDITREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_forgot_pass_word, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_genfence_serch, LAYOUT_ACTIVITYGENFENCESERCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_invite_address_book_friend, LAYOUT_ACTIVITYINVITEADDRESSBOOKFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_live_community_detail, LAYOUT_ACTIVITYLIVECOMMUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_live_community_detail_content, LAYOUT_ACTIVITYLIVECOMMUNITYDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_live_community_members, LAYOUT_ACTIVITYLIVECOMMUNITYMEMBERS);
    // The resource name, the constant, the tag literal in the dispatcher and the holder key all
    // share this exact spelling. Renaming the layout file changes the R field, so all four must be
    // changed together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_loction_upload_seting, LAYOUT_ACTIVITYLOCTIONUPLOADSETING);
    // Example entry: the activity_main resource id maps to 32, the value used in the worked
    // routing example in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_new_friend, LAYOUT_ACTIVITYNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_phone_contact, LAYOUT_ACTIVITYPHONECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_photo_comment, LAYOUT_ACTIVITYPHOTOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_photo_select, LAYOUT_ACTIVITYPHOTOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_photo_vote, LAYOUT_ACTIVITYPHOTOVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_photo_wall, LAYOUT_ACTIVITYPHOTOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_recommend_friend, LAYOUT_ACTIVITYRECOMMENDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_remind, LAYOUT_ACTIVITYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_scene_mode, LAYOUT_ACTIVITYSCENEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_search_friend, LAYOUT_ACTIVITYSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_select_discussion_group_members, LAYOUT_ACTIVITYSELECTDISCUSSIONGROUPMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_set_discussion_group_name, LAYOUT_ACTIVITYSETDISCUSSIONGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_set_disucssion_group_nickname, LAYOUT_ACTIVITYSETDISUCSSIONGROUPNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_set_profile, LAYOUT_ACTIVITYSETPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_splash_guide, LAYOUT_ACTIVITYSPLASHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_system_settings, LAYOUT_ACTIVITYSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_unread_photo, LAYOUT_ACTIVITYUNREADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_upload_photo, LAYOUT_ACTIVITYUPLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_volume, LAYOUT_ACTIVITYVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // From here the prefixes change from activity_ to others such as app_bar_, dialog_ and
    // fragment_. Prefixes play no part in routing; only the internal number decides the
    // dispatcher.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.dialog_show_agreement, LAYOUT_DIALOGSHOWAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_chat_session, LAYOUT_FRAGMENTCHATSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_forgot_pass_word_set_pass_word, LAYOUT_FRAGMENTFORGOTPASSWORDSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_forgot_pass_word_verify_phone, LAYOUT_FRAGMENTFORGOTPASSWORDVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_home_location, LAYOUT_FRAGMENTHOMELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_photo_wall_tab, LAYOUT_FRAGMENTPHOTOWALLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_profile_and_settings, LAYOUT_FRAGMENTPROFILEANDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_sign_up_set_user_name_pass_word, LAYOUT_FRAGMENTSIGNUPSETUSERNAMEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.fragment_sign_up_verify_phone, LAYOUT_FRAGMENTSIGNUPVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.group_list_view, LAYOUT_GROUPLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.guide_activity_photo_comment, LAYOUT_GUIDEACTIVITYPHOTOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.guide_fragment_chat_session, LAYOUT_GUIDEFRAGMENTCHATSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.guide_listview_new_friend, LAYOUT_GUIDELISTVIEWNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.guide_listview_photo_vote, LAYOUT_GUIDELISTVIEWPHOTOVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.guide_listview_user_trend, LAYOUT_GUIDELISTVIEWUSERTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.include_contact_details, LAYOUT_INCLUDECONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_bindperson, LAYOUT_ITEMBINDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_family, LAYOUT_ITEMFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_gridview_member, LAYOUT_ITEMGRIDVIEWMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_listview_member, LAYOUT_ITEMLISTVIEWMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_main_gridview, LAYOUT_ITEMMAINGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_moreinfo, LAYOUT_ITEMMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_msg_header, LAYOUT_ITEMMSGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_select_member, LAYOUT_ITEMSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_setup, LAYOUT_ITEMSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.item_sys_message, LAYOUT_ITEMSYSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.layout_base_add_edit_contact, LAYOUT_LAYOUTBASEADDEDITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.layout_list_view, LAYOUT_LAYOUTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.login_activity_layout, LAYOUT_LOGINACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.row_discussion_member_list, LAYOUT_ROWDISCUSSIONMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.splash_activity_layout, LAYOUT_SPLASHACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.title_layout, LAYOUT_TITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.video_bottom_calling, LAYOUT_VIDEOBOTTOMCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.video_bottom_calling_from, LAYOUT_VIDEOBOTTOMCALLINGFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.video_bottom_calling_from_voice, LAYOUT_VIDEOBOTTOMCALLINGFROMVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.video_bottom_calling_pickup, LAYOUT_VIDEOBOTTOMCALLINGPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.video_bottom_calling_voice, LAYOUT_VIDEOBOTTOMCALLINGVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.view_chat_session_tab, LAYOUT_VIEWCHATSESSIONTAB);
    // Last of the 107 puts. A constant that had no put here could never be reached: its resource
    // id would look up as 0 and getDataBinder would return null before any tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mobi.obreto.gsp.R.layout.view_info_window, LAYOUT_VIEWINFOWINDOW);
  }

  /**
   * Dispatcher for internal numbers 1 to 50. getDataBinder calls it only after the number has been
   * found (non-zero) and the tag checked for null. Each case either returns a new binding for the
   * given root view or throws when the tag does not match. A number with no case falls out of the
   * switch and returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal number, not on the resource id. Resource ids come from the unshown
    // R class and are not compile-time constants suited to case labels, so the dense internal
    // numbers serve as labels instead.
    switch(internalId) {
      // Every case in the three dispatchers follows one pattern. It compares the tag with a fixed
      // string for that layout, builds the matching binding class from component and view on
      // success, and otherwise throws an IllegalArgumentException naming the layout and the tag it
      // received.
      case  LAYOUT_ACTIVITYADDCONTACT: {
        // The literal sits on the left, so the tag, which is a plain Object, is the argument to
        // String.equals. A tag of another type, such as an Integer, compares false and leads to
        // the throw rather than to a ClassCastException. The match is exact and case-sensitive.
        if ("layout/activity_add_contact_0".equals(tag)) {
          // The new binding gets the component and the root view exactly as getDataBinder received
          // them. What it does with them is defined in the binding class.
          return new ActivityAddContactBindingImpl(component, view);
        }
        // String concatenation renders the tag through String.valueOf, so the message shows what
        // was actually found. For example, a tag "foo" on this layout gives "The tag for
        // activity_add_contact is invalid. Received: foo". A failing tag check stops binding with
        // this exception instead of returning null.
        throw new IllegalArgumentException("The tag for activity_add_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIEND: {
        if ("layout/activity_add_friend_0".equals(tag)) {
          return new ActivityAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARM: {
        if ("layout/activity_alarm_0".equals(tag)) {
          return new ActivityAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIND: {
        if ("layout/activity_bind_0".equals(tag)) {
          return new ActivityBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDCONTACT: {
        if ("layout/activity_bind_contact_0".equals(tag)) {
          return new ActivityBindContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINFO: {
        if ("layout/activity_bind_info_0".equals(tag)) {
          return new ActivityBindInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_info is invalid. Received: " + tag);
      }
      // activity_bindlist has no underscore between bind and list, unlike activity_bind and
      // activity_bind_contact. Because equals compares whole strings, these three tags never match
      // one another's cases.
      case  LAYOUT_ACTIVITYBINDLIST: {
        if ("layout/activity_bindlist_0".equals(tag)) {
          return new ActivityBindlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bindlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLFORWARDING: {
        if ("layout/activity_call_forwarding_0".equals(tag)) {
          return new ActivityCallForwardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_forwarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLUP: {
        if ("layout/activity_call_up_0".equals(tag)) {
          return new ActivityCallUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATS: {
        if ("layout/activity_chats_0".equals(tag)) {
          return new ActivityChatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chats is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEARMESSAGE: {
        if ("layout/activity_clear_message_0".equals(tag)) {
          return new ActivityClearMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINT: {
        if ("layout/activity_complaint_0".equals(tag)) {
          return new ActivityComplaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTOTHER: {
        if ("layout/activity_complaint_other_0".equals(tag)) {
          return new ActivityComplaintOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEREGISTER: {
        if ("layout/activity_complete_register_0".equals(tag)) {
          return new ActivityCompleteRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACT: {
        if ("layout/activity_contact_0".equals(tag)) {
          return new ActivityContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTDETAILS: {
        if ("layout/activity_contact_details_0".equals(tag)) {
          return new ActivityContactDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCUSSIONGROUPDETAIL: {
        if ("layout/activity_discussion_group_detail_0".equals(tag)) {
          return new ActivityDiscussionGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discussion_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCUSSIONGROUPMEMBER: {
        if ("layout/activity_discussion_group_member_0".equals(tag)) {
          return new ActivityDiscussionGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discussion_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITALARM: {
        if ("layout/activity_edit_alarm_0".equals(tag)) {
          return new ActivityEditAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCONTACT: {
        if ("layout/activity_edit_contact_0".equals(tag)) {
          return new ActivityEditContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITREMIND: {
        if ("layout/activity_edit_remind_0".equals(tag)) {
          return new ActivityEditRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_pass_word_0".equals(tag)) {
          return new ActivityForgotPassWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_pass_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new ActivityFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENFENCESERCH: {
        if ("layout/activity_genfence_serch_0".equals(tag)) {
          return new ActivityGenfenceSerchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_genfence_serch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEADDRESSBOOKFRIEND: {
        if ("layout/activity_invite_address_book_friend_0".equals(tag)) {
          return new ActivityInviteAddressBookFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_address_book_friend is invalid. Received: " + tag);
      }
      // Exact matching also keeps activity_live_community_detail apart from
      // activity_live_community_detail_content in the next case. One tag is a prefix of the other,
      // but equals does not accept a prefix.
      case  LAYOUT_ACTIVITYLIVECOMMUNITYDETAIL: {
        if ("layout/activity_live_community_detail_0".equals(tag)) {
          return new ActivityLiveCommunityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_community_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECOMMUNITYDETAILCONTENT: {
        if ("layout/activity_live_community_detail_content_0".equals(tag)) {
          return new ActivityLiveCommunityDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_community_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECOMMUNITYMEMBERS: {
        if ("layout/activity_live_community_members_0".equals(tag)) {
          return new ActivityLiveCommunityMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_community_members is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCTIONUPLOADSETING: {
        if ("layout/activity_loction_upload_seting_0".equals(tag)) {
          return new ActivityLoctionUploadSetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loction_upload_seting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWFRIEND: {
        if ("layout/activity_new_friend_0".equals(tag)) {
          return new ActivityNewFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECONTACT: {
        if ("layout/activity_phone_contact_0".equals(tag)) {
          return new ActivityPhoneContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOCOMMENT: {
        if ("layout/activity_photo_comment_0".equals(tag)) {
          return new ActivityPhotoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOSELECT: {
        if ("layout/activity_photo_select_0".equals(tag)) {
          return new ActivityPhotoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVOTE: {
        if ("layout/activity_photo_vote_0".equals(tag)) {
          return new ActivityPhotoVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOWALL: {
        if ("layout/activity_photo_wall_0".equals(tag)) {
          return new ActivityPhotoWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDFRIEND: {
        if ("layout/activity_recommend_friend_0".equals(tag)) {
          return new ActivityRecommendFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMIND: {
        if ("layout/activity_remind_0".equals(tag)) {
          return new ActivityRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENEMODE: {
        if ("layout/activity_scene_mode_0".equals(tag)) {
          return new ActivitySceneModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHFRIEND: {
        if ("layout/activity_search_friend_0".equals(tag)) {
          return new ActivitySearchFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDISCUSSIONGROUPMEMBERS: {
        if ("layout/activity_select_discussion_group_members_0".equals(tag)) {
          return new ActivitySelectDiscussionGroupMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_discussion_group_members is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETDISCUSSIONGROUPNAME: {
        if ("layout/activity_set_discussion_group_name_0".equals(tag)) {
          return new ActivitySetDiscussionGroupNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_discussion_group_name is invalid. Received: " + tag);
      }
      // Class name, constant and tag all spell this layout the same way; keep them identical if
      // any of them changes.
      case  LAYOUT_ACTIVITYSETDISUCSSIONGROUPNICKNAME: {
        if ("layout/activity_set_disucssion_group_nickname_0".equals(tag)) {
          return new ActivitySetDisucssionGroupNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_disucssion_group_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPROFILE: {
        if ("layout/activity_set_profile_0".equals(tag)) {
          return new ActivitySetProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      // Number 50, the last case of this dispatcher; (50 - 1) / 50 = 0 keeps it here.
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
    }
    // With getDataBinder's block arithmetic, every number from 1 to 50 hits a case above. This
    // return is therefore reached only if a number outside that range arrives here.
    return null;
  }

  /**
   * Dispatcher for internal numbers 51 to 100, built on the same compare, construct or throw
   * pattern as the first. It receives a non-null tag and a number greater than zero.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYSPLASHAD: {
        if ("layout/activity_splash_ad_0".equals(tag)) {
          return new ActivitySplashAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHGUIDE: {
        if ("layout/activity_splash_guide_0".equals(tag)) {
          return new ActivitySplashGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORT: {
        if ("layout/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMSETTINGS: {
        if ("layout/activity_system_settings_0".equals(tag)) {
          return new ActivitySystemSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREADPHOTO: {
        if ("layout/activity_unread_photo_0".equals(tag)) {
          return new ActivityUnreadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unread_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADPHOTO: {
        if ("layout/activity_upload_photo_0".equals(tag)) {
          return new ActivityUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOLUME: {
        if ("layout/activity_volume_0".equals(tag)) {
          return new ActivityVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // First layout without the activity_ prefix. Its tag follows the same "layout/<name>_0"
      // shape as every other literal in the dispatchers.
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETUP: {
        if ("layout/dialog_setup_0".equals(tag)) {
          return new DialogSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWAGREEMENT: {
        if ("layout/dialog_show_agreement_0".equals(tag)) {
          return new DialogShowAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_agreement is invalid. Received: " + tag);
      }
      // fragment_chat_session and guide_fragment_chat_session further down are different layouts
      // with different tags, numbers and binding classes. A root carrying one tag never satisfies
      // the other's case.
      case  LAYOUT_FRAGMENTCHATSESSION: {
        if ("layout/fragment_chat_session_0".equals(tag)) {
          return new FragmentChatSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_session is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTLIST: {
        if ("layout/fragment_contact_list_0".equals(tag)) {
          return new FragmentContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      // The two fragment_forgot_pass_word layouts share a long prefix but end differently. Each is
      // checked against its own full tag.
      case  LAYOUT_FRAGMENTFORGOTPASSWORDSETPASSWORD: {
        if ("layout/fragment_forgot_pass_word_set_pass_word_0".equals(tag)) {
          return new FragmentForgotPassWordSetPassWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_pass_word_set_pass_word is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORDVERIFYPHONE: {
        if ("layout/fragment_forgot_pass_word_verify_phone_0".equals(tag)) {
          return new FragmentForgotPassWordVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_pass_word_verify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELOCATION: {
        if ("layout/fragment_home_location_0".equals(tag)) {
          return new FragmentHomeLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOWALLTAB: {
        if ("layout/fragment_photo_wall_tab_0".equals(tag)) {
          return new FragmentPhotoWallTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_wall_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEANDSETTINGS: {
        if ("layout/fragment_profile_and_settings_0".equals(tag)) {
          return new FragmentProfileAndSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_and_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPSETUSERNAMEPASSWORD: {
        if ("layout/fragment_sign_up_set_user_name_pass_word_0".equals(tag)) {
          return new FragmentSignUpSetUserNamePassWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_set_user_name_pass_word is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPVERIFYPHONE: {
        if ("layout/fragment_sign_up_verify_phone_0".equals(tag)) {
          return new FragmentSignUpVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_verify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPLISTVIEW: {
        if ("layout/group_list_view_0".equals(tag)) {
          return new GroupListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEACTIVITYPHOTOCOMMENT: {
        if ("layout/guide_activity_photo_comment_0".equals(tag)) {
          return new GuideActivityPhotoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_activity_photo_comment is invalid. Received: " + tag);
      }
      // Tag begins with "layout/guide_", which differs from the fragment_chat_session tag right
      // after the slash, so equals fails at once for a mismatched root.
      case  LAYOUT_GUIDEFRAGMENTCHATSESSION: {
        if ("layout/guide_fragment_chat_session_0".equals(tag)) {
          return new GuideFragmentChatSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_fragment_chat_session is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELISTVIEWNEWFRIEND: {
        if ("layout/guide_listview_new_friend_0".equals(tag)) {
          return new GuideListviewNewFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_listview_new_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELISTVIEWPHOTOVOTE: {
        if ("layout/guide_listview_photo_vote_0".equals(tag)) {
          return new GuideListviewPhotoVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_listview_photo_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELISTVIEWUSERTREND: {
        if ("layout/guide_listview_user_trend_0".equals(tag)) {
          return new GuideListviewUserTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_listview_user_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECONTACTDETAILS: {
        if ("layout/include_contact_details_0".equals(tag)) {
          return new IncludeContactDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_contact_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDPERSON: {
        if ("layout/item_bindperson_0".equals(tag)) {
          return new ItemBindpersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bindperson is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAMILY: {
        if ("layout/item_family_0".equals(tag)) {
          return new ItemFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDVIEWMEMBER: {
        if ("layout/item_gridview_member_0".equals(tag)) {
          return new ItemGridviewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gridview_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTVIEWMEMBER: {
        if ("layout/item_listview_member_0".equals(tag)) {
          return new ItemListviewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listview_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINGRIDVIEW: {
        if ("layout/item_main_gridview_0".equals(tag)) {
          return new ItemMainGridviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_gridview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREINFO: {
        if ("layout/item_moreinfo_0".equals(tag)) {
          return new ItemMoreinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moreinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSG: {
        if ("layout/item_msg_0".equals(tag)) {
          return new ItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGHEADER: {
        if ("layout/item_msg_header_0".equals(tag)) {
          return new ItemMsgHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTMEMBER: {
        if ("layout/item_select_member_0".equals(tag)) {
          return new ItemSelectMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETUP: {
        if ("layout/item_setup_0".equals(tag)) {
          return new ItemSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSMESSAGE: {
        if ("layout/item_sys_message_0".equals(tag)) {
          return new ItemSysMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sys_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASEADDEDITCONTACT: {
        if ("layout/layout_base_add_edit_contact_0".equals(tag)) {
          return new LayoutBaseAddEditContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_add_edit_contact is invalid. Received: " + tag);
      }
      // The tag contains "layout" twice, once as the leading segment and once at the start of the
      // resource name. The whole string must still match exactly.
      case  LAYOUT_LAYOUTLISTVIEW: {
        if ("layout/layout_list_view_0".equals(tag)) {
          return new LayoutListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYLAYOUT: {
        if ("layout/login_activity_layout_0".equals(tag)) {
          return new LoginActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOG: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCUSSIONMEMBERLIST: {
        if ("layout/row_discussion_member_list_0".equals(tag)) {
          return new RowDiscussionMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_discussion_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHACTIVITYLAYOUT: {
        if ("layout/splash_activity_layout_0".equals(tag)) {
          return new SplashActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity_layout is invalid. Received: " + tag);
      }
      // Number 100, the last case of this dispatcher: (100 - 1) / 50 = 1.
      case  LAYOUT_TITLELAYOUT: {
        if ("layout/title_layout_0".equals(tag)) {
          return new TitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when a number outside 51 to 100 is passed in, which getDataBinder's block
    // arithmetic does not do for the numbers it produces.
    return null;
  }

  /**
   * Dispatcher for numbers from 101 upward. It holds seven cases, 101 to 107. Numbers 108 to 150
   * would also be routed here and, with no matching case, would return null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 101, the first of this block: (101 - 1) / 50 = 2.
      case  LAYOUT_VIDEOBOTTOMCALLING: {
        if ("layout/video_bottom_calling_0".equals(tag)) {
          return new VideoBottomCallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_bottom_calling is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOBOTTOMCALLINGFROM: {
        if ("layout/video_bottom_calling_from_0".equals(tag)) {
          return new VideoBottomCallingFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_bottom_calling_from is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOBOTTOMCALLINGFROMVOICE: {
        if ("layout/video_bottom_calling_from_voice_0".equals(tag)) {
          return new VideoBottomCallingFromVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_bottom_calling_from_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOBOTTOMCALLINGPICKUP: {
        if ("layout/video_bottom_calling_pickup_0".equals(tag)) {
          return new VideoBottomCallingPickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_bottom_calling_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOBOTTOMCALLINGVOICE: {
        if ("layout/video_bottom_calling_voice_0".equals(tag)) {
          return new VideoBottomCallingVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_bottom_calling_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATSESSIONTAB: {
        if ("layout/view_chat_session_tab_0".equals(tag)) {
          return new ViewChatSessionTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_session_tab is invalid. Received: " + tag);
      }
      // Number 107, the highest internal number, so the last case of all three dispatchers.
      case  LAYOUT_VIEWINFOWINDOW: {
        if ("layout/view_info_window_0".equals(tag)) {
          return new ViewInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_window is invalid. Received: " + tag);
      }
    }
    // Reached for any number this switch does not list, such as 108 to 150 if routing ever
    // produced them.
    return null;
  }

  /**
   * Single-root entry point. It turns a resource id into an internal number, then into a block,
   * then hands off to a dispatcher that yields the binding. It returns null for a resource id not
   * in the table. It throws RuntimeException for a known layout whose root has no tag, and
   * IllegalArgumentException when the tag differs from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Because internal numbers start at 1, a
    // result of 0 can only mean the resource id is unknown. For example, the activity_main id
    // yields 32.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip everything inside, including view.getTag(). A null view with an unknown
    // layoutId therefore still returns null without a NullPointerException.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. The view must be non-null here, or the call
      // throws a NullPointerException.
      final Object tag = view.getTag();
      // A missing tag gets its own RuntimeException, different from the IllegalArgumentException a
      // dispatcher throws for a tag that is present but wrong. The null check here means the
      // dispatchers never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits internal numbers into blocks of 50: 1 to 50 give 0, 51 to 100 give
      // 1, and 101 to 150 give 2. Worked examples: activity_main is 32, and 31 / 50 = 0;
      // title_layout is 100, and 99 / 50 = 1; view_info_window is 107, and 106 / 50 = 2.
      // Subtracting 1 first keeps 50 and 100 in the lower block.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers numbers 101 to 107 in the current table.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, or for a block above 2, which only a number of 151 or
    // more could produce.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null on every path. Its only
   * other visible effect is a RuntimeException when the layout is known but the first view has no
   * tag, so none of the 107 layouts is bound through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty array is handled before views[0] is read, so neither case raises
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view method, so the same 107 ids count as
    // known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is never examined. A null first
      // element would throw NullPointerException here.
      final Object tag = views[0].getTag();
      // Same message and exception type as the single-view method, so a known layout fails the
      // same way in both.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout with a tag still falls through to null: no case in this method constructs a
      // binding.
      return null;
    }
    // An unknown resource id returns null without reading any tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id. It returns 0 for a null or unknown
   * tag, the same "not found" value INTERNAL_LAYOUT_ID_LOOKUP uses. Passing the result to
   * getDataBinder on a root with the same tag reaches the case that checks that very string.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means InnerLayoutIdLookup is not touched, so a null tag never forces its
    // 107-entry map to be built.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys initialises that class and fills its map. The
    // match is exact: "layout/activity_main_0" finds the activity_main resource id, but
    // "activity_main" or "layout/activity_main" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 before unboxing, so an unknown tag cannot
    // cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name by reading InnerBrLookup. It returns null
   * for any id outside 0 to 28.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. For example, 28 gives "viewModel", while 29
    // or -1 give null; the value is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one declares as dependencies. Each call builds a new
   * single-element list, so a caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one. Java cannot import a type whose simple name matches the
    // class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Returned list always holds exactly one mapper.
    return result;
  }

  /**
   * Holder for property-id names. Java initialises a nested class on first use of its static
   * field, so this table is built on the first convertBrIdToString call. The JVM serialises class
   * initialisation, so concurrent first calls still see a fully filled table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 29 matches the 29 keys, 0 through 28, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Keys are consecutive from 0. After "_all" at 0, the names from 1 to 28 run in
      // case-sensitive alphabetical order, so inserting a new name would shift the ids of all
      // names sorting after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "alarm");
      sKeys.put(2, "cameraPermission");
      sKeys.put(3, "description");
      sKeys.put(4, "editable");
      sKeys.put(5, "enabled");
      sKeys.put(6, "entity");
      sKeys.put(7, "group");
      sKeys.put(8, "groupName");
      // groupName (8) sorts before groupNickName (9) because 'a' comes before 'i' at the first
      // differing position.
      sKeys.put(9, "groupNickName");
      sKeys.put(10, "icon");
      sKeys.put(11, "isCurrentBind");
      // isCurrentBind (11) precedes isEdit (12) because uppercase 'C' sorts before uppercase 'E'.
      sKeys.put(12, "isEdit");
      sKeys.put(13, "lifecycle");
      sKeys.put(14, "msg");
      sKeys.put(15, "name");
      sKeys.put(16, "nick");
      sKeys.put(17, "notifyStatus");
      sKeys.put(18, "phoneStatus");
      sKeys.put(19, "phoneType");
      sKeys.put(20, "remind");
      sKeys.put(21, "select");
      sKeys.put(22, "sex");
      sKeys.put(23, "showquit");
      sKeys.put(24, "sortKey");
      sKeys.put(25, "status");
      sKeys.put(26, "tag");
      sKeys.put(27, "uid");
      // The highest key, 28, is the last valid input to convertBrIdToString; 29 and above return
      // null.
      sKeys.put(28, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map. It is initialised on the first getLayoutId call with a
   * non-null tag. Like InnerBrLookup, it costs nothing until that lookup is needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 107 is only a sizing hint for the HashMap; the map would accept more entries. One entry
     * exists for each internal number, 1 to 107.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Each key must be character for character the literal that the matching dispatcher case
      // compares against, and each value is the same resource id used as the key in
      // INTERNAL_LAYOUT_ID_LOOKUP. This keeps getLayoutId and getDataBinder consistent: a tag
      // found here leads back to the case that accepts that tag.
      sKeys.put("layout/activity_add_contact_0", mobi.obreto.gsp.R.layout.activity_add_contact);
      sKeys.put("layout/activity_add_friend_0", mobi.obreto.gsp.R.layout.activity_add_friend);
      sKeys.put("layout/activity_alarm_0", mobi.obreto.gsp.R.layout.activity_alarm);
      sKeys.put("layout/activity_bind_0", mobi.obreto.gsp.R.layout.activity_bind);
      sKeys.put("layout/activity_bind_contact_0", mobi.obreto.gsp.R.layout.activity_bind_contact);
      sKeys.put("layout/activity_bind_info_0", mobi.obreto.gsp.R.layout.activity_bind_info);
      sKeys.put("layout/activity_bindlist_0", mobi.obreto.gsp.R.layout.activity_bindlist);
      sKeys.put("layout/activity_call_forwarding_0", mobi.obreto.gsp.R.layout.activity_call_forwarding);
      sKeys.put("layout/activity_call_up_0", mobi.obreto.gsp.R.layout.activity_call_up);
      sKeys.put("layout/activity_chats_0", mobi.obreto.gsp.R.layout.activity_chats);
      sKeys.put("layout/activity_clear_message_0", mobi.obreto.gsp.R.layout.activity_clear_message);
      sKeys.put("layout/activity_complaint_0", mobi.obreto.gsp.R.layout.activity_complaint);
      sKeys.put("layout/activity_complaint_other_0", mobi.obreto.gsp.R.layout.activity_complaint_other);
      sKeys.put("layout/activity_complete_register_0", mobi.obreto.gsp.R.layout.activity_complete_register);
      sKeys.put("layout/activity_contact_0", mobi.obreto.gsp.R.layout.activity_contact);
      sKeys.put("layout/activity_contact_details_0", mobi.obreto.gsp.R.layout.activity_contact_details);
      sKeys.put("layout/activity_debug_0", mobi.obreto.gsp.R.layout.activity_debug);
      sKeys.put("layout/activity_discussion_group_detail_0", mobi.obreto.gsp.R.layout.activity_discussion_group_detail);
      sKeys.put("layout/activity_discussion_group_member_0", mobi.obreto.gsp.R.layout.activity_discussion_group_member);
      sKeys.put("layout/activity_edit_alarm_0", mobi.obreto.gsp.R.layout.activity_edit_alarm);
      sKeys.put("layout/activity_edit_contact_0", mobi.obreto.gsp.R.layout.activity_edit_contact);
      sKeys.put("layout/activity_edit_remind_0", mobi.obreto.gsp.R.layout.activity_edit_remind);
      sKeys.put("layout/activity_feed_back_0", mobi.obreto.gsp.R.layout.activity_feed_back);
      sKeys.put("layout/activity_forgot_pass_word_0", mobi.obreto.gsp.R.layout.activity_forgot_pass_word);
      sKeys.put("layout/activity_fragment_container_0", mobi.obreto.gsp.R.layout.activity_fragment_container);
      sKeys.put("layout/activity_genfence_serch_0", mobi.obreto.gsp.R.layout.activity_genfence_serch);
      sKeys.put("layout/activity_invite_address_book_friend_0", mobi.obreto.gsp.R.layout.activity_invite_address_book_friend);
      sKeys.put("layout/activity_live_community_detail_0", mobi.obreto.gsp.R.layout.activity_live_community_detail);
      sKeys.put("layout/activity_live_community_detail_content_0", mobi.obreto.gsp.R.layout.activity_live_community_detail_content);
      sKeys.put("layout/activity_live_community_members_0", mobi.obreto.gsp.R.layout.activity_live_community_members);
      // Key keeps the same spelling as the resource name, the constant and the dispatcher literal;
      // a change to one needs a change to the others.
      sKeys.put("layout/activity_loction_upload_seting_0", mobi.obreto.gsp.R.layout.activity_loction_upload_seting);
      sKeys.put("layout/activity_main_0", mobi.obreto.gsp.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", mobi.obreto.gsp.R.layout.activity_message);
      sKeys.put("layout/activity_message_detail_0", mobi.obreto.gsp.R.layout.activity_message_detail);
      sKeys.put("layout/activity_new_friend_0", mobi.obreto.gsp.R.layout.activity_new_friend);
      sKeys.put("layout/activity_phone_contact_0", mobi.obreto.gsp.R.layout.activity_phone_contact);
      sKeys.put("layout/activity_photo_comment_0", mobi.obreto.gsp.R.layout.activity_photo_comment);
      sKeys.put("layout/activity_photo_select_0", mobi.obreto.gsp.R.layout.activity_photo_select);
      sKeys.put("layout/activity_photo_vote_0", mobi.obreto.gsp.R.layout.activity_photo_vote);
      sKeys.put("layout/activity_photo_wall_0", mobi.obreto.gsp.R.layout.activity_photo_wall);
      sKeys.put("layout/activity_recommend_friend_0", mobi.obreto.gsp.R.layout.activity_recommend_friend);
      sKeys.put("layout/activity_remind_0", mobi.obreto.gsp.R.layout.activity_remind);
      sKeys.put("layout/activity_scene_mode_0", mobi.obreto.gsp.R.layout.activity_scene_mode);
      sKeys.put("layout/activity_search_friend_0", mobi.obreto.gsp.R.layout.activity_search_friend);
      sKeys.put("layout/activity_select_discussion_group_members_0", mobi.obreto.gsp.R.layout.activity_select_discussion_group_members);
      sKeys.put("layout/activity_set_discussion_group_name_0", mobi.obreto.gsp.R.layout.activity_set_discussion_group_name);
      sKeys.put("layout/activity_set_disucssion_group_nickname_0", mobi.obreto.gsp.R.layout.activity_set_disucssion_group_nickname);
      sKeys.put("layout/activity_set_profile_0", mobi.obreto.gsp.R.layout.activity_set_profile);
      sKeys.put("layout/activity_sign_in_0", mobi.obreto.gsp.R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", mobi.obreto.gsp.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_ad_0", mobi.obreto.gsp.R.layout.activity_splash_ad);
      sKeys.put("layout/activity_splash_guide_0", mobi.obreto.gsp.R.layout.activity_splash_guide);
      sKeys.put("layout/activity_support_0", mobi.obreto.gsp.R.layout.activity_support);
      sKeys.put("layout/activity_system_settings_0", mobi.obreto.gsp.R.layout.activity_system_settings);
      sKeys.put("layout/activity_unread_photo_0", mobi.obreto.gsp.R.layout.activity_unread_photo);
      sKeys.put("layout/activity_upload_photo_0", mobi.obreto.gsp.R.layout.activity_upload_photo);
      sKeys.put("layout/activity_video_0", mobi.obreto.gsp.R.layout.activity_video);
      sKeys.put("layout/activity_volume_0", mobi.obreto.gsp.R.layout.activity_volume);
      sKeys.put("layout/activity_welcome_0", mobi.obreto.gsp.R.layout.activity_welcome);
      // Non-activity entries follow the same "layout/<name>_0" key shape, so getLayoutId needs no
      // special handling per prefix.
      sKeys.put("layout/app_bar_main_0", mobi.obreto.gsp.R.layout.app_bar_main);
      sKeys.put("layout/dialog_setup_0", mobi.obreto.gsp.R.layout.dialog_setup);
      sKeys.put("layout/dialog_show_agreement_0", mobi.obreto.gsp.R.layout.dialog_show_agreement);
      sKeys.put("layout/fragment_chat_session_0", mobi.obreto.gsp.R.layout.fragment_chat_session);
      sKeys.put("layout/fragment_contact_list_0", mobi.obreto.gsp.R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_explore_0", mobi.obreto.gsp.R.layout.fragment_explore);
      sKeys.put("layout/fragment_forgot_pass_word_set_pass_word_0", mobi.obreto.gsp.R.layout.fragment_forgot_pass_word_set_pass_word);
      sKeys.put("layout/fragment_forgot_pass_word_verify_phone_0", mobi.obreto.gsp.R.layout.fragment_forgot_pass_word_verify_phone);
      sKeys.put("layout/fragment_home_0", mobi.obreto.gsp.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_location_0", mobi.obreto.gsp.R.layout.fragment_home_location);
      sKeys.put("layout/fragment_more_0", mobi.obreto.gsp.R.layout.fragment_more);
      sKeys.put("layout/fragment_photo_wall_tab_0", mobi.obreto.gsp.R.layout.fragment_photo_wall_tab);
      sKeys.put("layout/fragment_profile_and_settings_0", mobi.obreto.gsp.R.layout.fragment_profile_and_settings);
      sKeys.put("layout/fragment_sign_up_set_user_name_pass_word_0", mobi.obreto.gsp.R.layout.fragment_sign_up_set_user_name_pass_word);
      sKeys.put("layout/fragment_sign_up_verify_phone_0", mobi.obreto.gsp.R.layout.fragment_sign_up_verify_phone);
      sKeys.put("layout/group_list_view_0", mobi.obreto.gsp.R.layout.group_list_view);
      sKeys.put("layout/guide_activity_photo_comment_0", mobi.obreto.gsp.R.layout.guide_activity_photo_comment);
      sKeys.put("layout/guide_fragment_chat_session_0", mobi.obreto.gsp.R.layout.guide_fragment_chat_session);
      sKeys.put("layout/guide_listview_new_friend_0", mobi.obreto.gsp.R.layout.guide_listview_new_friend);
      sKeys.put("layout/guide_listview_photo_vote_0", mobi.obreto.gsp.R.layout.guide_listview_photo_vote);
      sKeys.put("layout/guide_listview_user_trend_0", mobi.obreto.gsp.R.layout.guide_listview_user_trend);
      sKeys.put("layout/include_contact_details_0", mobi.obreto.gsp.R.layout.include_contact_details);
      sKeys.put("layout/item_bindperson_0", mobi.obreto.gsp.R.layout.item_bindperson);
      sKeys.put("layout/item_family_0", mobi.obreto.gsp.R.layout.item_family);
      sKeys.put("layout/item_gridview_member_0", mobi.obreto.gsp.R.layout.item_gridview_member);
      sKeys.put("layout/item_listview_member_0", mobi.obreto.gsp.R.layout.item_listview_member);
      sKeys.put("layout/item_main_gridview_0", mobi.obreto.gsp.R.layout.item_main_gridview);
      sKeys.put("layout/item_moreinfo_0", mobi.obreto.gsp.R.layout.item_moreinfo);
      sKeys.put("layout/item_msg_0", mobi.obreto.gsp.R.layout.item_msg);
      sKeys.put("layout/item_msg_header_0", mobi.obreto.gsp.R.layout.item_msg_header);
      sKeys.put("layout/item_select_member_0", mobi.obreto.gsp.R.layout.item_select_member);
      sKeys.put("layout/item_setup_0", mobi.obreto.gsp.R.layout.item_setup);
      sKeys.put("layout/item_sys_message_0", mobi.obreto.gsp.R.layout.item_sys_message);
      sKeys.put("layout/layout_base_add_edit_contact_0", mobi.obreto.gsp.R.layout.layout_base_add_edit_contact);
      sKeys.put("layout/layout_list_view_0", mobi.obreto.gsp.R.layout.layout_list_view);
      sKeys.put("layout/login_activity_layout_0", mobi.obreto.gsp.R.layout.login_activity_layout);
      sKeys.put("layout/nav_header_main_0", mobi.obreto.gsp.R.layout.nav_header_main);
      sKeys.put("layout/progress_dialog_0", mobi.obreto.gsp.R.layout.progress_dialog);
      sKeys.put("layout/row_discussion_member_list_0", mobi.obreto.gsp.R.layout.row_discussion_member_list);
      sKeys.put("layout/splash_activity_layout_0", mobi.obreto.gsp.R.layout.splash_activity_layout);
      sKeys.put("layout/title_layout_0", mobi.obreto.gsp.R.layout.title_layout);
      sKeys.put("layout/video_bottom_calling_0", mobi.obreto.gsp.R.layout.video_bottom_calling);
      sKeys.put("layout/video_bottom_calling_from_0", mobi.obreto.gsp.R.layout.video_bottom_calling_from);
      sKeys.put("layout/video_bottom_calling_from_voice_0", mobi.obreto.gsp.R.layout.video_bottom_calling_from_voice);
      sKeys.put("layout/video_bottom_calling_pickup_0", mobi.obreto.gsp.R.layout.video_bottom_calling_pickup);
      sKeys.put("layout/video_bottom_calling_voice_0", mobi.obreto.gsp.R.layout.video_bottom_calling_voice);
      sKeys.put("layout/view_chat_session_tab_0", mobi.obreto.gsp.R.layout.view_chat_session_tab);
      // Last of the 107 entries. It pairs with LAYOUT_VIEWINFOWINDOW, number 107, which is routed
      // through block (107 - 1) / 50 = 2.
      sKeys.put("layout/view_info_window_0", mobi.obreto.gsp.R.layout.view_info_window);
    }
  }
}
