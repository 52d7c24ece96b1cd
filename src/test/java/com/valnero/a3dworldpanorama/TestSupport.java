package com.valnero.a3dworldpanorama;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Base of the Robolectric tests and their helpers: the stand-in API server answers on other threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    public static final String SERVER = "http://127.0.0.1:18080/";

    /** An EventBus delivery left pending by an earlier test would stall the bus's main-thread poster for good. */
    @Before
    public void newEventBus() throws Exception {
        // Clearing the static default instance makes the next EventBus.getDefault() build a fresh
        // bus with nothing queued.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** So would a snackbar of an earlier test that is still current: the next one would wait for its dismissal. */
    @Before
    public void newSnackbarManager() throws Exception {
        // The manager is reset through its static field by name, so the next snackbar gets a new
        // manager with no current snackbar.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 20 s of wall-clock time. Each round runs the main-looper tasks that are
        // due, then sleeps 20 ms so replies arriving on other threads can post back.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final pass runs whatever the work that met the condition has just posted.
        idle();
    }

    public static void idle() {
        // This runs only tasks already due. Delayed tasks wait until the looper clock is advanced,
        // as idleFor does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The activity `from` started last, checked to be `type`, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call returns the one started
        // after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** A shown TextView with that text under root (snackbars and dialogs). */
    public static TextView findText(View root, String text) {
        // Depth-first search that returns the first exact, whole-text match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** POSTs JSON to the stand-in server (its test hooks and its API), GETs when json is null. */
    public static String server(String path, String json) {
        try {
            // setDoOutput makes the request a POST; without a body it stays a GET.
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An error status makes getInputStream throw, which surfaces as the AssertionError
            // below.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError("stand-in server: " + e, e);
        }
    }
}
