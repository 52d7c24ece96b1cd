/*
 * Searches points of interest by keyword, page by page, and shows a two-column grid of hometown
 * scenic spots while the search box is empty. PoiSearchApi and PanoramaDataRequester send the
 * requests, each with a StreetMessageEvent subtype. The results come back through EventBus on the
 * main thread to processPoiSearchResult and getStreetListEvent. search, the refresh-layout
 * callbacks and the result handler share the page counter and the loading flag. Choosing a search
 * result opens PoiViewActivity. Choosing a scenic spot may first show the VIP dialog, then opens
 * one of two viewers by its open type.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valnero.a3dworldpanorama.api.PanoramaDataRequester;
import com.valnero.a3dworldpanorama.api.PoiSearchApi;
import com.valnero.a3dworldpanorama.adapter.PanoramaListAdapter;
import com.valnero.a3dworldpanorama.adapter.SearchResultListAdapter;
import com.valnero.a3dworldpanorama.bean.Constant;
import com.valnero.a3dworldpanorama.bean.PoiModel;
import com.valnero.a3dworldpanorama.databinding.ActivitySearchAddressBinding;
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

public class SearchAddressActivity extends BaseActivity<ActivitySearchAddressBinding> implements View.OnClickListener, SearchResultListAdapter.OnPoiSelectListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Set by search and cleared by processPoiSearchResult. While it is set, new searches are
     * dropped, so refresh and load-more requests cannot overlap.
     */
    private boolean loading;

    private SearchResultListAdapter resultAdapter;
    private PanoramaListAdapter panoramaAdapter;

    /**
     * Toggled by tvChange and passed to every POI search.
     */
    private boolean overseas = false;
    /**
     * Zero-based page of the current search. Page 0 replaces the result list and higher pages
     * append to it.
     */
    private int page = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_address;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * 加载家乡热门列表
     */
    private void loadHometownList() {
        // Asks for the first page of domestic, user-uploaded spots with an empty keyword and the
        // "baidu" tag. The answer arrives in getStreetListEvent.
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        searchScenicSpotDto.setInternational(Boolean.FALSE);
        searchScenicSpotDto.setUserUpload(Boolean.TRUE);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("baidu");
        searchScenicSpotDto.setPageIndex(0);
        PanoramaDataRequester.searchScenicSpots(searchScenicSpotDto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    private void initListeners() {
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
                // Emptying the box, by the clear icon or by hand, brings back the hometown grid.
                // Old results stay in the adapter until a new page-0 search replaces them.
                if (editable.length() == 0) {
                    binding.llResult.setVisibility(View.GONE);
                    binding.llHometown.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search or done IME action, or a hardware Enter key. The event
                // argument is null for IME actions, which is why it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(binding.etSearch, SearchAddressActivity.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void initViews() {
        // 搜索
        binding.ivBack.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);

        binding.resultRefreshLayout.setOnLoadMoreListener(this);
        binding.resultRefreshLayout.setOnRefreshListener(this);
        // The hometown grid loads once and supports neither pull-to-refresh nor load-more.
        binding.hometownRefreshLayout.setEnableLoadMore(false);
        binding.hometownRefreshLayout.setEnableRefresh(false);

        binding.resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultListAdapter(this);
        binding.resultRecyclerView.setAdapter(resultAdapter);
        binding.resultRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        binding.hometownRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        panoramaAdapter = new PanoramaListAdapter(this::openResult);
        panoramaAdapter.setVipEnabled(true);
        binding.hometownRecyclerview.setAdapter(panoramaAdapter);

        initListeners();
        loadHometownList();
    }

    private void openResult(ScenicSpotVO scenicSpot) {
        // The VIP dialog appears only for a VIP spot when payment is needed and MAP_VR is not
        // usable. Every other spot opens directly.
        if (scenicSpot.isVip()) {
            if (CacheUtils.isNeedPay()) {
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    showVipDialog();
                    return;
                }
            }
        }

        // GOOGLE spots open GoogleStreetActivity with a URL that Constant builds from the
        // coordinates and panorama id. Every other open type passes the whole spot to WebActivity.
        if (scenicSpot.getOpenType() == OpenTypeEnum.GOOGLE) {
            GoogleStreetActivity.start(this, Constant.getGoogleStreetUrl(scenicSpot.getLatitude(), scenicSpot.getLongitude(), scenicSpot.getPanoId()), scenicSpot.getTitle());
        } else {
            WebActivity.start(this, scenicSpot);
        }
    }

    private void search(boolean loadMore) {
        String keywords = binding.etSearch.getText().toString();
        // Blank or whitespace-only text ends any running refresh or load-more animation and sends
        // no request, so the spinner does not hang.
        if (TextUtils.isEmpty(keywords.trim())) {
            binding.resultRefreshLayout.finishRefresh();
            binding.resultRefreshLayout.finishLoadMore();
            return;
        }
        // The blank test comes first, so a blank query still stops the animations while a request
        // is running.
        if (loading) {
            return;
        }
        // For example, after page 2, load-more asks for 3, while a new search or a refresh asks
        // for 0. The full-screen loader appears only for page 0.
        page = loadMore ? page + 1 : 0;
        loading = true;
        if (page == 0) {
            showLoading();
        }

        // Requests 20 items per page. processPoiSearchResult compares against the same 20 to
        // decide whether load-more stays on.
        PoiSearchApi.searchPoi(overseas, keywords, "", page, 20, new StreetMessageEvent.SearchPoiListMessageEvent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        search(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset even when search then returns early for blank text.
        page = 0;
        search(false);
    }

    @Override
    public void onPoiSelect(PoiModel poi) {
        PoiViewActivity.start(this, poi);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        // Null data or null content leaves the grid unchanged. Both refresh animations are
        // finished in every case.
        if (event != null) {
            PagedList<ScenicSpotVO> pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> scenicSpots = pagedList.getContent();

                panoramaAdapter.setScenicSpots(scenicSpots);
            }
        }

        binding.hometownRefreshLayout.finishLoadMore();
        binding.hometownRefreshLayout.finishRefresh();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
            case R.id.ivBack:
                PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                finish();
                break;
            case R.id.btn_search:
                // Only an empty string is rejected here. Whitespace-only text gets through, and
                // search drops it.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    return;
                }
                PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                search(false);
                break;
            case R.id.tvChange:
                // The label shows the current scope, and a tap switches the label and the flag
                // together. Results already shown are not fetched again; the next search uses the
                // new scope.
                if (binding.tvChange.getText().toString().equals("国内")) {
                    binding.tvChange.setText("全球");
                    overseas = true;
                } else {
                    binding.tvChange.setText("国内");
                    overseas = false;
                }
                break;

        }
    }

    @Override
    public void initView() {
        super.initView();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters so EventBus no longer delivers results to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner is shown again on every resume.
        AdHelper.showBanner(binding.adLinearLayout, this);
    }

    /**
     * 处理搜索结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processPoiSearchResult(StreetMessageEvent.SearchPoiListMessageEvent event) {
        hideLoading();
        // Cleared on every result, successful or not, so the next search can go out.
        loading = false;

        if (event.success) {
            List<PoiModel> poiInfoList = event.response.getData();
            // An empty but non-null list still counts as a result: the panel shows an empty list
            // and load-more turns off. Only a null list gives the toast.
            if (poiInfoList != null) {
                // page still holds the value that search sent, so page 0 replaces the list and
                // later pages append to it.
                if (page == 0) {
                    resultAdapter.setPois(poiInfoList);
                    binding.resultRefreshLayout.finishRefresh();
                } else {
                    resultAdapter.addPois(poiInfoList);
                    binding.resultRefreshLayout.finishLoadMore();
                }
                binding.llResult.setVisibility(View.VISIBLE);
                binding.llHometown.setVisibility(View.GONE);
                // A full page of 20 keeps load-more on, and a shorter page marks the end. For
                // example, 13 items turns it off.
                binding.resultRefreshLayout.setEnableLoadMore(poiInfoList.size() >= 20);
                return;
            }
            binding.resultRefreshLayout.finishRefresh();
            binding.resultRefreshLayout.finishLoadMore();
            Toast.makeText(SearchAddressActivity.this, "没有搜索到结果", Toast.LENGTH_SHORT).show();
        } else {
            binding.resultRefreshLayout.finishRefresh();
            binding.resultRefreshLayout.finishLoadMore();
            Toast.makeText(SearchAddressActivity.this, "没有搜索到结果", Toast.LENGTH_SHORT).show();
        }
        // For example, a failed request for page 3 sets page to 2, so the next load-more asks for
        // 3 again. A failed page 0 stays at 0.
        if (page > 0) { // 这一页没有取到，下次加载更多再取这一页
            page--;
        }
    }

}
