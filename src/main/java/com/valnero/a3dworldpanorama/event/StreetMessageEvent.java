package com.valnero.a3dworldpanorama.event;

import com.valnero.a3dworldpanorama.bean.PoiModel;
import com.valnero.net.net.DataResponse;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.vo.CountryVO;
import com.valnero.net.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * An API answer for one screen. The nested events are siblings, so EventBus hands each only to its own subscribers.
 */
public class StreetMessageEvent<T> extends BaseMessageEvent {

    /**
     * Stays null until the requester fills it. Check success before reading the data.
     */
    public DataResponse<T> response;

    public static class MainStreetViewListMessageEvent extends StreetMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class StreetViewListMessageEvent extends StreetMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class SearchHometownListMessageEvent extends StreetMessageEvent<PagedList<ScenicSpotVO>> {
    }

    /**
     * Unlike the paged events above, these two carry a plain List.
     */
    public static class CountryListMessageEvent extends StreetMessageEvent<List<CountryVO>> {
    }

    public static class SearchPoiListMessageEvent extends StreetMessageEvent<List<PoiModel>> {
    }
}
