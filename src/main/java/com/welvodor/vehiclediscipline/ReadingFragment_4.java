/*
 * Builds a reading screen for one unit, question type and block, read from a bundled SQLite
 * database, and lets the user tap answer pictures to mark each sub unit right or wrong.
 * onCreateView first gathers the heading rows and the distinct sub unit names, then queries each
 * sub unit's rows and lays them out in containers fixed in the reading_fragment_4 layout. The
 * first row of each sub unit supplies its heading and picture, and later rows become tappable
 * answers. Tapping an answer changes the background of that sub unit's result area and plays a
 * right or wrong sound.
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
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment whose whole screen is built in onCreateView; the fields hold the database and the views
 * created most recently, so after building they point at the last answer made.
 */
@SuppressLint("NewApi")
public class ReadingFragment_4 extends Fragment {
	
	/**
	 * Opened in onCreateView and used by the queries run once per sub unit, before the helper is
	 * closed at the end of that method.
	 */
	SQLiteDatabase db;
	/**
	 * The firstValue, secondValue and myImage fields are replaced on every answer pass, so once
	 * the screen is built they refer only to the last answer made.
	 */
	private TextViewEx firstValueEx;
	private ImageView myImage, LanguageImage;
	private TextView MainTitle, QuestionTag, QuestionTitle_1, QuestionTitle_2, QuestionTitle_3, AnswerTextView_1, firstValue, secondValue;
	private LinearLayout myLInearLayout, LanguageHelpLInearLayout, QuestionTagLInearLayout;
	private TextView LanguageDes;
	private Button valueB;
	
	String BeginStr = "<![CDATA[";
	static int unit_section_resID;
	/**
	 * Read by setColor as the HTML to render; it is static, so every instance of this fragment
	 * shares it.
	 */
	static String stringValue = "";
	/**
	 * Static and reassigned on each onCreateView; it holds the LANG_MYAN_ENG choice that picks
	 * which column supplies the tip text.
	 */
	static SharedPreferences prefs2;

    /**
     * Reads the chap_no, ques_type_no and block_type_no arguments, copies the matching rows into
     * parallel lists, and builds views for the heading and each sub unit; it assumes the arguments
     * are present and that the queries return enough rows.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
 
    	// These lists run in parallel, holding one entry per row of the first query and in the
    	// same order, so index k in each list comes from the same row.
    	ArrayList<String> AText = new ArrayList<String>();
    	ArrayList<String> TipText = new ArrayList<String>();
    	ArrayList<String> DrawableText = new ArrayList<String>();
    	ArrayList<String> SubUnitText = new ArrayList<String>();
    	ArrayList<String> QTypeText = new ArrayList<String>();
    	ArrayList<String> UseText = new ArrayList<String>();
    	ArrayList<String> DrawableImage = new ArrayList<String>();
    	ArrayList<String> ATypeText = new ArrayList<String>();
    	int FontSize = 0;
    	
// ======================= This Is For Change Font Size==================================
    	MyUtilities utilities = new MyUtilities();
    	Integer FontSizeInteger = Integer.parseInt(utilities.getPreferenceValue(getActivity(), "TextSize"));
    	// Integer.parseInt throws NumberFormatException if the stored TextSize is missing or not
    	// numeric, so the preference must hold a whole number before this screen opens.
    	FontSize = Integer.parseInt(utilities.getPreferenceValue(getActivity(), "TextSize"));
// ======================= Start To Alter Shared Preferences==================================
        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        
        
// ======================= Start To Alter Database From Sqlite ===============================
        DataBaseHelper myDbHelper = new DataBaseHelper(this.getActivity());
        
        // getArguments() must be non-null and carry these three keys; String.valueOf later turns a
        // missing value into the text "null", which then matches no rows.
        String Chap_No_Value = getArguments().getString("chap_no");
        String Chap_Ques_Value = getArguments().getString("ques_type_no");
        String Chap_Block_Value = getArguments().getString("block_type_no");
     
        
        
		try {
 
			// An IOException here becomes an Error, which ends the screen instead of going on with
			// no database.
			myDbHelper.createDataBase();
 
		} catch (IOException ioe) {
 
			throw new Error("Unable to create database");
 
		}
 
		try {
 
			myDbHelper.openDataBase();
			
			db = myDbHelper.getReadableDatabase();
	        // SELECT * over both joined tables returns columns by position, so the indexes 5 to 13
	        // below depend on the column order of tbl_Main followed by tbl_CategoryType.
	        Cursor cur = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
	        		new String[] { String.valueOf(Chap_No_Value), String.valueOf(Chap_Ques_Value), String.valueOf(Chap_Block_Value) });
	        while (cur.moveToNext()) {
	        	QTypeText.add(cur.getString(6));	        
	        	
	        	// An empty or "0" language code takes the tip from column 8, and any other value
	        	// takes it from column 7; the same rule is repeated for the sub unit rows and the
	        	// answer captions.
	        	String EngCode = prefs2.getString("LANG_MYAN_ENG", "");
	        	if(TextUtils.equals(EngCode, "") || TextUtils.equals(EngCode, "0")){
		        	TipText.add(cur.getString(8));	
	        	}
	        	else{
		        	TipText.add(cur.getString(7));	
	        	}
	        	DrawableImage.add(cur.getString(9));
	        	UseText.add(cur.getString(11));
	        	DrawableText.add(cur.getString(13));
	        	ATypeText.add(cur.getString(5));
	        }	        
	        cur.close();
	        
	        // One row comes back for each distinct non-empty Sub_Unit, and column 2 gives its
	        // name, so the size of SubUnitText sets how many sub units are built below.
	        Cursor cur1 = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit",
	        		new String[] { String.valueOf(Chap_No_Value), String.valueOf(Chap_Ques_Value), String.valueOf(Chap_Block_Value) });    	
	        while (cur1.moveToNext()) {
	        	SubUnitText.add(cur1.getString(2));
	        }
	        cur1.close();
 
		} catch (SQLException sqle) {
 
			// The Android SQLException is rethrown and stops the screen, while
			// java.sql.SQLException is only printed, and building goes on with whatever the lists
			// hold.
			throw sqle;
 
		}catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        
// ========================= Start To Assign Resources ==================================== 
    	View v = inflater.inflate(R.layout.reading_fragment_4, null);
    	
    	// If the font asset cannot be loaded the Typeface stays null, and passing null to
    	// setTypeface leaves the default font in place.
    	Typeface Zawgyi_One=null;
		try{
			
			Zawgyi_One = Typeface.createFromAsset(getActivity().getAssets(),  
	                "ZAWGYI-ONE-20051130.TTF"); 
		}catch(Exception e){
			e.printStackTrace();
		}
		
    	LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    	
    	LinearLayout MainLinearLayout = (LinearLayout) v.findViewById(R.id.MainlinearLayout1);

    	
    	params.leftMargin = 20;

		MainTitle = new TextView(getActivity());
		// At least one heading row is needed, because an empty first query makes get(0) throw
		// IndexOutOfBoundsException.
		MainTitle.setText(QTypeText.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params);
		MainTitle.setTextSize(FontSize);
		MainTitle.setPadding(25, 30,5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
			TextView ArrayText = new TextView(getActivity());
			ArrayText.setText(TipText.get(0));
			ArrayText.setLayoutParams(params);	
			ArrayText.setPadding(25, 10,5, 20);	
			ArrayText.setTextColor(getResources().getColorStateList(R.color.title_color));
		// Only the default language code ("" or "0") switches the tip to the bundled font; both
		// branches apply the same size.
		if(TextUtils.equals(prefs2.getString("LANG_MYAN_ENG",""),"")||TextUtils.equals(prefs2.getString("LANG_MYAN_ENG",""),"0")){
			ArrayText.setTypeface(Zawgyi_One);
	    	ArrayText.setTextSize(FontSize);
    	}
    	else{
    		ArrayText.setTextSize(FontSize);
    	}
		
		// This needs at least two heading rows: when the second row's column 5 is "Extra_Text",
		// that row's column 6 is shown as HTML below the tip.
		if(TextUtils.equals(ATypeText.get(1), "Extra_Text")){
			TextView ArrayImage = new TextView(getActivity());
			ArrayImage.setText(Html.fromHtml(QTypeText.get(1)), TextView.BufferType.SPANNABLE);
			ArrayImage.setLayoutParams(params);
			ArrayImage.setPadding(25, 10,5, 20);			
			ArrayImage.setTextSize(FontSize);
			
			MainLinearLayout.addView(MainTitle);
			MainLinearLayout.addView(ArrayText);
			MainLinearLayout.addView(ArrayImage);
		}
		else{
			MainLinearLayout.addView(MainTitle);
			MainLinearLayout.addView(ArrayText);
		}
		
		Context imgContext = getActivity().getApplicationContext();
		// getIdentifier looks the drawable up by name from the first row and returns 0 if no such
		// drawable exists; the image view is attached only when that name is non-empty.
		int icon = imgContext.getResources().getIdentifier(DrawableImage.get(0), "drawable",
				imgContext.getPackageName());
		ImageView PictureImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams PictureImageParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		PictureImageParams1.topMargin = 10;
		PictureImageParams1.gravity = Gravity.CENTER;
		PictureImage.setLayoutParams(PictureImageParams1);
		PictureImage.setImageResource(icon);
		if(!TextUtils.equals(DrawableImage.get(0), "")) MainLinearLayout.addView(PictureImage);
		
 	    LinearLayout layoutInner1 = new LinearLayout(getActivity());
	    layoutInner1.setId(61);// This Is Horizontal Linear Layout ID
	    layoutInner1.setOrientation(LinearLayout.HORIZONTAL);
	    LayoutParams layParamsHorizontal = new LayoutParams(
		          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    layoutInner1.setLayoutParams(layParamsHorizontal);
	    
	    //===============================================================
		// =========================START ALL ANSWERS=================================
	 	// ===============================================================
	    // Answer image ids are 31, 32, 33 for the first, second and third sub unit
	    int num = 1;
	    // Each pass handles one sub unit: it queries that sub unit's rows, then builds one answer
	    // block per row after the first.
	    for(int I=0; I < SubUnitText.size(); I++){
	    	ArrayList<String> AText2 = new ArrayList<String>();
	    	ArrayList<String> TipText1 = new ArrayList<String>();
	    	ArrayList<String> DrawableImage1 = new ArrayList<String>();
	    	ArrayList<String> ATypeText1 = new ArrayList<String>();
	    	ArrayList<String> UseText1 = new ArrayList<String>();
			
	        // This query has no QuesType filter, so every row of the unit and block with this
	        // Sub_Unit name is included, in the order the database returns them.
	        Cursor cur1 = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?",
	        		new String[] { String.valueOf(Chap_No_Value), String.valueOf(Chap_Block_Value), String.valueOf(SubUnitText.get(I)) });
	    	while (cur1.moveToNext()) {
	        	AText2.add(cur1.getString(6));
	        	ATypeText1.add(cur1.getString(5));
	        	
	        	String EngCode = prefs2.getString("LANG_MYAN_ENG", "");
	        	if(TextUtils.equals(EngCode, "") || TextUtils.equals(EngCode, "0")){
	        		TipText1.add(cur1.getString(8));	
	        	}
	        	else{
	        		TipText1.add(cur1.getString(7));	
	        	}
	        	DrawableImage1.add(cur1.getString(9));
	        	UseText1.add(cur1.getString(11));
	    	}
	    	cur1.close();
	    	
	    // J starts at 1 because row 0 of each sub unit is not an answer; it supplies the shared
	    // title (MainTitleName) and the picture (PictureImage_sub).
	    for(int J=1; J < AText2.size(); J++){
    		
	    	LinearLayout layoutInner = new LinearLayout(getActivity());
		    layoutInner.setOrientation(LinearLayout.VERTICAL);
		    
		    
		    LayoutParams layParamsVertical = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    	layParamsVertical.width = 250;
		    layParamsVertical.setMargins(10, 30, 10, 30);
		    layParamsVertical.gravity = Gravity.CENTER;  
		    layoutInner.setLayoutParams(layParamsVertical);
		    layoutInner.setGravity(Gravity.CENTER_HORIZONTAL);
		    
		    LinearLayout layoutInner2 = new LinearLayout(getActivity());
		    layoutInner2.setOrientation(LinearLayout.VERTICAL);
		    LayoutParams layParamsVertical1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		    layParamsVertical1.gravity = Gravity.CENTER_HORIZONTAL;  
		    layoutInner2.setLayoutParams(layParamsVertical1);
		    layoutInner2.setGravity(Gravity.CENTER_HORIZONTAL);
		    
		        LinearLayout layoutInner3 = new LinearLayout(getActivity()); 
			    layoutInner3.setOrientation(LinearLayout.VERTICAL);
			    LayoutParams layParamsVertical2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    layParamsVertical2.gravity = Gravity.CENTER;  
			    layoutInner3.setLayoutParams(layParamsVertical2);
			    // QTypeText is indexed by the sub unit number here, so it must have at least I+1
			    // entries.
			    layoutInner3.setTag(QTypeText.get(I));
			    
			   
		    LinearLayout layoutInner5 = new LinearLayout(getActivity());
			layoutInner5.setOrientation(LinearLayout.VERTICAL);
			LayoutParams layParamsVertical5 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layParamsVertical5.gravity = Gravity.CENTER;  
			layoutInner5.setLayoutParams(layParamsVertical5);
	    
			    
		    // The six layouts A to F come in pairs, two per sub unit; the first of each pair takes
		    // answers 1 and 2 and the second takes answers 3 and up.
		    this.myLInearLayout= (LinearLayout) v.findViewById(R.id.AlinearLayout1);
		    LinearLayout myLInearLayout1 = (LinearLayout) v.findViewById(R.id.AlinearLayout1);
		    LinearLayout myLInearLayout2 = (LinearLayout) v.findViewById(R.id.BlinearLayout1);
		    LinearLayout myLInearLayout3 = (LinearLayout) v.findViewById(R.id.ClinearLayout1);
		    LinearLayout myLInearLayout4 = (LinearLayout) v.findViewById(R.id.DlinearLayout1);
		    LinearLayout myLInearLayout5 = (LinearLayout) v.findViewById(R.id.ElinearLayout1);
		    LinearLayout myLInearLayout6 = (LinearLayout) v.findViewById(R.id.FlinearLayout1);
		    
		    myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

		    
		    this.firstValue = new TextView(getActivity());
		    // Column 6 of the answer row is HTML, rendered as spannable text above the caption.
		    firstValue.setText(Html.fromHtml(AText2.get(J)),TextView.BufferType.SPANNABLE);
			LayoutParams params15 = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);  
			params15.gravity = Gravity.CENTER;  
			firstValue.setLayoutParams(params15);
			firstValue.setTextSize(FontSize);
			firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
			
			this.secondValue = new TextView(getActivity());
			secondValue.setText(TipText1.get(J));
			secondValue.setId(234235);
			LayoutParams params16 = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);  
			params16.gravity = Gravity.CENTER;  
			secondValue.setLayoutParams(params16);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			
			String EngCode = prefs2.getString("LANG_MYAN_ENG", "");
        	if(TextUtils.equals(EngCode, "") || TextUtils.equals(EngCode, "0")){
        		secondValue.setTextSize(FontSize);
        		secondValue.setTypeface(Zawgyi_One);
        	}
        	else{
        		secondValue.setTextSize(FontSize);
        	}
        	
        	// A title view is made on every pass, but it is attached only when J is 1, so each sub
        	// unit shows its title once.
        	TextView MainTitleName = new TextView(getActivity());
        	MainTitleName.setText(Html.fromHtml(AText2.get(0)), TextView.BufferType.SPANNABLE);
        	MainTitleName.setId(234235);
        	MainTitleName.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        	MainTitleName.setTextSize(FontSize);
        	
        	
			Context imgContext2 = getActivity().getApplicationContext();
			// The sub unit picture always comes from row 0's drawable name, whichever answer is
			// being built.
			int icon2 = imgContext.getResources().getIdentifier(DrawableImage1.get(0), "drawable",
					imgContext2.getPackageName());
			ImageView PictureImage_sub = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams PictureImageParams1_sub = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			PictureImageParams1_sub.topMargin = 10;
			PictureImageParams1_sub.gravity = Gravity.CENTER;
			PictureImage_sub.setLayoutParams(PictureImageParams1_sub);
			PictureImage_sub.setImageResource(icon2);
			
			int icon1;
	    	
	    	// A row marked "UseThis" shows its own drawable; any other row falls back to a
	    	// numbered drawable, so for J=2 the name is "red_btn_pressed_2".
	    	if(TextUtils.equals(UseText1.get(J), "UseThis")){
	    		Context imgContext1 = getActivity().getApplicationContext();
				 icon1 = imgContext1.getResources().getIdentifier(DrawableImage1.get(J), "drawable",
						imgContext1.getPackageName());
	    	}
	    	else{
	    		Context imgContext1 = getActivity().getApplicationContext();
				 icon1 = imgContext1.getResources().getIdentifier("red_btn_pressed_"+String.valueOf(J), "drawable",
						imgContext1.getPackageName());
	    	}
	    	
	    	this.myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params4.topMargin = 10;
			params4.gravity = Gravity.CENTER;
			myImage.setLayoutParams(params4);
			myImage.setImageResource(icon1);
			// num starts at 1 and grows once per sub unit, so every answer in the first sub unit
			// gets id 31, the second 32 and the third 33; the click handler uses this id to find
			// which result area to mark.
			myImage.setId(num+30);
			// The answer type from column 5 becomes the tag, and the click handler treats "R" as
			// the right answer.
			myImage.setTag(ATypeText1.get(J));
			
			// Marks the sub unit's picture right or wrong by the tapped answer's tag
				myImage.setOnClickListener(new OnClickListener() {
	
				    // This v is the tapped image and hides the fragment's root view. Ids 31 to 33
				    // pick the result area Pic_F4_1 to Pic_F4_3 in the activity; a tag of "R" sets
				    // the right background and plays sound code 1, and any other tag sets wrong
				    // and plays 0. Other ids do nothing.
				    public void onClick(View v) {
	
				      int id1 = v.getId();
				      if(id1 == 31){
				    	  LinearLayout mLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_F4_1);
				    	  String id=v.getTag().toString();
				    	  if(TextUtils.equals(id, "R")){
				    		  mLayout.setBackgroundResource(R.drawable.right);
				    		  MyAudio.PlayRightWrong(v.getContext(), 1);				    		  
				    	  }
				    	  else{
				    		  mLayout.setBackgroundResource(R.drawable.wrong);
				    		  MyAudio.PlayRightWrong(v.getContext(), 0);
				    	  }
				      }
				      else if(id1 == 32){
				    	  LinearLayout mLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_F4_2);
				    	  String id=v.getTag().toString();
				    	  if(TextUtils.equals(id, "R")){
				    		  mLayout.setBackgroundResource(R.drawable.right);
				    		  MyAudio.PlayRightWrong(v.getContext(), 1);
				    	  }
				    	  else{
				    		  mLayout.setBackgroundResource(R.drawable.wrong);
				    		  MyAudio.PlayRightWrong(v.getContext(), 0);
				    	  }
				      }
				      else if(id1 == 33){
				    	  LinearLayout mLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_F4_3);
				    	  String id=v.getTag().toString();
				    	  if(TextUtils.equals(id, "R")){
				    		  mLayout.setBackgroundResource(R.drawable.right);
				    		  MyAudio.PlayRightWrong(v.getContext(), 1);
				    	  }
				    	  else{
				    		  mLayout.setBackgroundResource(R.drawable.wrong);
				    		  MyAudio.PlayRightWrong(v.getContext(), 0);
				    	  }
				      }
				      
				      
				    }
	
				});
			    
			    LinearLayout PictureImage_Main1 = (LinearLayout) v.findViewById(R.id.MainLayout_1);
				LinearLayout PictureImage_Main2 = (LinearLayout) v.findViewById(R.id.MainLayout_2);
				LinearLayout PictureImage_Main3 = (LinearLayout) v.findViewById(R.id.MainLayout_3);
				
				
				TextView MainTitleNumber = new TextView(getActivity());
				MainTitleNumber.setText(SubUnitText.get(I));
				MainTitleNumber.setId(234235);
				LayoutParams params22 = new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);  
				params22.gravity = Gravity.CENTER;  
				MainTitleNumber.setLayoutParams(params22);
				MainTitleNumber.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout Number_One = (LinearLayout) v.findViewById(R.id.Number_One);
				LinearLayout Number_Two = (LinearLayout) v.findViewById(R.id.Number_Two);
				LinearLayout Number_Three = (LinearLayout) v.findViewById(R.id.Number_Three);
				
				 LinearLayout Pic_1 = (LinearLayout) v.findViewById(R.id.Pic_1);
				 LinearLayout Pic_2 = (LinearLayout) v.findViewById(R.id.Pic_2);
				 LinearLayout Pic_3 = (LinearLayout) v.findViewById(R.id.Pic_3);
				
			
			
			    LinearLayout layoutInner4 = new LinearLayout(getActivity());
				layoutInner4.setOrientation(LinearLayout.VERTICAL);
				LayoutParams layParamsVertical4 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				layParamsVertical4.gravity = Gravity.CENTER_HORIZONTAL;  
				layoutInner4.setLayoutParams(layParamsVertical4);
				layoutInner4.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
			

			// Only sub units 0 to 2 have containers in the layout; a later sub unit is queried and
			// its views are built, but it matches none of these branches.
			if(I == 0){
				
				// The first answer pass also fills the numbered badge with the sub unit name and
				// puts the title and picture into Pic_1.
				if(J == 1){
					Number_One.addView(MainTitleNumber);
					Number_One.setBackgroundResource(R.drawable.circle_in_white);
					layoutInner2.addView(MainTitleName);
					Pic_1.addView(layoutInner2);
					layoutInner4.addView(PictureImage_sub);
					Pic_1.addView(layoutInner4);
				}
				
				// With four rows for a sub unit, J runs from 1 to 3: answers 1 and 2 go into the A
				// row and answer 3 into the B row.
				if(J < 3){
					layoutInner5.addView(firstValue);
					layoutInner5.addView(secondValue);
					layoutInner5.addView(myImage);
					layoutInner.addView(layoutInner5);
					
					myLInearLayout1.addView(layoutInner);
					
				}
				else{
					layoutInner2.addView(firstValue);
					layoutInner2.addView(secondValue);
					layoutInner2.addView(myImage);
					layoutInner.addView(layoutInner2);
					myLInearLayout2.addView(layoutInner);
				}
				// This is set again on every answer pass, and it leaves the same background each
				// time.
				PictureImage_Main1.setBackgroundResource(R.drawable.listening_background);
				
				
			}
			else if (I == 1){
				
				// Same placement as sub unit 0, but it uses Number_Two, Pic_2 and the C and D
				// rows.
				if(J == 1){
					Number_Two.addView(MainTitleNumber);
					Number_Two.setBackgroundResource(R.drawable.circle_in_white);
					
					layoutInner2.addView(MainTitleName);
					Pic_2.addView(layoutInner2);
					layoutInner4.addView(PictureImage_sub);
					Pic_2.addView(layoutInner4);
				}
				
				if(J < 3){
					layoutInner5.addView(firstValue);
					layoutInner5.addView(secondValue);
					layoutInner5.addView(myImage);
					layoutInner.addView(layoutInner5);
					
					myLInearLayout3.addView(layoutInner);
				}
				else{
					layoutInner2.addView(firstValue);
					layoutInner2.addView(secondValue);
					layoutInner2.addView(myImage);
					layoutInner.addView(layoutInner2);
					myLInearLayout4.addView(layoutInner);
				}
				PictureImage_Main2.setBackgroundResource(R.drawable.listening_background);
				
			}
			else if (I == 2){
				
				// Same placement again for the third sub unit, with Number_Three, Pic_3 and the E
				// and F rows.
				if(J == 1){
					Number_Three.addView(MainTitleNumber);
					Number_Three.setBackgroundResource(R.drawable.circle_in_white);
					
					layoutInner2.addView(MainTitleName);
					Pic_3.addView(layoutInner2);
					layoutInner4.addView(PictureImage_sub);
					Pic_3.addView(layoutInner4);
				}
				
				if(J < 3){
					layoutInner5.addView(firstValue);
					layoutInner5.addView(secondValue);
					layoutInner5.addView(myImage);
					layoutInner.addView(layoutInner5);
					
					myLInearLayout5.addView(layoutInner);
					
				}
				else{
					layoutInner2.addView(firstValue);
					layoutInner2.addView(secondValue);
					layoutInner2.addView(myImage);
					layoutInner.addView(layoutInner2);
					myLInearLayout6.addView(layoutInner);
				}
				PictureImage_Main3.setBackgroundResource(R.drawable.listening_background);
				
			}
			
		}
			// This increments after all answers of a sub unit are built, so every answer image in
			// a sub unit shares one id.
			num++;
	   }	
	    // This closes the helper only after every per-sub-unit query has finished; db must not be
	    // used after this point.
	    myDbHelper.close();

		
    	// The returned view already holds every dynamic child, because all views were attached
    	// while it was built.
    	return v;
    }
    
    /**
     * Renders the shared stringValue as HTML and colors characters 0 to 15 with the given color;
     * the part1 and part2 arguments are not read. The rendered text must have at least 16
     * characters, or setSpan throws IndexOutOfBoundsException.
     */
    private void setColor(final TextView tv, String part1, String part2, int color) {
    	tv.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
    	  ((Spannable) tv.getText()).setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    
    
}
