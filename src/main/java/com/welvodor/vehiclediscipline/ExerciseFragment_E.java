/*
 * Builds an exercise screen from rows of a bundled SQLite database and lays them out as numbered
 * questions with answers that can be revealed. onCreateView first reads every matching row into
 * parallel lists, one entry per row, and closes the database before any view is built. Rows 0 and
 * 1 fill the heading: a title, a question line, a subtitle and an optional image. Each later row
 * fills containers in the inflated layout that are looked up by name with a counter that starts at
 * 1. The row's value column decides how it is drawn, and tapping a reveal image shows the hidden
 * answer whose id the image carries in its tag.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ExerciseFragment_E extends Fragment {

	
	private TextView MainTitle;
	private TextView QuestionTag;
	private TextView QuestionTitle_1;
	private TextView AnswerTextView_1;
	private TextView QuestionTitle_2;
	
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private ImageView LanguageImage;
	private TextView LanguageDes;
	private Button valueB;
	
	private  ImageView myImage;

	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout myLInearLayout;
	
	private TextView QuestionTitle_3;
	/**
	 * Static, so these values are shared by every instance of the fragment; stringValue is the
	 * HTML that setColor shows.
	 */
	static int unit_section_resID;
	static String stringValue = "";
	SQLiteDatabase db;
	String BeginStr = "<![CDATA[";
	/**
	 * Static handle to the preferences of MenuMainActivity, read for LANG_MYAN_ENG. An empty or
	 * "0" value selects cursor column 8 and the Myanmar font, and any other value selects column
	 * 7.
	 */
	static SharedPreferences prefs2;

	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		
		ArrayList<String> main_title_text = new ArrayList<String>();
		ArrayList<String> small_title_text = new ArrayList<String>();
		ArrayList<String> blank_text = new ArrayList<String>();
		ArrayList<String> question_tags = new ArrayList<String>();
		ArrayList<String> question_text = new ArrayList<String>();
		ArrayList<String> typeCode = new ArrayList<String>();
		ArrayList<String> imgName = new ArrayList<String>();
		ArrayList<String> valueText = new ArrayList<String>();
		MyUtilities myUtilities = new MyUtilities();
		
		// The TextSize preference must hold an integer string, or parseInt throws
		// NumberFormatException. For example, "16" gives 18 for titles and 16 for body text.
		int bigTextSize = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(), "TextSize")) + 2 ;
		int smallTextSize = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(), "TextSize"));
		
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	    
	    DataBaseHelper myDbHelper = new DataBaseHelper(this.getActivity());
	    // getArguments() must be non-null and carry these three keys, because they become the
	    // query parameters.
	    String unit_no = this.getArguments().getString("chap_no");
	    String ques_no = this.getArguments().getString("ques_type_no");
	    String block_no = this.getArguments().getString("block_type_no");

	 		try {
	 			// The database file must be prepared before openDataBase; a failed copy is turned
	 			// into an unchecked Error, which ends the screen.
	 			myDbHelper.createDataBase();
	 		} 
	 		catch (IOException ioe) {
	 			throw new Error("Unable to create database");
	 		}
	 		try {
	 			myDbHelper.openDataBase();
	 			db = myDbHelper.getReadableDatabase();

	     	    // SELECT * over the join means the numeric column indexes used below depend on the
	     	    // column order of tbl_Main followed by tbl_CategoryType.
	     	    Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
	     	    		new String[] {String.valueOf(unit_no), String.valueOf(ques_no), String.valueOf(block_no)});
	            
	             // Every row appends exactly one entry to each list, so index i refers to the same
	             // row in all of them.
	             while (cursor.moveToNext()) {
	     	            question_text.add(cursor.getString(6));
	     	           // The language preference is read again for each row, so the title list
	     	           // holds one language's text per row.
	     	           String pref = prefs2
       						.getString("LANG_MYAN_ENG", "");
  
		         if (TextUtils.equals(pref, "")|| TextUtils.equals(pref, "0")){ 
		        	 main_title_text.add(cursor.getString(8));
		        } else {
		        	main_title_text.add(cursor.getString(7));
		        }
	     	            typeCode.add(cursor.getString(11));
	     	            blank_text.add(cursor.getString(13));
	     	            question_tags.add(cursor.getString(2));
	     	            imgName.add(cursor.getString(9));
	     	           valueText.add(cursor.getString(5));
	     	           
	     	       }
	             // Closing here is possible because the lists already hold everything the view
	             // building needs.
	             cursor.close();
	             myDbHelper.close();
	            
	 		}
	 		 catch (SQLException sqle) {
	 			// Android SQLExceptions are rethrown; the java.sql one below is only printed, so
	 			// building continues with the rows read so far, possibly none.
	 			throw sqle;
	 		}
	 		 catch (java.sql.SQLException e) {
	 			e.printStackTrace();
	 		}
			/* Rendering the exercise main category */
			View view = inflater.inflate(R.layout.exercise_fragment_1_1, null);
			Typeface myanmarFont = null;
			try {
				// If the font asset cannot be loaded, myanmarFont stays null and setTypeface(null)
				// falls back to the default typeface.
				myanmarFont = Typeface.createFromAsset(getActivity().getAssets(),
				        "ZAWGYI-ONE-20051130.TTF");
				} catch (Exception e) {
				e.printStackTrace();
				}
			LinearLayout.LayoutParams mlayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout mainlayout = (LinearLayout) view.findViewById(R.id.MainlinearLayout1);
			mlayoutParam.leftMargin = 20;
			MainTitle = new TextView(getActivity());
			// At least two rows are required: indexes 0 and 1 are read here and below, and fewer
			// rows throw IndexOutOfBoundsException.
			MainTitle.setText(main_title_text.get(0));
			MainTitle.setId(2345);
			MainTitle.setLayoutParams(mlayoutParam);
			MainTitle.setPadding(25, 10, 5, 20);
			MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
			TextView QuestionTitle = new TextView(getActivity());
		
			// The heading mixes rows: the main title comes from row 0, while the question line,
			// subtitle and image come from row 1.
			QuestionTitle.setText(question_text.get(1));
			QuestionTitle.setId(2345);
			QuestionTitle.setLayoutParams(mlayoutParam);
			QuestionTitle.setTextSize(smallTextSize);
			QuestionTitle.setPadding(25, 10, 5, 20);
		
			QuestionTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		
		TextView SmallTitle = new TextView(getActivity());
		SmallTitle.setText(main_title_text.get(1));
		SmallTitle.setLayoutParams(mlayoutParam);
		SmallTitle.setPadding(25, 10, 5, 20);
		SmallTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

		String pref = prefs2.getString("LANG_MYAN_ENG", "");

		// With the Myanmar preference, the heading titles get the asset font; both cases apply the
		// same sizes.
		if (TextUtils.equals(pref, "")|| TextUtils.equals(pref, "0")){
			SmallTitle.setTypeface(myanmarFont);
			SmallTitle.setTextSize(smallTextSize);
			MainTitle.setTypeface(myanmarFont);
			MainTitle.setTextSize(bigTextSize);
		} else {
			SmallTitle.setTextSize(smallTextSize);
	     	MainTitle.setTextSize(bigTextSize);
		}
		//Image init
		Context context2 = getActivity().getApplicationContext();
		// getIdentifier resolves the drawable by its stored name and returns 0 when no drawable of
		// that name exists.
		int imageid2 = context2.getResources()
		    .getIdentifier(imgName.get(1),
		    "drawable",
		    context2.getPackageName());

		ImageView mainImage = new ImageView(context2);
		LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParam2.topMargin = 10; //to add margin at the top of image
		layoutParam2.gravity = Gravity.CENTER;

		mainImage.setLayoutParams(layoutParam2);
		mainImage.setImageResource(imageid2);
		
		//Add view to Linear Layout
		mainlayout.addView(MainTitle);
		mainlayout.addView(QuestionTitle);
		mainlayout.addView(SmallTitle);
		// The heading image is added only when row 1 names one.
		if (!TextUtils.equals(imgName.get(1), ""))
			mainlayout.addView(mainImage);

		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout pn_layout = new LinearLayout(getActivity());
		pn_layout.setId(61);
		pn_layout.setOrientation(LinearLayout.HORIZONTAL);
		pn_layout.setLayoutParams(layoutParam);	
			int IDFinal = 1; //use to create main layout ID's: MainLayout_1, Number_1 etc...
			//general loop for all layout besides first two layouts
			for(int a=2;a<question_text.size();a++){
			LinearLayout QuestionlinearLayout = new LinearLayout(getActivity());
			QuestionlinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams groupParam =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
			groupParam.setMargins(10, 30, 10, 30);
			QuestionlinearLayout.setLayoutParams(groupParam);
			QuestionlinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
			//	Main layout init for pic
			LinearLayout ml0 = new LinearLayout(getActivity());
			ml0.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams ml0Param = new LinearLayout.LayoutParams
			(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ml0Param.gravity = Gravity.CENTER_HORIZONTAL;
			ml0.setLayoutParams(ml0Param);
			ml0.setGravity(Gravity.CENTER_HORIZONTAL);
		
			LinearLayout ml1 = new LinearLayout(getActivity());
			ml1.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams ml1Param = new LinearLayout.LayoutParams
			(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ml1Param.gravity = Gravity.CENTER;
			ml1.setLayoutParams(ml1Param);
			LinearLayout mylayout = new LinearLayout(getActivity());
			mylayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams my2Param = new LinearLayout.LayoutParams
			(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
			mylayout.setLayoutParams(my2Param);
			// firstValue, secondValue and myImage are fields overwritten on each pass; the views
			// built in earlier passes stay in the layout, and the click handler relies on its
			// argument, not on these fields.
			firstValue = new TextView(getActivity());
			
			// The question column is parsed as HTML, and SPANNABLE lets spans be applied to the
			// shown text later.
			firstValue
			.setText(Html.fromHtml(question_text.get(a)), BufferType.SPANNABLE);
			LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The answer id 100 + IDFinal is unique per row, so the reveal image can find its own
			// answer; row 3 gets 102.
			firstValue.setId(100 + IDFinal);
			layoutParam3.gravity = Gravity.CENTER;
			firstValue
				.setLayoutParams(layoutParam3);
			firstValue
			.setTextSize(smallTextSize);
		
			//MyText: to create the text before blank
			secondValue = new TextView(getActivity());
			// The value text is shown only by the final else branch, above the answer.
			secondValue
					.setText(Html.fromHtml(valueText.get(a)), BufferType.SPANNABLE);
			secondValue
			.setId(234235);
			LinearLayout.LayoutParams mytest2Param = new LinearLayout.LayoutParams
			(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			secondValue
					.setLayoutParams(mytest2Param);
			secondValue
					.setGravity(Gravity.CENTER);
			secondValue
			.setTextSize(smallTextSize);
			secondValue.setPadding(10, 0, 10, 0);
			//	Image part
			Context context = getActivity().getApplicationContext();
			// Resolves this row's picture by name, as for the heading image.
			int imageid = context.getResources()
			    .getIdentifier(imgName.get(a),
			    "drawable",
			    context.getPackageName());
			ImageView pic = new ImageView(context);
			LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParam1.topMargin = 10; //to add margin at the top of image
			layoutParam1.gravity = Gravity.CENTER;
			pic.setLayoutParams(layoutParam1);
			pic.setImageResource(imageid);
			
			//ImageButton
			myImage = new ImageView(getActivity().getApplicationContext());
			final LinearLayout.LayoutParams myParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			myParam.topMargin = 10;
			myParam.gravity = Gravity.CENTER;
			
			myImage.setLayoutParams(myParam);
			myImage.setImageResource(R.drawable.show_buttom_pressed);
			myImage.setTag(String.valueOf(100 + IDFinal));
			myImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					//Get Identifier based on tag
					int resid_ver2 = getResources().getIdentifier(arg0.getTag().toString(), "id", getActivity()
						    .getPackageName());
					TextView HiddenTextAnswer = (TextView)getActivity().findViewById(resid_ver2);
					HiddenTextAnswer.setPadding(0, 10, 0, 0);
					HiddenTextAnswer.setTextColor(Color.BLUE);
					HiddenTextAnswer.setVisibility(View.VISIBLE);
					// INVISIBLE keeps the image's space, so the layout does not shift when the
					// answer appears.
					arg0.setVisibility(View.INVISIBLE);

				}
			});
			
			//Question number label
			TextView Questionplaceholder = new TextView(getActivity());
			// The question number label, placed in the Number_n container by the two answer
			// branches.
			Questionplaceholder.setText(question_tags.get(a));
		
			Questionplaceholder
			.setId(234235);
			LinearLayout.LayoutParams groupParam2 =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
			groupParam2.gravity = Gravity.CENTER;
			Questionplaceholder.setLayoutParams(groupParam2);
			Questionplaceholder
			.setGravity(Gravity.CENTER_HORIZONTAL);
			
	
			
			//ADDING VIEW TO LAYOUT
			//No value text: question title, sub title and picture
					if (TextUtils.equals(valueText.get(a), "")){

						// An empty value column gives a title block: MainLayout_n is emptied and
						// refilled with the raw question text, the row title in the chosen
						// language, and the row picture. The answer and reveal image built above
						// are left out.
						try {
						
						TextView MyTestTitle = new TextView(getActivity());
						MyTestTitle.setText(question_text.get(a));
						MyTestTitle.setId(2345);
						MyTestTitle.setLayoutParams(mlayoutParam);
						MyTestTitle.setTextSize(smallTextSize);
						MyTestTitle.setPadding(25, 10, 5, 20);
						
						MyTestTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
						

						TextView MyTest2Title = new TextView(getActivity());
						MyTest2Title.setText(main_title_text.get(a));
						MyTest2Title.setId(2345);
						MyTest2Title.setLayoutParams(mlayoutParam);
						MyTest2Title.setPadding(25, 10, 5, 20);
						MyTest2Title.setTextColor(getResources().getColorStateList(R.color.title_color));
					
						if (TextUtils.equals(pref, "")|| TextUtils.equals(pref, "0")){
							MyTest2Title.setTypeface(myanmarFont);
							MyTest2Title.setTextSize(smallTextSize);
						} else {
							MyTest2Title.setTextSize(smallTextSize);
						}
						Context context3 = getActivity().getApplicationContext();
						int mytestimageid= context3.getResources()
							.getIdentifier(imgName.get(a),
							"drawable",
							context3.getPackageName());
						ImageView mytestpic = new ImageView(context3);
						LinearLayout.LayoutParams mytestparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						mytestparam.topMargin = 10;
						mytestparam.bottomMargin = 10;
						mytestparam.gravity = Gravity.CENTER;
						mytestpic.setLayoutParams(mytestparam);
						mytestpic.setImageResource(mytestimageid);
						
						LinearLayout QuestionLinearLayout2 = new LinearLayout(getActivity());
						QuestionLinearLayout2.setOrientation(LinearLayout.VERTICAL);
						LinearLayout.LayoutParams groupParam3 =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
						groupParam3.gravity = Gravity.CENTER;
						
						QuestionLinearLayout2.setLayoutParams(groupParam3);
						QuestionLinearLayout2.addView(MyTestTitle);
						QuestionLinearLayout2.addView(MyTest2Title);
						// If this container cannot be found or any step fails, the exception is
						// printed and the row is skipped.
						int myTest2LayoutID = getResources().getIdentifier("MainLayout_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
						LinearLayout myTest2LinearLayout = (LinearLayout)view.findViewById(myTest2LayoutID);
						// removeAllViews discards whatever the inflated layout placed in this
						// container before the title block is added.
						myTest2LinearLayout.removeAllViews();
						myTest2LinearLayout.addView(QuestionLinearLayout2);
						myTest2LinearLayout.addView(mytestpic);
						
						}
						catch (Exception e) {

				             e.printStackTrace();

				         }
					} else if (TextUtils.equals(valueText.get(a), "Blank")){ //For question text with blank and answer text
						try {
							
							//Accessing main layout
							int ResID = getResources().getIdentifier("MainLayout_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
							LinearLayout mlayout = (LinearLayout)view.findViewById(ResID);
							//Accessing Number Layout
							int NumberResID = getResources().getIdentifier("Number_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
							LinearLayout NumberLayout = (LinearLayout)view.findViewById(NumberResID);
							//Accessing Pic layout
							int PicResID = getResources().getIdentifier("Pic_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
							LinearLayout PicLayout = (LinearLayout)view.findViewById(PicResID);
							//Accessing myLinearlayout 
							int myLinearResID = getResources().getIdentifier("MylinearLayout_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
							LinearLayout MyLinearLayout = (LinearLayout)view.findViewById(myLinearResID);
							
							NumberLayout.addView(Questionplaceholder);
							// The number label gets the circle background, and the row picture
							// goes into Pic_n through the ml0 wrapper.
							NumberLayout.setBackgroundResource(R.drawable.circle_in_white);
							
							ml0.addView(pic);

							PicLayout.addView(ml0);

							mlayout.setBackgroundResource(R.drawable.listening_background);
							// Rows of type "Example" show their answer at once and get no reveal
							// image. Other types hide the answer and add the image that reveals
							// it.
							if (!TextUtils.equals(typeCode.get(a), "Example"))
								firstValue.setVisibility(View.INVISIBLE);
							firstValue.setGravity(Gravity.CENTER);
							mylayout.addView(firstValue);
							if (!TextUtils.equals(typeCode.get(a), "Example"))
								mylayout.addView(myImage);
							QuestionlinearLayout.addView(mylayout);
							MyLinearLayout.addView(QuestionlinearLayout);
							
							} catch (Exception e) {

					             e.printStackTrace();

					         }
					} else if (TextUtils.equals(valueText.get(a), "pic_top")){
						// pic_top rows add only their picture, at the end of the heading layout.
						// Their numbered containers stay untouched, though IDFinal still advances.
						mainlayout.addView(pic);
					} else{ //For question text with end blank and answer text
						try {
						// Same container lookups as the Blank branch; this container also needs
						// the value text.
						int ResID = getResources().getIdentifier("MainLayout_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
						LinearLayout mlayout = (LinearLayout)view.findViewById(ResID);
						//Accessing Number Layout
						int NumberResID = getResources().getIdentifier("Number_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
						LinearLayout NumberLayout = (LinearLayout)view.findViewById(NumberResID);
						//Accessing Pic layout
						int PicResID = getResources().getIdentifier("Pic_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
						LinearLayout PicLayout = (LinearLayout)view.findViewById(PicResID);
						//Accessing myLinearlayout 
						int myLinearResID = getResources().getIdentifier("MylinearLayout_"+String.valueOf(IDFinal), "id", getActivity().getPackageName());
						LinearLayout MyLinearLayout = (LinearLayout)view.findViewById(myLinearResID);
						
						NumberLayout.addView(Questionplaceholder);
						NumberLayout.setBackgroundResource(R.drawable.circle_in_white);
						
						ml0.addView(pic);

						PicLayout.addView(ml0);

						mlayout.setBackgroundResource(R.drawable.listening_background);
						

				
						if (!TextUtils.equals(typeCode.get(a), "Example"))
							firstValue.setVisibility(View.INVISIBLE);
						firstValue.setGravity(Gravity.CENTER);
						// The value text goes above the answer, so the prompt stays visible while
						// the answer remains hidden.
						mylayout.addView(secondValue);
						mylayout.addView(firstValue);
						if (!TextUtils.equals(typeCode.get(a), "Example"))
							mylayout.addView(myImage);
						QuestionlinearLayout.addView(mylayout);
						MyLinearLayout.addView(QuestionlinearLayout);
				     
						} catch (Exception e) {

				             e.printStackTrace(); 

				         }
					}	
					// The counter advances for every row, including skipped or failed ones,
					// keeping container n tied to row n + 1.
					IDFinal++;
			}

			// The returned view holds the filled layout; reveal clicks later search the activity
			// for ids 101 upward.
			return view;
	}
	/**
	 * Replaces the text with the static stringValue parsed as HTML and colours characters 0 to 16
	 * of it. The parsed text must be at least 16 characters long, or setSpan throws
	 * IndexOutOfBoundsException.
	 */
	private void setColor(TextView view, String fulltext, String subtext, int color) {
		 
		   view.setText(Html.fromHtml(stringValue), BufferType.SPANNABLE);
		   Spannable str = (Spannable) view.getText();
		  str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 
		 }
}
