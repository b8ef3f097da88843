/*
 * Shows a map tab that tracks the bound device's latest reported position alongside the phone
 * owner's own position, and routes to the binding, footprint, geofence and upload-setting screens.
 * After the view is created, the code reads the tokens from shared preferences and draws the
 * cached device location. startLocation then asks the location logic for a fresh position, caches
 * it, redraws the device marker through setLocation, fetches the owner's position through
 * Location_Self, and reposts itself through mHandler every minute. A "POST_UPDATE_BIND" bus event
 * runs resetData, which reloads the tokens and restarts that loop. The AMap MapView lifecycle is
 * forwarded by hand from the fragment callbacks.
 */
package com.lanvinor.tihochat.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.GsonUtil;
import com.dallenor.core.util.ImageSizeUtil;
import com.dallenor.core.util.StartActivityUtil;
import com.lanvinor.tihochat.entity.CurrentLocation;
import com.lanvinor.tihochat.entity.LocationEntity;
import com.lanvinor.tihochat.entity.ToastMessage;
import com.lanvinor.tihochat.ui.activity.BindActivity;
import com.lanvinor.tihochat.ui.activity.BindListActivity;
import com.lanvinor.tihochat.ui.activity.QRcodeActivity;
import com.lanvinor.tihochat.ui.activity.QRcodeActivity2;
import com.lanvinor.tihochat.ui.activity.location.FootprintActivity;
import com.lanvinor.tihochat.ui.activity.location.GeofenceMapActivity;
import com.lanvinor.tihochat.ui.activity.location.UploadSettingActivity;
import com.lanvinor.tihochat.ui.diaglog.BindTipDialog;
import com.lanvinor.tihochat.utils.CoordinateConvert;
import com.lanvinor.tihochat.utils.ExplainRequestReasonDialog;
import com.lanvinor.tihochat.utils.MapUtils;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.FileUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.install.ListUtils;
import mobi.obreto.gsp.databinding.FragmentHomeLocationBinding;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the six action buttons and as the EasyPermissions callback target
 * for the camera and fine-location requests.
 */
public class HomeLocationFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private ObjectAnimator refreshingAnimation;
    /**
     * Filled by the Dagger inject call in onCreate, and used both to fetch the device's current
     * location and to post a locate command to it.
     */
    @Inject
    ILocationLogic mLocationLogic;
    /**
     * Not field-injected: onCreate assigns it explicitly from the app component, and only setIcon
     * reads it.
     */
    public IAccountLogic accountLogic;
    @Inject
    NormalDataLogicImpl normalDataLogic;
    /**
     * Token of the bound device, read from preferences. An empty value means nothing is bound, and
     * startLocation then clears the device marker and stops polling.
     */
    private String bindToken;
    /**
     * The user's own token, sent together with bindToken on every location-logic call.
     */
    private String Token;
    private LatLng cLatLng;
    private LatLng wLatLng;
    /**
     * Marker for the owner's own position. It is created lazily by the first "getLocation"
     * callback and moved after that; setIcon expects it to already exist.
     */
    private Marker cMarker;
    /**
     * Marker for the bound device. setLocation creates or updates it, and it is removed and set to
     * null when the bind token changes or becomes empty.
     */
    private Marker wMarker;
    private AMap aMap;
    private FragmentHomeLocationBinding binding;
    protected Toolbar toolbar;
    private ImageView animaImg;
    /**
     * Kept from onCreate because the MapView's own onCreate only runs later, in initView.
     */
    private Bundle savedInstanceState;
    /**
     * These request codes tell onPermissionsGranted and onPermissionsDenied which flow a result
     * belongs to.
     */
    private static final int REQUEST_CAMERA = 1000;
    private static final int REQUEST_LOCATION = 1001;
    private ExplainRequestReasonDialog explainRequestDialog;
    /**
     * Makes the automatic prompts (types 1 and 2 in Location_Self) ask for location permission at
     * most once per fragment instance, while the user's button (type 3) asks every time.
     */
    private boolean locationRequested;
    /**
     * 1000 * 60 = 60000 ms, so one minute passes between the end of one poll and the start of the
     * next.
     */
    private final long pushTime = 1000 * 60;
    private final boolean isTrack = false;
    /**
     * Runs locatin_run for the polling loop; its pending callbacks are cleared in onDestroyView
     * and at the start of each startLocation.
     */
    private Handler mHandler = new Handler();
    /**
     * Held so onDestroy can end the RxBus subscription made in onCreate.
     */
    private Subscription bindsub;
    BindTipDialog bindTipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen before any injected field is used, and the dialog is built here
        // because it needs a context.
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        DaggerApplication.getAppComponent().inject(this);
        accountLogic = DaggerApplication.getAppComponent().getAccountLogic();
        bindTipDialog = new BindTipDialog(getContext());
        // The subscription lives from onCreate to onDestroy, so events can arrive while no view
        // exists; resetData only touches the UI when binding is non-null.
        bindsub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("POST_UPDATE_BIND".equals(busData.getType())) {
                    resetData();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Drops any queued poll before the map is torn down, so locatin_run cannot run against a
        // destroyed map.
        mHandler.removeCallbacks(locatin_run);
        // MapView does not follow the fragment lifecycle by itself, so each stage (create, resume,
        // pause, save, destroy) is forwarded manually.
        binding.map.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindsub.unsubscribe();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding. When the host is an AppCompatActivity, the binding's
        // toolbar becomes its support action bar, which is what routes onCreateOptionsMenu items
        // there.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_location, container, false);
        setHasOptionsMenu(true);
        if (getActivity() instanceof AppCompatActivity) {
            Log.d("HomeFragment", "onViewCreated: ");
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Order matters here. initView must create aMap before setListener registers the marker
        // listener on it. iniData must load bindToken before iniLoc_Location reaches
        // startLocation, which returns early on an empty token.
        initView();
        iniData();
        setListener();
        iniLoc_Location();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After resuming the map, the code asks for the unread message count. Any positive count,
        // for example 3, sets the red-dot flag; 0 clears it.
        binding.map.onResume();
        normalDataLogic.newMessage(new ProxyLogicCallBack<Long>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Long aLong) {
                super.onProxySuccess(aLong);
                if (aLong > 0) {
                    GSPSharedPreferences.getInstance().setNeedRed(true);
                } else {
                    GSPSharedPreferences.getInstance().setNeedRed(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that later reaches initView
        // through savedInstanceState.
        binding.map.onSaveInstanceState(outState);
    }

    protected void initView() {
        explainRequestDialog = new ExplainRequestReasonDialog();
        // The MapView must get onCreate before getMap is called on it.
        binding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.map.getMap();
        }
        // Hides the built-in zoom buttons and starts the camera at zoom level 16.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));//调整缩放级别
        // Routes each marker's info window view to initWindowView, and supplies no separate
        // content view.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // 自定义InfoWindow view
            @Override
            public View getInfoWindow(Marker marker) {
                return initWindowView(marker);
            }
            // 自定义infoWindow窗口的content内容样式
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // Clearing the menu first keeps items from being added twice when the view is recreated
        // and this menu is inflated again.
        binding.toolbar.getMenu().clear();
        binding.toolbar.inflateMenu(R.menu.fragment_bind_contact);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // menu_VCcode goes through the camera-permission check in QRcodeBind, and
                    // menu_code opens BindActivity. Returning true marks every click as handled.
                    if (item.getItemId() == R.id.menu_VCcode) {
                        QRcodeBind();
                    } else if (item.getItemId() == R.id.menu_code) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), BindActivity.class);
                        startActivity(intent);
                    }
                    return true;
                }
            }
        );
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed, so a token made only of spaces counts as unbound here,
                // even though startLocation's isEmpty check would accept it.
                if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                    bindTipDialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BindListActivity.class);
                    startActivity(intent);
                }

            }
        });
        // The bind button inside the tip dialog uses the same camera-checked QR flow as the
        // toolbar menu.
        bindTipDialog.setOnClickListener(new BindTipDialog.BindTipListener() {
            @Override
            public void gotoBind() {
                QRcodeBind();
            }
        });
    }

    /**
     * With camera permission granted, this opens QRcodeActivity2 and dismisses any open
     * explanation. Otherwise it shows the explanation dialog once and requests CAMERA under
     * REQUEST_CAMERA, and onPermissionsGranted then opens the same activity.
     */
    private void QRcodeBind() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent();
            intent.setClass(getContext(), QRcodeActivity2.class);
            startActivity(intent);
            if (explainRequestDialog.isVisible()) {
                explainRequestDialog.dismiss();
            }
        } else {
            if (!explainRequestDialog.isVisible()) {
                explainRequestDialog.setExplain(getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera));
                explainRequestDialog.show(getParentFragmentManager(), "1");
            }
            EasyPermissions.requestPermissions(HomeLocationFragment.this, getString(R.string.app_camera_Permission), REQUEST_CAMERA, Manifest.permission.CAMERA);
        }
    }

    private void adNumAnim() {
        // Seeded with the current time. nextInt(99) yields a value from 0 to 98 inclusive, which
        // the text view pulses from 30% to full opacity every 1.5 s, restarting forever.
        Random random = new Random(System.currentTimeMillis());

        binding.adNum.setText(String.valueOf(random.nextInt(99)));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        binding.adNum.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    private void resetData() {
        // The previous token is captured before reloading, so the comparison below can detect a
        // change of bound device.
        String oldToken = bindToken;
        bindToken = GSPSharedPreferences.getInstance().getBindToken();
        Token = GSPSharedPreferences.getInstance().getToken();
        if (binding != null) {
            binding.toolbar.setTitle(GSPSharedPreferences.getInstance().getNickName());
            // Redraws the cached location and restarts the poll. This is skipped when no view
            // exists yet, as can happen when the bus event arrives early.
            iniLoc_Location();
        }
        // With old token "A" and new token "B", the device marker is removed; with the same token,
        // it stays. Because this runs after iniLoc_Location, a marker just drawn from the cache is
        // also removed when the token changed, and the next successful poll adds a new one.
        if (wMarker != null && !bindToken.equals(oldToken)) {
            Log.d("wlf", "callback: " + "resetData");
            wMarker.remove();
            wMarker = null;
            aMap.invalidate();
        }
    }

    private void iniData() {
        // Loads both tokens and the title, then fetches a pending notice. Type 1 shows an unbind
        // toast with funcUid, type 2 shows a master-transfer toast with fromName and funcUid, and
        // any other type shows nothing.
        bindToken = GSPSharedPreferences.getInstance().getBindToken();
        Token = GSPSharedPreferences.getInstance().getToken();
        binding.toolbar.setTitle(GSPSharedPreferences.getInstance().getNickName());
        normalDataLogic.getToastMessage(new ProxyLogicCallBack<ToastMessage>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(ToastMessage toastMessage) {
                super.onProxySuccess(toastMessage);
                if (toastMessage.type == 1) {
                    ToastUtils.showShort(getString(R.string.unbind_, toastMessage.funcUid));
                } else if (toastMessage.type == 2) {
                    ToastUtils.showShort(getString(R.string.master_trans, toastMessage.fromName, toastMessage.funcUid));
                }
            }
        });
    }

    private void setListener() {
        binding.locationChild.setOnClickListener(this);
        binding.locationPerson.setOnClickListener(this);
        binding.locationFootprint.setOnClickListener(this);
        binding.locationGeofence.setOnClickListener(this);
        binding.locationUploadset.setOnClickListener(this);
        binding.locationShop.setOnClickListener(this);
        // Only the device marker carries a Bundle, which setLocation adds. A tap on it toggles its
        // info window, while a tap on the own-position marker (getObject null) just hides it.
        // Returning true consumes the tap, so the map's default marker handling does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = (Bundle) marker.getObject();
                if (bundle != null && bundle.getString("type").equals("设备") && !marker.isInfoWindowShown()) {
                    marker.showInfoWindow();
                } else {
                    marker.hideInfoWindow();
                }
                return true;
            }
        });
    }

    /**
     * Does nothing for a null entity. Otherwise it places or updates the device marker with a
     * freshly rendered label bitmap, tags the marker, centers the camera on it without changing
     * the zoom, and starts a reverse-geocode query. That query's "getRQuery" result, delivered to
     * locCallback, opens the marker's info window.
     */
    private void setLocation(LocationEntity lastLocation) {
        if (lastLocation == null) {
            return;
        }
        Log.d("22222", "setLocation: " + lastLocation.getLat() + "...." + lastLocation.getLng());
        // The converter returns latitude at index 0 and longitude at index 1.
        double wgs[] = CoordinateConvert.wgs2GCJ(lastLocation.getLat(), lastLocation.getLng());
        wLatLng = new LatLng(wgs[0], wgs[1]);
        Log.d("22222", "setLocation: " + wgs[0] + "...." + wgs[1]);
        wLatLng = new LatLng(lastLocation.getLat(), lastLocation.getLng());
        if (wMarker == null) {
            // The anchor (0.5, 1) puts the bottom center of the label bitmap on the coordinate, so
            // the marker's tip points at the position.
            wMarker = aMap.addMarker(new MarkerOptions()
                .position(wLatLng).icon(getBitmap(lastLocation)).anchor(0.5f, 1f));
        } else {
            wMarker.setIcon(getBitmap(lastLocation));
            wMarker.setPosition(wLatLng);
            wMarker.setAnchor(0.5f, 1f);
        }
        Bundle b = new Bundle();
        // This tag is what the marker click listener in setListener checks before toggling the
        // info window.
        b.putString("type", "设备");
        wMarker.setObject(b);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(wLatLng));
        MapUtils.getInstance().getRQuery(wLatLng, locCallback);
    }

    /**
     * Renders the location_marker layout into a map icon. It has three lines: the bound user's
     * nickname plus battery, the address, and the time. The address line also gets an icon for the
     * location source.
     */
    private BitmapDescriptor getBitmap(LocationEntity lastLocation) {
        View marker = LayoutInflater.from(getContext()).inflate(R.layout.location_marker, null);
        TextView textView1 = (TextView) marker.findViewById(R.id.location_title1);
        TextView textView2 = (TextView) marker.findViewById(R.id.location_title2);
        TextView textView3 = (TextView) marker.findViewById(R.id.location_title3);
        String soc = "";
        // Power is scaled by ten, so a reported 7 shows as "70%". A null power leaves the battery
        // text empty.
        if (lastLocation.getPower() != null) {
            soc = getString(R.string.location_power, lastLocation.getPower() * 10 + "%");
        }
        // Also appends "address----time" to a "location" file. A failure there is only logged, so
        // the marker still gets built.
        try {
            FileUtils.fileCardBean(lastLocation.getAddr() + "----" + lastLocation.getTime(), "location");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ljt", "savelocation: " + e);
        }
        textView1.setText(GSPSharedPreferences.getInstance().getBindUser().nickname + "   " + soc);
        textView2.setText(getString(R.string.location_current, lastLocation.getAddr()));
        textView3.setText(getString(R.string.location_time, lastLocation.getTime()));
        Log.d("ljt", "locationEntity: " + lastLocation);

        // Source type 1 gets the Wi-Fi icon, 2 the cell-station icon and 3 the GPS icon; any other
        // value leaves the address line without an icon.
        if (lastLocation.getLocationType() == 1) {
            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_wifi, null), null, null, null);
        } else if (lastLocation.getLocationType() == 2) {
            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_station, null), null, null, null);
        } else if (lastLocation.getLocationType() == 3) {
            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_gps, null), null, null, null);
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory
            .fromView(marker);
        return bitmap;
    }

    private void iniLoc_Location() {
        // Drawing the cached JSON first keeps the device marker on screen while the network
        // request is still pending.
        String locStr = GSPSharedPreferences.getInstance().getBindLocation();
        if (!TextUtils.isEmpty(locStr)) {
            LocationEntity lastLocation = GsonUtil.fromJson(locStr, LocationEntity.class);
            setLocation(lastLocation);
        }
        startLocation();
    }

    private void startLocation() {
        startLocation(false);
    }

    private void startLocation(boolean istip) {
        // Removing any queued run first keeps exactly one poll pending, even when the button, the
        // bus event and the timer all call in.
        mHandler.removeCallbacks(locatin_run);

        // With no bound device, any device marker is removed and nothing is rescheduled, so
        // polling stays off until a later call finds a token.
        if (TextUtils.isEmpty(bindToken)) {
            if (wMarker != null && wMarker.isVisible()) {
                wMarker.remove();
                wMarker = null;
                aMap.invalidate();
            }
            return;
        }
        if (istip) {
            ToastUtils.showLong(R.string.location_guanai_tip);
        }
        mLocationLogic.asyncLoadCurrentLocation(bindToken, Token, "1", new ProxyLogicCallBack<CurrentLocation>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(CurrentLocation currentLocation) {
                super.onProxySuccess(currentLocation);
                Log.w("location---", "onProxySuccess: " + currentLocation);

                // An empty reply only shows an error, and only while the app is in the foreground.
                // This branch posts no next run, so the loop pauses until startLocation is called
                // again.
                if (currentLocation == null || ListUtils.isEmpty(currentLocation.getMapDataList())) {
                    if (!SystemUtils.isAppRunningBackground(getContext())) {
                        ToastUtils.showLong(R.string.bind_location_error);
                    }
                } else {
                    // The first list entry is used as the latest fix and cached as JSON, which
                    // iniLoc_Location reads back on the next start.
                    LocationEntity lastLocation = currentLocation.getMapDataList().get(0);
                    String locStr = GsonUtil.toJson(lastLocation);
                    GSPSharedPreferences.getInstance().setBindLocation(locStr);

                    setLocation(lastLocation);
                    // Type 1 refreshes the owner's marker through locCallback0, which leaves the
                    // camera on the device just centered by setLocation.
                    Location_Self(1);
                    mHandler.postDelayed(locatin_run, pushTime);
                }
            }

            @Override
            protected void onProxyError(Object error) {
                super.onProxyError(error);
                Log.w("location---", "onProxyError: " + error);
                if (!SystemUtils.isAppRunningBackground(getContext())) {
                    ToastUtils.showLong(R.string.bind_location_error);
                }
                // On failure, type 2 uses locCallback, which recenters on the owner, and the next
                // poll is still scheduled one minute out.
                Location_Self(2);
                mHandler.postDelayed(locatin_run, pushTime);
            }
        });
    }

    /**
     * Each run calls startLocation, which reposts this runnable after its reply. The minute is
     * therefore counted from each reply rather than from each request.
     */
    private final Runnable locatin_run = new Runnable() {
        @Override
        public void run() {
            startLocation();
        }
    };

    /**
     * Type 1 follows a successful poll and uses locCallback0 (no camera move). Type 2 follows a
     * failed poll and type 3 is the user's button; both use locCallback, and type 3 also shows a
     * tip. Without permission, type 3 always prompts, while types 1 and 2 prompt only once: a
     * first type-1 call prompts and sets the flag, and the next minute's type-1 call does nothing.
     */
    private void Location_Self(int type) {
        Log.d("wlf", "Location_Self: " + bindToken);
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapUtils.getInstance().getLocation(type == 1 ? locCallback0 : locCallback);
            if (type == 3) {
                ToastUtils.showLong(R.string.location_mine_tip);
            }
            if (explainRequestDialog.isVisible()) {
                explainRequestDialog.dismiss();
            }
        } else if (type == 3 || !locationRequested) {
            locationRequested = true;
            if (!explainRequestDialog.isVisible()) {
                explainRequestDialog.setExplain(getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location));
                explainRequestDialog.show(getParentFragmentManager(), "1");
            }
            EasyPermissions.requestPermissions(this, getString(R.string.app_Location_Permission), REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    // 只更新自己的位置标记，不移动镜头
    private final MapUtils.LocationCallback locCallback0 = new MapUtils.LocationCallback() {
        @Override
        public void callback(Intent intent) {
            // "getLocation" intents carry lat/lng extras for the owner's position; "getRQuery"
            // signals that a reverse-geocode finished and opens the device's info window when a
            // device is bound.
            if (intent != null) {
                if (intent.getAction().equals("getLocation")) {
                    // A missing extra defaults to 0.0, which would put the marker at 0,0.
                    cLatLng = new LatLng(intent.getDoubleExtra("lat", 0.000000), intent.getDoubleExtra("lng", 0.000000));
                    if (cMarker == null) {
                        // The own-position marker uses the owner_location drawable anchored at its
                        // bottom center; it is created once and only moved afterwards.
                        cMarker = aMap.addMarker(new MarkerOptions().
                            position(cLatLng).icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.owner_location))).anchor(0.5f, 1f));
                    } else {
                        cMarker.setPosition(cLatLng);
                    }
                } else if (intent.getAction().equals("getRQuery")) {
                    if (!TextUtils.isEmpty(bindToken)) {
                        wMarker.showInfoWindow();
                    }
                }
            }
        }
    };

    /**
     * Same handling as locCallback0, except that the camera also follows the owner's position. The
     * "getRQuery" branch also checks that the device marker still exists.
     */
    private final MapUtils.LocationCallback locCallback = new MapUtils.LocationCallback() {
        @Override
        public void callback(Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals("getLocation")) {
                    cLatLng = new LatLng(intent.getDoubleExtra("lat", 0.000000), intent.getDoubleExtra("lng", 0.000000));
                    if (cMarker == null) {
                        cMarker = aMap.addMarker(new MarkerOptions().
                            position(cLatLng).icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.owner_location))).anchor(0.5f, 1f));
                    } else {
                        cMarker.setPosition(cLatLng);
                    }
                    // Centers first and then zooms to 16, which resets any zoom the user had set.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(cLatLng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));//调整缩放级别
                } else if (intent.getAction().equals("getRQuery")) {
                    if (!TextUtils.isEmpty(bindToken) && wMarker != null) {
                        wMarker.showInfoWindow();
                    }
                }
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the same menu used on the toolbar into the activity options menu enabled by
        // setHasOptionsMenu.
        inflater.inflate(R.menu.fragment_bind_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Unlike the toolbar path, this branch opens QRcodeActivity when permission is already
        // held. After a granted request, onPermissionsGranted opens QRcodeActivity2 instead.
        if (item.getItemId() == R.id.menu_VCcode) {
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                Intent intent = new Intent();
                intent.setClass(getContext(), QRcodeActivity.class);
                startActivity(intent);
            } else {
                EasyPermissions.requestPermissions(HomeLocationFragment.this, getString(R.string.app_camera_Permission), REQUEST_CAMERA, Manifest.permission.CAMERA);
            }
        } else if (item.getItemId() == R.id.menu_code) {
            Intent intent = new Intent();
            intent.setClass(getContext(), BindActivity.class);
            startActivity(intent);
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A granted camera request opens the QR scanner; a granted location request fetches the
        // owner's position with the recentering callback and shows the tip.
        if (requestCode == REQUEST_CAMERA) {
            Intent intent = new Intent();
            intent.setClass(getContext(), QRcodeActivity2.class);
            startActivity(intent);
        } else if (requestCode == REQUEST_LOCATION) {
            MapUtils.getInstance().getLocation(locCallback);
            ToastUtils.showLong(getString(R.string.location_mine_tip));
        }
    }

    private void showAlwayDeniedDialog(String message) {
        // The positive button opens this app's system settings page, where a permanently denied
        // permission can be turned back on.
        AlertDialogUtils.showNormalAlert(getContext(), getString(R.string.permission_tip),
            message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(StartActivityUtil.getAppDetailSettingIntent(getContext()));
                }
            }, null, false);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Each request asks for a single permission, so at most one settings dialog appears per
        // denial result.
        if (requestCode == REQUEST_CAMERA) {
            for (String permission : perms) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                }
            }
        } else if (requestCode == REQUEST_LOCATION) {
            for (String permission : perms) {
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showAlwayDeniedDialog(getString(R.string.app_Location_Permission));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The device-dependent buttons first check the trimmed bind token and show the bind tip
        // when it is empty; the upload settings additionally require the bound user to be admin.
        switch (v.getId()) {
            case R.id.location_child:
                if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                    bindTipDialog.show();
                } else {
                    ToastUtils.showLong(R.string.location_guanai_tip);
                    // Polls now, which also restarts the one-minute timer, and posts a locate
                    // command to the device.
                    startLocation();
                    postLocation();
                    ToastUtils.showLong(R.string.location_command_tip);
                }
                break;
            case R.id.location_person:
                // Type 3 always prompts for permission when it is missing, and it recenters the
                // camera on the owner.
                Location_Self(3);
                break;
            case R.id.location_footprint:
                if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                    bindTipDialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), FootprintActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.location_geofence:
                if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                    bindTipDialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), GeofenceMapActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.location_uploadset:
                if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                    bindTipDialog.show();
                } else if (GSPSharedPreferences.getInstance().getBindUser().admin) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), UploadSettingActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.only_master);
                }
                break;
            case R.id.location_shop:
                Uri uri = Uri.parse("https://m.store.example");
                // Hands the store address to any app that handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }

    }

    private void postLocation() {
        // Sends the locate command with the same token pair as the poll. On success it shows the
        // command tip; errors produce no message.
        mLocationLogic.asyncPostLocation(bindToken, Token, new ProxyLogicCallBack<CurrentLocation>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(CurrentLocation currentLocation) {
                super.onProxySuccess(currentLocation);
                ToastUtils.showShort(R.string.location_command_tip);
            }

            @Override
            protected void onProxyError(Object error) {
            }
        });
    }

    /**
     * Loads the current user's avatar on an IO thread, using the default drawable when the avatar
     * URL is empty and a synchronous image load otherwise. It then swaps the own-position marker's
     * icon on the main thread. cMarker must have been created by a location callback before the
     * result arrives.
     */
    public void setIcon(Context context) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                UserInfoEntity userInfoEntity = accountLogic.getCurrentUser().getUserInfo();
                DisplayImageOptions options = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
                ImageSize mImageSize = ImageSizeUtil.getImageSize25();
                Bitmap icon = null;
                if (TextUtils.isEmpty(userInfoEntity.getAvatar())) {
                    icon = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
                } else {
                    icon = ImageLoader.getInstance().loadImageSync(userInfoEntity.getAvatar(), mImageSize, options);
                }
                // Only onNext is emitted; the Observable never calls onCompleted.
                subscriber.onNext(icon);
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmapafter) {
                // A null bitmap from the loader leaves the current icon unchanged.
                if (bitmapafter != null) {
                    cMarker.setIcon(getBitmapRound(bitmapafter));
                }

            }
        });
    }

    private BitmapDescriptor getBitmapRound(Bitmap bitmap) {
        // Renders the bitmap inside the location_marker2 layout's avatar_iv view and turns the
        // whole view into a marker icon.
        View marker = LayoutInflater.from(getContext()).inflate(R.layout.location_marker2, null);
        ImageView bgIv = (ImageView) marker.findViewById(R.id.avatar_iv);
        bgIv.setImageBitmap(bitmap);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
            .fromView(marker);
        return bitmapDescriptor;
    }

    /**
     * The info window adapter set in initView calls this for each marker whose window is opened.
     */
    private View initWindowView(Marker marker) {
        return null;
    }
}
