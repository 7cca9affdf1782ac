/*
 * Builds a picture-to-text matching exercise from database rows chosen by the chap_no,
 * ques_type_no and block_type_no arguments, then judges each drop. onCreateView reads the cursor
 * into parallel lists, where index i in every list is the same row. Rows 0 to 2 form a heading.
 * Each later row fills one slot, and its category value decides where its picture and text go.
 * Long-pressing a picture starts a drag through MyClickListener, and MyDragListener on the Text_1
 * to Text_8 areas compares the dropped picture's stored text with the text shown in that slot.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.DragEvent;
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

public class ActionDropFragment_2 extends Fragment {


	private ImageView myImage;
	private TextView firstValue;
	private LinearLayout myLInearLayout,QuestionTagLInearLayout,FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private TextView secondValue,AnswerTextView_1;
	private Button valueB;
	private TextView MainTitle,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,LanguageDes,QuestionTag;
	private ImageView LanguageImage;
	private LinearLayout LanguageHelpLInearLayout;
	private TextViewEx firstValueEx;
	static String stringValue="";
    static int unit_section_resID;
    /**
     * These lists are static and are replaced on every onCreateView. MyDragListener reads
     * PictureItems and ExtraItems when a drop happens, so a drop is judged against the lists of
     * the most recently built screen. Index i in PictureItems, KoreaItems and ExtraItems refers to
     * the same cursor row.
     */
    static ArrayList<String> PictureItems,KoreaItems,ExtraItems;
    /**
     * Static and reassigned on each onCreateView. The LANG_MYAN_ENG value in it is read both while
     * loading rows and while styling views, so both steps see the same choice.
     */
    static SharedPreferences prefs2;
    String BeginStr="<![CDATA[";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Filled in step with the static lists from one cursor loop. Indices 0 to 2 feed the
		// heading, and index 3 onward feeds the slots.
		ArrayList<String> Questionlist = new ArrayList<String>(); 
		ArrayList<Boolean> QuestionLock = new ArrayList<Boolean>();
        PictureItems= new ArrayList<String>();
        ArrayList<String> Answerlist = new ArrayList<String>();
		ArrayList<String> CateTypelist = new ArrayList<String>();
		ArrayList<String> Taglist = new ArrayList<String>();
		 MyUtilities utilities= new MyUtilities();
		 // The TextSize preference must parse as an integer, or parseInt throws
		 // NumberFormatException. With "16", the main titles get size 18 and every other text gets
		 // 16.
		 int myFontsize=Integer.parseInt(utilities.getPreferenceValue(getActivity(), "TextSize"))+2;
		 int myOldTextSize=Integer.parseInt(utilities.getPreferenceValue(getActivity(), "TextSize"))+0;


		 KoreaItems= new ArrayList<String>();
		 ExtraItems= new ArrayList<String>();
		 DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		 // The fragment must be created with an arguments bundle holding these three string keys.
		 // getArguments() is used without a null check, so a missing bundle throws here.
		 String chap_no=this.getArguments().getString("chap_no");
		 String ques_type_no=this.getArguments().getString("ques_type_no");
		 String block_type_no=this.getArguments().getString("block_type_no");

		 // The preferences file is named after MenuMainActivity's simple class name. Its
		 // LANG_MYAN_ENG entry picks the question column and the typeface below.
		 prefs2=getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		 try {
			 // createDataBase has to run before openDataBase. An IOException here is turned into
			 // an Error, so the screen is not built at all.
			 myDbHelper.createDataBase();
		 } catch (IOException ioe) {
			 throw new Error("Unable to create database");
		 }
		 try {
			 myDbHelper.openDataBase();
			 SQLiteDatabase db=myDbHelper.getReadableDatabase();

			 // Each tbl_Main row is paired with its tbl_CategoryType row by QuesType and SerialNo,
			 // and then filtered by unit, type and block. The columns are read by position below,
			 // so the column order of SELECT * across both tables decides which field lands in
			 // which list. There is no ORDER BY, so the lists keep the order in which SQLite
			 // returns the rows.
			 Cursor c = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType " +
			 		"On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
			 		"Where tbl_Main.Unit_No = ? And " +
			 		"tbl_Main.QuesType = ? And " +
			 		"tbl_Main.BlockCode = ?",
			 		new String[]{String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no)});

			 while (c.moveToNext())
			 {		
				 // Column 6 becomes the slot's answer text (firstValue) and the text above the
				 // heading questions.
				 KoreaItems.add(c.getString(6));

                // This is read again for every row. A missing or "0" value takes the question from
                // column 8, and any other value takes it from column 7.
                String ENG_BUR_ENG_value=prefs2.getString("LANG_MYAN_ENG", "");



                    if (TextUtils.equals(ENG_BUR_ENG_value, "")||TextUtils.equals(ENG_BUR_ENG_value, "0")) {
                        Questionlist.add(c.getString(8));
                    } else {
                        Questionlist.add(c.getString(7));
                    }
					     // Column 9 is a drawable name. It is used both to find the picture and as
					     // the picture's tag, which the drop handler looks up again with indexOf.
					     PictureItems.add(c.getString(9));

						Answerlist.add(c.getString(14));
						CateTypelist.add(c.getString(2));
					    // Column 5 is the stored HTML that a drop is checked against. It is also
					    // shown as the question tag for types 11 to 55.
					    ExtraItems.add(c.getString(5));
						Taglist.add(c.getString(11));
					  
			 }
			 c.close();
			 myDbHelper.close();
		 } 
		 catch (android.database.SQLException sqle) 
		 {
			 // A platform SQLException is rethrown. A java.sql.SQLException below is only printed,
			 // and the method goes on with whatever rows were read.
			 throw sqle;
		 }
		 catch (java.sql.SQLException e) {
			 e.printStackTrace();
		 }
		View myView =  inflater.inflate(R.layout.exercise_drop_fragment_layout, null);


		Typeface typeface1 = null;
		try {
			// If the asset cannot be loaded, typeface1 stays null and is still passed to the
			// setTypeface calls below.
			typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		final LinearLayout.LayoutParams params_mainLinearlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout myLinearlayout = (LinearLayout)myView.findViewById(R.id.MainlinearLayout1);

		params_mainLinearlayout.leftMargin=20;
		// count picks rows 0, 1 and 2 of Questionlist for the heading. With fewer than three rows,
		// these get calls throw IndexOutOfBoundsException.
		int count=0;
		MainTitle=new TextView(getActivity());
		MainTitle.setText(Questionlist.get(count));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(params_mainLinearlayout);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

		TextView QuestionTitle_Korea_2=new TextView(getActivity());
		// Row 1's column-6 text sits above row 1's question. Row 0 contributes only its question,
		// as MainTitle.
		QuestionTitle_Korea_2.setText(KoreaItems.get(1));
		QuestionTitle_Korea_2.setId(2345);
		QuestionTitle_Korea_2.setLayoutParams(params_mainLinearlayout);
		QuestionTitle_Korea_2.setTextSize(myOldTextSize);
		QuestionTitle_Korea_2.setPadding(25, 10, 5, 20);
		QuestionTitle_Korea_2.setTextColor(getResources().getColorStateList(R.color.title_color));

		count++;
		TextView QuestionTitle_2=new TextView(getActivity());
		QuestionTitle_2.setText(Questionlist.get(count));
		QuestionTitle_2.setId(2345);
		QuestionTitle_2.setLayoutParams(params_mainLinearlayout);
		QuestionTitle_2.setPadding(25, 10, 5, 20);
		QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));


		String ENG_MYAN_value=prefs2.getString("LANG_MYAN_ENG", "");


        // getIdentifier returns 0 when no drawable has this name. Unlike the slot pictures, this
        // name is not lower-cased.
        int picID=getActivity().getApplicationContext().getResources().getIdentifier(PictureItems.get(1),"drawable" ,getActivity().getApplicationContext().getPackageName());
        final ImageView mintImage= new ImageView(getActivity().getApplicationContext());
        android.widget.LinearLayout.LayoutParams layoutparams_image;

        layoutparams_image = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparams_image.topMargin=10;
        layoutparams_image.gravity= Gravity.CENTER;
        mintImage.setLayoutParams(layoutparams_image);
        mintImage.setImageResource(picID);


    TextView QuestionTitle_Korea_3=new TextView(getActivity());
    QuestionTitle_Korea_3.setText(KoreaItems.get(2));
    QuestionTitle_Korea_3.setId(2345);
    QuestionTitle_Korea_3.setLayoutParams(params_mainLinearlayout);
     QuestionTitle_Korea_3.setTextSize(myOldTextSize);
    QuestionTitle_Korea_3.setPadding(25, 10, 5, 20);
    QuestionTitle_Korea_3.setTextColor(getResources().getColorStateList(R.color.title_color));

    count++;
    TextView QuestionTitle_3=new TextView(getActivity());
    QuestionTitle_3.setText(Questionlist.get(count));
    QuestionTitle_3.setId(2345);
    QuestionTitle_3.setLayoutParams(params_mainLinearlayout);
    QuestionTitle_3.setPadding(25, 10, 5, 20);
    QuestionTitle_3.setTextColor(getResources().getColorStateList(R.color.title_color));

        // Set Font
    if (TextUtils.equals(ENG_MYAN_value, "")||TextUtils.equals(ENG_MYAN_value, "0")) {
        QuestionTitle_3.setTypeface(typeface1);
        QuestionTitle_3.setTextSize(myOldTextSize);
        QuestionTitle_2.setTypeface(typeface1);
        QuestionTitle_2.setTextSize(myOldTextSize);
        MainTitle.setTypeface(typeface1);
        MainTitle.setTextSize(myFontsize);
    } else {

        QuestionTitle_2.setTextSize(myOldTextSize);
        MainTitle.setTextSize(myFontsize);
        QuestionTitle_3.setTextSize(myOldTextSize);
    }

     myLinearlayout.addView(MainTitle);
		 myLinearlayout.addView(QuestionTitle_Korea_2);
		 myLinearlayout.addView(QuestionTitle_2);
    // The heading picture is added only when row 1 has a non-empty picture name.
    if (!TextUtils.equals(PictureItems.get(1), "")) {
        myLinearlayout.addView(mintImage);
    }
     myLinearlayout.addView(QuestionTitle_Korea_3);
     myLinearlayout.addView(QuestionTitle_3);

		 // resid numbers the slots from 1 while i starts at 3, so resid always equals i - 2. Row 3
		 // is slot 1, and row 10 is slot 8.
		 int resid=1;
		 for(int i=3;i<Questionlist.size();i++)
		 {
			 LinearLayout myLInearLayout = new LinearLayout(getActivity());
			 myLInearLayout.setId(1001);
			 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
				android.widget.LinearLayout.LayoutParams params;

					 params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				     params.setMargins(10, 10, 10, 10); // left, top, right, bottom
					 params.gravity=Gravity.CENTER_HORIZONTAL;
					 myLInearLayout.setLayoutParams(params);
					 myLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);


                      FirstLInearLayout = new LinearLayout(getActivity());
                     FirstLInearLayout.setId(1001);
                     FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
                     android.widget.LinearLayout.LayoutParams FirstLInearLayout_params;
                      FirstLInearLayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    FirstLInearLayout_params.gravity=Gravity.CENTER_HORIZONTAL;
                    FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
                    FirstLInearLayout.setTag(KoreaItems.get(i));


					 LinearLayout QuestionTagLInearLayout = new LinearLayout(getActivity());
					 QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
					 // Question Linearlayout

					 android.widget.LinearLayout.LayoutParams params_QuestionTagLInearLayout;
					 params_QuestionTagLInearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					 params_QuestionTagLInearLayout.gravity=Gravity.CENTER;
					 QuestionTagLInearLayout.setLayoutParams(params_QuestionTagLInearLayout);

					// First Value Linearlayout
					 
					 android.widget.LinearLayout.LayoutParams myFirstValueParams;
					 myFirstValueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

					 firstValue=new TextView(getActivity());
                     // The row's column-6 text is rendered as HTML, so tags such as <br> become
                     // line breaks in the shown text.
                     firstValue.setText(Html.fromHtml(KoreaItems.get(i)), TextView.BufferType.SPANNABLE);
                     // The id and the tag are both resid + 200, so row 3 (slot 1) gets 201. The
                     // show button and the drop handler find this TextView through that number.
                     firstValue.setId(resid+200);
					 myFirstValueParams.gravity=Gravity.CENTER_HORIZONTAL;
					 firstValue.setLayoutParams(myFirstValueParams);

			        firstValue.setTextSize(myOldTextSize);
                     firstValue.setPadding(20, 0, 10, 0);
					 firstValue.setTag(resid+200);

					//  Second Value Linearlayout
					 
					 android.widget.LinearLayout.LayoutParams mySecondValueParams;
					 mySecondValueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					 mySecondValueParams.gravity=Gravity.CENTER;
					 secondValue=new TextView(getActivity());
					 secondValue.setText(Questionlist.get(i));
					 secondValue.setId(234235);
					 secondValue.setLayoutParams(mySecondValueParams);	
					 
					 secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
					 secondValue.setTag(Integer.valueOf(1));
					 String ENG_MYAN_value1=prefs2.getString("LANG_MYAN_ENG", "");

                        if (TextUtils.equals(ENG_MYAN_value1, "")||TextUtils.equals(ENG_MYAN_value1, "0")) {
                            secondValue.setTypeface(typeface1);
                            secondValue.setTextSize(myOldTextSize);
                        }else
                            secondValue.setTextSize(myOldTextSize);


				     // Any exception here is swallowed, and the myImage field then keeps the view
				     // from the previous row, or null on the first row.
				     try {
					     // Android resource names are lower case, so the name is lowered for the
					     // lookup. The tag keeps the original case, so that PictureItems.indexOf
					     // can match it on drop.
					     int picID1=getActivity().getApplicationContext().getResources().getIdentifier(PictureItems.get(i).toLowerCase(),"drawable" ,getActivity().getApplicationContext().getPackageName());
					     myImage = new ImageView(getActivity().getApplicationContext());
					     android.widget.LinearLayout.LayoutParams layoutparams3;
					     layoutparams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					     layoutparams3.topMargin=10;
					     layoutparams3.gravity=Gravity.CENTER_HORIZONTAL;
					     myImage.setLayoutParams(layoutparams3);
					     myImage.setPadding(35, 15, 0, 15); 
					     myImage.setImageResource(picID1);
					     myImage.setTag(PictureItems.get(i));

				     } catch (Exception e)
				     {

				     }

				     final ImageView imageView_show = new ImageView(getActivity().getApplicationContext());
				     android.widget.LinearLayout.LayoutParams layoutparams_show;
				     layoutparams_show = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				     layoutparams_show.topMargin=10;
				     layoutparams_show.gravity=Gravity.CENTER;
				     imageView_show.setLayoutParams(layoutparams_show);
				     imageView_show.setImageResource(R.drawable.show_buttom_pressed);

					 // The button carries the same Integer tag as firstValue, for example 201,
					 // which names the text it reveals.
					 imageView_show.setTag(firstValue.getTag());

					imageView_show.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// reveal the answer text whose id is stored in the tag
							int answerid = getResources().getIdentifier(arg0.getTag().toString(), "id", getActivity().getPackageName());
							// getIdentifier returns a purely numeric name as that number, so a tag
							// of 201 yields id 201 without a resource lookup. The TextView is then
							// searched in the whole activity.
							TextView Txt_view = (TextView) getActivity().findViewById(answerid);
							Txt_view.setVisibility(View.VISIBLE);
							// INVISIBLE rather than GONE, so the button keeps its space after the
							// answer appears.
							arg0.setVisibility(View.INVISIBLE);
						}
					});

					android.widget.LinearLayout.LayoutParams myPictureParams;
					myPictureParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// The same right margin is applied to whichever Pic_N container the category
					// picks.
					myPictureParams.rightMargin=140;

                     // For types 1 to 8, the category value N picks the fixed Text_N, Pic_N and
                     // Status_N views, not resid. The drop handler for Text_N reads id 200 + N, so
                     // it finds this row's text only when resid equals N.
                     if (TextUtils.equals(CateTypelist.get(i), "1"))
                     {

                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_1);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_1);
                         PicLayout.setLayoutParams(myPictureParams);
                         // Types 1 and 4 set no long-click listener, so the picture placed in
                         // Pic_1 or Pic_4 starts no drag.
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);
                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_1);
                         // The status icon starts blank. Only a drop on Text_1 changes it to right
                         // or wrong.
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);
                     }
                     else if (TextUtils.equals(CateTypelist.get(i), "2"))
                     {

                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_2);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_2);
                         PicLayout.setLayoutParams(myPictureParams);
                         // A long press now starts a drag that carries this picture's name as its
                         // tag.
                         myImage.setOnLongClickListener(new MyClickListener());
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);

                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_2);
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);

                     }
                     else if (TextUtils.equals(CateTypelist.get(i), "3"))
                     {
                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_3);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_3);
                         PicLayout.setLayoutParams(myPictureParams);
                         myImage.setOnLongClickListener(new MyClickListener());
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);
                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_3);
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);

                     }
                     else if (TextUtils.equals(CateTypelist.get(i), "4"))
                     {

                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_4);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_4);
                         PicLayout.setLayoutParams(myPictureParams);
                         // As with type 1, this picture gets no long-click listener.
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);
                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_4);
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);

                     }
                     else if (TextUtils.equals(CateTypelist.get(i), "5"))
                     {
                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_5);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_5);
                         PicLayout.setLayoutParams(myPictureParams);
                         myImage.setOnLongClickListener(new MyClickListener());
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);
                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_5);
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);

                     }
                     else if (TextUtils.equals(CateTypelist.get(i), "6"))
                     {

                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_6);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_6);
                         PicLayout.setLayoutParams(myPictureParams);
                         myImage.setOnLongClickListener(new MyClickListener());
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);
                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_6);
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);

                     }
                     else if (TextUtils.equals(CateTypelist.get(i), "7"))
                     {

                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_7);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_7);
                         PicLayout.setLayoutParams(myPictureParams);
                         myImage.setOnLongClickListener(new MyClickListener());
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);
                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_7);
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);

                     }
                     else if (TextUtils.equals(CateTypelist.get(i), "8"))
                     {

                         LinearLayout TextLayout = (LinearLayout) myView.findViewById(R.id.Text_8);
                         LinearLayout PicLayout = (LinearLayout) myView.findViewById(R.id.Pic_8);
                         PicLayout.setLayoutParams(myPictureParams);
                         myImage.setOnLongClickListener(new MyClickListener());
                         TextLayout.setOnDragListener(new MyDragListener());
                         PicLayout.addView(myImage);
                         TextLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                         TextLayout.addView(firstValue);
                         ImageView statusImage_View = (ImageView) myView.findViewById(R.id.Status_8);
                         statusImage_View.setImageResource(R.drawable.right_wrong_blank);

                     }

                     // For an empty category, the row's column-6 text and its question are stacked
                     // into the Text_ view named after resid. For example, resid 2 finds Text_2.
                     if (TextUtils.equals(CateTypelist.get(i), ""))
                     {
                         try {

                             TextView MainTitle=new TextView(getActivity());
                             MainTitle.setText(KoreaItems.get(i));
                             MainTitle.setId(2345);
                             MainTitle.setLayoutParams(params_mainLinearlayout);
                             MainTitle.setTextSize(myOldTextSize);
                             MainTitle.setPadding(25, 10, 5, 20);
                             MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

                             TextView MainTitle2=new TextView(getActivity());
                             MainTitle2.setText(Questionlist.get(i));
                             MainTitle2.setId(2345);
                             MainTitle2.setLayoutParams(params_mainLinearlayout);
                             MainTitle2.setPadding(25, 10, 5, 20);
                             MainTitle2.setTextColor(getResources().getColorStateList(R.color.title_color));

                             // This is the same language test as the heading, so the title blocks
                             // match the heading's typeface.
                             if (TextUtils.equals(ENG_MYAN_value, "")||TextUtils.equals(ENG_MYAN_value, "0")) {
                                 MainTitle2.setTypeface(typeface1);
                                 MainTitle2.setTextSize(myOldTextSize);
                             }else
                                 MainTitle2.setTextSize(myOldTextSize);

                             LinearLayout ParentTitleLinear = new LinearLayout(getActivity());
                             ParentTitleLinear.setOrientation(LinearLayout.VERTICAL);
                             android.widget.LinearLayout.LayoutParams ParentTitleLinearParam;
                             ParentTitleLinearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                             ParentTitleLinearParam.gravity=Gravity.CENTER;
                             ParentTitleLinear.setLayoutParams(ParentTitleLinearParam);

                             ParentTitleLinear.addView(MainTitle);
                             ParentTitleLinear.addView(MainTitle2);

                             // If the layout has no view for that name, findViewById returns null
                             // and the resulting exception is printed by the catch. The row then
                             // adds nothing.
                             LinearLayout TitleLinear = (LinearLayout) myView.findViewById(getResources().getIdentifier("Text_" + String.valueOf(resid), "id", getActivity().getPackageName()));
                             TitleLinear.addView(ParentTitleLinear);

                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     }
                     else if(TextUtils.equals(CateTypelist.get(i), "")||TextUtils.equals(CateTypelist.get(i), "11")||TextUtils.equals(CateTypelist.get(i), "22")||TextUtils.equals(CateTypelist.get(i), "33")||TextUtils.equals(CateTypelist.get(i), "44")||TextUtils.equals(CateTypelist.get(i), "55"))
                     {

                         try {

                             // Types 11 to 55 rebuild the MylinearLayout_ view named after resid.
                             // For example, resid 3 uses MylinearLayout_3.
                             LinearLayout myLinearLayout = ((LinearLayout) myView.findViewById(getResources().getIdentifier("MylinearLayout_" + String.valueOf(resid), "id", getActivity().getPackageName())));
                             // The children defined in the layout are removed, so the slot holds
                             // only the views built below.
                             myLinearLayout.removeAllViews();
                             android.widget.LinearLayout.LayoutParams params2;
                             params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                             params2.gravity=Gravity.CENTER;
                             myLinearLayout.setGravity(Gravity.CENTER);


                             TextView QuestionTag=new TextView(getActivity());
                             // The stored HTML from column 5 is shown above the answer text.
                             QuestionTag.setText(Html.fromHtml(ExtraItems.get(i)), TextView.BufferType.SPANNABLE);
                             QuestionTag.setTextSize(myOldTextSize);
                             QuestionTag.setGravity(Gravity.CENTER_HORIZONTAL);
                             QuestionTag.setPadding(5, 0, 15, 15);
                             QuestionTagLInearLayout.addView(QuestionTag);

                             // "Example" rows show their answer at once and get no show button.
                             // Every other row hides the answer until imageView_show is tapped.
                             if(TextUtils.equals(Taglist.get(i), "Example"))
                             {
                                 firstValue.setVisibility(View.VISIBLE);
                             }else
                             {
                                 firstValue.setVisibility(View.INVISIBLE);
                             }
                             // This is the loop's local QuestionTagLInearLayout, a fresh layout
                             // for each row.
                             QuestionTagLInearLayout.addView(firstValue);

                             if(!TextUtils.equals(Taglist.get(i), "Example"))
                             {
                                 QuestionTagLInearLayout.addView(imageView_show);
                             }


                             myLinearLayout.setLayoutParams(params2);
                             myLinearLayout.addView(QuestionTagLInearLayout);
                             myLinearLayout.setBackgroundResource(R.drawable.listening_background);

                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     }
			             // resid advances for every row, including rows whose category matches no
			             // branch. This keeps slot numbers tied to row position.
			             resid++;
		 }



		return myView;
	}
	
	
	/**
	 * On a long press, starts a drag that carries the view's tag text.
	 */
	private final class MyClickListener implements  View.OnLongClickListener   {


     @Override
     public boolean onLongClick(View v) {
        // The tag is cast to CharSequence. Tags set from PictureItems are Strings, so the cast
        // holds for the slot pictures.
        ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
        String[] clipDescription = new String[1];
        clipDescription[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;

        ClipData dragData = new ClipData(v.getTag().toString(), clipDescription, item);
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
        
        // The view itself is passed as local state, so the drop handler can read its tag through
        // getLocalState. Returning true consumes the long press.
        v.startDrag(dragData,myShadow,v,0);
		return true;
    }
  }
	
	/**
	 * Judges a drop on one of the Text_1 to Text_8 areas. A drop on any other view only
	 * returns true without changing anything.
	 */
	class MyDragListener implements View.OnDragListener {
	    /**
	     * Both drawables are loaded whenever a listener is constructed. onCreateView constructs a
	     * new listener for each slot of types 1 to 8.
	     */
	    Drawable normalShape = getResources().getDrawable(R.drawable.circle_btn_blank);
	    Drawable targetShape = getResources().getDrawable(R.drawable.circle_btn_blank);
	    @Override
	    public boolean onDrag(View v, DragEvent event) {
	        // Only ACTION_DROP does any work. Returning true for the other actions, including
	        // DRAG_STARTED, keeps the view receiving the events of the current drag.
	        int action = event.getAction();
	        switch (action) {
	        case DragEvent.ACTION_DRAG_STARTED:
	            break;
	        case DragEvent.ACTION_DRAG_ENTERED:
	            break;
	        case DragEvent.ACTION_DRAG_EXITED:      
	            break;
	        case DragEvent.ACTION_DROP: 
	              // the drop is right when the dragged picture's text contains the shown answer
	              View view = (View) event.getLocalState();


	              // The view that received the drop is matched by identity against each Text_N in
	              // the activity.
	              if(v==getActivity().findViewById(R.id.Text_1))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_1);
	            	  
	            	  

	            	  ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_1);
	            	  
	                  // This is the picture name set as the tag in onCreateView.
	                  String DragDropString = view.getTag().toString();
	            	  
	            	  
	                  // indexOf returns the first row with this name, so duplicate names resolve
	                  // to the earliest row. A name not in the list gives -1, and
	                  // ExtraItems.get(-1) then throws.
	                  int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      // The expected text comes from the dragged picture's own row, not from the
                      // slot's row.
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);
                         		    	        

	                  // The id name "201" goes with slot 1, because answer text ids are resid +
	                  // 200. Slots 2 to 8 use "202" to "208".
	                  int answerid=getResources().getIdentifier("201", "id", getActivity().getPackageName());
	                  
	                 TextView txtView = (TextView)getActivity().findViewById(answerid);
	              	  
	              	  
	                 // Html.fromHtml turned the stored <br> tags into newlines. They are put back
	                 // as "<br />" so the text can match the raw HTML. For example, the shown
	                 // "A\nB" becomes "A<br />B".
	                 String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");


                     // This is a substring test, so an empty answer text always counts as right. A
                     // match shows the right icon and passes 1; otherwise the wrong icon is shown
                     // and 0 is passed.
                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }
	              }
	              else if(v==getActivity().findViewById(R.id.Text_2))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_2);
	            	  ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_2);

                      String DragDropString = view.getTag().toString();



                      int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);


                      // Slot 2 reads id 202, which is the text of the row with resid 2, the row at
                      // index 4.
                      int answerid=getResources().getIdentifier("202", "id", getActivity().getPackageName());

                     TextView txtView = (TextView) getActivity().findViewById(answerid);

                     String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");

                     // The same substring rule as slot 1 sets Status_2.
                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }

	              }
	              else if(v==getActivity().findViewById(R.id.Text_3))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_3);

                      ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_3);

                      String DragDropString = view.getTag().toString();



                      int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);



                      // Slot 3 reads id 203, the text of the row at index 5.
                      int answerid=getResources().getIdentifier("203", "id", getActivity().getPackageName());

                     TextView txtView = (TextView)getActivity().findViewById(answerid);

                     String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");

                     // A correct drop needs this slot's shown text, with newlines put back as "<br
                     // />", to occur inside the dragged row's ExtraItems value.
                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }
	              }
	              else if(v==getActivity().findViewById(R.id.Text_4))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_4);

                      ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_4);

                      String DragDropString = view.getTag().toString();



                      int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);



                      // Slot 4 reads id 204, the text of the row at index 6. Type 4 pictures start
                      // no drag themselves, so drops here come from pictures of other types.
                      int answerid=getResources().getIdentifier("204", "id", getActivity().getPackageName());

                     TextView txtView = (TextView)getActivity().findViewById(answerid);

                     String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");

                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }
	              }
	              else if(v==getActivity().findViewById(R.id.Text_5))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_5);

                      ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_5);

                      String DragDropString = view.getTag().toString();



                      int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);



                      // Slot 5 reads id 205, the text of the row at index 7.
                      int answerid=getResources().getIdentifier("205", "id", getActivity().getPackageName());

                     TextView txtView = (TextView)getActivity().findViewById(answerid);

                     String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");

                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }
	              }
	              else if(v==getActivity().findViewById(R.id.Text_6))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_6);

                      ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_6);

                      String DragDropString = view.getTag().toString();



                      int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);



                      // Slot 6 reads id 206, the text of the row at index 8.
                      int answerid=getResources().getIdentifier("206", "id", getActivity().getPackageName());

                     TextView txtView = (TextView)getActivity().findViewById(answerid);

                     String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");

                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }
	              }
	              else if(v==getActivity().findViewById(R.id.Text_7))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_7);

                      ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_7);

                      String DragDropString = view.getTag().toString();



                      int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);



                      // Slot 7 reads id 207, the text of the row at index 9.
                      int answerid=getResources().getIdentifier("207", "id", getActivity().getPackageName());

                     TextView txtView = (TextView)getActivity().findViewById(answerid);

                     String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");

                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }
	              }
	              else if(v==getActivity().findViewById(R.id.Text_8))
	              {
	            	  LinearLayout ion = (LinearLayout)getActivity().findViewById(R.id.Text_8);

                      ImageView statusImage_View=(ImageView) getActivity().findViewById(R.id.Status_8);

                      String DragDropString = view.getTag().toString();



                      int Corrted_Pos= PictureItems.indexOf(DragDropString);
                      String Str_Correct_chk =ExtraItems.get(Corrted_Pos);



                      // Slot 8 reads id 208, the text of the row at index 10, which is the last
                      // slot the loop can pair by number.
                      int answerid=getResources().getIdentifier("208", "id", getActivity().getPackageName());

                     TextView txtView = (TextView)getActivity().findViewById(answerid);

                     String Str_Your_Anser=txtView.getText().toString();
                     Str_Your_Anser =  Str_Your_Anser.replace("\n","<br />");

                     if(Str_Correct_chk.contains(Str_Your_Anser))
                     {
                         statusImage_View.setImageResource(R.drawable.right);
                         MyAudio.PlayRightWrong(v.getContext(), 1);
                     }else
                     {
                         statusImage_View.setImageResource(R.drawable.wrong);
                         MyAudio.PlayRightWrong(v.getContext(), 0);
                     }
	              }
	              // A drop on a view other than Text_1 to Text_8 falls through to here without any
	              // change.
	              break;
	        case DragEvent.ACTION_DRAG_ENDED:
	        default:
	            break;
	        }
	        // Every event returns true, including ACTION_DROP, which reports the drop as handled
	        // whether it was judged right or wrong.
	        return true;
	    }
	}


}
