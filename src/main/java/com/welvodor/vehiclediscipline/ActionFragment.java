/*
 * Builds a lesson page at runtime from database rows. onCreateView reads three argument values and
 * has DataBaseHelper create and open the database. It queries tbl_Main joined with
 * tbl_CategoryType for rows matching those values and copies columns into parallel lists, choosing
 * language columns by the LANG_MYAN_ENG preference. The first row becomes a heading block; each
 * later row appends a header row and an answer row to linearLayout1. A type column decides whether
 * a row shows a picture, plain text or a type label plus text. Text size comes from the "TextSize"
 * preference read through MyUtilities.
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
import android.text.TextUtils;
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

public class ActionFragment extends Fragment {


	private TextView LanguageDes;
	private ImageView myImage, PlayImage, StopImage;
	private ImageView conImage;

	private TextView AnswerTextView_1;
	private TextView QuestionTitle_1;
	private TextView MainTitle;
	private TextView QuestionTitle_2;
	private TextView firstValue;
	private TextViewEx firstValueEx;

	private TextView secondValue;
	private TextView secondValue2;
	private TextView QuestionTitle_3;
	private Button valueB;
	private TextView QuestionTag;


	private LinearLayout myLInearLayout;
	private LinearLayout AudioLInearLayout;
	private LinearLayout ImageLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout QuestionTagLInearLayout;


	static int unit_section_resID;
	/**
	 * Static, so every instance shares this field, and each onCreateView reassigns it from the
	 * private preferences file named after MenuMainActivity.
	 */
	static SharedPreferences prefs2;


	String BeginStr = "<![CDATA[";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		ArrayList<String> alTitle1 = new ArrayList<String>();
		ArrayList<String> alTitle2 = new ArrayList<String>();
		ArrayList<String> alTitle2_Type = new ArrayList<String>();
		ArrayList<String> alTitle3= new ArrayList<String>();
		ArrayList<String> alTitle4= new ArrayList<String>();
		ArrayList<String> alTitle5 = new ArrayList<String>();
		int AnsTextSize;


		MyUtilities uti = new MyUtilities();
		// The stored value must parse as an integer, otherwise Integer.parseInt throws
		// NumberFormatException.
		AnsTextSize = Integer.parseInt(uti.getPreferenceValue(getActivity(), "TextSize"));

		// For example, a stored "14" gives 16 here. Both language branches below then set
		// QuestionTag back to AnsTextSize.
		int Title1TextSize = AnsTextSize + 2;

		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);



		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		// The fragment must be created with arguments holding these three keys; without any
		// arguments, the getString calls throw NullPointerException.
		Bundle bundle = this.getArguments();
		String Unit_No = bundle.getString("chap_no");
		String BlockName = bundle.getString("ques_type_no");
		String BlockCode = bundle.getString("block_type_no");

		try {
			// A failed creation becomes an Error, so the fragment cannot build its view.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try
		{
			myDbHelper.openDataBase();
			SQLiteDatabase localDB;
			localDB = myDbHelper.getReadableDatabase();


			// The three values are bound as parameters. Later columns are read by position, so the
			// indices depend on the column order of the two joined tables under SELECT *.
			Cursor c = localDB.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
					"Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[] { String.valueOf(Unit_No), String.valueOf(BlockName), String.valueOf(BlockCode) });
			while(c.moveToNext()) {
				// Column 5 is the row type that later chooses the layout branch, and column 6 is
				// the header text.
				alTitle2_Type.add(c.getString(5));
				alTitle2.add(c.getString(6));
				

				String strLang = prefs2.getString("LANG_MYAN_ENG", "");


				// An empty or "0" language value selects columns 8 and 15; any other value selects
				// 7 and 14. The same test later decides whether the bundled typeface is applied.
				if(TextUtils.equals(strLang, "") || TextUtils.equals(strLang, "0"))  {
					alTitle1.add(c.getString(8));
					alTitle3.add(c.getString(15));
				}
				else {
					alTitle1.add(c.getString(7));
					alTitle3.add(c.getString(14));
				}

				// Column 9 holds a drawable name that picture rows use.
				alTitle4.add(c.getString(9));
				alTitle5.add(c.getString(11));
			}
			c.close();
			myDbHelper.close();

		}
		catch (SQLException sqle)
		{

			// Android's SQLException is rethrown, while java.sql.SQLException is only logged,
			// leaving the lists with whatever rows were read before it.
			throw sqle;

		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}

		View rootView = inflater.inflate(R.layout.automatic_control, null);


		Typeface typeface = null;
		// If the font asset cannot be loaded, typeface stays null and the views below get null
		// passed to setTypeface.
		try {
			typeface = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {

			e.printStackTrace();

		}


		// These params (full width, wrapped height, left margin 20) are shared by the three row-0
		// views.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);

		params.leftMargin = 20;





		/*
         * Heading Title Design
         * */

		AudioLInearLayout = new LinearLayout(getActivity());
		AudioLInearLayout.setId(61);
		AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		AudioLInearLayout.setLayoutParams(params01);

		ImageLInearLayout = new LinearLayout(getActivity());
		ImageLInearLayout.setId(61);
		ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		ImageLInearLayout.setLayoutParams(params02);


		QuestionTagLInearLayout = new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams paramsLinearQues = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		QuestionTagLInearLayout.setLayoutParams(paramsLinearQues);



		QuestionTag = new TextView(getActivity());
		// Row 0 feeds the heading, so an empty query result makes get(0) throw
		// IndexOutOfBoundsException.
		QuestionTag.setText(alTitle3.get(0));
		QuestionTag.setId(2345);
		QuestionTag.setLayoutParams(params);
		QuestionTag.setTextSize(Title1TextSize);
		QuestionTag.setPadding(15, 10, 0, 10);
		QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));



		MainTitle = new TextView(getActivity());
		MainTitle.setText(alTitle2.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);
		MainTitle.setTextSize(AnsTextSize);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));


		AnswerTextView_1 = new TextView(getActivity());
		AnswerTextView_1.setText(alTitle1.get(0));
		AnswerTextView_1.setLayoutParams(params);
		AnswerTextView_1.setPadding(25, 10, 5, 20);
		AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));


		String strLang = prefs2.getString("LANG_MYAN_ENG", "");


		if(TextUtils.equals(strLang, "") || TextUtils.equals(strLang, "0"))  {
			AnswerTextView_1.setTypeface(typeface);
			AnswerTextView_1.setTextSize(AnsTextSize);
			QuestionTag.setTypeface(typeface);
			QuestionTag.setTextSize(AnsTextSize);
		}
		else {
			QuestionTag.setTextSize(AnsTextSize);
			AnswerTextView_1.setTextSize(AnsTextSize);
		}


		// The heading container holds only row 0's localized text. It gets a 30-pixel bottom
		// margin and becomes the first child of linearLayout1.
		QuestionTagLInearLayout.addView(AnswerTextView_1);

		LinearLayout.LayoutParams paramsAns;
		paramsAns = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		paramsAns.bottomMargin = 30;

		QuestionTagLInearLayout.setLayoutParams(paramsAns);


		myLInearLayout.addView(QuestionTagLInearLayout);

		// Layout ids are derived per row: the header row gets 1000 + i and the answer row 5 more.
		// For example, i = 3 gives 1003 and 1008.
		int number = 1000;
		int secNo = 1;
		String StrSecTitle = "";

		// Starts at 1 because row 0 was already used for the heading.
		for(int i=1;i<alTitle2.size();i++) {
			int FirstId = number+i;

			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(FirstId);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams params01First = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			FirstLInearLayout.setLayoutParams(params01First);

			FirstLInearLayout.setTag(FirstId);


			secNo = i;

			myLInearLayout =
					(LinearLayout) rootView.findViewById(R.id.linearLayout1);

			myLInearLayout.setOrientation(LinearLayout.VERTICAL);


			firstValue = new TextView(getActivity());
			firstValue.setText(alTitle2.get(i));
			firstValue.setId(234235);


			LinearLayout.LayoutParams paramsFirstValue = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			paramsFirstValue.leftMargin = 30;

			firstValue.setLayoutParams(paramsFirstValue);

			firstValue.setTextSize(AnsTextSize);

			firstValue.setPadding(0, 0, 5, 30);

			firstValue.setTag(secNo);
			ImageView myImage = null;
			// Both picture types resolve column 9 to a drawable id by name. getIdentifier returns
			// 0 when no drawable has that name.
			if(TextUtils.equals(alTitle2_Type.get(i), "pic"))
			{
				String strImageName = alTitle4.get(i);
				int imageResource = getActivity().getApplicationContext().getResources().getIdentifier(strImageName, "drawable", getActivity().getApplicationContext().getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams params5;
				params5 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				params5.topMargin = 5;
				params5.leftMargin = 25;
				params5.bottomMargin = 40;
				myImage.setLayoutParams(params5);
				myImage.setImageResource(imageResource);

			}
			else if(TextUtils.equals(alTitle2_Type.get(i), "pic_center"))
			{
				String strImageName = alTitle4.get(i);
				int imageResource = getActivity().getApplicationContext().getResources().getIdentifier(strImageName, "drawable", getActivity().getApplicationContext().getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams params5;
				params5 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				params5.topMargin = 5;
				params5.leftMargin = 25;
				params5.bottomMargin = 40;
				myImage.setLayoutParams(params5);
				myImage.setImageResource(imageResource);

			}
			else
			{

				// Any type other than the two picture types gets a label showing the type text
				// itself.
				secondValue = new TextView(getActivity());
				secondValue.setText(alTitle2_Type.get(i));
				secondValue.setId(234325);

				secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));

				// StrSecTitle holds the type of the last non-picture row. For example, with types
				// "note", "pic", "note", the third row's label is tinted #ccffff.
				if(TextUtils.equals(alTitle2_Type.get(i), StrSecTitle))
				{
					secondValue.setTextColor(Color.parseColor("#ccffff"));
				}

				StrSecTitle = alTitle2_Type.get(i);

				LinearLayout.LayoutParams paramsSecondValue = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				paramsSecondValue.leftMargin = 30;

				secondValue.setLayoutParams(paramsSecondValue);

				secondValue.setTextSize(AnsTextSize);
				secondValue.setPadding(30, 0, 5, 30);
			}



			// The answer layout id is offset from the header layout id
			final int AnsId  = FirstId + 5;
			// Creating new LinearLayout
			AnswerLInearLayout = new LinearLayout(
					getActivity());

			AnswerLInearLayout.setId(AnsId);

			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams paramsAnsLinear = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			AnswerLInearLayout.setLayoutParams(paramsAnsLinear);
			AnswerLInearLayout.setTag(AnsId);

			AnswerTextView_1 = new TextView(getActivity());

			// Answer text is parsed as HTML and stored spannable, so markup in the column renders
			// as styled text.
			AnswerTextView_1.setText(Html.fromHtml(alTitle1.get(i)), TextView.BufferType.SPANNABLE);


			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(paramsFirstValue);
			AnswerTextView_1.setPadding(0, 0, 5, 30);


			if(TextUtils.equals(strLang, "") || TextUtils.equals(strLang, "0"))  {
				AnswerTextView_1.setTypeface(typeface);
				AnswerTextView_1.setTextSize(AnsTextSize);
			}
			else {
				AnswerTextView_1.setTextSize(AnsTextSize);

			}

			// "pic" puts only the image in the answer row, indented 25 pixels. "txt_left" and
			// "txt_Title_Blue" put only the text, and the latter also recolors the answer and
			// header text. "pic_center" stacks the text above the image vertically.
			if(TextUtils.equals(alTitle2_Type.get(i), "pic"))
			{
				paramsAnsLinear.setMargins(25, 0, 0, 0);
				AnswerLInearLayout.setLayoutParams(paramsAnsLinear);
				AnswerLInearLayout.setGravity(Gravity.NO_GRAVITY);
				AnswerLInearLayout.addView(myImage);
			}
			else if(TextUtils.equals(alTitle2_Type.get(i), "txt_left"))
			{
				AnswerLInearLayout.setGravity(Gravity.LEFT);
				AnswerLInearLayout.addView(AnswerTextView_1);
			}
			else if(TextUtils.equals(alTitle2_Type.get(i), "txt_Title_Blue"))
			{
				AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
				firstValue.setTextColor(getResources().getColorStateList(R.color.title_color));
				AnswerLInearLayout.setGravity(Gravity.LEFT);
				AnswerLInearLayout.addView(AnswerTextView_1);
			}
			else if(TextUtils.equals(alTitle2_Type.get(i), "pic_center"))
			{
				AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL);
				AnswerLInearLayout.setLayoutParams(paramsAnsLinear);
				AnswerLInearLayout.setGravity(Gravity.NO_GRAVITY);
				AnswerLInearLayout.addView(AnswerTextView_1);
				AnswerLInearLayout.addView(myImage);
			}
			else
			{

				secondValue2 = new TextView(getActivity());
				secondValue2.setText(alTitle2_Type.get(i));
				secondValue2.setId(234325);

				secondValue2.setTextColor(getResources().getColorStateList(R.color.title_color));

				// StrSecTitle was just set to this same type in the earlier branch of this
				// iteration, so this test holds for every row reaching here.
				if(TextUtils.equals(alTitle2_Type.get(i), StrSecTitle))
				{
					secondValue2.setTextColor(Color.parseColor("#ccffff"));
				}

				StrSecTitle = alTitle2_Type.get(i);

				LinearLayout.LayoutParams paramsSecondValue2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				paramsSecondValue2.leftMargin = 30;

				secondValue2.setLayoutParams(paramsSecondValue2);

				secondValue2.setTextSize(AnsTextSize);
				secondValue2.setPadding(30, 0, 5, 30);
				AnswerLInearLayout.addView(secondValue2);
				// In this branch the type label goes into the header row ahead of firstValue,
				// which is added after the branch.
				FirstLInearLayout.addView(secondValue);
				AnswerLInearLayout.addView(AnswerTextView_1);
			}




			// Every header row ends with the column-6 text. The header row and the answer row are
			// then appended to the page in that order.
			FirstLInearLayout.addView(firstValue);

			myLInearLayout.addView(FirstLInearLayout);
			myLInearLayout.addView(AnswerLInearLayout);

		}

		return rootView;

	}

}
