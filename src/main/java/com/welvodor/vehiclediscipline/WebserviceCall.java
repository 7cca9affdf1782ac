/*
 * Sends one SOAP 1.1 request to a fixed web service and returns the reply as a string.
 * getConvertedWeight names the remote method, passes the given value as a single Value parameter,
 * and adds a UserCredentials header with fixed userName and password strings. The request,
 * envelope, transport and result live in instance fields that each call replaces, so one instance
 * serves one call at a time.
 */
package com.welvodor.vehiclediscipline;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class WebserviceCall {
	String namespace = "http://ns.vendor.example/";
	private String url = "https://api.vendor.example/service.asmx";

	/**
	 * Replaced on each call with namespace plus the method name before anything is sent.
	 */
	String SOAP_ACTION = namespace + "CheckCodeStatus";
	SoapObject request = null;
	SoapObject objMessages = null;

	HttpTransportSE androidHttpTransport;
	String returnVal = null;
	Element[] header;
	SoapSerializationEnvelope envelope;
	String temperror = null;
	String temperror2 = null;

	WebserviceCall() {

	}

	/**
	 * Returns the service's primitive reply as text, or the exception's message if anything fails.
	 * Callers get an error message, possibly null, through the same return value as a real result.
	 */
	public String getConvertedWeight(String methodName,String value) 
	{
		try {

			SOAP_ACTION = namespace +methodName;
			request = new SoapObject(namespace, methodName);
			String value2 = value;
			PropertyInfo objPropertyInfo = new PropertyInfo();
			objPropertyInfo.setName("Value");
			objPropertyInfo.setValue(value2);
			objPropertyInfo.setType(android.R.string.class);
			request.addProperty(objPropertyInfo);

			try {
				Element ele = new Element().createElement(namespace, "UserCredentials");

				Element emle1 = new Element().createElement(namespace,
						"userName");
				emle1.addChild(Node.TEXT, "m0MywiIHejOnuwJ7JQl3AA==");

				ele.addChild(Node.ELEMENT, emle1);

				Element emle2 = new Element().createElement(namespace,
						"password");

				emle2.addChild(Node.TEXT, "ioMjww6F3fzhEuiVhx+jrQ==");
				ele.addChild(Node.ELEMENT, emle2);

				envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);

				// The credentials header goes out with the request. dotNet switches the envelope
				// to the encoding conventions that .NET services expect.
				envelope.headerOut = new Element[]{ele};
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);

				androidHttpTransport = new HttpTransportSE(url);

				androidHttpTransport.debug = true;

			} catch (Exception e) {

				System.out.println("Soap Exception---->>>" + e.toString());
			}

			try {
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// The cast expects a primitive reply. A complex reply throws ClassCastException,
				// and the catch returns its message.
				SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
				returnVal = response.toString();
				return returnVal;

			} catch (Exception e) {
				e.printStackTrace();
				returnVal = e.getMessage();

				return returnVal;

			}
		} catch (Exception e) {
			e.printStackTrace();
			returnVal = e.getMessage();
			return returnVal;
		}

	}

}
