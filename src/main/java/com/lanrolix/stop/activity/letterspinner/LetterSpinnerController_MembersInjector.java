/*
 * Fills the three injectable fields of a LetterSpinnerController: the shop list, the hints list
 * and the culture use case. create wraps three Dagger providers in an injector. injectMembers
 * takes one value from each provider, in the order shop list, hints, culture use case, and hands
 * it to the matching static setter. The static setters can also be called on their own to set a
 * single field.
 */
package com.lanrolix.stop.activity.letterspinner;

import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.domain.usecases.CultureUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class LetterSpinnerController_MembersInjector
    implements MembersInjector<LetterSpinnerController> {
  private final Provider<ShopList> mShopListProvider;

  private final Provider<HintsList> mHintsProvider;

  private final Provider<CultureUseCase> cultureUseCaseProvider;

  public LetterSpinnerController_MembersInjector(Provider<ShopList> mShopListProvider,
      Provider<HintsList> mHintsProvider, Provider<CultureUseCase> cultureUseCaseProvider) {
    this.mShopListProvider = mShopListProvider;
    this.mHintsProvider = mHintsProvider;
    this.cultureUseCaseProvider = cultureUseCaseProvider;
  }

  public static MembersInjector<LetterSpinnerController> create(
      Provider<ShopList> mShopListProvider, Provider<HintsList> mHintsProvider,
      Provider<CultureUseCase> cultureUseCaseProvider) {
    return new LetterSpinnerController_MembersInjector(mShopListProvider, mHintsProvider,
        cultureUseCaseProvider);
  }

  @Override
  public void injectMembers(LetterSpinnerController instance) {
    injectMShopList(instance, mShopListProvider.get());
    injectMHints(instance, mHintsProvider.get());
    injectCultureUseCase(instance, cultureUseCaseProvider.get());
  }

  /**
   * Writes the controller's field directly with no null check, so the field must be visible from
   * this package.
   */
  public static void injectMShopList(LetterSpinnerController instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }

  public static void injectMHints(LetterSpinnerController instance, HintsList mHints) {
    instance.mHints = mHints;
  }

  public static void injectCultureUseCase(LetterSpinnerController instance,
      CultureUseCase cultureUseCase) {
    instance.cultureUseCase = cultureUseCase;
  }
}
