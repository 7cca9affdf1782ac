/*
 * Supplies list rows from a List<RowItem2> using home_list_item_2. getView reuses a recycled view
 * when one is given, sets the two title lines in black and the part number in white, then picks
 * the background and audio icon. An empty part title gives a blank bulb background, and an empty
 * audio title gives a blank icon instead of the audio icon.
 */
package com.welvodor.vehiclediscipline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter2 extends BaseAdapter {
 
	Context context;
	List<RowItem2> rowItem;
 
	CustomAdapter2(Context context, List<RowItem2> rowItem) {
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
		
		// A recycled row keeps its old state, so each setter below runs on every call.
		if (convertView == null){
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			convertView = mInflater.inflate(R.layout.home_list_item_2, null);
		}

		RowItem2 row_pos = rowItem.get(position);

			ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView1);
		    
	        TextView txtTitle = (TextView) convertView.findViewById(R.id.tv_korean);
	        txtTitle.setText(row_pos.getTitle());
	        txtTitle.setTextColor(Color.BLACK);
	        
	        TextView txtTitle2 = (TextView) convertView.findViewById(R.id.tv_english);
	        txtTitle2.setText(row_pos.getTitle2());
	        txtTitle2.setTextColor(Color.BLACK);
	        
	        TextView txtTitle3 = (TextView) convertView.findViewById(R.id.tv_sub_no);
	        txtTitle3.setText(row_pos.getPartTitle());
	        txtTitle3.setTextColor(Color.WHITE);
	        
	        // Both branches set the background so a reused row never keeps the previous one; a
	        // null part title is not equal to "" and gets the circle.
	        if(TextUtils.equals(row_pos.getPartTitle(),""))
	        {
	    		LinearLayout Solidlayout = (LinearLayout) convertView.findViewById(R.id.mySubback);
	    		Solidlayout.setBackgroundResource(R.drawable.bulb_blank);
	        }else
	        {
	    		LinearLayout Solidlayout = (LinearLayout) convertView.findViewById(R.id.mySubback);
	    		Solidlayout.setBackgroundResource(R.drawable.circle_btn_pressed);
	        }
	        
	        // Likewise both branches set the icon; a null audio title counts as present and shows
	        // the audio icon.
	        if(TextUtils.equals(row_pos.getAudioTitle(),""))
	        {
		        ImageView imageView2 = (ImageView) convertView.findViewById(R.id.AudioIcon2);
		        imageView2.setImageResource(R.drawable.bulb_blank);
	        }else
	        {
		        ImageView imageView2 = (ImageView) convertView.findViewById(R.id.AudioIcon2);
		        imageView2.setImageResource(R.drawable.with_audio);
			        
	        }
		
		return convertView;
	}

}
