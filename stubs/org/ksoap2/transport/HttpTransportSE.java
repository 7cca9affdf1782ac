// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE, because ksoap2 is not served from Maven here.
// POSTs the envelope over HTTP (HttpURLConnection) and hands the reply to the envelope's parser.
// Setting: the system property "ksoap2.endpoint", when set, replaces the URL given to the constructor
// (read at each call); when unset, that URL is used as is.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

    public static final String ENDPOINT_PROPERTY = "ksoap2.endpoint";
    private static final int TIMEOUT_MS = 20000;

    private final String url;
    /** Accepted for the callers; this replacement keeps no request/response dumps. */
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        URL target = new URL(endpoint != null && endpoint.length() > 0 ? endpoint : url);

        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        KXmlSerializer xs = new KXmlSerializer();
        xs.setOutput(buf, "UTF-8");
        envelope.write(xs);
        xs.flush();
        byte[] request = buf.toByteArray();

        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            conn.setFixedLengthStreamingMode(request.length);
            OutputStream os = conn.getOutputStream();
            try {
                os.write(request);
            } finally {
                os.close();
            }

            int status = conn.getResponseCode();
            // A SOAP 1.1 fault comes back with status 500 and an envelope in the body.
            InputStream in = status == 500 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try {
                KXmlParser p = new KXmlParser();
                p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                p.setInput(in, null);
                envelope.parse(p);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }
}
