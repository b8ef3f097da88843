// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
// A plain HTTP request on a background thread (method 1 GET, 2 POST): the body goes to parseResponse and
// onLoadFinish, a failure to onLoadError.
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class BaseHttpLoader {

    protected abstract String getUrl();

    protected abstract int getMethod();

    protected abstract Object parseResponse(Object object);

    protected abstract void handleError(AdError adError);

    protected abstract boolean checkStatusCode(int code);

    protected abstract void reportError(AdError adError);

    protected abstract byte[] getBody();

    protected abstract String getRequestId();

    protected abstract Context getContext();

    protected abstract String getAppId();

    protected abstract Map<String, String> getHeaders();

    protected abstract String getAppKey();

    protected abstract Map<String, Object> getExtraParams();

    public void start(final int reqCode, final HttpLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onLoadStart(reqCode);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(getUrl()).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    Map<String, String> headers = getHeaders();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (getMethod() == 2) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        byte[] body = getBody();
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body == null ? new byte[0] : body);
                        }
                    }
                    int code = connection.getResponseCode();
                    if (code != 200 && !checkStatusCode(code)) {
                        AdError error = new AdError(String.valueOf(code), "http status " + code, getUrl());
                        handleError(error);
                        listener.onLoadError(reqCode, error.getDesc(), error);
                        return;
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, read);
                        }
                    }
                    listener.onLoadFinish(reqCode, parseResponse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    AdError error = new AdError("-1", String.valueOf(e.getMessage()), getUrl());
                    reportError(error);
                    listener.onLoadError(reqCode, error.getDesc(), error);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
