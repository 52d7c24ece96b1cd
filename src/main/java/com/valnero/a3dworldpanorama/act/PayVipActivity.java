/*
 * Sells VIP products. It lists them, starts a payment for the selected one, then polls the order
 * until it settles. Control moves through EventBus: the product list arrives in productListEvent,
 * a started payment arrives as PayEvent, and payEvent launches pollOrderStatus on a worker thread.
 * That worker posts a PayResultEvent, which payResultEvent turns into a success dialog or a toast.
 * The polling flag is shared between that worker and the main thread, and onDestroy clears it to
 * end the loop.
 */
package com.valnero.a3dworldpanorama.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.platform.comapi.util.NetworkUtil;
import com.bfjrearth.earthdqjjdt.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnero.a3dworldpanorama.adapter.PayVipAdapter;
import com.valnero.a3dworldpanorama.databinding.ActivityPayVipBinding;
import com.valnero.net.net.BaseDto;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.DataResponse;
import com.valnero.net.net.HttpUtils;
import com.valnero.net.net.InterfaceManager.LoginInterface;
import com.valnero.net.net.InterfaceManager.PayInterface;
import com.valnero.net.net.Linq;
import com.valnero.net.net.PayDao;
import com.valnero.net.net.TimeUnitEnum;
import com.valnero.net.net.common.CommonApiService;
import com.valnero.net.net.common.dto.OrderStatusDto;
import com.valnero.net.net.common.vo.LoginVO;
import com.valnero.net.net.common.vo.OrderVO;
import com.valnero.net.net.common.vo.ProductVO;
import com.valnero.net.net.common.vo.UserFeatureVO;
import com.valnero.net.net.constants.FeatureEnum;
import com.valnero.net.net.constants.PayTypeEnum;
import com.valnero.net.net.event.AutoLoginEvent;
import com.valnero.net.net.event.PayEvent;
import com.valnero.net.net.event.PayResultEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayVipActivity extends BaseActivity<ActivityPayVipBinding> implements View.OnClickListener
        , IWXAPIEventHandler {

    private PayVipAdapter adapter;
    /**
     * AtomicBoolean so that the worker thread sees a clear made on the main thread, such as in
     * onDestroy.
     */
    private final AtomicBoolean polling = new AtomicBoolean();
    private IWXAPI wxApi;

    /**
     * The service calls return DataResponse directly, so they block, and the loop runs on its own
     * thread. The loop stops only after a settled status clears polling, or when the activity
     * clears it.
     */
    private void pollOrderStatus(String orderNo) {
        showLoading();
        polling.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService apiService = HttpUtils.getInstance()
                        .getService(CommonApiService.class);
                while (polling.get()) {
                    DataResponse<OrderVO> response = apiService.orderStatus(
                            new OrderStatusDto(orderNo));
                    OrderVO vo = response.getData();
                    if (response.success()) {
                        switch (vo.getPayStatus()) {
                            case PAID: {
                                // After payment, the user features are fetched and written into
                                // the cached login data, so later CacheUtils.canUse checks see the
                                // new VIP features. If this fetch fails, polling stays on and the
                                // order status is queried again.
                                DataResponse<List<UserFeatureVO>> featuresResponse = apiService.userFeatures(new BaseDto());
                                if (featuresResponse.success()) {
                                    LoginVO loginVO = CacheUtils.getLoginData();
                                    loginVO.setUserFeatures(featuresResponse.getData());
                                    CacheUtils.setLoginData(loginVO);
                                    polling.set(false);
                                    // EventBus delivers this on the main thread because
                                    // payResultEvent subscribes with ThreadMode.MAIN.
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                }
                            }
                            break;
                            case PENDING: {
                                try {
                                    // A pending order is re-queried every three seconds.
                                    Thread.sleep(3 * 1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                            case REFUNDED: {
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false).setResult("已退款"));
                            }
                            break;
                            case CLOSED: {
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false).setResult("交易已关闭"));
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * The loader is hidden in productListEvent, which subscribes to ArrayList<ProductVO>.
     */
    private void loadProducts() {
        showLoading();
        PayInterface.getProductList();
    }

    private void refreshPayButtons() {
        // The WX button needs both a non-empty "wxappId" config and the app installed. The Alipay
        // button is shown unless "disableAlipay" is true.
        boolean wxidEmpty = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAli = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        binding.btWechat.setVisibility(View.GONE);
        binding.btAliy.setVisibility(View.GONE);
        boolean showWxPay = !wxidEmpty && isWxAppInstalled();
        boolean showAliPay = !disableAli;
        binding.btWechat.setVisibility(showWxPay ? View.VISIBLE : View.GONE);
        binding.btAliy.setVisibility(showAliPay ? View.VISIBLE : View.GONE);

        // 如果两个都没显示，至少显示支付宝按钮
        if (!showWxPay && !showAliPay) {
            // At least one button is always visible. For example, with "disableAlipay" true and no
            // WX app, the Alipay button still appears.
            binding.btAliy.setVisibility(View.VISIBLE);
        }
    }

    private void setupProductList() {
        adapter = new PayVipAdapter(this);
        adapter.setOnProductSelectListener(this::onProductSelected);
        binding.rvProducts.setAdapter(adapter);
        binding.rvProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL
                , false));
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData()
                .getConfig("wxappId", ""));
        // Passes the launching intent to the client with this activity as handler, and only then
        // registers the configured app id.
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    private void onProductSelected(ProductVO vo) {
        // Products without a price leave the previous daily-cost text in place.
        if (vo.getPrice() != null) {
            showDailyCost(vo);
        }
    }

    private void openProtocol(View view) {
        ProtocolActivity.start(this, 4);
    }

    private void exitAfterPaySuccess(DialogInterface dialog, int which) {
        // RESULT_OK tells the caller that the purchase completed.
        LoginInterface.resetLoginDate();
        setResult(RESULT_OK);
        finish();
    }

    private void startPay(PayTypeEnum payType) {
        // The network check runs before anything is handed to PayDao.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // PayDao receives this activity and the WX client before the payment starts. onDestroy
        // clears the activity again.
        PayDao.getInstance().setActivity(this).setApi(wxApi);
        ProductVO selected = adapter.getSelectedProduct();
        if (adapter == null || selected == null) {
            Toast.makeText(PayVipActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
        } else {
            PayInterface.pay(PayVipActivity.this, selected, payType, "", "");
        }
    }

    private void showDailyCost(ProductVO vo) {
        if (vo == null || vo.getPrice() == null) {
            return;
        }

        // Only the first product feature's result is shown. An amount-limited feature divides the
        // price by amount times 30: price 30 with amount 1 gives "1.00". A time-limited feature
        // divides by its length in days: YEAR 1 at price 365 gives "1.00", and MONTH 3 at price 45
        // gives 45/90 = "0.50". Any other feature yields "0.01".
        String dailyCost = Linq.of(vo.getProductFeatures())
                .map(f -> {
                    if (f.isLimitAmount()) {
                        int days = 30; // 默认基准30天
                        return "" + new DecimalFormat("0.00").format(vo.getPrice()
                                .doubleValue() / (f.getAmount() * days));
                    } else if (f.isLimitExpireTime()) {
                        TimeUnitEnum unit = f.getExpireUnit();
                        int days = 0;

                        switch (unit) {
                            case YEAR:
                                days = f.getExpireLength() * 365;
                                break;
                            case MONTH:
                                days = f.getExpireLength() * 30;
                                break;
                            case DAY:
                                days = f.getExpireLength();
                                break;
                            default:
                                break;
                        }

                        return new DecimalFormat("0.00")
                                .format(vo.getPrice().doubleValue() / days);
                    }

                    return "0.01";
                })
                .first();
        binding.tvDailyCost.setText("* 换算到平均每天最多 " + dailyCost + "元");
    }

    private void updateProductList(List<ProductVO> products) {
        if (adapter != null) {
            adapter.setProducts(products);
        }
    }

    private void showInitErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadProducts();
                    }
                })
                .create();
        // setCancelable(true) still lets the back key dismiss the dialog, but touching outside
        // does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showPaySuccessDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> exitAfterPaySuccess(dialog, which))
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productListEvent(ArrayList<ProductVO> productList) {
        if (productList != null && productList.size() > 0) {
            // The middle item is the default. A list of 5 selects index 2, and a list of 4 also
            // selects index 2.
            int groupIndex = productList.size() / 2;  // 选择中间商品作为默认选中
            adapter.setSelectedProduct(productList.get(groupIndex));
            adapter.setSelectedIndex(groupIndex);
            showDailyCost(productList.get(groupIndex));
            updateProductList(productList);
        } else if (!isFinishing()) {
            showInitErrorDialog();
        }
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideLoading();
        if (event != null && event.isSuccess()) {
            // A successful auto-login requests the product list again.
            PayInterface.getProductList();
        } else {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_vip;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btWechat:
                // Each button maps to its own PayTypeEnum. Both go through the same network and
                // selection checks in startPay.
                startPay(PayTypeEnum.WXPAY_APP);
                break;
            case R.id.btAliy:
                startPay(PayTypeEnum.ALIPAY_APP);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the flag ends the polling loop after its current pass.
        polling.set(false);
        PayDao.getInstance().setActivity(null);
        super.onDestroy();
        // Unregistered here because initView registered directly with EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Required by IWXAPIEventHandler, since initWxApi passes this activity to handleIntent.
     * Requests and responses arriving there are not acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            // The order number from the started payment drives the polling.
            pollOrderStatus(event.getOrderNo());
        } else {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null.
            Toast.makeText(PayVipActivity.this, event.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // Hides the loader that pollOrderStatus showed.
        hideLoading();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(PayVipActivity.this, event.getResult() + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Registration must come before loadProducts so the product list event is not missed.
        EventBus.getDefault().register(this);

        binding.btWechat.setOnClickListener(this);
        binding.btAliy.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(v -> openProtocol(v));

        initWxApi();
        refreshPayButtons();
        // The adapter is created before loadProducts so that productListEvent has an adapter to
        // fill.
        setupProductList();

        loadProducts();

        if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            Toast.makeText(this, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh client with the configured app id instead of using wxApi.
     */
    public boolean isWxAppInstalled() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData()
                .getConfig("wxappId", ""));
        return api.isWXAppInstalled();
    }

}
