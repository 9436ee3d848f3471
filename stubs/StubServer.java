// Stands in for the app's server (app.audiostream.example, app.example, media-app.example,
// media-host.example, media.example): answers do_you_know.json, list_audio.php, fetch_media.php and
// meditation_prompter.php from data.txt, and serves the media files under media/ next to this file.
// Run: java stubs/StubServer.java <dir with server.p12 (password changeit)> [port, default 443]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static Path stubs;
    private static final List<String[]> records = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        stubs = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        for (String line : Files.readAllLines(stubs.resolve("data.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) records.add(line.split("\\|", -1));
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(Path.of(args[0], "server.p12").toFile())) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            System.out.println("port " + port + " already in use, another stub server is serving: " + e.getMessage());
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stub server ready on " + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            // The app puts "/" between its base URL and a media path, so paths may start with "//",
            // which URI.getPath would read as an authority: the request target is split by hand.
            String[] target = exchange.getRequestURI().toString().split("\\?", 2);
            String path = target[0].replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(target.length > 1 ? target[1] : null);
            switch (path) {
                case "do_you_know.json" -> send(exchange, 200, "application/json", doYouKnow().getBytes(StandardCharsets.UTF_8));
                case "list_audio.php" -> send(exchange, 200, "application/json", listAudio(query).getBytes(StandardCharsets.UTF_8));
                case "fetch_media.php", "meditation_prompter.php" ->
                        send(exchange, 200, "application/json", media(path.replace(".php", ""), query).getBytes(StandardCharsets.UTF_8));
                default -> {
                    Path file = stubs.resolve(path).normalize();
                    if (path.startsWith("media/") && file.startsWith(stubs.resolve("media")) && Files.isRegularFile(file)) {
                        send(exchange, 200, contentType(path), Files.readAllBytes(file));
                    } else {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    // {"message1": {title, detail, image}, ...} from the card records, in file order.
    private static String doYouKnow() {
        List<String> messages = new ArrayList<>();
        for (String[] r : records) {
            if (r[0].equals("card")) {
                messages.add(quote("message" + (messages.size() + 1)) + ":{" + field("title", r[1]) + ","
                        + field("detail", r[2]) + "," + field("image", r[3]) + "}");
            }
        }
        return "{" + String.join(",", messages) + "}";
    }

    // A JSON array of {title, album, duration, image, file_path}: the audio records of the given
    // category (all when none is given), page "page" (from 1) of size "limit".
    private static String listAudio(Map<String, String> query) {
        String category = query.getOrDefault("category", "");
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(query.getOrDefault("limit", "6")));
        List<String> items = new ArrayList<>();
        for (String[] r : records) {
            if (r[0].equals("audio") && (category.isEmpty() || r[1].equals(category))) {
                items.add("{" + field("title", r[2]) + "," + field("album", r[3]) + "," + field("duration", r[4]) + ","
                        + field("image", r[5]) + "," + field("file_path", r[6]) + "}");
            }
        }
        int from = Math.min(items.size(), (page - 1) * limit);
        return "[" + String.join(",", items.subList(from, Math.min(items.size(), from + limit))) + "]";
    }

    // {"media": [path, ...]}: the media records of this endpoint whose category is one of
    // "categories" (comma list) and whose subcategory and type equal the given ones.
    private static String media(String endpoint, Map<String, String> query) {
        List<String> categories = Arrays.asList(query.getOrDefault("categories", "").split(","));
        List<String> paths = new ArrayList<>();
        for (String[] r : records) {
            if (r[0].equals("media") && r[1].equals(endpoint) && categories.contains(r[2])
                    && r[3].equals(query.get("subcategory")) && r[4].equals(query.get("type"))) {
                paths.add(quote(r[5]));
            }
        }
        return "{\"media\":[" + String.join(",", paths) + "]}";
    }

    private static String field(String name, String value) {
        return quote(name) + ":" + quote(value);
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String contentType(String path) {
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
