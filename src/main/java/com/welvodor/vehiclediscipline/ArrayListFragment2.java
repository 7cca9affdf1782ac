/*
 * List fragment that sets the activity title and defines a row adapter and a static list-height
 * helper. The adapter reuses or inflates list_item_layout rows, applies a typeface from assets to
 * each row's text view and attaches a position-carrying listener to its image. It reports every
 * row as disabled. getListViewSize resizes a ListView so it shows all of its rows at once by
 * measuring each one.
 */
package com.welvodor.vehiclediscipline;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ArrayListFragment2 extends ListFragment {
	Context myContext;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().setTitle("Greeting");
	}

	private class MyArrayAdapter extends ArrayAdapter<String> {

		public MyArrayAdapter(Context context, int resource,int textViewResourceId, String[] year_array) {
			super(context, resource, textViewResourceId, year_array);
			// The adapter stores its context in the outer fragment's field when it is constructed.
			ArrayListFragment2.this.myContext = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View conVertView = convertView;
			// A recycled row is reused when one is offered; only a null convertView triggers
			// inflation.
			if (conVertView == null) {
				conVertView = inflater.inflate(R.layout.list_item_layout,parent, false);
			}
			
			Typeface font = null;
			try {
				// The typeface is loaded again on every getView call. On failure font stays null.
				font = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			ImageView imageView = (ImageView) conVertView.findViewById(R.id.imageView1);
			TextView textView = (TextView) conVertView.findViewById(R.id.textView1);
			textView.setTypeface(font);
		    // Each bind attaches a new listener holding the current position, so a recycled row's
		    // image carries the position it now shows.
		    imageView.setOnClickListener(new DynamicOnClickListener(position));
			
			return conVertView;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int pos) {
			return false;
		}
		public class DynamicOnClickListener  implements View.OnClickListener{
			 int position;
			 
			 public DynamicOnClickListener(int pos){
				 position = pos;
			 }
			 public int getPosition(){
				 return position;
			 }

			@Override
			public void onClick(View v) {
			}
			
			
		}
		
	
		
		
	}
	public static void getListViewSize(ListView myListView) {
	    ListAdapter myListAdapter = myListView.getAdapter();
	    if (myListAdapter == null) {
	        return;
	    }
	    // sum the measured heights of all items
	    int totalHeight = 0;
	    for (int size = 0; size < myListAdapter.getCount(); size++) {
	        View listItem = myListAdapter.getView(size, null, myListView);
	        // measure(0, 0) passes UNSPECIFIED specs, so each freshly built item reports its
	        // natural height.
	        listItem.measure(0, 0);
	        totalHeight += listItem.getMeasuredHeight();
	    }
	    int pixelHeight = 0;
	    // Dividers sit only between items. For 3 items of 50 px and a 2 px divider: 150 + 2 * 2 =
	    // 154. With no items, Math.max keeps the divider term at 0.
	    pixelHeight = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
	    ViewGroup.LayoutParams params = myListView.getLayoutParams();
	    params.height = pixelHeight;
	    myListView.setLayoutParams(params);

	    
	}
}
