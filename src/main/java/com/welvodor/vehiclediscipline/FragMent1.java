/*
 * Shows a fixed array of eight strings as a plain list. Each string is copied into an adapter that
 * uses the platform's one-line list row layout.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class FragMent1 extends Fragment{
	
	private String[] arry = {"Jordan","Rivera","Fragment","Example","Jordan","Rivera","Fragment","Example"};
 
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		ListView listView = new ListView(getActivity());
		ArrayAdapter<String> arrayAdap = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		for (String item : arry) {
			arrayAdap.add(item);
		}
		listView.setAdapter(arrayAdap);
		// The ListView itself is the fragment's whole view, with no container layout around it.
		return listView;
		
	}
 

}
