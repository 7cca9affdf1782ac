/*
 * Builds a drag-and-drop matching exercise from database rows selected by the unit, question type
 * and block passed in the fragment arguments. onCreateView reads the rows into parallel lists
 * (Korean text, a translation chosen by the language preference, picture names, answer types,
 * extra text and question types). It uses row 0 as the title and places every later row into
 * numbered slots of the inflated layout: Text_A_n for text, Pic_A_n for the picture and Status_A_n
 * for the result icon. A long press on a picture starts a drag that carries the picture view.
 * MyDragListener on the slot that receives it finds that picture's row in the static lists and
 * compares the row's extra text with the slot's answer text to show a right or wrong icon.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment whose whole screen is built in onCreateView; the inner listener classes read the static
 * lists it fills, so it must run before any drag can start.
 */
public class ExerciseDropFragment_3 extends Fragment {

	private LinearLayout myLInearLayout,FirstLInearLayout,AnswerLInearLayout,QuestionTagLInearLayout,LanguageHelpLInearLayout;
	/**
	 * firstValue, secondValue and myImage are reassigned on every loop pass, so after onCreateView
	 * returns they refer to the views of the last row only; listeners never read them, they look
	 * views up by id instead.
	 */
	private TextView MainTitle, firstValue,secondValue,QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,AnswerTextView_1,LanguageDes;
	private ImageView myImage,LanguageImage;
	private Button valueB;
	String  BeginStr = "<![CDATA[";
	private TextViewEx firstValueEx;
	
	/**
	 * Static, so all instances of this fragment share them; each call to onCreateView replaces the
	 * lists, and the drag listeners of an earlier instance then read the newer rows.
	 */
	static ArrayList<String> PictureItems, KoreaItems,ExtraItems;
	static String stringValue ="";
	
	static int unit_section_resID;
	/**
	 * Kept static and reassigned on each onCreateView; the only key read from it is LANG_MYAN_ENG.
	 */
	static SharedPreferences prefs2;
	
	
	/**
	 * Queries the rows, builds the title and one set of views per later row, and returns the
	 * inflated layout. The query must return at least one row, because row 0 is read
	 * unconditionally for the title and an empty result throws IndexOutOfBoundsException there.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Parallel lists: index i in each list holds a column of the i-th cursor row, so the same
		// index ties a picture to its text, type and extra value.
		ArrayList<String> EngItems = new ArrayList<String>();
	    PictureItems = new ArrayList<String>();
	    ArrayList<String> pnlItems = new ArrayList<String>();
	    ArrayList<String> typeItems = new ArrayList<String>();
	    ArrayList<String> qtypeItems = new ArrayList<String>();
	    ArrayList<String> AnsItems = new ArrayList<String>();
	    KoreaItems = new ArrayList<String>();
	    ExtraItems = new ArrayList<String>();
	    
	
	    DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
	    // get the bundle info
	    String chap_info = getArguments().getString("chap_no");	
	    // A missing argument key gives null, and String.valueOf below then binds the
	    // four-character text "null" instead of a real value.
	    String ch_info = getArguments().getString("ques_type_no");
	    String block_info = getArguments().getString("block_type_no");
	    
	    
	    // Opens the preferences file named after MenuMainActivity, so the language choice is
	    // shared with whatever that activity stores under the same name.
	    prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	    
	    
	    try {
    		// Any IOException here becomes an Error, which ends the app instead of showing an
    		// empty screen.
    		myDbHelper.createDataBase();
    	}catch (IOException ioe) {
    		throw new Error("Unable to create database");
    	}
     
    	try {
    		myDbHelper.openDataBase();
    	    // SELECT * over the join makes every column index below positional: 2 is the answer
    	    // type, 5 the extra text, 6 Korean, 7 English, 8 Myanmar, 9 the picture name, 11 the
    	    // question type and 14 the pnl value. Changing either table's column order shifts all
    	    // of them. There is no ORDER BY, so which row becomes the title depends on the order
    	    // SQLite returns.
    	    Cursor cursor2 = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[] { String.valueOf(chap_info), String.valueOf(ch_info), String.valueOf(block_info) });
    	    while(cursor2.moveToNext()){
    	        KoreaItems.add(cursor2.getString(6));
    	        
    	      //*********  Check Language  *************************
    	        
    	    	String str = prefs2.getString("LANG_MYAN_ENG", "");
    	        // An empty or "0" preference selects the Myanmar column 8; any other value selects
    	        // the English column 7. The same test is repeated wherever font and size are set,
    	        // and it must stay identical to keep the text and its typeface in step.
    	        if (TextUtils.equals("", str ) || TextUtils.equals("0", str))
    	        {
    	        	// Myanmar Time
    	        	EngItems.add(cursor2.getString(8));
    	        }else
    	        {
    	        	// English Time
    	        	EngItems.add(cursor2.getString(7));
    	        }
    	        
    	      //***********************************************************
    	        
    	        PictureItems.add(cursor2.getString(9));
    	        pnlItems.add(cursor2.getString(14));
    	        typeItems.add(cursor2.getString(2));
    	        ExtraItems.add(cursor2.getString(5));
    	        qtypeItems.add(cursor2.getString(11));
    	        
    	    }
    	    // The cursor is closed before the helper, because closing the helper closes the
    	    // database the cursor reads from.
    	    cursor2.close();
    	    myDbHelper.close();
    	}catch(SQLException sqle){
		// Android's runtime SQLException is rethrown unchanged, while the checked
		// java.sql.SQLException is only printed and the method goes on with whatever rows were
		// collected.
		throw sqle;
        }catch(java.sql.SQLException s) {
	        s.printStackTrace();
	    }
        
        // Inflated with a null parent, so the layout root gets no LayoutParams from a container;
        // the fragment framework attaches the returned view itself.
        View ll = inflater.inflate(R.layout.exercise_drop_fragment_3_layout, null);
        
        // Load the Myanmar font
       
        Typeface tf = null;
        try {
	            // If the font asset cannot be loaded, tf stays null, and setTypeface(null) later
	            // falls back to the default typeface instead of failing.
	            tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
	    } catch (Exception e) {
	            e.printStackTrace();
	    }
        
		// This single LayoutParams object is shared by the title views and by every header's text
		// views, so changing its margin changes all of them together.
		LayoutParams myLy = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout myParentLinear = (LinearLayout) ll.findViewById(R.id.MainlinearLayout1);
		
		myLy.leftMargin = 20;
		
		MainTitle = new TextView(getActivity());
		// Row 0 supplies the title; the loop below starts at 1 so this row is not repeated as a
		// question.
		MainTitle.setText(EngItems.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(myLy);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		// Korean Title View
		TextView KoreaTitle = new TextView(getActivity());
		KoreaTitle.setText(KoreaItems.get(0));
		KoreaTitle.setId(2345);
		KoreaTitle.setLayoutParams(myLy);
		// The font size is stored as a string resource and parsed here; a value that is not an
		// integer throws NumberFormatException and stops the view from being built.
		KoreaTitle.setTextSize(Integer.parseInt(getResources().getString(R.string.KoreanFontSize)));
		KoreaTitle.setPadding(25, 10, 5, 20);
		KoreaTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView MainTitle2 = new TextView(getActivity());
		MainTitle2.setText(EngItems.get(0));
		MainTitle2.setId(2345);
		MainTitle2.setLayoutParams(myLy);
		MainTitle2.setPadding(25, 10, 5, 20);
		MainTitle2.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		//*********  Check Language  *************************
        
    	String str1 = prefs2.getString("LANG_MYAN_ENG", "");
        if (TextUtils.equals("", str1 ) || TextUtils.equals("0", str1))
        {
        	// Myanmar Time
        	int myanmar_size = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
        	MainTitle2.setTypeface(tf);
        	MainTitle2.setTextSize(myanmar_size);
        	MainTitle.setTypeface(tf);
        	MainTitle.setTextSize(myanmar_size);
        	
        }else
        {
        	// English Time
        	int english_size = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
        	MainTitle2.setTextSize(english_size);
    		MainTitle.setTextSize(english_size);
        }
        
		// Added in this order so the Korean title sits above the translated title in the vertical
		// parent.
		myParentLinear.addView(KoreaTitle);
		myParentLinear.addView(MainTitle);
		
		
		// incVal starts at 1 and is incremented once at the end of every pass, exactly like x, so
		// it always equals x. Row x therefore uses slot number x for headers and sub items, and
		// answer text id 300 + x.
		int incVal = 1;
		// Runs once per row after the title, so with five rows x takes the values 1 to 4.
		for (int x=1; x < EngItems.size(); x++ ) {
			
			// Questions LinearLayout
			
			LinearLayout myQuesLinear = new LinearLayout(getActivity());
			myQuesLinear.setId(3001);
			myQuesLinear.setOrientation(LinearLayout.VERTICAL);
			LayoutParams myLayoutParams5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			myLayoutParams5.setMargins(10, 10, 10, 10);
			myLayoutParams5.gravity=Gravity.CENTER_HORIZONTAL;
			myQuesLinear.setLayoutParams(myLayoutParams5);
			myQuesLinear.setGravity(Gravity.CENTER_HORIZONTAL);
			
			
			// LinearLayout
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(3001);
			FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutParams myLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			myLayoutParams2.gravity=Gravity.CENTER_HORIZONTAL;
			FirstLInearLayout.setLayoutParams(myLayoutParams2);
			
			// Tags the container with the row's raw Korean text, markup included.
			FirstLInearLayout.setTag(KoreaItems.get(x));
			
			
			// This local shadows the field of the same name; the sub-item branch below adds views
			// to this per-row container, not to the field.
			LinearLayout AnsLInearLayout = new LinearLayout(getActivity());
			AnsLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutParams myLayoutParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			myLayoutParams3.gravity=Gravity.CENTER;
			AnsLInearLayout.setLayoutParams(myLayoutParams3);
			
			
			LayoutParams myLy_A = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			// First Text View
			String str_1 =KoreaItems.get(x);
			firstValue = new TextView(getActivity());
		    // The Korean text is parsed as HTML, so stored tags such as <br /> become line breaks
		    // in the displayed text. The drop handler relies on this when it turns the breaks back
		    // into tags.
		    firstValue.setText(Html.fromHtml(str_1), TextView.BufferType.SPANNABLE);
			
			// Each row's answer text gets the view id and tag incVal + 300, so the first row after
			// the title gets 301, the second 302, and so on. The drop handler looks up "301" to
			// "308" for targets Text_A_1 to Text_A_8, and myImage_5 carries this same number as
			// its tag.
			int r = incVal+300;
			firstValue.setId(r);
			
			myLy_A.gravity=Gravity.CENTER_HORIZONTAL;
			firstValue.setLayoutParams(myLy_A);
			
			int Kfont = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
			firstValue.setTextSize(Kfont);
			firstValue.setPadding(25, 0, 15, 0);
			// The tag is an Integer, not a String; the reveal button converts it with toString
			// before resolving it.
			firstValue.setTag(r);
			
			secondValue = new TextView(getActivity());
			secondValue.setText(EngItems.get(x));
        	secondValue.setId(234235);
        	
        	// *****************************************************
        	//**** set the centre positioning **********************
        	LayoutParams myLy_B = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        	myLy_B.gravity=Gravity.CENTER;
        	
        	secondValue.setLayoutParams(myLy_B);
        	secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
        	// Gives the translated view the Integer tag 1.
        	secondValue.setTag(1);
        	
        	String str2 = prefs2.getString("LANG_MYAN_ENG", "");
	        if (TextUtils.equals("", str2 ) || TextUtils.equals("0", str2))
	        {
	        	// Myanmar Time
	        	int myanmar_size = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
	        	secondValue.setTypeface(tf);
	        	secondValue.setTextSize(myanmar_size);
	        }else
	        {
	        	// English Time
	        	int english_size = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
		        secondValue.setTextSize(english_size);
	        }
	        
	        // image set
		    try {
				// Picture names are lowercased only for the drawable lookup, because resource
				// names are lowercase; getIdentifier returns 0 when no drawable has that name. Any
				// exception in this block is swallowed, and myImage then keeps the view built for
				// an earlier row.
				int drawableResourceId = getActivity().getApplicationContext().getResources().getIdentifier(PictureItems.get(x).toLowerCase(), "drawable", getActivity().getApplicationContext().getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
				LayoutParams myLy2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				myLy2.topMargin = 10;
				myLy2.gravity = Gravity.CENTER_HORIZONTAL;
				myImage.setLayoutParams(myLy2);
				myImage.setPadding(35, 15, 0, 15);
				myImage.setImageResource(drawableResourceId);
				// The tag keeps the picture name exactly as stored, not lowercased. The drag
				// listener finds the row by calling PictureItems.indexOf on this tag, so the tag
				// must equal the list entry character for character.
				myImage.setTag(PictureItems.get(x));
		    } catch(Exception ex) { }
		    
			// Builds the reveal button for this row; it is added to the screen only for sub items
			// that are not examples.
			final ImageView myImage_5 = new ImageView(getActivity().getApplicationContext());
			LayoutParams myLy3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			myLy3.topMargin = 10;
			myLy3.gravity = Gravity.CENTER;
			myImage_5.setLayoutParams(myLy3);
			myImage_5.setImageResource(R.drawable.show_buttom_pressed);
			myImage_5.setTag(r);
			myImage_5.setOnClickListener(new OnClickListener() {
			        public void onClick(View v) {
			        
			        	// the tag holds the id of the answer text to reveal
			        	int drawableResourceId = getResources().getIdentifier(v.getTag().toString(), "id", getActivity().getPackageName());
			        	// findViewById on the activity searches the whole window, so this only
			        	// finds the answer text once the fragment's view is attached. A lookup
			        	// that finds nothing leaves tv_show null, and setVisibility then throws.
			        	TextView   tv_show =  (TextView)getActivity().findViewById(drawableResourceId);
			        	tv_show.setVisibility(View.VISIBLE);
			        	
			        	// INVISIBLE hides the button but keeps its space, so the layout does not
			        	// jump when the answer is shown.
			        	v.setVisibility(View.INVISIBLE);
			        	
			        }
			});
			
			
			// Image Layout Parameter
			LayoutParams Layoutparams21 = new  LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        	// A new object is created for each row, and every numbered branch below applies it to
        	// its picture container, giving each picture a right margin of 140.
        	Layoutparams21.rightMargin = 140;
			
			// Check the Answer type
			
			   if (TextUtils.equals(typeItems.get(x), "1") )
			   {
				   // These are looked up in the inflated view ll rather than the activity, because
				   // the view is not attached yet while onCreateView runs.
				   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_1);
				   LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_1);
				   myImageLinerLayout.setLayoutParams(Layoutparams21);
				   // The long press starts the drag; the slot's drag listener receives the drop
				   // and judges it.
				   myImage.setOnLongClickListener(new MyClickListener());
				   AnsLinearLayout.setOnDragListener(new MyDragListener());
				   
				   myImageLinerLayout.addView(myImage);
				   
				   AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
				   AnsLinearLayout.addView(firstValue);
				   
				   ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_1);
				   // Resets the slot's status icon to the blank state before any drop.
				   StatusImage.setImageResource(R.drawable.right_wrong_blank);
				   
			    } else if (TextUtils.equals(typeItems.get(x), "2") )
			    {
			    	// Slot 2 is wired the same way as slot 1: the picture goes into Pic_A_2, the
			    	// answer text into Text_A_2, and the status icon starts blank.
			    	LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_2);
			    	LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_2);
			    	myImageLinerLayout.setLayoutParams(Layoutparams21);
			    	myImage.setOnLongClickListener(new MyClickListener());
			    	AnsLinearLayout.setOnDragListener(new MyDragListener());
			    	myImageLinerLayout.addView(myImage);
				   
			    	AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
			    	AnsLinearLayout.addView(firstValue);
				   
			    	ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_2);
			    	StatusImage.setImageResource(R.drawable.right_wrong_blank);  
			    }
			   else if (TextUtils.equals(typeItems.get(x), "3"))
			   {
				   // Slot 3, wired like slot 1.
				   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_3);
				   LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_3);
				   myImageLinerLayout.setLayoutParams(Layoutparams21);
				   myImage.setOnLongClickListener(new MyClickListener());
				   AnsLinearLayout.setOnDragListener(new MyDragListener());
				   myImageLinerLayout.addView(myImage);
				   
				   AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
				   AnsLinearLayout.addView(firstValue);
				   
				   ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_3);
				   StatusImage.setImageResource(R.drawable.right_wrong_blank);
			   }
			   else if (TextUtils.equals(typeItems.get(x), "4"))
			   {
				   // Slot 4, wired like slot 1.
				   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_4);
				   LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_4);
				   myImageLinerLayout.setLayoutParams(Layoutparams21);
				   myImage.setOnLongClickListener(new MyClickListener());
				   AnsLinearLayout.setOnDragListener(new MyDragListener());
				   
				   myImageLinerLayout.addView(myImage);
				   
				   AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
				   AnsLinearLayout.addView(firstValue);
				   
				   ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_4);
				   StatusImage.setImageResource(R.drawable.right_wrong_blank);
			   }
			   else if (TextUtils.equals(typeItems.get(x), "5"))
			   {
				   // Slot 5, wired like slot 1.
				   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_5);
				   LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_5);
				   myImageLinerLayout.setLayoutParams(Layoutparams21);
				   myImage.setOnLongClickListener(new MyClickListener());
				   AnsLinearLayout.setOnDragListener(new MyDragListener());
				   myImageLinerLayout.addView(myImage);
				   
				   AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
				   AnsLinearLayout.addView(firstValue);
				   
				   ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_5);
				   StatusImage.setImageResource(R.drawable.right_wrong_blank);
			   }
			   else if (TextUtils.equals(typeItems.get(x), "6"))
			   {
				   // Slot 6, wired like slot 1.
				   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_6);
				   LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_6);
				   myImageLinerLayout.setLayoutParams(Layoutparams21);
				   myImage.setOnLongClickListener(new MyClickListener());
				   AnsLinearLayout.setOnDragListener(new MyDragListener());
				   
				   myImageLinerLayout.addView(myImage);
				   
				   AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
				   AnsLinearLayout.addView(firstValue);
				   
				   ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_6);
				   StatusImage.setImageResource(R.drawable.right_wrong_blank);
			   }
			   else if (TextUtils.equals(typeItems.get(x), "7"))
			   {
				   // Slot 7, wired like slot 1.
				   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_7);
				   LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_7);
				   myImageLinerLayout.setLayoutParams(Layoutparams21);
				   myImage.setOnLongClickListener(new MyClickListener());
				   AnsLinearLayout.setOnDragListener(new MyDragListener());
				   myImageLinerLayout.addView(myImage);
				   
				   AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
				   AnsLinearLayout.addView(firstValue);
				   
				   ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_7);
				   StatusImage.setImageResource(R.drawable.right_wrong_blank);
			   }
			   else if (TextUtils.equals(typeItems.get(x), "8"))
			   {
				   // Slot 8, the last slot in the layout; with types limited to 1 to 8, no more
				   // than eight pictures can be matched on one screen.
				   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(R.id.Text_A_8);
				   LinearLayout myImageLinerLayout = (LinearLayout) ll.findViewById(R.id.Pic_A_8);
				   myImageLinerLayout.setLayoutParams(Layoutparams21);
				   myImage.setOnLongClickListener(new MyClickListener());
				   AnsLinearLayout.setOnDragListener(new MyDragListener());
				   
				   myImageLinerLayout.addView(myImage);
				   
				   AnsLinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
				   AnsLinearLayout.addView(firstValue);
				   
				   ImageView StatusImage = (ImageView) ll.findViewById(R.id.Status_A_8);
				   StatusImage.setImageResource(R.drawable.right_wrong_blank);
			   }
			   
			   // Header 
			   if (TextUtils.equals(typeItems.get(x), ""))
			   {
				   // If the layout has no Text_A_ id for this row number, for example when x is 9,
				   // the lookup finds no view. The exception that follows is printed by the catch
				   // below, and only this row's header is skipped.
				   try
					{
						TextView OptionTextView;
						OptionTextView = new TextView(getActivity());
						
						OptionTextView.setText(KoreaItems.get(x));
						OptionTextView.setId(2345);
						OptionTextView.setLayoutParams(myLy);
						
						// Set the Korean Language Size
						Kfont = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
						OptionTextView.setTextSize(Kfont);
						OptionTextView.setPadding(25, 10, 5, 20);
						OptionTextView.setTextColor(getResources().getColorStateList(R.color.title_color));
						
						TextView OptionTextView_2;
						OptionTextView_2 = new TextView(getActivity());
						OptionTextView_2.setText(EngItems.get(x));
						OptionTextView_2.setId(2345);
						OptionTextView_2.setLayoutParams(myLy);
						OptionTextView_2.setPadding(25, 10, 5, 20);
					    OptionTextView_2.setTextColor(getResources().getColorStateList(R.color.title_color));
					    
					    //*********  Check Language  *************************
				        
				    	
				        if (TextUtils.equals("", str1 ) || TextUtils.equals("0", str1))
				        {
				        	// Myanmar Time
				        	int myanmar_size = Integer.parseInt(getResources().getString(R.string.MyanmarFontSize));
				        	OptionTextView_2.setTypeface(tf);
				        	OptionTextView_2.setTextSize(myanmar_size);
				        	
				        }else
				        {
				        	// English Time
				        	int english_size = Integer.parseInt(getResources().getString(R.string.EnglishFontSize));
				        	OptionTextView_2.setTextSize(english_size);
				        }
				        
				        LinearLayout Header_Linear = new LinearLayout(getActivity());
				        Header_Linear.setOrientation(LinearLayout.VERTICAL);
				        LayoutParams Header_Linear_Layoutparam = new  LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						Header_Linear_Layoutparam.gravity = Gravity.CENTER;
			        	Header_Linear.setLayoutParams(Header_Linear_Layoutparam);
			        	Header_Linear.addView(OptionTextView);
			        	Header_Linear.addView(OptionTextView_2);
					    
						// The slot is chosen by the row's position, not its type, so a header in
						// row 3 goes into Text_A_3.
						LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(getResources().getIdentifier("Text_A_" + String.valueOf(incVal), "id", getActivity().getPackageName()));
						AnsLinearLayout.addView(Header_Linear);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
			   }
			   
			   // Sub Item
			   else if (TextUtils.equals(typeItems.get(x), "") || TextUtils.equals(typeItems.get(x), "11") || TextUtils.equals(typeItems.get(x), "22")  || TextUtils.equals(typeItems.get(x), "33") || TextUtils.equals(typeItems.get(x), "44") || TextUtils.equals(typeItems.get(x), "55"))
			   {
				   // Sub-item rows, with types such as "11" or "22": the extra text, this row's
				   // answer text and, unless it is an example, the reveal button are stacked and
				   // put into slot Text_A_x.
				   try
				   {
					   LinearLayout AnsLinearLayout = (LinearLayout) ll.findViewById(getResources().getIdentifier("Text_A_" + String.valueOf(incVal), "id", getActivity().getPackageName()));
					   TextView OptionTextView;
					   OptionTextView = new TextView(getActivity());
					   
					   // The extra text is shown as parsed HTML above the answer.
					   OptionTextView.setText(Html.fromHtml(ExtraItems.get(x)), TextView.BufferType.SPANNABLE);
					   // Set the Korean Language Size
					   Kfont = Integer.parseInt(getResources().getString(R.string.KoreanFontSize));
					   OptionTextView.setTextSize(Kfont);
					   
					   OptionTextView.setGravity(Gravity.CENTER_HORIZONTAL);
					   //Textview Layout parameter setting
					   OptionTextView.setPadding(5, 0, 15, 15);
					   
					   AnsLInearLayout.addView(OptionTextView);
						
				       // Only rows whose question type is exactly "Example" show their answer at
				       // once; any other value hides it until the reveal button is pressed.
				       if (TextUtils.equals(qtypeItems.get(x), "Example")) {
					        firstValue.setVisibility(View.VISIBLE);
							}else 
							{
								firstValue.setVisibility(View.INVISIBLE);
								
							}
				       
				       // firstValue is added here to the per-row container, and its id 300 + x is
				       // what the reveal button and the drop handler look up.
				       AnsLInearLayout.addView(firstValue);
				       
				       //Button
					   if (TextUtils.equals(qtypeItems.get(x), "Example")) {
						   // no image
						}else 
						{
							// Non-example rows get the reveal button, whose tag is the same number
							// as the answer text's id.
							AnsLInearLayout.addView(myImage_5);
							
						}
					   
					   // The per-row container is nested inside the numbered slot, which then gets
					   // the listening background.
					   AnsLinearLayout.addView(AnsLInearLayout);
					   AnsLinearLayout.setBackgroundResource(R.drawable.listening_background);
				   }
				   catch (Exception ex)
				   {
					   ex.printStackTrace();
				   }
			   }
			   
			   // Advances in step with x so the next row targets the next slot and the next answer
			   // id.
			   incVal++;
		}
		
        // Returns the whole inflated layout; the fragment framework attaches it, and only then can
        // the activity-wide lookups in the listeners find these views.
        return ll;
	}
	
	    
	
   /**
    * Starts a drag when a picture is long-pressed. The cast below requires the tag to be a
    * CharSequence; the only views given this listener are the pictures, whose tag is their
    * picture-name String.
    */
   private final class MyClickListener implements OnLongClickListener {
 	 @Override
      public boolean onLongClick(View v) {
 		
            ClipData.Item clipItem = new ClipData.Item((CharSequence)v.getTag());
 
            String[] clipDescription = { ClipDescription.MIMETYPE_TEXT_PLAIN };
            // The clip's label and its single plain-text item both carry the picture name.
            ClipData dragData = new ClipData(v.getTag().toString(),clipDescription, clipItem);
          
            
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
 
            // The dragged view itself is passed as local state, and the drop handler reads it back
            // with getLocalState to get its tag.
            v.startDrag(dragData,//data to be dragged
                       myShadow,  //drag shadow
                       v,         //local data about the drag and drop operation
                        0          //no needed flags
            );
 
            // Returning true consumes the long press, so no other long-click handling runs for the
            // picture.
            return true;
 
      }
 }
   
   /**
    * Judges a dropped picture. Each answer slot gets its own instance, and onDrag works out which
    * slot it is by comparing v with the slot views found in the activity.
    */
   class MyDragListener implements OnDragListener {
	 Drawable normalShape = getResources().getDrawable(R.drawable.circle_btn_blank);
	 Drawable targetShape = getResources().getDrawable(R.drawable.circle_btn_blank);
 

	 @Override
     public boolean onDrag(View v, DragEvent event) {
      // Only ACTION_DROP does any work; every other drag event falls through to the return at the
      // end.
      int action = event.getAction();
      switch (action) {
        case DragEvent.ACTION_DROP:

          // The local state is the picture view passed to startDrag, so its tag is the picture
          // name stored in PictureItems.
          View view = (View) event.getLocalState();
          
        //*************  Answer word 01  ***********************************//
          
          if (v == (View) getActivity().findViewById(R.id.Text_A_1))
          
          { 
          LinearLayout newContainer = (LinearLayout) getActivity().findViewById(R.id.Text_A_1);
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_1);
          
          // indexOf returns the first row with this picture name, so if two rows share a picture,
          // both map to the earlier row's extra text. If the name is missing, which can happen
          // after another instance has replaced the static lists, idx is -1 and ExtraItems.get
          // throws IndexOutOfBoundsException.
          int idx = PictureItems.indexOf(view.getTag().toString());
          
          // The expected answer is the dragged picture's own extra text, taken from that picture's
          // row.
          String val_1 = ExtraItems.get(idx);
          
          
          String valRes = "301";
          // The slot's answer text view is found by resolving the string "301" as an id resource
          // name, the same way the reveal button resolves its tag.
          int ansRes = getResources().getIdentifier(valRes, "id", getActivity().getPackageName());
          
          TextView  valEd = ((TextView)getActivity().findViewById(ansRes));
		  
		  //***********************************************  Get Answer Value  *******************
          
          String val_ans = valEd.getText().toString();
          
          String user_answer_Str = "";
          String db_answer_Str = "";
          
          // getText drops HTML markup, and line breaks come back as "\n"; turning them back into
          // "<br />" rebuilds the stored form. For example, stored Korean text "A<br />B" is shown
          // as "A\nB", becomes "A<br />B" again, and matches an extra text of exactly "A<br />B".
          // Any other tag in the stored text, or a break written as "<br>", can never match.
          val_ans = val_ans.replace("\n", "<br />");
          // The names are reversed from their content: user_answer_Str holds the extra text for
          // the dragged picture, and db_answer_Str holds the text shown in the slot.
          user_answer_Str = val_1;
          db_answer_Str = val_ans;
	         
	         
        //***********************************************************************************************
	         
	  
          if ( TextUtils.equals(user_answer_Str, db_answer_Str) )
	  				{
	  					// Right image
          				StatusImage.setImageResource(R.drawable.right);
	  				}
          else
	  				{
	  				// dynamic change the image
	  					StatusImage.setImageResource(R.drawable.wrong);
	  					
	  					
	  				}
          
          //*********************************************************************************************************************************************//
          //*************  Answer word 02  *****************************************//
          }else  if (v == (View) getActivity().findViewById(R.id.Text_A_2))
          
          { 
          
          // Slot 2 repeats the slot 1 check, judging the drop against the answer text with id 302
          // and updating Status_A_2.
          LinearLayout newContainer = (LinearLayout) getActivity().findViewById(R.id.Text_A_2);
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_2);
          
          int idx = PictureItems.indexOf(view.getTag().toString());
          
          String val_1 = ExtraItems.get(idx);
          
          
          // The id name differs from slot 1 only in its last digit, and it must stay equal to 300
          // plus the slot number that onCreateView gave that row.
          String valRes = "302";
          int ansRes = getResources().getIdentifier(valRes, "id", getActivity().getPackageName());
          
          TextView  valEd = ((TextView)getActivity().findViewById(ansRes));
		  
		  //***********************************************  Get Answer Value  *******************
          
          String val_ans = valEd.getText().toString();
          
          String user_answer_Str = "";
          String db_answer_Str = "";
          
          val_ans = val_ans.replace("\n", "<br />");
          user_answer_Str = val_1;
          db_answer_Str = val_ans;
	         
	         
      //***********************************************************************************************
	         
	  
          if ( TextUtils.equals(user_answer_Str, db_answer_Str) )
	  				{
	  					// Right image
          				StatusImage.setImageResource(R.drawable.right);
	  				}
          else
	  				{
	  				// dynamic change the image
	  					StatusImage.setImageResource(R.drawable.wrong);
	  					
	  					
	  				}
          
          //*********************************************************************************************************************************************//
          //*************  Answer word 03  *******************************************//
          }else  if (v == (View) getActivity().findViewById(R.id.Text_A_3))
          
          { 
          	
          // Slot 3 repeats the check against answer id 303 and updates Status_A_3.
          LinearLayout newContainer = (LinearLayout) getActivity().findViewById(R.id.Text_A_3);
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_3);
          
          int idx = PictureItems.indexOf(view.getTag().toString());
          
          String val_1 = ExtraItems.get(idx);
          
          
          String valRes = "303";
          int ansRes = getResources().getIdentifier(valRes, "id", getActivity().getPackageName());
          
          TextView  valEd = ((TextView)getActivity().findViewById(ansRes));
		  
		  //***********************************************  Get Answer Value  *******************
          
          String val_ans = valEd.getText().toString();
          
          String user_answer_Str = "";
          String db_answer_Str = "";
          
          val_ans = val_ans.replace("\n", "<br />");
          user_answer_Str = val_1;
          db_answer_Str = val_ans;
	         
	         
        //***********************************************************************************************
	         
	  
          if ( TextUtils.equals(user_answer_Str, db_answer_Str) )
	  				{
	  					// Right image
          				StatusImage.setImageResource(R.drawable.right);
	  				}
          else
	  				{
	  				// dynamic change the image
	  					StatusImage.setImageResource(R.drawable.wrong);
	  					
	  					
	  				}
          
        //*********************************************************************************************************************************************//
          //*************  Answer word 04  *******************************************//
          }else  if (v == (View) getActivity().findViewById(R.id.Text_A_4))
          
          { 
          	
          // Slot 4 repeats the check against answer id 304 and updates Status_A_4.
          LinearLayout newContainer = (LinearLayout) getActivity().findViewById(R.id.Text_A_4);
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_4);
          
          int idx = PictureItems.indexOf(view.getTag().toString());
          
          String val_1 = ExtraItems.get(idx);
          
          
          String valRes = "304";
          int ansRes = getResources().getIdentifier(valRes, "id", getActivity().getPackageName());
          
          TextView  valEd = ((TextView)getActivity().findViewById(ansRes));
		  
		  //***********************************************  Get Answer Value  *******************
          
          String val_ans = valEd.getText().toString();
          
          String user_answer_Str = "";
          String db_answer_Str = "";
          
          val_ans = val_ans.replace("\n", "<br />");
          user_answer_Str = val_1;
          db_answer_Str = val_ans;
	         
	         
    //***********************************************************************************************
	         
	  
          if ( TextUtils.equals(user_answer_Str, db_answer_Str) )
	  				{
	  					// Right image
          				StatusImage.setImageResource(R.drawable.right);
	  				}
          else
	  				{
	  				// dynamic change the image
	  					StatusImage.setImageResource(R.drawable.wrong);
	  					
	  					
	  				}
          
          //*********************************************************************************************************************************************//
          //*************  Answer word 05  *******************************************//
          }else  if (v == (View) getActivity().findViewById(R.id.Text_A_5))
          
          { 
          
          // Slot 5 repeats the check against answer id 305 and updates Status_A_5.
          LinearLayout newContainer = (LinearLayout) getActivity().findViewById(R.id.Text_A_5);
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_5);
          
          int idx = PictureItems.indexOf(view.getTag().toString());
          
          String val_1 = ExtraItems.get(idx);
          
          
          String valRes = "305";
          int ansRes = getResources().getIdentifier(valRes, "id", getActivity().getPackageName());
          
          TextView  valEd = ((TextView)getActivity().findViewById(ansRes));
		  
		  //***********************************************  Get Answer Value  *******************
          
          String val_ans = valEd.getText().toString();
          
          String user_answer_Str = "";
          String db_answer_Str = "";
          
          val_ans = val_ans.replace("\n", "<br />");
          user_answer_Str = val_1;
          db_answer_Str = val_ans;
	         
	         
     //***********************************************************************************************
	         
	  
          if ( TextUtils.equals(user_answer_Str, db_answer_Str) )
	  				{
	  					// Right image
          				StatusImage.setImageResource(R.drawable.right);
	  				}
          else
	  				{
	  				// dynamic change the image
	  					StatusImage.setImageResource(R.drawable.wrong);
	  					
	  					
	  				}
          
          //*********************************************************************************************************************************************//
          //*************  Answer word 06  *******************************************//
          }else  if (v == (View) getActivity().findViewById(R.id.Text_A_6))
          
          { 
          
          // Slot 6 repeats the check against answer id 306 and updates Status_A_6.
          LinearLayout newContainer = (LinearLayout) getActivity().findViewById(R.id.Text_A_6);
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_6);
          
          int idx = PictureItems.indexOf(view.getTag().toString());
          
          String val_1 = ExtraItems.get(idx);
          
          
          String valRes = "306";
          int ansRes = getResources().getIdentifier(valRes, "id", getActivity().getPackageName());
          
          TextView  valEd = ((TextView)getActivity().findViewById(ansRes));
		  
		  //***********************************************  Get Answer Value  *******************
          
          String val_ans = valEd.getText().toString();
          
          String user_answer_Str = "";
          String db_answer_Str = "";
          
          val_ans = val_ans.replace("\n", "<br />");
          user_answer_Str = val_1;
          db_answer_Str = val_ans;
	         
	         
        //***********************************************************************************************
	         
	  
          if ( TextUtils.equals(user_answer_Str, db_answer_Str) )
	  				{
	  					// Right image
          				StatusImage.setImageResource(R.drawable.right);
	  				}
          else
	  				{
	  				// dynamic change the image
	  					StatusImage.setImageResource(R.drawable.wrong);
	  					
	  					
	  				}
          
          //*********************************************************************************************************************************************//
          //*************  Answer word 07  *******************************************//
          }else  if (v == (View) getActivity().findViewById(R.id.Text_A_7))
          
          { 
          
          // Slot 7 repeats the check against answer id 307 and updates Status_A_7.
          LinearLayout newContainer = (LinearLayout) getActivity().findViewById(R.id.Text_A_7);
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_7);
          
          int idx = PictureItems.indexOf(view.getTag().toString());
          
          String val_1 = ExtraItems.get(idx);
          
          
          String valRes = "307";
          int ansRes = getResources().getIdentifier(valRes, "id", getActivity().getPackageName());
          
          TextView  valEd = ((TextView)getActivity().findViewById(ansRes));
		  
		  //***********************************************  Get Answer Value  *******************
          
          String val_ans = valEd.getText().toString();
          
          String user_answer_Str = "";
          String db_answer_Str = "";
          
          val_ans = val_ans.replace("\n", "<br />");
          user_answer_Str = val_1;
          db_answer_Str = val_ans;
	         
	         
        //***********************************************************************************************
	         
	  
          if ( TextUtils.equals(user_answer_Str, db_answer_Str) )
	  				{
	  					// Right image
          				StatusImage.setImageResource(R.drawable.right);
	  				}
          else
	  				{
	  				// dynamic change the image
	  					StatusImage.setImageResource(R.drawable.wrong);
	  					
	  					
	  				}

          }

        	  
          //*************  Answer word 08  *******************************************//
          if (v == (View) getActivity().findViewById(R.id.Text_A_8))
          {
          // Slot 8 is tested by a separate if rather than another else-if. Because v can equal
          // only one slot view, this gives the same result as the chain above.
          ImageView StatusImage = (ImageView) getActivity().findViewById(R.id.Status_A_8);
          // Same lookup as the other slots in one expression: find the dragged picture's row, then
          // take that row's extra text.
          String val_1 = ExtraItems.get(PictureItems.indexOf(view.getTag().toString()));
          // Answer text id 308 belongs to the row in position 8.
          TextView  valEd = ((TextView)getActivity().findViewById(getResources().getIdentifier("308", "id", getActivity().getPackageName())));
          String val_ans = valEd.getText().toString().replace("\n", "<br />");
          // The status icon becomes right only when the texts are exactly equal, including case
          // and whitespace; otherwise it becomes wrong.
          StatusImage.setImageResource(TextUtils.equals(val_1, val_ans) ? R.drawable.right : R.drawable.wrong);
          }
        //******************************************************************************************************
        	  break;
      }
      // Returning true for every event, ACTION_DRAG_STARTED included, tells Android that this slot
      // accepts the drag; without that it would receive no later events, including the drop.
      return true;
     }
 }




}
