/*
 * Builds a table-like grammar screen for one unit, question type and block. It loads the matching
 * tbl_Main rows joined with their category, choosing the category-title and translation columns
 * from the "LANG_MYAN_ENG" preference, and keeps each column in a parallel list indexed by row.
 * Rows 0 and 1 become a header under the category title; each later row becomes a labelled passage
 * line followed by a line with its translation. Rows labelled "New_Voc" instead show a drawable
 * named in the row's example column above the passage.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class GrammerFragment extends Fragment{

	private TextView MainTitle;private TextView QuestionTag;private TextView LanguageDes;private TextView AnswerTextView_1;
	private TextView firstValue;private TextView secondValue;private TextView secondValue2;private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;private TextView QuestionTitle_3;private TextViewEx firstValueEx;
	private ImageView myImage;private ImageView PlayImage;private ImageView StopImage;
	private ImageView conImage;private LinearLayout myLInearLayout;private LinearLayout FirstLInearLayout;private LinearLayout AnswerLInearLayout;
	private LinearLayout ImageLInearLayout;private LinearLayout AudioLInearLayout;private LinearLayout QuestionTagLInearLayout;
	private Button valueB; String BeginStr = "<![CDATA["; static int unit_section_resID; static SharedPreferences prefs2;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		ArrayList<String> getQuestionType = new ArrayList<String>();
		ArrayList<String> getQuestion = new ArrayList<String>();
		ArrayList<String> getEnglishquestion = new ArrayList<String>();
		ArrayList<String> getPassage = new ArrayList<String>();
		ArrayList<String> getEnglishpassage = new ArrayList<String>();
		ArrayList<String> getExample = new ArrayList<String>();
		
		MyUtilities m_util = new MyUtilities();
		
		// Static and reassigned on each onCreateView; it is read both in the query loop and while
		// building views.
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	    
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// All three arguments are passed to the query as strings; the fragment needs an argument
		// bundle holding them.
		String unit_section_resID =  getArguments().getString("chap_no");
		String quesType =  getArguments().getString("ques_type_no");
		String bklNo =  getArguments().getString("block_type_no");
		
		Typeface MMfont = null;
		try {
  			myDbHelper.createDataBase();
  		} catch (IOException ioe) {
  			throw new Error("Unable to create database");
  		}
  	 	try { 			
			myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// Rows of this unit, question type and block, joined with their category
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[]{String.valueOf(unit_section_resID), String.valueOf(quesType), String.valueOf(bklNo)});
 	 		// Columns are addressed by position across the joined result, so the indexes below
 	 		// depend on the column layout of both tables.
 	 		while (cursor.moveToNext()) {
 	 			String language = prefs2.getString("LANG_MYAN_ENG", "");
 	 			// An unset preference ("") counts the same as "0": both pick columns 15 and 8, and
 	 			// any other value picks 14 and 7. The same test decides below whether MMfont is
 	 			// applied.
 	 			if(TextUtils.equals(language,"") || TextUtils.equals(language,"0")){
 	 				getQuestionType.add(cursor.getString(15));
 	 				getEnglishquestion.add(cursor.getString(8));
 	 			}
 	 			else{
 	 				getQuestionType.add(cursor.getString(14));
 	 				getEnglishquestion.add(cursor.getString(7));
 	 			}
 	 			// The label, passage, example and English passage columns are read the same way
 	 			// whatever the language.
 	 			getQuestion.add(cursor.getString(5));
 	 			getPassage.add(cursor.getString(6));
 	 			getExample.add(cursor.getString(9));
 	 			getEnglishpassage.add(cursor.getString(11));
			}
			cursor.close();
			myDbHelper.close();
		} catch (SQLException sqle) { throw sqle;}
  	 	catch (java.sql.SQLException e) { e.printStackTrace(); }
		// Inflated without a parent; the returned view is attached by the fragment framework.
		View v = inflater.inflate(R.layout.automatic_control, null);
		try{
			// On failure MMfont stays null and is still passed to the setTypeface calls below.
			MMfont = Typeface.createFromAsset(getActivity().getAssets() , "ZAWGYI-ONE-20051130.TTF");       		
   		}catch(Exception e)
   		{
   			e.printStackTrace();
   		}
		LinearLayout.LayoutParams TitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		TitleLayoutParams.leftMargin = 20 ;
		
		AudioLInearLayout = new LinearLayout(getActivity()); AudioLInearLayout.setId(61); AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
    	//Set LinearLayout
    	LinearLayout.LayoutParams le = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	AudioLInearLayout.setLayoutParams(le);
		
		ImageLInearLayout = new LinearLayout(getActivity()); ImageLInearLayout.setId(61); ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
    	//Set LinearLayout
    	LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	ImageLInearLayout.setLayoutParams(li);
    	
		QuestionTagLInearLayout = new LinearLayout(getActivity()); QuestionTagLInearLayout.setId(61); QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
    	//Set LinearLayout
    	LinearLayout.LayoutParams lpv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(lpv);
		//Category Type
   		QuestionTag = new TextView(getActivity());
		// get(0) here and get(1) below need at least two matching rows; with fewer, building the
		// header throws IndexOutOfBoundsException.
		QuestionTag.setText(getQuestionType.get(0));
		QuestionTag.setId(2345);
		QuestionTag.setLayoutParams(TitleLayoutParams);
		QuestionTag.setPadding(15, 10, 0, 10);
		QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
		String language = prefs2.getString("LANG_MYAN_ENG", "");
		
		// The "TextSize" preference must hold an integer string or parseInt throws; the category
		// title uses it plus 2, e.g. a stored "16" gives 18 while passages stay at 16.
		int FontSize = Integer.parseInt(m_util.getPreferenceValue(getActivity(), "TextSize"))+2;
		
		// The category title gets the Myanmar font only for the "" or "0" language choice; the
		// size is the same in both branches.
		if(TextUtils.equals(language,"") || TextUtils.equals(language,"0")){
			QuestionTag.setTypeface(MMfont);
			QuestionTag.setTextSize(FontSize);
		}
		else {
			QuestionTag.setTextSize(FontSize);
		}
		
		QuestionTagLInearLayout.addView(QuestionTag);
		//Table head
		//First row (passage)
   		TextView Mmpassage = new TextView(getActivity());
   		// Header passages are set as plain text, while body rows below go through Html.fromHtml.
   		Mmpassage.setText(getPassage.get(0));
   		Mmpassage.setLayoutParams(TitleLayoutParams);
   		Mmpassage.setPadding(15, 10, 0, 10);
		int TextSize = Integer.parseInt(m_util.getPreferenceValue(getActivity(), "TextSize"));
			Mmpassage.setTextSize(TextSize);
		Mmpassage.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		//Second row (passage)
			TextView Mmpassage_1 = new TextView(getActivity());
	   		Mmpassage_1.setText(getPassage.get(1));
	   		Mmpassage_1.setLayoutParams(TitleLayoutParams);
	   		Mmpassage_1.setPadding(15, 10, 0, 10);
	   		Mmpassage_1.setTextSize(TextSize);
	   		Mmpassage_1.setTextColor(getResources().getColorStateList(R.color.title_color));
	   	//First row (translation)
			TextView Englishpassage = new TextView(getActivity());
			// The header's second column comes from the language-dependent translation column, not
			// from the English passage column.
			Englishpassage.setText(getEnglishquestion.get(0));
	   		Englishpassage.setLayoutParams(TitleLayoutParams);
	   		Englishpassage.setPadding(15, 10, 0, 10);
	   		Englishpassage.setTextColor(getResources().getColorStateList(R.color.title_color));
	   	//Second row (translation)
			TextView Englishpassage_1= new TextView(getActivity());
			Englishpassage_1.setText(getEnglishquestion.get(1));
	   		Englishpassage_1.setLayoutParams(TitleLayoutParams);
	   		Englishpassage_1.setPadding(15, 10, 0, 10);
	   		Englishpassage_1.setTextColor(getResources().getColorStateList(R.color.title_color));
	   		
		if(TextUtils.equals(language,"") || TextUtils.equals(language,"0")){
	   		Englishpassage.setTypeface(MMfont);
	   		Englishpassage.setTextSize(TextSize);
		}
		else{
			Englishpassage.setTextSize(TextSize);
		}
		
   		if(TextUtils.equals(language,"") || TextUtils.equals(language,"0")){
   			Englishpassage_1.setTypeface(MMfont);
   			Englishpassage_1.setTextSize(TextSize);
		}
		else{
			Englishpassage_1.setTextSize(TextSize);
		}
		
		// The first header passage sits side by side with its translation; the second header
		// passage and its translation are stacked below it.
		LinearLayout HeadlayoutPassage = new LinearLayout(getActivity()); HeadlayoutPassage.setId(61); HeadlayoutPassage.setOrientation(LinearLayout.HORIZONTAL);
    	//Set LinearLayout
    	LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		HeadlayoutPassage.setLayoutParams(llp);
		HeadlayoutPassage.addView(Mmpassage);
		HeadlayoutPassage.addView(Englishpassage);
		
		QuestionTagLInearLayout.addView(HeadlayoutPassage);
		QuestionTagLInearLayout.addView(Mmpassage_1);
		QuestionTagLInearLayout.addView(Englishpassage_1);
		
		// Replaces the earlier params so the header block spans the width and leaves a 30-pixel
		// gap before the body rows.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.bottomMargin = 30;
		QuestionTagLInearLayout.setLayoutParams(lp);
		myLInearLayout.addView(QuestionTagLInearLayout);
		//**************************************************************************************************************
		int mark_no = 1 ;
		String str = "" ;
		// Starts at 2 because rows 0 and 1 were used for the header; mark_no counts body rows from
		// 1.
		for(int i=2;i<getPassage.size();i++)
		{
			// Example: the first body row (i = 2, mark_no 1) gets id 1001, and its answer layout
			// gets 1006.
			int FResID = mark_no + 1000;
			
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(FResID); FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			//Set LinearLayout
	    	LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	l.setMargins(15, 0, 0, 0); 
			FirstLInearLayout.setLayoutParams(l);
			FirstLInearLayout.setTag(FResID);
			
			myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams pImage = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
	
			//Passage text
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(getPassage.get(i)), TextView.BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setLayoutParams(pImage);
			firstValue.setTextSize(TextSize);
			firstValue.setPadding(5, 0, 5, 0);
			firstValue.setTag(mark_no);
			
			//Row label; a label repeating the previous one is drawn in the faint color
			secondValue = new TextView(getActivity());
			secondValue.setText(getQuestion.get(i));
			secondValue.setId(234325);
			secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
			if (TextUtils.equals(getQuestion.get(i), str)) {
				secondValue.setTextColor(Color.parseColor("#ccffff"));
			}
			secondValue.setTextSize(TextSize);
			secondValue.setPadding(20, 0, 5, 30);
			// str now holds this label, so the next row compares its own label against it.
			str = getQuestion.get(i);
			//===========================================
			//Row label beside the answer
			secondValue2 = new TextView(getActivity());
			secondValue2.setText(getQuestion.get(i));
			secondValue2.setId(234325);
			secondValue2.setTextColor(getResources().getColorStateList(R.color.title_color));
			if (TextUtils.equals(getQuestion.get(i), str)) {
				secondValue2.setTextColor(Color.parseColor("#ccffff"));
			}
			str = getQuestion.get(i);
			secondValue2.setLayoutParams(pImage);
			secondValue2.setTextSize(TextSize);
			secondValue2.setPadding(20, 0, 5, 10);
	    	//============================================
			//================================================================================================
			//Answer layout
			int AnsResId = FResID + 5 ;
			AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnsResId); AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			//Set LinearLayout
			LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			alp.setMargins(15, 0, 0, 0); 
			AnswerLInearLayout.setLayoutParams(alp);;
		    AnswerLInearLayout.setTag(AnsResId);
			//Answer text
			AnswerTextView_1	= new TextView(getActivity());
			// The answer line shows the translation column from the same row index i as the
			// passage above it.
			AnswerTextView_1.setText(Html.fromHtml(getEnglishquestion.get(i)),TextView.BufferType.SPANNABLE );
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(pImage);
			AnswerTextView_1.setPadding(5, 0, 15, 20);
			
			language = prefs2.getString("LANG_MYAN_ENG", "");
			// Same rule as above: the Myanmar font is applied to the answer only when the
			// preference is "" or "0".
			if(TextUtils.equals(language,"") || TextUtils.equals(language,"0")){
				AnswerTextView_1.setTypeface(MMfont);
				AnswerTextView_1.setTextSize(TextSize);
			}
			else {
				AnswerTextView_1.setTextSize(TextSize);
			}
			
			// "New_Voc" rows drop both labels and stack image, passage and translation vertically.
			if (TextUtils.equals(getQuestion.get(i),"New_Voc")) {
				//Resolve the drawable named in the example column
				int imageResource = getActivity().getApplicationContext().getResources().getIdentifier(getExample.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
	 			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.topMargin = 10;
				param.bottomMargin=10;
	 			myImage.setLayoutParams(param);
	 			myImage.setImageResource(imageResource );

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    params.setMargins(0, 20, 0, 0);
				FirstLInearLayout.setLayoutParams(params);
				FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
				params.setMargins(10, 10, 0, 0); 
				AnswerLInearLayout.setLayoutParams(params);
				AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL);
				//Set Color for new text type
				firstValue.setTextColor(getResources().getColorStateList(R.color.title_color));
				FirstLInearLayout.addView(myImage);
				FirstLInearLayout.addView(firstValue);
				AnswerLInearLayout.addView(AnswerTextView_1);
				//Add linear layout
				myLInearLayout.addView(FirstLInearLayout);
				myLInearLayout.addView(AnswerLInearLayout);
			}
			else{

				// Other rows place the label beside the passage, and the repeated label beside the
				// translation.
				FirstLInearLayout.addView(secondValue);
				FirstLInearLayout.addView(firstValue);
				AnswerLInearLayout.addView(secondValue2);
				AnswerLInearLayout.addView(AnswerTextView_1);
				//Add linear layout
				myLInearLayout.addView(FirstLInearLayout);
				myLInearLayout.addView(AnswerLInearLayout);
			}
			mark_no = mark_no + 1;
		}
		// Returns the inflated view holding the header block followed by two layouts per body row.
		return v;
	}    

}
