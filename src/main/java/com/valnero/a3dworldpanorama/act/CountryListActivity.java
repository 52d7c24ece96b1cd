/*
 * Country overview screen with two lists fed by the same country-list reply: a two-column grid of
 * all countries and a horizontal strip of those marked popular. initView wires the click handlers
 * and both adapters, then sends one request. The main-thread subscriber fills the grid and, only
 * while the strip is empty, the popular strip. Tapping an entry in either list opens that
 * country's detail list. The menu icon opens the full country list, and the search icon opens
 * panorama search.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valnero.a3dworldpanorama.request.StreetDataRequester;
import com.valnero.a3dworldpanorama.adapter.CountryListAdapter;
import com.valnero.a3dworldpanorama.adapter.HotCountryListAdapter;
import com.valnero.a3dworldpanorama.databinding.ActivityCountryListBinding;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.common.vo.CountryVO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryListActivity extends BaseActivity<ActivityCountryListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    private CountryListAdapter countryAdapter;

    private HotCountryListAdapter hotCountryAdapter;

    /**
     * Stays 0 in this screen because onLoadMore does nothing and onRefresh only sets it to 0. As a
     * result, each reply replaces the grid contents.
     */
    private int pageIndex = 0;

    private void initViews() {
        countryAdapter = new CountryListAdapter(this::openCountry);
        binding.recyclerView.setAdapter(countryAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // Both gestures are disabled, so the empty onLoadMore and the reset in onRefresh run only
        // if the layout is re-enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        hotCountryAdapter = new HotCountryListAdapter(this::openHotCountry);
        binding.hotRecyclerView.setAdapter(hotCountryAdapter);
        // Horizontal and not reversed, giving a single scrolling row for the popular countries.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.hotRecyclerView.setLayoutManager(manager);
    }

    private void openCountry(CountryVO countryVO) {
        CountryDetailListActivity.start(this, countryVO);
    }

    /**
     * Goes to the same screen as openCountry and serves as the callback for the popular strip's
     * adapter.
     */
    private void openHotCountry(CountryVO countryVO) {
        CountryDetailListActivity.start(this, countryVO);
    }

    private void requestCountries() {
        showLoading();
        StreetDataRequester.getCountryList(new StreetMessageEvent.CountryListMessageEvent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCountryListEvent(StreetMessageEvent.CountryListMessageEvent messageEvent) {
        hideLoading();
        if (messageEvent != null) {
            List<CountryVO> countries = messageEvent.response.getData();
            if (countries != null) {
                if (pageIndex == 0) {
                    countryAdapter.setCountries(countries);
                } else {
                    countryAdapter.addCountries(countries);
                }
                // Filters the full reply down to countries whose isPopular flag is set, keeping
                // their order. For example, 50 countries with 6 popular give a strip of 6.
                List<CountryVO> hotCountries = new ArrayList<>();
                for (int i = 0; i < countries.size(); i++) {
                    CountryVO countryVO = countries.get(i);
                    if (countryVO.isPopular()) {
                        hotCountries.add(countryVO);
                    }
                }
                // Fills the strip only while it is empty, so a later reply does not duplicate the
                // popular entries. An empty first filter result leaves the strip open to the next
                // reply.
                if (hotCountryAdapter.getItemCount() == 0) {
                    hotCountryAdapter.addCountries(hotCountries);
                }
            }
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initView lead here. Any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.ivCountryMenu:
                startActivity(new Intent(CountryListActivity.this, CountryAllListActivity.class));
                break;
            case R.id.ivSearch:
                SearchPanoramaActivity.start(this, true, "google");
                break;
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
        binding.ivCountryMenu.setOnClickListener(this);
        initViews();
        requestCountries();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_country_list;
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
