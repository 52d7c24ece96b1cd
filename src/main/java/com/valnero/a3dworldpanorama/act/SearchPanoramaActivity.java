/*
 * Lets the user search scenic-spot panoramas by keyword and page through the results in a
 * two-column grid. A search starts from the keyboard's search action or the search text view and
 * goes through doSearch. doSearch builds a query from the keyword plus the international flag and
 * tag passed in by start, then fires an asynchronous request. The answer arrives as an EventBus
 * event on the main thread, where getStreetListEvent replaces or appends items depending on
 * pageIndex, clears the searching flag and toggles the empty view. Tapping a result opens it in a
 * street view or web screen, or shows a VIP dialog when the item is locked.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valnero.a3dworldpanorama.api.PanoramaDataRequester;
import com.valnero.a3dworldpanorama.adapter.PanoramaListAdapter;
import com.valnero.a3dworldpanorama.bean.Constant;
import com.valnero.a3dworldpanorama.databinding.ActivitySearchPanoramaBinding;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.dto.OpenTypeEnum;
import com.valnero.net.net.common.dto.SearchScenicSpotDto;
import com.valnero.net.net.common.vo.ScenicSpotVO;
import com.valnero.net.net.constants.FeatureEnum;
import com.valnero.net.net.util.PublicUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPanoramaActivity extends BaseActivity<ActivitySearchPanoramaBinding> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    private PanoramaListAdapter adapter;
    /**
     * Zero-based page of the latest request. doSearch advances it for load-more, and
     * getStreetListEvent reads it to choose between replacing and appending, stepping it back when
     * a later page returns nothing.
     */
    private int pageIndex = 0;
    /**
     * Set while a request is in flight, so any further doSearch call is ignored until
     * getStreetListEvent clears it.
     */
    private boolean searching;
    /**
     * Both values come from the launching intent built by start and are copied into every query.
     */
    private boolean searchInternational;
    private String searchTag;

    /**
     * Shows the clear icon only while the field holds text, and routes the keyboard's search
     * action to a fresh search.
     */
    private void bindSearchListeners() {
        binding.ivClear.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Goes on only for the IME search action or a key event carrying the Enter code.
                // Anything else returns false so the framework handles it, including a null event
                // with another action id.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                PublicUtil.closeKeyboard(binding.etSearch, SearchPanoramaActivity.this);
                doSearch(false);
                return true;
            }
        });
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_panorama;
    }

    @Override
    public void init() {
        super.init();
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded here; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null) {
            this.searchInternational = getIntent().getBooleanExtra("isSearchInternational", false);
            this.searchTag = getIntent().getStringExtra("searchTag");
        }
        initViews();
    }

    private void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSearchText.setOnClickListener(this);
        binding.hometownRefreshLayout.setEnableLoadMore(true);
        binding.hometownRefreshLayout.setEnableRefresh(true);
        binding.hometownRefreshLayout.setOnLoadMoreListener(this);
        binding.hometownRefreshLayout.setOnRefreshListener(this);
        binding.hometownRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        // Every item tap goes through openStreetView, which applies the VIP check.
        this.adapter = new PanoramaListAdapter(new PanoramaListAdapter.OnPanoramaClickListener() {
            public void onPanoramaClick(ScenicSpotVO panoramaVO) {
                openStreetView(panoramaVO);
            }
        });
        this.adapter.setVipEnabled(true);
        binding.hometownRecyclerview.setAdapter(this.adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        bindSearchListeners();
    }

    private void openStreetView(ScenicSpotVO panoramaVO) {
        // The item opens when it is not VIP, when payment is not required, or when the MAP_VR
        // feature is usable. Only a VIP item with payment required and the feature unavailable
        // reaches the VIP dialog.
        if (!panoramaVO.isVip() || !CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            // Google items open the street activity with a URL built from latitude, longitude and
            // pano id; every other open type goes to the web activity.
            if (panoramaVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                GoogleStreetActivity.start(this, Constant.getGoogleStreetUrl(panoramaVO.getLatitude(), panoramaVO.getLongitude(), panoramaVO.getPanoId()), panoramaVO.getTitle());
            } else {
                WebActivity.start(this, panoramaVO);
            }
        } else {
            showVipDialog();
        }
    }

    private void doSearch(boolean loadMore) {
        String keyword = binding.etSearch.getText().toString();
        // A blank or whitespace-only keyword sends no request, but it still stops any running
        // refresh or load-more animation so the spinner does not hang. For example, a field
        // containing two spaces ends here.
        if (TextUtils.isEmpty(keyword.trim())) {
            binding.hometownRefreshLayout.finishLoadMore();
            binding.hometownRefreshLayout.finishRefresh();
        } else if (!this.searching) {
            // Load-more moves to the next page (1 becomes 2), while a new search starts again at
            // 0. The index is set before the response arrives so the handler knows which case it
            // is handling.
            this.pageIndex = loadMore ? this.pageIndex + 1 : 0;
            this.searching = true;
            showLoading();
            SearchScenicSpotDto dto = new SearchScenicSpotDto();
            dto.setInternational(this.searchInternational);
            dto.setUserUpload(Boolean.FALSE);
            dto.setKeyword(keyword);
            dto.setTag(this.searchTag);
            dto.setPageIndex(this.pageIndex);
            // Results are not returned here; they arrive later through getStreetListEvent.
            PanoramaDataRequester.searchScenicSpots(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
        }
    }

    public static void start(Context context, boolean isInternational, String tag) {
        Intent intent = new Intent(context, SearchPanoramaActivity.class);
        intent.putExtra("isSearchInternational", isInternational);
        intent.putExtra("searchTag", tag);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        doSearch(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the current keyword from the first page.
        this.pageIndex = 0;
        doSearch(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        hideLoading();
        // The in-flight flag is cleared first, so a new search can start whatever this response
        // holds.
        this.searching = false;
        if (event != null) {
            PagedList<ScenicSpotVO> pagedList = event.response.getData();
            if (!(pagedList == null || pagedList.getContent() == null)) {
                List<ScenicSpotVO> scenicSpotList = pagedList.getContent();
                // Page 0 replaces the grid and later pages append to it. For example, a fresh
                // search fills the grid, then a load-more at page 1 adds to it.
                if (this.pageIndex == 0) {
                    this.adapter.setScenicSpots(scenicSpotList);
                } else {
                    this.adapter.addScenicSpots(scenicSpotList);
                }
                // A full page of 20 means more results may follow
                binding.hometownRefreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
            } else if (this.pageIndex > 0) {
                // An empty result after a load-more undoes the increment, so the next load-more
                // asks for the same page again.
                this.pageIndex--;
            }
        }
        // Both spinners are finished on every event, including a null one, so neither stays
        // active.
        binding.hometownRefreshLayout.finishLoadMore();
        binding.hometownRefreshLayout.finishRefresh();
        // The empty view and the list are shown one at a time, by item count. A first search with
        // no results and no earlier items therefore shows only the empty view.
        binding.llEmpty.setVisibility(this.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        binding.hometownLayout.setVisibility(this.adapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.ivBack) {
            if (id != R.id.iv_clear) {
                // Checks the raw text for emptiness; doSearch then applies the trimmed check.
                if (id == R.id.tvSearchText && !TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                    doSearch(false);
                }
            } else {
                // Clearing the text also hides the clear icon through the text watcher.
                binding.etSearch.setText("");
            }
        } else {
            PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        AdHelper.showBanner(binding.adLinearLayout, this);
    }
}
