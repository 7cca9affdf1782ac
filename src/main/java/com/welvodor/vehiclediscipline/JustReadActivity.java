/*
 * Shows a list of reading entries whose titles and drawable names come from two parallel
 * string-array resources, while a background task fetches an RSS feed from a fixed address. When
 * the parsed feed is not null, onPostExecute calls startLisActivity on the UI thread. That method
 * wires each row tap to the feed item at the same position: a link of "0" shows a toast, and http
 * or https links open in a browser. The rows themselves never come from the feed, so row position
 * is the only link between a row and its feed item. The refresh button starts another load, and
 * ShowHideRefresh places or hides that button from the list's row count.
 */
package com.welvodor.vehiclediscipline;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.Toast;

import java.io.InputStream;

public class JustReadActivity extends AppCompatActivity {
	ListView lv;
	CustomListAdapter adapter;
	RSSFeed feed = null;
	/**
	 * The fixed feed address that every load passes to MyDOMParser.
	 */
	private String RSSFEEDURL = "http://feedhost.example/Adv/SayItRight.xml";

	AsyncLoadXMLFeed AsyncLoad;
	ImageButton tab_to_refresh = null;
	/**
	 * menutitles and imagesArr are parallel: entry i of imagesArr names the drawable for title i,
	 * and getView indexes both by the same position, so imagesArr needs at least as many entries
	 * as menutitles.
	 */
	String[] menutitles;
	String[] imagesArr;
	Application myApp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.just_read_activity);
		
		menutitles = this.getResources().getStringArray(R.array.info_to_read);
		imagesArr = this.getResources().getStringArray(R.array.info_to_read_images);
		lv = (ListView)findViewById(R.id.mylistView);
		lv.setDivider(null);
		lv.setDividerHeight(0);
		adapter = new CustomListAdapter(this);
       	lv.setAdapter(adapter);//show the row items on the screen
		// No click listener exists until this load finishes with a non-null feed, so taps made
		// before then do nothing.
		AsyncLoad = new AsyncLoadXMLFeed();
		AsyncLoad.execute();
	}
	
	/**
	 * Runs after every successful load and replaces both listeners, so the newest feed decides
	 * where a tap goes; position indexes feed items, so the feed needs an item for every row that
	 * can be tapped.
	 */
	private void startLisActivity(final RSSFeed feed) {
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A link of exactly "0" marks an entry that has nothing to open yet.
				if(TextUtils.equals(feed.getItem(position).getLink(), "0")) {
					Toast.makeText(getApplicationContext(),"Coming Soon!", Toast.LENGTH_SHORT).show();
				} else {
					Uri link = Uri.parse(feed.getItem(position).getLink());
					String scheme = link.getScheme();
					// Only http and https links are handed to a browser; any other scheme, or a
					// link that no installed app handles, is silently ignored.
					if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
						Intent showResult = new Intent(Intent.ACTION_VIEW, link);
						showResult.addCategory(Intent.CATEGORY_BROWSABLE);
						try {
							startActivity(showResult);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
				
			}
		});
		
		tab_to_refresh = (ImageButton) findViewById(R.id.tab_to_refresh);
		 
		tab_to_refresh.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 // A new task is created on each tap because an AsyncTask instance can execute
				 // only once.
				 AsyncLoadXMLFeed AsyncLoad = new AsyncLoadXMLFeed();
				 AsyncLoad.execute();
			 }
		});
		 

		 ShowHideRefresh();
	}

	/**
	 * lv.getCount() returns the adapter's count, which is menutitles.length, so the choice depends
	 * only on the resource array and not on the feed; with an empty array the button is centred
	 * and pushed down by half the screen height, for example 960 pixels on a 1920-pixel-tall
	 * display.
	 */
	public  void ShowHideRefresh(){
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.myLayout);
		if(lv.getCount()==0){
			//show the refresh button in the middle of the screen
			//get the screen's dimentions.
			DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
		
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			params.topMargin = (height/2);
			tab_to_refresh.setLayoutParams(params);
			tab_to_refresh.setVisibility(View.VISIBLE);
			myLayout.setVisibility(View.INVISIBLE);
		}else{
			tab_to_refresh.setVisibility(View.INVISIBLE);
			myLayout.setVisibility(View.INVISIBLE);
		}	
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
		}
	}
	//evaluvate the list items on the screen
	class CustomListAdapter extends BaseAdapter{
		private LayoutInflater layoutInflater;
		
		public CustomListAdapter(JustReadActivity vehicle_type) {
			layoutInflater = (LayoutInflater) vehicle_type.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}
 
		@Override
		public int getCount() {
			return menutitles.length;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// get data based on its position
			ViewHolder mViewHolder;
			if (convertView == null) {
				// Each new row view is cached in a ViewHolder through setTag, so a recycled
				// convertView skips the findViewById lookups.
				LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = li.inflate(R.layout.read_list_item, parent, false);
				mViewHolder = new ViewHolder();
				mViewHolder.tvTitle = (TextView)convertView.findViewById(R.id.textView1);
				mViewHolder.iv = (ImageView)convertView.findViewById(R.id.imageView1);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
            Typeface font  = null ;
            Typeface font2  = null;
           // Both fonts are loaded from assets on every getView call; if loading fails, font2
           // stays null.
           try{
        			font = Typeface.createFromAsset( getAssets(), "WININNWA.TTF" );
                    font2 = Typeface.createFromAsset( getAssets(), "ZAWGYI-ONE-20051130.TTF" );
               }catch(Exception e){                
                       e.printStackTrace();
               }
            // getIdentifier resolves the drawable by its name at run time and returns 0 when no
            // drawable has that name.
            int imageResource = getApplicationContext().getResources().getIdentifier(imagesArr[position], "drawable", getApplicationContext().getPackageName());
			
			mViewHolder.tvTitle.setText(menutitles[position]);
			mViewHolder.tvTitle.setTypeface(font2);
			mViewHolder.tvTitle.setTextSize(18);
			mViewHolder.iv.setImageResource(imageResource);

			return convertView;
		}
	}
 
	private static class ViewHolder {
		ImageView iv;
		TextView tvTitle, tvDesc;
		LinearLayout new_logo;
		ImageView free_pro; 
	}
	/**
	 * doInBackground runs off the UI thread and writes the activity's shared feed field;
	 * onPostExecute reads that field back on the UI thread, so overlapping loads from refresh taps
	 * all write the same field.
	 */
	private class AsyncLoadXMLFeed extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			MyDOMParser myParser = new MyDOMParser();
			feed = myParser.parseXml(RSSFEEDURL, JustReadActivity.this.getBaseContext());
			WriteFeed(feed);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			// If the first load returns null, neither the listeners nor ShowHideRefresh are set
			// up; if a later load returns null, the listeners from the earlier feed stay in place.
			if (feed != null) {
				JustReadActivity.this.startLisActivity(feed);
			}
		}
	}

	/**
	 * Downloads the bitmap at the first given URL and sets it on the view passed to the
	 * constructor; on any exception the view receives a null bitmap.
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
				InputStream in = new java.net.URL(urldisplay).openStream();
				mIcon11 = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
			}
			return mIcon11;
		}

		protected void onPostExecute(Bitmap result) {
			bmImage.setImageBitmap(result);
		}
	}

	private void WriteFeed(RSSFeed feed) {
	}

	}
