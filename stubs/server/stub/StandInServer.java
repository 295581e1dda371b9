// Stand-in for the servers the app talks to, run in-process on 127.0.0.1:80 (stubs/hosts maps
// their names here): the content CDN and the update server serve stubs/content/<Host>/<path>, the
// query ignored; the stat server (stat.vendor.example/phonedo) answers GET and HEAD with 200, a
// POST of data=<device info> with the device id read from that data, and keeps every report.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    public static final List<String> reports = new ArrayList<String>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "").toLowerCase();
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (host.equals("stat.vendor.example") && path.equals("/phonedo")) {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (reports) {
                reports.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + request);
            }
            String answer = "";
            try {
                if (request.startsWith("data=")) {
                    answer = new JSONObject(request.substring(5)).optString("deviceId");
                }
            } catch (JSONException e) {
                answer = "";
            }
            body = answer.getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File("stubs/content/" + host + path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(200, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }
}
