/*
 * Runs a quiz screen over the rows of SQLite table tbl_Main with block codes 481 to 680, leaving
 * out codes stored in the "Q1" preference, and shows one block at a time in an inflated layout
 * with picture, question text, four numbered choices and audio buttons. onCreateView collects the
 * qualifying block codes into questionItems and loads the rows of the first code into the static
 * column lists. Those lists feed the views, the answer check and the audio tasks. Tapping the
 * choice whose row-3 value equals AnsResult starts NEXT_AsyncTaskRunner, which waits two seconds
 * and calls NextQuestion to load questionItems at tempCounter, redraw the views and rebind the
 * listeners. The OK and reset buttons edit "Q1", which changes which codes the next onCreateView
 * offers.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the database on the UI thread, both in onCreateView and in NextQuestion, so each question
 * load blocks the screen until its rows are in memory.
 */
public class FragmentTemplate_5 extends Fragment{
	private TextView MainTitle;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private TextView LanguageDes;
	private ImageView LanguageImage,myImage;
	private LinearLayout myLInearLayout,QuestionTagLInearLayout,LanguageHelpLInearLayout;
	private TextViewEx firstValueEx;
	private Button valueB;
	private TextView firstValue;
	private TextView secondValue;
	private TextView AnswerTextView_1;

	/**
	 * Filled from the "question_range" argument split on "~", so "481~680" gives {"481", "680"}.
	 * Index 1 is the code that ends the run in NextQuestion, and both indexes go into the
	 * end-of-range dialog text.
	 */
	static String[]  questionRange;
	/**
	 * Set to "TRUE" before each question is shown. A choice is correct when its column's row-3
	 * value equals this string, and AsyncTaskRunner also passes it to the audio player.
	 */
	static String AnsResult;
	
	String BeginStr = "<![CDATA[";
	/**
	 * Reassigned on every load; onCreateView closes it after reading, and NextQuestion opens a new
	 * one.
	 */
	SQLiteDatabase db;
	
	/**
	 * Created only by the second play button's listener; the stop button cancels whatever this
	 * refers to.
	 */
	AsyncTaskRunner2 runner2 = null;
	/**
	 * True from the moment an advance task passes onPreExecute until its onPostExecute runs. Any
	 * other advance task started in that window cancels itself, so several quick correct taps move
	 * on only one question.
	 */
	boolean nextPending = false;
	/**
	 * Block codes in ascending order, one per code, indexed by tempCounter. Unlike the row lists
	 * it is an instance field, so it belongs to this fragment only.
	 */
	ArrayList<String> questionItems = new ArrayList<String>();
	/**
	 * The row lists below are static, so every instance of this fragment shares them. They are
	 * filled in step from one cursor, so index i in each list is row i of the current block. Row 0
	 * gives the shown text, row 2 the translation or split question, and row 3 the value compared
	 * with AnsResult.
	 */
	static ArrayList<String> blockcodeItems = new ArrayList<String>();
	static ArrayList<String> serialNoItems = new ArrayList<String>();
	static ArrayList<String> C1_Items = new ArrayList<String>();
	static ArrayList<String> C2_Items = new ArrayList<String>();
	static ArrayList<String> C3_Items = new ArrayList<String>();
	static ArrayList<String> C4_Items = new ArrayList<String>();
	static ArrayList<String> C5_Items = new ArrayList<String>();
	static ArrayList<String> C6_Items = new ArrayList<String>();

	static SharedPreferences prefs2;
	/**
	 * Index in questionItems of the next block NextQuestion loads. It starts at 1 because
	 * onCreateView already shows index 0, and -1 means the last code in the range has been shown.
	 */
	static Integer tempCounter = 1;
	static int unit_section_resID = 0;
	static String stringValue = "";
	MyUtilities textSizeObj = new MyUtilities();
	/**
	 * Defaults used only until onCreateView derives the sizes from the "TextSize" preference.
	 */
	int btitleTsize = 14;
	int titleTsize = 14;
	int bodyTsize = 14;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		
		// Cleared here, then set to "TRUE" once the first block's rows are loaded and before its
		// audio task starts.
		AnsResult = "";
		ArrayList<String> values = new ArrayList<String>();
		ArrayList<String> answers = new ArrayList<String>();	
		// Resets the position so each newly created view starts again from the second code after
		// showing the first.
		tempCounter = 1;
		
		
		
		//The setting of the text size
		btitleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(), "TextSize")) + 3;
		// Title sizes are offsets from the stored body size, so "TextSize" = "12" gives 15, 14 and
		// 12. A preference value that is not a whole number makes parseInt throw
		// NumberFormatException here.
		titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(), "TextSize")) + 2;
		bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(), "TextSize"));

		//Used for createDataBase()
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
	
		// getArguments must hold "question_range", because split is called on the string it
		// returns.
		questionRange = getArguments().getString("question_range").split("~");
		String chapNo = getArguments().getString("chap_no");
		String mainTitle = getArguments().getString("myanmar_word");
		
		MyUtilities myUtil = new MyUtilities();
		String sectionNo = getArguments().getString("REF_NO");
		
		// Fresh lists, so the rows of a view created earlier do not stay ahead of the new ones at
		// index 0.
		questionItems = new ArrayList<String>();
		blockcodeItems = new ArrayList<String>();
		serialNoItems = new ArrayList<String>();
		C1_Items = new ArrayList<String>();
		C2_Items = new ArrayList<String>();
		C3_Items = new ArrayList<String>();
		C4_Items = new ArrayList<String>();
		C5_Items = new ArrayList<String>();
		C6_Items = new ArrayList<String>();
		
		
		// Kept in a static field and read below for "LANG_MYAN_ENG".
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		
		 // An IOException while preparing the database becomes an Error, which nothing in this
		 // class catches.
		 try {
	            myDbHelper.createDataBase();
	        } catch (IOException ioe) {
	            throw new Error("Unable to create database");
	        }
	 
	        try {
	            myDbHelper.openDataBase();
	            db= myDbHelper.getReadableDatabase();
	        	
	        	// "Q1" holds comma-separated block codes written by the OK button, and they are
	        	// pasted into the NOT IN list. For example "481,482" gives NOT IN (481,482), so
	        	// the first block shown becomes the next remaining code after them.
	        	String qList = myUtil.getPreferenceValue(getActivity(), "Q1");
	        	String query = TextUtils.equals(qList, "") 
	        					? "select BlockCode from tbl_Main Where BlockCode >=481 And BlockCode <=680 Group By BlockCode Order by BlockCode"
	        					: "select BlockCode from tbl_Main Where BlockCode NOT IN ("+ qList +") And BlockCode >= 481 And BlockCode <=680 Group By BlockCode Order by BlockCode";

	        	
	        	Cursor c = db.rawQuery(query, null);
	        	
	    		// Group By returns each code once, and Order by keeps questionItems ascending,
	    		// which NextQuestion relies on when it steps forward by one.
	    		while (c.moveToNext()){					
	    			questionItems.add(c.getString(0));
	    		}
	    		
	    		// All rows of the first block code are loaded. The screen reads rows 0, 2 and 3 of
	    		// each column list, so a block code needs at least four rows or the get calls
	    		// below throw. If every block in 481..680 is in "Q1", the whole range is offered
	    		// again.
	    		if(questionItems.isEmpty()){
	    			c.close();
	    			c = db.rawQuery("select BlockCode from tbl_Main Where BlockCode >=481 And BlockCode <=680 Group By BlockCode Order by BlockCode", null);
	    			while (c.moveToNext()){
	    				questionItems.add(c.getString(0));
	    			}
	    		}
	    		// The code is placed in quotes and compared with BlockCode. Every row of that
	    		// block is read, not only the first.
	    		Cursor c2 = db.rawQuery("select * from tbl_Main Where BlockCode = '"+ questionItems.get(0) + "'", null);
	    		
	    		while (c2.moveToNext()){	
	    			
	    			// Column 1 is not read, and columns 2 to 6 become C1 to C5, so C1 to C4 hold
	    			// the four choices and C5 holds the question.
	    			blockcodeItems.add(c2.getString(0));
	    			C1_Items.add(c2.getString(2));
	    			C2_Items.add(c2.getString(3));
	    			C3_Items.add(c2.getString(4));
	    			C4_Items.add(c2.getString(5));
	    			C5_Items.add(c2.getString(6));
	    			serialNoItems.add(c2.getString(7));
	    		}
	    		
	    		// The database is closed before any view uses the lists. Everything after this
	    		// point works only from the in-memory rows.
	    		c.close();
	    		c2.close();
	            db.close();
	        }catch(SQLException sqle){
	            throw sqle;
	        }catch(java.sql.SQLException sql){
	        	sql.printStackTrace();
	        }		
		
			
					//Put xml layout code	
		 view = inflater.inflate(R.layout.fragment_template_3, null);
		 
		 
		//---------- Myanmar Unicode / Zaw Gyi ------------
			Typeface tf=null;
			// If the font asset can't be loaded, tf stays null and the code goes on.
			try{								
				tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
			}catch(Exception ex){
				ex.printStackTrace();
			}
		//--------------	
				
				AnsResult = "TRUE";
				// AnsResult has to be set before execute, because the background task reads it
				// when it runs.
				new AsyncTaskRunner().execute();
				TextView tvNumber = (TextView) view.findViewById(R.id.tv_Number);
				tvNumber.setTextSize(bodyTsize);
				tvNumber.setTextColor(Color.RED);
				// Shows the block code itself as the question number.
				tvNumber.setText(blockcodeItems.get(0));
				
				
				TextView tvKrQuestion = (TextView) view.findViewById(R.id.tv_KrQuestion);
				tvKrQuestion.setTextSize(bodyTsize);
				tvKrQuestion.setTextColor(Color.BLACK);
				tvKrQuestion.setText(C5_Items.get(0));		
				tvKrQuestion.setPadding(0, 0, 5, 10);
				
				TextView tvMrQuestion_1 = (TextView) view.findViewById(R.id.tv_MrQuestion_1);
				tvMrQuestion_1.setTextSize(bodyTsize);
				tvMrQuestion_1.setTextColor(Color.BLACK);
				// Row 2 of the question column is split at ")". For "(abc)def", the split gives
				// {"(abc", "def"}, so this line shows "abc" and the next shows "def". A row 2 with
				// no ")" leaves a one-element array, and index 1 throws
				// ArrayIndexOutOfBoundsException.
				tvMrQuestion_1.setText(C5_Items.get(2).split("\\)")[0].replace("(", ""));	
				tvMrQuestion_1.setPadding(0, 0, 5, 10);
				
				TextView tvMrQuestion_2 = (TextView) view.findViewById(R.id.tv_MrQuestion_2);
				tvMrQuestion_2.setTextSize(bodyTsize);
				tvMrQuestion_2.setTextColor(Color.BLACK);
				tvMrQuestion_2.setText(C5_Items.get(2).split("\\)")[1]);		
				tvMrQuestion_2.setPadding(0, 0, 5, 10);
				
				Resources r1 = getActivity().getApplicationContext().getResources();
				// The picture drawable is found by name "pic_" plus the code. getIdentifier
				// returns 0 when no such drawable exists, and a background resource of 0 leaves
				// the image without a background.
				int unit_section_resID1 = r1.getIdentifier("pic_"+blockcodeItems.get(0), "drawable", getActivity().getApplicationContext().getPackageName());
				
				final ImageView ivQuesPic = (ImageView) view.findViewById(R.id.iv_Ques_Pic);
				ivQuesPic.setBackgroundResource(unit_section_resID1);
				
				// Option texts and translations are filled in only when "ShowTran" holds some
				// value other than "Hide", empty or null. Otherwise those views keep whatever the
				// layout gives them until the translation button is pressed.
				if(!TextUtils.equals(myUtil.getPreferenceValue(view.getContext(), "ShowTran"), "Hide") &&
				   !TextUtils.equals(myUtil.getPreferenceValue(view.getContext(), "ShowTran"), "") &&
				   !TextUtils.equals(myUtil.getPreferenceValue(view.getContext(), "ShowTran"), null)){
					
					TextView tv1 = (TextView) view.findViewById(R.id.textView1);
					tv1.setTextSize(bodyTsize);
					tv1.setTextColor(Color.BLACK);
					tv1.setText(C1_Items.get(0));
					tv1.setPadding(0, 0, 5, 10);
					
					TextView tv2 = (TextView) view.findViewById(R.id.textView2);
					tv2.setTextSize(bodyTsize);
					tv2.setTextColor(Color.BLACK);
					tv2.setText(C2_Items.get(0));
					tv2.setPadding(0, 0, 5, 10);
					
					TextView tv3 = (TextView) view.findViewById(R.id.textView3);
					tv3.setTextSize(bodyTsize);
					tv3.setTextColor(Color.BLACK);
					tv3.setText(C3_Items.get(0));
					tv3.setPadding(0, 0, 5, 10);
					
					TextView tv4 = (TextView) view.findViewById(R.id.textView4);
					tv4.setTextSize(bodyTsize);
					tv4.setTextColor(Color.BLACK);
					tv4.setText(C4_Items.get(0));
					tv4.setPadding(0, 0, 5, 10);		
					
					TextView tvTran1 = (TextView) view.findViewById(R.id.tv_Tran_1);
					tvTran1.setTextSize(bodyTsize);
					tvTran1.setTextColor(Color.BLUE);
					// Puts a line break after every ")", so "(a)(b)" shows as "(a)" and "(b)" on
					// separate lines.
					tvTran1.setText(C1_Items.get(2).replace(")", ")\n"));
					tvTran1.setGravity(Gravity.CENTER);
					tvTran1.setPadding(0, 5, 0, 0);
					
					TextView tvTran2 = (TextView) view.findViewById(R.id.tv_Tran_2);
					tvTran2.setTextSize(bodyTsize);
					tvTran2.setTextColor(Color.BLUE);
					tvTran2.setText(C2_Items.get(2).replace(")", ")\n"));
					tvTran2.setGravity(Gravity.CENTER);
					tvTran2.setPadding(0, 5, 0, 0);
					
					TextView tvTran3 = (TextView) view.findViewById(R.id.tv_Tran_3);
					tvTran3.setTextSize(bodyTsize);
					tvTran3.setTextColor(Color.BLUE);
					tvTran3.setText(C3_Items.get(2).replace(")", ")\n"));
					tvTran3.setGravity(Gravity.CENTER);
					tvTran3.setPadding(0, 5, 0, 0);
					
					TextView tvTran4 = (TextView) view.findViewById(R.id.tv_Tran_4);
					tvTran4.setTextSize(bodyTsize);
					tvTran4.setTextColor(Color.BLUE);
					tvTran4.setText(C4_Items.get(2).replace(")", ")\n"));
					tvTran4.setGravity(Gravity.CENTER);
					tvTran4.setPadding(0, 5, 0, 0);
					
				}
				
				// The translation button fills the same option and translation views through
				// getTranslation, whatever "ShowTran" holds.
				ImageButton ib_tran_btn =(ImageButton)view.findViewById(R.id.ib_tran_btn);
				 ib_tran_btn.setOnClickListener(new View.OnClickListener() {
			       @Override
			       public void onClick(View v) {  
			    	   
			    	   getTranslation();
			    	   
			       }
			   })	; 
				 
				 ImageButton ib_ans_btn =(ImageButton)view.findViewById(R.id.ib_ans_btn);
				 ib_ans_btn.setOnClickListener(new View.OnClickListener() {
			       @Override
			       public void onClick(View v) {  
			    		
			    		// Checks columns 1 to 4 in order and highlights the first one whose row 3
			    		// equals AnsResult. If none matches, nothing is highlighted, but the
			    		// answer audio still plays.
			    		if(TextUtils.equals(C1_Items.get(3), AnsResult)){
			    			ShowAnsNumber(1);
			    			
			    		}else if(TextUtils.equals(C2_Items.get(3), AnsResult)){
			    			ShowAnsNumber(2);
			    		}else if(TextUtils.equals(C3_Items.get(3), AnsResult)){
			    			ShowAnsNumber(3);
			    		}else if(TextUtils.equals(C4_Items.get(3), AnsResult)){
			    			ShowAnsNumber(4);
			    		}
			    		
			    		
						Resources r = getActivity().getApplicationContext().getResources();
						// The answer clip is the raw resource named "answer_" plus the block code.
						// A missing clip gives id 0, which is passed on unchanged.
						int resID = r.getIdentifier("answer_" + blockcodeItems.get(0), "raw", getActivity().getApplicationContext().getPackageName());	
			    		
						try {
						 	MyAudio myApp = (MyAudio) getActivity().getApplication();
							myApp.methodStartingPlayback(resID);

					} catch (IllegalStateException e) {
					        e.printStackTrace();
					        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						 e.printStackTrace();
					     Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
					}

				   
			       }
			   })	;
				
				 // Final so that the choice listeners below can capture it. It is the shared
				 // circle that shows right or wrong for whichever choice was tapped.
				 final LinearLayout Number_One = (LinearLayout) view.findViewById(R.id.Number_One);
				 
				 ImageButton imageButton1 =(ImageButton)view.findViewById(R.id.imageButton1);
				 imageButton1.setOnClickListener(new View.OnClickListener() {
			       @Override
			       public void onClick(View v) {  
			    		
			    		  // A correct tap plays the "right" sound, marks the circle and starts the
			    		  // two-second advance. A wrong tap only marks the circle, so the user
			    		  // stays on the same question and can try again.
			    		  if(TextUtils.equals(C1_Items.get(3), AnsResult)){			    		
					    	   MyAudio.PlayRightWrong(v.getContext(), 1);	
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);	
					    	   
					    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();					    	   
					       }else{
					    	   MyAudio.PlayRightWrong(v.getContext(), 0);	
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
					       }
			    		   
				   }
			   })	; 			
				
				 // Same check as the first choice, against column 2's row 3.
				 ImageButton imageButton2 =(ImageButton)view.findViewById(R.id.imageButton2);
				 imageButton2.setOnClickListener(new View.OnClickListener() {
			       @Override
			       public void onClick(View v) {  
			    		   
			    		  if(TextUtils.equals(C2_Items.get(3), AnsResult)){	
			    		  
					    	   MyAudio.PlayRightWrong(v.getContext(), 1);		
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);				    	   
		
					    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();					    	   
					       }else{
					    	   MyAudio.PlayRightWrong(v.getContext(), 0);		
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
					       }
			    		   
				   }
			   })	; 
				 
				 // Same check, against column 3's row 3.
				 ImageButton imageButton3 =(ImageButton)view.findViewById(R.id.imageButton3);
				 imageButton3.setOnClickListener(new View.OnClickListener() {
			       @Override
			       public void onClick(View v) {  
			    		   
			    		  if(TextUtils.equals(C3_Items.get(3), AnsResult)){			    		
					    	   MyAudio.PlayRightWrong(v.getContext(), 1);	
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);				    	   
					    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();					    	   
					       }else{
					    	   MyAudio.PlayRightWrong(v.getContext(), 0);	
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
					       }
			    		   
				   }
			   })	; 
				 
				 // Same check, against column 4's row 3.
				 ImageButton imageButton4 =(ImageButton)view.findViewById(R.id.imageButton4);
				 imageButton4.setOnClickListener(new View.OnClickListener() {
			       @Override
			       public void onClick(View v) {  
			    		
			    		  if(TextUtils.equals(C4_Items.get(3), AnsResult)){ 		
					    	   MyAudio.PlayRightWrong(v.getContext(), 1);	
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);				    	   
					    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();					    	   
					       }else{
					    	   MyAudio.PlayRightWrong(v.getContext(), 0);	
					    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
					       }
			    		 
				   }
			   })	; 
				 
				LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);				
		
				// The title and the button row are appended to this container from the inflated
				// layout, after its own children.
				myLInearLayout = (LinearLayout)view.findViewById(R.id.MainlinearLayout1);
				myLInearLayout.setGravity(Gravity.CENTER);
				
				MainTitle = new TextView(getActivity());
				MainTitle.setText(mainTitle);						
				MainTitle.setLayoutParams(tempParams);
				MainTitle.setTextSize(btitleTsize);
				MainTitle.setPadding(0, 10, 0, 20);
				MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
				MainTitle.setGravity(Gravity.CENTER);
				
				
				// Read once and used again below to choose the typeface for secondValue.
				String LanguageCheckKey = prefs2.getString("LANG_MYAN_ENG", "");
						
				//Test for Myanmar language as default in first install
				if(!TextUtils.equals(LanguageCheckKey, "")){
										
					if(TextUtils.equals(LanguageCheckKey, "0")){
						
					}
						
				}
				
				// The title comes from the "myanmar_word" argument and is added first, so it sits
				// above the button row.
				myLInearLayout.addView(MainTitle);
				
				// Add a dynamic LInear Layout which will contain Image and .mp3 button
				LinearLayout myLInearLayout2 = new LinearLayout(getActivity());
				// Gets a fixed numeric id.
				myLInearLayout2.setId(61);
				myLInearLayout2.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp2.setMargins(0, 0, 0, 0);		
				myLInearLayout2.setBackgroundResource(R.drawable.audio_background);
				myLInearLayout2.setLayoutParams(lp2);
				myLInearLayout2.setGravity(Gravity.CENTER);
				
				
				// Add Image and Audio Button for first part Language or Title ...................
				LinearLayout.LayoutParams imparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Plays the raw clip named "question_" plus the current code, read at click time.
				// After NextQuestion the same button therefore plays the new question's clip.
				final ImageView buttonPlay_1 = new ImageView(getActivity().getApplicationContext());
				buttonPlay_1.setImageResource(R.drawable.speak_btn_pressed);
				buttonPlay_1.setPadding(35, 10, 35, 10);
				
				buttonPlay_1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String name = "question_"+blockcodeItems.get(0);
						Resources r = getActivity().getApplicationContext().getResources();
						int resID = r.getIdentifier(name, "raw", getActivity().getApplicationContext().getPackageName());
						
						try {
						 	MyAudio myApp = (MyAudio) getActivity().getApplication();
							myApp.methodStartingPlayback(resID);
							
						} catch (IllegalStateException e) {
						        e.printStackTrace();
						        Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							 e.printStackTrace();
						     Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
						}
																		
					}
				});
				
				// Add Image and Audio Button for second part Language or Title ...................		
				ImageView buttonPlay_2 = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams imparams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				buttonPlay_2.setImageResource(R.drawable.speak_btn_pressed_2);	
				buttonPlay_2.setPadding(35, 10, 35, 10);
				buttonPlay_2.setOnClickListener(new View.OnClickListener() {
			        
			        public void onClick(View v) {	
			        	
			        	// A new task is made for each click, because an AsyncTask can be executed
			        	// only once. The field keeps the latest one so the stop button can cancel
			        	// it.
			        	runner2 = new AsyncTaskRunner2();
			        	runner2.execute();
			        	
			    	} 
				});
				
				// Add Image for Stop Button ...................		
				ImageView buttonStop = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams imparams22 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				buttonStop.setImageResource(R.drawable.stop_btn_pressed);	
				buttonStop.setPadding(35, 10, 35, 10);
				buttonStop.setOnClickListener(new View.OnClickListener() {
			        
			        public void onClick(View v) {
			       
			        	try {
							MyAudio myApp = (MyAudio) getActivity().getApplication();
							// Passes 0 to the player and then cancels the latest second-play task
							// with interruption. If that button has never been pressed, runner2 is
							// null, and the resulting NullPointerException lands in the generic
							// catch.
							myApp.methodStartingPlayback(0);
							runner2.cancel(true);
							
						} catch (IllegalStateException e) {
						        e.printStackTrace();
						} catch (Exception e) {
							 e.printStackTrace();
						}
			        	
			    	} 
				});
				
				ImageView buttonResetAll = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams imparams4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				buttonResetAll.setImageResource(R.drawable.ok_reset_btn_pressed);
				buttonResetAll.setBackgroundResource(R.drawable.imok);
				buttonResetAll.setLayoutParams(imparams4);
				// The fixed id lets NextQuestion find this button through the activity and enable
				// it again.
				buttonResetAll.setId(1000000);
				buttonResetAll.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {						
						
						MyUtilities myUtilObj = new MyUtilities();
						
						// Appends the current code to "Q1": an empty value becomes "481", and
						// "481" becomes "481,482". The stored list takes effect only when
						// onCreateView runs its query again.
						String CurrentValue = myUtilObj.getPreferenceValue(v.getContext(), "Q1");
						
						if(TextUtils.equals(CurrentValue, ""))
							myUtilObj.storePreferenceKeyValue(v.getContext(), "Q1", blockcodeItems.get(0));							
						else
							myUtilObj.storePreferenceKeyValue(v.getContext(), "Q1", myUtilObj.getPreferenceValue(v.getContext(), "Q1") + "," + blockcodeItems.get(0));	
						
						// Disabling after one press keeps the same code from being appended twice
						// on one question. NextQuestion enables it again.
						v.setEnabled(false);
					}
				});
				
				
				ImageView buttonResetAll_1 = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams imparams6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				buttonResetAll_1.setImageResource(R.drawable.ok_reset_btn_pressed);
				buttonResetAll_1.setBackgroundResource(R.drawable.reset_ques);
				buttonResetAll_1.setId(2000000);
				buttonResetAll_1.setLayoutParams(imparams6);
				buttonResetAll_1.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {						
						MyUtilities  myUtilObj = new MyUtilities();
						// Empties "Q1", so the next query in onCreateView offers every code in
						// 481..680 again.
						myUtilObj.storePreferenceKeyValue(v.getContext(), "Q1", "");				
						
						v.setEnabled(false);							
					}
				});			
				
				// The buttons appear left to right as OK, play, stop, reset.
				myLInearLayout2.addView(buttonResetAll);
				myLInearLayout2.addView(buttonPlay_1);
				myLInearLayout2.addView(buttonStop);						
				myLInearLayout2.addView(buttonResetAll_1);
				
				
				
				myLInearLayout.addView(myLInearLayout2);
				
				LinearLayout myLeftRightLayout = new LinearLayout(getActivity());
				myLeftRightLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams lpl2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				
				lpl2.width = 250;
				lpl2.setMargins(10, 30, 10, 30);		
				lpl2.gravity = Gravity.CENTER;
				
				myLeftRightLayout.setLayoutParams(lpl2);
				myLeftRightLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
				LinearLayout rightMainLayout = new LinearLayout(getActivity());
				rightMainLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams rightMainLayoutP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);		
				
				rightMainLayoutP.gravity = Gravity.CENTER_HORIZONTAL;
				rightMainLayout.setLayoutParams(rightMainLayoutP);
				rightMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);		
													
						
				LinearLayout maninLayout_1 = new LinearLayout(getActivity());
				maninLayout_1.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams q_as_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				q_as_lp.gravity = Gravity.CENTER;
				maninLayout_1.setLayoutParams(q_as_lp);
				
				LinearLayout MyQA = new LinearLayout(getActivity());
				MyQA.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams MyQA_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				MyQA_lp.gravity = Gravity.CENTER;
				MyQA.setLayoutParams(MyQA_lp);					
						

				firstValue = new TextView(getActivity());
				LinearLayout.LayoutParams llptv = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				llptv.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(llptv);
				firstValue.setTextSize(bodyTsize);	
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
				
				secondValue = new TextView(getActivity());	
				secondValue.setId(234235);
				LinearLayout.LayoutParams lptv = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lptv.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(lptv);				
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);			
				
				
				//Test for Myanmar language as default in first install
				if(!TextUtils.equals(LanguageCheckKey, "")){
										
					if(TextUtils.equals(LanguageCheckKey, "0")){
						
						secondValue.setTextSize(bodyTsize);
						secondValue.setTypeface(tf);
					}else{
						secondValue.setTextSize(bodyTsize);
					}
						
				}else{
								
					secondValue.setTextSize(bodyTsize);
					secondValue.setTypeface(tf);
					
				}
				
				// Looks up the same number view as above through the same id. It sets the text
				// again and gives it full width with centred text.
				TextView tvNumber2 = (TextView) view.findViewById(R.id.tv_Number);
				tvNumber2.setText(blockcodeItems.get(0));		
				LinearLayout.LayoutParams lptvp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lptvp.gravity = Gravity.CENTER;
				tvNumber2.setLayoutParams(lptvp);
				tvNumber2.setGravity(Gravity.CENTER_HORIZONTAL);
				
				
				// -----------------------------------------------------------------------
				Resources r3 = getActivity().getApplicationContext().getResources();
				int myImageFile = r3.getIdentifier("red_btn_pressed_1", "drawable", getActivity().getApplicationContext().getPackageName());
				
				ImageView img = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams ans_imparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ans_imparams.topMargin = 10;
				ans_imparams.bottomMargin = 15;
				ans_imparams.gravity = Gravity.CENTER;
				img.setLayoutParams(ans_imparams);
				img.setImageResource(myImageFile);	
				
				Resources r4 = getActivity().getApplicationContext().getResources();
				int myImageFile2 = r3.getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
				
				ImageView img2 = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams ans_imparams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ans_imparams2.topMargin = 10;
				ans_imparams2.bottomMargin = 15;
				ans_imparams2.gravity = Gravity.CENTER;
				
				
				img2.setLayoutParams(ans_imparams2);
				img2.setImageResource(myImageFile2);	
				
				Resources r5 = getActivity().getApplicationContext().getResources();
				int myImageFile3 = r3.getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
				
				ImageView img3 = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams ans_imparams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ans_imparams3.topMargin = 10;
				ans_imparams3.bottomMargin = 15;		
				ans_imparams3.gravity = Gravity.CENTER;
						
				img3.setLayoutParams(ans_imparams3);
				img3.setImageResource(myImageFile3);
				
				Resources r6 = getActivity().getApplicationContext().getResources();
				int myImageFile4 = r3.getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
				
				ImageView img4 = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams ans_imparams4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				ans_imparams4.topMargin = 10;
				ans_imparams4.bottomMargin = 15;	
				ans_imparams4.gravity = Gravity.CENTER;
					
				img4.setLayoutParams(ans_imparams4);
				img4.setImageResource(myImageFile4);
				// -----------------------------------------------------------------------
					
				
				
				// ////////This Code block defines My Image Layout ////
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams aLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				aLp.topMargin = 10;
				aLp.gravity = Gravity.CENTER;
				myImage.setLayoutParams(aLp);			
				myImage.setId(31);
				myImage.setImageResource(0);	
				
				myImage.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {
						
						
						if(v.getId()==31){
							
							if(TextUtils.equals(v.getTag().toString(), "R")){
								
								try {
									MyAudio myApp = (MyAudio) getActivity().getApplication();
									myApp.methodStartingPlayback(0);
									
								} catch (IllegalStateException e) {
								        e.printStackTrace();
								} catch (Exception e) {
									 e.printStackTrace();
								}
								
								LinearLayout tempLayout1 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_1);
								tempLayout1.setBackgroundResource(R.drawable.right);	
								
								MyAudio.PlayRightWrong(v.getContext(), 1);	
							}else{							
								LinearLayout tempLayout1 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_1);
								tempLayout1.setBackgroundResource(R.drawable.wrong);	
								
								MyAudio.PlayRightWrong(v.getContext(), 0);	
							}
							
						}else if(v.getId()==32){
							
							if(TextUtils.equals(v.getTag().toString(), "R")){
								
								try {
									MyAudio myApp = (MyAudio) getActivity().getApplication();
									myApp.methodStartingPlayback(0);
									
								} catch (IllegalStateException e) {
								        e.printStackTrace();
								} catch (Exception e) {
									 e.printStackTrace();
								}
								
								LinearLayout tempLayout1 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_2);
								tempLayout1.setBackgroundResource(R.drawable.right);								
								
								MyAudio.PlayRightWrong(v.getContext(), 1);	
								
							}else{							
								LinearLayout tempLayout1 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_2);
								tempLayout1.setBackgroundResource(R.drawable.wrong);	
								
								MyAudio.PlayRightWrong(v.getContext(), 0);	
							}
						}else if(v.getId()==33){
							
							if(TextUtils.equals(v.getTag().toString(), "R")){
								
								try {
									MyAudio myApp = (MyAudio) getActivity().getApplication();
									myApp.methodStartingPlayback(0);
									
								} catch (IllegalStateException e) {
								        e.printStackTrace();
								} catch (Exception e) {
									 e.printStackTrace();
								}
								
								LinearLayout tempLayout1 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_3);
								tempLayout1.setBackgroundResource(R.drawable.right);	
								
								MyAudio.PlayRightWrong(v.getContext(), 1);	
							}else{							
								LinearLayout tempLayout1 = (LinearLayout)getActivity().findViewById(R.id.Pic_F_3);
								tempLayout1.setBackgroundResource(R.drawable.wrong);	
								
								MyAudio.PlayRightWrong(v.getContext(), 0);	
							}
						}
					}
				});
				
				
				
				
				LinearLayout MainLayout_1 = (LinearLayout)view.findViewById(R.id.MainLayout_1);
				
				
				LinearLayout Pic_1 = (LinearLayout) view.findViewById(R.id.Pic_1);
				
				
				return view;
	}

	/**
	 * Looks its views up through the activity, not a stored view, so it works only while the
	 * fragment is attached to an activity. It shows the code, row 0 of each choice and row 2 of
	 * each choice with a break after every ")".
	 */
	public void getTranslation() {
		
		TextView tvNumber = (TextView) getActivity().findViewById(R.id.tv_Number);
		tvNumber.setTextSize(bodyTsize);
		tvNumber.setTextColor(Color.RED);
		tvNumber.setText(blockcodeItems.get(0));			
		
		TextView tv1 = (TextView) getActivity().findViewById(R.id.textView1);
		tv1.setTextSize(bodyTsize);
		tv1.setTextColor(Color.BLACK);
		tv1.setText(C1_Items.get(0));
		tv1.setPadding(0, 0, 5, 10);
		
		TextView tv2 = (TextView) getActivity().findViewById(R.id.textView2);
		tv2.setTextSize(bodyTsize);
		tv2.setTextColor(Color.BLACK);
		tv2.setText(C2_Items.get(0));
		tv2.setPadding(0, 0, 5, 10);
		
		TextView tv3 = (TextView) getActivity().findViewById(R.id.textView3);
		tv3.setTextSize(bodyTsize);
		tv3.setTextColor(Color.BLACK);
		tv3.setText(C3_Items.get(0));
		tv3.setPadding(0, 0, 5, 10);
		
		TextView tv4 = (TextView) getActivity().findViewById(R.id.textView4);
		tv4.setTextSize(bodyTsize);
		tv4.setTextColor(Color.BLACK);
		tv4.setText(C4_Items.get(0));
		tv4.setPadding(0, 0, 5, 10);		
		
		TextView tvTran1 = (TextView) getActivity().findViewById(R.id.tv_Tran_1);
		tvTran1.setTextSize(bodyTsize);
		tvTran1.setTextColor(Color.BLUE);
		tvTran1.setText(C1_Items.get(2).replace(")", ")\n"));
		tvTran1.setGravity(Gravity.CENTER);
		tvTran1.setPadding(0, 5, 0, 0);
		
		TextView tvTran2 = (TextView) getActivity().findViewById(R.id.tv_Tran_2);
		tvTran2.setTextSize(bodyTsize);
		tvTran2.setTextColor(Color.BLUE);
		tvTran2.setText(C2_Items.get(2).replace(")", ")\n"));
		tvTran2.setGravity(Gravity.CENTER);
		tvTran2.setPadding(0, 5, 0, 0);
		
		TextView tvTran3 = (TextView) getActivity().findViewById(R.id.tv_Tran_3);
		tvTran3.setTextSize(bodyTsize);
		tvTran3.setTextColor(Color.BLUE);
		tvTran3.setText(C3_Items.get(2).replace(")", ")\n"));
		tvTran3.setGravity(Gravity.CENTER);
		tvTran3.setPadding(0, 5, 0, 0);
		
		TextView tvTran4 = (TextView) getActivity().findViewById(R.id.tv_Tran_4);
		tvTran4.setTextSize(bodyTsize);
		tvTran4.setTextColor(Color.BLUE);
		tvTran4.setText(C4_Items.get(2).replace(")", ")\n"));
		tvTran4.setGravity(Gravity.CENTER);
		tvTran4.setPadding(0, 5, 0, 0);
		
	}
	
	/**
	 * Called from NEXT_AsyncTaskRunner after a correct answer. c is the tapped view's context and
	 * is used for the dialog, resources and preferences.
	 */
	public void NextQuestion(final Context c) {
		
		
		// Shows the end dialog when the last code in the range has been shown (-1) or when every
		// code in questionItems has been shown. For example, with 200 codes, tempCounter reaches
		// 200 after the code at index 199 is loaded.
		if(tempCounter == -1 || tempCounter >= questionItems.size()){
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {							
					//Nothing to do in here...						
				}

			};	
			
			// Both buttons share one listener that does nothing, so either button just closes the
			// dialog.
			AlertDialog alert = new AlertDialog.Builder(c).setTitle("Info!!").setIcon(R.drawable.main_bullet).setMessage("Hello world")
					.setPositiveButton("OK", dialogClickListener).setNegativeButton("Cancel", dialogClickListener).show();			
			
			
			TextView messageText = (TextView) alert.findViewById(android.R.id.message);		  
			// The message view can be looked up only after show, which is why the placeholder text
			// is replaced here. The text puts range start, end and start again between four string
			// resources.
			messageText.setText( c.getResources().getString(R.string.AckMessage_1) +" " 
					+ questionRange[0] + " " + c.getResources().getString(R.string.AckMessage_2) + " " 
					+ questionRange[1] + " " + c.getResources().getString(R.string.AckMessage_3) + " " 
					+ questionRange[0] + " " +  c.getResources().getString(R.string.AckMessage_4));
			messageText.setTextSize(15);
			
			//---------- Myanmar Unicode / Zaw Gyi ------------
			messageText.setTypeface(Typeface.createFromAsset(c.getAssets(), "ZAWGYI-ONE-20051130.TTF"));
			alert.show();
			
		}else {			

			// Clears the highlight that the answer button may have left on one choice.
			ShowAnsNumber(-1);
			// database start
			DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

			
			// New lists replace the shared ones. Listeners and tasks that read the static fields
			// later see the new block's rows.
			blockcodeItems = new ArrayList<String>();
			serialNoItems = new ArrayList<String>();
			C1_Items = new ArrayList<String>();
			C2_Items = new ArrayList<String>();
			C3_Items = new ArrayList<String>();
			C4_Items = new ArrayList<String>();
			C5_Items = new ArrayList<String>();
			C6_Items = new ArrayList<String>();
			
			try {
				myDbHelper.createDataBase();
			} catch (IOException ioe) {
				throw new Error("Unable to create database");
			}
			try {
				myDbHelper.openDataBase();				
				db = myDbHelper.getReadableDatabase();
				
				// tempCounter is the index of the question to load.
				Cursor c2 = db.rawQuery("select * from tbl_Main Where BlockCode = '"+ questionItems.get(tempCounter) + "'", null);
	    		while (c2.moveToNext()){					
	    			
	    			blockcodeItems.add(c2.getString(0));
	    			C1_Items.add(c2.getString(2));
	    			C2_Items.add(c2.getString(3));
	    			C3_Items.add(c2.getString(4));
	    			C4_Items.add(c2.getString(5));
	    			C5_Items.add(c2.getString(6));
	    			serialNoItems.add(c2.getString(7));
	    		}
	    		c2.close();				
				
			} catch (Exception e) {
				return;
			}
			
			// When the loaded code equals the last number in the range, tempCounter becomes -1 so
			// the next call shows the dialog. If codes were left out through "Q1" and the last
			// number is one of them, it is never reached this way and the size check at the top
			// shows the dialog instead.
			if(Integer.parseInt(questionItems.get(tempCounter)) == Integer.parseInt(questionRange[1])){
				tempCounter = -1; // last question
			}else{
				tempCounter++;				
			}		
			
			// database end			
			AnsResult = "TRUE";
			// The question audio for the new code starts only after the lists are refilled,
			// because the task reads blockcodeItems when it runs.
			new AsyncTaskRunner().execute();
			
			final LinearLayout Number_One = (LinearLayout) getActivity().findViewById(R.id.Number_One);
			// Clears the right or wrong mark left by the previous answer.
			Number_One.setBackgroundResource(R.drawable.circle_in_white);
			
			
			TextView tvNumber = (TextView) getActivity().findViewById(R.id.tv_Number);
			tvNumber.setTextSize(bodyTsize);
			tvNumber.setTextColor(Color.RED);
			tvNumber.setText(blockcodeItems.get(0));				
			
			TextView tvKrQuestion = (TextView) getActivity().findViewById(R.id.tv_KrQuestion);
			tvKrQuestion.setTextSize(bodyTsize);
			tvKrQuestion.setTextColor(Color.BLACK);
			tvKrQuestion.setText(C5_Items.get(0));		
			tvKrQuestion.setPadding(0, 0, 5, 10);				
			
			TextView tvMrQuestion_1 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_1);
			tvMrQuestion_1.setTextSize(bodyTsize);
			tvMrQuestion_1.setTextColor(Color.BLACK);
			tvMrQuestion_1.setText(C5_Items.get(2).split("\\)")[0].replace("(", ""));	
			tvMrQuestion_1.setPadding(0, 0, 5, 10);
			
			TextView tvMrQuestion_2 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_2);
			tvMrQuestion_2.setTextSize(bodyTsize);
			tvMrQuestion_2.setTextColor(Color.BLACK);
			tvMrQuestion_2.setText(C5_Items.get(2).split("\\)")[1]);	
			tvMrQuestion_2.setPadding(0, 0, 5, 10);
			
			Resources r1 = getActivity().getApplicationContext().getResources();
			int unit_section_resID1 = r1.getIdentifier("pic_"+blockcodeItems.get(0), "drawable", getActivity().getApplicationContext().getPackageName());
			
			ImageView ivQuesPic = (ImageView) getActivity().findViewById(R.id.iv_Ques_Pic);
			ivQuesPic.setBackgroundResource(unit_section_resID1);
			
			
			MyUtilities myUtil = new MyUtilities();
			
			// Same preference test as in onCreateView. Here the other branch clears the four
			// translations, while the four option texts keep the previous values.
			if(!TextUtils.equals(myUtil.getPreferenceValue(c, "ShowTran"), "Hide") &&
				!TextUtils.equals(myUtil.getPreferenceValue(c, "ShowTran"), "") &&
				!TextUtils.equals(myUtil.getPreferenceValue(c, "ShowTran"), null)){
				
				
				
				TextView tv1 = (TextView) getActivity().findViewById(R.id.textView1);
				tv1.setTextSize(bodyTsize);
				tv1.setTextColor(Color.BLACK);
				tv1.setText(C1_Items.get(0));
				tv1.setPadding(0, 0, 5, 10);
				
				TextView tv2 = (TextView) getActivity().findViewById(R.id.textView2);
				tv2.setTextSize(bodyTsize);
				tv2.setTextColor(Color.BLACK);
				tv2.setText(C2_Items.get(0));
				tv2.setPadding(0, 0, 5, 10);
				
				TextView tv3 = (TextView) getActivity().findViewById(R.id.textView3);
				tv3.setTextSize(bodyTsize);
				tv3.setTextColor(Color.BLACK);
				tv3.setText(C3_Items.get(0));
				tv3.setPadding(0, 0, 5, 10);
				
				TextView tv4 = (TextView) getActivity().findViewById(R.id.textView4);
				tv4.setTextSize(bodyTsize);
				tv4.setTextColor(Color.BLACK);
				tv4.setText(C4_Items.get(0));
				tv4.setPadding(0, 0, 5, 10);		
				
				
				TextView tvTran1 = (TextView) getActivity().findViewById(R.id.tv_Tran_1);
				tvTran1.setTextSize(bodyTsize);
				tvTran1.setTextColor(Color.BLUE);
				tvTran1.setText(C1_Items.get(2).replace(")", ")\n"));
				tvTran1.setGravity(Gravity.CENTER);
				tvTran1.setPadding(0, 5, 0, 0);
				
				TextView tvTran2 = (TextView) getActivity().findViewById(R.id.tv_Tran_2);
				tvTran2.setTextSize(bodyTsize);
				tvTran2.setTextColor(Color.BLUE);
				tvTran2.setText(C2_Items.get(2).replace(")", ")\n"));
				tvTran2.setGravity(Gravity.CENTER);
				tvTran2.setPadding(0, 5, 0, 0);
				
				TextView tvTran3 = (TextView) getActivity().findViewById(R.id.tv_Tran_3);
				tvTran3.setTextSize(bodyTsize);
				tvTran3.setTextColor(Color.BLUE);
				tvTran3.setText(C3_Items.get(2).replace(")", ")\n"));
				tvTran3.setGravity(Gravity.CENTER);
				tvTran3.setPadding(0, 5, 0, 0);
				
				TextView tvTran4 = (TextView) getActivity().findViewById(R.id.tv_Tran_4);
				tvTran4.setTextSize(bodyTsize);
				tvTran4.setTextColor(Color.BLUE);
				tvTran4.setText(C4_Items.get(2).replace(")", ")\n"));
				tvTran4.setGravity(Gravity.CENTER);
				tvTran4.setPadding(0, 5, 0, 0);
				
			}else{		
				
				TextView tvTran1 = (TextView) getActivity().findViewById(R.id.tv_Tran_1);
				tvTran1.setText("");
				
				TextView tvTran2 = (TextView) getActivity().findViewById(R.id.tv_Tran_2);
				tvTran2.setText("");
				
				TextView tvTran3 = (TextView) getActivity().findViewById(R.id.tv_Tran_3);
				tvTran3.setText("");
				
				TextView tvTran4 = (TextView) getActivity().findViewById(R.id.tv_Tran_4);
				tvTran4.setText("");				
				
			}
		
			
			
			// Each view holds only one click listener, so these replace the earlier ones and
			// capture the Number_One found for this question.
			ImageButton imageButton1 =(ImageButton)getActivity().findViewById(R.id.imageButton1);
			 imageButton1.setOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View v) {  
		    		
		    	   if(TextUtils.equals(C1_Items.get(3), AnsResult)){			    		
				    	   MyAudio.PlayRightWrong(v.getContext(), 1);	
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);				    	   
				    	   
				    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();				    	  
				    	   
				       }else{
				    	   MyAudio.PlayRightWrong(v.getContext(), 0);	
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
				       }
		    		   
			   }
		   })	; 			
			
			 // Same pattern for column 2.
			 ImageButton imageButton2 =(ImageButton)getActivity().findViewById(R.id.imageButton2);
			 imageButton2.setOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View v) {  
		    		   
		    		  if(TextUtils.equals(C2_Items.get(3), AnsResult)){	
		    		  
				    	   MyAudio.PlayRightWrong(v.getContext(), 1);	
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);				    	   
	
				    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();				    	   
				    	  
				       }else{
				    	   MyAudio.PlayRightWrong(v.getContext(), 0);	
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
				       }
		    		   
			   }
		   })	; 
			 
			 // Same pattern for column 3.
			 ImageButton imageButton3 =(ImageButton)getActivity().findViewById(R.id.imageButton3);
			 imageButton3.setOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View v) {  
		    		   
		    		  if(TextUtils.equals(C3_Items.get(3), AnsResult)){			    		
				    	   MyAudio.PlayRightWrong(v.getContext(), 1);	
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);				    	   
				    	   
				    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();				    	   
				       }else{
				    	   MyAudio.PlayRightWrong(v.getContext(), 0);	
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
				       }
		    		   
			   }
		   })	; 
			 
			 // Same pattern for column 4.
			 ImageButton imageButton4 =(ImageButton)getActivity().findViewById(R.id.imageButton4);
			 imageButton4.setOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View v) {  
		    		
		    		  if(TextUtils.equals(C4_Items.get(3), AnsResult)){ 		
				    	   MyAudio.PlayRightWrong(v.getContext(), 1);
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_right);				    	   
				    	   
				    	   new NEXT_AsyncTaskRunner(v.getContext()).execute();				    	 
				       }else{
				    	   MyAudio.PlayRightWrong(v.getContext(), 0);	
				    	   Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);				    	   	
				       }
		    		 
			   }
		   })	; 
			 
			 //After moving to the next question, enable question OK Button to work...
			 ((ImageView)getActivity().findViewById(1000000)).setEnabled(true);
			 
			 //After moving to the next question, enable question Reset Button to work...
			 ((ImageView)getActivity().findViewById(2000000)).setEnabled(true);
    
		}
	}
	
	/**
	 * Values 1 to 4 give that one choice the highlighted background, and -1 restores all four
	 * plain backgrounds. Other values change nothing, and a highlight stays until a call with -1.
	 */
	public void ShowAnsNumber(Integer n){
		
		
		ImageButton imageButton1 =(ImageButton)getActivity().findViewById(R.id.imageButton1);
		ImageButton imageButton2 =(ImageButton)getActivity().findViewById(R.id.imageButton2);
		ImageButton imageButton3 =(ImageButton)getActivity().findViewById(R.id.imageButton3);
		ImageButton imageButton4 =(ImageButton)getActivity().findViewById(R.id.imageButton4);
		
		if(n == 1)
			imageButton1.setBackgroundResource(R.drawable.rod_circle_btn_1);	
		else if(n == 2)
			imageButton2.setBackgroundResource(R.drawable.rod_circle_btn_2);	
		else if(n == 3)
			imageButton3.setBackgroundResource(R.drawable.rod_circle_btn_3);	
		else if(n == 4)
			imageButton4.setBackgroundResource(R.drawable.rod_circle_btn_4);	
		else if(n == -1){
			imageButton1.setBackgroundResource(R.drawable.circle_btn_1);
			imageButton2.setBackgroundResource(R.drawable.circle_btn_2);
			imageButton3.setBackgroundResource(R.drawable.circle_btn_3);
			imageButton4.setBackgroundResource(R.drawable.circle_btn_4);	
			
		}
		
	}
	
	private void setColor(TextView view, String fulltext, String subtext, int color) {
		view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();
		str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}


	/**
	 * Runs audio for the four choice flags off the UI thread, through MyAudio with the current
	 * activity.
	 */
	class AsyncTaskRunner2 extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {}
		
		@Override
		protected String doInBackground(String... params) {
			
			try {				 					
				MyAudio myApp = (MyAudio) getActivity().getApplication();
				// Reads row 3 of each choice at run time. getActivity returns null after the
				// fragment detaches, and the NullPointerException that follows is caught and
				// printed.
				myApp.methodStartingPlayback(getActivity(), C1_Items.get(3), C2_Items.get(3), C3_Items.get(3), C4_Items.get(3));
					
			} catch (Exception e) {
				 e.printStackTrace();
			}
			
			return "";
		}

		@Override
		protected void onPostExecute(String result) {}
		
	}
	
	
	/**
	 * Delays the move to the next question so the right mark and sound can be seen and heard
	 * first.
	 */
	class NEXT_AsyncTaskRunner extends AsyncTask<String, String, String> {

		/**
		 * Keeps the context of the view that was tapped, so it can be passed to NextQuestion when
		 * the delay ends.
		 */
		Context innerContext;
		
		public NEXT_AsyncTaskRunner(Context c) {
			this.innerContext = c;
		}
		
		@Override
		protected void onPreExecute() { if (nextPending) cancel(true); else nextPending = true; }
		
		@Override
		protected String doInBackground(String... params) {
			// Wait before moving on to the next question
			try {
				// A fixed pause of 2000 ms. An interruption is only printed, and the task then
				// finishes normally.
				Thread.sleep(2000);
			} catch (Exception e) {
			 e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			
			// Cleared before the activity check, so a detached fragment does not leave the flag
			// set and block every later advance.
			nextPending = false;
			// NextQuestion looks up all its views and the database helper through the activity, so
			// it is skipped once the fragment is detached.
			if(getActivity() == null){
				return;
			}
			NextQuestion(innerContext);	
			
		}
				
	}
	
	
	
	/**
	 * Plays the question clip named "question_" plus the current code off the UI thread. It passes
	 * AnsResult along with it.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {}
		
		@Override
		protected String doInBackground(String... params) {
			
			try {				 
					
					// The code and AnsResult are read when the background thread runs. Callers
					// therefore fill the lists and set AnsResult before execute.
					MyAudio.PlayByThreadName(getActivity(),"question_"+blockcodeItems.get(0),AnsResult);							
					
			} catch (Exception e) {
				 e.printStackTrace();
			}
			
			return "";
		}

		@Override
		protected void onPostExecute(String result) {}
		
	}
	

}
