package mobi.obreto.gsp.common.utils;

import com.dallenor.core.util.GsonUtil;

import org.json.JSONObject;

/**
 * JSON解析
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtil.fromJson(json, clazz);
    }

    public static <T> T fromJson(JSONObject json, Class<T> clazz) {
        return fromJson(json.toString(), clazz);
    }
}
