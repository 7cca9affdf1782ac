/*
 * Builds a device identifier from the first available of five hardware or system IDs, adds an app
 * code, and sends it encrypted through WebserviceCall on a background task. The reply is decrypted
 * and split on "|". Its fourth field, split on "-", fills ArrTimeUsed, which the OK button
 * compares later. Depending on the reply, the task shows a message, collapses the show/hide
 * layout, reveals the OK button, and may record "FULLFINISHED" under FULL_VERSION_ACCESS in a
 * private preferences file named after this class. The OK button always opens MenuMainActivity and
 * finishes this activity.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FullVersionSplash extends Activity {

	ImageButton myOKButton;
	/**
	 * Static, so it outlives the activity; it stays null until onPostExecute parses a decrypted
	 * reply.
	 */
	static String[] ArrTimeUsed;
	Typeface typeFace;
	/**
	 * Static buffer shared with AsyncTaskRunner: onCreate stores the plain payload, and
	 * doInBackground overwrites it with the encrypted form before sending.
	 */
	static String SentData = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullversionsplash);

		myOKButton = (ImageButton) findViewById(R.id.myOKButton);

		myOKButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// When both parsed values match, the menu opens without touching preferences;
					// otherwise "GRANT" is stored first.
					if (TextUtils.equals(ArrTimeUsed[0], ArrTimeUsed[1])) {
						Intent i = new Intent(getBaseContext(), MenuMainActivity.class);
						startActivity(i);
						finish();
					} else {
						SharedPreferences.Editor editor = getSharedPreferences(
								FullVersionSplash.class.getSimpleName(),
								Context.MODE_PRIVATE).edit();
						editor.putString("FULL_VERSION_ACCESS", "GRANT");
						editor.commit();
						Intent i = new Intent(getBaseContext(), MenuMainActivity.class);
						startActivity(i);
						finish();
					}
				} catch (Exception ee) {
					Intent i = new Intent(getBaseContext(), MenuMainActivity.class);
					startActivity(i);
					finish();
				}
			}
		});

		try {
            // If the asset cannot be loaded, typeFace stays null and is passed as null to every
            // setTypeface call in this class.
            typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } catch (Exception e) {
            e.printStackTrace();
        }

		TextView tv1 = (TextView) findViewById(R.id.message_1);

        tv1.setTypeface(typeFace);

		// Each identifier is read in its own try, so a missing permission or an absent service
		// yields null for that source without stopping the others.
		String simSerialNumber;
		try {
			simSerialNumber = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
					.getSimSerialNumber();
		} catch (Exception ex) {
			ex.printStackTrace();
			simSerialNumber = null;
		}
		String macAddress;
		try {
			macAddress = ((WifiManager) this.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
					.getMacAddress();
		} catch (Exception ex) {
			ex.printStackTrace();
			macAddress = null;
		}
		String deviceId;
		try {
			deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
					.getDeviceId();
		} catch (Exception ex) {
			ex.printStackTrace();
			deviceId = null;
		}
		String btAddress;
		try {
			btAddress = BluetoothAdapter.getDefaultAdapter().getAddress();
		} catch (Exception ex) {
			ex.printStackTrace();
			btAddress = null;
		}
		String androidId;
		try {
			androidId = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception ex) {
			ex.printStackTrace();
			androidId = null;
		}

		// Sources are tried in a fixed priority order, and the chosen one is prefixed with a digit
		// from 1 to 5 telling which kind it is; for example, no SIM serial but a MAC of "aa:bb"
		// gives "2aa:bb".
		String finalResult = "Error";

		if (simSerialNumber != null) {// use sim serial no if available
			finalResult = "1" + simSerialNumber;
		} else if (macAddress != null) {// use mac id if sim serial no unavailable
			finalResult = "2" + macAddress;
		} else if (deviceId != null) {// use device id if mac id data unavailable
			finalResult = "3" + deviceId;
		} else if (btAddress != null) {// use BT Address if device id data unavailable
			finalResult = "4" + btAddress;
		} else if (androidId != null) {// use android-id if BT Address data unavailable
			finalResult = "5" + androidId;
		}

		// Only when every source is null is no request sent; a toast is shown instead.
		if (finalResult == "Error") {
			Toast.makeText(getApplicationContext(), "Error Read Code!", Toast.LENGTH_LONG).show();
		} else {
			// The payload is the tagged id, a "|", then the general_app_code string; for example
			// "1ABC|X".
			SentData = finalResult + "|"
					+ getString(R.string.general_app_code);
			new AsyncTaskRunner().execute();
		}

	}

	/**
	 * Runs the request with a progress dialog: onPreExecute shows dialog 1, doInBackground calls
	 * the web service off the UI thread, and onPostExecute shows dialog 2 and updates the screen.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		private String resp;

		@Override
		protected String doInBackground(String... params) {
			WebserviceCall wsCall = new WebserviceCall();

            try {
                EncryptDecrypt ed = new EncryptDecrypt();
                // The app_id string and "APP_TOKEN" are prefixed before encryption; if encryption
                // throws, the unencrypted SentData is sent as is.
                FullVersionSplash.SentData = ed.Encrypt(
                        getResources().getString(R.string.app_id) + "APP_TOKEN"
                                + FullVersionSplash.SentData, "ENCRYPTION_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }

			resp = wsCall.getConvertedWeight("ProcessData3",
					FullVersionSplash.SentData);

			return resp;
		}

		@Override
		protected void onPostExecute(String result) {
			FullVersionSplash.this.showDialog(2);
			// A literal "Fail" reply marks access as finished, as does a valid reply whose two
			// usage values match.
			if (TextUtils.equals(result, "Fail")) {
				TextView tv1 = (TextView) findViewById(R.id.message_1);

				tv1.setText("toHk;jyK&ef tBudrfta&twGuf r&Sdawmhyg/");
				tv1.setTypeface(typeFace);

				LinearLayout ll = (LinearLayout) findViewById(R.id.myshowhidelayout);
				ll.setVisibility(View.INVISIBLE);
				// INVISIBLE keeps the view's space reserved, so its height is also set to zero.
				ll.getLayoutParams().height = 0;

				myOKButton.setVisibility(View.VISIBLE);
				myOKButton.setVisibility(View.VISIBLE);

				SharedPreferences.Editor editor = getSharedPreferences(
						FullVersionSplash.class.getSimpleName(),
						Context.MODE_PRIVATE).edit();
				editor.putString("FULL_VERSION_ACCESS", "FULLFINISHED");
				editor.commit();
			} else {
				try {
					EncryptDecrypt ed = new EncryptDecrypt();
					String recData = ed.Decrypt(result, "DECRYPTION_KEY");
					// The decrypted text needs at least four "|" fields with two "-" values in the
					// fourth; for example "ID|a|b|3-5" gives ArrTimeUsed {"3","5"}, and this is
					// assigned before the app_id check.
					String[] splitData = recData.split("\\|");
					ArrTimeUsed = splitData[3].split("-");
					// A reply whose first field differs from app_id leaves the screen unchanged.
					if (TextUtils.equals(splitData[0], getResources().getString(R.string.app_id))) {
						if (TextUtils.equals(ArrTimeUsed[0], ArrTimeUsed[1])) {
							TextView tv1 = (TextView) findViewById(R.id.message_1);

							tv1.setText("toHk;jyK&ef tBudrfta&twGuf r&Sdawmhyg/");
							tv1.setTypeface(typeFace);

							LinearLayout ll = (LinearLayout) findViewById(R.id.myshowhidelayout);
							ll.setVisibility(View.INVISIBLE);
							ll.getLayoutParams().height = 0;

							myOKButton.setVisibility(View.VISIBLE);

							SharedPreferences.Editor editor = getSharedPreferences(
									FullVersionSplash.class.getSimpleName(),
									Context.MODE_PRIVATE).edit();
							editor.putString("FULL_VERSION_ACCESS",
									"FULLFINISHED");
							editor.commit();
						} else {
							// Unequal values leave preferences untouched, and the first value is
							// shown inside the message.
							LinearLayout ll = (LinearLayout) findViewById(R.id.myshowhidelayout);
							ll.setVisibility(View.INVISIBLE);
							ll.getLayoutParams().height = 0;

							TextView tv1 = (TextView) findViewById(R.id.message_1);

							tv1.setText("( " + ArrTimeUsed[0]
									+ " ) Budrfajrmuf toHk;jyKygrnf/");
							tv1.setTypeface(typeFace);
							myOKButton.setVisibility(View.VISIBLE);
						}
					}
				} catch (Exception e) {
					// Decryption or parsing failures, such as a reply with fewer than four fields,
					// show a different message and still reveal the OK button.
					TextView tv1 = (TextView) findViewById(R.id.message_1);

					tv1.setText("toHk;jyKzdkY csdwfquf&ef tcuftcJ&Sdaeygonf/");
					tv1.setTypeface(typeFace);

					LinearLayout ll = (LinearLayout) findViewById(R.id.myshowhidelayout);
					ll.setVisibility(View.INVISIBLE);
					ll.getLayoutParams().height = 0;

					myOKButton.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			// Shown on the UI thread before doInBackground starts.
			FullVersionSplash.this.showDialog(1);
		}
	}

}
