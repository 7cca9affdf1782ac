/*
 * Builds a picture-matching drag-and-drop exercise from database rows: each picture is
 * long-pressed and dropped onto one of two text slots in the same numbered position, and the drop
 * is scored against the picture's own row. onCreateView queries tbl_Main joined with
 * tbl_CategoryType for the unit, question type and block code passed in the arguments, and copies
 * chosen columns into parallel lists. It uses rows 0 and 1 as headings and places each later row
 * into the inflated layout according to its type column. MyClickListener starts a drag from a
 * picture, and MyDragListener, attached to each Text_n and Pic_B_n slot, finds the picture's name
 * in the static PictureItems list and compares that row's expected value with the text of a view
 * found by a numeric id. The static lists are rebuilt on every onCreateView and read again at drop
 * time, so scoring uses the data of the most recently built view.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.DragEvent;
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
 * Fragment whose whole view is built once in onCreateView; the drop handler it installs scores
 * answers from the static lists below, and the only per-drag input it uses is the dragged view
 * itself.
 */
public class ExerciseDoubleDropFragment extends Fragment {
	private ImageView myImage ;
	private TextView firstValue,secondValue,thirdValue;
	private Button valueB;
	private TextViewEx firstValueEx;
	
	private TextView QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,QuestionTag,MainTitle,AnswerTextView_1;
	private LinearLayout myLInearLayout,QuestionTagLInearLayout,LanguageHelpLInearLayout;
	private LinearLayout FirstLInearLayout,AnswerLInearLayout;
	private ImageView LanguageImage;
	static String stringValue="";
	String BeginStr="<![CDATA[";
	/**
	 * Static, so every instance of this fragment shares these lists; each onCreateView replaces
	 * them with new lists, and MyDragListener reads them at drop time. Index k in each list refers
	 * to the k-th row returned by the query.
	 */
	static ArrayList<String> KoreaItems,PictureItems,FixedTextItems,FixedTextItems2,ExtraItems;
	/**
	 * Static preferences handle shared by all instances; LANG_MYAN_ENG is read from it only while
	 * the view is being built, so a change to that key takes effect the next time onCreateView
	 * runs.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;
	/**
	 * Loads the exercise rows, builds the heading views and one set of views per remaining row,
	 * wires the drag and click listeners, and returns the inflated layout. It needs the arguments
	 * chap_no, ques_type_no and block_type_no, and at least two query rows, since rows 0 and 1 are
	 * read without a size check.
	 */
	@Override
	  public View onCreateView(
	            LayoutInflater inflater,
	            ViewGroup container,
	            Bundle savedInstanceState) {
		
		// Per-row lists that, together with the static ones, are filled in step so the same index
		// always means the same row.
		ArrayList<String> TitleItems,TypeItems,AnswerTypeItems,Answer_M_Items;
		TitleItems = new ArrayList<String>();
		PictureItems = new ArrayList<String>();
		Answer_M_Items = new ArrayList<String>();
		TypeItems = new ArrayList<String>();
		AnswerTypeItems = new ArrayList<String>();
		KoreaItems = new  ArrayList<String>();
		ExtraItems= new ArrayList<String>();
		FixedTextItems= new ArrayList<String>();
		FixedTextItems2= new ArrayList<String>();
		Typeface tf;
		String langValue;
		MyUtilities myutil = new MyUtilities();
	    // Text sizes come from the TextSize preference string: for a stored "16" the big title
	    // gets 18 and the other text 16. A value parseInt can't read makes it throw
	    // NumberFormatException and the view is not built.
	    int iBigTitleFont=Integer.parseInt(myutil.getPreferenceValue(getActivity(), "TextSize"))+2;
	    int iTitleFont=Integer.parseInt(myutil.getPreferenceValue(getActivity(),"TextSize"));
	   
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		// These three values are bound, in this order, to the ? placeholders of the query below:
		// Unit_No, QuesType and BlockCode.
		String ques_no=this.getArguments().getString("chap_no");
		String ques_type_no=this.getArguments().getString("ques_type_no");
		String block_type_no=this.getArguments().getString("block_type_no");
		// Preferences file named after MenuMainActivity's simple class name and private to the
		// app.
		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		// createDataBase declares IOException; turning it into an Error stops view creation
		// outright instead of going on without data.
		try {
			 
	        	myDbHelper.createDataBase();
	 
	 	} catch (IOException ioe) {
	 
	 		throw new Error("Unable to create database");
	 
	 	}
	 
		// java.sql.SQLException is a checked exception, so one of the calls in this block declares
		// it; when it is thrown it is only printed, and the lists keep the rows read so far,
		// possibly none. android.database.SQLException is rethrown unchanged.
		try {
	 		myDbHelper.openDataBase();
	 		SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// Joins each tbl_Main row to its tbl_CategoryType row on QuesType = SerialNo and keeps
			// only rows of the requested unit, type and block. Columns are read by position below,
			// so the column order of both tables under SELECT * fixes what each index means.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?",
					new String[]{String.valueOf(ques_no), String.valueOf(ques_type_no), String.valueOf(block_type_no)});
			// Each row appends exactly one value to each of the nine lists, keeping them the same
			// length and aligned by index.
			while (cursor.moveToNext()) {
				// Column 6 becomes firstValue, the text that the Text_n drop targets compare.
				KoreaItems.add(cursor.getString(6)); // Korea
				
			    // Load the saved language value from preference.
				langValue = prefs2.getString("LANG_MYAN_ENG", "");
				// An empty or "0" language setting selects column 8 for the title, and any other
				// value selects column 7. The same test decides below whether the bundled typeface
				// is applied.
				if(TextUtils.equals(langValue, "") || TextUtils.equals(langValue, "0")){	
					TitleItems.add(cursor.getString(8));
				}else{
					TitleItems.add(cursor.getString(7));
				}
				// Both language columns are kept no matter which language is active. Column 8 is
				// the text shown in the Pic_B drop targets and the answer that they expect.
				FixedTextItems2.add(cursor.getString(7));
				FixedTextItems.add(cursor.getString(8));
				// Column 9 names a drawable resource once lower-cased, and, unchanged, it becomes
				// the picture's tag, which the drop handler looks up again in this list.
				PictureItems.add(cursor.getString(9));
				Answer_M_Items.add(cursor.getString(14)); // Answer Code
				// Column 2 decides where the row goes: "1" to "8" pick a numbered slot, "" and
				// "11" to "55" go to text or answer areas, and any other value adds nothing.
				TypeItems.add(cursor.getString(2)); //Type
				// Column 5 is both the answer expected when a picture is dropped on a Text_n slot
				// and the HTML text shown in the answer areas.
				ExtraItems.add(cursor.getString(5)); //Extra
				// A column 11 value of "Example" shows the row's column 6 text at once instead of
				// behind a show button.
				AnswerTypeItems.add(cursor.getString(11)); //Answer Type
			}
			// All rows are in the lists before any view is built, so the cursor and database can
			// be closed here.
			cursor.close();
			myDbHelper.close();
		} catch(SQLException sqle){
	 		throw sqle;
	 	}catch(java.sql.SQLException e){
	 		e.printStackTrace();
	 	}
		
	 	// Inflated with no parent, so the root's layout_ attributes from the XML are ignored. The
	 	// views looked up below (Text_n, Pic_n, Pic_B_n, Status_n, Status_B_n, MylinearLayout_n)
	 	// must exist in this layout; findViewById returns null for a missing one and the slot
	 	// branches would then throw.
	 	final View myLayout = inflater.inflate(R.layout.exercise_double_drop_fragment_layout, null);
	 	
		//Load Application's asset folder font
		try{
			// If the font asset can't be loaded, tf stays null, and setTypeface(null) later leaves
			// the default typeface.
			tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}catch (Exception e){ 
			e.printStackTrace();
			tf=null;
		}    
	 	
	 	
	 	// One LayoutParams object is shared by the three headings and the text views of "" rows,
	 	// so the leftMargin of 20 set below applies to all of them, and changing it changes them
	 	// all.
	 	LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
	 			LayoutParams.WRAP_CONTENT);
	 	
		LinearLayout linearLayout_main= (LinearLayout)myLayout.findViewById(R.id.MainlinearLayout1);
		params.leftMargin = 20;
		//Item Title //Header
		MainTitle = new TextView(getActivity());
	    // Row 0 supplies the main title and row 1 the two subtitles (column 6 and the chosen title
	    // column); the loop below starts at row 2. With fewer than two rows these get calls throw
	    // IndexOutOfBoundsException.
	    MainTitle.setText(TitleItems.get(0));
	    MainTitle.setId(2345);
	    MainTitle.setLayoutParams(params);
	    MainTitle.setPadding(25,10,5,20);
	    MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
	    
	    // These locals hide the fields of the same name, so the fields stay unset.
	    TextView QuestionTitle_3 = new TextView(getActivity());
	    QuestionTitle_3.setText(KoreaItems.get(1));
	    QuestionTitle_3.setId(2345);
	    QuestionTitle_3.setLayoutParams(params);
	    QuestionTitle_3.setTextSize(iTitleFont);
	    QuestionTitle_3.setPadding(25,10,5,20);
	    QuestionTitle_3.setTextColor(getResources().getColorStateList(R.color.title_color));
	    
	    
	    TextView QuestionTitle_2 = new TextView(getActivity());
	    QuestionTitle_2.setText(TitleItems.get(1));
	    QuestionTitle_2.setId(2345);
	    QuestionTitle_2.setLayoutParams(params);
	    QuestionTitle_2.setPadding(25,10,5,20);
	    QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));
	    
	    // Only the texts taken from the chosen title column get the bundled typeface; the column 6
	    // subtitle keeps the default.
	    langValue = prefs2.getString("LANG_MYAN_ENG", "");
		if(TextUtils.equals(langValue, "") || TextUtils.equals(langValue, "0")){
	    	QuestionTitle_2.setTypeface(tf);
	    	QuestionTitle_2.setTextSize(iTitleFont);
	    	
			MainTitle.setTypeface(tf);
			MainTitle.setTextSize(iBigTitleFont);
	    }else{
	    	QuestionTitle_2.setTextSize(iTitleFont);
	    	
			MainTitle.setTextSize(iBigTitleFont);
	    }
			    
	    
	    linearLayout_main.addView(MainTitle);
	    
	    linearLayout_main.addView(QuestionTitle_3);
	    
	    linearLayout_main.addView(QuestionTitle_2);
	    
	    
		// idValue counts loop rows from 1, so it is always i - 1; it becomes the suffix of
		// generated view ids and of the names Text_n and MylinearLayout_n looked up for "" and
		// answer-area rows.
		int idValue = 1;
		// All The Items Here//
		for (int i=2;i< TitleItems.size();i++)
		{

			LinearLayout MylinearLayout = new LinearLayout(getActivity());
			MylinearLayout.setId(1001);
			MylinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params_t = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params_t.setMargins(10, 10, 10, 10);
			params_t.gravity=Gravity.CENTER_HORIZONTAL;
			MylinearLayout.setLayoutParams(params_t);
			MylinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			/////
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(1001);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params_F = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params_F.gravity=Gravity.CENTER_HORIZONTAL;
			FirstLInearLayout.setLayoutParams(params_F);
			FirstLInearLayout.setTag(KoreaItems.get(i));
			/////////////////////////
			LinearLayout AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params_F_F = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params_F_F.gravity=Gravity.CENTER;
			AnswerLInearLayout.setLayoutParams(params_F_F);
			/////////////////////////
			//Korea Help Text View
			LinearLayout.LayoutParams params_S = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// firstValue shows column 6 rendered as HTML and gets id 200 + idValue, for example
			// 201 for row i = 2. The show button and the Text_n drop targets find it again by that
			// number, so the number has to stay unique among the activity's views. The field is
			// reassigned for each row; only these ids link the view to its listeners.
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(KoreaItems.get(i)), TextView.BufferType.SPANNABLE);
			firstValue.setId(idValue+200);
			params_S.gravity=Gravity.CENTER_HORIZONTAL;
			firstValue.setLayoutParams(params_S);
			firstValue.setTextSize(iTitleFont);
			firstValue.setPadding(20,0,10,0);
			firstValue.setTag(idValue+200);
			
			//
			secondValue = new TextView(getActivity());
			secondValue.setText(TitleItems.get(i));
			secondValue.setId(234235);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params2.gravity=Gravity.CENTER;
			secondValue.setLayoutParams(params2);
			secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
			secondValue.setTag(1);
			
			//
			thirdValue = new TextView(getActivity());
			thirdValue.setId(idValue+3000);
			thirdValue.setText(FixedTextItems.get(i));
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params3.gravity=Gravity.CENTER;
			thirdValue.setLayoutParams(params2);
			thirdValue.setGravity(Gravity.CENTER_HORIZONTAL);
			thirdValue.setTextSize(iTitleFont);
			
			thirdValue.setTag(idValue+3000);
			
			langValue = prefs2.getString("LANG_MYAN_ENG", "");
			// Same language rule as the titles: the bundled typeface is applied only for an empty
			// or "0" setting.
			if(TextUtils.equals(langValue, "") || TextUtils.equals(langValue, "0")){	
				secondValue.setTypeface(tf);
				secondValue.setTextSize(iTitleFont);
			}else{
				secondValue.setTextSize(iTitleFont);
			}

			try{
			    // getIdentifier looks the drawable up by the lower-cased column 9 name and returns
			    // 0 when no drawable has that name.
			    int resID = getActivity().getApplicationContext().getResources().getIdentifier(PictureItems.get(i).toLowerCase() , "drawable",  getActivity().getApplicationContext().getPackageName());
			    myImage = new ImageView(getActivity().getApplicationContext());
		        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		        lp.topMargin = 10;
		        lp.gravity=Gravity.CENTER_HORIZONTAL;
		        myImage.setLayoutParams(lp);
		        myImage.setPadding(35,15, 0, 15);
		        myImage.setImageResource(resID);
		        // The tag keeps column 9 as stored, not lower-cased, because the drop handler
		        // finds the row with PictureItems.indexOf, which compares exact strings.
		        myImage.setTag(PictureItems.get(i));
	        }catch(Exception e){
	        	
	        }
	        
	        //Show answer button
	        ImageView ImageB = new ImageView(getActivity().getApplicationContext());
	        LinearLayout.LayoutParams lp_B = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	        lp_B.topMargin = 10;
	        lp_B.gravity=Gravity.CENTER;
	        ImageB.setLayoutParams(lp_B);
	        ImageB.setImageResource(R.drawable.show_buttom_pressed);
	        // The tag holds the same 200 + idValue number as firstValue's id, which the click
	        // handler turns back into that view.
	        ImageB.setTag(idValue+200);
	        
	        
	        
		    ImageB.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
		        	// The tag is an Integer, so toString gives digits such as "201".
		        	String sTAG = v.getTag().toString();
		        	// For a name made only of digits, getIdentifier returns that number itself, so
		        	// this yields 201, and findViewById reaches the same row's firstValue through
		        	// the activity's view tree.
		        	int resID = getResources().getIdentifier(sTAG , "id",  getActivity().getPackageName());
		        	TextView TextV = (TextView) getActivity().findViewById(resID);
		        	// If no view with that id is attached to the activity, TextV is null and this
		        	// throws NullPointerException.
		        	TextV.setVisibility(View.VISIBLE);
		        	
		        	
		        	// INVISIBLE rather than GONE keeps the button's space, and the revealed text
		        	// already held its own space, so nothing shifts.
		        	v.setVisibility(View.INVISIBLE);
		        }
		    });
			
		    // Slot rows: the type value n (1 to 8) picks Text_n, Pic_n and Pic_B_n, independent of
		    // idValue. The picture goes into Pic_n, firstValue into Text_n and thirdValue into
		    // Pic_B_n.
		    if(TextUtils.equals(TypeItems.get(i),"1"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_1);
				
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_1);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_1);
				
				
					
					// Replaces Pic_n's layout params to centre it with a right margin of 70; these
					// params are built here and not shared, unlike params above.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp);
			        
			        // A long press on the picture starts the drag. Text_n and Pic_B_n each get
			        // their own listener instance, and onDrag tells the targets apart by comparing
			        // the view it receives.
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
			        
					// Both status icons start blank and are switched to right or wrong by the drop
					// handler.
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_1);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_1);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
					
		    }else if(TextUtils.equals(TypeItems.get(i),"2"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_2);
				
				// The branches for types 2 to 8 repeat the type 1 wiring with the slot number
				// changed in every id.
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_2);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_2);
				
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp);
			        
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_2);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_2);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
		    }else if(TextUtils.equals(TypeItems.get(i),"3"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_3);
				
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_3);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_3);
				
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp);
			        
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_3);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_3);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
		    }else if(TextUtils.equals(TypeItems.get(i),"4"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_4);
				
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_4);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_4);
				
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp); 
			        
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
			        
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_4);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_4);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
		    }else if(TextUtils.equals(TypeItems.get(i),"5"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_5);
				
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_5);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_5);
				
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp); 
			        
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
			        
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_5);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_5);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
		    }else if(TextUtils.equals(TypeItems.get(i),"6"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_6);
				
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_6);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_6);
				
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp); 
			        
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
			        
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_6);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_6);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
		    }else if(TextUtils.equals(TypeItems.get(i),"7"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_7);
				
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_7);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_7);
				
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp); 
			    
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_7);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_7);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
		    }else if(TextUtils.equals(TypeItems.get(i),"8"))
		    {	
		    	//PictureText
		    	
				LinearLayout Pic_Text1 = (LinearLayout) myLayout.findViewById(R.id.Text_8);
				
				LinearLayout Pic_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_8);
				
				LinearLayout Pic_B_1 = (LinearLayout) myLayout.findViewById(R.id.Pic_B_8);
				
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp.rightMargin = 70;
					lp.gravity=Gravity.CENTER;
			        Pic_1.setLayoutParams(lp); 
			        
			        myImage.setOnLongClickListener(new MyClickListener()); 
			        Pic_Text1.setOnDragListener(new MyDragListener()); 
			        Pic_B_1.setOnDragListener(new MyDragListener());
			        Pic_1.addView(myImage);
			        Pic_Text1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_Text1.addView(firstValue);
			        
			        Pic_B_1.setBackgroundResource(R.drawable.exercise_back_drop );
			        Pic_B_1.addView(thirdValue);
			        
			        
					ImageView ref_Blank = (ImageView) myLayout.findViewById(R.id.Status_8);
					ref_Blank.setImageResource(R.drawable.right_wrong_blank);
					
					ImageView ref_Blank_B = (ImageView) myLayout.findViewById(R.id.Status_B_8);
					ref_Blank_B.setImageResource(R.drawable.right_wrong_blank);
		    }
		    
		    // "" rows put column 6 and the chosen title column, stacked vertically, into
		    // Text_idValue, the slot named after the row's position rather than its type.
		    if(TextUtils.equals(TypeItems.get(i),""))
		    {
		    	try{
		    		TextView QuestionTitle_2_Q = new TextView(getActivity());
		    		QuestionTitle_2_Q.setText(KoreaItems.get(i));
		    		QuestionTitle_2_Q.setId(2345);
		    		QuestionTitle_2_Q.setLayoutParams(params);
		    		// Font sizes here come from string resources, not the TextSize preference; if
		    		// parseInt throws on a non-numeric resource, the catch below prints it and the
		    		// row's text is not added.
		    		QuestionTitle_2_Q.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)));
		    		QuestionTitle_2_Q.setPadding(25,10,5,20);
		    		QuestionTitle_2_Q.setTextColor(getResources().getColorStateList(R.color.title_color));
		    		
		    		TextView QuestionTitle_3_KO = new TextView(getActivity());
		    		QuestionTitle_3_KO.setText(TitleItems.get(i));
		    		QuestionTitle_3_KO.setId(2345);
		    		QuestionTitle_3_KO.setLayoutParams(params);
				    QuestionTitle_3_KO.setPadding(25,10,5,20);
				    QuestionTitle_3_KO.setTextColor(getResources().getColorStateList(R.color.title_color));
				    
				    // langValue still holds the value read for this row above, so the same
				    // language rule applies.
				    if(TextUtils.equals(langValue, "") || TextUtils.equals(langValue, "0")){	
		    			int iMyanmarSize = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
		    			QuestionTitle_3_KO.setTypeface(tf);
		    			QuestionTitle_3_KO.setTextSize(iMyanmarSize);
		    		}else{
		    			QuestionTitle_3_KO.setTextSize(Integer.parseInt(getResources().getString(R.string.EnglishFontSize)));
		    		}
		
				    LinearLayout linearLayout_KO_EN = new LinearLayout(getActivity());
					linearLayout_KO_EN.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams params_KO_EN = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					params_KO_EN.gravity=Gravity.CENTER;
					linearLayout_KO_EN.setLayoutParams(params_KO_EN);
					linearLayout_KO_EN.addView(QuestionTitle_2_Q);
					linearLayout_KO_EN.addView(QuestionTitle_3_KO);
				    
				    // Looked up by name: for idValue 3 this is the id named Text_3. If the lookup
				    // fails, MyLinearLayout_Q is null, and the NullPointerException from addView
				    // is caught below.
				    LinearLayout MyLinearLayout_Q= (LinearLayout)myLayout.findViewById(getResources().getIdentifier("Text_"+String.valueOf(idValue), "id",  getActivity().getPackageName()));
				    MyLinearLayout_Q.addView(linearLayout_KO_EN);
					}catch(Exception e){
						e.printStackTrace();
					}
		    }
		    else if(TextUtils.equals(TypeItems.get(i),"") ||
		    		TextUtils.equals(TypeItems.get(i),"11") ||
		    		TextUtils.equals(TypeItems.get(i),"22") ||
		    		TextUtils.equals(TypeItems.get(i),"33") ||
		    		TextUtils.equals(TypeItems.get(i),"44") ||
		    		TextUtils.equals(TypeItems.get(i),"55")
		    		)
		    {
		    	//Add Blank Area
		    	try{
		    		
		    		// Answer-area rows: the container named MylinearLayout_idValue is emptied and
		    		// refilled with column 5 as HTML, the row's firstValue and, for non-Example
		    		// rows, the show button.
		    		int resIDx = getResources().getIdentifier("MylinearLayout_"+String.valueOf(idValue), "id",  getActivity().getPackageName());
			    	LinearLayout MyLinearLayout_A= (LinearLayout)myLayout.findViewById(resIDx);
			    	// removeAllViews drops whatever the layout file placed in the container, so
			    	// only the views added below remain.
			    	MyLinearLayout_A.removeAllViews();
			    	LinearLayout.LayoutParams params_A = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			    	params_A.gravity=Gravity.CENTER;
			    	MyLinearLayout_A.setGravity(Gravity.CENTER);

			    	TextView AnswerTextView_1 = new TextView(getActivity());
			    	// Html.fromHtml renders tags such as <br /> as line breaks; this is the same
			    	// column 5 value the Text_n drop targets expect.
			    	AnswerTextView_1.setText(Html.fromHtml(ExtraItems.get(i)), TextView.BufferType.SPANNABLE);
				    AnswerTextView_1.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)));
				    
				    AnswerTextView_1.setGravity(Gravity.CENTER_HORIZONTAL);
				    AnswerTextView_1.setPadding(5,0, 15, 15);
			    	AnswerLInearLayout.addView(AnswerTextView_1);
			    	
			    	///////Set visibility based on example type
			    	if(TextUtils.equals(AnswerTypeItems.get(i), "Example")){
			    		firstValue.setVisibility(View.VISIBLE);
			    	}else{
			    		firstValue.setVisibility(View.INVISIBLE);
			    	}
			    	// firstValue is added even when hidden, so it keeps its space and stays
			    	// findable by id when the show button reveals it.
			    	AnswerLInearLayout.addView(firstValue);
			    	
			    	//Set PlayButton Show or Hide
			    	if(!TextUtils.equals(AnswerTypeItems.get(i), "Example")){
				    	
			    		// Example rows get no button because their text is already visible.
			    		AnswerLInearLayout.addView(ImageB);
		    		}
			    	
			    	MyLinearLayout_A.setLayoutParams(params_A);
			    	MyLinearLayout_A.addView(AnswerLInearLayout);
			    	MyLinearLayout_A.setBackgroundResource(R.drawable.listening_background);
			    }
		    	catch(Exception e){e.printStackTrace();}
			}
			
			// Incremented for every row, including rows whose type adds nothing, so the ids keep
			// following row position.
			idValue +=1;
			}
	        // Returned without a parent; the fragment manager attaches it to the container.
	        return myLayout;

	    }
	
	 /**
	  * Starts a drag on long press. The ClipData carries the view's tag as plain text, but the
	  * drop handler takes the dragged view from the local state and reads its tag from there.
	  */
	 private final class MyClickListener implements View.OnLongClickListener {

		@Override
		public boolean onLongClick(View v) {
			   // Create a new ClipData.Item from the ImageView object's tag
	        ClipData.Item item = new ClipData.Item((CharSequence)v.getTag());

	            // Create a new ClipData using the tag as a label, the plain text MIME type, and
	            // the already-created item. This will create a new ClipDescription object within the
	            // ClipData, and set its MIME type entry to "text/plain"
	        String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
	        // The tag is also the clip label; the cast above requires it to be a CharSequence,
	        // which the column 9 strings set on pictures are, and any other tag type throws
	        // ClassCastException.
	        ClipData dragData = new ClipData(v.getTag().toString(), mimeTypes, item);

	            // Instantiates the drag shadow builder.
	        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

	            // Starts the drag

	        v.startDrag(dragData,  // the data to be dragged
	                        myShadow,  // the drag shadow builder
	                        v,      // the dragged view as local state
	                        0          // no flags
	        );
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        }
    }
	
	/**
	 * Scores a picture dropped on one of the slot targets. Text_n targets are checked against
	 * column 5 of the dragged picture's row; Pic_B_n targets are checked against column 8.
	 */
	class MyDragListener implements View.OnDragListener {
        Drawable normalShape = getResources().getDrawable(R.drawable.circle_btn_blank);
        Drawable targetShape = getResources().getDrawable(R.drawable.circle_btn_blank);

		/**
		 * Returns true for every event; answering true to ACTION_DRAG_STARTED is what lets this
		 * view receive the later events of the drag, including ACTION_DROP.
		 */
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
	        switch (action) {
	            // Nothing is prepared when a drag starts; only the drop is scored.
	            case DragEvent.ACTION_DRAG_STARTED:
	                // do nothing
	                break;
	            case DragEvent.ACTION_DROP:
	                // Dropped, check the answer for the drop target
	            	
	            	View dragView = (View) event.getLocalState();
	            	
	            	// blank_id is the number of the view whose text is compared: 200 + n for
	            	// Text_n and 3000 + n for Pic_B_n.
	            	int blank_id = 0;
	            	
	            	// v is matched by identity against the activity's views; a drop on a view that
	            	// is none of the sixteen targets changes nothing.
	            	if(v == getActivity().findViewById(R.id.Text_1)){
	            		blank_id = 201;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_1);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_1);
	            		
						// indexOf returns the first row whose column 9 equals the tag, so rows
						// sharing a picture name are all scored with the first one's answer. A tag
						// not in the list gives -1, and ExtraItems.get(-1) throws.
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						// The digit name "201" comes back from getIdentifier as 201, the id of the
						// firstValue made for loop row i = 2. That row sits in whichever slot its
						// type chose, so Text_1 is scored against that text even if the row's type
						// was not 1.
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						// If no attached view has that id, the drop is ignored: the icon does not
						// change and no sound is played.
						if(ndrop_DROP_TextV == null) break;
						// Line breaks in the shown text become <br /> so it can equal the raw
						// column value. Example: a column 6 of "A<br />B" is shown as A, line
						// break, B, turned back into "A<br />B", and matches a column 5 of "A<br
						// />B". Other markup is rendered, not restored, so column 5 must hold the
						// rendered form to match.
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							// A match sets Status_1 to the right icon and calls
							// MyAudio.PlayRightWrong with 1; anything else sets the wrong icon and
							// passes 0. A later drop on the same slot replaces the icon.
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
						
	            	}else if(v == getActivity().findViewById(R.id.Text_2)){
	            		// Text_2 to Text_8 repeat this with blank_id 202 to 208 and the icons
	            		// Status_2 to Status_8.
	            		blank_id = 202;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_2);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_2);
	            		
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Text_3)){
	            		blank_id = 203;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_3);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_3);
	            		
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Text_4)){
	            		blank_id = 204;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_4);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_4);
	            		
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Text_5)){
	            		blank_id = 205;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_5);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_5);
	            		
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Text_6)){
	            		blank_id = 206;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_6);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_6);
	            		
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Text_7)){
	            		blank_id = 207;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_7);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_7);
	            		
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Text_8)){
	            		blank_id = 208;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_8);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_8);
	            		
						int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = ExtraItems.get(idx);

						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
						String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}
	            	else if(v == getActivity().findViewById(R.id.Pic_B_1)){
	            		// Pic_B targets read the text of view id 3000+n, which is thirdValue for
	            		// row position n, and expect column 8 of the dropped picture's row.
	            		blank_id = 3001;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_1);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_1);
	            		
	            		// Same first-match lookup as the Text slots; an unknown tag throws at
	            		// get(-1).
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						// 3001 resolves to the thirdValue of loop row i = 2, in whichever Pic_B
						// slot its type put it.
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		// thirdValue was set as plain text, so column 8 is shown exactly as
			    		// stored: "Stop" matches a dropped picture whose column 8 is "Stop", while
			    		// a stored line break would become <br /> here and then differ from the
			    		// raw value.
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Pic_B_2)){
	            		// Pic_B_2 to Pic_B_8 repeat this with blank_id 3002 to 3008 and the icons
	            		// Status_B_2 to Status_B_8.
	            		blank_id = 3002;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_2);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_2);
	            		
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Pic_B_3)){
	            		blank_id = 3003;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_3);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_3);
	            		
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Pic_B_4)){
	            		blank_id = 3004;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_4);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_4);
	            		
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Pic_B_5)){
	            		blank_id = 3005;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_5);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_5);
	            		
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Pic_B_6)){
	            		blank_id = 3006;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_6);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_6);
	            		
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Pic_B_7)){
	            		blank_id = 3007;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_7);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_7);
	            		
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}else if(v == getActivity().findViewById(R.id.Pic_B_8)){
	            		blank_id = 3008;
	            		LinearLayout Pic_Text1 = (LinearLayout) getActivity().findViewById(R.id.Text_8);
	            		ImageView ref_Blank = (ImageView) getActivity().findViewById(R.id.Status_B_8);
	            		
	            		int idx = PictureItems.indexOf(dragView.getTag().toString());
						String ref_DROP_Value = FixedTextItems.get(idx);
						
						int resID = getActivity().getResources().getIdentifier(String.valueOf(blank_id) , "id",  getActivity().getPackageName());
			    		TextView ndrop_DROP_TextV = (TextView)getActivity().findViewById(resID);
						if(ndrop_DROP_TextV == null) break;
			    		String sTV_DROP_Value = ndrop_DROP_TextV.getText().toString().replace("\n", "<br />");
							if(TextUtils.equals(ref_DROP_Value,sTV_DROP_Value))
							{
								//correct
								ref_Blank.setImageResource(R.drawable.right);
								MyAudio.PlayRightWrong(v.getContext(), 1);
							}else{
								//in-correct
								ref_Blank.setImageResource(R.drawable.wrong);
								MyAudio.PlayRightWrong(v.getContext(), 0);
							}
	            	}
	                // Leaves the switch once the drop has been handled, so each drop is scored at
	                // most once.
	                break;
	            // Entered, location, exited and ended events change nothing.
	            default:
	                break;
	        }
			return true;
		}
		 
		
	}
}
