/*
 * Builds a scrollable lesson page from rows of a bundled SQLite database, selected by the unit,
 * question type and block code passed in the fragment arguments. onCreateView first copies each
 * matching row into parallel lists, choosing text columns by a saved language preference. It then
 * turns row 0 into the page title and header, and each later row into views. A category column
 * decides whether a row goes into the main layout, a shared text area, or one of forty numbered
 * containers in the inflated layout. The static preference handle and string are shared by every
 * instance of the class.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment whose whole view tree is rebuilt in code on every onCreateView call, apart from the
 * containers that come from R.layout.voc_fragment_a.
 */
public class VocFragment_A extends Fragment{
	String BeginStr = "<![CDATA[";
	private TextView QuestionTitle_2,QuestionTitle_3,QuestionTitle_1,QuestionTag,AnswerTextView_1, LanguageDes, MainTitle;
	private LinearLayout AnswerLInearLayout,LanguageHelpLInearLayout,myLInearLayout;
	private ImageView myImage, LanguageImage;
	private LinearLayout FirstLInearLayout,QuestionTagLInearLayout; 
	private Button valueB;
	private TextViewEx firstValueEx;
	private TextView firstValue, secondValue;
	/**
	 * Static, so one value is shared by all instances; setColor renders this string rather than
	 * its own parameters.
	 */
	static String stringValue="";
	static int unit_section_resID;
	/**
	 * Static and reassigned on each onCreateView, so it always holds the preferences of the most
	 * recently created instance; the "LANG_MYAN_ENG" key is read from it both while loading rows
	 * and while styling views.
	 */
	static SharedPreferences prefs2 = null;

	/**
	 * Loads the rows first and builds views afterwards, so the database is closed before any
	 * layout work begins. The five lists are filled in step, one entry per row, so index i refers
	 * to the same database row in each. At least one row must match, because index 0 is read
	 * without a size check; with no rows, shortSList.get(0) throws IndexOutOfBoundsException.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Raw ArrayLists, so every read further down casts its element to CharSequence or String,
		// or calls toString.
		ArrayList imagelist = new ArrayList();
		ArrayList longSList = new ArrayList();
		ArrayList idList = new ArrayList();
		ArrayList fieldList = new ArrayList();
		ArrayList shortSList = new ArrayList();
		MyUtilities MyUtil = new MyUtilities();
		// The title uses the stored size plus two and other texts use it unchanged; a stored "16"
		// gives 18 and 16. A value that is not an integer makes parseInt throw
		// NumberFormatException.
		int app_text_size = Integer.parseInt(MyUtil.getPreferenceValue(getActivity(), "TextSize")) + 2;
		int textsize = Integer.parseInt(MyUtil.getPreferenceValue(getActivity(), "TextSize"));
		// Preferences file named after MenuMainActivity's simple class name, so this fragment
		// reads the same file that activity's name identifies.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		DataBaseHelper myDbHelper1 = new DataBaseHelper(getActivity());
		// String.valueOf on a missing argument yields the text "null", which is then bound as a
		// query parameter instead of failing.
		String first_value=this.getArguments().getString("chap_no");
		String quest_type_value=this.getArguments().getString("ques_type_no");
		String block_value= this.getArguments().getString("block_type_no");
        // createDataBase must run before openDataBase; a failed IOException here is turned into an
        // Error, which ends the view creation.
        try {
        	myDbHelper1.createDataBase();
 
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        // The Android SQLException is rethrown, while java.sql.SQLException is only printed. In
        // both cases the finally block closes the helper.
        try {
        	myDbHelper1.openDataBase();
			// Each tbl_Main row is paired with its tbl_CategoryType row through QuesType =
			// SerialNo, and all three filters are bound as ? parameters. The column positions read
			// below refer to the column order of SELECT * across both tables.
			Cursor cursor = myDbHelper1.getReadableDatabase().rawQuery ("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo " +
					"Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[]{String.valueOf(first_value), String.valueOf(quest_type_value), String.valueOf(block_value)});	
			// Row order follows the query result with no ORDER BY, and that order decides the
			// title row (index 0) and the slot sequence below.
			while (cursor.moveToNext()) {
				fieldList.add(cursor.getString(6));
				// An empty or "0" preference selects columns 8 and 15; any other value selects
				// columns 7 and 14. The same test later decides whether the loaded typeface is
				// applied.
				String l = prefs2.getString("LANG_MYAN_ENG", "");
				if(TextUtils.equals(l, "") || TextUtils.equals(l, "0")){
					longSList.add(cursor.getString(8));
					shortSList.add(cursor.getString(15));
				}else{
					longSList.add(cursor.getString(7));
					shortSList.add(cursor.getString(14));
				}
				// Column 9 holds a drawable name resolved later with getIdentifier, and column 5
				// holds the category string that picks each row's layout.
				imagelist.add(cursor.getString(9));
				idList.add(cursor.getString(5));

			}
			// Closed only when the loop completes; if a column read throws, the helper is still
			// closed by finally.
			cursor.close();
        }catch(SQLException sqle){
        	throw sqle;
        }catch(java.sql.SQLException sqle){
        	sqle.printStackTrace();
        }finally{
        	myDbHelper1.close();
        }
		

		// Inflated with no parent, so the layout's root layout params are not applied; the view is
		// returned as is at the end.
		View rootView = inflater.inflate(R.layout.voc_fragment_a, null);
		Typeface tf = null;
		// If the asset cannot be loaded, the exception is printed and tf stays null, and
		// setTypeface(null) leaves the default typeface in place.
		try {
			tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {e.printStackTrace();}

		// Shared by MainTitle only; other views get their own params objects, because branches
		// below change gravity per view.
		LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		//START MAIN LAYOUT
		LinearLayout myLinearL = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
				
		// Row 0's short text becomes the page title, and rows 1 onward never reuse it.
		MainTitle = new TextView(getActivity()); //Title TextView...
		MainTitle.setText((CharSequence) shortSList.get(0)); MainTitle.setId(2345); 
		MainTitle.setLayoutParams(myLayoutParams); MainTitle.setPadding(5, 30, 5, 20);		
		MainTitle.setGravity(Gravity.CENTER_HORIZONTAL);		
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		// The loaded typeface is applied only for the default language setting; the size is the
		// same in both branches.
		String l = prefs2.getString("LANG_MYAN_ENG", "");
		if(TextUtils.equals(l, "") || TextUtils.equals(l, "0")){			
			MainTitle.setTypeface(tf);
			MainTitle.setTextSize(app_text_size); 
		}else{			
			MainTitle.setTextSize(app_text_size);
		}
		
		// Row 0's field text and long text sit side by side in a horizontal header row under the
		// title, each wrapping its content.
		LinearLayout.LayoutParams myLayoutParams11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);		
		TextView myTitle3 = new TextView(getActivity());
		myTitle3.setText((CharSequence) fieldList.get(0));
		myTitle3.setId(2345); myTitle3.setLayoutParams(myLayoutParams11);myTitle3.setTextSize(textsize);
		myTitle3.setPadding(25, 10, 5, 20);
		
		TextView myTitle4 = new TextView(getActivity());
		myTitle4.setText((CharSequence) longSList.get(0));
		myTitle4.setLayoutParams(myLayoutParams11);myTitle4.setPadding(25, 10, 5, 20);
		
		// Repeats the language test for myTitle4 and sets MainTitle again with the same values as
		// before, so the outcome matches the earlier block.
		String l1 = prefs2.getString("LANG_MYAN_ENG", "");
		if(TextUtils.equals(l1, "") || TextUtils.equals(l1, "0")){
			myTitle4.setTypeface(tf);
			myTitle4.setTextSize(textsize);
			MainTitle.setTypeface(tf);
			MainTitle.setTextSize(app_text_size);
		}else{
			myTitle4.setTextSize(textsize);
			MainTitle.setTextSize(app_text_size);
		}
		
		//Header row with two cells
		LinearLayout myHLayout1 = new LinearLayout(getActivity());
		myHLayout1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams myLayoutParams_HorizontaLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		myLayoutParams_HorizontaLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		myHLayout1.setLayoutParams(myLayoutParams_HorizontaLayoutParams);
		myHLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
		
		myHLayout1.addView(myTitle3);
		myHLayout1.addView(myTitle4);
		// Title first, then the header row, so these two views stay above every image that "pic"
		// rows later append to myLinearL.
		myLinearL.addView(MainTitle);myLinearL.addView(myHLayout1);

		// x picks which of the forty numbered containers receives the next "title" or default row.
		// It advances on every row, whatever its category, so slots follow the row index rather
		// than the count of placed rows.
		int x = 1;
		// Starts at 1 because row 0 was used for the title and header.
		for(int i =1;i<longSList.size();i++){
			LinearLayout myHLayout = new LinearLayout(getActivity());	
			myHLayout.setId(1001);
			myHLayout.setOrientation(LinearLayout.VERTICAL);				
			LinearLayout.LayoutParams myLayoutParams_HorizontaLayoutParams1 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			// These fixed pixel sizes override the MATCH_PARENT values passed to the constructor,
			// giving each default-category card a 300 by 400 pixel box with 5 pixel margins.
			myLayoutParams_HorizontaLayoutParams1.width = 300;
			myLayoutParams_HorizontaLayoutParams1.height = 400;
			myLayoutParams_HorizontaLayoutParams1.setMargins(5, 5, 5, 5);
			myHLayout.setLayoutParams(myLayoutParams_HorizontaLayoutParams1);
			myHLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			
			// Assigned to a field on each pass, so after the loop the field refers to the last
			// row's layout. It is tagged with that row's field text.
			FirstLInearLayout = new LinearLayout(getActivity());			
			FirstLInearLayout.setId(1001);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams myLayoutParams_FirstLinearParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			myLayoutParams_FirstLinearParams.gravity = Gravity.CENTER_HORIZONTAL;
			FirstLInearLayout.setLayoutParams(myLayoutParams_FirstLinearParams);
			FirstLInearLayout.setTag(fieldList.get(i));
			
			//First ROW
			LinearLayout myLayout2 = new LinearLayout(getActivity());
			myLayout2.setOrientation(LinearLayout.VERTICAL);				
			LinearLayout.LayoutParams myLayout1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			myLayout1.gravity = Gravity.CENTER;
			myLayout2.setLayoutParams(myLayout1);
			
			//START		
			LinearLayout vocLinear_1 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout1);
			// The forty containers are looked up on every pass, so a layout missing one of these
			// ids yields null only for that slot, and adding to it throws NullPointerException
			// when x reaches that number.
			LinearLayout vocLinear_2 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout2);
			LinearLayout vocLinear_3 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout3);
			LinearLayout vocLinear_4 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout4);
			LinearLayout vocLinear_5 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout5);
			LinearLayout vocLinear_6 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout6);
			LinearLayout vocLinear_7 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout7);
			LinearLayout vocLinear_8 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout8);
			LinearLayout vocLinear_9 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout9);
			LinearLayout vocLinear_10 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout10);
			
			LinearLayout vocLinear_11 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout11);
			LinearLayout vocLinear_12 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout12);
			LinearLayout vocLinear_13 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout13);
			LinearLayout vocLinear_14 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout14);
			LinearLayout vocLinear_15 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout15);
			LinearLayout vocLinear_16 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout16);
			LinearLayout vocLinear_17 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout17);
			LinearLayout vocLinear_18 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout18);
			LinearLayout vocLinear_19 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout19);
			LinearLayout vocLinear_20 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout20);
			
			LinearLayout vocLinear_21 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout21);
			LinearLayout vocLinear_22 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout22);
			LinearLayout vocLinear_23 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout23);
			LinearLayout vocLinear_24 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout24);
			LinearLayout vocLinear_25 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout25);
			LinearLayout vocLinear_26 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout26);
			LinearLayout vocLinear_27 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout27);
			LinearLayout vocLinear_28 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout28);
			LinearLayout vocLinear_29 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout29);
			LinearLayout vocLinear_30 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout30);
			
			LinearLayout vocLinear_31 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout31);
			LinearLayout vocLinear_32 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout32);
			LinearLayout vocLinear_33 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout33);
			LinearLayout vocLinear_34 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout34);
			LinearLayout vocLinear_35 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout35);
			LinearLayout vocLinear_36 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout36);
			LinearLayout vocLinear_37 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout37);
			LinearLayout vocLinear_38 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout38);
			LinearLayout vocLinear_39 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout39);
			LinearLayout vocLinear_40 = (LinearLayout) rootView.findViewById(R.id.VoclinearLayout40);
			//ENDS			
			LinearLayout.LayoutParams ColParamsForValue1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			//Start Dynamic Value of Question
			firstValue = new TextView(getActivity());
			// The field text is parsed as HTML, so tags in the database render as styling, while
			// the long text on the second view is set as plain characters.
			firstValue.setText(Html.fromHtml((String) fieldList.get(i)), TextView.BufferType.SPANNABLE); firstValue.setId(234235);
			ColParamsForValue1.gravity=Gravity.CENTER_HORIZONTAL;				
			firstValue.setLayoutParams(ColParamsForValue1);
			firstValue.setTextSize(textsize);
			firstValue.setPadding(5, 0, 15, 0); firstValue.setTag(1);
			
			secondValue = new TextView(getActivity()); //SETTEXT DATA
			secondValue.setText((CharSequence) longSList.get(i)); secondValue.setId(234235);
			LinearLayout.LayoutParams ColParamsForValue = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);ColParamsForValue.gravity=Gravity.CENTER_HORIZONTAL;	
			secondValue.setLayoutParams(ColParamsForValue);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			secondValue.setTag(1);
			
			// Same language rule as above: the loaded typeface goes only on the long text; the
			// HTML field text keeps the default font.
			String l2 = prefs2.getString("LANG_MYAN_ENG", "");
			if(TextUtils.equals(l2, "") || TextUtils.equals(l2, "0")){
				secondValue.setTypeface(tf);
				secondValue.setTextSize(textsize);	
			}else{
				secondValue.setTextSize(textsize);
			}


			// The drawable is looked up by the lowercased image name in this package.
			// getIdentifier returns 0 when no drawable has that name. A null image column makes
			// toString throw NullPointerException.
			int resID = getActivity().getApplicationContext().getResources().getIdentifier(imagelist.get(i).toString().toLowerCase(), "drawable", getActivity().getApplicationContext().getPackageName());
			
			// Built for every row but attached only by the "pic", "bottom" and default branches;
			// the "txt_point" and "title" branches leave it unused.
			myImage = new ImageView( getActivity().getApplicationContext() );
			LinearLayout.LayoutParams Imagelp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			Imagelp.topMargin = 10;
			Imagelp.gravity=Gravity.CENTER_HORIZONTAL;
			myImage.setLayoutParams(Imagelp);
			myImage.setPadding(0, 15, 0, 15);
			myImage.setImageResource(resID);
			
			
			//Display depend on category
			if(TextUtils.equals(idList.get(i)+"", "pic")){
				// A "pic" row adds only its image, straight to the main layout, after the title
				// and header. Its text views are not shown, and x still advances.
				myLinearL.addView(myImage);
			}else if(TextUtils.equals(idList.get(i)+"", "txt_point")){
				// A "txt_point" row stacks its field and long text and appends them to
				// linearLayout1, in row order.
				LinearLayout txtpointLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);	
				myLayout2.addView(firstValue);
				myLayout2.addView(secondValue);
				txtpointLayout.addView(myLayout2);
			}else if(TextUtils.equals(idList.get(i)+"", "bottom")){
				// A "bottom" row puts its image and then its two centered, full-width texts into
				// linearLayout1. The image's params are replaced here, so it spans the width
				// instead of wrapping.
				LinearLayout txtpointLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
				LinearLayout.LayoutParams ColParamsForValue222 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				firstValue.setGravity(Gravity.CENTER);
				secondValue.setGravity(Gravity.CENTER);
				firstValue.setLayoutParams(ColParamsForValue222);
				secondValue.setPadding(0, 0, 0, 10);
				secondValue.setLayoutParams(ColParamsForValue222);
				myLayout2.addView(firstValue);
				myLayout2.addView(secondValue);
				LinearLayout.LayoutParams Imagelp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				Imagelp1.gravity=Gravity.CENTER_HORIZONTAL;
				myImage.setLayoutParams(Imagelp1);
				
				txtpointLayout.addView(myImage);
				txtpointLayout.addView(myLayout2);
			}else if(TextUtils.equals(idList.get(i)+"", "title")){
				// A "title" row shows only its two texts, in the title colour and centered, inside
				// FirstLInearLayout, with 30 pixels below the long text.
				firstValue.setTextColor(getResources().getColorStateList(R.color.title_color));
				secondValue.setTextColor(getResources().getColorStateList(R.color.title_color));
				LinearLayout.LayoutParams ColParamsForValue1234 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				firstValue.setGravity(Gravity.CENTER);
				secondValue.setGravity(Gravity.CENTER);
				firstValue.setLayoutParams(ColParamsForValue1234);
				secondValue.setLayoutParams(ColParamsForValue1234);
				secondValue.setPadding(0, 0, 0, 30);
				myLayout2.addView(firstValue);
				myLayout2.addView(secondValue);
				FirstLInearLayout.addView(myLayout2);
				// Slot x takes the title block; when x is above 40, no branch matches and the row
				// is dropped.
				if(x == 1){vocLinear_1.addView(FirstLInearLayout);
				}else if(x == 2){vocLinear_2.addView(FirstLInearLayout);
				}else if(x == 3){vocLinear_3.addView(FirstLInearLayout);
				}else if(x == 4){vocLinear_4.addView(FirstLInearLayout);
				}else if(x == 5){vocLinear_5.addView(FirstLInearLayout);
				}else if(x == 6){vocLinear_6.addView(FirstLInearLayout);
				}else if(x == 7){vocLinear_7.addView(FirstLInearLayout);
				}else if(x == 8){vocLinear_8.addView(FirstLInearLayout);
				}else if(x == 9){vocLinear_9.addView(FirstLInearLayout);
				}else if(x == 10){vocLinear_10.addView(FirstLInearLayout);
				}else if(x == 11){vocLinear_11.addView(FirstLInearLayout);
				}else if(x == 12){vocLinear_12.addView(FirstLInearLayout);
				}else if(x == 13){vocLinear_13.addView(FirstLInearLayout);
				}else if(x == 14){vocLinear_14.addView(FirstLInearLayout);
				}else if(x == 15){vocLinear_15.addView(FirstLInearLayout);
				}else if(x == 16){vocLinear_16.addView(FirstLInearLayout);
				}else if(x == 17){vocLinear_17.addView(FirstLInearLayout);
				}else if(x == 18){vocLinear_18.addView(FirstLInearLayout);
				}else if(x == 19){vocLinear_19.addView(FirstLInearLayout);
				}else if(x == 20){vocLinear_20.addView(FirstLInearLayout);
				}else if(x == 21){vocLinear_21.addView(FirstLInearLayout);
				}else if(x == 22){vocLinear_22.addView(FirstLInearLayout);
				}else if(x == 23){vocLinear_23.addView(FirstLInearLayout);
				}else if(x == 24){vocLinear_24.addView(FirstLInearLayout);
				}else if(x == 25){vocLinear_25.addView(FirstLInearLayout);
				}else if(x == 26){vocLinear_26.addView(FirstLInearLayout);
				}else if(x == 27){vocLinear_27.addView(FirstLInearLayout);
				}else if(x == 28){vocLinear_28.addView(FirstLInearLayout);
				}else if(x == 29){vocLinear_29.addView(FirstLInearLayout);
				}else if(x == 30){vocLinear_30.addView(FirstLInearLayout);
				}else if(x == 31){vocLinear_31.addView(FirstLInearLayout);
				}else if(x == 32){vocLinear_32.addView(FirstLInearLayout);
				}else if(x == 33){vocLinear_33.addView(FirstLInearLayout);
				}else if(x == 34){vocLinear_34.addView(FirstLInearLayout);
				}else if(x == 35){vocLinear_35.addView(FirstLInearLayout);
				}else if(x == 36){vocLinear_36.addView(FirstLInearLayout);
				}else if(x == 37){vocLinear_37.addView(FirstLInearLayout);
				}else if(x == 38){vocLinear_38.addView(FirstLInearLayout);
				}else if(x == 39){vocLinear_39.addView(FirstLInearLayout);
				}else if(x == 40){vocLinear_40.addView(FirstLInearLayout);}
				// Title rows advance x here and again after the branch. For example, a title at x
				// = 3 leaves x at 5, so slot 4 is skipped and the next row lands in slot 5.
				x++;
			}else{
				// Any other category builds a card: the image inside FirstLInearLayout on top,
				// then the field and long text below, inside the fixed-size myHLayout.
				FirstLInearLayout.addView(myImage);
				myLayout2.addView(firstValue);
				myLayout2.addView(secondValue);
				myHLayout.addView(FirstLInearLayout);
				myHLayout.addView(myLayout2);
			
				// The card goes into container x under the same 1 to 40 rule as title rows, so
				// rows beyond slot 40 are not shown.
				if(x == 1){vocLinear_1.addView(myHLayout);
				}else if(x == 2){vocLinear_2.addView(myHLayout);
				}else if(x == 3){vocLinear_3.addView(myHLayout);
				}else if(x == 4){vocLinear_4.addView(myHLayout);
				}else if(x == 5){vocLinear_5.addView(myHLayout);
				}else if(x == 6){vocLinear_6.addView(myHLayout);
				}else if(x == 7){vocLinear_7.addView(myHLayout);
				}else if(x == 8){vocLinear_8.addView(myHLayout);
				}else if(x == 9){vocLinear_9.addView(myHLayout);
				}else if(x == 10){vocLinear_10.addView(myHLayout);
				}else if(x == 11){vocLinear_11.addView(myHLayout);
				}else if(x == 12){vocLinear_12.addView(myHLayout);
				}else if(x == 13){vocLinear_13.addView(myHLayout);
				}else if(x == 14){vocLinear_14.addView(myHLayout);
				}else if(x == 15){vocLinear_15.addView(myHLayout);
				}else if(x == 16){vocLinear_16.addView(myHLayout);
				}else if(x == 17){vocLinear_17.addView(myHLayout);
				}else if(x == 18){vocLinear_18.addView(myHLayout);
				}else if(x == 19){vocLinear_19.addView(myHLayout);
				}else if(x == 20){vocLinear_20.addView(myHLayout);
				}else if(x == 21){vocLinear_21.addView(myHLayout);
				}else if(x == 22){vocLinear_22.addView(myHLayout);
				}else if(x == 23){vocLinear_23.addView(myHLayout);
				}else if(x == 24){vocLinear_24.addView(myHLayout);
				}else if(x == 25){vocLinear_25.addView(myHLayout);
				}else if(x == 26){vocLinear_26.addView(myHLayout);
				}else if(x == 27){vocLinear_27.addView(myHLayout);
				}else if(x == 28){vocLinear_28.addView(myHLayout);
				}else if(x == 29){vocLinear_29.addView(myHLayout);
				}else if(x == 30){vocLinear_30.addView(myHLayout);
				}else if(x == 31){vocLinear_31.addView(myHLayout);
				}else if(x == 32){vocLinear_32.addView(myHLayout);
				}else if(x == 33){vocLinear_33.addView(myHLayout);
				}else if(x == 34){vocLinear_34.addView(myHLayout);
				}else if(x == 35){vocLinear_35.addView(myHLayout);
				}else if(x == 36){vocLinear_36.addView(myHLayout);
				}else if(x == 37){vocLinear_37.addView(myHLayout);
				}else if(x == 38){vocLinear_38.addView(myHLayout);
				}else if(x == 39){vocLinear_39.addView(myHLayout);
				}else if(x == 40){vocLinear_40.addView(myHLayout);
				}
			}
			
			// Runs for every category, which keeps x equal to i plus the number of earlier title
			// rows.
			x++;
		}



		// Returns the inflated tree with all dynamic views attached.
		return rootView;
	}

	/**
	 * Renders the static stringValue as HTML into v, then colours characters 0 to 16 of the
	 * resulting spannable text with the given color.
	 */
	private void setColor(TextView v,String txt,String txt1,int color){
		v.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		Spannable span = (Spannable) v.getText();
		// The span covers fixed offsets 0 to 16, so the rendered text needs at least 16 characters
		// for setSpan to accept this range.
		span.setSpan(new ForegroundColorSpan(color), 0, 16,
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);							
	}

	
}
