/*
 * Takes a row layout name, four string-array names and a title from the launching Intent, stores
 * their resource ids in static fields, and adds a list fragment to R.id.container if none is there
 * yet. The fragment's adapter inflates each row from the named layout and shows the first array's
 * entry for that position in a font read from assets. Tapping a row's image plays the raw sound
 * whose name is the image's tag. A single static MediaPlayer is shared by the rows and released
 * before each new sound and when the activity is destroyed.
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

public class TestingCustomListViewDynamic extends AppCompatActivity {

	/**
	 * Static so the static nested fragment can read it; a new launch writes over it.
	 */
	static String title;
	/**
	 * An id is 0 when its name has no match; resID_lay picks the row layout, resID_1 the items
	 * shown.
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
		// Provides R.id.container, the place the list fragment is put.
		setContentView(R.layout.activity_main);
		
		/**
		 * Get from Values -- arrays.xml 
		 */
		String mykey_lay=getIntent().getStringExtra("mykey_lay");
		String mykey1=getIntent().getStringExtra("mykey1");
		String mykey2=getIntent().getStringExtra("mykey2");
		String mykey3=getIntent().getStringExtra("mykey3");
		String mykey4=getIntent().getStringExtra("mykey4");
		title=getIntent().getStringExtra("mykey_title");	
		
		// Maps the layout name from the Intent to its id in this package.
		resID_lay = getApplicationContext().getResources().getIdentifier(mykey_lay,"layout", getApplicationContext().getPackageName());
		resID_1 = getApplicationContext().getResources().getIdentifier(mykey1, "array", getApplicationContext().getPackageName());
		resID_2 = getApplicationContext().getResources().getIdentifier(mykey2, "array", getApplicationContext().getPackageName());
		resID_3 = getApplicationContext().getResources().getIdentifier(mykey3, "array", getApplicationContext().getPackageName());
		resID_4 = getApplicationContext().getResources().getIdentifier(mykey4, "array", getApplicationContext().getPackageName());
		// Skips adding when the framework has already put a restored fragment back after
		// recreation, so rows are not shown twice.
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
	            // With the field null, the next tap goes straight to creating a player.
	            mMediaPlayer = null;
	        }
	    }
	
	/**
	 * Static, default-constructed, so it can be recreated by the framework.
	 */
	public static class ArrayListFragment2 extends ListFragment {
		
		/**
		 * Filled in by the adapter with the activity and read by the listener for sound lookups.
		 */
		Context myContext;
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			
			// With zero divider height below, rows sit with no separator line.
			this.getListView().setDivider(null);
			this.getListView().setDividerHeight(0);			
			getActivity().setTitle(TestingCustomListViewDynamic.title);
			// The resID_1 array gives one row per entry; getView supplies the views.
			MyArrayAdapter adapter = new MyArrayAdapter(getActivity(), R.id.textview1,
					android.R.layout.simple_list_item_1,getResources().getStringArray(TestingCustomListViewDynamic.resID_1));	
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
			 * No row is enabled, so list taps do nothing and the image listener is the only tap
			 * path.
			 */
			public boolean isEnabled(int position)
			{
			    return false;
			}
			
			
			/**
			 * False makes the ListView ask isEnabled for each row.
			 */
			public boolean areAllItemsEnabled() 
			{
			     return false;
			}


			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView;
				
				// Inflates from resID_lay, with no parent and not attached, only when there is no
				// view to recycle.
				if (view == null) {
					LayoutInflater inflater = LayoutInflater.from(getContext());
					view = inflater.inflate(resID_lay, null, false);
				}
				
				Typeface type = null;
		        
		        try {		          
		          // Read from assets on every binding; on failure the trace is printed and type is
		          // null.
		          type = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		        }catch (Exception e) {
		          e.printStackTrace();
		        }
		        
		        /**
		         * Loading String Array Contents
		         */
		        
		        String[] meaning;
		        // All four arrays are read anew each time; position indexes the first, which sets
		        // the row count.
		        meaning=getResources().getStringArray(TestingCustomListViewDynamic.resID_1);
		        String[] meaning2;
		        meaning2=getResources().getStringArray(TestingCustomListViewDynamic.resID_2);
		        String[] meaning3;
		        meaning3=getResources().getStringArray(TestingCustomListViewDynamic.resID_3);
		        String[] meaning4;
		        meaning4=getResources().getStringArray(TestingCustomListViewDynamic.resID_4);
		        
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
			        			        
					// A new listener per binding gives a reused row its current position.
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
			    	          
			    	            // The listener is set on imageView1, so this lookup returns v
			    	            // itself.
			    	            ImageView iv = (ImageView)v.findViewById(R.id.imageView1);
			    	        		
			    	        		Toast.makeText(v.getContext(), "Please wait!" , Toast.LENGTH_SHORT).show();
			    	        		
			    	        		// The image's tag names the raw sound resource to play
			    	        		int idFirst = myContext.getResources().getIdentifier(iv.getTag().toString(),"raw",myContext.getPackageName());

			    	        		// create gives null for id 0, so start throws. The previous
			    	        		// player is released first.
			    	        		if (mMediaPlayer != null) {
			    	        			mMediaPlayer.release();
			    	        			mMediaPlayer = null;
			    	        		}
			    	        		mMediaPlayer=MediaPlayer.create(v.getContext(), idFirst);
			    	        		// create returns a prepared player, so start can follow right
			    	        		// away.
			    	        		mMediaPlayer.start(); 
			    	        	
			    	        }
			    	  }
			    	  
		}
	   }	
}
