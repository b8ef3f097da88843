/*
 * Fetches a URL through the shared HttpHelper and turns the JSON response into an object of the
 * requested class.
 */
package mobi.obreto.base.common.base.http.json;

import android.content.Context;

import com.dallenor.core.util.GsonUtil;

import mobi.obreto.base.common.base.http.HttpHelper;
import mobi.obreto.base.common.base.util.StringUtils;
import mobi.obreto.base.common.logger.Logger;

public class ParserJsonUtil {

    private final HttpHelper http;

    public ParserJsonUtil(Context context) {
        this.http = HttpHelper.getInstance(context);
    }

    /**
     * Returns null when the response is null or empty or when parsing throws.
     */
    public <T> T get(String url, Class<T> cls) {
        T t = null;
        String json = http.simpleGet(url);
        try {
            if (!StringUtils.isEmpty(json))
                t = GsonUtil.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    public <T> T post(String url, String data, Class<T> cls) {
        T t = null;
        String json = http.simplePost(url, data);
        // Unlike get, this method logs the raw response and parses with JsonUtil instead of
        // GsonUtil.
        Logger.d("post response = " + json);
        try {
            if (!StringUtils.isEmpty(json))
                t = JsonUtil.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


}
