package com.velbevel.cclib.framework;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.velbevel.cclib.util.CCLog;

/**
 * The app's one Otto bus. Events posted off the main thread are delivered on the main thread.
 */
public class EventBus extends Bus {

    private static EventBus mInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
        super(ThreadEnforcer.ANY);
    }

    public static synchronized EventBus getInstance() {
        if (mInstance == null) {
            mInstance = new EventBus();
        }
        return mInstance;
    }

    /**
     * An object registered twice, or a second producer for an event type, is logged, not thrown.
     */
    @Override
    public void register(Object object) {
        try {
            super.register(object);
        } catch (IllegalArgumentException e) {
            CCLog.logWarn("[BUS] " + e.getMessage());
        }
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mMainHandler.post(() -> EventBus.super.post(event));
        }
    }
}
