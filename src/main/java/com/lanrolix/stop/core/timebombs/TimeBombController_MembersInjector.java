/*
 * Dagger members injector that sets TimeBombController's two package-private @Inject fields: the
 * NotificationList and the persistence method. injectMembers draws from each provider in that
 * order on every call. The static inject methods set one field from a value the component already
 * holds.
 */
package com.lanrolix.stop.core.timebombs;

import com.lanrolix.stop.core.serverapi.NotificationList;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeBombController_MembersInjector implements MembersInjector<TimeBombController> {
  private final Provider<NotificationList> mNotificationListProvider;

  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  public TimeBombController_MembersInjector(
      Provider<NotificationList> mNotificationListProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    // Providers are stored rather than values, so nothing is created or looked up until
    // injectMembers runs.
    this.mNotificationListProvider = mNotificationListProvider;
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
  }

  public static MembersInjector<TimeBombController> create(
      Provider<NotificationList> mNotificationListProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    return new TimeBombController_MembersInjector(mNotificationListProvider, mPersistenceMethodProvider);
  }

  @Override
  public void injectMembers(TimeBombController instance) {
    injectMNotificationList(instance, mNotificationListProvider.get());
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
  }

  /**
   * Each static setter fills one field on its own, without building an injector instance.
   */
  public static void injectMNotificationList(TimeBombController instance, NotificationList mNotificationList) {
    instance.mNotificationList = mNotificationList;
  }

  public static void injectMPersistenceMethod(TimeBombController instance, IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }
}
