package com.velbevel.cclib.framework.persistence;

/**
 * Typed key/value store. Loads of absent keys give null, false, 0 or the given default; saves
 * return whether the write was stored.
 */
public interface IPersistenceMethod {
    boolean saveString(String key, String value);
    String loadString(String key);

    boolean saveBoolean(String key, boolean value);
    boolean loadBoolean(String key);
    boolean loadBoolean(String key, boolean defaultValue);

    boolean saveInt(String key, int value);
    int loadInt(String key);
    int loadInt(String key, int defaultValue);

    boolean saveLong(String key, long value);
    long loadLong(String key);

    boolean saveStringArray(String key, String[] values);
    String[] loadStringArray(String key);

    boolean saveBooleanArray(String key, boolean[] values);
    boolean[] loadBooleanArray(String key);

    boolean clear(String key);
    boolean clearAll();
}
