/*
 * Builds a yes/no quiz screen for one unit, question type and block. It reads the matching rows of
 * the bundled SQLite database into parallel lists, uses the first row's question as a heading, and
 * fills the numbered slots of an inflated layout with rows 1 onward, so row n goes to the views
 * whose ids end in n. The id column of each row picks how its slot looks: text only, picture only,
 * or picture with number, label and yes/no buttons. Each button carries a tag recording whether it
 * is the correct choice. On a click it finds its slot from its own id, marks the matching status
 * image right or wrong and plays a sound. The language preference decides which question column is
 * read and whether the bundled typeface is applied.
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
 * Fragment whose whole screen is built in onCreateView; the later behaviour comes only from the
 * click listeners attached to the inflated yes/no buttons.
 */
public class ActionFragment_YES_NO extends Fragment {

	/**
	 * Static, so it is shared by all instances. It is reassigned on every onCreateView from the
	 * preferences file named after MenuMainActivity and is read for "LANG_MYAN_ENG" while reading
	 * rows and again when styling the heading.
	 */
	static SharedPreferences prefs2;
	private ImageView LanguageImage;
	private TextView QuestionTitle_1, QuestionTitle_2, QuestionTitle_3, AnswerTextView_1, LanguageDes, QuestionTag;
	/**
	 * Reassigned on each pass of the slot loop, so once onCreateView returns they refer to the
	 * last row's views; views built on earlier passes stay in the layout.
	 */
	private TextView firstValue , secondValue;
	private TextViewEx firstValueEx;
	private ImageView myImage;
	private Button valueB;
	String BeginStr = "<![CDATA[";
	private LinearLayout QuestionTagLInearLayout, myLInearLayout, LanguageHelpLInearLayout;
	private TextView MainTitle;
	static int unit_section_resID ;
    /**
     * Readable database obtained from the helper in onCreateView; the helper is closed right after
     * the query.
     */
    SQLiteDatabase db;
	static String stringValue = "";

	/**
	 * Queries the rows, then builds the view. The arguments bundle must hold "chap_no",
	 * "ques_type_no" and "block_type_no". The query must return at least one row, because row 0
	 * supplies the heading. The inflated layout must define the numbered views for every slot
	 * index the rows reach.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v;
		// These lists are filled in parallel, one entry per row, so index i of each list belongs
		// to row i of the result. Index 0 is the heading row and indexes 1 and up map to slots.
		ArrayList<String> lstId = new ArrayList<String>();

		ArrayList<String> QuestionTagList = new ArrayList<String>();

		ArrayList<String> lstQuestionNo = new ArrayList<String>();
		ArrayList<String> lstQuestion = new ArrayList<String>();
		ArrayList<String> lstImage = new ArrayList<String>();
        ArrayList<String> lstRightAnswer = new ArrayList<String>();
        ArrayList<String> lstExamJP = new ArrayList<String>();

		int iName;
		MyUtilities oMyUtilities = new MyUtilities();
        // Both sizes come from the "TextSize" preference, and the question gets two more points.
        // For example "16" gives 18 for questions and 16 for values. Integer.parseInt throws
        // NumberFormatException if the stored value is not integer text.
        int QuestionFontSize = Integer.parseInt(oMyUtilities.getPreferenceValue(getActivity(), "TextSize"))+2;
        int ExamValueFontSize = Integer.parseInt(oMyUtilities.getPreferenceValue(getActivity(), "TextSize"));
        prefs2 = this.getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

        final DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        // Passed to the query in this order, matching the three ? placeholders for Unit_No,
        // QuesType and BlockCode.
        String strUnitNo = getArguments().getString("chap_no");
        String strQuesType = getArguments().getString("ques_type_no");
        String strBlockCode = getArguments().getString("block_type_no");

        try {

            // A failure here is turned into an Error, so view creation stops instead of querying a
            // missing database.
            myDbHelper.createDataBase();

        } catch (IOException ioe) {

            throw new Error("Unable to create database");

        }

        try {

            myDbHelper.openDataBase();
            db = myDbHelper.getReadableDatabase();

            // SELECT * over the join returns the tbl_Main columns followed by the tbl_CategoryType
            // columns. The numeric column indexes read below depend on the column order of both
            // tables, so a schema change shifts them.
            String strSQL = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ?" +
                    " And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";
            Cursor mCur = db.rawQuery(strSQL, new String[]{strUnitNo, strQuesType, strBlockCode});
            while (mCur.moveToNext()) {

                lstRightAnswer.add(mCur.getString(6));
                // Language is checked per row: an empty value or "0" takes the question from
                // column 8, and any other value takes column 7.
                String LangVal = prefs2.getString("LANG_MYAN_ENG", "");
                if (TextUtils.equals(LangVal, "") || TextUtils.equals(LangVal, "0")){
                    lstQuestion.add(mCur.getString(8));
                }else {
                    lstQuestion.add(mCur.getString(7));
                }
                lstQuestionNo.add(mCur.getString(11));
                lstExamJP.add(mCur.getString(13));
                QuestionTagList.add(mCur.getString(2));
                lstImage.add(mCur.getString(9));
                lstId.add(mCur.getString(5));

            }
            // Cursor and helper are closed before any view is built; everything the layout needs
            // has already been copied into the lists.
            mCur.close();
            myDbHelper.close();

        }catch (SQLException sqle){

            throw sqle;

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }


        // Inflated with a null root, so the layout's root params are not resolved against the
        // container.
        v = inflater.inflate(R.layout.action_fragment_tf_b, null);
            Typeface lang_font_KosalPanha =null;
            try
            {
				// The typeface is loaded from the app assets. If loading throws, the variable
				// stays null and that null is what the later setTypeface calls receive.
				lang_font_KosalPanha = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

		LinearLayout.LayoutParams layoutParams_Sub_Project = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		 LinearLayout MyLinearLayoutX = (LinearLayout) v
		 .findViewById(R.id.MainlinearLayout1);

		// The same params object is shared by the heading view, so the 20-pixel left margin
		// applies to each view that uses it.
		layoutParams_Sub_Project.leftMargin = 20;
        MainTitle = new TextView(getActivity());
        // Row 0's question text becomes the heading; rows from index 1 fill the slots below.
        MainTitle.setText(lstQuestion.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(layoutParams_Sub_Project);
		MainTitle.setPadding(20, 10, 5, 20);
		MainTitle.setTextColor(this.getResources().getColorStateList(
				R.color.title_color));

        TextView MainTitle02 = new TextView(getActivity());
        MainTitle02.setText(lstRightAnswer.get(1));
        MainTitle02.setId(2345);
        MainTitle02.setLayoutParams(layoutParams_Sub_Project);
        MainTitle02.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)));
        MainTitle02.setPadding(25, 10, 5, 20);
        MainTitle02.setTextColor(this.getResources().getColorStateList(
                R.color.title_color));

        TextView ExamExplainTextView = new TextView(getActivity());
        ExamExplainTextView.setText(lstQuestion.get(1));
        ExamExplainTextView.setLayoutParams(layoutParams_Sub_Project);
        ExamExplainTextView.setPadding(25, 10, 5, 20);
        ExamExplainTextView.setTextColor(this.getResources().getColorStateList(
                R.color.title_color));
        // Uses the same test as the query loop, so the bundled typeface is applied to the heading
        // exactly when column 8 was read. Otherwise only the font sizes are set.
        String LangVal = prefs2.getString("LANG_MYAN_ENG", "");

        if (!TextUtils.equals(LangVal, "") && !TextUtils.equals(LangVal, "0")){
            ExamExplainTextView.setTextSize(ExamValueFontSize);
            MainTitle.setTextSize(QuestionFontSize);
        }else {
            ExamExplainTextView.setTypeface(lang_font_KosalPanha);
            ExamExplainTextView.setTextSize(ExamValueFontSize);
            MainTitle.setTypeface(lang_font_KosalPanha);
            MainTitle.setTextSize(QuestionFontSize);
        }
		// Only the heading is added to MainlinearLayout1; each row's content is placed into the
		// slot views that already exist in the inflated layout.
		MyLinearLayoutX.addView(MainTitle);
		LinearLayout mylinearLayout1 = new LinearLayout(getActivity());
		mylinearLayout1.setId(61);
		mylinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mylinearLayout1.setLayoutParams(layoutParams2);
		// Starts at 1 and is incremented once per pass, together with loop, so it always equals
		// loop. It is the suffix used to find a slot's views; for example row 3 uses my_btn_Yes_3,
		// MainLayout_3 and Number_3.
		int index_Prin = 1;

		// Starts at 1 to skip the heading row. With five rows, rows 1 to 4 fill slots 1 to 4.
		for (int loop = 1; loop < lstRightAnswer.size(); loop++) {

			LinearLayout MainLayout = new LinearLayout(getActivity());
			MainLayout.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams layoutParamsLinearLayout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Fixed width of 350 pixels, since LayoutParams widths are in pixels, and it replaces
            // the WRAP_CONTENT passed to the constructor.
            layoutParamsLinearLayout.width = 350;
			layoutParamsLinearLayout.setMargins(10, 30, 10, 30);
            layoutParamsLinearLayout.gravity = Gravity.CENTER;
			MainLayout.setLayoutParams(layoutParamsLinearLayout);
            MainLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			LinearLayout mylinearLayoutN = new LinearLayout(getActivity());
			mylinearLayoutN.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamsLinearLayoutNx = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParamsLinearLayoutNx.gravity = Gravity.CENTER_HORIZONTAL;
			mylinearLayoutN.setLayoutParams(layoutParamsLinearLayoutNx);
            mylinearLayoutN.setGravity(Gravity.CENTER_HORIZONTAL);

			LinearLayout mylinearLayoutP = new LinearLayout(getActivity());
			mylinearLayoutP.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamsLinearLayoutP = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParamsLinearLayoutP.gravity = Gravity.CENTER;
			mylinearLayoutP.setLayoutParams(layoutParamsLinearLayoutP);

			LinearLayout mylinearLayout = new LinearLayout(getActivity());
			mylinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamslinearLayout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mylinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			mylinearLayout.setLayoutParams(layoutParamslinearLayout);

			firstValue = new TextView(getActivity());
			// The right-answer text is parsed as HTML and stored as a spannable, so markup in that
			// column renders as styled text.
			firstValue.setText(Html.fromHtml(lstRightAnswer.get(loop)), TextView.BufferType.SPANNABLE);
			LinearLayout.LayoutParams layoutParamsFirstValue = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Id derived from the slot, e.g. 103 for slot 3.
			firstValue.setId(100 + index_Prin);
			layoutParamsFirstValue.gravity = Gravity.CENTER;
			firstValue.setLayoutParams(layoutParamsFirstValue);
			firstValue.setTextSize(ExamValueFontSize);
			firstValue.setTypeface(lang_font_KosalPanha);
            firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

            secondValue = new TextView(getActivity());
            // The id column is shown as the item's visible label, and the same value also chooses
            // the branch further down.
            secondValue.setText(lstId.get(loop));
            secondValue.setId(234235);
            LinearLayout.LayoutParams layoutParamsSecondValue = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsSecondValue.gravity = Gravity.CENTER;
            secondValue.setLayoutParams(layoutParamsSecondValue);
            secondValue.setTextSize(ExamValueFontSize);


			// Looks up a drawable named by the image column; getIdentifier returns 0 when no
			// drawable has that name.
			iName = getActivity().getApplicationContext().getResources().getIdentifier(lstImage.get(loop), "drawable",
					getActivity().getApplicationContext().getPackageName());

            ImageView Pic = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams layoutParamsPic = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsPic.topMargin = 10;
			layoutParamsPic.bottomMargin = 20;
			layoutParamsPic.gravity = Gravity.CENTER;
			Pic.setLayoutParams(layoutParamsPic);
			Pic.setImageResource(iName);


            // Buttons are wired for every row whose id column is not empty, including "pic" rows,
            // whose button layout is hidden further down.
            if (!TextUtils.equals(lstId.get(loop), "")) {
                int iResID1 = getActivity().getApplicationContext().getResources().getIdentifier("my_btn_Yes_" + String.valueOf(index_Prin), "id",
                        getActivity().getApplicationContext().getPackageName());
                // Found in the inflated view by name, so the layout must contain my_btn_Yes_<n>
                // for this slot.
                ImageView Btn_Yes = (ImageView) v
                        .findViewById(iResID1);
                LinearLayout.LayoutParams layoutParams_Btn_Yes = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_Btn_Yes.topMargin = 10;
                layoutParams_Btn_Yes.gravity = Gravity.CENTER;

                Btn_Yes.setImageResource(R.drawable.btn_true_pressed_1);
                Btn_Yes.setPadding(0,0,35,0);

                    // Correctness is stored in the tag when the view is built: "YES" only when the
                    // right-answer column is exactly "YES", otherwise "-". For example, with an
                    // answer of "NO" this button gets "-" and a click marks the slot wrong.
                    if (TextUtils.equals("YES",lstRightAnswer.get(loop)))
                    {
                        Btn_Yes.setTag("YES");
                    }
                    else
                    {
                        Btn_Yes.setTag("-");
                    }


                // The listener captures no loop values. It works out the slot from the clicked
                // view alone, so the same logic serves every Yes button.
                Btn_Yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View subv) {

                        // View.findViewById searches the view itself and its descendants, and an
                        // ImageView has no children. Each lookup therefore returns subv when its
                        // id matches and null otherwise. Clicking my_btn_Yes_4 makes only
                        // Btn_Yes_4 equal to subv.
                        ImageView Btn_Yes_1 = (ImageView) subv.findViewById(R.id.my_btn_Yes_1);
                        ImageView Btn_Yes_2 = (ImageView) subv.findViewById(R.id.my_btn_Yes_2);

                        ImageView Btn_Yes_3 = (ImageView) subv.findViewById(R.id.my_btn_Yes_3);
                        ImageView Btn_Yes_4 = (ImageView) subv.findViewById(R.id.my_btn_Yes_4);

                        ImageView Btn_Yes_5 = (ImageView) subv.findViewById(R.id.my_btn_Yes_5);
                        ImageView Btn_Yes_6 = (ImageView) subv.findViewById(R.id.my_btn_Yes_6);
                        ImageView Btn_Yes_7 = (ImageView) subv.findViewById(R.id.my_btn_Yes_7);

                        // Status images are looked up through the activity on every click, so the
                        // fragment's view must be attached to the activity's hierarchy when a
                        // button is pressed.
                        ImageView myStatus_Yes_1 = (ImageView) getActivity().findViewById(R.id.my_Status_1);
                        ImageView myStatus_Yes_2 = (ImageView) getActivity().findViewById(R.id.my_Status_2);
                        ImageView myStatus_Yes_3 = (ImageView) getActivity().findViewById(R.id.my_Status_3);
                        ImageView myStatus_Yes_4 = (ImageView) getActivity().findViewById(R.id.my_Status_4);
                        ImageView myStatus_Yes_5 = (ImageView) getActivity().findViewById(R.id.my_Status_5);
                        ImageView myStatus_Yes_6 = (ImageView) getActivity().findViewById(R.id.my_Status_6);
                        ImageView myStatus_Yes_7 = (ImageView) getActivity().findViewById(R.id.my_Status_7);


                        // For the matched slot, a "YES" tag sets the right drawable and plays
                        // sound code 1; any other tag sets the wrong drawable and plays code 0. A
                        // later click on either button of the slot overwrites the status.
                        if (subv == Btn_Yes_1) {
                            if (TextUtils.equals(subv.getTag().toString(), "YES")) {
                                myStatus_Yes_1.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            } else {
                                myStatus_Yes_1.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        if (subv == Btn_Yes_2) {
                            if (TextUtils.equals(subv.getTag().toString(), "YES")) {
                                myStatus_Yes_2.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_Yes_2.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        if (subv == Btn_Yes_3) {
                            if (TextUtils.equals(subv.getTag().toString(), "YES")) {
                                myStatus_Yes_3.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_Yes_3.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        if (subv == Btn_Yes_4) {
                            if (TextUtils.equals(subv.getTag().toString(), "YES")) {
                                myStatus_Yes_4.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_Yes_4.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        if (subv == Btn_Yes_5) {
                            if (TextUtils.equals(subv.getTag().toString(), "YES")) {
                                myStatus_Yes_5.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_Yes_5.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        if (subv == Btn_Yes_6) {
                            if (TextUtils.equals(subv.getTag().toString(), "YES")) {
                                myStatus_Yes_6.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_Yes_6.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        if (subv == Btn_Yes_7) {
                            if (TextUtils.equals(subv.getTag().toString(), "YES")) {
                                myStatus_Yes_7.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_Yes_7.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }
                    }
                });

                // The No button mirrors the Yes button: it is found as my_btn_No_<n> in the same
                // slot and wired the same way.
                int iResID2 = getActivity().getApplicationContext().getResources().getIdentifier("my_btn_No_" + String.valueOf(index_Prin), "id",
                        getActivity().getApplicationContext().getPackageName());
                ImageView Btn_No = (ImageView) v
                        .findViewById(iResID2);
                LinearLayout.LayoutParams layoutParams_Btn_No = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_Btn_No.topMargin = 10;
                layoutParams_Btn_No.gravity = Gravity.CENTER;
                Btn_No.setImageResource(R.drawable.btn_false_pressed_2);
                Btn_No.setPadding(35, 0, 0, 0);

                // "NO" only when the right-answer column is exactly "NO"; any other value,
                // including "YES", gives "-".
                if (TextUtils.equals("NO",lstRightAnswer.get(loop)))
                {
                    Btn_No.setTag("NO");
                }
                else
                {
                    Btn_No.setTag("-");
                }

                // Same slot resolution as the Yes listener: only the lookup whose id matches the
                // clicked button returns it.
                Btn_No.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View subv) {
                        ImageView Btn_No_1 = (ImageView) subv.findViewById(R.id.my_btn_No_1);
                        ImageView Btn_No_2 = (ImageView) subv.findViewById(R.id.my_btn_No_2);

                        ImageView Btn_No_3 = (ImageView) subv.findViewById(R.id.my_btn_No_3);
                        ImageView Btn_No_4 = (ImageView) subv.findViewById(R.id.my_btn_No_4);
                        ImageView Btn_No_5 = (ImageView) subv.findViewById(R.id.my_btn_No_5);
                        ImageView Btn_No_6 = (ImageView) subv.findViewById(R.id.my_btn_No_6);
                        ImageView Btn_No_7 = (ImageView) subv.findViewById(R.id.my_btn_No_7);

                        ImageView myStatus_No_1 = (ImageView) getActivity().findViewById(R.id.my_Status_1);
                        ImageView myStatus_No_2 = (ImageView) getActivity().findViewById(R.id.my_Status_2);
                        ImageView myStatus_No_3 = (ImageView) getActivity().findViewById(R.id.my_Status_3);
                        ImageView myStatus_No_4 = (ImageView) getActivity().findViewById(R.id.my_Status_4);
                        ImageView myStatus_No_5 = (ImageView) getActivity().findViewById(R.id.my_Status_5);
                        ImageView myStatus_No_6 = (ImageView) getActivity().findViewById(R.id.my_Status_6);
                        ImageView myStatus_No_7 = (ImageView) getActivity().findViewById(R.id.my_Status_7);

                        // A "NO" tag counts as correct here, so exactly one of the two buttons in
                        // a slot marks it right, unless the answer column holds neither word, in
                        // which case both mark it wrong.
                        if (subv == Btn_No_1) {
                            if (TextUtils.equals(subv.getTag().toString(), "NO")) {
                                myStatus_No_1.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            } else {
                                myStatus_No_1.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        if (subv == Btn_No_2) {
                            if (TextUtils.equals(subv.getTag().toString(), "NO")) {
                                myStatus_No_2.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_No_2.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        //NO_3
                        if (subv == Btn_No_3) {
                            if (TextUtils.equals(subv.getTag().toString(), "NO")) {
                                myStatus_No_3.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_No_3.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }
                        //NO_4
                        if (subv == Btn_No_4) {
                            if (TextUtils.equals(subv.getTag().toString(), "NO")) {
                                myStatus_No_4.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_No_4.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        //NO_5
                        if (subv == Btn_No_5) {
                            if (TextUtils.equals(subv.getTag().toString(), "NO")) {
                                myStatus_No_5.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_No_5.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        //NO_6
                        if (subv == Btn_No_6) {
                            if (TextUtils.equals(subv.getTag().toString(), "NO")) {
                                myStatus_No_6.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_No_6.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }

                        //NO_7
                        if (subv == Btn_No_7) {
                            if (TextUtils.equals(subv.getTag().toString(), "NO")) {
                                myStatus_No_7.setBackgroundResource(R.drawable.right);
                                MyAudio.PlayRightWrong(subv.getContext(), 1);
                            }else {
                                myStatus_No_7.setBackgroundResource(R.drawable.wrong);
                                MyAudio.PlayRightWrong(subv.getContext(), 0);
                            }
                        }
                    }
                });
            }

            // Shows the tag column (column 2). It is placed into the numbered circle only in the
            // full-item branch.
            TextView Questionfalse = new TextView(getActivity());
            Questionfalse.setText(QuestionTagList.get(loop));
            Questionfalse.setId(234235);
            LinearLayout.LayoutParams layoutParamsValueF = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsValueF.gravity = Gravity.CENTER;
            Questionfalse.setLayoutParams(layoutParamsValueF);
            Questionfalse.setGravity(Gravity.CENTER_HORIZONTAL);


            // The id column picks the slot's form: an empty value shows text only, "pic" shows a
            // picture only, and any other value shows number, picture, label and buttons.
            if (TextUtils.equals(lstId.get(loop), ""))
            {
                // no answer buttons: the item slot shows the answer and question text instead
                try {
                    LinearLayout.LayoutParams layoutParams_Text = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView AnswerText = new TextView(getActivity());
                    AnswerText.setText(lstRightAnswer.get(loop));
                    AnswerText.setId(2345);
                    AnswerText.setLayoutParams(layoutParams_Text);
                    AnswerText.setTextSize(ExamValueFontSize);
                    AnswerText.setPadding(25, 10, 5, 10);
                    AnswerText.setTextColor(this.getResources().getColorStateList(
                            R.color.title_color));

                    TextView QuestionText = new TextView(getActivity());
                    QuestionText.setText(lstQuestion.get(loop));
                    QuestionText.setId(2345);
                    QuestionText.setLayoutParams(layoutParams_Text);
                    QuestionText.setPadding(25, 10, 5, 20);
                    QuestionText.setTextColor(this.getResources().getColorStateList(
                            R.color.title_color));
                    // Same language test as the heading, so the question text gets the bundled
                    // typeface only in the default language.
                    if (!TextUtils.equals(LangVal, "") && !TextUtils.equals(LangVal, "0")){
                        QuestionText.setTextSize(ExamValueFontSize);
                    }else {
                        QuestionText.setTypeface(lang_font_KosalPanha);
                        QuestionText.setTextSize(ExamValueFontSize);
                    }

                    LinearLayout myTextLayout = new LinearLayout(getActivity());
                    myTextLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutParams_TextLayout = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams_TextLayout.gravity = Gravity.LEFT;
                    myTextLayout.setLayoutParams(layoutParams_TextLayout);
                    myTextLayout.addView(AnswerText);
                    myTextLayout.addView(QuestionText);

                    // The slot's container is found by name and emptied, which discards everything
                    // the layout placed there for this slot, including its buttons, before the
                    // text block is added.
                    LinearLayout myMainLayout = (LinearLayout) v.findViewById(getResources()
                            .getIdentifier("MainLayout_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));
                    myMainLayout.removeAllViews();
                    myMainLayout.addView(myTextLayout);
                } catch (Exception e) {
                    // If a slot view is missing, getIdentifier returns 0, the lookup yields null
                    // and the resulting exception is printed here, leaving that slot as inflated.
                    e.printStackTrace();
                }
            }
            else if (TextUtils.equals(lstId.get(loop), "pic"))
            {
                // picture only: hide the answer buttons and show the image
                LinearLayout myMainLayout = (LinearLayout) v.findViewById(getResources()
                        .getIdentifier("MainLayout_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));
                // GONE removes the button row from layout so it takes no space; the picture is
                // then appended to the slot's answer area.
                LinearLayout myButtonLayout = (LinearLayout) v.findViewById(getResources()
                        .getIdentifier("myButtonLayout_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));
                myButtonLayout.setVisibility(View.GONE);
                LinearLayout myAnswerLayout = (LinearLayout) v.findViewById(getResources()
                        .getIdentifier("MylinearLayout_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));
                myAnswerLayout.addView(Pic);
            }
            else
            {
                try {
                    LinearLayout myMainLayout = (LinearLayout) v.findViewById(getResources()
                            .getIdentifier("MainLayout_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));
                    // Full item: the number circle, the picture area and the answer area of this
                    // slot are all found by the same index suffix.
                    LinearLayout myNumberLayout = (LinearLayout) v.findViewById(getResources()
                            .getIdentifier("Number_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));
                    LinearLayout myPicLayout = (LinearLayout) v.findViewById(getResources()
                            .getIdentifier("Pic_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));
                    LinearLayout myAnswerLayout = (LinearLayout) v.findViewById(getResources()
                            .getIdentifier("MylinearLayout_" + String.valueOf(index_Prin), "id", getActivity().getPackageName()));

                    // The tag text goes into the numbered circle, and the picture is wrapped in
                    // its own centred layout before being placed in the slot's picture area.
                    myNumberLayout.addView(Questionfalse);
                    myNumberLayout.setBackgroundResource(R.drawable.circle_in_white);
                    mylinearLayoutN.addView(Pic);
                    myPicLayout.addView(mylinearLayoutN);
                    myMainLayout.setBackgroundResource(R.drawable.listening_background);

                    // The answer text is shown only on the row whose question-number column is
                    // "Example". INVISIBLE keeps its space, so an item's block takes the same
                    // height whether or not the answer is revealed.
                    if (!TextUtils.equals(lstQuestionNo.get(loop), "Example"))
                        firstValue.setVisibility(View.INVISIBLE);

                    // Order matters for display: the label sits above the answer text inside the
                    // item block.
                    mylinearLayout.addView(secondValue);
                    mylinearLayout.addView(firstValue);

                    MainLayout.addView(mylinearLayout);
                    myAnswerLayout.addView(MainLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

			// Moves to the next slot suffix so that the next row fills the next numbered views.
			index_Prin = index_Prin + 1;
		}
		// The returned view keeps the click listeners attached to its buttons; the lists built
		// above are not kept.
		return v;
	}

}
