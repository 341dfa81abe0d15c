// Stand-in for the weather service, which can't be had here: a local server, reached as the
// HTTP proxy of the JVM, that answers the app's URLs (the hosts stay as written) from JSON files
// in a data folder, searches its city list, and serves every image as a plain PNG.
//
//   GET /json/city-search?query=TEXT  entries of cities.json whose Name contains TEXT (Turkish
//                                      case rules), as a JSON array
//   GET /json/NAME?city_code=CODE     DATA/NAME/CODE.json when the folder DATA/NAME exists
//   GET /json/NAME?...                 otherwise DATA/NAME.json, whatever the query
//   GET any path ending .png/.jpg/.gif a solid PNG whose colour comes from the path
//   anything else                      404
//
// Files are read on each request, so a run may change the data while the server runs.
package weatherservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ReplacementServer {
    private static final Locale TURKISH = new Locale("tr");

    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private ReplacementServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1 at a free port and makes it the JVM's HTTP proxy (the System
     * properties http.proxyHost and http.proxyPort), so the app's http:// URLs reach it.
     */
    public static ReplacementServer startAsProxy(File dataDir) throws IOException {
        ReplacementServer replacement = new ReplacementServer(dataDir, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(replacement.getPort()));
        return replacement;
    }

    /** Stops the server and clears the two proxy properties. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Arguments: [dataDir (default stubs/data)] [port (default: a free one)]. Runs until killed. */
    public static void main(String[] args) throws IOException, InterruptedException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data");
        ReplacementServer replacement = new ReplacementServer(dataDir, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("serving " + dataDir.getAbsolutePath() + " on 127.0.0.1:" + replacement.getPort()
                + "; use it as the HTTP proxy");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (path.matches(".*\\.(png|jpg|gif)")) {
                send(exchange, "image/png", solidPng(path));
            } else if (path.equals("/json/city-search")) {
                send(exchange, "application/json; charset=utf-8", searchCities(parameter(query, "query")));
            } else if (path.startsWith("/json/")) {
                String name = path.substring("/json/".length());
                File file = new File(dataDir, name + ".json");
                if (new File(dataDir, name).isDirectory())
                    file = new File(new File(dataDir, name), parameter(query, "city_code") + ".json");
                if (file.isFile())
                    send(exchange, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
                else
                    exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    /** The entries of cities.json whose Name contains the text, ignoring case as Turkish does. */
    private byte[] searchCities(String text) throws IOException {
        String json = new String(Files.readAllBytes(new File(dataDir, "cities.json").toPath()), StandardCharsets.UTF_8);
        JsonArray matches = new JsonArray();
        for (JsonElement city : JsonParser.parseString(json).getAsJsonArray()) {
            String name = city.getAsJsonObject().get("Name").getAsString();
            if (name.toLowerCase(TURKISH).contains(String.valueOf(text).toLowerCase(TURKISH)))
                matches.add(city);
        }
        return matches.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A 64x64 PNG of one colour, taken from the path so that different images differ. */
    private static byte[] solidPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++)
                image.setRGB(x, y, colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The first value of a parameter in a raw query string, URL-decoded; null when absent. */
    private static String parameter(String rawQuery, String key) {
        for (String pair : String.valueOf(rawQuery).split("&"))
            if (pair.startsWith(key + "="))
                return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
        return null;
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
