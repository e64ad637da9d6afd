package com.velbevel.cclib.framework;

import com.lanrolix.stop.module.StopComponent;

/**
 * Holds the app's Dagger component; the Application sets it before anything injects.
 */
public class Injector {
    public static StopComponent mComponent;
}
