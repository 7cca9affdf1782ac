/*
 * Checks a registration code against an identifier read from this device and, on a match, records
 * the registration in shared preferences. PutCode reads the code's first character to choose one
 * of five identifiers (SIM serial, Wi-Fi MAC address, device ID, Bluetooth address or Android ID).
 * It builds the expected code from that digit, the identifier and the app_code string resource,
 * and compares the two for exact equality. Only a match stores a label and the code, both passed
 * through ANOencrypt, and returns "Success"; every other path returns "Fail".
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

public class InsertCode {
	
	/**
	 * The result is always one of two strings and never an exception, because the outer catch
	 * turns anything thrown, including a null codes argument, into "Fail".
	 */
	protected String PutCode(String codes, Context context){
		try {
			EncryptDecrypt decryptNEncrypt = new EncryptDecrypt();
			  // The same app_code suffix ends every expected code, so a code built with a
			  // different app_code value never matches.
			  String AppCode = context.getString(R.string.app_code);
		  
		      // Only the first character picks the branch; the whole string must still equal the
		      // expected value, so an empty code or any other leading character falls to the final
		      // else.
		      if (codes.startsWith("1", 0)) {
		    	  String REG_NAME = "CardSerialNo";
		    	  
		    		    String Card_Id="";
		    		try {
	    	        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
	    	        // For example, a SIM serial of 8901 and an app_code of AB give 18901AB; a null
	    	        // serial is joined in as the text null, giving 1null followed by the app code.
	    	        String SIM_num = "1" + telephonyManager.getSimSerialNumber() + AppCode;
		    				Card_Id= SIM_num;
			
	    			
		            
		            // Exact, case-sensitive comparison with no trimming, so any extra character,
		            // including a space, makes it fail.
		            if (!codes.equals(Card_Id)) {
		            		return "Fail";

		            } else {
		            	try {
		            		// REG_NAME records which identifier was matched; if ANOencrypt throws
		            		// for either value, "Fail" is returned before anything is written.
		            		String myName = decryptNEncrypt.ANOencrypt(REG_NAME, context);
		            		String my_id = decryptNEncrypt.ANOencrypt(codes, context);
		            		// The file is named after EnterRegCode's simple class name, and commit
		            		// writes both keys synchronously before "Success" is returned.
		            		SharedPreferences ref = context.getSharedPreferences(EnterRegCode.class.getSimpleName(),
		         				    Context.MODE_PRIVATE);
		         				    SharedPreferences.Editor editor = ref.edit();
		         				    editor.putString("USED_REG_NAME", myName);
		         	                editor.putString("USED_REG_ID", my_id);
		         				    editor.commit();
		                return "Success";
			      } catch (Exception e) {
			    	  return "Fail";

			      }
		            }
		        } catch (Exception e) {
		            // Any exception while reading the identifier, such as one caused by a missing
		            // permission, is printed and reported as "Fail".
		            e.printStackTrace();
		            return "Fail";
		    }
		    		  
		      } else if (codes.startsWith("2", 0)) {
		    	  
		    	  // The remaining four branches repeat the first branch's compare, store and
		    	  // return steps, each with its own REG_NAME and identifier.
		    	  String REG_NAME = "WiFi";
		    	  
		    		    String WiFiAddress = "";
		    		try {
		    			// WifiManager comes from the application context, and the MAC address is
		    			// taken from the current connection info.
		    			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		    			WifiInfo wInfo = wifiManager.getConnectionInfo();
		    			String macAddress = wInfo.getMacAddress();
				
		    		
						WiFiAddress = "2"+ macAddress + AppCode;
						
						
					if (!codes.equals(WiFiAddress)) {
			            		return "Fail";

			            } else {
			            	try {
			            		String myName = decryptNEncrypt.ANOencrypt(REG_NAME, context);
			            		String my_id = decryptNEncrypt.ANOencrypt(codes, context);
			            		SharedPreferences ref = context.getSharedPreferences(EnterRegCode.class.getSimpleName(),
			         				    Context.MODE_PRIVATE);
			         				    SharedPreferences.Editor editor = ref.edit();
			         				    editor.putString("USED_REG_NAME", myName);
			         	                editor.putString("USED_REG_ID", my_id);
			         				    editor.commit();
			                return "Success";
				      } catch (Exception e) {
				    	  return "Fail";

				      }
			            }
		    		 
		    		} catch (Exception e) {
		    			e.printStackTrace();
			            		return "Fail";
		    		}
		    		
		    		  
		      } else if (codes.startsWith("3", 0)) {
		    	  
		    	  String REG_NAME = "IMEI";
		    	  
		    		    String IMEINumber = "";
		    		try {
		    			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		    		
		    		
						// The device ID takes the place of the SIM serial; everything else matches
						// the first branch, including "null" appearing when the ID is null.
						IMEINumber = "3" + telephonyManager.getDeviceId() + AppCode;
					
					if (!codes.equals(IMEINumber)) {
			            		return "Fail";

			            } else {
			            	try {
			            		String myName = decryptNEncrypt.ANOencrypt(REG_NAME, context);
			            		String my_id = decryptNEncrypt.ANOencrypt(codes, context);
			            		SharedPreferences ref = context.getSharedPreferences(EnterRegCode.class.getSimpleName(),
			         				    Context.MODE_PRIVATE);
			         				    SharedPreferences.Editor editor = ref.edit();
			         				    editor.putString("USED_REG_NAME", myName);
			         	                editor.putString("USED_REG_ID", my_id);
			         				    editor.commit();
			                return "Success";
				      } catch (Exception e) {
				    	  return "Fail";

				      }
			            }
		    		 
		    		} catch (Exception e) {
		    			e.printStackTrace();
			            		return "Fail";
		    		}
		    		
		    		  
		    		  
		      }else if (codes.startsWith("4", 0)) {
			    	  
		    	  String REG_NAME = "Bluetooth";
		    	  
		    		    String Bluetooth = "";
		    		    
		    		try {
		    			 // getDefaultAdapter returns null on a device without Bluetooth; the
		    			 // NullPointerException that follows is caught below and yields "Fail".
		    			 BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
		    			String  myDeviceAdress = myDevice.getAddress();
		    			Bluetooth = "4"+myDeviceAdress+AppCode;
					
					if (!codes.equals(Bluetooth)) {
			            		return "Fail";

			            } else {
			            	try {
			            		String myName = decryptNEncrypt.ANOencrypt(REG_NAME, context);
			            		String my_id = decryptNEncrypt.ANOencrypt(codes, context);
			            		SharedPreferences ref = context.getSharedPreferences(EnterRegCode.class.getSimpleName(),
			         				    Context.MODE_PRIVATE);
			         				    SharedPreferences.Editor editor = ref.edit();
			         				    editor.putString("USED_REG_NAME", myName);
			         	                editor.putString("USED_REG_ID", my_id);
			         				    editor.commit();
			                return "Success";
				      } catch (Exception e) {
				    	  return "Fail";

				      }
			            }
		    		 
		    		} catch (Exception e) {
		    			e.printStackTrace();
			            		return "Fail";
		    		}
		    		
		    		  
		    		  
		      }  else if (codes.startsWith("5", 0)) {
		    	  
		    	  String REG_NAME = "AndroidID";
		    	  
		    		    String AndroidID = "";
		    		    
		    		try {
		    			// The Android ID is read from Settings.Secure through the content
		    			// resolver, so this branch needs no system service.
		    			AndroidID = "5" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)+AppCode;

					
					if (!codes.equals(AndroidID)) {
			            		return "Fail";

			            } else {
			            	try {
			            		String myName = decryptNEncrypt.ANOencrypt(REG_NAME, context);
			            		String my_id = decryptNEncrypt.ANOencrypt(codes, context);
			            		SharedPreferences ref = context.getSharedPreferences(EnterRegCode.class.getSimpleName(),
			         				    Context.MODE_PRIVATE);
			         				    SharedPreferences.Editor editor = ref.edit();
			         				    editor.putString("USED_REG_NAME", myName);
			         	                editor.putString("USED_REG_ID", my_id);
			         				    editor.commit();
			                return "Success";
				      } catch (Exception e) {
				    	  return "Fail";

				      }
			            }
		    		 
		    		} catch (Exception e) {
		    			e.printStackTrace();
			            		return "Fail";
		    		}
		    		
		    		  
		    		  
		      }	else {
		    	  return "Fail";  
		      }
			} catch (Exception e) {
				// Catches exceptions thrown outside the branches, such as a null codes argument or
				// a failure of the string resource lookup.
				return "Fail";  

			}
	}

}
