/*
 * Builds a quiz screen from local SQLite rows chosen by the unit, question type and block code in
 * the fragment arguments. onCreateView reads the matching rows into parallel lists, then shows the
 * first row's title, its answer text, and play and stop controls for its audio file. Each distinct
 * sub unit is then queried and laid out into one of three fixed blocks of the inflated layout. Its
 * first row becomes a labelled picture; the rest become tappable option images that mark a right
 * or wrong result and play a sound. The language preference in the static prefs2 picks the answer
 * column and the font.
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
import android.text.Spanned;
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

public class Listen_Temp_3_Set_2_Fragment extends Fragment {
	
	String BeginStr = "<![CDATA[";		 	
	private TextView MainTitle;
    private TextView LanguageDes;
    private ImageView LanguageImage; 
    private LinearLayout LanguageHelpLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private ImageView myImage;
    private Button valueB;
    private TextView firstValue;
    private TextView secondValue;
    private TextViewEx firstValueEx;
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;
    private TextView AnswerTextView_1;
    private TextView QuestionTag;
    private LinearLayout myLInearLayout; 
    /**
     * Static, so it is shared by every instance; onCreateView reassigns it before reading it, and
     * its LANG_MYAN_ENG entry picks the answer language.
     */
    static SharedPreferences prefs2;
    /**
     * Source text for setColor; nothing in this class assigns it beyond this initial value.
     */
    static String stringValue = "";
    /**
     * Kept as a field so the sub unit loop can run more queries after the first two; it is only
     * usable until myDbHelper.close() at the end of onCreateView.
     */
    SQLiteDatabase db;
    static int unit_section_resID;
    
   /**
    * Builds everything in one pass: it collects rows, creates the header views, then adds one
    * group of views for each sub unit row. The chap_no, ques_type_no and block_type_no arguments
    * must be present, because getArguments() is used without a null check. The database helper is
    * closed before the view is returned, and none of the click listeners touch the database.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	
    	/** Declare Variable **/
    	ArrayList<String> QuestionTitle = new ArrayList<String>();  
    	ArrayList<String> AnswerTitle = new ArrayList<String>();
    	ArrayList<String> ImageName = new ArrayList<String>();
    	ArrayList<String> ChapName = new ArrayList<String>();
    	ArrayList<String> SubUnit = new ArrayList<String>();
    	ArrayList<String> Audiofile = new ArrayList<String>();
    	
    	MyUtilities myu = new MyUtilities();
    	/** Get TextSize Setting From Preference **/
    	String SetTextsize_Key = myu.getPreferenceValue(getActivity(), "TextSize");
    	int setTsize = Integer.parseInt(SetTextsize_Key);
    	// The TextSize preference must hold an integer string, otherwise parseInt throws
    	// NumberFormatException. The value goes to setTextSize(int), so it is read as scaled
    	// pixels; for example, "18" gives 18sp text.
    	int textSize = Integer.parseInt(myu.getPreferenceValue(getActivity(), "TextSize"));
    	
    	DataBaseHelper myDbHelper = new DataBaseHelper(getActivity()); 
        String unitNo = this.getArguments().getString("chap_no");
        String quesType = this.getArguments().getString("ques_type_no");
        String BlockCode = this.getArguments().getString("block_type_no");
        
        // The preferences file is named after MenuMainActivity's simple name. It must be assigned
        // here, before the query loop reads the language choice from it.
        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);  
        
        /** Connect to local database **/
        try
        {
        	// createDataBase runs before openDataBase on every view creation. An IOException is
        	// turned into an unchecked Error, so view creation cannot go on without a database.
        	myDbHelper.createDataBase();
        }
        catch (IOException ioe) 
        {
        	throw new Error("Unable to create database");
        }

        try
        {
        	myDbHelper.openDataBase();
        	db = myDbHelper.getReadableDatabase(); 
    		// Joins each question row to its category through QuesType = SerialNo. With SELECT *,
    		// the positional indexes below (6 question, 7 and 8 answer, 11 audio, 13 image) depend
    		// on the exact column order of the joined tables.
    		Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
    				new String[]{String.valueOf(unitNo), String.valueOf(quesType), String.valueOf(BlockCode)});
    		
    		while(cursor.moveToNext())
    		{	
    		    QuestionTitle.add(cursor.getString(6));
    		    String prefstr = prefs2.getString("LANG_MYAN_ENG", "");
    		    // An unset ("") or "0" language preference reads answer column 8, and any other
    		    // value reads column 7. The same test is repeated for every later answer and font
    		    // choice, so they all switch together.
    		    if(TextUtils.equals(prefstr,"") || TextUtils.equals(prefstr,"0"))
    		    {
    		    AnswerTitle.add(cursor.getString(8));	
    		    }
    		    else
    		    {
    		    AnswerTitle.add(cursor.getString(7));		
    		    }
    		    // Only the first row's audio file is used, by the speak button, and the image list
    		    // collected here is not read again in this method.
    		    ImageName.add(cursor.getString(13));
    		    Audiofile.add(cursor.getString(11));
    		} 
    		cursor.close();
    		
    		// A second pass with the same filter keeps only rows with a non-empty Sub_Unit and
    		// groups by it, giving one row per distinct sub unit. The value at column 2 is later
    		// matched against Sub_Unit, and its list position m decides which screen block it
    		// fills.
    		Cursor cursor2 = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit",
    				new String[]{String.valueOf(unitNo), String.valueOf(quesType), String.valueOf(BlockCode)});
    		
    		while(cursor2.moveToNext())
    		{		
    			SubUnit.add(cursor2.getString(2)); 
    		}
    		cursor2.close();
        }
        catch(SQLException sqle)
        {
        	 // The platform SQLException is rethrown unchanged.
        	 throw sqle;   
        } 
        catch (java.sql.SQLException e)
        {
			// A java.sql.SQLException is only logged, so building continues with whatever rows
			// were read. If there are none, the get(0) calls below throw
			// IndexOutOfBoundsException.
			e.printStackTrace();
		}
    	
        /** Create TextView Dynamically  **/
        final View view = inflater.inflate(R.layout.listen_fragment_b,null);
        Typeface face = null;
        final LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams
				(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout myLInearLayout1 = ((LinearLayout) view.findViewById(R.id.MainlinearLayout1));
       
        /** Set Typeface For TextView **/
        try
        {
     	  // If the font asset cannot be loaded, face stays null, and the later setTypeface(face)
     	  // calls leave the default typeface in place.
     	  face = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        }
        catch (Exception e)
        {
			e.printStackTrace();
		
        }    
        
        
       	// MainTitle and AnswerTextView share this one params object, so both get the 20px left
       	// margin. It must be set before either view is added.
       	layoutParams1.leftMargin = 20;

        MainTitle = new TextView(getActivity());
        // Only the first row of the main query is shown as the header, so at least one row is
        // needed or get(0) throws.
        MainTitle.setText(QuestionTitle.get(0));
        MainTitle.setLayoutParams(layoutParams1);
        MainTitle.setTextSize(textSize);
        MainTitle.setPadding(25, 40, 5, 20);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
        
        TextView AnswerTextView = new TextView(getActivity());
        AnswerTextView.setText(AnswerTitle.get(0));
        AnswerTextView.setId(2345);
        AnswerTextView.setLayoutParams(layoutParams1);
        AnswerTextView.setPadding(25, 10, 5, 20);
        AnswerTextView.setTextColor(getResources().getColorStateList(R.color.title_color));
        
        // Read once here and reused in the sub unit loop, so the header and the options always
        // agree on language.
        String prefstr = prefs2.getString("LANG_MYAN_ENG", "");
        if(TextUtils.equals(prefstr,"") || TextUtils.equals(prefstr,"0"))
        {
        	AnswerTextView.setTypeface(face);
         	AnswerTextView.setTextSize(textSize);	   
        }
        else
        {
        	AnswerTextView.setTextSize(textSize);     
		}
        
        myLInearLayout1.addView(MainTitle);
        myLInearLayout1.addView(AnswerTextView);
        
        // A horizontal strip for the speak and stop buttons. It is added after the title and
        // answer, so it appears below them.
        LinearLayout AudiolinearLayout = new LinearLayout(getActivity());
        AudiolinearLayout.setId(61);
        AudiolinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams
				(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(30, 0,0,35);
        AudiolinearLayout.setBackgroundResource(R.drawable.audio_background);
        AudiolinearLayout.setLayoutParams(layoutParams2);
        
        ImageView SpeakBtn = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams
        			(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        SpeakBtn.setImageResource(R.drawable.speak_btn_pressed);
        SpeakBtn.setPadding(35, 15, 35, 15);
        // The audio file name travels on the view tag, and the listener reads it back through
        // view.getTag().
        SpeakBtn.setTag(Audiofile.get(0));
        SpeakBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The application object must be a MyAudio for the cast to succeed. Any exception
				// from the cast or from playback is logged and reported as a long "Error!" toast.
				try 
				{	
					((MyAudio)getActivity().getApplication()).PlayMyAudio(view.getContext(),view.getTag().toString());   		       
				    	
				}
				catch (IllegalStateException e) 
				{
					e.printStackTrace();	
					Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
				}
				catch (Exception e) 
				{
					e.printStackTrace();	
					Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
		  
				}
			}
		});
        

        ImageView StopBtn = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams
        				(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        StopBtn.setImageResource(R.drawable.stop_btn_pressed);
        StopBtn.setPadding(35, 15, 35, 15);
        StopBtn.setOnClickListener(new View.OnClickListener() { // Stop Sound Button Listener

			@Override
			public void onClick(View arg0) 
			{
				// Stop failures are only logged; unlike play, no toast is shown.
				try 
				{
					((MyAudio)getActivity().getApplication()).StopMyAudio();	         					 
				}
				catch (IllegalStateException e) {
					
					e.printStackTrace();   
				}
				catch (Exception e) 
				{
					e.printStackTrace();	

				}
			}
		});
        
        AudiolinearLayout.addView(SpeakBtn);
        AudiolinearLayout.addView(StopBtn);
        myLInearLayout1.addView(AudiolinearLayout);
        
        
        // m indexes the sub unit list and m1 runs one ahead of it, so the first three sub units
        // give option ids 31, 32 and 33. Only m values 0 to 2 have a target block below; a fourth
        // or later sub unit still runs its query but adds no views.
        for(int m=0, m1=1;m<SubUnit.size();m++, m1++)
        {
           		 ArrayList<String> QuestionNo1 = new ArrayList<String>();
           	 	 ArrayList<String> AnswerTitle1 = new ArrayList<String>();
           	 	 ArrayList<String> QuestionTitle1 = new ArrayList<String>();
           	 	 ArrayList<String> ImageName1 = new ArrayList<String>();    	 	 
           	 	 ArrayList<String> UseThis = new ArrayList<String>();
           	 				 
           		// Unlike the first query, this one has no QuesType filter and no join, so plain
           		// tbl_Main column positions apply: 5 is the option tag tested for "R", 9 the image
           		// name and 11 the UseThis flag.
           		Cursor cursor3 = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?",
           				new String[]{String.valueOf(unitNo), String.valueOf(BlockCode), String.valueOf(SubUnit.get(m))});
           		while(cursor3.moveToNext())
        		{
       				QuestionTitle1.add(cursor3.getString(6));
           			QuestionNo1.add(cursor3.getString(5));
        		   	if(TextUtils.equals(prefstr,"") || TextUtils.equals(prefstr,"0"))
        		   	{
        		   		AnswerTitle1.add(cursor3.getString(8));
        		   	}
        		    else
        		    {
        		    	AnswerTitle1.add(cursor3.getString(7));		
        		    }  		    
        		    ImageName1.add(cursor3.getString(9));
        		    UseThis.add(cursor3.getString(11)); 
        		}
           		cursor3.close();
           		// Each row of the sub unit becomes one group of views. Row 0 is the prompt picture
           		// and rows 1 onward are the answer options.
           		for(int n3=0;n3<QuestionTitle1.size();n3++)
           	    {
           	    	LinearLayout.LayoutParams layoutParams;
	           	    final LinearLayout linearLayout = new LinearLayout(getActivity());
	    	        linearLayout.setOrientation(LinearLayout.VERTICAL);
	    	        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
	    	        															ViewGroup.LayoutParams.WRAP_CONTENT);
	    	        
	    	        // Replaces MATCH_PARENT with a fixed 250-pixel width for each option group.
	    	        layoutParams.width = 250;
	    	        layoutParams.setMargins(10, 30, 10, 30);
	    	        layoutParams.gravity = Gravity.CENTER;
	    	        linearLayout.setLayoutParams(layoutParams);
	    	        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	    	        
	    	        final LinearLayout linearLayout2 = new LinearLayout(getActivity());
	    	        linearLayout2.setOrientation(LinearLayout.VERTICAL);
	    	        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
	    	        															ViewGroup.LayoutParams.WRAP_CONTENT);
	    	        
	    	       
	    	        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	    	        linearLayout2.setLayoutParams(layoutParams);
	    	        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
	    	        
	    	        final LinearLayout linearLayout3 = new LinearLayout(getActivity());
	    	        linearLayout3.setOrientation(LinearLayout.VERTICAL);
	    	        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
	    	        															ViewGroup.LayoutParams.WRAP_CONTENT);
	    	        
	    	       
	    	        layoutParams.gravity = Gravity.CENTER;
	    	       linearLayout3.setLayoutParams(layoutParams);
	    	       
	    	       linearLayout3.setTag(QuestionTitle.get(m));
	    	        
	    	        
						
						final LinearLayout linearLayout4 = new LinearLayout(getActivity());
		    	        linearLayout4.setOrientation(LinearLayout.VERTICAL);
		    	        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
		    	        															ViewGroup.LayoutParams.WRAP_CONTENT);
		    	        
		    	       
		    	        layoutParams.gravity = Gravity.CENTER;
		    	        linearLayout4.setLayoutParams(layoutParams);
					LinearLayout AbcLinearLayout = ((LinearLayout) view.findViewById(R.id.AlinearLayout1));
					LinearLayout BcdLinearLayout = ((LinearLayout) view.findViewById(R.id.BlinearLayout1));
					LinearLayout CdeLinearLayout = ((LinearLayout) view.findViewById(R.id.ClinearLayout1));
					LinearLayout DefLinearLayout = ((LinearLayout) view.findViewById(R.id.DlinearLayout1));
					LinearLayout EfgLinearLayout = ((LinearLayout) view.findViewById(R.id.ElinearLayout1));
					LinearLayout FghLinearLayout = ((LinearLayout) view.findViewById(R.id.FlinearLayout1));
					
	    	   // firstValue, secondValue and myImage are fields overwritten on every iteration, so
	    	   // after the loop they hold only the last row's views. The click listener reads the
	    	   // clicked view v, not these fields.
	    	   firstValue = new TextView(getActivity());
	   	       // The question text is parsed as HTML, so markup in the stored title shows as
	   	       // styled text.
	   	       firstValue.setText(Html.fromHtml(QuestionTitle1.get(n3)), android.widget.TextView.BufferType.SPANNABLE);
	   	       LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams
	   	       			(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	       layoutParams4.gravity = Gravity.CENTER;
	   	       firstValue.setLayoutParams(layoutParams4);
	   	       firstValue.setTextSize(textSize);
	   	       firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
    	       	  
    	       secondValue = new TextView(getActivity());
           	   secondValue.setText(AnswerTitle1.get(n3));
           	   secondValue.setId(234235);
    	       LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams
    			(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	       layoutParams3.gravity = Gravity.CENTER;
           	   secondValue.setLayoutParams(layoutParams3);
           	   secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
    		       
    		       if(TextUtils.equals(prefstr,"") || TextUtils.equals(prefstr,"0"))
    		       {
    			   	secondValue.setTextSize(textSize);
    				secondValue.setTypeface(face);
    		       }
    		       else
    		       {
    			   	secondValue.setTextSize(textSize);		
    		       }
    		       
    		       TextView myTextView = new TextView(getActivity());
		       	   myTextView.setText(SubUnit.get(m));
		       	   myTextView.setId(234235);
	    	       LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams
	    			(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    	       layoutParams5.gravity = Gravity.CENTER;
		       	   myTextView.setLayoutParams(layoutParams5);
		       	   myTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			       
		       	   // Always resolves the first row's image name, whatever n3 is; this picture is
		       	   // attached only when n3 is 0. getIdentifier returns 0 for an unknown name, and
		       	   // setImageResource(0) shows no image.
		       	   int pic_name_resID1 = getActivity().getApplicationContext().getResources().
							getIdentifier(ImageName1.get(0), "drawable", 
							getActivity().getApplicationContext().getPackageName());			
				ImageView myImage2 = new ImageView(getActivity().getApplicationContext());
		    	LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams
		    			(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    	lp3.topMargin = 10;
		    	lp3.gravity = Gravity.CENTER;
		    	myImage2.setLayoutParams(lp3);
		    	
		    	myImage2.setImageResource(pic_name_resID1);
				int pic_name_resID;
				// Chooses the option picture. A row whose flag is exactly "UseThis" shows its own
				// stored image; otherwise a numbered red button is used, for example n3 = 2
				// resolves red_btn_pressed_2. When the sub unit has exactly five rows, row 0 gets
				// resource 0 and so shows no picture.
				if (TextUtils.equals(UseThis.get(n3),"UseThis"))
				{
				 pic_name_resID = getActivity().getApplicationContext().getResources().
						getIdentifier(ImageName1.get(n3), "drawable", 
						getActivity().getApplicationContext().getPackageName());
				}
				else
				{
					if(QuestionTitle1.size() == 5)
					{
						if(n3 == 0)
						{
							pic_name_resID = 0;
						}
						else
						{
						 pic_name_resID = getActivity().getApplicationContext().getResources().
							getIdentifier("red_btn_pressed_"+String.valueOf(n3), "drawable", 
							getActivity().getApplicationContext().getPackageName());
						}
					}
					else
					{
					 pic_name_resID = getActivity().getApplicationContext().getResources().
							getIdentifier("red_btn_pressed_"+String.valueOf(n3), "drawable", 
							getActivity().getApplicationContext().getPackageName());
					
					}
				}
				
		        myImage = new ImageView(getActivity().getApplicationContext()); 
		    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
		    			(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    	lp.topMargin = 10;
		    	lp.gravity = Gravity.CENTER;
		    	myImage.setLayoutParams(lp);
		    	// ids 31-33 tell the click listener which sub unit block the answer belongs to
		    	myImage.setId(30+m1);
				myImage.setImageResource(pic_name_resID);
				// The tag carries column 5 of the row. The listener treats the exact string "R" as
				// the right answer and anything else as wrong.
				myImage.setTag(QuestionNo1.get(n3));
				myImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each id maps to one block's result layout, looked up through the
						// activity rather than this fragment's view: 31 to A_Pic_F_1, 32 to
						// A_Pic_F_2 and 33 to A_Pic_F_3. PlayRightWrong receives 1 for right and 0
						// for wrong. Any other id matches no branch, and the tap does nothing.
						if(v.getId() == 31)
						{
							if (TextUtils.equals(v.getTag().toString(),"R"))
							{
								LinearLayout Pic_1_F_1 = ((LinearLayout) getActivity().findViewById(R.id.A_Pic_F_1));
								Pic_1_F_1.setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}
							else
							{
								LinearLayout Pic_1_F_1 = ((LinearLayout) getActivity().findViewById(R.id.A_Pic_F_1));
								Pic_1_F_1.setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}
						else if(v.getId() == 32)
						{
							if (TextUtils.equals(v.getTag().toString(),"R"))
							{
								LinearLayout Pic_1_F_1 = ((LinearLayout) getActivity().findViewById(R.id.A_Pic_F_2));
								Pic_1_F_1.setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}
							else
							{
								LinearLayout Pic_1_F_1 = ((LinearLayout) getActivity().findViewById(R.id.A_Pic_F_2));
								Pic_1_F_1.setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}
						else if(v.getId() == 33)
						{
							if (TextUtils.equals(v.getTag().toString(),"R"))
							{
								LinearLayout Pic_1_F_1 = ((LinearLayout) getActivity().findViewById(R.id.A_Pic_F_3));
								Pic_1_F_1.setBackgroundResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}
							else
							{
								LinearLayout Pic_1_F_1 = ((LinearLayout) getActivity().findViewById(R.id.A_Pic_F_3));
								Pic_1_F_1.setBackgroundResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						}
						
					}
				});
				// These containers come from the inflated layout and are looked up again for every
				// row. m selects which of the three blocks receives the views, and n3 selects the
				// place inside it.
				LinearLayout myLayout1 = ((LinearLayout) view.findViewById(R.id.MainLayout_1));
				LinearLayout myLayout2 = ((LinearLayout) view.findViewById(R.id.MainLayout_2));
				LinearLayout myLayout3 = ((LinearLayout) view.findViewById(R.id.MainLayout_3));
				LinearLayout Number_One_Layout = ((LinearLayout) view.findViewById(R.id.Number_One));
				LinearLayout Number_Two_Layout = ((LinearLayout) view.findViewById(R.id.Number_Two));
				LinearLayout Number_Three_Layout = ((LinearLayout) view.findViewById(R.id.Number_Three));
				LinearLayout Pic_1_Layout = ((LinearLayout) view.findViewById(R.id.Pic_1));
				LinearLayout Pic_2_Layout = ((LinearLayout) view.findViewById(R.id.Pic_2));
				LinearLayout Pic_3_Layout = ((LinearLayout) view.findViewById(R.id.Pic_3));
					
				// For the first sub unit, row 0 puts the sub unit label into the numbered circle
				// and the italic question with its picture into Pic_1. Rows 1 and 2 go to the Abc
				// container and rows 3 onward to the Bcd container. The m == 1 and m == 2 branches
				// repeat this with their own containers.
				if( m == 0)
				{
					if(n3 == 0)
					{
						Number_One_Layout.addView(myTextView);
						Number_One_Layout.setBackgroundResource(R.drawable.circle_in_white);
						firstValue.setTypeface(null, Typeface.ITALIC);
						linearLayout2.addView(firstValue);
						linearLayout2.addView(myImage2);
						Pic_1_Layout.addView(linearLayout2);
					}
					else if(n3 < 3)
					{	
						linearLayout4.addView(firstValue);
						linearLayout4.addView(myImage);
						// Rows 1 and 2 wrap the option in linearLayout4, while later rows wrap it
						// in linearLayout2; both end up inside the fixed-width linearLayout.
						linearLayout.addView(linearLayout4);
						
						AbcLinearLayout.addView(linearLayout);
					}
					else
					{	
						linearLayout2.addView(firstValue);
						linearLayout2.addView(myImage);
						linearLayout.addView(linearLayout2);
						BcdLinearLayout.addView(linearLayout);
					}
					
					// Repeated for every row of the block with the same resource, so only the
					// first call changes what is shown.
					myLayout1.setBackgroundResource(R.drawable.listening_background);
				}
				else if (m == 1)
				{
					if(n3 == 0)
					{
						Number_Two_Layout.addView(myTextView);
						Number_Two_Layout.setBackgroundResource(R.drawable.circle_in_white);
						firstValue.setTypeface(null, Typeface.ITALIC);
						linearLayout2.addView(firstValue);
						linearLayout2.addView(myImage2);
						Pic_2_Layout.addView(linearLayout2);
					}
					else if(n3 < 3)
					{
						
						linearLayout4.addView(firstValue);
						linearLayout4.addView(myImage);
						linearLayout.addView(linearLayout4);
						
						CdeLinearLayout.addView(linearLayout);
					}
					else
					{	
						linearLayout2.addView(firstValue);
						linearLayout2.addView(myImage);
						linearLayout.addView(linearLayout2);
						DefLinearLayout.addView(linearLayout);
					}
					
					myLayout2.setBackgroundResource(R.drawable.listening_background);
				}
				else if(m == 2)
				{
					if(n3 == 0)
					{
						Number_Three_Layout.addView(myTextView);
						Number_Three_Layout.setBackgroundResource(R.drawable.circle_in_white);
						firstValue.setTypeface(null, Typeface.ITALIC);
						linearLayout2.addView(firstValue);
						linearLayout2.addView(myImage2);
						Pic_3_Layout.addView(linearLayout2);
					}
					else if(n3 < 3)
					{	
						linearLayout4.addView(firstValue);
						linearLayout4.addView(myImage);
						linearLayout.addView(linearLayout4);
						
						EfgLinearLayout.addView(linearLayout);
					}
					else
					{						
						linearLayout2.addView(firstValue);
						linearLayout2.addView(myImage);
						linearLayout.addView(linearLayout2);
						FghLinearLayout.addView(linearLayout);
					}
					
					myLayout3.setBackgroundResource(R.drawable.listening_background);
				}
           	    }										
        }
        // Closes the helper once all queries are done; every cursor was already closed right after
        // its loop.
        myDbHelper.close();
        
        
       return view;
    } 
    
	/**
	 * Renders the static stringValue as HTML into the view, then colours the characters from index
	 * 0 up to 16 with the given colour. setSpan throws if the rendered text is shorter than 16
	 * characters, as it is for the initial empty stringValue.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
	    view.setText(Html.fromHtml(stringValue), android.widget.TextView.BufferType.SPANNABLE);
	    Spannable str = (Spannable) view.getText();
	    int i = 0;
	    ForegroundColorSpan span = new ForegroundColorSpan(color);
	    str.setSpan(span, i, i + 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}	    
}
