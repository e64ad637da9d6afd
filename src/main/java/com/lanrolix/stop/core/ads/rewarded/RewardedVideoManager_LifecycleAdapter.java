/*
 * Forwards lifecycle events of an observed owner to a RewardedVideoManager: resume events call its
 * onResume and pause events call its onPause, while every other event is ignored.
 */
package com.lanrolix.stop.core.ads.rewarded;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RewardedVideoManager_LifecycleAdapter implements GeneratedAdapter {
    final RewardedVideoManager mReceiver;

    RewardedVideoManager_LifecycleAdapter(RewardedVideoManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the catch-all any-event pass do nothing here, so each handler runs only
        // from its own specific event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
    }
}
