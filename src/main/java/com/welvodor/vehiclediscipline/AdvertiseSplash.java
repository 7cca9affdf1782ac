/*
 * Chooses where the advertisement feed comes from, then starts AdvertiseActivity with that feed as
 * the serializable "feed" extra and finishes itself. With no active network it reads the cached
 * file if one exists; otherwise it parses the bundled offline_adv.xml and marks the launch
 * "offline". With a network, MyAudio.isNetworkAvailable reports back through a handler. A message
 * with what 1 downloads the remote feed, caches it when non-empty and launches. Any other value
 * takes the same fallback as having no network, but without the toast. The feed field is shared by
 * onCreate, the handler and the background task.
 */
package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AdvertiseSplash extends Activity {
		    
	RSSFeed feed;
	String fileName;
	private String RSSFEEDURL = "http://192.168.173.1:898/rss2.xml";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		// The private cache file written by WriteFeed and read by ReadFeed.
		fileName = "TDRSSFeed.td";
		final File  file = getBaseContext().getFileStreamPath(fileName);
		
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means there is no default network, so the app goes straight to the
		// local sources.
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		
		if (activeNetwork == null) 
		{
			if (!file.exists()) {
				InputStream inputStream = null;
				try {
					inputStream = getBaseContext().getAssets().open("offline_adv.xml");
				} catch (IOException e) {
					e.printStackTrace();
				}				
				
				OfflineDOMParser odom = new OfflineDOMParser();
				feed = odom.parseXml(inputStream,AdvertiseSplash.this.getBaseContext());
				startOfflineListActivity(feed);
			}else{
            Toast.makeText(this, "No connectivity! Reading last update...",Toast.LENGTH_LONG).show();
            // ReadFeed returns null on any read failure, so the next activity can receive a null
            // feed.
            feed = ReadFeed(fileName);	
			startLisActivity(feed);
			}
			
		}else{
			// Created on the UI thread, so handleMessage and the launches it makes also run on the
			// UI thread.
			Handler handle = new Handler() {
            	@Override
            	public void handleMessage(Message msg) {
            		if (msg.what == 1) {
    					AsyncLoadXMLFeed AsyncLoad = new AsyncLoadXMLFeed();
    					AsyncLoad.execute();
    				}else{
    					 
    					if (!file.exists()) {
    						InputStream inputStream = null;
    						try {
    							inputStream = getBaseContext().getAssets().open("offline_adv.xml");
    						} catch (IOException e) {
    							e.printStackTrace();
    						}				
    						
    						OfflineDOMParser odom = new OfflineDOMParser();
    						feed = odom.parseXml(inputStream,AdvertiseSplash.this.getBaseContext());
    						startOfflineListActivity(feed);
    					}else{
    					feed = ReadFeed(fileName);
    					startLisActivity(feed);
    					}
    	            	
    				}
    			}
            };
			MyAudio myApp = ((MyAudio)getApplication());
			myApp.isNetworkAvailable(handle, 2000);
		}
	}
	 
	/**
	 * Calling finish removes the splash from the back stack, so pressing back in AdvertiseActivity
	 * does not return here.
	 */
	private void startLisActivity(RSSFeed feed) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("feed", feed);
		
		Intent intent = new Intent(this, AdvertiseActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);				
		finish();
	}
	
	private void startOfflineListActivity(RSSFeed feed) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("feed", feed);
		
		Intent intent = new Intent(this, AdvertiseActivity.class);
		intent.putExtras(bundle);
		// Marks a feed taken from the bundled asset rather than from the network or the cache.
		intent.putExtra("status", "offline");
		startActivity(intent);				
		finish();
	}
	
	private class AsyncLoadXMLFeed extends AsyncTask<Void, Void, Void> {	
		@Override 
		protected Void doInBackground(Void... params) {			
			DOMParser myDOMParser = new DOMParser();
			// The field is written on the background thread and read in onPostExecute on the UI
			// thread after the task completes.
			feed = myDOMParser.parseXml(RSSFEEDURL, getBaseContext());
				if (feed != null) {
					// Only non-null feeds with at least one item are cached, so a failed or empty
					// download keeps the last good copy on disk.
					if (feed.getItemCount()>0) {
						WriteFeed(feed);
						//we know file loaded
					}
				}				
			return null;
		}
	
		@Override 
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);				
			// The launch happens even when the download failed or came back empty.
			startLisActivity(feed);		
		}		 
	}
	
	/**
	 * Java-serializes the feed into the private file, replacing its contents under MODE_PRIVATE.
	 * Errors are printed and swallowed.
	 */
	private void WriteFeed(RSSFeed aFeed){
		FileOutputStream fOut = null;
	    
	    String FILENAME = fileName;
		try {
			fOut = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			ObjectOutputStream fileOut = new ObjectOutputStream(fOut);
			fileOut.writeObject(aFeed);
			fileOut.flush();
		    
		} catch (Exception e1) {
			e1.printStackTrace();
			
		}finally{
			try {
				fOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The existence check uses the fileName field while aFile is the file opened; both calls pass
	 * fileName.
	 */
	private RSSFeed ReadFeed(String aFile){
		final File file = getBaseContext().getFileStreamPath(fileName);
		RSSFeed feed1;
		if (!file.exists()){
			return null;
		}
		// Deserializing the file.
		FileInputStream fIn = null ;
		try {
		     
		     fIn = openFileInput(aFile);
		    
		    ObjectInputStream ois = new ObjectInputStream(fIn);
		    feed1 = (RSSFeed) ois.readObject();
		    
		    

		} catch (Exception e) {
		    e.printStackTrace();
		    // Any failure, such as a stream that no longer matches the RSSFeed class, yields null.
		    feed1 = null;
		}finally{
			try {
				fIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return feed1;
	}
	
	/**
	 * Reads a Java-serialized RSSFeed from the named asset and returns null when that fails.
	 */
	private RSSFeed ReadOffLineFeed(String aFile){
		
		RSSFeed feed1 = null;
		
		// Deserializing the file.
		InputStream fIn = null ;
		try {
		     //aFile is the String variable that contains the file name
		     fIn = getBaseContext().getAssets().open(aFile);
		     //ObjectInputStream is used to deserialize objects
		    
		    ObjectInputStream ois = new ObjectInputStream(fIn);
		    feed1 = (RSSFeed) ois.readObject();
		    
		    

		} catch (Exception e) {
		    e.printStackTrace();
		}finally{
			try {
				fIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return feed1;
	}
			
}
