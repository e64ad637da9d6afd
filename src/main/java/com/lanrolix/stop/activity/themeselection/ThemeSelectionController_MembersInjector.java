/*
 * Fills the three @Inject fields of ThemeSelectionController from providers. injectMembers calls
 * each provider's get() on every call and assigns the results in this order: themes, then list,
 * then profile. The static inject methods write the fields directly, which is why those fields are
 * not private.
 */
package com.lanrolix.stop.activity.themeselection;

import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.CategoryThemes;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeSelectionController_MembersInjector implements MembersInjector<ThemeSelectionController> {
  private final Provider<CategoryThemes> mCategoryThemesProvider;

  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<PlayerProfile> mPlayerProfileProvider;

  public ThemeSelectionController_MembersInjector(
      Provider<CategoryThemes> mCategoryThemesProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<PlayerProfile> mPlayerProfileProvider) {
    this.mCategoryThemesProvider = mCategoryThemesProvider;
    this.mCategoryListProvider = mCategoryListProvider;
    this.mPlayerProfileProvider = mPlayerProfileProvider;
  }

  /**
   * Static factory that returns a new injector around the three given providers.
   */
  public static MembersInjector<ThemeSelectionController> create(
      Provider<CategoryThemes> mCategoryThemesProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<PlayerProfile> mPlayerProfileProvider) {
    return new ThemeSelectionController_MembersInjector(mCategoryThemesProvider, mCategoryListProvider, mPlayerProfileProvider);
  }

  @Override
  public void injectMembers(ThemeSelectionController instance) {
    // A fresh get() is called for each injection, so whether instances are shared depends on the
    // provider's scope.
    injectMCategoryThemes(instance, mCategoryThemesProvider.get());
    injectMCategoryList(instance, mCategoryListProvider.get());
    injectMPlayerProfile(instance, mPlayerProfileProvider.get());
  }

  /**
   * Assigns the field directly; this works only because the field is package-visible and this
   * class is in the same package.
   */
  public static void injectMCategoryThemes(ThemeSelectionController instance,
      CategoryThemes mCategoryThemes) {
    instance.mCategoryThemes = mCategoryThemes;
  }

  public static void injectMCategoryList(ThemeSelectionController instance,
      CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMPlayerProfile(ThemeSelectionController instance,
      PlayerProfile mPlayerProfile) {
    instance.mPlayerProfile = mPlayerProfile;
  }
}
