/*
 * Builds a tip screen of entries from the rows selected by the chapter, question-type and block
 * arguments, with text sizes taken from the stored TextSize preference. onCreateView reads every
 * row into parallel lists, choosing the tag and answer columns by the LANG_MYAN_ENG preference,
 * then fills the linearLayout1 container. Row 0 forms a header with the tag over a body-and-answer
 * pair. Each later row is laid out by the value in its group column: a picture, a stacked title
 * and answer, a bulleted title and answer, or text beside an image. At least one row must match,
 * because row 0 is read unconditionally.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class TipFragment_3 extends Fragment {
	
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
		
		ArrayList BodyList = new ArrayList();
		ArrayList AnswerList = new ArrayList();
		ArrayList ZGroupList = new ArrayList();
		ArrayList QuestionTagList = new ArrayList();
		ArrayList DrawableList = new ArrayList();
		ArrayList tagList = new ArrayList();
		
		MyUtilities mMyUtilities = new MyUtilities();
		 
		 // The stored TextSize is parsed as an int, so a non-numeric value makes parseInt throw
		 // NumberFormatException; titles get two points more, so a stored 16 gives 18.
		 final int me_txt_size = Integer.parseInt(mMyUtilities.getPreferenceValue(getActivity(), "TextSize"));
		 
		 final int title_txt_size =  (me_txt_size+2);
		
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
				// other value from 14 and 7; column 5 holds both the group text and the layout
				// kind read in the entry loop.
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
		
		 // MyLParam is shared by the header tag, body and answer views, so its 20 left margin
		 // applies to all three.
		 LinearLayout.LayoutParams MyLParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		 myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
		
		MyLParam.leftMargin = 20;
		AudioLInearLayout = new LinearLayout(getActivity());
		
		AudioLInearLayout.setId(61);
		AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams lParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AudioLInearLayout.setLayoutParams(lParam);
		
		ImageLInearLayout = new LinearLayout(getActivity());
		
		ImageLInearLayout.setId(61);
		ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams lParam1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ImageLInearLayout.setLayoutParams(lParam1);
		
		
		
		QuestionTagLInearLayout = new LinearLayout(getActivity());
		
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams lParam2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(lParam2);
			

		
		QuestionTag = new TextView(getActivity());
     	// With no matching rows, this get(0) throws IndexOutOfBoundsException.
     	QuestionTag.setText((CharSequence) QuestionTagList.get(0));
     	   QuestionTag.setId(2345);  
		   QuestionTag.setLayoutParams(MyLParam);
		   QuestionTag.setPadding(15, 10, 0, 10);
		   QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
		  
		   
		   String language = prefs2.getString("LANG_MYAN_ENG", "");

			// Both branches use title_txt_size; only the custom typeface depends on the language
			// preference.
			if(TextUtils.equals(language, "") || TextUtils.equals(language, "0"))
			{
				 QuestionTag.setTypeface(font);
				 
					 QuestionTag.setTextSize(title_txt_size);
				 
			}
			else
			{
			
			 	 QuestionTag.setTextSize(title_txt_size);
					 
			}
		     	
		  
		
    	QuestionTagLInearLayout.addView(QuestionTag);
    	
		   
    	TextView Question_1 = new TextView(getActivity());
		   Question_1.setText((CharSequence) BodyList.get(0));
		   Question_1.setLayoutParams(MyLParam);
		   Question_1.setPadding(15, 10, 0, 10);
		   Question_1.setTextSize(me_txt_size);
		   Question_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		   
		   TextView Answer_1 = new TextView(getActivity());
			   Answer_1.setText((CharSequence) AnswerList.get(0));
			   Answer_1.setLayoutParams(MyLParam);
			   Answer_1.setPadding(15, 10, 0, 10);
			   Answer_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			   
			   
			   String language1 = prefs2.getString("LANG_MYAN_ENG", "");

				// Both branches use me_txt_size, so the language preference changes only the
				// typeface of the header answer.
				if(TextUtils.equals(language1, "") || TextUtils.equals(language1, "0"))
				{
					
					 Answer_1.setTypeface(font);
					 Answer_1.setTextSize(me_txt_size);
						
				}
				else
				{
					 Answer_1.setTextSize(me_txt_size);
				}
		   
		   
		   LinearLayout QuestionLayout = new LinearLayout(getActivity());
		   QuestionLayout.setId(61);
		   QuestionLayout.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams llParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			QuestionLayout.setLayoutParams(llParam);
			
			 QuestionLayout.addView(Question_1);
			 QuestionLayout.addView(Answer_1);
			 QuestionTagLInearLayout.addView(QuestionLayout);
			 
			 LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			 lp.bottomMargin = 30;
			 
		     // Replaces lParam2 with params that add a 30 bottom margin; the same lParam2 object
		     // is reused below for the answer layouts of txt_Title rows.
		     QuestionTagLInearLayout.setLayoutParams(lp);
		    
		     myLInearLayout.addView(QuestionTagLInearLayout);
		     
		     
		// counter starts at 1 and rises with i, so it always equals i; row 1 gets id and tag 1001,
		// row 2 gets 1002, and so on.
		int counter=1;
		// Holds the group value of the previous entry row and starts empty, so row 1 is drawn
		// lighter only if its own group is empty too.
		String MainTitle = "";
		
		for(int i=1;i<BodyList.size();i++)
		{
			
			int value = counter+1000;
			
			FirstLInearLayout = new LinearLayout(getActivity());
			
			FirstLInearLayout.setId(value);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutParams lParam3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			FirstLInearLayout.setLayoutParams(lParam3);
			FirstLInearLayout.setTag(value);
			
			myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
			 
			LinearLayout.LayoutParams firstTitleParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			 
			 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			 
			 firstValue = new TextView(getActivity());
	     	 // Entry rows render body and answer as HTML, while the header row sets them as plain
	     	 // text.
	     	 firstValue.setText(Html.fromHtml(((String) BodyList.get(i))), BufferType.SPANNABLE);
			 firstTitleParam.leftMargin= 25;
			 firstValue.setId(234235);  
			 firstValue.setLayoutParams(firstTitleParam);
			 firstValue.setTextSize(me_txt_size);
			 firstValue.setPadding(0, 0, 5, 0);
			 firstValue.setTag(counter);
			 
			 secondValue = new TextView(getActivity());
			 secondValue.setText((CharSequence) ZGroupList.get(i));
			 secondValue.setId(234325);
			 secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
			 // Repeated group titles are drawn in a lighter colour
			 if(TextUtils.equals((CharSequence)ZGroupList.get(i), MainTitle))
			 {
				 
				 secondValue.setTextColor(Color.parseColor("#ccffff"));
				 
			 }
			 
			 // Updated after the comparison, so the next row compares against this one; for groups
			 // "A", "A", "B", only the second row gets the lighter colour.
			 MainTitle = ((String)ZGroupList.get(i));
			 
			 secondValue.setLayoutParams(firstTitleParam);
			 secondValue.setTextSize(me_txt_size);
			 secondValue.setPadding(20, 0, 5, 30);
			
			 // The answer layout id is the row id plus 5: 1006 for row 1 and 1007 for row 2.
			 value = value + 5;
			 
			 AnswerLInearLayout = new LinearLayout(getActivity());
				
				AnswerLInearLayout.setId(value);
				AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams firstTitleParam1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				firstTitleParam1.setMargins(25, 0, 0, 0);
				AnswerLInearLayout.setLayoutParams(firstTitleParam1);
				AnswerLInearLayout.setTag(value);
				// CENTER aligns children on both axes; it shows in the default branch, where the
				// image and the text column sit side by side.
				AnswerLInearLayout.setGravity(Gravity.CENTER);
				
				 AnswerTextView_1 = new TextView(getActivity());
			     AnswerTextView_1.setText(Html.fromHtml((String) AnswerList.get(i)), BufferType.SPANNABLE);
			     AnswerTextView_1.setId(234235);  
			     AnswerTextView_1.setLayoutParams(firstTitleParam);
			     AnswerTextView_1.setPadding(5, 0, 5, 0);
			     
			     
			    
			     String language2 = prefs2.getString("LANG_MYAN_ENG", "");

					// Both branches use me_txt_size; the language preference decides only whether
					// the custom typeface is applied.
					if(TextUtils.equals(language2, "") || TextUtils.equals(language2, "0"))
					{
						AnswerTextView_1.setTypeface(font);
						AnswerTextView_1.setTextSize(me_txt_size);
						 
					}
					else
					{
				
						 AnswerTextView_1.setTextSize(me_txt_size);
							
					}
			    
			    
			     // getIdentifier returns 0 when the row's name has no drawable in this package;
			     // only the default branch attaches this image.
			     int resID = getActivity().getApplicationContext().getResources().getIdentifier((String)DrawableList.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
			     
			     
			     ImageView imgs = new ImageView(getActivity().getApplicationContext());
			     LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			     lp2.leftMargin=10;
			     lp2.topMargin=10;
			     lp2.bottomMargin=10;
			     imgs.setLayoutParams(lp2);
			     
			     imgs.setImageResource(resID);
			     
			     
			     LinearLayout.LayoutParams IconParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			     IconParam.leftMargin=50;
			     IconParam.topMargin = 5;
			    
			     // Both bullet views are created on every row, but only the txt_Title_B branch
			     // attaches them; they share IconParam, with its 50 left margin.
			     ImageView imgIcon = new ImageView(getActivity().getApplicationContext());    
			     imgIcon.setImageResource(R.drawable.bullet_right);
			     imgIcon.setLayoutParams(IconParam);
			     
			     ImageView BlankIcon = new ImageView(getActivity().getApplicationContext());
			     BlankIcon.setImageResource(R.drawable.bullet_right_blank);
			     BlankIcon.setLayoutParams(IconParam);
			     
			     // ZGroupList.get(counter) is the same element as ZGroupList.get(i), because
			     // counter tracks i; its value picks one of four layouts for this row.
			     if(TextUtils.equals((CharSequence)ZGroupList.get(counter), "pic") )
			     {
			    	 
			    	 
			    	  // Looks up the same drawable name that resID used; this branch adds only
			    	  // FirstLInearLayout, so the row's body and answer text are not shown.
			    	  int ImageResID = getActivity().getApplicationContext().getResources().getIdentifier((String)DrawableList.get(counter), "drawable", getActivity().getApplicationContext().getPackageName());
				     
				     
				     ImageView ImageIcon = new ImageView(getActivity().getApplicationContext());
				     LinearLayout.LayoutParams ImageIconLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				     ImageIconLP.topMargin = 5;
				     ImageIconLP.bottomMargin=55;
				     ImageIconLP.leftMargin=33;
				     // Replaces lParam3 on FirstLInearLayout, leaving a 55 gap below the picture
				     // and a 33 left indent.
				     FirstLInearLayout.setLayoutParams(ImageIconLP);
				     ImageIcon.setPadding(20, 0, 0, 0);
				     ImageIcon.setImageResource(ImageResID);

				     FirstLInearLayout.addView(ImageIcon);
				    
				     myLInearLayout.addView(FirstLInearLayout);
			    	 
				    
			     }
			     else if(TextUtils.equals((CharSequence)ZGroupList.get(counter), "txt_Title"))
			     {
			    	 
			    	
					     LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					  
					   
					     // The answer layout takes full width here, so the answer sits on its own
					     // line below the body rather than beside it.
					     AnswerLInearLayout.setLayoutParams(lParam2);
			    	 
				     FirstLInearLayout.addView(firstValue);
				     AnswerLInearLayout.addView(AnswerTextView_1);
				      FirstLInearLayout.setPadding(10, 20, 0, 0);
						
						AnswerLInearLayout.setPadding(10, 10, 0, 20);
				     myLInearLayout.addView(FirstLInearLayout);
				     myLInearLayout.addView(AnswerLInearLayout);
					
			    	 
			    
			     }
			     else if(TextUtils.equals((CharSequence)ZGroupList.get(counter), "txt_Title_B"))
			     {
			    	 
			    	 LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					  
			    	 // Both layouts turn horizontal, so each text sits right of an icon:
			    	 // bullet_right before the body and bullet_right_blank before the answer.
			    	 FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
					 AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
					
					 LinearLayout.LayoutParams firstTitleParam2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					 firstTitleParam2.setMargins(0, 0, 0, 0);
					 firstValue.setPadding(0, 0, 0, 0);
					 AnswerTextView_1.setPadding(0, 10, 0, 0);
					 LinearLayout.LayoutParams firstValuePb1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					 firstValuePb1.leftMargin = 10;
					 // firstValuePb1 is shared by both texts, giving each full width and a 10 left
					 // margin after its icon.
					 firstValue.setLayoutParams(firstValuePb1);
					 AnswerTextView_1.setLayoutParams(firstValuePb1);
					 AnswerLInearLayout.setLayoutParams(firstTitleParam2);
					 
					
						
				     FirstLInearLayout.addView(imgIcon);
				     FirstLInearLayout.addView(firstValue);
				     AnswerLInearLayout.addView(BlankIcon);
				     AnswerLInearLayout.addView(AnswerTextView_1);
				     FirstLInearLayout.setPadding(10, 20, 0, 0);
						
						AnswerLInearLayout.setPadding(10, 0, 0, 20);
				     myLInearLayout.addView(FirstLInearLayout);
				     myLInearLayout.addView(AnswerLInearLayout);
				     
				     
			     }
			     else
			     {
			    
			     
			     // Default layout: body and answer are stacked in FirstLInearLayout, which is
			     // placed right of the row's drawable inside the horizontal AnswerLInearLayout;
			     // only that outer layout joins the container.
			     FirstLInearLayout.addView(firstValue);
			     FirstLInearLayout.addView(AnswerTextView_1);
			     AnswerTextView_1.setPadding(0, 0, 0, 20);
			     AnswerLInearLayout.addView(imgs);
			     AnswerLInearLayout.addView(FirstLInearLayout);
			     myLInearLayout.addView(AnswerLInearLayout);
			     }
			     
				
			counter++;
			
		}
		
		return rootView;

		
	}
	
	

}
