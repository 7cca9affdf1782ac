/*
 * Builds a screen from the database rows that match the chapter, question type and block
 * arguments, using the filltheblank_control layout. onCreateView reads the rows into parallel
 * lists, with text and title columns chosen by the LANG_MYAN_ENG preference, and shows the title
 * from row 0. A first pass over the later rows puts each row whose type column is "pic" as an
 * image directly under the title. The same pass copies every other row into filtered lists. A
 * second pass turns each filtered entry into a fixed-height block with an image above header and
 * value text, and splits the blocks between BlinearLayout1 and ClinearLayout1.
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

public class VocFragment_3 extends Fragment{
	
	
	private TextView QuestionTitle_1,AnswerTextView_1,LanguageDes;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3,MainTitle;
    private  Button valueB;
    private TextView firstValue,secondValue;
    private ImageView myImage,LanguageImage;
    private TextView QuestionTag;
    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout FirstLInearLayout;
    private LinearLayout myLInearLayout,LanguageHelpLInearLayout;
    static int unit_section_resID;
    private  TextViewEx firstValueEx;
    private LinearLayout AnswerLInearLayout;
    /**
     * setColor parses this static HTML string, so every instance of the class shares one value.
     */
    static String stringValue = "";
    String BeginStr="<![CDATA[";
    /**
     * Static, and reassigned from the preferences file named after MenuMainActivity at the start
     * of every onCreateView, before any read.
     */
    static SharedPreferences prefs2;
	  @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		  // The unfiltered lists get one entry per cursor row; the WithoutImage lists get one
		  // entry per non-picture row after row 0, so their indices differ from the cursor row
		  // numbers.
		  ArrayList <String> ValueArray = new ArrayList<String>(); 
		  ArrayList <String> ValueArrayWithoutImage = new ArrayList<String>(); 
		  ArrayList <String> ImageArray = new ArrayList<String>();
		  ArrayList <String> ImageArrayWithoutImage = new ArrayList<String>();
		  ArrayList <String> QuesTypeArray = new ArrayList<String>();
		  ArrayList <String> TitleArray = new ArrayList<String>();
		  ArrayList <String> HeaderArrayWithoutImage = new ArrayList<String>();
		  ArrayList <String> HeaderArray = new ArrayList<String>();
		  
		  // Get all data from tbl_main
	    	prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),
      	          Context.MODE_PRIVATE);
   		  DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
   		  
   		  // The caller must supply an arguments Bundle with these keys, or this line throws
   		  // NullPointerException; a missing key becomes the text "null" through String.valueOf in
   		  // the query.
   		  String ChapterNo = this.getArguments().getString("chap_no");
   		  String QuesType = this.getArguments().getString("ques_type_no");
   		  String BlockType = this.getArguments().getString("block_type_no");
   		  
   		  // createDataBase must run before openDataBase; an IOException here becomes an Error,
   		  // which stops view creation.
   		  try {
 	          myDbHelper.createDataBase();
 	          }
 	      catch (IOException ioe) { throw new Error("Unable to create database"); }
 	      try {
 	          myDbHelper.openDataBase();
 	          SQLiteDatabase sqliteDB = myDbHelper.getReadableDatabase();
 	          // Joins each tbl_Main row to its tbl_CategoryType row; because of SELECT *, every
 	          // numeric index below depends on the column order of both tables.
 	          Cursor	cursor = sqliteDB.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?" + " And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(ChapterNo), String.valueOf(QuesType), String.valueOf(BlockType) });
 	        
 	          while (cursor.moveToNext()) {
 	          	
 	          	HeaderArray.add(cursor.getString(6));
 	          	String strLang = prefs2.getString("LANG_MYAN_ENG", "");
 	  			// An empty or "0" preference takes columns 8 and 15, and any other value takes
 	  			// columns 7 and 14, for the value text and the title.
 	  			if(TextUtils.equals(strLang, "") || TextUtils.equals(strLang, "0")) {
 	          		ValueArray.add(cursor.getString(8));
 	          		TitleArray.add(cursor.getString(15));
 	  			}
 	  			else
 	  			{
 	  				ValueArray.add(cursor.getString(7));
 	  				TitleArray.add(cursor.getString(14));
 	  			}
 	          	
 	          	ImageArray.add(cursor.getString(9));
 	          // Appended last, but still once per row, so the type stays aligned with the other
 	          // lists by index.
 	          QuesTypeArray.add(cursor.getString(5));
 	          }
 	          cursor.close();
 	          // The helper is closed inside the try, after the cursor, so this close runs only
 	          // when the read finishes without throwing.
 	          myDbHelper.close();
 	         
 	           
 	    } catch (SQLException sqle){
 	          throw sqle;
 	    } catch (java.sql.SQLException e) {
 	          e.printStackTrace();
 	    }
 	      
   		  // Inflated without a parent; the fragment framework attaches the returned root.
   		  View rootview = inflater.inflate(R.layout.filltheblank_control, null);
   		  
		  Typeface pythonFont = null;
		   try {
		        // If the font asset cannot be loaded, the stack trace is printed and pythonFont
		        // stays null.
		        pythonFont = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		   } catch (Exception e) {
		        e.printStackTrace();
		   }
		   
		   
		   LinearLayout.LayoutParams MainlayoutParams = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.FILL_PARENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT);
		   
		   LinearLayout MainlinearLayout1 = (LinearLayout) rootview.findViewById(R.id.MainlinearLayout1);

	        MainlayoutParams.leftMargin = 20;
	        
	        MainTitle = new TextView(getActivity());
	        // Row 0 supplies only the title; if the query matched no rows, get(0) throws
	        // IndexOutOfBoundsException.
	        String mainTitle = TitleArray.get(0);
	        MainTitle.setText(mainTitle);
	        MainTitle.setId(2345);
	        MainTitle.setPadding(0, 20, 5,20);
	        MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
	        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
	        
	        
	        String strLang = prefs2.getString("LANG_MYAN_ENG", "");
	        if(TextUtils.equals(strLang, "") || TextUtils.equals(strLang, "0")) {
	        	MainTitle.setTypeface(pythonFont);
	        	  // The resource must hold a plain integer or parseInt throws
	        	  // NumberFormatException; setTextSize reads it as scaled pixels.
	        	  int mfontsize1 = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
	              MainTitle.setTextSize(mfontsize1);
	        }
	        else
	        {
	        	 int efontsize1 = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
	              MainTitle.setTextSize(efontsize1);
	        }
			
			MainlinearLayout1.addView(MainTitle);
	        
	        // Picture rows go straight under the title; the rest become answer entries
	        for(int i=1; i<ValueArray.size();i++)
	        {
	        	// Picture rows are added to MainlinearLayout1 in row order, so they appear between
	        	// the title and the answer columns, which come from the inflated layout.
	        	if(TextUtils.equals(QuesTypeArray.get(i), "pic"))
	        	{
	        		Context imageContext = getActivity().getApplicationContext();
		    		int imageRes = 
		    				imageContext.getResources().getIdentifier((ImageArray.get(i)).toLowerCase(),"drawable", imageContext.getPackageName()); 
		    	   
		    		 // Get instance of an ImageView and Load the resource.
		    	    ImageView myImage = new ImageView(getActivity().getApplicationContext());
		    	    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    	    imageParams.topMargin = 10;
		    	    imageParams.gravity = Gravity.CENTER_HORIZONTAL ;
		    	    myImage.setLayoutParams(imageParams);
		    	    myImage.setPadding (0, 15, 0, 15);
		    	    myImage.setImageResource(imageRes);
		    	    
		    	    MainlinearLayout1.addView(myImage);
	        	}
	        	else
	        	{
	        		// All three filtered lists are appended together, which keeps the header,
	        		// value and image of one row at the same index.
	        		ValueArrayWithoutImage.add(ValueArray.get(i));
	        		ImageArrayWithoutImage.add(ImageArray.get(i));
	        		HeaderArrayWithoutImage.add(HeaderArray.get(i));
	        		
	        	}
	        }
	        // Starts at 0 because the filtered lists already exclude row 0 and the picture rows.
	        for(int i=0; i<ValueArrayWithoutImage.size();i++)
	        {
	        	LinearLayout firstLinearLayout = new LinearLayout(getActivity());
	        	firstLinearLayout.setId(1001);
	        	firstLinearLayout.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	        	// Overrides the FILL_PARENT height with a fixed 500 pixels, so each block has the
	        	// same height whatever its content.
	        	myLayoutParams.height = 500;
	        	myLayoutParams.setMargins(10, 10, 10, 10);
	        	
	        	firstLinearLayout.setLayoutParams(myLayoutParams);
	        	firstLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	        	
	        	
	        	FirstLInearLayout = new LinearLayout(getActivity());
	        	FirstLInearLayout.setId(1001);
	        	FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams FLInearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        	
	        	FLInearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	        	FirstLInearLayout.setLayoutParams(FLInearLayoutParams);
	        	// Tags the image container with the raw header string of its entry, so the header
	        	// can be read back from the view.
	        	FirstLInearLayout.setTag(HeaderArrayWithoutImage.get(i));
	        	
	        	LinearLayout FirstAnswerLayout = new LinearLayout(getActivity());
	        	FirstAnswerLayout.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams FirstAnswerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        	
	        	FirstAnswerLayoutParams.gravity = Gravity.CENTER;
	        	FirstAnswerLayout.setLayoutParams(FirstAnswerLayoutParams);
	        	
	        // Five containers are looked up on each pass, but only BlinearLayout1 and
	        // ClinearLayout1 receive blocks below.
	        myLInearLayout = (LinearLayout) rootview.findViewById(R.id.AlinearLayout1);
	    		LinearLayout BlinearLayout1 = (LinearLayout) rootview.findViewById(R.id.BlinearLayout1);
	    		LinearLayout ClinearLayout1 = (LinearLayout) rootview.findViewById(R.id.ClinearLayout1);
	    		LinearLayout DlinearLayout1 = (LinearLayout) rootview.findViewById(R.id.DlinearLayout1);
	    		LinearLayout ElinearLayout1 = (LinearLayout) rootview.findViewById(R.id.ElinearLayout1);
	    		
	    		
	    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		                LinearLayout.LayoutParams.WRAP_CONTENT,
		                LinearLayout.LayoutParams.WRAP_CONTENT);
	    		firstValue = new TextView(getActivity());
	            // The header is parsed as HTML into a spannable buffer, so spans can be set on its
	            // text afterward.
	            firstValue.setText(Html.fromHtml(HeaderArrayWithoutImage.get(i)), TextView.BufferType.SPANNABLE);
	            firstValue.setId(234235);
	            layoutParams.gravity = Gravity.CENTER_HORIZONTAL  ;
	            firstValue.setLayoutParams(layoutParams);
	        	int fontsize = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
	        	firstValue.setTextSize(fontsize);
	        	firstValue.setPadding (5, 0, 15, 0);
	        	firstValue.setTag(1);
	        	
	        	secondValue = new TextView(getActivity());
	        	secondValue.setText(ValueArrayWithoutImage.get(i));
	        	secondValue.setId(234235);
	        	LinearLayout.LayoutParams secondLayoutParams = new LinearLayout.LayoutParams(
		                LinearLayout.LayoutParams.FILL_PARENT,
		                LinearLayout.LayoutParams.WRAP_CONTENT);
	        	secondLayoutParams.gravity = Gravity.CENTER_HORIZONTAL ;
	            secondValue.setLayoutParams(secondLayoutParams);
	            secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
	        	secondValue.setTag(1);
	        	if(TextUtils.equals(strLang, "") || TextUtils.equals(strLang, "0")) {
	        		secondValue.setTypeface(pythonFont);
	        		  int mfontsize1 = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
	        		  secondValue.setTextSize(mfontsize1);
	            }
	            else
	            {
	            	 int efontsize1 = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
	            	 secondValue.setTextSize(efontsize1);
	            }
	    		Context imageContext = getActivity().getApplicationContext();
	    		// Unlike the picture rows, this name is not lower-cased, so the stored value must
	    		// already match the drawable name exactly; getIdentifier returns 0 when nothing
	    		// matches.
	    		int ansImageResource = 
	    				imageContext.getResources().getIdentifier((ImageArrayWithoutImage.get(i)),"drawable", imageContext.getPackageName()); 
	    	   
	    		 // Get instance of an ImageView and Load the resource.
	    	    myImage = new ImageView(getActivity().getApplicationContext());
	    	    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	    imageParams.topMargin = 10;
	    	    imageParams.gravity = Gravity.CENTER_HORIZONTAL ;
	    	    myImage.setLayoutParams(imageParams);
	    	    myImage.setPadding (0, 15, 0, 15);
	    	    myImage.setImageResource(ansImageResource);
	    	    
	    	    // The image goes in FirstLInearLayout and both texts go in FirstAnswerLayout;
	    	    // adding the two in this order stacks the image above the texts.
	    	    FirstLInearLayout.addView(myImage);
	        	 FirstAnswerLayout.addView(firstValue);
	        	
	        	 FirstAnswerLayout.addView(secondValue);

	             firstLinearLayout.addView(FirstLInearLayout);
	             firstLinearLayout.addView(FirstAnswerLayout);
	    	    
	        	// Split the answer entries between the two columns
	        	int ValueArrayWithoutImageValueSize = ValueArrayWithoutImage.size() / 2;
	        	if(i < ValueArrayWithoutImageValueSize)
	        		BlinearLayout1.addView(firstLinearLayout);
	        	else if( i >= ValueArrayWithoutImageValueSize)
	            	ClinearLayout1.addView(firstLinearLayout);
	        	
	            
	        }

		return rootview;
	}
	

	

	/**
	 * Replaces the view's text with stringValue parsed as HTML and colours characters 0 to 16; the
	 * parsed text must have at least 16 characters, or setSpan throws IndexOutOfBoundsException.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
	    view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
	    ((Spannable) view.getText()).setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

}
