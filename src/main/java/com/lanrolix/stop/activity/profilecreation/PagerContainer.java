/*
 * Frame layout that finds or creates a ViewPager child, narrows it to the container's shorter side
 * and centres it. Clipping is off on both, so neighbouring pages draw beside the current one. Each
 * touch reaching the container is shifted so the gesture starts at its centre, then handed to the
 * pager; this lets swipes on the sides move it.
 */
package com.lanrolix.stop.activity.profilecreation;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds a square, centred picture pager and lets its neighbouring pages show at the sides.
 * Swipes anywhere on the container move the pager. The pager is the ViewPager child of the layout,
 * or one made here when the layout has none.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mPager;
    private final Point mCenter = new Point();
    private final Point mInitialTouch = new Point();

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With several ViewPager children, the last one is used.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                mPager = (ViewPager) getChildAt(i);
            }
        }
        if (mPager == null) {
            mPager = new ViewPager(getContext());
            mPager.setId(View.generateViewId());
            addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        mPager.setClipChildren(false);
        // Keeps three pages on each side attached, so the side pages stay drawn.
        mPager.setOffscreenPageLimit(3);
        mPager.addOnPageChangeListener(this);
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenter.set(w / 2, h / 2);
        // For w=1080 and h=600, the pager gets width 600, centred, which leaves 240 px at each
        // side for the neighbours.
        int side = Math.min(w, h);
        LayoutParams params = (LayoutParams) mPager.getLayoutParams();
        if (params.width != side) {
            params.width = side;
            params.gravity = Gravity.CENTER;
            // Posted so the layout change is applied after this size pass rather than during it.
            // The width check above stops it from repeating.
            post(() -> mPager.setLayoutParams(params));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialTouch.set((int) ev.getX(), (int) ev.getY());
        }
        // The offset stays fixed for the whole gesture, so movement keeps its size. A down at
        // (100, 300) in a 1080×600 container is moved by (440, 0) to (540, 300), inside the pager.
        ev.offsetLocation(mCenter.x - mInitialTouch.x, mCenter.y - mInitialTouch.y);
        return mPager.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Side pages draw outside the pager's bounds, so the container redraws as the pages
        // scroll.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
