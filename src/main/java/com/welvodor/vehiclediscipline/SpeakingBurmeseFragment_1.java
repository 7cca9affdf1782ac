/*
 * Runs when the host asks this fragment for its view: it sets the activity title to a fixed string
 * and tries to load a font from the app's assets, printing the stack trace if loading fails. The
 * typeface stays local to the method.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SpeakingBurmeseFragment_1 extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

    getActivity().setTitle("Greetings");
  
    Typeface type = null;
    
    try {		          
    	// If the asset is absent or unreadable, the exception is caught here and type remains
    	// null.
    	type = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
    }catch (Exception e) {
    	e.printStackTrace();
    }
 
    
    // Returns no view, as this fragment builds none of its own.
    return null; 
}
}
