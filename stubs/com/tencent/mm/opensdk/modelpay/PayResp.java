// Stand-in for the WeChat open SDK's PayResp (com.tencent.mm.opensdk.modelpay): the answer to a
// PayReq (errCode 0 paid, -1 failed, -2 cancelled by the user).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
}
