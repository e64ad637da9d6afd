/*
 * Dagger members injector for LivesDialogActivity that fills two fields: the PlayerRegister field
 * inherited from FbActivity and the activity's own ShopList field. injectMembers sets the
 * inherited field first, through FbActivity_MembersInjector's static method, and then sets
 * mShopList through injectMShopList.
 */
package com.lanrolix.stop.activity.matches;

import com.lanrolix.stop.core.facebook.FbActivity_MembersInjector;
import com.lanrolix.stop.core.serverapi.PlayerRegister;
import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivesDialogActivity_MembersInjector implements MembersInjector<LivesDialogActivity> {
  private final Provider<PlayerRegister> mPlayerRegisterProvider;

  private final Provider<ShopList> mShopListProvider;

  public LivesDialogActivity_MembersInjector(Provider<PlayerRegister> mPlayerRegisterProvider,
      Provider<ShopList> mShopListProvider) {
    this.mPlayerRegisterProvider = mPlayerRegisterProvider;
    this.mShopListProvider = mShopListProvider;
  }

  public static MembersInjector<LivesDialogActivity> create(
      Provider<PlayerRegister> mPlayerRegisterProvider, Provider<ShopList> mShopListProvider) {
    return new LivesDialogActivity_MembersInjector(mPlayerRegisterProvider, mShopListProvider);
  }

  @Override
  public void injectMembers(LivesDialogActivity instance) {
    // Calling the superclass injector's static method keeps the assignment of the inherited field
    // in one place instead of repeating it here.
    FbActivity_MembersInjector.injectMPlayerRegister(instance, mPlayerRegisterProvider.get());
    injectMShopList(instance, mShopListProvider.get());
  }

  public static void injectMShopList(LivesDialogActivity instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }
}
