/*
 * Reads a row layout name, four string-array names and a title from the launching Intent, resolves
 * them to resource ids kept in static fields, and adds a list fragment to R.id.container unless
 * one is already there. The fragment's adapter reads those statics to inflate each row from the
 * named layout and to show the matching entry of the first array in a font loaded from assets.
 * Tapping a row's image plays the raw sound named by the image's tag through one static
 * MediaPlayer, which is released before each new sound and in onDestroy. onCreate writes the
 * statics before adding the fragment that reads them.
 */
package com.welvodor.vehiclediscipline;

import android.app.ListFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Array;

public class SpeakingBurmeseDynamicActivity extends AppCompatActivity {

	/**
	 * Static so the nested static fragment can read it without holding the activity; each new
	 * launch of this activity overwrites it.
	 */
	static String title;
	/**
	 * Each id is 0 when its name is not found; resID_lay picks the row layout and resID_1 supplies
	 * both the list items and the row text.
	 */
	static int resID_lay,resID_1,resID_2,resID_3,resID_4;
	/**
	 * Media Player Available for each row
	 */
	private static MediaPlayer mMediaPlayer;

	
	Array dataArr=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must hold R.id.container, the slot the list fragment is added to.
		setContentView(R.layout.dynamice_activity_main);
		
		/**
		 * Get from Values -- arrays.xml 
		 */
		String mykey_lay=getIntent().getStringExtra("mykey_lay");
		String mykey1=getIntent().getStringExtra("mykey1");
		String mykey2=getIntent().getStringExtra("mykey2");
		String mykey3=getIntent().getStringExtra("mykey3");
		String mykey4=getIntent().getStringExtra("mykey4");
		title=getIntent().getStringExtra("mykey_title");	
		
		// getIdentifier maps a resource name and type in this package to its generated id, for
		// example the array name carried in mykey1 to its R.array value.
		resID_lay = getApplicationContext().getResources().getIdentifier(mykey_lay,"layout", getApplicationContext().getPackageName());
		resID_1 = getApplicationContext().getResources().getIdentifier(mykey1, "array", getApplicationContext().getPackageName());
		resID_2 = getApplicationContext().getResources().getIdentifier(mykey2, "array", getApplicationContext().getPackageName());
		resID_3 = getApplicationContext().getResources().getIdentifier(mykey3, "array", getApplicationContext().getPackageName());
		resID_4 = getApplicationContext().getResources().getIdentifier(mykey4, "array", getApplicationContext().getPackageName());
		// After a configuration change the framework restores the earlier fragment into the
		// container, so this check keeps a second list from being stacked on top of it.
		if (getFragmentManager().findFragmentById(R.id.container) == null) {
			ArrayListFragment2 list = new ArrayListFragment2();

			getFragmentManager().beginTransaction()
					.add(R.id.container, list).commit();
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	
	  @Override protected void onDestroy() {
	        super.onDestroy();
	        // Release the Media player when the activity is about to destroy, Just
	        // release the resources

	        if (mMediaPlayer != null) {
	            mMediaPlayer.release();
	            // Clearing the field lets the next tap skip releasing a player that is already
	            // gone.
	            mMediaPlayer = null;
	        }
	    }
	
	/**
	 * Static with a no-argument constructor, so the framework can recreate it when it restores the
	 * activity.
	 */
	public static class ArrayListFragment2 extends ListFragment {
		
		/**
		 * Set by the adapter's constructor to the hosting activity and read by the click listener
		 * to resolve sound ids.
		 */
		Context myContext;
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			
			// Together with the zero height below, this removes the lines drawn between rows.
			this.getListView().setDivider(null);
			this.getListView().setDividerHeight(0);			
			getActivity().setTitle(SpeakingBurmeseDynamicActivity.title);
			// The items are the resID_1 array, so the list has one row per entry; getView below
			// builds every row itself.
			MyArrayAdapter adapter = new MyArrayAdapter(getActivity(), R.id.textview1,
					android.R.layout.simple_list_item_1,getResources().getStringArray(SpeakingBurmeseDynamicActivity.resID_1));	
			MyArrayAdapter mSchedule=adapter;
			this.setListAdapter(mSchedule);

		}
		
		private class MyArrayAdapter extends ArrayAdapter<String> {
			
			public MyArrayAdapter(Context context, int textViewResourceId, int textViewResourceId2,
					String[] items) {
				super(context, textViewResourceId, textViewResourceId2, items);
				myContext=context;
			}
			
			/**
			 * Returning false makes no row selectable or clickable as a list item, so taps act
			 * only through the image listener set in getView.
			 */
			public boolean isEnabled(int position)
			{
			    return false;
			}
			
			
			/**
			 * False tells the ListView to ask isEnabled row by row.
			 */
			public boolean areAllItemsEnabled() 
			{
			     return false;
			}


			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView;
				
				// A recycled convertView is refilled as it is; only a missing one is inflated,
				// with no parent and not attached, from the resolved row layout.
				if (view == null) {
					LayoutInflater inflater = LayoutInflater.from(getContext());
					view = inflater.inflate(resID_lay, null, false);
				}
				
				Typeface type = null;
		        
		        try {		          
		          // Runs on every row binding; if the asset cannot be read the exception is
		          // printed and type stays null.
		          type = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		        }catch (Exception e) {
		          e.printStackTrace();
		        }
		        
		        /**
		         * Loading String Array Contents
		         */
		        
		        String[] meaning;
		        // All four arrays are fetched again from the static ids on each call; position
		        // indexes the first, whose length is the adapter's row count.
		        meaning=getResources().getStringArray(SpeakingBurmeseDynamicActivity.resID_1);
		        String[] meaning2;
		        meaning2=getResources().getStringArray(SpeakingBurmeseDynamicActivity.resID_2);
		        String[] meaning3;
		        meaning3=getResources().getStringArray(SpeakingBurmeseDynamicActivity.resID_3);
		        String[] meaning4;
		        meaning4=getResources().getStringArray(SpeakingBurmeseDynamicActivity.resID_4);
		        
		          /**
		           * Listener to the speaker and display images
		           */
			        ImageView iv = (ImageView)view.findViewById(R.id.imageView1);
			        
			        /**
			         * TextView
			         */
			        TextView mFileBurmeseMeaning=(TextView)view.findViewById(R.id.textView1);
			        mFileBurmeseMeaning.setTypeface(type);
			        
			        /**
			         * Check Two meanings in array String
			         */
			        String one = "1";
			        if(meaning[position].equals(one))
			        {
			        	
			        	mFileBurmeseMeaning.setText(meaning[position]);
			        	
			        }
			        else
			        {
			        	mFileBurmeseMeaning.setText(meaning[position]);
			        	
			        }
			        			        
					// A fresh listener is attached on each binding, so a recycled row's image gets
					// the new position in place of the old one.
					iv.setOnClickListener(new DynamicOnClickListener(position));
					
					return view;
				}
			
			
			    
			    	  public class DynamicOnClickListener implements View.OnClickListener {

			    		  
			    	        int position;
			    	        
			    	        // constructor
			    	        public DynamicOnClickListener(int position) {
			    	            this.position = position;
			    	        }
			    	        
			    	        public int getPosition() {
			    	            return position;
			    	        }

			    	        @Override
			    	        public void onClick(View v) {
			    	          
			    	            // The listener sits on imageView1 itself, and findViewById checks
			    	            // the view it is called on first, so this returns v.
			    	            ImageView iv = (ImageView)v.findViewById(R.id.imageView1);
			    	        		
			    	        		Toast.makeText(v.getContext(), "Please wait!" , Toast.LENGTH_SHORT).show();
			    	        		
			    	        		// The image's tag names the raw sound resource to play
			    	        		int idFirst = myContext.getResources().getIdentifier(iv.getTag().toString(),"raw",myContext.getPackageName());

			    	        		// create returns null when the id is 0 or the sound cannot be
			    	        		// prepared, and start then throws. A player from an earlier
			    	        		// tap is released before it is replaced.
			    	        		if (mMediaPlayer != null) {
			    	        			mMediaPlayer.release();
			    	        			mMediaPlayer = null;
			    	        		}
			    	        		mMediaPlayer=MediaPlayer.create(v.getContext(), idFirst);
			    	        		// create hands back an already prepared player, so start
			    	        		// follows with no prepare call.
			    	        		mMediaPlayer.start(); 
			    	        	
			    	        }
			    	  }
			    	  
		}
	   }	
}
