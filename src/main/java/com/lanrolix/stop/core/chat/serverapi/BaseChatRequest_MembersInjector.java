/*
 * Dagger members injector that sets BaseChatRequest.mHttpWrapper. injectMembers asks the provider
 * for a value on each call and writes it straight into the instance.
 */
package com.lanrolix.stop.core.chat.serverapi;

import com.velbevel.cclib.framework.http.IHttpWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseChatRequest_MembersInjector implements MembersInjector<BaseChatRequest> {
  private final Provider<IHttpWrapper> mHttpWrapperProvider;

  public BaseChatRequest_MembersInjector(
      Provider<IHttpWrapper> mHttpWrapperProvider) {
    this.mHttpWrapperProvider = mHttpWrapperProvider;
  }

  public static MembersInjector<BaseChatRequest> create(
      Provider<IHttpWrapper> mHttpWrapperProvider) {
    return new BaseChatRequest_MembersInjector(mHttpWrapperProvider);
  }

  @Override
  public void injectMembers(BaseChatRequest instance) {
    injectMHttpWrapper(instance, mHttpWrapperProvider.get());
  }

  public static void injectMHttpWrapper(BaseChatRequest instance, IHttpWrapper mHttpWrapper) {
    // Writes the field directly, so mHttpWrapper in BaseChatRequest must stay package-visible.
    instance.mHttpWrapper = mHttpWrapper;
  }
}
