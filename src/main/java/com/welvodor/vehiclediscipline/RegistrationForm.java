/*
 * Registers the user of the app. onCreate picks the button artwork from the "SMSorInternet" extra
 * and sets a font. onClick checks that name, email and phone are filled, gathers device
 * identifiers and build details, and builds a code and an encrypted payload from them. With "SMS"
 * the code goes out by text message, sent either directly or through the messaging app, and a
 * failure there opens a dialog for copying or sharing the code. With "Internet" the inner
 * AsyncTaskRunner passes the encrypted payload to WebserviceCall, framed by progress dialog 1 and
 * closing dialog 2 from onCreateDialog.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class RegistrationForm extends AppCompatActivity  implements View.OnClickListener{
    /**
     * Static, so it outlives the activity; onCreate overwrites it on every creation, while
     * initTypeFace only fills it when it is still null.
     */
    private static Typeface typeFace;
    private TextView textView;
    /**
     * Encrypted registration payload, set in onClick and read by AsyncTaskRunner.doInBackground;
     * if encryption throws it keeps its earlier value, which is null on the first click.
     */
    String EncryptedWlan = null;
    /**
     * Progress dialog created by onCreateDialog(1); onPostExecute can cancel it because
     * onPreExecute has already shown dialog 1, which creates it.
     */
    ProgressDialog dialog;
    ImageButton tempB=null;
    /**
     * ReceivedValue holds the "SMSorInternet" extra; Code_to_Send stays "Error" until onClick
     * finds a non-null device identifier, and it keeps its value across clicks.
     */
    String ReceivedValue=null,Code_to_Send="Error";


    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {
        }

        /**
         * Only inflates fragment_main; nothing else is set up here.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            return rootView;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.registeration_form);

        Intent intent = getIntent();
        // Read once at creation; onClick compares it with "SMS" and "Internet", so any other value
        // sends nothing.
        ReceivedValue = intent.getStringExtra("SMSorInternet");

        tempB = (ImageButton) findViewById(R.id.button1);
        tempB.setOnClickListener(this);

        // TextUtils.equals accepts a null extra, and a null extra falls through to the Internet
        // artwork.
        if(TextUtils.equals(ReceivedValue, "SMS")){
            tempB.setBackgroundResource(R.drawable.reg_via_sms);
        }else{
            tempB.setBackgroundResource(R.drawable.reg_via_internet);
        }

        // If the asset fails to load the exception is only logged, and typeFace keeps whatever an
        // earlier instance or initTypeFace left in it.
        try{
        	typeFace = Typeface.createFromAsset(this.getAssets(),"ZAWGYI-ONE-20051130.TTF");
        	}
        	catch (Exception e) {
        	e.printStackTrace();
        	}
        	
        	TextView myTextView = (TextView) findViewById(R.id.myTextView);
        	myTextView.setTextSize(15);
        	myTextView.setTypeface(typeFace);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 1 is the progress dialog shown while the web request runs; id 2 is the closing dialog
        // whose Ok button finishes this activity; any other id returns null.
        switch (id) {
            case 1:
                dialog = new ProgressDialog(this);
                dialog.setTitle("Submitting");
                dialog.setMessage("Please wait while submitting...");
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                return dialog;
            case 2:
                return new AlertDialog.Builder(this)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                RegistrationForm.this.finish();
                            }
                        }).create();

        }
        return null;
    }

    /**
     * Opens the named file in the app's private storage, replacing any existing content
     * (MODE_PRIVATE); the caller owns the stream and must close it.
     */
    public FileOutputStream getFileStream(String fileName)
            throws FileNotFoundException {

        return openFileOutput(fileName, MODE_PRIVATE);
    }

    /**
     * Reads test.txt from private storage in one read, with the buffer sized from available(), and
     * decodes it as UTF-8; on any failure it logs the error and returns "".
     */
    public String readFile() {
        String res = "";
        try {
            FileInputStream fis = this.openFileInput("test.txt");
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Loads A_TYPE.TTF only when no typeface is set yet, so a font already loaded by onCreate is
     * kept.
     */
    public static void initTypeFace(Context xContext) {
        if (typeFace == null) {
            try {
                typeFace = Typeface.createFromAsset(xContext.getAssets(),
                        "A_TYPE.TTF");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        final EditText name = (EditText)findViewById(R.id.editText_name);  // Get the Name input.
        final EditText email = (EditText)findViewById(R.id.editText_email);  // Get the email address input.
        final EditText phone = (EditText)findViewById(R.id.editText_phone);  // Get the phone number.

        // Every check runs, so several empty fields show several toasts, and any one of them
        // blocks sending. Only the empty string fails; a field of spaces counts as filled.
        boolean correctinfo = true;

        if (name.getText().toString().equals("")){
            Toast.makeText(this, "Enter Name!", Toast.LENGTH_SHORT).show();
            correctinfo = false;
        }

        if (phone.getText().toString().equals("")){
            Toast.makeText(this, "Enter Phone Number!", Toast.LENGTH_SHORT).show();
            correctinfo = false;
        }

        if(email.getText().toString().equals("")){
            Toast.makeText(this, "Enter Email Address!", Toast.LENGTH_SHORT).show();
            correctinfo = false;
        }

        if (correctinfo){
            // Each identifier is read in its own try block, so an exception leaves only that value
            // null while the others are still gathered.
            String sim = null,wlan=null,imei=null,bluetooth=null,android_id=null,phone_no=null;

            try {
                final TelephonyManager telmgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
                sim=telmgr.getSimSerialNumber();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // get mac address
            try{
                WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                wlan=info.getMacAddress();
            }catch(Exception ex){
                ex.printStackTrace();
            }

            // get IMEI
            try{
                TelephonyManager mTelephonyMgr;
                mTelephonyMgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
                imei = mTelephonyMgr.getDeviceId();
            }catch(Exception ex){
                ex.printStackTrace();
            }

            //get bluetooth mac address
            try{
                bluetooth = BluetoothAdapter.getDefaultAdapter().getAddress();
            }catch(Exception ex){
                ex.printStackTrace();
            }

            //get android id
            try{
                android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
            }catch(Exception ex){
                ex.printStackTrace();
            }

            //get Phone number
            try{
                TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
                // An exception here leaves only phone_no null.
                phone_no = tMgr.getLine1Number();
            }catch(Exception ex){
                ex.printStackTrace();
            }

            //Device Information
            String manufi = Build.BRAND;
            String model = Build.MODEL;
            String versionRelease = Build.VERSION.RELEASE;

            //Code to send
            getString(R.string.app_code);

            // Takes the first non-null identifier in the order SIM serial, Wi-Fi MAC, IMEI,
            // Bluetooth address, Android ID, prefixed with its rank digit. For example, with no
            // SIM serial and a MAC of "AB" the code is "2AB". If all five are null the field keeps
            // its earlier value.
            if(sim!=null)
                Code_to_Send = "1"+sim;
            else
            if(wlan!=null)
                Code_to_Send = "2"+wlan;
            else
            if(imei!=null)
                Code_to_Send = "3"+imei;
            else
            if(bluetooth!=null)
                Code_to_Send = "4"+bluetooth;
            else
            if(android_id!=null)
                Code_to_Send = "5"+android_id;


            // Pipe-separated labelled fields; string concatenation writes any null identifier as
            // the text "null".
            String versionSDK = "APP_CODE_PLACEHOLDER" + "|Name:"+ name.getText().toString() + "|Phone No:" +
                    phone.getText().toString() + "|Serial No:" + Code_to_Send +
                    "|Email:" + email.getText().toString() + "|Mac No:" + wlan + "|IME No:" + imei +
                    "|Android Id:" + android_id + "|Phone No:"+ phone_no + "|Brand:" +
                    manufi + "|Model:" + model + "|Android Version:" + versionRelease;

            try {
                EncryptDecrypt myEncryptionDecryption = new EncryptDecrypt();
                String secretKey = "ENCRYPTION_KEY_PLACEHOLDER";

                // EncryptDecrypt.Encrypt produces the string that the Internet path sends; an
                // exception here is only logged.
                EncryptedWlan = myEncryptionDecryption.Encrypt(versionSDK, secretKey);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // Exceptions outside the inner send block end in the outer catch, which instead shows
            // the code in a dialog for manual copying or sharing.
            if (ReceivedValue.equals("SMS")){
                try {
                    RadioButton radioButton1 = (RadioButton)findViewById(R.id.radio0);
                    RadioButton radioButton2 = (RadioButton)findViewById(R.id.radio1);

                    // radio0 sends directly through SmsManager; radio1 is checked separately below
                    // and opens the messaging app instead.
                    if (radioButton1.isChecked()){
                        // code via sms

                        String phoneNumber = "+959000000000";
                        // Message layout is name|phone|email|code|general_app_code; of the device
                        // details it carries only the code.
                        String smsMessage = name.getText().toString() +"|"+ phone.getText().toString() + "|"+
                                email.getText().toString() + "|"+ Code_to_Send + "|"+
                                getString(R.string.general_app_code);

                        try{
                            // for sent broadcast receiver
                            Intent intent = new Intent("sent");
                            // Both PendingIntents use request code 0 but differ in action, so they
                            // stay distinct; each one fires the broadcast that the matching
                            // receiver below listens for.
                            PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(), 0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

                            // for deliver broadcast receiver
                            Intent intent2 = new Intent("delivered");
                            PendingIntent deliverPI = PendingIntent.getBroadcast(getApplicationContext(), 0,intent2,PendingIntent.FLAG_UPDATE_CURRENT);

                            // Receivers are registered before sending so the sent and delivered
                            // broadcasts have listeners; this one turns the radio result code into
                            // a toast.
                            registerReceiver(new BroadcastReceiver() {

                                @Override
                                public void onReceive(Context arg0, Intent arg1) {
                                    // for sent
                                    String msg="";
                                    // A result code not listed here leaves msg as "".
                                    switch(getResultCode()){
                                        case Activity.RESULT_OK:
                                            msg="Sending SMS ....";
                                            break;
                                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                                            msg="Transmission failed";
                                            break;
                                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                                            msg="Radio off";
                                            break;
                                        case SmsManager.RESULT_ERROR_NULL_PDU:
                                            msg="No PDU defined";
                                            break;
                                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                                            msg="No service";
                                            break;
                                    }
                                    Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_LONG).show();
                                }
                            }, new IntentFilter("sent"));

                            registerReceiver(new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context arg0, Intent arg1) {
                                    // for deliver
                                    Toast.makeText(getApplicationContext(), "Sending SMS is Ok!", Toast.LENGTH_LONG).show();
                                }
                            }, new IntentFilter("delivered"));

                            // send sms
                            SmsManager sms = SmsManager.getDefault();

                            // A null service centre address makes the default one be used; sentPI
                            // and deliverPI report progress through the two receivers above.
                            sms.sendTextMessage(phoneNumber, null, smsMessage, sentPI, deliverPI);

                        }catch(Exception ex){
                            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                            ex.printStackTrace();
                        }
                    }

                    if(radioButton2.isChecked()){
                        String phoneNumber = "+959000000000";
                        String smsMessage = name.getText().toString() +"|"+ phone.getText().toString() + "|"+
                                email.getText().toString() + "|"+ Code_to_Send + "|"+ getString(R.string.general_app_code);

                        // Opens the messaging app prefilled with the same message and number; the
                        // user sends it there, so nothing here confirms sending or delivery.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

                        smsIntent.putExtra("sms_body",smsMessage);
                        smsIntent.setData(Uri.parse("smsto:"));

                        smsIntent.putExtra("address",phoneNumber);
                        smsIntent.setType("vnd.android-dir/mms-sms");

                        startActivity(smsIntent);
                    }
                }catch (Exception e){


                    // Shared by both buttons: positive copies Code_to_Send to the clipboard, and
                    // negative opens a share chooser with the code as plain text.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Copy the code into the clipboard
                                    ClipboardManager clipboard = (ClipboardManager)
                                            getSystemService(Context.CLIPBOARD_SERVICE);

                                    ClipData clip = ClipData.newPlainText("", Code_to_Send);
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(getApplicationContext(), "Code was copied into clipboard!", Toast.LENGTH_LONG).show();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Share the code through another app
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT,Code_to_Send);
                                    sendIntent.setType("text/plain");
                                    startActivity(Intent.createChooser(sendIntent,"Share"));

                                    break;
                            }
                        }
                    };

                    // show() builds the dialog's views, so after it the message TextView can be
                    // found by android.R.id.message and given the real text and font.
                    AlertDialog d = new AlertDialog.Builder(v.getContext())
                            .setTitle("Info!!")
                            .setIcon(R.drawable.main_bullet)
                            .setMessage("Hello world")
                            .setPositiveButton("Code Copy",dialogClickListener)
                            .setNegativeButton("Others", dialogClickListener)
                            .show();

                    TextView textView = (TextView)d.findViewById(android.R.id.message);

                    textView.setText(getResources().getString(R.string.codeMessage_1) +" "+
                            Code_to_Send +" "+ getResources().getString(R.string.codeMessage_2));
                    textView.setTextSize(15);
                    textView.setTypeface(Typeface.createFromAsset(v.getContext().getAssets(),
                            "ZAWGYI-ONE-20051130.TTF"));

                    d.show();
                }
            }

            // Runs the web registration off the UI thread; AsyncTaskRunner's callbacks handle the
            // dialogs.
            if (ReceivedValue.equals("Internet")){
                AsyncTaskRunner yourTask = new AsyncTaskRunner();
                yourTask.execute();
            }

        }
    }

    /**
     * Inner (non-static) class, so it reads EncryptedWlan and the dialog field of its activity.
     * onPreExecute runs on the UI thread, doInBackground on a worker thread, then onPostExecute on
     * the UI thread.
     */
    class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;

        @Override
        protected String doInBackground(String... params) {
            WebserviceCall callSoap=new WebserviceCall();
            // Sends the action name "Register" with the encrypted payload; the response is stored
            // in resp and returned, but onPostExecute does not read it.
            resp = callSoap.getConvertedWeight("Register",EncryptedWlan);
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // Cancels the progress dialog that showDialog(1) created in onPreExecute, then shows
            // dialog 2, whose Ok button finishes the activity.
            dialog.cancel();

            RegistrationForm.this.showDialog(2);
        }

        @Override
        protected void onPreExecute() {
            RegistrationForm.this.showDialog(1);
        }
    }
}
