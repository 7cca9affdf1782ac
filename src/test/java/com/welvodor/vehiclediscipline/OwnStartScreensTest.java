/*
 * Opens RegistrationForm, Intro_Activity, and FullFreeVersion followed by FullVersionSplash
 * straight from intents that carry the extras these screens read, with LicenceServerStandIn
 * running around each test. registrationForm fills in the name and e-mail and leaves the phone to
 * the test, so the test can check both the refusal of an empty phone and each sending mode. The
 * menu checks reuse OptionsMenuTest's helpers.
 */
package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.LicenceServerStandIn;

/** The four screens that no code opens, each from its own start with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class OwnStartScreensTest {

	final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		LicenceServerStandIn.start();
	}

	@After
	public void stopServer() {
		LicenceServerStandIn.stop();
	}

	Activity registrationForm(String mode) throws Exception {
		// The "SMSorInternet" extra picks the sending path; one form class serves both modes.
		Activity form = Screens.open(new Intent(app, RegistrationForm.class).putExtra("SMSorInternet", mode));
		((EditText) form.findViewById(R.id.editText_name)).setText("Ann");
		((EditText) form.findViewById(R.id.editText_email)).setText("ann@example.com");
		return form;
	}

	/** RegistrationForm: an empty phone is refused; by SMS it sends; over the Internet the server answers and OK closes it. */
	@Test
	public void registrationFormSendsBySmsAndInternet() throws Exception {
		Activity form = registrationForm("SMS");
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Clearing the SMS record first lets the null check below prove that the empty-phone tap
		// sent nothing.
		sms.clearLastSentTextMessageParams();
		form.findViewById(R.id.button1).performClick();
		assertEquals("Enter Phone Number!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, sms.getLastSentTextMessageParams());
		((EditText) form.findViewById(R.id.editText_phone)).setText("0912345");
		form.findViewById(R.id.button1).performClick();
		// Destination and text are joined into one string; only its start, with name, phone and
		// e-mail separated by "|", and its "|VD" ending are asserted, and the part between them is
		// left open.
		String sent = sms.getLastSentTextMessageParams().getDestinationAddress() + " " + sms.getLastSentTextMessageParams().getText();
		assertTrue(sent, sent.startsWith("+959000000000 Ann|0912345|ann@example.com|") && sent.endsWith("|VD"));

		form = registrationForm("Internet");
		((EditText) form.findViewById(R.id.editText_phone)).setText("0912345");
		form.findViewById(R.id.button1).performClick();
		// Over the Internet the answer arrives from the licence server in the background as a
		// dialog, and its Ok button finishes the form.
		Screens.settle(1500);
		Screens.press((AlertDialog) Screens.dialog(), "Ok");
		assertTrue(form.isFinishing());
	}

	/** Intro_Activity shows the notes text for "Explanatory Notes"; its menu has More apps, About and Info. */
	@Test
	public void introShowsNotesAndMenu() throws Exception {
		// The "Eng_Or_MM" extra selects the text; "Explanatory Notes" shows the registration note.
		Activity intro = Screens.open(new Intent(app, Intro_Activity.class).putExtra("Eng_Or_MM", "Explanatory Notes"));
		assertEquals("Dear customer, register to use the full version.",
				((TextView) intro.findViewById(R.id.textview_dear_cus)).getText().toString());
		Menu menu = OptionsMenuTest.menuOf(intro);
		assertEquals(Arrays.asList(R.id.our_apps, R.id.about, R.id.info_link), OptionsMenuTest.ids(menu));
		// Here the info item starts Intro_Activity itself, while the other screens' info items
		// open InformationForm.
		assertEquals("Intro_Activity", OptionsMenuTest.target(OptionsMenuTest.choose(intro, menu, R.id.info_link)));
		assertEquals("AboutUs", OptionsMenuTest.target(OptionsMenuTest.choose(intro, menu, R.id.about)));
	}

	/** FullFreeVersion: Free opens the menu; Full opens FullVersionSplash, whose trial check is refused and stored as over. */
	@Test
	public void fullVersionTrialIsRefused() throws Exception {
		// Free starts MenuMainActivity; Full finishes the choice screen and queues
		// FullVersionSplash, which is opened next.
		Screens.open(new Intent(app, FullFreeVersion.class)).findViewById(R.id.btn_free_version).performClick();
		assertEquals("MenuMainActivity", OptionsMenuTest.target(Screens.nextStarted()));
		Activity choice = Screens.open(new Intent(app, FullFreeVersion.class));
		choice.findViewById(R.id.btn_full_version).performClick();
		assertTrue(choice.isFinishing());

		Activity splash = Screens.open(Screens.nextStarted());
		// The trial check reaches the licence server in the background; once it is refused the
		// message is shown, OK leads to the main menu, and FULL_VERSION_ACCESS is left as
		// FULLFINISHED.
		Screens.settle(1500);
		assertEquals("toHk;jyK&ef tBudrfta&twGuf r&Sdawmhyg/", ((TextView) splash.findViewById(R.id.message_1)).getText().toString());
		splash.findViewById(R.id.myOKButton).performClick();
		assertEquals("MenuMainActivity", OptionsMenuTest.target(Screens.nextStarted()));
		assertEquals("FULLFINISHED", splash.getSharedPreferences("FullVersionSplash", Context.MODE_PRIVATE).getString("FULL_VERSION_ACCESS", null));
	}
}
