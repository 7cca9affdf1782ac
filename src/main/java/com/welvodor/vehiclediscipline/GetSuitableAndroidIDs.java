/*
 * Builds a device key by trying up to five sources in a fixed order: SIM serial, Wi‑Fi MAC,
 * telephony device ID, Bluetooth address, then the secure Android ID. It keeps the first source
 * whose calls finish without throwing. The key is a one-digit source prefix, the raw value and the
 * app_code string resource, returned with a mode name as "key|mode".
 */
package com.welvodor.vehiclediscipline;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class GetSuitableAndroidIDs {

   public String getCheckModeAndKey(Context context) {

      String appCode = context.getString(R.string.app_code);
      String checkMode = "";
      String checkKey = "";
      // Becomes true only when a source's calls complete, and every later block is skipped once it
      // is set, so a source is tried only after all earlier ones threw.
      boolean isRetValue = false;

      if (!isRetValue) {
         try {
            TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception from these calls, such as a missing permission, sends control on to
            // the Wi‑Fi attempt; the digit 1 marks this source in the key.
            checkKey = "1" + telephoneManager.getSimSerialNumber() + appCode;
            checkMode = "CardSerialNo";
            isRetValue = true;
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }

      if (!isRetValue) {
         try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mWifiMac = wm.getConnectionInfo().getMacAddress();
            checkKey = "2" + mWifiMac + appCode;
            checkMode = "WiFi";
            isRetValue = true;
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }

      if (!isRetValue) {
         try {
            TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
             checkKey  = "3" + telephoneManager.getDeviceId() + appCode;
             checkMode = "IMEI";
             isRetValue= true;
         } catch (Exception ex) {
             ex.printStackTrace();
         }
     }

      if (!isRetValue) {
         try {
            BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
            String bluetoothMacAddress = myDevice.getAddress();
            checkKey = "4" + bluetoothMacAddress + appCode;
            checkMode = "Bluetooth";
            isRetValue = true;
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }

      if (!isRetValue) {
        try {
            checkKey = "5" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + appCode;
      checkMode = "AndroidID";
      isRetValue = true;
   } catch (Exception ex) {
      ex.printStackTrace();
   }
  }

  // Example: with SIM serial S and app code A the result is "1SA|CardSerialNo"; if all five
  // attempts throw, the caller gets "Error|Error".
  return isRetValue == true ? checkKey + "|" + checkMode : "Error|Error";

  }

}
