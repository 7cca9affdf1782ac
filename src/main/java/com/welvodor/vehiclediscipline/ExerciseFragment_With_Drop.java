/*
 * Builds an exercise screen from database rows. onCreateView queries rows matching the chapter,
 * question type and block code passed in the fragment arguments, then copies selected columns into
 * parallel lists. It walks those lists in order, using a counter that starts at 1 to find numbered
 * placeholder layouts in the inflated layout, and fills each placeholder according to the row's
 * body value. A language preference from shared preferences chooses which title column is shown
 * and whether the bundled Zawgyi typeface is applied. For ordinary rows, the answer text stays
 * hidden until its reveal button is tapped.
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

public class ExerciseFragment_With_Drop extends Fragment {
	static int unit_section_resID;
	/**
	 * Static text rendered by setColor; being static, it is shared by every instance of this
	 * fragment.
	 */
	static String stringValue = "";
	/**
	 * Assigned on every onCreateView from the preferences file named after MenuMainActivity; being
	 * static, it holds whatever the most recently created fragment stored.
	 */
	static SharedPreferences prefs2;
	private TextView firstValue, secondValue,QuestionTag,MainTitle,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,LanguageDes,AnswerTextView_1;
	private TextViewEx firstValueEx;
	private Button valueB;
	/**
	 * Readable handle taken from the helper; it is used only for the query in onCreateView.
	 */
	SQLiteDatabase db;
	private ImageView myImage,LanguageImage;
	private LinearLayout myLInearLayout,LanguageHelpLInearLayout,QuestionTagLInearLayout;
	String BeginStr = "<![CDATA[";
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Parallel lists: index i in each holds a value from the same cursor row, so every list
		// has one entry per row and the loop below relies on that alignment.
		ArrayList<String> QuestionImageArray = new ArrayList<String>();
		ArrayList<String> QuestionBodyArray = new ArrayList<String>();
		ArrayList<String> questionTitleArray = new ArrayList<String>();
		ArrayList<String> questionImageArray = new ArrayList<String>();
		ArrayList<String> QuestionArrayList = new ArrayList<String>();
		ArrayList<String> ExampleTag = new ArrayList<String>();
		ArrayList<String> imageNameArray = new ArrayList<String>();
		ArrayList<String> QuestionTypeArrayList = new ArrayList<String>();
		int TextSize_BigGap = 0, TextSize = 0;

		MyUtilities _utillities = new MyUtilities();
		// Both sizes come from the stored TextSize preference, and Integer.parseInt throws if that
		// value is missing or not numeric. For a stored value of 16, TextSize_BigGap is 18 and
		// TextSize is 16.
		TextSize_BigGap = Integer.parseInt(_utillities.getPreferenceValue(
				getActivity(), "TextSize")) + 2;
		TextSize = Integer.parseInt(_utillities.getPreferenceValue(
				getActivity(), "TextSize"));
		prefs2 = getActivity().getSharedPreferences(
				MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		// Keys supplied by whoever created this fragment; each is bound as a query parameter, so
		// getArguments() must be non-null.
		String ChapNo = getArguments().getString("chap_no");
		String QuesNo = getArguments().getString("ques_type_no");
		String BlockTypeNo = getArguments().getString("block_type_no");

		try {
			// createDataBase must run before openDataBase; an IOException here is turned into an
			// unchecked Error that ends view creation.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();

			// Inner join on QuesType = SerialNo; columns are read by position below, so the column
			// order of both tables decides what each index means.
			String Query = "SELECT * "
					+ "FROM tbl_Main,tbl_CategoryType On tbl_Main.QuesType = tbl_CategoryType.SerialNo "
					+ "Where tbl_Main.Unit_No = ?"
					+ " And tbl_Main.QuesType = ?"
					+ " And tbl_Main.BlockCode = ?";

			Cursor c = db.rawQuery(Query, new String[] {
					String.valueOf(ChapNo), String.valueOf(QuesNo),
					String.valueOf(BlockTypeNo) });

			// Columns read per row: 6 question text, 7 or 8 title, 11 question type, 13 example
			// tag, 2 content text, 9 drawable name, 5 body marker.
			while (c.moveToNext()) {
				QuestionArrayList.add(c.getString(6));
				// An empty or "0" LANG_MYAN_ENG value picks column 8, and any other value picks
				// column 7. The same test later decides whether the Zawgyi typeface is applied.
				String MyanEng = prefs2.getString("LANG_MYAN_ENG", "");

				if (TextUtils.equals(MyanEng, "")
						|| TextUtils.equals(MyanEng, "0")) {
					questionTitleArray.add(c.getString(8));
				} else {
					questionTitleArray.add(c.getString(7));
				}

				QuestionTypeArrayList.add(c.getString(11));
				ExampleTag.add(c.getString(13));
				QuestionImageArray.add(c.getString(2));
				imageNameArray.add(c.getString(9));
				QuestionBodyArray.add(c.getString(5));

			}
			// Cursor and helper are closed before any views are built; everything needed
			// afterwards is already in the lists.
			c.close();
			myDbHelper.close();

		} catch (SQLException sqle) {
			// android.database.SQLException is unchecked and is rethrown unchanged.
			throw sqle;
		} catch (java.sql.SQLException e1) {
			// A checked java.sql.SQLException is only logged, and view building continues with
			// whatever rows were collected; with none, the get(0) below throws.
			e1.printStackTrace();
		}

		// Inflated without a parent. The numbered containers looked up later (MainLayout_n,
		// Number_n, Pic_n, MylinearLayout_n) must exist in this layout.
		View rootView = inflater.inflate(R.layout.exercise_fragment_1_1, null);
		Typeface myTypeface = null;

		try {
			// If the font asset cannot be loaded, myTypeface stays null, and the later
			// setTypeface(null) calls fall back to the default face.
			myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LinearLayout.LayoutParams mylp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout myLinearLayout = (LinearLayout) rootView
				.findViewById(R.id.MainlinearLayout1);

		// mylp is one shared LayoutParams instance handed to several title views, so this 20 px
		// left margin applies to all of them.
		mylp.leftMargin= 20;
		
			MainTitle = new TextView(getActivity());
			// Index 0 is read directly, so a query returning no rows throws here before any view
			// is built; index 1 is read only when a second row exists.
			MainTitle.setText(questionTitleArray.get(0));
			MainTitle.setId(2345);
			MainTitle.setLayoutParams(mylp);
			MainTitle.setTextSize(TextSize_BigGap);
			MainTitle.setPadding(25, 10, 5, 20);
				
			MainTitle.setTextColor(getResources().getColorStateList(
					R.color.title_color));
		
			QuestionTitle_1 = new TextView(getActivity());
			// Uses the second row's question text when there is one, otherwise an empty string.
			QuestionTitle_1.setText(QuestionArrayList.size() > 1 ? QuestionArrayList.get(1) : "");
			QuestionTitle_1.setId(2345);
			QuestionTitle_1.setLayoutParams(mylp);
			QuestionTitle_1.setTextSize(TextSize);
			QuestionTitle_1.setPadding(25, 10, 5, 20);
				
			QuestionTitle_1.setTextColor(getResources().getColorStateList(
					R.color.title_color));
		
			QuestionTitle_3 = new TextView(getActivity());
			QuestionTitle_3.setText(questionTitleArray.size() > 1 ? questionTitleArray.get(1) : "");
			QuestionTitle_3.setLayoutParams(mylp);
			QuestionTitle_3.setPadding(25, 10, 5, 20);
				
			QuestionTitle_3.setTextColor(getResources().getColorStateList(
					R.color.title_color));
			
			// Re-read here for the title views. In both branches MainTitle's earlier
			// TextSize_BigGap is replaced with TextSize.
			String MyanEng = prefs2.getString("LANG_MYAN_ENG", "");
			if (TextUtils.equals(MyanEng, "")
					|| TextUtils.equals(MyanEng, "0")) {
				QuestionTitle_3.setTypeface(myTypeface);
				QuestionTitle_3.setTextSize(TextSize);
				MainTitle.setTypeface(myTypeface);
				MainTitle.setTextSize(TextSize);
				
			}else{
				QuestionTitle_3.setTextSize(TextSize);
				MainTitle.setTextSize(TextSize);	
				
			}

			


			// mFirstInt is the 1-based row position. It builds both the placeholder names looked
			// up for row i and the id of that row's answer view.
			int mFirstInt = 1;
			LinearLayout MainMyLinearLayout = new LinearLayout(getActivity());
			MainMyLinearLayout.setId(61);
			MainMyLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			MainMyLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			
			// One pass per cursor row. The body value at index i selects one of four layouts:
			// empty, "New_Voc", "pic", or any other value.
			for (int i = 0; i < QuestionArrayList.size(); i++) {

				LinearLayout mMyLinearLayout = new LinearLayout(getActivity());
				mMyLinearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Hlp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The fixed width of 350 pixels overrides the MATCH_PARENT passed to the
				// constructor.
				Hlp.width = 350;
				Hlp.setMargins(10, 30, 10, 30);
				Hlp.gravity =  Gravity.CENTER;
				mMyLinearLayout.setLayoutParams(Hlp);
				mMyLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout PictureLinearLayout = new LinearLayout(getActivity());
				PictureLinearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams HoriContentlp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				HoriContentlp.gravity = Gravity.CENTER_HORIZONTAL;
				PictureLinearLayout.setLayoutParams(HoriContentlp);
				PictureLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout PicLinearLayout = new LinearLayout(getActivity());
				PicLinearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams Piclp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				Piclp.gravity =  Gravity.CENTER;
				PicLinearLayout.setLayoutParams(Piclp);

				LinearLayout MyLinearLayout = new LinearLayout(getActivity());
				MyLinearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				MyLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				MyLinearLayout.setLayoutParams(lpl);
				// Question text parsed as HTML. For the third row its id becomes 103, the same
				// number later stored in the reveal button's tag.
				firstValue = new TextView(getActivity());
				firstValue.setText(
						Html.fromHtml(QuestionArrayList.get(i)),
						TextView.BufferType.SPANNABLE);
				LinearLayout.LayoutParams WrapHori = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				firstValue.setId(mFirstInt + 100);
				WrapHori.gravity = Gravity.CENTER;
				firstValue.setLayoutParams(WrapHori);
				firstValue.setTextSize(TextSize);
				firstValue.setTypeface(myTypeface);
				firstValue.setGravity(Gravity.CENTER_HORIZONTAL);

				secondValue = new TextView(getActivity());
				secondValue.setText(
						Html.fromHtml(QuestionBodyArray.get(i)),
						TextView.BufferType.SPANNABLE);
				secondValue.setId(234235);
				LinearLayout.LayoutParams WrapHori1 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				WrapHori1.gravity = Gravity.CENTER;
				secondValue.setLayoutParams(WrapHori1);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setTextSize(TextSize);
				// getIdentifier returns 0 when no drawable has the name taken from column 9.
				int resIdss = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(
								imageNameArray.get(i),
								"drawable",
								getActivity().getApplicationContext()
										.getPackageName());
				ImageView image = new ImageView(
						getActivity().getApplicationContext());
				LinearLayout.LayoutParams wrapImage = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				wrapImage.topMargin = 10;
				wrapImage.gravity = Gravity.CENTER;
				image.setLayoutParams(wrapImage);
				image.setImageResource(resIdss);

				myImage = new ImageView(getActivity()
						.getApplicationContext());
				LinearLayout.LayoutParams RtlProp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				RtlProp.topMargin = 10;
				RtlProp.gravity = Gravity.CENTER;
				myImage.setLayoutParams(RtlProp);
				myImage.setImageResource(R.drawable.show_buttom_pressed);
				// The tag holds the same number as firstValue's id, for example "101" for the
				// first row, so the click handler can find that answer view.
				myImage.setTag(String.valueOf(mFirstInt + 100));
				// Tapping the button reveals the answer text whose id is stored in the tag
				myImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// getIdentifier receives the numeric tag string and returns that number.
						// findViewById then uses it to locate the answer TextView anywhere in the
						// activity's view tree.
						int mresID = getResources().getIdentifier(
								v.getTag().toString(), "id",
								getActivity().getPackageName());
						TextView ContentTest = (TextView) getActivity()
								.findViewById(mresID);
						ContentTest.setVisibility(View.VISIBLE);
						ContentTest.setPadding(0, 10, 0, 0);
						ContentTest.setTextColor(Color.BLUE);
						// Hides the button but keeps its space, because INVISIBLE is used rather
						// than GONE.
						v.setVisibility(View.INVISIBLE);
					}
				});

				// Holds the column 2 text; it is placed inside the numbered circle for ordinary
				// rows.
				TextView ContentText = new TextView(getActivity());
				ContentText.setText(QuestionImageArray.get(i));
				ContentText.setId(234235);
				LinearLayout.LayoutParams lp_first = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				lp_first.gravity = Gravity.CENTER;
				ContentText.setLayoutParams(lp_first);
				ContentText.setGravity(Gravity.CENTER_HORIZONTAL);
				// An empty body means a title layout: question text, then the title, then the
				// picture underneath.
				if (TextUtils.equals(QuestionBodyArray.get(i), "")) {

					try {
						QuestionTitle_2 = new TextView(getActivity());
						QuestionTitle_2.setText(QuestionArrayList.get(i));
						QuestionTitle_2.setId(2345);
						QuestionTitle_2.setLayoutParams(mylp);
						QuestionTitle_2.setTextSize(TextSize);
						QuestionTitle_2.setPadding(25, 10, 5, 20);
					
						QuestionTitle_2.setTextColor(getResources().getColorStateList(
								R.color.title_color));
						// Reassigns the field, replacing the view created before the loop; after
						// the loop it refers to the last such row's title.
						QuestionTitle_1 = new TextView(getActivity());
						QuestionTitle_1.setText(questionTitleArray.get(i));
						QuestionTitle_1.setId(2345);
						QuestionTitle_1.setLayoutParams(mylp);
						QuestionTitle_1.setPadding(25, 10, 5, 20);
					
						QuestionTitle_1.setTextColor(getResources().getColorStateList(
								R.color.title_color));
						// Picture Image
						int resIdss_Piv = getActivity()
								.getApplicationContext()
								.getResources()
								.getIdentifier(
										imageNameArray.get(i),
										"drawable",
										getActivity().getApplicationContext()
												.getPackageName());
						ImageView image_piv = new ImageView(
								getActivity().getApplicationContext());
						LinearLayout.LayoutParams wrapImage_Piv = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						wrapImage_Piv.topMargin = 10;
						wrapImage_Piv.bottomMargin = 10;
						wrapImage_Piv.gravity = Gravity.CENTER;
						image_piv.setLayoutParams(wrapImage_Piv);
						image_piv.setImageResource(resIdss_Piv);
						if (TextUtils.equals(MyanEng, "")
								|| TextUtils.equals(MyanEng, "0")) {
							QuestionTitle_1.setTypeface(myTypeface);
							QuestionTitle_1.setTextSize(TextSize);
						}else{
							QuestionTitle_1.setTextSize(TextSize);				
						}

						
						// Vertical stack that puts the question text above the title.
						LinearLayout Verticalll = new LinearLayout(
								getActivity());
						Verticalll.setOrientation(LinearLayout.VERTICAL);
						LinearLayout.LayoutParams lp_ver = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						lp_ver.gravity = Gravity.CENTER;
						Verticalll.setLayoutParams(lp_ver);
						Verticalll.addView(QuestionTitle_2);
						Verticalll.addView(QuestionTitle_1);
						int mainLayoutIdName_1;
						mainLayoutIdName_1 = getResources().getIdentifier(
								"MainLayout_"
										+ String.valueOf(mFirstInt),
								"id",
								getActivity().getPackageName());
						LinearLayout LinearLayoutContainer_Ver = (LinearLayout) rootView
								.findViewById(mainLayoutIdName_1);
						// removeAllViews clears whatever the layout file put in the placeholder
						// before this row's views are added. If the id is missing, findViewById
						// returns null and the resulting exception is caught and logged.
						LinearLayoutContainer_Ver.removeAllViews();
						LinearLayoutContainer_Ver.addView(Verticalll);
						LinearLayoutContainer_Ver.addView(image_piv);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (TextUtils.equals(QuestionBodyArray.get(i),
						"New_Voc")) {
					try {
						LinearLayout.LayoutParams MoveToCenter = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						MoveToCenter.gravity = Gravity.CENTER;
						QuestionTitle_2 = new TextView(getActivity());
						QuestionTitle_2.setText(QuestionArrayList.get(i));
						QuestionTitle_2.setGravity(Gravity.CENTER);
						QuestionTitle_2.setLayoutParams(MoveToCenter);
						QuestionTitle_2.setTextSize(TextSize);
						QuestionTitle_2.setTextColor(getResources().getColorStateList(
								R.color.title_color));

						QuestionTitle_1 = new TextView(getActivity());
						QuestionTitle_1.setText(questionTitleArray.get(i));
						QuestionTitle_1.setGravity(Gravity.CENTER);
						QuestionTitle_1.setLayoutParams(MoveToCenter);
						int resIdss_Piv = getActivity()
								.getApplicationContext()
								.getResources()
								.getIdentifier(
										imageNameArray.get(i),
										"drawable",
										getActivity().getApplicationContext()
												.getPackageName());
						ImageView image_piv = new ImageView(
								getActivity().getApplicationContext());
						LinearLayout.LayoutParams wrapImage_Piv = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						wrapImage_Piv.topMargin = 30;
						wrapImage_Piv.bottomMargin = 10;
						wrapImage_Piv.gravity = Gravity.CENTER;
						image_piv.setLayoutParams(wrapImage_Piv);
						image_piv.setImageResource(resIdss_Piv);
						if (TextUtils.equals(MyanEng, "")
								|| TextUtils.equals(MyanEng, "0")) {
							QuestionTitle_1.setTypeface(myTypeface);
							QuestionTitle_1.setTextSize(TextSize);
						}else{
							QuestionTitle_1.setTextSize(TextSize);				
						}
						
						LinearLayout Verticalll = new LinearLayout(
								getActivity());
						Verticalll.setOrientation(LinearLayout.VERTICAL);
						LinearLayout.LayoutParams lp_ver = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						lp_ver.gravity = Gravity.CENTER;
						Verticalll.setLayoutParams(lp_ver);
						 Verticalll.addView(QuestionTitle_2);
						 Verticalll.addView(QuestionTitle_1);

						int mainLayoutIdName_1;
						mainLayoutIdName_1 = getResources().getIdentifier(
								"MainLayout_"
										+ String.valueOf(mFirstInt),
								"id",
								getActivity().getPackageName());
						LinearLayout LinearLayoutContainer_Ver = (LinearLayout) rootView
								.findViewById(mainLayoutIdName_1);
						LinearLayoutContainer_Ver.removeAllViews();
						LinearLayoutContainer_Ver.addView(image_piv);
						LinearLayoutContainer_Ver.addView(Verticalll);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (TextUtils.equals(QuestionBodyArray.get(i),
						"pic")) {

					
					int resIdss_Pic = getActivity()
							.getApplicationContext()
							.getResources()
							.getIdentifier(
									imageNameArray.get(i),
									"drawable",
									getActivity().getApplicationContext()
											.getPackageName());
					ImageView image_Pic = new ImageView(
							getActivity().getApplicationContext());
					LinearLayout.LayoutParams wrapImage_Pic = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					wrapImage_Pic.topMargin = 5;
					wrapImage_Pic.bottomMargin = 55;
					// Replaces PicLinearLayout's earlier params with wrap-content ones that carry
					// a 55 px bottom margin.
					PicLinearLayout.setLayoutParams(wrapImage_Pic);
					image_Pic.setImageResource(resIdss_Pic);
					PicLinearLayout.addView(image_Pic);

					int ContainerIdss = getResources().getIdentifier(
							"MainLayout_" + String.valueOf(mFirstInt),
							"id", getActivity().getPackageName());
					LinearLayout ContainerLinearLayout = (LinearLayout) rootView
							.findViewById(ContainerIdss);
					ContainerLinearLayout.removeAllViews();
					ContainerLinearLayout.addView(PicLinearLayout);
				} else {

					
					// Any other body value builds a numbered card: the content text goes in the
					// circle Number_n, the picture in Pic_n, and the body, answer and reveal
					// button in MylinearLayout_n.
					try{
					int MainLayoutIdss = getResources().getIdentifier(
							"MainLayout_" + String.valueOf(mFirstInt),
							"id", getActivity().getPackageName());
					LinearLayout MainLayoutLinearLayout = (LinearLayout) rootView
							.findViewById(MainLayoutIdss);

					int NumberCircleIdss = getResources().getIdentifier(
							"Number_" + String.valueOf(mFirstInt),
							"id", getActivity().getPackageName());
					LinearLayout MainNumberLinearLayout = (LinearLayout) rootView
							.findViewById(NumberCircleIdss);

					int PicIconIdss = getResources().getIdentifier(
							"Pic_" + String.valueOf(mFirstInt), "id",
							getActivity().getPackageName());
					LinearLayout MainPicLinearLayout = (LinearLayout) rootView
							.findViewById(PicIconIdss);

					int ContainerIdss = getResources().getIdentifier(
							"MylinearLayout_"
									+ String.valueOf(mFirstInt), "id",
							getActivity().getPackageName());
					LinearLayout ContainerLinearLayout = (LinearLayout) rootView
							.findViewById(ContainerIdss);

					MainNumberLinearLayout.addView(ContentText);
					MainNumberLinearLayout
							.setBackgroundResource(R.drawable.circle_in_white);
					PictureLinearLayout.addView(image);
					MainPicLinearLayout.addView(PictureLinearLayout);
					MainLayoutLinearLayout
							.setBackgroundResource(R.drawable.listening_background);
					// Rows that are not "Example" keep the answer INVISIBLE, so it reserves its
					// space and can be revealed later; "Example" rows show it at once and get no
					// button.
					if (!(TextUtils.equals(QuestionTypeArrayList.get(i),
							"Example"))) {
						firstValue.setVisibility(View.INVISIBLE);
					}
					// secondValue is added before firstValue, so the body appears above the
					// answer.
					MyLinearLayout.addView(secondValue);
					MyLinearLayout.addView(firstValue);

					if (!(TextUtils.equals(QuestionTypeArrayList.get(i),
							"Example"))) {
						MyLinearLayout.addView(myImage);
					}
					
					mMyLinearLayout.addView(MyLinearLayout);
					ContainerLinearLayout.addView(mMyLinearLayout);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				// Advanced for every row, whichever branch ran, keeping row i paired with
				// placeholder i + 1.
				mFirstInt = mFirstInt + 1;
			}
			
		return rootView;
	}

	/**
	 * Renders the static stringValue as HTML and colours its first 16 characters. The rendered
	 * text must be at least 16 characters long, or setSpan throws.
	 */
	private void setColor(TextView tv, String textToColor, String textToStyle,
			int color) {
		tv.setText(Html.fromHtml(stringValue), TextView.BufferType.SPANNABLE);
		Spannable s = (Spannable) tv.getText();
		s.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
