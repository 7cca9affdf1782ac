/*
 * Builds a listening-exercise screen from rows of an SQLite question table, chosen by the unit,
 * question type and block code passed in the fragment arguments. A first query fills parallel
 * lists from the title, language-dependent text, picture, audio and tag columns. These lists drive
 * the header titles, an optional picture and a play/stop audio row. A second query lists the
 * distinct non-empty sub units; each one is queried again and its rows are laid out as tappable
 * answer images in fixed columns of the inflated layout. Tapping an answer marks a fixed feedback
 * box right or wrong by comparing the image's tag with "R", and plays the matching sound.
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
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * All views are built in onCreateView. The loops reassign the view fields, so each field ends up
 * holding the last widget of its kind that was created.
 */
public class ActionFragment_S_4 extends Fragment {

	/**
	 * Readable database taken from the helper after it opens; both header queries and every
	 * per-sub-unit query run on it.
	 */
	SQLiteDatabase db;
	private TextView MainTitle, QuestionTitle_1, QuestionTitle_2, QuestionTitle_3;
	private TextView AnswerTextView_1;
	private TextView LanguageDes, QuestionTag;
	private ImageView LanguageImage;
	private LinearLayout LanguageHelpLInearLayout,QuestionTagLInearLayout;
	
	private LinearLayout myLInearLayout, FirstLInearLayout;
	private ImageView myImage;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private Button valueB;
	
	String BeginStr = "<![CDATA[";
    /**
     * Static, so every instance shares it; setColor reads it as HTML.
     */
    static String stringValue = "";
	/**
	 * Static handle, reassigned on every onCreateView; its LANG_MYAN_ENG value decides whether
	 * text comes from column 7 or column 8.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup view,
			Bundle b) {
		
		// Parallel lists filled by the first query, so index i in each list belongs to the same
		// result row.
		final ArrayList<String> context = new ArrayList<String>();
		final ArrayList<String> ques_Pic_name = new ArrayList<String>();
		final ArrayList<String> code = new ArrayList<String>();
		final ArrayList<String> mp3Name = new ArrayList<String>();
		final ArrayList<String> ansValue = new ArrayList<String>();
		final ArrayList<String> MainTitleList = new ArrayList<String>();
		final ArrayList<String> QuestionTag_Main = new ArrayList<String>();
		final ArrayList<String> sub_unit = new ArrayList<String>();
		
		MyUtilities mu = new MyUtilities();
		
		// TextSize is stored as a string and parsed here, so a non-numeric value throws
		// NumberFormatException; text is the size applied to every text view below.
		int ft = Integer.parseInt(mu.getPreferenceValue(getActivity(),"TextSize"));
		int text = Integer.parseInt(mu.getPreferenceValue(getActivity(),"TextSize"));
		
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		final DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// getArguments() must be non-null; these three values bind the query parameters of the
		// first two queries.
		String chap_select = getArguments().getString("chap_no");
		String type_select = getArguments().getString("ques_type_no");
		String blockCode = getArguments().getString("block_type_no");
				
		try {
 
			// createDataBase must run before openDataBase; an IOException stops view creation with
			// an Error.
			myDbHelper.createDataBase();
 
		} catch (IOException ioe) {
 
			throw new Error("Unable to create database");
 
		}
 
		try {
			myDbHelper.openDataBase();
			
			db = myDbHelper.getReadableDatabase();
 
			// Columns are read by index over the joined row, so indexes 5 to 13 depend on the
			// column order of tbl_Main followed by tbl_CategoryType.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[] { String.valueOf(chap_select), String.valueOf(type_select), String.valueOf(blockCode) });
			while (cursor.moveToNext()) {

				MainTitleList.add(cursor.getString(6));
				
				String my_lang = prefs2.getString("LANG_MYAN_ENG", "");			    
			    // A non-empty value other than "0" selects column 7; an empty value or "0" selects
			    // column 8. The same test recurs below for typefaces and for the sub-unit text.
			    if(!TextUtils.equals(my_lang, "") && TextUtils.equals(my_lang, "0")== false)
			    {
			    	context.add(cursor.getString(7));
				    
			    }else{
			    	context.add(cursor.getString(8));
			    					    	
			    }
				ques_Pic_name.add(cursor.getString(9));
				
				code.add(cursor.getString(13));
								
				mp3Name.add(cursor.getString(11));
				
				QuestionTag_Main.add(cursor.getString(5));
			}
			cursor.close();
			
			
			// Same filter plus a non-empty Sub_Unit, grouped so each sub unit yields one row.
			// Column 2 of that row is kept and later bound as the Sub_Unit value, and the list
			// order decides which column block (case 0, 1 or 2) the sub unit fills.
			Cursor cursor2 = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit",
					new String[] { String.valueOf(chap_select), String.valueOf(type_select), String.valueOf(blockCode) });
			
			while (cursor2.moveToNext()) {
				
				sub_unit.add(cursor2.getString(2));
			
			}
			cursor2.close();
			    
		}catch (SQLException sqle) {
			// A platform SQLException propagates. A java.sql.SQLException is only logged, and the
			// fixed-index get calls below then run on whatever the lists hold.
			throw sqle;
		}catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
		// Inflated without a parent, so the root's layout params do not come from the container.
		View rootView = inflater.inflate(R.layout.action_fragment_s_3, null);
		
		Typeface typeFace=null;
		try
		{
			// If the font asset cannot be loaded, typeFace stays null and that null is what the
			// setTypeface calls below receive.
			typeFace = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
		
		// This changes the shared params object, so every title built with params gets the
		// 20-pixel left margin.
		params.leftMargin = 20;
		
		MainTitle = new TextView(getActivity());
		// The fixed indexes need at least three rows from the first query: title 0, text rows 0
		// and 1, and tags 1 and 2. With fewer rows, a get throws IndexOutOfBoundsException.
		MainTitle.setText(MainTitleList.get(0));
		// Several titles share id 2345, so a findViewById for it finds only one of them.
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		// Read again for the title typeface and for the text column of each sub unit.
		String my_lang = prefs2.getString("LANG_MYAN_ENG", "");
		
	    MainTitle.setTextSize(text);	    
		
		QuestionTitle_1 = new TextView(getActivity());
		QuestionTitle_1.setText(context.get(1));
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(params);
		QuestionTitle_1.setTextSize(text);
		QuestionTitle_1.setPadding(25, 10, 5, 20);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		QuestionTitle_2 = new TextView(getActivity());
		QuestionTitle_2.setText(context.get(0));
		QuestionTitle_2.setId(2345);
		QuestionTitle_2.setLayoutParams(params);
		QuestionTitle_2.setPadding(25, 10, 5, 20);
		QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		// Only the empty or "0" language case applies the bundled typeface to the second title.
		if(!TextUtils.equals(my_lang, "") && TextUtils.equals(my_lang, "0")== false)
	    {
			QuestionTitle_2.setTextSize(text);	    
	    }else{
	    	QuestionTitle_2.setTypeface(typeFace);
	    	QuestionTitle_2.setTextSize(text);	    	
	    					    	
	    }
		
		
		// An "Extra_Text" tag on row 1 replaces the second title with the HTML of row 1's title
		// column; MainTitle comes first and QuestionTitle_1 comes last in both branches.
		if(TextUtils.equals(QuestionTag_Main.get(1), "Extra_Text")){
			
			QuestionTitle_3 = new TextView(getActivity());
			QuestionTitle_3.setText(Html.fromHtml(MainTitleList.get(1)) );	
					
			QuestionTitle_3.setLayoutParams(params);
			
			QuestionTitle_3.setPadding(25, 10, 5, 20);
			QuestionTitle_3.setTextSize(text);
			
			linearLayout1.addView(MainTitle);	
			linearLayout1.addView(QuestionTitle_3);
			linearLayout1.addView(QuestionTitle_1);
			
		}else{
			
			linearLayout1.addView(MainTitle);	
			linearLayout1.addView(QuestionTitle_2);
			linearLayout1.addView(QuestionTitle_1);
		}
		
		// A "pic" tag on row 2 shows the drawable named in row 2's picture column; getIdentifier
		// looks the name up in this app's package and returns 0 when no drawable has that name.
		if(TextUtils.equals(QuestionTag_Main.get(2), "pic")){
			
			int img_id_Set = getActivity().getApplicationContext().getResources().getIdentifier(
					ques_Pic_name.get(2), "drawable", getActivity().getApplicationContext().getPackageName());
			
			ImageView QuestionImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params_Img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_Img.topMargin = 10;
			params_Img.gravity = Gravity.CENTER_HORIZONTAL;
			QuestionImage.setLayoutParams(params_Img);
			QuestionImage.setPadding(0,0,0,15);
			QuestionImage.setImageResource(img_id_Set);
					
			linearLayout1.addView(QuestionImage);	
		}
		
		///////////////////// Audio Setting /////////////////////////////
		LinearLayout AudioLinearLayout = new LinearLayout(getActivity());
		// Id 61 stays apart from the 131 to 133 ids given to the answer images below.
		AudioLinearLayout.setId(61);
		AudioLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams params_Box = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params_Box.setMargins(30, 0, 0, 35);
		AudioLinearLayout.setLayoutParams(params_Box);
		
		AudioLinearLayout.setBackgroundResource(R.drawable.audio_background);
		
		ImageView AudioImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams params_Img1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		AudioImage.setImageResource(R.drawable.speak_btn_pressed);
		params_Img1.bottomMargin = 10;
		AudioImage.setLayoutParams(params_Img1);
		AudioImage.setPadding(35,15,35,15);
		
		// Row 0's audio name travels as the view tag and is read back in the click handler.
		AudioImage.setTag(mp3Name.get(0));		
		AudioImage.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View view) {

				// The application object is cast to MyAudio; any exception, a failed cast
				// included, is logged and shown as an "Error!" toast.
				try {
					
					((MyAudio)getActivity().getApplication()).PlayMyAudio(view.getContext(), view.getTag().toString());
					
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
					
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
					
					} 
			}
		});
		
		ImageView AudioStopImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams params_Img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		AudioStopImage.setImageResource(R.drawable.stop_btn_pressed);
		AudioStopImage.setPadding(35,15,35,15);
		
		AudioStopImage.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View view) {

				// Stop failures are only logged, with no toast.
				try {
					
					((MyAudio)getActivity().getApplication()).StopMyAudio();
					
					} catch (IllegalStateException e) {
						e.printStackTrace();
					
					} catch (Exception e) {
						e.printStackTrace();
					
					} 
			}
		});
		AudioLinearLayout.addView(AudioImage);
		AudioLinearLayout.addView(AudioStopImage);
		linearLayout1.addView(AudioLinearLayout);
		////////////////////////////////////////////////
		
		
		int listen_number= 1;
		// listen_number starts at 1 and rises by one per sub unit, so sub unit 0 gets image id
		// 131, sub unit 1 gets 132 and sub unit 2 gets 133.
		for(int s=0;s<sub_unit.size();s++){
			
			final ArrayList<String> title_each_SubUnit = new ArrayList<String>();
			final ArrayList<String> context_each_SubUnit = new ArrayList<String>();
			final ArrayList<String> QuestionTag_each_SubUnit = new ArrayList<String>();
			final ArrayList<String> ques_Pic_name_each_SubUnit = new ArrayList<String>();
			final ArrayList<String> mp3Name_each_SubUnit = new ArrayList<String>();
			
			String hello = sub_unit.get(s);
			// This query has no QuesType filter, so it collects every row of the unit and block
			// that carries this sub unit name.
			Cursor cursor3 = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?",
					new String[] { String.valueOf(chap_select), String.valueOf(blockCode), String.valueOf(hello) });
			
			while (cursor3.moveToNext()) {
				
				title_each_SubUnit.add(cursor3.getString(6));				
				QuestionTag_each_SubUnit.add(cursor3.getString(5));
				ques_Pic_name_each_SubUnit.add(cursor3.getString(9));					
				mp3Name_each_SubUnit.add(cursor3.getString(11));
				
			    if(!TextUtils.equals(my_lang, "") && TextUtils.equals(my_lang, "0")== false)
			    {
			    	context_each_SubUnit.add(cursor3.getString(7));
				    
			    }else{
			    	context_each_SubUnit.add(cursor3.getString(8));				    					    	
			    }
			 
			}
			cursor3.close();
						
			// the first row of each sub unit is its heading, the rest are the answer choices
			for(int u=1;u<title_each_SubUnit.size();u++){
							
				// One vertical box per answer row, centred in its target column.
				LinearLayout LinearLayoutEach = new LinearLayout(getActivity());
				LinearLayoutEach.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params_new = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				// Replaces the MATCH_PARENT width given in the constructor with a fixed 250
				// pixels.
				params_new.width = 250;
				
				params_new.setMargins(10, 10, 10, 10);
				params_new.gravity = Gravity.CENTER;
				LinearLayoutEach.setLayoutParams(params_new);
				LinearLayoutEach.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout LinearLayoutContainer = new LinearLayout(getActivity());
				LinearLayoutContainer.setOrientation(LinearLayout.VERTICAL);
				LinearLayoutContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
								
				FirstLInearLayout = new LinearLayout(getActivity());
				FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					
				params_title.gravity = Gravity.CENTER;
				FirstLInearLayout.setLayoutParams(params_title);
				
				FirstLInearLayout.setTag(MainTitleList.get(s)); 
				
				////////////////////////// Listening page Setting ///////////////////////////////
				LinearLayout LinearLayout_tmp = new LinearLayout(getActivity());
				LinearLayout_tmp.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams params_each = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout_tmp.setLayoutParams(params_each);
				
				// These lookups return the same containers of the inflated layout on every pass;
				// the value of s picks which pair of columns is used.
				LinearLayout Sentence_Column_A = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				LinearLayout Sentence_Column_B = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
				LinearLayout Sentence_Column_C = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
				LinearLayout Sentence_Column_D = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
				LinearLayout Sentence_Column_E = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
				LinearLayout Sentence_Column_F = (LinearLayout) rootView.findViewById(R.id.FlinearLayout1);
				
				firstValue = new TextView(getActivity());
				// Row u's title is rendered from HTML into a spannable buffer.
				firstValue.setText(Html.fromHtml(title_each_SubUnit.get(u)), TextView.BufferType.SPANNABLE);
				LinearLayout.LayoutParams params_firstValue = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_firstValue.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(params_firstValue);
				firstValue.setTextSize(text);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				secondValue = new TextView(getActivity());
				secondValue.setText(context_each_SubUnit.get(u));
				LinearLayout.LayoutParams params_secondValue = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_secondValue.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(params_secondValue);
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				if(!TextUtils.equals(my_lang, "") && TextUtils.equals(my_lang, "0")== false)
			    {
					secondValue.setTextSize(text);
			    }else{
			    	secondValue.setTextSize(text);
			    	secondValue.setTypeface(typeFace);
			    }
				
				///////////////////////////////////////
				
				QuestionTitle_3 = new TextView(getActivity());
				// A new heading is built from row 0 on every pass, but only the one built when u
				// is 1 gets attached.
				QuestionTitle_3.setText(Html.fromHtml(title_each_SubUnit.get(0)), TextView.BufferType.SPANNABLE);	
				QuestionTitle_3.setId(234235);
				LinearLayout.LayoutParams params_QuestionTitle_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				QuestionTitle_3.setLayoutParams(params_QuestionTitle_3);
				QuestionTitle_3.setTextSize(text);
								
				int img_id_Set_each;
				
				TextView MainTitle_1 = new TextView(getActivity()); 
				MainTitle_1.setText(sub_unit.get(s));
				MainTitle_1.setId(234235);
				LinearLayout.LayoutParams params_MainTitle_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_MainTitle_1.gravity = Gravity.CENTER;
				MainTitle_1.setLayoutParams(params_MainTitle_1);
				MainTitle_1.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout Left_ImageLayout = (LinearLayout) rootView.findViewById(R.id.Pic_1);
				LinearLayout Right_ImageLayout = (LinearLayout) rootView.findViewById(R.id.Pic_2);
				LinearLayout Right_ImageLayout2 = (LinearLayout) rootView.findViewById(R.id.Pic_3);
				
				LinearLayout Number_Box_Layout_Left = (LinearLayout) rootView.findViewById(R.id.Number_One);
				LinearLayout Number_Box_Layout_Right = (LinearLayout) rootView.findViewById(R.id.Number_Two);
				LinearLayout Number_Box_Layout_Right_Two = (LinearLayout) rootView.findViewById(R.id.Number_Three);
				
				// When the row's audio column holds "UseThis", the row's own picture is shown;
				// otherwise a numbered drawable is looked up, so u = 2 resolves
				// "red_btn_pressed_2".
				if(TextUtils.equals(mp3Name_each_SubUnit.get(u), "UseThis")){
					img_id_Set_each = getActivity().getApplicationContext().getResources().getIdentifier(
							ques_Pic_name_each_SubUnit.get(u), "drawable", getActivity().getApplicationContext().getPackageName());
					
				}else{
					img_id_Set_each = getActivity().getApplicationContext().getResources().getIdentifier(
							"red_btn_pressed_"+String.valueOf(u), "drawable", getActivity().getApplicationContext().getPackageName());
				}
				
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams params_Img3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_Img3.topMargin = 10;
				params_Img3.gravity = Gravity.CENTER_HORIZONTAL;
				myImage.setLayoutParams(params_Img3);
				myImage.setPadding(0,0,0,15);
				myImage.setImageResource(img_id_Set_each);
				
				// The tag carries the row's question-tag column; "R" marks the correct answer.
				myImage.setTag(QuestionTag_each_SubUnit.get(u));
				// Every image of one sub unit gets the same id, so the handler can tell sub units
				// apart but not rows within one sub unit.
				myImage.setId(130+listen_number);
				
				myImage.setOnClickListener(new View.OnClickListener(){
					
					public void onClick(View view){
												
						// Ids 131, 132 and 133 map to the activity's feedback boxes Pic_Fixed_A_1,
						// A_2 and A_3. A fourth sub unit would get id 134, which matches no
						// branch, so tapping it does nothing.
						if(view.getId() == 131){
							
							if(TextUtils.equals(view.getTag().toString(), "R") ){
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_1)).setBackgroundResource(R.drawable.right);
								// PlayRightWrong gets 1 for a right answer and 0 for a wrong one.
								MyAudio.PlayRightWrong(view.getContext(), 1);
							}else{
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_1)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(view.getContext(), 0);
							}
							
						}else if(view.getId() == 132){							
							
							if(TextUtils.equals(view.getTag().toString(), "R") ){
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_2)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(view.getContext(), 1);
							}else{
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_2)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(view.getContext(), 0);
							}
							
						}else if(view.getId() == 133){
							
							if(TextUtils.equals(view.getTag().toString(), "R") ){
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_3)).setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(view.getContext(), 1);
							}else{
								((LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_A_3)).setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(view.getContext(), 0);
							}
							
						}
					}
				});
							
														
				// Only sub units 0 to 2 have a case; views built for any later sub unit are never
				// attached.
				switch(s){
				
					case 0:
						
						// The first answer row also puts the sub unit name into its number box and
						// the heading into its picture area.
						if(u==1){
							
							Number_Box_Layout_Left.addView(MainTitle_1);
							
							Number_Box_Layout_Left.setBackgroundResource(R.drawable.circle_in_white);
							
							LinearLayoutContainer.addView(QuestionTitle_3);								
							Left_ImageLayout.addView(LinearLayoutContainer);
						}
						
						
						// Rows 1 and 2 go to the first column and rows 3 onward to the second.
						// With four answer rows (u 1 to 4), u 1 and 2 land in column A and u 3 and
						// 4 in column B.
						if(u<3){
							LinearLayout_tmp.addView(firstValue);
							LinearLayout_tmp.addView(secondValue);
							LinearLayout_tmp.addView(myImage);
							
							LinearLayoutEach.addView(LinearLayout_tmp);
							
							Sentence_Column_A.addView(LinearLayoutEach);
							
						}else{
							
							// For u of 3 or more, the container is a fresh one without a heading,
							// because the heading is added only when u is 1.
							LinearLayoutContainer.addView(firstValue);
							LinearLayoutContainer.addView(secondValue);
							LinearLayoutContainer.addView(myImage);
													
							LinearLayoutEach.addView(LinearLayoutContainer);
							
							Sentence_Column_B.addView(LinearLayoutEach);
							
							
						}
						
						((LinearLayout) rootView.findViewById(R.id.MainLayout_1)).setBackgroundResource(R.drawable.listening_background);
						break;
						
					// Second sub unit: same placement, using the right number box and picture area
					// with columns C and D.
					case 1:				
						
						if(u==1){
							
							Number_Box_Layout_Right.addView(MainTitle_1);
							
							Number_Box_Layout_Right.setBackgroundResource(R.drawable.circle_in_white);
							
							LinearLayoutContainer.addView(QuestionTitle_3);	
							Right_ImageLayout.addView(LinearLayoutContainer);
						}
						
						
						
						if(u<3){
							LinearLayout_tmp.addView(firstValue);
							LinearLayout_tmp.addView(secondValue);
							LinearLayout_tmp.addView(myImage);
							
							LinearLayoutEach.addView(LinearLayout_tmp);
							
							Sentence_Column_C.addView(LinearLayoutEach);
							
						}else{
							
							LinearLayoutContainer.addView(firstValue);
							LinearLayoutContainer.addView(secondValue);
							LinearLayoutContainer.addView(myImage);
													
							LinearLayoutEach.addView(LinearLayoutContainer);
							
							Sentence_Column_D.addView(LinearLayoutEach);							
						}
						
						((LinearLayout) rootView.findViewById(R.id.MainLayout_2)).setBackgroundResource(R.drawable.listening_background);
						break;
					
					// Third sub unit: uses the second right number box and picture area with
					// columns E and F.
					case 2:
					
						if(u==1){
							
							Number_Box_Layout_Right_Two.addView(MainTitle_1);
							
							Number_Box_Layout_Right_Two.setBackgroundResource(R.drawable.circle_in_white);
							
							LinearLayoutContainer.addView(QuestionTitle_3);
							Right_ImageLayout2.addView(LinearLayoutContainer);
						}
						
												
						if(u<3){
							LinearLayout_tmp.addView(firstValue);
							LinearLayout_tmp.addView(secondValue);
							LinearLayout_tmp.addView(myImage);
							
							LinearLayoutEach.addView(LinearLayout_tmp);
							
							Sentence_Column_E.addView(LinearLayoutEach);
							
						}else{
							
							LinearLayoutContainer.addView(firstValue);
							LinearLayoutContainer.addView(secondValue);
							LinearLayoutContainer.addView(myImage);
													
							LinearLayoutEach.addView(LinearLayoutContainer);
							
							Sentence_Column_F.addView(LinearLayoutEach);							
						}
						
						
						((LinearLayout) rootView.findViewById(R.id.MainLayout_3)).setBackgroundResource(R.drawable.listening_background);
						
						break;
				
				}
				
									
			}
			
			// Advanced only after all of a sub unit's rows are placed, so ids change per sub unit.
			listen_number=listen_number+1;
		}
		// The helper is closed only after the last sub-unit query, because the loop still reads
		// through db.
		myDbHelper.close();
		
		return rootView;
		
	}
	
	/**
	 * Renders the static stringValue as HTML and colours its first 16 characters; the text must be
	 * at least 16 characters long, or setSpan throws IndexOutOfBoundsException.
	 */
	private void setColor(TextView view,String fulltext,String subtext,int color)
    {
		view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		// The cast holds because the text was set with BufferType.SPANNABLE.
		Spannable str = (Spannable) view.getText();
        str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       
    }
}
