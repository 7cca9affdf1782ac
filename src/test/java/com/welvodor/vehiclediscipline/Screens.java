package com.welvodor.vehiclediscipline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for the launcher and the tests: starts activities, lets time and background
 * work pass, and reads what a screen or a dialog shows.
 */
public class Screens {

	/** Lets background work end and runs what it posted to the main thread, for up to the given time. */
	public static void settle(long millis) {
		// Runs the main looper every 50 ms so work posted from background threads runs. The loop
		// runs once even for 0 ms, and an interrupt ends it without the final idle.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
		// Runs whatever was posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity that the app asked to start, or null. */
	public static Intent nextStarted() {
		// Each call removes the intent it returns, so a second call gives the next start or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Creates, starts and shows the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) throws ClassNotFoundException {
		// The intent must name a component, or getComponent() is null and this throws.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The texts of the visible views under the given view, one a line; list rows come from their adapter. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// Hidden or gone views are skipped together with everything under them.
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			// Blank texts are left out.
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty()) {
				out.add(text);
			}
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			// Only adapter rows count, not the list's laid-out children. Row texts are joined,
			// e.g. "[1] Parking Trainer | Practise parallel and bay parking.".
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				List<String> row = new ArrayList<>();
				collect(adapter.getView(i, null, list), row);
				out.add("[" + i + "] " + String.join(" | ", row));
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** What the activity shows, action bar included. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The dialog that shows last, or null. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog gives null even though Robolectric still remembers it.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Title, message, rows and buttons of a dialog. */
	public static List<String> texts(Dialog dialog) {
		List<String> out = texts(dialog.getWindow().getDecorView());
		if (dialog instanceof AlertDialog) {
			AlertDialog alert = (AlertDialog) dialog;
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				Button button = alert.getButton(which);
				if (button != null && button.getVisibility() == View.VISIBLE) {
					// The button's plain text is removed once and added again at the end in
					// parentheses, e.g. "(Ok)", in positive, negative, neutral order.
					out.remove(button.getText().toString());
					out.add("(" + button.getText() + ")");
				}
			}
		}
		return out;
	}

	/** Taps the dialog's button that reads the given text. */
	public static void press(AlertDialog dialog, String text) {
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
			Button button = dialog.getButton(which);
			// The text must match exactly. The idle that follows runs what the click posted.
			if (button != null && text.contentEquals(button.getText())) {
				button.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		// Reached only when no visible or hidden button reads the text.
		throw new AssertionError("no button " + text);
	}
}
