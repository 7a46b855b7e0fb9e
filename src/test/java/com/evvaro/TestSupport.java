/*
 * Shared helpers for the Robolectric tests. startServer is called first in each test to ready the
 * StandInServer and to reset process-wide state that outlives a single test's application. tap,
 * toastOf, open and the pick helpers all run the main looper, so posted work is done before the
 * next step. The waiting helpers poll through waitUntil, so callbacks posted from other threads
 * get run. New screens are taken from the shadow application's queue of started intents, and each
 * next call consumes one intent.
 */
package com.evvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvaro.activity.SigninActivity;
import com.evvaro.application.MyApplication;
import com.evvaro.server.StandInServer;
import com.evvaro.view.imagespicker.ImageSelectorActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helpers: one stand-in server for the run, waiting for its answers, following screens, and
 * the user's steps on them. A "screen" argument is an Activity or a View that holds the id.
 */
public final class TestSupport {
    /**
     * Static, so the server started by the first test is reused by later ones, with its address
     * already published.
     */
    private static StandInServer server;
    /**
     * Set by networkDown and cleared when startServer starts the server again.
     */
    private static boolean down;

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once and points ApiUrls at it (before ApiUrls is loaded); later
     * calls give it back its seed data, or start it again on its port after networkDown.
     */
    public static synchronized StandInServer startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("evvaro.server", "http://127.0.0.1:" + server.getPort() + "/");
        } else if (down) {
            // Reuses the port parsed back from the property, because the address the app read at
            // first start does not change.
            server = StandInServer.start(URI.create(System.getProperty("evvaro.server")).getPort());
            down = false;
        } else {
            // Each test thus sees the seed accounts again; for example, a password changed in one
            // test is back to the seed value in the next.
            server.reset();
        }
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended
        // before it ran would leave every bound click of the next test ignored.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The null target works because the field is static.
        enabled.setBoolean(null, true);
        // MyApplication keeps the first instance of the process, and its WeChat API starts the pay
        // entry from it; each test has a new application, so it is pointed at this one.
        Field instance = MyApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
        // Glide lives as long as the process; a load still running when a test ended never finishes,
        // and a later load of the same picture would wait on it, so each test starts a new Glide.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        return server;
    }

    /** Stops the server, as a lost network would: requests fail until the next test starts it again. */
    public static void networkDown() {
        server.stop();
        down = true;
    }

    /** Runs the main looper until the condition holds: the server's answers come on OkHttp's threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 seconds of wall-clock time. The condition is checked before any
        // sleep, so one that already holds returns without running the looper.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep gives other threads time to post their answers. idle then runs whatever
            // they posted, since the paused looper runs nothing on its own.
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits for the next screen the app starts, and creates it as the system would. */
    public static Activity next() throws Exception {
        // peek leaves the intent in the queue and getNextStartedActivity then removes it. Two
        // calls therefore give two different screens.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the new activity through creation to a resumed, visible state, as starting
        // it would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a toast and returns its text. */
    public static String toast() throws Exception {
        // Because tap resets toasts, after a tap only a toast shown since that tap counts.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through a new sign-in screen with the seed password and gives the screen it opens. */
    public static Activity signIn(String phone) throws Exception {
        // Clearing the queue makes next return the screen this sign-in opens, not one started
        // earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        type(signin, R.id.edt_user_code, phone);
        type(signin, R.id.edt_pwd_code, "123456");
        tap(signin, R.id.bt_login);
        return next();
    }

    /** A user's tap, toasts counted from it; the main looper runs after it, as ButterKnife needs. */
    public static void tap(Object screen, int id) {
        // Without the reset, toast() after this tap could return a toast shown before it.
        ShadowToast.reset();
        View view = find(screen, id);
        // the tap must reach a click listener, or toggle a check box or radio button
        assertTrue(view.performClick() || view instanceof CompoundButton);
        idle();
    }

    /** Taps and gives the toast that follows, waiting for the server's answer if any. */
    public static String toastOf(Object screen, int id) throws Exception {
        tap(screen, id);
        return toast();
    }

    /** Taps and gives the toast shown at once, or null. */
    public static String toastNow(Object screen, int id) {
        tap(screen, id);
        // Only a toast shown during the tap and the idle that follows counts. One that follows a
        // server answer gives null.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Taps and gives the screen the tap opens. */
    public static Activity open(Object screen, int id) throws Exception {
        tap(screen, id);
        return next();
    }

    /** Types the text into the view, replacing what it held. */
    public static void type(Object screen, int id, String text) {
        ((TextView) find(screen, id)).setText(text);
    }

    /** The text the view shows. */
    public static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    /** Every text in the view and the views in it, one a line. */
    public static String texts(View view) {
        // A TextView returns its own text without looking further. Other views return only what
        // their children hold, or an empty string. Unlike screenText, hidden views are included.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The view with the id in an Activity or a View. */
    private static View find(Object screen, int id) {
        // An id absent from the screen gives null.
        return screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    /** Answers the date dialog, then the time dialog, that a tap opened (month from 0). */
    public static void pickDateTime(int year, int month, int day, int hour, int minute) {
        // The idle first shows the dialog opened by the preceding tap, so it is the latest dialog.
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        // The positive button hands the date to the dialog's listener. The idle after it shows the
        // time dialog that listener opens.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // hour is on the 24-hour clock, 0 to 23.
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the item at each index in the list dialogs shown one after the other. */
    public static void pickItems(int... indexes) {
        for (int index : indexes) {
            idle();
            // clickOnItem hands the index to the list's listener. A chained list the listener
            // opens is shown by the idle before the next index is clicked.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        }
        idle();
    }

    /** Hands a finished screen's result to the screen that started it, as the system would. */
    public static void receiveResult(Activity caller, Activity finished) {
        // Only a finishing screen has a final result to hand back.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs the image selector the host just opened on count new gallery pictures; its answer goes to the host. */
    public static void pickImages(Activity host, int count) throws Exception {
        Activity selector = next();
        // The selector's own gallery request follows it in the started-intent queue, so it is
        // taken right after the selector.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // Each picture is a new temporary file, so every URI in the clip is distinct.
            File file = File.createTempFile("pick", ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            if (clip == null) {
                // The first picture creates the ClipData with an empty label, and the rest are
                // added as items.
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // First the gallery's answer goes to the selector. Then receiveResult passes the
        // selector's result to the host, which requires the selector to have finished.
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, picked);
        receiveResult(host, selector);
    }

    /** Answers the image selector the caller just opened with one picture, without running it. */
    public static void selectImage(Activity caller, File picture) {
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        idle();
    }

    /** Every visible text of the screen, one a line, as a user reads it. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE skips its whole subtree, so text inside hidden groups never
        // appears.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets; for example, an empty field with hint
            // "Phone" gives "[Phone]". With no text and no hint, nothing is written.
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
