// Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive, because ksoap2 is not served from Maven here.
// A simple (text) result; toString() is the text.
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
