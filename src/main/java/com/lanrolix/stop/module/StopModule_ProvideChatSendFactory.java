/*
 * Gives Dagger a PlayerChatSend by delegating to StopModule.provideChatSend(). get() and the
 * static helper both end at that one module call, and no result is kept.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.PlayerChatSend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideChatSendFactory implements Factory<PlayerChatSend> {
  private final StopModule module;

  public StopModule_ProvideChatSendFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerChatSend get() {
    return provideChatSend(module);
  }

  public static StopModule_ProvideChatSendFactory create(StopModule module) {
    return new StopModule_ProvideChatSendFactory(module);
  }

  /**
   * This static form lets code build a PlayerChatSend straight from a module without a factory
   * object. A null result fails with a NullPointerException.
   */
  public static PlayerChatSend provideChatSend(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatSend());
  }
}
