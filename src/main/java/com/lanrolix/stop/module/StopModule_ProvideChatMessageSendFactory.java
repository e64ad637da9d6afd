/*
 * Serves ChatMessageSend instances to Dagger. It holds one StopModule, and each get() goes through
 * the static helper to that module's provideChatMessageSend(). Nothing is stored between calls.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.chat.serverapi.ChatMessageSend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideChatMessageSendFactory implements Factory<ChatMessageSend> {
  private final StopModule module;

  public StopModule_ProvideChatMessageSendFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public ChatMessageSend get() {
    return provideChatMessageSend(module);
  }

  public static StopModule_ProvideChatMessageSendFactory create(StopModule module) {
    return new StopModule_ProvideChatMessageSendFactory(module);
  }

  /**
   * If the module method returns null, the Preconditions check throws a NullPointerException
   * instead of passing the null on.
   */
  public static ChatMessageSend provideChatMessageSend(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatMessageSend());
  }
}
