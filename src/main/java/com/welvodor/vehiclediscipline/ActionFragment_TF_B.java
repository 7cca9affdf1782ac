/*
 * Builds one exercise screen from the bundled database. onCreateView reads a chapter, a question
 * type and a block code from the fragment arguments, loads every matching row of tbl_Main joined
 * with tbl_CategoryType into parallel lists, and fills a pre-inflated layout whose slots are
 * numbered 1, 2, 3 and so on. Row 0 supplies the heading, and each later row i fills slot i as a
 * text pair, a picture, or a numbered picture item. The LANG_MYAN_ENG preference picks which
 * database column feeds the secondary text and which typeface and size it gets. Pressing a true or
 * false image button compares its tag with the expected word, marks the matching status image in
 * the activity as right or wrong, and plays a sound through MyAudio.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment that builds all of its views in onCreateView from database rows and wires their click
 * handling there; it overrides no other lifecycle method.
 */
public class ActionFragment_TF_B extends Fragment {


    /**
     * Readable database handle taken from DataBaseHelper in onCreateView and used for the single
     * rawQuery there.
     */
    SQLiteDatabase db;
    String BeginStr = "<![CDATA[";
    /**
     * Reassigned for each item in the onCreateView loop, so after the loop it refers to the last
     * item's HTML text view.
     */
    private TextView firstValue;
    /**
     * Also reassigned for each item; once the loop ends it holds the last item's column-5 text
     * view.
     */
    private TextView secondValue;
    private TextView LanguageDes;
    private ImageView myImage;
    static String stringValue = "";
    private LinearLayout myLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout LanguageHelpLInearLayout;
    /**
     * Static, so every instance shares it. onCreateView reassigns it before LANG_MYAN_ENG is read
     * from it, both inside the cursor loop and again for styling.
     */
    static SharedPreferences prefs2;
    private TextViewEx firstValueEx;
    private ImageView LanguageImage;
    private TextView MainTitle;
    private TextView QuestionTitle_1;
    private TextView AnswerTextView_1;
    private TextView QuestionTag;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;

    private Button valueB;
    static int unit_section_resID = 0 ;

    /**
     * Inflates action_fragment_tf_b and fills it in place: first the query, then the heading, then
     * one pass per remaining row. The arguments bundle must hold chap_no, ques_type_no and
     * block_type_no. The query must return at least one row, because index 0 of the lists is read
     * without a size check.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Parallel lists that each get one entry per cursor row, in row order, so index i in every
        // list describes the same item: myanmar_alltext from column 6, eng_alltext from column 7
        // or 8, allRightWrongans from 5, ans_title from 2, ImageName from 9, ans_type from 11 and
        // intro_explain from 13.
        final ArrayList<String> myanmar_alltext = new ArrayList<String>();
        final ArrayList<String> numbertext = new ArrayList<String>();
        final  ArrayList<String> eng_alltext = new ArrayList<String>();
        final  ArrayList<String> allRightWrongans = new ArrayList<String>();
        final  ArrayList<String> ans_title = new ArrayList<String>();
        final  ArrayList<String> ans_type = new ArrayList<String>();
        final  ArrayList<String> ImageName = new ArrayList<String>();
        final  ArrayList<String> intro_explain = new ArrayList<String>();
        int i;
        int MyanmarFontSize;
        LinearLayout.LayoutParams MyParams;
        Typeface font_eventitle;

        MyUtilities myUtility = new MyUtilities();

        // The TextSize preference is parsed as a whole number and becomes the text size of most
        // views; a value that is not an integer makes parseInt throw NumberFormatException, and no
        // view is returned.
        Integer.parseInt(myUtility.getPreferenceValue(getActivity(),"TextSize"));
        MyanmarFontSize = Integer.parseInt(myUtility.getPreferenceValue(getActivity(),"TextSize"));


        // Mode 0 is Context.MODE_PRIVATE; the file is named after MenuMainActivity's simple class
        // name.
        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), 0);
        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        String ch_no = getArguments().getString("chap_no");
        String ques_type_no = getArguments().getString("ques_type_no");
        String block_type_no = getArguments().getString("block_type_no");
        font_eventitle = null;
        // createDataBase has to finish before openDataBase. An IOException here is turned into an
        // Error, which ends the call instead of going on without data.
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            myDbHelper.openDataBase();
            db = myDbHelper.getReadableDatabase();
            // Joins each tbl_Main row to its category where QuesType equals SerialNo, and keeps
            // only rows that match all three arguments. The column indexes read below are
            // positions in this combined SELECT * row, so changing the column order of either
            // table shifts them. String.valueOf turns a missing argument into the text "null"
            // rather than a null binding.
            Cursor c = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
                    new String[]{String.valueOf(ch_no), String.valueOf(ques_type_no), String.valueOf(block_type_no)});

            while (c.moveToNext()) {

                myanmar_alltext.add(c.getString(6));
                // An empty or "0" LANG_MYAN_ENG takes column 8, and any other value takes column
                // 7. The same test later picks the typeface, so the two choices must stay in step.
                String en = prefs2.getString("LANG_MYAN_ENG","");
                if (TextUtils.equals(en,"") || TextUtils.equals(en,"0") ) {
                    eng_alltext.add(c.getString(8));
                }
                else
                {
                    eng_alltext.add(c.getString(7));
                }
                ans_type.add(c.getString(11));
                intro_explain.add(c.getString(13));
                ans_title.add(c.getString(2));
                ImageName.add(c.getString(9));
                allRightWrongans.add(c.getString(5));
            }
            c.close();
            // Both the cursor and the helper are closed once every row has been copied into the
            // lists; nothing below reads the database again.
            myDbHelper.close();

        } catch (SQLException sqle) {
            // android.database.SQLException is unchecked and is rethrown unchanged.
            throw sqle;
        } catch (java.sql.SQLException e) {
            // Java allows this catch only because a call in the try block declares the checked
            // java.sql.SQLException. On this path the stack trace is printed and layout continues
            // with the rows read so far.
            e.printStackTrace();
        }

        // Inflated without a parent, so the root's own layout_ attributes from the XML are not
        // applied. Every numbered slot looked up later is searched for inside this tree.
        View actionview = layoutInflater.inflate(R.layout.action_fragment_tf_b, null);

        try
        {
            // If the asset cannot be loaded, the exception is only printed and font_eventitle
            // stays null; that null is then passed to each setTypeface call that uses it below.
            font_eventitle = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The heading views share this one params object with a 20-pixel left margin. MyParams is
        // later pointed at new objects, so those later settings do not reach the heading.
        MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout MainLayout = (LinearLayout) actionview.findViewById(R.id.MainlinearLayout1);

        MyParams.leftMargin = 20;

        MainTitle = new TextView(getActivity());
        MainTitle.setText(eng_alltext.get(0));
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(MyParams);
        MainTitle.setPadding(25,10, 5, 20);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

        // Local view that hides the field of the same name; it shows row 0's column-6 text as the
        // first heading line.
        TextView QuestionTitle_1 = new TextView(getActivity());
        QuestionTitle_1.setText(myanmar_alltext.get(0));
        QuestionTitle_1.setId(2345);
        QuestionTitle_1.setLayoutParams(MyParams);
        QuestionTitle_1.setTextSize(MyanmarFontSize);
        QuestionTitle_1.setPadding(25,10, 5, 20);
        QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));

        TextView LanguageDes = new TextView(getActivity());
        LanguageDes.setText(eng_alltext.get(0));
        LanguageDes.setLayoutParams(MyParams);
        LanguageDes.setPadding(25,10, 5, 20);
        LanguageDes.setTextColor(getResources().getColorStateList(R.color.title_color));

        // en is read again here and reused inside the loop to size the answer text of text-only
        // items.
        String en = prefs2.getString("LANG_MYAN_ENG","");
        // Both branches apply the same TextSize; only an empty or "0" setting also switches the
        // heading to the asset typeface.
        if (TextUtils.equals(en,"") || TextUtils.equals(en,"0") )
        {
            LanguageDes.setTypeface(font_eventitle);
            LanguageDes.setTextSize(MyanmarFontSize);
            MainTitle.setTypeface(font_eventitle);
            MainTitle.setTextSize(MyanmarFontSize);

        }
        else
        {
            MainTitle.setTextSize(MyanmarFontSize);
            LanguageDes.setTextSize(MyanmarFontSize);


        }
        // The heading shows two lines from row 0: the column-6 text, then the column 7 or 8 text.
        MainLayout.addView(QuestionTitle_1);
        MainLayout.addView(LanguageDes);

        LinearLayout MyHorlinearLayout = new LinearLayout(getActivity());
        MyHorlinearLayout.setId(61);
        MyHorlinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        MyHorlinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout MylinearLayout;
        LinearLayout MylinearLayout2;
        LinearLayout MylinearLayout3;
        LinearLayout MylinearLayout4;
        // Number_btn starts at 1 and rises by one on each pass, and i also starts at 1, so the two
        // stay equal. It is the suffix of the slot names looked up by name; for example, row 3
        // fills MainLayout_3, Number_3, Pic_3 and my_btn_Yes_3.
        int Number_btn = 1;

        // Row 0 was the heading, so items start at index 1; a result of five rows fills slots 1 to
        // 4. Each slot name looked up for index i must exist in action_fragment_tf_b, because the
        // button and picture lookups use their results without a null check.
        for ( i=1 ; i < myanmar_alltext.size(); i++)
        {

            // Outer holder for one item, fixed at 350 pixels wide. It reaches the screen only in
            // the numbered-picture branch, where it is placed inside MylinearLayout_k.
            MylinearLayout = new LinearLayout(getActivity());
            MylinearLayout.setOrientation(LinearLayout.VERTICAL);
            MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            MyParams.width = 350;
            MyParams.setMargins(10, 30, 10, 30);
            MyParams.gravity = Gravity.CENTER;
            MylinearLayout.setLayoutParams(MyParams);
            MylinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            //------------------------Add Picture Layout-------------------------------------
            MylinearLayout3 = new LinearLayout(getActivity());
            // Wrapper that centres the item's picture; it is used only when the item goes into
            // Pic_k.
            MylinearLayout3.setOrientation(LinearLayout.VERTICAL);
            MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            MyParams.gravity = Gravity.CENTER_HORIZONTAL;
            MylinearLayout3.setLayoutParams(MyParams);
            MylinearLayout3.setGravity(Gravity.CENTER_HORIZONTAL);


            //------------------------Add Sub Layout-----------------------------------------
            MylinearLayout2 = new LinearLayout(getActivity());
            MylinearLayout2.setOrientation(LinearLayout.VERTICAL);
            MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            MyParams.gravity = Gravity.CENTER;
            MylinearLayout2.setLayoutParams(MyParams);


            MylinearLayout4 = new LinearLayout(getActivity());
            MylinearLayout4.setOrientation(LinearLayout.VERTICAL);
            MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            MylinearLayout4.setGravity(Gravity.CENTER_HORIZONTAL);
            MylinearLayout4.setLayoutParams(MyParams);

            // k is a final copy of Number_btn, used to build this pass's button resource names.
            final int k = Number_btn;
            firstValue = new TextView(getActivity());
            // Column 6 is parsed as HTML and shown as spannable text. Its id is Number_btn + 100,
            // so item 1 gets 101 and item 4 gets 104.
            firstValue.setText(Html.fromHtml(myanmar_alltext.get(i)),TextView.BufferType.SPANNABLE);
            MyParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            firstValue.setId(Number_btn + 100);
            MyParams.gravity = Gravity.CENTER;
            firstValue.setLayoutParams(MyParams);
            firstValue.setTextSize(MyanmarFontSize);
            firstValue.setTypeface(font_eventitle);
            firstValue.setGravity(Gravity.CENTER_HORIZONTAL);


            secondValue = new TextView(getActivity());
            // Shows the raw column-5 value, which is the same value that chooses the branch below
            // that lays out this item.
            secondValue.setText(allRightWrongans.get(i));
            secondValue.setId(234235);
            MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            MyParams.gravity = Gravity.CENTER;
            secondValue.setLayoutParams(MyParams);
            secondValue.setTextSize(MyanmarFontSize);

            // getIdentifier returns 0 when no drawable has the column-9 name, so an unmatched
            // image name gives this ImageView resource id 0.
            int imageResource = getActivity().getApplicationContext().getResources().getIdentifier(ImageName.get(i),"drawable", getActivity().getApplicationContext().getPackageName());
            final ImageView myImage = new ImageView(getActivity().getApplicationContext());
            MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            MyParams.topMargin = 10;
            MyParams.bottomMargin = 20;
            MyParams.gravity = Gravity.CENTER;
            myImage.setLayoutParams(MyParams);
            myImage.setImageResource(imageResource);

            // Any non-empty column-5 value wires slot k's true and false buttons. That includes
            // "pic", whose button row is then hidden by the branch further down.
            if (!TextUtils.equals(allRightWrongans.get(i),"")) {



                String ResourcesName = "my_btn_Yes_" + String.valueOf(k);
                // Looks up my_btn_Yes_k by name inside the inflated tree; the view must exist
                // there because it is used straight away.
                final ImageView myButtonYes = (ImageView) actionview.findViewById(getActivity().getApplicationContext().getResources().getIdentifier(ResourcesName, "id", getActivity().getApplicationContext().getPackageName()));

                MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                MyParams.topMargin = 10;
                MyParams.gravity = Gravity.CENTER;
                myButtonYes.setImageResource(R.drawable.btn_true_pressed_1);
                myButtonYes.setPadding(0, 0, 35, 0);

                // The tag records whether this button is the correct choice. It is "YES" only when
                // the item's column-6 text is exactly YES, case included, and "-" otherwise.
                // Example: column 6 equal to "YES" tags this button as right, and the false button
                // below gets "-".
                if (TextUtils.equals("YES",myanmar_alltext.get(i))) {
                    myButtonYes.setTag("YES");

                }
                else
                {
                  myButtonYes.setTag("-");

                }
                myButtonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calling findViewById on a clicked ImageView returns that view only if
                        // its own id matches, and null otherwise. So only the YesButtonN whose id
                        // equals the pressed button's id is non-null, and the comparisons below
                        // work out which slot, 1 to 7, was pressed; a button in slot 8 or higher
                        // matches none of them.
                        ImageView YesButton1 = (ImageView) view.findViewById(R.id.my_btn_Yes_1);
                        ImageView YesButton2 = (ImageView) view.findViewById(R.id.my_btn_Yes_2);
                        ImageView YesButton3 = (ImageView) view.findViewById(R.id.my_btn_Yes_3);
                        ImageView YesButton4 = (ImageView) view.findViewById(R.id.my_btn_Yes_4);
                        ImageView YesButton5 = (ImageView) view.findViewById(R.id.my_btn_Yes_5);
                        ImageView YesButton6 = (ImageView) view.findViewById(R.id.my_btn_Yes_6);
                        ImageView YesButton7 = (ImageView) view.findViewById(R.id.my_btn_Yes_7);

                        // Status images are looked up across the whole activity, not just this
                        // fragment's tree. The fragment must therefore still be attached when the
                        // button is pressed, and the status view for the pressed slot must exist
                        // there.
                        ImageView Status1 = (ImageView) getActivity().findViewById(R.id.my_Status_1);
                        ImageView Status2 = (ImageView) getActivity().findViewById(R.id.my_Status_2);
                        ImageView Status3 = (ImageView) getActivity().findViewById(R.id.my_Status_3);
                        ImageView Status4 = (ImageView) getActivity().findViewById(R.id.my_Status_4);
                        ImageView Status5 = (ImageView) getActivity().findViewById(R.id.my_Status_5);
                        ImageView Status6 = (ImageView) getActivity().findViewById(R.id.my_Status_6);
                        ImageView Status7 = (ImageView) getActivity().findViewById(R.id.my_Status_7);

                        // The seven blocks differ only in slot number. A "YES" tag sets that
                        // slot's status background to right and plays sound 1; any other tag sets
                        // it to wrong and plays sound 0. A later press simply sets the mark and
                        // plays the sound again.
                        if (view == YesButton1)
                        {
                            if (TextUtils.equals(view.getTag().toString(),"YES"))
                            {
                                Status1.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(view.getContext(),1);
                            }
                            else
                            {
                                Status1.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(view.getContext(),0);
                            }
                        }
                        if (view == YesButton2)
                        {
                            if (TextUtils.equals(view.getTag().toString(),"YES"))
                            {
                                Status2.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(view.getContext(),1);
                            }
                            else
                            {
                                Status2.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(view.getContext(),0);
                            }
                        }
                        if (view == YesButton3)
                        {
                            if (TextUtils.equals(view.getTag().toString(),"YES"))
                            {
                                Status3.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(view.getContext(),1);
                            }
                            else
                            {
                                Status3.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(view.getContext(),0);
                            }
                        }
                        if (view == YesButton4)
                        {
                            if (TextUtils.equals(view.getTag().toString(),"YES"))
                            {
                                Status4.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(view.getContext(),1);
                            }
                            else
                            {
                                Status4.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(view.getContext(),0);
                            }
                        }
                        if (view == YesButton5)
                        {
                            if (TextUtils.equals(view.getTag().toString(),"YES"))
                            {
                                Status5.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(view.getContext(),1);
                            }
                            else
                            {
                                Status5.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(view.getContext(),0);
                            }
                        }
                        if (view == YesButton6)
                        {
                            if (TextUtils.equals(view.getTag().toString(),"YES"))
                            {
                                Status6.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(view.getContext(),1);
                            }
                            else
                            {
                                Status6.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(view.getContext(),0);
                            }
                        }
                        if (view == YesButton7)
                        {
                            if (TextUtils.equals(view.getTag().toString(),"YES"))
                            {
                                Status7.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(view.getContext(),1);
                            }
                            else
                            {
                                Status7.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(view.getContext(),0);
                            }
                        }

                    }
                });

                // Same lookup by name, this time for the false button my_btn_No_k.
                ResourcesName = "my_btn_No_" + String.valueOf(k);
                final ImageView myButtonNo = (ImageView) actionview.findViewById(getActivity().getApplicationContext().getResources().getIdentifier(ResourcesName, "id", getActivity().getApplicationContext().getPackageName()));

                MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                MyParams.topMargin = 10;
                MyParams.gravity = Gravity.CENTER;
                myButtonNo.setImageResource(R.drawable.btn_false_pressed_2);
                myButtonNo.setPadding(35, 0, 0, 0);

                // Mirrors the true button: the tag is "NO" only when column 6 is exactly NO. Since
                // column 6 cannot be both words, at most one of a slot's two buttons is tagged
                // correct. When column 6 is neither word, both tags are "-" and either press marks
                // the slot wrong.
                if (TextUtils.equals("NO",myanmar_alltext.get(i))) {
                    myButtonNo.setTag("NO");
                }
                else
                {
                    myButtonNo.setTag("-");

                }
        myButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the pressed slot the same way as the true-button listener, using the
                // my_btn_No_1 to my_btn_No_7 ids, and tests the pressed button against its own tag
                // "NO".
                ImageView NoButton1 = (ImageView) view.findViewById(R.id.my_btn_No_1);
                ImageView NoButton2 = (ImageView) view.findViewById(R.id.my_btn_No_2);
                ImageView NoButton3 = (ImageView) view.findViewById(R.id.my_btn_No_3);
                ImageView NoButton4 = (ImageView) view.findViewById(R.id.my_btn_No_4);
                ImageView NoButton5 = (ImageView) view.findViewById(R.id.my_btn_No_5);
                ImageView NoButton6 = (ImageView) view.findViewById(R.id.my_btn_No_6);
                ImageView NoButton7 = (ImageView) view.findViewById(R.id.my_btn_No_7);
                ImageView Status1 = (ImageView) getActivity().findViewById(R.id.my_Status_1);
                ImageView Status2 = (ImageView) getActivity().findViewById(R.id.my_Status_2);
                ImageView Status3 = (ImageView) getActivity().findViewById(R.id.my_Status_3);
                ImageView Status4 = (ImageView) getActivity().findViewById(R.id.my_Status_4);
                ImageView Status5 = (ImageView) getActivity().findViewById(R.id.my_Status_5);
                ImageView Status6 = (ImageView) getActivity().findViewById(R.id.my_Status_6);
                ImageView Status7 = (ImageView) getActivity().findViewById(R.id.my_Status_7);
                // The true and false buttons share the my_Status_N views, so whichever of a slot's
                // two buttons was pressed last decides its mark.
                if (view == NoButton1)
                {
                    if (TextUtils.equals(view.getTag().toString(),"NO")) {
                        Status1.setBackgroundResource(R.drawable.right);
                        MyAudio.PlayRightWrong(view.getContext(),1);
                    }
                    else
                    {
                        Status1.setBackgroundResource(R.drawable.wrong);
                        MyAudio.PlayRightWrong(view.getContext(),0);
                    }
                }
                if (view == NoButton2)
                {
                    if (TextUtils.equals(view.getTag().toString(),"NO")) {
                        Status2.setBackgroundResource(R.drawable.right);
                        MyAudio.PlayRightWrong(view.getContext(),1);
                    }
                    else
                    {
                        Status2.setBackgroundResource(R.drawable.wrong);
                        MyAudio.PlayRightWrong(view.getContext(),0);
                    }
                }
                if (view == NoButton3)
                {
                    if (TextUtils.equals(view.getTag().toString(),"NO")) {
                        Status3.setBackgroundResource(R.drawable.right);
                        MyAudio.PlayRightWrong(view.getContext(),1);
                    }
                    else
                    {
                        Status3.setBackgroundResource(R.drawable.wrong);
                        MyAudio.PlayRightWrong(view.getContext(),0);
                    }
                }
                if (view == NoButton4)
                {
                    if (TextUtils.equals(view.getTag().toString(),"NO")){
                        Status4.setBackgroundResource(R.drawable.right);
                        MyAudio.PlayRightWrong(view.getContext(),1);
                    }
                    else
                    {
                        Status4.setBackgroundResource(R.drawable.wrong);
                        MyAudio.PlayRightWrong(view.getContext(),0);
                    }
                }
                if (view == NoButton5)
                {
                    if (TextUtils.equals(view.getTag().toString(),"NO")){
                        Status5.setBackgroundResource(R.drawable.right);
                        MyAudio.PlayRightWrong(view.getContext(),1);
                    }
                    else
                    {
                        Status5.setBackgroundResource(R.drawable.wrong);
                        MyAudio.PlayRightWrong(view.getContext(),0);
                    }
                }
                if (view == NoButton6)
                {
                    if (TextUtils.equals(view.getTag().toString(),"NO")) {
                        Status6.setBackgroundResource(R.drawable.right);
                        MyAudio.PlayRightWrong(view.getContext(),1);
                    }
                    else
                    {
                        Status6.setBackgroundResource(R.drawable.wrong);
                        MyAudio.PlayRightWrong(view.getContext(),0);
                    }
                }
                if (view == NoButton7)
                {
                    if (TextUtils.equals(view.getTag().toString(),"NO")) {
                        Status7.setBackgroundResource(R.drawable.right);
                        MyAudio.PlayRightWrong(view.getContext(),1);
                    }
                    else
                    {
                        Status7.setBackgroundResource(R.drawable.wrong);
                        MyAudio.PlayRightWrong(view.getContext(),0);
                    }
                }

            }
        });

            }

            // The local LanguageDes is reused for this item's column-2 title; it is attached only
            // in the numbered-picture branch, where it goes into Number_k.
            LanguageDes = new TextView(getActivity());
            LanguageDes.setText(ans_title.get(i));
            LanguageDes.setId(234235);
            MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            MyParams.gravity = Gravity.CENTER;
            LanguageDes.setLayoutParams(MyParams);
            LanguageDes.setGravity(Gravity.CENTER_HORIZONTAL);
            // Branches on column 5: an empty value means a text-only item, "pic" means a
            // picture-only item, and any other value means a numbered picture with that value
            // shown above the HTML text.
            if (TextUtils.equals(allRightWrongans.get(i),""))
            {
                try
                {
                    // Text-only item: row i's column-6 text and its column 7 or 8 text are
                    // stacked. Any exception while building or placing them is printed, and the
                    // loop moves on to the next row.
                    MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    QuestionTitle_1 = new TextView(getActivity());
                    QuestionTitle_1.setText(myanmar_alltext.get(i));
                    QuestionTitle_1.setId(2345);
                    QuestionTitle_1.setLayoutParams(MyParams);
                    // Font sizes in this branch come from string resources parsed as integers, not
                    // from the TextSize preference; the question line always uses KoreanFontSize.
                    QuestionTitle_1.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)));
                    QuestionTitle_1.setPadding(25, 10, 5, 10);
                    QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));

                    TextView AnswerTextView_1 = new TextView(getActivity());
                    AnswerTextView_1.setText(eng_alltext.get(i));
                    AnswerTextView_1.setId(2345);
                    AnswerTextView_1.setLayoutParams(MyParams);
                    AnswerTextView_1.setPadding(25, 10, 5, 20);
                    AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));

                    // The same language test as above, inverted. A setting that is neither empty
                    // nor "0" uses EnglishFontSize with the default typeface; otherwise the asset
                    // typeface is used with the MyanmarFontSize resource.
                    if (!TextUtils.equals(en,"") && !TextUtils.equals(en,"0") )
                    {
                        AnswerTextView_1.setTextSize(Integer.parseInt(getResources().getString(R.string.EnglishFontSize)));
                    }
                    else
                    {
                        AnswerTextView_1.setTypeface(font_eventitle);
                        AnswerTextView_1.setTextSize(Integer.parseInt(getResources().getString(R.string.MyanmarFontSize)));
                    }


                    LinearLayout DynamicLinearLayout = new LinearLayout(getActivity());
                    DynamicLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    MyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    MyParams.gravity = Gravity.LEFT;
                    DynamicLinearLayout.setLayoutParams(MyParams);
                    DynamicLinearLayout.addView(QuestionTitle_1);
                    DynamicLinearLayout.addView(AnswerTextView_1);


                    // removeAllViews clears whatever the XML placed in MainLayout_k, so the
                    // stacked text pair replaces the slot's template content.
                    LinearLayout MainLayout_Test = (LinearLayout) actionview.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));
                    MainLayout_Test.removeAllViews();
                    MainLayout_Test.addView(DynamicLinearLayout);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            else if (TextUtils.equals(allRightWrongans.get(i),"pic"))
            {

                // Picture-only item: the slot's button row myButtonLayout_k is set to GONE so it
                // takes no space, and the picture alone goes into MylinearLayout_k. These lookups
                // sit outside any try block, so a missing id ends onCreateView with an exception.
                LinearLayout MainLayout_Test = (LinearLayout) actionview.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));
                LinearLayout myButtonLayout = (LinearLayout) actionview.findViewById(getResources().getIdentifier("myButtonLayout_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));
                myButtonLayout.setVisibility(View.GONE);
                LinearLayout LinearLayoutPic = (LinearLayout) actionview.findViewById(getResources().getIdentifier("MylinearLayout_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));
                LinearLayoutPic.addView(myImage);
            }
            else
            {
                try
                {
                    // Numbered picture item: the column-2 title goes into Number_k on a circle
                    // background, the picture into Pic_k, and the value with the HTML text into
                    // MylinearLayout_k.
                    LinearLayout Number_LinearLayout = (LinearLayout) actionview.findViewById(getResources().getIdentifier("Number_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));
                    LinearLayout Pic_LinearLayout = (LinearLayout) actionview.findViewById(getResources().getIdentifier("Pic_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));


                    LinearLayout MainlinearLayout = (LinearLayout) actionview.findViewById(getResources().getIdentifier("MylinearLayout_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));
                    Number_LinearLayout.addView(LanguageDes);
                    Number_LinearLayout.setBackgroundResource(R.drawable.circle_in_white);

                    MylinearLayout3.addView(myImage);
                    Pic_LinearLayout.addView(MylinearLayout3);
                    LinearLayout MainLayout_listening = (LinearLayout) actionview.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(Number_btn), "id", getActivity().getPackageName()));
                    MainLayout_listening.setBackgroundResource(R.drawable.listening_background);
                    // The HTML text stays visible only for rows whose column 11 is exactly
                    // "Example". Other rows set it INVISIBLE, so it still takes up its space and
                    // the layout does not shift.
                    if (!TextUtils.equals(ans_type.get(i),"Example")) {
                        firstValue.setVisibility(View.INVISIBLE);
                    }

                    // Order matters here: the column-5 value is added first, so it sits above the
                    // HTML text.
                    MylinearLayout4.addView(secondValue);
                    MylinearLayout4.addView(firstValue);

                    MylinearLayout.addView(MylinearLayout4);
                    MainlinearLayout.addView(MylinearLayout);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Advanced at the end of every pass, including passes whose branch caught an
            // exception, so the slot number always matches i.
            Number_btn = Number_btn + 1;
        }

        // Returned with every slot already filled; answer checking happens later in the click
        // listeners attached above.
        return actionview;
    }


}
