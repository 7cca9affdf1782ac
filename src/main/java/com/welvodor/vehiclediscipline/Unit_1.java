/*
 * Activity that hosts one exercise screen. onCreate reads the launching Intent's extras, sets up
 * the ad banner and action bar, then calls SetMyLayout with the template name. SetMyLayout picks
 * one of five fragment classes, fills a Bundle from the extras, and swaps the fragment into the
 * container whose id is looked up by the name my_layout_id_1. The options menu opens other
 * activities, or finishes this one on the Up button. This class never assigns the static chap_no,
 * so fragments receive whatever value other code stored there, or null.
 */
package com.welvodor.vehiclediscipline;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Unit_1 extends AppCompatActivity{

	MediaPlayer mediaPlayer = null;

	ScrollView scrollView = null;

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;

	private CharSequence mDrawerTitle;
	private CharSequence mTitle;

	private ActionBarDrawerToggle mDrawerToggle;
	static String chap_no;

	int arr_resID = 0;
	String REF_NO;
	String question_range;

	public static int scrollX = 0;
	public static int scrollY = 0;
	String[] UnitArray2 = null;
	/**
	 * These parallel lists are static and shared by every instance; updateDisplay_2 reads
	 * TemplateName and BlockCode at the same position.
	 */
	static ArrayList<String> TemplateName, BlockCode, AudItems, QueryType,
			PartNo, EnDesc, KrDesc;
	private List<RowItem2> rowItems;

	private CustomAdapter2 adapter;

	ArrayList<String> unittitles;

	ArrayList<String> audiotitles;

	ArrayList<String> parttitles;

	ArrayList<String> menutitles;

	TypedArray menuIcons;

	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set the view layout.
		setContentView(R.layout.unit_layout_default_3);


		// The banner starts hidden, and the listener makes it visible only when onAdLoaded fires,
		// so no empty ad space shows while no ad has loaded.
		mAdView=(AdView)findViewById(R.id.adView);
		AdRequest adRequest=new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setVisibility(View.GONE);
		mAdView.setAdListener(new AdListener(){
			public void onAdLoaded(){
				mAdView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});



		// question_range and REF_NO are kept in fields because SetMyLayout reads them for the
		// fragments; total_mark and template_name only feed the first SetMyLayout call.
		question_range = getIntent().getStringExtra("question_range");

		String total_mark = getIntent().getStringExtra("total_mark");
		String template_name = getIntent().getStringExtra("template_name");
		REF_NO = getIntent().getStringExtra("REF_NO");
		String korean_word = getIntent().getStringExtra("korean_word");


		setTitle(getResources().getString(R.string.app_name));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.small_launcher);


		scrollView = (ScrollView) findViewById(R.id.myScroll);

		/** Getting reference to the ActionBar */
		try {
			ActionBar mActionBar = getSupportActionBar();
			// setDisplayOptions(0, DISPLAY_SHOW_TITLE) clears the title flag, but the next two
			// calls switch home and title display back on, so the title ends up shown.
			mActionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);

			mActionBar.setDisplayShowHomeEnabled(true);
			mActionBar.setDisplayShowTitleEnabled(true);

			mActionBar.show();
			// On recreation, the saved "onetab" index is restored, with 0 as the default; any
			// exception in this block is caught, so the fragment below still loads.
			if (savedInstanceState != null)
				mActionBar.setSelectedNavigationItem(savedInstanceState
						.getInt("onetab", 0));

		} catch (Exception e) {
			String error = e.getMessage();
		}


		// Shows the fragment for the requested template.
		SetMyLayout(template_name, chap_no, total_mark);
	}

	// Updating the content view.
	private void updateDisplay_2(int position) {

		// position must be a valid index in both static lists; the BlockCode entry is passed as
		// SetMyLayout's third parameter, total_mark.
		SetMyLayout(TemplateName.get(position), chap_no,
				BlockCode.get(position));

		getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

		mDrawerLayout.closeDrawer(mDrawerList);
	}
	// Shows the fragment for the given template.
	public void SetMyLayout(String template_name, String chapter, String total_mark) {
		// TextUtils.equals accepts null, so a null or unrecognised template name matches no branch
		// and leaves the container as it was.
		if (TextUtils.equals(template_name, "Template_1")) {

			// Open the fragment transaction
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();

			// Create the fragment for different templates.
			Listen_Temp_3_Set_1_Fragment newFragment = new Listen_Temp_3_Set_1_Fragment();
			// For Template_1 the bundle carries the REF_NO field read in onCreate, not the third
			// argument, which this branch ignores.
			Bundle bundle = new Bundle();

			bundle.putString("question_range", question_range);
			bundle.putString("chap_no", chapter);
			bundle.putString("myanmar_word",
					getIntent().getStringExtra("myanmar_word"));
			bundle.putString("REF_NO", REF_NO);

			newFragment.setArguments(bundle);

			// The container id is resolved at runtime from the resource name my_layout_id_1
			// (getIdentifier returns 0 if it does not exist); replace removes any fragment already
			// there, so a later SetMyLayout call swaps the screen.
			transaction
					.replace(
							getApplicationContext().getResources().getIdentifier(
									"my_layout_id_" + String.valueOf(1), "id",
									getApplicationContext().getPackageName()),
							newFragment);

			// commit schedules the transaction; the fragment is attached on a later pass of the
			// main thread, not during this call.
			transaction.commit();
		} else if (TextUtils.equals(template_name, "Template_2")) {

			// Open the fragment transaction
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();

			// Create the fragment for different templates.
			PraticeFragment newFragment = new PraticeFragment();
			// Template_2 is the only branch that sends the third argument under the key
			// total_mark, and it sends no REF_NO.
			Bundle bundle = new Bundle();

			bundle.putString("question_range", question_range);
			bundle.putString("chap_no", chapter);
			bundle.putString("myanmar_word",
					getIntent().getStringExtra("myanmar_word"));
			bundle.putString("total_mark", total_mark);

			newFragment.setArguments(bundle);

			transaction
					.replace(
							getApplicationContext().getResources().getIdentifier(
									"my_layout_id_" + String.valueOf(1), "id",
									getApplicationContext().getPackageName()),
							newFragment);

			transaction.commit();

		} else if (TextUtils.equals(template_name, "Template_3")) {

			// Open the fragment transaction
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();

			// Create the fragment for different templates.
			FragmentTemplate_3 newFragment = new FragmentTemplate_3();
			Bundle bundle = new Bundle();

			bundle.putString("question_range", question_range);
			bundle.putString("chap_no", chapter);
			bundle.putString("myanmar_word",
					getIntent().getStringExtra("myanmar_word"));
			// Templates 3 to 5 put the third argument under the key REF_NO. So from onCreate the
			// total_mark extra reaches these fragments as REF_NO, and from updateDisplay_2 the
			// BlockCode entry does.
			bundle.putString("REF_NO", total_mark);

			newFragment.setArguments(bundle);

			transaction
					.replace(
							getApplicationContext().getResources().getIdentifier(
									"my_layout_id_" + String.valueOf(1), "id",
									getApplicationContext().getPackageName()),
							newFragment);

			transaction.commit();

		} else if (TextUtils.equals(template_name, "Template_4")) {

			// Open the fragment transaction
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();

			// Create the fragment for different templates.
			FragmentTemplate_4 newFragment = new FragmentTemplate_4();
			Bundle bundle = new Bundle();

			bundle.putString("question_range", question_range);
			bundle.putString("chap_no", chapter);
			bundle.putString("myanmar_word",
					getIntent().getStringExtra("myanmar_word"));
			bundle.putString("REF_NO", total_mark);

			newFragment.setArguments(bundle);

			transaction
					.replace(
							getApplicationContext().getResources().getIdentifier(
									"my_layout_id_" + String.valueOf(1), "id",
									getApplicationContext().getPackageName()),
							newFragment);

			transaction.commit();

		} else if (TextUtils.equals(template_name, "Template_5")) {

			// Open the fragment transaction
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();

			// Create the fragment for different templates.
			FragmentTemplate_5 newFragment = new FragmentTemplate_5();
			Bundle bundle = new Bundle();

			bundle.putString("question_range", question_range);
			bundle.putString("chap_no", chapter);
			bundle.putString("myanmar_word",
					getIntent().getStringExtra("myanmar_word"));
			bundle.putString("REF_NO", total_mark);

			newFragment.setArguments(bundle);

			transaction
					.replace(
							getApplicationContext().getResources().getIdentifier(
									"my_layout_id_" + String.valueOf(1), "id",
									getApplicationContext().getPackageName()),
							newFragment);

			transaction.commit();

		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the shared main menu, then drops share_app and lang_change, so those two items
		// do not appear on this screen.
		getMenuInflater().inflate(R.menu.main, menu);
		menu.removeItem(R.id.share_app);
		menu.removeItem(R.id.lang_change);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// Each recognised item starts its activity and returns true, so the later checks are
		// skipped for it.
		if (id == R.id.our_apps) {

			Intent startNewActivityOpen75 = new Intent();
			startNewActivityOpen75.setClass(this, AdvertiseActivity.class);
			startActivity(startNewActivityOpen75);

			return true;

		}

		if (id == R.id.about) {

			Intent startNewActivityOpen75 = new Intent();
			startNewActivityOpen75.setClass(this, AboutUs.class);
			startActivity(startNewActivityOpen75);

			return true;

		}

		if (id == R.id.info_link) {

			Intent startNewActivityOpen75 = new Intent();
			startNewActivityOpen75
					.setClass(this, InformationForm.class);
			startActivity(startNewActivityOpen75);

			return true;

		}

		switch (item.getItemId()) {
		// android.R.id.home is the action bar's Up button; finish() closes this activity and
		// returns to the previous one in the back stack.
		case android.R.id.home:
			finish();
			return true;
				}

		// For any other item, one with a submenu returns false so the framework opens it;
		// otherwise the item's title is toasted and the click counts as handled.
		if (item.hasSubMenu()) {
			return false;
		} else {
			Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
			return true;
		}
	}
}
