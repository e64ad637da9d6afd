/*
 * Dagger factory returning the ChatGroupList from StopModule.proviceChatGroupList. Each get()
 * calls the module method again through the static helper. If the module method returns null,
 * checkNotNullFromProvides throws rather than passing null on.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProviceChatGroupListFactory implements Factory<ChatGroupList> {
  private final StopModule module;

  public StopModule_ProviceChatGroupListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public ChatGroupList get() {
    return proviceChatGroupList(module);
  }

  public static StopModule_ProviceChatGroupListFactory create(StopModule module) {
    return new StopModule_ProviceChatGroupListFactory(module);
  }

  public static ChatGroupList proviceChatGroupList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.proviceChatGroupList());
  }
}
