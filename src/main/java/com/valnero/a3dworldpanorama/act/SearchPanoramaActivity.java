package com.valnero.a3dworldpanorama.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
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
    private int pageIndex = 0;
    private boolean searching;
    private boolean searchInternational;
    private String searchTag;

    private void bindSearchListeners() {
        ((ActivitySearchPanoramaBinding) this.binding).ivClear.setOnClickListener(this);
        ((ActivitySearchPanoramaBinding) this.binding).btnSearch.setOnClickListener(this);
        ((ActivitySearchPanoramaBinding) this.binding).etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ((ActivitySearchPanoramaBinding) SearchPanoramaActivity.this.binding).ivClear.setVisibility(editable.length() > 0 ? 0 : 8);
            }
        });
        ((ActivitySearchPanoramaBinding) this.binding).etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != 3 && (event == null || event.getKeyCode() != 66)) {
                    return false;
                }
                SearchPanoramaActivity searchPanoramaActivity = SearchPanoramaActivity.this;
                PublicUtil.closeKeyboard(((ActivitySearchPanoramaBinding) searchPanoramaActivity.binding).etSearch, searchPanoramaActivity);
                SearchPanoramaActivity.this.doSearch(false);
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
        ((ActivitySearchPanoramaBinding) this.binding).ivBack.setOnClickListener(this);
        ((ActivitySearchPanoramaBinding) this.binding).tvSearchText.setOnClickListener(this);
        ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.setEnableLoadMore(true);
        ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.setEnableRefresh(true);
        ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.setOnLoadMoreListener(this);
        ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.setOnRefreshListener(this);
        ((ActivitySearchPanoramaBinding) this.binding).hometownRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        PanoramaListAdapter panoramaListAdapter = new PanoramaListAdapter(new PanoramaListAdapter.OnPanoramaClickListener() {
            public void onPanoramaClick(ScenicSpotVO panoramaVO) {
                SearchPanoramaActivity.this.openStreetView(panoramaVO);
            }
        });
        this.adapter = panoramaListAdapter;
        panoramaListAdapter.setVipEnabled(true);
        ((ActivitySearchPanoramaBinding) this.binding).hometownRecyclerview.setAdapter(this.adapter);
        ((ActivitySearchPanoramaBinding) this.binding).etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        bindSearchListeners();
    }

    private void openStreetView(ScenicSpotVO panoramaVO) {
        if (!panoramaVO.isVip() || !CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            if (panoramaVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                GoogleStreetActivity.start(this, Constant.getGoogleStreetUrl(panoramaVO.getLatitude(), panoramaVO.getLongitude(), panoramaVO.getPanoId()), panoramaVO.getTitle());
            } else {
                WebActivity.start(this, panoramaVO);
            }
        } else {
            showVipDialog();
        }
    }

    private void doSearch(boolean refresh) {
        String keyword = ((ActivitySearchPanoramaBinding) this.binding).etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword.trim())) {
            ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.finishLoadMore();
            ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.finishRefresh();
        } else if (!this.searching) {
            this.pageIndex = refresh ? this.pageIndex + 1 : 0;
            this.searching = true;
            showLoading();
            SearchScenicSpotDto dto = new SearchScenicSpotDto();
            dto.setInternational(this.searchInternational);
            dto.setUserUpload(Boolean.FALSE);
            dto.setKeyword(keyword);
            dto.setTag(this.searchTag);
            dto.setPageIndex(this.pageIndex);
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
        this.pageIndex = 0;
        doSearch(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        hideLoading();
        this.searching = false;
        if (event != null) {
            PagedList<ScenicSpotVO> pagedList = event.response.getData();
            if (!(pagedList == null || pagedList.getContent() == null)) {
                List<ScenicSpotVO> scenicSpotList = pagedList.getContent();
                if (this.pageIndex == 0) {
                    this.adapter.setScenicSpots(scenicSpotList);
                } else {
                    this.adapter.addScenicSpots(scenicSpotList);
                }
                // A full page of 20 means more results may follow
                ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
            } else if (this.pageIndex > 0) {
                this.pageIndex--;
            }
        }
        ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.finishLoadMore();
        ((ActivitySearchPanoramaBinding) this.binding).hometownRefreshLayout.finishRefresh();
        ((ActivitySearchPanoramaBinding) this.binding).llEmpty.setVisibility(this.adapter.getItemCount() > 0 ? 8 : 0);
        ((ActivitySearchPanoramaBinding) this.binding).hometownLayout.setVisibility(this.adapter.getItemCount() <= 0 ? 8 : 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.ivBack) {
            if (id != R.id.iv_clear) {
                if (id == R.id.tvSearchText && !TextUtils.isEmpty(((ActivitySearchPanoramaBinding) this.binding).etSearch.getText().toString())) {
                    ViewDataBinding binding = this.binding;
                    PublicUtil.closeKeyboard(((ActivitySearchPanoramaBinding) binding).etSearch, ((ActivitySearchPanoramaBinding) binding).etSearch.getContext());
                    doSearch(false);
                }
            } else {
                ((ActivitySearchPanoramaBinding) this.binding).etSearch.setText("");
            }
        } else {
            ViewDataBinding binding = this.binding;
            PublicUtil.closeKeyboard(((ActivitySearchPanoramaBinding) binding).etSearch, ((ActivitySearchPanoramaBinding) binding).etSearch.getContext());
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
        AdHelper.showBanner(((ActivitySearchPanoramaBinding) this.binding).adLinearLayout, this);
    }
}
