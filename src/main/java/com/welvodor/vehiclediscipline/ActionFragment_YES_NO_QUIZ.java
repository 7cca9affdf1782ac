/*
 * Builds the screen for one yes/no quiz block. onCreateView reads the rows of tbl_Main joined with
 * tbl_CategoryType for the chapter, question type and block given in the fragment arguments, and
 * copies chosen columns into parallel lists. Row 0 gives the page title; rows 1 onward fill
 * numbered slots 1 to 13 of a preinflated layout. Each row's SubSeries value picks how its slot is
 * filled: plain text, the score label, a picture, or a numbered question card with yes and no
 * image buttons. A button's tag records whether it is the correct choice, so a click only needs
 * the button's own id and tag to hide the answered row, mark it right or wrong, play a sound and
 * raise the static totalMark shown in the score view. The score is reset to 0 after every slot is
 * built, because the score view exists only once the loop has run.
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

/**
 * Fragment whose whole view is built in onCreateView. Its fields hold views and state that the
 * anonymous click listeners created there read and reassign.
 */
public class ActionFragment_YES_NO_QUIZ extends Fragment {
	String BeginStr="<![CDATA[";
	/**
	 * Reassigned in every onCreateView from the preferences file named after MenuMainActivity. It
	 * is static, so all instances see the latest assignment. Only the LANG_MYAN_ENG key is read
	 * from it.
	 */
	static SharedPreferences prefs2;
	private TextView QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,MainTitle;
	private TextView QuestionTag;
	private TextView firstValue;
	private TextView secondValue;
	private TextView AnswerTextView_1;
	static int unit_section_resID;
	private Button valueB;

	/**
	 * These thirteen fields are overwritten on every Yes click. Each one gets the clicked view if
	 * that view's id is its id, and null otherwise, so they carry nothing from one click to the
	 * next.
	 */
	ImageView my_btn_Yes_1=null;
	ImageView my_btn_Yes_2=null;
	ImageView my_btn_Yes_3=null;
	ImageView my_btn_Yes_4=null;
	ImageView my_btn_Yes_5=null;
	ImageView my_btn_Yes_6=null;
	ImageView my_btn_Yes_7=null;
	ImageView my_btn_Yes_8=null;
	ImageView my_btn_Yes_9=null;
	ImageView my_btn_Yes_10=null;
	ImageView my_btn_Yes_11=null;
	ImageView my_btn_Yes_12=null;
	ImageView my_btn_Yes_13=null;


	/**
	 * These are the No-button counterparts, overwritten on every No click in the same way as the
	 * Yes fields.
	 */
	ImageView my_btn_No_1=null;
	ImageView my_btn_No_2=null;
	ImageView my_btn_No_3=null;
	ImageView my_btn_No_4=null;
	ImageView my_btn_No_5=null;
	ImageView my_btn_No_6=null;
	ImageView my_btn_No_7=null;
	ImageView my_btn_No_8=null;
	ImageView my_btn_No_9=null;
	ImageView my_btn_No_10=null;
	ImageView my_btn_No_11=null;
	ImageView my_btn_No_12=null;
	ImageView my_btn_No_13=null;


	/**
	 * Readable database taken from DataBaseHelper in onCreateView. It is used for the one query
	 * there.
	 */
	SQLiteDatabase db;
	static String stringValue="";
	/**
	 * Running score that both click listeners share across all slots. It is raised by 1 on each
	 * correct click and set to 0 at the end of onCreateView. Being static, it is one value for
	 * every instance of this fragment.
	 */
	static int totalMark;


	private TextViewEx firstValueEx;
	private LinearLayout myLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private ImageView myImage;
	private LinearLayout LanguageHelpLInearLayout;
	private ImageView LanguageImage;
	private TextView LanguageDes;
	

		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// These lists are parallel. Index k of each list holds one column of the k-th result row,
		// so the loop below reads the same index i from all of them, and index 0 is used only for
		// the title.
		ArrayList<String> MainScriptList = new ArrayList<String>();
		ArrayList<String> QuestionList = new ArrayList<String>();
		ArrayList<String> AnswerList = new ArrayList<String>();
		ArrayList<String> AnswerStr = new ArrayList<String>();
		ArrayList<String> AnswerCode1 = new ArrayList<String>();
		ArrayList<String> SubSeriesList = new ArrayList<String>();
		ArrayList<String> ImageList = new ArrayList<String>();
		ArrayList<String> YES_NO_ANSWER = new ArrayList<String>();
		
		MyUtilities MyUtilities = new MyUtilities();
		// The TextSize preference must parse as an integer or parseInt throws
		// NumberFormatException. The title uses it plus 2 and body text uses it as is; for example
		// "16" gives a 18 sp title and 16 sp body text.
		int largeTextValue = Integer.parseInt(MyUtilities.getPreferenceValue(getActivity(), "TextSize"))+2;
		int largeTextValue2 = Integer.parseInt(MyUtilities.getPreferenceValue(getActivity(), "TextSize"));
		// Language choice is read from this file under the key LANG_MYAN_ENG, both per row and
		// again for the title and text slots.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
			DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
			// getArguments() must have been set with these three keys before the fragment is
			// created; they select which block of questions is loaded.
			String chap_no = getArguments().getString("chap_no");
			String ques_type_no = getArguments().getString("ques_type_no");
			String block_type_no = getArguments().getString("block_type_no");
			Cursor cursor;
			// The database must be created or copied into place before it can be opened. An
			// IOException here becomes an Error, which ends view creation.
			try { myDbHelper.createDataBase();} catch (IOException ioe) { throw new Error("Unable to create database");};
			try {
				// open the database
				myDbHelper.openDataBase(); db = myDbHelper.getReadableDatabase();
				// The inner join keeps only tbl_Main rows whose QuesType matches a
				// tbl_CategoryType SerialNo. SELECT * returns tbl_Main's columns first, then
				// tbl_CategoryType's, so every getString index below depends on both tables'
				// column order. With no ORDER BY, slot numbering follows whatever order SQLite
				// returns. String.valueOf turns a missing (null) argument into the text "null".
				cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[]{String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no)});
				
				// Each row feeds the columns the lists use: 6 holds the answer or display text, 7
				// or 8 the script, 11 the Example flag, 2 the question, 9 the image name and 5 the
				// SubSeries kind.
				while (cursor.moveToNext()){
					AnswerStr.add(cursor.getString(6));
					String Myanmar = prefs2.getString("LANG_MYAN_ENG", "");
					// An empty or "0" language preference takes the script from column 8; any
					// other value, such as "1", takes column 7.
					if (TextUtils.equals(Myanmar, "") || TextUtils.equals(Myanmar, "0")) {
						MainScriptList.add(cursor.getString(8));
					}else{
						MainScriptList.add(cursor.getString(7));
					}
					YES_NO_ANSWER.add(cursor.getString(11));
					AnswerList.add(cursor.getString(13));
					QuestionList.add(cursor.getString(2));
					ImageList.add(cursor.getString(9));
					SubSeriesList.add(cursor.getString(5));
				}
				// The cursor and helper are closed before any view is built; everything after this
				// works only from the lists.
				cursor.close();
				myDbHelper.close();
			} catch (SQLException sqle) {throw sqle;} catch (java.sql.SQLException e) {e.printStackTrace();}
			// The numbered slot views found below by names such as MainLayout_3 or my_btn_Yes_3
			// are searched for in this inflated tree.
			View ev = inflater.inflate(R.layout.action_fragment_tf_b, null);

			Typeface typeFace= null;
			try {
				// If loading fails, the exception is printed and typeFace stays null; that null is
				// then passed to every setTypeface call below as it is.
				typeFace=Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}

				// Wrap-content params with a 20 px left margin for the title view.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout layout_1 = (LinearLayout) ev.findViewById(R.id.MainlinearLayout1);
				lp.leftMargin = 20;

				MainTitle = new TextView(getActivity());

				// Row 0's script becomes the page title. An empty result list throws
				// IndexOutOfBoundsException here.
				MainTitle.setText(MainScriptList.get(0));
				MainTitle.setId(2345);
				MainTitle.setLayoutParams(lp);
				MainTitle.setPadding(25, 10, 5, 20);
				MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));


				TextView MyQues = null;
				MyQues = new TextView(getActivity());
				MyQues.setText(AnswerStr.get(1));
				MyQues.setId(2345);
				MyQues.setLayoutParams(lp);
				MyQues.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)) );
				MyQues.setPadding(25, 10, 5, 20);
				MyQues.setTextColor(getResources().getColorStateList(R.color.title_color));
				
				
				TextView MyQues2 = null;
				MyQues2 = new TextView(getActivity());
				MyQues2.setText(MainScriptList.get(1));
				MyQues2.setLayoutParams(lp);
				MyQues2.setPadding(25, 10, 5, 20);
				MyQues2.setTextColor(getResources().getColorStateList(R.color.title_color));

				String Myanmar = prefs2.getString("LANG_MYAN_ENG", "");
				// An empty or "0" preference gives the title the asset font; otherwise the title
				// keeps its default typeface. Either way, the title is sized largeTextValue.
				if (TextUtils.equals(Myanmar, "") || TextUtils.equals(Myanmar, "0")) {
					MyQues2.setTypeface(typeFace);
					MyQues2.setTextSize(largeTextValue2);
					MainTitle.setTypeface(typeFace);
					MainTitle.setTextSize(largeTextValue);
				} else {
					MyQues2.setTextSize(largeTextValue2);
					MainTitle.setTextSize(largeTextValue);	
				}

				// Only the title goes into MainlinearLayout1. Slot content goes into the layout's
				// own numbered containers inside the loop.
				layout_1.addView(MainTitle);

				

				LinearLayout myButtonLayout = new LinearLayout(getActivity());

				myButtonLayout.setId(61);
				myButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
				myButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				        LinearLayout.LayoutParams.WRAP_CONTENT));
				

				// i2 starts at 1 and goes up by one at the end of every pass, so it always equals
				// i. It builds the slot names; for example, i = 4 targets MainLayout_4, Number_4
				// and my_btn_Yes_4.
				int i2=1;
				// The loop starts at 1 because row 0 only supplies the title, so n result rows
				// fill slots 1 to n-1.
				for (int i = 1; i < AnswerStr.size(); i++) {
					
					// Vertical wrapper, 350 px wide with 10/30 px margins, that holds
					// LinearLayout_1. It is attached to MylinearLayout_n only in the question-card
					// branch.
					LinearLayout MylinearLayout = new LinearLayout(getActivity());
					MylinearLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams vg = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					vg.width = 350;
					vg.setMargins(10, 30, 10, 30);
					vg.gravity = Gravity.CENTER;
					MylinearLayout.setLayoutParams(vg);
					MylinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					
					// Holds the row image in the question-card branch before being put into Pic_n.
					LinearLayout contentLayout = new LinearLayout(getActivity());
					contentLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams contentLayoutlp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					contentLayoutlp.gravity = Gravity.CENTER_HORIZONTAL;
					contentLayout.setLayoutParams(contentLayoutlp);
					contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);

					
					
					
					LinearLayout contentLayout1 = new LinearLayout(getActivity());
					contentLayout1.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams contentLayoutlp1 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					contentLayoutlp1.gravity = Gravity.CENTER;
					
					contentLayout1.setLayoutParams(contentLayoutlp1);

					// Stacks secondValue above firstValue in the question-card branch.
					LinearLayout LinearLayout_1 = new LinearLayout(getActivity());
					LinearLayout_1.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams linearLayoutlp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					LinearLayout_1.setLayoutParams(linearLayoutlp);
					
					LinearLayout_1.setGravity(Gravity.CENTER_HORIZONTAL);

					
					firstValue = new TextView(getActivity());

					// The answer text is parsed as HTML, so any markup stored in column 6 shows
					// styled rather than as raw tags.
					firstValue.setText(Html.fromHtml(AnswerStr.get(i)), TextView.BufferType.SPANNABLE);
					
					LinearLayout.LayoutParams label_layout_lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// The id is the slot number plus 100; slot 4 gets 104.
					firstValue.setId(i2+100);
					label_layout_lp.gravity = Gravity.CENTER;
					firstValue.setLayoutParams(label_layout_lp);
					
					firstValue.setTextSize(largeTextValue2);				
					firstValue.setTypeface(typeFace);
					firstValue.setGravity(Gravity.CENTER_HORIZONTAL);			
					
		        	
					secondValue = new TextView(getActivity());
					// secondValue shows the row's SubSeries text.
					secondValue.setText(SubSeriesList.get(i));
					secondValue.setId(234235);
					label_layout_lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					label_layout_lp.gravity = Gravity.CENTER;
					secondValue.setLayoutParams(label_layout_lp);
					secondValue.setTextSize(largeTextValue2);
					
					
					
					String PicName = ImageList.get(i);
					// Resolves the drawable named in column 9 by name. getIdentifier returns 0
					// when no drawable has that name.
					int myImageLoc = getActivity().getApplicationContext().getResources().getIdentifier(PicName, "drawable", getActivity().getApplicationContext().getPackageName());
					
	                
					// This local shadows the field of the same name. An image is made for every
					// row, but only the pic and question-card branches attach it.
					ImageView myImage = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams myImagelp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					myImagelp.topMargin = 10;
					myImagelp.bottomMargin = 20;
					myImagelp.gravity = Gravity.CENTER;
					myImage.setLayoutParams( myImagelp );
					myImage.setImageResource(myImageLoc);					
					// Yes and No buttons are wired only for rows whose question text (column 2) is
					// non-empty. For other rows, the slot's buttons stay as inflated, with no
					// listener set here.
					if (!TextUtils.equals(QuestionList.get(i), "")) {

						// The Yes button for this slot is found by name; for slot 5 that is
						// my_btn_Yes_5.
						final ImageView my_btn = (ImageView) ev.findViewById(getActivity().getApplicationContext().getResources().getIdentifier("my_btn_Yes_"+i2, "id", getActivity().getApplicationContext().getPackageName()));
						// setup the button params
						LinearLayout.LayoutParams my_btn_lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						my_btn_lp.topMargin = 10;
						my_btn_lp.gravity = Gravity.CENTER;
						my_btn.setImageResource(R.drawable.btn_true_pressed_1);
						// The 35 px right padding here and the 35 px left padding on the No button
						// keep the two images apart.
						my_btn.setPadding(0, 0, 35, 0);
					
						// The tag holds whether Yes is correct: "YES" only when the stored answer
						// is exactly "YES" (case-sensitive), otherwise "-". For an answer of "NO",
						// Yes is tagged "-", so clicking it marks the item wrong.
						if (TextUtils.equals("YES", AnswerStr.get(i))) {
							my_btn.setTag("YES");
						}else{
							my_btn.setTag("-");
						}						

						// Each slot gets its own listener, but every listener runs the same code.
						// It works out which slot was clicked by comparing the clicked view
						// against all thirteen button ids.
						my_btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String U_ANSWER="-";
								// An ImageView has no children, so v.findViewById returns v itself
								// when v has the requested id, and null otherwise. Only the field
								// for the clicked slot ends up equal to v, so exactly one of the
								// thirteen blocks below runs.
								my_btn_Yes_1 = (ImageView) v.findViewById(R.id.my_btn_Yes_1);
								my_btn_Yes_2 = (ImageView) v.findViewById(R.id.my_btn_Yes_2);
								my_btn_Yes_3 = (ImageView) v.findViewById(R.id.my_btn_Yes_3);
								my_btn_Yes_4 = (ImageView) v.findViewById(R.id.my_btn_Yes_4);
								my_btn_Yes_5 = (ImageView) v.findViewById(R.id.my_btn_Yes_5);
								my_btn_Yes_6 = (ImageView) v.findViewById(R.id.my_btn_Yes_6);
								my_btn_Yes_7 = (ImageView) v.findViewById(R.id.my_btn_Yes_7);
								my_btn_Yes_8 = (ImageView) v.findViewById(R.id.my_btn_Yes_8);
								my_btn_Yes_9 = (ImageView) v.findViewById(R.id.my_btn_Yes_9);
								my_btn_Yes_10 = (ImageView) v.findViewById(R.id.my_btn_Yes_10);
								my_btn_Yes_11 = (ImageView) v.findViewById(R.id.my_btn_Yes_11);
								my_btn_Yes_12 = (ImageView) v.findViewById(R.id.my_btn_Yes_12);
								my_btn_Yes_13 = (ImageView) v.findViewById(R.id.my_btn_Yes_13);
								
								
								// The status images are searched in the whole activity, not in ev,
								// so they must be in the activity's visible hierarchy when a click
								// happens.
								ImageView My_Status_1 = (ImageView) getActivity().findViewById(R.id.my_Status_1);
								ImageView My_Status_2 = (ImageView) getActivity().findViewById(R.id.my_Status_2);
								ImageView My_Status_3 = (ImageView) getActivity().findViewById(R.id.my_Status_3);
								ImageView My_Status_4 = (ImageView) getActivity().findViewById(R.id.my_Status_4);
								ImageView My_Status_5 = (ImageView) getActivity().findViewById(R.id.my_Status_5);
								ImageView My_Status_6 = (ImageView) getActivity().findViewById(R.id.my_Status_6);
								ImageView My_Status_7 = (ImageView) getActivity().findViewById(R.id.my_Status_7);
								ImageView My_Status_8 = (ImageView) getActivity().findViewById(R.id.my_Status_8);
								ImageView My_Status_9 = (ImageView) getActivity().findViewById(R.id.my_Status_9);
								ImageView My_Status_10 = (ImageView) getActivity().findViewById(R.id.my_Status_10);
								ImageView My_Status_11 = (ImageView) getActivity().findViewById(R.id.my_Status_11);
								ImageView My_Status_12 = (ImageView) getActivity().findViewById(R.id.my_Status_12);
								ImageView My_Status_13 = (ImageView) getActivity().findViewById(R.id.my_Status_13);

								// The button rows are searched in container, the parent passed to
								// onCreateView and captured by this listener. This works because,
								// by click time, ev has been attached under container.
								LinearLayout MyButtonLayout_1 = (LinearLayout) container.findViewById(R.id.myButtonLayout_1);
								LinearLayout MyButtonLayout_2 = (LinearLayout) container.findViewById(R.id.myButtonLayout_2);
								LinearLayout MyButtonLayout_3 = (LinearLayout) container.findViewById(R.id.myButtonLayout_3);
								LinearLayout MyButtonLayout_4 = (LinearLayout) container.findViewById(R.id.myButtonLayout_4);
								LinearLayout MyButtonLayout_5 = (LinearLayout) container.findViewById(R.id.myButtonLayout_5);
								LinearLayout MyButtonLayout_6 = (LinearLayout) container.findViewById(R.id.myButtonLayout_6);
								LinearLayout MyButtonLayout_7 = (LinearLayout) container.findViewById(R.id.myButtonLayout_7);
								LinearLayout MyButtonLayout_8 = (LinearLayout) container.findViewById(R.id.myButtonLayout_8);
								LinearLayout MyButtonLayout_9 = (LinearLayout) container.findViewById(R.id.myButtonLayout_9);
								LinearLayout MyButtonLayout_10 = (LinearLayout) container.findViewById(R.id.myButtonLayout_10);
								LinearLayout MyButtonLayout_11 = (LinearLayout) container.findViewById(R.id.myButtonLayout_11);
								LinearLayout MyButtonLayout_12 = (LinearLayout) container.findViewById(R.id.myButtonLayout_12);
								LinearLayout MyButtonLayout_13 = (LinearLayout) container.findViewById(R.id.myButtonLayout_13);

								// getIdentifier parses an all-digit name as a number, so intID is
								// 2000000, the id the mylabel row gives its score view.
								int intID = getActivity().getApplicationContext().getResources().getIdentifier("2000000", "id", getActivity().getApplicationContext().getPackageName());
								TextView total_mark_totalMarkValue  = (TextView) container.findViewById(intID);

								
								// For items 1 and 2, as for the No button, the row is hidden first
								// and a correct Yes adds to totalMark.
								if (v==my_btn_Yes_1) {
									MyButtonLayout_1.setVisibility(View.INVISIBLE);
									// The score counts only when the clicked Yes button's tag is
									// "YES", which was set when the slot was built.
									U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
									if (TextUtils.equals(U_ANSWER, "YES")) {
										// The running total is raised and written straight into
										// the score view, so the display always matches totalMark.
										totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));
										My_Status_1.setBackgroundResource(R.drawable.right);
										// PlayRightWrong receives 1 for a correct answer and 0 for
										// a wrong one.
										MyAudio.PlayRightWrong(v.getContext(), 1);
									}else{
										My_Status_1.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(), 0);
									}									
								}


								if (v==my_btn_Yes_2) {
									MyButtonLayout_2.setVisibility(View.INVISIBLE);
									U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
									if (TextUtils.equals(U_ANSWER, "YES")) {
										totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));
										My_Status_2.setBackgroundResource(R.drawable.right);
										MyAudio.PlayRightWrong(v.getContext(), 1);
									}else{
										My_Status_2.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(), 0);
									}									
								}


								// Slots 3 to 12 repeat the same steps on compressed lines: hide
								// button row n, check the tag, then either add a point, show the
								// right image and play 1, or show the wrong image and play 0.
								if (v == my_btn_Yes_3) {MyButtonLayout_3.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_3.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_3.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_4) {MyButtonLayout_4.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_4.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_4.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_5) {MyButtonLayout_5.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_5.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_5.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_6) {MyButtonLayout_6.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_6.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_6.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_7) {MyButtonLayout_7.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_7.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_7.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_8) {MyButtonLayout_8.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_8.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_8.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_9) {MyButtonLayout_9.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_9.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_9.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_10) {MyButtonLayout_10.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_10.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_10.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_11) {MyButtonLayout_11.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_11.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_11.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_Yes_12) {MyButtonLayout_12.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_12.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_12.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}
								
								// Slot 13 does the same as the others, but a correct answer here
								// also turns the score text red. The reset at the end of
								// onCreateView sets it back to black.
								if (v == my_btn_Yes_13) {MyButtonLayout_13.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "YES") ? "YES" : "-";
								if (TextUtils.equals(U_ANSWER, "YES")) {
									totalMark = totalMark+1;
									total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_13.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);
									total_mark_totalMarkValue.setTextColor(Color.RED);
								} 
								else {My_Status_13.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}
								
							}
						});
						
						
						// The No button mirrors the Yes button and is found by name; for slot 5
						// that is my_btn_No_5.
						final ImageView my_btn2 = (ImageView) ev.findViewById(getActivity().getApplicationContext().getResources().getIdentifier("my_btn_No_"+i2, "id", getActivity().getApplicationContext().getPackageName()));
						// setup the button params
						LinearLayout.LayoutParams my_btn_lp2 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						my_btn_lp2.topMargin = 10;
						my_btn_lp2.gravity = Gravity.CENTER;
						my_btn2.setImageResource(R.drawable.btn_false_pressed_2);
						my_btn2.setPadding(35, 0, 0, 0);
						
						
						// "NO" only when the stored answer is exactly "NO". For an answer of
						// "YES", Yes is tagged "YES" and No "-". Any other value, such as
						// "Example", tags both "-", so neither click scores.
						if (TextUtils.equals("NO", AnswerStr.get(i))) {
							my_btn2.setTag("NO");
						}else{
							my_btn2.setTag("-");
						}
						
						// Mirrors the Yes listener, checking against the thirteen No ids and a
						// "NO" tag instead.
						my_btn2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String U_ANSWER="-";
								// As with Yes, only the field whose id matches the clicked view is
								// non-null, so at most one block below matches.
								my_btn_No_1 = (ImageView) v.findViewById(R.id.my_btn_No_1);
								my_btn_No_2 = (ImageView) v.findViewById(R.id.my_btn_No_2);
								my_btn_No_3 = (ImageView) v.findViewById(R.id.my_btn_No_3);
								my_btn_No_4 = (ImageView) v.findViewById(R.id.my_btn_No_4);
								my_btn_No_5 = (ImageView) v.findViewById(R.id.my_btn_No_5);
								my_btn_No_6 = (ImageView) v.findViewById(R.id.my_btn_No_6);
								my_btn_No_7 = (ImageView) v.findViewById(R.id.my_btn_No_7);
								my_btn_No_8 = (ImageView) v.findViewById(R.id.my_btn_No_8);
								my_btn_No_9 = (ImageView) v.findViewById(R.id.my_btn_No_9);
								my_btn_No_10 = (ImageView) v.findViewById(R.id.my_btn_No_10);
								my_btn_No_11 = (ImageView) v.findViewById(R.id.my_btn_No_11);
								my_btn_No_12 = (ImageView) v.findViewById(R.id.my_btn_No_12);
								my_btn_No_13 = (ImageView) v.findViewById(R.id.my_btn_No_13);
								
								
								ImageView My_Status_1 = (ImageView) getActivity().findViewById(R.id.my_Status_1);
								ImageView My_Status_2 = (ImageView) getActivity().findViewById(R.id.my_Status_2);
								ImageView My_Status_3 = (ImageView) getActivity().findViewById(R.id.my_Status_3);
								ImageView My_Status_4 = (ImageView) getActivity().findViewById(R.id.my_Status_4);
								ImageView My_Status_5 = (ImageView) getActivity().findViewById(R.id.my_Status_5);
								ImageView My_Status_6 = (ImageView) getActivity().findViewById(R.id.my_Status_6);
								ImageView My_Status_7 = (ImageView) getActivity().findViewById(R.id.my_Status_7);
								ImageView My_Status_8 = (ImageView) getActivity().findViewById(R.id.my_Status_8);
								ImageView My_Status_9 = (ImageView) getActivity().findViewById(R.id.my_Status_9);
								ImageView My_Status_10 = (ImageView) getActivity().findViewById(R.id.my_Status_10);
								ImageView My_Status_11 = (ImageView) getActivity().findViewById(R.id.my_Status_11);
								ImageView My_Status_12 = (ImageView) getActivity().findViewById(R.id.my_Status_12);
								ImageView My_Status_13 = (ImageView) getActivity().findViewById(R.id.my_Status_13);

								LinearLayout MyButtonLayout_1 = (LinearLayout) container.findViewById(R.id.myButtonLayout_1);
								LinearLayout MyButtonLayout_2 = (LinearLayout) container.findViewById(R.id.myButtonLayout_2);
								LinearLayout MyButtonLayout_3 = (LinearLayout) container.findViewById(R.id.myButtonLayout_3);
								LinearLayout MyButtonLayout_4 = (LinearLayout) container.findViewById(R.id.myButtonLayout_4);
								LinearLayout MyButtonLayout_5 = (LinearLayout) container.findViewById(R.id.myButtonLayout_5);
								LinearLayout MyButtonLayout_6 = (LinearLayout) container.findViewById(R.id.myButtonLayout_6);
								LinearLayout MyButtonLayout_7 = (LinearLayout) container.findViewById(R.id.myButtonLayout_7);
								LinearLayout MyButtonLayout_8 = (LinearLayout) container.findViewById(R.id.myButtonLayout_8);
								LinearLayout MyButtonLayout_9 = (LinearLayout) container.findViewById(R.id.myButtonLayout_9);
								LinearLayout MyButtonLayout_10 = (LinearLayout) container.findViewById(R.id.myButtonLayout_10);
								LinearLayout MyButtonLayout_11 = (LinearLayout) container.findViewById(R.id.myButtonLayout_11);
								LinearLayout MyButtonLayout_12 = (LinearLayout) container.findViewById(R.id.myButtonLayout_12);
								LinearLayout MyButtonLayout_13 = (LinearLayout) container.findViewById(R.id.myButtonLayout_13);

								int intID = getActivity().getApplicationContext().getResources().getIdentifier("2000000", "id", getActivity().getApplicationContext().getPackageName());
								TextView total_mark_totalMarkValue  = (TextView) container.findViewById(intID);

								
								// For items 1 and 2, a correct No click adds to totalMark, as the
								// Yes handler does. The row is hidden first, so each item can be
								// answered only once.
								if (v == my_btn_No_1) {
									MyButtonLayout_1.setVisibility(View.INVISIBLE);
									// Correct only when this No button's tag is "NO".
									U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
									if (TextUtils.equals(U_ANSWER, "NO")) {
										totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));
										My_Status_1.setBackgroundResource(R.drawable.right);
										MyAudio.PlayRightWrong(v.getContext(), 1);
									}else{
										My_Status_1.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(), 0);
									}
									
								}

								if (v == my_btn_No_2) {
									MyButtonLayout_2.setVisibility(View.INVISIBLE);
									U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
									if (TextUtils.equals(U_ANSWER, "NO")) {
										totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));
										My_Status_2.setBackgroundResource(R.drawable.right);
										MyAudio.PlayRightWrong(v.getContext(), 1);
										}
									else{
										My_Status_2.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(), 0);
									}
								}

								// Slots 3 to 12 follow the same steps as slots 1 and 2, compressed
								// onto single lines.
								if (v == my_btn_No_3) {MyButtonLayout_3.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_3.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_3.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_4) {MyButtonLayout_4.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_4.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_4.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_5) {MyButtonLayout_5.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_5.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_5.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_6) {MyButtonLayout_6.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_6.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_6.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_7) {MyButtonLayout_7.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_7.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_7.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_8) {MyButtonLayout_8.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_8.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_8.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_9) {MyButtonLayout_9.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_9.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_9.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_10) {MyButtonLayout_10.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_10.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_10.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_11) {MyButtonLayout_11.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_11.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_11.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}

								if (v == my_btn_No_12) {MyButtonLayout_12.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
								if (TextUtils.equals(U_ANSWER, "NO")) {totalMark = totalMark+1;total_mark_totalMarkValue.setText(String.valueOf(totalMark));My_Status_12.setBackgroundResource(R.drawable.right);MyAudio.PlayRightWrong(v.getContext(), 1);} 
								else {My_Status_12.setBackgroundResource(R.drawable.wrong);MyAudio.PlayRightWrong(v.getContext(), 0);}}
								
								// As with Yes, a correct answer on slot 13 also turns the score
								// text red.
								if (v == my_btn_No_13) {
									MyButtonLayout_13.setVisibility(View.INVISIBLE);U_ANSWER = TextUtils.equals(v.getTag().toString(), "NO") ? "NO" : "-";
									if (TextUtils.equals(U_ANSWER, "NO")) {
										totalMark = totalMark+1;
										total_mark_totalMarkValue.setText(String.valueOf(totalMark));
										My_Status_13.setBackgroundResource(R.drawable.right);
										MyAudio.PlayRightWrong(v.getContext(), 1);
										total_mark_totalMarkValue.setTextColor(Color.RED);
									}else{
										My_Status_13.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(v.getContext(), 0);
									}
								}
								
							}
						});						
						
					}										

					
			        
			        // Question text for the numbered card. It is placed in Number_n only in the
			        // question-card branch.
			        TextView label_text_view = new TextView(getActivity());

					label_text_view.setText(QuestionList.get(i));
					label_text_view.setId(234235);
					label_layout_lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					label_layout_lp.gravity = Gravity.CENTER;
					label_text_view.setLayoutParams(label_layout_lp);
					label_text_view.setGravity(Gravity.CENTER_HORIZONTAL);
					
					
					// An empty SubSeries makes a text slot. MainLayout_n's inflated content is
					// replaced by the answer text above the row's script.
					if (TextUtils.equals(SubSeriesList.get(i), "")) {

						try {
							
							try {
								LinearLayout.LayoutParams label_layout_lp2 = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
						        TextView text_q = new TextView(getActivity());
						        // Column 6 is shown here as plain text, unlike firstValue, which
						        // parses it as HTML.
						        text_q.setText(AnswerStr.get(i));
						        text_q.setId(2345);
						        text_q.setLayoutParams(label_layout_lp2);
						        text_q.setTextSize(largeTextValue2);
						        text_q.setPadding(25, 10, 5, 10);
						        text_q.setTextColor(getResources().getColorStateList(R.color.title_color));
						        
					        
								
								TextView UnitInsSectionText = new TextView(getActivity());;
								UnitInsSectionText.setText(MainScriptList.get(i));
								UnitInsSectionText.setId(2345);
								UnitInsSectionText.setLayoutParams(label_layout_lp2);
								UnitInsSectionText.setPadding(25, 10, 5, 20);
								UnitInsSectionText.setTextColor(getResources().getColorStateList(R.color.title_color));
								// Myanmar is the preference value read before the loop. An empty
								// or "0" value selects the asset font, the same as for the title.
								if (TextUtils.equals(Myanmar, "") || TextUtils.equals(Myanmar, "0")) {
									UnitInsSectionText.setTypeface(typeFace);
									UnitInsSectionText.setTextSize(largeTextValue2);
								} else {
									UnitInsSectionText.setTextSize(largeTextValue2);
								}

						        
							    	LinearLayout myLinearlayoutText = new LinearLayout(getActivity());
							    	myLinearlayoutText.setOrientation(LinearLayout.VERTICAL);
							    	LinearLayout.LayoutParams LinearLayout_1_lp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
							    	LinearLayout_1_lp.gravity = Gravity.LEFT;
							    	myLinearlayoutText.setLayoutParams(LinearLayout_1_lp);
							        myLinearlayoutText.addView(text_q);
							        myLinearlayoutText.addView(UnitInsSectionText);
							        
							        // removeAllViews clears what the layout put in MainLayout_n,
							        // so the slot shows only the new text block.
							        LinearLayout myLinearlayoutTextMain = (LinearLayout) ev.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(i2), "id", getActivity().getPackageName()));
							        myLinearlayoutTextMain.removeAllViews();
							        myLinearlayoutTextMain.addView(myLinearlayoutText);
						        
							} catch (Exception e) {e.printStackTrace();}							

						} catch (Exception e) {e.printStackTrace();}						

						
					}else if (TextUtils.equals(SubSeriesList.get(i), "mylabel")) {

						// A "mylabel" row makes the score line: its column 6 text followed by " :
						// " and the score view, laid out side by side and centred in MainLayout_n.
						try {
							
							try {
								
								LinearLayout.LayoutParams label_layout_lp2 = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);


								TextView text_q_AlertDialog_myLabel = new TextView(getActivity());;
								// For column 6 text "Score", the label reads "Score : ".
								text_q_AlertDialog_myLabel.setText(AnswerStr.get(i)+" : ");
								text_q_AlertDialog_myLabel.setLayoutParams(label_layout_lp2);
								text_q_AlertDialog_myLabel.setTextSize(largeTextValue2);
								text_q_AlertDialog_myLabel.setPadding(25, 10, 5, 0);
								text_q_AlertDialog_myLabel.setTextColor(getResources().getColorStateList(R.color.title_color));

								// score value; looked up by id 2000000 when answers are clicked
								TextView text_q_AlertDialog_myValue = new TextView(getActivity());
								// This starting text is overwritten with "0" by the reset after
								// the loop.
								text_q_AlertDialog_myValue.setText("8");
								// Both click listeners and the final reset find the score by this
								// id. findViewById returns the first match it finds, so only one
								// of several mylabel rows would be updated.
								text_q_AlertDialog_myValue.setId(2000000);
								text_q_AlertDialog_myValue.setLayoutParams(label_layout_lp2);
								text_q_AlertDialog_myValue.setTextSize(largeTextValue2);
								text_q_AlertDialog_myValue.setPadding(0, 10, 5, 0);
								text_q_AlertDialog_myValue.setTextColor(getResources().getColorStateList(R.color.title_color));
								
								
									
								    	LinearLayout myLinearlayoutLabel = new LinearLayout(getActivity());
								    	myLinearlayoutLabel.setOrientation(LinearLayout.HORIZONTAL);
								    	LinearLayout.LayoutParams LinearLayout_1_labellp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
								    	LinearLayout_1_labellp.gravity = Gravity.CENTER;
								    	myLinearlayoutLabel.setLayoutParams(LinearLayout_1_labellp);
								        myLinearlayoutLabel.addView(text_q_AlertDialog_myLabel);
								        myLinearlayoutLabel.addView(text_q_AlertDialog_myValue);
								        
								        // Like the text slot, the score line replaces whatever
								        // MainLayout_n held from the layout.
								        LinearLayout myLinearlayoutTextMainlabel = (LinearLayout) ev.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(i2), "id", getActivity().getPackageName()));
								        myLinearlayoutTextMainlabel.removeAllViews();
								        myLinearlayoutLabel.setGravity(Gravity.CENTER);
								       
								        myLinearlayoutTextMainlabel.addView(myLinearlayoutLabel);									  												

								
							} catch (Exception e) {
								e.printStackTrace();
							}							
						} catch (Exception e) {
							e.printStackTrace();
						}						

						
					}
					else{
					
					
					// A "pic" row hides its button row with GONE, so the row takes no space, and
					// appends the image to MylinearLayout_n.
					if (TextUtils.equals(SubSeriesList.get(i), "pic")) {
						LinearLayout MainLayout_2 = (LinearLayout) ev.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(i2), "id", getActivity().getPackageName()));
						LinearLayout myButtonLayout_pic = (LinearLayout) ev.findViewById(getResources().getIdentifier("myButtonLayout_"+String.valueOf(i2), "id", getActivity().getPackageName()));
						myButtonLayout_pic.setVisibility(View.GONE);
						LinearLayout mylinearLayout = (LinearLayout) ev.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(i2), "id", getActivity().getPackageName()));
						mylinearLayout.addView(myImage);
					}else
					{
						// Any other SubSeries value builds a numbered question card. An exception
						// while filling it is printed, and the slot is left partly filled.
						try {
							final LinearLayout MainLayout_2 = (LinearLayout) ev.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(i2), "id", getActivity().getPackageName()));
							final LinearLayout Number_5 = (LinearLayout) ev.findViewById(getResources().getIdentifier("Number_"+String.valueOf(i2), "id", getActivity().getPackageName()));
							final LinearLayout myButton_6 = (LinearLayout) ev.findViewById(getResources().getIdentifier("Pic_"+String.valueOf(i2), "id", getActivity().getPackageName()));
							final LinearLayout myButton_7 = (LinearLayout) ev.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(i2), "id", getActivity().getPackageName()));
							
							
			
							// The question text goes into Number_n, shown on a white circle
							// background.
							Number_5.addView(label_text_view);	

							Number_5.setBackgroundResource(R.drawable.circle_in_white);
							// The row image goes into contentLayout, which goes into Pic_n.
							contentLayout.addView(myImage);
							myButton_6.addView(contentLayout);

							MainLayout_2.setBackgroundResource(R.drawable.listening_background);						
							

							// firstValue holds the answer text and is made INVISIBLE, still taking
							// its space, unless column 11 is "Example". A worked example row shows
							// its answer; a normal question keeps it hidden.
							if (!TextUtils.equals(YES_NO_ANSWER.get(i), "Example")) {
								firstValue.setVisibility(View.INVISIBLE);
							}
							

							// The SubSeries text is added first, so it sits above the answer text.
							LinearLayout_1.addView(secondValue);
							LinearLayout_1.addView(firstValue);

							if (TextUtils.equals(YES_NO_ANSWER.get(i), "Example")) {
								
								
							}				
							
							
							// LinearLayout_1 goes into the 350 px wrapper, which then goes into
							// MylinearLayout_n.
							MylinearLayout.addView(LinearLayout_1);
							myButton_7.addView(MylinearLayout);
						}catch (Exception e) {e.printStackTrace();}

					}
}
					
				// Runs for every row, whatever branch it took, so i2 stays equal to i.
				i2++;	
				}
				
				// The score view exists only after the loop has built the mylabel slot. It is
				// looked up in ev because ev is not yet attached to container.
				int intID = getActivity().getApplicationContext().getResources().getIdentifier("2000000", "id", getActivity().getApplicationContext().getPackageName());
				TextView total_mark_totalMarkValue  = (TextView) ev.findViewById(intID);
				 // The static score restarts at 0 on every new view, replacing the starting text
				 // "8" on screen.
				 totalMark = 0 ;
				 total_mark_totalMarkValue.setText(String.valueOf(totalMark));
				 // Black clears any red left by a correct slot 13 answer on an earlier screen.
				 total_mark_totalMarkValue.setTextColor(Color.BLACK);
		
			// The click listeners look up rows in container, so they work only after this view has
			// been attached under it.
			return ev;

	}

}
