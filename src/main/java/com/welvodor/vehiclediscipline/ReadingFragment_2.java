/*
 * Builds a reading exercise screen from a local SQLite database, entirely inside onCreateView. The
 * fragment's arguments select rows by unit, question type and block: the first row supplies the
 * title, and the second supplies the question and answer shown at the top. Each distinct sub unit,
 * up to three, fills one fixed block of the inflated layout with a number label, a picture and one
 * card per row. A card holds a question, an answer and a numbered button. Tapping the button
 * checks its tag against "R", marks that block right or wrong and plays a sound.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class ReadingFragment_2 extends Fragment {

	private LinearLayout myLInearLayout, QuestionTagLInearLayout,
			LanguageHelpLInearLayout;
	/**
	 * Set inside the first try block and still read by the per sub unit queries in the loop, which
	 * is why the helper is closed only at the end of onCreateView.
	 */
	SQLiteDatabase db;
	String BeginStr = "<![CDATA[";
	private ImageView myImage, LanguageImage;
	private TextView firstValue, secondValue, AnswerTextView_1,
			QuestionTitle_1, QuestionTitle_2, QuestionTitle_3, QuestionTag,
			MainTitle, LanguageDes;

	private TextViewEx firstValueEx;
	private Button valueB;
	/**
	 * Static, so every instance shares it; setColor uses it as the HTML source it renders.
	 */
	static String stringValue = "";
	/**
	 * Static and reassigned on every onCreateView; the LANG_MYAN_ENG value read from it decides
	 * between the Myanmar and English columns and whether the Zawgyi typeface is applied.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ArrayList<String> MainTitleStr = new ArrayList<String>();

		ArrayList<String> Ans_1 = new ArrayList<String>();
		ArrayList<String> QuestionTagArr = new ArrayList<String>();
		ArrayList<String> sub_unit = new ArrayList<String>();
		ArrayList<String> quesTitle = new ArrayList<String>();
		ArrayList<String> quesStr = new ArrayList<String>();
		ArrayList<String> imgArr = new ArrayList<String>();

		MyUtilities utilities = new MyUtilities();

		// Font Size - MyanTitle Size
		int myanTitleSize = Integer.parseInt(utilities.getPreferenceValue(
				getActivity(), "TextSize")) + 2;

		// Parsed from the TextSize preference, so a non-numeric value throws
		// NumberFormatException. The title size above is this plus 2; for example, "16" gives 18
		// for the title and 16 for the other text.
		int TextSize = Integer.parseInt(utilities.getPreferenceValue(
				getActivity(), "TextSize"));

		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		// chap_no is matched against Unit_No, ques_type_no against QuesType and block_type_no
		// against BlockCode. A missing argument comes back null, and String.valueOf then binds the
		// four-letter text "null".
		String test = getArguments().getString("chap_no");
		String test2 = getArguments().getString("ques_type_no");
		String test3 = getArguments().getString("block_type_no");

		// For Database Data Select - - - - - >>>>>>>>>
		try {
			// An IOException is rethrown as an Error, so a database that cannot be prepared stops
			// view creation instead of showing an empty screen.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();

			// Columns are read by position in SELECT * order, with tbl_Main's columns before
			// tbl_CategoryType's, so any change to either table or to the join shifts the indexes
			// used below.
			Cursor c = db.rawQuery("SELECT * FROM " + "tbl_Main"
					+ "," + "tbl_CategoryType" + " On "
					+ "tbl_Main" + "." + "QuesType" + " = " + "tbl_CategoryType"
					+ "." + "SerialNo" + " Where " + "tbl_Main" + "."
					+ "Unit_No" + " = ? And " + "tbl_Main" + "."
					+ "QuesType" + " = ? And " + "tbl_Main" +"." + "BlockCode" + " = ?",
					new String[] { String.valueOf(test), String.valueOf(test2), String.valueOf(test3) });

			// Each row appends exactly one entry to each of the five lists, so index k refers to
			// the same database row in all of them.
			while (c.moveToNext()) {
				quesStr.add(c.getString(6)); // Ques
				
				// An empty or "0" LANG_MYAN_ENG selects the Myanmar answer and title columns; any
				// other value selects the English ones.
				String Lang = prefs2.getString("LANG_MYAN_ENG", "");
				if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0")) {
					Ans_1.add(c.getString(8)); // Answer_Myan
					quesTitle.add(c.getString(15)); // Title
				} else {
					Ans_1.add(c.getString(7)); // Answer_Eng
					quesTitle.add(c.getString(14)); // Title
				}
				imgArr.add(c.getString(11)); // Image Name
				QuestionTagArr.add(c.getString(13)); // Correct Answer Tag
				
			}
			c.close();

			// Same filter, restricted to rows with a non-empty Sub_Unit and grouped on it, so each
			// distinct sub unit appears once. The order of this list decides which of the three
			// blocks a sub unit lands in.
			Cursor c2 = db.rawQuery("SELECT * FROM " + "tbl_Main"
					+ "," + "tbl_CategoryType" + " On "
					+ "tbl_Main" + "." + "QuesType" + " = " + "tbl_CategoryType"
					+ "." + "SerialNo" + " Where " + "tbl_Main" + "."
					+ "Unit_No" + " = ? And " + "tbl_Main" + "."
					+ "QuesType" + " = ? And " + "tbl_Main" +"." + "BlockCode" + " = ?" + " And tbl_Main.Sub_Unit != ''" + " Group by Sub_Unit",
					new String[] { String.valueOf(test), String.valueOf(test2), String.valueOf(test3) });
			while (c2.moveToNext()) {
				sub_unit.add(c2.getString(2));
			}
			c2.close();

		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			// A java.sql.SQLException is only logged, and the view is still built from whatever
			// rows were read before the failure.
			e.printStackTrace();
		}

		View view = inflater.inflate(R.layout.reading_fragment_2, null);

		Typeface mmtypeface = null;
		try {
			mmtypeface = Typeface.createFromAsset(getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		// For Main Layout*****************************************************************************************Start

		LinearLayout.LayoutParams MainLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout linearLayout = (LinearLayout) view
				.findViewById(R.id.MainlinearLayout1);

		// This one params object is shared by MainTitle, QuestionTitle_1 and AnswerTextView_1, so
		// the 20 left margin applies to all three.
		MainLayoutParam.leftMargin = 20;

		MainTitle = new TextView(getActivity());
		// Needs at least one row from the first query; with none, get(0) throws
		// IndexOutOfBoundsException.
		MainTitle.setText(quesTitle.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(MainLayoutParam);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		// For Myanmar Typeface
		String Lang = prefs2.getString("LANG_MYAN_ENG", "");
		// Both branches use the same size; only the Myanmar branch switches to the asset typeface,
		// which stays null if loading it failed.
		if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0")) {
			MainTitle.setTypeface(mmtypeface);
			MainTitle.setTextSize(myanTitleSize);
		} else {
			MainTitle.setTextSize(myanTitleSize);
		}
		linearLayout.addView(MainTitle);

		// The question and answer come from the second row (index 1), not the first, so the first
		// query must return at least two rows or get(1) throws.
		QuestionTitle_1 = new TextView(getActivity());
		QuestionTitle_1.setText(quesStr.get(1));
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(MainLayoutParam);
		QuestionTitle_1.setTextSize(TextSize);
		QuestionTitle_1.setPadding(25, 10, 5, 20);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		linearLayout.addView(QuestionTitle_1);

		AnswerTextView_1 = new TextView(getActivity());
		AnswerTextView_1.setText(Ans_1.get(1));
		AnswerTextView_1.setId(2345);
		AnswerTextView_1.setLayoutParams(MainLayoutParam);
		AnswerTextView_1.setPadding(25, 10, 5, 20);
		AnswerTextView_1.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0")) {
			AnswerTextView_1.setTypeface(mmtypeface);
			AnswerTextView_1.setTextSize(TextSize);
		} else {
			AnswerTextView_1.setTextSize(TextSize);
		}

		linearLayout.addView(AnswerTextView_1);

		LinearLayout linearPicLayout = new LinearLayout(getActivity());
		LayoutParams layParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		linearPicLayout.setId(61);
		linearPicLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearPicLayout.setLayoutParams(layParams);
		
		// For Main Layout*****************************************************************************************End

		for (int i = 0; i < sub_unit.size(); i++) {
			// One pass per sub unit i. It reloads that sub unit's rows and builds one card per row
			// j.
			ArrayList<String> quesStr2 = new ArrayList<String>(); // Ques
			ArrayList<String> Ans_2 = new ArrayList<String>(); // Answer
			ArrayList<String> imgArr2 = new ArrayList<String>(); // Image Name
			ArrayList<String> QuestionTagArr2 = new ArrayList<String>(); // Correct Answer Tag
			
			// This query reads tbl_Main alone and filters on unit, block and sub unit but not on
			// QuesType, so its column positions differ from the joined query above.
			Cursor c = db.rawQuery("SELECT * FROM " + "tbl_Main" + " Where "
					+ "Unit_No" + " = ? And "
					+ "BlockCode" + " = ? And "
					+ "Sub_Unit" + " = ?",
					new String[] { String.valueOf(test), String.valueOf(test3), String.valueOf(sub_unit.get(i)) });

			while (c.moveToNext()) {
				quesStr2.add(c.getString(6)); // Ques
				QuestionTagArr2.add(c.getString(5)); // Correct Answer Tag
				
				if (TextUtils.equals(Lang, "")  || TextUtils.equals(Lang, "0")) {
					Ans_2.add(c.getString(8)); // Answer_Myan
				} else {
					Ans_2.add(c.getString(7)); // Answer_Eng
				}
				
				imgArr2.add(c.getString(9)); // Image Name
				
			}
			c.close();
				
			// A card is built for every row, but where it is attached depends on i and j in the
			// branches at the end of this loop.
			for (int j = 0; j < quesStr2.size(); j++) {

				LinearLayout linearAnsLayout1 = new LinearLayout(getActivity());
				linearAnsLayout1.setOrientation(LinearLayout.VERTICAL);
				LayoutParams AnsParams1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Setting width to 250 pixels overrides the FILL_PARENT passed to the constructor,
				// so every card is a fixed width.
				AnsParams1.width = 250;
				AnsParams1.setMargins(10, 30, 10, 30);
				AnsParams1.gravity = Gravity.CENTER;
				linearAnsLayout1.setLayoutParams(AnsParams1);
				linearAnsLayout1.setGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout linearAnsLayout2 = new LinearLayout(getActivity());
				linearAnsLayout2.setOrientation(LinearLayout.VERTICAL);
				LayoutParams AnsParams2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				AnsParams2.gravity = Gravity.CENTER_HORIZONTAL;
				linearAnsLayout2.setLayoutParams(AnsParams2);
				linearAnsLayout2.setGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout takeroot = new LinearLayout(getActivity());
				takeroot.setOrientation(LinearLayout.VERTICAL);
				LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParam2.gravity = Gravity.CENTER;
				takeroot.setLayoutParams(layoutParam2);
				takeroot.setTag(quesStr.get(i));

				LinearLayout linearAnsLayout3 = new LinearLayout(getActivity());
				linearAnsLayout3.setOrientation(LinearLayout.VERTICAL);
				LayoutParams AnsParams3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				AnsParams3.gravity = Gravity.CENTER;
				linearAnsLayout3.setLayoutParams(AnsParams3);
				
				// This is the same view as AlinearLayout1. Making it horizontal places the first
				// two cards of the first sub unit side by side; the other rows keep their layout
				// orientation.
				myLInearLayout = (LinearLayout) view
						.findViewById(R.id.AlinearLayout1);
				LinearLayout AlinearLayout1 = (LinearLayout) view
						.findViewById(R.id.AlinearLayout1);
				LinearLayout BlinearLayout1 = (LinearLayout) view
						.findViewById(R.id.BlinearLayout1);
				LinearLayout ClinearLayout1 = (LinearLayout) view
						.findViewById(R.id.ClinearLayout1);
				LinearLayout DlinearLayout1 = (LinearLayout) view
						.findViewById(R.id.DlinearLayout1);
				LinearLayout ElinearLayout1 = (LinearLayout) view
						.findViewById(R.id.ElinearLayout1);
				LinearLayout FlinearLayout1 = (LinearLayout) view
						.findViewById(R.id.FlinearLayout1);
				myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

				firstValue = new TextView(getActivity());
				// The question text is parsed as HTML, so markup stored in the database is
				// rendered instead of shown literally.
				firstValue.setText(
						Html.fromHtml((String) quesStr2.get(j)),
						TextView.BufferType.SPANNABLE);

				LayoutParams param = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				param.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(param);
				firstValue.setTextSize(TextSize);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				secondValue = new TextView(getActivity());
				secondValue.setText( Ans_2.get(j) );
				secondValue.setId(234235);
				LayoutParams param3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				param3.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(param3);
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0")) {
					secondValue.setTextSize(TextSize);
					secondValue.setTypeface(mmtypeface);
				} else {
					secondValue.setTextSize(TextSize);
				}
				
				// Every card looks up the first row's image name. getIdentifier returns 0 when no
				// drawable has that name, and the picture is attached only when j is 0.
				int imageResID = getActivity().getApplicationContext()
						.getResources()
						.getIdentifier(
								imgArr2.get(0),
								"drawable",
								getActivity().getApplicationContext()
										.getPackageName());

				ImageView image = new ImageView(getActivity()
						.getApplicationContext());
				LayoutParams param2 = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				param2.topMargin = 10;
				param2.gravity = Gravity.CENTER;
				image.setLayoutParams(param2);
				image.setImageResource(imageResID);

				// The button drawable is numbered by position in the sub unit: j 0 gives
				// red_btn_pressed_1, and j 2 gives red_btn_pressed_3.
				int buttonResID = getActivity().getApplicationContext()
				.getResources().getIdentifier("red_btn_pressed_" + (j+1), "drawable",
						getActivity().getApplicationContext()
								.getPackageName());
				

				myImage = new ImageView(getActivity().getApplicationContext());
				LayoutParams LP = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				LP.topMargin = 10;
				LP.gravity = Gravity.CENTER;
				myImage.setLayoutParams(LP);
				myImage.setImageResource(buttonResID);
				// The tag holds the row's correct-answer marker; the click handler treats exactly
				// "R" as right and anything else as wrong.
				myImage.setTag(QuestionTagArr2.get(j));
				
				// Ids 31, 32, 33 map to the first, second and third sub unit
				myImage.setId(i + 31);
				// The id chooses the block and the tag chooses the outcome. For example, a button
				// of the second sub unit has id 32; with tag "R", Pic_Fixed_2 gets the right
				// background and PlayRightWrong receives 1. The lookup goes through the activity,
				// so it needs the fragment attached, and ids above 33 do nothing.
				myImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (v.getId() == 31) {
							if( TextUtils.equals( v.getTag().toString(), "R") ) {
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_1)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							} else {
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_1)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						} else if (v.getId() == 32) {
							if( TextUtils.equals( v.getTag().toString(), "R") ) {
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_2)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							} else {
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_2)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						} else if (v.getId() == 33) {
							if( TextUtils.equals( v.getTag().toString(), "R") ) {
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_3)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							} else {
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_3)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						} 
					}
				});
				
				LinearLayout mainLayout1 = (LinearLayout) view.findViewById(R.id.MainLayout_1);
				LinearLayout mainLayout2 = (LinearLayout) view.findViewById(R.id.MainLayout_2);
				LinearLayout mainLayout3 = (LinearLayout) view.findViewById(R.id.MainLayout_3);
				
				// This label shows the sub unit's own value and is attached inside the numbered
				// circle only for the first card of each sub unit.
				TextView secondValueId2 = new TextView(getActivity());
				secondValueId2.setText(sub_unit.get(i));
				secondValueId2.setId(234235);
				LayoutParams param4 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				param4.gravity = Gravity.CENTER;
				secondValueId2.setLayoutParams(param4);
				secondValueId2.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout number1Layout = (LinearLayout) view.findViewById(R.id.Number_One);
				LinearLayout number2Layout = (LinearLayout) view.findViewById(R.id.Number_Two);
				LinearLayout number3Layout = (LinearLayout) view.findViewById(R.id.Number_Three);
				LinearLayout pic1 = (LinearLayout) view.findViewById(R.id.Pic_1);
				LinearLayout pic2 = (LinearLayout) view.findViewById(R.id.Pic_2);
				LinearLayout pic3 = (LinearLayout) view.findViewById(R.id.Pic_3);
				
				// i picks the block: 0 uses A/B, 1 uses C/D and 2 uses E/F. Cards 0 and 1 go to
				// the first row of the block and later cards to the second; for example, four rows
				// at i 1 put two cards in ClinearLayout1 and two in DlinearLayout1. Sub units from
				// index 3 on match no branch, so their views are built but never shown.
				if( i == 0) {
					if( j == 0 ) {
						number1Layout.addView(secondValueId2);
						number1Layout.setBackgroundResource(R.drawable.circle_in_white);
						linearAnsLayout2.addView(image);
						pic1.addView(linearAnsLayout2);
					}
					// At j 0, linearAnsLayout2 has already been given to pic1, so the first two
					// cards wrap their contents in linearAnsLayout3. Adding linearAnsLayout2 a
					// second time would throw IllegalStateException because a view can have only
					// one parent.
					if(j < 2) {
						linearAnsLayout3.addView(firstValue);
						linearAnsLayout3.addView(secondValue);
						linearAnsLayout3.addView(myImage);
						linearAnsLayout1.addView(linearAnsLayout3);
						
						AlinearLayout1.addView(linearAnsLayout1);
					} else {
						linearAnsLayout2.addView(firstValue);
						linearAnsLayout2.addView(secondValue);
						linearAnsLayout2.addView(myImage);
						linearAnsLayout1.addView(linearAnsLayout2);
						BlinearLayout1.addView(linearAnsLayout1);
					}
					// The block's background is set on every pass of j; repeating it has no
					// further effect.
					mainLayout1.setBackgroundResource(R.drawable.listening_background);
				} else if( i == 1) {
					if( j == 0 ) {
						number2Layout.addView(secondValueId2);
						number2Layout.setBackgroundResource(R.drawable.circle_in_white);
						linearAnsLayout2.addView(image);
						pic2.addView(linearAnsLayout2);
					}
					if(j < 2) {
						linearAnsLayout3.addView(firstValue);
						linearAnsLayout3.addView(secondValue);
						linearAnsLayout3.addView(myImage);
						linearAnsLayout1.addView(linearAnsLayout3);
						
						ClinearLayout1.addView(linearAnsLayout1);
					} else {
						linearAnsLayout2.addView(firstValue);
						linearAnsLayout2.addView(secondValue);
						linearAnsLayout2.addView(myImage);
						linearAnsLayout1.addView(linearAnsLayout2);
						DlinearLayout1.addView(linearAnsLayout1);
					}
					mainLayout2.setBackgroundResource(R.drawable.listening_background);
				} else if( i == 2) {
					if( j == 0 ) {
						number3Layout.addView(secondValueId2);
						number3Layout.setBackgroundResource(R.drawable.circle_in_white);
						linearAnsLayout2.addView(image);
						pic3.addView(linearAnsLayout2);
					}
					if(j < 2) {
						linearAnsLayout3.addView(firstValue);
						linearAnsLayout3.addView(secondValue);
						linearAnsLayout3.addView(myImage);
						linearAnsLayout1.addView(linearAnsLayout3);
						
						ElinearLayout1.addView(linearAnsLayout1);
					} else {
						linearAnsLayout2.addView(firstValue);
						linearAnsLayout2.addView(secondValue);
						linearAnsLayout2.addView(myImage);
						linearAnsLayout1.addView(linearAnsLayout2);
						FlinearLayout1.addView(linearAnsLayout1);
					}
					mainLayout3.setBackgroundResource(R.drawable.listening_background);
				}
			}
			
		}
		// Closed only here because the sub unit loop above still queries db.
		myDbHelper.close();

		return view;
	}

	/**
	 * Renders the static stringValue as HTML into the view, then colours characters 0 to 16 of
	 * that text; fulltext and subtext are not read. setSpan needs the rendered text to be at least
	 * 16 characters long.
	 */
	private void setColor(TextView view, String fulltext, String subtext,
			int color) {
		view.setText(Html.fromHtml(ReadingFragment_2.stringValue),
				TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();

		str.setSpan(new ForegroundColorSpan(color), 0, 16,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
