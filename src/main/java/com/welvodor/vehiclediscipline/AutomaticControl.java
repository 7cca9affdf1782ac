/*
 * Fills the vertical linearLayout1 of the automatic_control layout with ten horizontal rows, each
 * a star image beside a text view, all built in onCreate after setContentView. The row text
 * carries a filler string that doubles in size on every pass.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutomaticControl extends Activity {
	
	private LinearLayout FirstLInearLayout;
		
	private ImageView myImage;
	private Button valueB;
	private TextView valueTV;
		
	private LinearLayout myLInearLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.automatic_control);		
					
		String sb = "Extra Text";
		// Ten passes, i = 0 to 9; the view fields are overwritten on each pass, so afterwards they
		// hold only the last row's views.
		for (int i=0; i<10; i++) {
			
			// Runs before the text is set, so row i shows 2^(i+1) copies: row 0 shows "Extra Text
			// Extra Text" and row 9 shows 1024 copies.
			sb += " "+sb;
			FirstLInearLayout = new LinearLayout(this);
			FirstLInearLayout.setId(6);
			
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			//new layout				
			myLInearLayout = (LinearLayout) findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// setContentView above must run first or findViewById gives no container; rows stack
			// top to bottom here while each row itself is horizontal.
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams llpfll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			llpfll.width=15;
			llpfll.height=15;	
			
			myImage = new ImageView(this);
			myImage.setImageResource(R.drawable.starflower);
			myImage.setId(5);
			myImage.setPadding(5, 5, 10, 5);
					
			valueTV = new TextView(this);
			valueTV.setText(i+" "+sb+" =>  This is my first dynamic controls so that I can save so much of dev time forward.");
			valueTV.setId(5);
			valueTV.setLayoutParams(llp);
			valueTV.setTextSize(18);
			valueTV.setPadding(0,0,5,10);
					
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(valueTV);

			// Appending keeps the rows in order of i.
			myLInearLayout.addView(FirstLInearLayout);
		}			
	}

}
