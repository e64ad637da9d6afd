/*
 * Forwards lifecycle events to a TimeBombController: start events call onAppStart and stop events
 * call onAppStop, and all other events are ignored.
 */
package com.lanrolix.stop.core.timebombs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TimeBombController_LifecycleAdapter implements GeneratedAdapter {
    final TimeBombController mReceiver;

    TimeBombController_LifecycleAdapter(TimeBombController receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present it must approve the call, tagged with the method name,
            // before it runs; with no logger the method always runs.
            if (!hasLogger || logger.approveCall("onAppStart", 1)) {
                mReceiver.onAppStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppStop", 1)) {
                mReceiver.onAppStop();
            }
            return;
        }
    }
}
