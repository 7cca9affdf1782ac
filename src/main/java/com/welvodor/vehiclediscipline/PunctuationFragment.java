/*
 * Builds a punctuation exercise from two queries on tbl_Main for the block code in the fragment
 * arguments: QUESA rows give question texts and ANSA rows give answer texts, paired by position.
 * onCreateView adds a fixed heading under linearLayout1 of the automatic_control layout. For each
 * question it then adds a clickable numbered row, followed by an answer row that starts invisible
 * and with zero height. Tapping a question row shows or hides its answer row and swaps the row's
 * image between show_ans and show_ans2. The handler finds those views only through the id and tag
 * arithmetic set up in the loop.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class PunctuationFragment extends Fragment {
	
	static int unit_section_resID;
	private LinearLayout AnswerLInearLayout;
	private TextView AnswerTextView_1;
	private LinearLayout FirstLInearLayout;
	private TextView LanguageDes;
	private LinearLayout LanguageHelpLInearLayout;
	private ImageView LanguageImage;
	private TextView MainTitle;
	private TextView QuestionTag;
	private LinearLayout QuestionTagLInearLayout;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private ImageView myImage;
	private LinearLayout myLInearLayout;
	private TextView secondValue;
	private Button valueB;
	String BeginStr = "<![CDATA[";
		
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {		
		
		// Both lists take column 4, and index i of one pairs with index i of the other.
		ArrayList<String> QSubTitlearray = new ArrayList<String>();
		ArrayList<String> QTitlearray = new ArrayList<String>();
		
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		String block_code_no = getArguments().getString("block_code_no");
		
		
		//Create and Open Database
		try {
			// An IOException here becomes an Error that propagates out of onCreateView.
			myDbHelper.createDataBase();
		}	catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
    	try{
    		myDbHelper.openDataBase();
    		SQLiteDatabase database = myDbHelper.getReadableDatabase();
    		
    		// The block code is bound as a parameter. Neither query has an ORDER BY, so the
    		// pairing relies on both queries returning their rows in the same relative order.
    		Cursor cur1 = database.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA' And QuaryType = 'PUN'",
    				new String[] { String.valueOf(block_code_no) });
    		while (cur1.moveToNext()) {
			         QSubTitlearray.add(cur1.getString(4));
	    	}
    		cur1.close();
    		
    		Cursor cur2 = database.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA' And QuaryType = 'PUN'",
    				new String[] { String.valueOf(block_code_no) });
    		while (cur2.moveToNext()) {
			         QTitlearray.add(cur2.getString(4));
	    	}
    		cur2.close();
    		myDbHelper.close();
    	} catch(SQLException e){
    		// An android.database.SQLException is rethrown, while a java.sql.SQLException from the
    		// helper is only printed and the lists keep what was read before it.
    		throw e;
    	} 
    	catch (java.sql.SQLException e){
    		e.printStackTrace();
    	}
    	    	
    	//Load Layout
    	 View rowView = inflater.inflate(R.layout.automatic_control, null);
    	 
    	 //Font Zawgyi
  		Typeface font = null;
  			try {
  				font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
  	       } catch (Exception e) {
  	           e.printStackTrace();
  	       } 
  	       
     	 
   // Create Layout
      QuestionTagLInearLayout = new LinearLayout(getActivity());
      QuestionTagLInearLayout.setId(61);
      QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);   
      
      LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
      		LinearLayout.LayoutParams.WRAP_CONTENT,
      		LinearLayout.LayoutParams.WRAP_CONTENT);
      QuestionTagLInearLayout.setLayoutParams(layoutParams3);

      LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
       		LinearLayout.LayoutParams.MATCH_PARENT,
       		LinearLayout.LayoutParams.WRAP_CONTENT);
       layoutParams2.leftMargin = 20;
       layoutParams2.topMargin = 10;
       layoutParams2.bottomMargin = 10;

      QuestionTitle_1 = new TextView(getActivity());
      QuestionTitle_1.setText("Punctuate the following. ( 5 marks )");
      QuestionTitle_1.setId(2345);
      QuestionTitle_1.setLayoutParams(layoutParams2);
      // setTextSize(float) takes scaled pixels, so the 19 here and the 18 below follow the user's
      // font-size setting.
      float textsize = 19;
      QuestionTitle_1.setTextSize(textsize);
      QuestionTitle_1.setPadding(5, 10, 5, 10);
      QuestionTitle_1.setTypeface(font);
      QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
      QuestionTagLInearLayout.addView(QuestionTitle_1);
	     
     myLInearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout1);
     myLInearLayout.setOrientation(LinearLayout.VERTICAL);

     myLInearLayout.addView(QuestionTagLInearLayout);
      	

		int _id=1;
		
		// One question row and one answer row are added per QUESA row. QTitlearray.get(i) throws
		// IndexOutOfBoundsException if fewer ANSA rows came back, and extra ANSA rows are never
		// shown. With no QUESA rows, only the heading appears.
		for(int i=0; i< QSubTitlearray.size(); i++){
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(1000+45*_id);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			    
			LinearLayout.LayoutParams layParams3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			 FirstLInearLayout.setLayoutParams(layParams3);
			 FirstLInearLayout.setTag(1000+45*_id);
			 	 
			 	
			myLInearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout1);
			 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			   myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			    
			 
			//Main Question Text
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(QSubTitlearray.get(i)), TextView.BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setLayoutParams(layoutParams);
			textsize = 18;
			firstValue.setTextSize(textsize);
			firstValue.setPadding(15, 0, 15, 30);
			firstValue.setTypeface(font);
			firstValue.setTag(_id);
			 
			//Question Number
			secondValue = new TextView(getActivity());
			// Numbers come from _id in cursor order, not from the database, giving "1.", "2.",
			// "3." and so on.
			secondValue.setText(String.valueOf(_id)+".");

			secondValue.setId(234325);
			secondValue.setLayoutParams(layoutParams);
			textsize = 18;
			secondValue.setTextSize(textsize);
			secondValue.setPadding(20, 0, 5, 30);
			secondValue.setTypeface(font);
			
			 
			//Answer Text
			AnswerLInearLayout = new LinearLayout(getActivity());
			// For the click handler to work, the answer row id must be exactly 15 above its
			// question row's tag, and the image id exactly 30 above it. For example, question 2
			// has tag 1090, answer row 1105 and image 1120. Ids step by 45, so a question row id
			// never collides with another question's answer row or image id.
			AnswerLInearLayout.setId(1015+45*_id);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams5.setMargins(120, 0, 0, 0);
			// Height 0 together with INVISIBLE makes the answer row take no space at first;
			// INVISIBLE alone would still reserve its height.
			layoutParams5.height = 0;
			AnswerLInearLayout.setLayoutParams(layoutParams5);
			AnswerLInearLayout.setVisibility(View.INVISIBLE);
			AnswerLInearLayout.setTag(1015+45*_id);
			
			AnswerTextView_1 = new TextView(getActivity());
			AnswerTextView_1.setText(Html.fromHtml(QTitlearray.get(i)), TextView.BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(layoutParams);
			textsize = 18;
			AnswerTextView_1.setTextSize(textsize);
			AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
			AnswerTextView_1.setTypeface(font);
			AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams layoutParams2_1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2_1.topMargin  = 10;
			myImage.setLayoutParams(layoutParams2_1);
			// Declared final and computed once per pass; the same value is the image's id and tag,
			// and the handler reaches it as the row's tag plus 30.
			final int _imgid= 1000+45*_id+30;
			myImage.setImageResource(R.drawable.show_ans);
			myImage.setId(_imgid);
			
			myImage.setPadding(35, 0, 0, 0);
			myImage.setTag(_imgid);
			
			// Each question row gets its own listener, and the handler reads the row's tag, which
			// equals the row's id.
			FirstLInearLayout.setOnClickListener( new View.OnClickListener() 
			{ 
			     public void onClick( View view ) 
			     {        
			         //The answer row has id clickid+15, the toggle image clickid+30
			         int clickid = (Integer) view.getTag();
				      // A fresh params object is built on every tap, so the answer row's params
				      // are replaced rather than edited.
				      LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
					    // The lookup goes through container, the parent passed to onCreateView, so
					    // that parent must exist and hold this fragment's view when the tap
					    // happens. For question 3, clickid is 1135, the answer row is 1150 and the
					    // image 1165.
					    LinearLayout myLInearLayout1 = (LinearLayout) container.findViewById(R.id.linearLayout1);
					    LinearLayout AnswerLInearLayout1 = (LinearLayout) myLInearLayout1.findViewById(clickid+15);
					    LinearLayout FirstLInearLayout1 = (LinearLayout) myLInearLayout1.findViewById(clickid);
					    // The image is searched for inside the question row, where it was added as
					    // the first child.
					    ImageView myImage1 = (ImageView) FirstLInearLayout1.findViewById(clickid+30);
					    
					    // Visibility holds the toggle state: INVISIBLE shows the row again with
					    // wrap-content height, and any other state collapses it back to height 0.
					    if(AnswerLInearLayout1.getVisibility() == View.INVISIBLE){
                        	// Repeats the 120-pixel left margin from creation, since the fresh
                        	// params would otherwise reset it to 0.
                        	layoutParams1.setMargins(120, 0, 0, 0);
                        	myImage1.setImageResource(R.drawable.show_ans2);
                        	AnswerLInearLayout1.setLayoutParams(layoutParams1); 
                        	AnswerLInearLayout1.setVisibility(View.VISIBLE);
                        }else{
                        	layoutParams1.height = 0;
                        	layoutParams1.setMargins(120, 0, 0, 0);
                        	myImage1.setImageResource(R.drawable.show_ans);
                        	AnswerLInearLayout1.setLayoutParams(layoutParams1); 
                        	AnswerLInearLayout1.setVisibility(View.INVISIBLE);
                        }
			     } 
			} );
        
	      
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(secondValue);
			FirstLInearLayout.addView(firstValue);
	
			// The answer row holds only its text; the toggle image lives in the question row.
			AnswerLInearLayout.addView(AnswerTextView_1);
			myLInearLayout.addView(FirstLInearLayout);
			myLInearLayout.addView(AnswerLInearLayout);    
			_id += 1;
	    }      
		
		// Returned without a parent; the click handler later finds these rows through the
		// container the host attaches it to.
		return rowView;
	}
	

}
