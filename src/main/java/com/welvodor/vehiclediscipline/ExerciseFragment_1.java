/*
 * Builds an exercise screen from the rows of a SQLite join, chosen by the unit, question type and
 * block code passed in the fragment arguments. Every row is copied into parallel lists that share
 * one index. Row 0 supplies the main title. Row 1 supplies the section title, the description and
 * an optional picture. Each row from index 2 on fills numbered placeholder layouts in the inflated
 * layout. A language preference picks the description column and whether the bundled font is
 * applied. Answers outside "Example" blocks start hidden and appear when their image is tapped.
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
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseFragment_1 extends Fragment {

	/**
	 * Readable database opened during onCreateView; the cursor read from it is closed before any
	 * view is built.
	 */
	SQLiteDatabase db;
	/**
	 * Static, so it is shared by every instance; setColor renders this value rather than its own
	 * text arguments.
	 */
	static String stringValue = "";
	private TextView MainTitle, QuestionTitle_1, QuestionTitle_2,
			QuestionTitle_3, AnswerTextView_1;
	private TextView QuestionTag, firstValue, secondValue, LanguageDes;
	private TextViewEx firstValueEx;
	private LinearLayout QuestionTagLInearLayout, LanguageHelpLInearLayout,
			myLInearLayout;
	String BeginStr = "<![CDATA[";
	/**
	 * Static and reassigned on every onCreateView; it is read here only for the "LANG_MYAN_ENG"
	 * language switch.
	 */
	static SharedPreferences prefs2;
	private ImageView LanguageImage, myImage;
	private Button valueB;
	static int unit_section_resID;

	/**
	 * Reads every matching row first, then builds views, so the database is closed before any
	 * layout work starts.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		
		// One entry is appended to each of these lists per cursor row, in the same order, so index
		// i refers to the same row in all of them.
		ArrayList<String> Title = new ArrayList<String>();
		ArrayList<String> QuestionDescription = new ArrayList<String>();
		ArrayList<String> BlockCode = new ArrayList<String>();
		ArrayList<String> Category = new ArrayList<String>();
		ArrayList<String> QuestionNo = new ArrayList<String>();
		ArrayList<String> QuestionAns = new ArrayList<String>();
		ArrayList<String> SelectImage = new ArrayList<String>();
		ArrayList<String> QuestionList = new ArrayList<String>();
		
		
		// Initialize object of utility class.
		MyUtilities myUtility = new MyUtilities();
		
		// Fetch Current text size
		int mainTitleTextSize = Integer.parseInt(myUtility.getPreferenceValue(
				getActivity(), "TextSize")) + 2;
		// Both sizes come from the same "TextSize" preference, and parseInt throws if it is not
		// numeric. For example, a stored "16" gives body text 16 and titles 18.
		int myTextSize = Integer.parseInt(myUtility.getPreferenceValue(
				getActivity(), "TextSize"));
		
		// The preferences file is named after MenuMainActivity's simple class name, so values
		// written under that name are visible here.
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		/**
		 * Get the parameter which is passed to this fragment.
		 * selectedUnit = Unit from database which will load to this app
		 * selectedQuestionType = Type of Question
		 * blockCode = Specific Block name
		 * 
		 */
		String selectedUnit = getArguments().getString("chap_no");
		String selectedQuestionType = getArguments().getString("ques_type_no");
		String blockCode = getArguments().getString("block_type_no");
		
		// The database file must exist before openDataBase runs; an IOException becomes an Error,
		// which aborts creation of the view.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();
			// SELECT * returns tbl_Main's columns first and tbl_CategoryType's after them, so the
			// numeric getString indexes below depend on both tables' column order. The three
			// filters are bound as ? parameters.
			Cursor cursor = db.rawQuery("SELECT * FROM "
					+ "tbl_Main,tbl_CategoryType "
					+ "On tbl_Main.QuesType = tbl_CategoryType.SerialNo "
					+ "Where tbl_Main.Unit_No = ?"
					+ " And tbl_Main.QuesType = ?"
					+ " And tbl_Main.BlockCode = ?",
					new String[] { String.valueOf(selectedUnit),
							String.valueOf(selectedQuestionType),
							String.valueOf(blockCode) });

			// Rows are read in the order the query returns them, and that order fixes which row
			// becomes the title, the section header and each numbered question.
			while (cursor.moveToNext()) {
					Title.add(cursor.getString(6));
				
				//************************ Language Setting Code *********
				String myeng = prefs2.getString("LANG_MYAN_ENG", "");
				if (!TextUtils.equals(myeng, "") && !TextUtils.equals(myeng, "0")){
					QuestionDescription.add(cursor.getString(7));
				}
				else
				{
					QuestionDescription.add(cursor.getString(8));
				}	
								
				BlockCode.add(cursor.getString(11));
				Category.add(cursor.getString(13));
				QuestionNo.add(cursor.getString(2));
				SelectImage.add(cursor.getString(9));
				QuestionList.add(cursor.getString(5));
			}
			// Everything later uses only the lists, so closing the cursor and helper here leaves
			// the view building independent of the database.
			cursor.close();
			myDbHelper.close();
			
		} catch (SQLException sqle) {

			throw sqle;

		}catch (java.sql.SQLException e1) {
			e1.printStackTrace();
		}
		
		// The layout must contain MainlinearLayout1 and the numbered containers (MainLayout_n,
		// Number_n, Pic_n, MylinearLayout_n) that the loop looks up by name.
		View rootView = inflater.inflate(R.layout.exercise_fragment_1_1, null);
		
		Typeface typeFace = null;
		// If the asset cannot be loaded, typeFace stays null, and setTypeface(null) falls back to
		// the default font.
		try {
			
			typeFace = Typeface.createFromAsset(getActivity()
					.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		LinearLayout.LayoutParams question_tag_params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		LinearLayout linearLayout1 = (LinearLayout) rootView
				.findViewById(R.id.MainlinearLayout1);
		
		// This single params object is shared by MainTitle, firstUnitDesc and firstItemDes, so the
		// 20 left margin applies to all three.
		question_tag_params.leftMargin = 20;
		
		
		
		/**
		 *  
		 ******************* Unit Name and Unit Title ******************
		 */
		MainTitle = new TextView(getActivity());
		// The code needs at least two rows, because Title.get(0) and the later get(1) calls throw
		// otherwise.
		MainTitle.setText(Title.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(question_tag_params);
		MainTitle.setTextSize(mainTitleTextSize);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		
		
		//***************************** Main Section Name
		//*****************************
		
		TextView firstUnitDesc = new TextView(getActivity());
				firstUnitDesc.setText(Title.get(1));
				firstUnitDesc.setId(2345);
				firstUnitDesc.setLayoutParams(question_tag_params);
				firstUnitDesc.setTextSize(myTextSize);
				firstUnitDesc.setPadding(25, 10, 5, 20);
				firstUnitDesc.setTextColor(getResources().getColorStateList(
				R.color.title_color));	
		
		
		
				//**************Section No. 1 
				TextView firstItemDes = new TextView(getActivity());
				// The description shown comes from row 1; row 0 contributes only its title.
				firstItemDes.setText(QuestionDescription.get(1));
				firstItemDes.setLayoutParams(question_tag_params);
				firstItemDes.setPadding(25, 10, 5, 20);
				firstItemDes.setTextColor(getResources().getColorStateList(
				R.color.title_color));	
				
				
				
				//*********************Check The Text in Database is Myanmar or English****************
				
				
				String myeng = prefs2.getString("LANG_MYAN_ENG", "");
				// Only the empty or "0" case applies the loaded font, and text sizes are set in
				// both branches.
				if (!TextUtils.equals(myeng, "") && !TextUtils.equals(myeng, "0")){
					firstItemDes.setTextSize(myTextSize);
					MainTitle.setTextSize(mainTitleTextSize);
				}
				else{
					firstItemDes.setTypeface(typeFace);
					firstItemDes.setTextSize(myTextSize);
					MainTitle.setTypeface(typeFace);
					MainTitle.setTextSize(mainTitleTextSize);
				}
				
				
				
				//***************************** Checking for image... ##########################
				int imageResIDS = getActivity().getApplicationContext()
				.getResources()
				.getIdentifier(SelectImage.get(1),
						"drawable",
						getActivity().getApplicationContext()
								.getPackageName());
				ImageView imageViewSpaceShips  = new ImageView(getActivity().getApplicationContext());
				 LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(
				 LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				 layoutParamss.topMargin = 10;
				 layoutParamss.gravity = Gravity.CENTER;
				 imageViewSpaceShips.setLayoutParams(layoutParamss);
				 imageViewSpaceShips.setImageResource(imageResIDS);
		
				linearLayout1.addView(MainTitle);
				linearLayout1.addView(firstUnitDesc);
				linearLayout1.addView(firstItemDes);
				
				//************* Check the image if the text is not empty. *********************
				
				if (!TextUtils.equals(SelectImage.get(1),""))
				{
					linearLayout1.addView(imageViewSpaceShips);
				}
		
		//**************************** Main Big Linear Layout Event ******************************
				LinearLayout main_linear_layout = new LinearLayout(
						getActivity());
				main_linear_layout.setId(61);
				main_linear_layout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				main_linear_layout.setLayoutParams(ll_param);

				//******************************************************
				/**
				*	Row counting  
				*/
				int ipperCounting= 1;
						// Each row from index 2 on becomes one numbered entry, so the layout needs
						// as many numbered containers as there are such rows.
						for (int i = 2 ; i< Title.size(); i++)
							{
								String strValue = Title.get(i);							
								final LinearLayout linearLayout2 = new LinearLayout(
										getActivity());
								linearLayout2.setOrientation(LinearLayout.VERTICAL);
								
						
								
								/**
								******************************** Question linear layout ********************************
								*/
								LinearLayout.LayoutParams ll_question = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								ll_question.setMargins(10, 30, 10, 30);
								linearLayout2.setLayoutParams(ll_question);
								linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL); 
								
								
								
								LinearLayout lllayout = new LinearLayout(
										getActivity());
								lllayout.setOrientation(LinearLayout.VERTICAL);
								LinearLayout.LayoutParams ll_layout_param = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								ll_layout_param.gravity = Gravity.CENTER_HORIZONTAL;
								lllayout.setLayoutParams(ll_layout_param);
								lllayout.setGravity(Gravity.CENTER_HORIZONTAL);
								
								LinearLayout lllayout_pic = new LinearLayout(
										getActivity());
								lllayout_pic.setOrientation(LinearLayout.VERTICAL);
								LinearLayout.LayoutParams ll_layout_pic_param = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								ll_layout_pic_param.gravity = Gravity.CENTER;
								lllayout_pic.setLayoutParams(ll_layout_pic_param);
								
								
								LinearLayout lllayout_Ans = new LinearLayout(
										getActivity());
								lllayout_Ans.setOrientation(LinearLayout.VERTICAL);
								LinearLayout.LayoutParams ll_layout_Ans_param = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								ll_layout_Ans_param.gravity = Gravity.CENTER;
								lllayout_Ans.setLayoutParams(ll_layout_Ans_param);
								
								
								// The row's Title is rendered as HTML and acts as the answer text;
								// its id is counter + 100, matching the tag stored on myImage.
								firstValue = new TextView(getActivity());
								firstValue.setText(Html.fromHtml(strValue),
										BufferType.SPANNABLE);
								
								
								LinearLayout.LayoutParams value_params = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								
								firstValue.setId(ipperCounting+100);
								value_params.gravity = Gravity.CENTER;
								firstValue
										.setLayoutParams(value_params);
								firstValue.setTextSize(myTextSize);
								

								
								// Column 5 is rendered as HTML as the question or option text, and
								// the same value selects the branch below.
								String strValue2 = QuestionList.get(i);
								
								secondValue = new TextView(getActivity());
								secondValue.setText(Html.fromHtml(strValue2),
										BufferType.SPANNABLE);
								
								secondValue.setId(234235);
								LinearLayout.LayoutParams second_value_params = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								secondValue
										.setLayoutParams(second_value_params);
								
								//*************** Change option font text size.
								secondValue.setTextSize(myTextSize);
								secondValue.setPadding(10, 0, 10, 0) ;
								second_value_params.gravity = Gravity.CENTER;
								
								
								
								//******************** Adding image View In the Linear layout ************************
								//******************* Setting Layout programmatically ********************************
								int imageResID = getActivity().getApplicationContext()
								.getResources()
								.getIdentifier(SelectImage.get(i),
										"drawable",
										getActivity().getApplicationContext()
												.getPackageName());
								ImageView imageView  = new ImageView(getActivity().getApplicationContext());
								 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								 LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								 layoutParams.topMargin = 10;
								 layoutParams.gravity = Gravity.CENTER;
								 imageView.setLayoutParams(layoutParams);
								 imageView.setImageResource(imageResID);
								
								 
								// Reveal button for the answer. Its tag holds the same number as
								// firstValue's id, for example "101", so the click can find the
								// matching answer.
								myImage = new ImageView(getActivity().getApplicationContext());
								LinearLayout.LayoutParams layoutmyImage = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								layoutmyImage.topMargin = 10;
								layoutmyImage.gravity = Gravity.CENTER;
								myImage.setLayoutParams(layoutmyImage);
								myImage.setImageResource(R.drawable.show_buttom_pressed);
								myImage.setTag(String.valueOf(ipperCounting+100));
								//************ Adding click event in evry image *********************
								myImage.setOnClickListener(new OnClickListener() {
								            @Override
								            public void onClick(final View v) {
								            	 
								            	 	TextView temp;
								            	 	int tempResourceID = getResources().getIdentifier(v.getTag().toString(), "id",
														    getActivity().getPackageName());
								            	 
								            	 	temp = ((TextView)getActivity().findViewById(tempResourceID));
								            	 	temp.setVisibility(View.VISIBLE);
								            	 	temp.setPadding(0, 10, 0, 0);
										            	
											temp.setTextColor(Color.BLUE);      
											 
											v.setVisibility(View.INVISIBLE);
								            }
								        });
					
							
								
											
								// This local variable shadows the field of the same name and shows
								// the row's question number inside the Number_n circle.
								TextView QuestionTag = new TextView(getActivity());
								QuestionTag.setText(QuestionNo.get(i));
								QuestionTag.setId(234235);
								LinearLayout.LayoutParams Question_tag_params = new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								Question_tag_params.gravity = Gravity.CENTER;
								QuestionTag.setLayoutParams(Question_tag_params);
								QuestionTag.setGravity(Gravity.CENTER_HORIZONTAL);
								
								// Check Whethert the Question Number should be declare or not
								if (TextUtils.equals(QuestionList.get(i), "")) {
									// Any exception here, such as a missing MainLayout_n
									// container, is printed, and only this row is skipped.
									try {
										LinearLayout.LayoutParams ll_question1 = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);
										ll_question1.gravity = Gravity.LEFT;
										TextView QuestionTitle = new TextView(
												getActivity());
										QuestionTitle.setText(Title
												.get(i));
										QuestionTitle.setId(2345);
										QuestionTitle
												.setLayoutParams(ll_question1);
										QuestionTitle
												.setTextSize(mainTitleTextSize);
										QuestionTitle.setPadding(25, 40, 5, 10);
										QuestionTitle
												.setTextColor(getResources()
														.getColorStateList(
																R.color.title_color));
										
										
										
										
										
										TextView QuestionTitle1 = new TextView(
												getActivity());
										QuestionTitle1.setText(QuestionDescription
												.get(i));
										QuestionTitle1.setId(2345);
										
										QuestionTitle1
												.setLayoutParams(ll_question1);
										QuestionTitle1.setPadding(25, 10, 5, 20);
										QuestionTitle1
												.setTextColor(getResources()
														.getColorStateList(
																R.color.title_color));
										

										
										//*********************Check The Text in Database is Myanmar or English****************
										
										
										if (!TextUtils.equals(myeng, "") && !TextUtils.equals(myeng, "0")){
											QuestionTitle1.setTextSize(myTextSize);
											
										}
										else{
											QuestionTitle1.setTypeface(typeFace);
											QuestionTitle1.setTextSize(myTextSize);
										}
										
										
										LinearLayout m2 = new LinearLayout (
												getActivity());
										m2.setOrientation(LinearLayout.VERTICAL);
										LinearLayout.LayoutParams ll_m2_param = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);
										ll_m2_param.gravity = Gravity.CENTER;
										m2.setLayoutParams(ll_m2_param);
										m2.setGravity(Gravity.CENTER);
										m2.addView(QuestionTitle);
										m2.addView(QuestionTitle1);
										// The container is found by its resource name, and
										// removeAllViews drops whatever the XML had placed there
										// before the heading is added.
										LinearLayout layout1 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(ipperCounting), "id",
												    getActivity().getPackageName()));
										layout1.removeAllViews();
										layout1.setLayoutParams(ll_question1);
										layout1.addView(m2);
										
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								else if (TextUtils.equals(QuestionList.get(i), "pic")){
									// Picture-only row. lllayout_pic's params are replaced with
									// WRAP_CONTENT and margins of 5 above and 55 below before the
									// image is added.
									int imageResID1 = getActivity().getApplicationContext()
											.getResources()
											.getIdentifier(SelectImage.get(i),
													"drawable",
													getActivity().getApplicationContext()
															.getPackageName());
											ImageView imageView2  = new ImageView(getActivity().getApplicationContext());
											 LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
											 LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
											 layoutParams1.topMargin = 5;
											 layoutParams1.bottomMargin = 55;
											 lllayout_pic.setLayoutParams(layoutParams1);
											 imageView2.setImageResource(imageResID1);
											 lllayout_pic.addView(imageView2);
											
											LinearLayout layout2 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(ipperCounting), "id",
												    getActivity().getPackageName()));
											// Clears the numbered container so that only the
											// picture remains in it.
											layout2.removeAllViews();
											
											layout2.addView(lllayout_pic);
								}
								

								
								
								else {
									// Normal question: the number goes into Number_n, the picture
									// into Pic_n and the answer block into MylinearLayout_n, and
									// MainLayout_n gets the background.
									try {
										LinearLayout layout2 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(ipperCounting), "id",
												    getActivity().getPackageName()));
										
										LinearLayout layout3 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Number_"+String.valueOf(ipperCounting), "id",
											    getActivity().getPackageName()));
										
										LinearLayout layout4 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Pic_"+String.valueOf(ipperCounting), "id",
											    getActivity().getPackageName()));
										
										
										layout3.addView(QuestionTag);
										// The circle background goes on the number container, not
										// on the text view.
										layout3.setBackgroundResource(R.drawable.circle_in_white);
										
										lllayout.addView(imageView);
										
										layout4.addView(lllayout);
										LinearLayout layout5 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(ipperCounting), "id",
											    getActivity().getPackageName()));
										layout2.setBackgroundResource(R.drawable.listening_background);
										
										try {
											 // Outside "Example" blocks the answer is INVISIBLE,
											 // which still takes up its space, so revealing it
											 // does not shift the layout.
											 if (!TextUtils.equals(BlockCode.get(i),"Example"))
											 {
										              firstValue.setVisibility(View.INVISIBLE);
											 }
											 firstValue.setGravity(Gravity.CENTER);
											 secondValue.setGravity(Gravity.CENTER);
											 // Add order sets the on-screen order inside the
											 // answer block: option text, then answer, then the
											 // reveal image when present.
											 lllayout_Ans.addView(secondValue);
											
										lllayout_Ans.addView(firstValue);
										
									
											
										// Example rows show their answer at once and get no reveal
										// button.
										if (!TextUtils.equals(BlockCode.get(i),"Example"))
									     {
										 lllayout_Ans.addView(myImage);
									     }
											
										
											
											
										linearLayout2.addView(lllayout_Ans);
										layout5.addView(linearLayout2);
										 }catch ( Exception e)
										              {
										             	 e.printStackTrace();
										              }
										
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								
								
								
								// Incremented for every row, headings and pictures included, so
								// container numbers stay tied to row positions.
								ipperCounting++;
									
							}	
				

				return rootView;
		  }

	/**
	 * Renders the static stringValue as HTML into text and colours characters 0 to 16 with
	 * ColorId. setSpan throws if the rendered text is shorter than 16 characters.
	 */
	private void setColor(TextView text, String textToHighlight,
			String textString, int ColorId) {

		text.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);

		// The cast holds because BufferType.SPANNABLE makes getText return a Spannable.
		Spannable str = (Spannable) text.getText();
		str.setSpan(new ForegroundColorSpan(ColorId), 0, 16,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}
}
