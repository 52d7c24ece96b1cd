/*
 * Drives WebActivity and the two panorama screens under Robolectric and checks what each one loads
 * and how its WebView client treats URLs. The tests take the WebView that WebActivity places first
 * in its container and read the last URL loaded through Robolectric's WebView shadow. One helper
 * fires a page start on the installed client and advances the main looper so a delayed hiding
 * script runs. Another feeds built requests to shouldOverrideUrlLoading. The tests share no state
 * with each other.
 */
package com.valnero.a3dworldpanorama.act;

import static com.valnero.a3dworldpanorama.TestSupport.await;
import static com.valnero.a3dworldpanorama.TestSupport.click;
import static com.valnero.a3dworldpanorama.TestSupport.next;
import static com.valnero.a3dworldpanorama.TestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.TestSupport;
import com.google.gson.Gson;
import com.valnero.net.net.common.vo.ScenicSpotVO;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;

/** Viewing a panorama in WebActivity: the featured card's Baidu spot, a Google spot and the URL rules. */
public class PanoramaViewTest extends TestSupport {

    /**
     * The WebView is found by position, not by id: it must be child 0 of llWebContainer, so adding
     * a view ahead of it in that container breaks every test here.
     */
    private static WebView web(Activity a) {
        return (WebView) ((ViewGroup) a.findViewById(R.id.llWebContainer)).getChildAt(0);
    }

    /** Starts a page and lets the hiding task run once; gives the last script loaded. */
    private static String hidingScript(WebView w) {
        // Calling the client directly runs whatever the activity does on page start, with no
        // network load behind it.
        shadowOf(w).getWebViewClient().onPageStarted(w, "about:blank", null);
        // Advancing the paused main looper by 60 ms runs, once, any task posted with a delay of up
        // to 60 ms. A longer delay in the activity would leave the last URL unchanged and fail
        // both hiding assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        // The hiding script is loaded as a javascript: URL, so it shows up as the last loaded URL.
        return shadowOf(w).getLastLoadedUrl();
    }

    private static boolean swallowed(WebView w, String url) {
        // The proxy answers every method call with the parsed Uri, so only getUrl gives a usable
        // value. A client that called a method returning another type would get a
        // ClassCastException.
        WebResourceRequest r = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
        // True means the client swallowed the URL; false leaves it to the WebView to load.
        return shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, r);
    }

    /** The featured card opens its Baidu spot: page, settings, black top bar, hiding, more and back. */
    @Test
    public void featuredCardShowsBaiduSpot() {
        // setup() takes the activity through create, start and resume, so the card can be clicked
        // once it becomes visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = main.findViewById(R.id.bottomCard);
        // The card stays hidden until its content is ready, so the test waits instead of clicking
        // at once.
        await(() -> card.getVisibility() == View.VISIBLE);
        click(card);
        WebActivity a = next(main, WebActivity.class);
        WebView w = web(a);
        // The marker URL carries latitude before longitude, and the spot's title as both title and
        // content.
        assertEquals("http://api.map.baidu.com/marker?location=39.9163,116.3972&title=故宫博物院&content=故宫博物院"
                + "&output=html", shadowOf(w).getLastLoadedUrl());
        WebSettings s = w.getSettings();
        // Both settings are checked in one assertion, so a failure does not say which of them is
        // wrong.
        assertTrue(s.getJavaScriptEnabled() && s.getUserAgentString().contains("iPhone OS 13_2_3"));
        assertEquals(WebSettings.LOAD_NO_CACHE, s.getCacheMode());
        assertEquals("故宫博物院", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // 0xFF000000 is opaque black. The Google spot below expects 0, a fully transparent colour.
        assertEquals(0xFF000000, ((ColorDrawable) a.findViewById(R.id.llTop).getBackground()).getColor());
        assertEquals(View.GONE, a.findViewById(R.id.ivIntroduce).getVisibility());
        // A Baidu spot gets hideBaiduLogo and the Google spot below gets hideQQSearch, so the
        // script follows the spot's kind.
        assertEquals("javascript:hideBaiduLogo()", hidingScript(w));
        click(a.findViewById(R.id.tvMore));
        assertEquals(PanoramaListActivity.class.getName(), nextIntent(a).getComponent().getClassName());
        click(a.findViewById(R.id.ivBack));
        assertTrue(a.isFinishing());
    }

    /** A Google spot: street URL, introduce panel, Google hiding; store and Baidu-client links are swallowed. */
    @Test
    public void googleSpotAndUrlRules() {
        // Gson parses leniently here, so unquoted keys and values are accepted. openType GOOGLE
        // selects the street view path.
        ScenicSpotVO spot = new Gson().fromJson("{title:T,tags:google,openType:GOOGLE,latitude:35.5,"
                + "longitude:139.5,panoId:p1,description:'东京地标'}", ScenicSpotVO.class);
        // The spot travels under the extra key ScenicSpotVO.
        WebActivity a = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("ScenicSpotVO", spot)).setup().get();
        WebView w = web(a);
        // The URL is built from panoId and a viewpoint of latitude,longitude: 35.5 and 139.5 give
        // viewpoint=35.5,139.5.
        assertEquals("https://www.google.com/maps/@?api=1&map_action=pano&pano=p1&viewpoint=35.5,139.5",
                shadowOf(w).getLastLoadedUrl());
        assertEquals(0, ((ColorDrawable) a.findViewById(R.id.llTop).getBackground()).getColor());
        View panel = a.findViewById(R.id.llIntroduce);
        click(a.findViewById(R.id.ivIntroduce));
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(a.findViewById(R.id.ivCloseIntroduce));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("javascript:hideQQSearch()", hidingScript(w));

        // The App Store link and the Baidu client download page are swallowed, while an ordinary
        // Google Maps URL is left to load.
        assertTrue(swallowed(w, "https://itunes.apple.com/cn/app/id1"));
        assertTrue(swallowed(w, "https://map.baidu.com/zt/client/index?from=h5"));
        assertFalse(swallowed(w, "https://www.google.com/maps/place"));
        shadowOf(w).setCanGoBack(true);
        assertTrue(swallowed(w, "baidumap://map/place"));
        // Repeating the same baidumap URL is still swallowed but adds no goBack, so the count
        // stays 1. The UCBrowser variant then goes back once more, giving 2.
        assertTrue(swallowed(w, "baidumap://map/place"));
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        assertTrue(swallowed(w, "baidumap://map?src=webapp.default.all.callnaopen_UCBrowser"));
        assertEquals(2, shadowOf(w).getGoBackInvocations());
    }

    /** The street view page loads the given URL under its title; the Baidu panorama shows the given point. */
    @Test
    public void streetViewAndBaiduPanoramaShowTheirPlace() {
        // AboutActivity serves only as the context for the static start methods.
        Activity from = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String url = "https://www.google.com/maps/@?api=1&map_action=pano&pano=p1";
        GoogleStreetActivity.start(from, url, "东京塔");
        GoogleStreetActivity street = next(from, GoogleStreetActivity.class);
        assertEquals("东京塔", ((TextView) street.findViewById(R.id.tvTitle)).getText().toString());
        // The street view page loads the URL exactly as given.
        assertEquals(url, shadowOf(street.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        // start takes latitude and then longitude, and the panorama view must hold exactly those
        // values to within 1e-9.
        BaiduPanoramaActivity.start(from, 39.9087, 116.3975);
        PanoramaView pano = next(from, BaiduPanoramaActivity.class).findViewById(R.id.panoramaView);
        assertEquals(39.9087, pano.getPanoramaLatitude(), 1e-9);
        assertEquals(116.3975, pano.getPanoramaLongitude(), 1e-9);
    }
}
