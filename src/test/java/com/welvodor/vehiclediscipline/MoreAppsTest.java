/*
 * Drives the More apps screens under Robolectric: the main menu's dialog into the feed list, the
 * refresh button when no server answers, AdvertiseSplash's saving and offline fallback,
 * JustReadActivity's link handling, and OfflineDOMParser on raw XML. Tests that need the network
 * start FeedServerStandIn or LicenceServerStandIn first. Background loads only take effect when
 * Screens.settle runs the main looper for the given time, so every check of loaded views follows a
 * settle.
 */
package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;

import standin.FeedServerStandIn;
import standin.LicenceServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	/**
	 * The Robolectric application for the running test, used as the context for intents, files and
	 * system services.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void stopServers() {
		// Both servers are stopped after every test so that a server started in one test cannot
		// answer in the next.
		FeedServerStandIn.stop();
		LicenceServerStandIn.stop();
	}

	/** Main menu, action-bar dialog, row 1: the apps feed with icons, "new" badge and free/pro mark; a row opens its link. */
	@Test
	public void moreAppsFromMainMenuListsFeedAndOpensLink() throws Exception {
		// MenuMainActivity is opened only while LicenceServerStandIn runs, as in the other tests
		// that open it.
		LicenceServerStandIn.start();
		FeedServerStandIn.start();
		Activity menu = Screens.open(new Intent(app, MenuMainActivity.class));
		// The action-bar image button opens a list dialog whose item 1 is the More apps row;
		// clicking it queues the next activity, which Screens.open then creates.
		menu.getWindow().getDecorView().findViewById(R.id.imageButton).performClick();
		shadowOf((AlertDialog) Screens.dialog()).clickOnItem(1);
		Activity more = Screens.open(Screens.nextStarted());
		// Gives the feed fetch 1.5 seconds to finish and post its rows to the list.
		Screens.settle(1500);

		ListView list = more.findViewById(R.id.listView);
		// Screens.texts writes each row as its index followed by its visible texts joined with " |
		// ", so the trailing "New" is the badge, and only the first row has it.
		assertEquals(Arrays.asList("[0] Road Signs Quiz | Learn every road sign with picture quizzes. | New",
				"[1] Parking Trainer | Practise parallel and bay parking.",
				"[2] Night Driving Guide | Lights, glare and tiredness."), Screens.texts(list));
		// Each row is built directly from the adapter so the test holds the view whose icon gets
		// filled in; the settle after the loop gives the image loads time to reach these views.
		View[] rows = new View[3];
		for (int i = 0; i < 3; i++) {
			rows[i] = list.getAdapter().getView(i, null, list);
		}
		Screens.settle(1000);
		assertNotNull(picture(rows[0], R.id.thumb));
		assertNotNull(picture(rows[1], R.id.thumb));
		assertNull(picture(rows[2], R.id.thumb));   // the item without an image: no icon, no crash
		// The second row's free/pro icon must come from R.drawable.pro, checked through the
		// resource id that Robolectric records when it creates a drawable.
		assertEquals(R.drawable.pro, shadowOf(((ImageView) rows[1].findViewById(R.id.free_pro)).getDrawable()).getCreatedFromResId());

		// Clicking a row opens a dialog rather than the link; the dialog's first item starts an
		// ACTION_VIEW intent for that row's URL.
		list.performItemClick(rows[0], 0, 0);
		shadowOf((AlertDialog) Screens.dialog()).clickOnItem(0);
		Intent open = Screens.nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://apps.example/road-signs-quiz", open.getDataString());
	}

	/** With the server down the list is empty and the refresh button shows; once the server is up a tap loads the feed. */
	@Test
	public void serverDownShowsRefreshThatLoadsLater() throws Exception {
		// The setting points at this machine, where nothing answers yet.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		Activity more = Screens.open(new Intent(app, AdvertiseActivity.class));
		// Two seconds lets the failed fetch report back before the test checks the empty list and
		// the visible refresh button.
		Screens.settle(2000);
		View refresh = more.findViewById(R.id.tab_to_refresh);
		assertEquals(0, ((ListView) more.findViewById(R.id.listView)).getCount());
		assertEquals(View.VISIBLE, refresh.getVisibility());

		// The feed server starts only now, so the refresh tap in the same activity has to fetch
		// again; afterwards the list holds three rows and the button is INVISIBLE, not GONE.
		FeedServerStandIn.start();
		refresh.performClick();
		Screens.settle(1500);
		assertEquals(3, ((ListView) more.findViewById(R.id.listView)).getCount());
		assertEquals(View.INVISIBLE, refresh.getVisibility());
	}

	/** AdvertiseSplash loads its feed through the setting, saves it and its images; offline it reads the saved feed, else the asset. */
	@Test
	public void splashSavesFeedThenFallsBackOffline() throws Exception {
		FeedServerStandIn.start();
		// AdvertiseSplash fetches and parses the feed, then starts AdvertiseActivity with the
		// RSSFeed as the serializable "feed" extra.
		Screens.open(new Intent(app, AdvertiseSplash.class));
		Screens.settle(1500);
		Intent next = Screens.nextStarted();
		assertEquals(AdvertiseActivity.class.getName(), next.getComponent().getClassName());
		RSSFeed feed = (RSSFeed) next.getSerializableExtra("feed");
		assertEquals(2, feed.getItemCount());
		// The first item's image is kept as a bare file name, and both that image file and
		// TDRSSFeed.td must be written into the app's files directory.
		assertEquals("app_1.png", feed.getItem(0).getImage());
		assertTrue(new File(app.getFilesDir(), "app_1.png").length() > 0);
		assertTrue(app.getFileStreamPath("TDRSSFeed.td").exists());

		FeedServerStandIn.stop();
		// With the server down and no active network, the splash takes its offline path without
		// any settle: it toasts, reads the saved TDRSSFeed.td and sets no "status" extra.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Screens.open(new Intent(app, AdvertiseSplash.class));
		assertEquals("No connectivity! Reading last update...", ShadowToast.getTextOfLatestToast());
		next = Screens.nextStarted();
		assertEquals("Road Signs Quiz is out", ((RSSFeed) next.getSerializableExtra("feed")).getItem(0).getTitle());
		assertNull(next.getStringExtra("status"));

		// Deleting the saved feed leaves the last fallback, the bundled asset feed, which is
		// marked with status "offline" and whose first item names small_launcher.png.
		app.getFileStreamPath("TDRSSFeed.td").delete();
		Screens.open(new Intent(app, AdvertiseSplash.class));
		next = Screens.nextStarted();
		assertEquals("offline", next.getStringExtra("status"));
		feed = (RSSFeed) next.getSerializableExtra("feed");
		assertEquals(2, feed.getItemCount());
		assertEquals("small_launcher.png", feed.getItem(0).getImage());
	}

	/** JustReadActivity lists its array; a tap opens an http link, says "Coming Soon!" for "0", and ignores other schemes. */
	@Test
	public void justReadOpensOnlyWebLinks() throws Exception {
		FeedServerStandIn.start();
		Activity read = Screens.open(new Intent(app, JustReadActivity.class));
		Screens.settle(1000);
		ListView list = read.findViewById(R.id.mylistView);
		assertEquals(Arrays.asList("[0] Keep left", "[1] Speed limits", "[2] Right of way"), Screens.texts(list));

		// A null row view is enough because the click listener works from the position; each of
		// the three positions takes a different branch, and the last must leave no started intent
		// at all.
		list.performItemClick(null, 0, 0);
		assertEquals("http://feedhost.example/Adv/read/keep-left.html", Screens.nextStarted().getDataString());
		list.performItemClick(null, 1, 1);
		assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 2, 2);
		assertNull(Screens.nextStarted());
	}

	/** The parsers read every field of an item, in pretty-printed or compact XML; an empty field is passed over. */
	@Test
	public void parsersReadCompactFieldsAndSkipEmptyOnes() {
		// In this document the image comes from the escaped img tag inside the description, the
		// second item's empty link stays null, and the third item has only a title, yet all three
		// still count as items.
		String pretty = "<rss>\n<item>\n <title>A</title>\n <description>&lt;img src=\"a.png\"/&gt;</description>\n"
				+ "</item>\n<item>\n <title>B</title>\n <link></link>\n</item>\n"
				+ "<item>\n <title>C</title>\n</item>\n</rss>";
		RSSFeed feed = new OfflineDOMParser().parseXml(new ByteArrayInputStream(pretty.getBytes()), app);
		assertEquals(3, feed.getItemCount());
		assertEquals("A", feed.getItem(0).getTitle());
		assertEquals("a.png", feed.getItem(0).getImage());
		assertNull(feed.getItem(1).getLink());

		// The same fields written with no whitespace between elements must be read exactly as in
		// the pretty-printed document.
		String compact = "<rss><item><title>A</title><link>L</link></item></rss>";
		feed = new OfflineDOMParser().parseXml(new ByteArrayInputStream(compact.getBytes()), app);
		assertEquals("A", feed.getItem(0).getTitle());
		assertEquals("L", feed.getItem(0).getLink());
	}

	/**
	 * Returns the bitmap behind the ImageView's drawable; the drawable is cast to BitmapDrawable,
	 * so a null result means a BitmapDrawable that holds no bitmap.
	 */
	private static Object picture(View row, int id) {
		return ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap();
	}
}
