/*
 * Builds a listening-exercise screen for one unit, question type and block, reading from a bundled
 * SQLite database. The fragment arguments select the rows. A first query supplies the header texts
 * and the audio file, a second lists the distinct non-empty sub units, and one query per sub unit
 * supplies the answer choices, which go into three fixed panels of the inflated layout. The
 * LANG_MYAN_ENG preference decides which text and image columns are read and whether the font
 * asset is applied. Tapping a choice checks its tag against "R" and marks the matching picture
 * panel right or wrong with a sound, while the play and stop buttons drive audio through the
 * application object.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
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

public class ListenFragment_C2 extends Fragment {

	private ImageView myImage;
	private Button valueB;
	private LinearLayout myLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private ImageView LanguageImage;
	private TextView firstValue;
	/**
	 * The view fields below are reassigned for every answer row built in onCreateView, so after it
	 * returns they hold only the last row's views.
	 */
	private TextViewEx firstValueEx ;
	private TextView secondValue;
	private TextView MainTitle;
	private TextView AnswerTextView_1;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private TextView LanguageDes;
	
	static int unit_section_resID;

	/**
	 * The sub unit loop uses this handle after the query try block has finished, so it must stay
	 * open until myDbHelper.close() at the end of onCreateView.
	 */
	SQLiteDatabase db;
	/**
	 * Static and reassigned on every onCreateView, so all instances of this fragment share the
	 * last preferences object fetched.
	 */
	static SharedPreferences prefs2 ;
	static String stringValue = "" ;
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

		// The lists filled by the first query are parallel: index i of each holds a value from row
		// i of that query's cursor.
		ArrayList<String> arrayOfUsers = new ArrayList<String>();
		ArrayList<String> Engtitle = new ArrayList<String>();
		ArrayList<String> SelectedUserID= new ArrayList<String>();
		ArrayList<String> ArrayOfSubUnit = new ArrayList<String>();
		ArrayList<String> ImgNameArrayOfUsers = new ArrayList<String>();
		ArrayList<String> Headertitle = new ArrayList<String>();
		ArrayList<String> audio_file = new ArrayList<String>();
		
		MyUtilities util= new MyUtilities();
		// The TextSize preference must parse as an int or parseInt throws NumberFormatException;
		// for "16", font_t1 is 18 and font_t2 is 16.
		int font_t1=Integer.parseInt(util.getPreferenceValue(getActivity(),"TextSize"))+2;
		int font_t2=Integer.parseInt(util.getPreferenceValue(getActivity(),"TextSize"));
		
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		String Unitno=getArguments().getString("chap_no");
		String QuessionTypeno=getArguments().getString("ques_type_no");
		String Block_Type_No= getArguments().getString("block_type_no");
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		// The helper's database must exist before it can be opened, so createDataBase runs first
		// and its IOException is turned into an Error that aborts view creation.
		try {

			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			myDbHelper.openDataBase();
			db=myDbHelper.getReadableDatabase();
	        // Arguments are passed through String.valueOf, so a missing argument is bound as the
	        // text "null" rather than SQL NULL and simply matches no rows.
	        Cursor c = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(Unitno), String.valueOf(QuessionTypeno), String.valueOf(Block_Type_No) });

	        while(c.moveToNext())
	        {
				Headertitle.add(c.getString(6));
				
				// An empty or "0" preference selects the column 8 text and column 15 image name,
				// and any other value selects columns 7 and 14.
				String text =prefs2.getString("LANG_MYAN_ENG", "") ;
				if(TextUtils.equals(text, "") || TextUtils.equals(text, "0"))
				{
					arrayOfUsers.add(c.getString(8));
					ImgNameArrayOfUsers.add(c.getString(15));
				}
				else
				{
					arrayOfUsers.add(c.getString(7));
					ImgNameArrayOfUsers.add(c.getString(14));
				}
				
				SelectedUserID.add(c.getString(13));
				audio_file.add(c.getString(11));
	        }
	        c.close();
	        
			// Rows with an empty Sub_Unit are left out, and GROUP BY collapses repeats, so each
			// sub unit label from column 2 appears once.
			c = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ? And tbl_Main.Sub_Unit != ''"+" Group by Sub_Unit", new String[] { String.valueOf(Unitno), String.valueOf(QuessionTypeno), String.valueOf(Block_Type_No) });
			
			while(c.moveToNext())
			{
				ArrayOfSubUnit.add(c.getString(2));
			}
			c.close();
	        
	        }
	        catch (SQLException sqle) {
	        	// A runtime SQLException from the query is rethrown, while the checked
	        	// java.sql.SQLException from openDataBase is only printed and creation continues.
	        	throw sqle;
			} catch (java.sql.SQLException e1) {
				e1.printStackTrace();
			}
		
		int m=1;
		View rowView = inflater.inflate(R.layout.listen_fragment_2, null);
		Typeface m1_Typeface=null;
		try{
			AssetManager assets = getActivity().getAssets();
			// If the asset cannot be loaded, the exception is printed and m1_Typeface stays null,
			// so the setTypeface calls below fall back to the default typeface.
			m1_Typeface = Typeface.createFromAsset(assets, "ZAWGYI-ONE-20051130.TTF");
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout MainlinearLayout=(LinearLayout)rowView.findViewById(R.id.MainlinearLayout1);
		MainlinearLayout.setPadding(0, 30, 0, 0);
		
		lpp.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		// Headertitle.get(1) and arrayOfUsers.get(1) need the first query to return at least two
		// rows, and an empty result throws IndexOutOfBoundsException here or at get(0).
		MainTitle.setText(Headertitle.get(1));
		MainTitle.setLayoutParams(lpp);
		MainTitle.setTextSize(font_t2);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList( R.color.title_color));
		
		TextView BurmeseName = new TextView(getActivity());
		BurmeseName.setText(arrayOfUsers.get(0));
		BurmeseName.setId(2345);
		BurmeseName.setLayoutParams(lpp);
		BurmeseName.setPadding(25, 10, 5, 40);
		BurmeseName.setTextColor(getResources().getColorStateList( R.color.title_color));		
		
		TextView Englishtitle = new TextView(getActivity());
		Englishtitle.setText(arrayOfUsers.get(1));
		Englishtitle.setId(2345);
		Englishtitle.setLayoutParams(lpp);
		Englishtitle.setPadding(25, 10, 5, 20);
		
		{
		
		String text =prefs2.getString("LANG_MYAN_ENG", "") ;
		if(TextUtils.equals(text, "") || TextUtils.equals(text, "0"))
		{
			BurmeseName.setTypeface(m1_Typeface);
			BurmeseName.setTextSize(font_t1);
			Englishtitle.setTypeface(m1_Typeface);
			Englishtitle.setTextSize(font_t2);
		}
		else
		{
			BurmeseName.setTextSize(font_t1);
			Englishtitle.setTextSize(font_t2);
		}
		}
		// BurmeseName is added before MainTitle, so the row-0 text is shown above the row-1 header
		// title.
		MainlinearLayout.addView(BurmeseName);
		MainlinearLayout.addView(MainTitle);
		MainlinearLayout.addView(Englishtitle);
		
		LinearLayout audio_ll = new LinearLayout(getActivity());
		audio_ll.setId(61);
		audio_ll.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams audio_lll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		audio_lll.setMargins(30, 0, 0, 35);
		audio_ll.setBackgroundResource(R.drawable.audio_background);
		audio_ll.setLayoutParams(audio_lll);
		
		ImageView iv_play = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams audio_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iv_play.setImageResource(R.drawable.speak_btn_pressed);
		iv_play.setPadding(35, 15, 35, 15);
		// The play button carries the first row's audio file name as its tag, and the click
		// handler reads it back through v.getTag().
		iv_play.setTag(audio_file.get(0));
		iv_play.setOnClickListener(new OnClickListener() {
	    	@Override
	      public void onClick(View v) {
				try {
					
					((MyAudio)getActivity().getApplication()).PlayMyAudio(v.getContext(), v.getTag().toString());
			      } catch (IllegalStateException e) {
				  e.printStackTrace();
				  Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
			
			      }catch (Exception e) {
				  e.printStackTrace();
				  Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
			      }
					
	    }
	  });
		ImageView iv_stop = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams audio_params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iv_stop.setImageResource(R.drawable.stop_btn_pressed );
		iv_stop.setPadding(35, 15, 35, 15);
		iv_stop.setOnClickListener(new OnClickListener() {
	    	@Override
	      public void onClick(View v) {
				try {
					
					((MyAudio)getActivity().getApplication()).StopMyAudio(); 
			      } catch (IllegalStateException e) {
				  e.printStackTrace();
			
			      }catch (Exception e) {
				  e.printStackTrace();
			      }
					
	    }
	  });
		
		audio_ll.addView(iv_play);
		audio_ll.addView(iv_stop);
		MainlinearLayout.addView(audio_ll);
		
		
		// m starts at 1 and is incremented once per sub unit, so it tracks j + 1 and gives each
		// sub unit's answer buttons a distinct view id.
		for(int j=0;j<ArrayOfSubUnit.size();j++) 
		{
			ArrayList<String> arrayOfUsers_1 = new ArrayList<String>();
			ArrayList<String> arrayOfUsers_2 = new ArrayList<String>();
			ArrayList<String> arrayOfUsers_3 = new ArrayList<String>();
			ArrayList<String> arrayOfUsers_4 = new ArrayList<String>();
			
			// Unlike the first two queries, this one does not filter on QuesType, so rows of any
			// question type that share the unit, block and sub unit are included.
			Cursor cone = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ? And BlockCode = ? And Sub_Unit = ?", new String[] { String.valueOf(Unitno), String.valueOf(Block_Type_No), ArrayOfSubUnit.get(j) });
			
		while(cone.moveToNext())
		{
			// Column 6 becomes the HTML choice text and column 5 becomes the answer key that is
			// later compared with "R"; column 9 holds a drawable name.
			arrayOfUsers_1.add(cone.getString(6));
			arrayOfUsers_4.add(cone.getString(5));
			
			String text =prefs2.getString("LANG_MYAN_ENG", "") ;
			if(TextUtils.equals(text, "") || TextUtils.equals(text, "0"))
				arrayOfUsers_2.add(cone.getString(8));
			else
				arrayOfUsers_2.add(cone.getString(7));
			
			arrayOfUsers_3.add(cone.getString(9));
		}
		cone.close();
			// One answer block is built per row of the sub unit query, and finalTask_id both picks
			// the row and numbers the button image.
			for(int finalTask_id=0;finalTask_id<arrayOfUsers_1.size();finalTask_id++)
			{
				
				LinearLayout qId = new LinearLayout(getActivity());
				qId.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams headers_list_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// The fixed width of 250 pixels replaces the MATCH_PARENT passed to the
				// constructor, so each answer block is 250 pixels wide and centered.
				headers_list_params.width=250;
				headers_list_params.setMargins(10, 30, 10, 30);
				headers_list_params.gravity=Gravity.CENTER;
				qId.setLayoutParams(headers_list_params);
				qId.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout pId = new LinearLayout(getActivity());
				pId.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams headers_list_params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				headers_list_params1.gravity=Gravity.CENTER_HORIZONTAL;
				pId.setLayoutParams(headers_list_params1);
				pId.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout ansId = new LinearLayout(getActivity());
				ansId.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams headers_list_params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				headers_list_params3.gravity=Gravity.CENTER;
				ansId.setLayoutParams(headers_list_params3);
				// Headertitle.get(j) needs the first query to return more rows than the index of
				// the current sub unit.
				ansId.setTag(Headertitle.get(j));
				
				LinearLayout qIId = new LinearLayout(getActivity());
				qIId.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams headers_list_params4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				headers_list_params4.gravity=Gravity.CENTER;
				qIId.setLayoutParams(headers_list_params4);
				
				
				  myLInearLayout=(LinearLayout)rowView.findViewById(R.id.AlinearLayout1);
				  LinearLayout linear1=(LinearLayout)rowView.findViewById(R.id.AlinearLayout1);
				  LinearLayout linear2=(LinearLayout)rowView.findViewById(R.id.BlinearLayout1);
				  LinearLayout linear3=(LinearLayout)rowView.findViewById(R.id.ClinearLayout1);
				  LinearLayout linear4=(LinearLayout)rowView.findViewById(R.id.DlinearLayout1);
				  LinearLayout linear5=(LinearLayout)rowView.findViewById(R.id.ElinearLayout1);
				  LinearLayout linear6=(LinearLayout)rowView.findViewById(R.id.FlinearLayout1);
				  // myLInearLayout is looked up again and set to horizontal on every row, so the
				  // first two choices of the first sub unit sit side by side.
				  myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				   firstValue = new TextView(getActivity());
				   // The choice text is parsed as HTML, so markup stored in the column is rendered
				   // instead of shown literally.
				   firstValue.setText(Html.fromHtml(arrayOfUsers_1.get(finalTask_id)), TextView.BufferType.SPANNABLE); 
				   LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				   lp.gravity=Gravity.CENTER;
					firstValue.setLayoutParams(lp);
					firstValue.setTextSize(font_t2);
					firstValue.setGravity(Gravity.CENTER_HORIZONTAL);
					
					  secondValue = new TextView(getActivity());
					  secondValue.setText(arrayOfUsers_2.get(finalTask_id));
					  secondValue.setId(234235);
					  LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					  lp1.gravity=Gravity.CENTER;
					  secondValue.setLayoutParams(lp1);
					  secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
					  String text =prefs2.getString("LANG_MYAN_ENG", "") ;
						// Same language test as above: the font asset is applied only when the
						// preference is empty or "0".
						if(TextUtils.equals(text, "") || TextUtils.equals(text, "0"))
						{
							secondValue.setTextSize(font_t2);
							secondValue.setTypeface(m1_Typeface);
						}
						else
						{
							secondValue.setTextSize(font_t2);
						}
						
					  TextView ThirdValue = new TextView(getActivity());
					  ThirdValue.setText(ArrayOfSubUnit.get(j));
					  ThirdValue.setId(234235);
					  LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					  lp2.gravity=Gravity.CENTER;
					  ThirdValue.setLayoutParams(lp2);
					  ThirdValue.setGravity(Gravity.CENTER_HORIZONTAL);

					  // Every row of a sub unit uses the image named in that sub unit's first row,
					  // and only row 0 actually places it.
					  int stringResourceId = getActivity().getApplicationContext().getResources().getIdentifier((String) arrayOfUsers_3.get(0), "drawable", getActivity().getApplicationContext().getPackageName());
					  //if there is no such image in drawable it returns 0.
					  ImageView iView = new ImageView(getActivity().getApplicationContext());
					  LinearLayout.LayoutParams im_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					  im_params.topMargin = 10;
					  im_params.gravity=Gravity.CENTER;
					  iView.setLayoutParams(im_params);
					  iView.setImageResource(stringResourceId);
					  
					  // The button image name is numbered from 1, so row 0 uses red_btn_pressed_1
					  // and row 2 uses red_btn_pressed_3.
					  int stringResourceId_2 = getActivity().getApplicationContext().getResources().getIdentifier((String) "red_btn_pressed_"+(finalTask_id+1), "drawable", getActivity().getApplicationContext().getPackageName());
					  myImage = new ImageView(getActivity().getApplicationContext()); 
					  LinearLayout.LayoutParams v_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					  v_params.topMargin = 10;
						v_params.gravity=Gravity.CENTER;
					  myImage.setLayoutParams(v_params);
					  // ids 31, 32 and 33 belong to the first, second and third sub unit
					  myImage.setId(m+30);
					  myImage.setImageResource(stringResourceId_2);
					  // The tag holds the row's answer key, which the click handler reads from v,
					  // so overwriting the myImage field on later rows does not affect earlier
					  // buttons.
					  myImage.setTag(arrayOfUsers_4.get(finalTask_id));
					  myImage.setOnClickListener(new OnClickListener() {
					      @Override
					      public void onClick(final View v)
					      {
					    	 
					    	  // The id picks the panel to mark, and any id other than 31 to 33
					    	  // does nothing. For example, a tap on a sub unit 3 button tagged "W"
					    	  // sets Pic_F_3 to the wrong drawable and plays sound 0.
					    	  if (v.getId() == 31) {
					    		  
					    		  if(TextUtils.equals(v.getTag().toString(), "R"))
					    		  {
					    			  ((LinearLayout) getActivity().findViewById(R.id.Pic_F_1)).setBackgroundResource(R.drawable.right);
					    					MyAudio.PlayRightWrong(v.getContext(), 1);
					    		  }
					    		  else
					    		  {
					    			  ((LinearLayout) getActivity().findViewById(R.id.Pic_F_1)).setBackgroundResource(R.drawable.wrong);
					    			  	MyAudio.PlayRightWrong(v.getContext(), 0);
					    		  }
					    			  
					    				  
					    	  }
					    	  else if (v.getId() == 32) {
					    		  
					    		  if(TextUtils.equals(v.getTag().toString(), "R"))
					    		  {
					    			  ((LinearLayout) getActivity().findViewById(R.id.Pic_F_2)).setBackgroundResource(R.drawable.right);
									    	  		MyAudio.PlayRightWrong(v.getContext(), 1);
					    		  }
					    		  else
					    		  {
					    			  ((LinearLayout) getActivity().findViewById(R.id.Pic_F_2)).setBackgroundResource(R.drawable.wrong);
									    	  		MyAudio.PlayRightWrong(v.getContext(), 0);
					    		  }
					    			  
					    	  }
					    	  else if(v.getId() == 33)
					    	  {
					    			  
					    			  if(TextUtils.equals(v.getTag().toString(), "R"))
						    		  {
							    			  ((LinearLayout) getActivity().findViewById(R.id.Pic_F_3)).setBackgroundResource(R.drawable.right);
										    	  		MyAudio.PlayRightWrong(v.getContext(), 1);
						    		  }
						    		  else
						    		  {
							    			  ((LinearLayout) getActivity().findViewById(R.id.Pic_F_3)).setBackgroundResource(R.drawable.wrong);
										    	  		MyAudio.PlayRightWrong(v.getContext(), 0);
						    		  }
					    		  
						    			  
					    	  }
					      }
					      
					    });
					  
					  
					  
					  LinearLayout ML1= (LinearLayout)rowView.findViewById(R.id.MainLayout_1);
					  LinearLayout ML2= (LinearLayout)rowView.findViewById(R.id.MainLayout_2);
					  LinearLayout ML3= (LinearLayout)rowView.findViewById(R.id.MainLayout_3);
					
					  LinearLayout QP1= (LinearLayout)rowView.findViewById(R.id.Number_One);
					  LinearLayout QP2= (LinearLayout)rowView.findViewById(R.id.Number_Two);
					  LinearLayout QP3= (LinearLayout)rowView.findViewById(R.id.Number_Three);
					  
					  LinearLayout PP1= (LinearLayout)rowView.findViewById(R.id.Pic_1);
					  LinearLayout PP2= (LinearLayout)rowView.findViewById(R.id.Pic_2);
					  LinearLayout PP3= (LinearLayout)rowView.findViewById(R.id.Pic_3);
					
					  // Only j values 0, 1 and 2 have target panels, so views built for any later
					  // sub unit are attached nowhere.
					  if(j==0)
					  {
						  // The first row of each sub unit also places the sub unit label in its
						  // numbered circle and the sub unit picture in its picture panel.
						  if(finalTask_id==0)
						  {
							  QP1.addView(ThirdValue);
							  QP1.setBackgroundResource(R.drawable.circle_in_white);
							  pId.addView(iView);
							  PP1.addView(pId);
						  }
						  
						  // Rows 0 and 1 of a sub unit go into its upper row (linear1, linear3 or
						  // linear5), and rows from 2 on go into the lower row (linear2, linear4
						  // or linear6).
						  if(finalTask_id<2)
						 {
							  qIId.addView(firstValue);
							  qIId.addView(myImage);
							  qId.addView(qIId);
							  linear1.addView(qId);
						 }
						  else
						  {
							  // For rows 2 and up, pId is a fresh layout because only row 0 gives
							  // pId the picture, so it is never added to two parents.
							  pId.addView(firstValue);
							  pId.addView(myImage);
							  qId.addView(pId);
						  linear2.addView(qId);
						  }
					
						 ML1.setBackgroundResource(R.drawable.listening_background);
					  }
					  else if(j==1)
					  {
						  if(finalTask_id==0)
						  {
							  QP2.addView(ThirdValue);
							  QP2.setBackgroundResource(R.drawable.circle_in_white);
							  pId.addView(iView);
							  PP2.addView(pId);
						  }
						  if(finalTask_id<2)
						  {
							  qIId.addView(firstValue);
							  qIId.addView(myImage);
							  qId.addView(qIId);
						  linear3.addView(qId);
						  }
						  else
						  {
							  pId.addView(firstValue);
							  pId.addView(myImage);
							  qId.addView(pId);
						  linear4.addView(qId);
						  }
					
				  ML2.setBackgroundResource(R.drawable.listening_background);
					  }
					  else if(j==2)
					  {
						  
						  if(finalTask_id==0)
						  {
							  QP3.addView(ThirdValue);
							  QP3.setBackgroundResource(R.drawable.circle_in_white);
							  pId.addView(iView);
							  PP3.addView(pId);
						  }
						  
						  if(finalTask_id<2)
						  {
							  qIId.addView(firstValue);
							  qIId.addView(myImage);
							  qId.addView(qIId);
						  linear5.addView(qId);
						  }
						  else
						  {
							  pId.addView(firstValue);
							  pId.addView(myImage);
							  qId.addView(pId);
						  linear6.addView(qId);
						  }
					
				  ML3.setBackgroundResource(R.drawable.listening_background);
					  }
					
			}
			
			m++;
			
		}
		// Closing is deferred to this point because each sub unit query above still uses db.
		myDbHelper.close();
	    
		return rowView;
		
	}
	
	private void setColor(TextView tv, String curr_word, String tag, int color)
	{
		// The text comes from the static stringValue, not from curr_word or tag, and is parsed as
		// HTML before it is colored.
		tv.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);   
		Spannable span = (Spannable) tv.getText();  
		// The span always covers characters 0 to 16, so the parsed text must be at least 16
		// characters long or setSpan throws IndexOutOfBoundsException.
		span.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
	}
	
	/**
	 * Holds the XML CDATA section opener as a literal string.
	 */
	String BeginStr ="<![CDATA[";
	
}
