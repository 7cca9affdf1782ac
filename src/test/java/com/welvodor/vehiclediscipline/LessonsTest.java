package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.LicenceServerStandIn;

/** The lessons reached from the main menu: chapter quiz, level test and sign board. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

	/** An answer moves on after 2 s; this leaves some room. */
	private static final long NEXT = 2500;

	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private Activity menu;
	private SQLiteDatabase db;

	@Before
	public void openMenu() throws Exception {
		LicenceServerStandIn.start();
		// The host decodes no sound: every sound gets a length, and each player made is kept.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MenuMainActivity.class));
		Screens.settle(1500); // the refusal dialog shows; the list behind it still answers
		db = new DataBaseHelper(menu).getReadableDatabase();
	}

	@After
	public void stopServer() {
		LicenceServerStandIn.stop();
	}

	/** Chapter 1: a wrong, then a right answer tapped twice; the answer button; the end dialog's "Try Again!" and "No". */
	@Test
	public void chapterQuiz() throws Exception {
		Activity quiz = row(0);
		View mark = quiz.findViewById(R.id.Number_One);
		assertEquals("[1, Which group does the \"Speed limit 80\" sign belong to?, Warning signs, Orders and prohibitions,"
				+ " Information signs]", Screens.texts(quiz.findViewById(R.id.MainLayout_1)).toString());
		quiz.findViewById(R.id.imageButton1).performClick(); // the answer is 2
		assertPlays(R.raw.wrong);
		assertEquals(R.drawable.circle_in_white_wrong, drawn(mark.getBackground()));
		quiz.findViewById(R.id.imageButton2).performClick();
		assertPlays(R.raw.right);
		assertEquals(R.drawable.circle_in_white_right, drawn(mark.getBackground()));
		quiz.findViewById(R.id.imageButton2).performClick(); // a second tap within the delay moves on once
		Screens.settle(2 * NEXT);
		assertEquals("2", text(quiz.findViewById(R.id.tv_Number)));
		assertEquals(R.drawable.circle_in_white, drawn(mark.getBackground()));

		// The answer button marks choice 2 of question 2; the test skips on to the last question, 50.
		Listen_Temp_3_Set_1_Fragment.tempCounter = 48;
		quiz.findViewById(R.id.ib_ans_btn).performClick();
		assertEquals(R.drawable.circle_btn_b1, drawn(quiz.findViewById(R.id.imageButton2).getBackground()));
		Screens.settle(NEXT);
		assertEquals("50", text(quiz.findViewById(R.id.tv_Number)));
		quiz.findViewById(R.id.imageButton2).performClick();
		Screens.settle(NEXT);
		AlertDialog end = (AlertDialog) Screens.dialog();
		assertTrue(Screens.texts(end).containsAll(List.of("Info!!", quiz.getString(R.string.que_text_8), "(No)", "(Try Again!)")));
		Screens.press(end, "Try Again!");
		Screens.settle(NEXT);
		assertEquals("1", text(quiz.findViewById(R.id.tv_Number)));

		Listen_Temp_3_Set_1_Fragment.tempCounter = 49; // at the last question again
		quiz.findViewById(R.id.ib_ans_btn).performClick();
		Screens.settle(NEXT);
		Screens.press((AlertDialog) Screens.dialog(), "No");
		assertTrue(quiz.isFinishing());
	}

	/** Level 1: ten questions, text or sign picture; one wrong and nine right answers pass the mark of 6. */
	@Test
	public void levelTestPasses() throws Exception {
		Activity test = level(1);
		assertTrue(Screens.texts(test).containsAll(List.of("Answer 10 questions", "Right answers: 0", "Pass mark: 6")));
		for (int n = 1; n <= 10; n++) {
			assertEquals(String.valueOf(n), text(test.findViewById(R.id.tv_Number)));
			choice(test, n > 1).performClick();
			Screens.settle(NEXT);
		}
		assertEquals("Right answers: 9", text(test.findViewById(1000000)));
		AlertDialog result = (AlertDialog) Screens.dialog();
		assertTrue(Screens.texts(result).contains("Pass mark: 6 right answers needed. You got 9 right. Passed!"));
		Screens.press(result, "No");
		assertTrue(test.isFinishing());
	}

	/** Level 5 draws 100 distinct questions of tbl_Main; a right picture tapped twice counts once; 59 right answers fail its mark of 60, 60 pass; "Try Again!" starts over. */
	@Test
	public void levelDrawAndPassMark() throws Exception {
		Activity test = level(5);
		Set<Integer> drawn = new HashSet<>();
		for (String serial : PraticeFragment.serialNoItems) {
			drawn.add(Integer.valueOf(serial));
		}
		assertEquals(100, drawn.size());
		assertTrue(drawn.stream().anyMatch(s -> s < 383) && drawn.stream().anyMatch(s -> s >= 383 && s <= 450));

		PraticeFragment fragment = (PraticeFragment) test.getFragmentManager().findFragmentById(R.id.my_layout_id_1);
		// A sign picture question as the second: the right picture tapped twice within the delay counts once and moves on once.
		PraticeFragment.tempCounter = 0;
		while (Integer.parseInt(PraticeFragment.serialNoItems.get(PraticeFragment.tempCounter + 1)) < 383) {
			PraticeFragment.tempCounter++;
		}
		fragment.NextQuestion(test);
		View right = choice(test, true);
		tap(right);
		tap(right);
		Screens.settle(NEXT);
		assertEquals("Right answers: 1", text(test.findViewById(1000000)));
		assertEquals("3", text(test.findViewById(R.id.tv_Number)));

		for (int marks : new int[] {59, 60}) {
			fragment.totalMarks = marks;
			PraticeFragment.tempCounter = 99; // the last question is answered
			fragment.NextQuestion(test);
			assertTrue(Screens.texts(Screens.dialog()).contains("Pass mark: 60 right answers needed. You got " + marks
					+ (marks < 60 ? " right. Not passed this time." : " right. Passed!")));
		}
		Screens.press((AlertDialog) Screens.dialog(), "Try Again!");
		assertEquals("Right answers: 0", text(test.findViewById(1000000)));
		Screens.settle(NEXT);
		assertEquals("1", text(test.findViewById(R.id.tv_Number)));
	}

	/** Leaving the chapter quiz or a level test within the 2 s after a right answer closes it without a crash. */
	@Test
	public void leavingWhileTheNextQuestionWaits() throws Exception {
		click(menu.findViewById(R.id.listView), 0);
		ActivityController<? extends Activity> quiz = controller(Screens.nextStarted());
		quiz.get().findViewById(R.id.imageButton2).performClick();
		quiz.pause().stop().destroy();
		Screens.settle(NEXT);

		click(menu.findViewById(R.id.listView), 10);
		click(((AlertDialog) Screens.dialog()).getListView(), 0);
		ActivityController<? extends Activity> test = controller(Screens.nextStarted());
		choice(test.get(), true).performClick();
		test.pause().stop().destroy();
		Screens.settle(NEXT);
	}

	/** The sign board: a header before each group, then two signs a row, each picture with its caption; none left out. */
	@Test
	public void signBoard() throws Exception {
		Activity board = row(9);
		ListView list = board.findViewById(R.id.listView);
		List<String> headers = new ArrayList<>();
		Set<String> shown = new HashSet<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View item = list.getAdapter().getView(i, null, list);
			if (item.findViewById(R.id.imageView1) == null) {
				headers.add(i + " " + text(item.findViewById(R.id.tv_word1)));
				continue;
			}
			shown.add(name(((ImageView) item.findViewById(R.id.imageView1)).getDrawable()) + " " + text(item.findViewById(R.id.tv_word1)));
			shown.add(name(((ImageView) item.findViewById(R.id.imageView2)).getDrawable()) + " " + text(item.findViewById(R.id.tv_word2)));
		}
		assertEquals("[0 A. Orders and prohibitions, 14 B. Warning signs, 28 C. Information signs]", headers.toString());
		Set<String> signs = new HashSet<>();
		Cursor cursor = db.rawQuery("SELECT SerialNo, Caption FROM tbl_Signs", null);
		while (cursor.moveToNext()) {
			signs.add("pic_" + cursor.getString(0) + " " + cursor.getString(1));
		}
		cursor.close();
		assertEquals(78, signs.size());
		assertEquals(signs, shown);
	}

	private Activity row(int position) throws Exception {
		click(menu.findViewById(R.id.listView), position);
		return Screens.open(Screens.nextStarted());
	}

	private Activity level(int level) throws Exception {
		click(menu.findViewById(R.id.listView), 10);
		click(((AlertDialog) Screens.dialog()).getListView(), level - 1);
		return Screens.open(Screens.nextStarted());
	}

	private static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	private static void click(View view, int position) {
		ListView list = (ListView) view;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The right (or a wrong) button for the question shown, found from the data. */
	private View choice(Activity test, boolean right) {
		if (test.findViewById(R.id.MainLayout_2).getVisibility() == View.VISIBLE) {
			String word = text(test.findViewById(R.id.tv_Question2));
			String sign = "pic_" + DatabaseUtils.stringForQuery(db, "SELECT SerialNo FROM tbl_Signs WHERE Caption = ?", new String[] {word});
			for (int id : new int[] {R.id.imb_1, R.id.imb_2, R.id.imb_3, R.id.imb_4}) {
				if (sign.equals(name(test.findViewById(id).getBackground())) == right) {
					return test.findViewById(id);
				}
			}
			throw new AssertionError("no picture for " + word);
		}
		int answer = Integer.parseInt(DatabaseUtils.stringForQuery(db, "SELECT Answer FROM tbl_Main WHERE Question = ?",
				new String[] {text(test.findViewById(R.id.tv_Question))}));
		int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3};
		return test.findViewById(buttons[right ? answer - 1 : answer % 3]);
	}

	/** A user's tap: a disabled button takes none. */
	private static void tap(View button) {
		if (button.isEnabled()) {
			button.performClick();
		}
	}

	/** The last sound made plays the given one, and the sound before it was stopped. */
	private void assertPlays(int sound) {
		ShadowMediaPlayer last = players.get(players.size() - 1);
		assertEquals(sound, last.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
		if (players.size() > 1) {
			assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());
		}
	}

	private static int drawn(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static String name(Drawable drawable) {
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawn(drawable));
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
