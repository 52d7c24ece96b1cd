/*
 * Tests the address search screen and the POI view under Robolectric. The helpers set the current
 * position held in MyApplication.poiModel, from which distance labels are measured. They also open
 * PoiViewActivity around a built PoiModel and force a RecyclerView layout so that rows exist. View
 * lookup, text reading, dialog matching and login come in by static import, and the activity under
 * test is kept in the inherited field a.
 */
package com.valnero.a3dworldpanorama.act;

import static com.valnero.a3dworldpanorama.TestSupport.*;
import static com.valnero.a3dworldpanorama.act.MainMapTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.TestSupport;
import com.valnero.a3dworldpanorama.MyApplication;
import com.valnero.a3dworldpanorama.bean.PoiModel;
import com.valnero.net.net.CacheUtils;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Search an address and view it. */
public class SearchAddressTest extends TestSupport {

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. A 1080x1920 pass
     * binds the rows on screen, so the holder at i exists.
     */
    static View row(RecyclerView list, int i) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Distance labels on later results are measured from this point.
     */
    static void here(double lat, double lon) {
        MyApplication.poiModel.setLatitude(lat);
        MyApplication.poiModel.setLongitude(lon);
    }

    static PoiViewActivity poi(String name, double lat, double lon) {
        PoiModel p = new PoiModel();
        p.setName(name);
        p.setAddress("东长安街");
        p.setLatitude(lat);
        p.setLongitude(lon);
        // The POI travels under the key mPoi, the same key the search check below reads back.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PoiViewActivity.class).putExtra("mPoi", p);
        return Robolectric.buildActivity(PoiViewActivity.class, i).setup().get();
    }

    /** Hometown grid, domestic/global search with distances, no results; a result opens the POI view. */
    @Test
    public void searchAddress() {
        // From this position the first Beijing result is expected 426 m away and the second 5 km
        // away.
        here(39.9087, 116.4025);
        a = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        RecyclerView grid = v(R.id.hometownRecyclerview);
        RecyclerView list = v(R.id.resultRecyclerView);
        EditText et = v(R.id.etSearch);
        // Eight hometown entries are expected before anything is searched.
        await(() -> grid.getAdapter().getItemCount() == 8);
        assertEquals("成都宽窄巷子", text(row(grid, 0), R.id.tv_name));
        click(row(grid, 0).findViewById(R.id.item_layout));
        started(WebActivity.class);
        // A whitespace-only query is not searched, so no dialog appears.
        et.setText(" ");
        click(v(R.id.btn_search));
        assertNull(ShadowDialog.getLatestDialog());
        et.setText("北京");
        click(v(R.id.btn_search));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(list.isShown() && !grid.isShown());
        assertEquals("北京市东城区东长安街", text(row(list, 0), R.id.tv_address));
        // Distances under a kilometre show in metres, and larger ones in whole kilometres.
        assertEquals("426米", text(row(list, 0), R.id.tvDistance));
        assertEquals("5公里", text(row(list, 1), R.id.tvDistance));
        click(row(list, 0).findViewById(R.id.rl_item));
        assertEquals("天安门", ((PoiModel) started(PoiViewActivity.class).getParcelableExtra("mPoi")).getName());
        // tvChange switches the scope from domestic to global, and its label then reads 全球.
        click(v(R.id.tvChange));
        assertEquals("全球", text(a.getWindow().getDecorView(), R.id.tvChange));
        here(35.6812, 139.7671);
        et.setText("东京");
        // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard action searches just like the button.
        et.onEditorAction(3);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("东京站", text(row(list, 0), R.id.tv_name));
        // Results in global scope get no distance text.
        assertNull(text(row(list, 0), R.id.tvDistance));
        et.setText("火星");
        click(v(R.id.btn_search));
        await(() -> "没有搜索到结果".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the query brings back the hometown grid and hides the result list.
        click(v(R.id.iv_clear));
        assertTrue(grid.isShown() && !list.isShown());
    }

    /** The POI view: name, panorama behind VIP, map controls, zoom gate, go there; the map released once closed. */
    @Test
    public void poiView() {
        a = poi("天安门", 39.9087, 116.3975);
        View root = a.getWindow().getDecorView();
        assertEquals("当前位置：天安门", text(root, R.id.tvName));
        assertEquals("东长安街", text(root, R.id.tvAddress));
        await(() -> "查看当前街景".equals(text(root, R.id.tvPanorama)));
        BaiduMap map = map();
        // The POI view opens in satellite mode, and ivMapType toggles it to normal.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(v(R.id.ivMapType));
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        // Four zoom-in taps end at zoom 15 and raise the VIP dialog, which is dismissed before
        // going on.
        for (int i = 0; i < 4; i++) {
            click(v(R.id.ivZoomIn));
        }
        assertEquals(15f, map.getMapStatus().zoom, 0);
        dialog("开通VIP").dismiss();
        // The map is moved away first so the location button's return to the POI latitude can be
        // seen.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30, 120)).build()));
        click(v(R.id.btn_location));
        assertEquals(39.9087, map.getMapStatus().target.latitude, 1e-9);
        click(v(R.id.panoramaInclude));
        dialog("开通VIP");
        // Without MAP_VR, tapping the panorama only raises the VIP dialog and starts nothing.
        assertNull(nextIntent(a));
        // After logging in with MAP_VR, the same tap opens the Baidu panorama with the POI's
        // coordinates.
        login("{feature:MAP_VR}");
        click(v(R.id.panoramaInclude));
        assertEquals(116.3975, started(BaiduPanoramaActivity.class).getDoubleExtra("longitude", 0), 1e-9);
        click(v(R.id.cardGoThere));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvTencent));
        // With Tencent Maps missing, a toast appears. Once the Amap package is installed, that
        // choice starts an intent bound to it with the destination in dlat and dlon.
        assertEquals("未安装腾讯地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(amap);
        click(v(R.id.cardGoThere));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvAmap));
        Intent go = nextIntent(a);
        assertEquals(amap.packageName, go.getPackage());
        assertTrue(go.getDataString().contains("dlat=39.9087&dlon=116.3975"));
        // After logout and destroy, the map accepts zoom 19, so the zoom cap no longer applies
        // once the activity is gone.
        CacheUtils.exitLogin();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        assertEquals(19f, map.getMapStatus().zoom, 0);
    }

    /** A point without coordinates: the sorry dialog and no street panorama. */
    @Test
    public void poiWithoutPlace() {
        // Coordinates of 0,0 count as having no location.
        a = poi("火星", 0, 0);
        dialog("抱歉，没有查到该位置的地理信息");
        await(() -> "当前位置暂无街景".equals(text(a.getWindow().getDecorView(), R.id.tvPanorama)));
        // Without a street panorama, the panorama entry is disabled.
        assertFalse(v(R.id.panoramaInclude).isEnabled());
    }
}
