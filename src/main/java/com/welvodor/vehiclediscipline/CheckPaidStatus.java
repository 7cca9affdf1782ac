/*
 * Decides whether the app counts as paid by rebuilding a device identifier and comparing it with a
 * stored one, returning "Status_OK" or "Status_Not_OK". It reads two encrypted values from the
 * preferences file named after EnterRegCode and decrypts them with EncryptDecrypt. The decrypted
 * name chooses which device property to read, and the rebuilt identifier is a one-digit prefix,
 * that property and the app_code resource. A "FULL_VERSION_ACCESS" value of "GRANT" in the
 * FullVersionSplash preferences also yields "Status_OK".
 */
package com.welvodor.vehiclediscipline;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class CheckPaidStatus {
	public String getPaidState(Context mainContext)
	{  
		
		String app_code   = mainContext.getString(R.string.app_code);
		String PaidStatus="Status_Not_OK";
		
		 SharedPreferences prefs5 = mainContext.getSharedPreferences(
				 EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);
		 	String USED_REG_NAME1 = prefs5.getString("USED_REG_NAME",""); 
		 	
		 	EncryptDecrypt decr=new EncryptDecrypt();
		 
		 String  USED_REG_NAME=decr.ANOdecrypt(USED_REG_NAME1, mainContext);
		 
		 String USED_REG_ID1 = prefs5.getString("USED_REG_ID",""); 
		 String  USED_REG_ID=decr.ANOdecrypt(USED_REG_ID1, mainContext);
		 
		 // Stays null when the decrypted name matches none of the five branches or the chosen
		 // branch throws; TextUtils.equals then succeeds only if the decrypted ID is null too.
		 String Device_ID = null;
		 if(TextUtils.equals(USED_REG_NAME, "CardSerialNo")){
			 try{

				 TelephonyManager telMgr = (TelephonyManager)mainContext.getSystemService(Context.TELEPHONY_SERVICE);
				 // Example: SIM serial S and app_code C give "1"+S+C; the other branches use
				 // prefixes 2 to 5, so equal raw values from different sources still give
				 // different IDs.
				 Device_ID="1"+telMgr.getSimSerialNumber()+app_code;

					 }catch (Exception e) {
						 e.printStackTrace();
					 }
		 }else if(TextUtils.equals(USED_REG_NAME, "WiFi")){
			 try{
						

				 WifiManager manager = (WifiManager) mainContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				 WifiInfo info = manager.getConnectionInfo();
				 String address = info.getMacAddress();
				 Device_ID="2"+address+app_code;

					 }catch (Exception e) {
						 e.printStackTrace();
					 }
			 
			 }else if(TextUtils.equals(USED_REG_NAME, "IMEI")){
				 try{
						

		  TelephonyManager tm = (TelephonyManager) mainContext.getSystemService(Context.TELEPHONY_SERVICE);	
		  Device_ID="3" + tm.getDeviceId()+app_code;	

					 }catch (Exception e) {
						 e.printStackTrace();
					 }
			 }
		 
		 
		 else if(TextUtils.equals(USED_REG_NAME, "Bluetooth")){
			 try{
						BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		String btmac = btAdapter.getAddress();
		Device_ID="4"+btmac+app_code;

					 }catch (Exception e) {
						 e.printStackTrace();
					 }
		}
		
		else if(TextUtils.equals(USED_REG_NAME, "AndroidID")){
			 try{
		        String android_id = Settings.Secure.getString(mainContext.getContentResolver(),
		                Settings.Secure.ANDROID_ID); 
		        Device_ID="5"+android_id+app_code;

					 }catch (Exception e) {
						 e.printStackTrace();
					 }
		}
		
		
		 if(TextUtils.equals(Device_ID, USED_REG_ID))
		 {
				 PaidStatus="Status_OK";
		 }
		 ////////accessed by developer
		 SharedPreferences prefs6 = mainContext.getSharedPreferences(
				 FullVersionSplash.class.getSimpleName(), Context.MODE_PRIVATE);
		 String access_given=prefs6.getString("FULL_VERSION_ACCESS", "");
		 // Checked after the device match, so "GRANT" gives "Status_OK" whatever the comparison
		 // found.
		 if(TextUtils.equals(access_given,"GRANT"))
		 {
			 PaidStatus="Status_OK";
		 }
		 
		return PaidStatus;
	}



}
