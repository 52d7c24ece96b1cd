/*
 * Centered account-deletion dialog that asks for the password, sends a logoutAccount request and
 * listens on the EventBus for the DeleteUserEvent reply. It registers with the default bus while
 * its views are built and unregisters when the window detaches. On a reply it always hides the
 * progress dialog. It then either toasts the failure message, or toasts success, calls the
 * listener and dismisses.
 */
package com.valnero.a3dworldpanorama.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.net.net.InterfaceManager.LoginInterface;
import com.valnero.net.net.event.DeleteUserEvent;
import com.yingyongduoduo.ad.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutDialog extends BaseProgressDialog implements View.OnClickListener {

    private final Context context;

    private LogoutListener listener;

    private EditText passwordEdit;

    public LogoutDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_logout);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            params = window.getAttributes();
        }
        if (params != null) {
            // Ninety percent of the screen width, with the height left as the layout gives it; for
            // example, a 1080-pixel-wide screen gives 972.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
        }

        // The password field uses the etName id from the layout.
        passwordEdit = findViewById(R.id.etName);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.tvClose).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    private void attemptLogout(String password) {
        if (TextUtils.isEmpty(password)) {
            // Marks the field as in error with empty text, and the toast carries the message.
            passwordEdit.setError("");
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // The result arrives later as a DeleteUserEvent handled by logoutEvent.
        LoginInterface.logoutAccount(password);
    }

    public LogoutDialog setListener(LogoutListener listener) {
        this.listener = listener;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(DeleteUserEvent event) {
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, event.getMsg() + "", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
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
        // Both close controls just dismiss without calling the listener.
        if (id == R.id.close || id == R.id.tvClose) {
            this.dismiss();
        } else if (id == R.id.tvLogin) {
            attemptLogout(passwordEdit.getText().toString().trim());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called only after a successful DeleteUserEvent, before the dialog dismisses itself.
     */
    public interface LogoutListener {
        void onSuccess();
    }
}
