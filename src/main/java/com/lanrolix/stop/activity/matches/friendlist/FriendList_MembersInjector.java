/*
 * Dagger members injector for FriendList. Each injectMembers call writes one PlayerSearch from its
 * provider into the mPlayerSearch field.
 */
package com.lanrolix.stop.activity.matches.friendlist;

import com.lanrolix.stop.core.serverapi.social.PlayerSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendList_MembersInjector implements MembersInjector<FriendList> {
  private final Provider<PlayerSearch> mPlayerSearchProvider;

  public FriendList_MembersInjector(Provider<PlayerSearch> mPlayerSearchProvider) {
    this.mPlayerSearchProvider = mPlayerSearchProvider;
  }

  public static MembersInjector<FriendList> create(Provider<PlayerSearch> mPlayerSearchProvider) {
    return new FriendList_MembersInjector(mPlayerSearchProvider);
  }

  @Override
  public void injectMembers(FriendList instance) {
    injectMPlayerSearch(instance, mPlayerSearchProvider.get());
  }

  /**
   * Static so a generated component can inject without building this object. The target field has
   * to be visible in this package.
   */
  public static void injectMPlayerSearch(FriendList instance, PlayerSearch mPlayerSearch) {
    instance.mPlayerSearch = mPlayerSearch;
  }
}
