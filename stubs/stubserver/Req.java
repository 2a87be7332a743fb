// Request values for the backend stand-in: query string, url-encoded form body and multipart text/file parts in one place.
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    /** A file part of a multipart body. */
    static final class Upload {
        final String filename;
        final byte[] bytes;
        Upload(String filename, byte[] bytes) { this.filename = filename; this.bytes = bytes; }
    }

    final String method;
    final Map<String, String> params = new HashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();

    Req(String method, String rawQuery, String contentType, byte[] body) {
        this.method = method;
        parseUrlEncoded(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (ct.startsWith("multipart/")) {
            int at = contentType.indexOf("boundary=");
            if (at >= 0) parseMultipart(body, contentType.substring(at + 9).replace("\"", "").split(";")[0].trim());
        }
    }

    boolean has(String key) { return params.containsKey(key); }

    String str(String key) { return params.get(key); }

    String str(String key, String def) {
        String v = params.get(key);
        return v == null ? def : v;
    }

    /** Whole number from decimal text ("15", "35.0"); 0 when absent or not a number. */
    int num(String key) { return (int) dbl(key); }

    double dbl(String key) {
        try {
            return Double.parseDouble(params.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Minimal multipart/form-data reader: parts with a filename become files, the others text values. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                        // CRLF after delimiter
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) files.put(name, new Upload(filename, content));
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
