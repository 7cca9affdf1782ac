/*
 * Builds a reading-comprehension screen for one block of content. It reads the passage paragraphs
 * and two sets of questions and answers for the block code in the fragment arguments from
 * tbl_Main, then adds views for them to the linearLayout1 container of the inflated
 * automatic_control layout. The passage comes first, then section A and section B. Each section
 * has a heading row and, for each question, a tappable question row followed by a hidden answer
 * row. Each question row's click listener finds its answer row and toggle image through ids
 * computed from the row's own tag, so the id arithmetic used when building rows must stay in step
 * with the listeners.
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

public class ApproprirateWordFragment2  extends Fragment {

	
	/**
	 * The view fields below are overwritten as each view is built, so after onCreateView each one
	 * refers only to the last view of its kind; the click listeners look views up by id instead of
	 * using these fields.
	 */
	private TextView MainTitle;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private TextView AnswerTextView_1;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private Button valueB;
	
	private ImageView LanguageImage;	
	private LinearLayout LanguageHelpLInearLayout;	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private ImageView myImage;
	
	static int unit_section_resID;
	
	private TextView LanguageDes;
	
	String BeginStr  = "<![CDATA["; 
	
	
     @Override
     public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
 

		
		// There is one list per row Type, each filled in query order. The k-th answer is paired
		// with the k-th question of the same section, so a section needs at least as many answer
		// rows as question rows or the build loop's get(k) throws.
		ArrayList<String> allMain = new ArrayList<String>();
		ArrayList<String> allQuestionA = new ArrayList<String>();
		ArrayList<String> allAnswerA = new ArrayList<String>();
		ArrayList<String> allQuestionB = new ArrayList<String>();
		ArrayList<String> allAnswerB = new ArrayList<String>();
	    DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
	    Bundle bundle = getArguments();
	    // The fragment must be created with an arguments bundle; without one getArguments returns
	    // null and this line throws. A missing block_code_no key leaves the code null, and
	    // String.valueOf then binds the text "null".
	    String myBKLcode   = bundle.getString("block_code_no");
    	 	    
		 try {
	        	// An IOException from createDataBase becomes an Error, so the fragment fails
	        	// outright instead of building an empty screen.
	        	myDbHelper.createDataBase();
			} catch (IOException e) {
				throw new Error("Unable to create database");
			}

			try {
				myDbHelper.openDataBase();
				SQLiteDatabase db = myDbHelper.getReadableDatabase();
				// block code is bound as a parameter rather than concatenated into the SQL
				String[] codeArgs = { String.valueOf(myBKLcode) };
				
		        // Column index 4 (the fifth column of SELECT *) is the HTML text that gets shown.
		        // The five queries differ only in their Type value, which splits the block's rows
		        // into passage, questions A, answers A, questions B and answers B.
		        Cursor cursor= db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'PARA'", codeArgs);
				while(cursor.moveToNext()) {
					allMain.add(cursor.getString(4));
					
				}
				cursor.close();
				Cursor cursor1= db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'", codeArgs);
				while(cursor1.moveToNext()) {
					allQuestionA.add(cursor1.getString(4));
					
				}			
				cursor1.close();
				Cursor cursor2= db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", codeArgs);
				while(cursor2.moveToNext()) {
					allAnswerA.add(cursor2.getString(4));
					
				}		
				cursor2.close();
				Cursor cursor3= db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESB'", codeArgs);
				while(cursor3.moveToNext()) {
					allQuestionB.add(cursor3.getString(4));
					
				}				
				cursor3.close();
				Cursor cursor4= db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSB'", codeArgs);
				while(cursor4.moveToNext()) {
					allAnswerB.add(cursor4.getString(4));
					
				}				
				cursor4.close();
				// The helper is closed only after all five cursors are read. An android
				// SQLException is rethrown before this point. A java.sql.SQLException is only
				// printed, and whatever the lists hold at that moment is still rendered.
				myDbHelper.close();

			} catch (SQLException sqle){
				throw sqle;
			}catch (java.sql.SQLException e) {
			
				e.printStackTrace();
			}	    
     	    
        
	                                 
          // The layout is inflated with a null root and returned as is; the framework attaches it
          // to container.
          View listFragmentView = inflater.inflate(R.layout.automatic_control, null);

          Typeface font = null;
          
			try {
				// If the font asset can't be loaded, the exception is printed and font stays null,
				// and every setTypeface call below receives that null.
				font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");

			} catch (Exception e) {
				e.printStackTrace();
			}
			
		    // nlp is a single LayoutParams object shared by the main title and both section letter
		    // labels, so its 20 px left margin applies to all three.
		    LinearLayout.LayoutParams nlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
		    
		    myLInearLayout = (LinearLayout) listFragmentView.findViewById(R.id.linearLayout1); 
			nlp.leftMargin=20;
			MainTitle = new TextView(getActivity());
			MainTitle.setText("Read the passage.");
			MainTitle.setId(2345);
			MainTitle.setLayoutParams(nlp);
			MainTitle.setTextSize(19);
			MainTitle.setPadding(25, 10, 5, 10);
			MainTitle.setTypeface(font);
			MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			myLInearLayout.addView(MainTitle);
		    
			// Each passage paragraph goes in its own horizontal row, appended below the title in
			// order. An empty passage list leaves only the title before section A.
			for(int i = 0; i< allMain.size(); i++) {
			    FirstLInearLayout = new LinearLayout(getActivity());
			    FirstLInearLayout.setId(2346);
			    FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			    
			    myLInearLayout = (LinearLayout) listFragmentView.findViewById(R.id.linearLayout1);  	    			
			    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
			    firstValueEx = new TextViewEx(getActivity());
			    firstValueEx.setText(Html.fromHtml( allMain.get(i)),true);
			    firstValueEx.setId(2345);
			  
			    firstValueEx.setLayoutParams(lp);
			    firstValueEx.setTextSize(18);
			    firstValueEx.setPadding(15, 0, 15, 30);
			    firstValueEx.setTypeface(font);
			    
				    
			    FirstLInearLayout.addView(firstValueEx);
			    myLInearLayout.addView(FirstLInearLayout);
			    
		    }				    
		    
		    // The section A heading puts the letter label and the instruction text side by side in
		    // one wrap-content row.
		    QuestionTagLInearLayout = new LinearLayout(getActivity());
		    QuestionTagLInearLayout.setId(61);
		    QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		    LinearLayout.LayoutParams mnlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    QuestionTagLInearLayout.setLayoutParams(mnlp);
		    
			QuestionTag = new TextView(getActivity());
		    QuestionTag.setText("A.");
		    QuestionTag.setId(2345);
		    QuestionTag.setLayoutParams(nlp);
		    QuestionTag.setTextSize(19);
		    QuestionTag.setPadding(15, 10, 0, 10);
		    QuestionTag.setTypeface(font);
		    QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
		    QuestionTagLInearLayout.addView(QuestionTag);
		    
		    QuestionTitle_1 = new TextView(getActivity());
		    QuestionTitle_1.setText("Write the correct word or words to complete each sentence. ( 5 marks )");
		    QuestionTitle_1.setId(2345);
		    QuestionTitle_1.setTextSize(19);
		    QuestionTitle_1.setPadding(5, 10, 5, 10);
		    QuestionTitle_1.setTypeface(font);
		    QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		    QuestionTagLInearLayout.addView(QuestionTitle_1);
		    myLInearLayout.addView(QuestionTagLInearLayout);
		    
		    
		    // preid counts questions from 1. It drives both the visible number label, such as
		    // "1.", and the row id.
		    int preid = 1;
		    for(int k = 0; k< allQuestionA.size(); k++) {
			    // Section A row ids are three times the question number plus 1000, so question 1
			    // gets row 1003. The answer row uses +5 (1008) and the toggle image +10 (1013). The
			    // click handler relies on these offsets to find the matching views.
			    int prei = preid*3+1000;
			    FirstLInearLayout = new LinearLayout(getActivity());
			    FirstLInearLayout.setId(prei);
			    FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			    LinearLayout.LayoutParams count = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    FirstLInearLayout.setLayoutParams(count);
			    // The tag holds the same value as the id, because the listener reads the tag to
			    // rebuild the ids of this row's answer row and image.
			    FirstLInearLayout.setTag(prei);
			    myLInearLayout = (LinearLayout) listFragmentView.findViewById(R.id.linearLayout1);  	    			
			    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
			    firstValue = new TextView(getActivity());
			    firstValue.setText(Html.fromHtml( allQuestionA.get(k)), TextView.BufferType.SPANNABLE );
			    firstValue.setId(234235);
			    firstValue.setLayoutParams(lp);
			    firstValue.setTextSize(18);
			    firstValue.setPadding(15, 0, 15, 30);
			    firstValue.setTypeface(font);
			    firstValue.setTag(preid);
			    
			    // This is the number label shown to the left of the question text.
			    secondValue = new TextView(getActivity());
			    secondValue.setText(String.valueOf(preid)+".");
			    secondValue.setId(234325);
			    secondValue.setLayoutParams(lp);
			    secondValue.setTextSize(18);
			    secondValue.setPadding(20, 0, 5, 30);
			    secondValue.setTypeface(font);
			    
		        int indid = prei+5;
		        AnswerLInearLayout = new LinearLayout(getActivity());
		        AnswerLInearLayout.setId(indid);
		        AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        llp.setMargins(120, 0, 0, 0);
		        // The answer row starts at zero height and INVISIBLE, so it takes no space until
		        // its question is tapped. The 120 px left margin indents it under the question.
		        llp.height = 0;
		        AnswerLInearLayout.setLayoutParams(llp);  	    
		        AnswerLInearLayout.setVisibility(View.INVISIBLE);
		    	AnswerLInearLayout.setTag(indid);
		    	
			    AnswerTextView_1 = new TextView(getActivity());
			    AnswerTextView_1.setText(Html.fromHtml( allAnswerA.get(k)), TextView.BufferType.SPANNABLE );
			    AnswerTextView_1.setId(234235);
			    AnswerTextView_1.setLayoutParams(lp);
			    AnswerTextView_1.setTextSize(18);
			    // Both widths are read before either view has been laid out, so getWidth returns 0
			    // and this left padding is 0. The indent comes from the answer row's margin
			    // instead.
			    AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
			    AnswerTextView_1.setTypeface(font );
			    AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color)); 
			    
			    
			    myImage = new ImageView(getActivity().getApplicationContext());
			    LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				linearParams.topMargin = 10;
				
				myImage.setLayoutParams(linearParams);
				// show_ans marks a collapsed answer; the listener swaps it with show_ans2 on each
				// tap.
				myImage.setImageResource(R.drawable.show_ans);
				myImage.setId(prei+10);			
				myImage.setPadding(35, 0, 0, 0);
				
				
			    // toggles the answer row below the tapped question
			    FirstLInearLayout.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View v) {
					   // The tag is the row id (for example 1003). Adding 5 finds its answer row
					   // and adding 10 finds its image, matching the offsets set when the row was
					   // built.
					   int preidd = (Integer) v.getTag();
					   LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					   // The lookup goes through the container passed to onCreateView, so it finds
					   // linearLayout1 only once the returned view is attached there. The image is
					   // searched for only inside the question row.
					   LinearLayout mylin = (LinearLayout) container.findViewById(R.id.linearLayout1);
					   LinearLayout AnslinearLayout =(LinearLayout) mylin.findViewById(preidd+5);
					   LinearLayout QuestinolinearLayout =(LinearLayout) mylin.findViewById(preidd);
					   ImageView myImageviewShow =(ImageView) QuestinolinearLayout.findViewById(preidd+10);
					   // Visibility is the toggle state. While the row is INVISIBLE, a tap expands
					   // it to a fixed 80 px height and switches the image; the next tap restores
					   // zero height and the first image.
					   if(AnslinearLayout.getVisibility()== View.INVISIBLE) {
						   	llp.height = 80;
						    llp.setMargins(120 , 0, 0, 0);
						    myImageviewShow.setImageResource(R.drawable.show_ans2);
					        AnslinearLayout.setLayoutParams(llp);
					        AnslinearLayout.setVisibility(View.VISIBLE);			        
					   }
					   else {
						  llp.height = 0;
						  llp.setMargins(120, 0, 0, 0);
						  myImageviewShow.setImageResource(R.drawable.show_ans);
					      AnslinearLayout.setLayoutParams(llp);
					      AnslinearLayout.setVisibility(View.INVISIBLE);
					      
					   } 
					}

				});	
			    // The image goes first, then the number, then the text, so the row reads toggle,
			    // number, question. The answer row is added directly below its question.
			    FirstLInearLayout.addView(myImage);
			    FirstLInearLayout.addView(secondValue);
			    FirstLInearLayout.addView(firstValue);

			    AnswerLInearLayout.addView(AnswerTextView_1);
			    
			    myLInearLayout.addView(FirstLInearLayout);
			    myLInearLayout.addView(AnswerLInearLayout);
			    preid=preid+1;
		    }	    
		
		    // The section B heading is built the same way as section A's, with its own params
		    // object but sharing nlp for the letter label.
		    QuestionTagLInearLayout = new LinearLayout(getActivity());
		    QuestionTagLInearLayout.setId(61);
		    QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		    LinearLayout.LayoutParams mnlp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    QuestionTagLInearLayout.setLayoutParams(mnlp2);
		    QuestionTitle_2 = new TextView(getActivity());
		    QuestionTitle_2.setText("B.");
		    QuestionTitle_2.setId(5);
		    QuestionTitle_2.setLayoutParams(nlp);
		    QuestionTitle_2.setTextSize(19);
		    QuestionTitle_2.setPadding(15, 10, 0, 10);
		    QuestionTitle_2.setTypeface(font);
		    QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));
		    QuestionTagLInearLayout.addView(QuestionTitle_2);
		    QuestionTitle_3 = new TextView(getActivity());
		    QuestionTitle_3.setText("Answer each question in one sentence. ( 5 marks )");
		    QuestionTitle_3.setId(5);
		    QuestionTitle_3.setTextSize(19);
		    QuestionTitle_3.setPadding(5, 10, 5, 10);
		    QuestionTitle_3.setTypeface(font);
		    QuestionTitle_3.setTextColor(getResources().getColorStateList(R.color.title_color));
		    QuestionTagLInearLayout.addView(QuestionTitle_3);
		    myLInearLayout.addView(QuestionTagLInearLayout);
		    
		    int preidd2 = 1;
		    for(int l = 0; l< allQuestionB.size(); l++) {
			    // Section B uses base 2000 for the same scheme: question 1 has row 2003, answer
			    // row 2008 and image 2013. This keeps its ids apart from section A's, as long as
			    // section A stays under about 330 questions.
			    int preii = preidd2*3+2000;
			    FirstLInearLayout = new LinearLayout(getActivity());
			    FirstLInearLayout.setId(preii);
			    FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			    LinearLayout.LayoutParams count = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    FirstLInearLayout.setLayoutParams(count);
			    FirstLInearLayout.setTag(preii);
			    myLInearLayout = (LinearLayout) listFragmentView.findViewById(R.id.linearLayout1);  	    			
			    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
			    firstValue = new TextView(getActivity());
			    // Question and answer text pass through Html.fromHtml, so markup stored in the
			    // table is rendered as styled spans rather than shown as raw tags.
			    firstValue.setText(Html.fromHtml( allQuestionB.get(l)), TextView.BufferType.SPANNABLE );
			    firstValue.setId(234235);
			    firstValue.setLayoutParams(lp);
			    firstValue.setTextSize(18);
			    firstValue.setPadding(15, 0, 15, 30);
			    firstValue.setTypeface(font);
			    firstValue.setTag(preidd2);
			    
			    secondValue = new TextView(getActivity());
			    secondValue.setText(String.valueOf(preidd2)+".");
			    secondValue.setId(234325);
			    secondValue.setLayoutParams(lp);
			    secondValue.setTextSize(18);
			    secondValue.setPadding(20, 0, 5, 30);
			    secondValue.setTypeface(font);
			    
		        int indidi = preii+5;
		        AnswerLInearLayout = new LinearLayout(getActivity());
		        AnswerLInearLayout.setId(indidi);
		        AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        llp.setMargins(120, 0, 0, 0);
		        llp.height = 0;
		        AnswerLInearLayout.setLayoutParams(llp);  	    
		        AnswerLInearLayout.setVisibility(View.INVISIBLE);
		    	AnswerLInearLayout.setTag(indidi);
		    	
			    AnswerTextView_1 = new TextView(getActivity());
			    AnswerTextView_1.setText(Html.fromHtml( allAnswerB.get(l)), TextView.BufferType.SPANNABLE );
			    AnswerTextView_1.setId(234235);
			    AnswerTextView_1.setLayoutParams(lp);
			    AnswerTextView_1.setTextSize(18);
			    AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
			    AnswerTextView_1.setTypeface(font );
			    AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color)); 
			    
			    
			    myImage = new ImageView(getActivity().getApplicationContext());
			    LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				linearParams.topMargin = 10;
				
				myImage.setLayoutParams(linearParams);
				myImage.setImageResource(R.drawable.show_ans);
				myImage.setId(preii+10);			
				myImage.setPadding(35, 0, 0, 0);
				
				
			    // toggles the answer row below the tapped question
			    FirstLInearLayout.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View v) {
					   // The tag here is a section B row id, for example 2003, so adding 5 and 10
					   // reaches 2008 and 2013.
					   int preidd = (Integer) v.getTag();
					   LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					   LinearLayout mylin = (LinearLayout) container.findViewById(R.id.linearLayout1);
					   LinearLayout AnslinearLayout =(LinearLayout) mylin.findViewById(preidd+5);
					   LinearLayout QuestinolinearLayout =(LinearLayout) mylin.findViewById(preidd);
					   ImageView myImageviewShow =(ImageView) QuestinolinearLayout.findViewById(preidd+10);
					   // Unlike section A, this expand branch leaves the new params' height at
					   // WRAP_CONTENT, so the answer row grows to fit its text instead of a fixed
					   // 80 px.
					   if(AnslinearLayout.getVisibility()== View.INVISIBLE) {
						    llp.setMargins(120 , 0, 0, 0);
						    myImageviewShow.setImageResource(R.drawable.show_ans2);
					        AnslinearLayout.setLayoutParams(llp);
					        AnslinearLayout.setVisibility(View.VISIBLE);			        
					   }
					   else {
						  llp.height = 0;
						  llp.setMargins(120, 0, 0, 0);
						  myImageviewShow.setImageResource(R.drawable.show_ans);
					      AnslinearLayout.setLayoutParams(llp);
					      AnslinearLayout.setVisibility(View.INVISIBLE);
					      
					   } 
					}

				});	
			    FirstLInearLayout.addView(myImage);
			    FirstLInearLayout.addView(secondValue);
			    FirstLInearLayout.addView(firstValue);

			    AnswerLInearLayout.addView(AnswerTextView_1);
			    
			    myLInearLayout.addView(FirstLInearLayout);
			    myLInearLayout.addView(AnswerLInearLayout);
			    preidd2=preidd2+1;
		    }	    
	    									 
			// The filled layout is returned. Later changes reach the rows only through the ids
			// that the listeners compute.
			return listFragmentView;
        
	
    }

    
}
