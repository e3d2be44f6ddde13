// Stand-in for the app's HTTP API (Constant.URL.Api, UserUtil and the pages under MAIN_URL), which can't be
// reached here: a small local server over a JSON store. Test code only; never compiled into the app.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * API replacement server: stands in for the app's unreachable HTTP API (Constant.URL.Api, the
 * UserUtil calls and the pages under MAIN_URL). It runs on the JDK's com.sun.net.httpserver at
 * 127.0.0.1 and answers from a JSON store (stubs/server/data.json or a given file); see
 * {@link Routes} for the route table. Files under files/... come from the store's uploads, and
 * images that nobody uploaded are drawn as solid-colour PNGs.
 *
 * Point the app at it with {@code Constant.URL.Server.MAIN_URL = server.baseUrl()} and
 * {@code Constant.URL.Server.API_URL = server.baseUrl() + "api/"} before Constant.URL.Api loads.
 */
public class ApiServer {
    /** Placeholder in the store's strings that stands for {@link #baseUrl()} in every answer. */
    static final String BASE = "{base}";

    private final HttpServer http;
    private Routes routes;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer(JsonObject store, int port) throws IOException {
        routes = new Routes(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port whose store is the given JSON text. */
    public static ApiServer start(String dataJson) {
        return start(dataJson, 0);
    }

    /** Starts a server whose store is read from path, or from stubs/server/data.json when path is null. */
    public static ApiServer startFile(String path) {
        return startFile(path, 0);
    }

    static ApiServer startFile(String path, int port) {
        try {
            String file = path != null ? path : "stubs/server/data.json";
            return start(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read store " + path, e);
        }
    }

    static ApiServer start(String dataJson, int port) {
        try {
            return new ApiServer(new JsonParser().parse(dataJson).getAsJsonObject(), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server", e);
        }
    }

    /** Replaces the store with the given JSON text and forgets the requests; the port stays. */
    public synchronized void load(String dataJson) {
        routes = new Routes(new JsonParser().parse(dataJson).getAsJsonObject());
        requests.clear();
    }

    /** The server's root, e.g. "http://127.0.0.1:PORT/"; it always ends with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The live store. Writes made by requests show here; URLs in it still carry "{base}". */
    public JsonObject store() {
        return routes.db;
    }

    /** The paths requested so far, in order, after folding slashes and dropping a leading "api/". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last SMS code made for phone by user/sendSms, or null when none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (routes) {
            return routes.lastCodes.get(phone);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts the server from -Dstub.data (or the default file), on -Dstub.port if given, and blocks. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer s = startFile(System.getProperty("stub.data"), Integer.getInteger("stub.port", 0));
        System.out.println("API server at " + s.baseUrl() + " (API_URL " + s.baseUrl() + "api/)");
        Thread.currentThread().join();
    }

    /** Folds repeated slashes, drops the leading '/' and a leading "api/". */
    static String normalize(String rawPath) {
        String p;
        try {
            p = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            p = rawPath;
        }
        p = p.replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.startsWith("api/")) {
            p = p.substring(4);
        }
        return p.endsWith("/") && p.length() > 1 ? p.substring(0, p.length() - 1) : p;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getRawPath());
            requests.add(path);
            Req req = Req.parse(ex, path);
            synchronized (routes) {
                if (path.startsWith("files/")) {
                    sendFile(ex, path);
                } else if (path.startsWith("draw/") || path.startsWith("page/")) {
                    String html = routes.page(req);
                    send(ex, html == null ? 404 : 200, "text/html;charset=utf-8", html == null ? "<h1>404</h1>" : expand(html));
                } else {
                    JsonObject answer = routes.answer(req);
                    if (answer == null) {
                        answer = Routes.fail("no such path: " + path);
                        send(ex, 404, "application/json;charset=utf-8", gson.toJson(answer));
                    } else {
                        send(ex, 200, "application/json;charset=utf-8", expand(gson.toJson(answer)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = Routes.fail("server error: " + e);
            send(ex, 500, "application/json;charset=utf-8", gson.toJson(err));
        } finally {
            ex.close();
        }
    }

    private String expand(String text) {
        return text.replace(BASE, baseUrl());
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        byte[] body = routes.fileBytes(path);
        String name = path.toLowerCase();
        String type = name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : "application/octet-stream";
        if (body == null && type.equals("image/png")) {
            body = png(160, 120, colour(path));
        } else if (body == null && type.equals("application/pdf")) {
            body = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
                    .getBytes(StandardCharsets.ISO_8859_1);
        } else if (body == null && path.startsWith("files/media/")) {
            body = new byte[0];
        }
        if (body == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A soft colour picked from the file name, so the same image always looks the same. */
    static int colour(String name) {
        int h = name.hashCode();
        return ((96 + (h & 0x7f)) << 16) | ((96 + ((h >> 8) & 0x7f)) << 8) | (96 + ((h >> 16) & 0x7f));
    }

    /** Encodes a w x h PNG of one RGB colour (8-bit truecolour, no filter). */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        d.end();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }
}
