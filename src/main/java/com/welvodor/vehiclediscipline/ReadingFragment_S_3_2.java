/*
 * Builds a reading-quiz screen from a bundled SQLite database for one unit, question type and
 * block, which come in the fragment arguments. onCreateView first reads the block's rows and its
 * distinct non-empty sub-units. It then inflates a fixed layout and adds a title, a prompt in the
 * chosen language, optional extra text and an optional image. For each sub-unit it queries that
 * sub-unit's rows, turns the first row into a heading and each later row into an answer card with
 * a tappable button image; only the first three sub-units are placed on screen. Tapping a button
 * colours its sub-unit's picture area right or wrong and plays a matching sound, decided by the
 * tag stored from the row's type column.
 */
package com.welvodor.vehiclediscipline;

import android.annotation.SuppressLint;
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
import android.text.Spanned;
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

/**
 * Fragment whose whole screen is built in onCreateView from database rows; the only other method,
 * setColor, works on the static stringValue.
 */
@SuppressLint("ValidFragment")
public class ReadingFragment_S_3_2 extends Fragment {

	private ImageView myImage;
	private LinearLayout myLInearLayout,LanguageHelpLInearLayout,QuestionTagLInearLayout;
	private TextView MainTitle,firstValue,secondValue,AnswerTextView_1,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,QuestionTag,LanguageDes;
	private TextViewEx firstValueEx;
	private ImageView LanguageImage;
	private Button valueB ;
	static int unit_section_resID;
	/**
	 * Static, so every instance shares it; onCreateView reassigns it from the activity's private
	 * preferences before reading the language choice.
	 */
	static SharedPreferences prefs2;
	String BeginStr = "<![CDATA[";
	/**
	 * Opened in onCreateView and used again inside the sub-unit loop, so the helper can only be
	 * closed after that loop ends.
	 */
	SQLiteDatabase db;
	/**
	 * Static HTML source that setColor parses into the text view it is given.
	 */
	static String stringValue = "";
	
	@SuppressLint({ "ResourceAsColor", "DefaultLocale" }) @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		ArrayList<String> arrQues = new ArrayList<String>();
		ArrayList<String> arr_str = new ArrayList<String>();
		ArrayList<String> arr_str_g = new ArrayList<String>();
		ArrayList<String> arr_Sub_unit = new ArrayList<String>();
		ArrayList<String> arr_str_text = new ArrayList<String>();
		ArrayList<String> arrSound = new ArrayList<String>();
		ArrayList<String> arrDes = new ArrayList<String>();
		ArrayList<String> arr_str_Type = new ArrayList<String>();
		
		MyUtilities func_utilities = new MyUtilities();
		String text_size = "",lang = "";
		// The TextSize preference is stored as a string; a value that is not an integer makes
		// Integer.parseInt throw NumberFormatException while the view is being created.
		text_size = func_utilities.getPreferenceValue(getActivity(), "TextSize");
		Integer.parseInt(text_size);
		
		// The same parsed size is applied to the title, prompt, extra text, card text and
		// headings, so one preference scales the whole screen.
		int myTextSize = Integer.parseInt(func_utilities.getPreferenceValue(getActivity(), "TextSize")); 
		
		prefs2 	= getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(getActivity());
		
		// All three arguments must be present in the fragment's Bundle; they bind, in order, to
		// the three ? placeholders of the queries below.
		final String chap_no 		 = getArguments().getString("chap_no");
		final String ques_type_no 	 = getArguments().getString("ques_type_no");
		final String block_type_no 	 = getArguments().getString("block_type_no");
		
		
		try {
			 
        	myDbHelper.createDataBase();
 		} catch (IOException ioe) {
 			// A failure to copy or create the database is turned into an Error, so the fragment
 			// never tries to build a screen without data.
 			throw new Error("Unable to create database");
 		}
 	 
 		try {
	 		myDbHelper.openDataBase();
			
			db = myDbHelper.getReadableDatabase();
			
			// Joins each main row to its category type; the column indexes read below (5, 6, 7, 8,
			// 9, 11, 13) depend on the column order of SELECT * over both tables.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[] { String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no) });
			while(cursor.moveToNext()){
				arr_str_text.add(cursor.getString(6));
				
				// An empty or "0" language setting selects the Myanmar column 8, and any other
				// value selects the English column 7. The choice is made per row but always reads
				// the same preference.
				lang = prefs2.getString("LANG_MYAN_ENG", "");
				if (TextUtils.equals(lang, "") || TextUtils.equals(lang,"0")) {// Myanmar
					arrQues.add(cursor.getString(8));
		        }else{// English
		        	arrQues.add(cursor.getString(7));
		        }
				
				arrSound.add(cursor.getString(9));
				arr_str.add(cursor.getString(11));
				arrDes.add(cursor.getString(13));
				arr_str_Type.add(cursor.getString(5));
			}
			cursor.close();
			
			// The extra Sub_Unit != '' filter and Group by keep one row per named sub-unit; column
			// 2 of each row becomes that sub-unit's key for the per-sub-unit query and its
			// on-screen label.
			String Query_5 = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit";
			cursor = db.rawQuery(Query_5, new String[] { String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no) });
			while(cursor.moveToNext()){
				arr_Sub_unit.add(cursor.getString(2));
			}
			cursor.close();
			
		} catch(SQLException sqle) {
				// Android's runtime SQLException is rethrown unchanged, while the checked
				// java.sql.SQLException declared by the helper is only printed.
				throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
		// Inflated without a parent; the fragment framework attaches the returned view itself.
		View v = inflater.inflate(R.layout.reading_fragment_3, null);
		 Typeface Tp = null;
		try {
			// If the font asset cannot be loaded, Tp stays null and setTypeface(null) falls back
			// to the default typeface, so Myanmar text still shows.
			Tp = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// This one params object is shared by the title, the prompt and the extra text, so the 20
		// px left margin set next applies to all three.
		LinearLayout.LayoutParams Layoutpar  	= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout Mainlinearlayout = (LinearLayout)v.findViewById(R.id.MainlinearLayout1);
		
		Layoutpar.leftMargin = 20;
		
		
		/*Title*/
		MainTitle =new TextView(getActivity());  
		// Index 0 requires the first query to return at least one row, otherwise get throws
		// IndexOutOfBoundsException.
		MainTitle.setText(arr_str_text.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(Layoutpar);
		MainTitle.setTextSize(myTextSize);
		MainTitle.setPadding(25, 30, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView MainPro = new TextView(getActivity());
		MainPro.setText(arrQues.get(0));
		MainPro.setLayoutParams(Layoutpar);
		MainPro.setPadding(25, 10, 5, 20);
		MainPro.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		lang = prefs2.getString("LANG_MYAN_ENG", "");
		if (TextUtils.equals(lang, "") || TextUtils.equals(lang,"0")) {// Myanmar
			MainPro.setTypeface(Tp);
			MainPro.setTextSize(myTextSize);
        }else{
        	MainPro.setTextSize(myTextSize);
        }
		
		
		int flag_Extra_Text = 0;
		String type_name = "";
		// The type of the second row decides the layout, so the block needs at least two rows. For
		// example, if row 1 has the type "Extra_Text", its text is shown as a third line under the
		// title and prompt.
		type_name = arr_str_Type.get(1);
		
		if (TextUtils.equals(type_name, "Extra_Text")) { flag_Extra_Text = 1; }
		
		if (flag_Extra_Text == 0) {
			Mainlinearlayout.addView(MainTitle);
			Mainlinearlayout.addView(MainPro);
		}else {
			
			TextView MainExtraText = new TextView(getActivity());
			MainExtraText.setText(arr_str_text.get(1));
			MainExtraText.setLayoutParams(Layoutpar);
			MainExtraText.setTextSize(myTextSize);
			MainExtraText.setPadding(25, 10, 5, 20);
			MainExtraText.setTextSize(myTextSize);
			
			Mainlinearlayout.addView(MainTitle);
			Mainlinearlayout.addView(MainPro);
			Mainlinearlayout.addView(MainExtraText);
		}
		
		// getIdentifier turns the stored name into a drawable id and returns 0 when no drawable
		// has that name.
		int main_imgID = getActivity().getApplicationContext().getResources()
				.getIdentifier(arrSound.get(0), "drawable", getActivity().getApplicationContext().getPackageName());
		
		
	   	ImageView img = new ImageView(getActivity().getApplicationContext());
	   	
	   	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	   	params.topMargin = 10;
	   	// 17 is Gravity.CENTER, horizontal and vertical centring combined.
	   	params.gravity = 17;
	   	img.setLayoutParams(params); 
	   	
	   	img.setImageResource(main_imgID);
	   	
	   	
		// The image is added only when the first row names a picture; with an empty name the view
		// is built but never shown.
		if (!TextUtils.equals(arrSound.get(0), ""))	{Mainlinearlayout.addView(img);}
		
		LinearLayout radio_group = new LinearLayout(getActivity());
		radio_group.setId(61);
		radio_group.setOrientation(LinearLayout.HORIZONTAL);
		radio_group.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT));
		
		
		int intSubUnitNo = 0;
		
			// intSubUnitNo counts from 1, so the first three sub-units give button ids 31, 32 and
			// 33.
			for (int i = 0; i < arr_Sub_unit.size(); i++) {
			intSubUnitNo = i + 1;
			
			Cursor cursor_1 = null;
			ArrayList<String> arr_sub_text = new ArrayList<String>();
			// The lists are replaced for each sub-unit so that index j refers to row j of this
			// sub-unit's own query. This query filters on unit, block and sub-unit only, not on
			// question type.
			arrQues = new ArrayList<String>();
			arrSound = new ArrayList<String>();
			arr_str_Type = new ArrayList<String>();
			String Query_2 = "SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?";
			cursor_1 = db.rawQuery(Query_2, new String[] { String.valueOf(chap_no), String.valueOf(block_type_no), String.valueOf(arr_Sub_unit.get(i)) });
			while(cursor_1.moveToNext()){
				arr_sub_text.add(cursor_1.getString(6));
				arr_str_Type.add(cursor_1.getString(5));
				
				if (TextUtils.equals(lang, "") || TextUtils.equals(lang,"0")) {// Myanmar
					arrQues.add(cursor_1.getString(8));
		        }else{// English
		        	arrQues.add(cursor_1.getString(7));
		        }
				
				arrSound.add(cursor_1.getString(9));
			}
			cursor_1.close();
			
			
			// Row 0 of a sub-unit is its heading (used for Title), so cards start at j = 1; a
			// sub-unit with a single row produces no cards.
			for (int j = 1; j < arr_sub_text.size(); j++) {
				
				LinearLayout Amainlayout = new LinearLayout(getActivity());
				Amainlayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Amainlayout_Layoutpar  	= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				Amainlayout_Layoutpar.width = 250;
				Amainlayout_Layoutpar.setMargins(10, 30, 10, 30);
				Amainlayout_Layoutpar.gravity = 17;
				Amainlayout.setLayoutParams(Amainlayout_Layoutpar);
				Amainlayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout Amainlayout_2 = new LinearLayout(getActivity());
				Amainlayout_2.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Amainlayout_Layoutpar_2  	= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// 1 is Gravity.CENTER_HORIZONTAL.
				Amainlayout_Layoutpar_2.gravity = 1;
				Amainlayout_2.setLayoutParams(Amainlayout_Layoutpar_2);
				Amainlayout_2.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout Amainlayout_Q = new LinearLayout(getActivity());
				Amainlayout_Q.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams ParQ  	= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ParQ.gravity = 17;
				Amainlayout_Q.setLayoutParams(ParQ);
				// Indexes the first query's text list by sub-unit number, so that list needs more
				// than i entries.
				Amainlayout_Q.setTag(arr_str_text.get(i));
				
				LinearLayout Amainlayout_QI = new LinearLayout(getActivity());
				Amainlayout_QI.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams ParQI  	= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ParQI.gravity = 17;
				Amainlayout_QI.setLayoutParams(ParQI);
				
				
				// The same six containers from the inflated layout are looked up on every pass; A,
				// C and E take each sub-unit's first two cards, and B, D and F take the rest.
				myLInearLayout = (LinearLayout)v.findViewById(R.id.AlinearLayout1);
				LinearLayout AlinearLayout2 = (LinearLayout)v.findViewById(R.id.AlinearLayout1);
				LinearLayout BlinearLayout2 = (LinearLayout)v.findViewById(R.id.BlinearLayout1);
				LinearLayout ClinearLayout2 = (LinearLayout)v.findViewById(R.id.ClinearLayout1);
				LinearLayout DlinearLayout2 = (LinearLayout)v.findViewById(R.id.DlinearLayout1);
				LinearLayout ElinearLayout2 = (LinearLayout)v.findViewById(R.id.ElinearLayout1);
				LinearLayout FlinearLayout2 = (LinearLayout)v.findViewById(R.id.FlinearLayout1);
				
				
				myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				firstValue = new TextView(getActivity());
				// Card text is parsed as HTML, so markup in the database shows as styled text and
				// not as literal tags.
				firstValue.setText(Html.fromHtml(arr_sub_text.get(j)),BufferType.SPANNABLE);
				LinearLayout.LayoutParams firstParam = new LinearLayout.LayoutParams(
		                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				firstParam.gravity = 17;
				firstValue.setLayoutParams(firstParam); 
				firstValue.setTextSize(myTextSize);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				secondValue = new TextView(getActivity());
				// The prompt for card j is taken from the language column chosen earlier, so
				// arrQues must have as many entries as arr_sub_text.
				secondValue.setText(arrQues.get(j));
				secondValue.setId(234235);
				LinearLayout.LayoutParams firstParam2 = new LinearLayout.LayoutParams(
		                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				firstParam2.gravity = 17;
				secondValue.setLayoutParams(firstParam2); 
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);

				if (TextUtils.equals(lang, "") || TextUtils.equals(lang,"0")) {// Myanmar
		        	secondValue.setTextSize(myTextSize);
		        	secondValue.setTypeface(Tp);
		        }else{
					secondValue.setTextSize(myTextSize);
		        }
				
				
				/*Title Sub Main 1 */
				TextView Title = new TextView(getActivity());
				// Each card builds its own heading from row 0, but only the heading built when j
				// is 1 is attached.
				Title.setText(Html.fromHtml(arr_sub_text.get(0)),BufferType.SPANNABLE);
				Title.setId(234235);
				Title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT)); 
				Title.setTextSize(myTextSize);
				/*Title end*/
				
				
				/*Title Sub Main 2 *//* For Image */
				
				String ans_main = "";
				// The picture name always comes from row 0 of the sub-unit, not from card j.
				ans_main= arrSound.get(0);
				
		    	int main_img_resId = getActivity().getApplicationContext().getResources()
		    			.getIdentifier(ans_main, "drawable", getActivity().getApplicationContext().getPackageName());
			   	
			   	ImageView img_Main = new ImageView(getActivity().getApplicationContext());
			   	
			   	LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams(
		                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			   	params_2.topMargin = 10;
			   	params_2.gravity = 17;
			   	img_Main.setLayoutParams(params_2); 
			   	
			   	img_Main.setImageResource(main_img_resId);
			   	
			   	// The button drawable is chosen by card position: j = 2 looks up
			   	// red_btn_pressed_2, and a missing name yields id 0.
			   	int ans_Img_resID = getActivity().getApplicationContext().getResources()
			   			.getIdentifier("red_btn_pressed_"+String.valueOf(j), "drawable", getActivity().getApplicationContext().getPackageName());
				
				/* For Button */
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams t_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
				t_param.topMargin = 10; t_param.gravity = 17;
				// ids 31..33 tell the click handler which Pic_F_n layout to mark
				myImage.setLayoutParams(t_param); myImage.setImageResource(ans_Img_resID); myImage.setId(intSubUnitNo + 30);
				// The row's type column becomes the button tag; the click handler treats only "R"
				// as a right answer.
				myImage.setTag(arr_str_Type.get(j));
				
				myImage.setOnClickListener(new View.OnClickListener() { 
		            @SuppressWarnings("deprecation")
					@Override 
		            public void onClick(View v1) { 
		                // The id says which sub-unit the tapped button belongs to; ids other than
		                // 31, 32 and 33 fall through and do nothing.
		                int id1 = v1.getId(); 
		                 
		                int valId = 31 + 0;
		                int valId_1 = 32 + 0;
		                int valId_2 = 33 + 0;
		                
		                if(id1 == valId)
		                {
		                	// Pic_F_1 is looked up in the activity at click time, so the layout
		                	// must still be attached when the button is tapped.
		                	if (TextUtils.equals(v1.getTag().toString(), "R")) {
				    			LinearLayout myLayout = (LinearLayout)getActivity().findViewById(R.id.Pic_F_1);
				    			myLayout.setBackgroundResource(R.drawable.right);
				    			// 1 asks MyAudio for the right-answer sound and 0 for the
				    			// wrong-answer sound.
				    			MyAudio.PlayRightWrong(v1.getContext(), 1);
				    		}else {
				    			LinearLayout myLayout = (LinearLayout)getActivity().findViewById(R.id.Pic_F_1);
				    			myLayout.setBackgroundResource(R.drawable.wrong);
				    			MyAudio.PlayRightWrong(v1.getContext(), 0);
				    		}
		                }else if (id1 == valId_1){
		        			
		                	// Same right or wrong handling as above, applied to the second
		                	// sub-unit's area Pic_F_2.
		                	if (TextUtils.equals(v1.getTag().toString(), "R")) {
				    			LinearLayout myLayout = (LinearLayout)getActivity().findViewById(R.id.Pic_F_2);
				    			myLayout.setBackgroundResource(R.drawable.right);
				    			MyAudio.PlayRightWrong(v1.getContext(), 1);
				    		}else {
				    			LinearLayout myLayout = (LinearLayout)getActivity().findViewById(R.id.Pic_F_2);
				    			myLayout.setBackgroundResource(R.drawable.wrong);
				    			MyAudio.PlayRightWrong(v1.getContext(), 0);
				    		}
		        			
		                }else if (id1 == valId_2){
		                	// Same handling for the third sub-unit's area Pic_F_3.
		                	if (TextUtils.equals(v1.getTag().toString(), "R")) {
				    			LinearLayout myLayout = (LinearLayout)getActivity().findViewById(R.id.Pic_F_3);
				    			myLayout.setBackgroundResource(R.drawable.right);
				    			MyAudio.PlayRightWrong(v1.getContext(), 1);
				    		}else {
				    			LinearLayout myLayout = (LinearLayout)getActivity().findViewById(R.id.Pic_F_3);
				    			myLayout.setBackgroundResource(R.drawable.wrong);
				    			MyAudio.PlayRightWrong(v1.getContext(), 0);
				    		}
		        		}
		            } 
		        }); 
				
				/*For Layout*/
				LinearLayout MainLayout1 = (LinearLayout)v.findViewById(R.id.MainLayout_1);
				LinearLayout MainLayout2 = (LinearLayout)v.findViewById(R.id.MainLayout_2);
				LinearLayout MainLayout3 = (LinearLayout)v.findViewById(R.id.MainLayout_3);
				
				
			  	
				TextView TextViewLabel = new TextView(getActivity());
				// The label shows the sub-unit key itself, as read from column 2 of the grouped
				// query.
				TextViewLabel.setText(arr_Sub_unit.get(i));
				TextViewLabel.setId(234235);
				LinearLayout.LayoutParams Par_Label  	= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			  	Par_Label.gravity = 17;
				TextViewLabel.setLayoutParams(Par_Label);
				TextViewLabel.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
				LinearLayout Alayout_1 = (LinearLayout)v.findViewById(R.id.Number_One);
				LinearLayout Alayout_2 = (LinearLayout)v.findViewById(R.id.Number_Two);
				LinearLayout Alayout_3 = (LinearLayout)v.findViewById(R.id.Number_Three);
				
				LinearLayout Aimg_1 = (LinearLayout)v.findViewById(R.id.Pic_1);
				LinearLayout Aimg_2 = (LinearLayout)v.findViewById(R.id.Pic_2);
				LinearLayout Aimg_3 = (LinearLayout)v.findViewById(R.id.Pic_3);
				
				// Sub-units 0, 1 and 2 each fill their own numbered badge, picture area and pair
				// of card rows. Any further sub-units are queried and built but not added to the
				// screen.
				if (i == 0) {
					
					// The badge and heading are added only once per sub-unit, when the first card
					// is built.
					if (j == 1) {
						Alayout_1.addView(TextViewLabel);
						Alayout_1.setBackgroundResource(R.drawable.circle_in_white);
						Amainlayout_2.addView(Title); 
						Aimg_1.addView(Amainlayout_2);
					}
					
					// Example: a sub-unit with five rows gives cards j = 1 and 2 in the upper row
					// and j = 3 and 4 in the lower row.
					if (j < 3) {
						
						Amainlayout_QI.addView(firstValue); 
						Amainlayout_QI.addView(secondValue); 
						Amainlayout_QI.addView(myImage); 
						
						Amainlayout.addView(Amainlayout_QI);
						AlinearLayout2.addView(Amainlayout);
					}else {
						Amainlayout_2.addView(firstValue); 
						Amainlayout_2.addView(secondValue); 
						
						Amainlayout_2.addView(myImage); 
						Amainlayout.addView(Amainlayout_2);
						BlinearLayout2.addView(Amainlayout);
					}

					// The background is set again on each card pass; the result is the same each
					// time.
					MainLayout1.setBackgroundResource(R.drawable.listening_background);
					
				}else if (i == 1) {					
					
					if (j == 1) {
						Alayout_2.addView(TextViewLabel);
						Alayout_2.setBackgroundResource(R.drawable.circle_in_white);
						Amainlayout_2.addView(Title); 
						Aimg_2.addView(Amainlayout_2);
					}
					
					if (j < 3) {
						
						Amainlayout_QI.addView(firstValue); 
						Amainlayout_QI.addView(secondValue); 
						Amainlayout_QI.addView(myImage); 
						
						Amainlayout.addView(Amainlayout_QI);
						ClinearLayout2.addView(Amainlayout);
					}else {
						Amainlayout_2.addView(firstValue); 
						Amainlayout_2.addView(secondValue); 
						
						Amainlayout_2.addView(myImage); 
						Amainlayout.addView(Amainlayout_2);
						DlinearLayout2.addView(Amainlayout);
					}
					
					MainLayout2.setBackgroundResource(R.drawable.listening_background);
					
				}else if (i == 2) {					
					
					if (j == 1) {
						Alayout_3.addView(TextViewLabel);
						Alayout_3.setBackgroundResource(R.drawable.circle_in_white);
						Amainlayout_2.addView(Title); 
						Aimg_3.addView(Amainlayout_2);
					}
					
					if (j < 3) {
						
						Amainlayout_QI.addView(firstValue); 
						Amainlayout_QI.addView(secondValue); 
						Amainlayout_QI.addView(myImage); 
						
						Amainlayout.addView(Amainlayout_QI);
						ElinearLayout2.addView(Amainlayout);
					}else {
						Amainlayout_2.addView(firstValue); 
						Amainlayout_2.addView(secondValue); 
						
						Amainlayout_2.addView(myImage); 
						Amainlayout.addView(Amainlayout_2);
						FlinearLayout2.addView(Amainlayout);					
					}
					
					MainLayout3.setBackgroundResource(R.drawable.listening_background);
				}
				
			} 
			
		}
		// Closed only after the loop, because each sub-unit still queries db.
		myDbHelper.close();
		
		return v;
	
	}
	
	 private void setColor(TextView v , String colorF , String colorT , int colorId) {
		 	// Replaces the view's text with the parsed stringValue, so any text the view held
		 	// before is lost.
		 	v.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);
		    Spannable wordtoSpanFirst = (Spannable) v.getText();
		    // The span covers characters 0 to 16, so the parsed text must have at least 16
		    // characters or setSpan throws IndexOutOfBoundsException. colorId is used directly as
		    // the span's colour value.
		    wordtoSpanFirst.setSpan(new ForegroundColorSpan(colorId), 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
	  	}
	 
	
}
