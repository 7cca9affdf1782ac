/*
 * Builds a tip screen from the rows of a joined query, chosen by the chapter, question-type and
 * block arguments. onCreateView first reads every matching row into parallel lists, taking the tag
 * and answer columns according to the LANG_MYAN_ENG preference. It then inflates the layout and
 * fills its linearLayout1 container. Row 0 becomes a centred header: the tag sits above a
 * horizontal body-and-answer pair, and each later row adds only a drawable, looked up by name and
 * shown in its own vertical layout. At least one row must match, because row 0 is read
 * unconditionally.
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

public class TipFragment_2 extends Fragment {
	
	/**
	 * Static, so every instance of this class shares it, and each onCreateView call reassigns it
	 * before it is read.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;
	String BeginStr = "<![CDATA[";
	private TextView MainTitle;
	private TextView QuestionTag;
	private TextView firstValue;
	private TextView secondValue;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private LinearLayout ImageLInearLayout;
	private LinearLayout AudioLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout myLInearLayout;
	private ImageView PlayImage;
	private ImageView StopImage;
	private TextViewEx firstValueEx;
	private Button valueB;
	private ImageView myImage;
	private TextView LanguageDes;
	private ImageView conImage;

	/**
	 * Runs the whole build synchronously on each call: copy or open the database, query it, then
	 * build the views; no listeners are attached, so the screen does not change once built.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Parallel lists indexed by result row: element i of each list comes from the same cursor
		// row, which the view loop relies on when it pairs BodyList.size() with
		// DrawableList.get(i).
		ArrayList BodyList = new ArrayList();
		ArrayList AnswerList = new ArrayList();
		ArrayList ZGroupList = new ArrayList();
		ArrayList QuestionTagList = new ArrayList();
		ArrayList DrawableList = new ArrayList();
		ArrayList tagList = new ArrayList();
		
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		 
		DataBaseHelper myDbHelper;
	   	
		 myDbHelper = new DataBaseHelper(getActivity());
	   	 
	   	// A missing argument yields null here, and String.valueOf in the query turns it into the
	   	// text "null" rather than a null bind value.
	   	String test = getArguments().getString("chap_no");
	   	String test1 = getArguments().getString("ques_type_no");
	   	String test2 = getArguments().getString("block_type_no");
	   		
	   	Typeface font = null;
   	
		try 
		{

			// Must run before openDataBase; an IOException becomes an Error, which ends view
			// creation instead of showing an empty screen.
			myDbHelper.createDataBase();

		} 
		catch (IOException ioe) 
	
		{
			
			throw new Error("Unable to create database");	 
	 	}
		
		try 
		{
			
			myDbHelper.openDataBase();
			
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			String selectQuery = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?" ;
			
			
			// Columns are read by position, so the indexes below depend on the column order of
			// tbl_Main followed by tbl_CategoryType in SELECT *.
			Cursor myCursor = db.rawQuery(selectQuery, new String[] { String.valueOf(test), String.valueOf(test1), String.valueOf(test2) });
			
		
			
			while(myCursor.moveToNext()==true)
			{
				
				// An empty or "0" preference takes tag and answer from columns 15 and 8, and any
				// other value from 14 and 7; the group, body, drawable and tag columns are the
				// same in both cases.
				String language = prefs2.getString("LANG_MYAN_ENG", "");

				if(TextUtils.equals(language, "") || TextUtils.equals(language, "0"))
				{
					
						QuestionTagList.add(myCursor.getString(15));
						AnswerList.add(myCursor.getString(8));
					
				}
				else
				{
				
						QuestionTagList.add(myCursor.getString(14));
						AnswerList.add(myCursor.getString(7));
				}
				
				ZGroupList.add(myCursor.getString(5));
				BodyList.add(myCursor.getString(6));
				
				DrawableList.add(myCursor.getString(9));
				
				tagList.add(myCursor.getString(11));
				
			}
			// Cursor and helper are closed only on the success path; a java.sql.SQLException below
			// is printed, and the lists keep whatever rows were read before it.
			myCursor.close();
			myDbHelper.close();
		
		}
		
		catch(SQLException sqle)
		{ throw sqle;} 
		catch (java.sql.SQLException e) 
		{	e.printStackTrace();	}
		
		View rootView = inflater.inflate(R.layout.automatic_control, null);
		
		try 
		{
		
			// If the asset cannot be loaded, font stays null and the exception is only printed.
			font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
	
		} catch (Exception e) {
				e.printStackTrace();
		}
		
		 LinearLayout.LayoutParams MyLParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		 myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
		
		// MyLParam is shared by the tag, body and answer views, so these 20-pixel margins apply to
		// all three.
		MyLParam.leftMargin = 20;
		MyLParam.topMargin = 20;
		QuestionTagLInearLayout = new LinearLayout(getActivity());
		
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams lParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(lParam);
		
		
		QuestionTag = new TextView(getActivity());
     	// With no matching rows, this get(0) throws IndexOutOfBoundsException.
     	QuestionTag.setText((CharSequence) QuestionTagList.get(0));
     	   QuestionTag.setId(2345);  
		   QuestionTag.setLayoutParams(MyLParam);
		   QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));   
		   
		   
		   String language = prefs2.getString("LANG_MYAN_ENG", "");

			if(TextUtils.equals(language, "") || TextUtils.equals(language, "0"))
			{
				 QuestionTag.setTypeface(font);
				 // The size comes from a string resource parsed as an int, so the resource must
				 // hold a plain integer or parseInt throws NumberFormatException.
				 int fontSize =  Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
					 QuestionTag.setTextSize(fontSize);
				 
			}
			else
			{
				int fontSize =  Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
			 	 QuestionTag.setTextSize(fontSize);
					 
			}
		     	
		   QuestionTag.setGravity(Gravity.CENTER_HORIZONTAL);
		
    	QuestionTagLInearLayout.addView(QuestionTag);
    	
		   
    	TextView Question_1 = new TextView(getActivity());
		   Question_1.setText((CharSequence) BodyList.get(0));
		   Question_1.setLayoutParams(MyLParam);
		   Question_1.setPadding(15, 10, 0, 10);
		   // The body size comes from the KoreanFontSize resource whatever the language preference
		   // is.
		   Question_1.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)));
		   Question_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		   
		   TextView Answer_1 = new TextView(getActivity());
			   Answer_1.setText((CharSequence) AnswerList.get(0));
			   Answer_1.setLayoutParams(MyLParam);
			   Answer_1.setPadding(15, 10, 0, 10);
			   Answer_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			   
			  
			   String language1 = prefs2.getString("LANG_MYAN_ENG", "");

				// Both branches size the answer from MyanmarFontSize; only the custom typeface
				// differs between them.
				if(TextUtils.equals(language1, "") || TextUtils.equals(language1, "0"))
				{
					int fontSize =  Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
					 Answer_1.setTypeface(font);
					 Answer_1.setTextSize(fontSize);
						
				}
				else
				{
					 Answer_1.setTextSize(Integer.parseInt(getResources().getString(R.string.MyanmarFontSize)));
				}
		   
		   
		   LinearLayout QuestionLayout = new LinearLayout(getActivity());
		   QuestionLayout.setId(61);
		   QuestionLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			llParam.setMargins(2, 2, 2, 2);
			QuestionLayout.setLayoutParams(llParam);
			
			 QuestionLayout.addView(Question_1);
			 QuestionLayout.addView(Answer_1);
			 
			 QuestionTagLInearLayout.addView(QuestionLayout);
			 
			 LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			 lp.bottomMargin = 30;
			 
		     // Replaces the lParam set earlier and adds a 30 bottom margin that separates the
		     // header from the image rows.
		     QuestionTagLInearLayout.setLayoutParams(lp);
		     
		     QuestionTagLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		   
		     myLInearLayout.addView(QuestionTagLInearLayout);
		     
		     
		// counter starts at 1 and rises with i, so it always equals i; the layout ids therefore
		// run 1001, 1002 and so on for rows 1, 2 and so on.
		int counter=1;
		
		for(int i=1;i<BodyList.size();i++)
		{
			
			int value = counter+1000;
			
			FirstLInearLayout = new LinearLayout(getActivity());
			
			FirstLInearLayout.setId(value);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutParams lParam1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			FirstLInearLayout.setLayoutParams(lParam1);
			FirstLInearLayout.setTag(value);
			
			// Looks the container up again on each pass; the result is the same view already held
			// from the header step.
			myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
			 
			 LinearLayout.LayoutParams lp_1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			 
			 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			 myLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			 
			// getIdentifier returns 0 when the name stored for row i matches no drawable in this
			// package.
			int resID = getActivity().getApplicationContext().getResources().getIdentifier((String)DrawableList.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
	
			ImageView imgs = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp1.leftMargin=30;
		    lp1.bottomMargin=20;
			imgs.setLayoutParams(lp1);
			
		    imgs.setImageResource(resID);
			     
		 FirstLInearLayout.addView(imgs);
		     
		     
			 myLInearLayout.addView(FirstLInearLayout);
			
			counter++;
			
		}
		
		return rootView;

		
	}
	
	

}
