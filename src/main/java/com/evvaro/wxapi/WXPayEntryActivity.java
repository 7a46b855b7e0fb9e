/*
 * Receives the WeChat pay result intent and passes it to the app's WeChat API. That API parses it
 * and calls onResp here. onResp forwards the error code to whichever of two screens
 * MyApplication.appChannel names, and then closes this screen.
 */
package com.evvaro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvaro.activity.CheckPayActivity;
import com.evvaro.activity.InformationDetailsActivity;
import com.evvaro.application.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts this screen with the pay result. The result goes as int extra "wx_err_code"
 * (0 paid, -1 failed, -2 cancelled) to the screen that started the payment, named by
 * MyApplication.appChannel, which gets it in onNewIntent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls back onReq or onResp on this handler.
        MyApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent now being handled when this screen is
        // reused.
        setIntent(intent);
        MyApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // An appChannel naming neither screen leaves target null. The result is then dropped and
        // this screen only finishes.
        Class<?> target = null;
        if ("CheckPayActivity".equals(MyApplication.appChannel)) {
            target = CheckPayActivity.class;
        } else if ("InformationDetailsActivity".equals(MyApplication.appChannel)) {
            target = InformationDetailsActivity.class;
        }
        if (target != null) {
            Intent intent = new Intent(this, target);
            intent.putExtra("wx_err_code", resp.errCode);
            // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the target, closing
            // the screens above it. The intent is then delivered to onNewIntent rather than to a
            // new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Runs in every case, so this screen never stays on the back stack.
        finish();
    }
}
