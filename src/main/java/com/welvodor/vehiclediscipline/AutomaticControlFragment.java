/*
 * Builds one section card from a string-array resource whose name arrives in the "unit_section"
 * argument. Entry 0 becomes a coloured title, entry 1 an HTML description, and each later entry a
 * horizontal row of a star icon beside HTML text. The array name is turned into a resource id with
 * getIdentifier, the array is read, and every view is added to linearLayout1 of the inflated
 * automatic_control layout, which is returned. The Zawgyi typeface from assets is applied to every
 * text view.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutomaticControlFragment extends Fragment {
	
	private LinearLayout FirstLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
		
	private ImageView myImage;
	private Button valueB;
	private TextView firstValue;
	private TextView secondValue;
	private TextView MainTitle;
	private TextView MainDes;
	private TextView LanguageDes;
	private ImageView LanguageImage;
		
	private LinearLayout myLInearLayout;
	
	String BeginStr ="<![CDATA[";
	
	/**
	 * Static, so all instances share it and each onCreateView overwrites it with its own section's
	 * id.
	 */
	static int unit_section_resID;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
	
	Bundle bundle = getArguments();
	String unit_section = bundle.getString("unit_section");	
	
	// getIdentifier returns 0 when no array has this name, and getStringArray(0) then throws
	// Resources.NotFoundException.
	unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier(unit_section,
	        "array", getActivity().getApplicationContext().getPackageName()); 
			
	View rootView = inflater.inflate(R.layout.automatic_control, null );	
		
	Typeface ZAWGYI = null;					      
	
	// If the font asset cannot be loaded the exception is printed and ZAWGYI stays null, which the
	// setTypeface calls below then receive.
	try{        	
	       ZAWGYI = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF" );        		     						         				         				
			} catch (Exception e) {
				e.printStackTrace();
			}	
	
	// The array needs at least two entries; with fewer, indexing [0] or [1] below throws
	// ArrayIndexOutOfBoundsException.
	String[] arrTableColNames = getActivity().getApplicationContext().getResources().getStringArray(unit_section_resID);   
	
	// first entry is the title, second the description, the rest are list items
	LinearLayout.LayoutParams titlellp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
					
	MainTitle = new TextView(getActivity());
	MainTitle.setText(arrTableColNames[0]);
	MainTitle.setId(5);
	MainTitle.setLayoutParams(titlellp);
	MainTitle.setTextSize(22);
	MainTitle.setPadding(15,0,5,10);
	MainTitle.setTypeface(ZAWGYI);
	
	MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));	
	
	MainDes = new TextView(getActivity());
	
	// Html.fromHtml turns markup in the entry into styled spans, and the SPANNABLE buffer lets
	// those spans be changed later.
	MainDes.setText(Html.fromHtml(arrTableColNames[1]), TextView.BufferType.SPANNABLE);
	MainDes.setId(5);
	MainDes.setLayoutParams(titlellp);
	MainDes.setTextSize(19);
	MainDes.setPadding(15,0,5,50);
	MainDes.setTypeface(ZAWGYI);	
			
	myLInearLayout.addView(MainTitle);
	myLInearLayout.addView(MainDes);
	
		// Starts at 2 because entries 0 and 1 were used above; a three-entry array yields exactly
		// one row.
		for (int i=2; i<arrTableColNames.length; i++) {
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(6);
		
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			//new layout				
			myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
		
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			myImage = new ImageView(getActivity().getApplicationContext());

			LinearLayout.LayoutParams llpltpfw = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			myImage.setLayoutParams(llpltpfw);
			// Sets the icon to 40 by 40 pixels on the params just assigned, replacing their
			// WRAP_CONTENT values.
			myImage.getLayoutParams().height=40;
			myImage.getLayoutParams().width=40;
						
			myImage.setImageResource(R.drawable.starflower);
			myImage.setId(7);
			myImage.setPadding(15, -5, 5, 5);
					
			firstValue = new TextView(getActivity());
		
			firstValue.setText(Html.fromHtml(arrTableColNames[i]), TextView.BufferType.SPANNABLE);
			
			firstValue.setId(5);
			firstValue.setLayoutParams(llp);
			firstValue.setTextSize(18);
			firstValue.setPadding(5,0,5,30);
			firstValue.setTypeface(ZAWGYI);			

			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(firstValue);

			// Rows are appended below the title and description in array order.
			myLInearLayout.addView(FirstLInearLayout);
		
		}
				
	return rootView;
	}
}
