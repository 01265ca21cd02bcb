// Stand-in for the app's own server (Api.BASEURL, http://backend.example:9900), which cannot be had
// here: a small HTTP server on the JDK's com.sun.net.httpserver, on 127.0.0.1:9900. The name
// backend.example reaches it through -Djdk.net.hosts.file=stubs/hosts.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts with a JSON data file or string ({@code {"users":[{...}],"news":[...]}}, each member a
 * collection), answers each path from its row (see {@link Rows}) and serves uploaded files at
 * /files/name. Params come from the query string and from a form or multipart body.
 */
public final class BackendServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 9900;

    private final HttpServer http;
    private final Store store;
    private final Rows rows;

    private BackendServer(JsonObject data) throws IOException {
        rows = Rows.all();
        store = new Store(rows.idKeys, rows.hidden);
        store.load(data);
        http = HttpServer.create(new InetSocketAddress(address(), PORT), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    /** Where backend.example points (stubs/hosts), if that is this machine; else 127.0.0.1. */
    private static InetAddress address() throws IOException {
        try {
            InetAddress address = InetAddress.getByName("backend.example");
            if (address.isLoopbackAddress()) {
                return address;
            }
        } catch (UnknownHostException e) {
            // not mapped: the plain loopback address
        }
        return InetAddress.getByName(HOST);
    }

    /** Starts on 127.0.0.1:9900 with the data (null or "" for none; lenient JSON: 'single' quotes work). */
    public static BackendServer start(String json) throws IOException {
        JsonObject data = json == null || json.trim().isEmpty()
                ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
        return new BackendServer(data);
    }

    public static BackendServer startFile(Path file) throws IOException {
        return start(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** The start command: java backend.BackendServer stubs/server/sample-data.json */
    public static void main(String[] args) throws IOException {
        startFile(Paths.get(args.length > 0 ? args[0] : "stubs/server/sample-data.json"));
        System.out.println("[backend] listening on http://" + HOST + ":" + PORT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(Actions.FILES)) {
                byte[] bytes = store.file(path.substring(Actions.FILES.length()));
                if (bytes == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            List<Req.Upload> files = new ArrayList<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), params, files);
            } else if (type == null || type.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Handler handler = rows.handler(path);
            JsonObject reply;
            int code = 200;
            if (handler == null) {
                code = 404;
                reply = Reply.of(404, "no row for " + path);
            } else {
                synchronized (store) {
                    reply = handler.handle(new Req(exchange.getRequestMethod(), path, params, files, store));
                }
            }
            System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " " + params
                    + (files.isEmpty() ? "" : " +" + files.size() + " file(s)") + " -> " + code + " " + cut(reply));
            // A reply that is only {"html": "..."} is a page (e.g. a news item shown in a WebView).
            boolean page = reply.size() == 1 && reply.has("html");
            send(exchange, code, page ? "text/html;charset=utf-8" : "application/json;charset=utf-8",
                    (page ? reply.get("html").getAsString() : reply.toString()).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=utf-8",
                    Reply.of(-1, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String cut(JsonElement reply) {
        String text = reply.toString();
        return text.length() > 300 ? text.substring(0, 300) + "..." : text;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // No keep-alive: a connection pooled by the app's client must not outlive a server a test stopped.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=%E4%B8%AD into params (the first value of a repeated name is kept). */
    private static void parseForm(String text, Map<String, String> params) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    private static String boundary(String contentType) {
        int at = contentType.indexOf("boundary=");
        String boundary = at < 0 ? "" : contentType.substring(at + "boundary=".length());
        int semi = boundary.indexOf(';');
        boundary = (semi < 0 ? boundary : boundary.substring(0, semi)).trim();
        return boundary.startsWith("\"") ? boundary.substring(1, boundary.length() - 1) : boundary;
    }

    /** Text parts into params, parts with a filename into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       List<Req.Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int split = indexOf(body, headEnd, start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, split + headEnd.length, next - 2);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                String type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                files.add(new Req.Upload(name, fileName, type, content));
            } else if (name != null && !params.containsKey(name)) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    /** The value of name="..." in a part's Content-Disposition, or null. */
    private static String headerParam(String head, String name) {
        String key = " " + name + "=\"";
        int at = head.indexOf(key);
        if (at < 0) {
            key = ";" + name + "=\"";
            at = head.indexOf(key);
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length();
        int to = head.indexOf('"', from);
        return to < 0 ? null : head.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
