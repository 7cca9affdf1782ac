/*
 * Builds a drag-and-drop exercise screen from rows in a local SQLite database, selected by the
 * unit, question type and block codes in the fragment arguments. onCreateView reads every matching
 * row into parallel lists, so index i in each list refers to the same row. It then shows a header
 * and, for each later row, places a draggable picture and a text in one of eight numbered slots of
 * the inflated layout. MyClickListener starts a drag from a picture, and MyDragListener checks the
 * drop by reading the static lists that onCreateView fills, then sets a right or wrong icon. The
 * listeners depend on those static lists, so they only give correct results after onCreateView has
 * run for the current exercise.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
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

/**
 * A legacy android.app.Fragment whose views are built in code on top of one inflated layout; the
 * nested listener classes read its static row lists and the activity's view tree.
 */
public class ExerciseDropFragment_2 extends Fragment{
	private TextView MainTitle;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private TextView AnswerTextView_1;
	private TextView QuestionTag;
	
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView LanguageDes;
	
	private ImageView myImage;
	private Button valueB;
	
	private ImageView LanguageImage;	

	/**
	 * Column 6 of each result row, in query order; it is static so the drag listener can reach it,
	 * and it is replaced on every onCreateView.
	 */
	static ArrayList<String> KoreaItems ;

	/**
	 * Column 9 of each row, holding drawable names; the drop handler finds a dragged picture's row
	 * with indexOf on this list.
	 */
	static ArrayList<String> PictureItems;
	/**
	 * Column 5 of each row, at the same indexes as PictureItems; it holds the "pic" header marker,
	 * the listening answer HTML and the expected answer text for drops.
	 */
	static ArrayList<String> ExtraItems;

	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	static int unit_section_resID;
	static String stringValue = "";
	String BeginStr="<![CDATA[";

	/**
	 * Preferences opened in onCreateView; their "LANG_MYAN_ENG" value chooses the language column
	 * and font for the texts.
	 */
	static SharedPreferences prefs2; 
	
	
	/**
	 * Queries the rows, builds the header from rows 0 to 2, then loops over the remaining rows and
	 * attaches each one to slot Text_<n>. It needs at least three rows, because indexes 0, 1 and 2
	 * are read without any size check.
	 */
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		 // Each list gets exactly one entry per cursor row in the same loop, which keeps the
		 // indexes aligned across all of them.
		 ArrayList<String> MainItems = new ArrayList<String>();
			PictureItems = new ArrayList<String>();
			ArrayList<String> DateItems = new ArrayList<String>();
			ArrayList<String> QuesTypeItems = new ArrayList<String>();
			ArrayList<String> ExamTypeItems = new ArrayList<String>();
			ArrayList<String> AnswerItems = new ArrayList<String>();

			KoreaItems = new ArrayList<String>();
			ExtraItems = new ArrayList<String>();
			
			
			DataBaseHelper myDbHelper;

			
			 myDbHelper = new DataBaseHelper(getActivity());

			// The three codes are bound in this order to the three placeholders of the query
			// below.
			String chap_no = getArguments().getString("chap_no");
			String ques_type_no = getArguments().getString("ques_type_no");
			String block_type_no = getArguments().getString("block_type_no");
			// The file name is MenuMainActivity's simple name, so the language flag read here is
			// whatever was stored under that name.
			prefs2 = this.getActivity().getSharedPreferences(
				      MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);			

			try {

				// The database must exist before openDataBase runs; an IOException here becomes an
				// Error, which stops the screen from being built.
				myDbHelper.createDataBase();

			} catch (IOException ioe) {

				throw new Error("Unable to create database");

			}

			// SELECT * over a join returns tbl_Main columns followed by tbl_CategoryType columns,
			// so the numeric column indexes below depend on both tables' column order.
			String SQL = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";
			
			Cursor cur;
			try {
				myDbHelper.openDataBase();
				// Parameters are bound rather than concatenated, so codes containing quotes cannot
				// change the statement.
				cur = myDbHelper.getReadableDatabase().rawQuery(SQL, new String[] {
						String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no) });
				while (cur.moveToNext()) {
					KoreaItems.add(cur.getString(6)); 
					// An empty or "0" flag picks column 8 as the main text; any other value picks
					// column 7. The same test picks the Myanmar or English font size further down.
					String checkLang = prefs2.getString("LANG_MYAN_ENG", "");
					
					if (TextUtils.equals(checkLang, "") || TextUtils.equals(checkLang, "0"))
					{	
						MainItems.add(cur.getString(8));
					}else{
						MainItems.add(cur.getString(7));			
					}
					
					PictureItems.add(cur.getString(9));
					AnswerItems.add(cur.getString(14));
					QuesTypeItems.add(cur.getString(2));
					ExtraItems.add(cur.getString(5));
					ExamTypeItems.add(cur.getString(11));
				}				
				// Both the cursor and the helper are closed before any view is built; after this
				// point only the lists hold the data.
				cur.close();
				myDbHelper.close();
			} catch (SQLException e) {
				throw e;
			}
			catch (java.sql.SQLException e) {
				e.printStackTrace();
			}
			
			// Inflate the layout for this fragment
			View rl = inflater.inflate(R.layout.exercise_drop_fragment_layout, null);
			 
			 Typeface tf ;
			  try { 
			    // The Myanmar text uses this bundled font; if loading fails, tf is null and
			    // setTypeface(null) leaves the default typeface.
			    tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
			   } catch (Exception e) { 
			    e.printStackTrace(); 
			    tf = null; 
			   }
			
			LinearLayout imgLayout; 

			   //------------Main Question --------------//
			   LinearLayout.LayoutParams QuestionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			   // One params object is shared by every title view, so changing it affects all of
			   // them.
			   QuestionParams.leftMargin = 20;
			   LinearLayout mainLinearLayout_1 = (LinearLayout)rl.findViewById(R.id.MainlinearLayout1);

				
				MainTitle = new TextView(getActivity());
				// The header uses row 0's main text, then row 1's Korean text, then row 1's main
				// text, in that order.
				MainTitle.setText(MainItems.get(0));   
				MainTitle.setId(2345);
				MainTitle.setLayoutParams(QuestionParams);
				MainTitle.setPadding(25, 10, 5, 20);
				MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));


				TextView MainKTitle = new TextView(getActivity());
				MainKTitle.setText(KoreaItems.get(1));							
				
				MainKTitle.setId(2345);
				MainKTitle.setLayoutParams(QuestionParams);
				
		        // The font size is kept as a string resource and parsed here; a non-integer value
		        // throws NumberFormatException and the view is not created.
		        int korean_font_size = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
				MainKTitle.setTextSize(korean_font_size);
				MainKTitle.setPadding(25, 10, 5, 20);
				MainKTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
				
				TextView MainDes = new TextView(getActivity());
				MainDes.setText(MainItems.get(1));							
				
				MainDes.setId(2345);
				MainDes.setLayoutParams(QuestionParams);
				MainDes.setPadding(25, 10, 5, 20);
				MainDes.setTextColor(getResources().getColorStateList(R.color.title_color));

				String checkLang = prefs2.getString("LANG_MYAN_ENG", "");
				
				if (TextUtils.equals(checkLang, "") || TextUtils.equals(checkLang, "0"))
				{	
				     int font_size = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
				     MainDes.setTypeface(tf);
				     MainDes.setTextSize(font_size);
				     
				     MainTitle.setTypeface(tf);
				     MainTitle.setTextSize(font_size);
				}else{
					 int font_size = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
					 MainDes.setTextSize(font_size);
					 MainTitle.setTextSize(font_size);
				}
				
				mainLinearLayout_1.addView(MainTitle);
				mainLinearLayout_1.addView(MainKTitle);
				mainLinearLayout_1.addView(MainDes);
				
				// The third row is shown as a picture when its extra column says "pic"
				int start_index=2;
				// Row 2 can be a header picture; ExtraItems must have at least three entries, or
				// get(2) throws before the try. If the picture is added, start_index moves to 3 so
				// that row is not reused as an exercise row; if an exception occurs first,
				// start_index stays 2.
				if (TextUtils.equals(ExtraItems.get(2),"pic"))
					try{
						// getIdentifier matches the lowercased name against the app's drawable
						// resources and returns 0 when no drawable has that name.
						int resID = this.getActivity().getApplicationContext()
					            .getResources()
					            .getIdentifier(
					            		PictureItems
					            		.get(2)
					            		.toLowerCase(), "drawable", this.getActivity().getApplicationContext()
					            		.getPackageName());
						
						ImageView titleImage = new ImageView(this.getActivity().getApplicationContext());
						LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						imageLP.topMargin=10;imageLP.bottomMargin=20;
						imageLP.gravity=Gravity.LEFT;
						titleImage.setLayoutParams(imageLP);
						titleImage.setPadding(35,15,0,15);
					    
						titleImage.setImageResource(resID);
						
						mainLinearLayout_1.addView(titleImage);
						start_index=3;
					}catch(Exception e){
						
					}
								
				// Slot numbers start at 1 and follow row positions. For example, with a header
				// picture and rows 3 to 10, drop_id runs from 1 to 8, the text ids run from 201 to
				// 208, and the rows fill Text_1 to Text_8.
				int drop_id = 1;
			for(int i=start_index;i<MainItems.size();i++)
			{   
				LinearLayout linearLayout = new LinearLayout(getActivity());//new layout
				linearLayout.setId(1001);
				linearLayout.setOrientation(LinearLayout.VERTICAL );
			   LinearLayout.LayoutParams params = 
				      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				  params.setMargins(10,10,10, 10);
				  params.gravity = Gravity.CENTER_HORIZONTAL;
				  linearLayout.setLayoutParams(params);
				  linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

				  FirstLInearLayout = new LinearLayout(getActivity());//new layout
				  FirstLInearLayout.setId(1001);
				  FirstLInearLayout.setOrientation(LinearLayout.VERTICAL );
				  LinearLayout.LayoutParams params22 = 
					      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					  params22.gravity = Gravity.CENTER_HORIZONTAL;
				  FirstLInearLayout.setLayoutParams(params22);
				  // FirstLInearLayout is a field, so each pass replaces the previous one; its tag
				  // holds this row's Korean text.
				  FirstLInearLayout.setTag(KoreaItems.get(i)); 
				  
				  // Holds, in order, the answer HTML, this row's Korean text and, for non-example
				  // rows, the reveal button; it is used only in the listening branch.
				  LinearLayout FirstLInearLayout_1 = new LinearLayout(getActivity());
				  FirstLInearLayout_1.setOrientation(LinearLayout.VERTICAL );
				  LinearLayout.LayoutParams params_test = 
					      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				  params_test.gravity = Gravity.CENTER;
				  
				  FirstLInearLayout_1.setLayoutParams(params_test);
				  LinearLayout.LayoutParams params222 = 
					      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					  params222.gravity = Gravity.CENTER_HORIZONTAL;
			
					firstValue = new TextView(getActivity());
					// The Korean column is parsed as HTML, so tags in the stored text become
					// styled spans instead of literal characters.
					firstValue.setText(Html.fromHtml(KoreaItems.get(i)), TextView.BufferType.SPANNABLE);
					
					int korean_font_size2 = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
					// The id is drop_id plus 200, for example 203 for slot 3. The reveal button's
					// tag and the numeric names looked up by the drop handler use these same
					// numbers.
					firstValue.setId(drop_id+200);
					firstValue.setLayoutParams(params222);
					firstValue.setTextSize(korean_font_size2);
					firstValue.setPadding(15,0, 15, 0);	
					firstValue.setTag(firstValue.getId());					
					
					//=============================================================
					secondValue = new TextView(getActivity());
					
					// secondValue takes the row's main text and gets the same font rule as the
					// header.
					secondValue.setText(MainItems.get(i));
					secondValue.setId(234235);
					
					
					LinearLayout.LayoutParams params2 = 
							new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							params2.gravity = Gravity.CENTER;
					secondValue.setLayoutParams(params2);
					secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
					secondValue.setTag(1);
					  checkLang = prefs2.getString("LANG_MYAN_ENG", "");
						
						if (TextUtils.equals(checkLang, "") || TextUtils.equals(checkLang, "0"))
						{								       
						    int font_size2 = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));				     
						    secondValue.setTypeface(tf);
						    secondValue.setTextSize(font_size2);
						}else{
							 int font_size2 = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
						     secondValue.setTextSize(font_size2);							    
						}
						
					// The row's picture becomes the drag source. myImage is a field replaced on
					// every pass, and its tag keeps the original, non-lowercased PictureItems
					// string, which the drop handler searches for later.
					try{
						int resID2 = this
								.getActivity()
								.getApplicationContext()
								.getResources()
								.getIdentifier(
										PictureItems.get(i).toLowerCase(),
										"drawable",
										this.getActivity()
												.getApplicationContext()
												.getPackageName());

						myImage = new ImageView(this.getActivity()
								.getApplicationContext());
						LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						imageLP.topMargin=10;
						imageLP.gravity=Gravity.LEFT;
						myImage.setLayoutParams(imageLP);
						myImage.setPadding(35, 15, 0, 15);

						myImage.setImageResource(resID2);
						myImage.setTag(PictureItems.get(i));
					} catch (Exception e) {

					}
					
					// A tap button for the listening rows; its tag carries the same number as this
					// row's text id.
					ImageView image1 = new ImageView(this.getActivity()
							.getApplicationContext());
					LinearLayout.LayoutParams imageLP_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					imageLP_1.topMargin=10;
					imageLP_1.gravity=Gravity.CENTER;
					image1.setLayoutParams(imageLP_1);
					image1.setImageResource(R.drawable.show_buttom_pressed);
					image1.setTag(drop_id+200);
					// Reveals the hidden answer text whose id is stored in the tag
					image1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The tag, for example the integer 201, becomes the string "201" and
							// is resolved as an id resource name. The view found with it is shown,
							// and the button becomes invisible but keeps its space in the layout.
							int id1 = ExerciseDropFragment_2.this.getResources().getIdentifier(v.getTag().toString(), "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						    
							TextView show_tv = (TextView) ExerciseDropFragment_2.this.getActivity().findViewById(id1);
							show_tv.setVisibility(View.VISIBLE);
							
							v.setVisibility(View.INVISIBLE);
							
						}
					});
					
					// Each picture column gets a 140-pixel right margin, which separates it from
					// the text column beside it.
					LinearLayout.LayoutParams imageLP2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					imageLP2.rightMargin=140;

					// A type from "1" to "8" selects the fixed slot with that number: the picture
					// goes in Pic_N and gets a long-press drag, Text_N becomes a drop target
					// holding the row's text, and Status_N is reset to the blank icon. Any other
					// type skips this chain.
					if(TextUtils.equals(QuesTypeItems.get(i), "1")) //Text_1 
					{   
						imgLayout = (LinearLayout) rl.findViewById(R.id.Text_1);		
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_1);	
						newk.setLayoutParams(imageLP2);
						// The long press starts the drag; without this listener the picture cannot
						// be moved to any target.
						myImage.setOnLongClickListener(new MyClickListener());
						// Each matching row attaches a new drag listener to its text slot, and
						// each listener reads the shared static lists when a drop happens.
						imgLayout.setOnDragListener(new MyDragListener());
						newk.addView(myImage);
						imgLayout.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_1);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);
						
					}else if(TextUtils.equals(QuesTypeItems.get(i), "2")) //Text_2
					{ 						
						LinearLayout imgLayout2 = (LinearLayout) rl.findViewById(R.id.Text_2);	
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_2);	
						newk.setLayoutParams(imageLP2);
						myImage.setOnLongClickListener(new MyClickListener());
						imgLayout2.setOnDragListener(new MyDragListener());
						newk.addView(myImage);	
						imgLayout2.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout2.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_2);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);						
						
					}else if(TextUtils.equals(QuesTypeItems.get(i), "3")) //Text_3
					{
						LinearLayout imgLayout3 = (LinearLayout) rl.findViewById(R.id.Text_3);	
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_3);	
						newk.setLayoutParams(imageLP2);
						myImage.setOnLongClickListener(new MyClickListener());
						imgLayout3.setOnDragListener(new MyDragListener());
						newk.addView(myImage);	
						imgLayout3.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout3.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_3);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);
						
					}else if(TextUtils.equals(QuesTypeItems.get(i), "4")) //Text_4
					{
						LinearLayout imgLayout4 = (LinearLayout) rl.findViewById(R.id.Text_4);	
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_4);	
						newk.setLayoutParams(imageLP2);
						myImage.setOnLongClickListener(new MyClickListener());
						imgLayout4.setOnDragListener(new MyDragListener());						
						newk.addView(myImage);
						imgLayout4.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout4.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_4);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);
					}else if(TextUtils.equals(QuesTypeItems.get(i), "5")) //Text_5
					{
						LinearLayout imgLayout5 = (LinearLayout) rl.findViewById(R.id.Text_5);	
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_5);	
						newk.setLayoutParams(imageLP2);
						myImage.setOnLongClickListener(new MyClickListener());
						imgLayout5.setOnDragListener(new MyDragListener());						
						newk.addView(myImage);
						imgLayout5.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout5.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_5);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);
					}else if(TextUtils.equals(QuesTypeItems.get(i), "6")) //Text_6
					{
						LinearLayout imgLayout6 = (LinearLayout) rl.findViewById(R.id.Text_6);	
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_6);	
						newk.setLayoutParams(imageLP2);
						myImage.setOnLongClickListener(new MyClickListener());
						imgLayout6.setOnDragListener(new MyDragListener());						
						newk.addView(myImage);
						imgLayout6.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout6.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_6);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);
					}else if(TextUtils.equals(QuesTypeItems.get(i), "7")) //Text_7
					{
						LinearLayout imgLayout7 = (LinearLayout) rl.findViewById(R.id.Text_7);	
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_7);	
						newk.setLayoutParams(imageLP2);
						myImage.setOnLongClickListener(new MyClickListener());
						imgLayout7.setOnDragListener(new MyDragListener());						
						newk.addView(myImage);
						imgLayout7.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout7.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_7);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);
					}else if(TextUtils.equals(QuesTypeItems.get(i), "8")) //Text_8
					{
						LinearLayout imgLayout8 = (LinearLayout) rl.findViewById(R.id.Text_8);	
						LinearLayout newk = (LinearLayout) rl.findViewById(R.id.Pic_8);	
						newk.setLayoutParams(imageLP2);
						myImage.setOnLongClickListener(new MyClickListener());
						imgLayout8.setOnDragListener(new MyDragListener());						
						newk.addView(myImage);
						imgLayout8.setBackgroundResource(R.drawable.exercise_back_drop);
						imgLayout8.addView(firstValue);
						ImageView ivRW = (ImageView) rl.findViewById(R.id.Status_8);	
						ivRW.setImageResource(R.drawable.right_wrong_blank);
					}
					
					//------------------- Answer ---------------------//
						if(TextUtils.equals(QuesTypeItems.get(i), "")) 
					{   
						try {

							TextView QuestionTitle = new TextView(getActivity());
							QuestionTitle.setText(KoreaItems.get(i));
							
							QuestionTitle.setId(2345);
							QuestionTitle.setLayoutParams(QuestionParams);
							
							 korean_font_size = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
							QuestionTitle.setTextSize(korean_font_size);
							QuestionTitle.setPadding(25, 10, 5, 20);
							QuestionTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
							
							TextView QuestionTitle_2 = new TextView(getActivity());
							QuestionTitle_2.setText(MainItems.get(i));
							QuestionTitle_2.setId(2345);
							QuestionTitle_2.setLayoutParams(QuestionParams);
							QuestionTitle_2.setPadding(25, 10, 5, 20);
							QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));	
							
							 checkLang = prefs2.getString("LANG_MYAN_ENG", "");
								
								if (TextUtils.equals(checkLang, "") || TextUtils.equals(checkLang, "0"))
								{								       
								    int font_size2 = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));				     
								    QuestionTitle_2.setTypeface(tf);
								    QuestionTitle_2.setTextSize(font_size2);
								}else{
									 int font_size2 = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
								     QuestionTitle_2.setTextSize(font_size2);
								}

							LinearLayout answer = new LinearLayout(getActivity());
							answer.setOrientation(LinearLayout.VERTICAL );
							LinearLayout.LayoutParams params_answer = 
								      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							  params_answer.gravity = Gravity.CENTER;
							  answer.setLayoutParams(params_answer);
							  answer.addView(QuestionTitle);
							  answer.addView(QuestionTitle_2);
								
								// The slot is found by building its name at runtime, so drop_id 3
								// resolves "Text_3"; this only works while the layout declares ids
								// with those names.
								LinearLayout myLInearLayout = (LinearLayout) rl.findViewById(getResources().getIdentifier("Text_"+String.valueOf(drop_id), "id", getActivity().getPackageName()));							
								myLInearLayout.addView(answer);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(TextUtils.equals(QuesTypeItems.get(i), "") 
							|| TextUtils.equals(QuesTypeItems.get(i), "11") || TextUtils.equals(QuesTypeItems.get(i), "22")
							|| TextUtils.equals(QuesTypeItems.get(i), "33") || TextUtils.equals(QuesTypeItems.get(i), "44")
							|| TextUtils.equals(QuesTypeItems.get(i), "55")
							) {
						try {
							LinearLayout myLInearLayout = (LinearLayout) rl.findViewById(getResources().getIdentifier("Text_"+String.valueOf(drop_id), "id", getActivity().getPackageName()));
							
							TextView AnswerTextView_1 = new TextView(getActivity());
							// The answer comes from column 5 rather than the main-text column and
							// is parsed as HTML in the same way as the Korean text.
							AnswerTextView_1.setText(Html.fromHtml(ExtraItems.get(i)), TextView.BufferType.SPANNABLE);
							korean_font_size = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
							AnswerTextView_1.setTextSize(korean_font_size);
							AnswerTextView_1.setGravity(Gravity.CENTER_HORIZONTAL);
							AnswerTextView_1.setPadding(5, 0, 15, 15);
														
							FirstLInearLayout_1.addView(AnswerTextView_1);
							
							// Example rows show their text and get no reveal button; the other
							// rows hide the text as INVISIBLE, so it keeps its space until image1
							// reveals it.
							if (TextUtils.equals(ExamTypeItems.get(i),"Example"))
							{
								firstValue.setVisibility(View.VISIBLE);
							}else{
								firstValue.setVisibility(View.INVISIBLE);
							}
								FirstLInearLayout_1.addView(firstValue);
								
								if (!TextUtils.equals(ExamTypeItems.get(i),"Example"))
								{
									FirstLInearLayout_1.addView(image1);
								}
							
							myLInearLayout.addView(FirstLInearLayout_1);			
							// The slot's background switches to the listening style only when this
							// branch runs, so drop slots and listening slots look different.
							myLInearLayout.setBackgroundResource(R.drawable.listening_background);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// The counter goes up for every row, even a row whose type matches no branch,
					// so a skipped row leaves its slot number unused.
					drop_id = drop_id +1;
			}
		return rl;
	}

	/**
	 * Starts a drag from a picture. The view's tag goes into a plain-text ClipData item and
	 * becomes the clip label, and the view itself is passed as local state. The tag must be a
	 * CharSequence; the String set from PictureItems passes the cast, while any other type would
	 * throw ClassCastException.
	 */
	private final class MyClickListener implements View.OnLongClickListener {


		@Override
		public boolean onLongClick(View v) {
			ClipData.Item item 	  = new ClipData.Item((CharSequence)v.getTag());
			String[] clipdescription={ClipDescription.MIMETYPE_TEXT_PLAIN};	
			ClipData dragClipData = new ClipData(v.getTag().toString(),clipdescription,item);
			
			View.DragShadowBuilder dsb = new View.DragShadowBuilder(v);
			// With flags 0, the drag stays inside this app window, and the drop target reads the
			// source view through getLocalState. Returning true tells the system the long press
			// was handled.
			v.startDrag(dragClipData,dsb,v,0);
			return true;
		}

	}
	
	/**
	 * Handles only ACTION_DROP. It returns true for every event, including ACTION_DRAG_STARTED,
	 * which keeps the target subscribed to the rest of the drag, so the drop is delivered.
	 */
	class MyDragListener implements View.OnDragListener {
		Drawable normalShape = getResources().getDrawable(R.drawable.circle_btn_blank);
		Drawable targetShape = getResources().getDrawable(R.drawable.circle_btn_blank);
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			
			switch (action) {
			case DragEvent.ACTION_DROP:
				 // Compare the dropped picture's answer with the text of the matching drop target
				 View vw = (View)event.getLocalState();
				 // The target is identified by comparing it with each Text_N view found through
				 // the activity, so the fragment must be attached to the activity when a drop
				 // happens.
				 if (v==getActivity().findViewById(R.id.Text_1)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_1);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_1);
						
						String drag_tag= vw.getTag().toString();
						// indexOf returns the first row with this picture name, so rows with the
						// same picture share the first row's answer. The name must be present,
						// because an index of -1 makes the get below throw.
						int index = PictureItems.indexOf(drag_tag);
						
						String Answer_1= ExtraItems.get(index);
						// The expected answer is compared exactly, with case and whitespace
						// counting, to the text of the view resolved from the id name "201". Each
						// drop overwrites Status_1, so the icon shows the result of the latest
						// drop only.
						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("201", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text1= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text1.getText().toString();
						
						if (TextUtils.equals(Answer_1, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}else if(v==getActivity().findViewById(R.id.Text_2)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_2);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_2);
						String drag_tag= vw.getTag().toString();
						
						int index = PictureItems.indexOf(drag_tag);
						String Answer_2= ExtraItems.get(index);
						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("202", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text2= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text2.getText().toString();

						if (TextUtils.equals(Answer_2, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}else if(v==getActivity().findViewById(R.id.Text_3)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_3);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_3);
						String drag_tag= vw.getTag().toString();
						
						int index = PictureItems.indexOf(drag_tag);
						String Answer_3= ExtraItems.get(index);
						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("203", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text3= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text3.getText().toString();						
						if (TextUtils.equals(Answer_3, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}else if(v==getActivity().findViewById(R.id.Text_4)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_4);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_4);
						String drag_tag= vw.getTag().toString();
						
						int index = PictureItems.indexOf(drag_tag);
						String Answer_4= ExtraItems.get(index);						
						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("204", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text4= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text4.getText().toString();						
						if (TextUtils.equals(Answer_4, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}else if(v==getActivity().findViewById(R.id.Text_5)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_5);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_5);
						String drag_tag= vw.getTag().toString();
						
						int index = PictureItems.indexOf(drag_tag);
						String Answer_5= ExtraItems.get(index);	

						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("205", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text5= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text5.getText().toString();						
						if (TextUtils.equals(Answer_5, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}else if(v==getActivity().findViewById(R.id.Text_6)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_6);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_6);
						String drag_tag= vw.getTag().toString();
						
						int index = PictureItems.indexOf(drag_tag);
						String Answer_6= ExtraItems.get(index);		

						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("206", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text6= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text6.getText().toString();						
						if (TextUtils.equals(Answer_6, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}else if(v==getActivity().findViewById(R.id.Text_7)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_7);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_7);
						String drag_tag= vw.getTag().toString();
						
						int index = PictureItems.indexOf(drag_tag);
						String Answer_7= ExtraItems.get(index);	

						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("207", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text7= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text7.getText().toString();
						if (TextUtils.equals(Answer_7, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}else if(v==getActivity().findViewById(R.id.Text_8)) {
						LinearLayout ll = (LinearLayout)getActivity().findViewById(R.id.Text_8);
						ImageView iv = (ImageView)getActivity().findViewById(R.id.Status_8);
						String drag_tag= vw.getTag().toString();
						
						int index = PictureItems.indexOf(drag_tag);
						String Answer_8= ExtraItems.get(index);	

						int id1=ExerciseDropFragment_2.this.getResources().getIdentifier("208", "id", ExerciseDropFragment_2.this.getActivity().getPackageName());
						TextView text8= (TextView)ExerciseDropFragment_2.this.getActivity().findViewById(id1);
						String te=text8.getText().toString();
						if (TextUtils.equals(Answer_8, te)) {
							iv.setImageResource(R.drawable.right);
						}else{
							iv.setImageResource(R.drawable.wrong);
						}
					}
				// Only the status icon changes; the picture stays in its Pic_N column, because no
				// view is moved between parents.
				break;
			default:
				break;
			}
			
			// Returning true for every action also reports each drop as accepted, whether the
			// answer was right or wrong.
			return true;
		}

}

}
