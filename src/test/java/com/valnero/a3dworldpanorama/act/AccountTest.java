/*
 * Drives the account dialogs of MainActivity and SettingActivity against the test server and
 * checks the toast each step shows. Each test uses a fresh phone number and fetches its SMS code
 * through the server's test hook. loggedIn registers and logs in through the network layer
 * directly, so a test can start from a known account. tap and set act on the dialog held in d, so
 * shown must be called whenever a new dialog appears.
 */
package com.valnero.a3dworldpanorama.act;

import static com.bfjrearth.earthdqjjdt.R.id.*;
import static com.valnero.a3dworldpanorama.TestSupport.*;
import static com.valnero.net.net.CacheUtils.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import com.valnero.a3dworldpanorama.TestSupport;
import android.view.View;
import android.widget.TextView;

import com.valnero.net.net.InterfaceManager.LoginInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, login, logout and cancel account. */
public class AccountTest extends TestSupport {

    static final String PW = "pw1234";
    private MainActivity main;
    private Dialog login;
    private Dialog d;

    /**
     * Builds a random 11-digit number starting with 139. 1e7 + r*9e7 lies in [10000000,
     * 100000000), so the int always has eight digits; for example, r = 0.5 gives 55000000 and the
     * number 13955000000.
     */
    static String phone() {
        return "139" + (int) (1e7 + Math.random() * 9e7);
    }

    /**
     * Strips every non-digit from the server's reply, so only the code's digits remain whatever
     * text wraps them.
     */
    static String code(String phone) {
        return server("test/smsCode?phone=" + phone, null).replaceAll("\\D", "");
    }

    /**
     * Builds the register and login JSON by concatenation. No escaping is needed because phone,
     * password and code hold only plain characters. An empty code is used to log in directly at
     * the server.
     */
    static String user(String phone, String code) {
        return "{\"userName\":\"" + phone + "\",\"password\":\"" + PW + "\",\"smsCode\":\"" + code + "\"}";
    }

    /**
     * Registration runs over HTTP before login. Login is asynchronous, so await pumps the main
     * looper until isLogin turns true.
     */
    static String loggedIn() {
        String phone = phone();
        server("api/sendSms", "{\"phone\":\"" + phone + "\"}");
        server("api/register", user(phone, code(phone)));
        LoginInterface.Login(phone, PW);
        await(() -> isLogin());
        return phone;
    }

    /**
     * Records the newest dialog in d, the dialog that tap and set act on.
     */
    private Dialog shown() {
        return d = ShadowDialog.getLatestDialog();
    }

    private void tap(int id, String toast) {
        click(d.findViewById(id));
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void set(int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /**
     * The first dialog is kept in login, so assertLoggedIn can check that both it and a register
     * dialog opened from it have closed.
     */
    private void openLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(llLogin));
        login = shown();
    }

    private void openRegister() {
        openLogin();
        click(d.findViewById(tvGoRegister));
        View codeRow = shown().findViewById(llCode);
        // Waits for the code row to show before any field of the register dialog is filled.
        await(() -> codeRow.isShown());
    }

    private void assertLoggedIn(String phone) {
        assertEquals(phone, getUserPassword().getUserName());
        assertFalse(d.isShowing() || login.isShowing());
        assertEquals("ID:" + getLoginData().getUserId(),
                ((TextView) main.findViewById(tvUserId)).getText().toString());
    }

    /** Drawer login → register with SMS code → logged in. */
    @Test
    public void registerWithSmsCodeLogsIn() {
        openRegister();
        String phone = phone();
        set(etPhone, phone);
        TextView getCode = d.findViewById(tvGetCode);
        click(getCode);
        // Waits for the resend countdown text before fetching the code from the server.
        await(() -> getCode.getText().toString().endsWith("秒后重发"));
        set(etVerification, code(phone));
        set(etName, PW);
        set(etName2, PW);
        click(d.findViewById(checkbox));
        tap(tvLogin, "登录成功");
        assertLoggedIn(phone);
    }

    /** Register rules, then an existing name. */
    @Test
    public void registerRulesAndExistingName() {
        String taken = loggedIn();
        exitLogin();
        openRegister();
        // Each tap checks one validation rule in turn: empty name, non-phone name, missing code,
        // wrong code, empty password, empty confirmation, mismatched passwords, unticked
        // agreement, and finally the name that loggedIn already registered.
        tap(tvLogin, "用户名不能为空");
        set(etPhone, "12345678901");
        tap(tvGetCode, "用户名只能输入手机号码");
        set(etPhone, taken);
        tap(tvLogin, "请输入验证码");
        set(etVerification, "123");
        tap(tvLogin, "验证码错误");
        set(etVerification, "1234");
        tap(tvLogin, "密码不能为空");
        set(etName, PW);
        tap(tvLogin, "确认密码不能为空");
        set(etName2, "x");
        tap(tvLogin, "两次输入的密码不一致");
        set(etName2, PW);
        tap(tvLogin, "请阅读并同意《用户协议》和《隐私政策》");
        click(d.findViewById(checkbox));
        tap(tvLogin, "用户已存在或该用户名已被注册");
        assertTrue(d.isShowing() && !isLogin());
    }

    /** Login rules, a wrong password, then success. */
    @Test
    public void loginRulesThenSuccess() {
        String phone = loggedIn();
        exitLogin();
        openLogin();
        tap(tvLogin, "用户名不能为空");
        set(etPhone, phone);
        tap(tvLogin, "密码不能为空");
        set(etName, "x");
        tap(tvLogin, "用户名或密码错误");
        assertTrue(d.isShowing() && !isLogin());
        set(etName, PW);
        tap(tvLogin, "登录成功");
        assertLoggedIn(phone);
    }

    /** Settings: logout; log in, cancel the account. */
    @Test
    public void logoutThenCancelAccount() {
        String phone = loggedIn();
        // setup takes SettingActivity to resumed, so the logout and cancel rows reflect the login
        // done before it.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        View out = c.get().findViewById(llSetting6);
        View cancel = c.get().findViewById(llSetting7);
        assertTrue(out.isShown() && cancel.isShown());
        click(out);
        click(shown().findViewById(bt_ok));
        assertEquals("", getUserPassword().getUserName());
        assertFalse(isLogin() || out.isShown() || cancel.isShown());
        LoginInterface.Login(phone, PW);
        await(() -> isLogin());
        // The re-login happened outside the activity, so a pause and resume cycle runs before
        // cancel is clicked.
        c.pause().resume();
        click(cancel);
        click(shown().findViewById(bt_ok));
        // The confirm opens a password dialog, and shown records it in d for the taps that follow.
        shown();
        tap(tvLogin, "密码不能为空");
        set(etName, "x");
        tap(tvLogin, "密码错误");
        set(etName, PW);
        tap(tvLogin, "注销成功");
        assertFalse(isLogin() || out.isShown() || cancel.isShown());
        // Logging in directly at the server with the old password must fail, which shows the
        // account is gone on the server side too.
        assertTrue(server("api/login", user(phone, "")).contains("用户名或密码错误"));
    }
}
