/*
 * Supplies CMPRequestConsentUseCase objects to Dagger from two providers, one for the Activity and
 * one for the Callback. Each get() pulls a value from both and builds a new use case through
 * newInstance; create builds the factory itself and newInstance builds the use case from values
 * already in hand.
 */
package com.lanrolix.stop.domain.usecases;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMPRequestConsentUseCase_Factory implements Factory<CMPRequestConsentUseCase> {
  private final Provider<Activity> activityProvider;

  private final Provider<CMPRequestConsentUseCase.Callback> callbackProvider;

  public CMPRequestConsentUseCase_Factory(Provider<Activity> activityProvider,
      Provider<CMPRequestConsentUseCase.Callback> callbackProvider) {
    this.activityProvider = activityProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public CMPRequestConsentUseCase get() {
    // Java evaluates arguments left to right, so the Activity provider is queried before the
    // callback provider on every call.
    return newInstance(activityProvider.get(), callbackProvider.get());
  }

  public static CMPRequestConsentUseCase_Factory create(Provider<Activity> activityProvider,
      Provider<CMPRequestConsentUseCase.Callback> callbackProvider) {
    return new CMPRequestConsentUseCase_Factory(activityProvider, callbackProvider);
  }

  public static CMPRequestConsentUseCase newInstance(Activity activity,
      CMPRequestConsentUseCase.Callback callback) {
    // Each call makes a new use case; nothing here caches or reuses one.
    return new CMPRequestConsentUseCase(activity, callback);
  }
}
