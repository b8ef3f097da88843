/*
 * Wraps AMap device location, reverse geocoding and geocoding in one process-wide instance built
 * on the application context. Each public request stores its callback in one shared field and
 * starts an asynchronous lookup; the listeners from initListener later report the result as an
 * Intent whose action names the request. Because the field is shared, a newer request replaces the
 * callback of any request still pending, and both results then go to the newer one.
 */
package com.lanvinor.tihochat.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dallenor.app.ui.DallenorApplication;

import java.io.Serializable;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class MapUtils implements Serializable {
    private AMapLocationClient mLocationClient;
    private GeocodeSearch geocoderSearch;
    private RegeocodeQuery rQuery;
    private GeocodeQuery gQuery;
    private LocationCallback callback;
    private GeocodeSearch.OnGeocodeSearchListener geocodListener;

    /**
     * The holder class loads on the first getInstance call, so the instance and its location
     * client are created lazily and once, without explicit locking.
     */
    private static class MapUtilsHolder {
        static final MapUtils instance = new MapUtils();
    }

    public static MapUtils getInstance() {
        return MapUtilsHolder.instance;
    }

    private MapUtils() {
        init();
    }

    /**
     * Deserialization returns the existing instance instead of a new copy, keeping a single
     * instance.
     */
    private Object readResolve() {
        return getInstance();
    }

    private void init() {
        mLocationClient = new AMapLocationClient(DallenorApplication.getDallenorApplication());
        AMapLocationClientOption locationOption = getLocationOption();
        mLocationClient.setLocationOption(locationOption);
        geocoderSearch = new GeocodeSearch(DallenorApplication.getDallenorApplication());
        initListener();
    }

    private AMapLocationClientOption getLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // Takes the latest available fix in high-accuracy mode; the HTTP timeout below is in
        // milliseconds, so 10000 means 10 seconds.
        locationOption.setOnceLocationLatest(true);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /** 连接超时 */
        locationOption.setHttpTimeOut(10000);
        return locationOption;
    }

    private void initListener() {
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // On error code 0 the callback gets action "getLocation" with the address minus
                // its province, latitude, longitude and city code; code 4 shows a connection-error
                // toast and other codes are only logged.
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        if (callback != null) {
                            Intent intent = new Intent();
                            intent.setAction("getLocation");
                            intent.putExtra("addressName",
                                    location.getAddress().replace(location.getProvince(), ""));
                            intent.putExtra("lat", location.getLatitude());
                            intent.putExtra("lng", location.getLongitude());
                            intent.putExtra("cityCode",location.getCityCode());
                            callback.callback(intent);
                        }
                        //保存citycode
                        GSPSharedPreferences.getInstance().setCitycode(location.getCityCode());
                    }else if(location.getErrorCode()==4){
                        ToastUtils.showLong(R.string.connect_error);
                    }
                    else {
                        Log.i("MapUtils", "onLocationChanged: " + location.getErrorCode());
                    }
                }
                // 每次定位结束后停止定位
                mLocationClient.stopLocation();
            }
        };
        GeocodeSearch.OnGeocodeSearchListener geoListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Only result code 1000 yields a callback; any other code drops the result without
                // notice. The callback gets action "getRQuery" with the queried point as text and
                // the formatted address minus the province.
                if (rCode == 1000) {
                    if (regeocodeResult != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        String latlonStr = regeocodeResult.getRegeocodeQuery().getPoint().toString();
                        String addressName = regeocodeAddress.getFormatAddress();
                        Intent intent = new Intent();
                        intent.setAction("getRQuery");
                        intent.putExtra("latlonStr", latlonStr);
                        intent.putExtra("addressName", addressName.replace(regeocodeAddress.getProvince(), ""));
                        callback.callback(intent);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (rCode == 1000) {
                    if (geocodeResult != null) {
                        List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
                        if (geocodeAddressList != null && geocodeAddressList.size() > 0) {
                            // Only the first match is used, sent with action "getGQuery", its
                            // address minus the province, latitude and longitude; an empty list
                            // sends no callback.
                            LatLonPoint latLonPoint = geocodeAddressList.get(0).getLatLonPoint();
                            Intent intent = new Intent();
                            intent.setAction("getGQuery");
                            String addressName = geocodeAddressList.get(0).getFormatAddress();
                            intent.putExtra("addressName", addressName.replace(geocodeAddressList.get(0).getProvince(), ""));
                            intent.putExtra("lat", latLonPoint.getLatitude());
                            intent.putExtra("lng", latLonPoint.getLongitude());
                            callback.callback(intent);
                        }
                    }
                }
            }
        };
        mLocationClient.setLocationListener(locationListener);
        geocoderSearch.setOnGeocodeSearchListener(geoListener);
    }

    public void getRQuery(LatLng location,LocationCallback callback) {
        // A null location or callback returns at once and leaves the stored callback unchanged;
        // otherwise the result arrives later on the geocode listener.
        if (location == null || callback == null) {
            return;
        }
        this.callback = callback;
        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(location.latitude, location.longitude);
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        rQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(rQuery);// 设置异步逆地理编码请求
    }

    /**
     * 地址查找坐标
     *
     * @param address 地址，例如“广州市天河区中山大道中华南理工大学”
     * @param city    城市，例如“广州”
     * @param callback    回调
     */
    public void getGQuery(String address, String city,LocationCallback callback){
        // An empty address or city, or a null callback, returns without a query and keeps the
        // stored callback.
        if(TextUtils.isEmpty(address) || TextUtils.isEmpty(city) || callback == null){
            return;
        }
        this.callback = callback;
        gQuery = new GeocodeQuery(address, city);
        geocoderSearch.getFromLocationNameAsyn(gQuery);
    }

    public void getLocation(LocationCallback callback) {
        // There is no null check here: with a null callback a fix still stores the city code but
        // sends no Intent.
        this.callback = callback;
        mLocationClient.startLocation();
    }

    public interface LocationCallback {
        public void callback(Intent intent);
    }
}
