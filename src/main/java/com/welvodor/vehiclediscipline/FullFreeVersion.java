/*
 * Activity that offers two image buttons: one opens FullVersionSplash and the other opens
 * MenuMainActivity. Both buttons finish this activity after starting the next one. It also
 * provides two managed dialogs, a progress dialog (id 1) and an alert (id 2). AsyncTaskRunner
 * shows them around a background web-service call. The static typeface is loaded lazily, and the
 * helpers read and write files in the app's private storage.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class FullFreeVersion extends AppCompatActivity {
	private TextView textView;		
	private static Typeface typeFace;
	ProgressDialog dialog;
	String EncryptedWlan = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);;
		setContentView(R.layout.full_free_verion);
		
		ImageButton btnFullVersion = (ImageButton) findViewById(R.id.btn_full_version);
		btnFullVersion.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(getBaseContext(), FullVersionSplash.class);
				startActivity(i);
				// Finishing here takes this chooser off the back stack, so pressing Back does not
				// return to it.
				finish();
			}

		});
		
		ImageButton btnFreeVersion = (ImageButton) findViewById(R.id.btn_free_version);
		btnFreeVersion.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(getBaseContext(), MenuMainActivity.class);
				startActivity(i);
				finish();
			}

		});

	}

	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_main, container, false);

			return rootView;
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only ids 1 and 2 build a dialog; any other id falls through and returns null.
		switch (id) {
		case 1:
			// The dialog is stored in a field so that AsyncTaskRunner.onPostExecute can cancel it
			// later.
			dialog = new ProgressDialog(this);
			dialog.setTitle("Submitting");
			dialog.setMessage("Please wait while submitting...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			return dialog;
		case 2:
			return new AlertDialog.Builder(FullFreeVersion.this)
			.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// ACTION_DELETE with a package: URI asks the system to uninstall this app.
					Intent mIntent = new Intent(Intent.ACTION_DELETE);
					mIntent.setData(Uri.parse("package:"+ getApplicationContext().getPackageName()));
					startActivity(mIntent);
				}
			}).create();
		}
		return null;
	}
	
	/**
	 * The order of steps matters. onPreExecute shows dialog 1, which sets the dialog field, before
	 * doInBackground runs on a worker thread. onPostExecute then cancels that dialog and shows
	 * dialog 2.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		private String resp;
		@Override
		protected String doInBackground(String... params) {			
			resp = new WebserviceCall().getConvertedWeight("Register", EncryptedWlan);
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
	
	public FileOutputStream getFileStream(String key) throws FileNotFoundException {
		// Mode 0 is Context.MODE_PRIVATE. It opens the named file in the app's private directory,
		// creating it or replacing its contents.
		return FullFreeVersion.this.openFileOutput(key, 0);
	}
	
	public String readFile() {
		String result = "";
		try {

			FileInputStream fin = openFileInput("test.txt");
			// The whole file is read with one read call into a buffer sized by available().
			byte[] b = new byte[fin.available()];
			fin.read(b);
			result = EncodingUtils.getString(b, "UTF-8");
		    } catch (Exception e) {
			// Any failure, including a missing test.txt, is printed, and the initial empty result
			// is returned.
			e.printStackTrace();
		}
		return result;
	}
	
	// set typeface
		public static void initTypeFace(Context context) {
			// The typeface is static, so it is loaded at most once per process. A failed load
			// leaves it null, and the next call tries again.
			if (typeFace == null) {
		        try {
					typeFace = Typeface.createFromAsset(context.getAssets(), "A_TYPE.TTF");
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }
		}
		
}
