/*
 * Builds one exercise screen from the bundled SQLite database. onCreateView reads the unit,
 * question type and block code from its arguments, loads the matching rows into parallel lists,
 * then inflates a fixed layout and fills it. Rows 0 and 1 supply the header texts and title
 * picture, and each later row fills the slots numbered one less than its index, so row 2 goes into
 * MainLayout_1, Number_1, Pic_1 and MylinearLayout_1. A stored language preference decides which
 * translation column is read and whether the Myanmar typeface and size are used. For rows that are
 * not examples, the answer text stays invisible until its show image is tapped.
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
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseFragment_D extends Fragment{

    /**
     * firstValue, secondValue and myImage are reassigned on every question row, so after
     * onCreateView they hold only the last row's views.
     */
    private TextView MainTitle,QuestionTitle_1,QuestionTitle_2,LanguageDes,firstValue,QuestionTitle_3,QuestionTag,AnswerTextView_1;
    private ImageView myImage;
    private Button valueB; 
    private LinearLayout QuestionTagLInearLayout,myLInearLayout,LanguageHelpLInearLayout;
    /**
     * setColor reads its text from this static value, not from its own string parameters.
     */
    static String stringValue="";
    private ImageView LanguageImage;
    private TextViewEx firstValueEx;
    private TextView secondValue;
    static int unit_section_resID;
    SQLiteDatabase db;
    /**
     * Static, so every instance shares it; it is reassigned from the activity on each
     * onCreateView.
     */
    static SharedPreferences prefs2; 
    String BeginStr="<![CDATA[";
	
	/**
	 * The platform recreates fragments through a public no-argument constructor, so all input
	 * arrives through the arguments bundle instead.
	 */
	public ExerciseFragment_D() {
	    
	}
	 
	@Override    
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	    	
			Bundle savedInstanceState) {
		View rootView = null;
		//for Database
		ArrayList<String> arryFil1= new ArrayList<String>();
	    ArrayList<String> arryFil1a= new ArrayList<String>();
	    ArrayList<String> arryFil1b= new ArrayList<String>();
	    ArrayList<String> arryFil2= new ArrayList<String>();
	    ArrayList<String> arryFil3= new ArrayList<String>();
	    ArrayList<String> arryFil4= new ArrayList<String>();
	    ArrayList<String> arryFil5= new ArrayList<String>();
	    ArrayList<String> arryFil6= new ArrayList<String>();
	    // Opens the preferences file named after MenuMainActivity's simple class name, so the
	    // language choice stored there is visible here.
	    prefs2=getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
	    DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
	    // The fragment must be given an arguments bundle. A missing key gives null, which
	    // String.valueOf turns into the text "null" in the query parameters.
	    String Unit_No = getArguments().getString("chap_no");
	    String QuesType = getArguments().getString("ques_type_no");
	    String Block_type = getArguments().getString("block_type_no");
			
	    // An IOException while preparing the database is rethrown as an Error, which ends screen
	    // creation instead of showing an empty screen.
	    try {
			myDbHelper.createDataBase();
			} catch (IOException ioe) {
			throw new Error("Unable to create database");
			}
			try {
			 
			myDbHelper.openDataBase();
			 db = myDbHelper.getReadableDatabase();
			
			//get All value from Database
			Cursor cur = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[]{String.valueOf(Unit_No), String.valueOf(QuesType), String.valueOf(Block_type)});
			
			// Columns are read by position from SELECT * over the join, so these indices depend on
			// the column order of both tables. A schema change shifts every mapping.
			while(cur.moveToNext()){
				arryFil1.add(cur.getString(6));
				// An empty or "0" preference takes the translation from column 8, and any other
				// value takes it from column 7. The same test later picks the Myanmar or English
				// font size.
				String Auth_lang_opt = prefs2.getString("LANG_MYAN_ENG","");
				if(TextUtils.equals(Auth_lang_opt,"") || TextUtils.equals(Auth_lang_opt,"0"))
					arryFil1a.add(cur.getString(8));
				else if(!TextUtils.equals(Auth_lang_opt,""))
					arryFil1a.add(cur.getString(7));
				arryFil2.add(cur.getString(11));
				arryFil3.add(cur.getString(13));
				arryFil4.add(cur.getString(2));
				arryFil5.add(cur.getString(9));
				arryFil6.add(cur.getString(5));
				
			}
			// Cursor and helper are closed before any view is built, because everything needed
			// afterwards is already copied into the lists.
			cur.close();
			myDbHelper.close();
			} catch (SQLException sqle) {
			 
			throw sqle;
			}
			catch (java.sql.SQLException e) {
				e.printStackTrace();
			}
			// Inflating with a null parent leaves the view unattached; the fragment framework
			// attaches the returned view itself.
			rootView  = inflater.inflate(R.layout.exercise_fragment_1_1, null);
			
			//for myanmar font
			Typeface myfont;
			// If the font asset cannot be loaded, myfont becomes null, and setTypeface(null) later
			// falls back to the default typeface.
			try{
				 myfont=Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
			}
			catch(Exception e){
				myfont = null;
				e.printStackTrace();
			}
			// This one params object is shared by the header views and the text-only question
			// titles, so a change to it affects all of them.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout MainLinearLayout = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
				
			layoutParams.leftMargin=20;
			MainTitle= new TextView(getActivity());
			// Reads rows 0 and 1 unconditionally, so a query returning fewer than two rows throws
			// IndexOutOfBoundsException here or on the lines just below.
			MainTitle.setText(arryFil1a.get(0));
			MainTitle.setId(2345);
			MainTitle.setLayoutParams(layoutParams);
			MainTitle.setPadding(25,10, 5, 20);
			MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			TextView KoreanTitle =  new TextView(getActivity());
			KoreanTitle.setText(arryFil1.get(1));
			KoreanTitle.setId(2345);
			KoreanTitle.setLayoutParams(layoutParams);
			// Font sizes are kept as string resources and parsed to int; a non-numeric value
			// throws NumberFormatException. TextView.setTextSize treats the number as sp.
			KoreanTitle.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)));
			KoreanTitle.setPadding(25,10, 5, 20);
			KoreanTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			TextView QuestionTitle = new TextView(getActivity());
			QuestionTitle.setText(arryFil1a.get(1));
			QuestionTitle.setLayoutParams(layoutParams);
			QuestionTitle.setPadding(25,10, 5, 20);
			QuestionTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			int marginValue=10;
			
			String Auth_lang_opt = prefs2.getString("LANG_MYAN_ENG","");
			if(TextUtils.equals(Auth_lang_opt,"") || TextUtils.equals(Auth_lang_opt,"0"))
			{
				QuestionTitle.setTextSize(Integer.parseInt(getResources().getString(R.string.MyanmarFontSize)));
				QuestionTitle.setTypeface(myfont);
				MainTitle.setTextSize(Integer.parseInt(getResources().getString(R.string.MyanmarFontSize)));
				MainTitle.setTypeface(myfont);
			}
			else if(!TextUtils.equals(Auth_lang_opt, ""))
			{
				QuestionTitle.setTextSize(Integer.parseInt(getResources().getString(R.string.EnglishFontSize)));
				MainTitle.setTextSize(Integer.parseInt(getResources().getString(R.string.EnglishFontSize)));
			}
				
			//title image, resolved by drawable name
			int titleImageResId = getActivity().getApplicationContext().getResources()
		            .getIdentifier(arryFil5.get(1), "drawable",
		                    getActivity().getApplicationContext().getPackageName());
	        // getIdentifier returns 0 when no drawable has that name. The image is only added to
	        // the layout when the name in row 1 is non-empty.
	        ImageView Image1 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams Imageparams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			Imageparams.topMargin= marginValue;
			Imageparams.gravity=Gravity.CENTER;
			Image1.setLayoutParams(Imageparams);
			Image1.setImageResource(titleImageResId);
			
			MainLinearLayout.addView(MainTitle);
			MainLinearLayout.addView(KoreanTitle);
			MainLinearLayout.addView(QuestionTitle);
			if(!TextUtils.equals(arryFil5.get(1), ""))
				MainLinearLayout.addView(Image1);
			
			LinearLayout llSec = new LinearLayout(getActivity());
			llSec.setId(61);
			llSec.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams llVertical = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			llSec.setLayoutParams(llVertical);
			
			//layout ids in the xml are numbered from 1, rows in the data from 2
			int questionNo = 1;
			// Rows 0 and 1 are the header, so each question row j maps to slot number questionNo =
			// j - 1. For example, j = 2 fills the slots ending in _1.
			for(int j=2;j<arryFil1.size();j++)
			{	
			// Wrappers for this row: the first holds the picture, and the outer one holds the
			// third, which stacks the answer text over the show image.
			LinearLayout LanguageHelpVertical = new LinearLayout(getActivity());
			LanguageHelpVertical.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamLanguageHelpV = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParamLanguageHelpV.setMargins(10, 30, 10, 30);
			LanguageHelpVertical.setLayoutParams(layoutParamLanguageHelpV);
			LanguageHelpVertical.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout LanguageHelpVertical1 = new LinearLayout(getActivity());
			LanguageHelpVertical1.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamLanguageHelpV1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParamLanguageHelpV1.gravity=Gravity.CENTER_HORIZONTAL;
			LanguageHelpVertical1.setLayoutParams(layoutParamLanguageHelpV1);
			LanguageHelpVertical1.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout LanguageHelpVertical2 = new LinearLayout(getActivity());
			LanguageHelpVertical2.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamLanguageHelpV2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParamLanguageHelpV2.gravity=Gravity.CENTER;
			LanguageHelpVertical2.setLayoutParams(layoutParamLanguageHelpV2);
			
			LinearLayout LanguageHelpVertical3 = new LinearLayout(getActivity());
			LanguageHelpVertical3.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamLanguageHelpV3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LanguageHelpVertical3.setLayoutParams(layoutParamLanguageHelpV3);

			
			firstValue = new TextView(getActivity());
			// The answer text may carry HTML markup, which Html.fromHtml renders into styled
			// spans.
			firstValue.setText(Html.fromHtml(arryFil1.get(j)), BufferType.SPANNABLE);

			LinearLayout.LayoutParams layoutParamsLan = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The answer view gets id questionNo + 100, for example 101 for the first slot, and
			// the show image carries the same number as its tag.
			int QuestionId = questionNo+100;
			firstValue.setId(QuestionId);
			layoutParamsLan.gravity=Gravity.CENTER;
			firstValue.setLayoutParams(layoutParamsLan);
            int Koreaint = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
            firstValue.setTextSize(Koreaint);
			


			secondValue = new TextView(getActivity());
			secondValue.setText(Html.fromHtml(arryFil6.get(j)), BufferType.SPANNABLE);
			secondValue.setId(234235);
			LinearLayout.LayoutParams layoutParamsLanguageHelp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			secondValue.setLayoutParams(layoutParamsLanguageHelp);
            int Koreaint2 = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
            secondValue.setTextSize(Koreaint2);
			secondValue.setPadding(10, 0, 10, 0);


            // Per-row picture looked up by drawable name. An unknown name gives id 0, and
            // setImageResource(0) shows no image.
            int resId = getActivity().getApplicationContext().getResources()
                    .getIdentifier(arryFil5.get(j), "drawable",
                            getActivity().getApplicationContext().getPackageName());
            ImageView PictureImage =  new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams PictureImageparams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            PictureImageparams.topMargin= marginValue;
            PictureImageparams.gravity=Gravity.CENTER;
            PictureImage.setLayoutParams(PictureImageparams);
            PictureImage.setImageResource(resId);


            // Because this field is overwritten on each pass, the click handler works only from
            // its View argument and tag, never from the field.
            myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myparams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			myparams.topMargin= marginValue;
			myparams.gravity=Gravity.CENTER;
			myImage.setLayoutParams(myparams);
			myImage.setImageResource(R.drawable.show_buttom_pressed);
			
			myImage.setTag(String.valueOf(QuestionId));

            //Show Click Event
			myImage.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {
					// getIdentifier returns a purely numeric name as that number, so the tag "101"
					// resolves back to id 101 of this row's answer view.
					int QuestionClickId = getResources().getIdentifier(v.getTag().toString(), "id",getActivity().getPackageName());

					// Searches the activity's whole view tree, which includes this fragment's
					// views once attached. That is the case by the time a tap can happen.
					TextView QuestionTag = (TextView) getActivity().findViewById(QuestionClickId);
					    	
					QuestionTag.setVisibility(View.VISIBLE);
					// INVISIBLE rather than GONE keeps the button's space, so the revealed answer
					// does not shift the rows below.
					v.setVisibility(View.INVISIBLE);
				}
			});


                    // Number badge text comes from column 2 of the row.
                    TextView ReviewQuestion_2 = new TextView(getActivity());
                    ReviewQuestion_2.setText(arryFil4.get(j));
                    ReviewQuestion_2.setId(234235);
                    LinearLayout.LayoutParams layoutParamReview2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    layoutParamReview2.gravity = Gravity.CENTER;
                    ReviewQuestion_2.setLayoutParams(layoutParamReview2);
                    ReviewQuestion_2.setGravity(Gravity.CENTER_HORIZONTAL);


                    // Column 5 chooses the row's presentation: empty means a text-only question,
                    // "pic_top" means a picture under the header, and any other value means a
                    // numbered picture question.
                    if (TextUtils.equals(arryFil6.get(j), "")) {

                        try {
                            TextView QuestionTitle_1 = new TextView(getActivity());

                            QuestionTitle_1.setText(arryFil1.get(j));
                            QuestionTitle_1.setId(2345);
                            QuestionTitle_1.setLayoutParams(layoutParams);
                            QuestionTitle_1.setTextSize(19);
                            QuestionTitle_1.setPadding(25, 10, 5, 20);
                            QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));

                            TextView QuestionTitle_2 = new TextView(getActivity());
                            QuestionTitle_2.setText(arryFil1a.get(j));
                            QuestionTitle_2.setId(2345);
                            QuestionTitle_2.setLayoutParams(layoutParams);
                            QuestionTitle_2.setPadding(25, 10, 5, 20);
                            QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));

                            if (TextUtils.equals(Auth_lang_opt, "") || TextUtils.equals(Auth_lang_opt, "0")) {
                                QuestionTitle_2.setTypeface(myfont);
                                QuestionTitle_2.setTextSize(Integer.parseInt(getResources().getString(R.string.MyanmarFontSize)));
                            } else if (!TextUtils.equals(Auth_lang_opt, ""))
                                QuestionTitle_2.setTextSize(Integer.parseInt(getResources().getString(R.string.EnglishFontSize)));


                            LinearLayout mainlinearLayout = new LinearLayout(getActivity());
                            mainlinearLayout.setOrientation(LinearLayout.VERTICAL);
                            LinearLayout.LayoutParams layoutParamsVertical = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            layoutParamsVertical.gravity = Gravity.CENTER;
                            mainlinearLayout.setLayoutParams(layoutParamsVertical);

                            mainlinearLayout.addView(QuestionTitle_1);
                            mainlinearLayout.addView(QuestionTitle_2);
                            // Clears whatever the XML placed in this slot and puts the two title
                            // lines in its place.
                            LinearLayout mainLayoutID = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"
                                    + String.valueOf(questionNo), "id", getActivity().getPackageName()));

                            mainLayoutID.removeAllViews();
                            mainLayoutID.addView(mainlinearLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(arryFil6.get(j), "pic_top")) {
                        try {
                            // Only the picture is used for this row, yet questionNo still
                            // advances, so the next row moves on to the following slot number.
                            MainLinearLayout.addView(PictureImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {


                            // All four slot containers must exist in exercise_fragment_1_1 for
                            // this slot number. If one is missing, the lookup yields null, and the
                            // resulting exception is printed while the rest of this row's steps
                            // are skipped.
                            LinearLayout mainlinearLayout13 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"
                                    + String.valueOf(questionNo), "id", getActivity().getPackageName()));

                            LinearLayout mainlinearLayout12 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Number_"
                                    + String.valueOf(questionNo), "id", getActivity().getPackageName()));

                            LinearLayout mainlinearLayout11 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Pic_"
                                    + String.valueOf(questionNo), "id", getActivity().getPackageName()));

                            LinearLayout mainlinearLayout10 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MylinearLayout_"
                                    + String.valueOf(questionNo), "id", getActivity().getPackageName()));

                            mainlinearLayout12.addView(ReviewQuestion_2);
                            mainlinearLayout12.setBackgroundResource(R.drawable.circle_in_white);

                            LanguageHelpVertical1.addView(PictureImage);
                            mainlinearLayout11.addView(LanguageHelpVertical1);
                            mainlinearLayout13.setBackgroundResource(R.drawable.audio_background);

                            // Example rows show their answer straight away; all other rows hide it
                            // until the show image is tapped.
                            if (!TextUtils.equals(arryFil2.get(j), "Example"))
                                firstValue.setVisibility(View.INVISIBLE);

                            firstValue.setGravity(Gravity.CENTER);
                            LanguageHelpVertical3.addView(firstValue);


                            // Only non-example rows get the show image under the answer, matching
                            // the visibility rule above.
                            if (!TextUtils.equals(arryFil2.get(j), "Example"))
                                LanguageHelpVertical3.addView(myImage);

                            LanguageHelpVertical.addView(LanguageHelpVertical3);
                            mainlinearLayout10.addView(LanguageHelpVertical);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
			
			// Advanced on every row, whichever branch ran, so slot numbers follow row positions.
			questionNo++;
			}
		return rootView;
	}

//For Color Change
	private void setColor(TextView myTextView, String firstStr, String secondStr,int id) {
			        // Text comes from the static stringValue; firstStr and secondStr are not read.
			        // The span covers characters 0 to 16, so the text must be at least 16
			        // characters long or setSpan throws. The id argument is used as the colour
			        // value.
			        myTextView.setText(Html.fromHtml(stringValue),
			                        BufferType.SPANNABLE);
			                // The cast holds because the text was set with BufferType.SPANNABLE.
			                Spannable spannable = (Spannable) myTextView.getText();

			                ForegroundColorSpan Cspan = new ForegroundColorSpan(
			                                id);
			                spannable.setSpan(Cspan, 0, 16,
			                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
}
