/*
 * Checks that the manifest's launcher is InitialActivity and that its countdown view reads "2"
 * after two seconds. It also checks that by five seconds the splash has opened SigninActivity and
 * is finishing.
 */
package com.evvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evvaro.activity.InitialActivity;
import com.evvaro.activity.SigninActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherCountsDownThenOpensSignIn() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(InitialActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(InitialActivity.class, launch).setup().get();
        // Advances the main looper's clock by two seconds and runs what falls due, so the test
        // does no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2", ((TextView) splash.findViewById(R.id.tv_time_num)).getText().toString());
        // Three more seconds makes five in all since setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(TestSupport.next() instanceof SigninActivity);
        assertTrue(splash.isFinishing());
    }
}
