/*
 * Shows an introductory notice in a TextViewEx, picking one of two string resources from the
 * "Eng_Or_MM" extra. onCreate also reads USED_REG_NAME and USED_REG_ID from the preferences named
 * after EnterRegCode and decrypts them with EncryptDecrypt. It then rebuilds an identifier from
 * the device source that the stored name selects and compares it with the stored one.
 * AsyncTaskRunner shows progress dialog 1, calls WebserviceCall with EncryptedWlan, then shows
 * dialog 2, whose Ok button asks the system to uninstall this package. The options menu drops two
 * entries and opens other screens.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class Intro_Activity extends AppCompatActivity {

    private TextView textView;
    private static Typeface typeFace;

    /**
     * Passed as the second argument to WebserviceCall.getConvertedWeight in AsyncTaskRunner.
     */
    String EncryptedWlan = null;
    /**
     * Created by onCreateDialog for id 1 and cancelled by AsyncTaskRunner.onPostExecute.
     */
    ProgressDialog dialog;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_activity);
		
		Intent receivedIntent = getIntent();
		String receivedString = receivedIntent.getStringExtra("Eng_Or_MM");

        String fetureCode = getString(R.string.app_code);
		SharedPreferences mySharedPreferences = getSharedPreferences(EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);
		String encryptedUsedRegName = mySharedPreferences.getString("USED_REG_NAME", "");
		String decryptedUsedRegName = new EncryptDecrypt().ANOdecrypt(encryptedUsedRegName, getBaseContext());

		String encryptedUSED_REG_ID = mySharedPreferences.getString("USED_REG_ID", "");
		String decryptedUSED_REG_ID = new EncryptDecrypt().ANOdecrypt(encryptedUSED_REG_ID, getBaseContext());

		// The identifier is a one-digit source prefix, the raw value and the app code; a WiFi MAC
		// "aa" with app code "X" gives "2aaX". An unknown name, or any exception, leaves it null.
		String currentDeviceID = null;
		if(TextUtils.equals(decryptedUsedRegName, "CardSerialNo")){
			try {
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String simSerialNo = telephonyManager.getSimSerialNumber();
				currentDeviceID = "1" + simSerialNo+fetureCode;
			} catch (Exception e1) {
				e1.printStackTrace();
				currentDeviceID = null;
			}
		}
		else if(TextUtils.equals(decryptedUsedRegName, "WiFi")){
			try {
				WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				WifiInfo wInfo = wifiManager.getConnectionInfo();
				String wifiMacAddress = wInfo.getMacAddress();
				currentDeviceID = "2" + wifiMacAddress+fetureCode;
			} catch (Exception e1) {
				e1.printStackTrace();
				currentDeviceID = null;
			}
		}
		else if(TextUtils.equals(decryptedUsedRegName, "IMEI")){
			try {
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String deviceIdNo = telephonyManager.getDeviceId();
				currentDeviceID = "3" + deviceIdNo+fetureCode;
			} catch (Exception e1) {
				e1.printStackTrace();
				currentDeviceID = null;
			}
		}
		else if(TextUtils.equals(decryptedUsedRegName, "Bluetooth")){
			try {
				BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				String bluetoothMacAddress = bluetoothAdapter.getAddress();
				currentDeviceID = "4" + bluetoothMacAddress+fetureCode;
			} catch (Exception e1) {
				e1.printStackTrace();
				currentDeviceID = null;
			}
		}
		else if(TextUtils.equals(decryptedUsedRegName, "AndroidID")){
			try {
				String orgAndroidID = android.provider.Settings.Secure.getString(
						getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
				currentDeviceID = "5" + orgAndroidID+fetureCode;
			} catch (Exception e1) {
				e1.printStackTrace();
				currentDeviceID = null;
			}
		}

		if(TextUtils.equals(currentDeviceID, decryptedUSED_REG_ID)){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.height = 0;
		}

		// If loading fails, typeFace keeps its earlier value, possibly null, for the text view
		// below.
		try{
			 /** Initialize the type face of the application. */
	            typeFace = Typeface.createFromAsset(this.getAssets(), "ZAWGYI-ONE-20051130.TTF");
	        }
	        catch (Exception e) {
	        	e.printStackTrace();
	        }

		TextViewEx dear_customer_textview = (TextViewEx) findViewById(R.id.textview_dear_cus);
		// Only "Explanatory Notes" selects dear_customer2; any other value, including a missing
		// extra, shows dear_customer.
		if(TextUtils.equals(receivedString, "Explanatory Notes"))
			dear_customer_textview.setText(getResources().getString(R.string.dear_customer2), false);
		else
	    	dear_customer_textview.setText(getResources().getString(R.string.dear_customer), false);
	    dear_customer_textview.setTypeface(typeFace);
	    dear_customer_textview.setTextSize(18);
	}
	
	class AsyncTaskRunner extends AsyncTask<String, String, String>{
    	private String resp;
    	
    	@Override
    	protected String doInBackground(String... urls) {
    		resp = new WebserviceCall().getConvertedWeight("Register", EncryptedWlan);
	  	    return resp;
    	}
    	
    	@Override
    	protected void onPostExecute(String result) {
    	// Cancels progress dialog 1 and then shows dialog 2, so the result string itself is never
    	// shown.
    	dialog.cancel();
		showDialog(2);
	    }
    	
		@Override
	    protected void onPreExecute() {
			showDialog(1);
	    }
    }
	
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 2's Ok sends ACTION_DELETE with this app's package URI, which opens the system
		// uninstall prompt for the app.
		switch (id) {
		case 1:
			dialog = new ProgressDialog(this);
			dialog.setTitle("Submitting");
			dialog.setMessage("Please wait while submitting...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			return dialog;

		case 2:
			return (new AlertDialog.Builder(this))
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							Intent remove = new Intent(Intent.ACTION_DELETE);
			                remove.setData(Uri.parse("package:"+getApplicationContext().getPackageName()));
			      			startActivity(remove);
						}
					}).create();
		}
		return null;
	}
	
	public FileOutputStream getFileStream(String filename) throws FileNotFoundException{
		return openFileOutput(filename, Context.MODE_PRIVATE);
	}

    /**
     * Returns "" when the file is missing or unreadable; the buffer size comes from available().
     */
    public String readFile() {
        String fileContent = "";
        FileInputStream fileInputStream = null;
        String filename = "test.txt";

        try {
            fileInputStream = openFileInput(filename);
            byte[] input = new byte[fileInputStream.available()];
            fileInputStream.read(input);
            fileContent = EncodingUtils.getString(input, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileContent;
    }

	/**
	 * Has no effect once onCreate has assigned typeFace.
	 */
	public static void initTypeFace(Context context){
		if (typeFace == null) {
			try {
				/** Initialize the type face of the application. */
				typeFace = Typeface.createFromAsset(context.getAssets(), "A_TYPE.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Uses the shared main menu but takes out the share and language entries for this screen.
		getMenuInflater().inflate(R.menu.main, menu);
		menu.removeItem(R.id.share_app);
		menu.removeItem(R.id.lang_change);
		return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
         
        if (id == R.id.our_apps) {
        	Intent myIntent = new Intent();
            myIntent.setClass(this, AdvertiseActivity.class);
        	startActivity(myIntent);
            return true;
        }
		if (id == R.id.about) {
        	Intent myIntent = new Intent();
            myIntent.setClass(this, AboutUs.class);
        	startActivity(myIntent);
            return true;
        }
		// Starts a new Intro_Activity with no extra, so it shows the dear_customer text.
		if (id == R.id.info_link) {
        	Intent myIntent = new Intent();
            myIntent.setClass(this, Intro_Activity.class);
        	startActivity(myIntent);
            return true;
        }
        // Any other item without a submenu just toasts its title and counts as handled; an item
        // with a submenu returns false so the system opens it.
        if(!item.hasSubMenu()){
        	CharSequence menu = item.getTitle();
        	Toast.makeText(this, menu, Toast.LENGTH_SHORT).show();
        	return true;
        }
        return false;
    }
	
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false, so the container is used only for layout parameters.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			return rootView;
		}
	}
}
