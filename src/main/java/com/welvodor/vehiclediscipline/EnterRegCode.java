/*
 * Lets the user type a registration code and checks it against an identifier of this device. The
 * click handler AES-decrypts the code and strips an optional "CODE|" prefix. It then uses the
 * first digit to choose the SIM serial, Wi-Fi MAC, IMEI, Bluetooth address or ANDROID_ID, and
 * expects the digit, that identifier and the app_code string joined together. On a match it stores
 * the mode name and the code, both ANO-encrypted, in preferences named after this class.
 * AsyncTaskRunner carries out an online check: it sends the encrypted code and an identifier to a
 * web service, stores the reply's result, and restarts at SplashActivity.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class EnterRegCode extends AppCompatActivity {

    /**
     * This field is static and is shared by the click handler and AsyncTaskRunner. doInBackground
     * overwrites it with the encrypted request.
     */
    static String editValue = null;
    ProgressDialog dialog;
    ProgressDialog Checkdialog;
    String EncryptedWlan = null;
    private static Typeface typeFace;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_reg_code);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.small_launcher);

        try {
            // If loading the font fails, the error is only logged, and typeFace keeps whatever
            // value it already had.
            typeFace = Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tv_Message = (TextView) findViewById(R.id.tv_Message);
        // The message resource goes through Html.fromHtml, so any markup in it shows as styled
        // text.
        tv_Message.setText(Html.fromHtml(getResources().getString(R.string.sMessage)));
        tv_Message.setPadding(20, 30, 20, 10);
        tv_Message.setVisibility(View.VISIBLE);
        tv_Message.setTypeface(typeFace);
        tv_Message.setTextSize(18);

        ImageButton b = (ImageButton) findViewById(R.id.button1);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String strchecked = null;
                String strModeKey = null;
                String computedValue = null;
                EditText editText = (EditText) findViewById(R.id.txt_code);
                // The app_code string is appended to every expected value, so a code only matches
                // when it was built with it.
                String strOrignalKey = getApplicationContext().getString(R.string.app_code);

                editValue = editText.getText().toString();
                // This tag starts as "offline" and becomes "offline_error" if decryption fails.
                // Only "offline" runs the comparison below.
                String offletag = "offline";

                try {
                    EncryptDecrypt decryptor = new EncryptDecrypt();
                    // Input that is not Base64 AES ciphertext under this key throws here and is
                    // handled by the catch.
                    String out = decryptor.Decrypt(editValue, "AES_KEY_PLACEHOLDER");

                    // For example, the decrypted text "CODE|5xyz" becomes "5xyz". If "CODE" has no
                    // "|" after it, codeValue[1] throws and the input is treated as offline_error.
                    if (out.startsWith("CODE")) {
                        String codeValue[] = out.split("\\|");
                        out = codeValue[1];
                    }
                    strchecked = out;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // "dummy" keeps strchecked non-null, and the error tag leads to the
                    // invalid-code toast at the end.
                    strchecked = "dummy";
                    offletag = "offline_error";
                }

                if (TextUtils.equals(offletag,"offline")) {
                    // The leading digit chooses the identifier. For example, "3" plus the IMEI
                    // plus app_code must equal the whole decrypted code.
                    if (strchecked.startsWith("1", 0)) {
                        try {
                            // USED_REG_NAME
                            strModeKey = "CardSerialNo";
                            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            // A null serial is concatenated as the text "null". If the call
                            // throws, computedValue stays null and the comparison below fails.
                            computedValue = "1" + tm.getSimSerialNumber() + strOrignalKey;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else if (strchecked.startsWith("2", 0)) {
                        try {
                            strModeKey = "WiFi";
                            WifiManager wifiManager = (WifiManager) EnterRegCode.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            WifiInfo wInfo = wifiManager.getConnectionInfo();
                            computedValue = "2" + wInfo.getMacAddress() + strOrignalKey;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else if (strchecked.startsWith("3", 0)) {
                        try {
                            strModeKey = "IMEI";
                            TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            computedValue = "3" + tManager.getDeviceId() + strOrignalKey;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if (strchecked.startsWith("4", 0)) {
                        try {
                            strModeKey = "Bluetooth";
                            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            // getDefaultAdapter returns null on a device with no Bluetooth. The
                            // resulting NullPointerException is caught, and computedValue stays
                            // null.
                            computedValue = "4" + mBluetoothAdapter.getAddress() + strOrignalKey;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if (strchecked.startsWith("5", 0)) {
                        try {
                            strModeKey = "AndroidID";
                            String android_id = Settings.Secure.getString(EnterRegCode.this.getContentResolver(),Settings.Secure.ANDROID_ID);
                            computedValue = "5" + android_id + strOrignalKey ;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // The preferences file takes its name from the class's simple name,
                    // "EnterRegCode".
                    SharedPreferences sp = getSharedPreferences(
                            EnterRegCode.class.getSimpleName(),
                            Context.MODE_PRIVATE);
                    // TextUtils.equals is null-safe. A code whose first character is not 1 to 5
                    // leaves computedValue null, so it counts as invalid.
                    if (TextUtils.equals(strchecked, computedValue)) {
                        EncryptDecrypt encryptor = new EncryptDecrypt();
                        // store data in shared preferences
                        SharedPreferences.Editor Edit = sp.edit();
                        // Both values are stored through ANOencrypt, so they are tied to this
                        // device's ANDROID_ID. If encryption fails, "Fail" is stored instead.
                        Edit.putString("USED_REG_NAME", encryptor.ANOencrypt(strModeKey, EnterRegCode.this.getBaseContext()));
                        Edit.putString("USED_REG_ID", encryptor.ANOencrypt(strchecked, EnterRegCode.this.getBaseContext()));
                        Edit.commit();

                        try {
                            //Show dialog to inform user that registration key is successful
                            AlertDialog ad = new AlertDialog.Builder(v.getContext())
                                    .setTitle("Info!")
                                    .setIcon(R.drawable.main_bullet).setMessage("Hello world")
                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    EnterRegCode.this.finish();
                                                    break;
                                            }
                                        }
                                    }).show();
                            // The message view exists only after the dialog is shown, which is why
                            // show() in the builder chain runs before the text is replaced with
                            // rMessage_2.
                            TextView textView = (TextView) ad.findViewById(android.R.id.message);
                            textView.setText(getResources().getString(R.string.rMessage_2));

                            Typeface typeface;
                            // The two literals are equal, so the Zawgyi font at size 17 is the one
                            // applied.
                            if (TextUtils.equals("Zaw","Zaw")){
                                typeface = Typeface.createFromAsset(v.getContext().getAssets(), "ZAWGYI-ONE-20051130.TTF");
                                textView.setTextSize(17);

                            }else{
                                typeface = Typeface.createFromAsset(v.getContext().getAssets(),"WININNWA.TTF");
                                textView.setTextSize(24);
                            }
                            textView.setTypeface(typeface);
                            ad.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //Show toast to inform user that registration key is invalid
                        Toast errInvalid = Toast.makeText(getApplicationContext(), "You enter invalid code!", Toast.LENGTH_LONG);
                        errInvalid.show();
                    }
                }
                // This path sends the code for an online check on a background thread.
                if (TextUtils.equals(offletag,"online")){
                    new AsyncTaskRunner().execute();
                }

                // Either error tag leads to the same invalid-code toast.
                if (TextUtils.equals(offletag,"online_error") || TextUtils.equals(offletag,"offline_error"))
                {
                    Toast.makeText(getApplicationContext(), "You enter invalid code!", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Runs in three steps. onPreExecute creates the spinner, doInBackground builds and sends the
     * request, and onPostExecute handles the reply on the UI thread. Checkdialog must exist before
     * onPostExecute cancels it.
     */
    class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;

        @Override
        protected String doInBackground(String... params) {
            WebserviceCall getWeight = new WebserviceCall();
            //Get Android Info
            GetSuitableAndroidIDs getId = new GetSuitableAndroidIDs();
            // The first "|"-separated field of the result is appended to the typed code. For
            // example, typed "X" and result "A|B" give "X|A".
            String computedValue = getId.getCheckModeAndKey(EnterRegCode.this);
            String[] AndroidID = computedValue.split("\\|");
            computedValue = editValue + "|" +AndroidID[0];
            try {
                EncryptDecrypt encryptor = new EncryptDecrypt();
                // If encryption throws, editValue keeps the plain typed code, and that is what
                // gets sent.
                editValue = encryptor.Encrypt(computedValue, "AES_KEY_PLACEHOLDER");
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // The encrypted value is passed with the operation name "ProcessFindKey". The reply
            // becomes the result for onPostExecute.
            resp = getWeight.getConvertedWeight("ProcessFindKey",editValue);
            return resp;
        }


        @Override
        protected void onPostExecute(String result) {
            // The spinner is cancelled first so that it closes on every outcome, including the
            // exceptions caught below.
            Checkdialog.cancel();
            try {
                EncryptDecrypt encryptor = new EncryptDecrypt();
                // The reply is decrypted under a different key string and split on "|". A reply of
                // the form "Success|<id>" is handled as a success.
                String getResponseValue = encryptor.Decrypt(result, "SERVER_KEY_PLACEHOLDER");

                String[] tempValue = getResponseValue.split("\\|");
                if (TextUtils.equals(tempValue[0],"Success")){
                    SharedPreferences sp = getSharedPreferences(
                            EnterRegCode.class.getSimpleName(),
                            Context.MODE_PRIVATE);
                    //Get Android Info
                    GetSuitableAndroidIDs getId = new GetSuitableAndroidIDs();
                    String computedValue = getId.getCheckModeAndKey(EnterRegCode.this);
                    String[] AndroidID = computedValue.split("\\|");

                    // A first field of "Error" means no identifier was found locally, and the user
                    // is shown "IDs Error!".
                    if (!TextUtils.equals(AndroidID[0], "Error")) {
                        // The id returned by the server must equal the local identifier's first
                        // field. The second field is then stored as USED_REG_NAME and the first as
                        // USED_REG_ID, both ANO-encrypted.
                        if (TextUtils.equals(AndroidID[0], tempValue[1])) {
                            computedValue = encryptor.ANOencrypt(AndroidID[1], EnterRegCode.this.getBaseContext());
                            // store data in shared preferences
                            SharedPreferences.Editor Edit = sp.edit();
                            Edit.putString("USED_REG_NAME", computedValue);
                            Edit.putString("USED_REG_ID", encryptor.ANOencrypt(AndroidID[0], EnterRegCode.this.getBaseContext()));
                            Edit.commit();
                            try {
                                //Inform user and restart from the splash screen
                                Toast.makeText(getApplicationContext(), "Successful!", Toast.LENGTH_LONG).show();
                                // Adds the extras and opens SplashActivity, then finishes this
                                // activity so that Back does not return to code entry.
                                Intent mainActivity = new Intent();
                                mainActivity.putExtra("unit_content_title", "unit_2_content");
                                mainActivity.putExtra("unit_content_title_id", "unit_2_content_id");
                                mainActivity.setClass(EnterRegCode.this.getBaseContext(),SplashActivity.class);
                                startActivity(mainActivity);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //Show toast to inform user that registration key is invalid
                            Toast.makeText(getApplicationContext(), "IDs Error!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        //Show toast to inform user that registration key is invalid
                        Toast.makeText(getApplicationContext(), "IDs Error!", Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Any first field other than "Success" is shown as the message.
                    Toast.makeText(getApplicationContext(), tempValue[0], Toast.LENGTH_LONG).show();
                }
            }catch (Exception ex)
            {
                ex.printStackTrace();
                // If decryption or indexing fails, for example on "Success" with no second field,
                // the raw server reply is shown instead.
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            // A touch outside the spinner does not dismiss it.
            Checkdialog = new ProgressDialog(EnterRegCode.this);
            Checkdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Checkdialog.setMessage("Checking your CODE online. \nPlease wait...");
            Checkdialog.setIndeterminate(true);
            Checkdialog.setCanceledOnTouchOutside(false);
            Checkdialog.show();
        }
    }

    public static class PlaceholderFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false, so the view is returned without being added to the container.
            return inflater.inflate(R.layout.fragment_main, container, false);
        }
    }

    /**
     * MODE_PRIVATE replaces any existing file with this name instead of appending to it.
     */
    public FileOutputStream getStream(String path) throws FileNotFoundException
    {
        return openFileOutput(path,Context.MODE_PRIVATE);
    }

    /**
     * Writes str to appdata.txt using the platform default charset. The finally block closes the
     * stream even when the write fails.
     */
    public void createFile(String str)
    {
        FileOutputStream fo=null;

        try {

            fo=getStream("appdata.txt");

            fo.write(str.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {

            if(fo!=null)
            {
                try {
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int dialog_id) {
        // Id 1 builds a cancelable progress dialog and id 2 builds the uninstall prompt. Any other
        // id returns null.
        switch(dialog_id){
            case 1:
                dialog = new ProgressDialog(this);
                dialog.setTitle("Submitting");
                dialog.setMessage("Please wait while submitting...");
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                return dialog;
            case 2:
                AlertDialog dialog = new AlertDialog.Builder(EnterRegCode.this).setPositiveButton("Ok", new  DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DELETE with this app's package URI asks the system to uninstall
                        // this app.
                        Intent intent1 = new Intent(Intent.ACTION_DELETE);
                        intent1.setData(Uri.parse("package:"
                                + getApplicationContext().getPackageName()));
                        startActivity(intent1);
                    }
                }).create();

                return dialog;

        }
        return null;
    }

    public FileOutputStream getFileStream(String path) throws  FileNotFoundException
    {
        return openFileOutput(path,Context.MODE_PRIVATE);
    }

    /**
     * Reads appdata.txt into a buffer sized by available() and decodes it as UTF-8. A missing file
     * or any error returns an empty string.
     */
    public String readFile()
    {
        String result="";
        try {
            FileInputStream inputStream=openFileInput("appdata.txt");

            byte [] buffer=new byte[inputStream.available()];

            inputStream.read(buffer);

            result= EncodingUtils.getString(buffer,"UTF-8");



        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

}
