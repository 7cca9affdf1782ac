package com.welvodor.vehiclediscipline;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Helper {
    public static void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //measure every list item to get the total height
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height, not
            // one capped by the list.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //set the listview height to fit all items and dividers
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Dividers sit only between items, so n items add n - 1 dividers: three 40px rows with 2px
        // dividers give 120 + 4 = 124. max keeps an empty adapter at 0.
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        // print total height of the items on log
        Log.i("height of listItem:", String.valueOf(totalHeight));
    }

}
