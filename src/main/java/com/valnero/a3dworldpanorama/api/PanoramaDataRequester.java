/*
 * Builds a SearchScenicSpotDto from the caller's filters and runs the scenicSpots call inside
 * AppExecutors.runNetworkIO. It then fills the caller's event with the response and a success flag
 * and posts that event. The two list methods differ only in that the street-view one also sets a
 * country id; searchScenicSpots takes a ready DTO.
 */
package com.valnero.a3dworldpanorama.api;

import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.AppExecutors;
import com.valnero.net.net.DataResponse;
import com.valnero.net.net.HttpUtils;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.CommonApiService;
import com.valnero.net.net.common.dto.SearchScenicSpotDto;
import com.valnero.net.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

/** Scenic spot lists from the API; each answer is posted on EventBus in the given event. */
public class PanoramaDataRequester {

    private PanoramaDataRequester() {
    }

    public static void getScenicSpotList(String keyword, String tag, boolean international, int pageIndex,
                                         StreetMessageEvent<PagedList<ScenicSpotVO>> event) {
        searchScenicSpots(dto(keyword, tag, international, pageIndex), event);
    }

    public static void getStreetViewList(String keyword, String tag, long countryId, boolean international, int pageIndex,
                                         StreetMessageEvent<PagedList<ScenicSpotVO>> event) {
        SearchScenicSpotDto dto = dto(keyword, tag, international, pageIndex);
        dto.setCountryId(countryId);
        searchScenicSpots(dto, event);
    }

    public static void searchScenicSpots(SearchScenicSpotDto dto, StreetMessageEvent<PagedList<ScenicSpotVO>> event) {
        // The request runs inside the task handed to runNetworkIO, so these methods return before
        // any result exists. With EventBus's default thread mode, subscribers run on the thread
        // that posts.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<ScenicSpotVO>> response = HttpUtils.getInstance().getService(CommonApiService.class).scenicSpots(dto);
            // The caller's own event object is filled and posted. If one instance is reused for
            // overlapping requests, the later response overwrites the earlier one.
            event.response = response;
            // success mirrors response.success() alone, so an empty page still counts as success
            // here.
            event.success = response.success();
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Sets the fields shared by both list queries. Country id is not set here.
     */
    private static SearchScenicSpotDto dto(String keyword, String tag, boolean international, int pageIndex) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        return dto;
    }
}
