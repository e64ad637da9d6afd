/*
 * Relays androidx lifecycle events to the TimedRewardController given at construction, so its
 * onResume runs on ON_RESUME and its onPause on ON_PAUSE. Other events and onAny dispatches call
 * nothing. With a MethodCallsLogger present, each call is made only after the logger approves it
 * by name.
 */
package com.lanrolix.stop.activity.timedreward;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TimedRewardController_LifecycleAdapter implements GeneratedAdapter {
  final TimedRewardController mReceiver;

  TimedRewardController_LifecycleAdapter(TimedRewardController receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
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
