/*
 * Shows one point of interest, received as a parcelable extra, on a satellite Baidu map with a
 * location marker that turns with the compass. It also offers zoom buttons, map-type switching, a
 * MapPickerDialog for the point and a street-panorama card. initData reads the point and fills the
 * name and address labels. initView wires the clicks, the compass sensor and EventBus, and starts
 * a background panorama lookup; its PanoramaEvent comes back on the main thread and enables or
 * disables the panorama card. The map is set up and centred only once it reports loaded, and each
 * compass reading rewrites the marker's direction while keeping its position.
 */
package com.valnero.a3dworldpanorama.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.bean.PoiModel;
import com.valnero.a3dworldpanorama.sensor.OrientationSensor;
import com.valnero.a3dworldpanorama.util.StatusBarHelper;
import com.valnero.a3dworldpanorama.databinding.ActivityPoiViewBinding;
import com.valnero.a3dworldpanorama.dialog.MapPickerDialog;
import com.valnero.a3dworldpanorama.event.PanoramaEvent;
import com.valnero.net.net.AppExecutors;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.constants.FeatureEnum;
import com.yingyongduoduo.ad.config.AdConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoiViewActivity extends BaseActivity<ActivityPoiViewBinding> implements View.OnClickListener,
        BaiduMap.OnMapLoadedCallback, OrientationSensor.OrientationListener {

    private PoiModel poiModel;

    private BaiduMap baiduMap;
    /**
     * True until the first moveToLocation call applies a zoom. Later calls re-centre the map
     * without overriding the zoom the user has reached.
     */
    private boolean initialZoom = true;

    /**
     * 指南针
     */
    private OrientationSensor orientationSensor;

    /**
     * 设备的方向
     */
    private int orientation = -1;

    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;

    /**
     * Uses request code 166 so the caller can get a result. The point travels under the key
     * "mPoi", which initData reads back.
     */
    public static void start(Activity activity, PoiModel model) {
        Intent intent = new Intent(activity, PoiViewActivity.class);
        intent.putExtra("mPoi", model);
        activity.startActivityForResult(intent, 166);
    }

    /**
     * Called only from onMapLoaded, so these settings and the first centring wait until the map
     * has loaded. The built-in zoom controls are hidden because ivZoomIn and ivZoomOut call zoomIn
     * and zoomOut instead.
     */
    public void initMap() {
        binding.mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // The true flag turns on the direction arrow, which moveToLocation and
        // onOrientationChanged set through MyLocationData.direction.
        MyLocationConfiguration configuration
                = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);
        moveToLocation(poiModel);
    }

    /**
     * Centres the map on the point and puts the marker there. The marker's direction is the last
     * compass reading, or -1 if no reading has arrived yet. A null point does nothing.
     */
    public void moveToLocation(PoiModel poiModel) {
        if (poiModel != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(poiModel.getLatitude(), poiModel.getLongitude()));
            // Only the first call sets a zoom: 7 for a world point, 15 otherwise. Pressing
            // btn_location later re-centres at whatever zoom the map already has.
            if (initialZoom) {
                builder.zoom(poiModel.isWorld() ? 7 : 15);
                initialZoom = false;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(orientation)
                    .latitude(poiModel.getLatitude())
                    .longitude(poiModel.getLongitude())
                    .accuracy((float) poiModel.getAccuracy()).build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            baiduMap.setMyLocationData(locData);
        }
    }

    public void zoomIn() {
        //判断当前地图的缩放等级是否已经大于地图的最大值
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            //当前地图的缩放等级没有大于地图的最大值，地图可以进行放大操作
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        //判断当前地图的缩放等级是否已经小于地图的最小值
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            //当前地图的缩放等级没有小于地图的最小值，地图可以进行缩小操作
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }


    /**
     * 指南针监听
     */
    @Override
    public void onOrientationChanged(float degree) {
        // The angle is stored before the null checks, so a later moveToLocation can use it even
        // while the map has no location data.
        orientation = (int) degree;
        // Until moveToLocation has set location data there is no position to keep, so only the
        // stored angle changes.
        if (baiduMap == null || baiduMap.getLocationData() == null) return;
        // MyLocationData is rebuilt whole with the new heading and the previous latitude,
        // longitude and accuracy, so only the direction changes.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(degree)
                .latitude(baiduMap.getLocationData().latitude)
                .longitude(baiduMap.getLocationData().longitude)
                .accuracy(baiduMap.getLocationData().accuracy).build();
        baiduMap.setMyLocationData(locData);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            poiModel = getIntent().getParcelableExtra("mPoi");
        }

        if (poiModel != null) {
            latitude = poiModel.getLatitude();
            longitude = poiModel.getLongitude();
            // A zero in either coordinate counts as not found and shows a message dialog. For
            // example, latitude 0.0 with longitude 30.5 shows it. The labels below are still
            // filled.
            if (latitude == 0 || longitude == 0) {
                //表示没有找到该地理位置。
                showMessageDialog("", "抱歉，没有查到该位置的地理信息", null);
            }

            binding.tvName.setText("当前位置：" + poiModel.getName());
            binding.tvAddress.setText(poiModel.getAddress());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMapType:
                // Steps the map type constant down by one. When the result is zero or less it
                // resets to satellite, so repeated taps cycle back to satellite.
                int type = baiduMap.getMapType() - 1;
                baiduMap.setMapType(type <= 0 ? BaiduMap.MAP_TYPE_SATELLITE : type);
                break;
            case R.id.ivZoomIn:
                zoomIn();
                break;
            case R.id.ivZoomOut:
                zoomOut();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.cardGoThere:
                MapPickerDialog mapPickerDialog = new MapPickerDialog(this);
                mapPickerDialog.setPoi(poiModel);
                mapPickerDialog.show();
                break;
            case R.id.btn_location:
                moveToLocation(poiModel);
                break;
            case R.id.panoramaInclude:
                // The VIP dialog appears only when MAP_VR is not usable and payment is also
                // needed. In every other case the panorama opens.
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    if (CacheUtils.isNeedPay()) {
                        showVipDialog();
                        return;
                    }
                }
                // Passes the latitude and longitude stored by initData rather than the model.
                BaiduPanoramaActivity.start(this, latitude, longitude);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poi_view;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, and only when isIllegalPanoSDKUser returns false. The init
        // state callback is empty, so its outcome is not acted on here.
        if (!BMapManager.isIllegalPanoSDKUser()) {
            BMapManager mapManager = new BMapManager(getApplicationContext());
            mapManager.init(state -> {

            });
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        initMap();
    }

    @Override
    public void onPause() {
        // The MapView needs these lifecycle forwards. The location layer and compass are off while
        // paused and back on in onResume, so the sensor runs only while the screen is visible.
        binding.mapView.onPause();
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state into the same bundle after the activity's.
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 缩放
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // The limits are 8 for world points and 18 otherwise, and the snap-back goes to the
            // starting zooms of 7 and 15. For example, a local point zoomed to 18.5 without MAP_VR
            // and with payment needed returns to 15 and shows the VIP dialog. A zoom of exactly 18
            // passes.
            if (mapStatus.zoom > (poiModel != null && poiModel.isWorld() ? 8 : 18)) {
                if (CacheUtils.isNeedPay()) {
                    if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(poiModel.isWorld() ? 7 : 15));
                        showVipDialog();
                    }
                }
            }
        }
    };

    /**
     * Receives, on the main thread, the event that loadPanoramaInfo posts from a worker thread.
     * Success enables the panorama card and sets its label. Failure disables the card, so taps do
     * not reach onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent panoramaEvent) {
        binding.panoramaInclude.setEnabled(panoramaEvent.success);
        binding.tvPanorama.setText(panoramaEvent.success ? "查看当前街景" : "当前位置暂无街景");
    }


    @Override
    public void initView() {
        super.initView();
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);

        // Created only here. onResume and onPause call start and stop on it without a null check.
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);

        // EventBus throws when the same subscriber registers twice, so registration happens only
        // if it has not happened already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 地图初始化设置
        baiduMap = binding.mapView.getMap();

        binding.ivBack.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.cardGoThere.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
        binding.panoramaInclude.setOnClickListener(this);
        // initMap waits for this callback.
        baiduMap.setOnMapLoadedCallback(this);

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.ivFeature.setVisibility(AdConfig.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);

        if (!TextUtils.isEmpty(AdConfig.getNoticeText(this))) {
            binding.tvNotice.setText(AdConfig.getNoticeText(this));
        }

        loadPanoramaInfo();
    }

    /**
     * The panorama query runs on the network executor and the result reaches the main thread
     * through EventBus. Any exception, including one from a null result, is only printed, so no
     * event is posted and the card keeps its layout state.
     */
    private void loadPanoramaInfo() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(PoiViewActivity.this);
                    BaiduPanoData panoData = panoramaRequest.getPanoramaInfoByLatLon(longitude, latitude);

                    PanoramaEvent event = new PanoramaEvent();
                    event.success = panoData.hasStreetPano();
                    // The panorama id is sent along, but panoramaEvent here reads only success.
                    event.result = panoData.getPid();
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
