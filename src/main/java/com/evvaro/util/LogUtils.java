/*
 * Thin static forwarders to Android's Log.e and Log.d, with the same tag and message.
 */
package com.evvaro.util;

import android.util.Log;

public class LogUtils {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
