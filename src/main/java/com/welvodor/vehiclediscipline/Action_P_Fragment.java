/*
 * Fills a fragment's layout with rows read from a local database, chosen by the unit,
 * question-type and block-code strings passed in the fragment arguments. onCreateView first copies
 * each matching row's columns into parallel lists, then builds views from those lists. The
 * LANG_MYAN_ENG preference decides which tag and answer columns are read. Row 0 gives the heading
 * tag, and row 1 gives the title and subtitle. Every later row becomes a pair of horizontal
 * layouts added to linearLayout1, with content set by the row's type column. The same preference
 * picks the typeface and text sizes, so the text and its font follow the same language choice.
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

public class Action_P_Fragment extends Fragment
{
    /**
     * firstValue, secondValue and AnswerTextView_1 are reassigned for each loop row, so each field
     * holds only the view from the most recent row of its kind.
     */
    private TextView firstValue;
    private TextViewEx firstValueEx;
    private TextView secondValue;
    private LinearLayout myLInearLayout,AudioLInearLayout,FirstLInearLayout,AnswerLInearLayout,ImageLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private Button valueB;
    private ImageView PlayImage;
    private ImageView StopImage;
    private ImageView myImage,conImage;
    private TextView AnswerTextView_1;
    private TextView QuestionTitle_1,QuestionTitle_2,QuestionTitle_3;
    static int unit_section_resID;
    private TextView MainTitle,QuestionTag,LanguageDes;
    String BeginStr = "<![CDATA[";

    /**
     * Static, so every instance shares it; onCreateView reassigns it from the activity's private
     * preferences file named after MenuMainActivity before reading LANG_MYAN_ENG.
     */
    static SharedPreferences prefs2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Parallel lists: index k in each list holds a column of the k-th cursor row, so the loop
        // below reads type, question, answer and image name with the same index z.
        ArrayList<String> QuesArray = new ArrayList<String>();
        ArrayList<String> AnsArray = new ArrayList<String>();
        ArrayList<String> QuesTypeArray = new ArrayList<String>();
        ArrayList<String> QuesTagArray = new ArrayList<String>();
        ArrayList<String> ArrayListImgAnswers = new ArrayList<String>();
        ArrayList<String> Ex_list = new ArrayList<String>();
        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

        DataBaseHelper myDBHelper = new DataBaseHelper(getActivity());
        String chap_no = getArguments().getString("chap_no");
        String ques_type_no = getArguments().getString("ques_type_no");
        String block_type_no = getArguments().getString("block_type_no");
        // A failure to create the database ends in an Error, not a checked exception, so
        // onCreateView builds no view in that case.
        try {
            myDBHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDBHelper.openDataBase();
            // Joins each main row to the category whose SerialNo equals its QuesType. The three
            // arguments bind the placeholders in order; a missing argument reaches String.valueOf
            // as null and binds as the text "null".
            String query = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";
            Cursor c = myDBHelper.getReadableDatabase().rawQuery(query, new String[] {
                    String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no) });
            // Column indexes are positions in SELECT * over both tables, so reordering either
            // table's columns changes what each list receives.
            while (c.moveToNext())
            {
                QuesTypeArray.add(c.getString(5));
                QuesArray.add(c.getString(6));
                String Lang = prefs2.getString("LANG_MYAN_ENG","");
                // An empty or "0" value reads columns 15 and 8; any other value reads 14 and 7.
                if (TextUtils.equals(Lang,"") || TextUtils.equals(Lang,"0")) {
                    QuesTagArray.add(c.getString(15));
                    AnsArray.add(c.getString(8));
                }
                else {
                    QuesTagArray.add(c.getString(14));
                    AnsArray.add(c.getString(7));
                }
                ArrayListImgAnswers.add(c.getString(9));
                Ex_list.add(c.getString(11));
            }
            c.close();
            myDBHelper.close();

        } catch (SQLException sqle) {
            // Android's SQLException is rethrown, so opening or query failures abort the view.
            throw sqle;
        }
        catch (java.sql.SQLException ex) {
            // The JDBC SQLException is only printed, and the view is then built from whatever rows
            // were already collected.
            ex.printStackTrace();
        }
        // Inflated with a null parent, so the layout params on automatic_control's root element
        // are not applied.
        View rootView = inflater.inflate(R.layout.automatic_control, null);
        Typeface myFont = null;
        try {
            // If the asset can't be loaded, the exception is printed and myFont stays null, and
            // that null is what setTypeface receives below.
            myFont =	Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout.LayoutParams lcom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
        // lcom is one shared object, so this left margin of 20 applies to QuestionTag, MainTitle
        // and subTitle alike.
        lcom.leftMargin = 20;
        AudioLInearLayout = new LinearLayout(getActivity());
        AudioLInearLayout.setId(61);
        AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lprt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AudioLInearLayout.setLayoutParams(lprt);
        ImageLInearLayout = new LinearLayout(getActivity());
        ImageLInearLayout.setId(61);
        ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams ImglLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageLInearLayout.setLayoutParams(ImglLayout);
        // Header column stacking the tag, title and subtitle vertically; its params are replaced
        // below by les, which adds a bottom margin of 30.
        QuestionTagLInearLayout = new LinearLayout(getActivity());
        QuestionTagLInearLayout.setId(61);
        QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout.setLayoutParams(lp1);

        QuestionTag = new TextView(getActivity());
        // The header reads rows 0 and 1, so the query must return at least two rows; with fewer,
        // get throws IndexOutOfBoundsException.
        QuestionTag.setText(QuesTagArray.get(0));
        QuestionTag.setId(2345);
        QuestionTag.setLayoutParams(lcom);
        QuestionTag.setPadding(15, 10, 0, 10);
        QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
        MainTitle = new TextView(getActivity());
        MainTitle.setText(QuesArray.get(1));
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(lcom);
        MainTitle.setTextSize(19);
        MainTitle.setPadding(25, 10, 5, 20);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

        final TextView subTitle = new TextView(getActivity());
        subTitle.setText(AnsArray.get(1));
        subTitle.setLayoutParams(lcom);
        subTitle.setPadding(25, 10, 5, 20);
        subTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

        String Lang = prefs2.getString("LANG_MYAN_ENG","");
        // Same language rule as the cursor loop: an empty or "0" value uses the asset typeface and
        // burmese_font_size, and anything else uses english_font_size with the default typeface.
        if (TextUtils.equals(Lang,"") || TextUtils.equals(Lang,"0") ) {
            subTitle.setTypeface(myFont);
            // The dimension comes back in pixels, so setTextSize is told to read it as pixels.
            float sz = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz);
            subTitle.setTypeface(myFont);
            QuestionTag.setTypeface(myFont);
            QuestionTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz);
        }
        else{
            int ez = getResources().getDimensionPixelSize(R.dimen.english_font_size);
            QuestionTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ez);
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ez);
        }
        QuestionTagLInearLayout.addView(QuestionTag);
        QuestionTagLInearLayout.addView(MainTitle);
        QuestionTagLInearLayout.addView(subTitle);
        LinearLayout.LayoutParams les = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        les.bottomMargin = 30;
        QuestionTagLInearLayout.setLayoutParams(les);
        myLInearLayout.addView(QuestionTagLInearLayout);
        // i counts loop rows from 1 and feeds the layout ids. tmp remembers the last type label
        // shown by the default branch.
        int i = 1;
        String tmp = "";
        // Rows from index 2 on: each gets a question row and an answer row
        for (int z = 2; z < QuesArray.size(); z++) {
            // Worked ids: the first loop row (z=2, i=1) gives lid 1001 and answer id 1006; the
            // next row gives 1002 and 1007.
            int lid = i + 1000;
            FirstLInearLayout = new LinearLayout(getActivity());
            FirstLInearLayout.setId(lid);
            FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            FirstLInearLayout.setLayoutParams(lp);
            FirstLInearLayout.setTag(lid);
            myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
            LinearLayout.LayoutParams lp_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            myLInearLayout.setOrientation(LinearLayout.VERTICAL);
            int im = lid+5;
            AnswerLInearLayout = new LinearLayout(getActivity());
            AnswerLInearLayout.setId(im);
            AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams newl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            newl.setMargins(0, 0, 0, 20);
            AnswerLInearLayout.setLayoutParams(newl);
            AnswerLInearLayout.setTag(im);
            ImageView myImage1 = null;
            // The type column picks one of three layouts: "pic", "txtCenter", or anything else.
            if (TextUtils.equals(QuesTypeArray.get(z),"pic"))
            {
                // Finds a drawable whose resource name equals this row's image column;
                // getIdentifier returns 0 when no drawable has that name.
                int id = getActivity().getApplicationContext().getResources().getIdentifier(ArrayListImgAnswers.get(z) ,"drawable", getActivity().getApplicationContext().getPackageName());
                myImage1 = new ImageView(getActivity().getApplicationContext());
                LinearLayout.LayoutParams lp_mimg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp_mimg.topMargin = 10;
                myImage1.setLayoutParams(lp_mimg);
                myImage1.setImageResource(id);
            }
            else if(TextUtils.equals(QuesTypeArray.get(z),"txtCenter")) {
                firstValue = new TextView(getActivity());
                // The question column is parsed as HTML, so tags in the stored text become styled
                // spans.
                firstValue.setText(Html.fromHtml((QuesArray.get(z))), TextView.BufferType.SPANNABLE);
                firstValue.setId(234235);
                LinearLayout.LayoutParams lp_tc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp_tc.leftMargin = 10;
                firstValue.setLayoutParams(lp_tc);
                // The centered question always uses korean_font_size, whatever the language; only
                // its answer text below switches size by language.
                int sz = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
                firstValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz);
                firstValue.setPadding(0, 0, 5, 5);
                firstValue.setTag(i);
                firstValue.setGravity(Gravity.CENTER);

                AnswerTextView_1 = new TextView(getActivity());
                AnswerTextView_1.setText(Html.fromHtml((AnsArray.get(z))), TextView.BufferType.SPANNABLE);
                AnswerTextView_1.setId(234235);
                AnswerTextView_1.setLayoutParams(lp_title);
                AnswerTextView_1.setPadding(0, 0, 0, 5);
                AnswerTextView_1.setGravity(Gravity.CENTER);



                if (TextUtils.equals(Lang,"") || TextUtils.equals(Lang,"0") ) {
                    int szb = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
                    AnswerTextView_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, szb);
                    AnswerTextView_1.setTypeface(myFont);
                }
                else
                {
                    int sza = getResources().getDimensionPixelSize(R.dimen.english_font_size);
                    AnswerTextView_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sza);
                }
            }
            else {
                // For any other type, the type string itself is the row's text, and the answer
                // layout stays empty.
                secondValue = new TextView(getActivity());
                secondValue.setText(QuesTypeArray.get(z));
                secondValue.setId(234325);
                secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
                // A label equal to the previous default-branch label gets the alternate color. For
                // example, types A, A, B give the second A that color while B keeps title_color.
                // pic and txtCenter rows don't update tmp, so they don't break such a run.
                if (TextUtils.equals(QuesTypeArray.get(z),tmp))
                {
                    secondValue.setTextColor(Color.parseColor("#ccffff"));
                }
                tmp = QuesTypeArray.get(z);
                // lp_title is created fresh for each row, so this left margin of 30 never reaches
                // a txtCenter answer in a later row.
                lp_title.leftMargin = 30;
                secondValue.setLayoutParams(lp_title);
                int sz = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
                secondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz);
                secondValue.setPadding(30, 0, 5, 30);
            }

            // pic rows add nothing here, so their FirstLInearLayout is still added below as an
            // empty row.
            if(!TextUtils.equals(QuesTypeArray.get(z),"pic"))
            {
                if(TextUtils.equals(QuesTypeArray.get(z),"txtCenter"))
                {
                    FirstLInearLayout.addView(firstValue);
                }else{
                    FirstLInearLayout.addView(secondValue);
                }
            }
            if (TextUtils.equals(QuesTypeArray.get(z),"pic")) {
                // The image keeps its natural size and position at the start of the answer row.
                AnswerLInearLayout.setGravity(Gravity.NO_GRAVITY);
                AnswerLInearLayout.addView(myImage1);
            }else if(TextUtils.equals(QuesTypeArray.get(z),"txtCenter")){
                // For "txtCenter" rows this adds the AnswerTextView_1 field, which only a
                // "txtCenter" row assigns.
                AnswerLInearLayout.addView(AnswerTextView_1);
            }
            // Both layouts are added in order, so each row's question layout sits directly above
            // its answer layout.
            myLInearLayout.addView(FirstLInearLayout);
            myLInearLayout.addView(AnswerLInearLayout);
            i++;
        }
        return rootView;
    }
}
