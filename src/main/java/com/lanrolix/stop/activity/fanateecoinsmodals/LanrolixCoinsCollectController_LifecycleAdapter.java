/*
 * Relays androidx lifecycle events to a LanrolixCoinsCollectController held from construction.
 * ON_RESUME calls its onResume and ON_PAUSE calls its onPause, while every other event, including
 * onAny dispatches, calls nothing. When a MethodCallsLogger is given, each call runs only if the
 * logger approves it.
 */
package com.lanrolix.stop.activity.fanateecoinsmodals;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LanrolixCoinsCollectController_LifecycleAdapter implements GeneratedAdapter {
  final LanrolixCoinsCollectController mReceiver;

  LanrolixCoinsCollectController_LifecycleAdapter(LanrolixCoinsCollectController receiver) {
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
