/*
 * Handles the payment SDK's callback intent. onCreate builds an API object from the "wxappId"
 * value in the cached login config and has handleIntent dispatch the intent to this handler. It
 * then finishes at once, so no screen stays up.
 */
package com.bfjrearth.earthdqjjdt.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valnero.net.net.CacheUtils;

/**
 * 微信支付回调页（MainActivity 按类名检查它是否存在）。支付结果由 PayVipActivity 向服务器轮询订单状态得到。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""))
                .handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Both handler callbacks ignore their argument and do nothing.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }
}
