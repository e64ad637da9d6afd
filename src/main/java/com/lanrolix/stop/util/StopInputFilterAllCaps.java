/*
 * Input filter that converts inserted text to uppercase in a given locale and keeps the spans of
 * styled source text.
 */
package com.lanrolix.stop.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Locale;

public class StopInputFilterAllCaps implements InputFilter {

    Locale mLocale;

    public StopInputFilterAllCaps(Locale locale)
    {
        mLocale = locale;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Only the inserted range is scanned; the first lowercase character triggers conversion of
        // the whole range, so text already in capitals passes unchanged.
        for (int i = start; i < end; i++) {
            if (Character.isLowerCase(source.charAt(i))) {
                char[] v = new char[end - start];
                TextUtils.getChars(source, start, end, v, 0);
                // Uppercasing can change the length; for example, German ß becomes SS in most
                // locales, so the result may be longer than end - start.
                String s = new String(v).toUpperCase(mLocale);

                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(s);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null,
                            sp, 0);
                    return sp;
                } else {
                    return s;
                }
            }
        }

        return null; // keep original
    }
}
