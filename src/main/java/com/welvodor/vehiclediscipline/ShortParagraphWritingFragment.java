/*
 * Builds a scrolling list of numbered punctuation questions for one block, each followed by a
 * collapsed answer that a tap on its row reveals or hides again. It reads the block code from the
 * fragment arguments, prepares the database through DataBaseHelper, and loads question and answer
 * texts from tbl_Main by row type. For each question it adds a clickable row holding a toggle
 * image, a number and the text, then an answer row beneath it. The click handler finds that answer
 * row and image only through id offsets from the clicked row's tag. Questions and answers are
 * paired by list position, so the answer query must yield at least as many rows as the question
 * query, in matching order.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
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
 * The view fields are reassigned on every loop pass, so once onCreateView returns they point at
 * the views of the last row built, not at any shared state.
 */
public class ShortParagraphWritingFragment extends Fragment {
    private LinearLayout myLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout FirstLInearLayout;
    private LinearLayout AnswerLInearLayout;
    private LinearLayout LanguageHelpLInearLayout;

    private TextView MainTitle ;
    private Button valueB;

    private TextView firstValue;
    private TextView secondValue;

    private TextView AnswerTextView_1;
    private TextViewEx firstValueEx;


    private ImageView LanguageImage;
    private TextView LanguageDes;

    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;

    private TextView QuestionTag;
    private ImageView myImage;
    String BeginStr ="<![CDATA[";
     static  int unit_section_resID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> QuestionTitle = new ArrayList<String>();
        ArrayList<String> Question = new ArrayList<String>();

        ArrayList<String> Answer = new ArrayList<String>();
        ArrayList<String> LanguageDes = new ArrayList<String>();
        ArrayList<Integer> LanguageImage = new ArrayList<Integer>();

        // The fragment must be created with an arguments bundle holding "block_code_no"; the value
        // is bound as a query parameter below.
        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        Bundle bundle =  getArguments();
        String Block_Code = bundle.getString("block_code_no");
        try{
            // createDataBase has to run before openDataBase; an IOException is turned into an
            // Error, which ends the screen creation outright instead of showing an empty list.
            myDbHelper.createDataBase();
        }catch(IOException ioe){
            throw new Error("Unable to create database");
        }
        try{
            myDbHelper.openDataBase();
            SQLiteDatabase db = myDbHelper.getReadableDatabase();

            // SELECT * with getString(4) takes the fifth column, so the result depends on the
            // table's column order; QUESA rows supply the question texts.
            Cursor data = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'", new String[]{String.valueOf(Block_Code)});
            while(data.moveToNext()){
                Question.add(data.getString(4));
            }
            data.close();
            // ANSA rows for the same block supply the answers; with no ORDER BY, pairing relies on
            // both queries returning rows in the same relative order.
            Cursor data2 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", new String[]{String.valueOf(Block_Code)});
            while(data2.moveToNext()){
                Answer.add(data2.getString(4));
            }
            data2.close();
            // The helper can be closed here because every text has already been copied into the
            // lists.
            myDbHelper.close();



        }catch (SQLException s){
            // Android's SQLException is rethrown, while java.sql.SQLException is only printed, so
            // the layout is still built from whatever the lists hold, possibly nothing.
            throw s;
        }catch(java.sql.SQLException se){
            se.printStackTrace();
        }
        View rootview = inflater.inflate(R.layout.automatic_control, null);


        Typeface myTypeface = null ;
        try{
            // If the font asset fails to load, myTypeface stays null and setTypeface(null) leaves
            // the default font in place.
            myTypeface= Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        }catch(Exception e1){
            e1.printStackTrace();
        }


        // These shared params give the heading a full-width row with a 20 px left margin and 10 px
        // above and below.
        final LinearLayout.LayoutParams Main_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Main_param.leftMargin =20;
        Main_param.topMargin=10;
        Main_param.bottomMargin=10;

        myLInearLayout = (LinearLayout) rootview.findViewById(R.id.linearLayout1);
        myLInearLayout.setOrientation(LinearLayout.VERTICAL);

        QuestionTagLInearLayout = new LinearLayout(getActivity());
        QuestionTagLInearLayout.setId(61);
        QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams text_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout.setLayoutParams(text_params);


        QuestionTitle_1 = new TextView(getActivity());
        QuestionTitle_1.setText("Punctuate the following. ( 5 marks )");
        QuestionTitle_1.setId(2345);
        QuestionTitle_1.setLayoutParams(Main_param);
        QuestionTitle_1.setTextSize(19);
        QuestionTitle_1.setPadding(5,10, 5, 10);
        QuestionTitle_1.setTypeface(myTypeface);
        QuestionTitle_1.setTextColor(this.getResources().getColorStateList(R.color.title_color));


        QuestionTagLInearLayout.addView(QuestionTitle_1);
        myLInearLayout.addView(QuestionTagLInearLayout);





        // i is the 1-based number shown beside each question and the seed for row ids, while q
        // indexes the parallel lists.
        int i = 1;
        for(int q = 0 ; q< Question.size() ; q++){
            // Row ids start at 1045 and step by 45. The answer row uses id + 15 and the toggle
            // image uses id + 30, so the click handler can locate both from the tag alone. The
            // step of 45 keeps the ids of different rows apart.
            final int linear_id = 1000 + 45 * i ;
            // For example, the second question (i = 2) gets row id 1090, answer row 1105 and
            // toggle image 1120.
            FirstLInearLayout = new LinearLayout(getActivity());
            FirstLInearLayout.setId(linear_id);
            FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams text_params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            FirstLInearLayout.setLayoutParams(text_params1);
            // The tag carries the row id so the shared listener can work out which answer row to
            // toggle.
            FirstLInearLayout.setTag(linear_id);


            myLInearLayout = (LinearLayout) rootview.findViewById(R.id.linearLayout1);
            final LinearLayout.LayoutParams Main_param1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            myLInearLayout.setOrientation(LinearLayout.VERTICAL);

            //Question list
            firstValue = new TextView(getActivity());
            firstValue.setText(Html.fromHtml(Question.get(q)), TextView.BufferType.SPANNABLE);
            firstValue.setId(234235);
            firstValue.setLayoutParams(Main_param1);
            firstValue.setTextSize(18);
            firstValue.setPadding(15, 0, 15, 30);
            firstValue.setTypeface(myTypeface);
            firstValue.setTag(i);

            secondValue = new TextView(getActivity());
            // Shows the label "1.", "2." and so on, matching i.
            secondValue.setText(String.valueOf(i)+".");
            secondValue.setId(234325);
            secondValue.setLayoutParams(Main_param1);
            secondValue.setTextSize(18);
            secondValue.setPadding(20,0, 5, 30);
            secondValue.setTypeface(myTypeface);

            //Answer list
            final int AnswerLInearLayoutID = linear_id + 15 ;
            AnswerLInearLayout = new LinearLayout(getActivity());
            AnswerLInearLayout.setId(AnswerLInearLayoutID);
            AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams text_params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The answer row starts collapsed: height 0 keeps it from taking space and INVISIBLE
            // hides it, and the click handler reads INVISIBLE to decide which way to toggle, so
            // both must be set together.
            text_params3.setMargins(120, 0 ,0,0);
            text_params3.height=0;
            AnswerLInearLayout.setLayoutParams(text_params3);
            AnswerLInearLayout.setVisibility(View.INVISIBLE);
            AnswerLInearLayout.setTag(AnswerLInearLayoutID);

            AnswerTextView_1 = new TextView(getActivity());
            AnswerTextView_1.setText(Html.fromHtml(Answer.get(q)), TextView.BufferType.SPANNABLE);
            AnswerTextView_1.setId(234235);
            AnswerTextView_1.setLayoutParams(Main_param1);
            AnswerTextView_1.setTextSize(18);
            // Neither view has been laid out yet, so both widths are still 0 and the left padding
            // works out to 0.
            AnswerTextView_1.setPadding(firstValue.getWidth()+ secondValue.getWidth(), 0, 15, 30);
            AnswerTextView_1.setTypeface(myTypeface);
            AnswerTextView_1.setTextColor(this.getResources().getColorStateList(R.color.title_color));


            //title image
            myImage= new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            image_params.topMargin=10;
            myImage.setLayoutParams(image_params);


            final int image_id = linear_id + 30;
            myImage.setImageResource(R.drawable.show_ans);
            myImage.setId(image_id);
            myImage.setPadding(35, 0, 0, 0);
            myImage.setTag(image_id);

            // One listener per row; it reads only the clicked view's tag, so it does not depend on
            // the loop variables that are reassigned later.
            FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int LinearLayoutID = (Integer)v.getTag();
                    final LinearLayout.LayoutParams param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The list is looked up through the container passed to onCreateView, so this
                    // finds it only once rootview has been attached beneath that container.
                    LinearLayout myLInearLayout = (LinearLayout) container.findViewById(R.id.linearLayout1);
                    LinearLayout HideLinearLayout = (LinearLayout) myLInearLayout.findViewById(LinearLayoutID + 15);

                    LinearLayout FirstLinearLayout = (LinearLayout) myLInearLayout.findViewById(LinearLayoutID);
                    ImageView myImage = (ImageView) FirstLinearLayout.findViewById(LinearLayoutID + 30);

                    // New params replace the old ones wholesale, so the 120 px left margin is set
                    // again in both branches; expanding keeps WRAP_CONTENT height, collapsing
                    // forces height 0 and restores the show_ans image.
                    if( HideLinearLayout.getVisibility() == View.INVISIBLE)
                    {
                        param.setMargins(120, 0 ,0,0);
                        myImage.setImageResource(R.drawable.show_ans2);
                        HideLinearLayout.setLayoutParams(param);
                        HideLinearLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        param.height =0;
                        param.setMargins(120, 0 ,0,0);
                        myImage.setImageResource(R.drawable.show_ans);
                        HideLinearLayout.setLayoutParams(param);
                        HideLinearLayout.setVisibility(View.INVISIBLE);
                    }



                }
            });




            // The image, number and question are added in that order from left to right, and the
            // answer row is added right after its question row so it opens directly beneath it.
            FirstLInearLayout.addView(myImage);
            FirstLInearLayout.addView(secondValue);
            FirstLInearLayout.addView(firstValue);
            AnswerLInearLayout.addView(AnswerTextView_1);
            myLInearLayout.addView(FirstLInearLayout);
            myLInearLayout.addView(AnswerLInearLayout);

            // Advancing i here moves the next row's ids up by 45 and its number by one.
            i = i +1;
        }


        return rootview;
    }
}
