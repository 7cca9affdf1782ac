/*
 * Builds a true-or-false exercise screen from the database rows picked by the chapter, question
 * type and block codes in the fragment arguments. onCreateView copies every matching row into
 * parallel lists, so index i in each list belongs to the same row. Row 0 supplies the heading, and
 * rows from 1 on fill numbered slots of the inflated layout, such as MainLayout_n, Number_n,
 * Pic_n, MylinearLayout_n and the my_btn_Yes_n and my_btn_No_n buttons. Column 5 of a row decides
 * how its slot is filled: empty gives two text lines, "pic" gives only an image, and any other
 * value gives a numbered picture card. Rows with a non-empty column 5 also get true and false
 * buttons whose tags hold the expected answer, and tapping one paints the matching my_Status_n
 * view with a right or wrong background.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseTrueOrFalseFragment extends Fragment {
	/**
	 * Static, so every instance of the fragment shares it; onCreateView reassigns it before any
	 * language check reads it.
	 */
	static SharedPreferences prefs2;
	private TextView MainTitle;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private TextView LanguageDes;
	private TextView AnswerTextView_1;
	private Button valueB;
	private ImageView myImage;
	private ImageView LanguageImage;
	/**
	 * Prefix joined to the language preference before the first comparison; since both sides carry
	 * it, comparing the joined text with BeginStr alone matches an empty preference.
	 */
	String BeginStr="<![CDATA[";
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout myLInearLayout;
	static int unit_section_resID;
	/**
	 * Set to the helper's readable database in onCreateView; the helper is closed as soon as the
	 * rows have been copied into the lists.
	 */
	SQLiteDatabase db;
	static String stringValue="";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Parallel lists filled in cursor order, one entry per row: result gets column 8 or 7 by
		// language, result1 column 13, result2 column 2, enableButtons column 9,
		// QueryResult_NotSignature column 5, AnswerList column 6 and values column 11.
		ArrayList<String> result=new ArrayList<String>(); 
		ArrayList<String> result1=new ArrayList<String>(); 
		ArrayList<String> result_ResourceID=new ArrayList<String>();
		ArrayList<String> result2=new ArrayList<String>(); 
		ArrayList<String> enableButtons=new ArrayList<String>(); 
		ArrayList<String> QueryResult_NotSignature=new ArrayList<String>(); 
		ArrayList<String> AnswerList=new ArrayList<String>();
		ArrayList<String> values=new ArrayList<String>();

		// Read from the preferences file named after MenuMainActivity's simple class name; the
		// LANG_MYAN_ENG key in it picks the language throughout this method.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		String Chap_n=getArguments().getString("chap_no");
		String Ques_n=getArguments().getString("ques_type_no");
		String Block_n = getArguments().getString("block_type_no");
		Cursor cursorMain;

		try {

			// createDataBase has to run before openDataBase; an IOException here becomes an Error,
			// which nothing in this method catches.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			myDbHelper.openDataBase();
			db=myDbHelper.getReadableDatabase();
			// SELECT * over the join means the column indexes used below count across the columns
			// of both tables. The three arguments are bound as parameters, and a missing argument
			// is bound as the text "null" by String.valueOf.
			cursorMain=db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo" + " " +"Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[]{String.valueOf(Chap_n), String.valueOf(Ques_n), String.valueOf(Block_n)});
			while (cursorMain.moveToNext()) {
				AnswerList.add(cursorMain.getString(6));

				// An unset or "0" language preference selects the Myanmar text column
				String checkLang = BeginStr + prefs2.getString("LANG_MYAN_ENG", "");
				if(TextUtils.equals(checkLang, BeginStr) || TextUtils.equals(checkLang, (BeginStr + "0")))
				{	
					result.add(cursorMain.getString(8));
				}
				else
				{
					result.add(cursorMain.getString(7));
				}
				// Column 11 is later compared with "Example" to decide whether a card shows its
				// answer.
				values.add(cursorMain.getString(11));
				result1.add(cursorMain.getString(13));
				result2.add(cursorMain.getString(2));
				enableButtons.add(cursorMain.getString(9));
				QueryResult_NotSignature.add(cursorMain.getString(5));

			}
			// The cursor is closed before the helper, after every row has been copied, so nothing
			// below reads the database.
			cursorMain.close();
			myDbHelper.close();
		} catch (SQLException sqle) {

			throw sqle;

		} catch (java.sql.SQLException e) {

			e.printStackTrace();
		}

		// Inflated without a parent, so the layout's root is not attached to the container here;
		// the framework adds the returned view itself.
		View view = inflater.inflate(R.layout.exercise_true_or_false_fragment, null);
		Typeface Textfont = null;

		try {
			// If the font asset cannot be loaded, the exception is printed and Textfont stays null
			// for every setTypeface call below.
			Textfont = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This one LayoutParams object is shared by the three title views, so the left margin of
		// 20 set next applies to all of them.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);		
		LinearLayout fisrtLinearLayout = (LinearLayout)view.findViewById(R.id.MainlinearLayout1);

		layoutParams.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		// Row 0 is the heading row: its language text becomes the title, so the query must return
		// at least one row.
		MainTitle.setText(result.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(layoutParams);
		MainTitle.setPadding(25,10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

		TextView KoreanTitle = new TextView(getActivity());
		// get(1) here and result.get(1) below need the query to return at least two rows, or an
		// IndexOutOfBoundsException is thrown.
		KoreanTitle.setText(AnswerList.get(1));
		KoreanTitle.setId(2345);
		KoreanTitle.setLayoutParams(layoutParams);
		int size = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
		KoreanTitle.setTextSize(size);
		KoreanTitle.setPadding(25,10, 5, 20);
		KoreanTitle.setTextColor(getResources().getColorStateList(R.color.title_color));


		TextView VideoIntro = new TextView(getActivity());
		VideoIntro.setText(result.get(1));
		VideoIntro.setLayoutParams(layoutParams);
		VideoIntro.setPadding(25,10, 5, 20);
		VideoIntro.setTextColor(getResources().getColorStateList(R.color.title_color));

		String checkLang = prefs2.getString("LANG_MYAN_ENG", "");
		// An empty or "0" preference means Myanmar, which uses the asset font and MyanmarFontSize;
		// any other value keeps the default face at EnglishFontSize. Each size resource must parse
		// as an int or parseInt throws.
		if(TextUtils.equals(checkLang, "") || TextUtils.equals(checkLang, "0"))
		{	
			int size1 = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
			VideoIntro.setTypeface(Textfont);
			VideoIntro.setTextSize(size1);
			MainTitle.setTypeface(Textfont);
			MainTitle.setTextSize(size1);

		}else{

			int size2 = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
			VideoIntro.setTextSize(size2);
			MainTitle.setTextSize(size2);

		}
		fisrtLinearLayout.addView(MainTitle);


		LinearLayout Button_linearLayout = new LinearLayout(getActivity());
		Button_linearLayout.setId(61);
		Button_linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		Button_linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		int ii = 1;

		// Starts at 1 because row 0 was used for the heading. ii also starts at 1 and grows once
		// per pass, so it always equals i and names the layout slot: the third question row (i =
		// 3) fills MainLayout_3, Number_3 and my_btn_Yes_3.
		for(int i=1;i < AnswerList.size();i++){

			final LinearLayout linearLayout2 = new LinearLayout(getActivity());
			linearLayout2.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			// LayoutParams sizes are raw pixels, so the card is 350 pixels wide on every screen
			// density.
			layoutParams2.width = 350;
			layoutParams2.setMargins(10, 30, 10, 30);	
			layoutParams2.gravity = Gravity.CENTER;
			linearLayout2.setLayoutParams(layoutParams2);
			linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);

			////////PictureLinearLayout2///////

			final LinearLayout ImagelinearLayout2 = new LinearLayout(getActivity());
			ImagelinearLayout2.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams LinearLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			LinearLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
			ImagelinearLayout2.setLayoutParams(LinearLayoutParams2);
			ImagelinearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);



			LinearLayout MainlinearLayout2 = new LinearLayout(getActivity());
			MainlinearLayout2.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams MainLinearLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			MainLinearLayoutParams2.gravity = Gravity.CENTER;
			MainlinearLayout2.setLayoutParams(MainLinearLayoutParams2);



			LinearLayout valueLinearLayout = new LinearLayout(getActivity());
			valueLinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams valueLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			valueLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			valueLinearLayout.setLayoutParams(valueLayoutParams);



			// firstValue and secondValue are fields reassigned on each pass, so after the loop
			// they point at the last row's views; each pass adds its own fresh views below.
			firstValue = new TextView(getActivity());
			// The answer column is parsed as HTML here, unlike the text-only branch below, which
			// shows the same column as plain text.
			firstValue.setText(Html.fromHtml(AnswerList.get(i)),TextView.BufferType.SPANNABLE);
			LinearLayout.LayoutParams firstValueParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			// Id is the slot number plus 100, so slot 2 gets 102.
			firstValue.setId((ii+100));
			firstValueParams.gravity = Gravity.CENTER;
			firstValue.setLayoutParams(firstValueParams);
			int size3 = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
			firstValue.setTextSize(size3);
			firstValue.setTypeface(Textfont);
			firstValue.setGravity(Gravity.CENTER_HORIZONTAL);


			secondValue = new TextView(getActivity());
			secondValue.setText(QueryResult_NotSignature.get(i));
			secondValue.setId(234235);
			LinearLayout.LayoutParams secondValueParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			secondValueParams.gravity = Gravity.CENTER;
			secondValue.setLayoutParams(secondValueParams);
			int size4 = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
			secondValue.setTextSize(size4);


			// Column 9 is used as the name of a drawable in this package; getIdentifier returns 0
			// when no drawable has that name.
			int imageResource = getActivity().getApplicationContext().getResources().getIdentifier(enableButtons.get(i), "drawable", getActivity().getApplicationContext().getPackageName());



			ImageView myImageView = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			params.topMargin = 10;
			params.bottomMargin = 20;
			params.gravity = Gravity.CENTER;
			myImageView.setLayoutParams(params);

			myImageView.setImageResource(imageResource);

			// Any non-empty column 5, "pic" included, wires the true and false buttons of slot ii;
			// both ids must exist in the inflated layout, or the calls on btn_Yes and btn_No
			// throw.
			if(!TextUtils.equals(QueryResult_NotSignature.get(i), ""))
			{


				ImageView btn_Yes = (ImageView)view.findViewById(getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier("my_btn_Yes_" + String.valueOf(ii), "id",
								getActivity().getApplicationContext().getPackageName()));

				LinearLayout.LayoutParams btnYesparams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

				btnYesparams.topMargin = 10;
				btnYesparams.gravity = Gravity.CENTER;

				btn_Yes.setImageResource(R.drawable.btn_true_pressed_1);
				btn_Yes.setPadding(0, 0, 35, 0);

				// The tag records whether this row's answer in column 6 is exactly "YES"; the
				// handler reads only the tag, so an answer of "NO" gives tag "-" and a true tap is
				// marked wrong.
				if(TextUtils.equals(("YES"), AnswerList.get(i)))
				{
					btn_Yes.setTag("YES");
				}else{
					btn_Yes.setTag("-");
				}
				OnClickListener myPopUpAction = new OnClickListener() {

					@Override
					public void onClick(View v) {


						// findViewById on the clicked view itself returns that view only when its
						// own id matches, so at most one of these seven equals v; that is how the
						// shared handler learns which slot was tapped.
						ImageView btn_Yes_1= (ImageView)v.findViewById(R.id.my_btn_Yes_1);
						ImageView btn_Yes_2= (ImageView)v.findViewById(R.id.my_btn_Yes_2);
						ImageView btn_Yes_3= (ImageView)v.findViewById(R.id.my_btn_Yes_3);
						ImageView btn_Yes_4= (ImageView)v.findViewById(R.id.my_btn_Yes_4);
						ImageView btn_Yes_5= (ImageView)v.findViewById(R.id.my_btn_Yes_5);
						ImageView btn_Yes_6= (ImageView)v.findViewById(R.id.my_btn_Yes_6);
						ImageView btn_Yes_7= (ImageView)v.findViewById(R.id.my_btn_Yes_7);

						// The status views are looked up through the activity at tap time, so the
						// fragment must still be attached; only slots 1 to 7 have a branch, so a
						// button in any higher slot changes nothing.
						ImageView Status_1 = (ImageView)getActivity().findViewById(R.id.my_Status_1);
						ImageView Status_2 = (ImageView)getActivity().findViewById(R.id.my_Status_2);
						ImageView Status_3 = (ImageView)getActivity().findViewById(R.id.my_Status_3);
						ImageView Status_4 = (ImageView)getActivity().findViewById(R.id.my_Status_4);
						ImageView Status_5 = (ImageView)getActivity().findViewById(R.id.my_Status_5);
						ImageView Status_6 = (ImageView)getActivity().findViewById(R.id.my_Status_6);
						ImageView Status_7 = (ImageView)getActivity().findViewById(R.id.my_Status_7);

						if(v == btn_Yes_1)
						{	
							// Each tap resets the slot's background, so a later tap on the other
							// button of the same slot replaces the earlier mark.
							if(TextUtils.equals(("YES"), v.getTag().toString()))
							{
								Status_1.setBackgroundResource(R.drawable.right);
							}else{
								Status_1.setBackgroundResource(R.drawable.wrong);
							}			        		  
						}
						if(v == btn_Yes_2)
						{

							if(TextUtils.equals(("YES"), v.getTag().toString()))
							{
								Status_2.setBackgroundResource(R.drawable.right);
							}else{
								Status_2.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_Yes_3)
						{

							if(TextUtils.equals(("YES"), v.getTag().toString()))
							{
								Status_3.setBackgroundResource(R.drawable.right);
							}else{
								Status_3.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_Yes_4)
						{
							if(TextUtils.equals(("YES"), v.getTag().toString()))
							{
								Status_4.setBackgroundResource(R.drawable.right);
							}else{
								Status_4.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_Yes_5)
						{

							if(TextUtils.equals(("YES"), v.getTag().toString()))
							{
								Status_5.setBackgroundResource(R.drawable.right);
							}else{
								Status_5.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_Yes_6)
						{

							if(TextUtils.equals(("YES"), v.getTag().toString()))
							{
								Status_6.setBackgroundResource(R.drawable.right);
							}else{
								Status_6.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_Yes_7)
						{

							if(TextUtils.equals(("YES"), v.getTag().toString()))
							{
								Status_7.setBackgroundResource(R.drawable.right);
							}else{
								Status_7.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}

									}

				};
				btn_Yes.setOnClickListener(myPopUpAction);
				ImageView btn_No = (ImageView)view.findViewById(getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier("my_btn_No_" + String.valueOf(ii), "id",
								getActivity().getApplicationContext().getPackageName()));

				LinearLayout.LayoutParams btnNoparams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

				btnNoparams.topMargin = 10;
				btnNoparams.gravity = Gravity.CENTER;

				btn_No.setImageResource(R.drawable.btn_false_pressed_2);
				btn_No.setPadding(35, 0, 0, 0);
				// The false button's tag is "NO" only when column 6 is exactly "NO"; any other
				// answer gives "-".
				if(TextUtils.equals(("NO"), AnswerList.get(i)))
				{
					btn_No.setTag("NO");
				}else{
					btn_No.setTag("-");
				}
				// Works like the true handler, but a false tap is marked right only when the tag
				// is "NO".
				OnClickListener myPopUpAction_NO = new OnClickListener() {

					@Override
					public void onClick(View v) {

						ImageView btn_No_1= (ImageView)v.findViewById(R.id.my_btn_No_1);
						ImageView btn_No_2= (ImageView)v.findViewById(R.id.my_btn_No_2);
						ImageView btn_No_3= (ImageView)v.findViewById(R.id.my_btn_No_3);
						ImageView btn_No_4= (ImageView)v.findViewById(R.id.my_btn_No_4);
						ImageView btn_No_5= (ImageView)v.findViewById(R.id.my_btn_No_5);
						ImageView btn_No_6= (ImageView)v.findViewById(R.id.my_btn_No_6);
						ImageView btn_No_7= (ImageView)v.findViewById(R.id.my_btn_No_7);

						ImageView Status_1 = (ImageView)getActivity().findViewById(R.id.my_Status_1);
						ImageView Status_2 = (ImageView)getActivity().findViewById(R.id.my_Status_2);
						ImageView Status_3 = (ImageView)getActivity().findViewById(R.id.my_Status_3);
						ImageView Status_4 = (ImageView)getActivity().findViewById(R.id.my_Status_4);
						ImageView Status_5 = (ImageView)getActivity().findViewById(R.id.my_Status_5);
						ImageView Status_6 = (ImageView)getActivity().findViewById(R.id.my_Status_6);
						ImageView Status_7 = (ImageView)getActivity().findViewById(R.id.my_Status_7);

						if(v == btn_No_1)
						{	
							if(TextUtils.equals(("NO"), v.getTag().toString()))
							{
								Status_1.setBackgroundResource(R.drawable.right);
							}else{
								Status_1.setBackgroundResource(R.drawable.wrong);
							}			        		  
						}
						if(v == btn_No_2)
						{

							if(TextUtils.equals(("NO"), v.getTag().toString()))
							{
								Status_2.setBackgroundResource(R.drawable.right);
							}else{
								Status_2.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_No_3)
						{

							if(TextUtils.equals(("NO"), v.getTag().toString()))
							{
								Status_3.setBackgroundResource(R.drawable.right);
							}else{
								Status_3.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_No_4)
						{
							if(TextUtils.equals(("NO"), v.getTag().toString()))
							{
								Status_4.setBackgroundResource(R.drawable.right);
							}else{
								Status_4.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_No_5)
						{

							if(TextUtils.equals(("NO"), v.getTag().toString()))
							{
								Status_5.setBackgroundResource(R.drawable.right);
							}else{
								Status_5.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_No_6)
						{

							if(TextUtils.equals(("NO"), v.getTag().toString()))
							{
								Status_6.setBackgroundResource(R.drawable.right);
							}else{
								Status_6.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}
						if(v == btn_No_7)
						{

							if(TextUtils.equals(("NO"), v.getTag().toString()))
							{
								Status_7.setBackgroundResource(R.drawable.right);
							}else{
								Status_7.setBackgroundResource(R.drawable.wrong);
							}		        		  
						}


					}

				};
				btn_No.setOnClickListener(myPopUpAction_NO);

			}



			// Column 2 is the question number; only the picture-card branch below adds this view.
			TextView QuestionNo = new TextView(getActivity());
			QuestionNo.setText(result2.get(i));
			QuestionNo.setId(234235);
			LinearLayout.LayoutParams QuestionNoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			QuestionNoParams.gravity = Gravity.CENTER;
			QuestionNo.setLayoutParams(QuestionNoParams);
			QuestionNo.setGravity(Gravity.CENTER_HORIZONTAL);

			// Empty column 5 marks a text-only row: its answer column, shown as plain text, sits
			// above its language text, and both replace whatever MainLayout_ii held. Any failure,
			// such as a missing slot id, is printed, and the slot is left as the layout defined
			// it.
			if(TextUtils.equals(QueryResult_NotSignature.get(i), ""))
			{
				try{
					// One LayoutParams object is shared by both text lines.
					LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

					TextView QueryExcerciseText = new TextView(getActivity());
					QueryExcerciseText.setText(AnswerList.get(i));
					QueryExcerciseText.setId(2345);
					QueryExcerciseText.setLayoutParams(parms);
					int size5 = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
					QueryExcerciseText.setTextSize(size5);
					QueryExcerciseText.setPadding(25,10, 5, 10);
					QueryExcerciseText.setTextColor(getResources().getColorStateList(R.color.title_color));


					TextView QueryExcerciseText2 = new TextView(getActivity());
					QueryExcerciseText2.setText(result.get(i));
					QueryExcerciseText2.setId(2345);
					QueryExcerciseText2.setLayoutParams(parms);
					QueryExcerciseText2.setPadding(25,10, 5, 20);
					QueryExcerciseText2.setTextColor(getResources().getColorStateList(R.color.title_color));



					// Same language rule as the title: Myanmar takes the asset font and size, any
					// other value takes the English size.
					if(TextUtils.equals(checkLang, "") || TextUtils.equals(checkLang, "0"))
					{	
						int size1 = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
						QueryExcerciseText2.setTypeface(Textfont);
						QueryExcerciseText2.setTextSize(size1);
					}else{

						int size2 = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
						QueryExcerciseText2.setTextSize(size2);
					}


					LinearLayout QueryExerciseLayout = new LinearLayout(getActivity());
					QueryExerciseLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams QueryExerciseLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
					QueryExerciseLayoutParams.gravity = Gravity.LEFT;
					QueryExerciseLayout.setLayoutParams(QueryExerciseLayoutParams);
					QueryExerciseLayout.addView(QueryExcerciseText);
					QueryExerciseLayout.addView(QueryExcerciseText2);

					LinearLayout slayout = (LinearLayout)view.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(ii), "id", getActivity().getPackageName()));
					slayout.removeAllViews();
					slayout.addView(QueryExerciseLayout);	
				}catch(Exception e){
					e.printStackTrace();
				}

			}
			else if(TextUtils.equals(QueryResult_NotSignature.get(i), "pic"))
			{	
				// The yes/no wiring above has already run for a "pic" row; GONE then removes
				// myButtonLayout_ii from the layout entirely, and only the image goes into
				// MylinearLayout_ii. This branch has no try, so a missing slot id throws out of
				// onCreateView.
				LinearLayout l = (LinearLayout)view.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(ii), "id", getActivity().getPackageName()));
				LinearLayout ll = (LinearLayout)view.findViewById(getResources().getIdentifier("myButtonLayout_"+String.valueOf(ii), "id", getActivity().getPackageName()));
				ll.setVisibility(View.GONE);
				LinearLayout lll = (LinearLayout)view.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(ii), "id", getActivity().getPackageName()));
				lll.addView(myImageView);	

			}
			else
			{
				try
				{
					// Any other column 5 value builds a picture card: the number in a white circle
					// in Number_ii, the image in Pic_ii, and column 5 as the caption above the
					// answer in MylinearLayout_ii.
					LinearLayout l = (LinearLayout)view.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(ii), "id", getActivity().getPackageName()));

					LinearLayout number = (LinearLayout)view.findViewById(getResources().getIdentifier("Number_"+String.valueOf(ii), "id", getActivity().getPackageName()));
					LinearLayout pic = (LinearLayout)view.findViewById(getResources().getIdentifier("Pic_"+String.valueOf(ii), "id", getActivity().getPackageName()));
					LinearLayout lll = (LinearLayout)view.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(ii), "id", getActivity().getPackageName()));

					number.addView(QuestionNo);
					number.setBackgroundResource(R.drawable.circle_in_white);

					ImagelinearLayout2.addView(myImageView);

					pic.addView(ImagelinearLayout2);	
					l.setBackgroundResource(R.drawable.listening_background);

					// Only the example row shows its answer text
					if(!TextUtils.equals("Example", values.get(i))){
						// INVISIBLE, unlike GONE, keeps the answer's space, so a card with a
						// hidden answer is laid out with the same height as the example card.
						firstValue.setVisibility(View.INVISIBLE);
					}
					// Added caption first, so column 5 appears above the answer text.
					valueLinearLayout.addView(secondValue);
					valueLinearLayout.addView(firstValue);
					linearLayout2.addView(valueLinearLayout);

					lll.addView(linearLayout2);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			// Advanced on every pass, whichever branch ran, so slot numbers stay in step with the
			// row index.
			ii+=1;

		}

		// The view is returned fully built, with every slot and click handler already in place
		// before it is attached.
		return view;

	}


}
