// Stand-in for ksoap2's org.ksoap2.SoapFault, because ksoap2 is not served from Maven here.
// Thrown by SoapSerializationEnvelope.getResponse() when the reply body is a soap:Fault; the message
// starts with "SoapFault" so that callers looking for that word recognise the failure.
package org.ksoap2;

public class SoapFault extends Exception {

    private static final long serialVersionUID = 1L;

    public SoapFault(String faultcode, String faultstring) {
        super("SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'");
    }
}
