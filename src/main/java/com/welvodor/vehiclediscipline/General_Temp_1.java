/*
 * Runs the same joined query as GeneralFragment_A and lays the rows out in linearLayout1 of
 * automatic_control as a static page with no click handling. Text sizes come from a TextSize
 * preference read through MyUtilities rather than from resources. Row 0 becomes a header: its
 * false-answer column on top, then its title and answer side by side. Each later row is placed
 * according to its type column. "pic" rows show only a drawable, while other rows show the title
 * above the answer inside a centered wrapper.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
 * As in GeneralFragment_A, the view fields are overwritten on each loop pass and end up holding
 * only the last row's views.
 */
public class General_Temp_1 extends Fragment {
	
	private LinearLayout myLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AudioLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout ImageLInearLayout;

    private TextView QuestionTag;
    private TextView firstValue;
    private TextViewEx firstValueEx;
	private TextView secondValue;
	private TextView AnswerTextView_1;
	private TextView LanguageDes;
	private TextView MainTitle,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3;
	private Button valueB;

	private ImageView myImage,conImage;
	private ImageView PlayImage,StopImage;
 
    /**
     * This field is static and shared by every instance. onCreateView reassigns it before it is
     * read.
     */
    static SharedPreferences prefs2;
    static int unit_section_resID;
    
    String BeginStr = "<![CDATA[";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	ArrayList StrArray_falseanswer = new ArrayList();
    	ArrayList StrArray_answer = new ArrayList();
    	ArrayList StrArray_type = new ArrayList();
    	ArrayList StrArray_Title = new ArrayList();
    	ArrayList StrArray_Image = new ArrayList();
    	ArrayList StrArray_Audio = new ArrayList();
    	
    	MyUtilities myUtilities = new MyUtilities();
    	
    	// The preference must hold an integer string, or parseInt throws NumberFormatException.
    	// For "16", the header question gets size 18 and every other text gets 16.
    	String TextSize = myUtilities.getPreferenceValue(getActivity(), "TextSize");
    	
    	int textSize = Integer.parseInt(TextSize)+2;
    	
    	int textSize1 = Integer.parseInt(TextSize);
    	
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

	    DataBaseHelper myDb = new DataBaseHelper(getActivity());
	    
	    String chapterNo, queTypeNo,blocKNo;
		SQLiteDatabase dbb;
		Cursor cur;
		
		Bundle bundle = getArguments();
		// The arguments must contain all three keys. A missing key becomes the text "null" as the
		// bound value, which matches no rows.
		chapterNo = bundle.getString("chap_no"); 
		queTypeNo = bundle.getString("ques_type_no");
		blocKNo = bundle.getString("block_type_no");
		
		try 
	  	{
			// An IOException here is rethrown as an Error, and nothing in this method catches it.
			myDb.createDataBase();
	  	} 
	  	catch (IOException ioe) 
	  	{
	  		throw new Error("Unable to create database");
	  	}

	  	try 
	  	{
	  		myDb.openDataBase();
	  		dbb	= myDb.getReadableDatabase();
	  		// This uses the same query and the same positional column reads as GeneralFragment_A.
	  		// Only the order of the adds in the loop differs, which leaves each list's contents
	  		// unchanged.
	  		cur = dbb.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(chapterNo), String.valueOf(queTypeNo), String.valueOf(blocKNo) });
	  		while(cur.moveToNext())
	  		{
	  			// A value of "" or "0" selects columns 15 and 8; any other value selects columns
	  			// 14 and 7. The choice is made per row.
	  			String str_Language = prefs2.getString("LANG_MYAN_ENG", "");

	  			if(TextUtils.equals(str_Language, "") || TextUtils.equals(str_Language, "0"))
	  			{
	  				StrArray_falseanswer.add(cur.getString(15));
	  				StrArray_answer.add(cur.getString(8));
	  			}
	  			else
	  			{
	  				StrArray_falseanswer.add(cur.getString(14));
	  				StrArray_answer.add(cur.getString(7));
	  			}
	      		
	  			StrArray_type.add(cur.getString(5));
	  			StrArray_Title.add(cur.getString(6));
	  			
	      		StrArray_Image.add(cur.getString(9));
	    		StrArray_Audio.add(cur.getString(11));
	  		}
	  		cur.close();
	  		myDb.close();
	  	 } 
	  	 catch (SQLException sqle) 
	  	 {
	  	 	throw sqle;
	  	 }
		catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	 
		View rootView = inflater.inflate(R.layout.automatic_control, null);
		
		// This stays null if the asset fails to load, and setTypeface(null) then uses the default
		// typeface.
		Typeface Font_Zawgyi = null;
		try {
			Font_Zawgyi = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
		
		//Find mainLayout
		 myLInearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout1);
		 

		    lpView.leftMargin = 20;
		    
		    //AudioLayout
					AudioLInearLayout = new LinearLayout(getActivity());
					AudioLInearLayout.setId(61); 
					AudioLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams pLayoutDetail = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					AudioLInearLayout.setLayoutParams(pLayoutDetail);
					
			//ImageLayout
					ImageLInearLayout = new LinearLayout(getActivity());
					ImageLInearLayout.setId(61); 
					ImageLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams plImage = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					ImageLInearLayout.setLayoutParams(plImage);
		   
			//QuestionTag
					QuestionTagLInearLayout = new LinearLayout(getActivity());

					QuestionTagLInearLayout.setId(61); 
					QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams plQuesHua = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					QuestionTagLInearLayout.setLayoutParams(plQuesHua);
			
					QuestionTag = new TextView(getActivity());
		        	// The header's top line is row 0's false-answer column, not its title. At
		        	// least one row is needed, or get(0) throws IndexOutOfBoundsException.
		        	QuestionTag.setText((String)StrArray_falseanswer.get(0));
		        	
			     	QuestionTag.setId(2345);
			     	QuestionTag.setLayoutParams(lpView);
			     	QuestionTag.setPadding(15, 10, 0, 10);
			     	
			     	ColorStateList colorStateTT = getResources().getColorStateList(R.color.title_color);
					
				    QuestionTag.setTextColor(colorStateTT);
					
		        	// Both branches use textSize; the preference only decides whether the Zawgyi
		        	// face is applied.
		        	String MYreuslt = prefs2.getString("LANG_MYAN_ENG", "");
		        	if(TextUtils.equals(MYreuslt, "") || TextUtils.equals(MYreuslt, "0"))
		  			{
		        		QuestionTag.setTypeface(Font_Zawgyi);
		    			QuestionTag.setTextSize(textSize);
		        	}
		        	else
		        	{
		        		QuestionTag.setTextSize(textSize);
		        	}
			     	
				    QuestionTagLInearLayout.addView(QuestionTag);
				    
				    // The title and answer of row 0 share lpView, with its left margin of 20, and
				    // sit side by side in a horizontal layout below QuestionTag.
				    TextView  TitleTag = new TextView(getActivity());
				    TitleTag.setText((String)StrArray_Title.get(0));
				    TitleTag.setLayoutParams(lpView);
				    TitleTag.setPadding(15, 10, 0, 10);
				    TitleTag.setTextSize(textSize1);
				    TitleTag.setTextColor(colorStateTT);
				    
				    TextView  AnswerTag = new TextView(getActivity());
		        	AnswerTag.setText((String)StrArray_answer.get(0));
		        	
		        	AnswerTag.setLayoutParams(lpView);
				    AnswerTag.setPadding(15, 10, 0, 10);
				    AnswerTag.setTextColor(colorStateTT);

		        	if(TextUtils.equals(MYreuslt, "") || TextUtils.equals(MYreuslt, "0"))
		  			{
		        		AnswerTag.setTypeface(Font_Zawgyi);
		    			AnswerTag.setTextSize(textSize1);
		        	}
		        	else
		        	{
		        		AnswerTag.setTextSize(textSize1);
		        	}
				     
                    LinearLayout _linerLayout = new LinearLayout(getActivity());
 				    _linerLayout.setId(61); 
 				    _linerLayout.setOrientation(LinearLayout.HORIZONTAL);
 				    LinearLayout.LayoutParams plAnswerLayout = new LinearLayout.LayoutParams(
 				    		LinearLayout.LayoutParams.WRAP_CONTENT, 
 				    		LinearLayout.LayoutParams.WRAP_CONTENT);
 					
 				    _linerLayout.setLayoutParams(plAnswerLayout);
				     
				    _linerLayout.addView(TitleTag);
				    _linerLayout.addView(AnswerTag);
				     
				    QuestionTagLInearLayout.addView(_linerLayout);
				     
					// This replaces plQuesHua to add a bottom margin of 30 between the header and
					// the first row.
					LinearLayout.LayoutParams plQuesHua1 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					plQuesHua1.bottomMargin = 30;
					QuestionTagLInearLayout.setLayoutParams(plQuesHua1);
				    
					myLInearLayout.addView(QuestionTagLInearLayout);
				    
			   //Add Layout Detail
			    
			    String TempStr = "";
				// The loop starts at 1 because row 0 went into the header. With a single row only
				// the header is shown.
				for(int i = 1;i<StrArray_Title.size();i++)
		 	 	{
					// The entry layout's id is i+1000, and its wrapper gets that value plus 5.
					// Nothing in this class looks these views up by id.
					int  q = i+1000;
					FirstLInearLayout = new LinearLayout(getActivity());
					FirstLInearLayout.setId(q); 
					FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					FirstLInearLayout.setLayoutParams(lp);
					FirstLInearLayout.setTag(q);
					
					//Find mainLayout
					myLInearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout1);
					LinearLayout.LayoutParams layoutLP = new LinearLayout.LayoutParams(
		                    LinearLayout.LayoutParams.MATCH_PARENT,
		                    LinearLayout.LayoutParams.WRAP_CONTENT
						);

					myLInearLayout.setOrientation(LinearLayout.VERTICAL);

				    firstValue = new TextView(getActivity());
				    firstValue.setText(Html.fromHtml(((String)StrArray_Title.get(i))), TextView.BufferType.SPANNABLE);
				    // layoutLP is shared by firstValue, secondValue and AnswerTextView_1 in this
				    // row, so all three get this left margin of 25.
				    layoutLP.leftMargin = 25;
				    firstValue.setId(234235);
				    firstValue.setLayoutParams(layoutLP);
					
				    firstValue.setTextSize(textSize1);
				    firstValue.setPadding(5, 10, 15, 15);
				    firstValue.setTag(i);
				     
				     //SecondTextview
				    secondValue = new TextView(getActivity());
				    secondValue.setText(((String)StrArray_type.get(i)));
				    secondValue.setId(234325);

				   
				    ColorStateList colorState = getResources().getColorStateList(R.color.title_color);
					
				    secondValue.setTextColor(colorState);
				    
				    // TempStr holds the previous row's type, and here it only decides
				    // secondValue's color: #ccffff when the type repeats.
				    if(TextUtils.equals(((String)StrArray_type.get(i)),TempStr))
					{
						secondValue.setTextColor(Color.parseColor("#ccffff"));
					}
			
					TempStr = ((String)StrArray_type.get(i));
					
					secondValue.setLayoutParams(layoutLP);
					
					secondValue.setTextSize(textSize1);
					
					secondValue.setPadding(20, 0, 5, 30);
	
        				q = q+5;		
        				AnswerLInearLayout = new LinearLayout(getActivity());
        				AnswerLInearLayout.setId(q);
        				AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        				
        				LinearLayout.LayoutParams lpAnswer = new LinearLayout.LayoutParams(
        						LinearLayout.LayoutParams.WRAP_CONTENT, 
        						LinearLayout.LayoutParams.WRAP_CONTENT);
        				
        				AnswerLInearLayout.setLayoutParams(lpAnswer);
        				AnswerLInearLayout.setTag(q);
        				// CENTER gravity centers the stacked title and answer within the wrapper.
        				AnswerLInearLayout.setGravity(Gravity.CENTER);
				    
				    AnswerTextView_1 = new TextView(getActivity());
				    AnswerTextView_1.setText(Html.fromHtml(((String)StrArray_answer.get(i))), TextView.BufferType.SPANNABLE);
				    AnswerTextView_1.setId(234235);
				    AnswerTextView_1.setLayoutParams(layoutLP);
				    AnswerTextView_1.setPadding(5, 0, 0, 30);
				    // The preference is read again per row. The same "" or "0" rule applies, and
				    // both branches use textSize1.
				    String MYreuslt1 = prefs2.getString("LANG_MYAN_ENG", "");
					if(TextUtils.equals(MYreuslt1, "") || TextUtils.equals(MYreuslt1, "0"))
		  			{
						AnswerTextView_1.setTypeface(Font_Zawgyi);
						AnswerTextView_1.setTextSize(textSize1);
		        	}
		        	else
		        	{
		        		AnswerTextView_1.setTextSize(textSize1);
		        	}
					
					Context imageContext = getActivity().getApplicationContext();
                    // getIdentifier returns 0 when no drawable has the given name.
                    int resIDIcon = imageContext.getResources().getIdentifier((String)StrArray_Image.get(i), "drawable", imageContext.getPackageName());
                    ImageView conImage = new ImageView(imageContext);
                    
                    LinearLayout.LayoutParams layoutIcon = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutIcon.leftMargin = 10;
                    layoutIcon.topMargin = 20;
                    layoutIcon.bottomMargin = 10;
                    
                    conImage.setLayoutParams(layoutIcon);
                    conImage.setImageResource(resIDIcon);
                    
                    //Check row type
        			if(TextUtils.equals(((String)StrArray_type.get(i)),"pic"))
        			{
        				
        				// "pic" rows show only the drawable named in the image column. Their title
        				// and answer are not added, and the entry layout goes straight into
        				// linearLayout1 without the wrapper.
        				int resPic = imageContext.getResources().getIdentifier((String)StrArray_Image.get(i), "drawable", imageContext.getPackageName());
                        ImageView picImage = new ImageView(imageContext);
        				
        				LinearLayout.LayoutParams layPic = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        
                        layPic.topMargin = 5;
                        layPic.bottomMargin = 55;
                        layPic.leftMargin = 33;
                        
                        // This replaces lp, so the picture gets margins of 5 above, 55 below and
                        // 33 on the left.
                        FirstLInearLayout.setLayoutParams(layPic);
                        
                        picImage.setImageResource(resPic);
                        FirstLInearLayout.addView(picImage);
                        myLInearLayout.addView(FirstLInearLayout);
        			}
        			else
        			{
        				// The txt_Title_Bold branch differs from the default branch only by the
        				// bold title. Both add the title then the answer to the vertical entry
        				// layout, wrap it in the centered answer layout and append that to
        				// linearLayout1.
        				if (TextUtils.equals(((String)StrArray_type.get(i)),"txt_Title_Bold"))
        				{
        					firstValue.setTypeface(null, Typeface.BOLD);
        					FirstLInearLayout.addView(firstValue);
                            FirstLInearLayout.addView(AnswerTextView_1);
        					AnswerLInearLayout.addView(FirstLInearLayout);
        					myLInearLayout.addView(AnswerLInearLayout);
        				}
        				else
        				{
        					FirstLInearLayout.addView(firstValue);
                            FirstLInearLayout.addView(AnswerTextView_1);
        					AnswerLInearLayout.addView(FirstLInearLayout);
        					myLInearLayout.addView(AnswerLInearLayout);
        				}
        			}
		 	 	}
			 
	 
     return rootView;
    }
}
