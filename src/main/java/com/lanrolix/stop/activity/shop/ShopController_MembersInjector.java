/*
 * Fills ShopController's three @Inject fields for Dagger. It holds one provider per field, and
 * injectMembers takes a value from each and assigns it straight into the field. Direct assignment
 * works because the fields are package-visible and this class is in the same package.
 */
package com.lanrolix.stop.activity.shop;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopController_MembersInjector implements MembersInjector<ShopController> {
    private final Provider<ShopList> mShopListProvider;
    private final Provider<PlayerPurchase> mPlayerPurchaseProvider;
    private final Provider<IPersistenceMethod> mPersistenceProvider;

    public ShopController_MembersInjector(
            Provider<ShopList> mShopListProvider,
            Provider<PlayerPurchase> mPlayerPurchaseProvider,
            Provider<IPersistenceMethod> mPersistenceProvider) {

        this.mShopListProvider = mShopListProvider;

        this.mPlayerPurchaseProvider = mPlayerPurchaseProvider;

        this.mPersistenceProvider = mPersistenceProvider;
    }

    public static MembersInjector<ShopController> create(
            Provider<ShopList> mShopListProvider,
            Provider<PlayerPurchase> mPlayerPurchaseProvider,
            Provider<IPersistenceMethod> mPersistenceProvider) {
        return new ShopController_MembersInjector(
                mShopListProvider,
                mPlayerPurchaseProvider,
                mPersistenceProvider);
    }

    /**
     * Called from ShopController's constructor through the component, before the constructor reads
     * mPersistence.
     */
    @Override
    public void injectMembers(ShopController instance) {
        injectMShopList(instance, mShopListProvider.get());
        injectMPlayerPurchase(instance, mPlayerPurchaseProvider.get());
        injectMPersistence(instance, mPersistenceProvider.get());
    }

    /**
     * Each static setter assigns a single field without needing an instance of this class.
     */
    public static void injectMShopList(ShopController instance, ShopList mShopList) {
        instance.mShopList = mShopList;
    }

    public static void injectMPlayerPurchase(ShopController instance, PlayerPurchase mPlayerPurchase) {
        instance.mPlayerPurchase = mPlayerPurchase;
    }

    public static void injectMPersistence(ShopController instance, IPersistenceMethod mPersistence) {
        instance.mPersistence = mPersistence;
    }
}
