/*
 * Declares the application-wide Dagger component. The listed modules supply the bindings, the
 * getter methods expose selected network, logic, DAO, upload and HTTP objects to code that is not
 * itself injected, and the inject methods fill the @Inject members of activities, fragments, view
 * models, adapters, receivers and logic classes. Dagger builds the implementation at compile time,
 * and a type requested here that no module or @Inject constructor can satisfy fails the build.
 * Scoped bindings are shared only within one component instance, so every caller must use the same
 * instance to share one network client and one set of DAOs.
 */
package com.dallenor.core.ioc.app.component;

import android.content.Context;

import com.calvemex.adlibrary.AdApp;
import com.calvemex.adlibrary.di.AdAppModule;
import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.activity.SplashActivity;
import com.dallenor.app.ui.activity.UpLoadPhotoActivity;
import com.dallenor.app.ui.adapter.MessageAdapter;
import com.dallenor.app.ui.fragment.ChatSessionFragment;
import com.dallenor.app.ui.fragment.ProfileAndSettingsFragment;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AbstractSelectDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AddFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSessionViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintOtherViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ContactDetailsViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupDetailViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ForgotPasswordViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhoneContactViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNickNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignInViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUpViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SplashViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SupportViewModel;
import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.access.db.IMessageDao;
import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.access.db.impl.MessageDaoImpl;
import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.access.net.IContactNet;
import com.dallenor.core.access.net.IDiscussNet;
import com.dallenor.core.access.net.IFPDataNet;
import com.dallenor.core.access.net.IPhotoWallNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.common.upload.IFileUpLoader;
import com.dallenor.core.common.upload.IPhotoUpLoader;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;
import com.dallenor.core.ioc.app.modules.AppModule;
import com.dallenor.core.ioc.app.modules.CommonModule;
import com.dallenor.core.ioc.app.modules.DaoModule;
import com.dallenor.core.ioc.app.modules.LogicModule;
import com.dallenor.core.ioc.app.modules.NetModule;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.ILiveCommunityLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.impl.AccountLogicImpl;
import com.dallenor.core.logic.impl.ContactLogicImpl;
import com.dallenor.core.logic.impl.DiscussGroupLogicImpl;
import com.dallenor.core.logic.impl.FPDataLogicImpl;
import com.dallenor.core.logic.impl.LocationLogic;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;
import com.dallenor.core.logic.impl.PhotoWallLogicImpl;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.logic.push.impl.PushLogicImpl;
import com.dallenor.test.ui.DebugActivity;
import com.squareup.okhttp.OkHttpClient;
import com.lanvinor.tihochat.ui.activity.MessageActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.lanvinor.tihochat.ui.activity.location.FootprintActivity;
import com.lanvinor.tihochat.ui.activity.location.GeofenceMapActivity;
import com.lanvinor.tihochat.ui.activity.location.LocationActivity;
import com.lanvinor.tihochat.ui.activity.location.UploadSettingActivity;
import com.lanvinor.tihochat.ui.fragment.HomeLocationFragment;
import com.lanvinor.tihochat.ui.model.CallUpViewModel;
import com.lanvinor.tihochat.ui.model.HomeViewModel;
import com.lanvinor.tihochat.ui.model.SceneViewModel;
import com.lanvinor.tihochat.ui.model.alarm.AlarmViewModel;
import com.lanvinor.tihochat.ui.model.alarm.EditAlarmViewModel;
import com.lanvinor.tihochat.ui.model.callforward.CallForwardViewModel;
import com.lanvinor.tihochat.ui.model.contact.AddContactViewModel;
import com.lanvinor.tihochat.ui.model.contact.ContactViewModel;
import com.lanvinor.tihochat.ui.model.contact.EditContactViewModel;
import com.lanvinor.tihochat.ui.model.contact.MyContactViewModel;
import com.lanvinor.tihochat.ui.model.message.ClearMessageViewModel;
import com.lanvinor.tihochat.ui.model.remind.EditRemindViewModel;
import com.lanvinor.tihochat.ui.model.remind.RemindViewModel;
import com.lanvinor.tihochat.ui.model.vol.VolumeViewModel;

import dagger.Component;

import javax.inject.Singleton;

import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.ui.activity.ShakeActivity;
import mobi.obreto.gsp.ui.activity.SigActivity;
import mobi.obreto.gsp.ui.adapter.ChatSessionAdapter;
import mobi.obreto.gsp.ui.fragment.ExploreFragment;
import mobi.obreto.gsp.ui.receiver.BootCompleteReceiver;

@Singleton
@Component(modules = {AppModule.class, CommonModule.class, NetModule.class, DaoModule.class, LogicModule.class,AdAppModule.class})
public interface AppComponent {

    // Fills the @Inject members of the ad library's application object; it is the only inject
    // method here that takes a type from that library.
    void inject(AdApp obj);

    // This is the same Context binding that DaoModule passes to every DAO constructor.
    Context getApplicationContext(); // 返回 ApplicationContext

    IAccountNet getAccountNet(); // 返回 IAccountNet

    IAccountLogic getAccountLogic(); // 返回 IAccountLogic

    IPhotoWallNet getPhotoWallNet();

    IFPDataNet getFPContactNet();

    IPhotoWallLogic getPhotoWallLogic(); // 返回 IPhotoWallLogic

    ILiveCommunityLogic getLiveCommunityLogic(); // 返回 ILiveCommunityLogic

    IDiscussNet getDiscussNet(); // 返回 IDiscussNet

    IDiscussGroupLogic getDiscussLogic(); // 返回 IDiscussGroupLogic

    IPushLogic getPushLogic(); // 返回 IPushLogic

    IContactNet getContactNet(); // 返回 IContactNet

    IContactLogic getContactLogic(); // 返回 IContactLogic

    IPhotoWallDao getPhotoWallDao(); // 返回 IPhotoWallDao

    IDiscussDao getDiscussDao(); // 返回 IDiscussDao

    IContactDao getContactDao(); // 返回 IContactDao

    IMessageDao getMessageDao(); // 返回 IMessageDao

    // From here, each inject method assigns the @Inject fields and calls the @Inject methods of an
    // object that already exists, and returns nothing. This suits objects the framework creates,
    // such as activities, fragments and adapters, which Dagger cannot construct itself. A new
    // class that needs field injection from this graph needs its own method here.
    void inject(ChatActivity chatActivity);

    void inject(MessageAdapter messageAdapter);

    void inject(DebugActivity debugActivity);

    void inject(MessageActivity messageActivity);

    void inject(TihoChatMainActivity tihoChatMainActivity);

    void inject(FootprintActivity footprintActivity);

    void inject(GeofenceMapActivity geofenceMapActivity);

    void inject(LocationActivity locationActivity);

    void inject(UploadSettingActivity uploadSettingActivity);

    void inject(HomeLocationFragment homeLocationFragment);

    void inject(CallUpViewModel callUpViewModel);

    void inject(HomeViewModel homeViewModel);

    void inject(SceneViewModel sceneViewModel);

    void inject(AlarmViewModel alarmViewModel);

    void inject(EditAlarmViewModel editAlarmViewModel);

    void inject(CallForwardViewModel callForwardViewModel);

    void inject(AddContactViewModel addContactViewModel);

    void inject(ContactViewModel contactViewModel);

    void inject(EditContactViewModel editContactViewModel);

    void inject(MyContactViewModel myContactViewModel);

    void inject(ClearMessageViewModel clearMessageViewModel);

    void inject(EditRemindViewModel editRemindViewModel);

    void inject(RemindViewModel remindViewModel);

    void inject(VolumeViewModel volumeViewModel);

    void inject(ITNotifier iTNotifier);

    void inject(ShakeActivity shakeActivity);

    void inject(SigActivity sigActivity);

    void inject(ChatSessionAdapter chatSessionAdapter);

    void inject(ExploreFragment exploreFragment);

    // Receiver instances are created by the system rather than by Dagger, so a receiver's members
    // are set only when it passes itself to this method.
    void inject(BootCompleteReceiver bootCompleteReceiver);

    void inject(ITConversation iTConversation);

    // Dagger does not member-inject objects returned from @Provides methods, so any logic
    // implementation created that way keeps null @Inject fields until it is passed to its matching
    // method below.
    void inject(PushLogicImpl pushLogic);

    void inject(NormalDataLogicImpl normalDataLogic);

    void inject(AccountLogicImpl normalDataLogic);

    void inject(ContactLogicImpl normalDataLogic);

    void inject(DiscussGroupLogicImpl normalDataLogic);

    void inject(FPDataLogicImpl normalDataLogic);

    void inject(LocationLogic locationLogic);

    void inject(PhotoWallLogicImpl normalDataLogic);

    void inject(ComplaintViewModel complaintViewModel);

    void inject(ComplaintOtherViewModel complaintOtherViewModel);

    void inject(SupportViewModel supportViewModel);

    void inject(SplashViewModel splashViewModel);

    // DaoModule creates MessageDaoImpl with new, so its @Inject members, if any, get values only
    // through this call.
    void inject(MessageDaoImpl messageDao);

    void inject(ProfileAndSettingsFragment profileAndSettingsFragment);

    void inject(AddFriendViewModel addFriendViewModelViewModel);

    void inject(UpLoadPhotoActivity upLoadPhotoActivity);

    void inject(SignInViewModel signInViewModel);

    void inject(SignUpViewModel signUpViewModel);

    void inject(ForgotPasswordViewModel forgotPasswordViewModelViewModel);

    void inject(ChatSessionFragment chatSessionFragment);

    void inject(ContactDetailsActivity contactDetailsActivity);

    void inject(ContactDetailsViewModel contactDetailsViewModel);

    void inject(SetDiscussionGroupNickNameViewModel setDiscussionGroupNickNameViewModel);

    void inject(SetDiscussionGroupNameViewModel setDiscussionGroupNameViewModel);

    void inject(DiscussionGroupMemberViewModel discussionGroupMemberViewModel);

    void inject(DiscussionGroupDetailViewModel discussionGroupDetailViewModel);

    // Overloads are chosen by the argument's static type, and only members declared on this
    // abstract type and its supertypes are injected. A subclass passed in gets nothing for @Inject
    // fields it declares itself unless it has an overload of its own.
    void inject(AbstractSelectDiscussionGroupMemberViewModel abstractSelectDiscussionGroupMemberViewModel);

    void inject(ChatSessionViewModel chatSessionViewModel);

    void inject(PhoneContactViewModel phoneContactViewModel);

    void inject(SplashActivity splashActivity);

    // Returns the single upload client that CommonModule also passes to both the photo uploader
    // and the file uploader.
    IUpLoadClient getUpLoadClient();

    IPhotoUpLoader getPhotoUpLoader();

    // Shares the same IUpLoadClient, and through it the same OkHttpClient, as the photo uploader.
    IFileUpLoader getFileUpLoader();

    // Returns the single OkHttpClient that CommonModule also hands to Retrofit, the upload client
    // and the HTTP request client. Its 60-second timeouts and retry setting therefore apply to all
    // of them.
    OkHttpClient getOkHttpClient();

    // Wrapper around the shared OkHttpClient, built once in CommonModule.
    IHttpRequestClient getHttpRequestClient();
}
