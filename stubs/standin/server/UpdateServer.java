// Stand-in for the app's update server ([Url] updateServer of config.ini, ProtoConstant.updateUrl/downloadUrl),
// which can't be had here, on the stand-in's HTTP server. GET /tiho/apk/api/update answers the newest release put
// here as the JSON GossipHostUpdate reads (versionCode, versionName, url of its package), 404 while none is put;
// GET /tiho/apk/api/download/<versionCode> serves that release's package.
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class UpdateServer implements HttpHandler {
    static final String UPDATE = "/tiho/apk/api/update", DOWNLOAD = "/tiho/apk/api/download/";

    private final TreeMap<Integer, Object[]> mReleases = new TreeMap<>();

    /** Publishes a release: its version and its package. */
    public synchronized void release(int versionCode, String versionName, byte[] apk) {
        mReleases.put(versionCode, new Object[] {versionName, apk});
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] reply = null;
        String type = "application/json";
        synchronized (this) {
            Map.Entry<Integer, Object[]> newest = mReleases.lastEntry();
            if (path.equals(UPDATE) && newest != null) {
                JsonObject o = new JsonObject();
                o.addProperty("versionCode", newest.getKey());
                o.addProperty("versionName", (String) newest.getValue()[0]);
                o.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + DOWNLOAD + newest.getKey());
                reply = o.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith(DOWNLOAD)) {
                try {
                    Object[] release = mReleases.get(Integer.parseInt(path.substring(DOWNLOAD.length())));
                    reply = release == null ? null : (byte[]) release[1];
                    type = "application/vnd.android.package-archive";
                } catch (NumberFormatException e) {
                    reply = null;
                }
            }
        }
        int status = 200;
        if (reply == null) {
            status = 404;
            type = "text/plain";
            reply = ("no " + path).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }
}
