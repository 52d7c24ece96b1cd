/*
 * Shows a Baidu satellite map centred on the device, with a side drawer, zoom and compass
 * controls, a bottom card for a scenic spot, and a button for street panorama that appears only
 * where one exists. Location starts once the map has loaded: onMapLoaded checks permission,
 * startLocating builds a LocationClient, and each fix goes to handleLocation, which moves the map
 * and asks a network thread whether the spot has a panorama. Results return through EventBus and
 * are handled on the main thread. The scenic list, the drawer's login header and the zoom gate for
 * non-VIP users are driven by cached login and config state.
 */
package com.valnero.a3dworldpanorama.act;

import SmaliHelper.dialog.irans;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bfjrearth.earthdqjjdt.R;
import com.google.android.material.snackbar.Snackbar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.valnero.a3dworldpanorama.MyApplication;
import com.valnero.a3dworldpanorama.api.PanoramaDataRequester;
import com.valnero.a3dworldpanorama.dialog.LoginDialog;
import com.valnero.a3dworldpanorama.dialog.TipsDialog;
import com.valnero.a3dworldpanorama.sensor.OrientationSensor;
import com.valnero.a3dworldpanorama.util.ImageLoader;
import com.valnero.a3dworldpanorama.databinding.ActivityMainBinding;
import com.valnero.a3dworldpanorama.event.BaseMessageEvent;
import com.valnero.a3dworldpanorama.event.PanoramaEvent;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.AppExecutors;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.vo.ScenicSpotVO;
import com.valnero.net.net.constants.FeatureEnum;
import com.valnero.net.net.util.PublicUtil;
import com.valnero.net.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.config.AdConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own map-loaded callback, click handler and orientation listener, so every one of
 * these events is routed back into this activity's fields.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, OrientationSensor.OrientationListener {

    private LocationClient locationClient;
    /**
     * True while a fix is wanted: it starts true and is set again by the location button.
     * handleLocation clears it after a valid fix, so later fixes do not move the map.
     */
    private boolean locating = true;
    /**
     * Lets only the first valid fix set the zoom level, so later re-centring keeps the user's
     * zoom.
     */
    private boolean firstLocation = true;
    /**
     * Time of the last back press that only showed the exit prompt; 0 until then.
     */
    private long lastBackPressTime;
    private OrientationSensor orientationHelper;
    /**
     * Last compass heading in whole degrees, used as the direction of the next location fix; -1
     * until the sensor first reports.
     */
    private int compassDirection = -1;
    private PanoramaRequest panoramaRequest;
    private BaiduMap baiduMap;
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * First scenic spot from the latest list event; the bottom card opens it and does nothing
     * while it is null.
     */
    private ScenicSpotVO selectedScenic;
    private BMapManager mapManager = null;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Initialises the map manager before the base activity's onCreate runs.
        initMapManager(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base teardown, and the EventBus subscription is
        // dropped only if initView registered it.
        binding.mapView.onDestroy();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onMapLoaded() {
        // Takes the map view's child at index 1 as the built-in zoom control and hides it only if
        // it is an ImageView or ZoomControls. Location permission is checked only after this, so
        // locating waits for the map to load.
        View zoomControl = binding.mapView.getChildAt(1);
        if (zoomControl != null && (zoomControl instanceof ImageView || zoomControl instanceof ZoomControls)) {
            zoomControl.setVisibility(View.INVISIBLE);
        }
        checkLocationPermission();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        // Stops updates only when a client exists and is running, since no client is created until
        // permission is settled. The baiduMap and orientationHelper fields must already be set by
        // initView.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        orientationHelper.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        irans.Mod(this);
        binding.mapView.onResume();
        // Restarts the client paused in onPause, then refreshes the login header, which may have
        // changed while the activity was hidden.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        orientationHelper.start();
        super.onResume();
        refreshLoginHeader();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers only once, because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Looks up the WeChat pay entry class by reflection. If it is missing, a dialog stays up
        // until the user dismisses it, and setup then goes on.
        try {
            Class.forName(getPackageName() + ".wxapi.WXPayEntryActivity"); // 没有微信 Activity 会报错
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("还未添加微信支付").create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
        panoramaRequest = PanoramaRequest.getInstance(this);
        binding.bottomCard.setVisibility(View.GONE);
        binding.bottomCard.setOnClickListener(this);
        binding.mapTypeButton.setOnClickListener(this);
        binding.searchBar.findViewById(R.id.ivMenu).setOnClickListener(this);
        binding.searchBar.findViewById(R.id.searchCard).setOnClickListener(this);
        binding.locationButton.setOnClickListener(this);
        binding.myPanoramaButton.setOnClickListener(this);
        binding.scaleInButton.setOnClickListener(this);
        binding.scaleOutButton.setOnClickListener(this);
        binding.navigationView.getHeaderView(0).findViewById(R.id.ivBack).setOnClickListener(this);
        binding.navigationView.getHeaderView(0).findViewById(R.id.ivMenuSetting).setOnClickListener(this);
        binding.navigationView.getHeaderView(0).findViewById(R.id.llPanoramaW).setOnClickListener(this);
        binding.navigationView.getHeaderView(0).findViewById(R.id.llPanorama).setOnClickListener(this);
        binding.navigationView.getHeaderView(0).findViewById(R.id.llVR).setOnClickListener(this);
        binding.navigationView.getHeaderView(0).findViewById(R.id.llLogin).setOnClickListener(this);
        // Opens the side drawer on every launch.
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
        binding.adEntryView.setVisibility(AdConfig.isAdEnabled() ? View.VISIBLE : View.INVISIBLE);
        binding.infoText.setText(AdConfig.getInfoText(this));
        binding.mapView.showZoomControls(false);
        // The map defaults to satellite. Status changes drive the compass and the zoom gate, and
        // load completion triggers the permission check.
        baiduMap = binding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapLoadedCallback(this);
        orientationHelper = new OrientationSensor(this);
        orientationHelper.setOnOrientationListener(this);
        // Requests the scenic list now; the answer comes back later as a
        // MainStreetViewListMessageEvent to getStreetListEvent.
        loadStreetViews();
    }

    private void loadStreetViews() {
        // Asks for the first page of Baidu scenic spots with an empty keyword, naming the event
        // type that should carry the response.
        PanoramaDataRequester.getScenicSpotList("", "baidu", false, 0, new StreetMessageEvent.MainStreetViewListMessageEvent());
    }

    private void refreshLoginHeader() {
        ImageView ivVipType = binding.navigationView.getHeaderView(0).findViewById(R.id.ivVipTypeImage);
        TextView tvClickLogin = binding.navigationView.getHeaderView(0).findViewById(R.id.tvClickLogin);
        // A logged-in user sees the VIP badge and ID and cannot press the login row again; a guest
        // sees the click-to-login text instead.
        ivVipType.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        tvClickLogin.setVisibility(CacheUtils.isLogin() ? View.GONE : View.VISIBLE);
        // The badge shows the VIP icon only when the MAP_VR feature is usable.
        ivVipType.setImageResource(CacheUtils.canUse(FeatureEnum.MAP_VR) ? R.mipmap.menu_vip_v : R.mipmap.menu_vip_normal);
        TextView tvUserId = binding.navigationView.getHeaderView(0).findViewById(R.id.tvUserId);
        tvUserId.setText(CacheUtils.isLogin() ? "ID:" + CacheUtils.getLoginData()
                .getUserId() : "未登录...");
        binding.navigationView.getHeaderView(0).findViewById(R.id.llLogin).setEnabled(!CacheUtils.isLogin());
    }

    private void onPermissionResult(Boolean granted) {
        // A denied request is ignored; no location starts and no message is shown.
        if (granted) {
            startLocating();
        }
    }

    /**
     * 查询某位置是否有全景信息
     *
     * @param longitude 经度
     * @param latitude  维度
     */
    private void requestPanoramaInfo(double longitude, double latitude) {
        // Runs the Baidu lookup on the network executor and posts the outcome as a PanoramaEvent,
        // so the UI change happens in panoramaEvent on the main thread. If the lookup throws, the
        // trace is printed and no event is posted, so the button keeps its previous visibility.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    BaiduPanoData panoData = panoramaRequest.getPanoramaInfoByLatLon(longitude, latitude);
                    BaseMessageEvent event = new PanoramaEvent();
                    event.success = panoData.hasStreetPano();
                    event.result = panoData.getPid();
                    EventBus.getDefault()
                            .post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestLocationPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The subscription is added to the activity's composite disposable. The callback gets one
        // combined boolean for both location permissions.
        getCompositeDisposable().add(rxPermission.request(locationPermissions).subscribe(b -> onPermissionResult(b)));
    }

    /**
     * 处理获取到的位置信息
     */
    private void handleLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // A fix is used only when one is wanted; otherwise the client is just stopped.
        if (firstLocation || locating) {
            // Zero or Double.MIN_VALUE in either coordinate is treated as no position. The user is
            // told, the stored location_permission flag is set false, and the client keeps
            // running, because it returns before the stop call.
            if (location.getLatitude() == 0 || location.getLongitude() == 0 ||
                    location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                Toast.makeText(this, "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT)
                        .show();
                SharePreferenceUtils.put("location_permission", Boolean.FALSE);
                return;
            }
            SharePreferenceUtils.put("location_permission", Boolean.TRUE);
            // The shared POI model becomes "my location", which the my-panorama button later
            // opens.
            MyApplication.poiModel.setLongitude(location.getLongitude());
            MyApplication.poiModel.setLatitude(location.getLatitude());
            MyApplication.poiModel.setName("我的位置");
            MyApplication.poiModel.setCity(location.getCity());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Only the first valid fix sets zoom 8.95. For example, a second fix after pressing
            // the location button moves the centre but keeps the current zoom.
            if (firstLocation) {
                builder.zoom(8.95f);
                firstLocation = false;
            }
            // The marker direction comes from the latest compass reading, or -1 if the sensor has
            // not reported yet.
            MyLocationData locationData = new MyLocationData.Builder().direction(compassDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .accuracy(location.getRadius())
                    .build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            baiduMap.setMyLocationData(locationData);
            locating = false;
            requestPanoramaInfo(location.getLongitude(), location.getLatitude());
        }
        // Stops the client after each handled fix. The 30-second scan interval therefore does not
        // keep tracking, and the location button has to start it again.
        locationClient.stop();
    }

    private void showLocationPermissionDialog() {
        showTipsDialog("权限申请", "感谢使用，为了您更好的使用体验，请授予应用获取位置的权限，否则您可能无法正常使用，谢谢您的支持。", "去申请", "暂不",
                new TipsDialog.TipsListener() {
                    @Override
                    public void onConfirm() {
                        // When the cached flag isNeedLocPermission is set, confirming starts
                        // locating without a system permission request; otherwise it runs the
                        // runtime request.
                        if (CacheUtils.isNeedLocPermission()) {
                            startLocating();    // 直接定位
                        } else {
                            requestLocationPermission();    // 申请权限
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void initMapManager(Context context) {
        // Reuses one BMapManager for the activity. Init is called on each call and shows a long
        // toast if it returns false.
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        if (!mapManager.init(result -> {
        })) {
            Toast.makeText(this, "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 开始定位
     */
    public void startLocating() {
        // When the cached flag is set, crash reporting and analytics are started here before the
        // client is built.
        if (CacheUtils.isNeedLocPermission()) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            //初始化AppKey，传入在友盟后台申请的AppKey和 Channel(默认传 Channel ID),设备类型，参数类型
            UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
        // Each call makes a new LocationClient and registers a fresh listener; the field keeps
        // only the latest one.
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        option.setCoorType("bd09ll"); //返回的定位结果是百度经纬度
        option.setOpenGps(true); //开启gps
        option.setScanSpan(30000); //设置发起定位请求的间隔时间为30000ms
        option.setIsNeedAltitude(true); //设置定位结果包含海拔信息
        option.setIsNeedAddress(true); //设置定位结果包含地址信息
        option.setIsNeedLocationDescribe(true); //设置定位结果包含位置语义化信息
        option.setLocationNotify(true); //设置开启位置变化提醒
        option.setNeedDeviceDirect(true); //返回的定位结果包含手机机头方向
        // Normal mode with direction shown, so the marker uses the direction set in
        // MyLocationData.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                // Every non-null fix goes to handleLocation, which decides whether it is used.
                handleLocation(bdLocation);
            }
        });
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public void setMapType(int type) {
        baiduMap.setMapType(type);
    }

    public void checkLocationPermission() {
        // From Android M on, locating starts at once only when both location permissions are
        // granted and the cached flag does not require the dialog; any other case shows the
        // dialog. Older versions grant at install, so they start directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!CacheUtils.isNeedLocPermission() &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocating();
            } else {
                showLocationPermissionDialog();
            }
        } else {
            startLocating();
        }
    }

    public void zoomIn() {
        float maxLevel = baiduMap.getMaxZoomLevel();
        float currentLevel = baiduMap.getMapStatus().zoom;
        // Animates one step only below the map's maximum level, so a press at the limit does
        // nothing.
        if (maxLevel > currentLevel) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }

    }

    public void zoomOut() {
        float minLevel = baiduMap.getMinZoomLevel();
        float currentLevel = baiduMap.getMapStatus().zoom;
        // Mirrors zoomIn against the minimum level.
        if (minLevel < currentLevel) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    public void onOrientationChanged(float orientation) {
        // Kept so the next fix in handleLocation uses this heading.
        compassDirection = (int) orientation;
        // Rebuilds the marker with the new heading but the existing position and accuracy. Nothing
        // happens until a first fix has set location data.
        if (baiduMap != null && baiduMap.getLocationData() != null) {
            MyLocationData myLocationData = new MyLocationData.Builder().direction(orientation)
                    .latitude(baiduMap.getLocationData()
                            .latitude)
                    .longitude(baiduMap.getLocationData()
                            .longitude)
                    .accuracy(baiduMap.getLocationData()
                            .accuracy)
                    .build();
            baiduMap.setMyLocationData(myLocationData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.MainStreetViewListMessageEvent event) {
        if (event != null) {
            PagedList data = event.response.getData();
            // A null page or content leaves the card as it was. An empty list hides it, and a
            // non-empty one shows it, using only item 0.
            if (data != null && data.getContent() != null) {
                List content = data.getContent();
                if (content != null && !content.isEmpty()) {
                    selectedScenic = ((ScenicSpotVO) content.get(0));
                    if (selectedScenic != null) {
                        binding.titleText.setText(selectedScenic.getTitle());
                        // The poster URL is the cached config prefix, or the fallback prefix, with
                        // the item's poster path appended.
                        ImageLoader.loadImage(this, CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.panorama.example/mapvr/") + selectedScenic.getPoster(),
                                binding.posterImage);
                    }
                    binding.bottomCard.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomCard.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // A double press within 1500 ms exits. For example, presses at 0 ms and 1000 ms exit,
            // while presses at 0 ms and 2000 ms each show the prompt again. An open drawer is
            // closed first.
            if (System.currentTimeMillis() - lastBackPressTime > 1500) {
                lastBackPressTime = System.currentTimeMillis();
                Snackbar.make(binding.drawerLayout, "再按一次返回退出", Snackbar.LENGTH_SHORT).show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMenu:
                if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.ivBack:
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                }
                break;
            case R.id.ivMapType:
                // Steps the current map-type constant down by one. When the result is zero or
                // less, it wraps to satellite.
                int mapType = baiduMap.getMapType() - 1;
                setMapType(mapType <= 0 ? BaiduMap.MAP_TYPE_SATELLITE : mapType);
                break;
            case R.id.ivLocation:
                // Marks that a fix is wanted so the next one re-centres the map. If no client
                // exists yet, locating goes through the permission check first.
                locating = true;
                if (locationClient != null) {
                    locationClient.start();
                } else {
                    checkLocationPermission();
                }
                break;
            case R.id.ivMenuSetting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.llLogin: // 登录
                if (!CacheUtils.isLogin()) {
                    LoginDialog dialog = new LoginDialog(this);
                    // The header refreshes when the dialog's listener fires, so a login shows the
                    // ID at once.
                    dialog.setListener(() -> refreshLoginHeader());
                    dialog.show();
                }
                break;
            case R.id.llPanorama: // 全景
                startActivity(new Intent(this, PanoramaListActivity.class));
                break;
            case R.id.llPanoramaW: // 全景地球
                startActivity(new Intent(this, CountryListActivity.class));
                break;
            case R.id.llVR:
                startActivity(new Intent(this, VRListActivity.class));
                break;
            case R.id.ivMyPanorama:
                // Opens the panorama at the last stored POI, which is the device position after a
                // valid fix.
                BaiduPanoramaActivity.start(this, MyApplication.poiModel.getLatitude(),
                        MyApplication.poiModel.getLongitude());
                break;
            case R.id.ivScaleIn:
                zoomIn();
                break;
            case R.id.ivScaleOut:
                zoomOut();
                break;
            case R.id.searchCard:
                // Search needs a running location setup, so without a client the permission flow
                // runs instead.
                if (locationClient == null) {
                    checkLocationPermission();
                } else {
                    SearchAddressActivity.start(this);
                }
                break;
            case R.id.bottomCard:
                if (selectedScenic != null) {
                    WebActivity.startWithMore(this, selectedScenic, true);
                }
        }
    }

    /**
     * 根据当前位置是否有街景全景显示全景按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent event) {
        // The my-panorama button is shown only when the lookup reported street panorama at the
        // current fix.
        binding.myPanoramaButton.setVisibility(event.success ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the compass rotated with the map and limits zoom for users who must pay.
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // 旋转后指南针的指向
            runOnUiThread(() -> rotateCompass(mapStatus));
        }

        private void rotateCompass(MapStatus result) {
            // Counter-rotates the compass against the map bearing. For example, a map rotate of 90
            // gives a view rotation of 270.
            binding.compassView.setRotation(360 - result.rotate);
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Past zoom 18, when payment is required and MAP_VR is not usable, the map is pulled
            // back to 15 and the VIP dialog opens. A NumberFormatException from those checks is
            // ignored, so the zoom stays.
            if (mapStatus.zoom > 18) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {  // 设置 需要支付，且 未 VIP 用户
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                        showVipDialog();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
    };

}
