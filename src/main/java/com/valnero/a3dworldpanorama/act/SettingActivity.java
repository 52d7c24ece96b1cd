/*
 * Settings screen whose rows open feedback, two protocol pages, share and about screens, plus
 * logout and account cancellation for a logged-in user. Rows 6 and 7 and their divider lines are
 * visible only while CacheUtils reports a login. refreshLoginState re-reads that state on every
 * resume and after a logout or cancellation completes, so the rows disappear without leaving the
 * screen. Logging out takes one confirmation dialog. Cancelling the account asks for confirmation,
 * then opens a second dialog whose success callback refreshes the rows.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.databinding.ActivitySettingBinding;
import com.valnero.a3dworldpanorama.dialog.LogoutDialog;
import com.valnero.a3dworldpanorama.dialog.TipsDialog;
import com.valnero.a3dworldpanorama.util.StatusBarHelper;
import com.valnero.net.net.CacheUtils;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        super.init();
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        binding.llSetting1.setOnClickListener(this);
        binding.llSetting2.setOnClickListener(this);
        binding.llSetting3.setOnClickListener(this);
        binding.llSetting4.setOnClickListener(this);
        binding.llSetting5.setOnClickListener(this);
        binding.llSetting6.setOnClickListener(this);
        binding.llSetting7.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSetting1:
                startActivity(new Intent(this, OpinionActivity.class));
                return;
            case R.id.llSetting2:
                // Both protocol rows open the same activity and differ only in the integer passed.
                ProtocolActivity.start(this, 2);
                return;
            case R.id.llSetting3:
                ProtocolActivity.start(this, 1);
                return;
            case R.id.llSetting5:
                startActivity(new Intent(this, AboutActivity.class));
                return;
            case R.id.llSetting6:
                // Confirming clears the cached login, then refreshLoginState hides rows 6 and 7;
                // cancelling does nothing.
                TipsDialog exitLoginDialog = new TipsDialog(this);
                exitLoginDialog.setTitle("是否退出登录状态？");
                exitLoginDialog.setListener(new TipsDialog.TipsListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        CacheUtils.exitLogin();
                        SettingActivity.this.refreshLoginState();
                    }
                });
                exitLoginDialog.show();
                return;
            case R.id.llSetting7:
                // Account cancellation has two steps: this prompt, then LogoutDialog. The rows
                // refresh only through LogoutDialog's onSuccess, so if that callback is not called
                // the rows stay as they are.
                TipsDialog cancelAccountDialog = new TipsDialog(this);
                cancelAccountDialog.setTitle("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
                cancelAccountDialog.setListener(new TipsDialog.TipsListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        LogoutDialog logoutDialog = new LogoutDialog(SettingActivity.this);
                        logoutDialog.setListener(new LogoutDialog.LogoutListener() {
                            @Override
                            public void onSuccess() {
                                SettingActivity.this.refreshLoginState();
                            }
                        });
                        logoutDialog.show();
                    }
                });
                cancelAccountDialog.show();
                return;
            case R.id.llSetting4:
                startActivity(new Intent(this, ShareActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout made on another screen shows here.
        refreshLoginState();
    }

    private void refreshLoginState() {
        // Each line re-queries the login state, and all four views show or hide together.
        binding.line6.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        binding.line7.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        binding.llSetting6.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        binding.llSetting7.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
    }
}
