/*
 * Friend search field that drops its own focus when Back is released while the keyboard is up.
 */
package com.lanrolix.stop.activity.matches.friendlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The friend search field. Back while the keyboard is up also takes the focus off the field.
 */
public class SearchFriendEditText extends AppCompatEditText {

    public SearchFriendEditText(Context context) {
        super(context);
    }

    public SearchFriendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFriendEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the key before the input method does. Reacting only on ACTION_UP and
        // still calling super lets the keyboard take Back and close as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
