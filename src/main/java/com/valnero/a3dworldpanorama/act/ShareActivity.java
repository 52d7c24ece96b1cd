/*
 * Shows a QR code for the app's download link and shares the app through ShareUtil, choosing a
 * link or no-link share depending on whether a download URL is configured; a banner ad is
 * requested on resume.
 */
package com.valnero.a3dworldpanorama.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.valnero.a3dworldpanorama.databinding.ActivityShareBinding;
import com.valnero.a3dworldpanorama.util.QrCodeUtil;
import com.valnero.a3dworldpanorama.util.ShareUtil;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.util.PublicUtil;

public class ShareActivity extends BaseActivity<ActivityShareBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public void init() {
        super.init();
        binding.btShare.setOnClickListener(this);
        // The QR code encodes the app_download_url config value, with the app name passed as the
        // fallback argument, drawn at 120 dp square.
        binding.shareImage.setImageBitmap(QrCodeUtil.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)), SmartUtil.dp2px(120.0f), SmartUtil.dp2px(120.0f), null));
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btShare) {
            shareApp();
        }
    }

    private void shareApp() {
        // Uses an empty fallback here, so a missing or empty download URL leads to a share without
        // a link.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtil.shareWithoutLink(this);
        } else {
            ShareUtil.shareWithLink(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.showBanner(binding.adLinearLayout, this);
    }
}
