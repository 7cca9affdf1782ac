/*
 * Runs a multiple-choice quiz. onCreateView loads the question table from the bundled SQLite
 * database, draws questionRange random rows into static parallel lists, shows the first row and
 * builds the score bar. Each answer tap compares the choice with AnsResult, updates totalMarks and
 * the score text, then starts NEXT_AsyncTaskRunner, which waits two seconds and calls NextQuestion
 * on the UI thread. NextQuestion advances the static tempCounter and fills either the three-choice
 * text layout or a four-picture layout drawn from tbl_Signs, then registers the answer listeners
 * again; after the last question it shows a pass or fail dialog. ShowAnsNumber sets the answer
 * buttons' backgrounds and enabled state.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class PraticeFragment extends Fragment {
	/**
	 * Font loaded from an asset in onCreateView and applied to most text views; it stays null if
	 * loading throws.
	 */
	Typeface typeFace = null;
	/**
	 * Reassigned by every query block and closed right after its cursor is read, so no connection
	 * stays open between queries.
	 */
	SQLiteDatabase db;
	 private TextView MainTitle,QuestionTitle_3;
	 private TextView QuestionTitle_2;
	 private TextView LanguageDes;
	 private ImageView LanguageImage;
	 private TextView QuestionTag;
	 private LinearLayout QuestionTagLInearLayout;
	 private LinearLayout LanguageHelpLInearLayout;
	 private TextView secondValue;
	 private TextView firstValue;
	 private TextViewEx firstValueEx;
	 private LinearLayout myLInearLayout;
	 private TextView AnswerTextView_1;
	 private TextView QuestionTitle_1;

	 /**
	  * Pass mark taken as a string from the fragment arguments; it is shown in the score bar and
	  * parsed as an integer in NextQuestion.
	  */
	 String total_mark;
	 /**
	  * Number of correct answers in the current round; Try Again in the end dialog resets it to 0.
	  */
	 Integer totalMarks = 0;
	  private Button valueB;
	  private ImageView myImage;
	  /**
	   * Expected answer for the current question: a digit string such as "2" for text questions,
	   * or the sign word itself for picture questions.
	   */
	  static String AnsResult;
	  static SharedPreferences prefs2;
	  /**
	   * Number of rows drawn for one round, read from the "question_range" argument.
	   */
	  static Integer questionRange=0;
	  /**
	   * The static lists are parallel, so one index gives one database row across all of them.
	   * Being static, they are shared by every instance of this fragment, and onCreateView
	   * replaces them with new lists.
	   */
	  static ArrayList<String> blockcodeItems= new ArrayList<String>(); 
	  static ArrayList<String> serialNoItems= new ArrayList<String>(); 
	  static ArrayList<String> C1_Items= new ArrayList<String>(); 
	  static ArrayList<String> C2_Items= new ArrayList<String>(); 
	  static ArrayList<String> C3_Items= new ArrayList<String>(); 
	  static ArrayList<String> C4_Items= new ArrayList<String>(); 
	  static ArrayList<String> C5_Items= new ArrayList<String>(); 
	  static ArrayList<String> C6_Items= new ArrayList<String>(); 
	  /**
	   * Index of the current question in the static lists; -1 means the round has ended.
	   */
	  static Integer tempCounter=0;
	  static int unit_section_resID=0;
		static String stringValue="";
		String BeginStr="<![CDATA[";
		AsyncTaskRunner2 runner2 = null;
		ArrayList<String> questionItems= new ArrayList<String>();
		/**
		 * One-based question number shown in tv_Number, counted apart from tempCounter so it can
		 * run past the list index after a restart.
		 */
		Integer tempCounter2=1;
		MyUtilities textSizeObj = new MyUtilities();
		/**
		 * These defaults are overwritten in onCreateView from the "TextSize" preference.
		 */
		int btitleTsize=14;
		int titleTsize=14;
		int bodyTsize=14;
		/**
		 * minA and maxA are inclusive bounds for the random answer index on a picture question; 1
		 * to 4 matches the four picture buttons imb_1 to imb_4.
		 */
		Integer minA=1;
		Integer maxA=4;
		/**
		 * Answer index last drawn for a picture question; AnsResult is the word at i2-1.
		 */
		Integer i2=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		// AnsResult and tempCounter are static, so a value left over from an earlier instance has
		// to be cleared before the first question is shown.
		AnsResult="";
		 tempCounter=0;
		 // The three sizes derive from one preference. With "TextSize" equal to "14", the big
		 // title gets 17, the title 16 and the body 14. A value that is not an integer makes
		 // parseInt throw.
		 btitleTsize =Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize"))+3;
		 titleTsize =Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize"))+2;
		 bodyTsize =Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize"));

		      DataBaseHelper myDbHelper=new DataBaseHelper(getActivity());
		      // The argument must be a numeric string, or parseInt throws before any view exists.
		      questionRange = Integer.parseInt(getArguments().getString("question_range"));
		  	String chap_no=getArguments().getString("chap_no");
		  	String myanmar_word=getArguments().getString("myanmar_word");
			 total_mark=getArguments().getString("total_mark");
			 
		  	 // New lists are assigned before the first load so rows from an earlier instance
		  	 // cannot mix with this read.
		  	 questionItems= new ArrayList<String>(); 
		    blockcodeItems= new ArrayList<String>(); 
		    serialNoItems= new ArrayList<String>(); 
		    C1_Items= new ArrayList<String>(); 
		    C2_Items= new ArrayList<String>(); 
		    C3_Items= new ArrayList<String>(); 
		    C4_Items= new ArrayList<String>(); 
		    C5_Items= new ArrayList<String>(); 
		    C6_Items= new ArrayList<String>(); 
				// Preferences file named after MenuMainActivity's simple class name, in private
				// mode.
				prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), 
						Context.MODE_PRIVATE);
		      try {
		    	 
		    	        // An IOException here becomes an Error, which ends the app instead of
		    	        // continuing without a database.
		    	        myDbHelper.createDataBase();
		    	 
		    	} catch (IOException ioe) {
		    	 
		    		throw new Error("Unable to create database");
		    	 
		    	}
		 
		    	//Open the database
					try {
			 
						// The database is reopened for reading; an android SQLException is
						// rethrown, while a java.sql.SQLException is only printed and the method
						// goes on with whatever rows were read.
						myDbHelper.openDataBase();
						db = myDbHelper.getReadableDatabase();	
 
						// This first pass reads all of tbl_Main only to learn the first serial
						// number and the row count, which bound the random draw below.
						Cursor cursor = db.rawQuery("select * from tbl_Main",null);

	    					 while(cursor.moveToNext()) {
	    						 // Column order used everywhere: 0 serial, 1 block code, 2
	    						 // question text, 3 to 5 the three choices, 6 the answer digit.
	    						 serialNoItems.add(cursor.getString(0));
	    						 blockcodeItems.add(cursor.getString(1));
	    						 C1_Items.add(cursor.getString(2));
	    						 C2_Items.add(cursor.getString(3));
	    						 C3_Items.add(cursor.getString(4));
	    						 C4_Items.add(cursor.getString(5));
	    						 C5_Items.add(cursor.getString(6));

	    					 }
	    					
				    		 cursor.close();
				    		 db.close();
							} catch (SQLException sqle) 
				    	{
							 
						
						throw sqle;
						}
					catch (java.sql.SQLException e) {
						e.printStackTrace();
					}
		 // Inflated without a parent; the fragment manager attaches the returned root.
		 View root = inflater.inflate(R.layout.listen_fragment_2, null);
		 try {

			    // A failure to load the font is printed and typeFace stays null.
			    typeFace =Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}
		 // pick questionRange distinct random serial numbers as a comma separated list
		 int min_id= Integer.parseInt(serialNoItems.get(0));
		 int max_id=serialNoItems.size();
		 String our_str="";
		 ArrayList<String> SerialList= new ArrayList<String>();
		 do{
			 Random r = new Random();
			 // A new Random is built on each pass; the formula gives values from min_id to max_id
			 // inclusive.
			 int r_id= r.nextInt((max_id-min_id) + 1) + min_id;
			 // A number is skipped when its text followed by a comma already occurs in our_str.
			 // For example, with our_str "7,12," a draw of 12 finds "12," and is dropped.
			 if(!our_str.contains(String.valueOf(r_id)+",")){
				 // The last number is appended without a trailing comma so our_str is a valid SQL
				 // list. For questionRange 3 it ends up like "7,12,30".
				 if (SerialList.size()+1==questionRange){
					 our_str+=String.valueOf(r_id);
					 SerialList.add(String.valueOf(r_id));
				}
				 else{
					 our_str+=String.valueOf(r_id)+",";
					 SerialList.add(String.valueOf(r_id));
				 }
			 }
		 }while(SerialList.size()!=questionRange);

		 // The lists are rebuilt so that they hold only the drawn rows, and index 0 becomes the
		 // first question.
		 questionItems= new ArrayList<String>(); 
		  	    blockcodeItems= new ArrayList<String>(); 
		  	    serialNoItems= new ArrayList<String>(); 
		  	    C1_Items= new ArrayList<String>(); 
		  	    C2_Items= new ArrayList<String>(); 
		  	    C3_Items= new ArrayList<String>(); 
		  	    C4_Items= new ArrayList<String>(); 
		  	    C5_Items= new ArrayList<String>(); 
		  	    C6_Items= new ArrayList<String>(); 
		  	    
				prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), 
						Context.MODE_PRIVATE);
		      try {
		    	 
		    	        myDbHelper.createDataBase();
		    	 
		    	} catch (IOException ioe) {
		    	 
		    		throw new Error("Unable to create database");
		    	 
		    	}
		 
		    	//Open the database
					try {
			 
						myDbHelper.openDataBase();
						db = myDbHelper.getReadableDatabase();	
						
						// our_str holds only integers and commas. The rows come back in the order
						// SQLite returns them, which need not match the order of our_str.
						String SearchQuery="select * from tbl_Main Where SerialNo IN ("+our_str+")";
					    	Cursor cursor = db.rawQuery(SearchQuery,null);

	    					 while(cursor.moveToNext()) {
	    						 serialNoItems.add(cursor.getString(0));
	    						 blockcodeItems.add(cursor.getString(1));
	    						 C1_Items.add(cursor.getString(2));
	    						 C2_Items.add(cursor.getString(3));
	    						 C3_Items.add(cursor.getString(4));
	    						 C4_Items.add(cursor.getString(5));
	    						 C5_Items.add(cursor.getString(6));
	    					 }
	    					
				    		 cursor.close();
				    		 db.close();
							} catch (SQLException sqle) 
				    	{
							 
						
						throw sqle;
						}
					catch (java.sql.SQLException e) {
						e.printStackTrace();
					}
		
		 // The first question's answer digit. The answer handlers compare it with "1", "2" or "3".
		 AnsResult=C5_Items.get(0);
			TextView Number =
			(TextView) root.findViewById(R.id.tv_Number); 
			Number.setTextSize(bodyTsize);
			Number.setTextColor(Color.RED);
			Number.setText(String.valueOf(tempCounter2));
			
			
			// A serial below 383 shows the text layout MainLayout_1 and hides the picture layout
			// MainLayout_2; any other serial does the reverse.
			if(Integer.parseInt(serialNoItems.get(0))<383){
				LinearLayout Number_TO_ChaAll =
				(LinearLayout) root.findViewById(R.id.MainLayout_1); 
				LinearLayout Number_TO_SPDRR =
						(LinearLayout) root.findViewById(R.id.MainLayout_2); 
				Number_TO_ChaAll.setVisibility(View.VISIBLE);
				Number_TO_SPDRR.setVisibility(View.INVISIBLE);

			}
			else{
				LinearLayout Number_TO_ChaAll =
				(LinearLayout) root.findViewById(R.id.MainLayout_1); 
				LinearLayout Number_TO_SPDRR =
						(LinearLayout) root.findViewById(R.id.MainLayout_2); 
				Number_TO_ChaAll.setVisibility(View.INVISIBLE);
				Number_TO_SPDRR.setVisibility(View.VISIBLE);
			} 
			// Question text and the three choices come from columns 2 to 5 of the first drawn row.
			TextView Question = (TextView) root.findViewById(R.id.tv_Question); 
			Question.setTypeface(typeFace);
			Question.setTextSize(bodyTsize+2);
			Question.setTextColor(Color.BLUE );
			Question.setText(C1_Items.get(0));
			

			TextView TextChoice_1 =
			(TextView) root.findViewById(R.id.tv_Text_1); 
			TextChoice_1.setTypeface(typeFace);
			TextChoice_1.setTextSize(bodyTsize);
			TextChoice_1.setTextColor(Color.BLACK);
			TextChoice_1.setText(C2_Items.get(0));
			
			TextView TextChoice_2 =
			(TextView) root.findViewById(R.id.tv_Text_2); 
			TextChoice_2.setTextSize(bodyTsize);
			TextChoice_2.setTypeface(typeFace);
			TextChoice_2.setTextColor(Color.BLACK);
			TextChoice_2.setText(C3_Items.get(0));
			

			TextView TextChoice_3 =
			(TextView) root.findViewById(R.id.tv_Text_3); 
			TextChoice_3.setTextSize(bodyTsize);
			TextChoice_3.setTypeface(typeFace);
			TextChoice_3.setTextColor(Color.BLACK);
			TextChoice_3.setText(C4_Items.get(0));
			

			// The button starts hidden; its listener passes AnsResult as a number to
			// ShowAnsNumber, which highlights the matching choice button.
			final ImageButton ib_ans_btn=(ImageButton) root.findViewById(R.id.ib_ans_btn); 
			ib_ans_btn.setVisibility(View.GONE);
			ib_ans_btn.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View arg0) {
				ShowAnsNumber(Integer.valueOf(AnsResult));

			} 
			});
		
			// The circle whose background shows right or wrong. Every answer handler captures it
			// as final.
			final LinearLayout Number_One =
			(LinearLayout) root.findViewById(R.id.Number_One); 
			final ImageButton imageButton1=(ImageButton) root.findViewById(R.id.imageButton1); 
			imageButton1.setEnabled(true);
			imageButton1.setOnClickListener(new View.OnClickListener() {
			
			
			// A correct choice adds a mark, plays sound 1, marks the circle right and updates the
			// score. A wrong one plays sound 0 and marks it wrong. Both start the two-second task
			// that loads the next question.
			public void onClick(View arg0) {
				
				if (TextUtils.equals("1",AnsResult)){
				totalMarks++;
				MyAudio.PlayRightWrong(arg0.getContext(),1);
			
				Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
				NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
				nextAsync.execute();
				

				// The score view is found through the activity by id 1000000, the id given to
				// one_scoreTv below, so it resolves once the score bar is in the layout.
				TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
				one_scoreTv.setText(getResources().getString(R.string.que_text_4)+" " +totalMarks);
				}
				else{
					MyAudio.PlayRightWrong(arg0.getContext(),0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
				nextAsync.execute();
				}
				// Only the tapped button is disabled here; NextQuestion enables all three again
				// when it shows the next question.
				arg0.setEnabled(false);


			} 
			});
			
			final ImageButton imageButton2=(ImageButton) root.findViewById(R.id.imageButton2); 
			imageButton2.setEnabled(true);
			imageButton2.setOnClickListener(new View.OnClickListener() {
				
				
				public void onClick(View arg0) {
					
					// Same scoring as button 1, but for choice "2".
					if (TextUtils.equals("2",AnsResult)){
					totalMarks++;
					MyAudio.PlayRightWrong(arg0.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
					nextAsync.execute();
					
					TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
					one_scoreTv.setText(getResources().getString(R.string.que_text_4) +" "+totalMarks);
					}
					else{
						MyAudio.PlayRightWrong(arg0.getContext(),0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
					nextAsync.execute();
					}
					arg0.setEnabled(false);


				} 
				});
			final ImageButton imageButton3=(ImageButton) root.findViewById(R.id.imageButton3); 
			imageButton3.setEnabled(true);
			imageButton3.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View arg0) {
				
				// Same scoring as button 1, but for choice "3".
				if (TextUtils.equals("3",AnsResult)){
				totalMarks++;
				MyAudio.PlayRightWrong(arg0.getContext(),1);
				Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
				NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
				nextAsync.execute();

				TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
				one_scoreTv.setText(getResources().getString(R.string.que_text_4) +" "+totalMarks);
				}
				else{
					MyAudio.PlayRightWrong(arg0.getContext(),0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
				nextAsync.execute();
				}
				arg0.setEnabled(false);

			} 
			});
			LinearLayout.LayoutParams lparams = new LinearLayout
					.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);

			// Container for the title and the score bar, both built in code below.
			LinearLayout mainLinearLayout =
					(LinearLayout) root.findViewById(R.id.MainlinearLayout1); 
			
			mainLinearLayout.setGravity(Gravity.CENTER);
			MainTitle = new TextView(getActivity());
			// Title text is que_text_1, the question count, then que_text_2.
			MainTitle.setText(getResources().getString(R.string.que_text_1) + " "+questionRange +" "+getResources().getString(R.string.que_text_2));
			MainTitle.setLayoutParams(lparams);
			MainTitle.setTextSize(btitleTsize);
			MainTitle.setPadding(0,30,0,0);
			MainTitle.setTypeface(typeFace);
			MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			MainTitle.setGravity(Gravity.CENTER);

			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// Running score label. It starts at 0, and its id 1000000 is how every answer handler
			// and the end dialog find it again.
			final TextView one_scoreTv = new TextView(getActivity());
			one_scoreTv.setText(getResources().getString(R.string.que_text_4) +" 0");
			one_scoreTv.setId(1000000);
			one_scoreTv.setLayoutParams(lParams);
			one_scoreTv.setPadding(25,10,5,20);
			one_scoreTv.setTypeface(typeFace);

			TextView two_scoreTv = new TextView(getActivity());
			// Shows que_text_3 followed by the pass mark from the arguments.
			two_scoreTv.setText(getResources().getString(R.string.que_text_3)+" "+total_mark);
			two_scoreTv.setPadding(25,10,5,20);
			two_scoreTv.setTypeface(typeFace);
			String prefLang=prefs2.getString("LANG_MYAN_ENG", "");
			
			// The title is added first, so it sits above the score bar.
			mainLinearLayout.addView(MainTitle);
			TextView three_scoreTv = new TextView(getActivity());
			// Plain separator between the running score and the pass mark.
			three_scoreTv.setText("-------");
			three_scoreTv.setTextSize(19);
			three_scoreTv.setPadding(25,10,5,20);
			three_scoreTv.setTypeface(typeFace);

			three_scoreTv.setTextColor(getResources().getColorStateList(R.color.title_color));
			// Horizontal score bar with id 61, centred on the audio background drawable.
			LinearLayout linearLayout11 = new LinearLayout(getActivity());
			linearLayout11.setId(61);
			
			linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
			 
			LinearLayout.LayoutParams layParams10 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT); 
					layParams10.setMargins(0,0,0,0); 
				int bg = R.drawable.audio_background;
				linearLayout11.setBackgroundResource(bg);
			linearLayout11.setLayoutParams(layParams10);
			linearLayout11.setGravity(Gravity.CENTER);


		
			ImageView img_start= new ImageView(getActivity().getApplicationContext());
			 
			LinearLayout.LayoutParams layParams8 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT); 
			img_start.setImageResource(R.drawable.speak_btn_pressed); 
			img_start.setPadding(35, 10, 35, 10);
			 
			img_start.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			 
			public void onClick(View v) {
				Resources myResources = getActivity().getApplicationContext().getResources();   
			    String mDrawableName = AnsResult;
				 
			    int resId = myResources.getIdentifier(mDrawableName, "raw", getActivity().getApplicationContext().getPackageName());
			    
			    try {
			    	  ((MyAudio) getActivity().getApplication()).methodStartingPlayback(resId);
			    	} catch (IllegalStateException ile)
			    	{
			    		ile.printStackTrace();  
			    		Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
			    	}
			    	catch (Exception e) {
			    		
			    		e.printStackTrace();  
			    		Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
			    	}
			  	}
			 
			 });
			ImageView img_start2= new ImageView(getActivity().getApplicationContext());
			 
			LinearLayout.LayoutParams layParams7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT); 
			img_start2.setImageResource(R.drawable.speak_btn_pressed_2); 
			img_start2.setPadding(35, 10, 35, 10);
			 
			img_start2.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			 
			public void onClick(View v) {
			    		runner2 = new AsyncTaskRunner2();
			    		runner2.execute();
			  	}
			 
			 });
			 
			ImageView img_pause= new ImageView(getActivity().getApplicationContext());
			 
			LinearLayout.LayoutParams layParams9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT); 
			img_pause.setImageResource(R.drawable.stop_btn_pressed); 
			img_pause.setPadding(35, 10, 35, 10);
			 
			img_pause.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			 
			public void onClick(View v) {
				 
			    try {
			    	 
			    		((MyAudio) getActivity().getApplication()).StopMyAudio();
			    		runner2.cancel(true);

			    	} catch (IllegalStateException ile)
			    	{
			    		ile.printStackTrace();  
			    	}
			    	catch (Exception e) {
			    		
			    		e.printStackTrace();  
			    	}
			  	}
			 
			 });
			 
			ImageView img_ok = new ImageView(getActivity().getApplicationContext());
			LayoutParams layParams11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
		             LayoutParams.WRAP_CONTENT);  
			img_ok.setImageResource(R.drawable.ok_reset_btn_pressed);
			img_ok.setBackgroundResource(R.drawable.imok);
			img_ok.setLayoutParams(layParams11);
			img_ok.setId(1000000);
			img_ok.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
					MyUtilities utilities = new MyUtilities();
					String prevValue = utilities.getPreferenceValue(v.getContext(), "Q1");
					if(TextUtils.equals(prevValue, "")){
						utilities.storePreferenceKeyValue(v.getContext(),"Q1",blockcodeItems.get(0));
					}
					else{
						utilities.storePreferenceKeyValue(v.getContext(),"Q1",utilities.getPreferenceValue(v.getContext(), "Q1")+","+blockcodeItems.get(0));
					}
							v.setEnabled(false);

			 }
			});
			ImageView img_reset = new ImageView(getActivity().getApplicationContext());
			LayoutParams layParams12 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
		             LayoutParams.WRAP_CONTENT);  
			img_reset.setImageResource(R.drawable.ok_reset_btn_pressed); 
			img_reset.setBackgroundResource(R.drawable.reset_ques);
			img_reset.setId(2000000);
			 
			img_reset.setLayoutParams(layParams12);
			img_reset.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
					MyUtilities utilities = new MyUtilities();
									utilities.storePreferenceKeyValue(v.getContext(),"Q1","");
							v.setEnabled(false);

			 }
			});
			
			// Left to right: running score, separator, pass mark. The bar goes below the title.
			linearLayout11.addView(one_scoreTv);
			linearLayout11.addView(three_scoreTv);
			
			linearLayout11.addView(two_scoreTv);
			mainLinearLayout.addView(linearLayout11);
			
			LinearLayout linerLayout_1 = new LinearLayout(getActivity());
			linerLayout_1.setOrientation(LinearLayout.VERTICAL);
			LayoutParams lparams7 = new LinearLayout
					.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
			lparams7.width = 250;
			lparams7.setMargins(10,30,10,30);
			lparams7.gravity = Gravity.CENTER;
			linerLayout_1.setLayoutParams(lparams7);
			linerLayout_1.setGravity(Gravity.CENTER_HORIZONTAL);
			LinearLayout linerLayout_2 = new LinearLayout(getActivity());
			linerLayout_2.setOrientation(LinearLayout.VERTICAL);
			LayoutParams lparams8 = new LinearLayout
					.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
			lparams8.gravity = Gravity.CENTER_HORIZONTAL;
			linerLayout_2.setLayoutParams(lparams8);
			linerLayout_2.setGravity(Gravity.CENTER_HORIZONTAL);
			LinearLayout linerLayout_3 = new LinearLayout(getActivity());
			linerLayout_3.setOrientation(LinearLayout.VERTICAL);
			LayoutParams lparams9 = new LinearLayout
					.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
			lparams9.gravity = Gravity.CENTER;
			linerLayout_3.setLayoutParams(lparams9);
			LinearLayout TotaliniearLayout = new LinearLayout(getActivity());
			TotaliniearLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutParams lparams10 = new LinearLayout
					.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
			lparams10.gravity = Gravity.CENTER;
			TotaliniearLayout.setLayoutParams(lparams10);
			
			firstValue = new TextView(getActivity());
			LayoutParams lparams3 = new LinearLayout
			.LayoutParams(LayoutParams.MATCH_PARENT, 
			LayoutParams.WRAP_CONTENT);
			lparams3.gravity = Gravity.CENTER;
			firstValue.setLayoutParams(lparams3);
			firstValue.setTextSize(bodyTsize);
			
			firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
			
			secondValue = new TextView(getActivity());
			secondValue.setId(234235);
			LayoutParams lparams4 = new LinearLayout
			.LayoutParams(LayoutParams.MATCH_PARENT, 
			LayoutParams.WRAP_CONTENT);
			
			lparams4.gravity = Gravity.CENTER;
			
			secondValue.setLayoutParams(lparams4);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);

			if(!(TextUtils.equals(prefLang,"") ||TextUtils.equals(prefLang,"0") )){
				secondValue.setTextSize(bodyTsize);	
			}
			else{
				secondValue.setTextSize(bodyTsize);
				secondValue.setTypeface(typeFace);	
				
			}
			
    		String mDrawableName_first ="red_btn_pressed_1";
			    		
    		int resId_fisrt = getActivity().getApplicationContext().getResources().getIdentifier(mDrawableName_first, "drawable", 
    				getActivity().getApplicationContext().getPackageName()); 
    		ImageView imageView2 = new ImageView(getActivity().getApplicationContext());
			 
    		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
    		imgParams.topMargin=10;
    		imgParams.bottomMargin=15;
    		imgParams.gravity=Gravity.CENTER;
    		imageView2.setLayoutParams(imgParams);
    		imageView2.setImageResource(resId_fisrt); 
    		String mDrawableName_second ="red_btn_pressed_2";
			    		
    		int resId_second = getActivity().getApplicationContext().getResources().getIdentifier(mDrawableName_second, "drawable", 
    				getActivity().getApplicationContext().getPackageName()); 
    		ImageView imageView3 = new ImageView(getActivity().getApplicationContext());
    		LinearLayout.LayoutParams imgParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
    		imgParams2.topMargin=10;
    		imgParams2.bottomMargin=15;
    		imgParams2.gravity=Gravity.CENTER;
    		imageView3.setLayoutParams(imgParams2);
    										
    		imageView3.setImageResource(resId_second); 
    		String mDrawableName_second2 ="red_btn_pressed_2";
			    		
    		int resId_second2 = getActivity().getApplicationContext().getResources().getIdentifier(mDrawableName_second2, "drawable", 
    				getActivity().getApplicationContext().getPackageName());
    		ImageView imageView4 = new ImageView(getActivity().getApplicationContext());
    		LinearLayout.LayoutParams imgParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
    		imgParams3.topMargin=10;
    		imgParams3.bottomMargin=15;
    		imgParams3.gravity=Gravity.CENTER;
    		imageView4.setLayoutParams(imgParams3);
    										
    		imageView4.setImageResource(resId_second2); 
    		String mDrawableName_second3="red_btn_pressed_2";
			    		
    		int resId_second3 = getActivity().getApplicationContext().getResources().getIdentifier(mDrawableName_second3, "drawable", 
    				getActivity().getApplicationContext().getPackageName()); 
    		ImageView imageView5= new ImageView(getActivity().getApplicationContext());
    		LinearLayout.LayoutParams imgParams4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
    		imgParams4.topMargin=10;
    		imgParams4.bottomMargin=15;
    		imgParams4.gravity=Gravity.CENTER;
    		imageView5.setLayoutParams(imgParams4);
    										
    		imageView5.setImageResource(resId_second3); 
			
    		myImage = new ImageView(getActivity().getApplicationContext());
    		LinearLayout.LayoutParams imgParams5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
    		imgParams5.topMargin=10;
    		imgParams5.gravity=Gravity.CENTER;
    		myImage.setLayoutParams(imgParams5);
    		myImage.setId(31);
    		myImage.setImageResource(0);
    		myImage.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				 if (v.getId() == 31){
    					 if(TextUtils.equals(v.getTag().toString(), "R")){
    						 LinearLayout linerLayout4 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_1);
    						 linerLayout4.setBackgroundResource(R.drawable.right);
    						 MyAudio.PlayRightWrong(v.getContext(), 1);
    					 }
    					 else{
    						 LinearLayout linerLayout4 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_1);
    						 linerLayout4.setBackgroundResource(R.drawable.wrong);
    						 MyAudio.PlayRightWrong(v.getContext(), 0);
    					 }
    				 }
    				 else if(v.getId() == 32){
    					 if(TextUtils.equals(v.getTag().toString(), "R")){
    						 LinearLayout linerLayout4 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_2);
    						 linerLayout4.setBackgroundResource(R.drawable.right);
    						 MyAudio.PlayRightWrong(v.getContext(), 1);
    					 }
    					 else{
    						 LinearLayout linerLayout4 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_2);
    						 linerLayout4.setBackgroundResource(R.drawable.wrong);
    						 MyAudio.PlayRightWrong(v.getContext(), 0);
    					 }
    				 }
    				 else if(v.getId() == 33){
    					 if(TextUtils.equals(v.getTag().toString(), "R")){
    						 LinearLayout linerLayout4 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_3);
    						 linerLayout4.setBackgroundResource(R.drawable.right);
    						 MyAudio.PlayRightWrong(v.getContext(), 1);
    					 }
    					 else{
    						 LinearLayout linerLayout4 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_3);
    						 linerLayout4.setBackgroundResource(R.drawable.wrong);
    						 MyAudio.PlayRightWrong(v.getContext(), 0);
    					 }
    				 }
    				
    			}
    		});
			LinearLayout linerLayout4 = (LinearLayout)root.findViewById(R.id.MainLayout_1);
			LinearLayout linerLayout12 = (LinearLayout)root.findViewById(R.id.Pic_1);
			
    		// The root is returned with the first question filled in. Later questions are written
    		// into the same views through getActivity() by NextQuestion.
    		return root;

            }
    	/**
    	 * Rewrites the question views with row 0 of the static lists, looking them up through the
    	 * activity, so the fragment must be attached. Unlike the quiz flow, tv_Number gets the
    	 * row's serial number instead of the one-based counter.
    	 */
    	public void getTranslation(){
    		
    		TextView Number =
    				(TextView) getActivity().findViewById(R.id.tv_Number); 
    				Number.setTextSize(bodyTsize);
    				Number.setTextColor(Color.RED);
    				Number.setText(serialNoItems.get(0));
    				
    				TextView Question =
    				(TextView) getActivity().findViewById(R.id.tv_Question); 
    				Question.setTextSize(bodyTsize+2);
    				Question.setTextColor(Color.BLACK);
    				Question.setText(C1_Items.get(0));
    				Question.setPadding(0, 0, 5, 10);
    				Question.setTypeface(typeFace);

    				TextView TextChoice_1 =
    				(TextView) getActivity().findViewById(R.id.tv_Text_1); 
    				TextChoice_1.setTextSize(bodyTsize);
    				TextChoice_1.setTextColor(Color.BLACK);
    				TextChoice_1.setText(C2_Items.get(0));
    				TextChoice_1.setPadding(0, 0, 5, 10);
    				TextChoice_1.setTypeface(typeFace);

    				TextView TextChoice_2 =
    				(TextView) getActivity().findViewById(R.id.tv_Text_2); 
    				TextChoice_2.setTextSize(bodyTsize);
    				TextChoice_2.setTextColor(Color.BLACK);
    				TextChoice_2.setText(C3_Items.get(0));
    				TextChoice_2.setPadding(0, 0, 5, 10);

    				TextChoice_2.setTypeface(typeFace);

    				TextView TextChoice_3 =
    				(TextView) getActivity().findViewById(R.id.tv_Text_3); 
    				TextChoice_3.setTextSize(bodyTsize);
    				TextChoice_3.setTextColor(Color.BLACK);
    				TextChoice_3.setText(C4_Items.get(0));
    				TextChoice_3.setPadding(0, 0, 5, 10);

    				TextChoice_3.setTypeface(typeFace);
    	}
    	/**
    	 * Plays audio in the background through MyAudio.PlayByThreadName, keyed by "question_"
    	 * plus the first row's block code and by AnsResult. Any exception is printed and
    	 * swallowed, and the result is always an empty string.
    	 */
    	class AsyncTaskRunner extends AsyncTask<String, String, String> {

    		
    		@Override
			protected String doInBackground(String... params) {
				
				try {
					

					  MyAudio.PlayByThreadName(getActivity(),"question_"+blockcodeItems.get(0),AnsResult);

					  
					
				} 
				catch (Exception  ile)
		    	{
		    		ile.printStackTrace();  
		    	}
		    	
		    	
				return "";
			}
    		
			@Override
			protected void onPostExecute(String result) {
			}

			@Override
			protected void onPreExecute() { 
				
			}
    	}
    	/**
    	 * Background playback through the application's MyAudio of the question and three choice
    	 * texts at index 3.
    	 */
    	class AsyncTaskRunner2 extends AsyncTask<String, String, String> {

    		@Override
			protected String doInBackground(String... params) {
				
				// Index 3 needs at least four drawn rows; with fewer, get throws, and the catch
				// prints and swallows the exception like any failure in playback.
				try {
					

					  ((MyAudio) getActivity().getApplication()).methodStartingPlayback(getActivity(),C1_Items.get(3),C2_Items.get(3),C3_Items.get(3),C4_Items.get(3));
					  
					
				} 
				catch (Exception  ile)
		    	{
		    		ile.printStackTrace();  
		    	}
		    	
		    	
				return "";
			}
    		
			@Override
			protected void onPostExecute(String result) {
			}

			@Override
			protected void onPreExecute() { 
				
			}
    	}
    	/**
    	 * Delays the move to the next question. doInBackground sleeps off the UI thread, and
    	 * onPostExecute then runs NextQuestion on the UI thread.
    	 */
    	class NEXT_AsyncTaskRunner extends AsyncTask<String, String, String> {
    		Context innerContext;
    		
			/**
			 * Keeps the context of the view that was tapped, which NextQuestion uses to build the
			 * end dialog and the next delay task.
			 */
			public NEXT_AsyncTaskRunner(Context c) {
			        super();
			        innerContext = c;
			    }
    		
    		@Override
			protected String doInBackground(String... params) {
				
				try {
					// Two seconds of delay, so the right or wrong marking stays visible before the
					// next question replaces it. An interrupt is printed, and the task still
					// returns and continues.
					Thread.sleep(2000);
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
				
				return "";
			}
			
			
			@Override
			protected void onPostExecute(String result) {
				// The fragment may be detached during the sleep; NextQuestion relies on
				// getActivity(), so the task stops here in that case.
				if (getActivity() == null) {
					return;
				}
				NextQuestion(innerContext);
			}

			@Override
			protected void onPreExecute() { 
			}
    	}
    	/**
    	 * Called on the UI thread after each answer delay. It either ends the round or shows the
    	 * next stored question, filling the text or picture views and binding fresh listeners.
    	 */
    	public void NextQuestion(Context myV){
    		// These locals shadow the static blockcodeItems and hold the four sign rows of a
    		// picture question, so the quiz lists stay untouched.
    		ArrayList<String> blockcodeItems= new ArrayList<String>(); 
    		ArrayList<String> questionWords= new ArrayList<String>(); 

    		// With three drawn rows, tempCounter goes 0, 1, 2, and at 2 (size - 1) it becomes -1,
    		// which ends the round.
    		if (tempCounter==serialNoItems.size()-1)
				tempCounter=-1;
			else
			tempCounter++;
			
			if (tempCounter==-1){
				// All answer buttons are disabled while the result dialog is open.
				ShowAnsNumber(-2);
				
				 // Yes restarts the round on the same drawn rows, and No finishes the host
				 // activity.
				 DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							switch (which){

							case DialogInterface.BUTTON_POSITIVE:
								// The restart goes through the same two-second task, whose
								// onPostExecute runs on the UI thread after the counters below are
								// reset.
								NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(myV);
								nextAsync.execute();
								// With tempCounter at -1 when the task fires, NextQuestion
								// increments it to 0 and shows the first stored row again, and
								// tempCounter2 goes from 0 to 1.
								tempCounter=-1;
								tempCounter2=0;
								totalMarks=0;
								TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
								one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
								 //Yes button clicked
								
							
								break;

							case DialogInterface.BUTTON_NEGATIVE:
								getActivity().finish();

								 //No button clicked
								
								break;
							}
							}

							};
						
						
						// The pass mark must be numeric, or parseInt throws before the dialog
						// appears.
						Integer selectedIndex=Integer.parseInt(total_mark);
						int resID_main=0;
						String result="";
	                 // With total_mark "7", a score of 7 or more picks the main_bullet icon and
	                 // que_text_7; a score of 6 or less picks not_ok and que_text_6.
	                 if (totalMarks>=selectedIndex){
	                 
	                 String mDrawableName_main = "main_bullet";
	                 
	                 resID_main = getActivity().getApplicationContext().getResources().getIdentifier(mDrawableName_main, "drawable",
	                 getActivity().getApplicationContext().getPackageName());  
		 				result=getResources().getString(R.string.que_text_3) +" "+total_mark + " "+getResources().getString(R.string.que_text_5)+" "+totalMarks+" "+getResources().getString(R.string.que_text_7)	; 				
		 			}
		 			else{
		 			 result=getResources().getString(R.string.que_text_3) +" "+total_mark + " "+getResources().getString(R.string.que_text_5)+" "+totalMarks+" "+getResources().getString(R.string.que_text_6)	; 											
		 			String mDrawableName_main = "not_ok";
		 			resID_main = getActivity().getApplicationContext().getResources().getIdentifier(mDrawableName_main, "drawable",
		 			getActivity().getApplicationContext().getPackageName()); 
		 			}

	                 // setMessage gives the dialog a message view; its text is replaced after
	                 // show() with the result line built above.
	                 AlertDialog alert =  new AlertDialog.Builder(myV)
						 .setTitle("Info!!")
						 .setIcon(resID_main)
						 .setMessage("Hello world")
						 .setPositiveButton("Try Again!", dialogClickListener)
						 .setNegativeButton("No", dialogClickListener).show();

				// The message view is looked up only after show(), once the dialog has created its
				// content.
				TextView textView = (TextView) alert.findViewById(android.R.id.message);
				textView.setText(result);
				textView.setTextSize(15);
				// The result text gets the same font asset that onCreateView uses.
				Typeface typeFace =Typeface.createFromAsset(myV.getAssets(),"ZAWGYI-ONE-20051130.TTF");
				textView.setTypeface(typeFace);
				alert.show();				
				return ;
			}
			else{
				
				// The three choice buttons get their default backgrounds back before the next
				// question appears.
				ShowAnsNumber(-1);

			AnsResult="";
			// The answer for the new row is read before the listeners below compare against it.
			AnsResult=C5_Items.get(tempCounter);
			tempCounter2++;
			// The right or wrong circle goes back to its neutral background for the new question.
			final LinearLayout Number_One = (LinearLayout) getActivity().findViewById(R.id.Number_One);
			Number_One.setBackgroundResource(R.drawable.circle_in_white);
			
			TextView Number =
			(TextView) getActivity().findViewById(R.id.tv_Number); 
			Number.setTextSize(bodyTsize);
			Number.setTextColor(Color.RED);
			Number.setText(String.valueOf(tempCounter2));

			// The same serial threshold as in onCreateView decides between the text layout and the
			// picture layout.
			if(Integer.parseInt(serialNoItems.get(tempCounter))<383){
				LayoutParams lparams3 = new LinearLayout
			 	.LayoutParams(LayoutParams.MATCH_PARENT, 
			 			LayoutParams.WRAP_CONTENT);

				LinearLayout Number_TO_ChaAll =
				(LinearLayout) getActivity().findViewById(R.id.MainLayout_1); 
				Number_TO_ChaAll.setVisibility(View.VISIBLE);
			 	Number_TO_ChaAll.setLayoutParams(lparams3);
				LayoutParams lparams4 = new LinearLayout
					 .LayoutParams(LayoutParams.MATCH_PARENT, 
					 LayoutParams.WRAP_CONTENT);
				 	// The hidden picture layout gets height 0 as well as INVISIBLE, because
				 	// INVISIBLE alone would still reserve its space.
				 	lparams4.height=0;

				LinearLayout Number_TO_SPDRR =
						(LinearLayout) getActivity().findViewById(R.id.MainLayout_2); 
				Number_TO_SPDRR.setVisibility(View.INVISIBLE);
				Number_TO_SPDRR.setLayoutParams(lparams4);
				TextView Question =
				(TextView) getActivity().findViewById(R.id.tv_Question); 
				Question.setTextSize(bodyTsize+2);
				Question.setTextColor(Color.BLUE);
				
				// The text views show columns 2 to 5 of the row at tempCounter.
				Question.setText(C1_Items.get(tempCounter));
				Question.setPadding(0, 0, 5, 10);

				TextView TextChoice_1 =
				(TextView) getActivity().findViewById(R.id.tv_Text_1); 
				TextChoice_1.setTextSize(bodyTsize);
				TextChoice_1.setTextColor(Color.BLACK);
				TextChoice_1.setText(C2_Items.get(tempCounter));
				TextChoice_1.setPadding(0, 0, 5, 10);

				TextView TextChoice_2 =
				(TextView) getActivity().findViewById(R.id.tv_Text_2); 
				TextChoice_2.setTextSize(bodyTsize);
				TextChoice_2.setTextColor(Color.BLACK);
				TextChoice_2.setText(C3_Items.get(tempCounter));
				TextChoice_2.setPadding(0, 0, 5, 10);

				TextView TextChoice_3 =
				(TextView) getActivity().findViewById(R.id.tv_Text_3); 
				TextChoice_3.setTextSize(bodyTsize);
				TextChoice_3.setTextColor(Color.BLACK);
				TextChoice_3.setText(C4_Items.get(tempCounter));
				TextChoice_3.setPadding(0, 0, 5, 10);

				final ImageButton imageButton1 =
						(ImageButton) getActivity().findViewById(R.id.imageButton1);
				// All three choice buttons are enabled again and get new listeners, replacing the
				// ones from the previous question.
				imageButton1.setEnabled(true);
				
				imageButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The scoring matches the first question's handlers, but the handler ends with
					// ShowAnsNumber(-2) so no further choice is taken during the delay.
					if (TextUtils.equals("1",AnsResult)){
					totalMarks++;
					MyAudio.PlayRightWrong(arg0.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
					nextAsync.execute();
					TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
					one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
					}
					else{
						MyAudio.PlayRightWrong(arg0.getContext(),0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
						NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
						nextAsync.execute();
					}
					// Disables all three choice buttons and the four picture buttons until the
					// next NextQuestion enables the ones it uses.
					ShowAnsNumber(-2);
					
				} 
				});

				final ImageButton imageButton2 =
						(ImageButton) getActivity().findViewById(R.id.imageButton2);
				imageButton2.setEnabled(true);
				imageButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Same as the choice 1 handler, compared against "2".
					if (TextUtils.equals("2",AnsResult)){
					totalMarks++;
					MyAudio.PlayRightWrong(arg0.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
					nextAsync.execute();
					
					TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
					one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
					}
					else{
						MyAudio.PlayRightWrong(arg0.getContext(),0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
						NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
						nextAsync.execute();
					}
					// Locks every answer button during the delay before the next question.
					ShowAnsNumber(-2);
					

				} 
				});

				final ImageButton imageButton3 =
						(ImageButton) getActivity().findViewById(R.id.imageButton3);
				imageButton3.setEnabled(true);
				imageButton3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Same as the choice 1 handler, compared against "3".
					if (TextUtils.equals("3",AnsResult)){
					totalMarks++;
					MyAudio.PlayRightWrong(arg0.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
					nextAsync.execute();
					TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
					one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
					}
					else{
						MyAudio.PlayRightWrong(arg0.getContext(),0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
						NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
						nextAsync.execute();
					}
					// Locks every answer button during the delay before the next question.
					ShowAnsNumber(-2);
				} 
				});

			}
			else{
					
					LayoutParams lparams3 = new LinearLayout
			 				 		 .LayoutParams(LayoutParams.MATCH_PARENT, 
			 				 		 LayoutParams.WRAP_CONTENT);

							 // A height of 0 collapses the hidden text layout so that the picture
							 // layout takes its place.
							 lparams3.height=0;
						 				 		
						 				 		LinearLayout Number_TO_ChaAll =
						 				 		(LinearLayout) getActivity().findViewById(R.id.MainLayout_1); 
						 				 		Number_TO_ChaAll.setVisibility(View.INVISIBLE);
						 				 	 	Number_TO_ChaAll.setLayoutParams(lparams3); //causes layout update
						 				 		
						 				 		LayoutParams lparams4 = new LinearLayout
						 				 				 	 .LayoutParams(LayoutParams.MATCH_PARENT, 
						 				 				 	 LayoutParams.WRAP_CONTENT);

						 				 		LinearLayout Number_TO_SPDRR =
					 				 	    		(LinearLayout) getActivity().findViewById(R.id.MainLayout_2); 
					 				 	    	Number_TO_SPDRR.setVisibility(View.VISIBLE);
					 				 	    	// The picture layout gets WRAP_CONTENT height again
					 				 	    	// in case an earlier text question collapsed it.
					 				 	    	Number_TO_SPDRR.setLayoutParams(lparams4);	
					 				 	    	// pick four distinct sign serial numbers between 1 and 78
					 				 	    	String our_str="";
					 		    				ArrayList<String> SerialList= new ArrayList<String>();
					 		    				do{
					 		    					Random r = new Random();

					 		    					 // A new Random is built on each pass, and the
					 		    					 // duplicate test is the same substring check as in
					 		    					 // onCreateView.
					 		    					 int r_id= r.nextInt(78) + 1;
					 		    					 if(!our_str.contains(String.valueOf(r_id)+",")){
					 		    						 // The fourth number is appended without a comma,
					 		    						 // giving an IN list such as "5,33,60,12".
					 		    						 if (SerialList.size()+1==4){
					 		    							 our_str+=String.valueOf(r_id);
					 		    							 SerialList.add(String.valueOf(r_id));
					 		    						}
					 		    						 else{
					 		    							 our_str+=String.valueOf(r_id)+",";
					 		    							 SerialList.add(String.valueOf(r_id));
					 		    						 }
					 		    					 }
					 		    				}while(SerialList.size()!=4);
					 		    				
					 				
					 		    				 // A fresh helper opens the database for this one
					 		    				 // query; failures are handled as in onCreateView.
					 		    				 DataBaseHelper myDbHelper=new DataBaseHelper(getActivity());
					 		    				
					 	 				      try {
					 	 				    	 
					 	 				    	        myDbHelper.createDataBase();
					 	 				    	 
					 	 				    	} catch (IOException ioe) {
					 	 				    	 
					 	 				    		throw new Error("Unable to create database");
					 	 				    	 
					 	 				    	}
					 	 				 
					 	 				    	//Open the database
					 	 							try {
					 	 					 
					 	 								myDbHelper.openDataBase();
					 	 								db = myDbHelper.getReadableDatabase();	
					 	 							  
					 	 								// Four rows are expected, because the picture
					 	 								// buttons and the answer pick read indexes 0 to 3 of
					 	 								// the lists filled below.
					 	 								String SearchQuery="select * from tbl_Signs Where SerialNo IN ("+our_str+")";
					 	 								
					 	 								Cursor cursor = db.rawQuery(SearchQuery,null);

					 	 		    					 while(cursor.moveToNext()) {
					 	 		    						// Column 0 names the drawable "pic_" plus its value,
					 	 		    						// and column 2 is the word compared against
					 	 		    						// AnsResult.
					 	 		    						blockcodeItems.add(cursor.getString(0));
					 	 		    						questionWords.add(cursor.getString(2));
					 	 		    						
					 	 		    					 }
					 	 		    					
					 	 					    		 cursor.close();
					 	 					    		 db.close();
					 	 								} catch (SQLException sqle) 
					 	 					    	{
					 	 								 
					 	 							
					 	 							throw sqle;
					 	 							}
					 	 						catch (java.sql.SQLException e) {
					 	 							e.printStackTrace();
					 	 						}
					 	 				TextView Question2 =
											(TextView) getActivity().findViewById(R.id.tv_Question2); 
											Question2.setTextSize(bodyTsize+1);
											Question2.setTextColor(Color.BLUE);
											
											Random rand = new Random();
											// Draws an integer from minA to maxA inclusive, which
											// is 1 to 4 with the defaults.
											i2 = rand.nextInt((maxA - minA) + 1) + minA;
											// If i2 is 3, the answer becomes questionWords[2] and
											// only imb_3 scores. The rows may come back in any
											// order, but the picture and word at one index come
											// from the same row, so they still match.
											AnsResult=questionWords.get(i2-1);
											Question2.setText(questionWords.get(i2-1));
											Question2.setTypeface(typeFace);
											Question2.setPadding(0, 0, 5, 40);
											
											ImageButton imb_1 =
											(ImageButton) getActivity().findViewById(R.id.imb_1); 

					 	 				    // getIdentifier returns 0 when no drawable has that
					 	 				    // name, which leaves the button without a background
					 	 				    // image.
					 	 				    int resID_main_1 = getResources().getIdentifier(("pic_"+blockcodeItems.get(0)), "drawable", getActivity().getPackageName());  	
					 	 				   imb_1.setBackgroundResource(resID_main_1);
					 	 				   imb_1.setEnabled(true);	
					 	 				  imb_1.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												// Picture button 1 scores when its row's word equals
												// AnsResult; the other three compare indexes 1 to 3
												// the same way.
												if (TextUtils.equals(questionWords.get(0),AnsResult)){
												totalMarks++;
												MyAudio.PlayRightWrong(arg0.getContext(),1);
												Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
												NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
												nextAsync.execute();
																												
												TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
												one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
												}
												else{
													MyAudio.PlayRightWrong(arg0.getContext(),0);
													Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
													NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
													nextAsync.execute();
												}
												// Locks all answer buttons during the two-second
												// delay.
												ShowAnsNumber(-2);


											} 
											});
											ImageButton imb_2 =
											(ImageButton) getActivity().findViewById(R.id.imb_2); 

					 	 				    // The second picture comes from the second returned
					 	 				    // row.
					 	 				    int resID_main_2 = getResources().getIdentifier(("pic_"+blockcodeItems.get(1)), "drawable", getActivity().getPackageName());  	
					 	 				    imb_2.setBackgroundResource(resID_main_2);
					 	 				    imb_2.setEnabled(true);	
					 	 				   imb_2.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												// Scores when the second row's word is the chosen
												// answer.
												if (TextUtils.equals(questionWords.get(1),AnsResult)){
												totalMarks++;
												MyAudio.PlayRightWrong(arg0.getContext(),1);
												Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
												NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
												nextAsync.execute();
												
												TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
												one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
												}
												else{
													MyAudio.PlayRightWrong(arg0.getContext(),0);
													Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
													NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
													nextAsync.execute();
												}
												ShowAnsNumber(-2);

											} 
											});
											ImageButton imb_3 = (ImageButton) getActivity().findViewById(R.id.imb_3); 

					 	 				    // The third picture comes from the third returned row.
					 	 				    int resID_main_3 = getResources().getIdentifier(("pic_"+blockcodeItems.get(2)), "drawable", getActivity().getPackageName());  	
					 	 				   imb_3.setBackgroundResource(resID_main_3);
					 	 				  imb_3.setEnabled(true);	
					 	 				 imb_3.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												// Scores when the third row's word is the chosen
												// answer.
												if (TextUtils.equals(questionWords.get(2),AnsResult)){
												totalMarks++;
												MyAudio.PlayRightWrong(arg0.getContext(),1);
												Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
												NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
												nextAsync.execute();
												TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
												one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
												}
												else{
													MyAudio.PlayRightWrong(arg0.getContext(),0);
													Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
													NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
													nextAsync.execute();
												}
												ShowAnsNumber(-2);

											} 
											});
											ImageButton imb_4 = (ImageButton) getActivity().findViewById(R.id.imb_4); 

					 	 				    // The fourth picture comes from the fourth returned
					 	 				    // row.
					 	 				    int resID_main_4 = getResources().getIdentifier(("pic_"+blockcodeItems.get(3)), "drawable", getActivity().getPackageName());  	
					 	 				   imb_4.setBackgroundResource(resID_main_4);
					 	 				  imb_4.setEnabled(true);	
					 	 				 imb_4.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												// Scores when the fourth row's word is the chosen
												// answer.
												if (TextUtils.equals(questionWords.get(3),AnsResult)){
												totalMarks++;
												MyAudio.PlayRightWrong(arg0.getContext(),1);
												Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
												NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
												nextAsync.execute();
												TextView one_scoreTv = (TextView) getActivity().findViewById(1000000); 
												one_scoreTv.setText(getResources().getString(R.string.que_text_4) + " "+totalMarks);
												}
												else{
													MyAudio.PlayRightWrong(arg0.getContext(),0);
													Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
													NEXT_AsyncTaskRunner nextAsync = new NEXT_AsyncTaskRunner(arg0.getContext());
													nextAsync.execute();
												}
												ShowAnsNumber(-2);

											} 
											});
											
					 	    }
        			}
    	}
    	/**
    	 * Codes 1 to 3 highlight the matching button. Code -1 restores all three default
    	 * backgrounds, and code -2 disables all three and the four picture buttons. Code 4 and any
    	 * other value change nothing.
    	 */
    	public void ShowAnsNumber(Integer num){
    		
    		// The buttons are found through the activity, so this works only while the fragment is
    		// attached and its view is in the layout.
    		ImageButton imageButton_menu_1 = (ImageButton)getActivity().findViewById(R.id.imageButton1);
    		ImageButton imageButton_menu_2 =((ImageButton)getActivity().findViewById(R.id.imageButton2));
    		ImageButton imageButton_menu_3 =((ImageButton)getActivity().findViewById(R.id.imageButton3));
    		
    		// num is unboxed for each comparison, so a null argument throws.
    		if(num==1)
    			imageButton_menu_1.setBackgroundResource(R.drawable.circle_btn_a1);
    		else if (num==2)
    			imageButton_menu_2.setBackgroundResource(R.drawable.circle_btn_b1);
    		else if (num==3)
    			imageButton_menu_3.setBackgroundResource(R.drawable.circle_btn_c1);
    		else if (num==4){
    		}
    		else if (num==-1){
    			imageButton_menu_1.setBackgroundResource(R.drawable.circle_btn_a);
    			imageButton_menu_2.setBackgroundResource(R.drawable.circle_btn_b);
    			imageButton_menu_3.setBackgroundResource(R.drawable.circle_btn_c);
    		}
    		else if (num==-2){
    			// The picture buttons are disabled too, which covers both layouts no matter which
    			// one is showing.
    			imageButton_menu_1.setEnabled(false);
    			imageButton_menu_2.setEnabled(false);
    			imageButton_menu_3.setEnabled(false);
    			getActivity().findViewById(R.id.imb_1).setEnabled(false);
    			getActivity().findViewById(R.id.imb_2).setEnabled(false);
    			getActivity().findViewById(R.id.imb_3).setEnabled(false);
    			getActivity().findViewById(R.id.imb_4).setEnabled(false);
    		}
    		
    	}
    	
    	private void setColor(TextView view, String fulltext, String subtext, int color) {
	        view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
	        Spannable str = (Spannable) view.getText();
	        str.setSpan(new ForegroundColorSpan(color), 0, 16,
	    				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    }

}
