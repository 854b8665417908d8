// Stand-in for the app's update server: a local HTTP server on 127.0.0.1 that answers the version check from its own settings and serves the update file.
package updateserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * GET {checkPath}?versionName=&versionCode=&user=account!password&product=&model= answers JSON
 * {"status", "message", "versionData": {"versionCode" (text), "versionName", "releaseDate",
 * "downloadUrl"}}: status 1 with versionData when the account, password, product and model fit and
 * the asking version code is older than the latest; otherwise status 0 with the message for the
 * first check that failed. GET /{fileName} serves the file with its length. A request without all
 * five query values is answered 400, an unknown path 404.
 */
public final class UpdateServer {
    public static final String MESSAGE_NEWEST = "您的版本已经是最新版本，不需要更新";
    public static final String MESSAGE_ACCOUNT = "您输入的账号有误，请确认后重试";
    public static final String MESSAGE_PASSWORD = "请输入正确的账号和密码！";
    public static final String MESSAGE_DEVICE = "设备信息与应用信息不匹配，请确认后重试";

    // settings
    public String checkPath = "/update";
    public String latestVersionName = "1.0.1";
    public long latestVersionCode = 2L;
    public String releaseDate = "20240601";
    public String account = "reader";
    public String password = "reader-pass";
    public String product = "\u4fbf\u643a\u5f0f\u8ff7\u4f60\u8bd5\u7eb8\u6761\u8bfb\u6570\u4eea";
    public String model = "SSR990";
    public String fileName = "SSR990.apk";
    public byte[] file = defaultFile();

    private HttpServer server;
    private int port;

    /** Starts on 127.0.0.1 at the port (0 = any free port). */
    public UpdateServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this;
    }

    /** Stops answering; the port is closed (a second call does nothing). */
    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** The address to put into the app's update URL setting. */
    public String checkUrl() {
        return baseUrl() + checkPath;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.equals(checkPath)) {
                check(exchange);
            } else if (path.equals("/" + fileName)) {
                send(exchange, 200, "application/vnd.android.package-archive", file);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private void check(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String user = query.get("user");
        long versionCode;
        try {
            versionCode = Long.parseLong(query.get("versionCode"));
        } catch (NumberFormatException e) {
            versionCode = -1L;
        }
        if (query.get("versionName") == null || versionCode < 0 || user == null || user.indexOf('!') < 0
                || query.get("product") == null || query.get("model") == null) {
            send(exchange, 400, "text/plain", "missing query values".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int mark = user.indexOf('!');
        JsonObject answer = new JsonObject();
        String message = "";
        if (!account.equals(user.substring(0, mark))) {
            message = MESSAGE_ACCOUNT;
        } else if (!password.equals(user.substring(mark + 1))) {
            message = MESSAGE_PASSWORD;
        } else if (!product.equals(query.get("product")) || !model.equals(query.get("model"))) {
            message = MESSAGE_DEVICE;
        } else if (versionCode >= latestVersionCode) {
            message = MESSAGE_NEWEST;
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("versionCode", String.valueOf(latestVersionCode));
            data.addProperty("versionName", latestVersionName);
            data.addProperty("releaseDate", releaseDate);
            data.addProperty("downloadUrl", baseUrl() + "/" + fileName);
            answer.add("versionData", data);
        }
        answer.addProperty("status", message.isEmpty() ? 1 : 0);
        answer.addProperty("message", message);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** 256 KB of a counting pattern, so a download passes through many progress steps. */
    private static byte[] defaultFile() {
        byte[] bytes = new byte[256 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + (i >> 8));
        }
        return bytes;
    }

    /**
     * java -cp <classes>:<gson.jar> updateserver.UpdateServer [name=value ...] with the names port
     * (default 8080; with the path /update it is the app's default update URL), file (path of the
     * file to serve), versionCode, versionName, releaseDate, account, password, model.
     */
    public static void main(String[] args) throws Exception {
        UpdateServer server = new UpdateServer();
        int port = 8080;
        for (String arg : args) {
            String name = arg.substring(0, arg.indexOf('='));
            String value = arg.substring(arg.indexOf('=') + 1);
            switch (name) {
                case "port": port = Integer.parseInt(value); break;
                case "file": server.file = Files.readAllBytes(Paths.get(value)); break;
                case "versionCode": server.latestVersionCode = Long.parseLong(value); break;
                case "versionName": server.latestVersionName = value; break;
                case "releaseDate": server.releaseDate = value; break;
                case "account": server.account = value; break;
                case "password": server.password = value; break;
                case "model": server.model = value; break;
                default: throw new IllegalArgumentException("unknown setting " + name);
            }
        }
        server.start(port);
        System.out.println("update server at " + server.checkUrl() + " (account '" + server.account
                + "', password '" + server.password + "', file /" + server.fileName + " of "
                + server.file.length + " bytes, version " + server.latestVersionName + " / "
                + server.latestVersionCode + ")");
    }
}
