/*
 * Builds a lesson screen from the bundled SQLite database. onCreateView reads the unit,
 * question-type and block numbers from the fragment arguments, copies the matching joined rows
 * into parallel lists, and then adds views under linearLayout1 of the inflated layout. Row 0
 * supplies a heading, and row 1 supplies a title and an answer line. Each row from index 2 on
 * becomes a card holding a drawable, an HTML question and an HTML answer. The LANG_MYAN_ENG
 * preference, read in both the query loop and the layout code, picks the answer and tag columns
 * and whether the bundled font asset and the Myanmar size apply.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActionFragment_2 extends Fragment{
	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private TextView secondValue;
	private TextView firstValue;
	private TextView MainTitle;
	private ImageView myImage;
	private Button valueB;
	private ImageView conImage;
	
	private ImageView PlayImage;

	private ImageView StopImage;

	private TextView LanguageDes;

	private TextView QuestionTag;
	private LinearLayout QuestionTagLInearLayout;
	
	private TextViewEx firstValueEx;
	
	String BeginStr = "<![CDATA[";
	
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	
	private TextView AnswerTextView_1;
	static int unit_section_resID;
	
	private LinearLayout ImageLInearLayout;
	private LinearLayout AudioLInearLayout;
	
	/**
	 * Static, so one preferences handle is shared by every instance of this class; onCreateView
	 * reassigns it before any read.
	 */
	static SharedPreferences prefs2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		List<String> myQuesAudio = new ArrayList<String>();
		List<String>  myQuesTitle= new ArrayList<String>();
		List<String>  myAnsTitle= new ArrayList<String>();
		
		List<String>  myQuestionType= new ArrayList<String>();
		List<String>  myTagTitle= new ArrayList<String>();
		List<String>  myImageName= new ArrayList<String>();
			
		// The preference file is named after the menu activity's simple class name, so both read
		// the same LANG_MYAN_ENG value.
		prefs2 = getActivity().getSharedPreferences(
			      MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);	 
		Typeface typeFace=null;
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// getArguments() must be non-null and carry all three keys; String.valueOf below turns a
		// missing key into the text "null", which then matches no row.
		String myStrUnit_No = getArguments().getString("chap_no");
		String myStrUnit_quesTypeNo = getArguments().getString("ques_type_no");
		String myStrUnit_blockTypeNo = getArguments().getString("block_type_no");

		 try {
	  		   
			 // createDataBase must complete before openDataBase; an IOException is rethrown as an
			 // unchecked Error instead of leaving the screen empty.
			 myDbHelper.createDataBase(); 
		   
	       	} catch (IOException ioe) {
	       		
	  	  		throw new Error("Unable to create database");
	  	  	}

	    try {    		    	
	  		   
	    	myDbHelper.openDataBase();  		   
	    	
    		SQLiteDatabase db = myDbHelper.getReadableDatabase();
    		
    		// SELECT * over the join returns tbl_Main's columns followed by tbl_CategoryType's, so
    		// the numeric indexes used below count across both tables and shift if either schema
    		// changes.
    		Cursor cursor2 =  db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType"
     			   +" On tbl_Main.QuesType=tbl_CategoryType.SerialNo"
     			   + " Where tbl_Main.Unit_No = ?"
     			   + " And tbl_Main.QuesType = ?"
 	    		   + " And tbl_Main.BlockCode = ?",
 	    		   new String[]{ String.valueOf(myStrUnit_No),
 	    				   String.valueOf(myStrUnit_quesTypeNo),
 	    				   String.valueOf(myStrUnit_blockTypeNo) });
    		
    		// Each row appends exactly one entry to every list, so index i refers to the same row
    		// in all of them.
    		while(cursor2.moveToNext()){
    			
    			myQuestionType.add(cursor2.getString(5));
	    		
	    		myQuesTitle.add(cursor2.getString(6));
	    		
               	   // An unset preference ("") and "0" are treated alike and use columns 8 and 15
               	   // for answer and tag; any other value uses columns 7 and 14.
               	   if(TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") || TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0") ){
	            		
               		 myAnsTitle.add(cursor2.getString(8));
	            		myTagTitle.add(cursor2.getString(15));
	            		
	        		}else{
	        			
	        			myAnsTitle.add(cursor2.getString(7));
	            		myTagTitle.add(cursor2.getString(14));
	            		
	        		}	    		
	    		
	    		myImageName.add(cursor2.getString(9));
	    		myQuesAudio.add(cursor2.getString(11));
	    		
    		}	
    		cursor2.close();
    		// Closing the helper here means the view code below works only from the copied lists.
    		myDbHelper.close();
    		
       	} catch(SQLException sqle){

       		throw sqle;

       	} catch (java.sql.SQLException e1) {
			e1.printStackTrace();
		}  
		

	    
	    // Inflated with a null parent, so layout params declared on the XML root are not applied
	    // until the container attaches the returned view.
	    View mylayout = inflater.inflate(R.layout.automatic_control, null);	 
	    
	    try{ 
	    	
	    // If the asset fails to load, the exception is only printed and typeFace stays null, which
	    // the setTypeface calls below then receive.
	    typeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
	    	
	    	
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	    
	    LinearLayout.LayoutParams LP= new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);	 
	    
	    myLInearLayout=(LinearLayout)mylayout.findViewById(R.id.linearLayout1);
		
		AudioLInearLayout = new LinearLayout(getActivity());		
		AudioLInearLayout.setId(61);		
		AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams LP3= new LinearLayout.LayoutParams( 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 
		
		AudioLInearLayout
		.setLayoutParams(LP3);
		
		
		//Image layout
		
		ImageLInearLayout = new LinearLayout(getActivity());		
		ImageLInearLayout.setId(61);		
		ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams LP2= new LinearLayout.LayoutParams( 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 
		
		ImageLInearLayout.setLayoutParams(LP2);
		
		QuestionTagLInearLayout = new LinearLayout(getActivity());		
		QuestionTagLInearLayout.setId(61);		
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);		
		
		LinearLayout.LayoutParams LP1= new LinearLayout.LayoutParams( 
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	 
		
		QuestionTagLInearLayout.setLayoutParams(LP1);
		
		QuestionTag = new TextView(getActivity());		
    	// The heading text comes from row 0 only, and the title and answer line from row 1, so the
    	// query must return at least two rows.
    	QuestionTag.setText(myTagTitle.get(0));
		QuestionTag.setId(2345);
		QuestionTag.setLayoutParams(LP);
		QuestionTag.setPadding(15, 10, 0, 10);
		QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));	
		 
		MainTitle = new TextView(getActivity());		
		MainTitle.setText(myQuesTitle.get(1));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(LP);
		MainTitle.setTextSize(19);
		MainTitle.setPadding(25, 10, 5, 20);
		
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));	
		
		TextView AnsTexTView = new TextView(getActivity());
		AnsTexTView.setText(myAnsTitle.get(1));
		AnsTexTView.setLayoutParams(LP);
		AnsTexTView.setPadding(25, 10, 5, 20);		
		AnsTexTView.setTextColor(getResources().getColorStateList(R.color.title_color));	
		
		// This repeats the test from the query loop, so the font choice matches the column set
		// that filled myAnsTitle and myTagTitle.
		if(TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") 
				|| TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0") ){
			
        	AnsTexTView.setTypeface(typeFace);        	
        	
        	// R.string.MyanmarFontSize must hold a plain integer, or parseInt throws
        	// NumberFormatException.
        	int SizeForApply= Integer.parseInt(getString(R.string.MyanmarFontSize));        	
        	
        	AnsTexTView.setTextSize(SizeForApply);
        	
        	AnsTexTView.setTypeface(typeFace);
        	
    		QuestionTag.setTypeface(typeFace);
    		QuestionTag.setTextSize(SizeForApply);
        	
    		
		}else{
			int SizeForApply= Integer.parseInt(getString(R.string.EnglishFontSize));    		
			QuestionTag.setTextSize(SizeForApply);
			AnsTexTView.setTextSize(SizeForApply);	
			
		}
		
		
		QuestionTagLInearLayout.addView(QuestionTag);
		QuestionTagLInearLayout.addView(MainTitle);
		QuestionTagLInearLayout.addView(AnsTexTView);
		
		LinearLayout.LayoutParams LP4= new LinearLayout.LayoutParams( 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// These params replace LP1 set above; the bottom margin of 30 separates the heading block
		// from the first card.
		LP4.bottomMargin=30;
		
		QuestionTagLInearLayout.setLayoutParams(LP4);
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		
		// Hashing2 counts cards from 1 independently of i, which starts at 2; card n gets the id
		// and tag 1000 + n.
		int Hashing2=1;
		
		// Rows 0 and 1 were used by the heading, so cards start at index 2; with 5 rows, i runs 2,
		// 3 and 4 and yields cards 1001, 1002 and 1003.
		for(int i=2; i<myQuesTitle.size(); i++){
			
    			int hashing = Hashing2 + 1000;
				
 			FirstLInearLayout = new LinearLayout(getActivity());		
 			FirstLInearLayout.setId(hashing);		
 			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
 			
 			LinearLayout.LayoutParams LP5= new LinearLayout.LayoutParams( 
 					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 
 			
 			FirstLInearLayout.setLayoutParams(LP5);
 			FirstLInearLayout.setBackgroundResource(R.drawable.listening_background);
 			FirstLInearLayout.setTag((hashing));
 			
			// Each pass re-fetches the same container that was found before the loop.
			myLInearLayout=(LinearLayout)mylayout.findViewById(R.id.linearLayout1);	 
			
			LinearLayout.LayoutParams LP12= new LinearLayout.LayoutParams( 
 					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	 
 			
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			 firstValue = new TextView(getActivity());
			// Question text is parsed as HTML, unlike the heading views, which show the raw column
			// text.
			firstValue.setText( Html.fromHtml( myQuesTitle.get(i)), TextView.BufferType.SPANNABLE );
			
 			firstValue.setId(234235);
 			
 			LinearLayout.LayoutParams LP14= new LinearLayout.LayoutParams( 
 					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	 
 			LP14.leftMargin=10;
 			firstValue.setLayoutParams(LP14); 			 
 			
 			// The question size comes from R.string.KoreanFontSize whatever the language
 			// preference; only the answer view follows the preference.
 			int myQuesFontSize= Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
 			firstValue.setTextSize(myQuesFontSize-0);
 			
 			firstValue.setPadding(15,0,5, 30);
			firstValue.setTag(Hashing2);
			
 			// The answer row's id and tag are offset by 5 from the card id; for example, card 1001
 			// gives 1006.
 			int hashing3 = hashing + 5;
 			
 			AnswerLInearLayout = new LinearLayout(getActivity());		
 			AnswerLInearLayout.setId(hashing3);		
 			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
 			
 			LinearLayout.LayoutParams LP7= new LinearLayout.LayoutParams( 
 					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 
 			
 			LP7.setMargins(40, 0, 0, 0);
 			 
 			AnswerLInearLayout.setLayoutParams(LP7); 
 			AnswerLInearLayout.setTag((hashing3));
			
 			AnswerTextView_1 = new TextView(getActivity());    			
 			AnswerTextView_1.setText( Html.fromHtml(myAnsTitle.get(i)), TextView.BufferType.SPANNABLE );
 			AnswerTextView_1.setId(234235);
 			// LP14 is the same params object firstValue holds, so changing its margin affects both
 			// views.
 			AnswerTextView_1.setLayoutParams(LP14);
 			
 			AnswerTextView_1.setPadding(15, 0, 15, 30);
 			
 			if(TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") 
 					|| TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0") ){
 	        	
 	        	int SizeForApply = Integer.parseInt(getString(R.string.MyanmarFontSize));
 	        	AnswerTextView_1.setTextSize(SizeForApply);
 	        	AnswerTextView_1.setTypeface(typeFace);
 	        	
 			} else{
 				
 				int SizeForApply = Integer.parseInt(getString(R.string.EnglishFontSize));
 				AnswerTextView_1.setTextSize(SizeForApply);      		
     			
 			}
	        
 			// Column 9 names a drawable; getIdentifier returns 0 when the app package has no
 			// drawable of that name.
 			final int resID = getResources().getIdentifier(myImageName.get(i) , "drawable", getActivity().getPackageName());
 			conImage = new ImageView(getActivity().getApplicationContext());    	    		
 			
 			LinearLayout.LayoutParams LP9= new LinearLayout.LayoutParams( 
 					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 
 			LP9.gravity=Gravity.CENTER_HORIZONTAL;			 
 			LP9.topMargin=30;
 			LP9.bottomMargin=30;
 			conImage.setLayoutParams(LP9);
 	    	conImage.setImageResource(resID);
 	    	
 	    	// Rows whose column 5 equals exactly "Example" keep unaligned text, and every other
 	    	// type, including null, is centered.
 	    	if(TextUtils.equals(myQuestionType.get(i), "Example")){
				 
				 firstValue.setGravity(Gravity.NO_GRAVITY);
				 AnswerTextView_1.setGravity(Gravity.NO_GRAVITY);
				 
			 }else{
				 firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				 AnswerTextView_1.setGravity(Gravity.CENTER_HORIZONTAL);
			 }
 	    	
			// The order of the addView calls sets the card's top-to-bottom order: image, question,
			// answer.
			FirstLInearLayout.addView(conImage);
			FirstLInearLayout.addView(firstValue);
			FirstLInearLayout.addView(AnswerTextView_1);
			
			myLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			myLInearLayout.addView(FirstLInearLayout);
			
			Hashing2++;
			
		}		
		
		return  mylayout; 
	
	}

}
