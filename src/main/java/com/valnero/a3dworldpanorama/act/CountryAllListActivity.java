/*
 * Shows the countries returned by the country-list request in a two-column grid and opens the
 * detail list for a tapped country. initView wires the adapter and the pull layout, then sends one
 * request. The result comes back as a CountryListMessageEvent on the main thread, and pageIndex
 * decides whether it replaces or extends the adapter's contents. Pull-to-refresh and load-more are
 * both switched off here, so in practice one page is loaded.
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
import com.valnero.a3dworldpanorama.request.StreetDataRequester;
import com.valnero.a3dworldpanorama.adapter.CountryListAdapter;
import com.valnero.a3dworldpanorama.databinding.ActivityCountryAllListBinding;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.common.vo.CountryVO;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryAllListActivity extends BaseActivity<ActivityCountryAllListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    private CountryListAdapter countryAdapter;

    /**
     * Page counter shared by onLoadMore, onRefresh and the event handler. At 0 the next result
     * replaces the list; any higher value makes it append.
     */
    private int pageIndex = 0;

    private void initViews() {
        countryAdapter = new CountryListAdapter(this::openCountry);
        binding.recyclerView.setAdapter(countryAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Both gestures are turned off, so onLoadMore and onRefresh run only if something
        // re-enables them on this layout.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void openCountry(CountryVO countryVO) {
        CountryDetailListActivity.start(this, countryVO);
    }

    private void requestCountries() {
        showLoading();
        // The request takes no page argument. The event instance passed in is the type the
        // subscriber below receives back.
        StreetDataRequester.getCountryList(new StreetMessageEvent.CountryListMessageEvent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so the handler sees a non-zero index and appends instead
        // of replacing.
        pageIndex++;
        requestCountries();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
    }

    /**
     * Delivered on the main thread, so the adapter and view calls below are allowed. Loading is
     * hidden before the null checks so the spinner clears even when no data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.CountryListMessageEvent messageEvent) {
        hideLoading();
        if (messageEvent != null) {
            List<CountryVO> countries = messageEvent.response.getData();
            if (countries != null) {
                if (pageIndex == 0) {
                    countryAdapter.setCountries(countries);
                } else {
                    countryAdapter.addCountries(countries);
                }
            }
            // Both finish calls run whether or not data was present, ending whichever animation is
            // in progress.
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
        binding.ivSearch.setOnClickListener(this);
        initViews();
        requestCountries();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_country_all_list;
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
