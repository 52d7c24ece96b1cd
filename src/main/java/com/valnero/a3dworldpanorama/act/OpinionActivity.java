/*
 * Collects a phone number and feedback text, checks both fields, then shows loading for two
 * seconds before thanking the user and closing. The activity places its own banner in adLayout on
 * resume.
 */
package com.valnero.a3dworldpanorama.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bfjrearth.earthdqjjdt.R;
import com.google.android.material.snackbar.Snackbar;
import com.valnero.a3dworldpanorama.databinding.ActivityOpinionBinding;

public class OpinionActivity extends BaseActivity<ActivityOpinionBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_opinion;
    }

    /**
     * A two-second CountDownTimer with one-second ticks. Only onFinish acts: it hides loading,
     * shows the thanks toast and finishes.
     */
    private void submitFeedback() {
        showLoading();
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideLoading();
                Toast.makeText(OpinionActivity.this, "提交成功，谢谢您的反馈！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // The phone must be non-blank and pass PhoneNumberUtils.isGlobalPhoneNumber after
        // trimming, and the remark must be non-blank. The first check that fails shows a snackbar
        // and stops.
        if (v.getId() == R.id.btCommit) {
            if (TextUtils.isEmpty(binding.phoneInput.getEditableText().toString().trim())) {
                binding.phoneInput.setError("");
                Snackbar.make(binding.phoneInput, "请输入手机号码", Snackbar.LENGTH_SHORT).show();
                return;
            } else if (!PhoneNumberUtils.isGlobalPhoneNumber(binding.phoneInput.getEditableText().toString().trim())) {
                binding.phoneInput.setError("");
                Snackbar.make(binding.phoneInput, "请输入正确的手机号码", Snackbar.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(binding.remarkInput.getEditableText().toString().trim())) {
                Snackbar.make(binding.remarkInput, "请输入反馈内容", Snackbar.LENGTH_SHORT).show();
                return;
            }
            submitFeedback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is shown again on every resume.
        AdHelper.showBanner(binding.adLayout, this);
    }

    /**
     * Returns true so the base activity leaves ad placement to onResume here.
     */
    @Override
    public boolean isCustomAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        binding.commitButton.setOnClickListener(this);
    }
}
