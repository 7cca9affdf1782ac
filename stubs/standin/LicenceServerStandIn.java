// Stand-in for the app's licence web service (registration, payment, app-status and licence checks),
// because the real service is not reachable here. It runs on loopback and ALWAYS refuses, answering
// each method in its caller's own words for "no". It reads only the method name and the plain Value2
// parameter; it never decodes anything it receives and never grants anything.
// start() points the ksoap2 replacement at it through the system property "ksoap2.endpoint".
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class LicenceServerStandIn {

    public static final String ENDPOINT_PROPERTY = HttpTransportSE.ENDPOINT_PROPERTY;
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private static HttpServer server;

    private LicenceServerStandIn() {
    }

    /** Starts the server on 127.0.0.1 (ephemeral port), sets ksoap2.endpoint and returns the port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = serve(new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    answer(exchange);
                }
            });
        }
        int port = server.getAddress().getPort();
        System.setProperty(ENDPOINT_PROPERTY, "http://127.0.0.1:" + port + "/service.asmx");
        return port;
    }

    /** Starts a server on 127.0.0.1, on an ephemeral port, that hands every request to the handler. */
    static HttpServer serve(HttpHandler handler) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        s.createContext("/", handler);
        s.start();
        return s;
    }

    /** Stops the server and clears ksoap2.endpoint. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(ENDPOINT_PROPERTY);
    }

    /** The refusal text for a method, in its caller's own words. */
    static String refusal(String method, String value2) {
        if ("CheckAppStatus".equals(method)) {
            return "Refused|This copy is not allowed to run.";   // not "|OK2017"
        } else if ("CheckCodeStatus".equals(method)) {
            return "2";                                           // "not allowed to access"
        } else if ("MyGetData".equals(method)) {
            if ("InternetRegistration".equals(value2)) {
                return "Registration refused by the server.";     // not "RegistrationDone"
            }
            return "Not Found";                                   // e.g. Sell_Return_Code
        } else if ("ProcessData3".equals(method)) {
            return "Fail";
        } else if ("Register".equals(method)) {
            return "Registration refused by the server.";
        } else if ("ProcessFindKey".equals(method)) {
            return "Refused|";                                    // not "Success|..."
        }
        return "Refused";
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String[] request;
        try {
            request = readRequest(exchange.getRequestBody());
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        byte[] reply = response(request[0], request[1], refusal(request[1], request[2]));
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream os = exchange.getResponseBody();
        os.write(reply);
        os.close();
    }

    /** Returns {namespace, method name, Value2 text or null} from the request envelope. */
    private static String[] readRequest(InputStream in) throws IOException, XmlPullParserException {
        KXmlParser p = new KXmlParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(in, null);
        String[] result = new String[3];
        int bodyDepth = -1;
        for (int type = p.next(); type != XmlPullParser.END_DOCUMENT; type = p.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if (ENV.equals(p.getNamespace()) && "Body".equals(p.getName())) {
                bodyDepth = p.getDepth();
            } else if (bodyDepth > 0 && p.getDepth() == bodyDepth + 1) {
                result[0] = p.getNamespace();
                result[1] = p.getName();
            } else if (bodyDepth > 0 && p.getDepth() == bodyDepth + 2 && "Value2".equals(p.getName())) {
                result[2] = p.nextText();
            }
        }
        return result;
    }

    private static byte[] response(String namespace, String method, String text) throws IOException {
        String ns = namespace == null ? "" : namespace;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        KXmlSerializer xs = new KXmlSerializer();
        xs.setOutput(buf, "UTF-8");
        xs.startDocument("UTF-8", null);
        xs.setPrefix("soap", ENV);
        xs.startTag(ENV, "Envelope");
        xs.startTag(ENV, "Body");
        xs.setPrefix("", ns);
        xs.startTag(ns, method + "Response");
        xs.startTag(ns, method + "Result");
        xs.text(text);
        xs.endTag(ns, method + "Result");
        xs.endTag(ns, method + "Response");
        xs.endTag(ENV, "Body");
        xs.endTag(ENV, "Envelope");
        xs.endDocument();
        return buf.toByteArray();
    }

}
