// Stand-in for AutoLayout's AutoLayoutConifg (sic; com.zhy.autolayout.config): the design size, read
// from the manifest's <meta-data> "design_width" and "design_height", and the screen size it is scaled
// to. useDeviceSize() makes the screen size the whole display, system bars included.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;
    private boolean initialised;
    private int designWidth;
    private int designHeight;
    private int screenWidth;
    private int screenHeight;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    /** Reads the design and screen sizes once. */
    public void init(Context context) {
        if (initialised) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // A missing or zero design size is accepted here without complaint, unlike AutoLayout,
            // whose init throws a RuntimeException when design_width or design_height is not above
            // 0.
            designWidth = meta.getInt("design_width");
            designHeight = meta.getInt("design_height");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (useDeviceSize) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        initialised = true;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
