/*
 * Lists the scenic spots of one country in a paged two-column grid and opens a tapped spot in the
 * street-view screen, unless it is a VIP spot the user may not open. start puts the CountryVO into
 * the intent, and initView reads it back, falling back to an empty CountryVO. initView then sets
 * the titles and requests the first page. Each StreetViewListMessageEvent reply replaces the grid
 * on page 0 and appends otherwise. Load-more stays enabled only while a full page of 20 comes
 * back.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Context;
import android.content.Intent;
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
import com.valnero.a3dworldpanorama.bean.Constant;
import com.valnero.a3dworldpanorama.databinding.ActivityCountryDetailListBinding;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.vo.CountryVO;
import com.valnero.net.net.common.vo.ScenicSpotVO;
import com.valnero.net.net.constants.FeatureEnum;
import com.valnero.net.net.constants.SysConfigEnum;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryDetailListActivity extends BaseActivity<ActivityCountryDetailListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    private PanoramaListAdapter panoramaAdapter;

    /**
     * Read from the "country" extra in initView. It is never null afterwards, because an empty
     * CountryVO replaces a missing one.
     */
    private CountryVO country;

    private int pageIndex = 0;

    private void initViews() {
        panoramaAdapter = new PanoramaListAdapter(this::openScenic);
        binding.recyclerView.setAdapter(panoramaAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void openScenic(ScenicSpotVO scenicSpotVO) {
        // The VIP dialog shows only when all three hold: the spot is VIP, payment is needed, and
        // the MAP_VR feature cannot be used. Otherwise the street view opens with the spot's
        // coordinates, pano id and title.
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        GoogleStreetActivity
                .start(this,
                        Constant.getGoogleStreetUrl(
                                scenicSpotVO.getLatitude(),
                                scenicSpotVO.getLongitude(),
                                scenicSpotVO.getPanoId()),
                        scenicSpotVO.getTitle());
    }

    private void requestScenicSpots() {
        showLoading();
        // The fourth argument is false only when this country's id equals the configured
        // MAPVR_CHINA_ID value. pageIndex is passed as is, starting at 0.
        PanoramaDataRequester.getStreetViewList("", "google", country.getId(), country.getId() != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID), pageIndex, new StreetMessageEvent.StreetViewListMessageEvent());
    }


    public static void start(Context context, CountryVO country) {
        Intent intent = new Intent(context, CountryDetailListActivity.class);
        // Stored under the "country" key, which initView reads back with getParcelableExtra, so
        // both keys must match.
        intent.putExtra("country", country);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request. If the reply has no content, the handler steps it back
        // so the next attempt asks for the same page again.
        pageIndex++;
        requestScenicSpots();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent messageEvent) {
        hideLoading();
        if (messageEvent != null) {
            PagedList<ScenicSpotVO> streets = messageEvent.response.getData();
            if (streets != null && streets.getContent() != null) {
                List<ScenicSpotVO> infos = streets.getContent();
                if (pageIndex == 0) {
                    panoramaAdapter.setScenicSpots(infos);
                } else {
                    panoramaAdapter.addScenicSpots(infos);
                }
                // A page of fewer than 20 items is taken as the last one. For example, 20 items
                // keeps load-more on and 13 turns it off, so 20 acts as the full page size.
                binding.refreshLayout.setEnableLoadMore(infos.size() >= 20);
            } else if (pageIndex > 0) {
                // Undoes the increment from onLoadMore so an empty page can be requested again.
                // Page 0 is left as it is and never goes below zero.
                pageIndex--;
            }
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivSearch) {
            SearchPanoramaActivity.start(this, true, "google");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.showBanner(binding.adContainer, this);
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // Must run before the title texts below, which are built from the country's name.
            country = getIntent().getParcelableExtra("country");
        }
        if (country == null) {
            country = new CountryVO();
        }
        binding.ivSearch.setOnClickListener(this);
        // Both texts are built by plain string concatenation around the country name.
        binding.tvTitle.setText(country.getName() + "景点");
        binding.tvDiscover.setText("发现" + country.getName());
        initViews();
        requestScenicSpots();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_country_detail_list;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
