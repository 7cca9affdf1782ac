/*
 * Shows one block of questions read from the bundled SQLite database: the rows of tbl_Main
 * matching the chapter, question type and block code passed as arguments, joined to
 * tbl_CategoryType. The query fills parallel lists, one element per row, picking language-specific
 * columns by the LANG_MYAN_ENG preference. Row 0 supplies only the heading placed in
 * MainlinearLayout1 of filltheblank_control; each later row becomes a card with a drawable image,
 * its HTML answer text and its type name, placed in the B or C column by its position. Font and
 * text size follow the same preference.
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

public class BlockFragment extends Fragment {
	
	/**
	 * Static, so it is shared by all instances and reopened on each onCreateView from the
	 * preferences file named after MenuMainActivity.
	 */
	static SharedPreferences prefs2;
	private LinearLayout FirstLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout AnswerLInearLayout;
	
	private LinearLayout QuestionTagLInearLayout;
	private ImageView myImage;
	private Button valueB;
		
	private TextViewEx firstValueEx;
	
	private TextView firstValue;
	private TextView secondValue;
	private TextView MainTitle;
	private TextView LanguageDes;
	private TextView AnswerTextView_1;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	
	private ImageView LanguageImage;
		
	private LinearLayout myLInearLayout;
	
	String BeginStr ="<![CDATA[";
	
	static int unit_section_resID;
	
	/**
	 * Static HTML source that setColor renders into its target view.
	 */
	static String stringValue = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
	
	// AnswerDescription, TypeNamesValues, QuestionTitle and ImageNamesValues are filled in step,
	// one element per cursor row, so index i in each refers to the same row.
	ArrayList<String> TypeNamesValues = new ArrayList<String>();
	ArrayList<String> ImageNamesValues = new ArrayList<String>();
	ArrayList<String> AutoNumberValues = new ArrayList<String>();
	ArrayList<String> QuestionTitle = new ArrayList<String>();	
	ArrayList<String> AnswerDescription = new ArrayList<String>();	
	
	prefs2 = getActivity().getSharedPreferences(
        MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	
	DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
	
	Bundle bundle = getArguments();
	// These strings are bound into the query; String.valueOf turns a missing key's null into the
	// text "null", which then matches no row.
	String Chap_No = bundle.getString("chap_no");
	String Ques_Type_No = bundle.getString("ques_type_no");	
	String Ques_Type_Block_No = bundle.getString("block_type_no");	
	
	try {
		  // A failure to create the database becomes an Error, which is unchecked and not caught
		  // here.
		  myDbHelper.createDataBase();
		} catch (IOException ioe) {
		  throw new Error("Unable to create database");
		}
		 
		try {
		  myDbHelper.openDataBase();
		   	
		  SQLiteDatabase db = myDbHelper.getReadableDatabase();				
		  // SELECT * lists tbl_Main's columns before tbl_CategoryType's, so the numeric indexes
		  // read below depend on the column order of both tables.
		  Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
				  new String[] {String.valueOf(Chap_No), String.valueOf(Ques_Type_No), String.valueOf(Ques_Type_Block_No)}); 

		  while(cursor.moveToNext()){
			  
			  AnswerDescription.add(cursor.getString(6));
			  // Read for each row; empty or "0" selects columns 8 and 15, any other value selects
			  // columns 7 and 14.
			  String prefval = prefs2.getString("LANG_MYAN_ENG", "");
			  if(TextUtils.equals(prefval, "")||TextUtils.equals(prefval, "0")) {
				  TypeNamesValues.add(cursor.getString(8));
				  QuestionTitle.add(cursor.getString(15));
			  }else{
				  TypeNamesValues.add(cursor.getString(7));
				  QuestionTitle.add(cursor.getString(14));
			  }
			  
			  // The image name comes from the same column in both languages.
			  ImageNamesValues.add(cursor.getString(9));
		  }
		  // Cursor and helper are closed before any view is built; only the lists are used
		  // afterwards.
		  cursor.close();
		  myDbHelper.close();
		  
		}catch(SQLException sqle){
			throw sqle;
		}catch (java.sql.SQLException e) {				
			// An android SQLException is rethrown unchanged, while a java.sql.SQLException from
			// the helper is only printed, leaving the lists with whatever rows were already added.
			e.printStackTrace();
		}						
			
	View rootView = inflater.inflate(R.layout.filltheblank_control, null );	

	Typeface ZAWGYI = null;					      
	
	try{        	
	        ZAWGYI = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF" );        		     						         				         				
			} catch (Exception e) {
				e.printStackTrace();
			}	
	
	// question title from the first row
	LinearLayout.LayoutParams llpmain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	
	LinearLayout question = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);		
	llpmain.leftMargin = 20;								
	MainTitle = new TextView(getActivity());
	// The heading comes from row 0, so an empty result throws IndexOutOfBoundsException here.
	MainTitle.setText(QuestionTitle.get(0));
	MainTitle.setId(2345);
	MainTitle.setLayoutParams(llpmain);			
	MainTitle.setPadding(25,20,5,20);
	MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
	MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
	// Same preference test as in the query loop; prefval is reused below for each card's type-name
	// text.
	String prefval = prefs2.getString("LANG_MYAN_ENG", "");
	if(TextUtils.equals(prefval, "")||TextUtils.equals(prefval, "0")) {
		MainTitle.setTypeface(ZAWGYI);
		String fontSize = getResources().getString(R.string.MyanmarFontSize);
		// The font size strings must hold plain integers, or parseInt throws
		// NumberFormatException.
		MainTitle.setTextSize(Integer.parseInt(fontSize));
	}else{
		String fontSize = getResources().getString(R.string.EnglishFontSize);
		MainTitle.setTextSize(Integer.parseInt(fontSize));
	}
	question.addView(MainTitle);
	
		// Starts at 1 because row 0 gave the heading; with a single row no cards are built.
		for (int i=1; i<TypeNamesValues.size(); i++) {
				LinearLayout rl=new LinearLayout(getActivity());
				rl.setId(1001);
				rl.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams llp_r = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				llp_r.setMargins(10, 10, 10, 10);
				llp_r.gravity=Gravity.CENTER_HORIZONTAL;
				rl.setLayoutParams(llp_r);
				rl.setGravity(Gravity.CENTER_HORIZONTAL);
				
				FirstLInearLayout = new LinearLayout(getActivity());
				FirstLInearLayout.setId(1001);				
				FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);	
				LinearLayout.LayoutParams llp_rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);				
				llp_rl.gravity=Gravity.CENTER_HORIZONTAL;
				FirstLInearLayout.setLayoutParams(llp_rl);
				
				// The card's image holder carries the row's answer description as its tag.
				FirstLInearLayout.setTag(AnswerDescription.get(i));
								
				LinearLayout rl_left=new LinearLayout(getActivity());
				rl_left.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams llp_rl_left = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);				
				llp_rl_left.gravity = Gravity.CENTER;
				rl_left.setLayoutParams(llp_rl_left);		
				
				myLInearLayout = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				LinearLayout bml= (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
				LinearLayout cml= (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
				LinearLayout dml= (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
				LinearLayout eml= (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
								
				myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);				
						
				firstValue = new TextView(getActivity());				
				firstValue.setText(Html.fromHtml(AnswerDescription.get(i)), TextView.BufferType.SPANNABLE);
				firstValue.setId(234235);
				LinearLayout.LayoutParams llpfillright = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				llpfillright.gravity=Gravity.CENTER_HORIZONTAL;
				firstValue.setLayoutParams(llpfillright);				
					// The answer text always uses the KoreanFontSize value, whatever the language
					// preference.
					String fontSize = getResources().getString(R.string.KoreanFontSize);
					firstValue.setTextSize(Integer.parseInt(fontSize));
					firstValue.setPadding(5,0,15,0);
					// Both text views of a card are tagged with the Integer 1.
					firstValue.setTag(1);
					
					
				secondValue = new TextView(getActivity());				
				secondValue.setText(TypeNamesValues.get(i));
				secondValue.setId(234235);
				LinearLayout.LayoutParams llpfillleft = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				llpfillleft.gravity=Gravity.CENTER;
				
				secondValue.setLayoutParams(llpfillleft);		
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
				secondValue.setTag(1);
				
				if(TextUtils.equals(prefval, "")||TextUtils.equals(prefval, "0")) {
					secondValue.setTypeface(ZAWGYI);
					String fontSizem = getResources().getString(R.string.MyanmarFontSize);
					secondValue.setTextSize(Integer.parseInt(fontSizem));
				}else{
					String fontSizee = getResources().getString(R.string.EnglishFontSize);
					secondValue.setTextSize(Integer.parseInt(fontSizee));
				}	

				// Looks up a drawable whose name is the row's image column in lower case; a null
				// column value makes toLowerCase throw NullPointerException.
				int prfdrawableid = (getActivity().getApplicationContext().getResources().getIdentifier(ImageNamesValues.get(i).toLowerCase(),"drawable", getActivity().getApplicationContext().getPackageName()));				
				myImage = new ImageView(getActivity().getApplicationContext());									
				LinearLayout.LayoutParams llpfillcenter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);		
				llpfillcenter.setMargins(0, 10, 0, 0);
				llpfillcenter.gravity=Gravity.CENTER_HORIZONTAL;
				
				myImage.setLayoutParams(llpfillcenter);
				myImage.setPadding(35, 15, 0, 15);		
				myImage.setImageResource(prfdrawableid);
				
				FirstLInearLayout.addView(myImage);
				rl_left.addView(firstValue);
				rl_left.addView(secondValue);
				
				// A card stacks the image holder above the answer and type-name texts.
				rl.addView(FirstLInearLayout);
				rl.addView(rl_left);
				
				// first seven items go to the B column, the rest to the C column
				if(i<=7){
	            	// Worked example: ten rows give cards for i = 1 to 9, so i = 1 to 7 go to
	            	// BlinearLayout1 and i = 8 and 9 to ClinearLayout1.
	            	bml.addView(rl);	
	            }else if(i>7){
	            	cml.addView(rl);	
	            }
		}
				
	return rootView;
	}
	/**
	 * Replaces txt1's text with the static stringValue parsed as HTML, then colours its first 16
	 * characters; the String parameters are not read. The parsed text must be at least 16
	 * characters long, or setSpan throws IndexOutOfBoundsException.
	 */
	private void setColor(TextView txt1,String firstValue,
            String secondValue,int color) {
		txt1.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		
		// The cast holds because the text was just set with BufferType.SPANNABLE.
		Spannable spans = (Spannable) txt1.getText();		
		spans.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);		
        
	}
	
	
}
