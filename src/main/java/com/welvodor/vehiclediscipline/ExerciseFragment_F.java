/*
 * Builds one exercise page from database rows chosen by the fragment's chap_no, ques_type_no and
 * block_type_no arguments. The query results are copied into parallel lists, so the same index in
 * every list belongs to the same row. Row 0 supplies the page heading. Each later row j is placed
 * into the slots MainLayout_j, Number_j, Pic_j and MylinearLayout_j of the inflated layout. The
 * row's answer-text column picks how it is shown: a replaced title block, a hidden answer with a
 * reveal button, a picture under the heading, or an answer plus a hidden title. The LANG_MYAN_ENG
 * preference picks both the title column and the typeface.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseFragment_F extends Fragment{
	static String stringValue="";
	static SharedPreferences prefs2;
	static int unit_section_resID;
	private TextView MainTitle;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView LanguageDes;
	private ImageView myImage;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private ImageView LanguageImage;
	private TextView QuestionTag;
	private TextView AnswerTextView_1;
	private LinearLayout myLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private Button valueB;
	SQLiteDatabase db;
	String BeginStr="<![CDATA[";
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ArrayList<String> QuestionTitleList = new ArrayList<String>();
		ArrayList<String> QuestionTypeList = new ArrayList<String>();
		ArrayList<String> QuestionDescList = new ArrayList<String>();
		ArrayList<String> QuestionTagList = new ArrayList<String>();
		ArrayList<String> QuestionTitle_2 = new ArrayList<String>();
		ArrayList<String> QuestionType_C = new ArrayList<String>();
		ArrayList<String> QuestionPhotos = new ArrayList<String>();
		ArrayList<String> AnswerTextList = new ArrayList<String>();
		MyUtilities myreff=new MyUtilities(); 
		// The TextSize preference must be an integer string, or parseInt throws
		// NumberFormatException and no view is built.
		int SelectTextSize= Integer.parseInt(myreff.getPreferenceValue(getActivity(), "TextSize"));
		SelectTextSize= Integer.parseInt(myreff.getPreferenceValue(getActivity(), "TextSize"));

		// The preferences file is named after MenuMainActivity's simple class name, and the
		// LANG_MYAN_ENG key is read from it both here and in the loop below.
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		// All three arguments are passed as query parameters, so each must match the stored
		// Unit_No, QuesType and BlockCode values of the rows wanted.
		String Unit_Section = getArguments().getString("chap_no");
		String QuestionType_Section = getArguments().getString("ques_type_no");
		String BlockCode_Section = getArguments().getString("block_type_no");

		try {
			// The database must be created before it is opened below; a failure here ends the
			// fragment with an Error instead of continuing with no data.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}
		//open database

		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();


			// SELECT * over both tables means the column positions read below (2, 5, 6, 7, 8, 9,
			// 11, 13) follow the combined column order of tbl_Main then tbl_CategoryType, so a
			// schema change shifts every index.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[] { String.valueOf(Unit_Section), String.valueOf(QuestionType_Section), String.valueOf(BlockCode_Section) });
			while (cursor.moveToNext())
			{
				QuestionTitleList.add(cursor.getString(6));
				String Language_Status = prefs2.getString("LANG_MYAN_ENG", "");
				// A stored language value that is neither empty nor "0" takes the title from
				// column 7; an empty or "0" value takes column 8, which is the case that later
				// gets the bundled font.
				if (!TextUtils.equals(Language_Status, "")&&!TextUtils.equals(Language_Status, "0")) {
				QuestionTypeList.add(cursor.getString(7));
				}else{
					QuestionTypeList.add(cursor.getString(8));
				}
				QuestionType_C.add(cursor.getString(11));
				QuestionDescList.add(cursor.getString(13));
				QuestionTagList.add(cursor.getString(2));
				QuestionPhotos.add(cursor.getString(9));
				AnswerTextList.add(cursor.getString(5));

			}
			// The cursor is closed before the helper so it is not left open on a closed database.
			cursor.close();
			myDbHelper.close();
		} catch (android.database.SQLException sqle) {

			// Runtime SQLite errors are rethrown, while the checked java.sql.SQLException declared
			// by the helper calls is only printed, after which the lists may hold fewer rows.
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}

		// Inflating with a null parent means the layout's root keeps no parent layout parameters;
		// the numbered slot layouts looked up later must exist in this resource.
		View view = inflater.inflate(R.layout.exercise_fragment_1_1,null);

		// Show Typeface
		Typeface mTypeBuraKha = null;
		try {
			// If the font asset cannot be loaded, mTypeBuraKha stays null and is still passed to
			// setTypeface later.
			mTypeBuraKha = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LinearLayout.LayoutParams tv_par = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout Mlayout = (LinearLayout) view.findViewById(R.id.MainlinearLayout1);
		tv_par.leftMargin=20;
		MainTitle = new TextView(getActivity());
		// Reading index 0 needs at least one row; an empty result throws IndexOutOfBoundsException
		// here.
		MainTitle.setText(QuestionTypeList.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(tv_par);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		
		TextView instruct = new TextView(getActivity());
		instruct.setText(QuestionTitleList.get(0));
		instruct.setId(2345);
		instruct.setLayoutParams(tv_par);
		instruct.setTextSize(SelectTextSize);
		instruct.setPadding(25, 10, 5, 20);
		instruct.setTextColor(getResources().getColorStateList(
				R.color.title_color));

		String Language_Status = prefs2.getString("LANG_MYAN_ENG", "");
		// Same language test as in the query loop, so the title text and its font stay matched:
		// only the column-8 text gets the bundled typeface.
		if (!TextUtils.equals(Language_Status, "")&&!TextUtils.equals(Language_Status, "0")) {
			MainTitle.setTextSize(SelectTextSize);
		} else {
			MainTitle.setTypeface(mTypeBuraKha);
			MainTitle.setTextSize(SelectTextSize);
		}

		ImageView image_1;
		// QuestionPhotos.get(1) needs at least two rows; the drawable is looked up by its stored
		// name in this app's package.
		int imageResource = getActivity().getApplicationContext().getResources()
				.getIdentifier(QuestionPhotos.get(1), "drawable",
						getActivity().getApplicationContext().getPackageName());
		image_1 = new ImageView(getActivity().getApplicationContext()); 
		// fetches the drawable into an ImageView.
		LinearLayout.LayoutParams images_1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		images_1.topMargin = 10;
		images_1.gravity = Gravity.CENTER; 
		image_1.setLayoutParams(images_1);
		image_1.setImageResource(imageResource);
		
		// The instruction line is added above the main title, and pic_top rows later append
		// pictures below both.
		Mlayout.addView(instruct);
		Mlayout.addView(MainTitle);
		LinearLayout Outlayout = new LinearLayout(getActivity());
		Outlayout.setId(61);
		Outlayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams Out_par = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		Outlayout.setLayoutParams(Out_par);
		int Question_No=1;
		// Starts at 1 because row 0 is the heading. Question_No starts at 1 and grows once per
		// pass, so it always equals j, and row j fills the slots ending in _j, e.g. row 3 uses
		// MainLayout_3 and Number_3.
		for (int j = 1; j < QuestionTitleList.size(); j++) {
			// Linear Layout Create
			LinearLayout Answerlayout = new LinearLayout(getActivity());
			Answerlayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams Answer_par = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			Answerlayout.setLayoutParams(Answer_par);

			LinearLayout OutAnswerlayout = new LinearLayout(getActivity());
			OutAnswerlayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams OutAnswer_par = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			OutAnswer_par.setMargins(10, 30, 10, 30);
			OutAnswerlayout.setLayoutParams(OutAnswer_par);
			OutAnswerlayout.setGravity(Gravity.CENTER_HORIZONTAL);

			// Linear Layout Create
			LinearLayout Selectlayout = new LinearLayout(getActivity());
			Selectlayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams Select_par = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			Select_par.gravity = Gravity.CENTER;
			Selectlayout.setLayoutParams(Select_par);

			// Linear Layout Create
			LinearLayout Innerlayout = new LinearLayout(getActivity());
			Innerlayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams Inner_par = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			Inner_par.gravity = Gravity.CENTER_HORIZONTAL;
			Innerlayout.setLayoutParams(Inner_par);
			Innerlayout.setGravity(Gravity.CENTER_HORIZONTAL);
			
			// Answer TextView
			firstValue = new TextView(getActivity());

			// The stored title may hold HTML markup, which fromHtml renders; SPANNABLE keeps the
			// text as a Spannable.
			firstValue.setText(Html.fromHtml(QuestionTitleList.get(j)), BufferType.SPANNABLE);

			LinearLayout.LayoutParams tv__L_par = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// The id 100+j is what the reveal button's tag points to; for j=3 the text gets id 103
			// and the button tag "103".
			firstValue.setId(100+j);
			tv__L_par.gravity=Gravity.CENTER;
			firstValue.setLayoutParams(tv__L_par);
			firstValue.setTextSize(SelectTextSize);

			// Answer TextView
			secondValue = new TextView(getActivity());
			// Column 5 is the answer text, which here is also the value that picks the display
			// case further down.
			secondValue.setText(Html.fromHtml(AnswerTextList.get(j)), BufferType.SPANNABLE);
			secondValue.setId(234235);
			LinearLayout.LayoutParams tv1_par = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			secondValue.setLayoutParams(tv1_par);
			secondValue.setTextSize(SelectTextSize);
			secondValue.setPadding(10, 0, 10, 0);
			
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams shine_an_1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			shine_an_1.topMargin = 10;
			shine_an_1.gravity = Gravity.CENTER; 
			myImage.setLayoutParams(shine_an_1);
			int imageResource_1 = R.drawable.show_buttom_pressed;
			myImage.setImageResource(imageResource_1);
			// the tag holds the id of the answer text this button reveals
			myImage.setTag(String.valueOf(100+j));
			myImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String TagView =   v.getTag().toString();
					// The tag string is turned back into an id, and the view is searched for in
					// the whole activity, so it must stay unique across the page for the right row
					// to be revealed.
					int viewID = getResources().getIdentifier(TagView, "id", getActivity().getPackageName()); 
					TextView firstValue = (TextView) getActivity().findViewById(viewID);
					firstValue.setPadding(0, 10, 0, 0);
					// Revealing colors the answer blue and shows it. The button becomes INVISIBLE
					// rather than GONE, so its space stays and the row does not shift.
					firstValue.setTextColor(Color.BLUE);
					firstValue.setVisibility(View.VISIBLE);
					v.setVisibility(View.INVISIBLE);
				}
			});
			// TextView Question Tag
			TextView QuestionTag = new TextView(getActivity());
			QuestionTag.setText(QuestionTagList.get(j));
			QuestionTag.setId(234235);
			LinearLayout.LayoutParams tv_par_Q_2 = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tv_par_Q_2.gravity = Gravity.CENTER; 
			QuestionTag.setLayoutParams(tv_par_Q_2);
			QuestionTag.setGravity(Gravity.CENTER_HORIZONTAL);

			ImageView shine_shown = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams shine_img = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			shine_img.topMargin = 10;
			shine_img.gravity = Gravity.CENTER; 
			shine_shown.setLayoutParams(shine_img);
			// Each row's own picture is looked up by the drawable name stored in column 9.
			int imageResource_3 = getActivity().getApplicationContext().getResources()
					.getIdentifier(QuestionPhotos.get(j), "drawable",
							getActivity().getApplicationContext().getPackageName());
			shine_shown.setImageResource(imageResource_3);
			// An empty answer turns the row into a sub-heading: the slot's existing children are
			// removed and replaced with this row's title, its type text and its picture.
			if(TextUtils.equals(AnswerTextList.get(j), "")){		
				try
				{
					TextView instruct_1 = new TextView(getActivity());
					instruct_1.setText(QuestionTitleList.get(j));
					instruct_1.setId(2345);
					instruct_1.setLayoutParams(tv_par);
					instruct_1.setTextSize(SelectTextSize);
					instruct_1.setPadding(25, 10, 5, 20);
					instruct_1.setTextColor(getResources().getColorStateList(
							R.color.title_color));
					
					TextView MainTitle;
					MainTitle = new TextView(getActivity());
					MainTitle.setText(QuestionTypeList.get(j));
					MainTitle.setId(2345);
					MainTitle.setLayoutParams(tv_par);
					MainTitle.setPadding(25, 10, 5, 20);
					MainTitle.setTextColor(getResources().getColorStateList(
							R.color.title_color));

					// Reuses the language value read before the loop, so every sub-heading follows
					// the same font rule as the main title.
					if (!TextUtils.equals(Language_Status, "")&&!TextUtils.equals(Language_Status, "0")) {
						MainTitle.setTextSize(SelectTextSize);
					} else {
						MainTitle.setTypeface(mTypeBuraKha);
						MainTitle.setTextSize(SelectTextSize);
					}
					
					int imageResource_2 = getActivity().getApplicationContext().getResources()
							.getIdentifier(QuestionPhotos.get(j), "drawable",
									getActivity().getApplicationContext().getPackageName());
					ImageView image;
					image = new ImageView(getActivity().getApplicationContext()); 
					LinearLayout.LayoutParams images = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					images.topMargin = 10;
					images.bottomMargin = 10;
					images.gravity = Gravity.CENTER; 
					image.setLayoutParams(images);
					image.setImageResource(imageResource_2);
					
					LinearLayout TitleOutLayout = new LinearLayout(getActivity());
					TitleOutLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams Outer_Title_par = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					Outer_Title_par.gravity = Gravity.CENTER;
					TitleOutLayout.setLayoutParams(Outer_Title_par);
					
					TitleOutLayout.addView(instruct_1);
					TitleOutLayout.addView(MainTitle);
					
					int shownImageID = getResources().getIdentifier("MainLayout_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					// If the layout has no MainLayout_n slot for this row, findViewById finds
					// nothing and the next call throws; the catch below only prints it, so that
					// row is left out and the loop goes on.
					LinearLayout Shown = (LinearLayout) view.findViewById(shownImageID);
					Shown.removeAllViews();
					Shown.addView(TitleOutLayout);
					Shown.addView(image);
				}catch (Exception e)
				{
					e.printStackTrace();
				}
			} else if(TextUtils.equals(AnswerTextList.get(j), "Blank")){
				try
				{
					int getMainID = getResources().getIdentifier("MainLayout_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getMainlinearLayout = (LinearLayout) view.findViewById(getMainID);
					int getNumberID = getResources().getIdentifier("Number_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getNumberlinearLayout = (LinearLayout) view.findViewById(getNumberID);
					int getPicID = getResources().getIdentifier("Pic_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getPiclinearLayout = (LinearLayout) view.findViewById(getPicID);
					int getlinearID = getResources().getIdentifier("MylinearLayout_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getlinearLayout = (LinearLayout) view.findViewById(getlinearID);
					getNumberlinearLayout.addView(QuestionTag);
					getNumberlinearLayout.setBackgroundResource(R.drawable.circle_in_white);

					Innerlayout.addView(shine_shown);
					getPiclinearLayout.addView(Innerlayout);

					getMainlinearLayout.setBackgroundResource(R.drawable.listening_background);
					// For "Example" rows the title text stays visible and no reveal button is
					// added; for every other type it starts hidden and the button reveals it.
					if(TextUtils.equals(QuestionType_C.get(j), "Example")){
						
					} else {
						firstValue.setVisibility(View.INVISIBLE);
					}
					// Gravity is set whether or not the text is hidden, so a revealed answer is
					// centered like an example.
					firstValue.setGravity(Gravity.CENTER);
					Answerlayout.addView(firstValue);
					
					if(TextUtils.equals(QuestionType_C.get(j), "Example")){

					} else {
						Answerlayout.addView(myImage);	
					}
					
					OutAnswerlayout.addView(Answerlayout);
					getlinearLayout.addView(OutAnswerlayout);
					
				}catch (Exception e)
				{
					e.printStackTrace();
				}

			}else if(TextUtils.equals(AnswerTextList.get(j), "pic_top")){
				Mlayout.addView(shine_shown);

			}else{
				// Any other answer value shows the answer text (column 5) above the title text,
				// with the same hiding and reveal rules as "Blank" rows.
				try
				{
					int getMainID = getResources().getIdentifier("MainLayout_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getMainlinearLayout = (LinearLayout) view.findViewById(getMainID);
					int getNumberID = getResources().getIdentifier("Number_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getNumberlinearLayout = (LinearLayout) view.findViewById(getNumberID);
					int getPicID = getResources().getIdentifier("Pic_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getPiclinearLayout = (LinearLayout) view.findViewById(getPicID);
					int getlinearID = getResources().getIdentifier("MylinearLayout_"+ String.valueOf(Question_No), "id", getActivity().getPackageName()); 	 
					LinearLayout getlinearLayout = (LinearLayout) view.findViewById(getlinearID);
					getNumberlinearLayout.addView(QuestionTag);
					
					getNumberlinearLayout.setBackgroundResource(R.drawable.circle_in_white);

					Innerlayout.addView(shine_shown);
					getPiclinearLayout.addView(Innerlayout);

					getMainlinearLayout.setBackgroundResource(R.drawable.listening_background);
					if(TextUtils.equals(QuestionType_C.get(j), "Example")){

					} else {						
						firstValue.setVisibility(View.INVISIBLE);
					}
					firstValue.setGravity(Gravity.CENTER);
					// secondValue is added before firstValue, so the visible answer sits above the
					// hidden one and the reveal button comes last.
					Answerlayout.addView(secondValue);
					Answerlayout.addView(firstValue);
					if(TextUtils.equals(QuestionType_C.get(j), "Example")){

					} else {
						Answerlayout.addView(myImage);	
					}
					OutAnswerlayout.addView(Answerlayout);
					getlinearLayout.addView(OutAnswerlayout);
					
				}catch (Exception e)
				{
					e.printStackTrace();
				}

			}

			// Advances for every row, including rows whose slot work failed, so one bad row never
			// moves later rows into the wrong slot.
			Question_No = Question_No+1;
		}

		return view;
	}
	private void setColor(TextView view, String fulltext, String subtext, int color) {
		// BufferType.SPANNABLE makes getText return a Spannable so the cast can add a span; the
		// color covers characters 0 to 16, so the text must be at least 16 characters long or
		// setSpan throws IndexOutOfBoundsException.
		view.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);
		((Spannable)view.getText()).setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
