// Stand-in for the app's config server: answers POST api/queryConfigByKey (form field "key") from
// a JSON data file read at start, {"<key>": {"obj": {...}, "closeAd": n}, ...}.
// Run: java -cp <class path> configserver.ConfigServer [port] [data file]
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Loads the data file once at start. Each POST takes the last "key" form field and replies with
 * that entry's obj and closeAd. A missing or unknown key gives code 404 in the JSON body, while
 * the HTTP status stays 200.
 */
public class ConfigServer {

    public static final int PORT = 8787;
    public static final String DATA = "stubs/configserver/config.json";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, new File(args.length > 1 ? args[1] : DATA));
        System.out.println("config server on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port, File data) throws IOException {
        JsonObject configs = new Gson().fromJson(Files.readString(data.toPath()), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = null;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("key")) key = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
            JsonObject reply = new JsonObject();
            JsonObject config = key == null ? null : configs.getAsJsonObject(key);
            if (config == null) {
                reply.addProperty("code", 404);
                reply.addProperty("msg", "unknown key");
            } else {
                reply.addProperty("code", 200);
                reply.add("obj", config.get("obj"));
                reply.add("closeAd", config.get("closeAd"));
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
