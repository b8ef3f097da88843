/*
 * Builds and holds the app's object graph. The Builder collects six module instances, and the
 * private constructor runs initialize once to give each shared service a provider. Callers then
 * either fetch services through the get methods or pass activities, fragments, adapters, view
 * models and logic or data objects to an inject overload so their fields get filled. Every
 * provider field is wrapped in DoubleCheck, so each service is created on its first get() and that
 * same instance goes to every later caller of this component. Most services are built from the
 * AppModule context, while the ad services form their own chain from an okhttp3 client through
 * Retrofit to NetManager.
 */
package com.dallenor.core.ioc.app.component;

import android.content.Context;

import com.calvemex.adlibrary.AdApp;
import com.calvemex.adlibrary.AdApp_MembersInjector;
import com.calvemex.adlibrary.di.AdAppModule;
import com.calvemex.adlibrary.di.AdAppModule_ProvideAppServiceApiFactory;
import com.calvemex.adlibrary.di.AdAppModule_ProvideDefaultRetrofitFactory;
import com.calvemex.adlibrary.di.AdAppModule_ProvideHttpClientFactory;
import com.calvemex.adlibrary.http.AdApi;
import com.calvemex.adlibrary.http.AppServiceRepo;
import com.calvemex.adlibrary.http.AppServiceRepo_Factory;
import com.calvemex.adlibrary.http.NetManager;
import com.calvemex.adlibrary.http.NetManager_Factory;
import com.calvemex.adlibrary.utils.BannerAdUtil;
import com.calvemex.adlibrary.utils.BannerAdUtil_Factory;
import com.calvemex.adlibrary.utils.BannerAdUtil_MembersInjector;
import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.calvemex.adlibrary.utils.InterstitialAdUtil_Factory;
import com.calvemex.adlibrary.utils.InterstitialAdUtil_MembersInjector;
import com.calvemex.adlibrary.utils.SplashAdUtil;
import com.calvemex.adlibrary.utils.SplashAdUtil_Factory;
import com.calvemex.adlibrary.utils.SplashAdUtil_MembersInjector;
import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.ChatActivity_MembersInjector;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity_MembersInjector;
import com.dallenor.app.ui.activity.SplashActivity;
import com.dallenor.app.ui.activity.SplashActivity_MembersInjector;
import com.dallenor.app.ui.activity.UpLoadPhotoActivity;
import com.dallenor.app.ui.activity.UpLoadPhotoActivity_MembersInjector;
import com.dallenor.app.ui.adapter.MessageAdapter;
import com.dallenor.app.ui.adapter.MessageAdapter_MembersInjector;
import com.dallenor.app.ui.fragment.ChatSessionFragment;
import com.dallenor.app.ui.fragment.ChatSessionFragment_MembersInjector;
import com.dallenor.app.ui.fragment.ProfileAndSettingsFragment;
import com.dallenor.app.ui.fragment.ProfileAndSettingsFragment_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AbstractSelectDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AbstractSelectDiscussionGroupMemberViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AddFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AddFriendViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSessionViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSessionViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintOtherViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintOtherViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ContactDetailsViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ContactDetailsViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupDetailViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupDetailViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupMemberViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ForgotPasswordViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhoneContactViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhoneContactViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNameViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNickNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNickNameViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignInViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignInViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUpViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SplashViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SplashViewModel_MembersInjector;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SupportViewModel;
import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.access.db.IMessageDao;
import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.access.db.impl.MessageDaoImpl;
import com.dallenor.core.access.db.impl.MessageDaoImpl_MembersInjector;
import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.access.net.IContactNet;
import com.dallenor.core.access.net.IDiscussNet;
import com.dallenor.core.access.net.IFPDataNet;
import com.dallenor.core.access.net.ILocationNet;
import com.dallenor.core.access.net.IPhotoWallNet;
import com.dallenor.core.access.net.impl.NormalDataNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.common.upload.IFileUpLoader;
import com.dallenor.core.common.upload.IPhotoUpLoader;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;
import com.dallenor.core.ioc.app.modules.AppModule;
import com.dallenor.core.ioc.app.modules.AppModule_ProvideApplicationContextFactory;
import com.dallenor.core.ioc.app.modules.CommonModule;
import com.dallenor.core.ioc.app.modules.CommonModule_ProvideFileUpLoaderFactory;
import com.dallenor.core.ioc.app.modules.CommonModule_ProvideHttpRequestClientFactory;
import com.dallenor.core.ioc.app.modules.CommonModule_ProvideOkHttpClientFactory;
import com.dallenor.core.ioc.app.modules.CommonModule_ProvidePhotoUpLoaderFactory;
import com.dallenor.core.ioc.app.modules.CommonModule_ProvideUpLoadClientFactory;
import com.dallenor.core.ioc.app.modules.DaoModule;
import com.dallenor.core.ioc.app.modules.DaoModule_ProvideContactDaoFactory;
import com.dallenor.core.ioc.app.modules.DaoModule_ProvideDiscussDaoFactory;
import com.dallenor.core.ioc.app.modules.DaoModule_ProvideMessageDaoFactory;
import com.dallenor.core.ioc.app.modules.DaoModule_ProvidePhotoWallDaoFactory;
import com.dallenor.core.ioc.app.modules.LogicModule;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvideAccountLogicFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvideContactLogicFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvideDiscussLogicFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvideFPContactLogicFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvideILocationLogicFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvideLiveCommunityLogicFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvideNormalDataLogicImplFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvidePhotoWallLogicFactory;
import com.dallenor.core.ioc.app.modules.LogicModule_ProvidePushLogicFactory;
import com.dallenor.core.ioc.app.modules.NetModule;
import com.dallenor.core.ioc.app.modules.NetModule_ProvideAccountNetFactory;
import com.dallenor.core.ioc.app.modules.NetModule_ProvideContactNetFactory;
import com.dallenor.core.ioc.app.modules.NetModule_ProvideDiscussNetFactory;
import com.dallenor.core.ioc.app.modules.NetModule_ProvideFPContactNetFactory;
import com.dallenor.core.ioc.app.modules.NetModule_ProvidePhotoWallNetFactory;
import com.dallenor.core.ioc.app.modules.NetModule_ProviderILocationNetFactory;
import com.dallenor.core.ioc.app.modules.NetModule_ProviderNormalDataNetFactory;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.IFPDataLogic;
import com.dallenor.core.logic.ILiveCommunityLogic;
import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.impl.AccountLogicImpl;
import com.dallenor.core.logic.impl.AccountLogicImpl_MembersInjector;
import com.dallenor.core.logic.impl.ContactLogicImpl;
import com.dallenor.core.logic.impl.ContactLogicImpl_MembersInjector;
import com.dallenor.core.logic.impl.DiscussGroupLogicImpl;
import com.dallenor.core.logic.impl.DiscussGroupLogicImpl_MembersInjector;
import com.dallenor.core.logic.impl.FPDataLogicImpl;
import com.dallenor.core.logic.impl.FPDataLogicImpl_MembersInjector;
import com.dallenor.core.logic.impl.LocationLogic;
import com.dallenor.core.logic.impl.LocationLogic_MembersInjector;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;
import com.dallenor.core.logic.impl.NormalDataLogicImpl_MembersInjector;
import com.dallenor.core.logic.impl.PhotoWallLogicImpl;
import com.dallenor.core.logic.impl.PhotoWallLogicImpl_MembersInjector;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.logic.push.impl.PushLogicImpl;
import com.dallenor.core.logic.push.impl.PushLogicImpl_MembersInjector;
import com.dallenor.test.ui.DebugActivity;
import com.lanvinor.tihochat.ui.activity.MessageActivity;
import com.lanvinor.tihochat.ui.activity.MessageActivity_MembersInjector;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity_MembersInjector;
import com.lanvinor.tihochat.ui.activity.location.FootprintActivity;
import com.lanvinor.tihochat.ui.activity.location.FootprintActivity_MembersInjector;
import com.lanvinor.tihochat.ui.activity.location.GeofenceMapActivity;
import com.lanvinor.tihochat.ui.activity.location.GeofenceMapActivity_MembersInjector;
import com.lanvinor.tihochat.ui.activity.location.LocationActivity;
import com.lanvinor.tihochat.ui.activity.location.LocationActivity_MembersInjector;
import com.lanvinor.tihochat.ui.activity.location.UploadSettingActivity;
import com.lanvinor.tihochat.ui.activity.location.UploadSettingActivity_MembersInjector;
import com.lanvinor.tihochat.ui.fragment.HomeLocationFragment;
import com.lanvinor.tihochat.ui.fragment.HomeLocationFragment_MembersInjector;
import com.lanvinor.tihochat.ui.model.CallUpViewModel;
import com.lanvinor.tihochat.ui.model.CallUpViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.HomeViewModel;
import com.lanvinor.tihochat.ui.model.HomeViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.SceneViewModel;
import com.lanvinor.tihochat.ui.model.SceneViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.alarm.AlarmViewModel;
import com.lanvinor.tihochat.ui.model.alarm.AlarmViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.alarm.EditAlarmViewModel;
import com.lanvinor.tihochat.ui.model.alarm.EditAlarmViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.callforward.CallForwardViewModel;
import com.lanvinor.tihochat.ui.model.callforward.CallForwardViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.contact.AddContactViewModel;
import com.lanvinor.tihochat.ui.model.contact.AddContactViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.contact.ContactViewModel;
import com.lanvinor.tihochat.ui.model.contact.ContactViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.contact.EditContactViewModel;
import com.lanvinor.tihochat.ui.model.contact.EditContactViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.contact.MyContactViewModel;
import com.lanvinor.tihochat.ui.model.contact.MyContactViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.message.ClearMessageViewModel;
import com.lanvinor.tihochat.ui.model.message.ClearMessageViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.remind.EditRemindViewModel;
import com.lanvinor.tihochat.ui.model.remind.EditRemindViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.remind.RemindViewModel;
import com.lanvinor.tihochat.ui.model.remind.RemindViewModel_MembersInjector;
import com.lanvinor.tihochat.ui.model.vol.VolumeViewModel;
import com.lanvinor.tihochat.ui.model.vol.VolumeViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversation_MembersInjector;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.ITNotifier_MembersInjector;
import mobi.obreto.gsp.ui.activity.ShakeActivity;
import mobi.obreto.gsp.ui.activity.ShakeActivity_MembersInjector;
import mobi.obreto.gsp.ui.activity.SigActivity;
import mobi.obreto.gsp.ui.activity.SigActivity_MembersInjector;
import mobi.obreto.gsp.ui.adapter.ChatSessionAdapter;
import mobi.obreto.gsp.ui.adapter.ChatSessionAdapter_MembersInjector;
import mobi.obreto.gsp.ui.fragment.ExploreFragment;
import mobi.obreto.gsp.ui.receiver.BootCompleteReceiver;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of most of the graph: every DAO, net and logic factory in initialize receives this
   * provider, so asking for any of them first forces AppModule to produce the context.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Client from the com.squareup.okhttp package, distinct in type and instance from the okhttp3
   * client held further down. The ad chain never sees this one; only the HTTP request and upload
   * clients are built on it.
   */
  private Provider<com.squareup.okhttp.OkHttpClient> provideOkHttpClientProvider;

  /**
   * Built on the client above, so the first get() here creates that client too; AccountLogicImpl
   * is the only inject target that receives it.
   */
  private Provider<IHttpRequestClient> provideHttpRequestClientProvider;

  /**
   * Shared by both uploaders below; creating either one first also creates this client and the
   * OkHttp client beneath it.
   */
  private Provider<IUpLoadClient> provideUpLoadClientProvider;

  private Provider<IPhotoUpLoader> providePhotoUpLoaderProvider;

  private Provider<IFileUpLoader> provideFileUpLoaderProvider;

  /**
   * The four DAO providers each take only the DAO module and the context, so none depends on
   * another and their order among themselves does not matter.
   */
  private Provider<IPhotoWallDao> providePhotoWallDaoProvider;

  private Provider<IDiscussDao> provideDiscussDaoProvider;

  private Provider<IContactDao> provideContactDaoProvider;

  private Provider<IMessageDao> provideMessageDaoProvider;

  /**
   * Net providers follow the same shape as the DAOs: module plus context, with no dependency on
   * other services in this component.
   */
  private Provider<IPhotoWallNet> providePhotoWallNetProvider;

  private Provider<IDiscussNet> provideDiscussNetProvider;

  private Provider<IContactNet> provideContactNetProvider;

  private Provider<IFPDataNet> provideFPContactNetProvider;

  private Provider<IAccountNet> provideAccountNetProvider;

  /**
   * Logic providers receive only the logic module and the context when they are built. The DAO,
   * net and other logic fields of the Impl classes are set by the inject overloads further down,
   * not by these factories.
   */
  private Provider<IPhotoWallLogic> providePhotoWallLogicProvider;

  private Provider<IDiscussGroupLogic> provideDiscussLogicProvider;

  private Provider<IContactLogic> provideContactLogicProvider;

  /**
   * The most widely shared chat-side logic: chat, shake and main activities, the message adapter,
   * two view models and three logic or DAO implementations all receive this one instance.
   */
  private Provider<IPushLogic> providePushLogicProvider;

  private Provider<IAccountLogic> provideAccountLogicProvider;

  private Provider<ILiveCommunityLogic> provideLiveCommunityLogicProvider;

  /**
   * Declared as IFPDataLogic despite the FPContact name. It is the single instance handed to the
   * main activity, the upload settings activity and every view model whose member is named logic,
   * dataLogic or contactLogic in the alarm, remind, volume, call-forward, contact, scene and home
   * screens.
   */
  private Provider<IFPDataLogic> provideFPContactLogicProvider;

  /**
   * Start of the ad chain, from the okhttp3 package; it feeds only the Retrofit provider below.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * Built on the okhttp3 client above; the only consumer is the AdApi provider.
   */
  private Provider<Retrofit> provideDefaultRetrofitProvider;

  private Provider<AdApi> provideAppServiceApiProvider;

  /**
   * Wraps the AdApi provider without a module, through its own factory, and is itself consumed
   * only by NetManager.
   */
  private Provider<AppServiceRepo> appServiceRepoProvider;

  /**
   * End of the ad chain and the one object every ad helper and AdApp share; its first get() builds
   * the okhttp3 client, Retrofit, AdApi and repository in that order.
   */
  private Provider<NetManager> netManagerProvider;

  /**
   * Typed as the concrete NormalDataLogicImpl rather than an interface, so the splash view model,
   * home location fragment and message activity all receive that class directly.
   */
  private Provider<NormalDataLogicImpl> provideNormalDataLogicImplProvider;

  /**
   * Read only when a LocationLogic is injected; nothing else in this component consumes it.
   */
  private Provider<ILocationNet> providerILocationNetProvider;

  private Provider<ILocationLogic> provideILocationLogicProvider;

  /**
   * Read only by the NormalDataLogicImpl injection, which sets it as that object's net dependency.
   */
  private Provider<NormalDataNet> providerNormalDataNetProvider;

  /**
   * Only Builder.build calls this, after it has replaced every missing optional module with a
   * default, so initialize can read all six module fields without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: callers must set an AppModule on the returned Builder before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call creates a new InterstitialAdUtil and sets the shared NetManager on it.
   * The main, footprint and upload settings activities therefore each hold their own helper, but
   * all of them talk through one NetManager.
   */
  private InterstitialAdUtil getInterstitialAdUtil() {
    return injectInterstitialAdUtil(InterstitialAdUtil_Factory.newInterstitialAdUtil());
  }

  /**
   * Like the interstitial getter, this builds a fresh helper per call, so the contact details
   * activity and the profile fragment never share a BannerAdUtil.
   */
  private BannerAdUtil getBannerAdUtil() {
    return injectBannerAdUtil(BannerAdUtil_Factory.newBannerAdUtil());
  }

  /**
   * Fresh helper per call; only the splash activity receives one.
   */
  private SplashAdUtil getSplashAdUtil() {
    return injectSplashAdUtil(SplashAdUtil_Factory.newSplashAdUtil());
  }

  /**
   * Wires every provider field exactly once, in dependency order. Each factory is handed the
   * provider objects it needs at the moment it is created, so a provider must already be assigned
   * before any factory that takes it. Reordering these blocks would pass null in place of a
   * provider. No object is created here: the DoubleCheck wrappers defer all construction to the
   * first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because almost every later factory takes this provider; DAO, net and logic
    // blocks all depend on it.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    // Must precede the HTTP request client and upload client blocks, which both receive this
    // provider.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(CommonModule_ProvideOkHttpClientFactory.create(builder.commonModule));

    // Shares the OkHttp client provider with the upload client below. Because both wrap the same
    // DoubleCheck, they end up on one client instance.
    this.provideHttpRequestClientProvider =
        DoubleCheck.provider(
            CommonModule_ProvideHttpRequestClientFactory.create(
                builder.commonModule, provideOkHttpClientProvider));

    // Assigned before the two uploader blocks, which take it as their only service dependency.
    this.provideUpLoadClientProvider =
        DoubleCheck.provider(
            CommonModule_ProvideUpLoadClientFactory.create(
                builder.commonModule, provideOkHttpClientProvider));

    // Photo and file uploaders are separate singletons built on one shared upload client.
    this.providePhotoUpLoaderProvider =
        DoubleCheck.provider(
            CommonModule_ProvidePhotoUpLoaderFactory.create(
                builder.commonModule, provideUpLoadClientProvider));

    this.provideFileUpLoaderProvider =
        DoubleCheck.provider(
            CommonModule_ProvideFileUpLoaderFactory.create(
                builder.commonModule, provideUpLoadClientProvider));

    // DAO blocks: each depends only on the context provider, so they can sit anywhere after the
    // context block.
    this.providePhotoWallDaoProvider =
        DoubleCheck.provider(
            DaoModule_ProvidePhotoWallDaoFactory.create(
                builder.daoModule, provideApplicationContextProvider));

    this.provideDiscussDaoProvider =
        DoubleCheck.provider(
            DaoModule_ProvideDiscussDaoFactory.create(
                builder.daoModule, provideApplicationContextProvider));

    this.provideContactDaoProvider =
        DoubleCheck.provider(
            DaoModule_ProvideContactDaoFactory.create(
                builder.daoModule, provideApplicationContextProvider));

    this.provideMessageDaoProvider =
        DoubleCheck.provider(
            DaoModule_ProvideMessageDaoFactory.create(
                builder.daoModule, provideApplicationContextProvider));

    // Net blocks, again needing only the context; the two location and normal-data net blocks
    // appear later but follow the same rule.
    this.providePhotoWallNetProvider =
        DoubleCheck.provider(
            NetModule_ProvidePhotoWallNetFactory.create(
                builder.netModule, provideApplicationContextProvider));

    this.provideDiscussNetProvider =
        DoubleCheck.provider(
            NetModule_ProvideDiscussNetFactory.create(
                builder.netModule, provideApplicationContextProvider));

    this.provideContactNetProvider =
        DoubleCheck.provider(
            NetModule_ProvideContactNetFactory.create(
                builder.netModule, provideApplicationContextProvider));

    this.provideFPContactNetProvider =
        DoubleCheck.provider(
            NetModule_ProvideFPContactNetFactory.create(
                builder.netModule, provideApplicationContextProvider));

    this.provideAccountNetProvider =
        DoubleCheck.provider(
            NetModule_ProvideAccountNetFactory.create(
                builder.netModule, provideApplicationContextProvider));

    // Logic blocks take only the context here, which is why they can be assigned before the net
    // and DAO objects they later use are ever created.
    this.providePhotoWallLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvidePhotoWallLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    this.provideDiscussLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvideDiscussLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    this.provideContactLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvideContactLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    this.providePushLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvidePushLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    this.provideAccountLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvideAccountLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    this.provideLiveCommunityLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvideLiveCommunityLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    this.provideFPContactLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvideFPContactLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    // The ad chain is self-contained: it needs only the ad module and none of the providers above,
    // so its position relative to them is free, but its own four steps must stay in this order.
    this.provideHttpClientProvider =
        DoubleCheck.provider(AdAppModule_ProvideHttpClientFactory.create(builder.adAppModule));

    // Needs the okhttp3 client provider assigned just above.
    this.provideDefaultRetrofitProvider =
        DoubleCheck.provider(
            AdAppModule_ProvideDefaultRetrofitFactory.create(
                builder.adAppModule, provideHttpClientProvider));

    // Needs the Retrofit provider assigned just above.
    this.provideAppServiceApiProvider =
        DoubleCheck.provider(
            AdAppModule_ProvideAppServiceApiFactory.create(
                builder.adAppModule, provideDefaultRetrofitProvider));

    // Uses a factory with no module argument; it needs the AdApi provider assigned just above.
    this.appServiceRepoProvider =
        DoubleCheck.provider(AppServiceRepo_Factory.create(provideAppServiceApiProvider));

    // Last link of the chain; every ad helper and AdApp read this provider.
    this.netManagerProvider =
        DoubleCheck.provider(NetManager_Factory.create(appServiceRepoProvider));

    // Context-only like the other logic blocks; placing it after the ad chain does not matter
    // because neither depends on the other.
    this.provideNormalDataLogicImplProvider =
        DoubleCheck.provider(
            LogicModule_ProvideNormalDataLogicImplFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    // Location net, needed later only by LocationLogic injection.
    this.providerILocationNetProvider =
        DoubleCheck.provider(
            NetModule_ProviderILocationNetFactory.create(
                builder.netModule, provideApplicationContextProvider));

    // Location logic for the location, footprint, geofence and home location screens.
    this.provideILocationLogicProvider =
        DoubleCheck.provider(
            LogicModule_ProvideILocationLogicFactory.create(
                builder.logicModule, provideApplicationContextProvider));

    // Assigned last; read only by the NormalDataLogicImpl injection.
    this.providerNormalDataNetProvider =
        DoubleCheck.provider(
            NetModule_ProviderNormalDataNetFactory.create(
                builder.netModule, provideApplicationContextProvider));
  }

  /**
   * Each getter returns the component-wide instance from its provider. The first call, from
   * whichever caller or thread, triggers the module factory, and every later call returns that
   * cached object.
   */
  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  /**
   * Returns the com.squareup.okhttp client, not the okhttp3 one the ad chain uses.
   */
  @Override
  public com.squareup.okhttp.OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public IHttpRequestClient getHttpRequestClient() {
    return provideHttpRequestClientProvider.get();
  }

  @Override
  public IUpLoadClient getUpLoadClient() {
    return provideUpLoadClientProvider.get();
  }

  /**
   * A first call here creates the OkHttp client, then the upload client, then the photo uploader.
   */
  @Override
  public IPhotoUpLoader getPhotoUpLoader() {
    return providePhotoUpLoaderProvider.get();
  }

  @Override
  public IFileUpLoader getFileUpLoader() {
    return provideFileUpLoaderProvider.get();
  }

  /**
   * DAO getters hand out the same objects the inject methods set on logic implementations. A DAO
   * obtained here and one set on, say, ContactLogicImpl are one instance.
   */
  @Override
  public IPhotoWallDao getPhotoWallDao() {
    return providePhotoWallDaoProvider.get();
  }

  @Override
  public IDiscussDao getDiscussDao() {
    return provideDiscussDaoProvider.get();
  }

  @Override
  public IContactDao getContactDao() {
    return provideContactDaoProvider.get();
  }

  @Override
  public IMessageDao getMessageDao() {
    return provideMessageDaoProvider.get();
  }

  @Override
  public IPhotoWallNet getPhotoWallNet() {
    return providePhotoWallNetProvider.get();
  }

  @Override
  public IDiscussNet getDiscussNet() {
    return provideDiscussNetProvider.get();
  }

  @Override
  public IContactNet getContactNet() {
    return provideContactNetProvider.get();
  }

  /**
   * Named for contacts but typed IFPDataNet; it is the same instance FPDataLogicImpl receives.
   */
  @Override
  public IFPDataNet getFPContactNet() {
    return provideFPContactNetProvider.get();
  }

  @Override
  public IAccountNet getAccountNet() {
    return provideAccountNetProvider.get();
  }

  /**
   * Logic getters return the same singletons the view models and activities receive, so any state
   * a logic object keeps is seen by every screen.
   */
  @Override
  public IPhotoWallLogic getPhotoWallLogic() {
    return providePhotoWallLogicProvider.get();
  }

  @Override
  public IDiscussGroupLogic getDiscussLogic() {
    return provideDiscussLogicProvider.get();
  }

  @Override
  public IContactLogic getContactLogic() {
    return provideContactLogicProvider.get();
  }

  @Override
  public IPushLogic getPushLogic() {
    return providePushLogicProvider.get();
  }

  @Override
  public IAccountLogic getAccountLogic() {
    return provideAccountLogicProvider.get();
  }

  @Override
  public ILiveCommunityLogic getLiveCommunityLogic() {
    return provideLiveCommunityLogicProvider.get();
  }

  /**
   * Each public inject delegates to a private helper that sets every member and returns the
   * instance; the return value is discarded here.
   */
  @Override
  public void inject(ChatActivity chatActivity) {
    injectChatActivity(chatActivity);
  }

  /**
   * Sets contact, push, account and FP data logic plus a new interstitial ad helper on the main
   * activity.
   */
  @Override
  public void inject(TihoChatMainActivity tihoChatMainActivity) {
    injectTihoChatMainActivity(tihoChatMainActivity);
  }

  /**
   * Only a banner ad helper is set; a new helper is built on each call.
   */
  @Override
  public void inject(ContactDetailsActivity contactDetailsActivity) {
    injectContactDetailsActivity(contactDetailsActivity);
  }

  @Override
  public void inject(ShakeActivity shakeActivity) {
    injectShakeActivity(shakeActivity);
  }

  @Override
  public void inject(UpLoadPhotoActivity upLoadPhotoActivity) {
    injectUpLoadPhotoActivity(upLoadPhotoActivity);
  }

  @Override
  public void inject(ChatSessionFragment chatSessionFragment) {
    injectChatSessionFragment(chatSessionFragment);
  }

  @Override
  public void inject(ProfileAndSettingsFragment profileAndSettingsFragment) {
    injectProfileAndSettingsFragment(profileAndSettingsFragment);
  }

  @Override
  public void inject(ChatSessionAdapter chatSessionAdapter) {
    injectChatSessionAdapter(chatSessionAdapter);
  }

  @Override
  public void inject(MessageAdapter messageAdapter) {
    injectMessageAdapter(messageAdapter);
  }

  /**
   * Sets the discuss logic on this view model type; the four other discussion group view models
   * receive the same logic instance.
   */
  @Override
  public void inject(
      AbstractSelectDiscussionGroupMemberViewModel abstractSelectDiscussionGroupMemberViewModel) {
    injectAbstractSelectDiscussionGroupMemberViewModel(
        abstractSelectDiscussionGroupMemberViewModel);
  }

  @Override
  public void inject(DiscussionGroupDetailViewModel discussionGroupDetailViewModel) {
    injectDiscussionGroupDetailViewModel(discussionGroupDetailViewModel);
  }

  @Override
  public void inject(DiscussionGroupMemberViewModel discussionGroupMemberViewModel) {
    injectDiscussionGroupMemberViewModel(discussionGroupMemberViewModel);
  }

  @Override
  public void inject(SetDiscussionGroupNameViewModel setDiscussionGroupNameViewModel) {
    injectSetDiscussionGroupNameViewModel(setDiscussionGroupNameViewModel);
  }

  @Override
  public void inject(SetDiscussionGroupNickNameViewModel setDiscussionGroupNickNameViewModel) {
    injectSetDiscussionGroupNickNameViewModel(setDiscussionGroupNickNameViewModel);
  }

  @Override
  public void inject(SplashViewModel splashViewModel) {
    injectSplashViewModel(splashViewModel);
  }

  @Override
  public void inject(SignInViewModel signInViewModel) {
    injectSignInViewModel(signInViewModel);
  }

  /**
   * Empty body: nothing is set on the instance, and calling it has no effect on the object.
   */
  @Override
  public void inject(ForgotPasswordViewModel forgotPasswordViewModel) {}

  /**
   * Empty body, like the forgot-password overload: the instance is left as passed.
   */
  @Override
  public void inject(SignUpViewModel signUpViewModel) {}

  /**
   * Empty body; no member is set.
   */
  @Override
  public void inject(SupportViewModel supportViewModel) {}

  /**
   * Sets photo wall DAO and contact logic on a message DAO implementation. It is the one DAO that
   * receives a logic object.
   */
  @Override
  public void inject(MessageDaoImpl messageDaoImpl) {
    injectMessageDaoImpl(messageDaoImpl);
  }

  /**
   * Sets net, DAO, push logic and HTTP client on the account logic implementation passed in.
   */
  @Override
  public void inject(AccountLogicImpl AccountLogicImpl) {
    injectAccountLogicImpl(AccountLogicImpl);
  }

  @Override
  public void inject(ContactLogicImpl contactLogicImpl) {
    injectContactLogicImpl(contactLogicImpl);
  }

  /**
   * Sets the contact DAO and the FP data net on the FPDataLogicImpl passed in.
   */
  @Override
  public void inject(FPDataLogicImpl contactLogicImpl) {
    injectFPDataLogicImpl(contactLogicImpl);
  }

  @Override
  public void inject(PhotoWallLogicImpl photoWallLogicImpl) {
    injectPhotoWallLogicImpl(photoWallLogicImpl);
  }

  @Override
  public void inject(DiscussGroupLogicImpl discussGroupLogicImpl) {
    injectDiscussGroupLogicImpl(discussGroupLogicImpl);
  }

  /**
   * Sets the message DAO on the push logic implementation; that is its only dependency here.
   */
  @Override
  public void inject(PushLogicImpl pushLogicImpl) {
    injectPushLogicImpl(pushLogicImpl);
  }

  /**
   * Both chat classes from the obreto package receive the discuss DAO; the notifier also gets
   * contact logic.
   */
  @Override
  public void inject(ITConversation iTConversation) {
    injectITConversation(iTConversation);
  }

  @Override
  public void inject(ITNotifier iTNotifier) {
    injectITNotifier(iTNotifier);
  }

  @Override
  public void inject(ChatSessionViewModel chatSessionViewModel) {
    injectChatSessionViewModel(chatSessionViewModel);
  }

  @Override
  public void inject(PhoneContactViewModel phoneContactViewModel) {
    injectPhoneContactViewModel(phoneContactViewModel);
  }

  @Override
  public void inject(ContactDetailsViewModel contactDetailsViewModel) {
    injectContactDetailsViewModel(contactDetailsViewModel);
  }

  @Override
  public void inject(AddFriendViewModel addFriendViewModel) {
    injectAddFriendViewModel(addFriendViewModel);
  }

  /**
   * Empty body; the debug activity receives nothing from this component.
   */
  @Override
  public void inject(DebugActivity debugActivity) {}

  @Override
  public void inject(SigActivity sigActivity) {
    injectSigActivity(sigActivity);
  }

  @Override
  public void inject(ContactViewModel contactViewModel) {
    injectContactViewModel(contactViewModel);
  }

  @Override
  public void inject(AddContactViewModel addContactViewModel) {
    injectAddContactViewModel(addContactViewModel);
  }

  @Override
  public void inject(SceneViewModel sceneViewModel) {
    injectSceneViewModel(sceneViewModel);
  }

  @Override
  public void inject(MyContactViewModel myContactViewModel) {
    injectMyContactViewModel(myContactViewModel);
  }

  /**
   * Sets the location net on the LocationLogic passed in; that is the only consumer of the
   * location net provider.
   */
  @Override
  public void inject(LocationLogic locationLogic) {
    injectLocationLogic(locationLogic);
  }

  @Override
  public void inject(LocationActivity locationActivity) {
    injectLocationActivity(locationActivity);
  }

  @Override
  public void inject(FootprintActivity footprintActivity) {
    injectFootprintActivity(footprintActivity);
  }

  @Override
  public void inject(GeofenceMapActivity geofenceMapActivity) {
    injectGeofenceMapActivity(geofenceMapActivity);
  }

  /**
   * This and the following view model overloads in the alarm, remind, volume, call-forward,
   * message and contact screens all receive the one FP data logic instance.
   */
  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(AlarmViewModel alarmViewModel) {
    injectAlarmViewModel(alarmViewModel);
  }

  @Override
  public void inject(RemindViewModel remindViewModel) {
    injectRemindViewModel(remindViewModel);
  }

  @Override
  public void inject(VolumeViewModel volumeViewModel) {
    injectVolumeViewModel(volumeViewModel);
  }

  @Override
  public void inject(CallForwardViewModel callForwardViewModel) {
    injectCallForwardViewModel(callForwardViewModel);
  }

  @Override
  public void inject(ClearMessageViewModel clearMessageViewModel) {
    injectClearMessageViewModel(clearMessageViewModel);
  }

  @Override
  public void inject(EditRemindViewModel editRemindViewModel) {
    injectEditRemindViewModel(editRemindViewModel);
  }

  @Override
  public void inject(EditContactViewModel editContactViewModel) {
    injectEditContactViewModel(editContactViewModel);
  }

  @Override
  public void inject(EditAlarmViewModel editAlarmViewModel) {
    injectEditAlarmViewModel(editAlarmViewModel);
  }

  @Override
  public void inject(CallUpViewModel callUpViewModel) {
    injectCallUpViewModel(callUpViewModel);
  }

  @Override
  public void inject(HomeLocationFragment homeLocationFragment) {
    injectHomeLocationFragment(homeLocationFragment);
  }

  @Override
  public void inject(UploadSettingActivity uploadSettingActivity) {
    injectUploadSettingActivity(uploadSettingActivity);
  }

  /**
   * Sets the normal data net on the NormalDataLogicImpl passed in.
   */
  @Override
  public void inject(NormalDataLogicImpl noramlDataLogicImpl) {
    injectNormalDataLogicImpl(noramlDataLogicImpl);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    injectMessageActivity(messageActivity);
  }

  @Override
  public void inject(ComplaintViewModel complaintViewModel) {
    injectComplaintViewModel(complaintViewModel);
  }

  @Override
  public void inject(ComplaintOtherViewModel complaintOtherViewModel) {
    injectComplaintOtherViewModel(complaintOtherViewModel);
  }

  /**
   * Sets NetManager on the ad application object; see the NetManager field for what its first use
   * builds.
   */
  @Override
  public void inject(AdApp adApp) {
    injectAdApp(adApp);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Empty body; the explore fragment is left unchanged.
   */
  @Override
  public void inject(ExploreFragment exploreFragment) {}

  /**
   * Empty body; the boot receiver gets no members from here.
   */
  @Override
  public void inject(BootCompleteReceiver bootCompleteReceiver) {}

  /**
   * Each get() either returns an existing singleton or builds it now. If this activity is the
   * first consumer, the discuss DAO, push logic, contact logic and account logic are all created
   * during this call, each from the application context.
   */
  private ChatActivity injectChatActivity(ChatActivity instance) {
    ChatActivity_MembersInjector.injectMDiscussDao(instance, provideDiscussDaoProvider.get());
    ChatActivity_MembersInjector.injectMPushLogic(instance, providePushLogicProvider.get());
    ChatActivity_MembersInjector.injectMContactLogic(instance, provideContactLogicProvider.get());
    ChatActivity_MembersInjector.injectMAccountLogic(instance, provideAccountLogicProvider.get());
    return instance;
  }

  /**
   * NetManager is cached, so only the helper itself is new per call.
   */
  private InterstitialAdUtil injectInterstitialAdUtil(InterstitialAdUtil instance) {
    InterstitialAdUtil_MembersInjector.injectManager(instance, netManagerProvider.get());
    return instance;
  }

  /**
   * The FP data logic is set through two members, injectMFPdataLogic and injectLogic. Because the
   * provider is memoized, both fields point at the very same object.
   */
  private TihoChatMainActivity injectTihoChatMainActivity(TihoChatMainActivity instance) {
    TihoChatMainActivity_MembersInjector.injectMContactLogic(
        instance, provideContactLogicProvider.get());
    TihoChatMainActivity_MembersInjector.injectMPushLogic(instance, providePushLogicProvider.get());
    TihoChatMainActivity_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    TihoChatMainActivity_MembersInjector.injectMFPdataLogic(
        instance, provideFPContactLogicProvider.get());
    TihoChatMainActivity_MembersInjector.injectLogic(instance, provideFPContactLogicProvider.get());
    // Calls the non-cached getter, so every main activity injection gets its own interstitial
    // helper.
    TihoChatMainActivity_MembersInjector.injectInterstitialUtil(
        instance, getInterstitialAdUtil());
    return instance;
  }

  /**
   * Only NetManager is set; the helper was just constructed by the banner getter.
   */
  private BannerAdUtil injectBannerAdUtil(BannerAdUtil instance) {
    BannerAdUtil_MembersInjector.injectManager(instance, netManagerProvider.get());
    return instance;
  }

  /**
   * A new banner helper per injection, separate from the one the profile fragment gets.
   */
  private ContactDetailsActivity injectContactDetailsActivity(ContactDetailsActivity instance) {
    ContactDetailsActivity_MembersInjector.injectBannerAdUtil(instance, getBannerAdUtil());
    return instance;
  }

  private ShakeActivity injectShakeActivity(ShakeActivity instance) {
    ShakeActivity_MembersInjector.injectMPushLogic(instance, providePushLogicProvider.get());
    ShakeActivity_MembersInjector.injectMContactLogic(instance, provideContactLogicProvider.get());
    return instance;
  }

  /**
   * Receives the photo wall logic singleton; the photo uploader is not set here but on
   * PhotoWallLogicImpl.
   */
  private UpLoadPhotoActivity injectUpLoadPhotoActivity(UpLoadPhotoActivity instance) {
    UpLoadPhotoActivity_MembersInjector.injectMPhotoWallLogic(
        instance, providePhotoWallLogicProvider.get());
    return instance;
  }

  private ChatSessionFragment injectChatSessionFragment(ChatSessionFragment instance) {
    ChatSessionFragment_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    return instance;
  }

  /**
   * Gets the shared account logic and a banner helper of its own.
   */
  private ProfileAndSettingsFragment injectProfileAndSettingsFragment(
      ProfileAndSettingsFragment instance) {
    ProfileAndSettingsFragment_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    ProfileAndSettingsFragment_MembersInjector.injectBannerAdUtil(
        instance, getBannerAdUtil());
    return instance;
  }

  /**
   * The session adapter needs only contact logic.
   */
  private ChatSessionAdapter injectChatSessionAdapter(ChatSessionAdapter instance) {
    ChatSessionAdapter_MembersInjector.injectMContactLogic(
        instance, provideContactLogicProvider.get());
    return instance;
  }

  /**
   * Push and account logic, both shared with the chat activity and others.
   */
  private MessageAdapter injectMessageAdapter(MessageAdapter instance) {
    MessageAdapter_MembersInjector.injectMPushLogic(instance, providePushLogicProvider.get());
    MessageAdapter_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    return instance;
  }

  private AbstractSelectDiscussionGroupMemberViewModel
      injectAbstractSelectDiscussionGroupMemberViewModel(
          AbstractSelectDiscussionGroupMemberViewModel instance) {
    AbstractSelectDiscussionGroupMemberViewModel_MembersInjector.injectMDiscussGroupLogic(
        instance, provideDiscussLogicProvider.get());
    return instance;
  }

  private DiscussionGroupDetailViewModel injectDiscussionGroupDetailViewModel(
      DiscussionGroupDetailViewModel instance) {
    DiscussionGroupDetailViewModel_MembersInjector.injectMDiscussGroupLogic(
        instance, provideDiscussLogicProvider.get());
    return instance;
  }

  private DiscussionGroupMemberViewModel injectDiscussionGroupMemberViewModel(
      DiscussionGroupMemberViewModel instance) {
    DiscussionGroupMemberViewModel_MembersInjector.injectMDiscussGroupLogic(
        instance, provideDiscussLogicProvider.get());
    return instance;
  }

  private SetDiscussionGroupNameViewModel injectSetDiscussionGroupNameViewModel(
      SetDiscussionGroupNameViewModel instance) {
    SetDiscussionGroupNameViewModel_MembersInjector.injectMDiscussGroupLogic(
        instance, provideDiscussLogicProvider.get());
    return instance;
  }

  private SetDiscussionGroupNickNameViewModel injectSetDiscussionGroupNickNameViewModel(
      SetDiscussionGroupNickNameViewModel instance) {
    SetDiscussionGroupNickNameViewModel_MembersInjector.injectMDiscussGroupLogic(
        instance, provideDiscussLogicProvider.get());
    return instance;
  }

  /**
   * Sets account logic and the concrete normal data logic; the latter is the same object the home
   * location fragment and message activity get.
   */
  private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
    SplashViewModel_MembersInjector.injectAccountLogic(instance, provideAccountLogicProvider.get());
    SplashViewModel_MembersInjector.injectNormalDataLogic(
        instance, provideNormalDataLogicImplProvider.get());
    return instance;
  }

  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    SignInViewModel_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    return instance;
  }

  /**
   * The photo wall DAO and contact logic set here are the same singletons the photo wall logic
   * holds, so the two layers share one DAO instance.
   */
  private MessageDaoImpl injectMessageDaoImpl(MessageDaoImpl instance) {
    MessageDaoImpl_MembersInjector.injectMPhotoWallDao(instance, providePhotoWallDaoProvider.get());
    MessageDaoImpl_MembersInjector.injectMContactLogic(instance, provideContactLogicProvider.get());
    return instance;
  }

  /**
   * Four members are set. Fetching the HTTP request client may create the legacy OkHttp client on
   * first use, and the push logic, if not built yet, is created here as well.
   */
  private AccountLogicImpl injectAccountLogicImpl(AccountLogicImpl instance) {
    AccountLogicImpl_MembersInjector.injectAccountNet(instance, provideAccountNetProvider.get());
    AccountLogicImpl_MembersInjector.injectContactDao(instance, provideContactDaoProvider.get());
    AccountLogicImpl_MembersInjector.injectMPushLogic(instance, providePushLogicProvider.get());
    AccountLogicImpl_MembersInjector.injectMHttpRequestClient(
        instance, provideHttpRequestClientProvider.get());
    return instance;
  }

  /**
   * Pairs the contact DAO with the contact net. The same DAO also goes to AccountLogicImpl and
   * FPDataLogicImpl.
   */
  private ContactLogicImpl injectContactLogicImpl(ContactLogicImpl instance) {
    ContactLogicImpl_MembersInjector.injectMContactDao(instance, provideContactDaoProvider.get());
    ContactLogicImpl_MembersInjector.injectMContactNet(instance, provideContactNetProvider.get());
    return instance;
  }

  /**
   * The contact DAO is shared with ContactLogicImpl; the net member receives the FP data net.
   */
  private FPDataLogicImpl injectFPDataLogicImpl(FPDataLogicImpl instance) {
    FPDataLogicImpl_MembersInjector.injectMContactDao(instance, provideContactDaoProvider.get());
    FPDataLogicImpl_MembersInjector.injectFpDataNet(instance, provideFPContactNetProvider.get());
    return instance;
  }

  /**
   * Five members are set. Fetching the photo uploader for the first time also builds the upload
   * client and the OkHttp client it sits on.
   */
  private PhotoWallLogicImpl injectPhotoWallLogicImpl(PhotoWallLogicImpl instance) {
    PhotoWallLogicImpl_MembersInjector.injectMPhotoWallDao(
        instance, providePhotoWallDaoProvider.get());
    PhotoWallLogicImpl_MembersInjector.injectMPhotoWallNet(
        instance, providePhotoWallNetProvider.get());
    PhotoWallLogicImpl_MembersInjector.injectMPushLogic(instance, providePushLogicProvider.get());
    PhotoWallLogicImpl_MembersInjector.injectMContactLogic(
        instance, provideContactLogicProvider.get());
    PhotoWallLogicImpl_MembersInjector.injectMPhotoUpLoader(
        instance, providePhotoUpLoaderProvider.get());
    return instance;
  }

  /**
   * Discuss DAO and net, plus the shared contact logic.
   */
  private DiscussGroupLogicImpl injectDiscussGroupLogicImpl(DiscussGroupLogicImpl instance) {
    DiscussGroupLogicImpl_MembersInjector.injectMDiscussDao(
        instance, provideDiscussDaoProvider.get());
    DiscussGroupLogicImpl_MembersInjector.injectMDiscussNet(
        instance, provideDiscussNetProvider.get());
    DiscussGroupLogicImpl_MembersInjector.injectMContactLogic(
        instance, provideContactLogicProvider.get());
    return instance;
  }

  /**
   * Only the message DAO; that DAO is the MessageDaoImpl type whose own fields come from the
   * MessageDaoImpl overload.
   */
  private PushLogicImpl injectPushLogicImpl(PushLogicImpl instance) {
    PushLogicImpl_MembersInjector.injectMMessageDao(instance, provideMessageDaoProvider.get());
    return instance;
  }

  /**
   * Discuss DAO only; the same instance ChatActivity and ITNotifier receive.
   */
  private ITConversation injectITConversation(ITConversation instance) {
    ITConversation_MembersInjector.injectMDiscussDao(instance, provideDiscussDaoProvider.get());
    return instance;
  }

  /**
   * Gets the same discuss DAO as the conversation, plus contact logic.
   */
  private ITNotifier injectITNotifier(ITNotifier instance) {
    ITNotifier_MembersInjector.injectMDiscussDao(instance, provideDiscussDaoProvider.get());
    ITNotifier_MembersInjector.injectMContactLogic(instance, provideContactLogicProvider.get());
    return instance;
  }

  /**
   * Push logic is the view model's only member set here.
   */
  private ChatSessionViewModel injectChatSessionViewModel(ChatSessionViewModel instance) {
    ChatSessionViewModel_MembersInjector.injectMPushLogic(
        instance, providePushLogicProvider.get());
    return instance;
  }

  /**
   * Contact logic only.
   */
  private PhoneContactViewModel injectPhoneContactViewModel(PhoneContactViewModel instance) {
    PhoneContactViewModel_MembersInjector.injectMContactLogic(
        instance, provideContactLogicProvider.get());
    return instance;
  }

  /**
   * The widest view model injection: contact, photo wall, push and account logic, all shared
   * singletons.
   */
  private ContactDetailsViewModel injectContactDetailsViewModel(
      ContactDetailsViewModel instance) {
    ContactDetailsViewModel_MembersInjector.injectMContactLogic(
        instance, provideContactLogicProvider.get());
    ContactDetailsViewModel_MembersInjector.injectMPhotoWallLogic(
        instance, providePhotoWallLogicProvider.get());
    ContactDetailsViewModel_MembersInjector.injectMPushLogic(
        instance, providePushLogicProvider.get());
    ContactDetailsViewModel_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    return instance;
  }

  /**
   * Account logic only.
   */
  private AddFriendViewModel injectAddFriendViewModel(AddFriendViewModel instance) {
    AddFriendViewModel_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    return instance;
  }

  /**
   * Account logic only, the same instance SignInViewModel uses.
   */
  private SigActivity injectSigActivity(SigActivity instance) {
    SigActivity_MembersInjector.injectMAccountLogic(
        instance, provideAccountLogicProvider.get());
    return instance;
  }

  /**
   * The member is named contactLogic but receives the FP data logic instance, not IContactLogic.
   */
  private ContactViewModel injectContactViewModel(ContactViewModel instance) {
    ContactViewModel_MembersInjector.injectContactLogic(
        instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * Member dataLogic receives the FP data logic singleton.
   */
  private AddContactViewModel injectAddContactViewModel(AddContactViewModel instance) {
    AddContactViewModel_MembersInjector.injectDataLogic(
        instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * Same FP data logic instance as the home, alarm and contact view models.
   */
  private SceneViewModel injectSceneViewModel(SceneViewModel instance) {
    SceneViewModel_MembersInjector.injectDataLogic(
        instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * Like ContactViewModel, its contactLogic member receives the FP data logic.
   */
  private MyContactViewModel injectMyContactViewModel(MyContactViewModel instance) {
    MyContactViewModel_MembersInjector.injectContactLogic(
        instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * The location net's first get() happens here, since no other method reads that provider.
   */
  private LocationLogic injectLocationLogic(LocationLogic instance) {
    LocationLogic_MembersInjector.injectMLocationNet(instance, providerILocationNetProvider.get());
    return instance;
  }

  /**
   * Location logic is shared with the footprint, geofence and home location screens.
   */
  private LocationActivity injectLocationActivity(LocationActivity instance) {
    LocationActivity_MembersInjector.injectMLocationLogic(
        instance, provideILocationLogicProvider.get());
    return instance;
  }

  /**
   * Location logic plus a fresh interstitial helper, separate from the main activity's.
   */
  private FootprintActivity injectFootprintActivity(FootprintActivity instance) {
    FootprintActivity_MembersInjector.injectMLocationLogic(
        instance, provideILocationLogicProvider.get());
    FootprintActivity_MembersInjector.injectInterstitialUtil(
        instance, getInterstitialAdUtil());
    return instance;
  }

  /**
   * Location logic only; no ad helper.
   */
  private GeofenceMapActivity injectGeofenceMapActivity(GeofenceMapActivity instance) {
    GeofenceMapActivity_MembersInjector.injectMLocationLogic(
        instance, provideILocationLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the dataLogic member.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModel_MembersInjector.injectDataLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the dataLogic member.
   */
  private AlarmViewModel injectAlarmViewModel(AlarmViewModel instance) {
    AlarmViewModel_MembersInjector.injectDataLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the dataLogic member.
   */
  private RemindViewModel injectRemindViewModel(RemindViewModel instance) {
    RemindViewModel_MembersInjector.injectDataLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the logic member.
   */
  private VolumeViewModel injectVolumeViewModel(VolumeViewModel instance) {
    VolumeViewModel_MembersInjector.injectLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the logic member.
   */
  private CallForwardViewModel injectCallForwardViewModel(CallForwardViewModel instance) {
    CallForwardViewModel_MembersInjector.injectLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the logic member.
   */
  private ClearMessageViewModel injectClearMessageViewModel(ClearMessageViewModel instance) {
    ClearMessageViewModel_MembersInjector.injectLogic(
        instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the logic member.
   */
  private EditRemindViewModel injectEditRemindViewModel(EditRemindViewModel instance) {
    EditRemindViewModel_MembersInjector.injectLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the dataLogic member.
   */
  private EditContactViewModel injectEditContactViewModel(EditContactViewModel instance) {
    EditContactViewModel_MembersInjector.injectDataLogic(
        instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the logic member.
   */
  private EditAlarmViewModel injectEditAlarmViewModel(EditAlarmViewModel instance) {
    EditAlarmViewModel_MembersInjector.injectLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * FP data logic via the logic member.
   */
  private CallUpViewModel injectCallUpViewModel(CallUpViewModel instance) {
    CallUpViewModel_MembersInjector.injectLogic(instance, provideFPContactLogicProvider.get());
    return instance;
  }

  /**
   * Location logic and the concrete normal data logic; both are singletons also used by other
   * screens.
   */
  private HomeLocationFragment injectHomeLocationFragment(HomeLocationFragment instance) {
    HomeLocationFragment_MembersInjector.injectMLocationLogic(
        instance, provideILocationLogicProvider.get());
    HomeLocationFragment_MembersInjector.injectNormalDataLogic(
        instance, provideNormalDataLogicImplProvider.get());
    return instance;
  }

  /**
   * FP data logic plus a new interstitial helper for this activity.
   */
  private UploadSettingActivity injectUploadSettingActivity(UploadSettingActivity instance) {
    UploadSettingActivity_MembersInjector.injectLogic(
        instance, provideFPContactLogicProvider.get());
    UploadSettingActivity_MembersInjector.injectInterstitialUtil(instance, getInterstitialAdUtil());
    return instance;
  }

  /**
   * The normal data net's only consumer; its first get() happens here.
   */
  private NormalDataLogicImpl injectNormalDataLogicImpl(NormalDataLogicImpl instance) {
    NormalDataLogicImpl_MembersInjector.injectNormalDataNet(
        instance, providerNormalDataNetProvider.get());
    return instance;
  }

  /**
   * Receives the same NormalDataLogicImpl as the splash view model.
   */
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    MessageActivity_MembersInjector.injectNormalDataLogic(
        instance, provideNormalDataLogicImplProvider.get());
    return instance;
  }

  /**
   * Receives a net object directly rather than a logic object.
   */
  private ComplaintViewModel injectComplaintViewModel(ComplaintViewModel instance) {
    ComplaintViewModel_MembersInjector.injectMContactNet(
        instance, provideContactNetProvider.get());
    return instance;
  }

  /**
   * Account net and contact net, both set directly; these are the same instances the account and
   * contact logic implementations hold.
   */
  private ComplaintOtherViewModel injectComplaintOtherViewModel(ComplaintOtherViewModel instance) {
    ComplaintOtherViewModel_MembersInjector.injectAccountNet(
        instance, provideAccountNetProvider.get());
    ComplaintOtherViewModel_MembersInjector.injectMContactNet(
        instance, provideContactNetProvider.get());
    return instance;
  }

  /**
   * If AdApp is injected before any ad helper, this call builds the whole ad chain.
   */
  private AdApp injectAdApp(AdApp instance) {
    AdApp_MembersInjector.injectNetManager(instance, netManagerProvider.get());
    return instance;
  }

  /**
   * Sets the shared NetManager on the helper the splash getter just built.
   */
  private SplashAdUtil injectSplashAdUtil(SplashAdUtil instance) {
    SplashAdUtil_MembersInjector.injectManager(instance, netManagerProvider.get());
      return instance;
  }

  /**
   * A new splash ad helper is built for every injection.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSplashAdUtil(instance, getSplashAdUtil());
      return instance;
  }

  /**
   * Collects the modules the component reads; only AppModule is mandatory, and each of the other
   * five falls back to a default instance in build.
   */
  public static final class Builder {
    /**
     * No default exists for this module; build throws if it is still null.
     */
    private AppModule appModule;

    private CommonModule commonModule;

    private NetModule netModule;

    private DaoModule daoModule;

    private LogicModule logicModule;

    private AdAppModule adAppModule;

    private Builder() {}

    /**
     * Checks AppModule, fills in defaults for the rest and constructs the component. Calling build
     * twice on one Builder yields two components with separate singletons. Defaults created by the
     * first call stay in the fields, so the second component reuses the same module objects.
     */
    public AppComponent build() {
      // The message names the module by canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the Builder fields, so the constructor sees non-null values
      // for all six modules.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (logicModule == null) {
        this.logicModule = new LogicModule();
      }
      if (adAppModule == null) {
        this.adAppModule = new AdAppModule();
      }
      // Every provider in the new component starts empty; nothing is created until the first get()
      // or inject.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException when passed null. A later call
     * replaces an earlier module, and the last one set before build is used.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: without this call build uses a default CommonModule.
     */
    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Optional, defaulting to a new NetModule in build.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional, defaulting to a new DaoModule in build.
     */
    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    /**
     * Optional, defaulting to a new LogicModule in build.
     */
    public Builder logicModule(LogicModule logicModule) {
      this.logicModule = Preconditions.checkNotNull(logicModule);
      return this;
    }

    /**
     * Optional, defaulting to a new AdAppModule in build; this module supplies the okhttp3 client
     * at the head of the ad chain.
     */
    public Builder adAppModule(AdAppModule adAppModule) {
      this.adAppModule = Preconditions.checkNotNull(adAppModule);
      return this;
    }
  }
}
