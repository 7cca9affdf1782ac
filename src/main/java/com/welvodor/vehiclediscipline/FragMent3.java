/*
 * Returns a bare ImageView with no image set as the fragment's view, with RelativeLayout
 * parameters asking it to fill its parent in both directions.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FragMent3 extends Fragment{
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		ImageView image = new ImageView(getActivity());
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		image.setLayoutParams(param);
		return image;
		
	}

}
