// Stand-in for the AMap search SDK (com.amap.api.services, not served by Maven Central): address <-> point lookups,
// answered by the platform's android.location.Geocoder on a worker thread and reported on the main thread with
// AMap's result codes (1000 = success, 1804 = no geocoder / lookup failed; a lookup with no match is 1000 with
// an empty result).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    static final int CODE_SUCCESS = 1000;
    static final int CODE_FAILED = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int code = CODE_FAILED;
                try {
                    if (Geocoder.isPresent()) {
                        LatLonPoint point = query.getPoint();
                        List<Address> found = new Geocoder(context, Locale.getDefault())
                                .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                        RegeocodeAddress address = found == null || found.isEmpty()
                                ? new RegeocodeAddress("", "")
                                : new RegeocodeAddress(line(found.get(0)), nonNull(found.get(0).getAdminArea()));
                        result = new RegeocodeResult(query, address);
                        code = CODE_SUCCESS;
                    }
                } catch (Exception e) {
                    result = null;
                }
                final RegeocodeResult r = result;
                final int c = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(r, c);
                        }
                    }
                });
            }
        }, "amap-regeocode").start();
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GeocodeResult result = null;
                int code = CODE_FAILED;
                try {
                    if (Geocoder.isPresent()) {
                        String name = query.getCity() == null || query.getCity().isEmpty()
                                ? query.getLocationName() : query.getLocationName() + ", " + query.getCity();
                        List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(name, 10);
                        List<GeocodeAddress> list = new ArrayList<>();
                        if (found != null) {
                            for (Address a : found) {
                                if (a.hasLatitude() && a.hasLongitude()) {
                                    list.add(new GeocodeAddress(line(a), nonNull(a.getAdminArea()),
                                            new LatLonPoint(a.getLatitude(), a.getLongitude())));
                                }
                            }
                        }
                        result = new GeocodeResult(query, list);
                        code = CODE_SUCCESS;
                    }
                } catch (Exception e) {
                    result = null;
                }
                final GeocodeResult r = result;
                final int c = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGeocodeSearched(r, c);
                        }
                    }
                });
            }
        }, "amap-geocode").start();
    }

    private static String line(Address address) {
        return address.getMaxAddressLineIndex() >= 0 ? nonNull(address.getAddressLine(0)) : "";
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
