/*
 * Opens each list screen, mostly from MainActivity's drawer, and waits for the test server's data
 * to fill its RecyclerView. Where a tap leads is checked by reading the next started intent,
 * without launching that activity. grid waits for an item count and checks the two-column layout.
 * item scrolls to a position first so its view holder exists. more reads SmartRefreshLayout's
 * private load-more flag by reflection, which shows whether a further page may be requested.
 */
package com.valnero.a3dworldpanorama.act;

import static com.valnero.a3dworldpanorama.TestSupport.await;
import static com.valnero.a3dworldpanorama.TestSupport.click;
import static com.valnero.a3dworldpanorama.TestSupport.idle;
import static com.valnero.a3dworldpanorama.TestSupport.next;
import static com.valnero.a3dworldpanorama.TestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.TestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valnero.a3dworldpanorama.bean.Constant;
import com.valnero.a3dworldpanorama.databinding.ActivityPanoramaListBinding;
import com.valnero.a3dworldpanorama.databinding.ActivitySearchPanoramaBinding;
import com.valnero.a3dworldpanorama.databinding.ActivityVrListBinding;
import com.valnero.a3dworldpanorama.dialog.TipsDialog;
import com.valnero.net.net.common.vo.ScenicSpotVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Street views, panorama earth, VR and panorama search: the lists from the server and where their items lead. */
public class PanoramaListsTest extends TestSupport {

    /**
     * Clicks the drawer entry in a fresh MainActivity and builds the activity it started, failing
     * if the class differs.
     */
    private static <T extends Activity> T open(int entry, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(entry));
        return next(main, type);
    }

    private static int n(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * await pumps the main looper until the asynchronous load has set exactly count items. A count
     * that is never reached fails at the timeout.
     */
    private static void grid(RecyclerView rv, int count) {
        await(() -> n(rv) == count);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
    }

    /**
     * RecyclerView binds holders only for rows that are laid out. Scrolling and idling first keeps
     * findViewHolderForAdapterPosition from returning null for positions off screen.
     */
    private static View item(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the private field mEnableLoadMore, so this helper depends on that field name in the
     * library.
     */
    private static boolean more(SmartRefreshLayout layout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        f.setAccessible(true);
        return f.getBoolean(layout);
    }

    private static Intent opened(Activity a, View v, Class<?> type) {
        click(v);
        Intent i = nextIntent(a);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Checks that the tapped item opened WebActivity with the spot whose title is given, passed as
     * a serialized ScenicSpotVO.
     */
    private static void web(Activity a, View v, String title) {
        Intent i = opened(a, v, WebActivity.class);
        assertEquals(title, ((ScenicSpotVO) i.getSerializableExtra("ScenicSpotVO")).getTitle());
    }

    /**
     * The url extra must equal what Constant builds from the same latitude, longitude and pano id,
     * so both sides use one format.
     */
    private static void google(Activity a, View v, double lat, double lon, String pano, String title) {
        Intent i = opened(a, v, GoogleStreetActivity.class);
        assertEquals(Constant.getGoogleStreetUrl(lat, lon, pano), i.getStringExtra("url"));
        assertEquals(title, i.getStringExtra("title"));
    }

    /**
     * A VIP item starts nothing and shows a TipsDialog instead.
     */
    private static void vip(Activity a, View v) {
        click(v);
        assertNull(nextIntent(a));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    private static void search(Activity a, View v, boolean international, String tag) {
        Intent i = opened(a, v, SearchPanoramaActivity.class);
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(international, i.getBooleanExtra("isSearchInternational", !international));
        assertEquals(tag, i.getStringExtra("searchTag"));
    }

    /**
     * The left compound drawable's shape tells which list is selected: OVAL for China, RECTANGLE
     * for the world.
     */
    private static int shape(TextView v) {
        return ((GradientDrawable) v.getCompoundDrawables()[0]).getShape();
    }

    /** China street views from the drawer, a spot, a VIP spot, the search. */
    @Test
    public void streetViewsOpenSpotsAndSearch() {
        PanoramaListActivity a = open(R.id.llPanorama, PanoramaListActivity.class);
        // The first page holds 20 items.
        grid(a.binding.rvPanorama, 20);
        assertEquals("中国街景", a.binding.tvTypeTitle.getText().toString());
        web(a, item(a.binding.rvPanorama, 0), "故宫博物院");
        // Item 0 opens a web page, while item 2 is gated behind VIP.
        vip(a, item(a.binding.rvPanorama, 2));
        search(a, a.binding.ivSearch, false, "baidu");
    }

    /** Pull-up pages to the server's total; the selector switches to world street views and back, page 0. */
    @Test
    public void worldSwitchAndPaging() throws Exception {
        PanoramaListActivity a = Robolectric.buildActivity(PanoramaListActivity.class).setup().get();
        ActivityPanoramaListBinding b = a.binding;
        grid(b.rvPanorama, 20);
        assertTrue(more(b.refreshLayout));
        // Calling onLoadMore directly requests the next page. The total is 26, so the 6 remaining
        // items arrive and load-more turns off.
        a.onLoadMore(b.refreshLayout);
        await(() -> n(b.rvPanorama) == 26);
        assertEquals("昆明滇池", text(item(b.rvPanorama, 25), R.id.tv_name));
        assertFalse(more(b.refreshLayout));
        // Opening the selector shows the world option. Choosing it hides the option and swaps the
        // labels and the title.
        click(b.llSelectChina);
        assertEquals(View.VISIBLE, b.llSelectWorld.getVisibility());
        click(b.llSelectWorld);
        assertEquals(View.GONE, b.llSelectWorld.getVisibility());
        assertEquals("世界街景中国街景世界街景", "" + b.tvSelectedType.getText() + b.tvOptionType.getText()
                + b.tvTypeTitle.getText());
        assertEquals(GradientDrawable.RECTANGLE, shape(b.tvTypeTitle));
        grid(b.rvPanorama, 20);
        assertTrue(more(b.refreshLayout));
        google(a, item(b.rvPanorama, 0), 35.6586, 139.7454, "stub-pano-101", "东京塔");
        search(a, b.ivSearch, true, "google");
        // A second page is loaded on the world list before switching back. The switch must then
        // return to the first 20 China items.
        a.onLoadMore(b.refreshLayout);
        await(() -> n(b.rvPanorama) == 26);
        click(b.llSelectChina);
        click(b.llSelectWorld);
        assertEquals("中国街景", b.tvTypeTitle.getText().toString());
        assertEquals(GradientDrawable.OVAL, shape(b.tvTypeTitle));
        grid(b.rvPanorama, 20);
        assertEquals("故宫博物院", text(item(b.rvPanorama, 0), R.id.tv_name));
    }

    /** The country list from the drawer, its menu and search, a popular country's spots, China's spots. */
    @Test
    public void countryListToSpots() {
        CountryListActivity c = open(R.id.llPanoramaW, CountryListActivity.class);
        RecyclerView rv = c.binding.recyclerView;
        RecyclerView hot = c.binding.hotRecyclerView;
        grid(rv, 7);
        assertEquals(4, n(hot));
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) hot.getLayoutManager()).getOrientation());
        // Joins the name and count texts of row 1. That country has 6 spots, the same number its
        // detail list loads further down.
        assertEquals("日本6", text(item(rv, 1), R.id.tv_name) + text(item(rv, 1), R.id.mTVCount));
        click(c.binding.ivCountryMenu);
        // The full country menu shows the same 7 countries, and the hot list of the first screen
        // is unchanged.
        grid(next(c, CountryAllListActivity.class).binding.recyclerView, 7);
        assertEquals(4, n(hot));
        search(c, c.binding.ivSearch, true, "google");
        click(item(hot, 1).findViewById(R.id.tvName));
        CountryDetailListActivity d = next(c, CountryDetailListActivity.class);
        assertEquals("日本景点发现日本", d.binding.tvTitle.getText() + "" + d.binding.tvDiscover.getText());
        grid(d.binding.recyclerView, 6);
        google(d, item(d.binding.recyclerView, 0), 35.6586, 139.7454, "stub-pano-101", "东京塔");
        vip(d, item(d.binding.recyclerView, 2));
        // Row 0 of the country list leads to a detail list of 3 spots.
        click(item(rv, 0));
        grid(next(c, CountryDetailListActivity.class).binding.recyclerView, 3);
    }

    /** The VR list from the drawer, a spot, a VIP spot, the search, pull-up while pages are full, reload, back. */
    @Test
    public void vrListPagesOpensAndSearches() throws Exception {
        VRListActivity v = open(R.id.llVR, VRListActivity.class);
        ActivityVrListBinding b = v.binding;
        grid(b.recyclerview, 20);
        web(v, item(b.recyclerview, 0), "航拍上海陆家嘴夜景");
        vip(v, item(b.recyclerview, 2));
        search(v, b.ivSearch, false, "720yun");
        assertTrue(more(b.refreshLayout));
        // The VR list loads 20 items and then 2 more for 22, after which load-more turns off.
        // onRefresh then reloads only the first page.
        v.onLoadMore(b.refreshLayout);
        await(() -> n(b.recyclerview) == 22);
        assertFalse(more(b.refreshLayout));
        v.onRefresh(b.refreshLayout);
        await(() -> n(b.recyclerview) == 20);
        click(b.ivBack);
        assertTrue(v.isFinishing());
    }

    /** Search from the China street views by text and IME action, a result, a VIP one, clear, none, back. */
    @Test
    public void searchFindsSpotsAndOpensThem() {
        PanoramaListActivity p = Robolectric.buildActivity(PanoramaListActivity.class).setup().get();
        click(p.binding.ivSearch);
        SearchPanoramaActivity s = next(p, SearchPanoramaActivity.class);
        ActivitySearchPanoramaBinding b = s.binding;
        RecyclerView rv = b.hometownRecyclerview;
        b.etSearch.setText("山");
        // Typing shows the clear button, and the search text button runs the query.
        assertEquals(View.VISIBLE, b.ivClear.getVisibility());
        click(b.tvSearchText);
        grid(rv, 2);
        assertEquals(View.GONE, b.llEmpty.getVisibility());
        web(s, item(rv, 0), "南京中山陵");
        vip(s, item(rv, 1));
        click(b.ivClear);
        assertEquals("", b.etSearch.getText().toString());
        assertEquals(View.GONE, b.ivClear.getVisibility());
        b.etSearch.setText("园");
        // The IME search action runs a search the same way the button does.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        grid(rv, 5);
        b.etSearch.setText("zzz");
        click(b.tvSearchText);
        // A keyword with no results shows the empty view and hides the result layout.
        await(() -> b.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.hometownLayout.getVisibility());
        click(b.ivBack);
        assertTrue(s.isFinishing());
    }

    /** An empty or blank keyword sends nothing; pull-down, search text, IME action only end the refresh. */
    @Test
    public void blankKeywordSendsNothing() {
        ActivitySearchPanoramaBinding b = Robolectric.buildActivity(SearchPanoramaActivity.class).setup().get().binding;
        // autoRefresh on the empty field starts a refresh. Three seconds of looper time later it
        // has ended without leaving the None state.
        b.hometownRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, b.hometownRefreshLayout.getState());
        b.etSearch.setText("  ");
        click(b.tvSearchText);
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // After a blank keyword through both the button and the IME action, no dialog has
        // appeared.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
