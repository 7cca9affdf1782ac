/*
 * Shows a menu heading read from the bundled SQLite database. onCreateView first inflates the
 * layout and loads a font asset. It then copies the database into place, opens it through
 * DataBaseHelper, and reads column 2 of every tbl_Menu row whose SerialNo is '1'. Finally it adds
 * two styled TextViews, both showing the first of those values, to the layout's linearLayout1.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class UnitTitleDescFragment extends Fragment {
	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private ImageView myImage;
	static int image_resID;
	
	private TextView MainTitle;
	private TextView MainDes;
	
	
	private ImageView learn_the_voca;
	
	private Button valueB;
	
	private TextView valueTV;
	
	static int  array_resID;
	 
	@Override
       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.unit_title_desc, null);
				
		

		// If the asset cannot be loaded, myanFont stays null, and setTypeface(null) makes the
		// TextViews use the default typeface.
		Typeface myanFont = null;
		try {
			myanFont = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList<String> arrayList_Q = new ArrayList<String>();
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		try {
			// createDataBase must run before openDataBase; an IOException here ends the screen
			// with an Error instead of continuing without data.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		// To open the database for reading or writing.
		try {
			myDbHelper.openDataBase();

			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Menu Where SerialNo = '1'", null);
		

			// Each matching row adds its third column (index 2) to arrayList_Q, so the list keeps
			// the cursor's row order.
			while (cursor.moveToNext()) {
				String title = cursor.getString(2);
				
				arrayList_Q.add(title);
				
			}
			cursor.close();
			myDbHelper.close();

		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
 				LinearLayout.LayoutParams.MATCH_PARENT,
 				LinearLayout.LayoutParams.WRAP_CONTENT);

		myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
		FirstLInearLayout = new LinearLayout(getActivity());
		FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		MainTitle = new TextView(getActivity());
		// get(0) needs at least one matching row; if the query returns none, arrayList_Q is empty
		// and this call throws IndexOutOfBoundsException.
		MainTitle.setText(arrayList_Q.get(0));
		MainTitle.setId(5);
		MainTitle.setLayoutParams(params);
		// setTextSize with a plain number uses scaled pixels (sp), so 22 here and 19 below follow
		// the user's font scale.
		MainTitle.setTextSize(22);
		MainTitle.setPadding(15, 15, 5, 10);
		MainTitle.setTypeface(myanFont);
		MainTitle.setTextColor(getResources().getColorStateList(
				R.color.title_color));
		
		MainDes = new TextView(getActivity());
		MainDes.setText(arrayList_Q.get(0));
		MainDes.setId(5);
		MainDes.setLayoutParams(params);
		MainDes.setTextSize(19);
		MainDes.setPadding(15, 0, 5, 15);
		MainDes.setTypeface(myanFont);
		
		
		myLInearLayout.addView(MainTitle);
		myLInearLayout.addView(MainDes);
		

		return view;
	}
	
	
}
