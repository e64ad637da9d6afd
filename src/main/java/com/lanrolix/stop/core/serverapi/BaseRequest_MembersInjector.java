/*
 * Writes an IHttpWrapper into BaseRequest's package-private mHttpWrapper field. injectMembers asks
 * the stored provider for a wrapper on each call and passes it to the static setter, which can
 * also be called directly with a given instance and wrapper.
 */
package com.lanrolix.stop.core.serverapi;

import com.velbevel.cclib.framework.http.IHttpWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRequest_MembersInjector implements MembersInjector<BaseRequest> {
  private final Provider<IHttpWrapper> mHttpWrapperProvider;

  public BaseRequest_MembersInjector(Provider<IHttpWrapper> mHttpWrapperProvider) {
    this.mHttpWrapperProvider = mHttpWrapperProvider;
  }

  public static MembersInjector<BaseRequest> create(
      Provider<IHttpWrapper> mHttpWrapperProvider) {
    return new BaseRequest_MembersInjector(mHttpWrapperProvider);
  }

  @Override
  public void injectMembers(BaseRequest instance) {
    injectMHttpWrapper(instance, mHttpWrapperProvider.get());
  }

  public static void injectMHttpWrapper(BaseRequest instance, IHttpWrapper mHttpWrapper) {
    instance.mHttpWrapper = mHttpWrapper;
  }
}
