/*
 * Shows a list of app advertisements read from a remote RSS feed. onCreate hides the refresh
 * button and starts AsyncLoadXMLFeed, which parses the feed with MyDOMParser on a background
 * thread. Its onPostExecute stores a non-null result in the shared feed field and then calls
 * startLisActivity to build the list. CustomListAdapter reads every row from that field, so the
 * list must not be wired before the field is set. Tapping a row offers to open or share its link,
 * each row's thumbnail is fetched by ImageDownloader, and the refresh button runs the whole load
 * again.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class AdvertiseActivity extends AppCompatActivity {

	ListView lv;
	RSSFeed feed = null;
    /**
     * The address every load task parses, both from onCreate and from the refresh button.
     */
    private String RSSFEEDURL = "http://feeds.example/Adv/mobile_apps.xml";
	ImageButton tab_to_refresh = null;
	AsyncLoadXMLFeed AsyncLoad;
	Application myApp;
	CustomListAdapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertise_activity);


		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.small_launcher);
        tab_to_refresh = (ImageButton) findViewById(R.id.tab_to_refresh);

        // Kept hidden until a load succeeds; after that, ShowHideRefresh decides whether it is
        // shown.
        tab_to_refresh.setVisibility(View.INVISIBLE);

		
		myApp = getApplication();
		
		// An AsyncTask can be executed only once, so the refresh button creates a fresh task each
		// time instead of reusing this one.
		AsyncLoad = new AsyncLoadXMLFeed();
        AsyncLoad.execute();
			
		
		
	}


	/**
	 * Runs on the UI thread after each successful load, including refreshes. Each call builds a
	 * new adapter and sets the listeners again. The adapter reads the feed field rather than this
	 * parameter; the two are the same object because onPostExecute assigns the field just before
	 * the call.
	 */
	private void startLisActivity(RSSFeed feed) {
		lv = (ListView) this.findViewById( R.id.listView);
		lv.setVerticalFadingEdgeEnabled(true);
		
		adapter = new CustomListAdapter(this);
        lv.setAdapter(adapter);
        
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, 
					View arg1, final int position, long arg3) {
				// The chosen entry is matched by its text, so a changed label must also be changed
				// in the comparison; any entry except the first shares the link.
				final CharSequence[] items = { "Download This App!" ,"Share This App!",};
				AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
				builder.setTitle("Make your selection!");
				builder.setItems(items, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    	if (TextUtils.equals("Download This App!", items[which])) {
				    		// The entry's link is handed to whatever app can view it; when no
				    		// app can handle it, nothing is opened.
				    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getItem(position).getLink()));
							try {
								startActivity(i);
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						}
						else {
				    	// Sharing sends the bare link as plain text through a system chooser, so
				    	// the user picks the target app.
				    	String feedLink = feed.getItem(position).getLink();
					    Intent i = new Intent();
						i.setAction(Intent.ACTION_SEND);
						i.setType("text/plain");
						i.putExtra(Intent.EXTRA_TEXT, feedLink);
						startActivity(Intent.createChooser(i, "Share"));
						}
				    }
				});
				AlertDialog alert = builder.create();

				alert.show();
				
			}
		});		
		
		tab_to_refresh = (ImageButton) this.findViewById(R.id.tab_to_refresh);
		tab_to_refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				AsyncLoadXMLFeed AsyncLoad = new AsyncLoadXMLFeed();
				AsyncLoad.execute();				
				
			}
			
		});
		
		ShowHideRefresh();
	}


	
	/**
	 * Must run after the adapter is set, because lv.getCount asks the adapter, which asks the
	 * feed. With an empty list the button is centred and pushed down by half the screen height; on
	 * a display 1920 pixels tall, topMargin is 960.
	 */
	public void ShowHideRefresh(){
		LinearLayout myLayout = (LinearLayout)findViewById(R.id.myLayout);
		if(lv.getCount()==0){
        	DisplayMetrics displaymetrics = new DisplayMetrics();
        	getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        	int width = displaymetrics.widthPixels;
        	int height = displaymetrics.heightPixels;        	
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            	    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
             layoutParams.gravity=Gravity.CENTER; 
            layoutParams.topMargin=height/2;
            tab_to_refresh.setLayoutParams(layoutParams); 
        	tab_to_refresh.setVisibility(View.VISIBLE);
        	// This layout is hidden in both branches.
        	myLayout.setVisibility(View.INVISIBLE);
        }else{
        	// With rows present the refresh button is hidden, and the row list itself is the only
        	// way to interact.
        	tab_to_refresh.setVisibility(View.INVISIBLE);
        	myLayout.setVisibility(View.INVISIBLE);
        }

	}
	
	
	/**
	 * The parsed feed is held in the loaded field between the background step and onPostExecute.
	 */
	private class AsyncLoadXMLFeed extends AsyncTask<Void, Void, Void> {
		RSSFeed loaded;
		@Override 
		protected Void doInBackground(Void... params) {
			MyDOMParser myDOMParser = new MyDOMParser();
			// The result is kept in the task and only handed to the feed field on the UI
			// thread, where the adapter reads it.
			loaded = myDOMParser.parseXml(RSSFEEDURL,AdvertiseActivity.this.getBaseContext());
			WriteFeed(loaded);
			return null;
		}

		@Override 
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// When the parser returns null, the previous feed, adapter and refresh-button state
			// are all left unchanged.
			if (loaded != null) {
				feed = loaded;
				startLisActivity(feed);
			}
		}		 
	}


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		try {            		
    		adapter.notifyDataSetChanged();
    	} catch (Exception e) {   //this will prevent the app from crashing
    		
    	}
	}
	
	
	private void WriteFeed(RSSFeed aFeed){
		 
	}
	
	/**
	 * Downloads one bitmap from the first URL argument on a background thread and sets it on the
	 * ImageView passed to the constructor.
	 */
	class ImageDownloader extends AsyncTask<String, Void, Bitmap> {
		  ImageView bmImage;
		

		  public ImageDownloader(ImageView bmImage) {
		      this.bmImage = bmImage;
		  }

		  protected Bitmap doInBackground(String... urls) {
		      String urldisplay = urls[0];
		      Bitmap mIcon11 = null;
		      try {
		        InputStream in = new URL(urldisplay).openStream();
		        mIcon11 = BitmapFactory.decodeStream(in);
		      } catch (Exception e) {
		          // On any failure the result is null and the row image is cleared.
		          Log.e("Error", String.valueOf(e.getMessage()));
		      }
		      return mIcon11;
		  }

		  protected void onPostExecute(Bitmap result) {
		      bmImage.setImageBitmap(result);
		  }
	}
	
	/**
	 * Hands the URL and the target view to a new ImageLoader's DisplayImage off the UI thread;
	 * onPostExecute adds nothing beyond the default.
	 */
	private class AsyncLoadImages extends AsyncTask<Void, Void, Void> {
		Context inCon;
		String inVal;
		ImageView inTemp;
		
		AsyncLoadImages(Context context, String value, ImageView temp){
			inCon = context;
			inVal = value;
			inTemp = temp;
		}

		@Override 
		protected Void doInBackground(Void... params) {
			ImageLoader imageLoader= new ImageLoader(inCon);
			imageLoader.DisplayImage(inVal, inTemp);
			return null;
		}

		@Override 
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}		 
	}
	
	
	/**
	 * Row count and row contents come straight from the activity's feed field. A row's position
	 * serves as both its item and its id.
	 */
	class CustomListAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
	 
		public ImageLoader imageLoader;
		
	    public CustomListAdapter(AdvertiseActivity activity) {
	        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        
	        imageLoader = new ImageLoader(activity.getApplicationContext());

	    }
	 
	    @Override
	    public int getCount() {
	    	// Requires feed to be non-null, which holds because the adapter is only created after
	    	// a successful load.
	    	return feed.getItemCount();	    	
	    }
	 
	    @Override
	    public Object getItem(int position) {
	        return position;
	    }
	 
	    @Override
	    public long getItemId(int position) {
	        return position;    
	    }
	 
	    @Override
	    public View getView(final int position, View convertView, final ViewGroup parent) {
	    	ViewHolder holder;
            // A new row is inflated once and its child views are cached in the tag. Recycled rows
            // skip the lookups but keep whatever state the previous row left on them.
            if (convertView == null) {
            	holder = new ViewHolder();
                convertView = ((LayoutInflater) AdvertiseActivity.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.list_item, parent, false);
                
                holder.iv = (ImageView)convertView.findViewById(R.id.thumb);
                holder.tvTitle = (TextView)convertView.findViewById(R.id.title);
                holder.tvDesc = (TextView)convertView.findViewById(R.id.description);
                holder.new_logo = (LinearLayout)convertView.findViewById(R.id.myLayout);
                
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            
            //check that feed is new or not
            if (TextUtils.equals(feed.getItem(position).getStatus(),"New")) 
			holder.new_logo.setVisibility(View.VISIBLE);
			else holder.new_logo.setVisibility(View.INVISIBLE);
			
            //to load free or pro logo
			holder.free_pro = (ImageView) convertView.findViewById(R.id.free_pro);
			// Only an exact "Free" selects the free drawable; any other value, including null,
			// shows the pro drawable.
			if (TextUtils.equals(feed.getItem(position).getfreePro(),"Free"))
				holder.free_pro.setImageResource(R.drawable.free);
			else
				holder.free_pro.setImageResource(R.drawable.pro);
	 
			//image
			ImageDownloader imageDownloader = new ImageDownloader(holder.iv);
			// Each getView call starts one new download for the row's image URL.
			imageDownloader.execute(feed.getItem(position).getImage());
			
			//loadFonts
			Typeface wininn_zaw = null , zawgyi = null;
			// Both typefaces are loaded from assets on every call. If the first load throws, the
			// second is never tried, and both stay null.
			try {
				wininn_zaw = Typeface.createFromAsset(AdvertiseActivity.this.getAssets(),"WININNWA.TTF");
				zawgyi = Typeface.createFromAsset(AdvertiseActivity.this.getAssets(), "ZAWGYI-ONE-20051130.TTF");
			
				
			} catch (Exception e1) { e1.printStackTrace(); }
			
			
			//title
			holder.tvTitle.setText(feed.getItem(position).getTitle());
				
			//description
			if (TextUtils.equals(feed.getItem(position).getFont(), "Z")) {
				// Font code "Z" uses the zawgyi typeface at the view's current size. Every other
				// code uses wininn_zaw and sets the size to 23 sp.
				holder.tvDesc.setText(feed.getItem(position).getDescription());
				holder.tvDesc.setTypeface(zawgyi);
			} else {
				holder.tvDesc.setText(feed.getItem(position).getDescription());
				holder.tvDesc.setTypeface(wininn_zaw);
				holder.tvDesc.setTextSize(23);
					}

	        return convertView;
	    }
	}
	
	
	/**
	 * Caches the child views of one inflated row so that recycled rows avoid repeated findViewById
	 * calls.
	 */
	private static class ViewHolder {
        ImageView iv,free_pro;
        TextView tvTitle;
        TextView tvDesc;
        LinearLayout new_logo;
   }
}
