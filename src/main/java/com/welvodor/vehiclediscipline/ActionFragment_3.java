/*
 * Builds a picture lesson screen from the bundled SQLite database. onCreateView reads the unit,
 * question-type and block numbers from the fragment arguments, copies the matching joined rows
 * into parallel lists, and then adds views under linearLayout1 of the inflated layout. Row 0
 * supplies a centered heading and row 1 a question and answer pair. Every row from index 1 on,
 * including that same row 1, then contributes one drawable in its own card. The LANG_MYAN_ENG
 * preference selects the answer and tag columns and the font and size applied to them.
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

public class ActionFragment_3 extends Fragment{
	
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
	 * Static and reassigned on every onCreateView, so all instances share the handle obtained
	 * last.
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
		
		
		prefs2 = getActivity().getSharedPreferences(
			      MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);	 
		Typeface typeFace=null;
	    
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());		
		
		// getArguments() must be non-null and carry all three keys; a missing key becomes the text
		// "null" through String.valueOf and matches no row.
		String myStrUnit_No = getArguments().getString("chap_no");
		String myStrUnit_quesTypeNo = getArguments().getString("ques_type_no");
		String myStrUnit_blockTypeNo = getArguments().getString("block_type_no");

		 try {
	  		   
				 // This call must succeed before openDataBase, and an IOException surfaces as an
				 // unchecked Error.
				 myDbHelper.createDataBase(); 
			   
		       	} catch (IOException ioe) {
		       		
	  	  		throw new Error("Unable to create database");
	  	  	}

	    try 
	    {
	    	myDbHelper.openDataBase();
    		SQLiteDatabase db = myDbHelper.getReadableDatabase();
    		// Column indexes below count across tbl_Main's columns and then tbl_CategoryType's, in
    		// the order SELECT * returns them for this join.
    		Cursor cursor2 =  db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType"
    			   +" On tbl_Main.QuesType=tbl_CategoryType.SerialNo"
    			   + " Where tbl_Main.Unit_No = ?"
    			   + " And tbl_Main.QuesType = ?"
	    		   + " And tbl_Main.BlockCode = ?",
	    		   new String[]{ String.valueOf(myStrUnit_No),
	    				   String.valueOf(myStrUnit_quesTypeNo),
	    				   String.valueOf(myStrUnit_blockTypeNo) });
    		while(cursor2.moveToNext()){    			    		
	    		
	    		// A preference that is unset ("") or "0" selects columns 15 and 8 for tag and
	    		// answer, and any other value selects 14 and 7; every row adds one entry to each
	    		// list, so the indexes stay aligned.
	    		if(TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") || TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0") ){
	        		
  	            	myTagTitle.add(cursor2.getString(15));
	        		myAnsTitle.add(cursor2.getString(8));
	        		
				}else{
					myTagTitle.add(cursor2.getString(14));
	        		myAnsTitle.add(cursor2.getString(7));
				}
	    		
	    		myQuestionType.add(cursor2.getString(5));
	    		myQuesTitle.add(cursor2.getString(6));
	    		myImageName.add(cursor2.getString(9));
	    		myQuesAudio.add(cursor2.getString(11));
	    		
    		}
    		cursor2.close();
    		// The helper is closed once the lists are filled, and the view code below works only
    		// from those lists.
    		myDbHelper.close();
    		
       	} catch(SQLException sqle){

       		throw sqle;

       	} catch (java.sql.SQLException e1) {
			e1.printStackTrace();
		}    
		
	    // A null parent means the XML root's layout params are ignored until the container
	    // attaches the view.
	    View mylayout = inflater.inflate(R.layout.automatic_control, null);	
	    
	    try{    	
		    	// On failure typeFace stays null and is still passed to setTypeface in the Myanmar
		    	// branches.
		    	typeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
	    }catch(Exception e){
		    	e.printStackTrace();
	    }	    
	    
	    LinearLayout.LayoutParams LP= new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);	 
	    
	    myLInearLayout=(LinearLayout)mylayout.findViewById(R.id.linearLayout1);
		
		QuestionTagLInearLayout = new LinearLayout(getActivity());		
		QuestionTagLInearLayout.setId(61);		
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);		
		
		LinearLayout.LayoutParams LP1= new LinearLayout.LayoutParams( 
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	
		
		QuestionTagLInearLayout.setLayoutParams(LP1);
		
		QuestionTag = new TextView(getActivity());		
    	// The heading text comes from row 0 and is shown as plain text rather than HTML.
    	QuestionTag.setText(myTagTitle.get(0));
		QuestionTag.setId(2345);
		
		QuestionTag.setLayoutParams(LP);	
		
		QuestionTag.setPadding(0,30, 0, 10);
		QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));	
		
		
		// This repeats the test from the query loop, so the font matches the column that filled
		// myTagTitle.
		if(TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") 
        		|| TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0") ){            	
	        	
	        	QuestionTag.setTypeface(typeFace);
	        	int SizeForApply= Integer.parseInt(getString(R.string.MyanmarFontSize));    		
	    		QuestionTag.setTextSize(SizeForApply);
	        	
	    }else{
	       		
	        		int SizeForApply2= Integer.parseInt(getString(R.string.EnglishFontSize));    		
	        		QuestionTag.setTextSize(SizeForApply2);
	        		
	    }
		
		QuestionTag.setGravity(Gravity.CENTER_HORIZONTAL);
		
		QuestionTagLInearLayout.addView(QuestionTag);
		
		
		
		TextView QuesTexTView = new TextView(getActivity());		
		// Row 1's question is plain text sized by R.string.KoreanFontSize whatever the language
		// preference; only the answer size follows the preference.
		QuesTexTView.setText(myQuesTitle.get(1));		
		QuesTexTView.setLayoutParams(LP);		
		QuesTexTView.setPadding(15,10, 0, 10);
		
		int QuesSize = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
		QuesTexTView.setTextSize(QuesSize);
		
		QuesTexTView.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		
		
		TextView AnsTexTView = new TextView(getActivity());		
		AnsTexTView.setText(myAnsTitle.get(1));		
		AnsTexTView.setLayoutParams(LP);		
		AnsTexTView.setPadding(15,10, 0, 10);
		AnsTexTView.setTextColor(getResources().getColorStateList(R.color.title_color));

		if(TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") 
        		|| TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0") ){
        	
			// Each size resource must be a plain integer string, or parseInt throws
			// NumberFormatException.
			int ansSize = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
			AnsTexTView.setTypeface(typeFace);
			AnsTexTView.setTextSize(ansSize);
        	
		}else{
			
			int ansSize = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
			AnsTexTView.setTextSize(ansSize);
		}
		
		
		LinearLayout QuesAnsLinear = new LinearLayout(getActivity());		
		QuesAnsLinear.setId(61);	
		QuesAnsLinear.setOrientation(LinearLayout.VERTICAL);		
		
		LinearLayout.LayoutParams LP5 = new LinearLayout.LayoutParams( 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
		LP5.setMargins(2, 2, 2, 2);		
		QuesAnsLinear.setLayoutParams(LP5);
		
		QuesAnsLinear.addView(QuesTexTView);
		QuesAnsLinear.addView(AnsTexTView);
		
		QuestionTagLInearLayout.addView(QuesAnsLinear);
		
		LinearLayout.LayoutParams LP4= new LinearLayout.LayoutParams( 
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		LP4.bottomMargin=20;
		
		// These params replace LP1; the bottom margin of 20 separates the heading block from the
		// image cards.
		QuestionTagLInearLayout.setLayoutParams(LP4);
		QuestionTagLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		
		// Card numbering starts at 1 and grows with i, so card ids and tags are 1000 + Hashing2.
		int Hashing2=1;
		
		// Starting at 1 reuses row 1, which already filled the heading; with 4 rows the loop shows
		// the drawables of rows 1, 2 and 3 as cards 1001, 1002 and 1003.
		for(int i=1; i<myQuesTitle.size(); i++){
			
			int hashing = Hashing2 + 1000;
 			FirstLInearLayout = new LinearLayout(getActivity());		
 			FirstLInearLayout.setId(hashing);		
 			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
 			
 			LinearLayout.LayoutParams LP6= new LinearLayout.LayoutParams( 
 					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 
 			
 			FirstLInearLayout.setLayoutParams(LP6);
 			FirstLInearLayout.setTag((hashing));
 			
 			// Each pass re-fetches the same container that was found before the loop.
 			myLInearLayout=(LinearLayout)mylayout.findViewById(R.id.linearLayout1);	 
 			
 			LinearLayout.LayoutParams LP12= new LinearLayout.LayoutParams( 
 					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	 
 			
 			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
 			myLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
 			
 			// Column 9 names a drawable; getIdentifier returns 0 when the package has no drawable
 			// of that name.
 			final int resID = getActivity().getApplicationContext().getResources().getIdentifier(myImageName.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
 			
 			ImageView ImageTag = new ImageView(getActivity().getApplicationContext());
 			
 			LinearLayout.LayoutParams LP99= new LinearLayout.LayoutParams( 
 					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 
 			
 			ImageTag.setLayoutParams(LP99);
 			
 			ImageTag.setImageResource(resID);
 			
			ImageTag.setPadding(0, 20, 0, 20);
			
			// Each card holds only its image, so no text from rows past index 1 appears on this
			// screen.
			FirstLInearLayout.addView(ImageTag);	
			
			myLInearLayout.addView(FirstLInearLayout);
			
			Hashing2++;

		}
		return  mylayout; 		
	}

}
