// Stand-in for the feed and icon servers behind the app's "more apps" and news feeds, because those
// servers are not reachable here. It is an HTTP proxy on loopback: start() sets the JVM's
// http.proxyHost/http.proxyPort to it, so the app's java.net.URL fetches keep their URLs as written
// and arrive here in full (GET http://host/path). It answers each GET with the file
// stubs/feeds/<host>/<path> that the project ships, and 404 for any other; it never forwards a
// request, so no outside or LAN address is contacted. stop() stops it and clears the setting.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class FeedServerStandIn {

    /** The shipped files, one folder per host, relative to the project folder (where Maven runs). */
    public static final File ROOT = new File("stubs/feeds");

    private static HttpServer server;

    private FeedServerStandIn() {
    }

    /** Starts the proxy on 127.0.0.1 (ephemeral port), sets http.proxyHost/Port and returns the port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = LicenceServerStandIn.serve(new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    answer(exchange);
                }
            });
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Stops the proxy and clears http.proxyHost/Port. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        File file = fileFor(exchange.getRequestURI());
        int status;
        byte[] body;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "Only GET is served.".getBytes("UTF-8");
        } else if (file == null || !file.isFile()) {
            status = 404;
            body = ("Not found: " + exchange.getRequestURI()).getBytes("UTF-8");
        } else {
            status = 200;
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    /** The shipped file for an absolute http URL, or null when it names no host or leaves the folder. */
    static File fileFor(URI uri) throws IOException {
        if (uri.getHost() == null || uri.getPath() == null) {
            return null;
        }
        File root = ROOT.getCanonicalFile();
        File file = new File(new File(root, uri.getHost()), uri.getPath()).getCanonicalFile();
        return file.getPath().startsWith(root.getPath() + File.separator) ? file : null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".xml")) {
            return "text/xml; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }
}
