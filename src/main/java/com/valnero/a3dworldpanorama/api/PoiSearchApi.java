/*
 * Sends a keyword search to the searchPoi endpoint, with city, overseas flag, page index and page
 * size in a map body. The call runs as a network task, and the result is reported by posting the
 * caller's event.
 */
package com.valnero.a3dworldpanorama.api;

import com.valnero.a3dworldpanorama.bean.PoiModel;
import com.valnero.a3dworldpanorama.event.StreetMessageEvent;
import com.valnero.net.net.AppExecutors;
import com.valnero.net.net.DataResponse;
import com.valnero.net.net.HttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Place search (domestic or overseas) through the API's searchPoi endpoint. */
public class PoiSearchApi {

    /**
     * Service interface passed to HttpUtils.getService. Its single method takes the request body
     * as a key-value map.
     */
    public interface PoiService {
        DataResponse<List<PoiModel>> searchPoi(Map<String, Object> body);
    }

    private PoiSearchApi() {
    }

    public static void searchPoi(boolean overseas, String keyword, String city, int page, int size,
                                 StreetMessageEvent<List<PoiModel>> event) {
        // The body is built on the calling thread before the task is queued. The task therefore
        // sends exactly these argument values.
        Map<String, Object> body = new HashMap<>();
        body.put("keyword", keyword);
        body.put("overseas", overseas);
        body.put("city", city);
        body.put("pageIndex", page);
        body.put("pageSize", size);
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<PoiModel>> response = HttpUtils.getInstance().getService(PoiService.class).searchPoi(body);
            event.response = response;
            // success is true only when the call succeeded and returned at least one place. A null
            // or empty list reads as failure, though event.response still holds the raw answer.
            event.success = response.success() && response.getData() != null && !response.getData().isEmpty();
            EventBus.getDefault().post(event);
        });
    }
}
