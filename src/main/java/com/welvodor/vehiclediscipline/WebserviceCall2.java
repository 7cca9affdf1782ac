/*
 * Calls a named method on the same SOAP service with two string parameters and returns the reply
 * or the error text. runQuery builds the request first and only then calls SetEnvelope.
 * SetEnvelope wraps that request with the UserCredentials header in a new SOAP 1.1 envelope and
 * transport. The order matters because SetEnvelope reads the request field as it stands at that
 * moment.
 */
package com.welvodor.vehiclediscipline;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class WebserviceCall2 {
	String namespace = "http://ns.vendor.example/";
	private String url = "https://api.vendor.example/service.asmx";

	String SOAP_ACTION = namespace + "ProcessData2";
	SoapObject request = null;
	SoapObject objMessages = null;

	HttpTransportSE androidHttpTransport;

	SoapSerializationEnvelope envelope;

	WebserviceCall2() {

	}
	/**
	 * Must run after request is assigned. A failure here is only printed, and the following call
	 * then fails and returns the exception text.
	 */
	protected void SetEnvelope()
	{	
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

			Element[] header = new Element[1];
			header[0] = ele;

			envelope.headerOut = header;

			envelope.dotNet = true;



			envelope.setOutputSoapObject(request);

			androidHttpTransport = new HttpTransportSE(url);

			androidHttpTransport.debug = true;

		} catch (Exception e) {

			System.out.println("Soap Exception---->>>" + e.toString());
		}
	}
	/**
	 * Value1 carries the user ID after EncryptDecrypt.Encrypt, and Value2 carries data unchanged.
	 * Any failure returns e.toString(), which includes the exception's class name.
	 */
	public String runQuery(String methodName,String userID,String data) 
	{
		try {

			SOAP_ACTION = namespace +methodName;
			request = new SoapObject(namespace, methodName);
			String tempvalue = new EncryptDecrypt().Encrypt(userID ,"ENCRYPTION_KEY_PLACEHOLDER");
			PropertyInfo objPropertyInfo = new PropertyInfo();
			objPropertyInfo.setName("Value1");
			objPropertyInfo.setValue(tempvalue);
			objPropertyInfo.setType(android.R.string.class);
			request.addProperty(objPropertyInfo);

			objPropertyInfo = new PropertyInfo();
			objPropertyInfo.setName("Value2");
			objPropertyInfo.setValue(data);
			objPropertyInfo.setType(android.R.string.class);
			request.addProperty(objPropertyInfo);


			SetEnvelope();

			try {

				androidHttpTransport.call(SOAP_ACTION, envelope);
				// Any reply type is accepted and turned into text with toString.
				return envelope.getResponse().toString();

			} catch (Exception e) {

				return e.toString();
				

			}
		} catch (Exception e) {
			return e.toString();
		}

	}
}
