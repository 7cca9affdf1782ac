/*
 * Builds a listening-exercise screen from a bundled SQLite database. onCreateView reads the unit,
 * question type and block code from the fragment arguments and queries tbl_Main for the header
 * text and audio file. It then queries the rows of each distinct Sub_Unit and lays them out as a
 * picture plus tappable answer images. The first row of each sub unit supplies the picture and an
 * italic caption, and the later rows become options whose tag "R" marks the right answer. Tapping
 * an option paints a right or wrong background on a result panel and plays a matching sound
 * through MyAudio, while a shared preference picks between two text columns and decides whether
 * the bundled typeface is used.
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
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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
 * All views are created in code and attached to containers that the listen_temp_c_fragment layout
 * must supply, with one set of containers for each of up to three sub-unit blocks.
 */
public class Listen_Temp_C_Fragment  extends Fragment {
	private TextView QuestionTitle_1, QuestionTitle_2, QuestionTitle_3;
	private TextView QuestionTag;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private TextView MainTitle;
	private TextView LanguageDes;
	private TextView firstValue;
	private Button valueB;
	private TextView secondValue;
	private LinearLayout myLInearLayout;
	private ImageView LanguageImage;
	private TextView AnswerTextView_1;
	private ImageView myImage;
	private TextViewEx firstValueEx;
	/**
	 * Opened inside the first try block of onCreateView and then reused by the per-sub-unit
	 * queries that run after it, so those queries depend on that block having succeeded; the
	 * helper is closed just before the view is returned.
	 */
	SQLiteDatabase db;
	static int unit_section_resID = 0;

	String BeginStr = "<![CDATA[";

	static String stringValue = "";

	/**
	 * Static and reassigned on every onCreateView, so all instances of this fragment read the
	 * LANG_MYAN_ENG choice from the same preferences file.
	 */
	static SharedPreferences prefs2;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		
		ArrayList<String> main_title_mm 	  = new ArrayList<String>();
		ArrayList<String> main_title_en 	  = new ArrayList<String>();
		ArrayList<String> main_title_name 	  = new ArrayList<String>();
		ArrayList<String> Mutiple_sub_title_mm 		 = new ArrayList<String>();		
		ArrayList<String> Mutiple_sub_sound_filename   = new ArrayList<String>();				
				
		ArrayList<String> Mutiple_type_line3Des_mm = new ArrayList<String>();			

		MyUtilities myUtilities = new MyUtilities();
		Integer.parseInt(myUtilities.getPreferenceValue(getActivity(), "TextSize"));
		String mTextSize = myUtilities.getPreferenceValue(getActivity(), "TextSize");
		
		// Throws NumberFormatException if the stored TextSize preference is missing or not an
		// integer; the same size is then applied to every text view built below.
		int mTextSize_fnt = Integer.parseInt(mTextSize);
		
		// The preferences file is named after MenuMainActivity's simple class name, so this reads
		// whatever that activity stored under LANG_MYAN_ENG.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
				
		DataBaseHelper myDbHelper;			
		myDbHelper = new DataBaseHelper(getActivity());
				
		// All three keys must be present in the arguments; they are bound in this order as the
		// Unit_No, QuesType and BlockCode query parameters.
		String unit_section = getArguments().getString("chap_no");
		String unit_section_title = getArguments().getString("ques_type_no");
		String unit_block_type = getArguments().getString("block_type_no");

		try {
			// createDataBase must run before openDataBase so that the database file exists when it
			// is opened.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			
			// An IOException here is turned into an Error, so fragment creation aborts instead of
			// showing an empty screen.
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();
			Cursor myCursor;

						
			// Column indexes read from this cursor are positions in SELECT * over the join, so
			// adding or reordering columns in either table shifts every getString index below.
			myCursor = db
					.rawQuery(
							"SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
							new String[] { String.valueOf(unit_section), String.valueOf(unit_section_title), String.valueOf(unit_block_type) });
			
			while (myCursor.moveToNext()) {
				
				main_title_mm.add(myCursor.getString(6));
			
				
				// An empty or "0" preference selects column 8 and otherwise column 7; the same
				// test is repeated for the header label and for every option row, so all of them
				// follow one setting.
				String mLangNo = "LANG_MYAN_ENG";
				String mStrTemp = prefs2.getString(mLangNo, "");
				if (TextUtils.equals(mStrTemp, "") || TextUtils.equals(mStrTemp, "0")) {
				
					main_title_en.add(myCursor.getString(8));
				}
				else
				{						
					main_title_en.add(myCursor.getString(7));
				}	
				
				
			
						
				// Only the first row's sound file is used later, as the tag of the play button.
				Mutiple_sub_sound_filename.add(myCursor.getString(11));
				
				
				Mutiple_type_line3Des_mm.add(myCursor.getString(13));
				
			}				
			myCursor.close();
			
			
		
			
			Cursor myCursor_block;



			// GROUP BY Sub_Unit with the non-empty filter yields one row per distinct sub unit,
			// and each of these rows drives one pass of the layout loop below.
			myCursor_block = db
					.rawQuery(
							"SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' "
											+ "Group by Sub_Unit",
							new String[] { String.valueOf(unit_section), String.valueOf(unit_section_title), String.valueOf(unit_block_type) });


			while (myCursor_block.moveToNext()) {

				// The value collected here is later passed as the Sub_Unit parameter of the
				// per-sub-unit query and shown as that block's number label.
				Mutiple_sub_title_mm.add(myCursor_block.getString(2));
			
			}					
			myCursor_block.close();
			
			
			
		} catch (SQLException sqle) {
			// Android's SQLException is unchecked and is rethrown unchanged.
			throw sqle;
		} catch (java.sql.SQLException e1) {
			// The checked java.sql exception from the helper is only logged, so building continues
			// with whatever rows were collected before it was thrown.
			e1.printStackTrace();
		}

		View myView = inflater
				.inflate(R.layout.listen_temp_c_fragment, null);
		
		
		Typeface mTypeface = null;		
			
		 // If the font asset cannot be loaded, mTypeface stays null and is still passed to
		 // setTypeface below.
		 try { 
			 mTypeface = Typeface.createFromAsset(getActivity().getAssets(),
					 "ZAWGYI-ONE-20051130.TTF"); 
		 } catch (Exception e) {
			 e.printStackTrace(); 
		}		

		LinearLayout.LayoutParams myLayout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout MainlinearLayout1 = (LinearLayout) myView
				.findViewById(R.id.MainlinearLayout1);

		// MainTitle and LanguageDes share this one params object, so both get the 20-pixel left
		// margin.
		myLayout_params.leftMargin = 20;
		
		MainTitle = new TextView(getActivity());
		// get(0) throws IndexOutOfBoundsException when the first query returns no rows, so the
		// arguments must match at least one row.
		MainTitle.setText(main_title_mm.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(myLayout_params);
		MainTitle.setTextSize(mTextSize_fnt);
		MainTitle.setPadding(25, 30, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView LanguageDes = new TextView(getActivity());
		LanguageDes.setText(main_title_en.get(0));
		LanguageDes.setLayoutParams(myLayout_params);
		LanguageDes.setPadding(25, 10,5, 20);   
		LanguageDes.setTextColor(getResources().getColorStateList(R.color.title_color));

		String mLangNo = "LANG_MYAN_ENG";
		String mStrTemp = prefs2.getString(mLangNo, "");
		// The bundled typeface is applied only when the preference selects column 8, the same case
		// that chose that column in the query loop.
		if (TextUtils.equals(mStrTemp, "") || TextUtils.equals(mStrTemp, "0")) {		
			LanguageDes.setTypeface(mTypeface);	
			LanguageDes.setTextSize(mTextSize_fnt);	
		}
		else
		{					
			LanguageDes.setTextSize(mTextSize_fnt);
		}	
		
		
		

		MainlinearLayout1.addView(MainTitle);
		
		MainlinearLayout1.addView(LanguageDes);		
		
		//Add Audio Button
		
		LinearLayout audioButtons = new LinearLayout(getActivity());
		audioButtons.setId(61);
		audioButtons.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams llplayB = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llplayB.setMargins(30,0, 0, 35);
		audioButtons.setLayoutParams(llplayB);

		audioButtons.setBackgroundResource(R.drawable.audio_background);

		ImageView playb = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams llplayB1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);


		playb.setImageResource(R.drawable.speak_btn_pressed);	
		
		playb.setPadding(35, 15, 35, 15);

		// The first row's sound file name travels on the view tag and is read back in the click
		// handler, so the listener needs no reference to the list.
		playb.setTag(Mutiple_sub_sound_filename.get(0));

		playb.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				try {
					((MyAudio) getActivity().getApplication()).PlayMyAudio(
							v.getContext(), v.getTag().toString());
				} catch (IllegalStateException e) {
					e.printStackTrace();
					// Any failure while starting playback shows an "Error!" toast, whereas the
					// stop button below only logs its failures.
					Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
				} catch (Exception e1) {
					e1.printStackTrace();
					Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
				}

			}
		});

		ImageView stopb = new ImageView(getActivity().getApplicationContext());

		LinearLayout.LayoutParams llstopB = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);


		stopb.setImageResource(R.drawable.stop_btn_pressed);
		stopb.setPadding(35, 15, 35, 15);

		stopb.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				try {
					((MyAudio) getActivity().getApplication()).StopMyAudio();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
		});

		audioButtons.addView(playb);
		audioButtons.addView(stopb);
		
		MainlinearLayout1.addView(audioButtons);
		

		// Incremented once per sub unit, so answer images get ids 31, 32 and 33 for the first
		// three blocks; for example, at j = 1 Tag is 2 and the id is 32, which the click handler
		// maps to Pic_F_21.
		int Tag= 1;
		for(int j = 0;j<Mutiple_sub_title_mm.size();j++){		

			ArrayList<String> Mutiple_type_line1Des_mm = new ArrayList<String>();		
		    ArrayList<String> Mutiple_type_line1Des_en = new ArrayList<String>();		

			ArrayList<String> Mutiple_sub_id = new ArrayList<String>();		
			ArrayList<String> Mutiple_sub_image_filename = new ArrayList<String>();
			
			Cursor myCursor_sub;
			// Unlike the two earlier queries, this one does not filter on QuesType, so rows of the
			// same unit, block and sub unit are included whatever their question type.
			String str = "SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?";    

			myCursor_sub = db.rawQuery(str, new String[] { String.valueOf(unit_section),
					String.valueOf(unit_block_type), String.valueOf(Mutiple_sub_title_mm.get(j)) });
			
			while (myCursor_sub.moveToNext()) {
				
				Mutiple_type_line1Des_mm.add(myCursor_sub.getString(6));
						
				// Column 5 becomes the answer image's tag, and the click handler treats exactly
				// "R" as correct and any other value as wrong.
				Mutiple_sub_id.add(myCursor_sub.getString(5));
				
				if (TextUtils.equals(mStrTemp, "") || TextUtils.equals(mStrTemp, "0")) {
				
					Mutiple_type_line1Des_en.add(myCursor_sub.getString(8));
				}
				else
				{					
					Mutiple_type_line1Des_en.add(myCursor_sub.getString(7));
				}	
					
				Mutiple_sub_image_filename.add(myCursor_sub.getString(9));
			}
			myCursor_sub.close();

			// Starts at 1 because row 0 provides the picture and italic caption; a sub unit with a
			// single row therefore shows nothing at all, since the picture is only attached when i
			// is 1.
			for (int i = 1; i < Mutiple_type_line1Des_mm.size(); i++) {

				LinearLayout CqlinearLayout1 = new LinearLayout(getActivity());

				CqlinearLayout1.setOrientation(LinearLayout.VERTICAL);

				LinearLayout.LayoutParams myLayout_params_i = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				myLayout_params_i.width = 250;
				myLayout_params_i.setMargins(10, 30, 10, 30);
				myLayout_params_i.gravity = Gravity.CENTER;
				CqlinearLayout1.setLayoutParams(myLayout_params_i);
				CqlinearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout myInsideViewButtons = new LinearLayout(getActivity());

				myInsideViewButtons.setOrientation(LinearLayout.VERTICAL);

				LinearLayout.LayoutParams myLayout_params1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				myLayout_params1.gravity = Gravity.CENTER_HORIZONTAL;
				myInsideViewButtons.setLayoutParams(myLayout_params1);

				myInsideViewButtons.setGravity(Gravity.CENTER_HORIZONTAL);			
				
				LinearLayout myToggleButtons = new LinearLayout(getActivity());
				myToggleButtons.setOrientation(LinearLayout.VERTICAL);     
				
				
				LinearLayout.LayoutParams btParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				btParams.gravity = Gravity.CENTER;

		
				myToggleButtons.setLayoutParams(btParams);
				
				// Reads the j-th title from the first query, so that query must return at least as
				// many rows as the sub units reached here.
				myToggleButtons.setTag(main_title_mm.get(j));

				LinearLayout CqlinearLayout2 = new LinearLayout(getActivity());

				CqlinearLayout2.setOrientation(LinearLayout.VERTICAL);

				LinearLayout.LayoutParams myLayout_params_Cj = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);


				myLayout_params_Cj.gravity = Gravity.CENTER;

				CqlinearLayout2.setLayoutParams(myLayout_params_Cj);			
				
				myLInearLayout = (LinearLayout) myView
						.findViewById(R.id.AlinearLayout1);
				
				LinearLayout AlinearLayout1 = (LinearLayout) myView
						.findViewById(R.id.AlinearLayout1);
				
				LinearLayout BlinearLayout1 = (LinearLayout) myView
						.findViewById(R.id.BlinearLayout1);
				
				LinearLayout ClinearLayout1 = (LinearLayout) myView
						.findViewById(R.id.ClinearLayout1);
				
				LinearLayout DlinearLayout1 = (LinearLayout) myView
						.findViewById(R.id.DlinearLayout1);
				
				LinearLayout ElinearLayout1 = (LinearLayout) myView
						.findViewById(R.id.ElinearLayout1);
				
				LinearLayout FlinearLayout1 = (LinearLayout) myView
						.findViewById(R.id.FlinearLayout1);
				
				// Only AlinearLayout1 is switched to horizontal, which lets the options placed
				// there sit side by side; the other containers keep their layout orientation.
				myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				
				firstValue = new TextView(getActivity());
				// The option text is parsed as HTML and stored as a spannable buffer, so markup in
				// column 6 is rendered rather than shown literally.
				firstValue.setText(Html.fromHtml(Mutiple_type_line1Des_mm.get(i)), TextView.BufferType.SPANNABLE);	
                myLayout_params_Cj = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				myLayout_params_Cj.gravity = Gravity.CENTER;
				
				firstValue.setLayoutParams(myLayout_params_Cj);		
			
				
				firstValue.setTextSize(mTextSize_fnt);		
			
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);		
                
				secondValue = new TextView(getActivity());
				secondValue.setText(Mutiple_type_line1Des_en.get(i));
				secondValue.setId(234235);
				
                myLayout_params_Cj = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				myLayout_params_Cj.gravity = Gravity.CENTER;
				
				secondValue.setLayoutParams(myLayout_params_Cj);		
				
				secondValue.setGravity(Gravity.CENTER_HORIZONTAL);				
                
				if (TextUtils.equals(mStrTemp, "") || TextUtils.equals(mStrTemp, "0")) {		
					secondValue.setTextSize(mTextSize_fnt);	
					secondValue.setTypeface(mTypeface);
				}
				else
				{					
					secondValue.setTextSize(mTextSize_fnt);
				}	
					
                TextView AnswerTextView_1 = new TextView(getActivity());
                // The caption is always row 0's text and is rebuilt on every pass, but it is
                // attached only on the pass where i is 1.
                AnswerTextView_1.setText(Html.fromHtml(Mutiple_type_line1Des_mm.get(0)), TextView.BufferType.SPANNABLE);   
                AnswerTextView_1.setId(234235);
                myLayout_params_Cj = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				AnswerTextView_1.setTextSize(mTextSize_fnt); 			
				AnswerTextView_1.setTypeface(null,  Typeface.ITALIC);
				myLayout_params_Cj.leftMargin = 25;
				myLayout_params_Cj.rightMargin = 25;
				AnswerTextView_1.setLineSpacing(1.0f, 1.5f);
							
				AnswerTextView_1.setLayoutParams(myLayout_params_Cj);                
               
				
				// getIdentifier returns 0 when no drawable has this name, so the row 0 image name
				// in column 9 must match a drawable in the app package.
				final int ImageResourceId_1 = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(Mutiple_sub_image_filename.get(0), "drawable",
								getActivity().getApplicationContext().getPackageName());		
				
				
				ImageView myImage_first = new ImageView(getActivity()
						.getApplicationContext());
				
				LinearLayout.LayoutParams newImageLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);				
				
				newImageLayout.topMargin = 10;						

				newImageLayout.gravity = Gravity.CENTER;			
				
				

				myImage_first.setLayoutParams(newImageLayout);				
				
				myImage_first.setImageResource(ImageResourceId_1);	
			
				// The option image is picked by position, for example "red_btn_pressed_2" for the
				// second option, so a drawable must exist for each option index used.
				final int ImageResourceId_2 = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(("red_btn_pressed_"+String.valueOf(i)), "drawable",
								getActivity().getApplicationContext().getPackageName());		
				
				
				myImage = new ImageView(getActivity()
						.getApplicationContext()); 

						
				myLayout_params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
				
				myLayout_params1.topMargin = 10;

				myLayout_params1.gravity = Gravity.CENTER;		
				
				myImage.setLayoutParams(myLayout_params1);
		
				myImage.setImageResource(ImageResourceId_2);
				
				
				// The id alone tells the shared click handler which block's result panel to
				// update, while the tag carries whether this option is right.
				myImage.setId(30 + Tag);
				myImage.setTag(Mutiple_sub_id.get(i));
				
				myImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// ids 31, 32 and 33 belong to the answer buttons of the first, second and third block
						int id = v.getId();						
						
						// Ids are compared one by one; any id other than 31, 32 or 33 falls
						// through and does nothing.
						if(id ==31){						
														

							// Both branches look up the panel in the activity's view tree rather
							// than in myView, so the Pic_F panels must be attached when the tap
							// happens.
							if(TextUtils.equals(v.getTag().toString(), "R"))
							{			
								LinearLayout Pic_F_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_11);
							
								
									Pic_F_1.setBackgroundResource(R.drawable.right);									
									// The second argument is 1 for a right answer and 0 for a
									// wrong one.
									MyAudio.PlayRightWrong(v.getContext(), 1);								
							
							}
							else 
							{
								LinearLayout Pic_F_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_11);
							
									Pic_F_1.setBackgroundResource(R.drawable.wrong);
									MyAudio.PlayRightWrong(v.getContext(), 0);								
							}								
								
								
						}else if(id ==32){
							if(TextUtils.equals(v.getTag().toString(), "R"))
							{			
								LinearLayout Pic_F_1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_21);
							
								
									Pic_F_1.setBackgroundResource(R.drawable.right);									
									MyAudio.PlayRightWrong(v.getContext(), 1);								
							
							}
							else 
							{
								LinearLayout Pic_F_1 =(LinearLayout) getActivity().findViewById(R.id.Pic_F_21);
							
									Pic_F_1.setBackgroundResource(R.drawable.wrong);	
									MyAudio.PlayRightWrong(v.getContext(), 0);								
							}								
						
						}else if(id ==33){
							if(TextUtils.equals(v.getTag().toString(), "R"))
							{			
								LinearLayout Pic_F_1 =(LinearLayout) getActivity().findViewById(R.id.Pic_F_31);
							
									
									Pic_F_1.setBackgroundResource(R.drawable.right);									
									MyAudio.PlayRightWrong(v.getContext(), 1);								
							
							}
							else 
							{
								LinearLayout Pic_F_1 =(LinearLayout) getActivity().findViewById(R.id.Pic_F_31);
							
									Pic_F_1.setBackgroundResource(R.drawable.wrong);	
									MyAudio.PlayRightWrong(v.getContext(), 0);								
							}								
									
				
						}		
						
					}
				});				
				
				LinearLayout MainLayout_1 = (LinearLayout) myView
						.findViewById(R.id.MainLayout_1);
				
				
				LinearLayout MainLayout_2 = (LinearLayout) myView
						.findViewById(R.id.MainLayout_2);

				LinearLayout MainLayout_3 = (LinearLayout) myView
						.findViewById(R.id.MainLayout_3);
				
				TextView myNumberView = new TextView(getActivity());
				
				// The number label shows the sub unit value from the grouped query and is attached
				// only for the first option, i = 1.
				myNumberView.setText(Mutiple_sub_title_mm.get(j));
				myNumberView.setId(234235);
				
				myLayout_params1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				myLayout_params1.gravity = Gravity.CENTER;		
				
				myNumberView.setLayoutParams(myLayout_params1);
				myNumberView.setGravity(Gravity.CENTER_HORIZONTAL);	
				
				
				LinearLayout Number_One = (LinearLayout) myView
						.findViewById(R.id.Number_One);
				LinearLayout Number_Two = (LinearLayout) myView
						.findViewById(R.id.Number_Two);
				LinearLayout Number_Three = (LinearLayout) myView
						.findViewById(R.id.Number_Three);
				LinearLayout Pic_123 = (LinearLayout) myView
						.findViewById(R.id.Pic_1);
				LinearLayout Pic_456 = (LinearLayout) myView
						.findViewById(R.id.Pic_2);
				LinearLayout Pic_789 = (LinearLayout) myView
						.findViewById(R.id.Pic_3);
				
				
				// j picks the block: 0 uses Number_One, Pic_1, A and B, 1 uses Number_Two, Pic_2,
				// C and D, and 2 uses Number_Three, Pic_3, E and F; views built for any later sub
				// unit are attached nowhere.
				if(j == 0){
					
					if(i == 1){
						
						Number_One.addView(myNumberView);						
						Number_One.setBackgroundResource(R.drawable.circle_in_white);
						myInsideViewButtons.addView(myImage_first);						
						myInsideViewButtons.addView(AnswerTextView_1);
						Pic_123.addView(myInsideViewButtons);						
					}
					
					// Options 1 and 2 go into the upper container and options 3 and up into the
					// lower one; for example, a sub unit with five rows puts its picture into
					// Pic_1, rows 1 and 2 into AlinearLayout1 and rows 3 and 4 into
					// BlinearLayout1.
					if(i < 3){
						
						CqlinearLayout2.addView(firstValue);
						CqlinearLayout2.addView(secondValue);
						
										
						CqlinearLayout2.addView(myImage);
							
						CqlinearLayout1.addView(CqlinearLayout2);
						AlinearLayout1.addView(CqlinearLayout1);
						
					}	
					else{
						// Here the option goes into myInsideViewButtons instead of
						// CqlinearLayout2, so it is stacked vertically under the same centred
						// wrapper.
						myInsideViewButtons.addView(firstValue);
						myInsideViewButtons.addView(secondValue);


						myInsideViewButtons.addView(myImage);
						
						CqlinearLayout1.addView(myInsideViewButtons);					
						
						BlinearLayout1.addView(CqlinearLayout1);
					}
					
					// The background is set once per option and repeated each time with the same
					// drawable, so only blocks that have at least one option receive it.
					MainLayout_1.setBackgroundResource(R.drawable.listening_background);
					
				}					
				else if(j == 1){

					if(i == 1){
						
						Number_Two.addView(myNumberView);						
						Number_Two.setBackgroundResource(R.drawable.circle_in_white);
						myInsideViewButtons.addView(myImage_first);						
						myInsideViewButtons.addView(AnswerTextView_1);
						Pic_456.addView(myInsideViewButtons);						
					}
					
					if(i < 3){
						
						CqlinearLayout2.addView(firstValue);
						CqlinearLayout2.addView(secondValue);
						
										
						CqlinearLayout2.addView(myImage);
							
						CqlinearLayout1.addView(CqlinearLayout2);
						ClinearLayout1.addView(CqlinearLayout1);
						
					}	
					else{
						myInsideViewButtons.addView(firstValue);
						myInsideViewButtons.addView(secondValue);


						myInsideViewButtons.addView(myImage);
						
						CqlinearLayout1.addView(myInsideViewButtons);					
						
						DlinearLayout1.addView(CqlinearLayout1);
					}
					
					MainLayout_2.setBackgroundResource(R.drawable.listening_background);
					
				}			
				
				else if(j == 2){

					if(i == 1){
						
						Number_Three.addView(myNumberView);						
						Number_Three.setBackgroundResource(R.drawable.circle_in_white);
						myInsideViewButtons.addView(myImage_first);						
						myInsideViewButtons.addView(AnswerTextView_1);
						Pic_789.addView(myInsideViewButtons);						
					}
					
					if(i < 3){
						
						CqlinearLayout2.addView(firstValue);
						CqlinearLayout2.addView(secondValue);
						
										
						CqlinearLayout2.addView(myImage);
							
						CqlinearLayout1.addView(CqlinearLayout2);
						ElinearLayout1.addView(CqlinearLayout1);
						
					}	
					else{
						myInsideViewButtons.addView(firstValue);
						myInsideViewButtons.addView(secondValue);


						myInsideViewButtons.addView(myImage);
						
						CqlinearLayout1.addView(myInsideViewButtons);					
						
						FlinearLayout1.addView(CqlinearLayout1);
					}
					
					MainLayout_3.setBackgroundResource(R.drawable.listening_background);
					
				
			    }
			
			}
			// Increments only after all of a sub unit's options are built, so every option in one
			// block shares the same id.
			Tag++;
		}
		// Closing the helper here happens after every per-sub-unit query, so no cursor query on db
		// may be moved after this line.
		myDbHelper.close();

		return myView;
	}

	/**
	 * Sets the text from stringValue and colors its first 16 characters.
	 */
	private void setColor(TextView myTextView, String string, String string2,
			int i) {
		// The text comes from the static stringValue, not from the two string parameters, and HTML
		// in it is rendered.
		myTextView.setText(Html.fromHtml(stringValue),
				TextView.BufferType.SPANNABLE);

		// The cast succeeds because the text was set with BufferType.SPANNABLE just above.
		Spannable Sbuilder = (Spannable) myTextView.getText();

		// i is used directly as the ARGB color of the span.
		CharacterStyle span = new ForegroundColorSpan(i);

		// change the color
		Sbuilder.setSpan(span, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
