/*
 * Builds one exercise screen from a SQLite join of tbl_Main and tbl_CategoryType, filtered by the
 * unit, question type and block code passed in the fragment arguments. onCreateView copies the
 * selected columns of each row into parallel lists, uses row 0 (plus row 1's language text) for a
 * heading, then fills the slots of the inflated layout whose ids end in the row index, such as
 * MainLayout_3 or Pic_3. A row's value column picks its form: empty gives plain text, "pic" gives
 * an image, and anything else gives a numbered question whose answer stays hidden until its button
 * image is tapped, unless the row is marked "Example". The stored LANG_MYAN_ENG preference decides
 * which column supplies the language text and whether the bundled Zawgyi font is applied.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExerciseFragment_2 extends Fragment {
	
	/**
	 * The class-level QuestionTag and LanguageHelpLInearLayout are shadowed by same-named locals
	 * declared in onCreateView, so only the locals are set there.
	 */
	private TextView QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,AnswerTextView_1,firstValue,secondValue,LanguageDes,MainTitle;
	private Button valueB;
	static int unit_section_resID;
    private LinearLayout myLInearLayout,QuestionTagLInearLayout,LanguageHelpLInearLayout;
    private ImageView myImage,LanguageImage;
    private TextViewEx firstValueEx;
    /**
     * Static and reassigned on every onCreateView; it is the preferences file named after
     * MenuMainActivity's simple class name and supplies LANG_MYAN_ENG.
     */
    static SharedPreferences prefs2;
    SQLiteDatabase db;
    static String stringValue="";
    String BeginStr ="<![CDATA[";

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		List<String> LanguageList = new ArrayList<String>();
		List<String> LanguageDes_List = new ArrayList<String>();
		List<String> QuestionTagList=new ArrayList<String>();
		List<String> LsitBtn=new ArrayList<String>();
		List<String> QuestionList=new ArrayList<String>();
		List<String> AnswerList=new ArrayList<String>();
		List<String> val=new ArrayList<String>();
		List<String> QuestionValueList = new ArrayList<String>();
		String ArraySize;
		MyUtilities MUtil=new MyUtilities();
		// The stored TextSize must be an integer string, since parseInt throws
		// NumberFormatException on anything else, including null.
		int TextSize=Integer.parseInt(MUtil.getPreferenceValue(getActivity(), "TextSize"));
		int TextSizeInt=Integer.parseInt(MUtil.getPreferenceValue(getActivity(), "TextSize"));
		String chap_num,ques_type_no,block_code=null;
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		
		DataBaseHelper myDbHelper;
		myDbHelper=new DataBaseHelper(getActivity());
		// All three argument keys are expected; a missing one reaches String.valueOf in the query
		// as a null object and is bound as the literal text "null", so no row matches.
		chap_num=getArguments().getString("chap_no");
		ques_type_no =getArguments().getString("ques_type_no");
		block_code =getArguments().getString("block_type_no");

   		 try{
       	    	// Any IOException while preparing the database is rethrown as an Error, which ends
       	    	// the fragment's creation rather than showing an empty screen.
       	    	myDbHelper.createDataBase();
     	 	}catch(IOException ioe){
     	 		throw new Error("Unable to create database");
      		 }
   		 
   		 try{
   			 myDbHelper.openDataBase();
   			 db=myDbHelper.getReadableDatabase();
   			 // Columns are later read by position from SELECT * over both joined tables, so
   			 // indexes 2, 5, 6, 7, 8, 9, 11 and 13 depend on the column order of tbl_Main followed
   			 // by tbl_CategoryType.
   			 Cursor seccursor=db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
                     "Where tbl_Main.Unit_No = ?" +
                     " And tbl_Main.QuesType = ?" +
                     " And tbl_Main.BlockCode = ?",
                     new String[]{String.valueOf(chap_num), String.valueOf(ques_type_no), String.valueOf(block_code)});
             // Every row appends exactly one entry to each list, so index i means the same
             // database row in all of them, and the loop below relies on that.
             while (seccursor.moveToNext()) {
            	QuestionList.add(seccursor.getString(6));
            	String lang = prefs2.getString("LANG_MYAN_ENG", "");
                // An empty or "0" preference selects column 8 for the language text, any other
                // value selects column 7; the same test later decides whether the Zawgyi font is
                // applied.
                if (TextUtils.equals(lang, "")|| TextUtils.equals(lang, "0")) {
                    LanguageList.add(seccursor.getString(8));
                }else{
                    LanguageList.add(seccursor.getString(7));
                }
                AnswerList.add(seccursor.getString(11));
                QuestionTagList.add(seccursor.getString(13));
                LsitBtn.add(seccursor.getString(2));
                val.add(seccursor.getString(9));
                // Column 5 is the row's value, which later chooses the display form: "" for text
                // only, "pic" for an image, anything else for a question with an answer.
                ArraySize=seccursor.getString(5);
                QuestionValueList.add(ArraySize);
            }
            // Cursor and helper are closed only when the query succeeds; an android SQLException
            // propagates unchanged.
            seccursor.close();
            myDbHelper.close();
            }catch(SQLException sqle){
   			 	throw sqle;
                 }catch(java.sql.SQLException sex){
                        // A java.sql.SQLException is only printed, so building continues; with no
                        // rows, QuestionList.get(0) below throws IndexOutOfBoundsException, and
                        // the heading needs at least two rows because it also reads index 1.
                        sex.printStackTrace();
                       }
   		 
		// The inflated layout must hold MainlinearLayout1 and, for each row index i from 1, views
		// named MainLayout_i, Number_i, Pic_i and MylinearLayout_i, which the loop looks up by
		// name.
		View rootView = inflater.inflate(R.layout.exercise_fragment_1_1, null);
		Typeface ZWG;
		try {
	        // If the font asset cannot be loaded, ZWG stays null and the later setTypeface calls
	        // pass null.
	        ZWG = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
	    } catch (Exception e) {
	        e.printStackTrace();
	        ZWG=null;
	    }

		/**Set First Layout**/
		LinearLayout ALayout = (LinearLayout)rootView.findViewById(R.id.MainlinearLayout1);
		
		LinearLayout.LayoutParams txtparam = new LinearLayout.LayoutParams(
			       LinearLayout.LayoutParams.MATCH_PARENT,
			       LinearLayout.LayoutParams.WRAP_CONTENT);
		txtparam.leftMargin = 20;
		/** heading **/
		MainTitle = new TextView(getActivity());
		// Row 0 supplies the heading title; its text is set raw, while later question text goes
		// through Html.fromHtml.
		MainTitle.setText(QuestionList.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(txtparam);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView AnswerTextViewShow = new TextView(getActivity());
		AnswerTextViewShow.setText(LanguageList.get(0));
		AnswerTextViewShow.setId(2345);
		AnswerTextViewShow.setLayoutParams(txtparam);
		AnswerTextViewShow.setTextSize(TextSizeInt);
		AnswerTextViewShow.setPadding(25, 10, 5, 20);
		AnswerTextViewShow.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView AnswerTextViewShow_1 = new TextView(getActivity());
		// The second heading line is row 1's language text, and row 1 is also rendered again by
		// the loop below.
		AnswerTextViewShow_1.setText(LanguageList.get(1));
		AnswerTextViewShow_1.setLayoutParams(txtparam);
		AnswerTextViewShow_1.setPadding(25, 10, 5, 20);
		AnswerTextViewShow_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		String langPref = prefs2.getString("LANG_MYAN_ENG", "");
			// A non-empty, non-"0" preference only sets sizes; otherwise the title and second line
			// also get the Zawgyi typeface, while AnswerTextViewShow never receives it.
			if (!TextUtils.equals(langPref, "") && !TextUtils.equals(langPref,"0")) {
				AnswerTextViewShow_1.setTextSize(TextSizeInt);
				MainTitle.setTextSize(TextSizeInt);
			}else{
				AnswerTextViewShow_1.setTypeface(ZWG);
		    	AnswerTextViewShow_1.setTextSize(TextSizeInt);
				MainTitle.setTypeface(ZWG);
		    	MainTitle.setTextSize(TextSizeInt);
			}
		
		int resourceId;
	    // getIdentifier returns 0 when no drawable has the name stored in row 0's column 9.
	    resourceId = this.getActivity().getApplicationContext().getResources().getIdentifier(val.get(0), "drawable", this.getActivity().getApplicationContext().getPackageName());
	    ImageView img = new ImageView(this.getActivity().getApplicationContext());
	    final LayoutParams imparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imparam.topMargin = 10;
        imparam.gravity = Gravity.CENTER;
        img.setLayoutParams(imparam);
	    img.setImageResource(resourceId);
	    
		ALayout.addView(MainTitle);
		ALayout.addView(AnswerTextViewShow);
		ALayout.addView(AnswerTextViewShow_1);
		// Whether the heading image is added depends on row 1's image name being non-empty, not on
		// row 0's.
		if(!TextUtils.equals(val.get(1), "")){
			ALayout.addView(img);
		}
		/**End Heading of Main Title**/
		
		LinearLayout MylinearSubLinearLayout = new LinearLayout(getActivity());
		MylinearSubLinearLayout.setId(61);
		MylinearSubLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams mLayoutParams_1 = new LinearLayout.LayoutParams(
		           LinearLayout.LayoutParams.WRAP_CONTENT,
		           LinearLayout.LayoutParams.WRAP_CONTENT);
		MylinearSubLinearLayout.setLayoutParams(mLayoutParams_1);
		
		LinearLayout MylinearLayout_AnswerTextView;
		LinearLayout LanguageHelpLInearLayout;
	    LinearLayout.LayoutParams mLayoutParams;
	    TextView QuestionTag;
	    LinearLayout MainLayout,PicLayout;
	    	// Starts at 1 because row 0 is the heading; each i also picks the layout slots ending
	    	// in _i, so a row without matching slots fails its lookup.
	    	for (int i = 1; i < QuestionList.size(); i++) {
	    	MylinearLayout_AnswerTextView = new LinearLayout(getActivity());
	    	MylinearLayout_AnswerTextView.setOrientation(LinearLayout.VERTICAL);
			    	    	
			LinearLayout.LayoutParams mylayoutparams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
			mylayoutparams.setMargins(10, 30, 10, 30);
			mylayoutparams.gravity=Gravity.CENTER;		
			MylinearLayout_AnswerTextView.setLayoutParams(mylayoutparams);
			MylinearLayout_AnswerTextView.setGravity(Gravity.CENTER_HORIZONTAL);

			MainLayout = new LinearLayout(getActivity());
			MainLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutparams_MainLayout = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutparams_MainLayout.gravity=Gravity.CENTER_HORIZONTAL;			
			MainLayout.setLayoutParams(layoutparams_MainLayout);
			MainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			
			//Pic Layout for every question
			PicLayout = new LinearLayout(getActivity());
			PicLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams picParam = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			picParam.gravity=Gravity.CENTER;			
			PicLayout.setLayoutParams(picParam);

			LanguageHelpLInearLayout=new LinearLayout(getActivity());
			LanguageHelpLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams FTFillLayoutparams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			LanguageHelpLInearLayout.setGravity(Gravity.CENTER_HORIZONTAL);	
			LanguageHelpLInearLayout.setLayoutParams(FTFillLayoutparams);
			
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(QuestionList.get(i)),android.widget.TextView.BufferType.SPANNABLE);
			mLayoutParams = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.MATCH_PARENT,
		            LinearLayout.LayoutParams.WRAP_CONTENT);
			// The answer view's id is 110 + i and the reveal button's tag is the same number as a
			// string, e.g. row 3 gives id 113 and tag "113", which is how the click handler finds
			// the matching answer.
			firstValue.setId(110+i);
			mLayoutParams.gravity=Gravity.CENTER;
			firstValue.setLayoutParams(mLayoutParams);
			firstValue.setTextSize(TextSizeInt);	
			firstValue.setGravity(Gravity.CENTER_HORIZONTAL);	
			
			secondValue = new TextView(getActivity());
			secondValue.setText(Html.fromHtml(QuestionValueList.get(i)),android.widget.TextView.BufferType.SPANNABLE);
			// secondValue, QuestionTag and several text views share fixed ids; nothing here looks
			// those ids up, only the 110 + i ids are searched for.
			secondValue.setId(234235);
			
			mLayoutParams = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.MATCH_PARENT,
		            LinearLayout.LayoutParams.WRAP_CONTENT);
			secondValue.setLayoutParams(mLayoutParams);
			secondValue.setTextSize(TextSizeInt);	
			secondValue.setPadding(10, 0, 10, 0);
			
			int res_ID;
		    res_ID = this.getActivity().getApplicationContext().getResources().getIdentifier(val.get(i), "drawable", this.getActivity().getApplicationContext().getPackageName());
		    ImageView imgshow = new ImageView(this.getActivity().getApplicationContext());
		    final LayoutParams iparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	        iparam.topMargin = 10;
	        iparam.gravity = Gravity.CENTER;
	        imgshow.setLayoutParams(iparam);
		    imgshow.setImageResource(res_ID);

		    // myImage is a field overwritten on every pass, but each click handler works from the
		    // clicked view and its own tag, so each button still reveals its own row's answer.
		    myImage = new ImageView(this.getActivity().getApplicationContext());
            final LayoutParams myparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	        myparam.topMargin = 10;
	        myparam.gravity = Gravity.CENTER;
	        myImage.setLayoutParams(myparam);
	        myImage.setImageResource(R.drawable.show_buttom_pressed);
	        myImage.setTag(String.valueOf(110+i));

	        // tapping the button reveals the hidden answer text whose id is stored in the tag
	        myImage.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {

                    // The tag string is turned back into the 110 + i id, and the view is searched
                    // through the activity, so this works only once rootView is attached to the
                    // activity's window.
                    int textid = getResources().getIdentifier(view.getTag().toString(), "id", getActivity().getPackageName());

	            	TextView myTextFill=(TextView)getActivity().findViewById(textid);
	            	myTextFill.setVisibility(View.VISIBLE);
	            	myTextFill.setPadding(0,10,0,0);
	                myTextFill.setTextColor(Color.BLUE);
	            	// INVISIBLE hides the tapped button but keeps its space, so the revealed
	            	// answer does not shift the layout.
	            	view.setVisibility(View.INVISIBLE);
	            }

	        });
			
			QuestionTag = new TextView(getActivity());
			QuestionTag.setText(LsitBtn.get(i));
			QuestionTag.setId(234235);
			mLayoutParams = new LinearLayout.LayoutParams(
			android.view.ViewGroup.LayoutParams.MATCH_PARENT,
			android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			mLayoutParams.gravity=Gravity.CENTER;
			QuestionTag.setLayoutParams(mLayoutParams);
			QuestionTag.setGravity(Gravity.CENTER_HORIZONTAL);	
			
			// Branches on the value column read from column 5: empty, "pic", or any other text.
			if(TextUtils.equals(QuestionValueList.get(i), "")){
				// no value: the question and its language text replace the question layout
				try {
					TextView QuestionTextShow = new TextView(getActivity());
					QuestionTextShow.setText(QuestionList.get(i));
					QuestionTextShow.setId(2345);
					QuestionTextShow.setLayoutParams(txtparam);
					QuestionTextShow.setTextSize(TextSizeInt);
					QuestionTextShow.setPadding(25, 10, 5, 20);
					QuestionTextShow.setTextColor(getResources().getColorStateList(R.color.title_color));

					TextView LanguageTextShow = new TextView(getActivity());
					LanguageTextShow.setText(LanguageList.get(i));
					LanguageTextShow.setId(2345);
					LanguageTextShow.setLayoutParams(txtparam);
					LanguageTextShow.setPadding(25, 10, 5, 20);
					LanguageTextShow.setTextColor(getResources().getColorStateList(R.color.title_color));
					if (!TextUtils.equals(langPref, "") && !TextUtils.equals(langPref,"0")) {
						LanguageTextShow.setTextSize(TextSizeInt);
					}else{
						LanguageTextShow.setTypeface(ZWG);
						LanguageTextShow.setTextSize(TextSizeInt);
					}

					LinearLayout textLayout = new LinearLayout(getActivity());
					textLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams layoutparams_textLayout = new LinearLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutparams_textLayout.gravity=Gravity.CENTER;
					textLayout.setLayoutParams(layoutparams_textLayout);
					textLayout.addView(QuestionTextShow);
					textLayout.addView(LanguageTextShow);
					Activity activity = getActivity();
					// The row's MainLayout_i slot is emptied and replaced with the question and
					// language text, so the views built earlier in this pass are not used for this
					// row.
					final LinearLayout mL = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(i),"id", activity.getPackageName()));
					mL.removeAllViews();
					mL.addView(textLayout);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(TextUtils.equals(QuestionValueList.get(i), "pic")){
			    // Reuses resourceId from the heading; the image comes from this row's column 9
			    // name.
			    resourceId = this.getActivity().getApplicationContext().getResources().getIdentifier(val.get(i), "drawable", this.getActivity().getApplicationContext().getPackageName());
			    ImageView iShow = new ImageView(this.getActivity().getApplicationContext());
			    final LayoutParams iShowParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		        iShowParam.topMargin = 5;
		        iShowParam.bottomMargin = 55;
		        // PicLayout's earlier match-parent params are replaced with wrap-content size and
		        // 5 and 55 margins before it goes into the slot.
		        PicLayout.setLayoutParams(iShowParam);
			    iShow.setImageResource(resourceId);
			    
			    PicLayout.addView(iShow);
			        Activity actv = getActivity();
					final LinearLayout mLi = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(i),"id", actv.getPackageName()));
					// As in the text case, the MainLayout_i slot is cleared and holds only the
					// picture.
					mLi.removeAllViews();
					mLi.addView(PicLayout);
				
			}else{
				try {
		            Activity eA = getActivity();
		            final LinearLayout mL = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_" + String.valueOf(i),"id", eA.getPackageName()));
			        Activity qtag_act = getActivity();
			        // All four slots must exist for this row; a missing one yields null, the
			        // following addView throws, and the catch below prints it, leaving the row
			        // partly built.
			        final LinearLayout qtag = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Number_" + String.valueOf(i),"id",qtag_act.getPackageName()));
			        Activity eA1111 = getActivity();
			        LinearLayout Layout_R1 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Pic_" + String.valueOf(i),"id",eA1111.getPackageName()));
			        Activity eA2222 = getActivity();
			        LinearLayout Layout_R2 = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MylinearLayout_" + String.valueOf(i),"id",eA2222.getPackageName()));

			        qtag.addView(QuestionTag);
			        qtag.setBackgroundResource(R.drawable.circle_in_white);
			        MainLayout.addView(imgshow);
			        Layout_R1.addView(MainLayout);
			        mL.setBackgroundResource(R.drawable.listening_background);

			        // answers stay hidden except for examples
		        	 if(!TextUtils.equals(AnswerList.get(i), "Example") ){
	        		 firstValue.setVisibility(View.INVISIBLE);
	        		 }
		        	 // Adding order sets the vertical stack: the value text first, then the
		        	 // answer, then the reveal button when one is added.
		        	 LanguageHelpLInearLayout.addView(secondValue);
		        	 LanguageHelpLInearLayout.addView(firstValue);
		 			if(!TextUtils.equals(AnswerList.get(i), "Example") ){
		 				// Example rows get no reveal button, since their answer is already shown.
		 				LanguageHelpLInearLayout.addView(myImage);
		 			}
		 			MylinearLayout_AnswerTextView.addView(LanguageHelpLInearLayout);
					Layout_R2.addView(MylinearLayout_AnswerTextView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	       	}	

	    	// The view is returned fully built; all database work above runs synchronously during
	    	// onCreateView.
	    	return rootView;
}
	private void setColor(TextView mText, String text, String color, int id) {
		mText.setText(Html.fromHtml(stringValue),android.widget.TextView.BufferType.SPANNABLE);
		Spannable spannable = (Spannable) mText.getText();
		spannable.setSpan(new ForegroundColorSpan(id), 0, 16,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

}
