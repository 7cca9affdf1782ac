/*
 * Builds a page of content from database rows chosen by the unit, question type and block code
 * passed in the fragment arguments. onCreateView first makes sure the database exists and reads
 * every matching row into parallel lists, then builds the views from those lists. Row 0 supplies a
 * centred heading, and each later row becomes either a picture or a pair of text lines, depending
 * on its type column. The stored language setting decides which text columns are read and which
 * font and size the language-dependent text uses.
 */
package com.welvodor.vehiclediscipline;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class CultureFragment extends Fragment  {

	private LinearLayout myLInearLayout;
	private TextView  firstValue;
	private TextView  secondValue;
	private TextView  AnswerTextView_1;
	private TextViewEx firstValueEx;
    private LinearLayout FirstLInearLayout;
    private LinearLayout AnswerLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout ImageLInearLayout;
    private LinearLayout AudioLInearLayout;
    private TextView MainTitle;
    private TextView QuestionTag;
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;
    private TextView LanguageDes;
    private Button valueB;
    String BeginStr = "<![CDATA[";
    private ImageView myImage;
    private ImageView PlayImage;
    private ImageView StopImage;
    private ImageView conImage;
	static int unit_section_resID;
	/**
	 * Static, so all instances share it; each onCreateView reassigns it from the activity's
	 * private preferences before reading the language setting.
	 */
	static SharedPreferences prefs2;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
	    // The lists are filled in step, one entry per cursor row, so index i in every list
	    // describes the same row.
	    ArrayList<String> KoreanWordList = new ArrayList<String>();
	    ArrayList<String> MyanmarWordList = new ArrayList<String>();
	    ArrayList<String> ValueTypeList = new ArrayList<String>();
	    ArrayList<String> ValueKoreanList = new ArrayList<String>();
	    ArrayList<String> ValueImageList = new ArrayList<String>();
	    ArrayList<String> ValueIDList = new ArrayList<String>();
	    // The preferences file is named after MenuMainActivity's simple class name, so this reads
	    // the same file as any code that opens it under that name.
	    prefs2 =  getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

   		DataBaseHelper  myDbHelper = new DataBaseHelper(getActivity());
 		// The bundle must exist and hold these three keys; a missing key gives null, which the
 		// query turns into the text "null" and matches no rows.
 		Bundle bundle = getArguments();
		String chap_no_str = bundle.getString("chap_no"); 
		String ques_type_no_str = bundle.getString("ques_type_no"); 
		String block_type_str = bundle.getString("block_type_no");		
				
	        try {
	 	        
		        // createDataBase must run before openDataBase; an IOException is turned into an
		        // Error, which nothing here catches, so view creation stops.
		        myDbHelper.createDataBase();

	        	} catch (IOException ioe) {
	 
	        		throw new Error("Unable to create database");
	 
	        	}

	        	try  {     

	        		myDbHelper.openDataBase();

		    		SQLiteDatabase myDatabase;
		    		myDatabase = myDbHelper.getReadableDatabase();	

			    	// Rows are joined on QuesType = SerialNo, and all three filters must match;
			    	// String.valueOf of a null argument yields "null", not an SQL NULL.
			    	Cursor mycursor = myDatabase.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
			    			new String[] {String.valueOf(chap_no_str), String.valueOf(ques_type_no_str), String.valueOf(block_type_str)});

		                // Column numbers below count positions in the combined row of both joined
		                // tables, so changing either table's columns shifts them.
		                while (mycursor.moveToNext()) {
		                	// a language setting other than "" or "0" selects the first column pair
		                	String strMe = prefs2.getString("LANG_MYAN_ENG","");
			                if (!TextUtils.equals(strMe, "") && !TextUtils.equals(strMe,"0")) {
			                	MyanmarWordList.add(mycursor.getString(14));
			            		KoreanWordList.add(mycursor.getString(7));
		                	}else {
		                	MyanmarWordList.add(mycursor.getString(15));
		            		KoreanWordList.add(mycursor.getString(8));
		                	}

		            		// Column 5 later picks the rendering ("pic" or "txt"), column 6 is the
		            		// HTML first line and column 9 is a drawable name.
		            		ValueTypeList.add(mycursor.getString(5));
		            		ValueKoreanList.add(mycursor.getString(6));
		            		ValueImageList.add(mycursor.getString(9));
		            		ValueIDList.add(mycursor.getString(11));
		            		
		                }
		                // Cursor and helper are closed only on the normal path, before any view is
		                // built.
		                mycursor.close();
		                myDbHelper.close();

	                }  catch (SQLException sqle){ 
	                // Android's SQLException is rethrown, but the checked java.sql one is only
	                // printed, so building continues with whatever rows were read.
	                throw sqle; 
	                } catch (java.sql.SQLException sqle) {
	                sqle.printStackTrace();
	                }
		        
		        View rootView = inflater.inflate(R.layout.automatic_control, null);
	    		
	    		 Typeface myTypeface3 = null ;
	     	    try
	     	     {	
	     	    	// The font stays null if the asset cannot be loaded; it is applied only when
	     	    	// the language setting is "" or "0".
	     	    	myTypeface3 = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
	     	    } catch(Exception e) {
	     	      e.printStackTrace();
	     		 }

		    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		    	        LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    	
				//Heading
		    	myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
				// Fixed id for the heading container.
				int ques = 61;    	
		    	
		    	QuestionTagLInearLayout = new LinearLayout(getActivity());
		    	QuestionTagLInearLayout.setId(ques);
		    	QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
		    	LinearLayout.LayoutParams LParam = new LinearLayout.LayoutParams(
		                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    	QuestionTagLInearLayout.setLayoutParams(LParam);
		    	
		    	QuestionTag = new TextView(getActivity());

		    	// Row 0 is the heading; an empty result makes get(0) throw
		    	// IndexOutOfBoundsException.
		    	QuestionTag.setText(MyanmarWordList.get(0));
		    	QuestionTag.setId(2345);
		    	QuestionTag.setLayoutParams(params);
		    	
		    	QuestionTag.setPadding(0, 30, 0, 10);
		    	QuestionTag.setTextColor(this.getResources().getColorStateList(R.color.title_color));
		    	// This test is the inverse of the one used while reading, so "" or "0" pairs the
		    	// Zawgyi font and MyanmarFontSize with columns 15 and 8.
		    	String strMe = prefs2.getString("LANG_MYAN_ENG","");
                if (TextUtils.equals(strMe, "") || TextUtils.equals(strMe,"0")) {
                	QuestionTag.setTypeface(myTypeface3);
	        		// The size is kept as a string resource and must parse as a plain integer, or
	        		// NumberFormatException is thrown.
	        		int myInteger=Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
	        		QuestionTag.setTextSize(myInteger);	
	        	    }else{
	        		int myInteger=Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
	        		QuestionTag.setTextSize(myInteger);
	        	}
		    	QuestionTag.setGravity(Gravity.CENTER_HORIZONTAL);
		    	QuestionTagLInearLayout.addView(QuestionTag);
		    	LinearLayout.LayoutParams LParam2 = new LinearLayout.LayoutParams(
		                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    	LParam2.bottomMargin = 30;
		    	// Replaces LParam with params that add a 30 bottom margin below the heading.
		    	QuestionTagLInearLayout.setLayoutParams(LParam2);
		    	QuestionTagLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		    	myLInearLayout.addView(QuestionTagLInearLayout);
				 
		    	int vlaue_ID =1;
		    	// Starts at 1 because row 0 is the heading; with one row or none, no body is
		    	// built.
		    	for(int loop =1;loop<ValueKoreanList.size();loop++)
		    	{
		    		// vlaue_ID equals loop on every pass, so container ids run 1001, 1002 and so
		    		// on; the third body row gets id 1003 and tag 1003.
		    		int mini = vlaue_ID+1000;
			    	FirstLInearLayout = new LinearLayout(getActivity());
		            FirstLInearLayout.setId(mini);
		            FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
		            LinearLayout.LayoutParams FParam = new LinearLayout.LayoutParams(
		                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		            FirstLInearLayout.setLayoutParams(FParam);
		            FirstLInearLayout.setTag(mini);
		            FirstLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		            
		    		// Looked up again on each pass, but the lookup returns the same view each
		    		// time.
		    		myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
		    		LinearLayout.LayoutParams MyParams = new LinearLayout.LayoutParams(
	    	                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    		MyParams.setMargins(0, 10, 0, 10);
		    		
		            myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		            myLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

					firstValue = new TextView(getActivity());
				    // Column 6 is parsed as HTML and stored spannable.
				    firstValue.setText(Html.fromHtml(ValueKoreanList.get(loop)), TextView.BufferType.SPANNABLE);
				    firstValue.setId(234235);
				    firstValue.setLayoutParams(MyParams);
					int myInteger=Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
				    firstValue.setTextSize(myInteger);
				    firstValue.setPadding(5, 0, 15, 0);
				    firstValue.setTag(vlaue_ID);
				    firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				    

				    AnswerTextView_1 = new TextView(getActivity());
				    // The answer text comes from column 7 or 8, as chosen by the language setting
				    // while reading.
				    AnswerTextView_1.setText(Html.fromHtml(KoreanWordList.get(loop)), TextView.BufferType.SPANNABLE);
				    AnswerTextView_1.setId(234235);
				    AnswerTextView_1.setLayoutParams(MyParams);
				    AnswerTextView_1.setPadding(0, 10, 15, 10);
				    AnswerTextView_1.setGravity(Gravity.CENTER_HORIZONTAL);
	               String strMen = prefs2.getString("LANG_MYAN_ENG","");
	                if (TextUtils.equals(strMen, "") || TextUtils.equals(strMen,"0")) {
	                	AnswerTextView_1.setTypeface(myTypeface3);
		        		int myIntegerMY=Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
		        		AnswerTextView_1.setTextSize(myIntegerMY);	
	                	}else {
		        		int myIntegerMYAN=Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
		        		AnswerTextView_1.setTextSize(myIntegerMYAN);
	                }

				
		    		String myFile = ValueImageList.get(loop);
		    		// getIdentifier returns 0 when no drawable has that name.
		    		int resID = getActivity().getApplicationContext().getResources().getIdentifier(myFile , "drawable",getActivity().getApplicationContext().getPackageName());
		    		
		    		ImageView im = new ImageView(getActivity().getApplicationContext());
		    		
					im.setLayoutParams(new LinearLayout.LayoutParams(
					        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					im.setImageResource(resID);
					im.setPadding(0, 10, 0, 30);

				    
				    // Only "pic" rows (image alone) and "txt" rows (two text lines) are attached,
				    // and the match is case-sensitive; rows of any other type are built and then
				    // dropped.
				    if(TextUtils.equals(ValueTypeList.get(loop),"pic"))
					{

					    FirstLInearLayout.addView(im);
			    		myLInearLayout.addView(FirstLInearLayout);
			    	}
				    else if(TextUtils.equals(ValueTypeList.get(loop),"txt"))
					{
					    FirstLInearLayout.addView(firstValue);
					    FirstLInearLayout.addView(AnswerTextView_1);
			    		myLInearLayout.addView(FirstLInearLayout);
					} 
			
				    vlaue_ID++;
		    	}
		    	
			// The returned view holds the heading plus one container per attached row.
			return rootView;
		}
		
	}
