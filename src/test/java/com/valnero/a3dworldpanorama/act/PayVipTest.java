/*
 * Exercises the VIP purchase screen against the test server: loading and selecting products, the
 * payment buttons, offline and error handling, and the order polling after an Alipay click. While
 * an order is placed, the test instance is registered on the default EventBus, and the PayEvent it
 * receives fills orderNo. Later tests pass orderNo to the server's test endpoints to mark the
 * order paid or refunded. The dialog helpers read and click the latest AlertDialog, and the
 * product helpers wait for the three-item list before inspecting it.
 */
package com.valnero.a3dworldpanorama.act;

import static com.bfjrearth.earthdqjjdt.R.id.*;
import static com.valnero.a3dworldpanorama.TestSupport.*;
import static com.valnero.net.net.CacheUtils.canUse;
import static com.valnero.net.net.constants.FeatureEnum.MAP_VR;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.valnero.a3dworldpanorama.TestSupport;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.valnero.net.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** VIP products and paying on PayVipActivity. */
public class PayVipTest extends TestSupport {

    /**
     * volatile because the event may be posted on a background thread while await reads the field
     * from the test thread.
     */
    private volatile String orderNo;

    /**
     * With the default thread mode, the event is delivered on whichever thread posts it.
     */
    @Subscribe
    public void onPay(PayEvent event) {
        orderNo = event.getOrderNo();
    }

    private static PayVipActivity open() {
        return Robolectric.buildActivity(PayVipActivity.class).setup().get();
    }

    private static RecyclerView products(PayVipActivity pay) {
        RecyclerView list = pay.findViewById(rvProducts);
        // Exactly three items are awaited, so any other product count from the server makes every
        // product check time out.
        await(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * sel is the position expected to be selected, and tap clicks it first; with tap false the
     * initial selection is checked. daily is the expected per-day text.
     */
    private static void select(PayVipActivity pay, int sel, boolean tap, String daily) {
        RecyclerView list = products(pay);
        if (tap) {
            click(list.findViewHolderForAdapterPosition(sel).itemView);
        }
        // All three rows are checked, so exactly one wrapper must be selected.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == sel, list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(ll_product_wrapper).isSelected());
        }
        assertEquals("* 换算到平均每天最多 " + daily + "元",
                ((TextView) pay.findViewById(tvDailyCost)).getText().toString());
    }

    private static String message() {
        // The concatenation turns the dialog's CharSequence message into a String for equals.
        return "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    private static void positive() {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(-1));
    }

    /** VIP gate → products, the middle one selected; taps select others. */
    @Test
    public void vipGateProductsAndSelection() {
        AccountTest.loggedIn();
        VRListActivity vr = Robolectric.buildActivity(VRListActivity.class).setup().get();
        RecyclerView spots = vr.findViewById(recyclerview);
        // The third VR spot is expected to be VIP-gated: clicking it opens the dialog whose ok
        // button leads to payment.
        await(() -> spots.findViewHolderForAdapterPosition(2) != null);
        click(spots.findViewHolderForAdapterPosition(2).itemView);
        click(ShadowAlertDialog.getLatestDialog().findViewById(bt_ok));
        PayVipActivity pay = next(vr, PayVipActivity.class);
        // The middle product starts selected at 0.19 a day. Tapping the first product gives 0.40,
        // and tapping the last gives 0.01.
        select(pay, 1, false, "0.19");
        select(pay, 0, true, "0.40");
        select(pay, 2, true, "0.01");
    }

    /** Pay buttons without WeChat, the protocol link, paying offline. */
    @Test
    public void payButtonsProtocolAndOffline() {
        PayVipActivity pay = open();
        // The WeChat pay button is hidden and the Alipay one is shown.
        assertTrue(!pay.findViewById(btWechat).isShown() && pay.findViewById(btAliy).isShown());
        click(pay.findViewById(tvProtocol));
        // The protocol page receives type 4 in its intent.
        assertEquals(4, next(pay, ProtocolActivity.class).getIntent().getIntExtra("type", 0));
        // With no active network, the pay click only shows the connect-to-network toast.
        shadowOf(pay.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(pay.findViewById(btAliy));
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
    }

    /** Server unreachable: the error dialog, whose retry loads the products. */
    @Test
    public void noProductsShowsRetry() {
        // The activity is built without setup so the package metadata can be changed before
        // anything reads API_BASE_URL; open() then creates the activity that reads it.
        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class).get();
        Bundle meta = shadowOf(pay.getPackageManager()).getInternalMutablePackageInfo(pay.getPackageName())
                .applicationInfo.metaData;
        // Port 1 on localhost refuses connections, so loading the products fails.
        meta.putString("API_BASE_URL", "http://127.0.0.1:1/");
        pay = open();
        await(() -> "初始化数据失败，请重试！".equals(message()));
        // The base URL is restored before the retry, so the retry reaches the test server and the
        // three products appear.
        meta.putString("API_BASE_URL", SERVER);
        positive();
        products(pay);
    }

    /**
     * The instance is registered only until orderNo arrives, so it does not receive events from
     * later tests.
     */
    private PayVipActivity order() {
        AccountTest.loggedIn();
        PayVipActivity pay = open();
        EventBus.getDefault().register(this);
        products(pay);
        click(pay.findViewById(btAliy));
        await(() -> orderNo != null);
        EventBus.getDefault().unregister(this);
        return pay;
    }

    /** Alipay: the order stays pending until paid, then MAP_VR is usable. */
    @Test
    public void payWaitsUntilPaid() throws Exception {
        PayVipActivity pay = order();
        // One second of wall-clock time plus a drain of the main looper gives polling a chance to
        // report. Neither the success dialog nor MAP_VR may appear yet.
        Thread.sleep(1000);
        idle();
        assertFalse(canUse(MAP_VR) || "支付成功".equals(message()));
        // The server's test endpoint marks the order paid, and polling must then raise the success
        // dialog.
        server("test/markPaid", "{\"orderNo\":\"" + orderNo + "\"}");
        await(() -> "支付成功".equals(message()));
        assertTrue(canUse(MAP_VR));
        positive();
        assertTrue(pay.isFinishing());
        // Opening the screen again as a VIP shows the already-VIP toast.
        open();
        assertEquals("提示：当前已是VIP会员", ShadowToast.getTextOfLatestToast());
    }

    /** A refunded order ends the waiting with "已退款". */
    @Test
    public void refundedOrderEndsWaiting() {
        order();
        // A REFUNDED status ends the wait with a toast and grants no feature.
        server("test/setStatus", "{\"orderNo\":\"" + orderNo + "\",\"payStatus\":\"REFUNDED\"}");
        await(() -> "已退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(canUse(MAP_VR));
    }

    /** Leaving the screen ends the waiting: an order paid afterwards is no longer polled. */
    @Test
    public void leavingEndsWaiting() throws Exception {
        // The activity is destroyed before the order is paid. Had polling continued through the
        // 4.5 s wait, it would have seen the paid order and enabled MAP_VR.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(order());
        server("test/markPaid", "{\"orderNo\":\"" + orderNo + "\"}");
        Thread.sleep(4500);
        assertFalse(canUse(MAP_VR));
    }
}
