/*
 * Adapts a BannerMax to lifecycle dispatch by testing the event against each handled case in turn
 * and returning after the first match. As a result, one event triggers at most one BannerMax
 * method, and unmatched events end with no call.
 */
package com.lanrolix.stop.core.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Passes ON_RESUME, ON_PAUSE and ON_DESTROY to BannerMax. With a logger present, a call runs only
 * if it approves. ON_ANY dispatches return at once.
 */
public class BannerMax_LifecycleAdapter implements GeneratedAdapter {
  final BannerMax mReceiver;

  BannerMax_LifecycleAdapter(BannerMax receiver) {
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
    if (event == Lifecycle.Event.ON_DESTROY) {
      // The logger is asked under the receiver's method name, onActivityDestroy, not the event
      // name.
      if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
        mReceiver.onActivityDestroy();
      }
      return;
    }
  }
}
