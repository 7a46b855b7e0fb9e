package com.evvaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvaro.server.StandInServer;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: one stand-in server for the run, waiting for its answers, following screens. */
public final class TestSupport {
    private static StandInServer server;

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once and points ApiUrls at it (before ApiUrls is loaded); later
     * calls give it back its seed data.
     */
    public static synchronized StandInServer startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("evvaro.server", "http://127.0.0.1:" + server.getPort() + "/");
        } else {
            server.reset();
        }
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended
        // before it ran would leave every bound click of the next test ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** Runs the main looper until the condition holds: the server's answers come on OkHttp's threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the next screen the app starts, and creates it as the system would. */
    public static Activity next() throws Exception {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a toast and returns its text. */
    public static String toast() throws Exception {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** Every visible text of the screen, one a line, as a user reads it. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(text.getText()).append('\n');
            } else if (text.getHint() != null) {
                out.append('[').append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
