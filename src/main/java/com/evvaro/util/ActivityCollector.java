/*
 * A shared, public static list of activities; addActivity only appends, so registering the same
 * activity twice stores it twice.
 */
package com.evvaro.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity that BaseActivity registers in onCreate.
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }
}
