/*
 * Robolectric tests of the information form, reached as a user would, through the main menu's
 * options item Info. Each test starts LicenceServerStandIn before opening the menu and stops it
 * afterwards, so every registration, payment and code check talks to that server. Taps go through
 * views and list dialogs, and outcomes are read from shown texts, toasts, the SMS shadow and the
 * EnterRegCode preferences, where a refused or failed step must leave nothing stored.
 */
package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TreeMap;

import standin.LicenceServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class InformationFormTest {

	/**
	 * The form under test; paymentAndFullVersionChecksAreRefused replaces it with a freshly opened
	 * form after writing preferences.
	 */
	Activity info;
	/**
	 * The device's registration code as MyUtilities computes it for this activity; the screen, the
	 * copy dialog, the clipboard and the SMS body must all carry it.
	 */
	String code;

	/** Main menu, options menu Info: the information form. */
	@Before
	public void openFromMainMenu() throws Exception {
		// Started before the menu opens, so the menu's licence check and the form's requests find
		// the server.
		LicenceServerStandIn.start();
		Activity main = OptionsMenuTest.mainMenu();
		info = Screens.open(OptionsMenuTest.choose(main, OptionsMenuTest.menuOf(main), R.id.info_link));
		code = new MyUtilities().getRegCode(info);
	}

	@After
	public void stopServer() {
		// Pairs the start in openFromMainMenu, so each test begins with the server started afresh.
		LicenceServerStandIn.stop();
	}

	/**
	 * The preferences the form stores its flags in; the tests read RegDone, Payment and
	 * USED_REG_ID here.
	 */
	SharedPreferences state() {
		return info.getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
	}

	/** Taps the view and picks the row of the list dialog it opens. */
	void pick(int viewId, int row) {
		info.findViewById(viewId).performClick();
		// Picks the row through the dialog's shadow, as a tap on that list row would.
		shadowOf((AlertDialog) Screens.dialog()).clickOnItem(row);
	}

	void type(Activity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	/** Not registered: step 1 is current, the device's code shows, and a long press copies it. */
	@Test
	public void showsStepsAndCopiesCode() {
		List<String> shown = Screens.texts(info);
		// The shown texts are the failure message, so a mismatch prints what the screen held.
		assertTrue(shown.toString(), shown.contains("Dear customer, register, pay, then open the full version in three steps.") && shown.contains(code));
		// The drawable is identified by the resource it was made from: R.drawable.now marks step 1
		// as the current step.
		assertEquals(R.drawable.now, shadowOf(((ImageView) info.findViewById(R.id.iv_status_1)).getDrawable()).getCreatedFromResId());
		info.findViewById(R.id.tv_App_Reg_No).performLongClick();
		AlertDialog box = (AlertDialog) Screens.dialog();
		assertTrue(Screens.texts(box).contains("Your registration code is " + code + " . Keep it for your payment."));
		Screens.press(box, "Code Copy");
		ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied code is read back as the first item of the primary clip.
		assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	/** Register by SMS: an empty e-mail is refused; filled in, the SMS goes out; nothing is stored before delivery. */
	@Test
	public void registerBySms() throws Exception {
		// Row 0 of the register dialog chooses SMS; registerByInternetIsRefused picks row 1 for
		// the Internet.
		pick(R.id.ib_registra, 0);
		Activity form = Screens.open(Screens.nextStarted());
		type(form, R.id.editText_name, "Ann");
		type(form, R.id.editText_phone, "0912345");
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Cleared so the null check after the first click reflects only that click.
		sms.clearLastSentTextMessageParams();
		form.findViewById(R.id.button1).performClick();
		assertEquals("Enter Email Address!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, sms.getLastSentTextMessageParams());

		type(form, R.id.editText_email, "ann@example.com");
		form.findViewById(R.id.button1).performClick();
		assertEquals("+15555550100 Ann|0912345|ann@example.com|" + code + "|VD",
				sms.getLastSentTextMessageParams().getDestinationAddress() + " " + sms.getLastSentTextMessageParams().getText());
		// RegDone stays unset, since no delivery report arrives here.
		assertEquals(null, state().getString("RegDone", null));
	}

	/** Register over the Internet: an agent without code is refused; the server refuses and nothing is stored. */
	@Test
	public void registerByInternetIsRefused() throws Exception {
		pick(R.id.ib_registra, 1);
		Activity form = Screens.open(Screens.nextStarted());
		type(form, R.id.editText_name, "Ann");
		type(form, R.id.editText_phone, "0912345");
		type(form, R.id.editText_email, "ann@example.com");
		// With radio3 checked and no agent code typed, sending is refused; checking radio2 then
		// lets the request go.
		form.findViewById(R.id.radio3).performClick();
		form.findViewById(R.id.button1).performClick();
		assertEquals("Enter Agent Code!", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.radio2).performClick();
		form.findViewById(R.id.button1).performClick();
		// Lets the background request to the server finish and its answer dialog appear.
		Screens.settle(1500);
		assertTrue(Screens.texts(Screens.dialog()).contains("Registration refused by the server."));
		assertEquals(null, state().getString("RegDone", null));
	}

	/** Payment, full-version and hidden code checks ask the server, are refused, and store nothing. */
	@Test
	public void paymentAndFullVersionChecksAreRefused() throws Exception {
		info.findViewById(R.id.ib_payment).performClick();
		Screens.settle(1500);
		assertTrue(Screens.texts(Screens.dialog()).contains("No registration was found for this device."));
		// The whole preferences file must still be empty, not just RegDone.
		assertEquals("{}", state().getAll().toString());

		// Four taps on the team label reveal the hidden check, whose row then gets WRAP_CONTENT
		// height.
		for (int i = 0; i < 4; i++) {
			info.findViewById(R.id.tv_ebz_team).performClick();
		}
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, info.findViewById(R.id.myLinear_btn_check2).getLayoutParams().height);
		info.findViewById(R.id.btn_check2).performClick();
		Screens.settle(1500);
		assertTrue(Screens.texts(Screens.dialog()).contains("You are not allowed to access! Sorry!"));

		// Registered and paid, as an earlier payment check would have stored: the full-version check opens and is refused.
		state().edit().putString("RegDone", "OK").putString("Payment", "OK").commit();
		info = Screens.open(new Intent(info, InformationForm.class));
		assertTrue(info.findViewById(R.id.ib_fullversion).isEnabled());
		info.findViewById(R.id.ib_fullversion).performClick();
		Screens.settle(1500);
		assertTrue(Screens.texts(Screens.dialog()).contains("No registration was found for this device."));
		// A TreeMap sorts the keys, so the string is always Payment before RegDone.
		assertEquals("{Payment=OK, RegDone=OK}", new TreeMap<>(state().getAll()).toString());
	}

	/** With the server unreachable, the payment check says there is no connection and registration says so too; nothing is stored. */
	@Test
	public void serverDownSaysNoConnection() throws Exception {
		// Loopback port 1 has no server listening, so each request fails to connect.
		System.setProperty(LicenceServerStandIn.ENDPOINT_PROPERTY, "http://127.0.0.1:1/service.asmx");
		info.findViewById(R.id.ib_payment).performClick();
		Screens.settle(1500);
		assertTrue(Screens.texts(Screens.dialog()).contains("No connection to the server. Try again later."));

		pick(R.id.ib_registra, 1);
		Activity form = Screens.open(Screens.nextStarted());
		type(form, R.id.editText_name, "Ann");
		type(form, R.id.editText_phone, "0912345");
		type(form, R.id.editText_email, "ann@example.com");
		form.findViewById(R.id.button1).performClick();
		Screens.settle(1500);
		// Registration reports the failure as a toast, the payment check as a dialog.
		assertEquals("Connection Error!", ShadowToast.getTextOfLatestToast());
		assertEquals("{}", state().getAll().toString());
	}

	/** Enter code: a wrong code is refused and nothing is stored. */
	@Test
	public void wrongCodeIsRefused() throws Exception {
		info.findViewById(R.id.btn_enter_code).performClick();
		Activity enter = Screens.open(Screens.nextStarted());
		assertTrue(Screens.texts(enter).contains("Enter the code that you received after payment."));
		type(enter, R.id.txt_code, "12345");
		enter.findViewById(R.id.button1).performClick();
		assertEquals("You enter invalid code!", ShadowToast.getTextOfLatestToast());
		// A refused code must not be recorded as used.
		assertEquals(null, state().getString("USED_REG_ID", null));
	}

	/** Contact offers two calls and two SMS; More apps and About open their screens. */
	@Test
	public void contactMoreAppsAndAbout() {
		info.findViewById(R.id.btn_contact).performClick();
		// Dialog texts are listed as the title followed by each row as "[index] label".
		assertEquals("[Contact us, [0] Call 09000000001, [1] Call 09000000002, [2] SMS 09000000001, [3] SMS 09000000002]",
				Screens.texts(Screens.dialog()).toString());
		String started = "";
		for (int row = 0; row < 4; row++) {
			pick(R.id.btn_contact, row);
			Intent intent = Screens.nextStarted();
			// Call rows carry a tel: URI as data; SMS rows carry the number in the "address" extra
			// instead.
			started += " " + intent.getAction() + ":" + (row < 2 ? intent.getData() : intent.getStringExtra("address"));
		}
		assertEquals(" android.intent.action.CALL:tel:09000000001 android.intent.action.CALL:tel:09000000002"
				+ " android.intent.action.VIEW:09000000001 android.intent.action.VIEW:09000000002", started);
		info.findViewById(R.id.btn_more_apps).performClick();
		// The started screen is compared by the name OptionsMenuTest.target gives it.
		assertEquals("AdvertiseActivity", OptionsMenuTest.target(Screens.nextStarted()));
		info.findViewById(R.id.btn_about_us).performClick();
		assertEquals("AboutUs", OptionsMenuTest.target(Screens.nextStarted()));
	}
}
