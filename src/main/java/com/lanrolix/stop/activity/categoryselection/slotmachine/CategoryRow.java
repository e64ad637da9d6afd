/*
 * Drives one horizontal slot-machine row built from a RecyclerView, a RowLinearLayoutManager, a
 * CategoryAdapter and a RowDecoration. setCategories loads the items and reports
 * OnRowReadyToShuffle after the next layout pass. shuffleTo works out a pixel distance from the
 * centered cell's width. It can fade that cell's buttons out first, in which case onButtonsHidden
 * does the scroll. User scrolling is switched on only while the row moves; onShuffleFinished
 * switches it off and fades the new cell's buttons in, which ends in OnRowButtonsShown. Cell
 * button taps reach OnRowActionListener tagged with the row index.
 */
package com.lanrolix.stop.activity.categoryselection.slotmachine;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrolix.stop.core.Analytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class CategoryRow implements CategoryItemViewHolder.OnItemClick, CategoryItemViewHolder.CategoryItemHideButtonListener, CategoryItemViewHolder.CategoryItemShowButtonListener {

    /**
     * Passed with every listener callback so one listener can serve several rows.
     */
    private final int mRowIndex;
    private RecyclerView mRow;
    private RowDecoration mItemDecoration;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    private CategoryAdapter mAdapter;
    private RowStateListener mRowStateListener;
    private OnRowActionListener mRowActionListener;
    private RowLinearLayoutManager mLayoutManager;
    private boolean isDrawn = false;
    /**
     * The adapter position the row rests at or is moving to. It is updated when a move is
     * requested, not when the scroll ends.
     */
    private int mSelectedItemIndex = 0;
    private int mShufflePrice;
    private int mPickPrice;
    /**
     * This is the signed pixel distance of the pending scroll. mDistanceScrolled adds up absolute
     * horizontal movement, and both return to 0 once the sum reaches this value's magnitude.
     */
    private int mDistanceToScroll = 0;
    private int mDistanceScrolled = 0;
    /**
     * Tracks whether mCancelTouchListener is attached, so it is never added twice or removed when
     * absent.
     */
    private boolean mRowHasItemTouchListener = false;
    private RecyclerView.OnItemTouchListener mCancelTouchListener;

    public CategoryRow(int rowIndex, Context context, RecyclerView row) {
        mRowIndex = rowIndex;
        mRow = row;
        mRow.setHasFixedSize(true);
        // Returning true from onInterceptTouchEvent sends every later event of the gesture to
        // onTouchEvent, which ignores it. While this listener is attached, user touches on the row
        // are swallowed, so a drag cannot move or stop a programmatic scroll.
        mCancelTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                return;
            }
        };
        mRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The absolute value makes both directions count the same way. Example: with
                // mDistanceToScroll -600 and two callbacks of dx -300, the sum reaches 600 and
                // both fields reset to 0.
                mDistanceScrolled += Math.abs(dx);
                if (mDistanceToScroll != 0 && mDistanceScrolled >= Math.abs(mDistanceToScroll)) {
                    mDistanceToScroll = 0;
                    mDistanceScrolled = 0;
                }
            }
        });
        //Setup linear layout horizontally
        mLayoutManager = new RowLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRow.setLayoutManager(mLayoutManager);
        // The row starts unscrollable. Only enableScroll(true) inside a shuffle makes it movable.
        enableScroll(false);
        mAdapter = new CategoryAdapter(this);
        mRow.setAdapter(mAdapter);
        mItemDecoration = new RowDecoration(context);
        mRow.addItemDecoration(mItemDecoration);
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so OnRowReadyToShuffle fires once for each
                // setCategories call.
                mRow.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
                if (mRowStateListener != null) {
                    mRowStateListener.OnRowReadyToShuffle(mRowIndex);
                }
            }
        };
    }

    /**
     * Drops the row's references; any later call that touches mRow will throw, so the row must not
     * be used after this.
     */
    public void destroy() {
        mCancelTouchListener = null;
        mRow.removeItemDecoration(mItemDecoration);
        mRow.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mRow = null;
        mItemDecoration = null;
        mLayoutManager = null;
        mLayoutListener = null;
        mRowStateListener = null;
        mRowActionListener = null;
    }

    /**
     * The two steps go together: enabling attaches the touch blocker and lets the layout manager
     * scroll, and disabling undoes both. smoothScrollBy moves nothing while canScrollHorizontally
     * is false, so this must run before any scroll.
     */
    private void enableScroll(boolean enable) {
        if (enable) {
            if (!mRowHasItemTouchListener) {
                mRow.addOnItemTouchListener(mCancelTouchListener);
                mRowHasItemTouchListener = true;
            }
            mLayoutManager.setScrollEnabled(enable);
        } else {
            if (mRowHasItemTouchListener) {
                mRow.removeOnItemTouchListener(mCancelTouchListener);
                mRowHasItemTouchListener = false;
            }
            mLayoutManager.setScrollEnabled(enable);
        }
    }

    /**
     * Jumps without animation, placing the item at the decoration's centering offset from the left
     * edge.
     */
    public void moveTo(int indexToMoveTo) {
        setSelectedItem(indexToMoveTo);
        mLayoutManager.scrollToPositionWithOffset(indexToMoveTo, mItemDecoration.getDefaultOffset());
    }

    public void shuffleTo(int indexToScrollTo, boolean hideBtns) {
        // Example: moving from index 2 to index 5 with a 300 px cell gives diff 3 and 900 px;
        // moving from 2 to 0 gives -600 px.
        final int diff = Math.abs(indexToScrollTo - mSelectedItemIndex);
        Point centerPoint = new Point(mRow.getWidth() / 2, mRow.getHeight() / 2);
        View centerChild = mRow.findChildViewUnder(centerPoint.x, centerPoint.y);
        // The centered cell is found by probing the row's midpoint. If no child is there, the
        // width is taken as 0 and the distance becomes 0.
        CategoryItemViewHolder selectedItem = centerChild == null ? null : (CategoryItemViewHolder) mRow.findContainingViewHolder(centerChild);
        float itemWidth = selectedItem != null ? selectedItem.itemView.getWidth() : 0;
        int directionMultiplier = indexToScrollTo < mSelectedItemIndex ? -1 : 1;
        mDistanceToScroll = Math.round(itemWidth * diff) * directionMultiplier;
        // When the buttons are to be hidden first, the scroll waits for onButtonsHidden.
        // Otherwise, or when no centered cell was found, it starts at once.
        if (selectedItem != null && hideBtns) {
            selectedItem.hideButtons(this);
        } else if (mRow != null) {
            enableScroll(true);
            mRow.smoothScrollBy(mDistanceToScroll, 0);
        }
        // The new index is stored right away, so getSelectedItemIndex reports the target while the
        // scroll is still running.
        setSelectedItem(indexToScrollTo);
    }

    public void hideCurrentButtons() {
        Point centerPoint = new Point(mRow.getWidth() / 2, mRow.getHeight() / 2);
        View centerChild = mRow.findChildViewUnder(centerPoint.x, centerPoint.y);
        // With no cell under the midpoint there is nothing to hide.
        if (centerChild == null) return;
        ((CategoryItemViewHolder) mRow.findContainingViewHolder(centerChild)).hideButtonsInstant();
    }

    public ArrayList<CategoryItem> getCategories() {
        return mAdapter.getDataset();
    }

    public void setCategories(ArrayList<CategoryItem> categories) {
        // The listener is registered before the data changes, so the layout pass caused by addAll
        // triggers the ready callback.
        mRow.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        mAdapter.addAll(categories);
    }

    private void setSelectedItem(int index) {
        mSelectedItemIndex = index;
    }

    public int getSelectedItemIndex() {
        return mSelectedItemIndex;
    }

    public void onShuffleFinished(boolean hideBtns) {
        onShuffleFinished(hideBtns, 0);
    }

    /**
     * Does nothing when hideBtns is true, so scrolling stays enabled in that case.
     */
    public void onShuffleFinished(boolean hideBtns, int delayShowButtonBy) {
        if (!hideBtns) {
            CategoryItemViewHolder selectedItem;
            try {
                // The holder is missing when its position is not laid out. The fallback jumps to
                // it with moveTo and looks again once; if it is still missing, the failure is
                // logged to Crashlytics and no buttons are shown.
                selectedItem = (CategoryItemViewHolder) mRow.findViewHolderForAdapterPosition(mSelectedItemIndex);
                if (selectedItem == null) {
                    throw new IllegalStateException("No view holder for index " + mSelectedItemIndex);
                }
            } catch (Exception e) {
                moveTo(mSelectedItemIndex);
                try {
                    selectedItem = (CategoryItemViewHolder) mRow.findViewHolderForAdapterPosition(mSelectedItemIndex);
                    if (selectedItem == null) {
                        throw new IllegalStateException("No view holder for index " + mSelectedItemIndex);
                    }
                } catch (Exception e2) {
                    selectedItem = null;
                    Analytics.crashlyticsLog("Unable to findViewHolderForAdapterPosition for index " + mSelectedItemIndex);
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to findViewHolderForAdapterPosition for index " + mSelectedItemIndex));
                    Analytics.crashlyticsLog("Was unable to findViewHolderForAdapterPosition for index " + mSelectedItemIndex + ". Crash logged");
                }
            }

            if (selectedItem != null) {
                final CategoryItemViewHolder theItem = selectedItem;
                final CategoryRow theRow = this;
                // delayShowButtonBy is in milliseconds; 0 posts the fade-in to run as soon as the
                // row's message queue gets to it.
                mRow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        theItem.showButtons(theRow);
                    }
                }, delayShowButtonBy);
            }
            // Scrolling is disabled even when no holder was found.
            enableScroll(false);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRow;
    }

    public void setPrices(int shufflePrice, int pickPrice) {
        mShufflePrice = shufflePrice;
        mPickPrice = pickPrice;
        // Rebinds every cell so the labels pick up the new prices through getShufflePrice and
        // getPickPrice.
        mAdapter.notifyDataSetChanged();
    }

    public int getShufflePrice() {
        return mShufflePrice;
    }

    public int getPickPrice() {
        return mPickPrice;
    }

    public void registerRowStateListener(RowStateListener listener) {
        mRowStateListener = listener;
    }

    public void registerRowActionListener(OnRowActionListener listener) {
        mRowActionListener = listener;
    }

    @Override
    public void onShuffleRowClick() {
        if (mRowActionListener != null) {
            mRowActionListener.onTriggerShuffleRow(mRowIndex);
        }
    }

    @Override
    public void onPickCategoryClick() {
        if (mRowActionListener != null) {
            mRowActionListener.onTriggerPickCategory(mRowIndex);
        }
    }

    @Override
    public void onButtonsShown(CategoryItemViewHolder item) {
        if (mRowStateListener != null) {
            mRowStateListener.OnRowButtonsShown(mRowIndex);
        }
    }

    /**
     * Completes a shuffle that shuffleTo deferred, using the distance it stored.
     */
    @Override
    public void onButtonsHidden(CategoryItemViewHolder item) {
        enableScroll(true);
        mRow.smoothScrollBy(mDistanceToScroll, 0);
    }

    public interface RowStateListener {
        void OnRowReadyToShuffle(int rowIndex);

        void OnRowButtonsShown(int rowIndex);
    }

    public interface OnRowActionListener {
        void onTriggerShuffleRow(int rowIndex);

        void onTriggerPickCategory(int rowIndex);
    }

}
