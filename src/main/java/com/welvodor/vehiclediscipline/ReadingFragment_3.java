/*
 * Builds a reading exercise screen from the bundled SQLite database, using the unit, question type
 * and block code passed in the fragment arguments. A first query supplies the two title lines. A
 * grouped query lists the distinct sub units. For each of the first three sub units, a further
 * query fills a numbered label, a header picture with italic text, and a set of answer cards. Each
 * card's image, when tapped, paints a result panel right or wrong and plays a sound. The open db
 * field and the language preference are shared by every step, and the database is closed only
 * after the last sub unit has been built.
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

import java.io.IOException;
import java.util.ArrayList;

/**
 * Every visible element below is created in code and attached to containers that already exist in
 * the reading_fragment_3 layout, looked up by their resource ids.
 */
public class ReadingFragment_3 extends Fragment {
	
	private TextView MainTitle,LanguageDes,firstValue,secondValue,QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,AnswerTextView_1;
	private TextViewEx firstValueEx;
	private Button valueB;
	private LinearLayout myLInearLayout,LanguageHelpLInearLayout,QuestionTagLInearLayout;
	private ImageView LanguageImage;
	private ImageView myImage;
	/**
	 * Assigned inside onCreateView and reused by the per-sub-unit queries in the loop, so it has
	 * to stay open until myDbHelper.close() at the end of that method.
	 */
	SQLiteDatabase db;
	String BeginStr = "<![CDATA[";
	static  int unit_section_resID;
	/**
	 * Static, so it is shared by every instance; setColor renders whatever this holds when called,
	 * replacing the text already in the view.
	 */
	static String  stringValue = "";
	/**
	 * Static and reassigned on each onCreateView from the activity's private preferences named
	 * after MenuMainActivity; its LANG_MYAN_ENG value picks both the text column and the typeface.
	 */
	static SharedPreferences prefs2;
	
	/**
	 * Builds the whole screen in one pass. It queries the titles and sub units, inflates the
	 * layout, then runs an outer loop i over sub units and an inner loop j over each sub unit's
	 * rows, attaching views as it goes. Returns the inflated root.
	 */
	@Override
	   
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		// arrPackage3 and arrPackage2 get one entry per row of the first query; only entry 0 of
		// each is shown, as the two title lines.
		final ArrayList<String> arrPackage3 = new ArrayList<String>();
		final ArrayList<String> arrPackage2 = new ArrayList<String>();
		final ArrayList<String> arrPackage31 = new ArrayList<String>();
		final ArrayList<String> arrPackage33 = new ArrayList<String>();
		final ArrayList<String> arrPackage4 = new ArrayList<String>();
		
		
		
    	prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		MyUtilities tmp = new MyUtilities();
    	String TextSize = tmp.getPreferenceValue(getActivity(), "TextSize");
    	// The stored TextSize must be an integer string; anything else makes parseInt throw
    	// NumberFormatException and view creation fails.
    	int TextSizeInt = Integer.parseInt(TextSize);
    	
    	String mDefaultTextSize = tmp.getPreferenceValue(getActivity(), "TextSize");
		
		int mDefaultTextSizeInt = Integer.parseInt(mDefaultTextSize);
    	
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
    	// getArguments() must be non-null. A missing key gives null, which String.valueOf below
    	// turns into the text "null", so the query matches no rows.
    	String No  = getArguments().getString("chap_no");
    	String QuestionType  = getArguments().getString("ques_type_no");
    	String BlockCode  = getArguments().getString("block_type_no");
    	
    	try {
    		// createDataBase has to run before openDataBase; an IOException is turned into an
    		// Error, so the fragment never continues without its database.
    		myDbHelper.createDataBase();
    	} catch (IOException ioe) { throw new Error("Unable to create database"); }
    	try {
    		myDbHelper.openDataBase();
    		db = myDbHelper.getReadableDatabase();
       
    		// Columns are read by position in the SELECT * result, so adding or reordering columns
    		// in either table changes what every index below reads.
    		Cursor c = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
    				new String[] { String.valueOf(No), String.valueOf(QuestionType), String.valueOf(BlockCode) });
    		
	    		
    		while (c.moveToNext()) {
	 			
        		arrPackage3.add(c.getString(6));
        		// If the flag is empty or "0", column 8 is used, the same case that later gets the
        		// Myanmar typeface; any other value selects column 7.
        		String sp_value =prefs2.getString("LANG_MYAN_ENG", "");
        		
            	if(TextUtils.equals(sp_value, "") ||TextUtils.equals(sp_value, "0"))
            	{
            		arrPackage2.add(c.getString(8));
            	}
            	
            	else
            	{
            		arrPackage2.add(c.getString(7));
            	}
            	
	 			arrPackage33.add(c.getString(11));
	 			arrPackage4.add(c.getString(13));
	 			
	 		}//end while loop data	
    		c.close();
    		
    		//Header Layout
    		Cursor c2 = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != ''"+" Group by Sub_Unit",
    				new String[] { String.valueOf(No), String.valueOf(QuestionType), String.valueOf(BlockCode) });
    		// c2 returns one row per distinct non-empty Sub_Unit under the same unit, type and
    		// block filters; column 2 of each row goes into arrPackage31, whose size sets how many
    		// passes the outer loop makes.
    		while (c2.moveToNext()) {
    			
    			arrPackage31.add(c2.getString(2));
    			
        	}
    		c2.close();
    		
   	}
	catch (SQLException sqle) {
		
	   		// The android SQLException is rethrown, but java.sql.SQLException is only printed, so
	   		// execution goes on with whatever the lists hold.
	   		throw sqle;
	   		
	 	}
	 	catch (java.sql.SQLException e) {
	 		e.printStackTrace();
	 	}
    	
    	
    	
    	View rootView = inflater.inflate(R.layout.reading_fragment_3, null);
    	
    	 Typeface tfMyanmar;
         
         try {
 		        	
        	 // The font comes from the app's assets; if loading throws, tfMyanmar is null and the
        	 // views that receive it keep the default typeface.
        	 tfMyanmar =  Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
             
         } catch (Exception e) {
         	

 			e.printStackTrace();
         	
         	tfMyanmar = null;
         	
         	// load default font
         }
        // Both title views share this params object, so the leftMargin set just after still
        // reaches both.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout a_b_mainLayout = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
	
			// create TextView	
		params1.leftMargin = 20;
        MainTitle = new TextView(this.getActivity());
        // get(0) throws IndexOutOfBoundsException when the first query returned no rows, so at
        // least one matching row is a precondition of this screen.
        MainTitle.setText(arrPackage3.get(0));
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(params1);
        MainTitle.setTextSize(TextSizeInt);
        MainTitle.setPadding(25, 40, 5, 20);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color)); 
        
        
        TextView MainTitle2 = new TextView(this.getActivity());
        MainTitle2.setText(arrPackage2.get(0));
        MainTitle2.setLayoutParams(params1);
        
        MainTitle2.setPadding(25, 10, 5, 20);
        
        MainTitle2.setTextColor(getResources().getColorStateList(R.color.title_color));
        
        // Read once here and reused inside both loops, so one language choice holds for the whole
        // build.
        String sp_value =prefs2.getString("LANG_MYAN_ENG", "");
        
        if(TextUtils.equals(sp_value, "") ||TextUtils.equals(sp_value, "0"))
        {
        	MainTitle2.setTypeface(tfMyanmar);
        	
        	MainTitle2.setTextSize(TextSizeInt);
        }
        
        else
        {
        	MainTitle2.setTextSize(TextSizeInt);
        }
        a_b_mainLayout.addView(MainTitle);
        a_b_mainLayout.addView(MainTitle2);

        final LinearLayout QuageImageH = new LinearLayout(getActivity());
        QuageImageH.setId(61);
        QuageImageH.setOrientation(LinearLayout.HORIZONTAL);
        QuageImageH.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

         // click handlers identify each sub unit by image id 31, 32, 33
         int id=1;
         // Only i values 0, 1 and 2 have placement branches below; for a fourth or later sub unit,
         // its rows are queried and views built, but nothing is attached.
         for (int i = 0; i < arrPackage31.size(); i++) {
			
  		
         final ArrayList<String> arrPackage1 = new ArrayList<String>();
 		final ArrayList<String> arrPackage32 = new ArrayList<String>();
 		final ArrayList<String> arrPackage6 = new ArrayList<String>();
 		final ArrayList<String> arrPackage5 = new ArrayList<String>();
        	// Unlike the first two queries, c3 does not filter by question type. Row 0 only feeds
        	// the header picture and italic text; rows from 1 onward become answer cards.
        	Cursor c3 = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?",
        			new String[] { String.valueOf(No), String.valueOf(BlockCode), String.valueOf(arrPackage31.get(i)) });
         
	        while (c3.moveToNext()) {
	 			
	        	// Per row: column 6 holds HTML card text, column 5 is the tag compared with "R",
	        	// column 8 or 7 is the language text, and column 9 is a drawable name.
	        	arrPackage1.add(c3.getString(6));
	        	    arrPackage32.add(c3.getString(5));
	        		
	            	if(TextUtils.equals(sp_value, "") ||TextUtils.equals(sp_value, "0"))
	            	{
	            		arrPackage5.add(c3.getString(8));
	            	}
	            	
	            	else
	            	{
	            		arrPackage5.add(c3.getString(7));
	            	}
	        		
	        		arrPackage6.add(c3.getString(9));
	 			
	 		}//end while loop data
        	c3.close();
	      
	        
	        // j starts at 1 because row 0 is the header. A sub unit with a single row therefore
	        // shows neither cards nor its label and header, since those are attached only when j
	        // is 1.
	        for (int j = 1; j < arrPackage1.size(); j++) {
	        	
	        	    LinearLayout LayoutOne_ = new LinearLayout(getActivity());
	     			LayoutOne_.setOrientation(LinearLayout.VERTICAL);
	     			
	     			LinearLayout.LayoutParams params_LayoutOne_ =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	     			// The width of 250 pixels replaces FILL_PARENT, giving each card a fixed
	     			// width.
	     			params_LayoutOne_.width=250;
	     			params_LayoutOne_.setMargins(10, 30, 10, 30);
	     			params_LayoutOne_.gravity=Gravity.CENTER;
	     			LayoutOne_.setLayoutParams(params_LayoutOne_);
	     			LayoutOne_.setGravity(Gravity.CENTER_HORIZONTAL);
	     			
	     			final LinearLayout QuageHLearni = new LinearLayout(getActivity());
	     			QuageHLearni.setOrientation(LinearLayout.VERTICAL);
	     			LinearLayout.LayoutParams params_QuageHLearni =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	     			
	     			
	     			params_QuageHLearni.gravity=Gravity.CENTER;
	     			QuageHLearni.setLayoutParams(params_QuageHLearni);
	     			// Index i is always in range here: c2 applies the first query's filters plus
	     			// one more, so arrPackage31 never has more entries than arrPackage3.
	     			QuageHLearni.setTag(arrPackage3.get(i));
	     			
	     			 
	     			final LinearLayout QuageHLearni2 = new LinearLayout(getActivity());
	     			
	     			final LinearLayout LayoutTwox_ = new LinearLayout(getActivity());
	     			
	     			QuageHLearni2.setOrientation(LinearLayout.VERTICAL);
	     			
	     			 LinearLayout.LayoutParams params_QuageHLearni2 =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	     			 params_QuageHLearni2.gravity=Gravity.CENTER_HORIZONTAL;
	     			 QuageHLearni2.setLayoutParams(params_QuageHLearni2);
	     			QuageHLearni2.setGravity(Gravity.CENTER_HORIZONTAL);
	     			LayoutTwox_.setOrientation(LinearLayout.VERTICAL);
	 				LinearLayout.LayoutParams params_LayoutTwox_ =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	 				params_LayoutTwox_.gravity=Gravity.CENTER;
	 				LayoutTwox_.setLayoutParams(params_LayoutTwox_);
	 			
	 			// This is the same view as AlinearLayout1. It is set horizontal on each pass, so
	 			// the first two cards of sub unit 0 sit side by side, while the other rows keep
	 			// their layout-file orientation.
	 			myLInearLayout =(LinearLayout)  rootView.findViewById(R.id.AlinearLayout1);
	 			
	 			LinearLayout AlinearLayout1 = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
	 			LinearLayout BlinearLayout1 = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
	 			LinearLayout ClinearLayout1 = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
	 			LinearLayout DlinearLayout1 = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
	 			LinearLayout ElinearLayout1 = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
	 			LinearLayout FlinearLayout1 = (LinearLayout) rootView.findViewById(R.id.FlinearLayout1);


	 	        myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
	 	        firstValue = new TextView(this.getActivity());
	 	        // The HTML is parsed into a spannable buffer so markup such as bold or color in
	 	        // the stored text is rendered.
	 	        firstValue.setText( Html.fromHtml(arrPackage1.get(j)),TextView.BufferType.SPANNABLE);
	 	        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	 	        params.gravity=Gravity.CENTER;
	 	       firstValue.setLayoutParams(params);
	 		   firstValue.setTextSize(TextSizeInt);
	 		  firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
	 		   
	 	       secondValue = new TextView(this.getActivity());
	 	      secondValue.setText( arrPackage5.get(j));
	 	     secondValue.setId(234235);
	 	       LinearLayout.LayoutParams params2 =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	 	       
	 	       params2.gravity=Gravity.CENTER;
	 		  secondValue.setLayoutParams(params2);
	 		  secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
	 		  
	        		
	            	if(TextUtils.equals(sp_value, "") ||TextUtils.equals(sp_value, "0"))
	            	{
	            		secondValue.setTextSize(TextSizeInt);
	            		secondValue.setTypeface(tfMyanmar);
	            	}
	            	
	            	else
	            	{
	            		secondValue.setTextSize(TextSizeInt);
	            		
		
	            	}
	
	 	         
	 	       
	 	       final TextView MyOption_1A = new TextView(this.getActivity());
	 	       // Rebuilt from row 0 on every j, but it is attached only when j is 1.
	 	       MyOption_1A.setText(Html.fromHtml(arrPackage1.get(0)),TextView.BufferType.SPANNABLE);
	 	       MyOption_1A.setId(234235);
	 	       LinearLayout.LayoutParams MyOption_1Aparams =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	 	       MyOption_1A.setTextSize(TextSizeInt);
	 	      MyOption_1A.setTypeface(null,Typeface.ITALIC);
	 	      MyOption_1Aparams.leftMargin=25;
	 	     MyOption_1Aparams.rightMargin=25;
	 	    MyOption_1A.setLineSpacing(1, 1.5f);
	 	     MyOption_1A.setLayoutParams(MyOption_1Aparams);
		 	      	  
	 	     
	 	     
	 	    // The header drawable is looked up by name from row 0; getIdentifier returns 0 when no
	 	    // drawable of that name exists.
	 	    String Je = arrPackage6.get(0);
			
			int HelpImageID = getActivity().getApplicationContext().getResources().getIdentifier(Je,
					"drawable", getActivity().getApplicationContext().getPackageName());
			
			final ImageView QuageHelpImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params_QuageHelpImage = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params_QuageHelpImage.topMargin = 5;
			params_QuageHelpImage.bottomMargin=10;
			params_QuageHelpImage.gravity=Gravity.CENTER;
			QuageHelpImage.setLayoutParams(params_QuageHelpImage);
			QuageHelpImage.setImageResource(HelpImageID);
			
			 
			// The drawable name is derived from the card index: j=1 gives "red_btn_pressed_1" and
			// j=4 gives "red_btn_pressed_4", so a drawable must exist for each card position used.
			String Jeg = "red_btn_pressed_"+String.valueOf(j);
			
			int HelpImageIDg = getActivity().getApplicationContext().getResources().getIdentifier(Jeg,
					"drawable", getActivity().getApplicationContext().getPackageName());
			
			
			
			
				myImage = new ImageView(getActivity().getApplicationContext());
		
			LinearLayout.LayoutParams params_my = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params_my.topMargin = 10;
			
			params_my.gravity=Gravity.CENTER;
			myImage.setLayoutParams(params_my);
			myImage.setImageResource(HelpImageIDg);
			// id starts at 1 and grows once per sub unit, after the inner loop. Every card image
			// of sub unit 0 gets id 31, sub unit 1 gets 32, and sub unit 2 gets 33; the click
			// handler relies on these values to pick the result panel.
			myImage.setId(id+30);
			// The tag is this row's column 5; the handler treats exactly "R" as the correct
			// answer.
			myImage.setTag(arrPackage32.get(j));
			
			
			
			
			myImage.setOnClickListener(new View.OnClickListener() {
				
				// Looks up the result panel through getActivity() at tap time, so the fragment
				// must still be attached. Ids other than 31, 32 and 33 do nothing.
				public void onClick(View vv) {
					
					int id2= vv.getId();
					
					if(id2 ==31)
					{
						
						// A match paints the panel with the right drawable and passes 1 to
						// PlayRightWrong; any other tag paints it wrong and passes 0.
						if(TextUtils.equals(vv.getTag().toString(), "R") )
						{	
							LinearLayout Pic_F_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
							Pic_F_1.setBackgroundResource(R.drawable.right);
							 
							MyAudio.PlayRightWrong(vv.getContext(), 1);
						}
						
						else
						{
							LinearLayout Pic_F_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
							Pic_F_1.setBackgroundResource(R.drawable.wrong);
							MyAudio.PlayRightWrong(vv.getContext(), 0);
						}
						
						             
					}
					
					else if(id2 == 32)
					{
						
						if(TextUtils.equals(vv.getTag().toString(), "R") )
						{	
							LinearLayout Pic_F_2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
							Pic_F_2.setBackgroundResource(R.drawable.right);
							MyAudio.PlayRightWrong(vv.getContext(), 1);
						}
						
						else
						{
							LinearLayout Pic_F_2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
							Pic_F_2.setBackgroundResource(R.drawable.wrong);
							MyAudio.PlayRightWrong(vv.getContext(), 0);
						}
						
					}else if(id2== 33)
					{
						
						if(TextUtils.equals(vv.getTag().toString(), "R") )
						{	
							LinearLayout Pic_F_2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
							Pic_F_2.setBackgroundResource(R.drawable.right);
							MyAudio.PlayRightWrong(vv.getContext(), 1);
							
						}
						
						else
						{
							LinearLayout Pic_F_2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
							Pic_F_2.setBackgroundResource(R.drawable.wrong);
							MyAudio.PlayRightWrong(vv.getContext(), 0);
						}
							
					}
				}
			});
	 	      	  
	 	      	  
	 	          LinearLayout mySpikeLayout1 = (LinearLayout) rootView.findViewById(R.id.MainLayout_1);
	 	          LinearLayout mySpikeLayout2 = (LinearLayout) rootView.findViewById(R.id.MainLayout_2);
	 	         LinearLayout mySpikeLayout3 = (LinearLayout) rootView.findViewById(R.id.MainLayout_3);
	 	          
	 	          
	 	         TextView SPIN_R_N = new TextView(this.getActivity());
	 	         // A label showing the sub unit's name is created on every j, but it is attached
	 	         // only on the first card.
	 	         SPIN_R_N.setText(arrPackage31.get(i));
	 	         SPIN_R_N.setId(234235);
	 	         LinearLayout.LayoutParams params_SPIN_R_N =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
	 	         
	 	       params_SPIN_R_N.gravity=Gravity.CENTER;
			   SPIN_R_N.setLayoutParams(params_SPIN_R_N);
			   SPIN_R_N.setGravity(Gravity.CENTER_HORIZONTAL);
			   
			 
			   LinearLayout Number_One = (LinearLayout) rootView.findViewById(R.id.Number_One);
			   LinearLayout Number_Two = (LinearLayout) rootView.findViewById(R.id.Number_Two);
			   LinearLayout Number_Three = (LinearLayout) rootView.findViewById(R.id.Number_Three);
			   
			   LinearLayout Pic_1 = (LinearLayout) rootView.findViewById(R.id.Pic_1);
			   LinearLayout Pic_2 = (LinearLayout) rootView.findViewById(R.id.Pic_2);
			   LinearLayout Pic_3 = (LinearLayout) rootView.findViewById(R.id.Pic_3);

			   
			   // i chooses the target set: 0 uses Number_One, Pic_1, A and B; 1 uses Number_Two,
			   // Pic_2, C and D; 2 uses Number_Three, Pic_3, E and F.
			   if(i==0)
			   {
				   
				   

		         // On the first card, the label goes into the numbered circle, and QuageHLearni2
		         // carries the header picture and italic row-0 text into the picture panel.
		         if(j==1)
		         {
		         	
		         	Number_One.addView(SPIN_R_N);
		         	Number_One.setBackgroundResource(R.drawable.circle_in_white);
		         	
		         	
		         	QuageHLearni2.addView(QuageHelpImage);
		         	QuageHLearni2.addView(MyOption_1A);
		         	
		         	Pic_1.addView(QuageHLearni2);
		         	
		         }
		         
		         
		         
		         // For example, cards j=1 and j=2 go in the first row of the pair and j=3 onward
		         // in the second. j=1 must stay in this branch: its QuageHLearni2 already has a
		         // parent, so adding it to LayoutOne_ would throw IllegalStateException.
		         if(j<3 )
		         {
		         	 LayoutTwox_.addView(firstValue);
			         LayoutTwox_.addView(secondValue);
			         LayoutTwox_.addView(myImage);
			         
			         LayoutOne_.addView(LayoutTwox_);
		         	
		         	AlinearLayout1.addView(LayoutOne_);
		         }
		         
		         else
		         {
		         	QuageHLearni2.addView(firstValue);
			         QuageHLearni2.addView(secondValue);
			         QuageHLearni2.addView(myImage);
			         
			         LayoutOne_.addView(QuageHLearni2);
		         	
		         	BlinearLayout1.addView(LayoutOne_);
		         }
		         
		         
		         // Applied on each card pass; it marks panel 1 once sub unit 0 has at least one
		         // card.
		         mySpikeLayout1.setBackgroundResource(R.drawable.listening_background);
			   }
		         
		           else if(i==1)
		             {
		         	   
		         	   
		         	   // Same first-card step as for sub unit 0, targeting the second label and
		         	   // picture panel.
		         	   if(j==1)
				         {
				         	
				         	Number_Two.addView(SPIN_R_N);
				         	Number_Two.setBackgroundResource(R.drawable.circle_in_white);
				         	
				         	QuageHLearni2.addView(QuageHelpImage);
				         	QuageHLearni2.addView(MyOption_1A);
				         	
				         	Pic_2.addView(QuageHLearni2);
				         	
				         	
				         }
		         	   

		         // Cards 1 and 2 go to ClinearLayout1 and later cards to DlinearLayout1, with the
		         // same parent rule as for sub unit 0.
		         if(j<3 )
		         {
		         	 LayoutTwox_.addView(firstValue);
			         LayoutTwox_.addView(secondValue);
			         LayoutTwox_.addView(myImage);
			         
			         LayoutOne_.addView(LayoutTwox_);
		         	
		         	ClinearLayout1.addView(LayoutOne_);
		         }
		         
		         else
		         {
		         	QuageHLearni2.addView(firstValue);
			         QuageHLearni2.addView(secondValue);
			         QuageHLearni2.addView(myImage);
			         
			         LayoutOne_.addView(QuageHLearni2);
		         	
		         	DlinearLayout1.addView(LayoutOne_);
		         }
		         
		         
		         mySpikeLayout2.setBackgroundResource(R.drawable.listening_background);
		             }
		         
		          else if(i==2)
		          {
		        	  
		        	  // Same first-card step for the third sub unit.
		        	  if(j==1)
				         {
				         	
		        	  
				         	Number_Three.addView(SPIN_R_N);
				         	Number_Three.setBackgroundResource(R.drawable.circle_in_white);
				         	
				         	QuageHLearni2.addView(QuageHelpImage);
				         	QuageHLearni2.addView(MyOption_1A);
				         	
				         	Pic_3.addView(QuageHLearni2);
				         	
				         }
                         
		        	  // Cards 1 and 2 go to ElinearLayout1 and later cards to FlinearLayout1.
		        	  if(j<3 )
				         {
				         	 LayoutTwox_.addView(firstValue);
					         LayoutTwox_.addView(secondValue);
					         LayoutTwox_.addView(myImage);
					         
					         LayoutOne_.addView(LayoutTwox_);
				         	
				         	ElinearLayout1.addView(LayoutOne_);
				         }
				         
				         else
				         {
				         	QuageHLearni2.addView(firstValue);
					         QuageHLearni2.addView(secondValue);
					         QuageHLearni2.addView(myImage);
					         
					         LayoutOne_.addView(QuageHLearni2);
				         	
				         	FlinearLayout1.addView(LayoutOne_);
				         }
				         
				         
				         mySpikeLayout3.setBackgroundResource(R.drawable.listening_background);
					   	    
					    
				         
		          }
			   
			   
	        }
	        // Incremented after the inner loop, not inside it, so that every card of one sub unit
	        // shares a single click id.
	        id++;

 		}
        // Closed only here because the loop above still queries db for each sub unit.
        myDbHelper.close();
	     
        return rootView;
		
  }

	
	/**
	 * Replaces the view's text with the HTML parsed from stringValue, then colors characters 0 to
	 * 15 (the end index 16 is exclusive). The cast to Spannable works because of
	 * BufferType.SPANNABLE. The rendered text must have at least 16 characters, or setSpan throws
	 * IndexOutOfBoundsException.
	 */
	private void setColor(TextView tv, String MyStart, String MyEnd,int color)
	{
		

		tv.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		
		 
		Spannable s = (Spannable) tv.getText();
		
		s.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         
	}
	
	
}
