/*
 * Shows a two-column list of road signs read from the bundled database, grouped under three
 * headers, and offers menu actions around it. onCreate fills four static parallel lists from
 * tbl_Signs, a serial list and a caption list per column, and CustomListAdapter2 renders row k
 * from entry k of each list, so the lists must stay the same length. The options menu opens other
 * screens, shares a text link, flips a language flag in MenuMainActivity's preference file and
 * starts DownloadTask for audio files not yet in the folder from getFolderPath. DownloadTask runs
 * in the background and reports progress through the notification manager and builder that the
 * menu handler creates before executing it. ArrayListFragment and the small array adapters render
 * and open entries from the same static lists or from string arrays.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Most data lives in static fields, which the static nested ArrayListFragment reads directly
 * because it has no reference to an activity instance.
 */
public class SignBoardActivity extends  AppCompatActivity{
 	ShareExternalServer appUtil;
	/**
	 * Created by the download menu item and then shared with DownloadTask, which changes the same
	 * builder and re-posts it under the notification id.
	 */
	private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private final static String APP_VERSION = "appVersion";
    /**
     * Scratch lists for one block of sign rows at a time, holding columns 2, 1 and 0 of each row;
     * ArrayListFragment also reads them and the language toggle rewrites them.
     */
    static ArrayList<String> questionRange;
    static ArrayList<String> koreanWords;
    static ArrayList<String> serialnoItems;
    static Typeface typeFace;
    public static final String REG_ID = "regId";
    String regId;
    String regId2;    
    static SharedPreferences prefs2;
    static boolean tempStatus2;
    private CustomAdapter adapter;
    ListView lv;
    AsyncTask<Void, Void, String> registerBackGround;
    AsyncTask<Void, Void, String> shareRegidTask;
    /**
     * Parallel lists behind the main list: serialNo1/image1 are the left column and
     * serialNo2/image2 the right, and index k in all four forms row k; being static, they outlive
     * this instance.
     */
    static ArrayList<String> serialNo1;
    static ArrayList<String> serialNo2;
    static ArrayList<String> image1;
    static ArrayList<String> image2;
    static int picTotalCounter=1;
    /**
     * Last path resolved by getFolderPath, without the trailing slash.
     */
    static String folderPath;    
    private AdView mAdView;
    /**
     * Notification id used by every DownloadTask callback, so all of them update a single
     * notification.
     */
    int id=1;
    DownloadTask downloadTask = null;
    /**
     * Base address for downloads; each audio file is fetched from this base plus "audio/", the
     * name and ".m4a".
     */
    String DownloadUrl = "http://files.example/EPSTopik/";
    /**
     * AudioFiles holds the audio names expected on disk; AudioFiles2 is rebuilt by the download
     * menu as the subset still missing, and DownloadTask walks it.
     */
    static ArrayList<String> AudioFiles;
    static ArrayList<String> AudioFiles2;    
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appUtil = new ShareExternalServer();

        String tag = MenuMainActivity.class.getSimpleName();   
        // The language toggle writes the preference file that the lessons read, MenuMainActivity's.
        prefs2 = getSharedPreferences(tag,Context.MODE_PRIVATE);        
        // The font is loaded once into the static typeFace used by the sign rows; on failure the
        // stack trace is printed and typeFace keeps its earlier value, null on a first launch.
        try{
		    typeFace = Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");
        }catch(Exception e){
            e.printStackTrace();
        }

        // A custom action bar view replaces the default title: the standard title is hidden and
        // the custom view shows the app name in black, left aligned and wrapped to its content.
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);     
         View mCustomView = mInflater.inflate(R.layout.action_bar_2, null);
        
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT,Gravity.LEFT);
       
        TextView tv = (TextView) mCustomView.findViewById(R.id.title);
        tv.setText(getResources().getString(R.string.app_name));
        tv.setTextColor(Color.BLACK);
		getSupportActionBar().setCustomView(mCustomView,layout);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        
        // Opens the chapter gate used by the fragment and the download menu; the field is static,
        // so the value is shared with ArrayListFragment and with any later instance.
        tempStatus2=true;        

            setContentView(R.layout.menu_main_activity_2);  

            //For Ads
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();                      
            mAdView.loadAd(adRequest);
           	// The banner stays hidden while the request is in flight and is shown only by
           	// onAdLoaded, so a failed or absent ad leaves no empty space above the list.
           	mAdView.setVisibility(View.GONE);
           	mAdView.setAdListener(new AdListener()
        	{  
            public void onAdLoaded()
            {
                mAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        	});
            
       questionRange = new ArrayList<String>();
       koreanWords = new ArrayList<String>();
       serialnoItems = new ArrayList<String>();
       DataBaseHelper myDbHelper;
       myDbHelper = new DataBaseHelper(this.getApplicationContext());
       myDbHelper = new DataBaseHelper(getApplicationContext());
        // createDataBase must succeed before openDataBase; an IOException from it becomes an
        // Error, which ends the activity.
        try {
 
        	myDbHelper.createDataBase();
 		} catch (IOException ioe) {
 			throw new Error("Unable to create database");
 		}
 
 		String query;
 		Cursor  cur;
 		try {
 			myDbHelper.openDataBase();

 			//Query on signs table
 			SQLiteDatabase  db = myDbHelper.getReadableDatabase();

        // Each block adds a header row first: the letter in serialNo1 and empty strings in the
        // other three lists. The block's rows follow, split in half, with the first half on the
        // left and the second half on the right.
        serialNo1 = new ArrayList<String>();
        serialNo2 = new ArrayList<String>();
        image1 = new ArrayList<String>();
        image2 = new ArrayList<String>();   
        
        //A
        serialNo1.add("A");
        image1.add("");
        serialNo2.add("");
        image2.add("");
        
        // Columns read per row: 0 is the sign serial used to build the drawable name, 1 goes to
        // koreanWords, and 2 is the caption shown beside the image.
        query = "SELECT * FROM tbl_Signs Where BlockCode = '1'";
 		cur = db.rawQuery(query,null);      		
 		while (cur.moveToNext()) 
 		{      		       		
        	serialnoItems.add(cur.getString(0));
        	koreanWords.add(cur.getString(1));
        	questionRange.add(cur.getString(2));                   
 		}
 		cur.close();
 		
 		
 		
 	    // Worked example for 5 rows: size/2 is 2, so indices 0 and 1 go left and 2, 3 and 4 go
 	    // right; with 4 rows each side gets 2.
 	    for(int i=0;i<serialnoItems.size();i++){
 	    	if(i<serialnoItems.size()/2){
 	    		serialNo1.add(serialnoItems.get(i));
 	    		image1.add(questionRange.get(i));
 	    	}else{
 	    		serialNo2.add(serialnoItems.get(i));
 	    		image2.add(questionRange.get(i));
 	    	
 	    	}
 	    }
 	    
 	    // An odd row count leaves the left column one short, so an empty serial and caption are
 	    // appended there. With 5 rows the left gets 0, 1 and "" and the right gets 2, 3 and 4,
 	    // which keeps all four lists the same length before the next header is added.
 	    if(serialnoItems.size()%2==1){
 	    	serialNo1.add("");
 	    	image1.add("");
 	    }
 	    
 	  //B
        serialNo1.add("B");
        image1.add("");
        serialNo2.add("");
        image2.add("");
 	    
 		
        // The per-block lists are replaced rather than cleared, so after onCreate koreanWords,
        // questionRange and serialnoItems hold only the last block's rows, and those are the lists
        // ArrayListFragment reads.
        questionRange = new ArrayList<String>();
        koreanWords = new ArrayList<String>();
        serialnoItems = new ArrayList<String>(); 		
        query = "SELECT * FROM tbl_Signs Where BlockCode = '2'";
 		cur = db.rawQuery(query,null);      		
 		while (cur.moveToNext()) 
 		{      		       		
        	serialnoItems.add(cur.getString(0));
        	koreanWords.add(cur.getString(1));
        	questionRange.add(cur.getString(2));                   
 		}
 		cur.close();

 	    
 	    for(int i=0;i<serialnoItems.size();i++){
 	    	if(i<serialnoItems.size()/2){
 	    		serialNo1.add(serialnoItems.get(i));
 	    		image1.add(questionRange.get(i));
 	    	}else{
 	    		serialNo2.add(serialnoItems.get(i));
 	    		image2.add(questionRange.get(i));
 	    	
 	    	}
 	    }
 	   
 	    if(serialnoItems.size()%2==1){
 	    	serialNo1.add("");
 	    	image1.add("");
 	    }
 	    
 	  //C
        serialNo1.add("C");
        image1.add("");
        serialNo2.add("");
        image2.add("");	   
	   
       questionRange = new ArrayList<String>();
       koreanWords = new ArrayList<String>();
       serialnoItems = new ArrayList<String>(); 	   
	   
       query = "SELECT * FROM tbl_Signs Where BlockCode = '3'";
       cur = db.rawQuery(query,null);      		
       while (cur.moveToNext()) 
	   {      		       		
       	 serialnoItems.add(cur.getString(0));
       	 koreanWords.add(cur.getString(1));
       	 questionRange.add(cur.getString(2));                   
	   }
       cur.close();
       // The helper is closed after the third query, so no cursor or database handle stays open
       // while the list is shown.
       myDbHelper.close();
	    
 	   
 		
 	    for(int i=0;i<serialnoItems.size();i++){
 	    	if(i<serialnoItems.size()/2){
 	    		serialNo1.add(serialnoItems.get(i));
 	    		image1.add(questionRange.get(i));
 	    	}else{
 	    		serialNo2.add(serialnoItems.get(i));
 	    		image2.add(questionRange.get(i));
 	    	}
 	    }
 	    
 	    if(serialnoItems.size()%2==1){
 	    	serialNo1.add("");
 	    	image1.add("");
 	    }
 	    
      	}  catch (SQLException mSQLException) {
         throw mSQLException;
     	}catch (java.sql.SQLException mSQLException) {
            mSQLException.printStackTrace();
     	}         
       
       // The adapter reads the static column lists directly, so they must be filled before
       // setAdapter is called.
       lv = (ListView) findViewById(R.id.listView);
 	   lv.setVerticalFadingEdgeEnabled(true);
 	   lv.setBackgroundColor(Color.parseColor("#ccffff"));
       CustomListAdapter2 adapter = new CustomListAdapter2(this);
 	   lv.setAdapter(adapter);
    }

   
    
    /**
     * Saves a registration ID together with the current versionCode in this activity's own
     * preference file; commit writes synchronously, so the values are on disk when the method
     * returns.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences( SignBoardActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        int appVersion = getAppVersion(context);Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.putInt(APP_VERSION, appVersion);
        editor.commit();
    }
    
    /**
     * Stores a second ID under the literal key REG_ID2 without a version, so getRegistrationId2
     * keeps returning it across app updates.
     */
    private void storeRegistrationId2(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences( SignBoardActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("REG_ID2", regId);        
        editor.commit();
    }
    
    /**
     * Returns the stored ID only when one exists and was saved under the current versionCode.
     * After an update the versions differ and "" is returned, the same result as when nothing is
     * stored.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getSharedPreferences( SignBoardActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString(REG_ID, "");
        if (registrationId.isEmpty()) {           
            return "";
        }        
        int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {           
            return "";
        }
        return registrationId;
    }
    
    /**
     * Unlike getRegistrationId, this does no version check: any non-empty stored value is returned
     * as is, and a missing one gives "".
     */
    private String getRegistrationId2(Context context) {
        final SharedPreferences prefs = getSharedPreferences( SignBoardActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString("REG_ID2", "");
        if (registrationId.isEmpty()) {           
            return "";
        }        
        return registrationId;
    }
    
    /**
     * Reads the versionCode of this app's own package; a NameNotFoundException is logged and
     * rethrown unchecked, so callers need no try block.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {           
            Log.d("RegisterActivity", "I never expected this! Going down, going down!" + e);
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            // Each branch handles one item id and returns true. An item that matches none is
            // reported by the fallback at the end.
            int itemId = item.getItemId();
            
            if (itemId == R.id.our_apps) {
                   Intent i = new Intent();
                   i.setClass(this, AdvertiseActivity.class);
                   startActivity(i);
                   return true;
            }   
            
            if (itemId == R.id.about) {
                Intent i = new Intent();
                i.setClass(this, AboutUs.class);
                startActivity(i);
                return true;
         }
            
            // Shares plain text through a system chooser, so the user picks the receiving app
            // instead of a fixed target.
            if(itemId == R.id.share_app) {
        		Intent share = new Intent(Intent.ACTION_SEND);
        		share.setType("text/plain");                
        		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.welvodor.vehiclediscipline");
        		startActivity(Intent.createChooser(share, "Share"));
        		return true;
        	}
            
            if (itemId == R.id.lang_change) {

          	 DataBaseHelper myDbHelper;
          	 myDbHelper = new DataBaseHelper(this.getApplicationContext());
          	 myDbHelper = new DataBaseHelper(getApplicationContext());
          	  try {
          			myDbHelper.createDataBase();
          		} catch (IOException ioe) {
          			throw new Error("Unable to create database");
          		}
          		
          		try {
          			myDbHelper.openDataBase();
          			SQLiteDatabase  db = myDbHelper.getReadableDatabase();            			
                    
                    String query;
                    Cursor  cur;
                    // The static lists are replaced here: serialnoItems and koreanWords are
                    // refilled from tbl_Menu columns 0 and 1, and questionRange is left empty.
                    questionRange = new ArrayList<String>();
                    koreanWords = new ArrayList<String>();
                    serialnoItems = new ArrayList<String>();
                    query = "SELECT * FROM tbl_Menu";
                    cur = db.rawQuery(query,null);            
                    
                    String saved_state = prefs2.getString("LANG_MYAN_ENG","");
                    // Language toggle: an empty or "0" flag becomes "1" and any other value
                    // becomes "0". The first press therefore selects English, and each later press
                    // flips between the two states.
                    if(TextUtils.equals(saved_state, "")||TextUtils.equals(saved_state, "0")){
                    	Editor editor = prefs2.edit();                        
                        editor.putString("LANG_MYAN_ENG", "1");
 				 	   	editor.commit();
 				 	   	Toast.makeText(this, "In English!", Toast.LENGTH_SHORT).show();                       
                    }else{
                    	Editor editor = prefs2.edit();                        
                        editor.putString("LANG_MYAN_ENG", "0");
 				 	   	editor.commit();
 				 	   	Toast.makeText(this, "In Myanmar!", Toast.LENGTH_SHORT).show();
                    }
                    
                    saved_state = prefs2.getString("LANG_MYAN_ENG","");
                    
                    while (cur.moveToNext()) {   
         	            koreanWords.add(cur.getString(1)); 
         	            serialnoItems.add(cur.getString(0));
                     }
                    cur.close();
                    myDbHelper.close();
   				 	return true;
          		}catch(Exception mSQLException){
          		throw new Error("Unable to create database");
          		} 
            }
            
            if (itemId == R.id.info_link) {
                Intent i = new Intent();
                i.setClass(this, InformationForm.class);
                startActivity(i);
                return true;
         }
            
            if(itemId == R.id.download_files) {
             		// When tempStatus2 is set, the whole AudioFiles list is scanned; otherwise
             		// only its first 31 names are.
             		Integer audioFileTotal = 31;            		
            		  if(tempStatus2){
            			  audioFileTotal = AudioFiles.size();                   		  
                	  }
                	  // AudioFiles2 collects only the names with no .m4a file yet in the folder,
                	  // so repeating the download fetches just what is still missing. When every
                	  // file is present the list is empty and the task runs no downloads.
                	  AudioFiles2 = new ArrayList<String>();
                	  for(int i=0;i<audioFileTotal;i++){
                		  File filetemp = new File(getFolderPath(getApplicationContext()),AudioFiles.get(i)+".m4a");
                  	  
                		  if(!filetemp.exists()){
                			  AudioFiles2.add(AudioFiles.get(i));
                		  }            		  
                	  }
                	  
                	  // The manager and builder are fields because DownloadTask reads them in all
                	  // its callbacks. They must be set before execute, since onPreExecute runs at
                	  // once on this thread.
                	  mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
              		  mBuilder = new NotificationCompat.Builder(getApplicationContext());
              		  mBuilder.setAutoCancel(true);
              		  mBuilder.setContentTitle("Downloading ... (1/"+AudioFiles2.size()+")")
              		  .setContentText("Download in progress")
              		  .setSmallIcon(R.drawable.download_icon);
              		  //Initialize AsyncTask
              		  downloadTask = new DownloadTask(getApplicationContext());
              		  // execute is called without URLs; the task builds each one from DownloadUrl
              		  // and AudioFiles2.
              		  downloadTask.execute();            		   
            	   
            		return true;
            	}
            
            // Fallback for any other item: a leaf item shows its title in a toast and counts as
            // handled, while an item with a submenu returns false so the framework opens the
            // submenu.
            if (!item.hasSubMenu()) {
                Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
            	return true;
            }
            return false;
            
    }
    
    /**
     * List fragment over the static serialnoItems, one row per entry, that opens a screen chosen
     * by the koreanWords value at the clicked position. It relies on those static lists having
     * been filled and kept in step by index.
     */
    public static class ArrayListFragment extends ListFragment
    {
   		 Context myContext;
   		 
            @Override
            public void onActivityCreated(Bundle savedInstanceState) {
                    super.onActivityCreated(savedInstanceState);   
                    

                    ArrayAdapter<String> aa = new MyArrayAdapter(getActivity(),R.id.textview1,android.R.layout.simple_list_item_1,serialnoItems);
 				   
 				   	setListAdapter(aa);               

            }

            private class MyArrayAdapter extends ArrayAdapter<String>{
               
 				public MyArrayAdapter(Context context, int textViewResourceId,
 						int textViewResourceId2, ArrayList<String> objects) {
 					super(context, textViewResourceId, textViewResourceId2, objects);
 					myContext=context;
 					
 				}
 				 
     			@Override
     			public View getView(int position, View convertView, ViewGroup parent) {

     				// Rows are recycled: a view is inflated only when convertView is null, and the
     				// ViewHolder stored as its tag avoids repeating findViewById on reuse.
     				ViewHolder holder=null;
     				
     				if(convertView==null){
     					LayoutInflater li = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     					convertView= li.inflate(R.layout.sign_board_list_item, parent, false);
     					
     					holder = new ViewHolder();
     					holder.iv_1=(ImageView)convertView.findViewById(R.id.imageView1);
     					holder.iv_2=(ImageView)convertView.findViewById(R.id.imageView2);
     					holder.tv_word1=(TextView)convertView.findViewById(R.id.tv_word1);    					
     					holder.tv_word2=(TextView)convertView.findViewById(R.id.tv_word2);     					
     					convertView.setTag(holder);
     					
     				}
     				else{
     					holder=(ViewHolder)convertView.getTag();
     				}
     				
     				// Every view is reset on each call because a recycled view still carries the
     				// previous row's state. tv_word1 is given the background colour, so its text
     				// does not show against the row.
     				holder.tv_word2.setPadding(5, 5, 0, 15);
     				holder.iv_1.setImageResource(R.drawable.pin_blank);
     				convertView.setBackgroundColor(Color.parseColor("#ccffff"));
     				holder.tv_word1.setTextColor(Color.parseColor("#ccffff"));     				
     				holder.tv_word2.setText(questionRange.get(position));
     				
     				return convertView;
     			}	
            }
            
        
    	    @Override
            public void onListItemClick(ListView l, View v, int position, long id) {
                    	    
                 // The adapter item is the serialnoItems string at that position; an empty entry
                 // does nothing when clicked.
                 String selection = (String) getListAdapter().getItem(position);

             	 if(TextUtils.equals(selection,"")){

             	 }else{	 
             	 
             		 // The koreanWords value picks the target: empty opens Intro_Activity with the
             		 // caption, "3", "4" and "5" open Unit_1 with fixed extras, and any other
             		 // value is treated as a chapter number.
             		 if(TextUtils.equals(koreanWords.get(position), "")){
             			
             			Intent i = new Intent();
             			i.setClass(getActivity(), Intro_Activity.class);
             			i.putExtra("Eng_Or_MM", questionRange.get(position));
 	                 	
 	                 	startActivity(i);
                   		  
             		 }else if(TextUtils.equals(koreanWords.get(position), "3")){
             			
             			 
             			Intent i3 = new Intent();                 
                          
                         i3.putExtra("sub_name",koreanWords.get(position));                         
                                            
                         i3.putExtra("sub_no","");                                                                      
                         
                         i3.putExtra("chap_no",koreanWords.get(position));                         
                         
                         i3.putExtra("chap_title", koreanWords.get(position));  //Korean words                         
                                                    
                         // Only ques_type_no differs between the three Unit_1 branches (26, 27 and
                         // 28); the other extras repeat the clicked value or fixed strings.
                         i3.putExtra("ques_type_no","26");
                                     
                         i3.putExtra("block_type_no","1");       
                         
                         i3.putExtra("template_name","General_Temp_2");                         
                                                   
                                                   
                         i3.setClass(getActivity(), Unit_1.class); 
                         
                         startActivity(i3);                                 		  
                   		  
             		 }
             		 
             		else if(TextUtils.equals(koreanWords.get(position), "4")){
                   			
                   			 
                   			Intent i3 = new Intent();                 
                             
                            i3.putExtra("sub_name",koreanWords.get(position));                         
                                               
                            i3.putExtra("sub_no","");                                                                      
                            
                            i3.putExtra("chap_no",koreanWords.get(position));                         
                            
                            i3.putExtra("chap_title", koreanWords.get(position));  //Korean words                         
                                                       
                            i3.putExtra("ques_type_no","27");  
                                        
                            i3.putExtra("block_type_no","1");       
                            
                            i3.putExtra("template_name","General_Temp_2");                         
                                                      
                                                      
                            i3.setClass(getActivity(), Unit_1.class); 
                            
                            startActivity(i3);                                 		  
                      		  
                 		}
             		else if(TextUtils.equals(koreanWords.get(position), "5")){
             			 
             			 
              			Intent i3 = new Intent();                 
                          
                         i3.putExtra("sub_name",koreanWords.get(position));                         
                                            
                         i3.putExtra("sub_no","");                                                                      
                         
                         i3.putExtra("chap_no",koreanWords.get(position));                         
                         
                         i3.putExtra("chap_title", koreanWords.get(position));  //Korean words                         
                                                    
                         i3.putExtra("ques_type_no","28");  
                                     
                         i3.putExtra("block_type_no","1");       
                         
                         i3.putExtra("template_name","General_Temp_2");                         
                                                   
                                                   
                         i3.setClass(getActivity(), Unit_1.class); 
                         
                         startActivity(i3);                                 		  
                   		  
              		 }    	                 	   
						// Chapters above 6 are only open when tempStatus2 is set
						else if(tempStatus2||Integer.valueOf(koreanWords.get(position))<7){	 
							
							Intent i2 = new Intent();
		                    i2.putExtra("chap_no", koreanWords.get(position));
		                    i2.putExtra("chap_title", koreanWords.get(position));  //Korean words  
		                    i2.setClass(getActivity(), MenuMainActivity.class);
		                    
		                    startActivity(i2);
		             
                 	}else{
                 		
                 		// One listener serves both buttons: Info opens InformationForm, and OK
                 		// only lets the dialog close.
                 		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
   			     	   		 @SuppressWarnings("deprecation")
   							 @Override
   			     	        public void onClick(DialogInterface dialog, int which) {
   			     	            switch (which){
   			     	            case DialogInterface.BUTTON_POSITIVE:
   			     	                //Info button clicked
   			     	                Intent i = new Intent();
   			     	                i.setClass(getActivity(), InformationForm.class);
   			     	                startActivity(i);
   			     	                break;

   			     	            case DialogInterface.BUTTON_NEGATIVE:
   			     	                //OK button clicked
   			     	                break;
   			     	        }
   			             }
   			         };
                 		
   			     		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
   			     		.setTitle("Info!!")
   			     		.setIcon(R.drawable.main_bullet)
   			     		.setMessage("Hello world")
   			     		.setPositiveButton("Info", dialogClickListener)
   			     		.setNegativeButton("OK", dialogClickListener)
   			     		.show();
   		
   			     		// The message view exists only after show() has built the dialog, which is
   			     		// why it is looked up after the first show. The initial message is then
   			     		// replaced with buyer_message in the custom font at 15sp.
   			     		TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
   			     		messageText.setText(R.string.buyer_message);
   					
   			     		messageText.setTextSize(15);
   						messageText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF"));
                 		
   			     		alertDialog.show();
                 		
                 		
                 	}
             		                  
             	}
    	    }   	

   	    
    }    
    
    /**
     * View cache used by both list adapters; header rows fill only tv_word1, while sign rows fill
     * the two images and both words.
     */
    private static class ViewHolder{
 		ImageView iv_1,iv_2;
 		TextView tv_title,tv_word1,tv_word2;
 	}
    
    /**
     * Adapter for the main list: row k pairs serialNo1/image1 at k with serialNo2/image2 at k, and
     * a serialNo1 value of A, B or C marks a block header.
     */
    class CustomListAdapter2 extends BaseAdapter {
   	 	private LayoutInflater inflate;
   	 	public ImageLoader imageLoader;
   	 	private Context myContext;
   	 	int titleTsize=14;
   	 	int bodyTsize=14;
   	 	MyUtilities textSizeObj = new MyUtilities();

   	 	public CustomListAdapter2(MenuMainActivity myContext){
   	 		
   	 		inflate=	(LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   	 		this.myContext = myContext;
   	}
   	
       /**
        * Text sizes come from the TextSize preference, with the title 2 larger than the body; a
        * stored "12" gives 14 and 12. Any failure, such as a missing or non-numeric value, falls
        * back to 16 and 14.
        */
       public CustomListAdapter2(Context myContext){
    	 this.myContext = myContext;
    	 try{
    		titleTsize=Integer.parseInt(textSizeObj.getPreferenceValue(myContext, "TextSize"))+2;
   	    	bodyTsize=Integer.parseInt(textSizeObj.getPreferenceValue(myContext, "TextSize"));
   	     }catch(Exception ex){
   	    	 titleTsize=16;
   	    	 bodyTsize=14;
   	    } 	
       }

   	 	@Override
   	 	public int getCount() {
   	 		
   	 		// The count follows the left column only. onCreate keeps serialNo2, image1 and image2
   	 		// the same length, which getView needs because it indexes them at the same position.
   	 		return serialNo1.size();
   	 	}

   	 	@Override
   	 	public Object getItem(int position) {

   	 		
   	 		// Returns the position itself rather than a list entry.
   	 		return position;
   	 	}

   	 	@Override
   	 	public long getItemId(int position) {

   	 		
   	 		return position;
   	 	}

   	 	@Override
   	 	public View getView(int position, View convertView, ViewGroup parent) {

   	 		View itemView;
   	 		
   	 		// A view is inflated on every call and convertView is never reused, so a header layout
   	 		// cannot be recycled into a sign row or the reverse.
   	 		if (TextUtils.equals(serialNo1.get(position), "A")) {
   	 			
   	 			LayoutInflater inflater = (LayoutInflater) this.myContext.getSystemService(this.myContext.LAYOUT_INFLATER_SERVICE);
   	 			
   	 			itemView = inflater.inflate(
   	 			     R.layout.sign_board_list_item_2, parent, false);

   	 			ViewHolder holder = new ViewHolder();
     					holder.tv_word1=(TextView)itemView.findViewById(R.id.tv_word1);    					
     					itemView.setTag(holder);
     					// Header titles come from string resources sign_1, sign_2 and sign_3 for
     					// A, B and C, drawn red in the shared font.
     					String title = getResources().getString(R.string.sign_1);  						
    					
   	 			
     					holder.tv_word1.setText(title);
     					holder.tv_word1.setTypeface(typeFace);
     					holder.tv_word1.setTextColor(Color.RED);
     					
   	 			} 
        	else if (TextUtils.equals(serialNo1.get(position), "B")) {
        		
        		LayoutInflater inflater = (LayoutInflater) this.myContext.getSystemService(this.myContext.LAYOUT_INFLATER_SERVICE);
   	 			
   	 			itemView = inflater.inflate(
   	 			     R.layout.sign_board_list_item_2, parent, false);
        		
        		ViewHolder holder = new ViewHolder();
 					holder.tv_word1=(TextView)itemView.findViewById(R.id.tv_word1);    					
 					itemView.setTag(holder);
 					String title = getResources().getString(R.string.sign_2);  						
					
 					holder.tv_word1.setText(title);
 					holder.tv_word1.setTypeface(typeFace);
 					holder.tv_word1.setTextColor(Color.RED);
        	}else if (TextUtils.equals(serialNo1.get(position), "C")) {
        		
        		LayoutInflater inflater = (LayoutInflater) this.myContext.getSystemService(this.myContext.LAYOUT_INFLATER_SERVICE);
   	 			
   	 			itemView = inflater.inflate(
   	 			     R.layout.sign_board_list_item_2, parent, false);
        		
        		ViewHolder holder = new ViewHolder();
 					holder.tv_word1=(TextView)itemView.findViewById(R.id.tv_word1);    					
 					itemView.setTag(holder);
 					String title = getResources().getString(R.string.sign_3);  						
					
 					holder.tv_word1.setText(title);
 					holder.tv_word1.setTypeface(typeFace);
 					holder.tv_word1.setTextColor(Color.RED);
        	}
        	else{
     			 
   				LayoutInflater inflater = (LayoutInflater) this.myContext.getSystemService(this.myContext.LAYOUT_INFLATER_SERVICE);
   	 			
   	 			itemView = inflater.inflate(
   	 			     R.layout.sign_board_list_item, parent, false);
   	 			
   	 			ViewHolder holder = new ViewHolder();
   					holder.iv_1=(ImageView)itemView.findViewById(R.id.imageView1);
   					holder.iv_2=(ImageView)itemView.findViewById(R.id.imageView2);
   					holder.tv_word2=(TextView)itemView.findViewById(R.id.tv_word2);    					
   					holder.tv_word1=(TextView)itemView.findViewById(R.id.tv_word1);
   					  					
   					itemView.setTag(holder);
  			 
   				
   					// Drawable names are "pic_" plus the serial. getIdentifier returns 0 when no
   					// drawable has that name, as for an empty padding entry, which yields "pic_".
   					String imageName="pic_"+serialNo1.get(position);

   					int imageId1 = getApplicationContext().getResources().getIdentifier(imageName, "drawable", getApplicationContext().getPackageName());
   					String imageName2="pic_"+serialNo2.get(position);

   					int imageId2 = getApplicationContext().getResources().getIdentifier(imageName2, "drawable", getApplicationContext().getPackageName());
   					
   					holder.iv_1.setImageResource(imageId1);
   					holder.iv_2.setImageResource(imageId2);
   					// Captions come from the image lists, which hold column 2 of the sign rows.
   					holder.tv_word1.setText(image1.get(position));
   					holder.tv_word2.setText(image2.get(position));
   					holder.tv_word1.setTypeface(typeFace);
   					holder.tv_word2.setTypeface(typeFace);
        	}
   					
   					return itemView ;
   				
   	 	}

   	}
	
	/**
	 * Returns the package-named folder inside the external cache dir with a trailing "/", creating
	 * it on first use and caching the absolute path in the static folderPath. If an exception
	 * occurs, folderPath keeps its previous value and that is returned instead.
	 */
	public static String getFolderPath(Context context){
	    File folder;
		try{
	    	folder = new File(context.getExternalCacheDir(), context.getPackageName()+"/");
		    if(!folder.exists()){				    	
			    	folder.mkdirs();
			    	folderPath = folder.getAbsolutePath();		    	
		    }else if(folder.exists()){
		    	folderPath = folder.getAbsolutePath();
		    }
		}catch(Exception e){}
		return folderPath+"/";
	}
    
	 
	 /**
	  * Renders each value "1" to "4" as the matching share_info string in the custom font at 16sp,
	  * and any other value keeps the layout's own text. -1 is passed as the resource because
	  * getView inflates mytesting itself.
	  */
	 class MySimpleArrayAdapter extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] values;

		  public MySimpleArrayAdapter(Context context,int resource, String[] values) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting, parent, false);
		    TextView textView = (TextView) rowView.findViewById(R.id.mytitle);		    
		    
		    if(TextUtils.equals(values[position], "1")){
		    	textView.setText(getResources().getString(R.string.share_info_1));   	

		    }else if(TextUtils.equals(values[position], "2")){
		    	textView.setText(getResources().getString(R.string.share_info_2));

		    }else if(TextUtils.equals(values[position], "3")){
		    	textView.setText(getResources().getString(R.string.share_info_3));  

		    }else if(TextUtils.equals(values[position], "4")){
		    	textView.setText(getResources().getString(R.string.share_info_4));
		    }
		    
		    textView.setTypeface(Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF"));	  
		    textView.setTextSize(16);
		    return rowView;
		  }
		}
	 
	 /**
	  * Same pattern with a title and a description per value: "1" to "7" map to to_do and to_do_m
	  * strings, drawn at 16sp and 12sp.
	  */
	 class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] values;

		  public MySimpleArrayAdapter3(Context context,int resource, String[] values) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
		    TextView tv_title = (TextView) rowView.findViewById(R.id.mytitle);
		    TextView tv_des = (TextView) rowView.findViewById(R.id.mytitle2);
		    
		    
		    
		    if(TextUtils.equals(values[position], "1")){
		    	tv_title.setText(getResources().getString(R.string.to_do_1));   		    	
		    	tv_des.setText(getResources().getString(R.string.to_do_m_1)); 

		    }else if(TextUtils.equals(values[position], "2")){
		    	tv_title.setText(getResources().getString(R.string.to_do_2));  		    	
		    	tv_des.setText(getResources().getString(R.string.to_do_m_2));    

		    }else if(TextUtils.equals(values[position], "3")){
		    	tv_title.setText(getResources().getString(R.string.to_do_22));  		    	
		    	tv_des.setText(getResources().getString(R.string.to_do_m_3));

		    }else if(TextUtils.equals(values[position], "4")){

		    	tv_title.setText(getResources().getString(R.string.to_do_3));		    	
		    	tv_des.setText(getResources().getString(R.string.to_do_m_4));

		    }else if(TextUtils.equals(values[position], "5")){

		    	tv_title.setText(getResources().getString(R.string.to_do_4));		    	
		    	tv_des.setText(getResources().getString(R.string.to_do_m_5));

		    }else if(TextUtils.equals(values[position], "6")){

		    	tv_title.setText(getResources().getString(R.string.to_do_5));		    	
		    	tv_des.setText(getResources().getString(R.string.to_do_m_6));

		    }else if(TextUtils.equals(values[position], "7")){

		    	tv_title.setText(getResources().getString(R.string.to_do_6));		    	
		    	tv_des.setText(getResources().getString(R.string.to_do_m_7));

		    }
		    
    		Typeface typeFace = Typeface.createFromAsset(getAssets(),		
 					"ZAWGYI-ONE-20051130.TTF");
    		tv_title.setTypeface(typeFace);	  
    		tv_title.setTextSize(16);
    		tv_des.setTypeface(typeFace);	  
    		tv_des.setTextSize(12);
		    return rowView;
		  }
		}
	 
	 /**
	  * Three lines per level value "1" to "5": the level name; a sentence built from que_text_1,
	  * Q_level_n and que_text_2 joined by spaces; and per_level_n.
	  */
	 class MySimpleArrayAdapter4 extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] values;

		  public MySimpleArrayAdapter4(Context context,int resource, String[] values) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
		    TextView tv_title1 = (TextView) rowView.findViewById(R.id.mytitle1);
		    TextView tv_title2 = (TextView) rowView.findViewById(R.id.mytitle2);
		    TextView tv_title3 = (TextView) rowView.findViewById(R.id.mytitle3); 
		    
		    
		    
		    if(TextUtils.equals(values[position], "1")){		    	
		    	tv_title1.setText(getResources().getString(R.string.level_1));
		    	tv_title2.setText(getResources().getString(R.string.que_text_1)+" "+getResources().getString(R.string.Q_level_1)+" "+getResources().getString(R.string.que_text_2));
		    	tv_title3.setText(getResources().getString(R.string.per_level_1));  		    	
		    	  	

		    }else if(TextUtils.equals(values[position], "2")){
		    	tv_title1.setText(getResources().getString(R.string.level_2));
		    	tv_title2.setText(getResources().getString(R.string.que_text_1)+" "+getResources().getString(R.string.Q_level_2)+" "+getResources().getString(R.string.que_text_2));
		    	tv_title3.setText(getResources().getString(R.string.per_level_2));  		    	

		    }else if(TextUtils.equals(values[position], "3")){
		    	tv_title1.setText(getResources().getString(R.string.level_3));
		    	tv_title2.setText(getResources().getString(R.string.que_text_1)+" "+getResources().getString(R.string.Q_level_3)+" "+getResources().getString(R.string.que_text_2));
		    	tv_title3.setText(getResources().getString(R.string.per_level_3));

		    }else if(TextUtils.equals(values[position], "4")){
		    	tv_title1.setText(getResources().getString(R.string.level_4));		    	
		    	tv_title2.setText(getResources().getString(R.string.que_text_1)+" "+getResources().getString(R.string.Q_level_4)+" "+getResources().getString(R.string.que_text_2));
		    	tv_title3.setText(getResources().getString(R.string.per_level_4));  		    	

		    }else  if(TextUtils.equals(values[position], "5")){
		    	tv_title1.setText(getResources().getString(R.string.level_5));		    	
		    	tv_title2.setText(getResources().getString(R.string.que_text_1)+" "+getResources().getString(R.string.Q_level_5)+" "+getResources().getString(R.string.que_text_2));
		    	tv_title3.setText(getResources().getString(R.string.per_level_5));  	   		    	
		    } 
		    
    		Typeface typeFace = Typeface.createFromAsset(getAssets(),		
 					"ZAWGYI-ONE-20051130.TTF");
    		tv_title1.setTypeface(typeFace);	  
    		tv_title1.setTextSize(16);
    		tv_title2.setTypeface(typeFace);
    		tv_title2.setTextSize(12);
    		tv_title3.setTypeface(typeFace);
    		tv_title3.setTextSize(12);
		    return rowView;
		  }
		}
	 
	 /**
	  * Downloads each name in AudioFiles2 from DownloadUrl plus "audio/", the name and ".m4a" into
	  * the folder, skipping files that already exist. Progress goes to the shared notification
	  * builder under id.
	  */
	 private class DownloadTask extends AsyncTask<String, Integer, String> {
			private Context context;

			public DownloadTask(Context context) {
				this.context = context;
			}

			@Override
			protected String doInBackground(String... urlsStrings) {
				
				// The folder path is resolved once on the background thread, and each file is
				// created inside it by name.
				String folderPath = getFolderPath(this.context);
				
				if (isCancelled()) {							
					//cancel downloading
					cancel(true);
				}else{
					String fileName;
					for (int i = 0; i < AudioFiles2.size(); i++){
					
						//downloadFiles
						File partFile = null;
				        try
				        {
				        	// publishProgress(i) is sent before file i starts, so the bar shows
				        	// how many files are finished, e.g. 2 of 5 while the third downloads,
				        	// while the title shows the one-based number of the current file.
				        	mBuilder.setContentTitle("Downloading ... ("+(i+1)+"/"+AudioFiles2.size()+")");
				        	
				        	publishProgress(i);
				        	
				            /* Open a connection to that URL. */
				        	fileName = AudioFiles2.get(i) + ".m4a";
		 					File file = new File(folderPath,fileName);
		 					// An existing file is left untouched and not fetched again.
		 					if(!file.exists()) {	
		 						URL url = new URL(DownloadUrl + "audio/" + AudioFiles2.get(i) + ".m4a");

					            //open a URL connection.
					            URLConnection uConnection = url.openConnection();
					            uConnection.connect();

					            HttpClient httpclient = new DefaultHttpClient();
					            HttpGet httpget = new HttpGet( DownloadUrl + "audio/" + AudioFiles2.get(i) + ".m4a" ); 
					            HttpResponse response = httpclient.execute(httpget); //representation of the response
					            // A non-200 status aborts the request and moves on to the next
					            // name, leaving no file behind since nothing has been written yet.
					            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					                httpget.abort();
					                continue;
					            }

					           
					            //read the response from the server                    
					            InputStream content = new BufferedInputStream(response.getEntity().getContent(), 8192); 

					            //prepare to read the file to local storage
					            byte[] buffer = new byte[1024];
					            // The body is copied in 1024-byte chunks from an 8 KB buffered
					            // stream until read returns -1.
					            int length1 = 0;

					            // partFile marks a file that is being written and is cleared only
					            // after the stream is closed. The catch below can then delete a
					            // half-written file, so a later run finds it missing and fetches
					            // it again.
					            partFile = file;
					            OutputStream output = new FileOutputStream(file.getPath());
					           

					            /*
					             * In this loop write the buffer bytes to local storage.
					             */            
					            while ((length1 = content.read(buffer)) != -1) { 
					                output.write(buffer, 0, length1);
					            }

					            output.flush();
					            output.close();
					            partFile = null;

					          
					            httpget.abort();
					            content.close();    
		 					}
				        }
				        catch (Exception e)
				        {
				             // A failure on one file is swallowed and the loop continues with the
				             // next name.
				             e.getMessage();
				             if (partFile != null) partFile.delete();
				        }
					}
				}


				// The result is always null, and onPostExecute does not use it.
				return null;
			}

			/**
			 * Runs on the UI thread before doInBackground, posting a determinate bar at 0 of N
			 * under the same id that later updates replace.
			 */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				
				//Display the progress bar in notification bar					
				mBuilder.setProgress(AudioFiles2.size(), 0, false);
				mNotifyManager.notify(id, mBuilder.build());
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				// Runs on the UI thread for each publishProgress call; re-notifying with the same
				// id updates the existing notification instead of adding a new one.
				mBuilder.setProgress(AudioFiles2.size(), values[0], false);
				mNotifyManager.notify(id, mBuilder.build());			
				super.onProgressUpdate(values);
				
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				// Marks the builder complete and removes the bar, posts it, then cancels the same
				// id, which removes the notification.
				mBuilder.setContentText("Download complete");
				// Removes the progress bar
	            mBuilder.setProgress(0,0,false);
	            mBuilder.setAutoCancel(true);
	            mNotifyManager.notify(id, mBuilder.build());
	            
	            mNotifyManager.cancel(id);
										
			}
		}    
    
}
