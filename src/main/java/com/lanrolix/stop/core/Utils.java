/*
 * Reads the first run of digits in a text as a long, so "x(1500)y42" gives 1500; null, empty or
 * digit-free input gives 0.
 */
package com.lanrolix.stop.core;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils
{
    private static Pattern mPattern = Pattern.compile( "\\d+" );

    public static long parseStopDateTimemillis( String stopDateTime )
    {
        long result = 0;
        if( !TextUtils.isEmpty( stopDateTime ) ) {
            Matcher matcher = mPattern.matcher( stopDateTime );
            // A digit run too long for a long makes parseLong throw NumberFormatException.
            if( matcher.find() ) {
                String stringResult = matcher.group( 0 );
                result = Long.parseLong( stringResult );
            }
        }
        return result;
    }
}
