/*
 * Builds a true/false quiz screen from the bundled SQLite database. onCreateView reads the
 * chapter, block and question-type arguments and loads the matching tbl_Main rows. It then creates
 * title texts, pictures and answer buttons in code and places them into containers of the
 * reading_fragment_3 layout. Rows are grouped by Sub_Unit: for each of the first three groups, the
 * first row becomes a numbered heading and each later row becomes an option with a button. Tapping
 * a button paints a right or wrong background on that group's panel and plays a sound, judged by
 * the row type kept in the button's tag.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Suppresses deprecation warnings for the android.app Fragment base class and for calls such as
 * getColorStateList and FILL_PARENT.
 */
@SuppressWarnings("deprecation")
public class ActionFragment_TF_A extends Fragment {

	static int unit_section_resID;
	/**
	 * Static, so it is shared by every instance. setColor renders this value as HTML instead of
	 * its own text argument.
	 */
	static String stringValue = "";
	private TextView MainTitle,QuestionTitle_1,QuestionTag,LanguageDes;
	private TextView QuestionTitle_2, firstValue, secondValue,QuestionTitle_3,AnswerTextView_1;
	private TextViewEx firstValueEx;
	private LinearLayout myLInearLayout, QuestionTagLInearLayout, LanguageHelpLInearLayout;
	private ImageView myImage,LanguageImage;
	private Button valueB;
	String BeginStr="<![CDATA[";
	SQLiteDatabase db;
	/**
	 * Static and reassigned on every onCreateView, so all instances read the preference file most
	 * recently opened.
	 */
	static SharedPreferences prefs2;

	
	/**
	 * Expects an arguments bundle holding block_type_no, ques_type_no and chap_no. The whole
	 * screen is built here in one pass: two queries first, then one further query per sub unit
	 * while the views are added.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Parallel lists filled by the main query, so index n of each list describes the same row
		// n.
		ArrayList<String> title = new ArrayList<String>();	
		ArrayList<String> title_desc = new ArrayList<String>();
		ArrayList<String> CorrectAnswer = new ArrayList<String>();
		ArrayList<String> SubUnit = new ArrayList<String>();
		ArrayList<String> OriSubUnit = new ArrayList<String>();
		ArrayList<String> pic_CorrectAnswer = new ArrayList<String>();
		ArrayList<String> pic_name = new ArrayList<String>();
		ArrayList<String> TFType = new ArrayList<String>();
		
		MyUtilities myUtilities = new MyUtilities();
		// TextSize is parsed as an integer, and a non-numeric value throws NumberFormatException.
		// For example, "16" gives 18 for question titles and 16 for body text.
		int TextSize_Title=Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),"TextSize"))+2;
		int TextSize_BasicInfo=Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),"TextSize"));
		
		// The language choice LANG_MYAN_ENG is read from the preference file named after
		// MenuMainActivity's simple class name.
		prefs2 = getActivity().getSharedPreferences( MenuMainActivity.class.getSimpleName() , Context.MODE_PRIVATE);
		
		/* for Database */
		DataBaseHelper myDbHelper;
        myDbHelper = new DataBaseHelper(getActivity());
        String sBlockCode = getArguments().getString("block_type_no");
        String sCategoryType = getArguments().getString("ques_type_no");
        String sChapterNo = getArguments().getString("chap_no");             
        try 
        {
        	// createDataBase runs before openDataBase so the file exists when it is opened. An
        	// IOException is rethrown as an Error, which is not caught here.
        	myDbHelper.createDataBase();
 		}
 		catch (IOException ioe) 
 		{
 			throw new Error("Unable to create database");
 		}
 		try 
 		{
 			myDbHelper.openDataBase();
 			// Kept in a field because the sub unit loop below queries it again after this try
 			// block ends.
 			db = myDbHelper.getReadableDatabase();
 			 
 			
 					
 			 /* for main questions */
 			 String sql= "SELECT * FROM tbl_Main,tbl_CategoryType "
 	        		+ "On tbl_Main.QuesType = tbl_CategoryType.SerialNo "
 	        		+ "Where tbl_Main.Unit_No = '"+ sChapterNo +"' And "
 	        		+ "tbl_Main.QuesType = '"+ sCategoryType +"' And " 
 	        		+ "tbl_Main.BlockCode = '"+ sBlockCode +"'";
 			 // Rows come from tbl_Main joined to tbl_CategoryType, filtered by chapter, question
 			 // type and block code, in the order SQLite returns them.
 			 Cursor c = db.rawQuery(sql, null);              
             while (c.moveToNext() ) 
             { 	            		
 				title.add(c.getString(6));
 				// An empty or "0" language value selects column 8; any other value, for example
 				// "1", selects column 7.
 				String Language= prefs2.getString("LANG_MYAN_ENG", "");
 				if(TextUtils.equals(Language, "") || TextUtils.equals(Language, "0"))
 				{
 					title_desc.add(c.getString(8));					
 				}
 				else
 				{
 	 				title_desc.add(c.getString(7));
 				}
 				
 				pic_name.add(c.getString(9));
 				// Column 11 goes into CorrectAnswer and column 13 into pic_CorrectAnswer. Column 5
 				// is the row type, which later decides the extra-text and picture cases.
 				CorrectAnswer.add(c.getString(11));
 				pic_CorrectAnswer.add(c.getString(13));
 				TFType.add(c.getString(5));					
             }
             c.close();
    	            
 			 /* for SUB_UNIT*/
 	            String sql_SubUnit= "SELECT * FROM tbl_Main,tbl_CategoryType "
	        		+ "On tbl_Main.QuesType = tbl_CategoryType.SerialNo "
	        		+ "Where tbl_Main.Unit_No = '"+ sChapterNo +"' And "
	        		+ "tbl_Main.QuesType = '"+ sCategoryType +"' And " 
	        		+ "tbl_Main.BlockCode = '"+ sBlockCode +"' And "
 	        		+ "tbl_Main.Sub_Unit != ''"
 	        		+ " Group by Sub_Unit";
 	            // Uses the same filters plus a non-empty Sub_Unit, grouped so each distinct sub
 	            // unit yields one row. Column 2 of that row supplies the sub unit value that
 	            // drives the answer loop below.
 	            Cursor c_SubUnit = db.rawQuery(sql_SubUnit, null);
 	          
 	            while (c_SubUnit.moveToNext()) 
 	            {          	            	
 	            	SubUnit.add(c_SubUnit.getString(2));
 	            }    	            
 	            c_SubUnit.close();
 		}       	
 		catch (SQLException sqle) 
 		{
 			// Android SQLException propagates to the caller. A java.sql.SQLException is only
 			// printed, so the lists may stay partly filled and the indexing below then decides
 			// whether the screen can be built.
 			throw sqle;
 		} 
 		catch (java.sql.SQLException e) 
 		{
 			e.printStackTrace();
 		}
         /* for Database end */
        
		View view = inflater.inflate(R.layout.reading_fragment_3, null);
		// Stays null if the asset cannot be loaded. setTypeface(null) then leaves the default
		// typeface in use.
		Typeface font = null;
		try
		{
			font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		LinearLayout.LayoutParams linearParams_1 = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						LayoutParams.WRAP_CONTENT);
		
		LinearLayout unit_section = (LinearLayout) view.findViewById(R.id.MainlinearLayout1);
		linearParams_1.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		// Reads the second main row, so the main query must return at least two rows.
		// title_desc.get(1) and TFType.get(1) below rely on the same precondition, or get throws
		// IndexOutOfBoundsException.
		MainTitle.setText(title.get(1));
		MainTitle.setId(2345);
        MainTitle.setLayoutParams(linearParams_1);
        MainTitle.setTextSize(TextSize_BasicInfo);
        MainTitle.setPadding(25, 30, 5, 20);
        ColorStateList csl_title = (ColorStateList) getResources().getColorStateList(R.color.title_color);
        MainTitle.setTextColor(csl_title);	
        
        /* for question_2 */
		
		
        TextView QuestionTitle_2 = new TextView(getActivity()); 
        // The first row's description is the only text sized with TextSize_Title, which is 2
        // larger than the rest.
        QuestionTitle_2.setText(title_desc.get(0));
        QuestionTitle_2.setLayoutParams(linearParams_1);
        QuestionTitle_2.setTextSize(TextSize_Title);
        QuestionTitle_2.setPadding(25, 10, 5, 20);    
        QuestionTitle_2.setTextColor(csl_title);
        
        /* for question_3 */
        
        TextView QuestionTitle_3 = new TextView(getActivity()); 
        QuestionTitle_3.setText(title_desc.get(1));
        QuestionTitle_3.setLayoutParams(linearParams_1);       
        QuestionTitle_3.setPadding(25, 10, 5, 20);    
        QuestionTitle_3.setTextColor(csl_title);
        
        String Language= prefs2.getString("LANG_MYAN_ENG", "");
        // The bundled font is applied only for the empty or "0" language value. Text size is the
        // same in both branches.
        if(TextUtils.equals(Language, "") || TextUtils.equals(Language, "0"))
		{
			QuestionTitle_3.setTypeface(font);
				QuestionTitle_3.setTextSize(TextSize_BasicInfo);	
		}
		else
		{
        	QuestionTitle_3.setTextSize(TextSize_BasicInfo);	
			
		}
     
        
		/*Original question*/
		if(TextUtils.equals(TFType.get(1), "Extra_Text"))
		{
			TextView ExtraText = new TextView(getActivity());
			ExtraText.setText(title.get(1));
			ExtraText.setLayoutParams(linearParams_1);
			ExtraText.setPadding(25, 10, 5, 20); 	
			ExtraText.setTextSize(TextSize_BasicInfo);
			
			unit_section.addView(QuestionTitle_2);
			unit_section.addView(MainTitle);
			unit_section.addView(QuestionTitle_3);
			unit_section.addView(ExtraText);
		}
		else
		{
			unit_section.addView(QuestionTitle_2);
			unit_section.addView(MainTitle);
			unit_section.addView(QuestionTitle_3);
		}

		// The || short-circuits, so TFType index 2 is read only when neither of the first two rows
		// is "pic". The block is skipped unless a third row exists, as the picture shown comes
		// from row 2's name.
		if(pic_name.size() > 2 && (TextUtils.equals(TFType.get(0), "pic") || TextUtils.equals(TFType.get(1), "pic") || TextUtils.equals(TFType.get(2), "pic")))
		{
			// getIdentifier returns 0 when no drawable has that name, and setImageResource(0) then
			// shows no image.
			int Mainquestion = getActivity().getApplicationContext()
					.getResources()
					.getIdentifier(pic_name.get(2),
									"drawable",									
									getActivity().getApplicationContext().getPackageName());
			ImageView Mainquestion_pic = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			linearParams.topMargin = 5;
			linearParams.bottomMargin = 55;
			Mainquestion_pic.setImageResource(Mainquestion);
			unit_section.addView(Mainquestion_pic);
		}
		
		
		// The first row's picture name is looked up even when it is empty. The view is attached
		// only when the name is non-empty.
		int value_resID = getActivity().getApplicationContext()
				.getResources()
				.getIdentifier(pic_name.get(0),
								"drawable",									
								getActivity().getApplicationContext().getPackageName());
		
		ImageView myImage_For_main = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams linearParams_For_Main = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        linearParams_For_Main.topMargin = 10;  
        // 0x11 is Gravity.CENTER, which combines CENTER_VERTICAL (0x10) and CENTER_HORIZONTAL
        // (0x01). It is used the same way throughout below.
        linearParams_For_Main.gravity = 0x11;   
        myImage_For_main.setLayoutParams(linearParams_For_Main);
		myImage_For_main.setImageResource(value_resID);
		
		if(!TextUtils.equals(pic_name.get(0),""))
		unit_section.addView(myImage_For_main);
		
		/* For question */
		/********************************Answer*************************************************************************/	
		LinearLayout.LayoutParams linearParams_2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
		LinearLayout subUnit_layout = new LinearLayout(getActivity());
		subUnit_layout.setId(61);
		subUnit_layout.setOrientation(LinearLayout.HORIZONTAL);
		subUnit_layout.setLayoutParams(linearParams_2);
		
	        // i is 1-based: SubUnit.get(i-1) gives the sub unit, and i picks one of three screen
	        // slots. Sub units past the third are still queried but get no placement branch below.
	        for (int i = 1; i <= SubUnit.size() ; i++) {
	        	ArrayList<String> title_Text = new ArrayList<String>();	
	    		ArrayList<String> title_desc_Text = new ArrayList<String>();
	    		ArrayList<String> pic_name_Text = new ArrayList<String>();
	    		ArrayList<String> TFType_Text = new ArrayList<String>();
	    		// This query has no QuesType filter, so it collects every row in the chapter and
	    		// block that shares the sub unit value.
	    		String sql_Num_Answer= "SELECT * FROM tbl_Main "
	    	        		+ "Where Unit_No = '"+ sChapterNo +"' And "	    	        		
		        		+ "BlockCode = '"+ sBlockCode +"' And "
	    	        		+ "Sub_Unit = '"+ SubUnit.get(i-1) +"'";
	    	    Cursor c_Num_Answer = db.rawQuery(sql_Num_Answer, null);
	            
	            while (c_Num_Answer.moveToNext() ) 
	            {          
	            	title_Text.add(c_Num_Answer.getString(6)); 
	            	TFType_Text.add(c_Num_Answer.getString(5));
	 				
					// The same language rule as above, written as a negation: any value other than
					// empty or "0" reads column 7.
					if(!TextUtils.equals(Language, "") && !TextUtils.equals(Language, "0"))
					{
						title_desc_Text.add(c_Num_Answer.getString(7));
						
					}
					else
					{
						title_desc_Text.add(c_Num_Answer.getString(8));
					}
				
	 				pic_name_Text.add(c_Num_Answer.getString(9));
	            	
	            }                
	            c_Num_Answer.close();
	             
	            // Starts at 1 because row 0 of each sub unit is its heading. A sub unit with only
	            // one row produces neither options nor a heading.
	            for (int i1 = 1; i1 < title_Text.size() ; i1++) 
	            {	        
	            	// Text
	            	LinearLayout question = new LinearLayout(getActivity());
	            	question.setOrientation(LinearLayout.VERTICAL);
	            	LinearLayout.LayoutParams linearParams_TF_1 = new LinearLayout.LayoutParams(
	    					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	            	// The fixed width of 250 replaces the FILL_PARENT width given in the
	            	// constructor.
	            	linearParams_TF_1.width = 250;
	            	linearParams_TF_1.setMargins(10, 30, 10, 30); 
	            	linearParams_TF_1.gravity = 0x11;
	            	question.setLayoutParams(linearParams_TF_1);
	            	question.setGravity(Gravity.CENTER_HORIZONTAL);
	            	
	            	LinearLayout section2 = new LinearLayout(getActivity());
	            	section2.setOrientation(LinearLayout.VERTICAL);
	            	LinearLayout.LayoutParams linearParams_TF_2 = new LinearLayout.LayoutParams(
	    					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	 	
	            	linearParams_TF_2.gravity = Gravity.CENTER_HORIZONTAL;
	            	section2.setLayoutParams(linearParams_TF_2);
	            	section2.setGravity(Gravity.CENTER_HORIZONTAL);
	            	
	            	LinearLayout tagLayout = new LinearLayout(getActivity());
	            	tagLayout.setOrientation(LinearLayout.VERTICAL);
	            	LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(
	    					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	            	tagLayoutParams.gravity = 0x11;
	            	tagLayout.setLayoutParams(tagLayoutParams);	 
	            	tagLayout.setTag(title.get(i-1));
	            	
					LinearLayout main_section = new LinearLayout(getActivity());
					main_section.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams linearParams_Layout = 
	            			new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					linearParams_Layout.gravity = 0x11;
					main_section.setLayoutParams(linearParams_Layout);	            	
	            	
	            	// Six containers from the inflated layout, two per sub unit slot: A/B for the
	            	// first, C/D for the second, E/F for the third.
	            	myLInearLayout = (LinearLayout) view.findViewById(R.id.AlinearLayout1);
					LinearLayout FirstSectionLayout = (LinearLayout) view.findViewById(R.id.AlinearLayout1);
					LinearLayout Second_SectionLayout = (LinearLayout) view.findViewById(R.id.BlinearLayout1);
					LinearLayout Three_SectionLayout = (LinearLayout) view.findViewById(R.id.ClinearLayout1);
					LinearLayout Four_SectionLayout = (LinearLayout) view.findViewById(R.id.DlinearLayout1);
					LinearLayout Five_SectionLayout = (LinearLayout) view.findViewById(R.id.ElinearLayout1);
					LinearLayout Six_SectionLayout = (LinearLayout) view.findViewById(R.id.FlinearLayout1);
					
					myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

					firstValue = new TextView(getActivity());
					// Html.fromHtml renders any markup stored in the option title.
					firstValue.setText(Html.fromHtml(title_Text.get(i1)), BufferType.SPANNABLE);			
					LinearLayout.LayoutParams linearParams_title_1 = 
									new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
					linearParams_title_1.gravity = 0x11;
					firstValue.setLayoutParams(linearParams_title_1);		
					firstValue.setTextSize(TextSize_BasicInfo);
					firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
					
			
					secondValue = new TextView(getActivity());
					secondValue.setText(title_desc_Text.get(i1));
					secondValue.setId(234235);
					LinearLayout.LayoutParams linearParams_title_2 = 
									new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
					linearParams_title_2.gravity = 0x11;
					secondValue.setLayoutParams(linearParams_title_2);		
					secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
					
					if(TextUtils.equals(Language, "") || TextUtils.equals(Language, "0"))
					{							
						secondValue.setTextSize(TextSize_BasicInfo);
						secondValue.setTypeface(font);	
					}
					else
					{	
						secondValue.setTextSize(TextSize_BasicInfo);
					}	
			
				
					TextView ImageText = new TextView(getActivity());
					// The heading comes from row 0 of the sub unit. It is rebuilt for every option
					// but attached only when i1 is 1.
					ImageText.setText(Html.fromHtml(title_Text.get(0)), BufferType.SPANNABLE);
					ImageText.setId(234235);
					LinearLayout.LayoutParams linearParams_title_main = 
							new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					ImageText.setLayoutParams(linearParams_title_main);		
					ImageText.setTextSize(TextSize_BasicInfo);
					
					int value_resID1 = getActivity().getApplicationContext()
							.getResources()
							.getIdentifier(pic_name_Text.get(0),
											"drawable",									
											getActivity().getApplicationContext().getPackageName());
					ImageView myImage2 = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams linearParams_Main_Pic = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					linearParams_Main_Pic.topMargin = 10;
					linearParams_Main_Pic.gravity = 0x11;
					myImage2.setLayoutParams(linearParams_Main_Pic);
					myImage2.setImageResource(value_resID1);
					
					
					// The button image name comes from the option index, so option 2 uses the
					// drawable named red_btn_pressed_2. That drawable must exist, or getIdentifier
					// returns 0 and no image shows.
					int value_resID_R = getActivity().getApplicationContext()
							.getResources()
							.getIdentifier("red_btn_pressed_"+String.valueOf(i1),
											"drawable",									
											getActivity().getApplicationContext().getPackageName());
					
					myImage = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams linearParams_Value_R = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					linearParams_Value_R.topMargin = 10; 
					linearParams_Value_R.gravity = 0x11;
					myImage.setLayoutParams(linearParams_Value_R);	
					myImage.setImageResource(value_resID_R);
					// id 31..33 identifies the sub unit the answer button belongs to
					myImage.setId(30 + i);
					// The tag holds the option row's type. The click handler treats "R" as the
					// correct answer and anything else as wrong.
					myImage.setTag(TFType_Text.get(i1));
					myImage.setOnClickListener(new OnClickListener() {						
						@Override						
						public void onClick(View v) {															
							int clickedId = v.getId();
							
							// Ids 31, 32 and 33 map to panels Pic_F_1, Pic_F_2 and Pic_F_3. Any
							// other id falls through every branch, and the tap does nothing.
							if(v.getId() == 31)
							{
								if(TextUtils.equals(v.getTag().toString(), "R"))
								{
									// The panel is looked up through the activity at click time,
									// not through the inflated view.
									LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
									layout.setBackgroundResource(R.drawable.right);
									// PlayRightWrong receives 1 for a right answer and 0 for a
									// wrong one.
									MyAudio.PlayRightWrong(v.getContext(), 1);
								}
								else
								{
									LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
									layout.setBackgroundResource(R.drawable.wrong);	
									MyAudio.PlayRightWrong(v.getContext(), 0);
								}		
								
								
							}
							else if(v.getId() == 32)
							{
								
								if(TextUtils.equals(v.getTag().toString(), "R"))
								{
									LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
									layout.setBackgroundResource(R.drawable.right);
									MyAudio.PlayRightWrong(v.getContext(), 1);
								}
								else
								{
									LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
									layout.setBackgroundResource(R.drawable.wrong);
									MyAudio.PlayRightWrong(v.getContext(), 0);
								}	
								
							}
							else if(v.getId() == 33)
							{
															
								if(TextUtils.equals(v.getTag().toString(), "R"))
								{
									LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
									layout.setBackgroundResource(R.drawable.right);
									MyAudio.PlayRightWrong(v.getContext(), 1);
								}
								else
								{
									LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
									layout.setBackgroundResource(R.drawable.wrong);
									MyAudio.PlayRightWrong(v.getContext(), 0);
								}	
								
							}
										
						}
					});
					
					/* main Layout*/
					LinearLayout MainLayout_1 = (LinearLayout) view.findViewById(R.id.MainLayout_1);
					LinearLayout MainLayout_2 = (LinearLayout) view.findViewById(R.id.MainLayout_2);
					LinearLayout MainLayout_3 = (LinearLayout) view.findViewById(R.id.MainLayout_3);		
					
					/* for SubUnit orinal title*/
					TextView QuestionTitle_Number = new TextView(getActivity());
					QuestionTitle_Number.setText(SubUnit.get(i-1));
					QuestionTitle_Number.setId(234235);
					LinearLayout.LayoutParams linearParams_Layout_title_Number = 
			            			new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
					linearParams_Layout_title_Number.gravity = 0x11;
					QuestionTitle_Number.setLayoutParams(linearParams_Layout_title_Number);		
					QuestionTitle_Number.setGravity(Gravity.CENTER_HORIZONTAL);
					
					/* for main question number*/
					LinearLayout Number_One = (LinearLayout) view.findViewById(R.id.Number_One);
					LinearLayout Number_Two = (LinearLayout) view.findViewById(R.id.Number_Two);
					LinearLayout Number_Three = (LinearLayout) view.findViewById(R.id.Number_Three);
					
					/* for Pic */
					LinearLayout Pic_1 = (LinearLayout) view.findViewById(R.id.Pic_1);
					LinearLayout Pic_2 = (LinearLayout) view.findViewById(R.id.Pic_2);
					LinearLayout Pic_3 = (LinearLayout) view.findViewById(R.id.Pic_3);
	            	// Placement for the first slot. Take rows 0 to 4 of sub unit 1: row 0 goes
	            	// into Number_One and Pic_1, options 1 and 2 go into container A, and options
	            	// 3 and 4 go into container B.
	            	if(i == 1)
	            	{
	            		if(i1 == 1)
	            		{
	            			Number_One.addView(QuestionTitle_Number);
	            			
	            			// number background
            				Number_One.setBackgroundResource(R.drawable.circle_in_white);
	            			
	            			// question main title
	            			section2.addView(ImageText);							
	            			// This section2 holds only the heading. Later options build their own
	            			// section2 in their iteration, so the heading is not shared with them.
	            			Pic_1.addView(section2);
	            		}
	            		
	            		// Options 1 and 2 stack text, description and button in main_section.
	            		// Options from 3 on use section2 and the second container of the slot.
	            		if(i1 < 3)
            			{
	            			main_section.addView(firstValue);
	            			
	            			main_section.addView(secondValue);
	            			
	            			main_section.addView(myImage);	
	            			
	            			question.addView(main_section);            			
	            			
	            			FirstSectionLayout.addView(question);
            			}
	            		else
	            		{
	            			section2.addView(firstValue);
	            			
	            			section2.addView(secondValue);
	            			
	            			section2.addView(myImage);
	            			
	            			question.addView(section2);	            			
	            			
	            			Second_SectionLayout.addView(question);
	            		}
	            		// Set again on every option of the slot, which has the same effect as
	            		// setting it once.
	            		MainLayout_1.setBackgroundResource(R.drawable.listening_background);
			    	}
	            	else if(i == 2)
	            	{
	            		// Second slot: the same layout rules, using Number_Two, Pic_2 and
	            		// containers C and D.
	            		if(i1 == 1)
	            		{
	            			Number_Two.addView(QuestionTitle_Number);
	            			
	            			// number background
	            			Number_Two.setBackgroundResource(R.drawable.circle_in_white);
	            			
	            			// question main title
	            			section2.addView(ImageText);							
	            			Pic_2.addView(section2);
	            		}
	            		
	            		if(i1 < 3)
            			{
	            			main_section.addView(firstValue);
	            			
	            			main_section.addView(secondValue);
	            			
	            			main_section.addView(myImage);	
	            			
	            			question.addView(main_section);            			
	            			
	            			Three_SectionLayout.addView(question);              			
            			}
	            		else
	            		{
	            			section2.addView(firstValue);
	            			
	            			section2.addView(secondValue);
	            			
	            			section2.addView(myImage);
	            			
	            			question.addView(section2);	            			
	            			
	            			Four_SectionLayout.addView(question);
	            		}
	            		MainLayout_2.setBackgroundResource(R.drawable.listening_background);
	            	}
	            	else if(i == 3)
	            	{
	            		// Third slot: the same layout rules, using Number_Three, Pic_3 and
	            		// containers E and F.
	            		if(i1 == 1)
	            		{
	            			Number_Three.addView(QuestionTitle_Number);
	            			
	            			// number background
	            			Number_Three.setBackgroundResource(R.drawable.circle_in_white);
	            			
	            			// question main title
	            			section2.addView(ImageText);							
	            			Pic_3.addView(section2);
	            		}	            		
	            		
	            		if(i1 < 3)
            			{
	            			main_section.addView(firstValue);
	            			
	            			main_section.addView(secondValue);
	            			
	            			main_section.addView(myImage);	
	            			
	            			question.addView(main_section);            			
	            			
	            			Five_SectionLayout.addView(question);         			
            			}
	            		else
	            		{
	            			section2.addView(firstValue);
	            			
	            			section2.addView(secondValue);
	            			
	            			section2.addView(myImage);
	            			
	            			question.addView(section2);	            			
	            			
	            			Six_SectionLayout.addView(question);	     			 
	            		} 
	            		MainLayout_3.setBackgroundResource(R.drawable.listening_background);
	            	}	            		
	            }
			
		}
		// Closed only after the sub unit loop, because that loop still queries db.
		myDbHelper.close();
	    return view;
    }
	
	/**
	 * Shows stringValue rendered as HTML and colors its first 16 characters with color. The text
	 * and color1 arguments are not read.
	 */
	private void setColor(TextView tv, String text, String color1, int color) {
		tv.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);
		// The cast works because setText was given BufferType.SPANNABLE.
		Spannable spannable = (Spannable) tv.getText();
		ForegroundColorSpan fcs = new ForegroundColorSpan(color);
		// The span covers characters 0 to 16. Text shorter than 16 characters makes setSpan throw
		// IndexOutOfBoundsException.
		spannable.setSpan(fcs, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
