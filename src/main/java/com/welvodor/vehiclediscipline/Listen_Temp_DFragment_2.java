/*
 * Builds a listening-exercise screen entirely in code from a local SQLite database, using the
 * chapter, question-type and block arguments handed to the fragment. A joined query over tbl_Main
 * and tbl_CategoryType supplies the category name, the titles and the audio tag. A grouped query
 * then lists the distinct non-empty Sub_Unit values, and one more query per sub unit fetches that
 * unit's rows. Each row becomes a block of text plus an image, placed into one of three fixed
 * groups of the inflated layout according to the sub unit's position and the row's position. The
 * language preference LANG_MYAN_ENG decides which text column is read and whether the bundled font
 * is applied. Play and stop buttons drive the application's MyAudio object, and tapping a row
 * image marks one of three picture frames right or wrong.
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
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

	/**
	 * Has no state of its own beyond the fields below; the whole screen is rebuilt from the
	 * database each time onCreateView runs.
	 */
	public class Listen_Temp_DFragment_2 extends Fragment
	{	
		private TextView QuestionTitle_1;
		private TextView QuestionTitle_2;
		private TextView QuestionTitle_3;
	
		private TextView QuestionTag;
		private TextView AnswerTextView_1;
		
		/**
		 * Reassigned on every inner-loop pass to the AlinearLayout1 view of the inflated layout,
		 * so it always refers to that same container.
		 */
		private LinearLayout myLInearLayout;
		private LinearLayout FirstLInearLayout;
		private LinearLayout QuestionTagLInearLayout;
		private LinearLayout LanguageHelpLInearLayout;
		private ImageView myImage;
		private ImageView LanguageImage;
		/**
		 * firstValue, secondValue and myImage hold the views of the row currently being built and
		 * are overwritten on each pass, so after onCreateView they refer to the last row built.
		 * The click listeners work from the clicked view and do not read these fields.
		 */
		private TextView firstValue;
		private TextViewEx firstValueEx;
		private TextView secondValue;
		private Button valueB;
		private TextView MainTitle;
		private TextView LanguageDes;	
		
		String BeginStr = "<![CDATA[";
		
	    static int unit_section_resID = 0;

	    /**
	     * Opened in onCreateView and used both inside the first try block and later inside the
	     * sub-unit loop, so it must remain open until myDbHelper.close() at the end of that
	     * method.
	     */
	    SQLiteDatabase db;
	    
	    /**
	     * Static, so it is shared across all instances; setColor renders this value rather than
	     * any of its own parameters.
	     */
	    static String stringValue = "";  
	    
	    /**
	     * Static and reassigned on every onCreateView; the preferences file is named after
	     * MenuMainActivity's simple class name.
	     */
	    static SharedPreferences prefs2;

		/**
		 * Runs three queries, fills parallel lists, and then builds and attaches every view of the
		 * screen before returning the inflated root. Database creation failures and Android
		 * SQLExceptions propagate out of this method. The title code requires the first query to
		 * return at least two rows, and get(1) throws IndexOutOfBoundsException otherwise.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// These lists are filled in step from the same cursor row, so index i in each one
			// refers to the same database row.
			ArrayList<String> ques_tag = new ArrayList<String>();
			ArrayList<String> ques_paragraph = new ArrayList<String>();
			
			ArrayList<String> ques_answer = new ArrayList<String>();
			ArrayList<String> ques_audio = new ArrayList<String>();
			
			ArrayList<String> imagename_title = new ArrayList<String>();
			
			ArrayList<String> section_txt = new ArrayList<String>();
			ArrayList<String> section = new ArrayList<String>();
			
			MyUtilities utilities = new MyUtilities();
			// If the stored TextSize value is not a decimal integer string, parseInt throws
			// NumberFormatException and the screen is never built.
			int font_size = Integer.parseInt(utilities.getPreferenceValue(getActivity(), "TextSize")); 
						
			Typeface typeFace = null;
			
			int test = Integer.parseInt(utilities.getPreferenceValue(getActivity(), "TextSize")); 
			// sizer is the size passed to setTextSize for every text view built below; the
			// one-argument form is interpreted in scaled pixels.
			int sizer = test;
			
			prefs2 = getActivity().getSharedPreferences(
					MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		    	    	
	    	DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());   // local
	
	        // All three argument keys must be present, and getArguments() must not be null. The
	        // three values are bound to the query placeholders in this order.
	        String chap_query = this.getArguments().getString("chap_no");
	        String type_query = this.getArguments().getString("ques_type_no"); 
	        String serial_query = this.getArguments().getString("block_type_no");
			
			try
			{
				myDbHelper.createDataBase();
			} 
			catch (IOException ioe) 
			{
				// Error is not caught anywhere in this method, so a failure to create the database
				// ends view creation.
				throw new Error("Unable to create database");
			}
			
			try
			{
				myDbHelper.openDataBase();
				db = myDbHelper.getReadableDatabase();
				
				// SELECT * over a join returns tbl_Main's columns first and tbl_CategoryType's
				// after them, so the numeric column indexes below refer to that combined order.
				Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { chap_query, type_query, serial_query });
						
							while (cursor.moveToNext()) 
							{
								section.add(cursor.getString(6)); 
								
								// The preference is reread for every row, but it cannot change
								// during the loop, so every row takes the same branch.
								String lang_que =prefs2.getString("LANG_MYAN_ENG", "");
						        // An empty or "0" setting reads column 8; any other value reads
						        // column 7. For example, a setting of "1" stores column 7 as the
						        // title.
						        if(TextUtils.equals(lang_que,"")||TextUtils.equals(lang_que,"0"))
						        {
						        	imagename_title.add(cursor.getString(8)); 	
						        }
						        else
						        {
									imagename_title.add(cursor.getString(7)); 		
						        }
																						
								ques_paragraph.add(cursor.getString(9));  
								ques_audio.add(cursor.getString(13));
								ques_tag.add(cursor.getString(11));		
							}
							// Closed before the next query is issued; the same db handle is then
							// reused.
							cursor.close();
							
							// The grouping yields one row per distinct non-empty Sub_Unit value.
							// There is no ORDER BY, so the loop index z below follows whatever
							// order SQLite returns.
							Cursor cursorSubCate = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != '' Group by Sub_Unit", new String[] { chap_query, type_query, serial_query });	
							
										while (cursorSubCate.moveToNext()) 
										{
											// The number of entries collected here sets how many
											// times the sub-unit loop runs. Each value is later
											// bound as a query parameter, so it must match the
											// Sub_Unit column exactly.
											section_txt.add(cursorSubCate.getString(2));  										
										}
										cursorSubCate.close();
			}
			catch (SQLException sqle)
			{
				// Android's runtime SQLException is rethrown unchanged, so it propagates out of
				// onCreateView.
				throw sqle;
			}
			catch (java.sql.SQLException e)
			{
				// This exception is only logged. Execution continues with whatever rows the lists
				// had received by that point.
				e.printStackTrace();
			}
							
							// Starts at 1 and grows by one after each sub unit, so images in the
							// first sub unit get id 31, the second 32 and the third 33.
							int id_end = 1;
							// Because the parent is null, the layout_ attributes on the XML root
							// are not applied against the container.
							View rootView = inflater.inflate(R.layout.listen_temp_dfragment_2, null); 
							
							try
							{
								// If the asset cannot be loaded, typeFace stays null, and
								// setTypeface(null) then falls back to the default font.
								typeFace = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF"); 
					            } 
							catch (Exception e) 
							{
					            e.printStackTrace();
					            }
							                    
							                    // This single params object is shared by cat_name,
							                    // MainTitle and MainTitle_2, so the 20-pixel left
							                    // margin applies to all three.
							                    LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
							                    LinearLayout capturelinearLayout1 = (LinearLayout)rootView.findViewById(R.id.MainlinearLayout1);
							                       
							                       textViewLayout.leftMargin = 20;		
							                          
							                 		MainTitle = new TextView(getActivity());
							                      	// Index 0 is the title of the first row returned by
							                      	// the joined query.
							                      	MainTitle.setText(imagename_title.get(0));    
							                      	MainTitle.setId(2345); 
							                      	MainTitle.setLayoutParams(textViewLayout);				                      		                               
							                      	MainTitle.setPadding(25, 10, 5, 20); 
							                       	MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
							                       	
							                       	// Read once here and reused for every later language
							                       	// check, including those inside both loops.
							                       	String lang =prefs2.getString("LANG_MYAN_ENG", "");
							                       	
							                        // Both branches use the same size; only the empty or
							                        // "0" language setting applies the bundled typeface.
							                        if(TextUtils.equals(lang,"")||TextUtils.equals(lang,"0"))
							                       	{														
							                       	MainTitle.setTypeface(typeFace); 
							                   
							                       	MainTitle.setTextSize(sizer);			                        		                        	
							                       	}
							                       	else
							                       	{
							                       		MainTitle.setTextSize(sizer);			                         		                        	
							                       	}
							                        
							                       	TextView cat_name = new TextView(getActivity());
							                       	// Shows the category text from the first row. It is
							                       	// added before MainTitle, so the category appears
							                       	// above the title.
							                       	cat_name.setText(section.get(0));    
							                       	cat_name.setId(2345); 
							                       	cat_name.setLayoutParams(textViewLayout);				                      		                               
							                       	cat_name.setTextSize(sizer);
							                       	cat_name.setPadding(25, 10, 5, 20); 
							                       	cat_name.setTextColor(getResources().getColorStateList(R.color.title_color));
							                       		
							                       	capturelinearLayout1.addView(cat_name);
							                      	
							                     	capturelinearLayout1.addView(MainTitle);
							                                
							                      	TextView MainTitle_2 = new TextView(getActivity());
							                      	// Requires a second row from the joined query; with
							                      	// only one row, get(1) throws.
							                      	MainTitle_2.setText(imagename_title.get(1));    
							                      	MainTitle_2.setId(2345); 
							                      	MainTitle_2.setLayoutParams(textViewLayout);				                      		                               
							                      	MainTitle_2.setPadding(25, 10, 5, 20); 
							                      	MainTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));
							                      	
							                        if(TextUtils.equals(lang,"")||TextUtils.equals(lang,"0"))
							                       	{														
							                       	MainTitle_2.setTypeface(typeFace); 											
							                       	MainTitle_2.setTextSize(sizer);
							                       	
							                       	}
							                       	else
							                       	{
							                       	MainTitle_2.setTextSize(sizer);			                         		                        	
							                       	}

							                      	// A horizontal strip holding the play and stop
							                      	// buttons, inset 30 pixels from the left with a
							                      	// 35-pixel bottom margin.
							                      	LinearLayout linearLayout_audio_controller = new LinearLayout(getActivity()); 
										    		linearLayout_audio_controller.setId(61);  
										    		
										    		linearLayout_audio_controller.setOrientation(LinearLayout.HORIZONTAL);
										    		LinearLayout.LayoutParams lpAudioButton = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										    		lpAudioButton.setMargins(30, 0, 0, 35);
										    		
										    		linearLayout_audio_controller.setLayoutParams(lpAudioButton);
										    		linearLayout_audio_controller.setBackgroundResource(R.drawable.audio_background);
										    		
										    		final ImageView imgViewPlayLabelTest = new ImageView(getActivity().getApplicationContext()); 
										    		LinearLayout.LayoutParams lpPlayBtnImgViewTxtLabel = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
										    		
										    		imgViewPlayLabelTest.setImageResource(R.drawable.speak_btn_pressed);
										    		imgViewPlayLabelTest.setPadding(35, 15, 35,15);
										    		// The tag carries the first row's column 11 value,
										    		// which the click handler passes as text to
										    		// PlayMyAudio.
										    		imgViewPlayLabelTest.setTag(ques_tag.get(0));
										    		// The cast requires the app's Application object to
										    		// be a MyAudio. Any exception during playback is
										    		// logged and shown to the user as an "Error!" toast.
										    		imgViewPlayLabelTest.setOnClickListener(new OnClickListener() {
										    		
										    			@Override
										    			public void onClick(View view) {
										    				try { 
										    					
										    					//  PLAY THE AUDIO NARRATION
										    					((MyAudio) getActivity().getApplication()).PlayMyAudio(view.getContext(),view.getTag().toString()); 
										    					 									    					 										    					
										    				} 										    			  
										    				catch (IllegalStateException e) {
				  								    			    e.printStackTrace();	
				  								    			    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
										    				} catch (Exception e) {
										    					 e.printStackTrace();
										    					 Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
										    				}
										    				
										    			}
										    		});
									    
									    	
									    	final ImageView imgViewStopLabelTest = new ImageView(getActivity().getApplicationContext()); 
									    	LinearLayout.LayoutParams lpStopBtnImgViewTxtLabel = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
									    		
									    	imgViewStopLabelTest.setImageResource(R.drawable.stop_btn_pressed);
									    	imgViewStopLabelTest.setPadding(35, 15, 35,15);
									    	
									    	// Stopping reports nothing to the user; exceptions are
									    	// only logged.
									    	imgViewStopLabelTest.setOnClickListener(new OnClickListener() {
									    			
									    			@Override
									    			public void onClick(View view) {
									    				try {
									    					((MyAudio) getActivity().getApplication()).StopMyAudio();
									    					
										    				} catch (IllegalStateException e) {
										    					    e.printStackTrace();
										    					
										    				} catch (Exception e) {
										    					    e.printStackTrace();										    					
										    				}
									    				
									    			}
									    		});
									    		
									    	linearLayout_audio_controller.addView(imgViewPlayLabelTest); 
									    	linearLayout_audio_controller.addView(imgViewStopLabelTest);  
								                       
									    	// Added after cat_name and MainTitle, so the controls
									    	// sit below the titles in MainlinearLayout1.
									    	capturelinearLayout1.addView(linearLayout_audio_controller);    
							              
								    	// One pass per distinct sub unit. Only z values 0, 1 and 2
								    	// have placement branches below, so views built for a
								    	// fourth or later sub unit are never attached.
								    	for(int z = 0;z<section_txt.size();z++)
								                   {
								                   
								                	// Fresh per sub unit and filled in step from
								                	// cursor_sub, so index a refers to the same row in
								                	// each list.
								                	ArrayList<String> ans_txt = new ArrayList<String>();
								                	ArrayList<String> ans_txt_1 = new ArrayList<String>();
								                	ArrayList<String> ans_tag = new ArrayList<String>();
								    				ArrayList<String> ques_type = new ArrayList<String>();
								    				ArrayList<String> imagename_cname = new ArrayList<String>();
								                   
								                   // This query has no join and no QuesType filter, so
								                   // it returns every tbl_Main row in the unit and
								                   // block with this Sub_Unit, and column indexes refer
								                   // to tbl_Main alone.
								                   Cursor cursor_sub = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?", new String[] { chap_query, serial_query, section_txt.get(z) });
								                   
								                   while (cursor_sub.moveToNext()) 
								                   {
								                	   // Column 6 becomes the HTML heading text, column 5
								                	   // becomes the right/wrong tag, column 11 is compared
								                	   // against "UseThis", and column 9 names a drawable
								                	   // for that case.
								                	   imagename_cname.add(cursor_sub.getString(6));
								                	   ans_tag.add(cursor_sub.getString(5));
								              		
								              	      if(TextUtils.equals(lang,"")||TextUtils.equals(lang,"0"))
									                       	{														
								              	    	 	ans_txt.add(cursor_sub.getString(8));
									                       	}
									                       	else
									                       	{
								              	    	   ans_txt.add(cursor_sub.getString(7));
									                       	}
								              		ques_type.add(cursor_sub.getString(11));
								              		ans_txt_1.add(cursor_sub.getString(9));
								                   }
								                   cursor_sub.close();
								                   
								                   // Each row becomes one block whose destination
								                   // depends on a: row 0 is the sub-unit header, rows 1
								                   // and 2 go to the first container of the group, and
								                   // rows 3 and later go to the second.
								                   for(int a = 0; a<ans_txt.size();a++)
								                   {
								                       
									                       LinearLayout linearLayout_1 = new LinearLayout(getActivity());       
									                       linearLayout_1.setOrientation(LinearLayout.VERTICAL);
									                       
									            		    LinearLayout.LayoutParams  llp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									            		    // Setting width directly overrides the MATCH_PARENT
									            		    // passed to the constructor, so each block is 250
									            		    // pixels wide and centred.
									            		    llp2.width= 250;
									            		    llp2.setMargins(10, 10, 10, 10);
									            		    llp2.gravity = Gravity.CENTER;
									            		    linearLayout_1.setLayoutParams(llp2);
									            		    linearLayout_1.setGravity(Gravity.CENTER_HORIZONTAL);
									                        
									            			LinearLayout linearLayout_2 = new LinearLayout(getActivity());
									            			linearLayout_2.setOrientation(LinearLayout.VERTICAL);
									            			linearLayout_2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
									                        
									                        FirstLInearLayout = new LinearLayout(getActivity());
									                        FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
									                        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									                        flp.gravity = Gravity.CENTER;
											                FirstLInearLayout.setLayoutParams(flp);  
											                // Indexes the category list by z, so the joined
											                // query must have returned more than z rows, or
											                // get(z) throws.
											                FirstLInearLayout.setTag(section.get(z));
											                
											                LinearLayout linearLayout_3 = new LinearLayout(getActivity());
										            		linearLayout_3.setOrientation(LinearLayout.VERTICAL);
										            		linearLayout_3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));   
									                         
										            	    // The lookups return the same views on every pass.
										            	    // A/B serve z 0, C/D serve z 1, and E/F serve z 2,
										            	    // the first of each pair for rows 1 and 2 and the
										            	    // second for rows 3 onward.
										            	    myLInearLayout = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
										            	    LinearLayout linearLayout_4 = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
										            	    LinearLayout linearLayout_5 = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
										            	    LinearLayout linearLayout_6 = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
										            	    LinearLayout linearLayout_7 = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
										                	LinearLayout linearLayout_8 = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
										                	LinearLayout linearLayout_9 = (LinearLayout) rootView.findViewById(R.id.FlinearLayout1);
										            	            	    
										                    myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
										                      
										                    firstValue = new TextView(getActivity());
										                    // The SPANNABLE buffer type keeps the parsed HTML
										                    // styling as spans on the view's text.
										                    firstValue.setText(Html.fromHtml(imagename_cname.get(a)), TextView.BufferType.SPANNABLE);
										                    LinearLayout.LayoutParams txlp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										                    txlp2.gravity = Gravity.CENTER;
										                    firstValue.setLayoutParams(txlp2);
										           	    	firstValue.setTextSize(sizer);
										           	 	    firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
		                                                                     	
										           	     secondValue = new TextView(getActivity());
											             secondValue.setText(ans_txt.get(a));                      
											             LinearLayout.LayoutParams tlp3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
											             tlp3.gravity = Gravity.CENTER;
											              secondValue.setLayoutParams(tlp3);                     
											              secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
											              // As with the titles, only the empty or "0" language
											              // setting applies the bundled typeface to the answer
											              // text.
											              if(TextUtils.equals(lang,"")||TextUtils.equals(lang,"0"))
									                       	{														
											           	    secondValue.setTextSize(sizer);
									                       	secondValue.setTypeface(typeFace);
									                       	}
									                       	else
									                       	{
									                       	secondValue.setTextSize(sizer);
									                       	}
										            	            
										            		 int  img_resID;
										                
										                        // For "UseThis" rows, the drawable is named by
										                        // column 9; otherwise it is red_btn_pressed_
										                        // followed by the row index, so a = 2 looks up
										                        // red_btn_pressed_2. getIdentifier returns 0 when no
										                        // drawable has that name.
										                        if(TextUtils.equals(ques_type.get(a), "UseThis")) 
										            		    { 
										            		    	img_resID = this.getActivity().getApplicationContext().getResources().getIdentifier(ans_txt_1.get(a),"drawable",this.getActivity().getApplicationContext().getPackageName());
										            		    }
										            		    else 
										                        {  
							
											            		    img_resID = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_" + String.valueOf(a), "drawable", this.getActivity().getApplicationContext().getPackageName()); 
									                        
										                        }   					                      
										                    
										                        myImage = new ImageView(getActivity().getApplicationContext());
										                        LinearLayout.LayoutParams blp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										                        blp2.topMargin = 10;
										                        blp2.gravity = Gravity.CENTER_HORIZONTAL;
										                        myImage.setLayoutParams(blp2);
										                        myImage.setImageResource(img_resID);
										                        // The tag is column 5 of the row; the click handler
										                        // treats exactly "R" as a right answer.
										                        myImage.setTag(ans_tag.get(a));
										                        // ids 31 to 33 tell which sub unit's picture frame gets marked right or wrong
										                        myImage.setId(id_end+30); 
										                        myImage.setOnClickListener(new OnClickListener() 
										            	        {
										            			        // The image's id picks the frame: 31 is Pic_Fixed_1,
										            			        // 32 is Pic_Fixed_2 and 33 is Pic_Fixed_3, looked up
										            			        // in the activity's view hierarchy. For example, an
										            			        // image with id 33 and tag "W" gives Pic_Fixed_3 the
										            			        // wrong background and plays sound code 0. Ids
										            			        // outside 31 to 33 do nothing.
										            			        public void onClick(View v){
										            			    
										            			            if(v.getId()==31){
										            			    
										            			                // Any tag other than exactly "R", including a
										            			                // lowercase "r", takes the wrong branch.
										            			                if(TextUtils.equals(v.getTag().toString(), "R"))
										            			                {                     
										            			                  LinearLayout empty = (LinearLayout)getActivity().findViewById(R.id.Pic_Fixed_1);
										            			                  empty.setBackgroundResource(R.drawable.right);
										            			                  MyAudio.PlayRightWrong(v.getContext(),1);
										            			                }
										            			                else
										            			                {
										            			                 LinearLayout empty = (LinearLayout)getActivity().findViewById(R.id.Pic_Fixed_1);
										            			                 empty.setBackgroundResource(R.drawable.wrong);
										            			                 MyAudio.PlayRightWrong(v.getContext(),0);
										            			                }
										            			                 }
										            			            else if(v.getId()==32)
										            			            {
										            			    
										            			                if(TextUtils.equals(v.getTag().toString(), "R"))
										            			                {
										            			                  LinearLayout empty1 = (LinearLayout)getActivity().findViewById(R.id.Pic_Fixed_2);
										            			                  empty1.setBackgroundResource(R.drawable.right);
										            			                  MyAudio.PlayRightWrong(v.getContext(),1);
										            			                }
										            			                else
										            			                {
										            			                  LinearLayout empty1 = (LinearLayout)getActivity().findViewById(R.id.Pic_Fixed_2);
										            			                  empty1.setBackgroundResource(R.drawable.wrong);
										            			                  MyAudio.PlayRightWrong(v.getContext(),0);
										            			                }
										            			    
										            			           }
										            			          else if(v.getId()==33)
										            			           {
										            			    
										            			                if(TextUtils.equals(v.getTag().toString(), "R"))
										            			                {
										            			                  LinearLayout empty2 = (LinearLayout)getActivity().findViewById(R.id.Pic_Fixed_3);
										            			                  empty2.setBackgroundResource(R.drawable.right);
										            			                  MyAudio.PlayRightWrong(v.getContext(),1);
										            			                }
										            			                else
										            			                {
										            			                  LinearLayout empty2 = (LinearLayout)getActivity().findViewById(R.id.Pic_Fixed_3);
										            			                  empty2.setBackgroundResource(R.drawable.wrong);
										            			                  MyAudio.PlayRightWrong(v.getContext(),0);
										            			                }
										            			                   }
										            		       			}
										            	        });
										                        
										                        // Each sub unit's background is set once per row of
										                        // that sub unit; repeating the call leaves the same
										                        // result.
										                        LinearLayout Main_Layout_1 =(LinearLayout) rootView.findViewById(R.id.MainLayout_1);
								                  				LinearLayout Main_Layout_2 =(LinearLayout) rootView.findViewById(R.id.MainLayout_2);
								                  				LinearLayout Main_Layout_3 =(LinearLayout) rootView.findViewById(R.id.MainLayout_3);
								                       
								                  				// A new title view is created for every row, but
								                  				// only the one built for row 0 is attached, in its
								                  				// sub unit's Number_ holder.
								                  				TextView Main_Title_2 = new TextView(getActivity());
								                  				Main_Title_2.setText(section_txt.get(z));    
								                  				Main_Title_2.setId(234235); 
								                  				LinearLayout.LayoutParams tlp4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								                  				tlp4.gravity = Gravity.CENTER;
								                  				Main_Title_2.setLayoutParams(tlp4);	
								                  				Main_Title_2.setGravity(Gravity.CENTER_HORIZONTAL);
								                       
								                  				LinearLayout A = (LinearLayout) rootView.findViewById(R.id.Number_One);
								                 				LinearLayout B = (LinearLayout) rootView.findViewById(R.id.Number_Two);
								                 				LinearLayout C = (LinearLayout) rootView.findViewById(R.id.Number_Three);
								                       
								                 				// A_1, B_1 and C_1 hold the italic header text of
								                 				// sub units 0, 1 and 2 respectively.
								                 				LinearLayout A_1 = (LinearLayout) rootView.findViewById(R.id.Pic_1);
								                 				LinearLayout B_1 = (LinearLayout) rootView.findViewById(R.id.Pic_2);
								                 				LinearLayout C_1 = (LinearLayout) rootView.findViewById(R.id.Pic_3);
								                       
								                       // For row 0 of a sub unit, only its HTML heading is
								                       // shown; that row's answer text and image are built
								                       // but not attached.
								                       if(z == 0)
								                       { 
								                      switch(a){
								                    
								                    case 0 : 
								                   			  A.addView(Main_Title_2);
												              A.setBackgroundResource(R.drawable.circle_in_white);
												           	  // A null family with ITALIC applies italic to the
												           	  // default typeface, replacing any typeface already
												           	  // set on firstValue.
												           	  firstValue.setTypeface(null, Typeface.ITALIC);
												   
												           	  	linearLayout_2.addView(firstValue);
												           	  	A_1.addView(linearLayout_2);  										            					               
                  					
								                    break;
								                    case 1 :
								                    // Rows 1 and 2 share this case; each adds its own
								                    // 250-pixel block to AlinearLayout1, which was set
								                    // horizontal above, so the two sit side by side.
								                    case 2 :
									                               
									           	            linearLayout_3.addView(firstValue);
									                        linearLayout_3.addView(secondValue);
									                        linearLayout_3.addView(myImage);
									                        linearLayout_1.addView(linearLayout_3);
									                        linearLayout_4.addView(linearLayout_1);
									            				
								                      break;
								                    // Row 3 and any later rows stack vertically in a
								                    // fresh linearLayout_2 inside BlinearLayout1.
								                    default :
								                        linearLayout_2.addView(firstValue);
								                        linearLayout_2.addView(secondValue);
								           	            linearLayout_2.addView(myImage);
								           	            linearLayout_1.addView(linearLayout_2);
								                        linearLayout_5.addView(linearLayout_1);
								            				
								                        }
								                   
								                 Main_Layout_1.setBackgroundResource(R.drawable.listening_background);
								                   }
								                  else if(z == 1)
								                   {
								                 	  // Same placement as sub unit 0, but using holders B
								                 	  // and B_1 and containers C and D.
								                 	  switch(a){
					                    
												                    case 0 : 
												                   
												                   			// Row 0 of the second sub unit supplies the header
												                   			// and the italic heading text.
												                   			B.addView(Main_Title_2);
												                   			B.setBackgroundResource(R.drawable.circle_in_white);
												           	             firstValue.setTypeface(null, Typeface.ITALIC);
												            					               
										           	            linearLayout_2.addView(firstValue);
										           	            B_1.addView(linearLayout_2);
		                  					
												                    break;
												                    case 1 :
												                    case 2 :
												                               
														                    linearLayout_3.addView(firstValue);						           	             
											           	                    linearLayout_3.addView(secondValue);
											                                linearLayout_3.addView(myImage);
											                                linearLayout_1.addView(linearLayout_3);
											           	                    // Rows 1 and 2 of the second sub unit go to
											           	                    // ClinearLayout1.
											           	                    linearLayout_6.addView(linearLayout_1);
														                        
												                      break;
												                    default :
												                         linearLayout_2.addView(firstValue);
												           	            linearLayout_2.addView(secondValue);
												           	            linearLayout_2.addView(myImage);
												           	            linearLayout_1.addView(linearLayout_2);
												                        // Rows 3 and later of the second sub unit go to
												                        // DlinearLayout1.
												                        linearLayout_7.addView(linearLayout_1);
												            				
												                        }
											                    Main_Layout_2.setBackgroundResource(R.drawable.listening_background);
										                    }
											                   else if(z ==2)
											                   {
											                     // Same placement again, using holders C and C_1 and
											                     // containers E and F.
											                     switch(a){
											                    
											                    case 0 : 
											                   
											           	         C.addView(Main_Title_2);
											            		 C.setBackgroundResource(R.drawable.circle_in_white);
											           	             firstValue.setTypeface(null, Typeface.ITALIC);				           	            
									
											           	             linearLayout_2.addView(firstValue);
												           	 C_1.addView(linearLayout_2);  
				                  					
											                    break;
											                    case 1 :
											                    case 2 :
											                               
														                    linearLayout_3.addView(firstValue);
														                    linearLayout_3.addView(secondValue);
														                    linearLayout_3.addView(myImage);
														                    linearLayout_1.addView(linearLayout_3);
														                    // Rows 1 and 2 of the third sub unit go to
														                    // ElinearLayout1.
														                    linearLayout_8.addView(linearLayout_1);
														 					            				
											                      break;
											                    default :
											                         linearLayout_2.addView(firstValue);
											                    	 linearLayout_2.addView(secondValue);
												           	         linearLayout_2.addView(myImage);
											           	             linearLayout_1.addView(linearLayout_2);
											                         // Rows 3 and later of the third sub unit go to
											                         // FlinearLayout1.
											                         linearLayout_9.addView(linearLayout_1);
											            				
											                        }
													           	  
														      Main_Layout_3.setBackgroundResource(R.drawable.listening_background);
										        	   }
								                   }
								        	   // Incremented once per sub unit, not per row, so all
								        	   // images within one sub unit share the same id and
								        	   // mark the same frame.
								        	   id_end++;
								       }  
								       // Called only after every query has finished, because db
								       // was obtained from this helper.
								       myDbHelper.close();
					
								return rootView;
		
		}

		/**
		 * Renders the static stringValue as HTML into the view and then colours its first 16
		 * characters; the rendered text must be at least 16 characters long or setSpan throws
		 * IndexOutOfBoundsException.
		 */
		@SuppressWarnings("deprecation")
		private void setColor(TextView view, String fulltext, String subtext, int color) {
			view.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
			
			// The cast succeeds because the text was set with BufferType.SPANNABLE on the previous
			// line.
			Spannable str = (Spannable) view.getText();
		    str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
		}
	}
