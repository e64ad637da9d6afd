/*
 * Caches translations keyed by text id, then by locale, filled from the TextoList model through
 * the event bus. prepare queues a callback and asks TextoList to post its event. onTextoList then
 * starts a load when the data is empty or outdated, or, once it is loaded, copies the records in,
 * marks the service prepared and fires then clears the queued callbacks. getTranslationFor works
 * only after that. The constructor stores itself as the static instance, so getInstance returns
 * the most recently constructed service.
 */
package com.lanrolix.stop.core;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.serverapi.TextoList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Service providing the translations loaded through TextoList to the client.
 *
 * Acts as a cache for the loaded translations.
 */
public class TextService {

    /**
     * True only between a LOADED event and the next reload; getTranslationFor throws while it is
     * false.
     */
    private boolean mIsPrepared;
    private String mLocale;
    /**
     * Text id to (locale to text); a reload overwrites each key it contains, and keys missing from
     * a later response keep their old entries.
     */
    private HashMap<String, HashMap<String, String>> mTranslations;
    private static TextService mInstance;

    @Inject
    TextoList mTextoList;

    public interface OnPreparedCallback {
        void onPrepared();
    }

    List<OnPreparedCallback> preparedCallbackList;

    public TextService() {
        CCLog.logDebug("[TEXTSERVICE] TextService constructor");

        mInstance = this;
        preparedCallbackList = new ArrayList<>();
        mTranslations = new HashMap<>();
        mIsPrepared = false;
        // The starting locale is the session's culture id at construction; setLocale replaces it
        // for later single-argument lookups.
        mLocale = Session.getInstance().getCultureId();

        // mTextoList is filled here, and both prepare and the bus handler use it, so injection
        // comes before registering on the bus.
        Injector.mComponent.inject(this);
        EventBus.getInstance().register(this);
    }

    public static TextService getInstance() {
        return mInstance;
    }

    // Assure that all data locale data is present
    public void prepare(OnPreparedCallback onPreparedCallback) {
        CCLog.logDebug("[TEXTSERVICE] prepare()");
        // Queue user
        if (!preparedCallbackList.contains(onPreparedCallback))
            preparedCallbackList.add(onPreparedCallback);
        // Process data
        mTextoList.postEvent();
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    // Called once the Textos are loaded
    private void onTextoUpdated(TextoList.ResponseJson textos) {
        CCLog.logDebug("[TEXTSERVICE] onTextoUpdated()");
        for(TextoList.RecordJson t : textos.records){
            mTranslations.put(t.textId, t.translationDict);
        }
        mIsPrepared = true;
        // Callbacks run in queue order and the list is then emptied, so each one fires once and a
        // later prepare must queue again.
        for (OnPreparedCallback callback : preparedCallbackList) {
            callback.onPrepared();
        }
        preparedCallbackList.clear();
    }

    @Subscribe
    public void onTextoList(TextoList.Event event) {
        CCLog.logDebug("[TEXTSERVICE] mTextoList.event: " + event.getStatus());
        switch(event.getStatus()) {
            case EMPTY:
            case OUTDATED:
                CCLog.logDebug("[TEXTSERVICE] Will load TextoList");
                // Cleared before loading so lookups throw until the fresh LOADED event has filled
                // the map.
                mIsPrepared = false;
                mTextoList.load();
                break;
            case LOADED:
                CCLog.logDebug("[TEXTSERVICE] TextoList LOADED");
                onTextoUpdated(((TextoList) event.getModel()).getResponse());
                break;
        }
    }



    // Get translation by key with current locale
    public String getTranslationFor(String key) throws IllegalStateException {
        return getTranslationFor(key, mLocale);
    }

    /* Get translation by key and given locale
     * Expect to be already prepared
     */
    public String getTranslationFor(String key, String locale) throws IllegalStateException {
        if (!mIsPrepared)
            throw new IllegalStateException("TextService not prepared yet");
        // A missing key or locale yields this empty string after logging to Crashlytics, rather
        // than throwing.
        String translation = "";

        HashMap<String, String> localeData = mTranslations.get(key);
        if (localeData == null) {
            Analytics.crashlyticsLog("Couldn't find translation for key: " +  key);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't find translation for key"));
           return translation;
        }
        // Example: for key "title" with only "en" stored, asking for "fr" logs the locale miss and
        // returns "".
        if (localeData.get(locale) == null) {
            Analytics.crashlyticsLog("Couldn't find translation for locale: " +  locale + "; key: " + key);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't find translation for locale"));
            return translation;
        }
        translation = localeData.get(locale);
        return translation;
    }
}
