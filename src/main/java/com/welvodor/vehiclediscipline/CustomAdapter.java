/*
 * Supplies list rows from a List<RowItem>, each showing an icon, a title and an HTML unit title.
 * getView reuses a recycled view when one is given, and otherwise inflates list_tem, then fills
 * the three child views from the item at that position. Both text views use the Zawgyi font, which
 * is loaded from assets on every getView call.
 */
package com.welvodor.vehiclediscipline;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter extends BaseAdapter {
 
	Context context;
	List<RowItem> rowItem;
 
	CustomAdapter(Context context, List<RowItem> rowItem) {
		this.context = context;
		this.rowItem = rowItem;
	}
 
	@Override
	public int getCount() {
		return rowItem.size();
	}
 
	@Override
	public Object getItem(int position) {
		return rowItem.get(position);
	}
 
	@Override
	public long getItemId(int position) {
		// indexOf returns the first equal element's index, so items that compare equal share the
		// id of the first.
		return rowItem.indexOf(getItem(position));
	}
 
     @SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
     	Typeface myTypeface ;
     	Typeface myTypeface2 ;
     	 myTypeface = null;
     	 myTypeface2 = null;
     	try
     	{	
     	
     	 // If the first load throws, the second is skipped and both typefaces stay null.
     	 myTypeface = Typeface.createFromAsset(context.getAssets(), "A_TYPE.TTF");
     	 myTypeface2 = Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF");
     	}
       catch(Exception e){
    	   e.printStackTrace();
     	}

		// Inflates only when no recycled view is passed, so every field below must be set on each
		// call.
		if (convertView == null){
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			convertView = mInflater.inflate(R.layout.list_tem, null);
		}
        ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
        TextView txtTitle2 = (TextView) convertView.findViewById(R.id.unit_title);
        

		RowItem row_pos = rowItem.get(position);
		
		imageView.setImageResource(row_pos.getIcon());
        txtTitle.setText(row_pos.getTitle());
        txtTitle.setTypeface(myTypeface2);
        // The unit title is parsed as HTML; the title is set as plain text.
        txtTitle2.setText(Html.fromHtml(row_pos.getUnitTitle()));
        txtTitle2.setTypeface(myTypeface2);
        
		
		return convertView;
	}

}
