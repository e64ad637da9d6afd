/*
 * Dagger factory for AppLovingInitializer, built from an Application and a CpmManager. get takes a
 * fresh value from each provider on every call and passes both to newInstance, which calls the
 * constructor directly. create only wraps the two providers. The factory keeps no other state, so
 * whether instances are shared depends on the providers given to it.
 */
package com.lanrolix.stop.core.ads;

import android.app.Application;

import com.lanrolix.stop.domain.usecases.CpmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppLovingInitializer_Factory implements Factory<AppLovingInitializer> {
    private final Provider<Application> applicationProvider;

    private final Provider<CpmManager> cpmManagerProvider;

    public AppLovingInitializer_Factory(Provider<Application> applicationProvider, Provider<CpmManager> cpmManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.cpmManagerProvider = cpmManagerProvider;
    }

    @Override
    public AppLovingInitializer get() {
        return newInstance(applicationProvider.get(), cpmManagerProvider.get());
    }

    public static AppLovingInitializer_Factory create(Provider<Application> applicationProvider, Provider<CpmManager> cpmManagerProvider) {
        return new AppLovingInitializer_Factory(applicationProvider, cpmManagerProvider);
    }

    public static AppLovingInitializer newInstance(Application application, CpmManager cpmManager) {
        return new AppLovingInitializer(application, cpmManager);
    }
}
