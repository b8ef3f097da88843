// Part of the stand-in servers: the "k=v&k=v" form that the app's query strings and chat contents use.
package standin.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

final class Kv {
    private Kv() {
    }

    static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(kv[0], kv.length == 2 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                map.put(kv[0], kv[1]);
            }
        }
        return map;
    }

    static String format(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            try {
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
