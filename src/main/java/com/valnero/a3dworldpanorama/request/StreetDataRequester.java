/*
 * Fetches the country list on a net-io thread and posts the caller's event, filled with the
 * response and its success flag, on the default EventBus.
 */
package com.valnero.a3dworldpanorama.request;

import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.AppExecutors;
import com.valnero.net.net.BaseDto;
import com.valnero.net.net.DataResponse;
import com.valnero.net.net.HttpUtils;
import com.valnero.net.net.common.CommonApiService;
import com.valnero.net.net.common.vo.CountryVO;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The country list from the API, posted on EventBus in the given event. */
public class StreetDataRequester {

    /**
     * Static only; no instances.
     */
    private StreetDataRequester() {
    }

    public static void getCountryList(StreetMessageEvent<List<CountryVO>> event) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<CountryVO>> response = HttpUtils.getInstance().getService(CommonApiService.class).countries(new BaseDto());
            event.response = response;
            event.success = response.success();
            // The post happens on the network thread, so subscribers run there unless their
            // EventBus thread mode moves them.
            EventBus.getDefault().post(event);
        });
    }
}
