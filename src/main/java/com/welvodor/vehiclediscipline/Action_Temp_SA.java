/*
 * Builds a fill-in-the-blank exercise screen as a fragment. onCreateView reads every row for one
 * unit, question type and block from a local SQLite join into parallel lists, then inflates a
 * fixed layout and fills its numbered containers from those lists. Row 0 supplies the main title,
 * and row 1 supplies a tag, question text and an optional picture. Each later row is placed
 * according to its SerialNo value. Rows that are not examples hide their answer text behind a
 * show-answer image; clicking the image reveals the text. The LANG_MYAN_ENG preference chooses
 * which question column is read and whether the bundled typeface is applied.
 */
package com.welvodor.vehiclediscipline;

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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Action_Temp_SA extends Fragment {

	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private ImageView myImage;
	private Button valueB;
	private TextView AnswerTextView_1;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	
	private TextView firstValue;
	private TextView MainTitle;
	private ImageView LanguageImage;
	private TextView LanguageDes;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout myLInearLayout;
	String BeginStr = "<![CDATA[";
	/**
	 * Set in onCreateView to the helper's readable database; it is not read again after the helper
	 * is closed.
	 */
	SQLiteDatabase db;
	/**
	 * Static text that setColor renders as HTML.
	 */
	static String stringValue ="";
	/**
	 * Static, reassigned on every onCreateView call, and read again while the views are built.
	 */
	static SharedPreferences prefs2;
	static int unit_section_resID;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		
		// Parallel lists: index i in each list comes from the same cursor row, so all of them have
		// one entry per row and must stay in step.
		ArrayList<String> QusetionsList = new ArrayList<String>();
		ArrayList<String> Answers_Data_ArrayList_myan = new ArrayList<String>();
		ArrayList<String> Answers_Data_ArrayList_english= new ArrayList<String>();

		ArrayList<String> QuesType = new ArrayList<String>();
		ArrayList<String> QuesTwo = new ArrayList<String>();
		ArrayList<String> SerialNo = new ArrayList<String>();
		ArrayList<String> DrawableImages = new ArrayList<String>();

		ArrayList<String> Choice_Id_ArrayList = new ArrayList<String>();
		
		MyUtilities mu = new MyUtilities();
		// The stored size is parsed as an integer; a value that is not an integer makes parseInt
		// throw NumberFormatException.
		int valueTextSize = Integer.parseInt(mu.getPreferenceValue(getActivity(), "TextSize"));
		// Titles are two units larger than body text, so a stored 16 gives 18.
		int TitleTextSize = valueTextSize+2;

		prefs2 = getActivity().getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		View rootView;

		
		// The fragment must be created with arguments holding these three keys; they bind, in
		// order, to the three placeholders of the query below.
		String unit_no = getArguments().getString("chap_no");
		String ques_type_no = getArguments().getString("ques_type_no");
		String block_code = getArguments().getString("block_type_no");
		int resID;
		try 
		{
			// The database must be created before it is opened; an IOException is turned into an
			// Error, which aborts building the view.
			myDbHelper.createDataBase();
		} 
		catch (IOException ioe) 
		{
			throw new Error("Unable to create database");
		}

		try 
		{
			myDbHelper.openDataBase();
			db=myDbHelper.getReadableDatabase();
			// SELECT * over the join means every getString index below refers to the joined column
			// order, so any schema change shifts these indexes.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo Where tbl_Main.Unit_No = ? And tbl_Main.QuesType = ? And tbl_Main.BlockCode = ?", new String[]{String.valueOf(unit_no), String.valueOf(ques_type_no), String.valueOf(block_code)});		
			while (cursor.moveToNext())
			{
				QuesTwo.add(cursor.getString(6));
				// An empty or "0" language value reads the question from column 8; any other value
				// reads column 7.
				if (TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") || TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0"))
				{
					QusetionsList.add(cursor.getString(8));
				}
				else
				{
					QusetionsList.add(cursor.getString(7));
				}
				QuesType.add(cursor.getString(11));
				Answers_Data_ArrayList_myan.add(cursor.getString(13));
				Choice_Id_ArrayList.add(cursor.getString(2));
				DrawableImages.add(cursor.getString(9));
				SerialNo.add(cursor.getString(5));

			}
			// The cursor and helper are closed before any view is built, so the rest of the method
			// works only from the lists.
			cursor.close();
			myDbHelper.close();
		} catch (SQLException sqle) {
			// An android SQLException is rethrown; a java.sql.SQLException is only logged, leaving
			// the lists with whatever rows were already read.
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
		
		// Inflated with no parent, so the layout's own contents and ids are what the lookups by
		// name below rely on.
		rootView = inflater.inflate(R.layout.exercise_fragment_1_1, null);
		Typeface typeFace = null;
		try 
		{
			// If the asset cannot be loaded the exception is logged and typeFace stays null.
			typeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		LinearLayout.LayoutParams layoutParamsLL1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsLL2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		
		
		
		LinearLayout QuestionLL1 = (LinearLayout) rootView.findViewById(R.id.MainlinearLayout1);
		// layoutParamsLL1 is one shared object used by MainTitle, QuestionTag, QuestionTag1 and
		// every TitleView and QuestionView, so this 20 left margin applies to all of them.
		layoutParamsLL1.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		// Rows 0 and 1 are read unconditionally, so the query must return at least two rows, or
		// get throws IndexOutOfBoundsException.
		MainTitle.setText(QuesTwo.get(0));
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(layoutParamsLL1);
		MainTitle.setPadding(25, 10, 5, 20);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		TextView QuestionTag = new TextView(getActivity());
		QuestionTag.setText(QuesTwo.get(1));
		QuestionTag.setId(2345);
		QuestionTag.setLayoutParams(layoutParamsLL1);
		QuestionTag.setTextSize(valueTextSize);
		QuestionTag.setPadding(25, 10, 5, 20);
		QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		
		TextView QuestionTag1 = new TextView(getActivity());
		QuestionTag1.setText(QusetionsList.get(1));
		QuestionTag1.setLayoutParams(layoutParamsLL1);
		
		QuestionTag1.setPadding(25, 10, 5, 20);
		QuestionTag1.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		// Both branches set the same sizes; only the empty or "0" language value also applies the
		// loaded typeface.
		if (TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") || TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0"))
		{
			QuestionTag1.setTypeface(typeFace);
			QuestionTag1.setTextSize(valueTextSize);
			
			MainTitle.setTypeface(typeFace);
			MainTitle.setTextSize(TitleTextSize);
		}
		else
		{
			QuestionTag1.setTextSize(valueTextSize);
			MainTitle.setTextSize(TitleTextSize);
		}
		
		// getIdentifier returns 0 when no drawable has the name stored in row 1.
		resID = getActivity().getApplicationContext().getResources().getIdentifier(DrawableImages.get(1) , "drawable", getActivity().getApplicationContext().getPackageName());
		ImageView myIV = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams myLayoutParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		myLayoutParam.topMargin = 10;
		myLayoutParam.gravity = Gravity.CENTER;
		myIV.setLayoutParams(myLayoutParam);
		myIV.setImageResource(resID);
		 
		 
		QuestionLL1.addView(MainTitle);
		QuestionLL1.addView(QuestionTag);
		QuestionLL1.addView(QuestionTag1);

		// The picture is added only when row 1's drawable name is not empty.
		if(!TextUtils.equals(DrawableImages.get(1), "")){
			QuestionLL1.addView(myIV);
		}
		
		LinearLayout lh1 = new LinearLayout(getActivity());
		lh1.setId(61);
		lh1.setOrientation(LinearLayout.HORIZONTAL);
		lh1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// blankCount starts at 1 for row 2, so row i uses the containers suffixed i-1. For
		// example, row 2 fills Pic_1, MylinearLayout_1, MainLayout_1 and Number_1, and its answer
		// text gets id 101.
		int blankCount = 1;
		// Each row from index 2 on fills one numbered block.
		for(int i = 2 ; i < QuesTwo.size();i++)
		{
			
			LinearLayout QuesLL1 = new LinearLayout(getActivity());
			QuesLL1.setOrientation(LinearLayout.VERTICAL);
			// A fresh params object for each row, so every block gets its own 10/30 margins.
			layoutParamsLL2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParamsLL2.setMargins(10, 30, 10, 30);
			QuesLL1.setLayoutParams(layoutParamsLL2);
			QuesLL1.setGravity(Gravity.CENTER_HORIZONTAL);

			LinearLayout ImagesLayout = new LinearLayout(getActivity());
			ImagesLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			ImagesLayout.setLayoutParams(lp);
			ImagesLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout Saving_ImageLayout = new LinearLayout(getActivity());
			Saving_ImageLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lp_Saving = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			lp_Saving.gravity = Gravity.CENTER;
			Saving_ImageLayout.setLayoutParams(lp_Saving);
			
			LinearLayout Fill_ArrowLayout = new LinearLayout(getActivity());
			Fill_ArrowLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams linear_lp_Fill_Arrow= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			Fill_ArrowLayout.setLayoutParams(linear_lp_Fill_Arrow);
			
			// The answer text is rendered from row i's column-6 value as HTML. The field is
			// overwritten each pass, so after the loop it holds the last row's view.
			this.firstValue = new TextView(getActivity());
			 firstValue.setText(Html.fromHtml(QuesTwo.get(i)),  TextView.BufferType.SPANNABLE);
		
			// The id is 100 plus the block number; the show-answer image stores it as a tag so the
			// click handler can find this text again.
			int qid = 100+blankCount;
			LinearLayout.LayoutParams layout_p = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			firstValue.setId(qid);
			layout_p.gravity = Gravity.CENTER;
			firstValue.setLayoutParams(layout_p);
			
			firstValue.setTextSize(valueTextSize);
			
			secondValue  = new TextView(getActivity());
			// SerialNo is also shown as HTML; this view is added only in the branch for other
			// non-empty values.
			secondValue.setText(Html.fromHtml(SerialNo.get(i)), TextView.BufferType.SPANNABLE);
			secondValue.setId(234235);
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			secondValue.setLayoutParams(layout);
			secondValue.setTextSize(valueTextSize);
			secondValue.setPadding(10, 0, 10, 0);
			
			
			
			int resId = getActivity().getApplicationContext().getResources().getIdentifier(DrawableImages.get(i) , "drawable", getActivity().getApplicationContext().getPackageName());
			ImageView myIV2 = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myLayoutParam2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			myLayoutParam2.topMargin = 10;
			myLayoutParam2.gravity = Gravity.CENTER;
			myIV2.setLayoutParams(myLayoutParam2);
			myIV2.setImageResource(resId);
			
			 myImage=new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myImageParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			myImageParam.topMargin = 10;
			myImageParam.gravity = Gravity.CENTER;
			myImage.setLayoutParams(myImageParam);
			myImage.setImageResource(R.drawable.show_buttom_pressed);
			// The tag is the digit string of qid, for example "101".
			myImage.setTag(String.valueOf(qid));
			myImage.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                            // For an all-digit name, getIdentifier returns the parsed number, so
                            // tag "101" resolves to id 101, the id of that block's answer text.
                            // The lookup goes through the activity, so the fragment must be
                            // attached when the click happens.
                            int res_replace2 = getResources().getIdentifier(v.getTag().toString(), "id", getActivity().getPackageName());
                            TextView tv_replace12 = (TextView)getActivity().findViewById(res_replace2);
                            tv_replace12.setPadding(0, 10, 0, 0);
                            tv_replace12.setTextColor(Color.BLUE);
                            tv_replace12.setVisibility(View.VISIBLE);
                            // INVISIBLE hides the image but keeps its space, so the block's layout
                            // does not shift.
                            v.setVisibility(View.INVISIBLE);   
                    
                    }
            });
			
			
			TextView ImageQuesSerial  = new TextView(getActivity());
			
			// Shows row i's column-2 value inside the numbered circle container.
			ImageQuesSerial.setText(Choice_Id_ArrayList.get(i));
			ImageQuesSerial.setId(234235);
			LinearLayout.LayoutParams layout_Image = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			layout_Image.gravity = Gravity.CENTER;
			ImageQuesSerial.setLayoutParams(layout_Image);
			ImageQuesSerial.setGravity(Gravity.CENTER_HORIZONTAL);
			
			
			
			// Rows branch on SerialNo: "Blank", "pic_top", any other non-empty value, and empty.
			if(!TextUtils.equals(SerialNo.get(i), ""))
			{
				
				if(TextUtils.equals(SerialNo.get(i), "Blank"))
				{
					//Displaying Image For Fill In The Blank Question
					try 
					{
						// Each container is found by its name plus blankCount. If any lookup or
						// addView fails, the exception is only logged, and views added before the
						// failure remain.
						LinearLayout ImageContainer_Lay = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Pic_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						LinearLayout mylinear_layout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						LinearLayout title_left_layout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						LinearLayout Saving_ImageContainer = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Number_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						Saving_ImageContainer.addView(ImageQuesSerial);
						Saving_ImageContainer.setBackgroundResource(R.drawable.circle_in_white);
						
						ImagesLayout.addView(myIV2);
						
						
						ImageContainer_Lay.addView(ImagesLayout);
						title_left_layout.setBackgroundResource(R.drawable.listening_background);
						
						// Rows whose QuesType is "Example" keep their answer visible and get no
						// show-answer image; other rows start with the answer INVISIBLE until the
						// image is clicked.
						if(!TextUtils.equals(QuesType.get(i), "Example"))
						{
							firstValue.setVisibility(View.INVISIBLE);
						}
						firstValue.setGravity(Gravity.CENTER);
						Fill_ArrowLayout.addView(firstValue);
						
						if(!TextUtils.equals(QuesType.get(i), "Example"))
						{
							//Adding Image for Show Answer Button Into The Layout 
							Fill_ArrowLayout.addView(myImage);
						}
						
						QuesLL1.addView(Fill_ArrowLayout);
						
						mylinear_layout.addView(QuesLL1);
						
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				else if(TextUtils.equals(SerialNo.get(i), "pic_top"))
				{
					
					
					// A "pic_top" row only adds its picture to the top area. blankCount still
					// increments, so the next row's block number skips one.
					QuestionLL1.addView(myIV2);
				
					
				}
				else
				{
					// Any other non-empty SerialNo is handled like "Blank", and it also shows the
					// SerialNo text above the answer.
					try 
					{
				 
						LinearLayout title_Layout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						LinearLayout Saving_ImageContainer = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Number_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						LinearLayout ImageContainer_Lay = (LinearLayout) rootView.findViewById(getResources().getIdentifier("Pic_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						LinearLayout mylinear_layout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MylinearLayout_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
						Saving_ImageContainer.addView(ImageQuesSerial);
						Saving_ImageContainer.setBackgroundResource(R.drawable.circle_in_white);
						ImagesLayout.addView(myIV2);
						ImageContainer_Lay.addView(ImagesLayout);
						title_Layout.setBackgroundResource(R.drawable.listening_background);
						
						if(!TextUtils.equals(QuesType.get(i), "Example"))
						{
							firstValue.setVisibility(View.INVISIBLE);
						}
						firstValue.setGravity(Gravity.CENTER);
						secondValue.setGravity(Gravity.CENTER);
						secondValue.setPadding(0, 0, 0, 10);
						// Stacking order inside the block is serial text, then answer, then the
						// show-answer image.
						Fill_ArrowLayout.addView(secondValue);
						Fill_ArrowLayout.addView(firstValue);
						//Adding Image for Show Answer Button Into The Layout 
						
						
						if(!TextUtils.equals(QuesType.get(i), "Example"))
						{
						Fill_ArrowLayout.addView(myImage);
						}
						QuesLL1.addView(Fill_ArrowLayout);
						
						mylinear_layout.addView(QuesLL1);
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
					
				}
			}
			else
			{
				//Replacing the block's main layout with a title, question text and picture
				try 
				{
					// An empty SerialNo rebuilds the block's main layout with a title from column
					// 6, the question text in the chosen language, and a picture.
					TextView TitleView = new TextView(getActivity());
					TitleView.setText(QuesTwo.get(i));
					TitleView.setId(2345);
					TitleView.setLayoutParams(layoutParamsLL1);
					TitleView.setTextSize(valueTextSize);
					TitleView.setPadding(25, 10, 5, 20);
					TitleView.setTextColor(getResources().getColorStateList(R.color.title_color));
					
					TextView QuestionView = new TextView(getActivity());
					QuestionView.setText(QusetionsList.get(i));
					QuestionView.setId(2345);
					QuestionView.setLayoutParams(layoutParamsLL1);
					QuestionView.setPadding(25, 10, 5, 20);
					QuestionView.setTextColor(getResources().getColorStateList(R.color.title_color));
					
					if (TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "") || TextUtils.equals(prefs2.getString("LANG_MYAN_ENG", ""), "0"))
					{
						QuestionView.setTypeface(typeFace);
						QuestionView.setTextSize(valueTextSize);
					}
					else
					{
						QuestionView.setTextSize(valueTextSize);
					}
					
					int picId = getActivity().getApplicationContext().getResources().getIdentifier(DrawableImages.get(i) , "drawable", getActivity().getApplicationContext().getPackageName());
					ImageView QuesImage = new ImageView(getActivity().getApplicationContext());
					LinearLayout.LayoutParams quesImageParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					quesImageParam.topMargin = 10;
					quesImageParam.bottomMargin = 10;
					quesImageParam.gravity = Gravity.CENTER;
					QuesImage.setLayoutParams(quesImageParam);
					QuesImage.setImageResource(picId);
					
					LinearLayout QuesTextLayout = new LinearLayout(getActivity());
					QuesTextLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams quesTextParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					quesTextParam.gravity = Gravity.CENTER;
					QuesTextLayout.setLayoutParams(quesTextParam);
					QuesTextLayout.addView(TitleView);
					QuesTextLayout.addView(QuestionView);
					
					LinearLayout title_Layout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("MainLayout_"+String.valueOf(blankCount), "id", getActivity().getPackageName()));
					// Clearing first drops whatever the inflated layout held in that container
					// before the new views are added.
					title_Layout.removeAllViews();
					title_Layout.addView(QuesTextLayout);
					title_Layout.addView(QuesImage);
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
			// Increments for every row, including "pic_top" and empty ones, keeping row i matched
			// to block i-1.
			blankCount++;
		}

		return rootView;



	}
	
	/**
	 * Renders stringValue as HTML and colours characters 0 to 16 with AnswerListSizeAll, which is
	 * used as the colour int. The color and mViewMyanmar arguments are not read, and setSpan
	 * throws IndexOutOfBoundsException when the rendered text is shorter than 16 characters.
	 */
	private void setColor(TextView textView,String color,String mViewMyanmar,int AnswerListSizeAll) {

		textView.setText(Html.fromHtml(stringValue),  TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) textView.getText();
		str.setSpan(new ForegroundColorSpan(AnswerListSizeAll), 0, 16,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
	}

}
