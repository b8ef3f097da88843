// Part of the stand-in servers: reads a multipart/form-data body as the app's upload clients send it
// (a "file" part with a file name, and text parts such as "md5").
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Multipart {
    private static class Part {
        String name, fileName;
        byte[] data;
    }

    private final List<Part> mParts = new ArrayList<>();

    Multipart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attr(headers, "name");
            part.fileName = attr(headers, "filename");
            int end = next - 2; // the CRLF before the delimiter
            part.data = new byte[Math.max(0, end - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, part.data, 0, part.data.length);
            mParts.add(part);
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        for (String token : headers.split("[;\r\n]")) {
            String t = token.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "").trim();
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private Part filePart() {
        for (Part p : mParts) if (p.fileName != null || "file".equals(p.name)) return p;
        return null;
    }

    byte[] file() {
        Part p = filePart();
        return p == null ? null : p.data;
    }

    String fileName() {
        Part p = filePart();
        return p == null ? null : p.fileName;
    }

    String field(String name) {
        for (Part p : mParts) if (name.equals(p.name) && p.fileName == null) return new String(p.data, StandardCharsets.UTF_8);
        return null;
    }
}
