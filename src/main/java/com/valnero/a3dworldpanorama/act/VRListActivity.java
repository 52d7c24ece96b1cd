/*
 * Lists VR panoramas for the 720yun tag in a two-column grid, loading page by page. init requests
 * page 0, and each load-more increments pageIndex and requests again. Results arrive as an
 * EventBus event on the main thread, where page 0 replaces the list and later pages append.
 * Pull-to-refresh is switched off, so only load-more drives paging. Items open in the web activity
 * unless locked as VIP, and the search icon opens the search screen limited to the same tag.
 */
package com.valnero.a3dworldpanorama.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valnero.a3dworldpanorama.api.PanoramaDataRequester;
import com.valnero.a3dworldpanorama.adapter.PanoramaListAdapter;
import com.valnero.a3dworldpanorama.databinding.ActivityVrListBinding;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.vo.ScenicSpotVO;
import com.valnero.net.net.constants.FeatureEnum;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VRListActivity extends BaseActivity<ActivityVrListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    private PanoramaListAdapter adapter;
    /**
     * Zero-based page of the latest request. It is incremented before a load-more and rolled back
     * if that page returns nothing.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_vr_list;
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        binding.ivBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        initList();
        loadList();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initList() {
        this.adapter = new PanoramaListAdapter(new PanoramaListAdapter.OnPanoramaClickListener() {
            public void onPanoramaClick(ScenicSpotVO panoramaVO) {
                openVrPanorama(panoramaVO);
            }
        });
        binding.recyclerview.setAdapter(this.adapter);
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Refresh is disabled, so onRefresh is wired but never triggered by a pull on this screen.
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void openVrPanorama(ScenicSpotVO panoramaVO) {
        // Same unlock rule as the search screen: blocked only for a VIP item when payment is
        // needed and MAP_VR is unavailable.
        if (!panoramaVO.isVip() || !CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            WebActivity.start(this, panoramaVO);
        } else {
            showVipDialog();
        }
    }

    private void loadList() {
        showLoading();
        // Passes an empty first argument, the fixed tag, false and the current page. The answer
        // arrives through getStreetListEvent, not as a return value.
        PanoramaDataRequester.getScenicSpotList("", "720yun", false, this.pageIndex, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advancing before the request lets the handler see a non-zero index and append instead of
        // replacing.
        this.pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.pageIndex = 0;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        hideLoading();
        if (event != null) {
            PagedList<ScenicSpotVO> pagedList = event.response.getData();
            if (!(pagedList == null || pagedList.getContent() == null)) {
                List<ScenicSpotVO> scenicSpotList = pagedList.getContent();
                // For example, the initial load at page 0 fills the grid, and a load-more at page
                // 1 adds up to 20 more items.
                if (this.pageIndex == 0) {
                    this.adapter.setScenicSpots(scenicSpotList);
                } else {
                    this.adapter.addScenicSpots(scenicSpotList);
                }
                // A full page of 20 means more results may follow
                binding.refreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
            } else if (this.pageIndex > 0) {
                // An empty later page undoes the increment, so the next load-more retries the same
                // index.
                this.pageIndex--;
            }
            // The spinners are finished only when a non-null event arrives.
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSearch) {
            // Opens the search with the international flag off and the same tag used for this
            // list.
            SearchPanoramaActivity.start(this, false, "720yun");
        } else if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.showBanner(binding.adLinearLayout, this);
    }
}
