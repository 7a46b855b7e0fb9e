/*
 * Static read and write access to the single preferences file evvaro_data, which prefs opens again
 * in each call. Writes use apply, which updates the in-memory values at once and saves them to
 * disk in the background.
 */
package com.evvaro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the signed-in user's data. put stores a value by its type (Integer,
 * Boolean, else String); get picks the getter by the type of the default, so a key must be read
 * with a default of the type it was stored with. A null default reads the key as a String.
 */
public class SpUtils {
    public static final String FILE_NAME = "evvaro_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Types other than Integer and Boolean, such as Long or Float, go through toString, so 3L
        // is stored as "3" and must be read back with a String default.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            // Reading a key stored as a different type makes SharedPreferences throw
            // ClassCastException, for example an int key read with a String default.
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        return sp.getString(key, null);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
