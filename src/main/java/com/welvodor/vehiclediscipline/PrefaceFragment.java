/*
 * Fills the preface layout with three string resources at text size 28 in a font loaded from a
 * bundled TTF asset. The first string is shown as HTML through a TextView, and the other two go
 * through TextViewEx. The font stays null if the asset cannot be loaded, and the views receive it
 * regardless.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PrefaceFragment extends Fragment {
	
	public  View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		//variable declaration
		TextView myUnicode;
		TextViewEx textview1;
		TextViewEx textview_conclution;
		Typeface myCustom_Font= null;
		
		//Load typeface from assets
		try 
		{
		  myCustom_Font = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		  Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) 
		{
          e.printStackTrace();
		}
		
		// With attachToRoot false, the fragment framework attaches the view to container itself.
		View view = inflater.inflate(R.layout.preface, container, false);
		
		//myUnicode
		myUnicode = (TextView)view.findViewById(R.id.myunicode);
		// preface_1 goes through Html.fromHtml, so it can hold markup. The other two strings are
		// passed as plain text.
		myUnicode.setText(Html.fromHtml(getResources().getString(R.string.preface_1)));
	    myUnicode.setTypeface(myCustom_Font);
	    myUnicode.setTextSize(28);
		
	    //textview1
		textview1 = (TextViewEx)view.findViewById(R.id.textview1);
		textview1.setText((getResources().getString(R.string.preface_2)),true);	
		textview1.setTypeface(myCustom_Font);
		textview1.setTextSize(28);
		
		//conclution
		textview_conclution = (TextViewEx)view.findViewById(R.id.textview_conclution);
		textview_conclution.setText((getResources().getString(R.string.preface_3)),true);	
		textview_conclution.setTypeface(myCustom_Font);
		textview_conclution.setTextSize(28);
		
		getFragmentManager().beginTransaction().commit();
        return view;
	}
}
