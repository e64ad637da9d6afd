/*
 * Dagger module that builds the persistence and HTTP objects from the Application given to its
 * constructor. Both providers are singletons, so each object is created once per component.
 */
package com.lanrolix.stop.module;

import android.app.Application;

import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.http.volley.VolleyWrapper;
import com.velbevel.cclib.framework.persistence.AndroidPreferencesPersistence;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.FakeHttpWrapper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AndroidModule {

    public final Application mContext;

    public AndroidModule(Application application) {
        mContext = application;
    }

    @Provides @Singleton
    IPersistenceMethod providePersistenceMethod() {
        return new AndroidPreferencesPersistence(mContext);
    }

    @Provides @Singleton
    IHttpWrapper provideHttpWrapper() {
        // The realHttp boolean resource chooses the Volley-backed wrapper when true and
        // FakeHttpWrapper otherwise.
        if (mContext.getResources().getBoolean(R.bool.realHttp)) {
            return new VolleyWrapper(mContext);
        } else {
            return new FakeHttpWrapper(mContext);
        }
    }
}
