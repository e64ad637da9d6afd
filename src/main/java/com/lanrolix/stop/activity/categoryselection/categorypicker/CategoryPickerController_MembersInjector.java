/*
 * Copies the injected category list and player profile into a CategoryPickerController. The
 * controller's constructor calls this through its component. The static methods assign the
 * package-visible fields directly.
 */
package com.lanrolix.stop.activity.categoryselection.categorypicker;

import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPickerController_MembersInjector
    implements MembersInjector<CategoryPickerController> {
  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<PlayerProfile> mPlayerProfileProvider;

  public CategoryPickerController_MembersInjector(
      Provider<CategoryList> mCategoryListProvider,
      Provider<PlayerProfile> mPlayerProfileProvider) {
    this.mCategoryListProvider = mCategoryListProvider;
    this.mPlayerProfileProvider = mPlayerProfileProvider;
  }

  public static MembersInjector<CategoryPickerController> create(
      Provider<CategoryList> mCategoryListProvider,
      Provider<PlayerProfile> mPlayerProfileProvider) {
    return new CategoryPickerController_MembersInjector(mCategoryListProvider, mPlayerProfileProvider);
  }

  /**
   * Calls get() on each provider on every injection, category list first and player profile
   * second.
   */
  @Override
  public void injectMembers(CategoryPickerController instance) {
    injectMCategoryList(instance, mCategoryListProvider.get());
    injectMPlayerProfile(instance, mPlayerProfileProvider.get());
  }

  /**
   * Assigns the given value as is, null included.
   */
  public static void injectMCategoryList(CategoryPickerController instance,
      CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMPlayerProfile(CategoryPickerController instance,
      PlayerProfile mPlayerProfile) {
    instance.mPlayerProfile = mPlayerProfile;
  }
}
