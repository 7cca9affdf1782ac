/*
 * Builds a screen of lesson rows for one unit, question type and block code, read from a SQLite
 * database opened through DataBaseHelper, and lays them out as views created in code. onCreateView
 * first copies selected cursor columns into parallel lists, picking two text columns by the saved
 * language preference. It then uses row 0 for a header block and each later row for one entry
 * below it. Each entry's arrangement of image and texts depends on the row's type string, with
 * "pic", "align_pic" and "txt_Title" given their own layouts. All blocks are appended to the
 * linearLayout1 container of the inflated automatic_control layout.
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
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Action_Temp_B extends Fragment
{
	private Button valueB;
	private TextView firstValue,secondValue;
	private TextViewEx firstValueEx;
	private TextView QuestionTitle_1,QuestionTitle_2,QuestionTitle_3;
	private TextView QuestionTag,MainTitle,AnswerTextView_1,LanguageDes;
	private ImageView myImage;
	private ImageView conImage;
	private ImageView PlayImage,StopImage;
	/**
	 * myLInearLayout is the linearLayout1 root that every block is appended to. FirstLInearLayout
	 * and AnswerLInearLayout are replaced on every pass of the entry loop, so after onCreateView
	 * they refer to the last entry's containers.
	 */
	private LinearLayout myLInearLayout,AnswerLInearLayout,QuestionTagLInearLayout,FirstLInearLayout,ImageLInearLayout,AudioLInearLayout;
	static int unit_section_resID;
    String BeginStr="<![CDATA[";
    /**
     * Static, so it is shared by all instances. It is reassigned at the start of every
     * onCreateView from the preferences file named after MenuMainActivity's simple class name,
     * which stores the language choice under LANG_MYAN_ENG.
     */
    static SharedPreferences prefs2;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// These are parallel lists that gain one element per cursor row, so index i in each list
		// refers to the same row. Index 0 is the header row and indexes from 1 up are entries.
		ArrayList<String> questionF = new ArrayList<String>();
		ArrayList<String> questionT= new ArrayList<String>();
		ArrayList<String> questionQ= new ArrayList<String>();
		
		ArrayList<String> questionAudio= new ArrayList<String>();
        ArrayList<String> quesEng= new ArrayList<String>();
        ArrayList<String> quesMMN= new ArrayList<String>();

        prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		DataBaseHelper dbHelper = new DataBaseHelper(getActivity());
        // The three arguments fill the three placeholders of the query below. getArguments is
        // dereferenced directly, so the fragment must be given a Bundle. String.valueOf later
        // turns a missing key into the text "null" rather than a null binding.
        String ques_chapno = getArguments().getString("chap_no");
        String ques_type_no = getArguments().getString("ques_type_no");
        String ques_block_type_no = getArguments().getString("block_type_no");


		// createDataBase runs before openDataBase. An IOException from it becomes an unchecked
		// Error, so the view cannot be built without the database.
		try
		{
			dbHelper.createDataBase();
		}
		catch (IOException ioe) 
		{
			throw new Error("Unable to create database");
		}
		
		try
		{
			dbHelper.openDataBase();
			SQLiteDatabase db = dbHelper.getReadableDatabase();

            // Joins each tbl_Main row to its tbl_CategoryType row by QuesType = SerialNo, filtered
            // by the three arguments. The numeric column positions read below index the combined
            // SELECT * result, so they depend on the column order of both tables.
            Cursor c = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
                    new String[]{String.valueOf(ques_chapno), String.valueOf(ques_type_no), String.valueOf(ques_block_type_no)});



            while(c.moveToNext())
			{
                // The preference is read for each row. An empty or "0" value selects the Myanmar
                // branch, which takes columns 15 and 8; any other value takes columns 14 and 7.
                // Whatever their names suggest, quesEng and quesMMN hold whichever column pair the
                // language selects.
                String Lang = prefs2.getString("LANG_MYAN_ENG", "");

                if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0"))
                {//mm
                    quesEng.add(c.getString(15));
                    quesMMN.add(c.getString(8));
                }
                else
                {
                    quesEng.add(c.getString(14));
                    quesMMN.add(c.getString(7));
                }
                // Column 5 is the row type that later chooses the entry layout. Column 6 is the
                // first text, column 9 a drawable resource name, and column 11 goes to
                // questionAudio.
                questionT.add(c.getString(5));
                questionF.add(c.getString(6));

                questionQ.add(c.getString(9));
                questionAudio.add(c.getString(11));

            }
            // An android SQLException from the block is rethrown to the caller. A
            // java.sql.SQLException is only printed, and the method goes on with whatever rows
            // were collected.
            c.close();
            dbHelper.close();
        }
		catch (SQLException sqle){throw sqle;}
		catch (java.sql.SQLException e) {e.printStackTrace();}


        // Holds the previous entry's type so the loop can compare consecutive rows.
        String qtype= "";


		// Inflated with a null parent, so the root's XML layout params are not resolved against a
		// container; this view is what the fragment shows.
		View rootView = inflater.inflate(R.layout.automatic_control, null);
        Typeface tfMyanmar = null;
        try
        {
            // If the font asset cannot be loaded, the exception is only printed and tfMyanmar
            // stays null. That null is then passed to setTypeface in every Myanmar branch.
            tfMyanmar = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        }
        catch (Exception d)
        {
            d.printStackTrace();
        }



        // llp is shared by QuestionTag, QuesTitle and QuesAnswer, so the 20-pixel left margin set
        // on it applies to all three.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        myLInearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout1);
        llp.leftMargin=20;



        AudioLInearLayout = new LinearLayout(getActivity());//AudioLInearLayout
        AudioLInearLayout.setId(61);
        AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llp25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        AudioLInearLayout.setLayoutParams(llp25);

        ImageLInearLayout = new LinearLayout(getActivity());//ImageLInearLayout
        ImageLInearLayout.setId(61);
        ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llp66 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageLInearLayout.setLayoutParams(llp66);

        QuestionTagLInearLayout = new LinearLayout(getActivity());
        QuestionTagLInearLayout.setId(61);
        QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llpb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout.setLayoutParams(llpb);


            // The header is built from row 0, which requires the query to return at least one row.
            // It shows the first language column as the tag, column 6 as the title and the second
            // language column as the answer, all as plain text rather than parsed HTML.
            QuestionTag  = new TextView(getActivity());
            QuestionTag.setText(quesEng.get(0));
            QuestionTag.setId(2345);
            QuestionTag.setLayoutParams(llp);
            QuestionTag.setPadding(15, 10, 0, 10);
            QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));


        // This is the same test as in the query loop, so header fonts match the chosen column
        // pair. Myanmar uses the loaded typeface and MyanmarFontSize; otherwise the default face
        // is kept with EnglishFontSize.
        String Lang = prefs2.getString("LANG_MYAN_ENG", "");
        if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0"))
        {//mm
            QuestionTag.setTypeface(tfMyanmar);
            // Font sizes are integers stored as string resources and parsed on each use, so a
            // non-numeric value throws NumberFormatException. setTextSize takes the number as
            // scaled pixels.
            String mnd = getResources().getString(R.string.MyanmarFontSize);
            int MyanmarDescribeSize = Integer.parseInt(mnd);
            QuestionTag.setTextSize(MyanmarDescribeSize);
        }
        else
        {
            String ed = getResources().getString(R.string.EnglishFontSize);
            int EnglishDescribeSize = Integer.parseInt(ed);
            QuestionTag.setTextSize(EnglishDescribeSize);
        }

        QuestionTagLInearLayout.addView(QuestionTag);

        TextView QuesTitle = new TextView(getActivity());
        QuesTitle.setText(questionF.get(0));
        QuesTitle.setLayoutParams(llp);
        QuesTitle.setPadding(15, 10, 0, 10);


        TextView QuesAnswer = new TextView(getActivity());
        QuesAnswer.setText(quesMMN.get(0));
        QuesAnswer.setLayoutParams(llp);
        QuesAnswer.setPadding(15, 10, 0, 10);



        // The title always uses KoreanFontSize whatever the language, whereas the answer below
        // follows the language choice.
        String enf = getResources().getString(R.string.KoreanFontSize);
        int EnglishFontSize = Integer.parseInt(enf);
        QuesTitle.setTextSize(EnglishFontSize);
        QuesTitle.setTextColor(getResources().getColorStateList(R.color.title_color));


        QuesAnswer.setTextColor(getResources().getColorStateList(R.color.title_color));
        if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0"))
        {//mm
            String mnf = getResources().getString(R.string.MyanmarFontSize);
            QuesAnswer.setTypeface(tfMyanmar);
            int MyanmarFontSize = Integer.parseInt(mnf);
            QuesAnswer.setTextSize(MyanmarFontSize);
        }
        else
        {
            String ef = getResources().getString(R.string.EnglishFontSize);
            int EngFontSize = Integer.parseInt(ef);
            QuesAnswer.setTextSize(EngFontSize);
        }


        // Title and answer stack vertically in an inner layout nested under the tag. The whole
        // header then gets a 30-pixel bottom margin to separate it from the entries.
        LinearLayout QuestionTagLInearLayout5 = new LinearLayout(getActivity());
        QuestionTagLInearLayout5.setId(61);
        QuestionTagLInearLayout5.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        QuestionTagLInearLayout5.setLayoutParams(llp5);
        QuestionTagLInearLayout5.addView(QuesTitle);
        QuestionTagLInearLayout5.addView(QuesAnswer);

        QuestionTagLInearLayout.addView(QuestionTagLInearLayout5);
        LinearLayout.LayoutParams llpbll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        llpbll.bottomMargin=30;

        QuestionTagLInearLayout.setLayoutParams(llpbll);
        myLInearLayout.addView(QuestionTagLInearLayout);


        String result = "";

        // count starts at 1 and goes up once per pass, so it always equals i, and
        // questionT.get(count) reads the same row as questionT.get(i).
        int count=1;

        for(int i=1;i < questionF.size();i++)
        {
            // Ids and tags come from the row index: row 1 gives 1001 for FirstLInearLayout and
            // 1006 for AnswerLInearLayout, and row 2 gives 1002 and 1007.
            int myid=count+1000;

            FirstLInearLayout = new LinearLayout(getActivity());
            FirstLInearLayout.setId(myid);
            FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams llp222 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            FirstLInearLayout.setLayoutParams(llp222);
            FirstLInearLayout.setTag(myid);

            // The same linearLayout1 is found again each pass and set vertical, so blocks stack
            // top to bottom in row order.
            myLInearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout1);
            // llpNew is shared by firstValue, secondValue and AnswerTextView_1. The 25-pixel left
            // margin set on it later therefore applies to all of them, unless a branch replaces
            // their params.
            LinearLayout.LayoutParams llpNew = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            myLInearLayout.setOrientation(LinearLayout.VERTICAL);



            firstValue = new TextView(getActivity());
            // Parsed as HTML, so markup stored in column 6 is shown as styled text; the answer
            // text below is treated the same way.
            firstValue.setText(Html.fromHtml(questionF.get(i)), TextView.BufferType.SPANNABLE);
            firstValue.setId(234235);
            firstValue.setLayoutParams(llpNew);


            String frk = getResources().getString(R.string.KoreanFontSize);
            int KoreanFontSize = Integer.parseInt(frk);
            firstValue.setTextSize(KoreanFontSize);
            firstValue.setPadding(5, 0, 15, 0);

            firstValue.setTag(count);


            // secondValue shows the row type. Its colour switches to #ccffff when the type equals
            // the previous row's type, for example a second "pic" row in a row, and qtype is then
            // updated for the next comparison.
            secondValue = new TextView(getActivity());
            secondValue.setText(questionT.get(i));
            secondValue.setId(234325);

            secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
            if (TextUtils.equals(questionT.get(i), qtype))
            {
                secondValue.setTextColor(Color.parseColor("#ccffff"));
            }


            qtype=questionT.get(i);

            llpNew.leftMargin=25;
            secondValue.setLayoutParams(llpNew);

            String fsk = getResources().getString(R.string.KoreanFontSize);
            int EngFontSize = Integer.parseInt(fsk);
            secondValue.setTextSize(EngFontSize);
            secondValue.setPadding(20, 0, 5, 30);

            int myid5=myid+5;

            AnswerLInearLayout = new LinearLayout(getActivity());
            AnswerLInearLayout.setId(myid5);
            AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams llp23 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Entries are indented 80 pixels on the left and centred within their horizontal row.
            llp23.setMargins(80, 0, 5, 0);

            AnswerLInearLayout.setLayoutParams(llp23);
            AnswerLInearLayout.setTag(myid5);
            AnswerLInearLayout.setGravity(Gravity.CENTER);


            AnswerTextView_1 = new TextView(getActivity());
            AnswerTextView_1.setText(Html.fromHtml(quesMMN.get(i)), TextView.BufferType.SPANNABLE);
            AnswerTextView_1.setId(234235);
            AnswerTextView_1.setLayoutParams(llpNew);
            AnswerTextView_1.setPadding(5, 0, 15, 0);

            if (TextUtils.equals(Lang, "") || TextUtils.equals(Lang, "0"))
            {//mm
                String mnf = getResources().getString(R.string.MyanmarFontSize);
                AnswerTextView_1.setTypeface(tfMyanmar);
                int MyanmarAnswerSize = Integer.parseInt(mnf);
                AnswerTextView_1.setTextSize(MyanmarAnswerSize);
            }
            else
            {
                String ef = getResources().getString(R.string.EnglishFontSize);
                int EnglishAnswerSize = Integer.parseInt(ef);
                AnswerTextView_1.setTextSize(EnglishAnswerSize);
            }


            // Resolves column 9 as a drawable name in the app package. getIdentifier returns 0
            // when no drawable has that name.
            int resID = getActivity().getApplicationContext().getResources().getIdentifier(questionQ.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView image1 =new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams LayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LayoutParam.leftMargin =10;
            LayoutParam.topMargin = 10;
            LayoutParam.bottomMargin = 10;
            image1.setLayoutParams(LayoutParam);
            image1.setImageResource(resID);


            // "pic" shows only a drawable, looked up again from the same column as image1. It is
            // padded 30 pixels in with a 55-pixel bottom gap, and this row's texts and image1 are
            // left unattached.
            if (TextUtils.equals(questionT.get(count), "pic"))
            {
                int resID2 = getActivity().getApplicationContext().getResources().getIdentifier(questionQ.get(count), "drawable", getActivity().getApplicationContext().getPackageName());
                ImageView image2 =new ImageView(getActivity().getApplicationContext());
                LinearLayout.LayoutParams LayoutParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                LayoutParam2.topMargin = 5;
                LayoutParam2.bottomMargin = 55;

                FirstLInearLayout.setLayoutParams(LayoutParam2);
                image2.setImageResource(resID2);
                image2.setPadding(30, 0, 0, 0);

                FirstLInearLayout.addView(image2);
                myLInearLayout.addView(FirstLInearLayout);

            }
            else if (TextUtils.equals(questionT.get(count), "align_pic"))
            {
                // For "align_pic", the image sits on the left with the two texts stacked beside it
                // in FirstLInearLayout, and firstValue becomes full width with a 5-pixel top
                // margin.
                LinearLayout.LayoutParams LayoutParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LayoutParam2.setMargins(0, 5, 0, 0);
                firstValue.setLayoutParams(LayoutParam2);


                FirstLInearLayout.addView(firstValue);
                FirstLInearLayout.addView(AnswerTextView_1);

                AnswerLInearLayout.addView(image1);
                AnswerLInearLayout.addView(FirstLInearLayout);
                myLInearLayout.addView(AnswerLInearLayout);

            }
            else if (TextUtils.equals(questionT.get(count), "txt_Title"))
            {
                // For "txt_Title", one full-width params object with 10-pixel vertical margins is
                // shared by the entry row, the text column and both texts. The texts are also
                // indented by 30 pixels of padding.
                LinearLayout.LayoutParams LayoutParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LayoutParam2.setMargins(0, 10, 0, 10);
                AnswerLInearLayout.setLayoutParams(LayoutParam2);
                FirstLInearLayout.setLayoutParams(LayoutParam2);
                firstValue.setLayoutParams(LayoutParam2);
                AnswerTextView_1.setLayoutParams(LayoutParam2);
                firstValue.setPadding(30,0,0,0);
                AnswerTextView_1.setPadding(30,0,0,0);
                FirstLInearLayout.addView(firstValue);
                FirstLInearLayout.addView(AnswerTextView_1);
                AnswerLInearLayout.addView(image1);
                AnswerLInearLayout.addView(FirstLInearLayout);
                myLInearLayout.addView(AnswerLInearLayout);
            }
            else
            {
                // Any other type uses the same nesting as align_pic but keeps the default params:
                // the 80-pixel indented, centred row, and llpNew with its 25-pixel left margin for
                // the texts.
                FirstLInearLayout.addView(firstValue);
                FirstLInearLayout.addView(AnswerTextView_1);
                AnswerLInearLayout.addView(image1);
                AnswerLInearLayout.addView(FirstLInearLayout);
                myLInearLayout.addView(AnswerLInearLayout);
            }

            count++;
        }



        // The header and every entry are attached before returning, so the content is fixed once
        // the view is created.
        return rootView;
	}
}
