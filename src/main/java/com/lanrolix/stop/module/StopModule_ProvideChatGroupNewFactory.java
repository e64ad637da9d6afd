/*
 * Hands a ChatGroupNew to Dagger on request. get() passes the stored StopModule to the static
 * helper, which calls provideChatGroupNew() on every request; this class keeps no cached result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.chat.serverapi.ChatGroupNew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideChatGroupNewFactory implements Factory<ChatGroupNew> {
  private final StopModule module;

  public StopModule_ProvideChatGroupNewFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public ChatGroupNew get() {
    return provideChatGroupNew(module);
  }

  public static StopModule_ProvideChatGroupNewFactory create(StopModule module) {
    return new StopModule_ProvideChatGroupNewFactory(module);
  }

  /**
   * Dagger's Preconditions turns a null from the module into a NullPointerException here, so a
   * caller never gets a null ChatGroupNew.
   */
  public static ChatGroupNew provideChatGroupNew(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatGroupNew());
  }
}
