/*
 * Forwards get to SpUtils.get unchanged, so the same rule holds: the type of the default picks the
 * getter.
 */
package com.evvaro.utils;

import android.content.Context;

import com.evvaro.util.SpUtils;

/**
 * Reads the same preferences file as SpUtils, which is where sign-in stores the user's data.
 */
public class SharedPrefsUtils {

    public static Object get(Context context, String key, Object defaultValue) {
        return SpUtils.get(context, key, defaultValue);
    }
}
