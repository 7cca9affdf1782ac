/*
 * Builds the "say something" question list for one block. onCreateView reads the block code from
 * the fragment arguments and loads that block's question and answer texts from tbl_Main through
 * DataBaseHelper. It then lays out one row per question, with a collapsed answer row under each.
 * Tapping a question row derives its answer row and icon ids from the row's tag and toggles them
 * between collapsed and shown. Questions and answers are paired by position, so the answer query
 * must return at least as many rows as the question query.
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
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class SaySomethingFragment extends Fragment{

	/**
	 * These view fields are reassigned for every row, so after onCreateView they point at the last
	 * row built; the click handler does not use them and finds views by id instead.
	 */
	private TextViewEx firstValueEx;
	private TextView firstValue,secondValue,AnswerTextView_1;
	private ImageView myImage;
	private LinearLayout myLInearLayout,FirstLInearLayout,AnswerLInearLayout;
   
    /** The main page, title and language. */
    private LinearLayout QuestionTagLInearLayout,LanguageHelpLInearLayout;
    private TextView MainTitle,LanguageDes,QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3;
    private ImageView LanguageImage;
    private Button valueB;
	static int unit_section_resID;
    String BeginStr = "<![CDATA[";
    
	public SaySomethingFragment(){
		
	 }

	@Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        ArrayList<String> ListData=new ArrayList<String>();
        ArrayList<String> QuestionData=new ArrayList<String>();
        ArrayList<String> AnswerData = new ArrayList<String>();
        ArrayList<String> QuestionHelpData=new ArrayList<String>();
        ArrayList<String> AnswerHelpData = new ArrayList<String>();
        DataBaseHelper myDbHelper2 = new DataBaseHelper(getActivity());
        
        // The arguments bundle must carry "block_code_no"; if the fragment has no arguments,
        // getArguments() returns null and this line throws.
        String blockCode = getArguments().getString("block_code_no");
       
        
     // Select Questions
        try {
        	// createDataBase must run before openDataBase; an IOException here is turned into an
        	// Error, which aborts building the view.
        	myDbHelper2.createDataBase();
        	} catch (IOException ioe) {
        	throw new Error("Unable to create database");
        	}
        try {
        	myDbHelper2.openDataBase();
        	SQLiteDatabase db = myDbHelper2.getReadableDatabase();
        	
        	 // Select the questions of this block
        	 Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA' And QuaryType = 'SS'", new String[]{String.valueOf(blockCode)});
        	 
        	 // Column 4 holds the HTML text. Questions (QUESA) and answers (ANSA) are each kept in
        	 // cursor order, so the i-th answer is shown under the i-th question.
        	 while(cursor.moveToNext())
        	 {
        	 QuestionData.add(cursor.getString(4));
        	 }
        	 cursor.close();
        	 
        	 // Select the answers of this block
        	 Cursor cursor2 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA' And QuaryType = 'SS'", new String[]{String.valueOf(blockCode)});
        	 
        	 while(cursor2.moveToNext())
        	 {
        		 AnswerData.add(cursor2.getString(4));
        	 }
        	 cursor2.close();
        	 // The helper is closed once both lists are filled; the views below use only the
        	 // lists.
        	 myDbHelper2.close();
        	 
        	}
        	catch(SQLException sqle){
        	// Android's SQLException is rethrown. The checked java.sql.SQLException thrown inside
        	// this block is only logged, and the lists keep whatever was added before the failure.
        	throw sqle;
        	 } catch (java.sql.SQLException e) {
        	e.printStackTrace();
        	 }
       // Inflated with a null root; linearLayout1 inside it is the vertical column that every row
       // is appended to.
       final View showView=inflater.inflate(R.layout.automatic_control, null);
       
		Typeface type = null;
        // If the font asset fails to load, type stays null and is still passed to every
        // setTypeface call below.
        try{
      type = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
    }
    catch (Exception e) {
	e.printStackTrace();
	}
      
        
        // Header margins: full width, 20 on the left, 10 above and below.
        LinearLayout.LayoutParams vparames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vparames.leftMargin=20;
        vparames.topMargin=10;
        vparames.bottomMargin=10;
    
        myLInearLayout = (LinearLayout) showView.findViewById(R.id.linearLayout1);
        myLInearLayout.setOrientation(LinearLayout.VERTICAL);
        
        //first LInear Layout
        QuestionTagLInearLayout = new LinearLayout(getActivity());
        QuestionTagLInearLayout.setId(61);
        QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams LanguageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout.setLayoutParams(LanguageParams);
        // The header row holds only the fixed instruction line and is added before any question
        // row.
        QuestionTitle_1 = new TextView(getActivity());
    	QuestionTitle_1.setText("Say something about these sentences/lines (from your prescribed text).");
    	QuestionTitle_1.setId(2345);
    	QuestionTitle_1.setLayoutParams(vparames);
    	QuestionTitle_1.setTextSize(19);
    	QuestionTitle_1.setPadding(5,10,5,10);
    	
    	 QuestionTitle_1.setTypeface(type);
         QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
    	
    	QuestionTagLInearLayout.addView(QuestionTitle_1); 
    	
        // Add TextView to LinearLayout
               
        myLInearLayout.addView(QuestionTagLInearLayout);
        
        
        // View ids are derived per row: row = 1000+45*(i+1), answer = row+15, image = row+30. For
        // example, row 1 uses 1045, 1060 and 1075. The stride of 45 keeps the ids of different
        // rows apart.
        for (int i = 0; i < QuestionData.size() ; i++) {
        	int innerValue = 1000+(45*(i+1));
        	
        	// Row container; its tag repeats its id so the click handler can read the id back and
        	// derive the answer and image ids from it.
        	FirstLInearLayout = new LinearLayout(getActivity());
        	FirstLInearLayout.setId(innerValue);
        	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            FirstLInearLayout.setLayoutParams(params);
            FirstLInearLayout.setTag(innerValue);
            
            
            // Out myLInearLayout
            myLInearLayout = (LinearLayout) showView.findViewById(R.id.linearLayout1);
             
            LinearLayout.LayoutParams tvparames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            myLInearLayout.setOrientation(LinearLayout.VERTICAL);
           
            	 // Create a new TextView
            	 firstValue = new TextView(getActivity());
            	 // Question HTML is rendered through Html.fromHtml; the number label in
            	 // secondValue is i+1 followed by a dot, e.g. "3." for i = 2.
            	 firstValue.setText(Html.fromHtml(QuestionData.get(i)), BufferType.SPANNABLE);
                 firstValue.setId(234235);
                 firstValue.setLayoutParams(tvparames);
                 firstValue.setTextSize(18);
                 firstValue.setPadding(15,0,(15),30);
                 firstValue.setTypeface(type);
                 firstValue.setTag(i+1);
                 
                 secondValue= new TextView(getActivity());
                 secondValue.setText(String.valueOf(i+1)+".");
                 secondValue.setId(234325);
                 secondValue.setLayoutParams(tvparames);
                 secondValue.setTextSize(18);
                 secondValue.setPadding(20,0, 5,30);

                 secondValue.setTypeface(type);

                 
                 // Answer LinearLayout, hidden until the question is tapped
                 int AnswerValue = innerValue+15;
                 AnswerLInearLayout = new LinearLayout(getActivity());
                 AnswerLInearLayout.setId(AnswerValue);

                 AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
                 LinearLayout.LayoutParams vparamesAnswer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                 vparamesAnswer.setMargins(120,0,0,0);
                 // Height 0 together with INVISIBLE collapses the answer row, so it takes no space
                 // until shown; INVISIBLE alone would still reserve its height.
                 vparamesAnswer.height = 0;

                 AnswerLInearLayout.setLayoutParams(vparamesAnswer);
                 AnswerLInearLayout.setVisibility(View.INVISIBLE);
                 AnswerLInearLayout.setTag(AnswerValue);

                 
                 AnswerTextView_1 = new TextView(getActivity());
      	    	 // AnswerData.get(i) throws IndexOutOfBoundsException when there are fewer answers
      	    	 // than questions.
      	    	 AnswerTextView_1.setText(Html.fromHtml(AnswerData.get(i)), BufferType.SPANNABLE);
      	         AnswerTextView_1.setId(234235);
      	         AnswerTextView_1.setLayoutParams(tvparames);
      	         AnswerTextView_1.setTextSize(18);
      	         AnswerTextView_1.setPadding((firstValue.getWidth()+secondValue.getWidth()),0,(15),30);
      	         AnswerTextView_1.setTypeface(type);
      	         AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));

                 myImage = new ImageView(getActivity().getApplicationContext());
                 LinearLayout.LayoutParams ivparames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                 ivparames.topMargin=10;
                 myImage.setLayoutParams(ivparames);

                 // Image id is row id + 30; the click handler looks the icon up inside the row,
                 // which works because the image is added to FirstLInearLayout below.
                 int ImageValue = innerValue+30;
                 myImage.setImageResource(R.drawable.show_ans);
                 myImage.setId(ImageValue);
                 myImage.setPadding(35,0, 0, 0);
                 myImage.setTag(ImageValue);
                 FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                       // Toggle the answer belonging to the tapped question
                       int Firsttemp= (Integer) v.getTag();
                       // For a tap on row id 1045 this gives answer id 1060 and image id 1075.
                       int AnswerTemp = (Integer) Firsttemp+15;
                       int ImageTemp = (Integer) Firsttemp+30;

                       LinearLayout.LayoutParams AnswerParameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                       // The lookup goes through the container passed to onCreateView, so showView
                       // must be attached under that container when the tap happens.
                       LinearLayout MainLayout = (LinearLayout) container.findViewById(R.id.linearLayout1);
                       LinearLayout AnswerLayout = (LinearLayout) MainLayout.findViewById(AnswerTemp);
                       LinearLayout FirsLayout = (LinearLayout) MainLayout.findViewById(Firsttemp);

                       ImageView AnswerImage=(ImageView)FirsLayout.findViewById(ImageTemp);


                       // Visibility is the open/closed state. Each branch builds a fresh
                       // WRAP_CONTENT params object and sets the 120 left margin again, because
                       // the new params replace the old ones completely.
                       if (AnswerLayout.getVisibility() == View.INVISIBLE) {
                           AnswerParameter.setMargins(120,0,0,0);
                           AnswerImage.setImageResource(R.drawable.show_ans2);

                           AnswerLayout.setLayoutParams(AnswerParameter);
                           AnswerLayout.setVisibility(View.VISIBLE);
                       } else {

                           // Height 0 collapses the row again, matching the state it was built in.
                           AnswerParameter.height = 0;
                           AnswerParameter.setMargins(120,0,0,0);
                           AnswerImage.setImageResource(R.drawable.show_ans);

                           AnswerLayout.setLayoutParams(AnswerParameter);


                           AnswerLayout.setVisibility(View.INVISIBLE);
                       }
                     }
                   });


                 // The order of addView calls sets the row layout from left to right: icon,
                 // number, question.
                 FirstLInearLayout.addView(myImage);
                 FirstLInearLayout.addView(secondValue);
                 FirstLInearLayout.addView(firstValue);

                 AnswerLInearLayout.addView(AnswerTextView_1);
            	 // Add TextView to LinearLayout
                 myLInearLayout.addView(FirstLInearLayout);
                 
                 // The answer row is added right after its question row, so it appears directly
                 // below it.
                 myLInearLayout.addView(AnswerLInearLayout);
        }
        
		return showView;
	 }

}
