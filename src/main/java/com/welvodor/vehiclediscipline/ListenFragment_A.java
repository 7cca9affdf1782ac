/*
 * Builds a listening-exercise screen from a bundled SQLite database. The screen has a question
 * header, play and stop audio buttons, and up to three sub-unit panels of tappable answer images.
 * onCreateView runs one query for the header rows and one for the distinct sub-units, then queries
 * tbl_Main once per sub-unit and places each row into one of the layout's fixed columns. Tapping
 * an answer image looks up a result slot by the view id given to its sub-unit and shows a right or
 * wrong background with a matching sound. The saved LANG_MYAN_ENG preference picks which text
 * column is read and whether the bundled font is applied.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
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
 * Fragment that reads the "chap_no", "ques_type_no" and "block_type_no" arguments, so it must be
 * created with a Bundle holding all three strings, or getArguments() is null.
 */
public class ListenFragment_A extends Fragment{
	
	private LinearLayout myLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTag;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private ImageView myImage;
	private TextView MainTitle;
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private TextViewEx firstValueEx;
	private TextView firstValue;
	private TextView secondValue;
	private Button valueB;

	String BeginStr = "<![CDATA[";
	/**
	 * Static text read by setColor; it is shared by every instance of this fragment, not stored
	 * per view.
	 */
	static String stringValue = "";
	/**
	 * Readable database used by both query phases in onCreateView, the header queries and the
	 * per-sub-unit loop; it is closed indirectly through myDbHelper.close() at the end.
	 */
	SQLiteDatabase db;
	static int unit_section_resID = 0;
	/**
	 * Reassigned on each onCreateView, so every instance reads the latest shared preferences of
	 * MenuMainActivity.
	 */
	static SharedPreferences prefs2;
	
    /**
     * Does all loading and view building in one pass. It queries first, then inflates, then builds
     * the header, the audio bar and the answer grid. The header lines read indexes 0 and 1 of the
     * first query's lists, so the first query must return at least two rows or get(1) throws
     * IndexOutOfBoundsException.
     */
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
    	ArrayList<String> QuesTitle = new ArrayList<String>();
    	ArrayList<String> QuesImage = new ArrayList<String>();
    	ArrayList<String> Unit_No = new ArrayList<String>();
    	ArrayList<String> ListenSound = new ArrayList<String>();
    	ArrayList<String> TagOfQues = new ArrayList<String>();
    	ArrayList<String> SubUnitTitle = new ArrayList<String>();
    	ArrayList<String> FirstTitle = new ArrayList<String>();
		MyUtilities myUtilities = new MyUtilities();
		// The TextSize preference must parse as an int, or NumberFormatException ends view
		// creation. Question text is two units larger than answers, for example "16" gives 18 and
		// 16.
		int QuestionTextSize = (Integer.parseInt(myUtilities.getPreferenceValue(getActivity(), "TextSize")) + 2);
		int AnswerTextSize = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(), "TextSize"));
		// Loaded before the queries because the language setting inside it decides which column
		// each row contributes.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		String myChap= getArguments().getString("chap_no");
		String myQuesType= getArguments().getString("ques_type_no");
		String myBlockType= getArguments().getString("block_type_no");
		// createDataBase must succeed before openDataBase. Its IOException is turned into an
		// Error, so a missing database stops the fragment instead of showing an empty screen.
		try {
			myDbHelper.createDataBase(); 
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try{
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();
			// SELECT * over a join returns tbl_Main's columns first and then tbl_CategoryType's,
			// so the numeric getString indexes below count across both tables in that order.
			String selectSql = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";
			Cursor cursor = db.rawQuery(selectSql, new String[]{String.valueOf(myChap), String.valueOf(myQuesType), String.valueOf(myBlockType)});
	        while (cursor.moveToNext()) {
	        	FirstTitle.add(cursor.getString(6));
	        	// An empty or "0" setting reads column 8 and later pairs it with the bundled font.
	        	// Any other value reads column 7 with the default typeface. The same test recurs
	        	// throughout the method.
	        	String LaS = prefs2.getString("LANG_MYAN_ENG", "");
	        	if(TextUtils.equals(LaS, "") || TextUtils.equals(LaS, "0"))
	        	{
	        		QuesTitle.add(cursor.getString(8));
	        	}
	        	else{
	        		QuesTitle.add(cursor.getString(7));
	        	}
	        	QuesImage.add(cursor.getString(9));
	        	TagOfQues.add(cursor.getString(13));
	        	ListenSound.add(cursor.getString(11));
	        }
	        cursor.close();
	        // Same filter as above, but rows with an empty Sub_Unit are dropped and one row per
	        // Sub_Unit remains. SubUnitTitle therefore holds distinct sub-unit keys, and the loop
	        // below uses them for both the per-panel query and the panel label.
	        String selectSql_1 = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != ''  Group by Sub_Unit";
	    	Cursor cursor_1 = db.rawQuery(selectSql_1, new String[]{String.valueOf(myChap), String.valueOf(myQuesType), String.valueOf(myBlockType)});
	        while (cursor_1.moveToNext()) {
	        	SubUnitTitle.add(cursor_1.getString(2)); // Sub Title
	        }
	        cursor_1.close();
		} catch(SQLException sqle){
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
	    View rootView = inflater.inflate(R.layout.listen_fragment,null);
	    
	    
	    // If the asset cannot be loaded, font stays null, and that null is what the setTypeface
	    // calls below receive.
	    Typeface font = null;
	    try {
	    	AssetManager asset_manager = getActivity().getAssets();
	    	font = Typeface.createFromAsset(asset_manager,"ZAWGYI-ONE-20051130.TTF");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }

		LinearLayout.LayoutParams Title_parameters = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
	    
		LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
		
		// Title_parameters is one shared LayoutParams object passed to all three header TextViews,
		// so changing it here affects all of them.
		Title_parameters.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		// The header's first line is the first row's question text, and the line after it is the
		// second row's column 6 value.
		MainTitle.setText(QuesTitle.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(Title_parameters);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor((getResources().getColorStateList(R.color.title_color)));
		String LaS = prefs2.getString("LANG_MYAN_ENG", "");
    	if(TextUtils.equals(LaS, "") || TextUtils.equals(LaS, "0"))
    	{
    		MainTitle.setTypeface(font);
    		MainTitle.setTextSize(QuestionTextSize);
    	}
    	else{
    		MainTitle.setTextSize(QuestionTextSize);
    	}
		ll.addView(MainTitle);
		
		TextView MainDes = new TextView(getActivity());
		MainDes.setText(FirstTitle.get(1));
		MainDes.setId(2345);
		MainDes.setLayoutParams(Title_parameters);
		MainDes.setTextSize(AnswerTextSize);
		MainDes.setPadding(25, 10, 5, 20);
		MainDes.setTextColor((getResources().getColorStateList(R.color.title_color)));
		ll.addView(MainDes);
		
		TextView MainDes_4 = new TextView(getActivity());
		MainDes_4.setText(QuesTitle.get(1));
		MainDes_4.setId(2345);
		MainDes_4.setLayoutParams(Title_parameters);
		MainDes_4.setPadding(25, 10, 5, 20);
		MainDes_4.setTextColor((getResources().getColorStateList(R.color.title_color)));
		if(TextUtils.equals(LaS, "") || TextUtils.equals(LaS, "0"))
    	{
    		MainDes_4.setTypeface(font);
    		MainDes_4.setTextSize(AnswerTextSize);
    	}
    	else{
			MainDes_4.setTextSize(AnswerTextSize);
    	}
		ll.addView(MainDes_4);
		// Horizontal bar holding the play and stop images, added to the main layout after the
		// three header lines.
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setId(61);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(30, 0, 0, 35);
		layout.setLayoutParams(lp);
		layout.setBackgroundResource(R.drawable.audio_background);
		
		
		ImageView nextImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams nextLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		nextImage.setImageResource(R.drawable.speak_btn_pressed);
		nextLL.bottomMargin = 10;
		nextImage.setLayoutParams(nextLL);
		nextImage.setPadding(35, 15, 35, 15);
		// The tag carries the first row's sound name, which the click handler passes to
		// PlayMyAudio. Only the first row's sound is reachable from this button.
		nextImage.setTag(ListenSound.get(0));
		
		// Casts the Application to MyAudio, so the app's application class must be MyAudio. Any
		// failure is logged and shown as an "Error!" toast.
		nextImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	try {
        			((MyAudio) getActivity().getApplication()).PlayMyAudio(v.getContext(),v.getTag().toString());
        		} catch (IllegalStateException e) {
        			e.printStackTrace();
        			Toast.makeText(v.getContext(), "Error!",Toast.LENGTH_LONG).show();
        		} catch (Exception e) {
        			e.printStackTrace();
        			Toast.makeText(v.getContext(), "Error!",Toast.LENGTH_LONG).show();
        		}
            }
        });
		
		ImageView previousImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams previousLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		previousImage.setImageResource(R.drawable.stop_btn_pressed);
		previousImage.setPadding(35, 15, 35, 15);
		
		// Stops playback through the same MyAudio application object. Failures here are logged
		// only, with no toast.
		previousImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	try {
        			((MyAudio) getActivity().getApplication()).StopMyAudio();
        		} catch (IllegalStateException e) {
        			e.printStackTrace();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
            }
        });

		layout.addView(nextImage);
		layout.addView(previousImage);
		ll.addView(layout);
		
		// All answer images of one sub unit share the same id (31, 32, 33)
		int pic_count = 1;
		// One pass per distinct sub-unit. Only j = 0, 1 and 2 reach the placement branches below.
		// For a fourth sub-unit the views are built but never attached.
		for(int j=0; j<SubUnitTitle.size(); j++)
		{
			ArrayList<String> MainTagTitle = new ArrayList<String>();
			ArrayList<String> LeftDescription = new ArrayList<String>();
			ArrayList<String> ButtonTagID = new ArrayList<String>();
			ArrayList<String> ImagePathName = new ArrayList<String>();
			ArrayList<String> AnswerFlag = new ArrayList<String>();
			// This query has no QuesType filter and no join, so it may return rows of other
			// question types sharing the sub-unit. The column indexes here count only tbl_Main's
			// columns.
			String selectSql_1 = "SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?";
	    	Cursor cursor_1 = db.rawQuery(selectSql_1, new String[]{String.valueOf(myChap), String.valueOf(myBlockType), String.valueOf(SubUnitTitle.get(j))});
	        while (cursor_1.moveToNext()) {
	        	MainTagTitle.add(cursor_1.getString(6));
	        	ButtonTagID.add(cursor_1.getString(5)); 
	        	ImagePathName.add(cursor_1.getString(9)); 
	        	AnswerFlag.add(cursor_1.getString(11)); 
	        	if(TextUtils.equals(LaS, "") || TextUtils.equals(LaS, "0"))
	        	{
	        		LeftDescription.add(cursor_1.getString(8));
	        	}
	        	else{
	        		LeftDescription.add(cursor_1.getString(7));
	        	}
			}
			cursor_1.close();
	        
	        
			// One answer card per row of the sub-unit. New container and view objects are made on
			// every pass because a view can have only one parent.
			for(int i=0; i<MainTagTitle.size(); i++)
			{
			
				LinearLayout Content_ll = new LinearLayout(getActivity());
				Content_ll.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Content_LayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				// A fixed width of 250 replaces the MATCH_PARENT set just above, so each card is
				// 250 pixels wide and centred.
				Content_LayoutParams.width = 250;
				Content_LayoutParams.setMargins(10, 10, 10, 10);
				Content_LayoutParams.gravity = Gravity.CENTER;
				
				Content_ll.setLayoutParams(Content_LayoutParams);
				Content_ll.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
				LinearLayout RightContentLayout = new LinearLayout(getActivity());
				RightContentLayout.setOrientation(LinearLayout.VERTICAL);
				RightContentLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				
				
				FirstLInearLayout = new LinearLayout(getActivity());
				FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams lParam = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lParam.gravity = Gravity.CENTER;
				FirstLInearLayout.setLayoutParams(lParam);
				FirstLInearLayout.setTag(FirstTitle.get(j));
				
				
				LinearLayout LleftContentLayout = new LinearLayout(getActivity());
				LleftContentLayout.setOrientation(LinearLayout.VERTICAL);
				LleftContentLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				
				// These six columns come in pairs, one pair per sub-unit: A/B for the first, C/D
				// for the second and E/F for the third. Within each pair the first column takes
				// rows 0 and 1 and the second takes the rest.
				LinearLayout Listing_A = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
				LinearLayout Listing_B = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
				LinearLayout Listing_C = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
				LinearLayout Listing_D = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
				LinearLayout Listing_E = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
				LinearLayout Listing_F = (LinearLayout) rootView.findViewById(R.id.FlinearLayout1);
				
				

				firstValue = new TextView(getActivity());
				// The row's column 6 text is parsed as HTML, so markup in the database is rendered
				// as styled text rather than shown literally.
				firstValue.setText(android.text.Html.fromHtml(MainTagTitle.get(i)),TextView.BufferType.SPANNABLE);
				LinearLayout.LayoutParams QueLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				QueLp.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(QueLp);
		         firstValue.setTextSize(AnswerTextSize);
		         firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
		         secondValue = new TextView(getActivity());
				 secondValue.setText(LeftDescription.get(i));
				 LinearLayout.LayoutParams QueLp1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				QueLp1.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(QueLp1);
		         secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
		         
		         if(TextUtils.equals(LaS, "") || TextUtils.equals(LaS, "0"))
			     {
			    		secondValue.setTextSize(AnswerTextSize);
			    		secondValue.setTypeface(font);
			     }
			    	else{
		        	 secondValue.setTextSize(AnswerTextSize);
			    	}
		         
		         // Chooses the answer image. A flag of exactly "UseThis" loads the drawable named
		         // in column 9. Otherwise a numbered default is used, for example the third row (i
		         // = 2) loads "red_btn_pressed_3". getIdentifier gives 0 when no drawable has that
		         // name.
		         int i_load = 1;
					if (TextUtils.equals(AnswerFlag.get(i), "UseThis"))
					{
						i_load = getActivity().getApplicationContext().getResources().getIdentifier(ImagePathName.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
					}
					else{
						i_load = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_"+String.valueOf(i+1), "drawable", getActivity().getApplicationContext().getPackageName());
					}
												
                		myImage = new ImageView(getActivity().getApplicationContext());
						LinearLayout.LayoutParams myLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						myLL.topMargin = 10;
						myLL.gravity = Gravity.CENTER_HORIZONTAL;
						myImage.setLayoutParams(myLL);
						myImage.setPadding(0, 0, 0, 15);
						myImage.setImageResource(i_load);
						myImage.setTag(ButtonTagID.get(i));
	                    // pic_count only advances after the inner loop, so sub-unit j gets id 31 +
	                    // j. Ids 31, 32 and 33 map to Pic_Fixed_1, Pic_Fixed_2 and Pic_Fixed_3 in
	                    // the click handler.
	                    myImage.setId(30+pic_count);
	                    
	                    // The tag holds the row's column 5 value, and exactly "R" counts as
	                    // correct. The result slot is looked up in the activity's view tree, not
	                    // rootView, so the fragment must be attached and the slot must exist when
	                    // tapped.
	                    myImage.setOnClickListener(new View.OnClickListener(){
	                       
							@Override
							public void onClick(final View v) {
								// Any id other than 31, 32 or 33 falls through all branches, and
								// the tap does nothing.
								if(v.getId() == 31)
								{
									if(TextUtils.equals(v.getTag().toString(), "R"))
									{
										LinearLayout ImageView_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_1);
										ImageView_1.setBackgroundResource(R.drawable.right);
										// 1 plays the correct-answer sound and 0 the wrong-answer
										// sound. Each tap only sets the background, so a later tap
										// in the same sub-unit overwrites the earlier result.
										MyAudio.PlayRightWrong(v.getContext(),1);
									}
									else{
										LinearLayout ImageView_2 = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_1);
										ImageView_2.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(),0);
									}
								}
								else if(v.getId() == 32)
								{
									if(TextUtils.equals(v.getTag().toString(), "R"))
									{
										LinearLayout ImageView_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_2);
										ImageView_1.setBackgroundResource(R.drawable.right);
										MyAudio.PlayRightWrong(v.getContext(),1);
									}
									else{
										LinearLayout ImageView_2 = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_2);
										ImageView_2.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(),0);	
									}
								}
								else if(v.getId() == 33)
								{
									if(TextUtils.equals(v.getTag().toString(), "R"))
									{
										LinearLayout ImageView_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_3);
										ImageView_1.setBackgroundResource(R.drawable.right);
										MyAudio.PlayRightWrong(v.getContext(),1);
									}
									else{
										LinearLayout ImageView_2 = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_3);
										ImageView_2.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(),0);
									}
								}
							}
	                    	
	                    });

            
                    LinearLayout LL_First = (LinearLayout) rootView.findViewById(R.id.MainLayout_1);
        			LinearLayout LL_Second = (LinearLayout) rootView.findViewById(R.id.MainLayout_2);
        			LinearLayout LL_Third = (LinearLayout) rootView.findViewById(R.id.MainLayout_3);
    				
    				// The label is built on every row but attached only when i == 0, so each
    				// sub-unit's number circle receives its key once.
    				TextView SubUnitTag = new TextView(getActivity());
        			SubUnitTag.setText(SubUnitTitle.get(j));
        			SubUnitTag.setId(234235);
        			
        			LinearLayout.LayoutParams subtag = new LinearLayout.LayoutParams(
    						LinearLayout.LayoutParams.MATCH_PARENT,
    						LinearLayout.LayoutParams.WRAP_CONTENT);
        			subtag.gravity = Gravity.CENTER;
        			SubUnitTag.setLayoutParams(subtag);
        			SubUnitTag.setGravity(Gravity.CENTER_HORIZONTAL);
    				
        			LinearLayout Number_1 = (LinearLayout) rootView.findViewById(R.id.Number_One);
                	LinearLayout Number_2 = (LinearLayout) rootView.findViewById(R.id.Number_Two);
                	LinearLayout Number_3 = (LinearLayout) rootView.findViewById(R.id.Number_Three);
        			
        			// The three branches differ only in target views: the number circle, the
        			// column pair and the outer panel whose background is set.
        			if(j== 0)
                    {
        				if(i == 0)
        				{
        					
            				Number_1.addView(SubUnitTag);
            				Number_1.setBackgroundResource(R.drawable.circle_in_white);
        				}
        				
                    	// Rows 0 and 1 go to the first column of the pair and later rows to the
                    	// second. For example, four rows split two and two.
                    	if(i<2)
                    	{
                    		LleftContentLayout.addView(firstValue);
    						LleftContentLayout.addView(secondValue);
    						LleftContentLayout.addView(myImage);
    						Content_ll.addView(LleftContentLayout);
    						Listing_A.addView(Content_ll);
                    		
                    	}
                    	else{
                    		RightContentLayout.addView(firstValue);
                    		RightContentLayout.addView(secondValue);
                    		RightContentLayout.addView(myImage);
    						Content_ll.addView(RightContentLayout);
    						Listing_B.addView(Content_ll);
                    	}
                    	
                    	// Only panels for sub-units that actually exist receive the background, so
                    	// unused panels keep the layout's default look.
                    	LL_First.setBackgroundResource(R.drawable.listening_background);
                    	
                  }
                  else if(j == 1)
                  {
                	  if(i == 0)
      				{
        					
                		  Number_2.addView(SubUnitTag);
                		  Number_2.setBackgroundResource(R.drawable.circle_in_white);
      				}
                		if(i<2)
                    	{

                    		LleftContentLayout.addView(firstValue);
    						LleftContentLayout.addView(secondValue);
    						LleftContentLayout.addView(myImage);
    						Content_ll.addView(LleftContentLayout);
    						Listing_C.addView(Content_ll);
                    	}
                    	else{
                    		RightContentLayout.addView(firstValue);
                    		RightContentLayout.addView(secondValue);
                    		RightContentLayout.addView(myImage);
    						Content_ll.addView(RightContentLayout);
    						Listing_D.addView(Content_ll);
                    	}
                    	
                    	LL_Second.setBackgroundResource(R.drawable.listening_background);

                  }
                  else if(j == 2)
                  {
                	  if(i == 0)
      				{
        					
                		  Number_3.addView(SubUnitTag);
                		  Number_3.setBackgroundResource(R.drawable.circle_in_white);
      				}
                		if(i<2)
                    	{
                    		LleftContentLayout.addView(firstValue);
    						LleftContentLayout.addView(secondValue);
    						LleftContentLayout.addView(myImage);
    						Content_ll.addView(LleftContentLayout);
    						Listing_E.addView(Content_ll);
                    	}
                    	else{
                    		RightContentLayout.addView(firstValue);
                    		RightContentLayout.addView(secondValue);
                    		RightContentLayout.addView(myImage);
    						Content_ll.addView(RightContentLayout);
    						Listing_F.addView(Content_ll);
                    	}
                    	
                    	LL_Third.setBackgroundResource(R.drawable.listening_background);
                    
                  }
				
				
			}	
			pic_count++;
		}
		// Closed only after the per-sub-unit queries, which still use db inside the loop.
		myDbHelper.close();
		
        return rootView;

	}
	
	 /**
	  * Ignores the fulltext and subtext arguments. It sets the view's text from the static
	  * stringValue parsed as HTML, then colours a fixed range of characters.
	  */
	 private void setColor(TextView view, String fulltext, String subtext, int color) {
		  view.setText(android.text.Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		  Spannable str = (Spannable) view.getText();
		  // Colours characters 0 to 15 of the spanned text. The text must be at least 16
		  // characters long, or setSpan throws IndexOutOfBoundsException.
		  str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

}
