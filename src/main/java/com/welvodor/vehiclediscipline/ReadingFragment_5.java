/*
 * Builds a quiz-style screen for one unit, question type and block, all three taken from the
 * fragment arguments. It reads rows from a bundled SQLite database through DataBaseHelper, builds
 * views in code, and attaches them to placeholders in the listen_temp_c_fragment layout. A first
 * query supplies the heading lines, and a second lists the distinct non-empty sub-units. For each
 * of up to four sub-units, a third query supplies a header row (row 0, shown as a picture and
 * italic text) and option rows, each with a tappable button image. Tapping a button marks that
 * sub-unit's result panel right or wrong from the option's tag and plays a sound through MyAudio;
 * a stored language preference picks the text columns and whether the asset font is applied.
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
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ReadingFragment_5 extends Fragment {

	String BeginStr = "<![CDATA[";
	private TextView QuestionTag;
	private TextView MainTitle;
	private LinearLayout myLInearLayout;
	private LinearLayout QuestionTagLInearLayout;

	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1; 
	
	private LinearLayout LanguageHelpLInearLayout;
	private ImageView LanguageImage;
	private TextView LanguageDes;
	private TextView firstValue;
	private TextView secondValue;
	private TextViewEx firstValueEx;
	
	private ImageView myImage;
	/**
	 * Opened in onCreateView and kept open for the per-sub-unit queries inside the build loop; the
	 * helper that owns it is closed only after all views are built.
	 */
	SQLiteDatabase db;
	private Button valueB ;
	/**
	 * Static, so every instance shares the handle assigned in onCreateView; it is read for the
	 * LANG_MYAN_ENG key, which chooses text columns and font.
	 */
	static SharedPreferences prefs2 ;
	static int unit_section_resID ;
	/**
	 * HTML source that setColor renders; being static, it is shared by every instance of this
	 * fragment.
	 */
	static String stringValue ="";
	
	
	
 
	/**
	 * Builds the whole screen in one pass: it reads the text size, arguments and language
	 * preference, ensures and opens the database, runs the two list queries, inflates the layout
	 * and adds the heading, then runs one query per sub-unit and places its views. The first query
	 * must return at least two rows, because index 1 is read for the heading.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		// Parallel lists with one entry per row of the first query; index 0 of
		// MainQuestionTitleList and index 1 of QuestionTitle and LanguageQuestionTitle feed the
		// heading.
		final ArrayList<String> QuestionTitle = new ArrayList<String>();
		final ArrayList<String> LanguageQuestionTitle = new ArrayList<String>();
		final ArrayList<String> rightAnswer = new ArrayList<String>(); 
		final ArrayList<String> Sub_Unit_String = new ArrayList<String>();
		final ArrayList<String> MainTitleList = new ArrayList<String>();
		final ArrayList<String> MainQuestionTitleList = new ArrayList<String>();
		final ArrayList<String> LanguageTitle = new ArrayList<String>();
		
		MyUtilities util = new MyUtilities();
		// Titles are two sizes larger than body text: a stored TextSize of 18 gives titles 20. The
		// stored value must parse as an int, or parseInt throws NumberFormatException before any
		// view is built.
		int Title_TextSize = Integer.parseInt(util.getPreferenceValue(getActivity(), "TextSize")) + 2;
		int TextSize = Integer.parseInt(util.getPreferenceValue(getActivity(), "TextSize"));

		
		// The preferences file is named after MenuMainActivity's simple class name, so any code
		// opening a store by that same name sees the same values.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		DataBaseHelper PDH = new DataBaseHelper(getActivity());
		
		// getArguments() must be non-null here or this throws. A missing argument comes back null,
		// and String.valueOf below turns it into the literal text "null", which then matches no
		// row.
		String chap_no_s = this.getArguments().getString("chap_no");
		String ques_type_no_s = this.getArguments().getString("ques_type_no");
		String blockType_no_s = this.getArguments().getString("block_type_no");
		// createDataBase runs before openDataBase so the database file exists first; an
		// IOException is turned into an Error, which stops the build instead of showing an empty
		// screen.
		try {
			PDH.createDataBase();
		} catch(IOException ioe) {
			throw new Error("Unable to create database");
		}
		try { 
			PDH.openDataBase();
			db=PDH.getReadableDatabase();
			// Column indexes come from SELECT * over the join, so tbl_Main's columns come first,
			// followed by tbl_CategoryType's; reordering either table shifts every index read in
			// this loop.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(chap_no_s), String.valueOf(ques_type_no_s), String.valueOf(blockType_no_s) });
			while(cursor.moveToNext()){
				QuestionTitle.add(cursor.getString(6));
				// The preference is read again for every row: an empty value or "0" takes columns
				// 8 and 15, and any other value takes 7 and 14.
				String Lang_Prefer= prefs2.getString("LANG_MYAN_ENG","");
				if (TextUtils.equals(Lang_Prefer, "") || TextUtils.equals(Lang_Prefer, "0")) {
					LanguageQuestionTitle.add(cursor.getString(8));
					MainQuestionTitleList.add(cursor.getString(15));
				}else {
					LanguageQuestionTitle.add(cursor.getString(7));
					MainQuestionTitleList.add(cursor.getString(14));
								 
				};
				MainTitleList.add(cursor.getString(11));
				rightAnswer.add(cursor.getString(13));
				
			}
			cursor.close();
			
			//Sub Unit To Group.
			Cursor cursor2 = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit", new String[] { String.valueOf(chap_no_s), String.valueOf(ques_type_no_s), String.valueOf(blockType_no_s) });
			// One row per distinct non-empty Sub_Unit. Column 2 is kept as the sub-unit key and
			// reused as the Sub_Unit filter in the per-sub-unit query, and list order decides
			// which of the four sections each sub-unit fills.
			while(cursor2.moveToNext()){
				Sub_Unit_String.add(cursor2.getString(2));
			}
			cursor2.close();
			
		} catch(SQLException sqle) {
			// Android's SQLException is rethrown unchanged; the java.sql variant only prints its
			// trace, after which building goes on and can fail when the still-empty lists are
			// indexed.
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
		
		View rootView = null;	
		// Inflated without a parent, so the root's layout params from the XML are not applied
		// here; the fragment framework attaches the returned view afterwards.
		rootView = inflater.inflate(R.layout.listen_temp_c_fragment, null);
		Typeface myTypeface = null;
		// If the font asset fails to load, myTypeface stays null, and setTypeface(null) keeps the
		// default typeface, so the screen still builds.
		try{
			//Load the font from the assets folder
			myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");    		    		
		}catch(Exception e){
			e.printStackTrace();
		}
		
		//Add TextView
		LinearLayout.LayoutParams textview_params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
	
		//Title & Question
		//MainlinearLayout1
		
		LinearLayout myLinear_MainMainTitle = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
		
		
		// These params are shared by all three heading views added to MainlinearLayout1, so each
		// of them gets the 20-pixel left margin.
		textview_params.leftMargin= 20;
		MainTitle = new TextView(getActivity());
		// Needs at least one row from the first query; the heading shows the first row's title in
		// the language-selected column.
		MainTitle.setText( MainQuestionTitleList.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(textview_params);
		MainTitle.setTextSize(Title_TextSize);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList( R.color.title_color));
		
		TextView TextQuestionTitle = new TextView(getActivity());
		// Index 1 is the second row's question text, so fewer than two rows throws
		// IndexOutOfBoundsException here.
		TextQuestionTitle.setText( QuestionTitle.get(1));
		TextQuestionTitle.setTextSize(TextSize);
		TextQuestionTitle.setLayoutParams(textview_params);
		TextQuestionTitle.setPadding(25, 10, 5, 20);
		TextQuestionTitle.setTextColor(getResources().getColorStateList( R.color.title_color));
		
		
		TextView LanguageQuestionTag = new TextView(getActivity());
		LanguageQuestionTag.setText(LanguageQuestionTitle.get(1));
		LanguageQuestionTag.setId(2345);
		LanguageQuestionTag.setLayoutParams(textview_params);
		// The fixed 19 is replaced by TextSize in both branches below.
		LanguageQuestionTag.setTextSize(19);	
		LanguageQuestionTag.setPadding(25, 10, 5, 20);
		LanguageQuestionTag.setTypeface(myTypeface);
		LanguageQuestionTag.setTextColor(getResources().getColorStateList( R.color.title_color));
		
		String Lang_Prefer2= prefs2.getString("LANG_MYAN_ENG","");
		
	
		// For an empty or "0" preference, the asset font is applied to the heading and the
		// language line; otherwise only the sizes are set and the default typeface stays.
		if (TextUtils.equals(Lang_Prefer2, "") || TextUtils.equals(Lang_Prefer2, "0")) { 
			MainTitle.setTypeface(myTypeface);
			LanguageQuestionTag.setTypeface(myTypeface);
			LanguageQuestionTag.setTextSize(TextSize);
			MainTitle.setTextSize(Title_TextSize);
		}else {
			LanguageQuestionTag.setTextSize(TextSize);
			MainTitle.setTextSize(Title_TextSize);
			
		};
		
		
		myLinear_MainMainTitle.addView(MainTitle);			
		myLinear_MainMainTitle.addView(TextQuestionTitle);
		myLinear_MainMainTitle.addView(LanguageQuestionTag);
		
		LinearLayout myLinear_SubCate_1 = new LinearLayout(getActivity());
		myLinear_SubCate_1.setId(61);
		myLinear_SubCate_1.setOrientation(LinearLayout.HORIZONTAL);
		myLinear_SubCate_1.setLayoutParams(new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// Counts sub-units from 1, and each sub-unit's buttons get the id Num_Val+30: 31 for the
		// first through 34 for the fourth. The click handler keys on exactly those ids.
		int Num_Val = 1;
		
		// Iterates every sub-unit, but only j from 0 to 3 has a section in the layout; for j of 4
		// or more the views are built and never attached.
		for(int j=0;j<Sub_Unit_String.size();j++){
		
			final ArrayList<String> SelectMainBodyTitle = new ArrayList<String>();
			final ArrayList<String> SelectMainBodyOption = new ArrayList<String>();
			final ArrayList<String> SelectBodyPic = new ArrayList<String>();
			final ArrayList<String> SelectBodyImageName = new ArrayList<String>();
		
			// Unlike the first query, this one has no QuesType filter, so rows of any question
			// type with the same unit, block and sub-unit are included; columns here come from
			// tbl_Main alone.
			Cursor cursor1 = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?", new String[] { String.valueOf(chap_no_s), String.valueOf(blockType_no_s), String.valueOf(Sub_Unit_String.get(j)) });
			while(cursor1.moveToNext()){
				SelectMainBodyTitle.add(cursor1.getString(6));
				SelectMainBodyOption.add(cursor1.getString(5));
				// Same language rule as the first query: an empty value or "0" takes column 8,
				// otherwise column 7.
				if (TextUtils.equals(Lang_Prefer2, "") || TextUtils.equals(Lang_Prefer2, "0")) {
					SelectBodyPic.add(cursor1.getString(8));
					
				}else {
					
					SelectBodyPic.add(cursor1.getString(7));
				};
				SelectBodyImageName.add(cursor1.getString(9));
				
				
			}		
			cursor1.close();
		
		
			
			// Starts at 1 because row 0 is the sub-unit's header, whose title and image name feed
			// tag3 and myImageBigTag; each later row becomes one option. With four rows, i runs 1,
			// 2, 3.
			for(int i=1;i<SelectMainBodyTitle.size();i++){		
			
				//Sub Category Parts
				LinearLayout myLinear4 = new LinearLayout(getActivity());
				myLinear4.setOrientation(LinearLayout.VERTICAL);
				textview_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// Each option cell has a fixed width of 250 pixels, centred, with 10-pixel side
				// margins and 30-pixel vertical margins.
				textview_params.width = 250;	
				textview_params.setMargins(10, 30, 10, 30);
				    
				textview_params.gravity=Gravity.CENTER ;
				myLinear4.setLayoutParams(textview_params);
				myLinear4.setGravity(Gravity.CENTER_HORIZONTAL);
				
				//Select Sub Section Parts
				
				LinearLayout Show_rdo_group = new LinearLayout(getActivity());
				// A fresh group is made on every pass because it serves as the header container on
				// the i==1 pass and as the option container for i of 3 or more; a view can have
				// only one parent.
				Show_rdo_group.setOrientation(LinearLayout.VERTICAL);
				textview_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				textview_params.gravity=Gravity.CENTER_HORIZONTAL;
				Show_rdo_group.setLayoutParams(textview_params);
				Show_rdo_group.setGravity(Gravity.CENTER_HORIZONTAL);
				
				//Tag + With Body Parts
				LinearLayout myLinearTag = new LinearLayout(getActivity());			
				myLinearTag.setOrientation(LinearLayout.VERTICAL);
				textview_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				textview_params.gravity=Gravity.CENTER ;
				myLinearTag.setLayoutParams(textview_params);
				myLinearTag.setTag(QuestionTitle.get(j));
				
				
				//without Tag Parts
				LinearLayout myLinear5 = new LinearLayout(getActivity());			
				myLinear5.setOrientation(LinearLayout.VERTICAL);
				textview_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				textview_params.gravity=Gravity.CENTER ;
				myLinear5.setLayoutParams(textview_params);
				
				// Option LAYOUT Parts
				myLInearLayout = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				// The same placeholders are found on every pass: A, C, E and G take the first two
				// options of sections 1 to 4, and B, D, F and H take the rest.
				LinearLayout myLinear_Option = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				LinearLayout myLinear_Option_B = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
				LinearLayout myLinear_Option_C = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
				LinearLayout myLinear_Option_D = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
				LinearLayout myLinear_Option_E = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
				LinearLayout myLinear_Option_F = (LinearLayout) rootView.findViewById(R.id.FlinearLayout1);
				LinearLayout myLinear_Option_G = (LinearLayout) rootView.findViewById(R.id.GlinearLayout1);
				LinearLayout myLinear_Option_H = (LinearLayout) rootView.findViewById(R.id.HlinearLayout1);
				
				
				
				myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				 
				firstValue = new TextView(getActivity());
				// The option title is parsed as HTML, so markup stored in column 6 renders as
				// styled text.
				firstValue.setText(Html.fromHtml(SelectMainBodyTitle.get(i)), BufferType.SPANNABLE);
				textview_params = new LinearLayout.LayoutParams(-1, -2);
				textview_params.gravity=Gravity.CENTER ;
				firstValue.setLayoutParams(textview_params); 	
				firstValue.setTextSize(TextSize);		
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				secondValue = new TextView(getActivity());
				// The language-selected text shown under the option title; the asset font is set
				// on it only for an empty or "0" preference.
				secondValue.setText( SelectBodyPic.get(i));
				secondValue.setId(234235);
				textview_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				textview_params.gravity=Gravity.CENTER ;
				secondValue.setLayoutParams(textview_params); 		
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
								
				
				if (TextUtils.equals(Lang_Prefer2, "") || TextUtils.equals(Lang_Prefer2, "0")) {
					secondValue.setTextSize(TextSize);
					secondValue.setTypeface(myTypeface);
					
				}else {
					
					secondValue.setTextSize(TextSize);
				};
				
				TextView tag3 = new TextView(getActivity());
				// Row 0's title, italic with 1.5 times line spacing; it is attached only on the
				// i==1 pass, so each section shows it once.
				tag3.setText(Html.fromHtml(SelectMainBodyTitle.get(0)), BufferType.SPANNABLE);
				tag3.setId(234235);
				
				textview_params = new LinearLayout.LayoutParams(-1, -2);				
				tag3.setTextSize(TextSize);
				
				tag3.setTypeface(null, Typeface.ITALIC);
				
				textview_params.leftMargin = 25; textview_params.rightMargin = 25;

				tag3.setLineSpacing(1.0f, 1.5f);
				tag3.setLayoutParams(textview_params);
				
				 // Resolves row 0's column-9 value as a drawable name in this package;
				 // getIdentifier returns 0 when no drawable has that name.
				 int Img_Int_1 = getActivity().getApplicationContext().getResources().getIdentifier(SelectBodyImageName.get(0),
			             "drawable", getActivity().getApplicationContext().getPackageName());
				 	
				 
				 
				 ImageView myImageBigTag = new ImageView(getActivity().getApplicationContext());
				 textview_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				 textview_params.topMargin=10;
				 textview_params.gravity=Gravity.CENTER ;
				 myImageBigTag.setLayoutParams(textview_params);
			     myImageBigTag.setImageResource(Img_Int_1);
			     
			     
			     
			     // The button drawable is chosen by position: option i=2 uses red_btn_pressed_2. A
			     // sub-unit with more option rows than such drawables gets id 0 for the extra
			     // buttons.
			     int Img_Int_2 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_"+String.valueOf(i),
			             "drawable", getActivity().getApplicationContext().getPackageName());
				 	
				 myImage = new ImageView(getActivity().getApplicationContext());
				 textview_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				 textview_params.topMargin=10;
				 textview_params.gravity=Gravity.CENTER ;
				 myImage.setLayoutParams(textview_params);
			     myImage.setImageResource(Img_Int_2);
			     // All buttons of one sub-unit share this id (31 to 34) and carry the row's
			     // column-5 value as their tag; the handler reads both.
			     myImage.setId(Num_Val+30);
			     myImage.setTag(SelectMainBodyOption.get(i));
			     // Maps the id to that sub-unit's result panel: 31 to Pic_F_11, 32 to Pic_F_21, 33
			     // to Pic_F_31, 34 to Pic_F_41. Tag "R" shows the right background and plays sound
			     // 1; anything else shows wrong and plays 0, and other ids do nothing. The panel
			     // is looked up through the activity, so the view must be attached when tapped.
			     myImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
									v.getId();
									
								
							if (v.getId()==31) { 
									 
										String getTag=v.getTag().toString();
										
										// TextUtils.equals compares exactly, so a tag such as "r"
										// or "R " counts as wrong.
										if(TextUtils.equals(getTag, "R")){
											LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_11);
											PicImageViewRight.setBackgroundResource(R.drawable.right);
											MyAudio.PlayRightWrong(v.getContext() ,1);
											
										}else{
											LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_11);
											PicImageViewRight.setBackgroundResource(R.drawable.wrong);
											MyAudio.PlayRightWrong(v.getContext() ,0);
										}
							}else{
									
									
									if (v.getId()==32) { 
									 
										String getTag=v.getTag().toString();
										
										if(TextUtils.equals(getTag, "R")){
											LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_21);
											PicImageViewRight.setBackgroundResource(R.drawable.right);
											MyAudio.PlayRightWrong(v.getContext() ,1);
										}else{
											LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_21);
											PicImageViewRight.setBackgroundResource(R.drawable.wrong);
											MyAudio.PlayRightWrong(v.getContext() ,0);
										}
										
									}else{
										if (v.getId()==33) {
											String getTag=v.getTag().toString();
											
											if(TextUtils.equals(getTag, "R")){
												LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_31);
												PicImageViewRight.setBackgroundResource(R.drawable.right);
												MyAudio.PlayRightWrong(v.getContext() ,1);
											}else{
												LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_31);
												PicImageViewRight.setBackgroundResource(R.drawable.wrong);
												MyAudio.PlayRightWrong(v.getContext() ,0);
											}
											
										}else{
											if (v.getId()==34) {
												String getTag=v.getTag().toString();
												
												if(TextUtils.equals(getTag, "R")){
													LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_41);
													PicImageViewRight.setBackgroundResource(R.drawable.right);
													MyAudio.PlayRightWrong(v.getContext() ,1);
												}else{
													LinearLayout PicImageViewRight = (LinearLayout) getActivity().findViewById(R.id.Pic_F_41);
													PicImageViewRight.setBackgroundResource(R.drawable.wrong);
													MyAudio.PlayRightWrong(v.getContext() ,0);
												}	
											}
										}
									}	
								}
				     		}
			    	});
				 
				
				 // The four section frames, and the Number_* and Pic_* placeholders below, are
				 // picked by j: section 1 for j==0 through section 4 for j==3.
				 LinearLayout MainLinearLayout_1 = (LinearLayout) rootView.findViewById(R.id.MainLayout_1);
				 LinearLayout MainLinearLayout_2 = (LinearLayout) rootView.findViewById(R.id.MainLayout_2);
				 LinearLayout MainLinearLayout_3 = (LinearLayout) rootView.findViewById(R.id.MainLayout_3);
				 LinearLayout MainLinearLayout_4 = (LinearLayout) rootView.findViewById(R.id.MainLayout_4);
				 				
				
				 // The sub-unit name label; it is attached only on the i==1 pass, so each section
				 // gets one label.
				 TextView SubUnitTitle = new TextView(getActivity());
				 SubUnitTitle.setText( Sub_Unit_String.get(j));
				 SubUnitTitle.setId(234235);				
				 textview_params = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				 textview_params.gravity=Gravity.CENTER ;
				 SubUnitTitle.setLayoutParams(textview_params); 		
				 SubUnitTitle.setGravity(Gravity.CENTER_HORIZONTAL);
				 
				final LinearLayout Unit_Num_One = (LinearLayout) rootView.findViewById(R.id.Number_One);
				final LinearLayout Unit_Num_Two = (LinearLayout) rootView.findViewById(R.id.Number_Two);
				final LinearLayout Unit_Num_Three = (LinearLayout) rootView.findViewById(R.id.Number_Three);
				final LinearLayout Unit_Num_Four = (LinearLayout) rootView.findViewById(R.id.Number_Four);
									
				final LinearLayout Pic_One = (LinearLayout) rootView.findViewById(R.id.Pic_1);
				final LinearLayout Pic_Two = (LinearLayout) rootView.findViewById(R.id.Pic_2);
				final LinearLayout Pic_Three = (LinearLayout) rootView.findViewById(R.id.Pic_3);
				final LinearLayout Pic_Four = (LinearLayout) rootView.findViewById(R.id.Pic_4);
				
				 
				 // Worked case for the first section with rows 0 to 4: i=1 adds the label to
				 // Number_One, puts the header picture and tag3 into Pic_1, and puts its option
				 // into AlinearLayout1; i=2 also goes to AlinearLayout1; i=3 and i=4 go to
				 // BlinearLayout1.
				 if(j==0){
					 if(i==1){ 
						Unit_Num_One.addView(SubUnitTitle);				
						Unit_Num_One.setBackgroundResource(R.drawable.circle_in_white);
						
						Show_rdo_group.addView(myImageBigTag);
						Show_rdo_group.addView(tag3);
						
						Pic_One.addView(Show_rdo_group);
							
					 }
					 if(i<3){	
						
						myLinear5.addView(firstValue);
						myLinear5.addView(secondValue);					
						myLinear5.addView(myImage);
						
						myLinear4.addView(myLinear5);	
						myLinear_Option.addView(myLinear4);
					}else{
						Show_rdo_group.addView(firstValue);
						Show_rdo_group.addView(secondValue);					
						Show_rdo_group.addView(myImage);
						
						myLinear4.addView(Show_rdo_group);	
						myLinear_Option_B.addView(myLinear4);
					}
					
					
				// Section 1's frame gets this background only when a sub-unit there has at least
				// one option row, so an unused section keeps the layout's own background.
				MainLinearLayout_1.setBackgroundResource(R.drawable.listening_background);				
				
			}else{
				 // The second to fourth sections repeat the first section's placement with their
				 // own placeholders: C/D, E/F and G/H.
				 if(j==1){
					 if(i==1){
						Unit_Num_Two.addView(SubUnitTitle);					
						Unit_Num_Two.setBackgroundResource(R.drawable.circle_in_white);					
						Show_rdo_group.addView(myImageBigTag);
						Show_rdo_group.addView(tag3);						
						Pic_Two.addView(Show_rdo_group);	
							
					 }
					 if(i<3){	
							
						myLinear5.addView(firstValue);
						myLinear5.addView(secondValue);						
						myLinear5.addView(myImage);						
						myLinear4.addView(myLinear5);	
						
						myLinear_Option_C.addView(myLinear4);
					}else{
						Show_rdo_group.addView(firstValue);
						Show_rdo_group.addView(secondValue);						
						Show_rdo_group.addView(myImage);						
						myLinear4.addView(Show_rdo_group);
						
						myLinear_Option_D.addView(myLinear4);
					}										
				MainLinearLayout_2.setBackgroundResource(R.drawable.listening_background);
					
			}else{
				if(j==2){
					
					if(i==1){
						Unit_Num_Three.addView(SubUnitTitle);					
						Unit_Num_Three.setBackgroundResource(R.drawable.circle_in_white);					
						Show_rdo_group.addView(myImageBigTag);
						Show_rdo_group.addView(tag3);						
						Pic_Three.addView(Show_rdo_group);	
					}
					
						if(i<3){	
							
							myLinear5.addView(firstValue);
							myLinear5.addView(secondValue);						
							myLinear5.addView(myImage);						
							myLinear4.addView(myLinear5);	
							
							myLinear_Option_E.addView(myLinear4);
						}else{
							Show_rdo_group.addView(firstValue);
							Show_rdo_group.addView(secondValue);						
							Show_rdo_group.addView(myImage);						
							myLinear4.addView(Show_rdo_group);
							
							myLinear_Option_F.addView(myLinear4);
						}
					
				
				MainLinearLayout_3.setBackgroundResource(R.drawable.listening_background);
				
			}else{
				if(j==3){
			
					if(i==1){ 
						Unit_Num_Four.addView(SubUnitTitle);					
						Unit_Num_Four.setBackgroundResource(R.drawable.circle_in_white);					
						Show_rdo_group.addView(myImageBigTag);
						Show_rdo_group.addView(tag3);						
						Pic_Four.addView(Show_rdo_group);						
						
					}
						
					
					if(i<3){	
							
						myLinear5.addView(firstValue);
						myLinear5.addView(secondValue);						
						myLinear5.addView(myImage);						
						myLinear4.addView(myLinear5);	
						
						myLinear_Option_G.addView(myLinear4);
					}else{
						Show_rdo_group.addView(firstValue);
						Show_rdo_group.addView(secondValue);						
						Show_rdo_group.addView(myImage);						
						myLinear4.addView(Show_rdo_group);
						
						myLinear_Option_H.addView(myLinear4);
					}
				
				MainLinearLayout_4.setBackgroundResource(R.drawable.listening_background);
			}
			}
			}
			}		
          
			}
			// Incremented once per sub-unit, after all of its options, so the next sub-unit's
			// buttons get the next id.
			Num_Val+=1;
		}
		// Closed only after the loop because the per-sub-unit queries use db; the click handler
		// needs no database.
		PDH.close();
		return rootView;
	}
	/**
	 * Renders the static stringValue as HTML into view and paints characters 0 to 15 in color. The
	 * cast relies on BufferType.SPANNABLE, and setSpan throws IndexOutOfBoundsException when the
	 * rendered text is shorter than 16 characters.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
		view.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);
	    Spannable str = (Spannable) view.getText();
	    
	    str.setSpan(new ForegroundColorSpan(color), 0, 16,
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
