/*
 * Builds a drag-and-drop matching exercise from rows in the bundled database. onCreateView loads
 * the rows for one unit, question type and block code into parallel lists, then fills a fixed
 * layout of numbered Text_n, Pic_n, Status_n and MylinearLayout_n slots. The first three rows give
 * the title, a sub title with an optional picture, and the question; each later row is an answer
 * whose type code picks its slot. Pictures in Pic_1 to Pic_8 start a drag on long press, and
 * MyDragListener checks a drop on Text_1 to Text_8, then shows a right or wrong mark and plays a
 * sound. The static lists carry the loaded data from view building to the drop handler, so
 * onCreateView must run before any drop.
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

public class ActionDropFragment extends Fragment {


	private TextView MainTitle, AnswerTextView_1, QuestionTitle_3, QuestionTitle_2, QuestionTitle_1, LanguageDes;
	private TextView QuestionTag;
	private LinearLayout AnswerLInearLayout, myLInearLayout, FirstLInearLayout, QuestionTagLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private TextView firstValue;
	private Button valueB;
	private TextView secondValue;
	private TextViewEx firstValueEx;
	private ImageView myImage, LanguageImage;
	String BeginStr = "<![CDATA[";
	/**
	 * Reassigned on every onCreateView call. Because they are static, all instances and both
	 * listeners share whichever lists were built last. Index i in each list refers to the same
	 * query row.
	 */
	static ArrayList<String> PictureItems, KoreaItems, ExtraItems;
	static String stringValue = "";
	/**
	 * Opened in onCreateView under MenuMainActivity's simple class name. Its LANG_MYAN_ENG entry
	 * picks both the translation column and whether the custom typeface is used.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Parallel lists filled from the same cursor rows. Every loop pass adds exactly one entry
		// to each of the seven lists, so their sizes always match the row count. Only the static
		// ones outlive this call.
		ArrayList<String> MyanmarItems = new ArrayList<String>();
		PictureItems = new ArrayList<String>();
		ArrayList<String> MyanmarItems_fix = new ArrayList<String>();
		ArrayList<String> TypeItems = new ArrayList<String>();
		ArrayList<String> ModeItems = new ArrayList<String>();
		ArrayList<String> PictureName = new ArrayList<String>();
		KoreaItems= new ArrayList<String>();
		ExtraItems= new ArrayList<String>();		

		MyUtilities MU = new MyUtilities();	

		// TextSize is stored as text, so a value parseInt cannot read throws NumberFormatException
		// here. Titles use it plus 2: a stored 14 gives 16 for MainTitle while the other texts
		// stay at 14.
		int get_pref_value = Integer.parseInt(MU.getPreferenceValue(getActivity(), "TextSize"))+2;
		int get_pref_value_normal = Integer.parseInt(MU.getPreferenceValue(getActivity(), "TextSize"));

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());


		// The fragment must be given arguments carrying chap_no, ques_type_no and block_type_no.
		// Without an arguments bundle, the first getString call fails.
		Bundle ChapBundle = this.getArguments();
		String ChapNum = ChapBundle.getString("chap_no");
		String QuesType = ChapBundle.getString("ques_type_no");
		String BlockType = ChapBundle.getString("block_type_no");

		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);		

		try {
			// The database is created before it is opened. An IOException here becomes an Error,
			// which ends view creation.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();

		    SQLiteDatabase db= myDbHelper.getReadableDatabase();

			// Joins each tbl_Main row to its category through QuesType = SerialNo and filters on
			// the three bundle values. With SELECT *, the column positions read below count across
			// both tables. There is no ORDER BY, so row order is whatever SQLite returns, and the
			// layout depends on that order.
			String query = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";

			Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(ChapNum), String.valueOf(QuesType), String.valueOf(BlockType)});

			while (cursor.moveToNext()) {

				// Column 6 feeds KoreaItems, 9 the picture names, 2 the type code that picks a
				// slot, 5 the extra text used as the answer key, and 11 the mode.
				KoreaItems.add(cursor.getString(6));

				// An empty or "0" LANG_MYAN_ENG takes column 8 and any other value takes column 7.
				// The same test later decides whether the custom typeface is applied.
				String LangPref = prefs2.getString("LANG_MYAN_ENG","");
				if(TextUtils.equals(LangPref, "")||TextUtils.equals(LangPref, "0")){
					MyanmarItems.add(cursor.getString(8));
				}else{
					MyanmarItems.add(cursor.getString(7));
				}
				
				PictureItems.add(cursor.getString(9));
				PictureName.add(cursor.getString(14));
				TypeItems.add(cursor.getString(2));
				ExtraItems.add(cursor.getString(5));					
				ModeItems.add(cursor.getString(11));

			}
			// Both the cursor and the helper are closed here, so later code works only on the
			// lists.
			cursor.close();
			myDbHelper.close();

		} catch (SQLException sqle) {
			// An android.database.SQLException is rethrown. A java.sql.SQLException is only
			// printed, and building continues with whatever the lists already hold.
			throw sqle;
		} catch (java.sql.SQLException e) {

			e.printStackTrace();
		}
		
		View view = inflater.inflate(R.layout.exercise_drop_fragment_layout, null);
		
		//custom font Initialize	
		Typeface mTypeface = null;
		AssetManager assetManager = null;

		try {

			assetManager = getActivity().getAssets();
			// If the font asset cannot be loaded, the error is printed and mTypeface stays null.
			mTypeface = Typeface.createFromAsset(assetManager, "ZAWGYI-ONE-20051130.TTF");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout MainLinearLayout = (LinearLayout) view.findViewById(R.id.MainlinearLayout1);
		
		// This one LayoutParams object is shared by the title, sub title, question and description
		// views, so the 20 px left margin and any later change to it apply to all of them.
		layoutParams.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		// Row 0 gives the title, row 1 the sub title pair and picture, and row 2 the question
		// pair. With fewer than three rows, these get calls throw IndexOutOfBoundsException.
		MainTitle.setText(MyanmarItems.get(0));
		// Several views share id 2345, so a findViewById for it returns only the first match.
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(layoutParams);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));	

		//Korean Sub Title
		TextView KoreanExampleDes = new TextView(getActivity());
		KoreanExampleDes.setText(KoreaItems.get(1));
		KoreanExampleDes.setId(2345);
		KoreanExampleDes.setLayoutParams(layoutParams);
		KoreanExampleDes.setTextSize(get_pref_value_normal);
		KoreanExampleDes.setPadding(25, 10, 5, 20);
		KoreanExampleDes.setTextColor(getResources().getColorStateList(R.color.title_color));

		//Translated Sub Title
		TextView EngExampleDes = new TextView(getActivity());
		EngExampleDes.setText(MyanmarItems.get(1));
		EngExampleDes.setId(2345);
		EngExampleDes.setLayoutParams(layoutParams);
		EngExampleDes.setPadding(25, 10, 5, 20);
		EngExampleDes.setTextColor(getResources().getColorStateList(R.color.title_color));		

		final String LangPref = prefs2.getString("LANG_MYAN_ENG","");
		


		// getIdentifier turns the picture name into a drawable id in this package and returns 0
		// when no drawable has that name. The image view is added only when the name is non-empty.
		int resId = getActivity().getApplicationContext().getResources().getIdentifier(PictureItems.get(1), "drawable", getActivity().getApplicationContext().getPackageName());		

		ImageView myImages = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams Imagelp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		Imagelp.topMargin = 10;
		Imagelp.gravity = Gravity.CENTER;
		myImages.setLayoutParams(Imagelp);
		myImages.setImageResource(resId);

		//Korean question	
		TextView KoreanDes = new TextView(getActivity());
		KoreanDes.setText(KoreaItems.get(2));
		KoreanDes.setId(2345);
		KoreanDes.setLayoutParams(layoutParams);
		KoreanDes.setTextSize(get_pref_value_normal);
		KoreanDes.setPadding(25, 10, 5, 20);
		KoreanDes.setTextColor(getResources().getColorStateList(R.color.title_color));	
		//Translated question 	
		TextView EngDes = new TextView(getActivity());
		EngDes.setText(MyanmarItems.get(2));
		EngDes.setId(2345);
		EngDes.setLayoutParams(layoutParams);
		EngDes.setPadding(25, 10, 5, 20);
		EngDes.setTextColor(getResources().getColorStateList(R.color.title_color));		

		// In Myanmar mode the custom typeface goes on the translated texts and the title. In both
		// modes the title gets the larger size and the other texts the normal size.
		if(TextUtils.equals(LangPref, "")||TextUtils.equals(LangPref, "0")){
			EngExampleDes.setTypeface(mTypeface);
			EngExampleDes.setTextSize(get_pref_value_normal);
			EngDes.setTypeface(mTypeface);
			EngDes.setTextSize(get_pref_value_normal);
			MainTitle.setTypeface(mTypeface);
			MainTitle.setTextSize(get_pref_value);
		}else{
			EngExampleDes.setTextSize(get_pref_value_normal);
			MainTitle.setTextSize(get_pref_value);
			EngDes.setTextSize(get_pref_value_normal);
		}		

		// The order of these addView calls sets the vertical order: title, Korean sub title,
		// translation, optional picture, Korean question, translation.
		MainLinearLayout.addView(MainTitle);
		MainLinearLayout.addView(KoreanExampleDes);
		MainLinearLayout.addView(EngExampleDes);	


		if(!TextUtils.equals(PictureItems.get(1), "")){
		MainLinearLayout.addView(myImages);
		}

		MainLinearLayout.addView(KoreanDes);
		MainLinearLayout.addView(EngDes);


		// This counter is the 1-based answer number. The answer text view for answer n gets id and
		// tag 200+n, so the first answer (k = 3) uses 201. The drop handler's 201 to 208 lookups
		// rely on this numbering.
		int Mycount_app = 1;
		
		// Only answer rows are looped over. Mycount_app advances for every row, including rows
		// whose type code matches no branch, so row k always uses slot number k - 2.
		for(int k = 3; k < MyanmarItems.size(); k++){

			String str = KoreaItems.get(k);
			//for answer text_1
			LinearLayout answerLayout = new LinearLayout(getActivity());
			answerLayout.setId(1001);
			answerLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams Answerlp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			Answerlp.setMargins(10, 10, 10, 10);
			Answerlp.gravity = Gravity.CENTER_HORIZONTAL;
			answerLayout.setLayoutParams(Answerlp);
			answerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(1001);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams Firstlp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			Firstlp.gravity = Gravity.CENTER_HORIZONTAL;
			FirstLInearLayout.setLayoutParams(Firstlp);
			// The field is overwritten on each pass, so after the loop it refers only to the last
			// answer's layout.
			FirstLInearLayout.setTag(KoreaItems.get(k));

			//For question text
			LinearLayout SecondLInearLayout = new LinearLayout(getActivity());
			SecondLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams Secondlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			Secondlp.gravity = Gravity.CENTER;
			SecondLInearLayout.setLayoutParams(Secondlp);

			LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			firstValue = new TextView(getActivity());
			// The answer text is parsed as HTML, so markup such as <br /> shows as a line break.
			// The drop handler later turns line breaks back into <br /> to compare with the extra
			// text.
			firstValue.setText(Html.fromHtml(str), BufferType.SPANNABLE);
			firstValue.setId(Mycount_app+200);
			tvlp.gravity = Gravity.CENTER_HORIZONTAL;
			firstValue.setLayoutParams(tvlp);
			firstValue.setTextSize(get_pref_value_normal);
			firstValue.setPadding(20, 0, 10, 0);			

			firstValue.setTag(Mycount_app+200);

			secondValue = new TextView(getActivity());
			secondValue.setText(MyanmarItems.get(k));
			secondValue.setId(234235);
			LinearLayout.LayoutParams myLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			myLp.gravity = Gravity.CENTER;
			secondValue.setLayoutParams(myLp);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			secondValue.setTag(1);	

			if(TextUtils.equals(LangPref, "")||TextUtils.equals(LangPref, "0")){
				secondValue.setTypeface(mTypeface);
				secondValue.setTextSize(get_pref_value_normal);
			}else{
				secondValue.setTextSize(get_pref_value_normal);
			}

			try{
				// The drawable is looked up by the lower-cased name, but the tag keeps the
				// original case, because the drop handler finds the row with PictureItems.indexOf
				// on this tag. For example, "Car_A" loads drawable car_a while the tag stays
				// "Car_A".
				resId = getActivity().getApplicationContext().getResources().getIdentifier(PictureItems.get(k).toLowerCase(), "drawable", getActivity().getApplicationContext().getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
				LinearLayout.LayoutParams Imagelp_1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				Imagelp_1.topMargin = 10;
				Imagelp_1.gravity = Gravity.CENTER_HORIZONTAL;
				myImage.setLayoutParams(Imagelp_1);
				myImage.setPadding(35, 15, 0, 15);
				myImage.setImageResource(resId);
				myImage.setTag(PictureItems.get(k));
			}catch(Exception ex){
				// a missing picture is skipped silently
			}

			//for image only hint button	
			final ImageView showButton = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myButtonLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			myButtonLp.topMargin = 10;
			myButtonLp.gravity = Gravity.CENTER;
			showButton.setLayoutParams(myButtonLp);

			showButton.setImageResource(R.drawable.show_buttom_pressed);
			showButton.setTag(Mycount_app+200);	

			showButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The tag holds 200 + n as an Integer. Its string form, such as "203" for the
					// third answer, is resolved as an id resource name, and the matching view in
					// the whole activity is made visible while the button hides itself.
					int resID = getResources().getIdentifier(showButton.getTag().toString(), "id", getActivity().getPackageName());
					TextView textView_2 = (TextView) getActivity().findViewById(resID);
					textView_2.setVisibility(View.VISIBLE);
					showButton.setVisibility(View.INVISIBLE);		

				}
			});

			LinearLayout.LayoutParams layoutParamsAudio = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// A new params object is made each pass. Every Pic_n container that receives an answer
			// gets the same 140 px right margin.
			layoutParamsAudio.rightMargin = 140;








			// Codes "1" to "8" put the picture into Pic_n and the answer text into Text_n, and
			// reset Status_n to the blank mark. The eight branches differ only in the slot number,
			// so a change to one should be made to all. Two rows with the same code both add to
			// the same slot. The drop handler for Text_n reads the text view with id 200 + n,
			// which is the answer at row n + 2. It therefore matches the text placed in Text_n
			// only when the row carrying code n sits at that position.
			if(TextUtils.equals(TypeItems.get(k), "1")){
				// The slots are looked up in the inflated view, so they are found before the view
				// is attached to the activity.
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_1);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_1);
				im_layout.setLayoutParams(layoutParamsAudio);


				// A long press starts the drag, and the Text_n layout accepts the drop. The drop
				// handler only reacts to Text_1 through Text_8.
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_1);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}
			else if(TextUtils.equals(TypeItems.get(k), "2")){
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_2);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_2);
				im_layout.setLayoutParams(layoutParamsAudio);
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_2);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}
			else if(TextUtils.equals(TypeItems.get(k), "3")){
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_3);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_3);
				im_layout.setLayoutParams(layoutParamsAudio);
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_3);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}
			else if(TextUtils.equals(TypeItems.get(k), "4")){
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_4);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_4);
				im_layout.setLayoutParams(layoutParamsAudio);
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_4);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}

			else if(TextUtils.equals(TypeItems.get(k), "5")){
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_5);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_5);
				im_layout.setLayoutParams(layoutParamsAudio);
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_5);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}

			else if(TextUtils.equals(TypeItems.get(k), "6")){
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_6);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_6);
				im_layout.setLayoutParams(layoutParamsAudio);
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_6);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}

			else if(TextUtils.equals(TypeItems.get(k), "7")){
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_7);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_7);
				im_layout.setLayoutParams(layoutParamsAudio);
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_7);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}

			else if(TextUtils.equals(TypeItems.get(k), "8")){
				LinearLayout drop_layout = (LinearLayout) view.findViewById(R.id.Text_8);
				LinearLayout im_layout = (LinearLayout) view.findViewById(R.id.Pic_8);
				im_layout.setLayoutParams(layoutParamsAudio);
				myImage.setOnLongClickListener(new MyClickListener());
				drop_layout.setOnDragListener(new MyDragListener());
				im_layout.addView(myImage);
				drop_layout.setBackgroundResource(R.drawable.exercise_back_drop);
				drop_layout.addView(firstValue);
				ImageView myImageView = (ImageView) view.findViewById(R.id.Status_8);
				myImageView.setImageResource(R.drawable.right_wrong_blank);

			}

			// An empty type code marks a description row. Korean and translated text are stacked
			// in a new layout added to Text_n for this row's slot number. Their sizes come from
			// string resources, not from the TextSize preference.
			if(TextUtils.equals(TypeItems.get(k), "")){
				try {

					TextView KoreanDescription = new TextView(getActivity());
					KoreanDescription.setText(KoreaItems.get(k));
					KoreanDescription.setId(2345);
					KoreanDescription.setLayoutParams(layoutParams);
					// The resource string must hold an integer, or parseInt throws. Any exception
					// in this block, including a missing slot, is printed and the row is skipped.
					int get_pref_korean_value = Integer.parseInt(getResources().getString(R.string.KoreanFontSize)); 
					KoreanDescription.setTextSize(get_pref_korean_value);
					KoreanDescription.setPadding(25, 10, 5, 20);
					KoreanDescription.setTextColor(getResources().getColorStateList(R.color.title_color));


					TextView EngDescription = new TextView(getActivity());
					EngDescription.setText(MyanmarItems.get(k));
					EngDescription.setId(2345);
					EngDescription.setLayoutParams(layoutParams);
					EngDescription.setPadding(25, 10, 5, 20);
					EngDescription.setTextColor(getResources().getColorStateList(R.color.title_color));

					if(TextUtils.equals(LangPref, "")||TextUtils.equals(LangPref, "0")){
						int get_Myan_pref_value = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
						EngDescription.setTypeface(mTypeface);
						EngDescription.setTextSize(get_Myan_pref_value);
					}else{
						int get_Eng_pref_value = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
						EngDescription.setTextSize(get_Eng_pref_value);
					}

					LinearLayout LinearLayout2 = new LinearLayout(getActivity());
					LinearLayout2.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams2.gravity = Gravity.CENTER;
					LinearLayout2.setLayoutParams(layoutParams2);

					LinearLayout2.addView(KoreanDescription);			
					LinearLayout2.addView(EngDescription);	
					int resId_id = getResources().getIdentifier("Text_"+ String.valueOf(Mycount_app), "id", getActivity().getPackageName());
					LinearLayout myLinearLyout = (LinearLayout)view.findViewById(resId_id);				
					myLinearLyout.addView(LinearLayout2);

				} catch (Exception e1) {					
					e1.printStackTrace();
				}

			}

			else if(TextUtils.equals(TypeItems.get(k), "")||TextUtils.equals(TypeItems.get(k), "11")||TextUtils.equals(TypeItems.get(k), "22")
					||TextUtils.equals(TypeItems.get(k), "33")||TextUtils.equals(TypeItems.get(k), "44")||TextUtils.equals(TypeItems.get(k), "55")){

				// Codes 11 to 55 rebuild MylinearLayout_n for this row's slot with the extra text,
				// the answer text and, outside Example mode, the hint button. Exceptions are
				// printed and the row is left as far as it got.
				try{

					LinearLayout layout_in = (LinearLayout)view.findViewById(getResources().getIdentifier("MylinearLayout_"+ String.valueOf(Mycount_app), "id", getActivity().getPackageName()));						
					// Removes anything the layout file placed in this slot before the new content
					// is added.
					layout_in.removeAllViews();

					LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParamsImg.gravity = Gravity.CENTER;


					layout_in.setGravity(Gravity.CENTER);

					TextView EG2Description = new TextView(getActivity());
					// Extra text is parsed as HTML here, the same way as the answer text.
					EG2Description.setText(Html.fromHtml(ExtraItems.get(k)), BufferType.SPANNABLE);
					int get_pref_korean_value_1 = Integer.parseInt(getResources().getString(R.string.KoreanFontSize)); 
					EG2Description.setTextSize(get_pref_korean_value_1);
					EG2Description.setGravity(Gravity.CENTER_HORIZONTAL);
					EG2Description.setPadding(5, 0, 15, 15);

					SecondLInearLayout.addView(EG2Description);	

					// In Example mode the answer is shown at once. Otherwise it stays invisible
					// until the hint button is tapped, and INVISIBLE keeps its space in the
					// layout.
					if(TextUtils.equals(ModeItems.get(k), "Example")){
						firstValue.setVisibility(View.VISIBLE);
					}else{
						firstValue.setVisibility(View.INVISIBLE);
					}

					SecondLInearLayout.addView(firstValue);	

					// The hint button is added only when the answer starts hidden, so Example rows
					// have no button.
					if(!TextUtils.equals(ModeItems.get(k), "Example")){
						SecondLInearLayout.addView(showButton);	
					}

					layout_in.setLayoutParams(layoutParamsImg);
					layout_in.addView(SecondLInearLayout);
					layout_in.setBackgroundResource(R.drawable.listening_background);

				}catch(Exception ex){
					ex.printStackTrace();
				}			

			}
			// The increment sits outside every branch, which keeps slot numbers tied to row
			// positions.
			Mycount_app++;

		}
		
		return view;
	}

	/**
	 * Long-press handler for answer pictures. The pressed view becomes both the drag shadow and
	 * the local state that MyDragListener reads on drop.
	 */
	private final class MyClickListener implements View.OnLongClickListener
	{
		@SuppressWarnings("deprecation")
		@Override
		public boolean onLongClick(View view)
		{		
			// The tag must be a CharSequence, or this cast throws ClassCastException. Picture tags
			// are Strings taken from PictureItems.
			ClipData.Item item = new ClipData.Item((CharSequence)view.getTag());
			String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN}; 
			ClipData dragData = new ClipData(view.getTag().toString(),clipDescription,item);
			// The flags are 0, so the drag stays within this app. Returning true consumes the long
			// press.
			view.startDrag(dragData, new View.DragShadowBuilder(view),view, 0);
			return true;
		}
	}

	/**
	 * Drop handler attached to the Text_1 to Text_8 slots. It is created inside onCreateView,
	 * where getResources can run, and marks each drop right or wrong.
	 */
	class MyDragListener implements View.OnDragListener {
		Drawable normalShape = getResources().getDrawable(R.drawable.circle_btn_blank);
		Drawable targetShape = getResources().getDrawable(R.drawable.circle_btn_blank);

		@SuppressWarnings("deprecation")
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (action) {
			// Only ACTION_DROP does any work. Returning true for ACTION_DRAG_STARTED tells the
			// framework this view wants the later events of the drag, including the drop.
			case DragEvent.ACTION_DRAG_STARTED:				
				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_EXITED:        
				break;

			case DragEvent.ACTION_DROP:
				// Compare the dropped picture's answer with the text of the target row
				View view = (View) event.getLocalState();	

				// The target is matched by identity against each slot looked up in the activity,
				// so the fragment's view must be attached.
				if(v == getActivity().findViewById(R.id.Text_1)){
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_1);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_1);	

					// indexOf returns the first row with this picture name. If two rows share a
					// picture, the first row's extra text becomes the key.
					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					// "201" pairs Text_1 with the first answer's text view, following the 200+n
					// numbering set up when the view was built. Text_2 uses "202", and so on up to
					// Text_8 with "208".
					int resId_id = getResources().getIdentifier("201", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_id);
					String strCurr = EGtextView_id.getText().toString();
					// Converts displayed line breaks back to markup. For example, text stored as
					// A<br />B is shown as A, a line break, then B, and this replace turns it back
					// into A<br />B.
					strCurr = strCurr.replace("\n","<br />");

					// TextUtils.equals accepts nulls and compares exactly, including case and
					// spacing. Mark and sound always change together: 1 goes with the right mark,
					// 0 with the wrong mark.
					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}				

				}
				else if(v == getActivity().findViewById(R.id.Text_2)){
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_2);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_2);	

					// Same steps as the Text_1 branch, reading the status image and answer text
					// for slot 2.
					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					int resId_2_id = getResources().getIdentifier("202", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_2_id);
					String strCurr = EGtextView_id.getText().toString();
					strCurr = strCurr.replace("\n","<br />");

					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}



				}
				else if(v == getActivity().findViewById(R.id.Text_3)){
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_3);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_3);	

					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					int resId_3_id = getResources().getIdentifier("203", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_3_id);
					String strCurr = EGtextView_id.getText().toString();
					strCurr = strCurr.replace("\n","<br />");

					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}



				}
				else if(v == getActivity().findViewById(R.id.Text_4)){
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_4);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_4);	

					// Each drop overwrites the previous mark, so only the last picture dropped on
					// a slot decides its status.
					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					int resId_4_id = getResources().getIdentifier("204", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_4_id);
					String strCurr = EGtextView_id.getText().toString();
					strCurr = strCurr.replace("\n","<br />");

					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}


				}

				else if(v == getActivity().findViewById(R.id.Text_5)){
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_5);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_5);	

					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					int resId_5_id = getResources().getIdentifier("205", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_5_id);
					String strCurr = EGtextView_id.getText().toString();
					strCurr = strCurr.replace("\n","<br />");

					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}



				}
				else if(v == getActivity().findViewById(R.id.Text_6)){
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_6);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_6);	

					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					int resId_6_id = getResources().getIdentifier("206", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_6_id);
					String strCurr = EGtextView_id.getText().toString();
					strCurr = strCurr.replace("\n","<br />");

					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}


				}
				else if(v == getActivity().findViewById(R.id.Text_7)){
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_7);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_7);	

					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					int resId_7_id = getResources().getIdentifier("207", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_7_id);
					String strCurr = EGtextView_id.getText().toString();
					strCurr = strCurr.replace("\n","<br />");

					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}

				}

				else if(v == getActivity().findViewById(R.id.Text_8)){
					// Last slot checked. A drop on a view that matches none of Text_1 to Text_8
					// leaves every mark unchanged and plays no sound.
					LinearLayout view_compare = (LinearLayout) getActivity().findViewById(R.id.Text_8);
					ImageView statusImage = (ImageView) getActivity().findViewById(R.id.Status_8);	

					int ImageIndex = PictureItems.indexOf(view.getTag().toString());
					String StrExtra = ExtraItems.get(ImageIndex);
					int resId_8_id = getResources().getIdentifier("208", "id", getActivity().getPackageName());
					TextView EGtextView_id = (TextView) getActivity().findViewById(resId_8_id);
					String strCurr = EGtextView_id.getText().toString();
					strCurr = strCurr.replace("\n","<br />");

					if(TextUtils.equals(StrExtra, strCurr)){
						statusImage.setImageResource(R.drawable.right);
						MyAudio.PlayRightWrong(v.getContext(), 1);
					}
					else{
						statusImage.setImageResource(R.drawable.wrong);
						MyAudio.PlayRightWrong(v.getContext(), 0);
					}

				}

				break;
			// Nothing is reset when the drag ends, so marks set on drop stay until the view is
			// rebuilt.
			case DragEvent.ACTION_DRAG_ENDED:
			default:
				break;
			}
			// Every event is reported as handled, whatever its action.
			return true;
		}
	}
}
