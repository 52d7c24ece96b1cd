/*
 * Splash screen that gates startup. It asks once for privacy consent, then starts services and
 * login, shows a splash ad and finally opens MainActivity. After consent, startInit arms a 7 s
 * fallback message, logs in or loads configs, and calls initInBackground. That method sets up
 * services off the main thread, then either shows the ad or schedules entry directly. Every route
 * ends in enterMain through the main-looper handler. The paused and startPending flags hold the
 * jump back while the screen is not in the foreground. Ad clicks, failures (retried up to three
 * times) and presentation change which handler message fires and when.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bfjrearth.earthdqjjdt.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.valnero.a3dworldpanorama.MyApplication;
import com.valnero.a3dworldpanorama.dialog.PrivacyDialog;
import com.valnero.a3dworldpanorama.databinding.ActivityFirstBinding;
import com.valnero.net.net.BaseDto;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.InterfaceManager.LoginInterface;
import com.valnero.net.net.event.AutoLoginEvent;
import com.valnero.net.net.util.PublicUtil;
import com.valnero.net.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.AdManager;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yingyongduoduo.ad.interfaceimpl.RoundedCornersTransformation;
import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> implements View.OnClickListener {

    /**
     * Bound to the main looper, so enterMain runs on the UI thread whichever thread posts the
     * message. Messages 1 and 2 lead to the same jump and differ only in who posts them and with
     * what delay.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: // 正常调度下一步
                case 2: // 容错跳转（防广告长期不结束卡死）
                    enterMain();
                    break;
                default:
                    break;
            }
        }
    };

    private AdManager adManager;
    private SharedPreferences sharedPreferences;
    private PrivacyDialog privacyDialog;
    private boolean paused = false;          // onPause/onStop 标记
    private boolean startPending = false;    // 已请求进入主页，待恢复前台后再跳转
    /**
     * Guards initInBackground so a second call while the worker thread is still running returns at
     * once instead of starting another thread.
     */
    private final AtomicBoolean initRunning = new AtomicBoolean(false);
    /**
     * Set when the user taps the splash ad. It changes how dismissal is handled and makes onResume
     * schedule entry when the user returns.
     */
    private boolean adClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_first;
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // A failed auto-login only shows a snackbar. Startup still proceeds through the fallback
        // or ad path.
        if (event == null) return;
        if (!event.isSuccess()) {
            Snackbar.make(binding.splashContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(FirstActivity.this);
        adManager = new AdManager();
        // 初始化基础 UI
        binding.tvAppName.setText(PublicUtil.getAppName(this));
        int logoRes = PublicUtil.getIconDrawable(this);
        // A resource id of 0 is treated as no icon, and the image load is skipped.
        if (logoRes != 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCornersTransformation(10));

            Glide.with(this)
                    .load(logoRes)
                    .apply(options)
                    .into(binding.ivIcon);
        }
        // The flag defaults to false, so a first launch shows the privacy dialog and startInit
        // runs only after the user accepts. Declining finishes the activity.
        boolean hasReadPrivacy = (Boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!hasReadPrivacy) {
            showPrivacy();
        } else {
            startInit();
        }
    }

    private void showPrivacy() {
        // Created once and reused. The isShowing check keeps a repeat call from showing the dialog
        // twice.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onOpen() {
                    // Consent is saved before init so later launches go straight to startInit.
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    startInit();
                }

                @Override
                public void onClose() {
                    finish();
                }
            });
        }
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    private void startInit() {
        // 保底跳转：7s 后仍未进入则强制进入
        if (handler != null) {
            // Message 2 reaches enterMain after 7000 ms unless onAdPresent removes it once an ad
            // actually shows.
            handler.sendEmptyMessageDelayed(2, 7000);
        }
        // 初始化 SDK / 服务
        MyApplication.getInstance().initBaiduSdk();
        // This step runs only on API 28 (P) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MyApplication.setWebViewSuffix(getApplicationContext());
        }
        autoLogin();
        // 放入后台线程
        initInBackground();
    }

    private void autoLogin() {
        // With no stored user name, only the configs are loaded. Otherwise the saved user name and
        // password are used to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(),
                    CacheUtils.getUserPassword().getPassword());
        }
    }

    private void initInBackground() {
        if (initRunning.get()) return;
        initRunning.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Crash reporting and analytics are set up only when
                // CacheUtils.isNeedLocPermission() returns false. The ad config is loaded in both
                // cases.
                if (!CacheUtils.isNeedLocPermission()) {
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    UMConfigure.init(FirstActivity.this,
                            PublicUtil.metadata(FirstActivity.this, "UMENG_APPKEY"),
                           PublicUtil.metadata(FirstActivity.this, "UMENG_CHANNEL"),
                            UMConfigure.DEVICE_TYPE_PHONE, null);
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                }
                AdConfig.initConfig(FirstActivity.this, "daohang", new BaseDto().application);
                // 切回主线程加载广告
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Showing the ad and scheduleNext touch views and the handler, so they are
                        // posted back to the UI thread from the worker.
                        if (AdConfig.isShowSplashAd()) {
                            if (adManager != null) {
                                adManager.showSplashAd(FirstActivity.this, binding.splashContainer, null, adListener);
                            }
                        } else {
                            // 无广告直接调度
                            scheduleNext();
                        }
                    }
                });
                // Cleared right after posting the UI task, before that task has necessarily run.
                initRunning.set(false);
            }
        }).start();
    }

    /**
     * Counts failed splash-ad loads across retries. It is never reset, so it spans this activity's
     * whole lifetime.
     */
    private int retryCount = 0;

    // 广告监听
    SplashAdListener adListener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            // 广告正常结束
            if (!adClicked) {
                // Without a click, the ad's end leads straight to scheduleNext. After a click, a
                // new 7 s fallback is armed instead, and onResume schedules entry when the user
                // comes back.
                onAdFinished();
            } else if (handler != null) {
                handler.sendEmptyMessageDelayed(2, 7000);
            }
        }

        @Override
        public void onAdTick(long timeLeft) {
        }

        @Override
        public void onAdFailed(String msg) {
            // 广告加载失败
            retryCount++;
            // The first three failures re-request the ad. The fourth failure (retryCount 4) gives
            // up and schedules entry.
            if (retryCount > 3) {
                scheduleNext();
            } else {
                // Skips the retry once the activity is finishing or destroyed, so no ad is
                // requested for a container that is going away.
                if (adManager != null && !FirstActivity.this.isFinishing() && !FirstActivity.this.isDestroyed()) {
                    adManager.showSplashAd(FirstActivity.this, binding.splashContainer, null, adListener);
                }
            }
        }

        @Override
        public void onAdPresent() {
            if (handler != null) {
                // Once an ad is on screen, the 7 s fallback is cancelled, leaving entry to the
                // ad's dismissal or failure callbacks.
                handler.removeMessages(2);
            }
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            adClicked = true;
        }

    };

    private void onAdFinished() {
        scheduleNext();
    }

    private void scheduleNext() {
        // Copies a flag from the "userinfo" preferences into a static field on AdManager before
        // entry is scheduled.
        sharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        AdManager.isGiveHaoping = sharedPreferences.getBoolean("ISGiveHaoping", false);
        if (handler != null) {
            // Removing any pending message 1 first means repeated calls, such as an ad ending and
            // then onResume after a click, collapse into one jump 500 ms after the last call.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500); // 平滑过渡
        }
    }

    private void enterMain() {
        // startPending is set before the pause check, so a jump requested while paused is replayed
        // by onResume.
        startPending = true;
        if (paused) {
            // 延迟真正跳转，待 onResume 再进入
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the splash off the back stack, so pressing Back in MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // 启动页屏蔽返回键
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // A deferred entry takes priority, and the adClicked branch is skipped in that case.
        if (startPending) {
            enterMain();
            return;
        }
        if (adClicked) {
            scheduleNext();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set in both onPause and onStop, so any non-foreground state defers enterMain until the
        // next onResume.
        paused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(FirstActivity.this);
        if (adManager != null) {
            adManager.destroy();
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            // Passing null removes every remaining callback and message, so nothing can fire
            // enterMain after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
