/*
 * Runs FirstActivity under Robolectric, starting from empty preferences or from preset ones. It
 * covers the privacy dialog on a first start, the app closing on refusal, and the path to
 * MainActivity. The start-up steps are delayed, so awaitNext moves the looper clock 100 ms per
 * poll until the activity has started another screen.
 */
package com.valnero.a3dworldpanorama.act;

import static com.valnero.a3dworldpanorama.TestSupport.await;
import static com.valnero.a3dworldpanorama.TestSupport.click;
import static com.valnero.a3dworldpanorama.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.TestSupport;
import com.valnero.a3dworldpanorama.dialog.PrivacyDialog;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launcher: privacy consent on a first start, then the start-up that leads to MainActivity. */
public class AppStartTest extends TestSupport {

    private static void screen(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getSimpleName());
    }

    /** Runs the start-up (its steps are delayed by 0.5 s, the fallback by 7 s) until FirstActivity starts the next screen. */
    private static Intent awaitNext(FirstActivity first) {
        // A one-element array lets the lambda hand out the intent it found, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        await(() -> {
            // idleFor advances the looper clock so postDelayed steps become due; plain idle would
            // only run tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next[0] = shadowOf(first).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void firstStartAgreeEntersMain() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        screen(first);
        assertEquals("3D世界全景", first.binding.tvAppName.getText().toString());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        System.out.println("DIALOG 隐私政策 (同意 / 不同意)");

        click(privacy.findViewById(R.id.btOpen));
        // Agreeing stores isReadPrivacy as true. The false default also makes get read the key as
        // a Boolean.
        assertTrue((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        Intent next = awaitNext(first);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertEquals("1", CacheUtils.getConfig("mapvr_china_id", "")); // the server's configs were loaded
        screen(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void disagreeClosesTheApp() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btClose));
        assertTrue(first.isFinishing());
        // Refusing leaves the flag unset, so get returns its false default.
        assertEquals(false, SharePreferenceUtils.get("isReadPrivacy", false));
    }

    @Test
    public void failedAutoLoginShowsSnackbarAndStillEntersMain() {
        // With privacy already accepted and credentials stored, start-up skips the dialog and
        // tries an automatic login with the wrong password.
        SharePreferenceUtils.put("isReadPrivacy", true);
        SharePreferenceUtils.put("net_user_name", "13900000000");
        SharePreferenceUtils.put("net_password", "wrong-password");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() == null);
        await(() -> findText(first.getWindow().getDecorView(), "初始化失败，请退出应用重新进入！") != null);
        assertNotNull(awaitNext(first));
    }
}
