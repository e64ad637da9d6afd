/*
 * Pads the first item on the left and the last item on the right by the offset that centers a cell
 * on the screen, so either end of the row can reach the middle. The offset is worked out once from
 * the display width and the category_cell_width dimension. CategoryRow reuses it for moveTo.
 */
package com.lanrolix.stop.activity.categoryselection.slotmachine;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrolix.stop.R;

public class RowDecoration extends RecyclerView.ItemDecoration {

    private int mDefaultOffset;

    public RowDecoration(Context context) {
        // Offset that centers a category cell on the screen

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        float screenWidth = (float) displayMetrics.widthPixels;
        float catItemWidth = context.getResources().getDimension(R.dimen.category_cell_width);
        // Example: a 1080 px screen with a 400 px cell gives (1080 - 400) / 2 = 340 px.
        float mDefaultOffsetLeft = (screenWidth - catItemWidth) / 2f;
        mDefaultOffset = Math.round(mDefaultOffsetLeft);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // totalSize is the last index. With a single item, index 0 matches the first branch only,
        // so that item gets left padding and no right padding.
        int totalSize = parent.getAdapter().getItemCount() - 1;
        int currentIndex = parent.getChildAdapterPosition(view);
        if (currentIndex == 0) {
            outRect.set(mDefaultOffset, 0, 0, 0);
        } else if (currentIndex == totalSize) {
            outRect.set(0, 0, mDefaultOffset, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    public int getDefaultOffset() {
        return mDefaultOffset;
    }

}
