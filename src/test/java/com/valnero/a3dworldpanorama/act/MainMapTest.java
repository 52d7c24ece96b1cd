/*
 * Exercises MainActivity's map screen through the shared static activity a, which open creates and
 * most helpers read. Login state is set directly in CacheUtils from a JSON LoginVO. This lets the
 * zoom gate and the drawer header be checked without the network. Location comes from
 * Robolectric's LocationManager and permission shadows. later moves the looper clock one second so
 * delayed work after setup has run.
 */
package com.valnero.a3dworldpanorama.act;

import static com.valnero.a3dworldpanorama.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import com.baidu.mapapi.map.*;
import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.TestSupport;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.valnero.a3dworldpanorama.MyApplication;
import com.valnero.a3dworldpanorama.dialog.LoginDialog;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.common.vo.*;
import com.valnero.net.net.util.SharePreferenceUtils;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/** The main map screen; locate me and my street panorama. */
public class MainMapTest extends TestSupport {
    /**
     * The two runtime permissions the activity is expected to request, in that order. noFix also
     * grants them directly.
     */
    static final String[] LOC = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    static Activity a;

    /**
     * Takes the next started intent of a and checks its target class. If nothing was started, the
     * intent is null and getComponent throws.
     */
    static Intent started(Class<?> c) {
        Intent i = nextIntent(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Returns null for a hidden TextView, so a hidden label never equals any expected text.
     */
    static String text(View root, int id) {
        TextView t = root.findViewById(id);
        return t.isShown() ? t.getText().toString() : null;
    }

    /**
     * Fails unless the newest dialog contains the given text, then returns that dialog for further
     * clicks.
     */
    static Dialog dialog(String s) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(findText(d.getWindow().getDecorView(), s));
        return d;
    }

    static BaiduMap map() {
        return ((MapView) v(R.id.mapView)).getMap();
    }

    static void login(String features) {
        // Gson's lenient parsing accepts the unquoted keys and values. features is pasted inside
        // the array: "" gives no features, and "{feature:MAP_VR}" gives one.
        CacheUtils.setLoginData(new Gson().fromJson("{userId:42,token:t,userFeatures:[" + features + "]}", LoginVO.class));
    }

    static <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    View open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        later();
        return ((NavigationView) v(R.id.navigationView)).getHeaderView(0);
    }

    /** Logged out: drawer entries, map type, zoom, compass, the featured card, double back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainScreen() {
        // The preset configuration points the image prefix at the test server. init runs after the
        // put, so CacheUtils starts with it and the featured card's poster comes from that server.
        SharePreferenceUtils.put("net_configs", "{mapvr_image_url_prefix:'" + SERVER + "static/'}");
        CacheUtils.init(RuntimeEnvironment.getApplication());
        View h = open();
        DrawerLayout drawer = v(R.id.drawerLayout);
        // 8388611 is Gravity.START. The drawer is open right after start.
        assertTrue(drawer.isDrawerOpen(8388611));
        assertEquals("未登录...", text(h, R.id.tvUserId));
        int[] ids = {R.id.llPanorama, R.id.llPanoramaW, R.id.llVR, R.id.ivMenuSetting};
        Class<?>[] to = {PanoramaListActivity.class, CountryListActivity.class, VRListActivity.class, SettingActivity.class};
        // Each drawer entry must start its own activity. started takes each intent off the queue,
        // so the next check sees only the next one.
        for (int i = 0; i < 4; i++) {
            click(h.findViewById(ids[i]));
            started(to[i]);
        }
        click(h.findViewById(R.id.llLogin));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        BaiduMap map = map();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(v(R.id.ivMapType));
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        click(v(R.id.ivMapType));
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(v(R.id.ivScaleIn));
        // Each zoom button changes the zoom by one from the starting level 12: in gives 13, and
        // out returns to 12.
        assertEquals(13f, map.getMapStatus().zoom, 0);
        click(v(R.id.ivScaleOut));
        assertEquals(12f, map.getMapStatus().zoom, 0);
        // Rotating the map to 90 turns the compass view to 270, which is 360 minus 90.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().rotate(90).build()));
        idle();
        assertEquals(270f, v(R.id.compassView).getRotation(), 0);
        await(() -> v(R.id.bottomCard).isShown() && ((ImageView) v(R.id.posterImage)).getDrawable() != null);
        Drawable poster = ((ImageView) v(R.id.posterImage)).getDrawable(); // the server's picture shows
        // A first pixel other than white shows that the downloaded picture was drawn.
        assertNotEquals(Color.WHITE, ((BitmapDrawable) poster).getBitmap().getPixel(0, 0));
        assertEquals("故宫博物院", ((TextView) v(R.id.titleText)).getText().toString());
        click(v(R.id.bottomCard));
        Intent web = started(WebActivity.class);
        assertEquals("故宫博物院", ((ScenicSpotVO) web.getSerializableExtra("ScenicSpotVO")).getTitle());
        assertTrue(web.getBooleanExtra("isShowMore", false));
        // The first back closes the drawer. computeScroll and idle let its closing finish before
        // the check.
        a.onBackPressed();
        later();
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(8388611));
        // The second back only shows the exit hint. A third back while the hint is current
        // finishes the activity.
        a.onBackPressed();
        idle();
        assertNotNull(findText(a.getWindow().getDecorView(), "再按一次返回退出"));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Past zoom 18 without MAP_VR: back to 15, VIP dialog leading to PayVipActivity or LoginDialog; none once closed. */
    @Test
    public void zoomGate() {
        login("");
        View h = open();
        assertEquals("ID:42", text(h, R.id.tvUserId));
        assertTrue(h.findViewById(R.id.ivVipTypeImage).isShown());
        BaiduMap map = map();
        // Seven zoom-ins from 12 would reach 19, past 18. Without MAP_VR the gate sets the zoom
        // back to 15 and shows the VIP dialog.
        for (int i = 0; i < 7; i++) {
            click(v(R.id.ivScaleIn));
        }
        assertEquals(15f, map.getMapStatus().zoom, 0);
        click(dialog("开通VIP").findViewById(R.id.bt_ok));
        started(PayVipActivity.class);
        // Once logged out, confirming the same dialog opens LoginDialog and starts no activity.
        CacheUtils.exitLogin();
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        click(dialog("开通VIP").findViewById(R.id.bt_ok));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertNull(nextIntent(a));
        // With MAP_VR the zoom stays at 19. After logout and destroy the gate no longer acts, so
        // zoom 20 also stays.
        login("{feature:MAP_VR}");
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        assertEquals(19f, map.getMapStatus().zoom, 0);
        CacheUtils.exitLogin();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(20));
        assertEquals(20f, map.getMapStatus().zoom, 0);
    }

    /** Permission asked, granted: the fix centres the map, my panorama shows; search opens. */
    @Test
    public void locateMe() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location("gps");
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        // Sets the last known gps fix, which the activity reads once the permission is granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", fix);
        open();
        Dialog ask = dialog("权限申请");
        // While the permission dialog is open, tapping search opens one more dialog and starts
        // nothing.
        int shown = ShadowDialog.getShownDialogs().size();
        click(v(R.id.searchCard));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertNull(nextIntent(a));
        click(ask.findViewById(R.id.bt_ok));
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(LOC, r.requestedPermissions);
        shadowOf(app).grantPermissions(LOC);
        // new int[2] holds two zeros, which equal PERMISSION_GRANTED, so both permissions report
        // as granted.
        a.onRequestPermissionsResult(r.requestCode, LOC, new int[2]);
        idle();
        BaiduMap map = map();
        assertEquals(39.9087, map.getMapStatus().target.latitude, 1e-9);
        // The map centres on the fix at zoom 8.95, and the location layer and
        // MyApplication.poiModel take the same position.
        assertEquals(8.95f, map.getMapStatus().zoom, 1e-6);
        assertEquals(39.9087, map.getLocationData().latitude, 1e-9);
        assertEquals("我的位置", MyApplication.poiModel.getName());
        await(() -> v(R.id.ivMyPanorama).isShown());
        click(v(R.id.ivMyPanorama));
        assertEquals(116.3975, started(BaiduPanoramaActivity.class).getDoubleExtra("longitude", 0), 1e-9);
        click(v(R.id.searchCard));
        started(SearchAddressActivity.class);
    }

    /** Permission but no fix (0/0): a toast; the map and my position stay. */
    @Test
    public void noFix() {
        // Permission is granted before open but no last known fix is set. The location read yields
        // 0/0, so the activity only shows a toast and keeps zoom 12.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOC);
        open();
        assertEquals("无法获取到位置信息，请检查网络或定位是否打开", ShadowToast.getTextOfLatestToast());
        BaiduMap map = map();
        assertEquals(12f, map.getMapStatus().zoom, 0);
        assertNull(map.getLocationData());
        assertNull(MyApplication.poiModel.getName());
    }
}
