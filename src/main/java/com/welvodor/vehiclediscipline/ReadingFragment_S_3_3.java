/*
 * Builds a reading exercise screen from a local SQLite database, using the fragment's arguments to
 * pick a unit, question type and block. Matching rows supply a heading, an optional HTML
 * explanation and an audio tag for a play/stop bar. Each distinct non-empty sub-unit then gets its
 * own query, and its rows after the first become picture answers placed in fixed containers of the
 * inflated layout; only sub-units at positions 0 to 2 are attached. The LANG_MYAN_ENG preference
 * decides both which text column is shown and whether the bundled font is applied. Tapping an
 * answer picture compares its tag with "R", marks that sub-unit's result container right or wrong
 * and plays a sound.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class ReadingFragment_S_3_3 extends Fragment {
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
    private TextView AnswerTextView_1;
    private TextView MainTitle;
	/**
	 * Reassigned for every answer row in onCreateView, so after the method only the last row's
	 * view is referenced here.
	 */
	private TextView firstValue;
	private TextView secondValue;
	private TextViewEx firstValueEx;
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTag;
	private Button valueB;
	private ImageView myImage;
	private LinearLayout LanguageHelpLInearLayout;
	private TextView LanguageDes;
	private ImageView LanguageImage;
	/**
	 * Static text that setColor renders as HTML; shared by every instance of this class.
	 */
	static String stringValue = "";
	String BeginStr = "<![CDATA[";
    /**
     * Assigned on every onCreateView from the preferences file named after MenuMainActivity's
     * simple class name; being static, it holds the most recently read instance.
     */
    static SharedPreferences prefs2;
	/**
	 * Readable handle opened in onCreateView and used again in the sub-unit loop after the first
	 * two queries, so it must stay open until myDbHelper.close at the end of that method.
	 */
	SQLiteDatabase db;
	static int unit_section_resID;
	
	/**
	 * Runs all queries before returning, so the database must exist and the arguments must be set;
	 * a null Bundle makes getString throw NullPointerException, and a missing key becomes the
	 * literal text "null" in the query through String.valueOf.
	 */
	@SuppressWarnings("unused")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		// Parallel lists filled row by row from the first query, so index k in each list refers to
		// the same joined row.
		final ArrayList<String> subTextArray = new ArrayList<String>();
		final ArrayList<String> textArray = new ArrayList<String>();
		final ArrayList<String> TextArray = new ArrayList<String>();
		final ArrayList<String> AudioTagArray = new ArrayList<String>();
		ArrayList<String> DrawableArray = new ArrayList<String>();
		ArrayList<String> subUnitArray = new ArrayList<String>();
		ArrayList<String> subArray = new ArrayList<String>();
		ArrayList<String> Row_TypeArray = new ArrayList<String>();

		final MyUtilities myUtil=new MyUtilities();
		
        // The TextSize preference must hold a decimal integer, otherwise parseInt throws
        // NumberFormatException before any view is built.
        int text_size = Integer.parseInt(myUtil.getPreferenceValue(this.getActivity(), "TextSize"));
		int default_text_size = Integer.parseInt(myUtil.getPreferenceValue(this.getActivity(), "TextSize"));
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this.getActivity());
		Bundle bundle = this.getArguments();
		String unit_no = bundle.getString("chap_no");
		String QuesType_No = bundle.getString("ques_type_no");
		String block_code = bundle.getString("block_type_no");
		
		//Create Database Code Start
		try {
			// An IOException here becomes an Error, so the fragment never continues without a
			// database file.
			myDbHelper.createDataBase();
		}
		catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			// openDataBase comes before getReadableDatabase, and db keeps the readable handle for
			// the rest of onCreateView.
			myDbHelper.openDataBase();
			db=myDbHelper.getReadableDatabase();
			// Columns are read by position from SELECT *, so the indexes below depend on the
			// column order of tbl_Main followed by tbl_CategoryType; a schema change in either
			// table shifts them.
			final Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(unit_no), String.valueOf(QuesType_No), String.valueOf(block_code) });
			while(cursor.moveToNext()){
				subTextArray.add(cursor.getString(6));
				// An empty or "0" value selects column 8; the same test later applies the asset
				// font, so the text column and the font choice must stay in step.
				String Myan_Typeface = prefs2.getString("LANG_MYAN_ENG", "");
				if(TextUtils.equals(Myan_Typeface,"") || TextUtils.equals(Myan_Typeface,"0")) {
					//Change Font
					TextArray.add(cursor.getString(8));
				}
				else {
					//Normal Font
					TextArray.add(cursor.getString(7));
				}
				DrawableArray.add(cursor.getString(9));
				subArray.add(cursor.getString(13));
				AudioTagArray.add(cursor.getString(11));
				Row_TypeArray.add(cursor.getString(5));
			}
			cursor.close();

			// Same filter, but one row per non-empty Sub_Unit; column 2 is the sub-unit label, and
			// its position in the list decides which container group and which answer id the
			// sub-unit gets.
			final Cursor cs = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit", new String[] { String.valueOf(unit_no), String.valueOf(QuesType_No), String.valueOf(block_code) });
			while(cs.moveToNext()){
				subUnitArray.add(cs.getString(2));
			}
			cs.close();
		}
	    catch (android.database.SQLException sqle) { throw sqle; }
	    catch (java.sql.SQLException e) {	e.printStackTrace(); }
	    //Create Database Code End	
		
		View v1 = inflater.inflate(R.layout.reading_fragment_s_3_3, null);
		
		//Change Font
		Typeface font = null;
		try {
			// If the asset can't be loaded the exception is only printed and font stays null, so
			// the later setTypeface calls receive null.
			font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}
		catch (Exception ex) { ex.printStackTrace(); }

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    // Receives the heading views and then the audio bar, in the order they are added.
	    final LinearLayout myLinearLayout_MAIN = (LinearLayout)v1.findViewById(R.id.MainlinearLayout1);
		
		//Title
		params.leftMargin = 20;
		MainTitle = new TextView(this.getActivity());	
		// Needs at least one row from the first query; with none, get(0) throws
		// IndexOutOfBoundsException.
		MainTitle.setText(TextArray.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);	
		MainTitle.setPadding(25,10,5,20);				
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		//Change Font
		String Myan_Typeface = prefs2.getString("LANG_MYAN_ENG", "");
		// Same empty-or-"0" test as in the query loop, pairing the asset font with the text from
		// column 8.
		if(TextUtils.equals(Myan_Typeface,"") || TextUtils.equals(Myan_Typeface,"0")) {
		    MainTitle.setTypeface(font);
			MainTitle.setTextSize(text_size);}
		else {
			MainTitle.setTextSize(text_size);
		}
		
		TextView QuesTitle = new TextView(this.getActivity());	
		QuesTitle.setText(subTextArray.get(0));
		QuesTitle.setId(2345);
		QuesTitle.setLayoutParams(params);
		// QuesTitle always uses the preference text size and never the asset font, whatever the
		// language setting.
		QuesTitle.setTextSize(text_size);
		QuesTitle.setPadding(25,10,5,20);				
		QuesTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView QuesTitle2 = new TextView(this.getActivity());	
		QuesTitle2.setText(TextArray.get(0));
		QuesTitle2.setId(2345);
		QuesTitle2.setLayoutParams(params);	
		QuesTitle2.setPadding(25,10,5,20);				
		QuesTitle2.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		if(TextUtils.equals(Myan_Typeface,"") || TextUtils.equals(Myan_Typeface,"0")) {
		    QuesTitle2.setTypeface(font);
		    QuesTitle2.setTextSize(text_size);}
		else {
		    QuesTitle2.setTextSize(text_size);
		}
		//Explanation
		if(TextUtils.equals(Row_TypeArray.get(1),"Extra_Text")) {
			// Show MainTitle,SubUnitTitle and Extra_TextView
			TextView Extra_TextView = new TextView(this.getActivity());
			// Reached when the second row's column 5 equals "Extra_Text"; that row's column 6 is
			// shown as HTML under MainTitle and QuesTitle. The test reads index 1, so the first
			// query must return at least two rows or it throws.
			Extra_TextView.setText(Html.fromHtml(subTextArray.get(1)));
			Extra_TextView.setLayoutParams(params);
			Extra_TextView.setTextSize(text_size);
			Extra_TextView.setPadding(25,10,5,20);
			
			myLinearLayout_MAIN.addView(MainTitle);
			myLinearLayout_MAIN.addView(QuesTitle);
			myLinearLayout_MAIN.addView(Extra_TextView);
		}
		else {
			// Without an explanation row, the first row's column 6 and its language-selected text
			// are shown, and MainTitle is built but not attached.
			myLinearLayout_MAIN.addView(QuesTitle);
			myLinearLayout_MAIN.addView(QuesTitle2);
		}
		
		// Horizontal bar holding the play and stop images, appended below whichever headings were
		// added above.
		LinearLayout AudioLayout = new LinearLayout(this.getActivity());
		AudioLayout.setId(61);
		AudioLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams paramFixed = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramFixed.setMargins(30, 0, 0, 35);
		AudioLayout.setLayoutParams(paramFixed);
		AudioLayout.setBackgroundResource(R.drawable.audio_background);
		
		//Play Audio
		final ImageView PlayMyAudio = new ImageView(this.getActivity().getApplicationContext());
		LinearLayout.LayoutParams paramsa = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		PlayMyAudio.setImageResource(R.drawable.speak_btn_pressed);
		paramsa.bottomMargin = 10;
		PlayMyAudio.setLayoutParams(paramsa); PlayMyAudio.setPadding(35, 15, 35, 15);
		// The first row's column 11 is kept as the tag and passed to PlayMyAudio on each tap.
		PlayMyAudio.setTag(AudioTagArray.get(0));
		PlayMyAudio.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	        // getApplication is cast to MyAudio; any failure there or in playback, including a
	        // ClassCastException, is caught and reported with an "Error!" toast.
	        try {
	        	((MyAudio) getActivity().getApplication()).PlayMyAudio(v.getContext(), v.getTag().toString());
	        }
	        catch (IllegalStateException e) {
	        	e.printStackTrace();
	        	Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
	        }
	        catch (Exception e) {
	        	e.printStackTrace();
	        	Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
	        }
		}});
		//Stop Audio
		ImageView StopMyAudio = new ImageView(this.getActivity().getApplicationContext());
		LinearLayout.LayoutParams paramsa_1 = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		StopMyAudio.setImageResource(R.drawable.stop_btn_pressed);
		StopMyAudio.setPadding(35, 15, 35, 15);
		StopMyAudio.setOnClickListener(new View.OnClickListener() {
			// Failures while stopping are only printed; unlike play, no toast is shown.
			public void onClick(View v) {
		    try
		    {
		    	((MyAudio) getActivity().getApplication()).StopMyAudio();
		    }
		    catch(IllegalStateException e)
		    {
				e.printStackTrace();	       	
		    }
		    catch(Exception e)
		    {
				e.printStackTrace();
		    }
		    	
		}});
		AudioLayout.addView(PlayMyAudio);
		AudioLayout.addView(StopMyAudio);
		myLinearLayout_MAIN.addView(AudioLayout);
		
		// Counts sub-units from 1 in step with m, so answer images get ids 131, 132 and 133 for
		// the first three sub-units, the only ids the click handler reacts to.
		int z = 1;
		for(int m=0;m<subUnitArray.size();m++) {
			ArrayList<String> question_TextArray = new ArrayList<String>();
			ArrayList<String> q_TextArray = new ArrayList<String>();
			ArrayList<String> sArray = new ArrayList<String>();
			ArrayList<String> r_tArray = new ArrayList<String>();
			ArrayList<String> AArray = new ArrayList<String>();
			// No QuesType filter here, so every row of the unit and block with this Sub_Unit is
			// included; row 0 becomes the sub-unit's title and rows from 1 on become answers.
			Cursor c = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?", new String[] { String.valueOf(unit_no), String.valueOf(block_code), String.valueOf(subUnitArray.get(m)) });
			while(c.moveToNext()){
				question_TextArray.add(c.getString(6));
				r_tArray.add(c.getString(5));
				sArray.add(c.getString(9));
				AArray.add(c.getString(11));
				
				if(TextUtils.equals(Myan_Typeface,"") || TextUtils.equals(Myan_Typeface,"0")) {
					//Change Font
					q_TextArray.add(c.getString(8));
				}
				else {
					//Normal Font
					q_TextArray.add(c.getString(7));
				}
			}
			c.close();
			// Starts at 1 because row 0 is the title; a sub-unit with only one row produces no
			// answers and no number badge, since the badge is added only when i is 1.
			for (int i=1;i<question_TextArray.size();i++) {
				LinearLayout newlayout = null;
				newlayout = new LinearLayout(this.getActivity());
				newlayout.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// A fixed 250-pixel width replaces the FILL_PARENT passed to the constructor, and
				// the block is centred in its parent.
				params2.width = 250;
				params2.setMargins(10,10,10,10);
				params2.gravity = Gravity.CENTER;
				newlayout.setLayoutParams(params2);	
				newlayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout newlayout1 = new LinearLayout(this.getActivity());
				newlayout1.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				newlayout1.setLayoutParams(params3);	
			    
			    FirstLInearLayout = new LinearLayout(this.getActivity());
			    FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			    params5.gravity = Gravity.CENTER;
			    FirstLInearLayout.setLayoutParams(params5);
			    // Indexes subTextArray by sub-unit position m, so the first query must return more
			    // rows than there are sub-units or get(m) throws.
			    FirstLInearLayout.setTag(subTextArray.get(m));

				LinearLayout newlayout21 = new LinearLayout(this.getActivity());
				newlayout21.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				newlayout21.setLayoutParams(params10);
				
				// A/B belong to the first sub-unit, C/D to the second and E/F to the third; all
				// are looked up in the inflated view on every pass.
				LinearLayout ALayout = (LinearLayout) v1 .findViewById(R.id.AlinearLayout1);
				LinearLayout BLayout = (LinearLayout) v1 .findViewById(R.id.BlinearLayout1);
				LinearLayout CLayout = (LinearLayout) v1 .findViewById(R.id.ClinearLayout1);
				LinearLayout DLayout = (LinearLayout) v1 .findViewById(R.id.DlinearLayout1);
				LinearLayout ELayout = (LinearLayout) v1 .findViewById(R.id.ElinearLayout1);
				LinearLayout FLayout = (LinearLayout) v1 .findViewById(R.id.FlinearLayout1);
			    
				firstValue = new TextView(this.getActivity());
				// The answer's column 6 parsed as HTML and centred above its translation.
				firstValue.setText(Html.fromHtml(question_TextArray.get(i)), TextView.BufferType.SPANNABLE);
				LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params6.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(params6);
				firstValue.setTextSize(text_size);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

				secondValue = new TextView(this.getActivity());
				// Language-selected text of the same row, styled by the same empty-or-"0" test as
				// the headings.
				secondValue.setText(q_TextArray.get(i));
				LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params7.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(params7);
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
				//Change Font
				String Myan_Typeface2 = prefs2.getString("LANG_MYAN_ENG", "");
				if(TextUtils.equals(Myan_Typeface2,"") || TextUtils.equals(Myan_Typeface2,"0")) {
					secondValue.setTextSize(text_size);
			        secondValue.setTypeface(font);
				}
				else {
					secondValue.setTextSize(text_size);
				}
				//QuesTitle
				final TextView QuesTitle_1 = new TextView(this.getActivity());
				// Row 0 of the sub-unit as HTML; built on every pass but attached only when i is
				// 1.
				QuesTitle_1.setText(Html.fromHtml(question_TextArray.get(0)), TextView.BufferType.SPANNABLE);
				QuesTitle_1.setId(234235);
				LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				QuesTitle_1.setLayoutParams(params8);
				
			    QuesTitle_1.setTextSize(text_size);
			   
			    int resId = 0;
			    // A column 11 value of "UseThis" names the drawable held in column 9; otherwise
			    // the name is built from the row index, e.g. i = 3 gives red_btn_pressed_3.
			    // getIdentifier returns 0 when no drawable has that name.
			    if(TextUtils.equals(AArray.get(i),"UseThis")) {
			        resId = getActivity().getApplicationContext().getResources().getIdentifier(sArray.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
			    }
			    else {
			    	resId = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_" + String.valueOf(i), "drawable", getActivity().getApplicationContext().getPackageName());
			    }
			
			    myImage  = new ImageView(this.getActivity().getApplicationContext());
				LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params9.topMargin = 10;
				params9.gravity = Gravity.CENTER_HORIZONTAL;
		        myImage.setLayoutParams(params9);
		        myImage.setPadding(0, 0, 0, 15);
				myImage.setImageResource(resId);
				// Column 5 of the row, compared with "R" when the image is tapped.
				myImage.setTag(r_tArray.get(i));
				// Every answer of one sub-unit shares this id, so the handler tells sub-units
				// apart but not answers; the second sub-unit (z = 2) gives 132.
				myImage.setId(130 + z);
				myImage.setOnClickListener(new View.OnClickListener() {
					// Finds Pic_Fixed_A_n through the activity rather than v1, so the fragment
					// must still be attached; ids above 133 match no branch and the tap does
					// nothing.
					public void onClick(View v) {
					//A tag of "R" marks the correct answer; show the right or wrong mark for this sub-unit
					if(v.getId()==131)
					{
					  if(TextUtils.equals(v.getTag().toString(),"R"))
					  {
					    ((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_1)) .setBackgroundResource(R.drawable.right);
					    // Called statically, with 1 for a right answer and 0 for a wrong one.
					    MyAudio.PlayRightWrong(v.getContext(), 1);
					  }
					  else
					  {
					    ((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_1)) .setBackgroundResource(R.drawable.wrong);
					    MyAudio.PlayRightWrong(v.getContext(), 0);}
					}
					else if(v.getId()==132)
					{
					  if(TextUtils.equals(v.getTag().toString(),"R"))
					  {
					    ((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_2)) .setBackgroundResource(R.drawable.right);
					    MyAudio.PlayRightWrong(v.getContext(), 1);
					  }
					  else
					  {
					    ((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_2)) .setBackgroundResource(R.drawable.wrong);
					    MyAudio.PlayRightWrong(v.getContext(), 0);
					  }
					}
					else if(v.getId()==133)
					{
					  if(TextUtils.equals(v.getTag().toString(),"R"))
					  {
					    ((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_3)) .setBackgroundResource(R.drawable.right);
					    MyAudio.PlayRightWrong(v.getContext(), 1);
					  }
					  else
					  {
					    ((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_3)) .setBackgroundResource(R.drawable.wrong);
					    MyAudio.PlayRightWrong(v.getContext(), 0);
					  }
					  
					}}});

			    // Backgrounds of these three panels are set only when their sub-unit has at least
			    // one answer row.
			    LinearLayout MainLayout_1 = (LinearLayout) v1 .findViewById(R.id.MainLayout_1);
		    	LinearLayout MainLayout_2 = (LinearLayout) v1 .findViewById(R.id.MainLayout_2);
		    	LinearLayout MainLayout_3 = (LinearLayout) v1 .findViewById(R.id.MainLayout_3);
		    	
		    	TextView repeat_title = new TextView(this.getActivity());	
		    	// The sub-unit label from the grouping query, shown inside the circular number
		    	// badge.
		    	repeat_title.setText(subUnitArray.get(m).toString());
		    	repeat_title.setId(234235);
		    	LinearLayout.LayoutParams params_r = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    	params_r.gravity = Gravity.CENTER;
		    	repeat_title.setLayoutParams(params_r);	
		    	repeat_title.setGravity(Gravity.CENTER_HORIZONTAL);
		    	
		    	LinearLayout Pic_Layout_1 = (LinearLayout) v1 .findViewById(R.id.Pic_1);
		    	LinearLayout Pic_Layout_2 = (LinearLayout) v1 .findViewById(R.id.Pic_2);
		    	LinearLayout Pic_Layout_3 = (LinearLayout) v1 .findViewById(R.id.Pic_3);
		    	
		    	LinearLayout Number_One = (LinearLayout) v1 .findViewById(R.id.Number_One);
		    	LinearLayout Number_Two = (LinearLayout) v1 .findViewById(R.id.Number_Two);
		    	LinearLayout Number_Three = (LinearLayout) v1 .findViewById(R.id.Number_Three);
		    	
		    	// Only positions 0, 1 and 2 have containers; views built for a fourth or later
		    	// sub-unit are never attached.
		    	if(m==0) {
		    		// On the first answer the label goes into the badge and the title into
		    		// newlayout21, which is placed in the picture area; rows from i = 3 each get a
		    		// fresh newlayout21, so that view is never added twice.
		    		if(i==1)
		    		{
		    		   Number_One.addView(repeat_title);
		    		   Number_One.setBackgroundResource(R.drawable.circle_in_white);
		    		   newlayout21.addView(QuesTitle_1);
		    		   Pic_Layout_1.addView(newlayout21);
		    		}
		    		// Rows 1 and 2 go into the first container through newlayout1, later rows into
		    		// the second through newlayout21; a sub-unit with five rows (i = 1 to 4) puts
		    		// two answers in ALayout and two in BLayout.
		    		if(i<3) {
		    		// ALayout
		    		  newlayout1.addView(firstValue);
		    		  newlayout1.addView(secondValue);
		    		  newlayout1.addView(myImage);
		    		  newlayout.addView(newlayout1);
		    		  ALayout.addView(newlayout);}
		    		else {
		    		// BLayout							
		    		  newlayout21.addView(firstValue);
		    		  newlayout21.addView(secondValue);
		    		  newlayout21.addView(myImage);
		    		  newlayout.addView(newlayout21);
		    		  BLayout.addView(newlayout);}
		    	    // Set Background
		    	    MainLayout_1.setBackgroundResource(R.drawable.listening_background);}
		    	else if(m==1) {
		    		// Same placement as for the first sub-unit, using Number_Two, Pic_2 and the
		    		// C/D containers.
		    		if(i==1)
		    		{
		    		   Number_Two.addView(repeat_title);
		    		   Number_Two.setBackgroundResource(R.drawable.circle_in_white);
		    		   newlayout21.addView(QuesTitle_1);
		    		   Pic_Layout_2.addView(newlayout21);
		    		}
		    		if(i<3) {
		    		// CLayout
		    		  newlayout1.addView(firstValue);
		    		  newlayout1.addView(secondValue);
		    		  newlayout1.addView(myImage);
		    		  newlayout.addView(newlayout1);
		    		  CLayout.addView(newlayout);}
		    		else {
		    		// DLayout
		    		  newlayout21.addView(firstValue);
		    		  newlayout21.addView(secondValue);
		    		  newlayout21.addView(myImage);
		    		  newlayout.addView(newlayout21);
		    		  DLayout.addView(newlayout);}
		    	    // Set Background
		    	    MainLayout_2.setBackgroundResource(R.drawable.listening_background);}
		    	else if(m==2) {
		    		// Same placement again for the third sub-unit, using Number_Three, Pic_3 and
		    		// the E/F containers.
		    		if(i==1)
		    		{
		    		   Number_Three.addView(repeat_title);
		    		   Number_Three.setBackgroundResource(R.drawable.circle_in_white);
		    		   newlayout21.addView(QuesTitle_1);
		    		   Pic_Layout_3.addView(newlayout21);
		    		}
		    		if(i<3) {
		    		// ELayout
		    		  newlayout1.addView(firstValue);
		    		  newlayout1.addView(secondValue);
		    		  newlayout1.addView(myImage);
		    		  newlayout.addView(newlayout1);
		    		  ELayout.addView(newlayout);}
		    		else {
		    		// FLayout
		    		  newlayout21.addView(firstValue);
		    		  newlayout21.addView(secondValue);
		    		  newlayout21.addView(myImage);
		    		  newlayout.addView(newlayout21);
		    		  FLayout.addView(newlayout);}
		    	    // Set Background
		    	    MainLayout_3.setBackgroundResource(R.drawable.listening_background);}
			}
			// Advanced once per sub-unit, after all its answers, so every answer of that sub-unit
			// keeps the same id.
			z++;
		}
		// Closed only after the loop, because the per-sub-unit queries run on db.
		myDbHelper.close();
		
		return v1;
	}
	
	/**
	 * Renders stringValue as HTML into view and colours its first 16 characters; the text must be
	 * at least 16 characters long, or setSpan throws IndexOutOfBoundsException.
	 */
	@SuppressWarnings("deprecation")
	private void setColor(TextView view, String fulltext, String subtext, int color) {
	    view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
	    // The cast holds because the text was set with BufferType.SPANNABLE, which makes getText
	    // return a Spannable.
	    Spannable str = (Spannable) view.getText();
	    str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
