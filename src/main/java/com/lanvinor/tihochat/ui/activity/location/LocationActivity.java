/*
 * Shows on a map the bound person's latest reported location next to the phone's own position. On
 * creation it first draws the location cached in preferences, then asks ILocationLogic for a fresh
 * one. Each reply received while not paused also looks up the phone's own position and schedules
 * locatin_run on the activity handler to repeat the request ten minutes later. onPause cancels
 * that pending run and onResume schedules it again, while the MapView lifecycle calls are
 * forwarded. The bound marker wMarker carries a Bundle tag that the marker click listener checks,
 * and the own marker cMarker is given the current user's avatar, loaded off the main thread.
 */
package com.lanvinor.tihochat.ui.activity.location;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.GsonUtil;
import com.dallenor.core.util.ImageSizeUtil;
import com.dallenor.core.util.StartActivityUtil;
import com.lanvinor.tihochat.entity.CurrentLocation;
import com.lanvinor.tihochat.entity.LocationEntity;
import com.lanvinor.tihochat.utils.ExplainRequestReasonDialog;
import com.lanvinor.tihochat.utils.MapUtils;

import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.install.ListUtils;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 位置服务
 */

public class LocationActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected Toolbar toolbar;

    /**
     * Filled by field injection at the start of onCreate; it is not private so the injector in
     * this package can assign it.
     */
    @Inject
    ILocationLogic mLocationLogic;
    /**
     * Taken straight from the app component rather than injected; setIcon reads the current user's
     * avatar through it.
     */
    public IAccountLogic accountLogic;

    private AMap aMap;
    private MapView mMapView = null;
    /**
     * Kept only so initView can hand it to MapView.onCreate.
     */
    private Bundle savedInstanceState;
    /**
     * Both tokens are read once in iniData and sent with every location request.
     */
    private String bindToken;
    private String Token;
    /**
     * wMarker marks the bound person and cMarker the phone itself; each is added on its first fix
     * and only moved afterwards.
     */
    private Marker wMarker;
    private Marker cMarker;
    private LatLng wLatLng;
    private LatLng cLatLng;
    private ImageView animaImg;
    private RelativeLayout countdownLay;
    private TextView countdownTv;
    private ObjectAnimator refreshingAnimation;


    private final long pushTime = 60 * 1000;

    private final boolean isTrack = false;

    /**
     * Set in onPause and cleared in onResume; the request callbacks check it so a reply that
     * arrives in the background neither looks up the own position nor schedules another run.
     */
    private boolean isPaused;
    /**
     * Limits the automatic permission prompt to one per activity instance; a press of the
     * own-location button (type 3) prompts regardless.
     */
    private boolean locationRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so mLocationLogic is set before any other code of
        // the activity runs.
        DaggerApplication.getAppComponent().inject(this);
        accountLogic = DaggerApplication.getAppComponent().getAccountLogic();
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        //设置布局文件
        setContentView(R.layout.activity_location);
        // Created before the first Location_Self call, which reads its visibility.
        explainRequestDialog = new ExplainRequestReasonDialog();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Order matters: initView creates aMap, which setListener and setLocation use, and iniData
        // must load the tokens before iniLoc_Location sends the first request.
        initView();
        iniData();
        setListener();
        iniLoc_Location();
    }

    private void iniData() {
        bindToken = GSPSharedPreferences.getInstance().getBindToken();
        Token = GSPSharedPreferences.getInstance().getToken();
    }

    private void setListener() {
        findViewById(R.id.location_child).setOnClickListener(this);
        findViewById(R.id.location_person).setOnClickListener(this);
        findViewById(R.id.location_footprint).setOnClickListener(this);
        findViewById(R.id.location_geofence).setOnClickListener(this);
        // Only a marker tagged by setLocation whose window is closed gets its window opened; every
        // other click closes it. Returning true consumes the click, so the map's default marker
        // handling does not run.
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

    protected void initView() {
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        // The map is taken once from the view and reused by every later marker and camera call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Starting zoom level; the own-location callback resets to the same level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return initWindowView(marker);
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    private View initWindowView(Marker marker) {
        return null;
    }


    /**
     * 设置一个Marker,可以自定义图标。回调进行一些设置
     */
    private void setLocation(LocationEntity entity) {
        // A null entity leaves the map and markers untouched.
        if (entity == null) {
            return;
        }
        wLatLng = new LatLng(entity.getLat(), entity.getLng());
        // The first fix adds the marker centred on the point (anchor 0.5, 0.5). Later fixes
        // rebuild the icon because address, time and power are drawn into its bitmap.
        if (wMarker == null) {

            wMarker = aMap.addMarker(new MarkerOptions().position(wLatLng)
                    .icon(getBitmap(entity))
                    .anchor(0.5f, 0.5f));

        } else {
            wMarker.setIcon(getBitmap(entity));
            wMarker.setPosition(wLatLng);
        }
        // The tag is set again on every update; the marker click listener reads its "type" entry.
        Bundle bundle = new Bundle();
        bundle.putString("type", "设备");
        wMarker.setObject(bundle);
        // Pans to the bound person and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(wLatLng));
        // Reverse-geocodes the point; the "getRQuery" reply to locCallback opens wMarker's info
        // window.
        MapUtils.getInstance().getRQuery(wLatLng, locCallback);
    }

    /**
     * 获取覆盖物
     */
    private BitmapDescriptor getBitmap(LocationEntity entity) {
        // The marker image is drawn from an inflated layout, so any text change needs a new
        // descriptor.
        View rootViw = LayoutInflater.from(this).inflate(R.layout.location_marker, null);
        TextView titleTv = rootViw.findViewById(R.id.location_title1);
        TextView addressTv = rootViw.findViewById(R.id.location_title2);
        TextView timeTv = rootViw.findViewById(R.id.location_title3);
        String power = "";
        if (entity.getPower() != null) {
            // The power value is multiplied by ten and shown as a percentage, so a power of 7
            // gives 70%.
            power = getString(R.string.location_power, entity.getPower() * 10 + "%");
        }
        // The title is the bound user's nickname, three spaces, then the power text, which is
        // empty when power is null.
        titleTv.setText(GSPSharedPreferences.getInstance().getBindUser().nickname + "   " + power);
        addressTv.setText(getString(R.string.location_current, entity.getAddr()));
        timeTv.setText(getString(R.string.location_time, entity.getTime()));
        // Type 1 gets the wifi icon and type 2 the station icon; any other type gets no icon
        // beside the address.
        if (entity.getLocationType() == 1) {
            addressTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_wifi,null),null,null,null);
        } else if (entity.getLocationType() == 2) {
            addressTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_station,null),null,null,null);
        }
        return BitmapDescriptorFactory.fromView(rootViw);
    }


    /**
     * Target of the ten-minute refresh; posted and removed on the activity handler.
     */
    private final Runnable locatin_run = new Runnable() {
        @Override
        public void run() {
            startLocation();
        }
    };

    private void iniLoc_Location() {
        // The JSON stored after the last successful request is drawn at once, so the map is not
        // empty while the fresh request runs.
        String load = GSPSharedPreferences.getInstance().getBindLocation();
        if (!TextUtils.isEmpty(load)) {
            setLocation(GsonUtil.fromJson(load, LocationEntity.class));
        }
        startLocation();
    }

    /**
     * 定位
     */
    private void startLocation() {
        // Drops any pending run, so a manual refresh does not leave a second scheduled one behind.
        getHandler().removeCallbacks(locatin_run);
        mLocationLogic.asyncLoadCurrentLocation(bindToken, Token, "1",
                new ProxyLogicCallBack<CurrentLocation>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(CurrentLocation result) {
                        super.onProxySuccess(result);
                        // Only the first entry of the list is used; it is cached as JSON for the
                        // next launch before it is drawn.
                        if (result != null && !ListUtils.isEmpty(result.getMapDataList())) {
                            LocationEntity currentLocation = result.getMapDataList().get(0);
                            String value = GsonUtil.toJson(currentLocation);
                            GSPSharedPreferences.getInstance().setBindLocation(value);
                            setLocation(currentLocation);
                            // Type 1 routes the own fix to locCallback0, which leaves the camera
                            // on the bound person; the next request follows after 600000 ms.
                            if (!isPaused) {
                                Location_Self(1);
                                getHandler().postDelayed(locatin_run, 10 * 60 * 1000);
                            }
                        } else {
                            // This branch schedules nothing, so the periodic chain stops until the
                            // child button is pressed or the activity is paused and resumed.
                            ToastUtils.showLong(R.string.bind_location_error);
                        }
                    }

                    @Override
                    protected void onProxyError(Object error) {
                        super.onProxyError(error);
                        // After a failure, type 2 routes the own fix to locCallback, which centres
                        // the camera on the phone instead.
                        ToastUtils.showLong(R.string.bind_location_error);
                        if (!isPaused) {
                            Location_Self(2);
                            getHandler().postDelayed(locatin_run, 10 * 60 * 1000);
                        }
                    }
                });
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs each lifecycle call forwarded so it can save and restore its own state.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Cancels the pending refresh so it cannot fire after the activity is destroyed.
        getHandler().removeCallbacks(locatin_run);

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Only a resume that follows a pause reschedules; after onCreate the request chain
        // schedules itself. The next request waits a full ten minutes rather than running at once.
        if (isPaused) {
            isPaused = false;
            getHandler().removeCallbacks(locatin_run);
            getHandler().postDelayed(locatin_run, 10 * 60 * 1000);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        isPaused = true;
        // Cancels the pending refresh; a reply still in flight sees isPaused and does not schedule
        // another.
        getHandler().removeCallbacks(locatin_run);
    }

    private ExplainRequestReasonDialog explainRequestDialog;

    /**
     * 我的定位
     */
    private void Location_Self(int type) {
        // type 1 uses locCallback0 and any other value uses locCallback; type 3 is the
        // own-location button and adds a toast.
        String permission = android.Manifest.permission.ACCESS_FINE_LOCATION;
        if (EasyPermissions.hasPermissions(this, permission)) {
            MapUtils.getInstance().getLocation(type == 1 ? locCallback0 : locCallback);
            if (type == 3) {
                ToastUtils.showLong(R.string.location_mine_tip);
            }
            // Once the permission is held, any explanation dialog still on screen is closed.
            if (explainRequestDialog.isVisible()) {
                explainRequestDialog.dismiss();
            }
        } else if (type == 3 || !locationRequested) {
            locationRequested = true;
            if (!explainRequestDialog.isVisible()) {
                explainRequestDialog.setExplain(getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location));
                explainRequestDialog.show(getSupportFragmentManager(), "1");
            }
            // Request code 1000 is matched in onPermissionsGranted and onPermissionsDenied.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.app_Location_Permission),
                    1000, permission);
        }
    }

    /**
     * Handles the own fix after a successful scheduled request: moves or adds cMarker without
     * moving the camera, so the bound marker stays centred.
     */
    private final MapUtils.LocationCallback locCallback0 = new MapUtils.LocationCallback() {
        @Override
        public void callback(Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("getLocation")) {
                // Missing extras fall back to latitude and longitude 0.
                cLatLng = new LatLng(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lng", 0));
                if (cMarker == null) {
                    cMarker = aMap.addMarker(new MarkerOptions().position(cLatLng)
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.default_location)))
                            .anchor(0.5f, 0.5f));
                } else {
                    cMarker.setPosition(cLatLng);
                }
                // Replaces the default icon with the user's avatar once it has loaded.
                setIcon(LocationActivity.this);
            } else if (intent.getAction().equals("getRQuery")) {
                wMarker.showInfoWindow();
            }
        }
    };

    private final MapUtils.LocationCallback locCallback = new MapUtils.LocationCallback() {
        @Override
        public void callback(Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("getLocation")) {
                cLatLng = new LatLng(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lng", 0));
                if (cMarker == null) {
                    cMarker = aMap.addMarker(new MarkerOptions().position(cLatLng)
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.default_location)))
                            .anchor(0.5f, 0.5f));
                } else {
                    cMarker.setPosition(cLatLng);
                }
                setIcon(LocationActivity.this);
                // Centres on the phone and resets the zoom to 16.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(cLatLng));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            } else if (intent.getAction().equals("getRQuery")) {
                // Reply to the reverse-geocode started in setLocation, which always passes this
                // callback.
                wMarker.showInfoWindow();
            }
        }
    };


    /**
     * Ignores "getLocation"; on a reverse-geocode reply it titles cMarker with the "addressName"
     * extra and opens its window.
     */
    private final MapUtils.LocationCallback locCallback2 = new MapUtils.LocationCallback() {
        @Override
        public void callback(Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("getRQuery")) {
                cMarker.setTitle(intent.getStringExtra("addressName"));
                cMarker.showInfoWindow();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_child:
                // Requests the bound location at once; the reply schedules the next run as usual.
                startLocation();
                ToastUtils.showLong(R.string.location_guanai_tip);
                break;
            case R.id.location_footprint:
                Intent foot_intent = new Intent();
                foot_intent.setClass(this, FootprintActivity.class);
                startActivity(foot_intent);
                break;
            case R.id.location_person:
                // Type 3 prompts for permission even after an earlier refusal.
                Location_Self(3);
                break;
            case R.id.location_geofence:
                Intent geofence_intent = new Intent();
                geofence_intent.setClass(this, GeofenceMapActivity.class);
                startActivity(geofence_intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After the grant, the fix goes to locCallback, so the camera moves to the phone.
        if (requestCode == 1000) {
            MapUtils.getInstance().getLocation(locCallback);
            ToastUtils.showLong("正在定位当前位置");
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void showAlwayDeniedDialog(String title) {
        // The positive button opens this app's settings screen and the negative one closes the
        // activity.
        AlertDialogUtils.showNormalAlert(LocationActivity.this, getString(R.string.permission_tip),
                title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(StartActivityUtil.getAppDetailSettingIntent(LocationActivity.this));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, false);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a fine-location denial in request 1000 shows the settings dialog.
        if (requestCode == 1000) {
            for (String item : perms) {
                if (item.equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showAlwayDeniedDialog(getString(R.string.app_Location_Permission));
                }
            }
        }
        super.onPermissionsDenied(requestCode, perms);
    }

    public void setIcon(final Context context) {
        // loadImageSync blocks, so the bitmap is built on the io scheduler and applied to the
        // marker on the main thread.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {

                UserInfoEntity userInfoEntity = accountLogic.getCurrentUser().getUserInfo();
                DisplayImageOptions options = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
                ImageSize imageSize = ImageSizeUtil.getImageSize25();
                Bitmap bitmap;
                // An empty avatar URL uses the bundled default avatar; otherwise the image is
                // loaded at ImageSizeUtil's size with default_avatar as the options' fallback.
                if (TextUtils.isEmpty(userInfoEntity.getAvatar())) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
                } else {
                    bitmap = ImageLoader.getInstance().loadImageSync(userInfoEntity.getAvatar(), imageSize, options);
                }
                subscriber.onNext(bitmap);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // A null bitmap leaves cMarker's current icon in place.
                        if (bitmap != null) {
                            cMarker.setIcon(getBitmapRound(bitmap));
                        }
                    }
                });
    }

    private BitmapDescriptor getBitmapRound(Bitmap bitmap) {
        // The avatar is placed into the location_marker2 layout, and that view is rendered into
        // the marker icon.
        View rootViw = LayoutInflater.from(this).inflate(R.layout.location_marker2, null);
        ImageView avatarIv = rootViw.findViewById(R.id.avatar_iv);
        avatarIv.setImageBitmap(bitmap);
        return BitmapDescriptorFactory.fromView(rootViw);
    }

}
