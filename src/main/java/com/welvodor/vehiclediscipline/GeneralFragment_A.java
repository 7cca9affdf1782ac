/*
 * Loads the rows for one unit, question type and block from tbl_Main joined with tbl_CategoryType
 * and turns them into views appended to linearLayout1 of the automatic_control layout.
 * onCreateView first fills six parallel lists, one entry per cursor row, and the LANG_MYAN_ENG
 * preference picks which answer columns go into them. Row 0 becomes a header showing its title and
 * answer. Each later row becomes an entry layout plus an answer layout that a click on the entry
 * hides or shows. The click handler finds these views only through the numeric ids set while
 * building, so the ids and the handler's offsets must stay in step.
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
 * The view fields are overwritten on every loop pass, so after onCreateView they refer only to the
 * last row's views. The click handler never reads them; it looks views up by id instead.
 */
public class GeneralFragment_A extends Fragment {
	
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
     * This field is static, so every instance of the class shares it. onCreateView reassigns it
     * each time before reading it.
     */
    static SharedPreferences prefs2;
    static int unit_section_resID;
    
    String BeginStr = "<![CDATA[";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	// These six lists are filled together, one entry per cursor row, so index i in each list
    	// belongs to the same row. They are raw ArrayLists, so every read casts back to String.
    	ArrayList StrArray_falseanswer = new ArrayList();
    	ArrayList StrArray_answer = new ArrayList();
    	ArrayList StrArray_type = new ArrayList();
    	ArrayList StrArray_Title = new ArrayList();
    	ArrayList StrArray_Image = new ArrayList();
    	ArrayList StrArray_Audio = new ArrayList();
    	
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

	    DataBaseHelper myDb = new DataBaseHelper(getActivity());
	    
	    String chapterNo, queTypeNo,blocKNo;
		SQLiteDatabase dbb;
		Cursor cur;
		
		// The arguments must contain chap_no, ques_type_no and block_type_no. If there are no
		// arguments, bundle is null and getString throws NullPointerException. A missing key
		// yields null, which String.valueOf turns into the text "null" as the bound value.
		Bundle bundle = getArguments();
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
	  		// SELECT * returns tbl_Main's columns followed by tbl_CategoryType's, and the reads
	  		// below use fixed positions. Adding or reordering columns in either table therefore
	  		// changes what each list receives.
	  		cur = dbb.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(chapterNo), String.valueOf(queTypeNo), String.valueOf(blocKNo) });
	  		while(cur.moveToNext())
	  		{
	  			StrArray_type.add(cur.getString(5));
	  			StrArray_Title.add(cur.getString(6));
	  			
	  			// The preference is read again for every row. A value of "" (unset) or "0" selects
	  			// columns 8 and 15; any other value selects columns 7 and 14.
	  			String str_Language = prefs2.getString("LANG_MYAN_ENG", "");

	  			if(TextUtils.equals(str_Language, "") || TextUtils.equals(str_Language, "0"))
	  			{
	  				StrArray_answer.add(cur.getString(8));
	  				StrArray_falseanswer.add(cur.getString(15));
	  			}
	  			else
	  			{
	  				StrArray_answer.add(cur.getString(7));
	  				StrArray_falseanswer.add(cur.getString(14));
	  			}
	      		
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
		
		// This stays null if the asset cannot be loaded. setTypeface(null) then falls back to the
		// default typeface, so the Zawgyi branches still render text.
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
		 

		    // lpView is shared by QuestionTag and AnswerTag, so this left margin of 20 applies to
		    // both.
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
					QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams plQuesHua = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					QuestionTagLInearLayout.setLayoutParams(plQuesHua);
			
					QuestionTag = new TextView(getActivity());
		        	// Row 0 supplies the header, so the query must return at least one row. With
		        	// no rows, get(0) throws IndexOutOfBoundsException.
		        	QuestionTag.setText((String)StrArray_Title.get(0));
		        	// Font sizes come from string resources parsed as integers. Each of
		        	// KoreanFontSize, MyanmarFontSize and EnglishFontSize must hold plain digits,
		        	// or parseInt throws NumberFormatException.
		        	int textSize = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
		        	QuestionTag.setTextSize(textSize);
		        	
		        	
		        	TextView  AnswerTag = new TextView(getActivity());
		        	AnswerTag.setText((String)StrArray_answer.get(0));
		        	
		        	String MYreuslt = prefs2.getString("LANG_MYAN_ENG", "");
		        	// This uses the same rule as the cursor loop: "" or "0" means the Zawgyi face
		        	// with MyanmarFontSize, anything else the default face with EnglishFontSize.
		        	if(TextUtils.equals(MYreuslt, "") || TextUtils.equals(MYreuslt, "0"))
		  			{
		        		int textSizeMyan = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
		        		AnswerTag.setTypeface(Font_Zawgyi);
		    			AnswerTag.setTextSize(textSizeMyan);
		        	}
		        	else
		        	{
		        		int textSizeEng = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
		        		AnswerTag.setTextSize(textSizeEng);
		        		
		        	}
		        	
		        	
			     	QuestionTag.setId(2345);
			     	QuestionTag.setLayoutParams(lpView);
			     	QuestionTag.setPadding(15, 10, 0, 10);
			     	
			     	ColorStateList colorStateTT = getResources().getColorStateList(R.color.title_color);
					
				    QuestionTag.setTextColor(colorStateTT);
					
				    AnswerTag.setPadding(15, 10, 0, 10);
				    AnswerTag.setTextColor(colorStateTT);
				    AnswerTag.setLayoutParams(lpView);
				     
				    conImage = new ImageView(getActivity().getApplicationContext());
				    LinearLayout.LayoutParams layoutIcon = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
	
				    // getIdentifier returns 0 when no drawable has the given name.
				    int resIDIcon = getResources().getIdentifier((String)StrArray_Image.get(0), "drawable", getActivity().getPackageName());
				    conImage.setImageResource(resIDIcon);
				    conImage.setPadding(35, 15, 0, 15);
                    
				    QuestionTagLInearLayout.addView(QuestionTag);
				    
				    AudioLInearLayout.addView(AnswerTag);
				    
					// The order of addView calls fixes the display order: the header title, then
					// the header answer, then the rows added by the loop below.
					myLInearLayout.addView(QuestionTagLInearLayout);
					myLInearLayout.addView(AudioLInearLayout);

		   //Add Layout Detail
			    
			    String TempStr = "";
				// The loop starts at 1 because row 0 already went into the header. With a single
				// row it adds nothing.
				for(int i = 1;i<StrArray_Title.size();i++)
		 	 	{
					// Ids follow a fixed pattern for row i: entry layout i*15+1000, answer layout
					// i*15+1005, image i*15+1010. The click handler finds these views by adding 5
					// and 10 to the entry's tag, so all three offsets must change together. For
					// example, i=3 gives 1045, 1050 and 1055.
					int  q = i*15+1000;
					FirstLInearLayout = new LinearLayout(getActivity());
					FirstLInearLayout.setId(q); 
					FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					lp.leftMargin= 15;
					
					FirstLInearLayout.setLayoutParams(lp);
					FirstLInearLayout.setTag(q);
					
					//Find mainLayout
					myLInearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout1);
					// A new LayoutParams object is made for each row and shared by firstValue,
					// secondValue and AnswerTextView_1, so changing it affects all three.
					LinearLayout.LayoutParams layoutLP = new LinearLayout.LayoutParams(
		                    LinearLayout.LayoutParams.MATCH_PARENT,
		                    LinearLayout.LayoutParams.WRAP_CONTENT
						);

					myLInearLayout.setOrientation(LinearLayout.VERTICAL);

				    firstValue = new TextView(getActivity());
				    firstValue.setText(Html.fromHtml(((String)StrArray_Title.get(i))), TextView.BufferType.SPANNABLE);
				    firstValue.setId(234235);
				    firstValue.setLayoutParams(layoutLP);
					
				    int textSize1 = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
					
				    firstValue.setTextSize(textSize1);
				    firstValue.setPadding(15, 0, 15, 30);
				    firstValue.setTag(i);
				     
				     //SecondTextview
				    secondValue = new TextView(getActivity());
				    secondValue.setText(((String)StrArray_type.get(i)));
				    secondValue.setId(234325);

				   
				    ColorStateList colorState = getResources().getColorStateList(R.color.title_color);
					
				    secondValue.setTextColor(colorState);
				    
				    // TempStr holds the previous row's type. When a row repeats it, the type label
				    // is drawn in #ccffff instead of the title color. For example, types A, A, B
				    // give the second A that color. Because TempStr starts as "", a first row
				    // whose type is empty also matches.
				    if(TextUtils.equals(((String)StrArray_type.get(i)),TempStr))
					{
						secondValue.setTextColor(Color.parseColor("#ccffff"));
					}
			
					TempStr = ((String)StrArray_type.get(i));
					
					secondValue.setLayoutParams(layoutLP);
					
					secondValue.setPadding(20, 0, 5, 30);
					
					secondValue.setTextSize(18);
					    
				    //Add Answer Layout
        				q = q+5;		
        				AnswerLInearLayout = new LinearLayout(getActivity());
        				AnswerLInearLayout.setId(q);
        				AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        				
        				LinearLayout.LayoutParams lpAnswer = new LinearLayout.LayoutParams(
        						LinearLayout.LayoutParams.MATCH_PARENT, 
        						LinearLayout.LayoutParams.WRAP_CONTENT);
        				
        				// The left margin of 135 indents the answer under its entry. The New_Voc
        				// branch below overwrites these same params with a margin of 20.
        				lpAnswer.setMargins(135, 0,0, 0);
        				
        				AnswerLInearLayout.setLayoutParams(lpAnswer);
        				AnswerLInearLayout.setTag(q);
				    
				    AnswerTextView_1 = new TextView(getActivity());
				    AnswerTextView_1.setText(Html.fromHtml(((String)StrArray_answer.get(i))), TextView.BufferType.SPANNABLE);
				    AnswerTextView_1.setId(234235);
				    AnswerTextView_1.setLayoutParams(layoutLP);
				    AnswerTextView_1.setPadding(firstValue.getWidth() + secondValue.getWidth(), 0, 15, 30);
				    
					// MYreuslt was read once before the loop. "" or "0" applies the Zawgyi face
					// with KoreanFontSize; any other value uses EnglishFontSize.
					if(TextUtils.equals(MYreuslt, "") || TextUtils.equals(MYreuslt, "0"))
		  			{
						AnswerTextView_1.setTypeface(Font_Zawgyi);
					    
					    int textSizeKorean = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
					    
						AnswerTextView_1.setTextSize(textSizeKorean);
		        	}
		        	else
		        	{
		        		int textSizeEng = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
		        		
		        		AnswerTextView_1.setTextSize(textSizeEng);
		        		
		        	}
				    
                    int resIDPic = getResources().getIdentifier((String)StrArray_Image.get(i), "drawable", getActivity().getPackageName());
                    myImage = new ImageView(getActivity().getApplicationContext());
                    
                    LinearLayout.LayoutParams layoutimage = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    
                    layoutimage.topMargin = 10;
                    layoutimage.bottomMargin = 10;
                    
                    myImage.setLayoutParams(layoutimage);
                    
                    // q already holds the first layout's id plus 5
                    int resID1 = q+5;
                    myImage.setImageResource(resIDPic);
                    myImage.setId(resID1);
                    
                    // The tag is the Integer i*15+1000 set above. The answer layout is looked up by
                    // tag+5 and the icon by tag+10, searching from the linearLayout1 inside the
                    // container passed to onCreateView.
                    FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// pos is the entry layout's own id, read back from the Integer tag it
							// was given while building.
							int pos = (Integer)v.getTag();
							
							LinearLayout.LayoutParams paramms;
							
							// Fresh params are made on every click. Both branches set a left
							// margin of 120, which replaces the margin set when the row was built.
							paramms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							
							ImageView imageView;
							
							LinearLayout myLinearLayout1 = (LinearLayout) container.findViewById(R.id.linearLayout1);
							// findViewById returns the first match in the tree, so these ids must
							// differ between rows. A step of 15 per row keeps each row's offsets
							// of 0, 5 and 10 from colliding with the next row's.
							LinearLayout linearLayout2 = (LinearLayout) myLinearLayout1.findViewById(pos+5);
							LinearLayout linearLayout1 = (LinearLayout) myLinearLayout1.findViewById(pos);
							imageView = (ImageView) linearLayout1.findViewById(pos+10);
							
							// Toggles between shown and hidden. Showing sets a fixed height of 80
							// and the show_ans2 icon when the row has one. Hiding sets height 0
							// and the show_ans icon when the row has one, so the hidden row takes
							// no space.
							if(linearLayout2.getVisibility() == View.INVISIBLE)
							{
								paramms.height = 80;
								paramms.setMargins(120, 0,0, 0);
								if(imageView != null)
								{
									imageView.setImageResource(R.drawable.show_ans2);
								}
								linearLayout2.setLayoutParams(paramms);
								linearLayout2.setVisibility(View.VISIBLE);
							}
							else 
							{
								// Answer layouts start VISIBLE with wrap-content height. The first
								// click on an entry therefore takes this branch and hides the
								// answer, and a second click shows it again at height 80.
								paramms.height = 0;
								paramms.setMargins(120, 0,0, 0);
								if(imageView != null)
								{
									imageView.setImageResource(R.drawable.show_ans);
								}
								linearLayout2.setLayoutParams(paramms);
								linearLayout2.setVisibility(View.INVISIBLE);
							}
						}
					});
                    
                  //New Voc.
                    if(TextUtils.equals(((String)StrArray_type.get(i)),"New_Voc"))
        			{
                    	// New_Voc rows stack the image, title and answer vertically inside the
                    	// answer layout. The entry layout stays empty but is still added and
                    	// clickable, so a click hides or shows the whole stack.
                    	lpAnswer.setMargins(20,0,0,35);
        				AnswerLInearLayout.setLayoutParams(lpAnswer);
        				
        				AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL);

          				// Only an empty image name skips the picture. A null name compares unequal
          				// to "" in TextUtils.equals, so the image view is still added.
          				if(!TextUtils.equals(((String)StrArray_Image.get(i)),""))
          				{
          					AnswerLInearLayout.addView(myImage);
          				}
          				
          				
          				firstValue.setPadding(25, 0, 5, 0);
          				AnswerTextView_1.setPadding(25, 0, 5, 0);
          				
          				AnswerLInearLayout.addView(firstValue);
          				AnswerLInearLayout.addView(AnswerTextView_1);
        			}
                    else
	        		{
            			 // Other rows show the type label before the title in the entry layout,
            			 // and only the answer in the answer layout.
            			 FirstLInearLayout.addView(secondValue);
            			 FirstLInearLayout.addView(firstValue);
            			 AnswerLInearLayout.addView(AnswerTextView_1);
	        		}
                    
		 		    // Each entry is added before its answer layout, so the answer appears directly
		 		    // below the row that toggles it.
		 		    myLInearLayout.addView(FirstLInearLayout);
					myLInearLayout.addView(AnswerLInearLayout);
					
		 	 	}
			 
	 
     return rootView;
    }
}
