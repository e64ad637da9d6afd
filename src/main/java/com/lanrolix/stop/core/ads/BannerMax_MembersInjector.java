/*
 * Dagger members injector that fills BannerMax's package-visible cpmManager field. injectMembers
 * takes one CpmManager from the provider per call and passes it to injectCpmManager, which writes
 * the field directly. Injection has to finish before the first MAX callback reads cpmManager.
 */
package com.lanrolix.stop.core.ads;

import com.lanrolix.stop.domain.usecases.CpmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BannerMax_MembersInjector implements MembersInjector<BannerMax> {
    private final Provider<CpmManager> cpmManagerProvider;

    public BannerMax_MembersInjector(Provider<CpmManager> cpmManagerProvider) {
        this.cpmManagerProvider = cpmManagerProvider;
    }

    public static MembersInjector<BannerMax> create(Provider<CpmManager> cpmManagerProvider) {
        return new BannerMax_MembersInjector(cpmManagerProvider);
    }

    @Override
    public void injectMembers(BannerMax instance) {
        injectCpmManager(instance, cpmManagerProvider.get());
    }

    public static void injectCpmManager(BannerMax instance, CpmManager cpmManager) {
        instance.cpmManager = cpmManager;
    }
}
