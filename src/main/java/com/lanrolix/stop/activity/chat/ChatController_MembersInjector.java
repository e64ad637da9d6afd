/*
 * Fills the three @Inject fields of ChatController — the message sender, the group list loader and
 * the sent-message notifier — by direct assignment. create wraps three providers. injectMembers
 * then takes one value from each provider at call time and passes it to the matching static
 * setter, in the order sender, group list, notifier. Each setter can be used alone to set one
 * field; none of them checks for null.
 */
package com.lanrolix.stop.activity.chat;

import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageSend;
import com.lanrolix.stop.core.serverapi.social.PlayerChatSend;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatController_MembersInjector implements MembersInjector<ChatController> {
  private final Provider<ChatMessageSend> mChatMessageSendProvider;

  private final Provider<ChatGroupList> mChatGroupListProvider;

  private final Provider<PlayerChatSend> mNotifyMessageSentProvider;

  public ChatController_MembersInjector(Provider<ChatMessageSend> mChatMessageSendProvider,
      Provider<ChatGroupList> mChatGroupListProvider,
      Provider<PlayerChatSend> mNotifyMessageSentProvider) {
    this.mChatMessageSendProvider = mChatMessageSendProvider;
    this.mChatGroupListProvider = mChatGroupListProvider;
    this.mNotifyMessageSentProvider = mNotifyMessageSentProvider;
  }

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public static MembersInjector<ChatController> create(
      Provider<ChatMessageSend> mChatMessageSendProvider,
      Provider<ChatGroupList> mChatGroupListProvider,
      Provider<PlayerChatSend> mNotifyMessageSentProvider) {
    return new ChatController_MembersInjector(mChatMessageSendProvider, mChatGroupListProvider, mNotifyMessageSentProvider);
  }

  // Values come from the providers on every call and are not cached here. Whether two controllers
  // share a loader therefore depends on each provider's scope.
  @Override
  public void injectMembers(ChatController instance) {
    injectMChatMessageSend(instance, mChatMessageSendProvider.get());
    injectMChatGroupList(instance, mChatGroupListProvider.get());
    injectMNotifyMessageSent(instance, mNotifyMessageSentProvider.get());
  }

  public static void injectMChatMessageSend(ChatController instance,
      ChatMessageSend mChatMessageSend) {
    instance.mChatMessageSend = mChatMessageSend;
  }

  public static void injectMChatGroupList(ChatController instance, ChatGroupList mChatGroupList) {
    instance.mChatGroupList = mChatGroupList;
  }

  public static void injectMNotifyMessageSent(ChatController instance,
      PlayerChatSend mNotifyMessageSent) {
    instance.mNotifyMessageSent = mNotifyMessageSent;
  }
}
