/*
 * Checks that SpUtils stores and returns values with their type, falls back to the default for
 * missing keys, removes keys, and shares its storage with SharedPrefsUtils.
 */
package com.evvaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.evvaro.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application keeps the app's own application class from running its startup code in
 * these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackWithTheirType() {
        SpUtils.put(context, "id", 42);
        SpUtils.put(context, "flag", true);
        SpUtils.put(context, "name", "张三");

        assertEquals(42, SpUtils.get(context, "id", -1));
        assertEquals(true, SpUtils.get(context, "flag", false));
        assertEquals("张三", SpUtils.get(context, "name", ""));
        // a null default reads the string, or null when the key is missing
        assertEquals("张三", SpUtils.get(context, "name", null));
        assertNull(SpUtils.get(context, "sex", null));
        // missing keys give the default
        assertEquals(-1, SpUtils.get(context, "userid", -1));
        assertEquals("", SpUtils.get(context, "phone", ""));
    }

    @Test
    public void removeAndSharedPrefsUtilsReadTheSameFile() {
        SpUtils.put(context, "phone", "13812345678");
        SpUtils.put(context, "pwd", "abc123");
        // Once removed, the key reads back as the given default.
        SpUtils.remove(context, "pwd");

        assertEquals("", SpUtils.get(context, "pwd", ""));
        // Reading through the other class proves both classes use the same preferences file.
        assertEquals("13812345678", SharedPrefsUtils.get(context, "phone", "").toString());
    }
}
