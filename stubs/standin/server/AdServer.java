// Stand-in for the ad library's own ad server ([Url] adServer of config.ini, com.calvemex.adlibrary's AdApi and
// CalculateUtil.getDownLoadUrl), which can't be had here: a plain ad server on the stand-in's HTTP server. It answers
// GET api/config/list with the ad configs put here (none by default: no ad is shown), api/configOperate/source?tId=
// with the own-ad images of that tid (code 404 when it has none), POST api/configOperate/report by recording the
// report, and api/configOperate/image?path= with the image put under that path; JSON {code, msg, data} as the
// library's HttpResult reads it. The state is only what a test (or a run) puts here and the reports the app sends.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdServer implements HttpHandler {
    private static final int OK = 200, NOT_FOUND = 404;

    /** One ad position's config, with the fields of the library's AdConfig (Gson by field name). */
    public static class Config {
        public String id, adPosition, adSize = "640*960";
        public int adSource = 2, adType = 1, carousel = 1, carouselInterval = 3, closeable = 1, countDownCloseTime,
                frequency = 1, probability = 100, showInterval, limit = 10, adStatus = 1, tid, countDown,
                countDownTime = 3, countDownAutoClose;

        /** An own-image ad (adSource 2) shown always, up to 10 times a day, its images under the tid. */
        public Config(String id, int tid) {
            this.id = id;
            this.adPosition = id;
            this.tid = tid;
        }
    }

    /** An own-ad image as AdImage carries it. */
    public static class Image {
        public final String imageUrl, linkUrl;
        public final int showTime;

        public Image(String imageUrl, String linkUrl, int showTime) {
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
            this.showTime = showTime;
        }
    }

    /** A report the app sent: ad source, ad id, OperateType value. */
    public static class Report {
        public int adSource, type;
        public String id;

        @Override
        public String toString() {
            return id + ":" + type;
        }
    }

    private final Gson mGson = new Gson();
    private final List<Config> mConfigs = new ArrayList<>();
    private final Map<Integer, List<Image>> mSources = new LinkedHashMap<>();
    private final Map<String, byte[]> mImages = new LinkedHashMap<>();
    private final List<Report> mReports = new ArrayList<>();

    /** Puts an ad position's config; its images are those of its tid. */
    public synchronized Config configure(Config config) {
        mConfigs.removeIf(c -> c.id.equals(config.id));
        mConfigs.add(config);
        return config;
    }

    /** Puts an own-ad image for the tid, its picture served at the path. */
    public synchronized void addImage(int tid, String path, byte[] picture, String linkUrl) {
        mSources.computeIfAbsent(tid, k -> new ArrayList<>()).add(new Image(path, linkUrl, 3));
        mImages.put(path, picture);
    }

    /** The reports of the ad id received so far, as OperateType values in order. */
    public synchronized List<Integer> reports(String id) {
        List<Integer> types = new ArrayList<>();
        for (Report r : mReports) if (r.id.equals(id)) types.add(r.type);
        return types;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = Kv.parse(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        int status = 200;
        String type = "application/json";
        byte[] reply;
        synchronized (this) {
            switch (path) {
                case "/api/config/list":
                    reply = result(OK, "ok", new ArrayList<>(mConfigs));
                    break;
                case "/api/configOperate/source":
                    List<Image> images = mSources.get(parse(query.get("tId")));
                    reply = images == null ? result(NOT_FOUND, "no source", null)
                            : result(OK, "ok", map("adImage", images));
                    break;
                case "/api/configOperate/report":
                    Report r = mGson.fromJson(new String(body, StandardCharsets.UTF_8), Report.class);
                    if (r == null || r.id == null) {
                        reply = result(NOT_FOUND, "no report", null);
                    } else {
                        mReports.add(r);
                        reply = result(OK, "ok", "ok");
                    }
                    break;
                case "/api/configOperate/image":
                    reply = mImages.get(query.get("path"));
                    type = "image/png";
                    if (reply == null) {
                        status = 404;
                        type = "text/plain";
                        reply = ("no image " + query.get("path")).getBytes(StandardCharsets.UTF_8);
                    }
                    break;
                default:
                    status = 404;
                    type = "text/plain";
                    reply = ("no " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private byte[] result(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? null : JsonParser.parseString(mGson.toJson(data)));
        return mGson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
