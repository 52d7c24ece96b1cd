/*
 * Shows scenic spots as a paged two-column grid, in one of two modes held in worldMode, and opens
 * a viewer for a tapped item. Loading is split across two calls: loadStreetList sends a request
 * carrying a StreetViewListMessageEvent, and the reply arrives later on the main thread in
 * getStreetListEvent. pageIndex is shared between them, so the handler knows whether to replace or
 * append and can step back after an empty page. Tapping the header toggles a dropdown whose option
 * row switches mode and reloads from page 0.
 */
package com.valnero.a3dworldpanorama.act;

import android.graphics.drawable.Drawable;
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
import com.valnero.a3dworldpanorama.databinding.ActivityPanoramaListBinding;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.dto.OpenTypeEnum;
import com.valnero.net.net.common.vo.ScenicSpotVO;
import com.valnero.net.net.constants.FeatureEnum;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanoramaListActivity extends BaseActivity<ActivityPanoramaListBinding> implements OnLoadMoreListener,
        OnRefreshListener, View.OnClickListener {
    private PanoramaListAdapter adapter;
    private int pageIndex = 0;
    private boolean worldMode = false; // true 时为世界街景（google），否则为中国街景（baidu）

    /**
     * Every call flips the dropdown row's visibility, so one tap opens it and the next closes it.
     * Only a header switch (isHeaderSwitch true) swaps the labels and icon and reloads from page
     * 0. Example: in China mode, tapping llSelectChina passes world=false and only toggles the
     * dropdown. Tapping llSelectWorld passes world=true because the option label holds "世界街景".
     */
    private void switchStreetMode(boolean world, boolean isHeaderSwitch) {
        if (binding.llSelectWorld.getVisibility() == View.VISIBLE) {
            binding.llSelectWorld.setVisibility(View.GONE);
            binding.worldOptionDivider.setVisibility(View.GONE);
        } else {
            binding.llSelectWorld.setVisibility(View.VISIBLE);
            binding.worldOptionDivider.setVisibility(View.VISIBLE);
        }
        worldMode = world;

        if (isHeaderSwitch) {
            binding.tvSelectedType.setText(world ? "世界街景" : "中国街景");
            binding.tvOptionType.setText(world ? "中国街景" : "世界街景");
            binding.tvTypeTitle.setText(!world ? "中国街景" : "世界街景");
            Drawable drawable = getResources().getDrawable(world
                    ? R.drawable.ic_panorama_w_blue : R.drawable.ic_panorama_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvTypeTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            pageIndex = 0;
            loadStreetList();
        }
    }

    private void setupList() {
        // Refresh is disabled here, so paging is driven only by load-more.
        adapter = new PanoramaListAdapter(this::openStreetView);
        binding.rvPanorama.setAdapter(adapter);
        binding.rvPanorama.setLayoutManager(new GridLayoutManager(this, 2));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void openStreetView(ScenicSpotVO vo) {
        // The VIP dialog appears only when all three hold: the item is VIP, payment is required,
        // and MAP_VR is not usable. Otherwise the item opens directly.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }

        // GOOGLE items open the dedicated activity with a URL built from coordinates and panoId.
        // Every other open type goes to WebActivity with the whole VO.
        if (vo.getOpenType() == OpenTypeEnum.GOOGLE) {
            GoogleStreetActivity.start(this, Constant.getGoogleStreetUrl(vo.getLatitude(), vo.getLongitude(),
                    vo.getPanoId()), vo.getTitle());
        } else {
            WebActivity.start(this, vo);
        }
    }

    private void loadStreetList() {
        // The full-screen loader is used only for the first page. Later pages rely on the
        // load-more footer.
        if (pageIndex == 0) {
            showLoading();
        }
        // The source string and the boolean both follow worldMode, so they always agree.
        PanoramaDataRequester.getScenicSpotList("", worldMode ? "google" : "baidu", worldMode, pageIndex,
                new StreetMessageEvent.StreetViewListMessageEvent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) { // 加载更多回调
        // The page is advanced before the request. getStreetListEvent rolls it back if that page
        // comes back empty.
        pageIndex++;
        loadStreetList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) { // 刷新回调
        pageIndex = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        // The loader is hidden on every reply, including ones without data.
        hideLoading();
        if (event != null) {
            PagedList data = event.response.getData();
            if (data != null && data.getContent() != null) {
                List<ScenicSpotVO> list = data.getContent();
                // Page 0 replaces the adapter contents, and any later page appends to them.
                if (pageIndex == 0) {
                    adapter.setScenicSpots(list);
                } else {
                    adapter.addScenicSpots(list);
                }
                // Load-more stays enabled while fewer items are shown than the server total. For
                // example, 20 of 45 leaves it on, and 45 of 45 turns it off.
                binding.refreshLayout.setEnableLoadMore(adapter.getItemCount() < data.getTotalElements());
            } else if (pageIndex > 0) {
                // Undoing the increment makes the next load-more ask for the same page again.
                pageIndex--;
            }
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSelectChina:
                switchStreetMode("世界街景".equals(binding.tvSelectedType.getText().toString().trim()), false);
                break;
            case R.id.llSelectWorld:
                switchStreetMode("世界街景".equals(binding.tvOptionType.getText().toString().trim()), true);
                break;
            case R.id.ivSearch:
                // Search opens in whichever mode is current.
                SearchPanoramaActivity.start(this, worldMode, worldMode ? "google" : "baidu");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.showBanner(binding.adContainer, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_panorama_list;
    }

    @Override
    public void initView() {
        super.initView();

        binding.ivSearch.setOnClickListener(this);
        binding.llSelectChina.setOnClickListener(this);
        binding.llSelectWorld.setOnClickListener(this);

        // The adapter must exist before the first reply reaches getStreetListEvent, so setupList
        // runs before loadStreetList.
        setupList();

        loadStreetList();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }
}
