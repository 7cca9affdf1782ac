/*
 * Runs a four-option quiz over question blocks 161 to 360 of tbl_Main. It skips the block codes
 * already stored in the "Q1" preference. onCreateView picks the remaining codes, loads the first
 * block's rows into the static C*_Items lists, fills the inflated layout and starts that block's
 * question audio. Tapping the option whose row-3 column equals AnsResult marks it right, and after
 * a two-second NEXT_AsyncTaskRunner delay NextQuestion loads questionItems[tempCounter] into the
 * same lists and refreshes the views through the activity. When the upper bound of the
 * "question_range" argument or the end of questionItems is passed, tempCounter becomes -1 and the
 * next right answer shows a completion dialog instead. The OK and Reset buttons append the shown
 * block to Q1 or clear Q1; this affects only the list built by the next onCreateView.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

public class FragmentTemplate_3 extends Fragment {
	String BeginStr="<![CDATA[";
	private TextView MainTitle,QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3;
	private TextView AnswerTextView_1;
	private TextView LanguageDes;
	private TextView firstValue;
	private TextView secondValue;
	private ImageView myImage;
	private ImageView LanguageImage;
	private TextViewEx firstValueEx;
	private Button valueB;
	private LinearLayout myLInearLayout,QuestionTagLInearLayout,LanguageHelpLInearLayout;
	/**
	 * Set only by RunnerSpeakButton's click, so it stays null until that runs; the stop button
	 * cancels whatever task it holds.
	 */
	AsyncTaskRunner2  runner2 = null;
	/**
	 * True while a NEXT_AsyncTaskRunner delay is pending. A second runner started in that window
	 * cancels itself in onPreExecute, so a double tap on a right option advances only one
	 * question.
	 */
	boolean nextPending = false;
	/**
	 * Block codes still to be asked, in ascending order, one per block. It is built once in
	 * onCreateView and then read by NextQuestion at index tempCounter.
	 */
	ArrayList<String> questionItems = new ArrayList<String>();
	/**
	 * Preferences file named after MenuMainActivity's simple class name; only LANG_MYAN_ENG is
	 * read from it here.
	 */
	static SharedPreferences prefs2;
	/**
	 * The value an option's row-3 column must equal to count as the right answer. It is set to
	 * "TRUE" before each question is shown.
	 */
	static String AnsResult;
	SQLiteDatabase db;	
	/**
	 * These lists are static, so every instance of the fragment shares them. onCreateView and
	 * NextQuestion swap in new lists before loading a block, and the filled lists stay
	 * index-aligned with one entry per row of that block.
	 */
	static ArrayList<String> blockcodeItems = new ArrayList<String>();
	static ArrayList<String> serialNoItems = new ArrayList<String>();
	static ArrayList<String> C1_Items = new ArrayList<String>();
	static ArrayList<String> C2_Items = new ArrayList<String>();
	static ArrayList<String> C3_Items = new ArrayList<String>();
	static ArrayList<String> C4_Items = new ArrayList<String>();
	static ArrayList<String> C5_Items = new ArrayList<String>();
	static ArrayList<String> C6_Items = new ArrayList<String>();
	/**
	 * The "question_range" argument split on "~". Index 0 is quoted in the dialog, and index 1 is
	 * the block code after which NextQuestion stops advancing.
	 */
	static String[] questionRange;
	/**
	 * Index into questionItems of the block NextQuestion loads next; -1 means the range is
	 * finished. For example, with questionItems [161,162,163] and range "161~162", the screen
	 * opens on 161. The first advance loads index 1 (162), which equals the upper bound, so the
	 * counter becomes -1, and the next right answer shows the dialog.
	 */
	static Integer tempCounter	= 1;
	static int unit_section_resID	= 0;				
	static String stringValue="";
	MyUtilities textSizeObj = new MyUtilities();
	/**
	 * Defaults used until onCreateView reads the TextSize preference. A stored "14" gives 17 for
	 * the big title, 16 for titles and 14 for body text.
	 */
	int btitleTsize=14,titleTsize=14,bodyTsize=14;
	
	/**
	 * Builds the whole question screen from the arguments, preferences and database, then wires
	 * its listeners. The chosen block must have rows: blockcodeItems.get(0) and the C5_Items reads
	 * below throw IndexOutOfBoundsException otherwise, and so does questionItems.get(0) if no
	 * block exists in 161..360.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String MyanWord;
		// AnsResult and tempCounter are static and outlive earlier instances, so they are reset
		// before anything reads them.
		AnsResult="";
		tempCounter	= 1;
		// parseInt throws NumberFormatException if TextSize is empty or not a number. Otherwise
		// "16" gives 19, 18 and 16 for the three sizes.
		btitleTsize=Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize"))+3;
		titleTsize=Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize"))+2;
		bodyTsize=Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize"));
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());	
		// getArguments() must be non-null and hold "question_range". "161~200" splits to
		// ["161","200"]; a value without "~" leaves index 1 missing, which NextQuestion reads.
		String QuestionRange=this.getArguments().getString("question_range");
		questionRange = QuestionRange.split("~");
		this.getArguments().getString("chap_no");
		MyanWord=this.getArguments().getString("myanmar_word");
		MyUtilities mz = new MyUtilities();
		this.getArguments().getString("REF_NO");

		// New lists rather than clear(): rows from a previous instance must not remain at index 0,
		// where every view below reads.
		questionItems	= new ArrayList<String>();
		blockcodeItems	= new ArrayList<String>();
		serialNoItems = new ArrayList<String>();
		C1_Items = new ArrayList<String>();
		C2_Items = new ArrayList<String>();
		C3_Items = new ArrayList<String>();
		C4_Items = new ArrayList<String>();
		C5_Items = new ArrayList<String>();
		C6_Items = new ArrayList<String>();

		// MODE_PRIVATE keeps the file readable only by this app; the name is shared with
		// MenuMainActivity so both see the same keys.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	    try {
	    	// An IOException is turned into an Error, which nothing here catches, so the fragment
	    	// is not created when the database cannot be prepared.
	    	myDbHelper.createDataBase();
		 } catch (IOException ioe) {
	 		throw new Error("Unable to create database");
	 	}
  	    
 	    try {
 	    	myDbHelper.openDataBase();
 	    	db = myDbHelper.getReadableDatabase();
 	    	MyUtilities  tempObj	= new MyUtilities();
 	    	// Q1 holds the block codes marked done with the OK button, as a comma-separated list
 	    	// such as "161,175", or "" when none are.
 	    	String PrevQuestions	= tempObj.getPreferenceValue(getActivity(),"Q1");
			// GROUP BY BlockCode yields one row per block, so questionItems gets each code once
			// even though a block has several rows.
			String query			= "select BlockCode from tbl_Main Where BlockCode >=161 And BlockCode <=360 Group By BlockCode Order by BlockCode";
	    	if(TextUtils.equals(PrevQuestions,"")){
	    		 query	= "select BlockCode from tbl_Main Where BlockCode >=161 And BlockCode <=360 Group By BlockCode Order by BlockCode";
	    	}else{							    	
	    		 // The Q1 text is spliced directly into the NOT IN list, so it must stay a
	    		 // comma-separated list of numbers; the OK and Reset buttons keep it in that form.
	    		 query	= "select BlockCode from tbl_Main Where BlockCode NOT IN ("+PrevQuestions+") And BlockCode >= 161 And BlockCode <=360 Group By BlockCode Order by BlockCode";    	    	
	    	}

 	    	Cursor cursor = db.rawQuery(query,null); 
 	    	 while(cursor.moveToNext()){
		    	 questionItems.add(cursor.getString(0));
		     }
 	    	 
 	    	// The first remaining block code becomes the current question. Every row of that block
 	    	// is loaded in query order, so index n of each C*_Items list is row n of the block.
 	    	// Row 0 holds the option text, row 2 the translation and row 3 the answer flag. If every
 	    	// block in 161..360 is listed in Q1, the whole range is offered again.
 	    	if(questionItems.isEmpty()){
 	    		cursor.close();
 	    		cursor = db.rawQuery("select BlockCode from tbl_Main Where BlockCode >=161 And BlockCode <=360 Group By BlockCode Order by BlockCode",null);
 	    		while(cursor.moveToNext()){
 	    			questionItems.add(cursor.getString(0));
 	    		}
 	    	}
 	    	// Columns are mapped by position: column 0 is the block code, columns 2 to 5 are
 	    	// options 1 to 4, column 6 is the question column and column 7 the serial number.
 	    	Cursor cursor_blockcode = db.rawQuery("select * from tbl_Main Where BlockCode = '"+questionItems.get(0)+"'",null); 
 	    	 while(cursor_blockcode.moveToNext()){
 	    		blockcodeItems.add(cursor_blockcode.getString(0));
		     	C1_Items.add(cursor_blockcode.getString(2));
		     	C2_Items.add(cursor_blockcode.getString(3));
		     	C3_Items.add(cursor_blockcode.getString(4));
		     	C4_Items.add(cursor_blockcode.getString(5));
		     	C5_Items.add(cursor_blockcode.getString(6));
		     	serialNoItems.add(cursor_blockcode.getString(7));
		     }
 	    	 // The database is closed before any view is filled; from here on the screen reads
 	    	 // only the copied lists.
 	    	 cursor.close();
 	    	 cursor_blockcode.close();
		 	 db.close(); 		
 	    } catch(SQLException e) { 	 
 	    	throw e;  
 	    } catch (java.sql.SQLException e1) { 	 
			e1.printStackTrace();
		}
 	    // Inflated with no parent; the fragment framework attaches the returned view.
 	    View v=inflater.inflate(R.layout.fragment_template_3, null);
	    Typeface MYfont = null;
		try {
			// If the font asset cannot be loaded, MYfont stays null, and setTypeface(null) later
			// falls back to the default face.
			MYfont = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
			} catch (Exception e) {
				e.printStackTrace();
		}
		// The audio task reads blockcodeItems.get(0) and AnsResult when it runs, so both must be
		// set before execute().
		AnsResult	= "TRUE";
		AsyncTaskRunner runner = new AsyncTaskRunner();
		runner.execute();
		/*  ====================================================================
		 *  
		 *  Question Block
		 * 
		 ======================================================================*/
		
        TextView tv_Number = (TextView)v.findViewById(R.id.tv_Number);
        tv_Number.setTextSize(bodyTsize);
        tv_Number.setTextColor(Color.RED);
        // Every row of the block shares one BlockCode, so row 0's code stands for the whole block.
        tv_Number.setText(blockcodeItems.get(0));
        
        TextView tv_KrQuestion = (TextView)v.findViewById(R.id.tv_KrQuestion);
        tv_KrQuestion.setTextSize(bodyTsize);
        tv_KrQuestion.setTextColor(Color.BLACK);
        // Row 0 of the question column is the main question text.
        String tempString=C5_Items.get(0);
        tv_KrQuestion.setText(tempString);
        tv_KrQuestion.setPadding(0, 0, 5, 10);
        
        TextView tv_MrQuestion_1 = (TextView)v.findViewById(R.id.tv_MrQuestion_1);
        tv_MrQuestion_1.setTextSize(bodyTsize);
        tv_MrQuestion_1.setTextColor(Color.BLACK);
        
        // Row 2 of the question column is split at ")". The part before the first ")" loses its
        // "(" and goes to the first line, and the next part goes to the second. "(abc) def" gives
        // "abc" and " def". Text with no ")" or ending in ")" has no index 1 and throws.
        tempString=C5_Items.get(2);
        tempString=tempString.split("\\)")[0];
        tv_MrQuestion_1.setText(tempString.replace("(","") );
        tv_MrQuestion_1.setPadding(0, 0, 5, 10);
        
        TextView tv_MrQuestion_2 = (TextView)v.findViewById(R.id.tv_MrQuestion_2);
        tv_MrQuestion_2.setTextSize(bodyTsize);
        tv_MrQuestion_2.setTextColor(Color.BLACK);
        
        tempString=C5_Items.get(2);
        tempString=tempString.split("\\)")[1];
        tv_MrQuestion_2.setText(tempString );
        tv_MrQuestion_2.setPadding(0, 0, 5, 10);
        
        
        // getIdentifier returns 0 when no drawable named pic_<code> exists, and
        // setBackgroundResource(0) then clears the background instead of failing.
        int checkQes_UR_section_id = getActivity().getApplicationContext().getResources().getIdentifier("pic_"+blockcodeItems.get(0), "drawable", getActivity().getApplicationContext().getPackageName());
		
		ImageView Pic_Ques = (ImageView)v.findViewById(R.id.iv_Ques_Pic);
		Pic_Ques.setBackgroundResource(checkQes_UR_section_id);        

		
		// Only a ShowTran value other than "Hide", "" or null fills the option and translation
		// texts at creation. Otherwise they keep the layout's contents until the translation
		// button is tapped.
		if(TextUtils.equals(mz.getPreferenceValue(v.getContext(),"ShowTran"),"Hide")){ /* Do nothing.*/ }
		else if(TextUtils.equals(mz.getPreferenceValue(v.getContext(),"ShowTran"),"") || TextUtils.equals(mz.getPreferenceValue(v.getContext(),"ShowTran"),null)){
			/* Do nothing.*/
		}else{
			TextView textView1 = (TextView)v.findViewById(R.id.textView1);
	        textView1.setTextSize(bodyTsize);
			textView1.setTextColor(Color.BLACK);
			textView1.setText(C1_Items.get(0));
			textView1.setPadding(0, 0, 5, 10);
				
			TextView textView2 = (TextView)v.findViewById(R.id.textView2);
			textView2.setTextSize(bodyTsize);
			textView2.setTextColor(Color.BLACK);
			textView2.setText(C2_Items.get(0));
			textView2.setPadding(0, 0, 5, 10);
				
			TextView textView3 = (TextView)v.findViewById(R.id.textView3);
			textView3.setTextSize(bodyTsize);
			textView3.setTextColor(Color.BLACK);
			textView3.setText(C3_Items.get(0));
			textView3.setPadding(0, 0, 5, 10);
				
			TextView textView4 = (TextView)v.findViewById(R.id.textView4);
			textView4.setTextSize(bodyTsize);
			textView4.setTextColor(Color.BLACK);
			textView4.setText(C4_Items.get(0));
			textView4.setPadding(0, 0, 5, 10);
			
			
			TextView tvTran_1 = (TextView)v.findViewById(R.id.tv_Tran_1);
			tvTran_1.setTextSize(bodyTsize);
			tvTran_1.setTextColor(Color.BLUE);
			
			// Every ")" is followed by a line break, so each bracketed part ends its own line:
			// "(a)b(c)d" becomes "(a)\nb(c)\nd".
			tvTran_1.setText(C1_Items.get(2).replace(")", ")\n"));
			tvTran_1.setGravity(Gravity.CENTER);
			tvTran_1.setPadding(0, 5, 0, 0);
				
			TextView tvTran_2 = (TextView)v.findViewById(R.id.tv_Tran_2);
			tvTran_2.setTextSize(bodyTsize);
			tvTran_2.setTextColor(Color.BLUE);
			tvTran_2.setText(C2_Items.get(2).replace(")", ")\n"));
			tvTran_2.setGravity(Gravity.CENTER);
			tvTran_2.setPadding(0, 5, 0, 0);
				
			TextView tvTran_3 = (TextView)v.findViewById(R.id.tv_Tran_3);
			tvTran_3.setTextSize(bodyTsize);
			tvTran_3.setTextColor(Color.BLUE);
			tvTran_3.setText(C3_Items.get(2).replace(")", ")\n"));
			tvTran_3.setGravity(Gravity.CENTER);
			tvTran_3.setPadding(0, 5, 0, 0);
				
			TextView tvTran_4 = (TextView)v.findViewById(R.id.tv_Tran_4);
			tvTran_4.setTextSize(bodyTsize);
			tvTran_4.setTextColor(Color.BLUE);
			tvTran_4.setText(C4_Items.get(2).replace(")", ")\n"));
			tvTran_4.setGravity(Gravity.CENTER);
			tvTran_4.setPadding(0, 5, 0, 0);								
		}
		ImageButton ib_tran_btn = (ImageButton) v.findViewById(R.id.ib_tran_btn);
		ib_tran_btn.setOnClickListener( new View.OnClickListener() {
		
			@Override
			public void onClick(View arg0) {
				// Fills the texts whatever ShowTran holds, so a hidden translation can still be
				// shown on demand.
				getTranslation();
				
			}
		});		
		ImageButton ib_ans_btn = (ImageButton) v.findViewById(R.id.ib_ans_btn);
		ib_ans_btn.setOnClickListener( new View.OnClickListener() {
		
			@Override
			public void onClick(View arg0) {				
				 // Only the first option whose flag equals AnsResult is highlighted, checked in
				 // order 1 to 4. If none matches, only the audio is played.
				 if(TextUtils.equals(C1_Items.get(3),AnsResult)){
					 ShowAnsNumber(1);		    	
				 	}
				 	else if(TextUtils.equals(C2_Items.get(3),AnsResult)){
						ShowAnsNumber(2);
				 	}else if(TextUtils.equals(C3_Items.get(3),AnsResult)){
						ShowAnsNumber(3);
					}
					else if(TextUtils.equals(C4_Items.get(3),AnsResult)){
						ShowAnsNumber(4);
				 	}												
				// Plays the raw resource answer_<code>. A missing resource gives id 0, which is
				// passed on as is, and any failure, including a non-MyAudio application class,
				// only shows an "Error!" toast.
				int resID = getActivity().getApplicationContext().getResources().getIdentifier("answer_"+blockcodeItems.get(0) , "raw", getActivity().getApplicationContext().getPackageName());
					try {
						MyAudio	myaudiostatus	= ((MyAudio)getActivity().getApplication());
						myaudiostatus.methodStartingPlayback(resID);
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast toast = Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG);		    	
				       	toast.show();
					} catch (Exception e) {
						e.printStackTrace();
						Toast toast = Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG);		    	
				       	toast.show();
					}					
			}
		});
		
		/*  ====================================================================
		 *  
		 *  Option Block
		 * 
		 ======================================================================*/
		final LinearLayout   Number_One = (LinearLayout)v.findViewById(R.id.Number_One);
		ImageButton imageButton1 = (ImageButton) v.findViewById(R.id.imageButton1);
		imageButton1.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				// A right tap plays the right sound, marks the circle and starts the two-second
				// delay before NextQuestion. A wrong tap plays the wrong sound and marks the
				// circle, and the same question stays up for another try.
				if(TextUtils.equals(C1_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}							
			}			
		});

		ImageButton imageButton2 = (ImageButton) v.findViewById(R.id.imageButton2);
		imageButton2.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				// Same rule as the first option, checked against option 2's flag.
				if(TextUtils.equals(C2_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}					
			}			
		});

		ImageButton imageButton3 = (ImageButton) v.findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				// Same rule, checked against option 3's flag.
				if(TextUtils.equals(C3_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}					
			}			
		});

		ImageButton imageButton4 = (ImageButton) v.findViewById(R.id.imageButton4);
		imageButton4.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				// Same rule, checked against option 4's flag.
				if(TextUtils.equals(C4_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}					
			}			
		});        
		
        LinearLayout.LayoutParams linear2_LayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        myLInearLayout	=(LinearLayout )v.findViewById(R.id.MainlinearLayout1);
        myLInearLayout.setGravity(Gravity.CENTER);
        /**********************************************
         * 
         * Main Title
         **********************************************/

 		MainTitle = new TextView(getActivity());
 		// MyanWord comes from the "myanmar_word" argument and is shown as the centred title above
 		// the control bar.
 		MainTitle.setText(MyanWord);
 		MainTitle.setLayoutParams(linear2_LayoutParams);
 		MainTitle.setTextSize(btitleTsize);
 		MainTitle .setPadding(0, 10, 0, 20);
 		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
 		MainTitle.setGravity(Gravity.CENTER);
         
 		String TitleLangChanged="";
         // An absent key yields "". The value is read again below to choose secondValue's
         // typeface.
         TitleLangChanged=prefs2.getString("LANG_MYAN_ENG", ""); 
         if(TextUtils.equals(TitleLangChanged, "")){ }
         else if(TextUtils.equals(TitleLangChanged, "0")){ }
         else{ }		      
         
        myLInearLayout.addView(MainTitle);
        
        LinearLayout buttonLayout = new LinearLayout(getActivity());
        // Given a fixed id so the generated bar can be found by id like the OK and Reset buttons.
        int buttonLayout_id = 61;
        buttonLayout.setId(buttonLayout_id);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams textLayoutParamsforSpeaker = new LinearLayout.LayoutParams(
        				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
        textLayoutParamsforSpeaker.setMargins(0, 0, 0, 0);
        buttonLayout.setBackgroundResource(R.drawable.audio_background);
        buttonLayout.setLayoutParams(textLayoutParamsforSpeaker);
        buttonLayout.setGravity(Gravity.CENTER);
        
        /**********************************************
         * 
         * Speak Button 
         **********************************************/

		ImageView speakerButton=new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams speakerButton_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        speakerButton.setImageResource(R.drawable.speak_btn_pressed);
        speakerButton.setPadding(35, 10, 35, 10);		
        speakerButton.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				// Plays the raw resource question_<code> for the block now in blockcodeItems, so
				// after NextQuestion it plays the new block's audio.
				int resID = getActivity().getApplicationContext().getResources().getIdentifier("question_"+blockcodeItems.get(0) , "raw", getActivity().getApplicationContext().getPackageName());
				try {
					MyAudio	myaudiostatus	= ((MyAudio)getActivity().getApplication());
					myaudiostatus.methodStartingPlayback(resID);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast toast = Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG);		    	
			       	toast.show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast toast = Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG);		    	
			       	toast.show();
				}
			}
		});

        /**********************************************
         * 
         * RunnerSpeak Button 
         **********************************************/

		ImageView RunnerSpeakButton=new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams RunnerSpeakButton_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RunnerSpeakButton.setImageResource(R.drawable.speak_btn_pressed_2);
        RunnerSpeakButton.setPadding(35, 10, 35, 10);		
        RunnerSpeakButton.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				// A new task is created on each tap because an AsyncTask can be executed only
				// once; the field keeps the latest for the stop button.
				runner2 = new AsyncTaskRunner2();
				runner2.execute();
			}
		});

        
        
        /**********************************************
         * 
         * Stop Button 
         **********************************************/

		ImageView stopButton=new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams stopButton_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stopButton.setImageResource(R.drawable.stop_btn_pressed);
        stopButton.setPadding(35, 10, 35, 10);		
        stopButton.setOnClickListener( new View.OnClickListener() {
        	public void onClick(View v) {
				try {
					MyAudio	myaudiostatus	= ((MyAudio)getActivity().getApplication());
					// Resource id 0 is passed to the same playback call used for real clips. If
					// runner2 is still null, the cancel call throws and the catch below absorbs
					// it.
					int resID = 0;
					myaudiostatus.methodStartingPlayback(resID); //Stop playing
					runner2.cancel(true); //Runner2.Thread Stop
			    
				} catch (IllegalStateException e) {
					e.printStackTrace();
					} catch (Exception e) {
					e.printStackTrace();
					}
			}
		});
        /**********************************************
         * 
         * OK Reset Button 
         **********************************************/

		ImageView ImageButtonOK=new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams linear2_ImageButton = new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageButtonOK.setImageResource(R.drawable.ok_reset_btn_pressed);
        ImageButtonOK.setBackgroundResource(R.drawable.imok);
        ImageButtonOK.setLayoutParams(linear2_ImageButton);
        // Fixed ids let NextQuestion find the OK and Reset views through the activity and
        // re-enable them for the next block.
        ImageButtonOK.setId(1000000);
        ImageButtonOK.setOnClickListener( new View.OnClickListener() {
        	public void onClick(View v) {
        		MyUtilities  tempObj	= new MyUtilities();		
        		// Q1 grows as "" to "161" to "161,175". The button is disabled afterwards so one
        		// question is not appended twice; NextQuestion enables it again.
        		if(TextUtils.equals(tempObj.getPreferenceValue(v.getContext(),"Q1"),"")){
        			tempObj.storePreferenceKeyValue(v.getContext(),"Q1",blockcodeItems.get(0));
        		}
        		else{
        			String temp	= tempObj.getPreferenceValue(v.getContext(),"Q1");
        			temp	= temp +","+blockcodeItems.get(0);
        			tempObj.storePreferenceKeyValue(v.getContext(),"Q1",temp); 
        		}
        		ImageButtonOK.setEnabled(false);
			}
		});
        
		ImageView ImageButtonReset=new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams ImageButtonReset_params	 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageButtonReset.setImageResource(R.drawable.ok_reset_btn_pressed);
        ImageButtonReset.setBackgroundResource(R.drawable.reset_ques);
        ImageButtonReset.setId(2000000);
        ImageButtonReset.setLayoutParams(ImageButtonReset_params);
        ImageButtonReset.setOnClickListener( new View.OnClickListener() {
 			public void onClick(View v) {
				MyUtilities  tempObj	= new MyUtilities();		
				// Clearing Q1 makes the next onCreateView offer the whole 161..360 range; the
				// current questionItems list is not rebuilt.
				tempObj.storePreferenceKeyValue(v.getContext(),"Q1","");	
				ImageButtonReset.setEnabled(false);
			}
		});
	        //OK, Speak, Stop and Reset Button Aligned
	        buttonLayout.addView(ImageButtonOK);
	        buttonLayout.addView(speakerButton);
	        buttonLayout.addView(stopButton);
	        buttonLayout.addView(ImageButtonReset);
        myLInearLayout.addView(buttonLayout);

        /**********************************************
         * 
         * Layouts 3 to 6 
         **********************************************/
        LinearLayout myQuestionLInearLayout3 = new LinearLayout(getActivity());
        myQuestionLInearLayout3.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams myQuestionLInearLayout3_LayoutParams 
        = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The fixed width of 250 pixels replaces the FILL_PARENT width passed to the constructor.
        myQuestionLInearLayout3_LayoutParams.width = 250;
        myQuestionLInearLayout3_LayoutParams.setMargins(10, 30, 10, 30);
        myQuestionLInearLayout3_LayoutParams.gravity=Gravity.CENTER;
        myQuestionLInearLayout3.setLayoutParams(myQuestionLInearLayout3_LayoutParams);
        myQuestionLInearLayout3.setGravity(Gravity.CENTER_HORIZONTAL );

        LinearLayout myQuestionLInearLayout4 = new LinearLayout(getActivity());
        myQuestionLInearLayout4.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams myQuestionLInearLayout4_LayoutParams 
		        = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        myQuestionLInearLayout4_LayoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        myQuestionLInearLayout4.setLayoutParams(myQuestionLInearLayout4_LayoutParams);
        myQuestionLInearLayout4.setGravity(Gravity.CENTER_HORIZONTAL );
        
        LinearLayout myQuestionLInearLayout5 = new LinearLayout(getActivity());
        myQuestionLInearLayout5.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams myQuestionLInearLayout5_LayoutParams 
    	        = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        myQuestionLInearLayout5_LayoutParams.gravity=Gravity.CENTER; 
        myQuestionLInearLayout5.setLayoutParams(myQuestionLInearLayout5_LayoutParams);
        
        LinearLayout myQuestionLInearLayout6 = new LinearLayout(getActivity());
        myQuestionLInearLayout6.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams myQuestionLInearLayout6_LayoutParams 
		        = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        myQuestionLInearLayout6_LayoutParams.gravity=Gravity.CENTER;
        myQuestionLInearLayout6.setLayoutParams(myQuestionLInearLayout6_LayoutParams);
        
        /**********************************************
         * TextView-1 
         **********************************************/

		firstValue = new TextView(getActivity());
		LinearLayout.LayoutParams firstValue_params= new LinearLayout.LayoutParams(
		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		firstValue_params.gravity=Gravity.CENTER;
        firstValue.setLayoutParams(firstValue_params);
        firstValue.setTextSize(bodyTsize);
        firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
        
		/**********************************************
		 * TextView-2
		 **********************************************/
		secondValue = new TextView(getActivity());
		int secondValueId = 234235;
		secondValue.setId(secondValueId);
		// Layout param for question text area
        LinearLayout.LayoutParams linear2_LayoutParams2 = new LinearLayout.LayoutParams(
        		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        linear2_LayoutParams2.gravity=Gravity.CENTER;
        secondValue.setLayoutParams(linear2_LayoutParams2);
        secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
		
        // An empty or "0" LANG_MYAN_ENG uses the bundled font; any other value keeps the default
        // typeface and sets only the size.
        if(TextUtils.equals(TitleLangChanged, "")){
        	 secondValue.setTextSize(bodyTsize);
	       	 secondValue.setTypeface(MYfont);
		 }
		 else if(TextUtils.equals(TitleLangChanged, "0")){
			 secondValue.setTextSize(bodyTsize);
			 secondValue.setTypeface(MYfont);
		 }
		 else{
	        		secondValue.setTextSize(bodyTsize);
	     }

		 /**********************************************
		  * 
		  * QaNo Button 
		  **********************************************/

		 	TextView QaNoButton=(TextView)v.findViewById(R.id.tv_Number);
		 	QaNoButton.setText(blockcodeItems.get(0));
			LinearLayout.LayoutParams QaNoButton_params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			QaNoButton_params.gravity=Gravity.CENTER;
			QaNoButton.setLayoutParams(QaNoButton_params);
			QaNoButton.setGravity(Gravity.CENTER_HORIZONTAL);
		 /**********************************************
		  * 
		  * Value Button 
		  **********************************************/
			
			LinearLayout.LayoutParams valueB_params = new LinearLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// The drawable is looked up by name at run time, so a missing name yields 0 and an
			// empty image rather than a build error.
			int resID_imageView_quest1 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", getActivity().getApplicationContext().getPackageName());
			ImageView ImageViewQestion1 =new ImageView(getActivity().getApplicationContext());
			
				valueB_params.topMargin=10;
				valueB_params.bottomMargin=15;
		        valueB_params.gravity=Gravity.CENTER;
		        ImageViewQestion1.setLayoutParams(valueB_params);
		        ImageViewQestion1.setImageResource(resID_imageView_quest1);	
		        
		     /**********************************************
			  * 
			  * Value Button 
			  **********************************************/
				
		     LinearLayout.LayoutParams valueB_params_2 = new LinearLayout.LayoutParams(
		     LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			int resID_imageView_quest2 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
			ImageView ImageViewQestion2 =new ImageView(getActivity().getApplicationContext());
			
			valueB_params_2.topMargin=10;
			valueB_params_2.bottomMargin=15;
			valueB_params_2.gravity=Gravity.CENTER;
		    ImageViewQestion2.setLayoutParams(valueB_params_2);
		    ImageViewQestion2.setImageResource(resID_imageView_quest2);	
		        
		    /**********************************************
			  * 
			  * Value Button 
			  **********************************************/
			
			LinearLayout.LayoutParams valueB_params_3= new LinearLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			int resID_imageView_quest3 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
			ImageView ImageViewQestion3 =new ImageView(getActivity().getApplicationContext());
			
			valueB_params_3.topMargin=10;
			valueB_params_3.bottomMargin=15; 
		    valueB_params_3.gravity=Gravity.CENTER;
		    ImageViewQestion3.setLayoutParams(valueB_params_3);
		    ImageViewQestion3.setImageResource(resID_imageView_quest3);	
		    
		    /**********************************************
			  * 
			  * Value Button 
			  **********************************************/  
			
			LinearLayout.LayoutParams valueB_params_4= new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			int resID_imageView_quest4 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
			ImageView ImageViewQestion4 =new ImageView(getActivity().getApplicationContext());
			
			valueB_params_4.topMargin=10;
			valueB_params_4.bottomMargin=15;
			valueB_params_4.gravity=Gravity.CENTER;
			ImageViewQestion4.setLayoutParams(valueB_params_4);
			ImageViewQestion4.setImageResource(resID_imageView_quest4);	
			        
     /**********************************************
		  * 
		  * Question Image
		  **********************************************/
		  
			myImage= new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params_myimage = new LinearLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		 	params_myimage.topMargin=10;
	        params_myimage.gravity=Gravity.CENTER;
			myImage.setLayoutParams(params_myimage);
			// Ids 31 to 33 choose which Pic_F_ layout gets the right or wrong background in the
			// listener below, and the tag "R" marks the right image.
			myImage.setId(31);
	        myImage.setImageResource(0);
	        
	        myImage.setOnClickListener( new View.OnClickListener() {
				public void onClick(View v) {
					if(v.getId() == 31){
						// A right image plays resource 0 through MyAudio, marks Pic_F_1 with the
						// right background and plays the right sound. Any other tag marks it wrong
						// and plays the wrong sound.
						if(TextUtils.equals(v.getTag().toString(),"R")){
							try {
								MyAudio	myaudiostatus = ((MyAudio)getActivity().getApplication());
								int resumePlayback_pos = 0; 
								myaudiostatus.methodStartingPlayback(resumePlayback_pos);
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
					    	LinearLayout backLayout	=(LinearLayout )getActivity().findViewById(R.id.Pic_F_1);
					    	backLayout.setBackgroundResource(R.drawable.right);
					    	MyAudio.PlayRightWrong(v.getContext(),1);
						 }else{
							LinearLayout backLayout	=(LinearLayout )getActivity().findViewById(R.id.Pic_F_1);
						    backLayout.setBackgroundResource(R.drawable.wrong);
						    MyAudio.PlayRightWrong(v.getContext(),0);				    
						 }						 
					 }else if(v.getId() == 32){
					    // Same handling as id 31, applied to Pic_F_2.
					    if(TextUtils.equals(v.getTag().toString(),"R")){
							try {
								MyAudio	myaudiostatus = ((MyAudio)getActivity().getApplication());
								int resumePlayback_pos = 0; 
								myaudiostatus.methodStartingPlayback(resumePlayback_pos);
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
					    	LinearLayout backLayout	=(LinearLayout )getActivity().findViewById(R.id.Pic_F_2);
					    	backLayout.setBackgroundResource(R.drawable.right);
					    	MyAudio.PlayRightWrong(v.getContext(),1);
						 }else{
							LinearLayout backLayout	=(LinearLayout )getActivity().findViewById(R.id.Pic_F_2);
						    backLayout.setBackgroundResource(R.drawable.wrong);
						    MyAudio.PlayRightWrong(v.getContext(),0);
						}						 
					}else if(v.getId() == 33){
					    // Same handling as id 31, applied to Pic_F_3.
					    if(TextUtils.equals(v.getTag().toString(),"R")){
							try {
								MyAudio	myaudiostatus = ((MyAudio)getActivity().getApplication());
								int resumePlayback_pos = 0; 
								myaudiostatus.methodStartingPlayback(resumePlayback_pos);
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
					    	LinearLayout backLayout	=(LinearLayout )getActivity().findViewById(R.id.Pic_F_3);
					    	backLayout.setBackgroundResource(R.drawable.right);
					    	MyAudio.PlayRightWrong(v.getContext(),1);
						 }else{
							LinearLayout backLayout	=(LinearLayout )getActivity().findViewById(R.id.Pic_F_3);
						    backLayout.setBackgroundResource(R.drawable.wrong);
					        MyAudio.PlayRightWrong(v.getContext(),0);					    
						}						 
					}
				}
			});		        
			//=====Main-Layout=====//
			final LinearLayout   MainLinearLayout1 = (LinearLayout)v.findViewById(R.id.MainLayout_1);
			final LinearLayout pic1 = (LinearLayout)v.findViewById(R.id.Pic_1);
			                
	return v;
	}	
	/**
	 * Passes the four answer flags of the current block to MyAudio's playback overload on a worker
	 * thread. Exceptions, including a null activity after the fragment is detached, are only
	 * printed.
	 */
	class AsyncTaskRunner2 extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() { 	
		}		
		@Override
		protected String doInBackground(String... params) {
			try {
					((MyAudio)getActivity().getApplication()).methodStartingPlayback(getActivity(), C1_Items.get(3), C2_Items.get(3), C3_Items.get(3), C4_Items.get(3));//Playing
			    	}	catch (Exception e) {
		    		e.printStackTrace();
				}      	    	
			return ""; 
		}
		@Override
		protected void onPostExecute(String result) {
		}	
	}	
	/**
	 * Plays question_<code> on a worker thread through MyAudio.PlayByThreadName, passing
	 * AnsResult. It reads the static lists when it runs, not when it is created.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {		
		}		
		@Override
		protected String doInBackground(String... params) {
			try {
					MyAudio.PlayByThreadName(getActivity(),"question_"+blockcodeItems.get(0),AnsResult);//Playing
			    	}	catch (Exception e) {
		    		e.printStackTrace();
				}      	    	
			return ""; 
		}
		@Override
		protected void onPostExecute(String result) {
		}	
	}
	/**
	 * Waits two seconds off the UI thread, then calls NextQuestion on the UI thread. The pause
	 * lets the right-answer sound and mark be seen before the screen changes.
	 */
	class NEXT_AsyncTaskRunner extends AsyncTask<String, String, String> {
		/**
		 * The context of the tapped view; NextQuestion uses it for the dialog, string resources,
		 * assets and preferences.
		 */
		Context innerContext;
		public NEXT_AsyncTaskRunner(Context context){
			this.innerContext=context;		
		}
		@Override
		protected void onPreExecute() { if (nextPending) cancel(true); else nextPending = true; }
		@Override
		protected String doInBackground(String... params) {
			try {
					// An interrupt from cancel(true) is caught here, and the method still returns
					// normally.
					Thread.sleep(2000);
		    	}	catch (Exception e) {
		    		e.printStackTrace();
				}      	    	
			return ""; 
		}
		@Override
		protected void onPostExecute(String result) {
			// Cleared before the activity check so a detached fragment does not leave the flag
			// stuck at true.
			nextPending = false;
			// NextQuestion finds every view through getActivity(), so nothing is done once the
			// fragment is detached.
			if(getActivity()==null){
				return;
			}
			NextQuestion(innerContext);
		}	
	}	
	/**
	 * Either shows the completion dialog or loads the block at tempCounter and refreshes the
	 * existing views in place, re-registering the option listeners. It must run on the UI thread
	 * while the fragment is attached.
	 */
	public void NextQuestion(Context info){		
	// The -1 case is reached after the upper bound has been shown; the size check covers an upper
	// bound that is missing from questionItems, for example because it is listed in Q1.
	if(tempCounter==-1 || tempCounter>=questionItems.size()){		
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {}
	    };
	    // show() is called inside the builder chain because the dialog's message view exists only
	    // after the dialog is shown; the text set below replaces the placeholder.
	    final AlertDialog dialog = new AlertDialog.Builder(info)
	        .setTitle("Info!!")
	        .setIcon(R.drawable.main_bullet)
	        .setMessage("Hello world")
	        .setPositiveButton("OK", dialogClickListener)
	        .setNegativeButton("Cancel", dialogClickListener)
	        .show();
		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		// For range "161~200" the text reads AckMessage_1, 161, AckMessage_2, 200, AckMessage_3,
		// 161, AckMessage_4, separated by spaces.
		String MessageInfo=
		info.getResources().getString(R.string.AckMessage_1)+" "+questionRange[0]+" "+
		info.getResources().getString(R.string.AckMessage_2)+" "+questionRange[1]+" "+
		info.getResources().getString(R.string.AckMessage_3)+" "+questionRange[0]+" "+
		info.getResources().getString(R.string.AckMessage_4);
		messageText.setText(MessageInfo);
		messageText.setTextSize(15);
		Typeface MYfont = null;
		// Unlike in onCreateView, a missing font asset is not caught here and its exception leaves
		// this method.
		MYfont = Typeface.createFromAsset(info.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		messageText.setTypeface(MYfont);
		dialog.show();		
	}
	else{		
		// All four option backgrounds are restored first, so a highlight left by the answer button
		// does not carry over to the new block.
		ShowAnsNumber(-1);//default circle_blue_btn	
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());	
		// New lists, as in onCreateView, so no row of the previous block remains at index 0.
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
	    	// tempCounter starts at 1 because onCreateView already showed questionItems index 0.
	    	Cursor cursor_blockcode = db.rawQuery("select * from tbl_Main Where BlockCode = '"+questionItems.get(tempCounter)+"'",null); 
	    	while(cursor_blockcode.moveToNext()){
	    		 blockcodeItems.add(cursor_blockcode.getString(0));
		     	 C1_Items.add(cursor_blockcode.getString(2));
		     	 C2_Items.add(cursor_blockcode.getString(3));
		     	 C3_Items.add(cursor_blockcode.getString(4));
		     	 C4_Items.add(cursor_blockcode.getString(5));
		     	 C5_Items.add(cursor_blockcode.getString(6));
		     	 serialNoItems.add(cursor_blockcode.getString(7));
		     }
	    	 cursor_blockcode.close();
	    }catch (Exception e) {
	    	return;
	    }
	    // Block codes are compared as numbers, so "0200" matches "200". If the block just loaded
	    // is the upper bound, the counter becomes -1; otherwise it points to the next code.
	    if(Integer.parseInt(questionItems.get(tempCounter))	== Integer.parseInt(questionRange[1])) { tempCounter=-1; }
	    else{ tempCounter = tempCounter + 1; }

	    // The new block's question audio starts as soon as its rows are loaded, before the views
	    // are refreshed.
	    AnsResult	= "TRUE";						    
		AsyncTaskRunner runner = new AsyncTaskRunner();
		runner.execute();
		/*  ====================================================================
		 *  
		 *  Question Block
		 * 
		 ======================================================================*/
		final LinearLayout   Number_One = (LinearLayout)getActivity().findViewById(R.id.Number_One);
    	Number_One.setBackgroundResource(R.drawable.circle_in_white);
        TextView tv_Number = (TextView)getActivity().findViewById(R.id.tv_Number);
        tv_Number.setTextSize(bodyTsize);
        tv_Number.setTextColor(Color.RED);
        tv_Number.setText(blockcodeItems.get(0));
        
        TextView tv_KrQuestion = (TextView)getActivity().findViewById(R.id.tv_KrQuestion);
        tv_KrQuestion.setTextSize(bodyTsize);
        tv_KrQuestion.setTextColor(Color.BLACK);
        String tempString=C5_Items.get(0);
        tv_KrQuestion.setText(tempString);
        tv_KrQuestion.setPadding(0, 0, 5, 10);
        
        TextView tv_MrQuestion_1 = (TextView)getActivity().findViewById(R.id.tv_MrQuestion_1);
        tv_MrQuestion_1.setTextSize(bodyTsize);
        tv_MrQuestion_1.setTextColor(Color.BLACK);
        
        tempString=C5_Items.get(2);
        tempString=tempString.split("\\)")[0];
        tv_MrQuestion_1.setText(tempString.replace("(","") );
        tv_MrQuestion_1.setPadding(0, 0, 5, 10);
        
        TextView tv_MrQuestion_2 = (TextView)getActivity().findViewById(R.id.tv_MrQuestion_2);
        tv_MrQuestion_2.setTextSize(bodyTsize);
        tv_MrQuestion_2.setTextColor(Color.BLACK);
        
        tempString=C5_Items.get(2);
        tempString=tempString.split("\\)")[1];
        tv_MrQuestion_2.setText(tempString );
        tv_MrQuestion_2.setPadding(0, 0, 5, 10);
                
        int checkQes_UR_section_id = getActivity().getApplicationContext().getResources().getIdentifier("pic_"+blockcodeItems.get(0), "drawable", getActivity().getApplicationContext().getPackageName());
		ImageView Pic_Ques = (ImageView)getActivity().findViewById(R.id.iv_Ques_Pic);
		Pic_Ques.setBackgroundResource(checkQes_UR_section_id);        
		MyUtilities mz = new MyUtilities();
		// When translations are hidden, the four translation views are blanked so the previous
		// block's translations are not left on screen.
		if(TextUtils.equals(mz.getPreferenceValue(info,"ShowTran"),"Hide") || TextUtils.equals(mz.getPreferenceValue(info,"ShowTran"),"") || TextUtils.equals(mz.getPreferenceValue(info,"ShowTran"),null)){
			TextView viewA = (TextView)getActivity().findViewById(R.id.tv_Tran_1);
			viewA.setText("");
				
			TextView viewB = (TextView)getActivity().findViewById(R.id.tv_Tran_2);
			viewB.setText("");
			
			TextView viewC = (TextView)getActivity().findViewById(R.id.tv_Tran_3);
			viewC.setText("");
				
			TextView viewD = (TextView)getActivity().findViewById(R.id.tv_Tran_4);
			viewD.setText("");
		}
		else{
			TextView textView1 = (TextView)getActivity().findViewById(R.id.textView1);
	        textView1.setTextSize(bodyTsize);
			textView1.setTextColor(Color.BLACK);
			textView1.setText(C1_Items.get(0));
			textView1.setPadding(0, 0, 5, 10);
				
			TextView textView2 = (TextView)getActivity().findViewById(R.id.textView2);
			textView2.setTextSize(bodyTsize);
			textView2.setTextColor(Color.BLACK);
			textView2.setText(C2_Items.get(0));
			textView2.setPadding(0, 0, 5, 10);
				
			TextView textView3 = (TextView)getActivity().findViewById(R.id.textView3);
			textView3.setTextSize(bodyTsize);
			textView3.setTextColor(Color.BLACK);
			textView3.setText(C3_Items.get(0));
			textView3.setPadding(0, 0, 5, 10);
				
			TextView textView4 = (TextView)getActivity().findViewById(R.id.textView4);
			textView4.setTextSize(bodyTsize);
			textView4.setTextColor(Color.BLACK);
			textView4.setText(C4_Items.get(0));
			textView4.setPadding(0, 0, 5, 10);
			
			
			TextView tvTran_1 = (TextView)getActivity().findViewById(R.id.tv_Tran_1);
			tvTran_1.setTextSize(bodyTsize);
			tvTran_1.setTextColor(Color.BLUE);
			
			tvTran_1.setText(C1_Items.get(2).replace(")", ")\n"));
			tvTran_1.setGravity(Gravity.CENTER);
			tvTran_1.setPadding(0, 5, 0, 0);
				
			TextView tvTran_2 = (TextView)getActivity().findViewById(R.id.tv_Tran_2);
			tvTran_2.setTextSize(bodyTsize);
			tvTran_2.setTextColor(Color.BLUE);
			tvTran_2.setText(C2_Items.get(2).replace(")", ")\n"));
			tvTran_2.setGravity(Gravity.CENTER);
			tvTran_2.setPadding(0, 5, 0, 0);
				
			TextView tvTran_3 = (TextView)getActivity().findViewById(R.id.tv_Tran_3);
			tvTran_3.setTextSize(bodyTsize);
			tvTran_3.setTextColor(Color.BLUE);
			tvTran_3.setText(C3_Items.get(2).replace(")", ")\n"));
			tvTran_3.setGravity(Gravity.CENTER);
			tvTran_3.setPadding(0, 5, 0, 0);
				
			TextView tvTran_4 = (TextView)getActivity().findViewById(R.id.tv_Tran_4);
			tvTran_4.setTextSize(bodyTsize);
			tvTran_4.setTextColor(Color.BLUE);
			tvTran_4.setText(C4_Items.get(2).replace(")", ")\n"));
			tvTran_4.setGravity(Gravity.CENTER);
			tvTran_4.setPadding(0, 5, 0, 0);		
		}
		
		/*  ====================================================================
		 *  
		 *  Option Block
		 * 
		 ======================================================================*/
		ImageButton imageButton1 = (ImageButton)getActivity().findViewById(R.id.imageButton1);
		imageButton1.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				if(TextUtils.equals(C1_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}							
			}			
		});

		ImageButton imageButton2 = (ImageButton)getActivity().findViewById(R.id.imageButton2);
		imageButton2.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				if(TextUtils.equals(C2_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}					
			}			
		});

		ImageButton imageButton3 = (ImageButton)getActivity().findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				if(TextUtils.equals(C3_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}					
			}			
		});

		ImageButton imageButton4 = (ImageButton)getActivity().findViewById(R.id.imageButton4);
		imageButton4.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				if(TextUtils.equals(C4_Items.get(3),AnsResult)){
					MyAudio.PlayRightWrong(v.getContext(),1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner runner_aaa = new NEXT_AsyncTaskRunner(v.getContext());
					runner_aaa.execute();
				 	}else{
				 		MyAudio.PlayRightWrong(v.getContext(),0);
				 		Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				 	}					
			}			
		});
		/**********************************************
		 * 
		 * OK Reset Button Enable
		 **********************************************/
	    ((ImageView) getActivity().findViewById(1000000)).setEnabled(true);
	    ((ImageView) getActivity().findViewById(2000000)).setEnabled(true);

	}		
}

	/**
	 * Shows the option texts and their translations for the current block whatever ShowTran holds.
	 * It uses row 0 of each option column for the text and row 2 for the translation, and every
	 * view is looked up through the activity.
	 */
	public void getTranslation(){		
         TextView tv_Number = (TextView)getActivity().findViewById(R.id.tv_Number);
         tv_Number.setTextSize(bodyTsize);
         tv_Number.setTextColor(Color.RED);
         tv_Number.setText(blockcodeItems.get(0));
 		TextView textView1 = (TextView)getActivity().findViewById(R.id.textView1);
 		textView1.setTextSize(bodyTsize);
		textView1.setTextColor(Color.BLACK);
		textView1.setText(C1_Items.get(0));
		textView1.setPadding(0, 0, 5, 10);
			
		TextView textView2 = (TextView)getActivity().findViewById(R.id.textView2);
		textView2.setTextSize(bodyTsize);
		textView2.setTextColor(Color.BLACK);
		textView2.setText(C2_Items.get(0));
		textView2.setPadding(0, 0, 5, 10);
			
		TextView textView3 = (TextView)getActivity().findViewById(R.id.textView3);
		textView3.setTextSize(bodyTsize);
		textView3.setTextColor(Color.BLACK);
		textView3.setText(C3_Items.get(0));
		textView3.setPadding(0, 0, 5, 10);
			
		TextView textView4 = (TextView)getActivity().findViewById(R.id.textView4);
		textView4.setTextSize(bodyTsize);
		textView4.setTextColor(Color.BLACK);
		textView4.setText(C4_Items.get(0));
		textView4.setPadding(0, 0, 5, 10);
		
		
		TextView tvTran_1 = (TextView)getActivity().findViewById(R.id.tv_Tran_1);
		tvTran_1.setTextSize(bodyTsize);
		tvTran_1.setTextColor(Color.BLUE);
		
		tvTran_1.setText(C1_Items.get(2).replace(")", ")\n"));
		tvTran_1.setGravity(Gravity.CENTER);
		tvTran_1.setPadding(0, 5, 0, 0);
			
		TextView tvTran_2 = (TextView)getActivity().findViewById(R.id.tv_Tran_2);
		tvTran_2.setTextSize(bodyTsize);
		tvTran_2.setTextColor(Color.BLUE);
		tvTran_2.setText(C2_Items.get(2).replace(")", ")\n"));
		tvTran_2.setGravity(Gravity.CENTER);
		tvTran_2.setPadding(0, 5, 0, 0);
			
		TextView tvTran_3 = (TextView)getActivity().findViewById(R.id.tv_Tran_3);
		tvTran_3.setTextSize(bodyTsize);
		tvTran_3.setTextColor(Color.BLUE);
		tvTran_3.setText(C3_Items.get(2).replace(")", ")\n"));
		tvTran_3.setGravity(Gravity.CENTER);
		tvTran_3.setPadding(0, 5, 0, 0);
			
		TextView tvTran_4 = (TextView)getActivity().findViewById(R.id.tv_Tran_4);
		tvTran_4.setTextSize(bodyTsize);
		tvTran_4.setTextColor(Color.BLUE);
		tvTran_4.setText(C4_Items.get(2).replace(")", ")\n"));
		tvTran_4.setGravity(Gravity.CENTER);
		tvTran_4.setPadding(0, 5, 0, 0);				
	}
	/**
	 * Values 1 to 4 highlight only that option's button and leave the others as they are, -1
	 * restores all four default backgrounds, and any other value changes nothing.
	 */
	public void ShowAnsNumber(Integer number){
		
		ImageButton imageButton1 = (ImageButton)getActivity().findViewById(R.id.imageButton1);
		ImageButton imageButton2 = (ImageButton)getActivity().findViewById(R.id.imageButton2);
		ImageButton imageButton3 = (ImageButton)getActivity().findViewById(R.id.imageButton3);
		ImageButton imageButton4 = (ImageButton)getActivity().findViewById(R.id.imageButton4);
		if(number==1){
			imageButton1.setBackgroundResource(R.drawable.rod_circle_btn_1);
		}else if(number==2){
			imageButton2.setBackgroundResource(R.drawable.rod_circle_btn_2);
		}else if(number==3){
			imageButton3.setBackgroundResource(R.drawable.rod_circle_btn_3);
		}else if(number==4){
			imageButton4.setBackgroundResource(R.drawable.rod_circle_btn_4);
		}else if(number==-1){//default circle_blue_btn			
			imageButton1.setBackgroundResource(R.drawable.circle_btn_1);
			imageButton2.setBackgroundResource(R.drawable.circle_btn_2);
			imageButton3.setBackgroundResource(R.drawable.circle_btn_3);
			imageButton4.setBackgroundResource(R.drawable.circle_btn_4);
		}		
	}	
	/**
	 * Renders stringValue as HTML into tv, then colours a fixed span of the result with the colour
	 * nb.
	 */
	private void setColor(TextView tv, String txt1, String txt2, int nb)
    {
		tv.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);            
        // BufferType.SPANNABLE is what makes this cast valid, since the TextView then keeps its
        // text as a Spannable.
        Spannable str = (Spannable)tv.getText();
        int i = nb;
        // nb is used as an ARGB colour. The span covers characters 0 to 16, so text shorter than
        // 16 characters makes setSpan throw IndexOutOfBoundsException.
        str.setSpan(new ForegroundColorSpan(i), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
			
			
			
}
