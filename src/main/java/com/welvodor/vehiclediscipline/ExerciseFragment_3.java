/*
 * Builds an exercise screen from database rows. onCreateView reads the chapter, question type and
 * block code from the fragment arguments, queries the matching rows and copies chosen columns into
 * parallel lists indexed by row. Row 0 supplies the heading, and each later row N is placed into
 * the layout slots MainLayout_N, Number_N, Pic_N and MylinearLayout_N of the inflated layout. Rows
 * with an empty answer become a section heading in their slot; the others become a numbered card
 * with an image, the answer text and a question text that a show button reveals. The stored
 * language preference picks which text column, font and size are used.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseFragment_3 extends Fragment {

	/**
	 * Reassigned on every loop pass, so after onCreateView it holds the last row's show button;
	 * the click listener finds its text through the tag instead.
	 */
	private ImageView myImage;

	private TextView MainTitle;
	/**
	 * Like firstValue, this ends up referring only to the views built for the last row.
	 */
	private TextView secondValue;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;

	private TextView QuestionTag;
	private TextView LanguageDes;

	private ImageView LanguageImage;

	private Button valueB;
	private LinearLayout myLInearLayout;

	static int unit_section_resID;

	String BeginStr = "<![CDATA[";


	/**
	 * Readable database taken from the helper; the query below runs on it before the helper is
	 * closed.
	 */
	SQLiteDatabase db;
	/**
	 * Static, so all instances share it; onCreateView reassigns it before any read.
	 */
	static SharedPreferences prefs2;
	/**
	 * HTML source that setColor parses; it starts empty.
	 */
	static String stringValue = "";


	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		
		// Parallel lists: index i of every list comes from cursor row i, and the loop below reads
		// them all with the same index.
		ArrayList<String> engArr = new ArrayList<String>();
		ArrayList<String> myaArr = new ArrayList<String>();
		ArrayList<String> wriMynArr = new ArrayList<String>();
		ArrayList<String> ansArr = new ArrayList<String>();
		ArrayList<String> qestionTitleArr = new ArrayList<String>();
		ArrayList<String> questionTagArr = new ArrayList<String>();

		ArrayList<String> imageNameArr = new ArrayList<String>();

		ArrayList<String> BiekArr = new ArrayList<String>();

		// Preference file named after MenuMainActivity's simple class name, opened private; only
		// the LANG_MYAN_ENG key is read here.
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		String chapNo, quesTypeNo, blockTypeNo;

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		// getArguments() must be non-null. A missing key gives null, which String.valueOf turns
		// into the text "null", so the query then matches no rows.
		chapNo = getArguments().getString("chap_no");
		quesTypeNo = getArguments().getString("ques_type_no");
		blockTypeNo = getArguments().getString("block_type_no");

		try {
			// A failure to create the database ends view creation with an Error rather than a
			// recoverable exception.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();

			// Joins each main row to its category row through QuesType = SerialNo and keeps only
			// rows of the requested unit, question type and block.
			String strFilePath = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?"
					+ " And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";
			Cursor mycur1 = db.rawQuery(strFilePath, new String[] {
					String.valueOf(chapNo), String.valueOf(quesTypeNo),
					String.valueOf(blockTypeNo) });

			// Column positions refer to the joined row: 6 title, 7 or 8 language text, 11 example
			// marker, 13 image name, 2 number label, 9 drawable name, 5 answer.
			while (mycur1.moveToNext()) {

				qestionTitleArr.add(mycur1.getString(6));
				
				String str = prefs2.getString("LANG_MYAN_ENG", "");
				// An empty or "0" preference selects column 8, marked Myanmar; any other value
				// selects column 7.
				if (TextUtils.equals(str, "") || TextUtils.equals(str, "0"))// Myanmar
				{
					engArr.add(mycur1.getString(8));
				} else {
					engArr.add(mycur1.getString(7));
				}

				wriMynArr.add(mycur1.getString(11));

				imageNameArr.add(mycur1.getString(13));

				questionTagArr.add(mycur1.getString(2));
				BiekArr.add(mycur1.getString(9));
				ansArr.add(mycur1.getString(5));
			}
			// Cursor and helper are closed here, so everything the views need must already be in
			// the lists.
			mycur1.close();
			myDbHelper.close();

		} catch (SQLException sqle) {
			throw sqle;

		} catch (java.sql.SQLException e) {
			// If this path is taken, the lists may stay empty, and the get(0) below then throws
			// IndexOutOfBoundsException.
			e.printStackTrace();
		}

		// Inflated with no parent; every slot id looked up in the loop must exist in this layout.
		View v = inflater.inflate(R.layout.exercise_fragment_1_1, null);

		Typeface facePyidaungsu = null;
		try {
			// If loading fails, facePyidaungsu stays null and is passed as null to setTypeface
			// below.
			facePyidaungsu = Typeface.createFromAsset(getActivity()
					.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Shared by MainTitle, QuestionTag and LanguageDes and by the heading views in the loop,
		// so the leftMargin of 20 set next applies to all of them.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout mainLinearLayout = (LinearLayout) v
				.findViewById(R.id.MainlinearLayout1);

		params.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		// Requires at least one row; LanguageDes below requires at least two.
		MainTitle.setText(qestionTitleArr.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));

		// Question Tag
		TextView QuestionTag = new TextView(getActivity());
		QuestionTag.setText(engArr.get(0));
		QuestionTag.setId(2345);
		QuestionTag.setLayoutParams(params);
		QuestionTag.setTextSize(19);
		QuestionTag.setPadding(25, 10, 5, 20);
		QuestionTag.setTextColor(getResources().getColorStateList(
				R.color.title_color));

		// Language description

		TextView LanguageDes = new TextView(getActivity());
		LanguageDes.setText(engArr.get(1));
		LanguageDes.setLayoutParams(params);
		LanguageDes.setPadding(25, 10, 5, 20);
		LanguageDes.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		
		
		// Same rule as inside the query loop: an empty or "0" value means Myanmar.
		String str = prefs2.getString("LANG_MYAN_ENG", "");
		if (TextUtils.equals(str, "") || TextUtils.equals(str, "0"))// Myanmar
		{
			// The size resources are parsed as integers, so a non-integer string throws
			// NumberFormatException.
			int MyanmarFont_size = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
			LanguageDes.setTypeface(facePyidaungsu);
			LanguageDes.setTextSize(MyanmarFont_size);
			MainTitle.setTypeface(facePyidaungsu);
			MainTitle.setTextSize(MyanmarFont_size);
		}else
		{
			int EnglishFont_size = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
			LanguageDes.setTextSize(EnglishFont_size);
			MainTitle.setTextSize(EnglishFont_size);
		}

		// Only QuestionTag is attached here; MainTitle and LanguageDes are styled but not added to
		// any layout in this method.
		mainLinearLayout.addView(QuestionTag);

		LinearLayout myMlinearLayout = new LinearLayout(getActivity());
		myMlinearLayout.setId(61);
		myMlinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		myMlinearLayout.setLayoutParams(params2);
		// linearPosition and pppp always equal q_main_position: all start at 1 and each moves once
		// per pass. For the third data row all three are 3, so slot MainLayout_3 and id 113 are
		// used.
		int linearPosition = 1; 
		int pppp=1;

		// Starts at 1 because row 0 was used for the heading.
		for (int q_main_position = 1; q_main_position < qestionTitleArr.size(); q_main_position++) {
			// BEGIN BANNER LINEAR
			linearPosition = q_main_position ;
			
			LinearLayout banner_bein_question = new LinearLayout(getActivity());
			banner_bein_question.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams question_parms = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Setting width after construction replaces MATCH_PARENT with a fixed 350 pixels.
			question_parms.width = 350;
			question_parms.setMargins(10, 30, 10, 30);
			question_parms.gravity = Gravity.CENTER;
			banner_bein_question.setLayoutParams(question_parms);
			banner_bein_question.setGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout linearLayout_seconds_picture = new LinearLayout(getActivity());
				linearLayout_seconds_picture.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams second_main_layout_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				second_main_layout_params.gravity = Gravity.CENTER_HORIZONTAL;
				linearLayout_seconds_picture.setLayoutParams(second_main_layout_params);
				linearLayout_seconds_picture.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
				LinearLayout banner_inside_bein_question = new LinearLayout(getActivity());
				banner_inside_bein_question.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams banner_parms = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				banner_parms.gravity = Gravity.CENTER;
				banner_inside_bein_question.setLayoutParams(banner_parms);
				
				
				LinearLayout eng_mmr_main_linear = new LinearLayout(getActivity());
				eng_mmr_main_linear.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams eng_mmr_main_layout_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				eng_mmr_main_linear.setGravity(Gravity.CENTER_HORIZONTAL);
				eng_mmr_main_linear.setLayoutParams(eng_mmr_main_layout_params);

				// First question text, hidden until the show button is tapped
				firstValue = new TextView(getActivity());
				// The title column is parsed as HTML, so tags in it are rendered as styled text.
				firstValue.setText(Html.fromHtml(qestionTitleArr
						.get(q_main_position)), BufferType.SPANNABLE);
			
				LinearLayout.LayoutParams params_firstValue = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// This id, 110 + position, is the value stored as the show button's tag; row 3
				// gives 113.
				firstValue.setId(110 + linearPosition); // Custom ID (position)
				params_firstValue.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(params_firstValue);
				int TiltleFont_size = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
				firstValue.setTextSize(TiltleFont_size);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

				secondValue = new TextView(getActivity());
				secondValue.setText(ansArr.get(q_main_position));
				secondValue.setId(234235);
				LinearLayout.LayoutParams params_secondValue = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params_secondValue.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(params_secondValue);
				int WrittenFont_size = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
				secondValue.setTextSize(WrittenFont_size);
				// Image
		
				int resID2 = getActivity().getApplicationContext().getResources().getIdentifier(BiekArr.get(q_main_position), "drawable", getActivity().getApplicationContext().getPackageName());
		
				ImageView ImageView2 = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams ImageViewLayoutParams2 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ImageViewLayoutParams2.topMargin = 10;
				ImageViewLayoutParams2.gravity = Gravity.CENTER;
				ImageView2.setLayoutParams(ImageViewLayoutParams2);
				ImageView2.setImageResource(resID2);
				
				
				// Show button
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams ImageViewLayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ImageViewLayoutParams.topMargin = 10;
				ImageViewLayoutParams.gravity = Gravity.CENTER;
				myImage.setLayoutParams(ImageViewLayoutParams);
				myImage.setImageResource(R.drawable.show_buttom_pressed);
				// Stored as a string, so the listener converts it back through getIdentifier.
				myImage.setTag(String.valueOf(110 + linearPosition));

				myImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// The tag holds the numeric id of the hidden text view
						int ff = getResources().getIdentifier(
								v.getTag().toString(), "id",
								getActivity().getPackageName());

						// Searches the whole activity view tree, not only this card; the tag "113"
						// leads to the id 113 set on row 3's question text.
						TextView ttvw = (TextView) getActivity().findViewById(
								ff);
						ttvw.setVisibility(View.VISIBLE);

						// INVISIBLE keeps the button's space, so the revealed text does not shift
						// the card.
						v.setVisibility(View.INVISIBLE);

					}
				});
				
				// Number label
				TextView BiekTextView = new TextView(getActivity());
				BiekTextView.setText(questionTagArr.get(q_main_position));
				BiekTextView.setId(234235);
				LinearLayout.LayoutParams BiekTextViewParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				BiekTextViewParams.gravity = Gravity.CENTER;
				BiekTextView.setLayoutParams(BiekTextViewParams);
				BiekTextView.setGravity(Gravity.CENTER_HORIZONTAL);
				

				// An empty answer marks a heading row; it replaces the slot's contents instead of
				// filling a card.
				if (TextUtils.equals(ansArr.get(q_main_position),
						"")) {
					try {

						LinearLayout QuestionTagLInearLayout = new LinearLayout(getActivity());
						
						QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
						LinearLayout.LayoutParams QuestionTagLInearLayoutParams = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						QuestionTagLInearLayoutParams.gravity = Gravity.CENTER;
						QuestionTagLInearLayout
								.setLayoutParams(QuestionTagLInearLayoutParams);

						// This local shadows the MainTitle field, so the field keeps row 0's
						// title.
						TextView MainTitle = new TextView(getActivity());
						MainTitle.setText(qestionTitleArr
								.get(q_main_position));
						MainTitle.setId(2345);
						MainTitle.setLayoutParams(params);
						MainTitle.setTextSize(Integer.parseInt(getResources()
								.getString(R.string.KoreanFontSize)));
						MainTitle.setPadding(25, 10, 5, 20);
						MainTitle.setTextColor(getResources()
								.getColorStateList(R.color.title_color));

						TextView QuestionTagText = new TextView(getActivity());
						QuestionTagText.setText(engArr.get(q_main_position));
						QuestionTagText.setId(2345);
						QuestionTagText.setLayoutParams(params);
						QuestionTagText.setPadding(25, 10, 5, 20);
						QuestionTagText.setTextColor(getResources()
								.getColorStateList(R.color.title_color));
						// Reuses the preference value read before the loop.
						if (TextUtils.equals(str, "")
								|| TextUtils.equals(str, "0"))// Myanmar
						{
							
							QuestionTagText.setTypeface(facePyidaungsu);
							QuestionTagText.setTextSize(Integer.parseInt(getResources()
									.getString(R.string.MyanmarFontSize)));
						
						}
						else
                        {
							QuestionTagText.setTextSize(Integer.parseInt(getResources()
								.getString(R.string.EnglishFontSize)));
                        }

						
						QuestionTagLInearLayout.addView(MainTitle);
						QuestionTagLInearLayout.addView(QuestionTagText);

						// If the layout has no MainLayout_N, getIdentifier gives 0, findViewById
						// returns null, and the NullPointerException is caught below.
						int Final_VIEWID = getResources().getIdentifier(
								"MainLayout_" + String.valueOf(pppp), "id",
								getActivity().getPackageName());
						LinearLayout PuttingLinearLayout = (LinearLayout) v
								.findViewById(Final_VIEWID);
						// Clears whatever the inflated layout put in this slot before adding the
						// heading.
						PuttingLinearLayout.removeAllViews();
						PuttingLinearLayout
								.addView(QuestionTagLInearLayout);

					} catch (Exception e) {
						// The error is printed and the loop continues with the next row.
						e.printStackTrace();
					}
				} else {

					try {

						// All four slots must exist for row N; if one is missing, the steps after
						// the failing lookup are skipped while earlier additions stay.
						int Final_VIEWID = getResources().getIdentifier(
								"MainLayout_" + String.valueOf(pppp), "id",
								getActivity().getPackageName());
						LinearLayout MianLinearLayout = (LinearLayout) v
								.findViewById(Final_VIEWID);

						int Number_VIEWID = getResources().getIdentifier(
								"Number_" + String.valueOf(pppp), "id",
								getActivity().getPackageName());
						LinearLayout NumberLinearLayout = (LinearLayout) v
								.findViewById(Number_VIEWID);

						int P_VIEWID = getResources().getIdentifier(
								"Pic_" + String.valueOf(pppp), "id",
								getActivity().getPackageName());
						LinearLayout ImageLinearLayout = (LinearLayout) v
								.findViewById(P_VIEWID);

						int W_VIEWID = getResources().getIdentifier(
								"MylinearLayout_" + String.valueOf(pppp), "id",
								getActivity().getPackageName());
						LinearLayout MyLinearLayout = (LinearLayout) v
								.findViewById(W_VIEWID);

						NumberLinearLayout.addView(BiekTextView);
						
						NumberLinearLayout.setBackgroundResource(R.drawable.circle_in_white);

						linearLayout_seconds_picture.addView(ImageView2);
						ImageLinearLayout.addView(linearLayout_seconds_picture);

						MianLinearLayout.setBackgroundResource(R.drawable.listening_background);
						
						
						// Rows marked "Example" keep their question visible and get no show button
						// below; others start hidden until the button is tapped.
						if (!TextUtils.equals(wriMynArr.get(q_main_position),
								"Example")) {
							
							firstValue.setVisibility(View.INVISIBLE);
						}
						 


						// Answer is added first, so it appears above the question text.
						eng_mmr_main_linear.addView(secondValue);
						eng_mmr_main_linear.addView(firstValue);
						
							
						
						if (!TextUtils.equals(wriMynArr.get(q_main_position),
								"Example")) {
							eng_mmr_main_linear.addView(myImage);
						}
						
						banner_bein_question.addView(eng_mmr_main_linear);
						
						
						MyLinearLayout.addView(banner_bein_question);

					} catch (Exception e) {
						// As in the heading branch, a failure only affects this row.
						e.printStackTrace();
					}

				}

			// Keeps pppp in step with q_main_position.
			pppp++;
		}

		// Returns the inflated layout with the heading and all row slots filled.
		return v;

	}

	/**
	 * Parses stringValue as HTML into the given view, then colours characters 0 to 16 with the
	 * given colour; the parsed text must be at least 16 characters long or setSpan throws.
	 */
	private void setColor(TextView mainTitle2, String string, String string2,
			int orange) {

		mainTitle2.setText(Html.fromHtml(stringValue),
				BufferType.SPANNABLE);
		((Spannable) mainTitle2.getText()).setSpan(
				new ForegroundColorSpan(orange), 0, 16,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}

}
