/*
 * Implements the typed key/value store on Android SharedPreferences. Every save opens an editor,
 * writes one key and commits, returning commit's result, and every load reads the same file with a
 * default for absent keys. String and boolean arrays go through Gson as JSON text under one string
 * key, so they share the string key space, and an absent entry loads as an empty array.
 */
package com.velbevel.cclib.framework.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps everything in the preferences file named after the package, the file the backup agent
 * saves. Arrays are stored as JSON strings.
 */
public class AndroidPreferencesPersistence implements IPersistenceMethod {

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public AndroidPreferencesPersistence(Context context) {
        Context appContext = context.getApplicationContext();
        // The file name is the package name, so any code opening preferences under that name reads
        // the same values; the application context is kept rather than the caller's context.
        mPreferences = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public boolean saveString(String key, String value) {
        // commit() writes synchronously and reports whether the write was stored, which is what
        // the boolean return passes on.
        return mPreferences.edit().putString(key, value).commit();
    }

    @Override
    public String loadString(String key) {
        return mPreferences.getString(key, null);
    }

    @Override
    public boolean saveBoolean(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean loadBoolean(String key) {
        return loadBoolean(key, false);
    }

    @Override
    public boolean loadBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public boolean saveInt(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public int loadInt(String key) {
        return loadInt(key, 0);
    }

    @Override
    public int loadInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    @Override
    public boolean saveLong(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    @Override
    public long loadLong(String key) {
        // An absent key loads as 0; unlike ints and booleans there is no overload taking a
        // default.
        return mPreferences.getLong(key, 0);
    }

    @Override
    public boolean saveStringArray(String key, String[] values) {
        // Stored as JSON text, for example the array a, b becomes ["a","b"].
        return saveString(key, mGson.toJson(values));
    }

    @Override
    public String[] loadStringArray(String key) {
        // Gson returns null for a null string, which is what an absent key gives, so that case
        // becomes an empty array instead of null.
        String[] values = mGson.fromJson(loadString(key), String[].class);
        return values == null ? new String[0] : values;
    }

    @Override
    public boolean saveBooleanArray(String key, boolean[] values) {
        return saveString(key, mGson.toJson(values));
    }

    @Override
    public boolean[] loadBooleanArray(String key) {
        boolean[] values = mGson.fromJson(loadString(key), boolean[].class);
        return values != null ? values : new boolean[0];
    }

    @Override
    public boolean clear(String key) {
        // Removes just this key; clearAll below empties the whole file, array keys included.
        return mPreferences.edit().remove(key).commit();
    }

    @Override
    public boolean clearAll() {
        return mPreferences.edit().clear().commit();
    }
}
