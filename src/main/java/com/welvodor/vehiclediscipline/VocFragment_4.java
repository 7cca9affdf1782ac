/*
 * Builds a vocabulary screen from database rows chosen by the chapter, question-type and block
 * numbers passed in the fragment's arguments. onCreateView queries a join of the main and category
 * tables and copies each row's columns into parallel lists, taking English or Myanmar text columns
 * according to the "LANG_MYAN_ENG" preference. It then inflates a layout and adds text and image
 * views for each row, placed by the row's category type. The static fields prefs2 and stringValue
 * are shared by every instance of the class.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class VocFragment_4 extends Fragment{
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView MainTitle;
	private Button valueB;
	private TextViewEx  firstValueEx;
	private TextView  firstValue;
	private TextView  secondValue;
	private ImageView myImage;
	private ImageView LanguageImage;
	private TextView AnswerTextView_1;
	private TextView LanguageDes;
	private TextView QuestionTag;
	/**
	 * Shared by all instances; setColor reads it as HTML source.
	 */
	static String stringValue = ""; 
	private LinearLayout myLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout FirstLInearLayout;
	String BeginStr = "<![CDATA[";
	static int unit_section_resID;
	/**
	 * Reassigned on every onCreateView, so it always refers to the preference file of the most
	 * recently created instance.
	 */
	static SharedPreferences prefs2;
	
	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
		  ArrayList<String> unitList = new ArrayList<String>();	
		  ArrayList<String> imageName = new ArrayList<String>();
		  ArrayList<String> sentences = new ArrayList<String>();
		  ArrayList<String> CatType = new ArrayList<String>();
		  ArrayList<String> MyanmarChapTil = new ArrayList<String>();
		  ArrayList<String> units = new ArrayList<String>();	
		  
		  // The preference file is named after MenuMainActivity's simple class name; its
		  // "LANG_MYAN_ENG" key decides which text columns and fonts are used below.
		  prefs2 = this.getActivity().getSharedPreferences(
			      MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		  
		  DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		  
		  // getArguments must not be null. Because a missing key yields null, String.valueOf turns
		  // it into the literal text "null" in the query, which then matches that text rather than
		  // failing.
		  Bundle arg = getArguments();
		  String chapValue=arg.getString("chap_no");
		  String subValue = arg.getString("ques_type_no");
		  String thirdValue = arg.getString("block_type_no");

		  // An IOException here becomes an Error, so view creation aborts instead of continuing
		  // without a database.
		  try{
		    	 myDbHelper.createDataBase();
		     } catch (IOException ioe) {
		    	throw new Error("Unable to create database");
		     }
		      			
		      	try{
		      		myDbHelper.openDataBase(); 	    	
		       		SQLiteDatabase db= myDbHelper.getReadableDatabase();
		      		// SELECT * over two tables means the numeric column indexes read below follow
		      		// the combined column order of both tables; adding or reordering a column in
		      		// either table shifts every index.
		      		String dbQuery = "SELECT * FROM " + 
		        		"tbl_Main,tbl_CategoryType " +
		        		"On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
		        		"Where tbl_Main.Unit_No = ? "  +
		        		"And tbl_Main.QuesType = ? "+
		        		"And tbl_Main.BlockCode = ?";
		        	Cursor cursor = db.rawQuery(dbQuery, new String[] {
		        			String.valueOf(chapValue), String.valueOf(subValue), String.valueOf(thirdValue)});
		             // Each row appends exactly one entry to each list, so index i refers to the
		             // same row in units, unitList, MyanmarChapTil, imageName and CatType.
		             while (cursor.moveToNext()) {
		            	 units.add(cursor.getString(6)); 
		            	 String langValue = prefs2.getString("LANG_MYAN_ENG", "");
		            	 // An empty or "0" preference value means Myanmar; any other value, such
		            	 // as "1", selects the English columns 7 and 14 instead of 8 and 15.
		            	 boolean isEn = !TextUtils.equals(langValue, "") && !TextUtils.equals(langValue, "0");
		            	 if (isEn == true){
		            		 unitList.add(cursor.getString(7)); 
		            		 MyanmarChapTil.add(cursor.getString(14));
		                   }else{
		                	   unitList.add(cursor.getString(8));      
		                	   MyanmarChapTil.add(cursor.getString(15));
		            	   }
		            	 imageName.add(cursor.getString(9));     
		                 CatType.add(cursor.getString(5));   
		             }             
		             cursor.close();
		        }catch(SQLException sqle){
		               throw sqle;
		        } catch (java.sql.SQLException e) {
		               e.printStackTrace();
		         } finally {
		               myDbHelper.close();
		         }
		      
		  
		 View view=inflater.inflate(R.layout.filltheblank_control,null);
		 Typeface tf = null;
		  // If the font asset fails to load, tf stays null and setTypeface(null) falls back to the
		  // default typeface.
		  try{
		  		tf = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		   }catch(Exception e){
		  		e.printStackTrace();
		   }

		LinearLayout.LayoutParams params = 
                new LinearLayout.LayoutParams(
                		 			 LayoutParams.FILL_PARENT, 
                		 			LayoutParams.WRAP_CONTENT 
                		              );
		
		LinearLayout mainLinearLayout1 = (LinearLayout)view.findViewById(R.id.MainlinearLayout1);
		params.leftMargin = 20;
		
		MainTitle = new TextView(getActivity()); 
		// get(0) throws IndexOutOfBoundsException when the query returned no rows.
		MainTitle.setText(MyanmarChapTil.get(0));
		MainTitle.setId((int) 2345); 
		MainTitle.setLayoutParams(params);
		MainTitle.setPadding(25, 20, 5, 20);
		MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		String langValue = prefs2.getString("LANG_MYAN_ENG", "");
		boolean isEng = !TextUtils.equals(langValue, "") && !TextUtils.equals(langValue, "0");
		if (isEng == true){
			// The size string resources must hold plain integers, or parseInt throws
			// NumberFormatException.
			int size= Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
			MainTitle.setTextSize(size);
		}else{
			MainTitle.setTypeface(tf);
			int size= Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
			MainTitle.setTextSize(size);
		}
		// k is a 1-based row position that advances for every row, whatever its category type, so
		// it always equals i + 1.
		int k =1;
		for(int i = 0; i< unitList.size(); i++){
			LinearLayout myLinear = new LinearLayout(getActivity());
			myLinear.setId(1001);
			myLinear.setOrientation(LinearLayout.VERTICAL);
			
			LinearLayout.LayoutParams myParams = 
	        new LinearLayout.LayoutParams(
	        		LayoutParams.FILL_PARENT,
	        		LayoutParams.FILL_PARENT);
			// These fixed pixel sizes replace the FILL_PARENT values passed to the constructor,
			// giving each card a 300 by 400 box.
			myParams.width = 300;
			myParams.height = 400;
			myParams.setMargins(5, 5, 5, 5);
			myLinear.setLayoutParams(myParams);	
			myLinear.setGravity(Gravity.CENTER_HORIZONTAL);
			
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(1001);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams FirstParams = 
        	        new LinearLayout.LayoutParams(
        	        		LayoutParams.FILL_PARENT,
        	        		LayoutParams.WRAP_CONTENT);		
			FirstParams.gravity = Gravity.CENTER_HORIZONTAL;
			FirstLInearLayout.setLayoutParams(FirstParams);	
			// The image container is tagged with the row's column-6 text, the same text shown in
			// firstValue.
			FirstLInearLayout.setTag(units.get(i));	
				
			LinearLayout myLinear1 = new LinearLayout(getActivity());
			myLinear1.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams myParams1 = 
        	        new LinearLayout.LayoutParams(
        	        		LayoutParams.FILL_PARENT,
        	        		LayoutParams.WRAP_CONTENT );
	        myLinear1.setLayoutParams(myParams1);
	        myLinear1.setPadding(20, 10, 20, 10);
	        
	        myLInearLayout = (LinearLayout)view.findViewById(R.id.AlinearLayout1);
			LinearLayout BLInearLayout = (LinearLayout)view.findViewById(R.id.BlinearLayout1);
			LinearLayout CLInearLayout = (LinearLayout)view.findViewById(R.id.ClinearLayout1);
			LinearLayout DLInearLayout = (LinearLayout)view.findViewById(R.id.DlinearLayout1);
			LinearLayout ELInearLayout = (LinearLayout)view.findViewById(R.id.ElinearLayout1);
        	
        	LinearLayout.LayoutParams params1 = 
        	        new LinearLayout.LayoutParams(
        	        		LayoutParams.FILL_PARENT,
        	        		LayoutParams.WRAP_CONTENT);
        	
        	firstValue = new TextView(getActivity());
        	// Column 6 is treated as HTML and stored as spannable text so that spans can be
        	// applied to it later.
        	firstValue.setText(Html.fromHtml(units.get(i)),TextView.BufferType.SPANNABLE); 
        	firstValue.setId((int) 234235); 
        	firstValue.setLayoutParams(params1);
        	// The first line uses the Korean font size in both language modes; only secondValue
        	// switches between the English and Myanmar sizes and fonts.
        	int size= Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
			firstValue.setTextSize(size);
			firstValue.setPadding(5,0, 15, 0);
			firstValue.setTag(1);
        	
			secondValue = new TextView(getActivity());
        	secondValue.setText(unitList.get(i)); 
        	secondValue.setId((int) 234235); 
        	LinearLayout.LayoutParams params2 = 
        	        new LinearLayout.LayoutParams(
        	        		LayoutParams.FILL_PARENT,
        	        		LayoutParams.WRAP_CONTENT);
        	secondValue.setLayoutParams(params2);
        	secondValue.setPadding(5,0, 15, 0);
			secondValue.setTag(1);
			if (isEng == true){
				int size1= Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
				secondValue.setTextSize(size1);
			}else{
				secondValue.setTypeface(tf);
				int size1= Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
				secondValue.setTextSize(size1);
			}
			
			// Image
			int imageResource = getActivity().getApplicationContext().getResources().
					getIdentifier(imageName.get(i).toLowerCase(), "drawable", 
							getActivity().getApplicationContext().getPackageName());
			
			// Image viewer
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myImageParams = 
			        new LinearLayout.LayoutParams(
			        		LayoutParams.WRAP_CONTENT,
			        		LayoutParams.WRAP_CONTENT
			        		);
			myImageParams.topMargin = 10;
			myImageParams.gravity = Gravity.CENTER_HORIZONTAL;
			myImage.setLayoutParams(myImageParams);
			myImage.setPadding(0, 15, 0, 15);
			myImage.setImageResource(imageResource);
			// "pic" rows add only the image to the main layout, "txt_point" rows put both text
			// lines into the highlighted box, and any other type becomes an image-and-text card in
			// one of two columns.
			if (TextUtils.equals(CatType.get(i), "pic")){
				mainLinearLayout1.addView(myImage);
			}else if (TextUtils.equals(CatType.get(i), "txt_point")){
				LinearLayout myLInearLayout1 = (LinearLayout)view.findViewById(R.id.linearLayout1);
				myLinear1.addView(firstValue);
				myLinear1.addView(secondValue);
				myLInearLayout1.setPadding(10, 50, 10, 30);
				myLInearLayout1.setBackgroundResource(R.drawable.voc_extra_bg);
				myLInearLayout1.addView(myLinear1);
			}else{
				FirstLInearLayout.addView(myImage);//img
				myLinear1.addView(firstValue);
				myLinear1.addView(secondValue);
				myLinear.addView(FirstLInearLayout);
				myLinear.addView(myLinear1);
				// Integer division splits the cards by row position: with 5 rows, n = 2, so rows 1
				// and 2 go to the B layout and rows 3 to 5 go to the C layout; with 6 rows, n is
				// still 2.
				int n =(unitList.size()-1)/2;
				
				if (k<=n){
					BLInearLayout.addView(myLinear);    				     				
	            }	            
				else if (k>n){
					CLInearLayout.addView(myLinear);
					
				}
			}
			k++;
		}		
		return view;
	  }
	  

	/**
	 * fulltext and subtext are not read. The text comes from stringValue rendered as HTML, and its
	 * first 16 characters are coloured, so setSpan throws if the rendered text is shorter than 16
	 * characters.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
      view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
      Spannable str = (Spannable) view.getText();
      str.setSpan(new ForegroundColorSpan(color), 0, 16,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
