// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk.modelpay): a payment request for
// a prepaid order made by the merchant's unified order.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
