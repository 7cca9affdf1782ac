/*
 * Builds a quiz screen from database rows. onCreateView reads three argument strings and queries
 * tbl_Main joined with tbl_CategoryType, filling parallel lists, one per column, from the matching
 * rows. The first rows provide a header, optional pictures and an audio play/stop strip. A second,
 * grouped query lists the distinct Sub_Unit values, and for each one a further query builds answer
 * choices that are placed into fixed containers of the inflated layout. Tapping a choice image
 * sets a fixed answer area to a right or wrong background and plays a matching sound, driven by
 * the row's type column.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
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
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The whole view is built inside onCreateView; several fields below are reassigned on every loop
 * pass and end up holding the views of the last choice built.
 */
public class ActionFragment_S_3 extends Fragment {
	
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	
	private TextView MainTitle;
	
	private LinearLayout myLInearLayout;
	private TextView AnswerTextView_1;
	
	private LinearLayout FirstLInearLayout;
	private Button valueB;
	
	private ImageView LanguageImage;
	private TextView LanguageDes;
	private TextView QuestionTag;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	
	/**
	 * Assigned in the first try block and reused by the per-sub-unit queries in the loop, so that
	 * block must have opened it before the loop runs.
	 */
	SQLiteDatabase db;
	
	static int unit_section_resID;
	
	/**
	 * Static HTML source that setColor renders; setColor does not read the view's current text.
	 */
	static String stringValue = "";
	
	String BeginStr = "<![CDATA[";
	
	private TextView firstValue;
	private TextView secondValue;
	/**
	 * Static, and reassigned on each onCreateView from the private (mode 0) preferences file named
	 * after MenuMainActivity's simple class name.
	 */
	static SharedPreferences prefs2;
	
	private TextViewEx firstValueEx;
	
	private ImageView myImage;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
            Bundle savedInstanceState) {
		
		// Index i of each list holds one column of the i-th row of the first query, so the lists
		// stay aligned. Later code reads fixed indexes up to 3 (arr1 0 and 1, arrF3 1, arr10 1 to
		// 3, arr2 2 and 3, arr4 0), so the query must return at least four rows or get() throws
		// IndexOutOfBoundsException.
		ArrayList<String> arr1 = new ArrayList<String>();								// === Title 	
		ArrayList<String> arr2 = new ArrayList<String>();								// === Pic
		ArrayList<String> arr3 = new ArrayList<String>();
		ArrayList<String> arr4 = new ArrayList<String>();								// === Audio Tag
		ArrayList<String> arr10 = new ArrayList<String>();								// === Item type
		
		ArrayList<String> arrSubUnit = new ArrayList<String>();
		ArrayList<String> arrF3 = new ArrayList<String>();
		ArrayList<String> arr2D = new ArrayList<String>();
		
		MyUtilities MU = new MyUtilities();
        // The text size is stored as a string preference; parseInt throws NumberFormatException if
        // it is not numeric. Titles are two points larger, so a stored "16" gives 16 for body text
        // and 18 for titles.
        int textSize = Integer.parseInt(MU.getPreferenceValue(getActivity(), "TextSize"));
        int textSize_Title = textSize + 2;
        
        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), 0);
		    		
    	DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// The three argument values are bound as query parameters, which keeps their text out of
		// the SQL string itself.
		String s_Parent_Id = getArguments().getString("chap_no");
		String s_Main_id = getArguments().getString("ques_type_no");
		String s_block_typeno = getArguments().getString("block_type_no");
		
		try {
			// createDataBase must run before openDataBase. An IOException here becomes an Error,
			// which ends view creation.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
 
		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();
			
			// Columns are read by position from SELECT *, with tbl_Main's columns first. Indexes 5
			// to 13 therefore depend on tbl_Main's column order, and reordering that table changes
			// what every list holds.
			String ask = "SELECT * FROM tbl_Main,tbl_CategoryType " +
					"On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
					"Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ?" +
					" And tbl_Main.BlockCode = ?";
			Cursor cur = db.rawQuery(ask, new String[]{String.valueOf(s_Parent_Id), String.valueOf(s_Main_id), String.valueOf(s_block_typeno)});
			
			// Every row appends to every list, so a given index refers to the same row in all of
			// them.
			while(cur.moveToNext()){
				arrF3.add(cur.getString(6));
				
				// A preference that is non-empty and not "0" selects column 7 for the text; an
				// empty value or "0" selects column 8. The same test later decides whether the
				// custom typeface is applied.
				String prefName = prefs2.getString("LANG_MYAN_ENG", "");
				if(!TextUtils.equals(prefName, "") && !TextUtils.equals(prefName, "0")){
					arr1.add(cur.getString(7));
				}else{
					arr1.add(cur.getString(8));
				}
				
				arr2.add(cur.getString(9));
				arr2D.add(cur.getString(13));
				arr4.add(cur.getString(11));	// === Audio Tag
				arr10.add(cur.getString(5));
			}
			cur.close();
			
			

			// Rows with an empty Sub_Unit are excluded, and grouping yields one row per distinct
			// Sub_Unit. Column 2 of each row is then used both as the sub-unit label and as the
			// Sub_Unit filter in the loop's query.
			String ask2 = "SELECT * FROM tbl_Main,tbl_CategoryType " +
					"On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
					"Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ?" +
					" And tbl_Main.BlockCode = ?" +
					" And tbl_Main.Sub_Unit != ''" +
					" Group by Sub_Unit";
			Cursor cur2 = db.rawQuery(ask2, new String[]{String.valueOf(s_Parent_Id), String.valueOf(s_Main_id), String.valueOf(s_block_typeno)});
			
			while(cur2.moveToNext()){
				arrSubUnit.add(cur2.getString(2));
			}
			cur2.close();
			
		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
		View rootView = inflater.inflate(R.layout.action_fragment_s_3, null);
		
		Typeface tf;
		// If the font asset cannot be loaded, tf stays null, and setTypeface(null) leaves the
		// default typeface in place.
		try {
		    tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
		    e.printStackTrace();
		    tf = null;
		}
		
		// One params object with a 20-pixel left margin is shared by all the header TextViews.
		LinearLayout.LayoutParams FirstLInearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.WRAP_CONTENT);
        LinearLayout Mylayout = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
        
        
        FirstLInearLayoutParams.leftMargin = 20;
        
        
        // The title comes from row 0. The id 2345 is also given to QuestionDes and QuestionDes2,
        // so a lookup by that id finds whichever matching view is reached first.
        MainTitle = new TextView(getActivity());
        MainTitle.setText(arr1.get(0));
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(FirstLInearLayoutParams);	
        MainTitle.setPadding(25, 10, 5, 20);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
        // Both branches set the same title size; the branches differ only in whether the typeface
        // tf is applied.
        String prefName = prefs2.getString("LANG_MYAN_ENG", "");
        if(!TextUtils.equals(prefName, "") && !TextUtils.equals(prefName, "0")){
        	MainTitle.setTextSize(textSize_Title);
		}else{
			MainTitle.setTypeface(tf);
			MainTitle.setTextSize(textSize_Title);
		}
        
        // Shows row 1's chosen-language text at body size.
        TextView QuestionDes = new TextView(getActivity());
        QuestionDes.setText(arr1.get(1));
        QuestionDes.setId(2345);
        QuestionDes.setLayoutParams(FirstLInearLayoutParams);	
        QuestionDes.setTextSize(textSize);
        QuestionDes.setPadding(25, 10, 5, 20);
        QuestionDes.setTextColor(getResources().getColorStateList(R.color.title_color));
        if(TextUtils.equals(prefName, "") || TextUtils.equals(prefName, "0")){
        	QuestionDes.setTypeface(tf);
        }
        
        // Same text as MainTitle, but at body size instead of title size.
        TextView QuestionDes2 = new TextView(getActivity());
        QuestionDes2.setText(arr1.get(0));
        QuestionDes2.setId(2345);
        QuestionDes2.setLayoutParams(FirstLInearLayoutParams);	
        QuestionDes2.setPadding(25, 10, 5, 20);
        QuestionDes2.setTextColor(getResources().getColorStateList(R.color.title_color));
        if(!TextUtils.equals(prefName, "") && !TextUtils.equals(prefName, "0")){
        	QuestionDes2.setTextSize(textSize);
		}else{
			QuestionDes2.setTypeface(tf);
			QuestionDes2.setTextSize(textSize);
		}
        
        // Row 1's column 6 is treated as HTML, so markup in the database is rendered as styled
        // text.
        TextView QuestionDes3 = new TextView(getActivity());
        QuestionDes3.setText(Html.fromHtml(arrF3.get(1)));
        QuestionDes3.setLayoutParams(FirstLInearLayoutParams);	
        QuestionDes3.setPadding(25, 10, 5, 20);
        QuestionDes3.setTextSize(textSize);
        QuestionDes3.setTextColor(getResources().getColorStateList(R.color.title_color));
        
        
        
        // Row 1's item type picks the header order. "Extra_Text" shows the large MainTitle, then
        // the HTML text, then QuestionDes. Any other value shows QuestionDes2 at body size, then
        // QuestionDes3, then QuestionDes.
        if(TextUtils.equals(arr10.get(1), "Extra_Text")){
        	TextView QuestionDes4 = new TextView(getActivity());
            QuestionDes4.setText(Html.fromHtml(arrF3.get(1)));
            QuestionDes4.setLayoutParams(FirstLInearLayoutParams);	
            QuestionDes4.setPadding(25, 10, 5, 20);
            QuestionDes4.setTextSize(textSize);
            QuestionDes4.setTextColor(getResources().getColorStateList(R.color.title_color));
            
            Mylayout.addView(MainTitle);
            Mylayout.addView(QuestionDes4);
            Mylayout.addView(QuestionDes);
        }else{
        	Mylayout.addView(QuestionDes2);
            Mylayout.addView(QuestionDes3);
            Mylayout.addView(QuestionDes);
        }
        
        
		String PicName = "";
		
		// Rows 2 and 3 each add a centred picture when their type is "pic". Column 9 is looked up
		// as a drawable name, and getIdentifier returns 0 when no drawable has that name.
		if(TextUtils.equals(arr10.get(2), "pic")){
			PicName = arr2.get(2);
			int imageResId = 0;
			imageResId = getActivity().getApplicationContext().getResources().getIdentifier(PicName, "drawable", 
				 	 getActivity().getApplicationContext().getPackageName());
			ImageView myImageView1 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myLinearPara1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			 
			myLinearPara1.topMargin = 10;
			myLinearPara1.gravity = Gravity.CENTER_HORIZONTAL;
			myImageView1.setLayoutParams(myLinearPara1);
			myImageView1.setPadding(0, 0, 0, 15);
					
			myImageView1.setImageResource(imageResId);
			
			Mylayout.addView(myImageView1);
		}
		
		if(TextUtils.equals(arr10.get(3), "pic")){
			PicName = arr2.get(3);
			int imageResId = 0;
			imageResId = getActivity().getApplicationContext().getResources().getIdentifier(PicName, "drawable", 
				 	 getActivity().getApplicationContext().getPackageName());
			ImageView myImageView1 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myLinearPara1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			 
			myLinearPara1.topMargin = 10;
			myLinearPara1.gravity = Gravity.CENTER_HORIZONTAL;
			myImageView1.setLayoutParams(myLinearPara1);
			myImageView1.setPadding(0, 0, 0, 15);
					
			myImageView1.setImageResource(imageResId);
			
			Mylayout.addView(myImageView1);
		}
		

		// Horizontal strip with id 61 holding the play and stop images; it is added after the
		// header and any pictures.
		LinearLayout audioLayout = new LinearLayout(getActivity());
		audioLayout.setId(61);
		audioLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams audioLayoutparam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		audioLayoutparam.setMargins(30, 0, 0, 35);
		audioLayout.setLayoutParams(audioLayoutparam);
		audioLayout.setBackgroundResource(R.drawable.audio_background);
		
		ImageView myImageViewMP = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams myLinearParaMP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		myImageViewMP.setImageResource(R.drawable.speak_btn_pressed);
		myLinearParaMP.bottomMargin = 10;
		myImageViewMP.setLayoutParams(myLinearParaMP);		
		myImageViewMP.setPadding(35, 15, 35, 15);
		// The tag carries row 0's column 11, which the click handler reads back as the key passed
		// to PlayMyAudio.
		myImageViewMP.setTag(arr4.get(0));
		
		myImageViewMP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
			        // The application object is cast to MyAudio. A failed cast or a playback error
			        // is caught and shown as an "Error!" toast rather than crashing.
			        MyAudio myAudio = ((MyAudio) getActivity().getApplication());
			        
			        myAudio.PlayMyAudio(v.getContext(), v.getTag().toString());
			    }catch(IllegalStateException ex){
			        ex.printStackTrace();
			        Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
			    }	
				catch (Exception e) {
		            e.printStackTrace();
		            Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
		        }
			}});
		
		
		ImageView myImageViewStop = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams myLinearParaStop = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		myImageViewStop.setImageResource(R.drawable.stop_btn_pressed);
		
		myImageViewStop.setPadding(35, 15, 35, 15);
		// Stop failures are only printed; unlike play, no toast is shown.
		myImageViewStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
			        MyAudio myAudio = ((MyAudio) getActivity().getApplication());
			        myAudio.StopMyAudio();
			      
			    }catch(IllegalStateException ex){
			        ex.printStackTrace();
			    }	
				catch (Exception e) {
		            e.printStackTrace();
		        }
			}});
		audioLayout.addView(myImageViewMP);
		audioLayout.addView(myImageViewStop);
		Mylayout.addView(audioLayout);
		
		// Advances together with temp_f3, so each sub-unit's images get id temp_f3 + 131, which
		// the click handler maps to an answer area.
		int arr_id_count_f3 = 1;
		
		int temp_f3 = 0;
		// Runs one query per sub-unit. Only positions 0, 1 and 2 have placement branches below, so
		// any later sub-units are queried but add no views.
		while(temp_f3 < arrSubUnit.size()){
			ArrayList<String> arrF3_1 = new ArrayList<String>();
			ArrayList<String> arrF3_2 = new ArrayList<String>();
			
			ArrayList<String> arr4_F3 = new ArrayList<String>();
			
			ArrayList<String> arr10_F3 = new ArrayList<String>();
			
			ArrayList<String> arr2_F3 = new ArrayList<String>();
			
			// Unlike the first queries, this one has no QuesType filter or join. tbl_Main's
			// columns therefore sit at the same indexes 5 to 11 used earlier.
			String ask3 = "SELECT * FROM tbl_Main " +
					"Where Unit_No = ?" +
					" And BlockCode = ?" +
					" And Sub_Unit = ?";
			Cursor cur3 = db.rawQuery(ask3, new String[]{String.valueOf(s_Parent_Id), String.valueOf(s_block_typeno), String.valueOf(arrSubUnit.get(temp_f3))});
			
			while(cur3.moveToNext()){
				arrF3_1.add(cur3.getString(6));
				arr10_F3.add(cur3.getString(5));
				arr2_F3.add(cur3.getString(9));
				arr4_F3.add(cur3.getString(11));
				if(!TextUtils.equals(prefName, "") && !TextUtils.equals(prefName, "0")){
					arrF3_2.add(cur3.getString(7));
				}else{
					arrF3_2.add(cur3.getString(8));
				}				
			}
			cur3.close();
			
			// Row 0 of each sub-unit is its heading (itemTitle), so choices start at 1. With four
			// rows, choices 1 and 2 go to the first container for that sub-unit and choice 3 goes
			// to the second.
			for (int iterator = 1; iterator < arrF3_1.size(); iterator++) {
				LinearLayout rowLinearLayout = new LinearLayout(getActivity());
				rowLinearLayout.setOrientation(LinearLayout.VERTICAL);
		    	LinearLayout.LayoutParams myLinearPara1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		    	// The fixed width of 250 overrides the FILL_PARENT passed to the constructor.
		    	myLinearPara1.width = 250;
				myLinearPara1.setMargins(10,10, 10, 10);
				myLinearPara1.gravity = Gravity.CENTER;
				rowLinearLayout.setLayoutParams(myLinearPara1);
				rowLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout rowLinearLayout2 = new LinearLayout(getActivity());
				rowLinearLayout2.setOrientation(LinearLayout.VERTICAL);
		    	LinearLayout.LayoutParams myLinearPara3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				rowLinearLayout2.setLayoutParams(myLinearPara3);
				
				FirstLInearLayout = new LinearLayout(getActivity());
				FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
		        
		        LinearLayout.LayoutParams FirstLInearLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		        FirstLInearLayoutParams2.gravity = Gravity.CENTER;
		        FirstLInearLayout.setLayoutParams(FirstLInearLayoutParams2);
		        
		        // The tag is indexed by sub-unit position into the first query's column 6, not by
		        // the current choice row.
		        FirstLInearLayout.setTag(arrF3.get(temp_f3));
		        
		        LinearLayout LinearLayout_C_Col_He_top = new LinearLayout(getActivity());
				LinearLayout_C_Col_He_top.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams LinearLayout_C_Col_He_top_Layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				LinearLayout_C_Col_He_top.setLayoutParams(LinearLayout_C_Col_He_top_Layout);
				
				// The six fixed containers are looked up in rootView on every pass; each sub-unit
				// uses its own pair of them.
				LinearLayout LinearLayout_A = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				LinearLayout LinearLayout_B = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
				LinearLayout LinearLayout_C = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
				LinearLayout LinearLayout_D = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
				LinearLayout LinearLayout_E = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
				LinearLayout LinearLayout_F = (LinearLayout) rootView.findViewById(R.id.FlinearLayout1);
				
		        firstValue = new TextView(getActivity());
				firstValue.setText(Html.fromHtml(arrF3_1.get(iterator)), TextView.BufferType.SPANNABLE);
				LinearLayout.LayoutParams firstC_LinearLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				firstC_LinearLayout.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(firstC_LinearLayout);
				firstValue.setTextSize(textSize);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				secondValue = new TextView(getActivity());
				secondValue.setText(arrF3_2.get(iterator));
				LinearLayout.LayoutParams secondC_LinearLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				secondC_LinearLayout.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(secondC_LinearLayout);
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
				if(!TextUtils.equals(prefName, "") && !TextUtils.equals(prefName, "0")){
					secondValue.setTextSize(textSize);
				}else{
					secondValue.setTextSize(textSize);
					secondValue.setTypeface(tf);
				}
				
				// A fresh heading view is built on every pass, but it is added to the layout only
				// when iterator is 1.
				TextView itemTitle = null;
				itemTitle = new TextView(getActivity());
				itemTitle.setText(Html.fromHtml(arrF3_1.get(0)), TextView.BufferType.SPANNABLE);
				// The id 234235 is shared with itemUnitTitle.
				itemTitle.setId(234235);
				LinearLayout.LayoutParams F4C_LinearLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				itemTitle.setLayoutParams(F4C_LinearLayout);
				itemTitle.setTextSize(textSize);
				
				int imageResId = 0;
				
				// When column 11 is "UseThis", column 9 names the drawable. Otherwise a numbered
				// drawable is used, for example choice 2 resolves "red_btn_pressed_2".
				if(TextUtils.equals(arr4_F3.get(iterator), "UseThis")){
					imageResId = getActivity().getApplicationContext().getResources().getIdentifier(arr2_F3.get(iterator), "drawable", 
		    						 					 getActivity().getApplicationContext().getPackageName());
				}else{
					imageResId = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_"+String.valueOf(iterator), "drawable", 
					 	 getActivity().getApplicationContext().getPackageName());
				}
				 
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams myLinearPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				 
				myLinearPara.topMargin = 10;
				myLinearPara.gravity = Gravity.CENTER_HORIZONTAL;
				myImage.setLayoutParams(myLinearPara);
				myImage.setPadding(0, 0, 0, 15);
						
				myImage.setImageResource(imageResId);	
				// The tag is the row's type column; the click handler treats "R" as the right
				// answer and any other value as wrong.
				myImage.setTag(arr10_F3.get(iterator));
				// one id per sub unit: 131, 132, 133
				myImage.setId(arr_id_count_f3 + 130);
				myImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The answer areas Pic_Fixed_A_1 to Pic_Fixed_A_3 are found through the
						// activity's window, not rootView. Image ids other than 131 to 133 fall
						// through and do nothing.
						if(v.getId() == 131){
							if(TextUtils.equals(v.getTag().toString(), "R")){
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_1)).setBackgroundResource(R.drawable.right);
								// PlayRightWrong is called statically, with 1 for a right answer
								// and 0 for a wrong one.
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_1)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}else if(v.getId() == 132){
							if(TextUtils.equals(v.getTag().toString(), "R")){
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_2)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_2)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						} else if(v.getId() == 133){
							if(TextUtils.equals(v.getTag().toString(), "R")){
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_3)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_3)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}
					}});
				
				LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.MainLayout_1);
				LinearLayout layout2 = (LinearLayout) rootView.findViewById(R.id.MainLayout_2);
				LinearLayout layout3 = (LinearLayout) rootView.findViewById(R.id.MainLayout_3);
				
				TextView itemUnitTitle = null;
				itemUnitTitle = new TextView(getActivity());
				itemUnitTitle.setText(arrSubUnit.get(temp_f3));
				itemUnitTitle.setId(234235);
				LinearLayout.LayoutParams F4C_LinearLayout_Unit = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				F4C_LinearLayout_Unit.gravity = Gravity.CENTER;
				itemUnitTitle.setLayoutParams(F4C_LinearLayout_Unit);
				itemUnitTitle.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout PicElement_1 = (LinearLayout) rootView.findViewById(R.id.Pic_1);
				LinearLayout PicElement_2 = (LinearLayout) rootView.findViewById(R.id.Pic_2);
				LinearLayout PicElement_3 = (LinearLayout) rootView.findViewById(R.id.Pic_3);
				
				LinearLayout Num_1 = (LinearLayout) rootView.findViewById(R.id.Number_One);
				LinearLayout Num_2 = (LinearLayout) rootView.findViewById(R.id.Number_Two);
				LinearLayout Num_3 = (LinearLayout) rootView.findViewById(R.id.Number_Three);
				
				// Sub-unit 0 uses Num_1 and Pic_1, with containers A for choices 1 to 2 and B for
				// choice 3 onward. Sub-unit 1 uses Num_2, Pic_2, C and D. Sub-unit 2 uses Num_3,
				// Pic_3, E and F.
				if(temp_f3 == 0){
					// On the first choice only, the sub-unit label goes into the number circle and
					// the heading goes into Pic_1, wrapped in this pass's
					// LinearLayout_C_Col_He_top.
					if(iterator == 1){
						Num_1.addView(itemUnitTitle);
						Num_1.setBackgroundResource(R.drawable.circle_in_white);
						
						LinearLayout_C_Col_He_top.addView(itemTitle);
						
						PicElement_1.addView(LinearLayout_C_Col_He_top);
					}
					
					// Choices 1 and 2 go into the 250-wide row and then into A. Later choices are
					// stacked in this pass's LinearLayout_C_Col_He_top and placed in B; a fresh
					// one is built on every pass, so it never already has a parent.
					if(iterator < 3){
						rowLinearLayout.addView(firstValue);
						rowLinearLayout.addView(secondValue);
						rowLinearLayout.addView(myImage);
						
						rowLinearLayout2.addView(rowLinearLayout);
						
						LinearLayout_A.addView(rowLinearLayout2);
					}else{
						LinearLayout_C_Col_He_top.addView(firstValue);
						LinearLayout_C_Col_He_top.addView(secondValue);
						LinearLayout_C_Col_He_top.addView(myImage);
						
						rowLinearLayout2.addView(LinearLayout_C_Col_He_top);
						
						LinearLayout_B.addView(rowLinearLayout2);
					}
					
					// Set on every pass for this sub-unit; repeating the call leaves the same
					// background.
					layout1.setBackgroundResource(R.drawable.listening_background);
				}else if(temp_f3 == 1){
					if(iterator == 1){
						Num_2.addView(itemUnitTitle);
						Num_2.setBackgroundResource(R.drawable.circle_in_white);
						
						LinearLayout_C_Col_He_top.addView(itemTitle);
						
						PicElement_2.addView(LinearLayout_C_Col_He_top);
					}
					
					if(iterator < 3){
						rowLinearLayout.addView(firstValue);
						rowLinearLayout.addView(secondValue);
						rowLinearLayout.addView(myImage);
						
						rowLinearLayout2.addView(rowLinearLayout);
						
						LinearLayout_C.addView(rowLinearLayout2);
					}else{
						LinearLayout_C_Col_He_top.addView(firstValue);
						LinearLayout_C_Col_He_top.addView(secondValue);
						LinearLayout_C_Col_He_top.addView(myImage);
						
						rowLinearLayout2.addView(LinearLayout_C_Col_He_top);
						
						LinearLayout_D.addView(rowLinearLayout2);
					}
					
					layout2.setBackgroundResource(R.drawable.listening_background);
	        	}else if(temp_f3 == 2){
					if(iterator == 1){
						Num_3.addView(itemUnitTitle);
						Num_3.setBackgroundResource(R.drawable.circle_in_white);
						
						LinearLayout_C_Col_He_top.addView(itemTitle);
						
						PicElement_3.addView(LinearLayout_C_Col_He_top);
					}
					
					if(iterator < 3){
						rowLinearLayout.addView(firstValue);
						rowLinearLayout.addView(secondValue);
						rowLinearLayout.addView(myImage);
						
						rowLinearLayout2.addView(rowLinearLayout);
						
						LinearLayout_E.addView(rowLinearLayout2);
					}else{
						LinearLayout_C_Col_He_top.addView(firstValue);
						LinearLayout_C_Col_He_top.addView(secondValue);
						LinearLayout_C_Col_He_top.addView(myImage);
						
						rowLinearLayout2.addView(LinearLayout_C_Col_He_top);
						
						LinearLayout_F.addView(rowLinearLayout2);
					}
					
					layout3.setBackgroundResource(R.drawable.listening_background);
	        	}
			}
			
			temp_f3++;
			arr_id_count_f3++;
		}
		// Closed only after the loop, because every per-sub-unit query still needs db.
		myDbHelper.close();
		
		return rootView;
    }
	
	/**
	 * Renders the static stringValue into tv as a SPANNABLE buffer, which makes the cast to
	 * Spannable valid, then colours characters 0 to 16. setSpan throws IndexOutOfBoundsException
	 * if the rendered text is shorter than 16 characters.
	 */
	private void setColor( TextView tv, String Main , String Key, int color  ) {
		
		tv.setText( Html.fromHtml( stringValue ), TextView.BufferType.SPANNABLE );
		Spannable wordToSpan= (Spannable) tv.getText();
		wordToSpan.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}

}
