/*
 * Sends GET and POST requests through the application component's HTTP client and returns the
 * response body as a string. Each URL first gets a commonkey query parameter from CommonInfo. Then
 * exec runs the request, logs it, and returns the body bytes only for status 200. Any other status
 * or an IOException gives the caller null.
 */
package mobi.obreto.base.common.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.dallenor.core.component.application.DaggerApplication;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import mobi.obreto.base.common.base.common.CommonInfo;
import mobi.obreto.base.common.logger.Logger;

public class HttpHelper {
    private static HttpHelper http;
    private final Context context;

    /**
     * The context from the first call is kept, and later calls return that same instance and
     * ignore their argument.
     */
    public static HttpHelper getInstance(Context context) {
        if (http == null) {
            http = new HttpHelper(context);
        }
        return http;
    }

    private HttpHelper(Context context) {
        this.context = context;
    }


    /**
     * The separator depends on whether a query already exists: "a/b?x=1" becomes
     * "a/b?x=1&commonkey=K" and "a/b" becomes "a/b?commonkey=K".
     */
    private String addCommonkey(String url) {
        if (url.indexOf("?") != -1) {
            url = url + "&commonkey=" + CommonInfo.getInstance(context).getCommonkey();
        } else {
            url = url + "?commonkey=" + CommonInfo.getInstance(context).getCommonkey();
        }
        return url;
    }


    public String simpleGet(String url) {
        // 获取newRequest
        String result = null;
        String addCommonkeyUrl = addCommonkey(url);
        Request.Builder builder = new Request.Builder().url(addCommonkeyUrl);
        Request request = builder.build();
        try {
            byte[] b = exec(request);
            // A null array means a non-200 status, so the method returns null; otherwise the bytes
            // are decoded with the platform default charset.
            if (b != null)
                result = new String(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }


    public String simplePost(String url, String postContent) {
        Request request = null;
        String result = null;
        String addCommonKeyUrl = addCommonkey(url);
        try {
            // The string is sent as an application/octet-stream body.
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), postContent);
            Request.Builder builder = new Request.Builder().url(addCommonKeyUrl).post(body);
            request = builder.build();
            byte[] bs = exec(request);
            if (bs != null) {
                result = new String(bs);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }

    private byte[] exec(Request request) throws IOException {
        byte[] result = null;
        Response res = DaggerApplication.getAppComponent().getHttpRequestClient().get(request);
        Logger.d("请求" + request.toString());


        String agent = request.header("X-play-agent");
        if (!TextUtils.isEmpty(agent)) {
            Logger.d("X-play-agent:" + agent);
        }

        // Only status 200 counts as success, so other codes, including other 2xx codes, are logged
        // and give null.
        if (res.code() == 200) {
            result = res.body().bytes();
        } else {
            Logger.d("返回状态码为:" + res.code() + ",请求地址为:" + request.url());
        }
        return result;

    }
}
