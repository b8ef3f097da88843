// Stand-in for ByteDance's Pangle/CSJ downloader (not served): the download settings, a JSON object of switches
// read with a default, as the decompiled com.ss.android.download.api.util.CommonUtils reads them.
package com.ss.android.socialbase.downloader.setting;

import org.json.JSONObject;

public class DownloadSetting {
    private final JSONObject settings;

    public DownloadSetting(JSONObject settings) {
        this.settings = settings == null ? new JSONObject() : settings;
    }

    public int optInt(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }
}
