/*
 * Builds the content screen for one unit, question type and block. It reads those three keys from
 * the fragment arguments, queries the bundled SQLite database for matching rows, and adds views
 * for them at runtime under the inflated layout's linearLayout1. All database work finishes inside
 * onCreateView before any view is built. The LANG_MYAN_ENG preference decides which text columns
 * are read and which font and size the question and answer texts use. The first query row only
 * supplies the question tag; each later row becomes one block whose arrangement is chosen by its
 * category string.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class GeneralFragment extends Fragment {

    private TextView firstValue;
    private TextView secondValue;
    private TextView AnswerTextView_1;
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;
    private TextView QuestionTag;

    private LinearLayout FirstLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout myLInearLayout;
    private LinearLayout AnswerLInearLayout;
    private LinearLayout BulletLikeLInearLayout;
    private LinearLayout BulletLikeLInearLayout_2;

    private LinearLayout ImageLInearLayout;

    private ImageView myImage;

    private Button valueB;
    private ImageView PlayImage;
    private ImageView StopImage;
    private TextView LanguageDes;
    private TextView MainTitle;
    private ImageView conImage;
    String BeginStr = "<![CDATA[";
    private TextViewEx firstValueEx;

    static int unit_section_resID;

    /**
     * Static, so every instance shares whichever preferences object the most recent onCreateView
     * stored; it is read both in the cursor loop and when styling views.
     */
    static SharedPreferences prefs2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Typeface myTypeface;

        // These seven lists get exactly one entry per cursor row in the same loop, so index j in
        // every list refers to the same database row; the view loop below depends on that
        // alignment.
        final ArrayList<String> arrayList = new ArrayList<String>();
        final ArrayList<String> arrayList_answer = new ArrayList<String>();
        final ArrayList<String> arrayList_cat_type = new ArrayList<String>();
        final ArrayList<String> arrayList_question = new ArrayList<String>();

        final ArrayList<String> arrayList_pic = new ArrayList<String>();
        final ArrayList<String> arrayList_song = new ArrayList<String>();
        final ArrayList<String> arrayList_sub_no = new ArrayList<String>();

        // The preferences file is named after MenuMainActivity's simple class name; only the
        // LANG_MYAN_ENG key is read from it here.
        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());


        // Get Chapter No.
        String chap_no_str = getArguments().getString("chap_no");
        String ques_type_no_str = getArguments().getString("ques_type_no");
        String block_type_no_str = getArguments().getString("block_type_no");


        //Create The Database
        try {
            // A failed copy or creation of the database becomes an unchecked Error, so the
            // fragment cannot be built without it.
            myDbHelper.createDataBase();

        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        //Open The Database
        try {
            // openDataBase can throw java.sql.SQLException, caught at the end of this try; in that
            // case the lists stay empty.
            myDbHelper.openDataBase();


            // SELECT * over the join returns tbl_Main's columns first and tbl_CategoryType's after
            // them, and the loop reads them by position, so reordering columns in either table
            // shifts every index used below. The three placeholders are bound in order from the
            // arguments; String.valueOf turns a missing (null) argument into the text "null".
            String sql_data = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
                    "Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";

            //Getting The Data From SQL
            Cursor cursor = myDbHelper.getReadableDatabase().rawQuery(sql_data, new String[]{
                    String.valueOf(chap_no_str), String.valueOf(ques_type_no_str), String.valueOf(block_type_no_str)});

            // Nothing sorts the rows, so their order, including which row becomes the question tag
            // at index 0, is whatever SQLite returns.
            while (cursor.moveToNext()) {
                String lang = prefs2.getString("LANG_MYAN_ENG", "");

                // An empty or "0" language value selects the Myanmar columns and styling; any
                // other value selects the alternative columns.
                if (TextUtils.equals(lang, "") || TextUtils.equals(lang, "0")) {

                    // Myanmar mode takes the question from column 15 and the answer from column 8;
                    // the other mode uses 14 and 7. The remaining columns below are read the same
                    // way for both languages.
                    arrayList_question.add(cursor.getString(15));
                    arrayList_answer.add(cursor.getString(8));
                } else {
                    arrayList_question.add(cursor.getString(14));
                    arrayList_answer.add(cursor.getString(7));
                }
                arrayList_sub_no.add(cursor.getString(2));

                arrayList_cat_type.add(cursor.getString(5));
                arrayList.add(cursor.getString(6));
                arrayList_pic.add(cursor.getString(9));
                arrayList_song.add(cursor.getString(11));
            }
            // The cursor and helper are closed before any view is built; everything after this
            // point works only from the lists.
            cursor.close();
            myDbHelper.close();

        } catch (SQLException sqle) {

            // Android's SQLException is rethrown unchanged, so a bad query aborts view creation.
            throw sqle;

        } catch (java.sql.SQLException e1) {
            // This exception is only printed and construction continues with whatever rows were
            // collected; with no rows, the get(0) for the question tag throws
            // IndexOutOfBoundsException.
            e1.printStackTrace();

        }

        // Inflated with a null root, so the layout_* attributes of the XML root element are not
        // applied from a parent.
        final View myView = inflater.inflate(R.layout.general_fragment_layout, null);
        myTypeface = null;

        try {
            // If the font asset cannot be loaded, myTypeface stays null and the Myanmar-mode
            // setTypeface calls receive null.
            myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Left indent in pixels, shared by the question tag and the indented row types.
        int left = 30;

        myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);
        // Pixel padding of 10 left and right and 30 top and bottom around everything added below.
        myLInearLayout.setPadding(10, 30, 10, 30);
        /*********************** Add Question Tag ****************************/

        QuestionTagLInearLayout = new LinearLayout(getActivity());
        // The tag container and every row's image container all get id 61, so a lookup by that id
        // finds whichever comes first in the tree.
        QuestionTagLInearLayout.setId(61);
        QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams second_hang_layout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout.setLayoutParams(second_hang_layout_params);

        /******************** Question Tag Title ***************************/
        LinearLayout.LayoutParams tag_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        QuestionTag = new TextView(getActivity());
        // The tag text is row 0's question column, which is why the content loop starts at index
        // 1.
        QuestionTag.setText(arrayList_question.get(0));
        QuestionTag.setId(2345);
        QuestionTag.setLayoutParams(tag_params);
        QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
        // Read once more here and reused inside the loop for answer styling, with the same
        // empty-or-"0" rule as the cursor loop.
        String lang = prefs2.getString("LANG_MYAN_ENG", "");

        if (TextUtils.equals(lang, "") || TextUtils.equals(lang, "0")) {


            QuestionTag.setTypeface(myTypeface);

            String str_question_tag_font_size = getResources().getString(R.string.MyanmarFontSize);
            // The size resources must hold a plain integer such as "18", or parseInt throws
            // NumberFormatException; setTextSize with one argument treats the value as sp.
            int question_tag_font_size = Integer.parseInt(str_question_tag_font_size);

            QuestionTag.setTextSize(question_tag_font_size);
        } else {

            String str_question_tag_font_size = getResources().getString(R.string.EnglishFontSize);
            int question_tag_font_size = Integer.parseInt(str_question_tag_font_size);

            QuestionTag.setTextSize(question_tag_font_size);
        }
        // Add Question Tag Title
        QuestionTagLInearLayout.addView(QuestionTag);
        // Make Margin Bottom
        LinearLayout.LayoutParams question_tag_title_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These params replace the ones set earlier on the tag container, leaving it full width
        // with a 30-pixel bottom margin.
        question_tag_title_params.bottomMargin = 30;
        // Set ques_tag_title_params
        QuestionTagLInearLayout.setLayoutParams(question_tag_title_params);

        // i supplies id and tag for each row container and n the tag of its main text. The first
        // content row (j = 1) gets i = 1001 and n = 1, the next gets 1002 and 2, so n always
        // equals j.
        int i = 1000;
        int n = 0;


        /******************************************************************/

        // Row 0 only supplies the question tag; content rows start at 1
        for (int j = 1; j < arrayList.size(); j++) {
            i++;
            n++;
            // New containers are created every iteration; after the loop these fields hold only
            // the last row's views.
            FirstLInearLayout = new LinearLayout(getActivity());
            FirstLInearLayout.setId(i);
            FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams second_layout_params_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FirstLInearLayout.setLayoutParams(second_layout_params_1);

            FirstLInearLayout.setTag(i);

            // Each iteration looks up the same container from the inflated view.
            myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);

            /*************** Change Each Row For Bullet Text *******************/

            BulletLikeLInearLayout = new LinearLayout(getActivity());
            BulletLikeLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams second_hang_layout_params_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            BulletLikeLInearLayout.setLayoutParams(second_hang_layout_params_1);

            BulletLikeLInearLayout_2 = new LinearLayout(getActivity());
            BulletLikeLInearLayout_2.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams second_hang_layout_params_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            BulletLikeLInearLayout_2.setLayoutParams(second_hang_layout_params_2);


            /*************** Change Each Row For Bullet Text *******************/


            /******************* Add Image LInear Layout *******************************/

            ImageLInearLayout = new LinearLayout(getActivity());
            ImageLInearLayout.setId(61);
            ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams second_hang_layout_params_3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageLInearLayout.setLayoutParams(second_hang_layout_params_3);
            /**************************************************************************/


            LinearLayout.LayoutParams params_question = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params_question.setMargins(0, 10, 0, 10);

            myLInearLayout.setOrientation(LinearLayout.VERTICAL);


            /********** Add The First text *********************/

            firstValue = new TextView(getActivity());
            // The main text is parsed as HTML, so markup stored in the database renders as
            // styling.
            firstValue.setText(Html.fromHtml(arrayList.get(j)), TextView.BufferType.SPANNABLE);
            // The main text and the answer in every row share id 234235.
            firstValue.setId(234235);

            String str_korean_font_size = getResources().getString(R.string.KoreanFontSize);
            // The main text always uses the KoreanFontSize resource and the default typeface,
            // whatever the language setting.
            int korean_font_size = Integer.parseInt(str_korean_font_size);

            firstValue.setTextSize(korean_font_size);
            // Adds 10 pixels of extra line spacing with a multiplier of 1.
            firstValue.setLineSpacing(10, 1);
            firstValue.setTag(n);


            /************************************************/

            //Answer

            AnswerTextView_1 = new TextView(getActivity());
            AnswerTextView_1.setText(Html.fromHtml(arrayList_answer.get(j)), TextView.BufferType.SPANNABLE);
            AnswerTextView_1.setId(234235);
            AnswerTextView_1.setLineSpacing(10, 1);

            String str_answer_font_size = "";
            int answer_font_size = 0;


            /********** Sub No For Bullet ********************/

            String str_sub_no_size = getResources().getString(R.string.EnglishFontSize);
            int english_sub_no_size = Integer.parseInt(str_sub_no_size);

            TextView SubNoTextView = new TextView(getActivity());
            // String concatenation turns the Spanned from fromHtml into plain text, dropping any
            // markup; a sub number of "3" shows as "(3)".
            SubNoTextView.setText("(" + Html.fromHtml(arrayList_sub_no.get(j)) + ")", TextView.BufferType.SPANNABLE);
            SubNoTextView.setLineSpacing(10, 1);
            SubNoTextView.setTextColor(getResources().getColorStateList(R.color.title_color));
            SubNoTextView.setPadding(0, 0, 10, 0);
            SubNoTextView.setTextSize(english_sub_no_size);

            TextView SubNoTextView_2 = new TextView(getActivity());
            // A second copy is needed because a view can have only one parent. It sits before the
            // answer line in a different colour from the first.
            SubNoTextView_2.setText("(" + Html.fromHtml(arrayList_sub_no.get(j)) + ")", TextView.BufferType.SPANNABLE);
            SubNoTextView_2.setLineSpacing(10, 1);
            SubNoTextView_2.setTextColor(Color.parseColor("#ccffff"));
            SubNoTextView_2.setPadding(0, 0, 10, 0);
            SubNoTextView_2.setTextSize(english_sub_no_size);

            // Set Text according to language
            if (TextUtils.equals(lang, "") || TextUtils.equals(lang, "0")) {


                // The answer's typeface and size follow the language: the loaded font and
                // MyanmarFontSize in Myanmar mode, EnglishFontSize otherwise.
                AnswerTextView_1.setTypeface(myTypeface);
                str_answer_font_size = getResources().getString(R.string.MyanmarFontSize);
                answer_font_size = Integer.parseInt(str_answer_font_size);
                AnswerTextView_1.setTextSize(answer_font_size);

            } else {


                str_answer_font_size = getResources().getString(R.string.EnglishFontSize);
                answer_font_size = Integer.parseInt(str_answer_font_size);
                AnswerTextView_1.setTextSize(answer_font_size);
            }


            /*********************************************************/

            // Picture

            int resID = getActivity().getApplicationContext().getResources().getIdentifier(arrayList_pic.get(j), "drawable", getActivity().getApplicationContext().getPackageName());

            ImageView iv = new ImageView(getActivity().getApplicationContext());

            LinearLayout.LayoutParams pic_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            pic_params.bottomMargin = 20;

            //Setting the ImageView
            iv.setLayoutParams(pic_params);
            iv.setImageResource(resID);


            /**** Bullet Without Text ****/
            int bullet_resID = getActivity().getApplicationContext().getResources().getIdentifier(arrayList_pic.get(j), "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView iv_bullet = new ImageView(getActivity().getApplicationContext());

            LinearLayout.LayoutParams pic_params_bullet = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //Setting the ImageView
            iv_bullet.setPadding(0, 10, 10, 0);
            iv_bullet.setLayoutParams(pic_params_bullet);
            iv_bullet.setImageResource(bullet_resID);

            // The blank variant is found by appending "_blank" to the same picture name, so every
            // name used by txt_Bullet rows needs a matching drawable with that suffix.
            int bullet_blank_resID = getActivity().getApplicationContext().getResources().getIdentifier(arrayList_pic.get(j) + "_blank", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView iv_bullet_blank = new ImageView(getActivity().getApplicationContext());

            LinearLayout.LayoutParams pic_params_bullet_blank = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //Setting the ImageView
            iv_bullet_blank.setPadding(0, 10, 10, 0);
            iv_bullet_blank.setLayoutParams(pic_params_bullet_blank);
            iv_bullet_blank.setImageResource(bullet_blank_resID);


            // The category string picks the arrangement. A value matching no branch builds the
            // views but attaches none, so that row does not appear. The question tag is added at
            // most once, only when the row at j == 1 takes a branch that adds it; the
            // txt_num_bullet branch never adds it.
            if (TextUtils.equals(arrayList_cat_type.get(j), "pic")) //if it's picture adding
            {
                if (j == 1)
                    myLInearLayout.addView(QuestionTagLInearLayout); //Add Question tag text


                // Picture rows are indented and show only the image; the text views built for the
                // row are left unattached.
                FirstLInearLayout.setPadding(left, 0, 0, 0);
                ImageLInearLayout.addView(iv);
                FirstLInearLayout.addView(ImageLInearLayout);
                myLInearLayout.addView(FirstLInearLayout);

            } else if (TextUtils.equals(arrayList_cat_type.get(j), "txt")) //if it's text
            {
                if (j == 1)
                    myLInearLayout.addView(QuestionTagLInearLayout); //Add Question tag text

                //adding according to Myanmar or English Text
                FirstLInearLayout.addView(firstValue);
                FirstLInearLayout.addView(AnswerTextView_1);
                myLInearLayout.addView(FirstLInearLayout);
            } else if (TextUtils.equals(arrayList_cat_type.get(j), "txt_left")) {
                // Unlike the plain txt case, the left indent is applied to the question tag as
                // well as to the row.
                if (j == 1) {
                    /********* Set Question Tag Title Padding ***********/
                    QuestionTagLInearLayout.setPadding(left, 0, 0, 0);
                    /******************** Add Question Title **************/
                    myLInearLayout.addView(QuestionTagLInearLayout);
                }

                FirstLInearLayout.setPadding(left, 0, 0, 0);
                FirstLInearLayout.addView(firstValue);
                FirstLInearLayout.addView(AnswerTextView_1);
                myLInearLayout.addView(FirstLInearLayout);
            } else if (TextUtils.equals(arrayList_cat_type.get(j), "txt_left_2")) {
                if (j == 1) {
                    /********* Set Question Tag Title Padding ***********/
                    QuestionTagLInearLayout.setPadding(left, 0, 0, 0);
                    /******************** Add Question Title **************/

                    myLInearLayout.addView(QuestionTagLInearLayout);
                }

                FirstLInearLayout.setPadding(left, 0, 0, 0);
                // The main text and the answer sit side by side on one horizontal line inside the
                // indented container.
                BulletLikeLInearLayout.addView(firstValue);
                BulletLikeLInearLayout.addView(AnswerTextView_1);
                FirstLInearLayout.addView(BulletLikeLInearLayout);
                myLInearLayout.addView(FirstLInearLayout);
            }
            else if (TextUtils.equals(arrayList_cat_type.get(j), "txt_num_bullet")) {

                /*************** Change Each Row For Bullet Text *******************/
                BulletLikeLInearLayout.addView(SubNoTextView);
                // Each numbered item takes two horizontal lines, each starting with its own copy
                // of the number label: the main text on the first line and the answer on the
                // second.
                BulletLikeLInearLayout.addView(firstValue);

                BulletLikeLInearLayout_2.addView(SubNoTextView_2);
                BulletLikeLInearLayout_2.addView(AnswerTextView_1);

                // 30 pixels of top padding and 15 of bottom padding separate consecutive bullet
                // items, on top of the left indent.
                FirstLInearLayout.setPadding(left, 30, 0, 15);

                FirstLInearLayout.addView(BulletLikeLInearLayout);
                FirstLInearLayout.addView(BulletLikeLInearLayout_2);
                myLInearLayout.addView(FirstLInearLayout);
                /*************** Change Each Row For Bullet Text *******************/
            } else if (TextUtils.equals(arrayList_cat_type.get(j), "txt_Bullet")) {

                /*************** Change Each Row For Bullet Text *******************/
                if (j == 1) {
                    /********* Set Question Tag Title Padding ***********/
                    QuestionTagLInearLayout.setPadding(left, 0, 0, 0);
                    /******************** Add Question Title **************/

                    myLInearLayout.addView(QuestionTagLInearLayout);
                }
                // The picture drawable acts as the bullet before the main text, and its _blank
                // variant precedes the answer.
                BulletLikeLInearLayout.addView(iv_bullet);
                BulletLikeLInearLayout.addView(firstValue);

                BulletLikeLInearLayout_2.addView(iv_bullet_blank);
                BulletLikeLInearLayout_2.addView(AnswerTextView_1);

                FirstLInearLayout.setPadding(left, 30, 0, 15);

                FirstLInearLayout.addView(BulletLikeLInearLayout);
                FirstLInearLayout.addView(BulletLikeLInearLayout_2);
                myLInearLayout.addView(FirstLInearLayout);
                /*************** Change Each Row For Bullet Text *******************/
            }


        }

        // The query, the font load and every view are built synchronously within this call, before
        // the view is returned.
        return myView;
    }


}
