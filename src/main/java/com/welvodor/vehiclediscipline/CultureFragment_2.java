/*
 * Builds a page from the same joined query as the first content page, using a heading from row 0
 * and one card per later row. Each card stacks an HTML line, a language-dependent line and a
 * drawable. Its row type sends it to one of four containers in voc_fragment_2_layout: "1" and "3"
 * go to the two picture areas, and "2" is split between two columns. The split depends on a count
 * of type "2" rows taken while the cursor is read, so reading must finish before any card is
 * placed.
 */
package com.welvodor.vehiclediscipline;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CultureFragment_2 extends Fragment  {

	private LinearLayout myLInearLayout;
	private TextView  firstValue;
	private TextView  secondValue;
	private TextView  AnswerTextView_1;
	private TextViewEx firstValueEx;
    private LinearLayout FirstLInearLayout;
    private LinearLayout AnswerLInearLayout;
    private LinearLayout QuestionTagLInearLayout;
    private LinearLayout LanguageHelpLInearLayout;
    private TextView MainTitle;
    private TextView QuestionTag;
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;
    private TextView LanguageDes;
    private Button valueB;
    String BeginStr = "<![CDATA[";
    private ImageView myImage;
    private ImageView LanguageImage;

	static int unit_section_resID;
	/**
	 * Static and shared across instances; reassigned at the start of each onCreateView.
	 */
	static SharedPreferences prefs2;
	static String stringValue = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Filled in step, one entry per cursor row, so a single index describes one row across all
		// lists.
		ArrayList<String> ValueInfoList = new ArrayList<String>();
		ArrayList<String> ValueImageList = new ArrayList<String>();
		ArrayList<String> ValueColorList = new ArrayList<String>();
	    ArrayList<String> KoreanWordList = new ArrayList<String>();
	    ArrayList<String> ValueTypeList = new ArrayList<String>();
	    ArrayList<String> ValueIDList = new ArrayList<String>();
	    
	    prefs2 =  getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

   		DataBaseHelper  myDbHelper = new DataBaseHelper(getActivity());
 		// The bundle must exist and hold all three keys; a missing key turns into the literal
 		// "null" in the query and matches nothing.
 		Bundle bundle = getArguments();
		String chap_no_str = bundle.getString("chap_no"); 
		String ques_type_no_str = bundle.getString("ques_type_no"); 
		String block_type_str = bundle.getString("block_type_no");	

		// counts the rows of type "2", split between the two middle columns
		int Main_Title_ID = 1;
				
	        try {
	 	        
		        // createDataBase must precede openDataBase; an IOException becomes an uncaught
		        // Error.
		        myDbHelper.createDataBase();

	        	} catch (IOException ioe) {
	 
	        		throw new Error("Unable to create database");
	 
	        	}

	        	try  {     

	        		myDbHelper.openDataBase();

		    		SQLiteDatabase myDatabase;
		    		myDatabase = myDbHelper.getReadableDatabase();	

			    	// Join on QuesType = SerialNo, filtered by unit, type and block; column
			    	// numbers below are positions in the combined joined row.
			    	Cursor mycursor = myDatabase.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
			    			new String[] {String.valueOf(chap_no_str), String.valueOf(ques_type_no_str), String.valueOf(block_type_str)});
			    	
		                while (mycursor.moveToNext()) {

		                	// Column 6 supplies both the HTML first line of a card and that card's
		                	// tag.
		                	ValueIDList.add(mycursor.getString(6));
		                	ValueTypeList.add(mycursor.getString(5));
		                	
		                	// The count includes row 0 when it is type "2", even though the layout
		                	// loop skips row 0, which shifts the column split.
		                	if(TextUtils.equals(mycursor.getString(5),"2"))
		                	{
		                		Main_Title_ID +=1; 
		                	}
		                	
		                	// a language setting other than "" or "0" selects the first column pair
		                	String strMe = prefs2.getString("LANG_MYAN_ENG","");
		                	if (!TextUtils.equals(strMe, "") && !TextUtils.equals(strMe,"0")) {
		                		KoreanWordList.add(mycursor.getString(7));
		                		ValueInfoList.add(mycursor.getString(14));
		                	}else {
		                		KoreanWordList.add(mycursor.getString(8));
		                		ValueInfoList.add(mycursor.getString(15));
		                	}
		            		// Column 9 holds the drawable name and is lowercased before lookup.
		            		ValueImageList.add(mycursor.getString(9));
		                }
		                mycursor.close();
		                // Closed only on the normal path, before views are built.
		                myDbHelper.close();
	                }  catch (SQLException sqle){ 
	                // Android's SQLException is rethrown, while the java.sql one is only printed,
	                // leaving the lists as far as they were filled.
	                throw sqle; 
	                } catch (java.sql.SQLException sqle) {
	                sqle.printStackTrace();
	                }
			        
			        View rootView2 = inflater.inflate(R.layout.voc_fragment_2_layout, null);
		    		
		    		 Typeface myTypeface3 = null ;
		     	    try
		     	     {	
		     	    	// Stays null if loading fails; applied only when the language setting is
		     	    	// "" or "0".
		     	    	myTypeface3 = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		     	    } catch(Exception e) {
		     	      e.printStackTrace();
		     		 }

			    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			    	        LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    	
					//Heading
			    	LinearLayout mainBLayout = (LinearLayout) rootView2.findViewById(R.id.MainlinearLayout1);
					
			    	MainTitle = new TextView(getActivity());

			    	// The heading is row 0's column 14 or 15; an empty result makes get(0) throw.
			    	MainTitle.setText(ValueInfoList.get(0));
			    	MainTitle.setId(2345);
			    	MainTitle.setLayoutParams(params);
			    	
			    	MainTitle.setPadding(25, 20, 25, 20);
			    	MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
			    	MainTitle.setTextColor(this.getResources().getColorStateList(R.color.title_color));
			    	String strMe = prefs2.getString("LANG_MYAN_ENG","");
	                // "" or "0" selects the Zawgyi font and MyanmarFontSize, matching the column
	                // pair read for that setting.
	                if (TextUtils.equals(strMe, "") || TextUtils.equals(strMe,"0")) {
	                	MainTitle.setTypeface(myTypeface3);
		        		int myInteger=Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
		        		MainTitle.setTextSize(myInteger);	
		        	    }else{
		        		int myInteger=Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
		        		MainTitle.setTextSize(myInteger);
		        	}
			    	mainBLayout.addView(MainTitle);
					 
			    	int vlaue_ID =1;
			    	// Starts at 1 because row 0 became the heading.
			    	for(int loop =1;loop<KoreanWordList.size();loop++)
			    	{

				    	LinearLayout RowLInearLayout = new LinearLayout(getActivity());
			            RowLInearLayout.setId(1001);
			            RowLInearLayout.setOrientation(LinearLayout.VERTICAL);
			            LinearLayout.LayoutParams MyParams = new LinearLayout.LayoutParams(
		    	                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			            MyParams.setMargins(10, 10, 10, 10);
			    		MyParams.gravity = Gravity.CENTER_HORIZONTAL;
			    		RowLInearLayout.setLayoutParams(MyParams);
			    		RowLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			    		
			    		LinearLayout .LayoutParams LtestParams = new LinearLayout.LayoutParams(
		    	                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			    		FirstLInearLayout = new LinearLayout(getActivity());
			    		FirstLInearLayout.setId(1001);
			    		FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			    		LtestParams.gravity = Gravity.CENTER_HORIZONTAL;
			    		FirstLInearLayout.setLayoutParams(LtestParams);
			    		
			    		// The tag carries the card's column 6 text.
			    		FirstLInearLayout.setTag(ValueIDList.get(loop));

						  LinearLayout Linelayout = new LinearLayout(getActivity());
						  Linelayout.setOrientation(LinearLayout.VERTICAL);
						    LinearLayout.LayoutParams Line = new LinearLayout.LayoutParams(
				                    LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						    Line.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
						    Linelayout.setLayoutParams(Line);
						    
			                 // The four target containers are looked up on every pass and must
			                 // exist in the layout, or the gravity calls below throw
			                 // NullPointerException.
			                 LinearLayout BLayout = (LinearLayout) rootView2.findViewById(R.id.BlinearLayout1);
					         LinearLayout CLayout = (LinearLayout) rootView2.findViewById(R.id.ClinearLayout1);
			                 LinearLayout FirstPicLayout = (LinearLayout) rootView2.findViewById(R.id.FirstPicture_1);
			                 LinearLayout SecondPicLayout = (LinearLayout) rootView2.findViewById(R.id.SecondPicture_1);
					    	  FirstPicLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					    	  SecondPicLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			                 
								LinearLayout.LayoutParams MyParams3 = new LinearLayout.LayoutParams(
				    	                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								firstValue = new TextView(getActivity());

							    firstValue.setText(Html.fromHtml(ValueIDList.get(loop)), TextView.BufferType.SPANNABLE);
							    firstValue.setId(234235);
							    MyParams3.gravity = Gravity.CENTER_HORIZONTAL;
							    firstValue.setLayoutParams(MyParams3);
								// The font size string must parse as an integer.
								int myInteger=Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
							    firstValue.setTextSize(myInteger);
							    firstValue.setPadding(5, 0, 15, 20);
							    firstValue.setTag(1);
							    firstValue.setGravity(Gravity.CENTER_HORIZONTAL);


							    secondValue = new TextView(getActivity());
							    // Set as plain text, unlike firstValue, so markup in this column
							    // shows literally.
							    secondValue.setText(KoreanWordList.get(loop));
							    secondValue.setId(234235);
							    
							    LinearLayout.LayoutParams MyParam5 = new LinearLayout.LayoutParams(
					    	                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				
							    MyParam5.gravity = Gravity.CENTER;
							    
							    secondValue.setLayoutParams(MyParam5);
							    secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
							    secondValue.setTag(1);
				               String strMen = prefs2.getString("LANG_MYAN_ENG","");
				                if (TextUtils.equals(strMen, "") || TextUtils.equals(strMen,"0")) {
				                	secondValue.setTypeface(myTypeface3);
					        		int myIntegerMY=Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
					        		secondValue.setTextSize(myIntegerMY);	
				                	}else {
					        		int myIntegerMYAN=Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
					        		secondValue.setTextSize(myIntegerMYAN);
				                }

						    		// Lowercased to match resource naming; getIdentifier returns 0
						    		// when no drawable has that name.
						    		String myFile = ValueImageList.get(loop).toLowerCase();
						    		int resID = getActivity().getApplicationContext().getResources().getIdentifier(myFile , "drawable",getActivity().getApplicationContext().getPackageName());
						    		
						    	    myImage = new ImageView(getActivity().getApplicationContext());
							    	  LinearLayout.LayoutParams MyParams2 = new LinearLayout.LayoutParams(
					    	                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							    	  MyParams2.topMargin = 10;
							    	  MyParams2.gravity = Gravity.CENTER_HORIZONTAL;
							    	  myImage.setLayoutParams(MyParams2);
							          myImage.setPadding(35, 15, 0, 15);
									  myImage.setImageResource(resID);

									  // Card order is HTML line, language line, then image.
									  FirstLInearLayout.addView(firstValue);
									  FirstLInearLayout.addView(secondValue);
									  FirstLInearLayout.addView(myImage);
								    
								    RowLInearLayout.addView(FirstLInearLayout);

				            // Routing is case-sensitive; a row whose type is not "1", "2" or "3"
				            // gets a card that is never attached.
				            if (TextUtils.equals(ValueTypeList.get(loop),"1")) {
			            		FirstPicLayout.addView(RowLInearLayout);
			            	}else if(TextUtils.equals(ValueTypeList.get(loop),"2")){
			
			            			// Worked example: with four type "2" rows after row 0,
			            			// Main_Title_ID is 5 and 5/2 is 2, so the first two go to
			            			// BLayout and the next two to CLayout. The two tests are
			            			// complementary, so every type "2" card lands in one column.
			            			if(vlaue_ID <=(Main_Title_ID/2))
			        			{
			        				BLayout.addView(RowLInearLayout);
			        			}
			            			else if(vlaue_ID > (Main_Title_ID/2)) 
			        			{
			            			CLayout.addView(RowLInearLayout);        
			        			}
			            		// Advances only on type "2" rows, so it is the 1-based position
			            		// among those rows.
			            		vlaue_ID += 1;
			            	}else if(TextUtils.equals(ValueTypeList.get(loop),"3")){
			

				    	  // Type "3" cards go to the second picture area, in row order.
				    	  SecondPicLayout.addView(RowLInearLayout);
				            	}

			    	}
			    	
				return rootView2;
			}

		    private void setColor(TextView text, String str, String match, int color){
		        text.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		        Spannable s = (Spannable)text.getText();
		        s.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		       }

		
	}
