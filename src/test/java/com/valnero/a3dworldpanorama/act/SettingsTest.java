/*
 * Checks the settings rows, the feedback form, sharing and the protocol pages under Robolectric.
 * The row helper clicks a view and returns the activity that click started, so one SettingActivity
 * can walk each of its rows in turn. The feedback helper submits the form, advances the main
 * looper by a second and searches the whole window for the expected message. Login state is set
 * through CacheUtils, and configs are loaded from the server before sharing is checked.
 */
package com.valnero.a3dworldpanorama.act;

import static com.valnero.a3dworldpanorama.TestSupport.await;
import static com.valnero.a3dworldpanorama.TestSupport.click;
import static com.valnero.a3dworldpanorama.TestSupport.findText;
import static com.valnero.a3dworldpanorama.TestSupport.next;
import static com.valnero.a3dworldpanorama.TestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.TestSupport;
import com.google.gson.Gson;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.InterfaceManager.LoginInterface;
import com.valnero.net.net.common.vo.LoginVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The settings rows and the feedback form. */
public class SettingsTest extends TestSupport {

    /**
     * Each call clicks and then collects the activity that click started, so the rows can be
     * checked one after another from the same settings screen.
     */
    private static <T extends Activity> T row(Activity s, int id, Class<T> type) {
        click(s.findViewById(id));
        return next(s, type);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void commit(Activity a, String snackbar) {
        click(a.findViewById(R.id.btCommit));
        // A second on the main looper lets the snackbar appear before the window is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The expected text doubles as the failure message.
        assertNotNull(snackbar, findText(a.getWindow().getDecorView(), snackbar));
    }

    /** The drawer's setting icon opens the settings; each row opens its page; account rows only when logged in. */
    @Test
    public void settingRowsOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity s = row(main, R.id.ivMenuSetting, SettingActivity.class);
        // Logged out, rows 6 and 7 are hidden.
        assertEquals(View.GONE, s.findViewById(R.id.llSetting6).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.llSetting7).getVisibility());
        row(s, R.id.llSetting1, OpinionActivity.class);
        ProtocolActivity p = row(s, R.id.llSetting2, ProtocolActivity.class);
        assertEquals("隐私政策", text(p, R.id.tvTitle));
        // The privacy URL carries the app name in n; the value after gs is not checked.
        assertTrue(shadowOf(p.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("http://privacy.example/earthdq.html?n=3D世界全景&gs="));
        assertEquals("用户协议", text(row(s, R.id.llSetting3, ProtocolActivity.class), R.id.tvTitle));
        row(s, R.id.llSetting4, ShareActivity.class);
        assertEquals("3D世界全景", text(row(s, R.id.llSetting5, AboutActivity.class), R.id.tvAppName));
        // A LoginVO holding only a token counts as logged in, and a new settings screen is built
        // so its rows reflect the login.
        CacheUtils.setLoginData(new Gson().fromJson("{token:t}", LoginVO.class));
        s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.llSetting6).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.llSetting7).getVisibility());
    }

    /** Feedback needs a phone, a valid one and a content; then it loads, thanks and closes. */
    @Test
    public void feedbackFormChecksThenSubmits() {
        OpinionActivity o = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        EditText phone = o.findViewById(R.id.phoneInput);
        commit(o, "请输入手机号码");
        // Digits mixed with letters fail the phone check, and eleven digits starting 139 pass it.
        phone.setText("139abc");
        commit(o, "请输入正确的手机号码");
        phone.setText("13912345678");
        commit(o, "请输入反馈内容");
        ((EditText) o.findViewById(R.id.remarkInput)).setText("画面清晰");
        click(o.findViewById(R.id.btCommit));
        // A ProgressDialog is showing while the submission runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        // Three seconds on the looper let the submission finish: the thank-you toast appears, the
        // dialog is dismissed and the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("提交成功，谢谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(o.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Share sends the configured download link; the agreement pages get the app's facts through the JS bridge. */
    @Test
    public void shareAndAgreementPages() {
        // Configs load asynchronously, and waiting for app_download_url lets the share text be
        // checked against it.
        LoginInterface.loadConfigs();
        await(() -> !CacheUtils.getConfig("app_download_url", "").isEmpty());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.shareImage)).getDrawable());
        click(share.findViewById(R.id.btShare));
        // The share button starts a chooser, and the ACTION_SEND intent itself is the chooser's
        // EXTRA_INTENT.
        Intent send = nextIntent(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(CacheUtils.getConfig("app_download_url", "")));
        // type 3 selects the bundled agreement page from assets.
        ProtocolActivity p = Robolectric.buildActivity(ProtocolActivity.class, new Intent().putExtra("type", 3))
                .setup().get();
        ShadowWebView web = shadowOf(p.<WebView>findViewById(R.id.webView));
        assertEquals("file:///android_asset/user_agreement_and_privacy.html", web.getLastLoadedUrl());
        // The page reads the app's facts through the JavaScript interface DuanZiObject: getCompany
        // returns the company name and getKefuQQ returns 10000.
        ProtocolActivity.AppInfoBridge bridge = (ProtocolActivity.AppInfoBridge) web.getJavascriptInterface("DuanZiObject");
        assertEquals("示例科技有限公司", bridge.getCompany());
        assertEquals("10000", bridge.getKefuQQ());
    }
}
