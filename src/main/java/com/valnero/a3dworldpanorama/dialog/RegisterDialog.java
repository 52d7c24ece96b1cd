/*
 * Registration dialog that first asks the server whether an SMS code is required, then validates
 * the form and registers with or without the code. Construction registers the dialog on the
 * default EventBus and, if the network is up, requests the config. The ConfigEvent sets needCode
 * and shows or hides the code row. Sending a code disables its button until a SendSMSEvent
 * arrives, and success starts a 90-second countdown. The register result comes back as a
 * RegisterLoginEvent, which calls the listener and closes on success; the timer and bus
 * registration are released when the window detaches.
 */
package com.valnero.a3dworldpanorama.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.act.ProtocolActivity;
import com.valnero.a3dworldpanorama.utils.NetworkChecker;
import com.valnero.a3dworldpanorama.utils.PhoneValidator;
import com.valnero.net.net.InterfaceManager.LoginInterface;
import com.valnero.net.net.InterfaceManager.RegisterInterface;
import com.valnero.net.net.common.dto.SendSmsCodeDto;
import com.valnero.net.net.event.ConfigEvent;
import com.valnero.net.net.event.RegisterLoginEvent;
import com.valnero.net.net.event.SendSMSEvent;
import com.valnero.net.net.util.PublicUtil;
import com.yingyongduoduo.ad.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterDialog extends BaseProgressDialog implements View.OnClickListener {

    private final Context context;

    private CheckBox agreementCheck;
    private AppCompatEditText phoneEdit;
    private AppCompatEditText confirmPasswordEdit;
    private AppCompatEditText passwordEdit;
    private RegisterListener listener;
    /**
     * Set only from a ConfigEvent, and stays false if the config never arrives, for example when
     * the network check fails.
     */
    private boolean needCode;

    private TextView getCodeButton;
    private EditText codeEdit;
    /**
     * Trimmed copy of the code field, refreshed on every text change; null until the user types.
     */
    private String code;

    public RegisterDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initViews();
    }

    private void checkNetworkAndLoadConfig() {
        // Without a network the config is not requested, so needCode keeps its default and no
        // progress dialog opens.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            Toast.makeText(context, "无法连接网络，请退出重新进入。", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        LoginInterface.loadConfigs2();
    }

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            params = window.getAttributes();
        }
        if (params != null) {
            params.width = ScreenUtils.getScreenWidth(context);
            // Full screen width; the height is the screen height minus the value PublicUtil.dip2Px
            // returns for 50.
            params.height = ScreenUtils.getScreenHeight(context) - PublicUtil.dip2Px(context, 50);
            window.setAttributes(params);
        }

        getCodeButton = findViewById(R.id.tvGetCode);
        codeEdit = findViewById(R.id.etVerification);
        // The checkbox is found by the AppCompat library's checkbox id, not an app id.
        agreementCheck = findViewById(androidx.appcompat.R.id.checkbox);
        confirmPasswordEdit = findViewById(R.id.etName2);
        passwordEdit = findViewById(R.id.etName);
        phoneEdit = findViewById(R.id.etPhone);

        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (!PhoneValidator.isMobileNumber(phoneEdit.getText().toString().trim())) {
                    Toast.makeText(context, "用户名只能输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request so repeated taps send no duplicate SMS;
                    // sendSMSEvent re-enables it on failure, and the countdown keeps it off after
                    // success.
                    getCodeButton.setEnabled(false);
                    RegisterInterface.getVerificationCode(new SendSmsCodeDto(phoneEdit.getText().toString().trim()));
                }
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated in onTextChanged, so code matches the field's current trimmed text.
                code = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Called last, after every view the config handler touches has been found and the bus
        // registration is in place.
        checkNetworkAndLoadConfig();
    }

    private void doRegister(String name, String password) {
        showProgress();
        // needCode picks the endpoint: with it set, the request goes to RegisterInterface with the
        // code; otherwise it goes to LoginInterface.registerLogin2 with name and password only.
        if (needCode) {
            RegisterInterface.registerBySmsCode(name, password, code);
        } else {
            LoginInterface.registerLogin2(name, password);
        }
    }

    /**
     * Checks run in order and the first failure toasts and returns: name, then the code when
     * needCode is set, then password, confirmation, equality and the agreement box.
     */
    private void validateAndRegister(String name, String password, String confirmPassword) {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (needCode) {
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            } else if (code.length() != 4) {
                Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(context, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared after trimming, so passwords that differ only in surrounding spaces count as
        // equal.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreementCheck.isChecked()) {
            Toast.makeText(context, "请阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
            return;
        }
        doRegister(name, password);
    }

    public RegisterDialog setListener(RegisterListener listener) {
        this.listener = listener;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadConfigsEvent(ConfigEvent event) {
        dismissProgress();
        if (event != null) {
            needCode = event.isNeedVerificationCode();
        }
        getCodeButton.setEnabled(true);
        findViewById(R.id.llCode).setVisibility(needCode ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(RegisterLoginEvent event) {
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                // For every failure, the toast puts a user-already-exists hint before the server
                // message.
                Toast.makeText(context, "用户已存在或" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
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
        } else if (id == R.id.tvLogin) {
            validateAndRegister(phoneEdit.getText().toString().trim(), passwordEdit.getText().toString().trim(), confirmPasswordEdit.getText().toString().trim());
        } else if (id == R.id.tvAgreement) {
            ProtocolActivity.start(context, 1);
        } else if (id == R.id.tvPrivacy) {
            ProtocolActivity.start(context, 2);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running countdown so its ticks no longer touch the button after the dialog
        // leaves the window.
        countDownTimer.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 90000 ms in 1000 ms steps, so the first label shows about 90 seconds and counts down; onTick
     * keeps the button disabled on each tick.
     */
    CountDownTimer countDownTimer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setEnabled(false);
            getCodeButton.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setText("获取验证码");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSMSEvent(SendSMSEvent event) {
        if (event != null) {
            if (!event.isSuccess()) {
                // On failure the button is usable again at once and the server message, if any, is
                // toasted; no countdown starts.
                getCodeButton.setEnabled(true);
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(context, event.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                countDownTimer.start();
            }
        } else {
            getCodeButton.setEnabled(true);
        }
    }

    public interface RegisterListener {
        void onSuccess();
    }
}
