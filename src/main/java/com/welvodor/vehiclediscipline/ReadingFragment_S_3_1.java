/*
 * Builds a quiz screen from a local SQLite database. onCreateView reads the chapter, question type
 * and block code from the fragment arguments, loads the matching rows, and turns them into a
 * title, a category tag, a description and up to three groups of answer images. The LANG_MYAN_ENG
 * preference, read through the shared prefs2, picks which text columns are shown and whether the
 * bundled typeface is applied. Each answer image carries its row's column 5 as a tag and an id of
 * 31 plus its group index. The click listener uses both to paint the matching Pic_Fixed panel and
 * play a sound.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class ReadingFragment_S_3_1 extends Fragment{

	private LinearLayout myLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private TextView firstValue;
	private Button valueB;
	private TextView secondValue;
	private TextViewEx firstValueEx;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private TextView QuestionTag;
	private LinearLayout QuestionTagLInearLayout;
	private ImageView LanguageImage;
	private TextView LanguageDes;


    private TextView MainTitle;
    
    /**
     * These statics are shared by every instance of the fragment, and prefs2 is reassigned on each
     * onCreateView.
     */
    static String stringValue = "";
    static int unit_section_resID;
    static SharedPreferences prefs2;
    String BeginStr = "<![CDATA[";
    private ImageView myImage;

	SQLiteDatabase db;

	/**
	 * Queries run first and fill the local lists. Views are built from those lists afterwards, so
	 * the lists must hold at least the rows indexed below before any view code runs.
	 */
	public View onCreateView(LayoutInflater infla, ViewGroup parent, Bundle savedInstanceState)
	{

		ArrayList<String> QuestionDes = new ArrayList<String>();
		ArrayList<String> SubUnit = new ArrayList<String>();
		ArrayList<String> SubUnitNo = new ArrayList<String>();
		ArrayList<String> SubUnitName = new ArrayList<String>();
		ArrayList<String> MainTitleList = new ArrayList<String>();
		ArrayList<String> ArrayCategory = new ArrayList<String>();

		MyUtilities mu = new MyUtilities();
		String TextSize = mu.getPreferenceValue(getActivity(),"TextSize");
		// parseInt throws NumberFormatException if the stored TextSize is not a whole number. The
		// title gets two points more than the rest, so a stored "14" gives a 16 title and 14
		// elsewhere.
		int FontSize = Integer.parseInt(TextSize);
		int FontSize_2 = Integer.parseInt(TextSize);
		FontSize = FontSize + 2;
		
		// Uses the activity class's simple name as the preferences file, so the language choice is
		// read from the same store the main activity uses.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(getActivity());
		
		String chap_no = getArguments().getString("chap_no");		
		String ques_type_no = getArguments().getString("ques_type_no");
		String block_type_no = getArguments().getString("block_type_no");
		
			 
			try {
				    // createDataBase must succeed before openDataBase. An IOException becomes an
				    // unchecked Error that ends view creation.
				    myDbHelper.createDataBase();
				 	} 
			catch (IOException ioe) {
				 		throw new Error("Unable to create database");
			}
	 
			try {
				myDbHelper.openDataBase();
				db = myDbHelper.getReadableDatabase();
				// Joins each main row to its category type by QuesType. The column indexes read
				// below count across both tables' columns, in the order SELECT * returns them.
				Cursor cUnit = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { chap_no, ques_type_no, block_type_no });
				while(cUnit.moveToNext())
				{
					ArrayCategory.add(cUnit.getString(6));
					// A non-empty value other than "0" selects columns 7 and 14. An empty or "0"
					// value selects columns 8 and 15, and later the custom typeface.
					String check_lang = prefs2.getString("LANG_MYAN_ENG", "");
					if (!TextUtils.equals(check_lang, "") &&  !TextUtils.equals(check_lang, "0") ){
						QuestionDes.add(cUnit.getString(7));
						MainTitleList.add(cUnit.getString(14));
					}
					else{
						QuestionDes.add(cUnit.getString(8));
						MainTitleList.add(cUnit.getString(15));
					}
					SubUnitName.add(cUnit.getString(11));
					SubUnitNo.add(cUnit.getString(13));
				}
				cUnit.close();

				// Collects each distinct non-empty Sub_Unit for this chapter, type and block. The
				// size of SubUnit decides how many answer groups the loop below builds.
				Cursor cGroup = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit", new String[] { chap_no, ques_type_no, block_type_no });
				while(cGroup.moveToNext())
				{
					SubUnit.add(cGroup.getString(2));
				}
				cGroup.close();
			}
			 
			catch (SQLException sqle) {
				throw sqle;
			}
			 catch (java.sql.SQLException e) {
					e.printStackTrace();
				}

	View ver = infla.inflate(R.layout.reading_fragment_2, null);
	
	LinearLayout.LayoutParams theParams1;
	Typeface tf = null;
    try {
     
	// If the asset cannot be loaded the exception is printed and tf stays null. Every later
	// setTypeface(tf) then receives null.
	tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
    }
    catch(Exception e)
    {
    	e.printStackTrace();
    }
	
	theParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	
	LinearLayout MainlinearLayout1 = (LinearLayout) ver.findViewById(R.id.MainlinearLayout1);
	
	theParams1.leftMargin = 20;
	MainTitle = new TextView(getActivity());
    // The title comes from the first matched row only.
    MainTitle.setText(MainTitleList.get(0));
    MainTitle.setId(2345);
    MainTitle.setLayoutParams(theParams1);
    MainTitle.setPadding(25, 10, 5, 20);
    MainTitle.setTextColor(getResources().getColorStateList(
            R.color.title_color));

    String check_font = prefs2.getString("LANG_MYAN_ENG", "");
	if (!TextUtils.equals(check_font, "") &&  !TextUtils.equals(check_font, "0") ){
    MainTitle.setTextSize(FontSize);
	}
	else{
		MainTitle.setTypeface(tf);
		MainTitle.setTextSize(FontSize);
	}

    MainlinearLayout1.addView(MainTitle);

	TextView QuestionTag = new TextView(getActivity());
	// The tag and description read index 1, the second matched row, so the first query must return
	// at least two rows.
	QuestionTag.setText(ArrayCategory.get(1));
	QuestionTag.setId(2345);
	QuestionTag.setLayoutParams(theParams1);
    QuestionTag.setTextSize(FontSize_2);
	QuestionTag.setPadding(25, 10, 5, 20);
    QuestionTag.setTextColor(getResources().getColorStateList(
            R.color.title_color));

    MainlinearLayout1.addView(QuestionTag);
	
	TextView QuestionDes_tv = new TextView(getActivity());
	QuestionDes_tv.setText(QuestionDes.get(1));
	QuestionDes_tv.setId(2345);
	QuestionDes_tv.setLayoutParams(theParams1);
	QuestionDes_tv.setPadding(25, 10, 5, 20);
	QuestionDes_tv.setTextColor(getResources().getColorStateList(
            R.color.title_color));

	String check_font1 = prefs2.getString("LANG_MYAN_ENG", "");
	if (!TextUtils.equals(check_font1, "") &&  !TextUtils.equals(check_font1, "0") ){
		QuestionDes_tv.setTextSize(FontSize_2);
	}
	else
	{
    	QuestionDes_tv.setTypeface(tf);
    	QuestionDes_tv.setTextSize(FontSize_2);
    }
    MainlinearLayout1.addView(QuestionDes_tv);
   
	String firstString = "";
	String secondString = "";
	
	LinearLayout linearlayout_Main = new LinearLayout(getActivity());
	linearlayout_Main.setId(61);
	linearlayout_Main.setOrientation(LinearLayout.HORIZONTAL);
	linearlayout_Main.setLayoutParams(new LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT));	
	
	// Counts sub units from 1. It is incremented once per outer iteration, so every image in the
	// first group gets id 31, the second group 32, and the third 33.
	int id = 1;
			
	
	for(int i = 0; i < SubUnit.size(); i++)
	{
		ArrayList<String> arrayGroupM = new ArrayList<String>();
		ArrayList<String> arrayGroupD = new ArrayList<String>();
		ArrayList<String> arrayGroupImg = new ArrayList<String>();
		ArrayList<String> arrayD = new ArrayList<String>();
		// Unlike the first query, this one does not filter on QuesType. It returns every row of
		// the chapter and block that shares this sub unit.
		Cursor cGroup = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?", new String[] { chap_no, block_type_no, String.valueOf(SubUnit.get(i)) });
		while(cGroup.moveToNext())
		{
			arrayGroupM.add(cGroup.getString(6));
			arrayD.add(cGroup.getString(5));
			String check_lang = prefs2.getString("LANG_MYAN_ENG", "");
 			if (!TextUtils.equals(check_lang, "") &&  !TextUtils.equals(check_lang, "0") )
 			{
				arrayGroupD.add(cGroup.getString(7));
 			}
 			else
 			{
				arrayGroupD.add(cGroup.getString(8));
 			}
 			arrayGroupImg.add(cGroup.getString(9));
		}
		cGroup.close();
		
		for(int j = 0; j < arrayGroupM.size(); j++)
		{	
		    linearlayout_Main = new LinearLayout(getActivity());
	        
			LayoutParams params = null;

			linearlayout_Main.setOrientation(LinearLayout.VERTICAL);
			params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			// The fixed width of 250 replaces the FILL_PARENT width set just above.
			params.width = 250;
			params.setMargins(10, 30, 10, 30);
			params.gravity = Gravity.CENTER;
			linearlayout_Main.setLayoutParams(params);
			linearlayout_Main.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout containerSub = new LinearLayout(getActivity());
	        
			LayoutParams paramsSub = null;

			containerSub.setOrientation(LinearLayout.VERTICAL);
			paramsSub = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			paramsSub.gravity = Gravity.CENTER_HORIZONTAL;
			containerSub.setLayoutParams(paramsSub);
			containerSub.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout container = new LinearLayout(getActivity());
	        
			LayoutParams params1 = null;

			container.setOrientation(LinearLayout.VERTICAL);
			params1 = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params1.gravity = Gravity.CENTER;
			container.setLayoutParams(params1);
			container.setTag(ArrayCategory.get(i));
			
			LinearLayout imageContainer = new LinearLayout(getActivity());
	        
			LayoutParams imageParam = null;

			imageContainer.setOrientation(LinearLayout.VERTICAL);
			imageParam = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			imageParam.gravity = Gravity.CENTER;
			imageContainer.setLayoutParams(imageParam);
			
			// The same inflated views are looked up again on every pass. Only the orientation of
			// AlinearLayout1 is changed here.
			myLInearLayout = (LinearLayout)ver.findViewById(R.id.AlinearLayout1);
			LinearLayout AlinearLayout1 = (LinearLayout)ver.findViewById(R.id.AlinearLayout1);
			LinearLayout BlinearLayout1 = (LinearLayout)ver.findViewById(R.id.BlinearLayout1);
			LinearLayout ClinearLayout1 = (LinearLayout)ver.findViewById(R.id.ClinearLayout1);
			LinearLayout DlinearLayout1 = (LinearLayout)ver.findViewById(R.id.DlinearLayout1);
			LinearLayout ElinearLayout1 = (LinearLayout)ver.findViewById(R.id.ElinearLayout1);
			LinearLayout FlinearLayout1 = (LinearLayout)ver.findViewById(R.id.FlinearLayout1);
			
			myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			firstString = arrayGroupM.get(j);

			firstValue = new TextView(getActivity());
			// The first text is parsed as HTML into a spannable buffer. The second text below is
			// set as plain text.
			firstValue.setText(Html.fromHtml(firstString), TextView.BufferType.SPANNABLE);
			theParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			theParams1.gravity = Gravity.CENTER;
			firstValue.setLayoutParams(theParams1);
			firstValue.setTextSize(FontSize_2);
			firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
			
			secondString = arrayGroupD.get(j);
			
			
			secondValue = new TextView(getActivity());
			secondValue.setText(secondString);
			secondValue.setId(234235);
			theParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			theParams1.gravity = Gravity.CENTER;
			secondValue.setLayoutParams(theParams1);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			
			
			
			String check_font2 = prefs2.getString("LANG_MYAN_ENG", "");
			// Both branches set the same size. Only the empty or "0" language value adds the
			// custom typeface.
			if (!TextUtils.equals(check_font2, "") &&  !TextUtils.equals(check_font2, "0") ){
				secondValue.setTextSize(FontSize_2);
			}
			else
			{
		        	secondValue.setTextSize(FontSize_2);
			        secondValue.setTypeface(tf);
		        	
		        }
			
			// Resolves a drawable by name from the first row of the group, so every row in a group
			// uses the same picture. getIdentifier returns 0 when no drawable has that name.
			int resID = getActivity().getApplicationContext().getResources().getIdentifier(arrayGroupImg.get(0), "drawable", getActivity().getApplicationContext().getPackageName());
			
		    ImageView MedicineImage = new ImageView(getActivity().getApplicationContext());
			theParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			theParams1.topMargin = 10;
			theParams1.gravity = Gravity.CENTER;
			MedicineImage.setLayoutParams(theParams1);
			MedicineImage.setImageResource(resID);
	        
			
			// The button drawable is chosen by the row's position in the group. For example, j = 0
			// gives "red_btn_pressed_1" and j = 2 gives "red_btn_pressed_3".
			int resIDOpen = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_" + String.valueOf(j+1), "drawable", getActivity().getApplicationContext().getPackageName());
			
		    myImage = new ImageView(getActivity().getApplicationContext());
			theParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			theParams1.topMargin = 10;
			theParams1.gravity = Gravity.CENTER;
			myImage .setLayoutParams(theParams1);
			myImage .setImageResource(resIDOpen);
			// The tag holds column 5 of the row, which the click handler compares against "R".
			myImage.setTag(arrayD.get(j));
			
			// ids 31, 32 and 33 belong to the first, second and third sub unit
			myImage.setId(id + 30);
			
			// The listener is created inside the row loop, but it reads only the clicked view's id
			// and tag. Its outcome therefore depends on the values stored on that view, not on
			// loop variables.
			myImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View imageV) {
					// the tag "R" marks the right answer
					if(imageV.getId() == 30 + 1)
					{
						if (imageV.getTag().toString().equals("R")) {
					        LinearLayout myLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_1);
							myLayout.setBackgroundResource(R.drawable.right);
							// The second argument is 1 for a right answer and 0 for a wrong one.
							// The panel gets the right or wrong drawable to match.
							MyAudio.PlayRightWrong(imageV.getContext(), 1);
					    } else {
					        LinearLayout myLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_1);
					        myLayout.setBackgroundResource(R.drawable.wrong);
					        MyAudio.PlayRightWrong(imageV.getContext(), 0);
					    }
					}
				    else if(imageV.getId() == 30 + 2)
				    {
				    	if (imageV.getTag().toString().equals("R")) {
					    	LinearLayout myLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_2);
							myLayout.setBackgroundResource(R.drawable.right);
							MyAudio.PlayRightWrong(imageV.getContext(), 1);
					    } else {
					        LinearLayout myLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_2);
					        myLayout.setBackgroundResource(R.drawable.wrong);
					        MyAudio.PlayRightWrong(imageV.getContext(), 0);
					    }
					}
				    else if(imageV.getId() == 30 + 3)
				    {
				    	if (imageV.getTag().toString().equals("R")) {
					    	LinearLayout myLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_3);
							myLayout.setBackgroundResource(R.drawable.right);
							MyAudio.PlayRightWrong(imageV.getContext(), 1);
					    } else {
					        LinearLayout myLayout = (LinearLayout) getActivity().findViewById(R.id.Pic_Fixed_3);
					        myLayout.setBackgroundResource(R.drawable.wrong);
					        MyAudio.PlayRightWrong(imageV.getContext(), 0);
					    }
					}
				}});
			
			LinearLayout Main1 = (LinearLayout) ver.findViewById(R.id.MainLayout_1);
			LinearLayout Main2 = (LinearLayout) ver.findViewById(R.id.MainLayout_2);
			LinearLayout Main3 = (LinearLayout) ver.findViewById(R.id.MainLayout_3);
			TextView subUnitNum = new TextView(getActivity());
			subUnitNum.setText(SubUnit.get(i));
			subUnitNum.setId(234235);
			theParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			theParams1.gravity = Gravity.CENTER;
			subUnitNum.setLayoutParams(theParams1);
			subUnitNum.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout Number_One = (LinearLayout) ver.findViewById(R.id.Number_One);
			LinearLayout Number_Two = (LinearLayout) ver.findViewById(R.id.Number_Two);
			LinearLayout Number_Three = (LinearLayout) ver.findViewById(R.id.Number_Three);
			
			LinearLayout Pic_One = (LinearLayout) ver.findViewById(R.id.Pic_1);
			LinearLayout Pic_Two = (LinearLayout) ver.findViewById(R.id.Pic_2);
			LinearLayout Pic_Three = (LinearLayout) ver.findViewById(R.id.Pic_3);
			
			// Each of the first three groups has its own pair of rows. For example, group i = 1
			// sends rows j = 0 and 1 to ClinearLayout1 and rows from j = 2 on to DlinearLayout1.
			// Groups past the third are built but never attached.
			if(i == 0)
			{
				// Only the first row of a group adds the sub unit label and the group picture. Its
				// containerSub is then placed in the Pic slot rather than reused for answers.
				if(j == 0)
				{
					Number_One.addView(subUnitNum);
					Number_One.setBackgroundResource(R.drawable.circle_in_white);
					
					containerSub.addView(MedicineImage);
					Pic_One.addView(containerSub);
				}
				
				// A row uses either imageContainer or a fresh containerSub, never both. This is
				// because each view can have only one parent.
				if(j < 2)
				{
					imageContainer.addView(firstValue);
					imageContainer.addView(secondValue);
					imageContainer.addView(myImage);
					linearlayout_Main.addView(imageContainer);
					AlinearLayout1.addView(linearlayout_Main);
				}
				else
				{
					containerSub.addView(firstValue);
					containerSub.addView(secondValue);
					containerSub.addView(myImage);
					linearlayout_Main.addView(containerSub);
					BlinearLayout1.addView(linearlayout_Main);
				}
				// The background is set again on every row of the group. The end result is the
				// same as setting it once.
				Main1.setBackgroundResource(R.drawable.listening_background);
			}
			else if(i == 1)
			{
				if(j == 0)
				{
					Number_Two.addView(subUnitNum);
					Number_Two.setBackgroundResource(R.drawable.circle_in_white);
					
					containerSub.addView(MedicineImage);
					Pic_Two.addView(containerSub);
				}
				
				if(j < 2)
				{
					imageContainer.addView(firstValue);
					imageContainer.addView(secondValue);
					imageContainer.addView(myImage);
					linearlayout_Main.addView(imageContainer);
					ClinearLayout1.addView(linearlayout_Main);
				}
				else
				{
					containerSub.addView(firstValue);
					containerSub.addView(secondValue);
					containerSub.addView(myImage);
					linearlayout_Main.addView(containerSub);
					DlinearLayout1.addView(linearlayout_Main);
				}
				Main2.setBackgroundResource(R.drawable.listening_background);
			}
			else if(i == 2)
			{
				if(j == 0)
				{
					Number_Three.addView(subUnitNum);
					Number_Three.setBackgroundResource(R.drawable.circle_in_white);
					
					containerSub.addView(MedicineImage);
					Pic_Three.addView(containerSub);
				}
				
				if(j < 2)
				{
					imageContainer.addView(firstValue);
					imageContainer.addView(secondValue);
					imageContainer.addView(myImage);
					linearlayout_Main.addView(imageContainer);
					ElinearLayout1.addView(linearlayout_Main);
				}
				else
				{
					containerSub.addView(firstValue);
					containerSub.addView(secondValue);
					containerSub.addView(myImage);
					linearlayout_Main.addView(containerSub);
					FlinearLayout1.addView(linearlayout_Main);
				}
				Main3.setBackgroundResource(R.drawable.listening_background);
			}
	
		}
		
		// Incremented after all rows of a sub unit, so the next group's images get the next id.
		id++;
	}
	// The helper is closed only here because the loop above still queries db on every pass.
	myDbHelper.close();
	
	return ver;
	}

	/**
	 * Replaces the view's text with the static stringValue parsed as HTML, then colours characters
	 * 0 to 16 with the given colour.
	 */
	private void setColor(TextView t, String value, String functional_class, int color)
	{
		// The BufferType.SPANNABLE argument makes getText return a Spannable, which the cast on
		// the next line relies on.
		t.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		((Spannable) t.getText()).setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
