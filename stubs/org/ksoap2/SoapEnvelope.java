// Stand-in for ksoap2's org.ksoap2.SoapEnvelope, because ksoap2 is not served from Maven here.
// Only SOAP 1.1 is supported; the version argument is accepted and not otherwise used.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;

    /** Namespace of the SOAP 1.1 Envelope, Header, Body and Fault elements. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * Ignores the version, unlike ksoap2, which keeps it and picks its envelope namespaces from
     * it. Only the SOAP 1.1 namespace exists here.
     */
    public SoapEnvelope(int version) {
    }

    /** Writes the whole request envelope (used by the transport). */
    public abstract void write(XmlSerializer xs) throws IOException;

    /** Reads the whole reply envelope (used by the transport). */
    public abstract void parse(XmlPullParser p) throws IOException, XmlPullParserException;
}
