package com.lanvinor.tihochat.ui.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.help.Tip;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.lanvinor.tihochat.entity.FenceEntity;
import com.lanvinor.tihochat.entity.ResponseMsg;
import com.lanvinor.tihochat.utils.MapUtils;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;

/**
 * 电子围栏: the map of the bound device's geofence. Loads the fence (its marker), else centres on my position; an
 * address searched in GenfenceSearchActivity (result extra "tip") moves the map and the fence marker there, and the
 * menu's done sets it as the device's fence (ILocationLogic.asyncSetFence).
 */
public class GeofenceMapActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_SEARCH = 100;

    @Inject
    ILocationLogic mLocationLogic;

    private MapView mMapView;
    private AMap aMap;
    private Marker fenceMarker;
    private FenceEntity fence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DaggerApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofence_map);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        findViewById(R.id.search).setOnClickListener(this);

        MapUtils.getInstance().getLocation(new MapUtils.LocationCallback() {
            @Override
            public void callback(Intent intent) {
                if ("getLocation".equals(intent.getAction()) && fenceMarker == null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lng", 0))));
                }
            }
        });
        mLocationLogic.asyncLoadFence(GSPSharedPreferences.getInstance().getBindToken(),
                GSPSharedPreferences.getInstance().getToken(),
                new ProxyLogicCallBack<FenceEntity>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(FenceEntity data) {
                        super.onProxySuccess(data);
                        fence = data;
                        if (fence != null && fence.name != null && fenceMarker == null) {
                            showFence(new LatLng(fence.lat, fence.lng), fence.name);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search) {
            startActivityForResult(new Intent(this, GenfenceSearchActivity.class), REQUEST_SEARCH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            Tip tip = data.getParcelableExtra("tip");
            if (tip != null && tip.getPoint() != null) {
                fence = new FenceEntity();
                fence.name = tip.getName();
                fence.lat = tip.getPoint().getLatitude();
                fence.lng = tip.getPoint().getLongitude();
                showFence(new LatLng(fence.lat, fence.lng), fence.name);
            }
        }
    }

    private void showFence(LatLng latLng, String name) {
        if (fenceMarker == null) {
            fenceMarker = aMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            fenceMarker.setPosition(latLng);
        }
        fenceMarker.setTitle(name);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return true;
    }

    private void setFence() {
        if (fence == null || fence.name == null) {
            ToastUtils.showShort(R.string.geofence_search);
            return;
        }
        mLocationLogic.asyncSetFence(GSPSharedPreferences.getInstance().getBindToken(),
                GSPSharedPreferences.getInstance().getToken(), fence,
                new ProxyLogicCallBack<ResponseMsg>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(ResponseMsg data) {
                        super.onProxySuccess(data);
                        ToastUtils.showShort(data.code == ProtoConstant.SUCCESS_CODE ? R.string.operation_success : R.string.set_error);
                    }

                    @Override
                    protected void onProxyError(Object error) {
                        super.onProxyError(error);
                        ToastUtils.showShort(R.string.set_error);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.done) {
            setFence();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
