/*
 * Checks the options menus of MenuMainActivity, of the sign board screen reached from it, of
 * Unit_1 and of AboutUs by building each menu in a RoboMenu and selecting items directly.
 * OwnStartScreensTest shares the helpers: menuOf builds a menu, ids reads its item order, choose
 * selects an item and returns the intent it started, and target reduces that intent to the short
 * activity name. LicenceServerStandIn runs around every test because each test opens the main menu
 * first.
 */
package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.LicenceServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	@Before
	public void startServer() throws Exception {
		LicenceServerStandIn.start();
	}

	@After
	public void stopServer() {
		LicenceServerStandIn.stop();
	}

	/**
	 * Opens MenuMainActivity with the test application as context and returns it created, started
	 * and visible.
	 */
	static Activity mainMenu() throws Exception {
		return Screens.open(new Intent(RuntimeEnvironment.getApplication(), MenuMainActivity.class));
	}

	/** The activity's own options menu, as it creates it. */
	static Menu menuOf(Activity activity) {
		Menu menu = new RoboMenu(activity);
		// onCreateOptionsMenu must return true for the menu to be shown, so a screen that declines
		// fails here rather than at a missing item.
		assertTrue(activity.onCreateOptionsMenu(menu));
		return menu;
	}

	/** Chooses the menu's item and returns the intent it started. */
	static Intent choose(Activity activity, Menu menu, int id) {
		// The handler must report the selection as consumed; the result is whatever intent
		// Robolectric has queued next, or null if the item started nothing.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
		return Screens.nextStarted();
	}

	static String target(Intent intent) {
		// For a class in the app's package getShortClassName gives ".AboutUs", and removing the
		// dots leaves "AboutUs"; a class in a subpackage loses its inner dots too, so ".sub.X"
		// becomes "subX".
		return intent.getComponent().getShortClassName().replace(".", "");
	}

	static List<Integer> ids(Menu menu) {
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) {
			ids.add(menu.getItem(i).getItemId());
		}
		return ids;
	}

	/** Main menu: five items (no download); each opens its screen, shares the link or toggles the language. */
	@Test
	public void mainMenuItems() throws Exception {
		Activity main = mainMenu();
		Menu menu = menuOf(main);
		// The item order must match exactly; it also shows that the main menu has no download
		// item.
		assertEquals(Arrays.asList(R.id.our_apps, R.id.about, R.id.share_app, R.id.lang_change, R.id.info_link), ids(menu));
		assertEquals("AdvertiseActivity", target(choose(main, menu, R.id.our_apps)));
		assertEquals("AboutUs", target(choose(main, menu, R.id.about)));
		assertEquals("InformationForm", target(choose(main, menu, R.id.info_link)));
		Intent chooser = choose(main, menu, R.id.share_app);
		// The share item starts a chooser that wraps an ACTION_SEND carrying the store link as
		// text; the three values are joined so one assert checks all of them.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " https://play.google.com/store/apps/details?id=com.welvodor.vehiclediscipline",
				chooser.getAction() + " " + share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));

		// Each tap toggles LANG_MYAN_ENG in MenuMainActivity's preferences and toasts the new
		// language, so the two rounds append "1In English!" and then "0In Myanmar!".
		String lang = "";
		for (String toast : new String[] {"In English!", "In Myanmar!"}) {
			choose(main, menu, R.id.lang_change);
			lang += main.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE).getString("LANG_MYAN_ENG", "") + ShadowToast.getTextOfLatestToast();
		}
		assertEquals("1In English!0In Myanmar!", lang);
	}

	/** The sign board (main menu row "31") has the main menu's items, its language item sets what the lessons read; a chapter (Unit_1) has More apps, About and Info. */
	@Test
	public void signBoardAndChapterMenus() throws Exception {
		Activity main = mainMenu();
		ListView list = main.findViewById(R.id.listView);
		// Position 9 of the main list opens the sign board; the row view is built from the adapter
		// so the listener receives a real view.
		list.performItemClick(list.getAdapter().getView(9, null, list), 9, 9);
		Activity board = Screens.open(Screens.nextStarted());
		// Unit_1 opens here without a template, so it shows no chapter fragment.
		Activity chapter = Screens.open(new Intent(main, Unit_1.class));
		for (Activity screen : new Activity[] {board, chapter}) {
			Menu menu = menuOf(screen);
			// The board's menu has the main menu's five items and the chapter's menu has three;
			// both must open InformationForm and AdvertiseActivity.
			List<Integer> want = screen == board
					? Arrays.asList(R.id.our_apps, R.id.about, R.id.share_app, R.id.lang_change, R.id.info_link)
					: Arrays.asList(R.id.our_apps, R.id.about, R.id.info_link);
			assertEquals(want, ids(menu));
			assertEquals("InformationForm", target(choose(screen, menu, R.id.info_link)));
			assertEquals("AdvertiseActivity", target(choose(screen, menu, R.id.our_apps)));
		}
		// The board's language item writes the same LANG_MYAN_ENG key in MenuMainActivity's
		// preferences, and one tap from a fresh state stores "1".
		board.onOptionsItemSelected(menuOf(board).findItem(R.id.lang_change));
		assertEquals("1", main.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE).getString("LANG_MYAN_ENG", ""));
	}

	/** About (from the main menu): its button lists two calls, e-mail and the web page, each started as its intent. */
	@Test
	public void aboutUsStartsCallMailAndWeb() throws Exception {
		Activity main = mainMenu();
		Activity about = Screens.open(choose(main, menuOf(main), R.id.about));
		List<String> started = new ArrayList<>();
		// The action button is pressed again for each row because clicking a list item closes its
		// dialog; the dialog's texts are checked only on the first pass.
		for (int row = 0; row < 4; row++) {
			about.findViewById(R.id.action_button).performClick();
			AlertDialog dialog = (AlertDialog) Screens.dialog();
			if (row == 0) {
				assertEquals("[About us, [0] Call (Telenor), [1] Call (Ooredoo), [2] E-mail, [3] Web page]", Screens.texts(dialog).toString());
			}
			shadowOf(dialog).clickOnItem(row);
			Intent intent = Screens.nextStarted();
			// The action and data of each started intent are collected in row order so one list
			// comparison covers all four rows.
			started.add(intent.getAction() + " " + intent.getData());
		}
		assertEquals("[android.intent.action.CALL tel:09000000001, android.intent.action.CALL tel:09000000002, "
				+ "android.intent.action.SENDTO mailto:support@company.example, android.intent.action.VIEW http://www.company.example]",
				started.toString());
	}
}
