/*
 * Shows the category_item string array as a menu list and opens a screen for the tapped entry. The
 * adapter inflates a home_list_item row for each position, fills its text from the same string
 * array and gives every row the same icon. onListItemClick compares the tapped item's text with
 * fixed labels. A few labels open specific activities, and the Unit 1 entry passes a set of string
 * extras. The remaining labels start a bare intent only when an activity resolves for it.
 */
package com.welvodor.vehiclediscipline;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ArrayListFragment3 extends ListFragment {

	Context myContext;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter's items, the text getView shows and the labels tested in onListItemClick all
		// come from the one category_item resource, so they stay in step.
		setListAdapter(new MyArrayAdapter(getActivity(),
				R.id.textview1, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.category_item)));
	}

	private class MyArrayAdapter extends ArrayAdapter<String> {

		public MyArrayAdapter(Context context, int resource,
				int textViewResourceId, String[] years_array) {
			super(context, resource, textViewResourceId, years_array);
			ArrayListFragment3.this.myContext = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) myContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A new row is inflated on every call; convertView is not reused.
			View mySpinner = inflater.inflate(R.layout.home_list_item, parent,
					false);

			String values[] = getResources().getStringArray(
					R.array.category_item);

			ImageView imageView = (ImageView) mySpinner
					.findViewById(R.id.imageView1);
			TextView textView = (TextView) mySpinner
					.findViewById(R.id.textView1);
			// position indexes the same array the adapter was built from, so it stays in range for
			// every row the list asks for.
			textView.setText(values[position]);

			String mySemester = (String) getListAdapter().getItem(position);
			imageView.setImageResource(R.drawable.icon10);

			return mySpinner;
		}
	}
	


	@Override
	public void onListItemClick(ListView l,View v, int position, long id) {
		
		String menuName = (String) getListAdapter().getItem(position);
		// Matching uses exact string equality on the item text, so an entry does something only if
		// it reads exactly as one of these labels.
		if (menuName.equals("Preface")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), PrefaceContainer.class);
			this.startActivity(intent);
		}
		else if (menuName.equals("Introduction")) {
			Intent intent = new Intent();
			// This intent has no class, action or data set. It is started only if resolveActivity
			// finds a match; otherwise the tap has no effect. Units 3 to 6, Conclusion and
			// Particle follow the same pattern.
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				this.startActivity(intent);
			}
		
		}		
		else if (menuName.equals("Unit 1 - Greetings")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), Unit_1.class);
			// Apart from unit_title, each value is the key with unit_1_ in front: for example,
			// unit_section_2 maps to unit_1_section_2. Sections 3 and 6 get no language help
			// entry.
			intent.putExtra("unit_title", "Unit 1 - Greetings");
			intent.putExtra("unit_main", "unit_1_main");
			intent.putExtra("unit_section_1", "unit_1_section_1");
			intent.putExtra("unit_language_help_1", "unit_1_language_help_1");
			intent.putExtra("unit_section_2", "unit_1_section_2");
			intent.putExtra("unit_language_help_2", "unit_1_language_help_2");
			intent.putExtra("unit_section_3", "unit_1_section_3");
			intent.putExtra("unit_section_4", "unit_1_section_4");
			intent.putExtra("unit_language_help_4", "unit_1_language_help_4");
			intent.putExtra("unit_section_5", "unit_1_section_5");
			intent.putExtra("unit_language_help_5", "unit_1_language_help_5");
			intent.putExtra("unit_section_6", "unit_1_section_6");
			intent.putExtra("unit_section_7", "unit_1_section_7");
			intent.putExtra("unit_language_help_7", "unit_1_language_help_7");
			intent.putExtra("unit_section_8", "unit_1_section_8");
			intent.putExtra("unit_language_help_8", "unit_1_language_help_8");
			intent.putExtra("reading_a", "unit_1_reading_a");		
			intent.putExtra("reading_b", "unit_1_reading_b");	
			intent.putExtra("exercise", "unit_1_exercise");
			this.startActivity(intent);
	
		
		} 
		else if (menuName.equals("Unit 2")) {
			Intent intent = new Intent();
			// Unit 2 opens its activity with no extras.
			intent.setClass(getActivity(), AutomaticControl.class);
			this.startActivity(intent);
		
		} 		
		else if (menuName.equals("Unit 3")) {
			Intent intent = new Intent();
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				this.startActivity(intent);
			}
		
		} 
		else if (menuName.equals("Unit 4")) {
			Intent intent = new Intent();
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				this.startActivity(intent);
			}
		
		}
		else if (menuName.equals("Unit 5")) {
			Intent intent = new Intent();
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				this.startActivity(intent);
			}
		
		} 
		else if (menuName.equals("Unit 6")) {
			Intent intent = new Intent();
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				this.startActivity(intent);
			}
		
		}
		else if (menuName.equals("Conclusion")) {
			Intent intent = new Intent();
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				this.startActivity(intent);
			}
		
		}
		else if (menuName.equals("Particle")) {
			Intent intent = new Intent();
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				this.startActivity(intent);
			}
		
		}
		else if (menuName.equals("Speaking Burmese")) {
			Intent intent = new Intent();
			// This activity is also started with no extras.
			intent.setClass(getActivity(), SpeakingBurmeseDynamicActivity.class);
			this.startActivity(intent);
		
		}		
	
	
		
	}
}
