/*
 * Shows one dialog built from the "FirebaseMessage" intent extra, which is split on "-#-". The
 * first part chooses the kind. "Link" opens the third part as a URI, "Intent" opens
 * AdvertiseActivity, "Open" opens SplashActivity, and "Message" or any other value only shows
 * text. The four named kinds show the second part as the dialog text, while any other value shows
 * the whole unsplit message. Every button finishes the activity, after starting its target if it
 * has one.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class G_FirebaseMessage extends Activity {

	String status = "";
	boolean tempStatus = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.firebase_message);

		// The sender must supply this extra; a null message makes the split below throw.
		final String message = getIntent().getStringExtra("FirebaseMessage");
		// For example, "Link-#-Hi-#-U" gives {"Link","Hi","U"}; a message without the separator
		// gives a single part.
		final String[] messageArr = message.split("-#-");

		// The named kinds need at least two parts, and "Link" needs three, or the indexing below
		// throws.
		if (messageArr[0].equals("Link")) {

			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							// The third part is parsed as a URI and handed to ACTION_VIEW;
							// startActivity throws if no installed activity handles it.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageArr[2]));
							startActivity(intent);

							finish();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							finish();
							break;
					}
				}
			};

			// A non-empty message is set so the dialog contains an android.R.id.message view.
			// show() runs in the chain so that view exists before findViewById replaces its text.
			AlertDialog myQuittingDialogBox = new AlertDialog.Builder(this)
					//set message, title, and icon
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("Link!", dialogClickListener)
					.setNegativeButton("Cancel", dialogClickListener)
					.show();

			TextView messageText = (TextView) myQuittingDialogBox.findViewById(android.R.id.message);
			messageText.setText(messageArr[1]);
			// A bare size is taken in scaled pixels (sp).
			messageText.setTextSize(15);
			// The font is loaded here without a try, so a missing asset throws out of onCreate.
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			messageText.setTypeface(typeFace);

			myQuittingDialogBox.show();

		} else if (messageArr[0].equals("Message")) {

			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							finish();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							finish();
							break;
					}
				}
			};

			// Only a negative "Ok" button exists here, so in practice only the BUTTON_NEGATIVE
			// case in this listener runs.
			AlertDialog myQuittingDialogBox = new AlertDialog.Builder(this)
					//set message, title, and icon
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setNegativeButton("Ok", dialogClickListener)
					.show();

			TextView messageText = (TextView) myQuittingDialogBox.findViewById(android.R.id.message);
			messageText.setText(messageArr[1]);
			messageText.setTextSize(15);
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			messageText.setTypeface(typeFace);

			myQuittingDialogBox.show();

		} else if (messageArr[0].equals("Intent")) {

			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							Intent intent = new Intent();
							// The target class is set explicitly with the application context; the
							// dialog closes this activity right after starting it.
							intent.setClass(G_FirebaseMessage.this.getApplicationContext(), AdvertiseActivity.class);
							startActivity(intent);

							finish();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							finish();
							break;
					}
				}
			};

			AlertDialog myQuittingDialogBox = new AlertDialog.Builder(this)
					//set message, title, and icon
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("More Apps!", dialogClickListener)
					.setNegativeButton("Cancel", dialogClickListener)
					.show();

			TextView messageText = (TextView) myQuittingDialogBox.findViewById(android.R.id.message);
			messageText.setText(messageArr[1]);
			messageText.setTextSize(15);
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			messageText.setTypeface(typeFace);

			myQuittingDialogBox.show();

		} else if (messageArr[0].equals("Open")) {

			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							Intent intent = new Intent();
							// Starts SplashActivity in the same way the "Intent" kind starts
							// AdvertiseActivity.
							intent.setClass(G_FirebaseMessage.this.getApplicationContext(), SplashActivity.class);
							startActivity(intent);

							finish();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							finish();
							break;
					}
				}
			};

			AlertDialog myQuittingDialogBox = new AlertDialog.Builder(this)
					//set message, title, and icon
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("Open", dialogClickListener)
					.setNegativeButton("Cancel", dialogClickListener)
					.show();

			TextView messageText = (TextView) myQuittingDialogBox.findViewById(android.R.id.message);
			messageText.setText(messageArr[1]);
			messageText.setTextSize(15);
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			messageText.setTypeface(typeFace);

			myQuittingDialogBox.show();

		} else {

			// The fallback treats the payload as plain text, and both button cases only finish.
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							finish();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							finish();
							break;
					}
				}
			};

			AlertDialog myQuittingDialogBox = new AlertDialog.Builder(this)
					//set message, title, and icon
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setNegativeButton("Ok", dialogClickListener)
					.show();

			TextView messageText = (TextView) myQuittingDialogBox.findViewById(android.R.id.message);
			// Unlike the named kinds, this shows the raw message, including any "-#-" separators.
			messageText.setText(message);
			messageText.setTextSize(15);
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			messageText.setTypeface(typeFace);

			myQuittingDialogBox.show();

		}

	}

	protected void onDestory() {
		super.onDestroy();
	}
}
