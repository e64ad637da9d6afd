/*
 * Dagger member injector for AchievementsManager. injectMembers pulls a persistence method from
 * the provider and hands it to the static injectMPersistence, which stores it in the manager's
 * mPersistence field.
 */
package com.lanrolix.stop.core;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsManager_MembersInjector implements MembersInjector<AchievementsManager> {
  private final Provider<IPersistenceMethod> mPersistenceProvider;

  public AchievementsManager_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceProvider) {
    this.mPersistenceProvider = mPersistenceProvider;
  }

  public static MembersInjector<AchievementsManager> create(
      Provider<IPersistenceMethod> mPersistenceProvider) {
    return new AchievementsManager_MembersInjector(mPersistenceProvider);
  }

  @Override
  public void injectMembers(AchievementsManager instance) {
    injectMPersistence(instance, mPersistenceProvider.get());
  }

  public static void injectMPersistence(AchievementsManager instance, IPersistenceMethod mPersistence) {
    // Direct assignment from this package, so the target field cannot be private.
    instance.mPersistence = mPersistence;
  }
}
