/*
 * Builds a vocabulary screen from the database rows that match the chapter, question type and
 * block arguments. onCreateView reads the rows into parallel lists and picks the text and title
 * columns from the LANG_MYAN_ENG preference. Row 0 supplies only the screen title. Each later row
 * becomes a block holding an image, header text and value text. The type column of each row places
 * its block in the inflated layout: type 1 and type 3 go to the two picture areas, and type 2 is
 * split between two columns.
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

public class VocFragment_2 extends Fragment{
	
	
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
		  // These lists are filled together, once per cursor row, so the same index in each refers
		  // to the same row; the layout loop below depends on that alignment.
		  ArrayList <String> ValueArray = new ArrayList<String>(); 
		  ArrayList <String> HeaderArray = new ArrayList<String>();
		  ArrayList <String> ImageArray = new ArrayList<String>();
		  ArrayList <String> ImageArrayAns = new ArrayList<String>();
		  ArrayList <String> QuesTypeArray = new ArrayList<String>();
		  ArrayList <String> TitleArray = new ArrayList<String>();
		  
		  // Get all data from tbl_main
	    	prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),
      	          Context.MODE_PRIVATE);
   		  DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
   		  
   		  // The caller must supply an arguments Bundle with these keys, or this line throws
   		  // NullPointerException; a missing key gives null, which String.valueOf in the query
   		  // turns into the text "null".
   		  String ChapterNo = this.getArguments().getString("chap_no");
   		  String QuesType = this.getArguments().getString("ques_type_no");
   		  String BlockType = this.getArguments().getString("block_type_no");
   		  
   		  // createDataBase must run before openDataBase; an IOException here becomes an Error,
   		  // which stops view creation entirely.
   		  try {
 	          myDbHelper.createDataBase();
 	          }
 	      catch (IOException ioe) { throw new Error("Unable to create database"); }
 	      try {
 	          myDbHelper.openDataBase();
 	          SQLiteDatabase sqliteDB = myDbHelper.getReadableDatabase();
 	          // Joins each tbl_Main row to its tbl_CategoryType row; because of SELECT *, the
 	          // column indices read below follow the column order of tbl_Main and then
 	          // tbl_CategoryType, so reordering either table shifts every index.
 	          Cursor	cursor = sqliteDB.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?" + " And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(ChapterNo), String.valueOf(QuesType), String.valueOf(BlockType) });
 	        
 	          while (cursor.moveToNext()) {
 	          	
 	          	HeaderArray.add(cursor.getString(6));
 	          	QuesTypeArray.add(cursor.getString(5));
 	          	// The preference is read again for every row; an empty or "0" value takes columns
 	          	// 8 and 15, and any other value takes columns 7 and 14, for both the value text
 	          	// and the title.
 	          	String strLang = prefs2.getString("LANG_MYAN_ENG", "");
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
 	          }
 	          cursor.close();
 	         
 	           
 	    } catch (SQLException sqle){
 	          throw sqle;
 	    } catch (java.sql.SQLException e) {
 	          e.printStackTrace();
 	    } finally {
 	          // Runs whether the read succeeds or throws, so the helper is closed on both paths.
 	          myDbHelper.close();
 	    }
 	      
   		  // Inflated without a parent; the fragment framework attaches the returned root.
   		  View rootview = inflater.inflate(R.layout.voc_fragment_2_layout, null);
   		  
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
	        // Only row 0 supplies the title; if the query matched no rows, get(0) throws
	        // IndexOutOfBoundsException.
	        String mainTitle = TitleArray.get(0);
	        MainTitle.setText(mainTitle);
	        MainTitle.setId(2345);
	        MainTitle.setPadding(5, 20, 5,20);
	        MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
	        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
	        
	        
	        // Same preference test as in the read loop; strLang is reused below to style every
	        // value text.
	        String strLang = prefs2.getString("LANG_MYAN_ENG", "");
	        if(TextUtils.equals(strLang, "") || TextUtils.equals(strLang, "0")) {
	        	MainTitle.setTypeface(pythonFont);
	        	  // The resource must hold a plain integer or parseInt throws
	        	  // NumberFormatException; setTextSize reads the number as scaled pixels.
	        	  int mfontsize1 = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
	              MainTitle.setTextSize(mfontsize1);
	        }
	        else
	        {
	        	 int efontsize1 = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
	              MainTitle.setTextSize(efontsize1);
	        }
			
			MainlinearLayout1.addView(MainTitle);
	        
	        
		   
		   // Starts at 1 because row 0 only provides the title; each later row becomes one entry
		   // block.
		   for(int i=1; i<ValueArray.size();i++)
	        {
	        	
	        	// Outer block with margins, which wraps the inner FirstLInearLayout built next.
	        	LinearLayout firstLinearLayout = new LinearLayout(getActivity());
	        	firstLinearLayout.setId(1001);
	        	firstLinearLayout.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        	myLayoutParams.setMargins(10, 10, 10, 10);
	        	myLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	        	firstLinearLayout.setLayoutParams(myLayoutParams);
	        	firstLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	        	
	        	
	        	FirstLInearLayout = new LinearLayout(getActivity());
	        	FirstLInearLayout.setId(1001);
	        	FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams FLInearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        	
	        	FLInearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	        	FirstLInearLayout.setLayoutParams(FLInearLayoutParams);
	        	// Tags the inner block with the raw header string of its row, so the header can be
	        	// read back from the view.
	        	FirstLInearLayout.setTag(HeaderArray.get(i));
	        	
	        	LinearLayout myLInearLayout = new LinearLayout(getActivity());
	    		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
	    		LinearLayout.LayoutParams myLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    		myLayoutParams1.gravity = Gravity.CENTER;
	    		myLInearLayout.setLayoutParams(myLayoutParams1);
	    		
	    		// The same four containers are looked up again on every pass; they come from the
	    		// inflated layout, so each lookup returns the same views.
	    		LinearLayout LinearLayout2 = (LinearLayout) rootview.findViewById(R.id.BlinearLayout1);
	    		LinearLayout LinearLayout3 = (LinearLayout) rootview.findViewById(R.id.ClinearLayout1);
	    		LinearLayout LinearLayout4 = (LinearLayout) rootview.findViewById(R.id.FirstPicture_1);
	    		LinearLayout LinearLayout5 = (LinearLayout) rootview.findViewById(R.id.SecondPicture_1);
	    		
	    		
	    		LinearLayout4.setGravity(Gravity.CENTER_HORIZONTAL);
	    		LinearLayout5.setGravity(Gravity.CENTER_HORIZONTAL);
	    		
	    		
	    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		                LinearLayout.LayoutParams.WRAP_CONTENT,
		                LinearLayout.LayoutParams.WRAP_CONTENT);
	    		firstValue = new TextView(getActivity());
	            // The header is parsed as HTML, and the SPANNABLE buffer lets spans be set on its
	            // text later, as setColor does.
	            firstValue.setText(Html.fromHtml(HeaderArray.get(i)), TextView.BufferType.SPANNABLE);
	            firstValue.setId(234235);
	            layoutParams.gravity = Gravity.CENTER_HORIZONTAL ;
	            firstValue.setLayoutParams(layoutParams);
	        	int fontsize = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
	        	firstValue.setTextSize(fontsize);
	        	firstValue.setPadding (5, 0, 15, 0);
	        	firstValue.setTag(1);
	        	
	        	secondValue = new TextView(getActivity());
	        	secondValue.setText(ValueArray.get(i));
	        	secondValue.setId(234235);
	        	LinearLayout.LayoutParams secondLayoutParams = new LinearLayout.LayoutParams(
		                LinearLayout.LayoutParams.FILL_PARENT,
		                LinearLayout.LayoutParams.WRAP_CONTENT);
	        	secondLayoutParams.gravity = Gravity.CENTER ;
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
	    		// Looks up a drawable by the image column in lower case, because Android resource
	    		// names are lower case; getIdentifier returns 0 when no drawable has that name.
	    		int ansImageResource = 
	    				imageContext.getResources().getIdentifier((ImageArray.get(i)).toLowerCase(),"drawable", imageContext.getPackageName()); 
	    	   
	    		 // Get instance of an ImageView and Load the resource.
	    	    myImage = new ImageView(getActivity().getApplicationContext());
	    	    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	    imageParams.topMargin = 10;
	    	    imageParams.gravity = Gravity.CENTER_HORIZONTAL ;
	    	    myImage.setLayoutParams(imageParams);
	    	    myImage.setPadding (0, 15, 0, 15);
	    	    myImage.setImageResource(ansImageResource);
	    	    
	    	    // The order of the addView calls fixes the vertical stacking: image, then header,
	    	    // then value.
	    	    FirstLInearLayout.addView(myImage);
	        	 FirstLInearLayout.addView(firstValue);
	        	
	        	 FirstLInearLayout.addView(secondValue);

	             firstLinearLayout.addView(FirstLInearLayout);
	    	    
	        	
	        	

	        	// The type column chooses the container; a value other than "1", "2" or "3" leaves
	        	// the block built but never attached.
	        	if(TextUtils.equals(QuesTypeArray.get(i), "1"))
	        	{
	        		LinearLayout4.addView(firstLinearLayout);
	        	}
	        	else if(TextUtils.equals(QuesTypeArray.get(i), "2"))
	    		{
	        		// Split the answer entries between the two columns
	        		int ValueArraySize = ValueArray.size()-1;
	        		// Example: with 7 rows, rows 1 to 6 give ValueArraySize 6 and AnsBlockLength
	        		// 3, so rows 1 to 3 go to BlinearLayout1 and rows 4 to 6 go to ClinearLayout1;
	        		// with 5 entries, half is 2, so the odd extra row goes to ClinearLayout1.
	        		int AnsBlockLength = ValueArraySize / 2;
	        		
	    			if(i <= AnsBlockLength)
	    			{
	    				LinearLayout2.addView(firstLinearLayout);
	    			}
	    			else if(i > AnsBlockLength)
	    			{
	    				LinearLayout3.addView(firstLinearLayout);
	    			}
	    		}
	    		else if(TextUtils.equals(QuesTypeArray.get(i), "3"))
	        	{
	    			LinearLayout5.addView(firstLinearLayout);
	        	}
	        	
	        	
	        	
	           
	        }

		return rootview;
	}
	

	

	/**
	 * Replaces the view's text with stringValue parsed as HTML and colours characters 0 to 16; the
	 * parsed text must be at least 16 characters long, or setSpan throws
	 * IndexOutOfBoundsException.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
	    view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
	    ((Spannable) view.getText()).setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

}
