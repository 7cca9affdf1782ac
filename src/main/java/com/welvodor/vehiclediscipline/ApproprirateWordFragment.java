/*
 * Builds a quiz screen from SQLite rows chosen by a block code passed in the fragment arguments:
 * one query collects question texts, another collects answer texts, and each question becomes a
 * tappable row with a hidden answer row beneath it. Both queries run and the helper closes before
 * any view is built. Questions and answers are paired by list position, so the answer query must
 * return at least as many rows as the question query, or the answer lookup throws
 * IndexOutOfBoundsException. Rows are found again on tap through ids derived from each question's
 * position.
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

public class ApproprirateWordFragment extends Fragment {

	/**
	 * These view fields are overwritten on every loop pass, so after onCreateView they point at
	 * the last row built; the click handler ignores them and finds views by id instead.
	 */
	private TextView MainTitle;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private TextView QuestionTag;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private Button valueB;
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout LanguageHelpLInearLayout,QuestionTagLInearLayout;
	private ImageView myImage,LanguageImage;
	static int unit_section_resID = 0;
	private TextView LanguageDes;
	String BeginStr = "<![CDATA[";
	/**
	 * Reads both text lists first, then inflates automatic_control and fills its linearLayout1
	 * with a header followed by a question row and an answer row per question. The arguments
	 * Bundle must be set and carry "block_code_no", or getArguments() or the query fails.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		final DataBaseHelper myDbHelper;
		int i = 0;
		ArrayList<String> QuestionMain1 = new ArrayList<String>();
		ArrayList<String> QuestionMain11 = new ArrayList<String>();
		ArrayList<String> QuestionAns = new ArrayList<String>();
		ArrayList<String> QuestionAns1 = new ArrayList<String>();
		

		myDbHelper = new DataBaseHelper(getActivity());
		String block_code = getArguments().getString("block_code_no");
		// Zawgyi-One
    	Typeface myTypeface = null;
		
		
	    try {
	 
	    	// createDataBase must run before openDataBase; an IOException here becomes an Error,
	    	// which ends the screen rather than showing an empty list.
	    	myDbHelper.createDataBase();
	 	} catch (IOException ioe) {
	 		throw new Error("Unable to create database");
	 	}
	 	try {
	 		myDbHelper.openDataBase();
			SQLiteDatabase myDatabase = myDbHelper.getReadableDatabase();
			String sql = "SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'  And QuaryType = 'AW'";
			// SELECT * with getString(4) reads the fifth column by position, so the text column
			// must stay fifth in tbl_Main.
			Cursor Question = myDatabase.rawQuery(sql, new String[]{String.valueOf(block_code)});
			while(Question.moveToNext()){
				QuestionMain1.add(Question.getString(4));
				
			}
			Question.close();
			
			String myAnswer = "SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'  And QuaryType = 'AW'";
			Cursor AnswerSql = myDatabase.rawQuery(myAnswer, new String[]{String.valueOf(block_code)});
			while(AnswerSql.moveToNext()){
				QuestionAns1.add(AnswerSql.getString(4));
			}
			AnswerSql.close();
			// The helper is closed only after both cursors are drained; the lists already hold the
			// strings, so the views below do not need the database.
			myDbHelper.close();
		
			}catch(SQLException sqle){
				throw sqle;
	 
	 	}catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	 	
	 	
		View layout = inflater.inflate(R.layout.automatic_control , null);
	 	
        try {
            // If the font asset cannot be loaded, myTypeface stays null and every setTypeface call
            // below receives null.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
            myTypeface = tf;
        } catch(Exception e) {
        	 e.printStackTrace();
        }
        
	 	// These margins are used only by the header title; question and answer texts get their own
	 	// MATCH_PARENT params.
	 	LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	 	layoutParams.leftMargin = 20;
	 	layoutParams.topMargin = 10;
	 	layoutParams.bottomMargin = 10;
		 myLInearLayout = (LinearLayout) layout.findViewById(R.id.linearLayout1);
		 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		 
		 //Question header
		 QuestionTagLInearLayout = new LinearLayout(getActivity());
		 QuestionTagLInearLayout.setId(61);
		 QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		 LinearLayout.LayoutParams QuestionTagParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		 QuestionTagLInearLayout.setLayoutParams(QuestionTagParams);
		 
		 QuestionTitle_1 = new TextView(getActivity());
		 QuestionTitle_1.setText("Write the appropriate words or groups of words. ( 5 marks )");
		 QuestionTitle_1.setId(2345);
		 QuestionTitle_1.setLayoutParams(layoutParams);
		 QuestionTitle_1.setTextSize(19);
		 QuestionTitle_1.setPadding(5, 10, 5, 10);
		 QuestionTitle_1.setTypeface(myTypeface);
		 QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		 
		 QuestionTagLInearLayout.addView(QuestionTitle_1);
		 myLInearLayout.addView(QuestionTagLInearLayout);

		 // i runs one ahead of j, so it serves both as the printed question number and, as i-1, as
		 // the list index.
		 i = 1;
		 for(int j=0; j<QuestionMain1.size(); j++){
			//First Linear_layout
			    int layoutid = 1000 + 45 * i;
			 	FirstLInearLayout = new LinearLayout(getActivity());
			 	FirstLInearLayout.setId(layoutid);
			 	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			 	LinearLayout.LayoutParams FLinearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			 	FirstLInearLayout.setLayoutParams(FLinearLayoutParams);
			 	FirstLInearLayout.setTag(layoutid);
			 	
			 	
				myLInearLayout = (LinearLayout) layout.findViewById(R.id.linearLayout1);
		        LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		        
		        firstValue = new TextView(getActivity());
		        // Stored text is parsed as HTML, so tags in the database column become styled
		        // spans.
		        firstValue.setText(Html.fromHtml(QuestionMain1.get(i-1)), TextView.BufferType.SPANNABLE);
		        // Question, number and answer texts reuse fixed ids across rows; the tap handler
		        // never looks them up, only the row, answer and image ids.
		        firstValue.setId(234235);
		        firstValue.setLayoutParams(linearLayoutParams);
		        firstValue.setTextSize(18);
		        firstValue.setPadding(15, 0, 15, 30);
		        firstValue.setTypeface(myTypeface);
		        firstValue.setTag(i);
		        
		        secondValue = new TextView(getActivity());
		        secondValue.setText(String.valueOf(i)+".");
		        secondValue.setId(234325);
		        secondValue.setLayoutParams(linearLayoutParams);
		        secondValue.setTextSize(18);
		        secondValue.setPadding(20, 0, 5, 30);
		        secondValue.setTypeface(myTypeface);
		        
		        // Row ids step by 45, so question 1 gets 1045, 1060 and 1075 and the ids of
		        // different questions never coincide.
		        int Alayoutid = layoutid + 15;
		        //Add to Answer LinearLayout
		        AnswerLInearLayout = new LinearLayout(getActivity());
		        AnswerLInearLayout.setId(Alayoutid);
		        AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		        LinearLayout.LayoutParams ALinearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        // The answer row starts collapsed: zero height and INVISIBLE, indented 120 px so
		        // it sits under the question text.
		        ALinearLayoutParams.setMargins(120, 0, 0, 0);
		        ALinearLayoutParams.height = 0;
		        AnswerLInearLayout.setLayoutParams(ALinearLayoutParams);
		        AnswerLInearLayout.setVisibility(View.INVISIBLE);
		        AnswerLInearLayout.setTag(Alayoutid);
		        
		        AnswerTextView_1 = new TextView(getActivity());
		        AnswerTextView_1.setText(Html.fromHtml(QuestionAns1.get(i-1)), TextView.BufferType.SPANNABLE);
		        AnswerTextView_1.setId(234235);
		        AnswerTextView_1.setLayoutParams(linearLayoutParams);
		        AnswerTextView_1.setTextSize(18);
		        // Views not yet laid out report width 0, so this left padding is 0 when it is set.
		        AnswerTextView_1.setPadding(firstValue.getWidth() + secondValue.getWidth(), 0, 15, 30);
		        AnswerTextView_1.setTypeface(myTypeface);
		        AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		        
		        myImage = new ImageView(getActivity().getApplicationContext());
				 LinearLayout.LayoutParams ImageLinearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				 ImageLinearLayoutParams.topMargin = 10;
				 myImage.setLayoutParams(ImageLinearLayoutParams);
				 // The image id is the row id plus 30, matching the lookup in the click handler.
				 int ImageId = layoutid + 30;
				 myImage.setImageResource(R.drawable.show_ans);
				 myImage.setId(ImageId);
				 myImage.setPadding(35, 0, 0, 0);
				 myImage.setTag(ImageId);
		        // Toggles the answer row (question id + 15) and its indicator image (question id + 30)
		        FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                    	LinearLayout.LayoutParams ALinearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        		        
	        		        // The tag holds the row id set above, boxed as Integer, so the cast
	        		        // recovers the exact id used to derive the other two.
	        		        int layoutID = (Integer) v.getTag();

	            			// Searching from container relies on the inflated layout being
	            			// attached under the container passed to onCreateView.
	            			LinearLayout myLinearlayout1 = (LinearLayout) container.findViewById(R.id.linearLayout1);
	            			LinearLayout myLinearlayoutChild = (LinearLayout) myLinearlayout1.findViewById(layoutID);
	            			// The image is searched inside the tapped row, but the answer row is a
	            			// sibling, so it is looked up in the outer list.
	            			ImageView show_ans = (ImageView) myLinearlayoutChild.findViewById(layoutID+30);

	            			LinearLayout AnswerLayout = (LinearLayout) myLinearlayout1.findViewById(layoutID+15);
		                     // Visibility doubles as the open/closed state; opening forces a fixed
		                     // 80 px height, which can clip longer answers, and closing restores
		                     // height 0.
		                     if(AnswerLayout.getVisibility()==View.INVISIBLE){
		                    	ALinearLayoutParams.height = 80;
		                     	ALinearLayoutParams.setMargins(120, 0, 0, 0);
		                     	show_ans.setImageResource(R.drawable.show_ans2);
		                     	AnswerLayout.setLayoutParams(ALinearLayoutParams);
		                     	AnswerLayout.setVisibility(View.VISIBLE);
		                     }else{
		                    	ALinearLayoutParams.height = 0;
		                     	ALinearLayoutParams.setMargins(120, 0, 0, 0);
		                     	show_ans.setImageResource(R.drawable.show_ans);
		                     	AnswerLayout.setLayoutParams(ALinearLayoutParams);
		                     	AnswerLayout.setVisibility(View.INVISIBLE);
		                     }
	            		    }
	            		 
	                });
		        // Child order sets the visual order: indicator image, number, then question text.
		        FirstLInearLayout.addView(myImage);
		        FirstLInearLayout.addView(secondValue);
		        FirstLInearLayout.addView(firstValue);
		        AnswerLInearLayout.addView(AnswerTextView_1);
		        // Adding the answer row straight after its question row keeps each answer directly
		        // under its question.
		        myLInearLayout.addView(FirstLInearLayout);
		        myLInearLayout.addView(AnswerLInearLayout);
		        i++;
		 }
		
		return layout;
	}
}
