// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat
// client: no request is taken (log-in and share fail) and no answer ever comes back. A pay request
// (PayReq) is answered as WeChat does, by an intent to the app's WXPayEntryActivity (see PayResp):
// unpaid, unless a test sets paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    /** Set only by tests: true makes WeChat Pay answer paid (errCode 0). */
    public static boolean paid;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof PayReq) return PayResp.deliver(context, (PayReq) req, paid);
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                PayResp pay = PayResp.of(intent);
                if (pay != null) {
                    handler.onResp(pay);
                    return true;
                }
                return false;
            }
        };
    }
}
