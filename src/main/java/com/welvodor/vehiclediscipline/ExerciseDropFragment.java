/*
 * Builds a picture-to-text matching exercise from database rows and grades it by drag and drop.
 * onCreateView reads the rows for the unit, question type and block given in the fragment
 * arguments into parallel lists. It turns the first two rows into headings and each later row into
 * a text view with id 200 plus its slot number, placing pictures and texts into the layout's
 * numbered Pic_N, Text_N and MylinearLayout_N containers according to the row's mode.
 * Long-pressing a picture starts a drag that carries the picture name. MyDragListener, set on each
 * Text_N that received a picture, looks that name up in the static PictureItems list, compares
 * that row's extra text with the text of view 200 + N, and shows a right or wrong mark with a
 * sound. The static lists are the state shared between view building and the listeners, so drops
 * are graded against the lists filled by the most recent onCreateView call.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment whose whole view is built in onCreateView; the instance view fields are reassigned on
 * every loop pass, so after building they refer to the last row's views.
 */
public class ExerciseDropFragment extends Fragment {
	
	private TextView MainTitle;
    private LinearLayout FirstLInearLayout;
    private LinearLayout myLInearLayout;
    private LinearLayout LanguageHelpLInearLayout;
    private TextView firstValue;
    private TextViewEx firstValueEx;
    private LinearLayout AnswerLInearLayout;
    private TextView AnswerTextView_1;
    private TextView QuestionTitle_1;
    private TextView QuestionTitle_2;
    private TextView QuestionTitle_3;
    private TextView QuestionTag;
    private LinearLayout QuestionTagLInearLayout;
    private Button valueB;
    private TextView secondValue;
    private ImageView myImage;
    private TextView LanguageDes;
    private ImageView LanguageImage; 
    String BeginStr = "<![CDATA[";
    
    /**
     * Static, so every instance of this fragment shares these lists; each onCreateView replaces
     * them with new lists, and the drag listener reads them at drop time to find the dragged
     * picture's row.
     */
    static ArrayList<String> KoreaItems;
    static ArrayList<String> PictureItems;
    static ArrayList<String> ExtraItems;

    /**
     * Opened on every onCreateView from the private preferences file named after
     * MenuMainActivity's simple class name; the key LANG_MYAN_ENG decides which answer column and
     * which typeface are used.
     */
    static SharedPreferences prefs2;
    
    static int unit_section_resID = 0;
    
    static String stringValue ="";
        
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
        // Parallel lists: index k in each list holds a column of the k-th result row, so the same
        // index reaches the picture, mode, extra text and example flag of one row.
        ArrayList<String> AnswerItems=new ArrayList<String>();
        PictureItems=new ArrayList<String>();
        ArrayList<String> AudioItems=new ArrayList<String>();
        ArrayList<String> ModeItems=new ArrayList<String>();
        ArrayList<String> ExampleModeItems=new ArrayList<String>();
        ArrayList<String> dblClickPicIndexItems=new ArrayList<String>();
        
        KoreaItems=new ArrayList<String>();
        ExtraItems=new ArrayList<String>();
        
        
      	MyUtilities utl = new MyUtilities();
    	// The TextSize preference must hold a plain integer or parseInt throws; titles get it plus
    	// 2, so "18" gives 20 for titles and 18 for normal text.
    	int Title_size=Integer.parseInt(utl.getPreferenceValue(getActivity(), "TextSize"))+2;
		int Normal_Title_size=Integer.parseInt(utl.getPreferenceValue(getActivity(), "TextSize"));


        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        // All three arguments must be present in the Bundle; they are passed as the three bound
        // parameters of the query below, in this order.
        String chap_no = getArguments().getString("chap_no");
        String ques_type_no = getArguments().getString("ques_type_no");
        String block_type_no = getArguments().getString("block_type_no");
        
        prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        
        // createDataBase runs before openDataBase; an IOException here ends the screen with an
        // Error rather than carrying on without data.
        try {
          	myDbHelper.createDataBase();
        	} 
        	catch (IOException ioe) {
        		throw new Error("Unable to create database");
        }
		
		try {
			myDbHelper.openDataBase();

          // Joins each tbl_Main row with its tbl_CategoryType row by question type and keeps only
          // rows of the requested unit, question type and block; the column numbers read below are
          // positions in this SELECT * result.
          String pp = "SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?";
          
                SQLiteDatabase db = myDbHelper.getReadableDatabase();
                Cursor cursor = db.rawQuery(pp, new String[] { String.valueOf(chap_no), String.valueOf(ques_type_no), String.valueOf(block_type_no) });
         
                // Each row adds exactly one entry to every list, which keeps the lists the same
                // length and aligned by index.
                while(cursor.moveToNext()){
                	
                	KoreaItems.add(cursor.getString(6));

        			// An empty or "0" language setting selects column 8 as the answer text, any
        			// other value selects column 7; the same test later chooses whether the asset
        			// typeface is applied.
        			String lang = prefs2.getString(
								"LANG_MYAN_ENG", "");

							if (TextUtils.equals(lang, "") || TextUtils.equals(lang, "0")) {
								AnswerItems.add(cursor.getString(8));
							} else {
								AnswerItems.add(cursor.getString(7));
							}
                	
                	// Column 9 is the picture name; it is later turned into a drawable id and used
                	// as the drag tag, so drops are matched through it.
                	PictureItems.add(cursor.getString(9));
                    dblClickPicIndexItems.add(cursor.getString(14));
                	// Column 2 is the mode that decides where the row is shown: "1" to "8" pick a
                	// drop slot, "" a plain text pair, and "11" to "55" a text block.
                	ModeItems.add(cursor.getString(2));
                	
                	// Column 5 holds the text that a drop is checked against, and it is also shown
                	// as HTML in the text-block modes.
                	ExtraItems.add(cursor.getString(5));
                	ExampleModeItems.add(cursor.getString(11)); // get Example or Testing Mode

                }     
                // The cursor and helper are closed once all rows are copied, so nothing after this
                // reads the database.
                cursor.close();
                myDbHelper.close();

            } catch (SQLException sqle) {
                // Android's unchecked SQLException is rethrown unchanged.
                throw sqle;
            } catch (java.sql.SQLException e) {
            	// The checked java.sql.SQLException is only printed, and building continues with
            	// the rows read so far.
            	e.printStackTrace();
            }
        	
        LayoutInflater mInflater = inflater;
        // Inflating with a null parent means the root's layout attributes from XML are not applied
        // to it.
        View view = mInflater.inflate(R.layout.exercise_drop_fragment_layout, null);
        
    	Typeface myTypeFace = null;
    	
    	// If the font asset cannot be loaded, myTypeFace stays null and setTypeface(null) later
    	// leaves the default font in place.
    	try {
    		myTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");

    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object with a left margin of 20 is shared by the heading views and the
        // plain text views of empty-mode rows.
        LinearLayout MainlinearLayout=(LinearLayout)view.findViewById(R.id.MainlinearLayout1);

        layoutParam.leftMargin=20;
        MainTitle = new TextView(getActivity());
        // Rows 0 and 1 are headings, not exercise items: the answer of row 0, then the Korea text
        // and answer of row 1. A result with fewer than two rows makes these get calls throw.
        MainTitle.setText(AnswerItems.get(0));
        MainTitle.setId(2345);
        MainTitle.setLayoutParams(layoutParam);
        MainTitle.setPadding(25, 10, 5, 20);
        MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
       
        TextView ThirdMainTitle = new TextView(getActivity());
        ThirdMainTitle.setText(KoreaItems.get(1));
        ThirdMainTitle.setId(2345);
        ThirdMainTitle.setLayoutParams(layoutParam);
        ThirdMainTitle.setTextSize(Normal_Title_size);
        ThirdMainTitle.setPadding(25, 10, 5, 20);
        ThirdMainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

        TextView SecondMainTitle = new TextView(getActivity());
        SecondMainTitle.setText(AnswerItems.get(1));
        SecondMainTitle.setId(2345);
        SecondMainTitle.setLayoutParams(layoutParam);
        SecondMainTitle.setPadding(25, 10, 5, 20);
        SecondMainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));

        String lang = prefs2.getString(
				"LANG_MYAN_ENG", "");

			// The asset typeface is applied only to answer text; Korea text always keeps the
			// default font.
			if (TextUtils.equals(lang, "") || TextUtils.equals(lang, "0")) {
				SecondMainTitle.setTypeface(myTypeFace);
				SecondMainTitle.setTextSize(Normal_Title_size);
				MainTitle.setTypeface(myTypeFace);
				MainTitle.setTextSize(Title_size);
			} else {
				SecondMainTitle.setTextSize(Normal_Title_size);
				MainTitle.setTextSize(Title_size);
			}
        
    	// Added in this order, so the second row's Korea text sits between the two answer
    	// headings.
    	MainlinearLayout.addView(MainTitle);
    	MainlinearLayout.addView(ThirdMainTitle);
    	MainlinearLayout.addView(SecondMainTitle);
        
        // Slot number for the current row, starting at 1 for row index 2, so slot always equals i
        // - 1; it builds the ids 200 + slot and the names Text_<slot> and MylinearLayout_<slot>.
        int absoluteValue1=1;
        
        // Every row after the two heading rows becomes one exercise item.
        for (int i=2;i<AnswerItems.size();i++)
        {
        	
     		LinearLayout MainlinearLayout1 = new LinearLayout(getActivity());
     		MainlinearLayout1.setId(1001);
     		MainlinearLayout1.setOrientation(LinearLayout.VERTICAL);

     		LinearLayout.LayoutParams MainlayoutParams = new LinearLayout.LayoutParams(
     				LinearLayout.LayoutParams.WRAP_CONTENT,
     				LinearLayout.LayoutParams.WRAP_CONTENT);
     		MainlayoutParams.setMargins(10, 10, 10, 10);
     		MainlayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
     		MainlinearLayout1.setLayoutParams(MainlayoutParams);
     		MainlinearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);

            FirstLInearLayout = new LinearLayout(getActivity());
            FirstLInearLayout.setId(1001);
            FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams f_param1 = new LinearLayout.LayoutParams(
       			 LinearLayout.LayoutParams.FILL_PARENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            f_param1.gravity = Gravity.CENTER_HORIZONTAL;
            FirstLInearLayout.setLayoutParams(f_param1);
            FirstLInearLayout.setTag(KoreaItems.get(i));
            
                
            // This vertical layout is filled and shown only in the text-block modes "11" to "55";
            // in other modes it is built and dropped.
            LinearLayout SecondLinearLayout = new LinearLayout(getActivity());
            SecondLinearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams SecondLinearParam = new LinearLayout.LayoutParams(
       			 LinearLayout.LayoutParams.FILL_PARENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            SecondLinearParam.gravity = Gravity.CENTER;
            SecondLinearLayout.setLayoutParams(SecondLinearParam);

            //First value
            LinearLayout.LayoutParams f_param = new LinearLayout.LayoutParams(
       			 LinearLayout.LayoutParams.WRAP_CONTENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            firstValue= new TextView(getActivity());
            // Html.fromHtml turns markup such as <br /> into line breaks; the drag listener
            // reverses that for line breaks before comparing.
            firstValue.setText(Html.fromHtml(KoreaItems.get(i)), TextView.BufferType.SPANNABLE);
            
            // ids 201, 202, ... are looked up again by the drag listener
            firstValue.setId(absoluteValue1 + 200);
            f_param.gravity = Gravity.CENTER_HORIZONTAL;
            firstValue.setLayoutParams(f_param);
            firstValue.setTextSize(Normal_Title_size);
            firstValue.setPadding(20, 0, 10, 0);
            // The tag repeats the id value as an Integer.
            firstValue.setTag(absoluteValue1 + 200);
            
                
            //Second Value
            secondValue= new TextView(getActivity());
            secondValue.setText(AnswerItems.get(i));
            secondValue.setId(234235);

            LinearLayout.LayoutParams secondParam = new LinearLayout.LayoutParams(
    	  			 LinearLayout.LayoutParams.FILL_PARENT, 
                     LinearLayout.LayoutParams.WRAP_CONTENT);
            secondParam.gravity = Gravity.CENTER;

            secondValue.setLayoutParams(secondParam);
            secondValue.setGravity(Gravity.CENTER_HORIZONTAL);
            secondValue.setTag(1);
  			
			// Reread for each row, though it is the same preference value read before the loop.
			String lang1 = prefs2.getString(
					"LANG_MYAN_ENG", "");
            if (TextUtils.equals(lang1, "") || TextUtils.equals(lang1, "0")) {
  				
  				secondValue.setTypeface(myTypeFace);
  				secondValue.setTextSize(Normal_Title_size);
  			} else {
  				secondValue.setTextSize(Normal_Title_size);
  			}

  			// Any exception while building the image, such as a null picture name, is swallowed
  			// and the row goes on with whatever myImage holds.
  			try {
                 // getIdentifier looks up a drawable whose resource name is the lower-cased
                 // picture name and returns 0 when none matches.
                 int id = getActivity().getApplicationContext().getResources().getIdentifier(PictureItems.get(i).toLowerCase(), "drawable", getActivity().getApplicationContext().getPackageName());
                 myImage = new ImageView(getActivity().getApplicationContext());
                 LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                         LinearLayout.LayoutParams.WRAP_CONTENT,
                         LinearLayout.LayoutParams.WRAP_CONTENT);
                 layoutParams2.topMargin = 5;
                 layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                 myImage.setLayoutParams(layoutParams2);
                 myImage.setPadding(35, 5, 0, 5);
                 myImage.setImageResource(id);
                 // The tag is the picture name exactly as stored, not lower-cased, so indexOf on
                 // PictureItems in the drop handler finds this row again.
                 myImage.setTag(PictureItems.get(i));
  			} catch (Exception e) {
  			}
  			
            //show button
			ImageView ShowButton = new ImageView(getActivity()
					.getApplicationContext());

			LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams5.topMargin = 3;
			layoutParams5.gravity = Gravity.CENTER;
			ShowButton.setLayoutParams(layoutParams5);
			ShowButton.setImageResource(R.drawable.show_buttom_pressed);
			// Tagged with the same number as the row's text view id, for example 203 for slot 3,
			// so the click handler can find the view it reveals.
			ShowButton.setTag(absoluteValue1 + 200);

					ShowButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							// Resources.getIdentifier turns a name made only of digits straight
							// into that number, so the tag "203" resolves to id 203, the row's
							// text view.
							int resId = getResources().getIdentifier(
									view.getTag().toString(), "id",
									getActivity().getPackageName());

							// The button is added only in the same row-building step that adds the
							// text view, so by the time it can be clicked the view is attached and
							// the lookup finds it.
							TextView chString = (TextView) getActivity()
									.findViewById(resId);

							// Reveals the hidden answer text and hides the button itself, so each
							// answer is revealed once.
							chString.setVisibility(View.VISIBLE);
							view.setVisibility(View.INVISIBLE);
						}
					});       
                
				// A fresh LayoutParams per row, given to whichever Pic_N container is chosen
				// below, with a right margin of 100 pixels.
				LinearLayout.LayoutParams getPictureValue = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				getPictureValue.rightMargin = 100;

                	// A mode of "1" to "8" chooses slot N by its value, not by row position: the
                	// picture goes into Pic_N, the row's text view into Text_N, and Text_N becomes
                	// a drop target. For example, the pass with i = 4 (text id 203) and mode "6"
                	// fills Pic_6 and Text_6.
                	if (TextUtils.equals(ModeItems.get(i),"1"))
                    {
                		LinearLayout Text_1_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_1);
                		LinearLayout Pic_1_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_1);
                		
                		Pic_1_LinearLayout.setLayoutParams(getPictureValue);
                        // The long click starts the drag, and only containers given MyDragListener
                        // here grade drops.
                        myImage.setOnLongClickListener(new MyClickListener());
                		Text_1_LinearLayout.setOnDragListener(new MyDragListener());
                		
                		Pic_1_LinearLayout.addView(myImage);
                		// Marks Text_N visually as a place to drop, and Status_N starts blank
                		// until a drop sets right or wrong.
                		Text_1_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_1_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_1);
                		imgView.setImageResource(R.drawable.right_wrong_blank);
                	}
                	else if (TextUtils.equals(ModeItems.get(i),"2"))
                    {
                		LinearLayout Text_2_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_2);
                		LinearLayout Pic_2_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_2);
                		
                		Pic_2_LinearLayout.setLayoutParams(getPictureValue);
                		myImage.setOnLongClickListener(new MyClickListener());
                		Text_2_LinearLayout.setOnDragListener(new MyDragListener());
                		Pic_2_LinearLayout.addView(myImage);
                		
                		Text_2_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_2_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_2);
                		imgView.setImageResource(R.drawable.right_wrong_blank);

                	}
                	else if (TextUtils.equals(ModeItems.get(i),"3"))
                    {
                		LinearLayout Text_3_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_3);
                		LinearLayout Pic_3_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_3);
                		
                		Pic_3_LinearLayout.setLayoutParams(getPictureValue);
                		myImage.setOnLongClickListener(new MyClickListener());
                		Text_3_LinearLayout.setOnDragListener(new MyDragListener());
                		
                		Pic_3_LinearLayout.addView(myImage);
                		
                		Text_3_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_3_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_3);
                		imgView.setImageResource(R.drawable.right_wrong_blank);

                	}
                	else if (TextUtils.equals(ModeItems.get(i),"4"))
                    {
                		LinearLayout Text_4_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_4);
                		LinearLayout Pic_4_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_4);
                		
                		Pic_4_LinearLayout.setLayoutParams(getPictureValue);
                		myImage.setOnLongClickListener(new MyClickListener());
                		Text_4_LinearLayout.setOnDragListener(new MyDragListener());
                		
                		Pic_4_LinearLayout.addView(myImage);
                		
                		Text_4_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_4_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_4);
                		imgView.setImageResource(R.drawable.right_wrong_blank);

                	}
                	else if (TextUtils.equals(ModeItems.get(i),"5"))
                    {
                		LinearLayout Text_5_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_5);
                		LinearLayout Pic_5_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_5);
                		
                		Pic_5_LinearLayout.setLayoutParams(getPictureValue);
                		myImage.setOnLongClickListener(new MyClickListener());
                		Text_5_LinearLayout.setOnDragListener(new MyDragListener());
                		
                		Pic_5_LinearLayout.addView(myImage);
                		
                		Text_5_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_5_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_5);
                		imgView.setImageResource(R.drawable.right_wrong_blank);

                	}
                	else if (TextUtils.equals(ModeItems.get(i),"6"))
                    {
                		LinearLayout Text_6_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_6);
                		LinearLayout Pic_6_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_6);
                		
                		Pic_6_LinearLayout.setLayoutParams(getPictureValue);
                		myImage.setOnLongClickListener(new MyClickListener());
                		Text_6_LinearLayout.setOnDragListener(new MyDragListener());
                		
                		Pic_6_LinearLayout.addView(myImage);
                		
                		Text_6_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_6_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_6);
                		imgView.setImageResource(R.drawable.right_wrong_blank);

                	}
                	else if (TextUtils.equals(ModeItems.get(i),"7"))
                    {
                		LinearLayout Text_7_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_7);
                		LinearLayout Pic_7_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_7);
                		
                		Pic_7_LinearLayout.setLayoutParams(getPictureValue);
                		myImage.setOnLongClickListener(new MyClickListener());
                		Text_7_LinearLayout.setOnDragListener(new MyDragListener());
                		
                		Pic_7_LinearLayout.addView(myImage);
                		
                		Text_7_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_7_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_7);
                		imgView.setImageResource(R.drawable.right_wrong_blank);

                	}
                	else if (TextUtils.equals(ModeItems.get(i),"8"))
                    {
                		LinearLayout Text_8_LinearLayout = (LinearLayout) view.findViewById(R.id.Text_8);
                		LinearLayout Pic_8_LinearLayout = (LinearLayout) view.findViewById(R.id.Pic_8);
                		
                		Pic_8_LinearLayout.setLayoutParams(getPictureValue);
                		myImage.setOnLongClickListener(new MyClickListener());
                		Text_8_LinearLayout.setOnDragListener(new MyDragListener());
                		
                		Pic_8_LinearLayout.addView(myImage);
                		
                		Text_8_LinearLayout.setBackgroundResource(R.drawable.exercise_back_drop);
                		Text_8_LinearLayout.addView(firstValue);
                		ImageView imgView = (ImageView) view.findViewById(R.id.Status_8);
                		imgView.setImageResource(R.drawable.right_wrong_blank);

                	}

                // Empty mode shows the row's Korea text and answer as plain text in Text_<slot>,
                // chosen by loop slot, not by mode. No 200 + slot view is added for such a row, so
                // a drop on that slot's Text_N is left ungraded.
                if (TextUtils.equals(ModeItems.get(i),"")) 
                {
                	try
        			{
                		// add to my linear layout....
        	   			 TextView myMainTitle= new TextView(getActivity());
        	   			 myMainTitle.setText(KoreaItems.get(i));
         		    	 myMainTitle.setId(2345);
         		    	 myMainTitle.setLayoutParams(layoutParam);
         		    	 myMainTitle.setTextSize(Normal_Title_size);
         		    	 myMainTitle.setPadding(25, 10, 5, 20);
         		    	myMainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
        	
         		    	TextView myMainTitle1= new TextView(getActivity());
         		    	myMainTitle1.setText(AnswerItems.get(i));
         		    	myMainTitle1.setId(2345);
         		    	myMainTitle1.setLayoutParams(layoutParam);
         		    	myMainTitle1.setPadding(25, 10, 5, 20);
         		    	myMainTitle1.setTextColor(getResources().getColorStateList(R.color.title_color));
        	
        						// Uses the language value read before the loop, which is the same
        						// preference lang1 holds.
        						if (TextUtils.equals(lang, "") || TextUtils.equals(lang, "0")) {
        	
        							myMainTitle1.setTypeface(myTypeFace);
        							myMainTitle1.setTextSize(Normal_Title_size);
        		
        		} else {
        			myMainTitle1.setTextSize(Normal_Title_size);
        		}
         		    	
            

                    LinearLayout linearLayout = new LinearLayout(getActivity());
      	            linearLayout.setOrientation(LinearLayout.VERTICAL);
      	            LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
     	       			 LinearLayout.LayoutParams.FILL_PARENT, 
     	                    LinearLayout.LayoutParams.WRAP_CONTENT);
     	            linearParam.gravity = Gravity.CENTER;
     	            linearLayout.setLayoutParams(linearParam);
            
						linearLayout.addView(myMainTitle);
						linearLayout.addView(myMainTitle1);

        	    	// The container name comes from the slot, e.g. slot 2 looks up "Text_2"; any
        	    	// exception here is printed and the loop moves on to the next row.
        	    	LinearLayout txtLinearLayout = (LinearLayout) view
    						.findViewById(getResources()
    								.getIdentifier("Text_"+String.valueOf(absoluteValue1), "id", getActivity().getPackageName()));
    							txtLinearLayout.addView(linearLayout);
        			}
        			catch (Exception b)
        			{
        				b.printStackTrace();
        			}

                }
            	else if (TextUtils.equals(ModeItems.get(i),"")||TextUtils.equals(ModeItems.get(i),"11")||TextUtils.equals(ModeItems.get(i),"22")||TextUtils.equals(ModeItems.get(i),"33")||TextUtils.equals(ModeItems.get(i),"44")||TextUtils.equals(ModeItems.get(i),"55")) 
                {
                	
                	// Modes "11", "22", "33", "44" and "55" show the row's extra text and its text
                	// view in MylinearLayout_<slot> instead of using a drop slot.
                	try
    		    	{
    		    		
            	        // Built from the slot number, so the third item looks for
            	        // "MylinearLayout_3"; the layout must declare one such container per slot
            	        // that uses these modes.
            	        LinearLayout mylinearLayout = (LinearLayout) view.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(absoluteValue1), "id", getActivity().getPackageName()));
          		  		// Clears whatever the inflated layout placed in the container so that it
          		  		// shows only this row's content.
          		  		mylinearLayout.removeAllViews();

          	    	    LinearLayout.LayoutParams paramMylinearLayout = new LinearLayout.LayoutParams(
          		    			 LinearLayout.LayoutParams.WRAP_CONTENT, 
          	                     LinearLayout.LayoutParams.WRAP_CONTENT);
          	    	    	paramMylinearLayout.gravity = Gravity.CENTER;
          	    	    	mylinearLayout.setGravity(Gravity.CENTER);

          	                
          	                TextView myExtra = new TextView(getActivity());
          	                // The extra text is stored as HTML and rendered here; it is the same
          	                // string the drop handler compares against.
          	                myExtra.setText(Html.fromHtml(ExtraItems.get(i)), TextView.BufferType.SPANNABLE);
          	        		myExtra.setTextSize(Normal_Title_size);
          	        		myExtra.setGravity(Gravity.CENTER_HORIZONTAL);
          	        		myExtra.setPadding(5, 0, 15, 15);
          	                

          	        		// Rows whose column 11 reads exactly "Example" show their text at
          	        		// once; any other value hides it as INVISIBLE, which still keeps its
          	        		// space in the layout, until the show button is pressed.
          	        		if (TextUtils.equals(ExampleModeItems.get(i),"Example"))
          	                {
          	                    firstValue.setVisibility(View.VISIBLE);
          	                }
          	                else
          	                {
          	                    firstValue.setVisibility(View.INVISIBLE);

          	                }
          	        		
          	                
          	        		// Both branches add the extra text above the row's text view; only
          	        		// non-Example rows also get the show button below it.
          	        		if (TextUtils.equals(ExampleModeItems.get(i),"Example"))
          	                {
         	                    SecondLinearLayout.addView(myExtra);
         	                    SecondLinearLayout.addView(firstValue);
          	                }
          	                else
          	                {
         	                	SecondLinearLayout.addView(myExtra);

         	                	SecondLinearLayout.addView(firstValue);
          	            	
         	                // The button's tag equals this text view's id, which is how its click
         	                // handler finds and reveals it.
         	                SecondLinearLayout.addView(ShowButton);

          	                }
          	        		
          	        		mylinearLayout.setLayoutParams(paramMylinearLayout);
          	        	    mylinearLayout.addView(SecondLinearLayout);
          	        	    // Layout params and background are set on the container after its
          	        	    // content is added.
          	        	    mylinearLayout.setBackgroundResource(R.drawable.listening_background);

    		    	     }
    		    	     catch(Exception e)
    		    	     {
    		    	      e.printStackTrace();
    		    	     }
              		
                }
        	
  			// Incremented at the end of every pass, whatever the mode, so slot numbers keep
  			// matching i - 1.
  			absoluteValue1++;

        }
        // The returned view carries all drop targets and listeners set up above.
        return view;
	}
	
    //Drag
	private final class MyClickListener implements View.OnLongClickListener {


		// Defines the one method for the interface, which is called when the View is long-clicked
		@Override
		public boolean onLongClick(View v) {

			// Create a new ClipData.Item from the ImageView object's tag
			ClipData.Item item = new ClipData.Item((CharSequence) v.getTag()
					);

			// Create a new ClipData using the tag as a label, the plain text MIME type, and
			// the already-created item.
			String MIME_TYPES[] = { ClipDescription.MIMETYPE_TEXT_PLAIN };
			// The tag is cast to CharSequence, so the long-clicked view must carry a String tag;
			// the picture name set on myImage serves as both clip label and clip text.
			ClipData dragData = new ClipData(v.getTag().toString(), MIME_TYPES, item);

			// Instantiates the drag shadow builder.
			View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

			// Starts the drag

			v.startDrag(dragData,  // the data to be dragged
					myShadow,  // the drag shadow builder
					v,      // local state, read back by the drop target
					0          // flags (not currently used, set to 0)
					);


			// Returning true consumes the long click once the drag has started.
			return true;

		}


	}
	
	/**
	 * Created once per drop slot while the view is built; it compares a dropped picture with the
	 * text shown in slot N and sets Status_N.
	 */
	class MyDragListener implements View.OnDragListener {

		/**
		 * Drawables are loaded from the fragment's resources when the listener is constructed,
		 * which happens while the fragment is attached in onCreateView.
		 */
		Drawable normalShape = getResources().getDrawable(R.drawable.circle_btn_blank);
		Drawable targetShape = getResources().getDrawable(R.drawable.circle_btn_blank);

		// This is the method that the system calls when it dispatches a drag event to the
		// listener.
		@Override
		public boolean onDrag(View v, DragEvent event) {

			// Defines a variable to store the action type for the incoming event
			final int action = event.getAction();

			// Only the drop is handled; every event is accepted
			switch(action) {

			// Returning true at drag start is what lets this view receive the later events of the
			// same drag, including the drop.
			case DragEvent.ACTION_DRAG_STARTED:

				return true;

			// The local state is the long-clicked ImageView passed to startDrag, so its tag is the
			// picture name.
			case DragEvent.ACTION_DROP:

				// The dragged view
				View imageDragged = (View) event.getLocalState();
				// Drop targets Text_1 through Text_8 are checked here. A target whose 200 + N text
				// view was never added (empty mode) is left ungraded.
				if (v == getActivity().findViewById(R.id.Text_1)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_1);
	                 // Status_N is the mark next to the slot that was dropped on.
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_1);
	                 	                 
	                 // indexOf returns the first row with that picture name, so if two rows share
	                 // a picture the first row's extra text is used.
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 // The expected answer is the dragged picture's own row extra text, not the
	                 // row whose text sits in this slot.
	                 String mydata = ExtraItems.get(index);
	                 // Slot 1 always checks view 201, the text view built on the first loop pass
	                 // (row index 2), whichever Text_N that view was placed in.
	                 String BindName = "201";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 // No view with id 201 exists when that row was in empty mode; break leaves
	                 // the switch and the drop still returns true without any mark.
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 // Html.fromHtml had turned <br /> into line breaks, so "a<br />b" is shown as
	                 // "a\nb"; the replacement gives back "a<br />b" for comparison with the
	                 // stored markup. Other markup is not restored and would not match.
	                 abc=abc.replace("\n", "<br />");
	                 
	                 // An exact string comparison; any difference in spacing or markup counts as
	                 // wrong.
	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     // The second argument 1 asks for the right sound, 0 for the wrong sound.
	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }

				
				else if (v == getActivity().findViewById(R.id.Text_2)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_2);
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_2);
	                 // Same check as slot 1, here against view 202, the second loop pass's text
	                 // view.
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 String mydata = ExtraItems.get(index);
	                 String BindName = "202";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 abc=abc.replace("\n", "<br />");

	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }
				else if (v == getActivity().findViewById(R.id.Text_3)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_3);
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_3);
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 String mydata = ExtraItems.get(index);
	                 // Slot 3 compares with view 203, built on the loop pass with i = 4.
	                 String BindName = "203";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 abc=abc.replace("\n", "<br />");

	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }
				else if (v == getActivity().findViewById(R.id.Text_4)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_4);
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_4);
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 String mydata = ExtraItems.get(index);
	                 // Slot 4 compares with view 204; if fewer than five exercise rows exist the
	                 // lookup finds nothing and the drop is left ungraded.
	                 String BindName = "204";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 abc=abc.replace("\n", "<br />");

	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }
				else if (v == getActivity().findViewById(R.id.Text_5)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_5);
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_5);
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 String mydata = ExtraItems.get(index);
	                 // Slot 5 compares with view 205, the text view of row index 6.
	                 String BindName = "205";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 abc=abc.replace("\n", "<br />");

	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }
				else if (v == getActivity().findViewById(R.id.Text_6)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_6);
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_6);
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 String mydata = ExtraItems.get(index);
	                 // Slot 6 compares with view 206, the text view of row index 7.
	                 String BindName = "206";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 abc=abc.replace("\n", "<br />");

	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }
				else if (v == getActivity().findViewById(R.id.Text_7)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_7);
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_7);
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 String mydata = ExtraItems.get(index);
	                 // Slot 7 compares with view 207, the text view of row index 8.
	                 String BindName = "207";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 abc=abc.replace("\n", "<br />");

	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }
				else if (v == getActivity().findViewById(R.id.Text_8)) 
                 {
					LinearLayout imageView = (LinearLayout) getActivity().findViewById(R.id.Text_8);
	                 ImageView img = (ImageView)getActivity().findViewById(R.id.Status_8);
	                 int index = PictureItems.indexOf(imageDragged.getTag().toString());
	                 
	                 String mydata = ExtraItems.get(index);
	                 // Slot 8 compares with view 208, the text view of row index 9, the highest
	                 // slot these checks handle.
	                 String BindName = "208";
	                 int resId = getResources().getIdentifier(BindName, "id", getActivity().getPackageName());
	                 TextView chString = (TextView) getActivity().findViewById(resId);
	                 if (chString == null) break;
	                 
	                 String abc = chString.getText().toString();
	                 abc=abc.replace("\n", "<br />");

	                 if (TextUtils.equals(mydata, abc))
	                 {
	                	 img.setImageResource(R.drawable.right);

	                     MyAudio.PlayRightWrong(v.getContext(), 1);

	                 }
	                 else
	                 {
	                	 img.setImageResource(R.drawable.wrong);

	                     MyAudio.PlayRightWrong(v.getContext(), 0);

	                 }
                 }

				// A drop on any view, including one matching none of Text_1 to Text_8, is reported
				// as handled.
				return true;

			// Other drag events, such as entering or leaving a target, change nothing here.
			default:
				break;
			}

			// Every event is accepted, so the listener never turns a drag away.
			return true;
		  
		}
	}
	
}
