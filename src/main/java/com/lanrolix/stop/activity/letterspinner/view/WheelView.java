/*
 * Builds the wheel face bitmap once, in the constructor, and maps between angles and the 26
 * letters. The inflated layout is drawn into the bitmap at the outer ring's size. A single
 * TextView is then rotated about the wheel center and drawn once per letter, so letter i sits
 * i*step degrees clockwise from the top. SpinningWheel takes the bitmap, step and sizes from here,
 * and uses getLetter and getAngleForLetter to convert between resting angles and letters.
 */
package com.lanrolix.stop.activity.letterspinner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevel.cclib.util.CCFontHelper;
import com.crashlytics.android.Crashlytics;
import com.lanrolix.stop.R;

public class WheelView extends FrameLayout {

    //----------------------------------------------------------------------------------------------
    // Dinamic variables

    private float mStep;
    private int mLetterWidth;
    private final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Canvas mCanvas;
    private Bitmap mResultBitmap;

    //----------------------------------------------------------------------------------------------
    // Layout variables

    private final int mWheelWidth, mWheelHeight;

    //----------------------------------------------------------------------------------------------
    // Constructor(s)

    public WheelView(Context context) {
        super(context);

        inflate(context, R.layout.roulette, this);

        // About 13.85 degrees per letter.
        mStep = 360f / letters.length;
        mLetterWidth = (int) getContext().getResources().getDimension(R.dimen.spinning_wheel_letter_width);

        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        Bitmap temporaryBitmap = null;
        try {
            // Decoded only to read its size, then recycled; on out-of-memory the measured layout
            // size is used instead.
            temporaryBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.spinner_outer_ring_red);
        }
        catch (OutOfMemoryError e) {
            Crashlytics.logException(e);
        }
        if (temporaryBitmap != null) {
            mWheelWidth = temporaryBitmap.getWidth();
            mWheelHeight = temporaryBitmap.getHeight();
            temporaryBitmap.recycle();
        }
        else {
            mWheelWidth = getMeasuredWidth();
            mWheelHeight = getMeasuredHeight();
        }

        mResultBitmap = Bitmap.createBitmap(mWheelWidth, mWheelHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mResultBitmap);

        // Lays out at the chosen size so that draw renders the inflated layout into the off-screen
        // bitmap.
        layout(0, 0, mWheelWidth, mWheelHeight);

        draw(mCanvas);

        // ---

        FrameLayout textContainer = new FrameLayout(getContext());
        textContainer.setLayoutParams(new ViewGroup.LayoutParams(mWheelWidth / 2, mWheelHeight / 2));

        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.spinning_wheel_letter_font_size));
        tv.setWidth(mLetterWidth);
        tv.setHeight(mWheelHeight / 2);
        // Pivot at the bottom middle of the text view. With x set to the center minus half the
        // letter width, that point is the wheel center, so each rotation swings the letter around
        // the wheel.
        tv.setPivotX(mLetterWidth / 2);
        tv.setPivotY(mWheelHeight / 2);
        tv.setTextColor(0xff999999);
        tv.setPadding(0, (int) context.getResources().getDimension(R.dimen.spinning_padding_top), 0, 0);

        textContainer.addView(tv);

        CCFontHelper.overrideFonts(context, tv, "fonts/Gotham_Medium.ttf");

        for (int i = 0; i < letters.length; i++) {
            tv.setX(mWheelWidth / 2 - mLetterWidth / 2);
            tv.setText(letters[i]);
            tv.setRotation(i * mStep);

            tv.layout(0, 0, mLetterWidth, mWheelHeight / 2);

            // Draws onto the same canvas each time, adding one letter per pass on top of the wheel
            // background.
            textContainer.draw(mCanvas);
        }
    }

    //----------------------------------------------------------------------------------------------
    // Getters

    public Bitmap getResultBitmap() {
        return mResultBitmap;
    }

    public float getStep() {
        return mStep;
    }

    public int getWheelWidth() {
        return mWheelWidth;
    }

    public int getWheelHeight() {
        return mWheelHeight;
    }

    public String getLetter(float angle) {
        // Half a step is added so each letter owns the segment centered on it: angle 100 gives
        // 106.9, which is 7.72 steps, so index 7, H.
        float pointMiddle = SpinningWheel.checkLimits(angle + mStep / 2f);
        // Clamps the index to 25 if pointMiddle is exactly 360, which would otherwise give 26.
        int index = (int) Math.min(pointMiddle / mStep, letters.length - 1);

        return letters[index];
    }

    public float getAngleForLetter(String letter) {
        if (letters == null) {
            return 0;
        }

        for (int i = 0; i < letters.length; i++) {
            if (letter.equals(letters[i])) {
                // C gives 2 * 13.85 = 27.7. An unknown letter falls back to 0, the same as A.
                return i * mStep;
            }
        }

        return 0;
    }

    public String getGenericRandomLetter() {
        return letters[(int)(Math.random() * letters.length)];
    }

    public String[] getAllLetters() {
        // Returns the backing array, not a copy.
        return letters;
    }

}
