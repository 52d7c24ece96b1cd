/*
 * Shows the about screen. After the base class binds the layout, the back icon closes the screen,
 * and the app name and the installed version are filled in. The version text reads "版本号：" followed
 * by the version name.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.databinding.ActivityAboutBinding;
import com.valnero.net.net.util.PublicUtil;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvAppName.setText(PublicUtil.getAppName(this));
        binding.tvVersion.setText("版本号：" + getVersionName());
    }

    /**
     * Reads this package's versionName from PackageManager. It returns an empty string when the
     * value is null or the package lookup throws, so the label then shows only its prefix.
     */
    private String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
