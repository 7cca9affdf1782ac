/*
 * Robolectric tests of the app's entry: the splash leads to the menu, whose list comes from
 * tbl_Menu and whose licence check LicenceServerStandIn refuses, plus the action-bar dialog. Each
 * test starts that server first and stops it after, so the refusal dialog always follows the
 * menu's start.
 */
package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.LicenceServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Before
	public void startServer() throws Exception {
		LicenceServerStandIn.start();
	}

	@After
	public void stopServer() {
		LicenceServerStandIn.stop();
	}

	/** Splash, then the menu lists tbl_Menu; the server refuses, "Try Again!" asks again, and Exit closes the menu. */
	@Test
	public void launchListsChaptersAndRefusalExits() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		// 2.5 s of looper time lets the splash's delay pass and the menu start.
		Screens.settle(2500);
		Intent next = Screens.nextStarted();
		assertEquals(MenuMainActivity.class.getName(), next.getComponent().getClassName());

		Activity menu = Screens.open(next);
		List<String> rows = Screens.texts(menu);
		// Rows read as "[position] title | detail"; chapter 1 has 50 questions and row 9 holds the
		// 78 signs.
		assertTrue(rows.toString(), rows.contains("[0] Chapter 1 - Road signs basics | Questions: [50] in this chapter"));
		assertTrue(rows.toString(), rows.contains("[9] Traffic signs | 78 signs"));

		// Waits for the server's answer, whose refusal dialog shows over the list.
		Screens.settle(1500);
		AlertDialog refusal = (AlertDialog) Screens.dialog();
		assertNotNull(refusal);
		List<String> shown = Screens.texts(refusal);
		assertTrue(shown.toString(), shown.contains("Info!!") && shown.contains("Refused|This copy is not allowed to run."));
		// "Try Again!" asks the server again; the new dialog must be a different instance, and the
		// menu stays open until "Exit".
		Screens.press(refusal, "Try Again!");
		Screens.settle(1500);
		AlertDialog again = (AlertDialog) Screens.dialog();
		assertTrue(again != refusal && Screens.texts(again).contains("Refused|This copy is not allowed to run."));
		assertFalse(menu.isFinishing());
		Screens.press(again, "Exit");
		assertTrue(menu.isFinishing());
	}

	/** The action-bar button's dialog shares the app link and opens More apps. */
	@Test
	public void actionBarDialogSharesAndOpensMoreApps() throws Exception {
		// Built directly, skipping the splash, since only the action bar is tested.
		AppCompatActivity menu = Robolectric.buildActivity(MenuMainActivity.class).setup().get();
		Screens.settle(1500);
		View button = menu.getSupportActionBar().getCustomView().findViewById(R.id.imageButton);

		button.performClick();
		AlertDialog choice = (AlertDialog) Screens.dialog();
		assertEquals("[Select to do, [0] Share this app | Send the app link to a friend, [1] More apps | Other apps from us]",
				Screens.texts(choice).toString());
		shadowOf(choice).clickOnItem(0);
		Intent chooser = Screens.nextStarted();
		// The chooser wraps the send intent in EXTRA_INTENT; the shared text is the app's store
		// link.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.welvodor.vehiclediscipline",
				share.getStringExtra(Intent.EXTRA_TEXT));

		button.performClick();
		// Row 1 of the same dialog opens More apps.
		shadowOf((AlertDialog) Screens.dialog()).clickOnItem(1);
		assertEquals(AdvertiseActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
	}
}
