/*
 * Builds a vocabulary page from database rows. onCreateView reads the chap_no, ques_type_no and
 * block_type_no arguments, queries tbl_Main joined with tbl_CategoryType, and collects parallel
 * lists of text, translated text, title, image name and row type. The LANG_MYAN_ENG preference
 * decides which translation columns and which font are used. Row 0 supplies the page heading; each
 * later row becomes a picture, a text point, or an image-and-text card placed in one of two
 * columns.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class VocFragment extends Fragment {
	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private ImageView myImage;
	private ImageView LanguageImage;

	private LinearLayout AnswerLInearLayout;
	private TextView AnswerTextView_1;
	
	
	private TextView QuestionTitle_1;

	private TextView QuestionTitle_2;

	private TextView QuestionTitle_3;

	private TextView LanguageDes;

	private TextView QuestionTag;

	private TextView MainTitle;
	
	private Button valueB;
	
	private TextView firstValue;
	private TextView secondValue;
	private TextViewEx firstValueEx;

	static SharedPreferences prefs2;
	
	static int unit_section_resID;
	String BeginStr="<![CDATA[";
	static String stringValue="";
	
	
	 
	@Override
       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		ArrayList<String> arrayList_Q = new ArrayList<String>();
		ArrayList<String> arrayList_Img = new ArrayList<String>();
		ArrayList<String> arrayList_This = new ArrayList<String>();
		ArrayList<String> arrayList_SecondType = new ArrayList<String>();
		ArrayList<String> arrayList_Title_name = new ArrayList<String>();
		ArrayList<String> arrayList_second_Q = new ArrayList<String>();
		MyUtilities util = new MyUtilities();
		// prefs2 is static, so all instances share the most recently opened preferences, stored in
		// the file named after MenuMainActivity's simple name.
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		// getArguments() must be non-null; a missing key gives null, which String.valueOf turns
		// into the text "null" in the query.
		String chap_no = this.getArguments().getString("chap_no");
		String ques_type_no = this.getArguments().getString("ques_type_no");
		String block_type_no = this.getArguments().getString("block_type_no");

		Typeface myanFont = null;
			
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		// To open the database for reading or writing.
		try {
			myDbHelper.openDataBase();

			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// The three values are bound to the ? placeholders. The column indexes read below
			// depend on the column order that SELECT * returns across both tables.
			Cursor cursor = db
					.rawQuery(
							"SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?"
									+ " And tbl_Main.QuesType = ?"
									+ " And tbl_Main.BlockCode = ?",
							new String[] { String.valueOf(chap_no),
									String.valueOf(ques_type_no),
									String.valueOf(block_type_no) });
			while (cursor.moveToNext()) {
				arrayList_Q.add(cursor.getString(6));
				// The language preference is checked for each row. An empty or "0" value takes
				// columns 8 and 15, any other value takes 7 and 14; for example, "1" gives columns
				// 7 and 14.
				String menuunicodeorzg1=prefs2.getString("LANG_MYAN_ENG", "");
				if (TextUtils.equals(menuunicodeorzg1, "")) {arrayList_second_Q.add(cursor.getString(8));
				arrayList_Title_name.add(cursor.getString(15));}
				else if (TextUtils.equals(menuunicodeorzg1, "0")) {arrayList_second_Q.add(cursor.getString(8));
				arrayList_Title_name.add(cursor.getString(15));}
				else {arrayList_second_Q.add(cursor.getString(7));
				arrayList_Title_name.add(cursor.getString(14));}
				// Every list gets exactly one entry per row, so the same index refers to the same
				// row in all five lists.
				arrayList_Img.add(cursor.getString(9));
				arrayList_SecondType.add(cursor.getString(5));
				
			}

			cursor.close();
		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		} finally {
			// finally closes the helper whether the read succeeded or threw.
			myDbHelper.close();
		}

		View view = inflater.inflate(R.layout.filltheblank_control, null);
			
		try {
			// If the font cannot be loaded, myanFont stays null, and setTypeface(null) falls back
			// to the default typeface.
			myanFont = Typeface.createFromAsset(getActivity()
					.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
					
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
			
		LinearLayout MainlinearLayout1 = (LinearLayout) view.findViewById(R.id.MainlinearLayout1);
			
		MainTitle = new TextView(getActivity());
			// Row 0 is the heading; with no matching rows the lists are empty and get(0) throws
			// IndexOutOfBoundsException.
			MainTitle.setText(arrayList_Title_name.get(0));
			MainTitle.setId(2345);
			MainTitle.setLayoutParams(params);
			MainTitle.setPadding(5, 30, 5, 20);
			// For center alignment
			MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
			MainTitle.setTextColor(getResources().getColorStateList(
					R.color.title_color));
			
				// Get the prefereces of text size
			int text_size_1 = Integer.parseInt(util.getPreferenceValue(getActivity(),
							"TextSize")) + 2;
			
			LinearLayout.LayoutParams params_temp_2 = new LinearLayout.LayoutParams(
					 LinearLayout.LayoutParams.WRAP_CONTENT,
					 LinearLayout.LayoutParams.WRAP_CONTENT);
			
			TextView firstTitleValue = new TextView(getActivity());
			firstTitleValue.setText(arrayList_Q.get(0));
			firstTitleValue.setId(2345);
			firstTitleValue.setLayoutParams(params_temp_2);
			// text_size_1 is the TextSize preference plus 2, so a stored 16 gives 18 sp here and
			// on the heading; parseInt throws NumberFormatException if the stored value is not a
			// whole number.
			firstTitleValue.setTextSize(text_size_1);
			firstTitleValue.setPadding(25, 10, 5, 20);
			
			
			TextView secondTitleValue = new TextView(getActivity());
	
			secondTitleValue.setText(arrayList_second_Q.get(0));
			
			secondTitleValue.setLayoutParams(params_temp_2);
			secondTitleValue.setPadding(25, 10, 5, 20);
			
			String menuunicode = prefs2.getString("LANG_MYAN_ENG", "");

			// An empty or "0" language value applies the loaded font; any other value keeps the
			// default typeface. All branches set the same size.
			if (TextUtils.equals(menuunicode, "")) {
				secondTitleValue.setTypeface(myanFont);
				secondTitleValue.setTextSize(text_size_1);
				MainTitle.setTypeface(myanFont);
				MainTitle.setTextSize(text_size_1);
			} else if (TextUtils.equals(menuunicode, "0")) {
				secondTitleValue.setTypeface(myanFont);
				secondTitleValue.setTextSize(text_size_1);
				MainTitle.setTypeface(myanFont);
				MainTitle.setTextSize(text_size_1);
			} else {
				secondTitleValue.setTextSize(text_size_1);
				MainTitle.setTextSize(text_size_1);
			}
			
			String menuunicode2 = prefs2.getString("LANG_MYAN_ENG", "");
			if (TextUtils.equals(menuunicode2, "")) {
				MainTitle.setTypeface(myanFont);
				MainTitle.setTextSize(text_size_1);
			} else if (TextUtils.equals(menuunicode2, "0")) {
				MainTitle.setTypeface(myanFont);
				MainTitle.setTextSize(text_size_1);
			} else {
				MainTitle.setTextSize(text_size_1);
			}
			
			// The heading's two texts sit side by side in one horizontal row, centred under
			// MainTitle.
			LinearLayout TitleLInear = new LinearLayout(getActivity());
			TitleLInear.setOrientation(LinearLayout.HORIZONTAL);
	 		LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(
	 				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	 		params_title.gravity=Gravity.CENTER_HORIZONTAL;
	 		TitleLInear.setLayoutParams(params_title);
	 		TitleLInear.setGravity(Gravity.CENTER_HORIZONTAL);
	 		
			TitleLInear.addView(firstTitleValue);
			TitleLInear.addView(secondTitleValue);
			
			MainlinearLayout1.addView(MainTitle);
			MainlinearLayout1.addView(TitleLInear);
		
			
			myLInearLayout = (LinearLayout) view.findViewById(R.id.AlinearLayout1);
			// BXML and CXML are the two columns that receive the image-and-text cards.
			LinearLayout BXML = (LinearLayout) view.findViewById(R.id.BlinearLayout1);
			LinearLayout CXML = (LinearLayout) view.findViewById(R.id.ClinearLayout1);
			LinearLayout DXML = (LinearLayout) view.findViewById(R.id.DlinearLayout1);
			LinearLayout EXML = (LinearLayout) view.findViewById(R.id.ElinearLayout1);
		
		   LinearLayout TL = null;
		 
		 // k starts at 1 and is incremented on every pass, including "pic" and "txt_point" rows.
		 // So a card's column depends on its row position, not on how many cards were built before
		 // it.
		 int k = 1;
		 // Starts at 1 because row 0 already filled the heading.
		 for (int i = 1; i < arrayList_Q.size(); i++) {
		   
		TL = new LinearLayout(getActivity());
    	TL.setId(1001);
		TL.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams paramsTL = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The explicit width and height override the MATCH_PARENT values, fixing each card at 300
		// by 400 pixels.
		paramsTL.width=300;
		paramsTL.height=400;
		
		paramsTL.setMargins(5, 5, 5, 5);
		TL.setLayoutParams(paramsTL);
		TL.setGravity(Gravity.CENTER_HORIZONTAL);
		
		FirstLInearLayout = new LinearLayout(getActivity());
    	FirstLInearLayout.setId(1001);
		FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
 		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
 				LinearLayout.LayoutParams.MATCH_PARENT,
 				LinearLayout.LayoutParams.WRAP_CONTENT);
 		
 		params3.gravity=Gravity.CENTER_HORIZONTAL;
 		FirstLInearLayout.setLayoutParams(params3);
 		
 		FirstLInearLayout.setTag(arrayList_Q.get(i));
 		
 		LinearLayout TextLinearLayout = new LinearLayout(getActivity());
		TextLinearLayout.setOrientation(LinearLayout.VERTICAL);
 		LinearLayout.LayoutParams params_text = new LinearLayout.LayoutParams(
 				LinearLayout.LayoutParams.MATCH_PARENT,
 				LinearLayout.LayoutParams.WRAP_CONTENT);
 		params_text.gravity=Gravity.CENTER;
 		TextLinearLayout.setLayoutParams(params_text);
 		
 			LinearLayout.LayoutParams params_vo = new LinearLayout.LayoutParams(
 					 LinearLayout.LayoutParams.WRAP_CONTENT,
 					 LinearLayout.LayoutParams.WRAP_CONTENT);
 			
 			firstValue = new TextView(getActivity());
 			// The first text is parsed as HTML, so markup stored in the database becomes styling;
 			// the SPANNABLE buffer lets spans be added later.
 			firstValue.setText(Html.fromHtml(arrayList_Q.get(i)), TextView.BufferType.SPANNABLE);
 			firstValue.setId(234235);
 			params_vo.gravity=Gravity.CENTER_HORIZONTAL;
 			firstValue.setLayoutParams(params_vo);
			
			// Get the value of saving text size of preferences.
			
			int text_size = Integer.parseInt(util.getPreferenceValue(getActivity(),
					"TextSize"));
			// Card text uses the TextSize preference unchanged, two sp smaller than the heading.
			firstValue.setTextSize(text_size);
 			firstValue.setPadding(5, 0, 15, 0);
 			firstValue.setTag(1);
			
			secondValue = new TextView(getActivity());
			
			secondValue.setText(arrayList_second_Q.get(i));
			secondValue.setId(234235);
			LinearLayout.LayoutParams params_sv = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params_sv.gravity=Gravity.CENTER_HORIZONTAL;
			secondValue.setLayoutParams(params_sv);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			secondValue.setTag(1);
			
			String menuunicode1 = prefs2.getString("LANG_MYAN_ENG", "");

			// Set the text size of answer options.
			int text_size_sv = Integer.parseInt(util.getPreferenceValue(getActivity(),
							"TextSize"));
			// Same language rule as the heading: empty or "0" uses the loaded font, any other
			// value the default typeface.
			if (TextUtils.equals(menuunicode1, "")) {
				secondValue.setTypeface(myanFont);
				secondValue.setTextSize(text_size_sv);
			} else if (TextUtils.equals(menuunicode1, "0")) {
				secondValue.setTypeface(myanFont);
				secondValue.setTextSize(text_size_sv);
			} else {
				secondValue.setTextSize(text_size_sv);
			}
			
			// The name is lower-cased to match Android's lower-case drawable names; getIdentifier
			// returns 0 when no drawable has that name.
			String mDrawableName = arrayList_Img.get(i).toLowerCase();
			int resID = getActivity().getApplicationContext().getResources()
					.getIdentifier(mDrawableName, "drawable",
							getActivity().getApplicationContext().getPackageName());

			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params_i = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params_i.topMargin = 10;
			params_i.gravity=Gravity.CENTER_HORIZONTAL;
			myImage.setLayoutParams(params_i);
			myImage.setPadding(0, 15, 0, 15);
			myImage.setImageResource(resID);
			
			
			// A "pic" row adds only its image under the heading. A "txt_point" row adds both texts
			// to linearLayout1 without the image. Any other type builds a full card.
			if (TextUtils.equals(arrayList_SecondType.get(i),"pic")) {
				 MainlinearLayout1.addView(myImage);
			} else if (TextUtils.equals(arrayList_SecondType.get(i),"txt_point")) {
				LinearLayout myLinLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
				TextLinearLayout.addView(firstValue);
				TextLinearLayout.addView(secondValue);
				myLinLayout.addView(TextLinearLayout);
			}
			else {			
			FirstLInearLayout.addView(myImage);
			TextLinearLayout.addView(firstValue);
			TextLinearLayout.addView(secondValue);
			TL.addView(FirstLInearLayout);
			TL.addView(TextLinearLayout);
			// First half of the items goes to the first column, the rest to the second.
			int half_count=(arrayList_Q.size()-1)/2;
			// half_count is the number of rows after the heading divided by two, rounded down.
			// With 7 rows, 6 remain and half_count is 3, so k 1 to 3 go to BXML and 4 to 6 to
			// CXML. With 6 rows, half_count is 2 and CXML gets the extra card.
			if(k<=half_count)
				{BXML.addView(TL);}
			else if(k>half_count)
				{CXML.addView(TL);}
			}
		k++;

  }
		 
		 return view;
	}
	
	private void setColor(TextView text,String start,String end,int color)
		{
		// The text is replaced with the static stringValue parsed as HTML, and characters 0 to 16
		// are coloured; setSpan throws IndexOutOfBoundsException if the parsed text is shorter
		// than 16 characters.
		int startIndexOfLink = 0;
		int endIndexOfLink = 16;
		text.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		Spannable text_range = (Spannable)text.getText();
		
		text_range.setSpan(new ForegroundColorSpan(color),
		startIndexOfLink, endIndexOfLink,
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
