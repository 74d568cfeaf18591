package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Typed reads and synchronous writes on a named SharedPreferences file. Writes use commit(), so
 * the value is on disk when put returns.
 */
public final class PrefsCompat {

    private static final String MISC_PREFS = "misc_prefs";

    public static SharedPreferences getPreferences(String name) {
        // The file is private to the app, and the same name always gives the same instance.
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The app's "misc_prefs" file.
     */
    public static SharedPreferences prefs() {
        return getPreferences(MISC_PREFS);
    }

    /**
     * Reads the key as the given type (String, Integer, Long, Float, Boolean or Set); a missing key
     * gives defValue.
     */
    @SuppressWarnings("unchecked")
    public static Object get(String key, Object defValue, Class<?> type, SharedPreferences prefs) {
        // A missing key returns defValue as given, even null, with no type conversion.
        if (!prefs.contains(key)) {
            return defValue;
        }
        if (type == String.class) {
            return prefs.getString(key, (String) defValue);
        } else if (type == Integer.class || type == int.class) {
            // A null default becomes 0 here, because unboxing null would throw a
            // NullPointerException. A stored value of a different type still makes the getter
            // throw a ClassCastException.
            return prefs.getInt(key, defValue == null ? 0 : (Integer) defValue);
        } else if (type == Long.class || type == long.class) {
            return prefs.getLong(key, defValue == null ? 0L : (Long) defValue);
        } else if (type == Float.class || type == float.class) {
            return prefs.getFloat(key, defValue == null ? 0f : (Float) defValue);
        } else if (type == Boolean.class || type == boolean.class) {
            // A null default reads as false.
            return prefs.getBoolean(key, defValue != null && (Boolean) defValue);
        } else if (Set.class.isAssignableFrom(type)) {
            return prefs.getStringSet(key, (Set<String>) defValue);
        }
        // Any other type returns defValue, even when the key exists.
        return defValue;
    }

    /**
     * Writes a String, Integer, Long, Float, Boolean or Set of strings; a null value removes the
     * key.
     */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // The throw comes before commit, so nothing is written.
            throw new IllegalArgumentException("Unsupported preference type: " + value.getClass().getName());
        }
        // commit() writes to disk before returning and so blocks the calling thread.
        editor.commit();
    }
}
