/*
 * Hosts PrefaceFragment in the mycontent layout of the preface screen, under a support action bar.
 * onCreate sets up the bar and commits a transaction that places the fragment. onSaveInstanceState
 * stores the selected navigation index under "onetab", and onCreate reads it back when restoring.
 * Selecting a tab with one of the listed labels empties the content layout.
 */
package com.welvodor.vehiclediscipline;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.LinearLayout;

public class PrefaceContainer extends AppCompatActivity  implements ActionBar.TabListener{
	

	PrefaceFragment fram0;
	LinearLayout rl;
	/**
	 * This is reassigned in onCreate. The transaction that gets committed is the second one begun
	 * there.
	 */
	FragmentTransaction fragMentTra=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.preface);
	  
	     try
	     {
	      rl = (LinearLayout) findViewById(R.id.mycontent); 
	      
	      fragMentTra = getFragmentManager().beginTransaction();
	      
	       ActionBar actionBar = getSupportActionBar();
		   // Mask 8 is ActionBar.DISPLAY_SHOW_TITLE. setDisplayShowTitleEnabled(true) two lines
		   // below turns the same flag back on.
		   actionBar.setDisplayOptions(0, 8); // disable the ActionBar title
		   actionBar.setDisplayShowHomeEnabled(true);
		   actionBar.setDisplayShowTitleEnabled(true);
		   actionBar.show();
	  
		   // The index is restored only on re-creation, with 0 when the key is missing.
		   if (savedInstanceState != null)
		   {
		    	actionBar.setSelectedNavigationItem(savedInstanceState.getInt("onetab", 0));
		   }
	    	  
	     }catch(Exception e){e.getMessage();}
	     
          fram0 = new PrefaceFragment();

	          fragMentTra.addToBackStack(null);
		
		 // This fresh transaction replaces whatever is inside rl with the new PrefaceFragment.
		 // That replacement is not added to the back stack.
		 fragMentTra = getFragmentManager().beginTransaction();
		 fragMentTra.replace(rl.getId(), fram0);
		 fragMentTra.commit();
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
	     super.onSaveInstanceState(outState);
	     ActionBar actionBar = getSupportActionBar();
         // The key must match the one read in onCreate.
         outState.putInt("onetab", actionBar.getSelectedNavigationIndex());
	    
	}

     @Override
     public boolean onCreateOptionsMenu(Menu menu)
     {
	    getMenuInflater().inflate(R.menu.main, menu);
	    return true; 
     }

    
    @Override
    public void onTabReselected(ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) 
    {
    }

   @Override
   public void onTabSelected(ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) 
   {
	  // Tab text is compared against fixed labels. A matching label clears rl and ignores any
	  // failure to do so, and any other label leaves rl untouched.
	  if(tab.getText().equals("Intro"))
 	   {
 		  try{
 			  rl.removeAllViews();
 		   }
 		   catch(Exception e)
 		   {}
 	    }
	  
	  	else if(tab.getText().equals("Consonant"))
        {
     		  try{
     			  rl.removeAllViews();
     		   }
     		   catch(Exception e)
     		   {}
        }
	  	else if(tab.getText().equals("Vowel"))
 	   {
 		  try{
 			  rl.removeAllViews();
 		   }
 		   catch(Exception e)
 		   {}
 	    } 
	  	else if(tab.getText().equals("Combined Consonant"))
	   {
		  try{
			  rl.removeAllViews();
		   }
		   catch(Exception e)
		   {}
	    } 
	  	else if(tab.getText().equals("Glottal Stop"))
	   {
		  try{
			  rl.removeAllViews();
		   }
		   catch(Exception e)
		   {}
	    } 
	  	
	  	else if(tab.getText().equals("Tone Marker"))
	   {
		  try{
			  rl.removeAllViews();
		   }
		   catch(Exception e)
		   {}
	    } 
	  	else if(tab.getText().equals("Vowel Glottal"))
	   {
		  try{
			  rl.removeAllViews();
		   }
		   catch(Exception e)
		   {}
	    } 
	  	else if(tab.getText().equals("Phonetic"))
	   {
		  try{
			  rl.removeAllViews();
		   }
		   catch(Exception e)
		   {}
	    } 
	  	else if(tab.getText().equals("Kinsi"))
	   {
		  try{
			  rl.removeAllViews();
		   }
		   catch(Exception e)
		   {}
	    }

	  	else if(tab.getText().equals("Others"))
	   {
		  try{
			  rl.removeAllViews();
		   }
		   catch(Exception e)
		   {}
	    }
	  	
	 	 }

   @Override
   public void onTabUnselected(ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft)
   {
   }
}
