/*
 * Builds one lesson page of sign or vocabulary items from the bundled SQLite database and lays
 * them out as views. onCreateView reads every row matching the chap_no, ques_type_no and
 * block_type_no arguments into parallel lists, choosing the question and title columns by the
 * LANG_MYAN_ENG preference. Row 0 becomes the page heading and each later row becomes one item.
 * Each item's layout column decides where it goes: the main layout, the shared linearLayout1
 * block, or one of thirty numbered column containers picked by a running counter. The static
 * prefs2 handle is assigned here before any row is read, and setColor is a separate helper that
 * colors the start of an HTML text.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment whose whole view tree is rebuilt from the database on every onCreateView; nothing from
 * an earlier build is kept or reused.
 */
public class VocFragment_A_1 extends Fragment {

    /**
     * These view fields hold only what the latest loop pass built: firstValue, secondValue,
     * myImage and FirstLInearLayout get new instances for every row, so after onCreateView they
     * point at the last item's views.
     */
    private TextView firstValue;
    private TextViewEx firstValueEx;
    private TextView secondValue;
    private Button valueB;
    private ImageView myImage;
    private LinearLayout AnswerLInearLayout;
    private LinearLayout myLInearLayout;
    private LinearLayout FirstLInearLayout;
    private TextView QuestionTitle_1;

    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout LanguageHelpLInearLayout;
    private TextView QuestionTag;
    /**
     * Assigned once per onCreateView and used only for the page heading.
     */
    private TextView MainTitle;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;
    private TextView AnswerTextView_1;
    private TextView LanguageDes;
    private ImageView LanguageImage;
    static  int unit_section_resID;
    String BeginStr = "<![CDATA[";
    /**
     * Source text for setColor, which parses it as HTML; the empty default gives an empty text.
     */
    static String stringValue = "";
    /**
     * Handle to the preferences file named after MenuMainActivity's simple class name, assigned at
     * the start of each onCreateView and read for the LANG_MYAN_ENG choice.
     */
    static SharedPreferences prefs2;

    /**
     * Needs a TextSize preference that parses as an integer, or both parseInt calls throw
     * NumberFormatException. The query must also return at least one row, because index 0 is read
     * without a check for the heading; an empty result throws IndexOutOfBoundsException at the
     * first get(0).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Parallel lists get one entry per cursor row, so the same index means the same row in
        // every list; index 0 feeds the heading and indexes from 1 on feed the items.
        final ArrayList<String> strQuestion = new ArrayList<String>();
        final ArrayList<String> strSignName = new ArrayList<String>();
        ArrayList<String> strTagName = new ArrayList<String>();
        ArrayList<String> strLayoutName = new ArrayList<String>();
        ArrayList<String> strMainTitleName = new ArrayList<String>();
        ArrayList<String> strFirstName = new ArrayList<String>();


        MyUtilities myUtils = new MyUtilities();

        String myValue = myUtils.getPreferenceValue(getActivity(), "TextSize");
        // The heading size is two above the stored size. A stored "14" gives 16 for MainTitle and
        // 14 (j) for every other text view.
        int i = Integer.parseInt(myValue) + 2;

        int j = Integer.parseInt(myValue);

        // Opened before the query because the row loop reads the language choice from it.
        prefs2 = getActivity().getSharedPreferences(
                MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

        // createDataBase must run before openDataBase; an IOException there stops the fragment
        // with an Error rather than showing an empty page.
        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        // The arguments bundle must be set with these three keys before the fragment is shown;
        // without a bundle getArguments() returns null and this line throws.
        String strChap_NO = getArguments().getString("chap_no");
        String strQuesType_no = getArguments().getString("ques_type_no");
        String strBlock_type = getArguments().getString("block_type_no");
        Cursor myCursor = null;
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();

            SQLiteDatabase dbAdaptor = myDbHelper.getReadableDatabase();

            // The join pairs each tbl_Main row with its tbl_CategoryType row, and the loop below
            // reads columns by position, so the column order of both tables fixes which index
            // holds which field. String.valueOf turns a missing argument into the text "null",
            // which then simply matches no rows.
            myCursor = dbAdaptor
                    .rawQuery(
                            "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?"
                                    + " And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
                            new String[]{String.valueOf(strChap_NO), String.valueOf(strQuesType_no),
                                    String.valueOf(strBlock_type)});

            while (myCursor.moveToNext()) {

                // Positions 6 (first name), 9 (sign) and 5 (layout) are read the same way whatever
                // the language.
                strFirstName.add(myCursor.getString(6));
                // Re-read for each row. An unset or "0" value takes the question from column 8 and
                // the title from column 15; any other value takes columns 7 and 14.
                String langMyanmar = prefs2.getString("LANG_MYAN_ENG","");

                if (TextUtils.equals(langMyanmar, "") || TextUtils.equals(langMyanmar, "0")) {
                    strQuestion.add(myCursor.getString(8));
                    strMainTitleName.add(myCursor.getString(15));

                } else {
                    strQuestion.add(myCursor.getString(7));
                    strMainTitleName.add(myCursor.getString(14));

                }
                // The sign column names a drawable and the layout column picks where the item is
                // placed.
                strSignName.add(myCursor.getString(9));
                strLayoutName.add(myCursor.getString(5));

            }
            myCursor.close();
            myDbHelper.close();

        } catch (SQLException sqle) {
            // android.database.SQLException propagates unchanged. The checked
            // java.sql.SQLException, which a helper call in this block declares, is only logged,
            // and the method goes on with whatever rows were read before it.
            throw sqle;
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        // Inflated without a parent. The layout's MainlinearLayout1, linearLayout1 and
        // VoclinearLayout1 to VoclinearLayout30 containers receive all the views built below.
        View rootView = inflater.inflate(R.layout.voc_fragment_a_1, null);

        Typeface face = null;
        try {
            // Loaded from the app's assets. If loading fails, face stays null, and
            // setTypeface(null) leaves those views on the default typeface.
            face = Typeface.createFromAsset(getActivity().getAssets(),
                    "ZAWGYI-ONE-20051130.TTF");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // ####################Main Linear Layout##########################
        LinearLayout.LayoutParams MainParam = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // The heading views are added to this layout first, so "pic" images added to the same
        // layout later appear below them.
        LinearLayout final_layout = (LinearLayout) rootView
                .findViewById(R.id.MainlinearLayout1);

        // #######Main Title###########
        MainTitle = new TextView(getActivity());
        // Heading text comes from row 0's title in the chosen language. It uses the larger size i,
        // centered, in the title color.
        MainTitle.setText(strMainTitleName.get(0));
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(MainParam);
        MainTitle.setTextSize(i);
        MainTitle.setPadding(5, 30, 5, 20);
        MainTitle.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        MainTitle.setTextColor(getResources().getColorStateList(
                R.color.title_color));


        LinearLayout.LayoutParams secParam2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // Row 0's first-name text at the normal size j. It is placed left of the question text in
        // the heading row.
        TextView FirstTextTitle = new TextView(getActivity());
        FirstTextTitle.setText(strFirstName.get(0));
        FirstTextTitle.setId(2345);
        FirstTextTitle.setLayoutParams(secParam2);
        FirstTextTitle.setTextSize(j);
        FirstTextTitle.setPadding(25, 10, 5, 20);

        LinearLayout.LayoutParams secParam = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // Row 0's question text in the chosen language. Its typeface follows the same language
        // rule as the items.
        TextView FirstMyanmarTextTitle = new TextView(getActivity());
        FirstMyanmarTextTitle.setText(strQuestion.get(0));
        FirstMyanmarTextTitle.setLayoutParams(secParam);
        FirstMyanmarTextTitle.setPadding(25, 10, 5, 20);

        // Read once more here and reused by every loop pass, so the heading and all items make the
        // same typeface choice.
        String langMyanmar = prefs2.getString("LANG_MYAN_ENG","");

        // The Zawgyi typeface is only applied when no other language is selected
        if (TextUtils.equals(langMyanmar, "") || TextUtils.equals(langMyanmar, "0")) {
            FirstMyanmarTextTitle.setTypeface(face);
            FirstMyanmarTextTitle.setTextSize(j);

        } else {
            FirstMyanmarTextTitle.setTextSize(j);
        }

        LinearLayout.LayoutParams TextParam = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // Horizontal row centered under MainTitle that holds the two heading texts side by side.
        LinearLayout t_linearLayout = new LinearLayout(getActivity());
        t_linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextParam.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        t_linearLayout.setLayoutParams(TextParam);
        t_linearLayout.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        t_linearLayout.addView(FirstTextTitle);
        t_linearLayout.addView(FirstMyanmarTextTitle);
        // MainTitle is added before the row so it sits on top.
        final_layout.addView(MainTitle);
        final_layout.addView(t_linearLayout);


        // ##################End Title Layout#################################


        // Column counter: selects which VoclinearLayout receives the next item
        int index = 1;
        int mycount = 1;

        // Starts at 1 because row 0 only feeds the heading. A result with a single row therefore
        // builds just the heading and no items.
        for (index = 1; index < strQuestion.size(); index++) {

            LinearLayout PicLInearLayout;
            // Box of fixed 300 by 400 pixels with 5-pixel margins that stacks an image above its
            // text. Only the last branch below uses it.
            PicLInearLayout = new LinearLayout(getActivity());
            PicLInearLayout.setId(1001);
            PicLInearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams PicParameter = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            PicParameter.width = 300;
            PicParameter.height =400;
            PicParameter.setMargins(5,5,5,5);
            PicLInearLayout.setLayoutParams(PicParameter);
            PicLInearLayout.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

            LinearLayout.LayoutParams FirstParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            // Holds the image in the default branch and the text pair in the title branch. Its tag
            // is this row's raw first-name string.
            FirstLInearLayout = new LinearLayout(getActivity());
            FirstLInearLayout.setId(1001);
            FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
            FirstParam.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            FirstLInearLayout.setLayoutParams(FirstParam);
            FirstLInearLayout.setTag(strFirstName.get(index));


            LinearLayout.LayoutParams SecondParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            // Vertical holder for the row's text pair, used by every branch except "pic".
            LinearLayout t_linearLayout1 = new LinearLayout(getActivity());
            t_linearLayout1.setOrientation(LinearLayout.VERTICAL);
            SecondParam.gravity = android.view.Gravity.CENTER;
            t_linearLayout1.setLayoutParams(SecondParam);


            // The thirty column containers are looked up again on each pass. They are the same
            // views every time, since rootView does not change inside the loop.
            LinearLayout	column_first = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout1);
            LinearLayout   column_second = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout2);
            LinearLayout     column_third = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout3);
            LinearLayout     column_four = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout4);
            LinearLayout     column_fifth = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout5);
            LinearLayout     column_six = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout6);
            LinearLayout     column_seven = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout7);
            LinearLayout     column_eight = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout8);
            LinearLayout     column_nine = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout9);
            LinearLayout     column_ten = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout10);

            LinearLayout     column_eleven = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout11);
            LinearLayout     column_tweleve = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout12);
            LinearLayout     column_thirteen = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout13);
            LinearLayout     column_fourteen = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout14);
            LinearLayout     column_fifthteen = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout15);
            LinearLayout     column_sixteen = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout16);
            LinearLayout     column_seventeen = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout17);
            LinearLayout     column_eighteen = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout18);
            LinearLayout     column_nineteen = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout19);
            LinearLayout     column_twenty = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout20);

            LinearLayout  column_twentyone = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout21);
            LinearLayout     column_twentytwo = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout22);
            LinearLayout      column_twentythree = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout23);
            LinearLayout      column_twentyfour = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout24);
            LinearLayout      column_twentyfifth = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout25);
            LinearLayout      column_twentysix = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout26);
            LinearLayout      column_twentyseven = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout27);
            LinearLayout      column_twentyeight = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout28);
            LinearLayout      column_twentynine = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout29);
            LinearLayout      column_thirty = (LinearLayout) rootView
                    .findViewById(R.id.VoclinearLayout30);

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            // The first-name text is parsed as HTML, so markup in that column shows as formatting.
            // The question text below is set as plain text.
            firstValue = new TextView(getActivity());
            firstValue.setText(Html.fromHtml(strFirstName.get(index)),
                    TextView.BufferType.SPANNABLE);
            firstValue.setId(234235);
            params3.gravity = android.view.Gravity.CENTER_HORIZONTAL;

            firstValue.setLayoutParams(params3);
            firstValue.setTextSize(j);
            firstValue.setPadding(5, 0, 15, 0);
            firstValue.setTag(1);

            secondValue = new TextView(getActivity());
            secondValue.setText(strQuestion.get(index));
            secondValue.setId(234235);
            // params3 is replaced, not changed, so firstValue keeps its wrap-content params while
            // secondValue takes the full width and centers its text.
            params3 = new LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params3.gravity = android.view.Gravity.CENTER_HORIZONTAL;

            secondValue.setLayoutParams(params3);
            secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
            secondValue.setTag(1);


            if (TextUtils.equals(langMyanmar, "") || TextUtils.equals(langMyanmar, "0")) {
                secondValue.setTypeface(face);
                secondValue.setTextSize(j);

            } else {
                secondValue.setTextSize(j);

            }


            int resID = 0;

            // The sign value is lower-cased before the drawable lookup, so a stored "ABC" looks up
            // drawable abc. getIdentifier returns 0 when no drawable of that name exists.
            resID = getActivity().getApplicationContext().getResources()
                    .getIdentifier(strSignName.get(index).toLowerCase(),
                            "drawable",
                            getActivity().getApplicationContext().getPackageName());

            // Built with the application context, while the other views use the activity.
            myImage = new ImageView(getActivity().getApplicationContext());

            LinearLayout.LayoutParams Imageparams = new LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            Imageparams.topMargin = 10;
            Imageparams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            myImage.setLayoutParams(Imageparams);
            myImage.setPadding(0, 15, 0, 15);

            myImage.setImageResource(resID);
            // The layout value picks the placement. "pic" puts only the image on the main layout,
            // "txt_point" only the text pair in linearLayout1, and "bottom" the image and then the
            // text in linearLayout1. "title" puts the colored text pair in a column, and any other
            // value puts the image and text together in a column box.
            if (TextUtils.equals((String) strLayoutName.get(index), "pic")) {
                // This row's text views are built but not attached in this branch.
                final_layout.addView(myImage);
            } else if (TextUtils.equals((String) strLayoutName.get(index),
                    "txt_point")) {
                // The image is not attached for txt_point rows. Items from txt_point and bottom
                // rows build up in linearLayout1 in row order.
                LinearLayout linearLayout314 = (LinearLayout) rootView
                        .findViewById(R.id.linearLayout1);
                t_linearLayout1.addView(firstValue);
                t_linearLayout1.addView(secondValue);
                linearLayout314.addView(t_linearLayout1);

            } else if(TextUtils.equals((String) strLayoutName.get(index),
                    "bottom")){
                LinearLayout linearLayout314 = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
                // One full-width params object is shared by both text views, so both center across
                // the whole width of linearLayout1.
                LinearLayout.LayoutParams text1Param = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                firstValue.setGravity(Gravity.CENTER);
                secondValue.setGravity(Gravity.CENTER);
                firstValue.setLayoutParams(text1Param);
                secondValue.setPadding(0,0,0,10);
                secondValue.setLayoutParams(text1Param);
                t_linearLayout1.addView(firstValue);
                t_linearLayout1.addView(secondValue);
                LinearLayout.LayoutParams Imageparams1 = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                Imageparams1.gravity = android.view.Gravity.CENTER_HORIZONTAL;
                // The image gets its own full-width params in place of the wrap-content ones set
                // earlier. This also drops the earlier top margin, so it centers across
                // linearLayout1.
                myImage.setLayoutParams(Imageparams1);

                // The image is added before the text, so the picture sits above its caption.
                linearLayout314.addView(myImage);
                linearLayout314.addView(t_linearLayout1);
            }
            else if (TextUtils.equals((String) strLayoutName.get(index),
                    "title")) {
                // Title rows draw both texts in the same color as the page heading.
                firstValue.setTextColor(getResources().getColorStateList(
                        R.color.title_color));
                secondValue.setTextColor(getResources().getColorStateList(
                        R.color.title_color));

                LinearLayout.LayoutParams text1Param = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                firstValue.setGravity(Gravity.CENTER);
                secondValue.setGravity(Gravity.CENTER);
                firstValue.setLayoutParams(text1Param);

                secondValue.setLayoutParams(text1Param);
                // Bottom padding of 30 separates a title from the items added after it to later
                // columns.
                secondValue.setPadding(0,0,0,30);

                t_linearLayout1.addView(firstValue);
                t_linearLayout1.addView(secondValue);
                // Unlike the default branch, only the text pair goes into FirstLInearLayout; the
                // image is not added.
                FirstLInearLayout.addView(t_linearLayout1);

                // mycount picks one of the thirty containers: 1 goes to VoclinearLayout1, and so
                // on up to 30. At 31 or above no branch matches and the item is not shown.
                if(mycount == 1)
                {
                    column_first.addView(FirstLInearLayout);
                }
                else if(mycount == 2)
                {
                    column_second.addView(FirstLInearLayout);
                }
                else if(mycount == 3)
                {
                    column_third.addView(FirstLInearLayout);
                }
                else if(mycount == 4)
                {
                    column_four.addView(FirstLInearLayout);
                }
                else if(mycount == 5)
                {
                    column_fifth.addView(FirstLInearLayout);
                }
                else if(mycount == 6)
                {
                    column_six.addView(FirstLInearLayout);
                }
                else if(mycount == 7)
                {
                    column_seven.addView(FirstLInearLayout);
                }
                else if(mycount == 8)
                {
                    column_eight.addView(FirstLInearLayout);
                }
                else if(mycount == 9)
                {
                    column_nine.addView(FirstLInearLayout);
                }
                else if(mycount == 10)
                {
                    column_ten.addView(FirstLInearLayout);

                }
                else if(mycount == 11)
                {
                    column_eleven.addView(FirstLInearLayout);
                }
                else if(mycount == 12)
                {
                    column_tweleve.addView(FirstLInearLayout);
                }
                else if(mycount == 13)
                {
                    column_thirteen.addView(FirstLInearLayout);
                }
                else if(mycount == 14)
                {
                    column_fourteen.addView(FirstLInearLayout);
                }
                else if(mycount == 15)
                {
                    column_fifthteen.addView(FirstLInearLayout);

                }
                else if(mycount == 16)
                {
                    column_sixteen.addView(FirstLInearLayout);
                }
                else if(mycount == 17)
                {
                    column_seventeen.addView(FirstLInearLayout);
                }
                else if(mycount == 18)
                {
                    column_eighteen.addView(FirstLInearLayout);
                }
                else if(mycount == 19)
                {
                    column_nineteen.addView(FirstLInearLayout);
                }
                else if(mycount == 20)
                {
                    column_twenty.addView(FirstLInearLayout);

                }
                else if(mycount == 21)
                {
                    column_twentyone.addView(FirstLInearLayout);
                }
                else if(mycount == 22)
                {
                    column_twentytwo.addView(FirstLInearLayout);
                }
                else if(mycount == 23)
                {
                    column_twentythree.addView(FirstLInearLayout);
                }
                else if(mycount == 24)
                {
                    column_twentyfour.addView(FirstLInearLayout);
                }
                else if(mycount == 25)
                {
                    column_twentyfifth.addView(FirstLInearLayout);

                }
                else if(mycount == 26)
                {
                    column_twentysix.addView(FirstLInearLayout);
                }
                else if(mycount == 27)
                {
                    column_twentyseven.addView(FirstLInearLayout);
                }
                else if(mycount == 28)
                {
                    column_twentyeight.addView(FirstLInearLayout);
                }
                else if(mycount == 29)
                {
                    column_twentynine.addView(FirstLInearLayout);
                }
                else if(mycount == 30)
                {
                    column_thirty.addView(FirstLInearLayout);

                }
                // A title advances the column counter once more
                mycount++;
        
            } else {
                // The image goes into FirstLInearLayout and the text pair below it, both inside
                // the fixed-size PicLInearLayout.
                FirstLInearLayout.addView(myImage);
                t_linearLayout1.addView(firstValue);
                t_linearLayout1.addView(secondValue);
                PicLInearLayout.addView(FirstLInearLayout);
                PicLInearLayout.addView(t_linearLayout1);

                // Same column choice as for titles. Rows title, other, other land in columns 1, 3
                // and 4, leaving column 2 empty, because the title advanced the counter twice. A
                // pic, txt_point or bottom row in between also skips a column.
                if(mycount == 1)
                {
                    column_first.addView(PicLInearLayout);
                }
                else if(mycount == 2)
                {
                    column_second.addView(PicLInearLayout);
                }
                else if(mycount == 3)
                {
                    column_third.addView(PicLInearLayout);
                }
                else if(mycount == 4)
                {
                    column_four.addView(PicLInearLayout);
                }
                else if(mycount == 5)
                {
                    column_fifth.addView(PicLInearLayout);
                }
                else if(mycount == 6)
                {
                    column_six.addView(PicLInearLayout);
                }
                else if(mycount == 7)
                {
                    column_seven.addView(PicLInearLayout);
                }
                else if(mycount == 8)
                {
                    column_eight.addView(PicLInearLayout);
                }
                else if(mycount == 9)
                {
                    column_nine.addView(PicLInearLayout);
                }
                else if(mycount == 10)
                {
                    column_ten.addView(PicLInearLayout);

                }
                else if(mycount == 11)
                {
                    column_eleven.addView(PicLInearLayout);
                }
                else if(mycount == 12)
                {
                    column_tweleve.addView(PicLInearLayout);
                }
                else if(mycount == 13)
                {
                    column_thirteen.addView(PicLInearLayout);
                }
                else if(mycount == 14)
                {
                    column_fourteen.addView(PicLInearLayout);
                }
                else if(mycount == 15)
                {
                    column_fifthteen.addView(PicLInearLayout);

                }
                else if(mycount == 16)
                {
                    column_sixteen.addView(PicLInearLayout);
                }
                else if(mycount == 17)
                {
                    column_seventeen.addView(PicLInearLayout);
                }
                else if(mycount == 18)
                {
                    column_eighteen.addView(PicLInearLayout);
                }
                else if(mycount == 19)
                {
                    column_nineteen.addView(PicLInearLayout);
                }
                else if(mycount == 20)
                {
                    column_twenty.addView(PicLInearLayout);

                }
                else if(mycount == 21)
                {
                    column_twentyone.addView(PicLInearLayout);
                }
                else if(mycount == 22)
                {
                    column_twentytwo.addView(PicLInearLayout);
                }
                else if(mycount == 23)
                {
                    column_twentythree.addView(PicLInearLayout);
                }
                else if(mycount == 24)
                {
                    column_twentyfour.addView(PicLInearLayout);
                }
                else if(mycount == 25)
                {
                    column_twentyfifth.addView(PicLInearLayout);

                }
                else if(mycount == 26)
                {
                    column_twentysix.addView(PicLInearLayout);
                }
                else if(mycount == 27)
                {
                    column_twentyseven.addView(PicLInearLayout);
                }
                else if(mycount == 28)
                {
                    column_twentyeight.addView(PicLInearLayout);
                }
                else if(mycount == 29)
                {
                    column_twentynine.addView(PicLInearLayout);
                }
                else if(mycount == 30)
                {
                    column_thirty.addView(PicLInearLayout);

                }

            }

            // Runs in every branch, including pic, txt_point and bottom rows that never use a
            // column.
            mycount++;
        }

        return rootView;

    }

    /**
     * Sets textView to the static stringValue parsed as HTML and colors its first 16 characters
     * with strColor. The parsed text must be at least 16 characters long, since setSpan throws
     * IndexOutOfBoundsException for an end past the text.
     */
    private void setColor(TextView textView, String strText,
                          String strTextColor, int strColor) {
        textView.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
        // The cast holds because the text was just set with BufferType.SPANNABLE.
        Spannable spannable = (Spannable) textView.getText();
        spannable.setSpan(new ForegroundColorSpan(strColor), 0, 16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
