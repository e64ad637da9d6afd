/*
 * Dagger factory returning the ChatUserLogin that StopModule.proviceChatUserLogin builds. get()
 * and the static helper call the module on each request. checkNotNullFromProvides turns a null
 * from the module into an exception instead of an injected null.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.chat.serverapi.ChatUserLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProviceChatUserLoginFactory implements Factory<ChatUserLogin> {
  private final StopModule module;

  public StopModule_ProviceChatUserLoginFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public ChatUserLogin get() {
    return proviceChatUserLogin(module);
  }

  public static StopModule_ProviceChatUserLoginFactory create(StopModule module) {
    return new StopModule_ProviceChatUserLoginFactory(module);
  }

  public static ChatUserLogin proviceChatUserLogin(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.proviceChatUserLogin());
  }
}
