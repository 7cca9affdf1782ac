// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope, because ksoap2 is not served
// from Maven here. Writes a SOAP 1.1 request (header elements via kxml2's kdom, body = the SoapObject)
// and reads the reply: the first element child of the response element becomes a SoapPrimitive, an
// empty result becomes "anyType{}", and a soap:Fault becomes a SoapFault thrown by getResponse().
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String EMPTY_RESULT = "anyType{}";

    public Element[] headerOut;
    /** When true the parameters are written in the method's namespace (as .NET asmx services expect). */
    public boolean dotNet;

    private Object bodyOut;
    private Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        return bodyIn;
    }

    @Override
    public void write(XmlSerializer xs) throws IOException {
        SoapObject method = (SoapObject) bodyOut;
        xs.startDocument("UTF-8", null);
        xs.setPrefix("soap", ENV);
        xs.startTag(ENV, "Envelope");
        xs.startTag(ENV, "Header");
        if (headerOut != null) {
            for (Element e : headerOut) {
                e.write(xs);
            }
        }
        xs.endTag(ENV, "Header");
        xs.startTag(ENV, "Body");
        String childNs = dotNet ? method.namespace : "";
        xs.setPrefix(dotNet ? "" : "m", method.namespace);
        xs.startTag(method.namespace, method.name);
        for (PropertyInfo p : method.properties) {
            xs.startTag(childNs, p.name);
            if (p.value != null) {
                xs.text(String.valueOf(p.value));
            }
            xs.endTag(childNs, p.name);
        }
        xs.endTag(method.namespace, method.name);
        xs.endTag(ENV, "Body");
        xs.endTag(ENV, "Envelope");
        xs.endDocument();
    }

    @Override
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        bodyIn = null;
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        p.nextTag();
        if (ENV.equals(p.getNamespace()) && "Header".equals(p.getName())) {
            skipElement(p);
            p.nextTag();
        }
        p.require(XmlPullParser.START_TAG, ENV, "Body");
        p.nextTag();
        if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
            bodyIn = readFault(p);
            return;
        }
        // p is on the response element; its first element child holds the result.
        if (p.nextTag() == XmlPullParser.END_TAG) {
            bodyIn = new SoapPrimitive(EMPTY_RESULT);
            return;
        }
        boolean nil = "true".equals(p.getAttributeValue(XSI, "nil"));
        String text = p.nextText();
        bodyIn = new SoapPrimitive(nil || text.length() == 0 ? EMPTY_RESULT : text);
    }

    private static SoapFault readFault(XmlPullParser p) throws IOException, XmlPullParserException {
        String code = null;
        String string = null;
        while (p.nextTag() == XmlPullParser.START_TAG) {
            if ("faultcode".equals(p.getName())) {
                code = p.nextText();
            } else if ("faultstring".equals(p.getName())) {
                string = p.nextText();
            } else {
                skipElement(p);
            }
        }
        return new SoapFault(code, string);
    }

    /** From a start tag, moves to its matching end tag. */
    private static void skipElement(XmlPullParser p) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int type = p.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
            } else if (type == XmlPullParser.END_TAG) {
                depth--;
            } else if (type == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", p, null);
            }
        }
    }
}
