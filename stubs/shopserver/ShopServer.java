// Stand-in for the shop server, on loopback: answers from stubs/shop.json, pictures from stubs/pic.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ShopServer {

    public static String start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        String base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        String json = new String(Files.readAllBytes(Paths.get("stubs/shop.json")), "UTF-8").replace("{base}", base);
        JsonObject shop = new Gson().fromJson(json, JsonObject.class);
        server.createContext("/", exchange -> {
            String call = exchange.getRequestURI().toString();
            JsonObject result = new JsonObject();
            result.add("data", call.equals("/rest/storePartner/findAll.htm") ? shop.get("partners") : null);
            for (JsonElement app : shop.getAsJsonArray("apps")) {
                if (call.equals("/rest/app/findByBundleId.htm?bundleId=" + app.getAsJsonObject().get("bundleId").getAsString())) {
                    result.add("data", app);
                }
            }
            byte[] body = call.startsWith("/pic/") ? Files.readAllBytes(Paths.get("stubs", call)) : result.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return base;
    }
}
