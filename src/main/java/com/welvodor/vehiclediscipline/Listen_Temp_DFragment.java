/*
 * Builds a question screen from a bundled SQLite database. onCreateView reads a unit, question
 * type and block code from the fragment arguments and loads the matching question rows and the
 * distinct sub units. It then adds title text views, a play/stop audio row and, for each sub unit,
 * a picture panel and tappable option images to fixed containers of the inflated layout. A
 * shared-preference value picks which text columns are read and whether the bundled typeface is
 * used. Tapping an option compares its tag with "R", changes a feedback layout's background in the
 * activity and plays a sound through the application's MyAudio object.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class Listen_Temp_DFragment extends Fragment {
	/**
	 * Opened in onCreateView and used again by the per-sub-unit queries inside the layout loop, so
	 * those queries must run before myDbHelper.close() at the end of that method.
	 */
	SQLiteDatabase db;
	/**
	 * Static, so every instance shares it; it is reassigned from the activity's private
	 * preferences on each onCreateView call.
	 */
	static SharedPreferences prefs2;
	String BeginStr = "<![CDATA[";
	private TextView AnswerTextView_1,QuestionTitle_1,QuestionTitle_2, QuestionTitle_3;
	private ImageView LanguageImage, myImage;
	private TextView QuestionTag, LanguageDes, firstValue, secondValue, MainTitle;
	private TextViewEx firstValueEx;
	private LinearLayout QuestionTagLInearLayout, LanguageHelpLInearLayout, myLInearLayout;
	private Button valueB;
	static int unit_section_resID = 0;
	/**
	 * Source text for setColor, which renders it as HTML rather than using that method's
	 * parameters.
	 */
	static String stringValue = "";

	/**
	 * Works in three phases: load all text into lists, build the fixed header views, then run a
	 * query per sub unit and place each returned row into layout containers chosen by the sub unit
	 * and row positions.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		final ArrayList<String> arrList_QueTitle = new ArrayList<String>();
		ArrayList<String> arrList_Question = new ArrayList<String>();
		ArrayList<String> arrList_Answer = new ArrayList<String>();
		ArrayList<String> arrList_Subtitle = new ArrayList<String>();
		ArrayList<String> arrList_SubQuestion = new ArrayList<String>();
		ArrayList<String> arrList_F = new ArrayList<String>();

		final ArrayList<String> arrList_Que_Audio = new ArrayList<String>();
		
		MyUtilities myUtilities = new MyUtilities ();
		// The stored text size must parse as an integer: Integer.parseInt below throws
		// NumberFormatException for an empty or non-numeric value.
		String strPreferenceValue = myUtilities.getPreferenceValue(getActivity(), "TextSize");

		int i = 0;
		int int_counter = 1;

		// The header text views share question_ID, and the row views share section_ID.
		int question_ID = 2345;
		int section_ID = 234235;

		// The answer text is drawn two units larger than the rest, so a stored size of "16" gives
		// 16 for titles and 18 for the answer.
		int int_font_2 = Integer.parseInt(strPreferenceValue) + 2;
		int int_font = Integer.parseInt(strPreferenceValue);

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		Bundle bundle = this.getArguments();
		// A missing key gives null here, and String.valueOf in the queries then binds the
		// four-character text "null", so no rows match.
		String strAccessCode = bundle.getString("chap_no");
		String strQuesType = bundle.getString("ques_type_no");
		String strBlockCode = bundle.getString("block_type_no");

		Typeface tf = null;
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		// createDataBase must succeed before openDataBase; an IOException is turned into an Error
		// that ends view creation.
		try {
			 myDbHelper.createDataBase();
		 } catch (IOException ioe) {
			 throw new Error("Unable to create database");
		 }
		 try {
			 myDbHelper.openDataBase();
			 db = myDbHelper.getReadableDatabase();

			// Because of SELECT *, the column numbers below count across both joined tables in
			// order, not just tbl_Main.
			Cursor coption = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(strAccessCode), String.valueOf(strQuesType), String.valueOf(strBlockCode) });

			while (coption.moveToNext()) {
				arrList_QueTitle.add(coption.getString(6));

				// An empty or "0" value selects columns 8 and 15 for question and sub-question
				// text. Any other value selects columns 7 and 14. The same test later decides
				// whether the bundled typeface is applied.
				String strLanguage = prefs2.getString("LANG_MYAN_ENG", "");

				if (TextUtils.equals(strLanguage, "") || TextUtils.equals(strLanguage, "0")) {

					arrList_Question.add(coption.getString(8));
					arrList_SubQuestion.add(coption.getString(15));
				} else {
					arrList_Question.add(coption.getString(7));
					arrList_SubQuestion.add(coption.getString(14));
				}

				arrList_Answer.add(coption.getString(13));
				arrList_Que_Audio.add(coption.getString(11));
			}
			coption.close();

			// Grouping by Sub_Unit with the empty-string filter yields one row per distinct
			// non-empty sub unit. Their order sets the index a used in the layout loop and the
			// click ids 31, 32 and 33.
			Cursor coption2 = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit", new String[] { String.valueOf(strAccessCode), String.valueOf(strQuesType), String.valueOf(strBlockCode) });

			while (coption2.moveToNext()) {
				arrList_Subtitle.add(coption2.getString(2));
			}
			coption2.close();
		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {

			e.printStackTrace();
		}

		View rootView = inflater.inflate(R.layout.listen_fragment_2, null);
		try {
			// If the font asset can't be loaded, tf stays null and the text views keep the default
			// typeface.
			tf = Typeface.createFromAsset(this.getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {

			e.printStackTrace();
		}

		LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout mainLinearlayout = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);

		int pxMarginLeft = 20;
		parmas.leftMargin = pxMarginLeft;

		MainTitle = new TextView(getActivity());
		// Index 1 is read here and for QuestionTitle_1, so the first query must return at least
		// two rows or get throws IndexOutOfBoundsException.
		MainTitle.setText(arrList_QueTitle.get(1));
		MainTitle.setLayoutParams(parmas);
		MainTitle.setTextSize(int_font);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView QuestionTitle_1 = new TextView(getActivity());
		QuestionTitle_1.setText(arrList_Question.get(1));
		QuestionTitle_1.setId(question_ID);
		QuestionTitle_1.setLayoutParams(parmas);
		QuestionTitle_1.setPadding(25, 10, 5, 20);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));

		TextView AnswerTextView_1 = new TextView(getActivity());
		AnswerTextView_1.setText(arrList_SubQuestion.get(0));
		AnswerTextView_1.setId(question_ID);
		AnswerTextView_1.setLayoutParams(parmas);
		AnswerTextView_1.setPadding(25, 10, 5, 20);
		AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));

		String strLanguage = prefs2.getString("LANG_MYAN_ENG", "");

		if (TextUtils.equals(strLanguage, "")|| TextUtils.equals(strLanguage, "0")) {

			QuestionTitle_1.setTypeface(tf);
			QuestionTitle_1.setTextSize(int_font);
			AnswerTextView_1.setTypeface(tf);
			AnswerTextView_1.setTextSize(int_font_2);
		} else {
			QuestionTitle_1.setTextSize(int_font);
			AnswerTextView_1.setTextSize(int_font_2);
		}
		// The order of these addView calls fixes the order of the three text views in the
		// container: sub-question first, then the category title, then the question.
		mainLinearlayout.addView(AnswerTextView_1);
		mainLinearlayout.addView(MainTitle);
		mainLinearlayout.addView(QuestionTitle_1);

		LinearLayout mainLinearLayout = new LinearLayout ( getActivity() );

		mainLinearLayout.setId(61);
		mainLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mainParams.setMargins(30, 0, 0, 35);
		
		mainLinearLayout.setBackgroundResource(R.drawable.audio_background);
		mainLinearLayout.setLayoutParams(mainParams);

		// The play and stop images sit side by side in a horizontal row with the audio background,
		// added after the three header texts.
		ImageView btnPlay = new ImageView 	(getActivity().getApplicationContext());

		LinearLayout.LayoutParams pramsPlay = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		btnPlay.setImageResource(R.drawable.speak_btn_pressed);
		btnPlay.setPadding(35, 15, 35, 15);
		// Only the first row's audio value is used; it is carried in the tag and read back in
		// onClick as the second argument to PlayMyAudio.
		btnPlay.setTag(arrList_Que_Audio.get(0));
		
		btnPlay.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				try {
					((MyAudio) getActivity().getApplication()).PlayMyAudio(v.getContext(),v.getTag().toString());

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(v.getContext(),"Error!", Toast.LENGTH_LONG).show();
				}
				catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(v.getContext(),"Error!", Toast.LENGTH_LONG).show();
				}
			}
		});	

		ImageView btnStop = new ImageView 	(getActivity().getApplicationContext());

		LinearLayout.LayoutParams pramsStop = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		btnStop.setImageResource(R.drawable.stop_btn_pressed);
		btnStop.setPadding(35, 15, 35, 15);

		btnStop.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v1) {
				try {
					
					((MyAudio) getActivity().getApplication()).StopMyAudio();

				} catch (IllegalStateException e1) {
					e1.printStackTrace();
				}
				catch (Exception e1) {
					e1.printStackTrace();
				}	
			}
		});	

		mainLinearLayout.addView(btnPlay);	
		mainLinearLayout.addView(btnStop);

		mainLinearlayout.addView(mainLinearLayout);	
		
		// One pass per distinct sub unit. Each sub unit issues its own query, and int_counter
		// advances once per pass so its option images get ids 31, 32 and 33 in turn.
		for(int a = 0; a < arrList_Subtitle.size(); a++) 
		{
			ArrayList<String> arrList_Num_1 = new ArrayList<String>();
			ArrayList<String> arrList_Value_1 = new ArrayList<String>();
			ArrayList<String> arrList_Pic_1 = new ArrayList<String>();
			ArrayList<String> arrList_Op_1 = new ArrayList<String>();
			
	    	// This query filters by unit, block and sub unit only, not by question type. Its
	    	// column numbers refer to tbl_Main alone, since there is no join.
	    	Cursor coption = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?", new String[] { String.valueOf(strAccessCode), String.valueOf(strBlockCode), String.valueOf(arrList_Subtitle.get(a)) });
	 		
	 		while (coption.moveToNext()) {
	 			arrList_Num_1.add(coption.getString(6));
				arrList_Op_1.add(coption.getString(5));

	 			if (TextUtils.equals(strLanguage, "") || TextUtils.equals(strLanguage, "0")) {
	 				
	 				arrList_Value_1.add(coption.getString(8));
	 			}
	 			else
	 			{
	 				arrList_Value_1.add(coption.getString(7));
	 			}
	 			
	 			arrList_Pic_1.add(coption.getString(9));
	 		}
	 		coption.close();
	 		
			// Each returned row gets a fresh set of wrapper layouts. Which of them is used depends
			// on whether the row is the first one (i == 0) or an option (i >= 1).
			for(i = 0; i < arrList_Num_1.size(); i++) 
			{
				LinearLayout linearLayout = new LinearLayout(getActivity());
				linearLayout.setOrientation(LinearLayout.VERTICAL);
		
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		        params.width = 250;
		       
		        int left = 10, top = 30, right = 10,  bottom = 30;
		        params.setMargins(left, top, right, bottom);
				params.gravity = Gravity.CENTER;
				
				linearLayout.setLayoutParams(params);
				linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout linearLayout_pic = new LinearLayout ( getActivity());			
				linearLayout_pic.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams params_pic = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params_pic.gravity = Gravity.CENTER_HORIZONTAL;

				linearLayout_pic.setLayoutParams(params_pic);
				linearLayout_pic.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout linearLayout_input = new LinearLayout ( getActivity());			
				linearLayout_input.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams params_input = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params_input.gravity = Gravity.CENTER;

				linearLayout_input.setLayoutParams(params_input); 
				// Uses the sub-unit index a to read the title list, so that list needs more than a
				// entries.
				linearLayout_input.setTag(arrList_QueTitle.get(a));
				
				LinearLayout linearLayout_Input_A = new LinearLayout ( getActivity());			
				linearLayout_Input_A.setOrientation(LinearLayout.VERTICAL);

				LinearLayout.LayoutParams params_Input_A = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params_Input_A.gravity = Gravity.CENTER;

				linearLayout_Input_A.setLayoutParams(params_Input_A);

				// The field is pointed at the A container and set horizontal on every pass;
				// A_layout below refers to the same view.
				myLInearLayout = (LinearLayout) rootView.findViewById (R.id.AlinearLayout1);		
				
				LinearLayout A_layout = (LinearLayout) rootView.findViewById (R.id.AlinearLayout1);
				LinearLayout B_layout = (LinearLayout) rootView.findViewById (R.id.BlinearLayout1);
				LinearLayout C_layout = (LinearLayout) rootView.findViewById (R.id.ClinearLayout1);
				LinearLayout D_layout = (LinearLayout) rootView.findViewById (R.id.DlinearLayout1);
				LinearLayout E_layout = (LinearLayout) rootView.findViewById (R.id.ElinearLayout1);
				LinearLayout F_layout = (LinearLayout) rootView.findViewById (R.id.FlinearLayout1);
				
				myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);			
				
				firstValue = new TextView(getActivity());
				// Row text is parsed as HTML, so markup stored in the column is shown as styled
				// text.
				firstValue.setText(Html.fromHtml(arrList_Num_1.get(i)), BufferType.SPANNABLE);
				
				LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				paramsTitle.gravity = Gravity.CENTER;

				firstValue.setLayoutParams(paramsTitle);
				firstValue.setTextSize(int_font);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

				secondValue = new TextView(getActivity());
				secondValue.setText(arrList_Value_1.get(i));
				secondValue.setId(section_ID);
				
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params1.gravity = Gravity.CENTER;
				
				secondValue.setLayoutParams(params1);
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
	
				if(!TextUtils.equals(strLanguage, "") && !TextUtils.equals(strLanguage, "0"))
				{
					secondValue.setTextSize(int_font);
				}
				else
				{
				    secondValue.setTextSize(int_font);
					secondValue.setTypeface(tf);
				}
				
				TextView QuestionTitle_2 = new TextView(getActivity());
				QuestionTitle_2.setText(arrList_Subtitle.get(a));
				QuestionTitle_2.setId(section_ID);

				LinearLayout.LayoutParams paramsNum = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				paramsNum.gravity = Gravity.CENTER;

				QuestionTitle_2.setLayoutParams(paramsNum);
				QuestionTitle_2.setGravity(Gravity.CENTER_HORIZONTAL);

				/** Set image */
				
				int imageResource_1 = getActivity().getApplicationContext().getResources().getIdentifier(arrList_Pic_1.get(0),"drawable", getActivity().getApplicationContext().getPackageName());
		
				ImageView imageView = new ImageView(getActivity().getApplicationContext());

				LinearLayout.LayoutParams parmasImage = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				parmasImage.topMargin = 10;
				parmasImage.bottomMargin = 15;
				parmasImage.gravity = Gravity.CENTER;

				imageView.setLayoutParams(parmasImage);
				imageView.setImageResource(imageResource_1);
		
				// The drawable is picked by row position, so row i = 2 loads "red_btn_pressed_2".
				int imageResource = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_" + String.valueOf(i), "drawable", getActivity().getApplicationContext().getPackageName());			
				myImage = new ImageView(getActivity().getApplicationContext());

				LinearLayout.LayoutParams myParmasImage = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				myParmasImage.topMargin = 10;	
				myParmasImage.gravity = Gravity.CENTER;

				myImage.setLayoutParams(myParmasImage);
				// ids 31, 32, 33 identify the sub unit in the click handler
				myImage.setId(int_counter + 30);
				myImage.setImageResource(imageResource);			
				// The tag holds column 5 of the row. The click handler treats the value "R" as the
				// right answer and anything else as wrong.
				myImage.setTag(arrList_Op_1.get(i));
				
				myImage.setOnClickListener(new OnClickListener() 
				{
					public void onClick(View v) 
					{	
						// The id says which sub unit was tapped: 31, 32 and 33 update Pic_F_1,
						// Pic_F_2 and Pic_F_3. Other ids do nothing. The lookup goes through the
						// activity, so those layouts must be in its current view hierarchy.
						if(v.getId() == 31)
						{
							if(TextUtils.equals(v.getTag().toString() , "R"))
							{
								LinearLayout LanguageHelpLInearLayout = (LinearLayout) getActivity().findViewById (R.id.Pic_F_1);
								LanguageHelpLInearLayout.setBackgroundResource(R.drawable.right);
								
								// The integer argument chooses the sound: 1 after a right answer,
								// 0 after a wrong one.
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}
							else
							{
								LinearLayout LanguageHelpLInearLayout = (LinearLayout) getActivity().findViewById (R.id.Pic_F_1);
								LanguageHelpLInearLayout.setBackgroundResource(R.drawable.wrong);
								
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}		
						else if(v.getId() == 32)
						{
							if(TextUtils.equals(v.getTag().toString() , "R"))
							{
								LinearLayout LanguageHelpLInearLayout = (LinearLayout) getActivity().findViewById (R.id.Pic_F_2);
								LanguageHelpLInearLayout.setBackgroundResource(R.drawable.right);
								
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}
							else
							{
								LinearLayout LanguageHelpLInearLayout = (LinearLayout) getActivity().findViewById (R.id.Pic_F_2);
								LanguageHelpLInearLayout.setBackgroundResource(R.drawable.wrong);
								
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}
						else if(v.getId() == 33)
						{
							if(TextUtils.equals(v.getTag().toString() , "R"))
							{
								LinearLayout LanguageHelpLInearLayout = (LinearLayout) getActivity().findViewById (R.id.Pic_F_3);
								LanguageHelpLInearLayout.setBackgroundResource(R.drawable.right);
								
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}
							else
							{
								LinearLayout LanguageHelpLInearLayout = (LinearLayout) getActivity().findViewById (R.id.Pic_F_3);
								LanguageHelpLInearLayout.setBackgroundResource(R.drawable.wrong);
								
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}
					}
				});		
				
				LinearLayout Mian_1 = (LinearLayout) rootView.findViewById(R.id.MainLayout_1);
				LinearLayout Mian_2 = (LinearLayout) rootView.findViewById(R.id.MainLayout_2);
				LinearLayout Mian_3 = (LinearLayout) rootView.findViewById(R.id.MainLayout_3);
				
				LinearLayout Num_1 = (LinearLayout) rootView.findViewById(R.id.Number_One);
				LinearLayout Num_2 = (LinearLayout) rootView.findViewById(R.id.Number_Two);
				LinearLayout Num_3 = (LinearLayout) rootView.findViewById(R.id.Number_Three);
				
				LinearLayout Pic_1 = (LinearLayout) rootView.findViewById(R.id.Pic_1);
				LinearLayout Pic_2 = (LinearLayout) rootView.findViewById(R.id.Pic_2);
				LinearLayout Pic_3 = (LinearLayout) rootView.findViewById(R.id.Pic_3);
				
				// Only sub units 0 to 2 have containers. Rows of a fourth or later sub unit are
				// built but never added to the screen.
				if(a == 0)
				{
					// Row 0 is the prompt: the sub-unit label goes into the numbered circle, and
					// the picture with italic text goes into the picture slot. Its option image is
					// created but not placed.
					if(i == 0)
					{
						Num_1.addView(QuestionTitle_2);
						Num_1.setBackgroundResource(R.drawable.circle_in_white);
						
						linearLayout_pic.addView(imageView);		
						
						firstValue.setTypeface(null, Typeface.ITALIC);
						linearLayout_pic.addView(firstValue);
						
						Pic_1.addView(linearLayout_pic);
					} 
					else
					{
						// Rows 1 and 2 go into the first container of the pair and rows 3 onward
						// into the second. For example, a = 1 with i = 4 lands in D_layout.
						if(i < 3)
						{
							linearLayout_Input_A.addView(firstValue);
							linearLayout_Input_A.addView(myImage);
							
							linearLayout.addView(linearLayout_Input_A); 
							A_layout.addView(linearLayout);
						}
						else
						{
							linearLayout_pic.addView(firstValue);
							linearLayout_pic.addView(myImage);
							
							linearLayout.addView(linearLayout_pic); 
							B_layout.addView(linearLayout);
						}
					}
					// The panel background is set on each row pass, but the result is the same
					// each time.
					Mian_1.setBackgroundResource(R.drawable.listening_background);
				}
				else if(a == 1)
				{
					if(i == 0)
					{
						Num_2.addView(QuestionTitle_2);
						Num_2.setBackgroundResource(R.drawable.circle_in_white);
						
						linearLayout_pic.addView(imageView);
						
						firstValue.setTypeface(null, Typeface.ITALIC);
						linearLayout_pic.addView(firstValue);
						
						Pic_2.addView(linearLayout_pic);
					} 
					else
					{
						if(i < 3)
						{
							linearLayout_Input_A.addView(firstValue);
							linearLayout_Input_A.addView(myImage);
							
							linearLayout.addView(linearLayout_Input_A); 
							C_layout.addView(linearLayout);
						}
						else
						{
							linearLayout_pic.addView(firstValue);
							linearLayout_pic.addView(myImage);
							
							linearLayout.addView(linearLayout_pic); 
							D_layout.addView(linearLayout);
						}
					}
					Mian_2.setBackgroundResource(R.drawable.listening_background);
				}
				else if(a == 2)
				{
					if(i == 0)
					{
						Num_3.addView(QuestionTitle_2);
						Num_3.setBackgroundResource(R.drawable.circle_in_white);
						
						linearLayout_pic.addView(imageView);
						
						firstValue.setTypeface(null, Typeface.ITALIC);							
						linearLayout_pic.addView(firstValue);
						
						Pic_3.addView(linearLayout_pic);		
					} 
					else
					{
						if(i < 3)
						{
							linearLayout_Input_A.addView(firstValue);
							linearLayout_Input_A.addView(myImage);
							
							linearLayout.addView(linearLayout_Input_A); 
							E_layout.addView(linearLayout);
						}
						else
						{
							linearLayout_pic.addView(firstValue);
							linearLayout_pic.addView(myImage);
							
							linearLayout.addView(linearLayout_pic); 
							F_layout.addView(linearLayout);
						}
					}
					Mian_3.setBackgroundResource(R.drawable.listening_background);
				}			
			} 
			
			// Advanced after all rows of a sub unit, so every option image of sub unit a has id 31
			// + a.
			int_counter++;
		}          
		// Closed only after the loop because the per-sub-unit queries still use db.
		myDbHelper.close();
   
		return rootView;
	}
	
	/**
	 * Shows the shared static stringValue as HTML and colours its first 16 characters. The
	 * rendered text must be at least 16 characters long, otherwise setSpan throws
	 * IndexOutOfBoundsException.
	 */
	private void setColor(TextView tv, String arr, String stbr, int color) { 

		// The cast below relies on BufferType.SPANNABLE, which makes getText return a Spannable.
		tv.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);
		Spannable str = (Spannable)tv.getText();
		str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
