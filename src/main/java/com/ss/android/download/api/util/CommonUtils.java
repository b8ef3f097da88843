/*
 * Static helpers that read a long from JSON, test a MIME type against a setting switch, merge JSON
 * objects and pick the first non-empty string.
 */
package com.ss.android.download.api.util;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Gives 0 for a null object, a missing key (optString yields an empty string) or non-integer
     * text: "42" gives 42, "4.2" or "abc" gives 0.
     */
    public static long getLong(JSONObject jsonObj, String key) {
        if (jsonObj == null) {
            return 0;
        }

        String longStr = jsonObj.optString(key);
        long id = 0;
        try {
            id = Long.valueOf(longStr);
        } catch (NumberFormatException e) {
        }

        return id;
    }

    public static boolean isPatchMime(DownloadSetting setting, String mimeType) {
        if (setting != null) {
            String enableSwitchKey = "apk_update_handler_enable";
            // A missing key counts as on, since the fallback is 1; any other stored value makes
            // the method return false.
            int enable = setting.optInt(enableSwitchKey, 1);
            if (enable != 1) {
                return false;
            }
            return "application/ttpatch".equals(mimeType);
        }
        return false;
    }

    /**
     * Writes every key of jsonFrom into jsonTo, overwriting shared keys, and returns jsonTo. A
     * null argument leaves it unchanged, and after a JSONException the keys already copied remain.
     */
    public static JSONObject mergeJson(JSONObject jsonFrom, JSONObject jsonTo) {
        try {
            if (jsonFrom != null && jsonTo != null) {
                Iterator<String> keys = jsonFrom.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonTo.put(key, jsonFrom.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonTo;
    }

    public static JSONObject copyJson(JSONObject jsonFrom) {
        return mergeJson(jsonFrom, new JSONObject());
    }

    /**
     * Merges in argument order, so later objects win on duplicate keys: {a:1} then {a:2} gives
     * {a:2}; null entries are skipped.
     */
    public static JSONObject mergeAll(JSONObject... jsonObjects) {
        JSONObject merged = new JSONObject();
        if (jsonObjects == null || jsonObjects.length == 0) {
            return merged;
        }
        for (JSONObject jsonObject : jsonObjects) {
            if (jsonObject != null) {
                mergeJson(jsonObject, merged);
            }
        }

        return merged;
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when none is.
     */
    public static String firstNonEmpty(String... strings) {
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }

        return "";
    }


}
