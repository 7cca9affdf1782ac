/*
 * Builds a fill-in-the-blank page at runtime. It reads the question rows that match the chapter,
 * question type and block passed in the fragment's arguments, then turns each row into a card
 * holding an image, the question and the answer. Row 0 only supplies the page title, and every
 * later row becomes a card. The saved language preference decides which answer and tag columns are
 * read, and which font and size the title and the answers use. Cards fill the B container first
 * and spill into the C container.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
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

public class FillTheBlankFragment extends Fragment{
	
	private TextView MainTitle;
	private TextView QuestionTag;
	private TextView firstValue;
	private Button valueB;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private LinearLayout QuestionTagLInearLayout;
	private ImageView myImage;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout myLInearLayout;
	private TextView AnswerTextView_1;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private ImageView LanguageImage;
	private TextView LanguageDes;
	private LinearLayout LanguageHelpLInearLayout;
	String BeginStr="<![CDATA[";
	static String stringValue="";
	/**
	 * Static, so it is shared by every instance and replaced on each onCreateView call. It holds
	 * the preferences file named after MenuMainActivity's simple class name.
	 */
	static SharedPreferences prefs2;
	
	static int unit_section_resID;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// These are parallel lists: index i in each one holds a field of the i-th result row, so
		// they are filled together and read with the same index.
		ArrayList<String> Question_List = new ArrayList<String>();
		ArrayList<String> Answer_List = new ArrayList<String>();
		ArrayList<String> Answer_MP3List = new ArrayList<String>();
		ArrayList<String> Answer_ImageList = new ArrayList<String>();
		 ArrayList<String> Question_tag_List = new ArrayList<String>();
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
   		// The three argument strings are bound to the query's placeholders. If no arguments Bundle
   		// was set, getArguments() returns null and this line throws.
   		String chap_str=getArguments().getString("chap_no");
   		String quesType_str=getArguments().getString("ques_type_no");
   		String blockType_str=getArguments().getString("block_type_no");
   		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		// The view is inflated with no parent, so the layout attributes on the XML root are not
		// applied.
		View rootView = inflater.inflate(R.layout.filltheblank_control,null);
		LinearLayout.LayoutParams params;
		Typeface typeFace = null;
		try {
			// This must run before openDataBase. A failed creation becomes an Error, which
			// handlers for Exception do not catch.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

	 	try {
	 		myDbHelper.openDataBase();
	 		SQLiteDatabase db = myDbHelper.getReadableDatabase();
	 		// The join pairs each main row with its category row, so the column positions span
	 		// both tables. There is no ORDER BY, so row 0, which becomes the title, is whichever
	 		// row SQLite returns first.
	 		Cursor jresult = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? and tbl_Main.QuesType = ? and tbl_Main.BlockCode = ?",
	 				new String[]{String.valueOf(chap_str), String.valueOf(quesType_str), String.valueOf(blockType_str)});
	 		while (jresult.moveToNext()) {
	        	// An unset preference or "0" selects columns 8 and 15, and any other value selects
	        	// columns 7 and 14. Columns 6 (question) and 9 (image name) are read in both
	        	// cases.
	        	String language=prefs2.getString("LANG_MYAN_ENG", "");
	            if (TextUtils.equals(language, "") || TextUtils.equals(language, "0")){
	            	Answer_List.add(jresult.getString(8));
	            	Question_tag_List.add(jresult.getString(15));
	            }else{
	            	Answer_List.add(jresult.getString(7));
	            	Question_tag_List.add(jresult.getString(14));
	            }
	            
	            Question_List.add(jresult.getString(6));
	            Answer_ImageList.add(jresult.getString(9));
	        }
	 		jresult.close();
	 		myDbHelper.close();
			
	 	}catch (SQLException sqle) {
			// A runtime android.database.SQLException is rethrown. A java.sql.SQLException is only
			// printed, and the page is then built from whatever rows had been added.
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	 	
		 //Title
		try {
			// If the font asset fails to load, typeFace stays null and is still passed to
			// setTypeface below.
			typeFace=Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout SLLayout = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
        lp1.leftMargin=20;
		MainTitle = new TextView(getActivity());
    	// Row 0 only supplies this title. With no matching rows, get(0) throws
    	// IndexOutOfBoundsException.
    	MainTitle.setText(Question_tag_List.get(0));
    	MainTitle.setId(2345);
    	MainTitle.setLayoutParams(lp1);
    	MainTitle.setPadding(25, 10, 5, 20);
	    String language=prefs2.getString("LANG_MYAN_ENG", "");
	    // This is the same test as in the query loop, so the title's font matches the language of
	    // the tag column it shows.
	    if (TextUtils.equals(language, "") || TextUtils.equals(language, "0")){
	    	MainTitle.setTypeface(typeFace);
	    	int font_size = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
	        // The dimension comes back in pixels, so setTextSize is told to read it as pixels.
	        MainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
	    }else{
	    	int font_size = getResources().getDimensionPixelSize(R.dimen.english_font_size);
	        MainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);;
	    }
	   
    	MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
    	MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color)); 
    	SLLayout.addView(MainTitle);
    	// countTxt numbers the cards from 1 and picks their container. With 12 rows, Loop runs
    	// from 1 to 11: cards 1 to 8 go to B and cards 9 to 11 go to C.
    	int countTxt = 1;
    	 // The loop starts at 1 because row 0 was used for the title.
    	 for(int Loop=1;Loop<Answer_List.size();Loop++){
    		
    		 LinearLayout ScrollVLinearLayout = new LinearLayout(getActivity());
    		 ScrollVLinearLayout.setId(1001);
    		 ScrollVLinearLayout.setOrientation(LinearLayout.VERTICAL);
    		 LinearLayout.LayoutParams sVLparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
  	         // These fixed pixel sizes override the WRAP_CONTENT passed to the constructor. A
  	         // gravity of 1 equals Gravity.CENTER_HORIZONTAL.
  	         sVLparams.width=300;
  	         sVLparams.height=350;
  	         sVLparams.gravity = 1;
    		 ScrollVLinearLayout.setLayoutParams(sVLparams);
    		 ScrollVLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    		 FirstLInearLayout = new LinearLayout(getActivity());
    		 FirstLInearLayout.setId(1001);
    		 FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
    		 LinearLayout.LayoutParams fLparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
    		 fLparams.gravity = 1;
    		 FirstLInearLayout.setLayoutParams(fLparams);
 			 // The raw, unparsed question markup is kept as this layout's tag.
 			 FirstLInearLayout.setTag(Question_List.get(Loop));
 			 
 			LinearLayout AnswerLInearLayout = new LinearLayout(getActivity());
 			AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL);
 			LinearLayout.LayoutParams anLparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
 			anLparams.gravity = Gravity.CENTER;
 			AnswerLInearLayout.setLayoutParams(anLparams);
			myLInearLayout = (LinearLayout) rootView.findViewById(R.id.AlinearLayout1);
			LinearLayout BLinearLayout1 = (LinearLayout) rootView.findViewById(R.id.BlinearLayout1);
			LinearLayout CLinearLayout1 = (LinearLayout) rootView.findViewById(R.id.ClinearLayout1);
			LinearLayout DLinearLayout1 = (LinearLayout) rootView.findViewById(R.id.DlinearLayout1);
			LinearLayout ELinearLayout1 = (LinearLayout) rootView.findViewById(R.id.ElinearLayout1);
			LinearLayout.LayoutParams Aparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT);

			 myLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			 
			 firstValue = new TextView(getActivity());
			 // Html.fromHtml turns the question's markup into styled spans. BufferType.SPANNABLE
			 // makes getText() return a Spannable, so spans can be added later.
			 Spanned sp = Html.fromHtml(Question_List.get(Loop));
			 firstValue.setText(sp, TextView.BufferType.SPANNABLE); 
			 firstValue.setId(234235);
			 Aparams.gravity = 1;
			 firstValue.setLayoutParams(Aparams);
			 // Question text always uses korean_font_size and the loaded typeface, whatever the
			 // language setting is.
			 int font_size = getResources().getDimensionPixelSize(R.dimen.korean_font_size);
			 firstValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
	 		 firstValue.setPadding(5, 0, 15, 0);
	 		 firstValue.setTypeface(typeFace);
	 		 firstValue.setTag(1);
	 		 
	 		 //secondValue
	 		secondValue = new TextView(getActivity());
			secondValue.setText(Answer_List.get(Loop));
			secondValue.setId(234235);
			LinearLayout.LayoutParams myFirstLInearLayParams2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT );
			secondValue.setLayoutParams(myFirstLInearLayParams2);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
	 		secondValue.setTag(1);
	 		// The preference is read again on each pass with the same rule, so answer text gets
	 		// the same font choice as the title.
	 		String language1=prefs2.getString("LANG_MYAN_ENG", "");
		    if (TextUtils.equals(language1, "") || TextUtils.equals(language1, "0")){
		    	secondValue.setTypeface(typeFace);
		    	int burFontSize = getResources().getDimensionPixelSize(R.dimen.burmese_font_size);
		    	secondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, burFontSize);
		    }else{
		    	int engFontSize = getResources().getDimensionPixelSize(R.dimen.english_font_size);
		    	secondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, engFontSize);
		    }
		    
			//Display Image
			
			String UriPath = Answer_ImageList.get(Loop).toLowerCase();
	    	int imageResource=0;
	    	imageResource = getActivity().getApplicationContext().getResources().getIdentifier(UriPath, "drawable",getActivity().getApplicationContext().getPackageName());
	    	 myImage = new ImageView(getActivity().getApplicationContext());
	 		 params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			 params.topMargin = 20;
			 params.bottomMargin =25;
			 params.gravity= 1;
			 myImage.setLayoutParams(params);
			 myImage.setImageResource(imageResource);
			 // Each card stacks FirstLInearLayout, holding the image, above AnswerLInearLayout,
			 // holding the question and then the answer.
			 FirstLInearLayout.addView(myImage);
			 
	         // Add the text boxes to the LinearLayout.
			 AnswerLInearLayout.addView(firstValue);
			 AnswerLInearLayout.addView(secondValue);
			 ScrollVLinearLayout.addView(FirstLInearLayout);
			 ScrollVLinearLayout.addView(AnswerLInearLayout);
	    	// the first eight items go into B, the rest into C
			 if(countTxt<=8){
			 BLinearLayout1.addView(ScrollVLinearLayout);
			 }else if(countTxt>8){
			 CLinearLayout1.addView(ScrollVLinearLayout);
			 }
	    	countTxt++;
	    	
    	}
    
		return rootView;
			
	}
	private void setColor(TextView txt, String t1, String t2, int color){
		txt.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE); 
		Spannable spannable = (Spannable) txt.getText(); 
		spannable.setSpan(new ForegroundColorSpan(color), 0, 16, spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
	}
	
}
