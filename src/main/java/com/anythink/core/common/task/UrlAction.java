package com.anythink.core.common.task;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.net.BaseHttpLoader;
import com.anythink.core.common.net.HttpLoadListener;

import java.util.Map;

public final class UrlAction extends BaseAction {


    public UrlAction(int type, String packageName, String name) {
        super(type, packageName, name);
    }

    @Override
    public final void execute(final Context context, final ActionCallback cb) {
        if (TextUtils.isEmpty(packageName)) {
            cb.onFail(3, "");
            return;
        }

        UrlLoader urlLoader = new UrlLoader(packageName);

        urlLoader.start(0, new HttpLoadListener() {
            @Override
            public void onLoadStart(int iFormat) {

            }

            @Override
            public void onLoadFinish(int iFormat, Object object) {
                try {
                    // the response body is the package name to check
                    String packageName = object.toString();
                    if (!TextUtils.isEmpty(packageName)) {
                        boolean installed = checkInstalled(context, packageName);
                        if (cb != null) {
                            if (installed) {
                                cb.onSuccess(packageName);
                            } else {
                                cb.onFail(2, UrlAction.this.packageName);
                            }
                        }
                    } else {
                        if (cb != null) {
                            cb.onFail(3, "");
                        }
                    }
                } catch (Throwable throwable) {
                    if (cb != null) {
                        cb.onFail(3, throwable.getMessage());
                    }
                }
            }

            @Override
            public void onLoadError(int iFormat, String msg, AdError adError) {
                if (cb != null) {
                    cb.onFail(4, adError.toString());
                }
            }

            @Override
            public void onLoadCanceled(int iFormat) {

            }
        });
    }


    private final class UrlLoader extends BaseHttpLoader {
        private String url;

        public UrlLoader(String packageName) {
            this.url = packageName;
        }

        @Override
        protected final String getUrl() {
            return url;
        }

        @Override
        protected final int getMethod() {
            return 2;
        }

        @Override
        protected final Object parseResponse(Object object) {
            return object;
        }

        @Override
        protected final void handleError(AdError adError) {

        }

        @Override
        protected final boolean checkStatusCode(int code) {
            return false;
        }

        @Override
        protected final void reportError(AdError adError) {

        }

        @Override
        protected final byte[] getBody() {
            return new byte[0];
        }

        @Override
        protected final String getRequestId() {
            return "";
        }

        @Override
        protected final Context getContext() {
            return null;
        }

        @Override
        protected final String getAppId() {
            return null;
        }

        @Override
        protected final Map<String, String> getHeaders() {
            return null;
        }

        @Override
        protected final String getAppKey() {
            return null;
        }

        @Override
        protected final Map<String, Object> getExtraParams() {
            return null;
        }


    }
}
