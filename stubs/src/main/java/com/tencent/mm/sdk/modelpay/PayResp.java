// Stands in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayResp: WeChat Pay's answer to a
// PayReq. WeChat delivers it as an intent to the app's pay callback activity
// (<package>.wxapi.WXPayEntryActivity), which hands the intent to IWXAPI.handleIntent.
package com.tencent.mm.sdk.modelpay;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    private static final String ERR_CODE = "wxapi_payresp_errcode";
    private static final String PREPAY_ID = "wxapi_payresp_prepayid";
    private static final String EXT_DATA = "wxapi_payresp_extdata";

    public String prepayId;
    public String extData;

    /** Sends WeChat's answer to req to the app's pay callback activity: errCode 0 when paid, -2 (cancelled) when not. */
    public static boolean deliver(Context context, PayReq req, boolean paid) {
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(ERR_CODE, paid ? ErrCode.ERR_OK : -2)
                .putExtra(PREPAY_ID, req.prepayId)
                .putExtra(EXT_DATA, req.extData));
        return true;
    }

    /** The pay answer an intent carries, or null when it carries none. */
    public static PayResp of(Intent intent) {
        if (intent == null || !intent.hasExtra(ERR_CODE)) return null;
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(ERR_CODE, -1);
        resp.prepayId = intent.getStringExtra(PREPAY_ID);
        resp.extData = intent.getStringExtra(EXT_DATA);
        return resp;
    }
}
