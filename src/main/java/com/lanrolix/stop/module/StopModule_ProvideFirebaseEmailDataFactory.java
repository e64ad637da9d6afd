/*
 * Supplies FirebaseInviteData, which the module produces through provideFirebaseEmailData(). Both
 * the get() path and the static path pass the held StopModule to that method each time, with
 * nothing cached.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.FirebaseInviteData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideFirebaseEmailDataFactory implements Factory<FirebaseInviteData> {
  private final StopModule module;

  public StopModule_ProvideFirebaseEmailDataFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInviteData get() {
    return provideFirebaseEmailData(module);
  }

  public static StopModule_ProvideFirebaseEmailDataFactory create(StopModule module) {
    return new StopModule_ProvideFirebaseEmailDataFactory(module);
  }

  /**
   * A null FirebaseInviteData from the module makes the Preconditions check throw a
   * NullPointerException instead of returning.
   */
  public static FirebaseInviteData provideFirebaseEmailData(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseEmailData());
  }
}
