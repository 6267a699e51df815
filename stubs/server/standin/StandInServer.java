/*
 * Stand-in for the app's backend, written for this project: a small HTTP server on loopback (a free port),
 * state in memory (Backend), answering the endpoints that the app's jobs call under /api in the envelope the
 * app's models read: {"success":"0","ret":"0","msg":"...","val":...}; a refusal has success "1", a non-zero ret
 * and the message the app shows. Tests and the start command run it and point the app's host setting at it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {

    /** One endpoint: answers a request with the val of a successful envelope, or throws Refusal. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A refusal the backend answers with a non-zero ret and a message. */
    public static final class Refusal extends RuntimeException {
        final String ret;

        public Refusal(String ret, String message) {
            super(message);
            this.ret = ret;
        }
    }

    /** What a handler reads: the parameters of the query string, the form or the JSON body, and the session. */
    public static final class Request {
        public final String method;
        public final String path;
        public final JsonObject params = new JsonObject();
        public final String token;
        public JsonElement body;
        /** The file names of a multipart body's file parts, in order. */
        public final java.util.List<String> files = new java.util.ArrayList<>();
        /** The bytes of a multipart body's file parts, by part name (its other parts are among the params). */
        public final Map<String, byte[]> fileParts = new LinkedHashMap<>();
        /** The bytes of a multipart body's file parts, in order (as files names them). */
        public final java.util.List<byte[]> fileBytes = new java.util.ArrayList<>();

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        public String param(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    private static final Gson GSON = new Gson();

    public final Backend backend = new Backend();
    /** How many requests reached the server. */
    public volatile int requests;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;

    private StandInServer() throws IOException {
        backend.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::serve);
        http.start();
    }

    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    /** The host the app's host setting points at; the app appends the endpoint paths to it. */
    public String hostUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint under its method and path below /api, e.g. route("POST", "rtb/auth/login", ...). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath().substring("/api".length()).replaceAll("//+", "/");
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("tk"));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, request.params);
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!text.isEmpty()) {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(text, request.params);
            } else if (type != null && type.startsWith("multipart/")) {
                readMultipart(raw, request);
            } else {
                request.body = JsonParser.parseString(text);
                if (request.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : request.body.getAsJsonObject().entrySet()) {
                        request.params.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        Handler handler = routes.get(request.method + " " + path);
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (handler == null) {
            status = 404;
            envelope.put("success", "1");
            envelope.put("ret", "404");
            envelope.put("msg", "未知的请求地址");
        } else {
            try {
                Object val;
                synchronized (backend) {
                    val = handler.handle(request);
                }
                if (val instanceof byte[]) {
                    // A stored picture, served as it was uploaded.
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, ((byte[]) val).length);
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write((byte[]) val);
                    }
                    return;
                }
                envelope.put("success", "0");
                envelope.put("ret", "0");
                envelope.put("msg", "操作成功");
                envelope.put("val", val);
            } catch (Refusal refusal) {
                envelope.put("success", "1");
                envelope.put("ret", refusal.ret);
                envelope.put("msg", refusal.getMessage());
            }
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A multipart body's parts: a file part's name and bytes into files, fileParts and fileBytes, any other part into params. */
    private static void readMultipart(byte[] raw, Request request) {
        // Latin-1 keeps one char per byte, so positions in the text are positions in the bytes.
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) {
            return;
        }
        String boundary = "\r\n" + body.substring(0, lineEnd);
        int start = lineEnd + 2;
        int end;
        while ((end = body.indexOf(boundary, start)) >= 0) {
            String part = body.substring(start, end);
            start = end + boundary.length() + 2;
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = new String(part.substring(0, headersEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                request.files.add(file.group(1));
                request.fileParts.put(name.group(1), content);
                request.fileBytes.add(content);
            } else {
                request.params.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static void readForm(String form, JsonObject into) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
