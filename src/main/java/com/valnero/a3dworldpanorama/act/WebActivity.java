/*
 * Shows one scenic spot's panorama page in an embedded AgentWeb view, using a ScenicSpotVO passed
 * in the launching Intent. initData reads the spot, derives the page URL and sets up the top bar,
 * then initAgentWeb builds the web view. The web view's client filters navigations, fetches some
 * requests itself over HttpURLConnection, and starts a HideTaskHandler loop whenever a page
 * starts. That loop calls applyPageHiding every 50 ms, injecting JavaScript that hides page
 * elements picked by the spot's open type and tags, until onDestroy clears the handler's queue.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bfjrearth.earthdqjjdt.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.valnero.a3dworldpanorama.bean.Constant;
import com.valnero.a3dworldpanorama.util.StringUtils;
import com.valnero.a3dworldpanorama.databinding.ActivityWebBinding;
import com.valnero.net.net.common.dto.OpenTypeEnum;
import com.valnero.net.net.common.vo.ScenicSpotVO;
import com.valnero.net.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.config.AdConfig;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity<ActivityWebBinding> implements View.OnClickListener {

  /**
   * Key for the spot both in the launching Intent and in saved instance state, shared by start,
   * startWithMore, initData and the save/restore overrides.
   */
  private final static String KEY_SCENIC_SPOT = "ScenicSpotVO";
  /**
   * Null when the Intent carried no spot; applyPageHiding then does nothing and url stays unset.
   */
  private ScenicSpotVO scenicSpot;
  /**
   * Set once in initData from scenicSpot and handed to AgentWeb's go at the end of initAgentWeb.
   */
  private String url;
  private AgentWeb agentWeb;
  /**
   * Copied from the base class binding at the start of initData; initAgentWeb reads it, so it must
   * run after that copy.
   */
  private ActivityWebBinding mBinding;

  /**
   * Repeating timer that keeps re-running the element hiding; it holds the activity only through a
   * weak reference, so queued messages do not keep a finished activity reachable.
   */
  private static class HideTaskHandler extends Handler {
    private WeakReference<WebActivity> activityRef;

    public HideTaskHandler(WebActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      WebActivity activity = activityRef.get();
      // Once the activity has been collected the loop ends, because no next message is posted.
      if (activity == null) {
        return;
      }

      // Running on every tick reaches elements that were absent on an earlier pass; reposting
      // what=1 keeps the loop alive until onDestroy removes it.
      activity.applyPageHiding();
      // 每50ms轮询一次
      sendEmptyMessageDelayed(1, 50);
    }
  }

  /**
   * Created in initData before initAgentWeb, because onPageStarted reads it without a null check.
   */
  private HideTaskHandler handler;
  /**
   * Each hide helper issues two loadUrl calls: the first defines a named JavaScript function in
   * the current page, the second calls it. Using index [0] touches only the first match; if
   * nothing matches, the error is thrown inside the page script, not in Java.
   */
  private void hideAd() {
    //720云广告
    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideAd() {"
                    + "var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');"
                    + "adDiv[0].style.display='none'}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideAd()");
  }

  private void hideBaiduLogo() {
    //百度
    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideBaiduLogo() {"
                    + "var btnRight = document.getElementById('pano-logo');"
                    + "btnRight.style.display = 'none';}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideBaiduLogo()");
  }

  private void hideBottom() {
    //720 底部
    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideBottom() {"
                    + "var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');"
                    + "btnRight[0].style.display='none'}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideBottom()");
  }

  /**
   * The first script hides every 'gm-style-cc' element, while the next two hide only the first
   * match of their class.
   */
  private void hideGoogleControls() {
    //google
    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideGoogleBottom() {"
                    + "var btnRight = document.getElementsByClassName('gm-style-cc');"
                    + "for(var i = 0; i < btnRight.length; i++) {"
                    + "btnRight[i].style.display='none'}}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideGoogleBottom()");

    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideGoogleTop() {"
                    + "var btnRight = document.getElementsByClassName('gm-iv-address');"
                    + "btnRight[0].style.display='none'}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideGoogleTop()");

    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideQQSearch() {"
                    + "var btnRight = document.getElementsByClassName('searchAround');"
                    + "btnRight[0].style.display='none'}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideQQSearch()");
  }


  private void hideTitleLogo() {
    //720 标题logo
    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideLogo() {"
                    + "var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');"
                    + "btnRight[0].style.display='none'}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideLogo()");
  }

  /**
   * The second and third scripts both define hideEarthLogo; each call runs right after its own
   * definition, so the later call acts on the 'more' elements.
   */
  private void hideEarthLogos() {
    //隐藏logo及按钮
    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideMoonLogo() {"
                    + "var btnRight = document.getElementById('logo');"
                    + "btnRight.style.display = 'none';}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideMoonLogo()");

    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideEarthLogo() {"
                    + "var btnRight = document.getElementsByClassName('goto-opn');"
                    + "for(var index = 0; index < btnRight.length; index++) {"
                    + "btnRight[index].style.display = 'none';}}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideEarthLogo()");

    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideEarthLogo() {"
                    + "var btnRight = document.getElementsByClassName('more');"
                    + "for(var index = 0; index < btnRight.length; index++) {"
                    + "btnRight[index].style.display = 'none';}}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideEarthLogo()");
  }


  /**
   * Open type GOOGLE is checked first, so it wins even when the tags say "720yun". Tags compare
   * case-insensitively: tags "BAIDU" with open type URL leads to hideBaiduLogo, and any spot
   * matching none of the branches gets hideEarthLogos.
   */
  private void applyPageHiding() {
    if (null == scenicSpot) {
      return;
    }
    if (scenicSpot.getOpenType() == OpenTypeEnum.GOOGLE) {
      //google
      hideGoogleControls();

    } else if ("720yun".equalsIgnoreCase(scenicSpot.getTags())) {
      hide720Elements();

    } else if ("baidu".equalsIgnoreCase(scenicSpot.getTags())) {
      //百度
      hideBaiduLogo();
    } else {
      hideEarthLogos();
    }
  }

  private void hideTop() {
    //720 顶部
    agentWeb.getWebCreator().getWebView().loadUrl(
            "javascript:function hideTop() {"
                    + "var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');"
                    + "for(var index = 0; index < btnRight.length; index++) {"
                    + "btnRight[index].style.display = 'none';}}");
    agentWeb.getWebCreator().getWebView().loadUrl("javascript:hideTop()");
  }

  /**
   * 隐藏720的元素
   */
  private void hide720Elements() {
    // The four 720 helpers run in a fixed order, each defining and calling its own script, so one
    // that fails in the page does not stop the later ones from being sent.
    hideAd();
    hideBottom();
    hideTitleLogo();
    hideTop();
  }

  /**
   * 是否为需要拦截、不加载的url（null 也拦截）
   */
  private boolean isBlockedUrl(String url) {
    // A null URL counts as blocked, so shouldOverrideUrlLoading swallows it.
    if (url == null) {
      return true;
    }
    // The list is rebuilt on every call. Matching is by substring, so a URL that contains one of
    // these entries anywhere, even inside a query string, is blocked.
    List<String> blockedUrls = new ArrayList<>();
    blockedUrls.add("https://map.baidu.com/zt/client/index");
    blockedUrls.add("http://map.baidu.com/zt/client/index");
    blockedUrls.add("https://itunes.apple.com/cn/app/");
    blockedUrls.add("http://itunes.apple.com/cn/app/");
    blockedUrls.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
    blockedUrls.add("https://clientmap.baidu.com/map/");
    blockedUrls.add("http://clientmap.baidu.com/map/");
    blockedUrls.add("itms-appss://apps.apple.com/cn/app/");
    for (String blockedUrl : blockedUrls) {
      if (url.contains(blockedUrl)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Opens the page without the "more" button; initData then reads isShowMore as false.
   */
  public static void start(Context context, ScenicSpotVO spot) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(KEY_SCENIC_SPOT, spot);
    context.startActivity(intent);
  }

  /**
   * With isShowMore true, initData shows tvMore and hides ivIntroduce whatever the description
   * holds.
   */
  public static void startWithMore(Context context, ScenicSpotVO spot, boolean isShowMore) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(KEY_SCENIC_SPOT, spot);
    intent.putExtra("isShowMore", isShowMore);
    context.startActivity(intent);
  }

  /**
   * Needs mBinding, handler and url already set by initData; the four click listeners all route to
   * onClick.
   */
  protected void initAgentWeb() {
    mBinding.ivBack.setOnClickListener(this);
    mBinding.tvMore.setOnClickListener(this);
    mBinding.ivIntroduce.setOnClickListener(this);
    mBinding.ivCloseIntroduce.setOnClickListener(this);
    AgentWeb.CommonBuilder builder = AgentWeb.with(this).setAgentWebParent(mBinding.llWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator();
    builder.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The hasMessages check keeps a single 50 ms loop running even when redirects or new pages
        // fire onPageStarted again.
        if (!handler.hasMessages(1)) {
          handler.sendEmptyMessageDelayed(1, 50);
        }
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        Log.i("shouldInterceptRequest", url);
        // Local asset and localhost pages are never fetched here and go to the default handling.
        boolean isLocalUrl = url.startsWith("http://localhost") || url.startsWith("file:///android_asset");
        // Requests whose URL contains the fixed host fragment, or that AdConfig.isProxyUrl
        // accepts, are fetched by this code and handed to the WebView as a ready response.
        if (!isLocalUrl && (url.contains("en90.com") || AdConfig.isProxyUrl(url))) {
          HttpURLConnection conn = null;
          try {
            //打开http连接
            conn = (HttpURLConnection) new URL(url).openConnection();
            //设置请求超时 5s
            conn.setConnectTimeout(5000);
            //设置请求方式
            conn.setRequestMethod("GET");
            // Only a 200 is passed through; any other code disconnects and returns null, which
            // lets the WebView make the request itself.
            if (conn.getResponseCode() == 200) {
              InputStream is = conn.getInputStream();
              String mime = conn.getHeaderField("Content-Type");
              // The MIME type is looked up under two header spellings, then sniffed from the body
              // stream; it can still end up null and is passed on as is.
              if (StringUtils.isEmpty(mime)) {
                mime = conn.getHeaderField("content-type");
              }
              if (StringUtils.isEmpty(mime)) {
                mime = URLConnection.guessContentTypeFromStream(is);
              }
              // These CORS headers are attached to the response so page scripts on another origin
              // are allowed to read it.
              Map<String, String> header = new HashMap<>();
              header.put("Access-Control-Allow-Origin", "*");
              header.put("Access-Control-Allow-Headers", "X-Requested-With");
              header.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
              header.put("Access-Control-Allow-Credentials", "true");
              // The open body stream is handed to the WebView to read, which is why the connection
              // is not disconnected on this path.
              return new WebResourceResponse(mime, "UTF-8", 200, "ok", header, is);
            }
            conn.disconnect();
            return null;
          } catch (MalformedURLException e) {
            e.printStackTrace();
          } catch (ProtocolException e) {
            e.printStackTrace();
          } catch (IOException e) {
            e.printStackTrace();
            if (conn != null) {
              conn.disconnect();
            }
          }
          return null;
        }
        return super.shouldInterceptRequest(view, request);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String purl = request.getUrl().toString();
        // An empty URL is reported as handled, so nothing is loaded.
        if (TextUtils.isEmpty(purl)) {
          return true;
        }

        if (isBlockedUrl(purl)) {
          return true;
        }else if (purl.startsWith("baidumap://map?src=webapp.default.all.callnaopen_UCBrowser")) {
          agentWeb.getIEventHandler().back();
          return true;
        }else if (purl.startsWith("baidumap")) {
          // Other baidumap links go back only the first time ever, tracked by the persisted
          // "isFirstLoad" flag: the first hit goes back and stores false, later hits are swallowed
          // with no navigation.
          Boolean isFirstLoad = (Boolean) SharePreferenceUtils.get("isFirstLoad", Boolean.TRUE);
          if (isFirstLoad) {
            agentWeb.getIEventHandler().back();
            SharePreferenceUtils.put("isFirstLoad", Boolean.FALSE);
          }
          return true;
        }

        // Links not caught above follow AgentWeb's default handling.
        return super.shouldOverrideUrlLoading(view, request);
      }
    });

    builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);

    builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
      @Override
      protected void bindAgentWebSupport(AgentWeb agentweb) {
        // Applies AgentWeb's default settings first, so the explicit settings below override them.
        super.toSetting(agentweb.getWebCreator().getWebView());
        WebSettings settings = getWebSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Each load bypasses the WebView cache, so pages are fetched from the network every time.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // An iPhone Safari-style user agent is sent, so servers see requests as coming from that
        // browser.
        settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");

      }
    });
    // go(url) starts loading; its first onPageStarted starts the hiding loop.
    agentWeb = builder.createAgentWeb().ready().go(url);
  }

  @Override
  public void initData() {
    super.initData();
    mBinding = binding;
    this.handler = new HideTaskHandler(this);
    if (null != getIntent()) {
      scenicSpot = (ScenicSpotVO) getIntent().getSerializableExtra(KEY_SCENIC_SPOT);
      boolean isShowMore = getIntent().getBooleanExtra("isShowMore", false);
      if (null != scenicSpot) {
        // isManHua is true for any tags other than "baidu", null included. Then the top bar is
        // transparent and not clickable or focusable; for "baidu" it is black and takes touches.
        boolean isManHua = !"baidu".equalsIgnoreCase(scenicSpot.getTags());
        // GOOGLE builds a street view URL from latitude, longitude and pano id; every other open
        // type uses the spot's own URL.
        if (scenicSpot.getOpenType() == OpenTypeEnum.GOOGLE) {
          url = Constant.getGoogleStreetUrl(
                  scenicSpot.getLatitude(),
                  scenicSpot.getLongitude(),
                  scenicSpot.getPanoId()
          );
        } else if (scenicSpot.getOpenType() == OpenTypeEnum.BAIDU) {
          url = scenicSpot.getUrl();
        } else if (scenicSpot.getOpenType() == OpenTypeEnum.URL) {
          url = scenicSpot.getUrl();
        } else {
          url = scenicSpot.getUrl();
        }
        mBinding.llTop.setBackgroundColor(isManHua ? Color.TRANSPARENT : getResources().getColor(R.color.black));
        mBinding.llTop.setClickable(!isManHua);
        mBinding.llTop.setFocusable(!isManHua);
        if (!TextUtils.isEmpty(scenicSpot.getTitle())) {
          mBinding.tvTitle.setText(scenicSpot.getTitle());
        }
        mBinding.llIntroduce.setVisibility(View.GONE);
        // The intro button shows only for a non-empty description of at most 10 characters on a
        // non-"baidu" spot: "abc" with tags "720yun" shows it, the same text with tags "baidu"
        // hides it.
        mBinding.ivIntroduce.setVisibility(
                !TextUtils.isEmpty(scenicSpot.getDescription())
                        && scenicSpot.getDescription().length() <= 10
                        && isManHua ? View.VISIBLE : View.GONE);
        mBinding.tvIntroduce.setText(scenicSpot.getDescription());
      }
      // Runs even when the Intent carried no spot, so the "more" button follows isShowMore alone.
      mBinding.tvMore.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
      if (isShowMore) {
        mBinding.ivIntroduce.setVisibility(View.GONE);
      }
    }
    initAgentWeb();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //简介
      case R.id.ivIntroduce:
        // Toggles the intro panel; ivCloseIntroduce only ever hides it.
        mBinding.llIntroduce.setVisibility(mBinding.llIntroduce.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        break;
      case R.id.ivCloseIntroduce:
        mBinding.llIntroduce.setVisibility(View.GONE);
        break;
      case R.id.ivBack:
        finish();
        break;
      case R.id.tvMore:
        startActivity(new Intent(WebActivity.this, PanoramaListActivity.class));
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The banner is requested again on every resume into adLinearLayout.
    LinearLayout ad = findViewById(R.id.adLinearLayout);
    AdHelper.showBanner(ad, WebActivity.this);
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the spot so it is still there if the activity is recreated.
    outState.putSerializable(KEY_SCENIC_SPOT, scenicSpot);
  }

  @Override
  protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Puts back the spot that applyPageHiding reads on each tick.
    scenicSpot = (ScenicSpotVO) savedInstanceState.getSerializable(KEY_SCENIC_SPOT);
  }

  @Override
  public boolean isStatusBarTransparent() {
    return true;
  }

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_web;
  }

  @Override
  protected void onDestroy() {
    // Both checks guard against initData not having reached the point that creates these objects.
    if (null != agentWeb) {
      agentWeb.destroy();
    }
    if (null != handler) {
      // removeCallbacksAndMessages(null) clears every pending message and callback, which ends the
      // hiding loop.
      handler.removeMessages(1);
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }
}
