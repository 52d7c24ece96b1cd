/*
 * Base for the app's screens. onCreate binds the subclass layout through data binding, optionally
 * registers with EventBus, and then calls initData, init and initView in that order. onDestroy
 * unregisters, disposes pending Rx work and dismisses the loading dialog. Subclasses supply
 * getLayoutId and may override boolean switches, which all default to false. Shared helpers give
 * one reused progress dialog, a VIP prompt that requires login before opening PayVipActivity, and
 * two dialog builders.
 */
package com.valnero.a3dworldpanorama.act;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnero.a3dworldpanorama.dialog.LoginDialog;
import com.valnero.a3dworldpanorama.dialog.TipsDialog;
import com.valnero.net.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate before any hook runs, so initData, init and initView can all use it. It
     * is null before that point.
     */
    protected B binding;

    private ProgressDialog progressDialog;
    private CompositeDisposable compositeDisposable;

    protected abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        // Registers when either switch returns true. The isRegistered check avoids EventBus's
        // exception on registering the same subscriber twice. A subclass that turns this on must
        // declare at least one @Subscribe method, or register throws.
        if ((isRegisterEventBus() || useEventBus()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        init();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        // Dismissing a showing dialog here, before the window is torn down, avoids a leaked-window
        // error.
        hideLoading();
        super.onDestroy();
    }

    public void initData() {
    }

    public void init() {
    }

    public void initView() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isShowAd() {
        return false;
    }

    public boolean isCustomAdControl() {
        return false;
    }

    public boolean isTitleBarEnabled() {
        return false;
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    public boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * Created lazily on first use. Once onDestroy has disposed it, anything added afterwards is
     * disposed immediately.
     */
    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Keeps one dialog per activity and returns early while the activity is finishing. Calling it
     * twice still shows a single dialog, and one hideLoading call closes it.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showVipDialog() {
        showTipsDialog("开通VIP", "该功能为VIP功能，开通VIP后即可使用", "去开通", "取消", new TipsDialog.TipsListener() {
            @Override
            public void onConfirm() {
                // Logged-in users go straight to PayVipActivity. Otherwise a LoginDialog is shown
                // with startPayVip as its listener.
                if (CacheUtils.isLogin()) {
                    startPayVip();
                } else {
                    new LoginDialog(BaseActivity.this).setListener(BaseActivity.this::startPayVip).show();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void startPayVip() {
        startActivity(new Intent(this, PayVipActivity.class));
    }

    public void showMessageDialog(String title, String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .show();
    }

    public void showTipsDialog(String title, String msg, String ok, String cancel, TipsDialog.TipsListener listener) {
        new TipsDialog(this)
                .setTitle(title)
                .setTipsText(msg)
                .setOkText(ok)
                .setCancelText(cancel)
                .setListener(listener)
                .show();
    }
}
