/*
 * Runs a listening quiz screen. onCreateView reads every tbl_Main row matching the REF_NO argument
 * into parallel static lists, shows the first row, and wires three answer buttons that compare
 * their digit to AnsResult, the current row's fifth column. A correct pick, or the reveal button,
 * starts NEXT_AsyncTaskRunner, which waits two seconds on a background thread and then calls
 * NextQuestion on the UI thread. NextQuestion advances the shared index tempCounter, refills the
 * same views and rebinds the buttons; past the last row it sets tempCounter to -1 and shows a
 * dialog instead. The lists, tempCounter and AnsResult are static, so all instances share them,
 * and onCreateView resets them before loading.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Later methods find their views through getActivity().findViewById, so the fragment must still be
 * attached when NextQuestion, ShowAnsNumber or getTranslation run.
 */
public class Listen_Temp_3_Set_1_Fragment extends Fragment {
		/**
		 * Set from the helper's readable database in onCreateView and closed once the tbl_Main
		 * rows are read; no other method here touches it.
		 */
		SQLiteDatabase db;
		/**
		 * Loaded from assets in onCreateView; stays null if loading throws.
		 */
		Typeface typeFace = null;
		String BeginStr = "<![CDATA[";
		/**
		 * Static, so it holds the preferences of whichever instance ran onCreateView last; the
		 * file is named after MenuMainActivity's simple name and is read for LANG_MYAN_ENG.
		 */
		static SharedPreferences prefs2;
		/**
		 * Correct option of the current row as text, from C5_Items. Answer buttons compare it to
		 * "1", "2" or "3", the reveal button parses it with Integer.valueOf, and the first speaker
		 * image looks up a raw resource by this name.
		 */
		static String AnsResult;
		
		/**
		 * Set each time the second speaker image is tapped; the stop image cancels whichever task
		 * is stored here.
		 */
		AsyncTaskRunner2 runner2 = null;
		/**
		 * Guard for NEXT_AsyncTaskRunner: set in onPreExecute and cleared in onPostExecute, so a
		 * runner started while another is still waiting cancels itself instead of skipping a
		 * second question.
		 */
		boolean nextPending = false;
		/**
		 * Pieces of the question_range argument split on '~', refreshed by each onCreateView.
		 */
		static String[] questionRange ;
		ArrayList<String> questionItems = new ArrayList<String>();
	 	 
		/**
		 * Parallel lists filled row by row in query order: index i in every list belongs to the
		 * same tbl_Main row, and tempCounter indexes all of them. This one holds column 1.
		 */
		static ArrayList<String> blockcodeItems = new ArrayList<String>();
		/**
		 * Column 0, shown in red in tv_Number.
		 */
		static ArrayList<String> serialNoItems = new ArrayList<String>();
		/**
		 * Column 2, the question text shown in tv_Question.
		 */
		static ArrayList<String> C1_Items = new ArrayList<String>();
		/**
		 * Columns 3 to 5 fill C2 to C4, the three option texts shown in tv_Text_1 to tv_Text_3.
		 */
		static ArrayList<String> C2_Items = new ArrayList<String>();
		static ArrayList<String> C3_Items = new ArrayList<String>();
		static ArrayList<String> C4_Items = new ArrayList<String>();
		/**
		 * Column 6, the answer digit copied into AnsResult.
		 */
		static ArrayList<String> C5_Items = new ArrayList<String>();
		static ArrayList<String> C6_Items = new ArrayList<String>();
		  
		/**
		 * Index of the row on screen, or -1 once the last row has been passed. Static and reset to
		 * 0 in onCreateView.
		 */
		static Integer tempCounter = 0;
		
		
		/**
		 * Source of the TextSize preference, which onCreateView parses as an int base size.
		 */
		MyUtilities textSizeObj = new MyUtilities();
	 
		/**
		 * Defaults only until onCreateView runs; after that title sizes are base plus 3 and plus
		 * 2, body is the base. For a stored "14": 17, 16 and 14.
		 */
		int btitleTsize = 14;
		int titleTsize = 14;
		int bodyTsize = 14;
		
		private TextView QuestionTag;
		private TextView QuestionTitle_1;
		private TextView QuestionTitle_2;
		private TextView QuestionTitle_3;
		
		private TextView AnswerTextView_1;

		private TextView MainTitle;
		private TextView LanguageDes;
		private ImageView LanguageImage;
		private Button 	 valueB;
		private TextView firstValue;
		private TextView secondValue;
		private ImageView myImage;
		private LinearLayout myLInearLayout;
		private TextViewEx firstValueEx;
		private LinearLayout QuestionTagLInearLayout;

		private LinearLayout LanguageHelpLInearLayout;

		static int unit_section_resID = 0;
		static String stringValue = "";
		/**
		 * Builds the quiz view: loads the rows for REF_NO, shows row 0 and wires the answer,
		 * reveal, speaker, stop, OK and reset controls. At least one row must match, since row 0
		 * is read with get(0) and an empty result throws IndexOutOfBoundsException. TextSize must
		 * parse as an int, or Integer.parseInt throws NumberFormatException.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, final ViewGroup container,
				Bundle savedInstanceState) {
		 	 			AnsResult = "";
					    ArrayList<Integer> myArrayFList = new ArrayList<Integer>();
						ArrayList<String> myArrayList = new ArrayList<String>();
						
						
				    	// Static state survives from earlier instances, so the index is reset
				    	// before the lists are rebuilt and refilled.
				    	tempCounter = 0;
					    // The preference is read three times and parsed each time; a stored "12"
					    // gives 15, 14 and 12.
					    btitleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity() ,"TextSize")) + 3;
	    				titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity() ,"TextSize")) + 2;
	    				bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(getActivity() ,"TextSize"));
	    				
					    DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
						// getArguments() must be non-null and hold question_range or this line
						// throws; for example "1~20" becomes {"1", "20"}.
						questionRange =  this.getArguments().getString ("question_range").split("~");
						 this.getArguments().getString ("chap_no");
						 String myanmar_word = this.getArguments().getString ("myanmar_word");
						 MyUtilities obj = new MyUtilities();
						 // REF_NO is the only argument that filters which tbl_Main rows become the
						 // questions.
						 final String refNo = this.getArguments().getString("REF_NO");
						 questionItems = new ArrayList<String>();
					 	 
						 // New list objects replace the statics rather than clearing them, so rows
						 // from a previous instance never mix with this query's rows.
						 blockcodeItems = new ArrayList<String>();
						 serialNoItems = new ArrayList<String>();
						 C1_Items = new ArrayList<String>();
						 C2_Items = new ArrayList<String>();
						 C3_Items = new ArrayList<String>();
						 C4_Items = new ArrayList<String>();
						 C5_Items = new ArrayList<String>();
						 C6_Items = new ArrayList<String>();
						 
						 // Context.MODE_PRIVATE keeps the file readable only by this app.
						 prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),
								  											 			Context.MODE_PRIVATE);
						 
						 // createDataBase must run before openDataBase; an IOException becomes an
						 // unchecked Error thrown out of onCreateView.
						 try {

					    	 myDbHelper.createDataBase();
					 
					 	} catch (IOException ioe) {
					 		throw new Error("Unable to create database");
					 	}
					 	
					 	try {
					 
					 		myDbHelper.openDataBase();
						    db = myDbHelper.getReadableDatabase();
						    String selectQuery = "";
						    MyUtilities myobj = new MyUtilities();
					 
						    // The ? placeholder binds refNo as a value instead of splicing it into
						    // the SQL text. With no ORDER BY, rows arrive in whatever order SQLite
						    // returns them, and that order becomes the question order.
						    selectQuery = "select * from tbl_Main Where RefNo = ?" ;

						    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(refNo) });
					          // Columns are read by position: 0 serial number, 1 block code, 2
					          // question, 3 to 5 option texts, 6 answer digit. A change in
					          // tbl_Main's column order shifts every list.
					          while (cursor.moveToNext()) {
					        	  serialNoItems.add(cursor.getString(0));
					        	  blockcodeItems.add(cursor.getString(1));
					        	  
					        	  C1_Items.add(cursor.getString(2));
					        	 
					        	  C2_Items.add(cursor.getString(3));
					        	  
					        	  C3_Items.add(cursor.getString(4));
					        	 
					        	  C4_Items.add(cursor.getString(5));
					        	  
					        	  C5_Items.add(cursor.getString(6));
					        	  
					          }
					 
					          // Cursor and database are both closed here; everything after this
					          // reads only the lists.
					          cursor.close();
					          db.close();
					 
					 	} catch (SQLException sqle) {
					 		// android.database.SQLException is rethrown unchanged;
					 		// java.sql.SQLException below is only printed, leaving the lists with
					 		// whatever rows were read before it.
					 		throw sqle;
					 	} catch (java.sql.SQLException e) {
					 		e.printStackTrace();
					 	}
					 	
						 
					 	// Inflated without a parent, so this call does not attach the view; the
					 	// framework adds the returned view to the container.
					 	View v = inflater.inflate(R.layout.listen_fragment_3, null);
					 
					 	
					 		try {
								 // On failure the trace is printed and typeFace stays null for
								 // every setTypeface call below.
								 typeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
								} catch (Exception e) {
								     e.printStackTrace();
								}
					 	
					 	
							  
							  		AnsResult = "";
								 	// Row 0's answer matches tempCounter, which was reset to 0
								 	// above.
								 	AnsResult = C5_Items.get(0);
								 	
								 	// This local hides the field of the same name and is reused
								 	// for five views: tv_Number gets the serial number in red,
								 	// tv_Question the question in blue at body size plus 2, and
								 	// tv_Text_1 to tv_Text_3 the option texts in black.
								 	TextView QuestionTag =(TextView)v.findViewById(R.id.tv_Number);
								 	QuestionTag.setTextSize(bodyTsize);
								 	QuestionTag.setTextColor(Color.RED);
								 	QuestionTag.setText(serialNoItems.get(0));
								 	
								 	QuestionTag = (TextView)v.findViewById(R.id.tv_Question);
								 	
								 	QuestionTag.setTypeface(typeFace);
								 	QuestionTag.setTextSize( bodyTsize + 2);
								 	QuestionTag.setTextColor(Color.BLUE);
								 	QuestionTag.setText(C1_Items.get(0));
								 	
								 	
								 	QuestionTag = (TextView)v.findViewById(R.id.tv_Text_1);
								 	QuestionTag.setTypeface(typeFace); 
								 	QuestionTag.setTextSize(bodyTsize);
								 	QuestionTag.setTextColor(Color.BLACK);
								 	QuestionTag.setText(C2_Items.get(0));
								 	
								 	QuestionTag = (TextView)v.findViewById(R.id.tv_Text_2);
								 	QuestionTag.setTextSize(bodyTsize);
								 	QuestionTag.setTypeface(typeFace); 
								 	QuestionTag.setTextColor(Color.BLACK);
								 	QuestionTag.setText(C3_Items.get(0));
								 	
								 	QuestionTag = (TextView)v.findViewById(R.id.tv_Text_3);
								 	QuestionTag.setTextSize(bodyTsize);
								 	QuestionTag.setTypeface(typeFace); 
								 	QuestionTag.setTextColor(Color.BLACK);
								 	QuestionTag.setText(C4_Items.get(0));
							 				 	
								   
						          if (TextUtils.equals( obj.getPreferenceValue(v.getContext(), "ShowTran"),"Hide")
						        		  		|| 
						        		  TextUtils.equals( obj.getPreferenceValue(v.getContext(), "ShowTran"),"")	)
						          {
						        	
						        	
						          }else if (TextUtils.equals( obj.getPreferenceValue(v.getContext(), "ShowTran"), null) 	)
						          {
						        	  
						        	
						          }
								           
		 
		 				// Reveal button: highlights the correct option through ShowAnsNumber, then
		 				// starts the two-second delay to the next question. Integer.valueOf throws
		 				// NumberFormatException if the fifth column is not a number.
		 				ImageButton ib_ans_btn = (ImageButton)v.findViewById(R.id.ib_ans_btn);
						ib_ans_btn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								  
								  Context context = arg0.getContext();
								  ShowAnsNumber(Integer.valueOf(AnsResult));
								  new  NEXT_AsyncTaskRunner(context).execute();
								 	
							}

					     });


							 	
 
		 				// Shared indicator layout; all three answer listeners switch its
		 				// background between the right and wrong circles.
		 				LinearLayout Number_One = (LinearLayout)v.findViewById(R.id.Number_One);
						ImageButton imageButton1 = (ImageButton)v.findViewById(R.id.imageButton1);
						// Option 1: a match plays the right sound, marks Number_One and queues the
						// next question; a miss plays the wrong sound and stays on the same
						// question so the user can try again.
						imageButton1.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
							 
								  Context context = arg0.getContext();
								  
								  if (TextUtils.equals( "1", AnsResult))
								  {
									  MyAudio.PlayRightWrong(context, 1);
									  Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
									  new  NEXT_AsyncTaskRunner(context).execute();
									  
								  }else
								  {
									  MyAudio.PlayRightWrong(context, 0);
									  Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
									  
								  }
								  
								 	
							}});

						
						
						// Same flow as option 1, matching "2".
						ImageButton imageButton2 = (ImageButton)v.findViewById(R.id.imageButton2);
						imageButton2.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								  Context context = arg0.getContext();
								  if (TextUtils.equals( "2", AnsResult))
								  {
									  MyAudio.PlayRightWrong(context, 1);
									  Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
									  new  NEXT_AsyncTaskRunner(context).execute();
									  
								  }else
								  {
									  MyAudio.PlayRightWrong(context, 0);
									  Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
									  
								  }
								  
								 	
							}});
						
						
						
						
						// Same flow as option 1, matching "3".
						ImageButton imageButton3 = (ImageButton)v.findViewById(R.id.imageButton3);
						imageButton3.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								  
								  Context context = arg0.getContext();
								  
								  if (TextUtils.equals( "3", AnsResult))
								  {
									  MyAudio.PlayRightWrong(context, 1);
									  Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
									  new  NEXT_AsyncTaskRunner(context).execute();
									 
								  }else
								  {
									  MyAudio.PlayRightWrong(context, 0);
									  Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
									  
								  }
								 	
							}});
						
						
						
							 
				    LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
								LinearLayout.LayoutParams.WRAP_CONTENT);
				    LinearLayout MainlinearLayout = (LinearLayout)v.findViewById(R.id.MainlinearLayout1);
					
				  	MainlinearLayout.setGravity(Gravity.CENTER);
					// Title view for the myanmar_word argument, sized btitleTsize and colored from
					// R.color.title_color.
					MainTitle = new TextView(getActivity());
					MainTitle.setText(myanmar_word);
					MainTitle.setLayoutParams(Main_params);
					MainTitle.setTextSize(btitleTsize);
					MainTitle.setPadding(0, 10, 0, 20);
					MainTitle.setTypeface(typeFace);
					MainTitle.setTextColor(this.getResources().getColorStateList(R.color.title_color));
					MainTitle.setGravity(Gravity.CENTER);
					 
				  	 
					
					// Empty when the key has never been stored; further down it decides whether
					// secondValue uses the loaded font.
					final String langMyanEng = prefs2.getString("LANG_MYAN_ENG","");
					if (TextUtils.equals(langMyanEng, "") )
					{
						
						 
					}else if (TextUtils.equals(langMyanEng, "0"))
					{
						
							
					}
					  
					// Horizontal, centered container styled with audio_background.
					LinearLayout AudioLinear = new LinearLayout(getActivity());
					AudioLinear.setId(61);
					AudioLinear.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams  main_layout_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
						   																				LinearLayout.LayoutParams.WRAP_CONTENT);
					main_layout_param.setMargins(0, 0, 0, 0);
					AudioLinear.setBackgroundResource(R.drawable.audio_background);
					AudioLinear.setLayoutParams(main_layout_param);		
					AudioLinear.setGravity(Gravity.CENTER);
					// First speaker image: plays the raw resource whose name equals AnsResult.
					ImageView iv = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams   first_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
																	 LinearLayout.LayoutParams.WRAP_CONTENT);
					
					iv.setImageResource(R.drawable.speak_btn_pressed);
					iv.setPadding(35, 10, 35, 10);
					iv.setOnClickListener(new ImageView.OnClickListener(){
				    			
								@Override
								public void onClick(View view) {
										
										// plays the raw resource named after the current answer
										Resources res = getActivity().getApplicationContext().getResources();
										
										// getIdentifier returns 0 when no raw resource has that
										// name, and the 0 is passed on as is; an exception from
										// the playback call is caught and shown as an "Error!"
										// toast.
										int resId = res.getIdentifier(AnsResult , "raw", getActivity().getApplicationContext().getPackageName());
										
										try {
											
											((MyAudio) getActivity().getApplication()).methodStartingPlayback(resId);

											}catch (IllegalStateException e) {
											  e.printStackTrace();
												Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
											}catch (Exception e) {
											  e.printStackTrace();
												Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
											}
								 
								
								}} );
					
					
					ImageView speak2 = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams speakParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
											 LinearLayout.LayoutParams.WRAP_CONTENT);
					speak2.setImageResource(R.drawable.speak_btn_pressed_2);
					speak2.setPadding(35, 10, 35, 10);
					// Each tap starts a new AsyncTaskRunner2 and overwrites runner2, so the stop
					// image can reach only the latest task.
					speak2.setOnClickListener(new ImageView.OnClickListener(){
					    			
									@Override
									public void onClick(View view) {
											
											runner2 = new AsyncTaskRunner2();
											runner2.execute();
										
									}

								});
					 
					ImageView ivstop = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams   stop_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
																	 LinearLayout.LayoutParams.WRAP_CONTENT);
					
					
					ivstop.setImageResource(R.drawable.stop_btn_pressed);
					ivstop.setPadding(35, 10, 35, 10);
					// Stops MyAudio's playback first, then cancels runner2; before any speak2 tap
					// runner2 is null, and the resulting NullPointerException lands in the generic
					// catch.
					ivstop.setOnClickListener(new ImageView.OnClickListener(){
				    			
							@Override
								public void onClick(View view) {
									
									  try
									  {
										  
										   ((MyAudio) getActivity().getApplication()).StopMyAudio();
										   runner2.cancel(true);
										   
									  } catch (IllegalStateException e) {
											
												e.printStackTrace();
										  }catch (Exception e)
											{
												e.printStackTrace();
											}
								 
								
								}} );
					  
					
					ImageView okImage = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams   ok_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
							 LinearLayout.LayoutParams.WRAP_CONTENT);
					
					okImage.setImageResource(R.drawable.ok_reset_btn_pressed);
					okImage.setBackgroundResource(R.drawable.imok);
					okImage.setLayoutParams(ok_param);
					okImage.setId(1000000);
					 // Appends row 0's block code to the comma-separated Q1 preference: an empty
					 // Q1 gets the code alone, so with codes "B1" then "B2" the value becomes
					 // "B1,B2" with no leading comma. The image then disables itself, so one view
					 // adds the code once.
					 okImage.setOnClickListener(new ImageView.OnClickListener(){
		    			
							@Override
							public void onClick(View view) {
								MyUtilities MU_Obj = new MyUtilities();
								if (TextUtils.equals(	MU_Obj.getPreferenceValue(view.getContext(), "Q1"), ""))
								{
									MU_Obj.storePreferenceKeyValue(view.getContext(), "Q1", blockcodeItems.get(0));
									
								}else
								{
									MU_Obj.storePreferenceKeyValue(view.getContext(), "Q1",
											MU_Obj.getPreferenceValue(view.getContext(), "Q1") + "," + blockcodeItems.get(0));
									
								}
							 
							view.setEnabled(false);
							
					
					}} );
				 
					 
					ImageView ResetImage = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams   Reset_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
							 LinearLayout.LayoutParams.WRAP_CONTENT);
					 
					ResetImage.setImageResource(R.drawable.ok_reset_btn_pressed);
					ResetImage.setBackgroundResource(R.drawable.reset_ques);
					ResetImage.setId(2000000);
					ResetImage.setLayoutParams(Reset_params);
					// Writes an empty Q1, which the OK handler treats as a list with no entries,
					// then disables itself.
					ResetImage.setOnClickListener(new ImageView.OnClickListener(){
		    			
							@Override
							public void onClick(View view) {
								
								MyUtilities MU_Obj = new MyUtilities();
								MU_Obj.storePreferenceKeyValue(view.getContext(), "Q1", "");
								
								view.setEnabled(false);
								 
					}} );						 
					
					// Width is overwritten with 250 pixels after construction, replacing
					// MATCH_PARENT.
					LinearLayout  linear_First = new LinearLayout(getActivity());
					linear_First.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
							 , LinearLayout.LayoutParams.WRAP_CONTENT); 
					 layoutParams.width = 250;
					 layoutParams.setMargins(10, 30, 10, 30);
					 layoutParams.gravity = Gravity.CENTER;
					 linear_First.setLayoutParams(layoutParams);		  
					 linear_First.setGravity(Gravity.CENTER_HORIZONTAL);
						 
				    LinearLayout  linear_Second = new LinearLayout(getActivity());
					linear_Second.setOrientation(LinearLayout.VERTICAL);
					layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
							,  LinearLayout.LayoutParams.WRAP_CONTENT); 
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					linear_Second.setLayoutParams(layoutParams);		  
					linear_Second.setGravity(Gravity.CENTER_HORIZONTAL);
					
					LinearLayout  linear_Third = new LinearLayout(getActivity());
					linear_Third.setOrientation(LinearLayout.VERTICAL);
					layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT	, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.gravity = Gravity.CENTER;			
					linear_Third.setLayoutParams(layoutParams);		  
				  
					LinearLayout  linear_ImageMain = new LinearLayout(getActivity());
					linear_ImageMain.setOrientation(LinearLayout.VERTICAL);
					layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT	, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.gravity = Gravity.CENTER;			
					linear_ImageMain.setLayoutParams(layoutParams);		  
					
					firstValue = new TextView(getActivity());
					LinearLayout.LayoutParams   fvalue_params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT
			                , LinearLayout.LayoutParams.WRAP_CONTENT); 
					
					fvalue_params.gravity = Gravity.CENTER;
					firstValue.setLayoutParams(fvalue_params);
					 
					firstValue.setTextSize(bodyTsize);
					 
					firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
					
					
					secondValue = new TextView(getActivity());
					LinearLayout.LayoutParams   svalue_params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT
			                , LinearLayout.LayoutParams.WRAP_CONTENT); 
					secondValue.setId(234235);
					svalue_params.gravity = Gravity.CENTER;
					secondValue.setLayoutParams(svalue_params);
					secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
					
					// An empty or "0" language setting applies the loaded font to secondValue; any
					// other value keeps the default font at the same size.
					if (TextUtils.equals(langMyanEng, "") || TextUtils.equals(langMyanEng, "0"))
					{
						secondValue.setTextSize(bodyTsize);
						secondValue.setTypeface(typeFace);
					}else 
					{
						secondValue.setTextSize(bodyTsize);
						
					}
					
					
					 
						// Drawables here are found by name at runtime; getIdentifier returns 0 if
						// the name is missing.
						Resources res0 = getActivity().getApplicationContext().getResources();
						int resID0 = res0.getIdentifier("red_btn_pressed_1" , "drawable", getActivity().getApplicationContext().getPackageName());
						ImageView redImage_F = new ImageView(getActivity().getApplicationContext());
						LinearLayout.LayoutParams   red_param_F = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
						 , LinearLayout.LayoutParams.WRAP_CONTENT);
						red_param_F.topMargin = 10; 
						red_param_F.bottomMargin = 15; 
						red_param_F.gravity = Gravity.CENTER;
						redImage_F.setLayoutParams(red_param_F);
						redImage_F.setImageResource(resID0);
						
						 
						Resources res1 = getActivity().getApplicationContext().getResources();
						int resID1 = res1.getIdentifier("red_btn_pressed_2" , "drawable", getActivity().getApplicationContext().getPackageName());
						ImageView redImage_S = new ImageView(getActivity().getApplicationContext());
						LinearLayout.LayoutParams   red_param_S = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
						 , LinearLayout.LayoutParams.WRAP_CONTENT);
						red_param_S.topMargin = 10; 
						red_param_S.bottomMargin = 15; 
						red_param_S.gravity = Gravity.CENTER;
						redImage_S.setLayoutParams(red_param_S);
						redImage_S.setImageResource(resID1);
						
						// Each repeat builds a new image with fresh params and reassigns
						// redImage_S, so the variable keeps only the last one.
						res1 = getActivity().getApplicationContext().getResources();
						resID1 = res1.getIdentifier("red_btn_pressed_2" , "drawable", getActivity().getApplicationContext().getPackageName());
						redImage_S = new ImageView(getActivity().getApplicationContext());
						red_param_S = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
						 , LinearLayout.LayoutParams.WRAP_CONTENT);
						red_param_S.topMargin = 10; 
						red_param_S.bottomMargin = 15; 
						red_param_S.gravity = Gravity.CENTER;
						redImage_S.setLayoutParams(red_param_S);
						redImage_S.setImageResource(resID1);
						
						res1 = getActivity().getApplicationContext().getResources();
						resID1 = res1.getIdentifier("red_btn_pressed_2" , "drawable", getActivity().getApplicationContext().getPackageName());
						redImage_S = new ImageView(getActivity().getApplicationContext());
						red_param_S = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
						 , LinearLayout.LayoutParams.WRAP_CONTENT);
						red_param_S.topMargin = 10; 
						red_param_S.bottomMargin = 15; 
						red_param_S.gravity = Gravity.CENTER;
						redImage_S.setLayoutParams(red_param_S);
						redImage_S.setImageResource(resID1);
						
						
							 
 
				   // Starts with no image (resource 0) and ID 31, which the click handler below
				   // checks.
				   myImage=new ImageView(getActivity().getApplicationContext());
				   LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
			                , LinearLayout.LayoutParams.WRAP_CONTENT); 
				   imageParams.topMargin = 10;
				   imageParams.gravity = Gravity.CENTER;
				   myImage.setLayoutParams(imageParams);
				   myImage.setId(31);
				   myImage.setImageResource(0);
				   
				   
				   // Dispatches on view ID 31, 32 or 33 to mark Pic_F_1, Pic_F_2 or Pic_F_3, with
				   // a tag of "R" meaning right. The tag must be set before a click, because
				   // toString on a null tag throws NullPointerException.
				   myImage.setOnClickListener(new ImageView.OnClickListener(){
		    			
							@Override
							public void onClick(View view) {
								
								if (view.getId()==31)
								{
									
									if ( TextUtils.equals(view.getTag().toString(), "R") )
									{
										LinearLayout view1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
										view1.setBackgroundResource(R.drawable.right); 
										MyAudio.PlayRightWrong(view.getContext(), 1);
									}else
									{
										
										LinearLayout view1 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_1);
										view1.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(view.getContext(), 0);
										
									 
									}
								}else if (view.getId()==32)
								{
									
									if ( TextUtils.equals(view.getTag().toString(), "R") )
									{
										LinearLayout view2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
										view2.setBackgroundResource(R.drawable.right); 
										MyAudio.PlayRightWrong(view.getContext(), 1);
									}else
									{
										
										LinearLayout view2 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_2);
										view2.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(view.getContext(), 0);
										
									 
									}
								}else if (view.getId()==33)
								{
									
									if ( TextUtils.equals(view.getTag().toString(), "R") )
									{
										LinearLayout view3 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
										view3.setBackgroundResource(R.drawable.right); 
										MyAudio.PlayRightWrong(view.getContext(), 1);
									}else
									{
										
										LinearLayout view3 = (LinearLayout) getActivity().findViewById(R.id.Pic_F_3);
										view3.setBackgroundResource(R.drawable.wrong);
										MyAudio.PlayRightWrong(view.getContext(), 0);
										
									 
									}
								}
								 	 
							}  
				   
				   });
				   
				
				   LinearLayout mainLayout = (LinearLayout) v.findViewById(R.id.MainLayout_1);
				   
				   LinearLayout    Pic_F_Layout= (LinearLayout)v.findViewById(R.id.Pic_1);
						
				    // The returned view shows row 0; NextQuestion later writes the next rows into
				    // these same views through getActivity().findViewById.
				    return v;
		}    
	
	
	
	/**
	 * Delays the move to the next question by two seconds without blocking the UI thread, then
	 * advances on the UI thread. An AsyncTask runs once, so every trigger creates a new instance.
	 */
	class NEXT_AsyncTaskRunner extends AsyncTask<String, String, String> {

	       Context innerContext;
	      public NEXT_AsyncTaskRunner(Context context) {
	    	  innerContext = context;
	      }
	     
	 
	       /**
	        * Sleeps 2000 ms on a background thread; an interruption is printed, and the empty
	        * result is returned either way.
	        */
	       protected String doInBackground(String... params) {

	            try
	            {
	            	Thread.sleep(2000);
	            	
	            }catch (Exception e)
	            {
	            	e.printStackTrace();
	            }
	             
	            return "";
	       }

	 

	       @Override
	       protected void onPostExecute(String result) {

	    	  // The guard is cleared first so a later runner can start. If the fragment has been
	    	  // detached, getActivity() is null and NextQuestion would fail, so it returns without
	    	  // advancing.
	    	  nextPending = false;
	    	  if (getActivity() == null) return;
	    	  NextQuestion(innerContext);
	       }

	 

	      @Override
	       protected void onPreExecute() {
	    	  // Runs on the UI thread before the background work. A cancelled task gets
	    	  // onCancelled instead of onPostExecute, so a burst of taps during the delay advances
	    	  // only one question.
	    	  if (nextPending) cancel(true); else nextPending = true;
	       }

	}
	
	/**
	 * Advances tempCounter and redraws the shared views for that row, or ends the quiz. With 5
	 * rows the index goes 0, 1, 2, 3, 4; at 4, which equals size-1, it becomes -1 and the dialog
	 * appears instead of a redraw. It also rebinds the three answer listeners so they use the
	 * freshly looked-up Number_One.
	 */
	public void NextQuestion(Context context)
	{
		final Context innerContext = context; 
	  	
		// -1 marks that the last question has been passed
		if (tempCounter == serialNoItems.size()-1)
		{
			tempCounter = -1;
		}else
			tempCounter += 1;
		// This branch returns before any list access, so get is never called with -1.
		if (tempCounter == -1)
		{
			// BUTTON_POSITIVE finishes the activity. BUTTON_NEGATIVE starts another delayed runner
			// while tempCounter is -1, so that runner's NextQuestion call steps it to 0 and
			// restarts from the first row.
			DialogInterface.OnClickListener dialogClickListener = new AlertDialog.OnClickListener(){
				
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
						case DialogInterface.BUTTON_POSITIVE:
							getActivity().finish();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							new  NEXT_AsyncTaskRunner(innerContext).execute();
							// The runner's callback comes two seconds later, so the value is still
							// -1 when NextQuestion reads it.
							tempCounter = -1;
							break;
						}
					}
				};
					
				// The message set here is replaced after show() by R.string.que_text_8 in the
				// loaded font; the dialog's message TextView exists only once the dialog is shown,
				// which is why findViewById comes after builder.show().
				AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Info!!").setIcon(R.drawable.main_bullet)
						.setMessage("Hello world")
						.setPositiveButton("No", dialogClickListener)
						.setNegativeButton("Try Again!", dialogClickListener);
																			
				AlertDialog dialog = builder.show();
				TextView messageView = (TextView)dialog.findViewById(android.R.id.message);
				messageView.setText(context.getResources().getString(R.string.que_text_8));
				messageView.setTextSize(15);
				messageView.setTypeface(Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF"));
				dialog.show();			
				return;
		}
		
		// Clears any highlight from the reveal button by restoring the plain backgrounds of all
		// three option buttons.
		ShowAnsNumber(-1);
		
		AnsResult = "";
		
		
	 	// tempCounter is in range here: 1 to size-1 after a normal step, or 0 after a restart.
	 	AnsResult = C5_Items.get(tempCounter);
	 	// Reset to the neutral circle, and final so the new listeners below can change it.
	 	final LinearLayout Number_One = (LinearLayout)getActivity().findViewById(R.id.Number_One);
	 	Number_One.setBackgroundResource(R.drawable.circle_in_white);
	 	TextView QuestionTag =(TextView)getActivity().findViewById(R.id.tv_Number);
	 	QuestionTag.setTextSize(bodyTsize);
	 	QuestionTag.setTextColor(Color.RED);
	 	QuestionTag.setText(serialNoItems.get(tempCounter));
	 	
	 	// These are the views set up in onCreateView. They keep the typeface set there, while
	 	// tv_Question's size changes to bodyTsize.
	 	QuestionTag =(TextView) getActivity().findViewById(R.id.tv_Question);
	 	QuestionTag.setTextSize(bodyTsize );
	 	QuestionTag.setTextColor(Color.BLUE);
	 	QuestionTag.setText(C1_Items.get(tempCounter));
	 	QuestionTag.setPadding(0, 0, 5, 10);
	 	
	 	QuestionTag = (TextView)getActivity().findViewById(R.id.tv_Text_1);
	 	QuestionTag.setTextSize(bodyTsize);
	 	QuestionTag.setTextColor(Color.BLACK);
	 	QuestionTag.setText(C2_Items.get(tempCounter));
	 	QuestionTag.setPadding(0, 0, 5, 10);
	 	
	 	QuestionTag = (TextView)getActivity().findViewById(R.id.tv_Text_2);
	 	QuestionTag.setTextSize(bodyTsize);
	 	QuestionTag.setTextColor(Color.BLACK);
	 	QuestionTag.setText(C3_Items.get(tempCounter));
	 	QuestionTag.setPadding(0, 0, 5, 10);
	 	
	 	QuestionTag = (TextView)getActivity().findViewById(R.id.tv_Text_3);
	 	QuestionTag.setTextSize(bodyTsize);
	 	QuestionTag.setTextColor(Color.BLACK);
	 	QuestionTag.setText(C4_Items.get(tempCounter));
	 	QuestionTag.setPadding(0, 0, 5, 10);
						 				 	
		  
		  MyUtilities obj = new MyUtilities();
							 	 
		   
          if (TextUtils.equals( obj.getPreferenceValue(context, "ShowTran"),"Hide")
        		  		|| 
        		  TextUtils.equals( obj.getPreferenceValue(context, "ShowTran"),"")	)
          {
        	
        	
          }else if (TextUtils.equals( obj.getPreferenceValue(context, "ShowTran"), null) 	)
          {
        	  
        	
          }
          
			// Listeners are replaced for each question, with the same behaviour as in
			// onCreateView; they read the static AnsResult at click time.
			ImageButton imageButton1 = (ImageButton)getActivity().findViewById(R.id.imageButton1);
					
			imageButton1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					
					  Context context = arg0.getContext();
					  
					  if (TextUtils.equals( "1", AnsResult))
					  {
						  MyAudio.PlayRightWrong(context, 1);
						  Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						  new  NEXT_AsyncTaskRunner(context).execute();
						  
					  }else
					  {
						  MyAudio.PlayRightWrong(context, 0);
						  Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
						  
					  }
					  
					 	
				}});
			
			
			
			
			ImageButton imageButton2 = (ImageButton)getActivity().findViewById(R.id.imageButton2);
			imageButton2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					
					final Context context = arg0.getContext();
					if (TextUtils.equals( "2", AnsResult))
					  {
						  MyAudio.PlayRightWrong(context, 1);
						  Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						  new  NEXT_AsyncTaskRunner(context).execute();
						  
					  }else
					  {
						  MyAudio.PlayRightWrong(context, 0);
						  Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
						  
					  }
					 	
				}});
			
			
			
			
			ImageButton imageButton3 = (ImageButton)getActivity().findViewById(R.id.imageButton3);
			imageButton3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					
					  Context context = arg0.getContext();
					  if (TextUtils.equals( "3", AnsResult))
					  {
						  MyAudio.PlayRightWrong(context, 1);
						  Number_One.setBackgroundResource(R.drawable.circle_in_white_right);
						  new  NEXT_AsyncTaskRunner(context).execute();
						 
					  }else
					  {
						  MyAudio.PlayRightWrong(context, 0);
						  Number_One.setBackgroundResource(R.drawable.circle_in_white_wrong);
						  
					  }
					  	 
				}});
			
	}
	
	 
	
	/**
	 * Highlights one option button for 1, 2 or 3 and restores all three for -1; any other value
	 * leaves every button unchanged. One highlight is not cleared by the next, so NextQuestion's
	 * -1 call does the reset. The Integer is unboxed for each ==, so null throws
	 * NullPointerException.
	 */
	public void ShowAnsNumber(Integer value)
	{
		ImageButton imageButton1 = (ImageButton)getActivity().findViewById(R.id.imageButton1);
		ImageButton imageButton2 = (ImageButton)getActivity().findViewById(R.id.imageButton2);
		ImageButton imageButton3 = (ImageButton)getActivity().findViewById(R.id.imageButton3);
		
		if (value == 1)
		{
			imageButton1.setBackgroundResource(R.drawable.circle_btn_a1);
			 
		}else if (value == 2)
		{
			imageButton2.setBackgroundResource(R.drawable.circle_btn_b1);
			 
			
		}else if (value == 3)
		{
			imageButton3.setBackgroundResource(R.drawable.circle_btn_c1);
			 
			
		}else if (value == -1)
		{
			imageButton1.setBackgroundResource(R.drawable.circle_btn_a);
			imageButton2.setBackgroundResource(R.drawable.circle_btn_b);
			imageButton3.setBackgroundResource(R.drawable.circle_btn_c);
		}
		
	}
	 
 	 
	/**
	 * Runs MyAudio's five-argument playback off the UI thread with the question and option texts
	 * of row 3. With fewer than four rows, get(3) throws IndexOutOfBoundsException, which the
	 * catch prints.
	 */
	class AsyncTaskRunner2 extends AsyncTask<String, String, String> {

	     @Override
	       protected void onPreExecute() {
	       }

	 

	       @Override
	       protected String doInBackground(String... params) {

	         try
	         {
	            	 ((MyAudio) getActivity().getApplication()).methodStartingPlayback(getActivity(), C1_Items.get(3),C2_Items.get(3),C3_Items.get(3),C4_Items.get(3));
	            	  
	         }catch (Exception e)
	         {
	            	  e.printStackTrace();
	         }

	         return "";
	             
	       }

	 

	       @Override
	       protected void onPostExecute(String result) {

	       }

	}
	
	 

	/**
	 * Plays by thread name on a background thread, using "question_" plus row 0's block code and
	 * the current AnsResult.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

	     @Override
	       protected void onPreExecute() {
	       }

	 

	       @Override
	       protected String doInBackground(String... params) {

	         try
	         {
	            	  MyAudio.PlayByThreadName(getActivity(), "question_" + blockcodeItems.get(0), AnsResult);
	            	  
	         }catch (Exception e)
	         {
	            	  e.printStackTrace();
	         }

	         return "";
	             
	       }

	 

	       @Override
	       protected void onPostExecute(String result) {

	       }

	}
	
	/**
	 * Renders the static stringValue as HTML in txt, then colors characters 0 to 16 with the int
	 * color id. The rendered text must have at least 16 characters, or setSpan throws
	 * IndexOutOfBoundsException.
	 */
	private void setColor(TextView txt,String str,String s,int id){
        txt.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);    
        ((Spannable)txt.getText()).setSpan(new ForegroundColorSpan(id), 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
	
	
	
	/**
	 * Rewrites the five shared text views from row 0 in the loaded font, with black question text
	 * at body size plus 2 and the padding NextQuestion uses. It reads index 0 every time, whatever
	 * tempCounter holds.
	 */
	public void getTranslation()
	{
		 
			 TextView	QuestionTag =(TextView) getActivity().findViewById(R.id.tv_Number);
			 	QuestionTag.setTextSize(bodyTsize);
			 	QuestionTag.setTextColor(Color.RED);
			 	QuestionTag.setText(serialNoItems.get(0));
			 	
			 	QuestionTag =(TextView)  getActivity().findViewById(R.id.tv_Question);
			 	QuestionTag.setTextSize(bodyTsize + 2);
			 	QuestionTag.setTextColor(Color.BLACK);
			 	QuestionTag.setText(C1_Items.get(0));
			 	QuestionTag.setPadding(0, 0, 5, 10);
			 	QuestionTag.setTypeface(typeFace);
			 	
			 	QuestionTag = (TextView) getActivity().findViewById(R.id.tv_Text_1);
			 	QuestionTag.setTextSize(bodyTsize);
			 	QuestionTag.setTextColor(Color.BLACK);
			 	QuestionTag.setText(C2_Items.get(0));
			 	QuestionTag.setPadding(0, 0, 5, 10);
			 	QuestionTag.setTypeface(typeFace);
			 	
			 	QuestionTag = (TextView)getActivity().findViewById(R.id.tv_Text_2);
			 	QuestionTag.setTextSize(bodyTsize);
			 	QuestionTag.setTextColor(Color.BLACK);
			 	QuestionTag.setText(C3_Items.get(0));
			 	QuestionTag.setPadding(0, 0, 5, 10);
			 	QuestionTag.setTypeface(typeFace);
			 	
			 	QuestionTag = (TextView) getActivity().findViewById(R.id.tv_Text_3);
			 	QuestionTag.setTextSize(bodyTsize);
			 	QuestionTag.setTextColor(Color.BLACK);
			 	QuestionTag.setText(C4_Items.get(0));
			 	QuestionTag.setPadding(0, 0, 5, 10);
			 	QuestionTag.setTypeface(typeFace);
	             
	}
		
}
