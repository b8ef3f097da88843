package com.lanvinor.tihochat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.AdConst;
import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.calvemex.adlibrary.view.CloseView;
import com.calvemex.adlibrary.view.MoonAdLayout;
import com.dallenor.app.ui.ActivityManager;
import com.dallenor.app.ui.fragment.ChatSessionFragment;
import com.dallenor.app.ui.fragment.ProfileAndSettingsFragment;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IFPDataLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.ui.fragment.HomeFragment;
import com.lanvinor.tihochat.ui.fragment.HomeLocationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 主界面: the tabs (chats, contacts, the device's location, the device's functions, settings). Keeps the list of
 * bound devices that the chat and contact screens read (bindInfoList / bindInfoHashMap by uid), reloads it when
 * the push server says the binds changed ("POST_UPDATE_BINDLIST") and tells the screens ("POST_BIND_LIST").
 * Notifications open it with "currentTabIndex" and a "target.class" to start on top.
 */
public class TihoChatMainActivity extends BaseAppCompatActivity {
    public static List<BindInfo> bindInfoList = new ArrayList<>();
    public static Map<String, BindInfo> bindInfoHashMap = new HashMap<>();

    @Inject
    IContactLogic mContactLogic;
    @Inject
    IPushLogic mPushLogic;
    @Inject
    IAccountLogic mAccountLogic;
    @Inject
    IFPDataLogic mFPdataLogic;
    @Inject
    IFPDataLogic logic;
    @Inject
    InterstitialAdUtil interstitialUtil;

    private static final int[] TAB_IDS = {R.id.tab_chat, R.id.tab_contact, R.id.tab_location, R.id.tab_device, R.id.tab_setting};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTabIndex = -1;
    private Subscription bindsub;
    private MoonAdLayout moonAdLayout;
    private View adBack;
    private CloseView closeView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DaggerApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        moonAdLayout = findViewById(R.id.moon_ad_layout);
        adBack = findViewById(R.id.ad_back);
        closeView = findViewById(R.id.close_view);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        bindsub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("POST_UPDATE_BINDLIST".equals(busData.getType())) {
                    loadBindInfo();
                }
            }
        });
        if (savedInstanceState != null) {
            getIntent().removeExtra("target.class");
        }
        selectTab(getIntent());
        loadBindInfo();
        // the friends kept on the server (a sign-in on this device starts with none in the chat store)
        mContactLogic.asyncLoadFriendListFromNet(new ProxyLogicCallBack<List<FriendEntity>>(getLifecycleObservable()));
        interstitialUtil.initAd(this, AdConst.INSTANCE.getPLACEMENT_ID_INTERSTITIAL_FREQUENCY(), adCallback, moonAdLayout, "frequency_interstitial");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        int index = intent.getIntExtra("currentTabIndex", currentTabIndex < 0 ? 0 : currentTabIndex);
        if (index < 0 || index >= TAB_IDS.length) {
            index = 0;
        }
        ((RadioGroup) findViewById(R.id.main_tabs)).check(TAB_IDS[index]);
        showTab(index);
        String target = intent.getStringExtra("target.class");
        if (!TextUtils.isEmpty(target)) {
            Intent next = new Intent(intent);
            next.setClassName(this, target);
            next.setFlags(0);
            next.removeExtra("target.class");
            startActivity(next);
        }
    }

    private void showTab(int index) {
        if (index == currentTabIndex) {
            return;
        }
        // the contacts tab is the chat tab on its contacts page: ChatSessionViewLayer's pager holds the
        // ContactListFragment, and a second one would inflate the activity's searchcontact_fragment again
        int shown = index == 1 ? 0 : index;
        int hidden = currentTabIndex == 1 ? 0 : currentTabIndex;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hidden >= 0 && hidden != shown && fragments[hidden] != null) {
            transaction.hide(fragments[hidden]);
        }
        if (fragments[shown] == null) {
            fragments[shown] = getSupportFragmentManager().findFragmentByTag("tab" + shown);
        }
        if (fragments[shown] == null) {
            fragments[shown] = createTab(shown);
            transaction.add(R.id.main_container, fragments[shown], "tab" + shown);
        } else {
            transaction.show(fragments[shown]);
        }
        transaction.commitNowAllowingStateLoss();
        currentTabIndex = index;
        ViewPager chatPages = findViewById(R.id.chat_session);
        if (shown == 0 && chatPages != null) {
            chatPages.setCurrentItem(index == 1 ? 1 : 0);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new ChatSessionFragment();
            case 2:
                return new HomeLocationFragment();
            case 3:
                return new HomeFragment();
            default:
                return new ProfileAndSettingsFragment();
        }
    }

    private void loadBindInfo() {
        mContactLogic.asyncLoadBindFriends(GSPSharedPreferences.getInstance().getToken(),
                new ProxyLogicCallBack<List<BindInfo>>(getLifecycleObservable()) {
                    @Override
                    protected void onProxyNetSuccess(List<BindInfo> data) {
                        super.onProxyNetSuccess(data);
                        List<BindInfo> list = data == null ? new ArrayList<BindInfo>() : data;
                        Map<String, BindInfo> map = new HashMap<>();
                        for (BindInfo info : list) {
                            map.put(info.uid, info);
                        }
                        bindInfoList = list;
                        bindInfoHashMap = map;
                        // the current device: kept while still bound, else the first bound one (none: cleared)
                        String current = GSPSharedPreferences.getInstance().getBindToken();
                        BindInfo keep = list.isEmpty() ? null : list.get(0);
                        for (BindInfo info : list) {
                            if (info.bindToken.equals(current)) keep = info;
                        }
                        if (keep == null) {
                            GSPSharedPreferences.getInstance().clearBindUser();
                        } else if (!keep.bindToken.equals(current)) {
                            GSPSharedPreferences.getInstance().setBindUser(keep);
                            RxBus.post(new BusData("POST_UPDATE_BIND", keep.uid));
                        }
                        RxBus.post(new BusData("POST_BIND_LIST", list.size()));
                    }
                });
    }

    // the interstitial closes as FootprintActivity's: by its close view, or by itself after its time (autoClose 0)
    private final AdCallback adCallback = new AdCallback() {
        @Override
        public void goToNext() {
            super.goToNext();
            adBack.setVisibility(View.GONE);
            moonAdLayout.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void show(int type) {
            super.show(type);
            if (type == 2) {
                showClose();
                closeView.startTvTimer();
            }
        }

        @Override
        public void show(int timeOut, int autoClose, int clickJump, int type) {
            super.show(timeOut, autoClose, clickJump, type);
            if (autoClose == 0 && (type == 1 || type == 2)) {
                handler.postDelayed(type == 1 ? ActivityManager.getInstance()::finishTopAdActivity : this::goToNext, timeOut * 1000L);
            }
            if (type == 2) {
                showClose();
                closeView.startTvTimer(timeOut, clickJump);
            }
        }

        private void showClose() {
            adBack.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            closeView.setJumpListener(() -> {
                goToNext();
                return Unit.INSTANCE;
            });
        }
    };

    @Override
    protected void onDestroy() {
        if (bindsub != null) {
            bindsub.unsubscribe();
        }
        super.onDestroy();
    }
}
