/*
 * Opens activities that the app never starts itself, passes them the string extras they read, and
 * checks what they show. open pairs its varargs as key then value, and assertPhraseList uses it to
 * point three list activities at the same layout and arrays. The other tests check the number of
 * rows built in code, a fragment's text, and a screen that adds no content.
 */
package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The activities that no code of the app starts open with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedActivitiesTest {

	private static Activity open(Class<?> cls, String... extras) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		// Extras come as key-value pairs, and an odd count throws ArrayIndexOutOfBoundsException
		// at the unpaired last key.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Screens.open(intent);
	}

	/** The list activities: the title and one row per item of the array named by mykey1, in the layout named by mykey_lay. */
	private static void assertPhraseList(Class<?> cls) throws Exception {
		// All three activities get the same keys; the arrays named by mykey2 to mykey4 are passed,
		// but only the title and the rows from mykey1 are checked.
		Activity activity = open(cls, "mykey_lay", "list_item_layout", "mykey1", "speaking_phrase", "mykey2", "speaking_meaning",
				"mykey3", "speaking_sound", "mykey4", "speaking_note", "mykey_title", "Greeting");
		List<String> shown = Screens.texts(activity);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Greeting", "[0] Hello", "[1] Thank you", "[2] Goodbye")));
	}

	@Test
	public void speakingListsShowTheNamedArray() throws Exception {
		assertPhraseList(SpeakingBurmeseDynamicActivity.class);
		assertPhraseList(StarFlowerBullet_Frag.class);
		assertPhraseList(TestingCustomListViewDynamic.class);
	}

	@Test
	public void automaticControlBuildsTenRows() throws Exception {
		Activity activity = open(AutomaticControl.class);
		// Ten rows must be built into linearLayout1; in the first row, the second child is a
		// TextView whose text begins with index 0 and the repeated extra text.
		LinearLayout rows = (LinearLayout) activity.findViewById(R.id.linearLayout1);
		assertEquals(10, rows.getChildCount());
		String first = ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getText().toString();
		assertTrue(first, first.startsWith("0 Extra Text Extra Text =>  This is my first dynamic controls"));
	}

	@Test
	public void prefaceShowsItsFragment() throws Exception {
		Activity activity = open(PrefaceContainer.class);
		PrefaceFragment fragment = (PrefaceFragment) activity.getFragmentManager().findFragmentById(R.id.mycontent);
		// Reading the fragment's own view keeps the action bar out of the texts, so index 0 is the
		// fragment's heading and index 2 is its closing line.
		List<String> shown = Screens.texts(fragment.getView());
		assertTrue(shown.toString(), shown.get(0).startsWith("About this course"));
		assertEquals(shown.toString(), "Drive safely.", shown.get(2));
	}

	@Test
	public void testingDynamicLayoutShowsOnlyItsTitle() throws Exception {
		Activity activity = open(TestingDynamicLayout.class);
		// The content frame has no children, and the only visible text in the whole window is the
		// title.
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertEquals(Arrays.asList("Vehicle Discipline"), Screens.texts(activity));
	}
}
