/*
 * Builds a screen of questions and answers for one chapter, question type and block by reading
 * matching rows from a local database and laying them out as views created in code. onCreateView
 * first copies each row's columns into parallel lists, choosing the Burmese or English columns
 * from a saved language preference, and then inflates a layout and fills its container. Rows 0 and
 * 1 form a header block under a tag title, and each later row becomes its own block with an image
 * and HTML-formatted question and answer text. The same preference also sets the typeface and text
 * size of the answer views.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class InfoFragment extends Fragment {
    /**
     * Reassigned on every pass of the row loop, so after onCreateView returns this and
     * AnswerLInearLayout refer to the last row's layouts.
     */
    private LinearLayout FirstLInearLayout;
    private LinearLayout AnswerLInearLayout;
    private TextView firstValue;
    private TextView secondValue;
    private TextViewEx firstValueEx;
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTag;
    private TextView AnswerTextView_1;
    private LinearLayout myLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private TextView QuestionTitle_3;
    private LinearLayout AudioLInearLayout;
    private ImageView myImage;
    private Button valueB;
    private ImageView PlayImage;
    static int unit_section_resID;
    private TextView MainTitle;
    private ImageView conImage;
    private LinearLayout ImageLInearLayout;
    String BeginStr = "<![CDATA[";
    private TextView LanguageDes;
    private ImageView StopImage;
    /**
     * Static, so every instance shares it; onCreateView reassigns it on each call before any read,
     * pointing it at the preferences file named after MenuMainActivity's simple class name.
     */
    static SharedPreferences prefs2 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Parallel lists: index n of each holds one column of the nth cursor row, so they stay the
        // same length and an index means the same row across all of them.
        ArrayList<String> QuestionArrayList = new ArrayList<String>();
        ArrayList<String> AnswerArrayList = new ArrayList<String>();
        ArrayList<String> QuestionTypeArrayList = new ArrayList<String>();
        ArrayList<String> QuestionTypeTagArrayList = new ArrayList<String>();
        ArrayList<String> QuestionImageArrayList = new ArrayList<String>();
        ArrayList<String> QuestionSaitArrayList = new ArrayList<String>();
        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        DataBaseHelper myDbHelper;
        myDbHelper = new DataBaseHelper(getActivity());
        // The fragment must be created with these arguments, since a null getArguments() throws
        // here; String.valueOf later turns a missing value into the text "null", which then binds
        // as an ordinary parameter.
        final String SelectedChapNo = getArguments().getString("chap_no");
        final String SelectedQuesTypeNo = getArguments().getString("ques_type_no");
        final String SelectedBlockTypeNo = getArguments().getString("block_type_no");
        try {

            // Runs before openDataBase; an IOException here becomes an Error, ending view
            // creation.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {

            throw new Error("Unable to create database");

        }

        try {

            myDbHelper.openDataBase();
            // Columns are read by position from SELECT * over both joined tables, so the column
            // order of tbl_Main and tbl_CategoryType must stay fixed; the three arguments bind to
            // the placeholders in order.
            Cursor dbCursor = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
                    new String[]{String.valueOf(SelectedChapNo), String.valueOf(SelectedQuesTypeNo), String.valueOf(SelectedBlockTypeNo)});

            while (dbCursor.moveToNext()) {

                // columns depend on the chosen language (Burmese when unset or "0")
                String Lang = prefs2.getString("LANG_MYAN_ENG", "");
                // The preference is read again for each row; Burmese mode takes the tag from
                // column 15 and the answer from column 8, and any other stored value takes columns
                // 14 and 7.
                if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0")) {
                    QuestionTypeTagArrayList.add( dbCursor.getString(15));
                    AnswerArrayList.add(dbCursor.getString(8));

                } else {
                    QuestionTypeTagArrayList.add( dbCursor.getString(14));
                    AnswerArrayList.add(dbCursor.getString(7));
                }
                // Type, question text and image name come from the same columns whatever the
                // language.
                QuestionTypeArrayList.add(dbCursor.getString(5));
                QuestionArrayList.add(dbCursor.getString(6));
                QuestionImageArrayList.add(dbCursor.getString(9));
                QuestionSaitArrayList.add(dbCursor.getString(11));

            }
            dbCursor.close();
            myDbHelper.close();


        } catch (SQLException sqle) {
            throw sqle;
        } catch (java.sql.SQLException e) {
            // Android's unchecked SQLException is passed on unchanged, but a java.sql.SQLException
            // is only printed, after which the method carries on with whatever rows were already
            // collected.
            e.printStackTrace();
        }

        // With a null parent the inflater does not build LayoutParams from the layout's root
        // attributes.
        View rootView = inflater.inflate(R.layout.automatic_control,
                null);
        Typeface burmeseFont = null;
        // If the font asset cannot be loaded, burmeseFont stays null and the later
        // setTypeface(null) calls leave the default typeface in place.
        try {
            burmeseFont = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");

        } catch (Exception ex){

            ex.printStackTrace();
        }
        // One params object serves all five header text views, so they share the 20-pixel left
        // margin set just below.
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        myLInearLayout =(LinearLayout) rootView.findViewById(R.id.linearLayout1);

        Params.leftMargin = 20;

        AudioLInearLayout =  new LinearLayout(getActivity());
        AudioLInearLayout.setId(61);
        AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams ParamsLI = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AudioLInearLayout.setLayoutParams(ParamsLI);

        ImageLInearLayout =  new LinearLayout(getActivity());
        ImageLInearLayout.setId(61);
        ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams ImageParamsLI = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageLInearLayout.setLayoutParams(ImageParamsLI);

        QuestionTagLInearLayout =  new LinearLayout(getActivity());
        QuestionTagLInearLayout.setId(61);
        QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout.setLayoutParams(Params1);


        QuestionTag = new TextView(getActivity());
        // The header needs at least two rows: get(0) here and get(1) below throw
        // IndexOutOfBoundsException when the query returns fewer.
        QuestionTag.setText(QuestionTypeTagArrayList.get(0));
        QuestionTag.setId(2345);
        QuestionTag.setLayoutParams(Params) ;
        QuestionTag.setPadding(15, 10, 0, 10);
        QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
        String Lang = prefs2.getString("LANG_MYAN_ENG", "");
        if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0")) {
            QuestionTag.setTypeface(burmeseFont);
            int DisplaySize = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
            QuestionTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize);
        } else {
            int DisplaySize = getResources().getDimensionPixelSize(R.dimen.english_font_size);
            QuestionTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize);
        }
        QuestionTagLInearLayout.addView(QuestionTag);

        TextView QuestionText_1 = new TextView(getActivity());
        // Header rows are shown as plain text, unlike body rows, which go through Html.fromHtml.
        QuestionText_1.setText(QuestionArrayList.get(0));
        QuestionText_1.setLayoutParams(Params) ;
        QuestionText_1.setPadding(15, 10, 0, 10);
        QuestionText_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.korean_font_size));
        QuestionText_1.setTextColor(getResources().getColorStateList(R.color.title_color));

        TextView AnswerText_1 = new TextView(getActivity());
        AnswerText_1.setText(AnswerArrayList.get(0));
        AnswerText_1.setLayoutParams(Params);
        AnswerText_1.setPadding(15, 10, 0, 10);
        AnswerText_1.setTextColor(getResources().getColorStateList(R.color.title_color));

        TextView QuestionText_2 = new TextView(getActivity());
        QuestionText_2.setText(QuestionArrayList.get(1));
        QuestionText_2.setLayoutParams(Params) ;
        QuestionText_2.setPadding(15, 10, 0, 10);
        QuestionText_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.korean_font_size));
        QuestionText_2.setTextColor(getResources().getColorStateList(R.color.title_color));

        TextView AnswerText_2 = new TextView(getActivity());
        AnswerText_2.setText(AnswerArrayList.get(1));
        AnswerText_2.setLayoutParams(Params) ;
        AnswerText_2.setPadding(15, 10, 0, 10);
        AnswerText_2.setTextColor(getResources().getColorStateList(R.color.title_color));
        if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0")) {
            int DisplaySize = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);

            AnswerText_1.setTypeface(burmeseFont);
            AnswerText_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize);
            AnswerText_2.setTypeface(burmeseFont);
            AnswerText_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize);

        } else {
            int DisplaySize = getResources().getDimensionPixelSize(R.dimen.english_font_size);
            AnswerText_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize);
            AnswerText_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize);
        }

        // Question 0 and answer 0 sit side by side in this horizontal row, while question 1 and
        // answer 1 are stacked beneath it in the vertical tag block.
        LinearLayout QuestionTitle=  new LinearLayout(getActivity());
        QuestionTitle.setId(61);
        QuestionTitle.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams TParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        QuestionTitle.setLayoutParams(TParams);
        QuestionTitle.addView(QuestionText_1);
        QuestionTitle.addView(AnswerText_1);

        QuestionTagLInearLayout.addView(QuestionTitle);
        QuestionTagLInearLayout.addView(QuestionText_2);
        QuestionTagLInearLayout.addView(AnswerText_2);
        // Replaces Params1 so the whole header block keeps 30 pixels of space below it before the
        // body rows.
        LinearLayout.LayoutParams Params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Params2.bottomMargin=30;
        QuestionTagLInearLayout.setLayoutParams(Params2);
        myLInearLayout.addView(QuestionTagLInearLayout);
        // i counts body rows from 1 and feeds the view IDs; TagNO holds the previous row's type so
        // a repeat can be recoloured.
        int i = 1 ;

        int viewID = 0;
        String TagNO = "";
        // Body rows start at index 2 because rows 0 and 1 went into the header; with two rows or
        // fewer the loop does not run.
        for (int row = 2; row < QuestionArrayList.size(); ++row) {
            // For row 2, i is 1, so the column layout gets ID and tag 1001 and the answer row,
            // after the +5 below, gets 1006; row 3 gives 1002 and 1007.
            viewID = i+1000;
        FirstLInearLayout =  new LinearLayout(getActivity());
        FirstLInearLayout.setId(viewID);
        FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams ParamsQVI2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        FirstLInearLayout.setLayoutParams(ParamsQVI2);
            FirstLInearLayout.setTag(viewID);
        myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);

        // Params3 is shared by this row's firstValue, secondValue and AnswerTextView_1, so setting
        // leftMargin after firstValue has taken it still reaches all three, because each view
        // keeps the same object.
        LinearLayout.LayoutParams Params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        myLInearLayout.setOrientation(LinearLayout.VERTICAL);

        firstValue = new TextView(getActivity());
            // The question column is parsed as HTML, so any markup stored there is rendered rather
            // than shown as text.
            firstValue.setText(Html.fromHtml(QuestionArrayList.get(row)), TextView.BufferType.SPANNABLE);
            firstValue.setId(234235) ;
        firstValue.setLayoutParams(Params3);


        int DisplaySize = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
        firstValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize);
        firstValue.setPadding(5, 0, 15, 0);
        firstValue.setTag(i);
        secondValue = new TextView(getActivity());
         secondValue.setText(QuestionTypeArrayList.get(row));
        secondValue.setId(234325) ;
            secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
        // a type repeated from the previous row gets a different colour
        if (TextUtils.equals(QuestionTypeArrayList.get(row), TagNO)){
            secondValue.setTextColor(Color.parseColor("#ccffff"));

        }
        // Updated only after the comparison, so the next row compares against this one; the first
        // body row compares against the empty string.
        TagNO = QuestionTypeArrayList.get(row);
        Params3.leftMargin = 25;
        secondValue.setLayoutParams(Params3);

        int DisplaySize3 = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
        secondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize3);
        secondValue.setPadding(20, 0, 5, 30);
            viewID=viewID+5;

                AnswerLInearLayout =  new LinearLayout(getActivity());
                AnswerLInearLayout.setId(viewID);
                AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams ParamsLI2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ParamsLI2.setMargins(80, 0, 5, 0);
                AnswerLInearLayout.setLayoutParams(ParamsLI2);
                AnswerLInearLayout.setTag(viewID);
                AnswerLInearLayout.setGravity(Gravity.CENTER);
                AnswerTextView_1 = new TextView(getActivity());
                AnswerTextView_1.setText(Html.fromHtml(AnswerArrayList.get(row)), TextView.BufferType.SPANNABLE);
                AnswerTextView_1.setId(234235) ;
                AnswerTextView_1.setLayoutParams(Params3) ;
            // Neither firstValue nor secondValue has been laid out yet, so both widths are 0 and
            // the left padding comes out as 0.
            AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
                // Same rule as above: an empty or "0" preference selects the Burmese font and
                // size, and anything else selects the English size with the default typeface.
                String Lang2 = prefs2.getString("LANG_MYAN_ENG", "");
                if (TextUtils.equals(Lang2, "") || TextUtils.equals(Lang2, "0")){


                    int DisplaySize2 = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
                    AnswerTextView_1.setTypeface(burmeseFont);
                    AnswerTextView_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize2);
                }else {

                    int DisplaySize2 = getResources().getDimensionPixelSize(R.dimen.english_font_size);
                    AnswerTextView_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplaySize2);
                }

                // getIdentifier looks up the image column as a drawable name in this package and
                // returns 0 when no drawable has that name.
                int imageResourceID = getActivity().getApplicationContext().getResources().getIdentifier(QuestionImageArrayList.get(row), "drawable", getActivity().getApplicationContext().getPackageName());
                ImageView myImage = new ImageView(getActivity().getApplicationContext());
                LinearLayout.LayoutParams ParamsIV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ParamsIV.leftMargin=10;
            myImage.setLayoutParams(ParamsIV);
            myImage.setImageResource(imageResourceID);

            // An ordinary row puts the image to the left of a column holding the question over the
            // answer, indented 80 pixels; a row whose type is exactly "pic" instead stacks image,
            // question and answer, centred, in one column added straight to the main layout.
            if (!TextUtils.equals(QuestionTypeArrayList.get(row), "pic")) {
                FirstLInearLayout.addView(firstValue);
                FirstLInearLayout.addView(AnswerTextView_1);
                AnswerLInearLayout.addView(myImage);
                AnswerLInearLayout.addView(FirstLInearLayout);
                myLInearLayout.addView(AnswerLInearLayout);
            } else {

                int imageResourceID1 = getActivity().getApplicationContext().getResources().getIdentifier(QuestionImageArrayList.get(row), "drawable", getActivity().getApplicationContext().getPackageName());
                ImageView myImage1 = new ImageView(getActivity().getApplicationContext());
                LinearLayout.LayoutParams ParamsIVQues = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                myImage1.setImageResource(imageResourceID1);

                FirstLInearLayout.setGravity(Gravity.CENTER);
                firstValue.setGravity(Gravity.CENTER);
                AnswerTextView_1.setGravity(Gravity.CENTER);
                FirstLInearLayout.addView(myImage1);
                FirstLInearLayout.addView(firstValue);
                FirstLInearLayout.addView(AnswerTextView_1);
                myLInearLayout.addView(FirstLInearLayout);
            }
            // i advances only here, once per body row, so it always equals row minus 1 inside the
            // loop.
            i++;
        }
        return rootView;
    }

}
