/*
 * Builds a help page from a string-array resource whose name arrives in the fragment arguments
 * under "unit_language_help". The first array entry becomes an intro paragraph placed below an
 * ImageView that has no image set. Each later entry becomes a horizontal row holding a star icon
 * and its text. All text is parsed as HTML and set in a font loaded from assets, and every row is
 * appended to the vertical linearLayout1 of the inflated language_desc layout.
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

public class LanguageDescFragment extends Fragment {
	
	
	/**
	 * Because this field is static, it holds the id looked up by whichever instance was created
	 * most recently, across all instances.
	 */
	static int unit_language_help_resID;
	private LinearLayout myLInearLayout,FirstLInearLayout,LanguageHelpLInearLayout;
	private ImageView myImage,LanguageImage;
	private Button valueB ;
	private TextView firstValue ,secondValue ;
	private TextView LanguageDes, MainTitle, MainDes;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
		
		// Callers must set arguments that include the "unit_language_help" key, because
		// getArguments() is used here without a check.
		Bundle mBundle = getArguments() ;   
		String myLayout = mBundle.getString("mykey_lay");
		String  resIdName = mBundle.getString("unit_language_help");
		String MainTitle = mBundle.getString("mykey2");
		String MfirstValue = mBundle.getString("mykey3");
		String secondValue_ = mBundle.getString("mykey4");
		
		// getIdentifier returns 0 when no array has that name, and getStringArray then throws
		// Resources.NotFoundException.
		unit_language_help_resID = (int) getActivity().getApplicationContext().getResources().getIdentifier(resIdName, "array", getActivity().getApplicationContext().getPackageName());
		
		View myView = inflater.inflate(R.layout.language_desc, null);
		
		Typeface font = null;
		try{
			// If loading the font fails, font stays null and the texts keep their default
			// typeface.
			font = Typeface.createFromAsset( getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF" );
			}catch(Exception e){                
				e.printStackTrace();
			}
		
		// The array needs at least one entry, since index 0 is read without a check.
		String [] my_help_title = getActivity().getApplicationContext().getResources().getStringArray(unit_language_help_resID);
			
		LinearLayout.LayoutParams LTextViewLy = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
	
		myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);
		
		FirstLInearLayout = new LinearLayout(getActivity());
		FirstLInearLayout.setId(6);
		FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
		
		myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		LanguageImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams LanguageImageO = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
	
		LanguageImage.setLayoutParams(LanguageImageO);
		LanguageImage.setId(7);
		LanguageImage.setPadding(15,0,15,15);
		LanguageImage.setLeft(3);
		
		LanguageDes = new TextView(getActivity());
		LanguageDes.setText(Html.fromHtml(my_help_title[0]));
		LanguageDes.setId(5);
		LanguageDes.setLayoutParams(LanguageImageO);
		LanguageDes.setTextSize(18);
		LanguageDes.setPadding(25, 0, 10, 30);
		LanguageDes.setTypeface(font);
		myLInearLayout.addView(LanguageImage);
		myLInearLayout.addView(LanguageDes);
	
		// The loop starts at 1 because entry 0 is the intro; for example, a 4-entry array gives
		// one intro and three starred rows.
		for (int i = 1; i < my_help_title.length ; i++){
			 FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(6);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
			
			myLInearLayout = (LinearLayout) myView.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams LTextViewLy_sencond = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
				myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams myImageO = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
		
			myImage.setLayoutParams(myImageO);
			// These sizes are raw pixels, not density-independent units, so the icon looks smaller
			// on denser screens.
			myImage.getLayoutParams().height = 40;
			myImage.getLayoutParams().width = 40;
			myImage.setImageResource(R.drawable.starflower);
			myImage.setId(7);
			myImage.setPadding(15,-5,5,5);
			
			 firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(my_help_title[i]));
			firstValue.setId(5);
			firstValue.setLayoutParams(LTextViewLy_sencond);
			firstValue.setTextSize(18);
			firstValue.setPadding(5, 0, 5, 30);
			firstValue.setTypeface(font);
			
		
			FirstLInearLayout.addView(myImage); 
			FirstLInearLayout.addView(firstValue);
			// Each row gets its own horizontal layout, so the icon and text sit side by side while
			// the rows stack vertically in linearLayout1.
			myLInearLayout.addView(FirstLInearLayout);
	
		}
	
		return myView ;
	}
}
