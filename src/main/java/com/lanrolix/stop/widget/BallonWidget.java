/*
 * Inflates a balloon layout that holds a text label, an OK button and five arrow views, and lets
 * callers set the text, show or hide the button and choose which arrow is visible. The constructor
 * adds every arrow to one list. Each show…Arrow method makes its arrow visible and then hides all
 * the others through a shared loop, so exactly one arrow is left showing. hideArrows runs the same
 * loop with no exception, which hides all five.
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolix.stop.R;

import java.util.ArrayList;
import java.util.List;

public class BallonWidget extends LinearLayout {

    BalloonArrowWidget arrowTopRight;
    BalloonArrowWidget arrowTopCenter;
    BalloonArrowWidget arrowLeftTop;
    BalloonArrowWidget arrowRightTop;
    BalloonArrowWidget arrowTopLeft;
    TextView tvText;
    View btnOk;

    /**
     * Holds the five arrows in the order they are looked up; goneOtherArrows walks this list, so
     * an arrow that is not added here is never hidden when another arrow is shown.
     */
    List<View> arrows = new ArrayList<>();

    public BallonWidget(Context context) {
        this(context, null);
    }

    public BallonWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come first, because each findViewById below searches the children that
        // this call adds.
        inflate(context, R.layout.widget_balloon, this);

        arrowTopRight = findViewById(R.id.arrowTopRight);
        arrows.add(arrowTopRight);
        arrowTopCenter = findViewById(R.id.arrowTopCenter);
        arrows.add(arrowTopCenter);
        arrowLeftTop = findViewById(R.id.arrowLeftTop);
        arrows.add(arrowLeftTop);
        arrowRightTop = findViewById(R.id.arrowRightTop);
        arrows.add(arrowRightTop);
        arrowTopLeft = findViewById(R.id.arrowTopLeft);
        arrows.add(arrowTopLeft);

        tvText = findViewById(R.id.tvText);

        btnOk = findViewById(R.id.btnOk);

    }

    public void setText(String text) {
        tvText.setText(text);
        // Asks for a fresh layout pass so the balloon's size can follow the length of the new
        // text.
        requestLayout();
    }

    public void showBtnOk() {
        btnOk.setVisibility(VISIBLE);
    }

    public void hideBtnOk() {
        btnOk.setVisibility(GONE);
    }

    public void showTopRightArrow() {
        arrowTopRight.setVisibility(VISIBLE);
        goneOtherArrows(arrowTopRight);
    }

    public void hideArrows() {
        goneOtherArrows(null);
    }

    public void showLeftTopArrow() {
        arrowLeftTop.setVisibility(VISIBLE);
        goneOtherArrows(arrowLeftTop);
    }

    public void showTopCenterArrow() {
        arrowTopCenter.setVisibility(VISIBLE);
        goneOtherArrows(arrowTopCenter);
    }

    public void showTopLeftArrow() {
        arrowTopLeft.setVisibility(VISIBLE);
        goneOtherArrows(arrowTopLeft);
    }

    public void showRightTopArrow() {
        arrowRightTop.setVisibility(VISIBLE);
        goneOtherArrows(arrowRightTop);
    }

    /**
     * Compares by reference, so passing null matches no arrow and hides every one; hideArrows
     * depends on this.
     */
    private void goneOtherArrows(View exceptView) {
        for (int i = 0; i < arrows.size(); i++) {
            View v = arrows.get(i);
            if (v != exceptView) {
                v.setVisibility(GONE);
            }
        }
    }
}
