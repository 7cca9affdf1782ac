/*
 * Builds four Buttons in code, each with text, a colour and wrap-content layout params, once in
 * onCreate and again whenever its click handler runs; of the four, only the second is given this
 * activity as click listener. No content view is set, and each call makes new buttons without
 * keeping earlier ones.
 */
package com.welvodor.vehiclediscipline;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class TestingDynamicLayout extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Neither field is set or read in the code shown here.
	 */
	PrefaceFragment fram0;
	FragmentTransaction fragMentTra = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        addAButton();
    }
    
    // Buttons are created and configured but not attached to any layout
    private void addAButton() {
		final Button buttonA = new Button(TestingDynamicLayout.this);
		final Button buttonB = new Button(TestingDynamicLayout.this);
		final Button buttonC = new Button(TestingDynamicLayout.this);
		final Button buttonD = new Button(TestingDynamicLayout.this);
	    // This single LayoutParams object is given to all four buttons.
	    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
	        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    
    	buttonA.setText("Button A");
    	buttonB.setText("Button B");
    	
    	buttonA.setTextColor(Color.BLACK);
    	buttonB.setTextColor(Color.BLACK);
    	
	    
	    buttonA.setLayoutParams(lp);
	    buttonB.setLayoutParams(lp);
	    // Only button B has a listener, so it is the one view whose clicks reach onClick below.
	    buttonB.setOnClickListener(this);
	    
	    buttonC.setText("Button C");
    	buttonD.setText("Button D");
    	
    	buttonC.setTextColor(Color.BLUE);
    	buttonD.setTextColor(Color.BLUE);
    	
	    
	    buttonC.setLayoutParams(lp);
	    buttonD.setLayoutParams(lp);
	    
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
    @Override
    public void onClick(View v) {	
    	
    	// Each click builds a fresh set of four buttons.
    	addAButton();
    }
}
