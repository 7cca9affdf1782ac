/*
 * Builds an exercise screen from database rows. It reads a unit, question type and block code from
 * the fragment arguments, queries the joined question and category tables, and copies chosen
 * columns into parallel lists indexed by row. It then walks those lists in order and fills slots
 * in the inflated layout whose ids end in the row's one-based position, choosing one of three
 * shapes by the answer column. Preferences supply the text size, and a language setting that picks
 * the title column and the font. Rows whose type is not "Example" get a button that reveals that
 * row's hidden text when tapped.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseFragment_2_Aa extends Fragment {
	/**
	 * HTML source that setColor renders; it starts empty and nothing in this class assigns it, so
	 * it holds whatever other code last set on this shared static.
	 */
	static String stringValue = "";
	static int unit_section_resID;

	private TextView MainTitle;
	private TextView QuestionTag;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private TextView AnswerTextView_1;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView LanguageDes;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout myLInearLayout;
	private Button valueB;
	private ImageView LanguageImage;
	private ImageView myImage;
	String BeginStr = "<![CDATA[";
	SQLiteDatabase db;
	/**
	 * Static, and reassigned on every onCreateView from the private preferences file named after
	 * MenuMainActivity's simple class name; only the LANG_MYAN_ENG key is read from it.
	 */
	static SharedPreferences prefs2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Data for ques_layout
		ArrayList<String> TitleText_List = new ArrayList<String>();
		ArrayList<String[]> tempQuesAns_List = new ArrayList<>();
		ArrayList<String> SubTitle_List = new ArrayList<String>();
		ArrayList<String> Number_List = new ArrayList<String>();

		// These lists are filled together in the cursor loop, one entry per row each, so index i
		// in any of them refers to the same query row and all share one size.
		ArrayList<String> QuesText_List = new ArrayList<String>();
		ArrayList<String> QuesType_List = new ArrayList<String>();
		ArrayList<String> QuesPic_List = new ArrayList<String>();
		ArrayList<String> QuesAnswer_List = new ArrayList<String>();

		MyUtilities MyObj = new MyUtilities();
		Integer.parseInt(MyObj.getPreferenceValue(getActivity(), "TextSize"));
		// Text size comes from the "TextSize" preference; a value that is not a plain integer
		// throws NumberFormatException and the view is never built.
		int txtsize = Integer.parseInt(MyObj.getPreferenceValue(
				getActivity(), "TextSize"));

		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		Bundle arguments = getArguments();

		String chap_no_dbStr = arguments.getString("chap_no");
		String q_type_no_dbStr = arguments.getString("ques_type_no");
		String block_type_no_dbStr = arguments.getString("block_type_no");

		try {

			// A failure to prepare the database file becomes an Error, which ends view creation
			// instead of showing an empty screen.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			myDbHelper.openDataBase();

			db = myDbHelper.getReadableDatabase();

			// SELECT * over the join makes the numeric column indexes below depend on the column
			// order of tbl_Main followed by tbl_CategoryType. The three filters are bound
			// parameters; String.valueOf turns a missing argument into the text "null", which then
			// becomes the value matched.
			Cursor mycursor = db
					.rawQuery(
							"SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo"
									+ " Where tbl_Main.Unit_No = ?"
									+ " And tbl_Main.QuesType = ?"
									+ " And tbl_Main.BlockCode = ?",
							new String[] { String.valueOf(chap_no_dbStr),
									String.valueOf(q_type_no_dbStr),
									String.valueOf(block_type_no_dbStr) });

			while (mycursor.moveToNext()) {

				QuesText_List.add(mycursor.getString(6));

				// A language setting that is non-empty and not "0" takes the title from column 7;
				// empty or "0" takes column 8. The same test at the later two checks decides
				// whether the Zawgyi font is applied.
				String spref = prefs2.getString("LANG_MYAN_ENG", "");
				if (!(TextUtils.equals(spref, ""))
						&& !(TextUtils.equals(spref, "0"))) {
					TitleText_List.add(mycursor.getString(7));

				} else {
					TitleText_List.add(mycursor.getString(8));
				}

				QuesType_List.add(mycursor.getString(11));

				SubTitle_List.add(mycursor.getString(13));

				Number_List.add(mycursor.getString(2));

				QuesPic_List.add(mycursor.getString(9));

				QuesAnswer_List.add(mycursor.getString(5));
			}
			// Cursor and database are closed before any view is built, so everything after this
			// works only from the lists.
			mycursor.close();
			db.close();

		}

		catch (SQLException sqle) {

			throw sqle;

		} catch (java.sql.SQLException e) {
			// An android.database SQLException is rethrown, but a java.sql.SQLException is only
			// printed, leaving the lists empty or partly filled.
			e.printStackTrace();
		}

		View rootView = inflater.inflate(
				R.layout.exercise_fragment_2_aa, null);

		// If the font asset fails to load, Zawgyi_One stays null, and setTypeface(null) falls back
		// to the default typeface.
		Typeface Zawgyi_One = null;
		try {
			Zawgyi_One = Typeface.createFromAsset(getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout TitleTextLinearLayout = (LinearLayout) rootView
				.findViewById(R.id.MainlinearLayout1);

		// These params, with the 20 left margin, are shared by MainTitle, MainTitle_, SubTitle and
		// every MainTitle_2 and SubTitle_4 built per row.
		params.leftMargin = 20;

		// MainTitle, MainTitle_ and SubTitle are built but never added to any layout here. Reading
		// index 0 still throws IndexOutOfBoundsException when the query returns no rows; index 1
		// is read only when a second row exists.
		MainTitle = new TextView(getActivity());
		MainTitle.setText(TitleText_List.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);
		MainTitle.setTextSize(txtsize);
		MainTitle.setPadding(25, 10, 5, 20);

		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));

		TextView MainTitle_ = new TextView(getActivity());
		MainTitle_.setText(QuesText_List.size() > 1 ? QuesText_List.get(1) : "");
		MainTitle_.setId(2345);
		MainTitle_.setLayoutParams(params);
		MainTitle_.setTextSize(txtsize);
		MainTitle_.setPadding(25, 10, 5, 20);

		MainTitle_.setTextColor(getResources().getColorStateList(
				R.color.title_color));

		// SubTitle
		TextView SubTitle = new TextView(getActivity());
		SubTitle.setText(TitleText_List.size() > 1 ? TitleText_List.get(1) : "");
		SubTitle.setLayoutParams(params);
		SubTitle.setPadding(25, 10, 5, 20);

		SubTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));

		// spref is kept for the loop below, where the empty-answer branch applies the same
		// language test to SubTitle_4.
		String spref = prefs2.getString("LANG_MYAN_ENG", "");
		if (!(TextUtils.equals(spref, "")) && !(TextUtils.equals(spref, "0"))) {
			SubTitle.setTextSize(txtsize);
			MainTitle.setTextSize(txtsize);

		} else {
			SubTitle.setTypeface(Zawgyi_One);
			SubTitle.setTextSize(txtsize);
			MainTitle.setTypeface(Zawgyi_One);
			MainTitle.setTextSize(txtsize);

		}

		// count is the one-based row position, always i + 1: the first row fills MainLayout_A_1,
		// Number_A_1, Pic_A_1 and MylinearLayout_A_1, and its text gets id 1101.
		int count = 1;

		LinearLayout LazyLayout = new LinearLayout(getActivity());
		LazyLayout.setId(61);
		LazyLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams LazyLayout_params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LazyLayout.setLayoutParams(LazyLayout_params);


		for (int i = 0; i < QuesText_List.size(); i++) {

			LinearLayout ansLinearLayout = new LinearLayout(getActivity());
			ansLinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams ansLinearLayout_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The fixed width of 350 pixels replaces the MATCH_PARENT width given above; gravity
			// CENTER then places this column in its parent.
			ansLinearLayout_params.width = 350;
			ansLinearLayout_params.setMargins(10, 30, 10, 30);
			ansLinearLayout_params.gravity = Gravity.CENTER;
			ansLinearLayout.setLayoutParams(ansLinearLayout_params);
			ansLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			LinearLayout mainLinearLayout = new LinearLayout(getActivity());
			mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams mainLinearLayout_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mainLinearLayout_params.gravity = Gravity.CENTER_HORIZONTAL;
			mainLinearLayout.setLayoutParams(mainLinearLayout_params);
			mainLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			LinearLayout picLinearLayout = new LinearLayout(getActivity());
			picLinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams picLinearLayout_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			picLinearLayout_params.gravity = Gravity.CENTER;
			picLinearLayout.setLayoutParams(picLinearLayout_params);

			LinearLayout textviewLinearLayout = new LinearLayout(getActivity());
			textviewLinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams textviewLinearLayout_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textviewLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			textviewLinearLayout.setLayoutParams(textviewLinearLayout_params);

			firstValue = new TextView(getActivity());
			// Column 6 is parsed as HTML so its markup becomes styled spans; the SPANNABLE buffer
			// keeps those spans editable.
			firstValue.setText(
					Html.fromHtml(QuesText_List.get(i)),
					TextView.BufferType.SPANNABLE);

			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			// Row 1 gets id 1101, row 2 gets 1102 and so on; the show button's tag carries the
			// same number as text so its handler can find this view.
			firstValue.setId(count + 1100);
			params1.gravity = Gravity.CENTER;
			firstValue.setLayoutParams(params1);
			firstValue.setTextSize(txtsize);
			firstValue.setTypeface(Zawgyi_One);
			firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

			secondValue = new TextView(getActivity());

			// secondValue shows column 5, the answer column that also chooses the branch below,
			// rendered from HTML.
			secondValue.setText(
					Html.fromHtml(QuesAnswer_List.get(i)),
					TextView.BufferType.SPANNABLE);
			secondValue.setId(234235);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			params2.gravity = Gravity.CENTER;
			secondValue.setLayoutParams(params2);
			secondValue.setTextSize(txtsize);

			// ************************ Show Button ********************
			int unit_imageResourceId = this
					.getActivity()
					.getApplicationContext()
					.getResources()
					.getIdentifier(
							QuesPic_List.get(i),
							"drawable",
							this.getActivity().getApplicationContext()
									.getPackageName());

			// unit_imageResourceId is the drawable looked up by the name in column 9;
			// getIdentifier yields 0 for a name with no matching drawable.
			ImageView myImage_ = new ImageView(getActivity()
					.getApplicationContext());

			LinearLayout.LayoutParams myImage_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			myImage_params.topMargin = 10;
			myImage_params.gravity = Gravity.CENTER;
			myImage_.setLayoutParams(myImage_params);
			myImage_.setImageResource(unit_imageResourceId);

			// A new show button is made for every row; the field only ever points at the latest
			// one.
			myImage = new ImageView(getActivity()
					.getApplicationContext());

			LinearLayout.LayoutParams defParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			defParams.topMargin = 10;
			defParams.gravity = Gravity.CENTER;
			myImage.setLayoutParams(defParams);
			myImage.setImageResource(R.drawable.show_buttom_pressed);
			myImage.setTag(String.valueOf(count + 1100));
			// The handler works from the clicked view v and its tag, not from the myImage field,
			// so each button reveals its own row's text even though the field has moved on.
			myImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag holds the id of the hidden answer text to reveal
					int q_resid = getResources().getIdentifier(
							v.getTag().toString(), "id",
							getActivity().getPackageName());

					// q_resid is the tag's number itself, because getIdentifier returns a purely
					// numeric name as that integer: tag "1101" gives 1101. The activity-wide
					// search returns the first view with that id.
					TextView myTextView = (TextView) getActivity()
							.findViewById(q_resid);
					myTextView.setVisibility(View.VISIBLE);
					myTextView.setPadding(0, 10, 0, 0);
					myTextView.setTextColor(Color.BLUE);
					// INVISIBLE keeps the button's space, so revealing the text does not shift the
					// rest of the row.
					v.setVisibility(View.INVISIBLE);

				}
			});

			// /////////////// Question Numbers //////////////////

			TextView Number_txt = new TextView(getActivity());
			// Column 2 supplies the number shown in the circle badge.
			Number_txt.setText(Number_List.get(i));
			Number_txt.setId(234235);

			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			params3.gravity = Gravity.CENTER;
			Number_txt.setLayoutParams(params3);
			Number_txt.setGravity(Gravity.CENTER_HORIZONTAL);

			// The answer column selects the row shape: empty gives a title block with a picture,
			// "pic" gives a picture alone, and anything else gives the numbered question with
			// answer text.
			if (TextUtils.equals(QuesAnswer_List.get(i), "")) {
				try {

					TextView MainTitle_2 = new TextView(getActivity());
					// Here column 6 is set as plain text, unlike firstValue, which parses it as
					// HTML.
					MainTitle_2.setText(QuesText_List.get(i));
					MainTitle_2.setId(2345);
					MainTitle_2.setLayoutParams(params);
					MainTitle_2.setTextSize(txtsize);
					MainTitle_2.setPadding(25, 10, 5, 20);

					MainTitle_2.setTextColor(getResources().getColorStateList(
							R.color.title_color));

					TextView SubTitle_4 = new TextView(getActivity());
					// SubTitle_4 uses the language-chosen title column, and its font follows the
					// same language test as the titles above.
					SubTitle_4.setText(TitleText_List.get(i));

					SubTitle_4.setId(2345);
					SubTitle_4.setLayoutParams(params);
					SubTitle_4.setPadding(25, 10, 5, 20);

					SubTitle_4.setTextColor(getResources().getColorStateList(
							R.color.title_color));

					ImageView unit_image_3 = new ImageView(getActivity()
							.getApplicationContext());

					LinearLayout.LayoutParams unit_image_params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					unit_image_params.topMargin = 10;
					unit_image_params.bottomMargin = 10;
					unit_image_params.gravity = Gravity.CENTER;
					unit_image_3.setLayoutParams(unit_image_params);
					unit_image_3.setImageResource(unit_imageResourceId);

					if (!(TextUtils.equals(spref, ""))
							&& !(TextUtils.equals(spref, "0"))) {
						SubTitle_4.setTextSize(txtsize);

					} else {
						SubTitle_4.setTypeface(Zawgyi_One);
						SubTitle_4.setTextSize(txtsize);

					}

					LinearLayout Question_TitleTextLinearLayout = new LinearLayout(
							getActivity());
					Question_TitleTextLinearLayout
							.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams question_txt_para = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					question_txt_para.gravity = Gravity.CENTER;
					Question_TitleTextLinearLayout
							.setLayoutParams(question_txt_para);

					Question_TitleTextLinearLayout.addView(MainTitle_2);
					Question_TitleTextLinearLayout.addView(SubTitle_4);

					// removeAllViews drops whatever the layout file put in MainLayout_A_n, so this
					// row shows only the title block and its picture.
					int rs_l = getResources().getIdentifier(
							"MainLayout_A_" + String.valueOf(count), "id",
							getActivity().getPackageName());
					LinearLayout RQ_L = (LinearLayout) rootView
							.findViewById(rs_l);
					RQ_L.removeAllViews();

					RQ_L.addView(Question_TitleTextLinearLayout);
					RQ_L.addView(unit_image_3);

				} catch (Exception e) {

					e.printStackTrace();
				}

			} else if (TextUtils.equals(QuesAnswer_List.get(i), "pic")) {

				int unit_imageResourceId3 = this
						.getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(QuesPic_List.get(i),
								"drawable",
								this.getActivity().getApplicationContext()
										.getPackageName());

				ImageView unit_image_4 = new ImageView(getActivity()
						.getApplicationContext());

				LinearLayout.LayoutParams unit_image_params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				unit_image_params.topMargin = 5;
				unit_image_params.bottomMargin = 55;
				// The WRAP_CONTENT params with margins 5 and 55 go on picLinearLayout, replacing
				// its centred params; the image inside keeps default params.
				picLinearLayout.setLayoutParams(unit_image_params);
				unit_image_4.setImageResource(unit_imageResourceId3);

				picLinearLayout.addView(unit_image_4);

				int rs_l = getResources().getIdentifier(
						"MainLayout_A_" + String.valueOf(count), "id",
						getActivity().getPackageName());

				LinearLayout RQ_L = (LinearLayout) rootView.findViewById(rs_l);
				// As in the empty-answer branch, the slot's existing children are cleared, so the
				// row shows only the picture.
				RQ_L.removeAllViews();

				RQ_L.addView(picLinearLayout);

			} else {

				try {

					// The layout must define all four ids for every position up to the row count.
					// For a missing name getIdentifier returns 0, findViewById gives null, and the
					// exception is caught and printed, leaving that row partly built.
					int rs_l = getResources().getIdentifier(
							"MainLayout_A_" + String.valueOf(count), "id",
							getActivity().getPackageName());

					int rs_n = getResources().getIdentifier(
							"Number_A_" + String.valueOf(count), "id",
							getActivity().getPackageName());

					int rs_p = getResources().getIdentifier(
							"Pic_A_" + String.valueOf(count), "id",
							getActivity().getPackageName());

					int rs_my_l = getResources().getIdentifier(
							"MylinearLayout_A_" + String.valueOf(count), "id",
							getActivity().getPackageName());

					LinearLayout mainq_layout = (LinearLayout) rootView
							.findViewById(rs_l);

					LinearLayout myquesS_No_layout = (LinearLayout) rootView
							.findViewById(rs_n);

					LinearLayout myquesPic_layout = (LinearLayout) rootView
							.findViewById(rs_p);

					LinearLayout myque_layout = (LinearLayout) rootView
							.findViewById(rs_my_l);

					myquesS_No_layout.addView(Number_txt);
					myquesS_No_layout
							.setBackgroundResource(R.drawable.circle_in_white);

					mainLinearLayout.addView(myImage_);
					myquesPic_layout.addView(mainLinearLayout);

					mainq_layout
							.setBackgroundResource(R.drawable.listening_background);

					// For non-example rows the text is INVISIBLE, so it keeps its space and the
					// show button reveals it in place.
					if (!TextUtils.equals(QuesType_List.get(i), "Example")) {
						firstValue.setVisibility(View.INVISIBLE);
					}

					// The answer text is added above the hidden text, so the revealed text appears
					// below it.
					textviewLinearLayout.addView(secondValue);
					textviewLinearLayout.addView(firstValue);

					if (TextUtils.equals(QuesType_List.get(i), "Example")) {

					} else {
						// Example rows get no show button, since their text is already visible.
						textviewLinearLayout.addView(myImage);
					}

					ansLinearLayout.addView(textviewLinearLayout);
					myque_layout.addView(ansLinearLayout);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// count advances for every row, including the empty and "pic" branches, so the id
			// suffix always stays equal to the row index plus one.
			count = count + 1;

		}

		return rootView;

	}

	/**
	 * Renders the static stringValue as HTML into textview and colours the span from index 0 up
	 * to, but not including, 16. The SPANNABLE buffer type is what lets getText be cast to
	 * Spannable; setSpan throws when the rendered text is shorter than 16 characters.
	 */
	private void setColor(TextView textview, String fulltext,
			String subtext, int color) {
		textview.setText(Html.fromHtml(stringValue),
				TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) textview.getText();
		str.setSpan(new ForegroundColorSpan(color), 0, 16,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

}
