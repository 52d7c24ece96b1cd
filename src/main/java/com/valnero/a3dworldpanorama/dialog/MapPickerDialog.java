/*
 * Centered picker that hands a chosen place to one of three map apps through MapAppLauncher. The
 * caller sets a PoiModel with setPoi before showing. Each app button checks that its app is
 * installed, then builds a LatLng from the poi's latitude and longitude and passes it with the
 * poi's name. A missing app produces a toast instead. The inherited progress dialog is not used
 * here.
 */
package com.valnero.a3dworldpanorama.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.bean.PoiModel;
import com.valnero.a3dworldpanorama.utils.MapAppLauncher;
import com.yingyongduoduo.ad.utils.ScreenUtils;

public class MapPickerDialog extends BaseProgressDialog implements View.OnClickListener {

    private final Context context;
    private PoiModel poi;
    /**
     * Package-private button fields for the three map choices.
     */
    TextView tencentButton;
    TextView amapButton;
    TextView baiduButton;

    public MapPickerDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_map_util);
        // Only outside touches are ignored; the back key can still cancel.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            params = window.getAttributes();
        }
        if (params != null) {
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
        }

        tencentButton = findViewById(R.id.tvTencent);
        amapButton = findViewById(R.id.tvAmap);
        baiduButton = findViewById(R.id.tvBaidu);

        findViewById(R.id.ivClose).setOnClickListener(this);
        tencentButton.setOnClickListener(this);
        amapButton.setOnClickListener(this);
        baiduButton.setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained before show(); without a poi, no button launches anything.
     */
    public MapPickerDialog setPoi(PoiModel poi) {
        this.poi = poi;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvTencent) {
            if (MapAppLauncher.isTencentMapInstalled(context)) {
                // A null poi skips the launch without any message, but the dialog still closes
                // below.
                if (poi != null) MapAppLauncher.openTencentMap(context, new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
            } else {
                Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.tvAmap) {
            if (MapAppLauncher.isAmapInstalled(context)) {
                if (poi != null) MapAppLauncher.openAmap(context, new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
            } else {
                Toast.makeText(context, "未安装高德地图", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.tvBaidu) {
            if (MapAppLauncher.isBaiduMapInstalled(context)) {
                if (poi != null) MapAppLauncher.openBaiduMap(context, new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
            } else {
                Toast.makeText(context, "未安装百度地图", Toast.LENGTH_SHORT).show();
            }
        }
        // Reached for every click, so the dialog closes after a launch, after a not-installed
        // toast, and on the close icon alike.
        this.dismiss();

    }
}
