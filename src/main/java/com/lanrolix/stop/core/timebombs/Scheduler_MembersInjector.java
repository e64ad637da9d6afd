/*
 * Dagger members injector for Scheduler: injectMembers takes one value from the provider on each
 * call and stores it in the package-private mPersistenceMethod field, which schedule and cancelAll
 * both read.
 */
package com.lanrolix.stop.core.timebombs;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Scheduler_MembersInjector implements MembersInjector<Scheduler> {
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  public Scheduler_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
  }

  public static MembersInjector<Scheduler> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    return new Scheduler_MembersInjector(mPersistenceMethodProvider);
  }

  @Override
  public void injectMembers(Scheduler instance) {
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
  }

  public static void injectMPersistenceMethod(Scheduler instance, IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }
}
