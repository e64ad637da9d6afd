/*
 * A horizontal LinearLayoutManager whose horizontal scrolling can be switched on and off.
 * CategoryRow uses that switch to allow scrolling only during a shuffle.
 */
package com.lanrolix.stop.activity.categoryselection.slotmachine;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RowLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public RowLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setRecycleChildrenOnDetach(true);
    }

    public void setScrollEnabled(boolean flag) {
        isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        // When the flag is off, the RecyclerView sees the row as not horizontally scrollable. This
        // blocks both user drags and smoothScrollBy.
        return isScrollEnabled && super.canScrollHorizontally();
    }

}
