/*
 * Builds a "choose the right picture" screen for one unit, question type and block, all passed in
 * as fragment arguments, with its text taken from rows of a local SQLite database. onCreateView
 * first reads the unit's title and text from a join of tbl_Main with tbl_CategoryType, then lists
 * the distinct non-empty sub units. For each sub unit it queries that sub unit's rows, treating
 * the first row as a heading with an image and each later row as a tappable choice, and places
 * views for the first four sub units. The LANG_MYAN_ENG preference chooses between two text
 * columns and decides whether the bundled Zawgyi font is applied. Tapping a choice marks its sub
 * unit's result panel right or wrong and plays the matching sound.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class SelectTwoFragment extends Fragment {

	private LinearLayout myLInearLayout;
	private TextView secondValue;
	private TextView MainTitle;
	private TextView QuestionTag;
	private TextView AnswerTextView_1;
	private ImageView myImage;
	private Button valueB;
	private LinearLayout QuestionTagLInearLayout;
	/**
	 * Static, so every instance shares this preferences handle; it is reassigned at the start of
	 * each onCreateView before it is read.
	 */
	static SharedPreferences prefs2;
	String BeginStr = "<![CDATA[";
	private TextView firstValue;
	private ImageView LanguageImage;
	private TextView LanguageDes;
	private LinearLayout LanguageHelpLInearLayout;
	private TextView QuestionTitle_1, QuestionTitle_2, QuestionTitle_3;
	/**
	 * Opened in onCreateView and still used inside the sub unit loop after the first two queries,
	 * so it must stay open until myDbHelper.close() at the end of that method.
	 */
	SQLiteDatabase db;
	/**
	 * Read by setColor as the HTML source of the text it colors.
	 */
	static String stringValue = "";
	private TextViewEx firstValueEx;
	static int unit_section_resID;

	/**
	 * Runs every query on the calling thread and returns the fully built view. The unit's own row
	 * must exist, because both title views read index 0 of the first query's lists, and an empty
	 * result throws IndexOutOfBoundsException there.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// V_Unit_Explanation and V_Unit_Text get one entry per row of the first query, but only
		// index 0 of each is shown, as the title and the text.
		ArrayList<String> V_Unit_Explanation = new ArrayList<String>();
		ArrayList<String> V_Unit_Text = new ArrayList<String>();
		ArrayList<String> EditColor = new ArrayList<String>();
		// One entry per distinct sub unit name; its size drives the outer loop that builds the
		// choice panels.
		ArrayList<String> tempUnit = new ArrayList<String>();

		ArrayList<String> Unit_No = new ArrayList<String>();
		ArrayList<String> QuesType = new ArrayList<String>();

		// 0 - for private
		prefs2 = getActivity()
				.getSharedPreferences(MenuMainActivity.class.getSimpleName(), 0);
		// The stored text size must parse as an int, otherwise Integer.parseInt throws
		// NumberFormatException and no view is built.
		int telval = Integer.parseInt(new MyUtilities().getPreferenceValue(
				getActivity(), "TextSize"));

		int TextSize = telval;

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		// Whoever creates the fragment must set these three arguments; they are the filter values
		// for every query below.
		String chap_no = getArguments().getString("chap_no");
		String ques_type_no = getArguments().getString("ques_type_no");
		String block_type_no = getArguments().getString("block_type_no");

		// createDataBase must run before openDataBase. An IOException here becomes an Error, which
		// ends the app instead of showing an empty screen.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();
			// Columns are read by position from SELECT * over the join, so the indexes below
			// depend on the column order of both tables; adding or reordering a column shifts
			// them.
			Cursor cursor = db
					.rawQuery(
							"SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?"
									+ " And tbl_Main.QuesType = ?"
									+ " And tbl_Main.BlockCode = ?",
							new String[] { String.valueOf(chap_no),
									String.valueOf(ques_type_no),
									String.valueOf(block_type_no) });

			while (cursor.moveToNext()) {
				V_Unit_Explanation.add(cursor.getString(6));
				// An empty or "0" value selects column 8 and any other value selects column 7. The
				// same test later decides whether the Zawgyi font is applied.
				String tempLANG = prefs2.getString("LANG_MYAN_ENG","");				
				if (TextUtils.equals(tempLANG, "")|| TextUtils.equals(tempLANG, "0")) {
					V_Unit_Text.add(cursor.getString(8));
				} else {
					V_Unit_Text.add(cursor.getString(7));
				}
				Unit_No.add(cursor.getString(11));
				QuesType.add(cursor.getString(13));
			}
			cursor.close();

			// Group by Sub_Unit returns one row per distinct non-empty sub unit. For example, rows
			// with sub units A, A and B give tempUnit = [A, B], and rows with an empty sub unit
			// get no panel.
			Cursor cursor2 = db
					.rawQuery(
							"SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?"
									+ " And tbl_Main.QuesType = ?"
									+ " And tbl_Main.BlockCode = ?"
									+ " And tbl_Main.Sub_Unit != '' Group by Sub_Unit",
							new String[] { String.valueOf(chap_no),
									String.valueOf(ques_type_no),
									String.valueOf(block_type_no) });
			while (cursor2.moveToNext()) {
				tempUnit.add(cursor2.getString(2));

			}
			cursor2.close();

		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}

		View rootView = inflater.inflate(R.layout.reading_fragment_3, null);

		Typeface tf = null;
		// If the font asset cannot be loaded, tf stays null, and the setTypeface calls below then
		// leave the text in the default typeface.
		try {
			tf = Typeface.createFromAsset(getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout mainlin1 = (LinearLayout) rootView
				.findViewById(R.id.MainlinearLayout1);
		int linMarginLeft = 20;
		textViewParams.leftMargin = linMarginLeft;
		// The title shows column 6 of the unit's first row, followed by its text in the chosen
		// language.
		MainTitle = new TextView(getActivity());
		MainTitle.setText(V_Unit_Explanation.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(textViewParams);
		MainTitle.setTextSize(TextSize);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));

		TextView textView = new TextView(getActivity());
		textView.setText(V_Unit_Text.get(0));
		textView.setLayoutParams(textViewParams);
		textView.setPadding(25, 10, 5, 20);
		textView.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		
		String tempLANG2 = prefs2.getString("LANG_MYAN_ENG","");
		// The font is set only for the first language, while the text size is applied in both
		// branches.
		if (TextUtils.equals(tempLANG2, "")|| TextUtils.equals(tempLANG2, "0")) {
			textView.setTypeface(tf);
			textView.setTextSize(TextSize);
		}else{
			textView.setTextSize(TextSize);
		}

		mainlin1.addView(MainTitle);
		mainlin1.addView(textView);

		LinearLayout mainlin2 = new LinearLayout(getActivity());
		mainlin2.setId(61);
		mainlin2.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams Blayoutparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		mainlin2.setLayoutParams(Blayoutparams);
		

		// ii stays one ahead of i, so the choice images of the first sub unit get id 31 and those
		// of the fourth get id 34. The click handler maps these ids back to panels Pic_F_1 to
		// Pic_F_4.
		int ii = 1;
        for (int i = 0; i < tempUnit.size(); i++) {
			
			ArrayList<String> Unit_Text = new ArrayList<String>();
			ArrayList<String> Unit_Explanation = new ArrayList<String>();
			ArrayList<String> Unit_Image = new ArrayList<String>();
			ArrayList<String> Choice_Type = new ArrayList<String>();

			// This query has no QuesType filter, so it returns every row of the unit and block
			// that has this sub unit name. Column 6 becomes the choice text, column 5 the choice
			// type, column 8 or 7 the explanation (by the same language rule), and column 9 the
			// image name.
			Cursor mCursor = db.rawQuery(
					"SELECT * FROM tbl_Main Where Unit_No = ?"
							+ " And BlockCode = ?"
							+ " And Sub_Unit = ?",
					new String[] { String.valueOf(chap_no),
							String.valueOf(block_type_no),
							String.valueOf(tempUnit.get(i)) });
			while (mCursor.moveToNext()) {
				
				Unit_Text.add(mCursor.getString(6));
				Choice_Type.add(mCursor.getString(5));
				
				if (TextUtils.equals(tempLANG2, "")|| TextUtils.equals(tempLANG2, "0")) {
					Unit_Explanation.add(mCursor.getString(8));
				} else {
					Unit_Explanation.add(mCursor.getString(7));
				}
				Unit_Image.add(mCursor.getString(9));
			}
			mCursor.close();
			
			// Row 0 of each sub unit is the heading, so choices start at k = 1. A sub unit with
			// only one row gets neither choices nor heading, because the heading is attached only
			// when k is 1.
			for (int k = 1; k < Unit_Text.size(); k++) {
				
				// linlayout is a card 250 wide that holds one choice. linlayout4 holds choices 1
				// and 2, while linlayout2 holds the heading when k is 1 or the choice itself when
				// k is 3 or more.
				LinearLayout linlayout = new LinearLayout(getActivity());
				linlayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Alayoutparams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				Alayoutparams.width = 250;
				Alayoutparams.setMargins(10, 30, 10, 30);
				Alayoutparams.gravity = Gravity.CENTER;
				linlayout.setLayoutParams(Alayoutparams);
				linlayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout linlayout2 = new LinearLayout(getActivity());
				linlayout2.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Alayoutparams2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				Alayoutparams2.gravity = Gravity.CENTER_HORIZONTAL;
				linlayout2.setLayoutParams(Alayoutparams2);
				linlayout2.setGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout linlayout3 = new LinearLayout(getActivity());
				linlayout3.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Alayoutparams3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				Alayoutparams3.gravity = Gravity.CENTER;
				linlayout3.setLayoutParams(Alayoutparams3);
				linlayout3.setTag(V_Unit_Explanation.get(i));

				LinearLayout linlayout4 = new LinearLayout(getActivity());
				linlayout4.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Alayoutparams4 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				Alayoutparams4.gravity = Gravity.CENTER;
				linlayout4.setLayoutParams(Alayoutparams4);

				// These lookups repeat on every pass and return the same containers from the
				// inflated layout each time.
				myLInearLayout = (LinearLayout) rootView
						.findViewById(R.id.AlinearLayout1);

				LinearLayout alay = (LinearLayout) rootView
						.findViewById(R.id.AlinearLayout1);
				LinearLayout blay = (LinearLayout) rootView
						.findViewById(R.id.BlinearLayout1);
				LinearLayout clay = (LinearLayout) rootView
						.findViewById(R.id.ClinearLayout1);
				LinearLayout dlay = (LinearLayout) rootView
						.findViewById(R.id.DlinearLayout1);
				LinearLayout elay = (LinearLayout) rootView
						.findViewById(R.id.ElinearLayout1);
				LinearLayout flay = (LinearLayout) rootView
						.findViewById(R.id.FlinearLayout1);
				LinearLayout glay = (LinearLayout) rootView
						.findViewById(R.id.GlinearLayout1);
				LinearLayout hlay = (LinearLayout) rootView
						.findViewById(R.id.HlinearLayout1);

				myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

				// The choice text is stored as HTML and rendered into a spannable buffer.
				firstValue = new TextView(getActivity());
				firstValue.setText(Html.fromHtml(Unit_Text.get(k)),
						TextView.BufferType.SPANNABLE);
				LinearLayout.LayoutParams Crcfirstlayoutparams4 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				Crcfirstlayoutparams4.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(Crcfirstlayoutparams4);
				firstValue.setTextSize(TextSize);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				

				secondValue = new TextView(getActivity());
				secondValue.setText(Unit_Explanation.get(k));
				secondValue.setId(234235);
				LinearLayout.LayoutParams Crcfirstlayoutparams3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				Crcfirstlayoutparams3.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(Crcfirstlayoutparams3);
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
				if (TextUtils.equals(tempLANG2, "")|| TextUtils.equals(tempLANG2, "0")) {
					secondValue.setTextSize(TextSize);
					secondValue.setTypeface(tf);
				}else{
					secondValue.setTextSize(TextSize);
				}

				// sv repeats row 0's heading text in italics. It is built for every choice but
				// attached only when k is 1.
				TextView sv = new TextView(getActivity());
				sv.setText(Html.fromHtml(Unit_Text.get(0)),
						TextView.BufferType.SPANNABLE);
				sv.setId(234235);
				LinearLayout.LayoutParams svlayoutparams3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				sv.setTextSize(TextSize);
				sv.setTypeface(null, Typeface.ITALIC);
				svlayoutparams3.leftMargin = 25;
				svlayoutparams3.rightMargin = 25;

				sv.setLineSpacing(1, 1.5f);
				sv.setLayoutParams(svlayoutparams3);
				int resID = 0;
				// The heading's image column holds a drawable resource name. getIdentifier returns
				// 0 when no drawable of that name exists, and the image view is then left empty.
				String myuri = Unit_Image.get(0);
				
				resID = getActivity().getApplicationContext().getResources()
						.getIdentifier(myuri, "drawable",
								getActivity().getApplicationContext().getPackageName());
				
				ImageView iv = new ImageView(getActivity()
						.getApplicationContext());
				LinearLayout.LayoutParams ivlayoutparams3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				int ivlayoutTopMargin = 10;
				int ivlayoutBottomMargin = 15;
				ivlayoutparams3.topMargin = ivlayoutTopMargin;
				ivlayoutparams3.bottomMargin = ivlayoutBottomMargin;
				ivlayoutparams3.gravity = Gravity.CENTER;
				iv.setLayoutParams(ivlayoutparams3);
				iv.setImageResource(resID);

				int newresID = 0;
				// The button image is found by the choice's position: the second choice (k = 2),
				// for example, uses the drawable named red_btn_pressed_2.
				String mynewuri1 = "red_btn_pressed_" + String.valueOf(k);
				newresID = getActivity().getApplicationContext().getResources()
						.getIdentifier(mynewuri1, "drawable",
								getActivity().getApplicationContext().getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams after_chooselayoutparams3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				int after_choose_layoutTopMargin = 10;
				after_chooselayoutparams3.topMargin = after_choose_layoutTopMargin;
				after_chooselayoutparams3.gravity = Gravity.CENTER;
				myImage.setLayoutParams(after_chooselayoutparams3);
				myImage.setImageResource(newresID);
				// ids 31 to 34 select the result panel of each sub unit
				myImage.setId(ii + 30);
				// The tag carries the choice type. The click handler treats exactly "R" as right
				// and any other value as wrong.
				myImage.setTag(Choice_Type.get(k));
				// The listener reads the id and tag from the clicked view v, not from the myImage
				// field. Each button therefore keeps its own sub unit and answer, even though the
				// field is overwritten on every pass.
				myImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						v.getId();
						// Each id lights the result panel of its own sub unit, with the right or
						// wrong drawable, and passes 1 for right or 0 for wrong to the sound call.
						// The panels are looked up through the activity, so they must be in its
						// attached view hierarchy when the tap happens.
						if (v.getId() == 31) {
							if (TextUtils.equals(
									v.getTag().toString(), "R")) {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_1)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							} else {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_1)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						} else if (v.getId() == 32) {
							if (TextUtils.equals(
									v.getTag().toString(), "R")) {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_2)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							} else {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_2)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						} else if (v.getId() == 33) {
							if (TextUtils.equals(
									v.getTag().toString(), "R")) {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_3)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							} else {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_3)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}

						} else if (v.getId() == 34) {
							if (TextUtils.equals(
									v.getTag().toString(), "R")) {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_4)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							} else {
								((LinearLayout) getActivity().findViewById(
										R.id.Pic_F_4)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}
					}
				});

				
				// There is one outer background panel per sub unit, from MainLayout_1 to
				// MainLayout_4.
				LinearLayout mainLay1 = (LinearLayout) rootView
						.findViewById(R.id.MainLayout_1);
				LinearLayout mainLay2 = (LinearLayout) rootView
						.findViewById(R.id.MainLayout_2);
				LinearLayout mainLay3 = (LinearLayout) rootView
						.findViewById(R.id.MainLayout_3);
				LinearLayout mainLay4 = (LinearLayout) rootView
						.findViewById(R.id.MainLayout_4);
				
				// The sub unit's name is shown once, in its number circle, together with the first
				// choice.
				TextView unittext = new TextView(getActivity());
				unittext.setText(tempUnit.get(i));
				unittext.setId(234235);
				LinearLayout.LayoutParams unittextLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				unittextLayoutParams.gravity = Gravity.CENTER;
				unittext.setLayoutParams(unittextLayoutParams);
				unittext.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout ll_Unit1 = (LinearLayout)rootView.findViewById(R.id.Number_One);
				LinearLayout ll_Unit2 = (LinearLayout)rootView.findViewById(R.id.Number_Two);
				LinearLayout ll_Unit3 = (LinearLayout)rootView.findViewById(R.id.Number_Three);
				LinearLayout ll_Unit4 = (LinearLayout)rootView.findViewById(R.id.Number_Four);
				
				LinearLayout ll_pic_1 = (LinearLayout)rootView.findViewById(R.id.Pic_1);
				LinearLayout ll_pic_2 = (LinearLayout)rootView.findViewById(R.id.Pic_2);
				LinearLayout ll_pic_3 = (LinearLayout)rootView.findViewById(R.id.Pic_3);
				LinearLayout ll_pic_4 = (LinearLayout)rootView.findViewById(R.id.Pic_4);

				// Only the first four sub units have containers; for i of 4 or more the views are
				// built but never attached. Each sub unit uses a pair of rows (A/B, C/D, E/F,
				// G/H): choices 1 and 2 go in the first row, and choice 3 and later in the second.
				if(i == 0){
					// At the first choice, the sub unit's label goes into its number circle and
					// the heading image and italic text go into its picture panel.
					if(k == 1){
						ll_Unit1.addView(unittext);						
						ll_Unit1.setBackgroundResource(R.drawable.circle_in_white);
						
						linlayout2.addView(iv);
						linlayout2.addView(sv);

						ll_pic_1.addView(linlayout2);	
					}
					if(k < 3){
						linlayout4.addView(firstValue);
						linlayout4.addView(secondValue);
						linlayout4.addView(myImage);
						linlayout.addView(linlayout4);
						alay.addView(linlayout);  // Add Linear Layout in Main Linear Layout
					}else{
						linlayout2.addView(firstValue);
						linlayout2.addView(secondValue);
						linlayout2.addView(myImage);
						linlayout.addView(linlayout2);
						blay.addView(linlayout);
					}
					// The background is set again on every choice of the sub unit; repeating it
					// changes nothing.
					mainLay1.setBackgroundResource(R.drawable.listening_background);	
				}else if(i == 1){
					if(k == 1){
						ll_Unit2.addView(unittext);						
						ll_Unit2.setBackgroundResource(R.drawable.circle_in_white);
						
						linlayout2.addView(iv);
						linlayout2.addView(sv);

						ll_pic_2.addView(linlayout2);	
					}
					if(k < 3){
						linlayout4.addView(firstValue);
						linlayout4.addView(secondValue);
						linlayout4.addView(myImage);
						linlayout.addView(linlayout4);
						clay.addView(linlayout);  // Add Linear Layout in Main Linear Layout
					}else{
						linlayout2.addView(firstValue);
						linlayout2.addView(secondValue);
						linlayout2.addView(myImage);
						linlayout.addView(linlayout2);
						dlay.addView(linlayout);
					}
					mainLay2.setBackgroundResource(R.drawable.listening_background);
				}else if(i == 2){
					if(k == 1){
						ll_Unit3.addView(unittext);						
						ll_Unit3.setBackgroundResource(R.drawable.circle_in_white);
						
						linlayout2.addView(iv);
						linlayout2.addView(sv);

						ll_pic_3.addView(linlayout2);	
					}
					if(k < 3){
						linlayout4.addView(firstValue);
						linlayout4.addView(secondValue);
						linlayout4.addView(myImage);
						linlayout.addView(linlayout4);						
						elay.addView(linlayout);  // Add Linear Layout in Main Linear Layout
					}else{
						linlayout2.addView(firstValue);
						linlayout2.addView(secondValue);
						linlayout2.addView(myImage);
						linlayout.addView(linlayout2);
						flay.addView(linlayout);
					}
					mainLay3.setBackgroundResource(R.drawable.listening_background);		
				}else if(i == 3){
					if(k == 1){
						ll_Unit4.addView(unittext);						
						ll_Unit4.setBackgroundResource(R.drawable.circle_in_white);
						
						linlayout2.addView(iv);
						linlayout2.addView(sv);

						ll_pic_4.addView(linlayout2);	
					}
					
					if(k < 3){
						linlayout4.addView(firstValue);
						linlayout4.addView(secondValue);
						linlayout4.addView(myImage);
						linlayout.addView(linlayout4);
						glay.addView(linlayout);  // Add Linear Layout in Main Linear Layout
					}else{
						linlayout2.addView(firstValue);
						linlayout2.addView(secondValue);
						linlayout2.addView(myImage);
						linlayout.addView(linlayout2);
						hlay.addView(linlayout);
					}
					mainLay4.setBackgroundResource(R.drawable.listening_background);	
				}
        	}
			// ii advances once per sub unit, after all of its choices, which keeps ii equal to i +
			// 1.
			ii++;
		}
		// Closing the helper here ends all use of db. The built views hold only strings and
		// resource ids, so nothing reads the database afterwards.
		myDbHelper.close();
						
		return rootView;
	}
	
	/**
	 * Renders stringValue as HTML into v and colors its first 16 characters with colorValue. The
	 * rendered text must be at least 16 characters long, otherwise setSpan throws
	 * IndexOutOfBoundsException.
	 */
	private void setColor(TextView v, String text, String colorText, int colorValue) {
	    v.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
	    ((Spannable) v.getText()).setSpan(new ForegroundColorSpan(colorValue), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    
	}
}
