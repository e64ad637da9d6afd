/*
 * Dagger members injector for TimedRewardScheduler: injectMembers takes one value from the
 * persistence provider on each call and stores it in the package-private field. Every method
 * except setShouldScheduleWhenBackground reads that field.
 */
package com.lanrolix.stop.core.timedreward;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimedRewardScheduler_MembersInjector implements MembersInjector<TimedRewardScheduler> {
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  public TimedRewardScheduler_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
  }

  public static MembersInjector<TimedRewardScheduler> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    return new TimedRewardScheduler_MembersInjector(mPersistenceMethodProvider);
  }

  @Override
  public void injectMembers(TimedRewardScheduler instance) {
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
  }

  public static void injectMPersistenceMethod(TimedRewardScheduler instance, IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }
}
