// Stand-in for the app's version server: answers GET /app_version/<deviceType> with the JSON file
// <deviceType>.json of a folder, and 404 where there is none.
// Run: java stubs/server/VersionServer.java [port, 8080] [folder, stubs/server/app_version]
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class VersionServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/server/app_version");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/app_version/", exchange -> {
            String deviceType = exchange.getRequestURI().getPath().substring("/app_version/".length());
            Path file = folder.resolve(deviceType + ".json");
            boolean found = "GET".equals(exchange.getRequestMethod()) && !deviceType.contains("/")
                    && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "{}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("version server on http://localhost:" + port + "/app_version/<deviceType>");
    }
}
