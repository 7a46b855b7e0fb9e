/*
 * Runs as a JUnit test only to print what happens, and asserts nothing. It starts whatever
 * activity the launcher intent names and prints that screen's visible text five times, one second
 * apart, as the main looper's clock advances. It then builds the next screen the app started and
 * prints its text, along with whether the splash is finishing.
 */
package com.evvaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: launches the app from its launcher intent under Robolectric, lets the splash
 * run, and prints what each screen shows. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is taken from the launcher intent rather than named, so the printout follows
        // the manifest.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, intent).setup().get();
        // Prints at 0, 1, 2, 3 and 4 seconds and advances one second after each print. That means
        // 5 seconds have passed before the next screen is asked for.
        for (int second = 0; second <= 4; second++) {
            System.out.println("== " + type.getSimpleName() + " after " + second + " s:\n" + TestSupport.screenText(splash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Fails with "timed out" if the splash starts no screen within the wait limit of
        // waitUntil.
        Activity next = TestSupport.next();
        System.out.println("== " + next.getClass().getSimpleName() + " (splash finished: " + splash.isFinishing() + "):\n"
                + TestSupport.screenText(next));
    }
}
