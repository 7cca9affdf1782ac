/*
 * Collects a name, phone, email and optional agent code, then registers the device either by SMS
 * or through a web service. The channel comes from the "SMSorInternet" extra read in onCreate,
 * which also hides the radio group and agent-code row that do not apply to that channel. onClick
 * checks the fields, gets a registration code from MyUtilities, and then either sends a
 * pipe-separated SMS or builds a TOKEN102-separated request for AsyncTaskRunner2. On success both
 * paths write RegDone and FeaturedCode into the preferences named after EnterRegCode.
 * AsyncTaskRunner2 depends on onCreateDialog having stored progress dialog 1 in the dialog field
 * before it cancels it.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class InternetRegistrationForm extends AppCompatActivity implements View.OnClickListener{

	/**
	 * The send button; it is disabled before an automatic SMS so a second tap cannot send again,
	 * and nothing in this class enables it again.
	 */
	ImageButton tempB = null;
	/**
	 * onCreate tests only for "SMS", but onClick tests for both "SMS" and "Internet", so any other
	 * value passes validation and then sends nothing.
	 */
	String ReceivedValue = null;
	/**
	 * radio0 and radio1 choose automatic or manual SMS, and radio2 and radio3 belong to the
	 * internet form; onClick requires an agent code only when radio3 is checked.
	 */
	RadioButton radio0, radio1, radio2, radio3;
	/**
	 * Filled only when showDialog(1) reaches onCreateDialog; AsyncTaskRunner2.onPostExecute
	 * cancels it, which relies on onPreExecute having run first.
	 */
	ProgressDialog dialog;
	/**
	 * Stays "Error" until onClick replaces it with the MyUtilities code; the copy and share
	 * handlers read it later.
	 */
	String Code_to_Send = "Error";
	
    private TextView textView;
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it.
     */
    private static Typeface typeFace;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registeration_form);
		
		// A custom title view replaces the action bar title, and the two display flags below show
		// it in place of the default title.
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.action_bar_2, null);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

		((TextView) v.findViewById(R.id.title)).setText("Device Registration");
		((TextView) v.findViewById(R.id.title)).setTextColor(Color.BLACK);
		// assign the view to the actionbar
		this.getSupportActionBar().setCustomView(v, layoutParams);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);

		Intent receivedIntent = getIntent();
		ReceivedValue = receivedIntent.getStringExtra("SMSorInternet");

		tempB = (ImageButton) findViewById(R.id.button1);
		tempB.setOnClickListener(this);

		radio0 = (RadioButton) findViewById(R.id.radio0);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton) findViewById(R.id.radio3);

		// SMS mode hides radioGroup2 and the agent-code row. INVISIBLE alone would still reserve
		// their space, so height 0 on their existing params collapses them when the first layout
		// runs.
		if (TextUtils.equals(ReceivedValue, "SMS")){
			tempB.setImageResource(R.drawable.reg_via_sms);
			RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup2);
			radioGroup.setVisibility(View.INVISIBLE);
			
			ViewGroup.LayoutParams parameter = radioGroup.getLayoutParams();
			parameter.height = 0; 
			
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.agent_code_linerlayout);
			linearLayout.setVisibility(View.INVISIBLE);

			ViewGroup.LayoutParams parameter2 = linearLayout.getLayoutParams();
			parameter2.height = 0;
		}
		else{
			tempB.setImageResource(R.drawable.reg_via_internet);
			RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
			radioGroup.setVisibility(View.INVISIBLE);
			ViewGroup.LayoutParams parameter = radioGroup.getLayoutParams();
			parameter.height = 0; 
			
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.agent_code_linerlayout);
			linearLayout.setVisibility(View.INVISIBLE);

			ViewGroup.LayoutParams parameter2 = linearLayout.getLayoutParams();
			parameter2.height = 0;	
			
			// These locals hide the fields of the same name but look up the same view ids, so the
			// listeners land on the buttons the fields refer to.
			RadioButton radio2 = (RadioButton) findViewById(R.id.radio2);
			RadioButton radio3 = (RadioButton) findViewById(R.id.radio3);

			// Replaces the row's params through setLayoutParams, unlike onCreate, so the zero
			// height takes effect on a new layout while the form is shown.
			radio2.setOnClickListener(new View.OnClickListener() {
		          @Override
		           public void onClick(View v) {
		        	  
		        	  LinearLayout linearLayout = (LinearLayout) findViewById(R.id.agent_code_linerlayout);
		        	  linearLayout.setVisibility(View.INVISIBLE);
		      	 	 LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		      	 	 parameter.height = 0;
		      	 	 linearLayout.setLayoutParams(parameter);
		      	 	 linearLayout.getLayoutParams();
		          }
			});
			
			// Restores a wrap_content height and makes the row visible so an agent code can be
			// typed; onClick then requires one.
			radio3.setOnClickListener(new View.OnClickListener() {
		          @Override
		           public void onClick(View v) {
		        	  LinearLayout linearLayout = (LinearLayout) findViewById(R.id.agent_code_linerlayout);
		        	  linearLayout.setVisibility(View.VISIBLE);
		      	 	 LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		      	 	 linearLayout.setLayoutParams(parameter);
		      	 	 linearLayout.getLayoutParams();
		          }
			});
	
		}
        // If the asset fails to load, typeFace keeps whatever value it had before, possibly null,
        // and the text view below uses that.
        try {
            /** Initialize the type face of the application. */
            typeFace = Typeface.createFromAsset(this.getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView textView_Car = (TextView) findViewById(R.id.myTextView);
        textView_Car.setTextSize(15);
        textView_Car.setTypeface(typeFace);
    }


	

	/**
	 * Static and created fresh on each SMS submit; the broadcast receivers registered in onClick
	 * show and cancel whichever instance is current.
	 */
	static ProgressDialog mProgressDialog;

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 is requested by AsyncTaskRunner2.onPreExecute. Id 2 gives an Ok dialog that
		// finishes the activity, and any other id yields null.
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
							finish();
						}
					}).create();

		}
		return null;
	}
	
	/**
	 * MODE_PRIVATE without MODE_APPEND replaces any existing content of the file.
	 */
	public FileOutputStream getFileStream(String filename) throws FileNotFoundException{
		return openFileOutput(filename, Context.MODE_PRIVATE);
	}

    /**
     * Reads all of "test.txt" as UTF-8, sizing the buffer from available(); any exception is
     * printed and "" is returned.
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
	 * Loads only while typeFace is null; once onCreate has set it from another asset, this call
	 * leaves it unchanged.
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

	/**
	 * Every check runs before anything is sent, so several toasts can queue. For example, an empty
	 * name and an empty email give two toasts and no send.
	 */
	@Override
	public void onClick(final View v) { //Send Code button
		EditText editText_name = (EditText) findViewById(R.id.editText_name);
		EditText editText_email = (EditText) findViewById(R.id.editText_email);
		EditText editText_phone = (EditText) findViewById(R.id.editText_phone);
		EditText editText_agentCode = (EditText) findViewById(R.id.editText_agentCode);

		final String agent_code = editText_agentCode.getText().toString();
		final String Message_person_name = editText_name.getText().toString();
		final String Message_email_address = editText_email.getText().toString();
		final String Message_phone_number = editText_phone.getText().toString();

		boolean everything_is_ok = true;

		if(Message_person_name.equals("")){
			Toast.makeText(InternetRegistrationForm.this, "Enter Name!", Toast.LENGTH_SHORT).show();
			everything_is_ok = false;
		}

		if(Message_phone_number.equals("")){
			Toast.makeText(InternetRegistrationForm.this, "Enter Phone Number!", Toast.LENGTH_SHORT).show();
			everything_is_ok = false;
		}

		if(Message_email_address.equals("")){
			Toast.makeText(InternetRegistrationForm.this, "Enter Email Address!", Toast.LENGTH_SHORT).show();
			everything_is_ok = false;
		}

		if(radio3.isChecked()){
			if(agent_code.equals("")){
				Toast.makeText(InternetRegistrationForm.this, "Enter Agent Code!", Toast.LENGTH_SHORT).show();
				everything_is_ok = false;
			}
		}

	        if(everything_is_ok){

			// The registration code is generated only after every check has passed.
			MyUtilities myUtility = new MyUtilities();
				Code_to_Send = myUtility.getRegCode(InternetRegistrationForm.this);

			if(ReceivedValue.equals("SMS")){
				// The spinner is not cancelable and is only shown once the sent broadcast reports
				// RESULT_OK.
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setMessage("Sending SMS ... Please, wait!");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);

				try {
                    // The outer catch covers these lookups and the manual-SMS startActivity. If
                    // they throw, for example because no app handles the SMS intent, the user gets
                    // a dialog to copy or share the code instead.
                    final String generalAppCode = getString(R.string.general_app_code);
                    final String featuredCode = getString(R.string.app_code);

					if(radio0.isChecked()) //Sent SMS auto
					{
						// Fields are joined by "|" in the order name, phone, email, registration
						// code, general app code.
						String Message_Body = Message_person_name+"|"+Message_phone_number+"|"+Message_email_address+"|"+Code_to_Send+"|"+generalAppCode;

						tempB.setEnabled(false);
						try {
							//---sends an SMS message to another device---
							String SENT = "sent";
							String DELIVERED = "delivered";

							// Both PendingIntents use request code 0, but their actions "sent" and
							// "delivered" differ, so they stay separate; FLAG_UPDATE_CURRENT
							// refreshes an existing match.
							Intent sentIntent = new Intent(SENT);
							PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(), 0,
									sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

							Intent deliveryIntent = new Intent(DELIVERED);

							PendingIntent deliverPI = PendingIntent.getBroadcast(getApplicationContext(), 0,
									deliveryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

							// ---when the SMS has been sent---
							registerReceiver(new BroadcastReceiver() {
									@Override
									public void onReceive(Context context, Intent intent) {
										String messege = "";
										// A result code not listed leaves messege empty, so an
										// empty toast is shown.
										switch (getResultCode()) {
											case Activity.RESULT_OK:
												messege = "Sending SMS ....! Please, wait!";
												mProgressDialog.show();
												break;
											case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
												messege = "Transmission failed";
												mProgressDialog.cancel();
												break;
											case SmsManager.RESULT_ERROR_RADIO_OFF:
												messege = "Radio off";
												mProgressDialog.cancel();
												break;
											case SmsManager.RESULT_ERROR_NULL_PDU:
												messege = "No PDU defined";
												mProgressDialog.cancel();
												break;
											case SmsManager.RESULT_ERROR_NO_SERVICE:
												messege = "No service";
												mProgressDialog.cancel();
												break;
										}
										Toast.makeText(getApplicationContext(), messege,
												Toast.LENGTH_LONG).show();
									}
								}, new IntentFilter(SENT));

							// ---when the SMS has been delivered---
							registerReceiver(new BroadcastReceiver() {
									@Override
									public void onReceive(Context context, Intent intent) {
										Toast.makeText(getApplicationContext(), "Sending SMS is Ok!",
												Toast.LENGTH_LONG).show();

										// Only the delivery report marks registration done, so a
										// message that is sent but never delivered leaves the
										// flags unset.
										SharedPreferences mySharedPreferences = context
												.getSharedPreferences(EnterRegCode.class.getSimpleName(),
														Context.MODE_PRIVATE);
										SharedPreferences.Editor editor = mySharedPreferences.edit();
										editor.putString("RegDone", "OK");
										editor.putString("FeaturedCode", featuredCode);
										editor.commit();

										mProgressDialog.cancel();
										finish();
									}
								}, new IntentFilter(DELIVERED));

							SmsManager sms = SmsManager.getDefault();
							sms.sendTextMessage("+15555550100", null,
									Message_Body, sentPI, deliverPI);
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
							mProgressDialog.cancel();
							e.printStackTrace();
						}
					}
					// We call the default SMS screen, with the phone number and text
					// filled in, the user has to press the send button themselves
					if(radio1.isChecked()) //Manual SMS
					{
						String Message_Body = Message_person_name+"|"+Message_phone_number+"|"+Message_email_address+"|"+Code_to_Send+"|"+generalAppCode;
						Intent sendIntent = new Intent(Intent.ACTION_VIEW);
						sendIntent.putExtra("sms_body", Message_Body);
						sendIntent.setData(Uri.parse("smsto:"));
						sendIntent.putExtra("address","+15555550100");
						sendIntent.setType("vnd.android-dir/mms-sms");
						startActivity(sendIntent);
						finish();
					}
				}
				catch (Exception e) {
					// The negative button shares the code through a chooser, and the positive
					// button copies it to the clipboard.
					DialogInterface.OnClickListener btn = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which){
							case DialogInterface.BUTTON_NEGATIVE:
								Intent sendIntent = new Intent();
								sendIntent.setAction(Intent.ACTION_SEND);
								sendIntent.putExtra(Intent.EXTRA_TEXT, Code_to_Send);
								sendIntent.setType("text/plain");
								startActivity(Intent.createChooser(sendIntent, "Share"));
								break;

							case DialogInterface.BUTTON_POSITIVE:
								ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
								ClipData clip = ClipData.newPlainText("", Code_to_Send);
								clipboard.setPrimaryClip(clip);
								Toast.makeText(getApplicationContext(), "Code was copied into clipboard!", Toast.LENGTH_LONG).show();
							}
						}
					};

					// The dialog is shown first so its message TextView exists; the text is then
					// replaced with codeMessage_1, the code and codeMessage_2 in the font asset.
					AlertDialog altDialog = new AlertDialog.Builder(v.getContext())
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("Code Copy",btn)
					.setNegativeButton("Others", btn)
					.show();

					TextView textView = (TextView)altDialog.findViewById(android.R.id.message);
					textView.setText(getResources().getString(R.string.codeMessage_1)+" "+Code_to_Send+" "+getResources().getString(R.string.codeMessage_2));
					textView.setTextSize(15);
					textView.setTypeface(Typeface.createFromAsset(v.getContext().getAssets(), "ZAWGYI-ONE-20051130.TTF"));
					altDialog.show();

				}
			}

			if(ReceivedValue.equals("Internet")){
                String fetureCode = getString(R.string.app_code);
                final String generalAppCode = getString(R.string.general_app_code);

				// "NULL" is sent as a literal when neither radio2 nor radio3 is checked.
				String Used_Code = "NULL";
				if(radio2.isChecked())
				{
					// toString never yields null, so both branches take the trimmed agent-code
					// text.
					Used_Code = TextUtils.equals(editText_agentCode.getText().toString().trim(), null)? "NULL" : editText_agentCode.getText().toString().trim();
                }
				else if(radio3.isChecked())
				{
					Used_Code = TextUtils.equals(editText_agentCode.getText().toString().trim(), null)? "NULL" : editText_agentCode.getText().toString().trim();
				}
				// For name "A", phone "1", email "e", general code "G", code "C" and no agent code
				// this gives
				// "ATOKEN1021TOKEN102eTOKEN102GTOKEN102CTOKEN1020TOKEN102NOW()TOKEN102NULLTOKEN102NOW()".
				String requestString = Message_person_name+"TOKEN102"+Message_phone_number+"TOKEN102"+Message_email_address+"TOKEN102"+generalAppCode+"TOKEN102"+Code_to_Send+
						"TOKEN1020TOKEN102NOW()TOKEN102"+Used_Code+"TOKEN102NOW()";
				// The call runs off the UI thread; its progress and result dialogs come from the
				// callbacks of AsyncTaskRunner2.
				new AsyncTaskRunner2(this, requestString, fetureCode).execute();
			}
		}
	}

	/**
	 * It is an inner, non-static class, so finish, showDialog and getResources act on the
	 * enclosing activity.
	 */
	class AsyncTaskRunner2 extends AsyncTask<String, String, String>{
    	Context context;
    	String reqStr = "";
        String fetureCode = "";

    	AsyncTaskRunner2(Context context, String reqStr, String fetureCode){
    		this.reqStr = reqStr;
    		this.context = context;
            this.fetureCode = fetureCode;
    	}
    	
    	@Override
    	protected String doInBackground(String... urls) {
    		WebserviceCall2 webserviceCall2 = new WebserviceCall2();
	  	    return webserviceCall2.runQuery("MyGetData", reqStr, "InternetRegistration");
    	}
    	
    	@Override
    	protected void onPostExecute(String result) {
		    dialog.cancel();
		    // Only the exact text "RegistrationDone" counts as success. Text containing "anyType",
		    // "SoapFault" or "Exception" shows a connection toast, and any other text is shown as
		    // the message with the red icon.
		    if(result.equals("RegistrationDone")){

		    // The dialog only gets the Ok button as its negative button, so pressing it finishes
		    // the activity.
		    DialogInterface.OnClickListener btn = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			switch (which){
				case DialogInterface.BUTTON_NEGATIVE:
					finish();
			        break;
	
					case DialogInterface.BUTTON_POSITIVE:
					Intent myIntent = new Intent(getBaseContext(), InformationForm.class);
					startActivity(myIntent);
					finish();
				}
			}
		};
		 
		AlertDialog altDialog = new AlertDialog.Builder(context)
		.setTitle("Info!")
		.setIcon(R.drawable.main_bullet)
		.setMessage("Hello world")
		.setNegativeButton("Ok", btn)
		.show();

		Typeface type=Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		TextView textView = (TextView)altDialog.findViewById(android.R.id.message);
		textView.setText(getResources().getString(R.string.buyerMessage_1));
		textView.setTextSize(15);
		textView.setTypeface(type);
		
		altDialog.show();
		
		// These are the same keys the SMS delivery receiver writes, so either path leaves the same
		// registered state.
		SharedPreferences mySharedPreferences = context.getSharedPreferences(EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString("RegDone", "OK");
        editor.putString("FeaturedCode", fetureCode);
		editor.commit();
		}
		else
		{
		if(result.contains("anyType") || result.contains("SoapFault") || result.contains("Exception")){
			Toast.makeText(context, "Connection Error!", Toast.LENGTH_LONG).show();
		}
		else{
			DialogInterface.OnClickListener btn = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			switch (which){
				case DialogInterface.BUTTON_NEGATIVE:
					finish();
			        break;
	
					case DialogInterface.BUTTON_POSITIVE:
					Intent myIntent = new Intent(getBaseContext(), InformationForm.class);
					startActivity(myIntent);
					finish();
				}
			}
		};
		 
		AlertDialog altDialog = new AlertDialog.Builder(context)
		.setTitle("Info!")
		.setIcon(R.drawable.main_bullet_red)
		.setMessage("Hello world")
		.setNegativeButton("Ok", btn)
		.show();

		Typeface type=Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		TextView textView = (TextView)altDialog.findViewById(android.R.id.message);
		// The server's reply itself becomes the dialog text.
		textView.setText(result);
		textView.setTextSize(15);
		textView.setTypeface(type);
		
		altDialog.show();
		}
		}
	    }
    	
		@Override
	    protected void onPreExecute() {
			// showDialog caches dialogs per id, so onCreateDialog builds dialog 1 only on the
			// first run, and later runs reuse the instance held in dialog.
			showDialog(1);
	    }
    }
	
public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false, so the fragment manager adds the view to the container.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			return rootView;
		}
	}
}
