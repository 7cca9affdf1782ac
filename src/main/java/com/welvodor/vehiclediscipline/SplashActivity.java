/*
 * Shows a splash layout, then after a two-second pause on a background thread opens the main menu
 * activity and finishes itself, so Back does not lead to the splash again. It also holds helpers
 * that write and read two strings in private shared preferences named after this class, and one
 * that returns a private file's bytes as UTF-8 text.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.FileInputStream;

import org.apache.http.util.EncodingUtils;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_main);

		new Thread() {
			public void run() {
				try {
					// If sleep is interrupted, the exception skips both startActivity and finish,
					// and the empty catch leaves the splash showing.
					sleep(2000); // Delay of 2 seconds so the user can see the splash screen
					Intent i = new Intent(getBaseContext(),
							MenuMainActivity.class);
					startActivity(i);
					finish();
				} catch (Exception e) {
				}
			}
		}.start();

	}

	private void storeRegistrationId(Context context, String cardSerialNo, String macAddress) {
		final SharedPreferences prefs = getSharedPreferences(
				SplashActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("CARD_SERIAL_NO", cardSerialNo);
		editor.putString("MAC_ADDRESS", macAddress);
		editor.commit();
	}

	private String getRegistrationId(Context context, String requestString) {
		final SharedPreferences prefs = getSharedPreferences(
				SplashActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		String returnString = "";
		
		// Any request other than "CARD_SERIAL_NO" returns the MAC_ADDRESS entry; a missing entry
		// yields "".
		if(TextUtils.equals(requestString, "CARD_SERIAL_NO")) {
			returnString = prefs.getString("CARD_SERIAL_NO", "");
		}else {
			returnString = prefs.getString("MAC_ADDRESS", "");
		}
		
		if (returnString.isEmpty()) {
			return "";
		}
		
		return returnString;
	}

	
	public String readFile() {
	    String sLine = "";
	    try {
	        //open the file for reading
	        FileInputStream instream = openFileInput("eBusinessITSolutions.txt");
	  
	        byte[] buffer = new byte[instream.available()];  
	        instream.read(buffer);  
	        // On any exception sLine keeps its empty starting value, so a missing file returns "".
	        sLine = EncodingUtils.getString(buffer, "UTF-8");
	    } catch (Exception ex) {
	      // print stack trace.
	    	ex.printStackTrace();
	    }
	  
	  return sLine;
	  
	}
	
	protected void onDestory() {
		super.onDestroy();
	}

}
