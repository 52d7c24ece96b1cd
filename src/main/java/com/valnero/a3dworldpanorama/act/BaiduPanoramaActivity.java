/*
 * Full-screen panorama viewer. start() puts a latitude and longitude into the intent, and
 * initView() hands them to the bound PanoramaView. The lifecycle overrides forward pause, resume
 * and destroy to that view.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.databinding.ActivityBaiduPanoramaBinding;

public class BaiduPanoramaActivity extends BaseActivity<ActivityBaiduPanoramaBinding> {

    public static void start(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, BaiduPanoramaActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_baidu_panorama;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(v -> finish());
        // Missing extras fall back to 0, so an intent without coordinates opens the panorama at
        // 0,0.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        // Longitude is passed first here, the reverse of the order in which the extras are stored.
        binding.panoramaView.setPanorama(longitude, latitude);
    }

    /**
     * Pause and destroy reach the view before super, and resume reaches it after super. The view
     * therefore runs only inside the activity's own resumed span.
     */
    @Override
    protected void onPause() {
        binding.panoramaView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.panoramaView.onResume();
    }

    @Override
    protected void onDestroy() {
        binding.panoramaView.destroy();
        super.onDestroy();
    }
}
