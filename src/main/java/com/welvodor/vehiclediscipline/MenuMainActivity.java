/*
 * Builds a menu from the rows of tbl_Menu in a bundled database and keeps them in three static
 * parallel lists: serial numbers, the column-1 text and the column-2 range text. The list adapters
 * and row-click handlers all index these lists by the same position. On creation it styles a
 * custom action bar and starts a background status check against a web service. If the decrypted
 * reply lacks the expected token, a blocking dialog offers to retry or exit. Tapping a row opens a
 * quiz or sign-board screen with extras taken from the lists. The menus share the app, toggle a
 * language preference, or download missing audio files into the external cache folder while a
 * notification shows progress.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Activity that loads the menu rows, runs the status check and starts the per-row screens and the
 * audio download.
 */
public class MenuMainActivity extends AppCompatActivity {

    ShareExternalServer appUtil;

    ListView lv;
    /**
     * Indeterminate progress dialog that cannot be cancelled by the user. AsyncTaskRunner shows it
     * in onPreExecute and closes it in onPostExecute, so it must be built before the runner
     * executes.
     */
    ProgressDialog dialog;
    /**
     * Static handle to the preferences file named after this class's simple name. The
     * registration-id helpers at the end use the same file. This handle is read for the
     * LANG_MYAN_ENG key by both the options menu and the nested fragment's adapter.
     */
    static SharedPreferences prefs2;
    private CustomAdapter adapter;

    /**
     * Parallel lists filled in cursor order from tbl_Menu: column 0 goes to serialnoItems, column
     * 1 to koreanWords and column 2 to questionRange. They are static so the static
     * ArrayListFragment can read them. Every consumer uses the same index in all three, so they
     * must stay the same length.
     */
    static ArrayList<String> questionRange,koreanWords,serialnoItems;
    /**
     * Preference key under which the versionCode is saved next to REG_ID, so getRegistrationId can
     * reject an id stored by another build.
     */
    private static final String APP_VERSION = "appVersion";
    /**
     * Font loaded once in onCreate and reused by CustomListAdapter2 rows. If the asset load
     * throws, the exception is caught and this field keeps its previous value, which is null on
     * the first run.
     */
    static Typeface typeFace;
    static int picTotalCounter = 1;
    /**
     * Reset to false on every onCreate. When true, a download covers the whole AudioFiles list
     * instead of its first 5 or 31 names. In ArrayListFragment a false value blocks chapters
     * numbered above 6.
     */
    static boolean tempStatus2;
    String regId;
    String regId2;
    AsyncTask<Void, Void, String> registerBackGround;
    AsyncTask<Void, Void, String> shareRegidTask;
    public static final String REG_ID = "regId";
    /**
     * AudioFiles is read as the full list of audio base names. AudioFiles2 is rebuilt before each
     * download with only the names whose .m4a file is not yet on disk, and DownloadTask reads it
     * from its background thread.
     */
    static ArrayList<String> AudioFiles, AudioFiles2;
    /**
     * The last started download task; a new one is created for each download request.
     */
    DownloadTask downloadTask = null;
    /**
     * Base address for downloads; each file is fetched from this base plus "audio/" plus the name
     * and ".m4a".
     */
    String DownloadUrl = "http://downloads.example/EPSTopik/";
    /**
     * Notification id shared by every update of one download, so each notify call replaces the
     * same notification rather than adding another.
     */
    int id = 1;
    /**
     * Notification builder and manager set up just before a DownloadTask starts. They are mutated
     * from both the UI thread and the task's background thread.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    /**
     * Static cache of the last folder path resolved by getFolderPath.
     */
    static String folderPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, before any view or resource work.
        super.onCreate(savedInstanceState);

        appUtil = new ShareExternalServer();
        prefs2 = getSharedPreferences(MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

        // A missing or unreadable font asset only prints a stack trace, so the screen still opens
        // with the default typeface.
        try{
            typeFace=Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
        }catch (Exception e) {
            e.printStackTrace();
        }
        // The custom action-bar layout is inflated with no parent. The layout params place it at
        // wrap-content size on the left edge.
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.app_name));
        title.setTextColor(Color.BLACK);

        // The custom view replaces the default title, so the built-in title is turned off and
        // custom display is turned on.
        getSupportActionBar().setCustomView(v,params);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // The progress dialog is built here because AsyncTaskRunner.onPreExecute shows it right
        // away when execute is called below.
        dialog = new ProgressDialog(MenuMainActivity.this);
        dialog.setMessage("Please wait while checking ...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        new CheckPaidStatus();
        tempStatus2 = false;

        // The content view must be set before findViewById looks up the list further down. The
        // status check starts after it, so its dialog shows over the loaded layout.
        setContentView(R.layout.menu_main_activity);
        AsyncTaskRunner runner = new AsyncTaskRunner(this);
        runner.execute();

        // This button belongs to the inflated action-bar view, not to the content layout.
        ImageButton imgBt = (ImageButton) v.findViewById(R.id.imageButton);
        imgBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // items and names are parallel arrays. names drives the row text in
                // MySimpleArrayAdapter3 ("1" and "2"), and items[which] selects the branch below.
                // For example, tapping row 0 matches "ShareThisApp" and opens the share chooser,
                // while row 1 matches "MoreApps" and opens AdvertiseActivity.
                final CharSequence[] items = {"ShareThisApp","MoreApps"};
                final String[] names = {"1", "2"};
                MySimpleArrayAdapter3 lAdapter1 = new MySimpleArrayAdapter3(v.getContext(), android.R.layout.simple_list_item_1, names);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(v.getContext());
                builder1.setTitle("Select to do");
                builder1.setAdapter(lAdapter1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download branch checks only the first q names of AudioFiles, which
                        // is 5 unless tempStatus2 is true. For example, if 2 of those 5 files
                        // already exist, AudioFiles2 gets 3 names and the title reads "(1/3)".
                        // AudioFiles must hold at least q names.
                        if (TextUtils.equals("DownloadAudio",items[which])){
                            Integer q = 5;
                            if (tempStatus2 == true){
                                q = AudioFiles.size();
                            }
                            AudioFiles2 = new ArrayList<String>();
                            for (int t = 0 ; t < q;t++){
                                File fPath = new File(getFolderPath(getApplicationContext()), AudioFiles.get(t) + ".m4a");
                                if (!fPath.exists()){
                                    AudioFiles2.add(AudioFiles.get(t));
                                }
                            }

                            // The manager and builder must exist before execute, because
                            // DownloadTask.onPreExecute reads both on the UI thread straight away.
                            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            mBuilder = new NotificationCompat.Builder(getApplicationContext());
                            mBuilder.setAutoCancel(true);
                            mBuilder.setContentTitle("Downloading ... (1/" + AudioFiles2.size() + ")")
                                    .setContentText("Download in progress")
                                    .setSmallIcon(R.drawable.download_icon);
                            downloadTask = new DownloadTask(getApplicationContext());
                            downloadTask.execute();
                        }
                        else if (TextUtils.equals("MyanEng",items[which])){
                            // Any stored ShowTran value other than "Hide", an empty string or null
                            // counts as showing, so it flips to "Hide". Otherwise "Show" is
                            // stored. For example, a value never set (null) becomes "Show".
                            MyUtilities myTSC = new MyUtilities();
                            if (!TextUtils.equals(myTSC.getPreferenceValue(getApplicationContext(), "ShowTran"), "Hide") && !TextUtils.equals(myTSC.getPreferenceValue(getApplicationContext(), "ShowTran"), "") && !TextUtils.equals(myTSC.getPreferenceValue(getApplicationContext(), "ShowTran"), null)){
                                myTSC.storePreferenceKeyValue(getApplicationContext(),"ShowTran","Hide");
                                Toast.makeText(getApplicationContext(),"Hide Translation!" , Toast.LENGTH_SHORT).show();

                            }
                            else{
                                myTSC.storePreferenceKeyValue(getApplicationContext(), "ShowTran", "Show");
                                Toast.makeText(getApplicationContext(),"Show Translation!" , Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (TextUtils.equals("ChangeFont",items[which])){
                            // fonts and fonts2 hold the same labels: fonts2 feeds the
                            // single-choice adapter and fonts is matched in the click handler.
                            final CharSequence[] fonts = {"Text Size 14","Text Size 18","Text Size 22"};
                            final String[] fonts2 = {"Text Size 14","Text Size 18","Text Size 22"};

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(v.getContext(),
                                    android.R.layout.simple_list_item_single_choice, fonts2);
                            AlertDialog.Builder builder3 = new AlertDialog.Builder(v.getContext());
                            TextView textView = new TextView(v.getContext());
                            textView.setText("Font Size");
                            textView.setBackgroundColor(Color.DKGRAY);
                            textView.setPadding(10, 10, 10, 10);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(Color.WHITE);
                            textView.setTextSize(20);
                            // Maps the stored size to the checked row of the dialog: 14 becomes 0,
                            // 18 becomes 1 and 22 becomes 2. With no stored value, row 0 is
                            // checked.
                            int Defaultlabelno = 0;
                            MyUtilities myTSC3 = new MyUtilities();
                            if (!TextUtils.equals(myTSC3.getPreferenceValue(v.getContext(), "TextSize"),"")){
                                Defaultlabelno = Integer.valueOf(myTSC3.getPreferenceValue(v.getContext(), "TextSize"));
                                if (Defaultlabelno == 14){
                                    Defaultlabelno = 0;
                                }
                                else if (Defaultlabelno == 18){
                                    Defaultlabelno = 1;
                                }
                                else if (Defaultlabelno == 22){
                                    Defaultlabelno = 2;
                                }
                            }

                            builder3.setCustomTitle(textView);
                            // Each choice stores its size and closes the dialog. It then installs
                            // a new CustomListAdapter2 built with the application context. That
                            // constructor reads TextSize only once, so a new adapter is needed for
                            // the list to draw at the new size.
                            builder3.setSingleChoiceItems(adapter, Defaultlabelno, new DialogInterface.OnClickListener()  {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MyUtilities myTSC3 = new MyUtilities();
                                    if (TextUtils.equals("Text Size 14", fonts[which])){
                                        myTSC3.storePreferenceKeyValue(v.getContext(),"TextSize", "14");
                                        dialog.cancel();
                                        // Rebuild the list with the new text size
                                        lv = (ListView) findViewById(R.id.listView);
                                        lv.setBackgroundColor(Color.parseColor("#ccffff"));
                                        CustomListAdapter2 adapter2 = new CustomListAdapter2(getApplicationContext());
                                        lv.setAdapter(adapter2);
                                    }
                                    else if (TextUtils.equals("Text Size 18", fonts[which])){
                                        myTSC3.storePreferenceKeyValue(v.getContext(),"TextSize", "18");
                                        dialog.cancel();
                                        // Rebuild the list with the new text size
                                        lv = (ListView) findViewById(R.id.listView);
                                        lv.setBackgroundColor(Color.parseColor("#ccffff"));
                                        CustomListAdapter2 adapter2 = new CustomListAdapter2(getApplicationContext());
                                        lv.setAdapter(adapter2);
                                    }
                                    else if (TextUtils.equals("Text Size 22", fonts[which])){
                                        myTSC3.storePreferenceKeyValue(v.getContext(),"TextSize", "22");
                                        dialog.cancel();
                                        // Rebuild the list with the new text size
                                        lv = (ListView) findViewById(R.id.listView);
                                        lv.setBackgroundColor(Color.parseColor("#ccffff"));
                                        CustomListAdapter2 adapter2 = new CustomListAdapter2(getApplicationContext());
                                        lv.setAdapter(adapter2);
                                    }

                                }
                            });
                            AlertDialog alert3 = builder3.create();
                            alert3.show();
                        }
                        else if (TextUtils.equals("Info",items[which])){
                            Intent intent = new Intent();
                            intent.setClass(v.getContext(), InformationForm.class);
                            startActivity(intent);
                        }
                        else if (TextUtils.equals("MoreApps",items[which])){
                            Intent intent = new Intent();
                            intent.setClass(v.getContext(), AdvertiseActivity.class);
                            startActivity(intent);
                        }
                        else if (TextUtils.equals("ShareThisApp",items[which])){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // The share text is the store page address built from this app's
                            // package name.
                            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + getPackageName() );
                            startActivity(Intent.createChooser(sendIntent, "Share"));
                        }
                        else if (TextUtils.equals("Aboutus",items[which])){
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), AboutUs.class);
                            startActivity(intent);
                        }
                    }
                });
                AlertDialog alert = builder1.create();
                alert.show();
            }
        });

        // The static lists are replaced on every onCreate, so rows from an earlier instance are
        // dropped before the table is read again.
        questionRange = new ArrayList<>();
        koreanWords = new ArrayList<>();
        serialnoItems = new ArrayList<>();

        DataBaseHelper myDbHelper = new DataBaseHelper(getApplicationContext());
        myDbHelper = new DataBaseHelper(getApplicationContext());

        // An IOException while preparing the database file is turned into an Error, which ends the
        // app rather than showing an empty menu.
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
            SQLiteDatabase db = myDbHelper.getReadableDatabase();

            Cursor cursor;
            // SELECT * depends on the column order: index 0 is the serial number, 1 is the text
            // shown as the chapter line and 2 is the range text.
            cursor = db.rawQuery("SELECT * FROM tbl_Menu", null);
            while (cursor.moveToNext()) {
                serialnoItems.add(cursor.getString(0));
                questionRange.add(cursor.getString(2));

                koreanWords.add(cursor.getString(1));
            }
            // The cursor and helper are closed before the adapter is set. The lists already hold
            // copies of the strings, so the adapter does not need the database.
            cursor.close();
            myDbHelper.close();

        } catch (SQLException sqle) {
            throw sqle;
        }catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        lv = (ListView) findViewById(R.id.listView);
        lv.setBackgroundColor(Color.parseColor("#ccffff"));
        // The cast to Context picks the constructor that reads the TextSize preference. Without
        // it, the MenuMainActivity overload would be chosen and the rows would stay at the default
        // size 14.
        CustomListAdapter2 adapter2 = new CustomListAdapter2((Context) this);
        lv.setAdapter(adapter2);

        // Dispatches on the row's serial number. "32" opens a level chooser, "31" opens the
        // sign-board screen, and any other serial opens the quiz screen with that row's range.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String  db_exp = "";
                db_exp = koreanWords.get(position);

                // Each level passes a fixed question_range (10, 30, 50, 70 or 100) and a
                // total_mark taken from the matching per_level string with "%" removed. For
                // example, a per_level_2 value of "60%" would be passed as "60". All levels use
                // Template_2.
                if (TextUtils.equals(serialnoItems.get(position), "32")){
                    final CharSequence[] items = {"Level_1","Level_2","Level_3","Level_4","Level_5"};
                    final String[] names = {"1", "2","3","4","5"};
                    MySimpleArrayAdapter4 lAdapter1 = new MySimpleArrayAdapter4(parent.getContext(), android.R.layout.simple_list_item_1, names);
                    AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
                    builder.setTitle("Text Your Knowledge!");
                    builder.setAdapter(lAdapter1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (TextUtils.equals("Level_1",items[which])){
                                Intent intent = new Intent();
                                intent.putExtra("korean_word", koreanWords.get(position));
                                intent.putExtra("myanmar_word", koreanWords.get(position));
                                intent.putExtra("question_range", "10");
                                intent.putExtra("total_mark", getResources().getString(R.string.per_level_1).replace("%", ""));
                                intent.putExtra("template_name", "Template_2");
                                intent.setClass(view.getContext(), Unit_1.class);
                                startActivity(intent);
                            }
                            else if (TextUtils.equals("Level_2",items[which])){
                                Intent intent = new Intent();
                                intent.putExtra("korean_word", koreanWords.get(position));
                                intent.putExtra("myanmar_word", koreanWords.get(position));
                                intent.putExtra("question_range", "30");
                                intent.putExtra("total_mark", getResources().getString(R.string.per_level_2).replace("%", ""));
                                intent.putExtra("template_name", "Template_2");
                                intent.setClass(view.getContext(), Unit_1.class);
                                startActivity(intent);
                            }
                            else if (TextUtils.equals("Level_3",items[which])){
                                Intent intent = new Intent();
                                intent.putExtra("korean_word", koreanWords.get(position));
                                intent.putExtra("myanmar_word", koreanWords.get(position));
                                intent.putExtra("question_range", "50");
                                intent.putExtra("total_mark", getResources().getString(R.string.per_level_3).replace("%", ""));
                                intent.putExtra("template_name", "Template_2");
                                intent.setClass(view.getContext(), Unit_1.class);
                                startActivity(intent);
                            }
                            else if (TextUtils.equals("Level_4",items[which])){
                                Intent intent = new Intent();
                                intent.putExtra("korean_word", koreanWords.get(position));
                                intent.putExtra("myanmar_word", koreanWords.get(position));
                                intent.putExtra("question_range", "70");
                                intent.putExtra("total_mark", getResources().getString(R.string.per_level_4).replace("%", ""));
                                intent.putExtra("template_name", "Template_2");
                                intent.setClass(view.getContext(), Unit_1.class);
                                startActivity(intent);
                            }
                            else if (TextUtils.equals("Level_5",items[which])){
                                Intent intent = new Intent();
                                intent.putExtra("korean_word", koreanWords.get(position));
                                intent.putExtra("myanmar_word", koreanWords.get(position));
                                intent.putExtra("question_range", "100");
                                intent.putExtra("total_mark", getResources().getString(R.string.per_level_5).replace("%", ""));
                                intent.putExtra("template_name", "Template_2");
                                intent.setClass(view.getContext(), Unit_1.class);
                                startActivity(intent);
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else if (TextUtils.equals(serialnoItems.get(position), "31")){
                    Intent intent = new Intent();
                    intent.putExtra("korean_word", koreanWords.get(position));
                    intent.putExtra("myanmar_word", koreanWords.get(position));
                    intent.putExtra("question_range", questionRange.get(position).replace("[","").replace("]", ""));
                    intent.putExtra("REF_NO", serialnoItems.get(position));
                    intent.putExtra("template_name", "Template_1");
                    intent.setClass(view.getContext(), SignBoardActivity.class);
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent();
                    intent.putExtra("korean_word", koreanWords.get(position));
                    intent.putExtra("myanmar_word", koreanWords.get(position));
                    intent.putExtra("question_range", questionRange.get(position).replace("[","").replace("]", ""));
                    intent.putExtra("REF_NO", serialnoItems.get(position));
                    intent.putExtra("template_name", "Template_1");
                    intent.setClass(view.getContext(), Unit_1.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Holds a row's child views in the row's tag, so a recycled row does not look them up again.
     */
    private static class ViewHolder {
        ImageView iv;
        TextView tv_English;
        TextView tv_Korean;
        TextView tv_chapter;
    }

    /**
     * Draws one row per tbl_Menu entry from the static lists. The row count comes from
     * serialnoItems, so the other two lists must have at least as many entries.
     */
    class CustomListAdapter2 extends BaseAdapter {
        private Context myContext;
        private LayoutInflater inflate;
        public ImageLoader imageLoader;
        MyUtilities textSizeObj = new MyUtilities();
        /**
         * These default sizes of 14 stand unless the Context constructor parses a stored TextSize.
         * From a stored "18", the title size becomes 20 and the body size 18. A value that fails
         * to parse, such as an empty string, gives 16 and 14.
         */
        int titleTsize = 14;
        int bodyTsize = 14;
        public CustomListAdapter2(Context myContext) {
            this.myContext = myContext;
            try {
                titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(myContext, "TextSize")) + 2;
                bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(myContext, "TextSize"));
            } catch (Exception e) {
                titleTsize = 16;
                bodyTsize = 14;
            }
        }
        /**
         * This overload only keeps the context and inflater and never reads TextSize, so both
         * sizes stay at 14.
         */
        public CustomListAdapter2(MenuMainActivity myContext) {
            inflate = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.myContext = myContext;
        }

        @Override
        public int getCount() {

            return serialnoItems.size();
        }

        /**
         * Returns the position itself rather than row data. Click handlers read the static lists
         * by position instead.
         */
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

            // A row layout is inflated and its holder attached only when the list has no recycled
            // view to reuse.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) myContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.home_list_item, parent,
                        false);
                ViewHolder holder = new ViewHolder();
                holder.iv = (ImageView) convertView.findViewById(R.id.imageView1);
                holder.tv_English = (TextView) convertView
                        .findViewById(R.id.tv_english);
                holder.tv_chapter = (TextView) convertView
                        .findViewById(R.id.tv_chapter);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // The column-1 text goes on the chapter line, in the loaded font at the body size.
            holder.tv_chapter.setText(koreanWords.get(position));
            holder.tv_chapter.setTextColor(Color.BLACK);
            holder.tv_chapter.setTypeface(typeFace);
            holder.tv_chapter.setTextSize(bodyTsize) ;
            // Serial "32" shows the raw range text in red with pin2. Serial "31" shows the raw
            // range text with pin3. Every other row wraps the range between qurestion_str_1 and
            // qurestion_str_2 in black italic. For example, "1-20" becomes str_1 + " 1-20 " +
            // str_2.
            if (TextUtils.equals(serialnoItems.get(position), "32")){
                holder.tv_English.setPadding(0,5,0,0);
                holder.tv_English.setText(questionRange.get(position));
                holder.tv_English.setTextColor(Color.RED);
                holder.tv_English.setTextSize(bodyTsize);
                holder.tv_English.setTypeface(typeFace);
                holder.iv.setImageResource(R.drawable.pin2);
            }
            else if (TextUtils.equals(serialnoItems.get(position), "31")){
                holder.tv_English.setPadding(0,5,0,0);
                holder.tv_English.setText(questionRange.get(position));
                holder.tv_English.setTextSize(bodyTsize);
                holder.tv_English.setTypeface(typeFace);
                holder.iv.setImageResource(R.drawable.pin3);
            }
            else{
                holder.tv_English.setPadding(0,5,0,0);
                holder.tv_English.setText(getResources().getString(R.string.qurestion_str_1) + " " + questionRange.get(position) + " " + getResources().getString(R.string.qurestion_str_2));
                holder.tv_English.setTextColor(Color.BLACK);
                holder.tv_English.setTextSize(bodyTsize);
                holder.tv_English.setTypeface(typeFace, Typeface.ITALIC);
                holder.iv.setImageResource(R.drawable.pin);
            }

            return convertView;
        }
    }

    /**
     * Runs the status check. onPreExecute shows the progress dialog, doInBackground calls the web
     * service, and onPostExecute decides whether to block the screen.
     */
    class AsyncTaskRunner extends AsyncTask<String, String, String> {

        EncryptDecrypt myED = new EncryptDecrypt();
        Context myV;
        // Constructor
        AsyncTaskRunner(Context v) {
            myV = v;
        }

        @Override
        protected String doInBackground(String... params) {

            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            WebserviceCall2 objTPE = new WebserviceCall2();
            // Sends the package name and the device's ANDROID_ID joined by "|" as the
            // CheckAppStatus argument, and returns the raw reply string.
            String st1 =  objTPE.runQuery("CheckAppStatus", getPackageName() + "|" + android_id, "");
            return st1;
        }

        @Override
        protected void onPostExecute(String value) {
            // The progress dialog is closed first, whatever the reply turns out to be.
            dialog.cancel();
            String result = value;
            final String[] Results = {"", ""};

            // If decryption throws, result keeps the raw reply, and the checks below run on that
            // text.
            try {
                result = myED.Decrypt(value, "DECRYPT_KEY_PLACEHOLDER");
            } catch (Exception eee) {
            }

            // The token is the second "|"-separated field. For example, "A|B|C" gives "B". A reply
            // with no "|" raises an index exception, so "error" is used, which never matches the
            // expected token.
            try {
                Results[1] = result.split("\\|")[1];
            } catch (Exception e) {
                Results[1] = "error";
            }
            // A reply starting like a Java or library exception name, or with "anyType", is
            // treated as a failed call. The message then comes from the consonant string resource,
            // not from the reply.
            if (result.startsWith("java") || result.startsWith("org") || result.startsWith("Exception") || result.startsWith("anyType") || result.startsWith("java")) {
                // an error occured
                DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        switch (id) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                AsyncTaskRunner runner2 = new AsyncTaskRunner(myV);
                                runner2.execute();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                MenuMainActivity.this.finish();
                                break;
                        }
                    }
                };

                // A message must be set for the dialog to include its message view. The
                // placeholder text is replaced right after with the resource text in the loaded
                // font at size 15. The dialog cannot be cancelled, so the user must pick a button.
                AlertDialog alert = new AlertDialog.Builder(myV).setCancelable(false).setTitle("Info!!").setIcon(R.drawable.main_bullet).setMessage("Hello world").setPositiveButton("Exit",positive).setNegativeButton("Try Again!",positive).show();
                TextView message =(TextView) alert.findViewById(android.R.id.message);
                message.setText(myV.getResources().getString(R.string.consonant));
                message.setTextSize(15);
                Typeface typeFace=Typeface.createFromAsset(myV.getAssets(), "ZAWGYI-ONE-20051130.TTF");
                message.setTypeface(typeFace);
                alert.show();

            } else if (TextUtils.equals("OK2017", Results[1]) == false) {
                DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        switch (id) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                AsyncTaskRunner runner2 = new AsyncTaskRunner(myV);
                                runner2.execute();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                MenuMainActivity.this.finish();
                                break;
                        }
                    }
                };

                AlertDialog alert = new AlertDialog.Builder(myV).setCancelable(false).setTitle("Info!!").setIcon(R.drawable.main_bullet).setMessage("Hello world").setPositiveButton("Exit",positive).setNegativeButton("Try Again!",positive).show();
                TextView message =(TextView) alert.findViewById(android.R.id.message);
                message.setText(result);
                message.setTextSize(15);
                Typeface typeFace=Typeface.createFromAsset(myV.getAssets(), "ZAWGYI-ONE-20051130.TTF");
                message.setTypeface(typeFace);
                alert.show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is visible during the
            // network call.
            dialog.show();
        }

    }

    /**
     * Resolves a folder named after the package inside the external cache directory, creating it
     * if it is missing. It stores the absolute path in folderPath and returns it with a trailing
     * "/". If an exception occurs, the previously cached value is returned.
     */
    public static String getFolderPath(Context cont) {
        try{
            File file = new File(cont.getExternalCacheDir(), cont.getPackageName() + "/");
            if (!file.exists()) {
                file.mkdirs();
                folderPath = file.getAbsolutePath();
            }
            else if (file.exists()){
                folderPath = file.getAbsolutePath();
            }
        }
        catch (Exception e){

        }

        return folderPath + "/";
    }

    /**
     * Downloads each name in AudioFiles2 one after another into the cache folder, updating the
     * shared notification as it goes.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            int count;

            // The folder is resolved once, and every file in this run is written there.
            String s = getFolderPath(context);

            if (isCancelled()) {
                cancel(true);
            } else {
                for (int i = 0; i < AudioFiles2.size(); i++) {
                    File partFile = null;
                    try {
                        // The title is updated before publishProgress, so the notify in
                        // onProgressUpdate shows the new count. For example, with i = 0 of 3 files
                        // the title becomes "(1/3)".
                        mBuilder.setContentTitle("Downloading ... (" + (i + 1) + "/" + AudioFiles2.size() + ")");
                        publishProgress(i);
                        File file = new File(s, AudioFiles2.get(i) + ".m4a");
                        // A file that already exists is skipped, even though AudioFiles2 was built
                        // from missing names, since it may have appeared since then.
                        if (!file.exists()) {
                            // A URLConnection is opened and connected first; the bytes themselves
                            // are read from the HttpClient GET that follows.
                            URL url = new URL(DownloadUrl + "audio/" + AudioFiles2.get(i) + ".m4a");
                            URLConnection conection = url.openConnection();
                            conection.connect();

                            HttpClient client = new DefaultHttpClient();
                            HttpGet get = new HttpGet(DownloadUrl + "audio/" + AudioFiles2.get(i) + ".m4a");
                            HttpResponse response = client.execute(get);
                            // A non-200 status aborts the request and moves on to the next name,
                            // so no file is created for it.
                            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                                get.abort();
                                continue;
                            }
                            InputStream is = response.getEntity().getContent();
                            // The response body goes through an 8 KB buffered stream and is copied
                            // to the file in 1 KB chunks until read returns -1.
                            BufferedInputStream bis = new BufferedInputStream(is, 1024 * 8);
                            byte[] buffer = new byte[1024];

                            // partFile marks the file that is being written. If an exception
                            // occurs before it is reset to null, the catch block deletes the
                            // partial file, and a completed file is kept.
                            partFile = file;
                            FileOutputStream out = new FileOutputStream(file.getPath());

                            while ((count = bis.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }

                            out.flush();
                            out.close();
                            partFile = null;
                            get.abort();
                            bis.close();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        if (partFile != null) {
                            partFile.delete();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar's maximum is the number of files, starting at 0. The first
            // notification is posted before the background loop begins.
            mBuilder.setProgress(AudioFiles2.size(), 0, false);
            mNotifyManager.notify(id, mBuilder.build());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the loop index, so the bar shows how many files were started before the
            // current one. For example, the third file of 5 shows 2 of 5.
            mBuilder.setProgress(AudioFiles2.size(), values[0], false);
            mNotifyManager.notify(id, mBuilder.build());
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Posts a final "Download complete" notification without a bar, then cancels that same
            // id so it is removed.
            mBuilder.setContentText("Download complete");
            mBuilder.setProgress(0, 0, false);
            mBuilder.setAutoCancel(true);
            mNotifyManager.notify(id, mBuilder.build());
            mNotifyManager.cancel(id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu resource; returning true makes it shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled id returns true after acting, so only unmatched items reach the submenu and
        // toast handling at the end.
        int id = item.getItemId();
        if (id == R.id.our_apps){
            Intent intent = new Intent();
            intent.setClass(this, AdvertiseActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.about) {
            Intent intent = new Intent();
            intent.setClass(this, AboutUs.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.share_app) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Unlike the action-bar share, this one uses the package name as a literal string.
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + "com.welvodor.vehiclediscipline");
            startActivity(Intent.createChooser(sendIntent, "Share"));
            return true;
        }
        // Flips LANG_MYAN_ENG from "" or "0" to "1", or from any other value to "0", and shows a
        // toast for the new language. It then reloads the three static lists from tbl_Menu. For
        // example, a stored "1" becomes "0" and the toast reads "In Myanmar!".
        if (id == R.id.lang_change){
            DataBaseHelper myDbHelper = new DataBaseHelper(getApplicationContext());
            myDbHelper = new DataBaseHelper(getApplicationContext());

            try {
                myDbHelper.createDataBase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }
            try {
                myDbHelper.openDataBase();
                SQLiteDatabase db = myDbHelper.getReadableDatabase();
                // New list objects are assigned to the static fields. The adapters read these
                // fields on each call, so later draws use the reloaded rows.
                questionRange = new ArrayList<>();
                koreanWords = new ArrayList<>();
                serialnoItems = new ArrayList<>();
                Cursor cursor;
                cursor = db.rawQuery("SELECT * FROM tbl_Menu", null);
                String lang = prefs2.getString("LANG_MYAN_ENG","");
                if (TextUtils.equals(lang, "") || TextUtils.equals(lang, "0")){
                    SharedPreferences.Editor editor = prefs2.edit();
                    editor.putString("LANG_MYAN_ENG", "1"); //"0" for Myanmar
                    editor.commit();
                    Toast.makeText(MenuMainActivity.this, "In English!", Toast.LENGTH_SHORT).show();
                }
                else{
                    SharedPreferences.Editor editor = prefs2.edit();
                    editor.putString("LANG_MYAN_ENG", "0"); //"0" for Myanmar
                    editor.commit();
                    Toast.makeText(MenuMainActivity.this, "In Myanmar!", Toast.LENGTH_SHORT).show();
                }
                lang = prefs2.getString("LANG_MYAN_ENG","");
                while (cursor.moveToNext()) {
                    koreanWords.add(cursor.getString(1));
                    serialnoItems.add(cursor.getString(0));
                    questionRange.add(cursor.getString(2));
                }
                cursor.close();
                myDbHelper.close();
                return true;

            } catch (Exception sqle) {
                throw new Error("Unable to create database");
            }
        }
        if (id == R.id.info_link){
            Intent intent = new Intent();
            intent.setClass(this, InformationForm.class);
            startActivity(intent);
            return true;
        }
        // The menu download checks the first 31 names of AudioFiles unless tempStatus2 is true.
        // AudioFiles must therefore hold at least 31 names. Otherwise it follows the same steps as
        // the action-bar download.
        if (id == R.id.download_files){
            Integer q = 31;
            if (tempStatus2 == true){
                q = AudioFiles.size();
            }
            AudioFiles2 = new ArrayList<String>();
            for (int t = 0 ; t < q;t++){
                File fPath = new File(getFolderPath(getApplicationContext()), AudioFiles.get(t) + ".m4a");
                if (!fPath.exists()){
                    AudioFiles2.add(AudioFiles.get(t));
                }
            }

            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle("Downloading ... (1/" + AudioFiles2.size() + ")")
                    .setContentText("Download in progress")
                    .setSmallIcon(R.drawable.download_icon);
            downloadTask = new DownloadTask(getApplicationContext());
            downloadTask.execute();
            return true;
        }

        // Handle action bar actions click
        if (item.hasSubMenu()) {
            return false;
        } else {
            Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    /**
     * List fragment over serialnoItems that reads the activity's static lists and preference.
     * Because it is static, it cannot reach instance fields such as the progress dialog.
     */
    public static class ArrayListFragment extends ListFragment {
        Context myContext;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The rows are drawn by MyArrayAdapter's own getView, which inflates home_list_item
            // for each row.
            setListAdapter(new MyArrayAdapter(getActivity(), R.id.textview1,
                    android.R.layout.simple_list_item_1, serialnoItems));
        }


        @Override
        public void onListItemClick(ListView lv, View v, int position, long id) {
            Intent intent = new Intent();
            // getItem returns the serial string at this position; an empty serial does nothing.
            String myStr = (String) getListAdapter().getItem(position);
            if (TextUtils.equals(myStr,"")){

            }
            else {
                // Dispatches on the column-1 text. "" opens Intro_Activity with the range text as
                // Eng_Or_MM. "3", "4" and "5" open Unit_1 with ques_type_no 26, 27 and 28 and
                // General_Temp_2. Any other value is parsed as a chapter number.
                if (TextUtils.equals(koreanWords.get(position),"")) {
                    Intent intent2 = new Intent();
                    intent2.setClass(getActivity(), Intro_Activity.class);
                    intent2.putExtra("Eng_Or_MM",questionRange.get(position));
                    startActivity(intent2);
                }
                else if (TextUtils.equals(koreanWords.get(position),"3")) {
                    intent.putExtra("sub_name", koreanWords.get(position));
                    intent.putExtra("sub_no", "");
                    intent.putExtra("chap_no", koreanWords.get(position));
                    intent.putExtra("chap_title", koreanWords.get(position));
                    intent.putExtra("ques_type_no", "26");
                    intent.putExtra("block_type_no", "1");
                    intent.putExtra("template_name", "General_Temp_2");
                    intent.setClass(getActivity(), Unit_1.class);
                    startActivity(intent);
                }
                else if (TextUtils.equals(koreanWords.get(position),"4")) {
                    intent.putExtra("sub_name", koreanWords.get(position));
                    intent.putExtra("sub_no", "");
                    intent.putExtra("chap_no", koreanWords.get(position));
                    intent.putExtra("chap_title", koreanWords.get(position));
                    intent.putExtra("ques_type_no", "27");
                    intent.putExtra("block_type_no", "1");
                    intent.putExtra("template_name", "General_Temp_2");
                    intent.setClass(getActivity(), Unit_1.class);
                    startActivity(intent);
                }
                else if (TextUtils.equals(koreanWords.get(position),"5")) {
                    intent.putExtra("sub_name", koreanWords.get(position));
                    intent.putExtra("sub_no", "");
                    intent.putExtra("chap_no", koreanWords.get(position));
                    intent.putExtra("chap_title", koreanWords.get(position));
                    intent.putExtra("ques_type_no", "28");
                    intent.putExtra("block_type_no", "1");
                    intent.putExtra("template_name", "General_Temp_2");
                    intent.setClass(getActivity(), Unit_1.class);
                    startActivity(intent);
                }
                else {
                    // Any value reaching here must parse as an integer. When tempStatus2 is false,
                    // chapters above 6 show the buyer message: "7" shows the dialog, while "6"
                    // opens normally. Allowed chapters relaunch MenuMainActivity with chap_no and
                    // chap_title.
                    if (tempStatus2 == false && Integer.valueOf(koreanWords.get(position)) > 6){
                        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                            // Positive ("Info") opens InformationForm; negative ("OK") just closes
                            // the dialog.
                            public void onClick(DialogInterface dialog, int id) {
                                switch (id) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), InformationForm.class);
                                        startActivity(intent);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        // The placeholder message ensures the message view exists; it is then
                        // replaced with the buyer_message resource in the loaded font.
                        AlertDialog alert = new AlertDialog.Builder(getActivity()).setTitle("Info!!").setIcon(R.drawable.main_bullet).setMessage("Hello world").setPositiveButton("Info",positive).setNegativeButton("OK",positive).show();
                        TextView message =(TextView) alert.findViewById(android.R.id.message);
                        message.setText(R.string.buyer_message);
                        message.setTextSize(15);
                        message.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF"));
                        alert.show();
                    }
                    else {
                        intent.putExtra("chap_no", koreanWords.get(position));
                        intent.putExtra("chap_title", koreanWords.get(position));
                        intent.setClass(getActivity(), MenuMainActivity.class);
                        startActivity(intent);
                    }
                }

            }
        }

        private class MyArrayAdapter extends ArrayAdapter<String> {
            public MyArrayAdapter(Context context, int textViewResourceId,
                                  int textViewResourceId1, ArrayList<String> list) {
                super(context, textViewResourceId, textViewResourceId1, list);

                // Stores the context in the enclosing fragment's field, which getView uses to get
                // the inflater.
                myContext = context;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) myContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.home_list_item, parent,
                            false);
                    ViewHolder holder = new ViewHolder();
                    holder.iv = (ImageView) convertView.findViewById(R.id.imageView1);
                    holder.tv_English = (TextView) convertView
                            .findViewById(R.id.tv_english);
                    holder.tv_chapter = (TextView) convertView
                            .findViewById(R.id.tv_chapter);
                    convertView.setTag(holder);
                }
                ViewHolder holder = (ViewHolder) convertView.getTag();
                // A "1" row acts as a header. It is not clickable or focusable, uses a blank pin,
                // and sets its background to the same colour as the chapter text, which hides that
                // text.
                if (TextUtils.equals(koreanWords.get(position), "1")){
                    convertView.setClickable(false);
                    convertView.setEnabled(false);
                    convertView.setFocusableInTouchMode(false);
                    convertView.setFocusable(false);
                    holder.tv_English.setPadding(5,5,0,15);
                    holder.tv_English.setText(questionRange.get(position));
                    holder.iv.setImageResource(R.drawable.pin_blank);
                    convertView.setBackgroundColor(Color.parseColor("#ccffff"));
                    holder.tv_chapter.setTextColor(Color.parseColor("#ccffff"));
                    String lang = prefs2.getString("LANG_MYAN_ENG","");
                    if (TextUtils.equals(lang, "")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                    else if (TextUtils.equals(lang,"1")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                    else if (TextUtils.equals(lang,"0")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                }
                else if (TextUtils.equals(koreanWords.get(position), "2")){
                    holder.iv.setImageResource(R.drawable.bulb);
                    holder.tv_chapter.setText(koreanWords.get(position));
                    holder.tv_chapter.setTextColor(Color.BLACK);
                    holder.tv_English.setText(questionRange.get(position));
                    String lang = prefs2.getString("LANG_MYAN_ENG","");
                    if (TextUtils.equals(lang, "")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                    else if (TextUtils.equals(lang,"1")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                    else if (TextUtils.equals(lang,"0")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                }
                else if (TextUtils.equals(koreanWords.get(position), "3")){
                    holder.iv.setImageResource(R.drawable.pin);
                    holder.tv_chapter.setText(koreanWords.get(position));
                    holder.tv_chapter.setTextColor(Color.BLACK);
                    holder.tv_English.setText(questionRange.get(position));
                    String lang = prefs2.getString("LANG_MYAN_ENG","");
                    if (TextUtils.equals(lang, "")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                    else if (TextUtils.equals(lang,"1")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                    else if (TextUtils.equals(lang,"0")){
                        holder.tv_English.setText(questionRange.get(position));
                    }
                }
                else{
                    Toast.makeText(getActivity(),"Reach Here!", Toast.LENGTH_LONG).show();
                }

                return convertView;
            }
        }
    }

    /**
     * Two-line rows for the action-bar chooser. Value "1" shows to_do_3 over to_do_m_4 and "2"
     * shows to_do_5 over to_do_m_6. Each row is newly inflated, so convertView is never reused.
     */
    class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter3(Context context, int textViewResourceId, String[] values) {
            // A resource id of -1 is passed because getView always inflates its own mytesting3
            // layout instead of using the default.
            super(context, -1, values);
            this.context = context;
            this.values = values;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
            TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
            if (TextUtils.equals(values[position], "1")) {

                textView.setText(getResources().getString(R.string.to_do_3));
                textView2.setText(getResources().getString(R.string.to_do_m_4));
            } else if (TextUtils.equals(values[position], "2")) {
                textView.setText(getResources().getString(R.string.to_do_5));
                textView2.setText(getResources().getString(R.string.to_do_m_6));
            }

            // The font is loaded from assets on every getView call, with size 16 for the title and
            // 12 for the subtitle.
            Typeface typeFace=Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
            textView.setTypeface(typeFace);
            textView.setTextSize(16);
            textView2.setTypeface(typeFace);
            textView2.setTextSize(12);
            return rowView;
        }
    }

    /**
     * Three-line rows for the five quiz levels. The values "1" to "5" pick the level name, a
     * question-count line and a score line.
     */
    class MySimpleArrayAdapter4 extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter4(Context context, int textViewResourceId, String[] values) {
            super(context, -1, values);
            this.context = context;
            this.values = values;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting4, parent, false);
            TextView textView = (TextView) rowView.findViewById(R.id.mytitle1);
            TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);
            TextView textView3 = (TextView) rowView.findViewById(R.id.mytitle3);
            if (TextUtils.equals(values[position], "1")) {

                textView.setText(getResources().getString(R.string.level_1));
                // The middle line wraps the level's question count between que_text_1 and
                // que_text_2. The third line reads per_level_N + "/" + Q_level_N.
                textView2.setText(getResources().getString(R.string.que_text_1) + " " + getResources().getString(R.string.Q_level_1) + " " + getResources().getString(R.string.que_text_2));
                textView3.setText(getResources().getString(R.string.per_level_1) + "/" + getResources().getString(R.string.Q_level_1));
            } else if (TextUtils.equals(values[position], "2")) {
                textView.setText(getResources().getString(R.string.level_2));
                textView2.setText(getResources().getString(R.string.que_text_1) + " " +  getResources().getString(R.string.Q_level_2) + " " + getResources().getString(R.string.que_text_2));
                textView3.setText(getResources().getString(R.string.per_level_2) + "/" + getResources().getString(R.string.Q_level_2));
            }
            else if (TextUtils.equals(values[position], "3")) {
                textView.setText(getResources().getString(R.string.level_3));
                textView2.setText(getResources().getString(R.string.que_text_1) + " " + getResources().getString(R.string.Q_level_3) + " " + getResources().getString(R.string.que_text_2));
                textView3.setText(getResources().getString(R.string.per_level_3) + "/" + getResources().getString(R.string.Q_level_3));
            } else if (TextUtils.equals(values[position], "4")) {
                textView.setText(getResources().getString(R.string.level_4));
                textView2.setText(getResources().getString(R.string.que_text_1) + " " + getResources().getString(R.string.Q_level_4) + " " + getResources().getString(R.string.que_text_2));
                textView3.setText(getResources().getString(R.string.per_level_4) + "/" + getResources().getString(R.string.Q_level_4));
            }
            else if (TextUtils.equals(values[position], "5")) {
                textView.setText(getResources().getString(R.string.level_5));
                textView2.setText(getResources().getString(R.string.que_text_1) + " " + getResources().getString(R.string.Q_level_5) + " " + getResources().getString(R.string.que_text_2));
                textView3.setText(getResources().getString(R.string.per_level_5) + "/" + getResources().getString(R.string.Q_level_5));
            }

            // The font is loaded on every call. The title uses size 16 and both detail lines use
            // 12.
            Typeface typeFace=Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
            textView.setTypeface(typeFace);
            textView.setTextSize(16);
            textView2.setTypeface(typeFace);
            textView2.setTextSize(12);
            textView3.setTypeface(typeFace);
            textView3.setTextSize(12);
            return rowView;
        }
    }

    /**
     * Single-line rows whose values "1" to "4" select share_info_1 to share_info_4. Any other
     * value leaves the text as inflated.
     */
    class MySimpleArrayAdapter extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter(Context context, int textViewResourceId, String[] values) {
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
            if (TextUtils.equals(values[position], "1")) {

                textView.setText(getResources().getString(R.string.share_info_1));
            } else if (TextUtils.equals(values[position], "2")) {
                textView.setText(getResources().getString(R.string.share_info_2));
            }
            else if (TextUtils.equals(values[position], "3")) {
                textView.setText(getResources().getString(R.string.share_info_3));
            } else if (TextUtils.equals(values[position], "4")) {
                textView.setText(getResources().getString(R.string.share_info_4));
            }

            Typeface typeFace=Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
            textView.setTypeface(typeFace);
            textView.setTextSize(16);
            return rowView;
        }
    }

    /**
     * Saves the id together with the current versionCode in the class-named preferences. commit
     * writes synchronously before returning.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences(
                MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.putInt(APP_VERSION, appVersion);
        editor.commit();
    }

    /**
     * Saves a second id under REG_ID2 without any version, so getRegistrationId2 never rejects it
     * after an update.
     */
    private void storeRegistrationId2(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences(
                MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("REG_ID2", regId);
        editor.commit();
    }

    /**
     * Returns "" when no id is stored or when the saved versionCode differs from the current one.
     * For example, an id saved under version 5 and read under version 6 gives "". The MIN_VALUE
     * default keeps an id with no saved version from matching.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getSharedPreferences(
                MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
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
     * Returns the stored REG_ID2 value, or "" when none is stored.
     */
    private String getRegistrationId2(Context context) {
        final SharedPreferences prefs = getSharedPreferences(
                MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString("REG_ID2", "");
        if (registrationId.isEmpty()) {
            return "";
        }
        return registrationId;
    }

    /**
     * Reads this package's versionCode. A NameNotFoundException for the app's own package is
     * logged and rethrown unchecked.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            Log.d("RegisterActivity",
                    "I never expected this! Going down, going down!" + e);
            throw new RuntimeException(e);
        }
    }

}
