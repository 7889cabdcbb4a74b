// Stand-in for the app's backend (https://www.home-service.example:2929/Request and the other hosts in
// BaseQuestConfig / NetQuestConfig / BuildConfig), which can't be had. It speaks the client's wire
// protocol (GET ?composite={uid,dtid,opid,sValue,sVerify}, reply {uid,opid,dtid=status,sVerify=msg,sValue})
// and doubles as the OSS object store the upload credentials point at and as the host of the 海外房
// poster (a plain placeholder, oversea.jpg beside the seed).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final String BUCKET = "fangjunzhi";

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    public final Db db;
    public final Api api;
    /** Where the home tab's 海外房 shows its poster (a placeholder image is served there). */
    static final String POSTER = "/broadcast/oversea.jpg";
    private final Path poster;

    private StandInServer(int port, String seedPath) throws Exception {
        db = new Db(seedPath);
        poster = Paths.get(seedPath).resolveSibling("oversea.jpg");
        api = new Api(db, this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the port (0 = any free port) with the seed from -Dserver.seed (default stubs/server/seed.json). */
    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port, System.getProperty("server.seed", "stubs/server/seed.json"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Where an uploaded object is served back (path style: /bucket/key). */
    public String objectUrl(String key) {
        return baseUrl() + "/" + BUCKET + "/" + key;
    }

    public byte[] object(String key) {
        return objects.get(key);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StandInServer listening on port " + server.port());
    }

    // ---------------------------------------------------------------- HTTP

    void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        byte[] body = readAll(ex.getRequestBody());
        String composite = param(ex.getRequestURI().getRawQuery(), "composite");
        if (composite == null && "POST".equals(method))
            composite = param(new String(body, StandardCharsets.UTF_8), "composite");
        if (composite != null) {
            JsonObject reply = envelope(composite);
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("GET".equals(method) && POSTER.equals(ex.getRequestURI().getPath())) {
            send(ex, 200, "image/jpeg", Files.readAllBytes(poster));
            return;
        }
        String key = objectKey(ex);
        if ("PUT".equals(method) && !key.isEmpty()) {
            objects.put(key, body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objectTypes.put(key, type == null ? "application/octet-stream" : type);
            System.out.println("[server] OSS PUT " + key + " (" + body.length + " bytes)");
            ex.getResponseHeaders().add("ETag", "\"" + Api.md5Bytes(body).toUpperCase() + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        if (("GET".equals(method) || "HEAD".equals(method)) && objects.containsKey(key)) {
            byte[] data = objects.get(key);
            ex.getResponseHeaders().add("ETag", "\"" + Api.md5Bytes(data).toUpperCase() + "\"");
            if ("HEAD".equals(method)) {
                ex.getResponseHeaders().add("Content-Type", objectTypes.get(key));
                ex.sendResponseHeaders(200, -1);
            } else {
                send(ex, 200, objectTypes.get(key), data);
            }
            return;
        }
        // A miss here gets a plain-text body, while OSS itself answers errors with an XML document
        // that carries the error code.
        send(ex, 404, "text/plain; charset=utf-8", ("NoSuchKey " + key).getBytes(StandardCharsets.UTF_8));
    }

    /** The object key of an OSS request: bucket in the Host (bucket.host/key) or in the path (/bucket/key). */
    static String objectKey(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/")) path = path.substring(1);
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        if (host.startsWith(BUCKET + ".")) return path;
        if (path.startsWith(BUCKET + "/")) return path.substring(BUCKET.length() + 1);
        return path;
    }

    /** Decodes the composite, runs it, and wraps the reply as FangzhiDataConvert reads it. */
    JsonObject envelope(String compositeText) {
        JsonObject composite;
        Api.Reply reply;
        int opid = 0;
        try {
            composite = JsonParser.parseString(compositeText).getAsJsonObject();
            opid = Db.integer(composite.get("opid"), 0);
            reply = api.handle(composite);
        } catch (Exception e) {
            reply = new Api.Reply();
            reply.status = -1;
            reply.msg = "数据格式错误";
        }
        JsonObject out = new JsonObject();
        out.addProperty("uid", reply.uid);
        out.addProperty("opid", opid);
        out.addProperty("dtid", reply.status);
        out.addProperty("sVerify", base64(reply.msg));
        out.addProperty("sValue", base64(reply.payload.toString()));
        if (reply.status < 0) System.out.println("[server] -> " + reply.status + " " + reply.msg);
        return out;
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream os = ex.getResponseBody();
        os.write(data);
        os.close();
    }
}
