// Stand-in for the app's remote ad/app-list config server: serves the three calls of
// AnimEffectStatusService from the data files beside it.
// Run from the repo root: java stubs/configserver/ConfigServer.java [port] [dataDir]
// (port defaults to 8089, dataDir to stubs/configserver). Listens on 127.0.0.1 only.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

public class ConfigServer {
    static final String JSON = "application/json; charset=utf-8";
    static final Map<String, Integer> counts = new ConcurrentHashMap<>();
    static Path dir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        dir = Path.of(args.length > 1 ? args[1] : "stubs/configserver");
        if (!Files.isRegularFile(dir.resolve("animeffecthot.json"))) {
            System.err.println("No data files in " + dir.toAbsolutePath() + "; run from the repo root or pass the folder");
            System.exit(1);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (IllegalArgumentException e) {
                send(ex, 400, "text/plain", "bad request\n".getBytes());
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", "server error\n".getBytes());
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("ConfigServer listening on " + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        if (!method.equals("GET") && !method.equals("POST")) {
            send(ex, 405, "text/plain", "method not allowed\n".getBytes());
            return;
        }
        String path = ex.getRequestURI().getPath();
        String raw = method.equals("POST")
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : ex.getRequestURI().getRawQuery();
        Map<String, String> form = parseForm(raw);
        Path icon;
        if (path.equals("/examplestudio/adservices/hottechtool/animeffecthot.json")) {
            send(ex, 200, JSON, Files.readAllBytes(dir.resolve("animeffecthot.json")));
        } else if (path.equals("/examplestudio/AppGridData.php")) {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host.replaceAll("[^\\w.:\\[\\]-]", "");
            String base = Matcher.quoteReplacement("http://" + host + "/examplestudio/");
            String json = Files.readString(dir.resolve("apps.json"))
                    .replaceAll("(\"AppIcon\"\\s*:\\s*\")(?!https?://)", "$1" + base);
            send(ex, 200, JSON, json.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/examplestudio/SaveCount.php")) {
            String pkg = form.get("packageName");
            if (pkg == null || pkg.isEmpty()) {
                send(ex, 400, "text/plain", "missing packageName\n".getBytes());
                return;
            }
            int n = counts.merge(pkg, 1, Integer::sum);
            send(ex, 200, "text/plain; charset=utf-8", String.valueOf(n).getBytes());
        } else if (path.matches("/examplestudio/icons/[\\w-]+\\.png")
                && Files.isRegularFile(icon = dir.resolve("icons").resolve(path.substring(21)))) {
            send(ex, 200, "image/png", Files.readAllBytes(icon));
        } else {
            send(ex, 404, "text/plain", "not found\n".getBytes());
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
