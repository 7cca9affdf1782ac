/*
 * A LinearLayout whose children come from a BaseAdapter. setAdapter registers an observer so that
 * each data change or invalidation records the adapter's item count and requests a new layout.
 * Each measure pass discards the current children and asks the adapter for a fresh view for every
 * position. Each child is added, measured against the stored parent specs, and placed at the left
 * edge, centred vertically. Until setAdapter runs, the count stays 0 and no children are created.
 */
package com.welvodor.vehiclediscipline;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class AdaptableLinearLayout extends LinearLayout {
	private BaseAdapter mAdapter;
    private int mItemCount = 0;
    /**
     * Saved in onMeasure so setUpChild can derive child specs from them.
     */
    private int mHeightMeasureSpec;
    private int mWidthMeasureSpec;
    private boolean mDisableChildrenWhenDisabled = false;
    public AdaptableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * registerDataSetObserver is called on the argument, so a null adapter throws
     * NullPointerException.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.mAdapter = adapter;
        DataSetObserver dataSetObserver = new DataSetObserver() {

            @Override
            public void onChanged() {

                updateLayout();

                super.onChanged();

            }

            @Override
            public void onInvalidated() {

                updateLayout();

                super.onInvalidated();

            }

        };

        adapter.registerDataSetObserver(dataSetObserver);
        this.updateLayout();
    }

    private void updateLayout() {

        // The count is read here rather than in onMeasure, so children follow the adapter's last
        // notification.
        this.mItemCount = mAdapter.getCount();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass sets the measured height that setUpChild uses for centring; the second,
        // after children are added, measures the layout with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mWidthMeasureSpec = widthMeasureSpec;
        this.mHeightMeasureSpec = heightMeasureSpec;
        // Removing children without requesting a layout avoids triggering another measure from
        // inside this one.
        removeAllViewsInLayout();
        for (int i = 0; i < mItemCount; i++) {
            makeAndAddView(i);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View makeAndAddView(int index) {
        View child;
        // A null convertView means no view is reused; every pass builds new children.
        child = mAdapter.getView(index, null, this);
        setUpChild(child, index);
        return child;
    }

    private void setUpChild(View child, int index) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        addViewInLayout(child, index, lp);
        // re-measure
        int heightSpec = getChildMeasureSpec(mHeightMeasureSpec, getPaddingTop()
                + getPaddingBottom(), lp.height);
        final int widthSpec = getChildMeasureSpec(mWidthMeasureSpec, getPaddingLeft()
                + getPaddingRight(), lp.width);
        child.measure(widthSpec, heightSpec);
        int x = 0;
        // center the child vertically inside the padding
        int y = (getPaddingTop() + (getMeasuredHeight() - getPaddingBottom() - getPaddingTop() - child.getMeasuredHeight()) / 2);
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        child.layout(x, y, x + w, y + h);
        if (mDisableChildrenWhenDisabled) {
            child.setEnabled(isEnabled());
        }
    }
}
