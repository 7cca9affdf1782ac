/*
 * Supplies list rows from a List<RowItem2> using advertise_list_item. Each row shows its item's
 * icon and title, and getView inflates a new row only when no recycled view is passed.
 */
package com.welvodor.vehiclediscipline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter3 extends BaseAdapter {
 
	Context context;
	List<RowItem2> rowItem;
 
	CustomAdapter3(Context context, List<RowItem2> rowItem) {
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
		// indexOf gives the first equal element's index, so equal items share an id.
		return rowItem.indexOf(getItem(position));
	}
 
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Recycled rows are refilled below, so only inflation is skipped.
		if (convertView == null){
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			convertView = mInflater.inflate(R.layout.advertise_list_item, null);
		}
			
			ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
	        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);

		RowItem2 row_pos = rowItem.get(position);

		    // getIcon must return a drawable resource id.
		    imageView.setImageResource(row_pos.getIcon());
	        txtTitle.setText(row_pos.getTitle());
		
		return convertView;
	}

}
