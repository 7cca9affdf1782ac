/*
 * Runs a multiple-choice quiz over the tbl_Main blocks whose BlockCode lies in 121..160, skipping
 * the codes saved in the "Q2" preference. onCreateView queries the remaining codes into
 * questionItems, loads the rows of the first code into static per-option lists, fills the inflated
 * layout, plays that block's audio and wires the four answer buttons. Tapping the button whose
 * option row 3 equals AnsResult starts NEXT_AsyncTaskRunner. That task waits two seconds and then
 * calls NextQuestion, which loads questionItems.get(tempCounter), advances the counter and redraws
 * every view. Once the counter is past the end of the list, or is -1, NextQuestion shows a summary
 * dialog instead.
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
import android.view.View.OnClickListener;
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

/**
 * The lists and counter marked static belong to the class, not to one instance, so building a
 * second instance of this fragment replaces what an earlier one loaded. onCreateView and
 * NextQuestion both reassign these lists before filling them.
 */
public class FragmentTemplate_2 extends Fragment
{
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private Button  valueB;

	String BeginStr ="<![CDATA[";
	
	private ImageView myImage;
	private LinearLayout myLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private TextView QuestionTag;
	private TextView MainTitle;
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private LinearLayout LanguageHelpLInearLayout;
	
	/**
	 * Set from DataBaseHelper in onCreateView and again on each load in NextQuestion. onCreateView
	 * closes it once its rows have been read.
	 */
	SQLiteDatabase db;

	/**
	 * Opened in onCreateView under the simple name of MenuMainActivity. Only the LANG_MYAN_ENG key
	 * is read from it here.
	 */
	static SharedPreferences prefs2;

	/**
	 * The "question_range" argument split on "~", so "121~160" gives {"121","160"}. NextQuestion
	 * reads index 0 and index 1, so the argument needs at least one "~". Index 1, parsed as an
	 * int, marks the block after which the run ends.
	 */
	static String[] questionRange ;
	AsyncTaskRunner2 runner2 = null;
	
	/**
	 * BlockCode values to be shown, in ascending order. Index 0 is loaded by onCreateView and
	 * tempCounter walks the rest.
	 */
	ArrayList<String> questionItems = new ArrayList<String>();
	/**
	 * Each list holds one column of the current block's rows, one entry per row. Column 0 goes
	 * here, columns 2..6 go to C1_Items..C5_Items (options 1 to 4, then the question), and column
	 * 7 goes to serialNoItems. The UI reads row 0 as the displayed text, row 2 as the translation
	 * and row 3 as the correctness flag, so a block needs at least four rows.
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
	 * Index into questionItems of the block NextQuestion will load next. It is 1 after
	 * onCreateView because index 0 is already on screen, and -1 once the block equal to
	 * questionRange[1] has been loaded.
	 */
	static Integer tempCounter = 1;
	static int unit_section_resID =0;
	static String stringValue = "";
	/**
	 * Set to "TRUE" in onCreateView. An option counts as correct only when its row-3 value equals
	 * this string exactly, since TextUtils.equals is case sensitive.
	 */
	static String AnsResult;

	/**
	 * Preference reader used here for the TextSize key.
	 */
	MyUtilities textSizeObj = new MyUtilities();
	
    /**
     * Defaults that onCreateView overwrites from the TextSize preference: the bold title gets the
     * preference plus 3, the title plus 2, and body text the value itself.
     */
    int btitleTsize = 14;
	int titleTsize = 14;
	int bodyTsize = 14;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		AnsResult = "";
		new ArrayList<String>();
		new ArrayList<String>();
		tempCounter = 1;
        // TextSize must parse as an int, or parseInt throws NumberFormatException. For example,
        // "14" gives sizes 17, 16 and 14.
        btitleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(), "TextSize")) + 3;
		titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(), "TextSize")) + 2;
		bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(), "TextSize"));
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// The arguments must contain "question_range"; otherwise dbString is null and split
		// throws.
		String dbString = getArguments().getString("question_range");
		questionRange = dbString.split("~");
		getArguments().getString("chap_no");
		String selected_title = getArguments().getString("myanmar_word");
		MyUtilities ob =  new MyUtilities();
		getArguments().getString("REF_NO");

		// Fresh lists are made each time the view is built, so rows from an earlier instance or
		// question are dropped before the load below appends to them.
		questionItems = new ArrayList<String>();
		blockcodeItems = new ArrayList<String>();
		serialNoItems = new ArrayList<String>(); 
		C1_Items = new ArrayList<String>(); 
		C2_Items = new ArrayList<String>();
		C3_Items = new ArrayList<String>();
		C4_Items = new ArrayList<String>();
		C5_Items = new ArrayList<String>();
		C6_Items = new ArrayList<String>();
		
		// Private preferences file keyed by the activity's simple class name. It is read below for
		// the language choice.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
	 	try
		{
			// createDataBase must succeed. An IOException is turned into an Error, which nothing
			// here catches, so it ends the app.
			myDbHelper.createDataBase();
 
	 	}
		catch (IOException ioe)
		{
 
	 		// Error is unchecked, so onCreateView declares nothing for this path.
	 		throw new Error("Unable to create database");
 
	 	}
		
	 	try
		{
 
	 		myDbHelper.openDataBase();
	 		
	 		db = myDbHelper.getReadableDatabase();
	 		

	 		// Q2 holds a comma-separated list of block codes written by the ok button below, for
	 		// example "121,125". The value is pasted directly into the NOT IN list of the query.
	 		String Main_StudyRecord = new MyUtilities().getPreferenceValue(getActivity(), "Q2");
	 		String Query_1 = "";
	 		
	 		// skip the questions already marked as done
	 		if (!TextUtils.equals(Main_StudyRecord, ""))
	 		{
	 			// Example: with Q2 = "121,125", the query returns each existing code in 122..124
	 			// and 126..160 once, because of Group By, in ascending order.
	 			Query_1 = "select BlockCode from tbl_Main Where BlockCode NOT IN ("+Main_StudyRecord+") And BlockCode >= 121 And BlockCode <=160 Group By BlockCode Order by BlockCode";
	 		}
	 		else
	 		{
	 			Query_1 = "select BlockCode from tbl_Main Where BlockCode >=121 And BlockCode <=160 Group By BlockCode Order by BlockCode";
	 		}
	 		
	 		// Only column 0 (BlockCode) is read from this cursor, as a string.
	 		Cursor cur2	= db.rawQuery(Query_1, null);
	 		
	 		while (cur2.moveToNext())
			{
	 			// Codes are kept as strings; NextQuestion parses them with Integer.parseInt only
	 			// when checking for the range end.
	 			questionItems.add(cur2.getString(0));
			}
	 		
	 		// Only the first remaining block is loaded here; the rest of questionItems is walked
	 		// later by NextQuestion through tempCounter. If every block in 121..160 is listed in
	 		// "Q2", the whole range is offered again.
	 		if (questionItems.isEmpty())
	 		{
	 			// The first cursor is closed before the variable is reassigned; the second one is
	 			// closed after the row load below.
	 			cur2.close();
	 			cur2 = db.rawQuery("select BlockCode from tbl_Main Where BlockCode >=121 And BlockCode <=160 Group By BlockCode Order by BlockCode", null);
	 			while (cur2.moveToNext())
	 			{
	 				questionItems.add(cur2.getString(0));
	 			}
	 		}
	 		// Reads every row of the first code. If the range holds no blocks at all, even after
	 		// the fallback, get(0) throws IndexOutOfBoundsException here.
	 		String myQuery = "select * from tbl_Main Where BlockCode = '" + questionItems.get(0) + "'";
	 		Cursor cur = db.rawQuery(myQuery, null);
	 		
			while (cur.moveToNext())
			{
				// Columns 2..6 map to options 1 to 4 and the question; column 1 is not read. A
				// row's position within the block decides its role, so the order in which the
				// cursor returns rows matters to the UI.
				blockcodeItems.add(cur.getString(0));
				C1_Items.add(cur.getString(2));
				C2_Items.add(cur.getString(3));
				C3_Items.add(cur.getString(4));
				C4_Items.add(cur.getString(5));
				C5_Items.add(cur.getString(6));
				serialNoItems.add(cur.getString(7));
			}
			
	 		cur.close();
	 		cur2.close();
	 		// Closed before any view exists; NextQuestion opens its own connection for each later
	 		// question.
	 		db.close();
 
	 	}
		catch(SQLException sqle)
		{
	 		// Android's unchecked SQLException is rethrown unchanged. A checked
	 		// java.sql.SQLException from this block is only printed, and the method goes on to
	 		// build the view from whatever was loaded.
	 		throw sqle;
 
	 	}
	 	catch (java.sql.SQLException e)
		{
			e.printStackTrace();
		}
	 	
		// Inflated without a parent, so the container's layout params are not applied to the root
		// view.
		View V = inflater.inflate(R.layout.fragment_template_2, null);
		// k stays null if the font asset cannot be loaded; the error is only printed.
		Typeface k = null;
		try{
			k = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF"); //set the font type here
		}catch(Exception e){e.printStackTrace();}
		
		// Must be set before any answer check, because every comparison against a row-3 flag uses
		// this value.
		AnsResult = "TRUE";
		
		// Resolves the raw resource q_answer_<block code>, for example q_answer_121. getIdentifier
		// returns 0 when no such resource exists, and that 0 is still passed to
		// methodStartingPlayback.
		int ID = getActivity().getApplicationContext().getResources().getIdentifier("q_answer_"+blockcodeItems.get(0),"raw", getActivity().getApplicationContext().getPackageName());
    	try
    	{
    			((MyAudio) getActivity().getApplication()).methodStartingPlayback(ID);
    	} 
		catch (IllegalStateException e) 
    	{
			// Playback failures only print and show a Toast; building the view continues.
			e.printStackTrace();
			Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
		}
    	catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(V.getContext(), "Error!", Toast.LENGTH_LONG).show();
		}
    	
    	// tv_Number shows the current block code in red; NextQuestion and getTranslation rewrite
    	// it the same way.
    	TextView tv_1 = (TextView) V.findViewById(R.id.tv_Number);
		tv_1.setTextSize(bodyTsize);
		tv_1.setTextColor(Color.RED);
		tv_1.setText(blockcodeItems.get(0));
		
		// Row 0 of each option list is the option text shown in textView1 to textView4.
		TextView tv_j1 = (TextView) V.findViewById(R.id.textView1);
		tv_j1.setTextSize(bodyTsize);
		tv_j1.setTextColor(Color.BLACK);
		tv_j1.setText(C1_Items.get(0));
		tv_j1.setPadding(0, 0, 5, 10);
		
		TextView tv_j2 = (TextView) V.findViewById(R.id.textView2);
		tv_j2.setTextSize(bodyTsize);
		tv_j2.setTextColor(Color.BLACK);
		tv_j2.setText(C2_Items.get(0));
		tv_j2.setPadding(0, 0, 5, 10);
		
		TextView tv_j3 = (TextView) V.findViewById(R.id.textView3);
		tv_j3.setTextSize(bodyTsize);
		tv_j3.setTextColor(Color.BLACK);
		tv_j3.setText(C3_Items.get(0));
		tv_j3.setPadding(0, 0, 5, 10);
		
		TextView tv_j4 = (TextView) V.findViewById(R.id.textView4);
		tv_j4.setTextSize(bodyTsize);
		tv_j4.setTextColor(Color.BLACK);
		tv_j4.setText(C4_Items.get(0));
		tv_j4.setPadding(0, 0, 5, 10);
		
		// Translations are filled in only when ShowTran holds something other than "Hide" or the
		// empty string. An unset preference (null) also leaves them empty.
		if (!TextUtils.equals(ob.getPreferenceValue(V.getContext(),"ShowTran"), "Hide") && !TextUtils.equals(ob.getPreferenceValue(V.getContext(),"ShowTran"), "") && !TextUtils.equals(ob.getPreferenceValue(V.getContext(),"ShowTran"), null))
		{
			
			TextView tv_tran_1 = (TextView) V.findViewById(R.id.tv_Tran_1);
			tv_tran_1.setTextSize(bodyTsize);
			tv_tran_1.setTextColor(Color.BLUE);
			// Row 2 holds the translation. A line break is added after each ")", so "a(b)c" shows
			// "a(b)" on one line and "c" on the next.
			tv_tran_1.setText(C1_Items.get(2).replace(")", ")\n"));
			tv_tran_1.setGravity(Gravity.CENTER);
			tv_tran_1.setPadding(0, 5, 0, 0);
			
			TextView tv_tran_2 = (TextView) V.findViewById(R.id.tv_Tran_2);
			tv_tran_2.setTextSize(bodyTsize);
			tv_tran_2.setTextColor(Color.BLUE);
			tv_tran_2.setText(C2_Items.get(2).replace(")", ")\n"));
			tv_tran_2.setGravity(Gravity.CENTER);
			tv_tran_2.setPadding(0, 5, 0, 0);
			
			TextView tv_tran_3 = (TextView) V.findViewById(R.id.tv_Tran_3);
			tv_tran_3.setTextSize(bodyTsize);
			tv_tran_3.setTextColor(Color.BLUE);
			tv_tran_3.setText(C3_Items.get(2).replace(")", ")\n"));
			tv_tran_3.setGravity(Gravity.CENTER);
			tv_tran_3.setPadding(0, 5, 0, 0);
			
			TextView tv_tran_4 = (TextView) V.findViewById(R.id.tv_Tran_4);
			tv_tran_4.setTextSize(bodyTsize);
			tv_tran_4.setTextColor(Color.BLUE);
			tv_tran_4.setText(C4_Items.get(2).replace(")", ")\n"));
			tv_tran_4.setGravity(Gravity.CENTER);
			tv_tran_4.setPadding(0, 5, 0, 0);
			
		}
		
		ImageButton tran_btn = (ImageButton) V.findViewById(R.id.ib_tran_btn);
		// Fills the translation views whatever ShowTran says.
		tran_btn.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				getTranslation();
			}
		});
		
		ImageButton ans_btn = (ImageButton) V.findViewById(R.id.ib_ans_btn);
		ans_btn.setOnClickListener(new OnClickListener()
		{@Override
			public void onClick(View v) 
			{
				// The else-if chain marks only the first option whose flag equals AnsResult. The
				// answer clip then plays whether or not any option matched.
				if (TextUtils.equals(C1_Items.get(3), AnsResult))
				{
					ShowAnsNumber(1);
				}
				else if (TextUtils.equals(C2_Items.get(3), AnsResult))
				{
					ShowAnsNumber(2);
				}
				else if (TextUtils.equals(C3_Items.get(3), AnsResult))
				{
					ShowAnsNumber(3);
				}
				else if (TextUtils.equals(C4_Items.get(3), AnsResult))
				{
					ShowAnsNumber(4);
				}
				// The prefix here is answer_, not q_answer_, so this plays a different raw clip
				// from the one played when the question loads.
				int ID = getActivity().getApplicationContext().getResources().getIdentifier("answer_"+blockcodeItems.get(0),"raw", getActivity().getApplicationContext().getPackageName());
		    	try{
		    			((MyAudio) getActivity().getApplication()).methodStartingPlayback(ID);
		    	}catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
	 	  // One container whose background reports right or wrong for all four options. It is
	 	  // final so the four click listeners can capture it.
	 	  final LinearLayout Number_One = (LinearLayout) V.findViewById(R.id.Number_One);
	      
	      ImageButton ib_one = (ImageButton) V.findViewById(R.id.imageButton1);
			ib_one.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// When correct, the button is disabled so a repeat tap on it cannot start
					// another advance, the success sound plays, and the next question loads two
					// seconds later via NEXT_AsyncTaskRunner. When wrong, only the sound and the
					// wrong background change, so the user can pick again.
					if (TextUtils.equals(C1_Items.get(3), AnsResult))
					{
						v.setEnabled(false);
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	        next_run.execute();
					}
					else
					{
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
	      
	      // Same check as option 1, read from C2_Items row 3.
	      ImageButton ib_two = (ImageButton) V.findViewById(R.id.imageButton2);
	      ib_two.setOnClickListener(new OnClickListener()
		  {
			@Override
			public void onClick(View v)
			{
				if (TextUtils.equals(C2_Items.get(3), AnsResult))
				{
					v.setEnabled(false);
					MyAudio.PlayRightWrong(v.getContext(), 1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	    next_run.execute();
				}
				else
				{
					MyAudio.PlayRightWrong(v.getContext(), 0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				}
			}
		  });
	      
	      // Same check, read from C3_Items row 3.
	      ImageButton ib_three = (ImageButton) V.findViewById(R.id.imageButton3);
	      ib_three.setOnClickListener(new OnClickListener()
		  {
			@Override
			public void onClick(View v)
			{
				if (TextUtils.equals(C3_Items.get(3), AnsResult))
				{
					v.setEnabled(false);
					MyAudio.PlayRightWrong(v.getContext(), 1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	    next_run.execute();
				}
				else
				{
					MyAudio.PlayRightWrong(v.getContext(), 0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				}
			}
		  });
	      
	      // Same check, read from C4_Items row 3.
	      ImageButton ib_four = (ImageButton) V.findViewById(R.id.imageButton4);
	      ib_four.setOnClickListener(new OnClickListener()
		  {
			@Override
			public void onClick(View v)
			{
				if (TextUtils.equals(C4_Items.get(3), AnsResult))
				{
					v.setEnabled(false);
					MyAudio.PlayRightWrong(v.getContext(), 1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	    next_run.execute();
				}
				else
				{
					MyAudio.PlayRightWrong(v.getContext(), 0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				}
			}
		  });
		
		// An empty or "0" value gives secondValue the asset font k below.
		String language =  prefs2.getString("LANG_MYAN_ENG","");
		
		 LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// The title is added to MainlinearLayout1 first; the audio row is appended to the same
			// layout further down, so it appears below the title.
			LinearLayout layout_Image_Level = (LinearLayout) V.findViewById(R.id.MainlinearLayout1);
			layout_Image_Level.setGravity(Gravity.CENTER);
			MainTitle = new TextView(getActivity());
			MainTitle.setText(selected_title);
			MainTitle.setLayoutParams(params2);
			MainTitle.setTextSize(btitleTsize);
			MainTitle.setPadding(0, 10, 0, 20);
			MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			MainTitle.setGravity(Gravity.CENTER);
			layout_Image_Level.addView(MainTitle);
        
        //	Main Audio Section
			LinearLayout audio_main = (LinearLayout) V.findViewById(R.id.MainlinearLayout1);
			LinearLayout main_audio_section = new LinearLayout(getActivity());
			main_audio_section.setId(61);
			main_audio_section.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams audio_ll_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			audio_ll_params.setMargins(0, 0,0, 0);
			main_audio_section.setBackgroundResource(R.drawable.audio_background);
			main_audio_section.setLayoutParams(audio_ll_params);
			main_audio_section.setGravity(Gravity.CENTER);
			
			
			ImageView iv_audio_play = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams audio_image_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			iv_audio_play.setImageResource(R.drawable.speak_btn_pressed);
			iv_audio_play.setPadding(35, 10, 35, 10);
			// Replays q_answer_<block code> for whichever block is current at tap time, because
			// blockcodeItems is read on each click.
			iv_audio_play.setOnClickListener(new OnClickListener() {
				public void onClick(View V) {
					int ID = getActivity().getApplicationContext().getResources().getIdentifier("q_answer_"+blockcodeItems.get(0),"raw", getActivity().getApplicationContext().getPackageName());
		    	try{
		    			((MyAudio) getActivity().getApplication()).methodStartingPlayback(ID);
		    	}catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(V.getContext(), "Error!", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(V.getContext(), "Error!", Toast.LENGTH_LONG).show();
				}
				}
			});
	       
			ImageView imgVwAudio2 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams audio_image_params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			imgVwAudio2.setImageResource(R.drawable.speak_btn_pressed_2);
			imgVwAudio2.setPadding(35, 10, 35, 10);
			imgVwAudio2.setOnClickListener(new OnClickListener() {
				public void onClick(View V) {
				}
			});
			
			ImageView imgVwAudioStop = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams audio_image_params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			imgVwAudioStop.setImageResource(R.drawable.stop_btn_pressed);
			imgVwAudioStop.setPadding(35, 10, 35, 10);
			imgVwAudioStop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes 0 rather than a looked-up raw id; any exception is only printed.
				try {
					
					((MyAudio) getActivity().getApplication()).methodStartingPlayback(0);
					
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (Exception ie) {
					ie.printStackTrace();
				}
			}
			});
			ImageView imgDocStatus = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params_btn = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			imgDocStatus.setImageResource(R.drawable.ok_reset_btn_pressed);
			imgDocStatus.setBackgroundResource(R.drawable.imok);
			imgDocStatus.setLayoutParams(params_btn);
		    // NextQuestion finds this view again in the activity by the id 1000000 to re-enable
		    // it, so the two must match.
		    imgDocStatus.setId(1000000);
			// Appends the current block code to Q2, with no comma before the first entry. For
			// example, an empty Q2 becomes "121", then "121,125". The next onCreateView query
			// skips those codes. The view disables itself, so each question adds its code at most
			// once until NextQuestion re-enables it.
			imgDocStatus.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View V)
				{
					MyUtilities Ob=  new MyUtilities();
					if (TextUtils.equals(Ob.getPreferenceValue(V.getContext(), "Q2"), ""))
					{
						Ob.storePreferenceKeyValue(V.getContext(), "Q2", blockcodeItems.get(0));
					}
					else
					{
						Ob.storePreferenceKeyValue(V.getContext(), "Q2",Ob.getPreferenceValue(V.getContext(), "Q2") + "," + blockcodeItems.get(0));
					}
					V.setEnabled(false);
				}
			});
			
			ImageView imgDocClose = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params_btn2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			imgDocClose.setImageResource(R.drawable.ok_reset_btn_pressed);
			imgDocClose.setBackgroundResource(R.drawable.reset_ques);
			// NextQuestion looks this view up by the id 2000000 in the same way.
			imgDocClose.setId(2000000 );
			imgDocClose.setLayoutParams(params_btn2);
			// Clearing Q2 makes the next onCreateView offer the whole 121..160 range again.
			imgDocClose.setOnClickListener(new OnClickListener()
			{@Override
				public void onClick(View V)
				{
				    MyUtilities Ob=  new MyUtilities();
					Ob.storePreferenceKeyValue(V.getContext(), "Q2", "");
					V.setEnabled(false);
				}
			});
			
			
			// The row reads from left to right as ok, play, stop, reset.
			main_audio_section.addView(imgDocStatus);
			main_audio_section.addView(iv_audio_play);
			main_audio_section.addView(imgVwAudioStop);
			main_audio_section.addView(imgDocClose); 
			
			audio_main.addView(main_audio_section);

			LinearLayout ll_outer = new LinearLayout(getActivity());
			ll_outer.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams outer_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// A fixed width of 250 replaces the FILL_PARENT given to the constructor.
			outer_params.width = 250;
			outer_params.setMargins(10, 30, 10, 30);
			outer_params.gravity = Gravity.CENTER;
			ll_outer.setLayoutParams(outer_params);
			ll_outer.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout ll_value = new LinearLayout(getActivity());
			ll_value.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams value_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			value_params.gravity = Gravity.CENTER_HORIZONTAL;
			ll_value.setLayoutParams(value_params);
			ll_value.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout ll_first = new LinearLayout(getActivity());
			ll_first.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams first_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			first_params.gravity = Gravity.CENTER;
			ll_first.setLayoutParams(first_params);
			
			LinearLayout ll_second = new LinearLayout(getActivity());
			ll_second.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams second_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			second_params.gravity = Gravity.CENTER;
			ll_second.setLayoutParams(second_params);
			
			firstValue = new TextView(getActivity());
			LinearLayout.LayoutParams firstValue_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			firstValue_params.gravity = Gravity.CENTER;
			firstValue.setLayoutParams(firstValue_params);
			firstValue.setTextSize(bodyTsize);
			firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
			
			secondValue = new TextView(getActivity());
			secondValue.setId(234235);
			LinearLayout.LayoutParams secondValue_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			secondValue_params.gravity = Gravity.CENTER;
			secondValue.setLayoutParams(secondValue_params);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			// Both branches set the same size. Only the empty-or-"0" branch applies k, which is
			// null if the asset failed to load.
			if (!TextUtils.equals(language, "") && !TextUtils.equals(language, "0"))
			{
				secondValue.setTextSize(bodyTsize);
			}
			else
			{
				secondValue.setTextSize(bodyTsize);
				secondValue.setTypeface(k);
			}
			
			// Same view as tv_1 above. Its text is set again and its layout params are replaced
			// with a centred FILL_PARENT width.
			TextView tv_number = (TextView) V.findViewById(R.id.tv_Number);
			tv_number.setText(blockcodeItems.get(0));
			LinearLayout.LayoutParams number_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			number_params.gravity = Gravity.CENTER;
			tv_number.setLayoutParams(number_params);
			tv_number.setGravity(Gravity.CENTER_HORIZONTAL);
			
			// The drawable is found by name. The first image uses red_btn_pressed_1 and the other
			// three use red_btn_pressed_2.
			int red_btn_1 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1","drawable", getActivity().getApplicationContext().getPackageName());
			ImageView iv_red_1 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams red_params_1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			red_params_1.topMargin = 10;
			red_params_1.bottomMargin = 15;
			red_params_1.gravity = Gravity.CENTER;
			iv_red_1.setLayoutParams(red_params_1);
			iv_red_1.setImageResource(red_btn_1);
			
			int red_btn_2 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2","drawable", getActivity().getApplicationContext().getPackageName());
			ImageView iv_red_2 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams red_params_2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			red_params_2.topMargin = 10;
			red_params_2.bottomMargin = 15;
			red_params_2.gravity = Gravity.CENTER;
			iv_red_2.setLayoutParams(red_params_2);
			iv_red_2.setImageResource(red_btn_2);
			
			int red_btn_3 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2","drawable", getActivity().getApplicationContext().getPackageName());
			ImageView iv_red_3 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams red_params_3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			red_params_3.topMargin = 10;
			red_params_3.bottomMargin = 15;
			red_params_3.gravity = Gravity.CENTER;
			iv_red_3.setLayoutParams(red_params_3);
			iv_red_3.setImageResource(red_btn_3);
			
			int red_btn_4 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2","drawable", getActivity().getApplicationContext().getPackageName());
			ImageView iv_red_4 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams red_params_4 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			red_params_4.topMargin = 10;
			red_params_4.bottomMargin = 15;
			red_params_4.gravity = Gravity.CENTER;
			iv_red_4.setLayoutParams(red_params_4);
			iv_red_4.setImageResource(red_btn_4);
			
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myImage_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			myImage_params.topMargin = 10;
			myImage_params.gravity = Gravity.CENTER;
			myImage.setLayoutParams(myImage_params);
			myImage.setId(31);
			// Resource 0 leaves the image empty.
			myImage.setImageResource(0);
			// The clicked view's id picks the activity container: 31 picks Pic_F_1, 32 picks
			// Pic_F_2, 33 picks Pic_F_3. The view's tag then picks right or wrong, and the clicked
			// view must carry a tag, since getTag().toString() is called on it.
			myImage.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// tag "R" marks the right picture
					if (v.getId() == 31)
					{
						if (TextUtils.equals(v.getTag().toString(), "R"))
						{
							((LinearLayout) getActivity().findViewById(R.id.Pic_F_1)).setBackgroundResource(R.drawable.right);
							MyAudio.PlayRightWrong(v.getContext(), 1);
						}
						else
						{
							((LinearLayout) getActivity().findViewById(R.id.Pic_F_1)).setBackgroundResource(R.drawable.wrong);
							MyAudio.PlayRightWrong(v.getContext(), 0);
						}
					}
					else if (v.getId() == 32)
					{
						if (TextUtils.equals(v.getTag().toString(), "R"))
						{
							((LinearLayout) getActivity().findViewById(R.id.Pic_F_2)).setBackgroundResource(R.drawable.right);
							MyAudio.PlayRightWrong(v.getContext(), 1);
						}
						else
						{
							((LinearLayout) getActivity().findViewById(R.id.Pic_F_2)).setBackgroundResource(R.drawable.wrong);
							MyAudio.PlayRightWrong(v.getContext(), 0);
						}
					}
					else if (v.getId() == 33)
					{
						if (TextUtils.equals(v.getTag().toString(), "R"))
						{
							((LinearLayout) getActivity().findViewById(R.id.Pic_F_3)).setBackgroundResource(R.drawable.right);
							MyAudio.PlayRightWrong(v.getContext(), 1);
						}
						else
						{
							((LinearLayout) getActivity().findViewById(R.id.Pic_F_3)).setBackgroundResource(R.drawable.wrong);
							MyAudio.PlayRightWrong(v.getContext(), 0);
						}
					}
				}
			});
			
			LinearLayout main_layout = (LinearLayout) V.findViewById(R.id.MainLayout_1);
			LinearLayout pic_layout = (LinearLayout) V.findViewById(R.id.Pic_1);
		return V;
	}
	
	/**
	 * Plays the current block's question clip through MyAudio.PlayByThreadName off the UI thread,
	 * passing AnsResult as the third argument. Errors are printed, and the result is always an
	 * empty string.
	 */
	class AsyncTaskRunner2 extends AsyncTask<String, String, String> {

	    @Override
	    protected void onPreExecute() {
	 
	     }

	    @Override
	    protected String doInBackground(String... params) {
		    try {
					MyAudio.PlayByThreadName(getActivity(), "q_answer_"+blockcodeItems.get(0), AnsResult);
				
		    } catch (Exception e) {
				e.printStackTrace();
		    }
		       return "";
	    }

	    @Override
	    protected void onPostExecute(String result) 
	    {
	    }
	}
	
	/**
	 * Does the same work as AsyncTaskRunner2: it plays q_answer_<block code> via PlayByThreadName
	 * and prints any error.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

	    @Override
	    protected void onPreExecute() {
	 
	     }

	    @Override
	    protected String doInBackground(String... params) {
	    	
	    try {
				MyAudio.PlayByThreadName(getActivity(), "q_answer_"+blockcodeItems.get(0), AnsResult);
			
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	       return "";
	    }

	    @Override
	    protected void onPostExecute(String result) 
	    {
	    }
	}
	
/**
 * Refills the number, question and option views for the current block from the activity's view
 * tree, including the translations, whatever ShowTran says. C5_Items rows 0, 2 and 3 go to
 * tv_KrQuestion, tv_MrQuestion_1 and tv_MrQuestion_2. The fragment must be attached and its layout
 * present in the activity, or a lookup returns null and the next call on it throws.
 */
public void getTranslation()
{
	TextView tv_2 = (TextView) getActivity().findViewById(R.id.tv_Number);
	tv_2.setTextSize(bodyTsize);
	tv_2.setTextColor(Color.RED);
	tv_2.setText(blockcodeItems.get(0));
	
	TextView tv_tran = (TextView) getActivity().findViewById(R.id.tv_KrQuestion);
	tv_tran.setTextSize(bodyTsize);
	tv_tran.setTextColor(Color.BLUE);
	tv_tran.setText(C5_Items.get(0));
	
	TextView tv_tran_mrQ_1 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_1);
	tv_tran_mrQ_1.setTextSize(bodyTsize);
	tv_tran_mrQ_1.setTextColor(Color.BLACK);
	tv_tran_mrQ_1.setText(C5_Items.get(2));
	
	TextView tv_tran_mrQ_2 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_2);
	tv_tran_mrQ_2.setTextSize(bodyTsize);
	tv_tran_mrQ_2.setTextColor(Color.BLACK);
	tv_tran_mrQ_2.setText(C5_Items.get(3));
	
	TextView tv_j1 = (TextView) getActivity().findViewById(R.id.textView1);
	tv_j1.setTextSize(bodyTsize);
	tv_j1.setTextColor(Color.BLACK);
	tv_j1.setText(C1_Items.get(0));
	tv_j1.setPadding(0, 0, 5, 10);
	
	TextView tv_j2 = (TextView) getActivity().findViewById(R.id.textView2);
	tv_j2.setTextSize(bodyTsize);
	tv_j2.setTextColor(Color.BLACK);
	tv_j2.setText(C2_Items.get(0));
	tv_j2.setPadding(0, 0, 5, 10);
	
	TextView tv_j3 = (TextView) getActivity().findViewById(R.id.textView3);
	tv_j3.setTextSize(bodyTsize);
	tv_j3.setTextColor(Color.BLACK);
	tv_j3.setText(C3_Items.get(0));
	tv_j3.setPadding(0, 0, 5, 10);
	
	TextView tv_j4 = (TextView) getActivity().findViewById(R.id.textView4);
	tv_j4.setTextSize(bodyTsize);
	tv_j4.setTextColor(Color.BLACK);
	tv_j4.setText(C4_Items.get(0));
	tv_j4.setPadding(0, 0, 5, 10);
		
	TextView tv_tran_1 = (TextView) getActivity().findViewById(R.id.tv_Tran_1);
	tv_tran_1.setTextSize(bodyTsize);
	tv_tran_1.setTextColor(Color.BLUE);
	tv_tran_1.setText(C1_Items.get(2).replace(")", ")\n"));
	tv_tran_1.setGravity(Gravity.CENTER);
	tv_tran_1.setPadding(0, 5, 0, 0);
	
	TextView tv_tran_2 = (TextView) getActivity().findViewById(R.id.tv_Tran_2);
	tv_tran_2.setTextSize(bodyTsize);
	tv_tran_2.setTextColor(Color.BLUE);
	tv_tran_2.setText(C2_Items.get(2).replace(")", ")\n"));
	tv_tran_2.setGravity(Gravity.CENTER);
	tv_tran_2.setPadding(0, 5, 0, 0);
	
	TextView tv_tran_3 = (TextView) getActivity().findViewById(R.id.tv_Tran_3);
	tv_tran_3.setTextSize(bodyTsize);
	tv_tran_3.setTextColor(Color.BLUE);
	tv_tran_3.setText(C3_Items.get(2).replace(")", ")\n"));
	tv_tran_3.setGravity(Gravity.CENTER);
	tv_tran_3.setPadding(0, 5, 0, 0);
	
	TextView tv_tran_4 = (TextView) getActivity().findViewById(R.id.tv_Tran_4);
	tv_tran_4.setTextSize(bodyTsize);
	tv_tran_4.setTextColor(Color.BLUE);
	tv_tran_4.setText(C4_Items.get(2).replace(")", ")\n"));
	tv_tran_4.setGravity(Gravity.CENTER);
	tv_tran_4.setPadding(0, 5, 0, 0);
}
	/**
	 * Delays the move to the next question so the right or wrong feedback stays visible for a
	 * moment.
	 */
	class NEXT_AsyncTaskRunner extends AsyncTask<String, String, String> {
		/**
		 * Context of the tapped button; NextQuestion uses it to build the end-of-range dialog and
		 * to read ShowTran.
		 */
		Context innerContext;
		
		public NEXT_AsyncTaskRunner(Context context) {
			innerContext = context;
		}
	    @Override
	    protected void onPreExecute() {
	 
	     }
	    

	    @Override
	    protected String doInBackground(String... params) {
	    	
	    try {
			// Sleeps 2000 ms on the AsyncTask worker thread, not the UI thread. An interrupt is
			// only printed, and the move still happens.
			Thread.sleep(2000); // block this thread
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	       return "";
	    }

	    @Override
	    protected void onPostExecute(String result) 
	    {
	    	// onPostExecute runs on the UI thread. If the fragment was detached during the wait,
	    	// getActivity() is null and the move is skipped, because NextQuestion uses the
	    	// activity throughout.
	    	if (getActivity() == null)
	    	{
	    		return;
	    	}
	    	NextQuestion(innerContext);
	    }
	}
	
	/**
	 * Either shows the end dialog, or loads questionItems.get(tempCounter) into the shared lists,
	 * advances the counter and redraws every view. Example with questionItems {121,122,123} and
	 * range "121~160": onCreateView shows 121 and leaves the counter at 1. The next calls load 122
	 * (counter 2) and 123 (counter 3). The call after that finds 3 >= size and shows the dialog.
	 */
	public void NextQuestion(Context context)
	{
		// A counter of -1 means the block equal to questionRange[1] was already shown.
		if (tempCounter == -1 || tempCounter >= questionItems.size())
		{
			DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			};

			// Both buttons use a listener that does nothing, so either one just closes the dialog.
			AlertDialog alert = new AlertDialog.Builder(context).setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("OK",
							buttonListener)
					.setNegativeButton("Cancel", buttonListener).show();
			// The message view is looked up after show(), once the dialog's content exists, and
			// its text is then replaced.
			TextView textView = (TextView) alert
					.findViewById(android.R.id.message);
			// Built from AckMessage_1 to AckMessage_4 and the range ends, each piece separated by
			// a space. With "121~160" it reads AckMessage_1 121 AckMessage_2 160 AckMessage_3 121
			// AckMessage_4.
			textView.setText(context.getResources().getString(R.string.AckMessage_1) + " " + questionRange[0] + " "+ context.getResources().getString(R.string.AckMessage_2) + " " + questionRange[1] + " "+ context.getResources().getString(R.string.AckMessage_3) + " " + questionRange[0] + " " + context.getResources().getString(R.string.AckMessage_4));
				textView.setTextSize(15);
			Typeface k = Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF");
			textView.setTypeface(k);
			alert.show();	
		}
		else 
		{
			// Restores the four buttons' plain backgrounds before the lists are replaced.
			ShowAnsNumber(-1);
			DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
			// New lists rather than clear(), so the load below appends into empty lists.
			blockcodeItems = new ArrayList<String>();
			serialNoItems = new ArrayList<String>(); 
			C1_Items = new ArrayList<String>(); 
			C2_Items = new ArrayList<String>();
			C3_Items = new ArrayList<String>();
			C4_Items = new ArrayList<String>();
			C5_Items = new ArrayList<String>();
			C6_Items = new ArrayList<String>();
			
			
		 	try
			{
				myDbHelper.createDataBase();
	 
		 	}
			catch (IOException ioe)
			{
	 
		 		throw new Error("Unable to create database");
	 
		 	}
		 	try
			{
				myDbHelper.openDataBase();
		 		
		 		db = myDbHelper.getReadableDatabase();
		 		
		 		// A new connection is opened for this one query. Any exception from the open
		 		// through the loop returns early: the lists stay as loaded so far, tempCounter is
		 		// unchanged and nothing is redrawn.
		 		String myQuery = "select * from tbl_Main Where BlockCode = '" + questionItems.get(tempCounter) + "'";
		 		Cursor cur = db.rawQuery(myQuery, null);

				while (cur.moveToNext())
				{
					blockcodeItems.add(cur.getString(0));
					C1_Items.add(cur.getString(2));
					C2_Items.add(cur.getString(3));
					C3_Items.add(cur.getString(4));
					C4_Items.add(cur.getString(5));
					C5_Items.add(cur.getString(6));
					serialNoItems.add(cur.getString(7));
				}
				
		 		cur.close();

		 	}
			catch(Exception e)
			{
				return;
			}
		 	
		 	//set last counter -1
		 	if (Integer.parseInt(questionItems.get(tempCounter)) == Integer.parseInt(questionRange[1]))
		 	{
		 		// Reached the range end, for example block 160 with "121~160". The next call then
		 		// ends the run even if questionItems holds codes past this index. A non-numeric
		 		// code or range end throws NumberFormatException in the comparison above.
		 		tempCounter = -1;
		 	}
		 	else
		 	{
		 		// Otherwise the next call loads the following index.
		 		tempCounter++;
		 	}
		 	
		 	// Plays the new block's question clip, as onCreateView does for the first block.
		 	int ID = getActivity().getApplicationContext().getResources().getIdentifier("q_answer_"+blockcodeItems.get(0),"raw", getActivity().getApplicationContext().getPackageName());
		 	try
		 	{
		    	((MyAudio) getActivity().getApplication()).methodStartingPlayback(ID);
		    }
		 	catch (IllegalStateException e)
		 	{
		 		e.printStackTrace();
				Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
			}
		 	
			// The shared status container goes back to its neutral background for the new
			// question.
			LinearLayout Number_One = (LinearLayout) getActivity().findViewById(R.id.Number_One);
			Number_One.setBackgroundResource(R.drawable.circle_in_white);
			
			TextView tv_2 = (TextView) getActivity().findViewById(R.id.tv_Number);
			tv_2.setTextSize(bodyTsize);
			tv_2.setTextColor(Color.RED);
			tv_2.setText(blockcodeItems.get(0));

			TextView tv_tran = (TextView) getActivity().findViewById(R.id.tv_KrQuestion);
			tv_tran.setTextSize(bodyTsize);
			tv_tran.setTextColor(Color.BLUE);
			tv_tran.setText(C5_Items.get(0));
			
			TextView tv_tran_mrQ_1 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_1);
			tv_tran_mrQ_1.setTextSize(bodyTsize);
			tv_tran_mrQ_1.setTextColor(Color.BLACK);
			tv_tran_mrQ_1.setText(C5_Items.get(2));
			
			TextView tv_tran_mrQ_2 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_2);
			tv_tran_mrQ_2.setTextSize(bodyTsize);
			tv_tran_mrQ_2.setTextColor(Color.BLACK);
			tv_tran_mrQ_2.setText(C5_Items.get(3));
			
			TextView tv_j = (TextView) getActivity().findViewById(R.id.textView1);
			tv_j.setTextSize(bodyTsize);
			tv_j.setTextColor(Color.BLACK);
			tv_j.setText(C1_Items.get(0));
			tv_j.setPadding(0, 0, 5, 10);
			
			tv_j = (TextView) getActivity().findViewById(R.id.textView2);
			tv_j.setTextSize(bodyTsize);
			tv_j.setTextColor(Color.BLACK);
			tv_j.setText(C2_Items.get(0));
			tv_j.setPadding(0, 0, 5, 10);
			
			tv_j = (TextView) getActivity().findViewById(R.id.textView3);
			tv_j.setTextSize(bodyTsize);
			tv_j.setTextColor(Color.BLACK);
			tv_j.setText(C3_Items.get(0));
			tv_j.setPadding(0, 0, 5, 10);
			
			tv_j = (TextView) getActivity().findViewById(R.id.textView4);
			tv_j.setTextSize(bodyTsize);
			tv_j.setTextColor(Color.BLACK);
			tv_j.setText(C4_Items.get(0));
			tv_j.setPadding(0, 0, 5, 10);
			
			MyUtilities ob =  new MyUtilities();
			// When translations are hidden, the translation views and the question views that
			// getTranslation fills are cleared, so text from the previous block does not stay on
			// screen.
			if (!TextUtils.equals(ob.getPreferenceValue(context,"ShowTran"), "Hide") && !TextUtils.equals(ob.getPreferenceValue(context,"ShowTran"), "") && !TextUtils.equals(ob.getPreferenceValue(context,"ShowTran"), null))
			{
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_1);
				tv_tran.setTextSize(bodyTsize);
				tv_tran.setTextColor(Color.BLUE);
				tv_tran.setText(C1_Items.get(2).replace(")", ")\n"));
				tv_tran.setGravity(Gravity.CENTER);
				tv_tran.setPadding(0, 5, 0, 0);
				
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_2);
				tv_tran.setTextSize(bodyTsize);
				tv_tran.setTextColor(Color.BLUE);
				tv_tran.setText(C2_Items.get(2).replace(")", ")\n"));
				tv_tran.setGravity(Gravity.CENTER);
				tv_tran.setPadding(0, 5, 0, 0);
				
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_3);
				tv_tran.setTextSize(bodyTsize);
				tv_tran.setTextColor(Color.BLUE);
				tv_tran.setText(C3_Items.get(2).replace(")", ")\n"));
				tv_tran.setGravity(Gravity.CENTER);
				tv_tran.setPadding(0, 5, 0, 0);
				
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_4);
				tv_tran.setTextSize(bodyTsize);
				tv_tran.setTextColor(Color.BLUE);
				tv_tran.setText(C4_Items.get(2).replace(")", ")\n"));
				tv_tran.setGravity(Gravity.CENTER);
				tv_tran.setPadding(0, 5, 0, 0);
			}
			else
			{
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_1);
				tv_tran.setText("");
				
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_2);
				tv_tran.setText("");
				
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_3);
				tv_tran.setText("");
				
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_Tran_4);
				tv_tran.setText("");
				
				tv_tran = (TextView) getActivity().findViewById(R.id.tv_KrQuestion);
				tv_tran.setText("");
				
				tv_tran_mrQ_1 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_1);
				tv_tran_mrQ_1.setText("");
				
				tv_tran_mrQ_2 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_2);
				tv_tran_mrQ_2.setText("");
			}
			
			// Buttons disabled by a correct tap are enabled again. Each gets a fresh listener that
			// reads the reloaded lists and captures this call's Number_One.
			ImageButton ib_one = (ImageButton) getActivity().findViewById(R.id.imageButton1);
			ib_one.setEnabled(true);
			ib_one.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (TextUtils.equals(C1_Items.get(3), AnsResult))
					{
						v.setEnabled(false);
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	        next_run.execute();
					}
					else
					{
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
	      
			ImageButton ib_two = (ImageButton) getActivity().findViewById(R.id.imageButton2);
			ib_two.setEnabled(true);
			ib_two.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (TextUtils.equals(C2_Items.get(3), AnsResult))
					{
						v.setEnabled(false);
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	        next_run.execute();
					}
					else
					{
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
	      
			ImageButton ib_three = (ImageButton) getActivity().findViewById(R.id.imageButton3);
			ib_three.setEnabled(true);
			ib_three.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (TextUtils.equals(C3_Items.get(3), AnsResult))
					{
						v.setEnabled(false);
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	        next_run.execute();
					}
					else
					{
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
	      
			ImageButton ib_four = (ImageButton) getActivity().findViewById(R.id.imageButton4);
			ib_four.setEnabled(true);
			ib_four.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (TextUtils.equals(C4_Items.get(3), AnsResult))
					{
						v.setEnabled(false);
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						NEXT_AsyncTaskRunner next_run = new NEXT_AsyncTaskRunner(v.getContext());
		    	        next_run.execute();
					}
					else
					{
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
			
			// Finds the ok and reset buttons by the ids set in onCreateView and enables them for
			// the new block.
			ImageView ok_btn = (ImageView) getActivity().findViewById(1000000);
			ImageView reset_btn = (ImageView) getActivity().findViewById(2000000);
			ok_btn.setEnabled(true);
			reset_btn.setEnabled(true);
		}
	}
	
	/**
	 * Values 1 to 4 switch that option's button to its rod_circle_btn background, and -1 restores
	 * all four circle_btn backgrounds. Any other value changes nothing. Ans is unboxed for each
	 * comparison, so null throws NullPointerException.
	 */
	public void ShowAnsNumber(Integer Ans)
	{
		
		ImageButton ib_one = (ImageButton) getActivity().findViewById(R.id.imageButton1);
		ImageButton ib_two = (ImageButton) getActivity().findViewById(R.id.imageButton2);
		ImageButton ib_three = (ImageButton) getActivity().findViewById(R.id.imageButton3);
		ImageButton ib_four = (ImageButton) getActivity().findViewById(R.id.imageButton4);
		
		if (Ans == 1)
		{
			ib_one.setBackgroundResource(R.drawable.rod_circle_btn_1);
		}
		else if (Ans == 2)
		{
			ib_two.setBackgroundResource(R.drawable.rod_circle_btn_2);
		}
		else if (Ans == 3)
		{
			ib_three.setBackgroundResource(R.drawable.rod_circle_btn_3);
		}
		else if (Ans == 4)
		{
			ib_four.setBackgroundResource(R.drawable.rod_circle_btn_4);
		}
		else if (Ans == -1)
		{
			ib_one.setBackgroundResource(R.drawable.circle_btn_1);
			ib_two.setBackgroundResource(R.drawable.circle_btn_2);
			ib_three.setBackgroundResource(R.drawable.circle_btn_3);
			ib_four.setBackgroundResource(R.drawable.circle_btn_4);
		}
	}


	private void setColor(TextView view, String fulltext, String subtext,int BlueTxt) 
	{
		// The text shown comes from the static stringValue, parsed as HTML. The SPANNABLE buffer
		// type is what makes the cast to Spannable on the next line valid.
		view.setText(Html.fromHtml(stringValue),TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();
		// Colours characters 0 to 15 with BlueTxt. The text must be at least 16 characters long,
		// or setSpan throws IndexOutOfBoundsException.
		str.setSpan(new ForegroundColorSpan(BlueTxt), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
