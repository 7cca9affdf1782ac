/*
 * Builds a drag-and-drop matching exercise from database rows and grades each drop. onCreateView
 * queries the rows for the chapter, question type and block passed in the fragment arguments, and
 * splits each row's columns into parallel lists. It uses the first two rows as titles and lays out
 * each later row either into one of eight numbered slots of the inflated layout or as a heading or
 * reveal-answer block. Long-pressing a slot's picture starts a drag carrying the picture's tag;
 * MyDragListener, attached to each slot's Text_ and Pic_B_ targets, compares that tag with an
 * expected row value and shows a right or wrong mark with a sound. The static lists are the shared
 * state: onCreateView must fill them before any drop is handled, and the drop branches read slot
 * n's expected value at list index n + 1.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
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
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Each pass of the row loop reassigns the view fields below, so once onCreateView returns they
 * refer only to the views built for the last row.
 */
public class ExerciseDoubleDropFragment2 extends Fragment{

	String BeginStr = "<![CDATA[";
	private TextViewEx firstValueEx;
	private TextView firstValue;
	private TextView AnswerTextView_1;
	private TextView secondValue,thirdValue,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,MainTitle,QuestionTag;
	private Button valueB;
	private ImageView myImage,mySecImage,LanguageImage;
	private LinearLayout AnswerLInearLayout,QuestionTagLInearLayout,FirstLInearLayout,myLInearLayout,LanguageHelpLInearLayout;
	/**
	 * Preferences file named after MenuMainActivity's simple class name. It is read for
	 * LANG_MYAN_ENG, where "" or "0" selects the column-8 text drawn with the loaded typeface and
	 * any other value selects column 7.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;
	/**
	 * Parallel per-row lists filled in query order, so index i is the i-th returned row in every
	 * list. Being static, they outlive the view and are what MyDragListener grades against. Each
	 * onCreateView replaces them with new lists, so drops are graded against the rows of the most
	 * recently created view.
	 */
	static ArrayList<String> PictureItems,KoreaItems,ExtraItems,FixedTextItems,FixedTextItems2; 
	static String stringValue = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Local parallel lists, indexed like the static ones, used only while the layout is built.
		final ArrayList<String> AnswerType = new ArrayList<String>();
		final ArrayList<String> QuesType = new ArrayList<String>();
		final ArrayList<String> title = new ArrayList<String>();
		PictureItems = new ArrayList<String>();
		final ArrayList<String> AnswerView = new ArrayList<String>();
		final ArrayList<String> PlayedType = new ArrayList<String>();
		KoreaItems = new ArrayList<String>();
		ExtraItems = new ArrayList<String>();
		FixedTextItems = new ArrayList<String>();
		FixedTextItems2 = new ArrayList<String>();
		
		String LangStatus = "";
		MyUtilities MU= new MyUtilities();
		// The main title uses the stored TextSize plus 2, e.g. "16" gives 18, and all other text
		// uses the stored value. A value that isn't an integer makes parseInt throw
		// NumberFormatException.
		int textSize = Integer.parseInt(MU.getPreferenceValue(getActivity(), "TextSize")) + 2;
		final int textSize2 = Integer.parseInt(MU.getPreferenceValue(getActivity(), "TextSize"));
	    DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
	    // The three argument strings become the Unit_No, QuesType and BlockCode query parameters;
	    // the fragment must be created with an arguments bundle or getArguments() returns null
	    // here.
	    String chapNo = getArguments().getString("chap_no");
	    String quesTypeNo = getArguments().getString("ques_type_no");
	    String data_exercise = getArguments().getString("block_type_no");		    
	    prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	    
	    
	    // If createDataBase fails with IOException, the screen is aborted with an Error rather
	    // than showing an empty exercise.
	    try {
		  	// Creating a DB, although we assume that the primary data is present and is normal.
		  	myDbHelper.createDataBase();
	    } catch (IOException ioe) {
		  	throw new Error("Unable to create database");
	    }
	    try{
		   	myDbHelper.openDataBase();
		   	
		   	
		   	SQLiteDatabase db = myDbHelper.getReadableDatabase();
		   	// Joins each tbl_Main row to its tbl_CategoryType row where QuesType equals SerialNo.
		   	// With SELECT *, the numeric column indexes read below depend on the column order of
		   	// both tables, with tbl_Main's columns first.
		   	Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[]{String.valueOf(chapNo), String.valueOf(quesTypeNo), String.valueOf(data_exercise)});
		   	while (cursor.moveToNext()) {
    	 	
				// Each row appends exactly one entry to every list, which keeps index i aligned
				// across all of them: column 6 goes to KoreaItems, 7 to FixedTextItems2, 8 to
				// FixedTextItems, 9 to PictureItems, 14 to AnswerType, 2 to QuesType, 5 to
				// ExtraItems and 11 to PlayedType.
				KoreaItems.add(cursor.getString(6));
				LangStatus=prefs2.getString("LANG_MYAN_ENG", "");  // THIS LINE CALL EACH TIME 
				// Only title depends on the language setting: "" or "0" takes column 8 and
				// anything else takes column 7. So title[i] always equals either FixedTextItems[i]
				// or FixedTextItems2[i].
				if (TextUtils.equals(LangStatus, "")||TextUtils.equals(LangStatus, "0")) {
					title.add(cursor.getString(8));
				}else{
					title.add(cursor.getString(7));
				}
				FixedTextItems2.add(cursor.getString(7));
				FixedTextItems.add(cursor.getString(8));
				PictureItems.add(cursor.getString(9));
				AnswerType.add(cursor.getString(14));
				QuesType.add(cursor.getString(2));
				ExtraItems.add(cursor.getString(5));
				PlayedType.add(cursor.getString(11));
			}
			// The cursor and helper are closed before any view is built, and all later work reads
			// only the lists.
			cursor.close();
			myDbHelper.close();
		}catch(SQLException sqle){
   			// android.database.SQLException is unchecked and is rethrown. java.sql.SQLException is
   			// only printed, after which the method goes on with whatever rows were read before it.
   			throw sqle;
   		}catch (java.sql.SQLException e) {
   			 e.printStackTrace();
   		}//	End of Creating a DB     
	    
		//-----------------------------------------------//    
		View rootView = inflater.inflate(R.layout.exercise_double_drop_fragment_layout_2, null);
		
		AssetManager assetManager = getActivity().getAssets();
		Typeface tf = null;
		try{	   	
				// If the font asset can't be loaded, the exception is printed and tf stays null;
				// that null is then passed to setTypeface for the default-language texts.
				tf = Typeface.createFromAsset(assetManager, "ZAWGYI-ONE-20051130.TTF");
			
			}catch(Exception e){e.printStackTrace();}
		//-----------------------------------------------//   
    	LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	// ML is the fixed header container from the XML; the slot rows go into separate containers
    	// that are looked up by id further down.
    	LinearLayout ML = (LinearLayout)rootView.findViewById(R.id.MainlinearLayout1);   
    	
    	//Title
    	lparams.leftMargin=20;
    	// Header: rows 0 and 1 supply the titles, so the query must return at least two rows or
    	// get(0) and get(1) throw IndexOutOfBoundsException. The Korean line below comes from row
    	// 1, while the main title comes from row 0.
    	MainTitle = new TextView(getActivity());
		MainTitle.setText(title.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(lparams);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		TextView MainKoreaTitle = new TextView(getActivity());
		MainKoreaTitle.setText(KoreaItems.get(1));
		MainKoreaTitle.setId(2345);
		MainKoreaTitle.setLayoutParams(lparams);
		MainKoreaTitle.setTextSize(textSize2);
		MainKoreaTitle.setPadding(25, 10, 5, 20);
		MainKoreaTitle.setTextColor(getResources().getColorStateList(R.color.title_color)); 
		TextView MainSubTitle = new TextView(getActivity());
		MainSubTitle.setText(title.get(1));
		MainSubTitle.setId(2345);
		MainSubTitle.setLayoutParams(lparams);
		MainSubTitle.setPadding(25, 10, 5, 20);
		MainSubTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

		LangStatus=prefs2.getString("LANG_MYAN_ENG", "");
		// Only in the default language ("" or "0") do the titles get the loaded typeface; both
		// branches apply the same sizes.
		if(TextUtils.equals(LangStatus, "")||TextUtils.equals(LangStatus, "0")){
			MainSubTitle.setTypeface(tf);
			MainSubTitle.setTextSize(textSize2);
			MainTitle.setTypeface(tf);
			MainTitle.setTextSize(textSize);
		}else{
			MainSubTitle.setTextSize(textSize2);
			MainTitle.setTextSize(textSize);
		}
		
		ML.addView(MainTitle);
		ML.addView(MainKoreaTitle);
		ML.addView(MainSubTitle);
		
		//--------------------------------------------------------------------------
		int j=1;
		
		// Rows from index 2 onward are the exercise items. Each pass builds fresh views and then
		// places them according to QuesType.
		for(int i=2;i<title.size();i++){
			
			LinearLayout MwriteHelpLInearLayout = new LinearLayout(getActivity());
			MwriteHelpLInearLayout.setId(1001);
			MwriteHelpLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams writenlparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			writenlparams.setMargins(10, 10, 10, 10);
			writenlparams.gravity = Gravity.CENTER_HORIZONTAL;
			MwriteHelpLInearLayout.setLayoutParams(writenlparams);
			MwriteHelpLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(1001);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams Anlparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			Anlparams.gravity = Gravity.CENTER_HORIZONTAL;
			FirstLInearLayout.setLayoutParams(Anlparams);
			FirstLInearLayout.setTag(KoreaItems.get(i));
			

			
			
			LinearLayout l2 = new LinearLayout(getActivity());
			l2.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams em = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			em.gravity = Gravity.CENTER;
			l2.setLayoutParams(em);
			
			
			LinearLayout.LayoutParams lparams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			// Answer text for this row, parsed as HTML from KoreaItems. Its id and tag are both j
			// + 200 (201 for slot 1), the same number carried by this row's ShowButton tag and
			// looked up by name in the Text_ drop branches.
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(KoreaItems.get(i)),
					BufferType.SPANNABLE);
			firstValue.setId(j + 200);
			lparams2.gravity = Gravity.CENTER_HORIZONTAL;
			firstValue.setLayoutParams(lparams2);
			firstValue.setTextSize(textSize2);
			firstValue.setPadding(20, 0, 5, 0);
			firstValue.setTag(j + 200);
			
			secondValue = new TextView(getActivity());
			secondValue.setText(title.get(i));
			secondValue.setId(234235);
			LinearLayout.LayoutParams txlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			txlayout.gravity = Gravity.CENTER;
			secondValue.setLayoutParams(txlayout);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			secondValue.setTag(1);
			
			thirdValue = new TextView(getActivity());
			// Slot n gets id and tag 3000 + n, e.g. 3001 for slot 1; the Pic_B drop branches look
			// up the names "3001" to "3008".
			thirdValue.setId(j + 3000);
			thirdValue.setText(FixedTextItems.get(i));
			LinearLayout.LayoutParams txlayout2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			txlayout2.gravity = Gravity.CENTER;
			thirdValue.setLayoutParams(txlayout);
			thirdValue.setGravity(Gravity.CENTER_HORIZONTAL);
			thirdValue.setTextSize(textSize2);
			thirdValue.setTag(j + 3000);
			
			// Read again on each pass; the section-heading block later in the same pass uses this
			// value to choose its subtitle typeface.
			LangStatus=prefs2.getString("LANG_MYAN_ENG", "");  // THIS LINE CALL EACH TIME 
			if (TextUtils.equals(LangStatus, "")||TextUtils.equals(LangStatus, "0")) {
				secondValue.setTypeface(tf);
				secondValue.setTextSize(textSize2);
			}else{
				secondValue.setTextSize(textSize2);
			}
			
			
			try {

			int k;
			// Drag-source picture: the drawable whose name is PictureItems[i] lowercased.
			// getIdentifier returns 0 when no drawable has that name. Any exception, such as a
			// null name, is swallowed, and myImage then keeps whatever view it held before.
			String uri = PictureItems.get(i);
			String stringReplace = uri.toLowerCase();
			k=getActivity().getApplicationContext().getResources().getIdentifier(stringReplace, "drawable", getActivity().getApplicationContext().getPackageName());
 	
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams aparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			aparams.topMargin=3;
			aparams.gravity = Gravity.CENTER_HORIZONTAL;
			myImage.setLayoutParams(aparams);
			myImage.setPadding(35, 15, 0, 15);
			myImage.setImageResource(k);
			// The tag is the row's column-7 text. It becomes the drag payload, and MyDragListener
			// compares it against the expected value.
			myImage.setTag(FixedTextItems2.get(i));
			}catch (Exception e) {
			}
		
			try {
				
				int k2;
				// Second image: the drawable named by the lowercased column-8 text
				// (FixedTextItems). It goes into the slot's Text_ target, and exceptions are
				// swallowed the same way as for the first image.
				String uri2 = FixedTextItems.get(i);
				String stringReplace2 = uri2.toLowerCase();
				k2=getActivity().getApplicationContext().getResources().getIdentifier(stringReplace2, "drawable", getActivity().getApplicationContext().getPackageName());
	 	
				mySecImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams asparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				asparams.topMargin=10;
				asparams.gravity = Gravity.CENTER_HORIZONTAL;
				mySecImage.setLayoutParams(asparams);
				mySecImage.setPadding(25, 15, 0, 15);
				mySecImage.setImageResource(k2);
				mySecImage.setTag(FixedTextItems2.get(i));
				}catch (Exception e) {
				}
	      							
			ImageView ShowButton = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams bparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			bparams.topMargin=10;
			bparams.gravity = Gravity.CENTER;
			ShowButton.setLayoutParams(bparams);
			ShowButton.setImageResource(R.drawable.show_buttom_pressed);
			ShowButton.setTag(j + 200);
			// The tag carries j + 200, the same number given to this row's answer text as id and
			// tag. On click, that number is looked up by name as an id resource in the app
			// package, the TextView found is made visible, and the button hides itself. INVISIBLE
			// keeps the button's space, so the layout doesn't shift.
			ShowButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// Reveals the answer text whose id is stored in the tag
				String identifier = v.getTag().toString();
				int resID = getResources().getIdentifier(identifier, "id", getActivity().getPackageName());
				TextView tx = (TextView) getActivity().findViewById(resID);
				tx.setVisibility(View.VISIBLE);
				v.setVisibility(View.INVISIBLE);
				}
				});
			
			// value gives the Pic_ container full width with a right margin of 40. It is created
			// on each pass and set only on the slot chosen below.
			LinearLayout.LayoutParams value = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			value.rightMargin=40;
			value.gravity = Gravity.CENTER;
			// QuesType "1" to "8" picks which fixed slot of the inflated layout receives this row;
			// the choice doesn't depend on j. Each branch wires the same pieces: the picture goes
			// into Pic_n and starts a drag on long press, the second image goes into Text_n, and
			// the answer text goes into Pic_B_n. Text_n and Pic_B_n both become drop targets, and
			// both status icons start blank. Any other QuesType value skips this chain.
			if(TextUtils.equals(QuesType.get(i), "1")){
				LinearLayout Pic_1 = (LinearLayout) rootView.findViewById(R.id.Pic_1);
				LinearLayout Pic_B_1 = (LinearLayout) rootView.findViewById(R.id.Pic_B_1);
				LinearLayout Text_1 = (LinearLayout) rootView.findViewById(R.id.Text_1);
				
				Pic_1.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				// Inside onDrag, a target is identified by comparing v with the views found by id,
				// not by which listener instance fired, so one listener class serves every target.
				Text_1.setOnDragListener(new MyDragListener());
				Pic_B_1.setOnDragListener(new MyDragListener());
				
				Pic_1.addView(myImage);
				Text_1.addView(mySecImage);
				
				Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop);
				// A view can have only one parent. These QuesType values never enter the reveal
				// block further down, so firstValue is added just once.
				Pic_B_1.addView(firstValue);
				
				ImageView Status_1 = (ImageView) rootView.findViewById(R.id.Status_1);
				Status_1.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_1 = (ImageView) rootView.findViewById(R.id.Status_B_1);
				Status_B_1.setImageResource(R.drawable.right_wrong_blank);
				
			}else if(TextUtils.equals(QuesType.get(i), "2")){
				LinearLayout Text_2 = (LinearLayout) rootView.findViewById(R.id.Text_2);
				LinearLayout Pic_2 = (LinearLayout) rootView.findViewById(R.id.Pic_2);
				LinearLayout Pic_B_2 = (LinearLayout) rootView.findViewById(R.id.Pic_B_2);
				
				Pic_2.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				Text_2.setOnDragListener(new MyDragListener());
				Pic_B_2.setOnDragListener(new MyDragListener());
				
				Pic_2.addView(myImage);
				Text_2.addView(mySecImage);
				
				Pic_B_2.setBackgroundResource(R.drawable.exercise_back_drop);
				Pic_B_2.addView(firstValue);
				
				ImageView Status_2 = (ImageView) rootView.findViewById(R.id.Status_2);
				Status_2.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_2 = (ImageView) rootView.findViewById(R.id.Status_B_2);
				Status_B_2.setImageResource(R.drawable.right_wrong_blank);
				
			}else if(TextUtils.equals(QuesType.get(i), "3")){
				LinearLayout Text_3 = (LinearLayout) rootView.findViewById(R.id.Text_3);
				LinearLayout Pic_3 = (LinearLayout) rootView.findViewById(R.id.Pic_3);
				LinearLayout Pic_B_3 = (LinearLayout) rootView.findViewById(R.id.Pic_B_3);
				
				Pic_3.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				Text_3.setOnDragListener(new MyDragListener());
				Pic_B_3.setOnDragListener(new MyDragListener());
				
				Pic_3.addView(myImage);
				Text_3.addView(mySecImage);
				
				Pic_B_3.setBackgroundResource(R.drawable.exercise_back_drop);
				Pic_B_3.addView(firstValue);
				
				ImageView Status_3 = (ImageView) rootView.findViewById(R.id.Status_3);
				Status_3.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_3 = (ImageView) rootView.findViewById(R.id.Status_B_3);
				Status_B_3.setImageResource(R.drawable.right_wrong_blank);
				
			}else if(TextUtils.equals(QuesType.get(i), "4")){
				LinearLayout Text_4 = (LinearLayout) rootView.findViewById(R.id.Text_4);
				LinearLayout Pic_4 = (LinearLayout) rootView.findViewById(R.id.Pic_4);
				LinearLayout Pic_B_4 = (LinearLayout) rootView.findViewById(R.id.Pic_B_4);
				
				Pic_4.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				Text_4.setOnDragListener(new MyDragListener());
				Pic_B_4.setOnDragListener(new MyDragListener());
				
				Pic_4.addView(myImage);
				Text_4.addView(mySecImage);
				
				Pic_B_4.setBackgroundResource(R.drawable.exercise_back_drop);
				Pic_B_4.addView(firstValue);
				
				ImageView Status_4 = (ImageView) rootView.findViewById(R.id.Status_4);
				Status_4.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_4 = (ImageView) rootView.findViewById(R.id.Status_B_4);
				Status_B_4.setImageResource(R.drawable.right_wrong_blank);
				
			}else if(TextUtils.equals(QuesType.get(i), "5")){
				LinearLayout Text_5 = (LinearLayout) rootView.findViewById(R.id.Text_5);
				LinearLayout Pic_5 = (LinearLayout) rootView.findViewById(R.id.Pic_5);
				LinearLayout Pic_B_5 = (LinearLayout) rootView.findViewById(R.id.Pic_B_5);
				
				Pic_5.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				Text_5.setOnDragListener(new MyDragListener());
				Pic_B_5.setOnDragListener(new MyDragListener());
				
				Pic_5.addView(myImage);
				Text_5.addView(mySecImage);
				
				Pic_B_5.setBackgroundResource(R.drawable.exercise_back_drop);
				Pic_B_5.addView(firstValue);
				
				ImageView Status_5 = (ImageView) rootView.findViewById(R.id.Status_5);
				Status_5.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_5 = (ImageView) rootView.findViewById(R.id.Status_B_5);
				Status_B_5.setImageResource(R.drawable.right_wrong_blank);
				
			}else if(TextUtils.equals(QuesType.get(i), "6")){
				LinearLayout Text_6 = (LinearLayout) rootView.findViewById(R.id.Text_6);
				LinearLayout Pic_6 = (LinearLayout) rootView.findViewById(R.id.Pic_6);
				LinearLayout Pic_B_6 = (LinearLayout) rootView.findViewById(R.id.Pic_B_6);
				
				Pic_6.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				Text_6.setOnDragListener(new MyDragListener());
				Pic_B_6.setOnDragListener(new MyDragListener());
				
				Pic_6.addView(myImage);
				Text_6.addView(mySecImage);
				
				Pic_B_6.setBackgroundResource(R.drawable.exercise_back_drop);
				Pic_B_6.addView(firstValue);
				
				ImageView Status_6 = (ImageView) rootView.findViewById(R.id.Status_6);
				Status_6.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_6 = (ImageView) rootView.findViewById(R.id.Status_B_6);
				Status_B_6.setImageResource(R.drawable.right_wrong_blank);
				
			}else if(TextUtils.equals(QuesType.get(i), "7")){
				LinearLayout Text_7 = (LinearLayout) rootView.findViewById(R.id.Text_7);
				LinearLayout Pic_7 = (LinearLayout) rootView.findViewById(R.id.Pic_7);
				LinearLayout Pic_B_7 = (LinearLayout) rootView.findViewById(R.id.Pic_B_7);
				
				Pic_7.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				Text_7.setOnDragListener(new MyDragListener());
				Pic_B_7.setOnDragListener(new MyDragListener());
				
				Pic_7.addView(myImage);
				Text_7.addView(mySecImage);
				
				Pic_B_7.setBackgroundResource(R.drawable.exercise_back_drop);
				Pic_B_7.addView(firstValue);
				
				ImageView Status_7 = (ImageView) rootView.findViewById(R.id.Status_7);
				Status_7.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_7 = (ImageView) rootView.findViewById(R.id.Status_B_7);
				Status_B_7.setImageResource(R.drawable.right_wrong_blank);
				
			}else if(TextUtils.equals(QuesType.get(i), "8")){
				LinearLayout Text_8 = (LinearLayout) rootView.findViewById(R.id.Text_8);
				LinearLayout Pic_8 = (LinearLayout) rootView.findViewById(R.id.Pic_8);
				LinearLayout Pic_B_8 = (LinearLayout) rootView.findViewById(R.id.Pic_B_8);
				
				Pic_8.setLayoutParams(value);
				myImage.setOnLongClickListener(new MyClickListener());
				Text_8.setOnDragListener(new MyDragListener());
				Pic_B_8.setOnDragListener(new MyDragListener());
				
				Pic_8.addView(myImage);
				Text_8.addView(mySecImage);
				
				Pic_B_8.setBackgroundResource(R.drawable.exercise_back_drop);
				Pic_B_8.addView(firstValue);
				
				ImageView Status_8 = (ImageView) rootView.findViewById(R.id.Status_8);
				Status_8.setImageResource(R.drawable.right_wrong_blank);
				ImageView Status_B_8 = (ImageView) rootView.findViewById(R.id.Status_B_8);
				Status_B_8.setImageResource(R.drawable.right_wrong_blank);
				
			}
			
			
			
			
			
			
			// A second, independent check: an empty QuesType makes this row a section heading. The
			// heading goes into Text_j, chosen by row position j rather than by QuesType; for
			// example, the row at i = 4 lands in Text_3. Any exception while building or placing
			// it is printed, and the row adds nothing.
			if(TextUtils.equals(QuesType.get(i), "")){
				// Section heading placed into the matching Text_ row
			
			try {
				// The heading text comes from KoreaItems, and the language-dependent title sits
				// below it, sharing the header's lparams.
				TextView title_second = new TextView(getActivity());
				title_second.setText(KoreaItems.get(i));
				title_second.setId(2345);
				title_second.setLayoutParams(lparams);
				title_second.setTextSize(textSize2);
				title_second.setPadding(25, 10, 5, 20);
				title_second.setTextColor(getResources().getColorStateList(R.color.title_color));
				TextView SubTitle = new TextView(getActivity());
				SubTitle.setText(title.get(i));
				SubTitle.setId(2345);
				SubTitle.setLayoutParams(lparams);
				SubTitle.setPadding(25, 10, 5, 20);
				SubTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
				
				// Uses the LangStatus value read earlier in this same pass.
				if (TextUtils.equals(LangStatus, "")||TextUtils.equals(LangStatus, "0")) {
					SubTitle.setTypeface(tf);
					SubTitle.setTextSize(textSize2);
				}else{
					SubTitle.setTextSize(textSize2);
				}
				
				LinearLayout write_title_LInearLayout = new LinearLayout(getActivity());
				write_title_LInearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams title_aparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				title_aparams.gravity = Gravity.CENTER;
				write_title_LInearLayout.setLayoutParams(title_aparams);
				
				write_title_LInearLayout.addView(title_second);
				write_title_LInearLayout.addView(SubTitle);
				
					
				// getIdentifier resolves "Text_" plus j by name at run time, so a heading can only
				// be placed into a slot number that exists as an id in the layout.
				LinearLayout ML55 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Text_" + String.valueOf(j), "id", getActivity().getPackageName()));
				ML55.addView(write_title_LInearLayout);
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			}else if(TextUtils.equals(QuesType.get(i), "") || TextUtils.equals(QuesType.get(i), "11") || TextUtils.equals(QuesType.get(i), "22") || TextUtils.equals(QuesType.get(i), "33") || TextUtils.equals(QuesType.get(i), "44") || TextUtils.equals(QuesType.get(i), "55") ){
				// Question text with a hidden answer and a button to reveal it
				try {
			
				LinearLayout ML5 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MylinearLayout_" + String.valueOf(j), "id", getActivity().getPackageName()));
				// removeAllViews drops whatever the inflated layout placed in this container, so
				// only the views built here are shown.
				ML5.removeAllViews();
				LinearLayout.LayoutParams RWlParams = new LinearLayout.LayoutParams
						(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				RWlParams.gravity = Gravity.CENTER;
			
				ML5.setGravity(Gravity.CENTER);
				
				TextView Fixed_Text = new TextView(getActivity());
				// The question text comes from ExtraItems, parsed as HTML. The same ExtraItems
				// value is what a Text_ drop target expects as its answer.
				Fixed_Text.setText(Html.fromHtml(ExtraItems.get(i)),
						BufferType.SPANNABLE);
				
				Fixed_Text.setTextSize(textSize2);
				Fixed_Text.setGravity(Gravity.CENTER_HORIZONTAL);
				Fixed_Text.setPadding(5,0,15,15);
				
				
				l2.addView(Fixed_Text);
				
				// Rows whose PlayedType is "Example" show their answer at once and get no reveal
				// button. Other rows hide the answer with INVISIBLE, which keeps its space, until
				// ShowButton is tapped.
				if(TextUtils.equals(PlayedType.get(i),"Example")){
					firstValue.setVisibility(View.VISIBLE);
				}else{
					firstValue.setVisibility(View.INVISIBLE);
				}
				l2.addView(firstValue);
				if (!TextUtils.equals(PlayedType.get(i),"Example")) {
					l2.addView(ShowButton);
				}
				
				// The container wraps its content, is centred, and gets the listening background.
				ML5.setLayoutParams(RWlParams);
				ML5.addView(l2);
				
				ML5.setBackgroundResource(R.drawable.listening_background);
							
			}catch (Exception e) {
				e.printStackTrace(); 
			}
			}
			
			j=j+1;
		}	
		
		
		return rootView;

	}
	
	
	
	/**
	 * Starts a drag when a slot picture is long-pressed. The clip holds the view's tag as plain
	 * text, with the same text as its label. The view itself is passed as local state, and that is
	 * what MyDragListener reads on drop. The tag must be a CharSequence or the first cast throws
	 * ClassCastException; here it is the column-7 String. Returning true consumes the long press.
	 */
	private final class MyClickListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View v) {
			ClipData.Item item = new ClipData.Item((CharSequence)v.getTag());
	
			String[] mClipDescription = new String[1];
			mClipDescription[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;
			ClipData dragData = new ClipData((CharSequence)v.getTag().toString(),mClipDescription,item);
			// Instantiates the drag shadow builder.
			View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
			// Starts the drag
			v.startDrag(dragData,  // the data to be dragged
			myShadow,  // the drag shadow builder
			v,      // the dragged view, read back on drop
			0          // no flags
			);
			return true;
		}
	}

	/**
	 * Grades a drop on one of sixteen targets, Text_1 to Text_8 and Pic_B_1 to Pic_B_8. onDrag
	 * returns true for every event, including ACTION_DRAG_STARTED, which tells the framework the
	 * view accepts the drag; the view then keeps receiving events and gets ACTION_DROP.
	 */
	class MyDragListener implements View.OnDragListener {
		Drawable normalShape = getResources().getDrawable(R.drawable.circle_btn_blank);
		Drawable targetShape = getResources().getDrawable(R.drawable.circle_btn_blank);
		
		@Override
		public boolean onDrag(View v, DragEvent event) {
		int action = event.getAction();
		switch (action) {
		// Start, enter and exit change nothing, so a target shows no highlight while something is
		// dragged over it.
		case DragEvent.ACTION_DRAG_STARTED:
			// do nothing
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		case DragEvent.ACTION_DRAG_EXITED:       
			break;
		case DragEvent.ACTION_DROP:
		// Dropped: mark the answer for this target right or wrong
			View view = (View) event.getLocalState();
			String newData = view.getTag().toString();
		
						
			// Targets are matched by identity against views found in the activity. Text_n expects
			// ExtraItems[n + 1] and Pic_B_n expects KoreaItems[n + 1], the row built when j = n;
			// for example, a drop on Text_1 counts as right only if the dragged tag equals
			// ExtraItems[2]. A match sets the right icon and plays sound 1; otherwise the wrong
			// icon is set and sound 0 plays. A later drop on the same target overwrites the
			// earlier mark.
			if(v==getActivity().findViewById(R.id.Text_1)){
            	LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_1);
                ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_1);
            	String s1 = ExtraItems.get(2); 
            	int k5= getResources().getIdentifier("201", "id", getActivity().getPackageName());
   			 	TextView DropTextView = (TextView) getActivity().findViewById(k5);
            						
				if(TextUtils.equals(s1, view.getTag().toString())){
            						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Text_2)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_2);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_2);
				String s1 = ExtraItems.get(3); 
				int k5= getResources().getIdentifier("202", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Text_3)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_3);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_3);
				String s1 = ExtraItems.get(4); 
				int k5= getResources().getIdentifier("203", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Text_4)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_4);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_4);
				String s1 = ExtraItems.get(5); 
				int k5= getResources().getIdentifier("204", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Text_5)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_5);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_5);
				String s1 = ExtraItems.get(6); 
				int k5= getResources().getIdentifier("205", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Text_6)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_6);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_6);
				String s1 = ExtraItems.get(7); 
				int k5= getResources().getIdentifier("206", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Text_7)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_7);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_7);
				String s1 = ExtraItems.get(8); 
				int k5= getResources().getIdentifier("207", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_1)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_1);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_1);
				String s1 = KoreaItems.get(2); 
				int k5= getResources().getIdentifier("3001", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_2)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_2);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_2);
				String s1 = KoreaItems.get(3); 
				int k5= getResources().getIdentifier("3002", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_3)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_3);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_3);
				String s1 = KoreaItems.get(4); 
				int k5= getResources().getIdentifier("3003", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_4)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_4);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_4);
				String s1 = KoreaItems.get(5); 
				int k5= getResources().getIdentifier("3004", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_5)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_5);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_5);
				String s1 = KoreaItems.get(6); 
				int k5= getResources().getIdentifier("3005", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_6)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_6);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_6);
				String s1 = KoreaItems.get(7); 
				int k5= getResources().getIdentifier("3006", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_7)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_7);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_7);
				String s1 = KoreaItems.get(8); 
				int k5= getResources().getIdentifier("3007", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
						
				if(TextUtils.equals(s1, view.getTag().toString())){
						
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Text_8)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_8);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_8);
				// Reading ExtraItems[9] needs at least ten rows; with fewer, a drop here throws
				// IndexOutOfBoundsException.
				String s1 = ExtraItems.get(9); 
				int k5= getResources().getIdentifier("208", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
				if(TextUtils.equals(s1, view.getTag().toString())){
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}else if(v==getActivity().findViewById(R.id.Pic_B_8)){
				LinearLayout target = (LinearLayout)getActivity().findViewById(R.id.Text_8);
				ImageView Statusimg = (ImageView)getActivity().findViewById(R.id.Status_B_8);
				String s1 = KoreaItems.get(9); 
				int k5= getResources().getIdentifier("3008", "id", getActivity().getPackageName());
				TextView DropTextView = (TextView) getActivity().findViewById(k5);
				if(TextUtils.equals(s1, view.getTag().toString())){
					Statusimg.setImageResource(R.drawable.right);
					MyAudio.PlayRightWrong(v.getContext(), 1);//Right
				}else{
					Statusimg.setImageResource(R.drawable.wrong);
					MyAudio.PlayRightWrong(v.getContext(), 0);//Wrong
				}
			}
			break;
		// ACTION_DRAG_ENDED falls through to default and does nothing, so the status icons keep
		// the last verdict after the drag finishes.
		case DragEvent.ACTION_DRAG_ENDED:
		
		default:
		break;
		}
		return true;
		}
	}
}
