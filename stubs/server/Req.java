// Part of the API replacement server (stand-in for the app's unreachable HTTP API): request parsing.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the API replacement server: its normalized path and its parameters, gathered from
 * the query string (GET), a form body (POST), a JSON body (OkGo's upJson, whose nested maps and
 * one-element lists are flattened) or a multipart body (uploads, whose file parts go to files).
 */
final class Req {
    final String path;
    final String method;
    final Map<String, String> p = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();

    /** One uploaded file part. */
    static final class Upload {
        final String name;
        final String type;
        final byte[] data;

        Upload(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    Req(String path, String method) {
        this.path = path;
        this.method = method;
    }

    static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path, ex.getRequestMethod().toUpperCase());
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.contains("multipart/form-data")) {
            r.multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || body[0] == '{' || body[0] == '[') {
            flatten(new JsonParser().parse(new String(body, StandardCharsets.UTF_8)), null, r.p);
        } else {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** The first non-empty value among the given names, or "". */
    String get(String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.trim().isEmpty() && !v.equals("null")) {
                return v.trim();
            }
        }
        return "";
    }

    boolean has(String name) {
        return !get(name).isEmpty();
    }

    /** The first given name that parses as a number, or def. */
    long num(long def, String... names) {
        for (String n : names) {
            try {
                return Long.parseLong(get(n));
            } catch (NumberFormatException ignored) {
                // try the next name
            }
        }
        return def;
    }

    /** Sets name to value unless the request already gives it. */
    Req def(String name, String value) {
        if (!has(name)) {
            p.put(name, value);
        }
        return this;
    }

    private void form(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Object members become parameters; a list gives its first element; nested objects are opened. */
    static void flatten(JsonElement e, String key, Map<String, String> out) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                flatten(m.getValue(), m.getKey(), out);
            }
        } else if (e.isJsonArray()) {
            if (e.getAsJsonArray().size() > 0) {
                flatten(e.getAsJsonArray().get(0), key, out);
            }
        } else if (key != null) {
            out.put(key, e.getAsString());
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)");

    private void multipart(byte[] b, String contentType) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, mark, 0);
        while (pos >= 0) {
            int start = pos + mark.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, mark, Math.max(headEnd, start));
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head);
            Matcher f = FILE.matcher(head);
            Matcher t = TYPE.matcher(head);
            String name = n.find() ? n.group(1) : "file";
            if (f.find()) {
                files.put(name, new Upload(f.group(1), t.find() ? t.group(1).trim() : "application/octet-stream", data));
            } else {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] m, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - m.length; i++) {
            for (int j = 0; j < m.length; j++) {
                if (b[i + j] != m[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
