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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class FragmentTemplate_4 extends Fragment {

	private TextView AnswerTextView_1;
	static String AnsResult;
	private LinearLayout myLInearLayout,LanguageHelpLInearLayout;
	private ImageView myImage,LanguageImage;
	static SharedPreferences prefs2;
	private Button valueB;
	private TextViewEx firstValueEx;
	private TextView QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,MainTitle,firstValue, secondValue,QuestionTag,LanguageDes;
	private LinearLayout QuestionTagLInearLayout;
	String BeginStr = "<![CDATA[";
	SQLiteDatabase db;
	AsyncTaskRunner2  runner2 = null;
	boolean nextPending = false;
	static ArrayList<String> blockcodeItems = new ArrayList<String>();
	static ArrayList<String> serialNoItems = new ArrayList<String>();
	static ArrayList<String> C1_Items = new ArrayList<String>();
	static ArrayList<String> C2_Items = new ArrayList<String>();
	static ArrayList<String> C3_Items = new ArrayList<String>();
	static ArrayList<String> C4_Items = new ArrayList<String>();
	static ArrayList<String> C5_Items = new ArrayList<String>();
	static ArrayList<String> C6_Items = new ArrayList<String>();
	ArrayList<String> questionItems = new ArrayList<String>();
	static Integer tempCounter = 1;
	static String[] questionRange;
	static int unit_section_resID = 0;
	static String stringValue = "";
	
	MyUtilities textSizeObj = new MyUtilities();
	int btitleTsize = 14,titleTsize = 14,bodyTsize = 14;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// setting result flag for this question
		AnsResult = "";
		ArrayList<String> tran = new ArrayList<String>();
		ArrayList<String> questioList = new ArrayList<String>();
		// Index 0 is shown by this method, so NextQuestion starts from index 1.
		tempCounter = 1;
		
		// "TextSize" must be a whole number or parseInt throws. With 14, the main title gets 17,
		// titles get 16 and body text gets 14.
		btitleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize")) + 3;
		titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize")) + 2;
	    bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity(),"TextSize"));
	    
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// question_range is split on "~". For example, "361~480" gives ["361", "480"]; index 1 is
		// the code that ends the run in NextQuestion.
		questionRange = getArguments()
				.getString("question_range").split("~");

		String chapNo = getArguments().getString("chap_no");
		String myMyanmarWord = getArguments().getString("myanmar_word");
		MyUtilities utilities = new MyUtilities();
		String ORG_NO = getArguments().getString("REF_NO");

		// The lists are static, so click handlers of every instance read whatever the most recent
		// load assigned here.
		questionItems = new ArrayList<String>();
		blockcodeItems = new ArrayList<String>();
		serialNoItems = new ArrayList<String>();
		C1_Items = new ArrayList<String>();
		C2_Items = new ArrayList<String>();
		C3_Items = new ArrayList<String>();
		C4_Items = new ArrayList<String>();
		C5_Items = new ArrayList<String>();
		C6_Items = new ArrayList<String>();
		
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			// A failed database copy ends the app with an Error rather than continuing without
			// data.
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();

			MyUtilities util = new MyUtilities();
			String TempCheckWord = util.getPreferenceValue(getActivity(), "Q1");

			// Block codes 361 to 480, skipping those already stored in "Q1"
			String SQL_Query = "";
			// "Q1" holds a comma-separated list of block codes spliced straight into NOT IN. For
			// example, "361,365" gives NOT IN (361,365), so it must contain only numbers and
			// commas for the query to parse.
			if (TextUtils.equals(TempCheckWord, "")) {
				SQL_Query = "select BlockCode from tbl_Main Where BlockCode >=361 And BlockCode <=480 Group By BlockCode Order by BlockCode";
			} else {
				SQL_Query = "select BlockCode from tbl_Main Where BlockCode NOT IN ("
						+ TempCheckWord
						+ ") And BlockCode >= 361 And BlockCode <=480 Group By BlockCode Order by BlockCode";
			}

			// Group By gives one entry per block code in ascending order, so each code appears
			// once in questionItems.
			Cursor cursor = db.rawQuery(SQL_Query, null);
			while (cursor.moveToNext()) {
				questionItems.add(cursor.getString(0));
			}
			// When every code in 361 to 480 is already in "Q1", the full range is loaded again so
			// there is always a question to show.
			if (questionItems.isEmpty()) {
				cursor.close();
				cursor = db.rawQuery("select BlockCode from tbl_Main Where BlockCode >=361 And BlockCode <=480 Group By BlockCode Order by BlockCode", null);
				while (cursor.moveToNext()) {
					questionItems.add(cursor.getString(0));
				}
			}

			// Loads every row of the first code. At least one code must exist in 361 to 480, or
			// get(0) throws.
			Cursor cursor1 = db.rawQuery("select * from tbl_Main Where BlockCode = '" + (String) questionItems.get(0) + "'", null);
			// Cursor column 0 is the block code, columns 2 to 6 go to C1 to C5, and column 7 is
			// the serial number. Rows keep cursor order, so index 0, 2 and 3 below mean the first,
			// third and fourth row of the block.
			while (cursor1.moveToNext()) {
				blockcodeItems.add(cursor1.getString(0));
				C1_Items.add(cursor1.getString(2));
				C2_Items.add(cursor1.getString(3));
				C3_Items.add(cursor1.getString(4));
				C4_Items.add(cursor1.getString(5));
				C5_Items.add(cursor1.getString(6));
				serialNoItems.add(cursor1.getString(7));
			}

			cursor.close();
			cursor1.close();
			// The database is closed before any view is built; everything after this works from
			// the lists.
			db.close();

		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e1) {
			e1.printStackTrace();
		}

		View rootView = inflater.inflate(R.layout.fragment_template_4, null);

		// -------------------Load Zawgyi font---------------------//
		Typeface zawgyiTypeface = null;
		try {
		    zawgyiTypeface = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
		    e.printStackTrace();
		}

		// Set before AsyncTaskRunner starts, because that task passes AnsResult to playback and
		// every click handler compares flags against it.
		AnsResult = "TRUE";

		new AsyncTaskRunner().execute();

		TextView tv_number = (TextView) rootView.findViewById(R.id.tv_Number);
		tv_number.setTextSize(bodyTsize);
		tv_number.setTextColor(Color.RED);
		// Shows the current block code in red above the choices.
		tv_number.setText((String) blockcodeItems.get(0));
		

		TextView tv_tran_1 = (TextView) rootView.findViewById(R.id.textView1);
		tv_tran_1.setTextSize(bodyTsize);
		tv_tran_1.setTextColor(Color.BLACK);
		tv_tran_1.setText("1");
		tv_tran_1.setPadding(0,0,5,10);
								
		TextView tv_tran_2 = (TextView) rootView.findViewById(R.id.textView2);
		tv_tran_2.setTextSize(bodyTsize);
		tv_tran_2.setTextColor(Color.BLACK);
		tv_tran_2.setText("2");
		tv_tran_2.setPadding(0,0,5,10);
		
		TextView tv_tran_3 = (TextView) rootView.findViewById(R.id.textView3);
		tv_tran_3.setTextSize(bodyTsize);
		tv_tran_3.setTextColor(Color.BLACK);
		tv_tran_3.setText("3");
		tv_tran_3.setPadding(0,0,5,10);
		
		TextView tv_tran_4 = (TextView) rootView.findViewById(R.id.textView4);
		tv_tran_4.setTextSize(bodyTsize);
		tv_tran_4.setTextColor(Color.BLACK);
		tv_tran_4.setText("4");
		tv_tran_4.setPadding(0,0,5,10);

		// Translation Setting
		if (!TextUtils.equals(utilities.getPreferenceValue(rootView.getContext(), "ShowTran"),"Hide")
				&& !TextUtils.equals(utilities.getPreferenceValue(rootView.getContext(), "ShowTran"),"")
				&& !TextUtils.equals(utilities.getPreferenceValue(rootView.getContext(), "ShowTran"),null)) {

			// Translation fields are filled only when "ShowTran" is neither "Hide", empty nor
			// unset; otherwise the layout's own text stays.
			TextView tv_KrQuestion = (TextView) rootView.findViewById(R.id.tv_KrQuestion);
			tv_KrQuestion.setTextSize(bodyTsize);
			tv_KrQuestion.setTextColor(Color.BLACK);
			tv_KrQuestion.setText(C1_Items.get(0));
			tv_KrQuestion.setPadding(0,0,5,10);

			TextView tv_MrQuestion_1 = (TextView) rootView.findViewById(R.id.tv_MrQuestion_1);
			tv_MrQuestion_1.setTextSize(bodyTsize);
			tv_MrQuestion_1.setTextColor(Color.BLACK);
			// The third row of column C1 holds text shaped "(a)b". The part before ")" with "("
			// removed goes to the first view and the part after goes to the second; for example,
			// "(abc)def" gives "abc" and "def". Text without ")" makes [1] throw.
			tv_MrQuestion_1.setText(C1_Items.get(2).split("\\)")[0].replace("(", ""));
			tv_MrQuestion_1.setPadding(0,0,5,10);
			
			TextView tv_MrQuestion_2 = (TextView) rootView.findViewById(R.id.tv_MrQuestion_2);
			tv_MrQuestion_2.setTextSize(bodyTsize);
			tv_MrQuestion_2.setTextColor(Color.BLACK);
			tv_MrQuestion_2.setText(C1_Items.get(2).split("\\)")[1]);
			tv_MrQuestion_2.setPadding(0,0,5,10);

			TextView tv_2KrQuestion = (TextView) rootView.findViewById(R.id.tv_2KrQuestion);
			tv_2KrQuestion.setTextSize(bodyTsize);
			tv_2KrQuestion.setTextColor(Color.BLACK);
			tv_2KrQuestion.setText(C2_Items.get(0));
			tv_2KrQuestion.setPadding(0,0,5,10);
			
			TextView tv_2MrQuestion_1 = (TextView) rootView.findViewById(R.id.tv_2MrQuestion_1);
			tv_2MrQuestion_1.setTextSize(bodyTsize);
			tv_2MrQuestion_1.setTextColor(Color.BLACK);
			tv_2MrQuestion_1.setText(C2_Items.get(2).split("\\)")[0].replace("(", ""));
			tv_2MrQuestion_1.setPadding(0,0,5,10);

			TextView tv_2MrQuestion_2 = (TextView) rootView.findViewById(R.id.tv_2MrQuestion_2);
			tv_2MrQuestion_2.setTextSize(bodyTsize);
			tv_2MrQuestion_2.setTextColor(Color.BLACK);
			tv_2MrQuestion_2.setText(C2_Items.get(2).split("\\)")[1]);
			tv_2MrQuestion_2.setPadding(0,0,5,10);

		}

		// -------------------Show Translation ---------------------//
		ImageButton ib_tran_btn = (ImageButton) rootView.findViewById(R.id.ib_tran_btn);
		ib_tran_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getTranslation();
			}
		});
		
		// -------------------Show Answer Number---------------------//
		ImageButton ib_ans_btn = (ImageButton) rootView.findViewById(R.id.ib_ans_btn);
		ib_ans_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The fourth row of each column C1 to C4 holds the answer flag, and the column
				// whose flag equals AnsResult ("TRUE") is the right choice. The first match wins;
				// if none matches, nothing is highlighted but the answer audio still plays.
				if (TextUtils.equals((String) C1_Items.get(3),AnsResult)) {
					ShowAnsNumber(1);
				} else if (TextUtils.equals((String) C2_Items.get(3),AnsResult)) {
					ShowAnsNumber(2);
				} else if (TextUtils.equals((String) C3_Items.get(3),AnsResult)) {
					ShowAnsNumber(3);
				} else if (TextUtils.equals((String) C4_Items.get(3),AnsResult)) {
					ShowAnsNumber(4);
				} 
				
				// Resource names are built from the block code; for example, code 361 gives raw
				// "answer_361". getIdentifier returns 0 when no such resource exists.
				int unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier("answer_" + (String)blockcodeItems.get(0), "raw", getActivity().getApplicationContext().getPackageName());
				try {
					((MyAudio) getActivity().getApplication()).methodStartingPlayback(unit_section_resID);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "Error!",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "Error!",
							Toast.LENGTH_LONG).show();
				}
				
			}
		});

		// -------------------User Click OnClickListener Image---------------------//
		final LinearLayout Number_One = (LinearLayout) rootView.findViewById(R.id.Number_One);

		ImageButton imageButton1 = (ImageButton) rootView.findViewById(R.id.imageButton1);
		// Picture for choice 1 of this block, for example "pic_361_1" for code 361.
		imageButton1.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_1", "drawable", getActivity().getApplicationContext().getPackageName()));
		imageButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// A right choice marks Number_One, plays the right sound and schedules the next
				// question. A wrong choice only marks it and plays the wrong sound, so the user
				// can try again.
				if (TextUtils.equals((String) C1_Items.get(3), AnsResult)) {
					MyAudio.PlayRightWrong(v.getContext(), 1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right); 
					new NEXT_AsyncTaskRunner(v.getContext()).execute();
				} else {
					MyAudio.PlayRightWrong(v.getContext(), 0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong); 
				}
			}
		});
		
		ImageButton imageButton2 = (ImageButton) rootView.findViewById(R.id.imageButton2);
		imageButton2.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_2", "drawable", getActivity().getApplicationContext().getPackageName()));
		imageButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (TextUtils.equals((String) C2_Items.get(3), AnsResult)) {
					MyAudio.PlayRightWrong(v.getContext(), 1);
					// Every choice marks the same Number_One indicator, not one indicator per
					// choice.
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					new NEXT_AsyncTaskRunner(v.getContext()).execute();
				} else {
					MyAudio.PlayRightWrong(v.getContext(), 0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				}
			}
		});
		
		ImageButton imageButton3 = (ImageButton) rootView.findViewById(R.id.imageButton3);
		imageButton3.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_3", "drawable", getActivity().getApplicationContext().getPackageName()));
		imageButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (TextUtils.equals((String) C3_Items.get(3), AnsResult)) {
					MyAudio.PlayRightWrong(v.getContext(), 1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					new NEXT_AsyncTaskRunner(v.getContext()).execute();
				} else {
					MyAudio.PlayRightWrong(v.getContext(), 0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				}
			}
		});
		
		ImageButton imageButton4 = (ImageButton) rootView.findViewById(R.id.imageButton4);
		imageButton4.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_4", "drawable", getActivity().getApplicationContext().getPackageName()));
		imageButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (TextUtils.equals((String) C4_Items.get(3), AnsResult)) {
					MyAudio.PlayRightWrong(v.getContext(), 1);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
					new NEXT_AsyncTaskRunner(v.getContext()).execute();
				} else {
					MyAudio.PlayRightWrong(v.getContext(), 0);
					Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
				}
			}
		});

		
		LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		final LinearLayout mainLayout = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
		mainLayout.setGravity(Gravity.CENTER);

		MainTitle = new TextView(getActivity());
		MainTitle.setText(myMyanmarWord);
		MainTitle.setLayoutParams(params);
		
		MainTitle.setTextSize(btitleTsize);
		MainTitle.setPadding(0, 10, 0, 20);
		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		MainTitle.setGravity(Gravity.CENTER);

		String myanmar_eng = prefs2.getString("LANG_MYAN_ENG", "");

		mainLayout.addView(MainTitle);

		final LinearLayout audioLayout1 = new LinearLayout(getActivity());
		audioLayout1.setId(61);
		audioLayout1.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams prams4 = new LinearLayout.LayoutParams(
				 LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		prams4.setMargins(0, 0, 0, 0);

		audioLayout1.setBackgroundResource(R.drawable.audio_background);

		audioLayout1.setLayoutParams(prams4);
		audioLayout1.setGravity(Gravity.CENTER);

		// speak audio setting
		ImageView speakButton = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams paramSB1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		speakButton.setImageResource(R.drawable.speak_btn_pressed);
		speakButton.setPadding(35, 10, 35, 10);
		speakButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				int unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier("question_" + (String)blockcodeItems.get(0), "raw", getActivity().getApplicationContext().getPackageName());

				try {
					((MyAudio) getActivity().getApplication()).methodStartingPlayback(unit_section_resID);

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		ImageView speakButton1 = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams paramSB2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		speakButton1.setImageResource(R.drawable.speak_btn_pressed_2);
		speakButton1.setPadding(35, 10, 35, 10);
		speakButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				runner2 = new AsyncTaskRunner2();
				runner2.execute();
			}
		});
		
		ImageView speakButton2 = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams paramSB3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		speakButton2.setImageResource(R.drawable.stop_btn_pressed);
		speakButton2.setPadding(35, 10, 35, 10);
		speakButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				try {
					((MyAudio) getActivity().getApplication()).methodStartingPlayback(0);
					// runner2 is set only after the play-all button has run; before that it is
					// null and the call ends in the catch below.
					runner2.cancel(true);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		ImageView speakBtn1 = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams speakbtn1_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		speakBtn1.setImageResource(R.drawable.ok_reset_btn_pressed);
		speakBtn1.setBackgroundResource(R.drawable.imok);
		speakBtn1.setLayoutParams(speakbtn1_params);
		// The ids 1000000 and 2000000 let NextQuestion find these two buttons again through the
		// activity and re-enable them.
		speakBtn1.setId(1000000);
		
		 speakBtn1.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) {
				MyUtilities utilities = new MyUtilities();
				// Appends the current code to "Q1" so later loads skip it, for example "361" and
				// then "361,362". The button is disabled afterwards so one question cannot append
				// its code twice.
				if (TextUtils.equals(utilities.getPreferenceValue(v.getContext(),"Q1"), "")) {
					utilities.storePreferenceKeyValue(v.getContext(),"Q1", (String) blockcodeItems.get(0));
				} else {
					String TempSetting = utilities.getPreferenceValue(v.getContext(),"Q1");
					utilities.storePreferenceKeyValue(v.getContext(),"Q1", TempSetting + "," + (String)blockcodeItems.get(0));
				}
				v.setEnabled(false);
		 }
		 });
		 
		ImageView speakBtn3 = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams speakbtn3_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		speakBtn3.setImageResource(R.drawable.ok_reset_btn_pressed);
		speakBtn3.setBackgroundResource(R.drawable.reset_ques);
		speakBtn3.setId(2000000);
		speakBtn3.setLayoutParams(speakbtn3_params);

		speakBtn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyUtilities utilities = new MyUtilities();
				// Clearing "Q1" makes the next load of this fragment include every code in 361 to
				// 480 again.
				utilities.storePreferenceKeyValue(v.getContext(), "Q1", "");
				v.setEnabled(false);
			}
		});

		// audio layout
		audioLayout1.addView(speakBtn1);
		audioLayout1.addView(speakButton);
		audioLayout1.addView(speakButton2);
		audioLayout1.addView(speakBtn3);
		mainLayout.addView(audioLayout1);

		// Dynamic design Layout
		LinearLayout linearLayoutOne = new LinearLayout(getActivity());
		linearLayoutOne.setOrientation(LinearLayout.VERTICAL);

		LayoutParams paramsOne = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The width of 250 pixels replaces the MATCH_PARENT passed to the constructor.
		paramsOne.width = 250;
		paramsOne.setMargins(10, 30, 10, 30);
		paramsOne.gravity = Gravity.CENTER;

		linearLayoutOne.setLayoutParams(paramsOne);
		linearLayoutOne.setGravity(Gravity.CENTER_HORIZONTAL);

		LinearLayout linearLayoutTwo = new LinearLayout(getActivity());
		linearLayoutTwo.setOrientation(LinearLayout.VERTICAL);

		LayoutParams paramTwo = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramTwo.gravity = Gravity.CENTER_HORIZONTAL;

		linearLayoutTwo.setLayoutParams(paramTwo);
		linearLayoutTwo.setGravity(Gravity.CENTER_HORIZONTAL);

		LinearLayout linearLayoutThree = new LinearLayout(getActivity());
		linearLayoutThree.setOrientation(LinearLayout.VERTICAL);

		LayoutParams paramThree = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramThree.gravity = Gravity.CENTER;

		linearLayoutThree.setLayoutParams(paramThree);

		LinearLayout linearLayoutFour = new LinearLayout(getActivity());
		linearLayoutFour.setOrientation(LinearLayout.VERTICAL);

		LayoutParams paramFour = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramFour.gravity = Gravity.CENTER;

		linearLayoutFour.setLayoutParams(paramFour);

		firstValue = new TextView(getActivity());

		LayoutParams paramsFirst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsFirst.gravity = Gravity.CENTER;

		firstValue.setLayoutParams(paramsFirst);
		firstValue.setTextSize(bodyTsize);
		firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

		secondValue = new TextView(getActivity());
		secondValue.setId(234235);
		LayoutParams paramsSecond = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsSecond.gravity = Gravity.CENTER;

		secondValue.setLayoutParams(paramsSecond);
		secondValue.setGravity(Gravity.CENTER_HORIZONTAL);

		// The Zawgyi typeface is applied only when "LANG_MYAN_ENG" is empty or "0". It stays null
		// if the asset failed to load.
		if (!TextUtils.equals(myanmar_eng, "") && !TextUtils.equals(myanmar_eng, "0")) {
			secondValue.setTextSize(bodyTsize);
		} else {
			// --set size text --//
			secondValue.setTextSize(bodyTsize);
			secondValue.setTypeface(zawgyiTypeface);
		}

		TextView tv_number_1 = (TextView) rootView.findViewById(R.id.tv_Number);
		tv_number_1.setText((String) blockcodeItems.get(0));

		LayoutParams prams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		prams.gravity = Gravity.CENTER;

		tv_number_1.setLayoutParams(prams);
		tv_number_1.setGravity(Gravity.CENTER_HORIZONTAL);

		int red1_resID = getActivity().getApplicationContext().getResources()
				.getIdentifier("red_btn_pressed_1", "drawable",
						getActivity().getApplicationContext().getPackageName());

		ImageView myImages1 = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams recently_params0 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		recently_params0.topMargin = 10;
		recently_params0.bottomMargin = 15;
		recently_params0.gravity = Gravity.CENTER;

		myImages1.setLayoutParams(recently_params0);

		myImages1.setImageResource(red1_resID);

		int red2_resID = getActivity().getApplicationContext().getResources()
				.getIdentifier("red_btn_pressed_2", "drawable",
						getActivity().getApplicationContext().getPackageName());

		ImageView myImageAnswerTwo = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams recently_params1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		recently_params1.topMargin = 10;
		recently_params1.bottomMargin = 15;
		recently_params1.gravity = Gravity.CENTER;

		myImageAnswerTwo.setLayoutParams(recently_params1);

		myImageAnswerTwo.setImageResource(red2_resID);
		
		int red3_resID = getActivity().getApplicationContext().getResources()
				.getIdentifier("red_btn_pressed_2", "drawable",
						getActivity().getApplicationContext().getPackageName());

		ImageView myImageAnswerThree = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams recently_params2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		recently_params2.topMargin = 10;
		recently_params2.bottomMargin = 15;
		recently_params2.gravity = Gravity.CENTER;

		myImageAnswerThree.setLayoutParams(recently_params2);

		myImageAnswerThree.setImageResource(red3_resID);
		
		int red4_resID = getActivity().getApplicationContext().getResources()
				.getIdentifier("red_btn_pressed_2", "drawable",
						getActivity().getApplicationContext().getPackageName());

		ImageView myImageAnswerFour = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams recently_params3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		recently_params3.topMargin = 10;
		recently_params3.bottomMargin = 15;
		recently_params3.gravity = Gravity.CENTER;

		myImageAnswerFour.setLayoutParams(recently_params3);

		myImageAnswerFour.setImageResource(red4_resID);
		
		

		myImage = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams recently_params22 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		recently_params22.topMargin = 10;
		recently_params22.gravity = Gravity.CENTER;

		myImage.setLayoutParams(recently_params22);
		myImage.setId(31);
		myImage.setImageResource(0);
		myImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// One listener serves ids 31, 32 and 33. A tag of "R" marks the right picture: it
				// stops playback, marks that frame right and plays the right sound. Any other tag
				// marks the frame wrong.
				if (v.getId() == 31) {
					if (TextUtils.equals(v.getTag().toString(), "R")) {
						try {
							((MyAudio) getActivity().getApplication()).methodStartingPlayback(0);

						} catch (IllegalStateException e) {
							e.printStackTrace();

						} catch (Exception e) {
							e.printStackTrace();
						}

						LinearLayout pic_f1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
						pic_f1.setBackgroundResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);

					} else {
						LinearLayout pic_f1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
						pic_f1.setBackgroundResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}

				} else if (v.getId() == 32) {
					if (TextUtils.equals(v.getTag().toString(), "R")) {
						try {
							((MyAudio) getActivity().getApplication()).methodStartingPlayback(0);
						} catch (IllegalStateException e) {
							e.printStackTrace();

						} catch (Exception e) {
							e.printStackTrace();
						}

						LinearLayout pic_f2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
						pic_f2.setBackgroundResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);

					} else {
						LinearLayout pic_f2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
						pic_f2.setBackgroundResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}
				} else if (v.getId() == 33) {
					if (TextUtils.equals(v.getTag().toString(), "R")) {
						try {
							((MyAudio) getActivity().getApplication()).methodStartingPlayback(0);

						} catch (IllegalStateException e) {
							e.printStackTrace();

						} catch (Exception e) {
							e.printStackTrace();
						}

						LinearLayout pic_f3 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
						pic_f3.setBackgroundResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);

					} else {
						LinearLayout pic_f3 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
						pic_f3.setBackgroundResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}
				}
			}
		});

		LinearLayout MainLinearLayout = (LinearLayout) rootView.findViewById(R.id.MainLayout_1);
		LinearLayout PicLinearLayout = (LinearLayout) rootView.findViewById(R.id.Pic_1);
		
		return rootView;
	}

	// ---------------------Get Translation and Show--textview------------//
	public void getTranslation() {
		TextView tv_number_1 = (TextView) getActivity().findViewById(R.id.tv_Number);
		tv_number_1.setTextSize(bodyTsize);
		tv_number_1.setTextColor(Color.RED);
		tv_number_1.setText((String) blockcodeItems.get(0));

		TextView tv_KrQuestion = (TextView) getActivity().findViewById(R.id.tv_KrQuestion);
		tv_KrQuestion.setTextSize(bodyTsize);
		tv_KrQuestion.setTextColor(Color.BLACK);
		tv_KrQuestion.setText(C1_Items.get(0));
		tv_KrQuestion.setPadding(0,0,5,10);

		TextView tv_MrQuestion_1 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_1);
		tv_MrQuestion_1.setTextSize(bodyTsize);
		tv_MrQuestion_1.setTextColor(Color.BLACK);
		tv_MrQuestion_1.setText(C1_Items.get(2).split("\\)")[0].replace("(", ""));
		tv_MrQuestion_1.setPadding(0,0,5,10);
		
		TextView tv_MrQuestion_2 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_2);
		tv_MrQuestion_2.setTextSize(bodyTsize);
		tv_MrQuestion_2.setTextColor(Color.BLACK);
		tv_MrQuestion_2.setText(C1_Items.get(2).split("\\)")[1]);
		tv_MrQuestion_2.setPadding(0,0,5,10);
		
		// The second block is filled only when the first row of C2 is not empty; the first block
		// is always filled.
		if (!TextUtils.equals(C2_Items.get(0), "")) {
			TextView tv_2KrQuestion = (TextView) getActivity().findViewById(R.id.tv_2KrQuestion);
			tv_2KrQuestion.setTextSize(bodyTsize);
			tv_2KrQuestion.setTextColor(Color.BLACK);
			tv_2KrQuestion.setText(C2_Items.get(0));
			tv_2KrQuestion.setPadding(0,0,5,10);
			
			TextView tv_2MrQuestion_1 = (TextView) getActivity().findViewById(R.id.tv_2MrQuestion_1);
			tv_2MrQuestion_1.setTextSize(bodyTsize);
			tv_2MrQuestion_1.setTextColor(Color.BLACK);
			tv_2MrQuestion_1.setText(C2_Items.get(2).split("\\)")[0].replace("(", ""));
			tv_2MrQuestion_1.setPadding(0,0,5,10);
			
			TextView tv_2MrQuestion_2 = (TextView) getActivity().findViewById(R.id.tv_2MrQuestion_2);
			tv_2MrQuestion_2.setTextSize(bodyTsize);
			tv_2MrQuestion_2.setTextColor(Color.BLACK);
			tv_2MrQuestion_2.setText(C2_Items.get(2).split("\\)")[1]);
			tv_2MrQuestion_2.setPadding(0,0,5,10);
		}
		
				
	}

	/**
	 * Shows questionItems[tempCounter]. tempCounter starts at 1 because onCreateView already
	 * showed index 0. A value of -1 means the run is over, so the next call shows the completion
	 * dialog instead of loading.
	 */
	public void NextQuestion(Context context) {
				
		// Past the last loaded code the run is treated as finished. For example, with 120 codes
		// and tempCounter 120 the counter becomes -1.
		if (tempCounter >= questionItems.size()) {
			tempCounter = -1;
		}

		// -------Display Message if Selected Questions are Completed-------- //
		if (tempCounter == -1) {			
			DialogInterface.OnClickListener listen = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialoginterface, int i) {
				}
			};

			AlertDialog alert = new AlertDialog.Builder(context)
					.setTitle("Info!!")
					.setIcon(R.drawable.main_bullet)
					.setMessage("Hello world")
					.setPositiveButton("OK", listen)
					.setNegativeButton("Cancel", listen).show();

			// The message view exists only after show(), so the builder's text is replaced here
			// with the assembled acknowledgement.
			TextView tv = (TextView) alert.findViewById(android.R.id.message);

			// questionRange needs two parts here; a range without "~" makes index 1 throw
			// ArrayIndexOutOfBoundsException.
			tv.setText(context.getResources().getString(R.string.AckMessage_1) + " " 
			+ questionRange[0] + " " 
			+ context.getResources().getString(R.string.AckMessage_2) + " " 
			+ questionRange[1] + " " 
			+ context.getResources().getString(R.string.AckMessage_3) + " "
			+ questionRange[0] + " " 
			+ context.getResources().getString(R.string.AckMessage_4));

			tv.setTextSize(15);
			tv.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"ZAWGYI-ONE-20051130.TTF"));

			alert.show();

		} else {

			// reset all the answer numbers
			ShowAnsNumber(-1);

			// -------------------Java Code for Creating Database---------------//
			DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

			// initialize array list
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
				Cursor cursor = db.rawQuery("select * from tbl_Main Where BlockCode = '" + (String) questionItems.get(tempCounter) + "'", null);
				
			   while (cursor.moveToNext()) {
						blockcodeItems.add(cursor.getString(0));
						C1_Items.add(cursor.getString(2));
						C2_Items.add(cursor.getString(3));
						C3_Items.add(cursor.getString(4));
						C4_Items.add(cursor.getString(5));
						C5_Items.add(cursor.getString(6));
						serialNoItems.add(cursor.getString(7));
				}

				cursor.close();
				cursor = null;

			} catch (Exception e) {					
				// A failed query returns before the counter, the answer flag or any view is
				// updated.
				return;
			}

			

			// Reaching the code equal to questionRange[1] ends the run even if questionItems holds
			// more codes; otherwise the counter moves on. For example, range "361~480" with
			// current code "480" sets -1.
			if (Integer.parseInt(questionItems.get(tempCounter)) == Integer
					.parseInt(questionRange[1])) {
				tempCounter = -1;
			} else {
				tempCounter++;
			}

			AnsResult = "TRUE";

			new AsyncTaskRunner().execute();

			// The click handlers below capture this lookup of Number_One, so they mark the same
			// indicator as the handlers set in onCreateView.
			LinearLayout Number_One = (LinearLayout) getActivity().findViewById(R.id.Number_One);
			Number_One.setBackgroundResource(R.drawable.circle_in_white);

			TextView tv_number_1 = (TextView) getActivity().findViewById(R.id.tv_Number);
			tv_number_1.setTextSize(bodyTsize);
			tv_number_1.setTextColor(Color.RED);

			tv_number_1.setText((String) blockcodeItems.get(0));

			// Translation Show or Hide
			MyUtilities utilities = new MyUtilities();
			if (!TextUtils.equals(utilities.getPreferenceValue(context,"ShowTran"),"Hide")
					&& !TextUtils.equals(utilities.getPreferenceValue(context,"ShowTran"),"")
					&& !TextUtils.equals(utilities.getPreferenceValue(context,"ShowTran"),null)) {
									
				TextView tv_KrQuestion = (TextView) getActivity().findViewById(R.id.tv_KrQuestion);
				tv_KrQuestion.setTextSize(bodyTsize);
				tv_KrQuestion.setTextColor(Color.BLACK);
				tv_KrQuestion.setText(C1_Items.get(0));
				tv_KrQuestion.setPadding(0,0,5,10);

				TextView tv_MrQuestion_1 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_1);
				tv_MrQuestion_1.setTextSize(bodyTsize);
				tv_MrQuestion_1.setTextColor(Color.BLACK);
				tv_MrQuestion_1.setText(C1_Items.get(2).split("\\)")[0].replace("(", ""));
				tv_MrQuestion_1.setPadding(0,0,5,10);
				
				TextView tv_MrQuestion_2 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_2);
				tv_MrQuestion_2.setTextSize(bodyTsize);
				tv_MrQuestion_2.setTextColor(Color.BLACK);
				tv_MrQuestion_2.setText(C1_Items.get(2).split("\\)")[1]);
				tv_MrQuestion_2.setPadding(0,0,5,10);

				TextView tv_2KrQuestion = (TextView) getActivity().findViewById(R.id.tv_2KrQuestion);
				tv_2KrQuestion.setTextSize(bodyTsize);
				tv_2KrQuestion.setTextColor(Color.BLACK);
				tv_2KrQuestion.setText(C2_Items.get(0));
				tv_2KrQuestion.setPadding(0,0,5,10);
				
				TextView tv_2MrQuestion_1 = (TextView) getActivity().findViewById(R.id.tv_2MrQuestion_1);
				tv_2MrQuestion_1.setTextSize(bodyTsize);
				tv_2MrQuestion_1.setTextColor(Color.BLACK);
				tv_2MrQuestion_1.setText(C2_Items.get(2).split("\\)")[0].replace("(", ""));
				tv_2MrQuestion_1.setPadding(0,0,5,10);

				TextView tv_2MrQuestion_2 = (TextView) getActivity().findViewById(R.id.tv_2MrQuestion_2);
				tv_2MrQuestion_2.setTextSize(bodyTsize);
				tv_2MrQuestion_2.setTextColor(Color.BLACK);
				tv_2MrQuestion_2.setText(C2_Items.get(2).split("\\)")[1]);
				tv_2MrQuestion_2.setPadding(0,0,5,10);

			} else {
				// With translations hidden, every translation and question view is emptied so text
				// from the previous block does not remain.
				TextView tv_Tran_1 = (TextView) getActivity().findViewById(R.id.tv_Tran_1);
				tv_Tran_1.setText("");

				TextView tv_Tran_2 = (TextView) getActivity().findViewById(R.id.tv_Tran_2);
				tv_Tran_2.setText("");
				
				TextView tv_Tran_3 = (TextView) getActivity().findViewById(R.id.tv_Tran_3);
				tv_Tran_3.setText("");
				
				TextView tv_Tran_4 = (TextView) getActivity().findViewById(R.id.tv_Tran_4);
				tv_Tran_4.setText("");

				TextView tv_KrQuestion = (TextView) getActivity().findViewById(R.id.tv_KrQuestion);
				tv_KrQuestion.setText("");

				TextView tv_MrQuestion_1 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_1);
				tv_MrQuestion_1.setText("");
				
				TextView tv_MrQuestion_2 = (TextView) getActivity().findViewById(R.id.tv_MrQuestion_2);
				tv_MrQuestion_2.setText("");
				
				TextView tv_2KrQuestion = (TextView) getActivity().findViewById(R.id.tv_2KrQuestion);
				tv_2KrQuestion.setText("");

				TextView tv_2MrQuestion_1 = (TextView) getActivity().findViewById(R.id.tv_2MrQuestion_1);
				tv_2MrQuestion_1.setText("");
				
				TextView tv_2MrQuestion_2 = (TextView) getActivity().findViewById(R.id.tv_2MrQuestion_2);
				tv_2MrQuestion_2.setText("");

			}
			
			ImageButton imageButton1 = (ImageButton) getActivity().findViewById(R.id.imageButton1);
			imageButton1.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_1", "drawable", getActivity().getApplicationContext().getPackageName()));
			imageButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					if (TextUtils.equals((String) C1_Items.get(3), AnsResult)) {
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right); 
						new NEXT_AsyncTaskRunner(v.getContext()).execute();
					} else {
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong); 	
					}
				}
			});
			
			ImageButton imageButton2 = (ImageButton) getActivity().findViewById(R.id.imageButton2);
			imageButton2.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_2", "drawable", getActivity().getApplicationContext().getPackageName()));
			imageButton2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					if (TextUtils.equals((String) C2_Items.get(3), AnsResult)) {
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						new NEXT_AsyncTaskRunner(v.getContext()).execute();
					} else {
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
			
			ImageButton imageButton3 = (ImageButton) getActivity().findViewById(R.id.imageButton3);
			imageButton3.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_3", "drawable", getActivity().getApplicationContext().getPackageName()));
			imageButton3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					if (TextUtils.equals((String) C3_Items.get(3), AnsResult)) {
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						new NEXT_AsyncTaskRunner(v.getContext()).execute();
					} else {
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
			
			ImageButton imageButton4 = (ImageButton) getActivity().findViewById(R.id.imageButton4);
			imageButton4.setBackgroundResource(getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String)blockcodeItems.get(0) + "_4", "drawable", getActivity().getApplicationContext().getPackageName()));
			imageButton4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					if (TextUtils.equals((String) C4_Items.get(3), AnsResult)) {
						MyAudio.PlayRightWrong(v.getContext(), 1);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						new NEXT_AsyncTaskRunner(v.getContext()).execute();
					} else {
						MyAudio.PlayRightWrong(v.getContext(), 0);
						Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
					}
				}
			});
			
			// Re-enables the "Q1" add and reset buttons that their last tap disabled.
			ImageView mystar = (ImageView) getActivity().findViewById(1000000);
			mystar.setEnabled(true);
			
			ImageView mystar2 = (ImageView) getActivity().findViewById(2000000);
			mystar2.setEnabled(true);
		}

	}

	/**
	 * Values 1 to 4 highlight that number in red at size 21. A value of -1 resets all four to
	 * black at size 18, not bodyTsize, and any other value changes nothing.
	 */
	public void ShowAnsNumber(Integer number) {
		
		TextView tv_tran_1 = (TextView) getActivity().findViewById(R.id.textView1);
		TextView tv_tran_2 = (TextView) getActivity().findViewById(R.id.textView2);
		TextView tv_tran_3 = (TextView) getActivity().findViewById(R.id.textView3);
		TextView tv_tran_4 = (TextView) getActivity().findViewById(R.id.textView4);
		
		if (number == 1) {
			tv_tran_1.setTextColor(Color.RED);
			tv_tran_1.setTextSize(21);
		} else if (number == 2) {
			tv_tran_2.setTextColor(Color.RED);
			tv_tran_2.setTextSize(21);
		} else if (number == 3) {
			tv_tran_3.setTextColor(Color.RED);
			tv_tran_3.setTextSize(21);
		} else if (number == 4) {
			tv_tran_4.setTextColor(Color.RED);
			tv_tran_4.setTextSize(21);
		}else if (number == -1) {
			tv_tran_1.setTextColor(Color.BLACK);
			tv_tran_1.setTextSize(18);
			tv_tran_2.setTextColor(Color.BLACK);
			tv_tran_2.setTextSize(18);
			tv_tran_3.setTextColor(Color.BLACK);
			tv_tran_3.setTextSize(18);
			tv_tran_4.setTextColor(Color.BLACK);
			tv_tran_4.setTextSize(18);
		}

	}
	
	

	/**
	 * Waits two seconds after a right answer, then loads the next question on the UI thread.
	 * nextPending lets only one such wait run at a time. A task started while another is pending
	 * cancels itself in onPreExecute, and a cancelled AsyncTask never reaches onPostExecute.
	 */
	class NEXT_AsyncTaskRunner extends AsyncTask<String, String, String> {
		Context innerContext;

		public NEXT_AsyncTaskRunner(Context context) {
			this.innerContext = context;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// Two seconds lets the right-answer sound and marker be seen before the next
				// question replaces them.
				Thread.sleep(2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {			
			// Cleared before the detach check, so a later right answer can start a new wait even
			// when this one is dropped.
			nextPending = false;
			// The fragment can be detached during the wait, and NextQuestion needs getActivity()
			// for every view lookup.
			if (getActivity() == null) {
				return;
			}
			NextQuestion(innerContext);
		}

		@Override
		protected void onPreExecute() {
			if (nextPending) cancel(true); else nextPending = true;

		}
	}

	// -----Async Task Runner -----//
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		/**
		 * Plays the question audio for the current code off the UI thread, passing AnsResult
		 * along; failures are only logged.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				MyAudio.PlayByThreadName(getActivity(),"question_" + (String)blockcodeItems.get(0), AnsResult);
			} catch (Exception e) {
				e.printStackTrace();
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
	
	// -----Async Task Runner for All Play Answer -----//
	class AsyncTaskRunner2 extends AsyncTask<String, String, String> {

		/**
		 * Hands the four answer flags of the current block to the app's player; the stop button
		 * cancels this task.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {						
				((MyAudio) getActivity().getApplication()).methodStartingPlayback(getActivity(),C1_Items.get(3), C2_Items.get(3), C3_Items.get(3), C4_Items.get(3));
				
			}  catch (Exception e) {
				e.printStackTrace();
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
	 * Colours the first 16 characters of the HTML in stringValue. The parsed text must have at
	 * least 16 characters or setSpan throws.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
	    view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
	    Spannable str = (Spannable) view.getText();
	    str.setSpan(new ForegroundColorSpan(color), 0,16 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
