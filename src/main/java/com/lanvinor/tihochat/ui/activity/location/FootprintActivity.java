/*
 * Shows a tracked device's recorded route on an AMap 2D map and can replay it by moving a marker
 * along the path. On create, injection runs first, then the map view is bound, preferences supply
 * the two tokens, a device location request starts and the track is fetched. Once the track
 * arrives, setMapView draws start, end and middle markers plus a polyline. Pressing play starts a
 * background thread that walks the polyline in small steps, while the UI thread pauses and resumes
 * it through the shared volatile flags and the lock monitor. An interstitial ad is set up last,
 * and its callback shows or hides an overlay made of the back and close views.
 */
package com.lanvinor.tihochat.ui.activity.location;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.AdConst;
import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.calvemex.adlibrary.view.CloseView;
import com.calvemex.adlibrary.view.MoonAdLayout;
import com.dallenor.app.ui.ActivityManager;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.lanvinor.tihochat.entity.Footprint;
import com.lanvinor.tihochat.entity.LocationEntity;
import com.lanvinor.tihochat.utils.MapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.install.ListUtils;

/**
 * 地图显示
 */
public class FootprintActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected Toolbar toolbar;
    /**
     * Set only by a successful load with a non-empty list; onClick, setMapView and locCallback all
     * test it before use.
     */
    private Footprint footprint; // 轨迹点
    private Polyline polyline; // 轨迹线

    private Marker startMarker; // 起点
    private Marker endMarker; // 终点
    private Marker moveMarker; // 移动点
    /**
     * Volatile because the playback thread reads and writes these while onClick and onDestroy
     * write them on the UI thread; isPause only matters while isPlay is true.
     */
    private volatile boolean isPlay, isPause;  // 是否正在运行,是否暂停
    @Inject
    ILocationLogic mLocationLogic;
    private TextView playText;
    private ImageView playView;
    private String bindToken, Token;
    private Bundle savedInstanceState;
    @Inject
    InterstitialAdUtil interstitialUtil;
    View adBack;
    CloseView closeView;
    MoonAdLayout moonAdLayout;
    private final SildeDirection mDirection = SildeDirection.NO_SILDE;
    /**
     * Milliseconds the playback thread sleeps after each step, so one step of DISTANCE takes 300
     * ms.
     */
    private static final int TIME_INTERVAL = 300; // 动画间隔
    /**
     * Step length in degrees along the straight line between two track points; getXMoveDistance
     * turns it into a latitude step.
     */
    private static final double DISTANCE = 0.001; // 每次移动的距离

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so mLocationLogic and interstitialUtil are already set when
        // getTracksFromServer and the ad setup below use them.
        DaggerApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Kept because initView hands it to the map view's own onCreate.
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_footprint);
        adBack = findViewById(R.id.ad_back);
        closeView = findViewById(R.id.close_view);
        moonAdLayout = findViewById(R.id.moon_ad_layout);
        // Order matters: initView obtains aMap, which initData, setListener and setMapView all
        // use, and initData must load the tokens before getTracksFromServer sends them.
        initView();
        initData();
        setListener();
        getTracksFromServer();
        interstitialUtil.initAd(this, AdConst.INSTANCE.getPLACEMENT_ID_INTERSTITIAL_FOOTPRINT(), adCallback, moonAdLayout, "footmark_interstitial");
    }

    /**
     * Hides the whole ad overlay and removes every pending handler task, so a scheduled auto-close
     * cannot fire after the overlay is already gone.
     */
    private void goToNextOperate() {
        adBack.setVisibility(View.GONE);
        moonAdLayout.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Main-looper handler used only for the ad auto-close delays below; goToNextOperate clears it.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    AdCallback adCallback = new AdCallback() {
        @Override
        public void goToNext() {
            super.goToNext();
            goToNextOperate();
        }


        @Override
        public void show(int type) {
            super.show(type);
            // For type 2 the overlay is shown with the close view's default timer; its jump action
            // or goToNext hides it again.
            if (type == 2) {
                adBack.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
                closeView.startTvTimer();
                closeView.setJumpListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        goToNextOperate();
                        return null;
                    }
                });
            }

        }


        @Override
        public void show(int timeOut, int autoClose, int clickJump, int type) {
            super.show(timeOut, autoClose, clickJump, type);

            // With type 1 and autoClose 0 the top ad activity is finished after timeOut seconds,
            // e.g. timeOut 5 posts a 5000 ms delay; no delay is posted for other autoClose values.
            if (type == 1) {
                if (autoClose == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getInstance().finishTopAdActivity();
                        }


                    }, timeOut * 1000L);
                }
            } else if (type == 2) {
                adBack.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);

                // Same rule as type 1, except the delayed task hides the overlay instead of
                // finishing an activity.
                if (autoClose == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToNextOperate();
                        }
                    }, timeOut * 1000L);
                }
                // The timer and jump action are set for every autoClose value; the jump action
                // hides the overlay the same way the timed task does.
                closeView.startTvTimer(timeOut, clickJump);

                closeView.setJumpListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        goToNextOperate();
                        return null;
                    }
                });
            }
        }
    };

    protected void initView() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        playText = (TextView) findViewById(R.id.playText);
        playView = (ImageView) findViewById(R.id.playView);
    }

    protected void initData() {
        setAmap();
        bindToken = GSPSharedPreferences.getInstance().getBindToken();
        Token = GSPSharedPreferences.getInstance().getToken();
        MapUtils.getInstance().getLocation(locCallback);


    }

    enum SildeDirection {
        RIGHT,
        LEFT,
        NO_SILDE
    }

    protected void setListener() {
        findViewById(R.id.play).setOnClickListener(this);

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Stores the clicked marker so the reverse-geocode reply in locCallback knows
                // which marker to title; returning true marks the click as handled.
                LatLng latLng = marker.getPosition();
                chickMarker = marker;
                MapUtils.getInstance().getRQuery(latLng, locCallback);
                return true;
            }
        });
    }

    private Marker chickMarker;
    private AMap aMap;
    private MapView mMapView = null;

    //定位及逆地理编码的回调
    private final MapUtils.LocationCallback locCallback = new MapUtils.LocationCallback() {
        @Override
        public void callback(final Intent data) {
            if (data != null) {
                // The action tells the two replies apart: "getLocation" carries the device
                // position in "lat" and "lng", "getRQuery" carries an address for the last clicked
                // marker.
                if (data.getAction().equals("getLocation")) {
                    // A loaded track has already centred the camera on its first point, so the
                    // device position is ignored then; if the position arrives first, setMapView
                    // recentres on the track later.
                    if (footprint != null && !ListUtils.isEmpty(footprint.getTextList()))
                        return;
                    // Missing extras fall back to 0.
                    LatLng latLng = new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0));

                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

                } else if (data.getAction().equals("getRQuery")) {
                    // Null until a marker has been clicked.
                    if (chickMarker == null) return;
                    chickMarker.setTitle(data.getStringExtra("addressName"));

                    // The title is refreshed each time, and the info window toggles, so a second
                    // click on the same marker hides it again.
                    if (!chickMarker.isInfoWindowShown()) {
                        chickMarker.showInfoWindow();
                    } else {
                        chickMarker.hideInfoWindow();
                    }
                }

            }
        }
    };


    private final List<Marker> markerList = new ArrayList<>();

    /**
     * Requests the "trail" track with both tokens; an error does nothing, leaving the map at the
     * device location.
     */
    private void getTracksFromServer() {
        mLocationLogic.asyncLoadFootprint(bindToken, Token, "trail", new ProxyLogicCallBack<Footprint>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Footprint data) {
                super.onProxySuccess(data);
                // A null or empty reply leaves footprint null, so play only shows the
                // footprint_null toast. The list is reversed in place before drawing, so its last
                // received point becomes index 0, the start marker and where playback begins.
                if (data != null && !ListUtils.isEmpty(data.getTextList())) {
                    footprint = data;
                    Collections.reverse(footprint.getTextList()); // 倒序
                    setMapView();
                }

            }

            @Override
            protected void onProxyError(Object data) {
                super.onProxyError(data);

            }
        });
    }

    /**
     * Monitor the playback thread waits on while paused; onClick and onDestroy notify it.
     */
    private final Object lock = new Object();

    /**
     * Adds one marker per track point, tagged with its index through setObject, then one polyline
     * through all points in the same order; moveLooper later reads the path back from this
     * polyline rather than from footprint.
     */
    private void setMapView() {
        if (footprint != null && !ListUtils.isEmpty(footprint.getTextList())) {

            for (int i = 0; i < footprint.getTextList().size(); i++) {
                LocationEntity textEntity = footprint.getTextList().get(i);
                LatLng latLng = new LatLng(textEntity.getLat(), textEntity.getLng());
                // The first point centres the camera, gets the start icon and also hosts the
                // hidden, centre-anchored moveMarker used for playback. With a one-point track
                // only this branch runs, so no end marker is drawn.
                if (i == 0) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                    startMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.footprint_start))));
                    startMarker.setObject(i);
                    markerList.add(startMarker);
                    moveMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.default_location))));
                    moveMarker.setVisible(false);
                    moveMarker.setAnchor(0.5f, 0.5f);
                } else if (i == footprint.getTextList().size() - 1) {

                    // The last point gets the end icon; every point in between uses the default
                    // marker.
                    endMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.footprint_end))));
                    endMarker.setObject(i);
                    markerList.add(endMarker);
                } else {
                    Marker marker = aMap.addMarker(new MarkerOptions().position(latLng));
                    marker.setObject(i);
                    markerList.add(marker);
                }
            }

            // A list of n points gives n - 1 segments, which moveLooper replays one after another.
            List<LatLng> points = new ArrayList<LatLng>();
            for (int i = 0; i < footprint.getTextList().size(); i++) {
                LatLng ltl = new LatLng(footprint.getTextList().get(i).getLat(), footprint.getTextList().get(i).getLng());
                points.add(ltl);
            }
            polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
                    .width(10).color(getResources().getColor(R.color.title_color)));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                // Play does nothing but toast until a non-empty track is loaded, which also means
                // polyline and moveMarker already exist.
                if (footprint != null && !ListUtils.isEmpty(footprint.getTextList())) {
                    // While playing, each press toggles pause; when leaving pause the lock is
                    // notified first so the waiting thread wakes up.
                    if (isPlay) {
                        if (isPause) {
                            synchronized (lock) {
                                lock.notify();
                            }
                        }
                        isPause = !isPause;
                        setPauseOrPlayView();
                    } else {
                        // A fresh start clears pause, shows the marker at the first point and
                        // starts a new playback thread.
                        isPlay = true;
                        isPause = false;
                        moveMarker.setVisible(true);
                        moveMarker.setPosition(new LatLng(footprint.getTextList().get(0).getLat(), footprint.getTextList().get(0).getLng()));
                        moveLooper();
                        setPauseOrPlayView();
                    }
                } else {
                    ToastUtils.showShort(R.string.footprint_null);
                }
                break;

        }
    }

    /**
     * @Description: 设置播放暂停图标
     */
    private void setPauseOrPlayView() {
        // isPause true shows the play label and icon, otherwise the pause ones, so the button
        // offers the opposite of the current state.
        if (isPause) {
            playText.setText("播放轨迹");
            playView.setImageResource(R.drawable.play);
        } else {
            playText.setText("暂停播放");
            playView.setImageResource(R.drawable.pause);
        }
    }

    /**
     * Starts a thread that walks the polyline segment by segment: for each segment it turns
     * moveMarker toward the next point, then steps it along the straight line between them every
     * TIME_INTERVAL ms while the camera follows. Playback ends when isPlay is cleared, either on
     * reaching the last point or in onDestroy.
     */
    public void moveLooper() {
        new Thread() {
            public void run() {
                while (isPlay) {
                    for (int i = 0; i < polyline.getPoints().size(); i++) {
                        // Reaching the last index clears isPlay, so the branch below ends playback
                        // before get(i + 1) could read past the end; e.g. with 3 points, segments
                        // 0 and 1 play and i = 2 stops.
                        if (i == polyline.getPoints().size() - 1) {
                            isPlay = false;
                        }
                        if (!isPlay) {
                            // Ending resets pause and hides the marker, and the label is reset on
                            // the UI thread; break leaves the for loop and the cleared isPlay then
                            // ends the while loop.
                            isPause = false;
                            moveMarker.setVisible(false);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playText.setText("播放轨迹");
                                    playView.setImageResource(R.drawable.play);
                                }
                            });
                            break;
                        }
                        LatLng startPoint = polyline.getPoints().get(i);
                        LatLng endPoint = polyline.getPoints().get(i + 1);
                        // The marker snaps to each segment's start, so a segment whose inner loop
                        // runs no steps still moves the marker on.
                        moveMarker.setPosition(startPoint);
                        double slopFrom = getAngle(startPoint, endPoint);
                        moveMarker.setRotateAngle((float) slopFrom);
                        double slope = getSlope(startPoint, endPoint);
                        // isReverse means moving south; the positive step then makes j fall from
                        // the start to the end latitude, while the negated step makes j rise when
                        // moving north.
                        boolean isReverse = (startPoint.latitude > endPoint.latitude);
                        double intercept = getInterception(slope, startPoint);
                        double xMoveDistance = isReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);// 这里控制速度
                        // The condition reads (j > end latitude) == isReverse: moving south it
                        // runs while j is still above the end, moving north while j has not yet
                        // passed it. E.g. north on one longitude from 30.000 to 30.002 gives j of
                        // about 30.000, 30.001 and 30.002. A zero step, which getXMoveDistance
                        // returns for slope 0, skips the segment, and clearing isPlay stops it
                        // midway.
                        for (double j = startPoint.latitude; j > endPoint.latitude == isReverse && isPlay && xMoveDistance != 0; j = j - xMoveDistance) {
                            LatLng latLng; // 根据经纬度对应点
                            // On a sloped segment the longitude comes from the line lat = slope *
                            // lng + intercept; a vertical segment keeps the start longitude.
                            if (slope != Double.MAX_VALUE) {
                                latLng = new LatLng(j, (j - intercept) / slope);
                            } else {
                                latLng = new LatLng(j, startPoint.longitude);
                            }
                            moveMarker.setPosition(latLng);
                            // The camera follows the marker at the current zoom, with tilt 0 and
                            // bearing 30.
                            if(aMap.getCameraPosition()!=null) {
                                float zoom = aMap.getCameraPosition().zoom;
                                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 30)));
                            }
                            // After each step the thread sleeps, then blocks on lock while isPause
                            // is set until onClick or onDestroy notifies it; an interrupt is only
                            // logged and playback carries on.
                            try {
                                Thread.sleep(TIME_INTERVAL);
                                synchronized (lock) {
                                    if (isPause) {
                                        lock.wait();
                                    }
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * @details：根据斜率获取每次移动时纬度方向的距离
     */
    private double getXMoveDistance(double slope) {
        // Vertical segments move the full DISTANCE in latitude. Otherwise the latitude share of a
        // DISTANCE-long step along the line is DISTANCE * |slope| / sqrt(1 + slope^2); e.g. slope
        // 1 gives 0.001 / sqrt 2, about 0.000707, and slope 0 gives 0.
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * @details：根据两点的斜率算出截距
     */
    private double getInterception(double slope, LatLng point1) {
        // Solves lat = slope * lng + intercept at point1; e.g. slope 2 through lat 10, lng 3 gives
        // intercept 4.
        return point1.latitude - slope * point1.longitude;
    }


    /**
     * @details：获取两点的角度
     */
    private double getAngle(LatLng point1, LatLng point2) {
        // Same-longitude segments give 0 going north and 180 otherwise. Elsewhere the product
        // below has the sign of the longitude change, so it is negative only when longitude falls,
        // which adds 180; the result is atan(slope) in degrees plus that, minus 90. E.g. from (0,
        // 0) to (1, 1) slope 1 gives 45 + 0 - 90 = -45.
        double slope = getSlope(point1, point2);
        if (slope == Double.MAX_VALUE) {
            if ((point2.latitude > point1.latitude)) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        if ((point2.latitude - point1.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /**
     * @details：获得两个点的斜率
     */
    private double getSlope(LatLng point1, LatLng point2) {
        // Slope is latitude change over longitude change; equal longitudes would divide by zero,
        // so Double.MAX_VALUE marks a vertical segment and callers test for it.
        if (point2.longitude == point1.longitude) {
            return Double.MAX_VALUE;
        }
        return (point2.latitude - point1.latitude) / (point2.longitude - point1.longitude);

    }

    /**
     * @Description: 地图设置
     */
    private void setAmap() {
        // 去掉缩放工具栏
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Initial zoom 16, the same level used when centring on the device or the track.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    @Override
    protected void onDestroy() {
        // Clearing isPlay and notifying the lock lets a paused playback thread wake and leave both
        // its loops before the map view is destroyed.
        isPlay = false;
        isPause = false;
        synchronized (lock) {
            lock.notify();
        }
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

}
