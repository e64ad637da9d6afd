/*
 * Dagger members injector for ChatManager. It holds one provider per injected field, and
 * injectMembers takes an instance from each provider and writes it straight into the matching
 * field. The static inject methods each do one of those writes and can be called alone; create
 * builds the injector from the same providers as the constructor. Only the five fields are
 * written; nothing is registered or started.
 */
package com.lanrolix.stop.core.chat;

import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupNew;
import com.lanrolix.stop.core.chat.serverapi.ChatUserLogin;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.social.PlayerChatSend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatManager_MembersInjector implements MembersInjector<ChatManager> {
  /**
   * Providers are fixed at construction. get is called again on every injectMembers call, so
   * whether instances are shared depends on the providers' scopes.
   */
  private final Provider<PlayerRecovery> mPlayerRecoveryProvider;

  private final Provider<ChatUserLogin> mChatUserLoginProvider;

  private final Provider<ChatGroupList> mChatGroupListProvider;

  private final Provider<ChatGroupNew> mChatGroupNewProvider;

  private final Provider<PlayerChatSend> mNotifyMessageSentProvider;

  public ChatManager_MembersInjector(
      Provider<PlayerRecovery> mPlayerRecoveryProvider,
      Provider<ChatUserLogin> mChatUserLoginProvider,
      Provider<ChatGroupList> mChatGroupListProvider,
      Provider<ChatGroupNew> mChatGroupNewProvider,
      Provider<PlayerChatSend> mNotifyMessageSentProvider) {
    this.mPlayerRecoveryProvider = mPlayerRecoveryProvider;
    this.mChatUserLoginProvider = mChatUserLoginProvider;
    this.mChatGroupListProvider = mChatGroupListProvider;
    this.mChatGroupNewProvider = mChatGroupNewProvider;
    this.mNotifyMessageSentProvider = mNotifyMessageSentProvider;
  }

  public static MembersInjector<ChatManager> create(
      Provider<PlayerRecovery> mPlayerRecoveryProvider,
      Provider<ChatUserLogin> mChatUserLoginProvider,
      Provider<ChatGroupList> mChatGroupListProvider,
      Provider<ChatGroupNew> mChatGroupNewProvider,
      Provider<PlayerChatSend> mNotifyMessageSentProvider) {
    return new ChatManager_MembersInjector(mPlayerRecoveryProvider, mChatUserLoginProvider, mChatGroupListProvider, mChatGroupNewProvider, mNotifyMessageSentProvider);
  }

  @Override
  public void injectMembers(ChatManager instance) {
    // No field depends on another, so the order of these writes does not matter here.
    injectMPlayerRecovery(instance, mPlayerRecoveryProvider.get());
    injectMChatUserLogin(instance, mChatUserLoginProvider.get());
    injectMChatGroupList(instance, mChatGroupListProvider.get());
    injectMChatGroupNew(instance, mChatGroupNewProvider.get());
    injectMNotifyMessageSent(instance, mNotifyMessageSentProvider.get());
  }

  public static void injectMPlayerRecovery(ChatManager instance, PlayerRecovery mPlayerRecovery) {
    // Works as a direct field write because the injector sits in ChatManager's package and the
    // fields have no access modifier.
    instance.mPlayerRecovery = mPlayerRecovery;
  }

  public static void injectMChatUserLogin(ChatManager instance, ChatUserLogin mChatUserLogin) {
    instance.mChatUserLogin = mChatUserLogin;
  }

  public static void injectMChatGroupList(ChatManager instance, ChatGroupList mChatGroupList) {
    instance.mChatGroupList = mChatGroupList;
  }

  public static void injectMChatGroupNew(ChatManager instance, ChatGroupNew mChatGroupNew) {
    instance.mChatGroupNew = mChatGroupNew;
  }

  public static void injectMNotifyMessageSent(ChatManager instance, PlayerChatSend mNotifyMessageSent) {
    instance.mNotifyMessageSent = mNotifyMessageSent;
  }
}
