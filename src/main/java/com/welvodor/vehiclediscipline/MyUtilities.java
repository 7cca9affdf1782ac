/*
 * Builds device-bound registration codes and checks stored ones to decide whether the app counts
 * as paid. A code is a one-digit prefix naming its source (1 SIM serial, 2 Wi-Fi MAC, 3 device id,
 * 4 Bluetooth address, 5 Android ID, 6 first three characters of the device id or brand plus
 * Android ID) followed by the identifier and, for sources 1 to 5, the app_code string resource.
 * PutCodeInTheApp decrypts an entered code, rebuilds the expected one from the source its prefix
 * names, and on a match stores the source name and code encrypted in the EnterRegCode preferences;
 * getPaidState later reads them back and repeats the comparison. The other methods read and write
 * that preferences file, show a dialog and return a database folder path.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.File;

public class MyUtilities {

	public String getPaidState(Context con) {
		// Anything other than an exact match below leaves this default.
		String returnedString = "Status_Not_OK";
		String code = con.getString(R.string.app_code);
		String CurrentRegCode;
		SharedPreferences ReadData = con.getSharedPreferences(
				EnterRegCode.class.getSimpleName(), 0);
		String storedName = ReadData.getString("USED_REG_NAME", "");
		// PutCodeInTheApp stored both values encrypted, so they are decrypted back into the source
		// name and the full code before use.
		storedName = new EncryptDecrypt().ANOdecrypt(storedName, con);
		String storedId = ReadData.getString("USED_REG_ID", "");
		storedId = new EncryptDecrypt().ANOdecrypt(storedId, con);

		TelephonyManager tm;
		CurrentRegCode = null;
		// sim serial no
		if (TextUtils.equals(storedName, "CardSerialNo")) {
			try {
				tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);
				String sim_serial_no = tm.getSimSerialNumber();
				CurrentRegCode = "1" + sim_serial_no;
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (TextUtils.equals(storedName, "IMEI")) {
			// IMEI
			try {
				tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);
				String device_imei = tm.getDeviceId();
				CurrentRegCode = "3" + device_imei;
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}

		} else if (TextUtils.equals(storedName, "AndroidID")) {
			// android id
			try {
				String AndroidID = (String) android.provider.Settings.Secure
						.getString(con.getContentResolver(),
								android.provider.Settings.Secure.ANDROID_ID);
				CurrentRegCode = "5" + AndroidID;
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (TextUtils.equals(storedName, "AnidIme")) {
			// combination of imei and android id
			try {
				tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);
				String AndroidID = (String) android.provider.Settings.Secure
						.getString(con.getContentResolver(),
								android.provider.Settings.Secure.ANDROID_ID);
				String device_imei = tm.getDeviceId();
				if (device_imei == null) {
					device_imei = android.os.Build.BRAND;
				}
				// substring(0, 3) takes the first three characters of the device id, or of the
				// brand when no id is available; a value shorter than three characters throws and
				// the catch leaves the code null.
				CurrentRegCode = "6" + device_imei.substring(0, 3) + AndroidID;

			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (TextUtils.equals(storedName, "WiFi")) {
			// wifi
			try {
				WifiManager wifiMan = (WifiManager) con
						.getApplicationContext().getSystemService(
								Context.WIFI_SERVICE);
				WifiInfo wifiInf = wifiMan.getConnectionInfo();
				String macAddress = wifiInf.getMacAddress();
				CurrentRegCode = "2" + macAddress;
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (TextUtils.equals(storedName, "Bluetooth")) {
			// bluetooth
			try {
				BluetoothAdapter myDevice = BluetoothAdapter
						.getDefaultAdapter();
				String myDeviceAddress = myDevice.getAddress();
				CurrentRegCode = "4" + myDeviceAddress;
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		}
		

		// For sources 1 to 5 the stored code ends in app_code, so appending it here rebuilds the
		// same string: prefix 5, Android ID X and app_code C give 5XC on both sides; a null
		// CurrentRegCode becomes the text null here.
		if (TextUtils.equals(CurrentRegCode + code, storedId)) {
			returnedString = "Status_OK";
		}

		return returnedString;
	}

	/**
	 * Writes to the same EnterRegCode preferences file as the registration data; commit saves
	 * synchronously before returning.
	 */
	public void storePreferenceKeyValue(Context con, String key,
			String keyValue) {
		SharedPreferences CompareCode = con.getSharedPreferences(
				EnterRegCode.class.getSimpleName(), 0);
		SharedPreferences.Editor editor = CompareCode.edit();

		editor.putString(key, keyValue);
		editor.commit();
	}

	public String getPreferenceValue(Context con, String prefName) {
		String NewRegData = null;

		SharedPreferences ReadData = con.getSharedPreferences(
				EnterRegCode.class.getSimpleName(), 0);
		// A missing key comes back as the empty string, so callers never get null from this
		// method.
		NewRegData = ReadData.getString(prefName, "");
		if (TextUtils.equals(NewRegData, "") || TextUtils.equals(NewRegData, null)) {
			NewRegData = "";
		}

		if (TextUtils.equals(prefName, "TextSize")) {
			if (TextUtils.equals(NewRegData, "") || TextUtils.equals(NewRegData, null)) {
				// For TextSize only, an unset value becomes 14, giving callers a default size when
				// none was saved.
				NewRegData = "14";
			}
		}
		return NewRegData;
	}

	public void ShowMessage(Context context, String myMessage) {
		DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		};

		// A placeholder message is set so the dialog creates its message view; after show() it can
		// be found by id and given the real text, size and font.
		AlertDialog show = new AlertDialog.Builder(context).setTitle("Info!")
				.setIcon(R.drawable.main_bullet).setMessage("Hello world")
				.setNegativeButton("Ok", positiveListener).show();
		TextView messageText = (TextView) show.findViewById(android.R.id.message);
		messageText.setText(myMessage);
		messageText.setTextSize(15f);
		// The font is loaded from the app's assets by this file name; createFromAsset throws if
		// the asset is absent.
		Typeface face = Typeface.createFromAsset(context.getAssets(),
				"ZAWGYI-ONE-20051130.TTF");

		messageText.setTypeface(face);
		show.show();
	}

	public String getRegCode(Context con) {
		String RegCode;

		// sim serial no
		TelephonyManager tm;

		String sim_serial_no = null;
		String device_imei = null;
		String AndroidID = null;
		String bluetoothAddress = null;
		// combination of imei and android id
		String migic_no = null;
		String macAddress = null;

		// Each identifier is read in its own try block, so one failing source leaves only its own
		// value null.
		try {
			tm = (TelephonyManager) con
					.getSystemService(Context.TELEPHONY_SERVICE);
			device_imei = tm.getDeviceId();
		} catch (Exception e) {
			device_imei = null;
			e.printStackTrace();
		}
		// android id
		try {
			AndroidID = (String) android.provider.Settings.Secure.getString(
					con.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			AndroidID = null;
			e.printStackTrace();
		}
		// sim serial no
		try {
			tm = (TelephonyManager) con
					.getSystemService(Context.TELEPHONY_SERVICE);
			sim_serial_no = tm.getSimSerialNumber();

		} catch (Exception e) {
			sim_serial_no = null;
			e.printStackTrace();
		}
		// combination of imei and android id
		try {
			tm = (TelephonyManager) con
					.getSystemService(Context.TELEPHONY_SERVICE);
			String comboAndroidID = (String) android.provider.Settings.Secure.getString(
					con.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
			String comboImei = tm.getDeviceId();
			if (comboImei == null) {
				comboImei = android.os.Build.BRAND;
			}
			// The combined value is kept without its prefix; the 6 is added when it is selected
			// below.
			migic_no = comboImei.substring(0, 3) + comboAndroidID;

		} catch (Exception e) {
			migic_no = null;
			e.printStackTrace();
		}
		// wifi
		try {
			WifiManager wifiMan = (WifiManager) con.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			macAddress = wifiInf.getMacAddress();

		} catch (Exception e) {
			macAddress = null;
			e.printStackTrace();
		}
		// bluetooth
		try {
			BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
			bluetoothAddress = myDevice.getAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// phone number
		try {
			tm = (TelephonyManager) con
					.getSystemService(Context.TELEPHONY_SERVICE);
			tm.getLine1Number();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String brand = android.os.Build.BRAND;
		String version_number = android.os.Build.MODEL;
		String version_name = android.os.Build.VERSION.RELEASE;
		String app_code = con.getString(R.string.app_code);

		// The first non-null source wins in the order device id, Android ID, SIM serial,
		// combination, Wi-Fi MAC, Bluetooth, with no app_code appended: a device id D gives 3D,
		// and only when all are null is Error returned.
		if (device_imei != null) {
			RegCode = "3" + device_imei ;
		} 
		else if (AndroidID != null) {
			RegCode = "5" + AndroidID ;
		} 
		else if (sim_serial_no != null) {
			RegCode = "1" + sim_serial_no ;
		} 
		
		else if (migic_no != null) {
			RegCode = "6" + migic_no ;
		} 
		else if (macAddress != null) {
			RegCode = "2" + macAddress;
		} else if (bluetoothAddress != null) {
			RegCode = "4" + bluetoothAddress ;
		} else {
			RegCode = "Error";
		}

		return RegCode;
	}

	public String getRegCodeByName(Context con, String RegName) {
		// Stays null for an unknown name or a failed read; the codes built below match the form
		// PutCodeInTheApp compares against, with app_code appended except for AnidIme.
		String extracted_code = null;
		String code = con.getString(R.string.app_code);
		// combination of imei and android id
		if (TextUtils.equals(RegName, "AnidIme")) {
			try {
				TelephonyManager tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);
				String AndroidID = (String) android.provider.Settings.Secure
						.getString(con.getContentResolver(),
								android.provider.Settings.Secure.ANDROID_ID);
				String device_imei = null;
				device_imei = tm.getDeviceId();
				if (device_imei == null) {
					device_imei = android.os.Build.BRAND;
				}
				extracted_code = "6" + device_imei.substring(0, 3)
						+ AndroidID;

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (TextUtils.equals(RegName, "CardSerialNo")) {
			try {
				TelephonyManager tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);

				String sim_serial_no = tm.getSimSerialNumber();
				extracted_code = "1" + sim_serial_no + code;

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (TextUtils.equals(RegName, "WiFi")) {

			try {
				WifiManager wifiMan = (WifiManager) con
						.getApplicationContext().getSystemService(
								Context.WIFI_SERVICE);
				WifiInfo wifiInf = wifiMan.getConnectionInfo();
				String macAddress = wifiInf.getMacAddress();
				extracted_code = "2" + macAddress + code;

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (TextUtils.equals(RegName, "IMEI")) {
			// select case 3
			try {
				TelephonyManager tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);

				String device_imei = tm.getDeviceId();
				extracted_code = "3" + device_imei + code;

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (TextUtils.equals(RegName, "Bluetooth")) {
			// select case 4
			try {
				BluetoothAdapter myDevice = BluetoothAdapter
						.getDefaultAdapter();
				String phone_no = myDevice.getAddress();
				extracted_code = "4" + phone_no + code;

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (TextUtils.equals(RegName, "AndroidID")) {
			// select case 5
			try {
				String AndroidID = (String) android.provider.Settings.Secure
						.getString(con.getContentResolver(),
								android.provider.Settings.Secure.ANDROID_ID);
				extracted_code = "5" + AndroidID + code;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return extracted_code;
	}

	public String PutCodeInTheApp(Context con, String code) {
		String Result = "Error";
		String app_code = con.getString(R.string.app_code);

		try {
			// On a decryption failure the code is replaced by a value that starts with no source
			// digit, so no branch matches and the result stays Error.
			code = new EncryptDecrypt().Decrypt(code, "DECRYPT_KEY_PLACEHOLDER");

		} catch (Exception e1) {
			code = "dummy";
			e1.printStackTrace();
		}
		String[] tokens = code.split("-");
		String CurrentRegCode = null;
		String CurrentRegName = null;
		// The decrypted code's first character chooses which identifier to read; the rebuilt code
		// must equal the decrypted code character for character.
		if (code.startsWith("1", 0)) {
			// sim serial no
			try {
				TelephonyManager tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);
				String sim_serial_no = tm.getSimSerialNumber();
				CurrentRegCode = "1" + sim_serial_no + app_code;
				CurrentRegName = "CardSerialNo";

			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (code.startsWith("2", 0)) {
			// wifi
			try {
				WifiManager wifiMan = (WifiManager) con
						.getApplicationContext().getSystemService(
								Context.WIFI_SERVICE);
				WifiInfo wifiInf = wifiMan.getConnectionInfo();
				String macAddress = wifiInf.getMacAddress();
				CurrentRegCode = "2" + macAddress + app_code;
				CurrentRegName = "WiFi";
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (code.startsWith("3", 0)) {
			// IMEI
			try {
				TelephonyManager tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);
				String device_imei = tm.getDeviceId();
				CurrentRegCode = "3" + device_imei + app_code;
				CurrentRegName = "IMEI";
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (code.startsWith("4", 0)) {
			// bluetooth
			try {
				BluetoothAdapter myDevice = BluetoothAdapter
						.getDefaultAdapter();
				String myDeviceAddress = myDevice.getAddress();
				CurrentRegCode = "4" + myDeviceAddress + app_code;
				CurrentRegName = "Bluetooth";
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}

		} else if (code.startsWith("5", 0)) {
			// android id
			try {
				String AndroidID = (String) android.provider.Settings.Secure
						.getString(con.getContentResolver(),
								android.provider.Settings.Secure.ANDROID_ID);
				CurrentRegCode = "5" + AndroidID + app_code;
				CurrentRegName = "AndroidID";
			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		} else if (code.startsWith("6", 0)) {
			// 6 imei & android ID
			try {
				TelephonyManager tm = (TelephonyManager) con
						.getSystemService(Context.TELEPHONY_SERVICE);
				String AndroidID = (String) android.provider.Settings.Secure
						.getString(con.getContentResolver(),
								android.provider.Settings.Secure.ANDROID_ID);
				String device_imei = tm.getDeviceId();
				if (device_imei == null) {
					device_imei = android.os.Build.BRAND;
				}
				CurrentRegCode = "6" + device_imei.substring(0, 3) + AndroidID;
				CurrentRegName = "AnidIme";

			} catch (Exception e) {
				CurrentRegCode = null;
				e.printStackTrace();
			}
		}
		SharedPreferences CompareCode = con.getSharedPreferences(
				EnterRegCode.class.getSimpleName(), 0);
		
		// TextUtils.equals is false when CurrentRegCode is null, so an unknown prefix or a failed
		// read never registers.
		if (TextUtils.equals(code, CurrentRegCode)) {
			// store the name in the preference
			CurrentRegName = new EncryptDecrypt().ANOencrypt(CurrentRegName, con);
			SharedPreferences.Editor editor = CompareCode.edit();
			editor.putString("USED_REG_NAME", CurrentRegName);
			editor.putString("USED_REG_ID",
					new EncryptDecrypt().ANOencrypt(code, con));
			editor.putString("RegDone", "OK");
			editor.putString("Payment", "OK");
			editor.putString("FeaturedCode", app_code);
			editor.commit();
			Result = "Success";
		}

		return Result;
	}
	public static String getFolderPath2(Context con) {
		File folder = null;
		String paidPath ="";
		String folder_main = "/data/data/com.welvodor.vehiclediscipline/databases/";
		folder = new File(folder_main);
		// Both branches yield the same absolute path, so the result does not depend on whether
		// mkdirs succeeds.
		if (!folder.exists()) {
			folder.mkdirs();
			paidPath = folder.getAbsolutePath();
		} else if (folder.exists()) {
			paidPath = folder.getAbsolutePath();
		}
		// The trailing slash lets callers append a file name directly.
		paidPath = paidPath + "/";

		return paidPath;
	}
}
