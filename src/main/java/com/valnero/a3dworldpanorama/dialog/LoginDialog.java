/*
 * Full-screen login dialog that checks the typed phone and password, starts a login request and
 * waits for the result on the EventBus rather than through a callback. It registers itself with
 * the default bus while building its views and unregisters when detached from the window, so a
 * result reaches it only while it is attached. On an AutoLoginEvent it hides the progress dialog,
 * then either toasts the server message or notifies the listener and closes. The register link
 * opens a RegisterDialog whose success counts as a login success.
 */
package com.valnero.a3dworldpanorama.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.net.net.InterfaceManager.LoginInterface;
import com.valnero.net.net.event.AutoLoginEvent;
import com.yingyongduoduo.ad.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDialog extends BaseProgressDialog implements View.OnClickListener {

    private final Context context;

    private LoginListener listener;

    private AppCompatEditText phoneEdit;
    private AppCompatEditText passwordEdit;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The guard avoids registering twice, because the bus throws when the same subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_login);
        Window window = this.getWindow();
        // 让dialog全屏
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.TOP);
            params = window.getAttributes();
        }
        if (params != null) {
            // Sized to the whole screen with top gravity, so the dialog covers the activity
            // beneath it.
            params.width = ScreenUtils.getScreenWidth(context);
            params.height = ScreenUtils.getScreenHeight(context);
            window.setAttributes(params);
        }

        phoneEdit = findViewById(R.id.etPhone);
        // The password field uses the etName view id.
        passwordEdit = findViewById(R.id.etName);

        findViewById(R.id.tvGoRegister).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    private void onLoginSuccess() {
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onSuccess();
        }
        this.dismiss();
    }

    /**
     * Both values arrive trimmed, and an empty one stops with a toast before any request or
     * progress dialog starts.
     */
    private void attemptLogin(String name, String password) {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // Returns at once; the outcome comes back later as an AutoLoginEvent handled by
        // loginEvent.
        LoginInterface.Login(name, password);
    }

    public LoginDialog setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Delivered on the main thread, so toasts, the listener and dismiss run on the UI thread; a
     * null event only closes the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, event.getMsg() + "", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onSuccess();
                }
                this.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            this.dismiss();
        } else if (id == R.id.tvGoRegister) {
            RegisterDialog registerDialog = new RegisterDialog(context);
            // Registration success takes the same path as a login success: toast, listener,
            // dismiss.
            registerDialog.setListener(this::onLoginSuccess);
            registerDialog.show();
        } else if (id == R.id.tvLogin) {
            attemptLogin(phoneEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface LoginListener {
        void onSuccess();
    }
}
