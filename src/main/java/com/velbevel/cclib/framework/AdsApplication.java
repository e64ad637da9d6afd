/*
 * Application base class that installs MultiDex once the base context is attached, before any
 * later startup code.
 */
package com.velbevel.cclib.framework;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class AdsApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
