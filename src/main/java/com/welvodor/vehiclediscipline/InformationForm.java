/*
 * Shows the app's registration and purchase progress as three steps, using step markers, ticks and
 * enabled buttons, driven by flags in the SharedPreferences file named after EnterRegCode's simple
 * name. onCreate binds views into static fields and wires buttons that open dialogs, start
 * activities or launch background web-service tasks, then calls CallUserLevelStatus to pick the
 * displayed step from the stored flags; onRestart repeats that call. The nested tasks
 * CheckTextOnlineCodeRunner and CheckOnlineCodeRunner2 run their service call off the UI thread,
 * then in onPostExecute update the same static views and write flags back to preferences. Both
 * tasks show and dismiss the static mProgressDialog, so each click handler assigns it before
 * calling execute.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class InformationForm extends AppCompatActivity {

	/**
	 * Progress dialog built by onCreateDialog case 1 and cancelled in
	 * AsyncTaskRunner.onPostExecute; it stays null until showDialog(1) has created it.
	 */
	ProgressDialog dialog;
	/**
	 * Sent as the payload of the Register call in AsyncTaskRunner; it starts as null.
	 */
	String EncryptedWlan = null;
	/**
	 * Views are held in static fields so the static nested task classes and static helpers can
	 * update them with only a Context; they point at the views of the most recently created
	 * instance of this activity.
	 */
	static LinearLayout myLinearLayout;
	static ImageView iv_reg_no,
			iv_status_3,
			iv_status_2,
			iv_status_1,
			iv_tick_3,
			iv_tick_2,
			iv_tick_1;
	static TextView tv_App_Price, tv_App_Desc, tv_App_Title_2;
	static TextView tv_App_Reg_No;
	static TextView tv_ebz_team;
	static ImageButton btn_check2, ib_registra, ib_payment, ib_fullversion;
	static	LinearLayout myLinear_btn_check2;
	/**
	 * Counts taps on tv_ebz_team; being static, the count carries over between instances in the
	 * same process.
	 */
	static Integer counterBtn = 0;
	/**
	 * Last status-check task started from btn_check2.
	 */
	static CheckTextOnlineCodeRunner runner22;
	static ArrayList<String> PhonesArr = null;
	static String[] PhonesArr2 = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.information_form);

		// Wrap-content layout params, aligned left, for the custom action bar view inflated below.
		ActionBar.LayoutParams lp1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

		LayoutInflater LayoutInflaterAndroid = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View mCustomView = LayoutInflaterAndroid.inflate(R.layout.action_bar_2, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
		mTitleTextView.setText("Info!");
		mTitleTextView.setTextColor(Color.BLACK);
		// The custom view replaces the action bar title, and the default title is switched off so
		// only the custom text "Info!" shows.
		getSupportActionBar().setCustomView(mCustomView, lp1);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		// Loads the font into the static typeFace on every create; if loading throws, the stack
		// trace is printed and typeFace keeps whatever value it had before, possibly null.
		try {
			typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		tv_App_Title_2 = (TextView) findViewById(R.id.tv_App_Title_2);
		tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
		tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
		tv_App_Title_2.setTypeface(typeFace);
		tv_App_Price.setTypeface(typeFace);
		tv_App_Desc.setTypeface(typeFace);

		// Stays invisible until CallUserLevelStatus or HideLayout sets its text and shows it.
		dear_cus_tohide = (TextView) findViewById(R.id.textview_dear_cus);
		dear_cus_tohide.setVisibility(View.INVISIBLE);

		ib_registra = (ImageButton) findViewById(R.id.ib_registra);
		ib_payment = (ImageButton) findViewById(R.id.ib_payment);
		ib_fullversion = (ImageButton) findViewById(R.id.ib_fullversion);
		// Offers three registration choices. items and values are parallel by index: values picks
		// each row's text and icon in MySimpleArrayAdapter, while items tells the click handler
		// which row was tapped.
		ib_registra.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View arg0) {
				final CharSequence[] items = {"SMS", "Internet", "Copy Code"};
				String[] values = {"1", "2", "3"};
				InformationForm.MySimpleArrayAdapter dialoglistAddapter = new  InformationForm.MySimpleArrayAdapter(arg0.getContext(), android.R.layout.simple_list_item_1, values);

				AlertDialog.Builder builder = new AlertDialog.Builder(arg0.getContext());
				TextView title2 = new TextView(arg0.getContext());
				Typeface tF = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
				title2.setText(getResources().getString(R.string.title_info_3));
				title2.setBackgroundColor(Color.DKGRAY);
				title2.setPadding(10, 10, 10, 10);
				title2.setGravity(Gravity.CENTER);
				title2.setTextColor(Color.WHITE);
				title2.setTextSize(20);
				title2.setTypeface(tF);
				builder.setCustomTitle(title2);

				builder.setAdapter(dialoglistAddapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The tapped row is matched by position: index 0 gives "SMS" and index 1
						// gives "Internet", and both open InternetRegistrationForm with that word
						// in the "SMSorInternet" extra. Any other index, here only index 2, shows
						// the registration code dialog.
						if (TextUtils.equals("SMS", items[which])) {
							Intent i = new Intent(arg0.getContext(), InternetRegistrationForm.class);
							i.putExtra("SMSorInternet", "SMS");
							startActivity(i);
						} else if (TextUtils.equals("Internet", items[which])) {
							Intent i = new Intent(arg0.getContext(), InternetRegistrationForm.class);
							i.putExtra("SMSorInternet", "Internet");
							startActivity(i);
						} else {
							ShowMessageBox(arg0.getContext(), new MyUtilities().getRegCode(arg0.getContext()));
						}

					}
				});
				AlertDialog alert11 = builder.create();
				alert11.show();
			}
		});

		// The progress dialog is only built here; CheckOnlineCodeRunner2.onPreExecute shows it and
		// onPostExecute dismisses it.
		ib_payment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mProgressDialog = new ProgressDialog(v.getContext());
				// Set your progressdialog Message
				mProgressDialog.setMessage("Checking Payment ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);

				SharedPreferences mySharedPreferences = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
				String SavedToPhoneBook = mySharedPreferences.getString("FeaturedCode", null);
				final Context appContext = getApplicationContext();
				String AppCode = appContext.getString(R.string.general_app_code);

				// Looks up this device's registration code for this app. Ordering by R_Sale
				// descending with Limit 1 returns the row with the highest sale value, which
				// onPostExecute reads as paid or unpaid.
				String myQuery = "SELECT R.R_App_ID, R.R_Sale FROM tbl_registrar R Join tbl_apps A On R.R_App_Code = A.App_Code_1 WHERE R.R_App_ID = '" + new MyUtilities().getRegCode(v.getContext()) + "' And R.R_App_Code = '" + AppCode +"' Order by R.R_Sale DESC Limit 1";
				// The query and the "Sell_Return_Code" tag are passed on to runQuery, while the
				// "CheckPayment" argument selects the payment branch in onPostExecute.
				new CheckOnlineCodeRunner2(v.getContext(),myQuery,"Sell_Return_Code").execute("CheckPayment");
			}
		});

		ib_fullversion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mProgressDialog = new ProgressDialog(v.getContext());
				// Set your progressdialog Message
				mProgressDialog.setMessage("Changing to Full Version ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);

				SharedPreferences mySharedPreferences = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
				String SavedToPhoneBook = mySharedPreferences.getString("FeaturedCode", null);
				final Context appContext = getApplicationContext();
				String AppCode = appContext.getString(R.string.general_app_code);

				// Keeps only rows whose R_Sale is not zero and takes the earliest by R_Sale_Date.
				// The registration id and App_Code_2 it returns are joined and encrypted in the
				// "FullVersion" branch of onPostExecute.
				String myQuery = "SELECT R.R_App_ID, A.App_Code_2 FROM tbl_registrar R Join tbl_apps A On R.R_App_Code = A.App_Code_1 WHERE R.R_App_ID = '" + new MyUtilities().getRegCode(v.getContext()) + "' And R.R_App_Code = '" + AppCode +"' And R.R_Sale != 0 Order by R.R_Sale_Date Limit 1";
				new CheckOnlineCodeRunner2(v.getContext(),myQuery,"Sell_Return_Code").execute("FullVersion");
			}
		});

		iv_status_1 = (ImageView) findViewById(R.id.iv_status_1);
		iv_status_2 = (ImageView) findViewById(R.id.iv_status_2);
		iv_status_3 = (ImageView) findViewById(R.id.iv_status_3);

		iv_tick_1 = (ImageView) findViewById(R.id.iv_tick_1);
		iv_tick_2 = (ImageView) findViewById(R.id.iv_tick_2);
		iv_tick_3 = (ImageView) findViewById(R.id.iv_tick_3);

		iv_reg_no = (ImageView) findViewById(R.id.iv_reg_no);

		ImageButton btnEnterCode = (ImageButton) findViewById(R.id.btn_enter_code);
		myLinearLayout = (LinearLayout) findViewById(R.id.myLinearLayout);

		myLinear_btn_check2 = (LinearLayout) findViewById(R.id.myLinear_btn_check2);
		// Collapses the row holding btn_check2 to zero height at start; repeated taps on
		// tv_ebz_team restore it.
		myLinear_btn_check2.getLayoutParams().height = 0 ;

		tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
		tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
		tv_ebz_team = (TextView) findViewById(R.id.tv_ebz_team);
		tv_App_Reg_No = (TextView) findViewById(R.id.tv_App_Reg_No);

		final TelephonyManager tMgr = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
		// Shows the registration code that MyUtilities derives for this device.
		tv_App_Reg_No.setText(new MyUtilities().getRegCode(this));

		// A long press shows the registration code dialog with copy and share options; returning
		// false reports the long press as not consumed.
		tv_App_Reg_No.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				MyUtilities mU = new MyUtilities();
				String RegNumber = mU.getRegCode(v.getContext());
				ShowMessageBox(v.getContext(), RegNumber);
				return false;
			}
		});
		// Same long-press behaviour as the registration number text, attached to the registration
		// icon.
		iv_reg_no.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				MyUtilities mU = new MyUtilities();
				String RegNumber = mU.getRegCode(v.getContext());
				ShowMessageBox(v.getContext(), RegNumber);
				return false;
			}
		});

		btn_check2 = (ImageButton) findViewById(R.id.btn_check2);
		// Hidden manual status check, revealed through tv_ebz_team taps. It sends the app code and
		// the registration code joined by an underscore; for example app code X and registration
		// code 123 give X_123, which doInBackground encrypts before calling the service.
		btn_check2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mProgressDialog = new ProgressDialog(v.getContext());
				// Set your progressdialog Message
				mProgressDialog.setMessage("Checking your Payment status ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);

				SharedPreferences mySharedPreferences = getSharedPreferences(EnterRegCode.class.getSimpleName(), MODE_PRIVATE);
				String SavedToPhoneBook = mySharedPreferences.getString("FeaturedCode", null);
				final Context appContext = getApplicationContext();
				String AppCode = appContext.getString(R.string.general_app_code);

				// The "0" passed here stays in returnString and is sent as is only if encryption
				// in doInBackground throws.
				runner22 = new CheckTextOnlineCodeRunner(v.getContext(), "0");
				String AppVersionCheck = AppCode + "_" + new MyUtilities().getRegCode(v.getContext());
				runner22.execute(AppVersionCheck);

			}
		});

		// Repeated taps on the team label reveal the hidden check button
		tv_ebz_team.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Trace: taps one to three raise the count to 3; the fourth tap finds 3, restores
				// the row and resets to 0, and the increment below leaves it at 1, so the next
				// reveal needs four more taps.
				if(counterBtn >= 3)
				{
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT
					);
					// Full width with wrap-content height replaces the zero height set in
					// onCreate, which makes the row visible again.
					myLinear_btn_check2.setLayoutParams(lp);
					counterBtn = 0 ;
				}
				counterBtn++;
			}
		});

		// Must run after the status images, buttons, dear_cus_tohide and myLinearLayout above are
		// bound, because it writes to all of them.
		CallUserLevelStatus();

		btnEnterCode.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getBaseContext(), EnterRegCode.class);
						startActivity(i);
					}
				}
		);

		ImageButton btn_more_apps = (ImageButton) findViewById(R.id.btn_more_apps);
		btn_more_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), AdvertiseActivity.class);
				startActivity(intent);
			}
		});

		ImageButton btn_about_us = (ImageButton) findViewById(R.id.btn_about_us);
		btn_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), AboutUs.class);
				startActivity(intent);

			}
		});

		ImageButton btn_contact = (ImageButton) findViewById(R.id.btn_contact);
		btn_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
					// Four contact rows, with items and values parallel by index as in the
					// registration dialog. ACTION_CALL places the call directly and needs the
					// CALL_PHONE permission.
					final CharSequence[] items = {"Call_1", "Call_2", "SMS_1", "SMS_2"};
					String[] values = {"1", "2", "3", "4"};
					MySimpleArrayAdapter2 dialoglistAddapter = new  MySimpleArrayAdapter2(v.getContext(), android.R.layout.simple_list_item_1, values);

					AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
					TextView title2 = new TextView(v.getContext());
					Typeface tF = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
					title2.setText(getResources().getString(R.string.title_info_4));
					title2.setBackgroundColor(Color.DKGRAY);
					title2.setPadding(10, 10, 10, 10);
					title2.setGravity(Gravity.CENTER);
					title2.setTextColor(Color.WHITE);
					title2.setTextSize(20);
					title2.setTypeface(tF);
					builder.setCustomTitle(title2);

					builder.setIcon(R.drawable.bulb);
					builder.setAdapter(dialoglistAddapter, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							if (TextUtils.equals("Call_1", items[which])) {
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:09000000001"));
								startActivity(intent);
							} else if (TextUtils.equals("Call_2", items[which])) {
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:09000000002"));
								startActivity(intent);
							} else if (TextUtils.equals("SMS_1", items[which])) {
								// The SMS rows open the messaging app with the number in the
								// "address" extra and an empty "sms_body" extra.
								Intent sendIntent = new Intent(Intent.ACTION_VIEW);
								sendIntent.putExtra("sms_body", "");
								sendIntent.setData(Uri.parse("smsto:"));
								sendIntent.putExtra("address", "09000000001");
								sendIntent.setType("vnd.android-dir/mms-sms");
								startActivity(sendIntent);
							} else if (TextUtils.equals("SMS_2", items[which])) {
								Intent sendIntent = new Intent(Intent.ACTION_VIEW);
								sendIntent.putExtra("sms_body", "");
								sendIntent.setData(Uri.parse("smsto:"));
								sendIntent.putExtra("address", "09000000002");
								sendIntent.setType("vnd.android-dir/mms-sms");
								startActivity(sendIntent);
							}
						}
					});
					AlertDialog alert11 = builder.create();
					alert11.show();

			}
		});
    }

	/**
	 * Sends EncryptedWlan to the web service's Register operation on a background thread.
	 * onPreExecute shows managed dialog 1, which sets the dialog field, so onPostExecute can
	 * cancel it before showing dialog 2, whose Ok button asks the system to uninstall this app.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		private String resp;

		@Override
		protected String doInBackground(String... params) {
			WebserviceCall wc = new WebserviceCall();
			resp = wc.getConvertedWeight("Register", EncryptedWlan);
			return resp;
		}


		@Override
		protected void onPostExecute(String result) {
			dialog.cancel();
			showDialog(2);
		}


		@Override
		protected void onPreExecute() {
			showDialog(1);
		}
	}


	/**
	 * Re-evaluates the stored flags when the user comes back to this screen, for example after
	 * EnterRegCode.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		CallUserLevelStatus();
	}

	/**
	 * Chooses one of three displays. Full version: the decrypted USED_REG_ID equals the
	 * registration code followed by the app_code string. For example, code 123 and app_code A give
	 * 123A, and a stored id that decrypts to 123A selects it. Otherwise RegDone "OK" selects step
	 * 2, or step 3 when Payment is also "OK". Otherwise step 1 is shown with every tick not_ok.
	 */
	public void CallUserLevelStatus()
	{

		SharedPreferences sharedPref = getSharedPreferences(EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);
		String defaultName = "";
		String USED_REG_NAME = sharedPref.getString("USED_REG_NAME", defaultName);
		EncryptDecrypt ed = new EncryptDecrypt();
		USED_REG_NAME = ed.ANOdecrypt(USED_REG_NAME, getBaseContext());

		String defaultNumber = "";
		// The id is stored encrypted and decrypted with ANOdecrypt; a missing key reads as the
		// default before decryption.
		String USED_REG_ID = sharedPref.getString("USED_REG_ID", defaultNumber);
		USED_REG_ID = ed.ANOdecrypt(USED_REG_ID, getBaseContext());

		String myAppID = new MyUtilities().getRegCode(this) + getResources().getString(R.string.app_code);

		// CheckOnlineCodeRunner2 stores these flags as plain "OK". They are null when absent, and
		// TextUtils.equals treats null as unequal to "OK", so a fresh install falls through to
		// step 1.
		String RegDone = sharedPref.getString("RegDone", null);
		String Payment = sharedPref.getString("Payment", null);

		if (TextUtils.equals(myAppID,USED_REG_ID))
		{
			iv_status_1.setImageResource(R.drawable.now_blank);
			iv_status_2.setImageResource(R.drawable.now_blank);
			iv_status_3.setImageResource(R.drawable.now);

			iv_tick_1.setImageResource(R.drawable.ok);
			iv_tick_2.setImageResource(R.drawable.ok);
			iv_tick_3.setImageResource(R.drawable.ok);

			ib_payment.setEnabled(false);
			ib_registra.setEnabled(false);
			ib_fullversion.setEnabled(false);

			tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
			tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
			tv_ebz_team = (TextView) findViewById(R.id.tv_ebz_team);
			tv_App_Reg_No = (TextView) findViewById(R.id.tv_App_Reg_No);

			tv_App_Price.setText("");
			tv_App_Price.setBackgroundResource(R.drawable.thankyou);

			tv_App_Desc.setText("");
			tv_App_Desc.setBackgroundResource(R.drawable.ebzteam);

			iv_reg_no.setImageResource(R.drawable.registration_green);
			tv_ebz_team.setVisibility(View.INVISIBLE);

			// Collapses the purchase panel and shows the full-version message; the lines below set
			// the same message on the same textview_dear_cus view.
			HideLayout(this);

			dear_cus_tohide.setText(Html.fromHtml(getResources().getString(R.string.dear_customer_22)));
			dear_cus_tohide.setPadding(0, 30, 0, 50);
			dear_cus_tohide.setVisibility(View.VISIBLE);
			dear_cus_tohide.setTypeface(typeFace);
			dear_cus_tohide.setTextSize(17.0f);

		}
		else
		{
			if (TextUtils.equals(RegDone, "OK"))
			{
				iv_status_2.setImageResource(R.drawable.now);
				iv_status_1.setImageResource(R.drawable.now_blank);

				iv_tick_1.setImageResource(R.drawable.ok);

				// Paid: step 3 is marked and only the full-version button stays usable.
				if (TextUtils.equals(Payment, "OK"))
				{
					iv_status_3.setImageResource(R.drawable.now);
					iv_status_2.setImageResource(R.drawable.now_blank);

					iv_tick_2.setImageResource(R.drawable.ok);
					ib_fullversion.setEnabled(true);
					ib_payment.setEnabled(false);
				} else {
					iv_status_2.setImageResource(R.drawable.now);
					iv_tick_2.setImageResource(R.drawable.not_ok);
					ib_fullversion.setEnabled(false);
				}
			} else
			{
				iv_status_1.setImageResource(R.drawable.now);
				iv_status_2.setImageResource(R.drawable.now_blank);
				iv_status_3.setImageResource(R.drawable.now_blank);

				iv_tick_1.setImageResource(R.drawable.not_ok);
				iv_tick_2.setImageResource(R.drawable.not_ok);
				iv_tick_3.setImageResource(R.drawable.not_ok);

				ib_fullversion.setEnabled(false);
			}

			// Both non-full states share the dear_customer_2 message.
			dear_cus_tohide.setText(Html.fromHtml(getResources().getString(R.string.dear_customer_2)));
			dear_cus_tohide.setPadding(0, 30, 0, 50);
			dear_cus_tohide.setVisibility(View.VISIBLE);
			dear_cus_tohide.setTypeface(typeFace);
			dear_cus_tohide.setTextSize(17.0f);

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false for every item, leaving menu handling to the framework.
		item.getItemId();
		return false;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container, false);
			return rootView;
		}
	}

	/**
	 * Shared by both task classes and all click handlers. A handler assigns a new dialog, the
	 * task's onPreExecute shows it, and its onPostExecute dismisses whichever dialog the field
	 * holds at that moment.
	 */
	static ProgressDialog mProgressDialog;


	/**
	 * Shows the code with two actions: the positive button copies it to the clipboard with a
	 * toast, and the negative button opens a share chooser with the code as plain text.
	 */
	public static void ShowMessageBox(final Context ctx, final String Code_to_Send) {

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
					case DialogInterface.BUTTON_POSITIVE:

						//add something to clipboard
						ClipboardManager clipboard = (ClipboardManager)
								ctx.getSystemService(Context.CLIPBOARD_SERVICE);
						// The clip label is empty; only the code text is placed on the clipboard.
						ClipData clip = ClipData.newPlainText("", Code_to_Send);
						clipboard.setPrimaryClip(clip);
						Toast.makeText(ctx, "Code was copied into clipboard!", Toast.LENGTH_LONG).show();
						break;

					case DialogInterface.BUTTON_NEGATIVE:

						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.setType("text/plain");
						sendIntent.putExtra(Intent.EXTRA_TEXT, Code_to_Send);
						ctx.startActivity(Intent.createChooser(sendIntent, "Share"));

						break;
				}
			}
		};

		// A placeholder message is set so the dialog creates its android.R.id.message view, which
		// is looked up and filled with the real text after show().
		AlertDialog alertDialog = new AlertDialog.Builder(ctx)

				// set dialog icon
				.setIcon(R.drawable.main_bullet)
				// set dialog title
				.setTitle("Info!!")
				// set dialog message
				.setMessage("Hello world")
				.setPositiveButton("Code Copy", dialogClickListener)
				.setNegativeButton("Others", dialogClickListener)
				.show();
		// findViewById on the dialog only finds the message view once show() has installed the
		// content; the text is the two codeMessage strings around the code, separated by spaces.
		TextView txtView = (TextView)alertDialog.findViewById(android.R.id.message);
		txtView.setText(ctx.getResources().getString(R.string.codeMessage_1) + " " +Code_to_Send+ " " + ctx.getResources().getString(R.string.codeMessage_2));
		txtView.setTextSize(15.0f);
		Typeface tF = Typeface.createFromAsset(ctx.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		txtView.setTypeface(tF);

		alertDialog.show();
	}

	/**
	 * One-button notice used by the tasks for every result. The listener does nothing, and the
	 * dialog closes on the button tap by default; the message view is replaced after show(), as in
	 * ShowMessageBox.
	 */
	public static void ShowMessageBox2(final Context ctx, String msg)
	{
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						break;

					case DialogInterface.BUTTON_NEGATIVE:

						break;
				}
			}
		};

		AlertDialog alertDialog = new AlertDialog.Builder(ctx)

				// set dialog icon
				.setIcon(R.drawable.main_bullet)
				// set dialog title
				.setTitle("Info!")
				// set dialog message
				.setMessage("Hello world")
				.setNegativeButton("Ok", dialogClickListener)
				.show();
		TextView txtView = (TextView)alertDialog.findViewById(android.R.id.message);
		txtView.setText(msg);
		txtView.setTextSize(15.0f);
		Typeface tF = Typeface.createFromAsset(ctx.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		txtView.setTypeface(tF);

		alertDialog.show();

	}

	/**
	 * Set on every onCreate, or by initTypeFace only while it is still null; read by
	 * CallUserLevelStatus and HideLayout.
	 */
	private static Typeface typeFace;

	static TextView dear_cus_tohide;

	/**
	 * Collapses myLinearLayout to zero height and hides it, then shows the dear_customer_22
	 * message. c is cast to Activity to find textview_dear_cus, so callers must pass an Activity
	 * whose current layout contains that view.
	 */
	public static void HideLayout(Context c)
	{
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		// Height 0 plus INVISIBLE frees the space as well as hiding the content.
		lp.height = 0;
		myLinearLayout.setVisibility(View.INVISIBLE);
		myLinearLayout.setLayoutParams(lp);


		TextView dear_cus = (TextView) ((Activity)c).findViewById(R.id.textview_dear_cus);

		dear_cus.setText(Html.fromHtml(c.getResources().getString(R.string.dear_customer_22)));
		dear_cus.setPadding(0, 30, 0, 50);
		dear_cus.setVisibility(View.VISIBLE);
		dear_cus.setTypeface(typeFace);
		dear_cus.setTextSize(17.0f);
	}

	/**
	 * Checks code status by service. The encrypted payload goes to CheckCodeStatus, and the reply
	 * "0", "1" or "2" maps to a fixed message. A reply containing a SOAP or connection fault
	 * marker shows the offline message; any other reply is treated as an unlock code and handed to
	 * PutCodeInTheApp.
	 */
	public static class CheckTextOnlineCodeRunner extends AsyncTask<String, String, String> {
		Context mycontext=null;
		String returnString = "";

		public CheckTextOnlineCodeRunner(Context c, String paramReturnString) {
			mycontext = c;
			returnString = paramReturnString;
		}

		@Override
		protected String doInBackground(String... params) {

			EncryptDecrypt ed = new EncryptDecrypt();
			try {
				// If encryption throws, the stack trace is printed and returnString keeps the
				// value given to the constructor, which is then sent unchanged.
				returnString = ed.Encrypt(params[0], "ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}

			WebserviceCall wc = new WebserviceCall();

			String resp;

			resp = wc.getConvertedWeight("CheckCodeStatus", returnString);

			return resp;
		}


		@Override
		protected void onPostExecute(String result) {

			mProgressDialog.dismiss();
			if (TextUtils.equals(result, "0")) {
				ShowMessageBox2(mycontext, "There Was An Error!");
			} else if(TextUtils.equals(result, "1")){
				ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_found));
			} else if (TextUtils.equals(result, "2")){
				ShowMessageBox2(mycontext, "You are not allowed to access! Sorry!");
			} else
			{
				//Check whether return code is correct or not

				if (result.contains("anyType") || result.contains("SoapFault") || result.contains("Connection refused") || result.contains("Exception"))
				{
					ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_line));
				} else {
					MyUtilities mU = new MyUtilities();
					String PutResult = mU.PutCodeInTheApp(mycontext, result);

					// Only the exact reply "Success" from PutCodeInTheApp switches the screen to
					// the full-version state; anything else shows the invalid-code notice.
					if (TextUtils.equals(PutResult, "Success"))
					{
						HideLayout(mycontext);

						tv_App_Price.setText("");
						tv_App_Price.setBackgroundResource(R.drawable.thankyou);
						tv_App_Desc.setText("");
						tv_App_Desc.setBackgroundResource(R.drawable.ebzteam);
						iv_reg_no.setImageResource(R.drawable.registration_green);
						tv_ebz_team.setVisibility(View.INVISIBLE);
						ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.success_msg));

						ib_registra.setEnabled(false);
						ib_payment.setEnabled(false);
						ib_fullversion.setEnabled(false);

						iv_tick_1.setImageResource(R.drawable.ok);
						iv_tick_2.setImageResource(R.drawable.ok);
						iv_tick_3.setImageResource(R.drawable.ok);
						iv_status_1.setImageResource(R.drawable.now_blank);
						iv_status_2.setImageResource(R.drawable.now_blank);
						iv_status_3.setImageResource(R.drawable.now);

						// Collapses the manual check row again so it is hidden after a successful
						// unlock.
						myLinear_btn_check2.getLayoutParams().height = 0 ;

						SharedPreferences sharedPref = mycontext.getSharedPreferences(EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPref.edit();
						// commit writes the flag synchronously before onPostExecute returns.
						editor.putString("FullVersionJustDone", "OK");

						editor.commit();

					} else {
						ShowMessageBox2(mycontext, "Invalid Code! Or Connection Problem!");
					}
				}
			}

		}


		@Override
		protected void onPreExecute() {
			mProgressDialog.show();
		}
	}

	/**
	 * Runs the SQL in Value_1 through WebserviceCall2's MyGetData with the tag Value_2. params[0]
	 * picks the result branch, "CheckPayment" or anything else for the full-version unlock; it is
	 * saved in doInBackground and read in onPostExecute, which AsyncTask orders after it.
	 */
	static class CheckOnlineCodeRunner2 extends AsyncTask<String, String, String> {
		Context mycontext;
		String Value_1, Value_2 ;
		String paymentCheck = "";

		public CheckOnlineCodeRunner2(Context contextParam, String v1, String v2) {
			mycontext = contextParam;
			Value_1 = v1;
			Value_2 = v2;
		}



		@Override
		protected String doInBackground(String... params) {

			paymentCheck = params[0];

			WebserviceCall2 wc = new WebserviceCall2();
			String resp = null;

			try {
				// If runQuery throws, resp stays null, and onPostExecute shows the offline message
				// for that case.
				resp = wc.runQuery("MyGetData", Value_1, Value_2);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return resp;
		}


		@Override
		protected void onPostExecute(String result) {

			mProgressDialog.dismiss();

			if (TextUtils.equals(result, "Not Found"))
			{
				ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_found));
			}
			else if(result == null || result.contains("anyType") || result.contains("SoapFault") || result.contains("Exception"))
			{
				ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_line));
			}
			else
			{

				// The reply is cut at the first "MYDIV" and the front part split on "SUCCESS".
				// Example: 123SUCCESS0MYDIVxyz gives 123SUCCESS0 and then arr = [123, 0]. arr[1]
				// exists only when that part has at least one character after SUCCESS, because
				// split drops trailing empty strings.
				String paymentCheck2 = result.split("MYDIV")[0];

				String[] arr = paymentCheck2.split("SUCCESS");

				SharedPreferences sharedPref = mycontext.getSharedPreferences(EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPref.edit();

				if (TextUtils.equals(paymentCheck, "CheckPayment"))
				{
					// arr[1] "0" means registered but unpaid, so step 2 is marked and RegDone is
					// set. Any other value counts as paid, which sets Payment and enables the
					// full-version button.
					if (TextUtils.equals(arr[1], "0"))
					{
						editor.putString("RegDone", "OK");
						iv_tick_1.setImageResource(R.drawable.ok);
						iv_tick_2.setImageResource(R.drawable.not_ok);
						iv_tick_3.setImageResource(R.drawable.not_ok);
						iv_status_1.setImageResource(R.drawable.now_blank);
						iv_status_2.setImageResource(R.drawable.now);
						iv_status_3.setImageResource(R.drawable.now_blank);

						ib_registra.setEnabled(false);
						ib_payment.setEnabled(true);

						ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.found_not_reg));
					}
					else
					{
						editor.putString("Payment", "OK");
						ib_registra.setEnabled(false);
						ib_payment.setEnabled(false);
						ib_fullversion.setEnabled(true);
						iv_tick_1.setImageResource(R.drawable.ok);
						iv_tick_2.setImageResource(R.drawable.ok);
						iv_tick_3.setImageResource(R.drawable.not_ok);
						iv_status_1.setImageResource(R.drawable.now_blank);
						iv_status_2.setImageResource(R.drawable.now_blank);
						iv_status_3.setImageResource(R.drawable.now);

						ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.found_paid));
					}

					// One commit persists whichever flag the branch above put.
					editor.commit();
				} else
				{
					String encryptedCode = "";
					EncryptDecrypt ecD = new EncryptDecrypt();
					try {
						// Joins the registration id and App_Code_2, for example 123 and X7 into
						// 123X7, encrypts the result and installs it through PutCodeInTheApp. If
						// encryption throws, the stack trace is printed and the initial value is
						// passed on.
						encryptedCode = ecD.Encrypt(arr[0].toString() + arr[1].toString(), "ENCRYPTION_KEY_PLACEHOLDER");
					} catch (Exception e) {
						e.printStackTrace();
					}

					MyUtilities mU = new MyUtilities();
					String PutResult = mU.PutCodeInTheApp(mycontext, encryptedCode);

					if (TextUtils.equals(PutResult, "Success"))
					{
                        InformationForm.HideLayout(mycontext);

                        tv_App_Price.setText("");
                        tv_App_Price.setBackgroundResource(R.drawable.thankyou);
                        tv_App_Desc.setText("");
                        tv_App_Desc.setBackgroundResource(R.drawable.ebzteam);
                        iv_reg_no.setImageResource(R.drawable.registration_green);
                        tv_ebz_team.setVisibility(View.INVISIBLE);

						iv_tick_1.setImageResource(R.drawable.ok);
						iv_tick_2.setImageResource(R.drawable.ok);
						iv_tick_3.setImageResource(R.drawable.ok);
						iv_status_1.setImageResource(R.drawable.now_blank);
						iv_status_2.setImageResource(R.drawable.now_blank);
						iv_status_3.setImageResource(R.drawable.now);

						ib_fullversion.setEnabled(false);
						ib_registra.setEnabled(false);
						ib_payment.setEnabled(false);

						// FullVersion marks the unlocked state and FullVersionJustDone is set as
						// well, both written by the single commit below.
						editor.putString("FullVersionJustDone", "OK");
						editor.putString("FullVersion", "OK");

						editor.commit();

						ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.success_msg));

					} else {
						ShowMessageBox2(mycontext, "Invalid Code! Or Connection Problem!");
					}
				}
			}

		}


		@Override
		protected void onPreExecute() {
			mProgressDialog.show();
		}
	}

	/**
	 * Builds managed dialogs for showDialog. Id 1 is a cancelable indeterminate progress dialog
	 * kept in the dialog field so AsyncTaskRunner can cancel it. Id 2 has an Ok button that fires
	 * ACTION_DELETE for this package, asking the system to uninstall the app. Any other id returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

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
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {

										Intent intent = new Intent(Intent.ACTION_DELETE);
										intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
										startActivity(intent);
									}
								})
						.create();
		}
		return null;
	}

	/**
	 * Opens the named file in app-private storage for writing, replacing earlier contents; the
	 * caller owns the stream and must close it.
	 */
	public FileOutputStream getFileStream(String filepath) throws FileNotFoundException {
		FileOutputStream outStream = openFileOutput(filepath, MODE_PRIVATE);
		return outStream;
	}

	/**
	 * Reads test.txt from private storage in one read sized by available() and decodes it as
	 * UTF-8; on any exception the trace is printed and the initial result is returned.
	 */
	public String readFile() {
		String result = "";
		try {
			FileInputStream inputfile = openFileInput("test.txt");
			int size = inputfile.available();

			byte temp[] = new byte[size];
			inputfile.read(temp);

			result = EncodingUtils.getString(temp, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Loads A_TYPE.TTF only while typeFace is null; onCreate later overwrites typeFace
	 * unconditionally with its own font.
	 */
	public static void initTypeFace(Context context) {
		if (typeFace == null) {
			try {
				typeFace = Typeface.createFromAsset(context.getAssets(), "A_TYPE.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Inner class, so it reaches InformationForm.this for strings and assets. The -1 resource is
	 * passed because getView inflates mytesting itself. Values "1" and "2" map to call rows with a
	 * phone icon, "3" and "4" to SMS rows; any other value keeps the layout defaults. convertView
	 * is ignored, so every row is inflated fresh.
	 */
	class MySimpleArrayAdapter2 extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter2(Context context, int itemId, String[] values2) {
			super(context, -1, values2);
			this.context = context;
			this.values = values2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
			if(TextUtils.equals(values[position], "1")) {
				textView.setText(InformationForm.this.getResources().getString(R.string.call_1));
				imageView.setImageResource(R.drawable.phonecall);
			} else if(TextUtils.equals(values[position], "2")) {
				textView.setText(InformationForm.this.getResources().getString(R.string.call_2));
				imageView.setImageResource(R.drawable.phonecall);
			}
			else if(TextUtils.equals(values[position], "3")) {
				textView.setText(InformationForm.this.getResources().getString(R.string.sms_1));
				imageView.setImageResource(R.drawable.sms);
			}
			else if(TextUtils.equals(values[position], "4")) {
				textView.setText(InformationForm.this.getResources().getString(R.string.sms_2));
				imageView.setImageResource(R.drawable.sms);
			}

			// The font is loaded from assets again for each row built.
			Typeface tF = Typeface.createFromAsset(InformationForm.this.getAssets(), "ZAWGYI-ONE-20051130.TTF");
			textView.setTypeface(tF);
			textView.setTextSize(16.0f);

			return rowView;
		}
	}

	/**
	 * Row adapter for the registration dialog: values "1", "2" and "3" map to reg_msg_1 to
	 * reg_msg_3, each with the ok icon. Like MySimpleArrayAdapter2, it inflates every row fresh
	 * and ignores the resource id given to the constructor.
	 */
	class MySimpleArrayAdapter extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter(Context context, int itemId, String[] values2) {
			super(context, -1, values2);
			this.context = context;
			this.values = values2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.mytesting, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
			ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
			if(TextUtils.equals(values[position], "1")) {
				textView.setText(InformationForm.this.getResources().getString(R.string.reg_msg_1));
				imageView.setImageResource(R.drawable.ok);
			} else if(TextUtils.equals(values[position], "2")) {
				textView.setText(InformationForm.this.getResources().getString(R.string.reg_msg_2));
				imageView.setImageResource(R.drawable.ok);
			}
			else if(TextUtils.equals(values[position], "3")) {
				textView.setText(InformationForm.this.getResources().getString(R.string.reg_msg_3));
				imageView.setImageResource(R.drawable.ok);
			}

			Typeface tF = Typeface.createFromAsset(InformationForm.this.getAssets(), "ZAWGYI-ONE-20051130.TTF");
			textView.setTypeface(tF);
			textView.setTextSize(16.0f);

			return rowView;
		}
	}
}
