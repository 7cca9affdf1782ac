/*
 * Builds a screen of paired text rows from one query on tbl_Main joined with tbl_CategoryType,
 * filtered by the unit, question type and block code passed in the fragment arguments.
 * onCreateView first loads every matching row into parallel lists, picking one of two text columns
 * per row from the LANG_MYAN_ENG preference. It then inflates the automatic_control layout and
 * adds views to its linearLayout1. Rows 0 and 1 feed a header block, and each later row adds a
 * horizontal key-and-text row followed by an indented answer row. Every added view is built in
 * code, with sizes, margins and ids set by hand.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class PronunFragment extends Fragment {
	
	/**
	 * Static, so one value is shared by all instances and reassigned on each onCreateView; it
	 * points at the preference file named after MenuMainActivity's simple class name.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;
	private LinearLayout AnswerLInearLayout;
	private TextView AnswerTextView_1;
	private LinearLayout AudioLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout ImageLInearLayout;
	private TextView LanguageDes;
	private TextView MainTitle;
	private ImageView PlayImage;
	private TextView QuestionTag;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private ImageView StopImage;
	private ImageView conImage;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private ImageView myImage;
	private LinearLayout myLInearLayout;
	private TextView secondValue;
	private Button valueB;
	String BeginStr = "<![CDATA[";
		
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {		
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		String unit_no;	
		
		// Parallel lists: index n of each holds values from the n-th cursor row, so the loop below
		// reads the same index from several of them to build one row.
		ArrayList<String> Karray = new ArrayList<String>();
		ArrayList<String> Earray = new ArrayList<String>();
		ArrayList<String> QSubTitlearray = new ArrayList<String>();
		ArrayList<String> SubTitle2array = new ArrayList<String>();
		final ArrayList<String> PlayImagearray = new ArrayList<String>();
		final ArrayList<String> StopImagearray = new ArrayList<String>();
		
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		unit_no = getArguments().getString("chap_no");
		
		String ques_type_no = getArguments().getString("ques_type_no");

		String block_type_no = getArguments().getString("block_type_no");
		

		// An unset preference reads as "", which, like "0", selects the column 8 and 15 branch
		// below; any other value selects columns 7 and 14.
		String Mrange = prefs2.getString("LANG_MYAN_ENG", "");
				
		
		//Create and Open Database
		try {
			// createDataBase must run before openDataBase; an IOException from it becomes an Error
			// that propagates out of onCreateView.
			myDbHelper.createDataBase();
		}	catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
    	try{
    		myDbHelper.openDataBase();
    		SQLiteDatabase database = myDbHelper.getReadableDatabase();
    			// Columns are read by position in SELECT *, so the indexes depend on the column
    			// order of tbl_Main followed by tbl_CategoryType. String.valueOf turns a missing
    			// argument into the text "null", which is then bound as a literal value.
    			Cursor cur1 = database.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
    					new String[] { String.valueOf(unit_no), String.valueOf(ques_type_no), String.valueOf(block_type_no) });
	    		while (cur1.moveToNext()) {
			        if (!TextUtils.equals(Mrange, "") && !TextUtils.equals(Mrange, "0")) {
			        	QSubTitlearray.add(cur1.getString(7)); //English
			        	SubTitle2array.add(cur1.getString(14));
			    	} else {
			    		QSubTitlearray.add(cur1.getString(8)); //Myanmar
			    		SubTitle2array.add(cur1.getString(15));
			    	}
			         Karray.add(cur1.getString(5));
			         Earray.add(cur1.getString(6));
			         PlayImagearray.add(cur1.getString(9));
			         StopImagearray.add(cur1.getString(11));
	    		}  
	    		cur1.close();
	    		myDbHelper.close();
    	} catch(SQLException e){
    		// An android.database.SQLException is rethrown unchanged, while a
    		// java.sql.SQLException from the helper is only printed and the lists keep whatever
    		// rows were read before it.
    		throw e;
    	} 
    	catch (java.sql.SQLException e){
    		e.printStackTrace();
    	}
    	    	
    	//Load Layout
    	 View rowView = inflater.inflate(R.layout.automatic_control, null);
   
    	//Font Zawgyi
 		Typeface font = null;
 			try {
 				// If the asset cannot be loaded, the exception is printed and font stays null.
 				font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
 	       } catch (Exception e) {
 	           e.printStackTrace();
 	       } 	
 		   // This params object is shared by QuestionTag, MainTitle and MMainTitle, so any change
 		   // to it, such as the second leftMargin assignment, applies to all three views.
 		   LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
 					LinearLayout.LayoutParams.MATCH_PARENT,
 					LinearLayout.LayoutParams.WRAP_CONTENT);

 			myLInearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout1);
 			layoutParams1.leftMargin = 20;
 	    	 
    // Create Layout
    AudioLInearLayout = new LinearLayout(getActivity());
    AudioLInearLayout.setId(61);
    AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
    		LinearLayout.LayoutParams.WRAP_CONTENT,
    		LinearLayout.LayoutParams.WRAP_CONTENT);
    AudioLInearLayout.setLayoutParams(layoutParams2);
       
    ImageLInearLayout = new LinearLayout(getActivity());
    ImageLInearLayout.setId(61);
    ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
    		LinearLayout.LayoutParams.WRAP_CONTENT,
    		LinearLayout.LayoutParams.WRAP_CONTENT);
    ImageLInearLayout.setLayoutParams(layoutParams3); 
      	
    QuestionTagLInearLayout = new LinearLayout(getActivity());
    QuestionTagLInearLayout.setId(61);
    QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);   

    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
    		LinearLayout.LayoutParams.MATCH_PARENT,
    		LinearLayout.LayoutParams.WRAP_CONTENT);
    QuestionTagLInearLayout.setLayoutParams(layoutParams4);

    QuestionTag = new TextView(getActivity());
    // get(0) here and get(1) below need the query to return at least two rows; with fewer,
    // ArrayList.get throws IndexOutOfBoundsException and no view is returned.
    QuestionTag.setText(QSubTitlearray.get(0));
    
    QuestionTag.setId(2345);
    QuestionTag.setLayoutParams(layoutParams1);
    QuestionTag.setPadding(15, 10, 0, 10);
    QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
    if (!TextUtils.equals(Mrange, "") && !TextUtils.equals(Mrange, "0")) {
    	int textsize2 = getResources().getDimensionPixelSize(R.dimen.english_font_size);
    	// getDimensionPixelSize has already converted the dimension to whole pixels, so the size
    	// is set in COMPLEX_UNIT_PX to avoid scaling it a second time.
    	QuestionTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize2);
	} else{
		QuestionTag.setTypeface(font);
    	int textsize2 = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
    	QuestionTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize2);
	}
    QuestionTagLInearLayout.addView(QuestionTag);
      
    layoutParams1.leftMargin = 20;
    MainTitle = new TextView(getActivity());
    // The header uses row 1's column 6 value as its title and the chosen column of rows 0 and 1 as
    // its subtitles, so those two rows are not repeated in the list below.
    MainTitle.setText(Earray.get(1));
    MainTitle.setId(2345); 
    MainTitle.setLayoutParams(layoutParams1);
    // Unlike the subtitles, the title's size does not depend on the language preference.
    int textsize1 = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
    MainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize1);
    MainTitle.setPadding(25, 10, 5, 20);
    MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
    
    TextView MMainTitle = new TextView(getActivity());
    MMainTitle.setText(QSubTitlearray.get(1));
    MMainTitle.setLayoutParams(layoutParams1);
    MMainTitle.setPadding(25, 10, 5, 20);
    MMainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
    if (!TextUtils.equals(Mrange, "") && !TextUtils.equals(Mrange, "0")) {
    	MMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.english_font_size));
	} else{
		MMainTitle.setTypeface(font);
		MMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.burmese_font_size));
	}
    QuestionTagLInearLayout.addView(MainTitle);
    QuestionTagLInearLayout.addView(MMainTitle);
    
    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
    		LinearLayout.LayoutParams.MATCH_PARENT,
    		LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams6.bottomMargin = 30;
    // Replaces the earlier layoutParams4 with params that add a 30-pixel bottom margin under the
    // header block.
    QuestionTagLInearLayout.setLayoutParams(layoutParams6);
    myLInearLayout.addView(QuestionTagLInearLayout);
    
    //Set Main and Answer Text
    //Row ids: 1000+_id for the question row, 1005+_id for its answer row
    int _id=1;
    // Holds the previous row's key. Because it starts as "", a first list row with an empty key
    // already counts as a repeat.
    String oldString = "";
    
    // Starts at index 2 because the first two rows went to the header; with exactly two rows the
    // loop adds nothing. For rows 2, 3 and 4, _id runs 1, 2 and 3.
    for(int i=2; i< Earray.size(); i++){
		FirstLInearLayout = new LinearLayout(getActivity());
		FirstLInearLayout.setId(1000+_id);
		FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		    
		LinearLayout.LayoutParams layParams3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		 FirstLInearLayout.setLayoutParams(layParams3);
		 FirstLInearLayout.setTag(1000+_id);
		 	 
		 
		myLInearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout1);
		 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		   myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		    
		//Main Text
		firstValue = new TextView(getActivity());
		// Html.fromHtml parses the stored text as HTML, and BufferType.SPANNABLE keeps the result
		// as a Spannable so its spans can be changed later.
		firstValue.setText(Html.fromHtml(Earray.get(i)), TextView.BufferType.SPANNABLE);
		firstValue.setId(234235);
		firstValue.setLayoutParams(layoutParams);
		int textsize = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
		firstValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
		firstValue.setPadding(5, 0, 15, 30);
		firstValue.setTag(_id);
		 
		//Set Key Answer Number
		secondValue = new TextView(getActivity());
		secondValue.setText(Karray.get(i));
		secondValue.setId(234325);
		secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
		// A key equal to the previous row's key is drawn in #ccffff instead of the title color.
		// For keys "1", "1", "2", only the second row gets #ccffff.
		if (TextUtils.equals(Karray.get(i),oldString)) {
			secondValue.setTextColor(Color.parseColor("#ccffff"));    				
		}
		oldString = Karray.get(i);
		secondValue.setLayoutParams(layoutParams);
		int textsize3 = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
		secondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize3);
		secondValue.setPadding(20, 0, 5, 30);
		secondValue.setTypeface(font);
		
		 
		//Answer Text
		AnswerLInearLayout = new LinearLayout(getActivity());
		AnswerLInearLayout.setId(1005+_id);
		AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		// The answer row is indented 35 pixels when the key is empty and 120 pixels otherwise.
		if (TextUtils.equals(Karray.get(i),"")) {
			layoutParams5.setMargins(35, 0, 0, 0);
		} else { 
			layoutParams5.setMargins(120, 0, 0, 0);
		}
		AnswerLInearLayout.setLayoutParams(layoutParams5);
		AnswerLInearLayout.setTag(1005+_id);

		
		AnswerTextView_1 = new TextView(getActivity());
		AnswerTextView_1.setText(Html.fromHtml(QSubTitlearray.get(i)), TextView.BufferType.SPANNABLE);
		AnswerTextView_1.setId(234235);
		AnswerTextView_1.setLayoutParams(layoutParams);
		AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
		if (!TextUtils.equals(Mrange, "") && !TextUtils.equals(Mrange, "0")) {
	    	int textsize2 = getResources().getDimensionPixelSize(R.dimen.english_font_size);
	    	AnswerTextView_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize2);
		} else{
			AnswerTextView_1.setTypeface(font);
	    	int textsize2 = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
			AnswerTextView_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize2);
		}
		
					
		// Question rows begin with the bulb image and answer rows with bulb_blank, each with a
		// 30-pixel left margin.
		myImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams layoutParams2_1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2_1.leftMargin  = 30;
		myImage.setLayoutParams(layoutParams2_1);
		myImage.setImageResource(R.drawable.bulb);

		ImageView myImage2 = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams layoutParams2_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2_2.leftMargin  = 30;
		myImage2.setLayoutParams(layoutParams2_2);
		myImage2.setImageResource(R.drawable.bulb_blank);
		
		// In the horizontal row, the order of the children is the order on screen from left to
		// right: image, key, then text.
		FirstLInearLayout.addView(myImage);
		FirstLInearLayout.addView(secondValue);
		FirstLInearLayout.addView(firstValue);

		AnswerLInearLayout.addView(myImage2);
		AnswerLInearLayout.addView(AnswerTextView_1);
		// Each pass appends the question row and then its answer row, so the list alternates
		// question and answer rows in cursor order.
		myLInearLayout.addView(FirstLInearLayout);
		myLInearLayout.addView(AnswerLInearLayout);    
		_id += 1;
    }      
   
    // rowView was inflated without a parent; the fragment host attaches the returned view to its
    // container.
    return rowView;
	}
}
