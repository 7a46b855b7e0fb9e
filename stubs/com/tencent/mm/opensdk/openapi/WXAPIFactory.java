// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi), with WeChat's
// billing behind it. sendReq(PayReq) answers as WeChat does: it opens the app's entry activity
// "<app package>.wxapi.WXPayEntryActivity" with the answer in the intent's extras, and that activity's
// handleIntent call hands a PayResp to its IWXAPIEventHandler.onResp.
// No money moves here, so the answer is UNPAID: errCode -2 (ERR_USER_CANCEL, the user left WeChat's
// pay screen).
// Test hook: WXAPIFactory.setNextResult(int errCode) makes the next payment answer with that code
// (0 = ERR_OK, paid; -1 = ERR_COMM); it is used once, then answers are unpaid again. Only a test
// calls it; nothing in the app does.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";

    private static int nextResult = BaseResp.ErrCode.ERR_USER_CANCEL;

    /**
     * checkSignature is ignored here.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext(), appId);
    }

    /** Test hook: the next payment answers with errCode, once. */
    public static synchronized void setNextResult(int errCode) {
        nextResult = errCode;
    }

    private static synchronized int takeResult() {
        int result = nextResult;
        nextResult = BaseResp.ErrCode.ERR_USER_CANCEL;
        return result;
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here, while the SDK returns false when WeChat is not installed.
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // No field of the PayReq is checked and WeChat need not be installed, so every PayReq
            // is answered here, while the SDK's sendReq returns false in either case.
            if (!(req instanceof PayReq)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_ERR_CODE, takeResult());
            intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
