/*
 * Resizes an activity's content view to the window's visible height, such as when the soft
 * keyboard changes it. assistActivity attaches a global layout listener to the first child of
 * android.R.id.content. On each layout pass the listener measures the visible display frame and,
 * when the new height qualifies, writes it into the child's FrameLayout params and requests a
 * layout. In default mode any change of height is applied; with keepSmallest only a new minimum is
 * applied, so the view never grows back.
 */
package com.lanrolix.stop.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ResizeOnHeightChange {
    private View mChildOfContent;
    /**
     * Starts at Integer.MAX_VALUE so the first measured height always differs from it, and in
     * keepSmallest mode always counts as smaller, which forces a first resize.
     */
    private int usableHeightPrevious = Integer.MAX_VALUE;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity, boolean keepSmallest) {
        // The instance is not returned; it stays reachable through the layout listener that the
        // constructor registers.
        new ResizeOnHeightChange(activity, keepSmallest);
    }
    public static void assistActivity(Activity activity) {
        new ResizeOnHeightChange(activity, false);
    }


    private ResizeOnHeightChange(Activity activity, boolean keepSmallest) {
        // Precondition: setContentView must already have run, so that the content FrameLayout has
        // a child at index 0; otherwise getChildAt returns null and the next line throws.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(keepSmallest);
            }
        });
        // The same params object is changed on every resize, so it is read once here.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(boolean keepSmallest) {
        int usableHeightNow = computeUsableHeight();
        // A height is applied only when it has changed, so the layout pass that requestLayout
        // triggers sees an equal height and stops.
        if (!keepSmallest && usableHeightNow != usableHeightPrevious)
        {

            int heightwIthKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = heightwIthKeyboard - usableHeightNow;
            if (heightDifference > (heightwIthKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = heightwIthKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = heightwIthKeyboard;
            }

            // Example: root height 1920 px and visible height 1100 px give a difference of 820,
            // which is more than 1920/4 = 480; the child ends at 1100 px, the visible height.
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        else if (keepSmallest && usableHeightNow < usableHeightPrevious)
        {

            int heightwIthKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = heightwIthKeyboard - usableHeightNow;
            if (heightDifference > (heightwIthKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = heightwIthKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = heightwIthKeyboard;
            }

            // In keepSmallest mode the height only shrinks: after 1800 then 1100 the child is
            // 1100, and a later 1800 is ignored.
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible display frame is the part of the window not covered by system windows such
        // as the status bar; its height is bottom minus top.
        return (r.bottom - r.top);
    }

}
