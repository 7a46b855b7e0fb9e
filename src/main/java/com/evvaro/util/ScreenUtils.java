/*
 * Reads the display size in pixels from the DisplayMetrics of the context's resources; no dp
 * conversion is done.
 */
package com.evvaro.util;

import android.content.Context;

public class ScreenUtils {

    /** screen width in pixels */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** screen height in pixels */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
