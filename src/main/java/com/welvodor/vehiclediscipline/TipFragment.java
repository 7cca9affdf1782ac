/*
 * Builds a tip screen at runtime from database rows. onCreateView reads the chapter, question type
 * and block codes from the fragment arguments and queries the matching rows into parallel lists,
 * so index n in every list belongs to the same record. It then turns those lists into views inside
 * the inflated layout's linearLayout1. Row 0 becomes a header block, and each later row becomes
 * one entry shaped by its title column: an image, a title with text, or a pair of lines marked by
 * bulb icons. The LANG_MYAN_ENG preference decides which text columns are read and whether the
 * asset typeface is applied, and the TextSize preference sets the text sizes.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * All views are created in onCreateView, and each call overwrites the view fields below, so
 * between calls they hold only the views built most recently.
 */
public class TipFragment extends Fragment {
    private ImageView myImage;
    private ImageView conImage;
    private TextView firstValue;
    private TextViewEx firstValueEx;
    private LinearLayout AudioLInearLayout;
    private LinearLayout AnswerLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout ImageLInearLayout;
    private LinearLayout myLInearLayout;
    /**
     * The loop reassigns these row fields on every pass, so after onCreateView returns they point
     * at the views of the last row only.
     */
    private LinearLayout FirstLInearLayout;
    private TextView AnswerTextView_1;
    private TextView MainTitle;
    private TextView secondValue;
    private TextView LanguageDes;
    private TextView QuestionTag;
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;
    private ImageView PlayImage;
    private ImageView StopImage;
    static int unit_section_resID;
    /**
     * Static, so every instance shares it; each onCreateView reassigns it from the private
     * preferences file named after MenuMainActivity's simple class name.
     */
    static SharedPreferences prefs2;
    String BeginStr = "<![CDATA[";
    private Button valueB;


    /**
     * Queries first, then builds views, and both the header and the rows read the lists filled by
     * the query. An IOException while creating the database ends in an Error, and a cursor that
     * returns fewer than two rows makes the list reads below throw.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // These six lists are filled in step inside one cursor loop, so they always have equal
        // length and share indexes.
        ArrayList<String> question_img_arrList_1 = new ArrayList<String>();
        ArrayList<String> answer_text_arrList = new ArrayList<String>();
        ArrayList<String> question_text_arrList = new ArrayList<String>();
        ArrayList<String> question_txt_title_arrList = new ArrayList<String>();
        ArrayList<String> playTrack_arrList = new ArrayList<String>();
        ArrayList<String> extra_txt_title_arrList = new ArrayList<String>();

        prefs2 = getActivity().getSharedPreferences(
                MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        MyUtilities my_utilties  = new MyUtilities();
        // The header text is two points larger than the body text; a stored TextSize of "16" gives
        // 18 for the header and 16 elsewhere. parseInt throws if the stored value is not an
        // integer.
        int incFontSize  = Integer.parseInt(my_utilties.getPreferenceValue(getActivity(),"TextSize")) + 2;
        int txtFontSize = Integer.parseInt(my_utilties.getPreferenceValue(getActivity(),"TextSize"));

        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

        // The fragment must be created with arguments that hold these three keys, because
        // getArguments() returns null when none were set.
        String chap_no = getArguments().getString("chap_no");
        String ques_type_no = getArguments().getString("ques_type_no");
        String block_type_no = getArguments().getString("block_type_no");

        //DB UTILITIES
        try {
            // The helper must create or copy the database before openDataBase can open it, so this
            // call comes first.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
            SQLiteDatabase db = myDbHelper.getReadableDatabase();
            // Joins each tbl_Main row to its category through QuesType = SerialNo and keeps only
            // the rows whose unit, question type and block code match the arguments. The values
            // are bound as parameters rather than concatenated into the SQL.
            Cursor res = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? " +
                    "And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
                    new String[]{String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no)});
            while (res.moveToNext()) {
                //Language check picks the text columns
                String LanguageType = (prefs2.getString("LANG_MYAN_ENG", ""));
                // A stored value other than "" or "0" reads the question and answer text from
                // columns 14 and 7; an unset value or "0" reads them from columns 15 and 8. The
                // preference is read again for each row.
                if(!TextUtils.equals(LanguageType, "") && !TextUtils.equals(LanguageType, "0")) {
                    question_text_arrList.add(res.getString(14));
                    answer_text_arrList.add(res.getString(7));

                }
                else{
                    question_text_arrList.add(res.getString(15));
                    answer_text_arrList.add(res.getString(8));
                }
                question_img_arrList_1.add(res.getString(9));
                question_txt_title_arrList.add(res.getString(5));
                extra_txt_title_arrList.add(res.getString(6));
                playTrack_arrList.add((res.getString(11)));
            }
            // The cursor is closed only on the success path; if reading throws, the finally block
            // still closes the helper.
            res.close();
        } catch (SQLException sqle) {
            throw sqle;
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } finally {
            myDbHelper.close();
        }
        //DB Utilities

        final View myView= inflater.inflate(
                R.layout.automatic_control, null);

        // If the asset cannot be loaded, font stays null, and the setTypeface calls below then
        // fall back to the default typeface.
        Typeface font = null;
        try
        {
            font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        LayoutParams myLayoutParams = new
                LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);
        // This single params object is shared by the header title and by the answer and title
        // views of both header rows, so all of them get the 20 left margin.
        myLayoutParams.leftMargin = 20;

        AudioLInearLayout = new LinearLayout(getActivity());
        AudioLInearLayout.setId(61);
        AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams AudioLinearLayoutParam = new
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        AudioLInearLayout.setLayoutParams(AudioLinearLayoutParam);

        //SAMPLE IMAGE LAYOUT
        ImageLInearLayout = new LinearLayout(getActivity());
        ImageLInearLayout.setId(61);
        ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams ImageLinearLayoutParam = new
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        ImageLInearLayout.setLayoutParams(ImageLinearLayoutParam);


        QuestionTagLInearLayout = new LinearLayout(getActivity());
        QuestionTagLInearLayout.setId(61);
        QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams QuestionTagLinearLayoutParam = new
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout.setLayoutParams(QuestionTagLinearLayoutParam);


        //Title of the block
        QuestionTag = new TextView(getActivity());
        // Row 0 supplies the header, so the query must return at least one row or get(0) throws.
        QuestionTag.setText(question_text_arrList.get(0));
        QuestionTag.setId(2345);
        QuestionTag.setLayoutParams(myLayoutParams);
        QuestionTag.setPadding(15, 10, 0, 10);
        QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));

        String LanguageType = (prefs2.getString("LANG_MYAN_ENG", ""));
        // This is the reverse of the check in the query loop: the custom typeface is applied
        // exactly when the text came from columns 15 and 8.
        if (TextUtils.equals(LanguageType, "") || TextUtils.equals(LanguageType, "0")) {
            QuestionTag.setTypeface(font);
            QuestionTag.setTextSize(incFontSize);
        } else {
            QuestionTag.setTextSize(incFontSize);
        }
        QuestionTagLInearLayout.addView(QuestionTag);


        //Answer texts of the header
        TextView AnswerTitle_ec_1;
        AnswerTitle_ec_1 = new TextView(getActivity());
        // Header rows are set as plain text, while the loop below renders row text as HTML.
        AnswerTitle_ec_1.setText(answer_text_arrList.get(0));
        AnswerTitle_ec_1.setLayoutParams(myLayoutParams);
        AnswerTitle_ec_1.setPadding(15, 10, 0, 10);
        AnswerTitle_ec_1.setTextColor(getResources().getColorStateList(R.color.title_color));

        TextView AnswerTitle_ec_2;
        AnswerTitle_ec_2 = new TextView(getActivity());
        // Reading index 1 here requires the query to return at least two rows.
        AnswerTitle_ec_2.setText(answer_text_arrList.get(1));
        AnswerTitle_ec_2.setLayoutParams(myLayoutParams);
        AnswerTitle_ec_2.setPadding(15, 10, 0, 10);
        AnswerTitle_ec_2.setTextColor(getResources().getColorStateList(R.color.title_color));

        //Title texts of the header
        TextView QuestionTitle_ec_1;
        QuestionTitle_ec_1 = new TextView(getActivity());
        QuestionTitle_ec_1.setText(extra_txt_title_arrList.get(0));
        QuestionTitle_ec_1.setLayoutParams(myLayoutParams);
        QuestionTitle_ec_1.setPadding(15, 10, 0, 10);
        QuestionTitle_ec_1.setTextSize(txtFontSize);
        QuestionTitle_ec_1.setTextColor(getResources().getColorStateList(R.color.title_color));

        TextView QuestionTitle_ec_2;
        QuestionTitle_ec_2 = new TextView(getActivity());
        QuestionTitle_ec_2.setText(extra_txt_title_arrList.get(1));
        QuestionTitle_ec_2.setLayoutParams(myLayoutParams);
        QuestionTitle_ec_2.setPadding(15, 10, 0, 10);
        QuestionTitle_ec_2.setTextSize(txtFontSize);
        QuestionTitle_ec_2.setTextColor(getResources().getColorStateList(R.color.title_color));

        //font and size by language
        if(TextUtils.equals(LanguageType, "") || TextUtils.equals(LanguageType, "0")) {
            AnswerTitle_ec_1.setTypeface(font);
            AnswerTitle_ec_1.setTextSize(txtFontSize);
            AnswerTitle_ec_2.setTypeface(font);
            AnswerTitle_ec_2.setTextSize(txtFontSize);
        }
        else{
            AnswerTitle_ec_1.setTextSize(txtFontSize);
            AnswerTitle_ec_2.setTextSize(txtFontSize);
        }

        LinearLayout AnswerLInearLayoutHeader = new LinearLayout(getActivity());
        AnswerLInearLayoutHeader.setId(61);
        AnswerLInearLayoutHeader.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams AnswerLinearLayoutParamHeader = new
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        AnswerLInearLayoutHeader.setLayoutParams(AnswerLinearLayoutParamHeader);
        // The header row places row 0's extra title beside its answer text.
        AnswerLInearLayoutHeader.addView(QuestionTitle_ec_1);
        AnswerLInearLayoutHeader.addView(AnswerTitle_ec_1);
        QuestionTagLInearLayout.addView(AnswerLInearLayoutHeader);


        LayoutParams myLayoutParams4 = new
                LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        myLayoutParams4.bottomMargin = 30;
        // This replaces the params set earlier on the same layout, adding a 30 bottom margin that
        // separates the header from the rows.
        QuestionTagLInearLayout.setLayoutParams(myLayoutParams4);

        myLInearLayout.addView(QuestionTagLInearLayout);

        String previousTitle = "";
        // i and rowCounter start at 1 and grow together, so the loop covers records 1 through
        // size-1, and the indexes use rowCounter; record 0 has already been used for the header.
        int rowCounter = 1;
        //One row per remaining record
        for (int i = rowCounter; i < question_txt_title_arrList.size(); i++) {
            // Row ids are derived from the counter: for row 1 the entry layout gets 1001 and,
            // after the +5 below, the answer layout gets 1006.
            int LinearLayoutID = (rowCounter + 1000);
            //Options LinearLayout
            FirstLInearLayout = new LinearLayout(getActivity());
            FirstLInearLayout.setId(LinearLayoutID);
            FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams FirstLinearLayoutParam = new
                    LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            FirstLInearLayout.setLayoutParams(FirstLinearLayoutParam);
            FirstLInearLayout.setTag(LinearLayoutID);

            // This finds the same container found before the loop, and setting it vertical stacks
            // each entry below the previous one.
            myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);
            LayoutParams rowLayoutParams = new
                    LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            myLInearLayout.setOrientation(LinearLayout.VERTICAL);

            firstValue = new TextView(getActivity());
            // Html.fromHtml turns markup in the stored text into styled spans, and SPANNABLE keeps
            // those spans editable on the view.
            firstValue.setText(Html.fromHtml(extra_txt_title_arrList.get(rowCounter)), TextView.BufferType.SPANNABLE);
            firstValue.setId(234235);
            firstValue.setLayoutParams(rowLayoutParams);
            firstValue.setTextSize(txtFontSize);
            firstValue.setPadding(5, 0, 15, 0);
            // The tag records which list index this view came from.
            firstValue.setTag(rowCounter);

            secondValue = new TextView(getActivity());
            secondValue.setText(question_txt_title_arrList.get(rowCounter));
            secondValue.setId(234325);
            secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
            //A title repeating the previous row gets a light colour
            if (TextUtils.equals(question_txt_title_arrList.get(rowCounter), previousTitle)) {
                secondValue.setTextColor(Color.parseColor("#ccffff"));
            }
            // Updated on every pass, whatever the row type, so the comparison always looks only at
            // the row directly before.
            previousTitle = question_txt_title_arrList.get(rowCounter);
            // rowLayoutParams is the same object already given to firstValue, so this 25 margin
            // applies to firstValue and, below, to AnswerTextView_1 as well.
            rowLayoutParams.leftMargin = 25;
            secondValue.setLayoutParams(rowLayoutParams);
            secondValue.setTextSize(txtFontSize);
            secondValue.setPadding(20, 0, 5, 30);

            // The answer layout id is the entry id plus 5; it shares the tag scheme of the entry
            // layout.
            LinearLayoutID += 5;
            AnswerLInearLayout = new LinearLayout(getActivity());
            AnswerLInearLayout.setId(LinearLayoutID);
            AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams AnswerLinearLayoutParam = new
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            AnswerLInearLayout.setLayoutParams(AnswerLinearLayoutParam);
            AnswerLInearLayout.setTag(LinearLayoutID);

            AnswerTextView_1 = new TextView(getActivity());
            AnswerTextView_1.setText(Html.fromHtml(answer_text_arrList.get(rowCounter)), TextView.BufferType.SPANNABLE);
            AnswerTextView_1.setId(234235);
            AnswerTextView_1.setLayoutParams(rowLayoutParams);
            AnswerTextView_1.setPadding(5, 10, 15, 30);
            // Uses the same rule as the header: an unset value or "0" gets the custom typeface,
            // and both branches use the body text size.
            String rowLanguageType = (prefs2.getString("LANG_MYAN_ENG", ""));
            if (TextUtils.equals(rowLanguageType, "") || TextUtils.equals(rowLanguageType, "0")) {
                AnswerTextView_1.setTypeface(font);
                AnswerTextView_1.setTextSize(txtFontSize);
            } else {
                AnswerTextView_1.setTextSize(txtFontSize);
            }

            // A title of exactly "pic" turns the row into a centred image only, and its text views
            // are not attached.
            if(TextUtils.equals(question_txt_title_arrList.get(rowCounter), "pic")) {
                myImage = new ImageView(getActivity().getApplicationContext());
                // The image column holds a drawable resource name that is looked up at runtime;
                // getIdentifier returns 0 when no drawable has that name.
                int resID = myImage.getContext().getResources().getIdentifier(question_img_arrList_1.get(rowCounter), "drawable", myImage.getContext().getPackageName());
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                myImage.setLayoutParams(params);

                myImage.setPadding(0, 0, 0, 30);
                myImage.setImageResource(resID);
                FirstLInearLayout.addView(myImage);
                myLInearLayout.addView(FirstLInearLayout);
            } else if(TextUtils.equals(question_txt_title_arrList.get(rowCounter), "txt_Title")) {
                // A "txt_Title" row shows the extra title above the answer text, each in its own
                // layout, with no icons.
                FirstLInearLayout.addView(firstValue);

                AnswerLInearLayout.addView(AnswerTextView_1);
                AnswerLInearLayout.setPadding(0, 0, 0, 20);
                myLInearLayout.addView(FirstLInearLayout);
                myLInearLayout.addView(AnswerLInearLayout);

            }else{
            // Any other title shows the extra title after a bulb icon and the answer text after a
            // blank bulb, both indented 30 from the left.
            ImageView myImage_1 = new ImageView(getActivity().getApplicationContext());
            LayoutParams myLayoutParams2 = new
                    LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            myLayoutParams2.leftMargin = 30;
            myImage_1.setLayoutParams(myLayoutParams2);


            myImage_1.setImageResource(R.drawable.bulb);
            ImageView myImage_2 = new ImageView(getActivity().getApplicationContext());
            LayoutParams myLayoutParams3 = new
                    LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            myLayoutParams3.leftMargin = 30;
            myImage_2.setLayoutParams(myLayoutParams3);


            myImage_2.setImageResource(R.drawable.bulb_blank);

            FirstLInearLayout.addView(myImage_1);
            FirstLInearLayout.addView(firstValue);
            AnswerLInearLayout.addView(myImage_2);
            AnswerLInearLayout.addView(AnswerTextView_1);
            myLInearLayout.addView(FirstLInearLayout);
            myLInearLayout.addView(AnswerLInearLayout);
        }

            // rowCounter moves in step with i, so the indexes stay aligned with the loop bound.
            rowCounter++;
        }

        // The returned view already holds every row; nothing is added to it after this point.
        return myView;



    }
}
