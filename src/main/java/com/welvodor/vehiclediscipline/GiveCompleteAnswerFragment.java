/*
 * Builds a "give complete answers" screen for one block. It reads the block's question rows and
 * answer rows from tbl_Main and copies their fifth column into two lists. It then adds one
 * tappable row per question to the inflated layout, each followed by a collapsed answer row,
 * pairing question i with answer i purely by list position. Tapping a row flips its answer between
 * hidden and shown and swaps the row's indicator image, using ids derived from the question number
 * to find both views.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class GiveCompleteAnswerFragment extends Fragment{

	private TextView MainTitle;private TextView QuestionTag;private TextView LanguageDes;
	private TextView firstValue;private TextView secondValue;private TextView QuestionTitle_1;private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;private TextViewEx firstValueEx;
	private TextView AnswerTextView_1;private ImageView myImage;private ImageView LanguageImage;
	private LinearLayout myLInearLayout;private LinearLayout FirstLInearLayout;private LinearLayout AnswerLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;private LinearLayout QuestionTagLInearLayout;
	private Button valueB; String BeginStr = "<![CDATA["; static int unit_section_resID;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		ArrayList<String> getMainQuestion = new ArrayList<String>();
		ArrayList<String> getQuestion = new ArrayList<String>();
		ArrayList<String> getAnswer = new ArrayList<String>();
		ArrayList<String> getQuestionType = new ArrayList<String>();
		ArrayList<String> getPassage = new ArrayList<String>();
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		// The block code comes from the fragment arguments, so the fragment needs an argument
		// bundle holding "block_code_no".
		String bkl_code_no =  getArguments().getString("block_code_no");
		
		Typeface MMfont = null;
		
		try {
  			// Failure here aborts view creation with an Error rather than continuing with empty
  			// lists.
  			myDbHelper.createDataBase();
  		} catch (IOException ioe) {
  			throw new Error("Unable to create database");
  		}
  	 	try { 			
			myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// Questions and answers of this block (tbl_Main)
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA' And QuaryType = 'GCA'", new String[]{String.valueOf(bkl_code_no)});
 	 		while (cursor.moveToNext()) {
 	 				// Column index 4 holds the HTML text for both question and answer rows; rows
 	 				// are added in whatever order the query returns them, which sets the on-screen
 	 				// numbering.
 	 				getQuestion.add(cursor.getString(4));
			}
			cursor.close();
 	 		Cursor cursor_1 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA' And QuaryType = 'GCA'", new String[]{String.valueOf(bkl_code_no)});
 	 		while (cursor_1.moveToNext()) {
 	 				getAnswer.add(cursor_1.getString(4));
			}
			cursor_1.close();
			// The helper is closed before any view is built; everything shown later comes from the
			// two lists.
			myDbHelper.close();
 	 		
		} catch (SQLException sqle) { throw sqle;}
  	 	catch (java.sql.SQLException e) { e.printStackTrace(); }
		// Inflated without a parent, so nothing is attached to container here; the returned view
		// is attached by the fragment framework.
		View v = inflater.inflate(R.layout.automatic_control, null);
		try{
			// If the font asset fails to load, MMfont stays null and is still passed to every
			// setTypeface call below.
			MMfont = Typeface.createFromAsset(getActivity().getAssets() , "ZAWGYI-ONE-20051130.TTF");       		
   		}catch(Exception e)
   		{
   			e.printStackTrace();
   		}
		 
		LinearLayout.LayoutParams TitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		TitleLayoutParams.leftMargin = 20 ; TitleLayoutParams.topMargin = 10 ; TitleLayoutParams.bottomMargin = 10;
		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1); myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		// Header row holding only the fixed instruction title; it sits above all question rows.
		QuestionTagLInearLayout = new LinearLayout(getActivity()); QuestionTagLInearLayout.setId(61); QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
    	//Set LinearLayout
    	LinearLayout.LayoutParams lpv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(lpv);
		
   		QuestionTitle_1 = new TextView(getActivity());
		QuestionTitle_1.setText("Give complete answers to these questions. ( 5" +" marks )");
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(TitleLayoutParams);
		QuestionTitle_1.setTextSize(19);
		QuestionTitle_1.setPadding(5, 10, 5, 10);
		QuestionTitle_1.setTypeface(MMfont);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		QuestionTagLInearLayout.addView(QuestionTitle_1);
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		LinearLayout.LayoutParams alp;
		
		int mark_no = 1 ;
		for(int i=0;i<getQuestion.size();i++)
		 {
			// Row ids derive from the question number: question 1 gives row 1100, its answer 1115
			// and its image 1130. The +15 and +30 offsets must match the click handler and stay
			// below the step of 100 between rows.
			int FResID = mark_no * 100 + 1000;
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(FResID); FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			//Set LinearLayout
	    	LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			FirstLInearLayout.setLayoutParams(l);
			// The row's tag carries FResID as an Integer; the click listener reads it back to
			// locate this row's answer and image.
			FirstLInearLayout.setTag(FResID);
			
			myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams pImage = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
	
			//Question text
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(getQuestion.get(i)), TextView.BufferType.SPANNABLE);
			// Several views share ids 234235 and 234325, so they cannot be told apart by id; the
			// click handler relies only on the per-row ids.
			firstValue.setId(234235);
			firstValue.setLayoutParams(pImage);
			firstValue.setTextSize(18);
			firstValue.setPadding(15, 0, 15, 30);
			firstValue.setTypeface(MMfont);
			firstValue.setTag(mark_no);
			
			//Question number
			secondValue = new TextView(getActivity());
			secondValue.setText(mark_no +"." );
			secondValue.setId(234325);
			secondValue.setLayoutParams(pImage);
			secondValue.setTextSize(18);
			secondValue.setPadding(20, 0, 5, 30);
			secondValue.setTypeface(MMfont);
			//=================================================================
			//Answer layout, hidden until the question is tapped
			int AnsResId = FResID + 15 ;
			AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnsResId); AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			//Set LinearLayout
			alp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			alp.setMargins(120, 0, 0, 0); 
			// Height 0 together with INVISIBLE collapses the answer, because INVISIBLE alone would
			// still reserve its space.
			alp.height = 0;
			AnswerLInearLayout.setLayoutParams(alp);
			AnswerLInearLayout.setVisibility(LinearLayout.INVISIBLE);
		    AnswerLInearLayout.setTag(AnsResId);
		
			AnswerTextView_1	= new TextView(getActivity());
			// Needs at least as many answer rows as question rows, otherwise get(i) throws
			// IndexOutOfBoundsException once i passes the last answer.
			AnswerTextView_1.setText(Html.fromHtml(getAnswer.get(i)),TextView.BufferType.SPANNABLE );
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(pImage);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(firstValue.getWidth() + secondValue.getWidth(), 0, 15, 30);
			AnswerTextView_1.setTypeface(MMfont);
			AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			myImage = new ImageView(getActivity().getApplicationContext());
 			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 			param.topMargin = 10;
 			myImage.setLayoutParams(param);
 			int AnswerIResId = FResID + 30 ;
 			// show_ans is the collapsed-state image; the click handler switches it to show_ans2
 			// while the answer is shown.
 			myImage.setImageResource(R.drawable.show_ans );
 			myImage.setId(AnswerIResId);
 			myImage.setPadding(35, 0, 0, 0);
 			myImage.setTag(AnswerIResId);
			//===============================================
			// Toggles the answer of the tapped question
			FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	// v is the tapped row, so its tag is that row's FResID, e.g. 1200 for question
			    	// 2, giving answer id 1215 and image id 1230.
			    	int resIdShow = (Integer) v.getTag(); 
			    
			        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			    	// Looks up the list through container, the parent passed to onCreateView,
			    	// rather than through the inflated view; container must be non-null and hold
			    	// that layout when the tap happens.
			    	final LinearLayout myLinear = (LinearLayout) container.findViewById(R.id.linearLayout1);
			        LinearLayout RMU1 = (LinearLayout) myLinear.findViewById(resIdShow + 15);
			    	
			        // The image is searched inside the tapped row only, where its +30 id is
			        // unique.
			        ImageView imgShow = (ImageView) ((LinearLayout) myLinear.findViewById(resIdShow)).findViewById(resIdShow + 30);
			        
			        // The answer's visibility is the only toggle state; nothing else records
			        // whether it is open.
			        if(RMU1.getVisibility() == LinearLayout.INVISIBLE)
			    	{
			    		// Shown: fresh WRAP_CONTENT params restore the height that was forced to
			    		// 0, keeping the 120 left margin.
			    		lp2.setMargins(120, 0, 0, 0); 
			    	    imgShow.setImageResource(R.drawable.show_ans2 );
			    	    RMU1.setLayoutParams(lp2);
			    		RMU1.setVisibility(LinearLayout.VISIBLE);
			    	}
			    	else
			    	{
			    		// Hidden: height 0 again, so the collapsed answer leaves no gap.
			    		lp2.height = 0;
			    		lp2.setMargins(120, 0, 0, 0);
			    		imgShow.setImageResource(R.drawable.show_ans );
			    		RMU1.setLayoutParams(lp2);	
			    		RMU1.setVisibility(LinearLayout.INVISIBLE);
			    	}
			        
			    }
			});
			// Child order fixes each row as image, number, then question text.
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(secondValue);
			FirstLInearLayout.addView(firstValue);
			AnswerLInearLayout.addView(AnswerTextView_1);
			
			//Add linear layout
			myLInearLayout.addView(FirstLInearLayout);
			// Adding the answer right after its row keeps each answer directly under its question.
			myLInearLayout.addView(AnswerLInearLayout);
			mark_no = mark_no + 1;
		
		 }
		return v;
	}    

}
