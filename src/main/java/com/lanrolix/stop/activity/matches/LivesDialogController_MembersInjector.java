/*
 * Sets the two @Inject fields of LivesDialogController from Dagger providers: injectMembers takes
 * one PlayerProfile and one IPersistenceMethod and assigns them through the static helpers, which
 * write the package-private fields directly.
 */
package com.lanrolix.stop.activity.matches;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivesDialogController_MembersInjector implements MembersInjector<LivesDialogController> {
  private final Provider<PlayerProfile> mProfileProvider;

  private final Provider<IPersistenceMethod> mPersistenceProvider;

  public LivesDialogController_MembersInjector(
      Provider<PlayerProfile> mProfileProvider,
      Provider<IPersistenceMethod> mPersistenceProvider) {
    this.mProfileProvider = mProfileProvider;
    this.mPersistenceProvider = mPersistenceProvider;
  }

  public static MembersInjector<LivesDialogController> create(
      Provider<PlayerProfile> mProfileProvider,
      Provider<IPersistenceMethod> mPersistenceProvider) {
    return new LivesDialogController_MembersInjector(mProfileProvider, mPersistenceProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared depends on their Dagger
   * bindings.
   */
  @Override
  public void injectMembers(LivesDialogController instance) {
    injectMProfile(instance, mProfileProvider.get());
    injectMPersistence(instance, mPersistenceProvider.get());
  }

  public static void injectMProfile(LivesDialogController instance, PlayerProfile mProfile) {
    instance.mProfile = mProfile;
  }

  public static void injectMPersistence(LivesDialogController instance, IPersistenceMethod mPersistence) {
    instance.mPersistence = mPersistence;
  }
}
