/*
 * Builds an exercise screen from the database rows that match the chapter, question type and block
 * passed in the fragment arguments. Each row's columns are copied into parallel lists, so one
 * index means one row across all of them. Row 0 supplies the main title, row 1 a subtitle and an
 * optional picture, and each row from index 2 onward fills the numbered slots of the inflated
 * layout. A language preference picks the title column and whether the bundled typeface is
 * applied. Tapping the image under a hidden text shows that text, by matching the image's tag to
 * the text view's id.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseFragment_2_A extends Fragment {
	
	private TextView MainTitle;
	
	private TextView firstValue;
	private TextView secondValue;
	private TextViewEx firstValueEx;
	private ImageView myImage;
	private Button valueB;
	
	static int unit_section_resID; 
	String BeginStr = "<![CDATA[";
	
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private TextView LanguageDes;
	
	private LinearLayout myLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private TextView AnswerTextView_1;
	private ImageView LanguageImage;
	
	/**
	 * Static, so every instance shares the preferences last loaded in onCreateView.
	 */
	static SharedPreferences prefs2;
	SQLiteDatabase db;

	static  String stringValue = "";

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		 ArrayList ArrayListQuesGroup = new ArrayList();
		 ArrayList ArrayListQuesUNo = new ArrayList();
		 ArrayList ArrayListTitle = new ArrayList();
		 ArrayList ArrayListQues = new ArrayList();
		 ArrayList ArrayListQuesNo = new ArrayList();
		 ArrayList ArrayListQuesType = new ArrayList();
		 ArrayList ArrayListImage = new ArrayList();
		 ArrayList ArrayListAnswer = new ArrayList();
		 
		 MyUtilities objMyUtilities = null;
		 
		 int textSize_Title, textSize_body;
		 
		 objMyUtilities = new MyUtilities();
		 // The stored text size must parse as an integer, or parseInt throws; titles are two units
		 // larger than body text, so a stored "14" gives a title size of 16 and a body size of 14.
		 textSize_Title = (Integer.parseInt(objMyUtilities.getPreferenceValue(getActivity(),"TextSize"))+ 2);
		 textSize_body = Integer.parseInt(objMyUtilities.getPreferenceValue(getActivity(), "TextSize"));

		 // The preferences file is named after MenuMainActivity's simple class name, so language
		 // choices saved there are read here.
		 prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),Context.MODE_PRIVATE);

			DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
			String str_Chapter_no = getArguments().getString("chap_no");
			String str_QType_no = getArguments().getString("ques_type_no");
			String str_Block_no = getArguments().getString("block_type_no");
			 
		        try 
		        {
		        	myDbHelper.createDataBase();
		        } 
				catch (IOException ioe) 
		        {
		        	// A failed copy or creation of the database is turned into an Error, which
		        	// ends view creation outright.
		        	throw new Error("Unable to create database");
		        }

		        try
		        {
		        	myDbHelper.openDataBase();
					db = myDbHelper.getReadableDatabase();
					
					// The comma join with ON links each question to its category row, and the
					// three arguments are bound in order as unit, question type and block. Because
					// SELECT * is read by column position below, these indexes depend on the
					// combined column order of both tables.
					Cursor c = db.rawQuery("SELECT * FROM "+"tbl_Main,tbl_CategoryType"+" On tbl_Main.QuesType = tbl_CategoryType.SerialNo" + 
				                " Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
				                new String[] { String.valueOf(str_Chapter_no), String.valueOf(str_QType_no), String.valueOf(str_Block_no) });  
					while (c.moveToNext()) 
					{
						ArrayListQuesGroup.add(c.getString(6));
						
						// An empty or "0" language value reads the title from column 8; any other
						// value reads column 7. The same test later decides whether the custom
						// typeface is set.
						String Lang_Value = prefs2.getString("LANG_MYAN_ENG", "");
						
						if ((TextUtils.equals(Lang_Value,"")) || (TextUtils.equals(Lang_Value,"0")))
							ArrayListTitle.add(c.getString(8));
						else
							ArrayListTitle.add(c.getString(7));
						
						// All eight lists get one entry per row, which keeps index i pointing at
						// the same row in each list.
						ArrayListQuesType.add(c.getString(11));
						ArrayListQuesUNo.add(c.getString(13));
						ArrayListQuesNo.add(c.getString(2));
						ArrayListImage.add(c.getString(9));
						ArrayListAnswer.add(c.getString(5));
					}
					// The cursor and helper are closed before any view is built, so everything
					// below works only from the lists.
					c.close();
					myDbHelper.close();
		        }
				catch(SQLException sqle)
		        {
		           throw sqle;

		        }
				catch (java.sql.SQLException ex) 
		        {
		            // This failure is only printed, leaving the lists empty, so the get(0) call
		            // below then throws.
		            ex.printStackTrace();
		        }
		     
		  Typeface tf = null;
		  LayoutInflater inhaler = inflater;
		  // Inflated without a parent, so the root view's own layout attributes are not applied
		  // until the fragment attaches it.
		  View Vi  = inhaler.inflate(R.layout.exercise_fragment_1_1, null);
		  
		  try
		  {
	Typeface Zawg= Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
			tf = Zawg;

		     }
		    catch(Exception e)
		    {
		    // If the font asset fails to load, tf stays null and setTypeface(null) falls back to
		    // the default font.
		    e.printStackTrace();
		    }
		 
		    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    
		    final LinearLayout MainLinLayout =  (LinearLayout) Vi.findViewById(R.id.MainlinearLayout1); 

			// The params object is shared by both titles, the subtitle and every section title
			// built in the loop, so this margin applies to all of them.
			params.leftMargin = 20;
			
			MainTitle = new TextView(getActivity());
			// Rows 0 and 1 are read directly, so the query must return at least two rows or get
			// throws.
			MainTitle.setText((String) ArrayListTitle.get(0));
			MainTitle.setId(2345);
			MainTitle.setLayoutParams(params);
			MainTitle.setPadding(25, 10, 5, 20);
			MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			TextView SubTitle = new TextView(getActivity());
			SubTitle.setText((String) ArrayListQuesGroup.get(1));
			SubTitle.setId(2345);
			SubTitle.setLayoutParams(params);
			SubTitle.setTextSize(textSize_body);
	        SubTitle.setPadding(25, 10, 5, 20);
	        SubTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
	        	
			TextView SubTitle1 = new TextView(getActivity());
			SubTitle1.setText((String) ArrayListTitle.get(1));
			SubTitle1.setLayoutParams(params);
	        SubTitle1.setPadding(25, 10, 5, 20);
	        SubTitle1.setTextColor(getResources().getColorStateList(R.color.title_color));
	        
	        String Lang_Value = prefs2.getString("LANG_MYAN_ENG", "");
			
			if ((TextUtils.equals(Lang_Value,"")) || (TextUtils.equals(Lang_Value,"0")))
			{
				SubTitle1.setTypeface(tf);
				SubTitle1.setTextSize(textSize_body);
				MainTitle.setTypeface(tf);
				MainTitle.setTextSize(textSize_Title); 
			}
			else
			{
				SubTitle1.setTextSize(textSize_body);
				MainTitle.setTextSize(textSize_Title);
			}
			
	        
	        // The drawable name stored for row 1 is resolved to a resource id at run time; the
	        // view is added only when that name is non-empty.
	        int resID = getActivity().getApplicationContext().getResources().getIdentifier((String) ArrayListImage.get(1), "drawable", getActivity().getApplicationContext().getPackageName());
	        final ImageView valueIV_1 = new ImageView(getActivity().getApplicationContext());
	        LinearLayout.LayoutParams lp_1 = new LinearLayout.LayoutParams(
	        		LinearLayout.LayoutParams.MATCH_PARENT,
	        		LinearLayout.LayoutParams.WRAP_CONTENT);
	        lp_1.topMargin = 10;
	        lp_1.gravity = Gravity.CENTER;
	        valueIV_1.setLayoutParams(lp_1);
	        valueIV_1.setImageResource(resID);
			        
			MainLinLayout.addView(MainTitle);
			MainLinLayout.addView(SubTitle);
			MainLinLayout.addView(SubTitle1);
			
			if (!TextUtils.equals((String) ArrayListImage.get(1), ""))
				MainLinLayout.addView(valueIV_1);

			LinearLayout MylinearLayout1 = new LinearLayout(getActivity());
			MylinearLayout1.setId(61);
			MylinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams hParams1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			MylinearLayout1.setLayoutParams(hParams1);
			// j numbers the layout slots from 1 while i starts at row 2, so row i fills slot i-1;
			// for example, row 2 goes into MainLayout_1, Number_1, Pic_1 and MylinearLayout_1.
			int j = 1;
			
	        // Each pass builds one row's views; rows 0 and 1 were already used for the header.
	        for (int i=2; i <ArrayListQuesGroup.size(); i++) 
	        {
	        	LinearLayout linearLayout = new LinearLayout(getActivity());
	        	linearLayout.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
	        	vParams.setMargins(10, 30, 10, 30);
	        	linearLayout.setLayoutParams(vParams);
	        	linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

	        	LinearLayout linearLayout_pic = new LinearLayout(getActivity());
	        	linearLayout_pic.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams vParams_pic = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
	        	vParams_pic.gravity = Gravity.CENTER_HORIZONTAL;
	        	linearLayout_pic.setLayoutParams(vParams_pic);
	        	linearLayout_pic.setGravity(Gravity.CENTER_HORIZONTAL);
	        	
	        	LinearLayout linearLayout_title = new LinearLayout(getActivity());
	        	linearLayout_title.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams vParams_title = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
	        	vParams_title.gravity = Gravity.CENTER;
	        	linearLayout_title.setLayoutParams(vParams_title);
	        	
	        	
	        	LinearLayout linearLayout_pp = new LinearLayout(getActivity());
	        	linearLayout_pp.setOrientation(LinearLayout.VERTICAL);
	        	LinearLayout.LayoutParams vParams_pp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
	        	linearLayout_pp.setLayoutParams(vParams_pp);
	        	
	        	firstValue = new TextView(getActivity());
	        	// The field is reassigned on every pass, so after the loop it refers only to the
	        	// last row's view.
	        	firstValue.setText(Html.fromHtml((String) ArrayListQuesGroup.get(i)), BufferType.SPANNABLE);
				LinearLayout.LayoutParams hpp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The id 100 + j (101 for the first slot) is the value the reveal image carries in
				// its tag.
				firstValue.setId(100 + j);
				hpp.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(hpp);
				firstValue.setTextSize(textSize_body);
					        
	        	secondValue = new TextView(getActivity());
	        	secondValue.setText(Html.fromHtml((String) ArrayListAnswer.get(i)), BufferType.SPANNABLE);
				secondValue.setId(234235);
				LinearLayout.LayoutParams hp1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				secondValue.setLayoutParams(hp1);
				secondValue.setTextSize(textSize_body);
				secondValue.setPadding(10, 0, 10, 0);
			
			
		        // Resolved by name like the header picture; where it ends up depends on the branch
		        // taken below.
		        int resID_V = getActivity().getApplicationContext().getResources().getIdentifier((String) ArrayListImage.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
		        final ImageView valueIV_A = new ImageView(getActivity().getApplicationContext());
		        LinearLayout.LayoutParams lp_def = new LinearLayout.LayoutParams(
		        		LinearLayout.LayoutParams.MATCH_PARENT,
		        		LinearLayout.LayoutParams.WRAP_CONTENT);
		        lp_def.topMargin = 10;
		        lp_def.gravity = Gravity.CENTER;
		        valueIV_A.setLayoutParams(lp_def);
		        valueIV_A.setImageResource(resID_V);

		        myImage = new ImageView(getActivity().getApplicationContext());
		        LinearLayout.LayoutParams hpImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		        hpImg.topMargin = 10;
		        hpImg.gravity = Gravity.CENTER;
		        myImage.setLayoutParams(hpImg);			        
		        myImage.setImageResource(R.drawable.show_buttom_pressed);
		        // The tag holds the same number as firstValue's id, so the listener can find the
		        // matching text without keeping a reference to it.
		        myImage.setTag(String.valueOf(100 + j));
		        
		        // Reveals the hidden text view whose id is stored in the tag, then hides the button
		        myImage.setOnClickListener(new OnClickListener() 
		        {
					@Override
					public void onClick(View view) 
					{
						// The lookup runs on the activity's whole view tree, so it finds the text
						// only once this fragment's view is attached, and it returns the first
						// view with that id.
						int id = getResources().getIdentifier(view.getTag().toString(), "id", getActivity().getPackageName());
						TextView txtView = (TextView) getActivity().findViewById(id);
						
						txtView.setPadding(0, 10, 0, 0);
						txtView.setTextColor(Color.BLUE);
						txtView.setVisibility(View.VISIBLE);
						
						// INVISIBLE rather than GONE keeps the button's space, so the layout does
						// not shift when the text appears.
						view.setVisibility(View.INVISIBLE);
					}
				});
					        
				TextView numberView = new TextView(getActivity());
				numberView.setText((String) ArrayListQuesNo.get(i));
				numberView.setId(234235);
				LinearLayout.LayoutParams hp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
				hp.gravity = Gravity.CENTER;
				numberView.setLayoutParams(hp);
				numberView.setGravity(Gravity.CENTER_HORIZONTAL);
			        			        
			    try
				{
					// The answer column selects the row's role: empty makes a section heading,
					// "pic_top" appends only the picture to the main column, and any other value
					// fills slot j with number, picture and text.
					if(TextUtils.equals((String) ArrayListAnswer.get(i), ""))
				    {
				    	TextView QuestionTitle = new TextView(getActivity());
				    	QuestionTitle.setText((String) ArrayListQuesGroup.get(i));
				    	QuestionTitle.setId(2345);
				    	QuestionTitle.setLayoutParams(params);
				    	QuestionTitle.setTextSize(textSize_body);
				    	QuestionTitle.setPadding(25, 10, 5, 20);
				    	QuestionTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
				    	
				    	TextView QuestionTitle_1 = new TextView(getActivity());
				    	QuestionTitle_1.setText((String) ArrayListTitle.get(i));
				    	QuestionTitle_1.setId(2345);
				    	QuestionTitle_1.setLayoutParams(params);
				    	QuestionTitle_1.setPadding(25, 10, 5, 20);
				    	QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
				    	
				    	if ((TextUtils.equals(Lang_Value,"")) || (TextUtils.equals(Lang_Value,"0")))
						{
				    		QuestionTitle_1.setTypeface(tf);
				    		QuestionTitle_1.setTextSize(textSize_body);
				    	}
						else
				    	{
							QuestionTitle_1.setTextSize(textSize_body);
						}
						
						LinearLayout linearLayout_pp_1 = new LinearLayout(getActivity());
				        linearLayout_pp_1.setOrientation(LinearLayout.VERTICAL);
				        LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				        params_1.gravity = Gravity.CENTER;
				        linearLayout_pp_1.setLayoutParams(params_1);
				        
				        linearLayout_pp_1.addView(QuestionTitle);
				        linearLayout_pp_1.addView(QuestionTitle_1);
				        
				        // The slot id is looked up by the name "MainLayout_" plus j, so the
				        // inflated layout must define a slot for each row past the header.
				        LinearLayout LLayout = (LinearLayout) Vi.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(j), "id", getActivity().getPackageName()));
				        // The slot's existing contents are cleared so that the heading replaces
				        // them instead of being added next to them.
				        LLayout.removeAllViews();
				        LLayout.addView(linearLayout_pp_1);
				    }
				    else if (TextUtils.equals((String) ArrayListAnswer.get(i), "pic_top"))
	
				    	MainLinLayout.addView(valueIV_A);
				    
				    else
				    {
				    	// All four containers for slot j are found by composed names; if any is
				    	// missing, findViewById returns null and the addView call on it throws
				    	// into the catch below.
				    	LinearLayout linearLayout_pp_1 = (LinearLayout) Vi.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(j), "id", getActivity().getPackageName()));
				        LinearLayout numberLayout = (LinearLayout) Vi.findViewById(getResources().getIdentifier("Number_"+String.valueOf(j), "id", getActivity().getPackageName()));
				        LinearLayout picLayout = (LinearLayout) Vi.findViewById(getResources().getIdentifier("Pic_"+String.valueOf(j), "id", getActivity().getPackageName()));
				        LinearLayout myLinearLayout = (LinearLayout) Vi.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(j), "id", getActivity().getPackageName()));

				        numberLayout.addView(numberView);
					    numberLayout.setBackgroundResource(R.drawable.circle_in_white);
						     
					    linearLayout_pic.addView(valueIV_A);
				          
				        picLayout.addView(linearLayout_pic);
					           
						linearLayout_pp_1.setBackgroundResource(R.drawable.audio_background);
						
						// Rows of type "Example" show their text at once with no reveal image;
						// every other type starts with the text hidden and adds the image that
						// reveals it.
						if (!TextUtils.equals((String) ArrayListQuesType.get(i), "Example"))
					    	firstValue.setVisibility(View.INVISIBLE);
							    
						firstValue.setGravity(Gravity.CENTER);
						
				        linearLayout_pp.addView(firstValue);
				        
				        if (!TextUtils.equals((String) ArrayListQuesType.get(i), "Example"))
				        	linearLayout_pp.addView(myImage);

						linearLayout.addView(linearLayout_pp);
						myLinearLayout.addView(linearLayout);
					}
				}
				catch (Exception ex) 
				{
					// A failure on one row is only printed, so the loop goes on with the next row
					// and its views are left out.
					ex.printStackTrace();
				}
				
			    // j advances for every row, including heading and "pic_top" rows, so slot numbers
			    // always follow row positions.
			    j = j + 1;
		}

        return Vi;
		} 

	    /**
	     * The fulltext and subtext parameters are not read: the text comes from the static
	     * stringValue, and its first 16 characters are coloured. setSpan throws if the text is
	     * shorter than 16 characters.
	     */
	    private void setColor (TextView view, String fulltext, String subtext,int text_color_1) 
	    {
	    	view.setText(Html.fromHtml(ExerciseFragment_2_A.stringValue), BufferType.SPANNABLE);
	    	Spannable str = (Spannable)view.getText();
	    	str.setSpan(new ForegroundColorSpan(text_color_1), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    }
}
