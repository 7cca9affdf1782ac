/*
 * Builds a yes/no exercise screen from an SQLite database. onCreateView takes chapter,
 * question-type and block numbers from the fragment arguments, copies chosen columns of each
 * matching row into parallel lists, then inflates a fixed layout and walks the rows in order. Row
 * position N, counting from 1, names the layout views it fills, found by resource name with suffix
 * _N; column 5 picks the variant: a title block, a picture, or a numbered card. Yes and No image
 * buttons carry the expected answer as a tag, and their click handlers mark that position's status
 * image right or wrong and play a sound.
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

/**
 * All of the fragment's work happens in onCreateView, which re-runs the query and rebuilds every
 * slot each time the view is created.
 */
public class ExerciseFragment_YES_NO_1 extends Fragment {


	String BeginStr = "<![CDATA[";
	
	/**
	 * Set from the helper during onCreateView; the helper is closed right after the query, and
	 * this class reads db nowhere else.
	 */
	SQLiteDatabase db;

	private LinearLayout myLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView MainTitle;
	private TextView LanguageDes;
	
	private TextView AnswerTextView_1;
	private Button valueB;
	/**
	 * firstValue and secondValue are replaced on every loop pass, so after onCreateView they hold
	 * the views built for the last row.
	 */
	private TextViewEx firstValueEx;
	private TextView firstValue;
	private TextView secondValue;
	private ImageView myImage;
	private ImageView LanguageImage;
	private TextView QuestionTag;

	static String stringValue = "";
	/**
	 * Static, so every instance of this fragment shares it; each onCreateView reassigns it before
	 * reading the language choice.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// These lists are parallel: each cursor row adds exactly one entry to each, so index i in
		// every list comes from the same row and all have the same size.
		ArrayList<String> result_QuestionTitle = new ArrayList<String>();
		ArrayList<String> result_QuestionDescription = new ArrayList<String>();
       	ArrayList<String> result_trueButton = new ArrayList<String>();
    	ArrayList<String> result_falseButton = new ArrayList<String>();
    	ArrayList<String> result_value = new ArrayList<String>();
    	ArrayList<String> result_value_tyep = new ArrayList<String>();
    	ArrayList<String> result_value_pic = new ArrayList<String>();
    	ArrayList<String> result_value_datatypeB = new ArrayList<String>();
		
		MyUtilities myUtil = new MyUtilities();
		// Both lines parse the same stored TextSize value, and parseInt throws
		// NumberFormatException if it is not a decimal integer; myPref is the size passed to the
		// setTextSize calls below.
		Integer myValue = Integer.parseInt(myUtil.getPreferenceValue(getActivity(), "TextSize"));
		int myPref = Integer.parseInt(myUtil.getPreferenceValue(getActivity(), "TextSize"));
		
		// Opens the private preferences file named after MenuMainActivity's simple class name,
		// where the language choice is read under the key LANG_MYAN_ENG.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// getArguments() must be non-null here; a missing key yields null, and String.valueOf(null
		// String) in the query becomes the literal text "null", which then becomes the bound
		// parameter.
		String ChapNo = getArguments().getString("chap_no");
		String QuesTypeNo = getArguments().getString("ques_type_no");
		String BlockTypeNo = getArguments().getString("block_type_no");
		
		
        try {
            // createDataBase must succeed before openDataBase; an IOException is turned into an
            // Error, so the fragment fails instead of showing an empty screen.
            myDbHelper.createDataBase();
        	} catch (IOException ioe) {
        		throw new Error("Unable to create database");
        	}
	
            try {
            		myDbHelper.openDataBase();
            		db = myDbHelper.getReadableDatabase();
                  		
            		// With SELECT * over the join, the numeric column indexes below are positions
            		// in tbl_Main's columns followed by tbl_CategoryType's, so adding or
            		// reordering columns in either table shifts them.
            		Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
            				"Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
            				new String[] { String.valueOf(ChapNo), String.valueOf(QuesTypeNo), String.valueOf(BlockTypeNo) });
            		while(cursor.moveToNext()){
            			// Column 6 is the expected answer text: it is compared with "YES" and "NO"
            			// to tag the buttons, shown as HTML in firstValue, and shown raw in the
            			// title block.
            			result_trueButton.add(cursor.getString(6));
            			String lrn_lang_no = prefs2.getString("LANG_MYAN_ENG", "");
            			if(TextUtils.equals(lrn_lang_no, "") || TextUtils.equals(lrn_lang_no, "0")){
            				// Myanmar description
            				result_QuestionTitle.add(cursor.getString(8));
            				} else {
                				// English description
            					result_QuestionTitle.add(cursor.getString(7));
                			}
            			// By use below: column 11 is compared with "Example", column 2 fills the
            			// numbered circle, column 9 is a drawable resource name, and column 5
            			// chooses the slot variant and is shown as text.
            			result_value_tyep.add(cursor.getString(11));
            			result_value.add(cursor.getString(13));
            			result_QuestionDescription.add(cursor.getString(2));
            			result_value_pic.add(cursor.getString(9));
            			result_value_datatypeB.add(cursor.getString(5));
            			
            		}
            		// Cursor and helper are closed before any views are built; everything the
            		// layout needs has already been copied into the lists.
            		cursor.close();
            		myDbHelper.close();
          
              	} 
            catch (SQLException sqle) {
            	// Android's unchecked SQLException is rethrown, while java.sql.SQLException is
            	// only printed, leaving the lists empty.
            	throw sqle;
            	} 
            catch (java.sql.SQLException e) {
            	e.printStackTrace();
            	}
		
		
		// Inflated with a null parent, so the inflater applies no layout params from a parent; the
		// returned rootView is what the framework attaches.
		View rootView = inflater.inflate(R.layout.action_fragment_tf_b, null);
		
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Stays null if the font asset cannot be loaded, and the later setTypeface calls then
        // receive null.
        Typeface tFaceContent_lang = null;
		try{
		     tFaceContent_lang = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}catch(Exception e){
			e.printStackTrace();
		}     
		  
        LinearLayout ll2 = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);

		// params is shared by MainTitle, NumberTitle and EngTitle, so this left margin applies to
		// all three.
		params.leftMargin = 20;
        MainTitle = new TextView(getActivity());
        // Uses row 0, so a query returning no rows throws here; the next two views read row 1
        // only when a second row exists.
        MainTitle.setText(result_QuestionTitle.get(0));
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(params); 
        MainTitle.setPadding(25, 10, 5, 20);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
        
        TextView NumberTitle = new TextView(getActivity());
        // Shows the second row's column 6 text; with fewer than two rows the text is empty.
        NumberTitle.setText(result_trueButton.size() > 1 ? result_trueButton.get(1) : "");
        NumberTitle.setId(2345);
        NumberTitle.setLayoutParams(params); 
        NumberTitle.setTextSize(myPref);
        NumberTitle.setPadding(25, 10, 5, 20);
        NumberTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
        
        TextView EngTitle = new TextView(getActivity());
        EngTitle.setText(result_QuestionTitle.size() > 1 ? result_QuestionTitle.get(1) : "");
        EngTitle.setLayoutParams(params); 
        EngTitle.setPadding(25, 10, 5, 20);
        EngTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
        //check language pref
        String lrn_lang_no = prefs2.getString("LANG_MYAN_ENG", "");
		// An empty or "0" language value means Myanmar mode, which alone applies the loaded font;
		// both branches set the same text size.
		if(TextUtils.equals(lrn_lang_no, "") || TextUtils.equals(lrn_lang_no, "0")){
			//Myanmar
			EngTitle.setTypeface(tFaceContent_lang);
			EngTitle.setTextSize(myPref);
			MainTitle.setTypeface(tFaceContent_lang);
			MainTitle.setTextSize(myPref);
		} else {
			//English
			EngTitle.setTextSize(myPref);
			MainTitle.setTextSize(myPref);
		}
        
        
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.WRAP_CONTENT,
		        LinearLayout.LayoutParams.WRAP_CONTENT);
        
        // Horizontal container with id 61, built with its own WRAP_CONTENT params.
        LinearLayout ll3 = new LinearLayout(getActivity()); 
		ll3.setId(61);
		ll3.setOrientation(LinearLayout.HORIZONTAL);
		ll3.setLayoutParams(params3);
		
		// Layout ids in the inflated view are numbered by question position, starting at 1
		int Set_SequenceNo = 1;
		
		for(int i=0;i<result_trueButton.size();i++){
        	LinearLayout llI= new LinearLayout(getActivity()); 
        	llI.setOrientation(LinearLayout.VERTICAL);
    		LinearLayout.LayoutParams paramsI = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.WRAP_CONTENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
			// LayoutParams width is in pixels, so each card container is a fixed 350 px wide,
			// centred with 30 px top and bottom margins.
			paramsI.width = 350;
    		paramsI.setMargins(10, 30, 10, 30);
    		paramsI.gravity = Gravity.CENTER;
    		llI.setLayoutParams(paramsI);
    		llI.setGravity(Gravity.CENTER_HORIZONTAL);
    		
    		LinearLayout llI_1= new LinearLayout(getActivity()); 
        	llI_1.setOrientation(LinearLayout.VERTICAL);
    		LinearLayout.LayoutParams paramsI_1 = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.MATCH_PARENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		paramsI_1.gravity = Gravity.CENTER_HORIZONTAL;
    		llI_1.setLayoutParams(paramsI_1);
    		llI_1.setGravity(Gravity.CENTER_HORIZONTAL);

    		LinearLayout ll_inner_1= new LinearLayout(getActivity()); 
    		ll_inner_1.setOrientation(LinearLayout.VERTICAL);
    		LinearLayout.LayoutParams params_inner_1 = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.MATCH_PARENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		params_inner_1.gravity = Gravity.CENTER;
    		ll_inner_1.setLayoutParams(params_inner_1);

    		LinearLayout ll_inner= new LinearLayout(getActivity()); 
    		ll_inner.setOrientation(LinearLayout.VERTICAL);
    		LinearLayout.LayoutParams params_inner = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.WRAP_CONTENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		ll_inner.setGravity(Gravity.CENTER_HORIZONTAL);
    		ll_inner.setLayoutParams(params_inner);
    		
    		
    		firstValue = new TextView(getActivity());
    		// Parses the answer text as HTML into a spannable buffer; its id is position plus 100,
    		// e.g. 101 for the first row.
    		firstValue.setText(Html.fromHtml(result_trueButton.get(i)), TextView.BufferType.SPANNABLE);
    		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.MATCH_PARENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		firstValue.setId(Set_SequenceNo + 100);
    		params5.gravity = Gravity.CENTER;
    		firstValue.setLayoutParams(params5);
    		firstValue.setTextSize(myPref);
    		firstValue.setTypeface(tFaceContent_lang);
    		firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

    		secondValue = new TextView(getActivity());
    		// secondValue shows the raw column 5 text, which only the numbered-card variant adds
    		// to the screen.
    		secondValue.setText(result_value_datatypeB.get(i));
    		secondValue.setId(234235);
    		LinearLayout.LayoutParams params5_0 = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.MATCH_PARENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		params5_0.gravity = Gravity.CENTER;
    		secondValue.setLayoutParams(params5_0);
    		secondValue.setTextSize(myPref);

    		// getIdentifier returns 0 when no drawable has the name stored in column 9.
    		int resID = getActivity().getApplicationContext().getResources().getIdentifier(result_value_pic.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
    	    ImageView im = new ImageView(getActivity().getApplicationContext());
    		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.MATCH_PARENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		params4.topMargin = 10;
    		params4.bottomMargin = 20;
    		params4.gravity = Gravity.CENTER;
    		im.setLayoutParams(params4);
    		im.setImageResource(resID);
    		    		
    		// Only rows with a non-empty column 5 get Yes/No buttons wired; rows with an empty
    		// column 5 use the title-block variant and leave the buttons untouched.
    		if(!TextUtils.equals(result_value_datatypeB.get(i), "")){
    		// The my_btn_Yes_N id must exist in the inflated layout, because the result is used
    		// without a null check.
    		ImageView ib_YES = (ImageView) rootView.findViewById(getActivity().getApplicationContext().getResources().getIdentifier("my_btn_Yes_" +
    				String.valueOf(Set_SequenceNo), "id", getActivity().getApplicationContext().getPackageName()));
    		
    		LinearLayout.LayoutParams ll_YES = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.MATCH_PARENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		ll_YES.topMargin = 10;
    		ll_YES.gravity = Gravity.CENTER;
    		
    		ib_YES.setImageResource(R.drawable.btn_true_pressed_1);

    		ib_YES.setPadding(0, 0, 35, 0);
    		// The match is exact and case-sensitive: only an answer of "YES" tags this button
    		// "YES"; any other answer, e.g. "NO", tags it "-", so pressing it is scored wrong.
    		if(TextUtils.equals("YES", result_trueButton.get(i))){
    			ib_YES.setTag("YES");
    			} else {
        			ib_YES.setTag("-");
    			}

    		// One listener object per row, but each finds its position from the pressed view
    		// rather than from the loop index.
    		ib_YES.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

            		String ResToken;
            		String TrueText;
            		    
            		// findViewById on a childless ImageView only matches the view itself, so just
            		// the lookup whose id equals the pressed button's id returns v and the rest
            		// return null; ids beyond position 7 match no branch, and pressing does
            		// nothing.
            		ImageView YES_0 = (ImageView) v.findViewById(R.id.my_btn_Yes_1);
            		ImageView YES_1 = (ImageView) v.findViewById(R.id.my_btn_Yes_2);
            		ImageView YES_2 = (ImageView) v.findViewById(R.id.my_btn_Yes_3);
            		ImageView YES_3 = (ImageView) v.findViewById(R.id.my_btn_Yes_4);
            		ImageView YES_4 = (ImageView) v.findViewById(R.id.my_btn_Yes_5);
            		ImageView YES_5 = (ImageView) v.findViewById(R.id.my_btn_Yes_6);
            		ImageView YES_6 = (ImageView) v.findViewById(R.id.my_btn_Yes_7);
            		
            		// Status images are looked up through the activity, so they must be in the
            		// activity's view hierarchy when the button is pressed.
            		ImageView Status_0 = (ImageView)  getActivity().findViewById(R.id.my_Status_1);
            		ImageView Status_1 = (ImageView)  getActivity().findViewById(R.id.my_Status_2);
            		ImageView Status_2 = (ImageView)  getActivity().findViewById(R.id.my_Status_3);
            		ImageView Status_3 = (ImageView)  getActivity().findViewById(R.id.my_Status_4);
            		ImageView Status_4 = (ImageView)  getActivity().findViewById(R.id.my_Status_5);
            		ImageView Status_5 = (ImageView)  getActivity().findViewById(R.id.my_Status_6);
            		ImageView Status_6 = (ImageView)  getActivity().findViewById(R.id.my_Status_7);
            		
            		// Position 1: a tag of "YES" sets the right drawable and plays sound code 1,
            		// anything else sets wrong and plays code 0; the blocks for positions 2 to 7
            		// repeat this with their own status image.
            		if(v==YES_0)
            		{
            			ResToken = YES_0.getTag().toString();
                     	TrueText = "YES";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_0.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_0.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_1)
            		{
            			ResToken = YES_1.getTag().toString();
                     	TrueText = "YES";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_1.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_1.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_2)
            		{
            			ResToken = YES_2.getTag().toString();
                     	TrueText = "YES";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_2.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_2.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_3)
            		{
            			ResToken = YES_3.getTag().toString();
                     	TrueText = "YES";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_3.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_3.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_4)
            		{
            			ResToken = YES_4.getTag().toString();
                     	TrueText = "YES";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_4.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_4.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_5)
            		{
            			ResToken = YES_5.getTag().toString();
                     	TrueText = "YES";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_5.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_5.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_6)
            		{
            			ResToken = YES_6.getTag().toString();
                     	TrueText = "YES";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_6.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_6.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
                     }});	
    		
    		// Same lookup for the No button of position N; as with Yes, the id must exist in the
    		// layout.
    		ImageView ib_NO = (ImageView) rootView.findViewById(getActivity().getApplicationContext().getResources().getIdentifier("my_btn_No_" +
    				String.valueOf(Set_SequenceNo), "id", getActivity().getApplicationContext().getPackageName()));
    		
    		LinearLayout.LayoutParams ll_NO = new LinearLayout.LayoutParams(
    		        LinearLayout.LayoutParams.MATCH_PARENT,
    		        LinearLayout.LayoutParams.WRAP_CONTENT);
    		ll_NO.topMargin = 10;
    		ll_NO.gravity = Gravity.CENTER;

    		ib_NO.setImageResource(R.drawable.btn_false_pressed_2);
    		ib_NO.setPadding(35, 0, 0, 0);
    		
    		// Tag "NO" only when the answer is exactly "NO"; a "YES" answer makes this button "-",
    		// so pressing No on that row is scored wrong.
    		if(TextUtils.equals("NO", result_trueButton.get(i))){
    			ib_NO.setTag("NO");
     			} else {
     				ib_NO.setTag("-");
     			}
    		

    		
    		// Mirrors the Yes listener with "NO" as the expected tag; the locals named YES_k here
    		// hold the No buttons my_btn_No_1 to my_btn_No_7.
    		ib_NO.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

             		String ResToken;
             		String TrueText;
             		    
            		ImageView YES_0 = (ImageView) v.findViewById(R.id.my_btn_No_1);
            		ImageView YES_1 = (ImageView) v.findViewById(R.id.my_btn_No_2);
            		ImageView YES_2 = (ImageView) v.findViewById(R.id.my_btn_No_3);
            		ImageView YES_3 = (ImageView) v.findViewById(R.id.my_btn_No_4);
            		ImageView YES_4 = (ImageView) v.findViewById(R.id.my_btn_No_5);
            		ImageView YES_5 = (ImageView) v.findViewById(R.id.my_btn_No_6);
            		ImageView YES_6 = (ImageView) v.findViewById(R.id.my_btn_No_7);
            		
            		ImageView Status_0 = (ImageView)  getActivity().findViewById(R.id.my_Status_1);
            		ImageView Status_1 = (ImageView)  getActivity().findViewById(R.id.my_Status_2);
            		ImageView Status_2 = (ImageView)  getActivity().findViewById(R.id.my_Status_3);
            		ImageView Status_3 = (ImageView)  getActivity().findViewById(R.id.my_Status_4);
            		ImageView Status_4 = (ImageView)  getActivity().findViewById(R.id.my_Status_5);
            		ImageView Status_5 = (ImageView)  getActivity().findViewById(R.id.my_Status_6);
            		ImageView Status_6 = (ImageView)  getActivity().findViewById(R.id.my_Status_7);
            		
            		// Position 1 of the No buttons; the blocks for positions 2 to 7 apply the same
            		// right or wrong marking and sound codes to their own status image.
            		if(v==YES_0)
            		{
            			ResToken = YES_0.getTag().toString();
                     	TrueText = "NO";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_0.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_0.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_1)
            		{
            			ResToken = YES_1.getTag().toString();
                     	TrueText = "NO";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_1.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_1.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_2)
            		{
            			ResToken = YES_2.getTag().toString();
                     	TrueText = "NO";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_2.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_2.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_3)
            		{
            			ResToken = YES_3.getTag().toString();
                     	TrueText = "NO";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_3.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_3.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_4)
            		{
            			ResToken = YES_4.getTag().toString();
                     	TrueText = "NO";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_4.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_4.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_5)
            		{
            			ResToken = YES_5.getTag().toString();
                     	TrueText = "NO";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_5.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_5.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
            		
            		if(v==YES_6)
            		{
            			ResToken = YES_6.getTag().toString();
                     	TrueText = "NO";
                     	if(TextUtils.equals(ResToken, TrueText)){
                     		Status_6.setBackgroundResource(R.drawable.right);
                     		MyAudio.PlayRightWrong(v.getContext(), 1);
                     		} else {
                         		Status_6.setBackgroundResource(R.drawable.wrong);
                         		MyAudio.PlayRightWrong(v.getContext(), 0);
                     		}
            			}
                  }});
    		}
    		
    		// Column 2 text is built for every row but only added to the screen in the
    		// numbered-card variant.
    		TextView FC = new TextView(getActivity()); 
    		FC.setText(result_QuestionDescription.get(i));
    		FC.setId(234235);
    		LinearLayout.LayoutParams FCParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            FCParams.gravity = Gravity.CENTER;
            FC.setLayoutParams(FCParams);
            FC.setGravity(Gravity.CENTER_HORIZONTAL);
            
            // Empty column 5 turns slot N into a plain title block; failures here are caught per
            // row, so the loop goes on to the next position.
            if(TextUtils.equals(result_value_datatypeB.get(i), "")){
            	try{
    			LinearLayout.LayoutParams params_TitleText = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

    			TextView TitleText = new TextView(getActivity()); 
    			// TitleText shows column 6 as plain text (not parsed as HTML), and TitleText_Eng
    			// shows the title column chosen by the language preference.
    			TitleText.setText(result_trueButton.get(i));
    			TitleText.setId(2345);
    			TitleText.setLayoutParams(params_TitleText); 
    			TitleText.setTextSize(myPref);
    			TitleText.setPadding(25, 10, 5, 10);
    			TitleText.setTextColor(getResources().getColorStateList(R.color.title_color));

    			TextView TitleText_Eng = new TextView(getActivity()); 
    			TitleText_Eng.setText(result_QuestionTitle.get(i));
    			TitleText_Eng.setId(2345);    			 	

    			// Both title views share params_TitleText; only TitleText_Eng gets the loaded
    			// font, and only in Myanmar mode.
    			TitleText_Eng.setLayoutParams(params_TitleText); 
    			TitleText_Eng.setPadding(25, 10, 5, 20);
    			TitleText_Eng.setTextColor(getResources().getColorStateList(R.color.title_color));
    			
    			if(TextUtils.equals(lrn_lang_no, "") || TextUtils.equals(lrn_lang_no, "0")){
    				TitleText_Eng.setTypeface(tFaceContent_lang);
    				TitleText_Eng.setTextSize(myPref);
    			} else {
    				TitleText_Eng.setTextSize(myPref);
    			}
    			
                LinearLayout ll_title_1 = new LinearLayout(getActivity()); 
                ll_title_1.setOrientation(LinearLayout.VERTICAL);
        		LinearLayout.LayoutParams params_title_1 = new LinearLayout.LayoutParams(
        		        LinearLayout.LayoutParams.MATCH_PARENT,
        		        LinearLayout.LayoutParams.WRAP_CONTENT);
        		params_title_1.gravity = Gravity.LEFT;
        		ll_title_1.setLayoutParams(params_title_1);
        		
        		ll_title_1.addView(TitleText);
        		ll_title_1.addView(TitleText_Eng);
        		
	        	LinearLayout ll1 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(Set_SequenceNo),
	        			"id", getActivity().getPackageName()));
	        	// Clearing MainLayout_N first discards whatever the inflated layout put in that
	        	// slot, so only the title block remains.
	        	ll1.removeAllViews();
	        	ll1.addView(ll_title_1);
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
    			
    		}  	else if(TextUtils.equals(result_value_datatypeB.get(i), "pic")){	
                LinearLayout ll1 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(Set_SequenceNo),
                        "id", getActivity().getPackageName()));
                
    			int unit_section_resID_OK = getResources().getIdentifier("myButtonLayout_" + String.valueOf(Set_SequenceNo),
                        "id", getActivity().getPackageName()); 
                LinearLayout ll_Buttons = (LinearLayout) rootView.findViewById(unit_section_resID_OK);
                // GONE also removes the button row's space, unlike the INVISIBLE used for
                // firstValue further down.
                ll_Buttons.setVisibility(View.GONE);
    			
    			unit_section_resID_OK = getResources().getIdentifier("MylinearLayout_" + String.valueOf(Set_SequenceNo),
                        "id", getActivity().getPackageName()); 
    			LinearLayout ll_Picture = (LinearLayout) rootView.findViewById(unit_section_resID_OK);
    			ll_Picture.addView(im);
                
                
    		} else {
            // Any other column 5 value builds the numbered card; an exception is printed and the
            // loop moves on to the next position.
            try{
		    LinearLayout ll1 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(Set_SequenceNo),
                            "id", getActivity().getPackageName()));
		    
		    int unit_section_resID_OK = getResources().getIdentifier("Number_" + String.valueOf(Set_SequenceNo),
                    "id", getActivity().getPackageName()); 
		    LinearLayout ll_Number = (LinearLayout) rootView.findViewById(unit_section_resID_OK);

			unit_section_resID_OK = getResources().getIdentifier("Pic_" + String.valueOf(Set_SequenceNo),
                    "id", getActivity().getPackageName()); 
			LinearLayout ll_Picture = (LinearLayout) rootView.findViewById(unit_section_resID_OK);
			
			unit_section_resID_OK = getResources().getIdentifier("MylinearLayout_" + String.valueOf(Set_SequenceNo),
                    "id", getActivity().getPackageName()); 
			LinearLayout ll_inner_2 = (LinearLayout) rootView.findViewById(unit_section_resID_OK);
	    	
			// The description goes into the Number_N container, drawn on the circle background.
			ll_Number.addView(FC);
	    	ll_Number.setBackgroundResource(R.drawable.circle_in_white);
	    	
		    // The image is wrapped in llI_1 before going into Pic_N.
		    llI_1.addView(im);
			ll_Picture.addView(llI_1);
			
	    	ll1.setBackgroundResource(R.drawable.listening_background);
	    	// firstValue is shown only when column 11 is exactly "Example"; INVISIBLE hides it but
	    	// keeps its space in ll_inner.
	    	if(!TextUtils.equals(result_value_tyep.get(i), "Example")){		
	    		firstValue.setVisibility(View.INVISIBLE);
	    	}
    		
    		// Adding order sets stacking: the column 5 text sits above the HTML answer inside the
    		// 350 px card.
    		ll_inner.addView(secondValue);
    		ll_inner.addView(firstValue);
    		
    		llI.addView(ll_inner);
    		// The card is added after the picture setup, inside MylinearLayout_N of the inflated
    		// layout.
    		ll_inner_2.addView(llI);
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            }
    		// Moves to the next slot's _N suffix, keeping it equal to i + 1 for the next pass.
    		Set_SequenceNo = Set_SequenceNo + 1;
  			}
		
		// rootView carries all the changes made through the _N lookups; MainTitle, NumberTitle,
		// EngTitle and ll3 are built above but never added to it.
		return rootView;
		

	}
	
	
	

}
