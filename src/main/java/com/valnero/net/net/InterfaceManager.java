package com.valnero.net.net;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valnero.net.net.common.CommonApiService;
import com.valnero.net.net.common.dto.CreateOrderDto;
import com.valnero.net.net.common.dto.SendSmsCodeDto;
import com.valnero.net.net.common.dto.UserDto;
import com.valnero.net.net.common.vo.LoginVO;
import com.valnero.net.net.common.vo.OrderVO;
import com.valnero.net.net.common.vo.ProductVO;
import com.valnero.net.net.constants.PayTypeEnum;
import com.valnero.net.net.event.AutoLoginEvent;
import com.valnero.net.net.event.ConfigEvent;
import com.valnero.net.net.event.DeleteUserEvent;
import com.valnero.net.net.event.PayEvent;
import com.valnero.net.net.event.RegisterLoginEvent;
import com.valnero.net.net.event.SendSMSEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Account, config and payment calls: each runs on AppExecutors and posts its result on EventBus. */
public class InterfaceManager {

    /**
     * A fresh proxy per call; the proxy holds no state, so this is cheap to repeat.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /**
     * Posted from the network thread; each subscriber's thread mode decides where it runs.
     */
    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The cache is written only on success with data, so a failed fetch keeps the previous
     * configs.
     */
    private static DataResponse<Map<String, String>> fetchConfigs() {
        DataResponse<Map<String, String>> response = api().configs(new BaseDto());
        if (response.success() && response.getData() != null) {
            CacheUtils.setConfigs(response.getData());
        }
        return response;
    }

    private static DataResponse<LoginVO> login(String userName, String password) {
        // Configs are refreshed before login. Their result is ignored, so a config failure never
        // stops the login.
        fetchConfigs();
        DataResponse<LoginVO> response = api().login(new UserDto(userName, password, null));
        if (response.success() && response.getData() != null) {
            // Credentials and login data are stored only once the server returned login data.
            CacheUtils.setUserPassword(userName, password);
            CacheUtils.setLoginData(response.getData());
        } else if (response.success()) {
            return DataResponse.fail("登录失败");
        }
        return response;
    }

    /**
     * Login runs only after registering succeeds; otherwise the register message is passed on as
     * is.
     */
    private static RegisterLoginEvent registerAndLogin(String userName, String password, String smsCode) {
        DataResponse<Object> register = api().register(new UserDto(userName, password, smsCode));
        if (!register.success()) {
            return new RegisterLoginEvent(false, register.getMsg());
        }
        DataResponse<LoginVO> login = login(userName, password);
        return new RegisterLoginEvent(login.success(), login.getMsg());
    }

    public static class LoginInterface {

        /** Fetches the configs; posts AutoLoginEvent (success false when the server cannot be reached). */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> response = fetchConfigs();
                post(new AutoLoginEvent(response.success(), response.getMsg()));
            });
        }

        /** Fetches the configs; posts ConfigEvent telling whether registering needs an SMS code. */
        public static void loadConfigs2() {
            AppExecutors.runNetworkIO(() -> {
                // The fetch result is ignored, so a failed fetch still posts a ConfigEvent from
                // whatever CacheUtils holds.
                fetchConfigs();
                post(new ConfigEvent(CacheUtils.isNeedSmsCode()));
            });
        }

        /** Logs in, saving the user, password and login data; posts AutoLoginEvent. */
        public static void Login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> response = login(userName, password);
                post(new AutoLoginEvent(response.success(), response.getMsg()));
            });
        }

        /** Registers without SMS code, then logs in; posts RegisterLoginEvent. */
        public static void registerLogin2(String userName, String password) {
            AppExecutors.runNetworkIO(() -> post(registerAndLogin(userName, password, null)));
        }

        /** Deletes the logged-in account (password checked by the server); posts DeleteUserEvent. */
        public static void logoutAccount(String password) {
            AppExecutors.runNetworkIO(() -> {
                // Checked on the network thread, right before the request.
                if (!CacheUtils.isLogin()) {
                    post(new DeleteUserEvent(false, "请先登录"));
                    return;
                }
                DataResponse<Object> response = api().deleteUser(
                        new UserDto(CacheUtils.getLoginData().getUserName(), password, null));
                if (response.success()) {
                    // The local login is cleared only after the server confirms the deletion.
                    CacheUtils.exitLogin();
                }
                post(new DeleteUserEvent(response.success(), response.getMsg()));
            });
        }

        /** Logs in again with the saved user to refresh the login data; posts nothing. */
        public static void resetLoginDate() {
            // Read on the caller's thread. Only the request runs in the background.
            CacheUtils.UserPassword saved = CacheUtils.getUserPassword();
            if (TextUtils.isEmpty(saved.getUserName())) {
                return;
            }
            // The result is discarded; login() still updates the cache when it succeeds.
            AppExecutors.runNetworkIO(() -> login(saved.getUserName(), saved.getPassword()));
        }
    }

    public static class RegisterInterface {

        /** Asks the server to send an SMS code; posts SendSMSEvent. */
        public static void getVerificationCode(SendSmsCodeDto dto) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> response = api().sendSms(dto);
                post(new SendSMSEvent(response.success(), response.getMsg()));
            });
        }

        /** Registers with the SMS code, then logs in; posts RegisterLoginEvent. */
        public static void registerBySmsCode(String userName, String password, String smsCode) {
            AppExecutors.runNetworkIO(() -> post(registerAndLogin(userName, password, smsCode)));
        }
    }

    public static class PayInterface {

        /** Posts an ArrayList<ProductVO> (empty when it cannot be had). */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> response = api().products(new BaseDto());
                // Always posts a list, even on failure, so an error looks the same as an empty
                // catalogue.
                ArrayList<ProductVO> products = new ArrayList<>();
                if (response.success() && response.getData() != null) {
                    products.addAll(response.getData());
                }
                post(products);
            });
        }

        /**
         * Creates an order on the server and posts PayEvent with its order number. No payment SDK is
         * called here; the order stays unpaid until the server marks it paid.
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String remark,
                               String extra) {
            // These checks run on the caller's thread and fail fast without any request.
            if (product == null) {
                post(new PayEvent(false, null, "请选择商品"));
                return;
            }
            if (payType == PayTypeEnum.WXPAY_APP) {
                // PayDao must hold an IWXAPI first; a null one is reported the same as WeChat
                // missing.
                IWXAPI wxApi = PayDao.getInstance().getApi();
                if (wxApi == null || !wxApi.isWXAppInstalled()) {
                    post(new PayEvent(false, null, "未安装微信"));
                    return;
                }
            }
            AppExecutors.runNetworkIO(() -> {
                // The login check runs on the network thread, after the checks above.
                if (!CacheUtils.isLogin()) {
                    post(new PayEvent(false, null, "请先登录"));
                    return;
                }
                DataResponse<OrderVO> response = api().createOrder(
                        new CreateOrderDto(product.getId(), payType, remark, extra));
                if (response.success() && response.getData() != null) {
                    // The order number is only present on this path.
                    post(new PayEvent(true, response.getData().getOrderNo(), response.getMsg()));
                } else {
                    // A success reply without data becomes "下单失败"; otherwise the server or error
                    // message is kept.
                    post(new PayEvent(false, null, response.success() ? "下单失败" : response.getMsg()));
                }
            });
        }
    }
}
