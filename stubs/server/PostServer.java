// Stand-in for the posts server (not reachable here): a small HTTP server on this machine that
// serves "posts" (the ids) and "posts/{id}" (one post wrapped as the server renders it) from
// posts.json beside this file, and the placeholder pictures under "img/".
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PostServer {
    private static final File DIR = new File("stubs/server");
    private static HttpServer server;

    private PostServer() {
    }

    /** Starts serving on the port of serverUrl (the app's server_url setting); once per JVM. */
    public static synchronized void start(String serverUrl) throws IOException {
        if (server != null) return;
        String data = new String(Files.readAllBytes(new File(DIR, "posts.json").toPath()), StandardCharsets.UTF_8);
        Gson gson = new Gson();
        Map<String, String> posts = new LinkedHashMap<>();
        for (JsonElement post : gson.fromJson(data.replace("{server}", serverUrl), JsonElement[].class)) {
            JsonObject rendered = new JsonObject();
            rendered.addProperty("rendered", "<p>" + gson.toJson(post) + "</p>");
            JsonObject wrapped = new JsonObject();
            wrapped.add("content", rendered);
            posts.put(post.getAsJsonObject().get("id").getAsString(), gson.toJson(wrapped));
        }
        String ids = "{\"posts\":[" + String.join(",", posts.keySet()) + "]}";
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(serverUrl).getPort()), 0);
        server.createContext("/posts", exchange -> {
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            String body = path.equals("/posts") ? ids : posts.get(path.substring("/posts/".length()));
            send(exchange, body == null ? null : body.getBytes(StandardCharsets.UTF_8), "application/json");
        });
        server.createContext("/img/", exchange -> {
            File picture = new File(DIR, exchange.getRequestURI().getPath().substring(1));
            send(exchange, picture.isFile() ? Files.readAllBytes(picture.toPath()) : null, "image/png");
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
