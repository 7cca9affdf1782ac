/*
 * Assembles a whole unit screen: it inflates unit_1, reads the unit's resource names from its
 * arguments and commits one fragment transaction per slot, each replacing a container in that
 * layout with a new fragment whose single argument is one of those names. Eight sections go to
 * AutomaticControlFragment under "unit_section", six language-help slots to LanguageDescFragment,
 * two readings to ReadingFragment and one exercise to ExerciseFragment, after the unit title
 * fragment. The scroll position is kept in static fields across pause and resume.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class ChapterUnitFragment extends Fragment {		
	
	MediaPlayer mediaPlayer = null;
	/**
	 * Static and shared across instances: written in onPause and applied in onResume, so a new
	 * instance resumes where the last paused one stood; both start at 0.
	 */
	public static int scrollX;
	public static int scrollY;
	/**
	 * Assigned in onCreateView; onPause, onResume and onSaveInstanceState all dereference it, so
	 * they depend on onCreateView having run first.
	 */
	ScrollView scrollView = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
	
	View rootView = inflater.inflate(R.layout.unit_1, null );
	
	scrollView = (ScrollView) rootView.findViewById(R.id.myScroll);
	
	Bundle bundle = getArguments();
		
	// A missing key gives null, and each value is handed to its child fragment without any check.
	String unit_title = bundle.getString("unit_title");
	String unit_main = bundle.getString("unit_main");
	String unit_section_1 = bundle.getString("unit_section_1");
	String unit_language_help_1 = bundle.getString("unit_language_help_1");
	String unit_section_2 = bundle.getString("unit_section_2");
	String unit_language_help_2 = bundle.getString("unit_language_help_2");
	// Sections 3 and 6 have no language-help value, so their slots get only a section fragment.
	String unit_section_3 = bundle.getString("unit_section_3");
	String unit_section_4 = bundle.getString("unit_section_4");
	String unit_language_help_4 = bundle.getString("unit_language_help_4");
	String unit_section_5 = bundle.getString("unit_section_5");
	String unit_language_help_5 = bundle.getString("unit_language_help_5");
	String unit_section_6 = bundle.getString("unit_section_6");
	String unit_section_7 = bundle.getString("unit_section_7");
	String unit_language_help_7 = bundle.getString("unit_language_help_7");
	String unit_section_8 = bundle.getString("unit_section_8");
	String unit_language_help_8 = bundle.getString("unit_language_help_8");
	// reading_a, reading_b and exercise are each passed to exactly one child fragment below.
	String reading_a = bundle.getString("reading_a");
	
	String reading_b = bundle.getString("reading_b");
	String exercise = bundle.getString("exercise");
					
	Typeface A_Type = null;
	Typeface ZAWGYI = null;
	
	// Both typefaces load in one try block, so if A_TYPE.TTF fails to load, ZAWGYI is not
	// attempted and both stay null.
	try{        	
		   A_Type = Typeface.createFromAsset(getActivity().getAssets(),"A_TYPE.TTF");
		   ZAWGYI = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF" );        		     						         				         				
	} catch (Exception e) {
		       e.printStackTrace();
	}
	
	//default unit main fragment title & description..
	FragmentTransaction ft1 = getFragmentManager().beginTransaction();
	// getFragmentManager is the activity's manager, not a child manager, so these fragments belong
	// to the activity and their container ids are looked up in the activity's view hierarchy.
	UnitTitleDescFragment firstFragment = new UnitTitleDescFragment();
	Bundle buneTDF = new Bundle(); 
	buneTDF.putString("unit_main", unit_main);

	firstFragment.setArguments(buneTDF);
	// replace removes any fragment already held by main_unit, so creating this view again swaps in
	// fresh children instead of stacking them.
	ft1.replace(R.id.main_unit, firstFragment);
	// commit only schedules the transaction, so it runs after this method returns, once rootView
	// and its containers are in place.
	ft1.commit();
	
	//1st_layout	
	FragmentTransaction ft = getFragmentManager().beginTransaction();
	AutomaticControlFragment firstFragmentac = new AutomaticControlFragment();
	Bundle buneac1 = new Bundle(); 
	// The array name is resolved by AutomaticControlFragment through getIdentifier, so it must
	// name a string-array resource with at least two entries.
	buneac1.putString("unit_section", unit_section_1);

	firstFragmentac.setArguments(buneac1);
	ft.replace(R.id.section_1, firstFragmentac);
	ft.commit();
	
	FragmentTransaction ldf = getFragmentManager().beginTransaction();
	LanguageDescFragment firstFragmentldf = new LanguageDescFragment();
	Bundle buneldf = new Bundle(); 	
	// Every language-help value is passed under the same key, unit_language_help; only the value
	// and the container differ per slot.
	buneldf.putString("unit_language_help",unit_language_help_1);

	firstFragmentldf.setArguments(buneldf);
	ldf.replace(R.id.language_desc_1, firstFragmentldf);
	ldf.commit();
	
	//2nd_layout	
		
	FragmentTransaction ft2 = getFragmentManager().beginTransaction();
	AutomaticControlFragment secondFragmentac = new AutomaticControlFragment();
	Bundle buneac2 = new Bundle(); 
	buneac2.putString("unit_section", unit_section_2);

	secondFragmentac.setArguments(buneac2);
	ft2.replace(R.id.section_2, secondFragmentac);
	ft2.commit();
	FragmentTransaction ldf2 = getFragmentManager().beginTransaction();
	LanguageDescFragment secondFragmentldf = new LanguageDescFragment();
	Bundle buneldf2 = new Bundle(); 	
	buneldf2.putString("unit_language_help",unit_language_help_2);

	secondFragmentldf.setArguments(buneldf2);
	ldf2.replace(R.id.language_desc_2, secondFragmentldf);
	ldf2.commit();
	
	//3rd_layout
	FragmentTransaction ft3 = getFragmentManager().beginTransaction();
	AutomaticControlFragment thirdFragmentac = new AutomaticControlFragment();
	Bundle buneac3 = new Bundle(); 
	buneac3.putString("unit_section", unit_section_3);

	thirdFragmentac.setArguments(buneac3);
	ft3.replace(R.id.section_3, thirdFragmentac);
	// The eighteen transactions are committed separately and run in the order they were committed.
	ft3.commit();
	

	//4th_layout	
	FragmentTransaction ft4 = getFragmentManager().beginTransaction();
	AutomaticControlFragment fourthFragmentac = new AutomaticControlFragment();
	Bundle buneac4 = new Bundle(); 
	buneac4.putString("unit_section", unit_section_4);

	fourthFragmentac.setArguments(buneac4);
	ft4.replace(R.id.section_4, fourthFragmentac);
	ft4.commit();
	FragmentTransaction ldf4 = getFragmentManager().beginTransaction();
	LanguageDescFragment fourthFragmentldf = new LanguageDescFragment();
	Bundle buneldf4 = new Bundle(); 	
	buneldf4.putString("unit_language_help",unit_language_help_4);

	fourthFragmentldf.setArguments(buneldf4);
	ldf4.replace(R.id.language_desc_4, fourthFragmentldf);
	ldf4.commit();
	
	//5th_layout
	FragmentTransaction ft5 = getFragmentManager().beginTransaction();
	AutomaticControlFragment fifthFragmentac = new AutomaticControlFragment();
	Bundle buneac5 = new Bundle(); 
	buneac5.putString("unit_section", unit_section_5);
	fifthFragmentac.setArguments(buneac5);
	ft5.replace(R.id.section_5, fifthFragmentac);
	ft5.commit();
	FragmentTransaction ldf5 = getFragmentManager().beginTransaction();
	LanguageDescFragment fifthFragmentldf = new LanguageDescFragment();
	Bundle buneldf5 = new Bundle(); 	
	buneldf5.putString("unit_language_help",unit_language_help_5);

	fifthFragmentldf.setArguments(buneldf5);
	ldf5.replace(R.id.language_desc_5, fifthFragmentldf);
	ldf5.commit();
	
	//6th_layout
	FragmentTransaction ft6 = getFragmentManager().beginTransaction();
	AutomaticControlFragment sixthFragmentac = new AutomaticControlFragment();
	Bundle buneac6 = new Bundle(); 
	buneac6.putString("unit_section", unit_section_6);
	sixthFragmentac.setArguments(buneac6);
	ft6.replace(R.id.section_6, sixthFragmentac);
	ft6.commit();
	
	//7th_layout	
	FragmentTransaction ft7 = getFragmentManager().beginTransaction();
	AutomaticControlFragment seventhFragmentac = new AutomaticControlFragment();
	Bundle buneac7 = new Bundle(); 
	buneac7.putString("unit_section", unit_section_7);
	seventhFragmentac.setArguments(buneac7);
	ft7.replace(R.id.section_7, seventhFragmentac);
	ft7.commit();
	FragmentTransaction ldf7 = getFragmentManager().beginTransaction();
	LanguageDescFragment seventhFragmentldf = new LanguageDescFragment();
	Bundle buneldf7 = new Bundle(); 	
	buneldf7.putString("unit_language_help",unit_language_help_7);

	seventhFragmentldf.setArguments(buneldf7);
	ldf7.replace(R.id.language_desc_7, seventhFragmentldf);
	ldf7.commit();
	
	//8th_layout	
	FragmentTransaction ft8 = getFragmentManager().beginTransaction();
	AutomaticControlFragment eightgFragmentac = new AutomaticControlFragment();
	Bundle buneac8 = new Bundle(); 
	buneac8.putString("unit_section", unit_section_8);
	eightgFragmentac.setArguments(buneac8);
	ft8.replace(R.id.section_8, eightgFragmentac);
	ft8.commit();	
	FragmentTransaction ldf8 = getFragmentManager().beginTransaction();
	LanguageDescFragment eightFragmentldf = new LanguageDescFragment();
	Bundle buneldf8 = new Bundle(); 	
	buneldf8.putString("unit_language_help",unit_language_help_8);

	eightFragmentldf.setArguments(buneldf8);
	ldf8.replace(R.id.language_desc_8, eightFragmentldf);
	ldf8.commit();
	
	//reading-A
	FragmentTransaction rf1 = getFragmentManager().beginTransaction();
	ReadingFragment readingF_A = new ReadingFragment();
	Bundle bundle_A = new Bundle(); 
	// Both readings use ReadingFragment with the same "reading" key, differing only in value and
	// container.
	bundle_A.putString("reading", reading_a);

	readingF_A.setArguments(bundle_A);
	rf1.replace(R.id.reading_a, readingF_A);
	rf1.commit();
	
	//reading-B
	FragmentTransaction rf2 = getFragmentManager().beginTransaction();
	ReadingFragment readingF_B = new ReadingFragment();
	Bundle bundle_B = new Bundle(); 
	bundle_B.putString("reading", reading_b);

	readingF_B.setArguments(bundle_B);
	rf2.replace(R.id.reading_b, readingF_B);
	rf2.commit();
	
	//exercise
	FragmentTransaction ef1 = getFragmentManager().beginTransaction();
	ExerciseFragment exerciseFragment = new ExerciseFragment();
	Bundle ex_bundle = new Bundle(); 
	// The exercise name is passed under the key "exercise" into the exercise container.
	ex_bundle.putString("exercise", exercise);

	exerciseFragment.setArguments(ex_bundle);
	ef1.replace(R.id.exercise, exerciseFragment);
	ef1.commit();

			
	// Returns the inflated rootView, so the children are committed into
	// ids that the rootView holds.
	return rootView;
	}
	
	@Override
    public void onPause()
    {
        super.onPause();

        // Records the position while the view still exists; onResume reads these fields back.
        scrollX = scrollView.getScrollX();
        scrollY = scrollView.getScrollY();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Posting queues the scroll behind pending work on the view's thread, so it runs after
        // layout; ScrollView clamps scrollTo to its content, so an earlier call could stop short.
        scrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                scrollView.scrollTo(scrollX, scrollY);}
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the pair as [x, y] under SCROLL_POSITION; the resume path in this class uses the
        // static fields, not this bundle.
        int[] position = new int[] {scrollView.getScrollX(), scrollView.getScrollY()};
        outState.putIntArray("SCROLL_POSITION", position);    
    }
}
