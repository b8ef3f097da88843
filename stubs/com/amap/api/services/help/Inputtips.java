// Stand-in for the AMap search SDK (com.amap.api.services, not served by Maven Central): places suggested for the text
// typed, found by the platform's android.location.Geocoder on a worker thread (up to 10, in the query's city
// when one is given) and reported on the main thread with AMap's codes (1000 = success, 1804 = no geocoder /
// lookup failed).
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = new ArrayList<>();
                int code = 1804;
                try {
                    if (Geocoder.isPresent()) {
                        String city = query.getCity();
                        String name = city == null || city.isEmpty() ? query.getKeyword() : query.getKeyword() + ", " + city;
                        List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(name, 10);
                        if (found != null) {
                            for (Address a : found) {
                                String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                                String district = join(a.getAdminArea(), a.getLocality(), a.getSubLocality());
                                LatLonPoint point = a.hasLatitude() && a.hasLongitude()
                                        ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
                                tips.add(new Tip(a.getFeatureName() != null ? a.getFeatureName() : line, line, district, point));
                            }
                        }
                        code = 1000;
                    }
                } catch (Exception e) {
                    tips.clear();
                }
                final int c = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetInputtips(tips, c);
                        }
                    }
                });
            }
        }, "amap-inputtips").start();
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
