/*
 * Builds, in onCreateView, a picture choice exercise screen from rows of a bundled SQLite
 * database, picked by the chap_no, ques_type_no and block_type_no fragment arguments. A first
 * query supplies the two header texts and the unit title. A grouped query supplies the list of sub
 * units. One more query per sub unit supplies that group's title, picture name, item texts and
 * right or wrong tags. Each group fills fixed slots of the reading_fragment_3 layout: a number
 * circle, a picture panel and two item columns, and each item gets a button whose click shows a
 * right or wrong background and plays a sound. The LANG_MYAN_ENG preference picks which text
 * column is shown and where the Zawgyi font is applied.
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
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class SelectTwoFragment_Above extends Fragment {

	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private TextView MainTitle;
	private TextView firstValue;
	private TextView secondValue;
	private TextView LanguageDes;
	private Button valueB;
	private LinearLayout myLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTag;
	private ImageView myImage,LanguageImage;
	String BeginStr ="<![CDATA[";
	SQLiteDatabase db;
	static int unit_section_resID;
	/**
	 * Source HTML that setColor renders into its view, in place of any text passed to it.
	 */
	static String stringValue = "";
	private TextViewEx firstValueEx;
	/**
	 * Reassigned on every onCreateView from the private preference file named after
	 * MenuMainActivity; being static, all instances share the one read last.
	 */
	static SharedPreferences prefs2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{

		ArrayList<String> secondTextList = new ArrayList<String>();
		ArrayList<String> title_list = new ArrayList<String>();
		ArrayList<String> mulitple_answer_list = new ArrayList<String>();		
		ArrayList<String> item_title_list = new ArrayList<String>();		
		ArrayList<String> main_unit_number = new ArrayList<String>();
		ArrayList<String> item_group_list = new ArrayList<String>();
			
		MyUtilities mu = new MyUtilities();
		// Both sizes come from the TextSize preference, the first two units larger; for a stored
		// "16" they are 18 and 16. A non-numeric value makes parseInt throw NumberFormatException.
		int secondTextSize = Integer.parseInt(mu.getPreferenceValue(getActivity(), "TextSize")) + 2;
		int MyanEngTextSize = Integer.parseInt(mu.getPreferenceValue(getActivity(), "TextSize"));
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		// Create our DB Helper and our Database
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());				
		// All three keys are read from the fragment's arguments, so the fragment must be created
		// with a Bundle holding them; each is then bound as a query parameter below.
		String chap_no = getArguments().getString("chap_no");
		String selectionType = getArguments().getString("ques_type_no");
		String pageTitle = getArguments().getString("block_type_no");		
		
		// Create an instance of our database
	   try {
		   // Prepares the database before it is opened; an IOException here is turned into an
		   // Error, which ends view creation instead of showing an empty screen.
		   myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
	   	
			
	   try {
		myDbHelper.openDataBase();
		db = myDbHelper.getReadableDatabase();
		// Joins each tbl_Main row to its tbl_CategoryType row by QuesType and keeps those of this
		// unit, question type and block; the ? placeholders bind the argument values instead of
		// splicing them into the SQL.
		Cursor myResult = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?" + " And tbl_Main.QuesType = ?" + " And tbl_Main.BlockCode = ?",
				new String[] { String.valueOf(chap_no), String.valueOf(selectionType), String.valueOf(pageTitle) });
		
		
		// One list entry per row, in cursor order, so index i in every list refers to the same
		// row; only rows 0 and 1 are read for the header, and row g_Pos for a group's layout tag.
		while (myResult.moveToNext()) 
		{				
			//For Unit Part			
			main_unit_number.add(myResult.getString(6));
						
			//For question
				
			String Data = prefs2.getString("LANG_MYAN_ENG", "");	 
		        	// An unset or "0" LANG_MYAN_ENG preference takes column 8, any other value
		        	// column 7; the same test later decides which views get the Zawgyi font.
		        	if(TextUtils.equals(Data,"") || TextUtils.equals(Data,"0"))
		        	{// No language preference set
		        		secondTextList.add(myResult.getString(8));
		        	}
		        	else
		        	{// Language preference set
		        		secondTextList.add(myResult.getString(7));
		        	}				
			item_group_list.add(myResult.getString(11));
			
			
			//For answer
			mulitple_answer_list.add(myResult.getString(13));				
		}					
		myResult.close();
			
		// For item_title Part
		Cursor myResult_2 = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?" + " And tbl_Main.QuesType = ?" + " And tbl_Main.BlockCode = ?" + " And tbl_Main.Sub_Unit != ''" + " Group by Sub_Unit",
				new String[] { String.valueOf(chap_no), String.valueOf(selectionType), String.valueOf(pageTitle) });			
		while(myResult_2.moveToNext())
 		{
 			item_title_list.add(myResult_2.getString(2));
 		}
		myResult_2.close();
			
	   } catch (SQLException sqle) {				
			// Android's SQLException is rethrown unchanged, while the checked
			// java.sql.SQLException is only printed, and layout building goes on with whatever the
			// lists already hold.
			throw sqle;				
	   } catch (java.sql.SQLException e) {
			e.printStackTrace();
	   }
				
				
	   View rootView =inflater.inflate(R.layout.reading_fragment_3, null);				
	   
	   
	   //Zawgyi Font TypeFace	
		Typeface myanFont = null;
		try {
			// If the font asset cannot be loaded the exception is printed and myanFont stays null;
			// setTypeface(null) then falls back to the default typeface.
			myanFont = Typeface.createFromAsset( getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF"); 
		   }catch (Exception e) 
			{
				e.printStackTrace();
			}
		
		
		//Layout params shared by the title views
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		LinearLayout mainHr = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
	
		
		
		//Title views in two languages
		params.leftMargin = 20; 
		MainTitle = new TextView(getActivity());		
		// The header needs at least two rows from the first query, otherwise get(1) here and on
		// secondTextList throws IndexOutOfBoundsException; the second row's column 6 becomes the
		// middle title.
		MainTitle.setText(main_unit_number.get(1));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);
		MainTitle.setTextSize(MyanEngTextSize);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		
		TextView MainTitle_First = new TextView(getActivity());		
		MainTitle_First.setText(secondTextList.get(0));		
		MainTitle_First.setLayoutParams(params);		
		MainTitle_First.setPadding(25, 10, 5, 20);
		MainTitle_First.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView MainTitle_second = new TextView(getActivity());		
		MainTitle_second.setText(secondTextList.get(1));
		MainTitle_second.setId(2345);
		MainTitle_second.setLayoutParams(params);
		MainTitle_second.setPadding(25, 10, 5, 20);
		MainTitle_second.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		
		String Data = prefs2.getString("LANG_MYAN_ENG", "");	 
        // With no language preference both header texts get the Zawgyi font; with one set, only
        // the second does. In both cases the first text is drawn two sizes larger.
        if(TextUtils.equals(Data,"") || TextUtils.equals(Data,"0"))
        {// No language preference set
        	MainTitle_First.setTypeface(myanFont);
        	MainTitle_First.setTextSize(secondTextSize);
        	MainTitle_second.setTypeface(myanFont);
        	MainTitle_second.setTextSize(MyanEngTextSize);
        }
        else
        {// Language preference set
        	MainTitle_second.setTypeface(myanFont);
        	MainTitle_First.setTextSize(secondTextSize);
        	MainTitle_second.setTextSize(MyanEngTextSize);
        }	
		
		// The order of adding sets the vertical order: first text, unit title, then second text.
		mainHr.addView(MainTitle_First);
		mainHr.addView(MainTitle);
		mainHr.addView(MainTitle_second);
		
		
					
		// Each group's buttons get the id caseNum + 30, so groups 0, 1 and 2 get 31, 32 and 33,
		// the ids the click handler checks.
		int caseNum = 1;	
		
		LinearLayout mylinearLayout = new LinearLayout(getActivity());
		mylinearLayout.setId(61);
		mylinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mylinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		

		//Outer loop, one pass per sub unit
		for(int g_Pos=0; g_Pos <item_title_list.size();g_Pos++)
		{	 				
			ArrayList<String> one_of_three_list = new ArrayList<String>();
			ArrayList<String> myanimarLangList = new ArrayList<String>();
			ArrayList<String> ImgNameList = new ArrayList<String>();			
			ArrayList<String> TagList = new ArrayList<String>();
			

	    	//Get DataBase values of this sub unit
	    	Cursor myResult1 = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ?" + " And BlockCode = ?" + " And Sub_Unit = ?",
	    			new String[] { String.valueOf(chap_no), String.valueOf(pageTitle), String.valueOf(item_title_list.get(g_Pos)) });
	    		
	    		while(myResult1.moveToNext())
				{
	    			one_of_three_list.add(myResult1.getString(6));
					TagList.add(myResult1.getString(5));
					
					// This is condition for select language from setting page 
					
			        if(TextUtils.equals(Data,"") || TextUtils.equals(Data,"0"))
			        {// No language preference set
			        	myanimarLangList.add(myResult1.getString(8));
			        }
			        else
			        {// Language preference set
			        	myanimarLangList.add(myResult1.getString(7));
			        }					
				ImgNameList.add(myResult1.getString(9));
				}			
	    	myResult1.close();
			
		    	
	    	
	    	// Starts at 1 because index 0 holds the group title; a group with only its title row
	    	// adds nothing, not even its number or picture, since those are attached when posItem
	    	// is 1.
	    	for(int posItem = 1; posItem < one_of_three_list.size();posItem++)
			{
	    		
				//For inner loop of one image
				//Creating Outer Layout
				LinearLayout outerLinearLayout = new LinearLayout(getActivity());
				outerLinearLayout.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams outerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Width is set after construction, so the MATCH_PARENT passed in is replaced by a
				// fixed 250 pixels per item column.
				outerLayoutParams.width = 250;
				outerLayoutParams.setMargins(10, 30, 10, 30);
				outerLayoutParams.gravity = Gravity.CENTER;
				outerLinearLayout.setLayoutParams(outerLayoutParams);
				outerLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
				//Creating InnerLayout
				LinearLayout innerLayout = new LinearLayout(getActivity());
				innerLayout.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				innerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				innerLayout.setLayoutParams(innerLayoutParams);
				innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
				//Creating third Layout
				LinearLayout changeableLayout = new LinearLayout(getActivity());
				changeableLayout.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams changeableLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				changeableLayoutParams.gravity = Gravity.CENTER;
				changeableLayout.setLayoutParams(changeableLayoutParams);
				changeableLayout.setTag(main_unit_number.get(g_Pos));
				
				
				
			//Creating 4th Layout				
				LinearLayout LastLayout = new LinearLayout(getActivity());
				LastLayout.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams LastlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				LastlayoutParams.gravity = Gravity.CENTER;
				LastLayout.setLayoutParams(LastlayoutParams);				
				
			
				//Inner LinearLayout for first item one of three row
				myLInearLayout = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				
				// The six slots form three rows: A and B for the first group, C and D for the
				// second, E and F for the third.
				LinearLayout mainHL = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				LinearLayout mainHL_B = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
				LinearLayout mainHR_C = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
				LinearLayout mainHR_D = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
				LinearLayout mainHL_E = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
				LinearLayout mainHR_F = (LinearLayout) rootView.findViewById(R.id.FlinearLayout1);
				//main(3 sections): one
				//main(3 sections): two 
				//main(3 sections): three				
				
				//A,B
				//C,D
				//E,F
				
				mainHL.setOrientation(LinearLayout.HORIZONTAL);
			
				
				//Item text
				 firstValue = new TextView(getActivity());
				 // Item text is parsed as HTML, so tags in the stored value become styling;
				 // SPANNABLE keeps the result as a spannable buffer.
				 firstValue.setText(Html.fromHtml(one_of_three_list.get(posItem)),BufferType.SPANNABLE); 
				 LinearLayout.LayoutParams fv_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				 fv_param.gravity = Gravity.CENTER;
				 firstValue.setLayoutParams(fv_param);
				 firstValue.setTextSize(MyanEngTextSize);
				 firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
					
			
					//Translated item text
				
				 secondValue = new TextView(getActivity());	
				 secondValue.setText(myanimarLangList.get(posItem));
				 secondValue.setId(234235);
				 LinearLayout.LayoutParams fv_param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				 fv_param2.gravity = Gravity.CENTER;
				 secondValue.setLayoutParams(fv_param2);
				 secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
				 
			        if(TextUtils.equals(Data,"") || TextUtils.equals(Data,"0"))
			        {// No language preference set
			        	secondValue.setTextSize(MyanEngTextSize);
			        	secondValue.setTypeface(myanFont);
			        }
			        else
			        {// Language preference set
			        	secondValue.setTextSize(MyanEngTextSize);
			        }
				 
					//Unit Title Create two lang.
					TextView FirstTitleToLang = new TextView(getActivity());		
					// Rebuilt for every item but only attached when posItem is 1, together with
					// the picture.
					FirstTitleToLang.setText(Html.fromHtml(one_of_three_list.get(0)),BufferType.SPANNABLE); //one_of_three_list[0] is title
					FirstTitleToLang.setId(234235);					
					LinearLayout.LayoutParams Uptextvw = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
					FirstTitleToLang.setTextSize(MyanEngTextSize);	
					FirstTitleToLang.setTypeface(null, Typeface.ITALIC );
					Uptextvw.leftMargin =25;
					Uptextvw.rightMargin =25;
					
					FirstTitleToLang.setLineSpacing(1, 1.5f);
					
					FirstTitleToLang.setLayoutParams(Uptextvw);
					
					
					// The picture name in row 0 is looked up as a drawable of this package;
					// getIdentifier returns 0 when no drawable has that name.
					int resID = getActivity().getApplicationContext().getResources().getIdentifier(ImgNameList.get(0),"drawable", getActivity().getApplicationContext().getPackageName());
					ImageView Img = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams ImgLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					ImgLayout.topMargin = 10;
					ImgLayout.bottomMargin = 15;
					ImgLayout.gravity = Gravity.CENTER;
					Img.setLayoutParams(ImgLayout);
					Img.setImageResource(resID);
									
					
					
				//Answer button image, id 31..33 by group
					int resID1 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_"+String.valueOf(posItem),"drawable", getActivity().getApplicationContext().getPackageName());
					
					myImage = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams mylayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					mylayout.topMargin = 10;
					mylayout.gravity = Gravity.CENTER;
					myImage.setLayoutParams(mylayout);
					myImage.setImageResource(resID1);	
					myImage.setId(caseNum+30);	
					// The tag holds the row's column 5 value, which the click handler compares
					// with "R" to decide right or wrong.
					myImage.setTag(TagList.get(posItem)); //add Tag to check correct or mistake				
					myImage.setOnClickListener(new View.OnClickListener() 
					{
			    		     
						@Override
						public void onClick(View v) 
						{
							 int id = v.getId();
							 
							 // The id picks the feedback panel: 31 goes to Pic_F_1, 32 to Pic_F_2,
							 // 33 to Pic_F_3, and any other id does nothing. A tag of "R" sets the
							 // right background and plays sound 1; anything else sets the wrong
							 // background and plays sound 0. Panels are looked up in the activity
							 // at click time.
							 if(v.getId() == 31)
							 {
								 if(TextUtils.equals(v.getTag().toString(),"R"))
									{
									 	((LinearLayout) getActivity().findViewById(R.id.Pic_F_1)).setBackgroundResource(R.drawable.right);
									 	MyAudio.PlayRightWrong(v.getContext(),1);	//Right answer	
									}
									else
									{
										((LinearLayout) getActivity().findViewById(R.id.Pic_F_1)).setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(),0);	//wrong answer
									}
							 }
							 else if(v.getId() == 32)
							 {
								 if(TextUtils.equals(v.getTag().toString(),"R"))
									{
									 	((LinearLayout) getActivity().findViewById(R.id.Pic_F_2)).setBackgroundResource(R.drawable.right);
									 	MyAudio.PlayRightWrong(v.getContext(),1);	//Right answer	
									}
									else
									{
										((LinearLayout) getActivity().findViewById(R.id.Pic_F_2)).setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(),0);	//wrong answer
									}
							 }
							 else if(v.getId() == 33)
							 {
								 if(TextUtils.equals(v.getTag().toString(),"R"))
									{
									 	((LinearLayout) getActivity().findViewById(R.id.Pic_F_3)).setBackgroundResource(R.drawable.right);
									 	MyAudio.PlayRightWrong(v.getContext(),1);	//Right answer	
									}
									else
									{
										((LinearLayout) getActivity().findViewById(R.id.Pic_F_3)).setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(),0);	//wrong answer
									}
							 }							
							
							
							}
					});
				
				TextView tmp_Title = null;	
				
					
				LinearLayout mainLinearLayout_Fragment_1 = (LinearLayout) rootView.findViewById(R.id.MainLayout_1);
				LinearLayout mainLinearLayout_Fragment_2 = (LinearLayout) rootView.findViewById(R.id.MainLayout_2);
				LinearLayout mainLinearLayout_Fragment_3 = (LinearLayout) rootView.findViewById(R.id.MainLayout_3);
				
				//For Number Line
				
				 //#region Create new title(1,2,3..) for user interface				
				 tmp_Title = new TextView(getActivity());
				 tmp_Title.setText(item_title_list.get(g_Pos));  //set text for all caption..1,2,3
				 tmp_Title.setId(234235);
				 LinearLayout.LayoutParams tmp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				 tmp_params.gravity = Gravity.CENTER;
				 tmp_Title.setLayoutParams(tmp_params);
				 tmp_Title.setGravity(Gravity.CENTER_HORIZONTAL);

				 
				 LinearLayout NumberOne = (LinearLayout) rootView.findViewById(R.id.Number_One);
				 LinearLayout NumberTwo = (LinearLayout) rootView.findViewById(R.id.Number_Two);
				 LinearLayout NumberThree = (LinearLayout) rootView.findViewById(R.id.Number_Three);	
				 
				 
					LinearLayout Pic_1 = (LinearLayout) rootView.findViewById(R.id.Pic_1);
					LinearLayout Pic_2 = (LinearLayout) rootView.findViewById(R.id.Pic_2);
					LinearLayout Pic_3 = (LinearLayout) rootView.findViewById(R.id.Pic_3);
					
							
				
				 	 // Only g_Pos 0 to 2 have a branch, so a fourth or later sub unit builds views
				 	 // that are never attached.
				 	 if(g_Pos == 0)//First Group
				 	 {
				 		if(posItem == 1)
					 	{				 		
				 			NumberOne.addView(tmp_Title);
				 			NumberOne.setBackgroundResource(R.drawable.circle_in_white);
				 		
					 		innerLayout.addView(Img);				
					 		innerLayout.addView(FirstTitleToLang);						 		
					 		Pic_1.addView(innerLayout);						 
				 		}			 		
				 						 
				 		// Items 1 and 2 go to the left column A, item 3 and later to the right
				 		// column B inside innerLayout. For example, three items put two in A and
				 		// one in B.
				 		if(posItem < 3)//for A
				 		{
							LastLayout.addView(firstValue); 
							LastLayout.addView(secondValue);							
							LastLayout.addView(myImage);							
							
							outerLinearLayout.addView(LastLayout);
							mainHL.addView(outerLinearLayout);							
				 		}	
				 		else
				 		{//for B
							innerLayout.addView(firstValue);	
							innerLayout.addView(secondValue);							
							innerLayout.addView(myImage);										
							
							
							outerLinearLayout.addView(innerLayout);						 		
							mainHL_B.addView(outerLinearLayout);			
						}			 		
				 		// Marks the first group's panel; it is set again on each item pass of this
				 		// group.
				 		mainLinearLayout_Fragment_1.setBackgroundResource(R.drawable.listening_background);
				 	}
				    
				 	
				 	else if(g_Pos == 1)//Second Group
				 	{
				 		if(posItem == 1)
					 	{				 		
				 			NumberTwo.addView(tmp_Title);
				 			NumberTwo.setBackgroundResource(R.drawable.circle_in_white);
				 			
					 		innerLayout.addView(Img);				
					 		innerLayout.addView(FirstTitleToLang);						 		
					 		Pic_2.addView(innerLayout);
				 		}			 		
				 		
				 		// Same split as the first group: items 1 and 2 go into C, later ones into
				 		// D.
				 		if(posItem < 3)//for C
				 		{
							LastLayout.addView(firstValue); 
							LastLayout.addView(secondValue);							
							LastLayout.addView(myImage);							
							
							outerLinearLayout.addView(LastLayout);
							mainHR_C.addView(outerLinearLayout);
				 		}					 
				 		else
				 		{//for D
				 			innerLayout.addView(firstValue);	
							innerLayout.addView(secondValue);							
							innerLayout.addView(myImage);										
							
							
							outerLinearLayout.addView(innerLayout);							 		
							mainHR_D.addView(outerLinearLayout);					 
				 		}			 
				 		mainLinearLayout_Fragment_2.setBackgroundResource(R.drawable.listening_background);
				 	}
				 	else if(g_Pos == 2)//Third Group
				 	{
				 		if(posItem == 1)
					 	{				 				 		
				 			NumberThree.addView(tmp_Title);
				 			NumberThree.setBackgroundResource(R.drawable.circle_in_white);
				 			
					 		innerLayout.addView(Img);				
					 		innerLayout.addView(FirstTitleToLang);						 		
					 		Pic_3.addView(innerLayout);
				 		}	
				 		
				 		// Same split again: items 1 and 2 go into E, later ones into F.
				 		if(posItem < 3)//for E
				 		{
							LastLayout.addView(firstValue); 
							LastLayout.addView(secondValue);							
							LastLayout.addView(myImage);							
							
							outerLinearLayout.addView(LastLayout);
							mainHL_E.addView(outerLinearLayout);
				 		}					 
				 		else
				 		{//for F
				 			innerLayout.addView(firstValue);	
							innerLayout.addView(secondValue);							
							innerLayout.addView(myImage);										
							
							
							outerLinearLayout.addView(innerLayout);							 		
							mainHR_F.addView(outerLinearLayout);					 
				 		}			 
				 		mainLinearLayout_Fragment_3.setBackgroundResource(R.drawable.listening_background);
				 	}
		      }					 
			// Incremented once per group, even for one with no items, so the button id stays tied
			// to g_Pos.
			caseNum++;
		}	
		// Closed only after every per-group query has run, since those queries use db from this
		// helper.
		myDbHelper.close();
		return rootView;		 
	}

	/**
	 * Renders stringValue as HTML into the view, then colors its first 16 characters. The cast to
	 * Spannable works because of BufferType.SPANNABLE, and setSpan throws if the text is shorter
	 * than 16 characters.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color)
	{
		view.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();
		str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
