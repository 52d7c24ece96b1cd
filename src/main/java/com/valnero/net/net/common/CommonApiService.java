/*
 * Declares the server endpoints as methods for the HttpUtils proxy; each takes its request body
 * and returns a DataResponse typed with the data Gson should parse.
 */
package com.valnero.net.net.common;

import com.valnero.net.net.BaseDto;
import com.valnero.net.net.DataResponse;
import com.valnero.net.net.PagedList;
import com.valnero.net.net.common.dto.CreateOrderDto;
import com.valnero.net.net.common.dto.OrderStatusDto;
import com.valnero.net.net.common.dto.SearchScenicSpotDto;
import com.valnero.net.net.common.dto.SendSmsCodeDto;
import com.valnero.net.net.common.dto.UserDto;
import com.valnero.net.net.common.vo.CountryVO;
import com.valnero.net.net.common.vo.LoginVO;
import com.valnero.net.net.common.vo.OrderVO;
import com.valnero.net.net.common.vo.ProductVO;
import com.valnero.net.net.common.vo.ScenicSpotVO;
import com.valnero.net.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/** Each method is POST {base}api/{method name}, see HttpUtils. */
public interface CommonApiService {

    /**
     * Renaming any method changes the path it posts to, so method names must match the server.
     */
    DataResponse<Map<String, String>> configs(BaseDto dto);

    DataResponse<LoginVO> login(UserDto dto);

    DataResponse<Object> register(UserDto dto);

    DataResponse<Object> sendSms(SendSmsCodeDto dto);

    DataResponse<Object> deleteUser(UserDto dto);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    DataResponse<List<ProductVO>> products(BaseDto dto);

    /**
     * Returns the new order; pay in InterfaceManager posts its orderNo.
     */
    DataResponse<OrderVO> createOrder(CreateOrderDto dto);

    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);

    /**
     * Results come wrapped in PagedList along with the total count.
     */
    DataResponse<PagedList<ScenicSpotVO>> scenicSpots(SearchScenicSpotDto dto);

    DataResponse<List<CountryVO>> countries(BaseDto dto);
}
