/*
 * Hands out NotificationList by calling the held StopModule's provideNotificationList() on every
 * get(). The static create and provide pair gives the same behavior without a factory instance.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.NotificationList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideNotificationListFactory implements Factory<NotificationList> {
  private final StopModule module;

  public StopModule_ProvideNotificationListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public NotificationList get() {
    return provideNotificationList(module);
  }

  public static StopModule_ProvideNotificationListFactory create(StopModule module) {
    return new StopModule_ProvideNotificationListFactory(module);
  }

  /**
   * If the module returns null, Dagger's Preconditions throws a NullPointerException instead of
   * returning an empty value.
   */
  public static NotificationList provideNotificationList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationList());
  }
}
