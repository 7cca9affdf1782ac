/*
 * Builds a reading-comprehension screen for one block code. It loads passage paragraphs, questions
 * and answers from tbl_Main through DataBaseHelper, then adds views for them in code under the
 * layout's linearLayout1. The screen shows the paragraphs first, then a fixed instruction line,
 * then one numbered row per question with a collapsed answer row beneath it. Each question row
 * carries an integer tag equal to its id. Its click listener adds 5 and 10 to that tag to find the
 * paired answer row and icon, so the id scheme in the question loop and the listener must change
 * together.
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

/**
 * The view fields hold the most recent view of each kind. onCreateView reassigns them on every
 * loop pass, so after it returns they point at the last paragraph or question built.
 */
public class Paragraph2Fragment extends Fragment {
	
	private LinearLayout myLInearLayout;
	private TextView QuestionTag;
	private TextViewEx firstValueEx;
	private TextView firstValue;
	private TextView secondValue;
	private LinearLayout FirstLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private LinearLayout AnswerLInearLayout;
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private Button valueB;
	private TextView MainTitle;
	private ImageView myImage;
		
	private LinearLayout LanguageHelpLInearLayout;
	static int unit_section_resID=0;
	String BeginStr = "<![CDATA[";	
	
	/**
	 * All data is read before anything is inflated, so a database failure surfaces before the
	 * layout exists. The returned view holds every row built here, and container is used only
	 * inside the click listeners.
	 */
	public  View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		ArrayList<String> para = new ArrayList<String>();
	    ArrayList<String> ques_a = new ArrayList<String>();
	    ArrayList<String> ans_a = new ArrayList<String>();
	    
	    ArrayList<String> ques_b = new ArrayList<String>();
	    ArrayList<String> ans_b = new ArrayList<String>();
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(getActivity());
		// The fragment must be created with arguments that hold "block_code_no". If the key is
		// absent, getString returns null and String.valueOf binds the text "null".
		String idBackRef = this.getArguments().getString("block_code_no");

        try {
		 
    		myDbHelper.createDataBase();

    	} catch (IOException ioe) {
    		// A failure to create the database aborts view creation with an Error instead of
    		// showing an empty screen.
    		throw new Error("Unable to create database");
    	}

    	try {

    		myDbHelper.openDataBase();

            SQLiteDatabase db = myDbHelper.getReadableDatabase();

            // block code is bound as a query parameter
            String[] codeArgs = new String[] { String.valueOf(idBackRef) };

            // Each query keeps only column index 4 of each row, in cursor order. That order is
            // what pairs the jth question with the jth answer later.
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'PARA' And QuaryType = 'RP_2'", codeArgs);

            while (cursor.moveToNext()) {
            	para.add(cursor.getString(4));
            }
            cursor.close();
            
            cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA' And QuaryType = 'RP_2'", codeArgs);
            
            while (cursor.moveToNext()) 
            {
            	ques_a.add(cursor.getString(4));
            }
            cursor.close();
            
            // Unlike the PARA and QUESA queries, this query and the two after it do not filter on
            // QuaryType, so they match rows of their type for the block whatever the QuaryType.
            cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", codeArgs);
            
            while (cursor.moveToNext()) 
            {
            	ans_a.add(cursor.getString(4));
            }
            cursor.close();
            
            cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESB'", codeArgs);
            
            while (cursor.moveToNext()) 
            {
            	ques_b.add(cursor.getString(4));
            } 
            cursor.close();
            
            cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSB'", codeArgs);
            
            while (cursor.moveToNext()) 
            {
            	ans_b.add(cursor.getString(4));
            }            
            cursor.close();
            // The helper is closed once all five cursors are drained; from here on the data lives
            // only in the lists.
            myDbHelper.close();
            
    	}catch(SQLException sqle){
    		// Android's SQLException is rethrown unchanged. The java.sql variant below is only
    		// logged, and the view is still built from whatever lists were filled before it.
    		throw sqle;
    	}catch (java.sql.SQLException e) 
    	{
    		e.printStackTrace();
    	}
       	
		// With a null parent, the root's XML layout params are not resolved. The result is
		// returned as the fragment's view.
		View v = inflater.inflate(R.layout.automatic_control, null);
		// If the font asset cannot be loaded, this stays null and is passed as is to every
		// setTypeface call below.
		Typeface Custom_Font = null;
		try 
		{
		  Custom_Font = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) 
		{
          e.printStackTrace();
		}
		
		// The title and the instruction line share this params object, so the leftMargin of 20
		// applies to both.
		android.widget.LinearLayout.LayoutParams myTextViewParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		
	    //First add Main Title
		myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
		myTextViewParams.leftMargin = 20;
		
		MainTitle = new TextView(getActivity());
		MainTitle.setText("Read the passage.");
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(myTextViewParams);
		MainTitle.setTextSize(19);
		MainTitle.setPadding(25, 10, 5, 10);		 
		MainTitle.setTypeface(Custom_Font);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		myLInearLayout.addView(MainTitle);
		
		// Each paragraph gets its own horizontal row, appended in query order. An empty list
		// leaves only the title above the instruction line.
		for(int i=0;i<para.size();i++)
		{	
			//Para display
		    FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(2346);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
			android.widget.LinearLayout.LayoutParams myoneParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		 	myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		 	firstValueEx = new TextViewEx(getActivity());
		 	// Html.fromHtml parses the stored text, so paragraphs can carry HTML markup.
		 	firstValueEx.setText(Html.fromHtml(para.get(i)),true);
		 	firstValueEx.setId(2345);
		 	firstValueEx.setLayoutParams(myoneParams);
			firstValueEx.setTextSize(18);
			firstValueEx.setPadding(15, 0, 15, 30);	
			firstValueEx.setTypeface(Custom_Font);
			
		 	FirstLInearLayout.addView(firstValueEx);		 	
		 	myLInearLayout.addView(FirstLInearLayout);
		}
	    
		
		//Add Question Tag
	     QuestionTagLInearLayout = new LinearLayout(getActivity());
	     QuestionTagLInearLayout.setId(61);
	     QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
	     android.widget.LinearLayout.LayoutParams QuestionTagParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
         QuestionTagLInearLayout.setLayoutParams(QuestionTagParams);
	     QuestionTag = new TextView(getActivity());
	     QuestionTag.setText("Answer these questions. Give complete answers. ( 10 marks )");
	     QuestionTag.setId(2345);
	     QuestionTag.setLayoutParams(myTextViewParams);
	     QuestionTag.setTextSize(19);
	     QuestionTag.setPadding(15, 10, 0, 10);
	     QuestionTag.setTypeface(Custom_Font);
	     QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
	     
	    //Question Tag Add 
	     QuestionTagLInearLayout.addView(QuestionTag);	     
	     myLInearLayout.addView(QuestionTagLInearLayout);
	     
	    
	     // imageViewID is raised by 15 before first use, so the first question row gets 1015 and
	     // the second 1030. cal numbers the questions from 1.
	     int imageViewID = 1000;
		 int cal =1;
		 
		
		 for(int j=0;j<ques_a.size();j++)
		 {
		   imageViewID = imageViewID+15;
		   
		     //Main Question
		     FirstLInearLayout = new LinearLayout(getActivity());
		    
		     FirstLInearLayout.setId(imageViewID);
		     FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		      
		     android.widget.LinearLayout.LayoutParams myLFirstLInearLayoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		     FirstLInearLayout.setLayoutParams(myLFirstLInearLayoutParams);
		     
		     // The tag mirrors the id. The listener reads it back as an Integer to derive the
		     // answer-row and icon ids.
		     FirstLInearLayout.setTag(imageViewID);
		     
		      //Question
		      myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
		      android.widget.LinearLayout.LayoutParams myLFirstValueParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		      myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		  	  
		  	  firstValue = new TextView(getActivity());
		  	  firstValue.setText(Html.fromHtml(ques_a.get(j)), TextView.BufferType.SPANNABLE);
		      firstValue.setId(234235);
		      firstValue.setLayoutParams(myLFirstValueParams);
		      firstValue.setTextSize(18);
		  	  firstValue.setPadding(15, 0, 15, 30);
		  	  firstValue.setTypeface(Custom_Font);
		  	  // The question text is tagged with its display number, the same value shown in the
		  	  // label.
		  	  firstValue.setTag(cal);		  		
		
		     //Add number label 1,2,3 ....
		      secondValue = new TextView(getActivity());
		      // For the third question this gives "3.".
		      secondValue.setText(String.valueOf(cal)+".");
		      secondValue.setId(234325);
			  secondValue.setLayoutParams(myLFirstValueParams);
			  secondValue.setTextSize(18);
			  secondValue.setPadding(20, 0, 5, 30);
			  secondValue.setTypeface(Custom_Font);
		      
		      //Answer 
		       AnswerLInearLayout = new LinearLayout(getActivity());
				
		       // The answer row's id is the question row's id plus 5, and the click handler finds
		       // the answer row again by adding 5 to the clicked row's tag. For the first
		       // question, 1015 gives 1020. Ids step by 15, so the row, answer and icon ids of
		       // different questions never coincide.
		       int Answerid = imageViewID + 5;
		       AnswerLInearLayout.setId(Answerid);
		       AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		      
		       android.widget.LinearLayout.LayoutParams myAnswerLInearLayout = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		       myAnswerLInearLayout.setMargins(120, 0, 0, 0);
		       // A zero height together with INVISIBLE keeps the answer row from taking any space
		       // until its question is clicked.
		       myAnswerLInearLayout.height =0;
		       AnswerLInearLayout.setLayoutParams(myAnswerLInearLayout);
		       AnswerLInearLayout.setVisibility(LinearLayout.INVISIBLE);
		     
		       AnswerLInearLayout.setTag(Answerid);
		       
		      
		       //Answer text
		       AnswerTextView_1 = new TextView(getActivity());
		       // ans_a needs at least as many entries as ques_a. The jth answer is paired with the
		       // jth question purely by query order.
		       AnswerTextView_1.setText(Html.fromHtml(ans_a.get(j)), TextView.BufferType.SPANNABLE);
		       AnswerTextView_1.setId(234235);
		       AnswerTextView_1.setLayoutParams(myLFirstValueParams);
		       AnswerTextView_1.setTextSize(18);
		       // Neither view has been laid out yet, so both widths read 0 and the left padding is
		       // 0. The indent comes from the 120 margin set on the answer row.
		       AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
		       AnswerTextView_1.setTypeface(Custom_Font);
		       AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		      
		       //Show_ans_Image
		       myImage = new ImageView(getActivity().getApplicationContext());
		       android.widget.LinearLayout.LayoutParams ImageParams = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		       ImageParams.topMargin = 10;
		       myImage.setLayoutParams(ImageParams);
		       myImage.setImageResource(R.drawable.show_ans);
		       // The icon's id is the question row's id plus 10, for example 1025 for the first
		       // question. The click handler looks up the icon as tag + 10 inside the clicked row,
		       // so this offset must stay in step with it.
		       myImage.setId(imageViewID+10);
		       myImage.setPadding(35, 0, 0, 0);
		       
		 	    // Toggles the answer row below the clicked question
		 	    FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View v) {
				        	// A fresh params object is built on every click with a WRAP_CONTENT
				        	// height. The show branch keeps that natural height and the hide
				        	// branch sets it to 0. The 120 margin is set again in both branches
				        	// because the new object starts without it.
				        	android.widget.LinearLayout.LayoutParams myAnswerLInearLayout = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				        	 int tag = (Integer) v.getTag();
				        	  
				        	 int sum = tag + 5;
				        	 
				        	 // container is the parent passed to onCreateView and captured here.
				        	 // All lookups start from its linearLayout1, not from the clicked
				        	 // view.
				        	 LinearLayout ansLay = (LinearLayout) container.findViewById(R.id.linearLayout1);
				        	 
				        	 LinearLayout lay = (LinearLayout)ansLay.findViewById(sum);
				        	 LinearLayout imageLay = (LinearLayout)ansLay.findViewById(tag);
				        	 ImageView iv = (ImageView) imageLay.findViewById(tag + 10);
				        	 
				        	 // INVISIBLE marks the collapsed state. Expanding switches the icon to
				        	 // show_ans2, and collapsing restores show_ans.
				        	 if(lay.getVisibility() == View.INVISIBLE)
					    	   {
					    		   myAnswerLInearLayout.setMargins(120, 0, 0, 0);	
					    	   
					    		   iv.setImageResource(R.drawable.show_ans2);
					    		   lay.setLayoutParams(myAnswerLInearLayout);
					    		   lay.setVisibility(lay.VISIBLE);
					    	   }
					    	   else
					    	   {
					    		   myAnswerLInearLayout.height = 0;
					    		   myAnswerLInearLayout.setMargins(120, 0, 0, 0);
					    		   iv.setImageResource(R.drawable.show_ans);
					    		   lay.setLayoutParams(myAnswerLInearLayout);
					    		   lay.setVisibility(lay.INVISIBLE);
					    	   }
				        		 
				        }
		 	    });

		       // The children run left to right as icon, number label, then question text. The
		       // icon must stay inside this row, because the listener searches for it there.
		       FirstLInearLayout.addView(myImage);
		       FirstLInearLayout.addView(secondValue);
		       FirstLInearLayout.addView(firstValue);
		      
		       AnswerLInearLayout.addView(AnswerTextView_1);
		     
		       
		       //add
		       myLInearLayout.addView(FirstLInearLayout);
		       // The answer row is appended directly after its question row, so it expands just
		       // below that question.
		       myLInearLayout.addView(AnswerLInearLayout);
		       
		       cal++;
		 }
	     return v;
		}

   }
