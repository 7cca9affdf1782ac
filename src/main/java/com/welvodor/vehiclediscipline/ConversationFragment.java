/*
 * Builds the page for one lesson block from the bundled database and returns it as the fragment's
 * view. It queries tbl_Main joined with tbl_CategoryType for the unit, question type and block
 * code passed as arguments, copies columns into parallel lists, then inflates automatic_control
 * and appends views to linearLayout1. Row 0's tag, image and audio name form a header with play
 * and stop buttons that call the MyAudio application object. Each row then adds two layouts whose
 * arrangement depends on column 5. The LANG_MYAN_ENG preference picks between two language columns
 * and, for the Myanmar side, an asset font.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The view fields are overwritten on every loop pass, so after onCreateView they refer only to the
 * last row's views.
 */
public class ConversationFragment extends Fragment {
	String BeginStr="<![CDATA[";
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout AudioLInearLayout;
	private LinearLayout ImageLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private TextView secondValue2;
	private TextView QuestionTag;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView AnswerTextView_1;
	private TextView MainTitle;
	private TextView LanguageDes;
	private Button valueB;
	private ImageView myImage;
 private ImageView conImage;
private ImageView PlayImage;
private ImageView StopImage;

	static int unit_section_resID;

	/**
	 * Static, so it is shared by every instance; it is reassigned on each onCreateView before any
	 * use.
	 */
	static SharedPreferences prefs2;
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		// Parallel lists: index j in each comes from the same cursor row, so they always have
		// equal length. SpeedArrayList holds column 5, which also selects the row layout below.
		final ArrayList<String> SpeedArrayList = new ArrayList<String>();
		final ArrayList<String> DeceptionArrayList = new ArrayList<String>();


		final ArrayList<String> TitleArrayList = new ArrayList<String>();

		final ArrayList<String> QuesTagArrayList = new ArrayList<String>();

		final ArrayList<String> ImageArrayList1 = new ArrayList<String>();
		final ArrayList<String> DescArrayList4 = new ArrayList<String>();

		final ArrayList<String> audioArrayList = new ArrayList<String>();
		MyUtilities myUtilities=new MyUtilities();
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
			DataBaseHelper dbHelper2 = new DataBaseHelper(getActivity());
		// String.valueOf turns a missing argument into the text "null", which then goes into the
		// query as a literal value.
		String chap_num =getArguments().getString("chap_no");
		String quesType_num =getArguments().getString("ques_type_no");
			String blockCode_num =getArguments().getString("block_type_no");
		
		
		try {

			// createDataBase must run before openDataBase; an IOException becomes an Error, which
			// ends view creation.
			dbHelper2.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		// Opening database

		try {

			dbHelper2.openDataBase();	
			SQLiteDatabase sdb2 = dbHelper2.getReadableDatabase();

			// Only column positions of SELECT * are used: 5 kind label, 6 title, 7/8 and 14/15
			// language variants, 9 image name, 11 audio name. The query must return at least one
			// row, because the header reads index 0 of the lists.
			Cursor cursor3 = sdb2.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[] { String.valueOf(chap_num), String.valueOf(quesType_num), String.valueOf(blockCode_num) });
			
			while(cursor3.moveToNext()) {
				
				SpeedArrayList.add( cursor3.getString(5) );
				TitleArrayList.add( cursor3.getString(6) );
				
				String LANG_MYAN_ENG = prefs2.getString("LANG_MYAN_ENG", "");
				// Example: "" or "0" picks columns 8 and 15 (Myanmar); "1" picks 7 and 14
				// (English).
				if(!TextUtils.equals(LANG_MYAN_ENG, "") 	&& !TextUtils.equals(LANG_MYAN_ENG, "0") ){
				DeceptionArrayList.add( cursor3.getString(7) );
					QuesTagArrayList.add( cursor3.getString(14) );
				}else{
				DeceptionArrayList.add( cursor3.getString(8) );
					QuesTagArrayList.add( cursor3.getString(15) );
				}
			
				ImageArrayList1.add(cursor3.getString(9));
				
				audioArrayList.add(cursor3.getString(11));
			}
			// The cursor and helper are closed here because the lists already hold the strings, so
			// the views below need no database.
			cursor3.close();
			dbHelper2.close();


		} catch (SQLException sqle) {

			throw sqle;

		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}

		
		View myView = inflater.inflate(R.layout.automatic_control, null);
		
		/// font for myanmar language 
		Typeface tf = null;
		try {

			 // On failure tf stays null and the Myanmar branches pass that null to setTypeface.
			 tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF"); //zwg
		} catch (Exception e) {
			e.printStackTrace();
		}		 
		
		
		

		final LinearLayout.LayoutParams 	LiLayoutParamsWW_main = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		



		myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);
	
		// Set after creation but before QuestionTag takes these params, so the tag gets the 20
		// left margin.
		LiLayoutParamsWW_main.leftMargin=20;
		
		AudioLInearLayout = new LinearLayout(getActivity());
		AudioLInearLayout.setId(61);
		AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams myLInearLayout_PRAMS = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		myLInearLayout_PRAMS.setMargins(30, 0, 0, 35);
		AudioLInearLayout.setLayoutParams(myLInearLayout_PRAMS);
		AudioLInearLayout.setBackgroundResource(R.drawable.audio_background);	
		
		ImageLInearLayout = new LinearLayout(getActivity());
		ImageLInearLayout.setId(61);
		ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams QuesLInearLayout_PRAMS3 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ImageLInearLayout.setLayoutParams(QuesLInearLayout_PRAMS3);
		
		QuestionTagLInearLayout = new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams QuestionTagLInearLayout_PRAMS = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(QuestionTagLInearLayout_PRAMS);
		

		QuestionTag = new TextView(getActivity());
		QuestionTag.setText(QuesTagArrayList.get(0));
		
		String LANG_MYAN_ENG = prefs2.getString("LANG_MYAN_ENG", "");
		if(!TextUtils.equals(LANG_MYAN_ENG, "") 	&& !TextUtils.equals(LANG_MYAN_ENG, "0") ){
			// english
	int	 Text_size = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),
					"TextSize"))+3;
			QuestionTag.setTextSize(Text_size);
		}else{
			// Myanmar
			QuestionTag.setTypeface(tf);
	int	 Text_size = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),
					"TextSize"))+2;
			QuestionTag.setTextSize(Text_size);
		}
		QuestionTag.setId(2345);

		QuestionTag.setLayoutParams(LiLayoutParamsWW_main);
		QuestionTag.setPadding(15, 10, 0, 10);
		QuestionTag.setTextColor(getResources().getColorStateList(
				R.color.title_color));



		
		/////////////////////////////for audio file /////////////////////
		
		PlayImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams LiLayoutParamsAA = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
			PlayImage.setImageResource(R.drawable.speak_btn_pressed);
		PlayImage.setPadding(35,15,35,15);
		// The audio name from row 0 is stored on the view, and the click handler reads it back
		// through v.getTag().
		PlayImage.setTag(audioArrayList.get(0));
		PlayImage.setOnClickListener(new View.OnClickListener() {  
			// Capture button clicks
			public void onClick(View v) {  

				// A playback failure is logged and shown as an "Error!" toast, while a stop
				// failure below is only logged.
				try
				{
					((MyAudio)getActivity().getApplication()).PlayMyAudio(v.getContext(), v.getTag().toString());
				}catch(IllegalStateException ise)

				{
					ise.printStackTrace();
					Toast.makeText(v.getContext(),"Error!",Toast.LENGTH_LONG).show();

				}catch(Exception e)
				{
					e.printStackTrace();
					Toast.makeText(v.getContext(),"Error!",Toast.LENGTH_LONG).show();
				}
			} 
		});
		
		
		StopImage = new ImageView(getActivity().getApplicationContext());
		LiLayoutParamsAA = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
			StopImage.setImageResource(R.drawable.stop_btn_pressed);
		StopImage.setPadding(35,15,35,15);
		StopImage.setOnClickListener(new View.OnClickListener() {  
			// Capture button clicks
			public void onClick(View v) {  

				try
				{
					((MyAudio)getActivity().getApplication()).StopMyAudio();


				}catch(IllegalStateException ise)

				{
					ise.printStackTrace();

				}catch(Exception e)
				{
					e.printStackTrace();
				}
			} 
		});


		//////////////////////////////////////////////////////
		//for image reader
		 conImage = new ImageView(getActivity().getApplicationContext());
		LiLayoutParamsAA = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
				
		// getIdentifier resolves row 0's image name to a drawable id in this package and returns 0
		// when no drawable has that name.
		final int id=getResources().getIdentifier(ImageArrayList1.get(0),"drawable",getActivity().getPackageName());
		conImage.setImageResource(id);
		conImage.setPadding(35,15,0,15);//left,top,right,bottom
		
		QuestionTagLInearLayout.addView(QuestionTag);	
		ImageLInearLayout.addView(conImage);	
		AudioLInearLayout.addView(PlayImage);
		AudioLInearLayout.addView(StopImage);
	
		
		// Adding order sets the vertical order: tag, image, audio controls, then the rows from the
		// loop.
		myLInearLayout.addView(QuestionTagLInearLayout);
		myLInearLayout.addView(ImageLInearLayout);
		myLInearLayout.addView(AudioLInearLayout);
		
		// Row counter used for ids: row 1 gets layout ids 1001 and 1006 and image id 1011; row 2
		// gets 1002, 1007 and 1012.
		int i=1;
		// value of the previous row, used to highlight the label
		String cur_day_temp="";
		for (int j=0;j < TitleArrayList.size();j++){
		

			
		int FirstLInearLayoutId = 1000+i;
		FirstLInearLayout = new LinearLayout(getActivity());
		FirstLInearLayout.setId(FirstLInearLayoutId);
		FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams FirstLInearLayout_PRAMS = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		FirstLInearLayout_PRAMS.leftMargin=15;
		FirstLInearLayout.setLayoutParams(FirstLInearLayout_PRAMS);
		
		FirstLInearLayout.setTag(FirstLInearLayoutId);
		
		
		myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);

		
		final LinearLayout.LayoutParams 	LiLayoutParamsWW = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Vertical orientation makes each appended pair of row layouts stack under the header.
		myLInearLayout.setOrientation(LinearLayout.VERTICAL); 
		
		 
		
		firstValue = new TextView(getActivity());
		// Html.fromHtml interprets markup in the stored title before it is shown.
		firstValue.setText(Html.fromHtml(TitleArrayList.get(j)),TextView.BufferType.SPANNABLE );
		firstValue.setId(234235);
		firstValue.setLayoutParams(LiLayoutParamsWW);
		
		int	 Text_size = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),
				"TextSize"))+1;
		firstValue.setTextSize(Text_size);
		
		firstValue.setPadding(15, 0, 15, 30);
		firstValue.setTag(i);
		
		secondValue = new TextView(getActivity());
		secondValue.setText(Html.fromHtml(SpeedArrayList.get(j)),TextView.BufferType.SPANNABLE );
		secondValue.setId(234325);
		secondValue.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		
		// Highlights the label when it equals the previous row's label. Example: labels
		// "A","A","B" highlight only row 2, and row 1 is compared with "", so it stays plain
		// unless its label is empty.
		if (	TextUtils.equals(SpeedArrayList.get(j) , cur_day_temp) )
			secondValue.setTextColor(Color.parseColor("#ccffff"));
		String pre_secondvalString = SpeedArrayList.get(j); 
		
		secondValue.setLayoutParams(LiLayoutParamsWW);
			secondValue.setPadding(20, 0, 5, 30);
			Text_size = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),
					"TextSize"))+1;
		secondValue.setTextSize(Text_size);
	
		
		secondValue2 = new TextView(getActivity());
		secondValue2.setText(Html.fromHtml(SpeedArrayList.get(j)),TextView.BufferType.SPANNABLE );
		secondValue2.setId(234325);
	
		secondValue2.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		
		// pre_secondvalString was read from the same element just above, so this test holds on
		// every row and secondValue2 always takes the highlight colour.
		if (	TextUtils.equals(SpeedArrayList.get(j), pre_secondvalString) )
			secondValue2.setTextColor(Color.parseColor("#ccffff"));
		
		
		// Updated only after both comparisons, so the next row compares against this row's label.
		cur_day_temp = SpeedArrayList.get(j);  
			secondValue2.setPadding(20, 0, 5, 30);
			Text_size = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),
					"TextSize"))+1;
		secondValue2.setTextSize(Text_size);

		
		
		int	AnswerLInearLayoutId = FirstLInearLayoutId +5;
		AnswerLInearLayout = new LinearLayout(getActivity());
		AnswerLInearLayout.setId(AnswerLInearLayoutId);
		AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams AnswerLInearLayout_PRAMS = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		AnswerLInearLayout_PRAMS.leftMargin=15;
		
		AnswerLInearLayout.setLayoutParams(AnswerLInearLayout_PRAMS);
		
		AnswerLInearLayout.setTag(AnswerLInearLayoutId);
		
		

		
		AnswerTextView_1 = new TextView(getActivity());
		AnswerTextView_1.setText(Html.fromHtml(DeceptionArrayList.get(j)),TextView.BufferType.SPANNABLE );
		AnswerTextView_1.setId(234235);
		
		AnswerTextView_1.setLayoutParams(LiLayoutParamsWW);
		// Same language test as the query: English gets TextSize+1, Myanmar gets the plain
		// TextSize with the asset font.
		if(!TextUtils.equals(LANG_MYAN_ENG, "") 	&& !TextUtils.equals(LANG_MYAN_ENG, "0") ){
		
		Text_size = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),
					"TextSize"))+1;
			AnswerTextView_1.setTextSize(Text_size);
		}else{
			AnswerTextView_1.setTypeface(tf);
			Text_size = Integer.parseInt(myUtilities.getPreferenceValue(getActivity(),
					"TextSize"));
			AnswerTextView_1.setTextSize(Text_size);
		}
		AnswerTextView_1.setPadding(15, 0, 15, 30);

		
	
		// Per-row drawable id, 0 when the row's image name matches no drawable.
		final int dyn_id=getResources().getIdentifier(ImageArrayList1.get(j),"drawable",getActivity().getPackageName());
		
		
		myImage = new ImageView(this.getActivity().getApplicationContext());
		 LinearLayout.LayoutParams LiLayoutParamsBB = new LinearLayout.LayoutParams(
		 LinearLayout.LayoutParams.WRAP_CONTENT,
		 LinearLayout.LayoutParams.WRAP_CONTENT);//marker image
		LiLayoutParamsBB.topMargin=10;
		LiLayoutParamsBB.bottomMargin=10;
		
		 myImage.setLayoutParams(LiLayoutParamsBB);
		 myImage.setImageResource(dyn_id);
		int	 myImage_id = FirstLInearLayoutId +10;
		myImage.setId(myImage_id);
		 
	
			
		
			// "New_Voc" stacks an optional image, title and answer vertically; "gram" stacks title
			// and answer over a background with no image. Any other label puts it beside the title
			// in the first layout and beside the answer in the second.
			if (	TextUtils.equals( SpeedArrayList.get(j), "New_Voc"  ) ){
				AnswerLInearLayout_PRAMS.setMargins(20, 0, 0, 15);
				AnswerLInearLayout.setLayoutParams(AnswerLInearLayout_PRAMS);


				AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL);
				 if (	!TextUtils.equals( ImageArrayList1.get(j), ""  ) )
					AnswerLInearLayout.addView(myImage);
				firstValue.setPadding(25, 0, 5, 0);
				AnswerTextView_1.setPadding(25, 0, 5, 0);
				AnswerLInearLayout.addView(firstValue);
				AnswerLInearLayout.addView(AnswerTextView_1);
			}else if (	TextUtils.equals( SpeedArrayList.get(j), "gram"  ) ){

				LinearLayout.LayoutParams LiLayoutParamsFF = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				AnswerLInearLayout.setLayoutParams(LiLayoutParamsFF);


				AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL);
				AnswerLInearLayout.setPadding(0,30, 0, 0);
				AnswerLInearLayout.setBackgroundResource(R.drawable.voc_extra_bg);
				firstValue.setPadding(25, 0, 5, 0);
				AnswerTextView_1.setPadding(25, 0, 5, 0);
				AnswerLInearLayout.addView(firstValue);
				AnswerLInearLayout.addView(AnswerTextView_1);
			}else{
		FirstLInearLayout.addView(secondValue);
		FirstLInearLayout.addView(firstValue);
		AnswerLInearLayout.addView(secondValue2);
		AnswerLInearLayout.addView(AnswerTextView_1);
			}

		
		// Both layouts are added for every row, even when the first stays empty in the "New_Voc"
		// and "gram" cases.
		myLInearLayout.addView(FirstLInearLayout);
		myLInearLayout.addView(AnswerLInearLayout);
		i=i+1;
		
		}
		
		return myView;
		
	
		
	}


}
