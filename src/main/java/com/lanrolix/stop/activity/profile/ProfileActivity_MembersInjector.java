/*
 * Gives a ProfileActivity its player profile and category list by assigning them straight to its
 * fields. Each injectMembers call takes one fresh value from each stored provider, profile first
 * and then categories. The static inject methods set one field at a time when no provider is
 * involved.
 */
package com.lanrolix.stop.activity.profile;

import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<PlayerProfile> mProfileProvider;

  private final Provider<CategoryList> mCategoryListProvider;

  public ProfileActivity_MembersInjector(Provider<PlayerProfile> mProfileProvider,
      Provider<CategoryList> mCategoryListProvider) {
    this.mProfileProvider = mProfileProvider;
    this.mCategoryListProvider = mCategoryListProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<PlayerProfile> mProfileProvider,
      Provider<CategoryList> mCategoryListProvider) {
    return new ProfileActivity_MembersInjector(mProfileProvider, mCategoryListProvider);
  }

  /**
   * Calls get() on both providers every time, so the activity receives whatever objects their
   * bindings hand out at that moment.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    injectMProfile(instance, mProfileProvider.get());
    injectMCategoryList(instance, mCategoryListProvider.get());
  }

  public static void injectMProfile(ProfileActivity instance, PlayerProfile mProfile) {
    instance.mProfile = mProfile;
  }

  public static void injectMCategoryList(ProfileActivity instance, CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }
}
